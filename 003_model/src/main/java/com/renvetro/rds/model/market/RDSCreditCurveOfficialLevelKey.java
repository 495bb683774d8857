/*
 * Serves as a time-series key whose identifier joins the long crvI with crvLvlTyp and snapN by
 * carets, while crvShrtC is carried outside it. The three composite setters recompute a cached
 * identifier, and readObject and fromData recompute it after deserialization. toData writes
 * base-class data, a v1.0 section of the four own fields and a v2.0 section handed to the base
 * class; fromData reads them back in that order and stops at the first zero marker.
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

public class RDSCreditCurveOfficialLevelKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID          = 1L; 
    static {
    //                Register the serialization id with GemFire.   
      Instantiator.register(new Instantiator(RDSCreditCurveOfficialLevelKey.class,   
          1108) {   
        // GemFire calls this factory for class id 1108 to build an empty instance before fromData
        // fills it, which is why the no-argument constructor must remain and the id must differ
        // from 1103 and 1107.
        public DataSerializable newInstance() {   
          return new RDSCreditCurveOfficialLevelKey();   
        }   
      }, false);   
    }   
    
// Composite keys
    private long                                    crvI                                            ;
    private String                                  crvLvlTyp                                       ;
    private String                                  snapN                                           ;
// Columns
    private String                                  crvShrtC                                        ;
    
    /**
     * Transient cached identifier, skipped by Java serialization and rebuilt in readObject.
     */
    private transient String compositeKey;

    public RDSCreditCurveOfficialLevelKey () {
        super ();
    }

// Mutators for Composite Keys
    public void                 setCrvI (long crvI                                                      ) {
        this.crvI = crvI;
        // Recomputes the identifier on each change; setCrvShrtC does not, since crvShrtC is not
        // part of it.
        updateCompositeKey ();
    }
    public long                 getCrvI (                                                               )
    {
        return crvI;
    }
    public void                 setCrvLvlTyp (String crvLvlTyp                                          ) {
        this.crvLvlTyp = crvLvlTyp;
        updateCompositeKey ();
    }
    public String               getCrvLvlTyp (                                                          )
    {
        return crvLvlTyp;
    }
    public void                 setSnapN (String snapN                                                  ) {
        this.snapN = snapN;
        updateCompositeKey ();
    }
    public String               getSnapN (                                                              )
    {
        return snapN;
    }
    
// Mutators for Columns
    public void                 setCrvShrtC (String crvShrtC                                              ) { this.crvShrtC = crvShrtC; }
    public String               getCrvShrtC (                                                             )
    {
        return crvShrtC;
    }

    /**
     * crvI is converted to decimal text, so crvI 42, crvLvlTyp "L" and snapN "S" give "42^L^S"; an
     * unset crvI contributes "0" and a null string contributes "null".
     */
    private void updateCompositeKey () {
		compositeKey = 
			""	+ crvI
			+ "^" + crvLvlTyp
			+ "^" + snapN;
    }

    /**
     * The default read leaves the transient compositeKey null, so it is rebuilt from the restored
     * fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
    
    /**
     * Returns the cached key unchanged; it is null on a new instance until a composite setter,
     * readObject or fromData has run.
     */
    public String getIdentifier() {
    	return compositeKey;
    }

    public void fitAllStringLengths () {
        
    }
    
    /**
     * crvI is printed as a plain number, not a Date, and shows "null" only for Long.MIN_VALUE;
     * string fields show "null" only when they are the NULL_STRING instance itself.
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
        buf.append ("*").append ("crvI").append (": [").append (crvI == Long.MIN_VALUE ? "null" : crvI).append ("]\n");
        buf.append ("*").append ("crvLvlTyp").append (": [").append (crvLvlTyp == NULL_STRING ? "null" : crvLvlTyp).append ("]\n");
        buf.append ("*").append ("snapN").append (": [").append (snapN == NULL_STRING ? "null" : snapN).append ("]\n");
        buf.append ("crvShrtC").append (": [").append (crvShrtC == NULL_STRING ? "null" : crvShrtC).append ("]\n");
        
        return buf.toString ();
    }

    @Override
    public void fromData (DataInput toDataInput) 
		    		  throws IOException, ClassNotFoundException {
        // Base-class data is read first to mirror toData; the markers follow it.
        super.fromData (toDataInput);
        int markerInt = 0;

        try {
            // A zero marker means no sections follow, leaving crvI at 0 and the strings unset.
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
            // Runs on every exit, so the identifier is set even after an early return or a failed
            // read, for example "0^null^null".
            updateCompositeKey ();
		}
    }
    
    /**
     * Reads in the order v1_0toData writes: crvI as a primitive long, then crvLvlTyp, snapN and
     * crvShrtC as strings.
     */
    private void v1_0fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
   	    setCrvI (DataSerializer.readPrimitiveLong (toDataInput));
   	    setCrvLvlTyp (DataSerializerHelper.readString (toDataInput));
   	    setSnapN (DataSerializerHelper.readString (toDataInput));
   	    setCrvShrtC (DataSerializerHelper.readString (toDataInput));
    }
    
    /**
     * The v2.0 section is base-class data, read by baseCrossVersionFromData as the counterpart of
     * baseCrossVersionToData.
     */
    private void v2_0fromData (DataInput toDataInput) 
               throws IOException, ClassNotFoundException {
        baseCrossVersionFromData (toDataInput);
    }    
    
	@Override
	public void toData(DataOutput toDataOutput) throws IOException {
        // Writes base-class data, the v1.0 and v2.0 sections each through a fresh bulk stream
        // closed before the next, then the end flag, in the order fromData reads them.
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
     * Defines the v1.0 layout; changing this order without changing v1_0fromData would misread
     * every later field.
     */
    private void v1_0toData (DataOutput toDataOutput) throws IOException {
   	    DataSerializer.writePrimitiveLong (crvI,toDataOutput);
   	    DataSerializerHelper.writeString (crvLvlTyp,toDataOutput);
   	    DataSerializerHelper.writeString (snapN,toDataOutput);
   	    DataSerializerHelper.writeString (crvShrtC,toDataOutput);
    
    }
    
    private void v2_0toData (DataOutput toDataOutput) throws IOException {
        baseCrossVersionToData (toDataOutput);
    }
	
}
