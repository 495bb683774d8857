/*
 * Value object for a valuation batch record held in a GemFire cache. On top of the inherited
 * time-series fields it carries the batch's external id, name, description, action code and
 * enabled flag. The setters for srcSys and the external id rebuild a transient composite key, and
 * fromData and readObject rebuild it after either kind of deserialization, so getIdentifier stays
 * in step with those two fields. toData and fromData use one field order inside a versioned block
 * that follows the superclass data, and getCacheKey copies the identifying subset into a separate
 * key object.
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
public class RDSValuationBatchImpl extends AbstractRDSTimeSeriesModelValue implements RDSValuationBatch {

    private static final Logger logger = Logger.getLogger(RDSValuationBatchImpl.class);

    /**
     * The constructor copies these into the inherited version fields, so each new instance reports
     * version 1.0 and passes it on in getCacheKey, including instances GemFire builds through the
     * registered Instantiator.
     */
    public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

    /**
     * Transient, so neither Java serialization nor toData carries it; it is derived from the two
     * key fields, for example srcSys "A" and external id "B7" give "A^B7".
     */
    private transient String compositeKey;

    public RDSValuationBatchImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Returns null until one of the rebuild paths has run, since the field has no initializer
        // and the constructor does not set it.
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // A date of zero passes; only negative dates fail. After that, both key-forming strings
        // must differ from the NULL_STRING reference, and because the test uses != it compares
        // identity, not content.
        boolean ok = getAsOfD() >= 0 && getValidD() >= 0;
        if (!ok)
            return false;
		ok = srcSys != NULL_STRING && valuationBatchExtId != NULL_STRING;
        return ok;
    }

    private void updateCompositeKey() {
        compositeKey = srcSys + "^" + valuationBatchExtId;
    }

    /**
     * Each string field starts at the inherited NULL_STRING marker, which isValid and
     * objectAsString test for to tell unset from set.
     */
    private String actionC = NULL_STRING;
    private String valuationBatchExtId = NULL_STRING;
    private String valuationBatchName = NULL_STRING;
    private String valuationBatchDescription = NULL_STRING;
    private boolean isEnabled;

    static {
        // Registers the no-arg factory with GemFire under class id 53, so a DataSerializer stream
        // can name this type by id and rebuild it through newInstance, after which fromData fills
        // it; the id has to be unique among registered Instantiators.
        Instantiator.register(new Instantiator(RDSValuationBatchImpl.class, 53) {
            public DataSerializable newInstance() {
                return new RDSValuationBatchImpl();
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
	public String getValuationBatchExtId() {
		return valuationBatchExtId;
	}

	public void setValuationBatchExtId(final String valuationBatchExtId) {
		this.valuationBatchExtId = valuationBatchExtId;
        // Keeps compositeKey in step; fromData also reaches this setter through v1_0fromData, so
        // the key is refreshed while reading.
        updateCompositeKey();
	}

	@Override
	public String getValuationBatchName() {
		return valuationBatchName;
	}

	public void setValuationBatchName(final String valuationBatchName) {
		this.valuationBatchName = valuationBatchName;
	}

	@Override
	public String getValuationBatchDescription() {
		return valuationBatchDescription;
	}

	public void setValuationBatchDescription(final String valuationBatchDescription) {
		this.valuationBatchDescription = valuationBatchDescription;
	}

	@Override
	public boolean getIsEnabled() {
		return isEnabled;
	}

	public void setIsEnabled(final boolean isEnabled) {
		this.isEnabled = isEnabled;
	}


    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        // Overridden only to add the key rebuild after storing the inherited field, so either half
        // of the key can be set first.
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
		// A date prints as a Date only when it is positive; zero or a negative value prints
		// "null". The raw millisecond value follows in parentheses either way, so 0 gives "null
		// (0)".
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
		   // No newline follows the star, so it prefixes the next label as "*srcSys: [...]"; the
		   // second star does the same before valuationBatchExtId.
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
		buf.append("valuationBatchExtId")
		   .append(": [").append(valuationBatchExtId == NULL_STRING ? "null" : valuationBatchExtId)
		   .append("]").append("\n");
		buf.append("valuationBatchName")
		   .append(": [").append(valuationBatchName == NULL_STRING ? "null" : valuationBatchName)
		   .append("]").append("\n");
		buf.append("valuationBatchDescription")
		   .append(": [").append(valuationBatchDescription == NULL_STRING ? "null" : valuationBatchDescription)
		   .append("]").append("\n");
		buf.append("isEnabled")
		   .append(": [").append(isEnabled)
		   .append("]").append("\n");
        return buf.toString();

    }

    /**
     * @return the RDSModel object for use as the key in the GemFire region
     */
    public RDSModel getCacheKey() {
        // Copies the RDSI, dates, versions, source-system and publisher fields and the external
        // id. The action code, name, description and enabled flag are left out, so records
        // differing only in those give equal key contents.
        RDSValuationBatchKey rDSValuationBatchKey = new RDSValuationBatchKey();
        rDSValuationBatchKey.setRDSI(getRDSI());
        rDSValuationBatchKey.setAsOfD(getAsOfD());
        rDSValuationBatchKey.setValidD(getValidD());
        rDSValuationBatchKey.setModelMajorVersion(modelMajorVersion);
        rDSValuationBatchKey.setModelMinorVersion(modelMinorVersion);
        rDSValuationBatchKey.setSrcSys(srcSys);
        rDSValuationBatchKey.setPubUserID(pubUserID);
        rDSValuationBatchKey.setIPAddress(iPAddress);
        rDSValuationBatchKey.setValuationBatchExtId(valuationBatchExtId);
        return rDSValuationBatchKey;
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
	    // The base-class fields come first in the stream, matching the order in which toData
	    // writes them.
	    super.fromData( input );
	    int length = 0;
	    try {
	        // A zero length means no versioned block follows, so the method returns with the batch
	        // fields at their current values; the finally block still rebuilds the key.
	        length = DataSerializerHelper.readInt( input );
	        if ( length == 0 )
	        	return;
	        v1_0fromData( input ); // latest
	        // Called after the known 1.0 fields so the reader can pass over whatever a later
	        // writer appended after them.
	        DataSerializerHelper.skipFutureVersion( input );
	    } finally {
            // Runs on the early return and when a read throws, so the key reflects whatever srcSys
            // and the external id hold at that point.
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
		// The order must match v1_0toData exactly, four strings then one boolean, or every later
		// value is read from the wrong position.
		setActionC( DataSerializerHelper.readString( input ) );
		setValuationBatchExtId( DataSerializerHelper.readString( input ) );
		setValuationBatchName( DataSerializerHelper.readString( input ) );
		setValuationBatchDescription( DataSerializerHelper.readString( input ) );
		setIsEnabled( DataSerializer.readPrimitiveBoolean( input ) );
		
	}
	
	
	@Override
	public void toData( DataOutput output ) throws IOException {
	    super.toData( output );
	    BulkDataOutputStream bulkOutput = null;
	    // The batch fields go through this bulk stream rather than straight to output. Closing it
	    // before writeEndFlag keeps the block ahead of the end flag, which mirrors the read order
	    // in fromData.
	    bulkOutput = DataSerializerHelper.getBulkOutput( output );
        v1_0toData( bulkOutput ); // latest
	    bulkOutput.close();
	    DataSerializerHelper.writeEndFlag( output ); // marks end of future data
	}
		
	
	private void v1_0toData( DataOutput output ) throws IOException {
		DataSerializerHelper.writeString( actionC, output );
		DataSerializerHelper.writeString( valuationBatchExtId, output );
		DataSerializerHelper.writeString( valuationBatchName, output );
		DataSerializerHelper.writeString( valuationBatchDescription, output );
		DataSerializer.writePrimitiveBoolean( isEnabled, output );
	}
	
	
	/**
	 * Rebuilds the transient composite key after Java deserialization
	 */
	private void readObject( ObjectInputStream in )
			throws java.io.IOException, ClassNotFoundException {
		// defaultReadObject has to run first so that this class's fields, including the external
		// id, are restored before the key is rebuilt from them.
		in.defaultReadObject();
        updateCompositeKey();
	}
}
