/*
 * Holds one bond product record as a flat set of typed attributes plus a map of alternate
 * instrument identifiers, and moves it through GemFire serialization in version blocks. Unset
 * values are marked by sentinels (NULL_STRING, Long.MIN_VALUE, Double.NaN, Integer.MIN_VALUE), and
 * isValid and objectAsString test for them. fitAllStringLengths cuts or rejects strings that
 * exceed fixed widths. toData writes the inherited fields, then six blocks in the order v1.0,
 * v1.1, v1.2, v1.3, v2.0, v2.1, then an end flag; fromData reads the same order and stops early at
 * a zero length, leaving later fields at their defaults. The nested identifier class shares the
 * owner's logger and is framed the same way, nested inside the v1.0 block.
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
 * Instances start empty, from the registered instantiator or from the no-arg constructor, and are
 * filled through the setters or through fromData. The identifier map is the only collection in
 * this class. The scalar attributes are plain fields with no locking of their own, so callers that
 * share one instance across threads must coordinate access themselves.
 */
public class RDSBondProductImpl extends AbstractRDSTimeSeriesModelValue implements RDSBondProduct {

    /**
     * Shared by the outer class and InstrumentIdentifierImpl, which has no logger of its own. Only
     * the two fitAllStringLengths methods use it, always at error level, each time they cut a
     * string to its width.
     */
    private static final Logger logger = Logger.getLogger(RDSBondProductImpl.class);
    /**
     * The constructor copies these into the inherited modelMajorVersion and modelMinorVersion, and
     * getCacheKey carries them into every key. Version 2.1 is also the newest block that toData
     * writes and fromData reads, so a new block would normally come with a bump of these numbers.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 1;

    /**
     * Used only by Java object serialization, the path that readObject takes part in. The GemFire
     * path in toData and fromData ignores it and relies on its own length-framed version blocks
     * instead.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Runs once when the class is loaded and ties GemFire class id 43 to this class. A member that
     * receives the serialized form can then build an empty instance with the no-arg constructor
     * and call fromData on it. The id must stay unique among all Instantiator registrations, or
     * two classes would compete for the same wire id.
     */
    static
    {
        Instantiator.register(new Instantiator(RDSBondProductImpl.class, 43) {
            public DataSerializable newInstance() {
                return new RDSBondProductImpl();
            }
        }, false);
    }
    
    /**
     * Stamps only the model version. Every attribute starts at its sentinel and altFiMap starts
     * empty, which is the state fromData and the instantiator expect before filling an object.
     */
    public RDSBondProductImpl()
    {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }
    
    /**
     * Looks the entry up by its key, which is the string form of its fiAltITyp. Returns null when
     * no stored entry has that key, including when the map is empty.
     */
    public RDSBondProduct.InstrumentIdentifier getAltFi(String key) {
        return altFiMap.get(key);
    }

    /**
     * Stores the entry under altFi.getKey(), so an entry with the same fiAltITyp as an existing
     * one replaces it rather than being added beside it. A null argument is ignored without error.
     * v1_0fromData also adds entries through here, so duplicate keys in a stream collapse to the
     * last one read.
     */
    public void setAltFi(RDSBondProduct.InstrumentIdentifier altFi) {
        if (altFi != null) {
            altFiMap.put(altFi.getKey(), altFi);
        }
    }

    /**
     * Returns a new HashSet filled from the map's entry view at the time of the call. Adding to or
     * removing from the returned set does not change altFiMap, and later changes to the map do not
     * show up in an already returned set.
     */
    public Set<Map.Entry<String,RDSBondProduct.InstrumentIdentifier>> entriesAltFi() {
        return new HashSet<Map.Entry<String,RDSBondProduct.InstrumentIdentifier>>(altFiMap.entrySet());
    }

    /**
     * Builds a detached copy of the keys in the same way as entriesAltFi. Each key is the string
     * form of an entry's fiAltITyp.
     */
    public Set<String> keysAltFi() {
        return new HashSet<String>(altFiMap.keySet());
    }

    /**
     * Builds an ArrayList copy in the map's iteration order at the moment of the call. Its size
     * equals altFiMap.size(), and changes to the list do not reach the map.
     */
    public Collection<RDSBondProduct.InstrumentIdentifier> valuesAltFi() {
        return new ArrayList<RDSBondProduct.InstrumentIdentifier>(altFiMap.values());
    }

    /**
     * Removal goes by key, not by identity. Any identifier whose fiAltITyp matches a stored key
     * removes the stored entry, even when it is a different object. A null argument is ignored,
     * and a key that is not present changes nothing.
     */
    public void removeAltFi(RDSBondProduct.InstrumentIdentifier altFi) {
        if (altFi != null) {
            altFiMap.remove(altFi.getKey());
        }
    }
    
    /**
     * Returns the constant identifier for this model object, formed from the FII.
     * */
    public String getIdentifier() {
        // Concatenating with an empty string turns the int into text, so an fII of 12345 gives
        // "12345". While fII is still unset the result is "-2147483648", the text of
        // Integer.MIN_VALUE, rather than null.
        return "" + fII;
    }

    /**
     * Returns whether the object is valid. This is an application level construct and is not part of
     * the physical persistence of the object in the storage medium or across the wire protocol.
     * */
    public boolean isValid() {
        // Both inherited timestamps must be zero or greater. A negative asOfD or validD fails
        // here, before fII or any identifier entry is examined.
        if (getAsOfD() < 0 || getValidD() < 0) {
            return false;
        }
        // fII keeps Integer.MIN_VALUE until a setter or fromData assigns it, so a product that was
        // never given an FII is reported invalid.
        if (fII == Integer.MIN_VALUE) return false;
        {
            // Each identifier must pass its own isValid, which only requires its type to be set.
            // An empty map passes this loop, so a product with no identifiers can still be valid.
            // The first invalid entry ends the check with false.
            Collection<RDSBondProduct.InstrumentIdentifier> altFiValues = altFiMap.values();
            for (RDSBondProduct.InstrumentIdentifier v : altFiValues) {
                if (!v.isValid()) return false;
            }
        }
        return true;
    }

    /**
     * Keyed by InstrumentIdentifier.getKey(). The synchronized wrapper covers single calls such as
     * get, put, remove and size. It starts with an initial capacity of 2. Its size feeds counts[1]
     * in getEntityCount and the entry count that v1_0toData writes ahead of the entries.
     */
    private Map<String,RDSBondProduct.InstrumentIdentifier> altFiMap = Collections.synchronizedMap(new HashMap<String,RDSBondProduct.InstrumentIdentifier>(2));
    /**
     * String attributes default to the shared NULL_STRING instance. objectAsString tests for it
     * with ==, so only that exact instance prints as null. An equal string built elsewhere prints
     * as its own text.
     */
    private String actionC = NULL_STRING;
    /**
     * Sentinel for an unset FII, checked by isValid and objectAsString. fromData reads it as a
     * primitive int, so a stored Integer.MIN_VALUE comes back as unset.
     */
    private int fII = Integer.MIN_VALUE;
    /**
     * cusip and iSIN are, with fII, the only attributes of this class copied into the cache key.
     * fitAllStringLengths caps them at 9 and 12 characters.
     */
    private String cusip = NULL_STRING;
    private String iSIN = NULL_STRING;
    /**
     * The four currency codes are each capped at 3 characters by fitAllStringLengths. The type and
     * subtype codes below are capped at 4.
     */
    private String issCrcyC = NULL_STRING;
    private String cpnCrcyC = NULL_STRING;
    private String redmptCrcyC = NULL_STRING;
    private String pymCrcyC = NULL_STRING;
    private String instrmTyp = NULL_STRING;
    private String instrmSubTyp = NULL_STRING;
    private String prodTyp = NULL_STRING;
    private String prodSubTyp = NULL_STRING;
    private String incCntry = NULL_STRING;
    private String issCntry = NULL_STRING;
    /**
     * Date attributes hold epoch milliseconds, since objectAsString passes them straight to new
     * Date. Long.MIN_VALUE marks them as unset. The day-count attributes further down, such as
     * payDays and resetDays, use the same sentinel but are printed as plain numbers.
     */
    private long issD = Long.MIN_VALUE;
    private long reConvD = Long.MIN_VALUE;
    private String reDenomMethod = NULL_STRING;
    /**
     * Double attributes default to NaN. NaN never equals itself, so a check for unset must use
     * Double.isNaN, as objectAsString does; a comparison with == against Double.NaN is always
     * false.
     */
    private double amtOutstndng = Double.NaN;
    private long amtOutstndngEffD = Long.MIN_VALUE;
    private double oFValA = Double.NaN;
    private double issPrc = Double.NaN;
    /**
     * issrName is the widest capped field, cut at 60 characters, and debtClsC is cut at 30.
     */
    private String issrName = NULL_STRING;
    private String debtClsC = NULL_STRING;
    private long matD = Long.MIN_VALUE;
    private long exptdMatD = Long.MIN_VALUE;
    private double matRdmptnP = Double.NaN;
    private long frstCpnD = Long.MIN_VALUE;
    private long dtdD = Long.MIN_VALUE;
    /**
     * daysTyp is capped at 2 characters, while cpnFrq, accrlCpmndgFrq, lstCpnF and eOMF are capped
     * at a single character.
     */
    private String daysTyp = NULL_STRING;
    private String cpnFrq = NULL_STRING;
    private String accrlCpmndgFrq = NULL_STRING;
    private long lstCpnD = Long.MIN_VALUE;
    private long frstAccrlD = Long.MIN_VALUE;
    private long nxtAccrlD = Long.MIN_VALUE;
    private String cpnTyp = NULL_STRING;
    private double cpnR = Double.NaN;
    private long payDays = Long.MIN_VALUE;
    private String lstCpnF = NULL_STRING;
    private String eOMF = NULL_STRING;
    private String divFrq = NULL_STRING;
    private long frstDivPayD = Long.MIN_VALUE;
    private String intDivTyp = NULL_STRING;
    private double payAmt = Double.NaN;
    private String resetFrq = NULL_STRING;
    private String resetDaysCnt = NULL_STRING;
    private long resetDays = Long.MIN_VALUE;
    private long resetLkbkDays = Long.MIN_VALUE;
    private String sprdIndx = NULL_STRING;
    private String sprdDaysTyp = NULL_STRING;
    private double sprdIndxAmt = Double.NaN;
    /**
     * The flag attributes from callF through zeroCpnF are each cut to one character by
     * fitAllStringLengths.
     */
    private String callF = NULL_STRING;
    private String putF = NULL_STRING;
    private String sinkF = NULL_STRING;
    private String stepF = NULL_STRING;
    private String floatF = NULL_STRING;
    private String perpF = NULL_STRING;
    private String extendibleF = NULL_STRING;
    private String dualCrcyF = NULL_STRING;
    private String convertF = NULL_STRING;
    private String dfltF = NULL_STRING;
    private String pIKF = NULL_STRING;
    private String toggleF = NULL_STRING;
    private String fctrF = NULL_STRING;
    private String trdngFltF = NULL_STRING;
    private String zeroCpnF = NULL_STRING;
    /**
     * stdStlmtDys and stlBumpDay are counts, not dates, so objectAsString prints them as raw
     * numbers, and as null only when they equal Long.MIN_VALUE.
     */
    private long stdStlmtDys = Long.MIN_VALUE;
    private long stlBumpDay = Long.MIN_VALUE;
    private String stlmtClndr = NULL_STRING;
    /**
     * The four free-text fields are each capped at 30 characters.
     */
    private String prdTxt1 = NULL_STRING;
    private String prdTxt2 = NULL_STRING;
    private String prdTxt3 = NULL_STRING;
    private String prdTxt4 = NULL_STRING;
    private String prodStat = NULL_STRING;
    private String owner = NULL_STRING;
    private String callFrq = NULL_STRING;
    private String anyTimeF = NULL_STRING;
    private long finalCallD = Long.MIN_VALUE;
    private double finalCallP = Double.NaN;
    private String callWhlOnlyF = NULL_STRING;
    private String mkWhlF = NULL_STRING;
    private String putFrq = NULL_STRING;
    private String putTyp = NULL_STRING;
    private String callTyp = NULL_STRING;
    private String sinkFrq = NULL_STRING;
    private String sinkMethod = NULL_STRING;
    private long nxtSinkD = Long.MIN_VALUE;
    private double nxtSinkP = Double.NaN;
    private double nxtSinkAmt = Double.NaN;

    /**
     * sinkTyp and recDaysTyp are the last strings of the v1.0 block. On the wire, the identifier
     * count and the entries follow them.
     */
    private String sinkTyp = NULL_STRING;
    private String recDaysTyp = NULL_STRING;

    
    @Override
    public String getActionC() {
        return actionC;
    }
    /**
     * The setters store the value exactly as given, including null or an over-long string. Widths
     * are enforced only when fitAllStringLengths runs.
     */
    public void setActionC(final String actionC) {
        this.actionC = actionC;
    }
    
    @Override
    public int getFII() {
        return fII;
    }
    /**
     * Passing Integer.MIN_VALUE puts the product back into the unset, invalid state, and it then
     * prints as null.
     */
    public void setFII(final int fII) {
        this.fII = fII;
    }
    
    @Override
    public String getCusip() {
        return cusip;
    }
    public void setCusip(final String cusip) {
        this.cusip = cusip;
    }
    
    @Override
    public String getISIN() {
        return iSIN;
    }
    public void setISIN(final String iSIN) {
        this.iSIN = iSIN;
    }
    
    @Override
    public String getIssCrcyC() {
        return issCrcyC;
    }
    public void setIssCrcyC(final String issCrcyC) {
        this.issCrcyC = issCrcyC;
    }
    
    @Override
    public String getCpnCrcyC() {
        return cpnCrcyC;
    }
    public void setCpnCrcyC(final String cpnCrcyC) {
        this.cpnCrcyC = cpnCrcyC;
    }
    
    @Override
    public String getRedmptCrcyC() {
        return redmptCrcyC;
    }
    public void setRedmptCrcyC(final String redmptCrcyC) {
        this.redmptCrcyC = redmptCrcyC;
    }
    
    @Override
    public String getPymCrcyC() {
        return pymCrcyC;
    }
    public void setPymCrcyC(final String pymCrcyC) {
        this.pymCrcyC = pymCrcyC;
    }
    
    @Override
    public String getInstrmTyp() {
        return instrmTyp;
    }
    public void setInstrmTyp(final String instrmTyp) {
        this.instrmTyp = instrmTyp;
    }
    
    @Override
    public String getInstrmSubTyp() {
        return instrmSubTyp;
    }
    public void setInstrmSubTyp(final String instrmSubTyp) {
        this.instrmSubTyp = instrmSubTyp;
    }
    
    @Override
    public String getProdTyp() {
        return prodTyp;
    }
    public void setProdTyp(final String prodTyp) {
        this.prodTyp = prodTyp;
    }
    
    @Override
    public String getProdSubTyp() {
        return prodSubTyp;
    }
    public void setProdSubTyp(final String prodSubTyp) {
        this.prodSubTyp = prodSubTyp;
    }
    
    @Override
    public String getIncCntry() {
        return incCntry;
    }
    public void setIncCntry(final String incCntry) {
        this.incCntry = incCntry;
    }
    
    @Override
    public String getIssCntry() {
        return issCntry;
    }
    public void setIssCntry(final String issCntry) {
        this.issCntry = issCntry;
    }
    
    @Override
    public long getIssD() {
        return issD;
    }
    /**
     * A value of Long.MIN_VALUE marks the date as unset again. Any other value, including 0 or a
     * negative number, is printed as a Date by objectAsString.
     */
    public void setIssD(final long issD) {
        this.issD = issD;
    }
    
    @Override
    public long getReConvD() {
        return reConvD;
    }
    public void setReConvD(final long reConvD) {
        this.reConvD = reConvD;
    }
    
    @Override
    public String getReDenomMethod() {
        return reDenomMethod;
    }
    public void setReDenomMethod(final String reDenomMethod) {
        this.reDenomMethod = reDenomMethod;
    }
    
    @Override
    public double getAmtOutstndng() {
        return amtOutstndng;
    }
    /**
     * Passing Double.NaN marks the amount as unset again. Infinity is stored and printed like any
     * other number.
     */
    public void setAmtOutstndng(final double amtOutstndng) {
        this.amtOutstndng = amtOutstndng;
    }
    
    @Override
    public long getAmtOutstndngEffD() {
        return amtOutstndngEffD;
    }
    public void setAmtOutstndngEffD(final long amtOutstndngEffD) {
        this.amtOutstndngEffD = amtOutstndngEffD;
    }
    
    @Override
    public double getOFValA() {
        return oFValA;
    }
    public void setOFValA(final double oFValA) {
        this.oFValA = oFValA;
    }
    
    @Override
    public double getIssPrc() {
        return issPrc;
    }
    public void setIssPrc(final double issPrc) {
        this.issPrc = issPrc;
    }
    
    @Override
    public String getIssrName() {
        return issrName;
    }
    public void setIssrName(final String issrName) {
        this.issrName = issrName;
    }
    
    @Override
    public String getDebtClsC() {
        return debtClsC;
    }
    public void setDebtClsC(final String debtClsC) {
        this.debtClsC = debtClsC;
    }
    
    @Override
    public long getMatD() {
        return matD;
    }
    public void setMatD(final long matD) {
        this.matD = matD;
    }
    
    @Override
    public long getExptdMatD() {
        return exptdMatD;
    }
    public void setExptdMatD(final long exptdMatD) {
        this.exptdMatD = exptdMatD;
    }
    
    @Override
    public double getMatRdmptnP() {
        return matRdmptnP;
    }
    public void setMatRdmptnP(final double matRdmptnP) {
        this.matRdmptnP = matRdmptnP;
    }
    
    @Override
    public long getFrstCpnD() {
        return frstCpnD;
    }
    public void setFrstCpnD(final long frstCpnD) {
        this.frstCpnD = frstCpnD;
    }
    
    @Override
    public long getDtdD() {
        return dtdD;
    }
    public void setDtdD(final long dtdD) {
        this.dtdD = dtdD;
    }
    
    @Override
    public String getDaysTyp() {
        return daysTyp;
    }
    public void setDaysTyp(final String daysTyp) {
        this.daysTyp = daysTyp;
    }
    
    @Override
    public String getCpnFrq() {
        return cpnFrq;
    }
    public void setCpnFrq(final String cpnFrq) {
        this.cpnFrq = cpnFrq;
    }
    
    @Override
    public String getAccrlCpmndgFrq() {
        return accrlCpmndgFrq;
    }
    public void setAccrlCpmndgFrq(final String accrlCpmndgFrq) {
        this.accrlCpmndgFrq = accrlCpmndgFrq;
    }
    
    @Override
    public long getLstCpnD() {
        return lstCpnD;
    }
    public void setLstCpnD(final long lstCpnD) {
        this.lstCpnD = lstCpnD;
    }
    
    @Override
    public long getFrstAccrlD() {
        return frstAccrlD;
    }
    public void setFrstAccrlD(final long frstAccrlD) {
        this.frstAccrlD = frstAccrlD;
    }
    
    @Override
    public long getNxtAccrlD() {
        return nxtAccrlD;
    }
    public void setNxtAccrlD(final long nxtAccrlD) {
        this.nxtAccrlD = nxtAccrlD;
    }
    
    @Override
    public String getCpnTyp() {
        return cpnTyp;
    }
    public void setCpnTyp(final String cpnTyp) {
        this.cpnTyp = cpnTyp;
    }
    
    @Override
    public double getCpnR() {
        return cpnR;
    }
    public void setCpnR(final double cpnR) {
        this.cpnR = cpnR;
    }
    
    @Override
    public long getPayDays() {
        return payDays;
    }
    public void setPayDays(final long payDays) {
        this.payDays = payDays;
    }
    
    @Override
    public String getLstCpnF() {
        return lstCpnF;
    }
    public void setLstCpnF(final String lstCpnF) {
        this.lstCpnF = lstCpnF;
    }
    
    @Override
    public String getEOMF() {
        return eOMF;
    }
    public void setEOMF(final String eOMF) {
        this.eOMF = eOMF;
    }
    
    @Override
    public String getDivFrq() {
        return divFrq;
    }
    public void setDivFrq(final String divFrq) {
        this.divFrq = divFrq;
    }
    
    @Override
    public long getFrstDivPayD() {
        return frstDivPayD;
    }
    public void setFrstDivPayD(final long frstDivPayD) {
        this.frstDivPayD = frstDivPayD;
    }
    
    @Override
    public String getIntDivTyp() {
        return intDivTyp;
    }
    public void setIntDivTyp(final String intDivTyp) {
        this.intDivTyp = intDivTyp;
    }
    
    @Override
    public double getPayAmt() {
        return payAmt;
    }
    public void setPayAmt(final double payAmt) {
        this.payAmt = payAmt;
    }
    
    @Override
    public String getResetFrq() {
        return resetFrq;
    }
    public void setResetFrq(final String resetFrq) {
        this.resetFrq = resetFrq;
    }
    
    @Override
    public String getResetDaysCnt() {
        return resetDaysCnt;
    }
    public void setResetDaysCnt(final String resetDaysCnt) {
        this.resetDaysCnt = resetDaysCnt;
    }
    
    @Override
    public long getResetDays() {
        return resetDays;
    }
    public void setResetDays(final long resetDays) {
        this.resetDays = resetDays;
    }
    
    @Override
    public long getResetLkbkDays() {
        return resetLkbkDays;
    }
    public void setResetLkbkDays(final long resetLkbkDays) {
        this.resetLkbkDays = resetLkbkDays;
    }
    
    @Override
    public String getSprdIndx() {
        return sprdIndx;
    }
    public void setSprdIndx(final String sprdIndx) {
        this.sprdIndx = sprdIndx;
    }
    
    @Override
    public String getSprdDaysTyp() {
        return sprdDaysTyp;
    }
    public void setSprdDaysTyp(final String sprdDaysTyp) {
        this.sprdDaysTyp = sprdDaysTyp;
    }
    
    @Override
    public double getSprdIndxAmt() {
        return sprdIndxAmt;
    }
    public void setSprdIndxAmt(final double sprdIndxAmt) {
        this.sprdIndxAmt = sprdIndxAmt;
    }
    
    @Override
    public String getCallF() {
        return callF;
    }
    public void setCallF(final String callF) {
        this.callF = callF;
    }
    
    @Override
    public String getPutF() {
        return putF;
    }
    public void setPutF(final String putF) {
        this.putF = putF;
    }
    
    @Override
    public String getSinkF() {
        return sinkF;
    }
    public void setSinkF(final String sinkF) {
        this.sinkF = sinkF;
    }
    
    @Override
    public String getStepF() {
        return stepF;
    }
    public void setStepF(final String stepF) {
        this.stepF = stepF;
    }
    
    @Override
    public String getFloatF() {
        return floatF;
    }
    public void setFloatF(final String floatF) {
        this.floatF = floatF;
    }
    
    @Override
    public String getPerpF() {
        return perpF;
    }
    public void setPerpF(final String perpF) {
        this.perpF = perpF;
    }
    
    @Override
    public String getExtendibleF() {
        return extendibleF;
    }
    public void setExtendibleF(final String extendibleF) {
        this.extendibleF = extendibleF;
    }
    
    @Override
    public String getDualCrcyF() {
        return dualCrcyF;
    }
    public void setDualCrcyF(final String dualCrcyF) {
        this.dualCrcyF = dualCrcyF;
    }
    
    @Override
    public String getConvertF() {
        return convertF;
    }
    public void setConvertF(final String convertF) {
        this.convertF = convertF;
    }
    
    @Override
    public String getDfltF() {
        return dfltF;
    }
    public void setDfltF(final String dfltF) {
        this.dfltF = dfltF;
    }
    
    @Override
    public String getPIKF() {
        return pIKF;
    }
    public void setPIKF(final String pIKF) {
        this.pIKF = pIKF;
    }
    
    @Override
    public String getToggleF() {
        return toggleF;
    }
    public void setToggleF(final String toggleF) {
        this.toggleF = toggleF;
    }
    
    @Override
    public String getFctrF() {
        return fctrF;
    }
    public void setFctrF(final String fctrF) {
        this.fctrF = fctrF;
    }
    
    @Override
    public String getTrdngFltF() {
        return trdngFltF;
    }
    public void setTrdngFltF(final String trdngFltF) {
        this.trdngFltF = trdngFltF;
    }
    
    @Override
    public String getZeroCpnF() {
        return zeroCpnF;
    }
    public void setZeroCpnF(final String zeroCpnF) {
        this.zeroCpnF = zeroCpnF;
    }
    
    @Override
    public long getStdStlmtDys() {
        return stdStlmtDys;
    }
    public void setStdStlmtDys(final long stdStlmtDys) {
        this.stdStlmtDys = stdStlmtDys;
    }
    
    @Override
    public long getStlBumpDay() {
        return stlBumpDay;
    }
    public void setStlBumpDay(final long stlBumpDay) {
        this.stlBumpDay = stlBumpDay;
    }
    
    @Override
    public String getStlmtClndr() {
        return stlmtClndr;
    }
    public void setStlmtClndr(final String stlmtClndr) {
        this.stlmtClndr = stlmtClndr;
    }
    
    @Override
    public String getPrdTxt1() {
        return prdTxt1;
    }
    public void setPrdTxt1(final String prdTxt1) {
        this.prdTxt1 = prdTxt1;
    }
    
    @Override
    public String getPrdTxt2() {
        return prdTxt2;
    }
    public void setPrdTxt2(final String prdTxt2) {
        this.prdTxt2 = prdTxt2;
    }
    
    @Override
    public String getPrdTxt3() {
        return prdTxt3;
    }
    public void setPrdTxt3(final String prdTxt3) {
        this.prdTxt3 = prdTxt3;
    }
    
    @Override
    public String getPrdTxt4() {
        return prdTxt4;
    }
    public void setPrdTxt4(final String prdTxt4) {
        this.prdTxt4 = prdTxt4;
    }
    
    @Override
    public String getProdStat() {
        return prodStat;
    }
    public void setProdStat(final String prodStat) {
        this.prodStat = prodStat;
    }
    
    @Override
    public String getOwner() {
        return owner;
    }
    public void setOwner(final String owner) {
        this.owner = owner;
    }
    
    @Override
    public String getCallFrq() {
        return callFrq;
    }
    public void setCallFrq(final String callFrq) {
        this.callFrq = callFrq;
    }
    
    @Override
    public String getAnyTimeF() {
        return anyTimeF;
    }
    public void setAnyTimeF(final String anyTimeF) {
        this.anyTimeF = anyTimeF;
    }
    
    @Override
    public long getFinalCallD() {
        return finalCallD;
    }
    public void setFinalCallD(final long finalCallD) {
        this.finalCallD = finalCallD;
    }
    
    @Override
    public double getFinalCallP() {
        return finalCallP;
    }
    public void setFinalCallP(final double finalCallP) {
        this.finalCallP = finalCallP;
    }
    
    @Override
    public String getCallWhlOnlyF() {
        return callWhlOnlyF;
    }
    public void setCallWhlOnlyF(final String callWhlOnlyF) {
        this.callWhlOnlyF = callWhlOnlyF;
    }
    
    @Override
    public String getMkWhlF() {
        return mkWhlF;
    }
    public void setMkWhlF(final String mkWhlF) {
        this.mkWhlF = mkWhlF;
    }
    
    @Override
    public String getPutFrq() {
        return putFrq;
    }
    public void setPutFrq(final String putFrq) {
        this.putFrq = putFrq;
    }
    
    @Override
    public String getPutTyp() {
        return putTyp;
    }
    public void setPutTyp(final String putTyp) {
        this.putTyp = putTyp;
    }
    
    @Override
    public String getCallTyp() {
        return callTyp;
    }
    public void setCallTyp(final String callTyp) {
        this.callTyp = callTyp;
    }
    
    @Override
    public String getSinkFrq() {
        return sinkFrq;
    }
    public void setSinkFrq(final String sinkFrq) {
        this.sinkFrq = sinkFrq;
    }
    
    @Override
    public String getSinkMethod() {
        return sinkMethod;
    }
    public void setSinkMethod(final String sinkMethod) {
        this.sinkMethod = sinkMethod;
    }
    
    @Override
    public long getNxtSinkD() {
        return nxtSinkD;
    }
    public void setNxtSinkD(final long nxtSinkD) {
        this.nxtSinkD = nxtSinkD;
    }
    
    @Override
    public double getNxtSinkP() {
        return nxtSinkP;
    }
    public void setNxtSinkP(final double nxtSinkP) {
        this.nxtSinkP = nxtSinkP;
    }
    
    @Override
    public double getNxtSinkAmt() {
        return nxtSinkAmt;
    }
    public void setNxtSinkAmt(final double nxtSinkAmt) {
        this.nxtSinkAmt = nxtSinkAmt;
    }
    
    @Override
    public String getSinkTyp() {
        return sinkTyp;
    }
    public void setSinkTyp(final String sinkTyp) {
        this.sinkTyp = sinkTyp;
    }
    
    @Override
    public String getRecDaysTyp() {
        return recDaysTyp;
    }
    public void setRecDaysTyp(final String recDaysTyp) {
        this.recDaysTyp = recDaysTyp;
    }
    
    /**
     * The attributes declared from here on travel in later version blocks rather than in v1.0:
     * uSProdTyp and uSProdSubTyp in v1.1, defltD in v1.2, calcTyp and calcLibCalcTyp in v1.3, and
     * the two notification counts and the two calendars in v2.1. A stream that ends before a block
     * leaves that block's fields at these defaults.
     */
    private String uSProdTyp = NULL_STRING;
    @Override
    public String getUSProdTyp() {
        return uSProdTyp;
    }
    public void setUSProdTyp(final String uSProdTyp) {
        this.uSProdTyp = uSProdTyp;
    }
    
    private String uSProdSubTyp = NULL_STRING;
    @Override
    public String getUSProdSubTyp() {
        return uSProdSubTyp;
    }
    public void setUSProdSubTyp(final String uSProdSubTyp) {
        this.uSProdSubTyp = uSProdSubTyp;
    }
    

    /**
     * The only field of the v1.2 block. Like the other dates it prints as a Date unless it holds
     * Long.MIN_VALUE.
     */
    private long defltD = Long.MIN_VALUE;
    @Override
    public long getDefltD() {
        return defltD;
    }

    public void setDefltD(final long defltD) {
        this.defltD = defltD;
    }
    
    /**
     * Unlike the v1.0 strings, a calcTyp or calcLibCalcTyp longer than 10 characters makes
     * fitAllStringLengths throw IllegalStateException instead of cutting it.
     */
    private String calcTyp = NULL_STRING;
    @Override
    public String getCalcTyp() {
        return calcTyp;
    }
    public void setCalcTyp(final String calcTyp) {
        this.calcTyp = calcTyp;
    }
    
    private String calcLibCalcTyp = NULL_STRING;
    @Override
    public String getCalcLibCalcTyp() {
        return calcLibCalcTyp;
    }
    public void setCalcLibCalcTyp(final String calcLibCalcTyp) {
        this.calcLibCalcTyp = calcLibCalcTyp;
    }
    
    /**
     * A day count, not a date, so it is printed as a number. It is read and written as a primitive
     * long in the v2.1 block, together with notificationEndDays.
     */
    private long notificationStartDays = Long.MIN_VALUE;
    public long getNotificationStartDays() {
        return notificationStartDays;
    }
    public void setNotificationStartDays(final long notificationStartDays) {
        this.notificationStartDays = notificationStartDays;
    }
    
    private long notificationEndDays = Long.MIN_VALUE;
    public long getNotificationEndDays() {
        return notificationEndDays;
    }
    public void setNotificationEndDays(final long notificationEndDays) {
        this.notificationEndDays = notificationEndDays;
    }
    
    /**
     * paymentClndr and resetClndr are limited to 20 characters, and a longer value makes
     * fitAllStringLengths throw rather than cut.
     */
    private String paymentClndr = NULL_STRING;
    public String getPaymentClndr() {
        return paymentClndr;
    }
    public void setPaymentClndr(final String paymentClndr) {
        this.paymentClndr = paymentClndr;
    }
    
    private String resetClndr = NULL_STRING;
    public String getResetClndr() {
        return resetClndr;
    }
    public void setResetClndr(final String resetClndr) {
        this.resetClndr = resetClndr;
    }
    
    /**
     * Checks the string attributes in a fixed order. For each non-null value over its width it
     * logs the full value and keeps only the leading characters; for example, an issrName of 75
     * characters is logged and cut to its first 60. Null values are skipped. Four later fields
     * throw IllegalStateException instead, which stops the method partway: strings checked before
     * the throw are already cut, and the identifier entries are not visited.
     */
    public void fitAllStringLengths() {
        // Each log line carries the class name, the field, the width and the original value with
        // its length, so the text that was cut can still be found in the log.
        if (actionC != null && actionC.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".actionC" + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }
        if (cusip != null && cusip.length() > 9) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".cusip" + ": expected [" + 9 + "] got " + cusip + "[" + cusip.length() + "]");
            cusip = cusip.substring(0, 9);
        }
        if (iSIN != null && iSIN.length() > 12) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".iSIN" + ": expected [" + 12 + "] got " + iSIN + "[" + iSIN.length() + "]");
            iSIN = iSIN.substring(0, 12);
        }
        if (issCrcyC != null && issCrcyC.length() > 3) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".issCrcyC" + ": expected [" + 3 + "] got " + issCrcyC + "[" + issCrcyC.length() + "]");
            issCrcyC = issCrcyC.substring(0, 3);
        }
        if (cpnCrcyC != null && cpnCrcyC.length() > 3) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".cpnCrcyC" + ": expected [" + 3 + "] got " + cpnCrcyC + "[" + cpnCrcyC.length() + "]");
            cpnCrcyC = cpnCrcyC.substring(0, 3);
        }
        if (redmptCrcyC != null && redmptCrcyC.length() > 3) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".redmptCrcyC" + ": expected [" + 3 + "] got " + redmptCrcyC + "[" + redmptCrcyC.length() + "]");
            redmptCrcyC = redmptCrcyC.substring(0, 3);
        }
        if (pymCrcyC != null && pymCrcyC.length() > 3) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".pymCrcyC" + ": expected [" + 3 + "] got " + pymCrcyC + "[" + pymCrcyC.length() + "]");
            pymCrcyC = pymCrcyC.substring(0, 3);
        }
        if (instrmTyp != null && instrmTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".instrmTyp" + ": expected [" + 4 + "] got " + instrmTyp + "[" + instrmTyp.length() + "]");
            instrmTyp = instrmTyp.substring(0, 4);
        }
        if (instrmSubTyp != null && instrmSubTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".instrmSubTyp" + ": expected [" + 4 + "] got " + instrmSubTyp + "[" + instrmSubTyp.length() + "]");
            instrmSubTyp = instrmSubTyp.substring(0, 4);
        }
        if (prodTyp != null && prodTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prodTyp" + ": expected [" + 4 + "] got " + prodTyp + "[" + prodTyp.length() + "]");
            prodTyp = prodTyp.substring(0, 4);
        }
        if (prodSubTyp != null && prodSubTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prodSubTyp" + ": expected [" + 4 + "] got " + prodSubTyp + "[" + prodSubTyp.length() + "]");
            prodSubTyp = prodSubTyp.substring(0, 4);
        }
        if (incCntry != null && incCntry.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".incCntry" + ": expected [" + 4 + "] got " + incCntry + "[" + incCntry.length() + "]");
            incCntry = incCntry.substring(0, 4);
        }
        if (issCntry != null && issCntry.length() > 3) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".issCntry" + ": expected [" + 3 + "] got " + issCntry + "[" + issCntry.length() + "]");
            issCntry = issCntry.substring(0, 3);
        }
        if (reDenomMethod != null && reDenomMethod.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".reDenomMethod" + ": expected [" + 4 + "] got " + reDenomMethod + "[" + reDenomMethod.length() + "]");
            reDenomMethod = reDenomMethod.substring(0, 4);
        }
        // The test is strictly greater than, so an issrName of exactly 60 characters is left
        // untouched. The same holds for every width in this method.
        if (issrName != null && issrName.length() > 60) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".issrName" + ": expected [" + 60 + "] got " + issrName + "[" + issrName.length() + "]");
            issrName = issrName.substring(0, 60);
        }
        if (debtClsC != null && debtClsC.length() > 30) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".debtClsC" + ": expected [" + 30 + "] got " + debtClsC + "[" + debtClsC.length() + "]");
            debtClsC = debtClsC.substring(0, 30);
        }
        // Cuts daysTyp to 2 characters. A 3-character value keeps its first two, and an empty
        // string is left as is.
        if (daysTyp != null && daysTyp.length() > 2) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".daysTyp" + ": expected [" + 2 + "] got " + daysTyp + "[" + daysTyp.length() + "]");
            daysTyp = daysTyp.substring(0, 2);
        }
        // One-character fields keep only their first character. A value such as a two-letter code
        // is cut to one letter and logged.
        if (cpnFrq != null && cpnFrq.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".cpnFrq" + ": expected [" + 1 + "] got " + cpnFrq + "[" + cpnFrq.length() + "]");
            cpnFrq = cpnFrq.substring(0, 1);
        }
        if (accrlCpmndgFrq != null && accrlCpmndgFrq.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".accrlCpmndgFrq" + ": expected [" + 1 + "] got " + accrlCpmndgFrq + "[" + accrlCpmndgFrq.length() + "]");
            accrlCpmndgFrq = accrlCpmndgFrq.substring(0, 1);
        }
        if (cpnTyp != null && cpnTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".cpnTyp" + ": expected [" + 4 + "] got " + cpnTyp + "[" + cpnTyp.length() + "]");
            cpnTyp = cpnTyp.substring(0, 4);
        }
        if (lstCpnF != null && lstCpnF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".lstCpnF" + ": expected [" + 1 + "] got " + lstCpnF + "[" + lstCpnF.length() + "]");
            lstCpnF = lstCpnF.substring(0, 1);
        }
        if (eOMF != null && eOMF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".eOMF" + ": expected [" + 1 + "] got " + eOMF + "[" + eOMF.length() + "]");
            eOMF = eOMF.substring(0, 1);
        }
        if (divFrq != null && divFrq.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".divFrq" + ": expected [" + 4 + "] got " + divFrq + "[" + divFrq.length() + "]");
            divFrq = divFrq.substring(0, 4);
        }
        if (intDivTyp != null && intDivTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".intDivTyp" + ": expected [" + 4 + "] got " + intDivTyp + "[" + intDivTyp.length() + "]");
            intDivTyp = intDivTyp.substring(0, 4);
        }
        if (resetFrq != null && resetFrq.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".resetFrq" + ": expected [" + 4 + "] got " + resetFrq + "[" + resetFrq.length() + "]");
            resetFrq = resetFrq.substring(0, 4);
        }
        if (resetDaysCnt != null && resetDaysCnt.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".resetDaysCnt" + ": expected [" + 4 + "] got " + resetDaysCnt + "[" + resetDaysCnt.length() + "]");
            resetDaysCnt = resetDaysCnt.substring(0, 4);
        }
        // sprdIndx has a 15-character width, the only field in this method with that limit.
        if (sprdIndx != null && sprdIndx.length() > 15) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".sprdIndx" + ": expected [" + 15 + "] got " + sprdIndx + "[" + sprdIndx.length() + "]");
            sprdIndx = sprdIndx.substring(0, 15);
        }
        if (sprdDaysTyp != null && sprdDaysTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".sprdDaysTyp" + ": expected [" + 4 + "] got " + sprdDaysTyp + "[" + sprdDaysTyp.length() + "]");
            sprdDaysTyp = sprdDaysTyp.substring(0, 4);
        }
        if (callF != null && callF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".callF" + ": expected [" + 1 + "] got " + callF + "[" + callF.length() + "]");
            callF = callF.substring(0, 1);
        }
        if (putF != null && putF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".putF" + ": expected [" + 1 + "] got " + putF + "[" + putF.length() + "]");
            putF = putF.substring(0, 1);
        }
        if (sinkF != null && sinkF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".sinkF" + ": expected [" + 1 + "] got " + sinkF + "[" + sinkF.length() + "]");
            sinkF = sinkF.substring(0, 1);
        }
        if (stepF != null && stepF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".stepF" + ": expected [" + 1 + "] got " + stepF + "[" + stepF.length() + "]");
            stepF = stepF.substring(0, 1);
        }
        if (floatF != null && floatF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".floatF" + ": expected [" + 1 + "] got " + floatF + "[" + floatF.length() + "]");
            floatF = floatF.substring(0, 1);
        }
        if (perpF != null && perpF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".perpF" + ": expected [" + 1 + "] got " + perpF + "[" + perpF.length() + "]");
            perpF = perpF.substring(0, 1);
        }
        if (extendibleF != null && extendibleF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".extendibleF" + ": expected [" + 1 + "] got " + extendibleF + "[" + extendibleF.length() + "]");
            extendibleF = extendibleF.substring(0, 1);
        }
        if (dualCrcyF != null && dualCrcyF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".dualCrcyF" + ": expected [" + 1 + "] got " + dualCrcyF + "[" + dualCrcyF.length() + "]");
            dualCrcyF = dualCrcyF.substring(0, 1);
        }
        if (convertF != null && convertF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".convertF" + ": expected [" + 1 + "] got " + convertF + "[" + convertF.length() + "]");
            convertF = convertF.substring(0, 1);
        }
        if (dfltF != null && dfltF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".dfltF" + ": expected [" + 1 + "] got " + dfltF + "[" + dfltF.length() + "]");
            dfltF = dfltF.substring(0, 1);
        }
        if (pIKF != null && pIKF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".pIKF" + ": expected [" + 1 + "] got " + pIKF + "[" + pIKF.length() + "]");
            pIKF = pIKF.substring(0, 1);
        }
        if (toggleF != null && toggleF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".toggleF" + ": expected [" + 1 + "] got " + toggleF + "[" + toggleF.length() + "]");
            toggleF = toggleF.substring(0, 1);
        }
        if (fctrF != null && fctrF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".fctrF" + ": expected [" + 1 + "] got " + fctrF + "[" + fctrF.length() + "]");
            fctrF = fctrF.substring(0, 1);
        }
        if (trdngFltF != null && trdngFltF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".trdngFltF" + ": expected [" + 1 + "] got " + trdngFltF + "[" + trdngFltF.length() + "]");
            trdngFltF = trdngFltF.substring(0, 1);
        }
        if (zeroCpnF != null && zeroCpnF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".zeroCpnF" + ": expected [" + 1 + "] got " + zeroCpnF + "[" + zeroCpnF.length() + "]");
            zeroCpnF = zeroCpnF.substring(0, 1);
        }
        if (stlmtClndr != null && stlmtClndr.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".stlmtClndr" + ": expected [" + 4 + "] got " + stlmtClndr + "[" + stlmtClndr.length() + "]");
            stlmtClndr = stlmtClndr.substring(0, 4);
        }
        if (prdTxt1 != null && prdTxt1.length() > 30) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prdTxt1" + ": expected [" + 30 + "] got " + prdTxt1 + "[" + prdTxt1.length() + "]");
            prdTxt1 = prdTxt1.substring(0, 30);
        }
        if (prdTxt2 != null && prdTxt2.length() > 30) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prdTxt2" + ": expected [" + 30 + "] got " + prdTxt2 + "[" + prdTxt2.length() + "]");
            prdTxt2 = prdTxt2.substring(0, 30);
        }
        if (prdTxt3 != null && prdTxt3.length() > 30) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prdTxt3" + ": expected [" + 30 + "] got " + prdTxt3 + "[" + prdTxt3.length() + "]");
            prdTxt3 = prdTxt3.substring(0, 30);
        }
        if (prdTxt4 != null && prdTxt4.length() > 30) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prdTxt4" + ": expected [" + 30 + "] got " + prdTxt4 + "[" + prdTxt4.length() + "]");
            prdTxt4 = prdTxt4.substring(0, 30);
        }
        if (prodStat != null && prodStat.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".prodStat" + ": expected [" + 4 + "] got " + prodStat + "[" + prodStat.length() + "]");
            prodStat = prodStat.substring(0, 4);
        }
        if (owner != null && owner.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".owner" + ": expected [" + 4 + "] got " + owner + "[" + owner.length() + "]");
            owner = owner.substring(0, 4);
        }
        if (callFrq != null && callFrq.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".callFrq" + ": expected [" + 4 + "] got " + callFrq + "[" + callFrq.length() + "]");
            callFrq = callFrq.substring(0, 4);
        }
        if (anyTimeF != null && anyTimeF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".anyTimeF" + ": expected [" + 1 + "] got " + anyTimeF + "[" + anyTimeF.length() + "]");
            anyTimeF = anyTimeF.substring(0, 1);
        }
        if (callWhlOnlyF != null && callWhlOnlyF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".callWhlOnlyF" + ": expected [" + 1 + "] got " + callWhlOnlyF + "[" + callWhlOnlyF.length() + "]");
            callWhlOnlyF = callWhlOnlyF.substring(0, 1);
        }
        if (mkWhlF != null && mkWhlF.length() > 1) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".mkWhlF" + ": expected [" + 1 + "] got " + mkWhlF + "[" + mkWhlF.length() + "]");
            mkWhlF = mkWhlF.substring(0, 1);
        }
        if (putFrq != null && putFrq.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".putFrq" + ": expected [" + 4 + "] got " + putFrq + "[" + putFrq.length() + "]");
            putFrq = putFrq.substring(0, 4);
        }
        if (putTyp != null && putTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".putTyp" + ": expected [" + 4 + "] got " + putTyp + "[" + putTyp.length() + "]");
            putTyp = putTyp.substring(0, 4);
        }
        if (callTyp != null && callTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".callTyp" + ": expected [" + 4 + "] got " + callTyp + "[" + callTyp.length() + "]");
            callTyp = callTyp.substring(0, 4);
        }
        if (sinkFrq != null && sinkFrq.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".sinkFrq" + ": expected [" + 4 + "] got " + sinkFrq + "[" + sinkFrq.length() + "]");
            sinkFrq = sinkFrq.substring(0, 4);
        }
        if (sinkMethod != null && sinkMethod.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".sinkMethod" + ": expected [" + 4 + "] got " + sinkMethod + "[" + sinkMethod.length() + "]");
            sinkMethod = sinkMethod.substring(0, 4);
        }
        if (sinkTyp != null && sinkTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".sinkTyp" + ": expected [" + 4 + "] got " + sinkTyp + "[" + sinkTyp.length() + "]");
            sinkTyp = sinkTyp.substring(0, 4);
        }
        if (recDaysTyp != null && recDaysTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".recDaysTyp" + ": expected [" + 4 + "] got " + recDaysTyp + "[" + recDaysTyp.length() + "]");
            recDaysTyp = recDaysTyp.substring(0, 4);
        }
        if (uSProdTyp != null && uSProdTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".uSProdTyp" + ": expected [" + 4 + "] got " + uSProdTyp + "[" + uSProdTyp.length() + "]");
            uSProdTyp = uSProdTyp.substring(0, 4);
        }
        if (uSProdSubTyp != null && uSProdSubTyp.length() > 4) {
            logger.error("String length exceeded for " + (this).getClass().getName() + ".uSProdSubTyp" + ": expected [" + 4 + "] got " + uSProdSubTyp + "[" + uSProdSubTyp.length() + "]");
            uSProdSubTyp = uSProdSubTyp.substring(0, 4);
        }
        // From here on, the check throws rather than truncates. The exception message names only
        // the field, not the value or its length, and the fields checked earlier stay cut.
        if (calcTyp != null && calcTyp.length() > 10) {
            throw new IllegalStateException("length is too long message for " + (this).getClass().getName() + ".calcTyp");
        }
        if (calcLibCalcTyp != null && calcLibCalcTyp.length() > 10) {
            throw new IllegalStateException("length is too long message for " + (this).getClass().getName() + ".calcLibCalcTyp");
        }
        if (paymentClndr != null && paymentClndr.length() > 20) {
            throw new IllegalStateException("length is too long message for " + (this).getClass().getName() + ".paymentClndr");
        }
        if (resetClndr != null && resetClndr.length() > 20) {
            throw new IllegalStateException("length is too long message for " + (this).getClass().getName() + ".resetClndr");
        }
        
        {
            // Runs last, so it is reached only if none of the four checks above threw. The cast
            // requires every stored value to be an InstrumentIdentifierImpl; any other
            // implementation of the interface raises ClassCastException here. An entry can itself
            // throw when its fiAltITyp is too long, and that stops the loop at that entry.
            Iterator<RDSBondProduct.InstrumentIdentifier> altFiIter = altFiMap.values().iterator();
            while (altFiIter.hasNext()) {
                ((InstrumentIdentifierImpl)altFiIter.next()).fitAllStringLengths();
            }
        }
    }
    
    /**
     * Builds one line per field in the form name: [value], printing "null" for sentinels. Dates
     * show both the Date text and the raw milliseconds in parentheses; for example, a matD of 0
     * prints the epoch date followed by (0). The identifier entries follow, between the two altFi
     * header lines.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // asOfD and validD use a > 0 test rather than a sentinel, so zero and negative values both
        // print as null, while the raw number still appears in the parentheses.
        buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // srcSys, pubUserID and iPAddress are inherited fields. Like the string attributes of this
        // class, they are compared with NULL_STRING by reference.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        // The lone * is written without a newline, so it prefixes the next line and the output
        // reads *fII: [...]. The inner class puts the same marker before its key and fiAltITyp
        // lines.
        buf.append("*");
        // Uses the int sentinel rather than NULL_STRING, so an unset FII prints as null instead of
        // its numeric value.
        buf.append("fII").append(": [").append((fII == Integer.MIN_VALUE) ? "null" : fII).append("]\n");
        buf.append("cusip").append(": [").append(cusip == NULL_STRING ? "null" : cusip).append("]\n");
        buf.append("iSIN").append(": [").append(iSIN == NULL_STRING ? "null" : iSIN).append("]\n");
        buf.append("issCrcyC").append(": [").append(issCrcyC == NULL_STRING ? "null" : issCrcyC).append("]\n");
        buf.append("cpnCrcyC").append(": [").append(cpnCrcyC == NULL_STRING ? "null" : cpnCrcyC).append("]\n");
        buf.append("redmptCrcyC").append(": [").append(redmptCrcyC == NULL_STRING ? "null" : redmptCrcyC).append("]\n");
        buf.append("pymCrcyC").append(": [").append(pymCrcyC == NULL_STRING ? "null" : pymCrcyC).append("]\n");
        buf.append("instrmTyp").append(": [").append(instrmTyp == NULL_STRING ? "null" : instrmTyp).append("]\n");
        buf.append("instrmSubTyp").append(": [").append(instrmSubTyp == NULL_STRING ? "null" : instrmSubTyp).append("]\n");
        buf.append("prodTyp").append(": [").append(prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");
        buf.append("prodSubTyp").append(": [").append(prodSubTyp == NULL_STRING ? "null" : prodSubTyp).append("]\n");
        buf.append("incCntry").append(": [").append(incCntry == NULL_STRING ? "null" : incCntry).append("]\n");
        buf.append("issCntry").append(": [").append(issCntry == NULL_STRING ? "null" : issCntry).append("]\n");
        buf.append("issD").append(": [").append((issD == Long.MIN_VALUE) ? "null" : (new Date(issD))).append(" (").append(issD).append(")]\n");
        buf.append("reConvD").append(": [").append((reConvD == Long.MIN_VALUE) ? "null" : (new Date(reConvD))).append(" (").append(reConvD).append(")]\n");
        buf.append("reDenomMethod").append(": [").append(reDenomMethod == NULL_STRING ? "null" : reDenomMethod).append("]\n");
        buf.append("amtOutstndng").append(": [").append((Double.isNaN(amtOutstndng)) ? "null" : amtOutstndng).append("]\n");
        buf.append("amtOutstndngEffD").append(": [").append((amtOutstndngEffD == Long.MIN_VALUE) ? "null" : (new Date(amtOutstndngEffD))).append(" (").append(amtOutstndngEffD).append(")]\n");
        buf.append("oFValA").append(": [").append((Double.isNaN(oFValA)) ? "null" : oFValA).append("]\n");
        buf.append("issPrc").append(": [").append((Double.isNaN(issPrc)) ? "null" : issPrc).append("]\n");
        buf.append("issrName").append(": [").append(issrName == NULL_STRING ? "null" : issrName).append("]\n");
        buf.append("debtClsC").append(": [").append(debtClsC == NULL_STRING ? "null" : debtClsC).append("]\n");
        buf.append("matD").append(": [").append((matD == Long.MIN_VALUE) ? "null" : (new Date(matD))).append(" (").append(matD).append(")]\n");
        buf.append("exptdMatD").append(": [").append((exptdMatD == Long.MIN_VALUE) ? "null" : (new Date(exptdMatD))).append(" (").append(exptdMatD).append(")]\n");
        buf.append("matRdmptnP").append(": [").append((Double.isNaN(matRdmptnP)) ? "null" : matRdmptnP).append("]\n");
        buf.append("frstCpnD").append(": [").append((frstCpnD == Long.MIN_VALUE) ? "null" : (new Date(frstCpnD))).append(" (").append(frstCpnD).append(")]\n");
        buf.append("dtdD").append(": [").append((dtdD == Long.MIN_VALUE) ? "null" : (new Date(dtdD))).append(" (").append(dtdD).append(")]\n");
        buf.append("daysTyp").append(": [").append(daysTyp == NULL_STRING ? "null" : daysTyp).append("]\n");
        buf.append("cpnFrq").append(": [").append(cpnFrq == NULL_STRING ? "null" : cpnFrq).append("]\n");
        buf.append("accrlCpmndgFrq").append(": [").append(accrlCpmndgFrq == NULL_STRING ? "null" : accrlCpmndgFrq).append("]\n");
        buf.append("lstCpnD").append(": [").append((lstCpnD == Long.MIN_VALUE) ? "null" : (new Date(lstCpnD))).append(" (").append(lstCpnD).append(")]\n");
        buf.append("frstAccrlD").append(": [").append((frstAccrlD == Long.MIN_VALUE) ? "null" : (new Date(frstAccrlD))).append(" (").append(frstAccrlD).append(")]\n");
        buf.append("nxtAccrlD").append(": [").append((nxtAccrlD == Long.MIN_VALUE) ? "null" : (new Date(nxtAccrlD))).append(" (").append(nxtAccrlD).append(")]\n");
        buf.append("cpnTyp").append(": [").append(cpnTyp == NULL_STRING ? "null" : cpnTyp).append("]\n");
        buf.append("cpnR").append(": [").append((Double.isNaN(cpnR)) ? "null" : cpnR).append("]\n");
        // payDays is printed as a plain number, not a Date, because it holds a count rather than a
        // timestamp.
        buf.append("payDays").append(": [").append((payDays == Long.MIN_VALUE) ? "null" : payDays).append("]\n");
        buf.append("lstCpnF").append(": [").append(lstCpnF == NULL_STRING ? "null" : lstCpnF).append("]\n");
        buf.append("eOMF").append(": [").append(eOMF == NULL_STRING ? "null" : eOMF).append("]\n");
        buf.append("divFrq").append(": [").append(divFrq == NULL_STRING ? "null" : divFrq).append("]\n");
        buf.append("frstDivPayD").append(": [").append((frstDivPayD == Long.MIN_VALUE) ? "null" : (new Date(frstDivPayD))).append(" (").append(frstDivPayD).append(")]\n");
        buf.append("intDivTyp").append(": [").append(intDivTyp == NULL_STRING ? "null" : intDivTyp).append("]\n");
        buf.append("payAmt").append(": [").append((Double.isNaN(payAmt)) ? "null" : payAmt).append("]\n");
        buf.append("resetFrq").append(": [").append(resetFrq == NULL_STRING ? "null" : resetFrq).append("]\n");
        buf.append("resetDaysCnt").append(": [").append(resetDaysCnt == NULL_STRING ? "null" : resetDaysCnt).append("]\n");
        buf.append("resetDays").append(": [").append((resetDays == Long.MIN_VALUE) ? "null" : resetDays).append("]\n");
        buf.append("resetLkbkDays").append(": [").append((resetLkbkDays == Long.MIN_VALUE) ? "null" : resetLkbkDays).append("]\n");
        buf.append("sprdIndx").append(": [").append(sprdIndx == NULL_STRING ? "null" : sprdIndx).append("]\n");
        buf.append("sprdDaysTyp").append(": [").append(sprdDaysTyp == NULL_STRING ? "null" : sprdDaysTyp).append("]\n");
        buf.append("sprdIndxAmt").append(": [").append((Double.isNaN(sprdIndxAmt)) ? "null" : sprdIndxAmt).append("]\n");
        buf.append("callF").append(": [").append(callF == NULL_STRING ? "null" : callF).append("]\n");
        buf.append("putF").append(": [").append(putF == NULL_STRING ? "null" : putF).append("]\n");
        buf.append("sinkF").append(": [").append(sinkF == NULL_STRING ? "null" : sinkF).append("]\n");
        buf.append("stepF").append(": [").append(stepF == NULL_STRING ? "null" : stepF).append("]\n");
        buf.append("floatF").append(": [").append(floatF == NULL_STRING ? "null" : floatF).append("]\n");
        buf.append("perpF").append(": [").append(perpF == NULL_STRING ? "null" : perpF).append("]\n");
        buf.append("extendibleF").append(": [").append(extendibleF == NULL_STRING ? "null" : extendibleF).append("]\n");
        buf.append("dualCrcyF").append(": [").append(dualCrcyF == NULL_STRING ? "null" : dualCrcyF).append("]\n");
        buf.append("convertF").append(": [").append(convertF == NULL_STRING ? "null" : convertF).append("]\n");
        buf.append("dfltF").append(": [").append(dfltF == NULL_STRING ? "null" : dfltF).append("]\n");
        buf.append("pIKF").append(": [").append(pIKF == NULL_STRING ? "null" : pIKF).append("]\n");
        buf.append("toggleF").append(": [").append(toggleF == NULL_STRING ? "null" : toggleF).append("]\n");
        buf.append("fctrF").append(": [").append(fctrF == NULL_STRING ? "null" : fctrF).append("]\n");
        buf.append("trdngFltF").append(": [").append(trdngFltF == NULL_STRING ? "null" : trdngFltF).append("]\n");
        buf.append("zeroCpnF").append(": [").append(zeroCpnF == NULL_STRING ? "null" : zeroCpnF).append("]\n");
        buf.append("stdStlmtDys").append(": [").append((stdStlmtDys == Long.MIN_VALUE) ? "null" : stdStlmtDys).append("]\n");
        buf.append("stlBumpDay").append(": [").append((stlBumpDay == Long.MIN_VALUE) ? "null" : stlBumpDay).append("]\n");
        buf.append("stlmtClndr").append(": [").append(stlmtClndr == NULL_STRING ? "null" : stlmtClndr).append("]\n");
        buf.append("prdTxt1").append(": [").append(prdTxt1 == NULL_STRING ? "null" : prdTxt1).append("]\n");
        buf.append("prdTxt2").append(": [").append(prdTxt2 == NULL_STRING ? "null" : prdTxt2).append("]\n");
        buf.append("prdTxt3").append(": [").append(prdTxt3 == NULL_STRING ? "null" : prdTxt3).append("]\n");
        buf.append("prdTxt4").append(": [").append(prdTxt4 == NULL_STRING ? "null" : prdTxt4).append("]\n");
        buf.append("prodStat").append(": [").append(prodStat == NULL_STRING ? "null" : prodStat).append("]\n");
        buf.append("owner").append(": [").append(owner == NULL_STRING ? "null" : owner).append("]\n");
        buf.append("callFrq").append(": [").append(callFrq == NULL_STRING ? "null" : callFrq).append("]\n");
        buf.append("anyTimeF").append(": [").append(anyTimeF == NULL_STRING ? "null" : anyTimeF).append("]\n");
        buf.append("finalCallD").append(": [").append((finalCallD == Long.MIN_VALUE) ? "null" : (new Date(finalCallD))).append(" (").append(finalCallD).append(")]\n");
        buf.append("finalCallP").append(": [").append((Double.isNaN(finalCallP)) ? "null" : finalCallP).append("]\n");
        buf.append("callWhlOnlyF").append(": [").append(callWhlOnlyF == NULL_STRING ? "null" : callWhlOnlyF).append("]\n");
        buf.append("mkWhlF").append(": [").append(mkWhlF == NULL_STRING ? "null" : mkWhlF).append("]\n");
        buf.append("putFrq").append(": [").append(putFrq == NULL_STRING ? "null" : putFrq).append("]\n");
        buf.append("putTyp").append(": [").append(putTyp == NULL_STRING ? "null" : putTyp).append("]\n");
        buf.append("callTyp").append(": [").append(callTyp == NULL_STRING ? "null" : callTyp).append("]\n");
        buf.append("sinkFrq").append(": [").append(sinkFrq == NULL_STRING ? "null" : sinkFrq).append("]\n");
        buf.append("sinkMethod").append(": [").append(sinkMethod == NULL_STRING ? "null" : sinkMethod).append("]\n");
        buf.append("nxtSinkD").append(": [").append((nxtSinkD == Long.MIN_VALUE) ? "null" : (new Date(nxtSinkD))).append(" (").append(nxtSinkD).append(")]\n");
        buf.append("nxtSinkP").append(": [").append((Double.isNaN(nxtSinkP)) ? "null" : nxtSinkP).append("]\n");
        buf.append("nxtSinkAmt").append(": [").append((Double.isNaN(nxtSinkAmt)) ? "null" : nxtSinkAmt).append("]\n");
        buf.append("sinkTyp").append(": [").append(sinkTyp == NULL_STRING ? "null" : sinkTyp).append("]\n");
        buf.append("recDaysTyp").append(": [").append(recDaysTyp == NULL_STRING ? "null" : recDaysTyp).append("]\n");
        buf.append("uSProdTyp").append(": [").append(uSProdTyp == NULL_STRING ? "null" : uSProdTyp).append("]\n");
        buf.append("uSProdSubTyp").append(": [").append(uSProdSubTyp == NULL_STRING ? "null" : uSProdSubTyp).append("]\n");
        buf.append("defltD").append(": [").append((defltD == Long.MIN_VALUE) ? "null" : (new Date(defltD))).append(" (").append(defltD).append(")]\n");
        buf.append("calcTyp").append(": [").append(calcTyp == NULL_STRING ? "null" : calcTyp).append("]\n");
        buf.append("calcLibCalcTyp").append(": [").append(calcLibCalcTyp == NULL_STRING ? "null" : calcLibCalcTyp).append("]\n");
        buf.append("notificationStartDays").append(": [").append((notificationStartDays == Long.MIN_VALUE) ? "null" : notificationStartDays).append("]\n");
        buf.append("notificationEndDays").append(": [").append((notificationEndDays == Long.MIN_VALUE) ? "null" : notificationEndDays).append("]\n");
        buf.append("paymentClndr").append(": [").append(paymentClndr == NULL_STRING ? "null" : paymentClndr).append("]\n");
        buf.append("resetClndr").append(": [").append(resetClndr == NULL_STRING ? "null" : resetClndr).append("]\n");
        
        // Entries are printed in the map's iteration order. Each contributes its own *key,
        // *fiAltITyp and fiAltI lines, and the closing header is written even when the map is
        // empty.
        buf.append("==  altFi entries ==\n");
        Collection<RDSBondProduct.InstrumentIdentifier> values = altFiMap.values();
        for (RDSBondProduct.InstrumentIdentifier v : values) {
            buf.append(v.objectAsString());
        }
        buf.append("== altFi ==\n");
        return buf.toString();
    }

    /**
     * A non-static inner class. Both constructors pass RDSBondProductImpl.this to the
     * AbstractMultiEntryField constructor, so every entry is bound to the product instance it was
     * created from, for example product.new InstrumentIdentifierImpl(typ). Its wire format is one
     * length-framed block followed by an end flag, like the owner's.
     */
    public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSBondProduct.InstrumentIdentifier, DataSerializable { 
        
        private static final long serialVersionUID = 1L;

        /**
         * Used by v1_0fromData to create an empty entry before its fields are read. fiAltITyp
         * stays NULL_STRING until fromData sets it.
         */
        protected InstrumentIdentifierImpl() {
            super(RDSBondProductImpl.this);
        }
    
        /**
         * Sets the type that becomes the map key and leaves fiAltI unset. Passing the entry to
         * setAltFi is still required to store it in the owner.
         */
        public InstrumentIdentifierImpl(String fiAltITyp) {
            super(RDSBondProductImpl.this);
            this.fiAltITyp = fiAltITyp;
        }
    
        
        /**
         * Returns the key to this element in the map. Values of keys of all the entries in the
         * owning container MUST be unique.
         * */
        public String getKey() {
            // The key is the string form of the type, so a null type yields "null". Changing
            // fiAltITyp after the entry is in altFiMap does not move it: the stored key and
            // getKey() then differ, and later getAltFi or removeAltFi calls made with the new key
            // miss the entry.
            return "" + fiAltITyp;
        }
    
        /**
         * Returns whether the object is valid. This is an application level construct and is not part of
         * the physical persistence of the object in the storage medium or across the wire protocol.
         * */
        public boolean isValid() {
            // Only the type is required, and fiAltI may stay unset. The test compares against
            // RDSObject.NULL_STRING by reference.
            if (fiAltITyp == RDSObject.NULL_STRING) return false;
            return true;
        }
    
        private String fiAltITyp = RDSObject.NULL_STRING;
        private String fiAltI = RDSObject.NULL_STRING;
    
        @Override
        public String getFiAltITyp() {
            return fiAltITyp;
        }
        public void setFiAltITyp(final String fiAltITyp) {
            this.fiAltITyp = fiAltITyp;
        }
        
        @Override
        public String getFiAltI() {
            return fiAltI;
        }
        public void setFiAltI(final String fiAltI) {
            this.fiAltI = fiAltI;
        }
        
        /**
         * A fiAltITyp over 4 characters throws instead of being cut, because cutting it would
         * change getKey() while the entry stays stored under its old key. A fiAltI over 40
         * characters is logged and cut to its first 40.
         */
        public void fitAllStringLengths() {
            if (fiAltITyp != null && fiAltITyp.length() > 4) {
                throw new IllegalStateException("length is too long message for " + (this).getClass().getName() + ".fiAltITyp");
            }
            if (fiAltI != null && fiAltI.length() > 40) {
                logger.error("String length exceeded for " + (this).getClass().getName() + ".fiAltI" + ": expected [" + 40 + "] got " + fiAltI + "[" + fiAltI.length() + "]");
                fiAltI = fiAltI.substring(0, 40);
            }
        }
        /**
         * Has the same line format as the owner's objectAsString. The *key line repeats the type
         * because the key is built from it.
         */
        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            buf.append("fiAltITyp").append(": [").append(fiAltITyp == RDSObject.NULL_STRING ? "null" : fiAltITyp).append("]\n");
            buf.append("fiAltI").append(": [").append(fiAltI == RDSObject.NULL_STRING ? "null" : fiAltI).append("]\n");
            return buf.toString();
        }
        /**
         * Reads the entry's length int. Zero means an empty entry: the method returns with both
         * fields still unset, so isValid reports false for that entry. Otherwise it reads the v1.0
         * fields and then calls skipFutureVersion, which pairs with the single block and end flag
         * that toData writes.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        	int length = DataSerializerHelper.readInt(input);
        	if (length == 0) {
        		return;
        	}
        	v1_0fromData(input);
        	DataSerializerHelper.skipFutureVersion(input);
        }
    
        /**
         * Type first, then value, in the same order and through the same helper as v1_0toData.
         * Swapping the two lines on only one side would exchange the fields on every read.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
            setFiAltITyp(DataSerializerHelper.readString(input)); 
            setFiAltI(DataSerializerHelper.readString(input)); 
        }
    
        /**
         * Writes its single block through a bulk stream built on output and closes that stream
         * before writing the end flag. When called from the owner, output is the owner's v1.0 bulk
         * stream, so the entry's framing sits inside that block.
         */
        public void toData(DataOutput output) throws IOException {
        	BulkDataOutputStream bulkOutput = DataSerializerHelper.getBulkOutput(output);
        	v1_0toData(bulkOutput);
        	bulkOutput.close();
        	DataSerializerHelper.writeEndFlag(output);
        }
    
        private void v1_0toData(DataOutput output) throws IOException {
            DataSerializerHelper.writeString(fiAltITyp, output);
            DataSerializerHelper.writeString(fiAltI, output);
        }
    
    }
    /**
     * This method will return a key as a contained type of the owning model object.
     * 
     * @return a concrete model object that matches that of the owning container and can be used to
     *         reference it from within a collection like Map.
     * */
    public RDSModel getCacheKey() {
        // Copies the inherited identity and audit fields plus fII, cusip and iSIN into a new
        // RDSBondProductKey. No other attribute and no identifier entry is carried, and each call
        // builds a fresh key object.
        RDSBondProductKey rDSBondProductKey = new RDSBondProductKey();
        rDSBondProductKey.setRDSI(getRDSI());
        rDSBondProductKey.setAsOfD(getAsOfD());
        rDSBondProductKey.setValidD(getValidD());
        rDSBondProductKey.setModelMajorVersion(modelMajorVersion);
        rDSBondProductKey.setModelMinorVersion(modelMinorVersion);
        rDSBondProductKey.setBatchJobId(getBatchJobId());
        rDSBondProductKey.setSrcSys(srcSys);
        rDSBondProductKey.setPubUserID(pubUserID);
        rDSBondProductKey.setIPAddress(iPAddress);
        rDSBondProductKey.setFII(fII);
        rDSBondProductKey.setCusip(cusip);
        rDSBondProductKey.setISIN(iSIN);
        return rDSBondProductKey;
    }
    
    // Each version block is preceded by its length; a zero length means no further blocks follow.
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    	// Reads the base class fields first, matching toData, which calls super.toData before
    	// writing any block of its own.
    	super.fromData(input);
    	// The length is only compared with zero. Its value is not used to bound or skip a block,
    	// so each vX_fromData must consume exactly what its vX_toData wrote. A zero first length
    	// leaves every field of this class at its default.
    	int length = DataSerializerHelper.readInt(input);
    	if (length == 0) {
    		return;
    	}
    	v1_0fromData(input);
    	length = DataSerializerHelper.readInt(input);
    	if (length == 0) {
    		return;
    	}
    	v1_1fromData(input);
    	length = DataSerializerHelper.readInt(input);
    	if (length == 0) {
    		return;
    	}
    	v1_2fromData(input);
    	length = DataSerializerHelper.readInt(input);
    	if (length == 0) {
    		return;
    	}
    	v1_3fromData(input);
    	// If this fifth length is zero, neither the v2.0 base cross-version data nor the v2.1
    	// fields are read. notificationStartDays then stays at Long.MIN_VALUE and paymentClndr
    	// stays at NULL_STRING.
    	length = DataSerializerHelper.readInt(input);
    	if (length == 0) {
    		return;
    	}
    	v2_0fromData(input);
    	length = DataSerializerHelper.readInt(input);
    	if (length == 0) {
    		return;
    	}
    	v2_1fromData(input);
    	// Reached only after all six known blocks have been read. toData writes its end flag right
    	// after the v2.1 block, so adding a block means adding it on both sides, in front of this
    	// call and in front of writeEndFlag.
    	DataSerializerHelper.skipFutureVersion(input);
    }
    

    /**
     * Reads the v1.0 fields through the setters in exactly the order v1_0toData writes them.
     * Strings go through DataSerializerHelper and primitives through GemFire's DataSerializer, and
     * both sides must use the same helper and type for each field. Moving, adding or retyping a
     * field on one side only shifts every later read in the stream.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input)); 
        setFII(DataSerializer.readPrimitiveInt(input)); 
        setCusip(DataSerializerHelper.readString(input)); 
        setISIN(DataSerializerHelper.readString(input)); 
        setIssCrcyC(DataSerializerHelper.readString(input)); 
        setCpnCrcyC(DataSerializerHelper.readString(input)); 
        setRedmptCrcyC(DataSerializerHelper.readString(input)); 
        setPymCrcyC(DataSerializerHelper.readString(input)); 
        setInstrmTyp(DataSerializerHelper.readString(input)); 
        setInstrmSubTyp(DataSerializerHelper.readString(input)); 
        setProdTyp(DataSerializerHelper.readString(input)); 
        setProdSubTyp(DataSerializerHelper.readString(input)); 
        setIncCntry(DataSerializerHelper.readString(input)); 
        setIssCntry(DataSerializerHelper.readString(input)); 
        setIssD(DataSerializer.readPrimitiveLong(input)); 
        setReConvD(DataSerializer.readPrimitiveLong(input)); 
        setReDenomMethod(DataSerializerHelper.readString(input)); 
        setAmtOutstndng(DataSerializer.readPrimitiveDouble(input)); 
        setAmtOutstndngEffD(DataSerializer.readPrimitiveLong(input)); 
        setOFValA(DataSerializer.readPrimitiveDouble(input)); 
        setIssPrc(DataSerializer.readPrimitiveDouble(input)); 
        setIssrName(DataSerializerHelper.readString(input)); 
        setDebtClsC(DataSerializerHelper.readString(input)); 
        setMatD(DataSerializer.readPrimitiveLong(input)); 
        setExptdMatD(DataSerializer.readPrimitiveLong(input)); 
        setMatRdmptnP(DataSerializer.readPrimitiveDouble(input)); 
        setFrstCpnD(DataSerializer.readPrimitiveLong(input)); 
        setDtdD(DataSerializer.readPrimitiveLong(input)); 
        setDaysTyp(DataSerializerHelper.readString(input)); 
        setCpnFrq(DataSerializerHelper.readString(input)); 
        setAccrlCpmndgFrq(DataSerializerHelper.readString(input)); 
        setLstCpnD(DataSerializer.readPrimitiveLong(input)); 
        setFrstAccrlD(DataSerializer.readPrimitiveLong(input)); 
        setNxtAccrlD(DataSerializer.readPrimitiveLong(input)); 
        setCpnTyp(DataSerializerHelper.readString(input)); 
        setCpnR(DataSerializer.readPrimitiveDouble(input)); 
        setPayDays(DataSerializer.readPrimitiveLong(input)); 
        setLstCpnF(DataSerializerHelper.readString(input)); 
        setEOMF(DataSerializerHelper.readString(input)); 
        setDivFrq(DataSerializerHelper.readString(input)); 
        setFrstDivPayD(DataSerializer.readPrimitiveLong(input)); 
        setIntDivTyp(DataSerializerHelper.readString(input)); 
        setPayAmt(DataSerializer.readPrimitiveDouble(input)); 
        setResetFrq(DataSerializerHelper.readString(input)); 
        setResetDaysCnt(DataSerializerHelper.readString(input)); 
        setResetDays(DataSerializer.readPrimitiveLong(input)); 
        setResetLkbkDays(DataSerializer.readPrimitiveLong(input)); 
        setSprdIndx(DataSerializerHelper.readString(input)); 
        setSprdDaysTyp(DataSerializerHelper.readString(input)); 
        setSprdIndxAmt(DataSerializer.readPrimitiveDouble(input)); 
        setCallF(DataSerializerHelper.readString(input)); 
        setPutF(DataSerializerHelper.readString(input)); 
        setSinkF(DataSerializerHelper.readString(input)); 
        setStepF(DataSerializerHelper.readString(input)); 
        setFloatF(DataSerializerHelper.readString(input)); 
        setPerpF(DataSerializerHelper.readString(input)); 
        setExtendibleF(DataSerializerHelper.readString(input)); 
        setDualCrcyF(DataSerializerHelper.readString(input)); 
        setConvertF(DataSerializerHelper.readString(input)); 
        setDfltF(DataSerializerHelper.readString(input)); 
        setPIKF(DataSerializerHelper.readString(input)); 
        setToggleF(DataSerializerHelper.readString(input)); 
        setFctrF(DataSerializerHelper.readString(input)); 
        setTrdngFltF(DataSerializerHelper.readString(input)); 
        setZeroCpnF(DataSerializerHelper.readString(input)); 
        setStdStlmtDys(DataSerializer.readPrimitiveLong(input)); 
        setStlBumpDay(DataSerializer.readPrimitiveLong(input)); 
        setStlmtClndr(DataSerializerHelper.readString(input)); 
        setPrdTxt1(DataSerializerHelper.readString(input)); 
        setPrdTxt2(DataSerializerHelper.readString(input)); 
        setPrdTxt3(DataSerializerHelper.readString(input)); 
        setPrdTxt4(DataSerializerHelper.readString(input)); 
        setProdStat(DataSerializerHelper.readString(input)); 
        setOwner(DataSerializerHelper.readString(input)); 
        setCallFrq(DataSerializerHelper.readString(input)); 
        setAnyTimeF(DataSerializerHelper.readString(input)); 
        setFinalCallD(DataSerializer.readPrimitiveLong(input)); 
        setFinalCallP(DataSerializer.readPrimitiveDouble(input)); 
        setCallWhlOnlyF(DataSerializerHelper.readString(input)); 
        setMkWhlF(DataSerializerHelper.readString(input)); 
        setPutFrq(DataSerializerHelper.readString(input)); 
        setPutTyp(DataSerializerHelper.readString(input)); 
        setCallTyp(DataSerializerHelper.readString(input)); 
        setSinkFrq(DataSerializerHelper.readString(input)); 
        setSinkMethod(DataSerializerHelper.readString(input)); 
        setNxtSinkD(DataSerializer.readPrimitiveLong(input)); 
        setNxtSinkP(DataSerializer.readPrimitiveDouble(input)); 
        setNxtSinkAmt(DataSerializer.readPrimitiveDouble(input)); 
        setSinkTyp(DataSerializerHelper.readString(input)); 
        setRecDaysTyp(DataSerializerHelper.readString(input)); 
        
        // The identifier count comes last in the block. Each entry is read with its own framing
        // and added through setAltFi, so entries merge into whatever altFiMap already holds, and
        // duplicate keys keep only the last entry read. A count of zero adds nothing.
        int altFiSize = DataSerializerHelper.readInt(input);
        for(int i = 0; i < altFiSize; i++) {
            InstrumentIdentifierImpl v = new InstrumentIdentifierImpl();
            v.fromData(input);
            setAltFi(v);
        }
    }

    /**
     * The v1.1 block holds just these two strings. They are set only when the stream carries a
     * non-zero length for it.
     */
    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        setUSProdTyp(DataSerializerHelper.readString(input)); 
        setUSProdSubTyp(DataSerializerHelper.readString(input)); 
    }

    /**
     * The v1.2 block is a single primitive long.
     */
    private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException {
        setDefltD(DataSerializer.readPrimitiveLong(input)); 
    }

    /**
     * Two strings read in the same order that v1_3toData writes them.
     */
    private void v1_3fromData(DataInput input) throws IOException, ClassNotFoundException {
        setCalcTyp(DataSerializerHelper.readString(input)); 
        setCalcLibCalcTyp(DataSerializerHelper.readString(input)); 
    }

    /**
     * The whole v2.0 block is the inherited cross-version data. Its layout is whatever
     * baseCrossVersionToData writes, and this class adds nothing to it.
     */
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }

    /**
     * Two primitive longs followed by two strings. The order and types must match v2_1toData.
     */
    private void v2_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        setNotificationStartDays(DataSerializer.readPrimitiveLong(input)); 
        setNotificationEndDays(DataSerializer.readPrimitiveLong(input)); 
        setPaymentClndr(DataSerializerHelper.readString(input)); 
        setResetClndr(DataSerializerHelper.readString(input)); 
    }

    
    @Override
    public void toData(DataOutput output) throws IOException {
    	// The inherited fields are written first, ahead of the six blocks, which is the order
    	// fromData reads them back in.
    	super.toData(output);
    	BulkDataOutputStream bulkOutput = null;
    	// Each block gets its own bulk stream from DataSerializerHelper.getBulkOutput and is
    	// closed before the next one is opened. This keeps the blocks in the order fromData reads
    	// them, each preceded by the length that fromData checks.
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
    	// Written once, after v2.1. fromData reaches the matching skipFutureVersion call only when
    	// none of the six lengths was zero.
    	DataSerializerHelper.writeEndFlag(output);
    }
    

    /**
     * Writes every v1.0 field, then the identifier count and the entries. The types must match
     * v1_0fromData: fII is a primitive int and dates are primitive longs. Sentinels such as
     * Long.MIN_VALUE and NaN are written as ordinary values and come back unchanged.
     */
    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveInt(fII, output);
        DataSerializerHelper.writeString(cusip, output);
        DataSerializerHelper.writeString(iSIN, output);
        DataSerializerHelper.writeString(issCrcyC, output);
        DataSerializerHelper.writeString(cpnCrcyC, output);
        DataSerializerHelper.writeString(redmptCrcyC, output);
        DataSerializerHelper.writeString(pymCrcyC, output);
        DataSerializerHelper.writeString(instrmTyp, output);
        DataSerializerHelper.writeString(instrmSubTyp, output);
        DataSerializerHelper.writeString(prodTyp, output);
        DataSerializerHelper.writeString(prodSubTyp, output);
        DataSerializerHelper.writeString(incCntry, output);
        DataSerializerHelper.writeString(issCntry, output);
        DataSerializer.writePrimitiveLong(issD, output);
        DataSerializer.writePrimitiveLong(reConvD, output);
        DataSerializerHelper.writeString(reDenomMethod, output);
        DataSerializer.writePrimitiveDouble(amtOutstndng, output);
        DataSerializer.writePrimitiveLong(amtOutstndngEffD, output);
        DataSerializer.writePrimitiveDouble(oFValA, output);
        DataSerializer.writePrimitiveDouble(issPrc, output);
        DataSerializerHelper.writeString(issrName, output);
        DataSerializerHelper.writeString(debtClsC, output);
        DataSerializer.writePrimitiveLong(matD, output);
        DataSerializer.writePrimitiveLong(exptdMatD, output);
        DataSerializer.writePrimitiveDouble(matRdmptnP, output);
        DataSerializer.writePrimitiveLong(frstCpnD, output);
        DataSerializer.writePrimitiveLong(dtdD, output);
        DataSerializerHelper.writeString(daysTyp, output);
        DataSerializerHelper.writeString(cpnFrq, output);
        DataSerializerHelper.writeString(accrlCpmndgFrq, output);
        DataSerializer.writePrimitiveLong(lstCpnD, output);
        DataSerializer.writePrimitiveLong(frstAccrlD, output);
        DataSerializer.writePrimitiveLong(nxtAccrlD, output);
        DataSerializerHelper.writeString(cpnTyp, output);
        DataSerializer.writePrimitiveDouble(cpnR, output);
        DataSerializer.writePrimitiveLong(payDays, output);
        DataSerializerHelper.writeString(lstCpnF, output);
        DataSerializerHelper.writeString(eOMF, output);
        DataSerializerHelper.writeString(divFrq, output);
        DataSerializer.writePrimitiveLong(frstDivPayD, output);
        DataSerializerHelper.writeString(intDivTyp, output);
        DataSerializer.writePrimitiveDouble(payAmt, output);
        DataSerializerHelper.writeString(resetFrq, output);
        DataSerializerHelper.writeString(resetDaysCnt, output);
        DataSerializer.writePrimitiveLong(resetDays, output);
        DataSerializer.writePrimitiveLong(resetLkbkDays, output);
        DataSerializerHelper.writeString(sprdIndx, output);
        DataSerializerHelper.writeString(sprdDaysTyp, output);
        DataSerializer.writePrimitiveDouble(sprdIndxAmt, output);
        DataSerializerHelper.writeString(callF, output);
        DataSerializerHelper.writeString(putF, output);
        DataSerializerHelper.writeString(sinkF, output);
        DataSerializerHelper.writeString(stepF, output);
        DataSerializerHelper.writeString(floatF, output);
        DataSerializerHelper.writeString(perpF, output);
        DataSerializerHelper.writeString(extendibleF, output);
        DataSerializerHelper.writeString(dualCrcyF, output);
        DataSerializerHelper.writeString(convertF, output);
        DataSerializerHelper.writeString(dfltF, output);
        DataSerializerHelper.writeString(pIKF, output);
        DataSerializerHelper.writeString(toggleF, output);
        DataSerializerHelper.writeString(fctrF, output);
        DataSerializerHelper.writeString(trdngFltF, output);
        DataSerializerHelper.writeString(zeroCpnF, output);
        DataSerializer.writePrimitiveLong(stdStlmtDys, output);
        DataSerializer.writePrimitiveLong(stlBumpDay, output);
        DataSerializerHelper.writeString(stlmtClndr, output);
        DataSerializerHelper.writeString(prdTxt1, output);
        DataSerializerHelper.writeString(prdTxt2, output);
        DataSerializerHelper.writeString(prdTxt3, output);
        DataSerializerHelper.writeString(prdTxt4, output);
        DataSerializerHelper.writeString(prodStat, output);
        DataSerializerHelper.writeString(owner, output);
        DataSerializerHelper.writeString(callFrq, output);
        DataSerializerHelper.writeString(anyTimeF, output);
        DataSerializer.writePrimitiveLong(finalCallD, output);
        DataSerializer.writePrimitiveDouble(finalCallP, output);
        DataSerializerHelper.writeString(callWhlOnlyF, output);
        DataSerializerHelper.writeString(mkWhlF, output);
        DataSerializerHelper.writeString(putFrq, output);
        DataSerializerHelper.writeString(putTyp, output);
        DataSerializerHelper.writeString(callTyp, output);
        DataSerializerHelper.writeString(sinkFrq, output);
        DataSerializerHelper.writeString(sinkMethod, output);
        DataSerializer.writePrimitiveLong(nxtSinkD, output);
        DataSerializer.writePrimitiveDouble(nxtSinkP, output);
        DataSerializer.writePrimitiveDouble(nxtSinkAmt, output);
        DataSerializerHelper.writeString(sinkTyp, output);
        DataSerializerHelper.writeString(recDaysTyp, output);
        
        // The count written here tells v1_0fromData how many framed entries to read, so it must
        // equal the number of entries the loop below writes.
        DataSerializerHelper.writeInt(altFiMap.size(), output);
        Collection<RDSBondProduct.InstrumentIdentifier> altFivalues = altFiMap.values();
        // The cast requires each value to be an InstrumentIdentifierImpl. Each entry writes its
        // own length-framed block and end flag into the same bulk stream.
        for (RDSBondProduct.InstrumentIdentifier v : altFivalues) {
            ((InstrumentIdentifierImpl)v).toData(output);
        }
    }

    private void v1_1toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(uSProdTyp, output);
        DataSerializerHelper.writeString(uSProdSubTyp, output);
    }

    private void v1_2toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveLong(defltD, output);
    }

    private void v1_3toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(calcTyp, output);
        DataSerializerHelper.writeString(calcLibCalcTyp, output);
    }

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

    private void v2_1toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveLong(notificationStartDays, output);
        DataSerializer.writePrimitiveLong(notificationEndDays, output);
        DataSerializerHelper.writeString(paymentClndr, output);
        DataSerializerHelper.writeString(resetClndr, output);
    }

    
    /**
     * Restores fields only through default Java serialization, and adds no other step. The GemFire
     * path in fromData never passes through this method.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    // counts[0] is this object, counts[1] the number of altFi entries
    public int[] getEntityCount() {
        // Returns a two-element array; for example, a product holding three identifier entries
        // gives {1, 3}, and one with none gives {1, 0}.
        int[] counts = new int[2];
        counts[0] = 1;
        counts[1] = altFiMap.size();
        return counts;
    }

}
