/*
 * Builds a cache key for measures that joins the source system and the measure name into one
 * composite identifier. The identifier is refreshed whenever either field is set, and again after
 * Java or GemFire deserialization. The static block registers a factory so GemFire can create
 * instances under id 3111. toData writes the base fields and then measureName through a bulk
 * stream and an end flag. fromData reads the same base fields, then a length, and reads
 * measureName only when that length is nonzero.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * 
 * Cache key for RDSMeasureImpl.
 * 
 *
 */
public class RDSMeasureKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;

	static {
        // GemFire looks up this factory by class id 3111 when it deserializes, so the id must not
        // clash with any other registered Instantiator.
        Instantiator.register(new Instantiator(RDSMeasureKey.class, 3111) {
        	
            public DataSerializable newInstance() {
                return new RDSMeasureKey();
            }
        });
    }

    private String measureName;


    public void setMeasureName(String measureName) {
        this.measureName = measureName;
        updateCompositeKey();
    }
    
    public String getMeasureName() {
        return measureName;
    }

    
    @Override
    public void setSrcSys(String srcSys) {
        // Overridden only so that the composite identifier follows every srcSys change.
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    /**
     * Transient because it is derived from srcSys and measureName, so it is rebuilt after each
     * read instead of being stored.
     */
    private transient String compositeKey;
    
    private void updateCompositeKey() {
        // For srcSys "A" and measureName "M" this gives "A^M"; a null field becomes the text
        // "null", as in "A^null".
        compositeKey = srcSys + "^" + measureName;  
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Default deserialization leaves the transient compositeKey null, so it has to be
        // recomputed here.
        updateCompositeKey();
    }
    
    public String getIdentifier() {
        return compositeKey;
    }
    
	public void fitAllStringLengths() {
	}	
	
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier: [").append(this.getIdentifier()).append("]\n");
        // A positive timestamp is shown as a Date, and any other value as "null", with the raw
        // long always added in parentheses.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
        
        buf.append("*");
        // This is a reference comparison, so only the NULL_STRING instance itself prints as
        // "null".
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");

        buf.append("*");
        buf.append("measureName").append(": [").append((measureName == NULL_STRING ? "null" : measureName)).append("]\n");

        return buf.toString();
    }
    
    @Override
    public void fromData(DataInput input) throws IOException,
            ClassNotFoundException {
        super.fromData(input);
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(input);
            // A zero length means no inner fields were written, so measureName keeps its current
            // value.
            if (length == 0) {
                // inner fields not serialized
                return;
            }
            // inner fields serialized
            v1_0fromData(input);

            // read unknown future versions (if any)
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on the early return and on any exception too, so the identifier always matches
            // whatever fields were read.
            updateCompositeKey();
        }
    }

    @Override
    public void toData(DataOutput output) throws IOException {
    	super.toData(output);

        BulkDataOutputStream bulkOutput = null;
    	bulkOutput = DataSerializerHelper.getBulkOutput(output);
    	
        v1_0toData(bulkOutput);
        
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);

    }

    private void v1_0fromData(DataInput input) throws IOException,
            ClassNotFoundException {
        setMeasureName(DataSerializerHelper.readString(input));
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.measureName, output);
    }

}
