/*
 * Holds one index tranche record (basket name, owner and annex version, attachment and detachment
 * points, entry metadata, raw XML bytes) and carries it through GemFire data serialization and
 * Java serialization. Setters of the three identity strings rebuild a caret-joined compositeKey
 * that getIdentifier returns. fromData suspends that rebuild through updateCompositeKeyFlag while
 * reading and rebuilds once in its finally block. toData writes a field block, then a base
 * cross-version block, then an end flag; fromData reads the same blocks in the same order, stops
 * at a zero size and skips any later blocks. getCacheKey copies the base fields and most of the
 * record into a new RDSIndexTrancheKey.
 */
package com.renvetro.rds.model.indicative;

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

public class RDSIndexTrancheImpl extends AbstractRDSTimeSeriesModelValue implements RDSIndexTranche {
	private static final Logger logger = Logger.getLogger(RDSIndexTrancheImpl.class);

	// ------------------------------------------------------------
	// Classes that are going to be data serialized via gemfire need
	// to instantiate a specialized instrument later.
	// ------------------------------------------------------------
	static {
          // Registers class id 28 with GemFire so deserialization can create an empty instance
          // through newInstance and then fill it with fromData. The id must stay unique among
          // registered classes and unchanged, because serialized data refers to it.
          Instantiator.register(new Instantiator(RDSIndexTrancheImpl.class, 28) {
            @Override
            public DataSerializable newInstance() {
              return new RDSIndexTrancheImpl();
            }
          },false);
	}

	/**
	 * Every new instance, including those created by the instantiator above, starts stamped as
	 * model version 2.0.
	 */
	public RDSIndexTrancheImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	/**
	 * bump this value whenever you add or remove a field
	 */
	private static final long serialVersionUID = 1L;

	// compositeKey is considered immutable here since the identifier
	// cache would need the object to be re-hashed and re-put into the cache if
	// it was changed
	// later.
	private transient String compositeKey;

	@Override
	public String getIdentifier() {
		// Null on a freshly built object until one of the three identity setters, fromData or
		// readObject has run, because the constructor never builds the key.
		return compositeKey;
	}

	@Override
	public boolean isValid() {
		// Negative dates fail, while zero passes. The identity strings are compared by reference,
		// so only the NULL_STRING instance itself counts as unset.
		if (getAsOfD() < 0)
			return false;
		else if (getValidD() < 0)
			return false;
		else if (basketName == NULL_STRING)
			return false;
		else if (basketOwner == NULL_STRING)
			return false;
		else if (indexAnnexVersion == NULL_STRING)
			return false;
		return true;
	}

	/**
	 * Transient, so Java deserialization restores it as false rather than true; readObject resets
	 * it for that reason.
	 */
	private transient boolean updateCompositeKeyFlag = true;
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
			// For basketName "B1", basketOwner "OWN" and indexAnnexVersion "3", the key is
			// "B1^OWN^3". A null passed to a setter appears as the text "null".
			compositeKey = "" + basketName + '^' + basketOwner + '^' + indexAnnexVersion;
		}
	}

	/**
	 * Strings default to the NULL_STRING sentinel and doubles to NaN; objectAsString tests for
	 * exactly these values to print "null". xMLData starts as null.
	 */
	private String basketName = NULL_STRING;
	private String basketOwner = NULL_STRING;
	private String indexAnnexVersion = NULL_STRING;
	private double origAttachmentPoint = Double.NaN;
	private double origDetachmentPoint = Double.NaN;
	private String enteredDate = NULL_STRING;
	private String enteredUser = NULL_STRING;
	private String status = NULL_STRING;
	private byte[] xMLData;
	private String xSDSchemaVersion = NULL_STRING;

	
	@Override
	public String getBasketName() {
		return basketName;
	}

	/**
	 * Only the three identity setters rebuild the key, so getIdentifier follows changes to them;
	 * the other setters leave it unchanged.
	 */
	public void setBasketName(String basketName) {
		this.basketName = basketName;
		this.updateCompositeKey();
	}

	@Override
	public String getBasketOwner() {
		return basketOwner;
	}

	public void setBasketOwner(String basketOwner) {
		this.basketOwner = basketOwner;
		this.updateCompositeKey();
	}

	@Override
	public String getIndexAnnexVersion() {
		return indexAnnexVersion;
	}

	public void setIndexAnnexVersion(String indexAnnexVersion) {
		this.indexAnnexVersion = indexAnnexVersion;
		this.updateCompositeKey();
	}

	@Override
	public double getOrigAttachmentPoint() {
		return origAttachmentPoint;
	}

	/**
	 * NaN stands for "not set" here; objectAsString prints it as "null".
	 */
	public void setOrigAttachmentPoint(double origAttachmentPoint) {
		this.origAttachmentPoint = origAttachmentPoint;
	}

	@Override
	public double getOrigDetachmentPoint() {
		return origDetachmentPoint;
	}

	public void setOrigDetachmentPoint(double origDetachmentPoint) {
		this.origDetachmentPoint = origDetachmentPoint;
	}

	@Override
	public String getEnteredDate() {
		return enteredDate;
	}

	public void setEnteredDate(String enteredDate) {
		this.enteredDate = enteredDate;
	}

	@Override
	public String getEnteredUser() {
		return enteredUser;
	}

	public void setEnteredUser(String enteredUser) {
		this.enteredUser = enteredUser;
	}

	@Override
	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public byte[] getXMLData() {
		// Returns the stored array itself, so the caller and this object share the same bytes.
		return xMLData;
	}

	/**
	 * Stores the caller's array reference as is, so later changes to that array show up here.
	 */
	public void setXMLData(byte[] xMLData) {
		this.xMLData = xMLData;
	}

	@Override
	public String getXSDSchemaVersion() {
		return xSDSchemaVersion;
	}

	public void setXSDSchemaVersion(String xSDSchemaVersion) {
		this.xSDSchemaVersion = xSDSchemaVersion;
	}

	@Override
	public void fitAllStringLengths() {
		// Checks run in field order and the first field over its limit throws
		// IllegalStateException. The limits are 400, 10, 10, 30, 10, 10 and 25 characters; a null
		// field is skipped and nothing is shortened.
		if (basketName != null && basketName.length() > 400) {
			throw new IllegalStateException(
					"length is too long message for " + this.getClass().getName() + ".basketName");
		}
		if (basketOwner != null && basketOwner.length() > 10) {
			throw new IllegalStateException(
					"length is too long message for " + this.getClass().getName() + ".basketOwner");
		}
		if (indexAnnexVersion != null && indexAnnexVersion.length() > 10) {
			throw new IllegalStateException(
					"length is too long message for " + this.getClass().getName() + ".indexAnnexVersion");
		}
		if (enteredDate != null && enteredDate.length() > 30) {
			throw new IllegalStateException(
					"length is too long message for " + this.getClass().getName() + ".enteredDate");
		}
		if (enteredUser != null && enteredUser.length() > 10) {
			throw new IllegalStateException(
					"length is too long message for " + this.getClass().getName() + ".enteredUser");
		}
		if (status != null && status.length() > 10) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".status");
		}
		if (xSDSchemaVersion != null && xSDSchemaVersion.length() > 25) {
			throw new IllegalStateException(
					"length is too long message for " + this.getClass().getName() + ".xSDSchemaVersion");
		}
	}

	@Override
	public String objectAsString() {
		// Builds a multi-line dump with one "label: [value]" line per field. Each "*" is appended
		// just before a label, so it appears at the start of that label's line.
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date prints as null unless it is above zero, but its raw long value is always printed
		// in parentheses.
		buf.append("asOfD").append(": [").append((getAsOfD() > 0L) ? new Date(getAsOfD()) : "null").append(" (")
				.append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0L) ? new Date(getValidD()) : "null").append(" (")
				.append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("*"); // just to indicate it's greater than our first req'd
		// field.
		buf.append("basketName").append(": [").append((basketName == NULL_STRING) ? "null" : basketName).append("]\n");
		buf.append("*"); // just to indicate it's greater than our first req'd
		// field.
		buf.append("basketOwner").append(": [").append((basketOwner == NULL_STRING) ? "null" : basketOwner).append("]\n");
		buf.append("*"); // just to indicate it's greater than our first req'd
		// field.
		buf.append("indexAnnexVersion").append(": [").append((indexAnnexVersion == NULL_STRING) ? "null" : indexAnnexVersion)
				.append("]\n");
		buf.append("origAttachmentPoint").append(": [")
				.append(Double.isNaN(origAttachmentPoint) ? "null" : origAttachmentPoint).append("]\n");
		buf.append("origDetachmentPoint").append(": [")
				.append(Double.isNaN(origDetachmentPoint) ? "null" : origDetachmentPoint).append("]\n");
		buf.append("enteredDate").append(": [").append((enteredDate == NULL_STRING) ? "null" : enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append((enteredUser == NULL_STRING) ? "null" : enteredUser).append("]\n");
		buf.append("status").append(": [").append((status == NULL_STRING) ? "null" : status).append("]\n");
		// The XML bytes are rendered through parseByteArray rather than printed as an array
		// reference.
		buf.append("xMLData").append(": [")
				.append((xMLData == null) ? "null" : DataSerializerHelper.parseByteArray(xMLData)).append("]\n");
		buf.append("xSDSchemaVersion").append(": [").append((xSDSchemaVersion == NULL_STRING) ? "null" : xSDSchemaVersion)
				.append("]\n");
		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {
		// Copies the base fields, identity strings, points and entry metadata; xMLData and
		// xSDSchemaVersion are not carried into the key.
		RDSIndexTrancheKey rDSIndexTrancheKey = new RDSIndexTrancheKey();
		rDSIndexTrancheKey.setRDSI(this.getRDSI());
		rDSIndexTrancheKey.setAsOfD(this.getAsOfD());
		rDSIndexTrancheKey.setValidD(this.getValidD());
		rDSIndexTrancheKey.setModelMajorVersion(this.modelMajorVersion);
		rDSIndexTrancheKey.setModelMinorVersion(this.modelMinorVersion);
		rDSIndexTrancheKey.setBatchJobId(this.getBatchJobId()); 
		rDSIndexTrancheKey.setSrcSys(this.srcSys);
		rDSIndexTrancheKey.setPubUserID(this.pubUserID);
		rDSIndexTrancheKey.setIPAddress(this.iPAddress);
		rDSIndexTrancheKey.setBasketName(this.basketName);
		rDSIndexTrancheKey.setBasketOwner(this.basketOwner);
		rDSIndexTrancheKey.setIndexAnnexVersion(this.indexAnnexVersion);
		rDSIndexTrancheKey.setOrigAttachmentPoint(this.origAttachmentPoint);
		rDSIndexTrancheKey.setOrigDetachmentPoint(this.origDetachmentPoint);
		rDSIndexTrancheKey.setEnteredDate(this.enteredDate);
		rDSIndexTrancheKey.setEnteredUser(this.enteredUser);
		rDSIndexTrancheKey.setStatus(this.status);
		return rDSIndexTrancheKey;
	}

	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// The base class reads its part first, so the blocks below must follow it in the order
		// toData wrote them.
		super.fromData(in);
		int v1_0Size = 0;
		try {
			// Stops each identity setter in v1_0fromData from building a partial key. The finally
			// block turns the flag back on and builds the key once, even after an early return or
			// an exception.
			updateCompositeKeyFlag = false;
			////////////////////////////////////////////////////////////////////
			// v1.0
			////////////////////////////////////////////////////////////////////
			v1_0Size = DataSerializerHelper.readInt(in);
			// A zero size means there is no field block, so the fields after the base keep their
			// constructor defaults and the key is built from those defaults.
			if (v1_0Size == 0) {
				return;
			}
			v1_0fromData(in);

			////////////////////////////////////////////////////////////////////
			// v2.0
			////////////////////////////////////////////////////////////////////
			v1_0Size = DataSerializerHelper.readInt(in);
			if (v1_0Size == 0) {
				return;
			}			
			// After the v2 block, skipFutureVersion consumes any further blocks a newer writer may
			// have added, so they are not misread here.
			v2_0fromData(in);

			/////////////////////////////////////////////////////////////////////
			// To read in future versions.
			/////////////////////////////////////////////////////////////////////
			DataSerializerHelper.skipFutureVersion(in);
			//////////////////////////////////////////////////////////////////////////////////////
		} finally {
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	/**
	 * Reads by position, so the order must match v1_0toData exactly: three strings, two doubles,
	 * three strings, a byte array, then a string.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setBasketName(DataSerializerHelper.readString(in));
		setBasketOwner(DataSerializerHelper.readString(in));
		setIndexAnnexVersion(DataSerializerHelper.readString(in));
		setOrigAttachmentPoint(DataSerializer.readPrimitiveDouble(in));
		setOrigDetachmentPoint(DataSerializer.readPrimitiveDouble(in));
		setEnteredDate(DataSerializerHelper.readString(in));
		setEnteredUser(DataSerializerHelper.readString(in));
		setStatus(DataSerializerHelper.readString(in));
		setXMLData(DataSerializer.readByteArray(in));
		setXSDSchemaVersion(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	} 

	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		// Each version block goes through its own BulkDataOutputStream, which is closed before the
		// next block starts, and the end flag is written last.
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

	/**
	 * Changing the order or the set of fields here breaks reading of data already written, because
	 * v1_0fromData has no markers and reads by position.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(basketName, out);
		DataSerializerHelper.writeString(basketOwner, out);
		DataSerializerHelper.writeString(indexAnnexVersion, out);
		DataSerializer.writePrimitiveDouble(origAttachmentPoint, out);
		DataSerializer.writePrimitiveDouble(origDetachmentPoint, out);
		DataSerializerHelper.writeString(enteredDate, out);
		DataSerializerHelper.writeString(enteredUser, out);
		DataSerializerHelper.writeString(status, out);
		DataSerializer.writeByteArray(xMLData, out);
		DataSerializerHelper.writeString(xSDSchemaVersion, out);
	}

	private void v2_0toData( DataOutput out ) throws IOException {
		baseCrossVersionToData(out);
	}
	
	@SuppressWarnings("unused")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java serialization skips transient fields, so the flag comes back false and compositeKey
        // comes back null; both are restored here.
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
	}

    /**
     * Returns a new one-element array holding 1 on every call.
     */
    @Override public int [] getEntityCount() { return new int [] {1}; }
    
}
