package com.renvetro.rds.model.market;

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

/**
 * Stores Skew Correlation parameters
 */
public class RDSSkewCorrelationImpl extends AbstractRDSTimeSeriesModelValue implements RDSSkewCorrelation {

	private static final Logger logger = Logger.getLogger(RDSSkewCorrelationImpl.class);

	/**
	 * Current major model version of this entity.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;

	/**
	 * Current minor model version of this entity.
	 */
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Sets the modelMajorVersion and modelMinorVersion to the current entity's
	 * defaults.
	 */
	public RDSSkewCorrelationImpl()
	{
		// Every new instance, including the empty ones the Instantiator creates before fromData,
		// starts at model version 2.0.
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Returns the composite key built from skewReference and owner.
	 */
	@Override
	public String getIdentifier() {
		return this.compositeKey;
	}

	/**
	 * Validates the existence of the entities primary keys and validDates.
	 * Attempts to establish that this is a valid record.
	 * @return true if it appears to be valid, or false otherwise
	 */
	@Override
	public boolean isValid() {
		// A record is treated as valid only if both time stamps are non-negative and neither key
		// field still holds the NULL_STRING default.
		if ((this.getAsOfD() < 0) || (this.getValidD() < 0)) {
			return false;
		}
		else if ((this.skewReference == NULL_STRING) || (this.owner == NULL_STRING)) {
			return false;
		}
		else {
			return true;
		}
	}

	/**
	 * The composite key is based on the entity's key fields skewReference and owner.
	 */
	private transient String compositeKey;

	/**
	 * Controls the updating of the composite key.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	/**
	 * Generates a composite key based on the entity's key fields.
	 */
	private void updateCompositeKey() {
		/* Only bother to update the composite key if we are currently updating it. */
		if (this.updateCompositeKeyFlag) {
			// The key is skewReference, then '^', then owner. For example, "ABC" and "XY" give
			// "ABC^XY". A null field appears as "null".
			this.compositeKey = "" + this.skewReference + '^' + this.owner;
		}
	}

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private String actionC = NULL_STRING;

	/**
	 * Key field of table RDSSkewCorrelation.
	 */
	private String skewReference = NULL_STRING;

	/**
	 * Key field of table RDSSkewCorrelation.
	 */
	private String owner = NULL_STRING;

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private int closeDate = Integer.MIN_VALUE;

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private String isOfficialF = NULL_STRING;

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private String enteredDate = NULL_STRING;

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private String enteredUser = NULL_STRING;

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private byte[] xMLData;

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	private String xSDSchemaVersion = NULL_STRING;


	/* Register the Serializer for this class with Gemfire. */
	static {
		// ID 96 identifies this class in the Gemfire wire format. It must stay unique among
		// registered Instantiators and unchanged, or data already written can no longer be read
		// back.
		Instantiator.register(
			new Instantiator(RDSSkewCorrelationImpl.class, 96) {
				public DataSerializable newInstance() {
					return new RDSSkewCorrelationImpl();
				}
			}
		, false);
	}

	/**
	 * Returns field actionC of table RDSSkewCorrelation.
	 * @return actionC
	 */
	public String getActionC() { return actionC; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setActionC(String actionC) { this.actionC = actionC; }

	/**
	 * Returns field skewReference of table RDSSkewCorrelation.
	 * @return skewReference
	 */
	@Override
	public String getSkewReference() { return skewReference; }

	/**
	 * Key field of table RDSSkewCorrelation.
	 */
	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
		 // The composite key is rebuilt after each key setter, unless fromData has turned updating
		 // off.
		 updateCompositeKey();
	}

	/**
	 * Returns field owner of table RDSSkewCorrelation.
	 * @return owner
	 */
	@Override
	public String getOwner() { return owner; }

	/**
	 * Key field of table RDSSkewCorrelation.
	 */
	public void setOwner(String owner) {
		this.owner = owner;
		 updateCompositeKey();
	}

	/**
	 * Returns field closeDate of table RDSSkewCorrelation.
	 * @return closeDate
	 */
	@Override
	public int getCloseDate() { return closeDate; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setCloseDate(int closeDate) { this.closeDate = closeDate; }

	/**
	 * Returns field isOfficialF of table RDSSkewCorrelation.
	 * @return isOfficialF
	 */
	@Override
	public String getIsOfficialF() { return isOfficialF; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setIsOfficialF(String isOfficialF) { this.isOfficialF = isOfficialF; }

	/**
	 * Returns field enteredDate of table RDSSkewCorrelation.
	 * @return enteredDate
	 */
	@Override
	public String getEnteredDate() { return enteredDate; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setEnteredDate(String enteredDate) { this.enteredDate = enteredDate; }

	/**
	 * Returns field enteredUser of table RDSSkewCorrelation.
	 * @return enteredUser
	 */
	@Override
	public String getEnteredUser() { return enteredUser; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setEnteredUser(String enteredUser) { this.enteredUser = enteredUser; }

	/**
	 * Returns field xMLData of table RDSSkewCorrelation.
	 * @return xMLData
	 */
	@Override
	public byte[] getXMLData() { return xMLData; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setXMLData(byte[] xMLData) { this.xMLData = xMLData; }

	/**
	 * Returns field xSDSchemaVersion of table RDSSkewCorrelation.
	 * @return xSDSchemaVersion
	 */
	@Override
	public String getXSDSchemaVersion() { return xSDSchemaVersion; }

	/**
	 * Field of table RDSSkewCorrelation.
	 */
	public void setXSDSchemaVersion(String xSDSchemaVersion) { this.xSDSchemaVersion = xSDSchemaVersion; }

	/**
	 * Verify that none of this instance's String attribute values are longer than
	 * the maximum length permitted when inserting/saving to the database.
	 * 
	 * A runtime IllegalStateException is raised if any String is found longer
	 * than its permitted maximum.
	 */
	@Override
	public void fitAllStringLengths() {
		// The limits are actionC 4, skewReference 20, owner 10, isOfficialF 1, enteredDate 30,
		// enteredUser 10 and xSDSchemaVersion 25. Null fields are skipped. xMLData has no limit.
		// Only the first field over its limit is reported.
		if ((this.actionC != null) && (this.actionC.length() > 4))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".actionC");
		if ((this.skewReference != null) && (this.skewReference.length() > 20))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".skewReference");
		if ((this.owner != null) && (this.owner.length() > 10))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".owner");
		if ((this.isOfficialF != null) && (this.isOfficialF.length() > 1))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".isOfficialF");
		if ((this.enteredDate != null) && (this.enteredDate.length() > 30))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".enteredDate");
		if ((this.enteredUser != null) && (this.enteredUser.length() > 10))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".enteredUser");
		if ((this.xSDSchemaVersion != null) && (this.xSDSchemaVersion.length() > 25))
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".xSDSchemaVersion");
	}

	/**
	 * Returns a text representation of the contents of this instance.
	 * @return to string text
	 */
	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		// A date is shown only when it is positive. Zero or a negative value prints "null", with
		// the raw number in brackets.
		buf.append("asOfD").append(": [").append(this.getAsOfD() > 0 ? new Date(this.getAsOfD()) : "null").append(" (").append(this.getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(this.getValidD() > 0 ? new Date(this.getValidD()) : "null").append(" (").append(this.getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
		// The asterisk marks the next line as a key field.
		buf.append("*"); //indicates a key field...
		buf.append("skewReference").append(": [").append(this.skewReference == NULL_STRING ? "null" : this.skewReference).append("]\n");
		buf.append("*"); //indicates a key field...
		buf.append("owner").append(": [").append(this.owner == NULL_STRING ? "null" : this.owner).append("]\n");
		// Integer.MIN_VALUE is the unset default for closeDate.
		buf.append("closeDate").append(": [").append(this.closeDate ==Integer.MIN_VALUE ? "null" : this.closeDate).append("]\n");
		buf.append("isOfficialF").append(": [").append(this.isOfficialF == NULL_STRING ? "null" : this.isOfficialF).append("]\n");
		buf.append("enteredDate").append(": [").append(this.enteredDate == NULL_STRING ? "null" : this.enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append(this.enteredUser == NULL_STRING ? "null" : this.enteredUser).append("]\n");
		buf.append("xMLData").append(": [").append((this.xMLData == null) ? "null" : DataSerializerHelper.parseByteArray(this.xMLData)).append("]\n");
		buf.append("xSDSchemaVersion").append(": [").append(this.xSDSchemaVersion == NULL_STRING ? "null" : this.xSDSchemaVersion).append("]\n");
		return buf.toString();
	}

	/**
	 * Build an instance of the key class for this bean.
	 * @return The filled in key class
	 */
	@Override
	public RDSModel getCacheKey() {
		// The key copies every field except xMLData and xSDSchemaVersion.
		RDSSkewCorrelationKey rDSSkewCorrelationKey = new RDSSkewCorrelationKey();
		rDSSkewCorrelationKey.setRDSI(this.getRDSI());
		rDSSkewCorrelationKey.setAsOfD(this.getAsOfD());
		rDSSkewCorrelationKey.setValidD(this.getValidD());
		rDSSkewCorrelationKey.setModelMajorVersion(this.modelMajorVersion);
		rDSSkewCorrelationKey.setModelMinorVersion(this.modelMinorVersion);
		rDSSkewCorrelationKey.setBatchJobId(this.getBatchJobId());
		rDSSkewCorrelationKey.setPubUserID(this.pubUserID);
		rDSSkewCorrelationKey.setIPAddress(this.iPAddress);
		rDSSkewCorrelationKey.setSrcSys(this.srcSys);
		rDSSkewCorrelationKey.setSkewReference(this.skewReference);
		rDSSkewCorrelationKey.setOwner(this.owner);
		rDSSkewCorrelationKey.setActionC(this.actionC);
		rDSSkewCorrelationKey.setCloseDate(this.closeDate);
		rDSSkewCorrelationKey.setIsOfficialF(this.isOfficialF);
		rDSSkewCorrelationKey.setEnteredDate(this.enteredDate);
		rDSSkewCorrelationKey.setEnteredUser(this.enteredUser);
		return rDSSkewCorrelationKey;
	}

	/**
	 * Fills the entity object by reading it in from the input stream.
	 * @param input the input stream to read from
	 */
	@Override
    public void fromData(DataInput input)
			throws IOException, ClassNotFoundException {
		super.fromData(input);

		int length = 0;
		try {
			// setting to false so that setting attributes does not trigger updating
			// the composite key for every single attribute.
			this.updateCompositeKeyFlag = false;

			// A zero length means the writer produced no v1.0 block. Reading stops, and the
			// remaining fields keep their defaults.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}

			// Fields must be read in exactly the order v1_0toData writes them. Any reordering
			// shifts every later value.
			v1_0fromData(input);

			// A zero length here means the data carries only the v1.0 block.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}

			v2_0fromData(input);

			// Anything the writer placed after the v2.0 block is passed to skipFutureVersion.
			DataSerializerHelper.skipFutureVersion(input);
		}
		finally {
			// resets the flag
			this.updateCompositeKeyFlag = true;
			// rebuild the composite key whether or not reading completed
			this.updateCompositeKey();
		}
	}

	/**
	 * Reads the v1.0 block. It is the mirror of v1_0toData.
	 */
	private void v1_0fromData(DataInput input)
		throws IOException, ClassNotFoundException {
					this.setActionC(DataSerializerHelper.readString(input));
					this.setSkewReference(DataSerializerHelper.readString(input));
					this.setOwner(DataSerializerHelper.readString(input));
					this.setCloseDate(DataSerializer.readPrimitiveInt(input));
					this.setIsOfficialF(DataSerializerHelper.readString(input));
					this.setEnteredDate(DataSerializerHelper.readString(input));
					this.setEnteredUser(DataSerializerHelper.readString(input));
					this.setXMLData(DataSerializer.readByteArray(input));
					this.setXSDSchemaVersion(DataSerializerHelper.readString(input));
		
	}
	
	private void v2_0fromData(DataInput input)
		throws IOException, ClassNotFoundException {
		// These are the base-class cross-version fields, kept in their own block.
		this.baseCrossVersionFromData(input);
		
	}

	/**
	 * Gemfire entity API to write this instance. Writes one bulk block per
	 * model version, followed by the end flag.
	 * 
	 * @param output the output stream to write to
	 * @throws IOException when writing the output fails
	 */
	@Override
    public void toData(DataOutput output)
			throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;

		// Each version block is written through its own bulk output and closed before the next one
		// begins. fromData expects one length int per block, in this order.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();


		// The end flag follows the last block.
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output)
		throws IOException {
					DataSerializerHelper.writeString(this.actionC, output);
					DataSerializerHelper.writeString(this.skewReference, output);
					DataSerializerHelper.writeString(this.owner, output);
					DataSerializer.writePrimitiveInt(this.closeDate, output);
					DataSerializerHelper.writeString(this.isOfficialF, output);
					DataSerializerHelper.writeString(this.enteredDate, output);
					DataSerializerHelper.writeString(this.enteredUser, output);
					DataSerializer.writeByteArray(this.xMLData, output);
					DataSerializerHelper.writeString(this.xSDSchemaVersion, output);
		
	}

	private void v2_0toData(DataOutput output)
		throws IOException {
		this.baseCrossVersionToData(output);
		
	}
	
	/**
	 * Java serialization does not restore transient fields and leaves the flag false. The flag is
	 * set back to true so that later setters keep the key current, and the key is rebuilt here.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	       in.defaultReadObject();
	       this.updateCompositeKeyFlag = true;
	       updateCompositeKey();
	}
	
	@Override
    public int[] getEntityCount() {
		// Each instance counts as a single entity.
		int[] counts = { 1 };
		return counts;
	}
}
