package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * The implementation of the RDSConfiguration model data object.
 *
 */
public class RDSConfigurationImpl extends AbstractRDSTimeSeriesModelValue implements RDSConfiguration
{
   @SuppressWarnings({ "unused" })
   private static final Logger logger      = Logger.getLogger(RDSConfigurationImpl.class);

   public static final int     MODEL_MAJOR_VERSION = 1;
   public static final int     MODEL_MINOR_VERSION = 0;
   
   /**
    * Use this for serialization
    */
   private static final long serialVersionUID = 1L;

   public RDSConfigurationImpl()
   {
      super();
      modelMajorVersion = MODEL_MAJOR_VERSION;
      modelMinorVersion = MODEL_MINOR_VERSION;
      return;
   }

   /**
    * This method returns the business primary key for the model.
    * @return a String containing the identifier portion of the business primary key for the model.
    */
   public String getIdentifier()
   {
      StringBuilder sb = new StringBuilder();
      sb.append(configurationName);
      return sb.toString();
   }

   /**
    * This method checks whether the model object has the minimum required data items populated.
    * For this model, the following checks are performed:
    * - asOfD is not negative
    * - validD is not negative
    * - configurationName is set
    * @return true or false
    */
   public boolean isValid()
   {
      if (getAsOfD() < 0 || getValidD() < 0)
      {
         return false;
      }

      if (configurationName == NULL_STRING)
      {
         return false;
      }

      return true;
   }

   private String actionC = NULL_STRING;

   private String configurationName = NULL_STRING;

   private String configurationDescription = NULL_STRING;

   private String configurationEnvironment = NULL_STRING;

   private String configurationGroup = NULL_STRING;

   private String configurationXML = NULL_STRING;

   /**
    * Registers this object type with Gemfire so it can be identified on deserialization
    */
   static
   {
      Instantiator.register(new Instantiator(RDSConfigurationImpl.class, 63)
      {
         public DataSerializable newInstance()
         {
            return new RDSConfigurationImpl();
         }
      });
   }

   /**
    * @return the actionC
    */
   public String getActionC()
   {
      return actionC;
   }

   /**
    * @param actionC the actionC to set
    */
   public void setActionC(String actionC)
   {
      this.actionC = actionC;
   }
   
  /**
   * @return the configurationName
   */
   public String getConfigurationName()
   {
      return configurationName;
   }

  /**
   * @param configurationName the configurationName to set
   */
   public void setConfigurationName(String configurationName)
   {
      this.configurationName = configurationName;
   }
   
  /**
   * @return the configurationDescription
   */
   public String getConfigurationDescription()
   {
      return configurationDescription;
   }

  /**
   * @param configurationDescription the configurationDescription to set
   */
   public void setConfigurationDescription(String configurationDescription)
   {
      this.configurationDescription = configurationDescription;
   }
   
  /**
   * @return the configurationEnvironment
   */
   public String getConfigurationEnvironment()
   {
      return configurationEnvironment;
   }

  /**
   * @param configurationEnvironment the configurationEnvironment to set
   */
   public void setConfigurationEnvironment(String configurationEnvironment)
   {
      this.configurationEnvironment = configurationEnvironment;
   }
   
  /**
   * @return the configurationGroup
   */
   public String getConfigurationGroup()
   {
      return configurationGroup;
   }

  /**
   * @param configurationGroup the configurationGroup to set
   */
   public void setConfigurationGroup(String configurationGroup)
   {
      this.configurationGroup = configurationGroup;
   }
   
  /**
   * @return the configurationXML
   */
   public String getConfigurationXML()
   {
      return configurationXML;
   }

  /**
   * @param configurationXML the configurationXML to set
   */
   public void setConfigurationXML(String configurationXML)
   {
      this.configurationXML = configurationXML;
   }
   
   /**
    * Does nothing for this model.
    */
   public void fitAllStringLengths()
   {
    
     return;
   }

   /**
    * Dump the object to a String. Primary and identifier are tagged with "*"
    */
   public String objectAsString()
   {
      StringBuilder buf = new StringBuilder();
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
      buf.append("asOfD").append(": [").append((getAsOfD() > 0)?(new java.util.Date(getAsOfD())):"null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0)?(new java.util.Date(getValidD())):"null").append(" (").append(getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      buf.append("srcSys").append(": [").append((srcSys == NULL_STRING)?"null":srcSys).append("]\n");
      buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING)?"null":pubUserID).append("]\n");
      buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING)?"null":iPAddress).append("]\n");
      buf.append("actionC").append(": [").append((actionC == NULL_STRING)?"null":actionC).append("]\n");
      buf.append("*");
      
      buf.append("configurationName").append(": [").append((configurationName == NULL_STRING)?"null":configurationName).append("]\n");
      buf.append("configurationDescription").append(": [").append((configurationDescription == NULL_STRING)?"null":configurationDescription).append("]\n");
      buf.append("configurationEnvironment").append(": [").append((configurationEnvironment == NULL_STRING)?"null":configurationEnvironment).append("]\n");
      buf.append("configurationGroup").append(": [").append((configurationGroup == NULL_STRING)?"null":configurationGroup).append("]\n");
      buf.append("configurationXML").append(": [").append((configurationXML == NULL_STRING)?"null":configurationXML).append("]\n");
      return buf.toString();
   }

   /**
    * Get the appropriate key for caching the object
    * @return RDSConfigurationKey
    */
   public RDSModel getCacheKey()
   {
      RDSConfigurationKey rDSConfigurationKey = new RDSConfigurationKey();
      rDSConfigurationKey.setRDSI(this.getRDSI());
      rDSConfigurationKey.setAsOfD(this.getAsOfD());
      rDSConfigurationKey.setValidD(this.getValidD());
      rDSConfigurationKey.setModelMajorVersion(modelMajorVersion);
      rDSConfigurationKey.setModelMinorVersion(modelMinorVersion);
      rDSConfigurationKey.setSrcSys(srcSys);
      rDSConfigurationKey.setPubUserID(pubUserID);
      rDSConfigurationKey.setIPAddress(iPAddress);
      rDSConfigurationKey.setConfigurationName(configurationName);
      
      return rDSConfigurationKey;
   }
   
	@Override
	public void fromData(DataInput input)
	   throws IOException, ClassNotFoundException
	{
	   super.fromData(input);
		
	   // Begin incremental fromData
		int length = 0;
		try
		{
			length = DataSerializerHelper.readInt(input);

			if (length == 0)
			{
				// No data, nothing more to do!
				return;
			}

			v1_0fromData(input);

			// Always skip to the end
			DataSerializerHelper.skipFutureVersion(input);
		}
		catch (Throwable th)
		{
			throw th;
		}
		// End incremental fromData
	}

	private void v1_0fromData(DataInput input)
	   throws IOException, ClassNotFoundException
	{
      this.setActionC(DataSerializerHelper.readString(input));
   
      this.setConfigurationName(DataSerializerHelper.readString(input));
   
      this.setConfigurationDescription(DataSerializerHelper.readString(input));
   
      this.setConfigurationEnvironment(DataSerializerHelper.readString(input));
   
      this.setConfigurationGroup(DataSerializerHelper.readString(input));
   
      this.setConfigurationXML(DataSerializerHelper.readString(input));
      
	}

	@Override
	public void toData(DataOutput output)
	   throws IOException
	{
	   super.toData(output);
	   
	   // Prepare for incremental toData
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);

		v1_0toData(bulkOutput);

		bulkOutput.close();

		DataSerializerHelper.writeEndFlag(output);
		// End incremental toData
	}   

	private void v1_0toData(DataOutput output)
	   throws IOException
	{
      DataSerializerHelper.writeString(this.actionC, output);

      DataSerializerHelper.writeString(this.configurationName, output);

      DataSerializerHelper.writeString(this.configurationDescription, output);

      DataSerializerHelper.writeString(this.configurationEnvironment, output);

      DataSerializerHelper.writeString(this.configurationGroup, output);

      DataSerializerHelper.writeString(this.configurationXML, output);
      
	}

   private void readObject(ObjectInputStream in)
   throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();

      return;
   }
}
