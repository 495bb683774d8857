/*
 * Holds one end-of-day run record as a time series value, identified by a composite string built
 * from region and as-of date, and moves it through GemFire serialization in versioned blocks. The
 * region and asOfDate setters rebuild that identifier. fromData switches those rebuilds off with a
 * flag and rebuilds once at the end, and readObject rebuilds after Java deserialization. toData
 * and fromData must handle the blocks in the same v1.0, v2.0, v2.1 order. getCacheKey copies base
 * and identity fields into an RDSTPSEODRunKey, which builds the same identifier.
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

/**
 * Time series model value for an End of Day Run.
 */
public class RDSTPSEODRunImpl extends AbstractRDSTimeSeriesModelValue implements RDSTPSEODRun {

    private static final long serialVersionUID = 1;
    private static final Logger logger = Logger.getLogger(RDSTPSEODRunImpl.class);


    /**
     * The constructor stamps these into the inherited version fields, and getCacheKey passes them
     * on to the key; the highest block toData writes is the v2.1 block.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 1;

    // transient; rebuilt after fromData and readObject
    private transient String compositeKey;


    public RDSTPSEODRunImpl() {
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;

    }


    /**
     * Returns the stored composite key rather than building it; it stays null until region or
     * asOfDate is set or data is read, because only updateCompositeKey assigns it.
     */
    public String getIdentifier(){

	// the identifier is built from region and asOfDate only; actionC is not part of it
    	
    	return compositeKey;

    }

    public boolean isValid() {

        // Negative base dates make the value invalid before the identity fields are even checked.
        if (this.getAsOfD() < 0 || this.getValidD() < 0) {
            return false;
        }

        // Region is compared by reference with the NULL_STRING it starts with, and asOfDate with
        // its Long.MIN_VALUE default, so both identity fields must have been assigned for true.
        if ((this.region == NULL_STRING) || asOfDate == Long.MIN_VALUE)
            return false;
        else
            return true;

    }

    // setters of identity fields must call updateCompositeKey

    private transient boolean updateCompositeKeyFlag = true;
    /**
     * Builds region, a caret, then asOfDate: region EMEA with asOfDate 1700000000000 gives
     * EMEA^1700000000000, and a null region gives null^1700000000000. Skipped while fromData holds
     * the flag false.
     */
    private void updateCompositeKey() {

        if (updateCompositeKeyFlag) {
     
		compositeKey = "" + region + '^' + asOfDate;
	
        }
    }
     



    /**
     * fitAllStringLengths caps actionC at 4 characters and region at 256; the long fields use
     * Long.MIN_VALUE as unset, which objectAsString prints as null.
     */
    private String actionC = NULL_STRING;
    private String region = NULL_STRING;
    private long asOfDate = Long.MIN_VALUE;
    private long asOfTime = Long.MIN_VALUE;
    private long lastUpdateTimeStamp = Long.MIN_VALUE;
    private long dsp4DSPI = Long.MIN_VALUE;


    // the gemfire deserialization will use this class Instantiator registration
    static {
        // Registers a factory with GemFire so deserialization can create an empty instance through
        // the no-argument constructor before calling fromData.
        Instantiator.register(
                              new Instantiator(RDSTPSEODRunImpl.class, 92) {
                                  public DataSerializable newInstance() {
                                      return new RDSTPSEODRunImpl();
                                  }
                              }, false);
    }



    public String getActionC(){
    	return actionC;
    }
    public void setActionC(String s){
    	actionC=s;
    }



    public String getRegion(){
    	return region;
    }

    /**
     * Each change to region or asOfDate rebuilds the identifier at once, so getIdentifier and
     * getCacheKey reflect the current fields.
     */
    public void setRegion(String r){
    	region=r;
    	updateCompositeKey();
    }

    public long getAsOfDate(){
    	return asOfDate;
    }

    public void setAsOfDate(long d){
    	asOfDate=d;
    	updateCompositeKey();
    }

    public long getAsOfTime(){
    	return asOfTime;
    }

    public void setAsOfTime(long t){
    	asOfTime=t;
    }

    public long getLastUpdateTimeStamp(){
    	return lastUpdateTimeStamp;
    }

    public void setLastUpdateTimeStamp(long t){
    	lastUpdateTimeStamp=t;
    }

    public long getDsp4DSPI(){
    	return dsp4DSPI;
    }

    public void setDsp4DSPI(long i){
    	dsp4DSPI=i;
    }

    public void fitAllStringLengths() {


        // string bounds are checked again here; too long values cannot be corrected, so fail

        if (actionC != null) {
            // Null strings pass; a value one character over the cap, such as a five-character
            // actionC, throws IllegalStateException instead of being truncated.
            if (actionC.length() > 4)
                throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".actionC");
        };

        if (region != null) {
            if (region.length() > 256)
                throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".region");
        };

    }
    // object as string
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Base dates print as a Date only when positive, otherwise as null, and the raw number
        // always follows in parentheses.
        buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
        buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");

		// The asterisks mark region and asOfDate, the two fields that make up the identifier.
		buf.append("*");
		buf.append("region").append(": [").append((region == NULL_STRING) ? "null" : region).append("]\n");
		buf.append("*");
		buf.append("asOfDate").append(": [").append((asOfDate == Long.MIN_VALUE) ? "null" : new Date(asOfDate)).append(" (").append(asOfDate).append(")]\n");
		buf.append("asOfTime").append(": [").append((asOfTime == Long.MIN_VALUE) ? "null" : new Date(asOfTime)).append(" (").append(asOfTime).append(")]\n");
		buf.append("lastUpdateTimeStamp").append(": [").append((lastUpdateTimeStamp == Long.MIN_VALUE) ? "null" : new Date(lastUpdateTimeStamp)).append(" (").append(lastUpdateTimeStamp).append(")]\n");
		buf.append("dsp4DSPI").append(": [").append((dsp4DSPI == Long.MIN_VALUE) ? "null" : dsp4DSPI).append("]\n");

        return buf.toString();
        
    }

    public RDSModel getCacheKey()  { 
    
        // produce the cache key for this object
        RDSTPSEODRunKey rDSTPSEODRunKey = new RDSTPSEODRunKey();  

        // Copies the base time series fields, versions and audit fields, then region, asOfDate and
        // dsp4DSPI; actionC, asOfTime and lastUpdateTimeStamp are not part of the key.
        rDSTPSEODRunKey.setRDSI(this.getRDSI());
        rDSTPSEODRunKey.setAsOfD(this.getAsOfD());
        rDSTPSEODRunKey.setValidD(this.getValidD());

        rDSTPSEODRunKey.setModelMajorVersion(this.modelMajorVersion);
        rDSTPSEODRunKey.setModelMinorVersion(this.modelMinorVersion);

        rDSTPSEODRunKey.setBatchJobId(this.getBatchJobId());
        rDSTPSEODRunKey.setPubUserID(pubUserID);
        rDSTPSEODRunKey.setIPAddress(iPAddress);
        rDSTPSEODRunKey.setSrcSys(srcSys);
        	// The key's own setters build its identifier from region and asOfDate in the same way,
        	// so value and key report equal identifiers.
        	rDSTPSEODRunKey.setRegion(region);
    	rDSTPSEODRunKey.setAsOfDate(asOfDate);
    	rDSTPSEODRunKey.setDsp4DSPI(dsp4DSPI);

        return rDSTPSEODRunKey; 
    }  



    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {

        super.fromData(in);

        int fieldSize = 0;

        try {

        // With the flag off, the setters called while reading do not rebuild the identifier per
        // field; finally turns it back on and rebuilds once, also after an early return or a
        // failed read.
        updateCompositeKeyFlag = false;


        // each version block is preceded by its size; a size of 0 ends the data

        fieldSize = DataSerializerHelper.readInt(in);
        // A zero size means the writer sent no more blocks, so fields of later blocks keep their
        // constructor defaults; a non-zero size is only tested against zero.
        if (fieldSize == 0) return;

        v1_0fromData(in);
        fieldSize = DataSerializerHelper.readInt(in);
        if (fieldSize == 0) return;
        v2_0fromData(in);
        fieldSize = DataSerializerHelper.readInt(in);
        if (fieldSize == 0) return;
        v2_1fromData(in);

        // Any blocks beyond v2.1 are handed to skipFutureVersion before returning.
        DataSerializerHelper.skipFutureVersion(in);
    
        } finally {

    		// clean up

            updateCompositeKeyFlag = true;
		updateCompositeKey();


        }



    }


    /**
     * The field order here must match v1_0toData exactly: actionC, region, asOfDate, asOfTime,
     * lastUpdateTimeStamp.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

        		setActionC(DataSerializerHelper.readString(in));
        		setRegion(DataSerializerHelper.readString(in));
        		setAsOfDate(DataSerializer.readPrimitiveLong(in));
        		setAsOfTime(DataSerializer.readPrimitiveLong(in));
        		setLastUpdateTimeStamp(DataSerializer.readPrimitiveLong(in));

    }



    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {

        	// The v2.0 block carries only the base class cross-version fields.
        	baseCrossVersionFromData(in);

    }



    private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {

        		// dsp4DSPI arrives only in the v2.1 block, so data that ends after v2.0 leaves it
        		// at Long.MIN_VALUE.
        		setDsp4DSPI(DataSerializer.readPrimitiveLong(in));

    }





    @Override  
    public void toData(DataOutput out) throws IOException { 


        super.toData(out);
        BulkDataOutputStream outStream = null;

        // each version block is written through its own bulk output, in version order
        outStream = DataSerializerHelper.getBulkOutput(out);
        // Each block gets a fresh bulk output that is closed before the next one starts, so the
        // blocks land in the v1.0, v2.0, v2.1 order that fromData reads, followed by the end flag.
        v1_0toData(outStream);
        outStream.close();
        outStream = DataSerializerHelper.getBulkOutput(out);

        v2_0toData(outStream);
        outStream.close();
        outStream = DataSerializerHelper.getBulkOutput(out);

        v2_1toData(outStream);
        outStream.close();

        DataSerializerHelper.writeEndFlag(out);


    }


    private void v1_0toData(DataOutput out) throws IOException { 

        	DataSerializerHelper.writeString( actionC, out);
        	
        	DataSerializerHelper.writeString( region, out);
        	
        	DataSerializer.writePrimitiveLong( asOfDate, out);
        	
        	DataSerializer.writePrimitiveLong( asOfTime, out);
        	
        	DataSerializer.writePrimitiveLong( lastUpdateTimeStamp, out);

    }

    private void v2_0toData(DataOutput out) throws IOException { 

        	baseCrossVersionToData(out);

    }

    private void v2_1toData(DataOutput out) throws IOException { 

        	DataSerializer.writePrimitiveLong( dsp4DSPI, out);

    }




    /**
     * Field initializers do not run during Java deserialization, so the transient flag comes back
     * false and compositeKey null; the flag is set true first, or updateCompositeKey would skip
     * the rebuild.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // trigger default deserialization
        in.defaultReadObject();
        // compositeKey is transient, so rebuild it
        updateCompositeKeyFlag = true;
	updateCompositeKey();
    }

	@Override
	public int[] getEntityCount() {
        // Builds a new one-element array on each call, counting this value as a single entity.
        int[] entityCount = {1};

        return entityCount;
	}

}
