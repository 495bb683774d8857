/*
 * Carries the cache key of a valuation job: the time-series key fields from the base class plus
 * valuationJobExtId. A transient identifier "srcSys^extId" is rebuilt whenever srcSys or the
 * external id is set. It serializes for GemFire in the same layout as RDSValuationJobImpl: base
 * fields, a v1 block holding only the external id, a v2 block of base cross-version fields, and an
 * end flag.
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

public class RDSValuationJobKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as null, not NULL_STRING, so a key whose id was never set both prints and
	 * concatenates as null.
	 */
	private String valuationJobExtId;

	static {
		// Registers a factory with GemFire under class id 3108, so the key can be created empty
		// before fromData fills it.
		Instantiator.register(new Instantiator(RDSValuationJobKey.class, 3108) {
		    public DataSerializable newInstance() {
		      return new RDSValuationJobKey();
		    }
		}, false);
	}

	public void setValuationJobExtId(String valuationJobExtId) {
		this.valuationJobExtId = valuationJobExtId;
		updateCompositeKey();
	}

	public String getValuationJobExtId() {
		return this.valuationJobExtId;
	}

	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}

	/**
	 * Unlike the record class, the key has no suppression flag, so every setter rebuilds at once.
	 * During fromData, any key built mid-read is overwritten by the rebuild in the finally block.
	 */
	private void updateCompositeKey() {
		compositeKey = "" + srcSys + "^" + this.valuationJobExtId;
	}

	private transient String compositeKey;

	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * compositeKey is transient, so it is recomputed after Java deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}


	public void fitAllStringLengths() {
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD()>0? (Object) new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD()>0? (Object) new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

		buf.append("*");
		buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");

		buf.append("*");
		buf.append("valuationJobExtId").append(": [").append(valuationJobExtId==NULL_STRING?"null":valuationJobExtId).append("]\n");

		return buf.toString();
	}


	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int length = 0;
		try {
			// A zero length ends reading early and leaves the id and cross-version fields as
			// constructed; the finally block still rebuilds the identifier.
			length=DataSerializerHelper.readInt(in);
			if (length==0){
				return;
			}
			v1_0fromData(in);


			length=DataSerializerHelper.readInt(in);
			if (length==0){
				return;
			}
			v2_0fromData(in);
			
			DataSerializerHelper.skipFutureVersion(in);	
		} finally {
			updateCompositeKey();
		}
	}


	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setValuationJobExtId(DataSerializerHelper.readString(in));
	}



	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	}

	

	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		
		BulkDataOutputStream dos = null;
   
		// Blocks are written in the order fromData reads them, each through its own bulk output,
		// which is closed before the next one opens.
		dos = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(dos);	
		dos.close();
		
		dos = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(dos);
		dos.close();
		
		DataSerializerHelper.writeEndFlag(out);
	}


	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(valuationJobExtId, out);
	}

	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
	
	

}
