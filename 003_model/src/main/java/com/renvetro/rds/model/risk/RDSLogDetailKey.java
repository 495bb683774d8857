/*
 * Defines a GemFire-serializable time-series key for log detail records whose identifier joins the
 * source system and the message id as "srcSys^messageId". That identifier is cached in a transient
 * field and rebuilt whenever either part is set, after Java deserialization, and at the end of
 * GemFire deserialization. toData writes the superclass data, then a block holding the message id,
 * then a block of cross-version base fields, then an end flag. fromData reads them in the same
 * order, stopping early when the int read before a block is zero, so data from writers with fewer
 * blocks still loads.
 */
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

public class RDSLogDetailKey extends AbstractRDSTimeSeriesKey {

   private static final long serialVersionUID = 1L;
   private String messageId;
   /**
    * Transient, so it is never Java-serialized and must be rebuilt from srcSys and messageId; e.g.
    * srcSys "ABC" with messageId "42" gives "ABC^42", and an unset part appears as the text
    * "null", as in "ABC^null".
    */
   private transient String compositeKey; // composite key as defined by 'getIdentifier()' method

   static {
      // Registers id 3116 with GemFire so it can create an empty instance before calling fromData;
      // the id goes into the stream, so it must stay stable and not clash with other registered
      // classes such as RDSMeasureKey's 3111.
      Instantiator.register(new Instantiator(RDSLogDetailKey.class, 3116) { public DataSerializable newInstance() { return new RDSLogDetailKey(); } }, false);
   }

   public void setMessageId(String messageId) {
      this.messageId = messageId;
      updateCompositeKey();
   }

   public String getMessageId() {
      return messageId;
   }
 
   @Override
   public void setSrcSys(String srcSys) {
      // Overridden only so the cached identifier follows every change to srcSys.
      this.srcSys = srcSys;
      updateCompositeKey();
   }

   /** rebuild compositeKey - called when creating keys, or updating setting any composite key fields */
   private void updateCompositeKey() {
      compositeKey = srcSys+ "^" + messageId;
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // The transient compositeKey comes back null after default reading, so it is rebuilt from
      // the restored messageId and srcSys.
      in.defaultReadObject();
      updateCompositeKey();
   }

   public String getIdentifier() {
      return compositeKey;
   }

   public void fitAllStringLengths() {
   }

   public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
      // Only positive millisecond values are formatted as dates; zero or negative ones print as
      // "null" followed by the raw number.
      buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

      buf.append("*");
      // This is an identity check against NULL_STRING, so only that exact instance prints as
      // "null"; any other string prints as it is, even with the same text.
      buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
      buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
      buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");

      buf.append("*");
      buf.append("messageId").append(": [").append((messageId == NULL_STRING ? "null" : messageId)).append("]\n");

      return buf.toString();
   }

   // ----------------------------------------------------------------------------------
   // DataSerializable interface
	
   @Override
   public void fromData(DataInput input) throws IOException,
                                                ClassNotFoundException {
      
      // read master RDSModel class
      super.fromData(input);
      
      int expectedLength = 0;
      
      // The finally block rebuilds the identifier on every exit, including early returns and read
      // failures, so it matches whatever fields were read.
      try {

         // read RDSLogDetailKey 1.0 fields
         expectedLength = DataSerializerHelper.readInt(input);
         // A zero here means no message id block follows; messageId keeps its current value and
         // the base fields are not read.
         if (expectedLength == 0) {
            return;
         } else {
            // Goes through setMessageId, which also refreshes the composite key.
            v1_0fromData(input);
         }
   
         // read RDSLogDetailKey 2.0 fields
         expectedLength = DataSerializerHelper.readInt(input);
         // A zero here means the writer stopped after the message id block, so the cross-version
         // base fields are left as they are.
         if (expectedLength == 0) {
            return;
         } else { 
            v2_0fromData(input);
         }   
         
         // skip over any data written by newer versions of this class
         DataSerializerHelper.skipFutureVersion(input);

      } finally {
         updateCompositeKey();
      }

   }

   private void v1_0fromData(DataInput data) throws IOException, ClassNotFoundException {

      // read version fields
      setMessageId(DataSerializerHelper.readString(data));

   }
   
   // reads the fields shared across versions
   private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
      baseCrossVersionFromData(input);      
   }
   
   @Override
   public void toData(DataOutput output) throws IOException {

      // write master RDSModel class
      super.toData(output);
      
      BulkDataOutputStream bufferStream = null;

      // write RDSLogDetailKey 1.0 fields
      bufferStream = DataSerializerHelper.getBulkOutput(output);
      // Blocks must be written in the order fromData reads them, message id then base fields; each
      // buffer is closed before the next one is opened.
      v1_0toData(bufferStream);
      bufferStream.close();
      
      // write RDSLogDetailKey 2.0 fields
      bufferStream = DataSerializerHelper.getBulkOutput(output);
      v2_0toData(bufferStream);
      bufferStream.close();

      // mark the end of the versioned data
      DataSerializerHelper.writeEndFlag(output);

   }

   private void v1_0toData(DataOutput output) throws IOException {

      // write version fields
      DataSerializerHelper.writeString(messageId, output);

   }

   // writes the fields shared across versions
   private void v2_0toData(DataOutput output) throws IOException {
      baseCrossVersionToData(output);      
   }

}
