/*
 * Holds one sensitivity asset class record (action code, name, description) on top of the base
 * time-series model value and moves it through GemFire's DataSerializable protocol. A static block
 * registers an Instantiator, so GemFire builds an empty instance with the no-arg constructor
 * before fromData fills it. toData writes the superclass state, then the three strings through a
 * bulk output stream, then an end flag. fromData reads the superclass state, then a length, then
 * the same three strings in the same order. getCacheKey copies the identifying fields into a
 * separate key object; isValid and objectAsString check and dump the current state.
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

public class RDSSensitivityAssetClassImpl
		extends
		AbstractRDSTimeSeriesModelValue
	implements
		RDSSensitivityAssetClass
{
	private static final Logger logger = Logger.getLogger(RDSSensitivityAssetClassImpl.class);

	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	// Dummy constructor for DataSerializable usage
	public RDSSensitivityAssetClassImpl() {
		// The registered Instantiator calls this constructor, so every instance, including one
		// built for deserialization, starts with the model version stamped from the class
		// constants.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Concatenating with the empty string yields a String even if the name is null, giving the
	 * text null rather than a null reference.
	 */
	@Override
	public String getIdentifier() { return "" + sensitivityAssetClassName; }

	@Override
	public boolean isValid() {
		// Only negative timestamps fail this check; zero passes, although objectAsString prints
		// zero as null.
		if ((getAsOfD() < 0) ||
			(getValidD() < 0)) { return false; }

		// The name is compared by reference with the NULL_STRING sentinel, so only the sentinel
		// object itself counts as unset; any other String object passes, even one with equal text.
		if (sensitivityAssetClassName == NULL_STRING) { return false; }

		return true;
	}

	/**
	 * Fields start as the shared sentinel so that isValid and objectAsString can recognise unset
	 * values by reference.
	 */
	private String actionC = NULL_STRING;
	private String sensitivityAssetClassName = NULL_STRING;
	private String sensitivityAssetClassDescription = NULL_STRING;


	static {
		// The numeric id pairs this class with its Instantiator in GemFire, so it must not clash
		// with another registered class; newInstance hands back an empty object for fromData to
		// fill.
		Instantiator.register(
			new Instantiator(RDSSensitivityAssetClassImpl.class, 58) {
				@Override
				public DataSerializable newInstance() { return new RDSSensitivityAssetClassImpl(); }
			}
		);
	}

	@Override
	public String getActionC() { return actionC; }
	public void setActionC(String actionC) { this.actionC = actionC; }

	@Override
	public String getSensitivityAssetClassName() { return sensitivityAssetClassName; }
	public void setSensitivityAssetClassName(String sensitivityAssetClassName) { this.sensitivityAssetClassName = sensitivityAssetClassName; }

	@Override
	public String getSensitivityAssetClassDescription() { return sensitivityAssetClassDescription; }
	public void setSensitivityAssetClassDescription(String sensitivityAssetClassDescription) { this.sensitivityAssetClassDescription = sensitivityAssetClassDescription; }

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModel#fitAllStringLengths()
	 */
	@Override
	public void fitAllStringLengths() {
		// Nothing in this class is trimmed or cut to length; the call leaves the object unchanged.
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
		// A date prints as a Date only when it is positive, otherwise as null, and the raw
		// millisecond value always follows in parentheses.
		buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
		// The asterisk has no newline, so it prefixes the next label and marks the name, the only
		// own field that is also copied into the cache key.
		buf.append("*");
		buf.append("sensitivityAssetClassName").append(": [").append((sensitivityAssetClassName == NULL_STRING) ? "null" : sensitivityAssetClassName).append("]\n");
		buf.append("sensitivityAssetClassDescription").append(": [").append((sensitivityAssetClassDescription == NULL_STRING) ? "null" : sensitivityAssetClassDescription).append("]\n");
		return buf.toString();
	}

	/**
	 * Return the instance as a key
	 *
	 * @return this instance as a key
	 */
	@Override
	public RDSModel getCacheKey() {
		// The key gets the base fields and the name but not actionC or the description, so two
		// records that differ only in those two fields produce equal key contents.
		RDSSensitivityAssetClassKey rDSSensitivityAssetClassKey = new RDSSensitivityAssetClassKey();
		rDSSensitivityAssetClassKey.setRDSI(getRDSI());
		rDSSensitivityAssetClassKey.setAsOfD(getAsOfD());
		rDSSensitivityAssetClassKey.setValidD(getValidD());
		rDSSensitivityAssetClassKey.setModelMajorVersion(modelMajorVersion);
		rDSSensitivityAssetClassKey.setModelMinorVersion(modelMinorVersion);
		rDSSensitivityAssetClassKey.setSrcSys(srcSys);
		rDSSensitivityAssetClassKey.setPubUserID(pubUserID);
		rDSSensitivityAssetClassKey.setIPAddress(iPAddress);
		rDSSensitivityAssetClassKey.setSensitivityAssetClassName(sensitivityAssetClassName);
		return rDSSensitivityAssetClassKey;
	}

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Superclass state is read first, in the same order toData writes it, so this class's
		// fields start at the right position in the stream.
		super.fromData(in);
		int length   = 0;

		try {
			length   = DataSerializerHelper.readInt(in);
	
			// A zero length means no version 1.0 fields are read, so the three strings keep their
			// current values, which are the sentinels on a fresh instance.
			if (length == 0) { return; }

			v1_0fromData(in);
	
			DataSerializerHelper.skipFutureVersion(in);
		}
		finally {}
	}
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

		// The read order must match v1_0toData exactly (actionC, name, description); changing the
		// order on only one side shifts every field into the wrong slot.
		setActionC(DataSerializerHelper.readString(in));  // actionC

		setSensitivityAssetClassName(DataSerializerHelper.readString(in));  // sensitivityAssetClassName

		setSensitivityAssetClassDescription(DataSerializerHelper.readString(in));  // sensitivityAssetClassDescription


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

		// The fields go to the bulk stream, not directly to out; that stream is closed before the
		// end flag is written straight to out.
		v1_0toData(bulkDataOutputStream);

		((BulkDataOutputStream) bulkDataOutputStream).close();

		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {

		DataSerializerHelper.writeString(actionC, out);

		DataSerializerHelper.writeString(sensitivityAssetClassName, out);

		DataSerializerHelper.writeString(sensitivityAssetClassDescription, out);


	}

	private void readObject(ObjectInputStream aInputStream) throws IOException, ClassNotFoundException {
		// Java serialization restores the fields by default; nothing here is derived, so no
		// further rebuilding is needed.
		aInputStream.defaultReadObject();
	}



}
