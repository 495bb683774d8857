/*
 * Acts as the GemFire key for an account time-series record, adding an int entityI and seven
 * strings to the base key's fields. A static block registers the class with GemFire's Instantiator
 * so the serializer can create empty instances for fromData to fill. Serialization writes the base
 * class data first, then two versioned blocks. The first block holds entityI and six strings; the
 * second holds only raceMicroCtrlC. fromData reads the same blocks in the same order and stops
 * early when a block's count is zero. getIdentifier derives the key's identity from entityI alone.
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

public class RDSAccountKey
    extends AbstractRDSTimeSeriesKey
{

    private static final long serialVersionUID = 1L; // for Serializable

    static
    {
        // The id 2102 must stay fixed and distinct from other registered instantiators, such as
        // the 2114 used by the credit index key.
        Instantiator.register(new Instantiator(RDSAccountKey.class, 2102)
        {
            @Override
            public DataSerializable newInstance()
            {
                return new RDSAccountKey();
            }
        });
    }

    /**
     * This is the only field getIdentifier uses, and objectAsString prints Integer.MIN_VALUE here
     * as null.
     */
    private int entityI;

    private String actMnem;

    private String strtgy;

    private String subStrtgy;

    private String slsOrgC;

    /**
     * Declared among the other strings but serialized alone in the second block, so its position
     * in the stream differs from its position here.
     */
    private String raceMicroCtrlC;

    private String actMsgTyp;

    private String actStatus;

    public void setEntityI(int entityI)
    {
        this.entityI = entityI;
    }

    public int getEntityI()
    {
        return entityI;
    }

    public void setActMnem(String actMnem)
    {
        this.actMnem = actMnem;
    }

    public String getActMnem()
    {
        return actMnem;
    }

    public void setStrtgy(String strtgy)
    {
        this.strtgy = strtgy;
    }

    public String getStrtgy()
    {
        return strtgy;
    }

    public void setSubStrtgy(String subStrtgy)
    {
        this.subStrtgy = subStrtgy;
    }

    public String getSubStrtgy()
    {
        return subStrtgy;
    }

    public void setSlsOrgC(String slsOrgC)
    {
        this.slsOrgC = slsOrgC;
    }

    public String getSlsOrgC()
    {
        return slsOrgC;
    }

    public void setRaceMicroCtrlC(String raceMicroCtrlC)
    {
        this.raceMicroCtrlC = raceMicroCtrlC;
    }

    public String getRaceMicroCtrlC()
    {
        return raceMicroCtrlC;
    }

    public void setActMsgTyp(String actMsgTyp)
    {
        this.actMsgTyp = actMsgTyp;
    }

    public String getActMsgTyp()
    {
        return actMsgTyp;
    }

    public void setActStatus(String actStatus)
    {
        this.actStatus = actStatus;
    }

    public String getActStatus()
    {
        return actStatus;
    }

    @Override
    public String getIdentifier()
    {
        // Returns the decimal text of entityI, so 42 gives "42". An unset Integer.MIN_VALUE gives
        // "-2147483648" here, not "null".
        return "" + entityI;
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

        // A non-positive asOfD prints as null with the raw value kept, for example "asOfD: [null
        // (0)]"; a positive one prints the Date text first.
        buf.append( "asOfD" ).append( ": [" ).append( getAsOfD() > 0 ? new Date( getAsOfD() ) : "null" ).append( " (" ).append( getAsOfD() ).append( ")]\n" );
        buf.append( "validD" ).append( ": [" ).append( getValidD() > 0 ? new Date( getValidD() ) : "null" ).append( " (" ).append( getValidD() ).append( ")]\n" );

        buf.append( "modelMajorVersion" ).append( ": [" ).append( getModelMajorVersion() ).append( "]\n" );
        buf.append( "modelMinorVersion" ).append( ": [" ).append( getModelMinorVersion() ).append( "]\n" );
        // This is a reference comparison against the NULL_STRING sentinel, so only that instance
        // prints as null.
        buf.append( "srcSys" ).append( ": [" ).append( srcSys == NULL_STRING ? "null" : srcSys ).append( "]\n" );
        buf.append( "pubUserID" ).append( ": [" ).append( pubUserID == NULL_STRING ? "null" : pubUserID ).append( "]\n" );
        buf.append( "iPAddress" ).append( ": [" ).append( iPAddress == NULL_STRING ? "null" : iPAddress ).append( "]\n" );
        buf.append( '*' );
        buf.append( "entityI" ).append( ": [" ).append( entityI == Integer.MIN_VALUE ? "null" : entityI ).append( "]\n" );
        buf.append( "actMnem" ).append( ": [" ).append( actMnem == NULL_STRING ? "null" : actMnem ).append( "]\n" );
        buf.append( "strtgy" ).append( ": [" ).append( strtgy == NULL_STRING ? "null" : strtgy ).append( "]\n" );
        buf.append( "subStrtgy" ).append( ": [" ).append( subStrtgy == NULL_STRING ? "null" : subStrtgy ).append( "]\n" );
        buf.append( "slsOrgC" ).append( ": [" ).append( slsOrgC == NULL_STRING ? "null" : slsOrgC ).append( "]\n" );
        buf.append( "raceMicroCtrlC" ).append( ": [" ).append( raceMicroCtrlC == NULL_STRING ? "null" : raceMicroCtrlC ).append( "]\n" );
        buf.append( "actMsgTyp" ).append( ": [" ).append( actMsgTyp == NULL_STRING ? "null" : actMsgTyp ).append( "]\n" );
        buf.append( "actStatus" ).append( ": [" ).append( actStatus == NULL_STRING ? "null" : actStatus ).append( "]\n" );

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
            // Each block is preceded by a count, and a zero stops reading at once. With a zero
            // second count, raceMicroCtrlC keeps its default while the first block's fields are
            // set.
            fieldCount = DataSerializerHelper.readInt( in );
            if (fieldCount == 0)
                return;
            v1_0fromData( in );
            fieldCount = DataSerializerHelper.readInt( in );
            if (fieldCount == 0)
                return;
            v1_1fromData( in );
            // Runs after both known blocks and matches the end flag that toData writes.
            DataSerializerHelper.skipFutureVersion( in );
        }
        catch ( Throwable t )
        {
            throw t;
        }
    }

    /**
     * Reads in exactly the order v1_0toData writes: entityI, actMnem, strtgy, subStrtgy, slsOrgC,
     * actMsgTyp, actStatus. Changing one side alone shifts every later string into the wrong
     * field.
     */
    private void v1_0fromData(DataInput in)
        throws IOException, ClassNotFoundException
    {
        setEntityI( DataSerializer.readPrimitiveInt( in ) );
        setActMnem( DataSerializerHelper.readString( in ) );
        setStrtgy( DataSerializerHelper.readString( in ) );
        setSubStrtgy( DataSerializerHelper.readString( in ) );
        setSlsOrgC( DataSerializerHelper.readString( in ) );
        setActMsgTyp( DataSerializerHelper.readString( in ) );
        setActStatus( DataSerializerHelper.readString( in ) );
    }
    /**
     * Holds only the second block's field and is never called when that block's count is zero.
     */
    private void v1_1fromData(DataInput in)
        throws IOException, ClassNotFoundException
    {
        setRaceMicroCtrlC( DataSerializerHelper.readString( in ) );
    }
    @Override
    public void toData(DataOutput out)
        throws IOException
    {
        super.toData( out );
        BulkDataOutputStream bdos = null;
        // Each block is written through a fresh bulk output, closed before the next opens, keeping
        // the block order that fromData expects.
        bdos = DataSerializerHelper.getBulkOutput( out );
        v1_0toData( bdos );
        bdos.close();
        bdos = DataSerializerHelper.getBulkOutput( out );
        v1_1toData( bdos );
        bdos.close();
        // Closes the versioned section after both blocks; fromData consumes it through
        // skipFutureVersion.
        DataSerializerHelper.writeEndFlag( out );
    }

    private void v1_0toData(DataOutput out)
        throws IOException
    {
        // entityI is written as a primitive int, so an unset Integer.MIN_VALUE travels as that
        // value.
        DataSerializer.writePrimitiveInt( entityI, out );
        DataSerializerHelper.writeString( actMnem, out );
        DataSerializerHelper.writeString( strtgy, out );
        DataSerializerHelper.writeString( subStrtgy, out );
        DataSerializerHelper.writeString( slsOrgC, out );
        DataSerializerHelper.writeString( actMsgTyp, out );
        DataSerializerHelper.writeString( actStatus, out );
    }
    private void v1_1toData(DataOutput out)
        throws IOException
    {
        // This must stay the only write in this block, matching the single read in v1_1fromData.
        DataSerializerHelper.writeString( raceMicroCtrlC, out );
    }
}
