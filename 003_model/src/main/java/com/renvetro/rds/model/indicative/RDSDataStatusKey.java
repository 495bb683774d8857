package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * Cache key of a data status of a data publication (contribution) from source systems.
 * <p>
 * <b>Note:</b> Should you need to change the field definitions for this class please be aware of the following: Should the
 * changes include the primary key, you must change updateCompositeKey.
 */
public class RDSDataStatusKey extends AbstractRDSTimeSeriesKey
{
    private static final long serialVersionUID = 1L;

    private String regnC;

    private String contribSys;

    private String contribTyp;

    private String dataValTyp;

    private String dataVal;

    private String dSPRegnNm;

    /**
     * Self registration
     */
    static
    {
        // Registration id 2116 ties serialized data to this class, so it must stay unique among
        // registered types and must not change while stored or in-flight data uses it.
        Instantiator.register( new Instantiator( RDSDataStatusKey.class, 2116 )
        {
            @Override
            public DataSerializable newInstance()
            {
                return new RDSDataStatusKey();
            }
        }, false );

    }

    /*
     * Synthetic Key. Composite key that uniquely identifies this class instance. Optimized for single location in memory
     */
    private transient String compositeKey;

    /**
     * Every key setter rebuilds compositeKey so getIdentifier stays in step with the fields.
     */
    public void setRegnC( String regnC )
    {
        this.regnC = regnC;
        updateCompositeKey();
    }

    public String getRegnC()
    {
        return regnC;
    }

    public void setContribSys( String contribSys )
    {
        this.contribSys = contribSys;
        updateCompositeKey();
    }

    public String getContribSys()
    {
        return contribSys;
    }

    public void setContribTyp( String contribTyp )
    {
        this.contribTyp = contribTyp;
        updateCompositeKey();
    }

    public String getContribTyp()
    {
        return contribTyp;
    }

    public void setDataValTyp( String dataValTyp )
    {
        this.dataValTyp = dataValTyp;
        updateCompositeKey();
    }

    public String getDataValTyp()
    {
        return dataValTyp;
    }

    public void setDataVal( String dataVal )
    {
        this.dataVal = dataVal;
        updateCompositeKey();
    }

    public String getDataVal()
    {
        return dataVal;
    }

    public void setDSPRegnNm( String regnNm )
    {
        dSPRegnNm = regnNm;
        updateCompositeKey();
    }

    public String getDSPRegnNm()
    {
        return dSPRegnNm;
    }

    /**
     * Method to generate unique identifier for this class based on its key
     */
    private void updateCompositeKey()
    {
        // String concatenation turns a null field into the text "null". The field order here is
        // the identifier format, and it differs from the write order in v1_0toData and v1_1toData.
        compositeKey = "" + regnC + "^" + contribSys + "^" + contribTyp + "^" + dataValTyp + "^" + dataVal + "^" + dSPRegnNm;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // compositeKey is transient, so Java deserialization leaves it null until it is rebuilt
        // here.
        updateCompositeKey();
    }

    /**
     * Method to obtain model key to be used by all common implementations
     * 
     * @return identifier
     */
    @Override
    public String getIdentifier()
    {
        // This is null on a fresh instance until a setter, fromData or readObject has run.
        return compositeKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fitAllStringLengths()
    {
        // nothing to do
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String objectAsString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append( "RDSI" ).append( ": [" ).append( getRDSI() ).append( "]\n" );
        buf.append( "identifier: [" ).append( getIdentifier() ).append( "]\n" );
        // A date of zero or less prints as "null" next to the raw number. For example, 0 gives
        // "asOfD: [null (0)]".
        buf.append( "asOfD" ).append( ": [" ).append( getAsOfD() > 0 ? new Date( getAsOfD() ) : "null" ).append( " (" )
                .append( getAsOfD() ).append( ")]\n" );
        buf.append( "validD" ).append( ": [" ).append( getValidD() > 0 ? new Date( getValidD() ) : "null" ).append( " (" )
                .append( getValidD() ).append( ")]\n" );
        buf.append( "modelMajorVersion" ).append( ": [" ).append( getModelMajorVersion() ).append( "]\n" );
        buf.append( "modelMinorVersion" ).append( ": [" ).append( getModelMinorVersion() ).append( "]\n" );
        // The comparison is by reference, so only the NULL_STRING instance itself prints as
        // "null".
        buf.append( "srcSys" ).append( ": [" ).append( srcSys == NULL_STRING ? "null" : srcSys ).append( "]\n" );
        buf.append( "pubUserID" ).append( ": [" ).append( pubUserID == NULL_STRING ? "null" : pubUserID ).append( "]\n" );
        buf.append( "iPAddress" ).append( ": [" ).append( iPAddress == NULL_STRING ? "null" : iPAddress ).append( "]\n" );
        // A "*" prefix marks the fields that make up the composite key.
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
        return buf.toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void fromData( DataInput input ) throws IOException, ClassNotFoundException
    {
        super.fromData( input );
        int length = 0;
        try
        {
            /*
             * v1.0 fields
             */
            length = DataSerializerHelper.readInt( input );
            // A zero length means the writer sent no block for this version. Fields from this
            // version on keep their current values, and the finally block still rebuilds the key.
            if( length == 0 )
            {
                return;
            }
            v1_0fromData( input );

            /*
             * v1.1 fields
             */
            length = DataSerializerHelper.readInt( input );
            if( length == 0 )
            {
                return;
            }
            v1_1fromData( input );

            /*
             * v2.0 fields
             */
            length = DataSerializerHelper.readInt( input );
            if( length == 0 )
            {
                return;
            }
            v2_0fromData( input );

            /*
             * future version, stop processing
             */
            DataSerializerHelper.skipFutureVersion( input );
        }
        finally
        {
            // The finally block rebuilds the key even when reading stops early or throws part way,
            // so the identifier matches whatever fields were read.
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
        // The read order must match v1_0toData exactly, with dSPRegnNm last, even though it comes
        // after dataVal in the identifier.
        setRegnC( DataSerializerHelper.readString( input ) );
        setContribSys( DataSerializerHelper.readString( input ) );
        setContribTyp( DataSerializerHelper.readString( input ) );
        setDSPRegnNm( DataSerializerHelper.readString( input ) );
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
        // The read order must match v1_1toData: dataValTyp first, then dataVal.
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
        // This must mirror baseCrossVersionToData in v2_0toData.
        baseCrossVersionFromData( input );
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void toData( DataOutput output ) throws IOException
    {
        super.toData( output );
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        // Each version is written as its own block and closed before the next one starts. The
        // blocks must stay in the same order that fromData reads them, and a new version goes
        // after v2_0toData.
        v1_0toData( bulkOutput );
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_1toData( bulkOutput );
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v2_0toData( bulkOutput );
        bulkOutput.close();
        // The end flag comes after the last version block.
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
        DataSerializerHelper.writeString( regnC, output );
        DataSerializerHelper.writeString( contribSys, output );
        DataSerializerHelper.writeString( contribTyp, output );
        DataSerializerHelper.writeString( dSPRegnNm, output );
    }

    /**
     * writes data for version 1.1
     * 
     * @param output the data stream
     * @throws IOException if an I/O error occurs
     */
    private void v1_1toData( DataOutput output ) throws IOException
    {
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
        baseCrossVersionToData( output );
    }

}
