/*
 * Holds one rates trade record as a cache value: scalar fields that each start at a sentinel
 * meaning unset, plus a map of sales entries keyed by each entry's slsPersonNm text. Callers fill
 * it through setters, then can check it with isValid and fitAllStringLengths, print it with
 * objectAsString and derive a key object with getCacheKey. GemFire serialization goes through
 * toData and fromData. These write and read the superclass state first, then three blocks in a
 * fixed order: 1.0 fields with the sales entries, 2.0 base cross-version fields, and 2.1
 * processing-error fields. Each sales entry carries its own single-block format. A static block
 * registers a factory so GemFire can build an empty instance before fromData fills it.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.apache.log4j.Logger;

public class RDSRatesIRDTradeImpl extends com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue implements RDSRatesIRDTrade
{
	private static final Logger logger = Logger.getLogger(RDSRatesIRDTradeImpl.class);
										   
    /**
     * The constructor stamps these into modelMajorVersion and modelMinorVersion of each new
     * object, and getCacheKey copies those instance fields, so changing these constants changes
     * the version new records report.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 1;     
	private static final long serialVersionUID = 1L;    
    
    /**
     * GemFire calls this no-argument constructor through the registered Instantiator before
     * fromData runs. It only stamps the model version and leaves every field at its sentinel
     * default with an empty sales map.
     */
    public RDSRatesIRDTradeImpl() {
       this.modelMajorVersion = MODEL_MAJOR_VERSION;
       this.modelMinorVersion = MODEL_MINOR_VERSION;    
    } 
                
	/**
	 * Sales entries keyed by SalesData.getKey(), which for SalesDataImpl is the slsPersonNm text,
	 * so two entries with the same name share one slot. Collections.synchronizedMap makes single
	 * get, put and remove calls atomic; the initial capacity of 2 suits a record with few entries.
	 */
	private Map<String, RDSRatesIRDTrade.SalesData> rDSIRDTrdSlsInfoMap = Collections.synchronizedMap(new HashMap<String, RDSRatesIRDTrade.SalesData>(2));
	
    /**
     * Returns the value of key from the map of rDSIRDTrdSlsInfoMap.
     */   
    public RDSRatesIRDTrade.SalesData getRDSIRDTrdSlsInfo(final String key) {
     // Returns null when no entry is stored under this key.
     return rDSIRDTrdSlsInfoMap.get(key);
    }
   
    /**
     * Sets the value with a {@link RDSRatesIRDTrade.SalesData} key, if it is not null.
     */   
    public void setRDSIRDTrdSlsInfo(final RDSRatesIRDTrade.SalesData rDSIRDTrdSlsInfo) {
     // A null argument is ignored, so this method never puts a null value in the map. An entry
     // whose key is already present replaces the old one; adding two entries that both have
     // slsPersonNm "A" leaves only the second.
     if( rDSIRDTrdSlsInfo != null ) {
      this.rDSIRDTrdSlsInfoMap.put(rDSIRDTrdSlsInfo.getKey(), rDSIRDTrdSlsInfo);
     }
    }
    
    /**
    * Returns a set of entries view of the map of rDSIRDTrdSlsInfo.
    */
   public java.util.Set<java.util.Map.Entry<String, RDSRatesIRDTrade.SalesData>> entriesRDSIRDTrdSlsInfo() {
    // Copies the entries into a new HashSet, so adding to or removing from the result leaves the
    // map as it was. The Map.Entry objects themselves are the map's own and are not copied.
    return new HashSet<java.util.Map.Entry<String, RDSRatesIRDTrade.SalesData>>(rDSIRDTrdSlsInfoMap.entrySet());
	}	
      
	/**
	 * Returns a set view of the keys contained in this map for rDSIRDTrdSlsInfo.
	 */
	public java.util.Set<String> keysRDSIRDTrdSlsInfo() {
		// Snapshot of the keys at call time; later additions or removals in the map do not show in
		// it.
		return new HashSet<String>(rDSIRDTrdSlsInfoMap.keySet());
	}
   
	/**
	 * Returns a collection view of the values contained in this map for rDSIRDTrdSlsInfo.
	 */
	public Collection<RDSRatesIRDTrade.SalesData> valuesRDSIRDTrdSlsInfo() {
		// Snapshot list of the entries in HashMap iteration order, which need not match the order
		// they were added.
		return new ArrayList<RDSRatesIRDTrade.SalesData>(rDSIRDTrdSlsInfoMap.values());
	}
	/**
	 * Removes the mapping for this key from this map for rDSIRDTrdSlsInfo if present
	 */	
    public void removeRDSIRDTrdSlsInfo(final RDSRatesIRDTrade.SalesData rDSIRDTrdSlsInfo) {
     // Removes by the entry's current key, so any stored entry with the same slsPersonNm is
     // removed, not only this instance. A null argument is ignored.
     if( rDSIRDTrdSlsInfo != null ) {
      this.rDSIRDTrdSlsInfoMap.remove(rDSIRDTrdSlsInfo.getKey());
     }                              
    }

	/**
	 * The identifier is the srcSysKey text. String concatenation turns a null srcSysKey into the
	 * text null instead of throwing.
	 */
	public String getIdentifier(){
		return ""+srcSysKey;
	}
	
    /**
     * A record is valid only when asOfD and validD are not negative, srcSysKey has been set and
     * every sales entry passes its own isValid. An empty sales map passes. An asOfD of -1 returns
     * false at once, before any entry is looked at.
     */
    public boolean isValid() {
      if( this.getAsOfD() < 0 || this.getValidD() < 0) return false;
  		// This is a reference comparison with the shared NULL_STRING constant, so only the
  		// untouched default counts as unset. A different String object holding the same text
  		// passes.
  		if( this.srcSysKey == RDSObject.NULL_STRING ) return false;
       // Each entry's isValid only checks that its slsPersonNm has been set; the first failing
       // entry ends the loop.
       Collection<RDSRatesIRDTrade.SalesData> rDSIRDTrdSlsInfoValues = rDSIRDTrdSlsInfoMap.values();
       for(RDSRatesIRDTrade.SalesData v :  rDSIRDTrdSlsInfoValues) { 
         if(!v.isValid()) return false;
       }	
     return true;
  	}
   
  	// fields
    private String trdI = RDSRatesIRDTradeImpl.NULL_STRING;
  	/**
  	 * Unset sentinels for the scalar fields: NULL_STRING for text, Long.MIN_VALUE and
  	 * Integer.MIN_VALUE for whole numbers, and NaN for notionalA. objectAsString prints each of
  	 * these as null. The primitive sentinels are serialized as ordinary values.
  	 */
  	private long trdVer = Long.MIN_VALUE;
  	/**
  	 * trdExecD is a long, while trdD, trdEffD and matD are int. The serializers write each with
  	 * its matching primitive width, so changing one of these types changes the wire layout.
  	 */
  	private long trdExecD = Long.MIN_VALUE;
  	private int trdD = Integer.MIN_VALUE;
  	private int trdEffD = Integer.MIN_VALUE;
  	private int matD = Integer.MIN_VALUE;
  	private String oasysDealI = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String oasysTxnI = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String oasysOpsFileNm = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String extI = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String trdStatus = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String trdSubStatus = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String trdrFirmActMnem = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String firmActMnem = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String cptyActMnem = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String srcProdTyp = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String srcProdSubTyp = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String prodTyp = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String prodSubTyp = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String enrichedF = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String notionalCrcy = RDSRatesIRDTradeImpl.NULL_STRING;
  	/**
  	 * NaN marks unset. Test it with Double.isNaN, because NaN never compares equal to itself.
  	 */
  	private double notionalA = Double.NaN;
  	private String swapswireRefI = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String preAllocMasterI = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String sSTI = RDSRatesIRDTradeImpl.NULL_STRING;
  	/**
  	 * The raw payload bytes have no sentinel and stay null until set. objectAsString renders them
  	 * through DataSerializerHelper.parseByteArray, and fitAllStringLengths does not check them.
  	 */
  	private byte[] data;
  	private String dataFmt = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String dataFileLoc = RDSRatesIRDTradeImpl.NULL_STRING;
  	/**
  	 * isValid rejects the record while this still holds the NULL_STRING default, and getIdentifier
  	 * returns its text.
  	 */
  	private String srcSysKey = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String usrAlias = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String usrCmnt = RDSRatesIRDTradeImpl.NULL_STRING;
  	private String msgI = RDSRatesIRDTradeImpl.NULL_STRING;
	/**
	 * These three are only filled by the 2.1 block. When fromData stops before that block, they
	 * keep NULL_STRING.
	 */
	private String processingErrF = RDSRatesIRDTradeImpl.NULL_STRING;
	private String processingErrMsg = RDSRatesIRDTradeImpl.NULL_STRING;	
	private String processingErrC = RDSRatesIRDTradeImpl.NULL_STRING;			
    
    static {
		    // Register an instantiator for `this.class`
		    Instantiator.register(new Instantiator(RDSRatesIRDTradeImpl.class, 89) {
		      public DataSerializable newInstance() { return new RDSRatesIRDTradeImpl(); }
		    }, false);
		}
                      
	/**
	 * Getter/Setter of the TrdI field.
	 */
	public String getTrdI() {
		return trdI;
	}
	
   	/**
	 * Getter/Setter of the TrdI field.
	 */	
	public void setTrdI(String value) {
		// Setters store the value as given, null included, with no length check. Length limits are
		// only enforced when fitAllStringLengths is called.
		this.trdI = value;
	}
	    	/**
	 * Getter/Setter of the TrdVer field.
	 */
	public long getTrdVer() {
		return trdVer;
	}
	
   	/**
	 * Getter/Setter of the TrdVer field.
	 */	
	public void setTrdVer(long value) {
		this.trdVer = value;
	}
	    	/**
	 * Getter/Setter of the TrdExecD field.
	 */
	public long getTrdExecD() {
		return trdExecD;
	}
	
   	/**
	 * Getter/Setter of the TrdExecD field.
	 */	
	public void setTrdExecD(long value) {
		this.trdExecD = value;
	}
	    	/**
	 * Getter/Setter of the TrdD field.
	 */
	public int getTrdD() {
		return trdD;
	}
	
   	/**
	 * Getter/Setter of the TrdD field.
	 */	
	public void setTrdD(int value) {
		this.trdD = value;
	}
	    	/**
	 * Getter/Setter of the TrdEffD field.
	 */
	public int getTrdEffD() {
		return trdEffD;
	}
	
   	/**
	 * Getter/Setter of the TrdEffD field.
	 */	
	public void setTrdEffD(int value) {
		this.trdEffD = value;
	}
	    	/**
	 * Getter/Setter of the MatD field.
	 */
	public int getMatD() {
		return matD;
	}
	
   	/**
	 * Getter/Setter of the MatD field.
	 */	
	public void setMatD(int value) {
		this.matD = value;
	}
	    	/**
	 * Getter/Setter of the OasysDealI field.
	 */
	public String getOasysDealI() {
		return oasysDealI;
	}
	
   	/**
	 * Getter/Setter of the OasysDealI field.
	 */	
	public void setOasysDealI(String value) {
		this.oasysDealI = value;
	}
	    	/**
	 * Getter/Setter of the OasysTxnI field.
	 */
	public String getOasysTxnI() {
		return oasysTxnI;
	}
	
   	/**
	 * Getter/Setter of the OasysTxnI field.
	 */	
	public void setOasysTxnI(String value) {
		this.oasysTxnI = value;
	}
	    	/**
	 * Getter/Setter of the OasysOpsFileNm field.
	 */
	public String getOasysOpsFileNm() {
		return oasysOpsFileNm;
	}
	
   	/**
	 * Getter/Setter of the OasysOpsFileNm field.
	 */	
	public void setOasysOpsFileNm(String value) {
		this.oasysOpsFileNm = value;
	}
	    	/**
	 * Getter/Setter of the ExtI field.
	 */
	public String getExtI() {
		return extI;
	}
	
   	/**
	 * Getter/Setter of the ExtI field.
	 */	
	public void setExtI(String value) {
		this.extI = value;
	}
	    	/**
	 * Getter/Setter of the TrdStatus field.
	 */
	public String getTrdStatus() {
		return trdStatus;
	}
	
   	/**
	 * Getter/Setter of the TrdStatus field.
	 */	
	public void setTrdStatus(String value) {
		this.trdStatus = value;
	}
	    	/**
	 * Getter/Setter of the TrdSubStatus field.
	 */
	public String getTrdSubStatus() {
		return trdSubStatus;
	}
	
   	/**
	 * Getter/Setter of the TrdSubStatus field.
	 */	
	public void setTrdSubStatus(String value) {
		this.trdSubStatus = value;
	}
	    	/**
	 * Getter/Setter of the TrdrFirmActMnem field.
	 */
	public String getTrdrFirmActMnem() {
		return trdrFirmActMnem;
	}
	
   	/**
	 * Getter/Setter of the TrdrFirmActMnem field.
	 */	
	public void setTrdrFirmActMnem(String value) {
		this.trdrFirmActMnem = value;
	}
	    	/**
	 * Getter/Setter of the FirmActMnem field.
	 */
	public String getFirmActMnem() {
		return firmActMnem;
	}
	
   	/**
	 * Getter/Setter of the FirmActMnem field.
	 */	
	public void setFirmActMnem(String value) {
		this.firmActMnem = value;
	}
	    	/**
	 * Getter/Setter of the CptyActMnem field.
	 */
	public String getCptyActMnem() {
		return cptyActMnem;
	}
	
   	/**
	 * Getter/Setter of the CptyActMnem field.
	 */	
	public void setCptyActMnem(String value) {
		this.cptyActMnem = value;
	}
	    	/**
	 * Getter/Setter of the SrcProdTyp field.
	 */
	public String getSrcProdTyp() {
		return srcProdTyp;
	}
	
   	/**
	 * Getter/Setter of the SrcProdTyp field.
	 */	
	public void setSrcProdTyp(String value) {
		this.srcProdTyp = value;
	}
	    	/**
	 * Getter/Setter of the SrcProdSubTyp field.
	 */
	public String getSrcProdSubTyp() {
		return srcProdSubTyp;
	}
	
   	/**
	 * Getter/Setter of the SrcProdSubTyp field.
	 */	
	public void setSrcProdSubTyp(String value) {
		this.srcProdSubTyp = value;
	}
	    	/**
	 * Getter/Setter of the ProdTyp field.
	 */
	public String getProdTyp() {
		return prodTyp;
	}
	
   	/**
	 * Getter/Setter of the ProdTyp field.
	 */	
	public void setProdTyp(String value) {
		this.prodTyp = value;
	}
	    	/**
	 * Getter/Setter of the ProdSubTyp field.
	 */
	public String getProdSubTyp() {
		return prodSubTyp;
	}
	
   	/**
	 * Getter/Setter of the ProdSubTyp field.
	 */	
	public void setProdSubTyp(String value) {
		this.prodSubTyp = value;
	}
	    	/**
	 * Getter/Setter of the EnrichedF field.
	 */
	public String getEnrichedF() {
		return enrichedF;
	}
	
   	/**
	 * Getter/Setter of the EnrichedF field.
	 */	
	public void setEnrichedF(String value) {
		this.enrichedF = value;
	}
	    	/**
	 * Getter/Setter of the NotionalCrcy field.
	 */
	public String getNotionalCrcy() {
		return notionalCrcy;
	}
	
   	/**
	 * Getter/Setter of the NotionalCrcy field.
	 */	
	public void setNotionalCrcy(String value) {
		this.notionalCrcy = value;
	}
	    	/**
	 * Getter/Setter of the NotionalA field.
	 */
	public double getNotionalA() {
		// May return NaN, which is the unset marker rather than a real amount.
		return notionalA;
	}
	
   	/**
	 * Getter/Setter of the NotionalA field.
	 */	
	public void setNotionalA(double value) {
		this.notionalA = value;
	}
	    	/**
	 * Getter/Setter of the SwapswireRefI field.
	 */
	public String getSwapswireRefI() {
		return swapswireRefI;
	}
	
   	/**
	 * Getter/Setter of the SwapswireRefI field.
	 */	
	public void setSwapswireRefI(String value) {
		this.swapswireRefI = value;
	}
	    	/**
	 * Getter/Setter of the PreAllocMasterI field.
	 */
	public String getPreAllocMasterI() {
		return preAllocMasterI;
	}
	
   	/**
	 * Getter/Setter of the PreAllocMasterI field.
	 */	
	public void setPreAllocMasterI(String value) {
		this.preAllocMasterI = value;
	}
	    	/**
	 * Getter/Setter of the SSTI field.
	 */
	public String getSSTI() {
		return sSTI;
	}
	
   	/**
	 * Getter/Setter of the SSTI field.
	 */	
	public void setSSTI(String value) {
		this.sSTI = value;
	}
	    
	/**
	 * Getter/Setter of the Data field.
	 */
	public byte[] getData() {
		// Returns the stored array itself, so writes through the returned reference change this
		// record.
		return data;
	}
	
   	/**
	 * Getter/Setter of the Data field.
	 */	
	public void setData(byte[] value) {
		// Keeps the caller's array reference without copying it; later changes to that array show
		// up here and in toData.
		this.data = value;
	}
	    	/**
	 * Getter/Setter of the DataFmt field.
	 */
	public String getDataFmt() {
		return dataFmt;
	}
	
   	/**
	 * Getter/Setter of the DataFmt field.
	 */	
	public void setDataFmt(String value) {
		this.dataFmt = value;
	}
	    	/**
	 * Getter/Setter of the DataFileLoc field.
	 */
	public String getDataFileLoc() {
		return dataFileLoc;
	}
	
   	/**
	 * Getter/Setter of the DataFileLoc field.
	 */	
	public void setDataFileLoc(String value) {
		this.dataFileLoc = value;
	}
	    
    /**
	 * Getter/Setter of the SrcSysKey field.
	 */
	public String getSrcSysKey() {
		return srcSysKey;
	}
	
   	/**
	 * Getter/Setter of the SrcSysKey field.
	 */	
	public void setSrcSysKey(String value) {
		this.srcSysKey = value;
	}
	    	/**
	 * Getter/Setter of the UsrAlias field.
	 */
	public String getUsrAlias() {
		return usrAlias;
	}
	
   	/**
	 * Getter/Setter of the UsrAlias field.
	 */	
	public void setUsrAlias(String value) {
		this.usrAlias = value;
	}
	    	/**
	 * Getter/Setter of the UsrCmnt field.
	 */
	public String getUsrCmnt() {
		return usrCmnt;
	}
	
   	/**
	 * Getter/Setter of the UsrCmnt field.
	 */	
	public void setUsrCmnt(String value) {
		this.usrCmnt = value;
	}
	    	/**
	 * Getter/Setter of the MsgI field.
	 */
	public String getMsgI() {
		return msgI;
	}
	
   	/**
	 * Getter/Setter of the MsgI field.
	 */	
	public void setMsgI(String value) {
		this.msgI = value;
	}
	    		    	    	/**
	 * Getter/Setter of the ProcessingErrF field.
	 */
	public String getProcessingErrF() {
		return processingErrF;
	}
	
   	/**
	 * Getter/Setter of the ProcessingErrF field.
	 */	
	public void setProcessingErrF(String value) {
		// fitAllStringLengths allows at most one character here.
		this.processingErrF = value;
	}
	    

    	/**
	 * Getter/Setter of the ProcessingErrMsg field.
	 */
	public String getProcessingErrMsg() {
		return processingErrMsg;
	}
	
   	/**
	 * Getter/Setter of the ProcessingErrMsg field.
	 */	
	public void setProcessingErrMsg(String value) {
		this.processingErrMsg = value;
	}
	    	    
    	/**
	 * Getter/Setter of the ProcessingErrC field.
	 */
	public String getProcessingErrC() {
		return processingErrC;
	}
	
   	/**
	 * Getter/Setter of the ProcessingErrC field.
	 */	
	public void setProcessingErrC(String value) {
		this.processingErrC = value;
	}
	    
      
	/**
     * Throws an IllegalStateException if any not null string field of the object exceeds its maximum length.
     */ 
    public void fitAllStringLengths() {
        // Checks run in field order and stop at the first violation, whose message names the class
        // and the field. A value at exactly its limit passes: notionalCrcy of three characters
        // passes, four throws. Null fields are skipped.
        if( this.trdI != null && this.trdI.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdI");
        }
        if( this.oasysDealI != null && this.oasysDealI.length() > 128 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".oasysDealI");
        }
        if( this.oasysTxnI != null && this.oasysTxnI.length() > 128 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".oasysTxnI");
        }
        if( this.oasysOpsFileNm != null && this.oasysOpsFileNm.length() > 64 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".oasysOpsFileNm");
        }
        if( this.extI != null && this.extI.length() > 64 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".extI");
        }
        if( this.trdStatus != null && this.trdStatus.length() > 12 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdStatus");
        }
        if( this.trdSubStatus != null && this.trdSubStatus.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdSubStatus");
        }
        if( this.trdrFirmActMnem != null && this.trdrFirmActMnem.length() > 8 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".trdrFirmActMnem");
        }
        if( this.firmActMnem != null && this.firmActMnem.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".firmActMnem");
        }
        if( this.cptyActMnem != null && this.cptyActMnem.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".cptyActMnem");
        }
        if( this.srcProdTyp != null && this.srcProdTyp.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcProdTyp");
        }
        if( this.srcProdSubTyp != null && this.srcProdSubTyp.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcProdSubTyp");
        }
        if( this.prodTyp != null && this.prodTyp.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".prodTyp");
        }
        if( this.prodSubTyp != null && this.prodSubTyp.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".prodSubTyp");
        }
        // enrichedF allows at most one character.
        if( this.enrichedF != null && this.enrichedF.length() > 1 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".enrichedF");
        }
        if( this.notionalCrcy != null && this.notionalCrcy.length() > 3 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".notionalCrcy");
        }
        if( this.swapswireRefI != null && this.swapswireRefI.length() > 64 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".swapswireRefI");
        }
        if( this.preAllocMasterI != null && this.preAllocMasterI.length() > 16 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".preAllocMasterI");
        }
        if( this.sSTI != null && this.sSTI.length() > 64 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".sSTI");
        }
        
        // The data byte array has no limit here; the checks continue with dataFmt at 16 and
        // dataFileLoc at 255.
        if( this.dataFmt != null && this.dataFmt.length() > 16 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".dataFmt");
        }
        if( this.dataFileLoc != null && this.dataFileLoc.length() > 255 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".dataFileLoc");
        }
        if( this.srcSysKey != null && this.srcSysKey.length() > 64 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".srcSysKey");
        }
        if( this.usrAlias != null && this.usrAlias.length() > 32 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".usrAlias");
        }
        if( this.usrCmnt != null && this.usrCmnt.length() > 255 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".usrCmnt");
        }
        if( this.msgI != null && this.msgI.length() > 64 ) {
            throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".msgI");
        }
     		
        // processingErrF allows one character and processingErrC 32; processingErrMsg is not
        // checked.
        if( this.processingErrF != null && this.processingErrF.length() > 1)
		{
        	throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".processingErrF"); 
        }     		        	
        
        if( this.processingErrC != null && this.processingErrC.length() > 32)
		{
        	throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".processingErrC"); 
		}        	
		
        // Runs only after every top-level field has passed. Each entry is cast to SalesDataImpl,
        // so an entry of another SalesData type throws ClassCastException. An empty map adds no
        // checks.
        Iterator<RDSRatesIRDTrade.SalesData> rDSIRDTrdSlsInfoIter = this.rDSIRDTrdSlsInfoMap.values().iterator(); 
        while (rDSIRDTrdSlsInfoIter.hasNext()) {
        	((SalesDataImpl)rDSIRDTrdSlsInfoIter.next()).fitAllStringLengths();
        }
    }
      	
    /**
     * Builds one "name: [value]" line per field, printing sentinel values as null, then each sales
     * entry between a header line and a footer line. The text is for reading only; nothing in this
     * class parses it back.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");       
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

        // A positive asOfD is shown as a java.util.Date and also as raw milliseconds. Zero or a
        // negative value prints null followed by the raw number, so an asOfD of 0 shows "null
        // (0)".
        buf.append("asOfD").append(": [").append(getAsOfD()>0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD()>0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");     
         
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");  
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");         
        // String fields are compared by reference against NULL_STRING, matching how they are
        // initialized. A field set to null prints through append as the text null as well.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");   
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("trdI").append(": [").append(trdI == NULL_STRING ? "null" : trdI).append("]\n");
	// The MIN_VALUE of each numeric type is its unset marker and prints as null. Any other value
	// prints as the plain number.
	buf.append("trdVer").append(": [").append(trdVer == Long.MIN_VALUE ? "null" : trdVer).append("]\n");
	buf.append("trdExecD").append(": [").append(trdExecD == Long.MIN_VALUE ? "null" : trdExecD).append("]\n");
	buf.append("trdD").append(": [").append(trdD == Integer.MIN_VALUE ? "null" : trdD).append("]\n");
	buf.append("trdEffD").append(": [").append(trdEffD == Integer.MIN_VALUE ? "null" : trdEffD).append("]\n");
	buf.append("matD").append(": [").append(matD == Integer.MIN_VALUE ? "null" : matD).append("]\n");
		buf.append("oasysDealI").append(": [").append(oasysDealI == NULL_STRING ? "null" : oasysDealI).append("]\n");
		buf.append("oasysTxnI").append(": [").append(oasysTxnI == NULL_STRING ? "null" : oasysTxnI).append("]\n");
		buf.append("oasysOpsFileNm").append(": [").append(oasysOpsFileNm == NULL_STRING ? "null" : oasysOpsFileNm).append("]\n");
		buf.append("extI").append(": [").append(extI == NULL_STRING ? "null" : extI).append("]\n");
		buf.append("trdStatus").append(": [").append(trdStatus == NULL_STRING ? "null" : trdStatus).append("]\n");
		buf.append("trdSubStatus").append(": [").append(trdSubStatus == NULL_STRING ? "null" : trdSubStatus).append("]\n");
		buf.append("trdrFirmActMnem").append(": [").append(trdrFirmActMnem == NULL_STRING ? "null" : trdrFirmActMnem).append("]\n");
		buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");
		buf.append("cptyActMnem").append(": [").append(cptyActMnem == NULL_STRING ? "null" : cptyActMnem).append("]\n");
		buf.append("srcProdTyp").append(": [").append(srcProdTyp == NULL_STRING ? "null" : srcProdTyp).append("]\n");
		buf.append("srcProdSubTyp").append(": [").append(srcProdSubTyp == NULL_STRING ? "null" : srcProdSubTyp).append("]\n");
		buf.append("prodTyp").append(": [").append(prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");
		buf.append("prodSubTyp").append(": [").append(prodSubTyp == NULL_STRING ? "null" : prodSubTyp).append("]\n");
		buf.append("enrichedF").append(": [").append(enrichedF == NULL_STRING ? "null" : enrichedF).append("]\n");
		buf.append("notionalCrcy").append(": [").append(notionalCrcy == NULL_STRING ? "null" : notionalCrcy).append("]\n");
	buf.append("notionalA").append(": [").append(Double.isNaN(notionalA) ? "null" : notionalA).append("]\n");
		buf.append("swapswireRefI").append(": [").append(swapswireRefI == NULL_STRING ? "null" : swapswireRefI).append("]\n");
		buf.append("preAllocMasterI").append(": [").append(preAllocMasterI == NULL_STRING ? "null" : preAllocMasterI).append("]\n");
		buf.append("sSTI").append(": [").append(sSTI == NULL_STRING ? "null" : sSTI).append("]\n");
// A null array prints null; otherwise the bytes are rendered by
// DataSerializerHelper.parseByteArray.
buf.append("data").append(": [").append(data == null ? "null" : com.renvetro.rds.model.DataSerializerHelper.parseByteArray(data)).append("]\n");
		buf.append("dataFmt").append(": [").append(dataFmt == NULL_STRING ? "null" : dataFmt).append("]\n");
		buf.append("dataFileLoc").append(": [").append(dataFileLoc == NULL_STRING ? "null" : dataFileLoc).append("]\n");
		// This star has no line break after it, so it becomes the first character of the srcSysKey
		// line: "*srcSysKey: [...]".
		buf.append("*");	
		
		buf.append("srcSysKey").append(": [").append(srcSysKey == NULL_STRING ? "null" : srcSysKey).append("]\n");
		buf.append("usrAlias").append(": [").append(usrAlias == NULL_STRING ? "null" : usrAlias).append("]\n");
		buf.append("usrCmnt").append(": [").append(usrCmnt == NULL_STRING ? "null" : usrCmnt).append("]\n");
		buf.append("msgI").append(": [").append(msgI == NULL_STRING ? "null" : msgI).append("]\n");

		buf.append("processingErrF").append(": [").append(processingErrF == NULL_STRING ? "null" : processingErrF).append("]\n");
		buf.append("processingErrMsg").append(": [").append(processingErrMsg == NULL_STRING ? "null" : processingErrMsg).append("]\n");
		buf.append("processingErrC").append(": [").append(processingErrC == NULL_STRING ? "null" : processingErrC).append("]\n");
		
		// Entries print in map iteration order, each through its own objectAsString, whose text
		// starts with a "*key:" line.
		buf.append("==  rDSIRDTrdSlsInfo entries ==\n");
		final Collection<RDSRatesIRDTrade.SalesData> values =  rDSIRDTrdSlsInfoMap.values();
		for(RDSRatesIRDTrade.SalesData v: values) {
			buf.append(v.objectAsString()); 	
		}	
		buf.append("== rDSIRDTrdSlsInfo ==\n");	
	
        return buf.toString();
    }
    
    /**
     * Builds a new RDSRatesIRDTradeKey holding the base fields (RDSI, asOfD, validD, model
     * version, batch job id, srcSys, pubUserID, iPAddress) and most trade fields. data, msgI,
     * processingErrMsg, processingErrC and the sales entries are not copied. Each call returns a
     * fresh object, so later changes to this record do not reach a key already built.
     */
    public RDSModel getCacheKey() {
		RDSRatesIRDTradeKey	rDSRatesIRDTradeKey = new RDSRatesIRDTradeKey();
		rDSRatesIRDTradeKey.setRDSI(this.getRDSI());
		rDSRatesIRDTradeKey.setAsOfD(this.getAsOfD());
		rDSRatesIRDTradeKey.setValidD(this.getValidD());
		rDSRatesIRDTradeKey.setModelMajorVersion(this.modelMajorVersion); 
		rDSRatesIRDTradeKey.setModelMinorVersion(this.modelMinorVersion); 	
		rDSRatesIRDTradeKey.setBatchJobId(this.getBatchJobId()); 
		rDSRatesIRDTradeKey.setSrcSys(this.srcSys);
		rDSRatesIRDTradeKey.setPubUserID(this.pubUserID);
		rDSRatesIRDTradeKey.setIPAddress(this.iPAddress);
		// from this subclass
		rDSRatesIRDTradeKey.setTrdI(this.trdI);
		rDSRatesIRDTradeKey.setTrdStatus(this.trdStatus);
		rDSRatesIRDTradeKey.setFirmActMnem(this.firmActMnem);
		rDSRatesIRDTradeKey.setCptyActMnem(this.cptyActMnem);
		rDSRatesIRDTradeKey.setSrcSysKey(this.srcSysKey);
		rDSRatesIRDTradeKey.setTrdVer(this.trdVer);
		rDSRatesIRDTradeKey.setTrdExecD(this.trdExecD);
		rDSRatesIRDTradeKey.setTrdD(this.trdD);
		rDSRatesIRDTradeKey.setTrdEffD(this.trdEffD);
		rDSRatesIRDTradeKey.setMatD(this.matD);
		rDSRatesIRDTradeKey.setOasysDealI(this.oasysDealI);
		rDSRatesIRDTradeKey.setOasysTxnI(this.oasysTxnI);
		rDSRatesIRDTradeKey.setOasysOpsFileNm(this.oasysOpsFileNm);
		rDSRatesIRDTradeKey.setExtI(this.extI);
		rDSRatesIRDTradeKey.setTrdSubStatus(this.trdSubStatus);
		rDSRatesIRDTradeKey.setTrdrFirmActMnem(this.trdrFirmActMnem);
		rDSRatesIRDTradeKey.setSrcProdTyp(this.srcProdTyp);
		rDSRatesIRDTradeKey.setSrcProdSubTyp(this.srcProdSubTyp);
		rDSRatesIRDTradeKey.setProdTyp(this.prodTyp);
		rDSRatesIRDTradeKey.setProdSubTyp(this.prodSubTyp);
		rDSRatesIRDTradeKey.setEnrichedF(this.enrichedF);
		rDSRatesIRDTradeKey.setNotionalCrcy(this.notionalCrcy);
		rDSRatesIRDTradeKey.setNotionalA(this.notionalA);
		rDSRatesIRDTradeKey.setSwapswireRefI(this.swapswireRefI);
		rDSRatesIRDTradeKey.setPreAllocMasterI(this.preAllocMasterI);
		rDSRatesIRDTradeKey.setSSTI(this.sSTI);
		rDSRatesIRDTradeKey.setDataFmt(this.dataFmt);
		rDSRatesIRDTradeKey.setDataFileLoc(this.dataFileLoc);
		rDSRatesIRDTradeKey.setUsrAlias(this.usrAlias);
		rDSRatesIRDTradeKey.setUsrCmnt(this.usrCmnt);
		rDSRatesIRDTradeKey.setProcessingErrF(this.processingErrF);
	
        return rDSRatesIRDTradeKey;
    }
    
    /**
     * Reads exactly what toData writes: superclass state first, then an int before each block. A
     * zero int ends reading there and leaves later fields at their defaults. For example, a stream
     * holding the 1.0 block and then 0 yields a record whose three processing-error fields are
     * still NULL_STRING. A nonzero int is not used for anything but this test.
     */
    @Override
    public void fromData(java.io.DataInput in) throws java.io.IOException,
			ClassNotFoundException {	
		// Superclass fields come first, because toData writes them first.
		super.fromData(in);		
		
		int length = 0;		
		try {
			length = DataSerializerHelper.readInt(in);
 			
			// Zero here means nothing follows the superclass state, so every trade field and the
			// sales map stay as the constructor left them.
			if ( length == 0 ) return;
			
			v1_0fromData(in);
			
			length = DataSerializerHelper.readInt(in);
			
			if(length == 0) {		
				return;
			}
			
			v2_0fromData(in);
			
			length = DataSerializerHelper.readInt(in);
			
			if(length == 0) {		
				return;
			}
			
			v2_1fromData(in);
			
			// Called after the last known block, in the place where toData writes writeEndFlag.
			// Any block added later must be read before this call and written before writeEndFlag.
			DataSerializerHelper.skipFutureVersion(in);	
			
		} catch (Throwable ex) {
			 // Rethrows the same Throwable unchanged; the catch neither logs nor wraps it.
			 throw ex;
		}
	}	
	
  	     
    /**
     * Reads in the exact order v1_0toData writes. Moving, adding or dropping one read shifts every
     * later field and garbles the rest of the record. Strings go through DataSerializerHelper;
     * primitives and the byte array go through GemFire's DataSerializer.
     */
    private void v1_0fromData(java.io.DataInput in) throws java.io.IOException, ClassNotFoundException {       
        
        	        setTrdI(DataSerializerHelper.readString(in));
        	        setTrdVer(DataSerializer.readPrimitiveLong(in));
        	        setTrdExecD(DataSerializer.readPrimitiveLong(in));
        	        setTrdD(DataSerializer.readPrimitiveInt(in));
        	        setTrdEffD(DataSerializer.readPrimitiveInt(in));
        	        setMatD(DataSerializer.readPrimitiveInt(in));
        	        setOasysDealI(DataSerializerHelper.readString(in));
        	        setOasysTxnI(DataSerializerHelper.readString(in));
        	        setOasysOpsFileNm(DataSerializerHelper.readString(in));
        	        setExtI(DataSerializerHelper.readString(in));
        	        setTrdStatus(DataSerializerHelper.readString(in));
        	        setTrdSubStatus(DataSerializerHelper.readString(in));
        	        setTrdrFirmActMnem(DataSerializerHelper.readString(in));
        	        setFirmActMnem(DataSerializerHelper.readString(in));
        	        setCptyActMnem(DataSerializerHelper.readString(in));
        	        setSrcProdTyp(DataSerializerHelper.readString(in));
        	        setSrcProdSubTyp(DataSerializerHelper.readString(in));
        	        setProdTyp(DataSerializerHelper.readString(in));
        	        setProdSubTyp(DataSerializerHelper.readString(in));
        	        setEnrichedF(DataSerializerHelper.readString(in));
        	        setNotionalCrcy(DataSerializerHelper.readString(in));
        	        setNotionalA(DataSerializer.readPrimitiveDouble(in));
        	        setSwapswireRefI(DataSerializerHelper.readString(in));
        	        setPreAllocMasterI(DataSerializerHelper.readString(in));
        	        setSSTI(DataSerializerHelper.readString(in));
        	        setData(DataSerializer.readByteArray(in));
        	        setDataFmt(DataSerializerHelper.readString(in));
        	        setDataFileLoc(DataSerializerHelper.readString(in));
        	        setSrcSysKey(DataSerializerHelper.readString(in));
        	        setUsrAlias(DataSerializerHelper.readString(in));
        	        setUsrCmnt(DataSerializerHelper.readString(in));
        	        setMsgI(DataSerializerHelper.readString(in));
        
        	// An entry count, then that many entries. Each new SalesDataImpl is created as an
        	// inner object of this record, filled by its own fromData and added under its
        	// slsPersonNm, so two entries with the same name leave one. Entries already in the map
        	// are not cleared first, and a count of 0 reads nothing more.
        	int rDSIRDTrdSlsInfoSize = DataSerializerHelper.readInt(in);        
			for (int i = 0; i < rDSIRDTrdSlsInfoSize; ++i) {
          		RDSRatesIRDTradeImpl.SalesDataImpl value = new RDSRatesIRDTradeImpl.SalesDataImpl();
          		value.fromData(in);
          		setRDSIRDTrdSlsInfo(value);
        	}
      }
	   
  	private void v2_0fromData(java.io.DataInput in) throws java.io.IOException, ClassNotFoundException {
  	   	   
  	   	// Delegates to the superclass's cross-version fields and must stay paired with
  	   	// baseCrossVersionToData in v2_0toData.
  	   	baseCrossVersionFromData(in);
        
      }     
       
    private void v2_1fromData(java.io.DataInput in) throws java.io.IOException, ClassNotFoundException {       
        
     	        // Same order as v2_1toData: processingErrF, then processingErrMsg, then
     	        // processingErrC.
     	        setProcessingErrF(DataSerializerHelper.readString(in));
        	        setProcessingErrMsg(DataSerializerHelper.readString(in));
        	        setProcessingErrC(DataSerializerHelper.readString(in));
        
      }
	   
  	     
    
    /**
     * Writes superclass state, then the 1.0, 2.0 and 2.1 blocks in that order, then writeEndFlag.
     * Each block goes through its own BulkDataOutputStream from
     * DataSerializerHelper.getBulkOutput, and that stream is closed before the next block's stream
     * is requested. fromData must read the same sequence.
     */
    public void toData(java.io.DataOutput out) throws java.io.IOException {   
        super.toData(out);     		
 		com.renvetro.rds.model.BulkDataOutputStream bulkOut = null;	
 		 		
		bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(bulkOut);
		bulkOut.close();
		
		bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(bulkOut);
		bulkOut.close();
		
		bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_1toData(bulkOut);
		bulkOut.close();
		
 		DataSerializerHelper.writeEndFlag(out);	
    }		    
    
    /**
     * The field order here is the wire format of the 1.0 block and must match v1_0fromData read
     * for read. The sales map follows as a count and then each entry's own toData.
     */
    private void v1_0toData(java.io.DataOutput out) throws java.io.IOException {
        	        
        	        DataSerializerHelper.writeString(this.trdI, out);
        	        DataSerializer.writePrimitiveLong(this.trdVer, out);
        	        DataSerializer.writePrimitiveLong(this.trdExecD, out);
        	        DataSerializer.writePrimitiveInt(this.trdD, out);
        	        DataSerializer.writePrimitiveInt(this.trdEffD, out);
        	        DataSerializer.writePrimitiveInt(this.matD, out);
        	        DataSerializerHelper.writeString(this.oasysDealI, out);
        	        DataSerializerHelper.writeString(this.oasysTxnI, out);
        	        DataSerializerHelper.writeString(this.oasysOpsFileNm, out);
        	        DataSerializerHelper.writeString(this.extI, out);
        	        DataSerializerHelper.writeString(this.trdStatus, out);
        	        DataSerializerHelper.writeString(this.trdSubStatus, out);
        	        DataSerializerHelper.writeString(this.trdrFirmActMnem, out);
        	        DataSerializerHelper.writeString(this.firmActMnem, out);
        	        DataSerializerHelper.writeString(this.cptyActMnem, out);
        	        DataSerializerHelper.writeString(this.srcProdTyp, out);
        	        DataSerializerHelper.writeString(this.srcProdSubTyp, out);
        	        DataSerializerHelper.writeString(this.prodTyp, out);
        	        DataSerializerHelper.writeString(this.prodSubTyp, out);
        	        DataSerializerHelper.writeString(this.enrichedF, out);
        	        DataSerializerHelper.writeString(this.notionalCrcy, out);
        	        DataSerializer.writePrimitiveDouble(this.notionalA, out);
        	        DataSerializerHelper.writeString(this.swapswireRefI, out);
        	        DataSerializerHelper.writeString(this.preAllocMasterI, out);
        	        DataSerializerHelper.writeString(this.sSTI, out);
        	        DataSerializer.writeByteArray(this.data, out);
        	        DataSerializerHelper.writeString(this.dataFmt, out);
        	        DataSerializerHelper.writeString(this.dataFileLoc, out);
        	        DataSerializerHelper.writeString(this.srcSysKey, out);
        	        DataSerializerHelper.writeString(this.usrAlias, out);
        	        DataSerializerHelper.writeString(this.usrCmnt, out);
        	        DataSerializerHelper.writeString(this.msgI, out);
        
        		// The count comes from size() and the entries from values(). Every entry is cast
        		// to SalesDataImpl, so each stored entry must be of that type for the write to
        		// succeed.
        		DataSerializerHelper.writeInt(rDSIRDTrdSlsInfoMap.size(), out);
		    	Collection<RDSRatesIRDTrade.SalesData> rDSIRDTrdSlsInfovalues =  rDSIRDTrdSlsInfoMap.values();
		    	for(RDSRatesIRDTrade.SalesData rDSIRDTrdSlsInfovalue: rDSIRDTrdSlsInfovalues) {
		      		((RDSRatesIRDTradeImpl.SalesDataImpl)rDSIRDTrdSlsInfovalue).toData(out);
		    	}     
   } 
    
     private void v2_0toData(java.io.DataOutput out) throws java.io.IOException {

     	// Kept as its own block so the base cross-version fields stay separate from the 1.0 and
     	// 2.1 fields on the wire.
     	baseCrossVersionToData(out);
        
     } 
     
       private void v2_1toData(java.io.DataOutput out) throws java.io.IOException {
        	        
     	        // Must mirror v2_1fromData field for field, since the reader assigns values purely
     	        // by position.
     	        DataSerializerHelper.writeString(this.processingErrF, out);
        	        DataSerializerHelper.writeString(this.processingErrMsg, out);
        	        DataSerializerHelper.writeString(this.processingErrC, out);
        
      } 
    
      /**
       * Hook for java.io object serialization that only does the default field reading. It is
       * separate from the GemFire path through fromData.
       */
      private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        in.defaultReadObject(); 
      }

      /**
      * Returns the counts of each entities from AbstractMultiEntryField
      */ 
      public int[] getEntityCount(){
          // The first slot counts this record itself as one and the second counts the sales
          // entries. With three entries stored the result is {1, 3}; with none it is {1, 0}.
          int[] counts = new int[2]; 	
          	counts[0] = 1;counts[1] = rDSIRDTrdSlsInfoMap.size();
          return counts; 	
      }                  
  
       	/**
       	 * Non-static inner class, so every entry is bound to an enclosing RDSRatesIRDTradeImpl,
       	 * which is also passed to the AbstractMultiEntryField constructor. Its key is the
       	 * slsPersonNm text, and it serializes as one versioned block plus an end flag.
       	 */
       	public class SalesDataImpl extends com.renvetro.rds.model.AbstractRDSModel.AbstractMultiEntryField implements RDSRatesIRDTrade.SalesData, DataSerializable {
    	private static final long serialVersionUID = 1L;
		
    	/**
    	 * The outer v1_0fromData uses this form, then fills the entry from the stream.
    	 */
    	protected SalesDataImpl()
      	{
			super(RDSRatesIRDTradeImpl.this);
		}

		/**
		 * Sets only the name; every other field keeps its unset sentinel.
		 */
		public SalesDataImpl(String slsPersonNmIn)
      	{
      		super(RDSRatesIRDTradeImpl.this);
			this.slsPersonNm = slsPersonNmIn;
		}

  		/**
  		 * Key under which the outer map stores this entry. A null name yields the text null, and
  		 * an untouched name yields the text of NULL_STRING.
  		 */
  		public String getKey(){
     		return ""+this.slsPersonNm;
  		}

   		public boolean isValid() {
     		// Reference check: the entry is valid once slsPersonNm holds any String object other
     		// than the shared NULL_STRING constant.
     		return slsPersonNm != RDSObject.NULL_STRING;
  		}
                        /**
                         * Same sentinel scheme as the outer record: NULL_STRING for text, NaN for
                         * slsCmsnA and Integer.MIN_VALUE for slsCmsnStlmtD mean unset.
                         */
                        private String slsPersonNm = RDSObject.NULL_STRING;
    	private String slsFirmActMnem = RDSObject.NULL_STRING;
    	private String slsCmsnC = RDSObject.NULL_STRING;
    	private String slsCmsnCrcy = RDSObject.NULL_STRING;
    	private double slsCmsnA = Double.NaN;
    	private int slsCmsnStlmtD = Integer.MIN_VALUE;
    	  
		/**
		 * Getter/Setter of the SlsPersonNm field.
		 */
		public String getSlsPersonNm() {
			return slsPersonNm;
		}
		
    	/**
		 * Getter/Setter of the SlsPersonNm field.
		 */	
		public void setSlsPersonNm(String value) {
			// Renaming an entry already in the outer map does not move it; the map keeps the old
			// key. Afterwards removeRDSIRDTrdSlsInfo, which looks up the current name, will not
			// find it.
			this.slsPersonNm = value;
		}
		    	/**
		 * Getter/Setter of the SlsFirmActMnem field.
		 */
		public String getSlsFirmActMnem() {
			return slsFirmActMnem;
		}
		
    	/**
		 * Getter/Setter of the SlsFirmActMnem field.
		 */	
		public void setSlsFirmActMnem(String value) {
			this.slsFirmActMnem = value;
		}
		    	/**
		 * Getter/Setter of the SlsCmsnC field.
		 */
		public String getSlsCmsnC() {
			return slsCmsnC;
		}
		
    	/**
		 * Getter/Setter of the SlsCmsnC field.
		 */	
		public void setSlsCmsnC(String value) {
			this.slsCmsnC = value;
		}
		    	/**
		 * Getter/Setter of the SlsCmsnCrcy field.
		 */
		public String getSlsCmsnCrcy() {
			return slsCmsnCrcy;
		}
		
    	/**
		 * Getter/Setter of the SlsCmsnCrcy field.
		 */	
		public void setSlsCmsnCrcy(String value) {
			this.slsCmsnCrcy = value;
		}
		    	/**
		 * Getter/Setter of the SlsCmsnA field.
		 */
		public double getSlsCmsnA() {
			return slsCmsnA;
		}
		
    	/**
		 * Getter/Setter of the SlsCmsnA field.
		 */	
		public void setSlsCmsnA(double value) {
			this.slsCmsnA = value;
		}
		    	/**
		 * Getter/Setter of the SlsCmsnStlmtD field.
		 */
		public int getSlsCmsnStlmtD() {
			return slsCmsnStlmtD;
		}
		
    	/**
		 * Getter/Setter of the SlsCmsnStlmtD field.
		 */	
		public void setSlsCmsnStlmtD(int value) {
			this.slsCmsnStlmtD = value;
		}
		    
		    		
		/**
		 * Throws an IllegalStateException if any not null string field of the entry exceeds its maximum length.
		 */ 
		public void fitAllStringLengths() {  		   
        	// Limits are slsPersonNm 64, slsFirmActMnem 8, slsCmsnC 8 and slsCmsnCrcy 3
        	// characters. The first field over its limit throws, with the inner class name in the
        	// message. slsCmsnA and slsCmsnStlmtD are numbers and are not checked.
        	if( this.slsPersonNm != null && this.slsPersonNm.length() > 64 ) {
        		throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsPersonNm");
        	}
        	if( this.slsFirmActMnem != null && this.slsFirmActMnem.length() > 8 ) {
        		throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsFirmActMnem");
        	}
        	if( this.slsCmsnC != null && this.slsCmsnC.length() > 8 ) {
        		throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsCmsnC");
        	}
        	if( this.slsCmsnCrcy != null && this.slsCmsnCrcy.length() > 3 ) {
        		throw new java.lang.IllegalStateException("length is too long message for "+this.getClass().getName()+".slsCmsnCrcy");
        	}

		}

		/**
      	* Returns a summary of the field value as a string
      	*/
		public String objectAsString() {
    		StringBuilder buf = new StringBuilder();
			// Starts with the key line, then a star with no line break, so the next line prints as
			// "*slsPersonNm: [...]".
			buf.append("*key: [").append(getKey()).append("]\n");
        	// fields
                buf.append("*");	
		buf.append("slsPersonNm").append(": [").append(slsPersonNm == RDSObject.NULL_STRING ? "null" : slsPersonNm).append("]\n");
		buf.append("slsFirmActMnem").append(": [").append(slsFirmActMnem == RDSObject.NULL_STRING ? "null" : slsFirmActMnem).append("]\n");
		buf.append("slsCmsnC").append(": [").append(slsCmsnC == RDSObject.NULL_STRING ? "null" : slsCmsnC).append("]\n");
		buf.append("slsCmsnCrcy").append(": [").append(slsCmsnCrcy == RDSObject.NULL_STRING ? "null" : slsCmsnCrcy).append("]\n");
	// A NaN slsCmsnA and an Integer.MIN_VALUE slsCmsnStlmtD both print as null.
	buf.append("slsCmsnA").append(": [").append(Double.isNaN(slsCmsnA) ? "null" : slsCmsnA).append("]\n");
	buf.append("slsCmsnStlmtD").append(": [").append(slsCmsnStlmtD == Integer.MIN_VALUE ? "null" : slsCmsnStlmtD).append("]\n");
	
		return buf.toString();
  		}
  		
		/**
		 * Reads the int written ahead of the single 1.0 block. Zero stops with every field left
		 * unset; otherwise the block is read and the rest goes to skipFutureVersion. The outer
		 * reader relies on this call consuming this entry's data, since the next entry follows
		 * right after it.
		 */
		public void fromData(java.io.DataInput in) throws java.io.IOException, ClassNotFoundException {
         	int length = 0;
         	try {
           		length = DataSerializerHelper.readInt(in);
           		if( length == 0 ) return;

			v1_0fromData(in);
		
          		DataSerializerHelper.skipFutureVersion(in);
         	} catch (Throwable ex) {
           		throw ex;
         	}
	 	}
		
        /**
         * Same order as the inner v1_0toData: four strings, then a double, then an int.
         */
        private void v1_0fromData(java.io.DataInput in) throws java.io.IOException, ClassNotFoundException {       
            
        	        setSlsPersonNm(DataSerializerHelper.readString(in));
        	        setSlsFirmActMnem(DataSerializerHelper.readString(in));
        	        setSlsCmsnC(DataSerializerHelper.readString(in));
        	        setSlsCmsnCrcy(DataSerializerHelper.readString(in));
        	        setSlsCmsnA(DataSerializer.readPrimitiveDouble(in));
        	        setSlsCmsnStlmtD(DataSerializer.readPrimitiveInt(in));
        
        }
		       	
        /**
         * Writes one block through a bulk stream and then the end flag, matching the single-block
         * reader in fromData. Any new entry fields need a new block on both sides, placed before
         * the end flag.
         */
        public void toData(java.io.DataOutput out) throws java.io.IOException {   
		 		com.renvetro.rds.model.BulkDataOutputStream bulkOut = null;
		 		bulkOut = DataSerializerHelper.getBulkOutput(out);
                		v1_0toData(bulkOut);
                bulkOut.close();
		 		DataSerializerHelper.writeEndFlag(out);	
	    }		
              
        private void v1_0toData(java.io.DataOutput out) throws java.io.IOException {
         	        
         	        DataSerializerHelper.writeString(this.slsPersonNm, out);
         	        DataSerializerHelper.writeString(this.slsFirmActMnem, out);
         	        DataSerializerHelper.writeString(this.slsCmsnC, out);
         	        DataSerializerHelper.writeString(this.slsCmsnCrcy, out);
         	        DataSerializer.writePrimitiveDouble(this.slsCmsnA, out);
         	        DataSerializer.writePrimitiveInt(this.slsCmsnStlmtD, out);
         
        }                     
  		
     

	} 
}
