/*
 * Value object for a valuation context record in a GemFire cache. Beside the inherited time-series
 * fields it holds an external id, link, job and batch ids, owner, status, start and end times, an
 * asset count and metadata text. Numeric fields start at Long.MIN_VALUE or Integer.MIN_VALUE and
 * strings at NULL_STRING, and objectAsString prints those markers as "null". Setting srcSys or the
 * external id rebuilds a transient composite key, which fromData and readObject also rebuild after
 * deserialization. toData and fromData share one field order inside a versioned block after the
 * superclass data, and getCacheKey copies the identifying subset, job and batch ids included, into
 * a key object.
 */
package com.renvetro.rds.model.risk;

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

@SuppressWarnings("unused")
public class RDSValuationContextImpl extends AbstractRDSTimeSeriesModelValue implements RDSValuationContext {

    private static final Logger logger = Logger.getLogger(RDSValuationContextImpl.class);

    /**
     * Copied into the inherited version fields by the constructor, so each fresh instance reports
     * 1.0, whether it is built directly or by the Instantiator.
     */
    public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

    /**
     * Derived rather than stored, for example srcSys "S" with external id "C42" gives "S^C42". It
     * stays null until a setter, fromData or readObject has run.
     */
    private transient String compositeKey;

    public RDSValuationContextImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // Dates of zero or more pass. After that only srcSys and the external id are checked, each
        // by reference against NULL_STRING; the numeric ids, owner and times are not examined.
        boolean ok = getAsOfD() >= 0 && getValidD() >= 0;
        if (!ok)
            return false;
		ok = srcSys != NULL_STRING && valuationContextExtId != NULL_STRING;
        return ok;
    }

    private void updateCompositeKey() {
        compositeKey = srcSys + "^" + valuationContextExtId;
    }

    private String actionC = NULL_STRING;
    private String valuationContextExtId = NULL_STRING;
    /**
     * Long.MIN_VALUE marks an unset long here and in the long fields below, and objectAsString
     * tests for exactly that value.
     */
    private long valuationContextLinkId = Long.MIN_VALUE;
    private long valuationJobId = Long.MIN_VALUE;
    private long valuationBatchId = Long.MIN_VALUE;
    private String owner = NULL_STRING;
    private long statusId = Long.MIN_VALUE;
    private long startTime = Long.MIN_VALUE;
    private long endTime = Long.MIN_VALUE;
    /**
     * Integer.MIN_VALUE plays the same unset role for the int count.
     */
    private int assetCount = Integer.MIN_VALUE;
    private String valuationContextMetaData = NULL_STRING;

    static {
        // Registers the no-arg factory with GemFire under class id 51, which differs from the
        // batch class's 53. A DataSerializer stream can then name this type by id and have
        // newInstance build an empty object for fromData to fill.
        Instantiator.register(new Instantiator(RDSValuationContextImpl.class, 51) {
            public DataSerializable newInstance() {
                return new RDSValuationContextImpl();
            }
        });
    }


	@Override
	public String getActionC() {
		return actionC;
	}

	public void setActionC(final String actionC) {
		this.actionC = actionC;
	}

	@Override
	public String getValuationContextExtId() {
		return valuationContextExtId;
	}

	public void setValuationContextExtId(final String valuationContextExtId) {
		this.valuationContextExtId = valuationContextExtId;
        // Keeps the composite key current, including when v1_0fromData calls this setter during a
        // read.
        updateCompositeKey();
	}

	@Override
	public long getValuationContextLinkId() {
		return valuationContextLinkId;
	}

	public void setValuationContextLinkId(final long valuationContextLinkId) {
		this.valuationContextLinkId = valuationContextLinkId;
	}

	@Override
	public long getValuationJobId() {
		return valuationJobId;
	}

	public void setValuationJobId(final long valuationJobId) {
		this.valuationJobId = valuationJobId;
	}

	@Override
	public long getValuationBatchId() {
		return valuationBatchId;
	}

	public void setValuationBatchId(final long valuationBatchId) {
		this.valuationBatchId = valuationBatchId;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	public void setOwner(final String owner) {
		this.owner = owner;
	}

	@Override
	public long getStatusId() {
		return statusId;
	}

	public void setStatusId(final long statusId) {
		this.statusId = statusId;
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(final long startTime) {
		this.startTime = startTime;
	}

	@Override
	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(final long endTime) {
		this.endTime = endTime;
	}

	@Override
	public int getAssetCount() {
		return assetCount;
	}

	public void setAssetCount(final int assetCount) {
		this.assetCount = assetCount;
	}

	@Override
	public String getValuationContextMetaData() {
		return valuationContextMetaData;
	}

	public void setValuationContextMetaData(final String valuationContextMetaData) {
		this.valuationContextMetaData = valuationContextMetaData;
	}


    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        // Rebuilds the key after storing the inherited field, so either half of the key can be set
        // first.
        updateCompositeKey();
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
		// asOfD and validD print a Date only when positive, so 0 shows as "null (0)".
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
		   // No newline follows the star, so it prefixes the next label as "*srcSys"; the second
		   // star does the same for valuationContextExtId.
		   buf.append("*");
		buf.append("srcSys")
		   .append(": [").append(srcSys == NULL_STRING ? "null" : srcSys)
		   .append("]").append("\n");
		buf.append("pubUserID")
		   .append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID)
		   .append("]").append("\n");
		buf.append("iPAddress")
		   .append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress)
		   .append("]").append("\n");
		buf.append("actionC")
		   .append(": [").append(actionC == NULL_STRING ? "null" : actionC)
		   .append("]").append("\n");
		buf.append("*");
		buf.append("valuationContextExtId")
		   .append(": [").append(valuationContextExtId == NULL_STRING ? "null" : valuationContextExtId)
		   .append("]").append("\n");
		// Each id prints "null" only for the Long.MIN_VALUE marker; any other value, including 0
		// or a negative number, prints as a number.
		buf.append("valuationContextLinkId")
		   .append(": [").append(valuationContextLinkId == Long.MIN_VALUE ? "null" : valuationContextLinkId)
		   .append("]").append("\n");
		buf.append("valuationJobId")
		   .append(": [").append(valuationJobId == Long.MIN_VALUE ? "null" : valuationJobId)
		   .append("]").append("\n");
		buf.append("valuationBatchId")
		   .append(": [").append(valuationBatchId == Long.MIN_VALUE ? "null" : valuationBatchId)
		   .append("]").append("\n");
		buf.append("owner")
		   .append(": [").append(owner == NULL_STRING ? "null" : owner)
		   .append("]").append("\n");
		buf.append("statusId")
		   .append(": [").append(statusId == Long.MIN_VALUE ? "null" : statusId)
		   .append("]").append("\n");
		// Unlike asOfD, the times are tested against Long.MIN_VALUE rather than for being
		// positive. So 0 prints as the epoch Date followed by "(0)", while the marker prints "null
		// (-9223372036854775808)".
		buf.append("startTime")
		   .append(": [").append(startTime == Long.MIN_VALUE ? "null" : new Date(startTime))
		   .append(" (").append(startTime)
		   .append(")]").append("\n");
		buf.append("endTime")
		   .append(": [").append(endTime == Long.MIN_VALUE ? "null" : new Date(endTime))
		   .append(" (").append(endTime)
		   .append(")]").append("\n");
		// Follows the same marker rule, using Integer.MIN_VALUE.
		buf.append("assetCount")
		   .append(": [").append(assetCount == Integer.MIN_VALUE ? "null" : assetCount)
		   .append("]").append("\n");
		buf.append("valuationContextMetaData")
		   .append(": [").append(valuationContextMetaData == NULL_STRING ? "null" : valuationContextMetaData)
		   .append("]").append("\n");
        return buf.toString();

    }

    /**
     * @return the RDSModel object for use as the key in the GemFire region
     */
    public RDSModel getCacheKey() {
        // Copies the RDSI, dates, versions, source-system and publisher fields, the external id,
        // and the job and batch ids. The link id, owner, status, times, asset count, metadata and
        // action code stay out, so contexts differing only in those give equal key contents.
        RDSValuationContextKey rDSValuationContextKey = new RDSValuationContextKey();
        rDSValuationContextKey.setRDSI(getRDSI());
        rDSValuationContextKey.setAsOfD(getAsOfD());
        rDSValuationContextKey.setValidD(getValidD());
        rDSValuationContextKey.setModelMajorVersion(modelMajorVersion);
        rDSValuationContextKey.setModelMinorVersion(modelMinorVersion);
        rDSValuationContextKey.setSrcSys(srcSys);
        rDSValuationContextKey.setPubUserID(pubUserID);
        rDSValuationContextKey.setIPAddress(iPAddress);
        rDSValuationContextKey.setValuationContextExtId(valuationContextExtId);
        rDSValuationContextKey.setValuationJobId(valuationJobId);
        rDSValuationContextKey.setValuationBatchId(valuationBatchId);
        return rDSValuationContextKey;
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
	    // The superclass's fields are read first, since toData writes them first.
	    super.fromData( input );
	    int length = 0;
	    try {
	        // A zero length means no context fields were written. The early return leaves every
	        // context field at its current value, and the finally block still runs.
	        length = DataSerializerHelper.readInt( input );
	        if ( length == 0 )
	        	return;
	        v1_0fromData( input ); // latest
	        // Steps past any fields a later version appended after the 1.0 ones, so this reader
	        // can still read data from a newer writer.
	        DataSerializerHelper.skipFutureVersion( input );
	    } finally {
            // Runs on the early return and on a failed read as well, so getIdentifier reflects
            // whatever srcSys and the external id hold at that moment.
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
		// The reading order must match v1_0toData field for field: two strings, three longs, a
		// string, three longs, an int and a string. Any mismatch shifts every later value.
		setActionC( DataSerializerHelper.readString( input ) );
		setValuationContextExtId( DataSerializerHelper.readString( input ) );
		setValuationContextLinkId( DataSerializer.readPrimitiveLong( input ) );
		setValuationJobId( DataSerializer.readPrimitiveLong( input ) );
		setValuationBatchId( DataSerializer.readPrimitiveLong( input ) );
		setOwner( DataSerializerHelper.readString( input ) );
		setStatusId( DataSerializer.readPrimitiveLong( input ) );
		setStartTime( DataSerializer.readPrimitiveLong( input ) );
		setEndTime( DataSerializer.readPrimitiveLong( input ) );
		setAssetCount( DataSerializer.readPrimitiveInt( input ) );
		setValuationContextMetaData( DataSerializerHelper.readString( input ) );
		
	}
	
	
	@Override
	public void toData( DataOutput output ) throws IOException {
	    super.toData( output );
	    BulkDataOutputStream bulkOutput = null;
	    // The context fields go into this bulk stream, which is closed before the end flag is
	    // written. That keeps the block ahead of the flag, mirroring the read-then-skip order in
	    // fromData.
	    bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_0toData( bulkOutput ); // latest
	    bulkOutput.close();
	    DataSerializerHelper.writeEndFlag( output ); // marks end of future data
	}
		
	
	/**
	 * Writes the markers as they are, so an unset long goes out as Long.MIN_VALUE and comes back
	 * as the same marker after fromData.
	 */
	private void v1_0toData( DataOutput output ) throws IOException {
		DataSerializerHelper.writeString( actionC, output );
		DataSerializerHelper.writeString( valuationContextExtId, output );
		DataSerializer.writePrimitiveLong( valuationContextLinkId, output );
		DataSerializer.writePrimitiveLong( valuationJobId, output );
		DataSerializer.writePrimitiveLong( valuationBatchId, output );
		DataSerializerHelper.writeString( owner, output );
		DataSerializer.writePrimitiveLong( statusId, output );
		DataSerializer.writePrimitiveLong( startTime, output );
		DataSerializer.writePrimitiveLong( endTime, output );
		DataSerializer.writePrimitiveInt( assetCount, output );
		DataSerializerHelper.writeString( valuationContextMetaData, output );
	}
	
	
	/**
	 * Rebuilds the transient composite key after Java deserialization
	 */
	private void readObject( ObjectInputStream in )
			throws java.io.IOException, ClassNotFoundException {
		// defaultReadObject restores this class's fields, including the external id, before the
		// key is rebuilt from them.
		in.defaultReadObject();
        updateCompositeKey();
	}
}
