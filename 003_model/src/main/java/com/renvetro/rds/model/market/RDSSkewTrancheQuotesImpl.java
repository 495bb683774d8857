/*
 * Holds one skew tranche quote record on top of the time-series base model and moves it through
 * GemFire's DataSerializable format and plain Java serialization. The setters for skewReference
 * and owner rebuild a transient identifier of the form skewReference^owner, and fromData holds off
 * that rebuild while fields stream in, then rebuilds it once. toData writes the base class, a
 * version 1.0 block of this class's fields, a version 2.0 block from the base class, then an end
 * flag. fromData reads them in the same order and stops early when a block's leading int is zero.
 * getCacheKey copies the fields that make up the key into an RDSSkewTrancheQuotesKey.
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
 * The class implements {@link RDSSkewTrancheQuotes}.
 *
 * @see RDSSkewTrancheQuotes
 *
 */
public class RDSSkewTrancheQuotesImpl extends AbstractRDSTimeSeriesModelValue 
    implements RDSSkewTrancheQuotes { 
  
    private final static Logger logger = Logger.getLogger(RDSSkewTrancheQuotesImpl.class);
  
  public static final int MODEL_MAJOR_VERSION = 2;
  
  public static final int MODEL_MINOR_VERSION = 0;
  
  private static final long serialVersionUID = 1L;
  
  /**
   * Stamps version 2.0 on every instance, including those the registered Instantiator creates
   * before fromData runs; getCacheKey later copies these numbers into the key.
   */
  public RDSSkewTrancheQuotesImpl() { 
    super();
    super.modelMajorVersion = MODEL_MAJOR_VERSION;
    super.modelMinorVersion = MODEL_MINOR_VERSION;
  }
   
  /**
   * Transient, so Java serialization does not carry it; readObject and fromData rebuild it from
   * skewReference and owner.
   */
  private transient String compositeKey;
  
  /**
  *   composite key to identify this object
  **/
  public String getIdentifier() {
    return compositeKey;
  }

  /**
   * @return whether both dates are non-negative and the key fields
   * skewReference and owner are set.
   */ 
  public boolean isValid() { 
    // A date below zero counts as unset, so a record missing either date is rejected before the
    // key fields are checked.
    if (this.getAsOfD() < 0 || this.getValidD() < 0) { 
      return false;
    } 
    // This is a reference comparison, so only a field still holding the NULL_STRING object fails;
    // a different string with equal contents, or null, passes.
    if (skewReference == NULL_STRING || owner == NULL_STRING) { 
      return false;
    } 
    return true;
  } 

  /**
   * Transient and not reset by Java deserialization, which runs no field initializers, so it reads
   * false until readObject sets it back to true.
   */
  private transient boolean updateCompositeKeyFlag = true;
  
  private void updateCompositeKey() {
    if (updateCompositeKeyFlag) {
      // For skewReference "ABC" and owner "XYZ" this gives "ABC^XYZ"; a null field shows up as the
      // text "null".
      compositeKey = "" + skewReference + "^" + owner;
    }
  }
  
  /**
   * Every string field starts as the NULL_STRING sentinel, which isValid and objectAsString test
   * by identity to mean unset.
   */
  private String skewReference = RDSSkewTrancheQuotesImpl.NULL_STRING;
  private String owner = RDSSkewTrancheQuotesImpl.NULL_STRING;
  /**
   * Integer.MIN_VALUE marks an unset closeDate; objectAsString prints it as "null".
   */
  private int closeDate = Integer.MIN_VALUE;
  private String enteredDate = RDSSkewTrancheQuotesImpl.NULL_STRING;
  private String enteredUser = RDSSkewTrancheQuotesImpl.NULL_STRING;
  private byte[] xMLData;
  private String xSDSchemaVersion = RDSSkewTrancheQuotesImpl.NULL_STRING;
  private String isOfficialF = RDSSkewTrancheQuotesImpl.NULL_STRING;
  
  static {
    
    // Registers a factory under this class and the id given, so GemFire can build an empty
    // instance and then call fromData on it.
    Instantiator.register(new Instantiator(RDSSkewTrancheQuotesImpl.class,
        82) {
      
      public DataSerializable newInstance() {
        return new RDSSkewTrancheQuotesImpl();
      }
    }, false);
  }
  
  
  public String getSkewReference() {
    return skewReference;
  }
  /**
   * Both key setters rebuild the identifier at once unless fromData has cleared
   * updateCompositeKeyFlag.
   */
  public void setSkewReference(String skewReference) {
    this.skewReference = skewReference;
    this.updateCompositeKey();
  }

  public String getOwner() {
    return owner;
  }
  public void setOwner(String owner) {
    this.owner = owner;
    this.updateCompositeKey();
  }

  public int getCloseDate() {
    return closeDate;
  }
  public void setCloseDate(int closeDate) {
    this.closeDate = closeDate;
  }

  public String getEnteredDate() {
    return enteredDate;
  }
  public void setEnteredDate(String enteredDate) {
    this.enteredDate = enteredDate;
  }

  public String getEnteredUser() {
    return enteredUser;
  }
  public void setEnteredUser(String enteredUser) {
    this.enteredUser = enteredUser;
  }

  public byte[] getXMLData() {
    return xMLData;
  }
  public void setXMLData(byte[] xMLData) {
    this.xMLData = xMLData;
  }
  
  public String getXSDSchemaVersion() {
    return xSDSchemaVersion;
  }
  public void setXSDSchemaVersion(String xSDSchemaVersion) {
    this.xSDSchemaVersion = xSDSchemaVersion;
  }

  public String getIsOfficialF() {
    return isOfficialF;
  }
  public void setIsOfficialF(String isOfficialF) {
    this.isOfficialF = isOfficialF;
  }

  /**
   * Checks the string fields against their maximum lengths.
   * 
   * @throws IllegalStateException if a field is longer than allowed
    */ 
  public void fitAllStringLengths() {
    // Checks fields in a fixed order and throws on the first that is too long; an 11-character
    // owner fails here even if later fields are fine. Null fields and xMLData are not checked.
    if (skewReference != null && skewReference.length() > 20) {
      throw new IllegalStateException(
          "length is too long message for " + this.getClass().getName() 
          + ".skewReference");
    } 
    if (owner != null && owner.length() > 10) {
      throw new IllegalStateException(
          "length is too long message for " + this.getClass().getName() 
          + ".owner");
    } 
    if (enteredDate != null && enteredDate.length() > 30) {
      throw new IllegalStateException(
          "length is too long message for " + this.getClass().getName() 
          + ".enteredDate");
    } 
    if (enteredUser != null && enteredUser.length() > 10) {
      throw new IllegalStateException(
          "length is too long message for " + this.getClass().getName() 
          + ".enteredUser");
    } 
    if (xSDSchemaVersion != null && xSDSchemaVersion.length() > 25) {
      throw new IllegalStateException(
          "length is too long message for " + this.getClass().getName() 
          + ".xSDSchemaVersion");
    } 
    if (isOfficialF != null && isOfficialF.length() > 1) {
      throw new IllegalStateException(
          "length is too long message for " + this.getClass().getName() 
          + ".isOfficialF");
    } 
  }

  /**
   * return a string representation of this object
   * @return string
  **/
  public String objectAsString() {
    final StringBuilder buf = new StringBuilder();
    // The result has one "name: [value]" line per field, with unset sentinels shown as "null".
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier())
        .append("]\n");
    // The date is formatted only when the millisecond value is positive; zero or a negative value
    // prints "null" followed by the raw number.
    buf.append("asOfD").append(": [")
        .append((getAsOfD() > 0 ? (new Date(getAsOfD())) : "null"))
        .append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [")
        .append((getValidD() > 0 ? (new Date(getValidD())) : "null"))
        .append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [")
        .append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [")
        .append(getModelMinorVersion()).append("]\n");
      buf.append("pubUserID").append(": [")
          .append(pubUserID ==  NULL_STRING ? "null" : pubUserID).append("]\n"); 
      buf.append("iPAddress").append(": [")
          .append(iPAddress ==  NULL_STRING ? "null" : iPAddress).append("]\n"); 
      buf.append("srcSys").append(": [")
          .append(srcSys ==  NULL_STRING ? "null" : srcSys).append("]\n"); 
    // The asterisk marks skewReference and owner, the two fields that make up the identifier.
    buf.append("*");
      buf.append("skewReference").append(": [")
          .append(skewReference ==  NULL_STRING ? "null" : skewReference).append("]\n"); 
    buf.append("*");
      buf.append("owner").append(": [")
          .append(owner ==  NULL_STRING ? "null" : owner).append("]\n"); 
      buf.append("closeDate").append(": [")
          .append(closeDate ==  Integer.MIN_VALUE ? "null" : closeDate).append("]\n"); 
      buf.append("enteredDate").append(": [")
          .append(enteredDate ==  NULL_STRING ? "null" : enteredDate).append("]\n"); 
      buf.append("enteredUser").append(": [")
          .append(enteredUser ==  NULL_STRING ? "null" : enteredUser).append("]\n"); 
      // xMLData is checked against null rather than a sentinel, since it has no default value.
      buf.append("xMLData").append(": [")
          .append(xMLData ==  null ? "null" : DataSerializerHelper.parseByteArray(xMLData)).append("]\n"); 
      buf.append("xSDSchemaVersion").append(": [")
          .append(xSDSchemaVersion ==  NULL_STRING ? "null" : xSDSchemaVersion).append("]\n"); 
      buf.append("isOfficialF").append(": [")
          .append(isOfficialF ==  NULL_STRING ? "null" : isOfficialF).append("]\n"); 
    return buf.toString();
  }
  
  /**
  * return the array of sizes of the objects within this object
  * @return array
  **/
  public int[] getEntityCount() {
    // A single record, so the count array holds the one value 1.
    return new int[]{1};
  }
  /**
   * convert this object into partial cache key
   * @return RDSModel
   */
  public RDSModel getCacheKey() { 
   
    // Copies every field except xMLData and xSDSchemaVersion; the key's own setters rebuild its
    // identifier, so it matches this object's getIdentifier.
    final RDSSkewTrancheQuotesKey rDSSkewTrancheQuotesKey = new RDSSkewTrancheQuotesKey();
    rDSSkewTrancheQuotesKey.setRDSI(this.getRDSI());
    rDSSkewTrancheQuotesKey.setAsOfD(this.getAsOfD());
    rDSSkewTrancheQuotesKey.setValidD(this.getValidD());
    rDSSkewTrancheQuotesKey.setModelMajorVersion(super.modelMajorVersion);
    rDSSkewTrancheQuotesKey.setModelMinorVersion(super.modelMinorVersion);
    rDSSkewTrancheQuotesKey.setBatchJobId(this.getBatchJobId());
    rDSSkewTrancheQuotesKey.setPubUserID(super.pubUserID);
    rDSSkewTrancheQuotesKey.setIPAddress(super.iPAddress);
    rDSSkewTrancheQuotesKey.setSrcSys(super.srcSys);
    rDSSkewTrancheQuotesKey.setSkewReference(this.skewReference);
    rDSSkewTrancheQuotesKey.setOwner(this.owner);
    rDSSkewTrancheQuotesKey.setCloseDate(this.closeDate);
    rDSSkewTrancheQuotesKey.setEnteredDate(this.enteredDate);
    rDSSkewTrancheQuotesKey.setEnteredUser(this.enteredUser);
    rDSSkewTrancheQuotesKey.setIsOfficialF(this.isOfficialF);
    return rDSSkewTrancheQuotesKey;
  }
    
  /**
   * DataSerializable: read from data input stream.
   */
  public void fromData(DataInput in)
      throws IOException, ClassNotFoundException {
    
    // read the base class
    super.fromData(in);
    // Each block is read only if its leading int is non-zero, so a stream from an older writer
    // leaves the later fields at their defaults.
    int nbytes = 0;
      
    try {
      // disable update composite key as we read individual attributes
      updateCompositeKeyFlag = false;
      
      //Read the entity version header information 
      nbytes = DataSerializerHelper.readInt(in);
      // read nothing - no additional attributes
      if (nbytes == 0) {
        // The finally block still runs, so the identifier is rebuilt even on this early return.
        return;
      }  
      
      //Read the version 1.0 attributes
      v1_0fromData(in);
      
      //Read the entity version header information 
      nbytes = DataSerializerHelper.readInt(in);
      // read nothing - no additional attributes
      if (nbytes == 0) {
        return;
      }
      // The version 2.0 block holds only base-class data that this class writes through
      // baseCrossVersionToData.
      v2_0fromData(in);
      
      // skip any attributes written by a newer version of this class
      DataSerializerHelper.skipFutureVersion(in);
    } finally {
      // Restoring the flag in finally keeps the setters working even if a read throws partway
      // through.
      updateCompositeKeyFlag = true;
      updateCompositeKey();
    }
  }
  
  /**
   * Read the version 1.0 attributes.
   * 
   * @param in
   */
  private void v1_0fromData(DataInput in)
      throws IOException, ClassNotFoundException
  {
    // The read order must match v1_0toData exactly, since the stream carries no field names.
    setSkewReference(DataSerializerHelper.readString(in)); 
    setOwner(DataSerializerHelper.readString(in)); 
    setCloseDate(DataSerializer.readPrimitiveInt(in)); 
    setEnteredDate(DataSerializerHelper.readString(in)); 
    setEnteredUser(DataSerializerHelper.readString(in)); 
    setXMLData(DataSerializer.readByteArray(in));
    setXSDSchemaVersion(DataSerializerHelper.readString(in)); 
    setIsOfficialF(DataSerializerHelper.readString(in)); 
  }
  
  /**
   * Read the version 2.0 attributes.
   * 
   * @param in
   */
  private void v2_0fromData(DataInput in)
      throws IOException, ClassNotFoundException
  {
    this.baseCrossVersionFromData(in);
  }
  
  /**
   * DataSerializable: write to data output stream
   */
  public void toData(DataOutput out) throws IOException {
    // Each block goes through its own bulk buffer, which is closed before the next block starts so
    // the blocks land on out in order.
    BulkDataOutputStream buffer = null;
    
    // write the base class
    super.toData(out);
    
    // write the version 1.0 attributes
    buffer = DataSerializerHelper.getBulkOutput(out);
    v1_0toData(buffer);
    buffer.close();
    
    // write the version 2.0 attributes
    buffer = DataSerializerHelper.getBulkOutput(out);
    v2_0toData(buffer);
    buffer.close();
    
    // write the end of object flag
    DataSerializerHelper.writeEndFlag(out);
  }
  
  /**
   * Write the version 1.0 attributes. 
   * 
   * @param out
   */
  private void v1_0toData(DataOutput out) throws IOException {
    
    // The field order here fixes the version 1.0 layout that v1_0fromData reads back.
    DataSerializerHelper.writeString(skewReference, out);
    DataSerializerHelper.writeString(owner, out);
    DataSerializer.writePrimitiveInt(closeDate, out);
    DataSerializerHelper.writeString(enteredDate, out);
    DataSerializerHelper.writeString(enteredUser, out);
    DataSerializer.writeByteArray(xMLData, out);
    DataSerializerHelper.writeString(xSDSchemaVersion, out);
    DataSerializerHelper.writeString(isOfficialF, out);
  }
  
  /**
   * Write the version 2.0 attributes. 
   * 
   * @param out
   */
  private void v2_0toData(DataOutput out) throws IOException {
    this.baseCrossVersionToData(out);
  }
  
  /**
   * Java deserialization restores the fields but not the transient identifier or flag, so both are
   * set again here.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject ();
    
    // Update composite key.
    updateCompositeKeyFlag = true;
    updateCompositeKey();
  }
}
