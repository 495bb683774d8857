/*
 * A GemFire-serializable time-series key whose identity is three fields joined into a
 * caret-separated string, cached in compositeKey and returned by getIdentifier. The setters, Java
 * deserialization and fromData all rebuild that cache, so it stays in step with the fields. toData
 * writes the superclass data, then a field block, then a base cross-version block, then an end
 * flag. fromData reads them back in the same order and reads an int before each block, stopping
 * when that int is zero.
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

	private static final long serialVersionUID = 1L;
	static {
		// Registers a factory under id 2124 so GemFire can create an empty instance before calling
		// fromData.
		Instantiator.register(new Instantiator(RDSCVACounterPartyKeyKey.class, 2124) {
			public DataSerializable newInstance() {
				return new RDSCVACounterPartyKeyKey();
			}
		}, false);
	}


	// //compound key fields
	
	private String cptyGFCID;
	
	private String citiGFCID;
	
	private long cEProdCode;
	
	
	/**
	 * Transient, so Java serialization drops it; readObject rebuilds it after the default fields
	 * are read.
	 */
	private transient String compositeKey;
	// getters/setters for composite keys
	
	public void setCptyGFCID(String cptyGFCID) {
		this.cptyGFCID = cptyGFCID;
		updateCompositeKey();
	}
	public String getCptyGFCID() {
		return cptyGFCID;
	}
	
	public void setCitiGFCID(String citiGFCID) {
		this.citiGFCID = citiGFCID;
		updateCompositeKey();
	}
	public String getCitiGFCID() {
		return citiGFCID;
	}
	
	public void setCEProdCode(long cEProdCode) {
		this.cEProdCode = cEProdCode;
		updateCompositeKey();
	}
	public long getCEProdCode() {
		return cEProdCode;
	}
	
	private void updateCompositeKey() {
		// For example, "A", "B" and 7 give "A^B^7"; a null string field appears as the text
		// "null".
		this.compositeKey = "" + cptyGFCID + '^' + citiGFCID + '^' + cEProdCode;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	public String getIdentifier() {
		return compositeKey;
	}

	public void fitAllStringLengths() { 
	 
	} 
	public String objectAsString() { 
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// Reference comparison against the superclass NULL_STRING marker, so only that exact
		// instance prints as null.
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("*").append("cptyGFCID").append(": [").append(cptyGFCID == NULL_STRING ? "null" : cptyGFCID).append("]\n");
		buf.append("*").append("citiGFCID").append(": [").append(citiGFCID == NULL_STRING ? "null" : citiGFCID).append("]\n");
		// Long.MIN_VALUE serves as the null marker for the product code.
		buf.append("*").append("cEProdCode").append(": [").append(cEProdCode == Long.MIN_VALUE ? "null" : cEProdCode).append("]\n");
		return buf.toString();
	}
	 
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int fieldCount = 0;
		try {
			fieldCount = DataSerializerHelper.readInt(in);
			// A zero count means no field block follows; the finally block still rebuilds the key
			// from the current field values.
			if(fieldCount == 0) return;
			v1_0fromData(in);
			fieldCount = DataSerializerHelper.readInt(in);
			if(fieldCount == 0) return;
			v2_0fromData(in);
			// Consumes whatever the stream holds after the two known blocks.
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
			// Runs even on early return or an exception, so getIdentifier never returns a value
			// left over from before the read.
			updateCompositeKey();
		}
		
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCptyGFCID(DataSerializerHelper.readString(in));
		setCitiGFCID(DataSerializerHelper.readString(in));
		setCEProdCode(DataSerializer.readPrimitiveLong(in));
	}
	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	}
 
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bOut = null;
		bOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bOut);
		// Each bulk stream is closed before the next is opened, which keeps the blocks in the
		// order fromData expects.
		bOut.close();
		bOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bOut);
		bOut.close();
		DataSerializerHelper.writeEndFlag(out);
	}
	
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(cptyGFCID, out);
		DataSerializerHelper.writeString(citiGFCID, out);
		DataSerializer.writePrimitiveLong(cEProdCode, out);
	}
	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
};
