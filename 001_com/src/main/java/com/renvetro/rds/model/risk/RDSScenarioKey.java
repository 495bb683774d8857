/*
 * Identifies a scenario in a GemFire cache by its source system and external id, joined into a
 * transient string identifier. Both setters, Java readObject and GemFire fromData rebuild that
 * identifier, so it matches the fields whichever path created the object. toData writes the
 * external id after the superclass data, and fromData reads it back from the same place.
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
 * The RDSScenarioKey class is the key for the RDSScenario model.
 *
 */
public class RDSScenarioKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;

    private String scenarioExtId;

    public RDSScenarioKey() {

    }

    /**
     * Overrides the inherited setter so that changing srcSys also refreshes the identifier.
     */
    public void setSrcSys(String newSrcSys) {
        this.srcSys = newSrcSys;
        updateCompositeKey();
    }

    public void setScenarioExtId(String newScenarioExtId) {
        this.scenarioExtId = newScenarioExtId;
        updateCompositeKey();
    }

    public String getScenarioExtId() {
        return scenarioExtId;
    }
    /**
     * For example, srcSys "SYS" and scenarioExtId "S1" give "SYS^S1"; string concatenation turns a
     * null field into the text "null".
     */
    private void updateCompositeKey() {
        compositeKey = srcSys + "^" +
        scenarioExtId ;
    }

    /**
     * compositeKey is transient and is not restored by the default read, so it is rebuilt here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }

    public String getIdentifier() {
        return compositeKey;
    }

    // the composite key to use as an identifier
    private transient String compositeKey;

	public void fitAllStringLengths() {
	}

    /**
     * NULL_STRING is tested by identity rather than equals, so only that exact instance prints as
     * "null"; "*" marks the identifier fields.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("*"); // key flag

        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

        buf.append("*"); // key flag

        buf.append("scenarioExtId").append(": [").append(scenarioExtId == NULL_STRING ? "null" : scenarioExtId).append("]\n");
        return buf.toString();
    }

    // registers this class with the GemFire Instantiator for data deserialization
    static {
        // Id 3110 lets GemFire create an empty key before fromData fills it.
        Instantiator.register(new Instantiator(RDSScenarioKey.class, 3110) { 
            public DataSerializable newInstance() { return new RDSScenarioKey(); }
        });
    }
    
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        super.fromData(in);

	//data not yet written
	int length = 0;
	// Zero means nothing follows and leaves scenarioExtId unchanged; the finally block still
	// rebuilds the identifier from the fields present.
	try{length = DataSerializerHelper.readInt(in);
	if(length ==0)
	    return;
	v1_0fromData(in);
	DataSerializerHelper.skipFutureVersion(in);
	}finally{
	    updateCompositeKey();}
    }

     private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	setScenarioExtId(DataSerializerHelper.readString(in));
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
	// This is the only key field written, and v1_0fromData reads it back with the matching helper
	// call.
	DataSerializerHelper.writeString(scenarioExtId,out);
    }
}
