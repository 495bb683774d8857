/*
 * Holds the metadata for one aggregation, identified by scenario id, data set id and aggregation
 * name, plus a set of measure status entries keyed by measure id. The three identifying setters
 * rebuild a transient composite key, and deserialization rebuilds it too. GemFire serialization
 * writes the superclass state, then the version 1.0 field block, then an end flag; fromData reads
 * them back in that order. The nested MeasureStatusImpl entries serialize themselves the same way
 * inside the parent's block.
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

/**
* 
 *  This implementation records the metaData for a single aggregation within a DataSet and Scenario.
 *  There will be only a single metaData collection per aggregation, however the metaData collection
 *  could have multiple Measure Status entries within it as a multi-entry field.
 * 
 * */
public class RDSMetaDataAggregationImpl extends AbstractRDSTimeSeriesModelValue implements RDSMetaDataAggregation {
	private static final Logger logger = Logger.getLogger(RDSMetaDataAggregationImpl.class);
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support BEGIN
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
  static final public int MODEL_MAJOR_VERSION = 1;
  static final public int MODEL_MINOR_VERSION = 0;
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support END
///////////////////////////////////////////////////////////////////////////////////////////////////////////////

  public RDSMetaDataAggregationImpl() {
    // The version constants are copied into the inherited version fields after super(), so every
    // new instance reports version 1.0, including ones the Instantiator builds before fromData.
    // getCacheKey passes that version on.
    super();
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support BEGIN
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support END
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
  }
  
// METADATA MultiEntry Field Implementation 
  private Map<String, MeasureStatus> metaDataMap = Collections.synchronizedMap(new HashMap<String, MeasureStatus>(2));
  
  /**
   * Entries sit in a synchronized map with initial capacity 2, keyed by each entry's getKey(). For
   * MeasureStatusImpl that key is the decimal measureId, so getMetaData("42") returns the entry
   * whose measureId is 42.
   */
  public RDSMetaDataAggregation.MeasureStatus getMetaData(String key) {
    return metaDataMap.get(key);
  }
  
  /**
   * A null entry is ignored. An entry whose key is already present replaces the earlier one, so
   * the map holds at most one status per measure id.
   */
  public void setMetaData(RDSMetaDataAggregation.MeasureStatus metaData) {
  	if (metaData != null) {
  		metaDataMap.put(metaData.getKey(), metaData);
  	}
  }

  /**
   * This and the next two accessors return new collections built from the map, so callers can
   * change the result without touching the stored entries.
   */
  public Set<Map.Entry<String, MeasureStatus>> entriesMetaData() {
    return new HashSet<Map.Entry<String, MeasureStatus>>(metaDataMap.entrySet());
  }

  public Set<String> keysMetaData() {
    return new HashSet<String>(metaDataMap.keySet());
  }

  public Collection<MeasureStatus> valuesMetaData() {
    return new ArrayList<MeasureStatus>(metaDataMap.values());
  }

  /**
   * Removal goes by key alone, so any entry with the same measure id is removed, even if it is a
   * different object.
   */
  public void removeMetaData(MeasureStatus metaData) {
  	if (metaData != null) {
  		metaDataMap.remove(metaData.getKey());
  	}
  }
  
  ///////////////////////////////////////////////////////////////////////////////////////////
  // Identifier/Key Support
  ///////////////////////////////////////////////////////////////////////////////////////////
  private transient String compositeKey;
  
	/**
	 * The key is transient and starts null. It stays null until a scenario, data set or name
	 * setter, fromData, or readObject has run updateCompositeKey.
	 */
	public String getIdentifier() {
		// The composite key is managed by Model  
		return compositeKey;
	}
  
	/**
	 * Invalid if either time is negative, if any identifying field still holds its unset sentinel,
	 * or if any entry is invalid. An empty metadata map passes the entry check.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0) {
			return false;
		}
		if (getValidD() < 0) {
			return false;
		}
		if (scenarioId == Long.MIN_VALUE || dataSetId == Long.MIN_VALUE || aggrnName == NULL_STRING) {
			return false;
		}
		Collection<MeasureStatus> metaDataValues = metaDataMap.values();
		for (MeasureStatus v : metaDataValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		return true;
	}
  
	/**
	 * Joins the three identifying fields with '^'. For example, scenarioId 7, dataSetId 12 and
	 * aggrnName "EQ" give "7^12^EQ". An unset id shows as -9223372036854775808.
	 */
	private void updateCompositeKey() {
		compositeKey = "" + scenarioId + "^" + dataSetId + "^" + aggrnName;
	}


//  Relationships
//  Non-history fields go here.
  private String actionC = NULL_STRING;
  /**
   * Long.MIN_VALUE and NULL_STRING mark unset fields. isValid rejects them, and objectAsString
   * prints them as "null".
   */
  private long scenarioId = Long.MIN_VALUE;
  private long dataSetId = Long.MIN_VALUE;
  private String aggrnName = NULL_STRING;
  private static final long serialVersionUID = 1L;
  static
  {
    // Registers a factory with GemFire under this class id so the deserializer can create an empty
    // instance and then call fromData on it. The id must not be shared with another registered
    // class.
    Instantiator.register(new Instantiator(RDSMetaDataAggregationImpl.class, 65)  {
      @Override
      public DataSerializable newInstance() {
        return new RDSMetaDataAggregationImpl();
      }
    });
  }


  public String getActionC() {
    return actionC;
  }

  /**
   * actionC is not part of the composite key, so its setter leaves the key alone.
   */
  public void setActionC(String actionC) {
    this.actionC = actionC;
  }

  public long getScenarioId() {
    return scenarioId;
  }

  /**
   * Each identifying setter rebuilds the composite key at once, so the identifier always matches
   * the current field values.
   */
  public void setScenarioId(long scenarioId) {
    this.scenarioId = scenarioId;
    updateCompositeKey();
  }

  public long getDataSetId() {
    return dataSetId;
  }

  public void setDataSetId(long dataSetId) {
    this.dataSetId = dataSetId;
    updateCompositeKey();
  }

  public String getAggrnName() {
    return aggrnName;
  }

  public void setAggrnName(String aggrnName) {
    this.aggrnName = aggrnName;
    updateCompositeKey();
  }

//Checks all the string sub-fields and ensures their lengths are less than or equal to their limit here.
//If they are, they are unchanged. If they exceed the length limit, they are truncated to fit within the limit.
public void fitAllStringLengths()
{
	// Each entry is cast to MeasureStatusImpl, so every stored entry must be that implementation
	// or this throws ClassCastException.
	Iterator<MeasureStatus> metaDataIter = metaDataMap.values().iterator();
	while (metaDataIter.hasNext()) {
		((MeasureStatusImpl) metaDataIter.next()).fitAllStringLengths();
	}
}
public String objectAsString()
{
  StringBuilder buf = new StringBuilder();
  buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
  buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
  // A date is shown only for a positive time; zero and negative values print "null" next to the
  // raw number.
  buf.append("asOfD").append(": [").append(getAsOfD()>0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
  buf.append("validD").append(": [").append(getValidD()>0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
  
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support BEGIN
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
  buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
  buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support END
///////////////////////////////////////////////////////////////////////////////////////////////////////////////

  // Source and User information maintins and system overhead.
  buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
  buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
  buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
  buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

  // The three fields marked with '*' are the parts of the composite key.
  buf.append("*");
  buf.append("scenarioId").append(": [").append(scenarioId==Long.MIN_VALUE ? "null" : scenarioId).append("]\n");
  buf.append("*");
  buf.append("dataSetId").append(": [").append(dataSetId==Long.MIN_VALUE ? "null" : dataSetId).append("]\n");
  buf.append("*");
  buf.append("aggrnName").append(": [").append(aggrnName == NULL_STRING ? "null" : aggrnName).append("]\n");
  // MultiEntry Fields Output
  buf.append("==  metaData entries ==").append("\n");
  // Each entry appends its own block between the two metaData marker lines.
  Collection<MeasureStatus> values = metaDataMap.values();
  for (MeasureStatus v : values) {
    buf.append(v.objectAsString());
  }
  buf.append("== metaData ==").append("\n");
  return buf.toString();
}

//Returns the cache key for this value.
public RDSModel getCacheKey() {    
  // The key copies the time, version, source and identifying fields but not actionC or the
  // metadata entries. Two values that differ only in those fields therefore produce equal key
  // contents.
  RDSMetaDataAggregationKey rDSMetaDataAggregationKey = new RDSMetaDataAggregationKey();
  rDSMetaDataAggregationKey.setRDSI(getRDSI());
  rDSMetaDataAggregationKey.setAsOfD(getAsOfD());
  rDSMetaDataAggregationKey.setValidD(getValidD());
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support BEGIN
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
  rDSMetaDataAggregationKey.setModelMajorVersion(modelMajorVersion);
  rDSMetaDataAggregationKey.setModelMinorVersion(modelMinorVersion);
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
//Versioning Support END
///////////////////////////////////////////////////////////////////////////////////////////////////////////////
  rDSMetaDataAggregationKey.setSrcSys(srcSys);
  rDSMetaDataAggregationKey.setPubUserID(pubUserID);
  rDSMetaDataAggregationKey.setIPAddress(iPAddress);
  rDSMetaDataAggregationKey.setScenarioId(scenarioId);
  rDSMetaDataAggregationKey.setDataSetId(dataSetId);
  rDSMetaDataAggregationKey.setAggrnName(aggrnName);
  return rDSMetaDataAggregationKey;
}

@Override
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	// Superclass state is read first because toData writes it first.
	super.fromData(input);
    int length = 0;
    try {
      // A zero length means no field block follows. The method returns early, and all fields keep
      // their unset defaults.
      length = DataSerializerHelper.readInt(input);
      if (length == 0)
      {
        return;
      }
	  v1_0fromData(input);
	  DataSerializerHelper.skipFutureVersion(input);
    }
    finally {
      // Runs on the early return and on exceptions too, so the transient key always reflects
      // whatever fields were read.
      updateCompositeKey();
    }
}


/**
 * Reads and initializes this object from the given DataInput.
 */
private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	// Fields are read in exactly the order v1_0toData writes them; a change to one order needs the
	// same change to the other.
	setActionC(DataSerializerHelper.readString(input));
	setScenarioId(DataSerializer.readPrimitiveLong(input));
	setDataSetId(DataSerializer.readPrimitiveLong(input));
	setAggrnName(DataSerializerHelper.readString(input));
	// metaData multi (spec) field
	MeasureStatusImpl value;
	// The count comes before the entries. Each entry is read by its own fromData and stored by its
	// key, so a count of 2 with measure ids 3 and 5 yields keys "3" and "5".
	int metaDataSize = DataSerializerHelper.readInt(input);
	for (int i = 0; i < metaDataSize; i++) {
		value = new MeasureStatusImpl();
		value.fromData(input);
		setMetaData(value);
	}
}

  /**
   * Writes the current values of this object to the given DataOutput.
   */
@Override
  public void toData(DataOutput output) throws IOException {
	// The layout is superclass state, then the version 1.0 fields through the bulk stream, then an
	// end flag, which fromData mirrors.
	super.toData(output);
    // Use the BulkDataOutputStream
    BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();
    DataSerializerHelper.writeEndFlag(output);
  }
  /**
   * Writes the current values of this object to the given DataOutput.
   */
  private void v1_0toData(DataOutput output) throws IOException {
	DataSerializerHelper.writeString(actionC,output);
	DataSerializer.writePrimitiveLong(scenarioId,output);
	DataSerializer.writePrimitiveLong(dataSetId,output);
	DataSerializerHelper.writeString(aggrnName,output);
	// The entry count is written before the entries so the reader knows how many entry blocks to
	// expect.
	DataSerializerHelper.writeInt(metaDataMap.size(), output);
	Collection<MeasureStatus> metaDatavalues = metaDataMap.values();
	for (MeasureStatus metaDatavalue : metaDatavalues) {
		((MeasureStatusImpl) metaDatavalue).toData(output);
	}
  }
  
	@SuppressWarnings("unused")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}
 
  /**
   * An inner, non-static class, so each entry is tied to an enclosing aggregation instance. Its
   * identity is measureId alone, and statusId is plain data.
   */
  public class MeasureStatusImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSMetaDataAggregation.MeasureStatus, DataSerializable {
    private static final long serialVersionUID = 1L;

    /**
     * Used by v1_0fromData to create an empty entry before its fields are read.
     */
    protected MeasureStatusImpl() {super();}
    
    public MeasureStatusImpl(long measureId) {
      super();
      this.measureId = measureId;
    }
    

    public String getKey() {
      return "" + measureId;
    }

    /**
     * Only measureId must be set; statusId may stay at its Long.MIN_VALUE sentinel.
     */
    public boolean isValid() {
      return measureId != Long.MIN_VALUE;
    }

//  Relationships
//  Non-history fields go here.

    private long measureId = Long.MIN_VALUE;
    private long statusId = Long.MIN_VALUE;


    public long getMeasureId() {
      return measureId;
    }

    /**
     * Changing measureId after the entry is in the map does not move it, so it stays under its old
     * key.
     */
    public void setMeasureId(long measureId) {
      this.measureId = measureId;
    }

    public long getStatusId() {
      return statusId;
    }

    public void setStatusId(long statusId) {
      this.statusId = statusId;
    }

// There are no string sub-fields to fit.
public void fitAllStringLengths()
{
}

    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");

      buf.append("*");
      buf.append("measureId").append(": [").append(measureId==Long.MIN_VALUE ? "null" : measureId).append("]\n");
      buf.append("statusId").append(": [").append(statusId==Long.MIN_VALUE ? "null" : statusId).append("]\n");
      return buf.toString();
    }

/**
 * Follows the same length-prefixed layout as the outer fromData: zero means no fields, and
 * otherwise the 1.0 fields are read and any trailing data is skipped.
 */
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    int length = 0;
    try {
      length = DataSerializerHelper.readInt(input);
      if (length == 0)
      {
        return;
      }
	  v1_0fromData(input);
	  DataSerializerHelper.skipFutureVersion(input);
    }
    finally {
    }
}

    /**
     * Reads and initializes this object from the given DataInput.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
    	setMeasureId(DataSerializer.readPrimitiveLong(input));
    	setStatusId(DataSerializer.readPrimitiveLong(input));
    }

    /**
     * Writes the current values of this object to the given DataOutput.
     */
    public void toData(DataOutput output) throws IOException {

      // Use the BulkDataOutputStream
      BulkDataOutputStream bulkOutput = null;
        // Each entry wraps its two longs in its own bulk stream and end flag, which the entry's
        // fromData reads back.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }
    /**
     * Writes the current values of this object to the given DataOutput.
     */
    private void v1_0toData(DataOutput output) throws IOException {
    	DataSerializer.writePrimitiveLong(measureId,output);
    	DataSerializer.writePrimitiveLong(statusId,output);
    }

  }
}
