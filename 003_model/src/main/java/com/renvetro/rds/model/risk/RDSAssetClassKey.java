/*
 * Cache key for an asset class record: the shared time-series key fields plus the asset class
 * name, which also forms its identifier. It serializes like the value class. toData writes the
 * base key fields, a version-1 group holding only the name, a version-2 group with the base
 * cross-version fields, and an end flag. fromData reads them back in that order and stops at a
 * zero group marker.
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
import java.util.Date;

public class RDSAssetClassKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Unlike the value class, this starts as null, not NULL_STRING; objectAsString still prints it
	 * as "null".
	 */
	private String assetClassName;	

	static {
		// Class id 3113 lets GemFire build an empty key before fromData fills it.
		Instantiator.register(new Instantiator(RDSAssetClassKey.class, 3113) {
			@Override
			public DataSerializable newInstance() {
				return new RDSAssetClassKey();
			}
		}, false);
	}

	public void setAssetClassName(String assetClassName) {
		this.assetClassName = assetClassName;
	}

	public String getAssetClassName() {
		return assetClassName;
	}

	@Override
	public String getIdentifier() {
		// A null name yields the text "null", e.g. a freshly built key has the identifier "null".
		return "" + assetClassName;		
	}

	/**
	 * No field lengths are checked or trimmed for keys.
	 */
	@Override
	public void fitAllStringLengths() {
		
	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier())
				.append("]\n");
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
		buf.append("*");
		buf.append("assetClassName")
				.append(": [")
				.append(this.assetClassName == NULL_STRING ? "null"
						: this.assetClassName).append("]\n");

		return buf.toString();

	}

	@Override
	public void fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// A zero int before a group means reading stops there, so the name or cross-version fields
		// may stay unset.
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

	private void v1_0fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// group 0 - 1.0
		setAssetClassName(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// group 0 - 2.0
		baseCrossVersionFromData(in);

	}

	@Override
	public void toData(DataOutput out) throws IOException {
		// Groups are written through separate bulk streams in version order and closed one by one;
		// the end flag then marks the last group.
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

	/**
	 * This single string is the whole version-1 group and must match what v1_0fromData reads.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		// group 0 - 1.0

		DataSerializerHelper.writeString(assetClassName, out);

	}

	private void v2_0toData(DataOutput out) throws IOException {

		// group 0 - 2.0
		baseCrossVersionToData(out);

	}

}
