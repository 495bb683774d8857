/*
 * Holds one counterparty's collateral terms as a time-series model value: threshold amounts,
 * netting and margin flags, variation and independent amounts with their currencies, and minimum
 * transfer amounts. Every field starts at a sentinel that stands for "unset" and is filled either
 * through setters or by fromData. toData writes the fields in four ordered, versioned blocks after
 * the base class data, and fromData reads the same blocks back in the same order. getCacheKey
 * copies the base identity fields and the counterparty key into a separate key object, and isValid
 * checks that the dates and the key are set.
 */
package com.renvetro.rds.model.indicative.cva;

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

public class RDSCVACounterPartyValueImpl extends AbstractRDSTimeSeriesModelValue implements RDSCVACounterPartyValue {


	static {
		// Registers a factory under class id 22 with GemFire, so that deserialization can build an
		// empty instance through the no-argument constructor before calling fromData on it.
		Instantiator.register(new Instantiator(RDSCVACounterPartyValueImpl.class, 22) {
			public DataSerializable newInstance() {
				return new RDSCVACounterPartyValueImpl();
			}
		}, false);
	}
	private final static Logger logger = Logger.getLogger(RDSCVACounterPartyValueImpl.class);
	
	/**
	 * The major and minor versions are stamped on every new instance by the constructor, and
	 * getCacheKey copies them into the key.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	
	public static final int MODEL_MINOR_VERSION = 0;
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Only the version fields are set here; all data fields keep their sentinel defaults until
	 * setters or fromData change them.
	 */
	public RDSCVACounterPartyValueImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	public String getIdentifier() {
		
			// Concatenating with an empty string turns a null key into the text "null" instead of
			// throwing, while the sentinel key yields whatever text NULL_STRING holds.
			return "" + cVACptyKey;
	}
	
	public boolean isValid() {
		// A negative as-of or valid date makes the value invalid before the key is checked.
		if(getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}
		
			// This is a reference comparison, so only the NULL_STRING sentinel instance itself
			// counts as a missing key; a different string with the same text passes.
			if(cVACptyKey == NULL_STRING) {
				return false;
			}
			return true;
	}
	
	/**
	 * Sentinels mark unset fields: NULL_STRING for strings, NaN for doubles and Integer.MIN_VALUE
	 * for the int. objectAsString prints each of them as "null", and they are written to the
	 * stream as they are.
	 */
	private String actnC = NULL_STRING;
	private String cVACptyKey = NULL_STRING;
	private double cptyThresholdAmt = Double.NaN;
	private double citiThresholdAmt = Double.NaN;
	private String netgF = NULL_STRING;
	private String mrgnF = NULL_STRING;
	private double vartnAmt = Double.NaN;
	private String vartnAmtCcy = NULL_STRING;
	private double independentAmt = Double.NaN;
	private String independentAmtCcy = NULL_STRING;
	private int marxCrvID = Integer.MIN_VALUE;
	private double cptyMinXferAmt = Double.NaN;
	private double citiMinXferAmt = Double.NaN;
	private double cPThresholdOrigCcyAmt = Double.NaN;
	private String cPThresholdAmtOrigCcy = NULL_STRING;
	private double citiThresholdOrigCcyAmt = Double.NaN;
	private String citiThresholdAmtOrigCcy = NULL_STRING;

	
	

	/**
	 * @return the actnC
	 */
	public String getActnC() {
		return actnC;
	}
	/**
	 * @param actnC the actnC to set
	 */
	public void setActnC(String actnC) {
		this.actnC = actnC;
	}

	public String getCVACptyKey() {
		return cVACptyKey;
	}
	public void setCVACptyKey(String cVACptyKey) {
		this.cVACptyKey = cVACptyKey;
	}

	public double getCptyThresholdAmt() {
		return cptyThresholdAmt;
	}
	public void setCptyThresholdAmt(double cptyThresholdAmt) {
		this.cptyThresholdAmt = cptyThresholdAmt;
	}

	public double getCitiThresholdAmt() {
		return citiThresholdAmt;
	}
	public void setCitiThresholdAmt(double citiThresholdAmt) {
		this.citiThresholdAmt = citiThresholdAmt;
	}

	public String getNetgF() {
		return netgF;
	}
	public void setNetgF(String netgF) {
		this.netgF = netgF;
	}

	public String getMrgnF() {
		return mrgnF;
	}
	public void setMrgnF(String mrgnF) {
		this.mrgnF = mrgnF;
	}

	public double getVartnAmt() {
		return vartnAmt;
	}
	public void setVartnAmt(double vartnAmt) {
		this.vartnAmt = vartnAmt;
	}

	public String getVartnAmtCcy() {
		return vartnAmtCcy;
	}
	public void setVartnAmtCcy(String vartnAmtCcy) {
		this.vartnAmtCcy = vartnAmtCcy;
	}

	public double getIndependentAmt() {
		return independentAmt;
	}
	public void setIndependentAmt(double independentAmt) {
		this.independentAmt = independentAmt;
	}

	public String getIndependentAmtCcy() {
		return independentAmtCcy;
	}
	public void setIndependentAmtCcy(String independentAmtCcy) {
		this.independentAmtCcy = independentAmtCcy;
	}

	public int getMarxCrvID() {
		return marxCrvID;
	}
	public void setMarxCrvID(int marxCrvID) {
		this.marxCrvID = marxCrvID;
	}

	public double getCptyMinXferAmt() {
		return cptyMinXferAmt;
	}
	public void setCptyMinXferAmt(double cptyMinXferAmt) {
		this.cptyMinXferAmt = cptyMinXferAmt;
	}

	public double getCitiMinXferAmt() {
		return citiMinXferAmt;
	}
	public void setCitiMinXferAmt(double citiMinXferAmt) {
		this.citiMinXferAmt = citiMinXferAmt;
	}

	public double getCPThresholdOrigCcyAmt() {
		return cPThresholdOrigCcyAmt;
	}
	public void setCPThresholdOrigCcyAmt(double cPThresholdOrigCcyAmt) {
		this.cPThresholdOrigCcyAmt = cPThresholdOrigCcyAmt;
	}

	public String getCPThresholdAmtOrigCcy() {
		return cPThresholdAmtOrigCcy;
	}
	public void setCPThresholdAmtOrigCcy(String cPThresholdAmtOrigCcy) {
		this.cPThresholdAmtOrigCcy = cPThresholdAmtOrigCcy;
	}

	public double getCitiThresholdOrigCcyAmt() {
		return citiThresholdOrigCcyAmt;
	}
	public void setCitiThresholdOrigCcyAmt(double citiThresholdOrigCcyAmt) {
		this.citiThresholdOrigCcyAmt = citiThresholdOrigCcyAmt;
	}

	public String getCitiThresholdAmtOrigCcy() {
		return citiThresholdAmtOrigCcy;
	}
	public void setCitiThresholdAmtOrigCcy(String citiThresholdAmtOrigCcy) {
		this.citiThresholdAmtOrigCcy = citiThresholdAmtOrigCcy;
	}

	/**
	 * Checks each string against a fixed maximum length and throws IllegalStateException for the
	 * first one that is too long, without shortening it. For example, netgF set to "YN" has length
	 * 2, which is more than 1, so it throws. Null strings are skipped, and mrgnF is allowed up to
	 * 25 characters.
	 */
	public void fitAllStringLengths() { 
		if(actnC != null && actnC.length() > 4) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".actnC");
		}
		if(cVACptyKey != null && cVACptyKey.length() > 255) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".cVACptyKey");
		}
		if(netgF != null && netgF.length() > 1) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".netgF");
		}
		if(mrgnF != null && mrgnF.length() > 25) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".mrgnF");
		}
		if(vartnAmtCcy != null && vartnAmtCcy.length() > 3) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".vartnAmtCcy");
		}
		if(independentAmtCcy != null && independentAmtCcy.length() > 3) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".independentAmtCcy");
		}
		if(cPThresholdAmtOrigCcy != null && cPThresholdAmtOrigCcy.length() > 3) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".cPThresholdAmtOrigCcy");
		}
		if(citiThresholdAmtOrigCcy != null && citiThresholdAmtOrigCcy.length() > 3) {
			throw new IllegalStateException("length is too long message for " + getClass().getName() + ".citiThresholdAmtOrigCcy");
		}
	} 
	/**
	 * Builds a multi-line dump with one "name: [value]" line per field, replacing sentinel values
	 * with "null" so that unset fields can be told apart from real values.
	 */
	public String objectAsString() { 
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date greater than zero is shown both as a Date and as raw milliseconds. Zero or a
		// negative value prints "null" but still shows the raw number in parentheses.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actnC").append(": [").append(actnC == NULL_STRING ? "null" : actnC).append("]\n");
		// The star marks the one value field that getCacheKey also copies into the key.
		buf.append("*").append("cVACptyKey").append(": [").append(cVACptyKey == NULL_STRING ? "null" : cVACptyKey).append("]\n");
		buf.append("cptyThresholdAmt").append(": [").append(Double.isNaN(cptyThresholdAmt) ? "null" : cptyThresholdAmt).append("]\n");
		buf.append("citiThresholdAmt").append(": [").append(Double.isNaN(citiThresholdAmt) ? "null" : citiThresholdAmt).append("]\n");
		buf.append("netgF").append(": [").append(netgF == NULL_STRING ? "null" : netgF).append("]\n");
		buf.append("mrgnF").append(": [").append(mrgnF == NULL_STRING ? "null" : mrgnF).append("]\n");
		buf.append("vartnAmt").append(": [").append(Double.isNaN(vartnAmt) ? "null" : vartnAmt).append("]\n");
		buf.append("vartnAmtCcy").append(": [").append(vartnAmtCcy == NULL_STRING ? "null" : vartnAmtCcy).append("]\n");
		buf.append("independentAmt").append(": [").append(Double.isNaN(independentAmt) ? "null" : independentAmt).append("]\n");
		buf.append("independentAmtCcy").append(": [").append(independentAmtCcy == NULL_STRING ? "null" : independentAmtCcy).append("]\n");
		// Integer.MIN_VALUE is the unset marker for this int, so that single value can never be
		// shown as a real identifier.
		buf.append("marxCrvID").append(": [").append(marxCrvID == Integer.MIN_VALUE ? "null" : marxCrvID).append("]\n");
		buf.append("cptyMinXferAmt").append(": [").append(Double.isNaN(cptyMinXferAmt) ? "null" : cptyMinXferAmt).append("]\n");
		buf.append("citiMinXferAmt").append(": [").append(Double.isNaN(citiMinXferAmt) ? "null" : citiMinXferAmt).append("]\n");
		buf.append("cPThresholdOrigCcyAmt").append(": [").append(Double.isNaN(cPThresholdOrigCcyAmt) ? "null" : cPThresholdOrigCcyAmt).append("]\n");
		buf.append("cPThresholdAmtOrigCcy").append(": [").append(cPThresholdAmtOrigCcy == NULL_STRING ? "null" : cPThresholdAmtOrigCcy).append("]\n");
		buf.append("citiThresholdOrigCcyAmt").append(": [").append(Double.isNaN(citiThresholdOrigCcyAmt) ? "null" : citiThresholdOrigCcyAmt).append("]\n");
		buf.append("citiThresholdAmtOrigCcy").append(": [").append(citiThresholdAmtOrigCcy == NULL_STRING ? "null" : citiThresholdAmtOrigCcy).append("]\n");
		return buf.toString();
	}
	 
	/**
	 * The key holds only the base identity fields and the counterparty key. Amounts, flags and
	 * currencies do not take part in it, so two values that differ only in those fields produce
	 * equal key contents.
	 */
	public RDSModel getCacheKey() { 
		RDSCVACounterPartyValueKey key = new RDSCVACounterPartyValueKey(); 
		key.setRDSI(getRDSI()); 
		key.setAsOfD(getAsOfD()); 
		key.setValidD(getValidD()); 
		key.setModelMajorVersion(modelMajorVersion); 
		key.setModelMinorVersion(modelMinorVersion); 
		key.setBatchJobId(getBatchJobId()); 
		key.setSrcSys(srcSys); 
		key.setPubUserID(pubUserID); 
		key.setIPAddress(iPAddress);
		key.setCVACptyKey(cVACptyKey);
		return key; 
	}
	/**
	 * Reads the base class data first and then each versioned block in turn. A block is read only
	 * if the int count before it is nonzero. When a stream stops after an earlier block, the later
	 * fields keep their sentinel defaults.
	 */
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int fieldCount = 0;
		try {
			fieldCount = DataSerializerHelper.readInt(in);
			// A zero count ends reading at once, so a stream that carries no blocks leaves every
			// field of this class unset.
			if(fieldCount == 0) return;
			v1_0fromData(in);
			fieldCount = DataSerializerHelper.readInt(in);
			if(fieldCount == 0) return;
			v1_1fromData(in);
			fieldCount = DataSerializerHelper.readInt(in);
			if(fieldCount == 0) return;
			v1_2fromData(in);
			fieldCount = DataSerializerHelper.readInt(in);
			if(fieldCount == 0) return;
			v2_0fromData(in);
			// Any data written after the version 2.0 block by a newer format is passed to
			// skipFutureVersion.
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
		}
		
	}

	/**
	 * The fields must be read in exactly the order and with exactly the types that v1_0toData
	 * writes them. Reordering either side would shift every value that follows.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setActnC(DataSerializerHelper.readString(in));
		setCVACptyKey(DataSerializerHelper.readString(in));
		setCptyThresholdAmt(DataSerializer.readPrimitiveDouble(in));
		setCitiThresholdAmt(DataSerializer.readPrimitiveDouble(in));
		setNetgF(DataSerializerHelper.readString(in));
		setMrgnF(DataSerializerHelper.readString(in));
		setVartnAmt(DataSerializer.readPrimitiveDouble(in));
		setVartnAmtCcy(DataSerializerHelper.readString(in));
		setIndependentAmt(DataSerializer.readPrimitiveDouble(in));
		setIndependentAmtCcy(DataSerializerHelper.readString(in));
		setMarxCrvID(DataSerializer.readPrimitiveInt(in));
	}
	/**
	 * Version 1.1 added only the two minimum transfer amounts, written as primitive doubles.
	 */
	private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCptyMinXferAmt(DataSerializer.readPrimitiveDouble(in));
		setCitiMinXferAmt(DataSerializer.readPrimitiveDouble(in));
	}
	/**
	 * Version 1.2 pairs each threshold in its original currency with that currency code, reading
	 * amount then code for each of the two parties.
	 */
	private void v1_2fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCPThresholdOrigCcyAmt(DataSerializer.readPrimitiveDouble(in));
		setCPThresholdAmtOrigCcy(DataSerializerHelper.readString(in));
		setCitiThresholdOrigCcyAmt(DataSerializer.readPrimitiveDouble(in));
		setCitiThresholdAmtOrigCcy(DataSerializerHelper.readString(in));
	}
	/**
	 * Version 2.0 carries no fields of this class; it delegates to the base class cross-version
	 * data.
	 */
	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	}
 
	/**
	 * Each block goes through its own bulk output that is closed before the next one is opened, so
	 * the blocks appear in the stream in the fixed order 1.0, 1.1, 1.2, 2.0 that fromData expects.
	 */
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bOut = null;
		bOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bOut);
		bOut.close();
		bOut = DataSerializerHelper.getBulkOutput(out);
		v1_1toData(bOut);
		bOut.close();
		bOut = DataSerializerHelper.getBulkOutput(out);
		v1_2toData(bOut);
		bOut.close();
		bOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bOut);
		bOut.close();
		// The end flag follows the last block, after which fromData hands the rest of the stream
		// to skipFutureVersion.
		DataSerializerHelper.writeEndFlag(out);
	}
	
	/**
	 * Sentinel values are written unchanged, for example NaN amounts and Integer.MIN_VALUE, so an
	 * unset field comes back unset after a round trip.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actnC, out);
		DataSerializerHelper.writeString(cVACptyKey, out);
		DataSerializer.writePrimitiveDouble(cptyThresholdAmt, out);
		DataSerializer.writePrimitiveDouble(citiThresholdAmt, out);
		DataSerializerHelper.writeString(netgF, out);
		DataSerializerHelper.writeString(mrgnF, out);
		DataSerializer.writePrimitiveDouble(vartnAmt, out);
		DataSerializerHelper.writeString(vartnAmtCcy, out);
		DataSerializer.writePrimitiveDouble(independentAmt, out);
		DataSerializerHelper.writeString(independentAmtCcy, out);
		DataSerializer.writePrimitiveInt(marxCrvID, out);
	}
	private void v1_1toData(DataOutput out) throws IOException {
		DataSerializer.writePrimitiveDouble(cptyMinXferAmt, out);
		DataSerializer.writePrimitiveDouble(citiMinXferAmt, out);
	}
	private void v1_2toData(DataOutput out) throws IOException {
		DataSerializer.writePrimitiveDouble(cPThresholdOrigCcyAmt, out);
		DataSerializerHelper.writeString(cPThresholdAmtOrigCcy, out);
		DataSerializer.writePrimitiveDouble(citiThresholdOrigCcyAmt, out);
		DataSerializerHelper.writeString(citiThresholdAmtOrigCcy, out);
	}
	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
 
	/**
	 * Plain Java deserialization restores fields only by default reading; it does not use the
	 * versioned block format of fromData.
	 */
	private void readObject(ObjectInputStream in) 
        throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	/**
	 * Returns a new single-element array holding 1 on each call, counting this value as one
	 * entity.
	 */
	public int[] getEntityCount() {
		return new int []{1};
	}
	
	
}
