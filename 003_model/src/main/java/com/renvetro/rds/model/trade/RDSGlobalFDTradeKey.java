/*
 * Holds one trade record as a GemFire-serializable key that extends a time-series key base class,
 * with plain get/set pairs for every field. GemFire builds instances through the factory
 * registered in the static block, then fills them with fromData. toData writes the superclass
 * data, then three blocks in a fixed order (the field set, the base cross-version data, then
 * failureReason), each through its own bulk stream, and ends with an end flag. fromData reads the
 * same blocks in the same order and stops at the first zero length, so older streams leave the
 * later fields at whatever they already held. objectAsString renders every field, printing "null"
 * where a field holds its type's empty marker.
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

public class RDSGlobalFDTradeKey extends AbstractRDSTimeSeriesKey {

	static {
    // The static initializer ties class id 1181 to this factory as soon as the class loads, so the
    // id has to be registered before any data carrying it is read. The id is what goes on the wire
    // in place of the class name, so it must not clash with any other registered class and must
    // not change once data using it exists.
    Instantiator.register(new Instantiator(RDSGlobalFDTradeKey.class, 1181)
    {
      // GemFire calls this to get an empty object and then calls fromData on it, which is why the
      // class needs the public no-argument constructor.
      public DataSerializable newInstance()
      {
        return new RDSGlobalFDTradeKey();
      }
    }, false);
  }

	private static final long serialVersionUID = 1L;

	/**
	 * Also serves as the identifier: getIdentifier returns this value converted to a String.
	 */
	private String srcSysKey;
	private String trdI;
	private String trdStatus;
	private String firmActMnem;
	private String cptyActMnem;
	private String srcProdTyp;
	private String prodTyp;
	private String srcSysFirmActMnem;
	private String msgI;
	private String trdVer;
	private String enrichedF;
	/**
	 * The long fields (trdExecD, lastUpdD, dealMakeDateTime) use Long.MIN_VALUE as their empty
	 * marker, and objectAsString prints "null" for that value.
	 */
	private long trdExecD;
	/**
	 * The int fields (trdD, trdEffD, matD, tradeAsofDate, fII, finalMaturity, ticket, finAgrmnt,
	 * icDealNum) use Integer.MIN_VALUE as their empty marker when printed.
	 */
	private int trdD;
	private int trdEffD;
	private int matD;
	private String oasysDealI;
	private String oasysTxnI;
	private String oasysOpsFileNm;
	private String extI;
	private String trdSubStatus;
	private String trdrFirmActMnem;
	private String srcProdSubTyp;
	private String prodSubTyp;
	private String notionalCrcy;
	/**
	 * notionalA and the float fields use NaN as their empty marker, so objectAsString tests them
	 * with isNaN instead of ==.
	 */
	private double notionalA;
	private String swapswireRefI;
	private String preAllocMasterI;
	private String sSTI;
	private String dataFmt;
	private String dataFileLoc;
	private String usrAlias;
	private String usrCmnt;
	private String regn;
	private String term;
	private long lastUpdD;
	private String lgnEnt;
	private long dealMakeDateTime;
	private int tradeAsofDate;
	private String dealMakerI;
	private float margin;
	private float collateralQty;
	private String cusip;
	private int fII;
	private float price;
	private float intR;
	private float origQty;
	private float factor;
	private float accIntToDt;
	private float carriedInt;
	private float intAdj;
	private String dayCntTyp;
	private String brokerName;
	private String holidayLogic;
	private float repoIntAmt;
	private int finalMaturity;

	private String linkSource;
	private String linkID;
	private String benchmarkName;
	private float benchmarkSpread;
	private int ticket;
	private int finAgrmnt;
	private int icDealNum;

  /**
   * Unlike every other field of this class, failureReason travels in its own third block (v2_1),
   * so a stream that ends before that block leaves it unchanged.
   */
  private String failureReason;
	
	//constructors
	
  public RDSGlobalFDTradeKey(){}
  
  //Setter And Getter

  public void setSrcSysKey(String srcSysKey) {
    this.srcSysKey = srcSysKey;
  }

  public String getSrcSysKey() {
    return srcSysKey;
  }

  public void setTrdI(String trdI) {
    this.trdI = trdI;
  }

  public String getTrdI() {
    return trdI;
  }

  public void setTrdStatus(String trdStatus) {
    this.trdStatus = trdStatus;
  }

  public String getTrdStatus() {
    return trdStatus;
  }

  public void setFirmActMnem(String firmActMnem) {
    this.firmActMnem = firmActMnem;
  }

  public String getFirmActMnem() {
    return firmActMnem;
  }

  public void setCptyActMnem(String cptyActMnem) {
    this.cptyActMnem = cptyActMnem;
  }

  public String getCptyActMnem() {
    return cptyActMnem;
  }

  public void setSrcProdTyp(String srcProdTyp) {
    this.srcProdTyp = srcProdTyp;
  }

  public String getSrcProdTyp() {
    return srcProdTyp;
  }

  public void setProdTyp(String prodTyp) {
    this.prodTyp = prodTyp;
  }

  public String getProdTyp() {
    return prodTyp;
  }

  public void setSrcSysFirmActMnem(String srcSysFirmActMnem) {
    this.srcSysFirmActMnem = srcSysFirmActMnem;
  }

  public String getSrcSysFirmActMnem() {
    return srcSysFirmActMnem;
  }

  public void setMsgI(String msgI) {
    this.msgI = msgI;
  }

  public String getMsgI() {
    return msgI;
  }

  public void setTrdVer(String trdVer) {
    this.trdVer = trdVer;
  }

  public String getTrdVer() {
    return trdVer;
  }

  public void setEnrichedF(String enrichedF) {
    this.enrichedF = enrichedF;
  }

  public String getEnrichedF() {
    return enrichedF;
  }

  public void setTrdExecD(long trdExecD) {
    this.trdExecD = trdExecD;
  }

  public long getTrdExecD() {
    return trdExecD;
  }

  public void setTrdD(int trdD) {
    this.trdD = trdD;
  }

  public int getTrdD() {
    return trdD;
  }

  public void setTrdEffD(int trdEffD) {
    this.trdEffD = trdEffD;
  }

  public int getTrdEffD() {
    return trdEffD;
  }

  public void setMatD(int matD) {
    this.matD = matD;
  }

  public int getMatD() {
    return matD;
  }

  public void setOasysDealI(String oasysDealI) {
    this.oasysDealI = oasysDealI;
  }

  public String getOasysDealI() {
    return oasysDealI;
  }

  public void setOasysTxnI(String oasysTxnI) {
    this.oasysTxnI = oasysTxnI;
  }

  public String getOasysTxnI() {
    return oasysTxnI;
  }

  public void setOasysOpsFileNm(String oasysOpsFileNm) {
    this.oasysOpsFileNm = oasysOpsFileNm;
  }

  public String getOasysOpsFileNm() {
    return oasysOpsFileNm;
  }

  public void setExtI(String extI) {
    this.extI = extI;
  }

  public String getExtI() {
    return extI;
  }

  public void setTrdSubStatus(String trdSubStatus) {
    this.trdSubStatus = trdSubStatus;
  }

  public String getTrdSubStatus() {
    return trdSubStatus;
  }

  public void setTrdrFirmActMnem(String trdrFirmActMnem) {
    this.trdrFirmActMnem = trdrFirmActMnem;
  }

  public String getTrdrFirmActMnem() {
    return trdrFirmActMnem;
  }

  public void setSrcProdSubTyp(String srcProdSubTyp) {
    this.srcProdSubTyp = srcProdSubTyp;
  }

  public String getSrcProdSubTyp() {
    return srcProdSubTyp;
  }

  public void setProdSubTyp(String prodSubTyp) {
    this.prodSubTyp = prodSubTyp;
  }

  public String getProdSubTyp() {
    return prodSubTyp;
  }

  public void setNotionalCrcy(String notionalCrcy) {
    this.notionalCrcy = notionalCrcy;
  }

  public String getNotionalCrcy() {
    return notionalCrcy;
  }

  public void setNotionalA(double notionalA) {
    this.notionalA = notionalA;
  }

  public double getNotionalA() {
    return notionalA;
  }

  public void setSwapswireRefI(String swapswireRefI) {
    this.swapswireRefI = swapswireRefI;
  }

  public String getSwapswireRefI() {
    return swapswireRefI;
  }

  public void setPreAllocMasterI(String preAllocMasterI) {
    this.preAllocMasterI = preAllocMasterI;
  }

  public String getPreAllocMasterI() {
    return preAllocMasterI;
  }

  public void setSSTI(String sSTI) {
    this.sSTI = sSTI;
  }

  public String getSSTI() {
    return sSTI;
  }

  public void setDataFmt(String dataFmt) {
    this.dataFmt = dataFmt;
  }

  public String getDataFmt() {
    return dataFmt;
  }

  public void setDataFileLoc(String dataFileLoc) {
    this.dataFileLoc = dataFileLoc;
  }

  public String getDataFileLoc() {
    return dataFileLoc;
  }

  public void setUsrAlias(String usrAlias) {
    this.usrAlias = usrAlias;
  }

  public String getUsrAlias() {
    return usrAlias;
  }

  public void setUsrCmnt(String usrCmnt) {
    this.usrCmnt = usrCmnt;
  }

  public String getUsrCmnt() {
    return usrCmnt;
  }

  public void setRegn(String regn) {
    this.regn = regn;
  }

  public String getRegn() {
    return regn;
  }

  public void setTerm(String term) {
    this.term = term;
  }

  public String getTerm() {
    return term;
  }

  public void setLastUpdD(long lastUpdD) {
    this.lastUpdD = lastUpdD;
  }

  public long getLastUpdD() {
    return lastUpdD;
  }

  public void setLgnEnt(String lgnEnt) {
    this.lgnEnt = lgnEnt;
  }

  public String getLgnEnt() {
    return lgnEnt;
  }

  public void setDealMakeDateTime(long dealMakeDateTime) {
    this.dealMakeDateTime = dealMakeDateTime;
  }

  public long getDealMakeDateTime() {
    return dealMakeDateTime;
  }

  public void setTradeAsofDate(int tradeAsofDate) {
    this.tradeAsofDate = tradeAsofDate;
  }

  public int getTradeAsofDate() {
    return tradeAsofDate;
  }

  public void setDealMakerI(String dealMakerI) {
    this.dealMakerI = dealMakerI;
  }

  public String getDealMakerI() {
    return dealMakerI;
  }

  public void setMargin(float margin) {
    this.margin = margin;
  }

  public float getMargin() {
    return margin;
  }

  public void setCollateralQty(float collateralQty) {
    this.collateralQty = collateralQty;
  }

  public float getCollateralQty() {
    return collateralQty;
  }

  public void setCusip(String cusip) {
    this.cusip = cusip;
  }

  public String getCusip() {
    return cusip;
  }

  public void setFII(int fII) {
    this.fII = fII;
  }

  public int getFII() {
    return fII;
  }

  public void setPrice(float price) {
    this.price = price;
  }

  public float getPrice() {
    return price;
  }

  public void setIntR(float intR) {
    this.intR = intR;
  }

  public float getIntR() {
    return intR;
  }

  public void setOrigQty(float origQty) {
    this.origQty = origQty;
  }

  public float getOrigQty() {
    return origQty;
  }

  public void setFactor(float factor) {
    this.factor = factor;
  }

  public float getFactor() {
    return factor;
  }

  public void setAccIntToDt(float accIntToDt) {
    this.accIntToDt = accIntToDt;
  }

  public float getAccIntToDt() {
    return accIntToDt;
  }

  public void setCarriedInt(float carriedInt) {
    this.carriedInt = carriedInt;
  }

  public float getCarriedInt() {
    return carriedInt;
  }

  public void setIntAdj(float intAdj) {
    this.intAdj = intAdj;
  }

  public float getIntAdj() {
    return intAdj;
  }

  public void setDayCntTyp(String dayCntTyp) {
    this.dayCntTyp = dayCntTyp;
  }

  public String getDayCntTyp() {
    return dayCntTyp;
  }

  public void setBrokerName(String brokerName) {
    this.brokerName = brokerName;
  }

  public String getBrokerName() {
    return brokerName;
  }

  public void setHolidayLogic(String holidayLogic) {
    this.holidayLogic = holidayLogic;
  }

  public String getHolidayLogic() {
    return holidayLogic;
  }

  public void setRepoIntAmt(float repoIntAmt) {
    this.repoIntAmt = repoIntAmt;
  }

  public float getRepoIntAmt() {
    return repoIntAmt;
  }
  
  public void setFinalMaturity(int finalMaturity) {
    this.finalMaturity = finalMaturity;
  }

  public int getFinalMaturity() {
    return this.finalMaturity;
  }
  
  public void setLinkSource(String linkSource) {
    this.linkSource = linkSource;
  }

  public String getLinkSource() {
    return this.linkSource;
  }
  
  public void setLinkID(String linkID) {
    this.linkID = linkID;
  }

  public String getLinkID() {
    return this.linkID;
  }
  
  public void setBenchmarkName(String benchmarkName) {
    this.benchmarkName = benchmarkName;
  }

  public String getBenchmarkName() {
    return this.benchmarkName;
  }
  
  public void setBenchmarkSpread(float benchmarkSpread) {
    this.benchmarkSpread = benchmarkSpread;
  }

  public float getBenchmarkSpread() {
    return this.benchmarkSpread;
  }
  
  public void setTicket(int ticket) {
    this.ticket = ticket;
  }

  public int getTicket() {
    return this.ticket;
  }
  
  public void setFinAgrmnt(int finAgrmnt) {
    this.finAgrmnt = finAgrmnt;
  }

  public int getFinAgrmnt() {
    return this.finAgrmnt;
  }
  
  public void setIcDealNum(int icDealNum) {
    this.icDealNum = icDealNum;
  }

  public int getIcDealNum() {
    return this.icDealNum;
  }

  public void setFailureReason(String failureReason) {
    this.failureReason = failureReason;
  }

  public String getFailureReason() {
    return failureReason;
  }
  
	/**
	 * String.valueOf takes the Object overload here, so a null srcSysKey gives the four-character
	 * text "null" and not a null reference. For example, srcSysKey "ABC" gives "ABC".
	 */
	public String getIdentifier() {
		return String.valueOf(this.srcSysKey);
	}

	public void fitAllStringLengths()
  {
  }
  
  /**
   * Builds a multi-line dump with one "name: [value]" line per field: first the inherited key
   * fields, then a "*" marker, then this class's fields in declaration order.
   */
  public String objectAsString(){
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Shows a positive asOfD as a java.util.Date in the JVM's default time zone, followed by
		// the raw millisecond value in parentheses. A zero or negative value prints "null"
		// instead. For example, asOfD 0 prints "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append((getAsOfD()>0?new Date(getAsOfD()):"null")).append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD()>0?new Date(getValidD()):"null")).append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// These are inherited fields read directly. The == compares references, so only the very
		// NULL_STRING instance prints as "null", and an equal but separate String object prints
		// its own text.
		buf.append("pubUserID").append(": [").append(((pubUserID==NULL_STRING)?"null":pubUserID)).append("]\n");
		buf.append("iPAddress").append(": [").append(((iPAddress==NULL_STRING)?"null":iPAddress)).append("]\n");
		buf.append("srcSys").append(": [").append(((srcSys==NULL_STRING)?"null":srcSys)).append("]\n");
		// No newline follows the "*", so it runs into the next line, which reads for example
		// "*srcSysKey: [ABC]" and marks where the subclass fields begin.
		buf.append("*");
    buf.append("srcSysKey").append(": [").append(((srcSysKey==NULL_STRING)?"null":srcSysKey)).append("]\n");
    buf.append("trdI").append(": [").append(((trdI==NULL_STRING)?"null":trdI)).append("]\n");
    buf.append("trdStatus").append(": [").append(((trdStatus==NULL_STRING)?"null":trdStatus)).append("]\n");
    buf.append("firmActMnem").append(": [").append(((firmActMnem==NULL_STRING)?"null":firmActMnem)).append("]\n");
    buf.append("cptyActMnem").append(": [").append(((cptyActMnem==NULL_STRING)?"null":cptyActMnem)).append("]\n");
    buf.append("srcProdTyp").append(": [").append(((srcProdTyp==NULL_STRING)?"null":srcProdTyp)).append("]\n");
    buf.append("prodTyp").append(": [").append(((prodTyp==NULL_STRING)?"null":prodTyp)).append("]\n");
    buf.append("srcSysFirmActMnem").append(": [").append(((srcSysFirmActMnem==NULL_STRING)?"null":srcSysFirmActMnem)).append("]\n");
    buf.append("msgI").append(": [").append(((msgI==NULL_STRING)?"null":msgI)).append("]\n");
    buf.append("trdVer").append(": [").append(((trdVer==NULL_STRING)?"null":trdVer)).append("]\n");
    buf.append("enrichedF").append(": [").append(((enrichedF==NULL_STRING)?"null":enrichedF)).append("]\n");
    // The long empty marker is tested by value. For example, trdExecD equal to Long.MIN_VALUE
    // prints "trdExecD: [null]", while any other value, 0 included, prints its number.
    buf.append("trdExecD").append(": [").append(((trdExecD==Long.MIN_VALUE)?"null":trdExecD)).append("]\n");
    buf.append("trdD").append(": [").append(((trdD==Integer.MIN_VALUE)?"null":trdD)).append("]\n");
    buf.append("trdEffD").append(": [").append(((trdEffD==Integer.MIN_VALUE)?"null":trdEffD)).append("]\n");
    buf.append("matD").append(": [").append(((matD==Integer.MIN_VALUE)?"null":matD)).append("]\n");
    buf.append("oasysDealI").append(": [").append(((oasysDealI==NULL_STRING)?"null":oasysDealI)).append("]\n");
    buf.append("oasysTxnI").append(": [").append(((oasysTxnI==NULL_STRING)?"null":oasysTxnI)).append("]\n");
    buf.append("oasysOpsFileNm").append(": [").append(((oasysOpsFileNm==NULL_STRING)?"null":oasysOpsFileNm)).append("]\n");
    buf.append("extI").append(": [").append(((extI==NULL_STRING)?"null":extI)).append("]\n");
    buf.append("trdSubStatus").append(": [").append(((trdSubStatus==NULL_STRING)?"null":trdSubStatus)).append("]\n");
    buf.append("trdrFirmActMnem").append(": [").append(((trdrFirmActMnem==NULL_STRING)?"null":trdrFirmActMnem)).append("]\n");
    buf.append("srcProdSubTyp").append(": [").append(((srcProdSubTyp==NULL_STRING)?"null":srcProdSubTyp)).append("]\n");
    buf.append("prodSubTyp").append(": [").append(((prodSubTyp==NULL_STRING)?"null":prodSubTyp)).append("]\n");
    buf.append("notionalCrcy").append(": [").append(((notionalCrcy==NULL_STRING)?"null":notionalCrcy)).append("]\n");
    // NaN is never equal to itself, so an == test against NaN would always fail. isNaN is the only
    // way to catch the empty marker for notionalA and the float fields below.
    buf.append("notionalA").append(": [").append(((Double.isNaN(notionalA))?"null":notionalA)).append("]\n");
    buf.append("swapswireRefI").append(": [").append(((swapswireRefI==NULL_STRING)?"null":swapswireRefI)).append("]\n");
    buf.append("preAllocMasterI").append(": [").append(((preAllocMasterI==NULL_STRING)?"null":preAllocMasterI)).append("]\n");
    buf.append("sSTI").append(": [").append(((sSTI==NULL_STRING)?"null":sSTI)).append("]\n");
    buf.append("dataFmt").append(": [").append(((dataFmt==NULL_STRING)?"null":dataFmt)).append("]\n");
    buf.append("dataFileLoc").append(": [").append(((dataFileLoc==NULL_STRING)?"null":dataFileLoc)).append("]\n");
    buf.append("usrAlias").append(": [").append(((usrAlias==NULL_STRING)?"null":usrAlias)).append("]\n");
    buf.append("usrCmnt").append(": [").append(((usrCmnt==NULL_STRING)?"null":usrCmnt)).append("]\n");
    buf.append("regn").append(": [").append(((regn==NULL_STRING)?"null":regn)).append("]\n");
    buf.append("term").append(": [").append(((term==NULL_STRING)?"null":term)).append("]\n");
    buf.append("lastUpdD").append(": [").append(((lastUpdD==Long.MIN_VALUE)?"null":lastUpdD)).append("]\n");
    buf.append("lgnEnt").append(": [").append(((lgnEnt==NULL_STRING)?"null":lgnEnt)).append("]\n");
    buf.append("dealMakeDateTime").append(": [").append(((dealMakeDateTime==Long.MIN_VALUE)?"null":dealMakeDateTime)).append("]\n");
    buf.append("tradeAsofDate").append(": [").append(((tradeAsofDate==Integer.MIN_VALUE)?"null":tradeAsofDate)).append("]\n");
    buf.append("dealMakerI").append(": [").append(((dealMakerI==NULL_STRING)?"null":dealMakerI)).append("]\n");
    buf.append("margin").append(": [").append(((Float.isNaN(margin))?"null":margin)).append("]\n");
    buf.append("collateralQty").append(": [").append(((Float.isNaN(collateralQty))?"null":collateralQty)).append("]\n");
    buf.append("cusip").append(": [").append(((cusip==NULL_STRING)?"null":cusip)).append("]\n");
    buf.append("fII").append(": [").append(((fII==Integer.MIN_VALUE)?"null":fII)).append("]\n");
    buf.append("price").append(": [").append(((Float.isNaN(price))?"null":price)).append("]\n");
    buf.append("intR").append(": [").append(((Float.isNaN(intR))?"null":intR)).append("]\n");
    buf.append("origQty").append(": [").append(((Float.isNaN(origQty))?"null":origQty)).append("]\n");
    buf.append("factor").append(": [").append(((Float.isNaN(factor))?"null":factor)).append("]\n");
    buf.append("accIntToDt").append(": [").append(((Float.isNaN(accIntToDt))?"null":accIntToDt)).append("]\n");
    buf.append("carriedInt").append(": [").append(((Float.isNaN(carriedInt))?"null":carriedInt)).append("]\n");
    buf.append("intAdj").append(": [").append(((Float.isNaN(intAdj))?"null":intAdj)).append("]\n");
    buf.append("dayCntTyp").append(": [").append(((dayCntTyp==NULL_STRING)?"null":dayCntTyp)).append("]\n");
    buf.append("brokerName").append(": [").append(((brokerName==NULL_STRING)?"null":brokerName)).append("]\n");
    buf.append("holidayLogic").append(": [").append(((holidayLogic==NULL_STRING)?"null":holidayLogic)).append("]\n");
    buf.append("repoIntAmt").append(": [").append(((Float.isNaN(repoIntAmt))?"null":repoIntAmt)).append("]\n");
    buf.append("finalMaturity").append(": [").append(((finalMaturity==Integer.MIN_VALUE)?"null":finalMaturity)).append("]\n");
    buf.append("linkSource").append(": [").append(((linkSource==NULL_STRING)?"null":linkSource)).append("]\n");
    buf.append("linkID").append(": [").append(((linkID==NULL_STRING)?"null":linkID)).append("]\n");
    buf.append("benchmarkName").append(": [").append(((benchmarkName==NULL_STRING)?"null":benchmarkName)).append("]\n");
    buf.append("benchmarkSpread").append(": [").append(((Float.isNaN(benchmarkSpread))?"null":benchmarkSpread)).append("]\n");
    buf.append("ticket").append(": [").append(((ticket==Integer.MIN_VALUE)?"null":ticket)).append("]\n");
    buf.append("finAgrmnt").append(": [").append(((finAgrmnt==Integer.MIN_VALUE)?"null":finAgrmnt)).append("]\n");
    buf.append("icDealNum").append(": [").append(((icDealNum==Integer.MIN_VALUE)?"null":icDealNum)).append("]\n");
    // failureReason is printed last, matching its place in the last serialized block.
    buf.append("failureReason").append(": [").append(((failureReason==NULL_STRING)?"null":failureReason)).append("]\n");
    return buf.toString();
  }
  
  /**
   * This method must read exactly what toData wrote, block for block and field for field. Any
   * change to the field order or types on one side has to be made on the other side too.
   */
  public void fromData(DataInput input)
	throws IOException, ClassNotFoundException
	{
		// The superclass fields come first in the stream because toData writes them first. Reading
		// them later would shift every field read after them.
		super.fromData(input);
		int length = 0;
		try {
		// Each int read here is the header in front of a block. It is only tested against zero,
		// which is the end flag, and the block's fields are then read directly from input without
		// using the length. For example, a stream holding only the first block followed by the end
		// flag reads the v1_0 fields, then reads 0 at the next header and returns, leaving the
		// base cross-version data and failureReason untouched.
		length = DataSerializerHelper.readInt(input);	// get inner length
		if(length == 0){ return; }	// check to see if end flag
		v1_0fromData(input);
		length = DataSerializerHelper.readInt(input); // get inner length
		if(length == 0){ return; }  // check to see if end flag
    v2_0fromData(input);
    length = DataSerializerHelper.readInt(input); // get inner length
    if(length == 0){ return; }  // check to see if end flag
    v2_1fromData(input);
    // Once the three known blocks are read, anything a newer writer placed after the v2_1 block is
    // handed to skipFutureVersion, so the next read starts after this object's data.
    DataSerializerHelper.skipFutureVersion(input);
		} catch(Throwable e) {
		  // Rethrows exactly what was caught. Callers get the same IOException,
		  // ClassNotFoundException or runtime error, and the object may be left partly filled.
		  throw e;
		}
	}	

	/**
	 * Reads the first block. Strings go through DataSerializerHelper and primitives through
	 * DataSerializer, in exactly the sequence v1_0toData writes them, and there are no per-field
	 * tags. Swapping, adding or removing a line here without the same change in v1_0toData
	 * misaligns every field that follows.
	 */
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException
	{
	
		this.setSrcSysKey(DataSerializerHelper.readString(input));
    this.setTrdI(DataSerializerHelper.readString(input));
    this.setTrdStatus(DataSerializerHelper.readString(input));
    this.setFirmActMnem(DataSerializerHelper.readString(input));
    this.setCptyActMnem(DataSerializerHelper.readString(input));
    this.setSrcProdTyp(DataSerializerHelper.readString(input));
    this.setProdTyp(DataSerializerHelper.readString(input));
    this.setSrcSysFirmActMnem(DataSerializerHelper.readString(input));
    this.setMsgI(DataSerializerHelper.readString(input));
    this.setTrdVer(DataSerializerHelper.readString(input));
    this.setEnrichedF(DataSerializerHelper.readString(input));
    // Primitives come back bit-for-bit, so Long.MIN_VALUE, Integer.MIN_VALUE and NaN markers
    // written by toData are still markers after reading.
    this.setTrdExecD(DataSerializer.readPrimitiveLong(input));
    this.setTrdD(DataSerializer.readPrimitiveInt(input));
    this.setTrdEffD(DataSerializer.readPrimitiveInt(input));
    this.setMatD(DataSerializer.readPrimitiveInt(input));
    this.setOasysDealI(DataSerializerHelper.readString(input));
    this.setOasysTxnI(DataSerializerHelper.readString(input));
    this.setOasysOpsFileNm(DataSerializerHelper.readString(input));
    this.setExtI(DataSerializerHelper.readString(input));
    this.setTrdSubStatus(DataSerializerHelper.readString(input));
    this.setTrdrFirmActMnem(DataSerializerHelper.readString(input));
    this.setSrcProdSubTyp(DataSerializerHelper.readString(input));
    this.setProdSubTyp(DataSerializerHelper.readString(input));
    this.setNotionalCrcy(DataSerializerHelper.readString(input));
    // notionalA is the only double in the block. Reading it as a float, or as any other width,
    // would shift all the later fields.
    this.setNotionalA(DataSerializer.readPrimitiveDouble(input));
    this.setSwapswireRefI(DataSerializerHelper.readString(input));
    this.setPreAllocMasterI(DataSerializerHelper.readString(input));
    this.setSSTI(DataSerializerHelper.readString(input));
    this.setDataFmt(DataSerializerHelper.readString(input));
    this.setDataFileLoc(DataSerializerHelper.readString(input));
    this.setUsrAlias(DataSerializerHelper.readString(input));
    this.setUsrCmnt(DataSerializerHelper.readString(input));
    this.setRegn(DataSerializerHelper.readString(input));
    this.setTerm(DataSerializerHelper.readString(input));
    this.setLastUpdD(DataSerializer.readPrimitiveLong(input));
    this.setLgnEnt(DataSerializerHelper.readString(input));
    this.setDealMakeDateTime(DataSerializer.readPrimitiveLong(input));
    this.setTradeAsofDate(DataSerializer.readPrimitiveInt(input));
    this.setDealMakerI(DataSerializerHelper.readString(input));
    this.setMargin(DataSerializer.readPrimitiveFloat(input));
    this.setCollateralQty(DataSerializer.readPrimitiveFloat(input));
    this.setCusip(DataSerializerHelper.readString(input));
    this.setFII(DataSerializer.readPrimitiveInt(input));
    this.setPrice(DataSerializer.readPrimitiveFloat(input));
    this.setIntR(DataSerializer.readPrimitiveFloat(input));
    this.setOrigQty(DataSerializer.readPrimitiveFloat(input));
    this.setFactor(DataSerializer.readPrimitiveFloat(input));
    this.setAccIntToDt(DataSerializer.readPrimitiveFloat(input));
    this.setCarriedInt(DataSerializer.readPrimitiveFloat(input));
    this.setIntAdj(DataSerializer.readPrimitiveFloat(input));
    this.setDayCntTyp(DataSerializerHelper.readString(input));
    this.setBrokerName(DataSerializerHelper.readString(input));
    this.setHolidayLogic(DataSerializerHelper.readString(input));
    this.setRepoIntAmt(DataSerializer.readPrimitiveFloat(input));
    this.setFinalMaturity(DataSerializer.readPrimitiveInt(input));
    this.setLinkSource(DataSerializerHelper.readString(input));
    this.setLinkID(DataSerializerHelper.readString(input));
    this.setBenchmarkName(DataSerializerHelper.readString(input));
    this.setBenchmarkSpread(DataSerializer.readPrimitiveFloat(input));
    this.setTicket(DataSerializer.readPrimitiveInt(input));
    this.setFinAgrmnt(DataSerializer.readPrimitiveInt(input));
    // icDealNum is the last field of the first block. A field added after it would be missing from
    // streams written before the change, so new fields go into a new block and not here.
    this.setIcDealNum(DataSerializer.readPrimitiveInt(input));
	}

  /**
   * The second block carries only the superclass cross-version data. Its position after the first
   * block and before failureReason is fixed by toData.
   */
  private void v2_0fromData(DataInput input)
  throws IOException, ClassNotFoundException
  {
    baseCrossVersionFromData(input);
  }

  /**
   * The third block carries only failureReason. It is read only when the header before it is
   * non-zero.
   */
  private void v2_1fromData(DataInput input)
  throws IOException, ClassNotFoundException
  {
    this.setFailureReason(DataSerializerHelper.readString(input));
  }
  
	/**
	 * Writes the superclass data, then the three blocks, then the end flag. This order is the
	 * layout fromData expects.
	 */
	public void toData(DataOutput output)
	throws IOException
	{
		super.toData(output);

		// write inner data with an int length header in front
		BulkDataOutputStream bulkOutput = null;
		// Each block is written into its own bulk stream taken from output and closed before the
		// next one is opened. This keeps each block's length header and bytes together and in
		// sequence.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_1toData(bulkOutput);
    bulkOutput.close();
		// The end flag follows the last block. After reading three non-empty blocks, fromData
		// hands the rest of the stream, this flag included, to skipFutureVersion.
		DataSerializerHelper.writeEndFlag(output); // write the end flag
	}
	
	/**
	 * Writes the first block in the exact order v1_0fromData reads it. Strings go through
	 * DataSerializerHelper, and primitives are written raw, including any empty-marker values.
	 */
	private void v1_0toData(DataOutput output)
	throws IOException 
	{
		DataSerializerHelper.writeString(this.srcSysKey, output);
    DataSerializerHelper.writeString(this.trdI, output);
    DataSerializerHelper.writeString(this.trdStatus, output);
    DataSerializerHelper.writeString(this.firmActMnem, output);
    DataSerializerHelper.writeString(this.cptyActMnem, output);
    DataSerializerHelper.writeString(this.srcProdTyp, output);
    DataSerializerHelper.writeString(this.prodTyp, output);
    DataSerializerHelper.writeString(this.srcSysFirmActMnem, output);
    DataSerializerHelper.writeString(this.msgI, output);
    DataSerializerHelper.writeString(this.trdVer, output);
    DataSerializerHelper.writeString(this.enrichedF, output);
    DataSerializer.writePrimitiveLong(this.trdExecD, output);
    DataSerializer.writePrimitiveInt(this.trdD, output);
    DataSerializer.writePrimitiveInt(this.trdEffD, output);
    DataSerializer.writePrimitiveInt(this.matD, output);
    DataSerializerHelper.writeString(this.oasysDealI, output);
    DataSerializerHelper.writeString(this.oasysTxnI, output);
    DataSerializerHelper.writeString(this.oasysOpsFileNm, output);
    DataSerializerHelper.writeString(this.extI, output);
    DataSerializerHelper.writeString(this.trdSubStatus, output);
    DataSerializerHelper.writeString(this.trdrFirmActMnem, output);
    DataSerializerHelper.writeString(this.srcProdSubTyp, output);
    DataSerializerHelper.writeString(this.prodSubTyp, output);
    DataSerializerHelper.writeString(this.notionalCrcy, output);
    // Written as a double to match readPrimitiveDouble on the reading side. Every other decimal
    // field in the block is a float.
    DataSerializer.writePrimitiveDouble(this.notionalA, output);
    DataSerializerHelper.writeString(this.swapswireRefI, output);
    DataSerializerHelper.writeString(this.preAllocMasterI, output);
    DataSerializerHelper.writeString(this.sSTI, output);
    DataSerializerHelper.writeString(this.dataFmt, output);
    DataSerializerHelper.writeString(this.dataFileLoc, output);
    DataSerializerHelper.writeString(this.usrAlias, output);
    DataSerializerHelper.writeString(this.usrCmnt, output);
    DataSerializerHelper.writeString(this.regn, output);
    DataSerializerHelper.writeString(this.term, output);
    DataSerializer.writePrimitiveLong(this.lastUpdD, output);
    DataSerializerHelper.writeString(this.lgnEnt, output);
    DataSerializer.writePrimitiveLong(this.dealMakeDateTime, output);
    DataSerializer.writePrimitiveInt(this.tradeAsofDate, output);
    DataSerializerHelper.writeString(this.dealMakerI, output);
    DataSerializer.writePrimitiveFloat(this.margin, output);
    DataSerializer.writePrimitiveFloat(this.collateralQty, output);
    DataSerializerHelper.writeString(this.cusip, output);
    DataSerializer.writePrimitiveInt(this.fII, output);
    DataSerializer.writePrimitiveFloat(this.price, output);
    DataSerializer.writePrimitiveFloat(this.intR, output);
    DataSerializer.writePrimitiveFloat(this.origQty, output);
    DataSerializer.writePrimitiveFloat(this.factor, output);
    DataSerializer.writePrimitiveFloat(this.accIntToDt, output);
    DataSerializer.writePrimitiveFloat(this.carriedInt, output);
    DataSerializer.writePrimitiveFloat(this.intAdj, output);
    DataSerializerHelper.writeString(this.dayCntTyp, output);
    DataSerializerHelper.writeString(this.brokerName, output);
    DataSerializerHelper.writeString(this.holidayLogic, output);
    DataSerializer.writePrimitiveFloat(this.repoIntAmt, output);
    DataSerializer.writePrimitiveInt(this.finalMaturity, output);
    DataSerializerHelper.writeString(this.linkSource, output);
    DataSerializerHelper.writeString(this.linkID, output);
    DataSerializerHelper.writeString(this.benchmarkName, output);
    DataSerializer.writePrimitiveFloat(this.benchmarkSpread, output);
    DataSerializer.writePrimitiveInt(this.ticket, output);
    DataSerializer.writePrimitiveInt(this.finAgrmnt, output);
    // This is the last write of the first block, matching the last read in v1_0fromData.
    DataSerializer.writePrimitiveInt(this.icDealNum, output);
	}
	
  /**
   * Delegates to the superclass so its cross-version fields occupy the second block, which
   * v2_0fromData reads back with baseCrossVersionFromData.
   */
  private void v2_0toData(DataOutput output)
  throws IOException
  {
    baseCrossVersionToData(output);
  }

  /**
   * Writes failureReason alone as the third block. A reader that stops at an earlier end flag
   * never reaches this block.
   */
  private void v2_1toData(DataOutput output)
  throws IOException
  {
    DataSerializerHelper.writeString(this.failureReason, output);
  }
 }
