/*
 * Declares the read-only contract for an account record in the time-series model. A long list of
 * scalar getters is followed by two keyed collections, one of alternate account identifiers and
 * one of account descriptions. Dates and timestamps come back as long and the two margin getters
 * as double. getEntityI, getMngtGrpdID and getBasis return int, and most other attributes are
 * strings. Each collection has a lookup by string key plus entry, key and value views, and its
 * element types extend the shared multi-entry field type.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSAccount
    extends RDSTimeSeriesModel
{

    public String getActionC();

    public int getEntityI();

    public String getActMnem();

    public String getActMsgTyp();

    public String getActStatus();

    public String getStrtgy();

    public String getStrtgyNm();

    public String getSubStrtgy();

    public String getSubStrtgyNm();

    public String getBUIdentifier();

    public String getBUName();

    public String getLglEnty();

    public String getSlsOrgC();

    public String getSlsOrgDscrpt();

    public String getActOwn();

    /**
     * The timestamp and the open, last-trade and last-update dates are all long values.
     */
    public long getActTmStmp();

    public String getActBckOffcTyp();

    public String getSlsActSubTyp();

    public long getActOpenD();

    public long getActLstTrdD();

    public long getActLstUpdD();

    public String getMngtGrpRstrC();

    public String getAcctLngNam();

    public String getCustMultBrchF();

    public String getSalesID();

    public String getSalesName();

    public String getPrimCvr();

    public String getIncCntryC();

    public String getRsdntCntryC();

    public String getSlsCtgryC();

    public String getSlsCtgryDscrpt();

    public String getSlsCustTypC();

    public String getSlsCustTypDscrpt();

    public String getSlsActTyp();

    public String getSlsActTypDscrpt();

    public String getActPOC();

    public String getActPOCDscrpt();

    public String getActSubTyp();

    public String getActSubTypDscrpt();

    public String getActClsfnC();

    public String getActClsfnDscrpt();

    public String getActSubClsfnC();

    public String getActSubClsfnDscrpt();

    public String getGrndPrntID();

    public String getGrndPrntLngNm();

    public int getMngtGrpdID();

    public String getMngtGrpMnc();

    public String getMngtGrpNm();

    public String getMngtGrpCustClsC();

    public String getMngtGrpCustClsDscrpt();

    public String getLtrRepoF();

    public String getTelexF();

    public String getTriPrtyF();

    public String getCntryC();

    public String getClrBnk();

    public String getBillTyp();

    /**
     * getIntDys returns a String, while getBasis just below returns an int; the two are not the
     * same type.
     */
    public String getIntDys();

    public int getBasis();

    public String getMthd();

    public double getMrgn();

    public double getMrkMrgn();

    public String getLndrID();

    public String getCOSPrfx();

    public String getQIBC();

    public long getQIBEffD();

    public long getQIBExpD();

    public String getActIntCmpnyC();

    public String getSameDayCnfF();

    public String getCustSpcltvF();

    public String getFCBrchC();

    public String getFCNum();

    public String getFCBrchDscrpt();

    public String getFCNumDscrpt();

    public String getInvestAdvShrtNm();

    public String getInvestAdvLngNm();

    public String getCPIPurgeF();

    public String getTrdDsk();

    public String getFinLoc();

    public String getFinCtgry();

    public String getActClss();

    public String getCrcy();

    public String getFABrchC();

    public String getTESDeskC();

    public String getTESDeskDscrpt();

    public String getFirmActTyp();

    public String getLnkToFirmAct();

    public String getExpenseC();

    public String getRaceMicroCtrlC();

    /**
     * Alternate identifiers, looked up by string key; the next three methods expose the same
     * collection as entry, key and value views.
     */
    public AccountIdentifier getAltAct( String key );

    public java.util.Set<java.util.Map.Entry<String,AccountIdentifier>> entriesAltAct();

    public java.util.Set<String> keysAltAct();

    public java.util.Collection<AccountIdentifier> valuesAltAct();

    /**
     * Descriptions are reached the same four ways as the alternate identifiers above.
     */
    public AccountDescription getActDscrptn( String key );

    public java.util.Set<java.util.Map.Entry<String,AccountDescription>> entriesActDscrptn();

    public java.util.Set<String> keysActDscrptn();

    public java.util.Collection<AccountDescription> valuesActDscrptn();

    /**
     * Pairs an alternate identifier type string with the identifier value.
     */
    public interface AccountIdentifier
        extends RDSObject.RDSMultiEntryField
    {

        public String getActAltITyp();

        public String getActAltI();
    }

    /**
     * One description entry, carrying a language string and a text string.
     */
    public interface AccountDescription
        extends RDSObject.RDSMultiEntryField
    {

        public String getLang();

        public String getActTxt1();
    }
}
