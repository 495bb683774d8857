/*
 * Holds one notification record (region, key, value, description) as a time-series cache value and
 * moves it through GemFire's DataSerializable protocol in versioned blocks. The setters for
 * srcSys, region and notificationKey rebuild a caret-joined composite key, which getIdentifier
 * returns. toData writes a v1 block with the four strings, then a v2 block with the base class's
 * cross-version data, then an end flag. fromData reads an int before each block and returns early
 * when it is zero. It holds off key rebuilds until reading ends, then rebuilds the key once.
 */
package com.renvetro.rds.model.notification;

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

public class NotifyDataModelImpl extends AbstractRDSTimeSeriesModelValue
		implements NotifyDataModel {
	private static final Logger logger = Logger.getLogger(NotifyDataModelImpl.class);

	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Not serialized by either mechanism, so readObject and the finally block of fromData must
	 * rebuild it; until one of the key setters runs, getIdentifier returns null.
	 */
	private transient String compositeKey;
	
	   /**
	    * Stamps version 2.0 on every new instance, including the empty ones the registered
	    * Instantiator creates before fromData fills them.
	    */
	   public NotifyDataModelImpl()
	   {
	      this.modelMajorVersion = MODEL_MAJOR_VERSION;
	      this.modelMinorVersion = MODEL_MINOR_VERSION;
	   }

	   @Override
	   public String getIdentifier()
	   {
	      return compositeKey;
	   }

	   /*
	    * Validate that data loaded fields are set to the minimum
	    * non-null possible values.
	    */
	   public boolean isValid()
	   {
	      // Returns false if either date is negative or any composite-key field still holds the
	      // NULL_STRING sentinel.
	      boolean rc = true;
	      if (getAsOfD() < 0 || getValidD() < 0)
	      {
	         rc = false;
	      }
	      // Identity comparison: fields start out as the sentinel reference itself, so this
	      // detects "never set", not equal text.
	      if (this.srcSys == NULL_STRING || this.region == NULL_STRING
	            || this.notificationKey == NULL_STRING)
	      {
	         rc = false;
	      }
	      return rc;
	   }

	   /**
	    * prevent updating during fromData
	    */
	   private transient boolean updateCompositeKeyFlag = true;

	   /**
	    * Example: srcSys "A", region "EU", notificationKey "K1" gives "A^EU^K1". A field that is
	    * literally null contributes the text "null" through string concatenation.
	    */
	   private void updateCompositeKey()
	   {
	      if (updateCompositeKeyFlag)
	         this.compositeKey = "" + this.srcSys + "^" + this.region + "^"
	               + this.notificationKey;
	   }

	private String region = NotifyDataModelImpl.NULL_STRING;

	private String notificationKey = NotifyDataModelImpl.NULL_STRING;

	private String notificationValue = NotifyDataModelImpl.NULL_STRING;

	private String description = NotifyDataModelImpl.NULL_STRING;

	static {
		// Lets GemFire build an empty instance for class id 21 when deserializing. The id must not
		// be shared with any other registered class.
		Instantiator.register(new Instantiator(
				com.renvetro.rds.model.notification.NotifyDataModelImpl.class, 21) {
			public DataSerializable newInstance() {
				return new com.renvetro.rds.model.notification.NotifyDataModelImpl();
			}
		}, false);
	}

	@Override
	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
		this.updateCompositeKey();
	}

	@Override
	public String getNotificationKey() {
		return notificationKey;
	}

	public void setNotificationKey(String notificationKey) {
		this.notificationKey = notificationKey;
		this.updateCompositeKey();
	}

	@Override
	public String getNotificationValue() {
		return notificationValue;
	}

	public void setNotificationValue(String notificationValue) {
		this.notificationValue = notificationValue;
	}

	@Override
	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}


		/**
		 * srcSys is inherited but is part of the composite key, so this override keeps the
		 * identifier in step.
		 */
		public void setSrcSys(final String srcSys)
		{
			this.srcSys = srcSys;
			this.updateCompositeKey();
		}

	@Override
	public void fitAllStringLengths() {
				
		// Limits are 255 characters for region, notificationValue and description, and 30 for
		// notificationKey. Null passes. The first oversized field in this order throws
		// IllegalStateException.
		if (this.region != null && this.region.length() > 255)
		{
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".region");
		}
		if (this.notificationKey != null && this.notificationKey.length() > 30)
		{
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".notificationKey");
		}
		if (this.notificationValue != null
				&& this.notificationValue.length() > 255)
		{
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".notificationValue");
		}
		if (this.description != null && this.description.length() > 255)
		{
			throw new IllegalStateException("length is too long message for "
					+ this.getClass().getName() + ".description");
		}
	}

	@Override
	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();

		// One "name: [value]" line per field; sentinel strings print as "null".
		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");

		buf.append("identifier").append(": [").append(this.getIdentifier())
				.append("]\n");

		// A non-positive timestamp prints "null" with the raw millis after it, so asOfD 0 shows as
		// "null (0)".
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

		// The "*" prefixes the lines for srcSys, region and notificationKey, the three fields that
		// make up the identifier.
		buf.append("*");

		buf.append("srcSys").append(": [")
				.append((srcSys == NULL_STRING) ? "null" : srcSys)
				.append("]\n");

		buf.append("*");

		buf.append("region").append(": [")
				.append((region == NULL_STRING) ? "null" : region)
				.append("]\n");

		buf.append("*");

		buf.append("notificationKey").append(": [")
				.append((notificationKey == NULL_STRING) ? "null" : notificationKey)
				.append("]\n");

		buf.append("notificationValue")
				.append(": [")
				.append((notificationValue == NULL_STRING) ? "null" : notificationValue)
				.append("]\n");

		buf.append("description").append(": [")
				.append((description == NULL_STRING) ? "null" : description)
				.append("]\n");

		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {
		// Copies every field except description into the key object.
		final NotifyDataModelKey notifyDataModelKey = new NotifyDataModelKey();
		notifyDataModelKey.setRDSI(getRDSI());
		notifyDataModelKey.setAsOfD(this.getAsOfD());
		notifyDataModelKey.setValidD(this.getValidD());
		notifyDataModelKey.setModelMajorVersion(this.modelMajorVersion);
		notifyDataModelKey.setModelMinorVersion(this.modelMinorVersion);
		notifyDataModelKey.setBatchJobId(this.getBatchJobId());
		notifyDataModelKey.setPubUserID(this.pubUserID);
		notifyDataModelKey.setIPAddress(this.iPAddress);
		notifyDataModelKey.setSrcSys(this.srcSys);
		notifyDataModelKey.setRegion(this.region);
		notifyDataModelKey.setNotificationKey(this.notificationKey);
		notifyDataModelKey.setNotificationValue(this.notificationValue);
		return notifyDataModelKey;
	}

	@Override
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		super.fromData(input);

		int length = 0;
		try {
			// Stops the setters used by v1_0fromData from rebuilding the key from a half-read
			// record.
			updateCompositeKeyFlag = false;

			length = DataSerializerHelper.readInt(input);
			// A zero here means the stream has no v1 block; the finally block still restores the
			// flag and rebuilds the key.
			if (length == 0)
				return;
			this.v1_0fromData(input);

			length = DataSerializerHelper.readInt(input);
			// A zero here means the stream stops after v1, so the base cross-version data keeps
			// whatever values it already had.
			if (length == 0)
				return;
			this.v2_0fromData(input);

			// Reads past anything the helper finds after the v2 block, so the input is left
			// positioned after this object.
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			// Runs on early return or exception too, so the flag never stays false and the
			// identifier matches whatever fields were read.
			updateCompositeKeyFlag = true;
			this.updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Read order must match v1_0toData exactly: region, notificationKey, notificationValue,
		// description.
		setRegion(com.renvetro.rds.model.DataSerializerHelper.readString(input));
		setNotificationKey(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
		setNotificationValue(com.renvetro.rds.model.DataSerializerHelper
				.readString(input));
		setDescription(com.renvetro.rds.model.DataSerializerHelper.readString(input));
	}

	private void v2_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		// Each block goes through its own bulk output, closed before the next one opens. The block
		// order must match the reads in fromData.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = com.renvetro.rds.model.DataSerializerHelper
				.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = com.renvetro.rds.model.DataSerializerHelper
				.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		// Marks the end of this object's blocks after the last version block.
		com.renvetro.rds.model.DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.region, output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.notificationKey,
				output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.notificationValue,
				output);
		com.renvetro.rds.model.DataSerializerHelper.writeString(this.description,
				output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	/**
    * Rebuilds compositeKey after Java deserialization
    */
   private void readObject(ObjectInputStream in) throws IOException,
			ClassNotFoundException {
		// Java deserialization does not run field initializers, so updateCompositeKeyFlag comes
		// back false and compositeKey null. Both are repaired here.
		in.defaultReadObject();
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}
   
   @Override
   public int[] getEntityCount() {
      // Each instance counts as exactly one entity.
      return new int[] {1};
   }
}
