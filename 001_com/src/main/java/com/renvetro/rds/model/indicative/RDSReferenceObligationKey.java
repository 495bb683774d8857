/*
 * Holds a reference-obligation record keyed by an integer entity number and moves it through
 * GemFire's DataSerializable protocol. A static block registers a factory so a reader can build a
 * blank instance. fromData then fills the superclass fields and then this class's fields, and
 * toData writes them in the same order. Strings holding the inherited NULL_STRING sentinel, and an
 * entityI of Integer.MIN_VALUE, print as "null" when objectAsString renders the record as text.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSReferenceObligationKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;
    static {
        // Registers a factory under class id 2109 so GemFire can create an empty instance before
        // calling fromData; the id must stay unique among registered instantiators and must not
        // change, or serialized data of this class can no longer be read back.
        Instantiator.register( new Instantiator(RDSReferenceObligationKey.class, 2109) {
            public DataSerializable newInstance() {
                return new RDSReferenceObligationKey();
            }
        } );
    }
    
    // PRIMARY KEY
    private int    entityI;
    
    // MEMBERS
    private String crRefOblgCUSIP;
    private String crRefOblgISIN;
    private String crRefOblgPairCLIP;
    private String crRefEntMARXTckr;
    private String crRefOblgREDCLIP;
    private String crRefOblgOblgrTckr;
    private String crRefOblgTier;
    private String actionC;
    private String crRefOblgPrefF;


    public void fitAllStringLengths() {
    }    

    public void setEntityI( int entityI ) {
		this.entityI = entityI;
	}
	public int getEntityI() {
		return entityI;
	}

	public void setCrRefOblgCUSIP( String crRefOblgCUSIP ) {
		this.crRefOblgCUSIP = crRefOblgCUSIP;
	}
	public String getCrRefOblgCUSIP() {
		return crRefOblgCUSIP;
	}

	public void setCrRefOblgISIN( String crRefOblgISIN ) {
		this.crRefOblgISIN = crRefOblgISIN;
	}
	public String getCrRefOblgISIN() {
		return crRefOblgISIN;
	}

	public void setCrRefOblgPairCLIP( String crRefOblgPairCLIP ) {
		this.crRefOblgPairCLIP = crRefOblgPairCLIP;
	}
	public String getCrRefOblgPairCLIP() {
		return crRefOblgPairCLIP;
	}

	public void setCrRefEntMARXTckr( String crRefEntMARXTckr ) {
		this.crRefEntMARXTckr = crRefEntMARXTckr;
	}
	public String getCrRefEntMARXTckr() {
		return crRefEntMARXTckr;
	}

	public void setCrRefOblgREDCLIP( String crRefOblgREDCLIP ) {
		this.crRefOblgREDCLIP = crRefOblgREDCLIP;
	}
	public String getCrRefOblgREDCLIP() {
		return crRefOblgREDCLIP;
	}

	public void setCrRefOblgOblgrTckr( String crRefOblgOblgrTckr ) {
		this.crRefOblgOblgrTckr = crRefOblgOblgrTckr;
	}
	public String getCrRefOblgOblgrTckr() {
		return crRefOblgOblgrTckr;
	}


    public void setCrRefOblgTier(String crRefOblgTier) {
        this.crRefOblgTier = crRefOblgTier;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public void setCrRefOblgPrefF(String crRefOblgPrefF) {
        this.crRefOblgPrefF = crRefOblgPrefF;
    }

    /**
     * Derives the identifier from entityI alone, so 42 gives "42"; an unset entityI of
     * Integer.MIN_VALUE gives "-2147483648" here, not the "null" that objectAsString prints.
     */
    public String getIdentifier( ) {
		return entityI + "";
    }

    /**
     * Builds a multi-line dump with one "name: [value]" line per field, inherited header fields
     * first. Dates print as a Date plus the raw millis only when positive, so an asOfD of 0 shows
     * "null (0)".
     */
    public String objectAsString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append( getRDSI() ).append("]\n");
        buf.append("identifier").append(": [").append( getIdentifier() ).append("]\n");
        buf.append("asOfD").append(": [").append( getAsOfD() > 0 ? new Date(getAsOfD()) : "null" ).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append( getValidD() > 0 ? new Date(getValidD()) : "null" ).append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append( getModelMajorVersion() ).append("]\n"); 
        buf.append("modelMinorVersion").append(": [").append( getModelMinorVersion() ).append("]\n");
        // These checks compare by identity with NULL_STRING, so only that exact sentinel instance
        // prints as "null"; an equal but separate string prints as itself, and a Java null is
        // appended as the text "null".
        buf.append("srcSys").append(": [").append( srcSys == NULL_STRING ? "null" : srcSys ).append("]\n"); 
        buf.append("pubUserID").append(": [").append( pubUserID == NULL_STRING ? "null" : pubUserID ).append("]\n"); 
        buf.append("iPAddress").append(": [").append( iPAddress == NULL_STRING ? "null" : iPAddress ).append("]\n");
        // The asterisk has no line break after it, so it prefixes the entityI line ("*entityI:
        // [...]") and marks where this class's own fields begin.
        buf.append("*");
        buf.append("entityI").append(": [").append( entityI == Integer.MIN_VALUE ? "null" : entityI ).append("]\n");
        buf.append("crRefOblgCUSIP").append(": [").append( crRefOblgCUSIP == NULL_STRING ? "null" : crRefOblgCUSIP ).append("]\n"); 
        buf.append("crRefOblgISIN").append(": [").append( crRefOblgISIN == NULL_STRING ? "null" : crRefOblgISIN ).append("]\n"); 
        buf.append("crRefOblgPairCLIP").append(": [").append( crRefOblgPairCLIP == NULL_STRING ? "null" : crRefOblgPairCLIP ).append("]\n"); 
        buf.append("crRefEntMARXTckr").append(": [").append( crRefEntMARXTckr == NULL_STRING ? "null" : crRefEntMARXTckr ).append("]\n");
        buf.append("crRefOblgREDCLIP").append(": [").append( crRefOblgREDCLIP == NULL_STRING ? "null" : crRefOblgREDCLIP ).append("]\n");
        buf.append("crRefOblgOblgrTckr").append(": [").append( crRefOblgOblgrTckr == NULL_STRING ? "null" : crRefOblgOblgrTckr ).append("]\n");
        buf.append("crRefOblgTier").append(": [").append(crRefOblgTier == NULL_STRING ? "null" : crRefOblgTier).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("crRefOblgPrefF").append(": [").append(crRefOblgPrefF == NULL_STRING ? "null" : crRefOblgPrefF).append("]\n");
        return buf.toString();
    }


    /**
     * Reads the inherited fields first, then an int length; a length of 0 means no subclass fields
     * follow, and they keep their current values. The loop runs at most once and exists only so
     * break can leave early. skipFutureVersion runs after the newest known version reader, so any
     * new version reader must go before it.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData( input );
        int length = 0;
        try {
            length = DataSerializerHelper.readInt( input );
            for (int _readLcv_ = 0; _readLcv_ < 1; ++_readLcv_) {
                // a zero length means no subclass payload follows
                if (length == 0) break;
                // place most recent version first
                v1_0fromData( input );
                DataSerializerHelper.skipFutureVersion( input );
                break;
            }
        } catch( Throwable e ) {
            throw e;
        }
    }
    
    /**
     * Reads fields in exactly the order v1_0toData writes them: the key as a primitive int, then
     * nine strings; reordering one side without the other shifts every later value into the wrong
     * field.
     */
    private void v1_0fromData( DataInput input ) throws IOException, ClassNotFoundException {
    	setEntityI( DataSerializer.readPrimitiveInt(input));
    	setCrRefOblgCUSIP(DataSerializerHelper.readString(input));
    	setCrRefOblgISIN(DataSerializerHelper.readString(input));
    	setCrRefOblgPairCLIP(DataSerializerHelper.readString(input));
    	setCrRefEntMARXTckr(DataSerializerHelper.readString(input));
    	setCrRefOblgREDCLIP(DataSerializerHelper.readString(input));
    	setCrRefOblgOblgrTckr(DataSerializerHelper.readString(input));
    	setCrRefOblgTier(DataSerializerHelper.readString(input));
    	setActionC(DataSerializerHelper.readString(input));
    	setCrRefOblgPrefF(DataSerializerHelper.readString(input));
    }

    /**
     * Writes in the order fromData consumes: superclass fields straight to output, then the
     * version 1.0 block through a bulk stream taken from output, then an end flag. The bulk stream
     * is closed before writeEndFlag is called on the underlying output.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
    	super.toData( output );
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_0toData( bulkOutput );
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag( output );
    }
    
    /**
     * entityI goes out as a primitive int, so the unset marker Integer.MIN_VALUE travels as an
     * ordinary number and comes back as the same marker.
     */
    private void v1_0toData( DataOutput output ) throws IOException {
    	DataSerializer.writePrimitiveInt( entityI, output );
    	DataSerializerHelper.writeString( crRefOblgCUSIP, output );
    	DataSerializerHelper.writeString( crRefOblgISIN, output );
    	DataSerializerHelper.writeString( crRefOblgPairCLIP, output );
    	DataSerializerHelper.writeString( crRefEntMARXTckr, output );
    	DataSerializerHelper.writeString( crRefOblgREDCLIP, output );
    	DataSerializerHelper.writeString( crRefOblgOblgrTckr, output );
    	DataSerializerHelper.writeString( crRefOblgTier, output );
    	DataSerializerHelper.writeString( actionC, output );
    	DataSerializerHelper.writeString( crRefOblgPrefF, output );
    }
    
    
}
