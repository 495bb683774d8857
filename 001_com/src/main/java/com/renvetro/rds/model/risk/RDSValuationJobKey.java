/*
 * Cache key for a valuation job, serialized both through GemFire's DataSerializable scheme and
 * through plain Java serialization. setSrcSys and setValuationJobExtId rebuild a transient
 * identifier srcSys^valuationJobExtId, which getIdentifier returns. toData writes the base fields,
 * then the ext id through a bulk stream, then an end flag. fromData reads the same sequence back
 * and rebuilds the identifier on every exit.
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
 * The Class RDSValuationJobKey.
 *
 */
@SuppressWarnings("serial")
public class RDSValuationJobKey extends AbstractRDSTimeSeriesKey {
	
	static {
		// Registers id 3108 when the class loads, so GemFire can create an empty key for fromData
		// to fill.
		Instantiator.register(new Instantiator(RDSValuationJobKey.class, 3108) {
			@Override
			public DataSerializable newInstance() {
				return new RDSValuationJobKey();
			}
		});
	}
	
	private static final long serialVersionUID = 1L;

	/** The valuation job ext id. */
	private String valuationJobExtId;
	
	/**
	 * Never serialized; it stays null until a setter, readObject or fromData sets it.
	 */
	private transient String compositeKey;


	public void setValuationJobExtId(String valuationJobExtId) {
		this.valuationJobExtId = valuationJobExtId;
		updateCompositeKey();
	}

	public String getValuationJobExtId() {
		return valuationJobExtId;
	}


	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}

	
	/**
	 * Update composite key.
	 */
	private void updateCompositeKey() {
		// srcSys DESK with ext id J7 gives DESK^J7; a null part is written as the text null.
		this.compositeKey = "" + srcSys + "^" + valuationJobExtId;
	}

	/**
	 * The transient compositeKey is skipped by Java serialization, so it is rebuilt after the
	 * default fields are read.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}
	
	public String getIdentifier() {
		return this.compositeKey;
	}

	public void fitAllStringLengths() {
	}
	
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier" + ": [").append(this.getIdentifier()).append("]\n");
		buf.append("asOfD" + ": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD" + ": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion" + ": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion" + ": [").append(this.getModelMinorVersion()).append("]\n");
		buf.append("*");
		buf.append("" + "srcSys" + ": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("" + "pubUserID" + ": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("" + "iPAddress" + ": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("*");
		buf.append("valuationJobExtId" + ": [").append(this.valuationJobExtId == NULL_STRING ? "null" : this.valuationJobExtId).append("]\n");
		return buf.toString();
	}

	
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The base class must consume its fields first, matching the order in toData.
		super.fromData(input);
	
		int buffLength = 0;
		
		try {
			buffLength = DataSerializerHelper.readInt(input);
		
			// A zero length means no ext id follows, so the field keeps its current value; the
			// finally block still runs.
			if (buffLength == 0) {
				return;
			}
			
			v1_0fromData(input);
			
			DataSerializerHelper.skipFutureVersion(input);
			
		} finally {
			// Runs on the early return and on a failed read too, so the identifier always reflects
			// the fields actually set.
			updateCompositeKey();
		}
		return;
	}
	
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		
		// The ext id is the only field in this layout, and its position must match v1_0toData.
		setValuationJobExtId(DataSerializerHelper.readString(input));
		
		return;
	}
	
	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		
		BulkDataOutputStream bulkOutput = null;
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);

		v1_0toData(bulkOutput);	
		
		// The bulk stream is closed before the end flag goes to the underlying output.
		bulkOutput.close();	

		// Always have to tell GemFire you are done
		DataSerializerHelper.writeEndFlag(output);

		return;
	}
	
	private void v1_0toData(DataOutput output) throws IOException {
		
		
		DataSerializerHelper.writeString(valuationJobExtId, output);
		return;
	}	
}
