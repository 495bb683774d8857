/*
 * Stores one log message as a time-series model entry that GemFire can store and ship, and keeps a
 * derived identifier in step with it. The identifier is a transient string joined from srcSys and
 * messageId. setSrcSys, setMessageId, the end of fromData and readObject all rebuild it, so it is
 * never written by toData and must be recomputed after any path that changes those two fields.
 * Serialization writes the base-class fields first, then the eight own fields in a fixed order.
 * getCacheKey copies the base fields plus messageId into an RDSLogDetailKey.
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

public class RDSLogDetailImpl
        extends AbstractRDSTimeSeriesModelValue
        implements RDSLogDetail {

    private static final org.apache.log4j.Logger logger = org.apache.log4j.Logger
            .getLogger(RDSLogDetailImpl.class);
    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;
    /**
     * Not serialized by either mechanism. It is null on a new instance until setSrcSys or
     * setMessageId first runs, so getIdentifier returns null before then.
     */
    private transient String compositeKey;

    public RDSLogDetailImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // Rejects negative dates and requires both parts of the identifier, srcSys and messageId,
        // to differ from the NULL_STRING sentinel. The test is by identity, so an equal but
        // distinct string passes.
        if (getAsOfD() < 0L || getValidD() < 0L) {
            return false;
        }
        if (srcSys == NULL_STRING || messageId == NULL_STRING) {
            return false;
        }
        return true;
    }

    private void updateCompositeKey() {
        // Joins the two parts with a caret: srcSys "GL" and messageId "42" give "GL^42", and a
        // null part appears as "null".
        compositeKey = "" + srcSys + "^" + messageId;
    }

    static {
        // Registers a factory under id 60 so GemFire can create an empty instance by id while
        // deserializing.
        Instantiator.register(new Instantiator(RDSLogDetailImpl.class, 60) {
            @Override
            public DataSerializable newInstance() {
                return new RDSLogDetailImpl();
            }
        });
    }

    private String actionC = NULL_STRING;

    private String messageId = NULL_STRING;
    /**
     * Long.MIN_VALUE marks the context id as unset; objectAsString prints it as "null".
     */
    private long valuationContextId = Long.MIN_VALUE;
    private String componentCategory = NULL_STRING;
    private String componentName = NULL_STRING;
    private String operationName = NULL_STRING;
    private String level = NULL_STRING;
    private String messageText = NULL_STRING;

    @Override
    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    @Override
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
        // Keeps the identifier current whenever the message id changes, including during
        // v1_0fromData.
        updateCompositeKey();
    }

    @Override
    public long getValuationContextId() {
        return valuationContextId;
    }

    public void setValuationContextId(long valuationContextId) {
        this.valuationContextId = valuationContextId;
    }

    @Override
    public String getComponentCategory() {
        return componentCategory;
    }

    public void setComponentCategory(String componentCategory) {
        this.componentCategory = componentCategory;
    }

    @Override
    public String getComponentName() {
        return componentName;
    }

    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }

    @Override
    public String getOperationName() {
        return operationName;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    @Override
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    @Override
    public String getMessageText() {
        return messageText;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        // Dates print as Date text only when positive. Each bare "*" prefixes the next line, e.g.
        // "*srcSys: [GL]" and "*messageId: [42]", and sentinel values print as "null".
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                .append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*");
        buf.append("messageId").append(": [").append(messageId == NULL_STRING ? "null" : messageId).append("]\n");
        buf.append("valuationContextId").append(": [").append(valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId).append("]\n");
        buf.append("componentCategory").append(": [").append(componentCategory == NULL_STRING ? "null" : componentCategory).append("]\n");
        buf.append("componentName").append(": [").append(componentName == NULL_STRING ? "null" : componentName).append("]\n");
        buf.append("operationName").append(": [").append(operationName == NULL_STRING ? "null" : operationName).append("]\n");
        buf.append("level").append(": [").append(level == NULL_STRING ? "null" : level).append("]\n");
        buf.append("messageText").append(": [").append(messageText == NULL_STRING ? "null" : messageText).append("]\n");
        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {
        // Copies the base fields and messageId only; actionC and the other message fields stay out
        // of the key.
        RDSLogDetailKey rDSLogDetailKey = new RDSLogDetailKey();
        rDSLogDetailKey.setRDSI(getRDSI());
        rDSLogDetailKey.setAsOfD(getAsOfD());
        rDSLogDetailKey.setValidD(getValidD());
        rDSLogDetailKey.setModelMajorVersion(modelMajorVersion);
        rDSLogDetailKey.setModelMinorVersion(modelMinorVersion);
        rDSLogDetailKey.setSrcSys(srcSys);
        rDSLogDetailKey.setPubUserID(pubUserID);
        rDSLogDetailKey.setIPAddress(iPAddress);
        rDSLogDetailKey.setMessageId(messageId);
        return rDSLogDetailKey;
    }

    @Override
    public void fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        // Base fields come first to mirror toData. A version number of 0 returns at once with the
        // own fields at their defaults. The finally block still rebuilds the identifier on that
        // path and when reading throws, so a srcSys loaded by the base class is reflected even if
        // setSrcSys was not used.
        super.fromData(input);
        int vNum = 0;

        try {
            vNum = DataSerializerHelper.readInt(input);
            if (vNum == 0) {
                return;
            }

            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input)
            throws IOException, ClassNotFoundException {
        // Field order must match v1_0toData exactly: actionC, messageId, the long context id, then
        // the five remaining strings. The stream carries no names, so reordering either side
        // corrupts every later field.
        setActionC(DataSerializerHelper.readString(input));
        setMessageId(DataSerializerHelper.readString(input));
        setValuationContextId(DataSerializer.readPrimitiveLong(input));
        setComponentCategory(DataSerializerHelper.readString(input));
        setComponentName(DataSerializerHelper.readString(input));
        setOperationName(DataSerializerHelper.readString(input));
        setLevel(DataSerializerHelper.readString(input));
        setMessageText(DataSerializerHelper.readString(input));
    }

    @Override
    public void toData(DataOutput output)
            throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // Own fields are written through a bulk stream wrapping output, which is closed before the
        // end flag goes to output; fromData relies on this same sequence when reading.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output)
            throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializerHelper.writeString(messageId, output);
        DataSerializer.writePrimitiveLong(valuationContextId, output);
        DataSerializerHelper.writeString(componentCategory, output);
        DataSerializerHelper.writeString(componentName, output);
        DataSerializerHelper.writeString(operationName, output);
        DataSerializerHelper.writeString(level, output);
        DataSerializerHelper.writeString(messageText, output);
    }

    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        // compositeKey is transient, so Java deserialization leaves it null; rebuilding it here
        // restores getIdentifier.
        in.defaultReadObject();
        updateCompositeKey();
    }
}
