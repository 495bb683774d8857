/*
 * Holds one position record as a GemFire data value, with four key strings joined by carets into
 * an identifier beside the remaining codes, netPosition, stlmtD and the buy and sell doubles.
 * Setters on the key strings keep that identifier current, while fromData turns rebuilding off
 * during a read and rebuilds once at the end. toData and fromData move the fields as versioned
 * blocks 1.0, 2.0, 2.1 and 2.2, so input that stops after an earlier block still loads.
 * getCacheKey copies the key-related fields into a separate key object, and fitAllStringLengths
 * trims over-long strings.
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

public class RDSBondPositionImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSBondPosition {
	private static final Logger logger = Logger
			.getLogger(RDSBondPositionImpl.class);

	/**
	 * The constructor stamps these into the base version fields; they name 2.2, the newest block
	 * that toData writes and fromData reads.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 2;
	private static final long serialVersionUID = 1L;

	/**
	 * Caret-joined identifier made from the four fields that objectAsString marks with an
	 * asterisk; being transient, it is rebuilt after deserialization rather than stored.
	 */
	private transient String compositeKey;

	public RDSBondPositionImpl() {
		super();
		super.modelMajorVersion = MODEL_MAJOR_VERSION;
		super.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Returns the cached key without recomputing it, so on a fresh instance it is null until a key
	 * setter or fromData has run.
	 */
	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * Fails on a negative asOfD or validD (zero passes) and on any of the four key strings still
	 * holding NULL_STRING; the test compares references with ==, so only that default object
	 * itself counts as unset.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}

		if (fiAltITyp == NULL_STRING | fiAltI == NULL_STRING
				| actAltITyp == NULL_STRING | actAltI == NULL_STRING) {
			return false;
		}

		return true;
	}

	/**
	 * Lets fromData suspend key rebuilding while it sets the four key fields one at a time;
	 * fromData restores it in a finally block, and readObject restores it after Java
	 * deserialization.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	/**
	 * Joins all four key fields, so A, 1, B and 2 give A^1^B^2; a null field appears as the text
	 * null.
	 */
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
			compositeKey = "" + fiAltITyp + "^" + fiAltI + "^" + actAltITyp
					+ "^" + actAltI;
		}
	}

	/**
	 * Unset markers: strings start as NULL_STRING, doubles as NaN and stlmtD as Long.MIN_VALUE,
	 * and objectAsString prints each of these as null.
	 */
	private String actionC = NULL_STRING;
	private String fiAltITyp = NULL_STRING;
	private String fiAltI = NULL_STRING;
	private String actTyp = NULL_STRING;
	private String actAltITyp = NULL_STRING;
	private String actAltI = NULL_STRING;
	private double netPosition = Double.NaN;
	private long stlmtD = Long.MIN_VALUE;
	private double dBuyQty = Double.NaN;
	private double rBuyQty = Double.NaN;
	private double dSellQty = Double.NaN;
	private double rSellQty = Double.NaN;
	private double avgTrdPrc = Double.NaN;
	private double dBuyAvgP = Double.NaN;
	private double rBuyAvgP = Double.NaN;
	private double dSellAvgP = Double.NaN;
	private double rSellAvgP = Double.NaN;

	static {
		// Registers a factory under serialization id 39, so GemFire can create an empty instance
		// and then call fromData on it; the id must stay unique and unchanged, or stored data can
		// no longer be mapped to this class.
		Instantiator
				.register(
						new Instantiator(RDSBondPositionImpl.class, 39) {
							public DataSerializable newInstance() {
								return new RDSBondPositionImpl();
							}
						}, false);
	}

	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public String getFiAltITyp() {
		return fiAltITyp;
	}

	/**
	 * Each of the four key setters refreshes the composite key at once, unless fromData has
	 * switched rebuilding off.
	 */
	public void setFiAltITyp(String fiAltITyp) {
		this.fiAltITyp = fiAltITyp;
		updateCompositeKey();
	}

	public String getFiAltI() {
		return fiAltI;
	}

	public void setFiAltI(String fiAltI) {
		this.fiAltI = fiAltI;
		updateCompositeKey();
	}

	public String getActTyp() {
		return actTyp;
	}

	/**
	 * actTyp is not part of the composite key, so nothing is rebuilt here, although getCacheKey
	 * does copy it.
	 */
	public void setActTyp(String actTyp) {
		this.actTyp = actTyp;
	}

	public String getActAltITyp() {
		return actAltITyp;
	}

	public void setActAltITyp(String actAltITyp) {
		this.actAltITyp = actAltITyp;
		updateCompositeKey();
	}

	public String getActAltI() {
		return actAltI;
	}

	public void setActAltI(String actAltI) {
		this.actAltI = actAltI;
		updateCompositeKey();
	}

	public double getNetPosition() {
		return netPosition;
	}

	public void setNetPosition(double netPosition) {
		this.netPosition = netPosition;
	}

	public long getStlmtD() {
		return stlmtD;
	}

	/**
	 * Treated as milliseconds: objectAsString turns it into a Date, and getCacheKey copies it into
	 * the key.
	 */
	public void setStlmtD(long stlmtD) {
		this.stlmtD = stlmtD;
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

	public double getAvgTrdPrc() {
		return avgTrdPrc;
	}

	public void setAvgTrdPrc(double avgTrdPrc) {
		this.avgTrdPrc = avgTrdPrc;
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

	/**
	 * Cuts each string to its maximum length (actionC, fiAltITyp, actTyp and actAltITyp 4, fiAltI
	 * 12, actAltI 42), logging an error with the full value first; null fields are skipped. A
	 * 15-character fiAltI keeps its first 12. The assignments bypass the setters, so compositeKey
	 * keeps the untrimmed text until a key setter or fromData rebuilds it.
	 */
	public void fitAllStringLengths() {
		if (actionC != null && actionC.length() > 4) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "actionC" + ": "
					+ "expected [4] got " + actionC + "[" + actionC.length()
					+ "]");
			actionC = actionC.substring(0, 4);
		}

		if (fiAltITyp != null && fiAltITyp.length() > 4) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "fiAltITyp" + ": "
					+ "expected [4] got " + fiAltITyp + "[" + fiAltITyp.length()
					+ "]");
			fiAltITyp = fiAltITyp.substring(0, 4);
		}

		if (fiAltI != null && fiAltI.length() > 12) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "fiAltI" + ": "
					+ "expected [12] got " + fiAltI + "[" + fiAltI.length()
					+ "]");
			fiAltI = fiAltI.substring(0, 12);
		}

		if (actTyp != null && actTyp.length() > 4) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "actTyp" + ": "
					+ "expected [4] got " + actTyp + "[" + actTyp.length() + "]");
			actTyp = actTyp.substring(0, 4);
		}

		if (actAltITyp != null && actAltITyp.length() > 4) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "actAltITyp" + ": "
					+ "expected [4] got " + actAltITyp + "["
					+ actAltITyp.length() + "]");
			actAltITyp = actAltITyp.substring(0, 4);
		}

		if (actAltI != null && actAltI.length() > 42) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "actAltI" + ": "
					+ "expected [42] got " + actAltI + "[" + actAltI.length()
					+ "]");
			actAltI = actAltI.substring(0, 42);
		}

	}

	/**
	 * Builds a multi-line dump in the form name: [value]; an asterisk marks the four composite-key
	 * fields, and unset markers print as null. asOfD and validD print as a Date only when above
	 * zero, while stlmtD prints as a Date for every value but Long.MIN_VALUE; each date is
	 * followed by its raw number in parentheses.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI())
				.append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier())
				.append("]\n");
		buf.append("asOfD").append(": [")
				.append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
				.append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [")
				.append(getValidD() > 0 ? new Date(getValidD()) : "null")
				.append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [")
				.append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [")
				.append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [")
				.append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID")
				.append(": [")
				.append(pubUserID == NULL_STRING ? "null" : pubUserID)
				.append("]\n");
		buf.append("iPAddress")
				.append(": [")
				.append(iPAddress == NULL_STRING ? "null" : iPAddress)
				.append("]\n");
		buf.append("actionC").append(": [")
				.append(actionC == NULL_STRING ? "null" : actionC)
				.append("]\n");
		buf.append("*").append("fiAltITyp").append(": [")
				.append(fiAltITyp == NULL_STRING ? "null" : fiAltITyp)
				.append("]\n");
		buf.append("*").append("fiAltI").append(": [")
				.append(fiAltI == NULL_STRING ? "null" : fiAltI).append("]\n");
		buf.append("actTyp").append(": [")
				.append(actTyp == NULL_STRING ? "null" : actTyp).append("]\n");
		buf.append("*").append("actAltITyp").append(": [")
				.append(actAltITyp == NULL_STRING ? "null" : actAltITyp)
				.append("]\n");
		buf.append("*").append("actAltI").append(": [")
				.append(actAltI == NULL_STRING ? "null" : actAltI)
				.append("]\n");
		buf.append("netPosition").append(": [")
				.append(Double.isNaN(netPosition) ? "null" : netPosition)
				.append("]\n");
		buf.append("stlmtD")
				.append(": [")
				.append(stlmtD == Long.MIN_VALUE ? "null" : new Date(stlmtD))
				.append(" (").append(stlmtD).append(")]\n");
		buf.append("dBuyQty").append(": [")
				.append(Double.isNaN(dBuyQty) ? "null" : dBuyQty)
				.append("]\n");
		buf.append("rBuyQty").append(": [")
				.append(Double.isNaN(rBuyQty) ? "null" : rBuyQty)
				.append("]\n");
		buf.append("dSellQty").append(": [")
				.append(Double.isNaN(dSellQty) ? "null" : dSellQty)
				.append("]\n");
		buf.append("rSellQty").append(": [")
				.append(Double.isNaN(rSellQty) ? "null" : rSellQty)
				.append("]\n");
		buf.append("avgTrdPrc").append(": [")
				.append(Double.isNaN(avgTrdPrc) ? "null" : avgTrdPrc)
				.append("]\n");
		buf.append("dBuyAvgP").append(": [")
				.append(Double.isNaN(dBuyAvgP) ? "null" : dBuyAvgP)
				.append("]\n");
		buf.append("rBuyAvgP").append(": [")
				.append(Double.isNaN(rBuyAvgP) ? "null" : rBuyAvgP)
				.append("]\n");
		buf.append("dSellAvgP").append(": [")
				.append(Double.isNaN(dSellAvgP) ? "null" : dSellAvgP)
				.append("]\n");
		buf.append("rSellAvgP").append(": [")
				.append(Double.isNaN(rSellAvgP) ? "null" : rSellAvgP)
				.append("]\n");
		return buf.toString();
	}

	/**
	 * Copies the base metadata, the four key strings, actTyp and stlmtD into a new
	 * RDSBondPositionKey; actionC, netPosition and the quantity and price doubles stay behind, so
	 * records that differ only in those give keys carrying the same values.
	 */
	public RDSModel getCacheKey() {
		RDSBondPositionKey rDSBondPositionKey = new RDSBondPositionKey();
		rDSBondPositionKey.setRDSI(getRDSI());
		rDSBondPositionKey.setAsOfD(getAsOfD());
		rDSBondPositionKey.setValidD(getValidD());
		rDSBondPositionKey.setModelMajorVersion(modelMajorVersion);
		rDSBondPositionKey.setModelMinorVersion(modelMinorVersion);
		rDSBondPositionKey.setBatchJobId(getBatchJobId());
		rDSBondPositionKey.setSrcSys(srcSys);
		rDSBondPositionKey.setPubUserID(pubUserID);
		rDSBondPositionKey.setIPAddress(iPAddress);
		rDSBondPositionKey.setFiAltITyp(fiAltITyp);
		rDSBondPositionKey.setFiAltI(fiAltI);
		rDSBondPositionKey.setActTyp(actTyp);
		rDSBondPositionKey.setActAltITyp(actAltITyp);
		rDSBondPositionKey.setActAltI(actAltI);
		rDSBondPositionKey.setStlmtD(stlmtD);
		return rDSBondPositionKey;
	}

	/**
	 * Reads the base fields, then up to four blocks in the order 1.0, 2.0, 2.1, 2.2. Each block is
	 * read only when the int before it is nonzero; a zero returns at once and leaves the later
	 * fields as they were, which is NaN on a fresh instance. So input that ends after the 2.0
	 * block loads with avgTrdPrc and the four AvgP fields unset. Anything after the 2.2 block is
	 * skipped.
	 */
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		super.fromData(input);
		int version = 0;
		try {
			// Switched off so the four key setters in v1_0fromData do not rebuild the key field by
			// field; the finally block rebuilds it once, even after an early return or a failed
			// read.
			updateCompositeKeyFlag = false;
			// data from versions 1.0 - 1.0.
			version = DataSerializerHelper.readInt(input);
			if (version != 0) {
				v1_0fromData(input);
			} else {
				return;
			}
			// data from versions 2.0 - 2.0.
			version = DataSerializerHelper.readInt(input);
			if (version != 0) {
				v2_0fromData(input);
			} else {
				return;
			}
			// data from versions 2.1 - 2.1.
			version = DataSerializerHelper.readInt(input);
			if (version != 0) {
				v2_1fromData(input);
			} else {
				return;
			}
			// data from versions 2.2 - 2.2.
			version = DataSerializerHelper.readInt(input);
			if (version != 0) {
				v2_2fromData(input);
			} else {
				return;
			}
			// skip data from future versions
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	/**
	 * Reads in the same order and with the same string and primitive calls that v1_0toData writes.
	 */
	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		setFiAltITyp(DataSerializerHelper.readString(input));
		setFiAltI(DataSerializerHelper.readString(input));
		setActTyp(DataSerializerHelper.readString(input));
		setActAltITyp(DataSerializerHelper.readString(input));
		setActAltI(DataSerializerHelper.readString(input));
		setNetPosition(DataSerializer.readPrimitiveDouble(input));
		setStlmtD(DataSerializer.readPrimitiveLong(input));
		setDBuyQty(DataSerializer.readPrimitiveDouble(input));
		setRBuyQty(DataSerializer.readPrimitiveDouble(input));
		setDSellQty(DataSerializer.readPrimitiveDouble(input));
		setRSellQty(DataSerializer.readPrimitiveDouble(input));
	}

	private void v2_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// The base class reads this block, and its layout must mirror baseCrossVersionToData in
		// v2_0toData.
		baseCrossVersionFromData(input);
	}

	private void v2_1fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		setAvgTrdPrc(DataSerializer.readPrimitiveDouble(input));
	}

	private void v2_2fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		setDBuyAvgP(DataSerializer.readPrimitiveDouble(input));
		setRBuyAvgP(DataSerializer.readPrimitiveDouble(input));
		setDSellAvgP(DataSerializer.readPrimitiveDouble(input));
		setRSellAvgP(DataSerializer.readPrimitiveDouble(input));
	}

	/**
	 * Writes the base fields, then each block through its own bulk stream, closed before the next
	 * one opens, and ends with an end flag. The block order here must match the read order in
	 * fromData. Each write method must write exactly the fields, types and order that its read
	 * method reads, or every later field is read from the wrong bytes.
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// data from versions 1.0 - 1.0.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		// data from versions 2.0 - 2.0.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		// data from versions 2.1 - 2.1.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_1toData(bulkOutput);
		bulkOutput.close();
		// data from versions 2.2 - 2.2.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_2toData(bulkOutput);
		bulkOutput.close();
		// end of version data
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Strings go through DataSerializerHelper and numbers through DataSerializer primitives, and
	 * v1_0fromData uses the matching calls in this order.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializerHelper.writeString(fiAltITyp, output);
		DataSerializerHelper.writeString(fiAltI, output);
		DataSerializerHelper.writeString(actTyp, output);
		DataSerializerHelper.writeString(actAltITyp, output);
		DataSerializerHelper.writeString(actAltI, output);
		DataSerializer.writePrimitiveDouble(netPosition, output);
		DataSerializer.writePrimitiveLong(stlmtD, output);
		DataSerializer.writePrimitiveDouble(dBuyQty, output);
		DataSerializer.writePrimitiveDouble(rBuyQty, output);
		DataSerializer.writePrimitiveDouble(dSellQty, output);
		DataSerializer.writePrimitiveDouble(rSellQty, output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	private void v2_1toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveDouble(avgTrdPrc, output);
	}

	private void v2_2toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveDouble(dBuyAvgP, output);
		DataSerializer.writePrimitiveDouble(rBuyAvgP, output);
		DataSerializer.writePrimitiveDouble(dSellAvgP, output);
		DataSerializer.writePrimitiveDouble(rSellAvgP, output);
	}

	// only for serialization
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// defaultReadObject restores the non-transient fields first, so the key built below sees
		// their values.
		in.defaultReadObject();
		// transient fields are not initialized by deserialization
		updateCompositeKeyFlag = true;
		// Rebuilds the transient compositeKey from the deserialized key fields so getIdentifier
		// works on the copy.
		updateCompositeKey();
	}

	/**
	 * Reports one entity for this record, as a single-element array.
	 */
	public int[] getEntityCount() {
		return new int[] { 1 };
	}

}
