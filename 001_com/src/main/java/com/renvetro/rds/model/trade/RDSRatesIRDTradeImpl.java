/*
 * Holds one interest-rate trade record as about thirty scalar fields plus a map of sales entries
 * keyed by salesperson name, and moves it through GemFire's DataSerializable stream format. Unset
 * values are sentinels: NULL_STRING, Long.MIN_VALUE, Integer.MIN_VALUE, NaN and a null byte array.
 * isValid and objectAsString test the string sentinel by identity (==). toData writes the
 * superclass state, then a bulk block with the fields in their numbered order, then a count and
 * each sales entry's own block. fromData must read back in exactly that order, so any field added,
 * removed or moved has to change both sides together. getCacheKey builds a separate key object
 * from the header values and the scalar fields.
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

public class RDSRatesIRDTradeImpl extends AbstractRDSTimeSeriesModelValue implements RDSRatesIRDTrade {
	
	private static final Logger logger = Logger
            .getLogger(RDSRatesIRDTradeImpl.class);
	
	/**
	 * Version pair stamped on every instance by the constructor and copied into the cache key by
	 * getCacheKey.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;
	
	/**
	 * Each new instance, including those GemFire creates through the Instantiator before calling
	 * fromData, starts with the 1.0 version pair and all sentinel defaults.
	 */
	public RDSRatesIRDTradeImpl(){
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	// instantiator
	static {
		// Registers class id 89 so GemFire can write a small id in place of the class name and
		// rebuild the object on the reading side. The id must not clash with any other registered
		// Instantiator, and changing it would stop this class from reading streams that carry the
		// old id.
		Instantiator.register(new Instantiator(RDSRatesIRDTradeImpl.class, 89) {
			public DataSerializable newInstance() {
				// The no-argument constructor leaves every field at its sentinel; fromData fills
				// them in afterwards.
				return new RDSRatesIRDTradeImpl();
			}
		});
	}


	/**
	 * Used only by plain Java serialization (see readObject), not by the GemFire toData/fromData
	 * path.
	 */
	private static final long serialVersionUID = 1L;
	
	// One Key which is srcSysKey and N non key fields
	private String trdI = NULL_STRING;// 1
	/**
	 * The trailing numbers give each field's position in the serialized block, and v1_0toData and
	 * v1_0fromData follow that order. The long and int fields start at their type's MIN_VALUE,
	 * which objectAsString prints as "null".
	 */
	private long trdVer = Long.MIN_VALUE;// 2
	private long trdExecD = Long.MIN_VALUE;// 3
	private int trdD = Integer.MIN_VALUE;// 4
	private int trdEffD = Integer.MIN_VALUE;// 5
	private int matD = Integer.MIN_VALUE;// 6
	private String oasysDealI = NULL_STRING;// 7
	private String oasysTxnI = NULL_STRING;// 8
	private String oasysOpsFileNm = NULL_STRING;// 9
	private String extI = NULL_STRING;// 10
	private String trdStatus = NULL_STRING;// 11
	private String trdSubStatus = NULL_STRING;// 12
	private String trdrFirmActMnem = NULL_STRING;// 13
	private String firmActMnem = NULL_STRING;// 14
	private String cptyActMnem = NULL_STRING;// 15
	private String srcProdTyp = NULL_STRING;// 16
	private String srcProdSubTyp = NULL_STRING;// 17
	private String prodTyp = NULL_STRING;// 18
	private String prodSubTyp = NULL_STRING;// 19
	private String enrichedF = NULL_STRING;// 20
	private String notionalCrcy = NULL_STRING;// 21
	/**
	 * NaN marks an unset amount. objectAsString has to use Double.isNaN, because NaN == NaN is
	 * always false.
	 */
	private double notionalA = Double.NaN;// 22
	private String swapswireRefI = NULL_STRING;// 23
	private String preAllocMasterI = NULL_STRING;// 24
	private String sSTI = NULL_STRING;// 25
	/**
	 * Unlike the string fields, the unset state here is a plain null rather than a sentinel
	 * object.
	 */
	private byte[] data;// 26
	private String dataFmt = NULL_STRING;// 27
	private String dataFileLoc = NULL_STRING;// 28
	/**
	 * Key field: isValid rejects the record while this still holds the NULL_STRING instance, and
	 * getIdentifier is built from it.
	 */
	private String srcSysKey = NULL_STRING;// 29
	private String usrAlias = NULL_STRING;// 30
	private String usrCmnt = NULL_STRING;// 31
	private String msgI = NULL_STRING;// 32
	// rank 33 is salesData array
	
	// 1 
	public String getTrdI() {
		return trdI;
	}
	/**
	 * Like every setter here, this stores the argument as given. Passing null does not bring back
	 * the NULL_STRING sentinel, so later identity checks treat null as a real value.
	 */
	public void setTrdI(String trdI) {
		this.trdI = trdI;
	}
	
	//2
	public long getTrdVer() {
		return trdVer;
	}
	public void setTrdVer(long trdVer) {
		this.trdVer = trdVer;
	}

	//3
	public long getTrdExecD() {
		return trdExecD;
	}
	public void setTrdExecD(long trdExecD) {
		this.trdExecD = trdExecD;
	}
	
	//4
	public int getTrdD() {
		return trdD;
	}
	public void setTrdD(int trdD) {
		this.trdD = trdD;
	}
	
	//5
	public int getTrdEffD() {
		return trdEffD;
	}
	public void setTrdEffD(int trdEffD) {
		this.trdEffD = trdEffD;
	}
	
	//6
	public int getMatD() {
		return matD;
	}
	public void setMatD(int matD) {
		this.matD = matD;
	}
	
	// 7
	public String getOasysDealI() {
		return oasysDealI;
	}
	public void setOasysDealI(String oasysDealI) {
		this.oasysDealI = oasysDealI;
	}
	
	// 8
	public String getOasysTxnI() {
		return oasysTxnI;
	}
	public void setOasysTxnI(String oasysTxnI) {
		this.oasysTxnI = oasysTxnI;
	}
	
	// 9
	public String getOasysOpsFileNm() {
		return oasysOpsFileNm;
	}
	public void setOasysOpsFileNm(String oasysOpsFileNm) {
		this.oasysOpsFileNm = oasysOpsFileNm;
	}
	
	// 10
	public String getExtI() {
		return extI;
	}
	public void setExtI(String extI) {
		this.extI = extI;
	}

	// 11
	public String getTrdStatus() {
		return trdStatus;
	}
	public void setTrdStatus(String trdStatus) {
		this.trdStatus = trdStatus;
	}
	
	//12
	public String getTrdSubStatus(){
		return trdSubStatus;
	}
	public void setTrdSubStatus(String trdSubStatus) {
		this.trdSubStatus = trdSubStatus;
	}
	
	//13
	public String getTrdrFirmActMnem(){
		return trdrFirmActMnem;
	}
	public void setTrdrFirmActMnem(String trdrFirmActMnem) {
		this.trdrFirmActMnem = trdrFirmActMnem;
	}
	
	//14
	public String getFirmActMnem() {
		return firmActMnem;
	}
	public void setFirmActMnem(String firmActMnem) {
		this.firmActMnem = firmActMnem;
	}
	
	//15
	public String getCptyActMnem() {
		return cptyActMnem;
	}
	public void setCptyActMnem(String cptyActMnem) {
		this.cptyActMnem = cptyActMnem;
	}
	
	//16
	public String getSrcProdTyp() {
		return srcProdTyp;
	}
	public void setSrcProdTyp(String srcProdTyp) {
		this.srcProdTyp = srcProdTyp;
	}
	
	//17
	public String getSrcProdSubTyp() {
		return srcProdSubTyp;
	}
	public void setSrcProdSubTyp(String srcProdSubTyp) {
		this.srcProdSubTyp = srcProdSubTyp;
	}
	
	//18
	public String getProdTyp() {
		return prodTyp;
	}
	public void setProdTyp(String prodTyp) {
		this.prodTyp = prodTyp;
	}
	
	//19
	public String getProdSubTyp() {
		return prodSubTyp;
	}
	public void setProdSubTyp(String prodSubTyp) {
		this.prodSubTyp = prodSubTyp;
	}
	
	//20 
	public String getEnrichedF() {
		return enrichedF;
	}
	public void setEnrichedF(String enrichedF) {
		this.enrichedF = enrichedF;
	}
	
	//21
	public String getNotionalCrcy() {
		return notionalCrcy;
	}
	public void setNotionalCrcy(String notionalCrcy) {
		this.notionalCrcy = notionalCrcy;
	}
	
	//22
	public double getNotionalA() {
		return notionalA;
	}
	public void setNotionalA(double notionalA) {
		this.notionalA = notionalA;
	}
	
	//23
	public String getSwapswireRefI() {
		return swapswireRefI;
	}
	public void setSwapswireRefI(String swapswireRefI) {
		this.swapswireRefI = swapswireRefI;
	}
	
	//24
	public String getPreAllocMasterI() {
		return preAllocMasterI;
	}
	public void setPreAllocMasterI(String preAllocMasterI) {
		this.preAllocMasterI = preAllocMasterI;
	}
	
	//25
	public String getSSTI() {
		return sSTI;
	}
	public void setSSTI(String sSTI) {
		this.sSTI = sSTI;
	}
	
	//26
	public byte[] getData() {
		// Returns the stored array itself, so changes a caller makes to it show up in this record
		// and in its next toData.
		return data;
	}
	/**
	 * Keeps the caller's array reference without copying it.
	 */
	public void setData(byte[] data) {
		this.data = data;
	}
	
	//27
	public String getDataFmt() {
		return dataFmt;
	}
	public void setDataFmt(String dataFmt) {
		this.dataFmt = dataFmt;
	}
	
	//28
	public String getDataFileLoc() {
		return dataFileLoc;
	}
	public void setDataFileLoc(String dataFileLoc) {
		this.dataFileLoc = dataFileLoc;
	}
	
	//29 - Key Field
	public String getSrcSysKey() {
		return srcSysKey;
	}
	/**
	 * isValid compares this field to NULL_STRING by reference, so only the exact sentinel instance
	 * counts as unset.
	 */
	public void setSrcSysKey(String srcSysKey) {
		this.srcSysKey = srcSysKey;
	}
	
	//30
	public String getUsrAlias() {
		return usrAlias;
	}
	public void setUsrAlias(String usrAlias) {
		this.usrAlias = usrAlias;
	}
	
	//31
	public String getUsrCmnt() {
		return usrCmnt;
	}
	public void setUsrCmnt(String usrCmnt) {
		this.usrCmnt = usrCmnt;
	}
	
	//32
	public String getMsgI() {
		return msgI;
	}
	public void setMsgI(String msgI) {
		this.msgI = msgI;
	}
	
	//33 - Array_belowFields_rDSIRDTrdSlsInfoArray
	/* SalesData */
	private Map<String, SalesData> rDSIRDTrdSlsInfoMap = Collections.synchronizedMap(new HashMap<String, SalesData>(2));
	
	/**
	 * Returns null when no entry has this key. For SalesDataImpl entries the key is "" +
	 * slsPersonNm.
	 */
	public SalesData getRDSIRDTrdSlsInfo(String key) {
		return rDSIRDTrdSlsInfoMap.get(key);
	}
	
	/**
	 * Stores the entry under its own getKey(), so an entry whose key matches an existing one
	 * replaces it. For example, two entries both named "A" leave only the second in the map. A
	 * null argument is ignored.
	 */
	public void setRDSIRDTrdSlsInfo(SalesData rDSIRDTrdSlsInfo) {
		if (rDSIRDTrdSlsInfo != null) {
			rDSIRDTrdSlsInfoMap.put(rDSIRDTrdSlsInfo.getKey(), rDSIRDTrdSlsInfo);
		}
	}
	
	public Set<Map.Entry<String, SalesData>> entriesRDSIRDTrdSlsInfo() {
		// Returns a new set, so a caller adding to or removing from it leaves the map unchanged.
		// The SalesData objects inside are the same instances the map holds.
		return new HashSet<Map.Entry<String, SalesData>>(rDSIRDTrdSlsInfoMap.entrySet());
	}
	
	public Set<String> keysRDSIRDTrdSlsInfo() {
		// The key set is copied into a new HashSet, so later map changes do not show up in the
		// returned set.
		return new HashSet<String>(rDSIRDTrdSlsInfoMap.keySet());
	}
	
	public Collection<SalesData> valuesRDSIRDTrdSlsInfo() {
		// Same copying rule as the entry set: a new list holding the map's own SalesData
		// instances.
		return new ArrayList<SalesData>(rDSIRDTrdSlsInfoMap.values());
	}
	
	/**
	 * Removal goes by key, not by instance. Any SalesData with the same getKey() removes the
	 * stored entry, and a null argument is ignored.
	 */
	public void removeRDSIRDTrdSlsInfo(SalesData rDSIRDTrdSlsInfo) {
		if (rDSIRDTrdSlsInfo != null) {
			rDSIRDTrdSlsInfoMap.remove(rDSIRDTrdSlsInfo.getKey());
		}
	}
	
	public String getIdentifier() {
		// String concatenation turns a null srcSysKey into the text "null" instead of throwing.
		return "" + srcSysKey;
	}
	
	/**
	 * A record fails if either date is negative, if srcSysKey is still the NULL_STRING sentinel,
	 * or if any sales entry fails its own check. A zero asOfD passes, and an empty sales map adds
	 * no failure.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}

		if (srcSysKey == NULL_STRING) {
			return false;
		}

		// check for valid entries in Map entries
		
		Collection<SalesData> rDSIRDTrdSlsInfoValues = rDSIRDTrdSlsInfoMap.values();
		
		for (SalesData v : rDSIRDTrdSlsInfoValues) {
			if (!v.isValid()) {
				return false;
			}
		}

		return true;
	}
	
	/**
	 * Non-static inner class, so every instance is bound to an enclosing trade. v1_0fromData
	 * creates these with the current trade as that enclosing instance.
	 */
	public class SalesDataImpl extends AbstractRDSModel.AbstractMultiEntryField implements SalesData, DataSerializable {
		
		private static final long serialVersionUID = 1L;
		
		/**
		 * Used while deserializing: the key stays at the sentinel until fromData sets it.
		 */
		protected SalesDataImpl() {
			super();
		}

		/**
		 * Sets the key field at construction. The other fields keep their sentinels until their
		 * setters are called.
		 */
		public SalesDataImpl(String slsPersonNm) {
			super();
			this.slsPersonNm = slsPersonNm;
		}

		/**
		 * Key used by the outer map. A null name becomes "null" through string concatenation.
		 */
		public String getKey() {
			return "" + slsPersonNm;
		}

		/**
		 * Only the key field is checked. Commission fields left at their sentinels do not make an
		 * entry invalid.
		 */
		public boolean isValid() {
			
			if(slsPersonNm == RDSObject.NULL_STRING){
				return false;
			}

			return true;
		}
		
		//slsPersonNm is Key Field
		
		private String slsPersonNm = RDSObject.NULL_STRING;
		/**
		 * Same sentinel scheme as the outer record: NULL_STRING, NaN and Integer.MIN_VALUE mean
		 * unset.
		 */
		private String slsFirmActMnem = RDSObject.NULL_STRING;
		private String slsCmsnC = RDSObject.NULL_STRING;
		private String slsCmsnCrcy = RDSObject.NULL_STRING;
		private double slsCmsnA = Double.NaN;
		private int slsCmsnStlmtD = Integer.MIN_VALUE;
		
		public String getSlsPersonNm() {
			return slsPersonNm;
		}
		public void setSlsPersonNm(String slsPersonNm) {
			this.slsPersonNm = slsPersonNm;
		}
		public String getSlsFirmActMnem() {
			return slsFirmActMnem;
		}
		public void setSlsFirmActMnem(String slsFirmActMnem) {
			this.slsFirmActMnem = slsFirmActMnem;
		}
		public String getSlsCmsnC() {
			return slsCmsnC;
		}
		public void setSlsCmsnC(String slsCmsnC) {
			this.slsCmsnC = slsCmsnC;
		}
		public String getSlsCmsnCrcy() {
			return slsCmsnCrcy;
		}
		public void setSlsCmsnCrcy(String slsCmsnCrcy) {
			this.slsCmsnCrcy = slsCmsnCrcy;
		}
		public double getSlsCmsnA() {
			return slsCmsnA;
		}
		public void setSlsCmsnA(double slsCmsnA) {
			this.slsCmsnA = slsCmsnA;
		}
		public int getSlsCmsnStlmtD() {
			return slsCmsnStlmtD;
		}
		public void setSlsCmsnStlmtD(int slsCmsnStlmtD) {
			this.slsCmsnStlmtD = slsCmsnStlmtD;
		}
		
		/**
		 * Has no body. The outer fitAllStringLengths still calls it for every entry.
		 */
		public void fitAllStringLengths() {
		}
		
		
		/**
		 * One "name: [value]" line per field, after a key line. Sentinel values print as "null",
		 * and the key field carries a leading "*".
		 */
		public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            
            buf.append("*key: [").append(getKey()).append("]\n");
			// ("*" means non-updatable part of key)

			buf.append("*").append("slsPersonNm").append(": [").append(slsPersonNm == RDSObject.NULL_STRING ? "null" : slsPersonNm).append("]\n");
			buf.append("slsFirmActMnem").append(": [").append(slsFirmActMnem == RDSObject.NULL_STRING ? "null" : slsFirmActMnem).append("]\n");
			buf.append("slsCmsnC").append(": [").append(slsCmsnC == RDSObject.NULL_STRING ? "null" : slsCmsnC).append("]\n");
			buf.append("slsCmsnCrcy").append(": [").append(slsCmsnCrcy == RDSObject.NULL_STRING ? "null" : slsCmsnCrcy).append("]\n");
			// An unset NaN amount prints as "null"; a set amount such as 12.5 prints as "12.5".
			buf.append("slsCmsnA").append(": [").append(Double.isNaN(slsCmsnA) ? "null" : slsCmsnA).append("]\n");
			buf.append("slsCmsnStlmtD").append(": [").append(slsCmsnStlmtD == Integer.MIN_VALUE ? "null" : slsCmsnStlmtD).append("]\n");
			
            return buf.toString();
		}
		

        /**
         * Reads an int first. When it is zero the method returns at once and every field keeps its
         * current value. Otherwise it reads the v1.0 fields and then calls skipFutureVersion
         * before returning.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                length = DataSerializerHelper.readInt(input);
                if (length == 0) {
                    return;
                }
            	v1_0fromData(input);
                DataSerializerHelper.skipFutureVersion(input);
            } catch (Throwable e) {
            	throw e;
            }
        }
        
        /**
         * Read order must match v1_0toData exactly: four strings, then a double, then an int. A
         * mismatch would shift every later value in the stream.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {			
			setSlsPersonNm(DataSerializerHelper.readString(input));
			setSlsFirmActMnem(DataSerializerHelper.readString(input));
			setSlsCmsnC(DataSerializerHelper.readString(input));
			setSlsCmsnCrcy(DataSerializerHelper.readString(input));
			setSlsCmsnA(DataSerializer.readPrimitiveDouble(input));
			setSlsCmsnStlmtD(DataSerializer.readPrimitiveInt(input));
        }

        
        /**
         * Fields go through a BulkDataOutputStream from the helper. It is closed before
         * writeEndFlag writes to the original output.
         */
        public void toData(DataOutput output) throws IOException {
        	BulkDataOutputStream bulkOutput = null;
        	bulkOutput = DataSerializerHelper.getBulkOutput(output);
        	v1_0toData(bulkOutput);
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }
        
        /**
         * Write order here defines the layout that v1_0fromData reads back.
         */
        private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(slsPersonNm, output);
			DataSerializerHelper.writeString(slsFirmActMnem, output);
			DataSerializerHelper.writeString(slsCmsnC, output);
			DataSerializerHelper.writeString(slsCmsnCrcy, output);
			DataSerializer.writePrimitiveDouble(slsCmsnA, output);
			DataSerializer.writePrimitiveInt(slsCmsnStlmtD, output);
        }

        
	} // SalesDataImpl
	
	/**
	 * Casts each value to SalesDataImpl. A map value of any other SalesData type stored through
	 * setRDSIRDTrdSlsInfo would throw ClassCastException here and in v1_0toData.
	 */
	public void fitAllStringLengths() {
		Iterator<SalesData> rDSIRDTrdSlsInfoIter = rDSIRDTrdSlsInfoMap.values().iterator();
		while (rDSIRDTrdSlsInfoIter.hasNext()) {
			((SalesDataImpl) rDSIRDTrdSlsInfoIter.next()).fitAllStringLengths();
		}
	}
	
	/**
	 * Produces a debug dump: header values, then every scalar field with sentinels printed as
	 * "null", then each sales entry.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date is formatted only when it is positive. For example, asOfD 0 prints "null (0)",
		// while a positive value prints as a Date followed by the raw millisecond number.
		buf.append("asOfD").append(": [").append(
				getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(
				getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		
		// srcSys is inherited, not declared here, and is checked against the same NULL_STRING
		// sentinel.
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("trdI").append(": [").append(trdI == NULL_STRING ? "null" : trdI).append("]\n");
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
		// Only the length is shown: a 12-byte array prints as "byte[12]", and a null array as
		// "null".
		buf.append("data").append(": [").append(data == null ? "null" : "byte[" + data.length + "]").append("]\n");
		buf.append("dataFmt").append(": [").append(dataFmt == NULL_STRING ? "null" : dataFmt).append("]\n");
		buf.append("dataFileLoc").append(": [").append(dataFileLoc == NULL_STRING ? "null" : dataFileLoc).append("]\n");
		
		// ("*" means non-updatable part of key)
		buf.append("*");				buf.append("srcSysKey").append(": [").append(srcSysKey == NULL_STRING ? "null" : srcSysKey).append("]\n");
		buf.append("usrAlias").append(": [").append(usrAlias == NULL_STRING ? "null" : usrAlias).append("]\n");
		buf.append("usrCmnt").append(": [").append(usrCmnt == NULL_STRING ? "null" : usrCmnt).append("]\n");
		buf.append("msgI").append(": [").append(msgI == NULL_STRING ? "null" : msgI).append("]\n");
		
		buf.append("==  rDSIRDTrdSlsInfo entries ==\n");
		
		// Entries come out in the map's iteration order, which a HashMap does not fix, so the
		// order of sales entries in the dump can vary.
		Collection<SalesData> values = rDSIRDTrdSlsInfoMap.values();
		for (SalesData v : values ) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSIRDTrdSlsInfo ==\n");
		return buf.toString();
	}
	
	
	/**
	 * Builds a new RDSRatesIRDTradeKey from the header values and every scalar field except data
	 * and msgI. The sales entries are not copied. String and array values are passed by reference.
	 */
	public RDSModel getCacheKey() {
		RDSRatesIRDTradeKey rDSRatesIRDTradeKey = new RDSRatesIRDTradeKey();
		rDSRatesIRDTradeKey.setRDSI(getRDSI());
		rDSRatesIRDTradeKey.setAsOfD(getAsOfD());
		rDSRatesIRDTradeKey.setValidD(getValidD());
		// Copies this instance's version numbers, not the class constants, so a deserialized
		// record keeps its own version.
		rDSRatesIRDTradeKey.setModelMajorVersion(this.modelMajorVersion);
		rDSRatesIRDTradeKey.setModelMinorVersion(this.modelMinorVersion);
		
		rDSRatesIRDTradeKey.setSrcSys(srcSys);
		rDSRatesIRDTradeKey.setTrdI(trdI);
		rDSRatesIRDTradeKey.setTrdVer(trdVer);
		rDSRatesIRDTradeKey.setTrdStatus(trdStatus);
		rDSRatesIRDTradeKey.setFirmActMnem(firmActMnem);
		rDSRatesIRDTradeKey.setCptyActMnem(cptyActMnem);
		rDSRatesIRDTradeKey.setSrcProdTyp(srcProdTyp);
		rDSRatesIRDTradeKey.setProdTyp(prodTyp);
		rDSRatesIRDTradeKey.setEnrichedF(enrichedF);
		rDSRatesIRDTradeKey.setSrcSysKey(srcSysKey);
		rDSRatesIRDTradeKey.setTrdExecD(trdExecD);
		rDSRatesIRDTradeKey.setTrdD(trdD);
		rDSRatesIRDTradeKey.setTrdEffD(trdEffD);
		rDSRatesIRDTradeKey.setMatD(matD);
		rDSRatesIRDTradeKey.setOasysDealI(oasysDealI);
		rDSRatesIRDTradeKey.setOasysTxnI(oasysTxnI);
		rDSRatesIRDTradeKey.setOasysOpsFileNm(oasysOpsFileNm);
		rDSRatesIRDTradeKey.setExtI(extI);
		rDSRatesIRDTradeKey.setTrdSubStatus(trdSubStatus);
		rDSRatesIRDTradeKey.setTrdrFirmActMnem(trdrFirmActMnem);
		rDSRatesIRDTradeKey.setSrcProdSubTyp(srcProdSubTyp);
		rDSRatesIRDTradeKey.setProdSubTyp(prodSubTyp);
		rDSRatesIRDTradeKey.setNotionalCrcy(notionalCrcy);
		rDSRatesIRDTradeKey.setNotionalA(notionalA);
		rDSRatesIRDTradeKey.setSwapswireRefI(swapswireRefI);
		rDSRatesIRDTradeKey.setPreAllocMasterI(preAllocMasterI);
		rDSRatesIRDTradeKey.setSSTI(sSTI);
		rDSRatesIRDTradeKey.setDataFmt(dataFmt);
		rDSRatesIRDTradeKey.setDataFileLoc(dataFileLoc);
		rDSRatesIRDTradeKey.setUsrAlias(usrAlias);
		rDSRatesIRDTradeKey.setUsrCmnt(usrCmnt);
		
		return rDSRatesIRDTradeKey;
	}
	
	/**
	 * The superclass state is read first because toData writes it first. After that comes this
	 * class's block, with the same zero-length early return and skipFutureVersion step as
	 * SalesDataImpl.fromData.
	 */
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
        	v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        } catch (Throwable e) {
        	throw e;
        }
    }
	
    /**
     * Field order must match v1_0toData exactly. The sales count and entries come last, after
     * msgI.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setTrdI(DataSerializerHelper.readString(input));
		setTrdVer(DataSerializer.readPrimitiveLong(input));
		setTrdExecD(DataSerializer.readPrimitiveLong(input));
		setTrdD(DataSerializer.readPrimitiveInt(input));
		setTrdEffD(DataSerializer.readPrimitiveInt(input));
		setMatD(DataSerializer.readPrimitiveInt(input));
		setOasysDealI(DataSerializerHelper.readString(input));
		setOasysTxnI(DataSerializerHelper.readString(input));
		setOasysOpsFileNm(DataSerializerHelper.readString(input));
		setExtI(DataSerializerHelper.readString(input));
		setTrdStatus(DataSerializerHelper.readString(input));
		setTrdSubStatus(DataSerializerHelper.readString(input));
		setTrdrFirmActMnem(DataSerializerHelper.readString(input));
		setFirmActMnem(DataSerializerHelper.readString(input));
		setCptyActMnem(DataSerializerHelper.readString(input));
		setSrcProdTyp(DataSerializerHelper.readString(input));
		setSrcProdSubTyp(DataSerializerHelper.readString(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setProdSubTyp(DataSerializerHelper.readString(input));
		setEnrichedF(DataSerializerHelper.readString(input));
		setNotionalCrcy(DataSerializerHelper.readString(input));
		setNotionalA(DataSerializer.readPrimitiveDouble(input));
		setSwapswireRefI(DataSerializerHelper.readString(input));
		setPreAllocMasterI(DataSerializerHelper.readString(input));
		setSSTI(DataSerializerHelper.readString(input));
		// Written with DataSerializer.writeByteArray on the other side, so the two calls must stay
		// paired.
		setData(DataSerializer.readByteArray(input));
		setDataFmt(DataSerializerHelper.readString(input));
		setDataFileLoc(DataSerializerHelper.readString(input));
		setSrcSysKey(DataSerializerHelper.readString(input)); // key field
		setUsrAlias(DataSerializerHelper.readString(input));
		setUsrCmnt(DataSerializerHelper.readString(input));
		setMsgI(DataSerializerHelper.readString(input));
		
		// Reads the entry count, then that many entries. The map is not cleared first, so entries
		// already present stay unless an incoming entry has the same key. Incoming entries with
		// duplicate names collapse to the last one read.
		int rDSIRDTrdSlsInfoSize = DataSerializerHelper.readInt(input);
		for (int i = 0 ; i < rDSIRDTrdSlsInfoSize ; i++) {
			SalesDataImpl value = new SalesDataImpl();
			value.fromData(input);
			setRDSIRDTrdSlsInfo(value);
		}

    }
    
    /**
     * Mirrors fromData: superclass state, then this class's fields through a bulk stream that is
     * closed before the end flag is written to the original output.
     */
    public void toData(DataOutput output) throws IOException {
    	super.toData(output);
    	BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
        

    }
    
    /**
     * Writes the 32 fields in their numbered order, then the entry count, then each entry.
     */
    private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(trdI, output);
		DataSerializer.writePrimitiveLong(trdVer, output);
		DataSerializer.writePrimitiveLong(trdExecD, output);
		DataSerializer.writePrimitiveInt(trdD, output);
		DataSerializer.writePrimitiveInt(trdEffD, output);
		DataSerializer.writePrimitiveInt(matD, output);
		DataSerializerHelper.writeString(oasysDealI, output);
		DataSerializerHelper.writeString(oasysTxnI, output);
		DataSerializerHelper.writeString(oasysOpsFileNm, output);
		DataSerializerHelper.writeString(extI, output);
		DataSerializerHelper.writeString(trdStatus, output);
		DataSerializerHelper.writeString(trdSubStatus, output);
		DataSerializerHelper.writeString(trdrFirmActMnem, output);
		DataSerializerHelper.writeString(firmActMnem, output);
		DataSerializerHelper.writeString(cptyActMnem, output);
		DataSerializerHelper.writeString(srcProdTyp, output);
		DataSerializerHelper.writeString(srcProdSubTyp, output);
		DataSerializerHelper.writeString(prodTyp, output);
		DataSerializerHelper.writeString(prodSubTyp, output);
		DataSerializerHelper.writeString(enrichedF, output);
		DataSerializerHelper.writeString(notionalCrcy, output);
		DataSerializer.writePrimitiveDouble(notionalA, output);
		DataSerializerHelper.writeString(swapswireRefI, output);
		DataSerializerHelper.writeString(preAllocMasterI, output);
		DataSerializerHelper.writeString(sSTI, output);
		DataSerializer.writeByteArray(data, output);
		DataSerializerHelper.writeString(dataFmt, output);
		DataSerializerHelper.writeString(dataFileLoc, output);
		DataSerializerHelper.writeString(srcSysKey, output);
		DataSerializerHelper.writeString(usrAlias, output);
		DataSerializerHelper.writeString(usrCmnt, output);
		DataSerializerHelper.writeString(msgI, output);
		
		// The count is written before the entries, and fromData reads exactly that many. The
		// number of entries written afterwards must therefore equal this size.
		DataSerializerHelper.writeInt(rDSIRDTrdSlsInfoMap.size(), output);
		Collection<SalesData> rDSIRDTrdSlsInfovalues = rDSIRDTrdSlsInfoMap.values();
		for (SalesData rDSIRDTrdSlsInfovalue : rDSIRDTrdSlsInfovalues) {
			((SalesDataImpl) rDSIRDTrdSlsInfovalue).toData(output);
		}
    }
    
    
    /**
     * Plain Java deserialization restores fields through defaultReadObject alone. It does not go
     * through fromData or the version block.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    

} // RDSRatesIRDTradeImpl
