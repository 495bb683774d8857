/*
 * Acts as the GemFire key for a credit index time-series record, adding an int entity id, indxName
 * and indxRed to the base key's fields. A static block registers the class with GemFire's
 * Instantiator so the serializer can build empty instances, which fromData then fills. toData and
 * fromData handle this class's fields in two versioned blocks after the base class data. The first
 * block holds entity_id and the second holds indxName and indxRed, and both sides must keep that
 * order. getIdentifier and objectAsString give text views of the key.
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

public class CreditIndexEntityKey
    extends AbstractRDSTimeSeriesKey
{

    private static final long serialVersionUID = 1L; // for Serializable

    static
    {
        // The id 2114 must stay fixed and unique among registered instantiators, because
        // serialized data refers to the class by that number.
        Instantiator.register(new Instantiator(CreditIndexEntityKey.class, 2114)
        {
            @Override
            public DataSerializable newInstance()
            {
                return new CreditIndexEntityKey();
            }
        });
    }

    private int entity_id;

    private String indxName;

    private String indxRed;

    public void setEntity_id(int entity_id)
    {
        this.entity_id = entity_id;
    }

    public int getEntity_id()
    {
        return entity_id;
    }

    public void setIndxName(String indxName)
    {
        this.indxName = indxName;
    }

    public String getIndxName()
    {
        return indxName;
    }

    public void setIndxRed(String indxRed)
    {
        this.indxRed = indxRed;
    }

    public String getIndxRed()
    {
        return indxRed;
    }

    /**
     * Identity rests on indxRed alone. String concatenation turns a null field into the text
     * "null" rather than throwing.
     */
    public String getIdentifier()
    {
        return "" + indxRed;
    };

    @Override
    public void fitAllStringLengths()
    {

    }

    @SuppressWarnings( "boxing" )
    @Override
    public String objectAsString()
    {

        StringBuilder buf = new StringBuilder();
        buf.append( "RDSI" ).append( ": [" ).append( getRDSI() ).append( "]\n" );

        buf.append( "identifier" ).append( ": [" ).append( getIdentifier() ).append( "]\n" );

        // A date prints only when positive: an asOfD of 0 gives "asOfD: [null (0)]", otherwise the
        // Date text followed by the raw long in parentheses.
        buf.append( "asOfD" ).append( ": [" ).append( getAsOfD() > 0 ? new Date( getAsOfD() ) : "null" ).append( " (" ).append( getAsOfD() ).append( ")]\n" );
        buf.append( "validD" ).append( ": [" ).append( getValidD() > 0 ? new Date( getValidD() ) : "null" ).append( " (" ).append( getValidD() ).append( ")]\n" );

        buf.append( "modelMajorVersion" ).append( ": [" ).append( getModelMajorVersion() ).append( "]\n" );
        buf.append( "modelMinorVersion" ).append( ": [" ).append( getModelMinorVersion() ).append( "]\n" );
        // This is a reference comparison against the NULL_STRING sentinel, so only that exact
        // instance prints as null.
        buf.append( "srcSys" ).append( ": [" ).append( srcSys == NULL_STRING ? "null" : srcSys ).append( "]\n" );
        buf.append( "pubUserID" ).append( ": [" ).append( pubUserID == NULL_STRING ? "null" : pubUserID ).append( "]\n" );
        buf.append( "iPAddress" ).append( ": [" ).append( iPAddress == NULL_STRING ? "null" : iPAddress ).append( "]\n" );
        // Integer.MIN_VALUE serves as the unset marker for the int id.
        buf.append( "entity_id" ).append( ": [" ).append( entity_id == Integer.MIN_VALUE ? "null" : entity_id ).append( "]\n" );
        buf.append( "indxName" ).append( ": [" ).append( indxName == NULL_STRING ? "null" : indxName ).append( "]\n" );
        buf.append( '*' );
        buf.append( "indxRed" ).append( ": [" ).append( indxRed == NULL_STRING ? "null" : indxRed ).append( "]\n" );

        return buf.toString();
    }

    @Override
    public void fromData(DataInput in)
        throws IOException, ClassNotFoundException
    {
        super.fromData( in );
        int fieldCount = 0;
        try
        {
            // A zero count before a block ends reading there, and later fields keep their
            // defaults. For example, a stream whose second count is zero leaves indxName and
            // indxRed unset.
            fieldCount = DataSerializerHelper.readInt( in );
            if (fieldCount == 0)
                return;
            v1_0fromData( in );
            fieldCount = DataSerializerHelper.readInt( in );
            if (fieldCount == 0)
                return;
            v1_1fromData( in );
            // Runs after the last block this class knows and pairs with the writeEndFlag call in
            // toData.
            DataSerializerHelper.skipFutureVersion( in );
        }
        catch ( Throwable t )
        {
            throw t;
        }
    }

    private void v1_0fromData(DataInput in)
        throws IOException, ClassNotFoundException
    {
        setEntity_id( DataSerializer.readPrimitiveInt( in ) );
    }

    private void v1_1fromData(DataInput in)
        throws IOException, ClassNotFoundException
    {
        setIndxName( DataSerializerHelper.readString( in ) );
        setIndxRed( DataSerializerHelper.readString( in ) );
    }

    @Override
    public void toData(DataOutput out)
        throws IOException
    {
        super.toData( out );
        BulkDataOutputStream bdos = null;
        // Each block goes through its own bulk output, closed before the next is opened, so the
        // blocks land in the stream in the order fromData reads them.
        bdos = DataSerializerHelper.getBulkOutput( out );
        v1_0toData( bdos );
        bdos.close();
        bdos = DataSerializerHelper.getBulkOutput( out );
        v1_1toData( bdos );
        bdos.close();
        DataSerializerHelper.writeEndFlag( out );
    }

    private void v1_0toData(DataOutput out)
        throws IOException
    {
        DataSerializer.writePrimitiveInt( entity_id, out );
    }

    private void v1_1toData(DataOutput out)
        throws IOException
    {
        // These writes must stay in the same order as v1_1fromData reads them: indxName, then
        // indxRed.
        DataSerializerHelper.writeString( indxName, out );
        DataSerializerHelper.writeString( indxRed, out );
    }

}
