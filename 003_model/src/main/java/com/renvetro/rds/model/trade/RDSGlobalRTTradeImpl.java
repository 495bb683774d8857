/*
 * Holds one trade record as a time-series model value: several dozen trade fields plus a map of
 * sales entries keyed by sales person name, each entry bound to its owning trade. The static block
 * registers a GemFire Instantiator so the cache can create empty instances, which fromData then
 * fills from the stream toData writes: base-class data, a first block with every trade field and
 * the sales entries, a second block of inherited cross-version fields, then an end flag. isValid
 * and fitAllStringLengths check the trade and then each sales entry. objectAsString renders both
 * levels as text, and getCacheKey copies the trade fields into a separate RDSGlobalRTTradeKey.
 */
package com.renvetro.rds.model.trade;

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
 * Each field starts at an "unset" marker: the NULL_STRING sentinel for strings, MIN_VALUE for int
 * and long, and NaN for double. objectAsString prints exactly those markers as null, and the
 * stream carries them as ordinary values. Booleans have no such marker beyond false, and the data
 * array starts as null.
 */
public class RDSGlobalRTTradeImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSGlobalRTTrade {
	
	static private final Logger logger = Logger.getLogger(RDSGlobalRTTradeImpl.class);

	static {
		// Registers a factory under class ID 67 so GemFire's DataSerializer can build an empty
		// instance when it meets that ID in a stream. The ID is written into serialized data, so
		// it must stay fixed and must not clash with any other registered Instantiator.
		Instantiator.register(new Instantiator(RDSGlobalRTTradeImpl.class,
				(byte) 67) {
			// The returned object holds only defaults until fromData runs on it; the factory
			// itself reads nothing.
			public DataSerializable newInstance() {
				return new RDSGlobalRTTradeImpl();
			}
		} ,false);
	}

		
	/**
	 * The constructor copies these into the inherited version fields, and getCacheKey passes those
	 * fields on to the key.
	 */
	public final static int MODEL_MAJOR_VERSION = 2;
	public final static int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;
	
	/**
	 * Instance field initializers, including the sales map declared below, run after super() and
	 * before the two assignments here, so the map exists before any setter or fromData call can
	 * reach it.
	 */
	public RDSGlobalRTTradeImpl()
	{
		super();
		this.modelMajorVersion= MODEL_MAJOR_VERSION;
		this.modelMinorVersion= MODEL_MINOR_VERSION;
	}
	
	/**
	 * Values are stored under SalesData.getKey(), so at most one entry exists per key; each single
	 * call is synchronized by the wrapper, and the initial capacity of 2 only sizes the first
	 * table.
	 */
	private Map<String, RDSGlobalRTTrade.SalesData> rDSIRDTrdSlsInfoMap = Collections
			.synchronizedMap(new HashMap<>(2));

	/**
	 * Returns null when no entry is stored under the given key, since that is what Map.get yields
	 * for an absent key.
	 */
	public RDSGlobalRTTrade.SalesData getRDSIRDTrdSlsInfo(String key) {
		return (RDSGlobalRTTrade.SalesData) this.rDSIRDTrdSlsInfoMap.get(key);
	}

	/**
	 * A null argument is ignored. An entry whose key is already present replaces the earlier one:
	 * adding two entries both keyed "A" leaves a map of size 1 that holds the second.
	 */
	public void setRDSIRDTrdSlsInfo(RDSGlobalRTTrade.SalesData rDSIRDTrdSlsInfo) {
		if (rDSIRDTrdSlsInfo != null) {
			this.rDSIRDTrdSlsInfoMap.put(rDSIRDTrdSlsInfo.getKey(),
					rDSIRDTrdSlsInfo);
		}
	}

	/**
	 * Returns a new set holding the map's current entries, so adding to or removing from the
	 * result does not change this trade's map; the SalesData objects inside are the same ones the
	 * map holds.
	 */
	public Set<Map.Entry<String, RDSGlobalRTTrade.SalesData>> entriesRDSIRDTrdSlsInfo() {
		return new HashSet<>(this.rDSIRDTrdSlsInfoMap.entrySet());
	}

	public Set<String> keysRDSIRDTrdSlsInfo() {
		// Copy of the current keys; later changes to the map do not show in it, and changes to it
		// do not reach the map.
		return new HashSet<>(this.rDSIRDTrdSlsInfoMap.keySet());
	}

	/**
	 * The list order follows the hash map's iteration order, not the order in which entries were
	 * added.
	 */
	public Collection<RDSGlobalRTTrade.SalesData> valuesRDSIRDTrdSlsInfo() {
		return new ArrayList<>(this.rDSIRDTrdSlsInfoMap.values());
	}

	/**
	 * Removes whatever entry is stored under the argument's key, even if that is a different
	 * object with the same key; a null argument is ignored.
	 */
	public void removeRDSIRDTrdSlsInfo(RDSGlobalRTTrade.SalesData rDSIRDTrdSlsInfo) {
		if (rDSIRDTrdSlsInfo != null) {
			this.rDSIRDTrdSlsInfoMap.remove(rDSIRDTrdSlsInfo.getKey());
		}
	}

	/**
	 * Concatenation with "" turns the value into a String, so an unset key yields the sentinel's
	 * own text rather than a null reference.
	 */
	public String getIdentifier() {
		return "" + this.srcSysKey;
	}

	/**
	 * Both dates must be zero or more, srcSysKey must be set, and every sales entry must report
	 * valid. A trade with asOfD of -1 returns false at once without looking at the other checks.
	 */
	public boolean isValid() {
		if (this.getAsOfD() >= 0 && this.getValidD() >= 0)
		{
			// Compares by reference against the sentinel, so only the sentinel instance itself
			// counts as unset here, the same test objectAsString uses.
			if (this.srcSysKey == RDSObject.NULL_STRING)
			{
				return false;
			}
	
			// An empty sales map passes this loop, so a trade with no sales entries is valid if
			// the checks above pass; the first invalid entry ends the check with false.
			Collection rDSIRDTrdSlsInfoValues = this.rDSIRDTrdSlsInfoMap.values();
			Iterator iter2 = rDSIRDTrdSlsInfoValues.iterator();
			while (iter2.hasNext())
			{
				RDSGlobalRTTrade.SalesData v = (RDSGlobalRTTrade.SalesData) iter2.next();
				if (!v.isValid())
				{
					return false;
				}
			}
	
			return true;			
		}
		else
		{
	
				return false;
		}
	}

	/**
	 * The key read by getIdentifier and isValid, and the first field checked by
	 * fitAllStringLengths, with a limit of 90 characters.
	 */
	private String srcSysKey = RDSGlobalRTTradeImpl.NULL_STRING;
	private String trdI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String trdStatus = RDSGlobalRTTradeImpl.NULL_STRING;
	private String firmActMnem = RDSGlobalRTTradeImpl.NULL_STRING;
	private String cptyActMnem = RDSGlobalRTTradeImpl.NULL_STRING;
	private String srcProdTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	private String prodTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	/**
	 * Raw payload bytes. It is written and read with the other fields but is neither
	 * length-checked nor copied into the cache key, and objectAsString renders it through
	 * DataSerializerHelper.parseByteArray.
	 */
	private byte[] data;
	private String msgI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String trdVer = RDSGlobalRTTradeImpl.NULL_STRING;
	private String enrichedF = RDSGlobalRTTradeImpl.NULL_STRING;
	/**
	 * Long.MIN_VALUE marks the value as unset, and objectAsString prints that as null.
	 */
	private long trdExecD = Long.MIN_VALUE;
	/**
	 * The int date fields below use Integer.MIN_VALUE as their unset marker.
	 */
	private int trdD = Integer.MIN_VALUE;
	private int trdEffD = Integer.MIN_VALUE;
	private int matD = Integer.MIN_VALUE;
	private String oasysDealI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String oasysTxnI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String oasysOpsFileNm = RDSGlobalRTTradeImpl.NULL_STRING;
	private String extI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String trdSubStatus = RDSGlobalRTTradeImpl.NULL_STRING;
	private String trdrFirmActMnem = RDSGlobalRTTradeImpl.NULL_STRING;
	private String srcProdSubTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	private String prodSubTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	private String notionalCrcy = RDSGlobalRTTradeImpl.NULL_STRING;
	/**
	 * NaN marks the amount as unset; since NaN never equals itself, callers must test it with
	 * Double.isNaN, as objectAsString does.
	 */
	private double notionalA = Double.NaN;
	private String swapswireRefI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String preAllocMasterI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String sSTI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String dataFmt = RDSGlobalRTTradeImpl.NULL_STRING;
	private String dataFileLoc = RDSGlobalRTTradeImpl.NULL_STRING;
	private String usrAlias = RDSGlobalRTTradeImpl.NULL_STRING;
	private String usrCmnt = RDSGlobalRTTradeImpl.NULL_STRING;
	private String regn = RDSGlobalRTTradeImpl.NULL_STRING;
	private String brch = RDSGlobalRTTradeImpl.NULL_STRING;
	private long lastUpdD = Long.MIN_VALUE;
	private String lgnEnt = RDSGlobalRTTradeImpl.NULL_STRING;
	private int trdEnteredD = Integer.MIN_VALUE;
	private String dayCntTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	/**
	 * Booleans start false and have no separate unset marker, so an unset flag and one explicitly
	 * set to false look the same.
	 */
	private boolean trdSTPStatus;
	private String brokerName = RDSGlobalRTTradeImpl.NULL_STRING;
	private String remarks = RDSGlobalRTTradeImpl.NULL_STRING;
	private String intTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	private String holidayLogic = RDSGlobalRTTradeImpl.NULL_STRING;
	private boolean specialHandling;
	private String backOffice = RDSGlobalRTTradeImpl.NULL_STRING;
	private boolean truncF;
	private boolean constantMaturityFlag;
	private int origMatD = Integer.MIN_VALUE;
	private String origSrc = RDSGlobalRTTradeImpl.NULL_STRING;
	private String intFreq = RDSGlobalRTTradeImpl.NULL_STRING;
	private double amortAmt = Double.NaN;
	private String amortFreq = RDSGlobalRTTradeImpl.NULL_STRING;
	private String repricingFreq = RDSGlobalRTTradeImpl.NULL_STRING;
	private String benchmark = RDSGlobalRTTradeImpl.NULL_STRING;
	private double trsySpreadOverBM = Double.NaN;
	private double custSpreadOverBM = Double.NaN;
	private boolean prinMvmtF;
	private boolean callRolloverF;
	private String dealMakerI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String dealCheckerI = RDSGlobalRTTradeImpl.NULL_STRING;
	private long dealMakeDateTime = Long.MIN_VALUE;
	private long dealCheckDateTime = Long.MIN_VALUE;
	private String dealState = RDSGlobalRTTradeImpl.NULL_STRING;
	private String custTyp = RDSGlobalRTTradeImpl.NULL_STRING;
	private String expCode = RDSGlobalRTTradeImpl.NULL_STRING;
	private String failureReason = RDSGlobalRTTradeImpl.NULL_STRING;
	private String srcSysTrdStatus = RDSGlobalRTTradeImpl.NULL_STRING;
	private String gFCI = RDSGlobalRTTradeImpl.NULL_STRING;
	private String srcSysFirmActMnem = RDSGlobalRTTradeImpl.NULL_STRING;
	
	/**
	 * Like every setter here, setSrcSysKey stores the value as given, with no length check; the
	 * limits apply only when fitAllStringLengths runs.
	 */
	public String getSrcSysKey() {
		return this.srcSysKey;
	}

	public void setSrcSysKey(String srcSysKey) {
		this.srcSysKey = srcSysKey;
	}
	public String getTrdI() {
		return this.trdI;
	}

	public void setTrdI(String trdI) {
		this.trdI = trdI;
	}
	public String getTrdStatus() {
		return this.trdStatus;
	}

	public void setTrdStatus(String trdStatus) {
		this.trdStatus = trdStatus;
	}
	public String getFirmActMnem() {
		return this.firmActMnem;
	}

	public void setFirmActMnem(String firmActMnem) {
		this.firmActMnem = firmActMnem;
	}
	public String getCptyActMnem() {
		return this.cptyActMnem;
	}

	public void setCptyActMnem(String cptyActMnem) {
		this.cptyActMnem = cptyActMnem;
	}
	public String getSrcProdTyp() {
		return this.srcProdTyp;
	}

	public void setSrcProdTyp(String srcProdTyp) {
		this.srcProdTyp = srcProdTyp;
	}
	public String getProdTyp() {
		return this.prodTyp;
	}

	public void setProdTyp(String prodTyp) {
		this.prodTyp = prodTyp;
	}
	/**
	 * Returns the stored array itself, so a caller that changes its bytes changes this trade's
	 * payload as well.
	 */
	public byte[] getData() {
		return this.data;
	}

	/**
	 * Keeps a reference to the caller's array rather than copying it.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	public String getMsgI() {
		return this.msgI;
	}

	public void setMsgI(String msgI) {
		this.msgI = msgI;
	}
	public String getTrdVer() {
		return this.trdVer;
	}

	public void setTrdVer(String trdVer) {
		this.trdVer = trdVer;
	}
	public String getEnrichedF() {
		return this.enrichedF;
	}

	public void setEnrichedF(String enrichedF) {
		this.enrichedF = enrichedF;
	}
	public long getTrdExecD() {
		return this.trdExecD;
	}

	public void setTrdExecD(long trdExecD) {
		this.trdExecD = trdExecD;
	}
	/**
	 * Returns Integer.MIN_VALUE when the trade date was never set or was read back unset from the
	 * stream.
	 */
	public int getTrdD() {
		return this.trdD;
	}

	public void setTrdD(int trdD) {
		this.trdD = trdD;
	}
	public int getTrdEffD() {
		return this.trdEffD;
	}

	public void setTrdEffD(int trdEffD) {
		this.trdEffD = trdEffD;
	}
	public int getMatD() {
		return this.matD;
	}

	public void setMatD(int matD) {
		this.matD = matD;
	}
	public String getOasysDealI() {
		return this.oasysDealI;
	}

	public void setOasysDealI(String oasysDealI) {
		this.oasysDealI = oasysDealI;
	}
	public String getOasysTxnI() {
		return this.oasysTxnI;
	}

	public void setOasysTxnI(String oasysTxnI) {
		this.oasysTxnI = oasysTxnI;
	}
	public String getOasysOpsFileNm() {
		return this.oasysOpsFileNm;
	}

	public void setOasysOpsFileNm(String oasysOpsFileNm) {
		this.oasysOpsFileNm = oasysOpsFileNm;
	}
	public String getExtI() {
		return this.extI;
	}

	public void setExtI(String extI) {
		this.extI = extI;
	}
	public String getTrdSubStatus() {
		return this.trdSubStatus;
	}

	public void setTrdSubStatus(String trdSubStatus) {
		this.trdSubStatus = trdSubStatus;
	}
	public String getTrdrFirmActMnem() {
		return this.trdrFirmActMnem;
	}

	public void setTrdrFirmActMnem(String trdrFirmActMnem) {
		this.trdrFirmActMnem = trdrFirmActMnem;
	}
	public String getSrcProdSubTyp() {
		return this.srcProdSubTyp;
	}

	public void setSrcProdSubTyp(String srcProdSubTyp) {
		this.srcProdSubTyp = srcProdSubTyp;
	}
	public String getProdSubTyp() {
		return this.prodSubTyp;
	}

	public void setProdSubTyp(String prodSubTyp) {
		this.prodSubTyp = prodSubTyp;
	}
	public String getNotionalCrcy() {
		return this.notionalCrcy;
	}

	public void setNotionalCrcy(String notionalCrcy) {
		this.notionalCrcy = notionalCrcy;
	}
	/**
	 * May return NaN when no notional amount was set; compare with Double.isNaN, not ==.
	 */
	public double getNotionalA() {
		return this.notionalA;
	}

	public void setNotionalA(double notionalA) {
		this.notionalA = notionalA;
	}
	public String getSwapswireRefI() {
		return this.swapswireRefI;
	}

	public void setSwapswireRefI(String swapswireRefI) {
		this.swapswireRefI = swapswireRefI;
	}
	public String getPreAllocMasterI() {
		return this.preAllocMasterI;
	}

	public void setPreAllocMasterI(String preAllocMasterI) {
		this.preAllocMasterI = preAllocMasterI;
	}
	public String getSSTI() {
		return this.sSTI;
	}

	public void setSSTI(String sSTI) {
		this.sSTI = sSTI;
	}
	public String getDataFmt() {
		return this.dataFmt;
	}

	public void setDataFmt(String dataFmt) {
		this.dataFmt = dataFmt;
	}
	public String getDataFileLoc() {
		return this.dataFileLoc;
	}

	public void setDataFileLoc(String dataFileLoc) {
		this.dataFileLoc = dataFileLoc;
	}
	public String getUsrAlias() {
		return this.usrAlias;
	}

	public void setUsrAlias(String usrAlias) {
		this.usrAlias = usrAlias;
	}
	public String getUsrCmnt() {
		return this.usrCmnt;
	}

	public void setUsrCmnt(String usrCmnt) {
		this.usrCmnt = usrCmnt;
	}
	public String getRegn() {
		return this.regn;
	}

	public void setRegn(String regn) {
		this.regn = regn;
	}
	public String getBrch() {
		return this.brch;
	}

	public void setBrch(String brch) {
		this.brch = brch;
	}
	public long getLastUpdD() {
		return this.lastUpdD;
	}

	public void setLastUpdD(long lastUpdD) {
		this.lastUpdD = lastUpdD;
	}
	public String getLgnEnt() {
		return this.lgnEnt;
	}

	public void setLgnEnt(String lgnEnt) {
		this.lgnEnt = lgnEnt;
	}
	public int getTrdEnteredD() {
		return this.trdEnteredD;
	}

	public void setTrdEnteredD(int trdEnteredD) {
		this.trdEnteredD = trdEnteredD;
	}
	public String getDayCntTyp() {
		return this.dayCntTyp;
	}

	public void setDayCntTyp(String dayCntTyp) {
		this.dayCntTyp = dayCntTyp;
	}
	/**
	 * Returns false both when the status was set to false and when it was never set.
	 */
	public boolean getTrdSTPStatus() {
		return this.trdSTPStatus;
	}

	public void setTrdSTPStatus(boolean trdSTPStatus) {
		this.trdSTPStatus = trdSTPStatus;
	}
	public String getBrokerName() {
		return this.brokerName;
	}

	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}
	public String getRemarks() {
		return this.remarks;
	}

	public void setRemarks(String remarks) {
		this.remarks = remarks;
	}
	public String getIntTyp() {
		return this.intTyp;
	}

	public void setIntTyp(String intTyp) {
		this.intTyp = intTyp;
	}
	public String getHolidayLogic() {
		return this.holidayLogic;
	}

	public void setHolidayLogic(String holidayLogic) {
		this.holidayLogic = holidayLogic;
	}
	public boolean getSpecialHandling() {
		return this.specialHandling;
	}

	public void setSpecialHandling(boolean specialHandling) {
		this.specialHandling = specialHandling;
	}
	public String getBackOffice() {
		return this.backOffice;
	}

	public void setBackOffice(String backOffice) {
		this.backOffice = backOffice;
	}
	public boolean getTruncF() {
		return this.truncF;
	}

	public void setTruncF(boolean truncF) {
		this.truncF = truncF;
	}
	public boolean getConstantMaturityFlag() {
		return this.constantMaturityFlag;
	}

	public void setConstantMaturityFlag(boolean constantMaturityFlag) {
		this.constantMaturityFlag = constantMaturityFlag;
	}
	public int getOrigMatD() {
		return this.origMatD;
	}

	public void setOrigMatD(int origMatD) {
		this.origMatD = origMatD;
	}
	public String getOrigSrc() {
		return this.origSrc;
	}

	public void setOrigSrc(String origSrc) {
		this.origSrc = origSrc;
	}
	public String getIntFreq() {
		return this.intFreq;
	}

	public void setIntFreq(String intFreq) {
		this.intFreq = intFreq;
	}
	public double getAmortAmt() {
		return this.amortAmt;
	}

	public void setAmortAmt(double amortAmt) {
		this.amortAmt = amortAmt;
	}
	public String getAmortFreq() {
		return this.amortFreq;
	}

	public void setAmortFreq(String amortFreq) {
		this.amortFreq = amortFreq;
	}
	public String getRepricingFreq() {
		return this.repricingFreq;
	}

	public void setRepricingFreq(String repricingFreq) {
		this.repricingFreq = repricingFreq;
	}
	public String getBenchmark() {
		return this.benchmark;
	}

	public void setBenchmark(String benchmark) {
		this.benchmark = benchmark;
	}
	public double getTrsySpreadOverBM() {
		return this.trsySpreadOverBM;
	}

	public void setTrsySpreadOverBM(double trsySpreadOverBM) {
		this.trsySpreadOverBM = trsySpreadOverBM;
	}
	public double getCustSpreadOverBM() {
		return this.custSpreadOverBM;
	}

	public void setCustSpreadOverBM(double custSpreadOverBM) {
		this.custSpreadOverBM = custSpreadOverBM;
	}
	public boolean getPrinMvmtF() {
		return this.prinMvmtF;
	}

	public void setPrinMvmtF(boolean prinMvmtF) {
		this.prinMvmtF = prinMvmtF;
	}
	public boolean getCallRolloverF() {
		return this.callRolloverF;
	}

	public void setCallRolloverF(boolean callRolloverF) {
		this.callRolloverF = callRolloverF;
	}
	public String getDealMakerI() {
		return this.dealMakerI;
	}

	public void setDealMakerI(String dealMakerI) {
		this.dealMakerI = dealMakerI;
	}
	public String getDealCheckerI() {
		return this.dealCheckerI;
	}

	public void setDealCheckerI(String dealCheckerI) {
		this.dealCheckerI = dealCheckerI;
	}
	public long getDealMakeDateTime() {
		return this.dealMakeDateTime;
	}

	public void setDealMakeDateTime(long dealMakeDateTime) {
		this.dealMakeDateTime = dealMakeDateTime;
	}
	public long getDealCheckDateTime() {
		return this.dealCheckDateTime;
	}

	public void setDealCheckDateTime(long dealCheckDateTime) {
		this.dealCheckDateTime = dealCheckDateTime;
	}
	public String getDealState() {
		return this.dealState;
	}

	public void setDealState(String dealState) {
		this.dealState = dealState;
	}
	public String getCustTyp() {
		return this.custTyp;
	}

	public void setCustTyp(String custTyp) {
		this.custTyp = custTyp;
	}
	public String getExpCode() {
		return this.expCode;
	}

	public void setExpCode(String expCode) {
		this.expCode = expCode;
	}
	public String getFailureReason() {
		return this.failureReason;
	}

	public void setFailureReason(String failureReason) {
		this.failureReason = failureReason;
	}
	public String getSrcSysTrdStatus() {
		return this.srcSysTrdStatus;
	}

	public void setSrcSysTrdStatus(String srcSysTrdStatus) {
		this.srcSysTrdStatus = srcSysTrdStatus;
	}
	public String getGFCI() {
		return this.gFCI;
	}

	public void setGFCI(String gFCI) {
		this.gFCI = gFCI;
	}
	/**
	 * This field is the last trade field written by v1_0toData and read by v1_0fromData; the sales
	 * entries follow it in the stream.
	 */
	public String getSrcSysFirmActMnem() {
		return this.srcSysFirmActMnem;
	}

	public void setSrcSysFirmActMnem(String srcSysFirmActMnem) {
		this.srcSysFirmActMnem = srcSysFirmActMnem;
	}
	
	/**
	 * Walks the string fields in a fixed order and throws IllegalStateException at the first one
	 * longer than its limit, so only that field is named. For example, a trdVer of 11 characters
	 * exceeds its limit of 10, and the message names the class followed by ".trdVer". Null values
	 * pass every check. Numeric and boolean fields and the data array are not checked. Once every
	 * trade field passes, each sales entry is checked the same way.
	 */
	public void fitAllStringLengths() {
		if (this.srcSysKey != null && this.srcSysKey.length() > 90) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".srcSysKey");
		}
		if (this.trdI != null && this.trdI.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".trdI");
		}
		if (this.trdStatus != null && this.trdStatus.length() > 12) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".trdStatus");
		}
		if (this.firmActMnem != null && this.firmActMnem.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".firmActMnem");
		}
		if (this.cptyActMnem != null && this.cptyActMnem.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".cptyActMnem");
		}
		if (this.srcProdTyp != null && this.srcProdTyp.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".srcProdTyp");
		}
		if (this.prodTyp != null && this.prodTyp.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".prodTyp");
		}
		if (this.msgI != null && this.msgI.length() > 64) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".msgI");
		}
		if (this.trdVer != null && this.trdVer.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".trdVer");
		}
		// A limit of 1 means enrichedF may hold at most one character.
		if (this.enrichedF != null && this.enrichedF.length() > 1) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".enrichedF");
		}
		if (this.oasysDealI != null && this.oasysDealI.length() > 128) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".oasysDealI");
		}
		if (this.oasysTxnI != null && this.oasysTxnI.length() > 128) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".oasysTxnI");
		}
		if (this.oasysOpsFileNm != null && this.oasysOpsFileNm.length() > 64) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".oasysOpsFileNm");
		}
		if (this.extI != null && this.extI.length() > 64) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".extI");
		}
		if (this.trdSubStatus != null && this.trdSubStatus.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".trdSubStatus");
		}
		if (this.trdrFirmActMnem != null && this.trdrFirmActMnem.length() > 8) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".trdrFirmActMnem");
		}
		if (this.srcProdSubTyp != null && this.srcProdSubTyp.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".srcProdSubTyp");
		}
		if (this.prodSubTyp != null && this.prodSubTyp.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".prodSubTyp");
		}
		// notionalCrcy may hold at most three characters, so a four-character value such as "ABCD"
		// throws here.
		if (this.notionalCrcy != null && this.notionalCrcy.length() > 3) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".notionalCrcy");
		}
		if (this.swapswireRefI != null && this.swapswireRefI.length() > 64) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".swapswireRefI");
		}
		if (this.preAllocMasterI != null && this.preAllocMasterI.length() > 16) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".preAllocMasterI");
		}
		if (this.sSTI != null && this.sSTI.length() > 64) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".sSTI");
		}
		if (this.dataFmt != null && this.dataFmt.length() > 16) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".dataFmt");
		}
		if (this.dataFileLoc != null && this.dataFileLoc.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".dataFileLoc");
		}
		if (this.usrAlias != null && this.usrAlias.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".usrAlias");
		}
		if (this.usrCmnt != null && this.usrCmnt.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".usrCmnt");
		}
		if (this.regn != null && this.regn.length() > 5) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".regn");
		}
		if (this.brch != null && this.brch.length() > 12) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".brch");
		}
		if (this.lgnEnt != null && this.lgnEnt.length() > 25) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".lgnEnt");
		}
		if (this.dayCntTyp != null && this.dayCntTyp.length() > 13) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".dayCntTyp");
		}
		if (this.brokerName != null && this.brokerName.length() > 45) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".brokerName");
		}
		if (this.remarks != null && this.remarks.length() > 20) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".remarks");
		}
		if (this.intTyp != null && this.intTyp.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".intTyp");
		}
		// holidayLogic may hold at most two characters.
		if (this.holidayLogic != null && this.holidayLogic.length() > 2) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".holidayLogic");
		}
		if (this.backOffice != null && this.backOffice.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".backOffice");
		}
		if (this.origSrc != null && this.origSrc.length() > 12) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".origSrc");
		}
		if (this.intFreq != null && this.intFreq.length() > 4) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".intFreq");
		}
		if (this.amortFreq != null && this.amortFreq.length() > 4) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".amortFreq");
		}
		if (this.repricingFreq != null && this.repricingFreq.length() > 4) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".repricingFreq");
		}
		if (this.benchmark != null && this.benchmark.length() > 15) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".benchmark");
		}
		if (this.dealMakerI != null && this.dealMakerI.length() > 12) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".dealMakerI");
		}
		if (this.dealCheckerI != null && this.dealCheckerI.length() > 12) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".dealCheckerI");
		}
		if (this.dealState != null && this.dealState.length() > 2) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".dealState");
		}
		if (this.custTyp != null && this.custTyp.length() > 50) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".custTyp");
		}
		if (this.expCode != null && this.expCode.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".expCode");
		}
		if (this.failureReason != null && this.failureReason.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".failureReason");
		}
		if (this.srcSysTrdStatus != null && this.srcSysTrdStatus.length() > 20) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".srcSysTrdStatus");
		}
		if (this.gFCI != null && this.gFCI.length() > 15) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".gFCI");
		}
		if (this.srcSysFirmActMnem != null && this.srcSysFirmActMnem.length() > 32) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".srcSysFirmActMnem");
		}

		// Runs only after every trade field has passed. Each stored value is cast to
		// SalesDataImpl, so an entry of another SalesData type added through setRDSIRDTrdSlsInfo
		// makes this loop throw ClassCastException.
		Iterator rDSIRDTrdSlsInfoIter = this.rDSIRDTrdSlsInfoMap.values()
				.iterator();
		while (rDSIRDTrdSlsInfoIter.hasNext()) {
			((SalesDataImpl) rDSIRDTrdSlsInfoIter.next())
					.fitAllStringLengths();
		}
	}
	
	/**
	 * Builds one "name: [value]" line per field: base fields first, then trade fields in
	 * declaration order, then each sales entry between header and footer lines. Unset markers
	 * print as null and booleans print as true or false.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier())
				.append("]\n");
		// Prints a Date only when asOfD is above zero, while isValid accepts zero. An asOfD of 0
		// therefore gives "asOfD: [null (0)]" even on a valid trade; the raw number is always
		// shown in parentheses.
		buf.append("asOfD").append(": [")
				.append((getAsOfD() > 0) ? new Date(getAsOfD())
						: "null").append(" (").append(getAsOfD())
				.append(")]\n");
		buf.append("validD").append(": [")
				.append((getValidD() > 0) ? new Date(getValidD())
						: "null").append(" (").append(getValidD())
				.append(")]\n");
		buf.append("modelMajorVersion").append(": [")
				.append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [")
				.append(getModelMinorVersion()).append("]\n");
		// The base fields pubUserID, iPAddress and srcSys use the same sentinel test by reference
		// as the trade's own string fields.
		buf.append("pubUserID").append(": [")
				.append((pubUserID == RDSObject.NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [")
				.append((iPAddress == RDSObject.NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("srcSys").append(": [")
				.append((srcSys == RDSObject.NULL_STRING) ? "null" : srcSys).append("]\n");		
		// The asterisk has no newline after it, so it prefixes the next line, which reads
		// "*srcSysKey: [...]".
		buf.append("*");
		buf.append("srcSysKey").append(": [")
				.append((this.srcSysKey == RDSObject.NULL_STRING) ? "null"
						: this.srcSysKey).append("]\n");
		buf.append("trdI").append(": [")
				.append((this.trdI == RDSObject.NULL_STRING) ? "null" : this.trdI)
				.append("]\n");
		buf.append("trdStatus").append(": [")
				.append(
						(this.trdStatus == RDSObject.NULL_STRING) ? "null"
								: this.trdStatus).append("]\n");
		buf.append("firmActMnem").append(": [")
				.append(
						(this.firmActMnem == RDSObject.NULL_STRING) ? "null"
								: this.firmActMnem).append("]\n");
		buf.append("cptyActMnem").append(": [").append(
				(this.cptyActMnem == RDSObject.NULL_STRING) ? "null"
						: this.cptyActMnem).append("]\n");
		buf.append("srcProdTyp").append(": [").append(
				(this.srcProdTyp == RDSObject.NULL_STRING) ? "null"
						: this.srcProdTyp).append("]\n");
		buf.append("prodTyp").append(": [").append(
				(this.prodTyp == RDSObject.NULL_STRING) ? "null"
						: this.prodTyp).append("]\n");
		// Only a null array prints as null; any other array, even an empty one, goes through the
		// helper.
		buf.append("data").append(": [").append(
				(this.data == null) ? "null" : DataSerializerHelper
						.parseByteArray(this.data)).append("]\n");
		buf.append("msgI").append(": [").append(
				(this.msgI == RDSObject.NULL_STRING) ? "null" : this.msgI)
				.append("]\n");
		buf.append("trdVer").append(": [").append(
				(this.trdVer == RDSObject.NULL_STRING) ? "null"
						: this.trdVer).append("]\n");
		buf.append("enrichedF").append(": [").append(
				(this.enrichedF == RDSObject.NULL_STRING) ? "null"
						: this.enrichedF).append("]\n");
		// Longs equal to Long.MIN_VALUE print as null; any other value, including 0, prints as the
		// number.
		buf.append("trdExecD").append(": [").append(
				(this.trdExecD == Long.MIN_VALUE) ? "null"
						: this.trdExecD).append("]\n");
		buf.append("trdD").append(": [").append(
				(this.trdD == Integer.MIN_VALUE) ? "null"
						: this.trdD).append("]\n");
		buf.append("trdEffD").append(": [").append(
				(this.trdEffD == Integer.MIN_VALUE) ? "null"
						: this.trdEffD).append("]\n");
		buf.append("matD").append(": [").append(
				(this.matD == Integer.MIN_VALUE) ? "null"
						: this.matD).append("]\n");
		buf.append("oasysDealI").append(": [").append(
				(this.oasysDealI == RDSObject.NULL_STRING) ? "null"
						: this.oasysDealI).append("]\n");
		buf.append("oasysTxnI").append(": [").append(
				(this.oasysTxnI == RDSObject.NULL_STRING) ? "null"
						: this.oasysTxnI).append("]\n");
		buf.append("oasysOpsFileNm").append(": [").append(
				(this.oasysOpsFileNm == RDSObject.NULL_STRING) ? "null"
						: this.oasysOpsFileNm).append("]\n");
		buf.append("extI").append(": [").append(
				(this.extI == RDSObject.NULL_STRING) ? "null"
						: this.extI).append("]\n");
		buf.append("trdSubStatus").append(": [").append(
				(this.trdSubStatus == RDSObject.NULL_STRING) ? "null"
						: this.trdSubStatus).append("]\n");
		buf.append("trdrFirmActMnem").append(": [").append(
				(this.trdrFirmActMnem == RDSObject.NULL_STRING) ? "null"
						: this.trdrFirmActMnem).append("]\n");
		buf.append("srcProdSubTyp").append(": [").append(
				(this.srcProdSubTyp == RDSObject.NULL_STRING) ? "null"
						: this.srcProdSubTyp).append("]\n");
		buf.append("prodSubTyp").append(": [").append(
				(this.prodSubTyp == RDSObject.NULL_STRING) ? "null"
						: this.prodSubTyp).append("]\n");
		buf.append("notionalCrcy").append(": [").append(
				(this.notionalCrcy == RDSObject.NULL_STRING) ? "null"
						: this.notionalCrcy).append("]\n");
		// NaN prints as null; any other double prints through StringBuilder's double conversion.
		buf.append("notionalA").append(": [").append(
				(Double.isNaN(this.notionalA)) ? "null"
						: this.notionalA).append("]\n");
		buf.append("swapswireRefI").append(": [").append(
				(this.swapswireRefI == RDSObject.NULL_STRING) ? "null"
						: this.swapswireRefI).append("]\n");
		buf.append("preAllocMasterI").append(": [").append(
				(this.preAllocMasterI == RDSObject.NULL_STRING) ? "null"
						: this.preAllocMasterI).append("]\n");
		buf.append("sSTI").append(": [").append(
				(this.sSTI == RDSObject.NULL_STRING) ? "null"
						: this.sSTI).append("]\n");
		buf.append("dataFmt").append(": [").append(
				(this.dataFmt == RDSObject.NULL_STRING) ? "null"
						: this.dataFmt).append("]\n");
		buf.append("dataFileLoc").append(": [").append(
				(this.dataFileLoc == RDSObject.NULL_STRING) ? "null"
						: this.dataFileLoc).append("]\n");
		buf.append("usrAlias").append(": [").append(
				(this.usrAlias == RDSObject.NULL_STRING) ? "null"
						: this.usrAlias).append("]\n");
		buf.append("usrCmnt").append(": [").append(
				(this.usrCmnt == RDSObject.NULL_STRING) ? "null"
						: this.usrCmnt).append("]\n");
		buf.append("regn").append(": [").append(
				(this.regn == RDSObject.NULL_STRING) ? "null"
						: this.regn).append("]\n");
		buf.append("brch").append(": [").append(
				(this.brch == RDSObject.NULL_STRING) ? "null"
						: this.brch).append("]\n");
		buf.append("lastUpdD").append(": [").append(
				(this.lastUpdD == Long.MIN_VALUE) ? "null"
						: this.lastUpdD).append("]\n");
		buf.append("lgnEnt").append(": [").append(
				(this.lgnEnt == RDSObject.NULL_STRING) ? "null"
						: this.lgnEnt).append("]\n");
		buf.append("trdEnteredD").append(": [").append(
				(this.trdEnteredD == Integer.MIN_VALUE) ? "null"
						: this.trdEnteredD).append("]\n");
		buf.append("dayCntTyp").append(": [").append(
				(this.dayCntTyp == RDSObject.NULL_STRING) ? "null"
						: this.dayCntTyp).append("]\n");
		// Booleans are appended directly, with no null case, because they have no unset marker.
		buf.append("trdSTPStatus").append(": [").append(
				this.trdSTPStatus).append("]\n");
		buf.append("brokerName").append(": [").append(
				(this.brokerName == RDSObject.NULL_STRING) ? "null"
						: this.brokerName).append("]\n");
		buf.append("remarks").append(": [").append(
				(this.remarks == RDSObject.NULL_STRING) ? "null"
						: this.remarks).append("]\n");
		buf.append("intTyp").append(": [").append(
				(this.intTyp == RDSObject.NULL_STRING) ? "null"
						: this.intTyp).append("]\n");
		buf.append("holidayLogic").append(": [").append(
				(this.holidayLogic == RDSObject.NULL_STRING) ? "null"
						: this.holidayLogic).append("]\n");
		buf.append("specialHandling").append(": [").append(
				this.specialHandling).append("]\n");
		buf.append("backOffice").append(": [").append(
				(this.backOffice == RDSObject.NULL_STRING) ? "null"
						: this.backOffice).append("]\n");
		buf.append("truncF").append(": [").append(
				this.truncF).append("]\n");
		buf.append("constantMaturityFlag").append(": [").append(
				this.constantMaturityFlag).append("]\n");
		buf.append("origMatD").append(": [").append(
				(this.origMatD == Integer.MIN_VALUE) ? "null"
						: this.origMatD).append("]\n");
		buf.append("origSrc").append(": [").append(
				(this.origSrc == RDSObject.NULL_STRING) ? "null"
						: this.origSrc).append("]\n");
		buf.append("intFreq").append(": [").append(
				(this.intFreq == RDSObject.NULL_STRING) ? "null"
						: this.intFreq).append("]\n");
		buf.append("amortAmt").append(": [").append(
				(Double.isNaN(this.amortAmt)) ? "null"
						: this.amortAmt).append("]\n");
		buf.append("amortFreq").append(": [").append(
				(this.amortFreq == RDSObject.NULL_STRING) ? "null"
						: this.amortFreq).append("]\n");
		buf.append("repricingFreq").append(": [").append(
				(this.repricingFreq == RDSObject.NULL_STRING) ? "null"
						: this.repricingFreq).append("]\n");
		buf.append("benchmark").append(": [").append(
				(this.benchmark == RDSObject.NULL_STRING) ? "null"
						: this.benchmark).append("]\n");
		buf.append("trsySpreadOverBM").append(": [").append(
				(Double.isNaN(this.trsySpreadOverBM)) ? "null"
						: this.trsySpreadOverBM).append("]\n");
		buf.append("custSpreadOverBM").append(": [").append(
				(Double.isNaN(this.custSpreadOverBM)) ? "null"
						: this.custSpreadOverBM).append("]\n");
		buf.append("prinMvmtF").append(": [").append(
				this.prinMvmtF).append("]\n");
		buf.append("callRolloverF").append(": [").append(
				this.callRolloverF).append("]\n");
		buf.append("dealMakerI").append(": [").append(
				(this.dealMakerI == RDSObject.NULL_STRING) ? "null"
						: this.dealMakerI).append("]\n");
		buf.append("dealCheckerI").append(": [").append(
				(this.dealCheckerI == RDSObject.NULL_STRING) ? "null"
						: this.dealCheckerI).append("]\n");
		buf.append("dealMakeDateTime").append(": [").append(
				(this.dealMakeDateTime == Long.MIN_VALUE) ? "null"
						: this.dealMakeDateTime).append("]\n");
		buf.append("dealCheckDateTime").append(": [").append(
				(this.dealCheckDateTime == Long.MIN_VALUE) ? "null"
						: this.dealCheckDateTime).append("]\n");
		buf.append("dealState").append(": [").append(
				(this.dealState == RDSObject.NULL_STRING) ? "null"
						: this.dealState).append("]\n");
		buf.append("custTyp").append(": [").append(
				(this.custTyp == RDSObject.NULL_STRING) ? "null"
						: this.custTyp).append("]\n");
		buf.append("expCode").append(": [").append(
				(this.expCode == RDSObject.NULL_STRING) ? "null"
						: this.expCode).append("]\n");
		buf.append("failureReason").append(": [").append(
				(this.failureReason == RDSObject.NULL_STRING) ? "null"
						: this.failureReason).append("]\n");
		buf.append("srcSysTrdStatus").append(": [").append(
				(this.srcSysTrdStatus == RDSObject.NULL_STRING) ? "null"
						: this.srcSysTrdStatus).append("]\n");
		buf.append("gFCI").append(": [").append(
				(this.gFCI == RDSObject.NULL_STRING) ? "null"
						: this.gFCI).append("]\n");
		buf.append("srcSysFirmActMnem").append(": [").append(
				(this.srcSysFirmActMnem == RDSObject.NULL_STRING) ? "null"
						: this.srcSysFirmActMnem).append("]\n");
		
		// The entries appear in the hash map's iteration order, each rendered by its own
		// objectAsString; an empty map yields just the header and footer lines.
		buf.append("==  rDSIRDTrdSlsInfo entries ==\n");
		Collection values = this.rDSIRDTrdSlsInfoMap.values();
		Iterator iter2 = values.iterator();
		while (iter2.hasNext()) {
			RDSGlobalRTTrade.SalesData v = (RDSGlobalRTTrade.SalesData) iter2
					.next();
			buf.append(v.objectAsString());
		}
		buf.append("== rDSIRDTrdSlsInfo ==\n");

		return buf.toString();
	}
	
	/**
	 * Builds a new key on every call from the base fields and every trade field except the data
	 * array and the sales map. Later changes to this trade do not reach a key already returned.
	 */
	public RDSModel getCacheKey() {
		RDSGlobalRTTradeKey rDSGlobalRTTradeKey = new RDSGlobalRTTradeKey();
		rDSGlobalRTTradeKey.setRDSI(this.getRDSI());
		rDSGlobalRTTradeKey.setAsOfD(this.getAsOfD());
		rDSGlobalRTTradeKey.setValidD(this.getValidD());
		// The version fields are read directly from the inherited fields, which the constructor
		// set to the class constants.
		rDSGlobalRTTradeKey.setModelMajorVersion(this.modelMajorVersion);
		rDSGlobalRTTradeKey.setModelMinorVersion(this.modelMinorVersion);
		rDSGlobalRTTradeKey.setBatchJobId(this.getBatchJobId());
		rDSGlobalRTTradeKey.setPubUserID(this.pubUserID);
		rDSGlobalRTTradeKey.setIPAddress(this.iPAddress);
		rDSGlobalRTTradeKey.setSrcSys(this.srcSys);
		rDSGlobalRTTradeKey.setSrcSysKey(this.srcSysKey);
		rDSGlobalRTTradeKey.setTrdI(this.trdI);
		rDSGlobalRTTradeKey.setTrdStatus(this.trdStatus);
		rDSGlobalRTTradeKey.setFirmActMnem(this.firmActMnem);
		rDSGlobalRTTradeKey.setCptyActMnem(this.cptyActMnem);
		rDSGlobalRTTradeKey.setSrcProdTyp(this.srcProdTyp);
		rDSGlobalRTTradeKey.setProdTyp(this.prodTyp);
		// The order of these setter calls does not affect the key's content; this one simply
		// follows prodTyp rather than the declaration order.
		rDSGlobalRTTradeKey.setSrcSysFirmActMnem(this.srcSysFirmActMnem);
		rDSGlobalRTTradeKey.setMsgI(this.msgI);
		rDSGlobalRTTradeKey.setTrdVer(this.trdVer);
		rDSGlobalRTTradeKey.setEnrichedF(this.enrichedF);
		rDSGlobalRTTradeKey.setTrdExecD(this.trdExecD);
		rDSGlobalRTTradeKey.setTrdD(this.trdD);
		rDSGlobalRTTradeKey.setTrdEffD(this.trdEffD);
		rDSGlobalRTTradeKey.setMatD(this.matD);
		rDSGlobalRTTradeKey.setOasysDealI(this.oasysDealI);
		rDSGlobalRTTradeKey.setOasysTxnI(this.oasysTxnI);
		rDSGlobalRTTradeKey.setOasysOpsFileNm(this.oasysOpsFileNm);
		rDSGlobalRTTradeKey.setExtI(this.extI);
		rDSGlobalRTTradeKey.setTrdSubStatus(this.trdSubStatus);
		rDSGlobalRTTradeKey.setTrdrFirmActMnem(this.trdrFirmActMnem);
		rDSGlobalRTTradeKey.setSrcProdSubTyp(this.srcProdSubTyp);
		rDSGlobalRTTradeKey.setProdSubTyp(this.prodSubTyp);
		rDSGlobalRTTradeKey.setNotionalCrcy(this.notionalCrcy);
		rDSGlobalRTTradeKey.setNotionalA(this.notionalA);
		rDSGlobalRTTradeKey.setSwapswireRefI(this.swapswireRefI);
		rDSGlobalRTTradeKey.setPreAllocMasterI(this.preAllocMasterI);
		rDSGlobalRTTradeKey.setSSTI(this.sSTI);
		rDSGlobalRTTradeKey.setDataFmt(this.dataFmt);
		rDSGlobalRTTradeKey.setDataFileLoc(this.dataFileLoc);
		rDSGlobalRTTradeKey.setUsrAlias(this.usrAlias);
		rDSGlobalRTTradeKey.setUsrCmnt(this.usrCmnt);
		rDSGlobalRTTradeKey.setRegn(this.regn);
		rDSGlobalRTTradeKey.setBrch(this.brch);
		rDSGlobalRTTradeKey.setLastUpdD(this.lastUpdD);
		rDSGlobalRTTradeKey.setLgnEnt(this.lgnEnt);
		rDSGlobalRTTradeKey.setTrdEnteredD(this.trdEnteredD);
		rDSGlobalRTTradeKey.setDayCntTyp(this.dayCntTyp);
		rDSGlobalRTTradeKey.setTrdSTPStatus(this.trdSTPStatus);
		rDSGlobalRTTradeKey.setBrokerName(this.brokerName);
		rDSGlobalRTTradeKey.setRemarks(this.remarks);
		rDSGlobalRTTradeKey.setIntTyp(this.intTyp);
		rDSGlobalRTTradeKey.setHolidayLogic(this.holidayLogic);
		rDSGlobalRTTradeKey.setSpecialHandling(this.specialHandling);
		rDSGlobalRTTradeKey.setBackOffice(this.backOffice);
		rDSGlobalRTTradeKey.setTruncF(this.truncF);
		rDSGlobalRTTradeKey.setConstantMaturityFlag(this.constantMaturityFlag);
		rDSGlobalRTTradeKey.setOrigMatD(this.origMatD);
		rDSGlobalRTTradeKey.setOrigSrc(this.origSrc);
		rDSGlobalRTTradeKey.setIntFreq(this.intFreq);
		rDSGlobalRTTradeKey.setAmortAmt(this.amortAmt);
		rDSGlobalRTTradeKey.setAmortFreq(this.amortFreq);
		rDSGlobalRTTradeKey.setRepricingFreq(this.repricingFreq);
		rDSGlobalRTTradeKey.setBenchmark(this.benchmark);
		rDSGlobalRTTradeKey.setTrsySpreadOverBM(this.trsySpreadOverBM);
		rDSGlobalRTTradeKey.setCustSpreadOverBM(this.custSpreadOverBM);
		rDSGlobalRTTradeKey.setPrinMvmtF(this.prinMvmtF);
		rDSGlobalRTTradeKey.setCallRolloverF(this.callRolloverF);
		rDSGlobalRTTradeKey.setDealMakerI(this.dealMakerI);
		rDSGlobalRTTradeKey.setDealCheckerI(this.dealCheckerI);
		rDSGlobalRTTradeKey.setDealMakeDateTime(this.dealMakeDateTime);
		rDSGlobalRTTradeKey.setDealCheckDateTime(this.dealCheckDateTime);
		rDSGlobalRTTradeKey.setDealState(this.dealState);
		rDSGlobalRTTradeKey.setCustTyp(this.custTyp);
		rDSGlobalRTTradeKey.setExpCode(this.expCode);
		rDSGlobalRTTradeKey.setFailureReason(this.failureReason);
		rDSGlobalRTTradeKey.setSrcSysTrdStatus(this.srcSysTrdStatus);
		rDSGlobalRTTradeKey.setGFCI(this.gFCI);
		return rDSGlobalRTTradeKey;
	}

	/**
	 * Reads in the same order toData writes: the base class first, then an int marker before each
	 * block. A zero marker ends reading at that point, leaving later fields at their defaults.
	 * After the second block, skipFutureVersion is handed the rest of the object's data.
	 */
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Must come first because toData writes the base-class data before any block of this
		// class.
		super.fromData(input);
		int length = 0;
		try {
			//first flag is for actual version
			length = DataSerializerHelper.readInt(input);
			// A zero here means no blocks follow, so every trade field keeps its initial unset
			// value and the sales map stays empty.
			if (length==0) //end of serialISation
				return;
			v1_0fromData(input);
			length = DataSerializerHelper.readInt(input);
			if (length==0) //end of serialISation
				return;
			v2_0fromData(input);
			// Runs only after both known blocks are read, so a stream written with further blocks
			// still leaves the input positioned for the helper rather than mid-block.
			DataSerializerHelper.skipFutureVersion(input); //deserialise any future object over the top
		} 
		catch(Throwable ex){
			throw ex;
		} 
	}
	/**
	 * Reads fields in exactly the order v1_0toData writes them. If a field is added to one side
	 * only, every field after it is read from the wrong bytes: for example, an extra string before
	 * trdI would make trdI receive the trdStatus value. The sales entries come last.
	 */
	private void v1_0fromData(DataInput input) throws  IOException,
	ClassNotFoundException {

		setSrcSysKey( DataSerializerHelper.readString(input));	
		setTrdI( DataSerializerHelper.readString(input));	
		setTrdStatus( DataSerializerHelper.readString(input));	
		setFirmActMnem( DataSerializerHelper.readString(input));	
		setCptyActMnem( DataSerializerHelper.readString(input));	
		setSrcProdTyp( DataSerializerHelper.readString(input));	
		setProdTyp( DataSerializerHelper.readString(input));	
		setData( DataSerializer.readByteArray(input));	
		setMsgI( DataSerializerHelper.readString(input));	
		setTrdVer( DataSerializerHelper.readString(input));	
		setEnrichedF( DataSerializerHelper.readString(input));	
		// Primitive fields carry their unset markers as ordinary values, so an unset trdExecD
		// written as Long.MIN_VALUE comes back as Long.MIN_VALUE and still prints as null.
		setTrdExecD(DataSerializer.readPrimitiveLong(input));
		setTrdD(DataSerializer.readPrimitiveInt(input));
		setTrdEffD(DataSerializer.readPrimitiveInt(input));
		setMatD(DataSerializer.readPrimitiveInt(input));
		setOasysDealI( DataSerializerHelper.readString(input));	
		setOasysTxnI( DataSerializerHelper.readString(input));	
		setOasysOpsFileNm( DataSerializerHelper.readString(input));	
		setExtI( DataSerializerHelper.readString(input));	
		setTrdSubStatus( DataSerializerHelper.readString(input));	
		setTrdrFirmActMnem( DataSerializerHelper.readString(input));	
		setSrcProdSubTyp( DataSerializerHelper.readString(input));	
		setProdSubTyp( DataSerializerHelper.readString(input));	
		setNotionalCrcy( DataSerializerHelper.readString(input));	
		setNotionalA(DataSerializer.readPrimitiveDouble(input));
		setSwapswireRefI( DataSerializerHelper.readString(input));	
		setPreAllocMasterI( DataSerializerHelper.readString(input));	
		setSSTI( DataSerializerHelper.readString(input));	
		setDataFmt( DataSerializerHelper.readString(input));	
		setDataFileLoc( DataSerializerHelper.readString(input));	
		setUsrAlias( DataSerializerHelper.readString(input));	
		setUsrCmnt( DataSerializerHelper.readString(input));	
		setRegn( DataSerializerHelper.readString(input));	
		setBrch( DataSerializerHelper.readString(input));	
		setLastUpdD(DataSerializer.readPrimitiveLong(input));
		setLgnEnt( DataSerializerHelper.readString(input));	
		setTrdEnteredD(DataSerializer.readPrimitiveInt(input));
		setDayCntTyp( DataSerializerHelper.readString(input));	
		setTrdSTPStatus(DataSerializer.readPrimitiveBoolean(input));
		setBrokerName( DataSerializerHelper.readString(input));	
		setRemarks( DataSerializerHelper.readString(input));	
		setIntTyp( DataSerializerHelper.readString(input));	
		setHolidayLogic( DataSerializerHelper.readString(input));	
		setSpecialHandling(DataSerializer.readPrimitiveBoolean(input));
		setBackOffice( DataSerializerHelper.readString(input));	
		setTruncF(DataSerializer.readPrimitiveBoolean(input));
		setConstantMaturityFlag(DataSerializer.readPrimitiveBoolean(input));
		setOrigMatD(DataSerializer.readPrimitiveInt(input));
		setOrigSrc( DataSerializerHelper.readString(input));	
		setIntFreq( DataSerializerHelper.readString(input));	
		setAmortAmt(DataSerializer.readPrimitiveDouble(input));
		setAmortFreq( DataSerializerHelper.readString(input));	
		setRepricingFreq( DataSerializerHelper.readString(input));	
		setBenchmark( DataSerializerHelper.readString(input));	
		setTrsySpreadOverBM(DataSerializer.readPrimitiveDouble(input));
		setCustSpreadOverBM(DataSerializer.readPrimitiveDouble(input));
		setPrinMvmtF(DataSerializer.readPrimitiveBoolean(input));
		setCallRolloverF(DataSerializer.readPrimitiveBoolean(input));
		setDealMakerI( DataSerializerHelper.readString(input));	
		setDealCheckerI( DataSerializerHelper.readString(input));	
		setDealMakeDateTime(DataSerializer.readPrimitiveLong(input));
		setDealCheckDateTime(DataSerializer.readPrimitiveLong(input));
		setDealState( DataSerializerHelper.readString(input));	
		setCustTyp( DataSerializerHelper.readString(input));	
		setExpCode( DataSerializerHelper.readString(input));	
		setFailureReason( DataSerializerHelper.readString(input));	
		setSrcSysTrdStatus( DataSerializerHelper.readString(input));	
		setGFCI( DataSerializerHelper.readString(input));	
		setSrcSysFirmActMnem( DataSerializerHelper.readString(input));	
		
		// The count written by v1_0toData sets how many sales entries follow; a count of 0 reads
		// none, and the loop runs exactly this many times.
		int rDSIRDTrdSlsInfoSize = DataSerializerHelper.readInt(input);

		for (int i = 0; i < rDSIRDTrdSlsInfoSize; i++) {

			// Each entry is created bound to this trade and filled before being stored. Because
			// the key is taken only in setRDSIRDTrdSlsInfo, it reflects the name just read, not
			// the unset default.
			SalesDataImpl value = new SalesDataImpl();
			value.fromData(input);
			// Two entries in the stream with the same person name collapse into one, the later one
			// winning, so the map can end smaller than the count read.
			setRDSIRDTrdSlsInfo(value);

		}
	}
	/**
	 * Delegates the second block to the inherited cross-version routine; it must stay paired with
	 * v2_0toData.
	 */
	private void v2_0fromData(DataInput input) throws  IOException,
	ClassNotFoundException {
		baseCrossVersionFromData(input);
	}

	/**
	 * Writes the base class, then each block through its own bulk stream, closing that stream
	 * before the next one is opened, then the end flag. Keeping this order matches what fromData
	 * expects.
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		// The first block, with every trade field and the sales entries, must precede the
		// cross-version block, because fromData reads them in this order.
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		// Written after both blocks so a reader reaches it only after reading or skipping every
		// block.
		DataSerializerHelper.writeEndFlag(output);	
	}
	/**
	 * Every field goes out in declaration order, with strings through DataSerializerHelper and
	 * primitives and the byte array through DataSerializer. The order must stay identical to
	 * v1_0fromData, field for field.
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
		DataSerializerHelper.writeString(brch, output);
		DataSerializer.writePrimitiveLong(lastUpdD, output);
		DataSerializerHelper.writeString(lgnEnt, output);
		DataSerializer.writePrimitiveInt(trdEnteredD, output);
		DataSerializerHelper.writeString(dayCntTyp, output);
		DataSerializer.writePrimitiveBoolean(trdSTPStatus, output);
		DataSerializerHelper.writeString(brokerName, output);
		DataSerializerHelper.writeString(remarks, output);
		DataSerializerHelper.writeString(intTyp, output);
		DataSerializerHelper.writeString(holidayLogic, output);
		DataSerializer.writePrimitiveBoolean(specialHandling, output);
		DataSerializerHelper.writeString(backOffice, output);
		DataSerializer.writePrimitiveBoolean(truncF, output);
		DataSerializer.writePrimitiveBoolean(constantMaturityFlag, output);
		DataSerializer.writePrimitiveInt(origMatD, output);
		DataSerializerHelper.writeString(origSrc, output);
		DataSerializerHelper.writeString(intFreq, output);
		DataSerializer.writePrimitiveDouble(amortAmt, output);
		DataSerializerHelper.writeString(amortFreq, output);
		DataSerializerHelper.writeString(repricingFreq, output);
		DataSerializerHelper.writeString(benchmark, output);
		DataSerializer.writePrimitiveDouble(trsySpreadOverBM, output);
		DataSerializer.writePrimitiveDouble(custSpreadOverBM, output);
		DataSerializer.writePrimitiveBoolean(prinMvmtF, output);
		DataSerializer.writePrimitiveBoolean(callRolloverF, output);
		DataSerializerHelper.writeString(dealMakerI, output);
		DataSerializerHelper.writeString(dealCheckerI, output);
		DataSerializer.writePrimitiveLong(dealMakeDateTime, output);
		DataSerializer.writePrimitiveLong(dealCheckDateTime, output);
		DataSerializerHelper.writeString(dealState, output);
		DataSerializerHelper.writeString(custTyp, output);
		DataSerializerHelper.writeString(expCode, output);
		DataSerializerHelper.writeString(failureReason, output);
		DataSerializerHelper.writeString(srcSysTrdStatus, output);
		DataSerializerHelper.writeString(gFCI, output);
		DataSerializerHelper.writeString(srcSysFirmActMnem, output);

		// The reader trusts this count to know how many sales entries follow, so it is taken from
		// the same map the loop below walks.
		DataSerializerHelper.writeInt(this.rDSIRDTrdSlsInfoMap.size(), output);

		Collection rDSIRDTrdSlsInfovalues = this.rDSIRDTrdSlsInfoMap.values();
		Iterator rDSIRDTrdSlsInfoIter = rDSIRDTrdSlsInfovalues.iterator();

		while (rDSIRDTrdSlsInfoIter.hasNext()) {
			// The cast requires every stored entry to be a SalesDataImpl; each entry writes its
			// own block and end flag.
			SalesDataImpl rDSIRDTrdSlsInfovalue = (SalesDataImpl) rDSIRDTrdSlsInfoIter
					.next();
			rDSIRDTrdSlsInfovalue.toData(output);
		}
	}
	/**
	 * Writes the second block through the inherited cross-version routine, matching v2_0fromData.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	/**
	 * Java serialization reads only the default fields here; the GemFire stream format of toData
	 * and fromData plays no part in it.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
	}

	/**
	 * Returns a two-element array: one for the trade itself and the number of sales entries. A
	 * trade with three entries gives [1, 3], and one with no entries gives [1, 0].
	 */
	public int[] getEntityCount() {
		int[] counts = new int[2];
		counts[0] = 1;
		counts[1] = this.rDSIRDTrdSlsInfoMap.size();
		return counts;
	}
	
	/**
	 * A non-static inner class, so each entry holds a reference to the trade that created it and
	 * must be built through an existing trade instance. Its stream layout is a single block
	 * followed by an end flag, written inside the trade's first block.
	 */
	public class SalesDataImpl extends AbstractRDSModel.AbstractMultiEntryField implements
	RDSGlobalRTTrade.SalesData, DataSerializable {
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * Used by the trade's v1_0fromData, which then fills the entry from the stream; every
		 * field starts unset.
		 */
		protected SalesDataImpl() {
			super(RDSGlobalRTTradeImpl.this);
		}
		
		/**
		 * Sets only the person name, which becomes the map key; the other fields stay unset.
		 */
		public SalesDataImpl( String slsPersonNm)
		{
			super(RDSGlobalRTTradeImpl.this);
			this.slsPersonNm = slsPersonNm;
		}

		/**
		 * Concatenation with "" turns the name into a String, so an unset name yields the
		 * sentinel's text as the key.
		 */
		public String getKey() {
			return "" + this.slsPersonNm;
		}


		/**
		 * An entry counts as valid once its name is no longer the sentinel reference; the other
		 * fields are not checked.
		 */
		public boolean isValid() {
			return (this.slsPersonNm != RDSObject.NULL_STRING);
		}



		/**
		 * This field supplies the map key. Changing it on an entry already stored in a trade
		 * leaves the entry under its old key, and removeRDSIRDTrdSlsInfo on that entry then looks
		 * up the new key.
		 */
		private String slsPersonNm = RDSObject.NULL_STRING;
		private String slsFirmActMnem = RDSObject.NULL_STRING;
		private String slsCmsnC = RDSObject.NULL_STRING;
		private String slsCmsnCrcy = RDSObject.NULL_STRING;
		/**
		 * NaN marks the commission amount unset, and Integer.MIN_VALUE marks the settlement date
		 * unset; objectAsString prints both as null.
		 */
		private double slsCmsnA = Double.NaN;
		private int slsCmsnStlmtD = Integer.MIN_VALUE;


		public String getSlsPersonNm ()

		{
			return this.slsPersonNm;
		}

		/**
		 * Changing the name does not move the entry within its trade's map; only a later
		 * setRDSIRDTrdSlsInfo call stores it under the new key.
		 */
		public void setSlsPersonNm (String slsPersonNm )

		{
			this.slsPersonNm = slsPersonNm;
		}

		public String getSlsFirmActMnem ()

		{
			return this.slsFirmActMnem;
		}

		public void setSlsFirmActMnem (String slsFirmActMnem )

		{
			this.slsFirmActMnem = slsFirmActMnem;
		}

		public String getSlsCmsnC ()

		{
			return this.slsCmsnC;
		}

		public void setSlsCmsnC (String slsCmsnC )

		{
			this.slsCmsnC = slsCmsnC;
		}

		public String getSlsCmsnCrcy ()

		{
			return this.slsCmsnCrcy;
		}

		public void setSlsCmsnCrcy (String slsCmsnCrcy )

		{
			this.slsCmsnCrcy = slsCmsnCrcy;
		}

		public double getSlsCmsnA ()

		{
			return this.slsCmsnA;
		}

		public void setSlsCmsnA (double slsCmsnA )

		{
			this.slsCmsnA = slsCmsnA;
		}

		public int getSlsCmsnStlmtD ()

		{
			return this.slsCmsnStlmtD;
		}

		public void setSlsCmsnStlmtD (int slsCmsnStlmtD )

		{
			this.slsCmsnStlmtD = slsCmsnStlmtD;
		}

		/**
		 * Throws at the first string over its limit: 64 characters for the name, 8 for the firm
		 * mnemonic and the commission code, and 3 for the currency. The message carries the inner
		 * class name, for example ending in "$SalesDataImpl.slsCmsnCrcy"; null values pass.
		 */
		public void fitAllStringLengths() {
			if (this.slsPersonNm != null && this.slsPersonNm.length() > 64) {
				throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".slsPersonNm");
			}

			if (this.slsFirmActMnem != null && this.slsFirmActMnem.length() > 8) {
				throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".slsFirmActMnem");
			}

			if (this.slsCmsnC != null && this.slsCmsnC.length() > 8) {
				throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".slsCmsnC");
			}

			if (this.slsCmsnCrcy != null && this.slsCmsnCrcy.length() > 3) {
				throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".slsCmsnCrcy");
			}
		}


		/**
		 * The key line comes first, then an asterisk that joins the next line, so an entry named A
		 * begins "*key: [A]" followed by "*slsPersonNm: [A]". Unset markers print as null, as in
		 * the trade.
		 */
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [" + this.getKey() + "]\n");
			buf.append("*");

			buf.append("slsPersonNm").append(": [").append(this.slsPersonNm == RDSObject.NULL_STRING ? "null" : this.slsPersonNm).append("]\n");
			buf.append("slsFirmActMnem").append(": [").append(this.slsFirmActMnem == RDSObject.NULL_STRING ? "null" : this.slsFirmActMnem).append("]\n");
			buf.append("slsCmsnC").append(": [").append(this.slsCmsnC == RDSObject.NULL_STRING ? "null" : this.slsCmsnC).append("]\n");
			buf.append("slsCmsnCrcy").append(": [").append(this.slsCmsnCrcy == RDSObject.NULL_STRING ? "null" : this.slsCmsnCrcy).append("]\n");
			buf.append("slsCmsnA").append(": [").append(Double.isNaN(this.slsCmsnA) ? "null" : this.slsCmsnA).append("]\n");
			buf.append("slsCmsnStlmtD").append(": [").append(this.slsCmsnStlmtD == Integer.MIN_VALUE ? "null" : this.slsCmsnStlmtD).append("]\n");

			return buf.toString();
		}

		/**
		 * Reads an int marker; zero leaves every field unset and returns. Otherwise it reads the
		 * single known block and hands the remainder to skipFutureVersion. Unlike the trade, it
		 * reads no base-class data first.
		 */
		public void fromData(DataInput input) throws  IOException,
		ClassNotFoundException {
			
			int length = 0;
			//first flag is for actual version
			length = DataSerializerHelper.readInt(input);
			if (length==0) //end of serialISation
				return;
			v1_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input); //deserialise any future object over the top
		}
		/**
		 * Field order must match v1_0toData exactly: four strings, then the double amount, then
		 * the int date.
		 */
		private void v1_0fromData(DataInput input) throws  IOException,
			ClassNotFoundException {
			
			setSlsPersonNm( DataSerializerHelper.readString(input));
			setSlsFirmActMnem( DataSerializerHelper.readString(input));
			setSlsCmsnC( DataSerializerHelper.readString(input));
			setSlsCmsnCrcy( DataSerializerHelper.readString(input));
			setSlsCmsnA(DataSerializer.readPrimitiveDouble(input));
			setSlsCmsnStlmtD(DataSerializer.readPrimitiveInt(input));
			
		}


		/**
		 * Writes no base-class data, only one bulk block followed by the end flag, which is the
		 * layout fromData above expects.
		 */
		public void toData(DataOutput output) throws IOException {
			
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);	
		}
		/**
		 * The order here defines the stream layout that v1_0fromData reads back field for field.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(slsPersonNm, output);
			DataSerializerHelper.writeString(slsFirmActMnem, output);
			DataSerializerHelper.writeString(slsCmsnC, output);
			DataSerializerHelper.writeString(slsCmsnCrcy, output);
			DataSerializer.writePrimitiveDouble(slsCmsnA, output);
			DataSerializer.writePrimitiveInt(slsCmsnStlmtD, output);
		}

	}
}
