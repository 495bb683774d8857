/*
 * Serves as a time-series key for benchmark index closing rates. The closing system, name and type
 * are joined with "^" into a cached identifier that getIdentifier returns. Each setter for those
 * three fields rebuilds the cached identifier, and readObject and fromData rebuild it after
 * deserialization because it is transient. toData writes the superclass state, then one bulk block
 * holding all five fields, then an end flag. fromData reads them back in the same order and skips
 * any further blocks it does not know.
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
public class RDSBenchmarkIndexClosingRateKey extends AbstractRDSTimeSeriesKey {

    private static final long  serialVersionUID = 1L;
    /**
     * Closing system, name and type are the identifying fields, and only their setters refresh
     * compositeKey; bmrkObsrvnD and crcy travel with the key but never affect the identifier.
     */
    private String             bmrkObsrvnClsngSys;
    private String             bmrkObsrvnN;
    private String             bmrkObsrvnTyp;
    private long               bmrkObsrvnD;
    private String             crcy;


    /**
     * Not written by Java serialization or by toData, so it must be rebuilt after every read,
     * which readObject and the finally block in fromData both do.
     */
    private transient String   compositeKey;

    static {
        // Registers a factory under class id 1107 so GemFire can create an empty instance before
        // calling fromData; the id must stay fixed for stored data to read back and must not clash
        // with another registered class.
        Instantiator.register(new Instantiator(RDSBenchmarkIndexClosingRateKey.class, 1107) {
            @Override
            public DataSerializable newInstance() {
                return new RDSBenchmarkIndexClosingRateKey();
            }
        });
    }

    public RDSBenchmarkIndexClosingRateKey() {
    }

    public void setBmrkObsrvnClsngSys(String bmrkObsrvnClsngSys) {
        this.bmrkObsrvnClsngSys = bmrkObsrvnClsngSys;
        updateCompositeKey();
    }

    public String getBmrkObsrvnClsngSys() {
        return bmrkObsrvnClsngSys;
    }

    public void setBmrkObsrvnN(String bmrkObsrvnN) {
        this.bmrkObsrvnN = bmrkObsrvnN;
        updateCompositeKey();
    }

    public String getBmrkObsrvnN() {
        return bmrkObsrvnN;
    }

    public void setBmrkObsrvnTyp(String bmrkObsrvnTyp) {
        this.bmrkObsrvnTyp = bmrkObsrvnTyp;
        updateCompositeKey();
    }

    public String getBmrkObsrvnTyp() {
        return bmrkObsrvnTyp;
    }

    public void setBmrkObsrvnD(long bmrkObsrvnD) {
        this.bmrkObsrvnD = bmrkObsrvnD;
    }

    public long getBmrkObsrvnD() {
        return bmrkObsrvnD;
    }

    public void setCrcy(String crcy) {
        this.crcy = crcy;
    }

    public String getCrcy() {
        return crcy;
    }


    /**
     * calculates and sets the compositeKey based on all the identifying fields
     */
    private void updateCompositeKey() {
        // Unset fields append as the text "null": with system "A", name "B" and type never set,
        // the key is "A^B^null".
        compositeKey = new StringBuilder().append(this.bmrkObsrvnClsngSys).append("^").append(this.bmrkObsrvnN)
                .append("^").append(this.bmrkObsrvnTyp).toString();
    }

    /**
     * Default deserialization restores only non-transient fields, so the identifier is recomputed
     * afterwards.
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

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        // Produces one "name: [value]" line per field; lines marked "*" are the three fields that
        // make up the identifier, and strings are compared by reference with the inherited
        // NULL_STRING marker to print "null".
        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
        // A date of zero or below prints as "null", with the raw millisecond value still shown in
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
        buf.append("bmrkObsrvnClsngSys").append(": [")
                .append(this.bmrkObsrvnClsngSys == NULL_STRING ? "null" : this.bmrkObsrvnClsngSys).append("]\n");
        buf.append("*");
        buf.append("bmrkObsrvnN").append(": [").append(this.bmrkObsrvnN == NULL_STRING ? "null" : this.bmrkObsrvnN).append("]\n");
        buf.append("*");
        buf.append("bmrkObsrvnTyp").append(": [").append(this.bmrkObsrvnTyp == NULL_STRING ? "null" : this.bmrkObsrvnTyp).append("]\n");
        // Here only Long.MIN_VALUE counts as unset, so zero is printed as a real date.
        buf.append("bmrkObsrvnD").append(": [")
                .append(this.bmrkObsrvnD == Long.MIN_VALUE ? "null" : new Date(this.bmrkObsrvnD)).append(" (").append(this.bmrkObsrvnD)
                .append(")]\n");
        buf.append("crcy").append(": [").append(this.crcy == NULL_STRING ? "null" : this.crcy).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Superclass state is read first, matching the order in which toData writes it.
        super.fromData(input);
        int length = 0;
        try {
            // A zero length means no field block follows, so the method returns early; the finally
            // block still rebuilds the identifier from the current fields.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            // fields that haven't changed since version 1
            v1_0fromData(input);
            // The helper passes over any blocks after the known one, so data carrying extra blocks
            // still reads.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on every exit, including early return and exceptions, so the cached identifier
            // matches whatever fields were set.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Read order must mirror v1_0toData exactly: three strings, a long, then the currency
        // string.
        setBmrkObsrvnClsngSys(DataSerializerHelper.readString(input));
        setBmrkObsrvnN(DataSerializerHelper.readString(input));
        setBmrkObsrvnTyp(DataSerializerHelper.readString(input));
        setBmrkObsrvnD(DataSerializer.readPrimitiveLong(input));
        setCrcy(DataSerializerHelper.readString(input));
    }
    
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // The fields are written into a bulk stream layered on the output, and it is closed before
        // the end flag, matching fromData, which expects a length ahead of each block.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // fields that haven't changed since version 1
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(this.bmrkObsrvnClsngSys, output);
        DataSerializerHelper.writeString(this.bmrkObsrvnN, output);
        DataSerializerHelper.writeString(this.bmrkObsrvnTyp, output);
        DataSerializer.writePrimitiveLong(this.bmrkObsrvnD, output);
        DataSerializerHelper.writeString(this.crcy, output);
    }


}
