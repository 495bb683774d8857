/*
 * Serves as the cache key for a hazard-rate record, holding the base time-series identity fields
 * plus lnFcltyCusp and hazardRate. RDSHazardRateImpl.getCacheKey fills these in. Serialization
 * uses the same versioned block layout as the value class, except that the 1.0 block carries only
 * lnFcltyCusp and hazardRate.
 */
package com.renvetro.rds.model.risk;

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
 * Data model key class for the origin Hazard Rates.
 * 
 */
public class RDSHazardRateKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1;

    static {
        // Registers a factory under its own fixed class ID, separate from the value class's ID, so
        // DataSerializer can rebuild keys.
        Instantiator.register(new Instantiator(RDSHazardRateKey.class, 3122) {
            public DataSerializable newInstance() {
                return new RDSHazardRateKey();
            }
        }, false);
    }


    /**
     * Unlike the value class, these fields start as null and 0.0f rather than NULL_STRING and NaN,
     * so a key built without getCacheKey has those defaults.
     */
    private String lnFcltyCusp;

    private float hazardRate;

    public void setLnFcltyCusp(String lnFcltyCusp) {
        this.lnFcltyCusp = lnFcltyCusp;
    }

    public String getLnFcltyCusp() {
        return lnFcltyCusp;
    }

    public void setHazardRate(float hazardRate) {
        this.hazardRate = hazardRate;
    }

    public float getHazardRate() {
        return hazardRate;
    }

    public String getIdentifier() {
        // A null lnFcltyCusp gives the text "null" here.
        return "" + lnFcltyCusp;
    }

    /**
     * Does nothing, so key strings are never truncated; values built through getCacheKey already
     * carry whatever length the record held when the key was made.
     */
    public void fitAllStringLengths() {

    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Prints the same fields as the value class except actionC, which the key does not hold.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (")
                .append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (")
                .append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("*");
        buf.append("lnFcltyCusp").append(": [").append(lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp).append("]\n");
        buf.append("hazardRate").append(": [")
                .append(Float.isNaN(hazardRate) ? "null" : hazardRate).append("]\n");
        return buf.toString();
    }


    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Base fields come first, then the length-prefixed 1.0 and 2.0 blocks; a zero length stops
        // reading at that point.
        super.fromData(input);
        int length = 0;
        try {

            // Version 1.0 data
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
                return;
            v1_0fromData(input);

            // Version 2.0 data
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
                return;
            v2_0fromData(input);
            // Upward version compatible. The NEW fields added in later
            // version should be placed here
            DataSerializerHelper.skipFutureVersion(input);

        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Version 1.0 de-serializer
     * 
     * @param input
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

        // Must read in the same order as v1_0toData writes: lnFcltyCusp, then hazardRate.
        setLnFcltyCusp(DataSerializerHelper.readString(input));
        setHazardRate(DataSerializer.readPrimitiveFloat(input));

    }

    /**
     * Version 2.0 de-serializer
     * 
     * @param input
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {

        baseCrossVersionFromData(input);

    }


    @Override
    public void toData(DataOutput output) throws IOException {

        super.toData(output);

        // Starting sub block for v1_0
        BulkDataOutputStream bulkOutput = null;
        // Each block is written through a separate bulk output and closed before the next one
        // starts, so that fromData can read the blocks back in sequence.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        // Starting sub block for v2_0
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        // End of the serialization stream
        DataSerializerHelper.writeEndFlag(output);

    }

    /**
     * Version 1.0 serializer
     * 
     * @param output
     * @throws IOException
     */
    private void v1_0toData(DataOutput output) throws IOException {

        // Changing this order or adding fields here would break keys that are already stored; new
        // fields go in a later block.
        DataSerializerHelper.writeString(lnFcltyCusp, output);
        DataSerializer.writePrimitiveFloat(hazardRate, output);

    }

    /**
     * Version 2.0 serializer
     * 
     * @param output
     * @throws IOException
     */
    private void v2_0toData(DataOutput output) throws IOException {

        baseCrossVersionToData(output);

    }

}
