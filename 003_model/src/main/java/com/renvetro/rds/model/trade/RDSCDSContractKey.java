/*
 * Holds a time-series key for one trade, whose identifier is built from srcSys and trdI, plus
 * descriptive trade fields, and serializes it for GemFire. toData writes the base-class data, then
 * five blocks (v1_0 through v2_0), each through its own bulk output, then an end flag. fromData
 * reads the base data and then reads a length before each block, stopping at the first zero so
 * that data with fewer blocks still loads. The cached composite key is rebuilt whenever srcSys or
 * trdI is set and after either kind of deserialization.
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

public class RDSCDSContractKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	static {
		// The class id 1101 is written with the serialized data and lets GemFire create an empty
		// instance before fromData fills it, so it must stay stable and must not collide with
		// other registered ids.
		Instantiator.register(new Instantiator(RDSCDSContractKey.class, 1101) {
			public DataSerializable newInstance() {
				return new RDSCDSContractKey();
			}
		}, false);
	}

	/**
	 * Second half of the identifier, so its setter refreshes the cached composite key;
	 * objectAsString prints Integer.MIN_VALUE here as null.
	 */
	private int trdI;
	public void setTrdI(int trdI) {
		this.trdI = trdI;
		updateCompositeKey();
	}
	public int getTrdI() {
		return trdI;
	}

	private String strtgy;
	public void setStrtgy(String strtgy) {
		this.strtgy = strtgy;
	}
	public String getStrtgy() {
		return strtgy;
	}

	private String firmActMnem;
	public void setFirmActMnem(String firmActMnem) {
		this.firmActMnem = firmActMnem;
	}
	public String getFirmActMnem() {
		return firmActMnem;
	}

	private String citiTrdTyp;
	public void setCitiTrdTyp(String citiTrdTyp) {
		this.citiTrdTyp = citiTrdTyp;
	}
	public String getCitiTrdTyp() {
		return citiTrdTyp;
	}

	private String iSDAMatrixTyp;
	public void setISDAMatrixTyp(String iSDAMatrixTyp) {
		this.iSDAMatrixTyp = iSDAMatrixTyp;
	}
	public String getISDAMatrixTyp() {
		return iSDAMatrixTyp;
	}

	private String trdStatus;
	public void setTrdStatus(String trdStatus) {
		this.trdStatus = trdStatus;
	}
	public String getTrdStatus() {
		return trdStatus;
	}

	private String issCrcyC;
	public void setIssCrcyC(String issCrcyC) {
		this.issCrcyC = issCrcyC;
	}
	public String getIssCrcyC() {
		return issCrcyC;
	}

	private String issrShrtN;
	public void setIssrShrtN(String issrShrtN) {
		this.issrShrtN = issrShrtN;
	}
	public String getIssrShrtN() {
		return issrShrtN;
	}

	private String issrSubord;
	public void setIssrSubord(String issrSubord) {
		this.issrSubord = issrSubord;
	}
	public String getIssrSubord() {
		return issrSubord;
	}

	/**
	 * objectAsString prints Integer.MIN_VALUE here as null.
	 */
	private int marxIssrI;
	public void setMarxIssrI(int marxIssrI) {
		this.marxIssrI = marxIssrI;
	}
	public int getMarxIssrI() {
		return marxIssrI;
	}

	/**
	 * objectAsString prints Long.MIN_VALUE here as null.
	 */
	private long actvCrCrvId;
	public void setActvCrCrvId(long actvCrCrvId) {
		this.actvCrCrvId = actvCrCrvId;
	}
	public long getActvCrCrvId() {
		return actvCrCrvId;
	}

	private String fiCDSTyp;
	public void setFiCDSTyp(String fiCDSTyp) {
		this.fiCDSTyp = fiCDSTyp;
	}
	public String getFiCDSTyp() {
		return fiCDSTyp;
	}

	/**
	 * objectAsString prints NaN here as null.
	 */
	private double trdVer;
	public void setTrdVer(double trdVer) {
		this.trdVer = trdVer;
	}
	public double getTrdVer() {
		return trdVer;
	}

	/**
	 * Overridden only to refresh the composite key, because srcSys is its first half.
	 */
	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}

	/**
	 * Transient, so Java serialization does not store it; readObject and fromData rebuild it
	 * instead. It stays null on a new instance until setSrcSys or setTrdI is called.
	 */
	private transient String compositeKey;
	private void updateCompositeKey() {
		// String concatenation joins the two parts with a caret: srcSys "ABC" and trdI 42 give
		// "ABC^42", and a null srcSys gives "null^42".
		compositeKey = ""+srcSys+"^"+trdI;
	}

	/**
	 * Restores the transient composite key after Java default deserialization has filled srcSys
	 * and trdI.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	public String getIdentifier() {
		return compositeKey;
	}

	public void fitAllStringLengths() {
	}

	/**
	 * Builds a multi-line dump, one "name: [value]" line per field, with "*" markers between the
	 * base header, the audit fields and this class's fields. Sentinel values print as "null".
	 * NULL_STRING is compared with ==, so only that exact instance counts.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
    	
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A date of zero or less prints as null, but the raw number is always shown in
        // parentheses.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        
        buf.append("*");
        
		buf.append("srcSys").append(": [").append(NULL_STRING == this.srcSys ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(NULL_STRING == this.pubUserID ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(NULL_STRING == this.iPAddress ? "null" : this.iPAddress).append("]\n");
        
        buf.append("*");
        
        buf.append("trdI").append(": [").append(Integer.MIN_VALUE == this.trdI ? "null" : this.trdI).append("]\n");
		buf.append("strtgy").append(": [").append(null == this.strtgy || NULL_STRING == this.strtgy ? "null" : this.strtgy).append("]\n");
		buf.append("firmActMnem").append(": [").append(null == this.firmActMnem || NULL_STRING == this.firmActMnem ? "null" : this.firmActMnem).append("]\n");
		buf.append("citiTrdTyp").append(": [").append(null == this.citiTrdTyp || NULL_STRING == this.citiTrdTyp ? "null" : this.citiTrdTyp).append("]\n");
		buf.append("iSDAMatrixTyp").append(": [").append(null == this.iSDAMatrixTyp || NULL_STRING == this.iSDAMatrixTyp ? "null" : this.iSDAMatrixTyp).append("]\n");
		buf.append("trdStatus").append(": [").append(null == this.trdStatus || NULL_STRING == this.trdStatus ? "null" : this.trdStatus).append("]\n");
		buf.append("issCrcyC").append(": [").append(null == this.issCrcyC || NULL_STRING == this.issCrcyC ? "null" : this.issCrcyC).append("]\n");
		buf.append("issrShrtN").append(": [").append(null == this.issrShrtN || NULL_STRING == this.issrShrtN ? "null" : this.issrShrtN).append("]\n");
		buf.append("issrSubord").append(": [").append(null == this.issrSubord || NULL_STRING == this.issrSubord ? "null" : this.issrSubord).append("]\n");
		buf.append("marxIssrI").append(": [").append(Integer.MIN_VALUE == this.marxIssrI ? "null" : this.marxIssrI).append("]\n");
		buf.append("actvCrCrvId").append(": [").append(Long.MIN_VALUE == this.actvCrCrvId ? "null" : this.actvCrCrvId).append("]\n");
		buf.append("fiCDSTyp").append(": [").append(null == this.fiCDSTyp || NULL_STRING == this.fiCDSTyp ? "null" : this.fiCDSTyp).append("]\n");
		buf.append("trdVer").append(": [").append(Double.isNaN(this.trdVer) ? "null" : this.trdVer).append("]\n");

		return buf.toString();
    }

	/**
	 * Reads blocks in the same order toData writes them. A zero length means no further blocks
	 * follow, so later fields keep their defaults. For example, data holding only the v1_0 and
	 * v1_1 blocks returns at the third length, leaving citiTrdTyp and iSDAMatrixTyp null.
	 */
	@Override
	public void fromData(DataInput input) throws IOException,
            ClassNotFoundException {
		super.fromData(input);
		
		int length = 0;
		// The finally block rebuilds the composite key on an early return and on an exception.
		// This is needed because srcSys comes from super.fromData without going through this
		// class's setter.
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			// Each block reader must consume exactly the bytes its matching writer produced, or
			// every later length and field is read from the wrong offset.
			v1_0fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_1fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_2fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_3fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v2_0fromData(input);

			// skip any fields from versions beyond current implementation
			DataSerializerHelper.skipFutureVersion(input);
		
		} finally {
			updateCompositeKey();
		}
	}

	/**
	 * Reads fields in exactly the order v1_0toData writes them. setTrdI also refreshes the
	 * composite key as a side effect.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        this.setTrdI(DataSerializer.readPrimitiveInt(input));
        this.setStrtgy(DataSerializerHelper.readString(input));
        this.setFirmActMnem(DataSerializerHelper.readString(input));
        this.setTrdStatus(DataSerializerHelper.readString(input));
        this.setIssrShrtN(DataSerializerHelper.readString(input));
        this.setMarxIssrI(DataSerializer.readPrimitiveInt(input));
        this.setActvCrCrvId(DataSerializer.readPrimitiveLong(input));
        this.setFiCDSTyp(DataSerializerHelper.readString(input));
        this.setTrdVer(DataSerializer.readPrimitiveDouble(input));
	}

	/**
	 * Optional fields that fromData reads only when this block's length is non-zero.
	 */
	private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        this.setIssCrcyC(DataSerializerHelper.readString(input));
        this.setIssrSubord(DataSerializerHelper.readString(input));
	}

	private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException {
        this.setCitiTrdTyp(DataSerializerHelper.readString(input));
	}

	private void v1_3fromData(DataInput input) throws IOException, ClassNotFoundException {
        this.setISDAMatrixTyp(DataSerializerHelper.readString(input));
	}

	/**
	 * Delegates to the base class for the fields it carries across versions, paired with
	 * baseCrossVersionToData in v2_0toData.
	 */
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}

	/**
	 * Writes the base data first, then every block unconditionally, so this writer never produces
	 * a zero length. New fields belong in a new block after v2_0 with a matching reader in
	 * fromData. Inserting them into an existing block would shift every later field for the
	 * reader.
	 */
	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		
		BulkDataOutputStream bulkOut = null;
		
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOut);
		// Closing each bulk stream before obtaining the next keeps the blocks in the sequence
		// fromData reads them.
		bulkOut.close();

		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_1toData(bulkOut);
		bulkOut.close();

		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_2toData(bulkOut);
		bulkOut.close();

		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_3toData(bulkOut);
		bulkOut.close();

		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOut);
		bulkOut.close();

		// Ends the block sequence after the last block.
		DataSerializerHelper.writeEndFlag(output);
	}
	
	/**
	 * Field order and primitive widths must mirror v1_0fromData exactly: int, four strings, int,
	 * long, string, double.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveInt(this.trdI, output);
        DataSerializerHelper.writeString(this.strtgy, output);
        DataSerializerHelper.writeString(this.firmActMnem, output);
        DataSerializerHelper.writeString(this.trdStatus, output);
        DataSerializerHelper.writeString(this.issrShrtN, output);
        DataSerializer.writePrimitiveInt(this.marxIssrI, output);
        DataSerializer.writePrimitiveLong(this.actvCrCrvId, output);
        DataSerializerHelper.writeString(this.fiCDSTyp, output);
        DataSerializer.writePrimitiveDouble(this.trdVer, output);
	}

	private void v1_1toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.issCrcyC, output);
        DataSerializerHelper.writeString(this.issrSubord, output);
	}

	private void v1_2toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.citiTrdTyp, output);
	}

	private void v1_3toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.iSDAMatrixTyp, output);
	}

	/**
	 * Writes the base class's cross-version fields as the last block, paired with v2_0fromData.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}
}
