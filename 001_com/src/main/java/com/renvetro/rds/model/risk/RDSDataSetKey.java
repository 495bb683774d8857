package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * The key of the RDSDataSet.
 * 
 */
public class RDSDataSetKey extends AbstractRDSTimeSeriesKey
{
   /**
    * Use this for serialization
    */
   private static final long serialVersionUID = 1L;

   /**
    * The business key field of the data set, combined with srcSys in the composite key.
    */
   private String dataSetExternalId;

   /**
    * Not serialized, so it is rebuilt in readObject and fromData. Format is srcSys + "^" +
    * dataSetExternalId, e.g. "A" and "X" give "A^X". A null field appears as the text "null".
    */
   private transient String compositeKey;

   /**
    * Registers this object type with Gemfire so it can be identified on deserialization
    */
   static
   {
      // The id 3112 identifies this class in serialized data. It must stay unchanged and must not
      // be registered for another class.
      Instantiator.register(new Instantiator(RDSDataSetKey.class, 3112)
      {
         public DataSerializable newInstance()
         {
            return new RDSDataSetKey();
         }
      });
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
    * @return the dataSetExternalId
    */
   public String getDataSetExternalId()
   {
      return dataSetExternalId;
   }

   @Override
   public void setSrcSys(String srcSys)
   {
      // Overridden so the composite key stays in step whenever srcSys changes.
      this.srcSys = srcSys;
      updateCompositeKey();
   }

   private void updateCompositeKey()
   {
      StringBuilder sb = new StringBuilder();
      sb.append(srcSys);
      sb.append("^");
      sb.append(dataSetExternalId);
      compositeKey = sb.toString();
   }

   /**
    * Default Java deserialization leaves the transient composite key null, so it is recomputed
    * here.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      updateCompositeKey();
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
      buf.append("*");
      buf.append("dataSetExternalId").append(": [").append((dataSetExternalId == NULL_STRING) ? "null" : dataSetExternalId).append("]\n");

      return buf.toString();
   }

   @Override
   public void fromData(DataInput input) throws IOException, ClassNotFoundException
   {
      super.fromData(input);

      // Begin incremental fromData
      int length = 0;
      try
      {
         // A length of 0 means no fields of this class were written. The finally block still
         // rebuilds the key on this early return.
         length = DataSerializerHelper.readInt(input);

         if (length == 0)
         {
            // No data, nothing more to do!
            return;
         }

         // Fields must be read in the same order v1_0toData writes them. Anything written after
         // them by a later version is skipped, not read.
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
      this.setDataSetExternalId(DataSerializerHelper.readString(input));

   }

   @Override
   public void toData(DataOutput output) throws IOException
   {
      super.toData(output);

      // Prepare for incremental toData
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);

      // This class's fields go through the bulk stream, and that stream is closed before the end
      // flag is written.
      v1_0toData(bulkOutput);

      bulkOutput.close();

      DataSerializerHelper.writeEndFlag(output);
      // End incremental toData
   }

   private void v1_0toData(DataOutput output) throws IOException
   {
      DataSerializerHelper.writeString(this.dataSetExternalId, output);

   }
}
