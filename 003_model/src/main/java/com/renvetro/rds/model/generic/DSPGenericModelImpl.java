/*
 * Holds one generic time-series record on top of the inherited AbstractRDSTimeSeriesModelValue
 * fields: a uRN string, an optional string-keyed metadata map and a raw byte payload. It moves
 * that record through GemFire's DataSerializable format. A static block registers a no-argument
 * factory under class id 83, so a reader can create an empty instance and then call fromData on
 * it. toData writes the superclass fields, then a v1 block (uRN, metadata, payload), then a v2
 * block (the base cross-version fields), then an end flag, and fromData reads them back in that
 * order. getCacheKey copies every field into a DSPGenericModelKey.
 */
package com.renvetro.rds.model.generic;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Value type implementing DSPGenericModel.
 */

public class DSPGenericModelImpl extends AbstractRDSTimeSeriesModelValue implements DSPGenericModel {
  
  /**
   * Constructor used by the GemFire instantiator.
   */
  public DSPGenericModelImpl() {
    super();
    // Stamps model version 2.0 on each new instance; getCacheKey copies these two values into the
    // key.
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }
  
  /**
   * gets the identifier of the update, which is the <code>uRN</code>.
   * 
   * @return the uRN as a string.
   */
  public String getIdentifier() {
    // Concatenating with "" makes a null uRN come back as the text "null" rather than as null.
    return "" + uRN;
  }
  
  /**
   * Is this a valid instance? - do some simple validation
   * 
   * @return true if a valid instance
   */
  public boolean isValid() {
    // Only negative dates fail, so a date of zero still counts as valid.
    if (this.getAsOfD() < 0 || this.getValidD() < 0) {
      return false;
    } else if (this.uRN == NULL_STRING) {
      return false;
    } else {
      return true;
    }
  }
  
  private static final long serialVersionUID = 1L;
  
  public static final int MODEL_MAJOR_VERSION = 2;
  
  public static final int MODEL_MINOR_VERSION = 0;
  
  private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
      .getLogger(DSPGenericModelImpl.class);
  
  
  /**
   * Starts as the NULL_STRING sentinel, which isValid and objectAsString test by identity.
   */
  private java.lang.String uRN = NULL_STRING;
  
  private java.util.Map<java.lang.String, ? extends java.io.Serializable> metaData = null;
  
  private byte[] payload;
  
  static {
    
    // Runs once when the class loads; the id 83 tags serialized instances of this class, so writer
    // and reader must register the same number.
    Instantiator.register(new Instantiator(DSPGenericModelImpl.class, 83) {
      @Override
    public DataSerializable newInstance() {
        return new DSPGenericModelImpl();
      }
    }
    
    , false
    );
    
  }
  
  /**
   * Gets the value/model attribute uRN.
   * 
   * @return java.lang.String
   */
  public java.lang.String getURN() {
    return this.uRN;
  }
  
  /**
   * Sets the attribute uRN.
   * 
   * @param uRN
   */
  public void setURN(java.lang.String uRN) {
    this.uRN = uRN;
  }
  
  /**
   * Gets the value/model attribute metaData.
   * 
   * @return Map&lt;java.lang.String, ? extends java.io.Serializable&gt;
   */
  public java.util.Map<java.lang.String, ? extends java.io.Serializable> getMetaData() {
    return this.metaData;
  }
  
  /**
   * Sets the attribute metaData.
   * 
   * @param metaData
   */
  public void setMetaData(java.util.Map<java.lang.String, ? extends java.io.Serializable> metaData) {
    this.metaData = metaData;
  }
  
  /**
   * Gets the value/model attribute payload.
   * 
   * @return byte[]
   */
  public byte[] getPayload() {
    return this.payload;
  }
  
  /**
   * Sets the attribute payload.
   * 
   * @param payload
   */
  public void setPayload(byte[] payload) {
    this.payload = payload;
  }
  
  /**
   * Rejects a uRN longer than 20 characters with an IllegalStateException.
   */
  public void fitAllStringLengths() {
    // Example: a 21-character uRN throws, one of exactly 20 characters passes, and a null uRN is
    // skipped.
    if (this.uRN != null && this.uRN.length() > 20) {
      throw new java.lang.IllegalStateException("length is too long message for " + this.getClass().getName() + ".uRN");
    }
    
  }
  
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    
    buf.append("RDSI").append(": [").append(getRDSI()).append("]").append("\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]").append("\n");
    // A timestamp of zero or less is shown as "null" with the raw number after it, for example
    // "asOfD: [null (0)]".
    buf.append("asOfD").append(": [").append(getAsOfD() > 0? new java.util.Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]").append("\n");
    buf.append("validD").append(": [").append(getValidD() > 0? new java.util.Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]").append("\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]").append("\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]").append("\n");
    buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]").append("\n");
    buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]").append("\n");
    buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]").append("\n");
    // The "*" marks where the inherited fields end; no newline follows it, so the uRN line starts
    // directly after it.
    buf.append("*");
    
    buf.append("uRN").append(": [").append(this.uRN == NULL_STRING ? "null" : this.uRN).append("]").append("\n");
    buf.append("metaData").append(": [").append(this.metaData == null ? "null":this.metaData).append("]").append("\n");
    buf.append("payload").append(": [").append(this.payload == null ? "null":DataSerializerHelper.parseByteArray(this.payload)).append("]").append("\n");
    
    
    
    return buf.toString();
    
  }
  
  /**
   * get the associated key object.
   */
  public RDSModel getCacheKey() {
    // The key receives the same map and array references through plain setters, so a change made
    // through one object shows up through the other.
    DSPGenericModelKey toReturn = new DSPGenericModelKey();
    toReturn.setRDSI(getRDSI());
    toReturn.setAsOfD(getAsOfD());
    toReturn.setValidD(getValidD());
    toReturn.setModelMajorVersion(this.modelMajorVersion);
    toReturn.setModelMinorVersion(this.modelMinorVersion);
    toReturn.setBatchJobId(getBatchJobId());
    toReturn.setPubUserID(this.pubUserID);
    toReturn.setIPAddress(this.iPAddress);
    toReturn.setSrcSys(this.srcSys);
    
    toReturn.setURN(this.uRN);
    toReturn.setMetaData(this.metaData);
    toReturn.setPayload(this.payload);
    
    
    return toReturn;
  }
  
  @Override
  public void fromData(DataInput in) throws IOException, ClassNotFoundException {
    super.fromData(in);
    int next = 0;
    
    try {
      // Before each version block an int is read; zero means there is no further data, so a record
      // written with fewer blocks stops there and keeps the constructor's defaults for the rest.
      next = DataSerializerHelper.readInt(in);
      if (next == 0) {
        return;
      }
      v1_0fromData(in);
      next = DataSerializerHelper.readInt(in);
      if (next == 0) {
        return;
      }
      v2_0fromData(in);
      // Called only after both known blocks have been read; anything left in the stream is passed
      // to skipFutureVersion.
      DataSerializerHelper.skipFutureVersion(in);
    } catch (Throwable t) {
      // Rethrows the same throwable unchanged, so callers see the original IOException or
      // ClassNotFoundException.
      throw t;
    }
  }
  
  private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
    this.setURN(DataSerializerHelper.readString(in));
    // readHashMap's result is cast through a raw Map to the wildcard type; the value types are not
    // checked here.
    this.setMetaData((java.util.Map<java.lang.String, ? extends java.io.Serializable>) (java.util.Map) DataSerializer.readHashMap(in));
    this.setPayload(DataSerializer.readByteArray(in));
    
        
  }
  
  private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
    baseCrossVersionFromData(in);
    
  }
  
  @Override
  public void toData(DataOutput out) throws IOException {
    super.toData(out);
    
    BulkDataOutputStream bulkOutputStream = null;
    
    // This order must mirror fromData: superclass, v1 block, v2 block, end flag. Each block gets
    // its own BulkDataOutputStream, which is closed before the next one is opened.
    bulkOutputStream = DataSerializerHelper.getBulkOutput(out);
    v1_0toData(bulkOutputStream);
    bulkOutputStream.close();
    bulkOutputStream = DataSerializerHelper.getBulkOutput(out);
    v2_0toData(bulkOutputStream);
    bulkOutputStream.close();
    DataSerializerHelper.writeEndFlag(out);
    
  }
  
  private void v1_0toData(DataOutput out) throws IOException {
    DataSerializerHelper.writeString(this.uRN, out);
    // writeHashMap takes a HashMap, so any other Map implementation is first copied into one; a
    // null map or a HashMap is passed on as it is.
    DataSerializer.writeHashMap(this.metaData == null || this.metaData instanceof java.util.HashMap
        ? (java.util.HashMap<java.lang.String, java.io.Serializable>) this.metaData
        : new java.util.HashMap<java.lang.String, java.io.Serializable>(this.metaData), out);
    DataSerializer.writeByteArray(this.payload, out);
    
        
  }
  
  private void v2_0toData(DataOutput out) throws IOException {
    baseCrossVersionToData(out);
    
  }
  
  private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException {
    // Only Java's default field restoration runs here; the GemFire path goes through fromData
    // instead.
    aInputStream.defaultReadObject();
  }
  
  /**
   * The main count of entities in the model.
   * 
   * @return the count field associated with the base entity.
   */
  public int[] getEntityCount() {
    // The count is fixed: each instance reports a single entity as the array {1}.
    return new int[] { 1 };
  }
  
}
