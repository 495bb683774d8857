/*
 * Holds a GemFire cache key made of five long ids for a time-series record, plus a "^"-joined
 * string of them that getIdentifier returns. Each setter rebuilds that string, and so do
 * readObject and fromData, because the string is transient and toData never writes it. toData
 * writes the parent's fields, then the five longs through a bulk output from DataSerializerHelper,
 * then an end flag. fromData reads the parent first, then a length, and reads the five longs only
 * when that length is not zero. objectAsString renders every field for display and marks the five
 * key ids with an asterisk.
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

    /**
     * Default serial version UID. 
     */
    private static final long   serialVersionUID     = 1L;

	private long  valuationContextId;
	private long  scenarioId;
    private long  dataSetId;
    private long  assetClassId;
	private long  assetId;

	/**
	 * Stays null on a freshly constructed key until a setter, readObject or fromData runs, so
	 * getIdentifier can return null.
	 */
	private transient String  compositeKey;
	public String getIdentifier() {
	  return compositeKey;
  }

    static {
        // GemFire uses class id 3120 to create an empty instance before calling fromData, so the
        // id must stay unique among registered classes.
        Instantiator.register( new Instantiator(RDSMetaDataKey.class, 3120) {
            public DataSerializable newInstance() {
                return new RDSMetaDataKey();
            }
        });
    }

	public void setValuationContextId(long valuationContextId) {
        this.valuationContextId = valuationContextId;
		updateCompositeKey();
    }

	public long getValuationContextId() {
        return this.valuationContextId;
    }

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

	public void setAssetClassId(long assetClassId) {
        this.assetClassId = assetClassId;
		updateCompositeKey();
    }

	public long getAssetClassId() {
        return this.assetClassId;
    }

	public void setAssetId(long assetId) {
        this.assetId = assetId;
		updateCompositeKey();
    }

	public long getAssetId() {
        return this.assetId;
    }

	private void updateCompositeKey() {
		// Ids 1, 2, 3, 4, 5 give "1^2^3^4^5"; an id of Long.MIN_VALUE shows here as its number,
		// although objectAsString prints it as "null".
		compositeKey = ""+valuationContextId+"^"+scenarioId+"^"+dataSetId+"^"+assetClassId+"^"+assetId;
    }

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Fields must be restored before the transient composite key is rebuilt from them.
		in.defaultReadObject();
		updateCompositeKey();
	}

    public void fitAllStringLengths() {
    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		// An asOfD of zero or less prints "null" followed by the raw number in parentheses.
		buf.append("asOfD").append(": [").append(getAsOfD()>0?(new Date(getAsOfD())):"null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD()>0?(new Date(getValidD())):"null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
		// Long.MIN_VALUE is shown as "null" for each of the five ids.
		buf.append("*").append("valuationContextId").append(": [").append(valuationContextId==Long.MIN_VALUE?"null":valuationContextId).append("]\n");
		buf.append("*").append("scenarioId").append(": [").append(scenarioId==Long.MIN_VALUE?"null":scenarioId).append("]\n");
		buf.append("*").append("dataSetId").append(": [").append(dataSetId==Long.MIN_VALUE?"null":dataSetId).append("]\n");
		buf.append("*").append("assetClassId").append(": [").append(assetClassId==Long.MIN_VALUE?"null":assetClassId).append("]\n");
		buf.append("*").append("assetId").append(": [").append(assetId==Long.MIN_VALUE?"null":assetId).append("]\n");
        return buf.toString();
    }

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			// A zero length leaves the ids as they were, and the finally block still rebuilds the
			// key from them.
			if (length == 0) return;
			v1_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			// Runs even when a read throws, so the key matches whichever ids were set before the
			// failure.
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Each setter also rebuilds the key; the read order must match the write order in
		// v1_0toData.
		setValuationContextId(DataSerializer.readPrimitiveLong(input));
		setScenarioId(DataSerializer.readPrimitiveLong(input));
		setDataSetId(DataSerializer.readPrimitiveLong(input));
		setAssetClassId(DataSerializer.readPrimitiveLong(input));
		setAssetId(DataSerializer.readPrimitiveLong(input));
	}

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		// The bulk output is closed before the end flag is written straight to output, so the flag
		// comes after the five longs.
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		// Adding or reordering fields here also needs the same change in v1_0fromData, or reads
		// will misassign ids.
		DataSerializer.writePrimitiveLong(valuationContextId, output);
		DataSerializer.writePrimitiveLong(scenarioId, output);
		DataSerializer.writePrimitiveLong(dataSetId, output);
		DataSerializer.writePrimitiveLong(assetClassId, output);
		DataSerializer.writePrimitiveLong(assetId, output);
	}
}
