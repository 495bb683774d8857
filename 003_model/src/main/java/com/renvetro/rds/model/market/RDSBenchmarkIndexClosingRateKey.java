/*
 * Serves as a time-series key whose identifier joins bmrkObsrvnClsngSys, bmrkObsrvnN and
 * bmrkObsrvnTyp with carets, while bmrkObsrvnD and crcy are carried outside the identifier. The
 * three composite-field setters recompute a cached identifier, and readObject and fromData
 * recompute it after Java or GemFire deserialization, so getIdentifier never builds it itself.
 * toData writes base-class data, a v1.0 section of own fields and a v2.0 section handed to the
 * base class. fromData reads these back in the same order and stops at the first zero marker.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSBenchmarkIndexClosingRateKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID          = 1L; 
    static {
    //                Register the serialization id with GemFire.   
      Instantiator.register(new Instantiator(RDSBenchmarkIndexClosingRateKey.class,   
          1107) {   
        // GemFire calls this factory for class id 1107 to get an empty instance before running
        // fromData on it, so the no-argument constructor is required and the id has to stay
        // distinct from the other keys registered beside it (1103 and 1108).
        public DataSerializable newInstance() {   
          return new RDSBenchmarkIndexClosingRateKey();   
        }   
      }, false);   
    }   
    
// Composite keys
    private String                                  bmrkObsrvnClsngSys                              ;
    private String                                  bmrkObsrvnN                                     ;
    private String                                  bmrkObsrvnTyp                                   ;
// Keys
    private long                                    bmrkObsrvnD                                     ;
// Columns
    private String                                  crcy                                            ;
    
    /**
     * Cached identifier; being transient, it is left out of Java serialization, so readObject
     * rebuilds it instead of reading it from the stream.
     */
    private transient String compositeKey;

    public RDSBenchmarkIndexClosingRateKey () {
        super ();
    }

// Mutators for Composite Keys
    public void                 setBmrkObsrvnClsngSys (String bmrkObsrvnClsngSys                         ) {
        this.bmrkObsrvnClsngSys = bmrkObsrvnClsngSys;
        // Keeps the cached identifier in step with the composite fields; the bmrkObsrvnD and crcy
        // setters skip this because those values are not part of it.
        updateCompositeKey ();
    }
    public String               getBmrkObsrvnClsngSys (                                                   )
    {
        return bmrkObsrvnClsngSys;
    }
    public void                 setBmrkObsrvnN (String bmrkObsrvnN                                      ) {
        this.bmrkObsrvnN = bmrkObsrvnN;
        updateCompositeKey ();
    }
    public String               getBmrkObsrvnN (                                                        )
    {
        return bmrkObsrvnN;
    }
    public void                 setBmrkObsrvnTyp (String bmrkObsrvnTyp                                   ) {
        this.bmrkObsrvnTyp = bmrkObsrvnTyp;
        updateCompositeKey ();
    }
    public String               getBmrkObsrvnTyp (                                                        )
    {
        return bmrkObsrvnTyp;
    }
    
// Mutators for Keys
    public void                 setBmrkObsrvnD (long bmrkObsrvnD                                        ) { this.bmrkObsrvnD = bmrkObsrvnD; }
    public long                 getBmrkObsrvnD (                                                        ) 
    {
        return bmrkObsrvnD;
    }

// Mutators for Columns
    public void                 setCrcy (String crcy                                                    ) { this.crcy = crcy; }
    public String               getCrcy (                                                               )
    {
        return crcy;
    }

    /**
     * Joins the three composite fields with carets, so "S", "N" and "T" give "S^N^T"; string
     * concatenation turns a null field into the text "null", giving "null^N^T" when the first is
     * unset.
     */
    private void updateCompositeKey () {
		compositeKey = 
			""	+ bmrkObsrvnClsngSys
			+ "^" + bmrkObsrvnN
			+ "^" + bmrkObsrvnTyp;
    }

    /**
     * Restores the non-transient fields first, then recomputes compositeKey, which the default
     * read leaves null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
    
    /**
     * Returns the cached key without recomputing it; on a freshly constructed object it is null
     * until a composite setter, readObject or fromData has run.
     */
    public String getIdentifier() {
    	return compositeKey;
    }

    public void fitAllStringLengths () {        
    }
    
    /**
     * String fields are compared with NULL_STRING by reference, and asOfD and validD are shown as
     * a Date only when positive, with the raw millisecond value appended in parentheses; starred
     * names mark the composite-key fields.
     */
    public String objectAsString ()
    {
        StringBuilder buf = new StringBuilder ();
        buf.append ("RDSI").append (": [").append (getRDSI ()).append ("]\n");
        buf.append ("identifier").append (": [").append (getIdentifier ()).append ("]\n");
        buf.append ("asOfD").append (": [").append (getAsOfD () > 0 ? new Date(getAsOfD ()) : "null").append (" (").append (getAsOfD ()).append (")]\n");
        buf.append ("validD").append (": [").append (getValidD () > 0 ? new Date(getValidD ()) : "null").append (" (").append (getValidD ()).append (")]\n");
        buf.append ("modelMajorVersion").append (": [").append (getModelMajorVersion ()).append ("]\n");
        buf.append ("modelMinorVersion").append (": [").append (getModelMinorVersion ()).append ("]\n");
        buf.append ("srcSys").append (": [").append (srcSys == NULL_STRING ? "null" : srcSys).append ("]\n");
        buf.append ("pubUserID").append (": [").append (pubUserID == NULL_STRING ? "null" : pubUserID).append ("]\n");
        buf.append ("iPAddress").append (": [").append (iPAddress == NULL_STRING ? "null" : iPAddress).append ("]\n");
        buf.append ("*").append ("bmrkObsrvnClsngSys").append (": [").append (bmrkObsrvnClsngSys == NULL_STRING ? "null" : bmrkObsrvnClsngSys).append ("]\n");
        buf.append ("*").append ("bmrkObsrvnN").append (": [").append (bmrkObsrvnN == NULL_STRING ? "null" : bmrkObsrvnN).append ("]\n");
        buf.append ("*").append ("bmrkObsrvnTyp").append (": [").append (bmrkObsrvnTyp == NULL_STRING ? "null" : bmrkObsrvnTyp).append ("]\n");
        // Long.MIN_VALUE is treated as an absent date and printed as "null" before the raw number.
        buf.append ("bmrkObsrvnD").append (": [").append (bmrkObsrvnD == Long.MIN_VALUE ? "null" : new Date(bmrkObsrvnD)).append (" (").append (bmrkObsrvnD).append (")]\n");
        buf.append ("crcy").append (": [").append (crcy == NULL_STRING ? "null" : crcy).append ("]\n");
        
        return buf.toString ();
    }

    @Override
    public void fromData (DataInput toDataInput) 
		    		  throws IOException, ClassNotFoundException {
        // Base-class fields come first in the stream, mirroring toData, so this call must stay
        // ahead of the marker reads.
        super.fromData (toDataInput);
        int markerInt = 0;

        try {
            // A zero marker means no further sections follow, so a shorter stream ends here and
            // the fields of later sections keep their defaults.
            markerInt = DataSerializerHelper.readInt (toDataInput);
            if (markerInt == 0)         // Version 1.0 object marker
                return;
            v1_0fromData (toDataInput);
            
            markerInt = DataSerializerHelper.readInt (toDataInput);
            if (markerInt == 0)         // Version 2.0 object marker
                return;
            v2_0fromData (toDataInput);
            
            // if this point is reached we are at the end of the object
            // but a newer object version might be expected so we need
            // to allow for unknown but expected fields
            DataSerializerHelper.skipFutureVersion (toDataInput);
        }
        finally {
            // Runs on the early returns and on exceptions too, so the identifier matches whatever
            // composite fields were read, for instance "null^null^null" when the first marker is
            // zero.
            updateCompositeKey ();
		}
    }
    
    /**
     * Reads through the setters, so each composite field also recomputes the key; the read order
     * must match v1_0toData exactly, because nothing in the stream names the fields.
     */
    private void v1_0fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
   	    setBmrkObsrvnClsngSys (DataSerializerHelper.readString (toDataInput));
   	    setBmrkObsrvnN (DataSerializerHelper.readString (toDataInput));
   	    setBmrkObsrvnTyp (DataSerializerHelper.readString (toDataInput));
   	    setBmrkObsrvnD (DataSerializer.readPrimitiveLong (toDataInput));
   	    setCrcy (DataSerializerHelper.readString (toDataInput));
    }
    
    /**
     * The v2.0 section holds only base-class data, read by the inherited baseCrossVersionFromData
     * as the counterpart of baseCrossVersionToData.
     */
    private void v2_0fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
        baseCrossVersionFromData (toDataInput);
    }    
    
	@Override
	public void toData(DataOutput toDataOutput) throws IOException {
        // Writes base-class data, then each versioned section through its own bulk stream closed
        // before the next opens, then the end flag; fromData expects a marker before each section
        // in this order, so moving a section would shift every later read.
        super.toData (toDataOutput);
        BulkDataOutputStream bulkOutput = null;

        bulkOutput = DataSerializerHelper.getBulkOutput (toDataOutput);
        v1_0toData (bulkOutput);
        bulkOutput.close ();
        
        bulkOutput = DataSerializerHelper.getBulkOutput (toDataOutput);
        v2_0toData (bulkOutput);
        bulkOutput.close ();

        DataSerializerHelper.writeEndFlag (toDataOutput);
    }

    /**
     * Field order here defines the v1.0 layout; bmrkObsrvnD goes out as a primitive long and the
     * rest through the helper's string writer.
     */
    private void v1_0toData (DataOutput toDataOutput) throws IOException {
   	    DataSerializerHelper.writeString (bmrkObsrvnClsngSys,toDataOutput);
   	    DataSerializerHelper.writeString (bmrkObsrvnN,toDataOutput);
   	    DataSerializerHelper.writeString (bmrkObsrvnTyp,toDataOutput);
   	    DataSerializer.writePrimitiveLong (bmrkObsrvnD,toDataOutput);
   	    DataSerializerHelper.writeString (crcy,toDataOutput);
    
    }
    
    private void v2_0toData (DataOutput toDataOutput) throws IOException {
        baseCrossVersionToData (toDataOutput);
    }
	
}
