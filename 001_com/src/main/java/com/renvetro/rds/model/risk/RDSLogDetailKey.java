/*
 * Serves as a cache key for a log-detail record, identified by source system plus message ID. It
 * is registered with GemFire's Instantiator so deserialization can create an empty instance before
 * calling fromData. A transient composite string "srcSys^messageId" is rebuilt whenever either
 * part is set, and after both Java and GemFire deserialization; getIdentifier returns that cached
 * string. fromData and toData handle the message ID after the superclass fields, within a
 * versioned block.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSLogDetailKey
        extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;

    static {
        // Runs once at class load, letting GemFire build an empty key from class id 3116 during
        // deserialization; the id must not clash with another registered class.
        Instantiator.register(new Instantiator(RDSLogDetailKey.class, 3116) {
            @Override
            public DataSerializable newInstance() {
                return new RDSLogDetailKey();
            }
        });
    }

    private String messageId; // primary key
    /**
     * Transient, so Java serialization skips it; readObject and fromData rebuild it from the
     * restored fields.
     */
    private transient String compositeKey;

    public void setMessageId(String messageId) {
        this.messageId = messageId;
        updateCompositeKey();
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    private void updateCompositeKey() {
        // Concatenating onto "" turns a null part into the text "null", so srcSys "A" with no
        // message ID gives "A^null".
        compositeKey = "" + srcSys + "^" + messageId;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject restores srcSys and messageId first, so the key is recomputed from the
        // deserialized values.
        in.defaultReadObject();
        updateCompositeKey();
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                .append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("*");
        // Compares by reference against the NULL_STRING sentinel, printing "null" for it rather
        // than its content.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("*");
        buf.append("messageId").append(": [").append(messageId == NULL_STRING ? "null" : messageId).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        super.fromData(input);
        int vNum = 0;

        try {
            vNum = DataSerializerHelper.readInt(input);
            // A version of 0 means no message ID was stored, so messageId keeps its current value;
            // the finally block still refreshes the key.
            if (vNum == 0) {
                return;
            }

            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Running in finally keeps the composite key in step with the srcSys read by
            // super.fromData, even on an early return or a read failure.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        setMessageId(DataSerializerHelper.readString(input));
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
        DataSerializerHelper.writeString(messageId, output);
    }
}
