/*
 * Zero-point market value that GemFire can create by class id 93 and that is stored as a
 * time-series model value of version 2.0. Its identifier is a transient skewReference^owner string
 * that those two setters keep current. During fromData a flag holds rebuilding off until every
 * field is read. getCacheKey copies the base metadata and the scalar fields into an
 * RDSZeroPointKey, while isValid and fitAllStringLengths check required fields and maximum
 * lengths. toData and fromData use the same two-block framing with an end flag, and readObject
 * restores the key after Java deserialization.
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

public class RDSZeroPointImpl extends AbstractRDSTimeSeriesModelValue implements RDSZeroPoint {
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;
	private static final Logger logger = Logger.getLogger(RDSZeroPointImpl.class);
	static {
		Instantiator.register(new Instantiator(RDSZeroPointImpl.class, 93) {
			public DataSerializable newInstance() {
				return new RDSZeroPointImpl();
			}
		}, false);
	}
	
	public RDSZeroPointImpl() {
		super();
		// Every instance starts stamped as model version 2.0, including the empty ones GemFire
		// creates before fromData.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	public boolean isValid() {
		// Both timestamps must be zero or more, and both identifying fields must differ from the
		// NULL_STRING default. The check is by reference, so only that exact default object counts
		// as missing.
		return 
			(
				(getAsOfD() >= 0 && getValidD() >= 0)
			)
			&&
			(
				( skewReference != NULL_STRING && owner != NULL_STRING )
			)
		;
	}
	
	public int [] getEntityCount() {
		// Always reports one entity for this value.
		return new int [] {1};
	}
	
	/**
	 * Transient, so Java deserialization leaves it false instead of applying this initializer;
	 * readObject sets it back to true.
	 */
	private transient boolean updateCompositeKeyFlag = true;
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
			// With skewReference ABC and owner OPS the key is ABC^OPS.
			compositeKey = ""+skewReference+"^"+owner;
		}
	}
	
	public String getIdentifier() {
		return compositeKey;
	}

	
	/**
	 * Null until skewReference or owner is set or the object is deserialized, because the
	 * constructor does not build it.
	 */
	private transient String compositeKey;
	
	//------------------------------------- Model Attributes ------------------------------------
	
    
	private String actionC = NULL_STRING;

	public String getActionC() {
		return actionC;
	}
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	
	
	/**
	 * Like the other string fields it starts as the shared NULL_STRING object, which isValid and
	 * objectAsString recognise by reference as unset.
	 */
	private String skewReference = NULL_STRING;

	public String getSkewReference() {
		return skewReference;
	}
	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
		updateCompositeKey();
	}

	
	
	private String owner = NULL_STRING;

	public String getOwner() {
		return owner;
	}
	public void setOwner(String owner) {
		this.owner = owner;
		updateCompositeKey();
	}

	
	
	/**
	 * Integer.MIN_VALUE marks an unset close date, and objectAsString prints it as null.
	 */
	private int closeDate = Integer.MIN_VALUE;

	public int getCloseDate() {
		return closeDate;
	}
	public void setCloseDate(int closeDate) {
		this.closeDate = closeDate;
	}

	
	
	private String enteredDate = NULL_STRING;

	public String getEnteredDate() {
		return enteredDate;
	}
	public void setEnteredDate(String enteredDate) {
		this.enteredDate = enteredDate;
	}

	
	
	private String enteredUser = NULL_STRING;

	public String getEnteredUser() {
		return enteredUser;
	}
	public void setEnteredUser(String enteredUser) {
		this.enteredUser = enteredUser;
	}

	
	
	/**
	 * Starts as null and is not covered by fitAllStringLengths; the getter and setter hand over
	 * the same array object.
	 */
	private byte[] xMLData;

	public byte[] getXMLData() {
		return xMLData;
	}
	public void setXMLData(byte[] xMLData) {
		this.xMLData = xMLData;
	}

	
	
	private String xSDSchemaVersion = NULL_STRING;

	public String getXSDSchemaVersion() {
		return xSDSchemaVersion;
	}
	public void setXSDSchemaVersion(String xSDSchemaVersion) {
		this.xSDSchemaVersion = xSDSchemaVersion;
	}

	
	
	public void fitAllStringLengths() {
		// Throws IllegalStateException on the first field over its limit, checked in this order:
		// actionC 4, skewReference 20, owner 10, enteredDate 30, enteredUser 10, xSDSchemaVersion
		// 25. For example, an 11-character owner fails at the third check. Null values are
		// skipped.
		if ( actionC != null && actionC.length() > 4 ) throw new IllegalStateException("length is too long message for "+ getClass().getName() + ".actionC");
		if ( skewReference != null && skewReference.length() > 20 ) throw new IllegalStateException("length is too long message for "+ getClass().getName() + ".skewReference");
		if ( owner != null && owner.length() > 10 ) throw new IllegalStateException("length is too long message for "+ getClass().getName() + ".owner");
		if ( enteredDate != null && enteredDate.length() > 30 ) throw new IllegalStateException("length is too long message for "+ getClass().getName() + ".enteredDate");
		if ( enteredUser != null && enteredUser.length() > 10 ) throw new IllegalStateException("length is too long message for "+ getClass().getName() + ".enteredUser");
		if ( xSDSchemaVersion != null && xSDSchemaVersion.length() > 25 ) throw new IllegalStateException("length is too long message for "+ getClass().getName() + ".xSDSchemaVersion");
	}
	
	
	
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("pubUserID").append(": [").append( ( pubUserID == NULL_STRING ? "null" : pubUserID ) ).append("]\n");
		buf.append("iPAddress").append(": [").append( ( iPAddress == NULL_STRING ? "null" : iPAddress ) ).append("]\n");
		buf.append("srcSys").append(": [").append( ( srcSys == NULL_STRING ? "null" : srcSys ) ).append("]\n");
		buf.append("actionC").append(": [").append( ( actionC == NULL_STRING ? "null" : actionC ) ).append("]\n");
		// Asterisks flag the two fields that make up the identifier.
		buf.append("*");
		buf.append("skewReference").append(": [").append( ( skewReference == NULL_STRING ? "null" : skewReference ) ).append("]\n");
		buf.append("*");
		buf.append("owner").append(": [").append( ( owner == NULL_STRING ? "null" : owner ) ).append("]\n");
		buf.append("closeDate").append(": [").append( ( closeDate == Integer.MIN_VALUE ? "null" : closeDate ) ).append("]\n");
		buf.append("enteredDate").append(": [").append( ( enteredDate == NULL_STRING ? "null" : enteredDate ) ).append("]\n");
		buf.append("enteredUser").append(": [").append( ( enteredUser == NULL_STRING ? "null" : enteredUser ) ).append("]\n");
		// The array goes through DataSerializerHelper.parseByteArray only when it is present.
		buf.append("xMLData").append(": [").append( ( xMLData == null ? "null" : DataSerializerHelper.parseByteArray(xMLData) ) ).append("]\n");
		buf.append("xSDSchemaVersion").append(": [").append( ( xSDSchemaVersion == NULL_STRING ? "null" : xSDSchemaVersion ) ).append("]\n");
		return buf.toString();
	}
	
	public RDSModel getCacheKey() {
		// Builds a new key on each call, copying the base metadata and every field except xMLData
		// and xSDSchemaVersion.
		RDSZeroPointKey rDSZeroPointKey = new RDSZeroPointKey();

		rDSZeroPointKey.setRDSI(getRDSI());
		rDSZeroPointKey.setAsOfD(getAsOfD());
		rDSZeroPointKey.setValidD(getValidD());
		rDSZeroPointKey.setModelMajorVersion(modelMajorVersion);
		rDSZeroPointKey.setModelMinorVersion(modelMinorVersion);
		rDSZeroPointKey.setBatchJobId(getBatchJobId());
		rDSZeroPointKey.setPubUserID(pubUserID);
		rDSZeroPointKey.setIPAddress(iPAddress);
		rDSZeroPointKey.setSrcSys(srcSys);
        
		
		rDSZeroPointKey.setSkewReference(skewReference);
		rDSZeroPointKey.setOwner(owner);
		rDSZeroPointKey.setActionC(actionC);
		rDSZeroPointKey.setCloseDate(closeDate);
		rDSZeroPointKey.setEnteredDate(enteredDate);
		rDSZeroPointKey.setEnteredUser(enteredUser);
		

		return rDSZeroPointKey;

	}
	
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		
		try {
			// Disabling rebuilds stops the skewReference and owner setters in v1_0fromData from
			// recomputing the key midway, while one of the two still holds its old value.
			updateCompositeKeyFlag = false;
			
			length = DataSerializerHelper.readInt( input );
			// A zero length ends reading here; the finally block still re-enables and rebuilds the
			// key, even after an exception.
			if ( length == 0 ) return;
			v1_0fromData(input);
			
			length = DataSerializerHelper.readInt( input );
			if ( length == 0 ) return;
			v2_0fromData(input);
			
			// Blocks written by a later version are skipped rather than failing the read.
			DataSerializerHelper.skipFutureVersion( input );
		} finally {
			updateCompositeKeyFlag = true;
			// The key is rebuilt once, from the values just read.
			updateCompositeKey();
		}
	}
	
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Reads must follow v1_0toData field for field, since the stream carries no names.
		setActionC(DataSerializerHelper.readString(input));	
		setSkewReference(DataSerializerHelper.readString(input));	
		setOwner(DataSerializerHelper.readString(input));	
		setCloseDate(DataSerializer.readPrimitiveInt(input));	
		setEnteredDate(DataSerializerHelper.readString(input));	
		setEnteredUser(DataSerializerHelper.readString(input));	
		setXMLData(DataSerializer.readByteArray(input));	
		setXSDSchemaVersion(DataSerializerHelper.readString(input));	
	}
	
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);		
	}
	
	@Override
	public void toData( DataOutput output ) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		// After the superclass data, the blocks go out in the order fromData expects: the v1
		// fields, then the base cross-version data, then the end flag.
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		
		DataSerializerHelper.writeEndFlag( output );
	}
	
	private void v1_0toData( DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC,output);	
		DataSerializerHelper.writeString(skewReference,output);	
		DataSerializerHelper.writeString(owner,output);	
		DataSerializer.writePrimitiveInt(closeDate,output);	
		DataSerializerHelper.writeString(enteredDate,output);	
		DataSerializerHelper.writeString(enteredUser,output);	
		// GemFire's byte-array format also encodes null, and v1_0fromData reads it back with
		// readByteArray.
		DataSerializer.writeByteArray(xMLData,output);	
		DataSerializerHelper.writeString(xSDSchemaVersion,output);	
	}
	
	private void v2_0toData( DataOutput output) throws IOException {
		baseCrossVersionToData(output);		
	}
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// The transient flag comes back false from default deserialization, so it is turned on
		// again before the key is rebuilt.
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}
	
	

		
}
