/*
 * A trade record for a GemFire cache that keeps its trade fields with sentinel values for "unset"
 * (NULL_STRING for text, Integer.MIN_VALUE for numbers) and derives a transient composite key from
 * srcSys, oasysDealID and oasysTxnID. Setters for those three fields rebuild the key, while
 * fromData and readObject turn rebuilding off or restore it and then rebuild once at the end.
 * toData and fromData move the fields after the base-class data in two ordered blocks: the trade
 * fields, then the base-cross data. getCacheKey copies the state into a separate RDSIRDTradeKey,
 * and objectAsString renders it with sentinels shown as "null".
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

public class RDSIRDTradeImpl extends AbstractRDSTimeSeriesModelValue implements RDSIRDTrade {
	private static final Logger logger = Logger.getLogger(RDSIRDTradeImpl.class);

	/**
	 * These constants are copied into the inherited version fields by the constructor and carried
	 * into the cache key by getCacheKey.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * This field is not serialized, so it is rebuilt after fromData and after Java
	 * deserialization; it stays null until one of the three key setters or a deserialization path
	 * runs.
	 */
	private transient String compositeKey;

	public RDSIRDTradeImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	@Override
	public String getIdentifier() {
		return compositeKey;
	}

	@Override
	public boolean isValid() {
		// A negative asOfD or validD makes the record invalid; zero passes.
		if (!(getAsOfD() >= 0l && getValidD() >= 0l)) {
			return false;
		}
		// Strings are compared by reference, so only the shared NULL_STRING instance counts as
		// unset. Both IDs must differ from Integer.MIN_VALUE.
		if (!(srcSys != NULL_STRING &&	oasysDealID != Integer.MIN_VALUE &&	oasysTxnID != Integer.MIN_VALUE)) {
			return false;
		}
		return true;
	}
	/**
	 * fromData clears this flag so that each setter call during a read skips the rebuild; the key
	 * is rebuilt once in its finally block.
	 */
	private transient boolean updateCompositeKeyFlag = true;
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
			// For example, srcSys "X", deal 12 and txn 7 give "X^12^7". An unset ID appears as
			// -2147483648 because the sentinel is concatenated as a number.
			compositeKey = "" +	srcSys + "^" +	oasysDealID + "^" +	oasysTxnID;
		}
	}
	private String actionC = NULL_STRING;
	/**
	 * Integer.MIN_VALUE marks an unset number here and in the other int fields; objectAsString
	 * prints it as "null".
	 */
	private int oasysDealID = Integer.MIN_VALUE;
	private int oasysTxnID = Integer.MIN_VALUE;
	private String prodTyp = NULL_STRING;
	private String opsFileName = NULL_STRING;
	private String firmActMnem = NULL_STRING;
	private String cptyActMnem = NULL_STRING;
	private int trdExecD = Integer.MIN_VALUE;
	private int matD = Integer.MIN_VALUE;
	private String trdEntrySystem = NULL_STRING;
	private String trdEntrySysID = NULL_STRING;
	private String trdStatus = NULL_STRING;
	private int    trdTerminateD = Integer.MIN_VALUE;
	private String trdData = NULL_STRING;

	static {
		// The registration under class id 87 lets GemFire build empty instances through the no-arg
		// constructor before calling fromData.
		Instantiator.register(new Instantiator(RDSIRDTradeImpl.class, 87) {
			@Override
			public DataSerializable newInstance() {
				return new RDSIRDTradeImpl();
			} }, false);
	}

	@Override
	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	@Override
	public int getOasysDealID() {
		return oasysDealID;
	}

	public void setOasysDealID(int oasysDealID) {
		this.oasysDealID = oasysDealID;
		// oasysDealID is part of compositeKey, so the key is refreshed here, as it is in
		// setOasysTxnID and setSrcSys.
		updateCompositeKey();
	}

	@Override
	public int getOasysTxnID() {
		return oasysTxnID;
	}

	public void setOasysTxnID(int oasysTxnID) {
		this.oasysTxnID = oasysTxnID;
		updateCompositeKey();
	}

	@Override
	public String getProdTyp() {
		return prodTyp;
	}

	public void setProdTyp(String prodTyp) {
		this.prodTyp = prodTyp;
	}

	@Override
	public String getOpsFileName() {
		return opsFileName;
	}

	public void setOpsFileName(String opsFileName) {
		this.opsFileName = opsFileName;
	}

	@Override
	public String getFirmActMnem() {
		return firmActMnem;
	}

	public void setFirmActMnem(String firmActMnem) {
		this.firmActMnem = firmActMnem;
	}

	@Override
	public String getCptyActMnem() {
		return cptyActMnem;
	}

	public void setCptyActMnem(String cptyActMnem) {
		this.cptyActMnem = cptyActMnem;
	}

	@Override
	public int getTrdExecD() {
		return trdExecD;
	}

	public void setTrdExecD(int trdExecD) {
		this.trdExecD = trdExecD;
	}

	@Override
	public int getMatD() {
		return matD;
	}

	public void setMatD(int matD) {
		this.matD = matD;
	}

	@Override
	public String getTrdEntrySystem() {
		return trdEntrySystem;
	}

	public void setTrdEntrySystem(String trdEntrySystem) {
		this.trdEntrySystem = trdEntrySystem;
	}

	@Override
	public String getTrdEntrySysID() {
		return trdEntrySysID;
	}

	public void setTrdEntrySysID(String trdEntrySysID) {
		this.trdEntrySysID = trdEntrySysID;
	}

	@Override
	public String getTrdStatus() {
		return trdStatus;
	}

	public void setTrdStatus(String trdStatus) {
		this.trdStatus = trdStatus;
	}

	@Override
	public int getTrdTerminateD() {
		return trdTerminateD;
	}

	public void setTrdTerminateD(int trdTerminateD) {
		this.trdTerminateD = trdTerminateD;
	}

	@Override
	public String getTrdData() {
		return trdData;
	}

	public void setTrdData(String trdData) {
		this.trdData = trdData;
	}

	@Override
	public void setSrcSys(String srcSys) {
		// This override exists so that a change to the source system also refreshes compositeKey.
		this.srcSys = srcSys;
		updateCompositeKey();
	}

	@Override
	public void fitAllStringLengths()	{
		if (actionC != null && actionC.length() > 4){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".actionC");
		}
		if (prodTyp != null && prodTyp.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".prodTyp");
		}
		if (opsFileName != null && opsFileName.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".opsFileName");
		}
		if (firmActMnem != null && firmActMnem.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".firmActMnem");
		}
		if (cptyActMnem != null && cptyActMnem.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".cptyActMnem");
		}
		if (trdEntrySystem != null && trdEntrySystem.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".trdEntrySystem");
		}
		if (trdEntrySysID != null && trdEntrySysID.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".trdEntrySysID");
		}
		if (trdStatus != null && trdStatus.length() > 255){
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".trdStatus");
		}
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date is rendered only when it is positive; a value of 0 prints as "null (0)".
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (")
				.append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (")
				.append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

		// An asterisk is printed before srcSys, oasysDealID and oasysTxnID, the three fields that
		// make up compositeKey.
		buf.append("*");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

		buf.append("*");
		// The cast boxes the int so that the conditional yields an object for append; the sentinel
		// is shown as "null".
		buf.append("oasysDealID").append(": [").append(oasysDealID == Integer.MIN_VALUE ? "null" : (Integer) oasysDealID)
				.append("]\n");
		buf.append("*");
		buf.append("oasysTxnID").append(": [").append(oasysTxnID == Integer.MIN_VALUE ? "null" : (Integer) oasysTxnID)
				.append("]\n");
		buf.append("prodTyp").append(": [").append(prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");
		buf.append("opsFileName").append(": [").append(opsFileName == NULL_STRING ? "null" : opsFileName).append("]\n");
		buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");
		buf.append("cptyActMnem").append(": [").append(cptyActMnem == NULL_STRING ? "null" : cptyActMnem).append("]\n");
		buf.append("trdExecD").append(": [").append(trdExecD == Integer.MIN_VALUE ? "null" : (Integer) trdExecD)
				.append("]\n");
		buf.append("matD").append(": [").append(matD == Integer.MIN_VALUE ? "null" : (Integer) matD).append("]\n");
		buf.append("trdEntrySystem").append(": [").append(trdEntrySystem == NULL_STRING ? "null" : trdEntrySystem)
				.append("]\n");
		buf.append("trdEntrySysID").append(": [").append(trdEntrySysID == NULL_STRING ? "null" : trdEntrySysID)
				.append("]\n");
		buf.append("trdStatus").append(": [").append(trdStatus == NULL_STRING ? "null" : trdStatus).append("]\n");
		buf.append("trdTerminateD").append(": [")
				.append(trdTerminateD == Integer.MIN_VALUE ? "null" : (Integer) trdTerminateD).append("]\n");
		buf.append("trdData").append(": [").append(trdData == NULL_STRING ? "null" : trdData).append("]\n");
		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {
		// Each field is copied into a new key object, along with the base-class dates, versions
		// and batch job id. trdData is the only trade field not copied.
		RDSIRDTradeKey rDSIRDTradeKey = new RDSIRDTradeKey();
		rDSIRDTradeKey.setRDSI(getRDSI());
		rDSIRDTradeKey.setAsOfD(getAsOfD());
		rDSIRDTradeKey.setValidD(getValidD());
		rDSIRDTradeKey.setModelMajorVersion(modelMajorVersion);
		rDSIRDTradeKey.setModelMinorVersion(modelMinorVersion);
		rDSIRDTradeKey.setBatchJobId(getBatchJobId());

		rDSIRDTradeKey.setSrcSys(srcSys);
		rDSIRDTradeKey.setPubUserID(pubUserID);
		rDSIRDTradeKey.setIPAddress(iPAddress);
		rDSIRDTradeKey.setOasysDealID(oasysDealID);
		rDSIRDTradeKey.setOasysTxnID(oasysTxnID);
		rDSIRDTradeKey.setProdTyp(prodTyp);
		rDSIRDTradeKey.setCptyActMnem(cptyActMnem);
		rDSIRDTradeKey.setActionC(actionC); rDSIRDTradeKey.setOpsFileName(opsFileName);
		rDSIRDTradeKey.setFirmActMnem(firmActMnem);
		rDSIRDTradeKey.setTrdExecD(trdExecD); rDSIRDTradeKey.setMatD(matD);
		rDSIRDTradeKey.setTrdEntrySystem(trdEntrySystem);
		rDSIRDTradeKey.setTrdEntrySysID(trdEntrySysID);
		rDSIRDTradeKey.setTrdStatus(trdStatus);
		rDSIRDTradeKey.setTrdTerminateD(trdTerminateD);
		return rDSIRDTradeKey;

	}

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			// The finally block restores the flag and rebuilds the key even on an early return or
			// an exception, so the key always reflects what was read.
			updateCompositeKeyFlag = false;
			//read version 1.0 data fields
			length = DataSerializerHelper.readInt(input);
			// A zero length means no trade-field block follows, so every field keeps its
			// constructor default.
			if (length == 0)
				return;

			v1_0fromData(input);

			//read the BaseCross model version data payload
			length = DataSerializerHelper.readInt(input);
			// A zero here ends the read after the trade fields, leaving the base-cross data
			// untouched.
			if (length == 0)
				return;

			v2_0fromData(input);

			// This is called only after both known blocks have been read; it is the counterpart of
			// writeEndFlag in toData.
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	/**
	 * The read order must match v1_0toData exactly, because the fields carry no names or tags. The
	 * key setters run here with rebuilding turned off.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		setOasysDealID(DataSerializer.readPrimitiveInt(input));
		setOasysTxnID(DataSerializer.readPrimitiveInt(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setOpsFileName(DataSerializerHelper.readString(input));
		setFirmActMnem(DataSerializerHelper.readString(input));
		setCptyActMnem(DataSerializerHelper.readString(input));
		setTrdExecD(DataSerializer.readPrimitiveInt(input));
		setMatD(DataSerializer.readPrimitiveInt(input));
		setTrdEntrySystem(DataSerializerHelper.readString(input));
		setTrdEntrySysID(DataSerializerHelper.readString(input));
		setTrdStatus(DataSerializerHelper.readString(input));
		setTrdTerminateD(DataSerializer.readPrimitiveInt(input));
		setTrdData(DataSerializerHelper.readString(input));
	}

	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The base-cross fields are read by the base class; they form the whole second block.
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;

		// Each block goes through its own bulk stream, which is closed before the next is opened,
		// so the blocks reach the output in the order fromData reads them.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();

		// The end marker follows the last block and is consumed by skipFutureVersion when the data
		// is read.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Sentinels are written as they are, so an unset int travels as Integer.MIN_VALUE and is read
	 * back as unset.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializer.writePrimitiveInt(oasysDealID, output);
		DataSerializer.writePrimitiveInt(oasysTxnID, output);
		DataSerializerHelper.writeString(prodTyp, output);
		DataSerializerHelper.writeString(opsFileName, output);
		DataSerializerHelper.writeString(firmActMnem, output);
		DataSerializerHelper.writeString(cptyActMnem, output);
		DataSerializer.writePrimitiveInt(trdExecD, output);
		DataSerializer.writePrimitiveInt(matD, output);
		DataSerializerHelper.writeString(trdEntrySystem, output);
		DataSerializerHelper.writeString(trdEntrySysID, output);
		DataSerializerHelper.writeString(trdStatus, output);
		DataSerializer.writePrimitiveInt(trdTerminateD, output);
		DataSerializerHelper.writeString(trdData, output);
	}

	/**
	 * This mirrors v2_0fromData by delegating the second block to the base class.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Java deserialization does not run field initializers, so the transient flag arrives
		// false and compositeKey arrives null; both are restored here.
		in.defaultReadObject();
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}

	@Override
	public int[] getEntityCount() {
		// Each instance counts as one entity.
		return new int[] {1};
	}
}
