/*
 * Identifies an end-of-day run in the cache by region and as-of date, and carries dsp4DSPI and the
 * base time series fields alongside. Its identifier is the same region^asOfDate string the value
 * class builds. The two identity setters rebuild it, as do readObject and the end of fromData.
 * toData and fromData move the fields in versioned blocks v1.0, v2.0 and v2.1, which must keep the
 * same order on both sides.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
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

/**
 * Cache key for an End of Day Run.
 */
public class RDSTPSEODRunKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1;
    
	/**
	 * These fields have no initializers, so until they are set, region is null and the longs are
	 * 0, not the Long.MIN_VALUE defaults the value class uses.
	 */
	private String region;
	private long asOfDate;
	private long dsp4DSPI;
    
    
    /**
     * Transient, so it is null after Java deserialization until readObject rebuilds it.
     */
    private transient String compositeKey;


    static {
        // Registers a factory so GemFire can create an empty key and then fill it through
        // fromData.
        Instantiator.register(
                              new Instantiator(RDSTPSEODRunKey.class, 1134) {
                                  public DataSerializable newInstance() {
                                      return new RDSTPSEODRunKey();
                                  }
                              }, false);
    }

    
    /**
     * Rebuilds the identifier on every change; this class has no suspend flag, so during fromData
     * the identifier is rebuilt after each identity field is read.
     */
    public void setRegion(String region){
        this.region = region;
        updateCompositeKey();
    }
    
    public String getRegion(){
        return this.region;
    }
    
    public void setAsOfDate(long asOfDate){
        this.asOfDate = asOfDate;
        updateCompositeKey();
    }
    
    public long getAsOfDate(){
        return this.asOfDate;
    }
    
    public void setDsp4DSPI(long dsp4DSPI){
        this.dsp4DSPI = dsp4DSPI;
    }
    
    public long getDsp4DSPI(){
        return this.dsp4DSPI;
    }
    

    /**
     * Region APAC with asOfDate 1700000000000 gives APAC^1700000000000; a null region gives
     * null^1700000000000.
     */
    private void updateCompositeKey() {

            compositeKey = ""+region+'^'+asOfDate;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // defaultReadObject restores region and asOfDate but not the transient identifier,
            // hence the rebuild.
            in.defaultReadObject();
            updateCompositeKey();
    }

    public String getIdentifier() {

        // Stays null only while neither identity setter has run.
        return compositeKey;
    }


    // the key has no string length limits to check
    public void fitAllStringLengths() {
    }
    // object as string
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");

			// The asterisks mark the two identity fields.
			buf.append("*");
			buf.append("region").append(": [").append((region == NULL_STRING) ? "null" : region).append("]\n");			
				buf.append("*");
				buf.append("asOfDate").append(": [").append((asOfDate == Long.MIN_VALUE) ? "null" : new Date(asOfDate)).append(" (").append(asOfDate).append(")]\n");			
				buf.append("dsp4DSPI").append(": [").append((dsp4DSPI == Long.MIN_VALUE) ? "null" : dsp4DSPI).append("]\n");			

        return buf.toString();
    }
    


    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {

        super.fromData(in);


        int fieldSize = 0;

        try {


        // each version block is preceded by its size; a size of 0 ends the data

        fieldSize = DataSerializerHelper.readInt(in);
        // A zero size stops reading early: later fields keep their current values, and finally
        // still rebuilds the identifier.
        if (fieldSize == 0) return;
        
        v1_0fromData(in);
        
        
        fieldSize = DataSerializerHelper.readInt(in);
        if (fieldSize == 0) return;
        
        v2_0fromData(in);
        
        
        fieldSize = DataSerializerHelper.readInt(in);
        if (fieldSize == 0) return;
        
        v2_1fromData(in);
        
        

        // Hands any blocks after v2.1 to skipFutureVersion.
        DataSerializerHelper.skipFutureVersion(in);

        } finally {

		// clean up

		updateCompositeKey();            

        }

    }


    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

				// Reads region and then asOfDate, the order in which v1_0toData writes them.
				setRegion(DataSerializerHelper.readString(in));
				setAsOfDate(DataSerializer.readPrimitiveLong(in));

    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {

        	// The v2.0 block holds only the base class cross-version fields.
        	baseCrossVersionFromData(in);

    }


    private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {

				setDsp4DSPI(DataSerializer.readPrimitiveLong(in));

    }

    


    @Override  
    public void toData(DataOutput out) throws IOException { 
        
        super.toData(out);
        
        BulkDataOutputStream outStream = null;
        // each version block is written through its own bulk output, in version order
        outStream = DataSerializerHelper.getBulkOutput(out);
        // Each block gets its own bulk output, closed before the next one opens; changing this
        // order would break the sequence fromData reads.
        v1_0toData(outStream);
        outStream.close();

        outStream = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(outStream);
        outStream.close();

        outStream = DataSerializerHelper.getBulkOutput(out);
        v2_1toData(outStream);
        outStream.close();

        
        // The end flag follows the last block.
        DataSerializerHelper.writeEndFlag(out);


    }


    private void v1_0toData(DataOutput out) throws IOException { 

				DataSerializerHelper.writeString( region, out);
				DataSerializer.writePrimitiveLong( asOfDate, out);

    }

    private void v2_0toData(DataOutput out) throws IOException { 

        	baseCrossVersionToData(out);

    }

    

private void v2_1toData(DataOutput out) throws IOException { 

				// dsp4DSPI sits alone in the v2.1 block, so a reader that stops after v2.0 keeps
				// its existing value.
				DataSerializer.writePrimitiveLong( dsp4DSPI, out);

    }

}
