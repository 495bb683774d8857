/*
 * Cache key for a status that derives one identifier from the status class and the status name,
 * and writes itself to and reads itself from a GemFire data stream in versioned blocks. Each
 * setter rebuilds the transient identifier, and readObject and fromData rebuild it after
 * deserialization, so getIdentifier stays in step with the two fields. toData and fromData must
 * keep the same order: base fields, then the class and name block, then the inherited
 * cross-version block.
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
* Cache key of a status, identified by status class and status name.
* 
*/
public class  RDSStatusKey
 extends AbstractRDSTimeSeriesKey
{
	/** 
	 * Class Version
	*/
	private static final long serialVersionUID = 1L;
    
	
	//List of the fields
	private String statusClass;
	private String statusName;
	
	
	//Composite Key
	private transient String compositeKey;
	static {
		// The id given here is stored with each serialized instance so GemFire can map it back to
		// this class and create an empty key through newInstance before calling fromData; it must
		// stay unique and unchanged for stored data to read back.
		Instantiator.register(new Instantiator(RDSStatusKey.class, 3117) {
		public DataSerializable newInstance() {
			return new RDSStatusKey();
		}
	}, false);
	}
	
	
	public void setStatusClass(String statusClass){
		this.statusClass = statusClass;
		updateCompositeKey();
	}
	public String getStatusClass() {
		return statusClass;
	}
	/**	
	 * The name of the Status within its status class.
	 */
	public void setStatusName(String statusName){
		this.statusName = statusName;
		updateCompositeKey();
	}
	public String getStatusName() {
		return statusName;
	}
	
	//Composite Key
	private void updateCompositeKey(){
		// The leading empty string forces string concatenation, so a null field shows as the text
		// null; class RISK and name DONE give RISK^DONE.
		compositeKey = "" + statusClass + "^" + statusName;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// compositeKey is transient, so default deserialization leaves it null until it is rebuilt
		// here from the restored fields.
		updateCompositeKey();
	}
	public String getIdentifier(){
		return compositeKey;
	}
	
	/**
	 * No field of this key is checked or truncated.
	 */
	public void fitAllStringLengths() {
	}
	
	public String objectAsString() {
	StringBuilder buf = new StringBuilder();
	
    	buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    	buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    	// A date is shown only when positive; zero or a negative value prints as null, and the raw
    	// milliseconds follow in both cases.
    	buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    	buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

	buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
	buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

	// Compared by identity with the NULL_STRING sentinel, so only that exact instance prints as
	// null.
	buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
	buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
	buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

	// The asterisk marks the fields that make up the composite key.
	buf.append("*");
	buf.append("statusClass").append(": [").append(statusClass == NULL_STRING ? "null" : statusClass).append("]\n");
	buf.append("*");
	buf.append("statusName").append(": [").append(statusName == NULL_STRING ? "null" : statusName).append("]\n");
	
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
			// A zero marker ends reading before this block, leaving the fields unread; the finally
			// block still rebuilds the key.
			if (version == 0) return;
			v1_0fromData(in);

			version = DataSerializerHelper.readInt(in);
			if (version == 0) return;
			// The second block holds the inherited cross-version fields.
			v2_0fromData(in);

			//skip data written by newer versions
			DataSerializerHelper.skipFutureVersion(in);

		} finally {
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setStatusClass(DataSerializerHelper.readString(in));
		setStatusName(DataSerializerHelper.readString(in));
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
		v1_0toData(dataOut);
		dataOut.close();

		dataOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(dataOut);
		dataOut.close();

		// Closes the block sequence after the two blocks, which fromData reads back in this same
		// order.
		DataSerializerHelper.writeEndFlag(out);
	}
	
	private void v1_0toData(DataOutput out) throws IOException {
		// Order must match v1_0fromData, which reads the class first and then the name.
		DataSerializerHelper.writeString(statusClass, out);
		DataSerializerHelper.writeString(statusName, out);
	}
		
	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
}
