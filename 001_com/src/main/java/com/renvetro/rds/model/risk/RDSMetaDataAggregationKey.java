/*
 * Serves as a GemFire-serializable time-series key that identifies risk aggregation metadata by
 * scenario id, data set id and aggregation name. Each setter rebuilds a transient composite
 * identifier string, and readObject and fromData rebuild it after deserialization. toData writes
 * the superclass fields, then the three key fields through a bulk stream, then an end flag.
 * fromData reads them back in the same order.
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

public class RDSMetaDataAggregationKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

  static
  {
    // Registers class id 3121 so GemFire can build an empty instance during deserialization before
    // fromData fills it in.
    Instantiator.register(new Instantiator(RDSMetaDataAggregationKey.class, 3121)  {
      @Override
      public DataSerializable newInstance() {
        return new RDSMetaDataAggregationKey();
      }
    });
  }  
  
  private long scenarioId;
  private long dataSetId;
  private String aggrnName;
  /**
   * Transient, so Java serialization does not write it. It is rebuilt from the three fields by
   * each setter, by readObject and by fromData.
   */
  private transient String compositeKey;

  public void setScenarioId(long scenarioId) {
    this.scenarioId = scenarioId;
    updateCompositeKey();
  }
  public long getScenarioId() {
    return this.scenarioId;
  }

  public void setDataSetId(long dataSetId) {
    this.dataSetId = dataSetId;
    updateCompositeKey();
  }
  public long getDataSetId() {
    return this.dataSetId;
  }

  public void setAggrnName(String aggrnName) {
    this.aggrnName = aggrnName;
    updateCompositeKey();
  }
  public String getAggrnName() {
    return this.aggrnName;
  }

  private void updateCompositeKey() {
    // Joins the fields with carets: scenarioId 7, dataSetId 12 and aggrnName "total" give
    // "7^12^total". A null name is concatenated as "null".
    compositeKey = "" + scenarioId + "^" + dataSetId + "^" + aggrnName;
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    // Restores the non-transient fields first, because the composite key is computed from them.
    in.defaultReadObject();
    updateCompositeKey();
  }
  /**
   * Returns null on a fresh instance until a setter or one of the deserialization paths has built
   * the key.
   */
  public String getIdentifier() {
    return compositeKey;
  }


// There are no string sub-fields to fit.
public void fitAllStringLengths()
{
}
public String objectAsString()
{
  StringBuilder buf = new StringBuilder();
  buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
  buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
  // A value of zero or less prints as "null", while the raw millisecond value is still shown in
  // parentheses.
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

  // Marks the three fields that make up the identifier.
  buf.append("*");
  // Long.MIN_VALUE is treated as an unset id.
  buf.append("scenarioId").append(": [").append(scenarioId==Long.MIN_VALUE ? "null" : scenarioId).append("]\n");
  buf.append("*");
  buf.append("dataSetId").append(": [").append(dataSetId==Long.MIN_VALUE ? "null" : dataSetId).append("]\n");
  buf.append("*");
  buf.append("aggrnName").append(": [").append(aggrnName == NULL_STRING ? "null" : aggrnName).append("]\n");
  return buf.toString();
}


@Override
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	super.fromData(input);
    int length = 0;
    try {
      // A zero int here means no field data follows, so the key fields keep their current values.
      // The finally block still rebuilds the identifier.
      length = DataSerializerHelper.readInt(input);
      if (length == 0)
      {
        return;
      }
	  v1_0fromData(input);
	  // Lets the helper consume whatever follows the v1.0 fields before the read returns.
	  DataSerializerHelper.skipFutureVersion(input);
    }
    finally {
      // Runs even when a read throws partway, so the identifier always reflects whatever fields
      // were set.
      updateCompositeKey();
    }
}


/**
 * Reads and initializes this object from the given DataInput.
 */
private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	// The read order (long, long, string) must match the write order in v1_0toData.
	setScenarioId(DataSerializer.readPrimitiveLong(input));
	setDataSetId(DataSerializer.readPrimitiveLong(input));
	setAggrnName(DataSerializerHelper.readString(input));
}

  /**
   * Writes the current values of this object to the given DataOutput.
   */
@Override
  public void toData(DataOutput output) throws IOException {
	super.toData(output);
    // Use the BulkDataOutputStream
    BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    // The bulk stream is closed before the end flag is written to the underlying output.
    bulkOutput.close();
    DataSerializerHelper.writeEndFlag(output);
  }
  /**
   * Writes the current values of this object to the given DataOutput.
   */
  private void v1_0toData(DataOutput output) throws IOException {
	// Any change to this order or these types must be mirrored in v1_0fromData.
	DataSerializer.writePrimitiveLong(scenarioId,output);
	DataSerializer.writePrimitiveLong(dataSetId,output);
	DataSerializerHelper.writeString(aggrnName,output);
  }
}
