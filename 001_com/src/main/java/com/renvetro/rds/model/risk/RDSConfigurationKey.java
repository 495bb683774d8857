package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * The key of the RDSConfiguration.
 *
 */
public class RDSConfigurationKey extends AbstractRDSTimeSeriesKey
{
   /**
    * Use this for serialization
    */
   private static final long serialVersionUID = 1L;

  /**
    * The business key field of the configuration.
    */
   private String configurationName;
   
  /**
    * Registers this object type with Gemfire so it can be identified on deserialization
    */
   static
   {
      Instantiator.register(new Instantiator(RDSConfigurationKey.class, 3119)
      {
         public DataSerializable newInstance()
         {
            return new RDSConfigurationKey();
         }
      });
   }

  /**
   * @param configurationName the configurationName to set
   */
   public void setConfigurationName(String configurationName)
   {
      this.configurationName = configurationName;
   }

  /**
   * @return the configurationName
   */
   public String getConfigurationName()
   {
      return configurationName;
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
      buf.append("identifier: [").append(getIdentifier()).append("]\n");
      buf.append("asOfD").append(": [").append((getAsOfD() > 0)?(new java.util.Date(getAsOfD())):"null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0)?(new java.util.Date(getValidD())):"null").append(" (").append(getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      buf.append("srcSys").append(": [").append((srcSys == NULL_STRING)?"null":srcSys).append("]\n");
      buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING)?"null":pubUserID).append("]\n");
      buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING)?"null":iPAddress).append("]\n");
      buf.append("*");
      buf.append("configurationName").append(": [").append((configurationName == NULL_STRING)?"null":configurationName).append("]\n");

      return buf.toString();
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
      this.setConfigurationName(DataSerializerHelper.readString(input));
      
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
      DataSerializerHelper.writeString(this.configurationName, output);
      
	}
}
