/*
 * Holds a measure record (action code, measure name, description, class and group) on top of the
 * time-series base class, and moves it through GemFire DataSerializable and plain Java
 * serialization. The identifier is a transient composite key built from srcSys and measureName.
 * setSrcSys, setMeasureName, fromData and readObject each rebuild it, so it stays current only
 * when fields change through those paths. toData writes the base fields, then the five strings
 * through a bulk stream, then an end flag, and fromData reads them back in the same order.
 * getCacheKey copies the identity fields into a separate RDSMeasureKey.
 */
package com.renvetro.rds.model.risk;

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

/**
 * 
 * RDSMeasure Implementation class.
 * 
 *
 */
public class RDSMeasureImpl extends AbstractRDSTimeSeriesModelValue implements RDSMeasure {
	
    private static final Logger logger = Logger.getLogger(RDSMeasureImpl.class);

    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;
    
    private static final long serialVersionUID = 1L;
	
    public RDSMeasureImpl() {
        // Stamps version 1.0 on every new instance, including those created by the registered
        // Instantiator; getCacheKey later copies these values into the key.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION ;
    }
    
    /**
     * Creates a composite identifier based on the fields that constitute the Key.
     * 
     * @return the RDS identifier.
     */
    public String getIdentifier() {
        // Returns null on a fresh instance until setSrcSys, setMeasureName or a deserialization
        // path has built the key, because the field starts unset.
        return compositeKey;
    }

    /**
     * Method to validate the object. 
     * <p>
     * Depending on the required fields, this method is created to ensure the integrity of the object.  
     * <p>
     * @return false, if the object will NOT be processed and true if the object processing can continue. 
     */
    @Override
    public boolean isValid() {
        /*
         * Rules:
         *   asOfD and validD cannot be less than 0
         *   srcSys and measureName must be set (that is, != NULL_STRING).
         */
        if (getAsOfD() < 0 || getValidD() < 0 || srcSys == NULL_STRING 
            || measureName == NULL_STRING) {
            // The checks compare references with the NULL_STRING sentinel, so a field counts as
            // unset only while it still holds that exact instance; dates of zero pass and only
            // negative ones fail.
            return false;
        } else {
            return true;
        }
    }

    /**
     * Transient, so neither Java serialization nor toData carries it; every read path must call
     * updateCompositeKey afterwards.
     */
    private transient String compositeKey;
    
    private void updateCompositeKey() {
        // For example, srcSys "A" and measureName "M" give "A^M"; an unset field contributes the
        // sentinel's own text rather than being skipped.
        compositeKey = srcSys + "^" + measureName;  
    }

    /**
     * Action type: action code is used simply for persist.
     */
    private String actionC = NULL_STRING;
    private String measureName = NULL_STRING;
    private String measureDescription = NULL_STRING;
    private String measureClass = NULL_STRING;
    private String measureGroup = NULL_STRING;
    

    static {
        // Runs once when the class loads and lets GemFire create instances under class id 55
        // through the no-arg constructor; the id must not clash with other registered classes.
        Instantiator.register(new Instantiator(RDSMeasureImpl.class, 55) {
            public DataSerializable newInstance() {
                return new RDSMeasureImpl();
            }
        });
    }

    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public String getMeasureName() {
        return measureName;
    }

    public void setMeasureName(String measureName) {
        this.measureName = measureName;
        // Keeps the identifier in step with the name; a direct field write would leave it stale.
        updateCompositeKey();
    }

    public String getMeasureDescription() {
        return measureDescription;
    }

    public void setMeasureDescription(String measureDescription) {
        this.measureDescription = measureDescription;
    }

    public String getMeasureClass() {
        return measureClass;
    }

    public void setMeasureClass(String measureClass) {
        this.measureClass = measureClass;
    }

    public String getMeasureGroup() {
        return measureGroup;
    }

    public void setMeasureGroup(String measureGroup) {
        this.measureGroup = measureGroup;
    }

    @Override
    public void setSrcSys(String srcSys) {
        // Overridden only so that the identifier is rebuilt whenever the source system changes.
        this.srcSys = srcSys;
        updateCompositeKey();
    }
    
	/**
	 * Does nothing; the measure strings are never truncated here.
	 */
	public void fitAllStringLengths() {
	}	

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
        // A date is shown only when positive; zero or negative prints "null" with the raw millis
        // in parentheses.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
        //Value
        buf.append("*");
        // The "*" appended before this line has no newline, so each group's first line reads like
        // "*srcSys: [...]"; sentinel values print as "null".
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
        buf.append("actionC").append(": [").append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");
        
        buf.append("*");
        buf.append("measureName").append(": [").append((measureName == NULL_STRING ? "null" : measureName)).append("]\n");
        buf.append("measureDescription").append(": [").append((measureDescription == NULL_STRING ? "null" : measureDescription)).append("]\n");
        buf.append("measureClass").append(": [").append((measureClass == NULL_STRING ? "null" : measureClass)).append("]\n");
        buf.append("measureGroup").append(": [").append((measureGroup == NULL_STRING ? "null" : measureGroup)).append("]\n");
        
        return buf.toString();
    }

    /**
     * Returns the cache Key based on the RDSMeasureKey.
     */
    public RDSModel getCacheKey() {
        // The key carries RDSI, both dates, versions, srcSys, pubUserID, iPAddress and
        // measureName, but not actionC, description, class or group, so records that differ only
        // in those map to the same key.
        RDSMeasureKey rDSMeasureKey = new RDSMeasureKey();
        rDSMeasureKey.setRDSI(getRDSI());
        rDSMeasureKey.setAsOfD(getAsOfD());
        rDSMeasureKey.setValidD(getValidD());
        rDSMeasureKey.setModelMajorVersion(modelMajorVersion);
        rDSMeasureKey.setModelMinorVersion(modelMinorVersion);
        rDSMeasureKey.setSrcSys(srcSys);
        rDSMeasureKey.setPubUserID(pubUserID);
        rDSMeasureKey.setIPAddress(iPAddress);
        rDSMeasureKey.setMeasureName(measureName);
        return rDSMeasureKey;
    }
    
    /**
     * Deserializes the measure fields and refreshes the composite key.
     * 
     * @param input
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    	super.fromData(input);
        int length = 0;
        try {
            // A zero length means the inner fields were not serialized, so they keep their
            // constructor defaults; any other value leads to the v1.0 read.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                //inner fields not serialized
                return;
            }
            //inner fields serialized
            v1_0fromData(input);
            //read unknown future versions (if any)
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
        	// Runs on the early return and on exceptions too, so the transient identifier is
        	// rebuilt from whatever fields were read.
        	updateCompositeKey();
        }
    }
    
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The read order must match v1_0toData exactly; going through the setters makes the
        // measureName read rebuild the key.
        setActionC(DataSerializerHelper.readString(input));
        
        setMeasureName(DataSerializerHelper.readString(input));
        setMeasureDescription(DataSerializerHelper.readString(input));
        setMeasureClass(DataSerializerHelper.readString(input));
        setMeasureGroup(DataSerializerHelper.readString(input));
    }
    
    @Override    
    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;
        // The five strings go through the bulk stream from the helper, which is closed before the
        // end flag is written to the underlying output.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);

        v1_0toData(bulkOutput);
                
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);        
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializerHelper.writeString(measureName, output);
        DataSerializerHelper.writeString(measureDescription, output);
        DataSerializerHelper.writeString(measureClass, output);
        DataSerializerHelper.writeString(measureGroup, output);
    }
    
    /**
     * Required to update the compositeKey on reading on server
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // On the Java serialization path the default read restores the non-transient fields, and
        // the transient key must then be rebuilt from them.
        in.defaultReadObject();
        updateCompositeKey();
    }
}
