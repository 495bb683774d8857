/*
 * Cache key for the generic time-series record, built by DSPGenericModelImpl.getCacheKey and
 * carrying the same uRN, metadata map and payload on top of the AbstractRDSTimeSeriesKey fields.
 * It is registered with GemFire under class id 1182, separate from the value's id. Its wire layout
 * matches the value's: superclass fields, a v1 block with uRN, metadata and payload, a v2 block
 * with the base cross-version fields, and an end flag. Unlike the value, it sets no length limit
 * on uRN.
 */
package com.renvetro.rds.model.generic;

import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Cache key class type for DSPGenericModel.
 * 
 */

public class DSPGenericModelKey extends com.renvetro.rds.model.AbstractRDSTimeSeriesKey {
  
  private static final long serialVersionUID = 1L;
  
  
  /**
   * Unlike in the value class, uRN starts as null here rather than as NULL_STRING.
   */
  private String uRN;
  
  private Map<String, ? extends Serializable> metaData;
  
  private byte[] payload;
  
  static {
    
    // A reader that meets id 1182 calls newInstance to get an empty key and then fills it with
    // fromData.
    Instantiator.register(new Instantiator(DSPGenericModelKey.class, 1182) {
      @Override
    public DataSerializable newInstance() {
        return new DSPGenericModelKey();
      }
    }
    
    , false
    );
  }
  
  /**
   * setter for attribute uRN
   * 
   * @param uRN
   */
  public void setURN(String uRN) {
    this.uRN = uRN;
  }
  
  /**
   * getter for attribute uRN
   * 
   * @return uRN
   */
  public String getURN() {
    return this.uRN;
  }
  
  /**
   * setter for attribute metaData
   * 
   * @param metaData
   */
  public void setMetaData(Map<String, ? extends Serializable> metaData) {
    this.metaData = metaData;
  }
  
  /**
   * getter for attribute metaData
   * 
   * @return metaData
   */
  public Map<String, ? extends Serializable> getMetaData() {
    return this.metaData;
  }
  
  /**
   * setter for attribute payload
   * 
   * @param payload
   * 
   */
  public void setPayload(byte[] payload) {
    this.payload = payload;
  }
  
  /**
   * getter for attribute payload
   * 
   * @return payload
   */
  public byte[] getPayload() {
    return this.payload;
  }
  
  /**
   * Gets the identifier of this key, which is the uRN.
   * 
   * @return the uRN as a <code>String</code>.
   */
  public String getIdentifier() {
    // A null uRN yields the text "null".
    return "" + this.uRN;
  }
  
  /**
   * No string length limits are enforced on this key.
   */
  public void fitAllStringLengths() {
    
  }
  
  /**
   * Human-readable dump of the key's attributes.
   */
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    
    buf.append("RDSI").append(": [").append(getRDSI()).append("]").append("\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]").append("\n");
    buf.append("asOfD").append(": [").append(getAsOfD() > 0? new java.util.Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]").append("\n");
    buf.append("validD").append(": [").append(getValidD() > 0? new java.util.Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]").append("\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]").append("\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]").append("\n");
    buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]").append("\n");
    buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]").append("\n");
    buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]").append("\n");
    buf.append("*");
    
    // A null uRN fails the identity test with NULL_STRING but still prints as "null", because
    // StringBuilder.append writes "null" for a null String.
    buf.append("uRN").append(": [").append(this.uRN == NULL_STRING ? "null" : this.uRN).append("]").append("\n");
    buf.append("metaData").append(": [").append(this.metaData == null ? "null" : this.metaData).append("]").append("\n");
    // A null payload prints as "null"; otherwise the bytes are turned into text by parseByteArray.
    buf.append("payload").append(": [").append(this.payload == null ? "null" : DataSerializerHelper.parseByteArray(this.payload)).append("]").append("\n");
    return buf.toString();
    
  }
  
  @Override
  public void fromData(DataInput in) throws IOException, ClassNotFoundException {
    super.fromData(in);
    int next = 0;
    
    try {
      // Reading a zero int before a block ends deserialization there, leaving the later fields as
      // they were when the key was created.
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
      // Called only after both known blocks have been read; whatever remains in the stream is
      // passed to skipFutureVersion.
      DataSerializerHelper.skipFutureVersion(in);
    } catch (Throwable t) {
      // The throwable is rethrown unchanged, so no exception is wrapped or swallowed.
      throw t;
    }
  }
  
  private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
    setURN(DataSerializerHelper.readString(in));
    // The map from readHashMap is cast through a raw Map to the wildcard type, and its value types
    // are not checked.
    this.setMetaData((Map<String, ? extends Serializable>) (Map) DataSerializer.readHashMap(in));
    this.setPayload(DataSerializer.readByteArray(in));

    
    
  }
  
  private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	baseCrossVersionFromData(in);    
  }
  
  @Override
  public void toData(DataOutput out) throws IOException {
    // This write order must stay in step with fromData, since each block is read back by position.
    // Each block has its own BulkDataOutputStream, which is closed before the next block starts.
    super.toData(out);
    
    BulkDataOutputStream bulkOutputStream = null;
    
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
    // A metadata map that is not a HashMap is copied into one because writeHashMap requires that
    // type; a null map or a HashMap is written as it is.
    DataSerializer.writeHashMap(this.metaData == null || this.metaData instanceof HashMap ? (HashMap<String, Serializable>) this.metaData : new HashMap<String, Serializable>(this.metaData), out);
    DataSerializer.writeByteArray(this.payload, out);

    
    
  }
  
  private void v2_0toData(DataOutput out) throws IOException {
	// The v2 block carries only the base class's cross-version fields.
	baseCrossVersionToData(out);  
  }
}
