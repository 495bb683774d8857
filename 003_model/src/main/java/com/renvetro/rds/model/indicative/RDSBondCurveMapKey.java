/*
 * Serializable key for a time-series record, holding an int entityI, an int crCrvId and two
 * strings on top of the fields handled by AbstractRDSTimeSeriesKey. GemFire builds instances
 * through the Instantiator registered in the static block and then calls fromData. fromData reads
 * the base fields, then the v1 block of four fields, then the v2 block handled by
 * baseCrossVersionFromData, and stops early wherever it reads a zero int. toData writes the same
 * blocks in the same order, so the two methods must be changed together.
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

public class RDSBondCurveMapKey extends AbstractRDSTimeSeriesKey
{
    private static final long serialVersionUID = 1L;

    /**
     * Registers a factory with GemFire's Instantiator under a fixed class ID, so the serializer
     * can recreate this type from that ID using the no-argument constructor; the ID must not clash
     * with another registered Instantiator.
     */
    static
    {
        Instantiator.register(new Instantiator(RDSBondCurveMapKey.class, 2110) {
            @Override
            public DataSerializable newInstance()
            {
                return new RDSBondCurveMapKey();
            }
        }, false);
    }

    public void setEntityI(int v)
    {
        entityI = v;
    }

    public int getEntityI()
    {
        return entityI;
    }

    public void setCrCrvId(int v)
    {
        crCrvId = v;
    }

    public int getCrCrvId()
    {
        return crCrvId;
    }

    public void setCUSP(String v)
    {
        cUSP = v;
    }

    public String getCUSP()
    {
        return cUSP;
    }

    public void setISIN(String v)
    {
        iSIN = v;
    }

    public String getISIN()
    {
        return iSIN;
    }

    /**
     * The identifier is only the decimal text of entityI, so entityI 1234 gives "1234"; the other
     * fields do not affect it.
     */
    @Override
    public String getIdentifier()
    {
        return "" + entityI;
    }

    /**
     * These fields have no sentinel initializers, so a new key starts with 0 and null;
     * objectAsString then prints "entityI: [0]" rather than "null".
     */
    private int entityI;
    private int crCrvId;
    private String cUSP;
    private String iSIN;
    @Override
    public void fitAllStringLengths()
    {

    }
    /**
     * Builds a multi-line dump with one "name: [value]" line per field; the sentinel checks use
     * ==, so only the NULL_STRING instance itself prints as "null".
     */
    @Override
    public String objectAsString()
    {
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        // The marker has no newline, so it prefixes the next line as "*entityI: [...]", setting
        // this key's own fields apart from the inherited ones.
        buf.append("*");
        buf.append("entityI").append(": [").append(entityI== Integer.MIN_VALUE ? "null" : entityI).append("]\n");
        buf.append("crCrvId").append(": [").append(crCrvId== Integer.MIN_VALUE ? "null" : crCrvId).append("]\n");
        buf.append("cUSP").append(": [").append(cUSP == NULL_STRING ? "null" : cUSP).append("]\n");
        buf.append("iSIN").append(": [").append(iSIN == NULL_STRING ? "null" : iSIN).append("]\n");
        return buf.toString();
    }
    /**
     * Must consume exactly what toData wrote: first the base fields via super, then an int before
     * each versioned block; a zero int ends the read and leaves the later fields at their current
     * values.
     */
    @Override
    public void fromData(DataInput dataInput) throws IOException, ClassNotFoundException
    {
        super.fromData(dataInput);
        int version = 0;
        try
        {
            version = DataSerializerHelper.readInt(dataInput);
            if (version == 0) return;
            v1_0fromData(dataInput);
            version = DataSerializerHelper.readInt(dataInput);
            if (version == 0) return;
            v2_0fromData(dataInput);
            // Anything after the v2 block is passed to skipFutureVersion rather than parsed here.
            DataSerializerHelper.skipFutureVersion(dataInput);
        }
        catch (final Throwable e)
        {
            throw e;
        }
    }
    private void v1_0fromData(DataInput dataInput)throws IOException, ClassNotFoundException
    {
        setEntityI(DataSerializer.readPrimitiveInt(dataInput));
        setCrCrvId(DataSerializer.readPrimitiveInt(dataInput));
        setCUSP(DataSerializerHelper.readString(dataInput));
        setISIN(DataSerializerHelper.readString(dataInput));
    }
    private void v2_0fromData(DataInput dataInput)throws IOException, ClassNotFoundException
    {
        baseCrossVersionFromData(dataInput);
    }
    /**
     * Each block goes through its own bulk stream from getBulkOutput, which is closed before the
     * next one opens, and an end flag follows; the block order must match fromData.
     */
    @Override
    public void toData(DataOutput dataOutput) throws IOException
    {
        super.toData(dataOutput);
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(dataOutput);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(dataOutput);
        v2_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(dataOutput);
    }
    /**
     * The field order and widths here are the wire format read by v1_0fromData: two 4-byte ints,
     * then two strings.
     */
    private void v1_0toData(DataOutput output) throws IOException
    {
        DataSerializer.writePrimitiveInt(entityI, output);
        DataSerializer.writePrimitiveInt(crCrvId, output);
        DataSerializerHelper.writeString(cUSP, output);
        DataSerializerHelper.writeString(iSIN, output);
    }
    private void v2_0toData(DataOutput output) throws IOException
    {
        baseCrossVersionToData(output);
    }
}
