/*
 * Read-only contract for a bond product time-series record. It extends RDSTimeSeriesModel and
 * declares only getters: String for codes, texts and flags, long for the D-suffixed fields and
 * counts such as getPayDays, and double for the other numeric fields. Besides these scalars it
 * exposes a String-keyed collection of InstrumentIdentifier entries through getAltFi,
 * entriesAltFi, keysAltFi and valuesAltFi, whose shapes match Map.get, entrySet, keySet and
 * values.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSBondProduct extends RDSTimeSeriesModel {

	/**
	 * The public abstract modifiers are implicit in an interface, so an implementing class has to
	 * supply every method declared here.
	 */
	public abstract String getActionC();

	public abstract int getFII();

	public abstract String getCusip();

	public abstract String getISIN();

	public abstract String getIssCrcyC();
	
	public abstract String getCpnCrcyC();
	
	public abstract String getRedmptCrcyC();
	
	public abstract String getPymCrcyC();

	public abstract String getInstrmTyp();

	public abstract String getInstrmSubTyp();

	public abstract String getProdTyp();

	public abstract String getProdSubTyp();
	
	public abstract String getIncCntry();
	
	public abstract String getIssCntry();

	public abstract long getIssD();

	public abstract long getReConvD();

	public abstract String getReDenomMethod();

	public abstract double getAmtOutstndng();

	public abstract long getAmtOutstndngEffD();
	
	public abstract double getOFValA();
	
	public abstract double getIssPrc();

	public abstract String getIssrName();

	public abstract String getDebtClsC();

	public abstract long getMatD();

	public abstract long getExptdMatD();

	public abstract double getMatRdmptnP();

	public abstract long getFrstCpnD();

	public abstract long getDtdD();

	public abstract String getDaysTyp();

	public abstract String getCpnFrq();

	public abstract String getAccrlCpmndgFrq();

	public abstract long getLstCpnD();

	public abstract long getFrstAccrlD();

	public abstract long getNxtAccrlD();

	public abstract String getCpnTyp();

	public abstract double getCpnR();

	public abstract long getPayDays();

	public abstract String getLstCpnF();

	public abstract String getEOMF();

	public abstract String getDivFrq();

	public abstract long getFrstDivPayD();

	public abstract String getIntDivTyp();

	public abstract double getPayAmt();

	public abstract String getResetFrq();

	public abstract String getResetDaysCnt();

	/**
	 * getResetDays and getResetLkbkDays return long, while getResetDaysCnt just above returns
	 * String, so the two reset-day getters cannot be swapped.
	 */
	public abstract long getResetDays();
	
	public abstract long getResetLkbkDays();
	
	public abstract String getSprdIndx();	

	public abstract String getSprdDaysTyp();
	
	public abstract double getSprdIndxAmt();
	
	/**
	 * Flags from getCallF through getZeroCpnF are Strings, not booleans, so callers compare their
	 * text; this interface does not fix the allowed values.
	 */
	public abstract String getCallF();

	public abstract String getPutF();

	public abstract String getSinkF();

	public abstract String getStepF();

	public abstract String getFloatF();

	public abstract String getPerpF();

	public abstract String getExtendibleF();

	public abstract String getDualCrcyF();

	public abstract String getConvertF();

	public abstract String getDfltF();

	public abstract String getPIKF();

	public abstract String getToggleF();

	public abstract String getFctrF();

	public abstract String getTrdngFltF();

	public abstract String getZeroCpnF();

	public abstract long getStdStlmtDys();

	public abstract long getStlBumpDay();

	public abstract String getStlmtClndr();

	public abstract String getPrdTxt1();

	public abstract String getPrdTxt2();

	public abstract String getPrdTxt3();

	public abstract String getPrdTxt4();

	public abstract String getProdStat();

	public abstract String getOwner();

	public abstract String getCallFrq();

	public abstract String getAnyTimeF();

	public abstract long getFinalCallD();

	public abstract double getFinalCallP();

	public abstract String getCallWhlOnlyF();

	public abstract String getMkWhlF();

	public abstract String getPutFrq();

	public abstract String getPutTyp();

	public abstract String getCallTyp();

	public abstract String getSinkFrq();

	public abstract String getSinkMethod();

	public abstract long getNxtSinkD();

	public abstract double getNxtSinkP();

	public abstract double getNxtSinkAmt();

	public abstract String getSinkTyp();

	public abstract String getRecDaysTyp();

	public abstract String getUSProdTyp();

	public abstract String getUSProdSubTyp();

	public abstract long getDefltD();

	public abstract String getCalcTyp();

	public abstract String getCalcLibCalcTyp();

	/**
	 * Looks up one entry by its String key; what comes back for an absent key is left to the
	 * implementation.
	 */
	public abstract RDSBondProduct.InstrumentIdentifier getAltFi(String fi);

	/**
	 * Entries, keys and values of the same collection; the interface does not say whether these
	 * are live views or copies.
	 */
	public abstract Set<Map.Entry<String, InstrumentIdentifier>> entriesAltFi();

	public abstract Set<String> keysAltFi();

	public abstract Collection<InstrumentIdentifier> valuesAltFi();

	/**
	 * A member interface of an interface is implicitly public and static. Each entry extends
	 * RDSMultiEntryField and adds two strings, getFiAltITyp and getFiAltI.
	 */
	public abstract static interface InstrumentIdentifier extends RDSObject.RDSMultiEntryField {

		public abstract String getFiAltITyp();

		public abstract String getFiAltI();
	}
}
