/*
 * Serves as a time-series key for closing prices. It is identified by an alternate instrument id
 * type and value, joined with "^" into a cached identifier that getIdentifier returns. Only the
 * two identifying setters refresh that identifier, and readObject and fromData rebuild it after
 * deserialization because it is transient. toData writes the superclass state, then two separate
 * bulk blocks, then an end flag. The first block holds the type, id, quote date and quote type,
 * and the second holds actMnem alone. fromData stops at the first zero length it reads, so data
 * with only the first block leaves actMnem untouched.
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
public class RDSClosingPriceKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    /**
     * fiAltITyp and fiAltI form the identifier; quoteD, actMnem and quoteTyp are carried but never
     * enter it.
     */
    private String            fiAltITyp;
    private String            fiAltI;
    private long              quoteD;
    private String            actMnem;
    private String            quoteTyp;

    /**
     * Transient, so it is lost in both Java and GemFire serialization and must be recomputed on
     * every read.
     */
    private transient String  compositeKey;

    static {
        // Class id 1103 lets GemFire instantiate an empty key before fromData fills it; it must
        // remain stable and unique among registered instantiators.
        Instantiator.register(new Instantiator(RDSClosingPriceKey.class, 1103) {
            @Override
            public DataSerializable newInstance() {
                return new RDSClosingPriceKey();
            }
        });
    }

    public RDSClosingPriceKey() {
    }

    public void setFiAltITyp(String fiAltITyp) {
        this.fiAltITyp = fiAltITyp;
        updateCompositeKey();
    }

    public String getFiAltITyp() {
        return fiAltITyp;
    }

    public void setFiAltI(String fiAltI) {
        this.fiAltI = fiAltI;
        updateCompositeKey();
    }

    public String getFiAltI() {
        return fiAltI;
    }

    public void setQuoteD(long quoteD) {
        this.quoteD = quoteD;
    }

    public long getQuoteD() {
        return quoteD;
    }

    public void setActMnem(String actMnem) {
        this.actMnem = actMnem;
    }

    public String getActMnem() {
        return actMnem;
    }

    public void setQuoteTyp(String quoteTyp) {
        this.quoteTyp = quoteTyp;
    }

    public String getQuoteTyp() {
        return quoteTyp;
    }

    /**
     * calculates and sets the compositeKey based on all the identifying fields
     */
    private void updateCompositeKey() {
        // Example: type "T" and id "X1" give "T^X1"; a field never set appears as "null", as in
        // "T^null".
        compositeKey = new StringBuilder().append(this.fiAltITyp).append("^").append(this.fiAltI).toString();
    }

    /**
     * Restores the serialized fields, then recomputes the transient identifier, which Java
     * serialization does not carry.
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
     * Dumps every field on its own line, with "*" marking the two identifying fields; strings
     * equal by reference to NULL_STRING print as "null".
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
        // Timestamps at or below zero are shown as "null", and the raw long is still printed in
        // parentheses.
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
        buf.append("fiAltITyp").append(": [").append(this.fiAltITyp == NULL_STRING ? "null" : this.fiAltITyp).append("]\n");
        buf.append("*");
        buf.append("fiAltI").append(": [").append(this.fiAltI == NULL_STRING ? "null" : this.fiAltI).append("]\n");
        // Only Long.MIN_VALUE is treated as unset for quoteD; any other value, zero included,
        // becomes a Date.
        buf.append("quoteD").append(": [").append(this.quoteD == Long.MIN_VALUE ? "null" : new Date(this.quoteD)).append(" (")
                .append(this.quoteD).append(")]\n");
        buf.append("actMnem").append(": [").append(this.actMnem == NULL_STRING ? "null" : this.actMnem).append("]\n");
        buf.append("quoteTyp").append(": [").append(this.quoteTyp == NULL_STRING ? "null" : this.quoteTyp).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Superclass fields precede this class's blocks in the stream.
        super.fromData(input);
        int length = 0;
        try {
            // A zero length for the first block means no key fields were written, so reading ends
            // and the finally block rebuilds the identifier from the current fields.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            // fields that haven't changed since version 1
            v1_0fromData(input);
            // The second block is optional: when its length is zero, actMnem keeps its prior value
            // and the method returns.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            // fields added in version 1.1
            v1_1fromData(input);
            // Blocks beyond the two known ones are skipped by the helper rather than misread as
            // later data.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on every exit path, including early returns and exceptions, so the identifier
            // always reflects the fields.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Reads type, id, quote date and quote type in exactly the order v1_0toData writes them;
        // actMnem is not here but in the second block.
        setFiAltITyp(DataSerializerHelper.readString(input));
        setFiAltI(DataSerializerHelper.readString(input));
        setQuoteD(DataSerializer.readPrimitiveLong(input));
        setQuoteTyp(DataSerializerHelper.readString(input));
    }

    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        setActMnem(DataSerializerHelper.readString(input));
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // Each block gets its own bulk stream, closed before the next one opens, so fromData can
        // find a length ahead of each block.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // fields that haven't changed since version 1
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // fields added in version 1.1
        v1_1toData(bulkOutput);
        // The end flag is written only after both blocks are closed, marking where this object's
        // data ends.
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.fiAltITyp, output);
        DataSerializerHelper.writeString(this.fiAltI, output);
        DataSerializer.writePrimitiveLong(this.quoteD, output);
        DataSerializerHelper.writeString(this.quoteTyp, output);
    }

    private void v1_1toData(DataOutput output) throws IOException {
        // Must stay the only field in this block, because v1_1fromData reads exactly one string.
        DataSerializerHelper.writeString(this.actMnem, output);
    }



}
