/*
 * Holds one dimension-class record as a time-series model value, identified by its class name,
 * with a description and an action code. GemFire serialization writes the superclass state, a v1.0
 * section of the three strings, a v2.0 section of base cross-version data and an end flag.
 * fromData reads these back in the same order and stops at the first section whose leading int is
 * zero. The identifier is computed on each call from the class name, so no cached state needs
 * rebuilding after either kind of deserialization.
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

public class RDSDimensionClassImpl
    extends AbstractRDSTimeSeriesModelValue
    implements RDSDimensionClass {

    private static final Logger logger = Logger.getLogger(RDSDimensionClassImpl.class);

    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Stamps model version 2.0, which getCacheKey later copies into the key.
     */
    public RDSDimensionClassImpl () {
        super ();
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Concatenates with an empty string, so a null name yields the text "null" rather than a null
     * reference.
     */
    @Override
    public String getIdentifier () {
        return "" + dimensionClassName;
    }

    /**
     * Rejects negative dates and a name that still holds the NULL_STRING placeholder, tested by
     * reference. The description and actionC may stay unset.
     */
    @Override
    public boolean isValid () {
        if (getAsOfD () < 0 || getValidD () < 0) {
            return false;
        }
        if ((dimensionClassName == NULL_STRING)) {
            return false;
        }
        return true;
    }

    /**
     * Each field starts as the shared NULL_STRING placeholder, which isValid and objectAsString
     * test by reference.
     */
    private String actionC = NULL_STRING;
    private String dimensionClassName = NULL_STRING;
    private String dimensionClassDescription = NULL_STRING;

    static {
        // Registers a factory under class id 62 so GemFire can create an empty instance before
        // calling fromData. The id must differ from that of every other registered class.
        Instantiator.register (new Instantiator (RDSDimensionClassImpl.class, 62) {
                @Override
                public DataSerializable newInstance () {
                    return new RDSDimensionClassImpl ();
                }
            }, false);
    }

    public String getActionC () { return actionC; }

    public void setActionC (String actionC) { this.actionC = actionC; }

    public String getDimensionClassName () { return dimensionClassName; }

    /**
     * Needs no key rebuild, because getIdentifier reads this field on each call.
     */
    public void setDimensionClassName (String dimensionClassName) { this.dimensionClassName = dimensionClassName; }

    public String getDimensionClassDescription () { return dimensionClassDescription; }

    public void setDimensionClassDescription (String dimensionClassDescription) { this.dimensionClassDescription = dimensionClassDescription; }

    /**
     * Clips actionC to 4 and the description to 255 characters, logging an error each time; a
     * 260-character description loses its last 5. Null fields are skipped.
     */
    public void fitAllStringLengths () {
        if (actionC != null && actionC.length () > 4) { 
            logger.error ("String length exceeded for " + getClass ().getName () + "." + "actionC" + ": " + "expected [" + 4 + "]" + " got " + actionC + "[" + actionC.length () + "]"); 
            actionC = actionC.substring (0, 4); 
        } 
 
        // A name over 32 characters throws instead of being clipped, since the name is the
        // identifier and part of the cache key. actionC may already have been clipped by then.
        if (dimensionClassName != null && dimensionClassName.length () > 32) { 
            throw new IllegalStateException ("length is too long message for " + this.getClass ().getName () + "." + "dimensionClassName"); 
        } 
 
        if (dimensionClassDescription != null && dimensionClassDescription.length () > 255) { 
            logger.error ("String length exceeded for " + getClass ().getName () + "." + "dimensionClassDescription" + ": " + "expected [" + 255 + "]" + " got " + dimensionClassDescription + "[" + dimensionClassDescription.length () + "]"); 
            dimensionClassDescription = dimensionClassDescription.substring (0, 255); 
        } 
 
     } 

    /**
     * Writes one "name: [value]" line per field, printing dates only when positive and
     * placeholders as null. The "*" has no line break after it, so it prefixes the
     * dimensionClassName line.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder ();
        buf.append ("RDSI").append (": [").append (getRDSI ()).append ("]\n");
        buf.append ("identifier").append (": [").append (getIdentifier ()).append ("]\n");
        buf.append ("asOfD").append (": [").append (getAsOfD () > 0 ? new Date (getAsOfD ()): "null").append (" (").append (getAsOfD ()).append (")]\n");
        buf.append ("validD").append (": [").append (getValidD () > 0 ? new Date (getValidD ()): "null").append (" (").append (getValidD ()).append (")]\n");
        buf.append ("modelMajorVersion").append (": [").append (getModelMajorVersion ()).append ("]\n");
        buf.append ("modelMinorVersion").append (": [").append (getModelMinorVersion ()).append ("]\n");
        buf.append ("srcSys").append (": [").append (srcSys == NULL_STRING ? "null": srcSys).append ("]\n");
        buf.append ("pubUserID").append (": [").append (pubUserID == NULL_STRING ? "null": pubUserID).append ("]\n");
        buf.append ("iPAddress").append (": [").append (iPAddress == NULL_STRING ? "null": iPAddress).append ("]\n");
        buf.append ("actionC").append (": [").append (actionC == NULL_STRING ? "null": actionC).append ("]\n");
	 buf.append ("*"); 
        buf.append ("dimensionClassName").append (": [").append (dimensionClassName == NULL_STRING ? "null": dimensionClassName).append ("]\n");
        buf.append ("dimensionClassDescription").append (": [").append (dimensionClassDescription == NULL_STRING ? "null": dimensionClassDescription).append ("]\n");

        return buf.toString ();
    }

    /**
     * Copies the common time-series attributes plus dimensionClassName into a new key. The
     * description and actionC are excluded from it.
     */
    @Override
    public RDSModel getCacheKey () {
        RDSDimensionClassKey rDSDimensionClassKey = new RDSDimensionClassKey ();
        rDSDimensionClassKey.setRDSI (getRDSI ());
        rDSDimensionClassKey.setAsOfD (getAsOfD ());
        rDSDimensionClassKey.setValidD (getValidD ());
        rDSDimensionClassKey.setModelMajorVersion (modelMajorVersion);
        rDSDimensionClassKey.setModelMinorVersion (modelMinorVersion);
        rDSDimensionClassKey.setBatchJobId (getBatchJobId ());
        rDSDimensionClassKey.setSrcSys (srcSys);  
        rDSDimensionClassKey.setPubUserID (pubUserID);  
        rDSDimensionClassKey.setIPAddress (iPAddress);  
               
        rDSDimensionClassKey.setDimensionClassName (dimensionClassName);   
        return rDSDimensionClassKey;
    }

    @Override
    public void fromData (DataInput input) throws IOException, ClassNotFoundException {

        // Reads the superclass state first; no flag is needed around the setters here, since they
        // only assign.
        super.fromData (input);
 
        int length = 0;

        // v1.0 length
        length = DataSerializerHelper.readInt (input);
        // An int precedes each section. If the second one is zero, the three strings are set but
        // the base cross-version data is not read.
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
        DataSerializerHelper.skipFutureVersion(input);
    }
 
    /**
     * The read order must match v1_0toData exactly, because the stream carries values without
     * field names.
     */
    private void v1_0fromData (DataInput input) throws IOException, ClassNotFoundException {
        setActionC (DataSerializerHelper.readString (input));
        setDimensionClassName (DataSerializerHelper.readString (input));
        setDimensionClassDescription (DataSerializerHelper.readString (input));
    }

    private void v2_0fromData (DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData (input);
    }

    /**
     * Writes the sections in the order fromData reads them: superclass, v1.0, v2.0, end flag. A
     * field inserted into an existing section would shift every later read.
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
        DataSerializerHelper.writeString (dimensionClassName, output);   
        DataSerializerHelper.writeString (dimensionClassDescription, output);   

    }

    private void v2_0toData (DataOutput output) throws IOException {
        baseCrossVersionToData (output);
    }

    /**
     * Performs only the default restore, since getIdentifier depends on no transient state.
     */
    private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject ();
    }

    /**
     * Reports that this record counts as a single entity.
     */
    public int[] getEntityCount() {
        return new int[] {1};
    }
 }
