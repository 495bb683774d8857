/*
 * Serves as the region key for FX closing-rate records. It carries the currency pair, trade date
 * and tenor plus the inherited time-series metadata, all filled in by
 * RDSFxClosingRateImpl.getCacheKey. The setters for baseCrcy, quoteCrcy and quoteTenor rebuild a
 * transient caret-joined identifier, and fromData and readObject rebuild it after loading.
 * Serialization mirrors the value class: a version-1 block of the four key fields, a version-2
 * block of inherited cross-version data and an end flag; on reading, each block is preceded by a
 * marker int.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * A class used to represent the GemFire region key for the FX closing rate model.
 */
public class RDSFxClosingRateKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    // Key Fields
    private String baseCrcy;
    /**
     * These fields have no initializers, so a new key holds null strings and a zero trade date
     * until its setters run.
     */
    private String quoteCrcy;
    private long quoteTrdD;
    private String quoteTenor;

    static {
        // Id 1109 lets GemFire create keys through the no-arg constructor while deserializing; it
        // differs from the value class's 38.
        Instantiator.register(new Instantiator(RDSFxClosingRateKey.class, 1109) {
            public DataSerializable newInstance() {
                return new RDSFxClosingRateKey();
            }
        }, false);
    }

    public void setBaseCrcy(String baseCrcy) {
        this.baseCrcy = baseCrcy;
        // There is no suspend flag here, so during fromData the identifier is rebuilt after every
        // key setter and once more in the finally block.
        updateCompositeKey();
    }

    public String getBaseCrcy() {
        return baseCrcy;
    }

    public void setQuoteCrcy(String quoteCrcy) {
        this.quoteCrcy = quoteCrcy;
        updateCompositeKey();
    }

    public String getQuoteCrcy() {
        return quoteCrcy;
    }

    public void setQuoteTrdD(long quoteTrdD) {
        // The trade date is not in the identifier, so two keys that differ only in quoteTrdD
        // return the same getIdentifier.
        this.quoteTrdD = quoteTrdD;
    }

    public long getQuoteTrdD() {
        return quoteTrdD;
    }

    public void setQuoteTenor(String quoteTenor) {
        this.quoteTenor = quoteTenor;
        updateCompositeKey();
    }

    public String getQuoteTenor() {
        return quoteTenor;
    }

    private transient String compositeKey;

    private void updateCompositeKey() {
        // StringBuilder appends a null field as the text "null"; for example, with only baseCrcy
        // "EUR" set the result is "EUR^null^null".
        compositeKey = new StringBuilder().append(baseCrcy).append("^").append(quoteCrcy).append("^").append(quoteTenor)
                .toString();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The identifier is transient and so is not restored by defaultReadObject; it is rebuilt
        // here from the key fields.
        updateCompositeKey();
    }

    public String getIdentifier() {
        return compositeKey;
    }

    @Override
    public void fitAllStringLengths() {
        // key fields are left unchanged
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
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("*");
        buf.append("baseCrcy").append(": [").append(baseCrcy == NULL_STRING ? "null" : baseCrcy).append("]\n");
        buf.append("*");
        buf.append("quoteCrcy").append(": [").append(quoteCrcy == NULL_STRING ? "null" : quoteCrcy).append("]\n");
        buf.append("quoteTrdD").append(": [").append(quoteTrdD == Long.MIN_VALUE ? "null" : new Date(quoteTrdD)).append(" (").append(quoteTrdD)
                .append(")]\n");
        buf.append("*");
        buf.append("quoteTenor").append(": [").append(quoteTenor == NULL_STRING ? "null" : quoteTenor).append("]\n");

        return buf.toString();
    }

    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Base fields come first, matching the super.toData call at the start of toData.
        super.fromData(in);
        int currentMajorVersion = 0;
        int currentMinorVersion = 0;
        try {
            currentMajorVersion = DataSerializerHelper.readInt(in);
            // A zero major marker means the stream holds only base fields; the finally block still
            // rebuilds the identifier.
            if (currentMajorVersion == 0) {
                // Abort if there is no data for this version
                return;
            }

            // Read data pertaining to version 1
            v1_0fromData(in);

            currentMinorVersion = DataSerializerHelper.readInt(in);
            // A zero here means the stream holds the version-1 key fields but no version-2 block.
            if (currentMinorVersion == 0) {
                // Abort if there is no data for this version
                return;
            }
            v2_0fromData(in);

            // USE ONLY IN DATA SERIALIZERS
            // to skip futureVersions data
            DataSerializerHelper.skipFutureVersion(in);
        } finally {
            // Runs on early returns and on exceptions alike, so the identifier always reflects
            // whichever fields were read.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Read data fields for version 1
        setBaseCrcy(DataSerializerHelper.readString(in));
        // Values are read by position, so this order must match v1_0toData.
        setQuoteCrcy(DataSerializerHelper.readString(in));
        setQuoteTrdD(DataSerializer.readPrimitiveLong(in));
        setQuoteTenor(DataSerializerHelper.readString(in));
    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
       
        baseCrossVersionFromData(in);
    }

    public void toData(DataOutput out) throws IOException {
        super.toData(out);
        BulkDataOutputStream bulkOut = null;
        // Each version block goes through its own bulk output, which is closed before the next
        // block starts.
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
        // This order defines what v1_0fromData reads back; reordering these fields breaks reading
        // keys already written.
        DataSerializerHelper.writeString(baseCrcy, out);
        DataSerializerHelper.writeString(quoteCrcy, out);
        DataSerializer.writePrimitiveLong(quoteTrdD, out);
        DataSerializerHelper.writeString(quoteTenor, out);
    }

    private void v2_0toData(DataOutput out) throws IOException {
       
        baseCrossVersionToData(out);
    }

}
