/*
 * Holds one loan facility record as a GemFire DataSerializable value. It has many scalar fields
 * and four keyed child maps: rDSLnFcltyAltFi, rDSLnRate, rDSLnFee and rDSLnFcltyRel. Each map
 * holds instances of the matching inner Impl class, stored under the key that child computes from
 * its own fields, so adding a child with an existing key replaces the earlier one. toData writes
 * the superclass state, then the scalars in a fixed order, then each map as a count followed by
 * each child's own framed record; fromData reads them back in exactly that order. isValid,
 * objectAsString and getCacheKey read these same fields. An unset value is held as a sentinel
 * (NULL_STRING, Integer.MIN_VALUE, Long.MIN_VALUE or NaN) rather than as null.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * RDSI, asOfD, validD, srcSys, pubUserID, iPAddress and the model version fields used below come
 * from the time-series base class chain; this class reads them but does not declare them.
 */
public class RDSLoanFacilityImpl extends AbstractRDSTimeSeriesModelValue implements RDSLoanFacility {

	private static final Logger logger = Logger
			.getLogger(RDSLoanFacilityImpl.class);

	/**
	 * The constructor stamps these into modelMajorVersion and modelMinorVersion, so every new
	 * instance reports version 1.0, and getCacheKey copies that pair into the key.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;
	/**
	 * Used by Java object serialization only. Changing it makes streams written with the old value
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The GemFire instantiator registered below needs this constructor: it creates an empty
	 * instance and then calls fromData on it. The field initializers leave every scalar at its
	 * unset sentinel and every child map empty.
	 */
	public RDSLoanFacilityImpl() {
		super();
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Alternate identifiers, keyed by FacilityIdentifier.getKey(). Collections.synchronizedMap
	 * makes each single get, put and remove run under the map's lock. The initial capacity is 2.
	 */
	private Map<String,FacilityIdentifier> rDSLnFcltyAltFiMap = Collections
			.synchronizedMap(new HashMap<String,FacilityIdentifier>(2));

	/**
	 * Returns null when no entry has this key.
	 */
	public FacilityIdentifier getRDSLnFcltyAltFi(String key) {
		return rDSLnFcltyAltFiMap.get(key);
	}

	/**
	 * Stores the entry under its own getKey(). A null argument is ignored, and an entry already
	 * stored under the same key is replaced. For FacilityIdentifierImpl the key is the text of
	 * rDSLnFcltyAltITyp, so type "A" gives key "A".
	 */
	public void setRDSLnFcltyAltFi(
			FacilityIdentifier rDSLnFcltyAltFi) {
		if (rDSLnFcltyAltFi != null)
			this.rDSLnFcltyAltFiMap.put(rDSLnFcltyAltFi.getKey(), rDSLnFcltyAltFi);
	}

	/**
	 * Builds a new HashSet from the current entries. Adding to or removing from the returned set
	 * leaves the map unchanged.
	 */
	public Set<Map.Entry<String,FacilityIdentifier>> entriesRDSLnFcltyAltFi() {
		return new HashSet<Map.Entry<String,FacilityIdentifier>>(
				this.rDSLnFcltyAltFiMap.entrySet());
	}

	/**
	 * Returns a new set of the current keys, detached from the map in the same way as
	 * entriesRDSLnFcltyAltFi.
	 */
	public Set<String> keysRDSLnFcltyAltFi() {
		return new HashSet<String>(
				this.rDSLnFcltyAltFiMap.keySet());
	}

	/**
	 * Returns a new ArrayList of the current values. Its order follows the HashMap's iteration
	 * order, not the order of insertion.
	 */
	public Collection<FacilityIdentifier> valuesRDSLnFcltyAltFi() {
		return new ArrayList<FacilityIdentifier>(
				this.rDSLnFcltyAltFiMap.values());
	}

	/**
	 * Removes by the argument's current key, not by identity. Any entry stored under that key is
	 * removed, even when it is a different object. Nothing happens when no entry matches or the
	 * argument is null.
	 */
	public void removeRDSLnFcltyAltFi(
			FacilityIdentifier rDSLnFcltyAltFi) {
		if (rDSLnFcltyAltFi != null)
		this.rDSLnFcltyAltFiMap.remove(rDSLnFcltyAltFi.getKey());
	}

	/**
	 * Keyed by LoanRateImpl's cached composite key, lnRtngTypC + "^" + lnRtngEffD. Two rates of
	 * one type with different effective dates are therefore kept as separate entries.
	 */
	private Map<String, LoanRate> rDSLnRateMap = Collections
			.synchronizedMap(new HashMap<String, LoanRate>(2));

	public LoanRate getRDSLnRate(String key) {
		return rDSLnRateMap.get(key);
	}

	/**
	 * The key is read once, at insertion. If lnRtngTypC or lnRtngEffD is changed afterwards, the
	 * entry stays under its old key, so set the key fields before adding a rate and remove it
	 * before changing them.
	 */
	public void setRDSLnRate(LoanRate rDSLnRate) {
		if (rDSLnRate != null)
			this.rDSLnRateMap.put(rDSLnRate.getKey(), rDSLnRate);
	}

	public Set<Map.Entry<String,LoanRate>> entriesRDSLnRate() {
		return new HashSet<Map.Entry<String,LoanRate>>(
				this.rDSLnRateMap.entrySet());
	}

	public Set<String> keysRDSLnRate() {
		return new HashSet<String>(this.rDSLnRateMap.keySet());
	}

	public Collection<LoanRate> valuesRDSLnRate() {
		return new ArrayList<LoanRate>(this.rDSLnRateMap.values());
	}

	/**
	 * The key comes from the rate's fields as they are now. A rate whose key fields changed after
	 * insertion is looked up under its new key.
	 */
	public void removeRDSLnRate(LoanRate rDSLnRate) {
		if (rDSLnRate != null)
		this.rDSLnRateMap.remove(rDSLnRate.getKey());
	}

	/**
	 * Keyed by lnFeeTypC alone, so the map holds at most one fee per fee type.
	 */
	private Map<String, LoanFee> rDSLnFeeMap = Collections
			.synchronizedMap(new HashMap<String, LoanFee>(2));

	public LoanFee getRDSLnFee(String key) {
		return rDSLnFeeMap.get(key);
	}

	/**
	 * A fee with the same lnFeeTypC as a stored fee replaces it; a null argument is ignored.
	 */
	public void setRDSLnFee(LoanFee rDSLnFee) {
		if (rDSLnFee != null)
			this.rDSLnFeeMap.put(rDSLnFee.getKey(), rDSLnFee);
	}

	public Set<Map.Entry<String,LoanFee>> entriesRDSLnFee() {
		return new HashSet<Map.Entry<String,LoanFee>>(
				this.rDSLnFeeMap.entrySet());
	}

	public Set<String> keysRDSLnFee() {
		return new HashSet<String>(this.rDSLnFeeMap.keySet());
	}

	public Collection<LoanFee> valuesRDSLnFee() {
		return new ArrayList<LoanFee>(this.rDSLnFeeMap.values());
	}

	public void removeRDSLnFee(LoanFee rDSLnFee) {
		if (rDSLnFee != null)
		this.rDSLnFeeMap.remove(rDSLnFee.getKey());
	}

	/**
	 * Keyed by LoanFacilityRelImpl's cached composite key, built from the parent id, the child id
	 * and the relation type. Each distinct triple is a separate entry.
	 */
	private Map<String, LoanFacilityRel> rDSLnFcltyRelMap = Collections
			.synchronizedMap(new HashMap<String, LoanFacilityRel>(2));

	public LoanFacilityRel getRDSLnFcltyRel(String key) {
		return rDSLnFcltyRelMap.get(key);
	}

	/**
	 * The same key rule applies as for rates: set prntLnFcltyI, chldLnFcltyI and fcltyRelTypC
	 * before adding a relation, because the map does not follow later changes to them.
	 */
	public void setRDSLnFcltyRel(LoanFacilityRel rDSLnFcltyRel) {
		if (rDSLnFcltyRel != null)
			this.rDSLnFcltyRelMap.put(rDSLnFcltyRel.getKey(), rDSLnFcltyRel);
	}

	public Set<Map.Entry<String,LoanFacilityRel>> entriesRDSLnFcltyRel() {
		return new HashSet<Map.Entry<String,LoanFacilityRel>>(
				this.rDSLnFcltyRelMap.entrySet());
	}

	public Set<String> keysRDSLnFcltyRel() {
		return new HashSet<String>(this.rDSLnFcltyRelMap.keySet());
	}

	public Collection<LoanFacilityRel> valuesRDSLnFcltyRel() {
		return new ArrayList<LoanFacilityRel>(this.rDSLnFcltyRelMap.values());
	}

	public void removeRDSLnFcltyRel(LoanFacilityRel rDSLnFcltyRel) {
		if (rDSLnFcltyRel != null)
		this.rDSLnFcltyRelMap.remove(rDSLnFcltyRel.getKey());
	}

	/**
	 * Text form of lnFcltyI. A value of 42 gives "42", and an unset id gives "-2147483648", which
	 * is Integer.MIN_VALUE written out.
	 */
	public String getIdentifier() {
		return "" + lnFcltyI;
	}

	/**
	 * Fails fast in this order: a negative asOfD or validD, an unset lnFcltyI, then the first
	 * invalid child in the alt-id, rate, fee and relation maps. Empty maps pass, so a record with
	 * a facility id, non-negative dates and no children is valid. lnFcltyI is the only scalar
	 * field of this class that is checked.
	 */
	public boolean isValid() {
		// Zero passes this test, because only negative values fail, while objectAsString prints an
		// asOfD or validD of zero as "null".
		if ((getAsOfD() < 0) || (getValidD() < 0)) {
			return false;
		}
		
		if (lnFcltyI == Integer.MIN_VALUE) {
			return false;
		}
		// Each child's isValid checks only the fields its key is built from.
		Collection<FacilityIdentifier> rDSLnFcltyAltFiValues = this.rDSLnFcltyAltFiMap
				.values();
		for (FacilityIdentifier v : rDSLnFcltyAltFiValues) {
			if (v.isValid() == false) {
				return false;
			}
		}
		Collection<LoanRate> rDSLnRateValues = this.rDSLnRateMap
				.values();
		for (LoanRate v : rDSLnRateValues) {
			if (v.isValid() == false) {
				return false;
			}
		}
		Collection<LoanFee> rDSLnFeeValues = this.rDSLnFeeMap
				.values();
		for (LoanFee v : rDSLnFeeValues) {
			if (v.isValid() == false) {
				return false;
			}
		}
		Collection<LoanFacilityRel> rDSLnFcltyRelValues = this.rDSLnFcltyRelMap
				.values();
		for (LoanFacilityRel v : rDSLnFcltyRelValues) {
			if (v.isValid() == false) {
				return false;
			}
		}
		return true;
	}

	/**
	 * String fields count as unset only while they hold the NULL_STRING object itself, because
	 * objectAsString compares them by reference. An equal string that came from elsewhere prints
	 * as its own text.
	 */
	private String actionC = NULL_STRING;

	/**
	 * Must be set for isValid to pass. It is also the text returned by getIdentifier, and it goes
	 * into the cache key together with lnDealI and lnFcltyCusp.
	 */
	private int lnFcltyI = Integer.MIN_VALUE;

	/**
	 * Copied into the cache key but not checked by isValid.
	 */
	private int lnDealI = Integer.MIN_VALUE;

	private String lnFcltyTypC = NULL_STRING;

	private String lnFcltyTypNam = NULL_STRING;

	private String lnFcltyNam = NULL_STRING;

	private String lnFcltyDesc = NULL_STRING;

	private int lSTAFcltyTyp = Integer.MIN_VALUE;

	/**
	 * The only string field of this class that getCacheKey copies into the key.
	 */
	private String lnFcltyCusp = NULL_STRING;

	private String lnFcltyStatC = NULL_STRING;

	/**
	 * Decimal fields default to NaN. Since NaN never equals itself, objectAsString tests them with
	 * Double.isNaN rather than with ==.
	 */
	private double glbSz = Double.NaN;

	private double origGlbSz = Double.NaN;

	private double uSDGlbSz = Double.NaN;

	private String prodTyp = NULL_STRING;

	private String notes = NULL_STRING;

	private String purpose = NULL_STRING;

	private String covenentLiteFlag = NULL_STRING;

	private String glbSzCrcyC = NULL_STRING;
	private String lnFundInd = NULL_STRING;
	private double fundAmt = Double.NaN;
	private double unFundAmt = Double.NaN;

	/**
	 * Date fields such as this one, issD, matD, lstRResetD and trmRevlrConD are long millisecond
	 * values that objectAsString passes to java.util.Date. Long.MIN_VALUE means unset.
	 */
	private long crAgrmntD = Long.MIN_VALUE;

	private double drwDnLmtAmt = Double.NaN;

	private long issD = Long.MIN_VALUE;
	private long matD = Long.MIN_VALUE;
	private String fixRF = NULL_STRING;

	private String baseRPrcngOptn = NULL_STRING;

	private double baseR = Double.NaN;
	private double mrgnSprd = Double.NaN;

	private double allInR = Double.NaN;

	private long lstRResetD = Long.MIN_VALUE;

	private String cpnFrq = NULL_STRING;

	/**
	 * Whole-number fields such as this one, lSTAFcltyTyp and lienSnr use Integer.MIN_VALUE as
	 * their unset value, and it is written and read as a plain int.
	 */
	private int lnRResetFreq = Integer.MIN_VALUE;

	private String intDaysBasis = NULL_STRING;

	private String snrRepay = NULL_STRING;

	private String securedF = NULL_STRING;

	private int lienSnr = Integer.MIN_VALUE;

	private String lnProratF = NULL_STRING;

	private double minBrrwAmt = Double.NaN;

	private double incrBrrwAmt = Double.NaN;

	private String prepayOptF = NULL_STRING;

	private String amortF = NULL_STRING;
	private String evrgrnRevF = NULL_STRING;

	private String trmRevlrConF = NULL_STRING;
	private long trmRevlrConD = Long.MIN_VALUE;
	private String payInKindF = NULL_STRING;

	private String committedObligation = NULL_STRING;

	private String lnCollPrrty = NULL_STRING;

	private String lnCollTyp = NULL_STRING;

	private String lnIntCrdAgrF = NULL_STRING;

	private String lnGuarNam = NULL_STRING;
	private String lnGuarTyp = NULL_STRING;
	private String lnGuarPayF = NULL_STRING;

	private String lnGuarContF = NULL_STRING;

	public String getActionC() {
		return actionC;
	}

	/**
	 * Stores any value, including null. A null prints as "null" through StringBuilder but is not
	 * the NULL_STRING sentinel.
	 */
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public int getLnFcltyI() {
		return lnFcltyI;
	}

	/**
	 * No check is made here. Setting Integer.MIN_VALUE makes the record fail isValid again and
	 * makes getIdentifier return "-2147483648".
	 */
	public void setLnFcltyI(int lnFcltyI) {
		this.lnFcltyI = lnFcltyI;
	}

	public int getLnDealI() {
		return lnDealI;
	}

	public void setLnDealI(int lnDealI) {
		this.lnDealI = lnDealI;
	}

	public String getLnFcltyTypC() {
		return lnFcltyTypC;
	}

	public void setLnFcltyTypC(String lnFcltyTypC) {
		this.lnFcltyTypC = lnFcltyTypC;
	}

	public String getLnFcltyTypNam() {
		return lnFcltyTypNam;
	}

	public void setLnFcltyTypNam(String lnFcltyTypNam) {
		this.lnFcltyTypNam = lnFcltyTypNam;
	}

	public String getLnFcltyNam() {
		return lnFcltyNam;
	}

	public void setLnFcltyNam(String lnFcltyNam) {
		this.lnFcltyNam = lnFcltyNam;
	}

	public String getLnFcltyDesc() {
		return lnFcltyDesc;
	}

	public void setLnFcltyDesc(String lnFcltyDesc) {
		this.lnFcltyDesc = lnFcltyDesc;
	}

	public int getLSTAFcltyTyp() {
		return lSTAFcltyTyp;
	}

	public void setLSTAFcltyTyp(int lSTAFcltyTyp) {
		this.lSTAFcltyTyp = lSTAFcltyTyp;
	}

	public String getLnFcltyCusp() {
		return lnFcltyCusp;
	}

	public void setLnFcltyCusp(String lnFcltyCusp) {
		this.lnFcltyCusp = lnFcltyCusp;
	}

	public String getLnFcltyStatC() {
		return lnFcltyStatC;
	}

	public void setLnFcltyStatC(String lnFcltyStatC) {
		this.lnFcltyStatC = lnFcltyStatC;
	}

	public double getGlbSz() {
		return glbSz;
	}

	public void setGlbSz(double glbSz) {
		this.glbSz = glbSz;
	}

	public double getOrigGlbSz() {
		return origGlbSz;
	}

	public void setOrigGlbSz(double origGlbSz) {
		this.origGlbSz = origGlbSz;
	}

	public double getUSDGlbSz() {
		return this.uSDGlbSz;
	}

	public void setUSDGlbSz(double uSDGlbSz) {
		this.uSDGlbSz = uSDGlbSz;
	}

	public String getProdTyp() {
		return prodTyp;
	}

	public void setProdTyp(String prodTyp) {
		this.prodTyp = prodTyp;
	}

	public String getNotes() {
		return notes;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getCovenentLiteFlag() {
		return covenentLiteFlag;
	}

	public void setCovenentLiteFlag(String covenentLiteFlag) {
		this.covenentLiteFlag = covenentLiteFlag;
	}

	public String getGlbSzCrcyC() {
		return glbSzCrcyC;
	}

	public void setGlbSzCrcyC(String glbSzCrcyC) {
		this.glbSzCrcyC = glbSzCrcyC;
	}

	public String getLnFundInd() {
		return lnFundInd;
	}

	public void setLnFundInd(String lnFundInd) {
		this.lnFundInd = lnFundInd;
	}

	public double getFundAmt() {
		return fundAmt;
	}

	public void setFundAmt(double fundAmt) {
		this.fundAmt = fundAmt;
	}

	public double getUnFundAmt() {
		return unFundAmt;
	}

	public void setUnFundAmt(double unFundAmt) {
		this.unFundAmt = unFundAmt;
	}

	public long getCrAgrmntD() {
		return crAgrmntD;
	}

	public void setCrAgrmntD(long crAgrmntD) {
		this.crAgrmntD = crAgrmntD;
	}

	public double getDrwDnLmtAmt() {
		return drwDnLmtAmt;
	}

	public void setDrwDnLmtAmt(double drwDnLmtAmt) {
		this.drwDnLmtAmt = drwDnLmtAmt;
	}

	public long getIssD() {
		return issD;
	}

	public void setIssD(long issD) {
		this.issD = issD;
	}

	public long getMatD() {
		return matD;
	}

	public void setMatD(long matD) {
		this.matD = matD;
	}

	public String getFixRF() {
		return fixRF;
	}

	public void setFixRF(String fixRF) {
		this.fixRF = fixRF;
	}

	public String getBaseRPrcngOptn() {
		return baseRPrcngOptn;
	}

	public void setBaseRPrcngOptn(String baseRPrcngOptn) {
		this.baseRPrcngOptn = baseRPrcngOptn;
	}

	public double getBaseR() {
		return baseR;
	}

	public void setBaseR(double baseR) {
		this.baseR = baseR;
	}

	public double getMrgnSprd() {
		return mrgnSprd;
	}

	public void setMrgnSprd(double mrgnSprd) {
		this.mrgnSprd = mrgnSprd;
	}

	public double getAllInR() {
		return allInR;
	}

	public void setAllInR(double allInR) {
		this.allInR = allInR;
	}

	public long getLstRResetD() {
		return lstRResetD;
	}

	public void setLstRResetD(long lstRResetD) {
		this.lstRResetD = lstRResetD;
	}

	public String getCpnFrq() {
		return cpnFrq;
	}

	public void setCpnFrq(String cpnFrq) {
		this.cpnFrq = cpnFrq;
	}

	public int getLnRResetFreq() {
		return lnRResetFreq;
	}

	public void setLnRResetFreq(int lnRResetFreq) {
		this.lnRResetFreq = lnRResetFreq;
	}

	public String getIntDaysBasis() {
		return intDaysBasis;
	}

	public void setIntDaysBasis(String intDaysBasis) {
		this.intDaysBasis = intDaysBasis;
	}

	public String getSnrRepay() {
		return snrRepay;
	}

	public void setSnrRepay(String snrRepay) {
		this.snrRepay = snrRepay;
	}

	public String getSecuredF() {
		return securedF;
	}

	public void setSecuredF(String securedF) {
		this.securedF = securedF;
	}

	public int getLienSnr() {
		return lienSnr;
	}

	public void setLienSnr(int lienSnr) {
		this.lienSnr = lienSnr;
	}

	public String getLnProratF() {
		return lnProratF;
	}

	public void setLnProratF(String lnProratF) {
		this.lnProratF = lnProratF;
	}

	public double getMinBrrwAmt() {
		return minBrrwAmt;
	}

	public void setMinBrrwAmt(double minBrrwAmt) {
		this.minBrrwAmt = minBrrwAmt;
	}

	public double getIncrBrrwAmt() {
		return incrBrrwAmt;
	}

	public void setIncrBrrwAmt(double incrBrrwAmt) {
		this.incrBrrwAmt = incrBrrwAmt;
	}

	public String getPrepayOptF() {
		return prepayOptF;
	}

	public void setPrepayOptF(String prepayOptF) {
		this.prepayOptF = prepayOptF;
	}

	public String getAmortF() {
		return amortF;
	}

	public void setAmortF(String amortF) {
		this.amortF = amortF;
	}

	public String getEvrgrnRevF() {
		return evrgrnRevF;
	}

	public void setEvrgrnRevF(String evrgrnRevF) {
		this.evrgrnRevF = evrgrnRevF;
	}

	public String getTrmRevlrConF() {
		return trmRevlrConF;
	}

	public void setTrmRevlrConF(String trmRevlrConF) {
		this.trmRevlrConF = trmRevlrConF;
	}

	public long getTrmRevlrConD() {
		return this.trmRevlrConD;
	}

	public void setTrmRevlrConD(long trmRevlrConD) {
		this.trmRevlrConD = trmRevlrConD;
	}

	public String getPayInKindF() {
		return payInKindF;
	}

	public void setPayInKindF(String payInKindF) {
		this.payInKindF = payInKindF;
	}

	public String getCommittedObligation() {
		return committedObligation;
	}

	public void setCommittedObligation(String committedObligation) {
		this.committedObligation = committedObligation;
	}

	public String getLnCollPrrty() {
		return lnCollPrrty;
	}

	public void setLnCollPrrty(String lnCollPrrty) {
		this.lnCollPrrty = lnCollPrrty;
	}

	public String getLnCollTyp() {
		return lnCollTyp;
	}

	public void setLnCollTyp(String lnCollTyp) {
		this.lnCollTyp = lnCollTyp;
	}

	public String getLnIntCrdAgrF() {
		return lnIntCrdAgrF;
	}

	public void setLnIntCrdAgrF(String lnIntCrdAgrF) {
		this.lnIntCrdAgrF = lnIntCrdAgrF;
	}

	public String getLnGuarNam() {
		return lnGuarNam;
	}

	public void setLnGuarNam(String lnGuarNam) {
		this.lnGuarNam = lnGuarNam;
	}

	public String getLnGuarTyp() {
		return lnGuarTyp;
	}

	public void setLnGuarTyp(String lnGuarTyp) {
		this.lnGuarTyp = lnGuarTyp;
	}

	public String getLnGuarPayF() {
		return lnGuarPayF;
	}

	public void setLnGuarPayF(String lnGuarPayF) {
		this.lnGuarPayF = lnGuarPayF;
	}

	public String getLnGuarContF() {
		return lnGuarContF;
	}

	public void setLnGuarContF(String lnGuarContF) {
		this.lnGuarContF = lnGuarContF;
	}

	/**
	 * Walks the four child maps and calls fitAllStringLengths on each child. The casts require
	 * every stored child to be the matching inner Impl class; any other implementation throws
	 * ClassCastException and stops the walk. No scalar field of this class is touched here.
	 */
	public void fitAllStringLengths() {
		Iterator<FacilityIdentifier> rDSLnFcltyAltFiIter = this.rDSLnFcltyAltFiMap
				.values().iterator();
		while (rDSLnFcltyAltFiIter.hasNext()) {
			((FacilityIdentifierImpl) rDSLnFcltyAltFiIter.next())
					.fitAllStringLengths();
		}
		Iterator<LoanRate> rDSLnRateIter = this.rDSLnRateMap.values()
				.iterator();
		while (rDSLnRateIter.hasNext()) {
			((LoanRateImpl) rDSLnRateIter.next()).fitAllStringLengths();
		}
		Iterator<LoanFee> rDSLnFeeIter = this.rDSLnFeeMap
				.values().iterator();
		while (rDSLnFeeIter.hasNext()) {
			((LoanFeeImpl) rDSLnFeeIter.next()).fitAllStringLengths();
		}
		Iterator<LoanFacilityRel> rDSLnFcltyRelIter = this.rDSLnFcltyRelMap
				.values().iterator();
		while (rDSLnFcltyRelIter.hasNext()) {
			((LoanFacilityRelImpl) rDSLnFcltyRelIter.next())
					.fitAllStringLengths();
		}
	}

	/**
	 * Builds a multi-line dump with one "name: [value]" line per field. Inherited fields come
	 * first, then this class's scalars, then each child map between "==  name entries ==" and "==
	 * name ==" lines. For example, an unset glbSz prints "glbSz: [null]" and an lnFcltyI of 42
	 * prints "*lnFcltyI: [42]".
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append(
				"]\n");
		// Only a positive time becomes a Date. Zero or a negative value prints "null" followed by
		// the raw number, so zero gives "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append(
				(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (")
				.append(getAsOfD()).append(")").append("]\n");
		buf.append("validD").append(": [").append(
				(getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (")
				.append(getValidD()).append(")").append("]\n");
		buf.append("modelMajorVersion").append(": [").append(
				getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(
				getModelMinorVersion()).append("]\n");

		// These inherited strings are compared by reference against NULL_STRING, the same way as
		// the fields below.
		buf.append("srcSys").append(": [").append(
				srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(
				pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(
				iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

		buf.append("actionC").append(": [").append(
				actionC == NULL_STRING ? "null" : actionC).append("]\n");
		// The star is written without a newline, so it prefixes the lnFcltyI line. The child dumps
		// likewise star the fields their keys are built from.
		buf.append("*");
		buf.append("lnFcltyI").append(": [").append(
				lnFcltyI == Integer.MIN_VALUE ? "null" : lnFcltyI).append("]\n");
		buf.append("lnDealI").append(": [").append(
				lnDealI == Integer.MIN_VALUE ? "null" : lnDealI).append("]\n");
		buf.append("lnFcltyTypC").append(": [").append(
				lnFcltyTypC == NULL_STRING ? "null" : lnFcltyTypC).append(
				"]\n");
		buf.append("lnFcltyTypNam").append(": [").append(
				lnFcltyTypNam == NULL_STRING ? "null" : lnFcltyTypNam).append(
				"]\n");
		buf.append("lnFcltyNam").append(": [").append(
				lnFcltyNam == NULL_STRING ? "null" : lnFcltyNam).append("]\n");
		buf.append("lnFcltyDesc").append(": [").append(
				lnFcltyDesc == NULL_STRING ? "null" : lnFcltyDesc).append(
				"]\n");
		buf.append("lSTAFcltyTyp").append(": [").append(
				lSTAFcltyTyp == Integer.MIN_VALUE ? "null" : lSTAFcltyTyp)
				.append("]\n");
		buf.append("lnFcltyCusp").append(": [").append(
				lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp)
				.append("]\n");
		buf.append("lnFcltyStatC").append(": [").append(
				lnFcltyStatC == NULL_STRING ? "null" : lnFcltyStatC).append(
				"]\n");
		buf.append("glbSz").append(": [").append(
				Double.isNaN(glbSz) ? "null" : glbSz).append("]\n");
		buf.append("origGlbSz").append(": [").append(
				Double.isNaN(origGlbSz) ? "null" : origGlbSz).append("]\n");
		buf.append("uSDGlbSz").append(": [").append(
				Double.isNaN(uSDGlbSz) ? "null" : uSDGlbSz).append("]\n");
		buf.append("prodTyp").append(": [").append(
				prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");
		buf.append("notes").append(": [").append(
				notes == NULL_STRING ? "null" : notes).append("]\n");
		buf.append("purpose").append(": [").append(
				purpose == NULL_STRING ? "null" : purpose).append("]\n");
		buf.append("covenentLiteFlag").append(": [").append(
				covenentLiteFlag == NULL_STRING ? "null" : covenentLiteFlag)
				.append("]\n");
		buf.append("glbSzCrcyC").append(": [").append(
				glbSzCrcyC == NULL_STRING ? "null" : glbSzCrcyC).append("]\n");
		buf.append("lnFundInd").append(": [").append(
				lnFundInd == NULL_STRING ? "null" : lnFundInd).append("]\n");
		buf.append("fundAmt").append(": [").append(
				Double.isNaN(fundAmt) ? "null" : fundAmt).append("]\n");
		buf.append("unFundAmt").append(": [").append(
				Double.isNaN(unFundAmt) ? "null" : unFundAmt).append("]\n");
		// Long.MIN_VALUE gives "crAgrmntD: [null (-9223372036854775808)]". Any other value prints
		// Date.toString, which uses the JVM's default time zone, followed by the raw milliseconds.
		buf.append("crAgrmntD").append(": [").append(
				(crAgrmntD == Long.MIN_VALUE ? "null" : new Date(crAgrmntD)))
				.append(" (").append(crAgrmntD).append(")").append("]\n");
		buf.append("drwDnLmtAmt").append(": [").append(
				Double.isNaN(drwDnLmtAmt) ? "null" : drwDnLmtAmt).append("]\n");
		buf.append("issD").append(": [").append(
				(issD == Long.MIN_VALUE ? "null" : new Date(issD))).append(
				" (").append(issD).append(")").append("]\n");
		buf.append("matD").append(": [").append(
				(matD == Long.MIN_VALUE ? "null" : new Date(matD))).append(" (")
				.append(matD).append(")").append("]\n");
		buf.append("fixRF").append(": [").append(
				fixRF == NULL_STRING ? "null" : fixRF).append("]\n");
		buf.append("baseRPrcngOptn").append(": [").append(
				baseRPrcngOptn == NULL_STRING ? "null" : baseRPrcngOptn)
				.append("]\n");
		buf.append("baseR").append(": [").append(
				Double.isNaN(baseR) ? "null" : baseR).append("]\n");
		buf.append("mrgnSprd").append(": [").append(
				Double.isNaN(mrgnSprd) ? "null" : mrgnSprd).append("]\n");
		buf.append("allInR").append(": [").append(
				Double.isNaN(allInR) ? "null" : allInR).append("]\n");
		buf.append("lstRResetD").append(": [").append(
				(lstRResetD == Long.MIN_VALUE ? "null" : new Date(lstRResetD)))
				.append(" (").append(lstRResetD).append(")").append("]\n");
		buf.append("cpnFrq").append(": [").append(
				cpnFrq == NULL_STRING ? "null" : cpnFrq).append("]\n");
		buf.append("lnRResetFreq").append(": [").append(
				lnRResetFreq == Integer.MIN_VALUE ? "null" : lnRResetFreq)
				.append("]\n");
		buf.append("intDaysBasis").append(": [").append(
				intDaysBasis == NULL_STRING ? "null" : intDaysBasis).append(
				"]\n");
		buf.append("snrRepay").append(": [").append(
				snrRepay == NULL_STRING ? "null" : snrRepay).append("]\n");
		buf.append("securedF").append(": [").append(
				securedF == NULL_STRING ? "null" : securedF).append("]\n");
		buf.append("lienSnr").append(": [").append(
				lienSnr == Integer.MIN_VALUE ? "null" : lienSnr).append("]\n");
		buf.append("lnProratF").append(": [").append(
				lnProratF == NULL_STRING ? "null" : lnProratF).append("]\n");
		buf.append("minBrrwAmt").append(": [").append(
				Double.isNaN(minBrrwAmt) ? "null" : minBrrwAmt).append("]\n");
		buf.append("incrBrrwAmt").append(": [").append(
				Double.isNaN(incrBrrwAmt) ? "null" : incrBrrwAmt).append("]\n");
		buf.append("prepayOptF").append(": [").append(
				prepayOptF == NULL_STRING ? "null" : prepayOptF).append("]\n");
		buf.append("amortF").append(": [").append(
				amortF == NULL_STRING ? "null" : amortF).append("]\n");
		buf.append("evrgrnRevF").append(": [").append(
				evrgrnRevF == NULL_STRING ? "null" : evrgrnRevF).append("]\n");
		buf.append("trmRevlrConF").append(": [").append(
				trmRevlrConF == NULL_STRING ? "null" : trmRevlrConF).append(
				"]\n");
		buf.append("trmRevlrConD").append(": [").append(
				trmRevlrConD == Long.MIN_VALUE ? "null" : new Date(
						trmRevlrConD)).append(" (").append(trmRevlrConD)
				.append(")").append("]\n");
		buf.append("payInKindF").append(": [").append(
				payInKindF == NULL_STRING ? "null" : payInKindF).append("]\n");
		buf.append("committedObligation").append(": [").append(
				committedObligation == NULL_STRING ? "null"
						: committedObligation).append("]\n");
		buf.append("lnCollPrrty").append(": [").append(
				lnCollPrrty == NULL_STRING ? "null" : lnCollPrrty).append(
				"]\n");
		buf.append("lnCollTyp").append(": [").append(
				lnCollTyp == NULL_STRING ? "null" : lnCollTyp).append("]\n");
		buf.append("lnIntCrdAgrF").append(": [").append(
				lnIntCrdAgrF == NULL_STRING ? "null" : lnIntCrdAgrF).append(
				"]\n");
		buf.append("lnGuarNam").append(": [").append(
				lnGuarNam == NULL_STRING ? "null" : lnGuarNam).append("]\n");
		buf.append("lnGuarTyp").append(": [").append(
				lnGuarTyp == NULL_STRING ? "null" : lnGuarTyp).append("]\n");
		buf.append("lnGuarPayF").append(": [").append(
				lnGuarPayF == NULL_STRING ? "null" : lnGuarPayF).append("]\n");
		buf.append("lnGuarContF").append(": [").append(
				lnGuarContF == NULL_STRING ? "null" : lnGuarContF)
				.append("]\n");
		// Children appear in HashMap iteration order, and each child supplies its own lines
		// through objectAsString.
		buf.append("==  rDSLnFcltyAltFi entries ==\n");
		Collection<FacilityIdentifier> values = this.rDSLnFcltyAltFiMap
				.values();
		for (FacilityIdentifier v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSLnFcltyAltFi ==\n");
		buf.append("==  rDSLnRate entries ==\n");
		Collection<LoanRate> values1 = this.rDSLnRateMap.values();
		for (LoanRate v : values1) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSLnRate ==\n");
		buf.append("==  rDSLnFee entries ==\n");
		Collection<LoanFee> values2 = this.rDSLnFeeMap
				.values();
		for (LoanFee v : values2) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSLnFee ==\n");
		buf.append("==  rDSLnFcltyRel entries ==\n");
		Collection<LoanFacilityRel> values3 = this.rDSLnFcltyRelMap.values();
		for (LoanFacilityRel v : values3) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSLnFcltyRel ==\n");
		return buf.toString();
	}

	/**
	 * Copies the identity fields into a new RDSLoanFacilityKey: the inherited RDSI, asOfD, validD,
	 * versions, srcSys, pubUserID and iPAddress, plus lnFcltyI, lnDealI and lnFcltyCusp. Other
	 * scalars and all child maps are left out, so two records that differ only there give keys
	 * with equal field values.
	 */
	public RDSModel getCacheKey() {
		RDSLoanFacilityKey rDSLoanFacilityKey = new RDSLoanFacilityKey();
		rDSLoanFacilityKey.setRDSI(getRDSI());
		rDSLoanFacilityKey.setAsOfD(getAsOfD());
		rDSLoanFacilityKey.setValidD(getValidD());
		rDSLoanFacilityKey.setModelMajorVersion(this.modelMajorVersion);
		rDSLoanFacilityKey.setModelMinorVersion(this.modelMinorVersion);

		rDSLoanFacilityKey.setSrcSys(this.srcSys);
		rDSLoanFacilityKey.setPubUserID(this.pubUserID);
		rDSLoanFacilityKey.setIPAddress(this.iPAddress);

		rDSLoanFacilityKey.setLnFcltyI(lnFcltyI);
		rDSLoanFacilityKey.setLnDealI(lnDealI);
		rDSLoanFacilityKey.setLnFcltyCusp(lnFcltyCusp);
		return rDSLoanFacilityKey;
	}

	// *********************************************************************************************************************************
	// GEMFIRE SERIALIZATION STUFF ***
	// *********************************************************************************************************************************
	static {
		// When the class loads, this registers it with GemFire's Instantiator under class id 71,
		// which lets DataSerializer create an empty instance through the no-arg constructor before
		// calling fromData. GemFire requires every registered id to be distinct, so no other class
		// may register 71.
		Instantiator.register(new Instantiator(RDSLoanFacilityImpl.class, 71) {
			public DataSerializable newInstance() {
				return new RDSLoanFacilityImpl();
			}
		});
	}

	// *********************************************************************************************************************************
	// GEMFIRE SERIALIZATION ***
	// *********************************************************************************************************************************
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Superclass state is read first, the same order in which toData writes it.
		super.fromData(input);
		int length = 0;
		try {
			// Zero here means no field data follows for this class. The method then returns with
			// the fields as they are; on a freshly instantiated object those are the unset
			// sentinels and empty maps.
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			v1_0fromData(input);
			// Reached only after every 1.0 scalar and child list has been read, so the stream is
			// positioned just past them when this helper runs.
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Reads the scalars in exactly the order v1_0toData writes them, then the four child lists,
	 * each an int count followed by that many child records. Adding, removing or reordering a
	 * field on one side without the other shifts every later read, so the two methods must change
	 * together.
	 */
	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		// Numbers use DataSerializer's fixed-width primitive readers and text goes through
		// DataSerializerHelper.readString. The reader used for each slot must match the writer
		// used for it.
		setLnFcltyI(DataSerializer.readPrimitiveInt(input));
		setLnDealI(DataSerializer.readPrimitiveInt(input));
		setLnFcltyTypC(DataSerializerHelper.readString(input));
		setLnFcltyTypNam(DataSerializerHelper.readString(input));
		setLnFcltyNam(DataSerializerHelper.readString(input));
		setLnFcltyDesc(DataSerializerHelper.readString(input));
		setLSTAFcltyTyp(DataSerializer.readPrimitiveInt(input));
		setLnFcltyCusp(DataSerializerHelper.readString(input));
		setLnFcltyStatC(DataSerializerHelper.readString(input));
		// Doubles and longs are read back unchanged, so a NaN or Long.MIN_VALUE sentinel written
		// by toData comes back as unset.
		setGlbSz(DataSerializer.readPrimitiveDouble(input));
		setOrigGlbSz(DataSerializer.readPrimitiveDouble(input));
		setUSDGlbSz(DataSerializer.readPrimitiveDouble(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setNotes(DataSerializerHelper.readString(input));
		setPurpose(DataSerializerHelper.readString(input));
		setCovenentLiteFlag(DataSerializerHelper.readString(input));
		setGlbSzCrcyC(DataSerializerHelper.readString(input));
		setLnFundInd(DataSerializerHelper.readString(input));
		setFundAmt(DataSerializer.readPrimitiveDouble(input));
		setUnFundAmt(DataSerializer.readPrimitiveDouble(input));
		setCrAgrmntD(DataSerializer.readPrimitiveLong(input));
		setDrwDnLmtAmt(DataSerializer.readPrimitiveDouble(input));
		setIssD(DataSerializer.readPrimitiveLong(input));
		setMatD(DataSerializer.readPrimitiveLong(input));
		setFixRF(DataSerializerHelper.readString(input));
		setBaseRPrcngOptn(DataSerializerHelper.readString(input));
		setBaseR(DataSerializer.readPrimitiveDouble(input));
		setMrgnSprd(DataSerializer.readPrimitiveDouble(input));
		setAllInR(DataSerializer.readPrimitiveDouble(input));
		setLstRResetD(DataSerializer.readPrimitiveLong(input));
		setCpnFrq(DataSerializerHelper.readString(input));
		setLnRResetFreq(DataSerializer.readPrimitiveInt(input));
		setIntDaysBasis(DataSerializerHelper.readString(input));
		setSnrRepay(DataSerializerHelper.readString(input));
		setSecuredF(DataSerializerHelper.readString(input));
		setLienSnr(DataSerializer.readPrimitiveInt(input));
		setLnProratF(DataSerializerHelper.readString(input));
		setMinBrrwAmt(DataSerializer.readPrimitiveDouble(input));
		setIncrBrrwAmt(DataSerializer.readPrimitiveDouble(input));
		setPrepayOptF(DataSerializerHelper.readString(input));
		setAmortF(DataSerializerHelper.readString(input));
		setEvrgrnRevF(DataSerializerHelper.readString(input));
		setTrmRevlrConF(DataSerializerHelper.readString(input));
		setTrmRevlrConD(DataSerializer.readPrimitiveLong(input));
		setPayInKindF(DataSerializerHelper.readString(input));
		setCommittedObligation(DataSerializerHelper.readString(input));
		setLnCollPrrty(DataSerializerHelper.readString(input));
		setLnCollTyp(DataSerializerHelper.readString(input));
		setLnIntCrdAgrF(DataSerializerHelper.readString(input));
		setLnGuarNam(DataSerializerHelper.readString(input));
		setLnGuarTyp(DataSerializerHelper.readString(input));
		setLnGuarPayF(DataSerializerHelper.readString(input));
		setLnGuarContF(DataSerializerHelper.readString(input));
		// Each child is created with the inner-class constructor bound to this outer instance,
		// filled by its own fromData, and added through the setter. A child whose key repeats an
		// earlier one replaces it, so the map can end up smaller than the count read. A count of
		// zero or less reads no children.
		int rDSLnFcltyAltFiSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < rDSLnFcltyAltFiSize; i++) {
			FacilityIdentifierImpl value = new FacilityIdentifierImpl();
			value.fromData(input);
			setRDSLnFcltyAltFi(value);
		}
		// A rate's composite key is rebuilt inside its fromData, so the setter below files it
		// under the key of the fields just read.
		int rDSLnRateSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < rDSLnRateSize; i++) {
			LoanRateImpl value = new LoanRateImpl();
			value.fromData(input);
			setRDSLnRate(value);
		}
		int rDSLnFeeSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < rDSLnFeeSize; i++) {
			LoanFeeImpl value = new LoanFeeImpl();
			value.fromData(input);
			setRDSLnFee(value);
		}
		// The last list in the record. Nothing of this class follows it in the 1.0 layout.
		int rDSLnFcltyRelSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < rDSLnFcltyRelSize; i++) {
			LoanFacilityRelImpl value = new LoanFacilityRelImpl();
			value.fromData(input);
			setRDSLnFcltyRel(value);
		}
	}

	public void toData(DataOutput output) throws IOException {
		// Superclass state goes straight to output first, matching the first step of fromData.
		super.toData(output);
		// for building and working with DataSerializable value set
		BulkDataOutputStream bulkOutput = null;
		// This class's own fields are written into the bulk stream from DataSerializerHelper
		// rather than directly to output.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		// Completely finished with byte array output so close it here before
		// sending to output stream
		bulkOutput.close();
		// Written only after the bulk stream is closed, so it follows the whole of this class's
		// data.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Writes each scalar with its typed writer, then, for each child map, its size followed by
	 * every child's own toData. Sentinels are written as they are: an unset lnDealI goes out as
	 * the int -2147483648 and an unset glbSz as NaN.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializer.writePrimitiveInt(lnFcltyI, output);
		DataSerializer.writePrimitiveInt(lnDealI, output);
		DataSerializerHelper.writeString(lnFcltyTypC, output);
		DataSerializerHelper.writeString(lnFcltyTypNam, output);
		DataSerializerHelper.writeString(lnFcltyNam, output);
		DataSerializerHelper.writeString(lnFcltyDesc, output);
		DataSerializer.writePrimitiveInt(lSTAFcltyTyp, output);
		DataSerializerHelper.writeString(lnFcltyCusp, output);
		DataSerializerHelper.writeString(lnFcltyStatC, output);
		DataSerializer.writePrimitiveDouble(glbSz, output);
		DataSerializer.writePrimitiveDouble(origGlbSz, output);
		DataSerializer.writePrimitiveDouble(uSDGlbSz, output);
		DataSerializerHelper.writeString(prodTyp, output);
		DataSerializerHelper.writeString(notes, output);
		DataSerializerHelper.writeString(purpose, output);
		DataSerializerHelper.writeString(covenentLiteFlag, output);
		DataSerializerHelper.writeString(glbSzCrcyC, output);
		DataSerializerHelper.writeString(lnFundInd, output);
		DataSerializer.writePrimitiveDouble(fundAmt, output);
		DataSerializer.writePrimitiveDouble(unFundAmt, output);
		DataSerializer.writePrimitiveLong(crAgrmntD, output);
		DataSerializer.writePrimitiveDouble(drwDnLmtAmt, output);
		DataSerializer.writePrimitiveLong(issD, output);
		DataSerializer.writePrimitiveLong(matD, output);
		DataSerializerHelper.writeString(fixRF, output);
		DataSerializerHelper.writeString(baseRPrcngOptn, output);
		DataSerializer.writePrimitiveDouble(baseR, output);
		DataSerializer.writePrimitiveDouble(mrgnSprd, output);
		DataSerializer.writePrimitiveDouble(allInR, output);
		DataSerializer.writePrimitiveLong(lstRResetD, output);
		DataSerializerHelper.writeString(cpnFrq, output);
		DataSerializer.writePrimitiveInt(lnRResetFreq, output);
		DataSerializerHelper.writeString(intDaysBasis, output);
		DataSerializerHelper.writeString(snrRepay, output);
		DataSerializerHelper.writeString(securedF, output);
		DataSerializer.writePrimitiveInt(lienSnr, output);
		DataSerializerHelper.writeString(lnProratF, output);
		DataSerializer.writePrimitiveDouble(minBrrwAmt, output);
		DataSerializer.writePrimitiveDouble(incrBrrwAmt, output);
		DataSerializerHelper.writeString(prepayOptF, output);
		DataSerializerHelper.writeString(amortF, output);
		DataSerializerHelper.writeString(evrgrnRevF, output);
		DataSerializerHelper.writeString(trmRevlrConF, output);
		DataSerializer.writePrimitiveLong(trmRevlrConD, output);
		DataSerializerHelper.writeString(payInKindF, output);
		DataSerializerHelper.writeString(committedObligation, output);
		DataSerializerHelper.writeString(lnCollPrrty, output);
		DataSerializerHelper.writeString(lnCollTyp, output);
		DataSerializerHelper.writeString(lnIntCrdAgrF, output);
		DataSerializerHelper.writeString(lnGuarNam, output);
		DataSerializerHelper.writeString(lnGuarTyp, output);
		DataSerializerHelper.writeString(lnGuarPayF, output);
		DataSerializerHelper.writeString(lnGuarContF, output);
		// The count written here must equal the number of children written after it, because the
		// reader loops exactly that many times. Keep the map unchanged while serialization runs.
		DataSerializerHelper.writeInt(this.rDSLnFcltyAltFiMap.size(),
				output);
		Collection<FacilityIdentifier> rDSLnFcltyAltFivalues = this.rDSLnFcltyAltFiMap
				.values();
		// Every value must be a FacilityIdentifierImpl; any other implementation of the interface
		// throws ClassCastException partway through the record.
		for (FacilityIdentifier rDSLnFcltyAltFivalue : rDSLnFcltyAltFivalues) {
			((FacilityIdentifierImpl) rDSLnFcltyAltFivalue)
					.toData(output);
		}
		DataSerializerHelper.writeInt(this.rDSLnRateMap.size(), output);
		Collection<LoanRate> rDSLnRatevalues = this.rDSLnRateMap
				.values();
		for (LoanRate rDSLnRatevalue : rDSLnRatevalues) {
			((LoanRateImpl) rDSLnRatevalue).toData(output);
		}
		DataSerializerHelper.writeInt(this.rDSLnFeeMap.size(), output);
		Collection<LoanFee> rDSLnFeevalues = this.rDSLnFeeMap
				.values();
		for (LoanFee rDSLnFeevalue : rDSLnFeevalues) {
			((LoanFeeImpl) rDSLnFeevalue).toData(output);
		}
		DataSerializerHelper
				.writeInt(this.rDSLnFcltyRelMap.size(), output);
		Collection<LoanFacilityRel> rDSLnFcltyRelvalues = this.rDSLnFcltyRelMap
				.values();
		for (LoanFacilityRel rDSLnFcltyRelvalue : rDSLnFcltyRelvalues) {
			((LoanFacilityRelImpl) rDSLnFcltyRelvalue).toData(output);
		}
	}

	/**
	 * The Java object serialization path, separate from GemFire's toData and fromData. It restores
	 * the non-transient fields by default reading.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
	}

	// *********************************************************************************************************************************
	// Child object FacilityIdentifierImpl
	// *********************************************************************************************************************************
	public class FacilityIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements
			FacilityIdentifier, DataSerializable {
		/**
		 * FacilityIdentifierImpl is a non-static inner class, so every instance is tied to an
		 * outer RDSLoanFacilityImpl; the outer v1_0fromData creates instances through the implicit
		 * outer this. Its key is its rDSLnFcltyAltITyp alone.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Used by the outer v1_0fromData before the child's own fromData fills both fields.
		 */
		protected FacilityIdentifierImpl() {
			super();
		}

		/**
		 * Sets only the key field; rDSLnFcltyAltI stays unset until its setter is called.
		 */
		public FacilityIdentifierImpl(String rDSLnFcltyAltITyp) {
			super();
			this.rDSLnFcltyAltITyp = rDSLnFcltyAltITyp;
		}

		/**
		 * Computed on every call, so it follows the current type. Type "A" gives "A", and a null
		 * type gives "null".
		 */
		public String getKey() {
			return "" + rDSLnFcltyAltITyp;
		}

		/**
		 * Only the key field is checked; rDSLnFcltyAltI may stay unset.
		 */
		public boolean isValid() {
			return (rDSLnFcltyAltITyp != RDSObject.NULL_STRING);
		}

		public void fitAllStringLengths() {
		}

		private String rDSLnFcltyAltI = RDSObject.NULL_STRING;
		private String rDSLnFcltyAltITyp = RDSObject.NULL_STRING;

		public String getRDSLnFcltyAltI() {
			return rDSLnFcltyAltI;
		}

		public void setRDSLnFcltyAltI(String rDSLnFcltyAltI) {
			this.rDSLnFcltyAltI = rDSLnFcltyAltI;
		}

		public String getRDSLnFcltyAltITyp() {
			return rDSLnFcltyAltITyp;
		}

		public void setRDSLnFcltyAltITyp(String rDSLnFcltyAltITyp) {
			this.rDSLnFcltyAltITyp = rDSLnFcltyAltITyp;
		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			// The key line is starred, and so is the rDSLnFcltyAltITyp line the key is built from;
			// rDSLnFcltyAltI is not.
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("rDSLnFcltyAltI").append(": [").append(
					rDSLnFcltyAltI == RDSObject.NULL_STRING ? "null" : rDSLnFcltyAltI)
					.append("]\n");
			buf.append("*");
			buf.append("rDSLnFcltyAltITyp").append(": [").append(
					rDSLnFcltyAltITyp == RDSObject.NULL_STRING ? "null"
							: rDSLnFcltyAltITyp).append("]\n");
			return buf.toString();
		}

		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			// There is no superclass read here. The record starts with an int from
			// DataSerializerHelper.readInt, and zero leaves both fields unchanged.
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * Must read the fields in the same order as v1_0toData writes them: the identifier first,
		 * then its type.
		 */
		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setRDSLnFcltyAltI(DataSerializerHelper.readString(input));
			setRDSLnFcltyAltITyp(DataSerializerHelper.readString(input));
		}

		/**
		 * Follows the outer toData framing without a superclass write: bulk stream, close, then
		 * end flag.
		 */
		public void toData(DataOutput output) throws IOException {
			// for building and working with DataSerializable value set
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			// Completely finished with byte array output so close it here before
			// sending to output stream
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(rDSLnFcltyAltI, output);
			DataSerializerHelper.writeString(rDSLnFcltyAltITyp, output);
		}
	}

	// *********************************************************************************************************************************
	// Child object LoanRateImpl
	// *********************************************************************************************************************************
	public class LoanRateImpl extends AbstractRDSModel.AbstractMultiEntryField implements
			LoanRate, DataSerializable {
		/**
		 * The rate child is keyed by lnRtngTypC and lnRtngEffD. Because the key is cached in
		 * compositeKey, every path that changes either field recomputes it: the constructor, both
		 * setters, fromData and readObject.
		 */
		private static final long serialVersionUID = 1L;

		/**
		 * Leaves compositeKey null until a key setter, fromData or readObject runs, so getKey
		 * returns null on a bare instance.
		 */
		protected LoanRateImpl() {
			super();
		}

		/**
		 * Sets both key fields and builds the key at once, so ("A", 1000L) gives the key "A^1000".
		 */
		public LoanRateImpl(String lnRtngTypC, long lnRtngEffD) {
			super();
			this.lnRtngTypC = lnRtngTypC;
			this.lnRtngEffD = lnRtngEffD;
			updateCompositeKey();
		}

		private void updateCompositeKey() {
			// Unset fields appear as text: a null type gives "null" and an unset date gives
			// "-9223372036854775808", so (null, Long.MIN_VALUE) gives "null^-9223372036854775808".
			compositeKey = "" + lnRtngTypC + "^" + lnRtngEffD;
		}

		/**
		 * compositeKey is transient and comes back null from Java deserialization, so it is
		 * rebuilt after the default read.
		 */
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			updateCompositeKey();
		}

		private transient String compositeKey;

		public String getKey() {
			return compositeKey;
		}

		/**
		 * Both key fields must be set; lnRtngTypVal and lnRtngStatC are not checked.
		 */
		public boolean isValid() {
			return (lnRtngTypC != RDSObject.NULL_STRING)
					&& (lnRtngEffD != Long.MIN_VALUE);
		}

		public void fitAllStringLengths() {
		}

		private String lnRtngTypC = RDSObject.NULL_STRING;
		private String lnRtngTypVal = RDSObject.NULL_STRING;
		private long lnRtngEffD = Long.MIN_VALUE;
		private String lnRtngStatC = RDSObject.NULL_STRING;

		public String getLnRtngTypC() {
			return lnRtngTypC;
		}

		/**
		 * Recomputes the cached key. A rate already held in the outer map stays under its old key.
		 */
		public void setLnRtngTypC(String lnRtngTypC) {
			this.lnRtngTypC = lnRtngTypC;
			updateCompositeKey();
		}

		public String getLnRtngTypVal() {
			return lnRtngTypVal;
		}

		public void setLnRtngTypVal(String lnRtngTypVal) {
			this.lnRtngTypVal = lnRtngTypVal;
		}

		public long getLnRtngEffD() {
			return lnRtngEffD;
		}

		public void setLnRtngEffD(long lnRtngEffD) {
			this.lnRtngEffD = lnRtngEffD;
			updateCompositeKey();
		}

		public String getLnRtngStatC() {
			return lnRtngStatC;
		}

		public void setLnRtngStatC(String lnRtngStatC) {
			this.lnRtngStatC = lnRtngStatC;
		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*");
			buf.append("lnRtngTypC").append(": [").append(
					lnRtngTypC == RDSObject.NULL_STRING ? "null" : lnRtngTypC).append(
					"]\n");
			buf.append("lnRtngTypVal").append(": [").append(
					lnRtngTypVal == RDSObject.NULL_STRING ? "null" : lnRtngTypVal)
					.append("]\n");
			// The second key field is starred as well, matching the two parts of compositeKey.
			buf.append("*");
			buf.append("lnRtngEffD").append(": [").append(
					(lnRtngEffD == Long.MIN_VALUE ? "null" : new Date(
							lnRtngEffD))).append(" (").append(lnRtngEffD)
					.append(")").append("]\n");
			buf.append("lnRtngStatC").append(": [").append(
					lnRtngStatC == RDSObject.NULL_STRING ? "null" : lnRtngStatC).append(
					"]\n");
			return buf.toString();
		}

		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			int length = 0;
			try {
				// The same framing as the other children: an int, where zero means no fields
				// follow, then the four fields and skipFutureVersion.
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} finally {
				// Runs on every exit, including the early return on zero and any exception, so
				// when the method ends the cached key matches the fields as they stand.
				updateCompositeKey();
			}
		}

		/**
		 * The setters already refresh the key after each key field. The read order must match
		 * v1_0toData: type, value, date, status.
		 */
		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setLnRtngTypC(DataSerializerHelper.readString(input));
			setLnRtngTypVal(DataSerializerHelper.readString(input));
			setLnRtngEffD(DataSerializer.readPrimitiveLong(input));
			setLnRtngStatC(DataSerializerHelper.readString(input));
		}

		public void toData(DataOutput output) throws IOException {
			// for building and working with DataSerializable value set
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			// Completely finished with byte array output so close it here before
			// sending to output stream
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		/**
		 * A string, a string, a long and a string, in the order v1_0fromData reads them.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(lnRtngTypC, output);
			DataSerializerHelper.writeString(lnRtngTypVal, output);
			DataSerializer.writePrimitiveLong(lnRtngEffD, output);
			DataSerializerHelper.writeString(lnRtngStatC, output);
		}
	}

	// *********************************************************************************************************************************
	// Child object LoanFeeImpl
	// *********************************************************************************************************************************
	public class LoanFeeImpl extends AbstractRDSModel.AbstractMultiEntryField implements
			LoanFee, DataSerializable {
		/**
		 * The fee child is keyed by lnFeeTypC only. The key is computed on each getKey call, so
		 * unlike LoanRateImpl there is no cached key to refresh.
		 */
		private static final long serialVersionUID = 1L;

		protected LoanFeeImpl() {
			super();
		}

		public LoanFeeImpl(String lnFeeTypC) {
			super();
			this.lnFeeTypC = lnFeeTypC;
		}

		/**
		 * Type "X" gives key "X"; a null type gives "null".
		 */
		public String getKey() {
			return "" + lnFeeTypC;
		}

		/**
		 * Only the fee type is checked; lnFeeAmt may be NaN and the currency unset.
		 */
		public boolean isValid() {
			return (lnFeeTypC != RDSObject.NULL_STRING);
		}

		public void fitAllStringLengths() {
		}

		private String lnFeeTypC = RDSObject.NULL_STRING;
		private double lnFeeAmt = Double.NaN;
		private String lnFeeCrcyC = RDSObject.NULL_STRING;
		private String lnFeeRecurF = RDSObject.NULL_STRING;

		public String getLnFeeTypC() {
			return lnFeeTypC;
		}

		public void setLnFeeTypC(String lnFeeTypC) {
			this.lnFeeTypC = lnFeeTypC;
		}

		public double getLnFeeAmt() {
			return lnFeeAmt;
		}

		public void setLnFeeAmt(double lnFeeAmt) {
			this.lnFeeAmt = lnFeeAmt;
		}

		public String getLnFeeCrcyC() {
			return lnFeeCrcyC;
		}

		public void setLnFeeCrcyC(String lnFeeCrcyC) {
			this.lnFeeCrcyC = lnFeeCrcyC;
		}

		public String getLnFeeRecurF() {
			return lnFeeRecurF;
		}

		public void setLnFeeRecurF(String lnFeeRecurF) {
			this.lnFeeRecurF = lnFeeRecurF;
		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*");
			buf.append("lnFeeTypC").append(": [").append(
					lnFeeTypC == RDSObject.NULL_STRING ? "null" : lnFeeTypC).append("]\n");
			// NaN prints as "null", the same as the outer decimal fields.
			buf.append("lnFeeAmt").append(": [").append(
					Double.isNaN(lnFeeAmt) ? "null" : lnFeeAmt).append("]\n");
			buf.append("lnFeeCrcyC").append(": [").append(
					lnFeeCrcyC == RDSObject.NULL_STRING ? "null" : lnFeeCrcyC).append(
					"]\n");
			buf.append("lnFeeRecurF").append(": [").append(
					lnFeeRecurF == RDSObject.NULL_STRING ? "null" : lnFeeRecurF).append(
					"]\n");
			return buf.toString();
		}

		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * The read order must match v1_0toData: type string, amount double, currency string,
		 * recurrence string.
		 */
		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setLnFeeTypC(DataSerializerHelper.readString(input));
			setLnFeeAmt(DataSerializer.readPrimitiveDouble(input));
			setLnFeeCrcyC(DataSerializerHelper.readString(input));
			setLnFeeRecurF(DataSerializerHelper.readString(input));
		}

		public void toData(DataOutput output) throws IOException {
			// for building and working with DataSerializable value set
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			// Completely finished with byte array output so close it here before
			// sending to output stream
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(lnFeeTypC, output);
			DataSerializer.writePrimitiveDouble(lnFeeAmt, output);
			DataSerializerHelper.writeString(lnFeeCrcyC, output);
			DataSerializerHelper.writeString(lnFeeRecurF, output);
		}
	}

	// *********************************************************************************************************************************
	// Child object LoanFacilityRelImpl
	// *********************************************************************************************************************************
	public class LoanFacilityRelImpl extends AbstractRDSModel.AbstractMultiEntryField implements
			LoanFacilityRel, DataSerializable {
		/**
		 * The relation child is keyed by prntLnFcltyI, chldLnFcltyI and fcltyRelTypC, cached in
		 * compositeKey as in LoanRateImpl. The two Cusp fields are data only and take no part in
		 * the key.
		 */
		private static final long serialVersionUID = 1L;

		protected LoanFacilityRelImpl() {
			super();
		}

		/**
		 * Builds the key at once, so (10, 20, "P") gives "10^20^P".
		 */
		public LoanFacilityRelImpl(int prntLnFcltyI, int chldLnFcltyI,
				String fcltyRelTypC) {
			super();
			this.prntLnFcltyI = prntLnFcltyI;
			this.chldLnFcltyI = chldLnFcltyI;
			this.fcltyRelTypC = fcltyRelTypC;
			updateCompositeKey();
		}

		private void updateCompositeKey() {
			// Unset ids appear as "-2147483648", so a relation with only its type "P" set has the
			// key "-2147483648^-2147483648^P".
			compositeKey = "" + prntLnFcltyI + "^" + chldLnFcltyI + "^"
					+ fcltyRelTypC;
		}

		/**
		 * Rebuilds the transient key, which Java deserialization leaves null.
		 */
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			updateCompositeKey();
		}

		private transient String compositeKey;

		public String getKey() {
			return compositeKey;
		}

		/**
		 * All three key fields must be set; neither Cusp field is checked.
		 */
		public boolean isValid() {
			return (prntLnFcltyI != Integer.MIN_VALUE)
					&& (chldLnFcltyI != Integer.MIN_VALUE)
					&& (fcltyRelTypC != RDSObject.NULL_STRING);
		}

		public void fitAllStringLengths() {
		}

		private int prntLnFcltyI = Integer.MIN_VALUE;
		private String prntLnFcltyCusp = RDSObject.NULL_STRING;
		private int chldLnFcltyI = Integer.MIN_VALUE;
		private String chldLnFcltyCusp = RDSObject.NULL_STRING;
		private String fcltyRelTypC = RDSObject.NULL_STRING;

		public int getPrntLnFcltyI() {
			return prntLnFcltyI;
		}

		/**
		 * Recomputes the cached key; a relation already in the outer map keeps its old key.
		 */
		public void setPrntLnFcltyI(int prntLnFcltyI) {
			this.prntLnFcltyI = prntLnFcltyI;
			updateCompositeKey();
		}

		public String getPrntLnFcltyCusp() {
			return prntLnFcltyCusp;
		}

		public void setPrntLnFcltyCusp(String prntLnFcltyCusp) {
			this.prntLnFcltyCusp = prntLnFcltyCusp;
		}

		public int getChldLnFcltyI() {
			return chldLnFcltyI;
		}

		public void setChldLnFcltyI(int chldLnFcltyI) {
			this.chldLnFcltyI = chldLnFcltyI;
			updateCompositeKey();
		}

		public String getChldLnFcltyCusp() {
			return chldLnFcltyCusp;
		}

		public void setChldLnFcltyCusp(String chldLnFcltyCusp) {
			this.chldLnFcltyCusp = chldLnFcltyCusp;
		}

		public String getFcltyRelTypC() {
			return fcltyRelTypC;
		}

		public void setFcltyRelTypC(String fcltyRelTypC) {
			this.fcltyRelTypC = fcltyRelTypC;
			updateCompositeKey();
		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*");
			buf.append("prntLnFcltyI").append(": [").append(
					prntLnFcltyI == Integer.MIN_VALUE ? "null" : prntLnFcltyI)
					.append("]\n");
			buf.append("prntLnFcltyCusp").append(": [").append(
					prntLnFcltyCusp == RDSObject.NULL_STRING ? "null" : prntLnFcltyCusp)
					.append("]\n");
			buf.append("*");
			buf.append("chldLnFcltyI").append(": [").append(
					chldLnFcltyI == Integer.MIN_VALUE ? "null" : chldLnFcltyI)
					.append("]\n");
			buf.append("chldLnFcltyCusp").append(": [").append(
					chldLnFcltyCusp == RDSObject.NULL_STRING ? "null" : chldLnFcltyCusp)
					.append("]\n");
			// The third starred line, so the three starred fields are exactly the parts of the
			// key.
			buf.append("*");
			buf.append("fcltyRelTypC").append(": [").append(
					fcltyRelTypC == RDSObject.NULL_STRING ? "null" : fcltyRelTypC)
					.append("]\n");
			return buf.toString();
		}

		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			int length = 0;
			try {
				// A zero length returns at once, and the finally block still rebuilds the key from
				// whatever the fields hold.
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} finally {
				// Keeps getKey consistent with the fields even when reading stops early or throws.
				updateCompositeKey();
			}
		}

		/**
		 * The read order must match v1_0toData: int, string, int, string, string.
		 */
		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setPrntLnFcltyI(DataSerializer.readPrimitiveInt(input));
			setPrntLnFcltyCusp(DataSerializerHelper.readString(input));
			setChldLnFcltyI(DataSerializer.readPrimitiveInt(input));
			setChldLnFcltyCusp(DataSerializerHelper.readString(input));
			setFcltyRelTypC(DataSerializerHelper.readString(input));
		}

		public void toData(DataOutput output) throws IOException {
			// for building and working with DataSerializable value set
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			// Completely finished with byte array output so close it here before
			// sending to output stream
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		/**
		 * Any change to this order must be made in v1_0fromData as well, or every later field of
		 * the outer record is misread.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializer.writePrimitiveInt(prntLnFcltyI, output);
			DataSerializerHelper.writeString(prntLnFcltyCusp, output);
			DataSerializer.writePrimitiveInt(chldLnFcltyI, output);
			DataSerializerHelper.writeString(chldLnFcltyCusp, output);
			DataSerializerHelper.writeString(fcltyRelTypC, output);
		}
	}
}
