/*
 * Defines the cache key for a product schedule record: an int FII plus CUSIP and ISIN strings, on
 * top of the time-series key fields of AbstractRDSTimeSeriesKey. A static block registers the
 * class with GemFire, so instances can be constructed empty and then filled by fromData. toData
 * writes the superclass part, one v1_0 section holding all three fields, then an end flag, and
 * fromData reads them back in that order. getIdentifier and objectAsString render the key for
 * display, with the FII acting as identifier.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
* This class is the GemFire Object Key class for underlying class RDSProductSchedule.
*/

public class RDSProductScheduleKey extends AbstractRDSTimeSeriesKey {

   
	static {
        // Id 2105 ties the serialized form to this class, so changing it would stop data written
        // under the old id from mapping back here.
        Instantiator.register(
                new Instantiator(RDSProductScheduleKey.class, 2105) {
                    public DataSerializable newInstance(){
                        return new RDSProductScheduleKey();
                    }
                });
    }

    private static final long                 serialVersionUID = 1L;

    /**
     * objectAsString treats Integer.MIN_VALUE as this int's null marker.
     */
    private int fII;
    private String cusip;
    private String iSIN;
    
    public RDSProductScheduleKey() {
        super();
    }

    public void setFII(int fII) {
        this.fII = fII;
    }

    public int getFII() {
        return this.fII;
    }

    public void setCusip(String cusip) {
        this.cusip = cusip;
    }

    public String getCusip() {
        return this.cusip;
    }

    public void setISIN(String ISIN) {
        this.iSIN = ISIN;
    }

    public String getISIN() {
        return this.iSIN;
    }

   
    /**
     * Renders the int as text, e.g. fII 42 gives "42", and a field never set gives "0".
     */
    public String getIdentifier() {
        return "" + this.fII;
    }

    public void fitAllStringLengths() {
    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");        

        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
        // The star carries no newline, so it prefixes the fII line and marks the identifier field.
        buf.append("*");
        buf.append("fII").append(": [").append((this.fII==Integer.MIN_VALUE ? "null":this.fII)).append("]\n");
        buf.append("cusip").append(": [").append((this.cusip==NULL_STRING ? "null":this.cusip)).append("]\n");
        buf.append("iSIN").append(": [").append((this.iSIN==NULL_STRING ? "null":this.iSIN)).append("]\n");

        return buf.toString();
    }

    /**
     * A zero length before the v1_0 section means no fields follow, leaving fII at 0 and both
     * strings null on a freshly built key.
     */
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        int length = 0;
        try {
         // read v1_0 version/length
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
                return;
            
            //read in v1_0 fields
            v1_0fromData(input);         

            // Reached only after all three v1_0 fields have been read.
            DataSerializerHelper.skipFutureVersion(input);
                        
        } catch (Throwable e) {
            throw e;
        }
    }

    private void v1_0fromData (DataInput input) throws IOException, ClassNotFoundException {

        setFII(DataSerializer.readPrimitiveInt(input));
        setCusip(DataSerializerHelper.readString(input));
        setISIN(DataSerializerHelper.readString(input));
    }
    

    /**
     * All fields live in one section, so the writes in v1_0toData and the reads in v1_0fromData
     * must keep the same order: fII, then cusip, then iSIN.
     */
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;

        //Now the v1_0 section
        bulkOutput = DataSerializerHelper.getBulkOutput(output);            
        v1_0toData(bulkOutput);
        bulkOutput.close();

        //and lastly, the end flag
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData (DataOutput output) throws IOException {

        // The int goes through DataSerializer and the strings through DataSerializerHelper,
        // matching the reader calls one for one.
        DataSerializer.writePrimitiveInt(this.fII, output);
        DataSerializerHelper.writeString(this.cusip, output);
        DataSerializerHelper.writeString(this.iSIN, output);
    }
    

}
