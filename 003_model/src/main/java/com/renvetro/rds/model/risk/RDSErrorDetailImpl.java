/*
 * Error record stored as a time series model value and identified by its source system and error
 * id. Setting either of those rebuilds a transient composite identifier "srcSys^errorId".
 * getCacheKey copies the base fields and the error id into an RDSErrorDetailKey, which forms its
 * identifier the same way. For GemFire the record is written as base data followed by two version
 * blocks: the six error strings, then the base cross-version data. fromData holds off rebuilding
 * the identifier until every block has been read. fitAllStringLengths trims each string to a fixed
 * maximum and logs every cut.
 */
package com.renvetro.rds.model.risk;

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

public class RDSErrorDetailImpl extends AbstractRDSTimeSeriesModelValue implements RDSErrorDetail {

    private final static Logger logger = Logger.getLogger(RDSErrorDetailImpl.class);

    /**
     * The constructor copies these into the inherited version fields, so a newly built record
     * reports model 2.0.
     */
    public final static int MODEL_MAJOR_VERSION = 2;
    public final static int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;    
    
    static {
        // Id 59 is how GemFire maps serialized bytes back to this class; the no-argument
        // constructor builds the empty instance that fromData then fills.
        Instantiator.register(new Instantiator(RDSErrorDetailImpl.class, 59) {
            public DataSerializable newInstance() {
                return new RDSErrorDetailImpl();
            }
        }, false);
    }

    public RDSErrorDetailImpl() {
        super();
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Transient, so Java serialization skips it; readObject and fromData rebuild it.
     */
    private transient String compositeKey;
    public String getIdentifier() {
        return compositeKey;
    }

    public boolean isValid() {
        // The record is invalid if either date is negative, or if srcSys or errorId is still the
        // shared NULL_STRING instance (checked by reference).
        if (getAsOfD() < 0 || getValidD() < 0 ||
            srcSys == NULL_STRING || errorId == NULL_STRING) return false;
        return true;
    }

    private void updateCompositeKey() {
        // When the flag is off, as during fromData, this does nothing, so the key is built once
        // after all fields are read. With srcSys "SYS" and errorId "E42" the key is "SYS^E42", and
        // a null part appears as "null".
        if (updateCompositeKeyFlag) {
            compositeKey = "" + srcSys + '\u005E' + errorId;
        }
    }

    /**
     * Transient, so after Java deserialization it starts as false; readObject sets it back to
     * true.
     */
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * Every string starts as the shared NULL_STRING, so the reference checks in isValid and
     * objectAsString treat an unset field as null.
     */
    private String actionC = NULL_STRING;
    private String errorId = NULL_STRING;
    private String errorClass = NULL_STRING;
    private String errorDescription = NULL_STRING;
    private String errorSource = NULL_STRING;
    private String errorSeverity = NULL_STRING;

    public String getActionC() {return this.actionC;}
    public void setActionC(String actionC) {this.actionC = actionC;}

    public String getErrorId() {return this.errorId;}
    /**
     * The error id is part of the identifier, so the composite key is rebuilt unless fromData has
     * paused it.
     */
    public void setErrorId(String errorId) {
        this.errorId = errorId;
        updateCompositeKey();
    }

    public String getErrorClass() {return this.errorClass;}
    public void setErrorClass(String errorClass) {this.errorClass = errorClass;}

    public String getErrorDescription() {return this.errorDescription;}
    public void setErrorDescription(String errorDescription) {this.errorDescription = errorDescription;}

    public String getErrorSource() {return this.errorSource;}
    public void setErrorSource(String errorSource) {this.errorSource = errorSource;}

    public String getErrorSeverity() {return this.errorSeverity;}
    public void setErrorSeverity(String errorSeverity) {this.errorSeverity = errorSeverity;}

    /**
     * Overrides the inherited setter so that a new source system also rebuilds the composite key.
     */
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    public void fitAllStringLengths() {
        // Each check caps one field and logs the full old value with its length. A null field is
        // left alone. For example, an actionC of "UPDATE" (6 characters) is cut to "UPDA". The
        // caps are 4 for actionC, 1000 for errorId and 255 for the other four fields.
        if (actionC != null && actionC.length() > 4) { 
            logger.error("String length exceeded for " + getClass().getName() + "." + "actionC" +  ": expected [4] got " + actionC + "[" + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }
        if (errorId != null && errorId.length() > 1000) { 
            logger.error("String length exceeded for " + getClass().getName() + "." + "errorId" +  ": expected [1000] got " + errorId + "[" + errorId.length() + "]");
            errorId = errorId.substring(0, 1000);
        }
        if (errorClass != null && errorClass.length() > 255) { 
            logger.error("String length exceeded for " + getClass().getName() + "." + "errorClass" +  ": expected [255] got " + errorClass + "[" + errorClass.length() + "]");
            errorClass = errorClass.substring(0, 255);
        }
        if (errorDescription != null && errorDescription.length() > 255) { 
            logger.error("String length exceeded for " + getClass().getName() + "." + "errorDescription" +  ": expected [255] got " + errorDescription + "[" + errorDescription.length() + "]");
            errorDescription = errorDescription.substring(0, 255);
        }
        if (errorSource != null && errorSource.length() > 255) { 
            logger.error("String length exceeded for " + getClass().getName() + "." + "errorSource" +  ": expected [255] got " + errorSource + "[" + errorSource.length() + "]");
            errorSource = errorSource.substring(0, 255);
        }
        if (errorSeverity != null && errorSeverity.length() > 255) { 
            logger.error("String length exceeded for " + getClass().getName() + "." + "errorSeverity" +  ": expected [255] got " + errorSeverity + "[" + errorSeverity.length() + "]");
            errorSeverity = errorSeverity.substring(0, 255);
        }
    }

    public String objectAsString() {

        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0? new Date(getAsOfD()): "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0? new Date(getValidD()): "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("*");
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING? "null": srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING? "null": pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING? "null": iPAddress)).append("]\n");
        buf.append("actionC").append(": [").append((actionC == NULL_STRING? "null": actionC)).append("]\n");
        buf.append("*");
        buf.append("errorId").append(": [").append((errorId == NULL_STRING? "null": errorId)).append("]\n");
        buf.append("errorClass").append(": [").append((errorClass == NULL_STRING? "null": errorClass)).append("]\n");
        buf.append("errorDescription").append(": [").append((errorDescription == NULL_STRING? "null": errorDescription)).append("]\n");
        buf.append("errorSource").append(": [").append((errorSource == NULL_STRING? "null": errorSource)).append("]\n");
        buf.append("errorSeverity").append(": [").append((errorSeverity == NULL_STRING? "null": errorSeverity)).append("]\n");

        return buf.toString();
    }

    public RDSModel getCacheKey() {
        // The key is filled through its setters, and its setSrcSys and setErrorId rebuild its own
        // identifier. Key and value therefore end up with the same "srcSys^errorId" text.
        RDSErrorDetailKey rDSErrorDetailKey = new RDSErrorDetailKey();
        rDSErrorDetailKey.setRDSI(getRDSI());
        rDSErrorDetailKey.setAsOfD(getAsOfD());
        rDSErrorDetailKey.setValidD(getValidD());
        rDSErrorDetailKey.setModelMajorVersion(modelMajorVersion);
        rDSErrorDetailKey.setModelMinorVersion(modelMinorVersion);
        rDSErrorDetailKey.setBatchJobId(getBatchJobId());
        rDSErrorDetailKey.setSrcSys(srcSys);
        rDSErrorDetailKey.setPubUserID(pubUserID);
        rDSErrorDetailKey.setIPAddress(iPAddress);
        rDSErrorDetailKey.setErrorId(errorId);

        return rDSErrorDetailKey;
    }

    // Serializable implementation
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);

        int length = 0;
        try {

            // The pause starts after super.fromData, so each setter called in v1_0fromData only
            // stores its value.
            updateCompositeKeyFlag = false;

            length = DataSerializerHelper.readInt(input);
            // A zero int before a block marks the end of the data, so a record written with fewer
            // blocks still loads.
            if (length == 0) return; // end of data
            v1_0fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) return; // end of data
            v2_0fromData(input);

            // Any blocks from a newer model version are skipped, so the input stays aligned.
            DataSerializerHelper.skipFutureVersion(input);

        } finally {
            // This sits in finally, so even an early return or a failed read turns rebuilding back
            // on and leaves the key matching whatever fields were read.
            updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // This order must match v1_0toData exactly: actionC, errorId, errorClass,
        // errorDescription, errorSource, errorSeverity.
        setActionC(DataSerializerHelper.readString(input));
        setErrorId(DataSerializerHelper.readString(input));
        setErrorClass(DataSerializerHelper.readString(input));
        setErrorDescription(DataSerializerHelper.readString(input));
        setErrorSource(DataSerializerHelper.readString(input));
        setErrorSeverity(DataSerializerHelper.readString(input));
    }

    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }

    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;

        // Blocks are written in the order that fromData reads them, each through its own bulk
        // stream that is closed before the next block starts.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();


        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {

        DataSerializerHelper.writeString(actionC, output);
        DataSerializerHelper.writeString(errorId, output);
        DataSerializerHelper.writeString(errorClass, output);
        DataSerializerHelper.writeString(errorDescription, output);
        DataSerializerHelper.writeString(errorSource, output);
        DataSerializerHelper.writeString(errorSeverity, output);
    }  

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java serialization restores neither transient field, so the flag is set back on and the
        // key is rebuilt here.
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey(); 
    }

    /**
     * One record counts as a single entity.
     */
    public int[] getEntityCount() {return new int[]{1};}

}
