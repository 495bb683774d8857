/*
 * Holds the cache key for a skew-correlation entity: the two key fields skewReference and owner,
 * plus the entity's other descriptive columns, and an identifier string that joins the two key
 * fields with '^'. Instances are written to and read from GemFire data streams in two blocks, one
 * for this class's fields and one for the base class's cross-version data, followed by an end
 * flag. The identifier is transient, so the key-field setters, fromData and Java deserialization
 * each rebuild it.
 */
package com.renvetro.rds.model.market;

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
 * Key for Skew Correlation table
 */
public class RDSSkewCorrelationKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;


	/**
	 * Part of the composite key.
	 */
	private String skewReference;

	/**
	 * Part of the composite key.
	 */
	private String owner;

	/**
	 * Not part of the identifier; the entity's getCacheKey copies this and the following columns
	 * into the key.
	 */
	private String actionC;

	/**
	 * Defaults to 0 when never set, while objectAsString prints "null" only for Integer.MIN_VALUE,
	 * the entity's default.
	 */
	private int closeDate;

	private String isOfficialF;

	private String enteredDate;

	private String enteredUser;

	/**
	 * Transient and never written by toData, so every read path must recompute it.
	 */
	private transient String compositeKey;
    
    /* Register the Serializer for this class with Gemfire. */
	static {
    	Instantiator.register(
    			new Instantiator(RDSSkewCorrelationKey.class, 1117) {
    				public DataSerializable newInstance() {
    					return new RDSSkewCorrelationKey();
    				}
    			}
    	, false);
    }
    
    /**
	 * Part of the composite key.
	 */
	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
		 // Rebuilding on every key-field change keeps getIdentifier in step with the fields.
		 updateCompositeKey();
	}
	
	public String getSkewReference() {
		return skewReference;
	}
	
	/**
	 * Part of the composite key.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
		 updateCompositeKey();
	}
	
	public String getOwner() {
		return owner;
	}
	
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	
	public String getActionC() {
		return actionC;
	}
	
	public void setCloseDate(int closeDate) {
		this.closeDate = closeDate;
	}
	
	public int getCloseDate() {
		return closeDate;
	}
	
	public void setIsOfficialF(String isOfficialF) {
		this.isOfficialF = isOfficialF;
	}
	
	public String getIsOfficialF() {
		return isOfficialF;
	}
	
	public void setEnteredDate(String enteredDate) {
		this.enteredDate = enteredDate;
	}
	
	public String getEnteredDate() {
		return enteredDate;
	}
	
	public void setEnteredUser(String enteredUser) {
		this.enteredUser = enteredUser;
	}
	
	public String getEnteredUser() {
		return enteredUser;
	}
	
    /**
	 * Generates a composite key based on the entity's key fields.
	 */
	private void updateCompositeKey() {
		// A null part becomes the text "null": skewReference "SK1" with owner unset gives
		// "SK1^null".
		this.compositeKey = "" + this.skewReference + '^' + this.owner;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// defaultReadObject leaves the transient identifier null, so it is rebuilt from the
		// restored fields.
		updateCompositeKey();
	}
	
	@Override
	public String getIdentifier() {
		return this.compositeKey;
	}

	/**
	 * Does nothing, so the key enforces none of the length limits that the entity checks.
	 */
	@Override
	public void fitAllStringLengths() {
		
	}
	
	
	@Override
	public String objectAsString() {
	   	StringBuilder buf = new StringBuilder();
	   	buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
	   	buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
	   	// A date is shown only when positive; 0 or a negative value prints as "null" followed by
	   	// the raw number, e.g. "null (0)".
	   	buf.append("asOfD").append(": [").append(this.getAsOfD() > 0 ? new Date(this.getAsOfD()) : "null").append(" (").append(this.getAsOfD()).append(")]\n");
	   	buf.append("validD").append(": [").append(this.getValidD() > 0 ? new Date(this.getValidD()) : "null").append(" (").append(this.getValidD()).append(")]\n");
	   	buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
	   	buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
	   	buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
	   	buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
	   	buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
	   	// The asterisk marks the two fields that make up the identifier.
	   	buf.append("*"); //indicates a key field...
	   	buf.append("skewReference").append(": [").append(this.skewReference == NULL_STRING ? "null" : this.skewReference).append("]\n");
	   	buf.append("*"); //indicates a key field...
	   	buf.append("owner").append(": [").append(this.owner == NULL_STRING ? "null" : this.owner).append("]\n");
	   	buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
	   	buf.append("closeDate").append(": [").append(this.closeDate ==Integer.MIN_VALUE ? "null" : this.closeDate).append("]\n");
	   	buf.append("isOfficialF").append(": [").append(this.isOfficialF == NULL_STRING ? "null" : this.isOfficialF).append("]\n");
	   	buf.append("enteredDate").append(": [").append(this.enteredDate == NULL_STRING ? "null" : this.enteredDate).append("]\n");
	   	buf.append("enteredUser").append(": [").append(this.enteredUser == NULL_STRING ? "null" : this.enteredUser).append("]\n");
	   	return buf.toString();
	}

	@Override
    public void fromData(DataInput input)
			throws IOException, ClassNotFoundException {
		super.fromData(input);

		int length = 0;
		try {
			// A zero length means no field block follows, so the fields keep their defaults; the
			// finally block still rebuilds the identifier.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}

			v1_0fromData(input);

			// A zero length for the second block leaves the base class's cross-version data
			// unread.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}

			v2_0fromData(input);

			// Passes over any blocks after the second, so reading ends at the end flag.
			DataSerializerHelper.skipFutureVersion(input);
		}
		finally {
			// rebuild the composite key whether or not reading completed
			this.updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput input)
		throws IOException, ClassNotFoundException {
					// Reads in the same order as v1_0toData writes. The entity writes actionC
					// before the key fields, so the two layouts cannot be read as each other.
					this.setSkewReference(DataSerializerHelper.readString(input));
					this.setOwner(DataSerializerHelper.readString(input));
					this.setActionC(DataSerializerHelper.readString(input));
					// Read as a primitive int, so the stream always holds a value for closeDate.
					this.setCloseDate(DataSerializer.readPrimitiveInt(input));
					this.setIsOfficialF(DataSerializerHelper.readString(input));
					this.setEnteredDate(DataSerializerHelper.readString(input));
					this.setEnteredUser(DataSerializerHelper.readString(input));
		
	}

	private void v2_0fromData(DataInput input)
		throws IOException, ClassNotFoundException {
		this.baseCrossVersionFromData(input);
		
	}

	@Override
    public void toData(DataOutput output)
			throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;

		// Each block goes through its own bulk stream, which is closed before the next one starts,
		// matching the per-block length reads in fromData.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();


		// Marks the end of the blocks for a reader that stops at the end flag.
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output)
		throws IOException {
					DataSerializerHelper.writeString(this.skewReference, output);
					DataSerializerHelper.writeString(this.owner, output);
					DataSerializerHelper.writeString(this.actionC, output);
					DataSerializer.writePrimitiveInt(this.closeDate, output);
					DataSerializerHelper.writeString(this.isOfficialF, output);
					DataSerializerHelper.writeString(this.enteredDate, output);
					DataSerializerHelper.writeString(this.enteredUser, output);
		
	}

	private void v2_0toData(DataOutput output)
		throws IOException {
		// The second block holds only the base class's cross-version data.
		this.baseCrossVersionToData(output);
		
	}
	
}
