/*
 * Holds one named configuration record: an action code and five descriptive strings, on top of the
 * time-series base fields. It serializes through GemFire's DataSerializable path. toData writes
 * the base fields, then a version 1 block with the six strings, then a version 2 block with the
 * base cross-version data. fromData reads them back in that order and stops early when a block's
 * length is zero. getCacheKey builds the lookup key from the base fields and the configuration
 * name only. fitAllStringLengths trims fields to their limits before storage, except the name,
 * which is rejected instead.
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

public class RDSConfigurationImpl extends AbstractRDSTimeSeriesModelValue implements RDSConfiguration {

    private static final Logger logger = Logger.getLogger(RDSConfigurationImpl.class);

    /**
     * Each constructed instance is stamped with version 2.0, which matches the two version blocks
     * that toData writes.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;
    static {
        // Registers class id 63 with GemFire, so an incoming stream carrying that id is rebuilt
        // through the no-arg constructor and then fromData. The id must stay the same on every
        // node that reads or writes these values.
        Instantiator.register(new Instantiator(RDSConfigurationImpl.class, 63) {
            public DataSerializable newInstance() {
                return new RDSConfigurationImpl();
            }
        }, false);
    }

    /**
     * For DataSerializable deserialization
     */
    public RDSConfigurationImpl() {
        // Runs for every instance, including those created only to be filled by fromData, so
        // deserialized objects also start at version 2.0.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Concatenating with "" turns a null name into the text "null" instead of throwing.
        return "" + configurationName;
    }

    @Override
    public boolean isValid() {
        boolean valid = true;
        // Only negative timestamps fail here; zero passes. For example, asOfD 0 and validD 5 go on
        // to the name check.
        if(getAsOfD() < 0 || getValidD() < 0){
            return false;
        }

        // This is a reference comparison, so only the sentinel object itself counts as an unset
        // name. Any other string, even an empty one, is accepted.
        if(configurationName == NULL_STRING){
            valid = false;
            return valid;
        }
        return valid;
    }

    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    /**
     * Every string field starts as the NULL_STRING sentinel. isValid and objectAsString treat a
     * field as unset only while it still holds that exact object.
     */
    private String actionC = NULL_STRING;

    public String getConfigurationName() {
        return configurationName;
    }

    public void setConfigurationName(String configurationName) {
        this.configurationName = configurationName;
    }

    private String configurationName = NULL_STRING;

    public String getConfigurationDescription() {
        return configurationDescription;
    }

    public void setConfigurationDescription(String configurationDescription) {
        this.configurationDescription = configurationDescription;
    }

    private String configurationDescription = NULL_STRING;

    public String getConfigurationEnvironment() {
        return configurationEnvironment;
    }

    public void setConfigurationEnvironment(String configurationEnvironment) {
        this.configurationEnvironment = configurationEnvironment;
    }

    private String configurationEnvironment = NULL_STRING;

    public String getConfigurationGroup() {
        return configurationGroup;
    }

    public void setConfigurationGroup(String configurationGroup) {
        this.configurationGroup = configurationGroup;
    }

    private String configurationGroup = NULL_STRING;

    public String getConfigurationXML() {
        return configurationXML;
    }

    public void setConfigurationXML(String configurationXML) {
        this.configurationXML = configurationXML;
    }

    private String configurationXML = NULL_STRING;

    @Override
    public void fitAllStringLengths() {
        // Optional fields are cut to their limit with an error log instead of failing. For
        // example, a 40-character environment keeps its first 32 characters.
        if (actionC != null && actionC.length() > 4) {
            logger.error("String length exceeded for "
                    + this.getClass().getName() + ".actionC" + ": expected [4] got "
                    + actionC + "[" + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }
        // The name is the one class field copied into the cache key, so it is never truncated;
        // over 32 characters throws instead. actionC is checked before the name, so it may already
        // be truncated when this throws, while the later fields stay unchanged.
        if (configurationName != null && configurationName.length() > 32) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".configurationName");
        }
        if (configurationDescription != null && configurationDescription.length() > 255) {
            logger.error("String length exceeded for "
                    + this.getClass().getName() + ".configurationDescription" + ": expected [255] got "
                    + configurationDescription + "[" + configurationDescription.length() + "]");
            configurationDescription = configurationDescription.substring(0, 255);
        }
        if (configurationEnvironment != null && configurationEnvironment.length() > 32) {
            logger.error("String length exceeded for "
                    + this.getClass().getName() + ".configurationEnvironment" + ": expected [32] got "
                    + configurationEnvironment + "[" + configurationEnvironment.length() + "]");
            configurationEnvironment = configurationEnvironment.substring(0, 32);
        }
        if (configurationGroup != null && configurationGroup.length() > 32) {
            logger.error("String length exceeded for "
                    + this.getClass().getName() + ".configurationGroup" + ": expected [32] got "
                    + configurationGroup + "[" + configurationGroup.length() + "]");
            configurationGroup = configurationGroup.substring(0, 32);
        }
        if (configurationXML != null && configurationXML.length() > 255) {
            logger.error("String length exceeded for "
                    + this.getClass().getName() + ".configurationXML" + ": expected [255] got "
                    + configurationXML + "[" + configurationXML.length() + "]");
            configurationXML = configurationXML.substring(0, 255);
        }
    }

    @Override
    public String objectAsString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Only positive timestamps are formatted as dates; a value of 0 prints as "null (0)".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        // The delimiter has no newline, so it prefixes the configurationName line and marks where
        // the base fields end and this class's fields begin.
        buf.append("*"); //delimiter
        buf.append("configurationName").append(": [").append(configurationName == NULL_STRING ? "null" : configurationName).append("]\n");
        buf.append("configurationDescription").append(": [").append(configurationDescription == NULL_STRING ? "null" : configurationDescription).append("]\n");
        buf.append("configurationEnvironment").append(": [").append(configurationEnvironment == NULL_STRING ? "null" : configurationEnvironment).append("]\n");
        buf.append("configurationGroup").append(": [").append(configurationGroup == NULL_STRING ? "null" : configurationGroup).append("]\n");
        buf.append("configurationXML").append(": [").append(configurationXML == NULL_STRING ? "null" : configurationXML).append("]\n");
        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {
        RDSConfigurationKey rDSConfigurationKey = new RDSConfigurationKey();
        rDSConfigurationKey.setRDSI(getRDSI());
        rDSConfigurationKey.setAsOfD(getAsOfD());
        rDSConfigurationKey.setValidD(getValidD());
        rDSConfigurationKey.setModelMajorVersion(this.modelMajorVersion);
        rDSConfigurationKey.setModelMinorVersion(this.modelMinorVersion);
        rDSConfigurationKey.setBatchJobId(this.getBatchJobId());
        rDSConfigurationKey.setSrcSys(this.srcSys);
        rDSConfigurationKey.setPubUserID(this.pubUserID);
        rDSConfigurationKey.setIPAddress(this.iPAddress);
        rDSConfigurationKey.setConfigurationName(this.configurationName);
        return rDSConfigurationKey;
    }

    
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The base class reads its part first, which mirrors toData writing the superclass data
        // before the version blocks.
        super.fromData(input);
        int length = 0;
        try {
            // Each version block is preceded by an int length. A zero ends the read, and any
            // fields not yet read keep their constructor defaults, such as the sentinel strings.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) { return; }
            v1_0fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) { return; }
            v2_0fromData(input);
            // Blocks newer than version 2.0 are skipped, so a stream from a newer writer can still
            // be read here.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
        }
    }

    /**
     * The read order must match v1_0toData exactly: actionC, name, description, environment,
     * group, XML. Otherwise each value lands in the wrong field.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input));

        setConfigurationName(DataSerializerHelper.readString(input));

        setConfigurationDescription(DataSerializerHelper.readString(input));

        setConfigurationEnvironment(DataSerializerHelper.readString(input));

        setConfigurationGroup(DataSerializerHelper.readString(input));

        setConfigurationXML(DataSerializerHelper.readString(input));

    }
    
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }
    

    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // Each version block gets a fresh bulk output, closed before the next one opens. This
        // keeps the blocks separate and in the order fromData reads them.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();
        // Written after both version blocks, once every block has been written.
        DataSerializerHelper.writeEndFlag(output); 
    }

    private void v1_0toData(DataOutput output) throws IOException {
        // These six writes define the version 1 block's layout; reordering them here without
        // changing v1_0fromData in the same way corrupts reads.
        DataSerializerHelper.writeString(actionC, output);

        DataSerializerHelper.writeString(configurationName, output);

        DataSerializerHelper.writeString(configurationDescription, output);

        DataSerializerHelper.writeString(configurationEnvironment, output);
        DataSerializerHelper.writeString(configurationGroup, output);
        DataSerializerHelper.writeString(configurationXML, output);

    }
    
    private void v2_0toData(DataOutput output) throws IOException  {
        baseCrossVersionToData(output);
    }
    
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the fields by Java's default mechanism only. The Instantiator and fromData play
        // no part on this path.
        in.defaultReadObject();
    }

    @Override
    public int[] getEntityCount() {
        // Reports this value as a single entity.
        return new int[] {1};
    }

}
