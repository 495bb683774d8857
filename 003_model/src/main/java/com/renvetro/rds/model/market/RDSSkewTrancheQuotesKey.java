/*
 * Acts as the cache key for a skew tranche quote and is built by
 * RDSSkewTrancheQuotesImpl.getCacheKey from the record's fields. Its setters for skewReference and
 * owner always rebuild a transient identifier of the form skewReference^owner, and fromData and
 * readObject rebuild it again after reading. The serialized form follows the record's scheme: base
 * class, a version 1.0 block, a version 2.0 block from the base class, then an end flag. Its
 * version 1.0 block leaves out xMLData and xSDSchemaVersion, so its streams differ in layout from
 * the record's.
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

/**
 * Cache key for {@link RDSSkewTrancheQuotes}.
 *
 * @see RDSSkewTrancheQuotesImpl#getCacheKey()
 *
 */
public class RDSSkewTrancheQuotesKey extends AbstractRDSTimeSeriesKey
  { 
  
  private static final long serialVersionUID = 1L;
  
  static {
    
    // Registers a factory under this class and the id given, so GemFire can build an empty key
    // before calling fromData.
    Instantiator.register(new Instantiator(RDSSkewTrancheQuotesKey.class,
        1123) {
      
      public DataSerializable newInstance() {
        return new RDSSkewTrancheQuotesKey();
      }
    }, false);
  }
  
  /**
   * These fields have no sentinel defaults: a new key starts with null strings and a closeDate of
   * 0.
   */
  private String skewReference;
  private String owner;
  private int closeDate;
  private String enteredDate;
  private String enteredUser;
  private String isOfficialF;
  
  /**
   * Unlike the record, the key has no flag to suppress this, so each setter call rebuilds the
   * identifier.
   */
  public void setSkewReference(String skewReference) {
    this.skewReference = skewReference;
    this.updateCompositeKey();

  }
  public String getSkewReference() {
    return skewReference;
  }

  public void setOwner(String owner) {
    this.owner = owner;
    this.updateCompositeKey();
  }
  public String getOwner() {
    return owner;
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

  public void setIsOfficialF(String isOfficialF) {
    this.isOfficialF = isOfficialF;
  }
  public String getIsOfficialF() {
    return isOfficialF;
  }

  /**
   * Null until a key setter, fromData or readObject runs; after that it holds, for example,
   * "ABC^XYZ" for skewReference "ABC" and owner "XYZ".
   */
  private transient String compositeKey;
  
  private void updateCompositeKey() {
    compositeKey = "" + skewReference + "^" + owner;
  }

  /**
   * Java serialization skips the transient identifier, so it is rebuilt from the restored fields.
   */
  private void readObject(ObjectInputStream in)
      throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    updateCompositeKey();
  }
  /**
   *  composite key to identify this object
  **/
  public String getIdentifier() {
      // This matches the record's getIdentifier when the key was built by getCacheKey.
      return compositeKey;
  }
  
  /**
   * The key checks no string lengths.
    */ 
  public void fitAllStringLengths() {
  }

  /**
   * return a string representation of this object
   * @return string
  **/
  public String objectAsString() {
      final StringBuilder buf = new StringBuilder();
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
      // As in the record, the date is formatted only for a positive value; otherwise "null" and
      // the raw milliseconds are shown.
      buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? (new Date(getAsOfD())) : "null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append(getValidD() > 0 ? (new Date(getValidD())) : "null").append(" (").append(getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      buf.append("pubUserID").append(": [").append(pubUserID ==  NULL_STRING ? "null" : pubUserID).append("]\n"); 
      buf.append("iPAddress").append(": [").append(iPAddress ==  NULL_STRING ? "null" : iPAddress).append("]\n"); 
      buf.append("srcSys").append(": [").append(srcSys ==  NULL_STRING ? "null" : srcSys).append("]\n"); 
      // The asterisk marks the two fields that make up the identifier.
      buf.append("*");
      buf.append("skewReference").append(": [").append(skewReference ==  NULL_STRING ? "null" : skewReference).append("]\n"); 
      buf.append("*");
      buf.append("owner").append(": [").append(owner ==  NULL_STRING ? "null" : owner).append("]\n"); 
      // A key built from a record with an unset closeDate carries Integer.MIN_VALUE and prints
      // "null"; a freshly constructed key prints 0.
      buf.append("closeDate").append(": [").append(closeDate ==  Integer.MIN_VALUE ? "null" : closeDate).append("]\n"); 
      buf.append("enteredDate").append(": [").append(enteredDate ==  NULL_STRING ? "null" : enteredDate).append("]\n"); 
      buf.append("enteredUser").append(": [").append(enteredUser ==  NULL_STRING ? "null" : enteredUser).append("]\n"); 
      buf.append("isOfficialF").append(": [").append(isOfficialF ==  NULL_STRING ? "null" : isOfficialF).append("]\n"); 
      return buf.toString();
  }
  
  /**
   * DataSerializable: read from data input stream.
   */
  public void fromData(DataInput in)
      throws IOException, ClassNotFoundException {
    
    // read the base class
    super.fromData(in);
    // Each block is read only when its leading int is non-zero; an earlier zero leaves the
    // remaining fields as they were.
    int nbytes = 0;
      
    try {
      //Read the entity version header information 
      nbytes = DataSerializerHelper.readInt(in);
      // read nothing - no additional attributes
      if (nbytes == 0) {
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
      v2_0fromData(in);
      
      // skip any attributes written by a newer version of this class
      DataSerializerHelper.skipFutureVersion(in);
    } finally {
      // The setters have already rebuilt the identifier during the read, but this call also runs
      // after an early return or an exception.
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
    // The read order must match v1_0toData; there is no xMLData or xSDSchemaVersion here, unlike
    // the record's version 1.0 block.
    setSkewReference(DataSerializerHelper.readString(in)); 
    setOwner(DataSerializerHelper.readString(in)); 
    setCloseDate(DataSerializer.readPrimitiveInt(in)); 
    setEnteredDate(DataSerializerHelper.readString(in)); 
    setEnteredUser(DataSerializerHelper.readString(in)); 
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
    // Each block is written through its own bulk buffer and closed before the next one, keeping
    // the blocks in order on out.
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
    
    // The field order sets the key's version 1.0 layout and must stay in step with v1_0fromData.
    DataSerializerHelper.writeString(skewReference, out);
    DataSerializerHelper.writeString(owner, out);
    DataSerializer.writePrimitiveInt(closeDate, out);
    DataSerializerHelper.writeString(enteredDate, out);
    DataSerializerHelper.writeString(enteredUser, out);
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
}
