/*
 * Holds one reference obligation record as a mutable value object that is keyed for a cache and
 * moved through GemFire. Setters fill the fields, getCacheKey copies the identifying subset into
 * an RDSReferenceObligationKey, and isValid checks the dates and entity number. toData and
 * fromData carry the record as base-class fields followed by a version 1.0 block, and the static
 * block registers a factory so GemFire can build an empty instance before fromData fills it. Unset
 * fields hold sentinels, NULL_STRING or their type's minimum value, which objectAsString prints as
 * null.
 */
package com.renvetro.rds.model.indicative;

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

public class RDSReferenceObligationImpl extends AbstractRDSTimeSeriesModelValue implements RDSReferenceObligation
{
  private static final Logger logger = Logger.getLogger(RDSReferenceObligationImpl.class);
  /**
   * The constructor stores this 1.0 pair in each new instance, and it matches the field layout in
   * v1_0toData and v1_0fromData.
   */
  public static final int MODEL_MAJOR_VERSION = 1;
  public static final int MODEL_MINOR_VERSION = 0;
  private static final long serialVersionUID =  1L;

  /**
   * The registered Instantiator calls this no-arg constructor, so every deserialized object starts
   * with the current version numbers and the sentinel field values before fromData runs.
   */
  public RDSReferenceObligationImpl()
  {
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION; // current version
  }
  
  /**
   * 
   * @return The unique String identifier for the entity
   */
  public String getIdentifier()
  {
    // Decimal text of entityI: an entity of 1234 gives "1234", and an object whose entity was
    // never set yields "-2147483648" and fails isValid.
    return ""+entityI;
  }
  
  /**
   * Check whether the model contains identifier, asOfDate and validDate which are required for all models.
   * 
   * @return True if model is valid
   */
  public boolean isValid()
  {
    // Can't allow negative as-of-dates or valid dates.
    if (getAsOfD() < 0 || getValidD() < 0)
    {
      // Zero passes this check, although objectAsString shows a zero date as null.
      return false;
    }
    
    // We need a valid identifier.
    if( entityI == Integer.MIN_VALUE)
    {
      // Integer.MIN_VALUE is the unset marker from the field default, so a record whose entity
      // number was never set or read back is invalid.
      return false;
    }
    
    return true;
  }
  

 
  /**
   * Each String field starts as NULL_STRING, which objectAsString tests by identity (==) to print
   * null; the int and long fields use their type's MIN_VALUE for the same purpose.
   */
  private String actionC = NULL_STRING;
  private int entityI = Integer.MIN_VALUE;
  private String crRefOblgDesc = NULL_STRING;
  private String crRefOblgCUSIP = NULL_STRING;
  private String crRefOblgISIN = NULL_STRING;
  private String crRefOblgPairCLIP = NULL_STRING;
  private String crRefEntMARXTckr = NULL_STRING;
  private String crRefOblgREDCLIP = NULL_STRING;
  private String crRefOblgPrefF = NULL_STRING;
  private String crRefOblgCmmnt = NULL_STRING;
  private String crRefOblgTier = NULL_STRING;
  private String crRefOblgOblgrNam = NULL_STRING;
  private String crRefOblgOblgrTckr = NULL_STRING;
  private String crRefOblgGuarNam = NULL_STRING;
  private String crRefOblgGuarTckr = NULL_STRING;
  private String crRefOblgGuarRED = NULL_STRING;
  private String crRefOblgCrtnUsr = NULL_STRING;
  private long crRefOblgCrtnTmstmp = Long.MIN_VALUE;
  private String crRefOblgUpdtUsr = NULL_STRING;
  private long crRefOblgUpdtTmstmp = Long.MIN_VALUE;
  

  static
  {
    // Registers id 47 with GemFire so a serialized stream can name this class by that number and
    // rebuild it through newInstance; the id must not clash with any other registered
    // Instantiator, and registration runs once, when the class is loaded.
    Instantiator.register(new Instantiator(RDSReferenceObligationImpl.class, 47) {
          public DataSerializable newInstance() {
              return new RDSReferenceObligationImpl();
          }
      });
  }

  public String getActionC() {
    return actionC;
  }

  public void setActionC(String actionC) {
    this.actionC = actionC;
  }
  public int getEntityI() {
    return entityI;
  }

  /**
   * Setting Integer.MIN_VALUE makes isValid fail and getIdentifier return "-2147483648".
   */
  public void setEntityI(int entityI) {
    this.entityI = entityI;
  }
  public String getCrRefOblgDesc() {
    return crRefOblgDesc;
  }

  public void setCrRefOblgDesc(String crRefOblgDesc) {
    this.crRefOblgDesc = crRefOblgDesc;
  }
  public String getCrRefOblgCUSIP() {
    return crRefOblgCUSIP;
  }

  public void setCrRefOblgCUSIP(String crRefOblgCUSIP) {
    this.crRefOblgCUSIP = crRefOblgCUSIP;
  }
  public String getCrRefOblgISIN() {
    return crRefOblgISIN;
  }

  public void setCrRefOblgISIN(String crRefOblgISIN) {
    this.crRefOblgISIN = crRefOblgISIN;
  }
  public String getCrRefOblgPairCLIP() {
    return crRefOblgPairCLIP;
  }

  public void setCrRefOblgPairCLIP(String crRefOblgPairCLIP) {
    this.crRefOblgPairCLIP = crRefOblgPairCLIP;
  }
  public String getCrRefEntMARXTckr() {
    return crRefEntMARXTckr;
  }

  public void setCrRefEntMARXTckr(String crRefEntMARXTckr) {
    this.crRefEntMARXTckr = crRefEntMARXTckr;
  }
  public String getCrRefOblgREDCLIP() {
    return crRefOblgREDCLIP;
  }

  public void setCrRefOblgREDCLIP(String crRefOblgREDCLIP) {
    this.crRefOblgREDCLIP = crRefOblgREDCLIP;
  }
  public String getCrRefOblgPrefF() {
    return crRefOblgPrefF;
  }

  public void setCrRefOblgPrefF(String crRefOblgPrefF) {
    this.crRefOblgPrefF = crRefOblgPrefF;
  }
  public String getCrRefOblgCmmnt() {
    return crRefOblgCmmnt;
  }

  public void setCrRefOblgCmmnt(String crRefOblgCmmnt) {
    this.crRefOblgCmmnt = crRefOblgCmmnt;
  }
  public String getCrRefOblgTier() {
    return crRefOblgTier;
  }

  public void setCrRefOblgTier(String crRefOblgTier) {
    this.crRefOblgTier = crRefOblgTier;
  }
  public String getCrRefOblgOblgrNam() {
    return crRefOblgOblgrNam;
  }

  public void setCrRefOblgOblgrNam(String crRefOblgOblgrNam) {
    this.crRefOblgOblgrNam = crRefOblgOblgrNam;
  }
  public String getCrRefOblgOblgrTckr() {
    return crRefOblgOblgrTckr;
  }

  public void setCrRefOblgOblgrTckr(String crRefOblgOblgrTckr) {
    this.crRefOblgOblgrTckr = crRefOblgOblgrTckr;
  }
  public String getCrRefOblgGuarNam() {
    return crRefOblgGuarNam;
  }

  public void setCrRefOblgGuarNam(String crRefOblgGuarNam) {
    this.crRefOblgGuarNam = crRefOblgGuarNam;
  }
  public String getCrRefOblgGuarTckr() {
    return crRefOblgGuarTckr;
  }

  public void setCrRefOblgGuarTckr(String crRefOblgGuarTckr) {
    this.crRefOblgGuarTckr = crRefOblgGuarTckr;
  }
  public String getCrRefOblgGuarRED() {
    return crRefOblgGuarRED;
  }

  public void setCrRefOblgGuarRED(String crRefOblgGuarRED) {
    this.crRefOblgGuarRED = crRefOblgGuarRED;
  }
  public String getCrRefOblgCrtnUsr() {
    return crRefOblgCrtnUsr;
  }

  public void setCrRefOblgCrtnUsr(String crRefOblgCrtnUsr) {
    this.crRefOblgCrtnUsr = crRefOblgCrtnUsr;
  }
  public long getCrRefOblgCrtnTmstmp() {
    return crRefOblgCrtnTmstmp;
  }

  /**
   * Long.MIN_VALUE is the unset marker; objectAsString prints it as null instead of a date.
   */
  public void setCrRefOblgCrtnTmstmp(long crRefOblgCrtnTmstmp) {
    this.crRefOblgCrtnTmstmp = crRefOblgCrtnTmstmp;
  }
  public String getCrRefOblgUpdtUsr() {
    return crRefOblgUpdtUsr;
  }

  public void setCrRefOblgUpdtUsr(String crRefOblgUpdtUsr) {
    this.crRefOblgUpdtUsr = crRefOblgUpdtUsr;
  }
  public long getCrRefOblgUpdtTmstmp() {
    return crRefOblgUpdtTmstmp;
  }

  public void setCrRefOblgUpdtTmstmp(long crRefOblgUpdtTmstmp) {
    this.crRefOblgUpdtTmstmp = crRefOblgUpdtTmstmp;
  }


  /**
   * No String field lengths need resizing for this model.
   */
  public void fitAllStringLengths()
  {
  }

  
  /**
   * This method is used to render this object as a String in a formated manner.  it intended for humans to read
   * 
   * @return A string representing this object
   */
  public String objectAsString()
  {
    StringBuilder buf = new StringBuilder();
    
    // Each line has the form name: [value]; the base-class fields come first, then this model's
    // own fields.
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append(  "identifier").append(": [").append(getIdentifier()).append("]\n");
    // Only a strictly positive date is turned into a Date; zero or a negative value prints as
    // null, and the raw milliseconds always follow in parentheses, so an asOfD of 0 gives "asOfD:
    // [null (0)]".
    buf.append(  "asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null" ).append(" (").append(getAsOfD()).append(")]\n");
    buf.append(  "validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append(  "modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append(  "modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append(  "srcSys").append(": [").append( (srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
    buf.append(  "pubUserID").append(": [").append( (pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
    buf.append(  "iPAddress").append(": [").append( (iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
    buf.append(  "actionC").append(": [").append( (actionC == NULL_STRING) ? "null" : actionC).append("]\n");
    // No newline follows the asterisk, so the next line of output begins "*entityI: [".
    buf.append(  "*");
    buf.append(  "entityI").append(": [").append( (entityI == Integer.MIN_VALUE) ? "null" : entityI).append("]\n");
    buf.append(  "crRefOblgDesc").append(": [").append( (crRefOblgDesc == NULL_STRING) ? "null" : crRefOblgDesc).append("]\n");
    buf.append(  "crRefOblgCUSIP").append(": [").append( (crRefOblgCUSIP == NULL_STRING) ? "null" : crRefOblgCUSIP).append("]\n");
    buf.append(  "crRefOblgISIN").append(": [").append( (crRefOblgISIN == NULL_STRING) ? "null" : crRefOblgISIN).append("]\n");
    buf.append(  "crRefOblgPairCLIP").append(": [").append( (crRefOblgPairCLIP == NULL_STRING) ? "null" : crRefOblgPairCLIP).append("]\n");
    buf.append(  "crRefEntMARXTckr").append(": [").append( (crRefEntMARXTckr == NULL_STRING) ? "null" : crRefEntMARXTckr).append("]\n");
    buf.append(  "crRefOblgREDCLIP").append(": [").append( (crRefOblgREDCLIP == NULL_STRING) ? "null" : crRefOblgREDCLIP).append("]\n");
    buf.append(  "crRefOblgPrefF").append(": [").append( (crRefOblgPrefF == NULL_STRING) ? "null" : crRefOblgPrefF).append("]\n");
    buf.append(  "crRefOblgCmmnt").append(": [").append( (crRefOblgCmmnt == NULL_STRING) ? "null" : crRefOblgCmmnt).append("]\n");
    buf.append(  "crRefOblgTier").append(": [").append( (crRefOblgTier == NULL_STRING) ? "null" : crRefOblgTier).append("]\n");
    buf.append(  "crRefOblgOblgrNam").append(": [").append( (crRefOblgOblgrNam == NULL_STRING) ? "null" : crRefOblgOblgrNam).append("]\n");
    buf.append(  "crRefOblgOblgrTckr").append(": [").append( (crRefOblgOblgrTckr == NULL_STRING) ? "null" : crRefOblgOblgrTckr).append("]\n");
    buf.append(  "crRefOblgGuarNam").append(": [").append( (crRefOblgGuarNam == NULL_STRING) ? "null" : crRefOblgGuarNam).append("]\n");
    buf.append(  "crRefOblgGuarTckr").append(": [").append( (crRefOblgGuarTckr == NULL_STRING) ? "null" : crRefOblgGuarTckr).append("]\n");
    buf.append(  "crRefOblgGuarRED").append(": [").append( (crRefOblgGuarRED == NULL_STRING) ? "null" : crRefOblgGuarRED).append("]\n");
    buf.append(  "crRefOblgCrtnUsr").append(": [").append( (crRefOblgCrtnUsr == NULL_STRING) ? "null" : crRefOblgCrtnUsr).append("]\n");
    // A timestamp of Long.MIN_VALUE prints as "[null (-9223372036854775808)]"; any other value is
    // shown as a Date followed by its raw milliseconds.
    buf.append(  "crRefOblgCrtnTmstmp").append(": [").append( (crRefOblgCrtnTmstmp == Long.MIN_VALUE) ? "null" : new Date(crRefOblgCrtnTmstmp)).append(" (").append(crRefOblgCrtnTmstmp).append(")]\n");
    buf.append(  "crRefOblgUpdtUsr").append(": [").append( (crRefOblgUpdtUsr == NULL_STRING) ? "null" : crRefOblgUpdtUsr).append("]\n");
    buf.append(  "crRefOblgUpdtTmstmp").append(": [").append( (crRefOblgUpdtTmstmp == Long.MIN_VALUE) ? "null" : new Date(crRefOblgUpdtTmstmp)).append(" (").append(crRefOblgUpdtTmstmp).append(")]\n");
    
    return buf.toString();
  }
  
  /**
   * We need a key for the cache that contains just what the model needs.
   * 
   * ID and as of dates should never be changed.
   * 
   * @return cache relevant model
   */
  public RDSModel getCacheKey()
  {
	// The key gets the base-class identity, version and source fields plus entityI and six
	// identifier strings; the description, preference flag, comment, tier, obligor name, guarantor
	// fields, action code and audit users and timestamps are not copied.
	RDSReferenceObligationKey RDSReferenceObligationKey = new RDSReferenceObligationKey();
	RDSReferenceObligationKey.setRDSI(this.getRDSI());
	RDSReferenceObligationKey.setAsOfD(this.getAsOfD());
	RDSReferenceObligationKey.setValidD(this.getValidD());
	RDSReferenceObligationKey.setModelMajorVersion(this.modelMajorVersion);
		RDSReferenceObligationKey.setModelMinorVersion(this.modelMinorVersion);
	RDSReferenceObligationKey.setSrcSys(srcSys);
	RDSReferenceObligationKey.setPubUserID(pubUserID);
	RDSReferenceObligationKey.setIPAddress(iPAddress);
	RDSReferenceObligationKey.setEntityI(entityI);
	RDSReferenceObligationKey.setCrRefOblgCUSIP(crRefOblgCUSIP);
	RDSReferenceObligationKey.setCrRefOblgISIN(crRefOblgISIN);
	RDSReferenceObligationKey.setCrRefOblgPairCLIP(crRefOblgPairCLIP);
	RDSReferenceObligationKey.setCrRefEntMARXTckr(crRefEntMARXTckr);
	RDSReferenceObligationKey.setCrRefOblgREDCLIP(crRefOblgREDCLIP);
	RDSReferenceObligationKey.setCrRefOblgOblgrTckr(crRefOblgOblgrTckr);

    return RDSReferenceObligationKey;
  }
  
  /**
   * fromData needed for serialization.
   */
  @Override
  public void fromData(DataInput in) throws IOException, ClassNotFoundException
  {
    // Reads the base-class fields first, matching the order in which toData writes them.
    super.fromData(in);
    
    int length = 0;
    try
    {
      // A zero length means no model block follows, so every field here keeps its default and
      // isValid fails on the unset entity.
      length = DataSerializerHelper.readInt(in);
      if (length == 0) return;
      
      // Reads the 1.0 fields in the exact order v1_0toData writes them; skipFutureVersion is
      // called only after all of them have been consumed.
      v1_0fromData(in);
      
      DataSerializerHelper.skipFutureVersion(in);
    }
    catch (Throwable t)
    {
      throw t;
    }
  }
  
  /**
   * Sets the fields through the setters in the same sequence v1_0toData writes them; reordering a
   * read, or reading a type other than the one written, shifts every later field.
   */
  private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException
  {
    //Always add to the end of the list, never insert in the middle.
    setActionC(DataSerializerHelper.readString(in));
    // entityI and the two timestamps are fixed-width primitives, read with readPrimitiveInt and
    // readPrimitiveLong to match writePrimitiveInt and writePrimitiveLong.
    setEntityI(DataSerializer.readPrimitiveInt(in));
    setCrRefOblgDesc(DataSerializerHelper.readString(in));
    setCrRefOblgCUSIP(DataSerializerHelper.readString(in));
    setCrRefOblgISIN(DataSerializerHelper.readString(in));
    setCrRefOblgPairCLIP(DataSerializerHelper.readString(in));
    setCrRefEntMARXTckr(DataSerializerHelper.readString(in));
    setCrRefOblgREDCLIP(DataSerializerHelper.readString(in));
    setCrRefOblgPrefF(DataSerializerHelper.readString(in));
    setCrRefOblgCmmnt(DataSerializerHelper.readString(in));
    setCrRefOblgTier(DataSerializerHelper.readString(in));
    setCrRefOblgOblgrNam(DataSerializerHelper.readString(in));
    setCrRefOblgOblgrTckr(DataSerializerHelper.readString(in));
    setCrRefOblgGuarNam(DataSerializerHelper.readString(in));
    setCrRefOblgGuarTckr(DataSerializerHelper.readString(in));
    setCrRefOblgGuarRED(DataSerializerHelper.readString(in));
    setCrRefOblgCrtnUsr(DataSerializerHelper.readString(in));
    setCrRefOblgCrtnTmstmp(DataSerializer.readPrimitiveLong(in));
    setCrRefOblgUpdtUsr(DataSerializerHelper.readString(in));
    setCrRefOblgUpdtTmstmp(DataSerializer.readPrimitiveLong(in));
  }
  
  
  /**
   * toData needed for serialization.
   */
  @Override
  public void toData(DataOutput outBackingStore) throws IOException
  {
    // Base-class fields go straight to the backing store before the bulk stream is opened, so they
    // come ahead of this model's block.
    super.toData(outBackingStore);
    
    //Write everything to a bulk output over the backing store, then close it to flush.
    BulkDataOutputStream out = null;
    out = DataSerializerHelper.getBulkOutput(outBackingStore);
    
    v1_0toData(out);

    // The end flag is written directly to outBackingStore, so out must be closed first, or
    // buffered field bytes could land after the flag.
    out.close();
    
    DataSerializerHelper.writeEndFlag(outBackingStore);  //To end this version's information.    
  }
  
  private void v1_0toData(DataOutput out) throws IOException 
  {
    //Always add to the end of the list, never insert in the middle.
    DataSerializerHelper.writeString(actionC, out);
    // Written as a fixed-width int even when unset, so a reader gets Integer.MIN_VALUE back and
    // isValid fails on the copy as well.
    DataSerializer.writePrimitiveInt(entityI, out);
    DataSerializerHelper.writeString(crRefOblgDesc, out);
    DataSerializerHelper.writeString(crRefOblgCUSIP, out);
    DataSerializerHelper.writeString(crRefOblgISIN, out);
    DataSerializerHelper.writeString(crRefOblgPairCLIP, out);
    DataSerializerHelper.writeString(crRefEntMARXTckr, out);
    DataSerializerHelper.writeString(crRefOblgREDCLIP, out);
    DataSerializerHelper.writeString(crRefOblgPrefF, out);
    DataSerializerHelper.writeString(crRefOblgCmmnt, out);
    DataSerializerHelper.writeString(crRefOblgTier, out);
    DataSerializerHelper.writeString(crRefOblgOblgrNam, out);
    DataSerializerHelper.writeString(crRefOblgOblgrTckr, out);
    DataSerializerHelper.writeString(crRefOblgGuarNam, out);
    DataSerializerHelper.writeString(crRefOblgGuarTckr, out);
    DataSerializerHelper.writeString(crRefOblgGuarRED, out);
    DataSerializerHelper.writeString(crRefOblgCrtnUsr, out);
    // Written as a raw long, so Long.MIN_VALUE travels unchanged and still reads back as unset.
    DataSerializer.writePrimitiveLong(crRefOblgCrtnTmstmp, out);
    DataSerializerHelper.writeString(crRefOblgUpdtUsr, out);
    DataSerializer.writePrimitiveLong(crRefOblgUpdtTmstmp, out);
  }
  
  /**
   * This is defined just to get this class working with Java serialization.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    // Restores fields through default Java serialization; the GemFire path uses toData and
    // fromData instead.
    in.defaultReadObject();
  }
}
