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

public class RDSIndexConstituentsKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	// constructor used by tests and for
	// gemfire data serialization
	public RDSIndexConstituentsKey() {
		super();
	}

	// ------------------------------------------------------------
	// Classes that are going to be data serialized via gemfire need
	// to instantiate a specialized instrument later.
	// ------------------------------------------------------------
	static {
          // GemFire maps id 2107 to this class on the wire. The id must stay unique among
          // registered Instantiators and unchanged while stored data uses it. Registration runs
          // when the class loads, so the class must be loaded before such data is read.
          Instantiator.register(new Instantiator(RDSIndexConstituentsKey.class, 2107) {
            @Override
            public DataSerializable newInstance() {
              return new RDSIndexConstituentsKey();
            }
          },false);
	}

	// instance variables
    private String idxClsngSys;
    private long idxD;
    private int idxMARXI;

	// compositeKey is considered immutable here since the identifier is a key for caches
	// and would need the object to be re-hashed and re-put into the cache if it was changed
	// later.
	private transient String compositeKey;

	// setters to mutate the key
    public void setIdxClsngSys(String idxClsngSys) {
        this.idxClsngSys = idxClsngSys;
        updateCompositeKey();
    }

    public String getIdxClsngSys() {
        return idxClsngSys;
    }

    /**
     * idxD is not part of the composite key, so no rebuild is needed here.
     */
    public void setIdxD(long idxD) {
        this.idxD = idxD;
    }

    public long getIdxD() {
        return idxD;
    }

    public void setIdxMARXI(int idxMARXI) {
        this.idxMARXI = idxMARXI;
        updateCompositeKey();
    }

    public int getIdxMARXI() {
        return idxMARXI;
    }
	// updates the composite key
    private void updateCompositeKey() {
        // Only idxClsngSys and idxMARXI form the key, so "X" with 5 gives "X^5". A null
        // idxClsngSys becomes the text "null" in the key.
        compositeKey = "" + idxClsngSys + '^' + idxMARXI;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // compositeKey is transient, so Java deserialization leaves it null. It is rebuilt from
        // the restored fields.
        in.defaultReadObject();
        updateCompositeKey();
    }

	/**
	 * Stays null on a new object until a key setter, fromData or readObject runs.
	 */
	@Override
    public String getIdentifier() {
		// the composite key is implemented for fast lookups without having to construct it from
		// multiple objects.
		return compositeKey;
    }

	@Override
	public void fitAllStringLengths() {
	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((getAsOfD() > 0L) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0L) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING)?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING)?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING)?"null":iPAddress).append("]\n");
        buf.append("*");  // just to indicate it's greater than our first req'd field.
        buf.append("idxClsngSys").append(": [").append((idxClsngSys==NULL_STRING)?"null":idxClsngSys).append("]\n");
        // Long.MIN_VALUE and Integer.MIN_VALUE print as null. For idxD the raw value still follows
        // in parentheses.
        buf.append("idxD").append(": [").append((idxD == Long.MIN_VALUE)?"null":new Date(idxD)).append(" (").append(idxD).append(")]\n");
        buf.append("*");  // just to indicate it's greater than our first req'd field.
        buf.append("idxMARXI").append(": [").append((idxMARXI == Integer.MIN_VALUE)?"null":idxMARXI).append("]\n");
		return buf.toString();
	}

	@Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException
    {
        super.fromData(in);
        int v1_0Size = 0;
        try {
		    ////////////////////////////////////////////////////////////////////
		    // v1.0
		    ////////////////////////////////////////////////////////////////////
        	v1_0Size = DataSerializerHelper.readInt(in);
            // A zero size means the writer stopped before this block. The remaining fields keep
            // their current values.
            if ( v1_0Size == 0 ) { return; }
        	v1_0fromData(in);
			
            ////////////////////////////////////////////////////////////////////
		    // v2.0
		    ////////////////////////////////////////////////////////////////////
        	v1_0Size = DataSerializerHelper.readInt(in);
            if ( v1_0Size == 0 ) { return; }
			v2_0fromData(in);

            /////////////////////////////////////////////////////////////////////
            // To read in future versions.
            /////////////////////////////////////////////////////////////////////
            DataSerializerHelper.skipFutureVersion(in);
            //////////////////////////////////////////////////////////////////////////////////////
        } finally {
            // Runs on every exit, including the early returns for older streams and a failed read.
            // The key therefore always matches the fields read so far.
            updateCompositeKey();
      }
    }

    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setIdxClsngSys(DataSerializerHelper.readString(in));
        setIdxD(DataSerializer.readPrimitiveLong(in));
        setIdxMARXI(DataSerializer.readPrimitiveInt(in));
    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
    	baseCrossVersionFromData(in);
    } 

    @Override
    public void toData(DataOutput out) throws IOException
	{
		// fromData reads the blocks in this same order: base fields, then the v1 fields, then the
		// cross-version block, then the end flag. A new block must be added here and in fromData
		// at the same position.
		super.toData(out);
        BulkDataOutputStream out2 = null;
        // Version 1
        out2 = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(out2);
        out2.close();
 
        // Version 2
        out2 = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(out2);
        out2.close();

        // end marks the end of the main stream
        DataSerializerHelper.writeEndFlag(out);
	}
    
    private void v1_0toData(DataOutput out) throws IOException {
    	DataSerializerHelper.writeString(idxClsngSys,out);
    	DataSerializer.writePrimitiveLong(idxD,out);
    	DataSerializer.writePrimitiveInt(idxMARXI,out);
    }

    private void v2_0toData( DataOutput out ) throws IOException {
    	baseCrossVersionToData( out );
    }
}
