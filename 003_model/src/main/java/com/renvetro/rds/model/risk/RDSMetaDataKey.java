/*
 * Cache key for the metadata value: five long ids on top of the inherited time-series key fields,
 * with a caret-joined composite key rebuilt by every id setter and returned by getIdentifier.
 * GemFire serialization writes the superclass state, a v1 block with the five ids, a v2 block with
 * the base cross-version data, and an end flag. fromData reads the same order, stops at a
 * zero-length block and rebuilds the composite key in a finally block.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSMetaDataKey extends AbstractRDSTimeSeriesKey { 

  private static final long serialVersionUID = 1L;

  static {
    // Registers with GemFire under class id 3120 so instances can be created through the no-arg
    // constructor when reading.
    Instantiator.register(new Instantiator(RDSMetaDataKey.class, 3120) {
      public DataSerializable newInstance() {
        return new RDSMetaDataKey();
      }
    }, false);
  }

  /**
   * Unlike the value class, these default to 0 rather than Long.MIN_VALUE, so an unset id prints
   * as 0 and appears as 0 in the composite key.
   */
  private long valuationContextId;
  private long scenarioId;
  private long dataSetId;
  private long assetClassId;
  private long assetId;
  /**
   * Transient and null until a setter, fromData or readObject builds it.
   */
  private transient String compositeKey;
  
  /**
   * @param valuationContextId the valuationContextId to set
   */
  public void setValuationContextId(long valuationContextId) {
    this.valuationContextId = valuationContextId;
    updateCompositeKey();
  }
  /**
   * @return the valuationContextId
   */
  public long getValuationContextId() {
    return valuationContextId;
  }
  /**
   * @param scenarioId the scenarioId to set
   */
  public void setScenarioId(long scenarioId) {
    this.scenarioId = scenarioId;
    updateCompositeKey();
  }
  /**
   * @return the scenarioId
   */
  public long getScenarioId() {
    return scenarioId;
  }
  /**
   * @param dataSetId the dataSetId to set
   */
  public void setDataSetId(long dataSetId) {
    this.dataSetId = dataSetId;
    updateCompositeKey();
  }
  /**
   * @return the dataSetId
   */
  public long getDataSetId() {
    return dataSetId;
  }
  /**
   * @param assetClassId the assetClassId to set
   */
  public void setAssetClassId(long assetClassId) {
    this.assetClassId = assetClassId;
    updateCompositeKey();
  }
  /**
   * @return the assetClassId
   */
  public long getAssetClassId() {
    return assetClassId;
  }
  /**
   * @param assetId the assetId to set
   */
  public void setAssetId(long assetId) {
    this.assetId = assetId;
    updateCompositeKey();
  }
  /**
   * @return the assetId
   */
  public long getAssetId() {
    return assetId;
  }
  
  /**
   * There is no suspend flag here, so fromData rebuilds the key after each of the five setters and
   * once more in its finally block. Ids 7, 3, 12, 5, 901 give "7^3^12^5^901".
   */
  private void updateCompositeKey() {
    compositeKey = ""+valuationContextId+
        "^"+scenarioId+
        "^"+dataSetId+
        "^"+assetClassId+
        "^"+assetId;
  }

  /**
   * Rebuilds the transient key after default Java deserialization, which does not restore it.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    updateCompositeKey();
  }
  
  /**
   * @return an identifier useful as a unique identifying character sequence.
   */
  public String getIdentifier() {
    return compositeKey;
  }
  
  /**
   * There are no string fields to truncate.
   */
  public void fitAllStringLengths() { }


  /**
   * For use getting string representation of object.
   */
  public String objectAsString() {
   StringBuilder buf = new StringBuilder();
   buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
   buf.append("identifier: [").append(getIdentifier()).append("]\n");
   // Timestamps that are zero or negative print as "null" beside their raw value.
   buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? (new Date(getAsOfD())) : "null").append(" (").append(getAsOfD()).append(")]\n");
   buf.append("validD").append(": [").append(getValidD() > 0L ? (new Date(getValidD())) : "null").append(" (").append(getValidD()).append(")]\n");
   buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
   buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
   buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
   buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
   buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
   buf.append("*");
   buf.append("valuationContextId").append(": [").append(valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId).append("]\n");
   buf.append("*");
   buf.append("scenarioId").append(": [").append(scenarioId == Long.MIN_VALUE ? "null" : scenarioId).append("]\n");
   buf.append("*");
   buf.append("dataSetId").append(": [").append(dataSetId == Long.MIN_VALUE ? "null" : dataSetId).append("]\n");
   buf.append("*");
   buf.append("assetClassId").append(": [").append(assetClassId == Long.MIN_VALUE ? "null" : assetClassId).append("]\n");
   buf.append("*");
   buf.append("assetId").append(": [").append(assetId == Long.MIN_VALUE ? "null" : assetId).append("]\n");
   return buf.toString();
  }

  
  
  @Override
  public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    super.fromData(input);
    int length = 0;
    try {
      // A zero length ends reading; finally still rebuilds the key from whatever ids were read.
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      this.v1_0fromData(input);
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      this.v2_0fromData(input);
      
      DataSerializerHelper.skipFutureVersion(input);
    } finally {
      updateCompositeKey();
    }
  }
  
  private void v1_0fromData(DataInput input) throws IOException , ClassNotFoundException {
    // The ids are read in the same order v1_0toData writes them.
    setValuationContextId(DataSerializer.readPrimitiveLong(input));
    setScenarioId(DataSerializer.readPrimitiveLong(input));
    setDataSetId(DataSerializer.readPrimitiveLong(input));
    setAssetClassId(DataSerializer.readPrimitiveLong(input));
    setAssetId(DataSerializer.readPrimitiveLong(input));
  }
  
  private void v2_0fromData(DataInput input) throws IOException , ClassNotFoundException {
    this.baseCrossVersionFromData(input);
  }
  
  @Override
  public void toData(DataOutput output) throws IOException {
    // Block order must match fromData: superclass state, v1 ids, v2 base data, then the end flag.
    // Each block gets its own bulk output, closed before the next.
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    this.v1_0toData(bulkOutput);
    bulkOutput.close();
    
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    this.v2_0toData(bulkOutput);
    bulkOutput.close();
    
    DataSerializerHelper.writeEndFlag(output);
  }
  
  private void v1_0toData(DataOutput output) throws IOException {
    DataSerializer.writePrimitiveLong(valuationContextId, output);
    DataSerializer.writePrimitiveLong(scenarioId, output);
    DataSerializer.writePrimitiveLong(dataSetId, output);
    DataSerializer.writePrimitiveLong(assetClassId, output);
    DataSerializer.writePrimitiveLong(assetId, output);
  }
  
  private void v2_0toData(DataOutput output) throws IOException {
    this.baseCrossVersionToData(output);
  }
}
