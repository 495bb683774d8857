/*
 * Holds one log message record as a versioned time-series model value that GemFire can create,
 * serialize and read back. Unset string fields hold the inherited NULL_STRING marker and the
 * context id holds Long.MIN_VALUE. A transient composite key built from srcSys and messageId is
 * rebuilt by their setters, and rebuilding is paused during GemFire reads and redone afterwards.
 * Serialization writes base fields, then one block per model version, then an end flag, so older
 * and newer readers can stop early or skip blocks they do not know.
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
 * Data model implementation class for the RDS Log Messages.
 * 
 */
public class RDSLogDetailImpl extends AbstractRDSTimeSeriesModelValue implements RDSLogDetail {

    /**
     * Used only by fitAllStringLengths to report fields that were cut short.
     */
    private static final Logger logger = Logger.getLogger(RDSLogDetailImpl.class);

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
        // Returns the cached key rather than building it, so it is only as current as the last
        // srcSys or messageId setter; on a fresh object with neither set it is null. With srcSys
        // "ABC" and messageId "M1" the result is "ABC^M1".
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // Both dates must be zero or more. The srcSys and messageId checks compare by identity, so
        // only the exact NULL_STRING instance counts as unset.
        if ((getAsOfD() >= 0L) && (getValidD() >= 0L)) {
            if (srcSys == NULL_STRING || messageId == NULL_STRING) {
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * Transient, so neither Java serialization nor toData writes it; readObject and fromData
     * rebuild it from the fields.
     */
    private transient String compositeKey;

    /**
     * Lets fromData stop the setters from rebuilding the key while fields arrive one by one. After
     * Java deserialization a transient field holds false rather than this initial value, which is
     * why readObject sets it back to true.
     */
    private transient boolean updateCompositeKeyFlag = true;

    private void updateCompositeKey() {
        if (!updateCompositeKeyFlag) {
            return; // will be updated later
        }

        // String concatenation turns a null part into the text "null", so a null srcSys gives
        // "null^M1" rather than an exception.
        compositeKey = "" + srcSys + "^" + messageId;
    }

    /**
     * Each string starts as the shared NULL_STRING marker, which objectAsString prints as "null".
     */
    private String actionC = NULL_STRING;

    private String messageId = NULL_STRING;

    /**
     * Long.MIN_VALUE marks the id as unset; objectAsString prints it as "null".
     */
    private long valuationContextId = Long.MIN_VALUE;

    private String componentCategory = NULL_STRING;

    private String componentName = NULL_STRING;

    private String operationName = NULL_STRING;

    private String level = NULL_STRING;

    private String messageText = NULL_STRING;

    static {
        // Registers class id 60 with GemFire so DataSerializer can create an empty instance before
        // calling fromData; the writer and the reader must use the same id.
        Instantiator.register(new Instantiator(RDSLogDetailImpl.class, 60) {
            public DataSerializable newInstance() {
                return new RDSLogDetailImpl();
            }
        }, false);
    }


    public String getActionC() {
        return actionC;
    }


    public void setActionC(String actionC) {
        this.actionC = actionC;
    }


    public String getMessageId() {
        return messageId;
    }


    public void setMessageId(String messageId) {
        this.messageId = messageId;
        // messageId is part of the composite key, so its setter refreshes the key; setters for
        // fields outside the key do not.
        updateCompositeKey();
    }


    public long getValuationContextId() {
        return valuationContextId;
    }


    public void setValuationContextId(long valuationContextId) {
        this.valuationContextId = valuationContextId;
    }


    public String getComponentCategory() {
        return componentCategory;
    }


    public void setComponentCategory(String componentCategory) {
        this.componentCategory = componentCategory;
    }


    public String getComponentName() {
        return componentName;
    }


    public void setComponentName(String componentName) {
        this.componentName = componentName;
    }


    public String getOperationName() {
        return operationName;
    }


    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }


    public String getLevel() {
        return level;
    }


    public void setLevel(String level) {
        this.level = level;
    }


    public String getMessageText() {
        return messageText;
    }


    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * Overridden only so that changing srcSys also refreshes the composite key.
     */
    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    @Override
    public void fitAllStringLengths() {
        // Over-long fields are logged and cut to their limits (4, 32, 64, 32, 16 and 255
        // characters); for example a 70-character componentName keeps its first 64 characters.
        if (actionC != null && actionC.length() > 4) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4
                    + "] got " + actionC + "[" + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }
        // messageId is not cut because it is part of the identifier and cache key; it throws
        // instead. actionC has already been trimmed by then, but the fields checked after it have
        // not.
        if (messageId != null && messageId.length() > 32) {
            throw new IllegalStateException(
                    "length is too long message for " + this.getClass().getName() + ".messageId");
        }
        if (componentCategory != null && componentCategory.length() > 32) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".componentCategory"
                    + ": expected [" + 32 + "] got " + componentCategory + "[" + componentCategory.length() + "]");
            componentCategory = componentCategory.substring(0, 32);
        }
        if (componentName != null && componentName.length() > 64) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".componentName" + ": expected ["
                    + 64 + "] got " + componentName + "[" + componentName.length() + "]");
            componentName = componentName.substring(0, 64);
        }
        if (operationName != null && operationName.length() > 32) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".operationName" + ": expected ["
                    + 32 + "] got " + operationName + "[" + operationName.length() + "]");
            operationName = operationName.substring(0, 32);
        }
        if (level != null && level.length() > 16) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".level" + ": expected [" + 16
                    + "] got " + level + "[" + level.length() + "]");
            level = level.substring(0, 16);
        }
        if (messageText != null && messageText.length() > 255) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".messageText" + ": expected ["
                    + 255 + "] got " + messageText + "[" + messageText.length() + "]");
            messageText = messageText.substring(0, 255);
        }

    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        // Dates print as Date values only when greater than zero; zero or a negative value shows
        // "null" followed by the raw millisecond value.
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (")
                .append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (")
                .append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // The "*" markers are appended with no newline, so they start the next line, as in
        // "*srcSys: [...]".
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*");
        buf.append("messageId").append(": [").append(messageId == NULL_STRING ? "null" : messageId).append("]\n");
        buf.append("valuationContextId").append(": [")
                .append(valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId).append("]\n");
        buf.append("componentCategory").append(": [")
                .append(componentCategory == NULL_STRING ? "null" : componentCategory).append("]\n");
        buf.append("componentName").append(": [").append(componentName == NULL_STRING ? "null" : componentName)
                .append("]\n");
        buf.append("operationName").append(": [").append(operationName == NULL_STRING ? "null" : operationName)
                .append("]\n");
        buf.append("level").append(": [").append(level == NULL_STRING ? "null" : level).append("]\n");
        buf.append("messageText").append(": [").append(messageText == NULL_STRING ? "null" : messageText).append("]\n");
        return buf.toString();
    }


    @Override
    public RDSModel getCacheKey() {
        // The key copies the base fields plus srcSys, pubUserID, iPAddress and messageId; actionC,
        // valuationContextId and the component, level and message text fields are not part of it.
        RDSLogDetailKey rDSLogDetailKey = new RDSLogDetailKey();
        rDSLogDetailKey.setRDSI(getRDSI());
        rDSLogDetailKey.setAsOfD(getAsOfD());
        rDSLogDetailKey.setValidD(getValidD());
        rDSLogDetailKey.setModelMajorVersion(modelMajorVersion);
        rDSLogDetailKey.setModelMinorVersion(modelMinorVersion);
        rDSLogDetailKey.setBatchJobId(getBatchJobId());
        rDSLogDetailKey.setSrcSys(srcSys);
        rDSLogDetailKey.setPubUserID(pubUserID);
        rDSLogDetailKey.setIPAddress(iPAddress);
        rDSLogDetailKey.setMessageId(messageId);
        return rDSLogDetailKey;
    }


    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Reads must follow the order toData writes: base fields, the 1.0 block, the 2.0 block,
        // then any later blocks. An int length comes before each block, and zero means the writer
        // stopped there, so the fields that follow keep their defaults.
        super.fromData(input);
        int length = 0;
        try {
            // Without this, setMessageId inside v1_0fromData would rebuild the key before srcSys
            // and the other fields had been read.
            updateCompositeKeyFlag = false; // skip while deserialization

            // Version 1.0 data
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
                return;
            v1_0fromData(input);

            // Version 2.0 data
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
                return;
            // Older writers end after the 1.0 block, so this runs only for data written with a 2.0
            // block.
            v2_0fromData(input);
            // Upward version compatible. The NEW fields added in later
            // version should be placed here
            DataSerializerHelper.skipFutureVersion(input);

        } finally {
            // Runs on early return and on exceptions alike, so the object never keeps the paused
            // flag and always ends up with a key rebuilt from whatever was read.
            updateCompositeKeyFlag = true;
            updateCompositeKey();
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

        // The read order and types must match v1_0toData exactly; for example valuationContextId
        // is the third item and is read as a primitive long.
        setActionC(DataSerializerHelper.readString(input));
        setMessageId(DataSerializerHelper.readString(input));
        setValuationContextId(DataSerializer.readPrimitiveLong(input));
        setComponentCategory(DataSerializerHelper.readString(input));
        setComponentName(DataSerializerHelper.readString(input));
        setOperationName(DataSerializerHelper.readString(input));
        setLevel(DataSerializerHelper.readString(input));
        setMessageText(DataSerializerHelper.readString(input));

    }

    /**
     * Version 2.0 de-serializer
     * 
     * @param input
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {

        // The 2.0 block holds only the base class cross-version fields, so reading data without
        // this block leaves them at their defaults.
        baseCrossVersionFromData(input);

    }


    @Override
    public void toData(DataOutput output) throws IOException {

        // Each version block goes into its own bulk stream that is closed before the next one
        // starts. fromData reads an int length before each block, so new fields belong in a new
        // block after 2.0 and before the end flag.
        super.toData(output);

        // Starting sub block for v1_0
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        // Starting sub block for v2_0
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        // The end flag written next is where a reader's skipFutureVersion stops after the blocks
        // it knows.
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

        // Same order as v1_0fromData; changing it would misalign every field read after the
        // change.
        DataSerializerHelper.writeString(actionC, output);
        DataSerializerHelper.writeString(messageId, output);
        DataSerializer.writePrimitiveLong(valuationContextId, output);
        DataSerializerHelper.writeString(componentCategory, output);
        DataSerializerHelper.writeString(componentName, output);
        DataSerializerHelper.writeString(operationName, output);
        DataSerializerHelper.writeString(level, output);
        DataSerializerHelper.writeString(messageText, output);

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

    /**
     * Java deserialization does not run this class's field initializers, so the flag is turned
     * back on and the key rebuilt after the default fields are read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    @Override
    public int[] getEntityCount() {
        // Each object counts as one entity; a new array is returned on every call.
        return new int[] { 1 };
    }

}
