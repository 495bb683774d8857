/*
 * Serializable cache key for a risk result that also carries the result itself as its value. Six
 * numeric ids are joined into a caret-separated identifier. The identifier is held in a transient
 * field and rebuilt when one of those ids is set, after Java deserialization and after fromData.
 * toData and fromData exchange the fields as an ordered series of version blocks after the
 * superclass data. A stream that holds only the earlier blocks still loads, leaving the later
 * fields unset.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKeyWithValue;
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

public class RDSResultKey extends AbstractRDSTimeSeriesKeyWithValue {
	private static final long serialVersionUID = 1L;
	/**
	 * valuationContextId through subAssetId form the identifier, and each of their setters
	 * rebuilds it; the setters for assetVariant, resultType and sessionID do not.
	 */
	private long valuationContextId;
	private long scenarioId;
	private long dataSetId;
	private long assetClassId;
	private long assetId;
	private long subAssetId;
	private long assetVariant;
	private String resultType;
	private long sessionID;
	private RDSResult rDSResult;

	/**
	 * Transient, so Java serialization drops it; on a new instance it stays null until one of the
	 * six id setters runs, so getIdentifier returns null before then.
	 */
	private transient String compositeKey;

	static {
		// Registers class id 3101 with GemFire so an incoming serialized instance is created
		// through the no-argument constructor and then filled by fromData; the id has to stay
		// unique among registered classes.
		Instantiator.register(new Instantiator(RDSResultKey.class, 3101) {
			@Override
			public DataSerializable newInstance() {
				return new RDSResultKey();
			}
		}, false);
	}

	@Override
	public Object getValue() {
		return rDSResult;
	}

	/**
	 * The cast throws ClassCastException for any non-null value that is not an RDSResult; null is
	 * accepted.
	 */
	@Override
	public void setValue(Object value) {
		this.rDSResult = (RDSResult) value;
	}

	public RDSResult getRDSResult() {
		return rDSResult;
	}

	public void setRDSResult(RDSResult rDSResult) {
		this.rDSResult = rDSResult;
	}

	public void setValuationContextId(long valuationContextId) {
		this.valuationContextId = valuationContextId;

		updateCompositeKey();
	}

	public long getValuationContextId() {
		return valuationContextId;
	}

	public void setScenarioId(long scenarioId) {
		this.scenarioId = scenarioId;

		updateCompositeKey();
	}

	public long getScenarioId() {
		return scenarioId;
	}

	public void setDataSetId(long dataSetId) {
		this.dataSetId = dataSetId;

		updateCompositeKey();
	}

	public long getDataSetId() {
		return dataSetId;
	}

	public void setAssetClassId(long assetClassId) {
		this.assetClassId = assetClassId;

		updateCompositeKey();
	}

	public long getAssetClassId() {
		return assetClassId;
	}

	public void setAssetId(long assetId) {
		this.assetId = assetId;

		updateCompositeKey();
	}

	public long getAssetId() {
		return assetId;
	}

	public void setSubAssetId(long subAssetId) {
		this.subAssetId = subAssetId;

		updateCompositeKey();
	}

	public long getSubAssetId() {
		return subAssetId;
	}

	public void setAssetVariant(long assetVariant) {
		this.assetVariant = assetVariant;
	}

	public long getAssetVariant() {
		return assetVariant;
	}

	public void setResultType(String resultType) {
		this.resultType = resultType;
	}

	public String getResultType() {
		return resultType;
	}

	public void setSessionID(long sessionID) {
		this.sessionID = sessionID;
	}

	public long getSessionID() {
		return sessionID;
	}

	/**
	 * Joins the six ids with carets, so ids 7, 3, 12, 1, 500 and 0 give "7^3^12^1^500^0".
	 * assetVariant, resultType and sessionID are left out, so keys that differ only in those
	 * fields share an identifier.
	 */
	private void updateCompositeKey() {
		compositeKey = "" + this.valuationContextId + "^" + this.scenarioId + "^" + this.dataSetId + "^"
				+ this.assetClassId + "^" + this.assetId + "^" + this.subAssetId;
	}

	/**
	 * defaultReadObject restores only the non-transient fields, so the identifier must be
	 * recomputed here or getIdentifier would return null after Java deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	@Override
	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * No length limits are applied to this key's fields.
	 */
	@Override
	public void fitAllStringLengths() {
	}

	@Override
	public String objectAsString() {
		// Each line reads "name: [value]". A "*" is appended without a newline before each of the
		// six identifier fields, which marks them in the output. Long.MIN_VALUE ids and strings
		// that are the NULL_STRING instance (a reference check) print as null. A timestamp at or
		// below zero prints null followed by the raw number.
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI" + ": [" + getRDSI() + "]\n");
		buf.append("identifier: [" + getIdentifier() + "]\n");
		buf.append("asOfD" + ": [" + (this.getAsOfD() > 0 ? new Date(this.getAsOfD()) : "null") + " ("
				+ this.getAsOfD() + ")]\n");
		buf.append("validD" + ": [" + (this.getValidD() > 0 ? new Date(this.getValidD()) : "null") + " ("
				+ this.getValidD() + ")]\n");
		buf.append("modelMajorVersion" + ": [" + getModelMajorVersion() + "]\n");
		buf.append("modelMinorVersion" + ": [" + getModelMinorVersion() + "]\n");
		buf.append("srcSys" + ": [" + (this.srcSys == NULL_STRING ? "null" : this.srcSys) + "]\n");
		buf.append("pubUserID" + ": [" + (this.pubUserID == NULL_STRING ? "null" : this.pubUserID) + "]\n");
		buf.append("iPAddress" + ": [" + (this.iPAddress == NULL_STRING ? "null" : this.iPAddress) + "]\n");
		buf.append("*");
		buf.append("valuationContextId" + ": [" + (this.valuationContextId == Long.MIN_VALUE ? "null" : this.valuationContextId) + "]\n");
		buf.append("*");
		buf.append("scenarioId" + ": [" + (this.scenarioId == Long.MIN_VALUE ? "null" : this.scenarioId) + "]\n");
		buf.append("*");
		buf.append("dataSetId" + ": [" + (this.dataSetId == Long.MIN_VALUE ? "null" : this.dataSetId) + "]\n");
		buf.append("*");
		buf.append("assetClassId" + ": [" + (this.assetClassId == Long.MIN_VALUE ? "null" : this.assetClassId) + "]\n");
		buf.append("*");
		buf.append("assetId" + ": [" + (this.assetId == Long.MIN_VALUE ? "null" : this.assetId) + "]\n");
		buf.append("*");
		buf.append("subAssetId" + ": [" + (this.subAssetId == Long.MIN_VALUE ? "null" : this.subAssetId) + "]\n");
		buf.append("assetVariant" + ": [" + (this.assetVariant == Long.MIN_VALUE ? "null" : this.assetVariant) + "]\n");
		buf.append("resultType" + ": [" + (this.resultType == NULL_STRING ? "null" : this.resultType) + "]\n");
		buf.append("sessionID" + ": [" + (this.sessionID == Long.MIN_VALUE ? "null" : this.sessionID) + "]\n");
		return buf.toString();
	}

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The superclass fields come first, then an int before each block, and a zero int ends the
		// read at that point. Blocks must therefore be read in the same order that toData writes
		// them.
		super.fromData(input);
		int size = 0;
		try {
			size = DataSerializerHelper.readInt(input);
			if (size == 0) {
				return;
			}
			// Reads seven longs in exactly the order v1_0toData writes them; changing either list
			// alone shifts every later value.
			v1_0fromData(input);
			size = DataSerializerHelper.readInt(input);
			if (size == 0) {
				return;
			}
			v1_1fromData(input);
			size = DataSerializerHelper.readInt(input);
			if (size == 0) {
				return;
			}
			v2_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			// Runs on early return and on exceptions too, so the identifier always reflects
			// whatever ids were read, even a partial set.
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		this.setValuationContextId(DataSerializer.readPrimitiveLong(input));
		this.setScenarioId(DataSerializer.readPrimitiveLong(input));
		this.setDataSetId(DataSerializer.readPrimitiveLong(input));
		this.setAssetClassId(DataSerializer.readPrimitiveLong(input));
		this.setAssetId(DataSerializer.readPrimitiveLong(input));
		this.setSubAssetId(DataSerializer.readPrimitiveLong(input));
		this.setSessionID(DataSerializer.readPrimitiveLong(input));
	}

	private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
		this.setAssetVariant(DataSerializer.readPrimitiveLong(input));
		this.setResultType(DataSerializerHelper.readString(input));
	}

	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		// Each block is written into its own bulk output from the helper and closed before the
		// next one begins. The order is ids, then assetVariant and resultType, then the base
		// cross-version fields, which is the order fromData reads. writeEndFlag comes after all
		// three blocks.
		super.toData(output);
		BulkDataOutputStream bulkOut = null;
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_1toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOut);
		bulkOut.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveLong(this.valuationContextId, output);
		DataSerializer.writePrimitiveLong(this.scenarioId, output);
		DataSerializer.writePrimitiveLong(this.dataSetId, output);
		DataSerializer.writePrimitiveLong(this.assetClassId, output);
		DataSerializer.writePrimitiveLong(this.assetId, output);
		DataSerializer.writePrimitiveLong(this.subAssetId, output);
		DataSerializer.writePrimitiveLong(this.sessionID, output);
	}

	private void v1_1toData(DataOutput output) throws IOException {
		// resultType goes through the helper's string writer, matching the readString call in
		// v1_1fromData.
		DataSerializer.writePrimitiveLong(this.assetVariant, output);
		DataSerializerHelper.writeString(this.resultType, output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}
}
