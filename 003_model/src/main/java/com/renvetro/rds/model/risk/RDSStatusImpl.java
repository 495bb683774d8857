/*
 * Holds one status record in a time-series model, identified by status class and status name
 * joined into a composite key, and serialized for GemFire in versioned blocks. Setting either key
 * field rebuilds the key. fromData turns rebuilding off while it reads and rebuilds once at the
 * end. readObject rebuilds the key after Java deserialization, because the key and its flag are
 * transient. toData writes a 1.0 block with the four string fields, then a 2.0 block of base-class
 * cross-version data, then an end flag, and fromData reads them back in the same order.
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

/**
 * Status model value, identified by the combination of status class and
 * status name.
 */
@SuppressWarnings("serial")
public class RDSStatusImpl extends AbstractRDSTimeSeriesModelValue implements
    RDSStatus {
  private final static Logger logger = Logger
      .getLogger(RDSStatusImpl.class);

  private static final long serialVersionUID = 1L;

  @Override
  public String getIdentifier() {
    return compositeKey;
  }

  @Override
  public boolean isValid() {

    // Only negative dates are rejected here; a date of zero passes this check.
    if (getAsOfD() < 0 || getValidD() < 0) {
      return false;
    }
    // This is an identity comparison, so a field is rejected only while it still holds the
    // NULL_STRING sentinel instance.
    if (statusClass == NULL_STRING) {
      return false;
    }
    if (statusName == NULL_STRING) {
      return false;
    }
    return true;

  }

  public static final int MODEL_MAJOR_VERSION = 2;
  public static final int MODEL_MINOR_VERSION = 0;

  {
    // The instance initializer runs before any constructor body, so every new instance starts
    // tagged as model version 2.0.
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }

  public RDSStatusImpl() {
  }

  /**
   * Both fields are transient, so Java serialization drops them and readObject must restore them.
   */
  private transient boolean updateCompositeKeyFlag = true;
  private transient String compositeKey;

  /**
   * While the flag is false the key is left unchanged. For example, class "RISK" and name "OPEN"
   * give "RISK^OPEN"; a null field appears as "null" through string concatenation.
   */
  private void updateCompositeKey() {
    if (updateCompositeKeyFlag) {
      compositeKey = "" +

      statusClass + "^" +

          statusName;
    }
  }

  private String actionC = NULL_STRING;
  private String statusClass = NULL_STRING;
  private String statusName = NULL_STRING;
  private String statusDescription = NULL_STRING;

  static {
    // Registers a factory under class id 61, so GemFire can create an empty instance before
    // calling fromData on it.
    Instantiator.register(new Instantiator(RDSStatusImpl.class,
        61) {
      public DataSerializable newInstance() {
        return new RDSStatusImpl();
      }
    }, false);
  }

  public String getActionC() {
    return actionC;
  }

  public void setActionC(String actionC) {
    this.actionC = actionC;
  }

  public String getStatusClass() {
    return statusClass;
  }

  public void setStatusClass(String statusClass) {
    this.statusClass = statusClass;
    updateCompositeKey();
  }

  public String getStatusName() {
    return statusName;
  }

  public void setStatusName(String statusName) {
    this.statusName = statusName;
    updateCompositeKey();
  }

  public String getStatusDescription() {
    return statusDescription;
  }

  public void setStatusDescription(String statusDescription) {
    this.statusDescription = statusDescription;
  }

  /**
   * The limits are 4, 32, 32 and 255 characters, and each over-long value is logged, then cut; a
   * 40-character statusName keeps its first 32. statusClass and statusName are assigned directly
   * here rather than through their setters, so compositeKey is not rebuilt by this method.
   */
  public void fitAllStringLengths() {
    if (actionC != null && actionC.length() > 4) {
      RDSStatusImpl.logger
          .error("String length exceeded for "
              + getClass().getName() + ".actionC" + ": expected ["
              + 4 + "] got " + actionC + "["
              + actionC.length() + "]");
      actionC = actionC.substring(0, 4);
    }
    if (statusClass != null && statusClass.length() > 32) {
      RDSStatusImpl.logger
          .error("String length exceeded for "
              + getClass().getName() + ".statusClass"
              + ": expected [" + 32 + "] got " + statusClass
              + "[" + statusClass.length() + "]");
      statusClass = statusClass.substring(0, 32);
    }
    if (statusName != null && statusName.length() > 32) {
      RDSStatusImpl.logger
          .error("String length exceeded for "
              + getClass().getName() + ".statusName"
              + ": expected [" + 32 + "] got " + statusName + "["
              + statusName.length() + "]");
      statusName = statusName.substring(0, 32);
    }
    if (statusDescription != null
        && statusDescription.length() > 255) {
      RDSStatusImpl.logger
          .error("String length exceeded for "
              + getClass().getName() + ".statusDescription"
              + ": expected [" + 255 + "] got "
              + statusDescription + "["
              + statusDescription.length() + "]");
      statusDescription = statusDescription.substring(0, 255);
    }
  }

  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    // A date is formatted only when positive; zero or a negative value prints "null", followed by
    // the raw milliseconds in parentheses.
    buf.append("RDSI").append(": [").append(getRDSI())
        .append("]\n");
    buf.append("identifier").append(": [").append(
        getIdentifier()).append("]\n");
    buf.append("asOfD").append(": [").append(
        getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(
        " (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(
        getValidD() > 0 ? new Date(getValidD()) : "null")
        .append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(
        getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(
        getModelMinorVersion()).append("]\n");
    buf.append("srcSys").append(": [").append(
        srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(
        pubUserID == NULL_STRING ? "null" : pubUserID).append(
        "]\n");
    buf.append("iPAddress").append(": [").append(
        iPAddress == NULL_STRING ? "null" : iPAddress).append(
        "]\n");
    buf.append("actionC").append(": [").append(
        actionC == NULL_STRING ? "null" : actionC).append("]\n");
    // The asterisks mark the two fields that make up the identifier.
    buf.append("*");
    buf.append("statusClass").append(": [").append(
        statusClass == NULL_STRING ? "null" : statusClass)
        .append("]\n");
    buf.append("*");
    buf.append("statusName").append(": [").append(
        statusName == NULL_STRING ? "null" : statusName).append(
        "]\n");
    buf.append("statusDescription").append(": [").append(
        statusDescription == NULL_STRING ? "null"
            : statusDescription).append("]\n");
    return buf.toString();
  }

  /**
   * The key copies the base metadata and the two identifying fields; actionC and statusDescription
   * are not part of it.
   */
  public RDSModel getCacheKey() {
    RDSStatusKey rDSStatusKey = new RDSStatusKey();
    rDSStatusKey.setRDSI(getRDSI());
    rDSStatusKey.setAsOfD(getAsOfD());
    rDSStatusKey.setValidD(getValidD());
    rDSStatusKey.setModelMajorVersion(modelMajorVersion);
    rDSStatusKey.setModelMinorVersion(modelMinorVersion);
    rDSStatusKey.setBatchJobId(getBatchJobId());
    rDSStatusKey.setSrcSys(srcSys);
    rDSStatusKey.setPubUserID(pubUserID);
    rDSStatusKey.setIPAddress(iPAddress);
    rDSStatusKey.setStatusClass(statusClass);
    rDSStatusKey.setStatusName(statusName);
    return rDSStatusKey;
  }

  /**
   * Reads the blocks in the order toData writes them. A zero length ends the read early, leaving
   * the later fields at their current values.
   */
  public void fromData(DataInput input) throws IOException,
      ClassNotFoundException {
    super.fromData(input);
    int length = 0;
    try {
      // Turning rebuilding off keeps setStatusClass from building a key from a half-read pair; the
      // finally block turns it back on and rebuilds even when reading throws or returns early.
      updateCompositeKeyFlag = false;

      // version 1_0
      length = DataSerializerHelper.readInt(input);
      if (length == 0) {
        return;
      }
      v1_0fromData(input);

      // version 2_0
      length = DataSerializerHelper.readInt(input);
      if (length == 0) {
        return;
      }
      v2_0fromData(input);

      // Skips any blocks past 2.0, so the stream ends up past the end of this object's data.
      DataSerializerHelper.skipFutureVersion(input);

    } finally {

      updateCompositeKeyFlag = true;
      updateCompositeKey();

    }
  }

  private void v1_0fromData(DataInput input) throws IOException,
      ClassNotFoundException {
    setActionC(DataSerializerHelper.readString(input));
    setStatusClass(DataSerializerHelper.readString(input));
    setStatusName(DataSerializerHelper.readString(input));
    setStatusDescription(DataSerializerHelper.readString(input));
  }

  private void v2_0fromData(DataInput input) throws IOException,
      ClassNotFoundException {
    baseCrossVersionFromData(input);
  }

  /**
   * The block order here must match the order in which fromData reads the blocks.
   */
  public void toData(DataOutput output) throws IOException {
    super.toData(output);

    // version 1_0
    BulkDataOutputStream bulkOutput = null;
    // Each block is written through its own bulk stream, which is closed before the next block
    // starts.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();

    // version 2_0
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();

    DataSerializerHelper.writeEndFlag(output);
  }

  private void v1_0toData(DataOutput output) throws IOException {
    DataSerializerHelper.writeString(actionC, output);
    DataSerializerHelper.writeString(statusClass, output);
    DataSerializerHelper.writeString(statusName, output);
    DataSerializerHelper.writeString(statusDescription, output);
  }

  private void v2_0toData(DataOutput output) throws IOException {
    baseCrossVersionToData(output);
  }

  /**
   * The default read leaves the transient flag at false and the key at null, so both are restored
   * here before the object is used.
   */
  private void readObject(ObjectInputStream in) throws IOException,
      ClassNotFoundException {
    in.defaultReadObject();
    updateCompositeKeyFlag = true;
    updateCompositeKey();
  }

  /**
   * A status record counts as a single entity.
   */
  public int[] getEntityCount() {
    return new int[] { 1 };
  }
}
