/*
 * Holds one status record (action code, status class, name, description) on the base time-series
 * model value and serializes it for GemFire. Class and name together identify the record: they
 * build a transient caret-joined composite key returned by getIdentifier and are the only own
 * fields copied into the cache key. The two setters for class and name rebuild that key, as do
 * fromData (in a finally block) and readObject, because the key itself is never written out.
 * toData and fromData write and read the superclass state, a length or block, and the four strings
 * in a fixed order.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSStatusImpl
		extends
		AbstractRDSTimeSeriesModelValue
	implements
		RDSStatus
{

	private static final Logger logger = Logger.getLogger(RDSStatusImpl.class);

	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	// Dummy constructor for DataSerializable usage
	public RDSStatusImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * This returns the cached key, which stays null on a new instance until setStatusClass,
	 * setStatusName, fromData or readObject builds it.
	 */
	@Override
	public String getIdentifier() { return compositeKey; }

	@Override
	public boolean isValid() {
		if ((getAsOfD() < 0) ||
			(getValidD() < 0)) { return false; }
	
		// Both key parts must differ by reference from the NULL_STRING sentinel; the description
		// and action code are not checked.
		if ((statusClass == NULL_STRING) ||
				(statusName == NULL_STRING)) { return false; }

		return true;
	}

	/**
	 * Update the composite key
	 *
	 */
	private void updateCompositeKey() {
			// For example, class A and name B give A^B; a null part appears as the text null. This
			// must run after either part changes, or getIdentifier returns a stale key.
			compositeKey = ""
				+ statusClass
				+ '^'
				+ statusName
			;
	}

	private String actionC = NULL_STRING;
	private String statusClass = NULL_STRING;
	private String statusName = NULL_STRING;
	private String statusDescription = NULL_STRING;

	/**
	 * Because the field is transient, Java serialization drops it, and toData does not write it
	 * either, so every read path has to derive it again.
	 */
	private transient String compositeKey;

	static {
		// The id pairs this class with its Instantiator and must not clash with any other
		// registered class; newInstance supplies the empty object that fromData fills.
		Instantiator.register(
			new Instantiator(RDSStatusImpl.class, 61) {
				@Override
				public DataSerializable newInstance() { return new RDSStatusImpl(); }
			}
		);
	}

	@Override
	public String getActionC() { return actionC; }
	public void setActionC(String actionC) { this.actionC = actionC; }

	@Override
	public String getStatusClass() { return statusClass; }
	/**
	 * Setting either key part rebuilds the composite key at once, so the identifier always
	 * reflects the latest class and name.
	 */
	public void setStatusClass(String statusClass) { this.statusClass = statusClass; updateCompositeKey(); }

	@Override
	public String getStatusName() { return statusName; }
	public void setStatusName(String statusName) { this.statusName = statusName; updateCompositeKey(); }

	@Override
	public String getStatusDescription() { return statusDescription; }
	public void setStatusDescription(String statusDescription) { this.statusDescription = statusDescription; }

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
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
		// Each asterisk prefixes the next label and marks the fields that getCacheKey copies, here
		// statusClass and then statusName.
		buf.append("*");
		buf.append("statusClass").append(": [").append((statusClass == NULL_STRING) ? "null" : statusClass).append("]\n");
		buf.append("*");
		buf.append("statusName").append(": [").append((statusName == NULL_STRING) ? "null" : statusName).append("]\n");
		buf.append("statusDescription").append(": [").append((statusDescription == NULL_STRING) ? "null" : statusDescription).append("]\n");
		return buf.toString();
	}

	/**
	 * Return the instance as a key
	 *
	 * @return this instance as a key
	 */
	@Override
	public RDSModel getCacheKey() {
		RDSStatusKey rDSStatusKey = new RDSStatusKey();
		rDSStatusKey.setRDSI(getRDSI());
		rDSStatusKey.setAsOfD(getAsOfD());
		rDSStatusKey.setValidD(getValidD());
		rDSStatusKey.setModelMajorVersion(modelMajorVersion);
		rDSStatusKey.setModelMinorVersion(modelMinorVersion);
		rDSStatusKey.setSrcSys(srcSys);
		rDSStatusKey.setPubUserID(pubUserID);
		rDSStatusKey.setIPAddress(iPAddress);
		// Only class and name go into the key; records that differ only in actionC or description
		// produce equal key contents.
		rDSStatusKey.setStatusClass(statusClass);
		rDSStatusKey.setStatusName(statusName);
		return rDSStatusKey;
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
	
			// This early return still passes through the finally block, so the key is rebuilt from
			// the current class and name.
			if (length == 0) { return; }

			v1_0fromData(in);
	
			DataSerializerHelper.skipFutureVersion(in);
		}
		finally
		{
			// This runs on every exit, including the zero-length return and a failed read, before
			// any exception propagates, so the key always matches the fields held at that point.
			updateCompositeKey();
		}
	
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

		setActionC(DataSerializerHelper.readString(in));  // actionC

		// Reading through the setters rebuilds the key as each part arrives; the read order must
		// match v1_0toData exactly.
		setStatusClass(DataSerializerHelper.readString(in));  // statusClass

		setStatusName(DataSerializerHelper.readString(in));  // statusName

		setStatusDescription(DataSerializerHelper.readString(in));  // statusDescription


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

		// The fields go through the bulk stream, which is closed before the end flag is written
		// directly to out.
		v1_0toData(bulkDataOutputStream);

		((BulkDataOutputStream) bulkDataOutputStream).close();

		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {

		DataSerializerHelper.writeString(actionC, out);

		// This write order (actionC, class, name, description) is what v1_0fromData reads back.
		DataSerializerHelper.writeString(statusClass, out);

		DataSerializerHelper.writeString(statusName, out);

		DataSerializerHelper.writeString(statusDescription, out);


	}

	private void readObject(ObjectInputStream aInputStream) throws ClassNotFoundException, IOException {
		aInputStream.defaultReadObject();
		// defaultReadObject leaves the transient key null, so it is rebuilt here from the restored
		// class and name.
		updateCompositeKey();
	}

}
