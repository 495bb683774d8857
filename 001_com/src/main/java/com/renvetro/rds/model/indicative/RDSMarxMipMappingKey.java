/*
 * Defines the cache key for a MarxMip mapping record, adding an int entityI and two strings to the
 * time-series key fields kept by AbstractRDSTimeSeriesKey. A static block registers the class with
 * GemFire so an empty instance can be built and then filled by fromData. toData writes the
 * superclass part, a v1_0 section holding entityI, a v1_1 section holding the two strings, then an
 * end flag, and fromData reads them back in that same order. getIdentifier and objectAsString
 * render the key for display, with mipIndexRED serving as the identifier.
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
* This class is the GemFire Object Key class for underlying class RDSMarxMipMapping.
*/

public class RDSMarxMipMappingKey extends AbstractRDSTimeSeriesKey {

   
	static {
        // Registers the class under id 2113, so GemFire can create an empty key with the no-arg
        // constructor before calling fromData; the id must not clash with the other keys
        // registered here (2105 and 2111).
        Instantiator.register(
                new Instantiator(RDSMarxMipMappingKey.class, 2113) {
                    public DataSerializable newInstance(){
                        return new RDSMarxMipMappingKey();
                    }
                });
    }

    private static final long                 serialVersionUID = 1L;

    /**
     * Goes in the v1_0 section; objectAsString treats Integer.MIN_VALUE as its null marker.
     */
    private int entityI;
    /**
     * This field and the next travel only in the v1_1 section, so a stream that stops after v1_0
     * leaves both unchanged, which is null on a freshly built key.
     */
    private String mipIndexRED;
    private String marxIndxIssuerTckr;
    
    public RDSMarxMipMappingKey() {
        super();
    }

    public void setEntityI(int entityI) {
        this.entityI = entityI;
    }

    public int getEntityI() {
        return this.entityI;
    }

    public void setMipIndexRED(String mipIndexRED) {
        this.mipIndexRED = mipIndexRED;
    }

    public String getMipIndexRED() {
        return this.mipIndexRED;
    }

    public void setMarxIndxIssuerTckr(String marxIndxIssuerTckr) {
        this.marxIndxIssuerTckr = marxIndxIssuerTckr;
    }

    public String getMarxIndxIssuerTckr() {
        return this.marxIndxIssuerTckr;
    }

   
    /**
     * String concatenation turns a null mipIndexRED into the text "null" instead of throwing.
     */
    public String getIdentifier() {
        return "" + this.mipIndexRED;
    }

    public void fitAllStringLengths() {
    }

    /**
     * Builds a dump with one "name: [value]" line per field; strings print as null only when they
     * are the same instance as the inherited NULL_STRING.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A positive timestamp is shown as a Date followed by its raw millis; zero or a negative
        // value shows the word null, e.g. 0 prints "null (0)".
        buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");        

        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
        
        buf.append("entityI").append(": [").append((this.entityI==Integer.MIN_VALUE ? "null":this.entityI)).append("]\n");
        // The star has no newline, so it prefixes the next line and marks mipIndexRED, the field
        // that getIdentifier uses.
        buf.append("*");
        buf.append("mipIndexRED").append(": [").append((this.mipIndexRED==NULL_STRING ? "null":this.mipIndexRED)).append("]\n");
        buf.append("marxIndxIssuerTckr").append(": [").append((this.marxIndxIssuerTckr==NULL_STRING ? "null":this.marxIndxIssuerTckr)).append("]\n");

        return buf.toString();
    }

    /**
     * Reads the superclass part first, then each versioned section in the order toData wrote them;
     * a zero length before a section ends the read, and the later fields keep their current
     * values.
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

         // read v1_1 version/length
            length = DataSerializerHelper.readInt(input);
            // A stream that holds only v1_0 returns here, e.g. entityI is set while mipIndexRED
            // stays null.
            if (length == 0)
                return;

            //read in v1_1 fields
            v1_1fromData(input);
            
            DataSerializerHelper.skipFutureVersion(input);
                        
        } catch (Throwable e) {
            throw e;
        }
    }

    private void v1_0fromData (DataInput input) throws IOException, ClassNotFoundException {

        setEntityI(DataSerializer.readPrimitiveInt(input));
    }
    
    private void v1_1fromData (DataInput input) throws IOException, ClassNotFoundException {

        setMipIndexRED(DataSerializerHelper.readString(input));
        setMarxIndxIssuerTckr(DataSerializerHelper.readString(input));
    }

    /**
     * Writes the superclass part, then v1_0 and v1_1, each through its own bulk output that is
     * closed before the next one starts, and finally the end flag; the section order must match
     * fromData.
     */
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;

        //Now the v1_0 section
        bulkOutput = DataSerializerHelper.getBulkOutput(output);            
        v1_0toData(bulkOutput);
        bulkOutput.close();

        //Now the v1_1 section
        bulkOutput = DataSerializerHelper.getBulkOutput(output);            
        v1_1toData(bulkOutput);
        bulkOutput.close();

        //and lastly, the end flag
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData (DataOutput output) throws IOException {

        DataSerializer.writePrimitiveInt(this.entityI, output);
    }
    
    private void v1_1toData (DataOutput output) throws IOException {

        // Both strings go through DataSerializerHelper, paired with the readString calls in
        // v1_1fromData in the same order.
        DataSerializerHelper.writeString(this.mipIndexRED, output);
        DataSerializerHelper.writeString(this.marxIndxIssuerTckr, output);
    }

}
