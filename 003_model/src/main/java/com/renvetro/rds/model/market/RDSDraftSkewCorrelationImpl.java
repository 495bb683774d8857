/*
 * Holds one draft skew correlation record as a time-series model value that GemFire can serialize.
 * It carries the record's fields, validity and length checks, a readable dump and a matching cache
 * key. toData writes the base data, then a block of this class's own fields, then a block of base
 * cross-version data, then an end flag. fromData reads the same blocks in the same order and stops
 * early at a zero version marker, so data written with fewer blocks still loads. The transient
 * identifier joins skewReference and owner and is rebuilt whenever either changes, except during
 * fromData, which holds off the rebuilds until every field is read.
 */
package com.renvetro.rds.model.market;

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
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSDraftSkewCorrelationImpl extends AbstractRDSTimeSeriesModelValue implements RDSDraftSkewCorrelation {
	private static final Logger logger = Logger.getLogger(RDSDraftSkewCorrelationImpl.class);
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;
	/**
	 * Built from skewReference and owner by updateCompositeKey and written by neither Java
	 * serialization nor toData. It is null until a setter, fromData or readObject fills it.
	 */
	private transient String compositeKey;

	{
		// Stamps each new instance with model version 2.0; getCacheKey passes these values on to
		// the key.
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}
	public String getIdentifier() {
		return this.compositeKey;
	}
	@Override
	public boolean isValid() {
		if (this.getAsOfD() < 0 || this.getValidD() < 0){
			return false;
		}
		// Compared by reference, so only the shared NULL_STRING instance counts as unset; a
		// different string with the same content passes.
		if (skewReference == NULL_STRING|| owner == NULL_STRING) {
			return false;
		}
		return true;
	}

	/**
	 * Lets fromData skip the rebuilds its setter calls would trigger and do one rebuild at the
	 * end. It starts true so plain setters keep the identifier current.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	private void updateCompositeKey() {
		if (this.updateCompositeKeyFlag) {
			// Example: skewReference "SK1" and owner "OWN" give "SK1^OWN"; String.valueOf turns a
			// null field into the text "null".
			this.compositeKey = String.valueOf(this.skewReference) + "^" + String.valueOf(this.owner);
		}
	}

	static {
		// Registers a factory under id 95 so GemFire's DataSerializer can create this class when
		// it reads that id. The id is written into serialized data, so it must stay fixed and must
		// not clash with the ids of other registered classes.
		Instantiator.register(new Instantiator(RDSDraftSkewCorrelationImpl.class, (byte) 95) {
			@Override
			public DataSerializable newInstance() {
				return new RDSDraftSkewCorrelationImpl();
			}
		}, false);
	}

	/** MEMBERS **/
	// Scalar Members
	private String actionC = NULL_STRING;
	private String skewReference = NULL_STRING;
	private String owner = NULL_STRING;
	/**
	 * Integer.MIN_VALUE marks an unset close date, and objectAsString prints it as "null".
	 */
	private int closeDate = Integer.MIN_VALUE;
	private String enteredDate = NULL_STRING;
	private String enteredUser = NULL_STRING;
	private byte[] xMLData;
	private String xSDSchemaVersion = NULL_STRING;

	/** Scalar Members Accessors **/
	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public String getSkewReference() {
		return skewReference;
	}

	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
		// Keeps the identifier in step with this part; the rebuild is skipped while fromData has
		// the flag off.
		this.updateCompositeKey();
	}

	public String getOwner() {
		return owner;
	}

	public void setOwner(String owner) {
		this.owner = owner;
		this.updateCompositeKey();
	}

	public int getCloseDate() {
		return closeDate;
	}

	public void setCloseDate(int closeDate) {
		this.closeDate = closeDate;
	}

	public String getEnteredDate() {
		// For a String, toString returns the same value, so this returns the field as stored.
		return enteredDate == null ? null : enteredDate.toString();
	}

	public void setEnteredDate(String enteredDate) {
		this.enteredDate = enteredDate;
	}

	public String getEnteredUser() {
		return enteredUser;
	}

	public void setEnteredUser(String enteredUser) {
		this.enteredUser = enteredUser;
	}

	public byte[] getXMLData() {
		return xMLData;
	}

	public void setXMLData(byte[] xMLData) {
		this.xMLData = xMLData;
	}

	public String getXSDSchemaVersion() {
		return xSDSchemaVersion;
	}

	public void setXSDSchemaVersion(String xSDSchemaVersion) {
		this.xSDSchemaVersion = xSDSchemaVersion;
	}

	@Override
	public void fitAllStringLengths() {
		// Over-long values are rejected, not shortened: a 5-character actionC, for example, throws
		// IllegalStateException. Null fields pass, and xMLData and closeDate are not checked at
		// all.
		if (this.actionC != null && this.actionC.length() > 4) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".actionC");
		}
		if (this.skewReference != null && this.skewReference.length() > 20) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".skewReference");
		}
		if (this.owner != null && this.owner.length() > 10) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".owner");
		}
		if (this.enteredDate != null && this.enteredDate.length() > 30) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".enteredDate");
		}
		if (this.enteredUser != null && this.enteredUser.length() > 10) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".enteredUser");
		}
		if (this.xSDSchemaVersion != null && this.xSDSchemaVersion.length() > 25) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".xSDSchemaVersion");
		}
	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		// A date is rendered only for a positive millisecond value; zero or a negative value shows
		// "null" beside the raw number.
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
		buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
		// The star has no line break, so it prefixes the next label; it marks skewReference and
		// owner, the two parts of the identifier.
		buf.append("*");
		buf.append("skewReference").append(": [").append(this.skewReference == NULL_STRING ? "null" : this.skewReference).append("]\n");
		buf.append("*");
		buf.append("owner").append(": [").append(this.owner == NULL_STRING ? "null" : this.owner).append("]\n");
		buf.append("closeDate").append(": [").append(this.closeDate == Integer.MIN_VALUE ? "null" : this.closeDate).append("]\n");
		buf.append("enteredDate").append(": [").append(this.enteredDate == NULL_STRING ? "null" : this.enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append(this.enteredUser == NULL_STRING ? "null" : this.enteredUser).append("]\n");
		// The byte content is printed through DataSerializerHelper.parseByteArray rather than as
		// an array reference.
		buf.append("xMLData").append(": [").append(this.xMLData == null ? "null" : DataSerializerHelper.parseByteArray(this.xMLData)).append("]\n");
		buf.append("xSDSchemaVersion").append(": [").append(this.xSDSchemaVersion == NULL_STRING ? "null" : this.xSDSchemaVersion).append("]\n");
		return buf.toString();
	}

	/**
	 * Gets the cache key.
	 * 
	 * @return the cache key
	 */
	public RDSModel getCacheKey() {
		// Copies every field except xMLData and xSDSchemaVersion, including this record's model
		// version and batch job id.
		RDSDraftSkewCorrelationKey rDSDraftSkewCorrelationKey = new RDSDraftSkewCorrelationKey();
		rDSDraftSkewCorrelationKey.setRDSI(this.getRDSI());
		rDSDraftSkewCorrelationKey.setAsOfD(this.getAsOfD());
		rDSDraftSkewCorrelationKey.setValidD(this.getValidD());
		rDSDraftSkewCorrelationKey.setModelMajorVersion(this.modelMajorVersion);
		rDSDraftSkewCorrelationKey.setModelMinorVersion(this.modelMinorVersion);
		rDSDraftSkewCorrelationKey.setBatchJobId(this.getBatchJobId());
		rDSDraftSkewCorrelationKey.setPubUserID(this.pubUserID);
		rDSDraftSkewCorrelationKey.setIPAddress(this.iPAddress);
		rDSDraftSkewCorrelationKey.setSrcSys(this.srcSys);
		rDSDraftSkewCorrelationKey.setSkewReference(this.skewReference);
		rDSDraftSkewCorrelationKey.setOwner(this.owner);
		rDSDraftSkewCorrelationKey.setActionC(this.actionC);
		rDSDraftSkewCorrelationKey.setCloseDate(this.closeDate);
		rDSDraftSkewCorrelationKey.setEnteredDate(this.enteredDate);
		rDSDraftSkewCorrelationKey.setEnteredUser(this.enteredUser);
		return rDSDraftSkewCorrelationKey;
	}

	/**
	 * Instantiates a new RDS draft skew correlation.
	 */
	public RDSDraftSkewCorrelationImpl() {
	}

	/**
	 * From data.
	 * 
	 * @param in
	 *            the in
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 */
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Base fields come first, matching the order toData writes them.
		super.fromData(in);
		int classVersion = 0;
		try {
			// Turned off so each setter called in v1_0fromData does not rebuild the identifier
			// from half-read fields.
			this.updateCompositeKeyFlag = false;
			classVersion = DataSerializerHelper.readInt(in);
			// A zero marker means the writer sent no further blocks; the finally block still
			// rebuilds the identifier from what was read.
			if (classVersion == 0) { return; }
			v1_0fromData(in);
			classVersion = DataSerializerHelper.readInt(in);
			if (classVersion == 0) { return; }
			v2_0fromData(in);
			// Skips any blocks after the second, so data from a writer with more versions can
			// still be read.
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
			// Runs on early return and on exceptions too, so the flag never stays off and the
			// identifier reflects whichever fields were set.
			this.updateCompositeKeyFlag = true;
			this.updateCompositeKey();
		}
	}

	/**
	 * From data.
	 * 
	 * @param dataInput
	 *            the data input
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 */
	private void v1_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {
		// Must read in exactly the order v1_0toData writes; reordering either side shifts every
		// later field.
		setActionC(DataSerializerHelper.readString(dataInput));
		setSkewReference(DataSerializerHelper.readString(dataInput));
		setOwner(DataSerializerHelper.readString(dataInput));
		setCloseDate(DataSerializer.readPrimitiveInt(dataInput));
		setEnteredDate(DataSerializerHelper.readString(dataInput));
		setEnteredUser(DataSerializerHelper.readString(dataInput));
		setXMLData(DataSerializer.readByteArray(dataInput));
		setXSDSchemaVersion(DataSerializerHelper.readString(dataInput));
	}

	/**
	 * From data.
	 * 
	 * @param dataInput
	 *            the data input
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws ClassNotFoundException
	 *             the class not found exception
	 */
	private void v2_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {
		// The second block carries base-class cross-version data, not this class's fields.
		super.baseCrossVersionFromData(dataInput);
	}

	/**
	 * To data.
	 * 
	 * @param out
	 *            the out
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	@Override
	public void toData(final DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulkOutput = null;
		// Each block goes through its own bulk output, closed before the next one starts; fromData
		// expects the blocks in this order.
		bulkOutput = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(out); // means no future versions
	}

	/**
	 * To data.
	 * 
	 * @param out
	 *            the out
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void v1_0toData(final DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actionC, out);
		DataSerializerHelper.writeString(skewReference, out);
		DataSerializerHelper.writeString(owner, out);
		DataSerializer.writePrimitiveInt(closeDate, out);
		DataSerializerHelper.writeString(enteredDate, out);
		DataSerializerHelper.writeString(enteredUser, out);
		DataSerializer.writeByteArray(xMLData, out);
		DataSerializerHelper.writeString(xSDSchemaVersion, out);
	}

	/**
	 * To data.
	 * 
	 * @param out
	 *            the out
	 * 
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void v2_0toData(final DataOutput out) throws IOException {
		super.baseCrossVersionToData(out);
	}

	private void readObject(ObjectInputStream stream)
			throws IOException, ClassNotFoundException {
		// Java deserialization leaves transient fields at their defaults, false and null, without
		// running this class's field initializers. The flag is therefore switched back on and the
		// identifier rebuilt here.
		stream.defaultReadObject();
		this.updateCompositeKeyFlag = true;
		updateCompositeKey();
	}

	@Override
	public int[] getEntityCount() {
		// Reports a single entity as a one-element array.
		return new int[] { 1 };
	}
}
