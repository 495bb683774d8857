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

/**
 * The RDSScenarioImpl class is the implementation of the RDSScenario model.
 *
 */

public class RDSScenarioImpl extends AbstractRDSTimeSeriesModelValue implements RDSScenario {

    private static final Logger logger = Logger.getLogger(RDSScenarioImpl.class);

    public RDSScenarioImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    // the major version of this particular model
    public static final int MODEL_MAJOR_VERSION = 1;

    // the minor version of this particular model
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /* PUBLIC ATTRIBUTES - AI */

    private String actionC = NULL_STRING;
    private String scenarioExtId = NULL_STRING;
    private String scenarioName = NULL_STRING;
    private String scenarioDescription = NULL_STRING;
    private boolean isEnabled;

    public String getActionC() { return actionC; }
    public void setActionC(String actionC) { this.actionC = actionC; }
    public String getScenarioExtId() { return scenarioExtId; }
    public void setScenarioExtId(String scenarioExtId) {
        this.scenarioExtId = scenarioExtId;
        updateCompositeKey();
    }
    public String getScenarioName() { return scenarioName; }
    public void setScenarioName(String scenarioName) { this.scenarioName = scenarioName; }
    public String getScenarioDescription() { return scenarioDescription; }
    public void setScenarioDescription(String scenarioDescription) { this.scenarioDescription = scenarioDescription; }
    public boolean getIsEnabled() { return isEnabled; }
    public void setIsEnabled(boolean isEnabled) { this.isEnabled = isEnabled; }
    /* END PUBLIC ATTRIBUTES - AI */

    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    public String getIdentifier() {
        return compositeKey;
    }

    // the composite key to use as an identifier
    private transient String compositeKey;

    private void updateCompositeKey() {
        compositeKey = srcSys + "^" +
        scenarioExtId ;
    }

    /**
     * This method checks if the model was loaded into cache with all the required fields
     * populated.
     *
     * @return boolean, true if the model is valid
     */
    public boolean isValid() {

        if (getAsOfD() < 0 || getValidD() < 0) {
            return false;
        }
        if ((srcSys == NULL_STRING) || (scenarioExtId == NULL_STRING)) {
            return false;
        }
        return true;
    }


	public void fitAllStringLengths() {
	}

    /* begin public methods */

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("*"); // key flag
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*"); // key flag

        buf.append("scenarioExtId").append(": [").append(scenarioExtId == NULL_STRING ? "null" : scenarioExtId).append("]\n");
        buf.append("scenarioName").append(": [").append(scenarioName == NULL_STRING ? "null" : scenarioName).append("]\n");
        buf.append("scenarioDescription").append(": [").append(scenarioDescription == NULL_STRING ? "null" : scenarioDescription).append("]\n");
        buf.append("isEnabled").append(": [").append(isEnabled).append("]\n");
        return buf.toString();
    }

    /**
     * This method builds the cache key for this model.
     */

    public RDSModel getCacheKey() {
        RDSScenarioKey key = new RDSScenarioKey();
        key.setRDSI(getRDSI());
        key.setAsOfD(getAsOfD());
        key.setValidD(getValidD());

        key.setModelMajorVersion(modelMajorVersion);
        key.setModelMinorVersion(modelMinorVersion);
        key.setSrcSys(srcSys);
        key.setPubUserID(pubUserID);
        key.setIPAddress(iPAddress);
        
        key.setScenarioExtId(scenarioExtId);
        return key;
    }

    // registers this class with the GemFire Instantiator for data deserialization
    static {
        Instantiator.register(new Instantiator(RDSScenarioImpl.class, 54) { 
            public DataSerializable newInstance() { return new RDSScenarioImpl(); }
        });
    }


    /**
     * This method reads this object from the given data input.
     * @param in the source to read this object from
     */
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        super.fromData(in);

	//data not yet written
	int length = 0;
	try{length = DataSerializerHelper.readInt(in);
	if(length ==0)
	    return;
	v1_0fromData(in);
	DataSerializerHelper.skipFutureVersion(in);
	}finally{
	    updateCompositeKey();}
    }

    /**
     * This method reads this object from the given data input.
     * @param in the source to read this object from
     * @throws java.io.IOException
     * @throws java.lang.ClassNotFoundException
     */

    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	setActionC(DataSerializerHelper.readString(in));
	setScenarioExtId(DataSerializerHelper.readString(in));
	setScenarioName(DataSerializerHelper.readString(in));
	setScenarioDescription(DataSerializerHelper.readString(in));
	setIsEnabled(DataSerializer.readPrimitiveBoolean(in));
    }


    /**
     * This method serializes this object to the given data output.
     * @param out the location to write this object to
     */

    public void toData(DataOutput out) throws IOException {
        super.toData(out);

	BulkDataOutputStream dos = null;
	
	dos = DataSerializerHelper.getBulkOutput(out);
	v1_0toData(dos);
	dos.close();
	DataSerializerHelper.writeEndFlag(out);
    }

    /**
     * This method serializes this object to the given data output.
     * @param out the location to write this object to
     * @throws java.io.IOException
     */

     private void v1_0toData(DataOutput out) throws IOException {
	DataSerializerHelper.writeString(actionC, out);
	DataSerializerHelper.writeString(scenarioExtId, out);
	DataSerializerHelper.writeString(scenarioName, out);
	DataSerializerHelper.writeString(scenarioDescription, out);
	DataSerializer.writePrimitiveBoolean(isEnabled, out);
    }

    
    // custom deserialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        
        // now that we have standard instance variables read in above,
        // generate the derived transient instance variables
        updateCompositeKey();
    }

}
