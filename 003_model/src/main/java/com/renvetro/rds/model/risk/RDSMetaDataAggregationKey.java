/*
 * A cache key for an aggregation record: the superclass's time-series key data plus scenarioId,
 * dataSetId and aggrnName, with an identifier in the same caret format that
 * RDSMetaDataAggregationImpl builds. Each setter rebuilds the identifier, and fromData and
 * readObject rebuild it after loading. The serialized form is superclass data, a v1 block with the
 * three fields, a v2 block, then an end marker; reading stops early at a zero-length block.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;

public class RDSMetaDataAggregationKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;

    /**
     * These fields start at 0 and null rather than at Long.MIN_VALUE and NULL_STRING.
     * objectAsString therefore prints an unset id as 0, not "null".
     */
    private long scenarioId;
    private long dataSetId;
    private String aggrnName;

    /**
     * Transient and null until a setter, fromData or readObject builds it.
     */
    private transient String compositeKey;

    static {
        // Registers a GemFire factory under class id 3121 so that DataSerializer can recreate keys
        // by id. The id must be unique among registered classes.
        Instantiator.register(new Instantiator(RDSMetaDataAggregationKey.class, 3121) {
            public DataSerializable newInstance() {
                return new RDSMetaDataAggregationKey();
            }
        }, false);
    }

    public void setScenarioId(long scenarioId) {
        this.scenarioId = scenarioId;
        updateCompositeKey();
    }

    public long getScenarioId() {
        return scenarioId;
    }

    public void setDataSetId(long dataSetId) {
        this.dataSetId = dataSetId;
        updateCompositeKey();
    }

    public long getDataSetId() {
        return dataSetId;
    }

    public void setAggrnName(String aggrnName) {
        this.aggrnName = aggrnName;
        updateCompositeKey();
    }

    public String getAggrnName() {
        return aggrnName;
    }

    public String getIdentifier() {
        return compositeKey;
    }
    
    /**
     * Rebuilt on every setter call, with no suppression flag. For example, 7, 12 and "EOD" give
     * "7^12^EOD", matching the record's identifier for the same fields.
     */
    private void updateCompositeKey() {
        compositeKey = ""
                + scenarioId
                + "^"
                + dataSetId
                + "^"
                + aggrnName;
    }

    /**
     * Java deserialization leaves the transient compositeKey null, so it is recomputed from the
     * restored fields.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }


    public void fitAllStringLengths() {
    }

    /**
     * Same layout as the record's text, without actionC or status entries.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD")
                .append(": [")
                .append((getAsOfD() > 0) ? new java.util.Date(getAsOfD()) : "null")
                .append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD")
                .append(": [")
                .append((getValidD() > 0) ? new java.util.Date(getValidD()) : "null")
                .append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion())
                .append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion())
                .append("]\n");
        buf.append("srcSys")
                .append(": [")
                .append((this.srcSys == NULL_STRING) ? "null" : this.srcSys)
                .append("]\n");
        buf.append("pubUserID")
                .append(": [")
                .append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID)
                .append("]\n");
        buf.append("iPAddress")
                .append(": [")
                .append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress)
                .append("]\n");
        buf.append("*").append("scenarioId").append(": [")
                .append((this.scenarioId == Long.MIN_VALUE) ? "null" : this.scenarioId)
                .append("]\n");
        buf.append("*").append("dataSetId").append(": [")
                .append((this.dataSetId == Long.MIN_VALUE) ? "null" : this.dataSetId)
                .append("]\n");
        buf.append("*")
                .append("aggrnName")
                .append(": [")
                .append((this.aggrnName == NULL_STRING) ? "null" : this.aggrnName)
                .append("]\n");

        return buf.toString();
    }

    /**
     * Reads the same block sequence as the record. A zero length returns early, leaving the
     * remaining key fields unchanged.
     */
    public void fromData(DataInput input) throws java.io.IOException, ClassNotFoundException {

        super.fromData(input);
        int length = 0;
        try {

            ////////////////////////////////
            // v1.0
            ////////////////////////////////
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v1_0fromData(input);

            ////////////////////////////////
            // v2.0
            ////////////////////////////////
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v2_0fromData(input);

            ////////////////////////////////
            // variance in lengths
            ////////////////////////////////
            DataSerializerHelper.skipFutureVersion(input);

        } finally {
            // Runs on early return and on exceptions, so the identifier matches whatever fields
            // were read.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws java.io.IOException,
            ClassNotFoundException {
        // The order must match v1_0toData: scenarioId, dataSetId, aggrnName.
        setScenarioId(DataSerializer.readPrimitiveLong(input));
        setDataSetId(DataSerializer.readPrimitiveLong(input));
        setAggrnName(DataSerializerHelper.readString(input));

    }

    private void v2_0fromData(DataInput input) throws java.io.IOException,
            ClassNotFoundException {
        baseCrossVersionFromData(input);
    }

    /**
     * Mirrors fromData. Each block is written through its own bulk output, closed before the next
     * one, then followed by the end marker.
     */
    public void toData(DataOutput output) throws java.io.IOException {

        super.toData(output);

        DataOutput bulkOutput = null;

        ////////////////////////////////
        // v1.0
        ////////////////////////////////
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        ((BulkDataOutputStream) bulkOutput).close();

        ////////////////////////////////
        // v2.0
        ////////////////////////////////
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        ((BulkDataOutputStream) bulkOutput).close();
        bulkOutput = null;

        ////////////////////////////////
        // write end of object marker
        ////////////////////////////////
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws java.io.IOException {
        DataSerializer.writePrimitiveLong(scenarioId, output);
        DataSerializer.writePrimitiveLong(dataSetId, output);
        DataSerializerHelper.writeString(aggrnName, output);

    }

    private void v2_0toData(DataOutput output) throws java.io.IOException {
        baseCrossVersionToData(output);
    }
}
