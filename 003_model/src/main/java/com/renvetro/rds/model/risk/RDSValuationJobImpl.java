/*
 * Holds a valuation job record (source system, external id, name, description, action code and
 * enabled flag) on top of the time-series model base, and serializes it for GemFire in versioned
 * blocks. The setters for srcSys and valuationJobExtId rebuild a transient composite key
 * "srcSys^extId", which getIdentifier returns. fromData pauses that rebuilding while fields load
 * and rebuilds once at the end. toData writes a block of its own fields, then a block of base
 * cross-version fields, then an end flag, and fromData reads them back in that order. getCacheKey
 * copies the key fields into an RDSValuationJobKey.
 */
package com.renvetro.rds.model.risk;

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

public class RDSValuationJobImpl extends AbstractRDSTimeSeriesModelValue implements RDSValuationJob {

	private static final Logger logger = Logger.getLogger(RDSValuationJobImpl.class);

	private static final long serialVersionUID = 1L;

	/**
	 * Transient, so it is not serialized; updateCompositeKey rebuilds it after fromData and after
	 * readObject.
	 */
	private transient String compositeKey;

	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * Invalid when either date is negative, or when srcSys or valuationJobExtId is the very
	 * NULL_STRING object, compared by reference and not by content.
	 */
	public boolean isValid() {
		if (getAsOfD()<0 || getValidD()<0) {
			return false;
		}
		if (srcSys == NULL_STRING || valuationJobExtId == NULL_STRING) {
			return false;
		}
		return true;
	}



	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	// Suppresses key rebuilding while fields are being deserialized
	private transient boolean  updateCompositeKeyFlag = true;

	public RDSValuationJobImpl() {
		super();
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Example: srcSys "EQ" and external id "J7" give "EQ^J7"; a null part is concatenated as the
	 * text null. Does nothing while updateCompositeKeyFlag is false.
	 */
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag){
			compositeKey = "" + srcSys + "^" + valuationJobExtId;
		}
	
	}


	/**
	 * These fields start as NULL_STRING, which isValid and objectAsString test by reference.
	 */
	private String actionC = NULL_STRING;

	private String valuationJobExtId = NULL_STRING;
	private String valuationJobName = NULL_STRING;
	private String valuationJobDescription = NULL_STRING;
	private boolean isEnabled;


	static {
		// Registers a no-arg factory with GemFire under class id 52, so an empty instance can be
		// created before fromData fills it.
		Instantiator.register(new Instantiator(RDSValuationJobImpl.class, 52) {
		    public DataSerializable newInstance() {
		      return new RDSValuationJobImpl();
		    }
		}, false);
	}

	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	
	public String getValuationJobExtId() {
		return valuationJobExtId;
	}

	public void setValuationJobExtId(String valuationJobExtId) {
		this.valuationJobExtId = valuationJobExtId;
		updateCompositeKey();
	}

	public String getValuationJobName() {
		return valuationJobName;
	}

	public void setValuationJobName(String valuationJobName) {
		this.valuationJobName = valuationJobName;
	}

	public String getValuationJobDescription() {
		return valuationJobDescription;
	}

	public void setValuationJobDescription(String valuationJobDescription) {
		this.valuationJobDescription = valuationJobDescription;
	}

	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	/**
	 * One of the two setters that feed the composite key; setting either one rebuilds it.
	 */
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}


	/**
	 * Trims actionC to 4, valuationJobName to 128 and valuationJobDescription to 255 characters
	 * and logs an error; for example, a 130-character name keeps its first 128. An external id
	 * longer than 40 characters is not trimmed but throws, because it feeds both the composite key
	 * and the cache key. By the time that throw happens, actionC may already have been trimmed.
	 */
	public void fitAllStringLengths() {
		if (actionC!=null && actionC.length() > 4) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".actionC: expected [4] got " + actionC + "[" + actionC.length() + "]");
			actionC = actionC.substring(0, 4);
		
		}
		if (valuationJobExtId!=null && valuationJobExtId.length() > 40) {
 			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".valuationJobExtId");
		
		}
		if (valuationJobName!=null && valuationJobName.length() > 128) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".valuationJobName: expected [128] got " + valuationJobName + "[" + valuationJobName.length() + "]");
			valuationJobName = valuationJobName.substring(0, 128);
		
		}
		if (valuationJobDescription!=null && valuationJobDescription.length() > 255) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".valuationJobDescription: expected [255] got " + valuationJobDescription + "[" + valuationJobDescription.length() + "]");
			valuationJobDescription = valuationJobDescription.substring(0, 255);
		
		}
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date prints only when it is positive; a zero date shows as "null (0)".
		buf.append("asOfD").append(": [").append(getAsOfD()>0? (Object) new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD()>0? (Object) new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("*");
		buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC==NULL_STRING?"null":actionC).append("]\n");
		
		buf.append("*");
		buf.append("valuationJobExtId").append(": [").append(valuationJobExtId==NULL_STRING?"null":valuationJobExtId).append("]\n");
		buf.append("valuationJobName").append(": [").append(valuationJobName==NULL_STRING?"null":valuationJobName).append("]\n");
		buf.append("valuationJobDescription").append(": [").append(valuationJobDescription==NULL_STRING?"null":valuationJobDescription).append("]\n");
		buf.append("isEnabled").append(": [").append(isEnabled).append("]\n");


		return buf.toString();
	}

	
	
	/**
	 * Copies the key fields, including batchJobId and both model versions, into a new key object;
	 * name, description, actionC and isEnabled are left out.
	 */
	public RDSModel getCacheKey() {
		RDSValuationJobKey ret = new RDSValuationJobKey();
		ret.setRDSI(getRDSI());
		ret.setAsOfD(getAsOfD());
		ret.setValidD(getValidD());
		ret.setModelMajorVersion(this.modelMajorVersion);
		ret.setModelMinorVersion(this.modelMinorVersion);
		ret.setBatchJobId(getBatchJobId());
		ret.setSrcSys(this.srcSys);
		ret.setPubUserID(this.pubUserID);
		ret.setIPAddress(this.iPAddress);
		ret.setValuationJobExtId(this.valuationJobExtId);
		return ret;
	}


	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int length = 0;
		try {
			// Stops each setter in v1_0fromData from rebuilding the key from half-read fields. The
			// finally block restores the flag and rebuilds once, also on early return or on an
			// exception.
			updateCompositeKeyFlag = false;

			// A zero length means no v1 block was written, so reading stops and the remaining
			// fields keep their constructed values.
			length=DataSerializerHelper.readInt(in);
			if (length==0){
				return;
			}
			v1_0fromData(in);
				
			length=DataSerializerHelper.readInt(in);
			if (length==0){
				return;
			}
			v2_0fromData(in);
				
			// Anything after the blocks this version knows is passed to skipFutureVersion.
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}


	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(in));
		setValuationJobExtId(DataSerializerHelper.readString(in));
		setValuationJobName(DataSerializerHelper.readString(in));
		setValuationJobDescription(DataSerializerHelper.readString(in));
		setIsEnabled(DataSerializer.readPrimitiveBoolean(in));
		
		
	}
	
	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	}
	



	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		
		BulkDataOutputStream dos = null;
   
		// Each block goes through its own bulk output, which is closed before the next one opens;
		// the block order here must match the read order in fromData.
		dos=DataSerializerHelper.getBulkOutput(out);
		v1_0toData(dos);
		dos.close();

		
		dos=DataSerializerHelper.getBulkOutput(out);
		v2_0toData(dos);		
		dos.close();

		DataSerializerHelper.writeEndFlag(out);
	}



	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actionC, out);

		DataSerializerHelper.writeString(valuationJobExtId, out);
		DataSerializerHelper.writeString(valuationJobName, out);
		DataSerializerHelper.writeString(valuationJobDescription, out);
		DataSerializer.writePrimitiveBoolean(isEnabled, out);
	}


	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}


	/**
	 * Java deserialization does not run field initializers for this class, so the transient flag
	 * would read false; it is set back to true before the transient key is rebuilt.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}

	/**
	 * Each record counts as exactly one entity.
	 */
	public int[] getEntityCount() {
		return new int[] {1};
	}

	 
}
