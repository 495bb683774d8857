/*
 * Carries the identifying fields of a hazard-rate entry, as filled by
 * RDSHazardRateImpl.getCacheKey, and serializes them for GemFire. It registers its own factory and
 * writes the base-class fields, then lnFcltyCusp and the rate, through a bulk stream. It reads
 * them back in the same order, behind the same version-number gate as the value class.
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

public class RDSHazardRateKey
        extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;

    static {
        // Uses id 3122, distinct from the value class's 66, because each class registered with
        // GemFire's Instantiator needs its own id.
        Instantiator.register(new Instantiator(RDSHazardRateKey.class, 3122) {
            @Override
            public DataSerializable newInstance() {
                return new RDSHazardRateKey();
            }
        });
    }

    /**
     * Unlike the value class, no sentinel defaults are set here: a key made with new starts with a
     * null identifier and a rate of 0.0 until its setters or fromData fill them.
     */
    private String lnFcltyCusp; // primary key
    private float hazardRate; // primary key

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

    @Override
    public String getIdentifier() {
        // A null lnFcltyCusp yields the text "null" here through string concatenation.
        return "" + lnFcltyCusp;
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        // Same layout as the value class's dump, minus actionC. Because the rate defaults to 0.0
        // rather than NaN, an unfilled key prints "hazardRate: [0.0]". A null lnFcltyCusp still
        // prints "null", since StringBuilder appends a null string that way.
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                .append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("*");
        buf.append("lnFcltyCusp").append(": [").append(lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp).append("]\n");
        buf.append("hazardRate").append(": [").append(Float.isNaN(hazardRate) ? "null" : hazardRate).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        // Mirrors toData by reading the base fields and then a version number. A value of 0
        // returns with the own fields untouched; otherwise the v1.0 fields are read and
        // skipFutureVersion handles what follows.
        super.fromData(input);
        int vNum = 0;

        try {
            vNum = DataSerializerHelper.readInt(input);
            if (vNum == 0) {
                return;
            }

            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        } catch (Throwable t) {
            throw t;
        }
    }

    private void v1_0fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        // Order must match v1_0toData exactly: the string first, then the float.
        setLnFcltyCusp(DataSerializerHelper.readString(input));
        setHazardRate(DataSerializer.readPrimitiveFloat(input));
    }

    @Override
    public void toData(DataOutput output)
            throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output)
            throws IOException {
        DataSerializerHelper.writeString(lnFcltyCusp, output);
        DataSerializer.writePrimitiveFloat(hazardRate, output);
    }

}
