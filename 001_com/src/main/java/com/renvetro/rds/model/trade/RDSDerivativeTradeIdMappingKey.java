/*
 * Defines a time-series key that maps derivative trade identifiers and serializes through GemFire
 * with versioned data blocks. A transient identifier is built from dealI, txnI and trdEntrySys. It
 * is rebuilt by those fields' setters, after Java deserialization, and at the end of fromData.
 * toData writes the version 1.0 fields and then trdEntrySys as two separate blocks, followed by an
 * end flag. fromData reads an int before each block and stops when it is zero, so data with fewer
 * blocks still loads.
 */
package com.renvetro.rds.model.trade;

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

public class RDSDerivativeTradeIdMappingKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    private String trdI;
    private int dealI;
    private int txnI;
    private String opsFileName;
    private String trdEntrySys;
    private int bOTxnI;

    /**
     * Neither Java serialization nor toData writes this field, so every read path must rebuild it.
     */
    private transient String compositeKey;

    /**
     * Registers the factory used to create instances of this class when
     * deserializing data tagged with this class's instantiator id.
     */
    static {
        // The id 1180 tags this class in serialized data, so the writer and the reader must
        // register the same id.
        Instantiator.register(new Instantiator(RDSDerivativeTradeIdMappingKey.class, 1180) {
            @Override
            public DataSerializable newInstance() {
                return new RDSDerivativeTradeIdMappingKey();
            }
        });
    }

    public void setTrdI(String trdI) {
        this.trdI = trdI;
    }

    public String getTrdI() {
        return trdI;
    }

    public void setDealI(int dealI) {
        this.dealI = dealI;
        // Only the dealI, txnI and trdEntrySys setters refresh the identifier, because these three
        // are the only fields it contains.
        updateCompositeKey();
    }

    public int getDealI() {
        return dealI;
    }

    public void setTxnI(int txnI) {
        this.txnI = txnI;
        updateCompositeKey();
    }

    public int getTxnI() {
        return txnI;
    }

    public void setOpsFileName(String opsFileName) {
        this.opsFileName = opsFileName;
    }

    public String getOpsFileName() {
        return opsFileName;
    }

    public void setTrdEntrySys(String trdEntrySys) {
        this.trdEntrySys = trdEntrySys;
        updateCompositeKey();
    }

    public String getTrdEntrySys() {
        return trdEntrySys;
    }

    public void setBOTxnI(int bOTxnI) {
        this.bOTxnI = bOTxnI;
    }

    public int getBOTxnI() {
        return bOTxnI;
    }

    private void updateCompositeKey() {
        // For example, dealI 12, txnI 3 and trdEntrySys "ABC" give "12^3^ABC". A null trdEntrySys
        // appears as the text "null".
        compositeKey = "" + dealI + "^" + txnI + "^" + trdEntrySys;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject restores only the non-transient fields, so the identifier has to be
        // rebuilt afterwards.
        in.defaultReadObject();
        updateCompositeKey();
    }


    /**
     * Returns null on a new instance until one of the three key setters runs or the object is
     * deserialized.
     */
    public String getIdentifier() {
        return compositeKey;
    }

    /**
     * No string fields of this key have length limits, so nothing is trimmed.
     */
    public void fitAllStringLengths() {

    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        // Each line has the form "name: [value]". Fields marked with "*" are the three that form
        // the identifier.
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        // Dates print only for positive millisecond values and show "null" otherwise. The raw
        // number always follows in parentheses.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (")
                .append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // String fields are compared by reference with the NULL_STRING sentinel. Int fields use
        // Integer.MIN_VALUE as their null marker.
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
        buf.append("trdI").append(": [").append((trdI == NULL_STRING) ? "null" : trdI).append("]\n");
        buf.append("*").append("dealI").append(": [").append((dealI == Integer.MIN_VALUE) ? "null" : dealI)
                .append("]\n");
        buf.append("*").append("txnI").append(": [").append((txnI == Integer.MIN_VALUE) ? "null" : txnI)
                .append("]\n");
        buf.append("opsFileName").append(": [").append((opsFileName == NULL_STRING) ? "null" : opsFileName)
                .append("]\n");
        buf.append("*").append("trdEntrySys").append(": [").append((trdEntrySys == NULL_STRING) ? "null" : trdEntrySys)
                .append("]\n");
        buf.append("bOTxnI").append(": [").append((bOTxnI == Integer.MIN_VALUE) ? "null" : bOTxnI).append("]\n");
        return buf.toString();
    }

    /**
     * This deserializes all fields in a version-aware manner into the current version.
     */
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // The superclass state comes first because toData writes it first, and reads must follow
        // the write order.
        super.fromData(in);
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(in);
            // A zero means no further blocks follow. The finally clause still rebuilds the
            // identifier before the return.
            if (length == 0) {
                return;
            }
            v1_0fromData(in);
            length = DataSerializerHelper.readInt(in);
            if (length == 0) {
                return;
            }
            // This block exists only in data written with trdEntrySys, so older data leaves the
            // field at its default.
            v1_1fromData(in);
            DataSerializerHelper.skipFutureVersion(in);
        } finally {
            // Running this in finally rebuilds the identifier after an early return or a failed
            // read as well. It is needed because trdEntrySys is read after the other two key
            // fields.
            updateCompositeKey(); // this should be invoked after all necessary fields are set...
        }
    }

    /**
     * The field order must match v1_0toData exactly, since the values are read by position with no
     * tags.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setTrdI(DataSerializerHelper.readString(in));
        setDealI(DataSerializer.readPrimitiveInt(in));
        setTxnI(DataSerializer.readPrimitiveInt(in));
        setOpsFileName(DataSerializerHelper.readString(in));
        setBOTxnI(DataSerializer.readPrimitiveInt(in));
    }

    private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setTrdEntrySys(DataSerializerHelper.readString(in));
    }

    /**
     * This serializes all fields into the current version.
     */
    @Override
    public void toData(DataOutput out) throws IOException {
        super.toData(out);

        BulkDataOutputStream blkOut = null;
        // Each block goes through its own bulk stream, which is closed before the next block
        // starts. This matches fromData, which reads an int before each block.
        blkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(blkOut);
        blkOut.close();

        blkOut = DataSerializerHelper.getBulkOutput(out);
        v1_1toData(blkOut);
        blkOut.close();

        // Marks the end of the block sequence after the last block.
        DataSerializerHelper.writeEndFlag(out);
    }

    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(trdI, out);
        DataSerializer.writePrimitiveInt(dealI, out);
        DataSerializer.writePrimitiveInt(txnI, out);
        DataSerializerHelper.writeString(opsFileName, out);
        DataSerializer.writePrimitiveInt(bOTxnI, out);
    }

    private void v1_1toData(DataOutput out) throws IOException {
        // trdEntrySys is written in its own second block, so readers of the first block alone are
        // unaffected.
        DataSerializerHelper.writeString(trdEntrySys, out);
    }

}
