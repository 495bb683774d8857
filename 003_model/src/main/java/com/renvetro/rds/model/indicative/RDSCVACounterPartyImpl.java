/*
 * Holds one counterparty agreement record as a versioned time-series model value that GemFire can
 * serialize, stamped as model version 2.0. Setters for cVACptyKey, cptyNm, gFCID and
 * cashClltIntIdx rebuild a transient caret-joined composite key, which getIdentifier returns and
 * which both deserialization paths rebuild once at their end. toData writes the fields in three
 * ordered blocks (1.0 fields, 1.1 fields, then inherited cross-version data), and fromData reads
 * them back in that order, stopping early when the int read before a block is zero. Unset values
 * are marked by sentinels (NULL_STRING, Long.MIN_VALUE, Integer.MIN_VALUE, NaN) that isValid and
 * objectAsString test for.
 */
package com.renvetro.rds.model.indicative;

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
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSCVACounterPartyImpl extends AbstractRDSTimeSeriesModelValue implements RDSCVACounterParty {
   private static final Logger logger = Logger.getLogger(RDSCVACounterPartyImpl.class);

   /**
    * Stamped into the inherited version fields by the no-arg constructor, so every new or
    * Instantiator-created instance reports 2.0 until something overwrites them.
    */
   public final static int MODEL_MAJOR_VERSION = 2;

   public final static int MODEL_MINOR_VERSION = 0;

   private final static long serialVersionUID = 1L;

   /**
    * Caret-joined key built by updateCompositeKey; it stays null on a fresh instance until one of
    * the four key setters runs, and being transient it is rebuilt rather than carried by Java
    * serialization.
    */
   private transient String compositeKey;

   public RDSCVACounterPartyImpl() {
      this.modelMajorVersion = MODEL_MAJOR_VERSION;
      this.modelMinorVersion = MODEL_MINOR_VERSION;
   }

   /**
    * Returns the cached composite key rather than building one, so it reflects the key fields only
    * as of the last rebuild; on an instance whose key setters have never run it returns null.
    */
   public String getIdentifier() {
      return compositeKey;
   }

   /**
    * Rejects a record when either date is negative or any of the four composite-key strings is
    * still the NULL_STRING sentinel, compared by reference, so a field set to an equal but
    * distinct string passes. Example: asOfD 0 with all keys set is valid, validD -1 is not. Other
    * fields, including mstrAgrID, are not checked.
    */
   public boolean isValid() {

      // For time series, all composite key fields are required.
      if (
         (getAsOfD() < 0L || getValidD() < 0L) ||
         (cVACptyKey == NULL_STRING || cptyNm == NULL_STRING || gFCID == NULL_STRING || cashClltIntIdx == NULL_STRING)
      ) {
         return false;
      }

      return true;
   }

   /**
    * ------------
    * Composite Key
    * ------------
    */

   private transient boolean updateCompositeKeyFlag = true;


   /**
    * Rebuilds compositeKey in the order cVACptyKey^cptyNm^gFCID^cashClltIntIdx, e.g. A, B, C, D
    * gives "A^B^C^D"; unset fields contribute the sentinel's text. Does nothing while
    * updateCompositeKeyFlag is false, which fromData uses to suppress the per-setter rebuilds and
    * then rebuild once.
    */
   private void updateCompositeKey() {
      if (updateCompositeKeyFlag) {
         // String concatenation turns a field set to null into the text "null" rather than
         // failing.
         compositeKey = ""+cVACptyKey+"^" +cptyNm+"^" +gFCID+"^" +cashClltIntIdx  ;
      }
   }

   /**
    * -------------------------------------
    * These are the instance attributes
    * -------------------------------------
    */
   /** Action code. */
	private String actnC = NULL_STRING;
	/**
	 * First of the four composite-key fields; its setter, like those of cptyNm, gFCID and
	 * cashClltIntIdx, calls updateCompositeKey, while every other setter only assigns.
	 */
	private String cVACptyKey = NULL_STRING;
	private String mstrShlf = NULL_STRING;
	private String mstrMnem = NULL_STRING;
	private String mstrExt = NULL_STRING;
	/**
	 * Long.MIN_VALUE marks this id as unset; objectAsString prints it as null, while isValid
	 * ignores it.
	 */
	private long mstrAgrID = Long.MIN_VALUE;
	private String mstrAgrTyp = NULL_STRING;
	private String cptyNm = NULL_STRING;
	private String gFCID = NULL_STRING;
	/** Citi Legal Entity */
	private String citiLglEnt = NULL_STRING;
	/**
	 * Double fields use NaN as their unset marker, tested with Double.isNaN in objectAsString
	 * because NaN never equals itself.
	 */
	private double cptyThresholdAmt = Double.NaN;
	private double citiThresholdAmt = Double.NaN;
	private String netgF = NULL_STRING;
	private String mrgnF = NULL_STRING;
	private double vartnAmt = Double.NaN;
	private double independentAmt = Double.NaN;
	private String mstrAgrStat = NULL_STRING;
	private String cashClltIntIdx = NULL_STRING;
	private String fileNo = NULL_STRING;
	private String cSecAgrTyp = NULL_STRING;
	/**
	 * Integer.MIN_VALUE marks this code as unset for objectAsString.
	 */
	private int cSecAgrTypC = Integer.MIN_VALUE;
	private String marxCrvReference = NULL_STRING;
	/**
	 * From here down the fields belong to the 1.1 serialization block; everything above, from
	 * actnC to marxCrvReference, is in the 1.0 block.
	 */
	private double cptyMinXferAmt = Double.NaN;
	private double citiMinXferAmt = Double.NaN;
	private String cptyCvrGFCID = NULL_STRING;
	private String citiCvrGFCID = NULL_STRING;
	private String cvrProd = NULL_STRING;
	private String cashClltIntIdxCcy = NULL_STRING;
	/** CVA Agreement Credit Rating */
	private String rtng = NULL_STRING;
	/** CVA Agreement Rating Spread */
	private String rtngSprds = NULL_STRING;
					
   /**
    * ------------------------
    *  Accessor Methods
    * ------------------------
    */

   
	public String getActnC() {
		return this.actnC;
	}
	public void setActnC(String actnC) {
		this.actnC = actnC;
	}
	public String getCVACptyKey() {
		return this.cVACptyKey;
	}
	public void setCVACptyKey(String cVACptyKey) {
		this.cVACptyKey = cVACptyKey;
		// Rebuilds the key only when the flag is set, so during fromData this assignment alone
		// takes effect.
		updateCompositeKey();
	}
	public String getMstrShlf() {
		return this.mstrShlf;
	}
	public void setMstrShlf(String mstrShlf) {
		this.mstrShlf = mstrShlf;
	}
	public String getMstrMnem() {
		return this.mstrMnem;
	}
	public void setMstrMnem(String mstrMnem) {
		this.mstrMnem = mstrMnem;
	}
	public String getMstrExt() {
		return this.mstrExt;
	}
	public void setMstrExt(String mstrExt) {
		this.mstrExt = mstrExt;
	}
	public long getMstrAgrID() {
		return this.mstrAgrID;
	}
	public void setMstrAgrID(long mstrAgrID) {
		this.mstrAgrID = mstrAgrID;
	}
	public String getMstrAgrTyp() {
		return this.mstrAgrTyp;
	}
	public void setMstrAgrTyp(String mstrAgrTyp) {
		this.mstrAgrTyp = mstrAgrTyp;
	}
	public String getCptyNm() {
		return this.cptyNm;
	}
	public void setCptyNm(String cptyNm) {
		this.cptyNm = cptyNm;
		updateCompositeKey();
	}
	public String getGFCID() {
		return this.gFCID;
	}
	public void setGFCID(String gFCID) {
		this.gFCID = gFCID;
		updateCompositeKey();
	}
	public String getCitiLglEnt() {
		return this.citiLglEnt;
	}
	public void setCitiLglEnt(String citiLglEnt) {
		this.citiLglEnt = citiLglEnt;
	}
	public double getCptyThresholdAmt() {
		return this.cptyThresholdAmt;
	}
	public void setCptyThresholdAmt(double cptyThresholdAmt) {
		this.cptyThresholdAmt = cptyThresholdAmt;
	}
	public double getCitiThresholdAmt() {
		return this.citiThresholdAmt;
	}
	public void setCitiThresholdAmt(double citiThresholdAmt) {
		this.citiThresholdAmt = citiThresholdAmt;
	}
	public String getNetgF() {
		return this.netgF;
	}
	public void setNetgF(String netgF) {
		this.netgF = netgF;
	}
	public String getMrgnF() {
		return this.mrgnF;
	}
	public void setMrgnF(String mrgnF) {
		this.mrgnF = mrgnF;
	}
	public double getVartnAmt() {
		return this.vartnAmt;
	}
	public void setVartnAmt(double vartnAmt) {
		this.vartnAmt = vartnAmt;
	}
	public double getIndependentAmt() {
		return this.independentAmt;
	}
	public void setIndependentAmt(double independentAmt) {
		this.independentAmt = independentAmt;
	}
	public String getMstrAgrStat() {
		return this.mstrAgrStat;
	}
	public void setMstrAgrStat(String mstrAgrStat) {
		this.mstrAgrStat = mstrAgrStat;
	}
	public String getCashClltIntIdx() {
		return this.cashClltIntIdx;
	}
	public void setCashClltIntIdx(String cashClltIntIdx) {
		this.cashClltIntIdx = cashClltIntIdx;
		updateCompositeKey();
	}
	public String getFileNo() {
		return this.fileNo;
	}
	public void setFileNo(String fileNo) {
		this.fileNo = fileNo;
	}
	public String getCSecAgrTyp() {
		return this.cSecAgrTyp;
	}
	public void setCSecAgrTyp(String cSecAgrTyp) {
		this.cSecAgrTyp = cSecAgrTyp;
	}
	public int getCSecAgrTypC() {
		return this.cSecAgrTypC;
	}
	public void setCSecAgrTypC(int cSecAgrTypC) {
		this.cSecAgrTypC = cSecAgrTypC;
	}
	public String getMarxCrvReference() {
		return this.marxCrvReference;
	}
	public void setMarxCrvReference(String marxCrvReference) {
		this.marxCrvReference = marxCrvReference;
	}
	public double getCptyMinXferAmt() {
		return this.cptyMinXferAmt;
	}
	public void setCptyMinXferAmt(double cptyMinXferAmt) {
		this.cptyMinXferAmt = cptyMinXferAmt;
	}
	public double getCitiMinXferAmt() {
		return this.citiMinXferAmt;
	}
	public void setCitiMinXferAmt(double citiMinXferAmt) {
		this.citiMinXferAmt = citiMinXferAmt;
	}
	public String getCptyCvrGFCID() {
		return this.cptyCvrGFCID;
	}
	public void setCptyCvrGFCID(String cptyCvrGFCID) {
		this.cptyCvrGFCID = cptyCvrGFCID;
	}
	public String getCitiCvrGFCID() {
		return this.citiCvrGFCID;
	}
	public void setCitiCvrGFCID(String citiCvrGFCID) {
		this.citiCvrGFCID = citiCvrGFCID;
	}
	public String getCvrProd() {
		return this.cvrProd;
	}
	public void setCvrProd(String cvrProd) {
		this.cvrProd = cvrProd;
	}
	public String getCashClltIntIdxCcy() {
		return this.cashClltIntIdxCcy;
	}
	public void setCashClltIntIdxCcy(String cashClltIntIdxCcy) {
		this.cashClltIntIdxCcy = cashClltIntIdxCcy;
	}
	public String getRtng() {
		return this.rtng;
	}
	public void setRtng(String rtng) {
		this.rtng = rtng;
	}
	public String getRtngSprds() {
		return this.rtngSprds;
	}
	public void setRtngSprds(String rtngSprds) {
		this.rtngSprds = rtngSprds;
	}
								

   /**
    * ------------------------
    *  Helper Methods
    * ------------------------
    */
   public void fitAllStringLengths() {
      
   	// Despite its name this method shortens nothing: it checks the string fields in declaration
   	// order against fixed maximum lengths and throws IllegalStateException naming the first one
   	// that is too long, e.g. mstrExt "AB" (length 2, limit 1) throws. Null strings are skipped and
   	// numeric fields are not checked. Limits run from 1 (mstrExt, netgF) to 4000 (cptyCvrGFCID,
   	// cvrProd, rtngSprds).
   	if (actnC != null && actnC.length() > 4) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".actnC");
   	}
   	if (cVACptyKey != null && cVACptyKey.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cVACptyKey");
   	}
   	if (mstrShlf != null && mstrShlf.length() > 2) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".mstrShlf");
   	}
   	if (mstrMnem != null && mstrMnem.length() > 15) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".mstrMnem");
   	}
   	if (mstrExt != null && mstrExt.length() > 1) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".mstrExt");
   	}
   	if (mstrAgrTyp != null && mstrAgrTyp.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".mstrAgrTyp");
   	}
   	if (cptyNm != null && cptyNm.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cptyNm");
   	}
   	if (gFCID != null && gFCID.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".gFCID");
   	}
   	if (citiLglEnt != null && citiLglEnt.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".citiLglEnt");
   	}
   	if (netgF != null && netgF.length() > 1) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".netgF");
   	}
   	if (mrgnF != null && mrgnF.length() > 25) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".mrgnF");
   	}
   	if (mstrAgrStat != null && mstrAgrStat.length() > 25) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".mstrAgrStat");
   	}
   	if (cashClltIntIdx != null && cashClltIntIdx.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cashClltIntIdx");
   	}
   	if (fileNo != null && fileNo.length() > 15) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".fileNo");
   	}
   	if (cSecAgrTyp != null && cSecAgrTyp.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cSecAgrTyp");
   	}
   	if (marxCrvReference != null && marxCrvReference.length() > 255) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".marxCrvReference");
   	}
   	if (cptyCvrGFCID != null && cptyCvrGFCID.length() > 4000) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cptyCvrGFCID");
   	}
   	if (citiCvrGFCID != null && citiCvrGFCID.length() > 2500) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".citiCvrGFCID");
   	}
   	if (cvrProd != null && cvrProd.length() > 4000) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cvrProd");
   	}
   	if (cashClltIntIdxCcy != null && cashClltIntIdxCcy.length() > 500) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".cashClltIntIdxCcy");
   	}
   	if (rtng != null && rtng.length() > 25) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".rtng");
   	}
   	if (rtngSprds != null && rtngSprds.length() > 4000) {
   		throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".rtngSprds");
   	}
   }

   /**
    * Builds a multi-line dump, one "name: [value]" line per field, starting with the inherited
    * identity, dates, versions and source metadata; sentinel values print as null.
    */
   public String objectAsString() {

      StringBuilder buf = new StringBuilder();
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
      // A date prints as java.util.Date only when positive, followed by the raw millis; e.g. asOfD
      // 0 gives "asOfD: [null (0)]".
      buf.append("asOfD").             append(": [").append((getAsOfD()>0) ? new Date(getAsOfD()):"null").append(" ("+getAsOfD()+")]\n");
      buf.append("validD").             append(": [").append((getValidD()>0) ? new Date(getValidD()):"null").append(" ("+getValidD()+")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      // Inherited string fields get the same reference test against NULL_STRING as the model
      // fields below.
      buf.append("srcSys"    ).append(": [").append(((srcSys ==NULL_STRING)?"null":srcSys)    ).append("]\n");
      buf.append("pubUserID" ).append(": [").append(((pubUserID ==NULL_STRING)?"null":pubUserID) ).append("]\n");
      buf.append("iPAddress" ).append(": [").append(((iPAddress ==NULL_STRING)?"null":iPAddress) ).append("]\n");
										
				buf.append("actnC"	).append(": [").append(
								((actnC==NULL_STRING)?"null":actnC)).append("]\n");
							// The asterisk marks a composite-key field and is appended directly,
							// so the line reads "*cVACptyKey: [...]"; cptyNm, gFCID and
							// cashClltIntIdx get the same mark.
							buf.append("*");
								buf.append("cVACptyKey"	).append(": [").append(
								((cVACptyKey==NULL_STRING)?"null":cVACptyKey)).append("]\n");
							buf.append("mstrShlf"	).append(": [").append(
								((mstrShlf==NULL_STRING)?"null":mstrShlf)).append("]\n");
							buf.append("mstrMnem"	).append(": [").append(
								((mstrMnem==NULL_STRING)?"null":mstrMnem)).append("]\n");
							buf.append("mstrExt"	).append(": [").append(
								((mstrExt==NULL_STRING)?"null":mstrExt)).append("]\n");
							buf.append("mstrAgrID"	).append(": [").append(
								((mstrAgrID==Long.MIN_VALUE)?"null":mstrAgrID)).append("]\n");
							buf.append("mstrAgrTyp"	).append(": [").append(
								((mstrAgrTyp==NULL_STRING)?"null":mstrAgrTyp)).append("]\n");
							buf.append("*");
								buf.append("cptyNm"	).append(": [").append(
								((cptyNm==NULL_STRING)?"null":cptyNm)).append("]\n");
							buf.append("*");
								buf.append("gFCID"	).append(": [").append(
								((gFCID==NULL_STRING)?"null":gFCID)).append("]\n");
							buf.append("citiLglEnt"	).append(": [").append(
								((citiLglEnt==NULL_STRING)?"null":citiLglEnt)).append("]\n");
							buf.append("cptyThresholdAmt"	).append(": [").append(
								(Double.isNaN(cptyThresholdAmt)?"null":cptyThresholdAmt)).append("]\n");
							buf.append("citiThresholdAmt"	).append(": [").append(
								(Double.isNaN(citiThresholdAmt)?"null":citiThresholdAmt)).append("]\n");
							buf.append("netgF"	).append(": [").append(
								((netgF==NULL_STRING)?"null":netgF)).append("]\n");
							buf.append("mrgnF"	).append(": [").append(
								((mrgnF==NULL_STRING)?"null":mrgnF)).append("]\n");
							buf.append("vartnAmt"	).append(": [").append(
								(Double.isNaN(vartnAmt)?"null":vartnAmt)).append("]\n");
							buf.append("independentAmt"	).append(": [").append(
								(Double.isNaN(independentAmt)?"null":independentAmt)).append("]\n");
							buf.append("mstrAgrStat"	).append(": [").append(
								((mstrAgrStat==NULL_STRING)?"null":mstrAgrStat)).append("]\n");
							buf.append("*");
								buf.append("cashClltIntIdx"	).append(": [").append(
								((cashClltIntIdx==NULL_STRING)?"null":cashClltIntIdx)).append("]\n");
							buf.append("fileNo"	).append(": [").append(
								((fileNo==NULL_STRING)?"null":fileNo)).append("]\n");
							buf.append("cSecAgrTyp"	).append(": [").append(
								((cSecAgrTyp==NULL_STRING)?"null":cSecAgrTyp)).append("]\n");
							buf.append("cSecAgrTypC"	).append(": [").append(
								((cSecAgrTypC==Integer.MIN_VALUE)?"null":cSecAgrTypC)).append("]\n");
							buf.append("marxCrvReference"	).append(": [").append(
								((marxCrvReference==NULL_STRING)?"null":marxCrvReference)).append("]\n");
							buf.append("cptyMinXferAmt"	).append(": [").append(
								(Double.isNaN(cptyMinXferAmt)?"null":cptyMinXferAmt)).append("]\n");
							buf.append("citiMinXferAmt"	).append(": [").append(
								(Double.isNaN(citiMinXferAmt)?"null":citiMinXferAmt)).append("]\n");
							buf.append("cptyCvrGFCID"	).append(": [").append(
								((cptyCvrGFCID==NULL_STRING)?"null":cptyCvrGFCID)).append("]\n");
							buf.append("citiCvrGFCID"	).append(": [").append(
								((citiCvrGFCID==NULL_STRING)?"null":citiCvrGFCID)).append("]\n");
							buf.append("cvrProd"	).append(": [").append(
								((cvrProd==NULL_STRING)?"null":cvrProd)).append("]\n");
							buf.append("cashClltIntIdxCcy"	).append(": [").append(
								((cashClltIntIdxCcy==NULL_STRING)?"null":cashClltIntIdxCcy)).append("]\n");
							buf.append("rtng"	).append(": [").append(
								((rtng==NULL_STRING)?"null":rtng)).append("]\n");
							buf.append("rtngSprds"	).append(": [").append(
								((rtngSprds==NULL_STRING)?"null":rtngSprds)).append("]\n");
													return buf.toString();
   }

   /**
    * Builds the RDSCVACounterPartyKey for this record, copying identity, dates, versions, batch
    * job id and source metadata plus six model attributes. That set is not the same as
    * compositeKey's four fields: mstrAgrID and citiLglEnt are copied too, and no other field of
    * the record is.
    */
   public RDSModel getCacheKey() {
      RDSCVACounterPartyKey inst = new RDSCVACounterPartyKey();
      inst.setRDSI(this.getRDSI());
      inst.setAsOfD(this.getAsOfD());
inst.setValidD(this.getValidD());

      inst.setModelMajorVersion(modelMajorVersion);
      inst.setModelMinorVersion(modelMinorVersion);
      inst.setBatchJobId(this.getBatchJobId());
      inst.setSrcSys(this.srcSys);
      inst.setPubUserID(this.pubUserID);
      inst.setIPAddress(this.iPAddress);
									inst.setCVACptyKey(this.cVACptyKey);
						inst.setMstrAgrID(this.mstrAgrID);
						inst.setCptyNm(this.cptyNm);
						inst.setGFCID(this.gFCID);
						inst.setCitiLglEnt(this.citiLglEnt);
						inst.setCashClltIntIdx(this.cashClltIntIdx);
								
      return  inst;
   }

   /**
    * Reads what toData wrote: the inherited fields first, then up to three blocks, each preceded
    * by an int; a zero ends reading, so data holding fewer blocks leaves the later fields as they
    * were, their sentinels on a new instance.
    */
   @Override
   public void fromData( DataInput input ) throws IOException, ClassNotFoundException {
      super.fromData(input);
      int length = 0;

      try {
         // Disable compositeKey update while we're restoring instance fields from the wire.
         updateCompositeKeyFlag = false;
         length = DataSerializerHelper.readInt(input);
         // A zero here returns before any 1.0 field is read; the finally block still re-enables
         // and rebuilds the key.
         if (length == 0) { return; }

			// Fields are restored through their setters, so the four key setters run here but,
			// with the flag off, only assign.
			v1_0fromData(input);

         length = DataSerializerHelper.readInt(input);
         if (length == 0) { return; }

			v1_1fromData(input);

         length = DataSerializerHelper.readInt(input);
         if (length == 0) { return; }

			v2_0fromData(input);

         // Runs only after all three known blocks were read; each early return above skips it.
         // toData writes its end flag after the same three blocks.
         DataSerializerHelper.skipFutureVersion(input);

      } finally {
         // Enable it and update it
         updateCompositeKeyFlag = true;
         // Runs even when a read throws or returns early, so the key always matches whatever
         // fields were restored, including those of a partial read.
         updateCompositeKey();
      }
		
   }

   /**
    * Read order must match v1_0toData field for field, since nothing in the stream names the
    * fields; swapping two reads of the same type would silently swap their values.
    */
   private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
					setActnC(DataSerializerHelper.readString(input));
							setCVACptyKey(DataSerializerHelper.readString(input));
							setMstrShlf(DataSerializerHelper.readString(input));
							setMstrMnem(DataSerializerHelper.readString(input));
							setMstrExt(DataSerializerHelper.readString(input));
							setMstrAgrID(DataSerializer.readPrimitiveLong(input));
							setMstrAgrTyp(DataSerializerHelper.readString(input));
							setCptyNm(DataSerializerHelper.readString(input));
							setGFCID(DataSerializerHelper.readString(input));
							setCitiLglEnt(DataSerializerHelper.readString(input));
							setCptyThresholdAmt(DataSerializer.readPrimitiveDouble(input));
							setCitiThresholdAmt(DataSerializer.readPrimitiveDouble(input));
							setNetgF(DataSerializerHelper.readString(input));
							setMrgnF(DataSerializerHelper.readString(input));
							setVartnAmt(DataSerializer.readPrimitiveDouble(input));
							setIndependentAmt(DataSerializer.readPrimitiveDouble(input));
							setMstrAgrStat(DataSerializerHelper.readString(input));
							setCashClltIntIdx(DataSerializerHelper.readString(input));
							setFileNo(DataSerializerHelper.readString(input));
							setCSecAgrTyp(DataSerializerHelper.readString(input));
							setCSecAgrTypC(DataSerializer.readPrimitiveInt(input));
							setMarxCrvReference(DataSerializerHelper.readString(input));
											}

/**
 * Same contract for the 1.1 block against v1_1toData; a new field belongs in a new block added on
 * both sides, not inserted into an existing one, so the layout of existing blocks stays unchanged.
 */
private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
							setCptyMinXferAmt(DataSerializer.readPrimitiveDouble(input));
							setCitiMinXferAmt(DataSerializer.readPrimitiveDouble(input));
							setCptyCvrGFCID(DataSerializerHelper.readString(input));
							setCitiCvrGFCID(DataSerializerHelper.readString(input));
							setCvrProd(DataSerializerHelper.readString(input));
							setCashClltIntIdxCcy(DataSerializerHelper.readString(input));
							setRtng(DataSerializerHelper.readString(input));
							setRtngSprds(DataSerializerHelper.readString(input));
											}

/**
 * The 2.0 block carries only the inherited cross-version data, written by baseCrossVersionToData.
 */
private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			baseCrossVersionFromData(input);
		}

	/**
	 * Writes the inherited fields, then the 1.0, 1.1 and 2.0 blocks, each through its own bulk
	 * stream from DataSerializerHelper that is closed before the next block opens, then an end
	 * flag; fromData expects exactly this order.
	 */
	@Override
   public void toData(DataOutput output) throws IOException {
		
      super.toData(output);
      BulkDataOutputStream bulkOutput = null;

      bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_1toData(bulkOutput);
		bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();

      DataSerializerHelper.writeEndFlag(output);

   }

   /**
    * Writes the Version 1_0 based instance variables to the output stream.
    * @param output
    * @throws IOException
    */
   private void v1_0toData(DataOutput output) throws IOException {
					// Field order here defines the 1.0 block layout and is mirrored by
					// v1_0fromData; primitives go through GemFire's DataSerializer, strings
					// through DataSerializerHelper.
					DataSerializerHelper.writeString(actnC, output);
							DataSerializerHelper.writeString(cVACptyKey, output);
							DataSerializerHelper.writeString(mstrShlf, output);
							DataSerializerHelper.writeString(mstrMnem, output);
							DataSerializerHelper.writeString(mstrExt, output);
							DataSerializer.writePrimitiveLong(mstrAgrID, output);
							DataSerializerHelper.writeString(mstrAgrTyp, output);
							DataSerializerHelper.writeString(cptyNm, output);
							DataSerializerHelper.writeString(gFCID, output);
							DataSerializerHelper.writeString(citiLglEnt, output);
							DataSerializer.writePrimitiveDouble(cptyThresholdAmt, output);
							DataSerializer.writePrimitiveDouble(citiThresholdAmt, output);
							DataSerializerHelper.writeString(netgF, output);
							DataSerializerHelper.writeString(mrgnF, output);
							DataSerializer.writePrimitiveDouble(vartnAmt, output);
							DataSerializer.writePrimitiveDouble(independentAmt, output);
							DataSerializerHelper.writeString(mstrAgrStat, output);
							DataSerializerHelper.writeString(cashClltIntIdx, output);
							DataSerializerHelper.writeString(fileNo, output);
							DataSerializerHelper.writeString(cSecAgrTyp, output);
							DataSerializer.writePrimitiveInt(cSecAgrTypC, output);
							DataSerializerHelper.writeString(marxCrvReference, output);
											}

private void v1_1toData(DataOutput output) throws IOException {
							// The 1.1 block layout, mirrored read for read by v1_1fromData.
							DataSerializer.writePrimitiveDouble(cptyMinXferAmt, output);
							DataSerializer.writePrimitiveDouble(citiMinXferAmt, output);
							DataSerializerHelper.writeString(cptyCvrGFCID, output);
							DataSerializerHelper.writeString(citiCvrGFCID, output);
							DataSerializerHelper.writeString(cvrProd, output);
							DataSerializerHelper.writeString(cashClltIntIdxCcy, output);
							DataSerializerHelper.writeString(rtng, output);
							DataSerializerHelper.writeString(rtngSprds, output);
											}

/**
 * Delegates to the inherited cross-version writer; v2_0fromData reads it back.
 */
private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

   static {
		// Registers class id 86 with GemFire when the class loads, so the serializer can create an
		// empty instance through newInstance and then call fromData on it; the id must not collide
		// with another registered Instantiator.
		Instantiator.register(new Instantiator(RDSCVACounterPartyImpl.class, 86) {
	   public DataSerializable newInstance() {
	       return new RDSCVACounterPartyImpl();
		   	}
		}, false);
	}

   /**
    * Java deserialization does not run this class's field initializers, so the transient flag
    * arrives false and compositeKey null; the flag is re-armed before the key is rebuilt from the
    * restored fields.
    */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      updateCompositeKeyFlag = true;
	   // Rebuild the transient composite key after deserialization
      updateCompositeKey();
   }

   /**
    * Each instance counts as one entity, returned as a one-element array.
    */
   public int[] getEntityCount() {
      return new int[]{1};
   }
}
