/*
 * Maps a derivative trade's deal number, transaction number and entry system to its other
 * identifiers, as a time-series value that GemFire can serialize. The setters for dealI, txnI and
 * trdEntrySys rebuild a caret-joined composite key, which getIdentifier returns. toData writes
 * three blocks in a fixed order (fields, entry system, base cross-version data) and then an end
 * flag. fromData reads the same blocks and stops early when an older writer sent fewer.
 * getCacheKey copies the state into the matching key class.
 */
package com.renvetro.rds.model.trade;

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

public class RDSDerivativeTradeIdMappingImpl extends AbstractRDSTimeSeriesModelValue implements RDSDerivativeTradeIdMapping {

	private static final Logger logger =
		Logger.getLogger(RDSDerivativeTradeIdMappingImpl.class);
	/**
	 * The constructor copies these into the inherited version fields, so every new instance
	 * carries model version 2.0.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;

	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it is never written by Java serialization; readObject and fromData rebuild it
	 * instead.
	 */
	private transient String compositeKey;

	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * The constructor does not build the composite key, so getIdentifier returns null until one of
	 * the three key setters runs.
	 */
	public RDSDerivativeTradeIdMappingImpl() {
		super();
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}


	@Override
	public boolean isValid() {
		// An instance is valid only if both dates are non-negative and dealI, txnI and trdEntrySys
		// are no longer at their unset sentinels. A string counts as unset only while it holds the
		// NULL_STRING instance itself. actionC, trdI, bOTxnI and opsFileName are not checked.
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;
		if (dealI == Integer.MIN_VALUE    ||
			txnI == Integer.MIN_VALUE    ||
			trdEntrySys == NULL_STRING)
			return false;
		return true;
	}

	/**
	 * Transient fields come back false after Java deserialization, which is why readObject sets
	 * this back to true.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	/**
	 * For dealI 12, txnI 7 and trdEntrySys "ABC" the key is "12^7^ABC"; a field still at its
	 * sentinel appears as that sentinel's text.
	 */
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag)
			compositeKey = "" + dealI + "^" + txnI + "^" + trdEntrySys;
	}
	/**
	 * Unset values are marked by the NULL_STRING sentinel and Integer.MIN_VALUE, which isValid and
	 * objectAsString test for.
	 */
	private String actionC = NULL_STRING;
	private String trdI = NULL_STRING;
	private int dealI = Integer.MIN_VALUE;
	private int txnI = Integer.MIN_VALUE;
	private int bOTxnI = Integer.MIN_VALUE;
	private String opsFileName = NULL_STRING;
	private String trdEntrySys = NULL_STRING;

	public String getActionC() {
		return actionC;
	}
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	public String getTrdI() {
		return trdI;
	}
	public void setTrdI(String trdI) {
		this.trdI = trdI;
	}
	public int getDealI() {
		return dealI;
	}
	public void setDealI(int dealI) {
		this.dealI = dealI;
		updateCompositeKey();
	}
	public int getTxnI() {
		return txnI;
	}
	public void setTxnI(int txnI) {
		this.txnI = txnI;
		updateCompositeKey();
	}
	public int getBOTxnI() {
		return bOTxnI;
	}
	public void setBOTxnI(int txnI) {
		this.bOTxnI = txnI;
	}
	public String getOpsFileName() {
		return opsFileName;
	}
	public void setOpsFileName(String opsFileName) {
		this.opsFileName = opsFileName;
	}
	public String getTrdEntrySys() {
		return trdEntrySys;
	}
	public void setTrdEntrySys(String trdEntrySys) {
		this.trdEntrySys = trdEntrySys;
		updateCompositeKey();
	}
	@Override
	public void fitAllStringLengths() {
		if (actionC != null) {
			if (actionC.length() > 4) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [4] got " + actionC + "[" + actionC.length() + "]");
				actionC = actionC.substring(0,4);
			}
		}
		if (trdI != null) {
			if (trdI.length() > 25) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".trdI" + ": expected [25] got " + trdI + "[" + trdI.length() + "]");
				trdI = trdI.substring(0,25);
			}
		}
		if (opsFileName != null) {
			if (opsFileName.length() > 32) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".opsFileName" + ": expected [32] got " + opsFileName + "[" + opsFileName.length() + "]");
				opsFileName = opsFileName.substring(0,32);
			}
		}
		// trdEntrySys is part of the composite key and is not truncated: a value longer than 20
		// characters throws and is left unchanged.
		if (trdEntrySys != null) {
			if (trdEntrySys.length() > 20) {
				throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".trdEntrySys");
			}
		}
	}
	@Override
	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Dates that are zero or negative print as "null" next to the raw millisecond value.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
		buf.append("trdI").append(": [").append(this.trdI == NULL_STRING ? "null" : this.trdI).append("]\n");
		// The three starred fields are exactly the ones that make up the composite key.
		buf.append("*");
		buf.append("dealI").append(": [").append(this.dealI == Integer.MIN_VALUE ? "null" : this.dealI).append("]\n");
		buf.append("*");
		buf.append("txnI").append(": [").append(this.txnI == Integer.MIN_VALUE ? "null" : this.txnI).append("]\n");
		buf.append("bOTxnI").append(": [").append(this.bOTxnI == Integer.MIN_VALUE ? "null" : this.bOTxnI).append("]\n");
		buf.append("opsFileName").append(": [").append(this.opsFileName == NULL_STRING ? "null" : this.opsFileName).append("]\n");
		buf.append("*");
		buf.append("trdEntrySys").append(": [").append(this.trdEntrySys == NULL_STRING ? "null" : this.trdEntrySys).append("]\n");
		
		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {
		// Copies every field except actionC. Each key setter for dealI, txnI and trdEntrySys
		// rebuilds the key's own composite key, so the last of them leaves it complete.
		RDSDerivativeTradeIdMappingKey key = new RDSDerivativeTradeIdMappingKey();
		key.setRDSI(getRDSI());
		key.setAsOfD(getAsOfD());
		key.setValidD(getValidD());
		key.setModelMajorVersion(modelMajorVersion);
		key.setModelMinorVersion(modelMinorVersion);
		key.setBatchJobId(getBatchJobId());
		key.setSrcSys(srcSys);
		key.setPubUserID(pubUserID);
		key.setIPAddress(iPAddress);
		key.setTrdI(trdI);
		key.setDealI(dealI);
		key.setTxnI(txnI);
		key.setOpsFileName(opsFileName);
		key.setTrdEntrySys(trdEntrySys);
		key.setBOTxnI(bOTxnI);
		return key;
	}

	/**
	 * Each mapping counts as a single entity.
	 */
	public int[] getEntityCount() {
		return new int[] {1};
	}


	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int v = 0;
		try {
		// Stops the setters below from rebuilding the key after every field; the finally block
		// rebuilds it once at the end.
		updateCompositeKeyFlag = false;
		// each version block is preceded by its length; 0 marks the end of the data
		v = DataSerializerHelper.readInt(in);
		if (v == 0) {
			return;
		}
		// A stream from an older writer that ended after an earlier block returns here, leaving
		// the later fields at their defaults.
		v1_0fromData(in);
		v = DataSerializerHelper.readInt(in);
		if (v == 0) {
			return;
		}
		v1_1fromData(in);
		v = DataSerializerHelper.readInt(in);
		if (v == 0) {
			return;
		}
		v2_0fromData(in);
		//we have read the max version we know about
		DataSerializerHelper.skipFutureVersion(in);
		} finally {
			// This runs on early returns and on exceptions too, so the flag is always restored and
			// the key reflects whatever was read.
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	/**
	 * The read order must match v1_0toData exactly, with bOTxnI before opsFileName.
	 */
	private void v1_0fromData (DataInput in) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(in));
		setTrdI(DataSerializerHelper.readString(in));
		setDealI(DataSerializer.readPrimitiveInt(in));
		setTxnI(DataSerializer.readPrimitiveInt(in));
		setBOTxnI(DataSerializer.readPrimitiveInt(in));
		setOpsFileName(DataSerializerHelper.readString(in));
	}

	private void v1_1fromData (DataInput in) throws IOException, ClassNotFoundException {
		setTrdEntrySys(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData (DataInput in) throws IOException, ClassNotFoundException {
		super.baseCrossVersionFromData(in);
	}

	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bdos = null;

		// Each block goes through its own bulk output, closed before the next opens; fromData
		// expects the blocks in this same order.
		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v1_0toData(bdos);
		bdos.close();
		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v1_1toData(bdos);
		bdos.close();
		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v2_0toData(bdos);
		bdos.close();

		// Ends the block sequence that fromData and skipFutureVersion walk through.
		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData (DataOutput out) throws IOException {
		DataSerializerHelper.writeString(this.actionC, out);
		DataSerializerHelper.writeString(this.trdI, out);
		DataSerializer.writePrimitiveInt(this.dealI, out);
		DataSerializer.writePrimitiveInt(this.txnI, out);
		DataSerializer.writePrimitiveInt(this.bOTxnI, out);
		DataSerializerHelper.writeString(this.opsFileName, out);
	}

	private void v1_1toData (DataOutput out) throws IOException {
		DataSerializerHelper.writeString(this.trdEntrySys, out);
	}

	private void v2_0toData (DataOutput out) throws IOException {
		super.baseCrossVersionToData(out);
	}

	/**
	 * Rebuilds the transient composite key after default Java deserialization has restored the
	 * plain fields.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}

	static {
		// Registers a factory under a fixed class ID so GemFire can create an empty instance
		// before calling fromData. The ID must stay unique and unchanged for stored data to remain
		// readable.
		Instantiator.register(new Instantiator(RDSDerivativeTradeIdMappingImpl.class, 80) {
			public DataSerializable newInstance() {
				return new RDSDerivativeTradeIdMappingImpl();
			}
		}, false);
	}
}
