/*
 * Represents a trade exclusion record keyed by trade id and trade leg, with a free-text reason, on
 * top of the time-series value base class. The two key fields are joined into a transient
 * composite identifier. During GemFire fromData that rebuild is suspended and done once at the
 * end, and it is redone after Java deserialization. toData and fromData exchange two ordered
 * version blocks after the superclass data. getCacheKey copies the header and key fields into an
 * RDSTradeExclusionKey, and fitAllStringLengths rejects over-long strings.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * @see RDSTradeExclusion
 */
public class RDSTradeExclusionImpl extends AbstractRDSTimeSeriesModelValue implements RDSTradeExclusion {

	final private static Logger logger = Logger.getLogger(RDSTradeExclusionImpl.class);

	// sets the model version
	public RDSTradeExclusionImpl() {
		super();
		// Stamps model version 2.0 on every new instance, including those created by the GemFire
		// instantiator.
		this.modelMajorVersion = RDSTradeExclusionImpl.MODEL_MAJOR_VERSION;
		this.modelMinorVersion = RDSTradeExclusionImpl.MODEL_MINOR_VERSION;
	}

	/**
	 * What Version Number is the Model
	 */
	public static final int MODEL_MAJOR_VERSION = 2;

	/**
	 * What Version Number is the Model
	 */
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	// START GemStone Code
	/** composite key for this Object */
	private transient String compositeKey;

	public String getIdentifier() {
		return this.compositeKey;
	}

	/**
	 * A zero date passes, since only negative dates fail. The key fields fail only when they are
	 * the NULL_STRING instance itself, because the comparison is by reference.
	 */
	public boolean isValid() {
		if (this.getAsOfD() < 0) return false;
    	if (this.getValidD() < 0) return false;
    	if (this.trdI == NULL_STRING) return false;
    	if (this.trdLeg == NULL_STRING) return false;

		return true;
	}

	/**
	 * The field is transient, so Java deserialization restores it as false rather than running
	 * this initializer; readObject sets it back to true.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	/**
	 * Builds trdI^trdLeg, so "T100" and "A" give "T100^A". It does nothing while fromData has the
	 * flag cleared.
	 */
	private void updateCompositeKey() {

		// while updateCompositeKeyFlag is false the key is rebuilt
		// later by the caller, so nothing is done here
		if (!updateCompositeKeyFlag) {
			return;
		}

        String pkTrdI = this.trdI;
        String pkTrdLeg = this.trdLeg;

		this.compositeKey = "" + pkTrdI + "^" + pkTrdLeg;

	}

	/** PK Property from Interface */
	private String trdI = RDSTradeExclusionImpl.NULL_STRING;

	/** PK Property from Interface */
	private String trdLeg = RDSTradeExclusionImpl.NULL_STRING;

	/**
	 * Not part of the key, so setReason does not touch the composite key.
	 */
	private String reason = RDSTradeExclusionImpl.NULL_STRING;

	public String getTrdI() {
		return this.trdI;
	}

	public void setTrdI(String trdI) {
		this.trdI = trdI;
		updateCompositeKey();
	}

	public String getTrdLeg() {
		return this.trdLeg;
	}

	public void setTrdLeg(String trdLeg) {
		this.trdLeg = trdLeg;
		updateCompositeKey();
	}

	public String getReason() {
		return this.reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	/**
	 * make sure that the lengths of all the Strings is OK for this particular
	 * DB
	 */
	public void fitAllStringLengths() {

		// The limits are 20 characters for trdI, 1 for trdLeg and 512 for reason. Null fields are
		// skipped, and the first field over its limit throws, so a trdLeg of "AB" fails.
		if (this.trdI != null && this.trdI.length() > 20) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + "." + "trdI");
		}

		if (this.trdLeg != null && this.trdLeg.length() > 1) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + "." + "trdLeg");
		}

		if (this.reason != null && this.reason.length() > 512) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + "." + "reason");
		}

	}

	static {
		// Registers class id 88 with GemFire, which creates instances through this no-arg
		// constructor and then calls fromData.
		Instantiator.register(new Instantiator(RDSTradeExclusionImpl.class, 88) {
			public DataSerializable newInstance() {
				return new RDSTradeExclusionImpl();
			}
		}, false);
	}

	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {

		super.fromData(in);
		int cVer = 0;
		try {
			// Suspends rebuilds so the two key setters in v1_0fromData do not each rebuild the
			// key.
			this.updateCompositeKeyFlag = false;
			cVer = DataSerializerHelper.readInt(in);
			if (cVer == 0)
				return;
			v1_0fromData(in);
			cVer = DataSerializerHelper.readInt(in);
			if (cVer == 0)
				return;
			v2_0fromData(in);
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
			// Runs on normal completion, early return and exception alike, so the flag is never
			// left false and the key reflects whatever was read.
			this.updateCompositeKeyFlag = true;
			this.updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

		this.setTrdI(DataSerializerHelper.readString(in));
		this.setTrdLeg(DataSerializerHelper.readString(in));
		this.setReason(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {

		this.baseCrossVersionFromData(in);
	}

	/**
	 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput out) throws IOException {
		// The block order must match fromData: the v1.0 key and reason, then the v2.0
		// cross-version data, then the end flag.
		super.toData(out);
		BulkDataOutputStream bulkOut = null;
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		this.v1_0toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		this.v2_0toData(bulkOut);
		bulkOut.close();
		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {

		DataSerializerHelper.writeString(this.trdI, out);
		DataSerializerHelper.writeString(this.trdLeg, out);
		DataSerializerHelper.writeString(this.reason, out);
	}

	private void v2_0toData(DataOutput out) throws IOException {

		this.baseCrossVersionToData(out);
	}

	// rebuilds the transient composite key after Java deserialization
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

		in.defaultReadObject();
		// Must come before updateCompositeKey, which returns early while the flag is false.
		this.updateCompositeKeyFlag = true;
		this.updateCompositeKey();
	}

	public int[] getEntityCount() {
		// Reports one entity for each record.
		return new int[] { 1 };
	}

	public RDSModel getCacheKey() {
		// Builds the matching key object, without copying reason. The key joins trdI and trdLeg in
		// the same way, so its identifier equals this object's.
		RDSTradeExclusionKey key = new RDSTradeExclusionKey();
		key.setRDSI(this.getRDSI());
		key.setAsOfD(this.getAsOfD());
		key.setValidD(this.getValidD());
		key.setModelMajorVersion(this.modelMajorVersion);
		key.setModelMinorVersion(this.modelMinorVersion);
		key.setBatchJobId(this.getBatchJobId());
		key.setSrcSys(this.srcSys);
		key.setPubUserID(this.pubUserID);
		key.setIPAddress(this.iPAddress);

		key.setTrdI(this.trdI);
		key.setTrdLeg(this.trdLeg);
		return key;
	}

	/**
	 * Asterisks mark the key fields, and dates print as a Date only when positive.
	 */
	public String objectAsString() {

		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (")
				.append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (")
				.append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress).append("]\n");
		buf.append("*").append("trdI").append(": [")
				.append((this.trdI == NULL_STRING) ? "null" : this.trdI).append("]\n");

		buf.append("*").append("trdLeg").append(": [")
				.append((this.trdLeg == NULL_STRING) ? "null" : this.trdLeg).append("]\n");

		buf.append("reason").append(": [").append((this.reason == NULL_STRING) ? "null" : this.reason)
				.append("]\n");

		return buf.toString();
	}

}
