/*
 * Cache key for a bond curve mapping value: it holds the superclass time-series fields plus
 * entityI, crCrvId, cusip, isin, crCrvIssrTickr, crCrvSeniority, crCrvCrcy and actnC.
 * RDSBondCurveMappingImpl.getCacheKey fills it through the setters. Its wire layout follows the
 * same scheme as the value class: superclass state, then a field block written by v1_0toData and
 * read back in the same order by v1_0fromData, then an end flag. The Instantiator registered with
 * id 2115 lets GemFire construct an empty key before fromData runs.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSBondCurveMappingKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	/**
	 * These fields have no initializers, unlike the value class. A key made with new starts at 0
	 * and null, so objectAsString shows entityI and crCrvId as 0 until sentinels are copied in.
	 */
	private int entityI;

	private long crCrvId;

	private String cusip;

	private String isin;

	private String crCrvIssrTickr;

	private String crCrvSeniority;

	private String crCrvCrcy;
	/**
	 * Has a setter but no getter; fromData sets it and objectAsString prints it. getCacheKey in
	 * the value class never sets it, so a key taken from a value keeps whatever actnC the
	 * constructor left.
	 */
	private String actnC;

	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public int getEntityI() {
		return entityI;
	}

	public void setCrCrvId(long crCrvId) {
		this.crCrvId = crCrvId;
	}

	public long getCrCrvId() {
		return crCrvId;
	}

	public void setCusip(String cusip) {
		this.cusip = cusip;
	}

	public String getCusip() {
		return cusip;
	}

	public void setIsin(String isin) {
		this.isin = isin;
	}

	public String getIsin() {
		return isin;
	}

	public void setCrCrvIssrTickr(String crCrvIssrTickr) {
		this.crCrvIssrTickr = crCrvIssrTickr;
	}

	public String getCrCrvIssrTickr() {
		return crCrvIssrTickr;
	}

	public void setCrCrvSeniority(String crCrvSeniority) {
		this.crCrvSeniority = crCrvSeniority;
	}

	public String getCrCrvSeniority() {
		return crCrvSeniority;
	}

	public void setCrCrvCrcy(String crCrvCrcy) {
		this.crCrvCrcy = crCrvCrcy;
	}

	public String getCrCrvCrcy() {
		return crCrvCrcy;
	}

	public void setActnC(String actnC) {
		this.actnC = actnC;
	}

	/**
	 * Built the same way as the value class's identifier, so a key and its value report the same
	 * text for one cusip. A null cusip gives "null".
	 */
	public String getIdentifier() {
		return "" + this.cusip;
	}

	public void fitAllStringLengths() {

	}

	/**
	 * Uses the same line format as the value class, with actnC printed last. The "*" again
	 * prefixes the cusip line, and dates at or below zero print as "null" plus the raw number.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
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
		buf.append("entityI").append(": [")
				.append((this.entityI == Integer.MIN_VALUE ? "null" : Integer.valueOf(this.entityI))).append("]\n");
		buf.append("crCrvId").append(": [").append((this.crCrvId == Long.MIN_VALUE ? "null" : Long.valueOf(this.crCrvId)))
				.append("]\n");
		buf.append("*");
		buf.append("cusip").append(": [").append((this.cusip == NULL_STRING ? "null" : this.cusip)).append("]\n");
		buf.append("isin").append(": [").append((this.isin == NULL_STRING ? "null" : this.isin)).append("]\n");
		buf.append("crCrvIssrTickr").append(": [")
				.append((this.crCrvIssrTickr == NULL_STRING ? "null" : this.crCrvIssrTickr)).append("]\n");
		buf.append("crCrvSeniority").append(": [")
				.append((this.crCrvSeniority == NULL_STRING ? "null" : this.crCrvSeniority)).append("]\n");
		buf.append("crCrvCrcy").append(": [").append((this.crCrvCrcy == NULL_STRING ? "null" : this.crCrvCrcy))
				.append("]\n");
		buf.append("actnC").append(": [").append(actnC == NULL_STRING ? "null" : actnC).append("]\n");
		return buf.toString();
	}

	static {
		// The id 2115 must not clash with any other registered Instantiator, including the 74 used
		// by the value class.
		Instantiator.register(new Instantiator(RDSBondCurveMappingKey.class, 2115) {

			public DataSerializable newInstance() {
				return new RDSBondCurveMappingKey();
			}
		});
	}

	/**
	 * A zero length makes the method return right after the superclass state, leaving the fields
	 * as the constructor set them (0 and null).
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
	 * actnC is read last here, while the value class reads it first. Each class's reader only has
	 * to match its own writer, so this order must track v1_0toData below.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setEntityI(DataSerializer.readPrimitiveInt(input));

		setCrCrvId(DataSerializer.readPrimitiveLong(input));

		setCusip(DataSerializerHelper.readString(input));

		setIsin(DataSerializerHelper.readString(input));

		setCrCrvIssrTickr(DataSerializerHelper.readString(input));

		setCrCrvSeniority(DataSerializerHelper.readString(input));

		setCrCrvCrcy(DataSerializerHelper.readString(input));
		setActnC(DataSerializerHelper.readString(input));

	}

	/**
	 * Superclass state goes first, then the field block through the bulk stream, which is closed
	 * before the end flag is written to output.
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
	 * Writes the fields in the exact order v1_0fromData reads them; int and long go as primitives,
	 * so a key field can never be written as absent.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveInt(this.entityI, output);

		DataSerializer.writePrimitiveLong(this.crCrvId, output);

		DataSerializerHelper.writeString(this.cusip, output);

		DataSerializerHelper.writeString(this.isin, output);

		DataSerializerHelper.writeString(this.crCrvIssrTickr, output);

		DataSerializerHelper.writeString(this.crCrvSeniority, output);

		DataSerializerHelper.writeString(this.crCrvCrcy, output);
		DataSerializerHelper.writeString(this.actnC, output);

	}
}
