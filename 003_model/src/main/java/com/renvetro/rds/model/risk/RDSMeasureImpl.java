/*
 * A cached measure record that holds an action code and a measure's name, description, class and
 * group on top of the inherited time-series fields. It keeps a composite key of srcSys and
 * measureName, rebuilt whenever either setter runs and once at the end of deserializing. GemFire
 * serialization writes the base class, then a v1 block of this class's strings, then a v2 block of
 * cross-version base fields, then an end flag. fromData reads them in the same order, stopping
 * early on a zero length. Java serialization rebuilds the transient key in readObject.
 */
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

public class RDSMeasureImpl extends AbstractRDSTimeSeriesModelValue implements RDSMeasure {

   /**
    * Used only by fitAllStringLengths to report fields it truncates.
    */
   private static final Logger logger = Logger.getLogger(RDSMeasureImpl.class);
	
   // version of the serialized data structure of this class
   public static final int MODEL_MAJOR_VERSION = 2;
   public static final int MODEL_MINOR_VERSION = 0;

   private static final long serialVersionUID = 1L;
   /**
    * Transient, so it is not part of Java serialization and must be rebuilt after reading. For
    * srcSys "A" and measureName "B" it is "A^B". It stays null after construction until one of the
    * two setters runs.
    */
   private transient String compositeKey; // composite key as defined by 'getIdentifier()' method

   static {
      // Registers a factory under class id 55 so GemFire can create an empty instance through the
      // no-arg constructor before calling fromData.
      Instantiator.register(new Instantiator(RDSMeasureImpl.class, 55) { public DataSerializable newInstance() { return new RDSMeasureImpl(); } }, false);
   }
   
   /**
    * NULL_STRING is compared by reference in isValid and objectAsString, so only the shared
    * sentinel instance counts as unset; an equal string from elsewhere does not.
    */
   private String actionC = RDSMeasureImpl.NULL_STRING;
	private String measureName = RDSMeasureImpl.NULL_STRING;
	private String measureDescription = RDSMeasureImpl.NULL_STRING;
	private String measureClass = RDSMeasureImpl.NULL_STRING;
	private String measureGroup = RDSMeasureImpl.NULL_STRING;

	public String getActionC() {
      return actionC;
   }

   public void setActionC(String actionC) {
      this.actionC = actionC;
   }

   public String getMeasureName() {
		return measureName;
	}

	/**
	 * Unlike the other setters in this class, this one rebuilds the key, because measureName is
	 * part of it.
	 */
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
		updateCompositeKey();
	}

	public String getMeasureDescription() {
		return measureDescription;
	}

	public void setMeasureDescription(String measureDescription) {
		this.measureDescription = measureDescription;
	}

	public String getMeasureClass() {
		return measureClass;
	}

	public void setMeasureClass(String measureClass) {
		this.measureClass = measureClass;
	}

	public String getMeasureGroup() {
		return measureGroup;
	}

	public void setMeasureGroup(String measureGroup) {
		this.measureGroup = measureGroup;
	}

   /**
    * Stamps the current serialized-format version, which getCacheKey later copies onto the key.
    */
   public RDSMeasureImpl() {
      super();
      modelMajorVersion = MODEL_MAJOR_VERSION;
      modelMinorVersion = MODEL_MINOR_VERSION;
   }

   /**
    * Overrides the inherited setter so a change to srcSys also refreshes the composite key.
    */
   public void setSrcSys(String srcSys) {
      this.srcSys = srcSys;
      updateCompositeKey();
   }

   /**
    * Trims fields to fixed maxima of 4, 255, 32 and 32, logging an error for each one it cuts; a
    * 40-character measureClass keeps its first 32. measureName, which feeds the key, is never cut:
    * a value longer than 255 throws IllegalStateException instead. Null fields are skipped. Fields
    * are assigned directly, so the key is not rebuilt here.
    */
   public void fitAllStringLengths() {
      String message;
      if (actionC != null && actionC.length() > 4) {
         message = "String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [4] got " + actionC + "[" + actionC.length() + "]";
         logger.error(message);
         actionC = actionC.substring(0, 4);
      }
      if (measureName != null && measureName.length() > 255) {
         throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".measureName");
      }
      if (measureDescription != null && measureDescription.length() > 255) {
         message = "String length exceeded for " + this.getClass().getName() + ".measureDescription" + ": expected [255] got " + measureDescription + "[" + measureDescription.length() + "]";
         logger.error(message);
         measureDescription = measureDescription.substring(0, 255);
      }
      if (measureClass != null && measureClass.length() > 32) {
         message = "String length exceeded for " + this.getClass().getName() + ".measureClass" + ": expected [32] got " + measureClass + "[" + measureClass.length() + "]";
         logger.error(message);
         measureClass = measureClass.substring(0, 32);
      }
      if (measureGroup != null && measureGroup.length() > 32) {
         message = "String length exceeded for " + this.getClass().getName() + ".measureGroup" + ": expected [32] got " + measureGroup + "[" + measureGroup.length() + "]";
         logger.error(message);
         measureGroup = measureGroup.substring(0, 32);
      }
   }

   // disabled while deserializing so the key is built once at the end
   private transient boolean updateCompositeKeyFlag = true;
   
   /** rebuild compositeKey - called when creating keys, or updating setting any composite key fields */
   private void updateCompositeKey() {
      
      // While fromData has the flag off, the setters called in v1_0fromData leave the key alone,
      // so it is built once from the final values.
      if (updateCompositeKeyFlag) {      
         compositeKey = srcSys+ "^" + measureName;
      }
   }

   /**
    * Returns the cached key without rebuilding it.
    */
   public String getIdentifier() {
      return compositeKey;
   }

   /**
    * Rejects negative dates, but accepts zero; objectAsString prints a zero date as "null".
    */
   public boolean isValid() {
      if (getAsOfD() < 0 || getValidD() < 0) {
         return false;
      }
      if (srcSys == NULL_STRING ||
         measureName == NULL_STRING) {
         return false;
      }
      return true;
   }

   public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
      buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

      // The "*" has no newline, so it is printed as a prefix on the srcSys line.
      buf.append("*");
      buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
      buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
      buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");

      buf.append("actionC").append(": [").append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");

      buf.append("*");
      buf.append("measureName").append(": [").append((measureName == NULL_STRING ? "null" : measureName)).append("]\n");
      buf.append("measureDescription").append(": [").append((measureDescription == NULL_STRING ? "null" : measureDescription)).append("]\n");
      buf.append("measureClass").append(": [").append((measureClass == NULL_STRING ? "null" : measureClass)).append("]\n");
      buf.append("measureGroup").append(": [").append((measureGroup == NULL_STRING ? "null" : measureGroup)).append("]\n");

      return buf.toString();
   }
   
   /**
    * The key copies only the time-series fields, versions, batch job id, srcSys, pubUserID,
    * iPAddress and measureName; actionC, description, class and group are left out.
    */
   public RDSModel getCacheKey() {
      RDSMeasureKey rDSMeasureKey = new RDSMeasureKey();
      rDSMeasureKey.setRDSI(getRDSI());
      rDSMeasureKey.setAsOfD(getAsOfD());
      rDSMeasureKey.setValidD(getValidD());
      
      rDSMeasureKey.setModelMajorVersion(modelMajorVersion);
      rDSMeasureKey.setModelMinorVersion(modelMinorVersion);
      rDSMeasureKey.setBatchJobId(getBatchJobId());
      
      rDSMeasureKey.setSrcSys(srcSys);
      rDSMeasureKey.setPubUserID(pubUserID);
      rDSMeasureKey.setIPAddress(iPAddress);
      rDSMeasureKey.setMeasureName(measureName);
      
      return rDSMeasureKey;
   }
   
   // ----------------------------------------------------------------------------------
   // DataSerializable interface
	
   @Override
   public void fromData(DataInput input) throws IOException,
                                                ClassNotFoundException {
      
      // read master RDSModel class
      super.fromData(input);
      
      // Only whether each length is zero is used; its value is not checked against the bytes read.
      int expectedLength = 0;
      
      try {

         updateCompositeKeyFlag = false;
         
         // read RDSMeasureImpl 1.0 fields
         expectedLength = DataSerializerHelper.readInt(input);
         // A zero length ends reading here, and the fields of any later block keep their defaults.
         if (expectedLength == 0) {
            return;
         } else {
            v1_0fromData(input);
         }
   
         // read RDSMeasureImpl 2.0 fields
         expectedLength = DataSerializerHelper.readInt(input);
         if (expectedLength == 0) {
            return;
         } else { 
            v2_0fromData(input);
         }   

         // skip over any data written by newer versions of this class
         DataSerializerHelper.skipFutureVersion(input);

      } finally {
         // Runs even when reading throws, so the flag is restored. The key is rebuilt from the
         // srcSys that super.fromData read and the measureName from the v1 block.
         updateCompositeKeyFlag = true;
         updateCompositeKey();
      }

   }

   /**
    * The read order must match v1_0toData exactly: actionC, name, description, class, group.
    */
   private void v1_0fromData(DataInput data) throws IOException, ClassNotFoundException {

      // read version fields
      setActionC(DataSerializerHelper.readString(data));

      setMeasureName(DataSerializerHelper.readString(data));
      setMeasureDescription(DataSerializerHelper.readString(data));
      setMeasureClass(DataSerializerHelper.readString(data));
      setMeasureGroup(DataSerializerHelper.readString(data));

   }
   
   // reads the fields shared across versions
   private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
      // Delegates to the base class for fields it serializes across versions.
      baseCrossVersionFromData(input);      
   }
   
   /**
    * Each block goes through its own buffer, closed before the next one opens. fromData reads a
    * length before each block, so the v1, v2 and end-flag order here must stay in step with it.
    */
   @Override
   public void toData(DataOutput output) throws IOException {

      // write master RDSModel class
      super.toData(output);
      
      BulkDataOutputStream bufferStream = null;

      // write RDSMeasureImpl 1.0 fields
      bufferStream = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bufferStream);
      bufferStream.close();
      
      // write RDSMeasureImpl 2.0 fields
      bufferStream = DataSerializerHelper.getBulkOutput(output);
      v2_0toData(bufferStream);
      bufferStream.close();

      // mark the end of the versioned data
      DataSerializerHelper.writeEndFlag(output);

   }

   /**
    * The write order must match v1_0fromData; adding a field here needs the same change there.
    */
   private void v1_0toData(DataOutput output) throws IOException {

      // write version fields
      DataSerializerHelper.writeString(actionC, output);

      DataSerializerHelper.writeString(measureName, output);
      DataSerializerHelper.writeString(measureDescription, output);
      DataSerializerHelper.writeString(measureClass, output);
      DataSerializerHelper.writeString(measureGroup, output);

   }

   // writes the fields shared across versions
   private void v2_0toData(DataOutput output) throws IOException {
      baseCrossVersionToData(output);      
   }
   
   private void readObject(ObjectInputStream input) throws IOException, ClassNotFoundException {
      input.defaultReadObject();
      // transient flag is not initialised by Java deserialization
      updateCompositeKeyFlag = true;
      // compositeKey is transient too, so it is rebuilt from the deserialized srcSys and
      // measureName.
      updateCompositeKey();
   }
   
   /**
    * Reports that this value counts as one entity.
    */
   public int[] getEntityCount() { return new int[] { 1 }; }

}
