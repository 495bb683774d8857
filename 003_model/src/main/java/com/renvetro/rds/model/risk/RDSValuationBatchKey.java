/*
 * Cache key for a valuation batch whose identifier joins the source system and the external batch
 * id, kept current by both setters and rebuilt after Java or GemFire deserialization.
 * RDSValuationBatchImpl.getCacheKey builds it by copying its own fields across. It is written as
 * base fields, a block with the external id, a block of cross-version fields and an end flag, and
 * fromData reads these back in the same order.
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

/**
* Cache key of a valuation batch, identified by source system and external batch id.
* 
*/
public class  RDSValuationBatchKey
 extends AbstractRDSTimeSeriesKey
{
	/** 
	 * Class Version
	*/
	private static final long serialVersionUID = 1L;
    
	
	//List of the fields
		private String valuationBatchExtId;
	/**
	 * Derived only from srcSys and valuationBatchExtId; it is transient and toData never writes
	 * it.
	 */
	private transient String compositeKey;
	static {
		// This id differs from the one RDSStatusKey registers, as each registered class needs its
		// own id.
		Instantiator.register(new Instantiator(RDSValuationBatchKey.class, 3109) {
		public DataSerializable newInstance() {
			return new RDSValuationBatchKey();
		}
	}, false);
	}
	
	
  	public void setValuationBatchExtId(String valuationBatchExtId) {
		this.valuationBatchExtId = valuationBatchExtId;
		updateCompositeKey();
  	}
	
	public String getValuationBatchExtId() {
		return valuationBatchExtId;
	}
	/**
	 * Overridden so a change of source system also rebuilds the identifier, since srcSys is part
	 * of the key.
	 */
	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}
	
	private void updateCompositeKey() {
		// Source system SYS1 and batch id B42 give SYS1^B42; a field that is still null shows as
		// the text null.
		compositeKey = "" + srcSys + "^" + valuationBatchExtId;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// Restores the transient identifier, which default deserialization leaves null.
		updateCompositeKey();
	}
	public String getIdentifier(){
		return compositeKey;
	}
	
	/**
	 * The key makes no length checks; RDSValuationBatchImpl.fitAllStringLengths rejects batch ids
	 * longer than 50 characters.
	 */
	public void fitAllStringLengths() {
	}
	
	public String objectAsString() {
	StringBuilder buf = new StringBuilder();
	
    	buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    	buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    	// A date that is not positive prints as null, next to its raw value.
    	buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    	buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

	buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
	buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

	buf.append("*");
	buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
	buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
	buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

	// Marks the batch id as a key field, like srcSys above.
	buf.append("*");
	buf.append("valuationBatchExtId").append(": [").append(valuationBatchExtId == NULL_STRING ? "null" : valuationBatchExtId).append("]\n");
	
	return buf.toString();
	}
	
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int version = 0;
		//nb. we update the composite key in the finally section because
		//if we throw an error inside one of the *fromData
		//some fields may be set and others not.
		try {
			//a zero length marks the end of the data
			version = DataSerializerHelper.readInt(in);
			// A zero marker ends reading early; fields not yet read keep their current values, and
			// the finally block still rebuilds the key.
			if (version == 0) return;
			v1_0fromData(in);

			version = DataSerializerHelper.readInt(in);
			if (version == 0) return;
			v2_0fromData(in);

			//skip data written by newer versions
			DataSerializerHelper.skipFutureVersion(in);

		} finally {
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setValuationBatchExtId(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	}

	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream dataOut = null;

		//each version is written as its own bulk block
		dataOut = DataSerializerHelper.getBulkOutput(out);
		// The first block holds only the external id, which v1_0fromData reads back as a single
		// string.
		v1_0toData(dataOut);
		dataOut.close();

		dataOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(dataOut);
		dataOut.close();

		// Terminates the block sequence after the two known blocks.
		DataSerializerHelper.writeEndFlag(out);
	}
	
	private void v1_0toData(DataOutput out) throws IOException {
		// Adding a field here needs a matching read at the same position in v1_0fromData.
		DataSerializerHelper.writeString(valuationBatchExtId, out);
	}
		
	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
}
