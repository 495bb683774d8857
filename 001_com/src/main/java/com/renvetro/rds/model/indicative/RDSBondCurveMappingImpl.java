/*
 * Holds one bond curve mapping record as a time-series value: cusip and isin tied to a crCrvId,
 * with issuer ticker, seniority, currency, crCrvRecRate, flag strings, prcAssmptns and an update
 * user and timestamp. Every field starts at a sentinel meaning unset, which objectAsString prints
 * as null and isValid checks for cusip. toData and fromData move the superclass state first and
 * then a fixed field order through v1_0toData and v1_0fromData. GemFire rebuilds instances through
 * the Instantiator registered in the static block. getCacheKey turns the base fields and an
 * identifying subset into an RDSBondCurveMappingKey.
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

public class RDSBondCurveMappingImpl extends AbstractRDSTimeSeriesModelValue implements RDSBondCurveMapping {

	private static final Logger logger = Logger.getLogger(RDSBondCurveMappingImpl.class);
	// update version numbers when modifying the class
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;

	/**
	 * Stamps the class version constants into the inherited modelMajorVersion and
	 * modelMinorVersion fields; getCacheKey copies them into the key and objectAsString prints
	 * them.
	 */
	public RDSBondCurveMappingImpl() {
		this.modelMajorVersion = RDSBondCurveMappingImpl.MODEL_MAJOR_VERSION;
		this.modelMinorVersion = RDSBondCurveMappingImpl.MODEL_MINOR_VERSION;
	}

	/**
	 * Concatenating with "" turns a null cusip into the text "null" instead of throwing.
	 */
	public String getIdentifier() {
		return "" + this.cusip;
	}

	public boolean isValid() {
		// The == test compares references, so cusip counts as unset only while it is the
		// NULL_STRING constant itself; another String with the same content passes. Zero dates
		// pass: asOfD 0 with validD 0 gives true, while asOfD -1 gives false.
		if (getAsOfD() < 0 || getValidD() < 0 || this.cusip == NULL_STRING) {
			return false;
		}
		return true;
	}

	/**
	 * Unset means NULL_STRING for strings, MIN_VALUE for int and long, and NaN for double;
	 * objectAsString tests for these exact values.
	 */
	private String actnC = NULL_STRING;

	private int entityI = Integer.MIN_VALUE;

	private long crCrvId = Long.MIN_VALUE;

	private String cusip = NULL_STRING;

	private String isin = NULL_STRING;

	private String crCrvIssrTickr = NULL_STRING;

	private String crCrvSeniority = NULL_STRING;

	private String crCrvCrcy = NULL_STRING;

	/**
	 * NaN never equals itself, so this field's unset test has to be Double.isNaN, as
	 * objectAsString does, not ==.
	 */
	private double crCrvRecRate = Double.NaN;

	private String crCrvIssrAggrTickr = NULL_STRING;

	private String crCrvIsFlat = NULL_STRING;

	private String crCrvIsDefault = NULL_STRING;

	private String prcAssmptns = NULL_STRING;

	private String bondCrvUpdtUsr = NULL_STRING;

	/**
	 * objectAsString passes this value to new Date, which reads it as milliseconds since the
	 * epoch.
	 */
	private long bondCrvUpdtTmstmp = Long.MIN_VALUE;

	public String getActnC() {
		return this.actnC;
	}

	public void setActnC(String actnC) {
		this.actnC = actnC;
	}

	public int getEntityI() {
		return this.entityI;
	}

	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public long getCrCrvId() {
		return this.crCrvId;
	}

	public void setCrCrvId(long crCrvId) {
		this.crCrvId = crCrvId;
	}

	public String getCusip() {
		return this.cusip;
	}

	public void setCusip(String cusip) {
		this.cusip = cusip;
	}

	public String getIsin() {
		return this.isin;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public String getCrCrvIssrTickr() {
		return this.crCrvIssrTickr;
	}

	public void setCrCrvIssrTickr(String crCrvIssrTickr) {
		this.crCrvIssrTickr = crCrvIssrTickr;
	}

	public String getCrCrvSeniority() {
		return this.crCrvSeniority;
	}

	public void setCrCrvSeniority(String crCrvSeniority) {
		this.crCrvSeniority = crCrvSeniority;
	}

	public String getCrCrvCrcy() {
		return this.crCrvCrcy;
	}

	public void setCrCrvCrcy(String crCrvCrcy) {
		this.crCrvCrcy = crCrvCrcy;
	}

	public double getCrCrvRecRate() {
		return this.crCrvRecRate;
	}

	public void setCrCrvRecRate(double crCrvRecRate) {
		this.crCrvRecRate = crCrvRecRate;
	}

	public String getCrCrvIssrAggrTickr() {
		return this.crCrvIssrAggrTickr;
	}

	public void setCrCrvIssrAggrTickr(String crCrvIssrAggrTickr) {
		this.crCrvIssrAggrTickr = crCrvIssrAggrTickr;
	}

	public String getCrCrvIsFlat() {
		return this.crCrvIsFlat;
	}

	public void setCrCrvIsFlat(String crCrvIsFlat) {
		this.crCrvIsFlat = crCrvIsFlat;
	}

	public String getCrCrvIsDefault() {
		return this.crCrvIsDefault;
	}

	public void setCrCrvIsDefault(String crCrvIsDefault) {
		this.crCrvIsDefault = crCrvIsDefault;
	}

	public String getPrcAssmptns() {
		return this.prcAssmptns;
	}

	public void setPrcAssmptns(String prcAssmptns) {
		this.prcAssmptns = prcAssmptns;
	}

	public String getBondCrvUpdtUsr() {
		return this.bondCrvUpdtUsr;
	}

	public void setBondCrvUpdtUsr(String bondCrvUpdtUsr) {
		this.bondCrvUpdtUsr = bondCrvUpdtUsr;
	}

	public long getBondCrvUpdtTmstmp() {
		return this.bondCrvUpdtTmstmp;
	}

	public void setBondCrvUpdtTmstmp(long bondCrvUpdtTmstmp) {
		this.bondCrvUpdtTmstmp = bondCrvUpdtTmstmp;
	}

	public void fitAllStringLengths() {

	}

	/**
	 * Builds one "name: [value]" line per field, printing sentinels as null. asOfD and validD are
	 * shown as a Date only when above zero, so 0 prints "null (0)". bondCrvUpdtTmstmp is formatted
	 * whenever it is not Long.MIN_VALUE, so 0 prints as the epoch date followed by "(0)".
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (")
				.append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (")
				.append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING ? "null" : this.srcSys)).append("]\n");
		buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING ? "null" : this.pubUserID))
				.append("]\n");
		buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING ? "null" : this.iPAddress))
				.append("]\n");
		buf.append("actnC").append(": [").append((this.actnC == NULL_STRING ? "null" : this.actnC)).append("]\n");
		buf.append("entityI").append(": [")
				.append((this.entityI == Integer.MIN_VALUE ? "null" : Integer.valueOf(this.entityI))).append("]\n");
		buf.append("crCrvId").append(": [").append((this.crCrvId == Long.MIN_VALUE ? "null" : Long.valueOf(this.crCrvId)))
				.append("]\n");
		// The "*" has no newline after it, so it prefixes the next line, which reads "*cusip:
		// [...]".
		buf.append("*");
		buf.append("cusip").append(": [").append((this.cusip == NULL_STRING ? "null" : this.cusip)).append("]\n");
		buf.append("isin").append(": [").append((this.isin == NULL_STRING ? "null" : this.isin)).append("]\n");
		buf.append("crCrvIssrTickr").append(": [")
				.append((this.crCrvIssrTickr == NULL_STRING ? "null" : this.crCrvIssrTickr)).append("]\n");
		buf.append("crCrvSeniority").append(": [")
				.append((this.crCrvSeniority == NULL_STRING ? "null" : this.crCrvSeniority)).append("]\n");
		buf.append("crCrvCrcy").append(": [").append((this.crCrvCrcy == NULL_STRING ? "null" : this.crCrvCrcy))
				.append("]\n");
		buf.append("crCrvRecRate").append(": [")
				.append((Double.isNaN(this.crCrvRecRate) ? "null" : Double.valueOf(this.crCrvRecRate))).append("]\n");
		buf.append("crCrvIssrAggrTickr").append(": [")
				.append((this.crCrvIssrAggrTickr == NULL_STRING ? "null" : this.crCrvIssrAggrTickr)).append("]\n");
		buf.append("crCrvIsFlat").append(": [")
				.append((this.crCrvIsFlat == NULL_STRING ? "null" : this.crCrvIsFlat)).append("]\n");
		buf.append("crCrvIsDefault").append(": [")
				.append((this.crCrvIsDefault == NULL_STRING ? "null" : this.crCrvIsDefault)).append("]\n");
		buf.append("prcAssmptns").append(": [")
				.append((this.prcAssmptns == NULL_STRING ? "null" : this.prcAssmptns)).append("]\n");
		buf.append("bondCrvUpdtUsr").append(": [")
				.append((this.bondCrvUpdtUsr == NULL_STRING ? "null" : this.bondCrvUpdtUsr)).append("]\n");
		buf.append("bondCrvUpdtTmstmp").append(": [")
				.append((this.bondCrvUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(this.bondCrvUpdtTmstmp)))
				.append(" (").append(this.bondCrvUpdtTmstmp).append(")]\n");
		return buf.toString();
	}

	/**
	 * Copies the base fields and entityI through crCrvCrcy into a fresh key. actnC, crCrvRecRate
	 * and every field after it stay out, so two values that differ only in those give keys with
	 * the same field contents.
	 */
	public RDSModel getCacheKey() {
		RDSBondCurveMappingKey rDSBondCurveMappingKey = new RDSBondCurveMappingKey();
		rDSBondCurveMappingKey.setRDSI(getRDSI());
		rDSBondCurveMappingKey.setAsOfD(getAsOfD());
		rDSBondCurveMappingKey.setValidD(getValidD());
		rDSBondCurveMappingKey.setModelMajorVersion(this.modelMajorVersion);
		rDSBondCurveMappingKey.setModelMinorVersion(this.modelMinorVersion);
		rDSBondCurveMappingKey.setSrcSys(this.srcSys);
		rDSBondCurveMappingKey.setPubUserID(this.pubUserID);
		rDSBondCurveMappingKey.setIPAddress(this.iPAddress);
		rDSBondCurveMappingKey.setEntityI(this.entityI);
		rDSBondCurveMappingKey.setCrCrvId(this.crCrvId);
		rDSBondCurveMappingKey.setCusip(this.cusip);
		rDSBondCurveMappingKey.setIsin(this.isin);
		rDSBondCurveMappingKey.setCrCrvIssrTickr(this.crCrvIssrTickr);
		rDSBondCurveMappingKey.setCrCrvSeniority(this.crCrvSeniority);
		rDSBondCurveMappingKey.setCrCrvCrcy(this.crCrvCrcy);
		return rDSBondCurveMappingKey;
	}

	static {
		// Registers a factory under id 74 when the class loads, so GemFire can create an empty
		// instance and fill it through fromData. The id must not be used by any other registered
		// Instantiator.
		Instantiator.register(new Instantiator(RDSBondCurveMappingImpl.class, (byte) 74) {

			public DataSerializable newInstance() {
				return new RDSBondCurveMappingImpl();
			}
		});
	}

	/**
	 * Reads in the order toData writes: superclass state, then an int. A zero means no field block
	 * follows, so the method returns and the fields keep their sentinels. Otherwise it reads the
	 * 1.0 fields and then calls skipFutureVersion before returning.
	 */
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			v1_0fromData(input);

			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable t) {
			throw t;
		}
	}

	/**
	 * Order and types must mirror v1_0toData exactly. Reading a string where a long was written
	 * shifts every later field. Each value goes through its setter.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActnC(DataSerializerHelper.readString(input));

		setEntityI(DataSerializer.readPrimitiveInt(input));

		setCrCrvId(DataSerializer.readPrimitiveLong(input));

		setCusip(DataSerializerHelper.readString(input));

		setIsin(DataSerializerHelper.readString(input));

		setCrCrvIssrTickr(DataSerializerHelper.readString(input));

		setCrCrvSeniority(DataSerializerHelper.readString(input));

		setCrCrvCrcy(DataSerializerHelper.readString(input));

		setCrCrvRecRate(DataSerializer.readPrimitiveDouble(input));

		setCrCrvIssrAggrTickr(DataSerializerHelper.readString(input));

		setCrCrvIsFlat(DataSerializerHelper.readString(input));

		setCrCrvIsDefault(DataSerializerHelper.readString(input));

		setPrcAssmptns(DataSerializerHelper.readString(input));

		setBondCrvUpdtUsr(DataSerializerHelper.readString(input));

		setBondCrvUpdtTmstmp(DataSerializer.readPrimitiveLong(input));
	}

	/**
	 * Superclass state and the end flag go straight to output, while the fields go through the
	 * stream that getBulkOutput returns. That stream is closed before writeEndFlag runs.
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		// Write out all data as latest version

		v1_0toData(bulkOutput);

		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Sentinels are written as they are, so an unset entityI travels as Integer.MIN_VALUE and
	 * reads back as unset. A new field has to be added here and at the same position in
	 * v1_0fromData.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(this.actnC, output);

		DataSerializer.writePrimitiveInt(this.entityI, output);

		DataSerializer.writePrimitiveLong(this.crCrvId, output);

		DataSerializerHelper.writeString(this.cusip, output);

		DataSerializerHelper.writeString(this.isin, output);

		DataSerializerHelper.writeString(this.crCrvIssrTickr, output);

		DataSerializerHelper.writeString(this.crCrvSeniority, output);

		DataSerializerHelper.writeString(this.crCrvCrcy, output);

		DataSerializer.writePrimitiveDouble(this.crCrvRecRate, output);

		DataSerializerHelper.writeString(this.crCrvIssrAggrTickr, output);

		DataSerializerHelper.writeString(this.crCrvIsFlat, output);

		DataSerializerHelper.writeString(this.crCrvIsDefault, output);

		DataSerializerHelper.writeString(this.prcAssmptns, output);

		DataSerializerHelper.writeString(this.bondCrvUpdtUsr, output);

		DataSerializer.writePrimitiveLong(this.bondCrvUpdtTmstmp, output);
	}

	/**
	 * Java serialization restores only the non-transient fields through defaultReadObject; the
	 * GemFire path goes through fromData instead.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();

	}
}
