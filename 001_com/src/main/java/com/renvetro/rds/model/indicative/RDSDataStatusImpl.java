/*
 * Implements the data status record as a cache value that GemFire can serialize. Six key fields
 * identify the record, and setting any of them rebuilds a caret-joined compositeKey. getIdentifier
 * returns that key, and getCacheKey copies the same six fields plus the base fields into an
 * RDSDataStatusKey. toData and fromData move the fields in two versioned blocks after the
 * superclass part. Both fromData and Java readObject rebuild the transient key afterwards, since
 * the key itself is never serialized.
 */
package com.renvetro.rds.model.indicative;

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

public class RDSDataStatusImpl extends AbstractRDSTimeSeriesModelValue implements RDSDataStatus {

	private static final Logger logger = Logger.getLogger(RDSDataStatusImpl.class);

	/**
	 * Model major version.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;

	/**
	 * Model minor version.
	 */
	public static final int MODEL_MINOR_VERSION = 1;

	private static final long serialVersionUID = 1L;


	// Composite key built from the declared keys; rebuilt after deserialization
	private transient String compositeKey;

	public RDSDataStatusImpl() {
		// Stamps each new instance with model version 1.1 from the constants above, including
		// instances the registered Instantiator creates before fromData.
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Rejects a record whose asOfD or validD is negative (0 passes), or whose six key fields
	 * include one still holding the NULL_STRING instance. Dependent fields such as status and the
	 * counts are not checked.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0)
			return false;
		if (getValidD() < 0)
			return false;
		if ((this.regnC == NULL_STRING) || (this.contribSys == NULL_STRING) || (this.contribTyp == NULL_STRING)
				|| (this.dataValTyp == NULL_STRING) || (this.dataVal == NULL_STRING) || (this.dSPRegnNm == NULL_STRING))
			return false;		
		return true;
	}

	/**
	 * Returns the cached compositeKey instead of building it. On a new instance no key setter has
	 * run yet, so it stays null until a key setter, fromData or readObject fills it.
	 */
	public String getIdentifier() {
		return compositeKey;
	}

	// Create composite key from declared keys
	private void updateCompositeKey() {
		// Joins the six keys with '^' in a fixed order. For example, regnC "EU", contribSys "S1",
		// contribTyp "T", dataValTyp "V", dataVal "10" and dSPRegnNm "N" give "EU^S1^T^V^10^N". An
		// unset key contributes the text of NULL_STRING.
		compositeKey = "" + this.regnC + '^' + this.contribSys + '^' + this.contribTyp + '^' + this.dataValTyp + '^'
				+ this.dataVal + '^' + this.dSPRegnNm;
	}

	// Declared Keys
	private String regnC = NULL_STRING;
	private String contribSys = NULL_STRING;
	private String contribTyp = NULL_STRING;
	private String dataValTyp = NULL_STRING;
	private String dataVal = NULL_STRING;
	private String dSPRegnNm = NULL_STRING;

	// Dependent Fields
	private long inputRecvdD = Long.MIN_VALUE;
	/**
	 * Dependent numbers start at MIN_VALUE, the marker objectAsString prints as "null". Strings
	 * start as NULL_STRING, which isValid and objectAsString compare by reference.
	 */
	private long pubStartD = Long.MIN_VALUE;
	private long pubEndD = Long.MIN_VALUE;
	private long verifyCntD = Long.MIN_VALUE;
	
	private int inputCnt = Integer.MIN_VALUE;
	private int pubCnt = Integer.MIN_VALUE;
	private int dSPRegnCnt = Integer.MIN_VALUE;
	private String status = NULL_STRING;
	private String comments = NULL_STRING;

	static {
		// Registers factory id 75 with GemFire so deserialization can build an empty instance
		// through the constructor, and so with model version 1.1, before fromData runs. The id
		// must stay unique and unchanged.
		Instantiator.register(new Instantiator(RDSDataStatusImpl.class, 75) {

			@Override
			public DataSerializable newInstance() {
				return new RDSDataStatusImpl();
			}
		});
	}
	public String getRegnC() {
		return regnC;
	}

	public void setRegnC(String regnC) {
		// Each of the six key setters rebuilds compositeKey at once, keeping getIdentifier in step
		// with the keys. The dependent-field setters leave the key alone.
		this.regnC = regnC;
		updateCompositeKey();
	}

	public String getContribSys() {
		return contribSys;
	}

	public void setContribSys(String contribSys) {
		this.contribSys = contribSys;
		updateCompositeKey();
	}

	public String getContribTyp() {
		return contribTyp;
	}

	public void setContribTyp(String contribTyp) {
		this.contribTyp = contribTyp;
		updateCompositeKey();
	}

	public String getDataValTyp() {	
		return dataValTyp;
	}

	public void setDataValTyp(String dataValTyp) {
		this.dataValTyp = dataValTyp;
		updateCompositeKey();
	}

	public String getDataVal() {
		return dataVal;
	}

	public void setDataVal(String dataVal) {
		this.dataVal = dataVal;
		updateCompositeKey();
	}

	public String getDSPRegnNm() {	
		return dSPRegnNm;
	}

	public void setDSPRegnNm(String dSPRegnNm) {
		this.dSPRegnNm = dSPRegnNm;
		updateCompositeKey();
	}

	//Non-key values
	public long getInputRecvdD() {
		return inputRecvdD;
	}

	public void setInputRecvdD(long inputRecvdD) {
		this.inputRecvdD = inputRecvdD;
	}

	public long getPubStartD() {
		return pubStartD;
	}

	public void setPubStartD(long pubStartD) {
		this.pubStartD = pubStartD;
	}

	public long getPubEndD() {
		return pubEndD;
	}

	public void setPubEndD(long pubEndD) {
		this.pubEndD = pubEndD;
	}

	public long getVerifyCntD() {
		return verifyCntD;
	}

	public void setVerifyCntD(long verifyCntD) {
		this.verifyCntD = verifyCntD;
	}

	public int getInputCnt() {
		return inputCnt;
	}

	public void setInputCnt(int inputCnt) {
		this.inputCnt = inputCnt;
	}

	public int getPubCnt() {
		return pubCnt;
	}

	public void setPubCnt(int pubCnt) {
		this.pubCnt = pubCnt;
	}

	public int getDSPRegnCnt() {
		return dSPRegnCnt;
	}

	public void setDSPRegnCnt(int dSPRegnCnt) {
		this.dSPRegnCnt = dSPRegnCnt;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public void fitAllStringLengths() {

	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null") + " (" + getAsOfD() + ")")
				.append("]\n");
		buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null") + " (" + getValidD() + ")")
				.append("]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

		// The "*" prefix marks the six key fields in the dump.
		buf.append("*");buf.append("regnC").append(": [").append(regnC == NULL_STRING ? "null" : regnC).append("]\n");
		buf.append("*");buf.append("contribSys").append(": [").append(contribSys == NULL_STRING ? "null" : contribSys).append("]\n");
		buf.append("*");buf.append("contribTyp").append(": [").append(contribTyp == NULL_STRING ? "null" : contribTyp).append("]\n");
		buf.append("*");buf.append("dataValTyp").append(": [").append(dataValTyp == NULL_STRING ? "null" : dataValTyp).append("]\n");
		buf.append("*");buf.append("dataVal").append(": [").append(dataVal == NULL_STRING ? "null" : dataVal).append("]\n");
		buf.append("*");buf.append("dSPRegnNm").append(": [").append(dSPRegnNm == NULL_STRING ? "null" : dSPRegnNm).append("]\n");
		
		// These timestamps print as a Date unless they hold Long.MIN_VALUE. Unlike asOfD above, 0
		// and negative values still print as dates, so 0 shows the epoch date followed by (0).
		buf.append("inputRecvdD").append(": [").append((inputRecvdD == Long.MIN_VALUE ? "null" : new Date(inputRecvdD))  + " (" + inputRecvdD + ")")
				.append("]\n");
		buf.append("pubStartD").append(": [").append((pubStartD == Long.MIN_VALUE ? "null" : new Date(pubStartD))  + " (" + pubStartD + ")")
				.append("]\n");
		buf.append("pubEndD").append(": [").append((pubEndD == Long.MIN_VALUE ? "null" : new Date(pubEndD))  + " (" + pubEndD + ")")
				.append("]\n");
		buf.append("verifyCntD").append(": [").append((verifyCntD == Long.MIN_VALUE ? "null" : new Date(verifyCntD))  + " (" + verifyCntD + ")")
				.append("]\n");
		
		buf.append("inputCnt").append(": [").append(inputCnt == Integer.MIN_VALUE ? "null" : inputCnt).append("]\n");
		buf.append("pubCnt").append(": [").append(pubCnt == Integer.MIN_VALUE ? "null" : pubCnt).append("]\n");
		buf.append("dSPRegnCnt").append(": [").append(dSPRegnCnt == Integer.MIN_VALUE ? "null" : dSPRegnCnt).append("]\n");
		buf.append("status").append(": [").append(status == NULL_STRING ? "null" : status).append("]\n");	
		buf.append("comments").append(": [").append(comments == NULL_STRING ? "null" : comments).append("]\n");
		return buf.toString();
	}

	/**
	 * Builds a fresh key from the base fields and the six keys only. Dependent fields such as
	 * status and the counts are left out, so two values that differ only in those map to the same
	 * cache key.
	 */
	public RDSModel getCacheKey() {
		RDSDataStatusKey rDSDataStatusKey = new RDSDataStatusKey();
		rDSDataStatusKey.setRDSI(getRDSI());
		rDSDataStatusKey.setAsOfD(getAsOfD());
		rDSDataStatusKey.setValidD(getValidD());
		rDSDataStatusKey.setModelMajorVersion(modelMajorVersion);
		rDSDataStatusKey.setModelMinorVersion(modelMinorVersion);
		rDSDataStatusKey.setSrcSys(srcSys);
		rDSDataStatusKey.setPubUserID(pubUserID);
		rDSDataStatusKey.setIPAddress(iPAddress);
		rDSDataStatusKey.setRegnC(regnC);
		rDSDataStatusKey.setContribSys(contribSys);
		rDSDataStatusKey.setContribTyp(contribTyp);
		rDSDataStatusKey.setDataValTyp(dataValTyp);
		rDSDataStatusKey.setDataVal(dataVal);
		rDSDataStatusKey.setDSPRegnNm(dSPRegnNm);
		return rDSDataStatusKey;
	}
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// The superclass part is read first, mirroring toData.
		super.fromData(in);
		
		// Each version block is preceded by its length; a zero length means the
		// data was written by an older version and nothing more follows.
		int lengthA = 0;
		try {
			// Block 1 holds four of the keys plus every dependent field; dataValTyp and dataVal
			// arrive only in block 2. A stream that stops after block 1 therefore leaves those two
			// as they were, which is NULL_STRING on an instance built by the Instantiator.
			lengthA = DataSerializerHelper.readInt(in);if (lengthA == 0) return; v1_0fromData(in);// version 1 fields
			
			lengthA = DataSerializerHelper.readInt(in);if (lengthA == 0) return; v1_1fromData(in);// version 2 fields
		
			// Anything beyond the two known blocks goes to skipFutureVersion before the finally
			// step runs.
			DataSerializerHelper.skipFutureVersion(in);
		
		} finally {
			// Runs on every exit from the try, including the zero-length early return and a failed
			// read, so compositeKey matches whatever keys were read. This covers a first-block
			// return where no setter ran at all.
			updateCompositeKey();
		}
	}
	
	/**
	 * Reads block 1 in the exact order v1_0toData writes it: regnC, contribSys, contribTyp,
	 * dSPRegnNm, four longs, three ints, status, comments.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setRegnC(DataSerializerHelper.readString(in));
		setContribSys(DataSerializerHelper.readString(in));
		setContribTyp(DataSerializerHelper.readString(in));
		setDSPRegnNm(DataSerializerHelper.readString(in));
		setInputRecvdD(DataSerializer.readPrimitiveLong(in));
		setPubStartD(DataSerializer.readPrimitiveLong(in));
		setPubEndD(DataSerializer.readPrimitiveLong(in));
		setVerifyCntD(DataSerializer.readPrimitiveLong(in));
		setInputCnt(DataSerializer.readPrimitiveInt(in));
		setPubCnt(DataSerializer.readPrimitiveInt(in));
		setDSPRegnCnt(DataSerializer.readPrimitiveInt(in));
		setStatus(DataSerializerHelper.readString(in));
		setComments(DataSerializerHelper.readString(in));
	}
	private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
		setDataValTyp(DataSerializerHelper.readString(in));
		setDataVal(DataSerializerHelper.readString(in));
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput out) throws IOException {
		// Writes the superclass fields, then block 1 and block 2, each through its own bulk
		// stream, then the end flag. New fields belong in a third block appended after v1_1, with
		// a matching read step placed before skipFutureVersion.
		super.toData(out);

		BulkDataOutputStream bulkOut = null;

		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOut);bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_1toData(bulkOut);bulkOut.close();

		DataSerializerHelper.writeEndFlag(out);
	}

	/**
	 * This is the wire order of block 1 and must match v1_0fromData field for field, or every
	 * later value is read from the wrong position.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(regnC, out);
		DataSerializerHelper.writeString(contribSys, out);
		DataSerializerHelper.writeString(contribTyp, out);
		DataSerializerHelper.writeString(dSPRegnNm, out);
		DataSerializer.writePrimitiveLong(inputRecvdD, out);
		DataSerializer.writePrimitiveLong(pubStartD, out);
		DataSerializer.writePrimitiveLong(pubEndD, out);
		DataSerializer.writePrimitiveLong(verifyCntD, out);
		DataSerializer.writePrimitiveInt(inputCnt, out);
		DataSerializer.writePrimitiveInt(pubCnt, out);
		DataSerializer.writePrimitiveInt(dSPRegnCnt, out);
		DataSerializerHelper.writeString(status, out);
		DataSerializerHelper.writeString(comments, out);
	}
	/**
	 * Block 2 carries the two keys dataValTyp and dataVal.
	 */
	private void v1_1toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(dataValTyp, out);
		DataSerializerHelper.writeString(dataVal, out);
	}
	
	// The composite key is transient, so rebuild it after Java deserialization
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Must run before the rebuild so the six keys are restored before they are joined. Without
		// the rebuild, getIdentifier would return null after Java deserialization.
		in.defaultReadObject();
		updateCompositeKey();
	}
}
