/*
 * Key for RDSDraftSkewCorrelationImpl records in the cache, built by the record's getCacheKey. It
 * carries the time-series base data plus skewReference, owner, actionC, closeDate, enteredDate and
 * enteredUser, but no XML data or schema version. Its identifier joins skewReference and owner
 * with "^" and is rebuilt on every set of either, after fromData and after Java deserialization.
 * Serialization follows the record's pattern: base data, a block of its own fields, a base
 * cross-version block and an end flag, read back with a zero marker ending the read early.
 */
package com.renvetro.rds.model.market;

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

public class RDSDraftSkewCorrelationKey extends AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1L;

	/** MEMBERS **/
	private String skewReference;
	private String owner;
	private String actionC;
	/**
	 * Defaults to 0 on a new key; Integer.MIN_VALUE, the record's unset value, arrives only when
	 * copied in and then prints as "null".
	 */
	private int closeDate;
	private String enteredDate;
	private String enteredUser;

	/**
	 * Null on a fresh key until a setter, fromData or readObject rebuilds it, so getIdentifier
	 * returns null for an empty key.
	 */
	private transient String compositeKey;

	static {
		// Id 1116, separate from the record's 95; it is written into serialized data, so it must
		// stay fixed.
		Instantiator.register(new Instantiator(RDSDraftSkewCorrelationKey.class, 1116) {
			@Override
			public DataSerializable newInstance() {
				return new RDSDraftSkewCorrelationKey();
			}
		}, false);
	}

	/** Constructors **/
	public RDSDraftSkewCorrelationKey() {
		super();
	}

	/** Accessors **/
	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
		this.updateCompositeKey();
	}
	public String getSkewReference() {
		return skewReference;
	}
	public void setOwner(String owner) {
		this.owner = owner;
		this.updateCompositeKey();
	}
	public String getOwner() {
		return owner;
	}
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	public String getActionC() {
		return actionC;
	}
	public void setCloseDate(int closeDate) {
		this.closeDate = closeDate;
	}
	public int getCloseDate() {
		return closeDate;
	}
	public void setEnteredDate(String enteredDate) {
		this.enteredDate = enteredDate;
	}
	public String getEnteredDate() {
		return enteredDate;
	}
	public void setEnteredUser(String enteredUser) {
		this.enteredUser = enteredUser;
	}
	public String getEnteredUser() {
		return enteredUser;
	}

	private void updateCompositeKey() {
		// Unlike the record, there is no flag, so every set rebuilds; with both fields null the
		// result is "null^null".
		this.compositeKey = String.valueOf(skewReference) + "^" +
							String.valueOf(owner);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// The transient composite key comes back null from Java deserialization, so it is rebuilt
		// from the restored fields.
		in.defaultReadObject();
		updateCompositeKey();
	}

	@Override
	public String getIdentifier() {
		return compositeKey;
	}

	public void fitAllStringLengths() {
		// The key applies no length limits; only the record checks lengths.
		;
	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(this.getAsOfD() > 0 ? new Date(this.getAsOfD()) : "null").append(" (").append(this.getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(this.getValidD() > 0 ? new Date(this.getValidD()) : "null").append(" (").append(this.getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [")
				.append(this.getModelMajorVersion())
				.append("]\n");
		buf.append("modelMinorVersion").append(": [")
				.append(this.getModelMinorVersion())
				.append("]\n");
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		// As in the record's dump, the star prefixes the two identifier parts.
		buf.append("*");
		buf.append("skewReference").append(": [").append(this.skewReference == NULL_STRING ? "null" : this.skewReference).append("]\n");
		buf.append("*");
		buf.append("owner").append(": [").append(this.owner == NULL_STRING ? "null" : this.owner).append("]\n");
		buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
		buf.append("closeDate").append(": [").append(this.closeDate == Integer.MIN_VALUE ? "null" : this.closeDate).append("]\n");
		buf.append("enteredDate").append(": [").append(this.enteredDate == NULL_STRING ? "null" : this.enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append(this.enteredUser == NULL_STRING ? "null" : this.enteredUser).append("]\n");
		return buf.toString();
	}

	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int classVersion = 0;
		try {
			classVersion = DataSerializerHelper.readInt(in);
			if (classVersion == 0) { return; }
			v1_0fromData(in);
			classVersion = DataSerializerHelper.readInt(in);
			if (classVersion == 0) { return; }
			v2_0fromData(in);
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
			// Rebuilds even after an early return or a failure, covering a read that stops before
			// either identifier part was set.
			this.updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {
		// Field order differs from the record's block: skewReference and owner come first. It must
		// match this class's own v1_0toData, not the record's.
		setSkewReference(DataSerializerHelper.readString(dataInput));
		setOwner(DataSerializerHelper.readString(dataInput));
		setActionC(DataSerializerHelper.readString(dataInput));
		setCloseDate(DataSerializer.readPrimitiveInt(dataInput));
		setEnteredDate(DataSerializerHelper.readString(dataInput));
		setEnteredUser(DataSerializerHelper.readString(dataInput));
	}

	private void v2_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {
		// The second block holds base-class cross-version data, as in the record.
		super.baseCrossVersionFromData(dataInput);
	}

	@Override
	public void toData(final DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulkOutput = null;
		// Blocks are written in the order fromData reads them, each closed before the next.
		bulkOutput = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(out); // means no future versions
	}

	private void v1_0toData(final DataOutput out) throws IOException {
		DataSerializerHelper.writeString(skewReference, out);
		DataSerializerHelper.writeString(owner, out);
		DataSerializerHelper.writeString(actionC, out);
		DataSerializer.writePrimitiveInt(closeDate, out);
		DataSerializerHelper.writeString(enteredDate, out);
		DataSerializerHelper.writeString(enteredUser, out);
	}

	private void v2_0toData(final DataOutput out) throws IOException {
		super.baseCrossVersionToData(out);
	}

}
