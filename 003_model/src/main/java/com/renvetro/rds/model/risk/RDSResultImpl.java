/*
 * Holds one risk result: six long identifiers that form a "^"-joined composite key, a few
 * descriptive fields, and a map of keyed result entries, each with a numeric value, an optional
 * byte payload and a list of dimension entries. The identifier setters rebuild the key at once,
 * except while fromData runs; there rebuilding is switched off and done once at the end. All three
 * classes share one wire layout. Each writes its fields in numbered blocks through a bulk output
 * stream and then an end flag, and each reader stops at a zero block length and skips blocks it
 * does not know. Entries and dimensions are inner classes, so they can only be created through an
 * existing result.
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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Unset long fields hold Long.MIN_VALUE and unset strings hold the inherited NULL_STRING sentinel.
 * isValid, objectAsString and the key builder all test for these exact values, so new fields
 * should start at the same sentinels.
 */
public class RDSResultImpl extends AbstractRDSTimeSeriesModelValue implements RDSResult {
  /** for logging messages to appropriate log */
  private static final Logger logger = Logger.getLogger(RDSResultImpl.class);

  /** major version for this model implementation */
  public static final int MODEL_MAJOR_VERSION = 2;

  /** minor version for this model implementation */
  public static final int MODEL_MINOR_VERSION = 0;
  private static final long serialVersionUID = 1;

  /**
   * Records version 2.0 in the inherited version fields, which getCacheKey copies into the key
   * object.
   */
  public RDSResultImpl() {
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }

  /**
   * Entries are stored under their own getKey value. The map is synchronized, and nextResultKey
   * locks this same map object, which is the lock Collections.synchronizedMap itself uses, so key
   * allocation does not interleave with other map calls.
   */
  private Map<String, ResultEntry> resultMap = Collections.synchronizedMap(new HashMap<String, ResultEntry>(2));

  /**
   * Returns null when no entry has that key.
   */
  public ResultEntry getResult(String key) {
    return resultMap.get(key);
  }

  /**
   * Null is ignored, and an entry whose key is already present replaces the stored one.
   */
  public void setResult(ResultEntry result) {
    if (result != null)
      resultMap.put(result.getKey(), result);
  }

  /**
   * Each of these accessors returns a new collection copied from the map, so callers may add to it
   * or remove from it without touching the stored entries.
   */
  public Set<Map.Entry<String, ResultEntry>> entriesResult() {
    return new HashSet<Map.Entry<String, ResultEntry>>(resultMap.entrySet());
  }

  public Set<String> keysResult() {
    return new HashSet<String>(resultMap.keySet());
  }

  public Collection<ResultEntry> valuesResult() {
    return new ArrayList<ResultEntry>(resultMap.values());
  }

  /**
   * Removes whatever entry is stored under the given entry's key, even if it is a different
   * object; null is ignored.
   */
  public void removeResult(ResultEntry result) {
    if (result != null)
      resultMap.remove(result.getKey());
  }

  /**
   * Last number handed out by nextResultKey. It is transient, so after Java deserialization it
   * restarts at 0 and nextResultKey probes upward past the keys already present.
   */
  private transient int lastResultKey;

  /**
   * Returns the smallest numeric string above lastResultKey that is not yet a key. Example: with
   * keys "1" and "2" present and lastResultKey 0, n tries 1, then 2, then 3, returns "3" and
   * leaves lastResultKey at 3. The number is only reserved in lastResultKey; nothing is put into
   * the map here.
   */
  private String nextResultKey() {
    synchronized (resultMap) {
      int n = lastResultKey + 1;
      while (resultMap.containsKey(String.valueOf(n)))
        n++;
      lastResultKey = n;
      return String.valueOf(n);
    }
  }

  /**
   * returns the unique identifier for this object.
   * 
   * @return Object id
   */
  public String getIdentifier() {
    // Null until one of the six identifier setters, fromData or readObject has built the key.
    return compositeKey;
  }

  /**
   * returns true if all required fields are set.
   * 
   * @return true if object is valid
   */
  public boolean isValid() {
    // Both dates must be non-negative and all six identifiers set; sessionID, assetVariant and
    // resultType are not checked. Every entry must then pass its own isValid, which an empty map
    // passes trivially.
    if (getAsOfD() < 0)
      return false;
    if (getValidD() < 0)
      return false;
    if (valuationContextId == Long.MIN_VALUE)
      return false;
    if (scenarioId == Long.MIN_VALUE)
      return false;
    if (dataSetId == Long.MIN_VALUE)
      return false;
    if (assetClassId == Long.MIN_VALUE)
      return false;
    if (assetId == Long.MIN_VALUE)
      return false;
    if (subAssetId == Long.MIN_VALUE)
      return false;
    for (ResultEntry v : resultMap.values()) {
      if (!v.isValid())
        return false;
    }
    return true;
  }

  // Keys
  private transient String compositeKey;

  /**
   * fromData turns this off while it reads fields one by one, so the key is built once from the
   * complete set. It is transient, so readObject must turn it back on.
   */
  private transient boolean updateCompositeKeyFlag = true;

  /**
   * Joins the six identifiers with "^" in fixed order; ids 1 to 6 give "1^2^3^4^5^6". An unset
   * identifier appears as -9223372036854775808, the decimal form of Long.MIN_VALUE.
   */
  private void updateCompositeKey() {
    if (!updateCompositeKeyFlag)
      return;
    compositeKey = valuationContextId + "^" + scenarioId + "^" + dataSetId + "^" + assetClassId + "^" + assetId + "^" + subAssetId;
  }

  // Field attributes
  // master field
  private long valuationContextId = Long.MIN_VALUE;

  // master field
  private long scenarioId = Long.MIN_VALUE;

  // master field
  private long dataSetId = Long.MIN_VALUE;

  // master field
  private long assetClassId = Long.MIN_VALUE;

  // master field
  private long assetId = Long.MIN_VALUE;

  // master field
  private long subAssetId = Long.MIN_VALUE;

  /**
   * Not part of the composite key or of isValid, but written in the first wire block together with
   * the identifiers.
   */
  private long sessionID = Long.MIN_VALUE;

  /**
   * Read and written in the second wire block, so data holding only the first block leaves it at
   * Long.MIN_VALUE.
   */
  private long assetVariant = Long.MIN_VALUE;

  /**
   * Compared by reference with NULL_STRING in objectAsString; fitAllStringLengths rejects values
   * longer than 10 characters.
   */
  private String resultType = NULL_STRING;

  /**
   * registers this class with the GemFire serialization system for sending over the
   * wire in an efficient manner
   */
  static {
    // Registers a factory under class id 50 so GemFire can recreate this type from that id when
    // reading. The id must stay unique among registered instantiators and unchanged for data
    // already stored.
    Instantiator.register(new Instantiator(RDSResultImpl.class, 50) {
      public DataSerializable newInstance() {
        return new RDSResultImpl();
      }
    }, false);
  }

  /**
   * gets valuationContextId.
   * 
   * @return valuationContextId
   */
  public long getValuationContextId() {
    return valuationContextId;
  }

  /**
   * sets valuationContextId.
   * 
   * @param valuationContextId
   */
  public void setValuationContextId(long valuationContextId) {
    this.valuationContextId = valuationContextId;
    // Rebuilds the composite key right away. The other five identifier setters do the same, while
    // the remaining setters leave the key alone.
    updateCompositeKey();
  }

  /**
   * gets scenarioId.
   * 
   * @return scenarioId
   */
  public long getScenarioId() {
    return scenarioId;
  }

  /**
   * sets scenarioId.
   * 
   * @param scenarioId
   */
  public void setScenarioId(long scenarioId) {
    this.scenarioId = scenarioId;
    updateCompositeKey();
  }

  /**
   * gets dataSetId.
   * 
   * @return dataSetId
   */
  public long getDataSetId() {
    return dataSetId;
  }

  /**
   * sets dataSetId.
   * 
   * @param dataSetId
   */
  public void setDataSetId(long dataSetId) {
    this.dataSetId = dataSetId;
    updateCompositeKey();
  }

  /**
   * gets assetClassId.
   * 
   * @return assetClassId
   */
  public long getAssetClassId() {
    return assetClassId;
  }

  /**
   * sets assetClassId.
   * 
   * @param assetClassId
   */
  public void setAssetClassId(long assetClassId) {
    this.assetClassId = assetClassId;
    updateCompositeKey();
  }

  /**
   * gets assetId.
   * 
   * @return assetId
   */
  public long getAssetId() {
    return assetId;
  }

  /**
   * sets assetId.
   * 
   * @param assetId
   */
  public void setAssetId(long assetId) {
    this.assetId = assetId;
    updateCompositeKey();
  }

  /**
   * gets subAssetId.
   * 
   * @return subAssetId
   */
  public long getSubAssetId() {
    return subAssetId;
  }

  /**
   * sets subAssetId.
   * 
   * @param subAssetId
   */
  public void setSubAssetId(long subAssetId) {
    this.subAssetId = subAssetId;
    updateCompositeKey();
  }

  /**
   * gets sessionID.
   * 
   * @return sessionID
   */
  public long getSessionID() {
    return sessionID;
  }

  /**
   * sets sessionID.
   * 
   * @param sessionId
   */
  public void setSessionID(long sessionId) {
    this.sessionID = sessionId;
  }

  /**
   * gets assetVariant.
   * 
   * @return assetVariant
   */
  public long getAssetVariant() {
    return assetVariant;
  }

  /**
   * sets assetVariant.
   * 
   * @param assetVariant
   */
  public void setAssetVariant(long assetVariant) {
    this.assetVariant = assetVariant;
  }

  /**
   * gets resultType.
   * 
   * @return resultType
   */
  public String getResultType() {
    return resultType;
  }

  /**
   * sets resultType.
   * 
   * @param resultType
   */
  public void setResultType(String resultType) {
    this.resultType = resultType;
  }

  /**
   * checks that variable length strings fit their matching column length in the database;
   * throws if resultType is too long, then checks every result entry.
   */
  public void fitAllStringLengths() {
    // An overlong resultType throws instead of being shortened, unlike dimension strings; a
    // 12-character value fails here before any entry is checked.
    if (resultType != null && resultType.length() > 10) {
      throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".resultType");
    }

    // Each entry must be a ResultEntryImpl or the cast throws ClassCastException. Entry keys
    // longer than 32 characters throw the same way.
    for (Iterator<ResultEntry> resultIter = resultMap.values().iterator(); resultIter.hasNext();) {
      ((ResultEntryImpl) resultIter.next()).fitAllStringLengths();
    }
  }

  /**
   * returns a string describing the object and every value in the object. Can be lengthy.
   * 
   * @return description
   */
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

    // A date of 0 or below prints as "null", with the raw millisecond value still shown in
    // parentheses.
    buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
    buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
    buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
    // An asterisk marks each of the six identifier fields that make up the composite key.
    buf.append("*");
    buf.append("valuationContextId").append(": [").append((valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId)).append("]\n");
    buf.append("*");
    buf.append("scenarioId").append(": [").append((scenarioId == Long.MIN_VALUE ? "null" : scenarioId)).append("]\n");
    buf.append("*");
    buf.append("dataSetId").append(": [").append((dataSetId == Long.MIN_VALUE ? "null" : dataSetId)).append("]\n");
    buf.append("*");
    buf.append("assetClassId").append(": [").append((assetClassId == Long.MIN_VALUE ? "null" : assetClassId)).append("]\n");
    buf.append("*");
    buf.append("assetId").append(": [").append((assetId == Long.MIN_VALUE ? "null" : assetId)).append("]\n");
    buf.append("*");
    buf.append("subAssetId").append(": [").append((subAssetId == Long.MIN_VALUE ? "null" : subAssetId)).append("]\n");

    buf.append("sessionID").append(": [").append((sessionID == Long.MIN_VALUE ? "null" : sessionID)).append("]\n");
    buf.append("assetVariant").append(": [").append((assetVariant == Long.MIN_VALUE ? "null" : assetVariant)).append("]\n");
    buf.append("resultType").append(": [").append((resultType == NULL_STRING ? "null" : resultType)).append("]\n");
    buf.append("==  result entries ==\n");

    // Entries follow in the map's iteration order, which a HashMap does not fix.
    Collection<ResultEntry> values = resultMap.values();
    for (ResultEntry v : values) {
      buf.append(v.objectAsString());
    }

    buf.append("== result ==\n");
    return buf.toString();
  }

  public RDSModel getCacheKey() {
    // Copies every header and identifier field into a new key object and adds a reference back to
    // this result, so the key carries the full result; the entries themselves are not copied.
    RDSResultKey rDSResultKey = new RDSResultKey();
    rDSResultKey.setRDSI(getRDSI());
    rDSResultKey.setAsOfD(getAsOfD());
    rDSResultKey.setValidD(getValidD());
    rDSResultKey.setModelMajorVersion(modelMajorVersion);
    rDSResultKey.setModelMinorVersion(modelMinorVersion);
    rDSResultKey.setBatchJobId(getBatchJobId());
    rDSResultKey.setSrcSys(srcSys);
    rDSResultKey.setPubUserID(pubUserID);
    rDSResultKey.setIPAddress(iPAddress);
    rDSResultKey.setValuationContextId(valuationContextId);
    rDSResultKey.setScenarioId(scenarioId);
    rDSResultKey.setDataSetId(dataSetId);
    rDSResultKey.setAssetClassId(assetClassId);
    rDSResultKey.setAssetId(assetId);
    rDSResultKey.setSubAssetId(subAssetId);
    rDSResultKey.setAssetVariant(assetVariant);
    rDSResultKey.setResultType(resultType);
    rDSResultKey.setSessionID(sessionID);
    rDSResultKey.setRDSResult(this);
    return rDSResultKey;
  }

  /**
   * used by GemFire to read object from memory
   */
  public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    // The inherited fields come first, matching the order in which toData writes them.
    super.fromData(input);
    int length = 0;
    try {
      // Without this, the setters called by the block readers would rebuild the key after each of
      // the six identifiers.
      updateCompositeKeyFlag = false;
      // Each block is preceded by its length. A zero length ends reading, so data written with
      // only the first one or two blocks loads with the later fields left at their defaults.
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      v1_0fromData(input);
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      v1_1fromData(input);
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      v2_0fromData(input);
      // Blocks written by a later layout are skipped here. New fields must therefore go into a new
      // trailing block and never change an earlier one.
      DataSerializerHelper.skipFutureVersion(input);
    } finally {
      // Runs even when reading fails, so the flag is always restored and the key is built from
      // whatever fields were read.
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }
  }

  /**
   * Field order must match v1_0toData exactly. Each entry is built with the protected constructor,
   * its provisional key is replaced by the key read from the stream, and it is then put in the map
   * under that key.
   */
  private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
    setValuationContextId(DataSerializer.readPrimitiveLong(input));
    setScenarioId(DataSerializer.readPrimitiveLong(input));
    setDataSetId(DataSerializer.readPrimitiveLong(input));
    setAssetClassId(DataSerializer.readPrimitiveLong(input));
    setAssetId(DataSerializer.readPrimitiveLong(input));
    setSubAssetId(DataSerializer.readPrimitiveLong(input));
    setSessionID(DataSerializer.readPrimitiveLong(input));
    // The count is followed by that many entry records, each in the entry's own block format.
    int resultSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < resultSize; i++) {
      ResultEntryImpl value = new ResultEntryImpl();
      value.fromData(input);
      setResult(value);
    }
  }

  private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
    setAssetVariant(DataSerializer.readPrimitiveLong(input));
    setResultType(DataSerializerHelper.readString(input));
  }

  private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
    // The third block holds only the fields the base class writes across versions.
    baseCrossVersionFromData(input);
  }

  /**
   * used by GemFire to write object to memory
   */
  public void toData(DataOutput output) throws IOException {
    // Each versioned block gets its own bulk stream, closed before the next one starts, and the
    // blocks are written in the order fromData reads them.
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_1toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    // Written after the last block so readers know that no further blocks follow.
    DataSerializerHelper.writeEndFlag(output);
  }

  private void v1_0toData(DataOutput output) throws IOException {
    DataSerializer.writePrimitiveLong(valuationContextId, output);
    DataSerializer.writePrimitiveLong(scenarioId, output);
    DataSerializer.writePrimitiveLong(dataSetId, output);
    DataSerializer.writePrimitiveLong(assetClassId, output);
    DataSerializer.writePrimitiveLong(assetId, output);
    DataSerializer.writePrimitiveLong(subAssetId, output);
    DataSerializer.writePrimitiveLong(sessionID, output);
    // The count goes out before the entries so the reader knows how many entry records to parse.
    DataSerializerHelper.writeInt(resultMap.size(), output);
    Collection<ResultEntry> resultvalues = resultMap.values();
    for (ResultEntry resultvalue : resultvalues) {
      ((ResultEntryImpl) resultvalue).toData(output);
    }
  }

  private void v1_1toData(DataOutput output) throws IOException {
    DataSerializer.writePrimitiveLong(assetVariant, output);
    DataSerializerHelper.writeString(resultType, output);
  }

  private void v2_0toData(DataOutput output) throws IOException {
    baseCrossVersionToData(output);
  }

  /**
   * Java deserialization does not run initializers for transient fields, so the flag comes back
   * false and the key null; both are restored here.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    updateCompositeKeyFlag = true;
    updateCompositeKey();
  }

  /**
   * Inner class: each entry holds a reference to its result and must be created as result.new
   * ResultEntryImpl(...). The same result is passed to the base class as owner.
   */
  public class ResultEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements ResultEntry, DataSerializable {

    private static final long serialVersionUID = 1;

    /**
     * Used when reading. The provisional key size+1 is overwritten by v1_0fromData, so it is not
     * checked for clashes.
     */
    protected ResultEntryImpl() {
      super(RDSResultImpl.this);
      this.key = String.valueOf(resultMap.size() + 1);
    }

    /**
     * Takes a fresh key from nextResultKey but does not add itself to the result; the caller must
     * pass it to setResult.
     */
    public ResultEntryImpl(double value) {
      super(RDSResultImpl.this);
      this.value = value;
      this.key = nextResultKey();
    }

    public String getKey() {
      // String concatenation turns a null key into the text "null" instead of returning null.
      return "" + this.key;
    }

    /**
     * A list, not a map, so the same dimension can be added twice; removeDimension drops only the
     * first equal element.
     */
    private List<DimensionEntry> dimensionList = Collections.synchronizedList(new ArrayList<DimensionEntry>(
        2));

    public Collection<DimensionEntry> valuesDimension() {
      return new ArrayList<DimensionEntry>(dimensionList);
    }

    public void setDimension(DimensionEntry dimension) {
      if (dimension != null)
        dimensionList.add(dimension);
    }

    public void removeDimension(DimensionEntry dimension) {
      if (dimension != null)
        dimensionList.remove(dimension);
    }

    public boolean isValid() {
      // Fails only while key still refers to the NULL_STRING sentinel itself. After that, every
      // dimension must be valid, which a DimensionEntryImpl always is.
      if (key == NULL_STRING)
        return false;

      for (DimensionEntry v : dimensionList) {
        if (!v.isValid())
          return false;
      }
      return true;
    }

    private String key = NULL_STRING;

    private long sensitivityAssetClassId = Long.MIN_VALUE;

    private long sensitivityAssetId = Long.MIN_VALUE;

    private long measureId = Long.MIN_VALUE;

    /**
     * NaN marks an unset value, and objectAsString prints it as "null".
     */
    private double value = Double.NaN;

    /**
     * Carried in the entry's second block and stored as given, independent of value.
     */
    private byte[] serializedValue;

    /**
     * gets sensitivityAssetClassId.
     * 
     * @return sensitivityAssetClassId
     */
    public long getSensitivityAssetClassId() {
      return sensitivityAssetClassId;
    }

    /**
     * sets sensitivityAssetClassId.
     * 
     * @param sensitivityAssetClassId
     */
    public void setSensitivityAssetClassId(long sensitivityAssetClassId) {
      this.sensitivityAssetClassId = sensitivityAssetClassId;
    }

    /**
     * gets sensitivityAssetId.
     * 
     * @return sensitivityAssetId
     */
    public long getSensitivityAssetId() {
      return sensitivityAssetId;
    }

    /**
     * sets sensitivityAssetId.
     * 
     * @param sensitivityAssetId
     */
    public void setSensitivityAssetId(long sensitivityAssetId) {
      this.sensitivityAssetId = sensitivityAssetId;
    }

    /**
     * gets measureId.
     * 
     * @return measureId
     */
    public long getMeasureId() {
      return measureId;
    }

    /**
     * sets measureId.
     * 
     * @param measureId
     */
    public void setMeasureId(long measureId) {
      this.measureId = measureId;
    }

    /**
     * gets value.
     * 
     * @return value
     */
    public double getValue() {
      return value;
    }

    /**
     * sets value.
     * 
     * @param value
     */
    public void setValue(double value) {
      this.value = value;
    }

    /**
     * @return Returns the serialized value.
     */
    public byte[] getSerializedValue() {
      return serializedValue;
    }

    /**
     * @param serializedValue
     *          The serialized value to set.
     */
    public void setSerializedValue(byte[] serializedValue) {
      this.serializedValue = serializedValue;
    }

    /**
     * checks that variable length strings fit their matching column length in the database;
     * throws if key is too long, then fits every dimension entry.
     */
    public void fitAllStringLengths() {
      // Keys longer than 32 characters throw; numeric keys from nextResultKey are at most ten
      // digits. Dimension strings are then shortened rather than rejected.
      if (key != null && key.length() > 32) {
        throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".key");
      }

      for (Iterator<DimensionEntry> dimensionIter = dimensionList.iterator(); dimensionIter.hasNext();) {
        ((DimensionEntryImpl) dimensionIter.next()).fitAllStringLengths();
      }
    }

    /**
     * returns a string describing the object and every value in the object. Can be lengthy.
     * 
     * @return description
     */
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      // The key appears twice: first through getKey, then from the field with the sentinel shown
      // as "null".
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("key").append(": [").append((key == NULL_STRING ? "null" : key)).append("]\n");
      buf.append("sensitivityAssetClassId").append(": [")
          .append((sensitivityAssetClassId == Long.MIN_VALUE ? "null" : sensitivityAssetClassId)).append("]\n");
      buf.append("sensitivityAssetId").append(": [").append((sensitivityAssetId == Long.MIN_VALUE ? "null" : sensitivityAssetId)).append("]\n");
      buf.append("measureId").append(": [").append((measureId == Long.MIN_VALUE ? "null" : measureId)).append("]\n");
      // NaN prints as "null", and so does a null byte array.
      buf.append("value").append(": [").append((Double.isNaN(value) ? "null" : value)).append("]\n");
      buf.append("serializedValue").append(": [").append(serializedValue == null ? "null" : DataSerializerHelper.parseByteArray(serializedValue)).append(
          "]\n");
      buf.append("==  dimension entries ==\n");

      List<DimensionEntry> values = dimensionList;
      for (DimensionEntry v : values) {
        buf.append(v.objectAsString());
      }

      buf.append("== dimension ==\n");
      return buf.toString();
    }

    /**
     * used by GemFire to read object from memory
     */
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      // Same block scheme as the result: the first block holds key, ids, value and dimensions, the
      // second the byte payload. A zero length stops early, unknown later blocks are skipped, and
      // exceptions propagate unchanged.
      int length = 0;
      try {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) return;
        v1_0fromData(input);
        length = DataSerializerHelper.readInt(input);
        if (length == 0) return;
        v1_1fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } catch (Throwable e) {
        throw e;
      }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
      // Assigned directly because entries have no key setter; it replaces the provisional key set
      // by the constructor.
      key = DataSerializerHelper.readString(input);
      setSensitivityAssetClassId(DataSerializer.readPrimitiveLong(input));
      setSensitivityAssetId(DataSerializer.readPrimitiveLong(input));
      setMeasureId(DataSerializer.readPrimitiveLong(input));
      setValue(DataSerializer.readPrimitiveDouble(input));

      // Dimensions are created as inner objects of this entry and appended in stream order, so
      // list order survives a round trip.
      int dimensionSize = DataSerializerHelper.readInt(input);
      for (int i = 0; i < dimensionSize; i++) {
        DimensionEntryImpl value = new DimensionEntryImpl();
        value.fromData(input);
        setDimension(value);
      }
    }

    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
      setSerializedValue(DataSerializer.readByteArray(input));
    }

    /**
     * used by GemFire to write object to memory
     */
    public void toData(DataOutput output) throws IOException {
      // Writes two blocks in the order fromData reads them, then the end flag.
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_1toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializerHelper.writeString(key, output);
      DataSerializer.writePrimitiveLong(sensitivityAssetClassId, output);
      DataSerializer.writePrimitiveLong(sensitivityAssetId, output);
      DataSerializer.writePrimitiveLong(measureId, output);
      DataSerializer.writePrimitiveDouble(value, output);

      // The dimension count comes before the records, and each element is cast to
      // DimensionEntryImpl when written.
      DataSerializerHelper.writeInt(dimensionList.size(), output);
      for (DimensionEntry dimensionvalue : dimensionList) {
        ((DimensionEntryImpl) dimensionvalue).toData(output);
      }
    }

    private void v1_1toData(DataOutput output) throws IOException {
      DataSerializer.writeByteArray(serializedValue, output);
    }

    /**
     * Inner class of an entry, so it needs an existing ResultEntryImpl; the owner passed to the
     * base class is still the outer result.
     */
    public class DimensionEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements DimensionEntry, DataSerializable {

      private static final long serialVersionUID = 1;

      public DimensionEntryImpl() {
        super(RDSResultImpl.this);
      }

      public DimensionEntryImpl(long dimensionClassIId) {
        super(RDSResultImpl.this);
        this.dimensionClassIId = dimensionClassIId;
      }

      public String getKey() {
        // Dimensions live in a list, so asking for a key always throws; they cannot be stored in
        // keyed maps.
        throw new UnsupportedOperationException("This is part of a list, so keys are not supported");
      }

      public boolean isValid() {
        // No field is required, so every dimension counts as valid.
        return true;
      }

      private long dimensionClassIId = Long.MIN_VALUE;

      private String dimensionValue = NULL_STRING;

      private String dimensionUnit = NULL_STRING;

      /**
       * gets dimensionClassIId.
       * 
       * @return dimensionClassIId
       */
      public long getDimensionClassIId() {
        return dimensionClassIId;
      }

      /**
       * sets dimensionClassIId.
       * 
       * @param dimensionClassIId
       */
      public void setDimensionClassIId(long dimensionClassIId) {
        this.dimensionClassIId = dimensionClassIId;
      }

      /**
       * gets dimensionValue.
       * 
       * @return dimensionValue
       */
      public String getDimensionValue() {
        return dimensionValue;
      }

      /**
       * sets dimensionValue.
       * 
       * @param dimensionValue
       */
      public void setDimensionValue(String dimensionValue) {
        this.dimensionValue = dimensionValue;
      }

      /**
       * gets dimensionUnit.
       * 
       * @return dimensionUnit
       */
      public String getDimensionUnit() {
        return dimensionUnit;
      }

      /**
       * sets dimensionUnit.
       * 
       * @param dimensionUnit
       */
      public void setDimensionUnit(String dimensionUnit) {
        this.dimensionUnit = dimensionUnit;
      }

      /**
       * resizes all variable length strings in this object that are longer than their
       * matching column length in the database.
       */
      public void fitAllStringLengths() {
        // Unlike the result and entry checks, overlong dimension strings are logged and cut to
        // their first 32 characters; a 40-character value keeps characters 0 to 31.
        if (dimensionValue != null && dimensionValue.length() > 32) {
          logger.error("String length exceeded for " + this.getClass().getName() + ".dimensionValue" + ": expected [" + 32 + "] got " + dimensionValue
              + "[" + dimensionValue.length() + "]");
          dimensionValue = dimensionValue.substring(0, 32);
        }
        if (dimensionUnit != null && dimensionUnit.length() > 32) {
          logger.error("String length exceeded for " + this.getClass().getName() + ".dimensionUnit" + ": expected [" + 32 + "] got " + dimensionUnit
              + "[" + dimensionUnit.length() + "]");
          dimensionUnit = dimensionUnit.substring(0, 32);
        }
      }

      /**
       * returns a string describing the object and every value in the object. Can be lengthy.
       * 
       * @return description
       */
      public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("dimensionClassIId").append(": [").append((dimensionClassIId == Long.MIN_VALUE ? "null" : dimensionClassIId)).append("]\n");
        buf.append("dimensionValue").append(": [").append((dimensionValue == NULL_STRING ? "null" : dimensionValue)).append("]\n");
        buf.append("dimensionUnit").append(": [").append((dimensionUnit == NULL_STRING ? "null" : dimensionUnit)).append("]\n");
        return buf.toString();
      }

      /**
       * used by GemFire to read object from memory
       */
      public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        int length = 0;
        try {
          // Only one block is known. A zero length leaves all three fields at their sentinels, and
          // any later blocks are skipped.
          length = DataSerializerHelper.readInt(input);
          if (length == 0) return;
          v1_0fromData(input);
          DataSerializerHelper.skipFutureVersion(input);
        } catch (Throwable e) {
          throw e;
        }
      }

      private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setDimensionClassIId(DataSerializer.readPrimitiveLong(input));
        setDimensionValue(DataSerializerHelper.readString(input));
        setDimensionUnit(DataSerializerHelper.readString(input));
      }

      /**
       * used by GemFire to write object to memory
       */
      public void toData(DataOutput output) throws IOException {
        BulkDataOutputStream bulkOutput = null;
        // Writes a single block, then the end flag.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
      }

      private void v1_0toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveLong(dimensionClassIId, output);
        DataSerializerHelper.writeString(dimensionValue, output);
        DataSerializerHelper.writeString(dimensionUnit, output);
      }

    }

  }

  /**
   * Index 0 is always 1 for the result itself, index 1 is the number of entries, and index 2 is
   * the total number of dimensions across them. Example: two entries with 3 and 1 dimensions give
   * {1, 2, 4}.
   */
  public int[] getEntityCount() {
    int[] counts = new int[3];
    counts[0] = 1;
    counts[1] = resultMap.size();
    for (ResultEntry resultvalue : resultMap.values())
      counts[2] += resultvalue.valuesDimension().size();
    return counts;
  }

}
