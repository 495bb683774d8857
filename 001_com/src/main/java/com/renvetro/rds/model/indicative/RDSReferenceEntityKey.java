/*
 * Defines the cache key for a credit reference entity: an int entityI and ten strings, on top of
 * the time-series fields of AbstractRDSTimeSeriesKey. Five of the strings have both getters and
 * setters, while the other five have setters only. A static block registers the class with GemFire
 * under id 2111, so the deserializer can construct an empty key before fromData fills it. toData
 * writes the superclass part, one v1_0 section with all eleven fields, then an end flag, and
 * fromData reads them back in the same order. getIdentifier uses entityI, and objectAsString dumps
 * every field, including the setter-only ones.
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
* This class is the GemFire Object Key class for underlying class RDSReferenceEntity.
*/

public class RDSReferenceEntityKey extends AbstractRDSTimeSeriesKey {

   
	static {
        // The instance built here starts empty, and each of its fields is filled afterwards by
        // fromData, so the constructor it calls takes no arguments.
        Instantiator.register(
                new Instantiator(RDSReferenceEntityKey.class, 2111) {
                    public DataSerializable newInstance(){
                        return new RDSReferenceEntityKey();
                    }
                });
    }

    private static final long                 serialVersionUID = 1L;

    /**
     * Written first in the v1_0 section and used by getIdentifier; objectAsString prints
     * Integer.MIN_VALUE as null.
     */
    private int entityI;
    private String crRefEntMARXTckr;
    private String crRefEntBlmbCrpTckr;
    private String crRefEntMarkItTckr;
    private String crRefEntBlmbEqTckr;
    private String crRefEntREDCLIP;
    /**
     * These five fields have setters but no getters in this class, yet toData still writes them
     * and objectAsString still shows them, so removing one changes the serialized layout.
     */
    private String crRefEntNam;
    private String crRefEntLgl;
    private String crDrvTrdDesk;
    private String actionC;
    private String crRefEntTyp;
    
    public RDSReferenceEntityKey() {
        super();
    }

    public void setEntityI(int entityI) {
        this.entityI = entityI;
    }

    public int getEntityI() {
        return this.entityI;
    }

    public void setCrRefEntMARXTckr(String crRefEntMARXTckr) {
        this.crRefEntMARXTckr = crRefEntMARXTckr;
    }

    public String getCrRefEntMARXTckr() {
        return this.crRefEntMARXTckr;
    }

    public void setCrRefEntBlmbCrpTckr(String crRefEntBlmbCrpTckr) {
        this.crRefEntBlmbCrpTckr = crRefEntBlmbCrpTckr;
    }

    public String getCrRefEntBlmbCrpTckr() {
        return this.crRefEntBlmbCrpTckr;
    }

    public void setCrRefEntMarkItTckr(String crRefEntMarkItTckr) {
        this.crRefEntMarkItTckr = crRefEntMarkItTckr;
    }

    public String getCrRefEntMarkItTckr() {
        return this.crRefEntMarkItTckr;
    }

    public void setCrRefEntBlmbEqTckr(String crRefEntBlmbEqTckr) {
        this.crRefEntBlmbEqTckr = crRefEntBlmbEqTckr;
    }

    public String getCrRefEntBlmbEqTckr() {
        return this.crRefEntBlmbEqTckr;
    }

    public void setCrRefEntREDCLIP(String crRefEntREDCLIP) {
        this.crRefEntREDCLIP = crRefEntREDCLIP;
    }

    public String getCrRefEntREDCLIP() {
        return this.crRefEntREDCLIP;
    }

   
    public void setCrRefEntNam(String crRefEntNam) {
        this.crRefEntNam = crRefEntNam;
    }

    public void setCrRefEntLgl(String crRefEntLgl) {
        this.crRefEntLgl = crRefEntLgl;
    }

    public void setCrDrvTrdDesk(String crDrvTrdDesk) {
        this.crDrvTrdDesk = crDrvTrdDesk;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public void setCrRefEntTyp(String crRefEntTyp) {
        this.crRefEntTyp = crRefEntTyp;
    }

    /**
     * An int never yields the null text here: an unset entityI gives "0", and entityI 1234 gives
     * "1234".
     */
    public String getIdentifier() {
        return "" + this.entityI;
    }

    public void fitAllStringLengths() {
    }

    /**
     * A string prints as null when it is the same instance as NULL_STRING, and a plain Java null
     * is also appended by StringBuilder as "null", so the dump cannot tell the two cases apart.
     */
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
        
        // The star prefixes the entityI line and marks the identifier field.
        buf.append("*");
        buf.append("entityI").append(": [").append((this.entityI==Integer.MIN_VALUE ? "null":this.entityI)).append("]\n");
        buf.append("crRefEntMARXTckr").append(": [").append((this.crRefEntMARXTckr==NULL_STRING ? "null":this.crRefEntMARXTckr)).append("]\n");
        buf.append("crRefEntBlmbCrpTckr").append(": [").append((this.crRefEntBlmbCrpTckr==NULL_STRING ? "null":this.crRefEntBlmbCrpTckr)).append("]\n");
        buf.append("crRefEntMarkItTckr").append(": [").append((this.crRefEntMarkItTckr==NULL_STRING ? "null":this.crRefEntMarkItTckr)).append("]\n");
        buf.append("crRefEntBlmbEqTckr").append(": [").append((this.crRefEntBlmbEqTckr==NULL_STRING ? "null":this.crRefEntBlmbEqTckr)).append("]\n");
        buf.append("crRefEntREDCLIP").append(": [").append((this.crRefEntREDCLIP==NULL_STRING ? "null":this.crRefEntREDCLIP)).append("]\n");

        // The setter-only fields close the dump in the same order in which they are serialized.
        buf.append("crRefEntNam").append(": [").append(crRefEntNam == NULL_STRING ? "null" : crRefEntNam).append("]\n");
        buf.append("crRefEntLgl").append(": [").append(crRefEntLgl == NULL_STRING ? "null" : crRefEntLgl).append("]\n");
        buf.append("crDrvTrdDesk").append(": [").append(crDrvTrdDesk == NULL_STRING ? "null" : crDrvTrdDesk).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("crRefEntTyp").append(": [").append(crRefEntTyp == NULL_STRING ? "null" : crRefEntTyp).append("]\n");
        return buf.toString();
    }

    /**
     * Only one known section exists, so a zero length means nothing follows the superclass part,
     * and every field keeps its current value.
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

            // Reached only after all eleven v1_0 fields are read; anything written after them is
            // handed to the helper.
            DataSerializerHelper.skipFutureVersion(input);            
                        
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * The read order must mirror v1_0toData exactly: the int first, then the ten strings from
     * crRefEntMARXTckr to crRefEntTyp. Because every string is read the same way, swapping two
     * reads would quietly put a value into the wrong field.
     */
    private void v1_0fromData (DataInput input) throws IOException, ClassNotFoundException {

        setEntityI(DataSerializer.readPrimitiveInt(input));
        setCrRefEntMARXTckr(DataSerializerHelper.readString(input));
        setCrRefEntBlmbCrpTckr(DataSerializerHelper.readString(input));
        setCrRefEntMarkItTckr(DataSerializerHelper.readString(input));
        setCrRefEntBlmbEqTckr(DataSerializerHelper.readString(input));
        setCrRefEntREDCLIP(DataSerializerHelper.readString(input));
        setCrRefEntNam(DataSerializerHelper.readString(input));
        setCrRefEntLgl(DataSerializerHelper.readString(input));
        setCrDrvTrdDesk(DataSerializerHelper.readString(input));
        setActionC(DataSerializerHelper.readString(input));
        setCrRefEntTyp(DataSerializerHelper.readString(input));
    }
    

    /**
     * Writes the superclass part, the v1_0 section and the end flag in the order fromData reads
     * them; the section goes through a bulk output from DataSerializerHelper that is closed before
     * the end flag is written.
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

        // The int goes through DataSerializer and each string through DataSerializerHelper, paired
        // one for one with the reader calls in v1_0fromData.
        DataSerializer.writePrimitiveInt(this.entityI, output);
        DataSerializerHelper.writeString(this.crRefEntMARXTckr, output);
        DataSerializerHelper.writeString(this.crRefEntBlmbCrpTckr, output);
        DataSerializerHelper.writeString(this.crRefEntMarkItTckr, output);
        DataSerializerHelper.writeString(this.crRefEntBlmbEqTckr, output);
        DataSerializerHelper.writeString(this.crRefEntREDCLIP, output);
        DataSerializerHelper.writeString(this.crRefEntNam, output);
        DataSerializerHelper.writeString(this.crRefEntLgl, output);
        DataSerializerHelper.writeString(this.crDrvTrdDesk, output);
        DataSerializerHelper.writeString(this.actionC, output);
        DataSerializerHelper.writeString(this.crRefEntTyp, output);

    }    

}
