/*
 * Holds one portfolio feed snapshot record and moves it through GemFire's DataSerializable format
 * in version blocks, with Java serialization also supported through readObject. The fields
 * firmActMnem, snapD and the inherited srcSys form a caret-joined identifier that each of their
 * setters rebuilds, except while fromData is filling fields. toData writes a version 1 block of
 * this class's fields and then a version 2 block handled by the base class; fromData reads them
 * back in the same order and stops early when a block count is zero. getCacheKey copies the key
 * fields, plus the MTM and GMR flags, into a separate key object.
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

/**
 * RDS implementation of RatesIRDPortfolioFeedSnapshot
 */
public class RDSRatesIRDPortfolioFeedSnapshotImpl extends AbstractRDSTimeSeriesModelValue implements RDSRatesIRDPortfolioFeedSnapshot {

	private static final Logger logger = Logger.getLogger(RDSRatesIRDPortfolioFeedSnapshotImpl.class);

	/**
	 * Model version 2.0, which the constructor stamps on every new instance and getCacheKey copies
	 * to the key; it matches the two blocks that toData writes.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;
	static
	{
	  // Registers a factory under class id 25 with GemFire, so DataSerializer can create an empty
	  // instance before calling fromData; the id must not clash with another registered class.
	  Instantiator.register(new Instantiator(RDSRatesIRDPortfolioFeedSnapshotImpl.class, (int) 25)
	  {
	    public DataSerializable newInstance()
	    {
	      return new RDSRatesIRDPortfolioFeedSnapshotImpl();
	    }
	  }, false);
	}

	/**
	 * Caret-joined srcSys, firmActMnem and snapD; it is null on a new instance until a key setter,
	 * fromData or readObject runs.
	 */
	private transient String compositeKey;
	  public RDSRatesIRDPortfolioFeedSnapshotImpl() {
	    this.modelMajorVersion = MODEL_MAJOR_VERSION;
	    this.modelMinorVersion = MODEL_MINOR_VERSION;
	  }

	  
	  /**
	   * Returns the cached composite key rather than building it, so it reflects the last call to
	   * updateCompositeKey.
	   */
	  @Override
	  public String getIdentifier() {
	    return compositeKey;
	  }
	  
	  @Override
	  public boolean isValid() {
	    // Zero is accepted here and only negative timestamps fail.
	    if (getAsOfD() < 0 || getValidD() < 0) {
	      return false;
	    }
	    // Checks by reference identity against the defaults, so a required key field still at its
	    // initial value makes the record invalid.
	    if (srcSys == NULL_STRING || firmActMnem == NULL_STRING || snapD == Integer.MIN_VALUE) {
	      return false;
	    }
	    return true;
	  }
	  
  	// Suppressed while fromData fills the fields, so the key is built once at the end
  	private transient boolean updateCompositeKeyFlag = true;
	  /**
	   * Overrides the base setter so that a change to srcSys also refreshes the identifier.
	   */
	  public void setSrcSys(String srcSys) {
	    this.srcSys = srcSys;
	    updateCompositeKey();
	  }

	  /**
	   * With srcSys "A", firmActMnem "B" and snapD 7 this gives "A^B^7"; a null field is printed
	   * as "null" by string concatenation.
	   */
	  private void updateCompositeKey() {
	    if (updateCompositeKeyFlag) {
	      compositeKey = "" + srcSys +
	        "^" + firmActMnem +
	        "^" + snapD;
	    }
	  }
	
	/**
	 * Part of the identifier; its setter rebuilds the composite key.
	 */
	private String firmActMnem = NULL_STRING;
	public String getFirmActMnem() {
    	   return firmActMnem;
	}
	public void setFirmActMnem(String firmActMnem) {
		this.firmActMnem = firmActMnem;
		updateCompositeKey();
	}
	
	/**
	 * Integer.MIN_VALUE marks an unset date; isValid rejects it and objectAsString prints it as
	 * "null".
	 */
	private int snapD = Integer.MIN_VALUE;
	public int getSnapD() {
    	   return snapD;
	}
	public void setSnapD(int snapD) {
		this.snapD = snapD;
		updateCompositeKey();
	}

	private String businessUnit = NULL_STRING;
	public String getBusinessUnit() {
    	   return businessUnit;
	}
	public void setBusinessUnit(String businessUnit) {
		this.businessUnit = businessUnit;
	}
	
	private String businessUnitGroup = NULL_STRING;
	public String getBusinessUnitGroup() {
    	   return businessUnitGroup;
	}
	public void setBusinessUnitGroup(String businessUnitGroup) {
		this.businessUnitGroup = businessUnitGroup;
	}
	
	private boolean sTPOfficialF;
    public boolean getSTPOfficialF() {
       return sTPOfficialF;
    }
    public void setSTPOfficialF(boolean sTPOfficialF) {
        this.sTPOfficialF = sTPOfficialF;
    }
    
	private boolean mTMOfficialF;
    public boolean getMTMOfficialF() {
       return mTMOfficialF;
    }
    public void setMTMOfficialF(boolean mTMOfficialF) {
        this.mTMOfficialF = mTMOfficialF;
    }
    
    private boolean gMROfficialF;
    public boolean getGMROfficialF() {
       return gMROfficialF;
    }
    public void setGMROfficialF(boolean gMROfficialF) {
        this.gMROfficialF = gMROfficialF;
    }
    
    private boolean creditOfficialF;
    public boolean getCreditOfficialF() {
       return creditOfficialF;
    }
    public void setCreditOfficialF(boolean creditOfficialF) {
        this.creditOfficialF = creditOfficialF;
    }
    
	private String msgI = NULL_STRING;
	public String getMsgI() {
    	   return msgI;
	}
	public void setMsgI(String msgI) {
		this.msgI = msgI;
	}
	
	/**
	 * Checks lengths rather than trimming: firmActMnem and businessUnitGroup up to 32,
	 * businessUnit up to 8, msgI up to 64, and null values are skipped. For example, a 9-character
	 * businessUnit throws IllegalStateException.
	 */
	@Override
	public void fitAllStringLengths(){
		if (firmActMnem != null && firmActMnem.length() > 32) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".firmActMnem");
		} 
		if (businessUnit != null && businessUnit.length() > 8) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".businessUnit");
		} 
		if (businessUnitGroup != null && businessUnitGroup.length() > 32) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".businessUnitGroup");
		} 
		if (msgI != null && msgI.length() > 64) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".msgI");
		} 
	}

	public String objectAsString(){
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Prints a readable date only for positive millisecond values and always appends the raw
		// number in brackets.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// The "*" markers go in without a newline, so each one is prefixed to the next field's
		// line in the output.
		buf.append("*");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("*");
		buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");
		buf.append("*");
		buf.append("snapD").append(": [").append(snapD == Integer.MIN_VALUE ? "null" : snapD).append("]\n");
		buf.append("businessUnit").append(": [").append(businessUnit == NULL_STRING ? "null" : businessUnit).append("]\n");
		buf.append("businessUnitGroup").append(": [").append(businessUnitGroup == NULL_STRING ? "null" : businessUnitGroup).append("]\n");
		buf.append("sTPOfficialF").append(": [").append(sTPOfficialF).append("]\n");
		buf.append("mTMOfficialF").append(": [").append(mTMOfficialF).append("]\n");
		buf.append("gMROfficialF").append(": [").append(gMROfficialF).append("]\n");
		buf.append("creditOfficialF").append(": [").append(creditOfficialF).append("]\n");
		buf.append("msgI").append(": [").append(msgI == NULL_STRING ? "null" : msgI).append("]\n");
		return buf.toString();
	}

	/**
	 * Builds a new key object from the current values on each call; businessUnit,
	 * businessUnitGroup, the STP and credit flags and msgI are not carried over.
	 */
	public RDSModel getCacheKey() {
		RDSRatesIRDPortfolioFeedSnapshotKey rDSRatesIRDPortfolioFeedSnapshotKey = new RDSRatesIRDPortfolioFeedSnapshotKey();
		rDSRatesIRDPortfolioFeedSnapshotKey.setRDSI(getRDSI());
		rDSRatesIRDPortfolioFeedSnapshotKey.setAsOfD(getAsOfD());
		rDSRatesIRDPortfolioFeedSnapshotKey.setValidD(getValidD());
		rDSRatesIRDPortfolioFeedSnapshotKey.setModelMajorVersion(modelMajorVersion);
		rDSRatesIRDPortfolioFeedSnapshotKey.setModelMinorVersion(modelMinorVersion);
		rDSRatesIRDPortfolioFeedSnapshotKey.setBatchJobId(getBatchJobId());
		rDSRatesIRDPortfolioFeedSnapshotKey.setSrcSys(srcSys);
		rDSRatesIRDPortfolioFeedSnapshotKey.setPubUserID(pubUserID);
		rDSRatesIRDPortfolioFeedSnapshotKey.setIPAddress(iPAddress);
		rDSRatesIRDPortfolioFeedSnapshotKey.setFirmActMnem(firmActMnem);
		rDSRatesIRDPortfolioFeedSnapshotKey.setSnapD(snapD);
		// The key writes these two flags in its own version 2.1 block.
		rDSRatesIRDPortfolioFeedSnapshotKey.setMTMOfficialF(mTMOfficialF);
		rDSRatesIRDPortfolioFeedSnapshotKey.setGMROfficialF(gMROfficialF);
		return rDSRatesIRDPortfolioFeedSnapshotKey;
	}
	/**
	 * Reads the superclass data first, then one block per version. A zero count before a block
	 * means the writer stopped at an earlier version, and the fields that were not sent keep their
	 * current values.
	 */
	public void fromData(DataInput in)
	  	  throws IOException, ClassNotFoundException {
	   super.fromData(in);
	   int fieldCount = 0;
	   try {
	     // Stops the key setters used by v1_0fromData from rebuilding the key after each field.
	     updateCompositeKeyFlag = false;
	     fieldCount = DataSerializerHelper.readInt(in);
	     if (fieldCount == 0) return;
	     v1_0fromData(in);
	     fieldCount = DataSerializerHelper.readInt(in);
	     if (fieldCount == 0) return;
	     v2_0fromData(in);
	     // Skips any blocks written by a newer model version, so the stream is left at the end of
	     // this object.
	     DataSerializerHelper.skipFutureVersion(in);
	   } finally {
	     // Runs on an early return or an exception as well, so the flag is restored and the key is
	     // rebuilt from whatever fields were read.
	     updateCompositeKeyFlag = true;
	     updateCompositeKey();
	   }
	 }
	 /**
	  * The field order must match v1_0toData exactly, because the stream carries no field names.
	  */
	 private void v1_0fromData(DataInput in)
	  	 throws IOException, ClassNotFoundException {
	   setFirmActMnem(DataSerializerHelper.readString(in));
	   setSnapD(DataSerializer.readPrimitiveInt(in));
	   setBusinessUnit(DataSerializerHelper.readString(in));
	   setBusinessUnitGroup(DataSerializerHelper.readString(in));
	   setSTPOfficialF(DataSerializer.readPrimitiveBoolean(in));
	   setMTMOfficialF(DataSerializer.readPrimitiveBoolean(in));
	   setGMROfficialF(DataSerializer.readPrimitiveBoolean(in));
	   setCreditOfficialF(DataSerializer.readPrimitiveBoolean(in));
	   setMsgI(DataSerializerHelper.readString(in));
	 }

	 /**
	  * The version 2 block is read and written entirely by the base class.
	  */
	 private void v2_0fromData(DataInput in)
	  	 throws IOException, ClassNotFoundException {
	   baseCrossVersionFromData(in);
	 }
	 /**
	  * The block order must match the order in which fromData reads them: superclass data, version
	  * 1, version 2 and then the end flag.
	  */
	 public void toData(DataOutput out)
	        throws IOException {
	   super.toData(out);
	   BulkDataOutputStream bulkOut = null;
	   // Each block is written through its own bulk output, which is closed before the next block
	   // starts.
	   bulkOut = DataSerializerHelper.getBulkOutput(out);
	   v1_0toData(bulkOut);
	   bulkOut.close();
	   bulkOut = DataSerializerHelper.getBulkOutput(out);
	   v2_0toData(bulkOut);
	   bulkOut.close();
	   // Marks the end of the known blocks for a reader's skipFutureVersion.
	   DataSerializerHelper.writeEndFlag(out);
	 }
	 private void v1_0toData(DataOutput out)
	        throws IOException {
	   DataSerializerHelper.writeString(firmActMnem, out);
	   DataSerializer.writePrimitiveInt(snapD, out);
	   DataSerializerHelper.writeString(businessUnit, out);
	   DataSerializerHelper.writeString(businessUnitGroup, out);
	   DataSerializer.writePrimitiveBoolean(sTPOfficialF, out);
	   DataSerializer.writePrimitiveBoolean(mTMOfficialF, out);
	   DataSerializer.writePrimitiveBoolean(gMROfficialF, out);
	   DataSerializer.writePrimitiveBoolean(creditOfficialF, out);
	   DataSerializerHelper.writeString(msgI, out);
	 }

	 private void v2_0toData(DataOutput out)
	        throws IOException {
	   baseCrossVersionToData(out);
	 }
	 /**
	  * Java deserialization does not run field initializers or the constructor, and the key is
	  * transient, so the flag is set again and the identifier is rebuilt here.
	  */
	 private void readObject(ObjectInputStream in)
	        throws IOException, ClassNotFoundException {
	   in.defaultReadObject();
	   updateCompositeKeyFlag = true;
	   updateCompositeKey();
	 }
	 /**
	  * Each snapshot counts as a single entity.
	  */
	 public int[] getEntityCount() {
	   return new int[] { 1 };
	 }
}
