/*
 * Holds a time-series key whose identity is skewReference plus owner, cached as one composite
 * string, with actionC, closeDate, enteredDate and enteredUser as payload. Setters for the two
 * identity fields rebuild the cache, and both Java deserialization and fromData rebuild it because
 * the cache is transient. toData writes the superclass data, then two bulk-wrapped sections (this
 * class's fields, then base cross-version fields) and an end flag, and fromData reads them in that
 * same order.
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

public class RDSZeroPointKey extends AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1L;

	private String skewReference;
	private String owner;
	private String actionC;
	private int closeDate;
	private String enteredDate;
	private String enteredUser;

	/**
	 * Cached identifier built from skewReference and owner; transient, so each read path must
	 * recompute it.
	 */
	private transient String compositeKey;

	static {
		// Registers the class with GemFire under id 1114, so a stream carrying that id is rebuilt
		// through the no-argument constructor and then filled by fromData.
		Instantiator.register(new Instantiator(
				com.renvetro.rds.model.market.RDSZeroPointKey.class, 1114) {
			public DataSerializable newInstance() {
				return new com.renvetro.rds.model.market.RDSZeroPointKey();
			}
		}, false);
	}

	/*
	 * Getter & Setter
	 */

	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
		// skewReference is part of the identifier, so the cache is refreshed here; setters for
		// non-key fields skip this.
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
		// A leading empty string makes null fields print as the text null, so skewReference A with
		// owner null gives A^null.
		this.compositeKey = "" + this.skewReference + "^" + this.owner;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// defaultReadObject leaves the transient compositeKey null, so it is rebuilt here.
		updateCompositeKey();
	}

	@Override
	public String getIdentifier() {
		// Returns the cached value, which stays null on a new instance until a key setter,
		// readObject or fromData has run.
		return this.compositeKey;
	}

	@Override
	public void fitAllStringLengths() {
	
	}

	@Override
	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");

		buf.append("identifier: [").append(this.getIdentifier()).append("]\n");

		// Non-positive timestamps print as null, with the raw long still shown, e.g. 0 gives null
		// (0).
		buf.append("asOfD").append(": [")
				.append(this.getAsOfD() > 0 ? (new Date(this.getAsOfD()))
						: "null").append(" (").append(this.getAsOfD())
				.append(")]\n");

		buf.append("validD").append(": [")
				.append(this.getValidD() > 0 ? (new Date(this.getValidD()))
						: "null").append(" (").append(this.getValidD())
				.append(")]\n");

		buf.append("modelMajorVersion").append(": [")
				.append(this.getModelMajorVersion()).append("]\n");

		buf.append("modelMinorVersion").append(": [")
				.append(this.getModelMinorVersion()).append("]\n");

		buf.append("pubUserID").append(": [")
				.append((pubUserID == NULL_STRING) ? "null" : pubUserID)
				.append("]\n");

		buf.append("iPAddress").append(": [")
				.append((iPAddress == NULL_STRING) ? "null" : iPAddress)
				.append("]\n");

		buf.append("srcSys").append(": [")
				.append((srcSys == NULL_STRING) ? "null" : srcSys)
				.append("]\n");

		// An asterisk precedes each field that forms the identifier.
		buf.append("*");

		buf.append("skewReference")
				.append(": [")
				.append((skewReference == NULL_STRING) ? "null" : skewReference)
				.append("]\n");

		buf.append("*");

		buf.append("owner").append(": [")
				.append((owner == NULL_STRING) ? "null" : owner).append("]\n");

		buf.append("actionC").append(": [")
				.append((actionC == NULL_STRING) ? "null" : actionC)
				.append("]\n");

		// Integer.MIN_VALUE is the null marker for the primitive closeDate.
		buf.append("closeDate").append(": [")
				.append((closeDate == Integer.MIN_VALUE) ? "null" : closeDate)
				.append("]\n");

		buf.append("enteredDate")
				.append(": [")
				.append((enteredDate == NULL_STRING) ? "null" : enteredDate)
				.append("]\n");

		buf.append("enteredUser")
				.append(": [")
				.append((enteredUser == NULL_STRING) ? "null" : enteredUser)
				.append("]\n");

		return buf.toString();
	}

	@Override
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		super.fromData(input);

		// Each section is read only after a non-zero int; a zero ends reading and leaves later
		// fields as they were.
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			this.v1_0fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			this.v2_0fromData(input);

			// Anything after the two known sections goes to skipFutureVersion instead of being
			// read here.
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			// Runs on early return and on exception, so the identifier matches whatever key fields
			// were read.
			this.updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Field order must match v1_0toData; reading through the setters also refreshes
		// compositeKey.
		setSkewReference(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
		setOwner(com.renvetro.rds.model.DataSerializerHelper.readString(input));
		setActionC(com.renvetro.rds.model.DataSerializerHelper.readString(input));
		setCloseDate(DataSerializer.readPrimitiveInt(input));
		setEnteredDate(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
		setEnteredUser(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
	}

	private void v2_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		// Each section gets its own bulk output and is closed before the next opens; fromData
		// expects v1 before v2.
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = com.renvetro.rds.model.DataSerializerHelper
				.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = com.renvetro.rds.model.DataSerializerHelper
				.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		com.renvetro.rds.model.DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.skewReference,
				output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.owner, output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.actionC,
				output);
		DataSerializer.writePrimitiveInt(this.closeDate, output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.enteredDate,
				output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.enteredUser,
				output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

}
