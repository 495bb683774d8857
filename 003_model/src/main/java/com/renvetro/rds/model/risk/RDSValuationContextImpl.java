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
 * Defines a valuation context.
 * 
 */
public class RDSValuationContextImpl extends AbstractRDSTimeSeriesModelValue implements RDSValuationContext {


    private static final Logger logger = Logger.getLogger(RDSValuationContextImpl.class);

    /**
     * This is the Major Version number for the valuation context Model. This should be incremented at the time that the serialized
     * form changes in an
     * incompatible way.
     */
    public static final int MODEL_MAJOR_VERSION = 2;

    /**
     * This is the Minor version number for the valuation context Model. This should be incremented each time the serialized
     * form changes
     * in a compatible way.
     */
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Cached identifier built from srcSys and valuationContextExtId
     */
    private transient String compositeKey;

    /**
     * Create a new instance of {@link RDSValuationContextImpl}, initializing
     * {@link #MODEL_MAJOR_VERSION} and {@link #MODEL_MINOR_VERSION}
     */
    public RDSValuationContextImpl() {
        // Every new instance is stamped with these versions, including those the Instantiator
        // creates for fromData.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Null on a new instance until setSrcSys, setValuationContextExtId or fromData has run,
        // since the constructor does not build the key.
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // An unset string is the NULL_STRING sentinel, compared by identity. An asOfD or validD of
        // zero still counts as valid; only negative values fail.
        if (   getAsOfD() < 0
            || getValidD() < 0
            || srcSys == NULL_STRING
            || valuationContextExtId == NULL_STRING)
        {
            return false;
        }
        return true;
    }

    /**
     * Cleared only while fromData runs, so the setter calls there store their values without
     * rebuilding compositeKey each time.
     */
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * Rebuilds the composite key; suspended while deserializing, which
     * rebuilds it once at the end.
     */
    private void updateCompositeKey() {
        if (updateCompositeKeyFlag) {
            // With srcSys "SYS" and extId "EXT42" the result is "SYS^EXT42". A null part appears
            // as the text "null".
            compositeKey = "" 
                           + this.srcSys
                           + "^" + this.valuationContextExtId;
        }
    }

    // ------ model fields ------
    private String actionC = NULL_STRING;
    /**
     * Unset values are NULL_STRING for strings and MIN_VALUE for numbers, and objectAsString
     * prints both as "null".
     */
    private String valuationContextExtId = NULL_STRING;
    private long   valuationContextLinkId = Long.MIN_VALUE;
    private long   valuationJobId = Long.MIN_VALUE;
    private long   valuationBatchId = Long.MIN_VALUE;
    private String owner = NULL_STRING;
    private long   statusId = Long.MIN_VALUE;
    private long   startTime = Long.MIN_VALUE;
    private long   endTime = Long.MIN_VALUE;
    private int    assetCount = Integer.MIN_VALUE;
    private String valuationContextMetaData  = NULL_STRING;
    private String valuationType = NULL_STRING;

    static {
      // Registers the class with GemFire under id 51, and newInstance supplies the empty object
      // that fromData then fills. Data already written refers to this id, so it must not change or
      // be reused for another class.
      Instantiator.register(new Instantiator(RDSValuationContextImpl.class, 51) {
        @Override
        public DataSerializable newInstance() { return new RDSValuationContextImpl(); }
      }, false);
    }


    /**
     * @return   the actionC
     */
    @Override
    public String getActionC() {
        return actionC;
    }


    /**
     * @param actionC   the actionC to set
     */
    public void setActionC(String actionC) {
        this.actionC = actionC;
    }


    /**
     * @return   the valuationContextExtId
     */
    @Override
    public String getValuationContextExtId() {
        return valuationContextExtId;
    }


    /**
     * @param valuationContextExtId   the valuationContextExtId to set
     */
    public void setValuationContextExtId(String valuationContextExtId) {
        this.valuationContextExtId = valuationContextExtId;
        updateCompositeKey();
    }


    /**
     * @return   the valuationContextLinkId
     */
    @Override
    public long getValuationContextLinkId() {
        return valuationContextLinkId;
    }


    /**
     * @param valuationContextLinkId   the valuationContextLinkId to set
     */
    public void setValuationContextLinkId(long valuationContextLinkId) {
        this.valuationContextLinkId = valuationContextLinkId;
    }


    /**
     * @return   the valuationJobId
     */
    @Override
    public long getValuationJobId() {
        return valuationJobId;
    }


    /**
     * @param valuationJobId   the valuationJobId to set
     */
    public void setValuationJobId(long valuationJobId) {
        this.valuationJobId = valuationJobId;
    }


    /**
     * @return   the valuationBatchId
     */
    @Override
    public long getValuationBatchId() {
        return valuationBatchId;
    }


    /**
     * @param valuationBatchId   the valuationBatchId to set
     */
    public void setValuationBatchId(long valuationBatchId) {
        this.valuationBatchId = valuationBatchId;
    }


    /**
     * @return   the owner
     */
    @Override
    public String getOwner() {
        return owner;
    }


    /**
     * @param owner   the owner to set
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }


    /**
     * @return   the statusId
     */
    @Override
    public long getStatusId() {
        return statusId;
    }


    /**
     * @param statusId   the statusId to set
     */
    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }


    /**
     * @return   the startTime
     */
    @Override
    public long getStartTime() {
        return startTime;
    }


    /**
     * @param startTime   the startTime to set
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }


    /**
     * @return   the endTime
     */
    @Override
    public long getEndTime() {
        return endTime;
    }


    /**
     * @param endTime   the endTime to set
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }


    /**
     * @return   the assetCount
     */
    @Override
    public int getAssetCount() {
        return assetCount;
    }


    /**
     * @param assetCount   the assetCount to set
     */
    public void setAssetCount(int assetCount) {
        this.assetCount = assetCount;
    }


    /**
     * @return   the valuationContextMetaData
     */
    @Override
    public String getValuationContextMetaData() {
        return valuationContextMetaData;
    }


    /**
     * @param valuationContextMetaData   the valuationContextMetaData to set
     */
    public void setValuationContextMetaData(String valuationContextMetaData) {
        this.valuationContextMetaData = valuationContextMetaData;
    }


    /**
     * @return   the valuationType
     */
    @Override
    public String getValuationType() {
        return valuationType;
    }


    /**
     * @param valuationType   the valuationType to set
     */
    public void setValuationType(String valuationType) {
        this.valuationType = valuationType;
    }


    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    /**
     * Checks the length of the String fields. If any of them is longer
     * than allowed, an error is logged and the String is truncated.
     */
    @Override
    public void fitAllStringLengths() {
        // Limits are 4 for actionC, 80 for valuationContextExtId, 16 for owner, and 255 for
        // metadata and valuationType. Null fields are skipped. Truncation keeps the leading
        // characters, so "ABCDE" becomes "ABCD". srcSys and the other base-class strings are not
        // checked here.
        if ((actionC != null) && (actionC.length() > 4)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".actionC: expected [" + 4 + "] got " + actionC + "["
                         + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }

        if ((valuationContextExtId != null) && (valuationContextExtId.length() > 80)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".valuationContextExtId: expected [" + 80 + "] got "
                         + valuationContextExtId + "[" + valuationContextExtId.length() + "]");
            valuationContextExtId = valuationContextExtId.substring(0, 80);
        }

        if ((owner != null) && (owner.length() > 16)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".owner: expected [" + 16 + "] got " + owner + "["
                         + owner.length() + "]");
            owner = owner.substring(0, 16);
        }

        if ((valuationContextMetaData != null) && (valuationContextMetaData.length() > 255)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".valuationContextMetaData: expected [" + 255
                         + "] got " + valuationContextMetaData + "[" + valuationContextMetaData.length() + "]");
            valuationContextMetaData = valuationContextMetaData.substring(0, 255);
        }

        if ((valuationType != null) && (valuationType.length() > 255)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".valuationType: expected [" + 255 + "] got "
                         + valuationType + "[" + valuationType.length() + "]");
            valuationType = valuationType.substring(0, 255);
        }

    }


    /**
     * @return   a readable listing of all fields
     */
    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        String s;


        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");

        // Only positive times are shown as dates. Zero and negative values print "null", with the
        // raw number kept in parentheses.
        if (this.getAsOfD() > 0) {
            s = (new Date(this.getAsOfD())).toString();
        } else {
            s = "null";
        }

        buf.append("asOfD").append(": [").append(s).append(" (").append(this.getAsOfD()).append(")]\n");

        if (this.getValidD() > 0) {
            s = (new Date(this.getValidD())).toString();
        } else {
            s = "null";
        }

        buf.append("validD").append(": [").append(s).append(" (").append(this.getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");

        buf.append("*");

        buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress).append("]\n");
        buf.append("actionC").append(": [").append((this.actionC == NULL_STRING) ? "null" : this.actionC).append("]\n");
        buf.append("*");

        buf.append("valuationContextExtId").append(": [").append((this.valuationContextExtId == NULL_STRING) ? "null" : this.valuationContextExtId).append("]\n");
        buf.append("valuationContextLinkId").append(": [").append((this.valuationContextLinkId == Long.MIN_VALUE) ? "null" : this.valuationContextLinkId).append("]\n");
        buf.append("valuationJobId").append(": [").append((this.valuationJobId == Long.MIN_VALUE) ? "null" : this.valuationJobId).append("]\n");
        buf.append("valuationBatchId").append(": [").append((this.valuationBatchId == Long.MIN_VALUE) ? "null" : this.valuationBatchId).append("]\n");
        buf.append("owner").append(": [").append((this.owner == NULL_STRING) ? "null" : this.owner).append("]\n");
        buf.append("statusId").append(": [").append((this.statusId == Long.MIN_VALUE) ? "null" : this.statusId).append("]\n");
        // Unlike asOfD and validD, start and end times count as unset only at Long.MIN_VALUE, so
        // zero or negative times are still printed as dates.
        if (this.startTime != Long.MIN_VALUE) {
            s = (new Date(this.startTime)).toString();
        } else {
            s = "null";
        }
        buf.append("startTime").append(": [").append(s).append(" (").append(this.startTime).append(")]\n");        if (this.endTime != Long.MIN_VALUE) {
            s = (new Date(this.endTime)).toString();
        } else {
            s = "null";
        }
        buf.append("endTime").append(": [").append(s).append(" (").append(this.endTime).append(")]\n");
        buf.append("assetCount").append(": [").append((this.assetCount == Integer.MIN_VALUE) ? "null" : this.assetCount).append("]\n");
        buf.append("valuationContextMetaData").append(": [").append((this.valuationContextMetaData == NULL_STRING) ? "null" : this.valuationContextMetaData).append("]\n");
        buf.append("valuationType").append(": [").append((this.valuationType == NULL_STRING) ? "null" : this.valuationType).append("]\n");
        return buf.toString();
    }


    @Override
    public RDSModel getCacheKey() {
        // Only identifying fields are copied into the key. Owner, statusId, start and end time,
        // assetCount, valuationContextLinkId, actionC and metadata are left out, so two contexts
        // that differ only in those give keys with the same field values.
        RDSValuationContextKey rDSValuationContextKey = new RDSValuationContextKey();
        rDSValuationContextKey.setRDSI(this.getRDSI());
        rDSValuationContextKey.setAsOfD(this.getAsOfD());
        rDSValuationContextKey.setValidD(this.getValidD());
        rDSValuationContextKey.setModelMajorVersion(modelMajorVersion);
        rDSValuationContextKey.setModelMinorVersion(modelMinorVersion);
        rDSValuationContextKey.setBatchJobId(getBatchJobId());
        rDSValuationContextKey.setSrcSys(this.srcSys);
        rDSValuationContextKey.setPubUserID(this.pubUserID);
        rDSValuationContextKey.setIPAddress(this.iPAddress);
        rDSValuationContextKey.setValuationContextExtId(this.valuationContextExtId);
        rDSValuationContextKey.setValuationJobId(this.valuationJobId);
        rDSValuationContextKey.setValuationBatchId(this.valuationBatchId);
        rDSValuationContextKey.setValuationType(this.valuationType);
        return rDSValuationContextKey;
    }


    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Base-class fields come first in the stream, matching super.toData at the start of
        // toData, and must stay in that position.
        super.fromData(input);
        int length = 0;
        try {
        	// Cleared only after super.fromData, so any rebuild triggered while the base-class
        	// fields are read still takes place. From here on the setters only store values until
        	// the finally block.
        	updateCompositeKeyFlag = false;
/*   Do not change the order of the fields without keeping to the versioning scheme:
       * each version block is preceded by an int, and zero means no further blocks follow.

       * version 1.0 is read in "v1_0fromData": actionC, valuationContextExtId, the link, job and
       * batch ids, owner, statusId, start and end time, assetCount and valuationContextMetaData.

       * version 1.1 is read in "v1_1fromData": valuationType.

       * version 2.0 is read in "v2_0fromData": the cross-version fields of the base classes.

       * Blocks of later versions are skipped.
       */
        //---------- Deserialize version 1.0 ---------------//
          length = DataSerializerHelper.readInt(input);
          // A stream from an older writer may hold fewer blocks. A zero marker ends the read and
          // leaves the remaining fields at their initial values, such as Long.MIN_VALUE or
          // NULL_STRING.
          if (length == 0) return;          v1_0fromData(input);


          //---------- Deserialize version 1.1 ---------------//
          length = DataSerializerHelper.readInt(input);
          if (length == 0) return;          v1_1fromData(input);
    
         //---------- Deserialize version 2.0 ---------------//
         length = DataSerializerHelper.readInt(input);
         if (length == 0) return;          v2_0fromData(input);
    
        DataSerializerHelper.skipFutureVersion(input);
        } finally {
          // Runs on every exit, including the early returns on a zero block marker and an
          // IOException part way through. The object is never left with rebuilding switched off or
          // with a compositeKey that no longer matches srcSys and valuationContextExtId.
          updateCompositeKeyFlag = true;
          updateCompositeKey();
        }
    }


    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input));
        setValuationContextExtId(DataSerializerHelper.readString(input));
        setValuationContextLinkId(DataSerializer.readPrimitiveLong(input));

        setValuationJobId(DataSerializer.readPrimitiveLong(input));
        setValuationBatchId(DataSerializer.readPrimitiveLong(input));
        setOwner(DataSerializerHelper.readString(input));
        setStatusId(DataSerializer.readPrimitiveLong(input));
        setStartTime(DataSerializer.readPrimitiveLong(input));
        setEndTime(DataSerializer.readPrimitiveLong(input));
        setAssetCount(DataSerializer.readPrimitiveInt(input));
        setValuationContextMetaData(DataSerializerHelper.readString(input));

    }


    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        setValuationType(DataSerializerHelper.readString(input));
    }


    /**
     * Reads what v2_0toData writes. Both delegate to the base class, so that base-class pair has
     * to stay symmetric.
     */
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }


    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
/*
       * version 1.0 is written in "v1_0toData", version 1.1 in "v1_1toData" and
       * version 2.0 in "v2_0toData", each as its own block, followed by the end flag.
       */
  bulkOutput = DataSerializerHelper.getBulkOutput(output);
      
    // Each version block is written through its own bulk output and closed before the next block
    // begins. The order must match the reading order in fromData: 1.0, then 1.1, then 2.0, then
    // the end flag.
    v1_0toData(bulkOutput);
    bulkOutput.close();
     
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
      
    v1_1toData(bulkOutput);
    bulkOutput.close();
     
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
      
    v2_0toData(bulkOutput);
    bulkOutput.close();
     

        DataSerializerHelper.writeEndFlag(output);

    }


    private void v1_0toData(DataOutput output) throws IOException {
        // Order and types here must mirror v1_0fromData exactly. The stream carries no field
        // names, so swapping two of the longs would be read back into the wrong fields without any
        // error.
        DataSerializerHelper.writeString(actionC, output);
            DataSerializerHelper.writeString(valuationContextExtId, output);
            DataSerializer.writePrimitiveLong(valuationContextLinkId, output);
            DataSerializer.writePrimitiveLong(valuationJobId, output);
            DataSerializer.writePrimitiveLong(valuationBatchId, output);
            DataSerializerHelper.writeString(owner, output);
            DataSerializer.writePrimitiveLong(statusId, output);
            DataSerializer.writePrimitiveLong(startTime, output);
            DataSerializer.writePrimitiveLong(endTime, output);
            DataSerializer.writePrimitiveInt(assetCount, output);
            DataSerializerHelper.writeString(valuationContextMetaData, output);
    } 


    
    private void v1_1toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(valuationType, output);
    } 


    
    private void v2_0toData(DataOutput output) throws IOException {
      baseCrossVersionToData(output);
    } 


    // Use readObject method to do any needed initialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Field initializers do not run on Java deserialization, so the transient flag would come
        // back false and compositeKey null. Both are restored here from the deserialized fields.
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }


    @Override
    public int[] getEntityCount() {
        return new int[] {1};
    }
}
