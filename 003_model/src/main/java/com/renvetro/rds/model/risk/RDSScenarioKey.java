/*
 * Cache key for a scenario, identified by srcSys and scenarioExtId joined with a caret, the same
 * text a scenario record computes. The cached identifier is rebuilt by either setter, after Java
 * deserialization and at the end of fromData. The serialized form is the superclass data followed
 * by two version blocks.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSScenarioKey extends AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1L;
	/**
	 * Has no initializer, so it is null until set, and an identifier built before then ends in
	 * "^null".
	 */
	private String scenarioExtId;

	private transient String compositeKey;

	static {
		// Registers class id 3110 so GemFire creates incoming keys with the no-argument
		// constructor before fromData.
		Instantiator.register(new Instantiator(RDSScenarioKey.class, 3110) {
			@Override
			public DataSerializable newInstance() {
				return new RDSScenarioKey();
			}
		}, false);
	}

	public void setScenarioExtId(String scenarioExtId) {
		this.scenarioExtId = scenarioExtId;

		updateCompositeKey();
	}

	public String getScenarioExtId() {
		return scenarioExtId;
	}
	
	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}
	
	/**
	 * srcSys "SYS" and scenarioExtId "SC01" give "SYS^SC01".
	 */
	private void updateCompositeKey() {
		this.compositeKey = "" + this.srcSys + "^" + this.scenarioExtId;
	}

	/**
	 * Rebuilds the transient identifier, which defaultReadObject leaves null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	@Override
	public String getIdentifier() {
		return compositeKey;
	}

	@Override
	public void fitAllStringLengths() {

	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI" + ": [" + getRDSI() + "]\n");
		buf.append("identifier: [" + getIdentifier() + "]\n");
		buf.append("asOfD" + ": [" + (this.getAsOfD() > 0 ? new Date(this.getAsOfD()) : "null") + " (" + this.getAsOfD() + ")]\n");
		buf.append("validD" + ": [" + (this.getValidD() > 0 ? new Date(this.getValidD()) : "null") + " (" + this.getValidD() + ")]\n");
		buf.append("modelMajorVersion" + ": [" + getModelMajorVersion() + "]\n");
		buf.append("modelMinorVersion" + ": [" + getModelMinorVersion() + "]\n");
		// The "*" prefixes mark the two fields that make up the identifier.
		buf.append("*");
		buf.append("srcSys" + ": [" + (this.srcSys == NULL_STRING ? "null" : this.srcSys) + "]\n");
		buf.append("pubUserID" + ": [" + (this.pubUserID == NULL_STRING ? "null" : this.pubUserID) + "]\n");
		buf.append("iPAddress" + ": [" + (this.iPAddress == NULL_STRING ? "null" : this.iPAddress) + "]\n");
		buf.append("*");
		buf.append("scenarioExtId" + ": [" + (this.scenarioExtId == NULL_STRING ? "null" : this.scenarioExtId) + "]\n");
		return buf.toString();
	}

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int size = 0;
		try {
			// A zero int before a block ends the read, and the finally clause rebuilds the
			// identifier on every exit path.
			size = DataSerializerHelper.readInt (input);
			if (size == 0) {
				return;
			}
			v1_0fromData(input);
			size = DataSerializerHelper.readInt(input);
			if (size == 0) {
				return;
			}
			v2_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			updateCompositeKey();
		}
	}

	private void v1_0fromData (DataInput input)  throws IOException, ClassNotFoundException  {
		this.setScenarioExtId(DataSerializerHelper.readString (input));
	}

	private void v2_0fromData (DataInput input)  throws IOException, ClassNotFoundException  {
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOut = null;
		// Blocks are written in the order fromData reads them, each closed before the next, and
		// the end flag follows them.
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOut);
		bulkOut.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(this.scenarioExtId, output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}
}
