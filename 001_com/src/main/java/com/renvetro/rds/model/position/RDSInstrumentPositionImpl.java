/*
 * Holds one instrument position record as a GemFire-serializable time-series value: identifying
 * strings, numeric measures and a derived composite key. Unset strings hold the shared NULL_STRING
 * instance, unset doubles hold NaN and unset ints hold Integer.MIN_VALUE, and objectAsString
 * prints all of these as "null". Setters for srcSysKey, actvtyTyp and positionD rebuild the
 * transient composite key, and fromData and readObject rebuild it again after reading. toData
 * writes the superclass fields, then one block per model version, then an end flag. fromData reads
 * the same layout and stops at a zero length, so shorter streams still load, and getCacheKey
 * copies the identifying fields into a separate key object.
 */
package com.renvetro.rds.model.position;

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

public class RDSInstrumentPositionImpl extends AbstractRDSTimeSeriesModelValue implements RDSInstrumentPosition
{

	private static final Logger logger = Logger.getLogger(RDSInstrumentPositionImpl.class);
	/**
	 * Stamped on every instance by the constructor and copied into the cache key. toData writes
	 * two blocks, v1_0 and v1_1, which lines up with version 1.1.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 1;

	private static final long serialVersionUID = 1L;
	/**
	 * Transient, so Java serialization does not carry it, and GemFire's toData never writes it. It
	 * is rebuilt from its three parts after every read path and after each setter for those parts.
	 */
	transient private String compositeKey;
	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * An instance is valid only when both time stamps are non-negative and all three composite-key
	 * parts are set. The strings are compared by reference, so only the shared NULL_STRING
	 * instance counts as unset. A positionD of Integer.MIN_VALUE means unset; any other int
	 * passes, including 0 and negative values.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;
		if (srcSysKey == NULL_STRING || actvtyTyp == NULL_STRING || positionD == Integer.MIN_VALUE)
			return false;
		return true;
	}

	/**
	 * Joins the three key parts with '^' between them. For example, srcSysKey "A1", actvtyTyp
	 * "BUY" and positionD 7 give "A1^BUY^7". Parts still at their sentinel values are joined in
	 * the same way, which is why isValid checks them separately.
	 */
	private void updateCompositeKey() {
		compositeKey = "" + srcSysKey + '^' + actvtyTyp + '^' + positionD;
	}


	/**
	 * Every field starts at a sentinel rather than null or zero, so a record read from an older
	 * stream, or only partly filled, still reports its missing fields as "null" in objectAsString.
	 */
	private String actionC      = NULL_STRING;
	private String srcSysKey      = NULL_STRING;
	private String fiAltI      = NULL_STRING;
	private String fiAltITyp      = NULL_STRING;
	private String actAltITyp      = NULL_STRING;
	private String actAltI      = NULL_STRING;
	private String srcProdTyp      = NULL_STRING;
	private String srcProdSubTyp      = NULL_STRING;
	private String prodTyp      = NULL_STRING;
	private String prodSubTyp      = NULL_STRING;
	private double netPosition       = Double.NaN;
	private String actvtyTyp      = NULL_STRING;
	private double boughtVal       = Double.NaN;
	private double soldVal       = Double.NaN;
	private double mrktVal       = Double.NaN;
	private double boughtValAdj       = Double.NaN;
	private double soldValAdj       = Double.NaN;
	private double mtm       = Double.NaN;
	private double dBuyAvgP       = Double.NaN;
	private double rBuyAvgP       = Double.NaN;
	private double dBuyQty       = Double.NaN;
	private double rBuyQty       = Double.NaN;
	private double dSellQty       = Double.NaN;
	private double rSellQty       = Double.NaN;
	private double dSellAvgP       = Double.NaN;
	private double rSellAvgP       = Double.NaN;
	private double openPosition       = Double.NaN;
	private String srcProdI      = NULL_STRING;
	private int positionD       = Integer.MIN_VALUE;
	private String status      = NULL_STRING;
	private String region      = NULL_STRING;
	private int stlmtD       = Integer.MIN_VALUE;
	private String msgI      = NULL_STRING;

	static {
		// Registers a factory under class id 69 when the class is loaded. GemFire uses this id to
		// create an empty instance and then calls fromData on it. Because of this, the class must
		// be loaded before any instance is deserialized, and the id must not clash with any other
		// registered Instantiator.
		Instantiator.register(new Instantiator(RDSInstrumentPositionImpl.class, 69) {
			@Override
            public DataSerializable newInstance() {
				return new RDSInstrumentPositionImpl();
			}
		});

	}

	/**
	 * The version fields are inherited. Setting them here means every new instance, including the
	 * one the Instantiator creates before fromData runs, starts with this class's model version.
	 */
	public RDSInstrumentPositionImpl() {
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public String getSrcSysKey() {
		return srcSysKey;
	}

	/**
	 * This is one of three setters that must call updateCompositeKey, because srcSysKey is part of
	 * the identifier. If a new field is added to the composite key, its setter needs the same
	 * call.
	 */
	public void setSrcSysKey(String srcSysKey) {
		this.srcSysKey = srcSysKey;
		updateCompositeKey();
	}

	public String getFiAltI() {
		return fiAltI;
	}

	public void setFiAltI(String fiAltI) {
		this.fiAltI = fiAltI;
	}

	public String getFiAltITyp() {
		return fiAltITyp;
	}

	public void setFiAltITyp(String fiAltITyp) {
		this.fiAltITyp = fiAltITyp;
	}

	public String getActAltITyp() {
		return actAltITyp;
	}

	public void setActAltITyp(String actAltITyp) {
		this.actAltITyp = actAltITyp;
	}

	public String getActAltI() {
		return actAltI;
	}

	public void setActAltI(String actAltI) {
		this.actAltI = actAltI;
	}

	public String getSrcProdTyp() {
		return srcProdTyp;
	}

	public void setSrcProdTyp(String srcProdTyp) {
		this.srcProdTyp = srcProdTyp;
	}

	public String getSrcProdSubTyp() {
		return srcProdSubTyp;
	}

	public void setSrcProdSubTyp(String srcProdSubTyp) {
		this.srcProdSubTyp = srcProdSubTyp;
	}

	public String getProdTyp() {
		return prodTyp;
	}

	public void setProdTyp(String prodTyp) {
		this.prodTyp = prodTyp;
	}

	public String getProdSubTyp() {
		return prodSubTyp;
	}

	public void setProdSubTyp(String prodSubTyp) {
		this.prodSubTyp = prodSubTyp;
	}

	public double getNetPosition() {
		return netPosition;
	}

	public void setNetPosition(double netPosition) {
		this.netPosition = netPosition;
	}

	public String getActvtyTyp() {
		return actvtyTyp;
	}

	/**
	 * actvtyTyp is part of the composite key, so the key is rebuilt on every change.
	 */
	public void setActvtyTyp(String actvtyTyp) {
		this.actvtyTyp = actvtyTyp;
		updateCompositeKey();
	}

	public double getBoughtVal() {
		return boughtVal;
	}

	public void setBoughtVal(double boughtVal) {
		this.boughtVal = boughtVal;
	}

	public double getSoldVal() {
		return soldVal;
	}

	public void setSoldVal(double soldVal) {
		this.soldVal = soldVal;
	}

	public double getMrktVal() {
		return mrktVal;
	}

	public void setMrktVal(double mrktVal) {
		this.mrktVal = mrktVal;
	}

	public double getBoughtValAdj() {
		return boughtValAdj;
	}

	public void setBoughtValAdj(double boughtValAdj) {
		this.boughtValAdj = boughtValAdj;
	}

	public double getSoldValAdj() {
		return soldValAdj;
	}

	public void setSoldValAdj(double soldValAdj) {
		this.soldValAdj = soldValAdj;
	}

	public double getMtm() {
		return mtm;
	}

	public void setMtm(double mTM) {
		mtm = mTM;
	}

	public double getDBuyAvgP() {
		return dBuyAvgP;
	}

	public void setDBuyAvgP(double dBuyAvgP) {
		this.dBuyAvgP = dBuyAvgP;
	}

	public double getRBuyAvgP() {
		return rBuyAvgP;
	}

	public void setRBuyAvgP(double rBuyAvgP) {
		this.rBuyAvgP = rBuyAvgP;
	}

	public double getDBuyQty() {
		return dBuyQty;
	}

	public void setDBuyQty(double dBuyQty) {
		this.dBuyQty = dBuyQty;
	}

	public double getRBuyQty() {
		return rBuyQty;
	}

	public void setRBuyQty(double rBuyQty) {
		this.rBuyQty = rBuyQty;
	}

	public double getDSellQty() {
		return dSellQty;
	}

	public void setDSellQty(double dSellQty) {
		this.dSellQty = dSellQty;
	}

	public double getRSellQty() {
		return rSellQty;
	}

	public void setRSellQty(double rSellQty) {
		this.rSellQty = rSellQty;
	}

	public double getDSellAvgP() {
		return dSellAvgP;
	}

	public void setDSellAvgP(double dSellAvgP) {
		this.dSellAvgP = dSellAvgP;
	}

	public double getRSellAvgP() {
		return rSellAvgP;
	}

	public void setRSellAvgP(double rSellAvgP) {
		this.rSellAvgP = rSellAvgP;
	}

	public double getOpenPosition() {
		return openPosition;
	}

	public void setOpenPosition(double openPosition) {
		this.openPosition = openPosition;
	}

	public String getSrcProdI() {
		return srcProdI;
	}

	public void setSrcProdI(String srcProdI) {
		this.srcProdI = srcProdI;
	}

	public int getPositionD() {
		return positionD;
	}

	/**
	 * positionD is the numeric part of the composite key. Setting it to Integer.MIN_VALUE marks it
	 * unset, and isValid then returns false.
	 */
	public void setPositionD(int positionD) {
		this.positionD = positionD;
		updateCompositeKey();
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public int getStlmtD() {
		return stlmtD;
	}

	public void setStlmtD(int stlmtD) {
		this.stlmtD = stlmtD;
	}

	public String getMsgI() {
		return msgI;
	}

	public void setMsgI(String msgI) {
		this.msgI = msgI;
	}

	// no string fields are truncated for this model
	public void fitAllStringLengths() {

	}

	/**
	 * Builds a multi-line dump with one "name: [value]" line per field. Sentinel values print as
	 * "null". asOfD and validD are shown as a Date only when they are above 0, so a value of 0
	 * prints "null (0)". Each "*" is appended without a newline, so it prefixes the next label, as
	 * in "*srcSysKey: [A1]".
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI") .append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier") .append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD") .append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null" ).append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD") .append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null" ).append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion") .append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion") .append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys") .append(": [").append((srcSys == NULL_STRING) ? "null": srcSys).append("]\n");
		buf.append("pubUserID") .append(": [").append((pubUserID == NULL_STRING) ? "null": pubUserID).append("]\n");
		buf.append("iPAddress") .append(": [").append((iPAddress == NULL_STRING) ? "null": iPAddress).append("]\n");
		buf.append("actionC") .append(": [").append((actionC == NULL_STRING) ? "null": actionC).append("]\n");
		buf.append("*");
		buf.append("srcSysKey") .append(": [").append((srcSysKey == NULL_STRING) ? "null": srcSysKey).append("]\n");
		buf.append("fiAltI") .append(": [").append((fiAltI == NULL_STRING) ? "null": fiAltI).append("]\n");
		buf.append("fiAltITyp") .append(": [").append((fiAltITyp == NULL_STRING) ? "null": fiAltITyp).append("]\n");
		buf.append("actAltITyp") .append(": [").append((actAltITyp == NULL_STRING) ? "null": actAltITyp).append("]\n");
		buf.append("actAltI") .append(": [").append((actAltI == NULL_STRING) ? "null": actAltI).append("]\n");
		buf.append("srcProdTyp") .append(": [").append((srcProdTyp == NULL_STRING) ? "null": srcProdTyp).append("]\n");
		buf.append("srcProdSubTyp") .append(": [").append((srcProdSubTyp == NULL_STRING) ? "null": srcProdSubTyp).append("]\n");
		buf.append("prodTyp") .append(": [").append((prodTyp == NULL_STRING) ? "null": prodTyp).append("]\n");
		buf.append("prodSubTyp") .append(": [").append((prodSubTyp == NULL_STRING) ? "null": prodSubTyp).append("]\n");
		buf.append("netPosition") .append(": [").append(Double.isNaN(netPosition) ? "null": netPosition).append("]\n");
		buf.append("*");
		buf.append("actvtyTyp") .append(": [").append((actvtyTyp == NULL_STRING) ? "null": actvtyTyp).append("]\n");
		buf.append("boughtVal") .append(": [").append(Double.isNaN(boughtVal) ? "null": boughtVal).append("]\n");
		buf.append("soldVal") .append(": [").append(Double.isNaN(soldVal) ? "null": soldVal).append("]\n");
		buf.append("mrktVal") .append(": [").append(Double.isNaN(mrktVal) ? "null": mrktVal).append("]\n");
		buf.append("boughtValAdj") .append(": [").append(Double.isNaN(boughtValAdj) ? "null": boughtValAdj).append("]\n");
		buf.append("soldValAdj") .append(": [").append(Double.isNaN(soldValAdj) ? "null": soldValAdj).append("]\n");
		buf.append("mtm") .append(": [").append(Double.isNaN(mtm) ? "null": mtm).append("]\n");
		buf.append("dBuyAvgP") .append(": [").append(Double.isNaN(dBuyAvgP) ? "null": dBuyAvgP).append("]\n");
		buf.append("rBuyAvgP") .append(": [").append(Double.isNaN(rBuyAvgP) ? "null": rBuyAvgP).append("]\n");
		buf.append("dBuyQty") .append(": [").append(Double.isNaN(dBuyQty) ? "null": dBuyQty).append("]\n");
		buf.append("rBuyQty") .append(": [").append(Double.isNaN(rBuyQty) ? "null": rBuyQty).append("]\n");
		buf.append("dSellQty") .append(": [").append(Double.isNaN(dSellQty) ? "null": dSellQty).append("]\n");
		buf.append("rSellQty") .append(": [").append(Double.isNaN(rSellQty) ? "null": rSellQty).append("]\n");
		buf.append("dSellAvgP") .append(": [").append(Double.isNaN(dSellAvgP) ? "null": dSellAvgP).append("]\n");
		buf.append("rSellAvgP") .append(": [").append(Double.isNaN(rSellAvgP) ? "null": rSellAvgP).append("]\n");
		buf.append("openPosition") .append(": [").append(Double.isNaN(openPosition) ? "null": openPosition).append("]\n");
		buf.append("srcProdI") .append(": [").append((srcProdI == NULL_STRING) ? "null": srcProdI).append("]\n");
		buf.append("*");
		buf.append("positionD") .append(": [").append((positionD == Integer.MIN_VALUE) ? "null": positionD).append("]\n");
		buf.append("status") .append(": [").append((status == NULL_STRING) ? "null": status).append("]\n");
		buf.append("region") .append(": [").append((region == NULL_STRING) ? "null": region).append("]\n");
		buf.append("stlmtD") .append(": [").append((stlmtD == Integer.MIN_VALUE) ? "null": stlmtD).append("]\n");
		buf.append("msgI") .append(": [").append((msgI == NULL_STRING) ? "null": msgI).append("]\n");

		return buf.toString();
	}

	// returns a key object built from this object's fields
	public RDSModel getCacheKey() {
		// The key receives the base fields plus the identifying strings, positionD, status and
		// region. actionC, stlmtD, msgI and every double measure are left out, so two positions
		// that differ only in those fields produce keys with identical field values.
		RDSInstrumentPositionKey rDSInstrumentPositionKey = new RDSInstrumentPositionKey();

		rDSInstrumentPositionKey.setRDSI(getRDSI());
		rDSInstrumentPositionKey.setAsOfD(getAsOfD());
		rDSInstrumentPositionKey.setValidD(getValidD());
		rDSInstrumentPositionKey.setModelMajorVersion(modelMajorVersion);
		rDSInstrumentPositionKey.setModelMinorVersion(modelMinorVersion);
		rDSInstrumentPositionKey.setSrcSys(srcSys);
		rDSInstrumentPositionKey.setPubUserID(pubUserID);
		rDSInstrumentPositionKey.setIPAddress(iPAddress);

		rDSInstrumentPositionKey.setSrcSysKey(srcSysKey);
		rDSInstrumentPositionKey.setFiAltI(fiAltI);
		rDSInstrumentPositionKey.setFiAltITyp(fiAltITyp);
		rDSInstrumentPositionKey.setActAltITyp(actAltITyp);
		rDSInstrumentPositionKey.setActAltI(actAltI);
		rDSInstrumentPositionKey.setSrcProdTyp(srcProdTyp);
		rDSInstrumentPositionKey.setProdTyp(prodTyp);
		rDSInstrumentPositionKey.setActvtyTyp(actvtyTyp);
		rDSInstrumentPositionKey.setSrcProdI(srcProdI);
		rDSInstrumentPositionKey.setPositionD(positionD);
		rDSInstrumentPositionKey.setStatus(status);
		rDSInstrumentPositionKey.setRegion(region);
		rDSInstrumentPositionKey.setSrcProdSubTyp(srcProdSubTyp);
		rDSInstrumentPositionKey.setProdSubTyp(prodSubTyp);

		return rDSInstrumentPositionKey;
	}

	/**
	 * Reads the superclass fields first, then the version blocks in the order toData writes them.
	 * Each block is preceded by an int length, and a zero length marks the end. If the first
	 * length is 0, every field keeps its sentinel. If a stream holds only the v1_0 block, msgI
	 * stays NULL_STRING. Any blocks after v1_1 are skipped, so streams from newer writers still
	 * load.
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {

		// let the superclass read its own fields first
		super.fromData(input);

		// Only the zero-or-not test uses length. The block contents are read field by field, not
		// by byte count.
		int length = 0;
		// read and initialize the vX.Y fields, one block per version

		try{
			//Read the Length of Blocks. If 0 we're at the end of the data because the Length of a Block has to be > 0.
			length = DataSerializerHelper.readInt(input);
			// If length is zero then end of file .
			if(length == 0)
				return;
			// Must read fields in exactly the order v1_0toData writes them. Reordering either side
			// shifts every later value.
			v1_0fromData(input);

			//Read the length of the next block, which is 0 if this is the end.
			length = DataSerializerHelper.readInt(input);
			// If length is zero then end of file .
			if(length == 0)
				return;
			// Runs only when a second, non-zero length is present, so streams written with only
			// the 1.0 block still read cleanly.
			v1_1fromData(input);

			//Check for more versions
			DataSerializerHelper.skipFutureVersion(input);
		}finally{
			// key fields may have been set while reading, so rebuild the key here
			updateCompositeKey();
		}
	}

	/**
	 * Goes through the public setters rather than assigning fields directly, so the three key
	 * setters rebuild compositeKey as each part arrives. Strings go through DataSerializerHelper
	 * and primitives through DataSerializer, mirroring v1_0toData call for call.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

		setActionC(DataSerializerHelper.readString(input));
		setSrcSysKey(DataSerializerHelper.readString(input));
		setFiAltI(DataSerializerHelper.readString(input));
		setFiAltITyp(DataSerializerHelper.readString(input));
		setActAltITyp(DataSerializerHelper.readString(input));
		setActAltI(DataSerializerHelper.readString(input));
		setSrcProdTyp(DataSerializerHelper.readString(input));
		setSrcProdSubTyp(DataSerializerHelper.readString(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setProdSubTyp(DataSerializerHelper.readString(input));
		setNetPosition(DataSerializer.readPrimitiveDouble(input));
		setActvtyTyp(DataSerializerHelper.readString(input));
		setBoughtVal(DataSerializer.readPrimitiveDouble(input));
		setSoldVal(DataSerializer.readPrimitiveDouble(input));
		setMrktVal(DataSerializer.readPrimitiveDouble(input));
		setBoughtValAdj(DataSerializer.readPrimitiveDouble(input));
		setSoldValAdj(DataSerializer.readPrimitiveDouble(input));
		setMtm(DataSerializer.readPrimitiveDouble(input));
		setDBuyAvgP(DataSerializer.readPrimitiveDouble(input));
		setRBuyAvgP(DataSerializer.readPrimitiveDouble(input));
		setDBuyQty(DataSerializer.readPrimitiveDouble(input));
		setRBuyQty(DataSerializer.readPrimitiveDouble(input));
		setDSellQty(DataSerializer.readPrimitiveDouble(input));
		setRSellQty(DataSerializer.readPrimitiveDouble(input));
		setDSellAvgP(DataSerializer.readPrimitiveDouble(input));
		setRSellAvgP(DataSerializer.readPrimitiveDouble(input));
		setOpenPosition(DataSerializer.readPrimitiveDouble(input));
		setSrcProdI(DataSerializerHelper.readString(input));
		setPositionD(DataSerializer.readPrimitiveInt(input));
		setStatus(DataSerializerHelper.readString(input));
		setRegion(DataSerializerHelper.readString(input));
		setStlmtD(DataSerializer.readPrimitiveInt(input));
	}

	/**
	 * Holds the single field added in model version 1.1. New fields belong in a new block rather
	 * than in this one or v1_0, because older readers depend on the existing block layout.
	 */
	private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {

		setMsgI(DataSerializerHelper.readString(input));
	}

	/**
	 * Writes the state of this object to the data output stream.
	 *
	 * @param output
	 *                The data output stream.
	 * @throws IOException
	 *                 A problem occurred writing to the stream.
	 */
	@Override
	public void toData(DataOutput output) throws IOException {

		// let the superclass write its own fields first
		super.toData(output);

		// write out one block per version followed by an end marker

		BulkDataOutputStream bulkOutput = null;

		// v1_0
		 bulkOutput = DataSerializerHelper.getBulkOutput(output);

		// Each version block is written through its own bulk output, which is closed before the
		// next block starts. This keeps the blocks separate, so the reader can find the length
		// that comes before each one.
		v1_0toData(bulkOutput);

		bulkOutput.close();

		// v1_1
		bulkOutput = DataSerializerHelper.getBulkOutput(output);

		// Must come after the v1_0 block, since fromData reads v1_1 only as the second block.
		v1_1toData(bulkOutput);

		bulkOutput.close();

		//Write the end flag to indicate that there is no further data.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * The field order here is the wire format for version 1.0 and must stay in step with
	 * v1_0fromData. Doubles and ints are written raw, so NaN and Integer.MIN_VALUE sentinels
	 * survive the round trip unchanged.
	 */
	private void v1_0toData(DataOutput output) throws IOException {

		DataSerializerHelper.writeString(actionC, output);
		DataSerializerHelper.writeString(srcSysKey, output);
		DataSerializerHelper.writeString(fiAltI, output);
		DataSerializerHelper.writeString(fiAltITyp, output);
		DataSerializerHelper.writeString(actAltITyp, output);
		DataSerializerHelper.writeString(actAltI, output);
		DataSerializerHelper.writeString(srcProdTyp, output);
		DataSerializerHelper.writeString(srcProdSubTyp, output);
		DataSerializerHelper.writeString(prodTyp, output);
		DataSerializerHelper.writeString(prodSubTyp, output);
		DataSerializer.writePrimitiveDouble(netPosition, output); 
		DataSerializerHelper.writeString(actvtyTyp, output);
		DataSerializer.writePrimitiveDouble(boughtVal, output); 
		DataSerializer.writePrimitiveDouble(soldVal, output); 
		DataSerializer.writePrimitiveDouble(mrktVal, output); 
		DataSerializer.writePrimitiveDouble(boughtValAdj, output); 
		DataSerializer.writePrimitiveDouble(soldValAdj, output); 
		DataSerializer.writePrimitiveDouble(mtm, output); 
		DataSerializer.writePrimitiveDouble(dBuyAvgP, output); 
		DataSerializer.writePrimitiveDouble(rBuyAvgP, output); 
		DataSerializer.writePrimitiveDouble(dBuyQty, output); 
		DataSerializer.writePrimitiveDouble(rBuyQty, output); 
		DataSerializer.writePrimitiveDouble(dSellQty, output); 
		DataSerializer.writePrimitiveDouble(rSellQty, output); 
		DataSerializer.writePrimitiveDouble(dSellAvgP, output); 
		DataSerializer.writePrimitiveDouble(rSellAvgP, output); 
		DataSerializer.writePrimitiveDouble(openPosition, output); 
		DataSerializerHelper.writeString(srcProdI, output);
		DataSerializer.writePrimitiveInt(positionD, output);
		DataSerializerHelper.writeString(status, output);
		DataSerializerHelper.writeString(region, output);
		DataSerializer.writePrimitiveInt(stlmtD, output);
	}

	/**
	 * Writes only msgI. A NULL_STRING value is passed to writeString like any other string.
	 */
	private void v1_1toData(DataOutput output) throws IOException {

		DataSerializerHelper.writeString(msgI, output);
	}

	/**
	 * Used only by Java serialization, not by GemFire's fromData path. defaultReadObject restores
	 * every non-transient field, and then the transient compositeKey must be rebuilt, or
	 * getIdentifier would return null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// the composite key is transient, so rebuild it after deserialization
		updateCompositeKey();
	}

}
