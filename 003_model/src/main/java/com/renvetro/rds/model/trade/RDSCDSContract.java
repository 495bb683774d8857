/*
 * Read-only contract for a credit default swap trade, exposed as a time-series model. Scalar
 * getters come in groups (profile, key, event, strategy and the long tail of schedule, issuer,
 * credit-curve and termination attributes). Six keyed collections of sub-objects follow, and each
 * sub-object type is a nested interface that extends RDSObject.RDSMultiEntryField. No setters are
 * declared, so how values are filled and changed is left to implementing classes.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A CDS contract
 */
public interface RDSCDSContract extends RDSTimeSeriesModel {

	// Profile fields
	public String getActionC();

    // Key fields
    
    public int getTrdI();
    
    public String getTrdStatus();
    
    /**
     * Values marked "// d" are returned as primitive long rather than a Date object; this one,
     * together with getTrdI and getTrdStatus, sits in the key group.
     */
    public long getTrdTerminateD(); // d

    // Event fields

    public String getBuySellC();

    public long getExecD(); // d
    
    public long getStlmtD(); // d
    
    public long getTrdEffD(); // d
    
    /**
     * Primitive double, so an implementation cannot return null for an unset notional and must
     * pick its own marker value.
     */
    public double getNotionalA();

    public String getTrdDesc();

    // Strategy
    public String getStrtgy();

    public long getMatD(); // d

    public long getFrstCpnD(); // d

    public long getLstCpnD(); // d

    public String getIssCrcyC();

    public String getDaysTyp();

    public double getPremR();

    public String getPremPayFreq();

    public String getHldyClndrs();

    public String getCpnDRollTyp();

    public String getTrdFlatDfltF();

    public String getCustmCshFlowF();

    public String getIntPerAdjAccrlRule();

    public String getStubRule();

    public String getEomRollF();

    public String getMatDRollF();

    public String getSchedMarchDir();

    public String getIsdaCrEvtDefnDoc();

    public double getFixdRcvryA();

    public String getRestructTypC();

    public String getIssrShrtN();

    public String getIssrSubord();

    public String getIssrCntryN();

    public String getOrigCrCrvN();

    /**
     * Returns an int identifier for the issuer, alongside the string issuer attributes above it.
     */
    public int getMarxIssrI();

    public String getCrCrvCrcy();

    public String getCrCrvSubord();

    public long getActvCrCrvId();

    public String getTrdrName();

    public int getTrdrPkgI();

    public String getComment();

    public String getCPR();

    public String getOpsFileName();

    public int getCrRefOblgI();

    public String getFiCDSTyp();

    public String getFixdRcvryPymT();

    /**
     * The trade version is typed as double, not int.
     */
    public double getTrdVer();
    
    public String getFirmActMnem();
    
    public String getMirrorBook();
    
    public String getCitiTrdTyp();
    
    public String getISDAMatrixTyp();
    
    public double getInitialPrc();
    
    public String getIsCitiIndex();
    
    /**
     * Three separate termination-related long values are kept: early termination, termination
     * trade and termination keyword.
     */
    public long getEarlyTerminateD(); // d

    public long getTerminationTrdD(); // d
    
    public long getTrdTerminationKeywordD(); // d
    
    public String getWrongWayRisk();
    
    public String getBulkOpType();

    
    // Collections
    public Amount getAmt(String key);
    /**
     * Each of the six collections (Amt, ActRole, TrdAmendmt, TrdLeg, AltTrdI, AltFi) follows the
     * same four-method shape: a lookup by string key, the entry set, the key set and the values.
     */
    public Set<Map.Entry<String, Amount>> entriesAmt();
    public Set<String> keysAmt();
    public Collection<Amount> valuesAmt();
    public AccountRole getActRole(String key);
    public Set<Map.Entry<String, AccountRole>> entriesActRole();
    public Set<String> keysActRole();
    public Collection<AccountRole> valuesActRole();
    public TradeAmendment getTrdAmendmt(String key);
    public Set<Map.Entry<String, TradeAmendment>> entriesTrdAmendmt();
    public Set<String> keysTrdAmendmt();
    public Collection<TradeAmendment> valuesTrdAmendmt();
    public TradeLeg getTrdLeg(String key);
    public Set<Map.Entry<String, TradeLeg>> entriesTrdLeg();
    public Set<String> keysTrdLeg();
    public Collection<TradeLeg> valuesTrdLeg();
    public TradeIdentifier getAltTrdI(String key);
    public Set<Map.Entry<String, TradeIdentifier>> entriesAltTrdI();
    public Set<String> keysAltTrdI();
    public Collection<TradeIdentifier> valuesAltTrdI();
    public InstrumentIdentifier getAltFi(String key);
    public Set<Map.Entry<String, InstrumentIdentifier>> entriesAltFi();
    public Set<String> keysAltFi();
    public Collection<InstrumentIdentifier> valuesAltFi();
    
    
    // subobjects
    public interface Amount extends RDSObject.RDSMultiEntryField {
        /**
         * Amount entries carry an int external id in addition to the string key they are stored
         * under in the contract.
         */
        public int getExtId();
        
        public String getAmtTyp();
        
        public long getAmtD();
        
        /** an amount value */
        public double getAmtValA();

        /**
         * Kept separately from getAmtValA, so an amount entry holds both a double value and a
         * double rate.
         */
        public double getAmtR();
        
        /** Payer or "Receiver" code */
        public String getAmtPayRecvC();
        
        /** Currency code of the amount */
        public String getAmtCrcyC();

        public String getOasysLglEntl();
        
    }
    
    /**
     * Pairs an account role code with an alternate account identifier and the type of that
     * identifier.
     */
    public interface AccountRole extends RDSObject.RDSMultiEntryField {
        public String getActRoleC();
        public String getActAltITyp();
        public String getActAltI();
    }
    
    public interface TradeAmendment extends RDSObject.RDSMultiEntryField {
        public String getTrdAmendmtActn();
    }
    
    /**
     * Each leg carries an int index plus its type and currency.
     */
    public interface TradeLeg extends RDSObject.RDSMultiEntryField {
        public int getTrdLegIdx();
        public String getTrdLegTyp();
        public String getTrdLegCrcy();
    }
    
    /**
     * An alternate trade identifier is qualified by both a type and an owner.
     */
    public interface TradeIdentifier extends RDSObject.RDSMultiEntryField {
        public String getTrdAltITyp();
        public String getTrdAltIOwner();
        public String getTrdAltI();
    }
    
    public interface InstrumentIdentifier extends RDSObject.RDSMultiEntryField {
        public String getFiAltITyp();
        public String getFiAltI();
    }
    
}
