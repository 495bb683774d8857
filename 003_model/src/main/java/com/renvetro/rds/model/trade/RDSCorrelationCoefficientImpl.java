/*
 * Stores a named correlation coefficient as a versioned time-series value that GemFire can write
 * and read field by field. A static block registers the class with GemFire under id 90, so the
 * cache can create empty instances and fill them through fromData. toData writes the superclass
 * data, then a version 1 block of the local fields, then a version 2 block of base cross-version
 * fields, then an end flag. fromData reads the same pieces in the same order and stops early when
 * a block length is zero. getCacheKey copies the identifying fields into an
 * RDSCorrelationCoefficientKey.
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
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSCorrelationCoefficientImpl extends AbstractRDSTimeSeriesModelValue implements RDSCorrelationCoefficient {

	private static final Logger logger = Logger.getLogger(RDSCorrelationCoefficientImpl.class);

	/**
	 * Copied into every instance by the initializer below, and passed on to the cache key by
	 * getCacheKey.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	
	private static final long serialVersionUID = 1L;
	{
		// Runs on every construction, including instances made by the Instantiator before fromData
		// fills them.
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	public String getIdentifier() {
		// String concatenation turns a null name into the text "null" instead of throwing.
		return ""+corrCoefNm;
	}
	
	public boolean isValid() {
		if (getAsOfD() < 0) return false;
		if (getValidD() < 0) return false;
		// Compared by reference against the sentinel, as the other NULL_STRING checks in this
		// class are.
		if (corrCoefNm == NULL_STRING) return false;
		return true;
	}
	
	static {
		// Id 90 must match on every member that reads this data; newInstance only returns an empty
		// object, and fromData fills it.
		Instantiator.register(new Instantiator(RDSCorrelationCoefficientImpl.class, 90) {
			public DataSerializable newInstance() {
				return new RDSCorrelationCoefficientImpl();
			}
		}, false);
	}
	
	private String actionC = NULL_STRING;
	
	private String corrCoefNm = NULL_STRING;
	
	/**
	 * NaN marks an unset value; objectAsString prints it as "null".
	 */
	private float corrCoefVal = Float.NaN;
	
	private String modifiedBy = NULL_STRING;
	
	private String createdBy = NULL_STRING;
	
	public String getActionC() {
		return actionC;
	}
	
    public void setActionC(String actionC) {
    	this.actionC = actionC;
    }
	
	public String getCorrCoefNm() {
		return corrCoefNm;
	}

	public void setCorrCoefNm(String corrCoefNm) {
		this.corrCoefNm = corrCoefNm;
	}

	public float getCorrCoefVal() {
		return corrCoefVal;
	}

	public void setCorrCoefVal(float corrCoefVal) {
		this.corrCoefVal = corrCoefVal;
	}

	public String getModifiedBy() {
		return modifiedBy;
	}

	public void setModifiedBy(String modifiedBy) {
		this.modifiedBy = modifiedBy;
	}

	public String getCreatedBy() {
		return createdBy;
	}

	public void setCreatedBy(String createdBy) {
		this.createdBy = createdBy;
	}

	public void fitAllStringLengths() {
		// Limits are 4, 20, 10 and 1 characters. For example, a 21-character corrCoefNm throws
		// IllegalStateException, while null passes every check.
		if (null != actionC && actionC.length() > 4) throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".actionC");
		if (null != corrCoefNm && corrCoefNm.length() > 20) throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".corrCoefNm");
		if (null != modifiedBy && modifiedBy.length() > 10) throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".modifiedBy");
		if (null != createdBy && createdBy.length() > 1) throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".createdBy");
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
    	
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Only positive timestamps are turned into a Date. An asOfD of 0 prints as "asOfD: [null
        // (0)]".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        
		buf.append("srcSys").append(": [").append(NULL_STRING == this.srcSys ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(NULL_STRING == this.pubUserID ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(NULL_STRING == this.iPAddress ? "null" : this.iPAddress).append("]\n");
        
		buf.append("actionC").append(": [").append(null == this.actionC || NULL_STRING == this.actionC ? "null" : this.actionC).append("]\n");
        
		// No newline follows, so the asterisk ends up at the start of the corrCoefNm line.
		buf.append("*");
		
		buf.append("corrCoefNm").append(": [").append(null == this.corrCoefNm || NULL_STRING == this.corrCoefNm ? "null" : this.corrCoefNm).append("]\n");
		buf.append("corrCoefVal").append(": [").append(Float.isNaN(this.corrCoefVal) ? "null" : this.corrCoefVal).append("]\n");

		buf.append("modifiedBy").append(": [").append(null == this.modifiedBy || NULL_STRING == this.modifiedBy ? "null" : this.modifiedBy).append("]\n");
		buf.append("createdBy").append(": [").append(null == this.createdBy || NULL_STRING == this.createdBy ? "null" : this.createdBy).append("]\n");

        return buf.toString();
	}
	
	/**
	 * The key holds the identity fields and the name, but not the value, actionC, modifiedBy or
	 * createdBy. Two objects that differ only in those fields therefore produce equal key
	 * contents.
	 */
	public RDSModel getCacheKey() {
		RDSCorrelationCoefficientKey rDSCorrelationCoefficientKey = new RDSCorrelationCoefficientKey();
		rDSCorrelationCoefficientKey.setRDSI(getRDSI());
		rDSCorrelationCoefficientKey.setAsOfD(getAsOfD());
		rDSCorrelationCoefficientKey.setValidD(getValidD());
		rDSCorrelationCoefficientKey.setModelMajorVersion(modelMajorVersion);
		rDSCorrelationCoefficientKey.setModelMinorVersion(modelMinorVersion);
		rDSCorrelationCoefficientKey.setBatchJobId(getBatchJobId());

		rDSCorrelationCoefficientKey.setSrcSys(this.srcSys);
		rDSCorrelationCoefficientKey.setPubUserID(this.pubUserID);
		rDSCorrelationCoefficientKey.setIPAddress(this.iPAddress);

		rDSCorrelationCoefficientKey.setCorrCoefNm(this.corrCoefNm);
		
		return rDSCorrelationCoefficientKey;
	}

	@Override
	public void fromData(DataInput input) throws IOException,
            ClassNotFoundException {
		// The superclass part must be read first, because toData writes it first.
		super.fromData(input);
		
		int length = 0;
		try {
			// Each block starts with a length. A zero length ends reading, so a stream that holds
			// fewer blocks leaves the later fields at their defaults.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_0fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v2_0fromData(input);
			
			// skip any fields from versions beyond current implementation
			DataSerializerHelper.skipFutureVersion(input);
		
		} catch (Throwable t) {
			throw t;
		}
	}

	/**
	 * Reads actionC, corrCoefNm, corrCoefVal, modifiedBy and createdBy, which must be exactly the
	 * order v1_0toData writes them.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        this.setActionC(DataSerializerHelper.readString(input));
		
        this.setCorrCoefNm(DataSerializerHelper.readString(input));
		
        this.setCorrCoefVal(DataSerializer.readPrimitiveFloat(input));
		
        this.setModifiedBy(DataSerializerHelper.readString(input));
		
        this.setCreatedBy(DataSerializerHelper.readString(input));
	}

	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The version 2 block holds only the base class's cross-version fields.
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOut = null;
		
		// Each block goes through its own bulk stream, which is closed before the next one opens,
		// so the blocks land in the order fromData reads them.
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOut);
		bulkOut.close();

		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOut);
		bulkOut.close();

		// The end flag follows the last block; on the reading side, skipFutureVersion passes over
		// any blocks added after version 2.
		DataSerializerHelper.writeEndFlag(output);
	}
	
	/**
	 * Reordering or inserting writes here would misalign every reader of this block, since
	 * v1_0fromData expects the same five fields in the same order.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.actionC, output);
        
        DataSerializerHelper.writeString(this.corrCoefNm, output);
        
        DataSerializer.writePrimitiveFloat(this.corrCoefVal, output);
        
        DataSerializerHelper.writeString(this.modifiedBy, output);
        
        DataSerializerHelper.writeString(this.createdBy, output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

    /**
     * Plain Java deserialization only restores default fields; the GemFire path goes through
     * fromData instead.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    	in.defaultReadObject();
    }
    
	/**
	 * Each object counts as exactly one correlation coefficient entity.
	 */
	public int[] getEntityCount() {
		return new int[] {
			1 // correlation coefficient
		};
	}
}
