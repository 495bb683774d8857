/*
 * Standalone key for time-series records. It carries rdsI, asOfD and validD plus the same version
 * numbers and strings as the base model, and all of them are settable. toData and fromData write
 * and read these fields in one fixed order. That order includes an empty string slot between
 * validD and the version numbers, which is written and read back but never kept. Equality and
 * hashing depend only on rdsI, as in AbstractRDSModel. The batch job id travels separately,
 * through the cross-version map helpers.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public abstract class AbstractRDSTimeSeriesKey implements RDSTimeSeriesModel, DataSerializable {
    /**
     * The logger is created under the AbstractRDSModel category, not under this class.
     */
    private static Logger log = Logger.getLogger(AbstractRDSModel.class);
    private static final long serialVersionUID = 1L;
    
    /**
     * Defaults to 0 here, unlike AbstractRDSModel, which starts from UNASSIGNED_RDSI.
     */
    private long rdsI = 0;
    private long asOfD;
    private long validD;
    
    /**
     * Integer.MIN_VALUE until a setter or fromData assigns a version.
     */
    protected int modelMajorVersion = Integer.MIN_VALUE;
    protected int modelMinorVersion = Integer.MIN_VALUE;
    protected String srcSys = NULL_STRING;    
    protected String pubUserID = NULL_STRING;
    protected String iPAddress = NULL_STRING;
    protected Object batchJobId;
    
    protected AbstractRDSTimeSeriesKey() {
        
    }
    
    @Override
	public long getRDSI() {
		return rdsI;
	}
    
    public void setRDSI(long rdsI) {
		this.rdsI = rdsI;
	}
    
    @Override
    public long getAsOfD() {
    	return asOfD;
    }
   
    public void setAsOfD(long asOfD) {
    	this.asOfD = asOfD;
    }
    
    @Override
    public long getValidD() {
    	return validD;
    }
    
    public void setValidD(long validD) {
    	this.validD = validD;
    }

    public int getModelMajorVersion() {
    	return modelMajorVersion;
    }
    
    
    public int getModelMinorVersion() {
        return modelMinorVersion;
    }
    
    public String getSrcSys() {
        return srcSys;
    }
    
    public void setModelMajorVersion(int modelMajorVersion) {
        this.modelMajorVersion = modelMajorVersion;
    }
    
    public void setModelMinorVersion(int modelMinorVersion) {
        this.modelMinorVersion = modelMinorVersion;
    }
    
    public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
	}
    
    public Object getBatchJobId() {
        return batchJobId;
    }

    public void setBatchJobId(Object batchJobId) {
        this.batchJobId = batchJobId;
    }

    @Override
    public int hashCode() {
        // Same scheme as AbstractRDSModel: the low 24 bits are dropped, so rdsI 5 and rdsI
        // 16,000,000 both hash to 0, while equals still tells them apart.
        return (int) (rdsI>>24);
    }
    
    @Override
    public boolean isValid() {
        // Reports every key as valid; a subclass must override this to reject any.
        return true;
    }
    
    @Override
    public boolean equals(final Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so two different subclasses with the same rdsI are unequal.
        if (getClass() != obj.getClass())
            return false;
        final AbstractRDSTimeSeriesKey other = (AbstractRDSTimeSeriesKey) obj;
        if (rdsI != other.rdsI)
            return false;
        return true;
    }
    
    public void fromData(DataInput input) throws IOException,
            ClassNotFoundException {
        // Fields must be read in exactly the order toData writes them, because moving one shifts
        // every field after it.
        rdsI = DataSerializer.readPrimitiveLong(input);
        asOfD = DataSerializer.readPrimitiveLong(input);
        validD = DataSerializer.readPrimitiveLong(input);
        
        // string field that is read and discarded
        DataSerializerHelper.readString(input);
        // Reading that slot is needed even though its value is dropped; without it the version
        // ints would be read from the string's bytes.
        modelMajorVersion = DataSerializer.readPrimitiveInt(input);
        modelMinorVersion = DataSerializer.readPrimitiveInt(input);
        srcSys = DataSerializerHelper.readString(input);
        pubUserID = DataSerializerHelper.readString(input);
        iPAddress = DataSerializerHelper.readString(input);
    }

    public void toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveLong(rdsI, output);
        DataSerializer.writePrimitiveLong(asOfD, output);
        DataSerializer.writePrimitiveLong(validD, output);            
        
        // empty placeholder for the discarded string field
        DataSerializerHelper.writeString("", output);
        // Writers must keep emitting the empty slot above, since fromData always consumes one
        // string in that position.
        DataSerializer.writePrimitiveInt(modelMajorVersion, output);
        DataSerializer.writePrimitiveInt(modelMinorVersion, output);
        DataSerializerHelper.writeString(srcSys, output);
        DataSerializerHelper.writeString(pubUserID, output);
        DataSerializerHelper.writeString(iPAddress, output);
    }

    public String getIPAddress() {
    	return iPAddress;
    }
    
    public void setIPAddress(String IPAddress) {
    	iPAddress = IPAddress;
    }
    
    public String getPubUserID() {
    	return pubUserID;
    }
    
    public void setPubUserID(String user) {
    	pubUserID = user;
    }
    
    protected void baseCrossVersionFromData(DataInput input) throws IOException, ClassNotFoundException {
        // A null map leaves batchJobId at its current value.
        Object obj = DataSerializer.readHashMap(input);
        if (obj!=null && obj instanceof Map) {
            Map map = (Map) obj;
            this.batchJobId = map.get(ModelConstant.BASE_MODEL_BATCH_JOB);
        }
    }
    
    protected void baseCrossVersionToData(DataOutput output) throws IOException {
        HashMap map = new HashMap();
        map.put(ModelConstant.BASE_MODEL_BATCH_JOB, batchJobId);
        // Failures of any kind become an IOException that holds only the message.
        try {
            DataSerializer.writeHashMap(map, output);
        } catch (Throwable e) {
            throw new IOException(e.getMessage());
        }
    }
}
