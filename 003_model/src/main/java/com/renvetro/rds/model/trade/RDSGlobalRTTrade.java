/*
 * Declares a read-only view of one trade record as a time-series model. It repeats the core
 * identifier, status, product, payload and sales-entry getters of RDSGlobalFDTrade and adds
 * branch, workflow and rate-setting fields. Several flags return primitive booleans, so an
 * implementation must choose true or false even when a source leaves a flag unset. No state or
 * call order is defined here.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Although it shares many getters with RDSGlobalFDTrade, it does not extend it, so code that
 * handles both must treat them as separate types.
 */
public interface RDSGlobalRTTrade extends RDSTimeSeriesModel {
	public String getSrcSysKey();
	public String getTrdI();
	public String getTrdStatus();
	public String getFirmActMnem();
	public String getCptyActMnem();
	public String getSrcProdTyp();
	public String getProdTyp();
	public byte[] getData();
	public String getMsgI();
	public String getTrdVer();
	public String getEnrichedF();
	public long getTrdExecD();
	public int getTrdD();
	public int getTrdEffD();
	public int getMatD();
	public String getOasysDealI();
	public String getOasysTxnI();
	public String getOasysOpsFileNm();

	public String getExtI();
	public String getTrdSubStatus();
	public String getTrdrFirmActMnem();

	public String getSrcProdSubTyp();
	public String getProdSubTyp();
	public String getNotionalCrcy();
	public double getNotionalA();
	public String getSwapswireRefI();
	public String getPreAllocMasterI();
	public String getSSTI();
	public String getDataFmt();
	public String getDataFileLoc();
	public String getUsrAlias();
	public String getUsrCmnt();
	public String getRegn();
	public String getBrch();
	public long getLastUpdD();
	public String getLgnEnt();
	public int getTrdEnteredD();
	public String getDayCntTyp();
	public boolean getTrdSTPStatus();
	public String getBrokerName();
	public String getRemarks();
	public String getIntTyp();
	public String getHolidayLogic();
	public boolean getSpecialHandling();
	public String getBackOffice();
	public boolean getTruncF();
	public boolean getConstantMaturityFlag();
	public int getOrigMatD();
	public String getOrigSrc();
	public String getIntFreq();
	public double getAmortAmt();
	public String getAmortFreq();
	public String getRepricingFreq();
	public String getBenchmark();
	public double getTrsySpreadOverBM();
	public double getCustSpreadOverBM();
	public boolean getPrinMvmtF();
	public boolean getCallRolloverF();
	/**
	 * Maker and checker details come in pairs: identifiers as strings and their timestamps as long
	 * values, alongside getDealState.
	 */
	public String getDealMakerI();
	public String getDealCheckerI();
	public long getDealMakeDateTime();
	public long getDealCheckDateTime();
	public String getDealState();

	public String getCustTyp();
	public String getExpCode();
	public String getFailureReason();
	public String getSrcSysTrdStatus();
	public String getGFCI();
	public String getSrcSysFirmActMnem();

	/**
	 * Sales entries here expose six getters and, unlike the FD trade's SalesData, have no
	 * getSalesId. The two nested types are distinct and cannot be substituted for each other.
	 */
	interface SalesData extends RDSObject.RDSMultiEntryField {
		public String getSlsPersonNm();
		public String getSlsFirmActMnem();
		public String getSlsCmsnC();
		public String getSlsCmsnCrcy();
		public double getSlsCmsnA();
		public int getSlsCmsnStlmtD();
	}
	public SalesData getRDSIRDTrdSlsInfo(String key);
	public Set<Map.Entry<String, SalesData>> entriesRDSIRDTrdSlsInfo();
	public Set<String> keysRDSIRDTrdSlsInfo();
	public Collection<SalesData> valuesRDSIRDTrdSlsInfo();
}
