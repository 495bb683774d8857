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
 * The implementation of the RDSDataSet model data object.
 * 
 */
public class RDSDataSetImpl extends AbstractRDSTimeSeriesModelValue implements RDSDataSet
{
   @SuppressWarnings(
   { "unused" })
   private static final Logger logger             = Logger.getLogger(RDSDataSetImpl.class);

   public static final int     MODEL_MAJOR_VERSION = 1;
   public static final int     MODEL_MINOR_VERSION = 0;

   /**
    * Use this for serialization
    */
   private static final long   serialVersionUID   = 1L;

   public RDSDataSetImpl()
   {
      super();
      modelMajorVersion = MODEL_MAJOR_VERSION;
      modelMinorVersion = MODEL_MINOR_VERSION;
      return;
   }

   /**
    * This method returns the business primary key for the model.
    * 
    * @return a String containing the identifier portion of the business primary key for the model.
    */
   public String getIdentifier()
   {
      return compositeKey;
   }

   /**
    * This method checks whether the model object has the minimum required data items populated.
    * For this model, the following checks are performed:
    * - asOfD is not negative
    * - validD is not negative
    * - srcSys and dataSetExternalId are set
    * 
    * @return true or false
    */
   public boolean isValid()
   {
      if (getAsOfD() < 0 || getValidD() < 0)
      {
         return false;
      }

      if (srcSys == NULL_STRING || dataSetExternalId == NULL_STRING)
      {
         return false;
      }

      return true;
   }

   private void updateCompositeKey()
   {
      StringBuilder sb = new StringBuilder();
      sb.append(srcSys);
      sb.append("^");
      sb.append(dataSetExternalId);
      compositeKey = sb.toString();
   }

   private transient String compositeKey;

   private String           actionC                = NULL_STRING;

   private String           dataSetExternalId      = NULL_STRING;

   private String           dataSetName            = NULL_STRING;

   private String           dataSetDescription     = NULL_STRING;

   private String           dataSetGroup           = NULL_STRING;

   /**
    * Registers this object type with Gemfire so it can be identified on deserialization
    */
   static
   {
      Instantiator.register(new Instantiator(RDSDataSetImpl.class, 56)
      {
         public DataSerializable newInstance()
         {
            return new RDSDataSetImpl();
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
    * @return the dataSetExternalId
    */
   public String getDataSetExternalId()
   {
      return dataSetExternalId;
   }

   /**
    * @param dataSetExternalId the dataSetExternalId to set
    */
   public void setDataSetExternalId(String dataSetExternalId)
   {
      this.dataSetExternalId = dataSetExternalId;
      updateCompositeKey();
   }

   /**
    * @return the dataSetName
    */
   public String getDataSetName()
   {
      return dataSetName;
   }

   /**
    * @param dataSetName the dataSetName to set
    */
   public void setDataSetName(String dataSetName)
   {
      this.dataSetName = dataSetName;
   }

   /**
    * @return the dataSetDescription
    */
   public String getDataSetDescription()
   {
      return dataSetDescription;
   }

   /**
    * @param dataSetDescription the dataSetDescription to set
    */
   public void setDataSetDescription(String dataSetDescription)
   {
      this.dataSetDescription = dataSetDescription;
   }

   /**
    * @return the dataSetGroup
    */
   public String getDataSetGroup()
   {
      return dataSetGroup;
   }

   /**
    * @param dataSetGroup the dataSetGroup to set
    */
   public void setDataSetGroup(String dataSetGroup)
   {
      this.dataSetGroup = dataSetGroup;
   }

   @Override
   public void setSrcSys(String srcSys)
   {
      this.srcSys = srcSys;
      updateCompositeKey();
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
      buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? (new java.util.Date(getAsOfD())) : "null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0) ? (new java.util.Date(getValidD())) : "null").append(" (").append(getValidD())
         .append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      buf.append("*");

      buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
      buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
      buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
      buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
      buf.append("*");

      buf.append("dataSetExternalId").append(": [").append((dataSetExternalId == NULL_STRING) ? "null" : dataSetExternalId).append("]\n");
      buf.append("dataSetName").append(": [").append((dataSetName == NULL_STRING) ? "null" : dataSetName).append("]\n");
      buf.append("dataSetDescription").append(": [").append((dataSetDescription == NULL_STRING) ? "null" : dataSetDescription).append("]\n");
      buf.append("dataSetGroup").append(": [").append((dataSetGroup == NULL_STRING) ? "null" : dataSetGroup).append("]\n");
      return buf.toString();
   }

   /**
    * Get the appropriate key for caching the object
    * 
    * @return RDSDataSetKey
    */
   public RDSModel getCacheKey()
   {
      RDSDataSetKey rDSDataSetKey = new RDSDataSetKey();
      rDSDataSetKey.setRDSI(this.getRDSI());
      rDSDataSetKey.setAsOfD(this.getAsOfD());
      rDSDataSetKey.setValidD(this.getValidD());
      rDSDataSetKey.setModelMajorVersion(modelMajorVersion);
      rDSDataSetKey.setModelMinorVersion(modelMinorVersion);
      rDSDataSetKey.setSrcSys(srcSys);
      rDSDataSetKey.setPubUserID(pubUserID);
      rDSDataSetKey.setIPAddress(iPAddress);
      rDSDataSetKey.setDataSetExternalId(dataSetExternalId);

      return rDSDataSetKey;
   }

   @Override
   public void fromData(DataInput input) throws IOException, ClassNotFoundException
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
      finally
      {
         // always rebuild the composite key
         updateCompositeKey();
      }
   }

   private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
   {
      this.setActionC(DataSerializerHelper.readString(input));

      this.setDataSetExternalId(DataSerializerHelper.readString(input));

      this.setDataSetName(DataSerializerHelper.readString(input));

      this.setDataSetDescription(DataSerializerHelper.readString(input));

      this.setDataSetGroup(DataSerializerHelper.readString(input));

   }

   @Override
   public void toData(DataOutput output) throws IOException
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

   private void v1_0toData(DataOutput output) throws IOException
   {
      DataSerializerHelper.writeString(this.actionC, output);

      DataSerializerHelper.writeString(this.dataSetExternalId, output);

      DataSerializerHelper.writeString(this.dataSetName, output);

      DataSerializerHelper.writeString(this.dataSetDescription, output);

      DataSerializerHelper.writeString(this.dataSetGroup, output);

   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();

      // the composite key is transient, so rebuild it
      updateCompositeKey();

      return;
   }
}
