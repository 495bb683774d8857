/*
 * Read-only view of a credit curve definition as a time series model, pairing single-valued
 * getters with a repeating group of name/value entries. The group is exposed in map style: lookup
 * by a String key, plus key, value and entry views.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSCreditCurveDefinition extends RDSTimeSeriesModel {

	public String getActionC();
	
	public int getEntityI();
	
	public String getCrCrvShrtC();
	
	public String getCrCrvRollRule();
	
	public long getCrCrvMatD();
	
	public String getCrDrvTrdDesk();
	
	public  String getCrCrvActvF();
	
	public  long getCrCrvId();
	
	public  String getCrCrvIsPricing();
	
	public  double getCrCrvRecRate();
	
	public  String getCrCrvExtName();
	
	public  String getCrCrvIsDeflt();
	
	public  long getCrCrvDfltD();
	
	public  long getCrCrvNoticeD();
	
	public  long getCrCrvStlmtD();
	
	public  String getCrCrvDefnCrtnUsr();
	
	public  long getCrCrvDefnCrtnTmstmp();
	
	public  String getCrCrvDefnUpdtUsr();
	
	public  long getCrCrvDefnUpdtTmstmp();
	
	public  String getCrCrvDefnTicker();
	
	public  String getCrCrvDefnCrcy();
	
	public  String getCrCrvDefnSubord();
	
	public  String getCrCrvDefnSrc();
	
	public  String getCrCrvTransType();
	
	public  String getCrCrvDefnDocClause();
	
	public  String getCrCrvTyp();
	
	/**
	 * Returns the entry stored under the given key; the three methods below give the same group as
	 * its keys, its values or its key-entry pairs.
	 */
	CreditCurveDefinition getCreditCurveDefn(String key);
 
	Set<Map.Entry<String, CreditCurveDefinition>> entriesCreditCurveDefn();
 
	Set<String> keysCreditCurveDefn();
 
	Collection<CreditCurveDefinition> valuesCreditCurveDefn();
 
	/**
	 * One entry of the repeating group, holding a key name and a key value as strings.
	 */
	public static interface CreditCurveDefinition extends RDSObject.RDSMultiEntryField {
		public String getCrCrvKeyNam();
		public String getCrCrvKeyVal();
	}
}
