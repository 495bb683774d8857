/*
 * Holds one FX closing-rate record on top of a time-series base, and moves it through GemFire and
 * Java serialization. The record carries a currency pair, tenor, trade date, bid, ask and mid
 * values, and a status. The setters for baseCrcy, quoteCrcy and quoteTenor rebuild a transient
 * caret-joined identifier, and fromData and readObject rebuild it after loading fields. toData
 * writes a version-1 field block, then a version-2 block, then an end flag; fromData reads them
 * back in the same order and stops early when a version marker is zero. getCacheKey projects the
 * key fields into an RDSFxClosingRateKey.
 */
package com.renvetro.rds.model.market;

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

public class RDSFxClosingRateImpl extends AbstractRDSTimeSeriesModelValue implements RDSFxClosingRate {
    private static final Logger logger = Logger.getLogger(RDSFxClosingRateImpl.class);

    /**
     * The constructor copies these into the inherited version fields, and getCacheKey passes them
     * on to the key.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

   
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so Java serialization does not carry it; it stays null on a new instance until a
     * key setter, fromData or readObject builds it.
     */
    private transient String compositeKey;

    public RDSFxClosingRateImpl() {
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Returns null on a freshly constructed instance whose baseCrcy, quoteCrcy and quoteTenor
        // setters have not been called yet.
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // Negative dates count as unset, so an asOfD of -1 makes the record invalid whatever the
        // other fields hold.
        if (getAsOfD() < 0 || getValidD() < 0) {
            return false;
        }
        // Compared by reference, so this fails only when a field still holds the NULL_STRING
        // default itself; any of the three identifier parts left at that default makes the record
        // invalid.
        if (baseCrcy == NULL_STRING || quoteCrcy == NULL_STRING || quoteTenor == NULL_STRING) {
            return false;
        }
        return true;
    }

    /**
     * fromData clears this to suspend rebuilds during field-by-field reads. Java deserialization
     * does not run transient field initializers, so readObject sets it back to true explicitly.
     */
    private transient boolean updateCompositeKeyFlag = true;

    private void updateCompositeKey() {
        if (!updateCompositeKeyFlag)
            return;

        // Example: baseCrcy "EUR", quoteCrcy "USD", quoteTenor "1M" give "EUR^USD^1M"; the trade
        // date is not part of the identifier.
        compositeKey = new StringBuilder().append(baseCrcy).append("^").append(quoteCrcy).append("^")
                .append(quoteTenor).toString();
    }

    // fields
    private String actionC = NULL_STRING;
    private String baseCrcy = NULL_STRING;
    private String quoteCrcy = NULL_STRING;
    /**
     * Long.MIN_VALUE for dates and NaN for prices mark a value as unset, and objectAsString prints
     * both as "null".
     */
    private long quoteTrdD = Long.MIN_VALUE;
    private String quoteTenor = NULL_STRING;
    private double bidPValA = Double.NaN;
    private double askPValA = Double.NaN;
    private double midPValA = Double.NaN;
    private long quoteUpdD = Long.MIN_VALUE;
    private String statusC = NULL_STRING;

    static {
        // Registers id 38 so GemFire can create instances through the no-arg constructor while
        // deserializing; the id must not collide with another registered class.
        Instantiator.register(new Instantiator(RDSFxClosingRateImpl.class, 38) {
            @Override
            public DataSerializable newInstance() {
                return new RDSFxClosingRateImpl();
            }
        }, false);
    }

    @Override
    public String getActionC() {
        return this.actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    @Override
    public String getBaseCrcy() {
        return this.baseCrcy;
    }

    public void setBaseCrcy(String baseCrcy) {
        this.baseCrcy = baseCrcy;
        // Each of the three key setters rebuilds the identifier unless fromData has suspended
        // rebuilding.
        updateCompositeKey();
    }

    @Override
    public String getQuoteCrcy() {
        return this.quoteCrcy;
    }

    public void setQuoteCrcy(String quoteCrcy) {
        this.quoteCrcy = quoteCrcy;
        updateCompositeKey();
    }

    @Override
    public long getQuoteTrdD() {
        return this.quoteTrdD;
    }

    /**
     * Not part of the identifier, so no rebuild happens here, although getCacheKey still copies it
     * into the key.
     */
    public void setQuoteTrdD(long quoteTrdD) {
        this.quoteTrdD = quoteTrdD;
    }

    @Override
    public String getQuoteTenor() {
        return this.quoteTenor;
    }

    public void setQuoteTenor(String quoteTenor) {
        this.quoteTenor = quoteTenor;
        updateCompositeKey();
    }

    @Override
    public double getBidPValA() {
        return this.bidPValA;
    }

    public void setBidPValA(double bidPValA) {
        this.bidPValA = bidPValA;
    }

    @Override
    public double getAskPValA() {
        return this.askPValA;
    }

    public void setAskPValA(double askPValA) {
        this.askPValA = askPValA;
    }

    @Override
    public double getMidPValA() {
        return this.midPValA;
    }

    public void setMidPValA(double midPValA) {
        this.midPValA = midPValA;
    }

    @Override
    public long getQuoteUpdD() {
        return this.quoteUpdD;
    }

    public void setQuoteUpdD(long quoteUpdD) {
        this.quoteUpdD = quoteUpdD;
    }

    @Override
    public String getStatusC() {
        return this.statusC;
    }

    public void setStatusC(String statusC) {
        this.statusC = statusC;
    }

    /**
     * Enforces column widths. actionC over 4, quoteTenor over 12 and statusC over 2 are logged and
     * cut; for example, a 15-character tenor keeps only its first 12 characters. baseCrcy or
     * quoteCrcy over 3 characters throws IllegalStateException instead.
     */
    public void fitAllStringLengths() {
        if (actionC != null) {
            if (actionC.length() > 4) {
                logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [4] got " + actionC
                        + "[" + actionC.length() + "]");
                actionC = actionC.substring(0, 4);
            }
        }
        if (baseCrcy != null) {
            // The null check comes first, so a field explicitly set to null is skipped rather than
            // raising a NullPointerException.
            if (baseCrcy.length() > 3)
                throw new IllegalStateException("length is too long message for " + this.getClass().getName() + "." + "baseCrcy");
        }
        if (quoteCrcy != null) {
            if (quoteCrcy.length() > 3)
                throw new IllegalStateException("length is too long message for " + this.getClass().getName() + "." + "quoteCrcy");
        }
        if (quoteTenor != null) {
            if (quoteTenor.length() > 12) {
                logger.error("String length exceeded for " + this.getClass().getName() + ".quoteTenor" + ": expected [12] got " + quoteTenor
                        + "[" + quoteTenor.length() + "]");
                quoteTenor = quoteTenor.substring(0, 12);
            }
        }
        if (statusC != null) {
            if (statusC.length() > 2) {
                logger.error("String length exceeded for " + this.getClass().getName() + ".statusC" + ": expected [2] got " + statusC + "["
                        + statusC.length() + "]");
                statusC = statusC.substring(0, 2);
            }
        }
    }

    /**
     * Convert this object to a formatted string
     * 
     */
    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A date of zero or less prints as "null", followed by the raw millisecond value in
        // parentheses.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        // The asterisk marks each field that forms the caret-joined identifier.
        buf.append("*");
        buf.append("baseCrcy").append(": [").append(baseCrcy == NULL_STRING ? "null" : baseCrcy).append("]\n");
        buf.append("*");
        buf.append("quoteCrcy").append(": [").append(quoteCrcy == NULL_STRING ? "null" : quoteCrcy).append("]\n");
        buf.append("quoteTrdD").append(": [").append(quoteTrdD == Long.MIN_VALUE ? "null" : new Date(quoteTrdD)).append(" (").append(quoteTrdD)
                .append(")]\n");
        buf.append("*");
        buf.append("quoteTenor").append(": [").append(quoteTenor == NULL_STRING ? "null" : quoteTenor).append("]\n");
        // NaN prices print as "null" rather than "NaN".
        buf.append("bidPValA").append(": [").append(Double.isNaN(bidPValA) ? "null" : bidPValA).append("]\n");
        buf.append("askPValA").append(": [").append(Double.isNaN(askPValA) ? "null" : askPValA).append("]\n");
        buf.append("midPValA").append(": [").append(Double.isNaN(midPValA) ? "null" : midPValA).append("]\n");
        buf.append("quoteUpdD").append(": [").append(quoteUpdD == Long.MIN_VALUE ? "null" : new Date(quoteUpdD)).append(" (").append(quoteUpdD)
                .append(")]\n");
        buf.append("statusC").append(": [").append(statusC == NULL_STRING ? "null" : statusC).append("]\n");

        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {
        // Copies only the key fields and inherited metadata; prices, actionC, quoteUpdD and
        // statusC stay on the value object.
        RDSFxClosingRateKey rDSFxClosingRateKey = new RDSFxClosingRateKey();

        // set Key fields
        rDSFxClosingRateKey.setRDSI(getRDSI());
        rDSFxClosingRateKey.setAsOfD(getAsOfD());
        rDSFxClosingRateKey.setValidD(getValidD());
        rDSFxClosingRateKey.setModelMajorVersion(this.modelMajorVersion);
        rDSFxClosingRateKey.setModelMinorVersion(this.modelMinorVersion);
        rDSFxClosingRateKey.setBatchJobId(getBatchJobId());
        rDSFxClosingRateKey.setSrcSys(this.srcSys);
        rDSFxClosingRateKey.setPubUserID(this.pubUserID);
        rDSFxClosingRateKey.setIPAddress(this.iPAddress);
        rDSFxClosingRateKey.setBaseCrcy(this.baseCrcy);
        rDSFxClosingRateKey.setQuoteCrcy(this.quoteCrcy);
        rDSFxClosingRateKey.setQuoteTrdD(this.quoteTrdD);
        rDSFxClosingRateKey.setQuoteTenor(this.quoteTenor);

        return rDSFxClosingRateKey;
    }

    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Base fields come first, matching the super.toData call at the start of toData.
        super.fromData(in);
        int currentMajorVersion = 0;
        int currentMinorVersion = 0;
        try {
            // Suspends rebuilds so the three key setters below do not each build a partial
            // identifier. The finally block then rebuilds it once, even if a read throws.
            this.updateCompositeKeyFlag = false;

            currentMajorVersion = DataSerializerHelper.readInt(in);
            // A zero major marker means the stream holds only base fields; the early return still
            // runs the finally block.
            if (currentMajorVersion == 0) {
                // Abort if there is no data for this version
                return;
            }

            // Read data pertaining to version 1
            v1_0fromData(in);

            // A zero here means the stream holds version-1 fields but no version-2 block.
            currentMinorVersion = DataSerializerHelper.readInt(in);
            if (currentMinorVersion == 0) {
                // Abort if there is no data for this version
                return;
            }
            v2_0fromData(in);

            // USE ONLY IN DATA SERIALIZERS
            // to skip futureVersions data
            DataSerializerHelper.skipFutureVersion(in);
        } finally {
            // Re-enabled before the rebuild, because updateCompositeKey returns at once while the
            // flag is false.
            this.updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Read data fields for version 1
        setActionC(DataSerializerHelper.readString(in));
        setBaseCrcy(DataSerializerHelper.readString(in));
        setQuoteCrcy(DataSerializerHelper.readString(in));
        setQuoteTrdD(DataSerializer.readPrimitiveLong(in));
        setQuoteTenor(DataSerializerHelper.readString(in));
        setBidPValA(DataSerializer.readPrimitiveDouble(in));
        setAskPValA(DataSerializer.readPrimitiveDouble(in));
        setMidPValA(DataSerializer.readPrimitiveDouble(in));
        setQuoteUpdD(DataSerializer.readPrimitiveLong(in));
        setStatusC(DataSerializerHelper.readString(in));
    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Read data fields for version 2
        baseCrossVersionFromData(in);
    }

    public void toData(DataOutput out) throws IOException {
        super.toData(out);
        BulkDataOutputStream bulkOut = null;
        // Each version block is written through its own bulk output, which is closed before the
        // next block starts.
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(bulkOut);
        bulkOut.close();
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(bulkOut);
        bulkOut.close();

        /* indicate end of serialization */
        DataSerializerHelper.writeEndFlag(out);
    }

    private void v1_0toData(DataOutput out) throws IOException {
        // This order defines what v1_0fromData reads back; reordering or inserting fields here
        // breaks reading data already written.
        DataSerializerHelper.writeString(actionC, out);
        DataSerializerHelper.writeString(baseCrcy, out);
        DataSerializerHelper.writeString(quoteCrcy, out);
        DataSerializer.writePrimitiveLong(quoteTrdD, out);
        DataSerializerHelper.writeString(quoteTenor, out);
        DataSerializer.writePrimitiveDouble(bidPValA, out);
        DataSerializer.writePrimitiveDouble(askPValA, out);
        DataSerializer.writePrimitiveDouble(midPValA, out);
        DataSerializer.writePrimitiveLong(quoteUpdD, out);
        DataSerializerHelper.writeString(statusC, out);
    }

    private void v2_0toData(DataOutput out) throws IOException {
        baseCrossVersionToData(out);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Java deserialization leaves transient fields at their type defaults, so the flag is set
        // here and the identifier is rebuilt from the restored fields.
        this.updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    public int[] getEntityCount() {
        // Reports a single entity for this record.
        return new int[] {1};
    }

}
