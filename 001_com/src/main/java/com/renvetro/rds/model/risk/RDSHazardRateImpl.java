/*
 * Holds one hazard-rate value for a facility identifier as a time-series model entry that GemFire
 * can store and ship. The static block registers a factory so GemFire's DataSerializer can rebuild
 * instances. toData and fromData write and read the three own fields after the base-class fields,
 * and getCacheKey copies the base fields plus lnFcltyCusp and hazardRate into a separate
 * RDSHazardRateKey. Unset strings hold the NULL_STRING sentinel and an unset rate holds NaN, and
 * isValid and objectAsString test for those sentinels rather than for null.
 */
package com.renvetro.rds.model.risk;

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

public class RDSHazardRateImpl
        extends AbstractRDSTimeSeriesModelValue
        implements RDSHazardRate {

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
            .getLogger(RDSHazardRateImpl.class);
    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;

    /**
     * Stamps every new instance with version 1.0. This no-argument form is also the one the
     * registered Instantiator calls before fromData fills the fields.
     */
    public RDSHazardRateImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Concatenating with an empty string turns a null reference into the text "null" instead
        // of throwing; RDSHazardRateKey builds its identifier the same way.
        return "" + lnFcltyCusp;
    }

    @Override
    public boolean isValid() {
        // Invalid when either date is negative, e.g. asOfD = -1, while zero passes. The facility
        // check is by identity, so only the NULL_STRING object itself fails, not an equal string.
        // hazardRate is not checked, so a NaN rate still counts as valid.
        if (getAsOfD() < 0L || getValidD() < 0L) {
            return false;
        }
        if (lnFcltyCusp == NULL_STRING) {
            return false;
        }
        return true;
    }

    static {
        // Registers a factory under id 66 so GemFire can create an empty instance by id when
        // deserializing; it runs once, when the class is loaded.
        Instantiator.register(new Instantiator(RDSHazardRateImpl.class, 66) {
            @Override
            public DataSerializable newInstance() {
                return new RDSHazardRateImpl();
            }
        });
    }

    private String actionC = NULL_STRING;

    private String lnFcltyCusp = NULL_STRING;
    private float hazardRate = Float.NaN;

    @Override
    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    @Override
    public String getLnFcltyCusp() {
        return lnFcltyCusp;
    }

    public void setLnFcltyCusp(String lnFcltyCusp) {
        this.lnFcltyCusp = lnFcltyCusp;
    }

    @Override
    public float getHazardRate() {
        return hazardRate;
    }

    public void setHazardRate(float hazardRate) {
        this.hazardRate = hazardRate;
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        // Builds a multi-line dump with one "name: [value]" line per field. Dates print as Date
        // text only when positive, so asOfD = 0 shows "null (0)". The bare "*" has no newline, so
        // it prefixes the next line, giving e.g. "*lnFcltyCusp: [ABC]", and a NaN rate prints as
        // "null".
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                .append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*");
        buf.append("lnFcltyCusp").append(": [").append(lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp).append("]\n");
        buf.append("hazardRate").append(": [").append(Float.isNaN(hazardRate) ? "null" : hazardRate).append("]\n");
        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {
        // Builds a fresh key rather than reusing this object. actionC is not copied, while
        // hazardRate is, so the key carries the rate as well as the facility identifier.
        RDSHazardRateKey rDSHazardRateKey = new RDSHazardRateKey();
        rDSHazardRateKey.setRDSI(getRDSI());
        rDSHazardRateKey.setAsOfD(getAsOfD());
        rDSHazardRateKey.setValidD(getValidD());
        rDSHazardRateKey.setModelMajorVersion(modelMajorVersion);
        rDSHazardRateKey.setModelMinorVersion(modelMinorVersion);
        rDSHazardRateKey.setSrcSys(srcSys);
        rDSHazardRateKey.setPubUserID(pubUserID);
        rDSHazardRateKey.setIPAddress(iPAddress);
        rDSHazardRateKey.setLnFcltyCusp(lnFcltyCusp);
        rDSHazardRateKey.setHazardRate(hazardRate);
        return rDSHazardRateKey;
    }

    @Override
    public void fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        // Base fields are read first because toData writes them first. A version number of 0
        // returns at once, leaving the own fields at their defaults; otherwise the v1.0 fields are
        // read and the remainder is handed to skipFutureVersion.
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
        // Reads in exactly the order v1_0toData writes: actionC, lnFcltyCusp, then the float rate.
        // The stream carries no field names, so any change must be made to both methods together.
        setActionC(DataSerializerHelper.readString(input));
        setLnFcltyCusp(DataSerializerHelper.readString(input));
        setHazardRate(DataSerializer.readPrimitiveFloat(input));
    }

    @Override
    public void toData(DataOutput output)
            throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // The own fields go to a bulk stream wrapping output, and that stream is closed before the
        // end flag is written to output; keep this sequence when adding fields, since fromData
        // reads in the matching order.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output)
            throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializerHelper.writeString(lnFcltyCusp, output);
        DataSerializer.writePrimitiveFloat(hazardRate, output);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // Only default Java deserialization runs here, because this class keeps no derived state
        // that would need rebuilding.
        in.defaultReadObject();
    }
}
