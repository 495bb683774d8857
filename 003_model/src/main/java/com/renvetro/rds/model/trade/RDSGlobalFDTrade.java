/*
 * Declares a read-only view of one trade record as a time-series model. It exposes getters for
 * identifiers, status, product, amounts and timestamps, a raw byte payload with its format and
 * file location, and a keyed collection of sales entries. Implementations supply every value, and
 * the interface holds no state or required call order.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSGlobalFDTrade extends RDSTimeSeriesModel {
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
	/**
	 * Date-like getters differ in width: getTrdExecD and getLastUpdD return long, while getTrdD,
	 * getTrdEffD and getMatD return int. Values from the two groups cannot be compared without
	 * knowing each encoding.
	 */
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
	public String getTerm();
	public long getLastUpdD();
	public String getLgnEnt();

	public long getDealMakeDateTime();
	public int getTradeAsofDate();
	public String getDealMakerI();
	public float getMargin();
	public float getCollateralQty();
	public String getCusip();
	public int getFII();
	public float getPrice();
	public float getIntR();
	public float getOrigQty();
	public float getFactor();
	public float getAccIntToDt();
	public float getCarriedInt();
	public float getIntAdj();
	public String getDayCntTyp();
	public String getBrokerName();
	public String getHolidayLogic();
	public float getRepoIntAmt();
	public int getFinalMaturity();
	public String getLinkSource();
	public String getLinkID();
	public String getBenchmarkName();
	public float getBenchmarkSpread();
	public String getSrcSysFirmActMnem();
	public int getTicket();
	public int getFinAgrmnt();
	public int getIcDealNum();
	public String getFailureReason();

	/**
	 * Each sales entry is a multi-entry field of the trade. Unlike the SalesData nested in
	 * RDSGlobalRTTrade, this one also carries getSalesId, so the two nested types are not
	 * interchangeable.
	 */
	interface SalesData extends RDSObject.RDSMultiEntryField {
		public String getSlsPersonNm();
		public String getSlsFirmActMnem();
		public String getSlsCmsnC();
		public String getSlsCmsnCrcy();
		public double getSlsCmsnA();
		public int getSlsCmsnStlmtD();
		public String getSalesId();
	}
	/**
	 * Looks up a single sales entry by its string key. The three accessors below give the same
	 * keyed data as entry, key and value views, shaped like Map's entrySet, keySet and values.
	 */
	public SalesData getRDSIRDTrdSlsInfo(String key);
	public Set<Map.Entry<String, SalesData>> entriesRDSIRDTrdSlsInfo();
	public Set<String> keysRDSIRDTrdSlsInfo();
	public Collection<SalesData> valuesRDSIRDTrdSlsInfo();
}
