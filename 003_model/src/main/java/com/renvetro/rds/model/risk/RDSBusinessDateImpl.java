/*
 * Holds one record of current, previous and next business dates for a region, business and
 * product, and carries it through GemFire data serialization. The setters for region, business and
 * product rebuild a caret-joined composite key, which is returned as the identifier. toData writes
 * the base fields, then two versioned groups through bulk output streams, then an end flag.
 * fromData reads the base fields and then each group that follows a non-zero int. It holds off key
 * rebuilding until reading ends and skips attributes from later versions. getCacheKey copies every
 * field into an RDSBusinessDateKey.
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

public class RDSBusinessDateImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSBusinessDate {

	private static final Logger logger = Logger
			.getLogger(RDSBusinessDateImpl.class);
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Stamps model version 2.0 onto the inherited version fields, which getCacheKey later copies
	 * into the key.
	 */
	public RDSBusinessDateImpl() {
		super();
		super.modelMajorVersion = MODEL_MAJOR_VERSION;
		super.modelMinorVersion = MODEL_MINOR_VERSION;

	}

	// start composite identifier
	private transient String compositeKey;

	@Override
	public String getIdentifier() {

		// The key is never built in the constructor, so this returns null until a region, business
		// or product setter runs or the object is deserialized.
		return compositeKey;
	}

	@Override
	public boolean isValid() {
		// Only negative timestamps fail here; zero passes.
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;
		// Compares by reference with the shared NULL_STRING sentinel, so only that exact instance
		// counts as unset; null or any other string passes.
		if (region == NULL_STRING || business == NULL_STRING || product == NULL_STRING)
			return false;
		return true;
	}

	/**
	 * When false, the setters skip rebuilding the key; fromData clears it while reading so the key
	 * is built once from the final values.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
			// For example, region "EMEA", business "Rates" and product "Swap" give
			// "EMEA^Rates^Swap"; a null part is concatenated as the text "null".
			compositeKey = "" + region + "^" + business + "^" + product;
		}
	}

	// end composite identifier

	private String currentBusinessDate = NULL_STRING;
	private String previousBusinessDate = NULL_STRING;
	private String nextBusinessDate = NULL_STRING;
	private String region = NULL_STRING;
	private String business = NULL_STRING;
	private String product = NULL_STRING;

	static {
		// Registers a factory under class id 23 so GemFire can create an empty instance before
		// calling fromData; the id must not clash with other registered classes.
		Instantiator.register(
				new Instantiator(RDSBusinessDateImpl.class, 23) {
					@Override
					public DataSerializable newInstance() {
						return new RDSBusinessDateImpl();
					}
				}, false);
	}

	

	@Override
	public String getCurrentBusinessDate() {
		return currentBusinessDate;
	}

	public void setCurrentBusinessDate(String currentBusinessDate) {
		this.currentBusinessDate = currentBusinessDate;
	}

	@Override
	public String getPreviousBusinessDate() {
		return previousBusinessDate;
	}

	public void setPreviousBusinessDate(String previousBusinessDate) {
		this.previousBusinessDate = previousBusinessDate;
	}

	@Override
	public String getNextBusinessDate() {
		return nextBusinessDate;
	}

	public void setNextBusinessDate(String nextBusinessDate) {
		this.nextBusinessDate = nextBusinessDate;
	}

	

	@Override
	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
		updateCompositeKey();

	}

	@Override
	public String getBusiness() {
		return business;
	}

	public void setBusiness(String business) {
		this.business = business;
		updateCompositeKey();

	}

	@Override
	public String getProduct() {
		return product;
	}

	public void setProduct(String product) {
		this.product = product;
		updateCompositeKey();

	}	
	
	@Override
	public void fitAllStringLengths() {
		// The three dates are limited to 10 characters and region, business and product to 255.
		// Null values are skipped, and the first field over its limit throws with the field name
		// appended.
		if (currentBusinessDate != null && currentBusinessDate.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + "."
					+ "currentBusinessDate");
		}
		
		if (previousBusinessDate != null && previousBusinessDate.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + "."
					+ "previousBusinessDate");
		}
		if (nextBusinessDate != null && nextBusinessDate.length() > 10) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + "."
					+ "nextBusinessDate");
		}		
		
		if (region != null && region.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + "."
					+ "region");
		}
		if (business != null && business.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + "."
					+ "business");
		}
		if (product != null && product.length() > 255) {
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + "."
					+ "product");
		}		
	}

	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier())
				.append("]\n");
		// A timestamp at or below zero prints as "null", followed by its raw number in
		// parentheses.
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

		buf.append("currentBusinessDate")
				.append(": [")
				.append(this.currentBusinessDate == NULL_STRING ? "null"
						: this.currentBusinessDate).append("]\n");
		buf.append("previousBusinessDate").append(": [")
		.append(this.previousBusinessDate == NULL_STRING ? "null"
				: this.previousBusinessDate).append("]\n");		
	
		buf.append("nextBusinessDate")
		.append(": [")
		.append(this.nextBusinessDate == NULL_STRING ? "null"
				: this.nextBusinessDate).append("]\n");
		
		// The asterisk marks the three fields that make up the composite identifier.
		buf.append("*");
		buf.append("region").append(": [")
				.append(this.region == NULL_STRING ? "null" : this.region)
				.append("]\n");
		buf.append("*");
		buf.append("business")
				.append(": [")
				.append(this.business == NULL_STRING ? "null" : this.business)
				.append("]\n");
		buf.append("*");
		buf.append("product")
				.append(": [")
				.append(this.product == NULL_STRING ? "null" : this.product)
				.append("]\n");		

		return buf.toString();

	}

	@Override
	public RDSModel getCacheKey() {
		// The key receives all the fields, including the three dates, not only the parts of the
		// identifier.
		RDSBusinessDateKey key = new RDSBusinessDateKey();
		key.setRDSI(getRDSI());
		key.setAsOfD(getAsOfD());
		key.setValidD(getValidD());
		key.setModelMajorVersion(modelMajorVersion);
		key.setModelMinorVersion(modelMinorVersion);
		key.setBatchJobId(getBatchJobId());
		key.setSrcSys(srcSys);
		key.setPubUserID(pubUserID);
		key.setIPAddress(iPAddress);

		key.setCurrentBusinessDate(currentBusinessDate);
		key.setPreviousBusinessDate(previousBusinessDate);
		key.setNextBusinessDate(nextBusinessDate);
	
		key.setRegion(region);
		key.setBusiness(business);
		key.setProduct(product);
		
		return key;
	}

	@Override
	public void fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// The base class reads its fields first; the order must mirror toData.
		super.fromData(in);
		int v = 0;
		try {
			// defer composite key rebuild until all attributes are read
			updateCompositeKeyFlag = false;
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
			updateCompositeKeyFlag = true;
			// This runs on normal completion, early return or exception, so the key always
			// reflects whatever fields were read.
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// group 0 - 1.0
		setCurrentBusinessDate(DataSerializerHelper.readString(in));
		setPreviousBusinessDate(DataSerializerHelper.readString(in));
		setNextBusinessDate(DataSerializerHelper.readString(in));
		
		setRegion(DataSerializerHelper.readString(in));
		setBusiness(DataSerializerHelper.readString(in));
		setProduct(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData(DataInput in) throws IOException,
			ClassNotFoundException {
		// group 0 - 2.0
		baseCrossVersionFromData(in);

	}

	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		// Each version group gets its own bulk stream, which is closed before the next one is
		// opened.
		BulkDataOutputStream bulk = null;

		// version 1 - group 0

		bulk = DataSerializerHelper.getBulkOutput(out);

		v1_0toData(bulk);

		bulk.close();

		// version 2 - group 0

		bulk = DataSerializerHelper.getBulkOutput(out);

		v2_0toData(bulk);

		bulk.close();

		// Ends the sequence of groups that fromData reads one by one.
		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {

		// group 0 - 1.0
		DataSerializerHelper.writeString(currentBusinessDate, out);
		DataSerializerHelper.writeString(previousBusinessDate, out);
		DataSerializerHelper.writeString(nextBusinessDate, out);		
		DataSerializerHelper.writeString(region, out);		
		DataSerializerHelper.writeString(business, out);
		DataSerializerHelper.writeString(product, out);
	}

	private void v2_0toData(DataOutput out) throws IOException {

		// group 0 - 2.0
		baseCrossVersionToData(out);

	}

	/**
	 * Java deserialization restores the transient key as null and the flag as false, so this
	 * re-enables the flag and rebuilds the key.
	 */
	private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}

	@Override
	public int[] getEntityCount() {
		// Each record counts as a single entity.
		return new int[] { 1 };
	}
}
