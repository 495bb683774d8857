/*
 * Serves as a time-series key whose identifier joins fiAltITyp and fiAltI with a caret, while
 * quoteD, actMnem and quoteTyp are carried outside the identifier. Only the two composite setters
 * recompute the cached identifier; readObject and fromData recompute it after deserialization. The
 * stream holds base-class data followed by three sections: v1.0 with fiAltITyp, fiAltI, quoteD and
 * quoteTyp, v1.1 with actMnem alone, and v2.0 handed to the base class. fromData reads them in
 * that order and stops at the first zero marker.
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

public class RDSClosingPriceKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID          = 1L; 
    static {
    //                Register the serialization id with GemFire.   
      Instantiator.register(new Instantiator(RDSClosingPriceKey.class,   
          1103) {   
        // GemFire calls this factory for class id 1103 to get an empty instance before running
        // fromData, so the no-argument constructor is required and the id must not clash with 1107
        // or 1108 used by the sibling keys.
        public DataSerializable newInstance() {   
          return new RDSClosingPriceKey();   
        }   
      }, false);   
    }   
    
// Composite keys
    private String                                  fiAltITyp                                       ;
    private String                                  fiAltI                                          ;
// Keys
    private long                                    quoteD                                          ;
    private String                                  actMnem                                         ;
    private String                                  quoteTyp                                        ;
    
    /**
     * Cached identifier, transient and therefore rebuilt by readObject rather than read from a
     * Java serialization stream.
     */
    private transient String compositeKey;

    public RDSClosingPriceKey () {
        super ();
    }

// Mutators for Composite Keys
    public void                 setFiAltITyp (String fiAltITyp                                          ) {
        this.fiAltITyp = fiAltITyp;
        // Keeps getIdentifier in step with the composite fields; the quoteD, actMnem and quoteTyp
        // setters leave the key alone because those values are not part of it.
        updateCompositeKey ();
    }
    public String               getFiAltITyp (                                                          )
    {
        return fiAltITyp;
    }
    public void                 setFiAltI (String fiAltI                                                ) {
        this.fiAltI = fiAltI;
        updateCompositeKey ();
    }
    public String               getFiAltI (                                                             )
    {
        return fiAltI;
    }
    
// Mutators for Keys
    public void                 setQuoteD (long quoteD                                                  ) { this.quoteD = quoteD; }
    public long                 getQuoteD (                                                             ) 
    {
        return quoteD;
    }
    /**
     * actMnem is serialized in its own v1.1 section, apart from quoteD and quoteTyp in v1.0, so a
     * stream that stops after v1.0 leaves it unset.
     */
    public void                 setActMnem (String actMnem                                              ) { this.actMnem = actMnem; }
    public String               getActMnem (                                                            ) 
    {
        return actMnem;
    }
    public void                 setQuoteTyp (String quoteTyp                                            ) { this.quoteTyp = quoteTyp; }
    public String               getQuoteTyp (                                                           ) 
    {
        return quoteTyp;
    }

    /**
     * Joins the two composite fields with a caret, so fiAltITyp "T" and fiAltI "X" give "T^X"; a
     * null field is concatenated as the text "null", giving "T^null".
     */
    private void updateCompositeKey () {
		compositeKey = 
			""	+ fiAltITyp
			+ "^" + fiAltI;
    }

    /**
     * The default read restores every non-transient field but leaves compositeKey null, hence the
     * recomputation afterwards.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
    
    /**
     * Returns the cached key as is; on a new instance it stays null until a composite setter,
     * readObject or fromData has run.
     */
    public String getIdentifier() {
    	return compositeKey;
    }

    public void fitAllStringLengths () {
        
    }
    
    /**
     * String fields print as "null" only when they are the NULL_STRING instance itself, since the
     * check is by reference; asOfD and validD print as a Date only when positive; starred names
     * are the composite-key fields.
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
        buf.append ("*").append ("fiAltITyp").append (": [").append (fiAltITyp == NULL_STRING ? "null" : fiAltITyp).append ("]\n");
        buf.append ("*").append ("fiAltI").append (": [").append (fiAltI == NULL_STRING ? "null" : fiAltI).append ("]\n");
        // Long.MIN_VALUE is taken as an absent date, printed as "null" followed by the raw value.
        buf.append ("quoteD").append (": [").append (quoteD == Long.MIN_VALUE ? "null" : new Date(quoteD)).append (" (").append (quoteD).append (")]\n");
        buf.append ("actMnem").append (": [").append (actMnem == NULL_STRING ? "null" : actMnem).append ("]\n");
        buf.append ("quoteTyp").append (": [").append (quoteTyp == NULL_STRING ? "null" : quoteTyp).append ("]\n");
        
        return buf.toString ();
    }

    @Override
    public void fromData (DataInput toDataInput) 
		    		  throws IOException, ClassNotFoundException {
        // Base-class data precedes all markers in the stream, matching toData, so this must run
        // before the first marker read.
        super.fromData (toDataInput);
        int markerInt = 0;

        try {
            // A zero marker ends the object early; the fields of every section after it keep their
            // defaults.
            markerInt = DataSerializerHelper.readInt (toDataInput);
            if (markerInt == 0)         // Version 1.0 object marker
                return;
            v1_0fromData (toDataInput);
            
            markerInt = DataSerializerHelper.readInt (toDataInput);
            // This marker sits between the v1.0 and v2.0 sections, so a zero here means the stream
            // ended after v1.0 and actMnem stays at its default.
            if (markerInt == 0)         // Version 1.1 object marker
                return;
            v1_1fromData (toDataInput);
            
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
            // Runs on every return path and on exceptions, so the identifier reflects whatever
            // composite fields were read, "null^null" when nothing was.
            updateCompositeKey ();
		}
    }
    
    /**
     * Order must match v1_0toData field for field: two strings, the primitive long quoteD, then
     * quoteTyp; actMnem is not in this section.
     */
    private void v1_0fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
   	    setFiAltITyp (DataSerializerHelper.readString (toDataInput));
   	    setFiAltI (DataSerializerHelper.readString (toDataInput));
   	    setQuoteD (DataSerializer.readPrimitiveLong (toDataInput));
   	    setQuoteTyp (DataSerializerHelper.readString (toDataInput));
    }
    
    /**
     * Reads the single field of the v1.1 section, written by v1_1toData.
     */
    private void v1_1fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
   	    setActMnem (DataSerializerHelper.readString (toDataInput));
    }
    
    private void v2_0fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
        // The v2.0 section is owned by the base class; baseCrossVersionFromData reads what
        // baseCrossVersionToData writes.
        baseCrossVersionFromData (toDataInput);
    }    
    
	@Override
	public void toData(DataOutput toDataOutput) throws IOException {
        // Writes base-class data, then three sections each through a fresh bulk stream closed
        // before the next, then the end flag; fromData reads a marker before each section in this
        // order, so v1.1 must stay between v1.0 and v2.0.
        super.toData (toDataOutput);
        BulkDataOutputStream bulkOutput = null;

        bulkOutput = DataSerializerHelper.getBulkOutput (toDataOutput);
        v1_0toData (bulkOutput);
        bulkOutput.close ();
        
        bulkOutput = DataSerializerHelper.getBulkOutput (toDataOutput);
        v1_1toData (bulkOutput);
        bulkOutput.close ();
        
        bulkOutput = DataSerializerHelper.getBulkOutput (toDataOutput);
        v2_0toData (bulkOutput);
        bulkOutput.close ();

        DataSerializerHelper.writeEndFlag (toDataOutput);
    }

    /**
     * Defines the v1.0 layout; quoteD is written as a primitive long and the strings through the
     * helper's writer.
     */
    private void v1_0toData (DataOutput toDataOutput) throws IOException {
   	    DataSerializerHelper.writeString (fiAltITyp,toDataOutput);
   	    DataSerializerHelper.writeString (fiAltI,toDataOutput);
   	    DataSerializer.writePrimitiveLong (quoteD,toDataOutput);
   	    DataSerializerHelper.writeString (quoteTyp,toDataOutput);
    }
    
    private void v1_1toData (DataOutput toDataOutput) throws IOException {
   	    DataSerializerHelper.writeString (actMnem,toDataOutput);
    }
    
    private void v2_0toData (DataOutput toDataOutput) throws IOException {
        baseCrossVersionToData (toDataOutput);
    }
	
}
