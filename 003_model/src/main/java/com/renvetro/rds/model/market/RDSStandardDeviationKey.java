/*
 * Serves as the cache key for a standard-deviation record and is filled in by
 * RDSStandardDeviationImpl.getCacheKey from the value's fields. Like the value, it keeps a
 * transient "skewReference^owner" string for getIdentifier. That string is rebuilt on every
 * skewReference or owner change, after Java deserialization and after fromData. The GemFire form
 * has four parts in order: the base-class state; a 1.0 block with skewReference, owner, actionC,
 * closeDate, enteredDate and enteredUser; a 2.0 block of base cross-version data; and an end flag.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSStandardDeviationKey extends AbstractRDSTimeSeriesKey
		  {
  private static final long serialVersionUID = 1L;

	/**
	 * Unlike the value class, these fields start as null and closeDate starts as 0, not at the
	 * NULL_STRING and Integer.MIN_VALUE sentinels.
	 */
	private String skewReference;
	private String owner;
  private String actionC;
  private int closeDate;
  private String enteredDate;
  private String enteredUser;

  private transient String compositeKey;

  static {
    // Registers the factory under class id 1118, separate from the value class's 97, so GemFire
    // can create the right type when reading serialized keys.
    Instantiator.register(new Instantiator(RDSStandardDeviationKey.class, 1118) {
      public DataSerializable newInstance() {
        return new RDSStandardDeviationKey();
      }
    }, false);
  }

  public void setSkewReference(String skewReference) {
    this.skewReference = skewReference;
	// There is no suspend flag here, so during fromData each of the two setters rebuilds the key,
	// and the finally block rebuilds it once more.
	updateCompositeKey();
  }

  public String getSkewReference() {
    return skewReference;
  }

  public void setOwner(String owner) {
    this.owner = owner;
	updateCompositeKey();
  }

  public String getOwner() {
    return owner;
  }

  public void setActionC(String actionC) {
    this.actionC = actionC;
  }

  public String getActionC() {
    return actionC;
  }

  public void setCloseDate(int closeDate) {
    this.closeDate = closeDate;
  }

  public int getCloseDate() {
    return closeDate;
  }

  public void setEnteredDate(String enteredDate) {
    this.enteredDate = enteredDate;
  }

  public String getEnteredDate() {
    return enteredDate;
  }

  public void setEnteredUser(String enteredUser) {
    this.enteredUser = enteredUser;
  }

  public String getEnteredUser() {
    return enteredUser;
  }

  /**
   * Example: skewReference "AB" and owner "X1" give "AB^X1"; before either is set the result is
   * "null^null".
   */
  private void updateCompositeKey() {
    compositeKey = "" + skewReference + '^' + owner;
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    // compositeKey is transient, so it stays null after defaultReadObject until it is rebuilt
    // here.
    updateCompositeKey();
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

  /**
   * No length limits are enforced for the key.
   */
  @Override
  public void fitAllStringLengths() {

  }
  
  @Override
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
    buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
    buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");

	// The asterisks mark the two fields that make up the identifier.
	buf.append("*");
    buf.append("skewReference").append(": [").append((skewReference == NULL_STRING ? "null" : skewReference)).append("]\n");
	buf.append("*");
    buf.append("owner").append(": [").append((owner == NULL_STRING ? "null" : owner)).append("]\n");

    buf.append("actionC").append(": [").append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");
    // A closeDate of Integer.MIN_VALUE, as copied from an unset value, prints as "null".
    buf.append("closeDate").append(": [").append((closeDate == Integer.MIN_VALUE ? "null" : closeDate)).append("]\n");
    buf.append("enteredDate").append(": [").append((enteredDate == NULL_STRING ? "null" : enteredDate)).append("]\n");
    buf.append("enteredUser").append(": [").append((enteredUser == NULL_STRING ? "null" : enteredUser)).append("]\n");

    return buf.toString();
  }

  @Override
  public void fromData(DataInput input)
    throws IOException, ClassNotFoundException
  {
    super.fromData(input);

    int length = 0;
    try {

      // v1.0
      length = DataSerializerHelper.readInt(input);
      // A zero length means no 1.0 block was written, so reading stops and the fields keep their
      // current values.
      if (length == 0) {
        return;
      }
      v1_0fromData(input);

      // v2.0
      length = DataSerializerHelper.readInt(input);
      // Reading stops here for data written without a 2.0 block.
      if (length == 0) {
        return;
      }
      v2_0fromData(input);

      // Skips blocks from newer model versions, so reading ends past this object's data.
      DataSerializerHelper.skipFutureVersion(input);

    } finally {
      // Rebuilds the identifier even if reading failed partway.
      updateCompositeKey();
    }
  }

  // fromData of version 1.0
  private void v1_0fromData(DataInput input)
    throws IOException, ClassNotFoundException
  {
    // The order must match v1_0toData exactly; this order puts the identifying fields first,
    // unlike the value class.
    setSkewReference(DataSerializerHelper.readString(input));
    setOwner(DataSerializerHelper.readString(input));
    setActionC(DataSerializerHelper.readString(input));
    setCloseDate(DataSerializer.readPrimitiveInt(input));
    setEnteredDate(DataSerializerHelper.readString(input));
    setEnteredUser(DataSerializerHelper.readString(input));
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

    // Each block is written through its own bulk output, which is closed before the next block
    // starts, matching the read order in fromData.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();

    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();

    // Ends the block sequence after the last known version.
    DataSerializerHelper.writeEndFlag(output);
  }

  private void v1_0toData(DataOutput output) throws IOException { 
    DataSerializerHelper.writeString(skewReference, output);
    DataSerializerHelper.writeString(owner, output);
    DataSerializerHelper.writeString(actionC, output);
    DataSerializer.writePrimitiveInt(closeDate, output);
    DataSerializerHelper.writeString(enteredDate, output);
    DataSerializerHelper.writeString(enteredUser, output);
  }

  private void v2_0toData(DataOutput output) throws IOException { 
    baseCrossVersionToData(output);
  }
}
