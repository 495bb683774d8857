/*
 * Holds a time-series key for a valuation batch whose identifier combines the source system and
 * the batch external id. Both setters, Java deserialization and GemFire fromData rebuild the
 * transient composite key, so getIdentifier stays in step with the fields. GemFire creates empty
 * instances through the registered Instantiator and then fills them with fromData. toData writes
 * the parent fields, then this class's fields, then an end flag; fromData reads them back in that
 * same order.
 */
package com.renvetro.rds.model.risk;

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

@SuppressWarnings("unused")
public class RDSValuationBatchKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;


	private String valuationBatchExtId;

	/**
	 * Transient, so it is rebuilt from the fields and not stored; for example, srcSys "A" and id
	 * "B" give "A^B".
	 */
	private transient String compositeKey;

    static {
        // GemFire maps this class id to the factory when reading serialized data, so the id must
        // not collide with any other registered Instantiator id.
        Instantiator.register(new Instantiator(RDSValuationBatchKey.class, 3109) {
            public DataSerializable newInstance() {
                return new RDSValuationBatchKey();
            }
        });
    }


	/**
	 * @param valuationBatchExtId the valuationBatchExtId to set
	 */
	public void setValuationBatchExtId(String valuationBatchExtId) {
		this.valuationBatchExtId = valuationBatchExtId;
        // Each setter rebuilds the key, so either field can be set first; a null field appears as
        // the text "null" in the key.
        updateCompositeKey();
	}

	/**
	 * @return the valuationBatchExtId
	 */
	public String getValuationBatchExtId() {
		return valuationBatchExtId;
	}

    @Override
    public void setSrcSys( String srcSys ) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    private void updateCompositeKey() {
        compositeKey = srcSys +
                "^" + valuationBatchExtId;
    }

    /**
     * Without this rebuild, the transient key would be null after Java deserialization, and
     * getIdentifier would return null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }


    @Override
    public String getIdentifier() {
        return compositeKey;
    }
	
    @Override
    public void fitAllStringLengths() {
    }
    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI")
                .append(": [").append(getRDSI())
                .append("]").append("\n");
        buf.append("identifier")
                .append(": [").append(getIdentifier())
                .append("]").append("\n");
        // Non-positive timestamps print as "null", followed by the raw millisecond value in
        // parentheses.
        buf.append("asOfD")
                .append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                .append(" (").append(getAsOfD())
                .append(")]").append("\n");
        buf.append("validD")
                .append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append(getValidD())
                .append(")]").append("\n");
        buf.append("modelMajorVersion")
                .append(": [").append(getModelMajorVersion())
                .append("]").append("\n");
        buf.append("modelMinorVersion")
                .append(": [").append(getModelMinorVersion())
                .append("]").append("\n");
        buf.append("*");
        // This is a reference comparison, so only the exact NULL_STRING object prints as "null".
        buf.append("srcSys")
                .append(": [").append(srcSys == NULL_STRING ? "null" : srcSys)
                .append("]").append("\n");
        buf.append("pubUserID")
                .append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID)
                .append("]").append("\n");
        buf.append("iPAddress")
                .append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress)
                .append("]").append("\n");
        buf.append("*");
        buf.append("valuationBatchExtId")
           .append(": [").append(valuationBatchExtId == NULL_STRING ? "null" : valuationBatchExtId)
           .append("]").append("\n");
        return buf.toString();
    }

	/**
	 * Reads an object's state from the given data input.  This
	 * method must be invoked on a newly-instantiated object before
	 * it is returned to the application.
	 *
	 * @param input  the data input to use
	 * @throws IOException if this operation fails
	 * @throws ClassNotFoundException unused
	 */
	@Override
	public void fromData( DataInput input ) throws IOException, ClassNotFoundException {
	    super.fromData( input );
	    int length = 0;
	    try {
	        // A length of zero means no subclass data follows, and the method returns early; the
	        // finally block still rebuilds the key.
	        length = DataSerializerHelper.readInt( input );
	        if ( length == 0 )
	        	return;
	        v1_0fromData( input ); // latest
	        // Skips any trailing data beyond version 1.0, so the stream stays positioned for the
	        // next read.
	        DataSerializerHelper.skipFutureVersion( input );
	    } finally {
            // Runs even when a read throws, so the key always matches whatever fields were set.
            updateCompositeKey();
	    }
	}
	
	
	/**
	 * Specific version fromData()
	 *
	 * @param input  the data input to use
	 * @throws IOException if this operation fails
	 * @throws ClassNotFoundException unused
	 */
	private void v1_0fromData( DataInput input ) throws IOException, ClassNotFoundException {
		setValuationBatchExtId( DataSerializerHelper.readString( input ) );
		
	}
	
	
	@Override
	public void toData( DataOutput output ) throws IOException {
	    // The parent fields must be written first, because fromData reads them first.
	    super.toData( output );
	    BulkDataOutputStream bulkOutput = null;
	    bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_0toData( bulkOutput ); // latest
	    bulkOutput.close();
	    // Written after this class's fields, so that fromData can skip anything it does not
	    // recognize.
	    DataSerializerHelper.writeEndFlag( output ); // marks end of future data
	}
		
	
	private void v1_0toData( DataOutput output ) throws IOException {
		DataSerializerHelper.writeString( valuationBatchExtId, output );
	}
	
	
}
