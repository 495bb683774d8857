/*
 * Holds the identifying fields of a credit curve definition record and moves them through
 * GemFire's DataSerializable form. toData lets the superclass write its part first, then writes
 * four field blocks in a fixed order and finally an end flag. fromData reads the superclass part,
 * then reads the blocks in the same order, and stops at the first zero-length block. The setters
 * serve both callers and the v1_x readers, and objectAsString renders the same fields for logging.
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

public class RDSCreditCurveDefinitionKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	private int entityI;
	private String crCrvShrtC;
	private long crCrvId;
	private String crCrvExtName;
	private String crCrvDefnTicker;
	private String crCrvDefnCrcy;
	private String crCrvDefnSubord;
	private String crCrvDefnSrc;
	private String crCrvTransType;
	private String crCrvDefnDocClause;
	private String crCrvTyp;
	private String actionC;
	private String crCrvIsClearing;
	static {
		// Registers a factory with GemFire so that a deserializing member can create an empty
		// instance before it calls fromData. The id 2106 identifies this class in the serialized
		// bytes, so it must stay unchanged and must not be reused by another registered class.
		Instantiator.register(new Instantiator(RDSCreditCurveDefinitionKey.class, 2106) {

			@Override
			public DataSerializable newInstance() {
				return new RDSCreditCurveDefinitionKey();
			}
		});
	}
	
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public int getEntityI() {
		return entityI;
	}
	public void setCrCrvShrtC(String crCrvShrtC) {
		this.crCrvShrtC = crCrvShrtC;
	}

	public String getCrCrvShrtC() {
		return crCrvShrtC;
	}
	public void setCrCrvId(long crCrvId) {
		this.crCrvId = crCrvId;
	}

	public long getCrCrvId() {
		return crCrvId;
	}
	public void setCrCrvExtName(String crCrvExtName) {
		this.crCrvExtName = crCrvExtName;
	}

	public String getCrCrvExtName() {
		return crCrvExtName;
	}
	public void setCrCrvDefnTicker(String crCrvDefnTicker) {
		this.crCrvDefnTicker = crCrvDefnTicker;
	}

	public String getCrCrvDefnTicker() {
		return crCrvDefnTicker;
	}
	public void setCrCrvDefnCrcy(String crCrvDefnCrcy) {
		this.crCrvDefnCrcy = crCrvDefnCrcy;
	}

	public String getCrCrvDefnCrcy() {
		return crCrvDefnCrcy;
	}
	public void setCrCrvDefnSubord(String crCrvDefnSubord) {
		this.crCrvDefnSubord = crCrvDefnSubord;
	}

	public String getCrCrvDefnSubord() {
		return crCrvDefnSubord;
	}
	public void setCrCrvDefnSrc(String crCrvDefnSrc) {
		this.crCrvDefnSrc = crCrvDefnSrc;
	}

	public String getCrCrvDefnSrc() {
		return crCrvDefnSrc;
	}
	public void setCrCrvTransType(String crCrvTransType) {
		this.crCrvTransType = crCrvTransType;
	}

	public String getCrCrvTransType() {
		return crCrvTransType;
	}
	public void setCrCrvDefnDocClause(String crCrvDefnDocClause) {
		this.crCrvDefnDocClause = crCrvDefnDocClause;
	}

	public String getCrCrvDefnDocClause() {
		return crCrvDefnDocClause;
	}
	public void setCrCrvTyp(String crCrvTyp) {
		this.crCrvTyp = crCrvTyp;
	}

	public String getCrCrvTyp() {
		return crCrvTyp;
	}

    
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public void setCrCrvIsClearing(String crCrvIsClearing) {
		this.crCrvIsClearing = crCrvIsClearing;
	}

	/**
	 * Returns entityI as a decimal string, for example 42 becomes "42". None of the other fields
	 * take part.
	 */
	public String getIdentifier() {
		return "" + entityI;
	}

    
	public void fitAllStringLengths() {
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		
		// asOfD and validD print as a Date only when positive. Zero or a negative value prints as
		// null with the raw number kept, for example -1 gives "null (-1)".
		buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null") + " (" + getAsOfD() + ")")
				.append("]\n");
		
		buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null") + " (" + getValidD() + ")")
				.append("]\n");

		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// A string counts as unset only when it is the NULL_STRING instance itself, because ==
		// compares references. Any other string prints as it is, even one with equal content.
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		// No line break follows the "*", so it prefixes the entityI line and marks where this
		// class's own fields begin.
		buf.append("*");
		// Integer.MIN_VALUE for entityI and Long.MIN_VALUE for crCrvId are the values shown as
		// "null".
		buf.append("entityI").append(": [").append((entityI == Integer.MIN_VALUE) ? "null" : entityI).append("]\n");
		buf.append("crCrvShrtC").append(": [").append(crCrvShrtC == NULL_STRING ? "null" : crCrvShrtC).append("]\n");
		buf.append("crCrvId").append(": [").append((crCrvId == Long.MIN_VALUE) ? "null" : crCrvId).append("]\n");
		buf.append("crCrvExtName").append(": [").append(crCrvExtName == NULL_STRING ? "null" : crCrvExtName).append("]\n");
		buf.append("crCrvDefnTicker").append(": [").append(crCrvDefnTicker == NULL_STRING ? "null" : crCrvDefnTicker).append("]\n");
		buf.append("crCrvDefnCrcy").append(": [").append(crCrvDefnCrcy == NULL_STRING ? "null" : crCrvDefnCrcy).append("]\n");
		buf.append("crCrvDefnSubord").append(": [").append(crCrvDefnSubord == NULL_STRING ? "null" : crCrvDefnSubord).append("]\n");
		buf.append("crCrvDefnSrc").append(": [").append(crCrvDefnSrc == NULL_STRING ? "null" : crCrvDefnSrc).append("]\n");
		buf.append("crCrvTransType").append(": [").append(crCrvTransType == NULL_STRING ? "null" : crCrvTransType).append("]\n");
		buf.append("crCrvDefnDocClause").append(": [").append(crCrvDefnDocClause == NULL_STRING ? "null" : crCrvDefnDocClause).append("]\n");
		buf.append("crCrvTyp").append(": [").append(crCrvTyp == NULL_STRING ? "null" : crCrvTyp).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
		buf.append("crCrvIsClearing").append(": [").append(crCrvIsClearing == NULL_STRING ? "null" : crCrvIsClearing).append("]\n");
		return buf.toString();
	}
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// The superclass part is read first, matching toData, which writes super.toData first.
		// Swapping the two would misalign every later field.
		super.fromData(in);
		
		// Each version block is preceded by its length; a zero length means the
		// data was written by an older version and nothing more follows.
		int lengthA = 0;
		try {
			// Blocks must be read in exactly the order toData writes them. An early return leaves
			// the fields of the unread blocks at whatever values the instance already held.
			lengthA = DataSerializerHelper.readInt(in);if (lengthA == 0) return; v1_0fromData(in);// version 1 fields

			lengthA = DataSerializerHelper.readInt(in);if (lengthA == 0) return; v1_1fromData(in);// version 2 fields
			
			lengthA = DataSerializerHelper.readInt(in);if (lengthA == 0) return; v1_2fromData(in);// version 3 fields
			
			lengthA = DataSerializerHelper.readInt(in);if (lengthA == 0) return; v1_3fromData(in);// version 4 fields
			
			// Data past the four known blocks is left to skipFutureVersion before the method
			// returns.
			DataSerializerHelper.skipFutureVersion(in);
		
		} finally {

		}
	}
	
	/**
	 * Reads block 1 in the order v1_0toData writes it: entityI, crCrvShrtC, crCrvId, then
	 * crCrvDefnTicker, crCrvDefnCrcy, crCrvDefnSubord and crCrvDefnSrc. crCrvExtName is declared
	 * earlier but belongs to block 2.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setEntityI(DataSerializer.readPrimitiveInt(in));
		setCrCrvShrtC(DataSerializerHelper.readString(in));
		setCrCrvId(DataSerializer.readPrimitiveLong(in));
		setCrCrvDefnTicker(DataSerializerHelper.readString(in));
		setCrCrvDefnCrcy(DataSerializerHelper.readString(in));
		setCrCrvDefnSubord(DataSerializerHelper.readString(in));
		setCrCrvDefnSrc(DataSerializerHelper.readString(in));
	}
	private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCrCrvExtName(DataSerializerHelper.readString(in));
	}
	private void v1_2fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCrCrvTransType(DataSerializerHelper.readString(in));
	}
	private void v1_3fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCrCrvDefnDocClause(DataSerializerHelper.readString(in));
		setCrCrvTyp(DataSerializerHelper.readString(in));
		setActionC(DataSerializerHelper.readString(in));
		setCrCrvIsClearing(DataSerializerHelper.readString(in));
	}
	
	@Override
	public void toData(DataOutput out) throws IOException {
		// Superclass fields go out before the blocks, so fromData can read them back with
		// super.fromData first.
		super.toData(out);

		BulkDataOutputStream bulkOut = null;

		// Each block is written through its own bulk stream from DataSerializerHelper, and that
		// stream is closed before the next one is opened. New fields belong in a new block
		// appended after v1_3, with a matching read step in fromData, because readers consume the
		// existing blocks field by field in a fixed order.
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOut);bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_1toData(bulkOut);bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_2toData(bulkOut);bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_3toData(bulkOut);bulkOut.close();

  		// Written after every block, at the point where fromData calls skipFutureVersion.
  		DataSerializerHelper.writeEndFlag(out);
	}

	/**
	 * This field order is the wire format of block 1 and must match v1_0fromData exactly. Ints and
	 * longs go out as primitives, strings through DataSerializerHelper.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializer.writePrimitiveInt(entityI, out);
		DataSerializerHelper.writeString(crCrvShrtC, out);
		DataSerializer.writePrimitiveLong(crCrvId, out);
		DataSerializerHelper.writeString(crCrvDefnTicker, out);
		DataSerializerHelper.writeString(crCrvDefnCrcy, out);
		DataSerializerHelper.writeString(crCrvDefnSubord, out);
		DataSerializerHelper.writeString(crCrvDefnSrc, out);
	}
	private void v1_1toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(crCrvExtName, out);
	}
	private void v1_2toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(crCrvTransType, out);
	}
	/**
	 * Block 4 order is crCrvDefnDocClause, crCrvTyp, actionC, crCrvIsClearing, mirrored by
	 * v1_3fromData.
	 */
	private void v1_3toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(crCrvDefnDocClause, out);
		DataSerializerHelper.writeString(crCrvTyp, out);
		DataSerializerHelper.writeString(actionC, out);
		DataSerializerHelper.writeString(crCrvIsClearing, out);
	}
}
