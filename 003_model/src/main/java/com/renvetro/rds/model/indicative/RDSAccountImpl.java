/*
 * Holds one account record as a time-series model value: many scalar fields that start at sentinel
 * defaults, plus two keyed collections of nested alternate-identifier and description entries,
 * each bound to its owning account instance. Data comes in through the setters or fromData and
 * goes out through toData, getCacheKey, objectAsString and the snapshot accessors. toData writes
 * the superclass state and then three blocks in a fixed order, and fromData reads them back in
 * that same order, stopping early when the int read before a block is zero. fitAllStringLengths
 * cuts over-long strings to fixed maximums and recurses into the nested entries. A static
 * initializer registers the class with GemFire's Instantiator so the serializer can create empty
 * instances.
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
 * Account implementation built on the time-series base class, which supplies RDSI, asOfD, validD,
 * the batch job id, the model version fields and the srcSys, pubUserID and iPAddress fields that
 * this class reads directly. The nested entry classes are inner (non-static) classes, so every
 * entry holds a reference to the account that created it.
 */
public class RDSAccountImpl extends AbstractRDSTimeSeriesModelValue implements
    RDSAccount {

  /**
   * Shared by the outer class and both inner entry classes; it is only used to report strings that
   * fitAllStringLengths cuts short.
   */
  private static final Logger logger = Logger
      .getLogger(RDSAccountImpl.class);

  /**
   * Copied into modelMajorVersion by the constructor, and from there into the cache key built by
   * getCacheKey.
   */
  public static final int MODEL_MAJOR_VERSION = 2;

  /**
   * Written as the octal literal 00, which is simply 0; the constructor copies it into
   * modelMinorVersion next to the major version.
   */
  public static final int MODEL_MINOR_VERSION = 00;

  /**
   * Covers plain Java serialization, which readObject below handles with the default mechanism;
   * GemFire transport goes through toData and fromData instead.
   */
  private static final long serialVersionUID = 1L;

  /**
   * No-argument constructor used by the registered Instantiator and by direct callers. Field
   * initializers, including the two synchronized maps declared further down, run after super()
   * returns and before the version assignments, so both maps already exist when the body runs.
   */
  public RDSAccountImpl() {
    super();
    // Stamps this class's model version over whatever the base constructor left, so every new
    // instance carries major 2 and minor 0 until fromData or a setter changes them.
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }

  // collection of AccountIdentifier keyed by string key
  private Map<String, RDSAccount.AccountIdentifier> altActMap = Collections
      .synchronizedMap(new HashMap<String, RDSAccount.AccountIdentifier>(2));

  /**
   * Plain lookup in the synchronized map by the string key each entry builds in getKey; returns
   * null when no entry has that key.
   */
  @Override
  public RDSAccount.AccountIdentifier getAltAct(String key) {
    return altActMap.get(key);
  }

  /**
   * Stores the entry under its own getKey() result, so a second entry with the same key replaces
   * the first rather than adding another. A null argument is ignored. The key is read only at
   * insertion, so changing the entry's key field later does not move it within the map.
   */
  public void setAltAct(RDSAccount.AccountIdentifier altAct) {
    if (altAct != null)
      altActMap.put(altAct.getKey(), altAct);
  }

  /**
   * Returns a new HashSet holding the map's entries, so adding to or removing from the returned
   * set never changes this account's identifiers.
   */
  @Override
  public Set<Map.Entry<String, RDSAccount.AccountIdentifier>> entriesAltAct() {
    return new HashSet<Map.Entry<String, RDSAccount.AccountIdentifier>>(
        altActMap.entrySet());
  }

  /**
   * Returns a new HashSet of the current keys; callers may change it without affecting the map.
   */
  @Override
  public Set<String> keysAltAct() {
    return new HashSet<String>(altActMap.keySet());
  }

  /**
   * Returns a new ArrayList of the current entries, so iteration by the caller does not see later
   * puts or removes.
   */
  @Override
  public Collection<RDSAccount.AccountIdentifier> valuesAltAct() {
    return new ArrayList<RDSAccount.AccountIdentifier>(altActMap.values());
  }

  /**
   * Removes by the given entry's current key, so any stored entry with an equal key is removed
   * even if it is a different object. A null argument is ignored.
   */
  public void removeAltAct(RDSAccount.AccountIdentifier altAct) {
    if (altAct != null)
      altActMap.remove(altAct.getKey());
  }

  // collection of AccountDescription keyed by string key
  private Map<String, RDSAccount.AccountDescription> actDscrptnMap = Collections
      .synchronizedMap(new HashMap<String, RDSAccount.AccountDescription>(2));

  /**
   * Description entries are keyed the same way as identifiers, by the getKey() of
   * AccountDescriptionImpl, which is built from its lang field.
   */
  @Override
  public RDSAccount.AccountDescription getActDscrptn(String key) {
    return actDscrptnMap.get(key);
  }

  /**
   * Same put-by-key rule as setAltAct: null is ignored and an entry whose key is already present
   * replaces the old one.
   */
  public void setActDscrptn(RDSAccount.AccountDescription actDscrptn) {
    if (actDscrptn != null)
      actDscrptnMap.put(actDscrptn.getKey(), actDscrptn);
  }

  /**
   * Snapshot copy of the description entries; changing the returned set leaves the map unchanged.
   */
  @Override
  public Set<Map.Entry<String, RDSAccount.AccountDescription>> entriesActDscrptn() {
    return new HashSet<Map.Entry<String, RDSAccount.AccountDescription>>(
        actDscrptnMap.entrySet());
  }

  /**
   * Snapshot copy of the description keys.
   */
  @Override
  public Set<String> keysActDscrptn() {
    return new HashSet<String>(actDscrptnMap.keySet());
  }

  /**
   * Snapshot copy of the description entries as a list.
   */
  @Override
  public Collection<RDSAccount.AccountDescription> valuesActDscrptn() {
    return new ArrayList<RDSAccount.AccountDescription>(
        actDscrptnMap.values());
  }

  /**
   * Removes whatever description is stored under the given entry's current key; null is ignored.
   */
  public void removeActDscrptn(RDSAccount.AccountDescription actDscrptn) {
    if (actDscrptn != null)
      actDscrptnMap.remove(actDscrptn.getKey());
  }

  /**
   * Builds the identifier by concatenating entityI onto an empty string. An entityI of 1234 gives
   * "1234", and an unset entityI gives "-2147483648", because Integer.MIN_VALUE is the sentinel.
   */
  @Override
  public String getIdentifier() {
    return "" + entityI;
  }

  /**
   * Returns false if either base-class date is negative, if entityI was never set, or if any
   * nested entry reports itself invalid; otherwise true. Empty maps add no conditions, so an
   * account with no nested entries is judged on its dates and entityI alone.
   */
  @Override
  public boolean isValid() {
    // asOfD and validD come from the base class; only negative values fail here, so 0 passes this
    // check.
    if (getAsOfD() < 0 || getValidD() < 0) {
      return false;
    }
    // entityI still holding Integer.MIN_VALUE means no setter or fromData has supplied it, and
    // getIdentifier would return the sentinel's digits.
    if ((entityI == Integer.MIN_VALUE)) {
      return false;
    }

    // Every identifier entry must have a key type other than the NULL_STRING sentinel (see
    // AccountIdentifierImpl.isValid); the first invalid one returns false at once.
    Collection<RDSAccount.AccountIdentifier> altActValues = altActMap.values();
    for (RDSAccount.AccountIdentifier v : altActValues) {
      if (!v.isValid())
        return false;
    }

    Collection<RDSAccount.AccountDescription> actDscrptnValues = actDscrptnMap
        .values();
    // Same rule for descriptions: each must have its lang set for the account to count as valid.
    for (RDSAccount.AccountDescription v : actDscrptnValues) {
      if (!v.isValid())
        return false;
    }

    return true;
  }

  /* ************************************************* * * Getters and setters
   * * ************************************************* */

  /* fields */

  private String actionC = NULL_STRING;

  /**
   * Numeric account key. getIdentifier renders it as the identifier, isValid requires it to be
   * set, getCacheKey copies it, and objectAsString marks it with a leading asterisk.
   */
  private int entityI = Integer.MIN_VALUE;

  private String actMnem = NULL_STRING;

  private String actMsgTyp = NULL_STRING;

  private String actStatus = NULL_STRING;

  private String strtgy = NULL_STRING;

  private String strtgyNm = NULL_STRING;

  private String subStrtgy = NULL_STRING;

  private String subStrtgyNm = NULL_STRING;

  private String bUIdentifier = NULL_STRING;

  private String bUName = NULL_STRING;

  private String lglEnty = NULL_STRING;

  private String slsOrgC = NULL_STRING;

  private String slsOrgDscrpt = NULL_STRING;

  private String actOwn = NULL_STRING;

  /**
   * Epoch milliseconds, as objectAsString shows by wrapping it in java.util.Date; Long.MIN_VALUE
   * marks it unset and prints as "null".
   */
  private long actTmStmp = Long.MIN_VALUE;

  private String actBckOffcTyp = NULL_STRING;

  private String slsActSubTyp = NULL_STRING;

  /**
   * The three account dates below follow the same convention as actTmStmp: epoch milliseconds,
   * with Long.MIN_VALUE as the unset value.
   */
  private long actOpenD = Long.MIN_VALUE;

  private long actLstTrdD = Long.MIN_VALUE;

  private long actLstUpdD = Long.MIN_VALUE;

  private String mngtGrpRstrC = NULL_STRING;

  private String acctLngNam = NULL_STRING;

  private String custMultBrchF = NULL_STRING;

  private String salesID = NULL_STRING;

  private String salesName = NULL_STRING;

  private String primCvr = NULL_STRING;

  private String incCntryC = NULL_STRING;

  private String rsdntCntryC = NULL_STRING;

  private String slsCtgryC = NULL_STRING;

  private String slsCtgryDscrpt = NULL_STRING;

  private String slsCustTypC = NULL_STRING;

  private String slsCustTypDscrpt = NULL_STRING;

  private String slsActTyp = NULL_STRING;

  private String slsActTypDscrpt = NULL_STRING;

  private String actPOC = NULL_STRING;

  private String actPOCDscrpt = NULL_STRING;

  private String actSubTyp = NULL_STRING;

  private String actSubTypDscrpt = NULL_STRING;

  private String actClsfnC = NULL_STRING;

  private String actClsfnDscrpt = NULL_STRING;

  private String actSubClsfnC = NULL_STRING;

  private String actSubClsfnDscrpt = NULL_STRING;

  private String grndPrntID = NULL_STRING;

  private String grndPrntLngNm = NULL_STRING;

  /**
   * Integer field with Integer.MIN_VALUE as its unset marker, printed as "null" by objectAsString.
   */
  private int mngtGrpdID = Integer.MIN_VALUE;

  private String mngtGrpMnc = NULL_STRING;

  private String mngtGrpNm = NULL_STRING;

  private String mngtGrpCustClsC = NULL_STRING;

  private String mngtGrpCustClsDscrpt = NULL_STRING;

  private String ltrRepoF = NULL_STRING;

  private String telexF = NULL_STRING;

  private String triPrtyF = NULL_STRING;

  private String cntryC = NULL_STRING;

  private String clrBnk = NULL_STRING;

  private String billTyp = NULL_STRING;

  private String intDys = NULL_STRING;

  /**
   * Another int field that uses Integer.MIN_VALUE to mean unset.
   */
  private int basis = Integer.MIN_VALUE;

  private String mthd = NULL_STRING;

  /**
   * Double fields start as NaN to mean unset. objectAsString tests them with Double.isNaN, because
   * NaN never compares equal to itself.
   */
  private double mrgn = Double.NaN;

  private double mrkMrgn = Double.NaN;

  private String lndrID = NULL_STRING;

  private String cOSPrfx = NULL_STRING;

  private String qIBC = NULL_STRING;

  /**
   * The two QIB dates are epoch milliseconds with Long.MIN_VALUE as the unset value, matching the
   * other date fields.
   */
  private long qIBEffD = Long.MIN_VALUE;

  private long qIBExpD = Long.MIN_VALUE;

  private String actIntCmpnyC = NULL_STRING;

  private String sameDayCnfF = NULL_STRING;

  private String custSpcltvF = NULL_STRING;

  private String fCBrchC = NULL_STRING;

  private String fCNum = NULL_STRING;

  private String fCBrchDscrpt = NULL_STRING;

  private String fCNumDscrpt = NULL_STRING;

  private String investAdvShrtNm = NULL_STRING;

  private String investAdvLngNm = NULL_STRING;

  private String cPIPurgeF = NULL_STRING;

  private String trdDsk = NULL_STRING;

  private String finLoc = NULL_STRING;

  private String finCtgry = NULL_STRING;

  private String actClss = NULL_STRING;

  private String crcy = NULL_STRING;

  private String fABrchC = NULL_STRING;

  private String tESDeskC = NULL_STRING;

  private String tESDeskDscrpt = NULL_STRING;

  private String firmActTyp = NULL_STRING;

  private String lnkToFirmAct = NULL_STRING;

  private String expenseC = NULL_STRING;

  /**
   * Unlike every other scalar field, this one is not written in the first serialized block;
   * v1_1toData and v1_1fromData carry it alone in the second block. getCacheKey also copies it
   * into the key.
   */
  private String raceMicroCtrlC = NULL_STRING; /* 1.1 */

  public String getActionC() {
    return actionC;
  }

  public void setActionC(String actionC) {
    this.actionC = actionC;
  }

  /**
   * Returns Integer.MIN_VALUE until a value is set.
   */
  public int getEntityI() {
    return entityI;
  }

  /**
   * Accepts any int, including Integer.MIN_VALUE, which makes isValid fail again and makes
   * objectAsString print "null".
   */
  public void setEntityI(int entityI) {
    this.entityI = entityI;
  }

  public String getActMnem() {
    return actMnem;
  }

  public void setActMnem(String actMnem) {
    this.actMnem = actMnem;
  }

  public String getActMsgTyp() {
    return actMsgTyp;
  }

  public void setActMsgTyp(String actMsgTyp) {
    this.actMsgTyp = actMsgTyp;
  }

  public String getActStatus() {
    return actStatus;
  }

  public void setActStatus(String actStatus) {
    this.actStatus = actStatus;
  }

  public String getStrtgy() {
    return strtgy;
  }

  public void setStrtgy(String strtgy) {
    this.strtgy = strtgy;
  }

  public String getStrtgyNm() {
    return strtgyNm;
  }

  public void setStrtgyNm(String strtgyNm) {
    this.strtgyNm = strtgyNm;
  }

  public String getSubStrtgy() {
    return subStrtgy;
  }

  public void setSubStrtgy(String subStrtgy) {
    this.subStrtgy = subStrtgy;
  }

  public String getSubStrtgyNm() {
    return subStrtgyNm;
  }

  public void setSubStrtgyNm(String subStrtgyNm) {
    this.subStrtgyNm = subStrtgyNm;
  }

  public String getBUIdentifier() {
    return bUIdentifier;
  }

  public void setBUIdentifier(String bUIdentifier) {
    this.bUIdentifier = bUIdentifier;
  }

  public String getBUName() {
    return bUName;
  }

  public void setBUName(String bUName) {
    this.bUName = bUName;
  }

  public String getLglEnty() {
    return lglEnty;
  }

  public void setLglEnty(String lglEnty) {
    this.lglEnty = lglEnty;
  }

  public String getSlsOrgC() {
    return slsOrgC;
  }

  public void setSlsOrgC(String slsOrgC) {
    this.slsOrgC = slsOrgC;
  }

  public String getSlsOrgDscrpt() {
    return slsOrgDscrpt;
  }

  public void setSlsOrgDscrpt(String slsOrgDscrpt) {
    this.slsOrgDscrpt = slsOrgDscrpt;
  }

  public String getActOwn() {
    return actOwn;
  }

  public void setActOwn(String actOwn) {
    this.actOwn = actOwn;
  }

  public long getActTmStmp() {
    return actTmStmp;
  }

  public void setActTmStmp(long actTmStmp) {
    this.actTmStmp = actTmStmp;
  }

  public String getActBckOffcTyp() {
    return actBckOffcTyp;
  }

  public void setActBckOffcTyp(String actBckOffcTyp) {
    this.actBckOffcTyp = actBckOffcTyp;
  }

  public String getSlsActSubTyp() {
    return slsActSubTyp;
  }

  public void setSlsActSubTyp(String slsActSubTyp) {
    this.slsActSubTyp = slsActSubTyp;
  }

  /**
   * Raw epoch milliseconds, or Long.MIN_VALUE when unset; callers that need a date must check for
   * the sentinel first.
   */
  public long getActOpenD() {
    return actOpenD;
  }

  public void setActOpenD(long actOpenD) {
    this.actOpenD = actOpenD;
  }

  public long getActLstTrdD() {
    return actLstTrdD;
  }

  public void setActLstTrdD(long actLstTrdD) {
    this.actLstTrdD = actLstTrdD;
  }

  public long getActLstUpdD() {
    return actLstUpdD;
  }

  public void setActLstUpdD(long actLstUpdD) {
    this.actLstUpdD = actLstUpdD;
  }

  public String getMngtGrpRstrC() {
    return mngtGrpRstrC;
  }

  public void setMngtGrpRstrC(String mngtGrpRstrC) {
    this.mngtGrpRstrC = mngtGrpRstrC;
  }

  public String getAcctLngNam() {
    return acctLngNam;
  }

  public void setAcctLngNam(String acctLngNam) {
    this.acctLngNam = acctLngNam;
  }

  public String getCustMultBrchF() {
    return custMultBrchF;
  }

  public void setCustMultBrchF(String custMultBrchF) {
    this.custMultBrchF = custMultBrchF;
  }

  public String getSalesID() {
    return salesID;
  }

  public void setSalesID(String salesID) {
    this.salesID = salesID;
  }

  public String getSalesName() {
    return salesName;
  }

  public void setSalesName(String salesName) {
    this.salesName = salesName;
  }

  public String getPrimCvr() {
    return primCvr;
  }

  public void setPrimCvr(String primCvr) {
    this.primCvr = primCvr;
  }

  public String getIncCntryC() {
    return incCntryC;
  }

  public void setIncCntryC(String incCntryC) {
    this.incCntryC = incCntryC;
  }

  public String getRsdntCntryC() {
    return rsdntCntryC;
  }

  public void setRsdntCntryC(String rsdntCntryC) {
    this.rsdntCntryC = rsdntCntryC;
  }

  public String getSlsCtgryC() {
    return slsCtgryC;
  }

  public void setSlsCtgryC(String slsCtgryC) {
    this.slsCtgryC = slsCtgryC;
  }

  public String getSlsCtgryDscrpt() {
    return slsCtgryDscrpt;
  }

  public void setSlsCtgryDscrpt(String slsCtgryDscrpt) {
    this.slsCtgryDscrpt = slsCtgryDscrpt;
  }

  public String getSlsCustTypC() {
    return slsCustTypC;
  }

  public void setSlsCustTypC(String slsCustTypC) {
    this.slsCustTypC = slsCustTypC;
  }

  public String getSlsCustTypDscrpt() {
    return slsCustTypDscrpt;
  }

  public void setSlsCustTypDscrpt(String slsCustTypDscrpt) {
    this.slsCustTypDscrpt = slsCustTypDscrpt;
  }

  public String getSlsActTyp() {
    return slsActTyp;
  }

  public void setSlsActTyp(String slsActTyp) {
    this.slsActTyp = slsActTyp;
  }

  public String getSlsActTypDscrpt() {
    return slsActTypDscrpt;
  }

  public void setSlsActTypDscrpt(String slsActTypDscrpt) {
    this.slsActTypDscrpt = slsActTypDscrpt;
  }

  public String getActPOC() {
    return actPOC;
  }

  public void setActPOC(String actPOC) {
    this.actPOC = actPOC;
  }

  public String getActPOCDscrpt() {
    return actPOCDscrpt;
  }

  public void setActPOCDscrpt(String actPOCDscrpt) {
    this.actPOCDscrpt = actPOCDscrpt;
  }

  public String getActSubTyp() {
    return actSubTyp;
  }

  public void setActSubTyp(String actSubTyp) {
    this.actSubTyp = actSubTyp;
  }

  public String getActSubTypDscrpt() {
    return actSubTypDscrpt;
  }

  public void setActSubTypDscrpt(String actSubTypDscrpt) {
    this.actSubTypDscrpt = actSubTypDscrpt;
  }

  public String getActClsfnC() {
    return actClsfnC;
  }

  public void setActClsfnC(String actClsfnC) {
    this.actClsfnC = actClsfnC;
  }

  public String getActClsfnDscrpt() {
    return actClsfnDscrpt;
  }

  public void setActClsfnDscrpt(String actClsfnDscrpt) {
    this.actClsfnDscrpt = actClsfnDscrpt;
  }

  public String getActSubClsfnC() {
    return actSubClsfnC;
  }

  public void setActSubClsfnC(String actSubClsfnC) {
    this.actSubClsfnC = actSubClsfnC;
  }

  public String getActSubClsfnDscrpt() {
    return actSubClsfnDscrpt;
  }

  public void setActSubClsfnDscrpt(String actSubClsfnDscrpt) {
    this.actSubClsfnDscrpt = actSubClsfnDscrpt;
  }

  public String getGrndPrntID() {
    return grndPrntID;
  }

  public void setGrndPrntID(String grndPrntID) {
    this.grndPrntID = grndPrntID;
  }

  public String getGrndPrntLngNm() {
    return grndPrntLngNm;
  }

  public void setGrndPrntLngNm(String grndPrntLngNm) {
    this.grndPrntLngNm = grndPrntLngNm;
  }

  public int getMngtGrpdID() {
    return mngtGrpdID;
  }

  public void setMngtGrpdID(int mngtGrpdID) {
    this.mngtGrpdID = mngtGrpdID;
  }

  public String getMngtGrpMnc() {
    return mngtGrpMnc;
  }

  public void setMngtGrpMnc(String mngtGrpMnc) {
    this.mngtGrpMnc = mngtGrpMnc;
  }

  public String getMngtGrpNm() {
    return mngtGrpNm;
  }

  public void setMngtGrpNm(String mngtGrpNm) {
    this.mngtGrpNm = mngtGrpNm;
  }

  public String getMngtGrpCustClsC() {
    return mngtGrpCustClsC;
  }

  public void setMngtGrpCustClsC(String mngtGrpCustClsC) {
    this.mngtGrpCustClsC = mngtGrpCustClsC;
  }

  public String getMngtGrpCustClsDscrpt() {
    return mngtGrpCustClsDscrpt;
  }

  public void setMngtGrpCustClsDscrpt(String mngtGrpCustClsDscrpt) {
    this.mngtGrpCustClsDscrpt = mngtGrpCustClsDscrpt;
  }

  public String getLtrRepoF() {
    return ltrRepoF;
  }

  public void setLtrRepoF(String ltrRepoF) {
    this.ltrRepoF = ltrRepoF;
  }

  public String getTelexF() {
    return telexF;
  }

  public void setTelexF(String telexF) {
    this.telexF = telexF;
  }

  public String getTriPrtyF() {
    return triPrtyF;
  }

  public void setTriPrtyF(String triPrtyF) {
    this.triPrtyF = triPrtyF;
  }

  public String getCntryC() {
    return cntryC;
  }

  public void setCntryC(String cntryC) {
    this.cntryC = cntryC;
  }

  public String getClrBnk() {
    return clrBnk;
  }

  public void setClrBnk(String clrBnk) {
    this.clrBnk = clrBnk;
  }

  public String getBillTyp() {
    return billTyp;
  }

  public void setBillTyp(String billTyp) {
    this.billTyp = billTyp;
  }

  public String getIntDys() {
    return intDys;
  }

  public void setIntDys(String intDys) {
    this.intDys = intDys;
  }

  public int getBasis() {
    return basis;
  }

  public void setBasis(int basis) {
    this.basis = basis;
  }

  public String getMthd() {
    return mthd;
  }

  public void setMthd(String mthd) {
    this.mthd = mthd;
  }

  /**
   * NaN when unset; compare with Double.isNaN, not ==.
   */
  public double getMrgn() {
    return mrgn;
  }

  /**
   * Storing NaN makes the field read as unset again in objectAsString.
   */
  public void setMrgn(double mrgn) {
    this.mrgn = mrgn;
  }

  public double getMrkMrgn() {
    return mrkMrgn;
  }

  public void setMrkMrgn(double mrkMrgn) {
    this.mrkMrgn = mrkMrgn;
  }

  public String getLndrID() {
    return lndrID;
  }

  public void setLndrID(String lndrID) {
    this.lndrID = lndrID;
  }

  public String getCOSPrfx() {
    return cOSPrfx;
  }

  public void setCOSPrfx(String cOSPrfx) {
    this.cOSPrfx = cOSPrfx;
  }

  public String getQIBC() {
    return qIBC;
  }

  public void setQIBC(String qIBC) {
    this.qIBC = qIBC;
  }

  /**
   * Epoch milliseconds or Long.MIN_VALUE; the same applies to getQIBExpD.
   */
  public long getQIBEffD() {
    return qIBEffD;
  }

  public void setQIBEffD(long qIBEffD) {
    this.qIBEffD = qIBEffD;
  }

  public long getQIBExpD() {
    return qIBExpD;
  }

  public void setQIBExpD(long qIBExpD) {
    this.qIBExpD = qIBExpD;
  }

  public String getActIntCmpnyC() {
    return actIntCmpnyC;
  }

  public void setActIntCmpnyC(String actIntCmpnyC) {
    this.actIntCmpnyC = actIntCmpnyC;
  }

  public String getSameDayCnfF() {
    return sameDayCnfF;
  }

  public void setSameDayCnfF(String sameDayCnfF) {
    this.sameDayCnfF = sameDayCnfF;
  }

  public String getCustSpcltvF() {
    return custSpcltvF;
  }

  public void setCustSpcltvF(String custSpcltvF) {
    this.custSpcltvF = custSpcltvF;
  }

  public String getFCBrchC() {
    return fCBrchC;
  }

  public void setFCBrchC(String fCBrchC) {
    this.fCBrchC = fCBrchC;
  }

  public String getFCNum() {
    return fCNum;
  }

  public void setFCNum(String fCNum) {
    this.fCNum = fCNum;
  }

  public String getFCBrchDscrpt() {
    return fCBrchDscrpt;
  }

  public void setFCBrchDscrpt(String fCBrchDscrpt) {
    this.fCBrchDscrpt = fCBrchDscrpt;
  }

  public String getFCNumDscrpt() {
    return fCNumDscrpt;
  }

  public void setFCNumDscrpt(String fCNumDscrpt) {
    this.fCNumDscrpt = fCNumDscrpt;
  }

  public String getInvestAdvShrtNm() {
    return investAdvShrtNm;
  }

  public void setInvestAdvShrtNm(String investAdvShrtNm) {
    this.investAdvShrtNm = investAdvShrtNm;
  }

  public String getInvestAdvLngNm() {
    return investAdvLngNm;
  }

  public void setInvestAdvLngNm(String investAdvLngNm) {
    this.investAdvLngNm = investAdvLngNm;
  }

  public String getCPIPurgeF() {
    return cPIPurgeF;
  }

  public void setCPIPurgeF(String cPIPurgeF) {
    this.cPIPurgeF = cPIPurgeF;
  }

  public String getTrdDsk() {
    return trdDsk;
  }

  public void setTrdDsk(String trdDsk) {
    this.trdDsk = trdDsk;
  }

  public String getFinLoc() {
    return finLoc;
  }

  public void setFinLoc(String finLoc) {
    this.finLoc = finLoc;
  }

  public String getFinCtgry() {
    return finCtgry;
  }

  public void setFinCtgry(String finCtgry) {
    this.finCtgry = finCtgry;
  }

  public String getActClss() {
    return actClss;
  }

  public void setActClss(String actClss) {
    this.actClss = actClss;
  }

  public String getCrcy() {
    return crcy;
  }

  public void setCrcy(String crcy) {
    this.crcy = crcy;
  }

  public String getFABrchC() {
    return fABrchC;
  }

  public void setFABrchC(String fABrchC) {
    this.fABrchC = fABrchC;
  }

  public String getTESDeskC() {
    return tESDeskC;
  }

  public void setTESDeskC(String tESDeskC) {
    this.tESDeskC = tESDeskC;
  }

  public String getTESDeskDscrpt() {
    return tESDeskDscrpt;
  }

  public void setTESDeskDscrpt(String tESDeskDscrpt) {
    this.tESDeskDscrpt = tESDeskDscrpt;
  }

  public String getFirmActTyp() {
    return firmActTyp;
  }

  public void setFirmActTyp(String firmActTyp) {
    this.firmActTyp = firmActTyp;
  }

  public String getLnkToFirmAct() {
    return lnkToFirmAct;
  }

  public void setLnkToFirmAct(String lnkToFirmAct) {
    this.lnkToFirmAct = lnkToFirmAct;
  }

  public String getExpenseC() {
    return expenseC;
  }

  public void setExpenseC(String expenseC) {
    this.expenseC = expenseC;
  }

  public String getRaceMicroCtrlC() { /* 1.1 */
    return raceMicroCtrlC;
  }

  public void setRaceMicroCtrlC(String raceMicroCtrlC) { /* 1.1 */
    this.raceMicroCtrlC = raceMicroCtrlC;
  }

  /**
   * Cuts each account string field that is longer than its column maximum, logs an error that
   * gives the field name, the limit, the old value and its length, and then repeats this for every
   * nested entry. Null fields are skipped. Top-level fields are handled first, so if a nested key
   * turns out too long and throws, the outer truncations have already happened.
   */
  @Override
  public void fitAllStringLengths() {

    // Example: an actionC of "ABCDEF" has length 6, which exceeds 4, so it is logged and replaced
    // by substring(0, 4), giving "ABCD". A value of exactly 4 characters is left alone.
    if (actionC != null && actionC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actionC" +
          ": expected [4] got " +
          actionC + "[" + actionC.length() + "]");
      actionC = actionC.substring(0, 4);
    }

    if (actMnem != null && actMnem.length() > 42) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actMnem" +
          ": expected [42] got " +
          actMnem + "[" + actMnem.length() + "]");
      actMnem = actMnem.substring(0, 42);
    }

    if (actMsgTyp != null && actMsgTyp.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actMsgTyp" +
          ": expected [4] got " +
          actMsgTyp + "[" + actMsgTyp.length() + "]");
      actMsgTyp = actMsgTyp.substring(0, 4);
    }

    if (actStatus != null && actStatus.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actStatus" +
          ": expected [4] got " +
          actStatus + "[" + actStatus.length() + "]");
      actStatus = actStatus.substring(0, 4);
    }

    if (strtgy != null && strtgy.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".strtgy" +
          ": expected [4] got " +
          strtgy + "[" + strtgy.length() + "]");
      strtgy = strtgy.substring(0, 4);
    }

    if (strtgyNm != null && strtgyNm.length() > 30) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".strtgyNm" +
          ": expected [30] got " +
          strtgyNm + "[" + strtgyNm.length() + "]");
      strtgyNm = strtgyNm.substring(0, 30);
    }

    if (subStrtgy != null && subStrtgy.length() > 2) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".subStrtgy" +
          ": expected [2] got " +
          subStrtgy + "[" + subStrtgy.length() + "]");
      subStrtgy = subStrtgy.substring(0, 2);
    }

    if (subStrtgyNm != null && subStrtgyNm.length() > 30) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".subStrtgyNm" +
          ": expected [30] got " +
          subStrtgyNm + "[" + subStrtgyNm.length() + "]");
      subStrtgyNm = subStrtgyNm.substring(0, 30);
    }

    if (bUIdentifier != null && bUIdentifier.length() > 10) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".bUIdentifier" +
          ": expected [10] got " +
          bUIdentifier + "[" + bUIdentifier.length() + "]");
      bUIdentifier = bUIdentifier.substring(0, 10);
    }

    if (bUName != null && bUName.length() > 42) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".bUName" +
          ": expected [42] got " +
          bUName + "[" + bUName.length() + "]");
      bUName = bUName.substring(0, 42);
    }

    if (lglEnty != null && lglEnty.length() > 2) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".lglEnty" +
          ": expected [2] got " +
          lglEnty + "[" + lglEnty.length() + "]");
      lglEnty = lglEnty.substring(0, 2);
    }

    if (slsOrgC != null && slsOrgC.length() > 3) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsOrgC" +
          ": expected [3] got " +
          slsOrgC + "[" + slsOrgC.length() + "]");
      slsOrgC = slsOrgC.substring(0, 3);
    }

    // The description-style fields allow 255 characters, while most code fields allow only a few;
    // each limit appears three times (condition, message, substring), and all three must be kept
    // equal when one changes.
    if (slsOrgDscrpt != null && slsOrgDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsOrgDscrpt" +
          ": expected [255] got " +
          slsOrgDscrpt + "[" + slsOrgDscrpt.length() + "]");
      slsOrgDscrpt = slsOrgDscrpt.substring(0, 255);
    }

    if (actOwn != null && actOwn.length() > 30) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actOwn" +
          ": expected [30] got " +
          actOwn + "[" + actOwn.length() + "]");
      actOwn = actOwn.substring(0, 30);
    }

    // A limit of 1 keeps only the first character, so "YES" becomes "Y".
    if (actBckOffcTyp != null && actBckOffcTyp.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actBckOffcTyp" +
          ": expected [1] got " +
          actBckOffcTyp + "[" + actBckOffcTyp.length() + "]");
      actBckOffcTyp = actBckOffcTyp.substring(0, 1);
    }

    if (slsActSubTyp != null && slsActSubTyp.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsActSubTyp" +
          ": expected [4] got " +
          slsActSubTyp + "[" + slsActSubTyp.length() + "]");
      slsActSubTyp = slsActSubTyp.substring(0, 4);
    }

    if (mngtGrpRstrC != null && mngtGrpRstrC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".mngtGrpRstrC" +
          ": expected [4] got " +
          mngtGrpRstrC + "[" + mngtGrpRstrC.length() + "]");
      mngtGrpRstrC = mngtGrpRstrC.substring(0, 4);
    }

    if (acctLngNam != null && acctLngNam.length() > 100) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".acctLngNam" +
          ": expected [100] got " +
          acctLngNam + "[" + acctLngNam.length() + "]");
      acctLngNam = acctLngNam.substring(0, 100);
    }

    if (custMultBrchF != null && custMultBrchF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".custMultBrchF" +
          ": expected [1] got " +
          custMultBrchF + "[" + custMultBrchF.length() + "]");
      custMultBrchF = custMultBrchF.substring(0, 1);
    }

    if (salesID != null && salesID.length() > 12) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".salesID" +
          ": expected [12] got " +
          salesID + "[" + salesID.length() + "]");
      salesID = salesID.substring(0, 12);
    }

    if (salesName != null && salesName.length() > 128) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".salesName" +
          ": expected [128] got " +
          salesName + "[" + salesName.length() + "]");
      salesName = salesName.substring(0, 128);
    }

    if (primCvr != null && primCvr.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".primCvr" +
          ": expected [4] got " +
          primCvr + "[" + primCvr.length() + "]");
      primCvr = primCvr.substring(0, 4);
    }

    if (incCntryC != null && incCntryC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".incCntryC" +
          ": expected [4] got " +
          incCntryC + "[" + incCntryC.length() + "]");
      incCntryC = incCntryC.substring(0, 4);
    }

    if (rsdntCntryC != null && rsdntCntryC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".rsdntCntryC" +
          ": expected [4] got " +
          rsdntCntryC + "[" + rsdntCntryC.length() + "]");
      rsdntCntryC = rsdntCntryC.substring(0, 4);
    }

    if (slsCtgryC != null && slsCtgryC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsCtgryC" +
          ": expected [4] got " +
          slsCtgryC + "[" + slsCtgryC.length() + "]");
      slsCtgryC = slsCtgryC.substring(0, 4);
    }

    if (slsCtgryDscrpt != null && slsCtgryDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsCtgryDscrpt" +
          ": expected [255] got " +
          slsCtgryDscrpt + "[" + slsCtgryDscrpt.length() + "]");
      slsCtgryDscrpt = slsCtgryDscrpt.substring(0, 255);
    }

    if (slsCustTypC != null && slsCustTypC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsCustTypC" +
          ": expected [4] got " +
          slsCustTypC + "[" + slsCustTypC.length() + "]");
      slsCustTypC = slsCustTypC.substring(0, 4);
    }

    if (slsCustTypDscrpt != null && slsCustTypDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsCustTypDscrpt" +
          ": expected [255] got " +
          slsCustTypDscrpt + "[" + slsCustTypDscrpt.length() + "]");
      slsCustTypDscrpt = slsCustTypDscrpt.substring(0, 255);
    }

    if (slsActTyp != null && slsActTyp.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsActTyp" +
          ": expected [4] got " +
          slsActTyp + "[" + slsActTyp.length() + "]");
      slsActTyp = slsActTyp.substring(0, 4);
    }

    if (slsActTypDscrpt != null && slsActTypDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".slsActTypDscrpt" +
          ": expected [255] got " +
          slsActTypDscrpt + "[" + slsActTypDscrpt.length() + "]");
      slsActTypDscrpt = slsActTypDscrpt.substring(0, 255);
    }

    if (actPOC != null && actPOC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actPOC" +
          ": expected [4] got " +
          actPOC + "[" + actPOC.length() + "]");
      actPOC = actPOC.substring(0, 4);
    }

    if (actPOCDscrpt != null && actPOCDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actPOCDscrpt" +
          ": expected [255] got " +
          actPOCDscrpt + "[" + actPOCDscrpt.length() + "]");
      actPOCDscrpt = actPOCDscrpt.substring(0, 255);
    }

    if (actSubTyp != null && actSubTyp.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actSubTyp" +
          ": expected [4] got " +
          actSubTyp + "[" + actSubTyp.length() + "]");
      actSubTyp = actSubTyp.substring(0, 4);
    }

    if (actSubTypDscrpt != null && actSubTypDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actSubTypDscrpt" +
          ": expected [255] got " +
          actSubTypDscrpt + "[" + actSubTypDscrpt.length() + "]");
      actSubTypDscrpt = actSubTypDscrpt.substring(0, 255);
    }

    if (actClsfnC != null && actClsfnC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actClsfnC" +
          ": expected [4] got " +
          actClsfnC + "[" + actClsfnC.length() + "]");
      actClsfnC = actClsfnC.substring(0, 4);
    }

    if (actClsfnDscrpt != null && actClsfnDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actClsfnDscrpt" +
          ": expected [255] got " +
          actClsfnDscrpt + "[" + actClsfnDscrpt.length() + "]");
      actClsfnDscrpt = actClsfnDscrpt.substring(0, 255);
    }

    if (actSubClsfnC != null && actSubClsfnC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actSubClsfnC" +
          ": expected [4] got " +
          actSubClsfnC + "[" + actSubClsfnC.length() + "]");
      actSubClsfnC = actSubClsfnC.substring(0, 4);
    }

    if (actSubClsfnDscrpt != null && actSubClsfnDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actSubClsfnDscrpt" +
          ": expected [255] got " +
          actSubClsfnDscrpt + "[" + actSubClsfnDscrpt.length() + "]");
      actSubClsfnDscrpt = actSubClsfnDscrpt.substring(0, 255);
    }

    if (grndPrntID != null && grndPrntID.length() > 5) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".grndPrntID" +
          ": expected [5] got " +
          grndPrntID + "[" + grndPrntID.length() + "]");
      grndPrntID = grndPrntID.substring(0, 5);
    }

    if (grndPrntLngNm != null && grndPrntLngNm.length() > 30) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".grndPrntLngNm" +
          ": expected [30] got " +
          grndPrntLngNm + "[" + grndPrntLngNm.length() + "]");
      grndPrntLngNm = grndPrntLngNm.substring(0, 30);
    }

    if (mngtGrpMnc != null && mngtGrpMnc.length() > 5) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".mngtGrpMnc" +
          ": expected [5] got " +
          mngtGrpMnc + "[" + mngtGrpMnc.length() + "]");
      mngtGrpMnc = mngtGrpMnc.substring(0, 5);
    }

    if (mngtGrpNm != null && mngtGrpNm.length() > 50) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".mngtGrpNm" +
          ": expected [50] got " +
          mngtGrpNm + "[" + mngtGrpNm.length() + "]");
      mngtGrpNm = mngtGrpNm.substring(0, 50);
    }

    if (mngtGrpCustClsC != null && mngtGrpCustClsC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".mngtGrpCustClsC" +
          ": expected [4] got " +
          mngtGrpCustClsC + "[" + mngtGrpCustClsC.length() + "]");
      mngtGrpCustClsC = mngtGrpCustClsC.substring(0, 4);
    }

    if (mngtGrpCustClsDscrpt != null && mngtGrpCustClsDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".mngtGrpCustClsDscrpt" +
          ": expected [255] got " +
          mngtGrpCustClsDscrpt + "[" + mngtGrpCustClsDscrpt.length() + "]");
      mngtGrpCustClsDscrpt = mngtGrpCustClsDscrpt.substring(0, 255);
    }

    if (ltrRepoF != null && ltrRepoF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".ltrRepoF" +
          ": expected [1] got " +
          ltrRepoF + "[" + ltrRepoF.length() + "]");
      ltrRepoF = ltrRepoF.substring(0, 1);
    }

    if (telexF != null && telexF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".telexF" +
          ": expected [1] got " +
          telexF + "[" + telexF.length() + "]");
      telexF = telexF.substring(0, 1);
    }

    if (triPrtyF != null && triPrtyF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".triPrtyF" +
          ": expected [1] got " +
          triPrtyF + "[" + triPrtyF.length() + "]");
      triPrtyF = triPrtyF.substring(0, 1);
    }

    if (cntryC != null && cntryC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".cntryC" +
          ": expected [4] got " +
          cntryC + "[" + cntryC.length() + "]");
      cntryC = cntryC.substring(0, 4);
    }

    if (clrBnk != null && clrBnk.length() > 30) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".clrBnk" +
          ": expected [30] got " +
          clrBnk + "[" + clrBnk.length() + "]");
      clrBnk = clrBnk.substring(0, 30);
    }

    if (billTyp != null && billTyp.length() > 10) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".billTyp" +
          ": expected [10] got " +
          billTyp + "[" + billTyp.length() + "]");
      billTyp = billTyp.substring(0, 10);
    }

    if (intDys != null && intDys.length() > 7) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".intDys" +
          ": expected [7] got " +
          intDys + "[" + intDys.length() + "]");
      intDys = intDys.substring(0, 7);
    }

    if (mthd != null && mthd.length() > 50) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".mthd" +
          ": expected [50] got " +
          mthd + "[" + mthd.length() + "]");
      mthd = mthd.substring(0, 50);
    }

    if (lndrID != null && lndrID.length() > 3) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".lndrID" +
          ": expected [3] got " +
          lndrID + "[" + lndrID.length() + "]");
      lndrID = lndrID.substring(0, 3);
    }

    if (cOSPrfx != null && cOSPrfx.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".cOSPrfx" +
          ": expected [4] got " +
          cOSPrfx + "[" + cOSPrfx.length() + "]");
      cOSPrfx = cOSPrfx.substring(0, 4);
    }

    if (qIBC != null && qIBC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".qIBC" +
          ": expected [4] got " +
          qIBC + "[" + qIBC.length() + "]");
      qIBC = qIBC.substring(0, 4);
    }

    if (actIntCmpnyC != null && actIntCmpnyC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actIntCmpnyC" +
          ": expected [4] got " +
          actIntCmpnyC + "[" + actIntCmpnyC.length() + "]");
      actIntCmpnyC = actIntCmpnyC.substring(0, 4);
    }

    if (sameDayCnfF != null && sameDayCnfF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".sameDayCnfF" +
          ": expected [1] got " +
          sameDayCnfF + "[" + sameDayCnfF.length() + "]");
      sameDayCnfF = sameDayCnfF.substring(0, 1);
    }

    if (custSpcltvF != null && custSpcltvF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".custSpcltvF" +
          ": expected [1] got " +
          custSpcltvF + "[" + custSpcltvF.length() + "]");
      custSpcltvF = custSpcltvF.substring(0, 1);
    }

    if (fCBrchC != null && fCBrchC.length() > 3) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".fCBrchC" +
          ": expected [3] got " +
          fCBrchC + "[" + fCBrchC.length() + "]");
      fCBrchC = fCBrchC.substring(0, 3);
    }

    if (fCNum != null && fCNum.length() > 6) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".fCNum" +
          ": expected [6] got " +
          fCNum + "[" + fCNum.length() + "]");
      fCNum = fCNum.substring(0, 6);
    }

    if (fCBrchDscrpt != null && fCBrchDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".fCBrchDscrpt" +
          ": expected [255] got " +
          fCBrchDscrpt + "[" + fCBrchDscrpt.length() + "]");
      fCBrchDscrpt = fCBrchDscrpt.substring(0, 255);
    }

    if (fCNumDscrpt != null && fCNumDscrpt.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".fCNumDscrpt" +
          ": expected [255] got " +
          fCNumDscrpt + "[" + fCNumDscrpt.length() + "]");
      fCNumDscrpt = fCNumDscrpt.substring(0, 255);
    }

    if (investAdvShrtNm != null && investAdvShrtNm.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".investAdvShrtNm" +
          ": expected [4] got " +
          investAdvShrtNm + "[" + investAdvShrtNm.length() + "]");
      investAdvShrtNm = investAdvShrtNm.substring(0, 4);
    }

    if (investAdvLngNm != null && investAdvLngNm.length() > 255) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".investAdvLngNm" +
          ": expected [255] got " +
          investAdvLngNm + "[" + investAdvLngNm.length() + "]");
      investAdvLngNm = investAdvLngNm.substring(0, 255);
    }

    if (cPIPurgeF != null && cPIPurgeF.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".cPIPurgeF" +
          ": expected [1] got " +
          cPIPurgeF + "[" + cPIPurgeF.length() + "]");
      cPIPurgeF = cPIPurgeF.substring(0, 1);
    }

    if (trdDsk != null && trdDsk.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".trdDsk" +
          ": expected [4] got " +
          trdDsk + "[" + trdDsk.length() + "]");
      trdDsk = trdDsk.substring(0, 4);
    }

    if (finLoc != null && finLoc.length() > 2) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".finLoc" +
          ": expected [2] got " +
          finLoc + "[" + finLoc.length() + "]");
      finLoc = finLoc.substring(0, 2);
    }

    if (finCtgry != null && finCtgry.length() > 2) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".finCtgry" +
          ": expected [2] got " +
          finCtgry + "[" + finCtgry.length() + "]");
      finCtgry = finCtgry.substring(0, 2);
    }

    if (actClss != null && actClss.length() > 2) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".actClss" +
          ": expected [2] got " +
          actClss + "[" + actClss.length() + "]");
      actClss = actClss.substring(0, 2);
    }

    if (crcy != null && crcy.length() > 3) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".crcy" +
          ": expected [3] got " +
          crcy + "[" + crcy.length() + "]");
      crcy = crcy.substring(0, 3);
    }

    if (fABrchC != null && fABrchC.length() > 3) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".fABrchC" +
          ": expected [3] got " +
          fABrchC + "[" + fABrchC.length() + "]");
      fABrchC = fABrchC.substring(0, 3);
    }

    if (tESDeskC != null && tESDeskC.length() > 4) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".tESDeskC" +
          ": expected [4] got " +
          tESDeskC + "[" + tESDeskC.length() + "]");
      tESDeskC = tESDeskC.substring(0, 4);
    }

    if (tESDeskDscrpt != null && tESDeskDscrpt.length() > 20) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".tESDeskDscrpt" +
          ": expected [20] got " +
          tESDeskDscrpt + "[" + tESDeskDscrpt.length() + "]");
      tESDeskDscrpt = tESDeskDscrpt.substring(0, 20);
    }

    if (firmActTyp != null && firmActTyp.length() > 1) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".firmActTyp" +
          ": expected [1] got " +
          firmActTyp + "[" + firmActTyp.length() + "]");
      firmActTyp = firmActTyp.substring(0, 1);
    }

    if (lnkToFirmAct != null && lnkToFirmAct.length() > 8) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".lnkToFirmAct" +
          ": expected [8] got " +
          lnkToFirmAct + "[" + lnkToFirmAct.length() + "]");
      lnkToFirmAct = lnkToFirmAct.substring(0, 8);
    }

    if (expenseC != null && expenseC.length() > 6) {
      logger.error("String length exceeded for "
          + this.getClass().getName() + ".expenseC" +
          ": expected [6] got " +
          expenseC + "[" + expenseC.length() + "]");
      expenseC = expenseC.substring(0, 6);
    }

    // Same truncation as the fields above, written as a single message expression; the limit is 8
    // characters.
    if (raceMicroCtrlC != null && raceMicroCtrlC.length() > 8) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".raceMicroCtrlC: expected [8] got "
          + raceMicroCtrlC + "[" + raceMicroCtrlC.length() + "]");
      raceMicroCtrlC = raceMicroCtrlC.substring(0, 8);
    }

    // Each identifier entry is cast to AccountIdentifierImpl to reach its own fitAllStringLengths,
    // so an entry of any other AccountIdentifier implementation in the map would throw
    // ClassCastException here. The nested method throws IllegalStateException for an over-long key
    // instead of truncating it.
    Iterator<RDSAccount.AccountIdentifier> altActIter = altActMap.values().iterator();
    while (altActIter.hasNext()) {
      ((RDSAccountImpl.AccountIdentifierImpl) altActIter.next())
          .fitAllStringLengths();
    }

    // Description entries go through the same cast and recursion; an over-long lang throws, while
    // an over-long actTxt1 is cut to 60 characters.
    Iterator<RDSAccount.AccountDescription> actDscrptnIter = actDscrptnMap
        .values().iterator();
    while (actDscrptnIter.hasNext()) {
      ((RDSAccountImpl.AccountDescriptionImpl) actDscrptnIter.next())
          .fitAllStringLengths();
    }

  }

  /**
   * Builds a multi-line dump with one "name: [value]" line per field, in declaration order:
   * base-class values first, then the RDS source fields, then the account fields, then each nested
   * entry's own dump. String fields equal by reference to the NULL_STRING sentinel print as
   * "null", as do the numeric sentinels.
   */
  @Override
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    // RDSI and the identifier are printed as returned, with no sentinel check.
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    // asOfD and validD print as a Date only when positive; 0 or a negative value prints "null"
    // followed by the raw number in parentheses, for example "null (0)".
    buf.append("asOfD").append(": [")
        .append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (")
        .append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [")
        .append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (")
        .append(getValidD()).append(")]\n");
    // The version lines show what the constructor or fromData last set, for example 2 and 0 for a
    // freshly built instance.
    buf.append("modelMajorVersion").append(": [")
        .append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [")
        .append(getModelMinorVersion()).append("]\n");
    /* end base class */
    buf.append("srcSys").append(": [")
        .append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
    // pubUserID and iPAddress are inherited fields, read directly and printed with the same
    // sentinel-to-"null" rule as srcSys.
    buf.append("pubUserID").append(": [")
        .append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
    buf.append("iPAddress").append(": [")
        .append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
    /* end RDS class */
    buf.append("actionC").append(": [")
        .append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
    // The asterisk is written on its own with no newline, so it becomes the first character of the
    // entityI line, giving "*entityI: [...]"; the nested entries mark their key line the same way.
    buf.append("*");
    // An unset entityI prints "null" rather than the digits of Integer.MIN_VALUE.
    buf.append("entityI").append(": [")
        .append((entityI == Integer.MIN_VALUE) ? "null" : entityI).append("]\n");
    buf.append("actMnem").append(": [")
        .append((actMnem == NULL_STRING) ? "null" : actMnem).append("]\n");
    buf.append("actMsgTyp").append(": [")
        .append((actMsgTyp == NULL_STRING) ? "null" : actMsgTyp).append("]\n");
    buf.append("actStatus").append(": [")
        .append((actStatus == NULL_STRING) ? "null" : actStatus).append("]\n");
    buf.append("strtgy").append(": [")
        .append((strtgy == NULL_STRING) ? "null" : strtgy).append("]\n");
    buf.append("strtgyNm").append(": [")
        .append((strtgyNm == NULL_STRING) ? "null" : strtgyNm).append("]\n");
    buf.append("subStrtgy").append(": [")
        .append((subStrtgy == NULL_STRING) ? "null" : subStrtgy).append("]\n");
    buf.append("subStrtgyNm").append(": [")
        .append((subStrtgyNm == NULL_STRING) ? "null" : subStrtgyNm)
        .append("]\n");
    buf.append("bUIdentifier").append(": [")
        .append((bUIdentifier == NULL_STRING) ? "null" : bUIdentifier)
        .append("]\n");
    buf.append("bUName").append(": [")
        .append((bUName == NULL_STRING) ? "null" : bUName).append("]\n");
    buf.append("lglEnty").append(": [")
        .append((lglEnty == NULL_STRING) ? "null" : lglEnty).append("]\n");
    buf.append("slsOrgC").append(": [")
        .append((slsOrgC == NULL_STRING) ? "null" : slsOrgC).append("]\n");
    buf.append("slsOrgDscrpt").append(": [")
        .append((slsOrgDscrpt == NULL_STRING) ? "null" : slsOrgDscrpt)
        .append("]\n");
    buf.append("actOwn").append(": [")
        .append((actOwn == NULL_STRING) ? "null" : actOwn).append("]\n");
    // Date fields print the Date form followed by the raw millisecond value in parentheses, so the
    // stored number stays visible even when it is printed as a date.
    buf.append("actTmStmp").append(": [")
        .append((actTmStmp == Long.MIN_VALUE) ? "null" : new Date(actTmStmp))
        .append(" (").append(actTmStmp).append(")]\n");
    buf.append("actBckOffcTyp").append(": [")
        .append((actBckOffcTyp == NULL_STRING) ? "null" : actBckOffcTyp)
        .append("]\n");
    buf.append("slsActSubTyp").append(": [")
        .append((slsActSubTyp == NULL_STRING) ? "null" : slsActSubTyp)
        .append("]\n");
    buf.append("actOpenD").append(": [")
        .append((actOpenD == Long.MIN_VALUE) ? "null" : new Date(actOpenD))
        .append(" (").append(actOpenD).append(")]\n");
    buf.append("actLstTrdD").append(": [")
        .append((actLstTrdD == Long.MIN_VALUE) ? "null" : new Date(actLstTrdD))
        .append(" (").append(actLstTrdD).append(")]\n");
    buf.append("actLstUpdD").append(": [")
        .append((actLstUpdD == Long.MIN_VALUE) ? "null" : new Date(actLstUpdD))
        .append(" (").append(actLstUpdD).append(")]\n");
    buf.append("mngtGrpRstrC").append(": [")
        .append((mngtGrpRstrC == NULL_STRING) ? "null" : mngtGrpRstrC)
        .append("]\n");
    buf.append("acctLngNam").append(": [")
        .append((acctLngNam == NULL_STRING) ? "null" : acctLngNam)
        .append("]\n");
    buf.append("custMultBrchF").append(": [")
        .append((custMultBrchF == NULL_STRING) ? "null" : custMultBrchF)
        .append("]\n");
    buf.append("salesID").append(": [")
        .append((salesID == NULL_STRING) ? "null" : salesID).append("]\n");
    buf.append("salesName").append(": [")
        .append((salesName == NULL_STRING) ? "null" : salesName).append("]\n");
    buf.append("primCvr").append(": [")
        .append((primCvr == NULL_STRING) ? "null" : primCvr).append("]\n");
    buf.append("incCntryC").append(": [")
        .append((incCntryC == NULL_STRING) ? "null" : incCntryC)
        .append("]\n");
    buf.append("rsdntCntryC").append(": [")
        .append((rsdntCntryC == NULL_STRING) ? "null" : rsdntCntryC)
        .append("]\n");
    buf.append("slsCtgryC").append(": [")
        .append((slsCtgryC == NULL_STRING) ? "null" : slsCtgryC)
        .append("]\n");
    buf.append("slsCtgryDscrpt").append(": [")
        .append((slsCtgryDscrpt == NULL_STRING) ? "null" : slsCtgryDscrpt)
        .append("]\n");
    buf.append("slsCustTypC").append(": [")
        .append((slsCustTypC == NULL_STRING) ? "null" : slsCustTypC)
        .append("]\n");
    buf.append("slsCustTypDscrpt").append(": [")
        .append((slsCustTypDscrpt == NULL_STRING) ? "null" : slsCustTypDscrpt)
        .append("]\n");
    buf.append("slsActTyp").append(": [")
        .append((slsActTyp == NULL_STRING) ? "null" : slsActTyp).append("]\n");
    buf.append("slsActTypDscrpt").append(": [")
        .append((slsActTypDscrpt == NULL_STRING) ? "null" : slsActTypDscrpt)
        .append("]\n");
    buf.append("actPOC").append(": [")
        .append((actPOC == NULL_STRING) ? "null" : actPOC).append("]\n");
    buf.append("actPOCDscrpt").append(": [")
        .append((actPOCDscrpt == NULL_STRING) ? "null" : actPOCDscrpt)
        .append("]\n");
    buf.append("actSubTyp").append(": [")
        .append((actSubTyp == NULL_STRING) ? "null" : actSubTyp).append("]\n");
    buf.append("actSubTypDscrpt").append(": [")
        .append((actSubTypDscrpt == NULL_STRING) ? "null" : actSubTypDscrpt)
        .append("]\n");
    buf.append("actClsfnC").append(": [")
        .append((actClsfnC == NULL_STRING) ? "null" : actClsfnC).append("]\n");
    buf.append("actClsfnDscrpt").append(": [")
        .append((actClsfnDscrpt == NULL_STRING) ? "null" : actClsfnDscrpt)
        .append("]\n");
    buf.append("actSubClsfnC").append(": [")
        .append((actSubClsfnC == NULL_STRING) ? "null" : actSubClsfnC)
        .append("]\n");
    buf.append("actSubClsfnDscrpt").append(": [")
        .append((actSubClsfnDscrpt == NULL_STRING) ? "null" : actSubClsfnDscrpt)
        .append("]\n");
    buf.append("grndPrntID").append(": [")
        .append((grndPrntID == NULL_STRING) ? "null" : grndPrntID)
        .append("]\n");
    buf.append("grndPrntLngNm").append(": [")
        .append((grndPrntLngNm == NULL_STRING) ? "null" : grndPrntLngNm)
        .append("]\n");
    // Integer fields use Integer.MIN_VALUE as their "null" marker; this line and the basis line
    // are the only other int checks besides entityI.
    buf.append("mngtGrpdID").append(": [")
        .append((mngtGrpdID == Integer.MIN_VALUE) ? "null" : mngtGrpdID).append("]\n");
    buf.append("mngtGrpMnc").append(": [")
        .append((mngtGrpMnc == NULL_STRING) ? "null" : mngtGrpMnc)
        .append("]\n");
    buf.append("mngtGrpNm").append(": [")
        .append((mngtGrpNm == NULL_STRING) ? "null" : mngtGrpNm).append("]\n");
    buf.append("mngtGrpCustClsC").append(": [")
        .append((mngtGrpCustClsC == NULL_STRING) ? "null" : mngtGrpCustClsC)
        .append("]\n");
    buf.append("mngtGrpCustClsDscrpt").append(": [")
        .append(
            (mngtGrpCustClsDscrpt == NULL_STRING) ? "null"
                : mngtGrpCustClsDscrpt).append("]\n");
    buf.append("ltrRepoF").append(": [")
        .append((ltrRepoF == NULL_STRING) ? "null" : ltrRepoF).append("]\n");
    buf.append("telexF").append(": [")
        .append((telexF == NULL_STRING) ? "null" : telexF).append("]\n");
    buf.append("triPrtyF").append(": [")
        .append((triPrtyF == NULL_STRING) ? "null" : triPrtyF).append("]\n");
    buf.append("cntryC").append(": [")
        .append((cntryC == NULL_STRING) ? "null" : cntryC).append("]\n");
    buf.append("clrBnk").append(": [")
        .append((clrBnk == NULL_STRING) ? "null" : clrBnk).append("]\n");
    buf.append("billTyp").append(": [")
        .append((billTyp == NULL_STRING) ? "null" : billTyp).append("]\n");
    buf.append("intDys").append(": [")
        .append((intDys == NULL_STRING) ? "null" : intDys).append("]\n");
    buf.append("basis").append(": [")
        .append((basis == Integer.MIN_VALUE) ? "null" : basis).append("]\n");
    buf.append("mthd").append(": [")
        .append((mthd == NULL_STRING) ? "null" : mthd).append("]\n");
    // NaN means unset, so the check uses Double.isNaN instead of comparison.
    buf.append("mrgn").append(": [")
        .append((Double.isNaN(mrgn)) ? "null" : mrgn).append("]\n");
    buf.append("mrkMrgn").append(": [")
        .append((Double.isNaN(mrkMrgn)) ? "null" : mrkMrgn).append("]\n");
    buf.append("lndrID").append(": [")
        .append((lndrID == NULL_STRING) ? "null" : lndrID).append("]\n");
    buf.append("cOSPrfx").append(": [")
        .append((cOSPrfx == NULL_STRING) ? "null" : cOSPrfx).append("]\n");
    buf.append("qIBC").append(": [")
        .append((qIBC == NULL_STRING) ? "null" : qIBC).append("]\n");
    buf.append("qIBEffD").append(": [")
        .append((qIBEffD == Long.MIN_VALUE) ? "null" : new Date(qIBEffD))
        .append(" (").append(qIBEffD).append(")]\n");
    buf.append("qIBExpD").append(": [")
        .append((qIBExpD == Long.MIN_VALUE) ? "null" : new Date(qIBExpD))
        .append(" (").append(qIBExpD).append(")]\n");
    buf.append("actIntCmpnyC").append(": [")
        .append((actIntCmpnyC == NULL_STRING) ? "null" : actIntCmpnyC)
        .append("]\n");
    buf.append("sameDayCnfF").append(": [")
        .append((sameDayCnfF == NULL_STRING) ? "null" : sameDayCnfF)
        .append("]\n");
    buf.append("custSpcltvF").append(": [")
        .append((custSpcltvF == NULL_STRING) ? "null" : custSpcltvF)
        .append("]\n");
    buf.append("fCBrchC").append(": [")
        .append((fCBrchC == NULL_STRING) ? "null" : fCBrchC).append("]\n");
    buf.append("fCNum").append(": [")
        .append((fCNum == NULL_STRING) ? "null" : fCNum).append("]\n");
    buf.append("fCBrchDscrpt").append(": [")
        .append((fCBrchDscrpt == NULL_STRING) ? "null" : fCBrchDscrpt)
        .append("]\n");
    buf.append("fCNumDscrpt").append(": [")
        .append((fCNumDscrpt == NULL_STRING) ? "null" : fCNumDscrpt)
        .append("]\n");
    buf.append("investAdvShrtNm").append(": [")
        .append((investAdvShrtNm == NULL_STRING) ? "null" : investAdvShrtNm)
        .append("]\n");
    buf.append("investAdvLngNm").append(": [")
        .append((investAdvLngNm == NULL_STRING) ? "null" : investAdvLngNm)
        .append("]\n");
    buf.append("cPIPurgeF").append(": [")
        .append((cPIPurgeF == NULL_STRING) ? "null" : cPIPurgeF).append("]\n");
    buf.append("trdDsk").append(": [")
        .append((trdDsk == NULL_STRING) ? "null" : trdDsk).append("]\n");
    buf.append("finLoc").append(": [")
        .append((finLoc == NULL_STRING) ? "null" : finLoc).append("]\n");
    buf.append("finCtgry").append(": [")
        .append((finCtgry == NULL_STRING) ? "null" : finCtgry).append("]\n");
    buf.append("actClss").append(": [")
        .append((actClss == NULL_STRING) ? "null" : actClss).append("]\n");
    buf.append("crcy").append(": [")
        .append((crcy == NULL_STRING) ? "null" : crcy).append("]\n");
    buf.append("fABrchC").append(": [")
        .append((fABrchC == NULL_STRING) ? "null" : fABrchC).append("]\n");
    buf.append("tESDeskC").append(": [")
        .append((tESDeskC == NULL_STRING) ? "null" : tESDeskC).append("]\n");
    buf.append("tESDeskDscrpt").append(": [")
        .append((tESDeskDscrpt == NULL_STRING) ? "null" : tESDeskDscrpt)
        .append("]\n");
    buf.append("firmActTyp").append(": [")
        .append((firmActTyp == NULL_STRING) ? "null" : firmActTyp)
        .append("]\n");
    buf.append("lnkToFirmAct").append(": [")
        .append((lnkToFirmAct == NULL_STRING) ? "null" : lnkToFirmAct)
        .append("]\n");
    buf.append("expenseC").append(": [")
        .append((expenseC == NULL_STRING) ? "null" : expenseC).append("]\n");
    buf.append("raceMicroCtrlC").append(": [")
        .append((raceMicroCtrlC == NULL_STRING) ? "null" : raceMicroCtrlC)
        .append("]\n");
    // Each nested section opens with a header line, then every entry's dump (key line first), then
    // a closing line; with no entries only the two header lines appear.
    buf.append("==  altAct entries ==\n");
    Collection<RDSAccount.AccountIdentifier> values = altActMap.values();
    for (RDSAccount.AccountIdentifier v : values)
      buf.append(v.objectAsString());
    buf.append("== altAct ==\n");
    buf.append("==  actDscrptn entries ==\n");
    Collection<RDSAccount.AccountDescription> values1 = actDscrptnMap
        .values();
    for (RDSAccount.AccountDescription v : values1)
      buf.append(v.objectAsString());
    buf.append("== actDscrptn ==\n");
    return buf.toString();
  }

  /**
   * Builds a separate RDSAccountKey that carries the base metadata and a chosen subset of account
   * fields, returned as an RDSModel. Nested identifier and description entries are not copied, and
   * fields not set here keep whatever defaults RDSAccountKey gives them.
   */
  public RDSModel getCacheKey() {
    RDSAccountKey rDSAccountKey = new RDSAccountKey();

    // Base time-series values go first: RDSI and the two dates, read through the inherited
    // getters.
    rDSAccountKey.setRDSI(getRDSI());

    rDSAccountKey.setAsOfD(getAsOfD());

    rDSAccountKey.setValidD(getValidD());

    // The version values come from the instance fields rather than the constants, so a
    // deserialized account passes on the versions it was read with.
    rDSAccountKey.setModelMajorVersion(modelMajorVersion);

    rDSAccountKey.setModelMinorVersion(modelMinorVersion);

    rDSAccountKey.setBatchJobId(getBatchJobId());

    // The three source fields are copied as stored, sentinel values included.
    rDSAccountKey.setSrcSys(srcSys);
    rDSAccountKey.setPubUserID(pubUserID);
    rDSAccountKey.setIPAddress(iPAddress);

    // Only these account fields make up the key: entityI, the mnemonic, the strategy and
    // sub-strategy codes, the sales organisation code, raceMicroCtrlC, the message type and the
    // status.
    rDSAccountKey.setEntityI(entityI);
    rDSAccountKey.setActMnem(actMnem);
    rDSAccountKey.setStrtgy(strtgy);
    rDSAccountKey.setSubStrtgy(subStrtgy);
    rDSAccountKey.setSlsOrgC(slsOrgC);
    rDSAccountKey.setRaceMicroCtrlC(raceMicroCtrlC);
    rDSAccountKey.setActMsgTyp(actMsgTyp);

    rDSAccountKey.setActStatus(actStatus);

    // A new key object is returned on each call, so later changes to this account do not reach
    // keys already handed out.
    return rDSAccountKey;
  }

  /* ************************************************* * * Custom fromData /
   * toData methods * ************************************************* */

  @Override
  public void fromData(DataInput input) throws IOException,
      ClassNotFoundException {
    // The superclass reads its own state first, matching toData's call to super.toData before any
    // account block; reversing either order would misalign every field that follows.
    super.fromData(input);
    int length = 0;
    try {
      // The int read before each block is checked for zero. Zero ends decoding, leaving the fields
      // of that block and of every later block at their constructor defaults.
      length = DataSerializerHelper.readInt(input);
      if (length == 0)
        return;
      // First block: all scalar account fields except raceMicroCtrlC, followed by both nested
      // collections.
      v1_0fromData(input);
      // Second block, which holds only raceMicroCtrlC.
      length = DataSerializerHelper.readInt(input);
      if (length == 0)
        return;
      v1_1fromData(input);
      // Third block, which carries the base class's cross-version data through
      // baseCrossVersionFromData.
      length = DataSerializerHelper.readInt(input);
      if (length == 0)
        return;
      v2_0fromData(input);
      // After the third block, DataSerializerHelper.skipFutureVersion consumes whatever the stream
      // holds beyond it, so the next object in the stream starts at the right position.
      DataSerializerHelper.skipFutureVersion(input);
    } catch (Throwable e) {
      throw e;
    }

  }

  /**
   * Reads fields by position with no names or tags, so the order and the primitive kinds here must
   * match v1_0toData call for call. Strings go through DataSerializerHelper, and ints, longs and
   * doubles through DataSerializer's primitive readers. Each value passes through its setter, so
   * no length checks are applied on read.
   */
  private void v1_0fromData(DataInput input) throws IOException,
      ClassNotFoundException {

    setActionC(DataSerializerHelper.readString(input));

    // entityI is read as a primitive int, the same way v1_0toData writes it; reading it as a
    // string would shift every field that follows.
    setEntityI(DataSerializer.readPrimitiveInt(input));

    setActMnem(DataSerializerHelper.readString(input));

    setActMsgTyp(DataSerializerHelper.readString(input));

    setActStatus(DataSerializerHelper.readString(input));

    setStrtgy(DataSerializerHelper.readString(input));

    setStrtgyNm(DataSerializerHelper.readString(input));

    setSubStrtgy(DataSerializerHelper.readString(input));

    setSubStrtgyNm(DataSerializerHelper.readString(input));

    setBUIdentifier(DataSerializerHelper.readString(input));

    setBUName(DataSerializerHelper.readString(input));

    setLglEnty(DataSerializerHelper.readString(input));

    setSlsOrgC(DataSerializerHelper.readString(input));

    setSlsOrgDscrpt(DataSerializerHelper.readString(input));

    setActOwn(DataSerializerHelper.readString(input));

    // The date fields are primitive longs in the stream, and sentinel values such as
    // Long.MIN_VALUE come through unchanged.
    setActTmStmp(DataSerializer.readPrimitiveLong(input));

    setActBckOffcTyp(DataSerializerHelper.readString(input));

    setSlsActSubTyp(DataSerializerHelper.readString(input));

    setActOpenD(DataSerializer.readPrimitiveLong(input));

    setActLstTrdD(DataSerializer.readPrimitiveLong(input));

    setActLstUpdD(DataSerializer.readPrimitiveLong(input));

    setMngtGrpRstrC(DataSerializerHelper.readString(input));

    setAcctLngNam(DataSerializerHelper.readString(input));

    setCustMultBrchF(DataSerializerHelper.readString(input));

    setSalesID(DataSerializerHelper.readString(input));

    setSalesName(DataSerializerHelper.readString(input));

    setPrimCvr(DataSerializerHelper.readString(input));

    setIncCntryC(DataSerializerHelper.readString(input));

    setRsdntCntryC(DataSerializerHelper.readString(input));

    setSlsCtgryC(DataSerializerHelper.readString(input));

    setSlsCtgryDscrpt(DataSerializerHelper.readString(input));

    setSlsCustTypC(DataSerializerHelper.readString(input));

    setSlsCustTypDscrpt(DataSerializerHelper.readString(input));

    setSlsActTyp(DataSerializerHelper.readString(input));

    setSlsActTypDscrpt(DataSerializerHelper.readString(input));

    setActPOC(DataSerializerHelper.readString(input));

    setActPOCDscrpt(DataSerializerHelper.readString(input));

    setActSubTyp(DataSerializerHelper.readString(input));

    setActSubTypDscrpt(DataSerializerHelper.readString(input));

    setActClsfnC(DataSerializerHelper.readString(input));

    setActClsfnDscrpt(DataSerializerHelper.readString(input));

    setActSubClsfnC(DataSerializerHelper.readString(input));

    setActSubClsfnDscrpt(DataSerializerHelper.readString(input));

    setGrndPrntID(DataSerializerHelper.readString(input));

    setGrndPrntLngNm(DataSerializerHelper.readString(input));

    setMngtGrpdID(DataSerializer.readPrimitiveInt(input));

    setMngtGrpMnc(DataSerializerHelper.readString(input));

    setMngtGrpNm(DataSerializerHelper.readString(input));

    setMngtGrpCustClsC(DataSerializerHelper.readString(input));

    setMngtGrpCustClsDscrpt(DataSerializerHelper.readString(input));

    setLtrRepoF(DataSerializerHelper.readString(input));

    setTelexF(DataSerializerHelper.readString(input));

    setTriPrtyF(DataSerializerHelper.readString(input));

    setCntryC(DataSerializerHelper.readString(input));

    setClrBnk(DataSerializerHelper.readString(input));

    setBillTyp(DataSerializerHelper.readString(input));

    setIntDys(DataSerializerHelper.readString(input));

    setBasis(DataSerializer.readPrimitiveInt(input));

    setMthd(DataSerializerHelper.readString(input));

    // The two margins are primitive doubles, and an unset NaN is read back as NaN.
    setMrgn(DataSerializer.readPrimitiveDouble(input));

    setMrkMrgn(DataSerializer.readPrimitiveDouble(input));

    setLndrID(DataSerializerHelper.readString(input));

    setCOSPrfx(DataSerializerHelper.readString(input));

    setQIBC(DataSerializerHelper.readString(input));

    setQIBEffD(DataSerializer.readPrimitiveLong(input));

    setQIBExpD(DataSerializer.readPrimitiveLong(input));

    setActIntCmpnyC(DataSerializerHelper.readString(input));

    setSameDayCnfF(DataSerializerHelper.readString(input));

    setCustSpcltvF(DataSerializerHelper.readString(input));

    setFCBrchC(DataSerializerHelper.readString(input));

    setFCNum(DataSerializerHelper.readString(input));

    setFCBrchDscrpt(DataSerializerHelper.readString(input));

    setFCNumDscrpt(DataSerializerHelper.readString(input));

    setInvestAdvShrtNm(DataSerializerHelper.readString(input));

    setInvestAdvLngNm(DataSerializerHelper.readString(input));

    setCPIPurgeF(DataSerializerHelper.readString(input));

    setTrdDsk(DataSerializerHelper.readString(input));

    setFinLoc(DataSerializerHelper.readString(input));

    setFinCtgry(DataSerializerHelper.readString(input));

    setActClss(DataSerializerHelper.readString(input));

    setCrcy(DataSerializerHelper.readString(input));

    setFABrchC(DataSerializerHelper.readString(input));

    setTESDeskC(DataSerializerHelper.readString(input));

    setTESDeskDscrpt(DataSerializerHelper.readString(input));

    setFirmActTyp(DataSerializerHelper.readString(input));

    setLnkToFirmAct(DataSerializerHelper.readString(input));

    setExpenseC(DataSerializerHelper.readString(input));
    // altAct entries
    int altActSize = DataSerializerHelper.readInt(input);
    // The identifier count written by v1_0toData says how many entries follow. Each entry is read
    // by its own fromData, which consumes its own leading int, its fields and whatever
    // skipFutureVersion skips.
    for (int i = 0; i < altActSize; i++) {
      // The inner class is created through the implicit outer reference, so each decoded entry is
      // bound to this account.
      RDSAccountImpl.AccountIdentifierImpl value = new RDSAccountImpl.AccountIdentifierImpl();
      value.fromData(input);
      // Entries are added through setAltAct, so two decoded entries with the same key end up as
      // one map entry, the later one replacing the earlier.
      setAltAct(value);
    }

    // actDscrptn entries
    int actDscrptnSize = DataSerializerHelper.readInt(input);
    // Description entries follow the identifiers in the same count-then-entries layout, and
    // duplicate lang keys collapse in the same way.
    for (int i = 0; i < actDscrptnSize; i++) {
      RDSAccountImpl.AccountDescriptionImpl value = new RDSAccountImpl.AccountDescriptionImpl();
      value.fromData(input);
      setActDscrptn(value);
    }

  }

  /**
   * The second block holds only raceMicroCtrlC, mirrored by v1_1toData.
   */
  private void v1_1fromData(DataInput input) throws IOException,
      ClassNotFoundException {

    setRaceMicroCtrlC(DataSerializerHelper.readString(input));

  }

  /**
   * The third block is handed entirely to the base class; its layout has to match
   * baseCrossVersionToData.
   */
  private void v2_0fromData(DataInput input) throws IOException,
      ClassNotFoundException {

    baseCrossVersionFromData(input);

  }

  /**
   * Writes the superclass state, then three blocks, each through a fresh BulkDataOutputStream from
   * DataSerializerHelper that is closed before the next block begins, and finally the end flag.
   * fromData reads the same sequence, so blocks must not be reordered, merged or dropped without a
   * matching change there.
   */
  @Override
  public void toData(DataOutput output) throws IOException {
    // The superclass goes first because fromData calls super.fromData before reading any account
    // block.
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    // Each block gets its own bulk stream, and closing it before the next block starts is part of
    // the layout that fromData's per-block int reads expect.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();

    // raceMicroCtrlC goes out in its own block, separate from the other scalars.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_1toData(bulkOutput);
    bulkOutput.close();

    // The base cross-version data forms the third and last block.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    // The end flag follows the last block and is what the reading side's skipFutureVersion step
    // works against.
    DataSerializerHelper.writeEndFlag(output);
  }

  /**
   * Writes the fields in exactly the order v1_0fromData reads them, then the two nested
   * collections as a count followed by that many entries. Sentinel values are written as they are,
   * so an unset long goes out as Long.MIN_VALUE and an unset double as NaN.
   */
  private void v1_0toData(DataOutput output) throws IOException {

    DataSerializerHelper.writeString(actionC, output);

    // Primitive int, matched by readPrimitiveInt on the read side.
    DataSerializer.writePrimitiveInt(entityI, output);

    DataSerializerHelper.writeString(actMnem, output);

    DataSerializerHelper.writeString(actMsgTyp, output);

    DataSerializerHelper.writeString(actStatus, output);

    DataSerializerHelper.writeString(strtgy, output);

    DataSerializerHelper.writeString(strtgyNm, output);

    DataSerializerHelper.writeString(subStrtgy, output);

    DataSerializerHelper.writeString(subStrtgyNm, output);

    DataSerializerHelper.writeString(bUIdentifier, output);

    DataSerializerHelper.writeString(bUName, output);

    DataSerializerHelper.writeString(lglEnty, output);

    DataSerializerHelper.writeString(slsOrgC, output);

    DataSerializerHelper.writeString(slsOrgDscrpt, output);

    DataSerializerHelper.writeString(actOwn, output);

    DataSerializer.writePrimitiveLong(actTmStmp, output);

    DataSerializerHelper.writeString(actBckOffcTyp, output);

    DataSerializerHelper.writeString(slsActSubTyp, output);

    DataSerializer.writePrimitiveLong(actOpenD, output);

    DataSerializer.writePrimitiveLong(actLstTrdD, output);

    DataSerializer.writePrimitiveLong(actLstUpdD, output);

    DataSerializerHelper.writeString(mngtGrpRstrC, output);

    DataSerializerHelper.writeString(acctLngNam, output);

    DataSerializerHelper.writeString(custMultBrchF, output);

    DataSerializerHelper.writeString(salesID, output);

    DataSerializerHelper.writeString(salesName, output);

    DataSerializerHelper.writeString(primCvr, output);

    DataSerializerHelper.writeString(incCntryC, output);

    DataSerializerHelper.writeString(rsdntCntryC, output);

    DataSerializerHelper.writeString(slsCtgryC, output);

    DataSerializerHelper.writeString(slsCtgryDscrpt, output);

    DataSerializerHelper.writeString(slsCustTypC, output);

    DataSerializerHelper.writeString(slsCustTypDscrpt, output);

    DataSerializerHelper.writeString(slsActTyp, output);

    DataSerializerHelper.writeString(slsActTypDscrpt, output);

    DataSerializerHelper.writeString(actPOC, output);

    DataSerializerHelper.writeString(actPOCDscrpt, output);

    DataSerializerHelper.writeString(actSubTyp, output);

    DataSerializerHelper.writeString(actSubTypDscrpt, output);

    DataSerializerHelper.writeString(actClsfnC, output);

    DataSerializerHelper.writeString(actClsfnDscrpt, output);

    DataSerializerHelper.writeString(actSubClsfnC, output);

    DataSerializerHelper.writeString(actSubClsfnDscrpt, output);

    DataSerializerHelper.writeString(grndPrntID, output);

    DataSerializerHelper.writeString(grndPrntLngNm, output);

    DataSerializer.writePrimitiveInt(mngtGrpdID, output);

    DataSerializerHelper.writeString(mngtGrpMnc, output);

    DataSerializerHelper.writeString(mngtGrpNm, output);

    DataSerializerHelper.writeString(mngtGrpCustClsC, output);

    DataSerializerHelper.writeString(mngtGrpCustClsDscrpt, output);

    DataSerializerHelper.writeString(ltrRepoF, output);

    DataSerializerHelper.writeString(telexF, output);

    DataSerializerHelper.writeString(triPrtyF, output);

    DataSerializerHelper.writeString(cntryC, output);

    DataSerializerHelper.writeString(clrBnk, output);

    DataSerializerHelper.writeString(billTyp, output);

    DataSerializerHelper.writeString(intDys, output);

    DataSerializer.writePrimitiveInt(basis, output);

    DataSerializerHelper.writeString(mthd, output);

    // Primitive doubles, matched by readPrimitiveDouble; NaN is written as it is.
    DataSerializer.writePrimitiveDouble(mrgn, output);

    DataSerializer.writePrimitiveDouble(mrkMrgn, output);

    DataSerializerHelper.writeString(lndrID, output);

    DataSerializerHelper.writeString(cOSPrfx, output);

    DataSerializerHelper.writeString(qIBC, output);

    DataSerializer.writePrimitiveLong(qIBEffD, output);

    DataSerializer.writePrimitiveLong(qIBExpD, output);

    DataSerializerHelper.writeString(actIntCmpnyC, output);

    DataSerializerHelper.writeString(sameDayCnfF, output);

    DataSerializerHelper.writeString(custSpcltvF, output);

    DataSerializerHelper.writeString(fCBrchC, output);

    DataSerializerHelper.writeString(fCNum, output);

    DataSerializerHelper.writeString(fCBrchDscrpt, output);

    DataSerializerHelper.writeString(fCNumDscrpt, output);

    DataSerializerHelper.writeString(investAdvShrtNm, output);

    DataSerializerHelper.writeString(investAdvLngNm, output);

    DataSerializerHelper.writeString(cPIPurgeF, output);

    DataSerializerHelper.writeString(trdDsk, output);

    DataSerializerHelper.writeString(finLoc, output);

    DataSerializerHelper.writeString(finCtgry, output);

    DataSerializerHelper.writeString(actClss, output);

    DataSerializerHelper.writeString(crcy, output);

    DataSerializerHelper.writeString(fABrchC, output);

    DataSerializerHelper.writeString(tESDeskC, output);

    DataSerializerHelper.writeString(tESDeskDscrpt, output);

    DataSerializerHelper.writeString(firmActTyp, output);

    DataSerializerHelper.writeString(lnkToFirmAct, output);

    DataSerializerHelper.writeString(expenseC, output);

    // altAct entries
    DataSerializerHelper.writeInt(altActMap.size(), output);
    // The size written just above is taken before iterating, and fromData loops exactly that many
    // times; the number of entries written must equal that size for the stream to stay aligned.
    Collection<RDSAccount.AccountIdentifier> altActvalues = altActMap
        .values();
    // Cast to the inner implementation to reach its toData, so only AccountIdentifierImpl entries
    // can be serialized; each writes its own block and end flag.
    for (RDSAccount.AccountIdentifier altActvalue : altActvalues) {
      ((RDSAccountImpl.AccountIdentifierImpl) altActvalue).toData(output);
    }

    // actDscrptn entries
    DataSerializerHelper.writeInt(actDscrptnMap.size(), output);
    // Descriptions follow in the same count-then-entries layout, with the same cast requirement.
    Collection<RDSAccount.AccountDescription> actDscrptnvalues = actDscrptnMap
        .values();
    for (RDSAccount.AccountDescription actDscrptnvalue : actDscrptnvalues) {
      ((RDSAccountImpl.AccountDescriptionImpl) actDscrptnvalue)
          .toData(output);
    }

  }

  /**
   * Writes only raceMicroCtrlC, matching v1_1fromData.
   */
  private void v1_1toData(DataOutput output) throws IOException {

    DataSerializerHelper.writeString(raceMicroCtrlC, output);

  }

  /**
   * Hands the third block to the base class; baseCrossVersionFromData reads it back.
   */
  private void v2_0toData(DataOutput output) throws IOException {

    baseCrossVersionToData(output);

  }

  /**
   * Java serialization hook that only restores fields with the default mechanism; it does none of
   * the block or version handling that fromData does.
   */
  private void readObject(ObjectInputStream in) throws java.io.IOException,
      ClassNotFoundException {
    in.defaultReadObject();
  }

  /**
   * Reports how many records this account represents, by kind. Example: an account with two
   * alternate identifiers and one description returns {1, 2, 1}.
   */
  public int[] getEntityCount() {
    int counts[] = new int[3];
    // Slot 0 counts the account itself and is always 1; slots 1 and 2 are the current sizes of the
    // identifier and description maps.
    counts[0] = 1;
    counts[1] = altActMap.size();
    counts[2] = actDscrptnMap.size();
    return counts;
  }

  static {
    // Register RDSAccountImpl with the GemFire instantiator under id 40
    Instantiator instantiator = null;

    // The anonymous Instantiator ties this class to the registered id, so GemFire can create an
    // empty instance through newInstance and then call fromData on it.
    instantiator = new Instantiator(RDSAccountImpl.class, 40) {
      @Override
      public DataSerializable newInstance() {
        // Uses the public no-argument constructor, so a deserialized account starts with this
        // class's model version and sentinel field values before fromData overwrites them.
        return new RDSAccountImpl();
      }
    };
    // Runs once when the class is initialized; the registration has to be in place before GemFire
    // deserializes any instance of this class.
    Instantiator.register(instantiator, false);

  }

  /* ************************************************* * * Nested Class
   * AccountIdentifier * ************************************************* */

  public class AccountIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements
      RDSAccount.AccountIdentifier, DataSerializable {
    /**
     * The inner entry class has its own serialVersionUID for plain Java serialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The no-argument form is what v1_0fromData uses; it leaves actAltITyp at the sentinel until
     * fromData sets it. Passing RDSAccountImpl.this ties the entry to its enclosing account
     * through the multi-entry base class.
     */
    protected AccountIdentifierImpl() {
      super(RDSAccountImpl.this);
    }

    /**
     * Sets the key type up front, so getKey is meaningful as soon as the entry is passed to
     * setAltAct.
     */
    public AccountIdentifierImpl(String actAltITyp) {
      super(RDSAccountImpl.this);
      this.actAltITyp = actAltITyp;
    }

    /**
     * The key is actAltITyp concatenated onto an empty string; a null actAltITyp becomes the
     * string "null" through Java concatenation rather than throwing. setAltAct and removeAltAct
     * both key the outer map by this value.
     */
    public String getKey() {
      return "" + actAltITyp;
    }

    /**
     * Valid only when the key type is not the very NULL_STRING instance it started with; the check
     * is by reference, and actAltI is not checked at all.
     */
    public boolean isValid() {
      if (actAltITyp == RDSObject.NULL_STRING) {
        return false;
      }
      return true;
    }

    /**
     * The key field of this entry; it starts at the shared NULL_STRING sentinel, which isValid and
     * objectAsString test for by reference.
     */
    private String actAltITyp = RDSObject.NULL_STRING;

    /**
     * The value paired with the key type; it has no validity rule and is cut to 42 characters by
     * fitAllStringLengths.
     */
    private String actAltI = RDSObject.NULL_STRING;

    public String getActAltITyp() {
      return actAltITyp;
    }

    /**
     * Changing the key type after the entry is stored in the outer map does not re-key the map, so
     * the entry stays under its old key until it is removed and added again.
     */
    public void setActAltITyp(String actAltITyp) {
      this.actAltITyp = actAltITyp;
    }

    public String getActAltI() {
      return actAltI;
    }

    public void setActAltI(String actAltI) {
      this.actAltI = actAltI;
    }

    /**
     * Applies a different rule to each field: an over-long key throws, while an over-long value is
     * truncated and logged. Truncating the key would leave the entry stored in the outer map under
     * its old, longer key.
     */
    public void fitAllStringLengths() {

      // A key type longer than 32 characters throws IllegalStateException, which also stops the
      // outer fitAllStringLengths loop partway through.
      if (actAltITyp != null && actAltITyp.length() > 32) {
        throw new IllegalStateException(
            "length is too long message for "
                + this.getClass().getName() + ".actAltITyp");
      }

      // A value of 50 characters is logged and cut to its first 42; one of 42 or fewer is left
      // unchanged.
      if (actAltI != null && actAltI.length() > 42) {
        logger.error("String length exceeded for "
            + this.getClass().getName() + ".actAltI" +
            ": expected [42] got " +
            actAltI + "[" + actAltI.length() + "]");
        actAltI = actAltI.substring(0, 42);
      }

    }

    /**
     * Dumps the key line first with a leading asterisk, then each field, with the sentinel shown
     * as "null"; the outer objectAsString appends this text between its section headers.
     */
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      // The key line uses getKey(), so it shows the concatenated form even when the field is null.
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("actAltITyp").append(": [")
          .append((actAltITyp == RDSObject.NULL_STRING) ? "null" : actAltITyp)
          .append("]\n");
      buf.append("actAltI").append(": [")
          .append((actAltI == RDSObject.NULL_STRING) ? "null" : actAltI).append("]\n");
      return buf.toString();
    }

    /**
     * Reads a single block: an int, which ends decoding when it is zero and leaves both fields at
     * their sentinels, then the two strings, then whatever skipFutureVersion skips.
     */
    public void fromData(DataInput input) throws IOException,
        ClassNotFoundException {

      int length = 0;
      try {
        // A zero here means the entry's fields are absent, and the entry keeps its constructor
        // defaults.
        length = DataSerializerHelper.readInt(input);
        if (length == 0)
          return;
        v1_0fromData(input);
        // Consumes any remaining data for this entry, so the outer loop reads the next entry from
        // the right position.
        DataSerializerHelper.skipFutureVersion(input);
      } catch (Throwable e) {
        throw e;
      }

    }

    /**
     * The field order, key type then value, must match v1_0toData.
     */
    private void v1_0fromData(DataInput input) throws IOException,
        ClassNotFoundException {

      setActAltITyp(DataSerializerHelper.readString(input));

      setActAltI(DataSerializerHelper.readString(input));

    }

    /**
     * Writes one block through a fresh bulk stream, closes it, then writes the end flag; this
     * mirrors the outer toData pattern with a single block.
     */
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      // The end flag closes this entry, so the next entry or the description count follows it
      // directly in the stream.
      DataSerializerHelper.writeEndFlag(output);
    }

    /**
     * Writes the key type first and the value second, the order v1_0fromData reads them in.
     */
    private void v1_0toData(DataOutput output) throws IOException {

      DataSerializerHelper.writeString(actAltITyp, output);

      DataSerializerHelper.writeString(actAltI, output);

    }

  }

  /* ************************************************* * * Nested Class
   * AccountDescription * ************************************************* */

  public class AccountDescriptionImpl extends AbstractRDSModel.AbstractMultiEntryField
      implements RDSAccount.AccountDescription, DataSerializable {
    /**
     * Separate serialVersionUID for the description inner class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Used by v1_0fromData; lang stays at the sentinel until the stream supplies it, and the entry
     * is bound to the enclosing account.
     */
    protected AccountDescriptionImpl() {
      super(RDSAccountImpl.this);
    }

    /**
     * Sets lang, which doubles as this entry's key in the outer description map.
     */
    public AccountDescriptionImpl(String lang) {
      super(RDSAccountImpl.this);
      this.lang = lang;
    }

    /**
     * The key is lang concatenated onto an empty string; a null lang gives "null". The outer map
     * stores the entry under this value at insertion time.
     */
    public String getKey() {
      return "" + lang;
    }

    /**
     * Valid only when lang is not the shared NULL_STRING instance; actTxt1 is not checked.
     */
    public boolean isValid() {
      if (lang == RDSObject.NULL_STRING) {
        return false;
      }
      return true;
    }

    /**
     * The key field, compared by reference against the sentinel in isValid and objectAsString.
     */
    private String lang = RDSObject.NULL_STRING;

    /**
     * The text paired with lang; it is cut to 60 characters when over length.
     */
    private String actTxt1 = RDSObject.NULL_STRING;

    public String getLang() {
      return lang;
    }

    /**
     * Like setActAltITyp, changing lang does not move an entry that is already stored in the outer
     * map.
     */
    public void setLang(String lang) {
      this.lang = lang;
    }

    public String getActTxt1() {
      return actTxt1;
    }

    public void setActTxt1(String actTxt1) {
      this.actTxt1 = actTxt1;
    }

    /**
     * Same split as the identifier entry: a lang longer than 2 characters throws
     * IllegalStateException instead of being truncated, because truncating would change the key
     * without re-keying the outer map. actTxt1 over 60 characters is logged and cut.
     */
    public void fitAllStringLengths() {

      if (lang != null && lang.length() > 2) {
        throw new IllegalStateException(
            "length is too long message for "
                + this.getClass().getName() + ".lang");
      }

      // Example: an actTxt1 of 75 characters keeps its first 60, and the log line shows the full
      // original text and "[75]".
      if (actTxt1 != null && actTxt1.length() > 60) {
        logger.error("String length exceeded for "
            + this.getClass().getName() + ".actTxt1" +
            ": expected [60] got " +
            actTxt1 + "[" + actTxt1.length() + "]");
        actTxt1 = actTxt1.substring(0, 60);
      }

    }

    /**
     * Key line with a leading asterisk, then lang and actTxt1, with the sentinel printed as
     * "null".
     */
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("lang").append(": [")
          .append((lang == RDSObject.NULL_STRING) ? "null" : lang).append("]\n");
      buf.append("actTxt1").append(": [")
          .append((actTxt1 == RDSObject.NULL_STRING) ? "null" : actTxt1).append("]\n");
      return buf.toString();
    }

    /**
     * Single-block read: an int, which stops decoding early when it is zero, then lang and
     * actTxt1, then a skip of any further data for this entry.
     */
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
     * lang is read before actTxt1, matching v1_0toData.
     */
    private void v1_0fromData(DataInput input) throws IOException,
        ClassNotFoundException {

      setLang(DataSerializerHelper.readString(input));

      setActTxt1(DataSerializerHelper.readString(input));

    }

    /**
     * One bulk block followed by an end flag, the same framing the identifier entry uses.
     */
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    /**
     * The write order lang then actTxt1 is what v1_0fromData expects.
     */
    private void v1_0toData(DataOutput output) throws IOException {

      DataSerializerHelper.writeString(lang, output);

      DataSerializerHelper.writeString(actTxt1, output);

    }

  }

}
