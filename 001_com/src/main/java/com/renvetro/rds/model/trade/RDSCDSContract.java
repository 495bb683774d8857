package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSCDSContract extends RDSTimeSeriesModel {

    public String getActionC();
    public int getTrdI();
    public String getTrdStatus();
    public long getTrdTerminateD();
    public String getBuySellC();
    public long getExecD();
    public long getStlmtD();
    public long getTrdEffD();
    public double getNotionalA();
    public String getTrdDesc();
    public String getStrtgy();
    public long getMatD();
    public long getFrstCpnD();
    public long getLstCpnD();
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
    public double getTrdVer();
    public String getFirmActMnem();
    public String getMirrorBook();
    public String getCitiTrdTyp();
    public String getISDAMatrixTyp();
    public Amount getAmt(String key);
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, Amount>> entriesAmt();
    public Set<String> keysAmt();
    public Collection<Amount> valuesAmt();
    public AccountRole getActRole(String key);
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, AccountRole>> entriesActRole();
    public Set<String> keysActRole();
    public Collection<AccountRole> valuesActRole();
    public TradeAmendment getTrdAmendmt(String key);
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, TradeAmendment>> entriesTrdAmendmt();
    public Set<String> keysTrdAmendmt();
    public Collection<TradeAmendment> valuesTrdAmendmt();
    public TradeLeg getTrdLeg(String key);
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, TradeLeg>> entriesTrdLeg();
    public Set<String> keysTrdLeg();
    public Collection<TradeLeg> valuesTrdLeg();
    public TradeIdentifier getAltTrdI(String key);
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, TradeIdentifier>> entriesAltTrdI();
    public Set<String> keysAltTrdI();
    public Collection<TradeIdentifier> valuesAltTrdI();
    public InstrumentIdentifier getAltFi(String key);
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, InstrumentIdentifier>> entriesAltFi();
    public Set<String> keysAltFi();
    public Collection<InstrumentIdentifier> valuesAltFi();
    public interface Amount extends RDSObject.RDSMultiEntryField {
        public String getAmtTyp();
        public long getAmtD();
        public double getAmtValA();
        public double getAmtR();
        public String getAmtPayRecvC();
        public String getAmtCrcyC();
        public String getOasysLglEntl();
    }
    public interface AccountRole extends RDSObject.RDSMultiEntryField {
        public String getActRoleC();
        public String getActAltITyp();
        public String getActAltI();
    }
    public interface TradeAmendment extends RDSObject.RDSMultiEntryField {
        public String getTrdAmendmtActn();
    }
    public interface TradeLeg extends RDSObject.RDSMultiEntryField {
        public int getTrdLegIdx();
        public String getTrdLegTyp();
        public String getTrdLegCrcy();
    }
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
