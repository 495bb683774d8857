/*
 * Serializable key for a time-series record, adding three fields to an inherited key and writing
 * them in a fixed v1.0 order after the superclass's own data. A static block registers the class
 * with GemFire under id 2112, so a receiving member can build an empty instance and then fill it
 * through fromData. getIdentifier and objectAsString give string views of the key: objectAsString
 * prints the inherited metadata first and then the three key fields after a '*' marker.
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
 * Key object for loan facility entries.
 */
public class RDSLoanFacilityKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;
    private int lnFcltyI;
    private int lnDealI;
    private String lnFcltyCusp;


    /**
     * Register this class with GemFire
     */
    static {
        // GemFire maps this id to the class on every member that loads it, so the number must stay
        // fixed and must not be shared with another registered class, or stored data will be
        // rebuilt as the wrong type.
        int id = 2112;
        Instantiator.register(new Instantiator(RDSLoanFacilityKey.class, id) {
            @Override
            public DataSerializable newInstance() {
                // Returns a key whose three fields hold Java defaults (0, 0, null); fromData then
                // overwrites them.
                return new RDSLoanFacilityKey();
            }
        });
    }

    public RDSLoanFacilityKey() {
        super();

    }

    public void setLnFcltyI(int lnFcltyI) {
        this.lnFcltyI = lnFcltyI;
    }
    public int getLnFcltyI() {
        return lnFcltyI;
    }
    public void setLnDealI(int lnDealI) {
        this.lnDealI = lnDealI;
    }
    public int getLnDealI() {
        return lnDealI;
    }
    public void setLnFcltyCusp(String lnFcltyCusp) {
        this.lnFcltyCusp = lnFcltyCusp;
    }
    public String getLnFcltyCusp() {
        return lnFcltyCusp;
    }

    /**
     * Only lnFcltyI forms the identifier, turned into decimal text by string concatenation, so 42
     * gives "42"; lnDealI and lnFcltyCusp play no part.
     */
    public String getIdentifier() {
        return ""+lnFcltyI;
    }

    public void fitAllStringLengths() {

    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A positive timestamp prints as a Date followed by the raw long, while zero or a negative
        // value prints as null with the raw value still shown, e.g. asOfD of 0 gives "asOfD: [null
        // (0)]".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // Strings are compared by reference with the inherited NULL_STRING sentinel, so only that
        // exact instance prints as "null"; an equal but distinct string prints its text.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        // now for the key fields
        buf.append("*");
        // The preceding '*' has no newline, so it lands at the start of this line, e.g.
        // "*lnFcltyI: [42]"; Integer.MIN_VALUE in either int field prints as "null".
        buf.append("lnFcltyI").append(": [").append(lnFcltyI == Integer.MIN_VALUE ? "null" : lnFcltyI).append("]\n");
        buf.append("lnDealI").append(": [").append(lnDealI == Integer.MIN_VALUE ? "null" : lnDealI).append("]\n");
        buf.append("lnFcltyCusp").append(": [").append(lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp).append("]\n");
        return buf.toString();
    }


    //////////////////////////////////////
    //// Custom De/Serialization methods
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Superclass fields are read first because toData writes them first, and the two methods
        // must stay in step.
        super.fromData(in);
        int length = 0;
        try{
            length = DataSerializerHelper.readInt(in);
             // A zero length ends reading here and leaves the key fields untouched, which for a
             // fresh instance from the registered Instantiator means 0, 0 and null.
             if (length == 0) {
            return;
        }
        // Fields are read in exactly the order v1_0toData writes them; reordering either side
        // shifts every later value.
        v1_0fromData(in);
        DataSerializerHelper.skipFutureVersion(in);
    } catch (Throwable ex) {
        throw(ex);
    }
    }


    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setLnFcltyI(DataSerializer.readPrimitiveInt(input));
        setLnDealI(DataSerializer.readPrimitiveInt(input));
        setLnFcltyCusp(DataSerializerHelper.readString(input));
    }


    @Override
    public void toData(DataOutput out) throws IOException {
        super.toData(out);
        BulkDataOutputStream bulkOut = null;
    
        // The key fields are written through a BulkDataOutputStream obtained for out, which is
        // closed before writeEndFlag writes directly to out.
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(bulkOut);
        bulkOut.close();
    
        DataSerializerHelper.writeEndFlag(out);
    }


    private void v1_0toData(DataOutput output) throws IOException {
        // Each int is written as a fixed four-byte value and the string goes through
        // DataSerializerHelper, matching the readers used in v1_0fromData.
        DataSerializer.writePrimitiveInt(lnFcltyI, output);
        DataSerializer.writePrimitiveInt(lnDealI, output);
        DataSerializerHelper.writeString(lnFcltyCusp, output);
    }
}
