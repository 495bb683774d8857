/*
 * Holds one corporate-hierarchy record as a GemFire DataSerializable value: an int entity id plus
 * 38 string attributes, each starting at a sentinel (Integer.MIN_VALUE or NULL_STRING) that means
 * "unset". toData writes the inherited state, then the fields in a fixed order through a bulk
 * stream, then an end flag. fromData reads them back in the same order, stopping early when a
 * leading int is zero. getCacheKey copies the time coordinates, source metadata and a subset of
 * the fields into an RDSCorporateHierarchyKey, and objectAsString renders every field, one per
 * line, for display.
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

/**
 * A time-series model value whose inherited RDSI, as-of date, valid date, versions and source
 * fields are combined with the entity id and hierarchy attributes declared here.
 */
public class RDSCorporateHierarchyImpl extends AbstractRDSTimeSeriesModelValue implements
		RDSCorporateHierarchy {
	private static final Logger logger = Logger.getLogger(RDSCorporateHierarchyImpl.class);

	/**
	 * These versions are stamped into the inherited version fields by the constructor, and are
	 * copied from there into the cache key and the text dump.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;
	/**
	 * Applies only to Java serialization, which readObject handles with the default mechanism; the
	 * GemFire path uses toData and fromData instead.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * constructor
	 */
	public RDSCorporateHierarchyImpl() {
		super();
		// Every new instance, including one built by the registered Instantiator before fromData
		// runs, reports version 1.0 unless the superclass's fromData overwrites these fields.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * the identifier
	 */
	@Override
	public String getIdentifier() {
		// Concatenating with the empty literal turns the int into its decimal text, so entity 1234
		// gives "1234". An unset entity gives "-2147483648" rather than null.
		return "" + entityI;
	}

	/**
	 * A record is valid only when both inherited dates are non-negative and the entity id has been
	 * set. For example, asOfD 0 with validD 0 and entityI 7 passes, while entityI left at
	 * Integer.MIN_VALUE fails whatever the dates are.
	 */
	@Override
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;

		if (entityI == Integer.MIN_VALUE)
			return false;

		return true;
	}

	/**
	 * Every string field starts at NULL_STRING. objectAsString tests these fields with ==, so only
	 * a reference to that exact constant prints as "null", and any other string prints its own
	 * text.
	 */
	private String actionC = NULL_STRING;
	/**
	 * Integer.MIN_VALUE is the "unset" marker for the entity id: isValid rejects it and
	 * objectAsString prints it as "null". It is still serialized as an ordinary int.
	 */
	private int entityI = Integer.MIN_VALUE;
	private String raceMicroCtrlC = NULL_STRING;
	private String lglEnty = NULL_STRING;
	private String subStrtgy = NULL_STRING;
	private String mdSubstrDfltInd = NULL_STRING;
	private String rvsnTypC = NULL_STRING;
	private String lineNm = NULL_STRING;
	private String sctnNm = NULL_STRING;
	private String bUC = NULL_STRING;
	private String bUNm = NULL_STRING;
	private String interBUNm = NULL_STRING;
	private String superBUC = NULL_STRING;
	private String superBUNm = NULL_STRING;
	private String actvyC = NULL_STRING;
	private String actvyNm = NULL_STRING;
	private String deptNm = NULL_STRING;
	private String deptCostCtr = NULL_STRING;
	private String deptRegn = NULL_STRING;
	private String hyperionCnfrm = NULL_STRING;
	private String hyperionDesc = NULL_STRING;
	private String oasysDesc = NULL_STRING;
	private String riskMgmtDesc = NULL_STRING;
	private String pPRPrd = NULL_STRING;
	private String pPRPrdID = NULL_STRING;
	private String pPRPrdNm = NULL_STRING;
	private String pPRBU = NULL_STRING;
	private String pPRBUC = NULL_STRING;
	private String pPRBUNm = NULL_STRING;
	private String superRegnC = NULL_STRING;
	private String clientPropInd = NULL_STRING;
	private String cmrC = NULL_STRING;
	private String eTPLFrmActv = NULL_STRING;
	private String actvSwitch = NULL_STRING;
	private String raceC1 = NULL_STRING;
	private String raceC2 = NULL_STRING;
	private String raceC3 = NULL_STRING;
	private String raceC4 = NULL_STRING;
	private String raceC5 = NULL_STRING;


	/**
	 * register DataSerializable for Instantiator
	 */
	static {
		// Registers a factory under GemFire class id 79, so that the deserializer can create an
		// empty instance and then call fromData on it. The id must stay unique among registered
		// classes and stable across writers and readers, or stored data will not map back to this
		// class.
		Instantiator.register(new Instantiator(RDSCorporateHierarchyImpl.class, 79) {
			public DataSerializable newInstance() {
				return new RDSCorporateHierarchyImpl();
			}
		});
	}

	public String getActionC() {
		return actionC;
	}

	/**
	 * The setters store whatever they are given without any check. fromData uses them to fill each
	 * field in stream order.
	 */
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public int getEntityI() {
		return entityI;
	}

	/**
	 * Any int is accepted, including Integer.MIN_VALUE, which puts the record back into the unset
	 * state that isValid rejects.
	 */
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public String getRaceMicroCtrlC() {
		return raceMicroCtrlC;
	}

	public void setRaceMicroCtrlC(String raceMicroCtrlC) {
		this.raceMicroCtrlC = raceMicroCtrlC;
	}

	public String getLglEnty() {
		return lglEnty;
	}

	public void setLglEnty(String lglEnty) {
		this.lglEnty = lglEnty;
	}

	public String getSubStrtgy() {
		return subStrtgy;
	}

	public void setSubStrtgy(String subStrtgy) {
		this.subStrtgy = subStrtgy;
	}

	public String getMdSubstrDfltInd() {
		return mdSubstrDfltInd;
	}

	public void setMdSubstrDfltInd(String mdSubstrDfltInd) {
		this.mdSubstrDfltInd = mdSubstrDfltInd;
	}

	public String getRvsnTypC() {
		return rvsnTypC;
	}

	public void setRvsnTypC(String rvsnTypC) {
		this.rvsnTypC = rvsnTypC;
	}

	public String getLineNm() {
		return lineNm;
	}

	public void setLineNm(String lineNm) {
		this.lineNm = lineNm;
	}

	public String getSctnNm() {
		return sctnNm;
	}

	public void setSctnNm(String sctnNm) {
		this.sctnNm = sctnNm;
	}

	public String getBUC() {
		return bUC;
	}

	public void setBUC(String bUC) {
		this.bUC = bUC;
	}

	public String getBUNm() {
		return bUNm;
	}

	public void setBUNm(String bUNm) {
		this.bUNm = bUNm;
	}

	public String getInterBUNm() {
		return interBUNm;
	}

	public void setInterBUNm(String interBUNm) {
		this.interBUNm = interBUNm;
	}

	public String getSuperBUC() {
		return superBUC;
	}

	public void setSuperBUC(String superBUC) {
		this.superBUC = superBUC;
	}

	public String getSuperBUNm() {
		return superBUNm;
	}

	public void setSuperBUNm(String superBUNm) {
		this.superBUNm = superBUNm;
	}

	public String getActvyC() {
		return actvyC;
	}

	public void setActvyC(String actvyC) {
		this.actvyC = actvyC;
	}

	public String getActvyNm() {
		return actvyNm;
	}

	public void setActvyNm(String actvyNm) {
		this.actvyNm = actvyNm;
	}

	public String getDeptNm() {
		return deptNm;
	}

	public void setDeptNm(String deptNm) {
		this.deptNm = deptNm;
	}

	public String getDeptCostCtr() {
		return deptCostCtr;
	}

	public void setDeptCostCtr(String deptCostCtr) {
		this.deptCostCtr = deptCostCtr;
	}

	public String getDeptRegn() {
		return deptRegn;
	}

	public void setDeptRegn(String deptRegn) {
		this.deptRegn = deptRegn;
	}

	public String getHyperionCnfrm() {
		return hyperionCnfrm;
	}

	public void setHyperionCnfrm(String hyperionCnfrm) {
		this.hyperionCnfrm = hyperionCnfrm;
	}

	public String getHyperionDesc() {
		return hyperionDesc;
	}

	public void setHyperionDesc(String hyperionDesc) {
		this.hyperionDesc = hyperionDesc;
	}

	public String getOasysDesc() {
		return oasysDesc;
	}

	public void setOasysDesc(String oasysDesc) {
		this.oasysDesc = oasysDesc;
	}

	public String getRiskMgmtDesc() {
		return riskMgmtDesc;
	}

	public void setRiskMgmtDesc(String riskMgmtDesc) {
		this.riskMgmtDesc = riskMgmtDesc;
	}

	public String getPPRPrd() {
		return pPRPrd;
	}

	public void setPPRPrd(String pPRPrd) {
		this.pPRPrd = pPRPrd;
	}

	public String getPPRPrdID() {
		return pPRPrdID;
	}

	public void setPPRPrdID(String pPRPrdID) {
		this.pPRPrdID = pPRPrdID;
	}

	public String getPPRPrdNm() {
		return pPRPrdNm;
	}

	public void setPPRPrdNm(String pPRPrdNm) {
		this.pPRPrdNm = pPRPrdNm;
	}

	public String getPPRBU() {
		return pPRBU;
	}

	public void setPPRBU(String pPRBU) {
		this.pPRBU = pPRBU;
	}

	public String getPPRBUC() {
		return pPRBUC;
	}

	public void setPPRBUC(String pPRBUC) {
		this.pPRBUC = pPRBUC;
	}

	public String getPPRBUNm() {
		return pPRBUNm;
	}

	public void setPPRBUNm(String pPRBUNm) {
		this.pPRBUNm = pPRBUNm;
	}

	public String getSuperRegnC() {
		return superRegnC;
	}

	public void setSuperRegnC(String superRegnC) {
		this.superRegnC = superRegnC;
	}

	public String getClientPropInd() {
		return clientPropInd;
	}

	public void setClientPropInd(String clientPropInd) {
		this.clientPropInd = clientPropInd;
	}

	public String getCmrC() {
		return cmrC;
	}

	public void setCmrC(String cmrC) {
		this.cmrC = cmrC;
	}

	public String getETPLFrmActv() {
		return eTPLFrmActv;
	}

	public void setETPLFrmActv(String eTPLFrmActv) {
		this.eTPLFrmActv = eTPLFrmActv;
	}

	public String getActvSwitch() {
		return actvSwitch;
	}

	public void setActvSwitch(String actvSwitch) {
		this.actvSwitch = actvSwitch;
	}

	public String getRaceC1() {
		return raceC1;
	}

	public void setRaceC1(String raceC1) {
		this.raceC1 = raceC1;
	}

	public String getRaceC2() {
		return raceC2;
	}

	public void setRaceC2(String raceC2) {
		this.raceC2 = raceC2;
	}

	public String getRaceC3() {
		return raceC3;
	}

	public void setRaceC3(String raceC3) {
		this.raceC3 = raceC3;
	}

	public String getRaceC4() {
		return raceC4;
	}

	public void setRaceC4(String raceC4) {
		this.raceC4 = raceC4;
	}

	public String getRaceC5() {
		return raceC5;
	}

	public void setRaceC5(String raceC5) {
		this.raceC5 = raceC5;
	}


	public void fitAllStringLengths() {
	}


	@Override
	public String objectAsString() {

		// Builds one "name: [value]\n" line per field, starting with the inherited fields and then
		// following declaration order. For example, bUC set to "X1" yields the line bUC: [X1].
		final StringBuilder buf = new StringBuilder();

		buf.append("RDSI") //
				.append(": [").append(getRDSI()).append("]\n");

		buf.append("identifier") //
				.append(": [").append(getIdentifier()).append("]\n");

		// A positive date prints as a Date followed by the raw milliseconds. Zero or a negative
		// value prints as "null" followed by the raw number, so asOfD 0 gives asOfD: [null (0)].
		buf.append("asOfD") //
				.append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null") //
				.append(" (").append(getAsOfD()).append(")]\n");

		buf.append("validD") //
				.append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null") //
				.append(" (").append(getValidD()).append(")]\n");

		buf.append("modelMajorVersion") //
				.append(": [").append(getModelMajorVersion()).append("]\n");

		buf.append("modelMinorVersion") //
				.append(": [").append(getModelMinorVersion()).append("]\n");

		// These three fields are inherited. They use the same NULL_STRING identity test as the
		// fields declared here.
		buf.append("srcSys") //
				.append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

		buf.append("pubUserID") //
				.append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");

		buf.append("iPAddress") //
				.append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

		buf.append("actionC") //
				.append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

		// No newline follows the asterisk, so it prefixes the entity line, which then reads, for
		// example, *entityI: [42], or *entityI: [null] when unset.
		buf.append("*");
		buf.append("entityI") //
				.append(": [").append(entityI == Integer.MIN_VALUE ? "null" : entityI).append("]\n");

		buf.append("raceMicroCtrlC") //
				.append(": [").append(raceMicroCtrlC == NULL_STRING ? "null" : raceMicroCtrlC).append("]\n");

		buf.append("lglEnty") //
				.append(": [").append(lglEnty == NULL_STRING ? "null" : lglEnty).append("]\n");

		buf.append("subStrtgy") //
				.append(": [").append(subStrtgy == NULL_STRING ? "null" : subStrtgy).append("]\n");

		buf.append("mdSubstrDfltInd") //
				.append(": [").append(mdSubstrDfltInd == NULL_STRING ? "null" : mdSubstrDfltInd).append("]\n");

		buf.append("rvsnTypC") //
				.append(": [").append(rvsnTypC == NULL_STRING ? "null" : rvsnTypC).append("]\n");

		buf.append("lineNm") //
				.append(": [").append(lineNm == NULL_STRING ? "null" : lineNm).append("]\n");

		buf.append("sctnNm") //
				.append(": [").append(sctnNm == NULL_STRING ? "null" : sctnNm).append("]\n");

		buf.append("bUC") //
				.append(": [").append(bUC == NULL_STRING ? "null" : bUC).append("]\n");

		buf.append("bUNm") //
				.append(": [").append(bUNm == NULL_STRING ? "null" : bUNm).append("]\n");

		buf.append("interBUNm") //
				.append(": [").append(interBUNm == NULL_STRING ? "null" : interBUNm).append("]\n");

		buf.append("superBUC") //
				.append(": [").append(superBUC == NULL_STRING ? "null" : superBUC).append("]\n");

		buf.append("superBUNm") //
				.append(": [").append(superBUNm == NULL_STRING ? "null" : superBUNm).append("]\n");

		buf.append("actvyC") //
				.append(": [").append(actvyC == NULL_STRING ? "null" : actvyC).append("]\n");

		buf.append("actvyNm") //
				.append(": [").append(actvyNm == NULL_STRING ? "null" : actvyNm).append("]\n");

		buf.append("deptNm") //
				.append(": [").append(deptNm == NULL_STRING ? "null" : deptNm).append("]\n");

		buf.append("deptCostCtr") //
				.append(": [").append(deptCostCtr == NULL_STRING ? "null" : deptCostCtr).append("]\n");

		buf.append("deptRegn") //
				.append(": [").append(deptRegn == NULL_STRING ? "null" : deptRegn).append("]\n");

		buf.append("hyperionCnfrm") //
				.append(": [").append(hyperionCnfrm == NULL_STRING ? "null" : hyperionCnfrm).append("]\n");

		buf.append("hyperionDesc") //
				.append(": [").append(hyperionDesc == NULL_STRING ? "null" : hyperionDesc).append("]\n");

		buf.append("oasysDesc") //
				.append(": [").append(oasysDesc == NULL_STRING ? "null" : oasysDesc).append("]\n");

		buf.append("riskMgmtDesc") //
				.append(": [").append(riskMgmtDesc == NULL_STRING ? "null" : riskMgmtDesc).append("]\n");

		buf.append("pPRPrd") //
				.append(": [").append(pPRPrd == NULL_STRING ? "null" : pPRPrd).append("]\n");

		buf.append("pPRPrdID") //
				.append(": [").append(pPRPrdID == NULL_STRING ? "null" : pPRPrdID).append("]\n");

		buf.append("pPRPrdNm") //
				.append(": [").append(pPRPrdNm == NULL_STRING ? "null" : pPRPrdNm).append("]\n");

		buf.append("pPRBU") //
				.append(": [").append(pPRBU == NULL_STRING ? "null" : pPRBU).append("]\n");

		buf.append("pPRBUC") //
				.append(": [").append(pPRBUC == NULL_STRING ? "null" : pPRBUC).append("]\n");

		buf.append("pPRBUNm") //
				.append(": [").append(pPRBUNm == NULL_STRING ? "null" : pPRBUNm).append("]\n");

		buf.append("superRegnC") //
				.append(": [").append(superRegnC == NULL_STRING ? "null" : superRegnC).append("]\n");

		buf.append("clientPropInd") //
				.append(": [").append(clientPropInd == NULL_STRING ? "null" : clientPropInd).append("]\n");

		buf.append("cmrC") //
				.append(": [").append(cmrC == NULL_STRING ? "null" : cmrC).append("]\n");

		buf.append("eTPLFrmActv") //
				.append(": [").append(eTPLFrmActv == NULL_STRING ? "null" : eTPLFrmActv).append("]\n");

		buf.append("actvSwitch") //
				.append(": [").append(actvSwitch == NULL_STRING ? "null" : actvSwitch).append("]\n");

		buf.append("raceC1") //
				.append(": [").append(raceC1 == NULL_STRING ? "null" : raceC1).append("]\n");

		buf.append("raceC2") //
				.append(": [").append(raceC2 == NULL_STRING ? "null" : raceC2).append("]\n");

		buf.append("raceC3") //
				.append(": [").append(raceC3 == NULL_STRING ? "null" : raceC3).append("]\n");

		buf.append("raceC4") //
				.append(": [").append(raceC4 == NULL_STRING ? "null" : raceC4).append("]\n");

		buf.append("raceC5") //
				.append(": [").append(raceC5 == NULL_STRING ? "null" : raceC5).append("]\n");

		// The result always ends with a newline, because the raceC5 line is the last one appended.
		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {

		// The key carries the RDSI, both dates, both versions and the three source fields, but
		// only five of the hierarchy attributes: entityI, raceMicroCtrlC, bUNm, pPRBUNm and
		// raceC5. The remaining attributes never reach the key, so changing them does not change
		// the key built here.
		RDSCorporateHierarchyKey rDSCorporateHierarchyKey = new RDSCorporateHierarchyKey();

		rDSCorporateHierarchyKey.setRDSI(getRDSI());
		rDSCorporateHierarchyKey.setAsOfD(getAsOfD());
		rDSCorporateHierarchyKey.setValidD(getValidD());

		// The instance fields are passed directly, which is the same state the getters would
		// return for the three source fields and the versions.
		rDSCorporateHierarchyKey.setModelMajorVersion(modelMajorVersion);
		rDSCorporateHierarchyKey.setModelMinorVersion(modelMinorVersion);

		rDSCorporateHierarchyKey.setSrcSys(srcSys);
		rDSCorporateHierarchyKey.setPubUserID(pubUserID);
		rDSCorporateHierarchyKey.setIPAddress(iPAddress);

		rDSCorporateHierarchyKey.setEntityI(entityI);
		rDSCorporateHierarchyKey.setRaceMicroCtrlC(raceMicroCtrlC);
		rDSCorporateHierarchyKey.setBUNm(bUNm);
		rDSCorporateHierarchyKey.setPPRBUNm(pPRBUNm);
		rDSCorporateHierarchyKey.setRaceC5(raceC5);

		return rDSCorporateHierarchyKey;
	}


	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {

		// The inherited state must be read first, because toData writes the superclass part before
		// this class's fields.
		super.fromData(in);

		int size = 0;

		try {

			// A leading int of zero means no field block follows. The method then returns before
			// the end-of-version skip, and every field keeps its constructor default, so entityI
			// stays Integer.MIN_VALUE and isValid returns false.
			size = DataSerializerHelper.readInt(in);

			if (size == 0)
				return;


			// Reads the version 1.0 layout. Any bytes that a newer writer appended after these
			// fields are handled by the skip that follows, so older readers can still load newer
			// records.
			v1_0fromData(in);


			// Skip any data written by a newer version of this class.
			DataSerializerHelper.skipFutureVersion(in);

		} catch (Throwable e) {
			throw e;
		}

	}


	/**
	 * Reads exactly in the order that v1_0toData writes: actionC, then entityI as a primitive int,
	 * then the 37 remaining strings. Swapping or inserting a read here without the matching write
	 * misaligns every field after it.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

		setActionC(DataSerializerHelper.readString(in));
		// This is the only non-string field. It is read as a primitive int, matching
		// writePrimitiveInt on the write side.
		setEntityI(DataSerializer.readPrimitiveInt(in));
		setRaceMicroCtrlC(DataSerializerHelper.readString(in));
		setLglEnty(DataSerializerHelper.readString(in));
		setSubStrtgy(DataSerializerHelper.readString(in));
		setMdSubstrDfltInd(DataSerializerHelper.readString(in));
		setRvsnTypC(DataSerializerHelper.readString(in));
		setLineNm(DataSerializerHelper.readString(in));
		setSctnNm(DataSerializerHelper.readString(in));
		setBUC(DataSerializerHelper.readString(in));
		setBUNm(DataSerializerHelper.readString(in));
		setInterBUNm(DataSerializerHelper.readString(in));
		setSuperBUC(DataSerializerHelper.readString(in));
		setSuperBUNm(DataSerializerHelper.readString(in));
		setActvyC(DataSerializerHelper.readString(in));
		setActvyNm(DataSerializerHelper.readString(in));
		setDeptNm(DataSerializerHelper.readString(in));
		setDeptCostCtr(DataSerializerHelper.readString(in));
		setDeptRegn(DataSerializerHelper.readString(in));
		setHyperionCnfrm(DataSerializerHelper.readString(in));
		setHyperionDesc(DataSerializerHelper.readString(in));
		setOasysDesc(DataSerializerHelper.readString(in));
		setRiskMgmtDesc(DataSerializerHelper.readString(in));
		setPPRPrd(DataSerializerHelper.readString(in));
		setPPRPrdID(DataSerializerHelper.readString(in));
		setPPRPrdNm(DataSerializerHelper.readString(in));
		setPPRBU(DataSerializerHelper.readString(in));
		setPPRBUC(DataSerializerHelper.readString(in));
		setPPRBUNm(DataSerializerHelper.readString(in));
		setSuperRegnC(DataSerializerHelper.readString(in));
		setClientPropInd(DataSerializerHelper.readString(in));
		setCmrC(DataSerializerHelper.readString(in));
		setETPLFrmActv(DataSerializerHelper.readString(in));
		setActvSwitch(DataSerializerHelper.readString(in));
		setRaceC1(DataSerializerHelper.readString(in));
		setRaceC2(DataSerializerHelper.readString(in));
		setRaceC3(DataSerializerHelper.readString(in));
		setRaceC4(DataSerializerHelper.readString(in));
		setRaceC5(DataSerializerHelper.readString(in));

	}


	@Override
	public void toData(DataOutput out) throws IOException {

		// The superclass part goes first so that fromData, which calls super.fromData first, finds
		// it at the start of the stream.
		super.toData(out);

		BulkDataOutputStream bulkout = null;

		// Write the fields through a buffered bulk stream before the end flag.
		bulkout = DataSerializerHelper.getBulkOutput(out);
		// The fields go through the bulk stream rather than directly to out. It is closed before
		// writeEndFlag writes to out, so that the field block is finished before the flag follows
		// it.
		v1_0toData(bulkout);
		bulkout.close();


		// The flag follows the version 1.0 block. On the read side, fromData hands the stream
		// after the v1_0 fields to skipFutureVersion.
		DataSerializerHelper.writeEndFlag(out);

	}


	/**
	 * Write order is the wire format. It must stay identical to v1_0fromData, and any new field
	 * belongs after raceC5 on both sides, so that readers of this layout can skip the extra data.
	 */
	private void v1_0toData(DataOutput out) throws IOException {

		DataSerializerHelper.writeString(actionC, out);
		// entityI is written as a fixed int even when it is Integer.MIN_VALUE, so an unset id
		// survives a round trip unchanged.
		DataSerializer.writePrimitiveInt(entityI, out);
		DataSerializerHelper.writeString(raceMicroCtrlC, out);
		DataSerializerHelper.writeString(lglEnty, out);
		DataSerializerHelper.writeString(subStrtgy, out);
		DataSerializerHelper.writeString(mdSubstrDfltInd, out);
		DataSerializerHelper.writeString(rvsnTypC, out);
		DataSerializerHelper.writeString(lineNm, out);
		DataSerializerHelper.writeString(sctnNm, out);
		DataSerializerHelper.writeString(bUC, out);
		DataSerializerHelper.writeString(bUNm, out);
		DataSerializerHelper.writeString(interBUNm, out);
		DataSerializerHelper.writeString(superBUC, out);
		DataSerializerHelper.writeString(superBUNm, out);
		DataSerializerHelper.writeString(actvyC, out);
		DataSerializerHelper.writeString(actvyNm, out);
		DataSerializerHelper.writeString(deptNm, out);
		DataSerializerHelper.writeString(deptCostCtr, out);
		DataSerializerHelper.writeString(deptRegn, out);
		DataSerializerHelper.writeString(hyperionCnfrm, out);
		DataSerializerHelper.writeString(hyperionDesc, out);
		DataSerializerHelper.writeString(oasysDesc, out);
		DataSerializerHelper.writeString(riskMgmtDesc, out);
		DataSerializerHelper.writeString(pPRPrd, out);
		DataSerializerHelper.writeString(pPRPrdID, out);
		DataSerializerHelper.writeString(pPRPrdNm, out);
		DataSerializerHelper.writeString(pPRBU, out);
		DataSerializerHelper.writeString(pPRBUC, out);
		DataSerializerHelper.writeString(pPRBUNm, out);
		DataSerializerHelper.writeString(superRegnC, out);
		DataSerializerHelper.writeString(clientPropInd, out);
		DataSerializerHelper.writeString(cmrC, out);
		DataSerializerHelper.writeString(eTPLFrmActv, out);
		DataSerializerHelper.writeString(actvSwitch, out);
		DataSerializerHelper.writeString(raceC1, out);
		DataSerializerHelper.writeString(raceC2, out);
		DataSerializerHelper.writeString(raceC3, out);
		DataSerializerHelper.writeString(raceC4, out);
		DataSerializerHelper.writeString(raceC5, out);

	}


	/**
	 * Java deserialization restores the non-transient fields through the default mechanism only.
	 * Nothing here runs the constructor's version stamping or the GemFire read order.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {

		in.defaultReadObject();

	}


}
