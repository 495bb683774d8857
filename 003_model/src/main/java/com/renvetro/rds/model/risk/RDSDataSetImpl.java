/*
 * Holds one data-set record as a time-series model value, whose identity is a source system plus
 * an external id, with a name, description, group and action code alongside. The setters for the
 * source system and the external id rebuild a cached composite key, except while fromData has
 * switched that rebuilding off; fromData switches it back on in a finally block. GemFire
 * serialization writes the superclass state, then a v1.0 section of this class's strings, then a
 * v2.0 section of base cross-version data, then an end flag, and fromData reads them back in the
 * same order. getCacheKey and fitAllStringLengths are separate helpers for keying and for fitting
 * strings to fixed lengths.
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

public class RDSDataSetImpl
    extends AbstractRDSTimeSeriesModelValue
    implements RDSDataSet {

    private static final Logger logger = Logger.getLogger(RDSDataSetImpl.class);

    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Stamps model version 2.0 on each new instance, and getCacheKey copies that version into the
     * key.
     */
    public RDSDataSetImpl () {
        super ();
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Returns the cached key string instead of building it, so the result is null on a new
     * instance until setSrcSys or setDataSetExternalId runs or deserialization finishes.
     */
    @Override
    public String getIdentifier () {
        return compositeKey;
    }

    /**
     * Rejects negative as-of or valid dates, and a source system or external id that still holds
     * the NULL_STRING placeholder. The test is by reference, so only the placeholder object itself
     * counts as unset.
     */
    @Override
    public boolean isValid () {
        if (getAsOfD () < 0 || getValidD () < 0) {
            return false;
        }
        if ((srcSys == NULL_STRING || dataSetExternalId == NULL_STRING)) {
            return false;
        }
        return true;
    }

    /**
     * Transient, so Java serialization drops it; readObject rebuilds it, and GemFire fromData
     * rebuilds it in its finally block.
     */
    private transient String compositeKey;
    /**
     * While this is false, updateCompositeKey does nothing, which lets fromData replay stream
     * values through the setters without rebuilding the key for each field.
     */
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * Turns srcSys "SYS1" and dataSetExternalId "42" into "SYS1^42". A null field becomes the text
     * "null" through string concatenation.
     */
    private void updateCompositeKey () {
        if (updateCompositeKeyFlag) {
            compositeKey = "" + srcSys + "^" + dataSetExternalId;
        }
    }

    /**
     * Each field starts as the shared NULL_STRING placeholder, which isValid and objectAsString
     * test by reference.
     */
    private String actionC = NULL_STRING;
    private String dataSetExternalId = NULL_STRING;
    private String dataSetName = NULL_STRING;
    private String dataSetDescription = NULL_STRING;
    private String dataSetGroup = NULL_STRING;

    static {
        // Registers a factory under class id 56 so GemFire can create an empty instance and then
        // call fromData on it. The id must not be shared with another registered class.
        Instantiator.register (new Instantiator (RDSDataSetImpl.class, 56) {
                @Override
                public DataSerializable newInstance () {
                    return new RDSDataSetImpl ();
                }
            }, false);
    }

    public String getActionC () { return actionC; }

    public void setActionC (String actionC) { this.actionC = actionC; }

    public String getDataSetExternalId () { return dataSetExternalId; }

    /**
     * Rebuilds the composite key so that getIdentifier follows the new external id.
     */
    public void setDataSetExternalId (String dataSetExternalId) { this.dataSetExternalId = dataSetExternalId; updateCompositeKey (); }

    public String getDataSetName () { return dataSetName; }

    public void setDataSetName (String dataSetName) { this.dataSetName = dataSetName; }

    public String getDataSetDescription () { return dataSetDescription; }

    public void setDataSetDescription (String dataSetDescription) { this.dataSetDescription = dataSetDescription; }

    public String getDataSetGroup () { return dataSetGroup; }

    public void setDataSetGroup (String dataSetGroup) { this.dataSetGroup = dataSetGroup; }

    /**
     * Overridden so that the composite key stays in step with the source system.
     */
    @Override
    public void setSrcSys (String srcSys) { this.srcSys = srcSys; updateCompositeKey (); }

    /**
     * Clips actionC to 4, dataSetName to 128, dataSetDescription to 255 and dataSetGroup to 32
     * characters, logging an error each time; a 300-character description keeps its first 255.
     * Null fields are skipped.
     */
    public void fitAllStringLengths () {
        if (actionC != null && actionC.length () > 4) { 
            logger.error ("String length exceeded for " + getClass ().getName () + "." + "actionC" + ": " + "expected [" + 4 + "]" + " got " + actionC + "[" + actionC.length () + "]"); 
            actionC = actionC.substring (0, 4); 
        } 
 
        // An external id over 32 characters is rejected instead of clipped, since clipping would
        // change the identifier and the cache key. By this point actionC has already been clipped.
        if (dataSetExternalId != null && dataSetExternalId.length () > 32) { 
            throw new IllegalStateException ("length is too long message for " + this.getClass ().getName () + "." + "dataSetExternalId"); 
        } 
 
        if (dataSetName != null && dataSetName.length () > 128) { 
            logger.error ("String length exceeded for " + getClass ().getName () + "." + "dataSetName" + ": " + "expected [" + 128 + "]" + " got " + dataSetName + "[" + dataSetName.length () + "]"); 
            dataSetName = dataSetName.substring (0, 128); 
        } 
 
        if (dataSetDescription != null && dataSetDescription.length () > 255) { 
            logger.error ("String length exceeded for " + getClass ().getName () + "." + "dataSetDescription" + ": " + "expected [" + 255 + "]" + " got " + dataSetDescription + "[" + dataSetDescription.length () + "]"); 
            dataSetDescription = dataSetDescription.substring (0, 255); 
        } 
 
        if (dataSetGroup != null && dataSetGroup.length () > 32) { 
            logger.error ("String length exceeded for " + getClass ().getName () + "." + "dataSetGroup" + ": " + "expected [" + 32 + "]" + " got " + dataSetGroup + "[" + dataSetGroup.length () + "]"); 
            dataSetGroup = dataSetGroup.substring (0, 32); 
        } 
 
     } 

    /**
     * Writes one "name: [value]" line per field. Dates print as a Date only when positive, so
     * asOfD 0 gives "asOfD: [null (0)]", and placeholder strings print as null.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder ();
        buf.append ("RDSI").append (": [").append (getRDSI ()).append ("]\n");
        buf.append ("identifier").append (": [").append (getIdentifier ()).append ("]\n");
        buf.append ("asOfD").append (": [").append (getAsOfD () > 0 ? new Date (getAsOfD ()): "null").append (" (").append (getAsOfD ()).append (")]\n");
        buf.append ("validD").append (": [").append (getValidD () > 0 ? new Date (getValidD ()): "null").append (" (").append (getValidD ()).append (")]\n");
        buf.append ("modelMajorVersion").append (": [").append (getModelMajorVersion ()).append ("]\n");
        buf.append ("modelMinorVersion").append (": [").append (getModelMinorVersion ()).append ("]\n");
	 buf.append ("*"); 
        buf.append ("srcSys").append (": [").append (srcSys == NULL_STRING ? "null": srcSys).append ("]\n");
        buf.append ("pubUserID").append (": [").append (pubUserID == NULL_STRING ? "null": pubUserID).append ("]\n");
        buf.append ("iPAddress").append (": [").append (iPAddress == NULL_STRING ? "null": iPAddress).append ("]\n");
        buf.append ("actionC").append (": [").append (actionC == NULL_STRING ? "null": actionC).append ("]\n");
	 buf.append ("*"); 
        buf.append ("dataSetExternalId").append (": [").append (dataSetExternalId == NULL_STRING ? "null": dataSetExternalId).append ("]\n");
        buf.append ("dataSetName").append (": [").append (dataSetName == NULL_STRING ? "null": dataSetName).append ("]\n");
        buf.append ("dataSetDescription").append (": [").append (dataSetDescription == NULL_STRING ? "null": dataSetDescription).append ("]\n");
        buf.append ("dataSetGroup").append (": [").append (dataSetGroup == NULL_STRING ? "null": dataSetGroup).append ("]\n");

        return buf.toString ();
    }

    /**
     * Copies the common time-series attributes plus dataSetExternalId into a new key. Name,
     * description, group and actionC are left out, so records that differ only in those fields
     * share a key.
     */
    @Override
    public RDSModel getCacheKey () {
        RDSDataSetKey rDSDataSetKey = new RDSDataSetKey ();
        rDSDataSetKey.setRDSI (getRDSI ());
        rDSDataSetKey.setAsOfD (getAsOfD ());
        rDSDataSetKey.setValidD (getValidD ());
        rDSDataSetKey.setModelMajorVersion (modelMajorVersion);
        rDSDataSetKey.setModelMinorVersion (modelMinorVersion);
        rDSDataSetKey.setBatchJobId (getBatchJobId ());
        rDSDataSetKey.setSrcSys (srcSys);  
        rDSDataSetKey.setPubUserID (pubUserID);  
        rDSDataSetKey.setIPAddress (iPAddress);  
               
        rDSDataSetKey.setDataSetExternalId (dataSetExternalId);   
        return rDSDataSetKey;
    }

    @Override
    public void fromData (DataInput input) throws IOException, ClassNotFoundException {

        // Reads the superclass state first, matching the first step of toData.
        super.fromData (input);

        int length = 0;

        try {
            // The finally block restores the flag and rebuilds the key once, even after an early
            // return or an exception.
            updateCompositeKeyFlag = false;

            // v1.0 length
            length = DataSerializerHelper.readInt (input);
            // An int precedes each section, and zero makes the method stop, so the fields of that
            // section and of every later one keep their current values.
            if (length == 0) {
                return;
            }

            v1_0fromData (input);

            // v2.0 length
            length = DataSerializerHelper.readInt (input);
            if (length == 0) { 
                return;
            }
 
            v2_0fromData (input);        

            // Passes the rest of the stream to skipFutureVersion, the reading counterpart of
            // writeEndFlag in toData.
            DataSerializerHelper.skipFutureVersion (input);
        } 
        finally {
            updateCompositeKeyFlag = true;
            updateCompositeKey ();
        }
    }
 
    /**
     * The read order must match v1_0toData exactly, because the stream carries values without
     * field names.
     */
    private void v1_0fromData (DataInput input) throws IOException, ClassNotFoundException {
        setActionC (DataSerializerHelper.readString (input));   
        setDataSetExternalId (DataSerializerHelper.readString (input));   
        setDataSetName (DataSerializerHelper.readString (input));   
        setDataSetDescription (DataSerializerHelper.readString (input));   
        setDataSetGroup (DataSerializerHelper.readString (input));   

    }

    private void v2_0fromData (DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData (input);
    }

    /**
     * Writes the sections in the order fromData reads them: superclass, v1.0, v2.0, end flag.
     * Adding a field inside an existing section would shift every later read.
     */
    @Override
    public void toData (DataOutput output) throws IOException {

        super.toData (output);

        // v1.0 
        BulkDataOutputStream bulkOutput = null;
        // Each section gets its own bulk output, which is closed before the next one is opened.
        bulkOutput = DataSerializerHelper.getBulkOutput (output);

        v1_0toData (bulkOutput);

        bulkOutput.close ();

        // v2.0 
        bulkOutput = DataSerializerHelper.getBulkOutput (output);

        v2_0toData (bulkOutput);

        bulkOutput.close ();

        // future version
        DataSerializerHelper.writeEndFlag (output);
    }


    private void v1_0toData (DataOutput output) throws IOException {
        DataSerializerHelper.writeString (actionC, output);   
        DataSerializerHelper.writeString (dataSetExternalId, output);   
        DataSerializerHelper.writeString (dataSetName, output);   
        DataSerializerHelper.writeString (dataSetDescription, output);   
        DataSerializerHelper.writeString (dataSetGroup, output);   

    }

    private void v2_0toData (DataOutput output) throws IOException {
        baseCrossVersionToData (output);
    }

    /**
     * After the default restore of this class's fields, rebuilds the key from srcSys and
     * dataSetExternalId.
     */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject ();
        // transient field initialisers do not run on deserialization
        updateCompositeKeyFlag = true;
        updateCompositeKey ();
    }

    /**
     * Reports that this record counts as a single entity.
     */
    public int[] getEntityCount() {
        return new int[] {1};
    }
 }
