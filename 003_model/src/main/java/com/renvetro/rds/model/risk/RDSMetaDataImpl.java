/*
 * Holds a time-series metadata value: five long ids (valuation context, scenario, data set, asset
 * class, asset), an action code, and a map of measure-status entries keyed by measure id. Each id
 * setter rebuilds a caret-joined composite key that getIdentifier returns. GemFire serialization
 * writes a v1 block (action code, ids, entries) and a v2 block (base cross-version data), then an
 * end flag. fromData reads the blocks in that order, stops at a zero length and suspends key
 * rebuilding until the end. getCacheKey copies the identifying fields into an RDSMetaDataKey.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSModel;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSMetaDataImpl extends AbstractRDSTimeSeriesModelValue implements RDSMetaData {
  
  private static final Logger logger = Logger.getLogger(RDSMetaDataImpl.class);
  public static final int MODEL_MAJOR_VERSION = 2;
  public static final int MODEL_MINOR_VERSION = 0;
  private static final long serialVersionUID = 1L;

  /**
   * Stamps version 2.0 into the inherited version fields, so every instance built here, including
   * those made by the registered Instantiator, reports MODEL_MAJOR_VERSION and
   * MODEL_MINOR_VERSION.
   */
  public RDSMetaDataImpl() {
    super();
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }
  
  /**
   * Keyed by MeasureStatus.getKey(), so adding an entry with a key already present replaces the
   * earlier entry rather than adding a second one.
   */
  private Map<String, MeasureStatus> metaDataMap =
      Collections.synchronizedMap(new HashMap<String, MeasureStatus>(2));
  
  /**
   * Transient and null on a new instance until a setter, fromData or readObject runs
   * updateCompositeKey.
   */
  private transient String compositeKey;
  
  /**
   * Get meta data entry from RDSMetaData.
   * 
   * @param  String key
   * @return MeasureStatus
   */
  public MeasureStatus getMetaData(String key) {
    return metaDataMap.get(key);
  }

  /**
   * Add meta data entry to RDSMetaData.
   * 
   * @param MeasureStatus
   */
  public void setMetaData(MeasureStatus metaData) {
    // A null argument is ignored without error.
    if (metaData != null)
      metaDataMap.put(metaData.getKey(), metaData);
  }

  /**
   * Get all entries from RDSMetaData.
   * 
   * @return Set
   */
  public Set<Map.Entry<String, MeasureStatus>> entriesMetaData() {
    // Returns a new set, so adding to or removing from it leaves the map unchanged.
    return new HashSet<Map.Entry<String, MeasureStatus>>(metaDataMap.entrySet());
  }
  
  /**
   * Get all keys from RDSMetaData.
   * 
   * @return Set
   */
  public Set<String> keysMetaData() {
    return new HashSet<String>(metaDataMap.keySet());
  }

  /**
   * Get all values from RDSMetaData.
   * 
   * @return Collection
   */
  public Collection<MeasureStatus> valuesMetaData() {
    return new ArrayList<MeasureStatus>(metaDataMap.values());
  }
  
  /**
   * Remove meta data entry from RDSMetaData.
   * 
   * @param MeasureStatus
   */
  public void removeMetaData(MeasureStatus metaData) {
    // Removes by key, so any entry with the same measure id is dropped, not only this exact
    // instance.
    if (metaData != null)
      metaDataMap.remove(metaData.getKey());
  }

  /** 
   * getIdentifier only returns compositeKey.
   * @return String
   */
  public String getIdentifier() {
    return compositeKey;
  }

  /**
   * isValid checks the time dimension, all key ids
   * and the metaData entries' valid flags.
   * @return boolean
   */
  public boolean isValid() {
    // Valid only when both timestamps are non-negative, none of the five ids is still the
    // Long.MIN_VALUE sentinel, and every entry reports valid. An empty map passes. For example,
    // all ids set but one entry with an unset measureId gives false.
    if (getAsOfD() >= 0L && getValidD() >= 0L) {
      if (valuationContextId != Long.MIN_VALUE && scenarioId != Long.MIN_VALUE
          && dataSetId != Long.MIN_VALUE && assetClassId != Long.MIN_VALUE
          && assetId != Long.MIN_VALUE) {
        Collection<MeasureStatus> metaDataValues = metaDataMap.values();
        for (MeasureStatus v : metaDataValues)
          if (!v.isValid())
            return false;
        return true;
      }
    }
    return false;
  }
  
  /**
   * Set false only while fromData runs, so the id setters it calls skip rebuilding. Its finally
   * block sets it back to true and rebuilds once.
   */
  private transient boolean updateCompositeKeyFlag = true;

  /**
   * Joins the ids in fixed order with '^'. Ids 7, 3, 12, 5, 901 give "7^3^12^5^901". An unset id
   * appears as "-9223372036854775808".
   */
  private void updateCompositeKey() {
    if (updateCompositeKeyFlag )
    compositeKey = ""+valuationContextId+
        "^"+scenarioId+
        "^"+dataSetId+
        "^"+assetClassId+
        "^"+assetId;
  }

  /**
   * NULL_STRING is inherited and compared by reference in objectAsString to print "null".
   */
  private java.lang.String actionC = NULL_STRING;
  /**
   * Long.MIN_VALUE marks an unset id here and in each sibling id field; isValid and objectAsString
   * rely on that sentinel.
   */
  private long valuationContextId = Long.MIN_VALUE;
  private long scenarioId = Long.MIN_VALUE;
  private long dataSetId = Long.MIN_VALUE;
  private long assetClassId = Long.MIN_VALUE;
  private long assetId = Long.MIN_VALUE;

  static {
    // Registers this class with GemFire under class id 64, so the serializer can build empty
    // instances through the no-arg constructor before calling fromData.
    Instantiator.register(new Instantiator(RDSMetaDataImpl.class, 64) {
      public DataSerializable newInstance() {
        return new RDSMetaDataImpl();
      }
    }, false);
  }
  

  /**
   * Get actionC for RDSMetaDataImpl.
   * 
   * @return java.lang.String
   */
  public java.lang.String getActionC() {
    return actionC;
  }

  /**
   * Set actionC for RDSMetaDataImpl.
   * 
   * @param java.lang.String
   */
  public void setActionC(java.lang.String actionC) {
    // Neither the length nor the composite key is touched here; fitAllStringLengths enforces the
    // four-character limit.
    this.actionC = actionC;
  }

  /**
   * Get valuationContextId for RDSMetaDataImpl.
   * 
   * @return long
   */
  public long getValuationContextId() {
    return valuationContextId;
  }

  /**
   * Set valuationContextId for RDSMetaDataImpl.
   * 
   * @param long
   */
  public void setValuationContextId(long valuationContextId) {
    this.valuationContextId = valuationContextId;
    updateCompositeKey();
  }

  /**
   * Get scenarioId for RDSMetaDataImpl.
   * 
   * @return long
   */
  public long getScenarioId() {
    return scenarioId;
  }

  /**
   * Set scenarioId for RDSMetaDataImpl.
   * 
   * @param long
   */
  public void setScenarioId(long scenarioId) {
    this.scenarioId = scenarioId;
    updateCompositeKey();
  }

  /**
   * Get dataSetId for RDSMetaDataImpl.
   * 
   * @return long
   */
  public long getDataSetId() {
    return dataSetId;
  }

  /**
   * Set dataSetId for RDSMetaDataImpl.
   * 
   * @param long
   */
  public void setDataSetId(long dataSetId) {
    this.dataSetId = dataSetId;
    updateCompositeKey();
  }

  /**
   * Get assetClassId for RDSMetaDataImpl.
   * 
   * @return long
   */
  public long getAssetClassId() {
    return assetClassId;
  }

  /**
   * Set assetClassId for RDSMetaDataImpl.
   * 
   * @param long
   */
  public void setAssetClassId(long assetClassId) {
    this.assetClassId = assetClassId;
    updateCompositeKey();
  }

  /**
   * Get assetId for RDSMetaDataImpl.
   * 
   * @return long
   */
  public long getAssetId() {
    return assetId;
  }

  /**
   * Set assetId for RDSMetaDataImpl.
   * 
   * @param long
   */
  public void setAssetId(long assetId) {
    this.assetId = assetId;
    updateCompositeKey();
  }
  
  
  /**
   * Truncate all string values per length specification.
   */

  public void fitAllStringLengths() {

    // A null action code is skipped. Longer values are logged at error level and cut to four
    // characters, e.g. "ABCDEF" becomes "ABCD".
    if (actionC != null)
      if (actionC.length() > 4) {
        logger.error("String length exceeded for "+this.getClass().getName()+".actionC"
                        +": expected [4] got "+actionC+"["+actionC.length()+"]");
                actionC = actionC.substring(0,4);
      }
    
    // Each entry is cast to MeasureStatusImpl, so every value in the map must be that class or a
    // ClassCastException is thrown.
    for (Iterator<MeasureStatus> metaDataIter = metaDataMap.values().iterator()
        ;metaDataIter.hasNext();) {
      ((MeasureStatusImpl)metaDataIter.next()).fitAllStringLengths();
    }
    
    return;
  }
  
  
  
  /**
   * Return string representation of the object.
   */
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    // A timestamp is rendered as a Date only when positive, so 0 prints as "null (0)" while the
    // raw number is always shown.
    buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? (new Date(getAsOfD())) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0L ? (new Date(getValidD())) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
    buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
    buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
    buf.append("*");
    // Each of the five ids is prefixed with an asterisk and printed as "null" when it still holds
    // Long.MIN_VALUE.
    buf.append("valuationContextId").append(": [").append(valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId).append("]\n");
    buf.append("*");
    buf.append("scenarioId").append(": [").append(scenarioId == Long.MIN_VALUE ? "null" : scenarioId).append("]\n");
    buf.append("*");
    buf.append("dataSetId").append(": [").append(dataSetId == Long.MIN_VALUE ? "null" : dataSetId).append("]\n");
    buf.append("*");
    buf.append("assetClassId").append(": [").append(assetClassId == Long.MIN_VALUE ? "null" : assetClassId).append("]\n");
    buf.append("*");
    buf.append("assetId").append(": [").append(assetId == Long.MIN_VALUE ? "null" : assetId).append("]\n");
    buf.append("==  metaData entries ==\n");
    {
      Collection<MeasureStatus> values = metaDataMap.values();
      for (MeasureStatus v : values) {
        buf.append(v.objectAsString());
      }
    }
    buf.append("== metaData ==\n");
    return buf.toString();
  }
  
  /**
   * For use by RDSTimeSeriesModel interface to get the appropriate artificial entity, 
   * the actual RDSModel entity used as an index divided by a time interval.
   * @return RDSModel
   */
  public RDSModel getCacheKey() {
    // Copies the inherited key fields and the five ids. The action code and the measure-status
    // entries are not carried into the key.
    RDSMetaDataKey rDSMetaDataKey 
    	= new RDSMetaDataKey();
    rDSMetaDataKey.setRDSI(getRDSI());
    rDSMetaDataKey.setAsOfD(getAsOfD());
    rDSMetaDataKey.setValidD(getValidD());
    rDSMetaDataKey.setModelMajorVersion(modelMajorVersion);
    rDSMetaDataKey.setModelMinorVersion(modelMinorVersion);
    rDSMetaDataKey.setBatchJobId(getBatchJobId());
    rDSMetaDataKey.setSrcSys(srcSys);
    rDSMetaDataKey.setPubUserID(pubUserID);
    rDSMetaDataKey.setIPAddress(iPAddress);
    rDSMetaDataKey.setValuationContextId(valuationContextId);
    rDSMetaDataKey.setScenarioId(scenarioId);
    rDSMetaDataKey.setDataSetId(dataSetId);
    rDSMetaDataKey.setAssetClassId(assetClassId);
    rDSMetaDataKey.setAssetId(assetId);
    return rDSMetaDataKey;
  }
  
  // Gemfire serialization
  
  public void fromData(DataInput input) throws IOException , ClassNotFoundException {
    // The superclass state is read first, so the read order must mirror toData's super.toData
    // call.
    super.fromData(input);
    int length = 0;
    try {
      // Each block is preceded by an int length; a zero means no further blocks, and the early
      // return still passes through finally.
      updateCompositeKeyFlag = false;
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      this.v1_0fromData(input);
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      this.v2_0fromData(input);
      
      // Leaves whatever follows the v2 block to skipFutureVersion.
      DataSerializerHelper.skipFutureVersion(input);
    } finally {
      // Restores the flag and rebuilds the key exactly once, even after an early return or an
      // exception.
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }
  }
  
  private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
    // Reads the fields in the order v1_0toData writes them: action code, the five ids, then the
    // entry count and entries.
    setActionC(DataSerializerHelper.readString(input));
    setValuationContextId(DataSerializer.readPrimitiveLong(input));
    setScenarioId(DataSerializer.readPrimitiveLong(input));
    setDataSetId(DataSerializer.readPrimitiveLong(input));
    setAssetClassId(DataSerializer.readPrimitiveLong(input));
    setAssetId(DataSerializer.readPrimitiveLong(input));

    MeasureStatusImpl value;
    
    // Each entry is built bound to this instance and read by its own fromData. setMetaData keys it
    // by measure id, so two entries with one id collapse to the last read.
    int metaDataSize = DataSerializerHelper.readInt(input);
    for (int i=0;i<metaDataSize;i++) {
        value = new MeasureStatusImpl();
        value.fromData(input);
        setMetaData(value);
    }

  }
  
  private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
    baseCrossVersionFromData(input);
  }
  
  public void toData(DataOutput output) throws IOException {
    // Writes the superclass state, then the v1 block, then the v2 block, each through its own bulk
    // output closed before the next starts, then the end flag. fromData reads in this same order.
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    
    DataSerializerHelper.writeEndFlag(output);
  }
  
  private void v1_0toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(actionC,output);
    DataSerializer.writePrimitiveLong(valuationContextId,output);
    DataSerializer.writePrimitiveLong(scenarioId,output);
    DataSerializer.writePrimitiveLong(dataSetId,output);
    DataSerializer.writePrimitiveLong(assetClassId,output);
    DataSerializer.writePrimitiveLong(assetId,output);
    // The entry count comes before the entries so v1_0fromData knows how many to read. Each value
    // is cast to MeasureStatusImpl for its toData.
    DataSerializerHelper.writeInt(metaDataMap.size(),output);
    Collection<MeasureStatus> metaDatavalues = metaDataMap.values();
    for (MeasureStatus metaDatavalue : metaDatavalues)
        ((MeasureStatusImpl)metaDatavalue).toData(output);
  }
  
  private void v2_0toData(DataOutput output) throws IOException {
    baseCrossVersionToData(output);
  }


  
  /**
   * An inner, non-static class: each entry is bound to an enclosing RDSMetaDataImpl through the
   * superclass constructor, so outside code needs an outer instance to create one.
   */
  public class MeasureStatusImpl extends AbstractRDSModel.AbstractMultiEntryField 
                                    implements MeasureStatus, DataSerializable {
    
    private static final long serialVersionUID = 1L;

    /**
     * Used by v1_0fromData, which fills the ids from the stream afterwards.
     */
    protected MeasureStatusImpl() {
      super(RDSMetaDataImpl.this);
    }
    
    public MeasureStatusImpl(long measureId) {
      super(RDSMetaDataImpl.this);
      this.measureId = measureId;
    }
    
    /**
     * The decimal text of measureId, e.g. 42 gives "42". An unset id gives "-9223372036854775808".
     */
    public String getKey() {
      return ""+measureId;
    }
    
    public boolean isValid() {
      // Only measureId is checked; statusId may stay unset.
      return(measureId != Long.MIN_VALUE);
    }

  
    private long measureId = Long.MIN_VALUE;
    private long statusId = Long.MIN_VALUE;


    /**
     * Get measureId for RDSMetaDataImpl.MeasureStatusImpl
     * 
     * @return long
     */
    public long getMeasureId() {
      return measureId;
    }

    /**
     * Set measureId for RDSMetaDataImpl.MeasureStatusImpl
     * 
     * @param long
     */
    public void setMeasureId(long measureId) {
      // Changing the id of an entry already in the map does not move it to a new key; the map
      // keeps the key taken when setMetaData ran.
      this.measureId = measureId;
    }

    /**
     * Get statusId for RDSMetaDataImpl.MeasureStatusImpl
     * 
     * @return long
     */
    public long getStatusId() {
      return statusId;
    }

    /**
     * Set statusId for RDSMetaDataImpl.MeasureStatusImpl
     * 
     * @param long
     */
    public void setStatusId(long statusId) {
      this.statusId = statusId;
    }


    /**
     * Truncate all string values per length specification.
     */

    public void fitAllStringLengths() {

      // There are no string fields, so nothing is truncated.
      return;
    }

    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("measureId").append(": [").append(measureId == Long.MIN_VALUE ? "null" : measureId).append("]\n");
      buf.append("statusId").append(": [").append(statusId == Long.MIN_VALUE ? "null" : statusId).append("]\n");
      return buf.toString();
    }
    
    
    
    public void fromData(DataInput input)
      throws IOException , ClassNotFoundException {
      int length = 0;
      try {
        // A zero length means the entry carries no data, leaving both ids at Long.MIN_VALUE.
        length = DataSerializerHelper.readInt(input);
        if (length == 0) return;
        this.v1_0fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } finally {
      }
    }
    
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
      setMeasureId(DataSerializer.readPrimitiveLong(input));
      setStatusId(DataSerializer.readPrimitiveLong(input));
    }
    
    /**
     * Unlike the outer class, there is no superclass write. The single v1 block (measureId, then
     * statusId) goes through a bulk output followed by the end flag.
     */
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      this.v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }
    
    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializer.writePrimitiveLong(measureId,output);
      DataSerializer.writePrimitiveLong(statusId,output);
    }
  }
  
  /**
   * Java serialization leaves transient fields at their defaults, which makes the flag false. It
   * is set true before rebuilding, or the key would stay null.
   */
  private void readObject(java.io.ObjectInputStream in)
      throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }
  
  /**
   * Returns an array of integer counts used to measure entity count:
   * one for this entity and the size of the contained metaData collection.
   * @return int[] of counts
   */
  public int[] getEntityCount() {
    // Index 0 is always 1 for this entity; index 1 is the number of measure-status entries.
    final int[] counts = new int[2];
    counts[0]= 1;
    counts[1]= metaDataMap.size();
    return counts;
  }
  
}
