/*
 * Identifies one risk result in a GemFire cache by six long ids, and carries the RDSResult it
 * points to as its value. Each id setter rebuilds a transient string identifier. The same rebuild
 * runs after Java deserialization in readObject and after GemFire's fromData, so getIdentifier
 * matches the fields however the object was created. toData and fromData handle the seven longs in
 * one fixed order after the superclass's own fields, so any change to that order must be made on
 * both sides.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKeyWithValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSResultKey extends AbstractRDSTimeSeriesKeyWithValue {

    private static final long serialVersionUID = 1L;

    /**
     * The ids from here to subAssetId form the identifier; sessionID is serialized with the key
     * but is not part of it.
     */
    private long valuationContextId;
    private long scenarioId;
    private long dataSetId;
    private long assetClassId;
    private long assetId;
    private long subAssetId;
    private long sessionID;

    private RDSResult rDSResult;

    public RDSResultKey() {

    }

    public Object getValue() {
        return rDSResult;
    }

    /**
     * The argument is cast, so anything other than an RDSResult or null raises ClassCastException.
     */
    public void setValue(Object valueObject) {
        rDSResult = (RDSResult)valueObject;
    }

    public RDSResult getRDSResult() {
        return rDSResult;
    }

    public void setRDSResult(RDSResult rdsResult) {
        rDSResult = rdsResult;
    }

    public void setValuationContextId(long newValuationContextId) {
        this.valuationContextId = newValuationContextId;
        updateCompositeKey();
    }

    public long getValuationContextId() {
        return valuationContextId;
    }

    public void setScenarioId(long newScenarioId) {
        this.scenarioId = newScenarioId;
        updateCompositeKey();
    }

    public long getScenarioId() {
        return scenarioId;
    }

    public void setDataSetId(long newDataSetId) {
        this.dataSetId = newDataSetId;
        updateCompositeKey();
    }

    public long getDataSetId() {
        return dataSetId;
    }

    public void setAssetClassId(long newAssetClassId) {
        this.assetClassId = newAssetClassId;
        updateCompositeKey();
    }

    public long getAssetClassId() {
        return assetClassId;
    }

    public void setAssetId(long newAssetId) {
        this.assetId = newAssetId;
        updateCompositeKey();
    }

    public long getAssetId() {
        return assetId;
    }

    public void setSubAssetId(long newSubAssetId) {
        this.subAssetId = newSubAssetId;
        updateCompositeKey();
    }

    public long getSubAssetId() {
        return subAssetId;
    }

    /**
     * Unlike the id setters, this does not rebuild the identifier, because sessionID is not in it.
     */
    public void setSessionID(long newSessionID) {
        this.sessionID = newSessionID;
    }

    public long getSessionID() {
        return sessionID;
    }


    /**
     * Joins the six ids with "^" in fixed order, so ids 7, 1, 2, 3, 40 and 0 give "7^1^2^3^40^0";
     * until a setter or a deserialization path runs, the identifier is null.
     */
    private void updateCompositeKey() {
        compositeKey = "" + valuationContextId + "^" +
        scenarioId + "^" +
        dataSetId + "^" +
        assetClassId + "^" +
        assetId + "^" +
        subAssetId ;
    }

    /**
     * compositeKey is transient and the default read leaves it null, so it is rebuilt after the
     * stored fields are restored.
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
		// there are only long fields in the key - there is nothing to test against
	}

    /**
     * Lines prefixed with "*" are identifier fields; Long.MIN_VALUE prints as "null", and a date
     * prints as a Date only when positive, with the raw millis kept in parentheses.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

        buf.append("*"); // key flag

        buf.append("valuationContextId").append(": [").append(valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId).append("]\n");
        buf.append("*"); // key flag

        buf.append("scenarioId").append(": [").append(scenarioId == Long.MIN_VALUE ? "null" : scenarioId).append("]\n");
        buf.append("*"); // key flag

        buf.append("dataSetId").append(": [").append(dataSetId == Long.MIN_VALUE ? "null" : dataSetId).append("]\n");
        buf.append("*"); // key flag

        buf.append("assetClassId").append(": [").append(assetClassId == Long.MIN_VALUE ? "null" : assetClassId).append("]\n");
        buf.append("*"); // key flag

        buf.append("assetId").append(": [").append(assetId == Long.MIN_VALUE ? "null" : assetId).append("]\n");
        buf.append("*"); // key flag

        buf.append("subAssetId").append(": [").append(subAssetId == Long.MIN_VALUE ? "null" : subAssetId).append("]\n");
        // There is no "*" before this line because sessionID is not an identifier field.
        buf.append("sessionID").append(": [").append(sessionID == Long.MIN_VALUE ? "null" : sessionID).append("]\n");
        return buf.toString();
    }
 

    // registers this class with the GemFire Instantiator for data deserialization
    static {
        // GemFire uses id 3101 to create an empty RDSResultKey before calling fromData, so the id
        // must be unique among registered classes.
        Instantiator.register(new Instantiator(RDSResultKey.class, 3101) { 
            public DataSerializable newInstance() { return new RDSResultKey(); }
        });
    }


    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        super.fromData(in);

	//data not yet written
	int length = 0;
	// A zero here means no key fields follow, and the fields keep their constructor values;
	// otherwise the version 1.0 fields are read, then DataSerializerHelper.skipFutureVersion
	// handles what follows them.
	try{length = DataSerializerHelper.readInt(in);
	if(length ==0)
	    return;
	v1_0fromData(in);
	DataSerializerHelper.skipFutureVersion(in);
	}finally{
	    // Runs on the early return and on a failed read alike, so the identifier reflects
	    // whichever ids were set.
	    updateCompositeKey();}
    }

    /**
     * Reads through the setters, so each id also refreshes the identifier; the order must match
     * v1_0toData.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	setValuationContextId(DataSerializer.readPrimitiveLong(in));
	setScenarioId(DataSerializer.readPrimitiveLong(in));
	setDataSetId(DataSerializer.readPrimitiveLong(in));
	setAssetClassId(DataSerializer.readPrimitiveLong(in));
	setAssetId(DataSerializer.readPrimitiveLong(in));
	setSubAssetId(DataSerializer.readPrimitiveLong(in));
	setSessionID(DataSerializer.readPrimitiveLong(in));
    }


    /**
     * Key fields go through a bulk output from the helper, which is closed before the end flag is
     * written to the original stream; fromData expects this layout after the superclass data.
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
     * Writes seven longs, with sessionID last, in the order v1_0fromData reads them.
     */
    private void v1_0toData(DataOutput out) throws IOException {
	DataSerializer.writePrimitiveLong(valuationContextId,out);
	DataSerializer.writePrimitiveLong(scenarioId,out);
	DataSerializer.writePrimitiveLong(dataSetId,out);
	DataSerializer.writePrimitiveLong(assetClassId,out);
	DataSerializer.writePrimitiveLong(assetId,out);
	DataSerializer.writePrimitiveLong(subAssetId,out);
	DataSerializer.writePrimitiveLong(sessionID,out);
    }
    
}
