/*
 * Holds one trade record for a GemFire cache: a flat set of trade fields plus a map of sales
 * entries keyed by salesperson name. It converts both to GemFire's DataSerializable byte form and
 * back. toData writes the inherited fields, then three version blocks in a fixed order, then an
 * end flag; fromData reads the same blocks in the same order and stops early when the int before a
 * block is zero, so records written with fewer blocks still load. Sales entries are inner
 * SalesDataImpl objects serialized inside the first block. isValid, fitAllStringLengths,
 * objectAsString and getCacheKey all work over the same field set, where sentinel values mark
 * fields that were never set.
 */
package com.renvetro.rds.model.trade;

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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Extends the time-series base, whose asOfD, validD, RDSI, pubUserID, iPAddress and srcSys are
 * read here through inherited getters and fields. A new entity field stays covered only if it is
 * added to the field list, the accessors, fitAllStringLengths where it is a string,
 * objectAsString, getCacheKey and one serialization block on both the write and the read side.
 */
public class RDSGlobalFDTradeImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSGlobalFDTrade {

	private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(RDSGlobalFDTradeImpl.class);

	/**
	 * The no-arg constructor stamps these two constants into every instance, so a new object
	 * reports model version 2.1 until something else assigns the inherited version fields.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 1;

	/**
	 * The registered Instantiator calls this constructor before fromData fills the object. It sets
	 * only the version stamps and leaves every entity field at its sentinel and the sales map
	 * empty.
	 */
	public RDSGlobalFDTradeImpl() {
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Used only by Java's built-in serialization, which readObject takes part in; the GemFire path
	 * through toData and fromData does not read it.
	 */
	private static final long serialVersionUID = 1L;

	
	/**
	 * Sales entries filed under each entry's getKey(), which for SalesDataImpl is the salesperson
	 * name converted to text. Collections.synchronizedMap makes single calls such as get, put and
	 * remove lock the map. The initial capacity of 2 only sizes the first backing table and does
	 * not limit how many entries the map holds.
	 */
	private java.util.Map<java.lang.String, com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData> rDSIRDTrdSlsInfoMap = java.util.Collections.synchronizedMap(new HashMap<java.lang.String, com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData>(2));
	/**
	 * Looks up the text that getKey() produced at insertion; returns null when no entry has that
	 * key. An entry whose salesperson name was null is stored under the four-letter text "null",
	 * so finding it needs that text.
	 */
	@Override
	public com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData getRDSIRDTrdSlsInfo(String key) {
		return rDSIRDTrdSlsInfoMap.get(key);
	}

	/**
	 * Null arguments are ignored. An entry whose key already exists replaces the stored one:
	 * adding two entries both named "A" leaves a single entry, the second. fromData rebuilds the
	 * map through this method, so reading merges into whatever entries the object already held
	 * rather than clearing them.
	 */
	public void setRDSIRDTrdSlsInfo(com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData rDSIRDTrdSlsInfo) {
		if (rDSIRDTrdSlsInfo != null) {
			rDSIRDTrdSlsInfoMap.put(rDSIRDTrdSlsInfo.getKey(), rDSIRDTrdSlsInfo);
		}
	}


	/**
	 * Returns a new HashSet built from the entry set, so adding to or removing from the result
	 * leaves the map unchanged; the elements are still the map's own entry objects.
	 */
	@Override
	public java.util.Set<java.util.Map.Entry<java.lang.String, com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData>> entriesRDSIRDTrdSlsInfo() {
		return new HashSet<Map.Entry<java.lang.String, com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData>>(rDSIRDTrdSlsInfoMap.entrySet());
	}

	/**
	 * A snapshot of the keys: later puts and removes on the map do not show up in the returned
	 * set, and changing the set does not touch the map.
	 */
	@Override
	public java.util.Set<java.lang.String> keysRDSIRDTrdSlsInfo() {
		return new HashSet<String>(rDSIRDTrdSlsInfoMap.keySet());
	}

	/**
	 * The values are copied into a new ArrayList in the map's iteration order, which for a HashMap
	 * is not the order of insertion.
	 */
	@Override
	public java.util.Collection<com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData> valuesRDSIRDTrdSlsInfo() {
		return new ArrayList<RDSGlobalFDTrade.SalesData>(rDSIRDTrdSlsInfoMap.values());
	}

	/**
	 * Removes by the argument's key, not by identity: any SalesData whose getKey() matches removes
	 * the stored entry, even if it is a different object. Null is ignored, and a key with no entry
	 * does nothing.
	 */
	public void removeRDSIRDTrdSlsInfo(com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData rDSIRDTrdSlsInfo) {
		if (rDSIRDTrdSlsInfo != null) {
			rDSIRDTrdSlsInfoMap.remove(rDSIRDTrdSlsInfo.getKey());
		}
	}







	/**
	 * The identifier comes from srcSysKey alone through string concatenation, so a null srcSysKey
	 * yields the text "null" rather than a null result.
	 */
	@Override
	public String getIdentifier() {
		return ""+this.srcSysKey;
	}
	
	
	
	/**
	 * Runs three checks in order and returns false at the first failure: a negative asOfD or
	 * validD, srcSysKey still equal to the unset sentinel, then any sales entry that reports
	 * itself invalid. An empty sales map passes the last check. Only values below zero fail the
	 * first check, so asOfD 0 and validD 0 pass.
	 */
	@Override
	public boolean isValid() {
		
		if (getAsOfD() < 0 || getValidD() <0)
			return false;
		// Compared with == against the sentinel object, so the check fails only when the field was
		// never assigned or was assigned the sentinel itself.
		if (this.srcSysKey==NULL_STRING)
			return false;
		

			// A SalesDataImpl is invalid only while its salesperson name is still the sentinel.
			// One entry created with the no-arg constructor and never named therefore makes the
			// whole trade invalid.
			java.util.Collection<com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData> rDSIRDTrdSlsInfoValues = rDSIRDTrdSlsInfoMap.values();
			for( com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData v : rDSIRDTrdSlsInfoValues) {
				if (v.isValid() == false) {
					return false;
				}
			}
			
		
		return true;
	}

	// ********* Start of Entity Fields **************** //
	
	
	private String srcSysKey = RDSGlobalFDTradeImpl.NULL_STRING;
	/**
	 * Fields start at sentinels rather than Java defaults: strings at NULL_STRING, longs and ints
	 * at MIN_VALUE, floats and doubles at NaN. objectAsString tests for exactly these values when
	 * it prints "null", so an int that really holds Integer.MIN_VALUE prints as unset. srcSysKey,
	 * declared just above, follows the same rule and is the one field that isValid requires.
	 */
	private String trdI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String trdStatus = RDSGlobalFDTradeImpl.NULL_STRING;
	private String firmActMnem = RDSGlobalFDTradeImpl.NULL_STRING;
	private String cptyActMnem = RDSGlobalFDTradeImpl.NULL_STRING;
	private String srcProdTyp = RDSGlobalFDTradeImpl.NULL_STRING;
	private String prodTyp = RDSGlobalFDTradeImpl.NULL_STRING;
	/**
	 * The only entity field that starts as Java null rather than a sentinel. DataSerializer writes
	 * and reads a null byte array, and objectAsString prints it as "null".
	 */
	private byte[] data;
	private String msgI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String trdVer = RDSGlobalFDTradeImpl.NULL_STRING;
	private String enrichedF = RDSGlobalFDTradeImpl.NULL_STRING;
	/**
	 * trdExecD, lastUpdD and dealMakeDateTime are longs, while trdD, trdEffD, matD, tradeAsofDate
	 * and finalMaturity are ints. Each is written at its declared width, so changing a field's
	 * type changes the byte layout that fromData expects.
	 */
	private long trdExecD = Long.MIN_VALUE;
	private int trdD = Integer.MIN_VALUE;
	private int trdEffD = Integer.MIN_VALUE;
	private int matD = Integer.MIN_VALUE;
	private String oasysDealI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String oasysTxnI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String oasysOpsFileNm = RDSGlobalFDTradeImpl.NULL_STRING;
	private String extI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String trdSubStatus = RDSGlobalFDTradeImpl.NULL_STRING;
	private String trdrFirmActMnem = RDSGlobalFDTradeImpl.NULL_STRING;
	private String srcProdSubTyp = RDSGlobalFDTradeImpl.NULL_STRING;
	private String prodSubTyp = RDSGlobalFDTradeImpl.NULL_STRING;
	private String notionalCrcy = RDSGlobalFDTradeImpl.NULL_STRING;
	/**
	 * notionalA is the only double among the trade's amounts; the other amounts are floats, which
	 * objectAsString tests with Float.isNaN.
	 */
	private double notionalA = Double.NaN;
	private String swapswireRefI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String preAllocMasterI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String sSTI = RDSGlobalFDTradeImpl.NULL_STRING;
	private String dataFmt = RDSGlobalFDTradeImpl.NULL_STRING;
	private String dataFileLoc = RDSGlobalFDTradeImpl.NULL_STRING;
	private String usrAlias = RDSGlobalFDTradeImpl.NULL_STRING;
	private String usrCmnt = RDSGlobalFDTradeImpl.NULL_STRING;
	private String regn = RDSGlobalFDTradeImpl.NULL_STRING;
	private String term = RDSGlobalFDTradeImpl.NULL_STRING;
	private long lastUpdD = Long.MIN_VALUE;
	private String lgnEnt = RDSGlobalFDTradeImpl.NULL_STRING;
	private long dealMakeDateTime = Long.MIN_VALUE;
	private int tradeAsofDate = Integer.MIN_VALUE;
	private String dealMakerI = RDSGlobalFDTradeImpl.NULL_STRING;
	private float margin = Float.NaN;
	private float collateralQty = Float.NaN;
	private String cusip = RDSGlobalFDTradeImpl.NULL_STRING;
	private int fII = Integer.MIN_VALUE;
	private float price = Float.NaN;
	private float intR = Float.NaN;
	private float origQty = Float.NaN;
	private float factor = Float.NaN;
	private float accIntToDt = Float.NaN;
	private float carriedInt = Float.NaN;
	private float intAdj = Float.NaN;
	private String dayCntTyp = RDSGlobalFDTradeImpl.NULL_STRING;
	private String brokerName = RDSGlobalFDTradeImpl.NULL_STRING;
	private String holidayLogic = RDSGlobalFDTradeImpl.NULL_STRING;
	private float repoIntAmt = Float.NaN;
	private int finalMaturity = Integer.MIN_VALUE;
	private String linkSource = RDSGlobalFDTradeImpl.NULL_STRING;
	private String linkID = RDSGlobalFDTradeImpl.NULL_STRING;
	private String benchmarkName = RDSGlobalFDTradeImpl.NULL_STRING;
	private float benchmarkSpread = Float.NaN;
	private String srcSysFirmActMnem = RDSGlobalFDTradeImpl.NULL_STRING;
	private int ticket = Integer.MIN_VALUE;
	private int finAgrmnt = Integer.MIN_VALUE;
	private int icDealNum = Integer.MIN_VALUE;
	/**
	 * failureReason is the only field in the 2.1 block. When data ends before that block, the
	 * field keeps its sentinel after fromData.
	 */
	private String failureReason = RDSGlobalFDTradeImpl.NULL_STRING;
	
	
	static {
		// Runs once, when the class is loaded. It registers a factory with GemFire under class id
		// 78, so a stream that names that id is turned back into a new RDSGlobalFDTradeImpl, which
		// then fills itself through fromData. The id must stay unchanged and must not be shared
		// with another registered class, or stored data will no longer map to this class.
		Instantiator.register(new Instantiator(RDSGlobalFDTradeImpl.class, 78) {
			public DataSerializable newInstance() {
				return new RDSGlobalFDTradeImpl();
		}
		}, false);
	}



	@Override
	public String getSrcSysKey() {
		return srcSysKey;
	}

	/**
	 * Accepts null. isValid rejects only the sentinel, and getIdentifier renders null as "null".
	 */
	public void setSrcSysKey(String srcSysKey) {
		this.srcSysKey = srcSysKey;
	}

	@Override
	public String getTrdI() {
		return trdI;
	}

	public void setTrdI(String trdI) {
		this.trdI = trdI;
	}

	@Override
	public String getTrdStatus() {
		return trdStatus;
	}

	public void setTrdStatus(String trdStatus) {
		this.trdStatus = trdStatus;
	}

	@Override
	public String getFirmActMnem() {
		return firmActMnem;
	}

	public void setFirmActMnem(String firmActMnem) {
		this.firmActMnem = firmActMnem;
	}

	@Override
	public String getCptyActMnem() {
		return cptyActMnem;
	}

	public void setCptyActMnem(String cptyActMnem) {
		this.cptyActMnem = cptyActMnem;
	}

	@Override
	public String getSrcProdTyp() {
		return srcProdTyp;
	}

	public void setSrcProdTyp(String srcProdTyp) {
		this.srcProdTyp = srcProdTyp;
	}

	@Override
	public String getProdTyp() {
		return prodTyp;
	}

	public void setProdTyp(String prodTyp) {
		this.prodTyp = prodTyp;
	}

	/**
	 * Returns the stored array itself, not a copy, so writing into the result changes this
	 * object's data.
	 */
	@Override
	public byte[] getData() {
		return data;
	}

	/**
	 * Keeps the caller's array reference as given; null is allowed and comes back as null after a
	 * round trip through toData and fromData.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	@Override
	public String getMsgI() {
		return msgI;
	}

	public void setMsgI(String msgI) {
		this.msgI = msgI;
	}

	@Override
	public String getTrdVer() {
		return trdVer;
	}

	public void setTrdVer(String trdVer) {
		this.trdVer = trdVer;
	}

	@Override
	public String getEnrichedF() {
		return enrichedF;
	}

	public void setEnrichedF(String enrichedF) {
		this.enrichedF = enrichedF;
	}

	@Override
	public long getTrdExecD() {
		return trdExecD;
	}

	/**
	 * Passing Long.MIN_VALUE makes the field read as unset in objectAsString; the value is still
	 * written and read at full width.
	 */
	public void setTrdExecD(long trdExecD) {
		this.trdExecD = trdExecD;
	}

	@Override
	public int getTrdD() {
		return trdD;
	}

	public void setTrdD(int trdD) {
		this.trdD = trdD;
	}

	@Override
	public int getTrdEffD() {
		return trdEffD;
	}

	public void setTrdEffD(int trdEffD) {
		this.trdEffD = trdEffD;
	}

	@Override
	public int getMatD() {
		return matD;
	}

	public void setMatD(int matD) {
		this.matD = matD;
	}

	@Override
	public String getOasysDealI() {
		return oasysDealI;
	}

	public void setOasysDealI(String oasysDealI) {
		this.oasysDealI = oasysDealI;
	}

	@Override
	public String getOasysTxnI() {
		return oasysTxnI;
	}

	public void setOasysTxnI(String oasysTxnI) {
		this.oasysTxnI = oasysTxnI;
	}

	@Override
	public String getOasysOpsFileNm() {
		return oasysOpsFileNm;
	}

	public void setOasysOpsFileNm(String oasysOpsFileNm) {
		this.oasysOpsFileNm = oasysOpsFileNm;
	}

	@Override
	public String getExtI() {
		return extI;
	}

	public void setExtI(String extI) {
		this.extI = extI;
	}

	@Override
	public String getTrdSubStatus() {
		return trdSubStatus;
	}

	public void setTrdSubStatus(String trdSubStatus) {
		this.trdSubStatus = trdSubStatus;
	}

	@Override
	public String getTrdrFirmActMnem() {
		return trdrFirmActMnem;
	}

	public void setTrdrFirmActMnem(String trdrFirmActMnem) {
		this.trdrFirmActMnem = trdrFirmActMnem;
	}

	@Override
	public String getSrcProdSubTyp() {
		return srcProdSubTyp;
	}

	public void setSrcProdSubTyp(String srcProdSubTyp) {
		this.srcProdSubTyp = srcProdSubTyp;
	}

	@Override
	public String getProdSubTyp() {
		return prodSubTyp;
	}

	public void setProdSubTyp(String prodSubTyp) {
		this.prodSubTyp = prodSubTyp;
	}

	@Override
	public String getNotionalCrcy() {
		return notionalCrcy;
	}

	public void setNotionalCrcy(String notionalCrcy) {
		this.notionalCrcy = notionalCrcy;
	}

	/**
	 * NaN means unset. NaN never equals itself, so callers must test it with Double.isNaN rather
	 * than ==.
	 */
	@Override
	public double getNotionalA() {
		return notionalA;
	}

	/**
	 * Any double is stored, including NaN and infinities; only NaN prints as "null" in
	 * objectAsString.
	 */
	public void setNotionalA(double notionalA) {
		this.notionalA = notionalA;
	}

	@Override
	public String getSwapswireRefI() {
		return swapswireRefI;
	}

	public void setSwapswireRefI(String swapswireRefI) {
		this.swapswireRefI = swapswireRefI;
	}

	@Override
	public String getPreAllocMasterI() {
		return preAllocMasterI;
	}

	public void setPreAllocMasterI(String preAllocMasterI) {
		this.preAllocMasterI = preAllocMasterI;
	}

	@Override
	public String getSSTI() {
		return sSTI;
	}

	public void setSSTI(String sSTI) {
		this.sSTI = sSTI;
	}

	@Override
	public String getDataFmt() {
		return dataFmt;
	}

	public void setDataFmt(String dataFmt) {
		this.dataFmt = dataFmt;
	}

	@Override
	public String getDataFileLoc() {
		return dataFileLoc;
	}

	public void setDataFileLoc(String dataFileLoc) {
		this.dataFileLoc = dataFileLoc;
	}

	@Override
	public String getUsrAlias() {
		return usrAlias;
	}

	public void setUsrAlias(String usrAlias) {
		this.usrAlias = usrAlias;
	}

	@Override
	public String getUsrCmnt() {
		return usrCmnt;
	}

	public void setUsrCmnt(String usrCmnt) {
		this.usrCmnt = usrCmnt;
	}

	@Override
	public String getRegn() {
		return regn;
	}

	public void setRegn(String regn) {
		this.regn = regn;
	}

	@Override
	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	@Override
	public long getLastUpdD() {
		return lastUpdD;
	}

	public void setLastUpdD(long lastUpdD) {
		this.lastUpdD = lastUpdD;
	}

	@Override
	public String getLgnEnt() {
		return lgnEnt;
	}

	public void setLgnEnt(String lgnEnt) {
		this.lgnEnt = lgnEnt;
	}

	@Override
	public long getDealMakeDateTime() {
		return dealMakeDateTime;
	}

	public void setDealMakeDateTime(long dealMakeDateTime) {
		this.dealMakeDateTime = dealMakeDateTime;
	}

	@Override
	public int getTradeAsofDate() {
		return tradeAsofDate;
	}

	public void setTradeAsofDate(int tradeAsofDate) {
		this.tradeAsofDate = tradeAsofDate;
	}

	@Override
	public String getDealMakerI() {
		return dealMakerI;
	}

	public void setDealMakerI(String dealMakerI) {
		this.dealMakerI = dealMakerI;
	}

	@Override
	public float getMargin() {
		return margin;
	}

	/**
	 * The float setters from here on accept NaN as the unset marker, matching the Float.isNaN
	 * tests in objectAsString.
	 */
	public void setMargin(float margin) {
		this.margin = margin;
	}

	@Override
	public float getCollateralQty() {
		return collateralQty;
	}

	public void setCollateralQty(float collateralQty) {
		this.collateralQty = collateralQty;
	}

	@Override
	public String getCusip() {
		return cusip;
	}

	public void setCusip(String cusip) {
		this.cusip = cusip;
	}

	@Override
	public int getFII() {
		return fII;
	}

	/**
	 * The int setters accept Integer.MIN_VALUE as the unset marker, matching the tests in
	 * objectAsString.
	 */
	public void setFII(int fII) {
		this.fII = fII;
	}

	@Override
	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	@Override
	public float getIntR() {
		return intR;
	}

	public void setIntR(float intR) {
		this.intR = intR;
	}

	@Override
	public float getOrigQty() {
		return origQty;
	}

	public void setOrigQty(float origQty) {
		this.origQty = origQty;
	}

	@Override
	public float getFactor() {
		return factor;
	}

	public void setFactor(float factor) {
		this.factor = factor;
	}

	@Override
	public float getAccIntToDt() {
		return accIntToDt;
	}

	public void setAccIntToDt(float accIntToDt) {
		this.accIntToDt = accIntToDt;
	}

	@Override
	public float getCarriedInt() {
		return carriedInt;
	}

	public void setCarriedInt(float carriedInt) {
		this.carriedInt = carriedInt;
	}

	@Override
	public float getIntAdj() {
		return intAdj;
	}

	public void setIntAdj(float intAdj) {
		this.intAdj = intAdj;
	}

	@Override
	public String getDayCntTyp() {
		return dayCntTyp;
	}

	public void setDayCntTyp(String dayCntTyp) {
		this.dayCntTyp = dayCntTyp;
	}

	@Override
	public String getBrokerName() {
		return brokerName;
	}

	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}

	@Override
	public String getHolidayLogic() {
		return holidayLogic;
	}

	public void setHolidayLogic(String holidayLogic) {
		this.holidayLogic = holidayLogic;
	}

	@Override
	public float getRepoIntAmt() {
		return repoIntAmt;
	}

	public void setRepoIntAmt(float repoIntAmt) {
		this.repoIntAmt = repoIntAmt;
	}

	@Override
	public int getFinalMaturity() {
		return finalMaturity;
	}

	public void setFinalMaturity(int finalMaturity) {
		this.finalMaturity = finalMaturity;
	}

	@Override
	public String getLinkSource() {
		return linkSource;
	}

	public void setLinkSource(String linkSource) {
		this.linkSource = linkSource;
	}

	@Override
	public String getLinkID() {
		return linkID;
	}

	public void setLinkID(String linkID) {
		this.linkID = linkID;
	}

	@Override
	public String getBenchmarkName() {
		return benchmarkName;
	}

	public void setBenchmarkName(String benchmarkName) {
		this.benchmarkName = benchmarkName;
	}

	@Override
	public float getBenchmarkSpread() {
		return benchmarkSpread;
	}

	public void setBenchmarkSpread(float benchmarkSpread) {
		this.benchmarkSpread = benchmarkSpread;
	}

	@Override
	public String getSrcSysFirmActMnem() {
		return srcSysFirmActMnem;
	}

	public void setSrcSysFirmActMnem(String srcSysFirmActMnem) {
		this.srcSysFirmActMnem = srcSysFirmActMnem;
	}

	@Override
	public int getTicket() {
		return ticket;
	}

	public void setTicket(int ticket) {
		this.ticket = ticket;
	}

	@Override
	public int getFinAgrmnt() {
		return finAgrmnt;
	}

	public void setFinAgrmnt(int finAgrmnt) {
		this.finAgrmnt = finAgrmnt;
	}

	@Override
	public int getIcDealNum() {
		return icDealNum;
	}

	public void setIcDealNum(int icDealNum) {
		this.icDealNum = icDealNum;
	}
	
	@Override
	public String getFailureReason() {
		return failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}
		
	/**
	 * Enforces a maximum character count for each string field and throws IllegalStateException
	 * naming the first field that is too long; it does not shorten any value. Fields are checked
	 * in declaration order, null strings are skipped, and numeric fields and data are not checked.
	 * For example, notionalCrcy "USDX" has 4 characters, over its limit of 3, so the call throws
	 * there and later fields go unchecked.
	 */
	@Override
	public void fitAllStringLengths() {
		if (this.srcSysKey != null && this.srcSysKey.length() > 90)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcSysKey");
		if (this.trdI != null && this.trdI.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdI");
		if (this.trdStatus != null && this.trdStatus.length() > 12)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdStatus");
		if (this.firmActMnem != null && this.firmActMnem.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".firmActMnem");
		if (this.cptyActMnem != null && this.cptyActMnem.length() > 255)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".cptyActMnem");
		if (this.srcProdTyp != null && this.srcProdTyp.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcProdTyp");
		if (this.prodTyp != null && this.prodTyp.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".prodTyp");
		if (this.msgI != null && this.msgI.length() > 64)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".msgI");
		if (this.trdVer != null && this.trdVer.length() > 10)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdVer");
		// enrichedF may hold at most one character: "Y" passes, while "YES" throws.
		if (this.enrichedF != null && this.enrichedF.length() > 1)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".enrichedF");
		if (this.oasysDealI != null && this.oasysDealI.length() > 128)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".oasysDealI");
		if (this.oasysTxnI != null && this.oasysTxnI.length() > 128)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".oasysTxnI");
		if (this.oasysOpsFileNm != null && this.oasysOpsFileNm.length() > 64)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".oasysOpsFileNm");
		if (this.extI != null && this.extI.length() > 64)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".extI");
		if (this.trdSubStatus != null && this.trdSubStatus.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdSubStatus");
		if (this.trdrFirmActMnem != null && this.trdrFirmActMnem.length() > 8)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdrFirmActMnem");
		if (this.srcProdSubTyp != null && this.srcProdSubTyp.length() > 255)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcProdSubTyp");
		if (this.prodSubTyp != null && this.prodSubTyp.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".prodSubTyp");
		if (this.notionalCrcy != null && this.notionalCrcy.length() > 3)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".notionalCrcy");
		if (this.swapswireRefI != null && this.swapswireRefI.length() > 64)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".swapswireRefI");
		if (this.preAllocMasterI != null && this.preAllocMasterI.length() > 16)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".preAllocMasterI");
		if (this.sSTI != null && this.sSTI.length() > 64)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".sSTI");
		if (this.dataFmt != null && this.dataFmt.length() > 16)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".dataFmt");
		if (this.dataFileLoc != null && this.dataFileLoc.length() > 255)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".dataFileLoc");
		if (this.usrAlias != null && this.usrAlias.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".usrAlias");
		if (this.usrCmnt != null && this.usrCmnt.length() > 255)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".usrCmnt");
		if (this.regn != null && this.regn.length() > 5)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".regn");
		// term and holidayLogic both allow only two characters, so a three-character value such as
		// "ABC" throws.
		if (this.term != null && this.term.length() > 2)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".term");
		if (this.lgnEnt != null && this.lgnEnt.length() > 25)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".lgnEnt");
		if (this.dealMakerI != null && this.dealMakerI.length() > 12)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".dealMakerI");
		if (this.cusip != null && this.cusip.length() > 9)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".cusip");
		if (this.dayCntTyp != null && this.dayCntTyp.length() > 13)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".dayCntTyp");
		if (this.brokerName != null && this.brokerName.length() > 45)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".brokerName");
		if (this.holidayLogic != null && this.holidayLogic.length() > 2)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".holidayLogic");
		if (this.linkSource != null && this.linkSource.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".linkSource");
		if (this.linkID != null && this.linkID.length() > 128)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".linkID");
		if (this.benchmarkName != null && this.benchmarkName.length() > 12)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".benchmarkName");
		if (this.srcSysFirmActMnem != null && this.srcSysFirmActMnem.length() > 32)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcSysFirmActMnem");
		if (this.failureReason != null && this.failureReason.length() > 255)
			throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".failureReason");
		// Runs only after every trade field has passed. Each sales entry is then checked against
		// its own limits. The cast means every value in the map must be a SalesDataImpl; any other
		// SalesData implementation raises ClassCastException.
		java.util.Iterator<com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData> rDSIRDTrdSlsInfoIter = rDSIRDTrdSlsInfoMap.values().iterator();
		while (rDSIRDTrdSlsInfoIter.hasNext()){
			((SalesDataImpl)rDSIRDTrdSlsInfoIter.next()).fitAllStringLengths();
		}
	}

	/**
	 * Produces one "name: [value]" line per field: base fields first, then entity fields in
	 * declaration order, then each sales entry's own text between two "==" marker lines. Sentinel
	 * values print as "null". srcSysKey carries a "*" prefix, the same marker SalesDataImpl puts
	 * on its name field.
	 */
	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		// A date prints as a java.util.Date only when it is strictly positive, followed by the raw
		// number in parentheses. asOfD 0 gives "null (0)"; 86400000 gives the Date one day after
		// the epoch in the JVM's default time zone, then "(86400000)".
		buf.append("asOfD").append(": [").append(this.getAsOfD() > 0 ? new Date(this.getAsOfD()):"null").append(" (").append( this.getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(this.getValidD()> 0 ? new Date(this.getValidD()):"null").append(" (").append( this.getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
		// The inherited pubUserID, iPAddress and srcSys use the same identity test against the
		// sentinel as the entity strings.
		buf.append("pubUserID").append(": [").append(this.pubUserID ==NULL_STRING?"null":this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress ==NULL_STRING?"null":this.iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append(this.srcSys ==NULL_STRING?"null":this.srcSys).append("]\n");
		buf.append("*").append("srcSysKey").append(": [").append(this.srcSysKey==NULL_STRING?"null": this.srcSysKey).append("]\n");
		buf.append("trdI").append(": [").append(this.trdI==NULL_STRING?"null": this.trdI).append("]\n");
		buf.append("trdStatus").append(": [").append(this.trdStatus==NULL_STRING?"null": this.trdStatus).append("]\n");
		buf.append("firmActMnem").append(": [").append(this.firmActMnem==NULL_STRING?"null": this.firmActMnem).append("]\n");
		buf.append("cptyActMnem").append(": [").append(this.cptyActMnem==NULL_STRING?"null": this.cptyActMnem).append("]\n");
		buf.append("srcProdTyp").append(": [").append(this.srcProdTyp==NULL_STRING?"null": this.srcProdTyp).append("]\n");
		buf.append("prodTyp").append(": [").append(this.prodTyp==NULL_STRING?"null": this.prodTyp).append("]\n");
		// The byte array is rendered by DataSerializerHelper.parseByteArray; "null" is printed
		// only when the array reference is null.
		buf.append("data").append(": [").append(this.data==null?"null":DataSerializerHelper.parseByteArray(this.data)).append("]\n");
		buf.append("msgI").append(": [").append(this.msgI==NULL_STRING?"null": this.msgI).append("]\n");
		buf.append("trdVer").append(": [").append(this.trdVer==NULL_STRING?"null": this.trdVer).append("]\n");
		buf.append("enrichedF").append(": [").append(this.enrichedF==NULL_STRING?"null": this.enrichedF).append("]\n");
		buf.append("trdExecD").append(": [").append(this.trdExecD==Long.MIN_VALUE?"null": this.trdExecD).append("]\n");
		buf.append("trdD").append(": [").append(this.trdD==Integer.MIN_VALUE?"null": this.trdD).append("]\n");
		buf.append("trdEffD").append(": [").append(this.trdEffD==Integer.MIN_VALUE?"null": this.trdEffD).append("]\n");
		buf.append("matD").append(": [").append(this.matD==Integer.MIN_VALUE?"null": this.matD).append("]\n");
		buf.append("oasysDealI").append(": [").append(this.oasysDealI==NULL_STRING?"null": this.oasysDealI).append("]\n");
		buf.append("oasysTxnI").append(": [").append(this.oasysTxnI==NULL_STRING?"null": this.oasysTxnI).append("]\n");
		buf.append("oasysOpsFileNm").append(": [").append(this.oasysOpsFileNm==NULL_STRING?"null": this.oasysOpsFileNm).append("]\n");
		buf.append("extI").append(": [").append(this.extI==NULL_STRING?"null": this.extI).append("]\n");
		buf.append("trdSubStatus").append(": [").append(this.trdSubStatus==NULL_STRING?"null": this.trdSubStatus).append("]\n");
		buf.append("trdrFirmActMnem").append(": [").append(this.trdrFirmActMnem==NULL_STRING?"null": this.trdrFirmActMnem).append("]\n");
		buf.append("srcProdSubTyp").append(": [").append(this.srcProdSubTyp==NULL_STRING?"null": this.srcProdSubTyp).append("]\n");
		buf.append("prodSubTyp").append(": [").append(this.prodSubTyp==NULL_STRING?"null": this.prodSubTyp).append("]\n");
		buf.append("notionalCrcy").append(": [").append(this.notionalCrcy==NULL_STRING?"null": this.notionalCrcy).append("]\n");
		buf.append("notionalA").append(": [").append(Double.isNaN(this.notionalA)?"null": this.notionalA).append("]\n");
		buf.append("swapswireRefI").append(": [").append(this.swapswireRefI==NULL_STRING?"null": this.swapswireRefI).append("]\n");
		buf.append("preAllocMasterI").append(": [").append(this.preAllocMasterI==NULL_STRING?"null": this.preAllocMasterI).append("]\n");
		buf.append("sSTI").append(": [").append(this.sSTI==NULL_STRING?"null": this.sSTI).append("]\n");
		buf.append("dataFmt").append(": [").append(this.dataFmt==NULL_STRING?"null": this.dataFmt).append("]\n");
		buf.append("dataFileLoc").append(": [").append(this.dataFileLoc==NULL_STRING?"null": this.dataFileLoc).append("]\n");
		buf.append("usrAlias").append(": [").append(this.usrAlias==NULL_STRING?"null": this.usrAlias).append("]\n");
		buf.append("usrCmnt").append(": [").append(this.usrCmnt==NULL_STRING?"null": this.usrCmnt).append("]\n");
		buf.append("regn").append(": [").append(this.regn==NULL_STRING?"null": this.regn).append("]\n");
		buf.append("term").append(": [").append(this.term==NULL_STRING?"null": this.term).append("]\n");
		buf.append("lastUpdD").append(": [").append(this.lastUpdD==Long.MIN_VALUE?"null": this.lastUpdD).append("]\n");
		buf.append("lgnEnt").append(": [").append(this.lgnEnt==NULL_STRING?"null": this.lgnEnt).append("]\n");
		buf.append("dealMakeDateTime").append(": [").append(this.dealMakeDateTime==Long.MIN_VALUE?"null": this.dealMakeDateTime).append("]\n");
		buf.append("tradeAsofDate").append(": [").append(this.tradeAsofDate==Integer.MIN_VALUE?"null": this.tradeAsofDate).append("]\n");
		buf.append("dealMakerI").append(": [").append(this.dealMakerI==NULL_STRING?"null": this.dealMakerI).append("]\n");
		buf.append("margin").append(": [").append(Float.isNaN(this.margin)?"null": this.margin).append("]\n");
		buf.append("collateralQty").append(": [").append(Float.isNaN(this.collateralQty)?"null": this.collateralQty).append("]\n");
		buf.append("cusip").append(": [").append(this.cusip==NULL_STRING?"null": this.cusip).append("]\n");
		buf.append("fII").append(": [").append(this.fII==Integer.MIN_VALUE?"null": this.fII).append("]\n");
		buf.append("price").append(": [").append(Float.isNaN(this.price)?"null": this.price).append("]\n");
		buf.append("intR").append(": [").append(Float.isNaN(this.intR)?"null": this.intR).append("]\n");
		buf.append("origQty").append(": [").append(Float.isNaN(this.origQty)?"null": this.origQty).append("]\n");
		buf.append("factor").append(": [").append(Float.isNaN(this.factor)?"null": this.factor).append("]\n");
		buf.append("accIntToDt").append(": [").append(Float.isNaN(this.accIntToDt)?"null": this.accIntToDt).append("]\n");
		buf.append("carriedInt").append(": [").append(Float.isNaN(this.carriedInt)?"null": this.carriedInt).append("]\n");
		buf.append("intAdj").append(": [").append(Float.isNaN(this.intAdj)?"null": this.intAdj).append("]\n");
		buf.append("dayCntTyp").append(": [").append(this.dayCntTyp==NULL_STRING?"null": this.dayCntTyp).append("]\n");
		buf.append("brokerName").append(": [").append(this.brokerName==NULL_STRING?"null": this.brokerName).append("]\n");
		buf.append("holidayLogic").append(": [").append(this.holidayLogic==NULL_STRING?"null": this.holidayLogic).append("]\n");
		buf.append("repoIntAmt").append(": [").append(Float.isNaN(this.repoIntAmt)?"null": this.repoIntAmt).append("]\n");
		buf.append("finalMaturity").append(": [").append(this.finalMaturity==Integer.MIN_VALUE?"null": this.finalMaturity).append("]\n");
		buf.append("linkSource").append(": [").append(this.linkSource==NULL_STRING?"null": this.linkSource).append("]\n");
		buf.append("linkID").append(": [").append(this.linkID==NULL_STRING?"null": this.linkID).append("]\n");
		buf.append("benchmarkName").append(": [").append(this.benchmarkName==NULL_STRING?"null": this.benchmarkName).append("]\n");
		buf.append("benchmarkSpread").append(": [").append(Float.isNaN(this.benchmarkSpread)?"null": this.benchmarkSpread).append("]\n");
		buf.append("srcSysFirmActMnem").append(": [").append(this.srcSysFirmActMnem==NULL_STRING?"null": this.srcSysFirmActMnem).append("]\n");
		buf.append("ticket").append(": [").append(this.ticket==Integer.MIN_VALUE?"null": this.ticket).append("]\n");
		buf.append("finAgrmnt").append(": [").append(this.finAgrmnt==Integer.MIN_VALUE?"null": this.finAgrmnt).append("]\n");
		buf.append("icDealNum").append(": [").append(this.icDealNum==Integer.MIN_VALUE?"null": this.icDealNum).append("]\n");
		buf.append("failureReason").append(": [").append(this.failureReason==NULL_STRING?"null": this.failureReason).append("]\n");
		buf.append("== ").append(" rDSIRDTrdSlsInfo entries ==\n");
		// Entries appear in the synchronized map's iteration order, and each contributes the text
		// of its own objectAsString.
		Collection<com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData> values = rDSIRDTrdSlsInfoMap.values();
		for (com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData v: values){
			buf.append(v.objectAsString());
		}
		buf.append("== ").append("rDSIRDTrdSlsInfo ==\n");
		return buf.toString();
	}
	
	
	/**
	 * Builds a new RDSGlobalFDTradeKey carrying the base identity, version, batch job and source
	 * fields plus every entity field except data and the sales entries. Two trades that differ
	 * only in those two would produce keys with equal field values. Strings and values are passed
	 * straight to the key's setters.
	 */
	@Override
	public RDSModel getCacheKey() {
		RDSGlobalFDTradeKey rDSGlobalFDTradeKey = new RDSGlobalFDTradeKey();
		
		rDSGlobalFDTradeKey.setRDSI(this.getRDSI());
		rDSGlobalFDTradeKey.setAsOfD(this.getAsOfD());
		rDSGlobalFDTradeKey.setValidD(this.getValidD());
		// Uses the object's current version fields, not the class constants, so a trade whose
		// inherited version fields were reassigned carries those values into its key.
		rDSGlobalFDTradeKey.setModelMajorVersion(this.modelMajorVersion);
		rDSGlobalFDTradeKey.setModelMinorVersion(this.modelMinorVersion);
		rDSGlobalFDTradeKey.setBatchJobId(this.getBatchJobId());
		rDSGlobalFDTradeKey.setPubUserID(this.pubUserID);
		rDSGlobalFDTradeKey.setIPAddress(this.iPAddress);
		rDSGlobalFDTradeKey.setSrcSys(this.srcSys);
		rDSGlobalFDTradeKey.setSrcSysKey(this.srcSysKey);
		rDSGlobalFDTradeKey.setTrdI(this.trdI);
		rDSGlobalFDTradeKey.setTrdStatus(this.trdStatus);
		rDSGlobalFDTradeKey.setFirmActMnem(this.firmActMnem);
		rDSGlobalFDTradeKey.setCptyActMnem(this.cptyActMnem);
		rDSGlobalFDTradeKey.setSrcProdTyp(this.srcProdTyp);
		rDSGlobalFDTradeKey.setProdTyp(this.prodTyp);
		rDSGlobalFDTradeKey.setSrcSysFirmActMnem(this.srcSysFirmActMnem);
		rDSGlobalFDTradeKey.setMsgI(this.msgI);
		rDSGlobalFDTradeKey.setTrdVer(this.trdVer);
		rDSGlobalFDTradeKey.setEnrichedF(this.enrichedF);
		rDSGlobalFDTradeKey.setTrdExecD(this.trdExecD);
		rDSGlobalFDTradeKey.setTrdD(this.trdD);
		rDSGlobalFDTradeKey.setTrdEffD(this.trdEffD);
		rDSGlobalFDTradeKey.setMatD(this.matD);
		rDSGlobalFDTradeKey.setOasysDealI(this.oasysDealI);
		rDSGlobalFDTradeKey.setOasysTxnI(this.oasysTxnI);
		rDSGlobalFDTradeKey.setOasysOpsFileNm(this.oasysOpsFileNm);
		rDSGlobalFDTradeKey.setExtI(this.extI);
		rDSGlobalFDTradeKey.setTrdSubStatus(this.trdSubStatus);
		rDSGlobalFDTradeKey.setTrdrFirmActMnem(this.trdrFirmActMnem);
		rDSGlobalFDTradeKey.setSrcProdSubTyp(this.srcProdSubTyp);
		rDSGlobalFDTradeKey.setProdSubTyp(this.prodSubTyp);
		rDSGlobalFDTradeKey.setNotionalCrcy(this.notionalCrcy);
		rDSGlobalFDTradeKey.setNotionalA(this.notionalA);
		rDSGlobalFDTradeKey.setSwapswireRefI(this.swapswireRefI);
		rDSGlobalFDTradeKey.setPreAllocMasterI(this.preAllocMasterI);
		rDSGlobalFDTradeKey.setSSTI(this.sSTI);
		rDSGlobalFDTradeKey.setDataFmt(this.dataFmt);
		rDSGlobalFDTradeKey.setDataFileLoc(this.dataFileLoc);
		rDSGlobalFDTradeKey.setUsrAlias(this.usrAlias);
		rDSGlobalFDTradeKey.setUsrCmnt(this.usrCmnt);
		rDSGlobalFDTradeKey.setRegn(this.regn);
		rDSGlobalFDTradeKey.setTerm(this.term);
		rDSGlobalFDTradeKey.setLastUpdD(this.lastUpdD);
		rDSGlobalFDTradeKey.setLgnEnt(this.lgnEnt);
		rDSGlobalFDTradeKey.setDealMakeDateTime(this.dealMakeDateTime);
		rDSGlobalFDTradeKey.setTradeAsofDate(this.tradeAsofDate);
		rDSGlobalFDTradeKey.setDealMakerI(this.dealMakerI);
		rDSGlobalFDTradeKey.setMargin(this.margin);
		rDSGlobalFDTradeKey.setCollateralQty(this.collateralQty);
		rDSGlobalFDTradeKey.setCusip(this.cusip);
		rDSGlobalFDTradeKey.setFII(this.fII);
		rDSGlobalFDTradeKey.setPrice(this.price);
		rDSGlobalFDTradeKey.setIntR(this.intR);
		rDSGlobalFDTradeKey.setOrigQty(this.origQty);
		rDSGlobalFDTradeKey.setFactor(this.factor);
		rDSGlobalFDTradeKey.setAccIntToDt(this.accIntToDt);
		rDSGlobalFDTradeKey.setCarriedInt(this.carriedInt);
		rDSGlobalFDTradeKey.setIntAdj(this.intAdj);
		rDSGlobalFDTradeKey.setDayCntTyp(this.dayCntTyp);
		rDSGlobalFDTradeKey.setBrokerName(this.brokerName);
		rDSGlobalFDTradeKey.setHolidayLogic(this.holidayLogic);
		rDSGlobalFDTradeKey.setRepoIntAmt(this.repoIntAmt);
		rDSGlobalFDTradeKey.setFinalMaturity(this.finalMaturity);
		rDSGlobalFDTradeKey.setLinkSource(this.linkSource);
		rDSGlobalFDTradeKey.setLinkID(this.linkID);
		rDSGlobalFDTradeKey.setBenchmarkName(this.benchmarkName);
		rDSGlobalFDTradeKey.setBenchmarkSpread(this.benchmarkSpread);
		rDSGlobalFDTradeKey.setTicket(this.ticket);
		rDSGlobalFDTradeKey.setFinAgrmnt(this.finAgrmnt);
		rDSGlobalFDTradeKey.setIcDealNum(this.icDealNum);
		rDSGlobalFDTradeKey.setFailureReason(this.failureReason);
		return rDSGlobalFDTradeKey;
	}
	


	/**
	 * Reads the inherited fields first, then up to three blocks in the order toData writes them.
	 * An int is read before each block, and zero ends reading there, leaving later fields at their
	 * current values. For example, data whose second int is zero stops after the first block, so
	 * neither the base cross-version fields nor failureReason are read. After the third block,
	 * whatever follows goes to skipFutureVersion.
	 */
	@Override
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {

		// Must come first, because toData calls super.toData before anything else; changing the
		// order on either side misaligns every later read.
		super.fromData(input);

		int length = 0;
		try {
			// The int is only compared with zero; its size is not used to bound or check the block
			// that follows.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			v1_0fromData(input);
			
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
			
			// skip data written by newer model versions
			DataSerializerHelper.skipFutureVersion(input);
			return;
		} catch (Throwable e) {
			throw e;
		}		
	}	


	/**
	 * The order and width of each read must mirror v1_0toData exactly: strings go through the
	 * helper, the byte array and primitives go through DataSerializer, then come one int sales
	 * count and that many entries. Adding, removing or reordering a read on one side without the
	 * other shifts every value after it.
	 */
	private void v1_0fromData(DataInput input)
    		throws IOException, ClassNotFoundException {
		setSrcSysKey(DataSerializerHelper.readString(input));
		setTrdI(DataSerializerHelper.readString(input));
		setTrdStatus(DataSerializerHelper.readString(input));
		setFirmActMnem(DataSerializerHelper.readString(input));
		setCptyActMnem(DataSerializerHelper.readString(input));
		setSrcProdTyp(DataSerializerHelper.readString(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setData(DataSerializer.readByteArray(input));
		setMsgI(DataSerializerHelper.readString(input));
		setTrdVer(DataSerializerHelper.readString(input));
		setEnrichedF(DataSerializerHelper.readString(input));
		setTrdExecD(DataSerializer.readPrimitiveLong(input));
		setTrdD(DataSerializer.readPrimitiveInt(input));
		setTrdEffD(DataSerializer.readPrimitiveInt(input));
		setMatD(DataSerializer.readPrimitiveInt(input));
		setOasysDealI(DataSerializerHelper.readString(input));
		setOasysTxnI(DataSerializerHelper.readString(input));
		setOasysOpsFileNm(DataSerializerHelper.readString(input));
		setExtI(DataSerializerHelper.readString(input));
		setTrdSubStatus(DataSerializerHelper.readString(input));
		setTrdrFirmActMnem(DataSerializerHelper.readString(input));
		setSrcProdSubTyp(DataSerializerHelper.readString(input));
		setProdSubTyp(DataSerializerHelper.readString(input));
		setNotionalCrcy(DataSerializerHelper.readString(input));
		setNotionalA(DataSerializer.readPrimitiveDouble(input));
		setSwapswireRefI(DataSerializerHelper.readString(input));
		setPreAllocMasterI(DataSerializerHelper.readString(input));
		setSSTI(DataSerializerHelper.readString(input));
		setDataFmt(DataSerializerHelper.readString(input));
		setDataFileLoc(DataSerializerHelper.readString(input));
		setUsrAlias(DataSerializerHelper.readString(input));
		setUsrCmnt(DataSerializerHelper.readString(input));
		setRegn(DataSerializerHelper.readString(input));
		setTerm(DataSerializerHelper.readString(input));
		setLastUpdD(DataSerializer.readPrimitiveLong(input));
		setLgnEnt(DataSerializerHelper.readString(input));
		setDealMakeDateTime(DataSerializer.readPrimitiveLong(input));
		setTradeAsofDate(DataSerializer.readPrimitiveInt(input));
		setDealMakerI(DataSerializerHelper.readString(input));
		setMargin(DataSerializer.readPrimitiveFloat(input));
		setCollateralQty(DataSerializer.readPrimitiveFloat(input));
		setCusip(DataSerializerHelper.readString(input));
		setFII(DataSerializer.readPrimitiveInt(input));
		setPrice(DataSerializer.readPrimitiveFloat(input));
		setIntR(DataSerializer.readPrimitiveFloat(input));
		setOrigQty(DataSerializer.readPrimitiveFloat(input));
		setFactor(DataSerializer.readPrimitiveFloat(input));
		setAccIntToDt(DataSerializer.readPrimitiveFloat(input));
		setCarriedInt(DataSerializer.readPrimitiveFloat(input));
		setIntAdj(DataSerializer.readPrimitiveFloat(input));
		setDayCntTyp(DataSerializerHelper.readString(input));
		setBrokerName(DataSerializerHelper.readString(input));
		setHolidayLogic(DataSerializerHelper.readString(input));
		setRepoIntAmt(DataSerializer.readPrimitiveFloat(input));
		setFinalMaturity(DataSerializer.readPrimitiveInt(input));
		setLinkSource(DataSerializerHelper.readString(input));
		setLinkID(DataSerializerHelper.readString(input));
		setBenchmarkName(DataSerializerHelper.readString(input));
		setBenchmarkSpread(DataSerializer.readPrimitiveFloat(input));
		setSrcSysFirmActMnem(DataSerializerHelper.readString(input));
		setTicket(DataSerializer.readPrimitiveInt(input));
		setFinAgrmnt(DataSerializer.readPrimitiveInt(input));
		setIcDealNum(DataSerializer.readPrimitiveInt(input));
		// The count is read before any entry. A count of 0 reads nothing further, and a negative
		// count also reads nothing because the loop condition fails at once.
		int rDSIRDTrdSlsInfoSize = DataSerializerHelper.readInt(input);
		for( int i=0; i<rDSIRDTrdSlsInfoSize; i++) {
			    // Each entry is created through the inner class, so it is bound to this trade and
			    // reads its own framed data. setRDSIRDTrdSlsInfo then files it under its
			    // salesperson name, so two entries with the same name in the stream leave only the
			    // later one.
			    SalesDataImpl value = new SalesDataImpl();
				value.fromData(input);
			    setRDSIRDTrdSlsInfo(value);
		}
	}




	/**
	 * The 2.0 block holds only inherited cross-version fields. Its layout is defined jointly by
	 * baseCrossVersionFromData and baseCrossVersionToData in the base class.
	 */
	private void v2_0fromData(DataInput input)
    		throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}






	/**
	 * Reads the single field of the 2.1 block. Stored 2.1 data has only this field in the block,
	 * so a later field placed here instead of in a new block would be read past the block's end.
	 */
	private void v2_1fromData(DataInput input)
    		throws IOException, ClassNotFoundException {
		setFailureReason(DataSerializerHelper.readString(input));
	}
	
	
	/**
	 * Writes the inherited fields, then three blocks, each through its own bulk stream from
	 * DataSerializerHelper that is closed before the next is opened, and then the end flag. The
	 * order of the blocks here is the order in which fromData reads them.
	 */
	@Override
	public void toData(DataOutput output) throws IOException {

		super.toData(output);
		
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		// Each block is written and its bulk stream closed before the next block starts, so the
		// three blocks reach the shared output one after another, as fromData reads them.
		v1_0toData(bulkOutput);
		bulkOutput.close();
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_1toData(bulkOutput);
		bulkOutput.close();
		
		// end marker
		DataSerializerHelper.writeEndFlag(output);
	}	


	/**
	 * Numbers are written at full width even while they hold their unset sentinel, so an int that
	 * was never set still takes four bytes and reads back as Integer.MIN_VALUE.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(srcSysKey, output);
		DataSerializerHelper.writeString(trdI, output);
		DataSerializerHelper.writeString(trdStatus, output);
		DataSerializerHelper.writeString(firmActMnem, output);
		DataSerializerHelper.writeString(cptyActMnem, output);
		DataSerializerHelper.writeString(srcProdTyp, output);
		DataSerializerHelper.writeString(prodTyp, output);
		DataSerializer.writeByteArray(data, output);
		DataSerializerHelper.writeString(msgI, output);
		DataSerializerHelper.writeString(trdVer, output);
		DataSerializerHelper.writeString(enrichedF, output);
		DataSerializer.writePrimitiveLong(trdExecD, output);
		DataSerializer.writePrimitiveInt(trdD, output);
		DataSerializer.writePrimitiveInt(trdEffD, output);
		DataSerializer.writePrimitiveInt(matD, output);
		DataSerializerHelper.writeString(oasysDealI, output);
		DataSerializerHelper.writeString(oasysTxnI, output);
		DataSerializerHelper.writeString(oasysOpsFileNm, output);
		DataSerializerHelper.writeString(extI, output);
		DataSerializerHelper.writeString(trdSubStatus, output);
		DataSerializerHelper.writeString(trdrFirmActMnem, output);
		DataSerializerHelper.writeString(srcProdSubTyp, output);
		DataSerializerHelper.writeString(prodSubTyp, output);
		DataSerializerHelper.writeString(notionalCrcy, output);
		DataSerializer.writePrimitiveDouble(notionalA, output);
		DataSerializerHelper.writeString(swapswireRefI, output);
		DataSerializerHelper.writeString(preAllocMasterI, output);
		DataSerializerHelper.writeString(sSTI, output);
		DataSerializerHelper.writeString(dataFmt, output);
		DataSerializerHelper.writeString(dataFileLoc, output);
		DataSerializerHelper.writeString(usrAlias, output);
		DataSerializerHelper.writeString(usrCmnt, output);
		DataSerializerHelper.writeString(regn, output);
		DataSerializerHelper.writeString(term, output);
		DataSerializer.writePrimitiveLong(lastUpdD, output);
		DataSerializerHelper.writeString(lgnEnt, output);
		DataSerializer.writePrimitiveLong(dealMakeDateTime, output);
		DataSerializer.writePrimitiveInt(tradeAsofDate, output);
		DataSerializerHelper.writeString(dealMakerI, output);
		DataSerializer.writePrimitiveFloat(margin, output);
		DataSerializer.writePrimitiveFloat(collateralQty, output);
		DataSerializerHelper.writeString(cusip, output);
		DataSerializer.writePrimitiveInt(fII, output);
		DataSerializer.writePrimitiveFloat(price, output);
		DataSerializer.writePrimitiveFloat(intR, output);
		DataSerializer.writePrimitiveFloat(origQty, output);
		DataSerializer.writePrimitiveFloat(factor, output);
		DataSerializer.writePrimitiveFloat(accIntToDt, output);
		DataSerializer.writePrimitiveFloat(carriedInt, output);
		DataSerializer.writePrimitiveFloat(intAdj, output);
		DataSerializerHelper.writeString(dayCntTyp, output);
		DataSerializerHelper.writeString(brokerName, output);
		DataSerializerHelper.writeString(holidayLogic, output);
		DataSerializer.writePrimitiveFloat(repoIntAmt, output);
		DataSerializer.writePrimitiveInt(finalMaturity, output);
		DataSerializerHelper.writeString(linkSource, output);
		DataSerializerHelper.writeString(linkID, output);
		DataSerializerHelper.writeString(benchmarkName, output);
		DataSerializer.writePrimitiveFloat(benchmarkSpread, output);
		DataSerializerHelper.writeString(srcSysFirmActMnem, output);
		DataSerializer.writePrimitiveInt(ticket, output);
		DataSerializer.writePrimitiveInt(finAgrmnt, output);
		DataSerializer.writePrimitiveInt(icDealNum, output);
		// The entry count comes before the entries, so the reader knows how many SalesDataImpl
		// records follow. Each value must be a SalesDataImpl because of the cast in the loop.
		DataSerializerHelper.writeInt(rDSIRDTrdSlsInfoMap.size(), output);
		java.util.Collection<com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData> rDSIRDTrdSlsInfovalues = rDSIRDTrdSlsInfoMap.values();
		for (com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData rDSIRDTrdSlsInfovalue: rDSIRDTrdSlsInfovalues){
			((SalesDataImpl)rDSIRDTrdSlsInfovalue).toData(output);
		}
	}


	/**
	 * Hands the whole 2.0 block to the base class; this class adds nothing to it.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	/**
	 * Writes only failureReason, matching the single read in v2_1fromData.
	 */
	private void v2_1toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(failureReason, output);
	}

	/**
	 * Java serialization restores fields by its default mechanism with no extra steps; the GemFire
	 * path through fromData does not pass through here.
	 */
	private void readObject(java.io.ObjectInputStream in)
    		throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}


	/**
	 * Returns two counts: position 0 is always 1, for the trade itself, and position 1 is the
	 * number of sales entries. A trade with entries for "A" and "B" gives {1, 2}.
	 */
	@Override
	public int[] getEntityCount() {
		int[] counts = new int[2];
		counts[0] = 1;
		counts[1] = rDSIRDTrdSlsInfoMap.size();
		return counts;
	}




	/**
	 * An inner, non-static class: each instance is tied to the enclosing trade, which both
	 * constructors pass to the AbstractMultiEntryField base. It is not registered with the
	 * Instantiator; the trade's v1_0fromData creates entries itself and calls their fromData, so
	 * entries are read only as part of a trade.
	 */
	public class SalesDataImpl extends com.renvetro.rds.model.AbstractRDSModel.AbstractMultiEntryField implements com.renvetro.rds.model.trade.RDSGlobalFDTrade.SalesData, DataSerializable  {

		private static final long serialVersionUID = 1L;
		
		/**
		 * Used by the trade's reading code, which fills every field right after. Until then
		 * slsPersonNm is the sentinel and isValid returns false.
		 */
		protected SalesDataImpl() {
			super(RDSGlobalFDTradeImpl.this);
		}
		
		
		/**
		 * Sets only the salesperson name, which becomes the map key once the entry is passed to
		 * setRDSIRDTrdSlsInfo; all other fields keep their sentinels. Outside code needs an
		 * enclosing instance to call it, as in trade.new SalesDataImpl("A").
		 */
		public SalesDataImpl(String slsPersonNm) {
			super(RDSGlobalFDTradeImpl.this);
			this.slsPersonNm = slsPersonNm;
		}
		
		/**
		 * The key is derived on each call, not stored. Renaming an entry after it is in the map
		 * leaves it filed under the old name, so a get or a removeRDSIRDTrdSlsInfo using the new
		 * name finds nothing.
		 */
		@Override
		public String getKey() {
			return ""+this.slsPersonNm; 
		}

		@Override
		public boolean isValid() {
			// Identity comparison with the sentinel: only an entry whose name was never assigned,
			// or was assigned the sentinel itself, is invalid.
			return this.slsPersonNm != com.renvetro.rds.model.RDSObject.NULL_STRING;
		
		}

		private String slsPersonNm = com.renvetro.rds.model.RDSObject.NULL_STRING;
		private String slsFirmActMnem = com.renvetro.rds.model.RDSObject.NULL_STRING;
		private String slsCmsnC = com.renvetro.rds.model.RDSObject.NULL_STRING;
		private String slsCmsnCrcy = com.renvetro.rds.model.RDSObject.NULL_STRING;
		/**
		 * slsCmsnA uses NaN as its unset marker and slsCmsnStlmtD uses Integer.MIN_VALUE, the
		 * values objectAsString tests for.
		 */
		private double slsCmsnA = Double.NaN;
		private int slsCmsnStlmtD = Integer.MIN_VALUE;
		private String salesId = com.renvetro.rds.model.RDSObject.NULL_STRING;
		


		@Override
		public String getSlsPersonNm() {
			return slsPersonNm;
		}

		/**
		 * Meant for use before the entry is added to the trade; see getKey for what renaming a
		 * stored entry does to lookups.
		 */
		public void setSlsPersonNm(String slsPersonNm) {
			this.slsPersonNm = slsPersonNm;
		}

		@Override
		public String getSlsFirmActMnem() {
			return slsFirmActMnem;
		}

		public void setSlsFirmActMnem(String slsFirmActMnem) {
			this.slsFirmActMnem = slsFirmActMnem;
		}

		@Override
		public String getSlsCmsnC() {
			return slsCmsnC;
		}

		public void setSlsCmsnC(String slsCmsnC) {
			this.slsCmsnC = slsCmsnC;
		}

		@Override
		public String getSlsCmsnCrcy() {
			return slsCmsnCrcy;
		}

		public void setSlsCmsnCrcy(String slsCmsnCrcy) {
			this.slsCmsnCrcy = slsCmsnCrcy;
		}

		@Override
		public double getSlsCmsnA() {
			return slsCmsnA;
		}

		public void setSlsCmsnA(double slsCmsnA) {
			this.slsCmsnA = slsCmsnA;
		}

		@Override
		public int getSlsCmsnStlmtD() {
			return slsCmsnStlmtD;
		}

		public void setSlsCmsnStlmtD(int slsCmsnStlmtD) {
			this.slsCmsnStlmtD = slsCmsnStlmtD;
		}

		@Override
		public String getSalesId() {
			return salesId;
		}

		public void setSalesId(String salesId) {
			this.salesId = salesId;
		}
				

		/**
		 * Applies the same rule as the trade's check with this entry's own limits; slsCmsnA and
		 * slsCmsnStlmtD are not checked. A 14-character salesId exceeds the limit of 13 and
		 * throws. The message uses getClass().getName(), which for this inner class is the outer
		 * class name followed by "$SalesDataImpl".
		 */
		public void fitAllStringLengths() {
			if (this.slsPersonNm != null && this.slsPersonNm.length()> 64)
				throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsPersonNm");
			if (this.slsFirmActMnem != null && this.slsFirmActMnem.length()> 8)
				throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsFirmActMnem");
			if (this.slsCmsnC != null && this.slsCmsnC.length()> 8)
				throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsCmsnC");
			if (this.slsCmsnCrcy != null && this.slsCmsnCrcy.length()> 3)
				throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsCmsnCrcy");
			if (this.salesId != null && this.salesId.length()> 13)
				throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".salesId");
		}

		@Override
		public String objectAsString() {
			// Starts with the derived key, then each field with the name field starred. The
			// trade's objectAsString concatenates these texts, so each entry's "*key" line is
			// where it begins.
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(this.getKey()).append("]\n");
			buf.append("*").append("slsPersonNm").append(": [").append(this.slsPersonNm==com.renvetro.rds.model.RDSObject.NULL_STRING?"null": this.slsPersonNm).append("]\n");
			buf.append("slsFirmActMnem").append(": [").append(this.slsFirmActMnem==com.renvetro.rds.model.RDSObject.NULL_STRING?"null": this.slsFirmActMnem).append("]\n");
			buf.append("slsCmsnC").append(": [").append(this.slsCmsnC==com.renvetro.rds.model.RDSObject.NULL_STRING?"null": this.slsCmsnC).append("]\n");
			buf.append("slsCmsnCrcy").append(": [").append(this.slsCmsnCrcy==com.renvetro.rds.model.RDSObject.NULL_STRING?"null": this.slsCmsnCrcy).append("]\n");
			buf.append("slsCmsnA").append(": [").append(Double.isNaN(this.slsCmsnA)?"null": this.slsCmsnA).append("]\n");
			buf.append("slsCmsnStlmtD").append(": [").append(this.slsCmsnStlmtD==Integer.MIN_VALUE?"null": this.slsCmsnStlmtD).append("]\n");
			buf.append("salesId").append(": [").append(this.salesId==com.renvetro.rds.model.RDSObject.NULL_STRING?"null": this.salesId).append("]\n");
			return buf.toString();
		}


		/**
		 * Unlike the trade's fromData, it makes no super.fromData call, so only this entry's own
		 * seven fields are read. A leading zero int leaves every field at its current value. After
		 * the one block, whatever follows goes to skipFutureVersion.
		 */
		@Override
		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {

			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0) {
					return;
				}
				v1_0fromData(input);
				// skip data written by newer model versions
				DataSerializerHelper.skipFutureVersion(input);
				return;
			} catch (Throwable e) {
				throw e;
			}		
		}





		/**
		 * Reads the seven values in the same order and at the same widths as v1_0toData writes
		 * them; a change on one side alone misaligns the remaining fields and then the trade's
		 * next entry.
		 */
		private void v1_0fromData(DataInput input)
	    		throws IOException, ClassNotFoundException {
			setSlsPersonNm(DataSerializerHelper.readString(input));
			setSlsFirmActMnem(DataSerializerHelper.readString(input));
			setSlsCmsnC(DataSerializerHelper.readString(input));
			setSlsCmsnCrcy(DataSerializerHelper.readString(input));
			setSlsCmsnA(DataSerializer.readPrimitiveDouble(input));
			setSlsCmsnStlmtD(DataSerializer.readPrimitiveInt(input));
			setSalesId(DataSerializerHelper.readString(input));
		}


		/**
		 * Uses the same framing as each trade block: one bulk stream, closed, then the end flag.
		 * It is called from inside the trade's 1.0 block, so each entry's frame sits within that
		 * block.
		 */
		@Override
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			// end marker
			DataSerializerHelper.writeEndFlag(output);
			
		}
		
		/**
		 * Writes four strings, one double and one int, then salesId, matching the reading order in
		 * v1_0fromData.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(slsPersonNm, output);
			DataSerializerHelper.writeString(slsFirmActMnem, output);
			DataSerializerHelper.writeString(slsCmsnC, output);
			DataSerializerHelper.writeString(slsCmsnCrcy, output);
			DataSerializer.writePrimitiveDouble(slsCmsnA, output);
			DataSerializer.writePrimitiveInt(slsCmsnStlmtD, output);
			DataSerializerHelper.writeString(salesId, output);
		}
		
		
		
	}
}
