/*
 * Defines a time-series key for GemFire whose identity is three key fields joined into a cached
 * composite string. Each setter, Java deserialization and GemFire deserialization rebuild that
 * string, so getIdentifier stays in step with the fields. toData writes the parent's data, then
 * the key fields through a bulk stream, then an end flag. fromData reads them back in the same
 * order after the parent's data.
 */
package com.renvetro.rds.model.indicative.cva;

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

public class RDSCVACounterPartyKeyKey extends AbstractRDSTimeSeriesKey {

	static {
		// Runs once at class load so GemFire can build an empty instance for class id 2124 before
		// calling fromData on it. Each registered class needs its own id.
		Instantiator.register(new Instantiator(RDSCVACounterPartyKeyKey.class,
				2124) {
			public DataSerializable newInstance() {
				return new RDSCVACounterPartyKeyKey();
			}
		});
	}

	private static final long serialVersionUID = 1L;

	public void setCptyGFCID(String cptyGFCID) {
				this.cptyGFCID = cptyGFCID;
				updateCompositeKey();
	}

	public String getCptyGFCID() {
		return this.cptyGFCID;
	}
	/**
	 * Global Family Client ID
	 */
	public void setCitiGFCID(String citiGFCID) {
				this.citiGFCID = citiGFCID;
				updateCompositeKey();
	}

/**
	 * Global Family Client ID
	 */
	public String getCitiGFCID() {
		return this.citiGFCID;
	}

	public void setCEProdCode(long cEProdCode) {
				this.cEProdCode = cEProdCode;
				updateCompositeKey();
	}

	public long getCEProdCode() {
		return this.cEProdCode;
	}




	//Key Fields
	private String cptyGFCID;
	private String citiGFCID;
	private long cEProdCode;
	
	
	

	//composite key - toString of fields in key
	private transient String compositeKey;

	/**
	 * Joins the fields with '^' in a fixed order. For example, "A", "B" and 7 give "A^B^7", and a
	 * null string field shows as "null". A new instance has a null composite key until a setter or
	 * deserialization runs.
	 */
	private void updateCompositeKey() {
		compositeKey = ""+ cptyGFCID+ "^"+ citiGFCID+ "^"+ cEProdCode;
	}

	/**
	 * The composite key is transient, so Java deserialization leaves it null; rebuilding it here
	 * restores getIdentifier.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	
	public String getIdentifier() {
		return compositeKey;
	}

	public void fitAllStringLengths() {}

	

	
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

				buf.append("RDSI");
						buf.append(": [").append(getRDSI()).append("]\n");
				buf.append("identifier");
						buf.append(": [").append(getIdentifier()).append("]\n");
				buf.append("asOfD");
						buf.append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null")
							.append(" (").append(getAsOfD()).append(")")
								.append("]\n");
				buf.append("validD");
						buf.append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null")
							.append(" (").append(getValidD()).append(")")
								.append("]\n");
				buf.append("modelMajorVersion");
						buf.append(": [").append(getModelMajorVersion()).append("]\n");
				buf.append("modelMinorVersion");
						buf.append(": [").append(getModelMinorVersion()).append("]\n");
				buf.append("srcSys");
						// Compares by reference with NULL_STRING, so only that exact instance
						// prints as "null".
						buf.append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
				buf.append("pubUserID");
						buf.append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
				buf.append("iPAddress");
						buf.append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");

				// The leading '*' marks the fields that form this key, as opposed to the inherited
				// ones.
				buf.append("*");buf.append("cptyGFCID");
							buf.append(": [").append((cptyGFCID == NULL_STRING) ? "null" : cptyGFCID).append("]\n");
				buf.append("*");buf.append("citiGFCID");
							buf.append(": [").append((citiGFCID == NULL_STRING) ? "null" : citiGFCID).append("]\n");
				buf.append("*");buf.append("cEProdCode");
							// Long.MIN_VALUE is the marker for an unset product code.
							buf.append(": [").append((cEProdCode == Long.MIN_VALUE) ? "null" : cEProdCode).append("]\n");

		
		return buf.toString();
	}



	/**
	 * deserialization
	 */
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {

		super.fromData(input);
		
		int length = 0;
		try {
		// A length of zero means no key fields follow. The early return still passes through the
		// finally block.
		length = DataSerializerHelper.readInt(input);
		if (length == 0) 
		return;
	
		
			v1_0fromData(input);
		
		// Called only after the version 1.0 fields have been read, so any bytes it consumes come
		// after them.
		DataSerializerHelper.skipFutureVersion(input);
	

	} finally {
		//refresh the composite key even when deserialization stops early
		updateCompositeKey();
	}
	}
	
	/**
	 * Must read two strings and then a long, matching the order in v1_0toData; a mismatch would
	 * misalign every later read.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setCptyGFCID(DataSerializerHelper.readString(input));
		setCitiGFCID(DataSerializerHelper.readString(input));
		setCEProdCode(DataSerializer.readPrimitiveLong(input));
	}


	/**
	 * serialization
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
		// Closed before the end flag so the bulk data comes ahead of the flag in the output.
		bulkOutput.close();
		
		DataSerializerHelper.writeEndFlag(output);
	}
	
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(cptyGFCID, output);
		DataSerializerHelper.writeString(citiGFCID, output);
		DataSerializer.writePrimitiveLong(cEProdCode, output);
	}

	public RDSCVACounterPartyKeyKey() {

	}


}
