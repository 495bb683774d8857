/*
 * Serves as a time-series key for official levels on a credit curve. It is identified by curve id,
 * level type and snap name, joined with "^" into a cached identifier that getIdentifier returns.
 * Each of those three setters recomputes the identifier, while crvShrtC is carried without
 * affecting it. readObject and fromData recompute the identifier after deserialization because it
 * is transient. toData writes the superclass state, one bulk block with the four fields, and an
 * end flag, and fromData reads them back in the same order.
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

@SuppressWarnings("serial")
public class RDSCreditCurveOfficialLevelKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    /**
     * crvI, crvLvlTyp and snapN are the identifying fields; crvShrtC is stored and serialized but
     * not part of the identifier.
     */
    private long              crvI;
    private String            crvLvlTyp;
    private String            snapN;
    private String            crvShrtC;
    

    /**
     * Transient and never serialized, so it is recomputed after Java or GemFire deserialization.
     */
    private transient String  compositeKey;

    static {
        // Class id 1108 tells GemFire which factory to use before fromData runs; changing it would
        // stop stored keys from being read back.
        Instantiator.register(new Instantiator(RDSCreditCurveOfficialLevelKey.class, 1108) {
            @Override
            public DataSerializable newInstance() {
                return new RDSCreditCurveOfficialLevelKey();
            }
        });
    }

    public RDSCreditCurveOfficialLevelKey() {
    }

    public void setCrvI(long crvI) {
        this.crvI = crvI;
        updateCompositeKey();
    }

    public long getCrvI() {
        return crvI;
    }

    public void setCrvLvlTyp(String crvLvlTyp) {
        this.crvLvlTyp = crvLvlTyp;
        updateCompositeKey();
    }

    public String getCrvLvlTyp() {
        return crvLvlTyp;
    }

    public void setSnapN(String snapN) {
        this.snapN = snapN;
        updateCompositeKey();
    }

    public String getSnapN() {
        return snapN;
    }

    public void setCrvShrtC(String crvShrtC) {
        this.crvShrtC = crvShrtC;
    }

    public String getCrvShrtC() {
        return crvShrtC;
    }
       

    /**
     * calculates and sets the compositeKey based on all the identifying fields
     */
    private void updateCompositeKey() {
        // The long curve id is appended as decimal text: crvI 42, type "BID" and snap "EOD" give
        // "42^BID^EOD", while a fresh instance gives "0^null^null".
        compositeKey = new StringBuilder().append(this.crvI).append("^").append(this.crvLvlTyp).append("^")
                .append(this.snapN).toString();
    }

    /**
     * Restores the non-transient fields, then rebuilds the identifier, which default
     * deserialization leaves null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }

    /**
     * Returns the composite key built from the identifying fields.
     * 
     * @return the composite key.
     */
    public String getIdentifier() {
        return compositeKey;
    }


    public void fitAllStringLengths() {}

    /**
     * One "name: [value]" line per field; the "*" prefix marks the three identifying fields, and
     * strings matching NULL_STRING by reference print as "null".
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
        // Non-positive timestamps print as "null", followed by the raw value in parentheses.
        buf.append("asOfD").append(": [").append(this.getAsOfD() > 0L ? new Date(this.getAsOfD()) : "null").append(" (")
                .append(this.getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(this.getValidD() > 0L ? new Date(this.getValidD()) : "null").append(" (")
                .append(this.getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
        buf.append("*");
        // Long.MIN_VALUE means unset; the cast to Object makes both branches of the conditional a
        // reference, so append(Object) prints either "null" or the number.
        buf.append("crvI").append(": [").append(this.crvI == Long.MIN_VALUE ? "null" : (Object) Long.valueOf(this.crvI)).append("]\n");
        buf.append("*");
        buf.append("crvLvlTyp").append(": [").append(this.crvLvlTyp == NULL_STRING ? "null" : this.crvLvlTyp).append("]\n");
        buf.append("*");
        buf.append("snapN").append(": [").append(this.snapN == NULL_STRING ? "null" : this.snapN).append("]\n");
        buf.append("crvShrtC").append(": [").append(this.crvShrtC == NULL_STRING ? "null" : this.crvShrtC).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The superclass part is consumed first, in the same order toData wrote it.
        super.fromData(input);
        int length = 0;
        try {
            // A zero length means no field block was written, so the method returns early and the
            // finally block rebuilds the identifier from the current fields.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            // fields that haven't changed since version 1
            v1_0fromData(input);
            // The helper steps over any blocks after the known one, so extra blocks do not break
            // reading.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on every exit, including exceptions, so the identifier is consistent with the
            // fields set so far.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Order must match v1_0toData exactly: a long, then three strings.
        setCrvI(DataSerializer.readPrimitiveLong(input));
        setCrvLvlTyp(DataSerializerHelper.readString(input));
        setSnapN(DataSerializerHelper.readString(input));
        setCrvShrtC(DataSerializerHelper.readString(input));
    }
    
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // The fields are written into one bulk stream, which is closed before the end flag so the
        // layout matches what fromData expects.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // fields that haven't changed since version 1
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveLong(this.crvI, output);
        DataSerializerHelper.writeString(this.crvLvlTyp, output);
        DataSerializerHelper.writeString(this.snapN, output);
        DataSerializerHelper.writeString(this.crvShrtC, output);
    }


}
