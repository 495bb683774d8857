/*
 * Represents one sensitivity asset class record (action code, name and description) as a
 * time-series model value that GemFire can serialise. toData writes the superclass fields and then
 * two version blocks, and fromData reads them back in the same order, so the two methods must
 * change together. getCacheKey builds an RDSSensitivityAssetClassKey from the base fields and the
 * name, which is also what getIdentifier returns. isValid and fitAllStringLengths check the string
 * fields, and fitAllStringLengths trims or rejects values that are too long.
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

public class RDSSensitivityAssetClassImpl extends AbstractRDSTimeSeriesModelValue
                             implements RDSSensitivityAssetClass{

	private final static Logger logger = Logger.getLogger(RDSSensitivityAssetClassImpl.class);
    private static final long serialVersionUID = 1L;

    /**
     * Returns the name as text; concatenating with the empty string turns a null name into "null"
     * instead of throwing.
     */
    @Override
    public String getIdentifier() {
        return "" + sensitivityAssetClassName;
    }

    @Override
    public boolean isValid() {
        // A negative as-of or valid timestamp makes the record invalid, for example an asOfD of
        // -1.
        if(getAsOfD() < 0 ||  getValidD() < 0) {
            return false;
        }
        // The name is required: the record stays invalid while the name still holds the
        // NULL_STRING default it starts with.
        if(sensitivityAssetClassName == NULL_STRING) {
            return false;
        }
        return true;
    }

    /**
     * Version 2.0 matches the two blocks written by toData, and the initialiser below copies both
     * constants onto each instance.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    {
        // An instance initialiser runs before any constructor body, so every instance, whether new
        // or deserialised, reports version 2.0.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }
    
    public RDSSensitivityAssetClassImpl() {
    }

    /**
     * All three strings start as NULL_STRING, and objectAsString prints that default as "null".
     */
    private String actionC = NULL_STRING;
    private String sensitivityAssetClassName = NULL_STRING;
    private String sensitivityAssetClassDescription = NULL_STRING;

    static {
        // Registers a factory under a fixed class id so GemFire can create a blank instance and
        // then call fromData on it; serialised instances are matched to this class by that id.
        Instantiator.register(new Instantiator(RDSSensitivityAssetClassImpl.class, 58) {
            public DataSerializable newInstance() {
                return new RDSSensitivityAssetClassImpl();
            }
        }, false);
    }

    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public String getSensitivityAssetClassName() {
        return sensitivityAssetClassName;
    }

    public void setSensitivityAssetClassName(String sensitivityAssetClassName) {
        this.sensitivityAssetClassName = sensitivityAssetClassName;
    }

    public String getSensitivityAssetClassDescription() {
        return sensitivityAssetClassDescription;
    }

    public void setSensitivityAssetClassDescription(
                    String sensitivityAssetClassDescription) {
        this.sensitivityAssetClassDescription = sensitivityAssetClassDescription;
    }

    /**
     * Applies a limit to each field. An actionC over 4 characters is logged and cut, so "UPDATE"
     * becomes "UPDA". A name over 32 characters throws IllegalStateException, and by then actionC
     * has already been cut. A description over 255 characters is logged and keeps its first 255.
     * Null fields are skipped.
     */
    public void fitAllStringLengths() {
        if(actionC != null && actionC.length() > 4) {
            RDSSensitivityAssetClassImpl.logger.error("String length exceeded for " +
                                      getClass().getName() +
                                      ".actionC" +
                                      ": expected [" + 4 +
                                      "] got " + actionC +
                                      "[" + actionC.length() +"]");
            actionC = actionC.substring(0, 4);
        }
        if(sensitivityAssetClassName != null && sensitivityAssetClassName.length() > 32) {
            throw new IllegalStateException("length is too long message for " +
                                      getClass().getName() +
                                      ".sensitivityAssetClassName");
        }
        if(sensitivityAssetClassDescription != null && sensitivityAssetClassDescription.length() > 255) {
            RDSSensitivityAssetClassImpl.logger.error("String length exceeded for " +
                                      getClass().getName() +
                                      ".sensitivityAssetClassDescription" +
                                      ": expected [" + 255 +
                                      "] got " + sensitivityAssetClassDescription +
                                      "[" + sensitivityAssetClassDescription.length() +"]");
            sensitivityAssetClassDescription = sensitivityAssetClassDescription.substring(0, 255);
        }
    }

    /**
     * Builds a multi-line dump with one "field: [value]" line per field. A timestamp is shown as a
     * Date only when positive and as "null" otherwise, with the raw millis in parentheses, so an
     * asOfD of 0 prints "null (0)". The "*" marks the name, the field getIdentifier uses.
     */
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
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*"); buf.append("sensitivityAssetClassName").append(": [").append(sensitivityAssetClassName == NULL_STRING ? "null" : sensitivityAssetClassName).append("]\n");
        buf.append("sensitivityAssetClassDescription").append(": [").append(sensitivityAssetClassDescription == NULL_STRING ? "null" : sensitivityAssetClassDescription).append("]\n");
        return buf.toString();
    }

    /**
     * Builds a new key from the base time-series fields and the name; actionC and description are
     * not copied, so two values that differ only in those produce keys with the same content.
     */
    public RDSModel getCacheKey() {
        RDSSensitivityAssetClassKey rDSSensitivityAssetClassKey = new RDSSensitivityAssetClassKey();
        rDSSensitivityAssetClassKey.setRDSI(getRDSI());
        rDSSensitivityAssetClassKey.setAsOfD(getAsOfD());
        rDSSensitivityAssetClassKey.setValidD(getValidD());
        rDSSensitivityAssetClassKey.setModelMajorVersion(modelMajorVersion);
        rDSSensitivityAssetClassKey.setModelMinorVersion(modelMinorVersion);
        rDSSensitivityAssetClassKey.setBatchJobId(getBatchJobId());
        rDSSensitivityAssetClassKey.setSrcSys(srcSys);
        rDSSensitivityAssetClassKey.setPubUserID(pubUserID);
        rDSSensitivityAssetClassKey.setIPAddress(iPAddress);
        rDSSensitivityAssetClassKey.setSensitivityAssetClassName(sensitivityAssetClassName);
        return rDSSensitivityAssetClassKey;
    }

    /**
     * Reads the superclass fields, then each version block in the order toData writes them. A
     * leading int of zero stops reading at that point, so data written with fewer blocks leaves
     * the later fields at their defaults. After block 2, any remaining input is passed to
     * skipFutureVersion.
     */
    public void fromData(DataInput input) throws IOException,
                    ClassNotFoundException {
        super.fromData(input);
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v1_0fromData(input);
            length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v2_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        } catch(Throwable e) {
            throw e;
        }
    }

    /**
     * Reads the three strings in the same order v1_0toData writes them; swapping them would
     * silently mix up the fields.
     */
    private void v1_0fromData(DataInput input) throws IOException,
                    ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input));
        setSensitivityAssetClassName(DataSerializerHelper.readString(input));
        setSensitivityAssetClassDescription(DataSerializerHelper.readString(input));
    }

    /**
     * Block 2 carries only the shared cross-version data handled by the base class.
     */
    private void v2_0fromData(DataInput input) throws IOException,
                    ClassNotFoundException {
        baseCrossVersionFromData(input);
    }

    /**
     * Writes the superclass fields, then each block through its own bulk stream, and then an end
     * flag. Each stream is closed before the next is opened, and fromData depends on this exact
     * order.
     */
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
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
        DataSerializerHelper.writeString(sensitivityAssetClassName, output);
        DataSerializerHelper.writeString(sensitivityAssetClassDescription, output);
    }

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

    /**
     * Java serialisation hook that performs only the default field reading.
     */
    private void readObject(ObjectInputStream in) throws IOException,
                    ClassNotFoundException {
        in.defaultReadObject();

    }

    /**
     * Each value counts as a single entity.
     */
    public int[] getEntityCount() {
        return new int[] { 1 };
    }
}
