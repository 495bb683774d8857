/*
 * Holds one contract record for a GemFire cache: typed scalar fields, plus six synchronized maps
 * of nested entries (amounts, account roles, amendments, legs, alternate trade identifiers and
 * alternate instrument identifiers), each keyed by its entry's getKey. The contract's identifier
 * is srcSys and trdI joined by a caret. It is cached in a transient field that setSrcSys, setTrdI,
 * fromData and readObject rebuild. toData writes the superclass data, then version blocks 1.0 to
 * 1.3, then an end flag, and fromData reads them back in the same order, so the two methods must
 * change together. A static block registers a GemFire Instantiator so the cache can create blank
 * instances before calling fromData. isValid, getCacheKey and objectAsString all read the same
 * fields and maps.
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
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * GemFire Model Implementation Class for: RDSCDSContract
 *
 * <p><b>Version:</b> 1.3
 */
public class RDSCDSContractImpl extends AbstractRDSTimeSeriesModelValue implements RDSCDSContract
{

    private static final Logger logger = Logger.getLogger(RDSCDSContractImpl.class);

    /**
     * Current Model Major Version ({@value}).
     */
    public static final int MODEL_MAJOR_VERSION = 1;

    /**
     * Current Model Minor Version ({@value}).
     */
    public static final int MODEL_MINOR_VERSION = 3;

    private static final long serialVersionUID = 1L;

    /**
     * Default constructor - sets modelMajor / Minor version data.
     */
    public RDSCDSContractImpl()
    {
        super();
        // Stamps this class's current version, 1.3, into the inherited version fields, which
        // getCacheKey copies into the key and objectAsString prints. compositeKey is not computed
        // here, so getIdentifier returns null until setSrcSys, setTrdI, fromData or readObject
        // runs.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Amount entries keyed by each entry's composite key. Collections.synchronizedMap makes single
     * get, put and remove calls synchronized. The initial capacity of 2 only sizes the table and
     * grows as needed. The five maps below follow the same pattern, each with matching get, set,
     * entries, keys, values and remove methods.
     */
    private Map<String, Amount> amtMap = Collections.synchronizedMap(new HashMap<String, Amount>(2));

    /**
     * Returns null when no entry has this key. Amount keys have the form type^date^payRecv, for
     * example "X^5^P" for amtTyp X, amtD 5 and amtPayRecvC P.
     */
    public Amount getAmt(String key)
    {
        return this.amtMap.get(key);
    }

    /**
     * Files the entry under its current key, so a second Amount with the same type, date and
     * pay/receive code replaces the first; a null argument is ignored. Key fields must not change
     * on an entry while it sits in the map, because the map keeps the old key and removeAmt would
     * look up the new one.
     */
    public void setAmt(Amount amt)
    {
        if(amt != null)
        {
            this.amtMap.put(amt.getKey(), amt);
        }
    }

    /**
     * Returns a new HashSet, so adding to or removing from the result leaves amtMap unchanged. The
     * set holds the map's own Map.Entry objects and values, which are not copied.
     */
    public Set<Map.Entry<String,Amount>> entriesAmt()
    {
        return new HashSet<Map.Entry<String, Amount>>(this.amtMap.entrySet());
    }

    /**
     * Snapshot of the current keys; later puts or removes on the map do not show up in it.
     */
    public Set<String> keysAmt()
    {
        return new HashSet<String>(this.amtMap.keySet());
    }

    /**
     * Snapshot list of the entries in HashMap iteration order, which is not insertion order.
     */
    public Collection<Amount> valuesAmt()
    {
        return new ArrayList<Amount>(this.amtMap.values());
    }

    /**
     * Removes whatever entry shares the argument's key, even if it is a different object with the
     * same type, date and pay/receive code; null is ignored.
     */
    public void removeAmt(Amount amt)
    {
        if(amt != null)
        {
            this.amtMap.remove(amt.getKey());
        }
    }

    /**
     * Account role entries keyed by the text of actRoleC, which AccountRoleImpl builds fresh on
     * each getKey call rather than caching.
     */
    private Map<String, AccountRole> actRoleMap = Collections.synchronizedMap(new HashMap<String, AccountRole>(2));

    public AccountRole getActRole(String key)
    {
        return this.actRoleMap.get(key);
    }

    /**
     * A second role with the same actRoleC replaces the first; null is ignored.
     */
    public void setActRole(AccountRole actRole)
    {
        if(actRole != null)
        {
            this.actRoleMap.put(actRole.getKey(), actRole);
        }
    }

    /**
     * New set over the map's own entries; changing the set does not change actRoleMap.
     */
    public Set<Map.Entry<String,AccountRole>> entriesActRole()
    {
        return new HashSet<Map.Entry<String, AccountRole>>(this.actRoleMap.entrySet());
    }

    public Set<String> keysActRole()
    {
        return new HashSet<String>(this.actRoleMap.keySet());
    }

    public Collection<AccountRole> valuesActRole()
    {
        return new ArrayList<AccountRole>(this.actRoleMap.values());
    }

    /**
     * Matches by actRoleC only, so any role with the same code is removed.
     */
    public void removeActRole(AccountRole actRole)
    {
        if(actRole != null)
        {
            this.actRoleMap.remove(actRole.getKey());
        }
    }

    /**
     * Amendment entries keyed by the text of trdAmendmtActn, so at most one entry per action value
     * is kept.
     */
    private Map<String, TradeAmendment> trdAmendmtMap = Collections.synchronizedMap(new HashMap<String, TradeAmendment>(2));

    public TradeAmendment getTrdAmendmt(String key)
    {
        return this.trdAmendmtMap.get(key);
    }

    /**
     * Same-action amendments overwrite one another; null is ignored.
     */
    public void setTrdAmendmt(TradeAmendment trdAmendmt)
    {
        if(trdAmendmt != null)
        {
            this.trdAmendmtMap.put(trdAmendmt.getKey(), trdAmendmt);
        }
    }

    public Set<Map.Entry<String,TradeAmendment>> entriesTrdAmendmt()
    {
        return new HashSet<Map.Entry<String, TradeAmendment>>(this.trdAmendmtMap.entrySet());
    }

    public Set<String> keysTrdAmendmt()
    {
        return new HashSet<String>(this.trdAmendmtMap.keySet());
    }

    public Collection<TradeAmendment> valuesTrdAmendmt()
    {
        return new ArrayList<TradeAmendment>(this.trdAmendmtMap.values());
    }

    /**
     * Removes by action text; null is ignored.
     */
    public void removeTrdAmendmt(TradeAmendment trdAmendmt)
    {
        if(trdAmendmt != null)
        {
            this.trdAmendmtMap.remove(trdAmendmt.getKey());
        }
    }

    /**
     * Leg entries keyed by the decimal text of trdLegIdx, for example leg 3 under "3".
     */
    private Map<String, TradeLeg> trdLegMap = Collections.synchronizedMap(new HashMap<String, TradeLeg>(2));

    public TradeLeg getTrdLeg(String key)
    {
        return this.trdLegMap.get(key);
    }

    /**
     * A second leg with the same index replaces the first; null is ignored.
     */
    public void setTrdLeg(TradeLeg trdLeg)
    {
        if(trdLeg != null)
        {
            this.trdLegMap.put(trdLeg.getKey(), trdLeg);
        }
    }

    public Set<Map.Entry<String,TradeLeg>> entriesTrdLeg()
    {
        return new HashSet<Map.Entry<String, TradeLeg>>(this.trdLegMap.entrySet());
    }

    public Set<String> keysTrdLeg()
    {
        return new HashSet<String>(this.trdLegMap.keySet());
    }

    public Collection<TradeLeg> valuesTrdLeg()
    {
        return new ArrayList<TradeLeg>(this.trdLegMap.values());
    }

    /**
     * Removes whichever leg has the same index as the argument.
     */
    public void removeTrdLeg(TradeLeg trdLeg)
    {
        if(trdLeg != null)
        {
            this.trdLegMap.remove(trdLeg.getKey());
        }
    }

    /**
     * Alternate trade identifiers keyed by "type^owner", so each type and owner pair holds one
     * entry.
     */
    private Map<String, TradeIdentifier> altTrdIMap = Collections.synchronizedMap(new HashMap<String, TradeIdentifier>(2));

    public TradeIdentifier getAltTrdI(String key)
    {
        return this.altTrdIMap.get(key);
    }

    /**
     * Files under the entry's cached key; an entry built with the no-arg constructor and never
     * given key fields has a null key and lands under the null key of the HashMap.
     */
    public void setAltTrdI(TradeIdentifier altTrdI)
    {
        if(altTrdI != null)
        {
            this.altTrdIMap.put(altTrdI.getKey(), altTrdI);
        }
    }

    public Set<Map.Entry<String,TradeIdentifier>> entriesAltTrdI()
    {
        return new HashSet<Map.Entry<String, TradeIdentifier>>(this.altTrdIMap.entrySet());
    }

    public Set<String> keysAltTrdI()
    {
        return new HashSet<String>(this.altTrdIMap.keySet());
    }

    public Collection<TradeIdentifier> valuesAltTrdI()
    {
        return new ArrayList<TradeIdentifier>(this.altTrdIMap.values());
    }

    /**
     * Removes by the argument's type^owner key; null is ignored.
     */
    public void removeAltTrdI(TradeIdentifier altTrdI)
    {
        if(altTrdI != null)
        {
            this.altTrdIMap.remove(altTrdI.getKey());
        }
    }

    /**
     * Alternate instrument identifiers keyed by the text of fiAltITyp, so one entry per identifier
     * type.
     */
    private Map<String, InstrumentIdentifier> altFiMap = Collections.synchronizedMap(new HashMap<String, InstrumentIdentifier>(2));

    public InstrumentIdentifier getAltFi(String key)
    {
        return this.altFiMap.get(key);
    }

    /**
     * A second identifier of the same type replaces the first; null is ignored.
     */
    public void setAltFi(InstrumentIdentifier altFi)
    {
        if(altFi != null)
        {
            this.altFiMap.put(altFi.getKey(), altFi);
        }
    }

    public Set<Map.Entry<String,InstrumentIdentifier>> entriesAltFi()
    {
        return new HashSet<Map.Entry<String, InstrumentIdentifier>>(this.altFiMap.entrySet());
    }

    public Set<String> keysAltFi()
    {
        return new HashSet<String>(this.altFiMap.keySet());
    }

    public Collection<InstrumentIdentifier> valuesAltFi()
    {
        return new ArrayList<InstrumentIdentifier>(this.altFiMap.values());
    }

    /**
     * Removes by identifier type; null is ignored.
     */
    public void removeAltFi(InstrumentIdentifier altFi)
    {
        if(altFi != null)
        {
            this.altFiMap.remove(altFi.getKey());
        }
    }

    /**
     * Returns string user identifier, may be composite.
     */
    public String getIdentifier()
    {
        // Returns the cached srcSys^trdI string, for example "ABC^42". It is null on a freshly
        // constructed contract until one of the key setters, fromData or readObject has run.
        return compositeKey;
    }

    /**
     * Performs basic validation on required fields.
     */
    public boolean isValid()
    {
        // Both inherited dates must be zero or positive. A negative asOfD or validD fails at once,
        // before any other check.
        if( (getAsOfD() >= 0) && (getValidD() >= 0) )
        {
        // srcSys and trdI are the two identifier parts. srcSys is compared by reference with the
        // NULL_STRING sentinel, so only the sentinel instance itself counts as unset. trdI fails
        // only at Integer.MIN_VALUE, its default.
        if(srcSys == NULL_STRING || trdI == Integer.MIN_VALUE)
        {
            return false;
        }

        // Each collection is checked in turn, and the first invalid entry returns false; an empty
        // map adds no condition. An Amount needs type, date and pay/receive code set.
        Collection<Amount> amtValues = amtMap.values();
        for(Amount v : amtValues)
            {
            if(!v.isValid())
                {
                    return false;
                }
            }

        // An AccountRole needs actRoleC set.
        Collection<AccountRole> actRoleValues = actRoleMap.values();
        for(AccountRole v : actRoleValues)
            {
            if(!v.isValid())
                {
                    return false;
                }
            }

        // A TradeAmendment needs trdAmendmtActn set.
        Collection<TradeAmendment> trdAmendmtValues = trdAmendmtMap.values();
        for(TradeAmendment v : trdAmendmtValues)
            {
            if(!v.isValid())
                {
                    return false;
                }
            }

        // A TradeLeg needs trdLegIdx other than Integer.MIN_VALUE.
        Collection<TradeLeg> trdLegValues = trdLegMap.values();
        for(TradeLeg v : trdLegValues)
            {
            if(!v.isValid())
                {
                    return false;
                }
            }

        // A TradeIdentifier needs both type and owner set.
        Collection<TradeIdentifier> altTrdIValues = altTrdIMap.values();
        for(TradeIdentifier v : altTrdIValues)
            {
            if(!v.isValid())
                {
                    return false;
                }
            }

        // An InstrumentIdentifier needs fiAltITyp set.
        Collection<InstrumentIdentifier> altFiValues = altFiMap.values();
        for(InstrumentIdentifier v : altFiValues)
            {
            if(!v.isValid())
                {
                    return false;
                }
            }

            // Reached only when the dates, both identifier fields and every nested entry have
            // passed.
            return true;
        }
        // One of the inherited dates is negative.
        return false;
    }

    /**
     * Transient, so Java serialization does not write it. readObject rebuilds it after default
     * reading, and the GemFire path rebuilds it in the finally block of fromData.
     */
    private transient String compositeKey;

    /**
     * Private method to set the composite identifier..
     */
    private void updateCompositeKey()
    {
        // The string concatenation turns each part into text: srcSys "ABC" and trdI 42 give
        // "ABC^42". A trdI still at its default gives "ABC^-2147483648", and a null srcSys
        // contributes the text "null".
        compositeKey = "" + srcSys + "^" + trdI;
    }

    /**
     * Every scalar starts at a sentinel meaning unset: NULL_STRING for text, Integer.MIN_VALUE or
     * Long.MIN_VALUE for whole numbers and dates, and NaN for doubles. objectAsString prints these
     * sentinels as "null", isValid tests some of them, and toData writes them unchanged, so they
     * come back as the same values.
     */
    private String actionC = NULL_STRING;
    /**
     * Second identifier part; change it only through setTrdI so that compositeKey stays in step.
     */
    private int trdI = Integer.MIN_VALUE;
    private String trdStatus = NULL_STRING;
    /**
     * Date fields are longs. objectAsString converts them with new Date(long), so they are read as
     * milliseconds since the epoch.
     */
    private long trdTerminateD = Long.MIN_VALUE;
    private String buySellC = NULL_STRING;
    private long execD = Long.MIN_VALUE;
    private long stlmtD = Long.MIN_VALUE;
    private long trdEffD = Long.MIN_VALUE;
    /**
     * NaN marks an unset double. Because NaN never equals itself, objectAsString tests it with
     * Double.isNaN rather than ==.
     */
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
    /**
     * Integer fields like this one use Integer.MIN_VALUE as unset and are written as four-byte
     * primitives in the 1.0 block.
     */
    private int marxIssrI = Integer.MIN_VALUE;
    private String crCrvCrcy = NULL_STRING;
    private String crCrvSubord = NULL_STRING;
    /**
     * A long that objectAsString prints as a plain number, not as a date.
     */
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
    // START NEWFIELDVERSION 1.1
    private String mirrorBook = NULL_STRING;
    // START NEWFIELDVERSION 1.2
    private String citiTrdTyp = NULL_STRING;
    // START NEWFIELDVERSION 1.3
    private String iSDAMatrixTyp = NULL_STRING;

    static
    {
        // Registers a factory with GemFire under class id 34, so the cache can create a blank
        // instance and then call fromData when deserializing. The id must not be shared with
        // another registered class.
        Instantiator.register(new Instantiator(RDSCDSContractImpl.class, 34)
        {
			@Override
			public DataSerializable newInstance()
            {
                // The new instance carries version 1.3 and default sentinels until fromData fills
                // it.
                return new RDSCDSContractImpl();
            }
        });
    }

    // field accessors

    public String getActionC()
    {
        return actionC;
    }
    public void setActionC(String actionC)
    {
        this.actionC = actionC;
    }
    public int getTrdI()
    {
        return trdI;
    }
    public void setTrdI(int trdI)
    {
        // Assigns the field first so that updateCompositeKey reads the new trdI.
        this.trdI = trdI;
        // Without this call getIdentifier would keep reporting the previous trdI.
        updateCompositeKey();
    }
    public String getTrdStatus()
    {
        return trdStatus;
    }
    public void setTrdStatus(String trdStatus)
    {
        this.trdStatus = trdStatus;
    }
    public long getTrdTerminateD()
    {
        return trdTerminateD;
    }
    public void setTrdTerminateD(long trdTerminateD)
    {
        this.trdTerminateD = trdTerminateD;
    }
    public String getBuySellC()
    {
        return buySellC;
    }
    public void setBuySellC(String buySellC)
    {
        this.buySellC = buySellC;
    }
    public long getExecD()
    {
        return execD;
    }
    public void setExecD(long execD)
    {
        this.execD = execD;
    }
    public long getStlmtD()
    {
        return stlmtD;
    }
    public void setStlmtD(long stlmtD)
    {
        this.stlmtD = stlmtD;
    }
    public long getTrdEffD()
    {
        return trdEffD;
    }
    public void setTrdEffD(long trdEffD)
    {
        this.trdEffD = trdEffD;
    }
    public double getNotionalA()
    {
        return notionalA;
    }
    public void setNotionalA(double notionalA)
    {
        this.notionalA = notionalA;
    }
    public String getTrdDesc()
    {
        return trdDesc;
    }
    public void setTrdDesc(String trdDesc)
    {
        this.trdDesc = trdDesc;
    }
    public String getStrtgy()
    {
        return strtgy;
    }
    public void setStrtgy(String strtgy)
    {
        this.strtgy = strtgy;
    }
    public long getMatD()
    {
        return matD;
    }
    public void setMatD(long matD)
    {
        this.matD = matD;
    }
    public long getFrstCpnD()
    {
        return frstCpnD;
    }
    public void setFrstCpnD(long frstCpnD)
    {
        this.frstCpnD = frstCpnD;
    }
    public long getLstCpnD()
    {
        return lstCpnD;
    }
    public void setLstCpnD(long lstCpnD)
    {
        this.lstCpnD = lstCpnD;
    }
    public String getIssCrcyC()
    {
        return issCrcyC;
    }
    public void setIssCrcyC(String issCrcyC)
    {
        this.issCrcyC = issCrcyC;
    }
    public String getDaysTyp()
    {
        return daysTyp;
    }
    public void setDaysTyp(String daysTyp)
    {
        this.daysTyp = daysTyp;
    }
    public double getPremR()
    {
        return premR;
    }
    public void setPremR(double premR)
    {
        this.premR = premR;
    }
    public String getPremPayFreq()
    {
        return premPayFreq;
    }
    public void setPremPayFreq(String premPayFreq)
    {
        this.premPayFreq = premPayFreq;
    }
    public String getHldyClndrs()
    {
        return hldyClndrs;
    }
    public void setHldyClndrs(String hldyClndrs)
    {
        this.hldyClndrs = hldyClndrs;
    }
    public String getCpnDRollTyp()
    {
        return cpnDRollTyp;
    }
    public void setCpnDRollTyp(String cpnDRollTyp)
    {
        this.cpnDRollTyp = cpnDRollTyp;
    }
    public String getTrdFlatDfltF()
    {
        return trdFlatDfltF;
    }
    public void setTrdFlatDfltF(String trdFlatDfltF)
    {
        this.trdFlatDfltF = trdFlatDfltF;
    }
    public String getCustmCshFlowF()
    {
        return custmCshFlowF;
    }
    public void setCustmCshFlowF(String custmCshFlowF)
    {
        this.custmCshFlowF = custmCshFlowF;
    }
    public String getIntPerAdjAccrlRule()
    {
        return intPerAdjAccrlRule;
    }
    public void setIntPerAdjAccrlRule(String intPerAdjAccrlRule)
    {
        this.intPerAdjAccrlRule = intPerAdjAccrlRule;
    }
    public String getStubRule()
    {
        return stubRule;
    }
    public void setStubRule(String stubRule)
    {
        this.stubRule = stubRule;
    }
    public String getEomRollF()
    {
        return eomRollF;
    }
    public void setEomRollF(String eomRollF)
    {
        this.eomRollF = eomRollF;
    }
    public String getMatDRollF()
    {
        return matDRollF;
    }
    public void setMatDRollF(String matDRollF)
    {
        this.matDRollF = matDRollF;
    }
    public String getSchedMarchDir()
    {
        return schedMarchDir;
    }
    public void setSchedMarchDir(String schedMarchDir)
    {
        this.schedMarchDir = schedMarchDir;
    }
    public String getIsdaCrEvtDefnDoc()
    {
        return isdaCrEvtDefnDoc;
    }
    public void setIsdaCrEvtDefnDoc(String isdaCrEvtDefnDoc)
    {
        this.isdaCrEvtDefnDoc = isdaCrEvtDefnDoc;
    }
    public double getFixdRcvryA()
    {
        return fixdRcvryA;
    }
    public void setFixdRcvryA(double fixdRcvryA)
    {
        this.fixdRcvryA = fixdRcvryA;
    }
    public String getRestructTypC()
    {
        return restructTypC;
    }
    public void setRestructTypC(String restructTypC)
    {
        this.restructTypC = restructTypC;
    }
    public String getIssrShrtN()
    {
        return issrShrtN;
    }
    public void setIssrShrtN(String issrShrtN)
    {
        this.issrShrtN = issrShrtN;
    }
    public String getIssrSubord()
    {
        return issrSubord;
    }
    public void setIssrSubord(String issrSubord)
    {
        this.issrSubord = issrSubord;
    }
    public String getIssrCntryN()
    {
        return issrCntryN;
    }
    public void setIssrCntryN(String issrCntryN)
    {
        this.issrCntryN = issrCntryN;
    }
    public String getOrigCrCrvN()
    {
        return origCrCrvN;
    }
    public void setOrigCrCrvN(String origCrCrvN)
    {
        this.origCrCrvN = origCrCrvN;
    }
    public int getMarxIssrI()
    {
        return marxIssrI;
    }
    public void setMarxIssrI(int marxIssrI)
    {
        this.marxIssrI = marxIssrI;
    }
    public String getCrCrvCrcy()
    {
        return crCrvCrcy;
    }
    public void setCrCrvCrcy(String crCrvCrcy)
    {
        this.crCrvCrcy = crCrvCrcy;
    }
    public String getCrCrvSubord()
    {
        return crCrvSubord;
    }
    public void setCrCrvSubord(String crCrvSubord)
    {
        this.crCrvSubord = crCrvSubord;
    }
    public long getActvCrCrvId()
    {
        return actvCrCrvId;
    }
    public void setActvCrCrvId(long actvCrCrvId)
    {
        this.actvCrCrvId = actvCrCrvId;
    }
    public String getTrdrName()
    {
        return trdrName;
    }
    public void setTrdrName(String trdrName)
    {
        this.trdrName = trdrName;
    }
    public int getTrdrPkgI()
    {
        return trdrPkgI;
    }
    public void setTrdrPkgI(int trdrPkgI)
    {
        this.trdrPkgI = trdrPkgI;
    }
    public String getComment()
    {
        return comment;
    }
    public void setComment(String comment)
    {
        this.comment = comment;
    }
    public String getCPR()
    {
        return cPR;
    }
    public void setCPR(String cPR)
    {
        this.cPR = cPR;
    }
    public String getOpsFileName()
    {
        return opsFileName;
    }
    public void setOpsFileName(String opsFileName)
    {
        this.opsFileName = opsFileName;
    }
    public int getCrRefOblgI()
    {
        return crRefOblgI;
    }
    public void setCrRefOblgI(int crRefOblgI)
    {
        this.crRefOblgI = crRefOblgI;
    }
    public String getFiCDSTyp()
    {
        return fiCDSTyp;
    }
    public void setFiCDSTyp(String fiCDSTyp)
    {
        this.fiCDSTyp = fiCDSTyp;
    }
    public String getFixdRcvryPymT()
    {
        return fixdRcvryPymT;
    }
    public void setFixdRcvryPymT(String fixdRcvryPymT)
    {
        this.fixdRcvryPymT = fixdRcvryPymT;
    }
    public double getTrdVer()
    {
        return trdVer;
    }
    public void setTrdVer(double trdVer)
    {
        this.trdVer = trdVer;
    }
    public String getFirmActMnem()
    {
        return firmActMnem;
    }
    public void setFirmActMnem(String firmActMnem)
    {
        this.firmActMnem = firmActMnem;
    }
    // START NEWFIELDVERSION 1.1
    public String getMirrorBook() // NEWFIELDVERSION 1.1
    {
        return mirrorBook;
    }

    public void setMirrorBook(String mirrorBook) // NEWFIELDVERSION 1.1
    {
        this.mirrorBook = mirrorBook;
    }
    // END NEWFIELDVERSION 1.1
    // START NEWFIELDVERSION 1.2
    public String getCitiTrdTyp() // NEWFIELDVERSION 1.2
    {
        return citiTrdTyp;
    }

    public void setCitiTrdTyp(String citiTrdTyp) // NEWFIELDVERSION 1.2
    {
        this.citiTrdTyp = citiTrdTyp;
    }
    // END NEWFIELDVERSION 1.2
    // START NEWFIELDVERSION 1.3
    public String getISDAMatrixTyp() // NEWFIELDVERSION 1.3
    {
        return iSDAMatrixTyp;
    }

    public void setISDAMatrixTyp(String iSDAMatrixTyp) // NEWFIELDVERSION 1.3
    {
        this.iSDAMatrixTyp = iSDAMatrixTyp;
    }
    // END NEWFIELDVERSION 1.3

    /**
     * Sets the String 'srcSys' and updates the model's composite identifier.
     */
    @Override
    public void setSrcSys(String srcSys)
    {
        // srcSys is inherited; this override exists so that changing it also refreshes the cached
        // identifier.
        this.srcSys = srcSys;
        // Rebuilds srcSys^trdI, for example "ABC^42" once both parts are set.
        updateCompositeKey();
    }

    /**
     * Calls fitAllStringLengths on every entry of the multi-entry fields.
     */
    public void fitAllStringLengths()
    {
        // Casts every entry to its Impl class, so an entry of any other implementation of the
        // interface would throw ClassCastException. Entries are visited map by map in HashMap
        // iteration order.
        for(Amount amtVal : amtMap.values())
        {
            ((AmountImpl)amtVal).fitAllStringLengths();
        }
        for(AccountRole actRoleVal : actRoleMap.values())
        {
            ((AccountRoleImpl)actRoleVal).fitAllStringLengths();
        }
        for(TradeAmendment trdAmendmtVal : trdAmendmtMap.values())
        {
            ((TradeAmendmentImpl)trdAmendmtVal).fitAllStringLengths();
        }
        for(TradeLeg trdLegVal : trdLegMap.values())
        {
            ((TradeLegImpl)trdLegVal).fitAllStringLengths();
        }
        for(TradeIdentifier altTrdIVal : altTrdIMap.values())
        {
            ((TradeIdentifierImpl)altTrdIVal).fitAllStringLengths();
        }
        for(InstrumentIdentifier altFiVal : altFiMap.values())
        {
            ((InstrumentIdentifierImpl)altFiVal).fitAllStringLengths();
        }
    }

    /**
     * Returns human readable string of the object's entire contents.
     */
    public String objectAsString()
    {
        // Builds a multi-line dump: the inherited header fields, then each contract field as
        // "name: [value]", then each map's entries between header lines.
        StringBuilder buf = new StringBuilder();
    	buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // The inherited dates are shown as a Date only when greater than zero, with the raw number
        // always in parentheses: asOfD 0 prints "null (0)".
        buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");


        // The "*" has no newline, so it prefixes the next label ("*srcSys: [ABC]") and marks the
        // fields that make up the identifier.
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

        // pubUserID and iPAddress are inherited fields. They are not part of the identifier but
        // are copied into the cache key.
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");

        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

        buf.append("*");
        // The ternary mixes a String and an int, so the int is boxed. An unset trdI prints "null"
        // instead of -2147483648.
        buf.append("trdI").append(": [").append(trdI == Integer.MIN_VALUE ? "null" : trdI).append("]\n");

        buf.append("trdStatus").append(": [").append(trdStatus == NULL_STRING ? "null" : trdStatus).append("]\n");

        // Unset dates print "null" followed by the raw sentinel, so an unset trdTerminateD reads
        // "null (-9223372036854775808)".
        buf.append("trdTerminateD").append(": [").append(trdTerminateD == Long.MIN_VALUE ? "null" : new Date(trdTerminateD)).append(" (").append(trdTerminateD).append(")]\n");

        buf.append("buySellC").append(": [").append(buySellC == NULL_STRING ? "null" : buySellC).append("]\n");

        buf.append("execD").append(": [").append(execD == Long.MIN_VALUE ? "null" : new Date(execD)).append(" (").append(execD).append(")]\n");

        buf.append("stlmtD").append(": [").append(stlmtD == Long.MIN_VALUE ? "null" : new Date(stlmtD)).append(" (").append(stlmtD).append(")]\n");

        buf.append("trdEffD").append(": [").append(trdEffD == Long.MIN_VALUE ? "null" : new Date(trdEffD)).append(" (").append(trdEffD).append(")]\n");

        // Doubles use Double.isNaN because NaN fails every == comparison.
        buf.append("notionalA").append(": [").append(Double.isNaN(notionalA) ? "null" : notionalA).append("]\n");

        buf.append("trdDesc").append(": [").append(trdDesc == NULL_STRING ? "null" : trdDesc).append("]\n");

        buf.append("strtgy").append(": [").append(strtgy == NULL_STRING ? "null" : strtgy).append("]\n");

        buf.append("matD").append(": [").append(matD == Long.MIN_VALUE ? "null" : new Date(matD)).append(" (").append(matD).append(")]\n");

        buf.append("frstCpnD").append(": [").append(frstCpnD == Long.MIN_VALUE ? "null" : new Date(frstCpnD)).append(" (").append(frstCpnD).append(")]\n");

        buf.append("lstCpnD").append(": [").append(lstCpnD == Long.MIN_VALUE ? "null" : new Date(lstCpnD)).append(" (").append(lstCpnD).append(")]\n");

        buf.append("issCrcyC").append(": [").append(issCrcyC == NULL_STRING ? "null" : issCrcyC).append("]\n");

        buf.append("daysTyp").append(": [").append(daysTyp == NULL_STRING ? "null" : daysTyp).append("]\n");

        buf.append("premR").append(": [").append(Double.isNaN(premR) ? "null" : premR).append("]\n");

        buf.append("premPayFreq").append(": [").append(premPayFreq == NULL_STRING ? "null" : premPayFreq).append("]\n");

        buf.append("hldyClndrs").append(": [").append(hldyClndrs == NULL_STRING ? "null" : hldyClndrs).append("]\n");

        buf.append("cpnDRollTyp").append(": [").append(cpnDRollTyp == NULL_STRING ? "null" : cpnDRollTyp).append("]\n");

        buf.append("trdFlatDfltF").append(": [").append(trdFlatDfltF == NULL_STRING ? "null" : trdFlatDfltF).append("]\n");

        buf.append("custmCshFlowF").append(": [").append(custmCshFlowF == NULL_STRING ? "null" : custmCshFlowF).append("]\n");

        buf.append("intPerAdjAccrlRule").append(": [").append(intPerAdjAccrlRule == NULL_STRING ? "null" : intPerAdjAccrlRule).append("]\n");

        buf.append("stubRule").append(": [").append(stubRule == NULL_STRING ? "null" : stubRule).append("]\n");

        buf.append("eomRollF").append(": [").append(eomRollF == NULL_STRING ? "null" : eomRollF).append("]\n");

        buf.append("matDRollF").append(": [").append(matDRollF == NULL_STRING ? "null" : matDRollF).append("]\n");

        buf.append("schedMarchDir").append(": [").append(schedMarchDir == NULL_STRING ? "null" : schedMarchDir).append("]\n");

        buf.append("isdaCrEvtDefnDoc").append(": [").append(isdaCrEvtDefnDoc == NULL_STRING ? "null" : isdaCrEvtDefnDoc).append("]\n");

        buf.append("fixdRcvryA").append(": [").append(Double.isNaN(fixdRcvryA) ? "null" : fixdRcvryA).append("]\n");

        buf.append("restructTypC").append(": [").append(restructTypC == NULL_STRING ? "null" : restructTypC).append("]\n");

        buf.append("issrShrtN").append(": [").append(issrShrtN == NULL_STRING ? "null" : issrShrtN).append("]\n");

        buf.append("issrSubord").append(": [").append(issrSubord == NULL_STRING ? "null" : issrSubord).append("]\n");

        buf.append("issrCntryN").append(": [").append(issrCntryN == NULL_STRING ? "null" : issrCntryN).append("]\n");

        buf.append("origCrCrvN").append(": [").append(origCrCrvN == NULL_STRING ? "null" : origCrCrvN).append("]\n");

        buf.append("marxIssrI").append(": [").append(marxIssrI == Integer.MIN_VALUE ? "null" : marxIssrI).append("]\n");

        buf.append("crCrvCrcy").append(": [").append(crCrvCrcy == NULL_STRING ? "null" : crCrvCrcy).append("]\n");

        buf.append("crCrvSubord").append(": [").append(crCrvSubord == NULL_STRING ? "null" : crCrvSubord).append("]\n");

        // The long sentinel prints as "null"; a set value prints as a plain number, not as a date.
        buf.append("actvCrCrvId").append(": [").append(actvCrCrvId == Long.MIN_VALUE ? "null" : actvCrCrvId).append("]\n");

        buf.append("trdrName").append(": [").append(trdrName == NULL_STRING ? "null" : trdrName).append("]\n");

        buf.append("trdrPkgI").append(": [").append(trdrPkgI == Integer.MIN_VALUE ? "null" : trdrPkgI).append("]\n");

        buf.append("comment").append(": [").append(comment == NULL_STRING ? "null" : comment).append("]\n");

        buf.append("cPR").append(": [").append(cPR == NULL_STRING ? "null" : cPR).append("]\n");

        buf.append("opsFileName").append(": [").append(opsFileName == NULL_STRING ? "null" : opsFileName).append("]\n");

        buf.append("crRefOblgI").append(": [").append(crRefOblgI == Integer.MIN_VALUE ? "null" : crRefOblgI).append("]\n");

        buf.append("fiCDSTyp").append(": [").append(fiCDSTyp == NULL_STRING ? "null" : fiCDSTyp).append("]\n");

        buf.append("fixdRcvryPymT").append(": [").append(fixdRcvryPymT == NULL_STRING ? "null" : fixdRcvryPymT).append("]\n");

        buf.append("trdVer").append(": [").append(Double.isNaN(trdVer) ? "null" : trdVer).append("]\n");

        buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");

        buf.append("mirrorBook").append(": [").append(mirrorBook == NULL_STRING ? "null" : mirrorBook).append("]\n"); // NEWFIELDVERSION 1.1

        buf.append("citiTrdTyp").append(": [").append(citiTrdTyp == NULL_STRING ? "null" : citiTrdTyp).append("]\n"); // NEWFIELDVERSION 1.2

        buf.append("iSDAMatrixTyp").append(": [").append(iSDAMatrixTyp == NULL_STRING ? "null" : iSDAMatrixTyp).append("]\n"); // NEWFIELDVERSION 1.3


        // map entries
        buf.append("==  amt entries ==\n");
        // Each map's entries follow its header in HashMap iteration order. Every entry's own dump
        // starts with a "*key: [...]" line.
        Collection<Amount> values = amtMap.values();
        for(Amount v : values)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== amt ==\n");

        buf.append("==  actRole entries ==\n");
        Collection<AccountRole> values2 = actRoleMap.values();
        for(AccountRole v : values2)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== actRole ==\n");

        buf.append("==  trdAmendmt entries ==\n");
        Collection<TradeAmendment> values3 = trdAmendmtMap.values();
        for(TradeAmendment v : values3)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== trdAmendmt ==\n");

        buf.append("==  trdLeg entries ==\n");
        Collection<TradeLeg> values4 = trdLegMap.values();
        for(TradeLeg v : values4)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== trdLeg ==\n");

        buf.append("==  altTrdI entries ==\n");
        Collection<TradeIdentifier> values5 = altTrdIMap.values();
        for(TradeIdentifier v : values5)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== altTrdI ==\n");

        buf.append("==  altFi entries ==\n");
        Collection<InstrumentIdentifier> values6 = altFiMap.values();
        for(InstrumentIdentifier v : values6)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== altFi ==\n");


        // Empty maps still produce both header lines, with nothing between them.
        return buf.toString();
    }

    /**
     * Builds the cache key for this contract from its key fields.
     */
    public RDSModel getCacheKey()
    {
        // Copies the inherited id, dates, versions, srcSys, pubUserID and iPAddress, plus a subset
        // of contract fields, into a new RDSCDSContractKey. Fields not copied here, such as
        // notionalA, the other dates and all six maps, do not affect the key.
        RDSCDSContractKey key = new RDSCDSContractKey();
        key.setRDSI(getRDSI());
        key.setAsOfD(getAsOfD());
        key.setValidD(getValidD());
        // Copies this instance's version fields, which the constructor sets to 1.3.
        key.setModelMajorVersion(modelMajorVersion);
        key.setModelMinorVersion(modelMinorVersion);
        key.setSrcSys(srcSys);
        key.setPubUserID(pubUserID);
        key.setIPAddress(iPAddress);
        key.setTrdI(trdI);
        key.setStrtgy(strtgy);
        key.setFirmActMnem(firmActMnem);
        key.setCitiTrdTyp(citiTrdTyp);
        key.setISDAMatrixTyp(iSDAMatrixTyp);
        key.setTrdStatus(trdStatus);
        key.setIssCrcyC(issCrcyC);
        key.setIssrShrtN(issrShrtN);
        key.setIssrSubord(issrSubord);
        key.setMarxIssrI(marxIssrI);
        key.setActvCrCrvId(actvCrCrvId);
        key.setFiCDSTyp(fiCDSTyp);
        // trdVer is a double that may still be NaN when copied.
        key.setTrdVer(trdVer);

        return key;
    }

    /**
     * DataSerializable override for fromData.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException
    {

        // Superclass fields come first in the stream, matching toData, which calls super.toData
        // before writing its own blocks.
        super.fromData(input);

        // Only compared with zero to decide whether another block follows.
        int length = 0;
        try
        {
            // v1_0fields
            length = DataSerializerHelper.readInt(input);
            // A zero length ends reading here, and every field of this and later blocks keeps its
            // default. The return still runs the finally block, so the identifier is rebuilt.
            if(length ==0)
            {
                return;
            }
            // Reads the 1.0 scalars and all six collections.
            v1_0fromData(input);

            // v1_1fields // NEWVERSION 1.1
            length = DataSerializerHelper.readInt(input);
            // A zero here means the stream carries only 1.0 data: mirrorBook, citiTrdTyp and
            // iSDAMatrixTyp stay NULL_STRING.
            if(length ==0)
            {
                return;
            }
            // Adds mirrorBook.
            v1_1fromData(input);

            // v1_2fields // NEWVERSION 1.2
            length = DataSerializerHelper.readInt(input);
            // A zero here leaves citiTrdTyp and iSDAMatrixTyp at NULL_STRING.
            if(length ==0)
            {
                return;
            }
            // Adds citiTrdTyp.
            v1_2fromData(input);

            // v1_3fields // NEWVERSION 1.3
            length = DataSerializerHelper.readInt(input);
            // A zero here leaves only iSDAMatrixTyp at NULL_STRING.
            if(length ==0)
            {
                return;
            }
            // Adds iSDAMatrixTyp, the last block this class knows.
            v1_3fromData(input);

            // future fields
            DataSerializerHelper.skipFutureVersion(input);

        }
        finally
        {
            // Runs on normal end, early return or exception, so compositeKey always reflects
            // whatever srcSys and trdI were read. This also covers the case where v1_0fromData
            // never ran and setTrdI was never called.
            updateCompositeKey();
        }

    }

    /**
     * Reads the 1.0 fields in exactly the order and with exactly the helpers that v1_0toData uses.
     * Any change in order or type would misalign every later read, including the collections and
     * the following blocks. Values go through the setters, so setTrdI refreshes the identifier as
     * soon as trdI arrives.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
    {
            // v1_0 fields
            setActionC(DataSerializerHelper.readString(input));
            // Ints, longs and doubles use DataSerializer's fixed-width primitive readers, and
            // strings use DataSerializerHelper; each must match its writer in v1_0toData.
            setTrdI(DataSerializer.readPrimitiveInt(input));
            setTrdStatus(DataSerializerHelper.readString(input));
            setTrdTerminateD(DataSerializer.readPrimitiveLong(input));
            setBuySellC(DataSerializerHelper.readString(input));
            setExecD(DataSerializer.readPrimitiveLong(input));
            setStlmtD(DataSerializer.readPrimitiveLong(input));
            setTrdEffD(DataSerializer.readPrimitiveLong(input));
            // A NaN written for an unset amount comes back as NaN, so the unset state survives the
            // round trip.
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
            // collection - amt
            int amtSize = DataSerializerHelper.readInt(input);
            // Each collection is an int count followed by that many entries. Each entry reads its
            // own int length, its fields and whatever its fromData consumes after them.
            for(int i = 0; i < amtSize; i++)
            {
                // Creates an inner-class instance bound to this contract. Its fromData rebuilds
                // its key in a finally block, so setAmt files it correctly. An entry repeating an
                // earlier key replaces it, leaving fewer entries than the count.
                AmountImpl value = new AmountImpl();
                value.fromData(input);
                setAmt(value);
            }
            // collection - actRole
            int actRoleSize = DataSerializerHelper.readInt(input);
            for(int i = 0; i < actRoleSize; i++)
            {
                // AccountRoleImpl computes its key from actRoleC on each call, so no rebuild step
                // is needed before setActRole.
                AccountRoleImpl value = new AccountRoleImpl();
                value.fromData(input);
                setActRole(value);
            }
            // collection - trdAmendmt
            int trdAmendmtSize = DataSerializerHelper.readInt(input);
            for(int i = 0; i < trdAmendmtSize; i++)
            {
                // Keyed by amendment action; duplicates in the stream collapse to the last one
                // read.
                TradeAmendmentImpl value = new TradeAmendmentImpl();
                value.fromData(input);
                setTrdAmendmt(value);
            }
            // collection - trdLeg
            int trdLegSize = DataSerializerHelper.readInt(input);
            for(int i = 0; i < trdLegSize; i++)
            {
                // Keyed by leg index; two legs with the same index in the stream keep only the
                // later one.
                TradeLegImpl value = new TradeLegImpl();
                value.fromData(input);
                setTrdLeg(value);
            }
            // collection - altTrdI
            int altTrdISize = DataSerializerHelper.readInt(input);
            for(int i = 0; i < altTrdISize; i++)
            {
                // TradeIdentifierImpl rebuilds its type^owner key in fromData before setAltTrdI
                // uses it.
                TradeIdentifierImpl value = new TradeIdentifierImpl();
                value.fromData(input);
                setAltTrdI(value);
            }
            // collection - altFi
            int altFiSize = DataSerializerHelper.readInt(input);
            for(int i = 0; i < altFiSize; i++)
            {
                // Keyed by identifier type, computed on demand.
                InstrumentIdentifierImpl value = new InstrumentIdentifierImpl();
                value.fromData(input);
                setAltFi(value);
            }

    }

    /**
     * The 1.1 block holds a single string, read with the same helper v1_1toData writes it with.
     */
    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException // NEWVERSION 1.1
    {
            // v1_1 fields // NEWVERSION 1.1
            setMirrorBook(DataSerializerHelper.readString(input));

    }

    /**
     * The 1.2 block holds a single string.
     */
    private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException // NEWVERSION 1.2
    {
            // v1_2 fields // NEWVERSION 1.2
            setCitiTrdTyp(DataSerializerHelper.readString(input));

    }

    /**
     * The 1.3 block holds a single string.
     */
    private void v1_3fromData(DataInput input) throws IOException, ClassNotFoundException // NEWVERSION 1.3
    {
            // v1_3 fields // NEWVERSION 1.3
            setISDAMatrixTyp(DataSerializerHelper.readString(input));

    }

    /**
     * DataSerializable override for toData.
     */
    @Override
    public void toData(DataOutput output) throws IOException
    {
        // Superclass data is written first because fromData reads it first.
        super.toData(output);
        // Reassigned for each block, so every version gets its own bulk stream.
        BulkDataOutputStream bulkOutput = null;

        // v1_0fields
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // The 1.0 scalars and all six collections go into one bulk stream over the output, which
        // is closed before the next block opens. The block order here, 1.0 then 1.1, 1.2 and 1.3,
        // is the order fromData reads; any new block belongs after 1.3 in both methods.
        v1_0toData(bulkOutput);
        // do bulk write
        bulkOutput.close();

        // v1_1fields // NEWVERSION 1.1
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // mirrorBook alone forms the 1.1 block.
        v1_1toData(bulkOutput);
        // do bulk write
        bulkOutput.close();

        // v1_2fields // NEWVERSION 1.2
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // citiTrdTyp alone forms the 1.2 block.
        v1_2toData(bulkOutput);
        // do bulk write
        bulkOutput.close();

        // v1_3fields // NEWVERSION 1.3
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // iSDAMatrixTyp alone forms the 1.3 block, the last one this class writes.
        v1_3toData(bulkOutput);
        // do bulk write
        bulkOutput.close();

        // write end flag to indicate end of all fields
        DataSerializerHelper.writeEndFlag(output);

    }

    /**
     * Receives the bulk stream as a plain DataOutput. Field order and types must match
     * v1_0fromData one for one.
     */
    private void v1_0toData(DataOutput output) throws IOException
    {
        // write v1_0 bulk data to output stream
            DataSerializerHelper.writeString(actionC, output);
            // Primitive writers are fixed-width, so an unset trdI still takes four bytes, holding
            // Integer.MIN_VALUE.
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
            // collection - amt
            DataSerializerHelper.writeInt(amtMap.size(), output);
            // The count goes out before the entries, and each entry then writes its own
            // length-prefixed block and end flag into this same bulk stream. The casts mean every
            // entry must be the matching Impl class. Entry order follows HashMap iteration, and
            // order does not matter on read because each entry is refiled by key.
            Collection<Amount> amtvalues = amtMap.values();
            for(Amount amtvalue : amtvalues)
            {
                ((AmountImpl)amtvalue).toData(output);
            }
            // collection - actRole
            DataSerializerHelper.writeInt(actRoleMap.size(), output);
            // Each AccountRoleImpl writes actRoleC and its two alternate-id strings.
            Collection<AccountRole> actRolevalues = actRoleMap.values();
            for(AccountRole actRolevalue : actRolevalues)
            {
                ((AccountRoleImpl)actRolevalue).toData(output);
            }
            // collection - trdAmendmt
            DataSerializerHelper.writeInt(trdAmendmtMap.size(), output);
            // Each amendment writes its single action string.
            Collection<TradeAmendment> trdAmendmtvalues = trdAmendmtMap.values();
            for(TradeAmendment trdAmendmtvalue : trdAmendmtvalues)
            {
                ((TradeAmendmentImpl)trdAmendmtvalue).toData(output);
            }
            // collection - trdLeg
            DataSerializerHelper.writeInt(trdLegMap.size(), output);
            // Each leg writes its index as an int, then type and currency strings.
            Collection<TradeLeg> trdLegvalues = trdLegMap.values();
            for(TradeLeg trdLegvalue : trdLegvalues)
            {
                ((TradeLegImpl)trdLegvalue).toData(output);
            }
            // collection - altTrdI
            DataSerializerHelper.writeInt(altTrdIMap.size(), output);
            // Each identifier writes type, owner and value strings.
            Collection<TradeIdentifier> altTrdIvalues = altTrdIMap.values();
            for(TradeIdentifier altTrdIvalue : altTrdIvalues)
            {
                ((TradeIdentifierImpl)altTrdIvalue).toData(output);
            }
            // collection - altFi
            DataSerializerHelper.writeInt(altFiMap.size(), output);
            // Each instrument identifier writes type and value strings.
            Collection<InstrumentIdentifier> altFivalues = altFiMap.values();
            for(InstrumentIdentifier altFivalue : altFivalues)
            {
                ((InstrumentIdentifierImpl)altFivalue).toData(output);
            }
    }

    /**
     * One string, read back by v1_1fromData.
     */
    private void v1_1toData(DataOutput output) throws IOException // NEWVERSION 1.1
    {
            // v1_1 fields // NEWVERSION 1.1
            DataSerializerHelper.writeString(mirrorBook, output);
    }

    /**
     * One string, read back by v1_2fromData.
     */
    private void v1_2toData(DataOutput output) throws IOException // NEWVERSION 1.2
    {
            // v1_2 fields // NEWVERSION 1.2
            DataSerializerHelper.writeString(citiTrdTyp, output);
    }

    /**
     * One string, read back by v1_3fromData.
     */
    private void v1_3toData(DataOutput output) throws IOException // NEWVERSION 1.3
    {
            // v1_3 fields // NEWVERSION 1.3
            DataSerializerHelper.writeString(iSDAMatrixTyp, output);
    }

    /**
     * <p>Class representation: amt
     *
     * <p><b>Version:</b> 1.0
     */
    public class AmountImpl extends AbstractRDSModel.AbstractMultiEntryField implements Amount, DataSerializable
    {

        /**
         * The nested entry classes are inner, not static, so every instance keeps a reference to
         * the contract that created it.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Used by the contract's v1_0fromData. The key stays null until a key setter or fromData
         * runs.
         */
        protected AmountImpl()
        {
        	super();
        }


        /**
         * Sets the three key fields directly and computes the key once. amtValA and amtR stay NaN,
         * and the other strings stay NULL_STRING. From outside the contract, creating one needs an
         * instance: contract.new AmountImpl(...).
         */
        public AmountImpl(String amtTyp, long amtD, String amtPayRecvC)
        {
        	super();
            this.amtTyp = amtTyp;
            this.amtD = amtD;
            this.amtPayRecvC = amtPayRecvC;
            updateCompositeKey();
        }

        /**
         * Transient, so it is rebuilt by readObject after Java serialization and by fromData after
         * GemFire deserialization.
         */
        private transient String compositeKey;

        private void updateCompositeKey()
        {
            // Amount type X, date 5 and code P give "X^5^P"; unset parts contribute their
            // sentinel's text.
            compositeKey = "" + amtTyp + "^" + amtD + "^" + amtPayRecvC;
        }

        /**
         * Default reading restores the fields but not the transient key, so the key is rebuilt
         * right after.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            updateCompositeKey();
        }

        /**
         * Returns string user identifier, may be composite.
         */
        public String getKey()
        {
            // Returns the cached key that amtMap files this entry under.
            return compositeKey;
        }

        /**
         * Indicates if minimum field settings are met to be valid incoming model to be persisted.
         */
        public boolean isValid()
        {
            // Only the three key fields are required; amtValA, amtR, amtCrcyC and oasysLglEntl may
            // stay unset.
            if(amtTyp == NULL_STRING ||
            amtD == Long.MIN_VALUE ||
            amtPayRecvC == NULL_STRING)
            {
                return false;
            }
            return true;
        }

        public void fitAllStringLengths()
        {
        }


        /**
         * Returns human readable string of the object's entire contents.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            // The key line comes first, then each field, with "*" before the three key parts.
            buf.append("*key: [").append(getKey()).append("]\n");

            buf.append("*");
            buf.append("amtTyp").append(": [").append(amtTyp == NULL_STRING ? "null" : amtTyp).append("]\n");

            buf.append("*");
            // An unset date prints "null" plus the raw Long.MIN_VALUE.
            buf.append("amtD").append(": [").append(amtD == Long.MIN_VALUE ? "null" : new Date(amtD)).append(" (").append(amtD).append(")]\n");

            buf.append("amtValA").append(": [").append(Double.isNaN(amtValA) ? "null" : amtValA).append("]\n");

            buf.append("amtR").append(": [").append(Double.isNaN(amtR) ? "null" : amtR).append("]\n");

            buf.append("*");
            buf.append("amtPayRecvC").append(": [").append(amtPayRecvC == NULL_STRING ? "null" : amtPayRecvC).append("]\n");

            buf.append("amtCrcyC").append(": [").append(amtCrcyC == NULL_STRING ? "null" : amtCrcyC).append("]\n");

            buf.append("oasysLglEntl").append(": [").append(oasysLglEntl == NULL_STRING ? "null" : oasysLglEntl).append("]\n");


            return buf.toString();
        }

        /**
         * DataSerializable override for fromData.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // Unlike the contract, no superclass data is read; the stream holds one 1.0 block
            // after an int length.
            int length = 0;
            try
            {
                // v1_0fields
                length = DataSerializerHelper.readInt(input);
                // A zero length leaves every field at its default, and the finally block still
                // recomputes the key.
                if(length ==0)
                {
                    return;
                }
                // Reads the seven 1.0 fields in the order v1_0toData writes them.
                v1_0fromData(input);

                // future fields
                DataSerializerHelper.skipFutureVersion(input);

            }
            finally
            {
                // Runs after any return or exception, so getKey matches the fields read so far.
                updateCompositeKey();
            }

        }

        /**
         * The three key setters each recompute the key, so it is final once amtPayRecvC has been
         * read.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
                // v1_0 fields
                setAmtTyp(DataSerializerHelper.readString(input));
                // Fixed-width long, matching writePrimitiveLong in v1_0toData.
                setAmtD(DataSerializer.readPrimitiveLong(input));
                setAmtValA(DataSerializer.readPrimitiveDouble(input));
                setAmtR(DataSerializer.readPrimitiveDouble(input));
                setAmtPayRecvC(DataSerializerHelper.readString(input));
                setAmtCrcyC(DataSerializerHelper.readString(input));
                setOasysLglEntl(DataSerializerHelper.readString(input));

        }

        /**
         * DataSerializable override for toData.
         */
        public void toData(DataOutput output) throws IOException
        {
            // One bulk block for 1.0, then the end flag; fromData reads the block and then hands
            // the rest to skipFutureVersion.
            BulkDataOutputStream bulkOutput = null;

            // v1_0fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            // do bulk write
            bulkOutput.close();

            // write end flag to indicate end of all fields
            DataSerializerHelper.writeEndFlag(output);

        }

        /**
         * Order: type, date, value, rate, pay/receive code, currency, then the last string;
         * v1_0fromData reads the same sequence.
         */
        private void v1_0toData(DataOutput output) throws IOException
        {
            // write v1_0 bulk data to output stream
                DataSerializerHelper.writeString(amtTyp, output);
                DataSerializer.writePrimitiveLong(amtD, output);
                DataSerializer.writePrimitiveDouble(amtValA, output);
                DataSerializer.writePrimitiveDouble(amtR, output);
                DataSerializerHelper.writeString(amtPayRecvC, output);
                DataSerializerHelper.writeString(amtCrcyC, output);
                DataSerializerHelper.writeString(oasysLglEntl, output);
        }

        /**
         * amtTyp, amtD and amtPayRecvC form the key; the other four are plain data.
         */
        private String amtTyp = NULL_STRING;
        private long amtD = Long.MIN_VALUE;
        private double amtValA = Double.NaN;
        private double amtR = Double.NaN;
        private String amtPayRecvC = NULL_STRING;
        private String amtCrcyC = NULL_STRING;
        private String oasysLglEntl = NULL_STRING;

        // field accessors

        public String getAmtTyp()
        {
            return amtTyp;
        }
        /**
         * Recomputes the key, but an entry already in amtMap stays filed under its old key.
         */
        public void setAmtTyp(String amtTyp)
        {
            this.amtTyp = amtTyp;
            updateCompositeKey();
        }
        public long getAmtD()
        {
            return amtD;
        }
        /**
         * Key part; recomputes the key.
         */
        public void setAmtD(long amtD)
        {
            this.amtD = amtD;
            updateCompositeKey();
        }
        public double getAmtValA()
        {
            return amtValA;
        }
        /**
         * Not part of the key, so the key is left alone.
         */
        public void setAmtValA(double amtValA)
        {
            this.amtValA = amtValA;
        }
        public double getAmtR()
        {
            return amtR;
        }
        public void setAmtR(double amtR)
        {
            this.amtR = amtR;
        }
        public String getAmtPayRecvC()
        {
            return amtPayRecvC;
        }
        /**
         * Last key part; recomputes the key.
         */
        public void setAmtPayRecvC(String amtPayRecvC)
        {
            this.amtPayRecvC = amtPayRecvC;
            updateCompositeKey();
        }
        public String getAmtCrcyC()
        {
            return amtCrcyC;
        }
        public void setAmtCrcyC(String amtCrcyC)
        {
            this.amtCrcyC = amtCrcyC;
        }
        public String getOasysLglEntl()
        {
            return oasysLglEntl;
        }
        public void setOasysLglEntl(String oasysLglEntl)
        {
            this.oasysLglEntl = oasysLglEntl;
        }
    }

    /**
     * <p>Class representation: actRole
     *
     * <p><b>Version:</b> 1.0
     */
    public class AccountRoleImpl extends AbstractRDSModel.AbstractMultiEntryField implements AccountRole, DataSerializable
    {

        private static final long serialVersionUID = 1L;

        /**
         * Used by the contract's v1_0fromData; all three strings start as NULL_STRING.
         */
        protected AccountRoleImpl()
        {
        	super();
        }


        /**
         * Sets only actRoleC. No key cache exists, so nothing else needs updating.
         */
        public AccountRoleImpl(String actRoleC)
        {
        	super();
            this.actRoleC = actRoleC;

        }


        /**
         * Returns string user identifier, may be composite.
         */
        public String getKey()
        {
            // Builds the key from actRoleC on each call. StringBuilder appends a null reference as
            // the text "null", and the capacity of 1 grows as needed.
            return new StringBuilder(1).append(actRoleC).toString();
        }

        /**
         * Indicates if minimum field settings are met to be valid incoming model to be persisted.
         */
        public boolean isValid()
        {
            // Only the role code is required; both alternate-id strings may stay unset.
            if(actRoleC == NULL_STRING)
            {
                return false;
            }
            return true;
        }

        public void fitAllStringLengths()
        {
        }


        /**
         * Returns human readable string of the object's entire contents.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            // Only actRoleC carries the "*" key marker.
            buf.append("*key: [").append(getKey()).append("]\n");

            buf.append("*");
            buf.append("actRoleC").append(": [").append(actRoleC == NULL_STRING ? "null" : actRoleC).append("]\n");

            buf.append("actAltITyp").append(": [").append(actAltITyp == NULL_STRING ? "null" : actAltITyp).append("]\n");

            buf.append("actAltI").append(": [").append(actAltI == NULL_STRING ? "null" : actAltI).append("]\n");


            return buf.toString();
        }

        /**
         * DataSerializable override for fromData.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // The finally block is empty because the key is computed on demand and has nothing to
            // rebuild.
            int length = 0;
            try
            {
                // v1_0fields
                length = DataSerializerHelper.readInt(input);
                // A zero length leaves all three strings at NULL_STRING.
                if(length ==0)
                {
                    return;
                }
                v1_0fromData(input);

                // future fields
                DataSerializerHelper.skipFutureVersion(input);

            }
            finally{}

        }

        /**
         * Three strings in the order v1_0toData writes them.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
                // v1_0 fields
                setActRoleC(DataSerializerHelper.readString(input));
                setActAltITyp(DataSerializerHelper.readString(input));
                setActAltI(DataSerializerHelper.readString(input));

        }

        /**
         * DataSerializable override for toData.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            // v1_0fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            // One 1.0 block, then the end flag.
            v1_0toData(bulkOutput);
            // do bulk write
            bulkOutput.close();

            // write end flag to indicate end of all fields
            DataSerializerHelper.writeEndFlag(output);

        }

        /**
         * Writes the role code first, matching v1_0fromData.
         */
        private void v1_0toData(DataOutput output) throws IOException
        {
            // write v1_0 bulk data to output stream
                DataSerializerHelper.writeString(actRoleC, output);
                DataSerializerHelper.writeString(actAltITyp, output);
                DataSerializerHelper.writeString(actAltI, output);
        }

        /**
         * actRoleC is the key; the two alternate-id fields are plain data.
         */
        private String actRoleC = NULL_STRING;
        private String actAltITyp = NULL_STRING;
        private String actAltI = NULL_STRING;

        // field accessors

        public String getActRoleC()
        {
            return actRoleC;
        }
        /**
         * Changes getKey's result directly, but an entry already in actRoleMap stays under its old
         * key.
         */
        public void setActRoleC(String actRoleC)
        {
            this.actRoleC = actRoleC;
        }
        public String getActAltITyp()
        {
            return actAltITyp;
        }
        public void setActAltITyp(String actAltITyp)
        {
            this.actAltITyp = actAltITyp;
        }
        public String getActAltI()
        {
            return actAltI;
        }
        public void setActAltI(String actAltI)
        {
            this.actAltI = actAltI;
        }
    }

    /**
     * <p>Class representation: trdAmendmt
     *
     * <p><b>Version:</b> 1.0
     */
    public class TradeAmendmentImpl extends AbstractRDSModel.AbstractMultiEntryField implements TradeAmendment, DataSerializable
    {

        private static final long serialVersionUID = 1L;

        /**
         * Used by the contract's v1_0fromData; the action starts as NULL_STRING.
         */
        protected TradeAmendmentImpl()
        {
        	super();
        }


        /**
         * Stores the action, which is both this entry's only field and its key.
         */
        public TradeAmendmentImpl(String trdAmendmtActn)
        {
        	super();
            this.trdAmendmtActn = trdAmendmtActn;

        }


        /**
         * Returns string user identifier, may be composite.
         */
        public String getKey()
        {
            // Key is the action text, built fresh on each call.
            return new StringBuilder(1).append(trdAmendmtActn).toString();
        }

        /**
         * Indicates if minimum field settings are met to be valid incoming model to be persisted.
         */
        public boolean isValid()
        {
            // Valid once an action is set.
            if(trdAmendmtActn == NULL_STRING)
            {
                return false;
            }
            return true;
        }

        public void fitAllStringLengths()
        {
        }


        /**
         * Returns human readable string of the object's entire contents.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");

            buf.append("*");
            buf.append("trdAmendmtActn").append(": [").append(trdAmendmtActn == NULL_STRING ? "null" : trdAmendmtActn).append("]\n");


            return buf.toString();
        }

        /**
         * DataSerializable override for fromData.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // One length-prefixed 1.0 block holding the single action string; a zero length leaves
            // it unset.
            int length = 0;
            try
            {
                // v1_0fields
                length = DataSerializerHelper.readInt(input);
                if(length ==0)
                {
                    return;
                }
                v1_0fromData(input);

                // future fields
                DataSerializerHelper.skipFutureVersion(input);

            }
            finally{}

        }

        /**
         * Reads the one string v1_0toData writes.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
                // v1_0 fields
                setTrdAmendmtActn(DataSerializerHelper.readString(input));

        }

        /**
         * DataSerializable override for toData.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            // v1_0fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            // One bulk block, then the end flag.
            v1_0toData(bulkOutput);
            // do bulk write
            bulkOutput.close();

            // write end flag to indicate end of all fields
            DataSerializerHelper.writeEndFlag(output);

        }

        private void v1_0toData(DataOutput output) throws IOException
        {
            // write v1_0 bulk data to output stream
                DataSerializerHelper.writeString(trdAmendmtActn, output);
        }

        /**
         * The only field, and also the key.
         */
        private String trdAmendmtActn = NULL_STRING;

        // field accessors

        public String getTrdAmendmtActn()
        {
            return trdAmendmtActn;
        }
        /**
         * An entry already in trdAmendmtMap keeps its old key after this call.
         */
        public void setTrdAmendmtActn(String trdAmendmtActn)
        {
            this.trdAmendmtActn = trdAmendmtActn;
        }
    }

    /**
     * <p>Class representation: trdLeg
     *
     * <p><b>Version:</b> 1.0
     */
    public class TradeLegImpl extends AbstractRDSModel.AbstractMultiEntryField implements TradeLeg, DataSerializable
    {

        private static final long serialVersionUID = 1L;

        /**
         * Used by the contract's v1_0fromData; the index starts at Integer.MIN_VALUE.
         */
        protected TradeLegImpl()
        {
        	super();
        }


        /**
         * Stores the leg index, which becomes the key.
         */
        public TradeLegImpl(int trdLegIdx)
        {
        	super();
            this.trdLegIdx = trdLegIdx;

        }


        /**
         * Returns string user identifier, may be composite.
         */
        public String getKey()
        {
            // Decimal text of the index: leg 3 gives "3", and an unset index gives "-2147483648".
            return new StringBuilder(1).append(trdLegIdx).toString();
        }

        /**
         * Indicates if minimum field settings are met to be valid incoming model to be persisted.
         */
        public boolean isValid()
        {
            // Only the index is required; type and currency may stay unset.
            if(trdLegIdx == Integer.MIN_VALUE)
            {
                return false;
            }
            return true;
        }

        public void fitAllStringLengths()
        {
        }


        /**
         * Returns human readable string of the object's entire contents.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");

            buf.append("*");
            // An unset index prints "null" instead of the raw sentinel.
            buf.append("trdLegIdx").append(": [").append(trdLegIdx == Integer.MIN_VALUE ? "null" : trdLegIdx).append("]\n");

            buf.append("trdLegTyp").append(": [").append(trdLegTyp == NULL_STRING ? "null" : trdLegTyp).append("]\n");

            buf.append("trdLegCrcy").append(": [").append(trdLegCrcy == NULL_STRING ? "null" : trdLegCrcy).append("]\n");


            return buf.toString();
        }

        /**
         * DataSerializable override for fromData.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // A zero length leaves the index at Integer.MIN_VALUE, which isValid then rejects.
            int length = 0;
            try
            {
                // v1_0fields
                length = DataSerializerHelper.readInt(input);
                if(length ==0)
                {
                    return;
                }
                v1_0fromData(input);

                // future fields
                DataSerializerHelper.skipFutureVersion(input);

            }
            finally{}

        }

        /**
         * The index is a fixed-width int read first, then two strings, matching v1_0toData.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
                // v1_0 fields
                setTrdLegIdx(DataSerializer.readPrimitiveInt(input));
                setTrdLegTyp(DataSerializerHelper.readString(input));
                setTrdLegCrcy(DataSerializerHelper.readString(input));

        }

        /**
         * DataSerializable override for toData.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            // v1_0fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            // One bulk block, then the end flag.
            v1_0toData(bulkOutput);
            // do bulk write
            bulkOutput.close();

            // write end flag to indicate end of all fields
            DataSerializerHelper.writeEndFlag(output);

        }

        /**
         * Index as a primitive int, then type and currency strings.
         */
        private void v1_0toData(DataOutput output) throws IOException
        {
            // write v1_0 bulk data to output stream
                DataSerializer.writePrimitiveInt(trdLegIdx, output);
                DataSerializerHelper.writeString(trdLegTyp, output);
                DataSerializerHelper.writeString(trdLegCrcy, output);
        }

        /**
         * Index used as the key; the two strings are plain data.
         */
        private int trdLegIdx = Integer.MIN_VALUE;
        private String trdLegTyp = NULL_STRING;
        private String trdLegCrcy = NULL_STRING;

        // field accessors

        public int getTrdLegIdx()
        {
            return trdLegIdx;
        }
        /**
         * An entry already in trdLegMap keeps its old key after this call.
         */
        public void setTrdLegIdx(int trdLegIdx)
        {
            this.trdLegIdx = trdLegIdx;
        }
        public String getTrdLegTyp()
        {
            return trdLegTyp;
        }
        public void setTrdLegTyp(String trdLegTyp)
        {
            this.trdLegTyp = trdLegTyp;
        }
        public String getTrdLegCrcy()
        {
            return trdLegCrcy;
        }
        public void setTrdLegCrcy(String trdLegCrcy)
        {
            this.trdLegCrcy = trdLegCrcy;
        }
    }

    /**
     * <p>Class representation: altTrdI
     *
     * <p><b>Version:</b> 1.0
     */
    public class TradeIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements TradeIdentifier, DataSerializable
    {

        private static final long serialVersionUID = 1L;

        /**
         * Used by the contract's v1_0fromData; the key stays null until a key setter or fromData
         * runs.
         */
        protected TradeIdentifierImpl()
        {
        	super();
        }


        /**
         * Sets type and owner, then computes the key; trdAltI stays NULL_STRING.
         */
        public TradeIdentifierImpl(String trdAltITyp, String trdAltIOwner)
        {
        	super();
            this.trdAltITyp = trdAltITyp;
            this.trdAltIOwner = trdAltIOwner;
            updateCompositeKey();
        }

        /**
         * Transient and rebuilt after either kind of deserialization, as in AmountImpl.
         */
        private transient String compositeKey;

        private void updateCompositeKey()
        {
            // Type T and owner O give "T^O".
            compositeKey = "" + trdAltITyp + "^" + trdAltIOwner;
        }

        /**
         * Restores the fields, then rebuilds the transient key.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
        {
            in.defaultReadObject();
            updateCompositeKey();
        }

        /**
         * Returns string user identifier, may be composite.
         */
        public String getKey()
        {
            // Returns the cached key that altTrdIMap files this entry under.
            return compositeKey;
        }

        /**
         * Indicates if minimum field settings are met to be valid incoming model to be persisted.
         */
        public boolean isValid()
        {
            // Type and owner are required; the identifier value itself may stay unset.
            if(trdAltITyp == NULL_STRING ||
            trdAltIOwner == NULL_STRING)
            {
                return false;
            }
            return true;
        }

        public void fitAllStringLengths()
        {
        }


        /**
         * Returns human readable string of the object's entire contents.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");

            buf.append("*");
            // "*" marks type and owner as key parts.
            buf.append("trdAltITyp").append(": [").append(trdAltITyp == NULL_STRING ? "null" : trdAltITyp).append("]\n");

            buf.append("*");
            buf.append("trdAltIOwner").append(": [").append(trdAltIOwner == NULL_STRING ? "null" : trdAltIOwner).append("]\n");

            buf.append("trdAltI").append(": [").append(trdAltI == NULL_STRING ? "null" : trdAltI).append("]\n");


            return buf.toString();
        }

        /**
         * DataSerializable override for fromData.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // One length-prefixed 1.0 block of three strings; a zero length leaves all three
            // unset.
            int length = 0;
            try
            {
                // v1_0fields
                length = DataSerializerHelper.readInt(input);
                if(length ==0)
                {
                    return;
                }
                v1_0fromData(input);

                // future fields
                DataSerializerHelper.skipFutureVersion(input);

            }
            finally
            {
                // Recomputes the key however reading ended.
                updateCompositeKey();
            }

        }

        /**
         * Type and owner setters each refresh the key, so it is final after the owner is read.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
                // v1_0 fields
                setTrdAltITyp(DataSerializerHelper.readString(input));
                setTrdAltIOwner(DataSerializerHelper.readString(input));
                setTrdAltI(DataSerializerHelper.readString(input));

        }

        /**
         * DataSerializable override for toData.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            // v1_0fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            // One bulk block, then the end flag.
            v1_0toData(bulkOutput);
            // do bulk write
            bulkOutput.close();

            // write end flag to indicate end of all fields
            DataSerializerHelper.writeEndFlag(output);

        }

        /**
         * Type, owner, then value, matching v1_0fromData.
         */
        private void v1_0toData(DataOutput output) throws IOException
        {
            // write v1_0 bulk data to output stream
                DataSerializerHelper.writeString(trdAltITyp, output);
                DataSerializerHelper.writeString(trdAltIOwner, output);
                DataSerializerHelper.writeString(trdAltI, output);
        }

        /**
         * trdAltITyp and trdAltIOwner form the key.
         */
        private String trdAltITyp = NULL_STRING;
        private String trdAltIOwner = NULL_STRING;
        private String trdAltI = NULL_STRING;

        // field accessors

        public String getTrdAltITyp()
        {
            return trdAltITyp;
        }
        /**
         * Key part; recomputes the key, but an entry already in altTrdIMap stays under its old
         * key.
         */
        public void setTrdAltITyp(String trdAltITyp)
        {
            this.trdAltITyp = trdAltITyp;
            updateCompositeKey();
        }
        public String getTrdAltIOwner()
        {
            return trdAltIOwner;
        }
        /**
         * Key part; recomputes the key.
         */
        public void setTrdAltIOwner(String trdAltIOwner)
        {
            this.trdAltIOwner = trdAltIOwner;
            updateCompositeKey();
        }
        public String getTrdAltI()
        {
            return trdAltI;
        }
        /**
         * Not part of the key.
         */
        public void setTrdAltI(String trdAltI)
        {
            this.trdAltI = trdAltI;
        }
    }

    /**
     * <p>Class representation: altFi
     *
     * <p><b>Version:</b> 1.0
     */
    public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements InstrumentIdentifier, DataSerializable
    {

        private static final long serialVersionUID = 1L;

        /**
         * Used by the contract's v1_0fromData; both strings start as NULL_STRING.
         */
        protected InstrumentIdentifierImpl()
        {
        	super();
        }


        /**
         * Stores the identifier type, which is also the key.
         */
        public InstrumentIdentifierImpl(String fiAltITyp)
        {
        	super();
            this.fiAltITyp = fiAltITyp;

        }


        /**
         * Returns string user identifier, may be composite.
         */
        public String getKey()
        {
            // Key is the type text, built fresh on each call.
            return new StringBuilder(1).append(fiAltITyp).toString();
        }

        /**
         * Indicates if minimum field settings are met to be valid incoming model to be persisted.
         */
        public boolean isValid()
        {
            // Only the type is required; the value may stay unset.
            if(fiAltITyp == NULL_STRING)
            {
                return false;
            }
            return true;
        }

        public void fitAllStringLengths()
        {
        }


        /**
         * Returns human readable string of the object's entire contents.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");

            buf.append("*");
            buf.append("fiAltITyp").append(": [").append(fiAltITyp == NULL_STRING ? "null" : fiAltITyp).append("]\n");

            buf.append("fiAltI").append(": [").append(fiAltI == NULL_STRING ? "null" : fiAltI).append("]\n");


            return buf.toString();
        }

        /**
         * DataSerializable override for fromData.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // One length-prefixed 1.0 block of two strings; a zero length leaves both unset.
            int length = 0;
            try
            {
                // v1_0fields
                length = DataSerializerHelper.readInt(input);
                if(length ==0)
                {
                    return;
                }
                v1_0fromData(input);

                // future fields
                DataSerializerHelper.skipFutureVersion(input);

            }
            finally{}

        }

        /**
         * Type then value, the order v1_0toData writes them.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
                // v1_0 fields
                setFiAltITyp(DataSerializerHelper.readString(input));
                setFiAltI(DataSerializerHelper.readString(input));

        }

        /**
         * DataSerializable override for toData.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            // v1_0fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            // One bulk block, then the end flag.
            v1_0toData(bulkOutput);
            // do bulk write
            bulkOutput.close();

            // write end flag to indicate end of all fields
            DataSerializerHelper.writeEndFlag(output);

        }

        /**
         * Type, then value.
         */
        private void v1_0toData(DataOutput output) throws IOException
        {
            // write v1_0 bulk data to output stream
                DataSerializerHelper.writeString(fiAltITyp, output);
                DataSerializerHelper.writeString(fiAltI, output);
        }

        /**
         * fiAltITyp is the key; fiAltI is plain data.
         */
        private String fiAltITyp = NULL_STRING;
        private String fiAltI = NULL_STRING;

        // field accessors

        public String getFiAltITyp()
        {
            return fiAltITyp;
        }
        /**
         * An entry already in altFiMap keeps its old key after this call.
         */
        public void setFiAltITyp(String fiAltITyp)
        {
            this.fiAltITyp = fiAltITyp;
        }
        public String getFiAltI()
        {
            return fiAltI;
        }
        public void setFiAltI(String fiAltI)
        {
            this.fiAltI = fiAltI;
        }
    }

     /**
      * Java serialization restores srcSys and trdI but skips the transient compositeKey, so the
      * key is rebuilt here; otherwise getIdentifier would return null.
      */
     private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
     {
        in.defaultReadObject();
        updateCompositeKey();
     }

}
