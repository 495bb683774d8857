/*
 * Holds one set of asset pricing assumptions as a versioned time-series value that GemFire can
 * serialize: four descriptive strings, an XML payload and its schema version, on top of the
 * inherited as-of, valid and audit fields. toData writes the inherited state, then a version 1
 * block of the own fields, then a version 2 block of cross-version fields, then an end flag.
 * fromData reads the same sequence and stops early at a zero version marker. getCacheKey builds
 * the matching RDSMARSAssetPricingAssumptionsKey from the same state, and fitAllStringLengths and
 * isValid check a populated instance.
 */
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

public class RDSMARSAssetPricingAssumptionsImpl extends AbstractRDSTimeSeriesModelValue implements RDSMARSAssetPricingAssumptions {

	private static final Logger logger = Logger.getLogger(RDSMARSAssetPricingAssumptionsImpl.class);

	/**
	 * The constructor copies these into the inherited version fields, and getCacheKey carries them
	 * on into the key.
	 */
	public static final int MODEL_MAJOR_VERSION = 2; 
	public static final int MODEL_MINOR_VERSION = 0; 
	private static final long serialVersionUID = 1L;


	public RDSMARSAssetPricingAssumptionsImpl(){
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	
	
	@Override
	public String getIdentifier() {
		// Concatenating with an empty string turns a null identifier into the text "null" instead
		// of returning null.
		return assumptionsIdentifier+"";
	}


	/**
	 * Valid only when both timestamps are zero or greater and an identifier has been set. For
	 * example, asOfD = -1 gives false whatever the identifier holds.
	 */
	public boolean isValid(){
		if ((getAsOfD() >= 0 && getValidD() >= 0)) {
			// This is a reference comparison, so only the shared NULL_STRING instance (the field
			// default) counts as unset, and a different String with the same contents passes.
			if (assumptionsIdentifier == NULL_STRING){
				return false;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Every string field starts as the shared NULL_STRING marker, which isValid and objectAsString
	 * test by reference; xMLData starts as null.
	 */
	private java.lang.String assumptionsIdentifier = NULL_STRING;
	private java.lang.String pricingAssetClass = NULL_STRING;
	private java.lang.String enteredDate = NULL_STRING;
	private java.lang.String enteredUser = NULL_STRING;
	private byte[] xMLData;
	private java.lang.String xSDSchemaVersion = NULL_STRING;

	// Register instantiator for DataSerializable.
	static {
		// Registers a factory with GemFire under class ID 100, so deserialization can create an
		// empty instance and then call fromData. The ID must stay unique among registered classes
		// and identical on every member that reads this data.
		Instantiator.register(new Instantiator(RDSMARSAssetPricingAssumptionsImpl.class, 100) {
			@Override
			public DataSerializable newInstance() {
				return new RDSMARSAssetPricingAssumptionsImpl();
			}
		}, false);
	}







	//-- Getters and Setters

		public java.lang.String getAssumptionsIdentifier() {
			return assumptionsIdentifier;
		}
		public void setAssumptionsIdentifier(java.lang.String assumptionsIdentifier) {
			this.assumptionsIdentifier = assumptionsIdentifier;
		}
		public java.lang.String getPricingAssetClass() {
			return pricingAssetClass;
		}
		public void setPricingAssetClass(java.lang.String pricingAssetClass) {
			this.pricingAssetClass = pricingAssetClass;
		}
		public java.lang.String getEnteredDate() {
			return enteredDate;
		}
		public void setEnteredDate(java.lang.String enteredDate) {
			this.enteredDate = enteredDate;
		}
		public java.lang.String getEnteredUser() {
			return enteredUser;
		}
		public void setEnteredUser(java.lang.String enteredUser) {
			this.enteredUser = enteredUser;
		}
		public byte[] getXMLData() {
			return xMLData;
		}
		public void setXMLData(byte[] xMLData) {
			this.xMLData = xMLData;
		}
		public java.lang.String getXSDSchemaVersion() {
			return xSDSchemaVersion;
		}
		public void setXSDSchemaVersion(java.lang.String xSDSchemaVersion) {
			this.xSDSchemaVersion = xSDSchemaVersion;
		}

	/**
	 * Rejects strings longer than 20, 10, 30, 10 and 25 characters, respectively. For example, an
	 * 11-character pricingAssetClass throws IllegalStateException. Null fields and xMLData are not
	 * checked.
	 */
	public void fitAllStringLengths() {
		if (assumptionsIdentifier != null && assumptionsIdentifier.length() > 20) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".assumptionsIdentifier");
		}
		if (pricingAssetClass != null && pricingAssetClass.length() > 10) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".pricingAssetClass");
		}
		if (enteredDate != null && enteredDate.length() > 30) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".enteredDate");
		}
		if (enteredUser != null && enteredUser.length() > 10) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".enteredUser");
		}
		if (xSDSchemaVersion != null && xSDSchemaVersion.length() > 25) {
			throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".xSDSchemaVersion");
		}
	}


	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Only a positive timestamp is shown as a Date; 0 or a negative value prints as "null"
		// followed by the raw number, e.g. "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append(((getAsOfD() > 0) ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(((getValidD() > 0) ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING)?"null": pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING)?"null": iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING)?"null": srcSys).append("]\n");
		// The marker has no newline after it, so the first own-field line reads
		// "*assumptionsIdentifier: [...]", which sets it apart from the inherited fields above.
		buf.append("*");
		buf.append("assumptionsIdentifier").append(": [").append((assumptionsIdentifier == NULL_STRING)?"null": assumptionsIdentifier).append("]\n");
		buf.append("pricingAssetClass").append(": [").append((pricingAssetClass == NULL_STRING)?"null": pricingAssetClass).append("]\n");
		buf.append("enteredDate").append(": [").append((enteredDate == NULL_STRING)?"null": enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append((enteredUser == NULL_STRING)?"null": enteredUser).append("]\n");
		buf.append("xMLData").append(": [").append((xMLData == null)?"null": DataSerializerHelper.parseByteArray(xMLData)).append("]\n");
		buf.append("xSDSchemaVersion").append(": [").append((xSDSchemaVersion == NULL_STRING)?"null": xSDSchemaVersion).append("]\n");
		return buf.toString();
	}


	@Override
	public RDSModel getCacheKey() {
		// The key gets the inherited fields and the four identifying strings, but not xMLData or
		// xSDSchemaVersion.
		RDSMARSAssetPricingAssumptionsKey key = new RDSMARSAssetPricingAssumptionsKey();
		key.setRDSI(getRDSI());
		key.setAsOfD(getAsOfD());
		key.setValidD(getValidD());
		key.setModelMajorVersion(modelMajorVersion);
		key.setModelMinorVersion(modelMinorVersion);
		key.setBatchJobId(getBatchJobId());
		key.setPubUserID(pubUserID);
		key.setIPAddress(iPAddress);
		key.setSrcSys(srcSys);
	key.setAssumptionsIdentifier(assumptionsIdentifier);
	key.setPricingAssetClass(pricingAssetClass);
	key.setEnteredDate(enteredDate);
	key.setEnteredUser(enteredUser);
		return key;
	}



	@Override
	public void fromData(DataInput dataInput) throws IOException, ClassNotFoundException {
		super.fromData(dataInput);

		// Each block is preceded by an int marker, and a zero marker means no further data follows
		// for this object.
		int version = 0;
		try {
			version = DataSerializerHelper.readInt(dataInput);
			if (version == 0) {
				// end was found. no object data
				return;
			}
			// The fields are read straight into the setters, so a stream that ends early leaves
			// the remaining fields at whatever they held before.
			v1_0fromData(dataInput);

			// A second marker comes before the cross-version block, so a stream that ends after
			// version 1 still loads the v1 fields.
			version = DataSerializerHelper.readInt(dataInput);
			if (version == 0) {
				return;
			}
			v2_0fromData(dataInput);
			DataSerializerHelper.skipFutureVersion(dataInput);
		} catch (Throwable t) {
			throw t;
		}
	}


	/**
	 * The read order must match v1_0toData field for field; reordering either side misaligns every
	 * later field in the stream.
	 */
	private void v1_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {

		setAssumptionsIdentifier(DataSerializerHelper.readString(dataInput));
		setPricingAssetClass(DataSerializerHelper.readString(dataInput));
		setEnteredDate(DataSerializerHelper.readString(dataInput));
		setEnteredUser(DataSerializerHelper.readString(dataInput));
		setXMLData(DataSerializer.readByteArray(dataInput));
		setXSDSchemaVersion(DataSerializerHelper.readString(dataInput));

	}


	/**
	 * Reads the inherited cross-version fields; it must stay paired with v2_0toData.
	 */
	private void v2_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {

		// v2+ messages use cross version fields

		baseCrossVersionFromData(dataInput);
	}



	@Override
	public void toData(DataOutput dataOutput) throws IOException {
		super.toData(dataOutput);

		// Each block is written through its own bulk output and closed before the next one opens.
		// The blocks are written in the same v1-then-v2 order that fromData expects.
		BulkDataOutputStream out = null;

			// V1
			out = DataSerializerHelper.getBulkOutput(dataOutput);
			v1_0toData(out);
			out.close();
	
			// V2
			out = DataSerializerHelper.getBulkOutput(dataOutput);
			v2_0toData(out);
			out.close();


		// Written after both blocks so the reader finds the end of this object's data.
		DataSerializerHelper.writeEndFlag(dataOutput);
	}


	/**
	 * Writes the six own fields in the exact order v1_0fromData reads them, including the XML
	 * bytes through GemFire's byte-array writer.
	 */
	private void v1_0toData(DataOutput dataOutput) throws IOException {
		DataSerializerHelper.writeString(assumptionsIdentifier, dataOutput);
		DataSerializerHelper.writeString(pricingAssetClass, dataOutput);
		DataSerializerHelper.writeString(enteredDate, dataOutput);
		DataSerializerHelper.writeString(enteredUser, dataOutput);
		DataSerializer.writeByteArray(xMLData, dataOutput);
		DataSerializerHelper.writeString(xSDSchemaVersion, dataOutput);

	}

	private void v2_0toData(DataOutput dataOutput) throws IOException {
		// v2+ messages use cross version fields
		baseCrossVersionToData(dataOutput);
	}


	private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	@Override
	public int[] getEntityCount() { return new int[] {1}; }

}
