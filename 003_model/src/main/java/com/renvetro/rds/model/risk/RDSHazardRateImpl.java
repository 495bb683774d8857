/*
 * Holds one hazard-rate record, a time-series value keyed by lnFcltyCusp with an actionC code and
 * a float rate, and moves it through GemFire's DataSerializer in versioned blocks. toData writes
 * the subclass fields as a 1.0 block, then the base class's cross-version data as a 2.0 block,
 * then an end flag; fromData reads the same blocks in the same order. getCacheKey copies the
 * identity fields into an RDSHazardRateKey, whose serialized form follows the same layout.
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

import org.apache.log4j.Logger;

/**
 * Data model implementation class for the origin Hazard Rates.
 * 
 */
public class RDSHazardRateImpl extends AbstractRDSTimeSeriesModelValue
        implements RDSHazardRate {

    /**
     * Used only by fitAllStringLengths to report truncated strings.
     */
    private static final Logger logger = Logger.getLogger(RDSHazardRateImpl.class);

    // Latest RDS data model version 
    
	public static final int MODEL_MAJOR_VERSION = 2;

	public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1;

    {
        // setting supported version of RDS data model object
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // String concatenation turns a null field into the text "null" instead of throwing.
        return "" + lnFcltyCusp;
    }

    @Override
    public boolean isValid() {
        // A record is valid only when both dates are zero or greater and lnFcltyCusp is not the
        // NULL_STRING sentinel; an asOfD of -1, for example, returns false. The check compares
        // identity, not equals.
        if ((getAsOfD() >= 0L) && (getValidD() >= 0L)) {
            if (lnFcltyCusp == NULL_STRING) {
                return false;
            }
            return true;
        }
        return false;
    }


    private String actionC = NULL_STRING;

    private String lnFcltyCusp = NULL_STRING;

    /**
     * NaN marks an unset rate, and objectAsString prints it as "null".
     */
    private float hazardRate = Float.NaN;

    static {
        // Registers a factory under a fixed class ID so DataSerializer can create an empty
        // instance before calling fromData. The ID must not change, or data that is already stored
        // cannot be read.
        Instantiator.register(new Instantiator(RDSHazardRateImpl.class, 66) {
            public DataSerializable newInstance() {
                return new RDSHazardRateImpl();
            }
        }, false);
    }


    public String getActionC() {
        return actionC;
    }


    public void setActionC(String actionC) {
        this.actionC = actionC;
    }


    public String getLnFcltyCusp() {
        return lnFcltyCusp;
    }


    public void setLnFcltyCusp(String lnFcltyCusp) {
        this.lnFcltyCusp = lnFcltyCusp;
    }


    public float getHazardRate() {
        return hazardRate;
    }

    public void setHazardRate(float hazardRate) {
        this.hazardRate = hazardRate;
    }

    @Override
    public void fitAllStringLengths() {
        // actionC is capped at 4 characters and lnFcltyCusp at 13; for example, "ABCDEF" becomes
        // "ABCD", and an error is logged before the cut. Null fields are left alone.
        if (actionC != null && actionC.length() > 4) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4
                    + "] got " + actionC + "[" + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }
        if (lnFcltyCusp != null && lnFcltyCusp.length() > 13) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".lnFcltyCusp" + ": expected ["
                    + 13 + "] got " + lnFcltyCusp + "[" + lnFcltyCusp.length() + "]");
            lnFcltyCusp = lnFcltyCusp.substring(0, 13);
        }

    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Dates are shown as Date text only when they are positive; zero or negative values print
        // "null", followed by the raw millisecond value.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (")
                .append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (")
                .append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*");
        buf.append("lnFcltyCusp").append(": [").append(lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp).append("]\n");
        buf.append("hazardRate").append(": [")
                .append(Float.isNaN(hazardRate) ? "null" : hazardRate).append("]\n");
        return buf.toString();
    }


    @Override
    public RDSModel getCacheKey() {
        // The key takes the dates, versions, batch job ID, source system, user, IP address,
        // lnFcltyCusp and hazardRate, but not actionC.
        RDSHazardRateKey rDSHazardRateKey = new RDSHazardRateKey();
        rDSHazardRateKey.setRDSI(getRDSI());
        rDSHazardRateKey.setAsOfD(getAsOfD());
        rDSHazardRateKey.setValidD(getValidD());
        rDSHazardRateKey.setModelMajorVersion(modelMajorVersion);
        rDSHazardRateKey.setModelMinorVersion(modelMinorVersion);
        rDSHazardRateKey.setBatchJobId(getBatchJobId());
        rDSHazardRateKey.setSrcSys(srcSys);
        rDSHazardRateKey.setPubUserID(pubUserID);
        rDSHazardRateKey.setIPAddress(iPAddress);
        rDSHazardRateKey.setLnFcltyCusp(lnFcltyCusp);
        rDSHazardRateKey.setHazardRate(hazardRate);
        return rDSHazardRateKey;
    }


    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The base class fields are read first, matching the order in which toData writes them.
        super.fromData(input);
        int length = 0;
        try {

            // Version 1.0 data
            length = DataSerializerHelper.readInt(input);
            // A zero length means the block is absent, so reading stops and the fields keep their
            // defaults; a stream with only a 1.0 block leaves the base cross-version data unset.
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

        // The read order must match v1_0toData exactly: actionC, then lnFcltyCusp, then
        // hazardRate.
        setActionC(DataSerializerHelper.readString(input));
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
        // Each block goes through its own bulk output that is closed before the next one opens,
        // which keeps the blocks separate in the stream in the order fromData expects.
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

        // New fields must not be added to this block, because older readers expect exactly these
        // three values; they belong in a new versioned block.
        DataSerializerHelper.writeString(actionC, output);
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

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Plain Java deserialization uses only the default field restore; the version fields are
        // set by the instance initializer.
        in.defaultReadObject();

    }

    @Override
    public int[] getEntityCount() {
        // One hazard-rate record counts as a single entity.
        return new int[] { 1 };
    }

}
