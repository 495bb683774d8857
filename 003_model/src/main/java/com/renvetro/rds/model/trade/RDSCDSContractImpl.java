/*
 * Holds one contract record as a time-series model value: about sixty scalar fields plus six keyed
 * collections of child entries, each child kind being an inner class tied to its parent contract.
 * A transient composite key built from srcSys and trdI backs getIdentifier, and two child kinds
 * cache their own composite keys the same way while the other four build theirs on each call.
 * toData writes the record as an ordered series of blocks and fromData reads them back in the same
 * order, stopping early on a shorter stream and rebuilding the key afterwards. fitAllStringLengths
 * clamps or rejects overlong strings on the parent and then on every child, isValid checks
 * required fields across the whole tree, and getCacheKey copies selected fields into a separate
 * key object.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSModel;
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
 * Child entries are filed in their maps under the value of their own getKey() at insert time.
 * Every map value must be the matching inner Impl class, because fitAllStringLengths and the
 * serialization code cast each value to that class before calling it.
 */
public class RDSCDSContractImpl extends AbstractRDSTimeSeriesModelValue implements RDSCDSContract {

  /**
   * Shared by this class and its inner classes to report, at error level, each string that
   * fitAllStringLengths has to shorten.
   */
  private static final Logger logger = Logger.getLogger(RDSCDSContractImpl.class);
  /**
   * These two constants hold the same numbers as the literals the constructor stores, and they
   * match the newest block pair, v2_4fromData and v2_4toData. When a new block is added, all of
   * these must move together.
   */
  public static final int MODEL_MAJOR_VERSION = 2;
  public static final int MODEL_MINOR_VERSION = 4;

  /**
   * Stamps version 2.4 on every new instance. The composite key is not built here, so
   * getIdentifier returns null on a fresh object until setSrcSys, setTrdI or fromData has run.
   */
  public RDSCDSContractImpl() {
    super();
    modelMajorVersion = 2;
    modelMinorVersion = 4;
  }

  private static final long serialVersionUID = 1L;

  /**
   * Amounts filed under AmountImpl.getKey(), which joins extId, amtTyp, amtD and amtPayRecvC with
   * "^". The synchronizedMap wrapper makes each single get, put or remove lock the map; the
   * initial capacity is 2.
   */
  private Map<String, Amount> amtMap = Collections.synchronizedMap(new HashMap<String, Amount>(2));

  /**
   * Looks up by the exact key string an AmountImpl builds, for example extId 7, amtTyp "X", amtD
   * 1000 and amtPayRecvC "P" are found under "7^X^1000^P".
   */
  public Amount getAmt(String key) {
    return amtMap.get(key);
  }

  /**
   * A null argument is ignored. An entry whose key equals one already stored replaces it, so the
   * map never holds two amounts with the same key. The key is read only now, so changing a key
   * field on an entry after it is stored leaves it under the old key, and removeAmt on that entry
   * would then look under the new key and miss it.
   */
  public void setAmt(Amount amt) {

    if (amt != null) {
      amtMap.put(amt.getKey(), amt);
    }
  }

  /**
   * Returns a new set filled from the map's current entries, so adding to or removing from the
   * returned set does not change amtMap.
   */
  public Set<Map.Entry<String, Amount>> entriesAmt() {
    return new HashSet<Map.Entry<String, Amount>>(amtMap.entrySet());
  }

  /**
   * A new set of the current keys; later puts and removes on amtMap are not reflected in it.
   */
  public Set<String> keysAmt() {
    return new HashSet<String>(amtMap.keySet());
  }

  /**
   * A new list of the current values in HashMap iteration order, which need not be insertion
   * order.
   */
  public Collection<Amount> valuesAmt() {
    return new ArrayList<Amount>(amtMap.values());
  }

  /**
   * Removes whatever is stored under amt.getKey(), which need not be the same object that was
   * passed in; a null argument is ignored.
   */
  public void removeAmt(Amount amt) {

    if (amt != null) {
      amtMap.remove(amt.getKey());
    }
  }
  /**
   * Account roles filed under actRoleC alone, so the contract holds at most one entry per role
   * code; setActRole with a repeated code replaces the earlier entry.
   */
  private Map<String, AccountRole> actRoleMap = Collections.synchronizedMap(new HashMap<String, AccountRole>(
      2));

  public AccountRole getActRole(String key) {
    return actRoleMap.get(key);
  }

  /**
   * Same rules as setAmt: null is ignored and an entry with an equal key replaces the stored one.
   */
  public void setActRole(AccountRole actRole) {

    if (actRole != null) {
      actRoleMap.put(actRole.getKey(), actRole);
    }
  }

  public Set<Map.Entry<String, AccountRole>> entriesActRole() {
    return new HashSet<Map.Entry<String, AccountRole>>(actRoleMap.entrySet());
  }

  public Set<String> keysActRole() {
    return new HashSet<String>(actRoleMap.keySet());
  }

  public Collection<AccountRole> valuesActRole() {
    return new ArrayList<AccountRole>(actRoleMap.values());
  }

  public void removeActRole(AccountRole actRole) {

    if (actRole != null) {
      actRoleMap.remove(actRole.getKey());
    }
  }
  /**
   * Amendments filed under trdAmendmtActn alone, one entry per action value.
   */
  private Map<String, TradeAmendment> trdAmendmtMap = Collections.synchronizedMap(new HashMap<String, TradeAmendment>(
      2));

  public TradeAmendment getTrdAmendmt(String key) {
    return trdAmendmtMap.get(key);
  }

  public void setTrdAmendmt(TradeAmendment trdAmendmt) {

    if (trdAmendmt != null) {
      trdAmendmtMap.put(trdAmendmt.getKey(), trdAmendmt);
    }
  }

  public Set<Map.Entry<String, TradeAmendment>> entriesTrdAmendmt() {
    return new HashSet<Map.Entry<String, TradeAmendment>>(trdAmendmtMap.entrySet());
  }

  public Set<String> keysTrdAmendmt() {
    return new HashSet<String>(trdAmendmtMap.keySet());
  }

  public Collection<TradeAmendment> valuesTrdAmendmt() {
    return new ArrayList<TradeAmendment>(trdAmendmtMap.values());
  }

  public void removeTrdAmendmt(TradeAmendment trdAmendmt) {

    if (trdAmendmt != null) {
      trdAmendmtMap.remove(trdAmendmt.getKey());
    }
  }
  /**
   * Legs filed under the decimal text of trdLegIdx, for example leg 3 under "3"; two legs with the
   * same index cannot both be held.
   */
  private Map<String, TradeLeg> trdLegMap = Collections.synchronizedMap(new HashMap<String, TradeLeg>(
      2));

  public TradeLeg getTrdLeg(String key) {
    return trdLegMap.get(key);
  }

  public void setTrdLeg(TradeLeg trdLeg) {

    if (trdLeg != null) {
      trdLegMap.put(trdLeg.getKey(), trdLeg);
    }
  }

  public Set<Map.Entry<String, TradeLeg>> entriesTrdLeg() {
    return new HashSet<Map.Entry<String, TradeLeg>>(trdLegMap.entrySet());
  }

  public Set<String> keysTrdLeg() {
    return new HashSet<String>(trdLegMap.keySet());
  }

  public Collection<TradeLeg> valuesTrdLeg() {
    return new ArrayList<TradeLeg>(trdLegMap.values());
  }

  public void removeTrdLeg(TradeLeg trdLeg) {

    if (trdLeg != null) {
      trdLegMap.remove(trdLeg.getKey());
    }
  }
  /**
   * Alternate trade identifiers filed under trdAltITyp and trdAltIOwner joined with "^", so one
   * owner may hold several types and one type may appear for several owners.
   */
  private Map<String, TradeIdentifier> altTrdIMap = Collections.synchronizedMap(new HashMap<String, TradeIdentifier>(
      2));

  public TradeIdentifier getAltTrdI(String key) {
    return altTrdIMap.get(key);
  }

  public void setAltTrdI(TradeIdentifier altTrdI) {

    if (altTrdI != null) {
      altTrdIMap.put(altTrdI.getKey(), altTrdI);
    }
  }

  public Set<Map.Entry<String, TradeIdentifier>> entriesAltTrdI() {
    return new HashSet<Map.Entry<String, TradeIdentifier>>(altTrdIMap.entrySet());
  }

  public Set<String> keysAltTrdI() {
    return new HashSet<String>(altTrdIMap.keySet());
  }

  public Collection<TradeIdentifier> valuesAltTrdI() {
    return new ArrayList<TradeIdentifier>(altTrdIMap.values());
  }

  public void removeAltTrdI(TradeIdentifier altTrdI) {

    if (altTrdI != null) {
      altTrdIMap.remove(altTrdI.getKey());
    }
  }
  /**
   * Alternate instrument identifiers filed under fiAltITyp alone, one entry per identifier type.
   */
  private Map<String, InstrumentIdentifier> altFiMap = Collections.synchronizedMap(new HashMap<String, InstrumentIdentifier>(
      2));

  public InstrumentIdentifier getAltFi(String key) {
    return altFiMap.get(key);
  }

  public void setAltFi(InstrumentIdentifier altFi) {

    if (altFi != null) {
      altFiMap.put(altFi.getKey(), altFi);
    }
  }

  public Set<Map.Entry<String, InstrumentIdentifier>> entriesAltFi() {
    return new HashSet<Map.Entry<String, InstrumentIdentifier>>(altFiMap.entrySet());
  }

  public Set<String> keysAltFi() {
    return new HashSet<String>(altFiMap.keySet());
  }

  public Collection<InstrumentIdentifier> valuesAltFi() {
    return new ArrayList<InstrumentIdentifier>(altFiMap.values());
  }

  public void removeAltFi(InstrumentIdentifier altFi) {

    if (altFi != null) {
      altFiMap.remove(altFi.getKey());
    }
  }

  /**
   * Returns the cached key rather than building it, for example srcSys "SYS" and trdI 42 give
   * "SYS^42". It is null until setSrcSys, setTrdI or fromData has built it.
   */
  public String getIdentifier() {
    return compositeKey;
  }

  /**
   * Returns true only when the inherited dates, srcSys and trdI pass the checks below and every
   * entry in all six child maps reports itself valid. The other scalar fields are not checked, and
   * empty child maps pass.
   */
  public boolean isValid() {

    // asOfD and validD come from the superclass; any negative value fails, while zero passes here
    // even though objectAsString shows zero as "null".
    if (getAsOfD() < 0 || getValidD() < 0) {
      return false;
    }
    // srcSys counts as missing only while it still refers to the NULL_STRING instance itself,
    // because the comparison is by reference; trdI counts as missing while it holds
    // Integer.MIN_VALUE.
    if (srcSys == NULL_STRING || trdI == Integer.MIN_VALUE) {
      return false;
    }

    // Each child map is scanned in turn and the first invalid entry ends the check with false, so
    // later maps are not visited.
    Collection<Amount> amtValues = amtMap.values();
    for (Amount v : amtValues) {
      if (!v.isValid()) {
        return false;
      }
    }

    Collection<AccountRole> actRoleValues = actRoleMap.values();
    for (AccountRole v : actRoleValues) {
      if (!v.isValid()) {
        return false;
      }
    }

    Collection<TradeAmendment> trdAmendmtValues = trdAmendmtMap.values();
    for (TradeAmendment v : trdAmendmtValues) {
      if (!v.isValid()) {
        return false;
      }
    }

    Collection<TradeLeg> trdLegValues = trdLegMap.values();
    for (TradeLeg v : trdLegValues) {
      if (!v.isValid()) {
        return false;
      }
    }

    Collection<TradeIdentifier> altTrdIValues = altTrdIMap.values();
    for (TradeIdentifier v : altTrdIValues) {
      if (!v.isValid()) {
        return false;
      }
    }

    Collection<InstrumentIdentifier> altFiValues = altFiMap.values();
    for (InstrumentIdentifier v : altFiValues) {
      if (!v.isValid()) {
        return false;
      }
    }
    return true;

  }
  /**
   * Transient, so it is not carried through Java serialization; readObject and fromData rebuild it
   * from srcSys and trdI.
   */
  private transient String compositeKey;
  /**
   * While false, updateCompositeKey does nothing. fromData clears it so that setters called during
   * a read do not rebuild the key field by field, then restores it and rebuilds once.
   */
  private transient boolean updateCompositeKeyFlag = true;

  /**
   * Joins srcSys and trdI with "^". An unset trdI appears as its sentinel, so srcSys "SYS" gives
   * "SYS^-2147483648", and a null srcSys is written by string concatenation as "null".
   */
  private void updateCompositeKey() {

    if (updateCompositeKeyFlag) {
      compositeKey = "" + srcSys + "^" + trdI;
    }
  }
  /**
   * Every scalar starts at a sentinel meaning unset: NULL_STRING for strings, Integer.MIN_VALUE or
   * Long.MIN_VALUE for int and long, NaN for double. objectAsString prints "null" for each
   * sentinel, and the long fields whose names end in D are millisecond times shown through
   * java.util.Date.
   */
  private String actionC = NULL_STRING;
  /**
   * One of the two composite key parts; change it only through setTrdI so the cached key follows.
   */
  private int trdI = Integer.MIN_VALUE;
  private String trdStatus = NULL_STRING;
  private long trdTerminateD = Long.MIN_VALUE;
  private String buySellC = NULL_STRING;
  private long execD = Long.MIN_VALUE;
  private long stlmtD = Long.MIN_VALUE;
  private long trdEffD = Long.MIN_VALUE;
  private double notionalA = Double.NaN;
  private String trdDesc = NULL_STRING;
  private String strtgy = NULL_STRING;
  private long matD = Long.MIN_VALUE;
  private long frstCpnD = Long.MIN_VALUE;
  private long lstCpnD = Long.MIN_VALUE;
  private String issCrcyC = NULL_STRING;
  private String daysTyp = NULL_STRING;
  private double premR = Double.NaN;
  private String premPayFreq = NULL_STRING;
  private String hldyClndrs = NULL_STRING;
  private String cpnDRollTyp = NULL_STRING;
  private String trdFlatDfltF = NULL_STRING;
  private String custmCshFlowF = NULL_STRING;
  private String intPerAdjAccrlRule = NULL_STRING;
  private String stubRule = NULL_STRING;
  private String eomRollF = NULL_STRING;
  private String matDRollF = NULL_STRING;
  private String schedMarchDir = NULL_STRING;
  private String isdaCrEvtDefnDoc = NULL_STRING;
  private double fixdRcvryA = Double.NaN;
  private String restructTypC = NULL_STRING;
  private String issrShrtN = NULL_STRING;
  private String issrSubord = NULL_STRING;
  private String issrCntryN = NULL_STRING;
  private String origCrCrvN = NULL_STRING;
  private int marxIssrI = Integer.MIN_VALUE;
  private String crCrvCrcy = NULL_STRING;
  private String crCrvSubord = NULL_STRING;
  private long actvCrCrvId = Long.MIN_VALUE;
  private String trdrName = NULL_STRING;
  private int trdrPkgI = Integer.MIN_VALUE;
  private String comment = NULL_STRING;
  private String cPR = NULL_STRING;
  private String opsFileName = NULL_STRING;
  private int crRefOblgI = Integer.MIN_VALUE;
  private String fiCDSTyp = NULL_STRING;
  private String fixdRcvryPymT = NULL_STRING;
  private double trdVer = Double.NaN;
  private String firmActMnem = NULL_STRING;
  private String mirrorBook = NULL_STRING;
  private String citiTrdTyp = NULL_STRING;
  private String iSDAMatrixTyp = NULL_STRING;
  private double initialPrc = Double.NaN;
  private String isCitiIndex = NULL_STRING;
  private long earlyTerminateD = Long.MIN_VALUE;
  private long terminationTrdD = Long.MIN_VALUE;
  private long trdTerminationKeywordD = Long.MIN_VALUE;
  private String wrongWayRisk = NULL_STRING;
  private String bulkOpType = NULL_STRING;

  /*
   *
   * Registers an instantiator for this class with GemFire serialization.
   *
   */
  static {
    // Registers a factory with GemFire under class id 34 so that deserialization can create an
    // empty instance through the no-arg constructor and then call fromData on it. Every member
    // that reads these objects must register the same id for this class.
    Instantiator.register(new Instantiator(RDSCDSContractImpl.class, 34) {

      @Override
      public DataSerializable newInstance() {
        return new RDSCDSContractImpl();
      }
    }, false);
  }

  public String getActionC() {
    return actionC;
  }

  public void setActionC(String actionC) {
    this.actionC = actionC;
  }

  public int getTrdI() {
    return trdI;
  }

  /**
   * Rebuilds the composite key straight away, unless fromData has switched the rebuild off for the
   * length of a read.
   */
  public void setTrdI(int trdI) {
    this.trdI = trdI;
    updateCompositeKey();
  }

  public String getTrdStatus() {
    return trdStatus;
  }

  public void setTrdStatus(String trdStatus) {
    this.trdStatus = trdStatus;
  }

  public long getTrdTerminateD() {
    return trdTerminateD;
  }

  public void setTrdTerminateD(long trdTerminateD) {
    this.trdTerminateD = trdTerminateD;
  }

  public String getBuySellC() {
    return buySellC;
  }

  public void setBuySellC(String buySellC) {
    this.buySellC = buySellC;
  }

  public long getExecD() {
    return execD;
  }

  public void setExecD(long execD) {
    this.execD = execD;
  }

  public long getStlmtD() {
    return stlmtD;
  }

  public void setStlmtD(long stlmtD) {
    this.stlmtD = stlmtD;
  }

  public long getTrdEffD() {
    return trdEffD;
  }

  public void setTrdEffD(long trdEffD) {
    this.trdEffD = trdEffD;
  }

  public double getNotionalA() {
    return notionalA;
  }

  public void setNotionalA(double notionalA) {
    this.notionalA = notionalA;
  }

  public String getTrdDesc() {
    return trdDesc;
  }

  public void setTrdDesc(String trdDesc) {
    this.trdDesc = trdDesc;
  }

  public String getStrtgy() {
    return strtgy;
  }

  public void setStrtgy(String strtgy) {
    this.strtgy = strtgy;
  }

  public long getMatD() {
    return matD;
  }

  public void setMatD(long matD) {
    this.matD = matD;
  }

  public long getFrstCpnD() {
    return frstCpnD;
  }

  public void setFrstCpnD(long frstCpnD) {
    this.frstCpnD = frstCpnD;
  }

  public long getLstCpnD() {
    return lstCpnD;
  }

  public void setLstCpnD(long lstCpnD) {
    this.lstCpnD = lstCpnD;
  }

  public String getIssCrcyC() {
    return issCrcyC;
  }

  public void setIssCrcyC(String issCrcyC) {
    this.issCrcyC = issCrcyC;
  }

  public String getDaysTyp() {
    return daysTyp;
  }

  public void setDaysTyp(String daysTyp) {
    this.daysTyp = daysTyp;
  }

  public double getPremR() {
    return premR;
  }

  public void setPremR(double premR) {
    this.premR = premR;
  }

  public String getPremPayFreq() {
    return premPayFreq;
  }

  public void setPremPayFreq(String premPayFreq) {
    this.premPayFreq = premPayFreq;
  }

  public String getHldyClndrs() {
    return hldyClndrs;
  }

  public void setHldyClndrs(String hldyClndrs) {
    this.hldyClndrs = hldyClndrs;
  }

  public String getCpnDRollTyp() {
    return cpnDRollTyp;
  }

  public void setCpnDRollTyp(String cpnDRollTyp) {
    this.cpnDRollTyp = cpnDRollTyp;
  }

  public String getTrdFlatDfltF() {
    return trdFlatDfltF;
  }

  public void setTrdFlatDfltF(String trdFlatDfltF) {
    this.trdFlatDfltF = trdFlatDfltF;
  }

  public String getCustmCshFlowF() {
    return custmCshFlowF;
  }

  public void setCustmCshFlowF(String custmCshFlowF) {
    this.custmCshFlowF = custmCshFlowF;
  }

  public String getIntPerAdjAccrlRule() {
    return intPerAdjAccrlRule;
  }

  public void setIntPerAdjAccrlRule(String intPerAdjAccrlRule) {
    this.intPerAdjAccrlRule = intPerAdjAccrlRule;
  }

  public String getStubRule() {
    return stubRule;
  }

  public void setStubRule(String stubRule) {
    this.stubRule = stubRule;
  }

  public String getEomRollF() {
    return eomRollF;
  }

  public void setEomRollF(String eomRollF) {
    this.eomRollF = eomRollF;
  }

  public String getMatDRollF() {
    return matDRollF;
  }

  public void setMatDRollF(String matDRollF) {
    this.matDRollF = matDRollF;
  }

  public String getSchedMarchDir() {
    return schedMarchDir;
  }

  public void setSchedMarchDir(String schedMarchDir) {
    this.schedMarchDir = schedMarchDir;
  }

  public String getIsdaCrEvtDefnDoc() {
    return isdaCrEvtDefnDoc;
  }

  public void setIsdaCrEvtDefnDoc(String isdaCrEvtDefnDoc) {
    this.isdaCrEvtDefnDoc = isdaCrEvtDefnDoc;
  }

  public double getFixdRcvryA() {
    return fixdRcvryA;
  }

  public void setFixdRcvryA(double fixdRcvryA) {
    this.fixdRcvryA = fixdRcvryA;
  }

  public String getRestructTypC() {
    return restructTypC;
  }

  public void setRestructTypC(String restructTypC) {
    this.restructTypC = restructTypC;
  }

  public String getIssrShrtN() {
    return issrShrtN;
  }

  public void setIssrShrtN(String issrShrtN) {
    this.issrShrtN = issrShrtN;
  }

  public String getIssrSubord() {
    return issrSubord;
  }

  public void setIssrSubord(String issrSubord) {
    this.issrSubord = issrSubord;
  }

  public String getIssrCntryN() {
    return issrCntryN;
  }

  public void setIssrCntryN(String issrCntryN) {
    this.issrCntryN = issrCntryN;
  }

  public String getOrigCrCrvN() {
    return origCrCrvN;
  }

  public void setOrigCrCrvN(String origCrCrvN) {
    this.origCrCrvN = origCrCrvN;
  }

  public int getMarxIssrI() {
    return marxIssrI;
  }

  public void setMarxIssrI(int marxIssrI) {
    this.marxIssrI = marxIssrI;
  }

  public String getCrCrvCrcy() {
    return crCrvCrcy;
  }

  public void setCrCrvCrcy(String crCrvCrcy) {
    this.crCrvCrcy = crCrvCrcy;
  }

  public String getCrCrvSubord() {
    return crCrvSubord;
  }

  public void setCrCrvSubord(String crCrvSubord) {
    this.crCrvSubord = crCrvSubord;
  }

  public long getActvCrCrvId() {
    return actvCrCrvId;
  }

  public void setActvCrCrvId(long actvCrCrvId) {
    this.actvCrCrvId = actvCrCrvId;
  }

  public String getTrdrName() {
    return trdrName;
  }

  public void setTrdrName(String trdrName) {
    this.trdrName = trdrName;
  }

  public int getTrdrPkgI() {
    return trdrPkgI;
  }

  public void setTrdrPkgI(int trdrPkgI) {
    this.trdrPkgI = trdrPkgI;
  }

  public String getComment() {
    return comment;
  }

  public void setComment(String comment) {
    this.comment = comment;
  }

  public String getCPR() {
    return cPR;
  }

  public void setCPR(String cPR) {
    this.cPR = cPR;
  }

  public String getOpsFileName() {
    return opsFileName;
  }

  public void setOpsFileName(String opsFileName) {
    this.opsFileName = opsFileName;
  }

  public int getCrRefOblgI() {
    return crRefOblgI;
  }

  public void setCrRefOblgI(int crRefOblgI) {
    this.crRefOblgI = crRefOblgI;
  }

  public String getFiCDSTyp() {
    return fiCDSTyp;
  }

  public void setFiCDSTyp(String fiCDSTyp) {
    this.fiCDSTyp = fiCDSTyp;
  }

  public String getFixdRcvryPymT() {
    return fixdRcvryPymT;
  }

  public void setFixdRcvryPymT(String fixdRcvryPymT) {
    this.fixdRcvryPymT = fixdRcvryPymT;
  }

  public double getTrdVer() {
    return trdVer;
  }

  public void setTrdVer(double trdVer) {
    this.trdVer = trdVer;
  }

  public String getFirmActMnem() {
    return firmActMnem;
  }

  public void setFirmActMnem(String firmActMnem) {
    this.firmActMnem = firmActMnem;
  }

  public String getMirrorBook() {
    return mirrorBook;
  }

  public void setMirrorBook(String mirrorBook) {
    this.mirrorBook = mirrorBook;
  }

  public String getCitiTrdTyp() {
    return citiTrdTyp;
  }

  public void setCitiTrdTyp(String citiTrdTyp) {
    this.citiTrdTyp = citiTrdTyp;
  }

  public String getISDAMatrixTyp() {
    return iSDAMatrixTyp;
  }

  public void setISDAMatrixTyp(String iSDAMatrixTyp) {
    this.iSDAMatrixTyp = iSDAMatrixTyp;
  }

  public double getInitialPrc() {
    return initialPrc;
  }

  public void setInitialPrc(double initialPrc) {
    this.initialPrc = initialPrc;
  }

  public String getIsCitiIndex() {
    return isCitiIndex;
  }

  public void setIsCitiIndex(String isCitiIndex) {
    this.isCitiIndex = isCitiIndex;
  }

  public long getEarlyTerminateD() {
    return earlyTerminateD;
  }

  public void setEarlyTerminateD(long earlyTerminateD) {
    this.earlyTerminateD = earlyTerminateD;
  }

  public long getTerminationTrdD() {
    return terminationTrdD;
  }

  public void setTerminationTrdD(long terminationTrdD) {
    this.terminationTrdD = terminationTrdD;
  }

  public long getTrdTerminationKeywordD() {
    return trdTerminationKeywordD;
  }

  public void setTrdTerminationKeywordD(long trdTerminationKeywordD) {
    this.trdTerminationKeywordD = trdTerminationKeywordD;
  }

  public String getWrongWayRisk() {
    return wrongWayRisk;
  }

  public void setWrongWayRisk(String wrongWayRisk) {
    this.wrongWayRisk = wrongWayRisk;
  }

  public String getBulkOpType() {
    return bulkOpType;
  }

  public void setBulkOpType(String bulkOpType) {
    this.bulkOpType = bulkOpType;
  }

  /**
   * srcSys is inherited; this override exists so that setting it also rebuilds the composite key,
   * as setTrdI does.
   */
  public void setSrcSys(String srcSys) {
    this.srcSys = srcSys;
    updateCompositeKey();
  }

  /**
   * Walks the string fields in declaration order. A non-null value longer than its limit is logged
   * at error level and cut to its first characters, for example a trdDesc of 300 characters keeps
   * the first 255; values within the limit and nulls are left alone. The children are processed
   * after the parent's own fields.
   */
  @Override
  public void fitAllStringLengths() {
    if (actionC != null && actionC.length() > 4) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".actionC"
          + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
      actionC = actionC.substring(0, 4);
    }
    if (trdStatus != null && trdStatus.length() > 35) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".trdStatus"
          + ": expected [" + 35 + "] got " + trdStatus + "[" + trdStatus.length() + "]");
      trdStatus = trdStatus.substring(0, 35);
    }
    if (buySellC != null && buySellC.length() > 4) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".buySellC"
          + ": expected [" + 4 + "] got " + buySellC + "[" + buySellC.length() + "]");
      buySellC = buySellC.substring(0, 4);
    }
    if (trdDesc != null && trdDesc.length() > 255) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".trdDesc"
          + ": expected [" + 255 + "] got " + trdDesc + "[" + trdDesc.length() + "]");
      trdDesc = trdDesc.substring(0, 255);
    }
    if (strtgy != null && strtgy.length() > 7) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".strtgy"
          + ": expected [" + 7 + "] got " + strtgy + "[" + strtgy.length() + "]");
      strtgy = strtgy.substring(0, 7);
    }
    if (issCrcyC != null && issCrcyC.length() > 3) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".issCrcyC"
          + ": expected [" + 3 + "] got " + issCrcyC + "[" + issCrcyC.length() + "]");
      issCrcyC = issCrcyC.substring(0, 3);
    }
    if (daysTyp != null && daysTyp.length() > 16) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".daysTyp"
          + ": expected [" + 16 + "] got " + daysTyp + "[" + daysTyp.length() + "]");
      daysTyp = daysTyp.substring(0, 16);
    }
    if (premPayFreq != null && premPayFreq.length() > 3) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".premPayFreq"
          + ": expected [" + 3 + "] got " + premPayFreq + "[" + premPayFreq.length() + "]");
      premPayFreq = premPayFreq.substring(0, 3);
    }
    if (hldyClndrs != null && hldyClndrs.length() > 256) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".hldyClndrs"
          + ": expected [" + 256 + "] got " + hldyClndrs + "[" + hldyClndrs.length() + "]");
      hldyClndrs = hldyClndrs.substring(0, 256);
    }
    if (cpnDRollTyp != null && cpnDRollTyp.length() > 16) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".cpnDRollTyp"
          + ": expected [" + 16 + "] got " + cpnDRollTyp + "[" + cpnDRollTyp.length() + "]");
      cpnDRollTyp = cpnDRollTyp.substring(0, 16);
    }
    if (trdFlatDfltF != null && trdFlatDfltF.length() > 1) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".trdFlatDfltF"
          + ": expected [" + 1 + "] got " + trdFlatDfltF + "[" + trdFlatDfltF.length() + "]");
      trdFlatDfltF = trdFlatDfltF.substring(0, 1);
    }
    if (custmCshFlowF != null && custmCshFlowF.length() > 1) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".custmCshFlowF"
          + ": expected [" + 1 + "] got " + custmCshFlowF + "[" + custmCshFlowF.length() + "]");
      custmCshFlowF = custmCshFlowF.substring(0, 1);
    }
    if (intPerAdjAccrlRule != null && intPerAdjAccrlRule.length() > 16) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".intPerAdjAccrlRule"
          + ": expected [" + 16 + "] got " + intPerAdjAccrlRule + "[" + intPerAdjAccrlRule.length()
          + "]");
      intPerAdjAccrlRule = intPerAdjAccrlRule.substring(0, 16);
    }
    if (stubRule != null && stubRule.length() > 16) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".stubRule"
          + ": expected [" + 16 + "] got " + stubRule + "[" + stubRule.length() + "]");
      stubRule = stubRule.substring(0, 16);
    }
    if (eomRollF != null && eomRollF.length() > 3) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".eomRollF"
          + ": expected [" + 3 + "] got " + eomRollF + "[" + eomRollF.length() + "]");
      eomRollF = eomRollF.substring(0, 3);
    }
    if (matDRollF != null && matDRollF.length() > 3) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".matDRollF"
          + ": expected [" + 3 + "] got " + matDRollF + "[" + matDRollF.length() + "]");
      matDRollF = matDRollF.substring(0, 3);
    }
    if (schedMarchDir != null && schedMarchDir.length() > 8) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".schedMarchDir"
          + ": expected [" + 8 + "] got " + schedMarchDir + "[" + schedMarchDir.length() + "]");
      schedMarchDir = schedMarchDir.substring(0, 8);
    }
    if (isdaCrEvtDefnDoc != null && isdaCrEvtDefnDoc.length() > 16) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".isdaCrEvtDefnDoc"
          + ": expected [" + 16 + "] got " + isdaCrEvtDefnDoc + "[" + isdaCrEvtDefnDoc.length()
          + "]");
      isdaCrEvtDefnDoc = isdaCrEvtDefnDoc.substring(0, 16);
    }
    if (restructTypC != null && restructTypC.length() > 16) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".restructTypC"
          + ": expected [" + 16 + "] got " + restructTypC + "[" + restructTypC.length() + "]");
      restructTypC = restructTypC.substring(0, 16);
    }
    if (issrShrtN != null && issrShrtN.length() > 30) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".issrShrtN"
          + ": expected [" + 30 + "] got " + issrShrtN + "[" + issrShrtN.length() + "]");
      issrShrtN = issrShrtN.substring(0, 30);
    }
    if (issrSubord != null && issrSubord.length() > 32) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".issrSubord"
          + ": expected [" + 32 + "] got " + issrSubord + "[" + issrSubord.length() + "]");
      issrSubord = issrSubord.substring(0, 32);
    }
    if (issrCntryN != null && issrCntryN.length() > 32) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".issrCntryN"
          + ": expected [" + 32 + "] got " + issrCntryN + "[" + issrCntryN.length() + "]");
      issrCntryN = issrCntryN.substring(0, 32);
    }
    if (origCrCrvN != null && origCrCrvN.length() > 128) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".origCrCrvN"
          + ": expected [" + 128 + "] got " + origCrCrvN + "[" + origCrCrvN.length() + "]");
      origCrCrvN = origCrCrvN.substring(0, 128);
    }
    if (crCrvCrcy != null && crCrvCrcy.length() > 3) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvCrcy"
          + ": expected [" + 3 + "] got " + crCrvCrcy + "[" + crCrvCrcy.length() + "]");
      crCrvCrcy = crCrvCrcy.substring(0, 3);
    }
    if (crCrvSubord != null && crCrvSubord.length() > 64) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvSubord"
          + ": expected [" + 64 + "] got " + crCrvSubord + "[" + crCrvSubord.length() + "]");
      crCrvSubord = crCrvSubord.substring(0, 64);
    }
    if (trdrName != null && trdrName.length() > 64) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".trdrName"
          + ": expected [" + 64 + "] got " + trdrName + "[" + trdrName.length() + "]");
      trdrName = trdrName.substring(0, 64);
    }
    if (comment != null && comment.length() > 255) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".comment"
          + ": expected [" + 255 + "] got " + comment + "[" + comment.length() + "]");
      comment = comment.substring(0, 255);
    }
    if (cPR != null && cPR.length() > 42) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".cPR" + ": expected ["
          + 42 + "] got " + cPR + "[" + cPR.length() + "]");
      cPR = cPR.substring(0, 42);
    }
    if (opsFileName != null && opsFileName.length() > 32) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".opsFileName"
          + ": expected [" + 32 + "] got " + opsFileName + "[" + opsFileName.length() + "]");
      opsFileName = opsFileName.substring(0, 32);
    }
    if (fiCDSTyp != null && fiCDSTyp.length() > 32) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".fiCDSTyp"
          + ": expected [" + 32 + "] got " + fiCDSTyp + "[" + fiCDSTyp.length() + "]");
      fiCDSTyp = fiCDSTyp.substring(0, 32);
    }
    if (fixdRcvryPymT != null && fixdRcvryPymT.length() > 22) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".fixdRcvryPymT"
          + ": expected [" + 22 + "] got " + fixdRcvryPymT + "[" + fixdRcvryPymT.length() + "]");
      fixdRcvryPymT = fixdRcvryPymT.substring(0, 22);
    }
    if (firmActMnem != null && firmActMnem.length() > 42) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".firmActMnem"
          + ": expected [" + 42 + "] got " + firmActMnem + "[" + firmActMnem.length() + "]");
      firmActMnem = firmActMnem.substring(0, 42);
    }
    if (mirrorBook != null && mirrorBook.length() > 42) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".mirrorBook"
          + ": expected [" + 42 + "] got " + mirrorBook + "[" + mirrorBook.length() + "]");
      mirrorBook = mirrorBook.substring(0, 42);
    }
    if (citiTrdTyp != null && citiTrdTyp.length() > 20) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".citiTrdTyp"
          + ": expected [" + 20 + "] got " + citiTrdTyp + "[" + citiTrdTyp.length() + "]");
      citiTrdTyp = citiTrdTyp.substring(0, 20);
    }
    if (iSDAMatrixTyp != null && iSDAMatrixTyp.length() > 20) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".iSDAMatrixTyp"
          + ": expected [" + 20 + "] got " + iSDAMatrixTyp + "[" + iSDAMatrixTyp.length() + "]");
      iSDAMatrixTyp = iSDAMatrixTyp.substring(0, 20);
    }
    if (isCitiIndex != null && isCitiIndex.length() > 1) {
      logger.error("String length exceeded for " + this.getClass().getName() + ".isCitiIndex"
          + ": expected [" + 1 + "] got " + isCitiIndex + "[" + isCitiIndex.length() + "]");
      isCitiIndex = isCitiIndex.substring(0, 1);
    }
    // These two fields are rejected with IllegalStateException rather than cut. Because the checks
    // run after the truncations above, the earlier fields are already shortened when the exception
    // leaves, and no child entry is processed.
    if (wrongWayRisk != null && wrongWayRisk.length() > 1) {
      throw new IllegalStateException("length is too long message for " + this.getClass().getName()
          + ".wrongWayRisk");
    }
    if (bulkOpType != null && bulkOpType.length() > 16) {
      throw new IllegalStateException("length is too long message for " + this.getClass().getName()
          + ".bulkOpType");
    }

    // Each child shortens its own strings by its own limits; the cast requires every value to be
    // the matching inner Impl class, otherwise a ClassCastException ends the pass.
    Iterator<Amount> amtIter = amtMap.values().iterator();
    while (amtIter.hasNext()) {
      ((AmountImpl) amtIter.next()).fitAllStringLengths();
    }

    Iterator<AccountRole> actRoleIter = actRoleMap.values().iterator();
    while (actRoleIter.hasNext()) {
      ((AccountRoleImpl) actRoleIter.next()).fitAllStringLengths();
    }

    Iterator<TradeAmendment> trdAmendmtIter = trdAmendmtMap.values().iterator();
    while (trdAmendmtIter.hasNext()) {
      ((TradeAmendmentImpl) trdAmendmtIter.next()).fitAllStringLengths();
    }

    Iterator<TradeLeg> trdLegIter = trdLegMap.values().iterator();
    while (trdLegIter.hasNext()) {
      ((TradeLegImpl) trdLegIter.next()).fitAllStringLengths();
    }

    Iterator<TradeIdentifier> altTrdIIter = altTrdIMap.values().iterator();
    while (altTrdIIter.hasNext()) {
      ((TradeIdentifierImpl) altTrdIIter.next()).fitAllStringLengths();
    }

    Iterator<InstrumentIdentifier> altFiIter = altFiMap.values().iterator();
    while (altFiIter.hasNext()) {
      ((InstrumentIdentifierImpl) altFiIter.next()).fitAllStringLengths();
    }
  }

  /**
   * Builds a multi-line dump with one "name: [value]" line per field. A leading "*" marks the
   * fields that form the composite key, srcSys and trdI, and each child collection follows between
   * a header and a footer line containing each child's own dump.
   */
  @Override
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    // asOfD and validD are shown as dates only when positive; zero or a negative value prints
    // "null" followed by the raw number in parentheses.
    buf.append("asOfD").append(": [")
        .append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
        .append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [")
        .append(getValidD() > 0 ? new Date(getValidD()) : "null")
        .append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    // This star and the one before trdI mark the two composite key parts.
    buf.append("*");
    buf.append("srcSys").append(": [")
        .append(srcSys == NULL_STRING ? "null" : srcSys)
        .append("]\n");

    buf.append("pubUserID").append(": [")
        .append(pubUserID == NULL_STRING ? "null" : pubUserID)
        .append("]\n");
    buf.append("iPAddress").append(": [")
        .append(iPAddress == NULL_STRING ? "null" : iPAddress)
        .append("]\n");
    buf.append("actionC").append(": [")
        .append(actionC == NULL_STRING ? "null" : actionC)
        .append("]\n");
    buf.append("*");
    buf.append("trdI").append(": [")
        .append(trdI == Integer.MIN_VALUE ? "null" : trdI)
        .append("]\n");
    buf.append("trdStatus").append(": [")
        .append(trdStatus == NULL_STRING ? "null" : trdStatus)
        .append("]\n");
    // Date fields print "null" for the Long.MIN_VALUE sentinel and a java.util.Date otherwise,
    // always followed by the raw millisecond value in parentheses.
    buf.append("trdTerminateD").append(": [")
        .append(trdTerminateD == Long.MIN_VALUE ? "null" : new Date(trdTerminateD))
        .append(" (").append(trdTerminateD).append(")]\n");
    buf.append("buySellC").append(": [")
        .append(buySellC == NULL_STRING ? "null" : buySellC)
        .append("]\n");
    buf.append("execD").append(": [")
        .append(execD == Long.MIN_VALUE ? "null" : new Date(execD))
        .append(" (").append(execD).append(")]\n");
    buf.append("stlmtD").append(": [")
        .append(stlmtD == Long.MIN_VALUE ? "null" : new Date(stlmtD))
        .append(" (").append(stlmtD).append(")]\n");
    buf.append("trdEffD").append(": [")
        .append(trdEffD == Long.MIN_VALUE ? "null" : new Date(trdEffD))
        .append(" (").append(trdEffD).append(")]\n");
    // Double fields test for the NaN sentinel with Double.isNaN, because NaN never compares equal
    // to anything, itself included.
    buf.append("notionalA").append(": [")
        .append(Double.isNaN(notionalA) ? "null" : notionalA)
        .append("]\n");
    buf.append("trdDesc").append(": [")
        .append(trdDesc == NULL_STRING ? "null" : trdDesc)
        .append("]\n");
    buf.append("strtgy").append(": [")
        .append(strtgy == NULL_STRING ? "null" : strtgy)
        .append("]\n");
    buf.append("matD").append(": [")
        .append(matD == Long.MIN_VALUE ? "null" : new Date(matD))
        .append(" (").append(matD).append(")]\n");
    buf.append("frstCpnD").append(": [")
        .append(frstCpnD == Long.MIN_VALUE ? "null" : new Date(frstCpnD))
        .append(" (").append(frstCpnD).append(")]\n");
    buf.append("lstCpnD").append(": [")
        .append(lstCpnD == Long.MIN_VALUE ? "null" : new Date(lstCpnD))
        .append(" (").append(lstCpnD).append(")]\n");
    buf.append("issCrcyC").append(": [")
        .append(issCrcyC == NULL_STRING ? "null" : issCrcyC)
        .append("]\n");
    buf.append("daysTyp").append(": [")
        .append(daysTyp == NULL_STRING ? "null" : daysTyp)
        .append("]\n");
    buf.append("premR").append(": [")
        .append(Double.isNaN(premR) ? "null" : premR)
        .append("]\n");
    buf.append("premPayFreq").append(": [")
        .append(premPayFreq == NULL_STRING ? "null" : premPayFreq)
        .append("]\n");
    buf.append("hldyClndrs").append(": [")
        .append(hldyClndrs == NULL_STRING ? "null" : hldyClndrs)
        .append("]\n");
    buf.append("cpnDRollTyp").append(": [")
        .append(cpnDRollTyp == NULL_STRING ? "null" : cpnDRollTyp)
        .append("]\n");
    buf.append("trdFlatDfltF").append(": [")
        .append(trdFlatDfltF == NULL_STRING ? "null" : trdFlatDfltF)
        .append("]\n");
    buf.append("custmCshFlowF").append(": [")
        .append(custmCshFlowF == NULL_STRING ? "null" : custmCshFlowF)
        .append("]\n");
    buf.append("intPerAdjAccrlRule").append(": [")
        .append(intPerAdjAccrlRule == NULL_STRING ? "null" : intPerAdjAccrlRule)
        .append("]\n");
    buf.append("stubRule").append(": [")
        .append(stubRule == NULL_STRING ? "null" : stubRule)
        .append("]\n");
    buf.append("eomRollF").append(": [")
        .append(eomRollF == NULL_STRING ? "null" : eomRollF)
        .append("]\n");
    buf.append("matDRollF").append(": [")
        .append(matDRollF == NULL_STRING ? "null" : matDRollF)
        .append("]\n");
    buf.append("schedMarchDir").append(": [")
        .append(schedMarchDir == NULL_STRING ? "null" : schedMarchDir)
        .append("]\n");
    buf.append("isdaCrEvtDefnDoc").append(": [")
        .append(isdaCrEvtDefnDoc == NULL_STRING ? "null" : isdaCrEvtDefnDoc)
        .append("]\n");
    buf.append("fixdRcvryA").append(": [")
        .append(Double.isNaN(fixdRcvryA) ? "null" : fixdRcvryA)
        .append("]\n");
    buf.append("restructTypC").append(": [")
        .append(restructTypC == NULL_STRING ? "null" : restructTypC)
        .append("]\n");
    buf.append("issrShrtN").append(": [")
        .append(issrShrtN == NULL_STRING ? "null" : issrShrtN)
        .append("]\n");
    buf.append("issrSubord").append(": [")
        .append(issrSubord == NULL_STRING ? "null" : issrSubord)
        .append("]\n");
    buf.append("issrCntryN").append(": [")
        .append(issrCntryN == NULL_STRING ? "null" : issrCntryN)
        .append("]\n");
    buf.append("origCrCrvN").append(": [")
        .append(origCrCrvN == NULL_STRING ? "null" : origCrCrvN)
        .append("]\n");
    buf.append("marxIssrI").append(": [")
        .append(marxIssrI == Integer.MIN_VALUE ? "null" : marxIssrI)
        .append("]\n");
    buf.append("crCrvCrcy").append(": [")
        .append(crCrvCrcy == NULL_STRING ? "null" : crCrvCrcy)
        .append("]\n");
    buf.append("crCrvSubord").append(": [")
        .append(crCrvSubord == NULL_STRING ? "null" : crCrvSubord)
        .append("]\n");
    buf.append("actvCrCrvId").append(": [")
        .append(actvCrCrvId == Long.MIN_VALUE ? "null" : actvCrCrvId)
        .append("]\n");
    buf.append("trdrName").append(": [")
        .append(trdrName == NULL_STRING ? "null" : trdrName)
        .append("]\n");
    buf.append("trdrPkgI").append(": [")
        .append(trdrPkgI == Integer.MIN_VALUE ? "null" : trdrPkgI)
        .append("]\n");
    buf.append("comment").append(": [")
        .append(comment == NULL_STRING ? "null" : comment)
        .append("]\n");
    buf.append("cPR").append(": [")
        .append(cPR == NULL_STRING ? "null" : cPR)
        .append("]\n");
    buf.append("opsFileName").append(": [")
        .append(opsFileName == NULL_STRING ? "null" : opsFileName)
        .append("]\n");
    buf.append("crRefOblgI").append(": [")
        .append(crRefOblgI == Integer.MIN_VALUE ? "null" : crRefOblgI)
        .append("]\n");
    buf.append("fiCDSTyp").append(": [")
        .append(fiCDSTyp == NULL_STRING ? "null" : fiCDSTyp)
        .append("]\n");
    buf.append("fixdRcvryPymT").append(": [")
        .append(fixdRcvryPymT == NULL_STRING ? "null" : fixdRcvryPymT)
        .append("]\n");
    buf.append("trdVer").append(": [")
        .append(Double.isNaN(trdVer) ? "null" : trdVer)
        .append("]\n");
    buf.append("firmActMnem").append(": [")
        .append(firmActMnem == NULL_STRING ? "null" : firmActMnem)
        .append("]\n");
    buf.append("mirrorBook").append(": [")
        .append(mirrorBook == NULL_STRING ? "null" : mirrorBook)
        .append("]\n");
    buf.append("citiTrdTyp").append(": [")
        .append(citiTrdTyp == NULL_STRING ? "null" : citiTrdTyp)
        .append("]\n");
    buf.append("iSDAMatrixTyp").append(": [")
        .append(iSDAMatrixTyp == NULL_STRING ? "null" : iSDAMatrixTyp)
        .append("]\n");
    buf.append("initialPrc").append(": [")
        .append(Double.isNaN(initialPrc) ? "null" : initialPrc)
        .append("]\n");
    buf.append("isCitiIndex").append(": [")
        .append(isCitiIndex == NULL_STRING ? "null" : isCitiIndex)
        .append("]\n");
    buf.append("earlyTerminateD").append(": [")
        .append(earlyTerminateD == Long.MIN_VALUE ? "null" : new Date(earlyTerminateD))
        .append(" (").append(earlyTerminateD).append(")]\n");
    buf.append("terminationTrdD").append(": [")
        .append(terminationTrdD == Long.MIN_VALUE ? "null" : new Date(terminationTrdD))
        .append(" (").append(terminationTrdD).append(")]\n");
    buf.append("trdTerminationKeywordD").append(": [")
        .append(trdTerminationKeywordD == Long.MIN_VALUE ? "null" : new Date(trdTerminationKeywordD))
        .append(" (").append(trdTerminationKeywordD).append(")]\n");
    buf.append("wrongWayRisk").append(": [")
        .append(wrongWayRisk == NULL_STRING ? "null" : wrongWayRisk)
        .append("]\n");
    buf.append("bulkOpType").append(": [")
        .append(bulkOpType == NULL_STRING ? "null" : bulkOpType)
        .append("]\n");
    // Children are dumped in HashMap iteration order, so the order of entries within a section can
    // differ from the order they were added.
    buf.append("==  amt entries ==\n");
    Collection<Amount> amtValues = amtMap.values();
    for (Amount v : amtValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== amt ==\n");
    buf.append("==  actRole entries ==\n");
    Collection<AccountRole> actRoleValues = actRoleMap.values();
    for (AccountRole v : actRoleValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== actRole ==\n");
    buf.append("==  trdAmendmt entries ==\n");
    Collection<TradeAmendment> trdAmendmtValues = trdAmendmtMap.values();
    for (TradeAmendment v : trdAmendmtValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== trdAmendmt ==\n");
    buf.append("==  trdLeg entries ==\n");
    Collection<TradeLeg> trdLegValues = trdLegMap.values();
    for (TradeLeg v : trdLegValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== trdLeg ==\n");
    buf.append("==  altTrdI entries ==\n");
    Collection<TradeIdentifier> altTrdIValues = altTrdIMap.values();
    for (TradeIdentifier v : altTrdIValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== altTrdI ==\n");
    buf.append("==  altFi entries ==\n");
    Collection<InstrumentIdentifier> altFiValues = altFiMap.values();
    for (InstrumentIdentifier v : altFiValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== altFi ==\n");
    return buf.toString();
  }

  /**
   * Builds a new RDSCDSContractKey on each call from the inherited identity fields, the two
   * version numbers, batchJobId, srcSys, pubUserID, iPAddress and a subset of the contract's own
   * fields. None of the child maps is copied into the key.
   */
  @Override
  public RDSModel getCacheKey() {
    RDSCDSContractKey rDSCDSContractKey = new RDSCDSContractKey();
    rDSCDSContractKey.setRDSI(this.getRDSI());
    rDSCDSContractKey.setAsOfD(this.getAsOfD());
    rDSCDSContractKey.setValidD(this.getValidD());
    rDSCDSContractKey.setModelMajorVersion(this.modelMajorVersion);
    rDSCDSContractKey.setModelMinorVersion(this.modelMinorVersion);
    rDSCDSContractKey.setBatchJobId(this.getBatchJobId());
    rDSCDSContractKey.setSrcSys(this.srcSys);
    rDSCDSContractKey.setPubUserID(this.pubUserID);
    rDSCDSContractKey.setIPAddress(this.iPAddress);
    rDSCDSContractKey.setTrdI(this.trdI);
    rDSCDSContractKey.setStrtgy(this.strtgy);
    rDSCDSContractKey.setFirmActMnem(this.firmActMnem);
    rDSCDSContractKey.setCitiTrdTyp(this.citiTrdTyp);
    rDSCDSContractKey.setISDAMatrixTyp(this.iSDAMatrixTyp);
    rDSCDSContractKey.setTrdStatus(this.trdStatus);
    rDSCDSContractKey.setIssCrcyC(this.issCrcyC);
    rDSCDSContractKey.setIssrShrtN(this.issrShrtN);
    rDSCDSContractKey.setIssrSubord(this.issrSubord);
    rDSCDSContractKey.setMarxIssrI(this.marxIssrI);
    rDSCDSContractKey.setActvCrCrvId(this.actvCrCrvId);
    rDSCDSContractKey.setFiCDSTyp(this.fiCDSTyp);
    rDSCDSContractKey.setTrdVer(this.trdVer);
    return rDSCDSContractKey;
  }

  /*
   *
   * Serialization methods. Each version block is read in order; a zero
   * length means no further blocks follow.
   *
   */
  @Override
  public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    // The superclass reads its fields first, matching toData, which writes the superclass fields
    // before this class's blocks.
    super.fromData(input);
    int length = 0;
    try {
      // Suspends key rebuilding so that setTrdI and any other setter called below do not rebuild
      // it per field; the finally block restores the flag and rebuilds once, even after an early
      // return or an exception.
      updateCompositeKeyFlag = false;
      // Each block is preceded by an int read here. A stream written with fewer blocks ends the
      // read early and leaves the later fields at their sentinels, for example a stream holding
      // only the v1_0 to v1_3 blocks leaves initialPrc at NaN and bulkOpType at NULL_STRING.
      length = DataSerializerHelper.readInt(input);
      if (length == 0) {
        return;
      }
      // The first block carries most scalar fields and all six child collections.
      v1_0fromData(input);
      {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_1fromData(input);
        {
          length = DataSerializerHelper.readInt(input);
          if (length == 0) {
            return;
          }
          v1_2fromData(input);
          {
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
              return;
            }
            v1_3fromData(input);
            {
              length = DataSerializerHelper.readInt(input);
              if (length == 0) {
                return;
              }
              // This block delegates to the inherited baseCrossVersionFromData; its place between
              // v1_3 and v2_1 must stay the same as the place of v2_0toData in toData.
              v2_0fromData(input);
              {
                length = DataSerializerHelper.readInt(input);
                if (length == 0) {
                  return;
                }
                v2_1fromData(input);
                {
                  length = DataSerializerHelper.readInt(input);
                  if (length == 0) {
                    return;
                  }
                  v2_2fromData(input);
                  {
                    length = DataSerializerHelper.readInt(input);
                    if (length == 0) {
                      return;
                    }
                    v2_3fromData(input);
               
                    {
                      length = DataSerializerHelper.readInt(input);
                      if (length == 0) {
                        return;
                      }
                      // v2_4 is the newest block this class knows; any new block has to be added
                      // after it here and after v2_4toData in toData, because inserting fields
                      // into an existing block would shift every later read for streams written
                      // the old way.
                      v2_4fromData(input);
                      // Whatever the stream holds after the known blocks is handed to
                      // skipFutureVersion, so this reader does not read fields of a newer writer.
                      DataSerializerHelper.skipFutureVersion(input);
                    }
                  }
                }
              }
            }
          }
        }
      }
    } finally {
      // Runs on every exit path, so the key always reflects the srcSys and trdI held after the
      // read, even a partial one.
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }
  }

  /**
   * Reads the first block. The order and the method pair of every field must match v1_0toData
   * exactly: readString with writeString, readPrimitiveInt with writePrimitiveInt and so on, or
   * every later field is read from the wrong bytes.
   */
  private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

    setActionC(DataSerializerHelper.readString(input));
    // setTrdI is called while the key rebuild is off, so the key is built once in fromData's
    // finally block rather than here.
    setTrdI(DataSerializer.readPrimitiveInt(input));
    setTrdStatus(DataSerializerHelper.readString(input));

    setTrdTerminateD(DataSerializer.readPrimitiveLong(input));
    setBuySellC(DataSerializerHelper.readString(input));
    setExecD(DataSerializer.readPrimitiveLong(input));
    setStlmtD(DataSerializer.readPrimitiveLong(input));
    setTrdEffD(DataSerializer.readPrimitiveLong(input));
    setNotionalA(DataSerializer.readPrimitiveDouble(input));
    setTrdDesc(DataSerializerHelper.readString(input));
    setStrtgy(DataSerializerHelper.readString(input));
    setMatD(DataSerializer.readPrimitiveLong(input));
    setFrstCpnD(DataSerializer.readPrimitiveLong(input));
    setLstCpnD(DataSerializer.readPrimitiveLong(input));
    setIssCrcyC(DataSerializerHelper.readString(input));
    setDaysTyp(DataSerializerHelper.readString(input));
    setPremR(DataSerializer.readPrimitiveDouble(input));
    setPremPayFreq(DataSerializerHelper.readString(input));
    setHldyClndrs(DataSerializerHelper.readString(input));
    setCpnDRollTyp(DataSerializerHelper.readString(input));
    setTrdFlatDfltF(DataSerializerHelper.readString(input));
    setCustmCshFlowF(DataSerializerHelper.readString(input));
    setIntPerAdjAccrlRule(DataSerializerHelper.readString(input));
    setStubRule(DataSerializerHelper.readString(input));
    setEomRollF(DataSerializerHelper.readString(input));
    setMatDRollF(DataSerializerHelper.readString(input));
    setSchedMarchDir(DataSerializerHelper.readString(input));
    setIsdaCrEvtDefnDoc(DataSerializerHelper.readString(input));
    setFixdRcvryA(DataSerializer.readPrimitiveDouble(input));
    setRestructTypC(DataSerializerHelper.readString(input));
    setIssrShrtN(DataSerializerHelper.readString(input));
    setIssrSubord(DataSerializerHelper.readString(input));
    setIssrCntryN(DataSerializerHelper.readString(input));
    setOrigCrCrvN(DataSerializerHelper.readString(input));
    setMarxIssrI(DataSerializer.readPrimitiveInt(input));
    setCrCrvCrcy(DataSerializerHelper.readString(input));
    setCrCrvSubord(DataSerializerHelper.readString(input));
    setActvCrCrvId(DataSerializer.readPrimitiveLong(input));
    setTrdrName(DataSerializerHelper.readString(input));
    setTrdrPkgI(DataSerializer.readPrimitiveInt(input));
    setComment(DataSerializerHelper.readString(input));
    setCPR(DataSerializerHelper.readString(input));
    setOpsFileName(DataSerializerHelper.readString(input));
    setCrRefOblgI(DataSerializer.readPrimitiveInt(input));
    setFiCDSTyp(DataSerializerHelper.readString(input));
    setFixdRcvryPymT(DataSerializerHelper.readString(input));
    setTrdVer(DataSerializer.readPrimitiveDouble(input));
    setFirmActMnem(DataSerializerHelper.readString(input));
    // Each collection arrives as a count followed by that many children. A count of zero or below
    // reads none.
    int amtSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < amtSize; i++) {
      // The protected constructor binds the new child to this contract. The child reads its own
      // blocks, and for key-caching children its key is rebuilt, before setAmt files it, so it
      // lands under the key of the data just read. Entries whose keys repeat replace each other,
      // so the map can end smaller than the count.
      AmountImpl value = new AmountImpl();
      value.fromData(input);
      setAmt(value);
    }
    int actRoleSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < actRoleSize; i++) {
      AccountRoleImpl value = new AccountRoleImpl();
      value.fromData(input);
      setActRole(value);
    }
    int trdAmendmtSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < trdAmendmtSize; i++) {
      TradeAmendmentImpl value = new TradeAmendmentImpl();
      value.fromData(input);
      setTrdAmendmt(value);
    }
    int trdLegSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < trdLegSize; i++) {
      TradeLegImpl value = new TradeLegImpl();
      value.fromData(input);
      setTrdLeg(value);
    }
    int altTrdISize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < altTrdISize; i++) {
      TradeIdentifierImpl value = new TradeIdentifierImpl();
      value.fromData(input);
      setAltTrdI(value);
    }
    int altFiSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < altFiSize; i++) {
      InstrumentIdentifierImpl value = new InstrumentIdentifierImpl();
      value.fromData(input);
      setAltFi(value);
    }
  }

  /**
   * Blocks v1_1 to v1_3 each carry a single string, read in the same position as the matching
   * toData block writes it.
   */
  private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
    setMirrorBook(DataSerializerHelper.readString(input));
  }

  private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException {
    setCitiTrdTyp(DataSerializerHelper.readString(input));
  }

  private void v1_3fromData(DataInput input) throws IOException, ClassNotFoundException {
    setISDAMatrixTyp(DataSerializerHelper.readString(input));
  }

  /**
   * Delegates to the inherited cross-version reader; what it reads is defined by the superclass.
   */
  private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
    baseCrossVersionFromData(input);
  }

  /**
   * Three fields in the order double, string, long, matching v2_1toData.
   */
  private void v2_1fromData(DataInput input) throws IOException, ClassNotFoundException {
    setInitialPrc(DataSerializer.readPrimitiveDouble(input));
    setIsCitiIndex(DataSerializerHelper.readString(input));
    setEarlyTerminateD(DataSerializer.readPrimitiveLong(input));
  }

  /**
   * Two longs, terminationTrdD then trdTerminationKeywordD, matching v2_2toData.
   */
  private void v2_2fromData(DataInput input) throws IOException, ClassNotFoundException {
    setTerminationTrdD(DataSerializer.readPrimitiveLong(input));
    setTrdTerminationKeywordD(DataSerializer.readPrimitiveLong(input));
  }

  /**
   * Single string blocks for wrongWayRisk and then bulkOpType in v2_4 follow the same pairing
   * rule.
   */
  private void v2_3fromData(DataInput input) throws IOException, ClassNotFoundException {
    setWrongWayRisk(DataSerializerHelper.readString(input));
  }
  private void v2_4fromData(DataInput input) throws IOException, ClassNotFoundException {
    setBulkOpType(DataSerializerHelper.readString(input));
  }

  @Override
  public void toData(DataOutput output) throws IOException {
    // The superclass writes its fields before any of this class's blocks, as fromData expects.
    super.toData(output);

    BulkDataOutputStream bulkOutput = null;
    // Each block is written into its own bulk output obtained from the helper and closed before
    // the next one is obtained. The reader expects the blocks in exactly this order, v1_0 through
    // v2_4.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_1toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_2toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_3toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_1toData(bulkOutput);
    bulkOutput.close();   
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_2toData(bulkOutput);
    bulkOutput.close();   
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_3toData(bulkOutput);
    bulkOutput.close(); 
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_4toData(bulkOutput);
    bulkOutput.close();    
    // The end flag follows the last block written.
    DataSerializerHelper.writeEndFlag(output);
  }

  /**
   * Writes the first block in the same field order v1_0fromData reads, then the six child
   * collections.
   */
  private void v1_0toData(DataOutput output) throws IOException {

    DataSerializerHelper.writeString(actionC, output);
    DataSerializer.writePrimitiveInt(trdI, output);
    DataSerializerHelper.writeString(trdStatus, output);

    DataSerializer.writePrimitiveLong(trdTerminateD, output);
    DataSerializerHelper.writeString(buySellC, output);
    DataSerializer.writePrimitiveLong(execD, output);
    DataSerializer.writePrimitiveLong(stlmtD, output);
    DataSerializer.writePrimitiveLong(trdEffD, output);
    DataSerializer.writePrimitiveDouble(notionalA, output);
    DataSerializerHelper.writeString(trdDesc, output);
    DataSerializerHelper.writeString(strtgy, output);
    DataSerializer.writePrimitiveLong(matD, output);
    DataSerializer.writePrimitiveLong(frstCpnD, output);
    DataSerializer.writePrimitiveLong(lstCpnD, output);
    DataSerializerHelper.writeString(issCrcyC, output);
    DataSerializerHelper.writeString(daysTyp, output);
    DataSerializer.writePrimitiveDouble(premR, output);
    DataSerializerHelper.writeString(premPayFreq, output);
    DataSerializerHelper.writeString(hldyClndrs, output);
    DataSerializerHelper.writeString(cpnDRollTyp, output);
    DataSerializerHelper.writeString(trdFlatDfltF, output);
    DataSerializerHelper.writeString(custmCshFlowF, output);
    DataSerializerHelper.writeString(intPerAdjAccrlRule, output);
    DataSerializerHelper.writeString(stubRule, output);
    DataSerializerHelper.writeString(eomRollF, output);
    DataSerializerHelper.writeString(matDRollF, output);
    DataSerializerHelper.writeString(schedMarchDir, output);
    DataSerializerHelper.writeString(isdaCrEvtDefnDoc, output);
    DataSerializer.writePrimitiveDouble(fixdRcvryA, output);
    DataSerializerHelper.writeString(restructTypC, output);
    DataSerializerHelper.writeString(issrShrtN, output);
    DataSerializerHelper.writeString(issrSubord, output);
    DataSerializerHelper.writeString(issrCntryN, output);
    DataSerializerHelper.writeString(origCrCrvN, output);
    DataSerializer.writePrimitiveInt(marxIssrI, output);
    DataSerializerHelper.writeString(crCrvCrcy, output);
    DataSerializerHelper.writeString(crCrvSubord, output);
    DataSerializer.writePrimitiveLong(actvCrCrvId, output);
    DataSerializerHelper.writeString(trdrName, output);
    DataSerializer.writePrimitiveInt(trdrPkgI, output);
    DataSerializerHelper.writeString(comment, output);
    DataSerializerHelper.writeString(cPR, output);
    DataSerializerHelper.writeString(opsFileName, output);
    DataSerializer.writePrimitiveInt(crRefOblgI, output);
    DataSerializerHelper.writeString(fiCDSTyp, output);
    DataSerializerHelper.writeString(fixdRcvryPymT, output);
    DataSerializer.writePrimitiveDouble(trdVer, output);
    DataSerializerHelper.writeString(firmActMnem, output);
    // Each collection is written as its size followed by each child's own toData output; the cast
    // requires every value to be the matching inner Impl class. Children go out in HashMap
    // iteration order, which does not matter because the reader files them by key again.
    DataSerializerHelper.writeInt(amtMap.size(), output);
    Collection<Amount> amtvalues = amtMap.values();
    for (Amount amtvalue : amtvalues) {
      ((AmountImpl) amtvalue).toData(output);
    }
    DataSerializerHelper.writeInt(actRoleMap.size(), output);
    Collection<AccountRole> actRolevalues = actRoleMap.values();
    for (AccountRole actRolevalue : actRolevalues) {
      ((AccountRoleImpl) actRolevalue).toData(output);
    }
    DataSerializerHelper.writeInt(trdAmendmtMap.size(), output);
    Collection<TradeAmendment> trdAmendmtvalues = trdAmendmtMap.values();
    for (TradeAmendment trdAmendmtvalue : trdAmendmtvalues) {
      ((TradeAmendmentImpl) trdAmendmtvalue).toData(output);
    }
    DataSerializerHelper.writeInt(trdLegMap.size(), output);
    Collection<TradeLeg> trdLegvalues = trdLegMap.values();
    for (TradeLeg trdLegvalue : trdLegvalues) {
      ((TradeLegImpl) trdLegvalue).toData(output);
    }
    DataSerializerHelper.writeInt(altTrdIMap.size(), output);
    Collection<TradeIdentifier> altTrdIvalues = altTrdIMap.values();
    for (TradeIdentifier altTrdIvalue : altTrdIvalues) {
      ((TradeIdentifierImpl) altTrdIvalue).toData(output);
    }
    DataSerializerHelper.writeInt(altFiMap.size(), output);
    Collection<InstrumentIdentifier> altFivalues = altFiMap.values();
    for (InstrumentIdentifier altFivalue : altFivalues) {
      ((InstrumentIdentifierImpl) altFivalue).toData(output);
    }
  }

  private void v1_1toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(mirrorBook, output);
  }

  private void v1_2toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(citiTrdTyp, output);
  }

  private void v1_3toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(iSDAMatrixTyp, output);
  }

  /**
   * The inherited cross-version fields sit in this fixed slot between the v1_3 and v2_1 blocks.
   */
  private void v2_0toData(DataOutput output) throws IOException {
    baseCrossVersionToData(output);
  }

  /**
   * Order double, string, long; v2_1fromData reads them in the same order.
   */
  private void v2_1toData(DataOutput output) throws IOException {
    DataSerializer.writePrimitiveDouble(initialPrc, output);
    DataSerializerHelper.writeString(isCitiIndex, output);
    DataSerializer.writePrimitiveLong(earlyTerminateD, output);
  }

  /**
   * Two longs in the order v2_2fromData reads them.
   */
  private void v2_2toData(DataOutput output) throws IOException {
    DataSerializer.writePrimitiveLong(terminationTrdD, output);
    DataSerializer.writePrimitiveLong(trdTerminationKeywordD, output);
  }

  private void v2_3toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(wrongWayRisk, output);
  }
  private void v2_4toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(bulkOpType, output);
  }
  /*
   * Rebuilds the transient composite key after Java deserialization.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    // Under Java deserialization the class's field initializers do not run, so the transient flag
    // arrives false and the key null; the flag is set true explicitly so that the rebuild below
    // takes effect.
    in.defaultReadObject();
    updateCompositeKeyFlag = true;
    updateCompositeKey();
  }

  /**
   * Returns seven counts: index 0 is always 1 for the contract itself, then the sizes of the
   * amount, account role, amendment, leg, alternate trade identifier and alternate instrument
   * identifier maps. For example two amounts and one leg give [1, 2, 0, 0, 1, 0, 0].
   */
  public int[] getEntityCount() {
    int[] counts = new int[7];
    counts[0] = 1;
    counts[1] = amtMap.size();
    counts[2] = actRoleMap.size();
    counts[3] = trdAmendmtMap.size();
    counts[4] = trdLegMap.size();
    counts[5] = altTrdIMap.size();
    counts[6] = altFiMap.size();
    return counts;
  }

  /**
   * An amount entry keyed by four fields. As a non-static inner class it must be created through a
   * contract instance, for example contract.new AmountImpl(...), and it passes that contract to
   * the superclass. It caches its key the same way the contract does.
   */
  public class AmountImpl extends AbstractRDSModel.AbstractMultiEntryField implements Amount, DataSerializable {

    private static final long serialVersionUID = 1L;
    /**
     * Same role as the contract's flag: off while fromData runs its setters, restored in its
     * finally block.
     */
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * Used by the contract's v1_0fromData to build an empty entry before reading it; the key stays
     * null until fromData finishes.
     */
    protected AmountImpl() {
      super(RDSCDSContractImpl.this);
    }

    /**
     * Sets the four key fields directly and then builds the key once; the other fields stay at
     * their sentinels.
     */
    public AmountImpl(int extId, String amtTyp, long amtD, String amtPayRecvC) {
      super(RDSCDSContractImpl.this);
      this.extId = extId;
      this.amtTyp = amtTyp;
      this.amtD = amtD;
      this.amtPayRecvC = amtPayRecvC;
      updateCompositeKey();

    }
    private transient String compositeKey;

    /**
     * Joins the four key fields with "^", for example extId 7, amtTyp "X", amtD 1000 and
     * amtPayRecvC "P" give "7^X^1000^P".
     */
    private void updateCompositeKey() {

      if (updateCompositeKeyFlag) {
        compositeKey = "" + extId + "^" + amtTyp + "^" + amtD + "^" + amtPayRecvC;
      }
    }

    /**
     * Needed for the same reason as the contract's readObject: the transient flag and key arrive
     * at their defaults, so the flag is set true before the key is rebuilt.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }

    @Override
    public String getKey() {
      return compositeKey;
    }

    @Override
    public boolean isValid() {

      // Valid only when all four key fields are set; amtValA, amtR, amtCrcyC and oasysLglEntl may
      // stay unset. The string checks compare by reference against NULL_STRING.
      return extId != Integer.MIN_VALUE && amtTyp != NULL_STRING && amtD != Long.MIN_VALUE && amtPayRecvC != NULL_STRING;

    }
    private int extId = Integer.MIN_VALUE;
    private String amtTyp = NULL_STRING;
    private long amtD = Long.MIN_VALUE;
    private double amtValA = Double.NaN;
    private double amtR = Double.NaN;
    private String amtPayRecvC = NULL_STRING;
    private String amtCrcyC = NULL_STRING;
    private String oasysLglEntl = NULL_STRING;

    public int getExtId() {
      return extId;
    }

    /**
     * Each key field setter rebuilds the cached key. On an entry already in amtMap that moves only
     * the key text, not the entry's place in the map.
     */
    public void setExtId(int extId) {
      this.extId = extId;
      updateCompositeKey();
    }

    public String getAmtTyp() {
      return amtTyp;
    }

    public void setAmtTyp(String amtTyp) {
      this.amtTyp = amtTyp;
      updateCompositeKey();
    }

    public long getAmtD() {
      return amtD;
    }

    public void setAmtD(long amtD) {
      this.amtD = amtD;
      updateCompositeKey();
    }

    public double getAmtValA() {
      return amtValA;
    }

    public void setAmtValA(double amtValA) {
      this.amtValA = amtValA;
    }

    public double getAmtR() {
      return amtR;
    }

    public void setAmtR(double amtR) {
      this.amtR = amtR;
    }

    public String getAmtPayRecvC() {
      return amtPayRecvC;
    }

    public void setAmtPayRecvC(String amtPayRecvC) {
      this.amtPayRecvC = amtPayRecvC;
      updateCompositeKey();
    }

    public String getAmtCrcyC() {
      return amtCrcyC;
    }

    public void setAmtCrcyC(String amtCrcyC) {
      this.amtCrcyC = amtCrcyC;
    }

    public String getOasysLglEntl() {
      return oasysLglEntl;
    }

    public void setOasysLglEntl(String oasysLglEntl) {
      this.oasysLglEntl = oasysLglEntl;
    }

    /**
     * Limits are 16 for amtTyp, 3 for amtPayRecvC and amtCrcyC, and 28 for oasysLglEntl; longer
     * values are logged and cut, nulls are skipped.
     */
    public void fitAllStringLengths() {
      if (amtTyp != null && amtTyp.length() > 16) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".amtTyp"
            + ": expected [" + 16 + "] got " + amtTyp + "[" + amtTyp.length() + "]");
        amtTyp = amtTyp.substring(0, 16);
      }
      if (amtPayRecvC != null && amtPayRecvC.length() > 3) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".amtPayRecvC"
            + ": expected [" + 3 + "] got " + amtPayRecvC + "[" + amtPayRecvC.length() + "]");
        amtPayRecvC = amtPayRecvC.substring(0, 3);
      }
      if (amtCrcyC != null && amtCrcyC.length() > 3) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".amtCrcyC"
            + ": expected [" + 3 + "] got " + amtCrcyC + "[" + amtCrcyC.length() + "]");
        amtCrcyC = amtCrcyC.substring(0, 3);
      }
      if (oasysLglEntl != null && oasysLglEntl.length() > 28) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".oasysLglEntl"
            + ": expected [" + 28 + "] got " + oasysLglEntl + "[" + oasysLglEntl.length() + "]");
        oasysLglEntl = oasysLglEntl.substring(0, 28);
      }
    }

    /**
     * The star lines mark the four key fields, ahead of the remaining optional fields.
     */
    @Override
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("extId").append(": [")
          .append(extId == Integer.MIN_VALUE ? "null" : extId)
          .append("]\n");
      buf.append("*");
      buf.append("amtTyp").append(": [")
          .append(amtTyp == NULL_STRING ? "null" : amtTyp)
          .append("]\n");
      buf.append("*");
      buf.append("amtD").append(": [")
          .append(amtD == Long.MIN_VALUE ? "null" : new Date(amtD))
          .append(" (").append(amtD).append(")]\n");
      buf.append("amtValA").append(": [")
          .append(Double.isNaN(amtValA) ? "null" : amtValA)
          .append("]\n");
      buf.append("amtR").append(": [")
          .append(Double.isNaN(amtR) ? "null" : amtR)
          .append("]\n");
      buf.append("*");
      buf.append("amtPayRecvC").append(": [")
          .append(amtPayRecvC == NULL_STRING ? "null" : amtPayRecvC)
          .append("]\n");
      buf.append("amtCrcyC").append(": [")
          .append(amtCrcyC == NULL_STRING ? "null" : amtCrcyC)
          .append("]\n");
      buf.append("oasysLglEntl").append(": [")
          .append(oasysLglEntl == NULL_STRING ? "null" : oasysLglEntl)
          .append("]\n");
      return buf.toString();
    }

    /**
     * Reads two blocks: the first without extId, the second, v2_1, holding only extId. A stream
     * with the first block alone leaves extId at Integer.MIN_VALUE, so the key starts with
     * "-2147483648^" and isValid returns false. No superclass read happens here.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      int length = 0;
      try {
        updateCompositeKeyFlag = false;
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        {
          length = DataSerializerHelper.readInt(input);
          if (length == 0) {
            return;
          }
          v2_1fromData(input);
          DataSerializerHelper.skipFutureVersion(input);
        }
      } finally {
        updateCompositeKeyFlag = true;
        updateCompositeKey();
      }
    }

    /**
     * Order must match v1_0toData: amtTyp, amtD, amtValA, amtR, amtPayRecvC, amtCrcyC,
     * oasysLglEntl.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

      setAmtTyp(DataSerializerHelper.readString(input));
      setAmtD(DataSerializer.readPrimitiveLong(input));

      setAmtValA(DataSerializer.readPrimitiveDouble(input));
      setAmtR(DataSerializer.readPrimitiveDouble(input));
      setAmtPayRecvC(DataSerializerHelper.readString(input));
      setAmtCrcyC(DataSerializerHelper.readString(input));
      setOasysLglEntl(DataSerializerHelper.readString(input));
    }

    private void v2_1fromData(DataInput input) throws IOException, ClassNotFoundException {
      setExtId(DataSerializer.readPrimitiveInt(input));
    }

    /**
     * Writes the same two blocks in the order fromData reads them, then the end flag.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v2_1toData(bulkOutput);
      bulkOutput.close();  
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {

      DataSerializerHelper.writeString(amtTyp, output);
      DataSerializer.writePrimitiveLong(amtD, output);

      DataSerializer.writePrimitiveDouble(amtValA, output);
      DataSerializer.writePrimitiveDouble(amtR, output);
      DataSerializerHelper.writeString(amtPayRecvC, output);
      DataSerializerHelper.writeString(amtCrcyC, output);
      DataSerializerHelper.writeString(oasysLglEntl, output);
    }

    private void v2_1toData(DataOutput output) throws IOException {

      DataSerializer.writePrimitiveInt(extId, output);
    }
  }

  /**
   * An account role entry keyed by actRoleC alone. It keeps no cached key, so getKey reflects
   * setActRoleC at once, though an entry already in actRoleMap stays under the code it had when
   * stored.
   */
  public class AccountRoleImpl extends AbstractRDSModel.AbstractMultiEntryField implements AccountRole, DataSerializable {

    private static final long serialVersionUID = 1L;

    protected AccountRoleImpl() {
      super(RDSCDSContractImpl.this);
    }

    public AccountRoleImpl(String actRoleC) {
      super(RDSCDSContractImpl.this);
      this.actRoleC = actRoleC;

    }

    @Override
    public String getKey() {
      // Built on each call by string concatenation, so a role code "AB" gives "AB" and a null code
      // gives "null".
      return "" + actRoleC;
    }

    @Override
    public boolean isValid() {

      // Valid as long as actRoleC no longer refers to the NULL_STRING instance; the two alternate
      // identifier fields are optional.
      return actRoleC != NULL_STRING;

    }
    private String actRoleC = NULL_STRING;
    private String actAltITyp = NULL_STRING;
    private String actAltI = NULL_STRING;

    public String getActRoleC() {
      return actRoleC;
    }

    public void setActRoleC(String actRoleC) {
      this.actRoleC = actRoleC;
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

    /**
     * actRoleC, the key field, is rejected with IllegalStateException when longer than 4;
     * actAltITyp is cut to 4 and actAltI to 42 with an error logged.
     */
    public void fitAllStringLengths() {
      if (actRoleC != null && actRoleC.length() > 4) {
        throw new IllegalStateException("length is too long message for " + this.getClass().getName()
            + ".actRoleC");
      }
      if (actAltITyp != null && actAltITyp.length() > 4) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".actAltITyp"
            + ": expected [" + 4 + "] got " + actAltITyp + "[" + actAltITyp.length() + "]");
        actAltITyp = actAltITyp.substring(0, 4);
      }
      if (actAltI != null && actAltI.length() > 42) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".actAltI"
            + ": expected [" + 42 + "] got " + actAltI + "[" + actAltI.length() + "]");
        actAltI = actAltI.substring(0, 42);
      }
    }

    @Override
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("actRoleC").append(": [")
          .append(actRoleC == NULL_STRING ? "null" : actRoleC)
          .append("]\n");
      buf.append("actAltITyp").append(": [")
          .append(actAltITyp == NULL_STRING ? "null" : actAltITyp)
          .append("]\n");
      buf.append("actAltI").append(": [")
          .append(actAltI == NULL_STRING ? "null" : actAltI)
          .append("]\n");
      return buf.toString();
    }

    /**
     * Reads a single block, then hands any further blocks to skipFutureVersion; an exception is
     * passed on unchanged.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      int length = 0;
      try {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } catch (Throwable e) {
        throw e;
      }
    }

    /**
     * Three strings in the order v1_0toData writes them: actRoleC, actAltITyp, actAltI.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

      setActRoleC(DataSerializerHelper.readString(input));
      setActAltITyp(DataSerializerHelper.readString(input));
      setActAltI(DataSerializerHelper.readString(input));
    }

    /**
     * One bulk block, closed before the end flag is written.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);

      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializerHelper.writeString(actRoleC, output);
      DataSerializerHelper.writeString(actAltITyp, output);
      DataSerializerHelper.writeString(actAltI, output);
    }
  }

  /**
   * An amendment entry holding a single field, trdAmendmtActn, which is also its key.
   */
  public class TradeAmendmentImpl extends AbstractRDSModel.AbstractMultiEntryField implements TradeAmendment, DataSerializable {

    private static final long serialVersionUID = 1L;

    protected TradeAmendmentImpl() {
      super(RDSCDSContractImpl.this);
    }

    public TradeAmendmentImpl(String trdAmendmtActn) {
      super(RDSCDSContractImpl.this);
      this.trdAmendmtActn = trdAmendmtActn;

    }

    @Override
    public String getKey() {
      // Built on each call; a null action becomes "null" through concatenation.
      return "" + trdAmendmtActn;
    }

    @Override
    public boolean isValid() {

      return trdAmendmtActn != NULL_STRING;

    }
    private String trdAmendmtActn = NULL_STRING;

    public String getTrdAmendmtActn() {
      return trdAmendmtActn;
    }

    public void setTrdAmendmtActn(String trdAmendmtActn) {
      this.trdAmendmtActn = trdAmendmtActn;
    }

    /**
     * The only field is the key, and a value over 32 characters is rejected with
     * IllegalStateException instead of being cut.
     */
    public void fitAllStringLengths() {
      if (trdAmendmtActn != null && trdAmendmtActn.length() > 32) {
        throw new IllegalStateException("length is too long message for " + this.getClass().getName()
            + ".trdAmendmtActn");
      }
    }

    @Override
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("trdAmendmtActn").append(": [")
          .append(trdAmendmtActn == NULL_STRING ? "null" : trdAmendmtActn)
          .append("]\n");
      return buf.toString();
    }

    /**
     * Single-block read followed by skipFutureVersion, as in the account role entry.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      int length = 0;
      try {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } catch (Throwable e) {
        throw e;
      }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

      setTrdAmendmtActn(DataSerializerHelper.readString(input));
    }

    /**
     * One block holding trdAmendmtActn, then the end flag.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);

      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializerHelper.writeString(trdAmendmtActn, output);
    }
  }

  /**
   * A leg entry keyed by its integer index; the key is the decimal text, for example index 3 gives
   * "3".
   */
  public class TradeLegImpl extends AbstractRDSModel.AbstractMultiEntryField implements TradeLeg, DataSerializable {

    private static final long serialVersionUID = 1L;

    protected TradeLegImpl() {
      super(RDSCDSContractImpl.this);
    }

    public TradeLegImpl(int trdLegIdx) {
      super(RDSCDSContractImpl.this);
      this.trdLegIdx = trdLegIdx;

    }

    @Override
    public String getKey() {
      // Built on each call; an unset index gives "-2147483648", which matches isValid returning
      // false for it.
      return "" + trdLegIdx;
    }

    @Override
    public boolean isValid() {

      return trdLegIdx != Integer.MIN_VALUE;

    }
    private int trdLegIdx = Integer.MIN_VALUE;
    private String trdLegTyp = NULL_STRING;
    private String trdLegCrcy = NULL_STRING;

    public int getTrdLegIdx() {
      return trdLegIdx;
    }

    public void setTrdLegIdx(int trdLegIdx) {
      this.trdLegIdx = trdLegIdx;
    }

    public String getTrdLegTyp() {
      return trdLegTyp;
    }

    public void setTrdLegTyp(String trdLegTyp) {
      this.trdLegTyp = trdLegTyp;
    }

    public String getTrdLegCrcy() {
      return trdLegCrcy;
    }

    public void setTrdLegCrcy(String trdLegCrcy) {
      this.trdLegCrcy = trdLegCrcy;
    }

    /**
     * Only the non-key strings are limited: trdLegTyp to 16 and trdLegCrcy to 3 characters, each
     * logged and cut when longer.
     */
    public void fitAllStringLengths() {
      if (trdLegTyp != null && trdLegTyp.length() > 16) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".trdLegTyp"
            + ": expected [" + 16 + "] got " + trdLegTyp + "[" + trdLegTyp.length() + "]");
        trdLegTyp = trdLegTyp.substring(0, 16);
      }
      if (trdLegCrcy != null && trdLegCrcy.length() > 3) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".trdLegCrcy"
            + ": expected [" + 3 + "] got " + trdLegCrcy + "[" + trdLegCrcy.length() + "]");
        trdLegCrcy = trdLegCrcy.substring(0, 3);
      }
    }

    @Override
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("trdLegIdx").append(": [")
          .append(trdLegIdx == Integer.MIN_VALUE ? "null" : trdLegIdx)
          .append("]\n");
      buf.append("trdLegTyp").append(": [")
          .append(trdLegTyp == NULL_STRING ? "null" : trdLegTyp)
          .append("]\n");
      buf.append("trdLegCrcy").append(": [")
          .append(trdLegCrcy == NULL_STRING ? "null" : trdLegCrcy)
          .append("]\n");
      return buf.toString();
    }

    /**
     * Single-block read followed by skipFutureVersion.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      int length = 0;
      try {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } catch (Throwable e) {
        throw e;
      }
    }

    /**
     * Reads the int index first, then the two strings, the same order v1_0toData writes them.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

      setTrdLegIdx(DataSerializer.readPrimitiveInt(input));

      setTrdLegTyp(DataSerializerHelper.readString(input));
      setTrdLegCrcy(DataSerializerHelper.readString(input));
    }

    /**
     * One block holding the index and two strings, then the end flag.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);

      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializer.writePrimitiveInt(trdLegIdx, output);

      DataSerializerHelper.writeString(trdLegTyp, output);
      DataSerializerHelper.writeString(trdLegCrcy, output);
    }
  }

  /**
   * An alternate trade identifier keyed by type and owner, with a cached key managed the same way
   * as in AmountImpl.
   */
  public class TradeIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements TradeIdentifier, DataSerializable {

    private static final long serialVersionUID = 1L;
    private transient boolean updateCompositeKeyFlag = true;

    protected TradeIdentifierImpl() {
      super(RDSCDSContractImpl.this);
    }

    /**
     * Sets both key fields directly and builds the key once; trdAltI stays unset.
     */
    public TradeIdentifierImpl(String trdAltITyp, String trdAltIOwner) {
      super(RDSCDSContractImpl.this);
      this.trdAltITyp = trdAltITyp;
      this.trdAltIOwner = trdAltIOwner;
      updateCompositeKey();

    }
    private transient String compositeKey;

    /**
     * Joins type and owner with "^", for example type "AB" and owner "OWN" give "AB^OWN".
     */
    private void updateCompositeKey() {

      if (updateCompositeKeyFlag) {
        compositeKey = "" + trdAltITyp + "^" + trdAltIOwner;
      }
    }

    /**
     * Rebuilds the transient key after Java deserialization, first setting the flag true because
     * it arrives false.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }

    @Override
    public String getKey() {
      return compositeKey;
    }

    @Override
    public boolean isValid() {

      // Both key fields must be set; trdAltI is optional.
      return trdAltITyp != NULL_STRING && trdAltIOwner != NULL_STRING;

    }
    private String trdAltITyp = NULL_STRING;
    private String trdAltIOwner = NULL_STRING;
    private String trdAltI = NULL_STRING;

    public String getTrdAltITyp() {
      return trdAltITyp;
    }

    public void setTrdAltITyp(String trdAltITyp) {
      this.trdAltITyp = trdAltITyp;
      updateCompositeKey();
    }

    public String getTrdAltIOwner() {
      return trdAltIOwner;
    }

    public void setTrdAltIOwner(String trdAltIOwner) {
      this.trdAltIOwner = trdAltIOwner;
      updateCompositeKey();
    }

    public String getTrdAltI() {
      return trdAltI;
    }

    public void setTrdAltI(String trdAltI) {
      this.trdAltI = trdAltI;
    }

    /**
     * Both key fields are rejected with IllegalStateException when too long, type over 4 and owner
     * over 20, so an overlong key value is refused rather than altered; trdAltI is cut to 128 with
     * an error logged.
     */
    public void fitAllStringLengths() {
      if (trdAltITyp != null && trdAltITyp.length() > 4) {
        throw new IllegalStateException("length is too long message for " + this.getClass().getName()
            + ".trdAltITyp");
      }
      if (trdAltIOwner != null && trdAltIOwner.length() > 20) {
        throw new IllegalStateException("length is too long message for " + this.getClass().getName()
            + ".trdAltIOwner");
      }
      if (trdAltI != null && trdAltI.length() > 128) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".trdAltI"
            + ": expected [" + 128 + "] got " + trdAltI + "[" + trdAltI.length() + "]");
        trdAltI = trdAltI.substring(0, 128);
      }
    }

    @Override
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("trdAltITyp").append(": [")
          .append(trdAltITyp == NULL_STRING ? "null" : trdAltITyp)
          .append("]\n");
      buf.append("*");
      buf.append("trdAltIOwner").append(": [")
          .append(trdAltIOwner == NULL_STRING ? "null" : trdAltIOwner)
          .append("]\n");
      buf.append("trdAltI").append(": [")
          .append(trdAltI == NULL_STRING ? "null" : trdAltI)
          .append("]\n");
      return buf.toString();
    }

    /**
     * Turns the key rebuild off while the setters run, then restores it and rebuilds once in the
     * finally block, as the contract's fromData does.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      int length = 0;
      try {
        updateCompositeKeyFlag = false;
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } finally {
        updateCompositeKeyFlag = true;
        updateCompositeKey();
      }
    }

    /**
     * Type, owner, then trdAltI, the order v1_0toData writes them.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

      setTrdAltITyp(DataSerializerHelper.readString(input));
      setTrdAltIOwner(DataSerializerHelper.readString(input));

      setTrdAltI(DataSerializerHelper.readString(input));
    }

    /**
     * One block with the three strings, then the end flag.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);

      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializerHelper.writeString(trdAltITyp, output);
      DataSerializerHelper.writeString(trdAltIOwner, output);

      DataSerializerHelper.writeString(trdAltI, output);
    }
  }

  /**
   * An alternate instrument identifier keyed by fiAltITyp alone, without a cached key.
   */
  public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements InstrumentIdentifier, DataSerializable {

    private static final long serialVersionUID = 1L;

    protected InstrumentIdentifierImpl() {
      super(RDSCDSContractImpl.this);
    }

    public InstrumentIdentifierImpl(String fiAltITyp) {
      super(RDSCDSContractImpl.this);
      this.fiAltITyp = fiAltITyp;

    }

    @Override
    public String getKey() {
      // Built on each call; a null type becomes "null" through concatenation.
      return "" + fiAltITyp;
    }

    @Override
    public boolean isValid() {

      return fiAltITyp != NULL_STRING;

    }
    private String fiAltITyp = NULL_STRING;
    private String fiAltI = NULL_STRING;

    public String getFiAltITyp() {
      return fiAltITyp;
    }

    public void setFiAltITyp(String fiAltITyp) {
      this.fiAltITyp = fiAltITyp;
    }

    public String getFiAltI() {
      return fiAltI;
    }

    public void setFiAltI(String fiAltI) {
      this.fiAltI = fiAltI;
    }

    /**
     * fiAltITyp, the key field, is rejected with IllegalStateException when over 4 characters;
     * fiAltI is cut to 24 with an error logged.
     */
    public void fitAllStringLengths() {
      if (fiAltITyp != null && fiAltITyp.length() > 4) {
        throw new IllegalStateException("length is too long message for " + this.getClass().getName()
            + ".fiAltITyp");
      }
      if (fiAltI != null && fiAltI.length() > 24) {
        logger.error("String length exceeded for " + this.getClass().getName() + ".fiAltI"
            + ": expected [" + 24 + "] got " + fiAltI + "[" + fiAltI.length() + "]");
        fiAltI = fiAltI.substring(0, 24);
      }
    }

    @Override
    public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("fiAltITyp").append(": [")
          .append(fiAltITyp == NULL_STRING ? "null" : fiAltITyp)
          .append("]\n");
      buf.append("fiAltI").append(": [")
          .append(fiAltI == NULL_STRING ? "null" : fiAltI)
          .append("]\n");
      return buf.toString();
    }

    /**
     * Single-block read followed by skipFutureVersion; an exception is passed on unchanged.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
      int length = 0;
      try {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        DataSerializerHelper.skipFutureVersion(input);
      } catch (Throwable e) {
        throw e;
      }
    }

    /**
     * Type first, then fiAltI, matching v1_0toData.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

      setFiAltITyp(DataSerializerHelper.readString(input));

      setFiAltI(DataSerializerHelper.readString(input));
    }

    /**
     * One block with the two strings, then the end flag.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);

      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
      DataSerializerHelper.writeString(fiAltITyp, output);

      DataSerializerHelper.writeString(fiAltI, output);
    }
  }
}
