/*
 * Holds one aggregation record, keyed by scenario id, data set id and aggregation name, together
 * with a map of per-measure status entries, and carries it through GemFire serialization. The
 * three key setters rebuild a caret-joined identifier string, and getCacheKey copies the same
 * fields into an RDSMetaDataAggregationKey. toData writes the superclass data, then a v1 block
 * with this class's fields and every status entry, then a v2 block, then an end marker. fromData
 * reads the same sequence and can stop after any block whose length reads as zero. Status entries
 * are inner-class instances bound to the record that created them.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSModel;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSMetaDataAggregationImpl extends AbstractRDSTimeSeriesModelValue
        implements RDSMetaDataAggregation {

    /**
     * Used only by fitAllStringLengths, to report strings that were cut down.
     */
    private static final Logger logger = Logger.getLogger(RDSMetaDataAggregationImpl.class);
    /**
     * Stamped on each new instance by the constructor and copied into the cache key by
     * getCacheKey.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    /**
     * No key setter runs here, so compositeKey stays null and getIdentifier returns null until a
     * key setter or deserialization sets it.
     */
    public RDSMetaDataAggregationImpl() {
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }

    private static final long serialVersionUID = 1L;

    
    /**
     * Maps each entry's key (its measureId as a decimal string) to the entry. Single get, put and
     * remove calls go through the synchronized wrapper. Initial capacity is 2.
     */
    private Map<String, MeasureStatus> metaDataMap = Collections
            .synchronizedMap(new HashMap<String, MeasureStatus>(2));

    @Override
    public MeasureStatus getMetaData(String key) {
        return metaDataMap.get(key);
    }

    /**
     * The entry is stored under the key it has at insertion time, so a later setMeasureId leaves
     * it under its old key. A second entry with the same measureId replaces the first. Null is
     * ignored.
     */
    public void setMetaData(MeasureStatus metaData) {
        if (metaData != null) {
            this.metaDataMap.put(metaData.getKey(), metaData);
        }
    }

    /**
     * Copies the entries into a new set, so adding to or removing from the returned set leaves the
     * map unchanged; the same holds for the two copies below.
     */
    public Set<Map.Entry<String, MeasureStatus>> entriesMetaData() {
        return new HashSet<Map.Entry<String, MeasureStatus>>(this.metaDataMap.entrySet());
    }

    public Set<String> keysMetaData() {
        return new HashSet<String>(this.metaDataMap.keySet());
    }

    public Collection<MeasureStatus> valuesMetaData() {
        return new ArrayList<MeasureStatus>(this.metaDataMap.values());
    }

    /**
     * Removes by key, so any stored entry with the same measureId goes, even if it is a different
     * object.
     */
    public void removeMetaData(MeasureStatus metaData) {
        if (metaData != null) {
            this.metaDataMap.remove(metaData.getKey());
        }
    }

    
    /**
     * Transient; it is rebuilt by updateCompositeKey after setters and after either form of
     * deserialization.
     */
    private transient String compositeKey;

    public String getIdentifier() {
        return this.compositeKey;
    }

    /**
     * Fails on a negative asOfD or validD, on any key field still holding its initial value
     * (Long.MIN_VALUE or NULL_STRING), or on any entry whose measureId is unset. An empty map
     * passes.
     */
    public boolean isValid() {

        // check timekeys
        if ((getAsOfD() < 0) || (getValidD() < 0)) {
            return false;
        }

        // check key fields
        if ((this.scenarioId == Long.MIN_VALUE) || (this.dataSetId == Long.MIN_VALUE)
                || (this.aggrnName == NULL_STRING)) {
            return false;
        }

        // Aggregate objects
        Collection<MeasureStatus> metaDataValues = this.metaDataMap.values();
        for (MeasureStatus v : metaDataValues) {
            if (!v.isValid()) {
                return false;
            }
        }

        return true;
    }

    /**
     * fromData clears this flag so that each setter skips the rebuild, then sets it again and
     * rebuilds once.
     */
    private transient boolean updateCompositeKeyFlag = true;

    
    /**
     * Example: scenarioId 7, dataSetId 12 and aggrnName "EOD" give "7^12^EOD". A null aggrnName
     * appears as "null", and an unset id appears as -9223372036854775808.
     */
    private void updateCompositeKey() {
        if (updateCompositeKeyFlag) {
            this.compositeKey = ""
                    + scenarioId
                    + "^"
                    + dataSetId
                    + "^"
                    + aggrnName;
        }
    }
    /**
     * fitAllStringLengths caps this field at 4 characters.
     */
    private String actionC = NULL_STRING;

    
    /**
     * Long.MIN_VALUE marks the field as unset, both here and in dataSetId; isValid and
     * objectAsString test for it.
     */
    private long scenarioId = Long.MIN_VALUE;

    
    private long dataSetId = Long.MIN_VALUE;

    
    /**
     * Capped at 30 characters by fitAllStringLengths; NULL_STRING marks it unset.
     */
    private String aggrnName = NULL_STRING;

    public String getActionC() {
        return this.actionC;
    }

    public void setActionC(final String actionC) {
        this.actionC = actionC;
    }

    public long getScenarioId() {
        return this.scenarioId;
    }

    public void setScenarioId(final long scenarioId) {
        this.scenarioId = scenarioId;
        updateCompositeKey();
    }

    public long getDataSetId() {
        return this.dataSetId;
    }

    public void setDataSetId(final long dataSetId) {
        this.dataSetId = dataSetId;
        updateCompositeKey();
    }

    public String getAggrnName() {
        return this.aggrnName;
    }

    public void setAggrnName(final String aggrnName) {
        this.aggrnName = aggrnName;
        updateCompositeKey();
    }

    static {
        // Registers a factory with GemFire under class id 65, so that DataSerializer can create an
        // empty instance before calling fromData. The id must differ from every other registered
        // class.
        Instantiator.register(new Instantiator(RDSMetaDataAggregationImpl.class, 65) {
            public DataSerializable newInstance() {
                return new RDSMetaDataAggregationImpl();
            }
        }, false);
    }

    /**
     * Over-long values are logged and truncated. For example, actionC "ABCDEF" becomes "ABCD", and
     * a 35-character aggrnName keeps its first 30 characters. Every map value must be a
     * MeasureStatusImpl, or the cast throws ClassCastException.
     */
    public void fitAllStringLengths() {
        if ((this.actionC != null) && (this.actionC.length() > 4)) {
            logger.error("String length exceeded for " + this.getClass().getName()
                    + ".actionC: expected [4] got " + actionC + "["
                    + this.actionC.length() + "]");
            this.actionC = this.actionC.substring(0, 4);
        }
        if ((this.aggrnName != null) && (this.aggrnName.length() > 30)) {
            logger.error("String length exceeded for " + this.getClass().getName()
                    + ".aggrnName: expected [30] got " + aggrnName + "["
                    + this.aggrnName.length() + "]");
            this.aggrnName = this.aggrnName.substring(0, 30);
        }
        for (java.util.Iterator<MeasureStatus> metaDataIter = this.metaDataMap.values()
                .iterator(); metaDataIter.hasNext();) {
            MeasureStatusImpl e = (MeasureStatusImpl) metaDataIter.next();
            e.fitAllStringLengths();
        }
    }

    /**
     * Writes one line per field and marks key fields with "*". Times print as dates only when
     * positive; otherwise they print as "null", with the raw value in parentheses. Each entry's
     * text follows between the two marker lines.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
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
        buf.append("actionC")
                .append(": [")
                .append((this.actionC == NULL_STRING) ? "null" : this.actionC)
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

        buf.append("==  metaData entries ==\n");
        Collection<MeasureStatus> values = metaDataMap.values();
        for (MeasureStatus v : values) {
            buf.append(v.objectAsString());

        }
        buf.append("== metaData ==\n");

        return buf.toString();
    }

    /**
     * The key's own setters build its identifier, so it has the same caret format as getIdentifier
     * here. Status entries are not copied into the key.
     */
    public RDSModel getCacheKey() {
        RDSMetaDataAggregationKey rDSMetaDataAggregationKey = new RDSMetaDataAggregationKey();
        rDSMetaDataAggregationKey.setRDSI(this.getRDSI());
        rDSMetaDataAggregationKey.setAsOfD(this.getAsOfD());
        rDSMetaDataAggregationKey.setValidD(this.getValidD());
        rDSMetaDataAggregationKey.setModelMajorVersion(this.modelMajorVersion);
        rDSMetaDataAggregationKey.setModelMinorVersion(this.modelMinorVersion);
        rDSMetaDataAggregationKey.setBatchJobId(this.getBatchJobId());
        rDSMetaDataAggregationKey.setSrcSys(this.srcSys);
        rDSMetaDataAggregationKey.setPubUserID(this.pubUserID);
        rDSMetaDataAggregationKey.setIPAddress(this.iPAddress);
        
        rDSMetaDataAggregationKey.setScenarioId(this.scenarioId);
        rDSMetaDataAggregationKey.setDataSetId(this.dataSetId);
        rDSMetaDataAggregationKey.setAggrnName(this.aggrnName);
        
        return rDSMetaDataAggregationKey;
    }

    /**
     * Superclass data is read first, then the blocks in the order toData wrote them. A zero length
     * before a block returns early, so that block and any later ones leave their fields at their
     * current values.
     */
    public void fromData(DataInput input) throws java.io.IOException, ClassNotFoundException {

        super.fromData(input);
        int length = 0;
        try {

            updateCompositeKeyFlag = false;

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
            // Runs on early return and on exceptions too, so the identifier always reflects
            // whatever key fields were read.
            updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
    }

    /**
     * The field order must match v1_0toData exactly: actionC, scenarioId, dataSetId, aggrnName,
     * the entry count, then the entries. Entries pass through setMetaData, so duplicate measureIds
     * collapse to the last one read.
     */
    private void v1_0fromData(DataInput input) throws java.io.IOException,
            ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input));
        setScenarioId(DataSerializer.readPrimitiveLong(input));
        setDataSetId(DataSerializer.readPrimitiveLong(input));
        setAggrnName(DataSerializerHelper.readString(input));

        int metaDataSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < metaDataSize; i++) {
            // Created as an inner instance of this record, then filled from the stream.
            MeasureStatusImpl value = new MeasureStatusImpl();
            value.fromData(input);
            setMetaData(value);
        }
    }

    private void v2_0fromData(DataInput input) throws java.io.IOException,
            ClassNotFoundException {
        baseCrossVersionFromData(input);
    }

    /**
     * The order must mirror fromData. Each version block goes through its own bulk output, which
     * is closed before the next block starts.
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

    /**
     * Writes the count first so the reader knows how many entries follow. Every value must be a
     * MeasureStatusImpl, or the cast throws.
     */
    private void v1_0toData(DataOutput output) throws java.io.IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveLong(scenarioId, output);
        DataSerializer.writePrimitiveLong(dataSetId, output);
        DataSerializerHelper.writeString(aggrnName, output);

        DataSerializerHelper.writeInt(metaDataMap.size(), output);
        Collection<MeasureStatus> metaDatavalues = metaDataMap.values();
        for (MeasureStatus metaDatavalue : metaDatavalues) {
            MeasureStatusImpl e = (MeasureStatusImpl) metaDatavalue;
            e.toData(output);
        }
    }

    private void v2_0toData(DataOutput output) throws java.io.IOException {
        baseCrossVersionToData(output);
    }

    /**
     * Java deserialization does not run this class's field initializers, so the transient flag
     * would be false and compositeKey null. This method restores both.
     */
    private void readObject(final java.io.ObjectInputStream in) throws IOException,
            ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    /**
     * Counts this record plus its entries; for example, 3 entries give {1, 3}.
     */
    public int[] getEntityCount() {
        int[] counts = new int[2];
        counts[0] = 1;
        counts[1] = metaDataMap.size();
        return counts;
    }

    
    /**
     * Each entry passes its enclosing record to the superclass, so it must be created through a
     * record instance.
     */
    public class MeasureStatusImpl extends AbstractRDSModel.AbstractMultiEntryField
            implements MeasureStatus, DataSerializable {

        private static final long serialVersionUID = 1L;

        protected MeasureStatusImpl() {
            super(RDSMetaDataAggregationImpl.this);
        }

        public MeasureStatusImpl(long measureId) {
            super(RDSMetaDataAggregationImpl.this);
            this.measureId = measureId;
        }

        /**
         * For example, measureId 42 gives "42".
         */
        public String getKey() {
            return "" + this.measureId;
        }

        /**
         * Only measureId is checked; statusId may stay at Long.MIN_VALUE.
         */
        public boolean isValid() {

            // check key fields
            if (this.measureId == Long.MIN_VALUE) {
                return false;
            }

            return true;
        }

        
        private long measureId = Long.MIN_VALUE;

        
        private long statusId = Long.MIN_VALUE;

        public long getMeasureId() {
            return this.measureId;
        }

        public void setMeasureId(final long measureId) {
            this.measureId = measureId;
        }

        public long getStatusId() {
            return this.statusId;
        }

        public void setStatusId(final long statusId) {
            this.statusId = statusId;
        }

        public void fitAllStringLengths() {
        }

        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(this.getKey()).append("]\n");
            buf.append("*").append("measureId").append(": [")
                    .append((this.measureId == Long.MIN_VALUE) ? "null" : this.measureId)
                    .append("]\n");
            buf.append("statusId").append(": [")
                    .append((this.statusId == Long.MIN_VALUE) ? "null" : this.statusId)
                    .append("]\n");
            return buf.toString();
        }

        /**
         * Unlike the outer class, this reads no superclass data: only one length-prefixed block. A
         * zero length leaves both ids at Long.MIN_VALUE.
         */
        public void fromData(DataInput input) throws java.io.IOException,
                ClassNotFoundException {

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
                // variance in lengths
                ////////////////////////////////
                DataSerializerHelper.skipFutureVersion(input);

            } finally {

            }
        }

        private void v1_0fromData(DataInput input) throws java.io.IOException,
                ClassNotFoundException {
            setMeasureId(DataSerializer.readPrimitiveLong(input));
            setStatusId(DataSerializer.readPrimitiveLong(input));
        }

        /**
         * Writes one v1 block and the end marker, with no superclass data, which matches fromData.
         */
        public void toData(DataOutput output) throws java.io.IOException {

            DataOutput bulkOutput = null;

            ////////////////////////////////
            // v1.0
            ////////////////////////////////
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            ((BulkDataOutputStream) bulkOutput).close();
            bulkOutput = null;

            ////////////////////////////////
            // write end of object marker
            ////////////////////////////////
            DataSerializerHelper.writeEndFlag(output);
        }

        private void v1_0toData(DataOutput output) throws java.io.IOException {
            DataSerializer.writePrimitiveLong(measureId, output);
            DataSerializer.writePrimitiveLong(statusId, output);
        }
    }
}
