/*
 * Defines a GemFire cache key for index constituents whose identifier joins idxClsngSys and
 * idxMARXI with "^", so "LDN" and 5 give "LDN^5". That joined string lives in a transient field
 * and is rebuilt by the two key setters, by Java deserialization and by fromData. idxD is stored
 * and serialized but is not part of the identifier. fromData and toData run the parent's fields
 * first, then this class's version 1.0 fields in the same order.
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
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * Cache key of RDSIndexConstituentsImpl, identified by the composite key idxClsngSys^idxMARXI.
 */
public class RDSIndexConstituentsKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;
    
    private String idxClsngSys;
    private long idxD;
    private int idxMARXI;
    
    /**
     * Transient, so it is rebuilt after either kind of deserialization; it stays null until a key
     * setter, readObject or fromData runs.
     */
    private transient String compositeKey;

    static
    {
        // Registers class id 2107 with GemFire so DataSerializer can create an empty instance
        // before calling fromData.
        Instantiator.register(new Instantiator(RDSIndexConstituentsKey.class, 2107)
        {
            public DataSerializable newInstance()
            {
                return new RDSIndexConstituentsKey();
            }
        });
    }
    
    public void setIdxClsngSys(String idxClsngSys)
    {
        this.idxClsngSys = idxClsngSys;
        updateCompositeKey();
    }
    public String getIdxClsngSys()
    {
        return this.idxClsngSys;
    }
    public void setIdxD(long idxD)
    {
        // Does not rebuild the composite key, because idxD is not part of it.
        this.idxD = idxD;
    }
    public long getIdxD()
    {
        return this.idxD;
    }
    public void setIdxMARXI(int idxMARXI)
    {
        this.idxMARXI = idxMARXI;
        updateCompositeKey();
    }
    public int getIdxMARXI()
    {
        return this.idxMARXI;
    }

    @Override
    public void fitAllStringLengths()
    {
    }

    private void updateCompositeKey()
    {
        // The empty-string prefix makes null fields concatenate as "null", giving "null^0" on a
        // fresh object.
        compositeKey = "" + idxClsngSys + "^" + idxMARXI;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
        // Default reading skips the transient key, so it has to be rebuilt here.
        updateCompositeKey();
    }

    @Override
    public String getIdentifier()
    {
        return compositeKey;
    }

    public String objectAsString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        // Only positive timestamps are shown as dates; zero or negative ones print "null" next to
        // the raw number.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? (new Date(getAsOfD())) : ("null")).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? (new Date(getValidD())) : ("null")).append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // Compared by identity with the NULL_STRING sentinel, not by equals.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? ("null") : (srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? ("null") : (pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? ("null") : (iPAddress)).append("]\n");
        // The "*" markers come right before idxClsngSys and idxMARXI, the two fields in the
        // identifier.
        buf.append("*");
        buf.append("idxClsngSys").append(": [").append(idxClsngSys == NULL_STRING ? ("null") : (idxClsngSys)).append("]\n");
        buf.append("idxD").append(": [").append(idxD == Long.MIN_VALUE ? ("null") : (new Date(idxD))).append(" (").append(idxD).append(")]\n");
        buf.append("*");
        buf.append("idxMARXI").append(": [").append(idxMARXI == Integer.MIN_VALUE ? ("null") : (idxMARXI)).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException
    {
        super.fromData(input);
        
        int length = 0;
        try
        { 
            // read the version's data
            length = DataSerializerHelper.readInt(input);
            // A zero length returns without reading version 1.0 fields, but the finally block
            // still rebuilds the key.
            if (length == 0) return;
            v1_0fromData(input);

            DataSerializerHelper.skipFutureVersion(input);
        }
        finally
        {
            // Runs even when reading throws, so the identifier matches whatever fields were set.
            updateCompositeKey();
        }
    }
    
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
    {
        // Each setter call also rebuilds the composite key; the read order must match v1_0toData.
        setIdxClsngSys(DataSerializerHelper.readString(input));
        setIdxD(DataSerializer.readPrimitiveLong(input));
        setIdxMARXI(DataSerializer.readPrimitiveInt(input));
    }
    
    @Override
    public void toData(DataOutput output) throws IOException
    {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // Version 1.0 is written here
        
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        // The bulk stream is closed before writeEndFlag, so the version data comes before the end
        // flag.
        bulkOutput.close();
        
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException
    {
        // Written as string, long, int, the same order v1_0fromData reads them back.
        DataSerializerHelper.writeString(idxClsngSys, output);
        DataSerializer.writePrimitiveLong(idxD, output);
        DataSerializer.writePrimitiveInt(idxMARXI, output);
    }

}
