/*
 * Holds a notification key whose identity is srcSys, region and notificationKey, cached as a
 * caret-joined string, with notificationValue as payload. Each of the three identity setters,
 * including the overridden setSrcSys, rebuilds the cache, as do readObject and fromData.
 * Serialization writes the superclass data, then one section of this class's fields and one of
 * base cross-version fields, and an end flag; fromData reads the same sections in order.
 */
package com.renvetro.rds.model.notification;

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

public class NotifyDataModelKey extends AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1L;

	private String region;
	private String notificationKey;
	private String notificationValue;

	/**
	 * Transient cache of the three identity fields, recomputed after every set of srcSys, region
	 * or notificationKey and after each read.
	 */
	private transient String compositeKey;

	static {
		// Registers the class with GemFire under id 5100 so instances are created through the
		// no-argument constructor before fromData fills them.
		Instantiator.register(new Instantiator(
				com.renvetro.rds.model.notification.NotifyDataModelKey.class, 5100) {
			public DataSerializable newInstance() {
				return new com.renvetro.rds.model.notification.NotifyDataModelKey();
			}
		}, false);
	}

	/*
	 * Getter & Setter
	 */

	public void setRegion(String region) {
		this.region = region;
		this.updateCompositeKey();
	}

	public String getRegion() {
		return region;
	}

	public void setNotificationKey(String notificationKey) {
		this.notificationKey = notificationKey;
		this.updateCompositeKey();
	}

	public String getNotificationKey() {
		return notificationKey;
	}

	public void setNotificationValue(String notificationValue) {
		this.notificationValue = notificationValue;
	}

	public String getNotificationValue() {
		return notificationValue;
	}


	/**
	 * Overridden only so a change of srcSys, which is part of the identifier, refreshes the cached
	 * key.
	 */
	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}
	
	private void updateCompositeKey() {
		// For srcSys S, region R and notificationKey K this yields S^R^K; a null field appears as
		// the text null.
		this.compositeKey = "" + this.srcSys + "^" + this.region + "^" + this.notificationKey;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// defaultReadObject does not restore the transient cache, so it is rebuilt here.
		updateCompositeKey();
	}

	@Override
	public String getIdentifier() {
		return this.compositeKey;
	}

	@Override
	public void fitAllStringLengths() {

	}

	@Override
	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");

		buf.append("identifier: [").append(this.getIdentifier()).append("]\n");

		buf.append("asOfD").append(": [")
				.append(this.getAsOfD() > 0 ? (new Date(this.getAsOfD()))
						: "null").append(" (").append(this.getAsOfD())
				.append(")]\n");

		buf.append("validD").append(": [")
				.append(this.getValidD() > 0 ? (new Date(this.getValidD()))
						: "null").append(" (").append(this.getValidD())
				.append(")]\n");

		buf.append("modelMajorVersion").append(": [")
				.append(this.getModelMajorVersion()).append("]\n");

		buf.append("modelMinorVersion").append(": [")
				.append(this.getModelMinorVersion()).append("]\n");

		buf.append("pubUserID").append(": [")
				.append((pubUserID == NULL_STRING) ? "null" : pubUserID)
				.append("]\n");

		buf.append("iPAddress").append(": [")
				.append((iPAddress == NULL_STRING) ? "null" : iPAddress)
				.append("]\n");

		// Asterisks precede exactly the three fields that make up the identifier.
		buf.append("*");

		buf.append("srcSys").append(": [")
				.append((srcSys == NULL_STRING) ? "null" : srcSys)
				.append("]\n");

		buf.append("*");

		buf.append("region").append(": [")
				.append((region == NULL_STRING) ? "null" : region)
				.append("]\n");

		buf.append("*");

		buf.append("notificationKey")
				.append(": [")
				.append((notificationKey == NULL_STRING) ? "null"
						: notificationKey).append("]\n");

		buf.append("notificationValue")
				.append(": [")
				.append((notificationValue == NULL_STRING) ? "null"
						: notificationValue).append("]\n");

		return buf.toString();
	}

	@Override
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		super.fromData(input);

		int length = 0;
		try {
			// A zero int before a section means nothing more follows, so reading stops with the
			// remaining fields untouched.
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			this.v1_0fromData(input);

			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			this.v2_0fromData(input);

			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			// Always rebuilds the key, whether reading finished, stopped at a zero, or threw.
			this.updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Order must match v1_0toData; setters are used so the key cache updates during the read.
		setRegion(com.renvetro.rds.model.DataSerializerHelper.readString(input));
		setNotificationKey(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
		setNotificationValue(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
	}

	private void v2_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = com.renvetro.rds.model.DataSerializerHelper
				.getBulkOutput(output);
		// Sections are written in the order fromData reads them, each through its own bulk output
		// closed before the next.
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = com.renvetro.rds.model.DataSerializerHelper
				.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		com.renvetro.rds.model.DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.region, output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(
				this.notificationKey, output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(
				this.notificationValue, output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

}
