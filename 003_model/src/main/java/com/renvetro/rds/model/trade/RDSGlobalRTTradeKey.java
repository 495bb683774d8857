/*
 * Holds one trade record's attributes as a GemFire DataSerializable key built on
 * AbstractRDSTimeSeriesKey, with a plain getter and setter per field. A static block registers a
 * factory under a fixed class id so GemFire can create empty instances during deserialization.
 * toData writes the base-class data, then a version 1 block holding every field in declaration
 * order, then a version 2 block of base cross-version data, then an end marker. fromData reads the
 * same sequence, stops early at a zero block header and skips anything after version 2.
 * objectAsString renders base and local fields as "name: [value]" lines, printing "null" for
 * per-type sentinel values, and getIdentifier derives the key's identifier from srcSysKey alone.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

@SuppressWarnings("unused")
public class RDSGlobalRTTradeKey extends AbstractRDSTimeSeriesKey
{

	/**
	 * Java serialization version id; it plays no part in the GemFire toData/fromData format, whose
	 * versioning is carried by the numbered blocks below.
	 */
	private static final long serialVersionUID = 1L;

	
					/**
					 * Fields are written by v1_0toData and read by v1_0fromData in exactly this
					 * declaration order, so reordering, inserting or retyping a field here without
					 * changing both methods shifts every later read. srcSysKey is also the sole
					 * input to getIdentifier.
					 */
					private  String		  srcSysKey;
						
					private  String		  trdI;
						
					private  String		  trdStatus;
						
					private  String		  firmActMnem;
						
					private  String		  cptyActMnem;
						
					private  String		  srcProdTyp;
						
					private  String		  prodTyp;
						
					private  String		  srcSysFirmActMnem;
						
					private  String		  msgI;
						
					private  String		  trdVer;
						
					private  String		  enrichedF;
						
					/**
					 * Millisecond-style long written with writePrimitiveLong; objectAsString
					 * treats Long.MIN_VALUE as "null" and prints any other value as a raw number,
					 * not as a Date the way the base asOfD is printed.
					 */
					private  long	  trdExecD;
						
					/**
					 * Int date field; objectAsString prints Integer.MIN_VALUE as "null", but a
					 * freshly constructed key holds 0 here, which prints as 0.
					 */
					private  int		  trdD;
						
					private  int		  trdEffD;
						
					private  int		  matD;
						
					private  String		  oasysDealI;
						
					private  String		  oasysTxnI;
						
					private  String		  oasysOpsFileNm;
						
					private  String		  extI;
						
					private  String		  trdSubStatus;
						
					private  String		  trdrFirmActMnem;
						
					private  String		  srcProdSubTyp;
						
					private  String		  prodSubTyp;
						
					private  String		  notionalCrcy;
						
					/**
					 * Doubles in this class use NaN as their "null" sentinel in objectAsString; a
					 * new instance starts at 0.0, not NaN.
					 */
					private  double	  notionalA;
						
					private  String		  swapswireRefI;
						
					private  String		  preAllocMasterI;
						
					private  String		  sSTI;
						
					private  String		  dataFmt;
						
					private  String		  dataFileLoc;
						
					private  String		  usrAlias;
						
					private  String		  usrCmnt;
						
					private  String		  regn;
						
					private  String		  brch;
						
					private  long	  lastUpdD;
						
					private  String		  lgnEnt;
						
					private  int		  trdEnteredD;
						
					private  String		  dayCntTyp;
						
					/**
					 * Booleans have no "null" sentinel: they default to false, travel as one
					 * primitive boolean each, and objectAsString always prints true or false.
					 */
					private  boolean		  trdSTPStatus;
						
					private  String		  brokerName;
						
					private  String		  remarks;
						
					private  String		  intTyp;
						
					private  String		  holidayLogic;
						
					private  boolean		  specialHandling;
						
					private  String		  backOffice;
						
					private  boolean		  truncF;
						
					private  boolean		  constantMaturityFlag;
						
					private  int		  origMatD;
						
					private  String		  origSrc;
						
					private  String		  intFreq;
						
					private  double	  amortAmt;
						
					private  String		  amortFreq;
						
					private  String		  repricingFreq;
						
					private  String		  benchmark;
						
					private  double	  trsySpreadOverBM;
						
					private  double	  custSpreadOverBM;
						
					private  boolean		  prinMvmtF;
						
					private  boolean		  callRolloverF;
						
					private  String		  dealMakerI;
						
					private  String		  dealCheckerI;
						
					/**
					 * Like the other long timestamps here, Long.MIN_VALUE is shown as "null" by
					 * objectAsString and nothing converts it to a Date.
					 */
					private  long	  dealMakeDateTime;
						
					private  long	  dealCheckDateTime;
						
					private  String		  dealState;
						
					private  String		  custTyp;
						
					private  String		  expCode;
						
					private  String		  failureReason;
						
					private  String		  srcSysTrdStatus;
						
					/**
					 * Last field of the version 1 block. fromData reads the next block header
					 * straight after this value, so a reader would take anything appended after it
					 * in v1_0toData as that header unless v1_0fromData is changed to match.
					 */
					private  String		  gFCI;
						 
	
	 /**
	  * Runs once when the class is loaded, before any instance can be deserialized, so GemFire can
	  * map the class id in the stream back to this type.
	  */
	 static
	 {
		
		// The class id 2125 is what GemFire writes in place of the class name; it has to stay the
		// same across every member reading these keys and must not clash with another registered
		// Instantiator.
		Instantiator.register(new  Instantiator(RDSGlobalRTTradeKey.class, 2125)
		{
			// Returns an empty key through the no-arg constructor; GemFire then calls fromData on
			// it to fill the fields.
			public DataSerializable newInstance()
			{
				return new RDSGlobalRTTradeKey();
			}

		}, false);

	 }

	/**
	 * Leaves every local field at the Java default (null, 0, 0.0, false) rather than at the
	 * sentinels objectAsString tests for; the superclass constructor handles the base fields.
	 */
	public RDSGlobalRTTradeKey()
	{
		super();
	}
		

	
	
		/**
		 * Setters store the value as given, with no null, sentinel or length check; v1_0fromData
		 * fills the object entirely through them, so logic added to a setter also runs during
		 * deserialization.
		 */
		public void setSrcSysKey(String srcSysKey) 
		{
			this.srcSysKey = srcSysKey;
		}
		
		public String getSrcSysKey()
		{
			return srcSysKey;
		}
		
	
	
		public void setTrdI(String trdI) 
		{
			this.trdI = trdI;
		}
		
		public String getTrdI()
		{
			return trdI;
		}
		
	
	
		public void setTrdStatus(String trdStatus) 
		{
			this.trdStatus = trdStatus;
		}
		
		public String getTrdStatus()
		{
			return trdStatus;
		}
		
	
	
		public void setFirmActMnem(String firmActMnem) 
		{
			this.firmActMnem = firmActMnem;
		}
		
		public String getFirmActMnem()
		{
			return firmActMnem;
		}
		
	
	
		public void setCptyActMnem(String cptyActMnem) 
		{
			this.cptyActMnem = cptyActMnem;
		}
		
		public String getCptyActMnem()
		{
			return cptyActMnem;
		}
		
	
	
		public void setSrcProdTyp(String srcProdTyp) 
		{
			this.srcProdTyp = srcProdTyp;
		}
		
		public String getSrcProdTyp()
		{
			return srcProdTyp;
		}
		
	
	
		public void setProdTyp(String prodTyp) 
		{
			this.prodTyp = prodTyp;
		}
		
		public String getProdTyp()
		{
			return prodTyp;
		}
		
	
	
		public void setSrcSysFirmActMnem(String srcSysFirmActMnem) 
		{
			this.srcSysFirmActMnem = srcSysFirmActMnem;
		}
		
		public String getSrcSysFirmActMnem()
		{
			return srcSysFirmActMnem;
		}
		
	
	
		public void setMsgI(String msgI) 
		{
			this.msgI = msgI;
		}
		
		public String getMsgI()
		{
			return msgI;
		}
		
	
	
		public void setTrdVer(String trdVer) 
		{
			this.trdVer = trdVer;
		}
		
		public String getTrdVer()
		{
			return trdVer;
		}
		
	
	
		public void setEnrichedF(String enrichedF) 
		{
			this.enrichedF = enrichedF;
		}
		
		public String getEnrichedF()
		{
			return enrichedF;
		}
		
	
	
		/**
		 * Accepts any long, including Long.MIN_VALUE, which objectAsString later reports as
		 * "null".
		 */
		public void setTrdExecD(long trdExecD) 
		{
			this.trdExecD = trdExecD;
		}
		
		public long getTrdExecD()
		{
			return trdExecD;
		}
		
	
	
		public void setTrdD(int trdD) 
		{
			this.trdD = trdD;
		}
		
		public int getTrdD()
		{
			return trdD;
		}
		
	
	
		/**
		 * Plain int store with no range or calendar check; the value is serialized exactly as
		 * passed.
		 */
		public void setTrdEffD(int trdEffD) 
		{
			this.trdEffD = trdEffD;
		}
		
		public int getTrdEffD()
		{
			return trdEffD;
		}
		
	
	
		public void setMatD(int matD) 
		{
			this.matD = matD;
		}
		
		public int getMatD()
		{
			return matD;
		}
		
	
	
		public void setOasysDealI(String oasysDealI) 
		{
			this.oasysDealI = oasysDealI;
		}
		
		public String getOasysDealI()
		{
			return oasysDealI;
		}
		
	
	
		public void setOasysTxnI(String oasysTxnI) 
		{
			this.oasysTxnI = oasysTxnI;
		}
		
		public String getOasysTxnI()
		{
			return oasysTxnI;
		}
		
	
	
		public void setOasysOpsFileNm(String oasysOpsFileNm) 
		{
			this.oasysOpsFileNm = oasysOpsFileNm;
		}
		
		public String getOasysOpsFileNm()
		{
			return oasysOpsFileNm;
		}
		
	
	
		public void setExtI(String extI) 
		{
			this.extI = extI;
		}
		
		public String getExtI()
		{
			return extI;
		}
		
	
	
		public void setTrdSubStatus(String trdSubStatus) 
		{
			this.trdSubStatus = trdSubStatus;
		}
		
		public String getTrdSubStatus()
		{
			return trdSubStatus;
		}
		
	
	
		public void setTrdrFirmActMnem(String trdrFirmActMnem) 
		{
			this.trdrFirmActMnem = trdrFirmActMnem;
		}
		
		public String getTrdrFirmActMnem()
		{
			return trdrFirmActMnem;
		}
		
	
	
		public void setSrcProdSubTyp(String srcProdSubTyp) 
		{
			this.srcProdSubTyp = srcProdSubTyp;
		}
		
		public String getSrcProdSubTyp()
		{
			return srcProdSubTyp;
		}
		
	
	
		public void setProdSubTyp(String prodSubTyp) 
		{
			this.prodSubTyp = prodSubTyp;
		}
		
		public String getProdSubTyp()
		{
			return prodSubTyp;
		}
		
	
	
		public void setNotionalCrcy(String notionalCrcy) 
		{
			this.notionalCrcy = notionalCrcy;
		}
		
		public String getNotionalCrcy()
		{
			return notionalCrcy;
		}
		
	
	
		/**
		 * Any double is kept, NaN included; NaN is the value objectAsString prints as "null".
		 */
		public void setNotionalA(double notionalA) 
		{
			this.notionalA = notionalA;
		}
		
		public double getNotionalA()
		{
			return notionalA;
		}
		
	
	
		public void setSwapswireRefI(String swapswireRefI) 
		{
			this.swapswireRefI = swapswireRefI;
		}
		
		public String getSwapswireRefI()
		{
			return swapswireRefI;
		}
		
	
	
		public void setPreAllocMasterI(String preAllocMasterI) 
		{
			this.preAllocMasterI = preAllocMasterI;
		}
		
		public String getPreAllocMasterI()
		{
			return preAllocMasterI;
		}
		
	
	
		public void setSSTI(String sSTI) 
		{
			this.sSTI = sSTI;
		}
		
		public String getSSTI()
		{
			return sSTI;
		}
		
	
	
		public void setDataFmt(String dataFmt) 
		{
			this.dataFmt = dataFmt;
		}
		
		public String getDataFmt()
		{
			return dataFmt;
		}
		
	
	
		public void setDataFileLoc(String dataFileLoc) 
		{
			this.dataFileLoc = dataFileLoc;
		}
		
		public String getDataFileLoc()
		{
			return dataFileLoc;
		}
		
	
	
		public void setUsrAlias(String usrAlias) 
		{
			this.usrAlias = usrAlias;
		}
		
		public String getUsrAlias()
		{
			return usrAlias;
		}
		
	
	
		public void setUsrCmnt(String usrCmnt) 
		{
			this.usrCmnt = usrCmnt;
		}
		
		public String getUsrCmnt()
		{
			return usrCmnt;
		}
		
	
	
		public void setRegn(String regn) 
		{
			this.regn = regn;
		}
		
		public String getRegn()
		{
			return regn;
		}
		
	
	
		public void setBrch(String brch) 
		{
			this.brch = brch;
		}
		
		public String getBrch()
		{
			return brch;
		}
		
	
	
		public void setLastUpdD(long lastUpdD) 
		{
			this.lastUpdD = lastUpdD;
		}
		
		public long getLastUpdD()
		{
			return lastUpdD;
		}
		
	
	
		public void setLgnEnt(String lgnEnt) 
		{
			this.lgnEnt = lgnEnt;
		}
		
		public String getLgnEnt()
		{
			return lgnEnt;
		}
		
	
	
		public void setTrdEnteredD(int trdEnteredD) 
		{
			this.trdEnteredD = trdEnteredD;
		}
		
		public int getTrdEnteredD()
		{
			return trdEnteredD;
		}
		
	
	
		public void setDayCntTyp(String dayCntTyp) 
		{
			this.dayCntTyp = dayCntTyp;
		}
		
		public String getDayCntTyp()
		{
			return dayCntTyp;
		}
		
	
	
		/**
		 * The matching getter uses the get prefix rather than is, so callers look it up as
		 * getTrdSTPStatus.
		 */
		public void setTrdSTPStatus(boolean trdSTPStatus) 
		{
			this.trdSTPStatus = trdSTPStatus;
		}
		
		public boolean getTrdSTPStatus()
		{
			return trdSTPStatus;
		}
		
	
	
		public void setBrokerName(String brokerName) 
		{
			this.brokerName = brokerName;
		}
		
		public String getBrokerName()
		{
			return brokerName;
		}
		
	
	
		public void setRemarks(String remarks) 
		{
			this.remarks = remarks;
		}
		
		public String getRemarks()
		{
			return remarks;
		}
		
	
	
		public void setIntTyp(String intTyp) 
		{
			this.intTyp = intTyp;
		}
		
		public String getIntTyp()
		{
			return intTyp;
		}
		
	
	
		public void setHolidayLogic(String holidayLogic) 
		{
			this.holidayLogic = holidayLogic;
		}
		
		public String getHolidayLogic()
		{
			return holidayLogic;
		}
		
	
	
		public void setSpecialHandling(boolean specialHandling) 
		{
			this.specialHandling = specialHandling;
		}
		
		public boolean getSpecialHandling()
		{
			return specialHandling;
		}
		
	
	
		public void setBackOffice(String backOffice) 
		{
			this.backOffice = backOffice;
		}
		
		public String getBackOffice()
		{
			return backOffice;
		}
		
	
	
		public void setTruncF(boolean truncF) 
		{
			this.truncF = truncF;
		}
		
		public boolean getTruncF()
		{
			return truncF;
		}
		
	
	
		public void setConstantMaturityFlag(boolean constantMaturityFlag) 
		{
			this.constantMaturityFlag = constantMaturityFlag;
		}
		
		public boolean getConstantMaturityFlag()
		{
			return constantMaturityFlag;
		}
		
	
	
		public void setOrigMatD(int origMatD) 
		{
			this.origMatD = origMatD;
		}
		
		public int getOrigMatD()
		{
			return origMatD;
		}
		
	
	
		public void setOrigSrc(String origSrc) 
		{
			this.origSrc = origSrc;
		}
		
		public String getOrigSrc()
		{
			return origSrc;
		}
		
	
	
		public void setIntFreq(String intFreq) 
		{
			this.intFreq = intFreq;
		}
		
		public String getIntFreq()
		{
			return intFreq;
		}
		
	
	
		public void setAmortAmt(double amortAmt) 
		{
			this.amortAmt = amortAmt;
		}
		
		public double getAmortAmt()
		{
			return amortAmt;
		}
		
	
	
		public void setAmortFreq(String amortFreq) 
		{
			this.amortFreq = amortFreq;
		}
		
		public String getAmortFreq()
		{
			return amortFreq;
		}
		
	
	
		public void setRepricingFreq(String repricingFreq) 
		{
			this.repricingFreq = repricingFreq;
		}
		
		public String getRepricingFreq()
		{
			return repricingFreq;
		}
		
	
	
		public void setBenchmark(String benchmark) 
		{
			this.benchmark = benchmark;
		}
		
		public String getBenchmark()
		{
			return benchmark;
		}
		
	
	
		public void setTrsySpreadOverBM(double trsySpreadOverBM) 
		{
			this.trsySpreadOverBM = trsySpreadOverBM;
		}
		
		public double getTrsySpreadOverBM()
		{
			return trsySpreadOverBM;
		}
		
	
	
		public void setCustSpreadOverBM(double custSpreadOverBM) 
		{
			this.custSpreadOverBM = custSpreadOverBM;
		}
		
		public double getCustSpreadOverBM()
		{
			return custSpreadOverBM;
		}
		
	
	
		public void setPrinMvmtF(boolean prinMvmtF) 
		{
			this.prinMvmtF = prinMvmtF;
		}
		
		public boolean getPrinMvmtF()
		{
			return prinMvmtF;
		}
		
	
	
		public void setCallRolloverF(boolean callRolloverF) 
		{
			this.callRolloverF = callRolloverF;
		}
		
		public boolean getCallRolloverF()
		{
			return callRolloverF;
		}
		
	
	
		public void setDealMakerI(String dealMakerI) 
		{
			this.dealMakerI = dealMakerI;
		}
		
		public String getDealMakerI()
		{
			return dealMakerI;
		}
		
	
	
		public void setDealCheckerI(String dealCheckerI) 
		{
			this.dealCheckerI = dealCheckerI;
		}
		
		public String getDealCheckerI()
		{
			return dealCheckerI;
		}
		
	
	
		public void setDealMakeDateTime(long dealMakeDateTime) 
		{
			this.dealMakeDateTime = dealMakeDateTime;
		}
		
		public long getDealMakeDateTime()
		{
			return dealMakeDateTime;
		}
		
	
	
		public void setDealCheckDateTime(long dealCheckDateTime) 
		{
			this.dealCheckDateTime = dealCheckDateTime;
		}
		
		public long getDealCheckDateTime()
		{
			return dealCheckDateTime;
		}
		
	
	
		public void setDealState(String dealState) 
		{
			this.dealState = dealState;
		}
		
		public String getDealState()
		{
			return dealState;
		}
		
	
	
		public void setCustTyp(String custTyp) 
		{
			this.custTyp = custTyp;
		}
		
		public String getCustTyp()
		{
			return custTyp;
		}
		
	
	
		public void setExpCode(String expCode) 
		{
			this.expCode = expCode;
		}
		
		public String getExpCode()
		{
			return expCode;
		}
		
	
	
		public void setFailureReason(String failureReason) 
		{
			this.failureReason = failureReason;
		}
		
		public String getFailureReason()
		{
			return failureReason;
		}
		
	
	
		public void setSrcSysTrdStatus(String srcSysTrdStatus) 
		{
			this.srcSysTrdStatus = srcSysTrdStatus;
		}
		
		public String getSrcSysTrdStatus()
		{
			return srcSysTrdStatus;
		}
		
	
	
		/**
		 * Last setter called by v1_0fromData; it runs just before fromData reads the version 2
		 * header.
		 */
		public void setGFCI(String gFCI) 
		{
			this.gFCI = gFCI;
		}
		
		public String getGFCI()
		{
			return gFCI;
		}
		
						 
	/**
	 * String concatenation turns a null srcSysKey into the four characters "null" rather than
	 * returning null, so srcSysKey "ABC" gives "ABC" and an unset key gives "null".
	 */
	public String getIdentifier() 
	{
		return ""+srcSysKey;
	}

	public void fitAllStringLengths()
	{
		// No string fields need fitting.
	}
	
	/**
	 * Builds a multi-line text dump for logging or display: base-class values first, a "*"
	 * separator, then each local field in declaration order, with type-specific sentinels shown as
	 * "null".
	 */
	public String objectAsString()
	{

		StringBuilder buf = new StringBuilder();
		
		// getRDSI, getAsOfD, getValidD and the model version getters come from the superclass;
		// only their printed form is decided here.
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A positive asOfD is printed both as a Date and as raw millis, so 1000 gives the Date for
		// one second after the epoch followed by " (1000)"; zero or negative gives "null (0)" or
		// "null (-5)".
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// pubUserID, iPAddress and srcSys are inherited fields. The check is by reference, so only
		// the exact NULL_STRING object prints as "null" and an equal string built elsewhere prints
		// its own content.
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

		// No newline follows, so the next entry appears on the same line as "*srcSysKey: [...]".
		buf.append("*");
		

		// Reference comparison against NULL_STRING again; a plain Java null is not equal to it and
		// is appended by StringBuilder as "null" anyway.
		buf.append("srcSysKey").append(": [").append(srcSysKey == NULL_STRING ? "null" : srcSysKey).append("]\n");

		buf.append("trdI").append(": [").append(trdI == NULL_STRING ? "null" : trdI).append("]\n");

		buf.append("trdStatus").append(": [").append(trdStatus == NULL_STRING ? "null" : trdStatus).append("]\n");

		buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");

		buf.append("cptyActMnem").append(": [").append(cptyActMnem == NULL_STRING ? "null" : cptyActMnem).append("]\n");

		buf.append("srcProdTyp").append(": [").append(srcProdTyp == NULL_STRING ? "null" : srcProdTyp).append("]\n");

		buf.append("prodTyp").append(": [").append(prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");

		buf.append("srcSysFirmActMnem").append(": [").append(srcSysFirmActMnem == NULL_STRING ? "null" : srcSysFirmActMnem).append("]\n");

		buf.append("msgI").append(": [").append(msgI == NULL_STRING ? "null" : msgI).append("]\n");

		buf.append("trdVer").append(": [").append(trdVer == NULL_STRING ? "null" : trdVer).append("]\n");

		buf.append("enrichedF").append(": [").append(enrichedF == NULL_STRING ? "null" : enrichedF).append("]\n");

		// Long sentinel check: Long.MIN_VALUE becomes "null", every other value, 0 included, is
		// printed as a number.
		buf.append("trdExecD").append(": [").append(trdExecD == Long.MIN_VALUE ? "null" : trdExecD).append("]\n");

		// Int fields use Integer.MIN_VALUE as their sentinel; a trade date of 0 from a new
		// instance prints as "0".
		buf.append("trdD").append(": [").append(trdD == Integer.MIN_VALUE ? "null" : trdD).append("]\n");

		buf.append("trdEffD").append(": [").append(trdEffD == Integer.MIN_VALUE ? "null" : trdEffD).append("]\n");

		buf.append("matD").append(": [").append(matD == Integer.MIN_VALUE ? "null" : matD).append("]\n");

		buf.append("oasysDealI").append(": [").append(oasysDealI == NULL_STRING ? "null" : oasysDealI).append("]\n");

		buf.append("oasysTxnI").append(": [").append(oasysTxnI == NULL_STRING ? "null" : oasysTxnI).append("]\n");

		buf.append("oasysOpsFileNm").append(": [").append(oasysOpsFileNm == NULL_STRING ? "null" : oasysOpsFileNm).append("]\n");

		buf.append("extI").append(": [").append(extI == NULL_STRING ? "null" : extI).append("]\n");

		buf.append("trdSubStatus").append(": [").append(trdSubStatus == NULL_STRING ? "null" : trdSubStatus).append("]\n");

		buf.append("trdrFirmActMnem").append(": [").append(trdrFirmActMnem == NULL_STRING ? "null" : trdrFirmActMnem).append("]\n");

		buf.append("srcProdSubTyp").append(": [").append(srcProdSubTyp == NULL_STRING ? "null" : srcProdSubTyp).append("]\n");

		buf.append("prodSubTyp").append(": [").append(prodSubTyp == NULL_STRING ? "null" : prodSubTyp).append("]\n");

		buf.append("notionalCrcy").append(": [").append(notionalCrcy == NULL_STRING ? "null" : notionalCrcy).append("]\n");

		// Double.isNaN is needed because NaN compares unequal to itself, so an == test against NaN
		// would never match.
		buf.append("notionalA").append(": [").append(Double.isNaN(notionalA) ? "null" : notionalA).append("]\n");

		buf.append("swapswireRefI").append(": [").append(swapswireRefI == NULL_STRING ? "null" : swapswireRefI).append("]\n");

		buf.append("preAllocMasterI").append(": [").append(preAllocMasterI == NULL_STRING ? "null" : preAllocMasterI).append("]\n");

		buf.append("sSTI").append(": [").append(sSTI == NULL_STRING ? "null" : sSTI).append("]\n");

		buf.append("dataFmt").append(": [").append(dataFmt == NULL_STRING ? "null" : dataFmt).append("]\n");

		buf.append("dataFileLoc").append(": [").append(dataFileLoc == NULL_STRING ? "null" : dataFileLoc).append("]\n");

		buf.append("usrAlias").append(": [").append(usrAlias == NULL_STRING ? "null" : usrAlias).append("]\n");

		buf.append("usrCmnt").append(": [").append(usrCmnt == NULL_STRING ? "null" : usrCmnt).append("]\n");

		buf.append("regn").append(": [").append(regn == NULL_STRING ? "null" : regn).append("]\n");

		buf.append("brch").append(": [").append(brch == NULL_STRING ? "null" : brch).append("]\n");

		buf.append("lastUpdD").append(": [").append(lastUpdD == Long.MIN_VALUE ? "null" : lastUpdD).append("]\n");

		buf.append("lgnEnt").append(": [").append(lgnEnt == NULL_STRING ? "null" : lgnEnt).append("]\n");

		buf.append("trdEnteredD").append(": [").append(trdEnteredD == Integer.MIN_VALUE ? "null" : trdEnteredD).append("]\n");

		buf.append("dayCntTyp").append(": [").append(dayCntTyp == NULL_STRING ? "null" : dayCntTyp).append("]\n");

		// Printed directly with no sentinel test, since a boolean has no "null" state.
		buf.append("trdSTPStatus").append(": [").append(trdSTPStatus).append("]\n");

		buf.append("brokerName").append(": [").append(brokerName == NULL_STRING ? "null" : brokerName).append("]\n");

		buf.append("remarks").append(": [").append(remarks == NULL_STRING ? "null" : remarks).append("]\n");

		buf.append("intTyp").append(": [").append(intTyp == NULL_STRING ? "null" : intTyp).append("]\n");

		buf.append("holidayLogic").append(": [").append(holidayLogic == NULL_STRING ? "null" : holidayLogic).append("]\n");

		buf.append("specialHandling").append(": [").append(specialHandling).append("]\n");

		buf.append("backOffice").append(": [").append(backOffice == NULL_STRING ? "null" : backOffice).append("]\n");

		buf.append("truncF").append(": [").append(truncF).append("]\n");

		buf.append("constantMaturityFlag").append(": [").append(constantMaturityFlag).append("]\n");

		buf.append("origMatD").append(": [").append(origMatD == Integer.MIN_VALUE ? "null" : origMatD).append("]\n");

		buf.append("origSrc").append(": [").append(origSrc == NULL_STRING ? "null" : origSrc).append("]\n");

		buf.append("intFreq").append(": [").append(intFreq == NULL_STRING ? "null" : intFreq).append("]\n");

		buf.append("amortAmt").append(": [").append(Double.isNaN(amortAmt) ? "null" : amortAmt).append("]\n");

		buf.append("amortFreq").append(": [").append(amortFreq == NULL_STRING ? "null" : amortFreq).append("]\n");

		buf.append("repricingFreq").append(": [").append(repricingFreq == NULL_STRING ? "null" : repricingFreq).append("]\n");

		buf.append("benchmark").append(": [").append(benchmark == NULL_STRING ? "null" : benchmark).append("]\n");

		buf.append("trsySpreadOverBM").append(": [").append(Double.isNaN(trsySpreadOverBM) ? "null" : trsySpreadOverBM).append("]\n");

		buf.append("custSpreadOverBM").append(": [").append(Double.isNaN(custSpreadOverBM) ? "null" : custSpreadOverBM).append("]\n");

		buf.append("prinMvmtF").append(": [").append(prinMvmtF).append("]\n");

		buf.append("callRolloverF").append(": [").append(callRolloverF).append("]\n");

		buf.append("dealMakerI").append(": [").append(dealMakerI == NULL_STRING ? "null" : dealMakerI).append("]\n");

		buf.append("dealCheckerI").append(": [").append(dealCheckerI == NULL_STRING ? "null" : dealCheckerI).append("]\n");

		// Both deal timestamps follow the long rule, so the printed text shows either "null" or
		// raw millis, never a formatted date.
		buf.append("dealMakeDateTime").append(": [").append(dealMakeDateTime == Long.MIN_VALUE ? "null" : dealMakeDateTime).append("]\n");

		buf.append("dealCheckDateTime").append(": [").append(dealCheckDateTime == Long.MIN_VALUE ? "null" : dealCheckDateTime).append("]\n");

		buf.append("dealState").append(": [").append(dealState == NULL_STRING ? "null" : dealState).append("]\n");

		buf.append("custTyp").append(": [").append(custTyp == NULL_STRING ? "null" : custTyp).append("]\n");

		buf.append("expCode").append(": [").append(expCode == NULL_STRING ? "null" : expCode).append("]\n");

		buf.append("failureReason").append(": [").append(failureReason == NULL_STRING ? "null" : failureReason).append("]\n");

		buf.append("srcSysTrdStatus").append(": [").append(srcSysTrdStatus == NULL_STRING ? "null" : srcSysTrdStatus).append("]\n");

		buf.append("gFCI").append(": [").append(gFCI == NULL_STRING ? "null" : gFCI).append("]\n");


		// The result ends with a newline after the gFCI entry; nothing in this method trims it.
		return buf.toString();

	}
	

	/**
	 * Reads the layout written by toData: base-class data first, then an int header before each
	 * known version block. A zero header ends reading early and leaves the remaining fields at
	 * whatever the instance already held.
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException 
	{

	    // Must run first because toData writes the superclass data before any of this class's
	    // blocks.
	    super.fromData(input);

	    int length = 0;
		
		try
		{
			// Read the block header; a zero length means no further versions follow.
			
			length = DataSerializerHelper.readInt(input);
			
			// With a zero header, none of the local fields are set; on an instance from the
			// registered factory they stay null, 0, 0.0 or false.
			if (length == 0)
				return;
			
			v1_0fromData(input);
			
			// Header for the version 2 block, read right after the last version 1 field.
			length = DataSerializerHelper.readInt(input);
			
			if (length == 0)
				return;
			
			// After version 2 this class knows no more blocks, so the following skip call passes
			// over anything a newer writer appended, letting an older reader still finish on a
			// newer stream.
			v2_0fromData(input);			

			/* Skip any data written by newer versions */
			DataSerializerHelper.skipFutureVersion(input);
			
			
		}
		catch (Throwable t)
		{
			throw t;
		}		

	}
		
	/**
	 * Field-by-field mirror of v1_0toData: strings via DataSerializerHelper.readString and
	 * primitives via DataSerializer.readPrimitive*, each in the same position and with the same
	 * type as written. Reading a field with the wrong primitive width misaligns everything after
	 * it.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException 
	{
		setSrcSysKey(DataSerializerHelper.readString(input));
					
		setTrdI(DataSerializerHelper.readString(input));
					
		setTrdStatus(DataSerializerHelper.readString(input));
					
		setFirmActMnem(DataSerializerHelper.readString(input));
					
		setCptyActMnem(DataSerializerHelper.readString(input));
					
		setSrcProdTyp(DataSerializerHelper.readString(input));
					
		setProdTyp(DataSerializerHelper.readString(input));
					
		setSrcSysFirmActMnem(DataSerializerHelper.readString(input));
					
		setMsgI(DataSerializerHelper.readString(input));
					
		setTrdVer(DataSerializerHelper.readString(input));
					
		setEnrichedF(DataSerializerHelper.readString(input));
					
		// readPrimitiveLong consumes eight bytes here because trdExecD was written with
		// writePrimitiveLong; the next three reads are ints, matching trdD, trdEffD and matD.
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
					
		// readPrimitiveDouble must pair with writePrimitiveDouble; any NaN sentinel comes back
		// unchanged as NaN.
		setNotionalA(DataSerializer.readPrimitiveDouble(input));
						
		setSwapswireRefI(DataSerializerHelper.readString(input));
					
		setPreAllocMasterI(DataSerializerHelper.readString(input));
					
		setSSTI(DataSerializerHelper.readString(input));
					
		setDataFmt(DataSerializerHelper.readString(input));
					
		setDataFileLoc(DataSerializerHelper.readString(input));
					
		setUsrAlias(DataSerializerHelper.readString(input));
					
		setUsrCmnt(DataSerializerHelper.readString(input));
					
		setRegn(DataSerializerHelper.readString(input));
					
		setBrch(DataSerializerHelper.readString(input));
					
		setLastUpdD(DataSerializer.readPrimitiveLong(input));
						
		setLgnEnt(DataSerializerHelper.readString(input));
					
		setTrdEnteredD(DataSerializer.readPrimitiveInt(input));
						
		setDayCntTyp(DataSerializerHelper.readString(input));
					
		// One primitive boolean, paired with writePrimitiveBoolean in v1_0toData.
		setTrdSTPStatus(DataSerializer.readPrimitiveBoolean(input));
			
		setBrokerName(DataSerializerHelper.readString(input));
					
		setRemarks(DataSerializerHelper.readString(input));
					
		setIntTyp(DataSerializerHelper.readString(input));
					
		setHolidayLogic(DataSerializerHelper.readString(input));
					
		setSpecialHandling(DataSerializer.readPrimitiveBoolean(input));
			
		setBackOffice(DataSerializerHelper.readString(input));
					
		setTruncF(DataSerializer.readPrimitiveBoolean(input));
			
		setConstantMaturityFlag(DataSerializer.readPrimitiveBoolean(input));
			
		setOrigMatD(DataSerializer.readPrimitiveInt(input));
						
		setOrigSrc(DataSerializerHelper.readString(input));
					
		setIntFreq(DataSerializerHelper.readString(input));
					
		setAmortAmt(DataSerializer.readPrimitiveDouble(input));
						
		setAmortFreq(DataSerializerHelper.readString(input));
					
		setRepricingFreq(DataSerializerHelper.readString(input));
					
		setBenchmark(DataSerializerHelper.readString(input));
					
		setTrsySpreadOverBM(DataSerializer.readPrimitiveDouble(input));
						
		setCustSpreadOverBM(DataSerializer.readPrimitiveDouble(input));
						
		setPrinMvmtF(DataSerializer.readPrimitiveBoolean(input));
			
		setCallRolloverF(DataSerializer.readPrimitiveBoolean(input));
			
		setDealMakerI(DataSerializerHelper.readString(input));
					
		setDealCheckerI(DataSerializerHelper.readString(input));
					
		setDealMakeDateTime(DataSerializer.readPrimitiveLong(input));
						
		setDealCheckDateTime(DataSerializer.readPrimitiveLong(input));
						
		setDealState(DataSerializerHelper.readString(input));
					
		setCustTyp(DataSerializerHelper.readString(input));
					
		setExpCode(DataSerializerHelper.readString(input));
					
		setFailureReason(DataSerializerHelper.readString(input));
					
		setSrcSysTrdStatus(DataSerializerHelper.readString(input));
					
		// Final version 1 read; fromData expects the next int in the stream to be the version 2
		// header.
		setGFCI(DataSerializerHelper.readString(input));
					
	}
		
	/**
	 * Version 2 adds no local fields and only delegates to the superclass, so its content is
	 * defined by baseCrossVersionFromData, which must stay paired with baseCrossVersionToData in
	 * v2_0toData.
	 */
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException 
	{
	    // Base class cross-version data.
		baseCrossVersionFromData(input);

	}
		
	
	/**
	 * Writes the layout that fromData reads: superclass data, the version 1 block, the version 2
	 * block, then an end flag. Each block goes through its own bulk output obtained from
	 * DataSerializerHelper, and that helper also produces the headers fromData checks.
	 */
	@Override
	public void toData(DataOutput output) throws IOException
	{

		// Superclass data goes first because fromData calls super.fromData before reading any
		// header.
		super.toData(output);
		
		BulkDataOutputStream bulkOutput = null;
		
		// The bulk stream wraps the real output; the version 1 fields are written into it rather
		// than directly to output.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);

		// First one is version 1_0. The order below must match v1_0fromData.
		v1_0toData(bulkOutput);
		
		// The block has to be closed before the next bulk output is opened on the same stream,
		// otherwise its data could come after the version 2 block instead of before it.
		bulkOutput.close();
		
		// Create one for version 2_0
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
			
		// Same pattern for version 2: a fresh bulk output, the block body, then close before the
		// end flag is written.
		v2_0toData(bulkOutput);
		
		bulkOutput.close();
		
		// Write the endflag marker.
		DataSerializerHelper.writeEndFlag(output);
		
	}
	
	/**
	 * Writes every local field in declaration order; each call must match the read at the same
	 * position in v1_0fromData, both in order and in primitive type.
	 */
	private void v1_0toData(DataOutput output) throws IOException
	{		
		// DataSerializerHelper.writeString carries each string field; null and NULL_STRING
		// handling is up to that helper, and readString on the other side is its counterpart.
		DataSerializerHelper.writeString(srcSysKey, output);
				
		DataSerializerHelper.writeString(trdI, output);
				
		DataSerializerHelper.writeString(trdStatus, output);
				
		DataSerializerHelper.writeString(firmActMnem, output);
				
		DataSerializerHelper.writeString(cptyActMnem, output);
				
		DataSerializerHelper.writeString(srcProdTyp, output);
				
		DataSerializerHelper.writeString(prodTyp, output);
				
		DataSerializerHelper.writeString(srcSysFirmActMnem, output);
				
		DataSerializerHelper.writeString(msgI, output);
				
		DataSerializerHelper.writeString(trdVer, output);
				
		DataSerializerHelper.writeString(enrichedF, output);
				
				// Primitive fields go through GemFire's DataSerializer with fixed widths: a long
				// for trdExecD, then three ints.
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
				
				// The double is written as-is, so a NaN "null" value round-trips as NaN.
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
				
		// Final field of the version 1 block; v1_0fromData reads gFCI last.
		DataSerializerHelper.writeString(gFCI, output);
		
	}
	
	/**
	 * Only the superclass's cross-version data goes into version 2, keeping it in a separate block
	 * that readers without it can stop before.
	 */
	private void v2_0toData(DataOutput output) throws IOException
	{		
		// Base class cross-version data.
		baseCrossVersionToData(output);
		
	}



}
