/*
 * Time-series key identified by a status class and a status name, serialized through GemFire's
 * DataSerializable hooks under instantiator id 3117. The transient compositeKey holds both names
 * joined by a caret, and getIdentifier returns it. Each setter, readObject and fromData rebuild it
 * so that it follows the two fields. fromData and toData handle the superclass fields first, then
 * statusClass and then statusName.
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

public class RDSStatusKey
		extends
		AbstractRDSTimeSeriesKey
{

	private static final long serialVersionUID = 1L;

	static {
		Instantiator.register(
			new Instantiator(RDSStatusKey.class, 3117) {
				@Override
				public DataSerializable newInstance() {
					return new RDSStatusKey();
				}
			}
		);
	}

	private String statusClass;
	private String statusName;
	/*
	 * Variables used for keys
	 */
	private transient String compositeKey;

	public void setStatusClass(String statusClass) { 
		this.statusClass = statusClass;
		updateCompositeKey();
	}
	public String getStatusClass() { return statusClass; }

	public void setStatusName(String statusName) { 
		this.statusName = statusName;
		updateCompositeKey();
	}
	public String getStatusName() { return statusName; }

	/**
	 * Update the composite key
	 *
	 */
	private void updateCompositeKey() {
			// Plain concatenation turns nulls into the text "null": "Trade" and "Open" give
			// "Trade^Open", while null and "Open" give "null^Open".
			compositeKey = ""
				+ statusClass
				+ '^'
				+ statusName
			;
	}

	/**
	 * Java serialization does not restore the transient compositeKey, so it is rebuilt after the
	 * default fields are read; without this step getIdentifier would return null.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			updateCompositeKey();
	}

	/**
	 * Returns null until a setter, readObject or fromData has run, because compositeKey starts
	 * unset.
	 */
	@Override
	public String getIdentifier() { return compositeKey; }

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModel#fitAllStringLengths()
	 */
	@Override
	public void fitAllStringLengths() {
		return;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModel#objectAsString()
	 */
	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("*");
		buf.append("statusClass").append(": [").append((statusClass == NULL_STRING) ? "null" : statusClass).append("]\n");
		buf.append("*");
		buf.append("statusName").append(": [").append((statusName == NULL_STRING) ? "null" : statusName).append("]\n");
		return buf.toString();
	}

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int length   = 0;

		try {
			length   = DataSerializerHelper.readInt(in);
	
			// A zero int stops reading early, but the finally block still rebuilds compositeKey
			// from whatever the two fields hold, and it does the same if reading throws.
			if (length == 0) { return; }

			v1_0fromData(in);
	
			DataSerializerHelper.skipFutureVersion(in);
	
		}
		finally {
			/*
			 * Make sure the composite key is updated
			 */
			updateCompositeKey();
		}
	}
	
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	
		// Each setter rebuilds compositeKey, so between these two calls it holds the new class
		// paired with the old name.
		setStatusClass(DataSerializerHelper.readString(in));  // statusClass

		setStatusName(DataSerializerHelper.readString(in));  // statusName


	}

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		DataOutput bulkDataOutputStream = null;

		// Write the fields through a bulk output stream
		bulkDataOutputStream = DataSerializerHelper.getBulkOutput(out);

		// statusClass and then statusName go into the bulk stream, which is closed before the end
		// flag is written to out.
		v1_0toData(bulkDataOutputStream);

		((BulkDataOutputStream) bulkDataOutputStream).close();

		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {

		// The order must match v1_0fromData, with the class first and the name second.
		DataSerializerHelper.writeString(statusClass, out);

		DataSerializerHelper.writeString(statusName, out);

	}

}
