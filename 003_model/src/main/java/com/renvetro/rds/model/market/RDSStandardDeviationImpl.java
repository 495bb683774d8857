/*
 * Holds one standard-deviation time-series record, identified by skewReference and owner, and
 * moves it through GemFire serialization and Java serialization. The setters for the two
 * identifying fields rebuild a cached "skewReference^owner" string, which getIdentifier returns.
 * fromData suspends that rebuild while fields stream in, then rebuilds once at the end. toData
 * writes the base-class state, a version 1.0 block of this class's fields and a version 2.0 block
 * of base cross-version data, and fromData reads them back in the same order. getCacheKey copies
 * most of the record into an RDSStandardDeviationKey.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * This is a time series entity object. As such it implements the
 * RDSTimeSeriesModelValue interface
 * 
 */
public class RDSStandardDeviationImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSStandardDeviation {

	private static final Logger logger = Logger.getLogger(RDSStandardDeviationImpl.class);
	
  /**
   * Stamped into every instance by the constructor and copied onto the key object by getCacheKey.
   */
  public static final int MODEL_MAJOR_VERSION = 2;
  public static final int MODEL_MINOR_VERSION = 0;
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Transient, so it is never serialized; readObject and fromData rebuild it from skewReference
   * and owner.
   */
  private transient String compositeKey;

  /**
   * Default constructor
   */
  public RDSStandardDeviationImpl() {
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }
  
  /**
   * Gets the composite key for the given object.
   * 
   * @return compositeKey, composed of skewReference and owner
   */
  @Override
  public String getIdentifier() {
    return compositeKey;
  }
  
  @Override
  public boolean isValid() {
    // A negative asOfD or validD makes the record invalid before the identifying fields are looked
    // at.
    if (getAsOfD() < 0 || getValidD() < 0) {
      return false;
    }

		// This is a reference comparison with the NULL_STRING sentinel, so both fields must hold a
		// string object other than the sentinel for the record to be valid.
		if (skewReference != NULL_STRING && owner != NULL_STRING) {
			return true;
    } else {
      return false;
    }
  }
  
  /**
   * fromData clears this so the per-field setters skip rebuilding the key mid-read. Java
   * deserialization does not run field initializers for a transient field, so it would come back
   * false; readObject sets it true again for that reason.
   */
  private transient boolean updateCompositeKeyFlag = true;

  private void updateCompositeKey() {
    if (updateCompositeKeyFlag) {
      // Example: skewReference "AB" and owner "X1" give "AB^X1"; a null field is rendered as
      // "null" by string concatenation.
      compositeKey = "" + skewReference + '^' + owner;
    }
  }

  private String actionC = NULL_STRING;
  private String skewReference = NULL_STRING;
  private String owner = NULL_STRING;
  /**
   * Integer.MIN_VALUE marks an unset close date, and objectAsString prints it as "null".
   */
  private int closeDate = Integer.MIN_VALUE;
  private String enteredDate = NULL_STRING;
  private String enteredUser = NULL_STRING;
  private byte[] xMLData;
  private String xSDSchemaVersion = NULL_STRING;

  static {
    // Registers a factory with GemFire under class id 97 so the deserializer can create an empty
    // instance before calling fromData. The id identifies this class in serialized data, so
    // changing it breaks reading data already stored.
    Instantiator.register(new Instantiator(RDSStandardDeviationImpl.class, 97) {
      public DataSerializable newInstance() {
        return new RDSStandardDeviationImpl();
      }
    }, false);
  }

  @Override
  public String getActionC()
  {
    return this.actionC;
  }

  public void setActionC(String _val)
  {
    this.actionC = _val;
  }

  @Override
  public String getSkewReference()
  {
    return this.skewReference;
  }

  public void setSkewReference(String _val)
  {
    this.skewReference = _val;
	// Keeps compositeKey in step with the field unless fromData has suspended updates.
	updateCompositeKey();
  }

  @Override
  public String getOwner()
  {
    return this.owner;
  }

  public void setOwner(String _val)
  {
    this.owner = _val;
	updateCompositeKey();
  }

  @Override
  public int getCloseDate()
  {
    return this.closeDate;
  }

  public void setCloseDate(int _val)
  {
    this.closeDate = _val;
  }

  @Override
  public String getEnteredDate()
  {
    return this.enteredDate;
  }

  public void setEnteredDate(String _val)
  {
    this.enteredDate = _val;
  }

  @Override
  public String getEnteredUser()
  {
    return this.enteredUser;
  }

  public void setEnteredUser(String _val)
  {
    this.enteredUser = _val;
  }

  @Override
  public byte[] getXMLData()
  {
    return this.xMLData;
  }

  public void setXMLData(byte[] _val)
  {
    this.xMLData = _val;
  }

  @Override
  public String getXSDSchemaVersion()
  {
    return this.xSDSchemaVersion;
  }

  public void setXSDSchemaVersion(String _val)
  {
    this.xSDSchemaVersion = _val;
  }

  
  @Override
  public void fitAllStringLengths() {
    // Each limit applies only to non-null values. For example, an 11-character owner throws and a
    // null owner passes; xMLData and closeDate are not checked.
    if (actionC != null && actionC.length() > 4) {
      throw new IllegalStateException("length is too long message for " + getClass().getName() + ".actionC");
    }

    if (skewReference != null && skewReference.length() > 20) {
      throw new IllegalStateException("length is too long message for " + getClass().getName() + ".skewReference");
    }

    if (owner != null && owner.length() > 10) {
      throw new IllegalStateException("length is too long message for " + getClass().getName() + ".owner");
    }

    if (enteredDate != null && enteredDate.length() > 30) {
      throw new IllegalStateException("length is too long message for " + getClass().getName() + ".enteredDate");
    }

    if (enteredUser != null && enteredUser.length() > 10) {
      throw new IllegalStateException("length is too long message for " + getClass().getName() + ".enteredUser");
    }

    if (xSDSchemaVersion != null && xSDSchemaVersion.length() > 25) {
      throw new IllegalStateException("length is too long message for " + getClass().getName() + ".xSDSchemaVersion");
    }
  }
  
  @Override
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    // Non-positive timestamps print as "null" followed by the raw number, for example "null (0)".
    buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
    buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
    buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");

    buf.append("actionC").append(": [").append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");
    // The asterisk marks the two fields that make up the identifier.
    buf.append("*");
    buf.append("skewReference").append(": [").append((skewReference == NULL_STRING ? "null" : skewReference)).append("]\n");
    buf.append("*");
    buf.append("owner").append(": [").append((owner == NULL_STRING ? "null" : owner)).append("]\n");
    buf.append("closeDate").append(": [").append((closeDate == Integer.MIN_VALUE ? "null" : closeDate)).append("]\n");
    buf.append("enteredDate").append(": [").append((enteredDate == NULL_STRING ? "null" : enteredDate)).append("]\n");
    buf.append("enteredUser").append(": [").append((enteredUser == NULL_STRING ? "null" : enteredUser)).append("]\n");
    buf.append("xMLData").append(": [").append((xMLData == null ? "null" : DataSerializerHelper.parseByteArray(xMLData))).append("]\n");
    buf.append("xSDSchemaVersion").append(": [").append((xSDSchemaVersion == NULL_STRING ? "null" : xSDSchemaVersion)).append("]\n");

    return buf.toString();
  }

  @Override
  public RDSModel getCacheKey() {
    // The key carries the time-series, audit and identifying fields but not xMLData or
    // xSDSchemaVersion.
    RDSStandardDeviationKey rDSStandardDeviationKey = new RDSStandardDeviationKey();

    rDSStandardDeviationKey.setRDSI(getRDSI());

    rDSStandardDeviationKey.setAsOfD(getAsOfD());
    rDSStandardDeviationKey.setValidD(getValidD());

    // the versions of the key object are the same as the value object
    rDSStandardDeviationKey.setModelMajorVersion(modelMajorVersion);
    rDSStandardDeviationKey.setModelMinorVersion(modelMinorVersion);

    rDSStandardDeviationKey.setBatchJobId(getBatchJobId());
    rDSStandardDeviationKey.setPubUserID(pubUserID);
    rDSStandardDeviationKey.setIPAddress(iPAddress);
    rDSStandardDeviationKey.setSrcSys(srcSys);

    rDSStandardDeviationKey.setSkewReference(skewReference);
	rDSStandardDeviationKey.setOwner(owner);

    rDSStandardDeviationKey.setActionC(actionC);
    rDSStandardDeviationKey.setCloseDate(closeDate);
    rDSStandardDeviationKey.setEnteredDate(enteredDate);
    rDSStandardDeviationKey.setEnteredUser(enteredUser);

    return rDSStandardDeviationKey;
  }

  @Override
  public void fromData(DataInput input)
    throws IOException, ClassNotFoundException
  {
    // Base-class state comes first, matching the order in which toData writes it.
    super.fromData(input);

    int length = 0;
	try {
		// Suspends the per-setter key rebuild until the finally block.
		updateCompositeKeyFlag = false;

		// v1.0
		length = DataSerializerHelper.readInt(input);
		// A zero length means the writer produced no 1.0 block, so reading ends here and the
		// fields keep their current values.
		if (length == 0) {
			return;
		}
		v1_0fromData(input);

		// v2.0
		length = DataSerializerHelper.readInt(input);
		// Data written without a 2.0 block stops here, before any base cross-version data is read.
		if (length == 0) {
			return;
		}
		v2_0fromData(input);

		// Skips any blocks appended by a newer model version, so this reader still finishes at the
		// end of the object's data.
		DataSerializerHelper.skipFutureVersion(input);

	} finally {
		// Runs even when a read fails, so the flag is always restored and compositeKey reflects
		// whatever fields were read.
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}
  }

  // fromData of version 1.0
  private void v1_0fromData(DataInput input)
    throws IOException, ClassNotFoundException
  {
    // The field order here must stay identical to v1_0toData; it differs from the order
    // RDSStandardDeviationKey uses.
    setActionC(DataSerializerHelper.readString(input));
    setSkewReference(DataSerializerHelper.readString(input));
    setOwner(DataSerializerHelper.readString(input));
    setCloseDate(DataSerializer.readPrimitiveInt(input));
    setEnteredDate(DataSerializerHelper.readString(input));
    setEnteredUser(DataSerializerHelper.readString(input));
    setXMLData(DataSerializer.readByteArray(input));
    setXSDSchemaVersion(DataSerializerHelper.readString(input));
  }
	
	// fromData of version 2.0
	private void v2_0fromData(DataInput input)
		throws IOException, ClassNotFoundException
	{
		baseCrossVersionFromData(input);
	}
  
  @Override
  public void toData(DataOutput output) throws IOException {
    super.toData(output);

    BulkDataOutputStream bulkOutput = null;

    // Each version block is written through its own bulk output, which is closed before the next
    // block begins, so the blocks appear in the order fromData reads them.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();

    // Terminates the block sequence after the last known version.
    DataSerializerHelper.writeEndFlag(output);
  }

  private void v1_0toData(DataOutput output) throws IOException { 
    DataSerializerHelper.writeString(actionC, output);
    DataSerializerHelper.writeString(skewReference, output);
    DataSerializerHelper.writeString(owner, output);
    DataSerializer.writePrimitiveInt(closeDate, output);
    DataSerializerHelper.writeString(enteredDate, output);
    DataSerializerHelper.writeString(enteredUser, output);
    DataSerializer.writeByteArray(xMLData, output);
    DataSerializerHelper.writeString(xSDSchemaVersion, output);
  }

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

  @Override
  public int[] getEntityCount() {
    // Counts this object as a single entity.
    return new int[]{ 1 };
  }

	private void readObject(ObjectInputStream in)
					throws IOException, ClassNotFoundException {
 		in.defaultReadObject();
		updateCompositeKeyFlag = true;

		// Rebuilds the transient compositeKey, which defaultReadObject leaves null.
		updateCompositeKey();
	}
	
}
