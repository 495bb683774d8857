/*
 * Represents one trade-leg exclusion as a GemFire cache value made of a trade id, a leg and a
 * reason. A transient composite key built from the trade id and leg serves as its identifier.
 * Every path that changes or restores those two fields rebuilds that key: the setters, fromData
 * and Java deserialization. getCacheKey derives the matching cache key object, and toData and
 * fromData carry the three fields in a fixed order after the base class's data.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSTradeExclusionImpl extends AbstractRDSTimeSeriesModelValue implements RDSTradeExclusion {
    private static final Logger logger = Logger.getLogger(RDSTradeExclusionImpl.class);

    static {
        // Registers a factory with GemFire under class ID 88 so the serializer can create an empty
        // instance before calling fromData. The ID must be the same on every member and unused by
        // any other registered class.
        Instantiator.register(new Instantiator(RDSTradeExclusionImpl.class, 88) {
            @Override
            public DataSerializable newInstance() {
                return new RDSTradeExclusionImpl();
            }
        });
    }

    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Transient, so neither Java serialization nor toData stores it; it is recomputed from trdI
     * and trdLeg instead. On a newly constructed object it stays null until a setter, fromData or
     * readObject runs.
     */
    private transient String compositeKey;

    /**
     * Stamps model version 1.0 on every new instance, including those the registered factory
     * creates before fromData fills them.
     */
    public RDSTradeExclusionImpl() {
        super();
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }


    /**
     * Valid only when asOfD and validD are non-negative and both trdI and trdLeg differ from the
     * NULL_STRING marker, compared by reference. reason is not checked, so it may stay unset.
     */
    @Override
    public boolean isValid() {
        if (getAsOfD() < 0) {
            return false;
        }
        if (getValidD() < 0) {
            return false;
        }

        if ((this.trdI == NULL_STRING) || (this.trdLeg == NULL_STRING)) {
            return false;
        }
        return true;
    }

    private void updateCompositeKey() {
        // Joins the two fields with a caret; for example, trdI "T1" and trdLeg "2" give "T1^2". An
        // unset field contributes the text of the NULL_STRING marker.
        compositeKey = "" + trdI + '^' + trdLeg;
    }

    /**
     * Field initializers run before the constructor body whatever their textual position, so all
     * three start at the NULL_STRING marker.
     */
    private String trdI = NULL_STRING;
    private String trdLeg = NULL_STRING;
    private String reason = NULL_STRING;

    public String getTrdI() {
        return trdI;
    }

    public void setTrdI(String value) {
        trdI = value;
        updateCompositeKey();
    }

    public String getTrdLeg() {
        return trdLeg;
    }

    public void setTrdLeg(String value) {
        trdLeg = value;
        updateCompositeKey();
    }

    public String getReason() {
        return reason;
    }


    /**
     * reason is not part of the composite key, so changing it leaves the identifier as it is.
     */
    public void setReason(String value) {
        reason = value;
    }


    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

            buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
        buf.append("*");

            buf.append("trdI").append(": [").append((trdI == NULL_STRING) ? "null" : trdI).append("]\n");
        buf.append("*");

            buf.append("trdLeg").append(": [").append((trdLeg == NULL_STRING) ? "null" : trdLeg).append("]\n");
        buf.append("reason").append(": [").append((reason == NULL_STRING) ? "null" : reason).append("]\n");

        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {
        final RDSTradeExclusionKey retVal = new RDSTradeExclusionKey();
        retVal.setRDSI(getRDSI());
        retVal.setAsOfD(getAsOfD());
        retVal.setValidD(getValidD());
        retVal.setModelMajorVersion(modelMajorVersion);
        retVal.setModelMinorVersion(modelMinorVersion);
        retVal.setSrcSys(srcSys);
        retVal.setPubUserID(pubUserID);
        retVal.setIPAddress(iPAddress);
        retVal.setTrdI(trdI);
        retVal.setTrdLeg(trdLeg);
        return retVal;
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        int length = 0;

        try {
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }

            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);

        } finally {
            // Runs in finally so the identifier is rebuilt even when the length is zero and the
            // method returns early, or when a read throws part way through.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setTrdI(DataSerializerHelper.readString(input));
        setTrdLeg(DataSerializerHelper.readString(input));
        setReason(DataSerializerHelper.readString(input));
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);             BulkDataOutputStream bulkOutput = null;

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    /**
     * The three fields must appear in the same order that v1_0fromData reads them.
     */
    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(trdI, output);
        DataSerializerHelper.writeString(trdLeg, output);
        DataSerializerHelper.writeString(reason, output);
    }

    /**
     * Java serialization skips the transient compositeKey, so it must be rebuilt from the restored
     * trdI and trdLeg after defaultReadObject.
     */
    private void readObject(final ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }



}
