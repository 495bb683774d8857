/*
 * Holds one asset class record (a name, a description and an action code) on top of the shared
 * time-series value fields, and moves it to and from a GemFire data stream. toData writes the base
 * fields first. It then writes a version-1 group with the three strings, a version-2 group with
 * the base cross-version fields, and an end flag. fromData reads them back in that order and stops
 * early when a group marker reads zero. getCacheKey derives the matching RDSAssetClassKey, whose
 * only own field is the asset class name.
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

public class RDSAssetClassImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSAssetClass {

	private static final Logger logger = Logger
			.getLogger(RDSAssetClassImpl.class);
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Stamps model version 2.0, the newest group this class writes and reads.
	 */
	public RDSAssetClassImpl() {
		super();
		super.modelMajorVersion = MODEL_MAJOR_VERSION;
		super.modelMinorVersion = MODEL_MINOR_VERSION;

	}

	@Override
	public String getIdentifier() {

		// Concatenating with an empty string turns a null name into the text "null" instead of
		// throwing.
		return "" + assetClassName;

	}

	@Override
	public boolean isValid() {
		// Negative as-of or valid timestamps fail, while zero passes; the name check compares by
		// reference, so only the shared NULL_STRING default counts as unset.
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;
		if (assetClassName == NULL_STRING)
			return false;
		return true;
	}

	/**
	 * All three strings start as NULL_STRING, which objectAsString prints as "null".
	 */
	private String actionC = NULL_STRING;

	private String assetClassName = NULL_STRING;
	private String assetClassDescription = NULL_STRING;

	static {
		// Binds class id 57 to a factory so GemFire can create an empty instance before calling
		// fromData on it.
		Instantiator.register(new Instantiator(RDSAssetClassImpl.class, 57) {
			@Override
			public DataSerializable newInstance() {
				return new RDSAssetClassImpl();
			}
		}, false);
	}

	@Override
	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	@Override
	public String getAssetClassName() {
		return assetClassName;
	}

	public void setAssetClassName(String assetClassName) {
		this.assetClassName = assetClassName;
	}

	@Override
	public String getAssetClassDescription() {
		return assetClassDescription;
	}

	public void setAssetClassDescription(String assetClassDescription) {
		this.assetClassDescription = assetClassDescription;
	}

	@Override
	public void fitAllStringLengths() {
		// The action code is cut to 4 characters with an error log, e.g. "ABCDEF" becomes "ABCD".
		if (actionC != null && actionC.length() > 4) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "." + "actionC"
					+ ": expected [" + 4 + "] got " + actionC + "["
					+ actionC.length() + "]");
			actionC = actionC.substring(0, 4);
		}
		// The name is never truncated: over 32 characters it throws IllegalStateException and is
		// left unchanged.
		if (assetClassName != null && assetClassName.length() > 32) {
			throw new IllegalStateException(
					"length is too long message for "
							+ this.getClass().getName() + "."
							+ "assetClassName");
		}
		// The description is cut to its first 255 characters, e.g. a 300-character text loses its
		// last 45.
		if (assetClassDescription != null && assetClassDescription.length() > 255) {
			logger.error("String length exceeded for "
					+ this.getClass().getName() + "."
					+ "assetClassDescription" + ": expected [" + 255 + "] got "
					+ assetClassDescription + "["
					+ assetClassDescription.length() + "]");
			assetClassDescription = assetClassDescription.substring(0, 255);
		}
	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier())
				.append("]\n");
		// A zero or negative timestamp shows as "null" followed by the raw number, e.g. "null
		// (0)".
		buf.append("asOfD").append(": [")
				.append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
				.append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [")
				.append(getValidD() > 0 ? new Date(getValidD()) : "null")
				.append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [")
				.append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [")
				.append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [")
				.append(this.srcSys == NULL_STRING ? "null" : this.srcSys)
				.append("]\n");
		buf.append("pubUserID").append(": [")
				.append(this.pubUserID == NULL_STRING ? "null"
						: this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [")
				.append(this.iPAddress == NULL_STRING ? "null"
						: this.iPAddress).append("]\n");

		buf.append("actionC").append(": [")
				.append(this.actionC == NULL_STRING ? "null" : this.actionC)
				.append("]\n");
		// The asterisk has no newline after it, so the next line reads "*assetClassName: [...]".
		buf.append("*");
		buf.append("assetClassName")
				.append(": [")
				.append(this.assetClassName == NULL_STRING ? "null"
						: this.assetClassName).append("]\n");
		buf.append("assetClassDescription")
		.append(": [")
		.append(this.assetClassDescription == NULL_STRING ? "null"
				: this.assetClassDescription).append("]\n");

		return buf.toString();

	}

	@Override
	public RDSModel getCacheKey() {
		// The key copies the base time-series fields and the name only; action code and
		// description are left out, so values that differ only in those map to the same key.
		RDSAssetClassKey key = new RDSAssetClassKey();
		key.setRDSI(getRDSI());
		key.setAsOfD(getAsOfD());
		key.setValidD(getValidD());
		key.setModelMajorVersion(modelMajorVersion);
		key.setModelMinorVersion(modelMinorVersion);
		key.setBatchJobId(getBatchJobId());
		key.setSrcSys(srcSys);
		key.setPubUserID(pubUserID);
		key.setIPAddress(iPAddress);

		key.setAssetClassName(assetClassName);
		return key;
	}

	@Override
	public void fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// Base fields come first, mirroring toData; each group is preceded by an int, and a zero
		// ends reading there, leaving later fields at their defaults.
		super.fromData(in);
		int v = 0;
		try {

			// read V1 attributes
			v = DataSerializerHelper.readInt(in);
			if (v == 0)
				return;
			v1_0fromData(in);

			// read V2 attributes
			v = DataSerializerHelper.readInt(in);
			if (v == 0)
				return;
			v2_0fromData(in);

			// skip any attributes written by later versions
			DataSerializerHelper.skipFutureVersion(in);

		} finally {

		}
	}

	/**
	 * Strings carry no tags and are read by position, so the order action code, name, description
	 * must match v1_0toData exactly.
	 */
	private void v1_0fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// group 0 - 1.0
		setActionC(DataSerializerHelper.readString(in));
		setAssetClassName(DataSerializerHelper.readString(in));		
		setAssetClassDescription(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// group 0 - 2.0
		baseCrossVersionFromData(in);

	}

	@Override
	public void toData(DataOutput out) throws IOException {
		// Each version group goes through its own bulk stream, closed before the next opens so
		// groups land in version order; new fields belong in a new group placed before the end
		// flag, where readers that know only earlier groups skip them with skipFutureVersion.
		super.toData(out);
		BulkDataOutputStream bulk = null;

		// version 1 - group 0

		bulk = DataSerializerHelper.getBulkOutput(out);

		v1_0toData(bulk);

		bulk.close();

		// version 2 - group 0

		bulk = DataSerializerHelper.getBulkOutput(out);

		v2_0toData(bulk);

		bulk.close();

		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {

		// group 0 - 1.0
		DataSerializerHelper.writeString(actionC, out);
		DataSerializerHelper.writeString(assetClassName, out);
		DataSerializerHelper.writeString(assetClassDescription, out);
	}

	private void v2_0toData(DataOutput out) throws IOException {

		// group 0 - 2.0
		baseCrossVersionToData(out);

	}

	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
	}

	@Override
	public int[] getEntityCount() {
		// Reports this value as a single entity.
		return new int[] { 1 };
	}
}
