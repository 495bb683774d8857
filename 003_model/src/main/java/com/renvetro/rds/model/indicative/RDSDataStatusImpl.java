/*
 * Holds one status record for a contribution published by a source system, and moves it through
 * GemFire serialization, Java serialization and cache-key building. Six string fields (regnC,
 * contribSys, contribTyp, dataValTyp, dataVal, dSPRegnNm) form the record's identity: their
 * setters rebuild a transient caret-joined compositeKey that getIdentifier returns, and
 * getCacheKey copies them into an RDSDataStatusKey. toData writes the base class fields and then
 * three version sections in a fixed order. fromData reads them back in that order, stops early at
 * a section whose length is zero and skips sections from later versions. The key rebuild is
 * switched off while fromData runs and is done once at the end; readObject rebuilds the key after
 * Java deserialization.
 */
package com.renvetro.rds.model.indicative;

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
 * Data status of a data publication (contribution) from source systems.
 * <p>
 * <b>Note:</b> Should you need to change the field definitions for this class please be aware of the following: Should the
 * changes include the primary key, you must change updateCompositeKey.
 */
public class RDSDataStatusImpl extends AbstractRDSTimeSeriesModelValue implements RDSDataStatus
{
    /** Class logger */
    private static final Logger logger = Logger.getLogger( RDSDataStatusImpl.class );

    /** Major version - changes to data or message structure */
    public static final int MODEL_MAJOR_VERSION = 2;

    /** Minor version - changes to data or message structure */
    public static final int MODEL_MINOR_VERSION = 0;

    /**
     * Applies only to Java serialization; the GemFire path uses toData and fromData instead.
     */
    private static final long serialVersionUID = 1L;

    /*
     * Synthetic Key. Composite key that uniquely identifies this class instance. Optimized for single location in memory
     */
    private transient String compositeKey;

    /**
     * Constructor
     */
    public RDSDataStatusImpl()
    {
        // The version fields inherited from the base class are stamped at 2.0, which matches the
        // newest section (v2_0) that toData writes.
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Method to obtain model key to be used by all common implementations
     */
    @Override
    public String getIdentifier()
    {
        // Returns null until a key setter, fromData or readObject has run, because the constructor
        // never calls updateCompositeKey.
        return compositeKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isValid()
    {
        // A negative asOfD or validD fails validation, while zero passes.
        if( this.getAsOfD() < 0 || this.getValidD() < 0 )
        {
            return false;
        }
        else
        {
            // Each of the six identity fields must have been given a value other than the
            // NULL_STRING it starts with; status, comments, the timestamps and the counts are not
            // checked.
            if( this.regnC == NULL_STRING || this.contribSys == NULL_STRING || this.contribTyp == NULL_STRING
                    || this.dataValTyp == NULL_STRING || this.dataVal == NULL_STRING || this.dSPRegnNm == NULL_STRING )
            {
                return false;
            }
            else
            {
                return true;
            }
        }

    }

    /**
     * Transient guard that lets fromData set many key fields without rebuilding the key after each
     * one; it must be true again before the record is used, or key setters stop refreshing
     * compositeKey.
     */
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * Method to generate unique identifier for this class based on its key
     */
    private void updateCompositeKey()
    {
        // When the flag is false, compositeKey keeps its old value, so whoever cleared the flag
        // must restore it and call this method again, as fromData does in its finally block.
        if( updateCompositeKeyFlag )
        {
            // The leading "" makes the expression string concatenation; for example regnC "R1",
            // contribSys "S", contribTyp "T", dataValTyp "V", dataVal "X", dSPRegnNm "N" gives
            // "R1^S^T^V^X^N", and a null field shows up as the text "null".
            compositeKey = "" + regnC + "^" + contribSys + "^" + contribTyp + "^" + dataValTyp + "^" + dataVal + "^"
                    + dSPRegnNm;
        }
    }

    /**
     * The next six strings are the identity fields; adding or removing one means changing
     * updateCompositeKey, isValid and getCacheKey together.
     */
    private String regnC = NULL_STRING;

    private String contribSys = NULL_STRING;

    private String contribTyp = NULL_STRING;

    private String dataValTyp = NULL_STRING;

    private String dataVal = NULL_STRING;

    private String dSPRegnNm = NULL_STRING;

    /**
     * Timestamps default to Long.MIN_VALUE, which objectAsString prints as "null" to mean unset.
     */
    private long inputRecvdD = Long.MIN_VALUE;

    private long pubStartD = Long.MIN_VALUE;

    private long pubEndD = Long.MIN_VALUE;

    private long verifyCntD = Long.MIN_VALUE;

    /**
     * Counts default to Integer.MIN_VALUE, which objectAsString treats as unset.
     */
    private int inputCnt = Integer.MIN_VALUE;

    private int pubCnt = Integer.MIN_VALUE;

    private int dSPRegnCnt = Integer.MIN_VALUE;

    private String status = NULL_STRING;

    private String comments = NULL_STRING;

    /**
     * Self registeration
     */
    static
    {
        // Registers a factory under class id 75 so that GemFire can create an empty instance and
        // then call fromData on it; the registration runs once, when the class is loaded.
        Instantiator.register( new Instantiator( RDSDataStatusImpl.class, 75 )
        {
            @Override
            public DataSerializable newInstance()
            {
                return new RDSDataStatusImpl();
            }
        }, false );

    }

    public String getRegnC()
    {
        return regnC;
    }

    public void setRegnC( String regnC )
    {
        // Each identity setter stores the value and then refreshes compositeKey, so the identifier
        // follows the latest value.
        this.regnC = regnC;
        updateCompositeKey();
    }

    public String getContribSys()
    {
        return contribSys;
    }

    public void setContribSys( String contribSys )
    {
        this.contribSys = contribSys;
        updateCompositeKey();
    }

    public String getContribTyp()
    {
        return contribTyp;
    }

    public void setContribTyp( String contribTyp )
    {
        this.contribTyp = contribTyp;
        updateCompositeKey();
    }

    public String getDataValTyp()
    {
        return dataValTyp;
    }

    public void setDataValTyp( String dataValTyp )
    {
        this.dataValTyp = dataValTyp;
        updateCompositeKey();
    }

    public String getDataVal()
    {
        return dataVal;
    }

    public void setDataVal( String dataVal )
    {
        this.dataVal = dataVal;
        updateCompositeKey();
    }

    public String getDSPRegnNm()
    {
        return dSPRegnNm;
    }

    public void setDSPRegnNm( String regnNm )
    {
        dSPRegnNm = regnNm;
        updateCompositeKey();
    }

    public long getInputRecvdD()
    {
        return inputRecvdD;
    }

    public void setInputRecvdD( long startD )
    {
        // Setters for non-key fields leave compositeKey untouched.
        inputRecvdD = startD;
    }

    public long getPubStartD()
    {
        return pubStartD;
    }

    public void setPubStartD( long pubStartTime )
    {
        this.pubStartD = pubStartTime;
    }

    public long getPubEndD()
    {
        return pubEndD;
    }

    public void setPubEndD( long endD )
    {
        pubEndD = endD;
    }

    public long getVerifyCntD()
    {
        return verifyCntD;
    }

    public void setVerifyCntD( long receievdCnt )
    {
        verifyCntD = receievdCnt;
    }

    public int getInputCnt()
    {
        return inputCnt;
    }

    public void setInputCnt( int inputCount )
    {
        inputCnt = inputCount;
    }

    public int getPubCnt()
    {
        return pubCnt;
    }

    public void setPubCnt( int publishedCount )
    {
        pubCnt = publishedCount;
    }

    public int getDSPRegnCnt()
    {
        return dSPRegnCnt;
    }

    public void setDSPRegnCnt( int dSPRegnCount )
    {
        this.dSPRegnCnt = dSPRegnCount;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus( String status )
    {
        this.status = status;

    }

    public String getComments()
    {
        return comments;
    }

    public void setComments( String comments )
    {
        this.comments = comments;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fitAllStringLengths()
    {
        // Checks the limits in a fixed order and throws on the first field that is too long,
        // without shortening anything; null fields are skipped, and an 11-character regnC, for
        // example, exceeds its limit of 10.
        if( regnC != null )
        {
            if( regnC.length() > 10 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".regnC" );
            }
        }
        if( contribSys != null )
        {
            if( contribSys.length() > 20 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".contribSys" );
            }
        }
        if( contribTyp != null )
        {
            if( contribTyp.length() > 20 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".contribTyp" );
            }
        }
        // dataValTyp and dataVal may hold up to 50 characters, dSPRegnNm up to 100.
        if( dataValTyp != null )
        {
            if( dataValTyp.length() > 50 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".dataValTyp" );
            }
        }
        if( dataVal != null )
        {
            if( dataVal.length() > 50 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".dataVal" );
            }
        }
        if( dSPRegnNm != null )
        {
            if( dSPRegnNm.length() > 100 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".dSPRegnNm" );
            }
        }
        // status is limited to 16 characters and comments to 255.
        if( status != null )
        {
            if( status.length() > 16 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".status" );
            }
        }
        if( comments != null )
        {
            if( comments.length() > 255 )
            {
                throw new IllegalStateException( "length is too long message for " + this.getClass().getName() + ".comments" );
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String objectAsString()
    {
        // Builds a multi-line dump, one "name: [value]" line per field, with sentinel values
        // printed as "null".
        StringBuilder buf = new StringBuilder();
        buf.append( "RDSI" ).append( ": [" ).append( getRDSI() ).append( "]\n" );
        buf.append( "identifier" ).append( ": [" ).append( getIdentifier() ).append( "]\n" );
        // asOfD and validD are shown as a Date only when greater than zero, so 0 prints as "null
        // (0)" even though isValid accepts it.
        buf.append( "asOfD" ).append( ": [" ).append( getAsOfD() > 0 ? new Date( getAsOfD() ) : "null" ).append( " (" )
                .append( getAsOfD() ).append( ")]\n" );
        buf.append( "validD" ).append( ": [" ).append( getValidD() > 0 ? new Date( getValidD() ) : "null" ).append( " (" )
                .append( getValidD() ).append( ")]\n" );
        buf.append( "modelMajorVersion" ).append( ": [" ).append( getModelMajorVersion() ).append( "]\n" );
        buf.append( "modelMinorVersion" ).append( ": [" ).append( getModelMinorVersion() ).append( "]\n" );
        buf.append( "srcSys" ).append( ": [" ).append( srcSys == NULL_STRING ? "null" : srcSys ).append( "]\n" );
        buf.append( "pubUserID" ).append( ": [" ).append( pubUserID == NULL_STRING ? "null" : pubUserID ).append( "]\n" );
        buf.append( "iPAddress" ).append( ": [" ).append( iPAddress == NULL_STRING ? "null" : iPAddress ).append( "]\n" );
        // The "*" is written just before the field name, so each identity field's line starts with
        // it, as in "*regnC: [R1]".
        buf.append( "*" );
        buf.append( "regnC" ).append( ": [" ).append( regnC == NULL_STRING ? "null" : regnC ).append( "]\n" );
        buf.append( "*" );
        buf.append( "contribSys" ).append( ": [" ).append( contribSys == NULL_STRING ? "null" : contribSys ).append( "]\n" );
        buf.append( "*" );
        buf.append( "contribTyp" ).append( ": [" ).append( contribTyp == NULL_STRING ? "null" : contribTyp ).append( "]\n" );
        buf.append( "*" );
        buf.append( "dataValTyp" ).append( ": [" ).append( dataValTyp == NULL_STRING ? "null" : dataValTyp ).append( "]\n" );
        buf.append( "*" );
        buf.append( "dataVal" ).append( ": [" ).append( dataVal == NULL_STRING ? "null" : dataVal ).append( "]\n" );
        buf.append( "*" );
        buf.append( "dSPRegnNm" ).append( ": [" ).append( dSPRegnNm == NULL_STRING ? "null" : dSPRegnNm ).append( "]\n" );
        // Each timestamp line shows the Date and then the raw millisecond value in parentheses.
        buf.append( "inputRecvdD" ).append( ": [" ).append( inputRecvdD == Long.MIN_VALUE ? "null" : new Date( inputRecvdD ) )
                .append( " (" ).append( inputRecvdD ).append( ")]\n" );
        buf.append( "pubStartD" ).append( ": [" ).append( pubStartD == Long.MIN_VALUE ? "null" : new Date( pubStartD ) )
                .append( " (" ).append( pubStartD ).append( ")]\n" );
        buf.append( "pubEndD" ).append( ": [" ).append( pubEndD == Long.MIN_VALUE ? "null" : new Date( pubEndD ) )
                .append( " (" ).append( pubEndD ).append( ")]\n" );
        buf.append( "verifyCntD" ).append( ": [" ).append( verifyCntD == Long.MIN_VALUE ? "null" : new Date( verifyCntD ) )
                .append( " (" ).append( verifyCntD ).append( ")]\n" );
        buf.append( "inputCnt" ).append( ": [" ).append( inputCnt == Integer.MIN_VALUE ? "null" : inputCnt ).append( "]\n" );
        buf.append( "pubCnt" ).append( ": [" ).append( pubCnt == Integer.MIN_VALUE ? "null" : pubCnt ).append( "]\n" );
        buf.append( "dSPRegnCnt" ).append( ": [" ).append( dSPRegnCnt == Integer.MIN_VALUE ? "null" : dSPRegnCnt ).append( "]\n" );
        buf.append( "status" ).append( ": [" ).append( status == NULL_STRING ? "null" : status ).append( "]\n" );
        buf.append( "comments" ).append( ": [" ).append( comments == NULL_STRING ? "null" : comments ).append( "]\n" );
        return buf.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public RDSModel getCacheKey()
    {
        // The key gets the base class fields and the six identity fields; timestamps, counts,
        // status and comments are not copied.
        RDSDataStatusKey rDSDataStatusKey = new RDSDataStatusKey();
        rDSDataStatusKey.setRDSI( this.getRDSI() );
        rDSDataStatusKey.setAsOfD( this.getAsOfD() );
        rDSDataStatusKey.setValidD( this.getValidD() );
        rDSDataStatusKey.setModelMajorVersion( this.modelMajorVersion );
        rDSDataStatusKey.setModelMinorVersion( this.modelMinorVersion );
        rDSDataStatusKey.setBatchJobId( this.getBatchJobId() );
        rDSDataStatusKey.setSrcSys( this.srcSys );
        rDSDataStatusKey.setPubUserID( this.pubUserID );
        rDSDataStatusKey.setIPAddress( this.iPAddress );

        /*
         * additional key fields
         */
        rDSDataStatusKey.setRegnC( this.regnC );
        rDSDataStatusKey.setContribSys( this.contribSys );
        rDSDataStatusKey.setContribTyp( this.contribTyp );
        rDSDataStatusKey.setDataValTyp( this.dataValTyp );
        rDSDataStatusKey.setDataVal( this.dataVal );
        rDSDataStatusKey.setDSPRegnNm( this.dSPRegnNm );
        return rDSDataStatusKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fromData( DataInput input ) throws IOException, ClassNotFoundException
    {
        // The base class fields come first on the stream, before this class's sections.
        super.fromData( input );
        // Only whether each section length is zero is used; the length value itself is not checked
        // against the bytes that follow.
        int length = 0;
        try
        {
            /*
             * suppress update
             */
            updateCompositeKeyFlag = false;

            /*
             * v1.0 fields
             */
            length = DataSerializerHelper.readInt( input );
            // A zero length means the writer sent no v1.0 section; returning here still runs the
            // finally block, so the key is rebuilt from default values.
            if( length == 0 )
            {
                return;
            }
            v1_0fromData( input );

            /*
             * v1.1 fields
             */
            length = DataSerializerHelper.readInt( input );
            // Data from a v1.0 writer ends here, leaving dataValTyp and dataVal at NULL_STRING.
            if( length == 0 )
            {
                return;
            }
            v1_1fromData( input );

            /*
             * v2.0 fields
             */
            length = DataSerializerHelper.readInt( input );
            // Data from a writer older than 2.0 ends here, without the base class cross-version
            // fields.
            if( length == 0 )
            {
                return;
            }
            // Sections added by newer writers are skipped after this point, so older readers can
            // still read newer data.
            v2_0fromData( input );

            /*
             * future version, stop processing
             */
            DataSerializerHelper.skipFutureVersion( input );
        }
        finally
        {
            /*
             * enable update and update
             */
            updateCompositeKeyFlag = true;
            // Runs after both a normal finish and an exception, so the flag is never left false
            // and the key matches whatever fields were read.
            updateCompositeKey();
        }
    }

    /**
     * Read data for v1.0 of the model.
     * 
     * @param input the data stream
     * @throws IOException if an I/O error occurs
     * @throws ClassNotFoundException if the class cannot be resolved
     */
    private void v1_0fromData( DataInput input ) throws IOException, ClassNotFoundException
    {
        // The read order must match v1_0toData exactly: dSPRegnNm comes right after contribTyp,
        // the four timestamps and three counts follow, and status and comments come last.
        setRegnC( DataSerializerHelper.readString( input ) );
        setContribSys( DataSerializerHelper.readString( input ) );
        setContribTyp( DataSerializerHelper.readString( input ) );
        setDSPRegnNm( DataSerializerHelper.readString( input ) );
        setInputRecvdD( DataSerializer.readPrimitiveLong( input ) );
        setPubStartD( DataSerializer.readPrimitiveLong( input ) );
        setPubEndD( DataSerializer.readPrimitiveLong( input ) );
        setVerifyCntD( DataSerializer.readPrimitiveLong( input ) );
        setInputCnt( DataSerializer.readPrimitiveInt( input ) );
        setPubCnt( DataSerializer.readPrimitiveInt( input ) );
        setDSPRegnCnt( DataSerializer.readPrimitiveInt( input ) );
        setStatus( DataSerializerHelper.readString( input ) );
        setComments( DataSerializerHelper.readString( input ) );
    }

    /**
     * Read data for v1.1 of the model.
     * 
     * @param input the data stream
     * @throws IOException if an I/O error occurs
     * @throws ClassNotFoundException if the class cannot be resolved
     */
    private void v1_1fromData( DataInput input ) throws IOException, ClassNotFoundException
    {
        // dataValTyp and dataVal exist only from v1.1 on, which is why they have their own section
        // even though they belong to the identity.
        setDataValTyp( DataSerializerHelper.readString( input ) );
        setDataVal( DataSerializerHelper.readString( input ) );
    }

    /**
     * Read data for v2.0 of the model.
     * 
     * @param input the data stream
     * @throws IOException if an I/O error occurs
     * @throws ClassNotFoundException if the class cannot be resolved
     */
    private void v2_0fromData( DataInput input ) throws IOException, ClassNotFoundException
    {
        // Reads the base class cross-version fields after this class's own older sections,
        // matching v2_0toData.
        baseCrossVersionFromData( input );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toData( DataOutput output ) throws IOException
    {
        // Writes in the same order fromData reads: base fields, then the v1.0, v1.1 and v2.0
        // sections.
        super.toData( output );
        BulkDataOutputStream bulkOutput = null;
        // Each version section goes through its own bulk stream, which is closed before the next
        // one is opened, so sections stay separate and in order.
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_0toData( bulkOutput );
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_1toData( bulkOutput );
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v2_0toData( bulkOutput );
        bulkOutput.close();
        // The end flag follows the last section; fromData reaches it through skipFutureVersion
        // after reading v2.0.
        DataSerializerHelper.writeEndFlag( output );

    }

    /**
     * writes data for version 1.0
     * 
     * @param output the data stream
     * @throws IOException if an I/O error occurs
     */
    private void v1_0toData( DataOutput output ) throws IOException
    {
        // Changing the order or types here breaks reading of data already written, unless
        // v1_0fromData changes the same way; new fields belong in a new section.
        DataSerializerHelper.writeString( regnC, output );
        DataSerializerHelper.writeString( contribSys, output );
        DataSerializerHelper.writeString( contribTyp, output );
        DataSerializerHelper.writeString( dSPRegnNm, output );
        DataSerializer.writePrimitiveLong( inputRecvdD, output );
        DataSerializer.writePrimitiveLong( pubStartD, output );
        DataSerializer.writePrimitiveLong( pubEndD, output );
        DataSerializer.writePrimitiveLong( verifyCntD, output );
        DataSerializer.writePrimitiveInt( inputCnt, output );
        DataSerializer.writePrimitiveInt( pubCnt, output );
        DataSerializer.writePrimitiveInt( dSPRegnCnt, output );
        DataSerializerHelper.writeString( status, output );
        DataSerializerHelper.writeString( comments, output );
    }

    /**
     * writes data for version 1.1
     * 
     * @param output the data stream
     * @throws IOException if an I/O error occurs
     */
    private void v1_1toData( DataOutput output ) throws IOException
    {
        // Written as a separate section so that readers that know only v1.0 can stop before it.
        DataSerializerHelper.writeString( dataValTyp, output );
        DataSerializerHelper.writeString( dataVal, output );
    }

    /**
     * writes data for version 2.0
     * 
     * @param output the data stream
     * @throws IOException if an I/O error occurs
     */
    private void v2_0toData( DataOutput output ) throws IOException
    {
        // Writes the base class cross-version fields last, after this class's own fields.
        baseCrossVersionToData( output );
    }

    /**
     * method for java serialization
     * 
     * @param in the object input
     * @throws IOException for I/O errors
     * @throws ClassNotFoundException if the class cannot be resolved
     */
    private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException
    {
        // Restores the non-transient fields, after which compositeKey must be rebuilt from them.
        in.defaultReadObject();
        // transient fields are not initialized by java deserialization
        updateCompositeKeyFlag = true;
        // Without this call getIdentifier would return null after Java deserialization, because
        // compositeKey is transient.
        updateCompositeKey();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int[] getEntityCount()
    {
        // Returns a new one-element array holding 1 on every call.
        return new int[] { 1 };
    }

}
