/*
 * Holds the cache key for a derivative trade ID mapping, normally filled in by the value class's
 * getCacheKey. It keeps the same identifying fields as the value class, and every setter for
 * dealI, txnI or trdEntrySys rebuilds a caret-joined composite key, which getIdentifier returns.
 * Like the value class, it serializes as three length-prefixed version blocks followed by an end
 * flag. Its first block orders its fields differently from the value's, so the two streams can't
 * be read with each other's methods.
 */
package com.renvetro.rds.model.trade;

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

public class RDSDerivativeTradeIdMappingKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	/**
	 * These start as null and 0 rather than the value class's sentinels. objectAsString prints
	 * "null" only for keys whose fields were copied from a value.
	 */
	private String trdI;
	private int dealI;
	private int txnI;
	private String opsFileName;
	private String trdEntrySys;
	private int bOTxnI;

	public void setTrdI(String trdI) {
		this.trdI = trdI;
	}

	public String getTrdI() {
		return trdI;
	}

	public void setDealI(int dealI) {
		this.dealI = dealI;
		updateCompositeKey();
	}

	public int getDealI() {
		return dealI;
	}

	public void setTxnI(int txnI) {
		this.txnI = txnI;
		updateCompositeKey();
	}

	public int getTxnI() {
		return txnI;
	}

	public void setOpsFileName(String opsFileName) {
		this.opsFileName = opsFileName;
	}

	public String getOpsFileName() {
		return opsFileName;
	}

	public void setTrdEntrySys(String trdEntrySys) {
		this.trdEntrySys = trdEntrySys;
		updateCompositeKey();
	}

	public String getTrdEntrySys() {
		return trdEntrySys;
	}

	public void setBOTxnI(int bOTxnI) {
		this.bOTxnI = bOTxnI;
	}

	public int getBOTxnI() {
		return bOTxnI;
	}

	/**
	 * Transient, and rebuilt by readObject and at the end of fromData.
	 */
	private transient String compositeKey;

	private void updateCompositeKey() {
		// A fresh key after setDealI(5) reads "5^0^null", because the unset trdEntrySys
		// concatenates as "null".
		compositeKey = "" + (dealI) + "^" + (txnI) + "^" + (trdEntrySys);
	}

	/**
	 * Default deserialization leaves the transient composite key null, so it is recomputed here.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * The key enforces no string length limits.
	 */
	public void fitAllStringLengths() {
		return;
	}

	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("trdI").append(": [").append(this.trdI == NULL_STRING ? "null" : this.trdI).append("]\n");
		// The starred fields are the three that make up the composite key.
		buf.append("*");
		buf.append("dealI").append(": [").append(this.dealI == Integer.MIN_VALUE ? "null" : this.dealI).append("]\n");
		buf.append("*");
		buf.append("txnI").append(": [").append(this.txnI == Integer.MIN_VALUE ? "null" : this.txnI).append("]\n");
		buf.append("opsFileName").append(": [").append(this.opsFileName == NULL_STRING ? "null" : this.opsFileName).append("]\n");
		buf.append("*");
		buf.append("trdEntrySys").append(": [").append(this.trdEntrySys == NULL_STRING ? "null" : this.trdEntrySys).append("]\n");
		buf.append("bOTxnI").append(": [").append(this.bOTxnI == Integer.MIN_VALUE ? "null" : this.bOTxnI).append("]\n");
		
		return buf.toString();
	}

	/**
	 * There is no flag here, so each key setter rebuilds the composite key while fields are read.
	 * The finally block rebuilds it once more, even after an early return or a failed read.
	 */
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int v = 0;
		try {
		// each version block is preceded by its length; 0 marks the end of the data
		v = DataSerializerHelper.readInt(in);
		if (v == 0) {
			return;
		}
		// Older streams that ended after an earlier block leave the later fields at null or 0.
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
			updateCompositeKey();
		}
	}

	/**
	 * Here opsFileName comes before bOTxnI, matching v1_0toData in this class but not the value
	 * class's order.
	 */
	private void v1_0fromData (DataInput in) throws IOException, ClassNotFoundException {
		setTrdI(DataSerializerHelper.readString(in));
		setDealI(DataSerializer.readPrimitiveInt(in));
		setTxnI(DataSerializer.readPrimitiveInt(in));
		setOpsFileName(DataSerializerHelper.readString(in));
		setBOTxnI(DataSerializer.readPrimitiveInt(in));
	}

	private void v1_1fromData (DataInput in) throws IOException, ClassNotFoundException {
		setTrdEntrySys(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData (DataInput in) throws IOException, ClassNotFoundException {
		super.baseCrossVersionFromData(in);
	}

	/**
	 * Writes the blocks in the order fromData reads them, each through its own closed bulk output,
	 * followed by the end flag.
	 */
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bdos = null;

		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v1_0toData(bdos);
		bdos.close();
		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v1_1toData(bdos);
		bdos.close();
		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v2_0toData(bdos);
		bdos.close();

		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData (DataOutput out) throws IOException {
		DataSerializerHelper.writeString(this.trdI, out);
		DataSerializer.writePrimitiveInt(this.dealI, out);
		DataSerializer.writePrimitiveInt(this.txnI, out);
		DataSerializerHelper.writeString(this.opsFileName, out);
		DataSerializer.writePrimitiveInt(this.bOTxnI, out);
	}

	private void v1_1toData (DataOutput out) throws IOException {
		DataSerializerHelper.writeString(this.trdEntrySys, out);
	}

	private void v2_0toData (DataOutput out) throws IOException {
		super.baseCrossVersionToData(out);
	}


	static {
		// Registers this key's factory under its own fixed class ID, separate from the value
		// class's, so GemFire can create the key when reading it.
		Instantiator.register(new Instantiator(RDSDerivativeTradeIdMappingKey.class, 1180) {
			public DataSerializable newInstance() {
				return new RDSDerivativeTradeIdMappingKey();
			}
		}, false);
	}
}
