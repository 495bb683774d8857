/*
 * Read-only view of one corporate hierarchy record kept as a time series model; it declares only
 * getters, so implementations decide how the values are stored and filled. Every value comes back
 * as a String except the entity number.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSCorporateHierarchy extends RDSTimeSeriesModel {

	public String getActionC();
	
	/**
	 * The one numeric field; the matching key class treats Integer.MIN_VALUE here as unset when
	 * printing, and builds its identifier text from it.
	 */
	public int getEntityI();
	
	public String getRaceMicroCtrlC();
	
	public String getLglEnty();
	
	public String getSubStrtgy();
	
	public String getMdSubstrDfltInd();
	
	public String getRvsnTypC();
	
	public String getLineNm();
	
	public String getSctnNm();
	
	public String getBUC();
	
	public String getBUNm();
	
	public String getInterBUNm();
	
	public String getSuperBUC();
	
	public String getSuperBUNm();
	
	public String getActvyC();
	
	public String getActvyNm();
	
	public String getDeptNm();
	
	public String getDeptCostCtr();
	
	public String getDeptRegn();
	
	public String getHyperionCnfrm();
	
	public String getHyperionDesc();
	
	public String getOasysDesc();
	
	public String getRiskMgmtDesc();
	
	public String getPPRPrd();
	
	public String getPPRPrdID();
	
	public String getPPRPrdNm();
	
	public String getPPRBU();
	
	public String getPPRBUC();
	
	public String getPPRBUNm();
	
	public String getSuperRegnC();
	
	public String getClientPropInd();
	
	public String getCmrC();
	
	public String getETPLFrmActv();
	
	public String getActvSwitch();
	
	public String getRaceC1();
	
	public String getRaceC2();
	
	public String getRaceC3();
	
	public String getRaceC4();
	
	public String getRaceC5();
}
