/*
 * Holds one curve mapping row, a curve key and a curve name on top of the time-series base fields,
 * and moves it through GemFire data serialization. toData writes two length-framed blocks, the
 * curve fields first and then the base cross-version data, followed by an end flag. fromData reads
 * them back in the same order and stops early at a zero length. getCacheKey builds the matching
 * RDSIRCurveMappingKey from the same base fields and the curve key, while isValid and
 * fitAllStringLengths check the values before use.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSIRCurveMappingImpl extends AbstractRDSTimeSeriesModelValue implements RDSIRCurveMapping {

    private static final Logger logger = Logger.getLogger(RDSIRCurveMappingImpl.class);
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;

	public RDSIRCurveMappingImpl() {
 		super();
		// Stamps version 2.0, which matches the two blocks toData writes; getCacheKey copies these
		// fields into the key.
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	// The identifier is the curve key.
	public String getIdentifier() {
		// Concatenating with an empty string turns a null crvKey into the text "null" rather than
		// throwing.
		return "" + crvKey;
	}



	public boolean isValid() {
		// A negative as-of or valid date makes the value invalid, while zero passes.
		if ((getAsOfD() < 0) || (getValidD() < 0)) return false;
        // This is a reference comparison, so the key counts as unset only while it still holds the
        // NULL_STRING default itself.
        if (crvKey == NULL_STRING) return false;
		return true;
	}
	
	/**
	 * Key of the curve
	 * Max Length: 255
	*/
	private String crvKey = NULL_STRING;
	
	/**
	 * Name of the curve
	 * Max Length: 255
	*/
	private String crvName = NULL_STRING;
	

    static {
		// Registers a factory with GemFire so that a serialized instance under this class id is
		// rebuilt through the no-argument constructor before fromData fills it.
		Instantiator.register(new Instantiator(RDSIRCurveMappingImpl.class, 99) { 
			public DataSerializable newInstance() {
				return new RDSIRCurveMappingImpl();
			}
		}, false);
	}


	/**
	 * Returns crvKey
	 */
	public String getCrvKey() {
		return crvKey;
	}

	/**
	 * Sets crvKey
	 */
	public void setCrvKey(String crvKey) {
		this.crvKey = crvKey;
	}

	/**
	 * Returns crvName
	 */
	public String getCrvName() {
		return crvName;
	}

	/**
	 * Sets crvName
	 */
	public void setCrvName(String crvName) {
		this.crvName = crvName;
	}

	public void fitAllStringLengths() {
		// Null values are skipped. A 256-character key or name throws IllegalStateException naming
		// the field, while exactly 255 characters passes.
		if (this.crvKey != null && this.crvKey.length() > 255) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".crvKey");
		if (this.crvName != null && this.crvName.length() > 255) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".crvName");
	}
	
	/* Printing utility listing the field values; '*' precedes the key fields. */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Dates print only when positive, so a zero date prints as "null (0)".
		buf.append("asOfD").append(": [").append ((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append ((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("*");
		buf.append("crvKey").append(": [").append(crvKey == NULL_STRING ?  "null" : crvKey).append("]\n");
		buf.append("crvName").append(": [").append(crvName == NULL_STRING ?  "null" : crvName).append("]\n");
		return buf.toString();
	}

	public RDSModel getCacheKey() {
		// The key takes crvKey but not crvName, so two mappings that differ only in name carry the
		// same key fields.
		RDSIRCurveMappingKey rDSIRCurveMappingKey = new RDSIRCurveMappingKey();

	    rDSIRCurveMappingKey.setRDSI(getRDSI());
		rDSIRCurveMappingKey.setAsOfD(getAsOfD());
		rDSIRCurveMappingKey.setValidD(getValidD());
	    rDSIRCurveMappingKey.setModelMajorVersion(modelMajorVersion);
		rDSIRCurveMappingKey.setModelMinorVersion(modelMinorVersion);
		rDSIRCurveMappingKey.setBatchJobId(getBatchJobId());
		rDSIRCurveMappingKey.setSrcSys(srcSys);
		rDSIRCurveMappingKey.setPubUserID(pubUserID);
		rDSIRCurveMappingKey.setIPAddress(iPAddress);
		rDSIRCurveMappingKey.setCrvKey(crvKey);

		return rDSIRCurveMappingKey;
	}

	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
        int recLen = 0;
        try {
	// An int length comes before each block. Zero means the writer stopped there, so the remaining
	// fields keep their defaults.
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v1_0fromData(in);
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	// The base cross-version data is read second, mirroring toData, and anything after it is left
	// to skipFutureVersion.
	v2_0fromData(in);
            DataSerializerHelper.skipFutureVersion(in);
        } catch (Throwable e) {
			throw e;
        }
	}
	
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	    setCrvKey( DataSerializerHelper.readString(in));
	    setCrvName( DataSerializerHelper.readString(in));
	}
	
	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	    baseCrossVersionFromData(in);
	}
	
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulkOut = null;
		
		// Each block goes through its own bulk output, which is closed before the next block
		// starts. The order here must match fromData, which reads the curve fields first.
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOut);
		bulkOut.close();
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bulkOut);
		bulkOut.close();
	
    	DataSerializerHelper.writeEndFlag(out);
	}

    private void v1_0toData(DataOutput out) throws IOException{
        DataSerializerHelper.writeString( crvKey, out);
        DataSerializerHelper.writeString( crvName, out);
    }

    private void v2_0toData(DataOutput out) throws IOException{
        baseCrossVersionToData(out);
    }

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// perform the default deserialization for all nonstatic fields
		in.defaultReadObject();
	}

	// Each entry counts as a single entity.
    public  int[] getEntityCount() {
    	int[] retVal = {1};

    	return retVal;
    }
}
