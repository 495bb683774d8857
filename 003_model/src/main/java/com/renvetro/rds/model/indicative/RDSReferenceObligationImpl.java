/*
 * Holds one reference-obligation record as a GemFire-serializable cache value, made of string, int
 * and long fields that start at sentinel "unset" values. A static block registers the class with
 * GemFire's Instantiator under id 47, so the serializer can create an empty instance through the
 * no-arg constructor and then fill it with fromData. toData writes the superclass data, then two
 * blocks (this class's own fields, then the base class's cross-version data), then an end flag;
 * fromData reads in the same order and stops early if a block's length is zero.
 * fitAllStringLengths cuts strings to fixed maximums, getCacheKey copies identity fields into a
 * RDSReferenceObligationKey, and isValid and objectAsString read the sentinels as missing values.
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

/**
* This class represents a single element of RDSModelDataType - RDSReferenceObligationImpl.
  */
  public class RDSReferenceObligationImpl extends AbstractRDSTimeSeriesModelValue implements RDSReferenceObligation {

  //=========================
  //========constants========
  //=========================
  private static final Logger logger = Logger.getLogger(RDSReferenceObligationImpl.class);
  /**
   * These version numbers are stamped on each instance by the constructor and copied into the
   * cache key, so a key records the model version of the value it came from.
   */
  public static final int MODEL_MAJOR_VERSION = 2;
  public static final int MODEL_MINOR_VERSION = 0;
  //=========================
  //=========fields==========
  //=========================
  private static final long serialVersionUID = 1L;

  /**
   * GemFire's Instantiator calls this constructor before fromData, so every field holds its
   * sentinel default until the stream data is read.
   */
  public RDSReferenceObligationImpl() {
  
  modelMajorVersion = MODEL_MAJOR_VERSION;
  modelMinorVersion = MODEL_MINOR_VERSION;
  }

/**
 * Builds the identifier from entityI alone by string concatenation; an unset entityI yields
 * "-2147483648", not null or an empty string.
 */
public String getIdentifier() {
    return "" + entityI;
  }

  /**
   * A record counts as valid only if both dates are zero or positive and entityI has been set. For
   * example, asOfD 0 and validD 5 with entityI left at Integer.MIN_VALUE returns false.
   */
  public boolean isValid() {
  
  if (getAsOfD() < 0L || getValidD() < 0L) {
  return false;
  }
  if (entityI == Integer.MIN_VALUE) { return false; }
  return true;
  }
    
      /**
       * NULL_STRING marks an unset string. objectAsString tests it with ==, so only this exact
       * object prints as "null"; an equal string built elsewhere prints as its own text.
       */
      private String actionC = NULL_STRING;
      /**
       * Integer.MIN_VALUE marks an unset entity; isValid rejects it and objectAsString prints it
       * as "null".
       */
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
    /**
     * Long.MIN_VALUE marks an unset timestamp; every other value, including 0, is shown as a Date
     * in objectAsString.
     */
    private long crRefOblgCrtnTmstmp = Long.MIN_VALUE;
      private String crRefOblgUpdtUsr = NULL_STRING;
    private long crRefOblgUpdtTmstmp = Long.MIN_VALUE;

  //============================================
  //========registration of the data type=======
  //============================================
  static {
  // The id 47 is what GemFire writes to the stream for this class and uses to find this
  // Instantiator on read, so no other registered class may use it.
  Instantiator.register(
  new Instantiator(RDSReferenceObligationImpl.class, 47) {
  // Returns a fresh empty instance; GemFire then calls fromData on it to fill the fields.
  public DataSerializable newInstance() {
  return new RDSReferenceObligationImpl();
  }
  }
  , false);
  }

/**
 * The setters store the value as given, including null or an over-long string; length limits are
 * applied only when fitAllStringLengths is called.
 */
public String getActionC(){
  return actionC;
  }
  public void setActionC(String actionC){
  this.actionC = actionC;
  }    
public int getEntityI(){
  return entityI;
  }
  public void setEntityI(int entityI){
  this.entityI = entityI;
  }    
public String getCrRefOblgDesc(){
  return crRefOblgDesc;
  }
  public void setCrRefOblgDesc(String crRefOblgDesc){
  this.crRefOblgDesc = crRefOblgDesc;
  }    
public String getCrRefOblgCUSIP(){
  return crRefOblgCUSIP;
  }
  public void setCrRefOblgCUSIP(String crRefOblgCUSIP){
  this.crRefOblgCUSIP = crRefOblgCUSIP;
  }    
public String getCrRefOblgISIN(){
  return crRefOblgISIN;
  }
  public void setCrRefOblgISIN(String crRefOblgISIN){
  this.crRefOblgISIN = crRefOblgISIN;
  }    
public String getCrRefOblgPairCLIP(){
  return crRefOblgPairCLIP;
  }
  public void setCrRefOblgPairCLIP(String crRefOblgPairCLIP){
  this.crRefOblgPairCLIP = crRefOblgPairCLIP;
  }    
public String getCrRefEntMARXTckr(){
  return crRefEntMARXTckr;
  }
  public void setCrRefEntMARXTckr(String crRefEntMARXTckr){
  this.crRefEntMARXTckr = crRefEntMARXTckr;
  }    
public String getCrRefOblgREDCLIP(){
  return crRefOblgREDCLIP;
  }
  public void setCrRefOblgREDCLIP(String crRefOblgREDCLIP){
  this.crRefOblgREDCLIP = crRefOblgREDCLIP;
  }    
public String getCrRefOblgPrefF(){
  return crRefOblgPrefF;
  }
  public void setCrRefOblgPrefF(String crRefOblgPrefF){
  this.crRefOblgPrefF = crRefOblgPrefF;
  }    
public String getCrRefOblgCmmnt(){
  return crRefOblgCmmnt;
  }
  public void setCrRefOblgCmmnt(String crRefOblgCmmnt){
  this.crRefOblgCmmnt = crRefOblgCmmnt;
  }    
public String getCrRefOblgTier(){
  return crRefOblgTier;
  }
  public void setCrRefOblgTier(String crRefOblgTier){
  this.crRefOblgTier = crRefOblgTier;
  }    
public String getCrRefOblgOblgrNam(){
  return crRefOblgOblgrNam;
  }
  public void setCrRefOblgOblgrNam(String crRefOblgOblgrNam){
  this.crRefOblgOblgrNam = crRefOblgOblgrNam;
  }    
public String getCrRefOblgOblgrTckr(){
  return crRefOblgOblgrTckr;
  }
  public void setCrRefOblgOblgrTckr(String crRefOblgOblgrTckr){
  this.crRefOblgOblgrTckr = crRefOblgOblgrTckr;
  }    
public String getCrRefOblgGuarNam(){
  return crRefOblgGuarNam;
  }
  public void setCrRefOblgGuarNam(String crRefOblgGuarNam){
  this.crRefOblgGuarNam = crRefOblgGuarNam;
  }    
public String getCrRefOblgGuarTckr(){
  return crRefOblgGuarTckr;
  }
  public void setCrRefOblgGuarTckr(String crRefOblgGuarTckr){
  this.crRefOblgGuarTckr = crRefOblgGuarTckr;
  }    
public String getCrRefOblgGuarRED(){
  return crRefOblgGuarRED;
  }
  public void setCrRefOblgGuarRED(String crRefOblgGuarRED){
  this.crRefOblgGuarRED = crRefOblgGuarRED;
  }    
public String getCrRefOblgCrtnUsr(){
  return crRefOblgCrtnUsr;
  }
  public void setCrRefOblgCrtnUsr(String crRefOblgCrtnUsr){
  this.crRefOblgCrtnUsr = crRefOblgCrtnUsr;
  }    
public long getCrRefOblgCrtnTmstmp(){
  return crRefOblgCrtnTmstmp;
  }
  public void setCrRefOblgCrtnTmstmp(long crRefOblgCrtnTmstmp){
  this.crRefOblgCrtnTmstmp = crRefOblgCrtnTmstmp;
  }    
public String getCrRefOblgUpdtUsr(){
  return crRefOblgUpdtUsr;
  }
  public void setCrRefOblgUpdtUsr(String crRefOblgUpdtUsr){
  this.crRefOblgUpdtUsr = crRefOblgUpdtUsr;
  }    
public long getCrRefOblgUpdtTmstmp(){
  return crRefOblgUpdtTmstmp;
  }
  public void setCrRefOblgUpdtTmstmp(long crRefOblgUpdtTmstmp){
  this.crRefOblgUpdtTmstmp = crRefOblgUpdtTmstmp;
  }    

    /**
     * Checks each string field against a fixed maximum; a longer value is logged as an error, with
     * its full text and length, and replaced by its leading characters. For example, a
     * 12-character CUSIP becomes its first 9 characters. Null values are skipped, and entityI and
     * the two timestamps are never changed.
     */
    public void fitAllStringLengths() {
  
  if (actionC != null && actionC.length() > 4) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
    actionC = actionC.substring(0, 4);
  }
  // The description and the comment allow 250 characters, while the guarantor name allows 255.
  if (crRefOblgDesc != null && crRefOblgDesc.length() > 250) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgDesc" + ": expected [" + 250 + "] got " + crRefOblgDesc + "[" + crRefOblgDesc.length() + "]");
    crRefOblgDesc = crRefOblgDesc.substring(0, 250);
  }
  if (crRefOblgCUSIP != null && crRefOblgCUSIP.length() > 9) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgCUSIP" + ": expected [" + 9 + "] got " + crRefOblgCUSIP + "[" + crRefOblgCUSIP.length() + "]");
    crRefOblgCUSIP = crRefOblgCUSIP.substring(0, 9);
  }
  if (crRefOblgISIN != null && crRefOblgISIN.length() > 15) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgISIN" + ": expected [" + 15 + "] got " + crRefOblgISIN + "[" + crRefOblgISIN.length() + "]");
    crRefOblgISIN = crRefOblgISIN.substring(0, 15);
  }
  if (crRefOblgPairCLIP != null && crRefOblgPairCLIP.length() > 9) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgPairCLIP" + ": expected [" + 9 + "] got " + crRefOblgPairCLIP + "[" + crRefOblgPairCLIP.length() + "]");
    crRefOblgPairCLIP = crRefOblgPairCLIP.substring(0, 9);
  }
  if (crRefEntMARXTckr != null && crRefEntMARXTckr.length() > 10) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntMARXTckr" + ": expected [" + 10 + "] got " + crRefEntMARXTckr + "[" + crRefEntMARXTckr.length() + "]");
    crRefEntMARXTckr = crRefEntMARXTckr.substring(0, 10);
  }
  if (crRefOblgREDCLIP != null && crRefOblgREDCLIP.length() > 9) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgREDCLIP" + ": expected [" + 9 + "] got " + crRefOblgREDCLIP + "[" + crRefOblgREDCLIP.length() + "]");
    crRefOblgREDCLIP = crRefOblgREDCLIP.substring(0, 9);
  }
  // The flag field keeps only one character, so "YES" becomes "Y" after an error is logged.
  if (crRefOblgPrefF != null && crRefOblgPrefF.length() > 1) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgPrefF" + ": expected [" + 1 + "] got " + crRefOblgPrefF + "[" + crRefOblgPrefF.length() + "]");
    crRefOblgPrefF = crRefOblgPrefF.substring(0, 1);
  }
  if (crRefOblgCmmnt != null && crRefOblgCmmnt.length() > 250) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgCmmnt" + ": expected [" + 250 + "] got " + crRefOblgCmmnt + "[" + crRefOblgCmmnt.length() + "]");
    crRefOblgCmmnt = crRefOblgCmmnt.substring(0, 250);
  }
  if (crRefOblgTier != null && crRefOblgTier.length() > 10) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgTier" + ": expected [" + 10 + "] got " + crRefOblgTier + "[" + crRefOblgTier.length() + "]");
    crRefOblgTier = crRefOblgTier.substring(0, 10);
  }
  if (crRefOblgOblgrNam != null && crRefOblgOblgrNam.length() > 100) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgOblgrNam" + ": expected [" + 100 + "] got " + crRefOblgOblgrNam + "[" + crRefOblgOblgrNam.length() + "]");
    crRefOblgOblgrNam = crRefOblgOblgrNam.substring(0, 100);
  }
  if (crRefOblgOblgrTckr != null && crRefOblgOblgrTckr.length() > 10) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgOblgrTckr" + ": expected [" + 10 + "] got " + crRefOblgOblgrTckr + "[" + crRefOblgOblgrTckr.length() + "]");
    crRefOblgOblgrTckr = crRefOblgOblgrTckr.substring(0, 10);
  }
  if (crRefOblgGuarNam != null && crRefOblgGuarNam.length() > 255) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgGuarNam" + ": expected [" + 255 + "] got " + crRefOblgGuarNam + "[" + crRefOblgGuarNam.length() + "]");
    crRefOblgGuarNam = crRefOblgGuarNam.substring(0, 255);
  }
  if (crRefOblgGuarTckr != null && crRefOblgGuarTckr.length() > 10) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgGuarTckr" + ": expected [" + 10 + "] got " + crRefOblgGuarTckr + "[" + crRefOblgGuarTckr.length() + "]");
    crRefOblgGuarTckr = crRefOblgGuarTckr.substring(0, 10);
  }
  if (crRefOblgGuarRED != null && crRefOblgGuarRED.length() > 9) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgGuarRED" + ": expected [" + 9 + "] got " + crRefOblgGuarRED + "[" + crRefOblgGuarRED.length() + "]");
    crRefOblgGuarRED = crRefOblgGuarRED.substring(0, 9);
  }
  if (crRefOblgCrtnUsr != null && crRefOblgCrtnUsr.length() > 10) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgCrtnUsr" + ": expected [" + 10 + "] got " + crRefOblgCrtnUsr + "[" + crRefOblgCrtnUsr.length() + "]");
    crRefOblgCrtnUsr = crRefOblgCrtnUsr.substring(0, 10);
  }
  if (crRefOblgUpdtUsr != null && crRefOblgUpdtUsr.length() > 10) {
    
    logger.error("String length exceeded for " + this.getClass().getName() + ".crRefOblgUpdtUsr" + ": expected [" + 10 + "] got " + crRefOblgUpdtUsr + "[" + crRefOblgUpdtUsr.length() + "]");
    crRefOblgUpdtUsr = crRefOblgUpdtUsr.substring(0, 10);
  }

    }

/** Provides a full view of the object to a client application.
  * This method should not, ideally, be relied upon to parse the data.
  * It should be used to print the object on a human-readable medium.
  */
  public String objectAsString() {
  
  // Builds one "name: [value]" line per field, base fields first, and prints sentinel values as
  // "null".
  final StringBuilder buf = new StringBuilder();

  buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    
  buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
  
  // A date prints as a Date only when it is greater than zero, so 0 prints "null" even though
  // isValid accepts 0; the raw number is always added in parentheses.
  buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
  buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
  
  buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
  
  buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
  
  buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");

  buf.append("actionC").append(": [").append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");
      // The "*" has no newline after it, so it becomes the prefix of the next line and the output
      // reads "*entityI: [...]".
      buf.append("*");
      buf.append("entityI").append(": [").append((entityI == Integer.MIN_VALUE ? "null" :  entityI)).append("]\n");
      buf.append("crRefOblgDesc").append(": [").append((crRefOblgDesc == NULL_STRING ? "null" : crRefOblgDesc)).append("]\n");
      buf.append("crRefOblgCUSIP").append(": [").append((crRefOblgCUSIP == NULL_STRING ? "null" : crRefOblgCUSIP)).append("]\n");
      buf.append("crRefOblgISIN").append(": [").append((crRefOblgISIN == NULL_STRING ? "null" : crRefOblgISIN)).append("]\n");
      buf.append("crRefOblgPairCLIP").append(": [").append((crRefOblgPairCLIP == NULL_STRING ? "null" : crRefOblgPairCLIP)).append("]\n");
      buf.append("crRefEntMARXTckr").append(": [").append((crRefEntMARXTckr == NULL_STRING ? "null" : crRefEntMARXTckr)).append("]\n");
      buf.append("crRefOblgREDCLIP").append(": [").append((crRefOblgREDCLIP == NULL_STRING ? "null" : crRefOblgREDCLIP)).append("]\n");
      buf.append("crRefOblgPrefF").append(": [").append((crRefOblgPrefF == NULL_STRING ? "null" : crRefOblgPrefF)).append("]\n");
      buf.append("crRefOblgCmmnt").append(": [").append((crRefOblgCmmnt == NULL_STRING ? "null" : crRefOblgCmmnt)).append("]\n");
      buf.append("crRefOblgTier").append(": [").append((crRefOblgTier == NULL_STRING ? "null" : crRefOblgTier)).append("]\n");
      buf.append("crRefOblgOblgrNam").append(": [").append((crRefOblgOblgrNam == NULL_STRING ? "null" : crRefOblgOblgrNam)).append("]\n");
      buf.append("crRefOblgOblgrTckr").append(": [").append((crRefOblgOblgrTckr == NULL_STRING ? "null" : crRefOblgOblgrTckr)).append("]\n");
      buf.append("crRefOblgGuarNam").append(": [").append((crRefOblgGuarNam == NULL_STRING ? "null" : crRefOblgGuarNam)).append("]\n");
      buf.append("crRefOblgGuarTckr").append(": [").append((crRefOblgGuarTckr == NULL_STRING ? "null" : crRefOblgGuarTckr)).append("]\n");
      buf.append("crRefOblgGuarRED").append(": [").append((crRefOblgGuarRED == NULL_STRING ? "null" : crRefOblgGuarRED)).append("]\n");
      buf.append("crRefOblgCrtnUsr").append(": [").append((crRefOblgCrtnUsr == NULL_STRING ? "null" : crRefOblgCrtnUsr)).append("]\n");
      // Here only Long.MIN_VALUE prints as "null"; a stored 0 prints as the epoch Date followed by
      // "(0)".
      buf.append("crRefOblgCrtnTmstmp").append(": [").append((crRefOblgCrtnTmstmp == Long.MIN_VALUE ? "null" :  new Date(crRefOblgCrtnTmstmp))).append(" (").append(crRefOblgCrtnTmstmp).append(")]\n");
      buf.append("crRefOblgUpdtUsr").append(": [").append((crRefOblgUpdtUsr == NULL_STRING ? "null" : crRefOblgUpdtUsr)).append("]\n");
      buf.append("crRefOblgUpdtTmstmp").append(": [").append((crRefOblgUpdtTmstmp == Long.MIN_VALUE ? "null" :  new Date(crRefOblgUpdtTmstmp))).append(" (").append(crRefOblgUpdtTmstmp).append(")]\n");
    return buf.toString();
  }

  /**
    * {@inheritDoc}
    */
  public RDSModel getCacheKey() {
  // The key takes the base identity (RDSI, dates, model version, batch job id, source system, user
  // and address), entityI, and only some string fields. Description, comment, obligor name,
  // guarantor fields, and the creation and update user and time are left out, so records that
  // differ only in those fields give keys with the same field values.
  final RDSReferenceObligationKey rDSReferenceObligationKey = new RDSReferenceObligationKey();
    rDSReferenceObligationKey.setRDSI(getRDSI());
    rDSReferenceObligationKey.setAsOfD(getAsOfD());
    rDSReferenceObligationKey.setValidD(getValidD());
  rDSReferenceObligationKey.setModelMajorVersion(modelMajorVersion);
  rDSReferenceObligationKey.setModelMinorVersion(modelMinorVersion);

      rDSReferenceObligationKey.setBatchJobId(getBatchJobId());
      rDSReferenceObligationKey.setSrcSys(srcSys);
      rDSReferenceObligationKey.setPubUserID(pubUserID);
      rDSReferenceObligationKey.setIPAddress(iPAddress);
      rDSReferenceObligationKey.setEntityI(entityI);
        rDSReferenceObligationKey.setCrRefOblgCUSIP(crRefOblgCUSIP);
        rDSReferenceObligationKey.setCrRefOblgISIN(crRefOblgISIN);
        rDSReferenceObligationKey.setCrRefOblgPairCLIP(crRefOblgPairCLIP);
        rDSReferenceObligationKey.setCrRefEntMARXTckr(crRefEntMARXTckr);
        rDSReferenceObligationKey.setCrRefOblgREDCLIP(crRefOblgREDCLIP);
        rDSReferenceObligationKey.setCrRefOblgTier(crRefOblgTier);
        rDSReferenceObligationKey.setCrRefOblgOblgrTckr(crRefOblgOblgrTckr);
        rDSReferenceObligationKey.setActionC(actionC);
        rDSReferenceObligationKey.setCrRefOblgPrefF(crRefOblgPrefF);
    
  return rDSReferenceObligationKey;
  }

  //=============================================
  //===== internal hooks to data serializer =======
  //=============================================

 @Override
 public void fromData( DataInput input ) throws IOException, ClassNotFoundException {

  // The superclass data must be read first because toData writes it first; reading this class's
  // blocks before it would misalign the stream.
  super.fromData(input);

  int length = 0;
  try {
  //check if the data's been passed. if no data added.
    length = DataSerializerHelper.readInt(input);
    if ( length == 0 ) return;
    v1_0fromData(input);
    
  //check if the data's been passed. if no data added.
    length = DataSerializerHelper.readInt(input);
    if ( length == 0 ) return;
    v2_0fromData(input);
    
 // DataSerializerHelper takes over the input after the two known blocks, matching the end flag
 // that toData writes at the same point; the two methods must stay in step.
 DataSerializerHelper.skipFutureVersion(input);
  }catch(Throwable e){
  throw e;
  }
  }
  /**
   * Fields are read in exactly the order v1_0fromData's writer counterpart emits them: entityI and
   * the two timestamps are primitives, all the rest go through DataSerializerHelper strings.
   * Inserting or reordering a field here would shift every later read, so new data belongs in a
   * new block.
   */
  private void v1_0fromData( DataInput input ) throws IOException, ClassNotFoundException {
  
  this.setActionC( DataSerializerHelper.readString(input) );
  this.setEntityI( DataSerializer.readPrimitiveInt(input) );
  this.setCrRefOblgDesc( DataSerializerHelper.readString(input) );
  this.setCrRefOblgCUSIP( DataSerializerHelper.readString(input) );
  this.setCrRefOblgISIN( DataSerializerHelper.readString(input) );
  this.setCrRefOblgPairCLIP( DataSerializerHelper.readString(input) );
  this.setCrRefEntMARXTckr( DataSerializerHelper.readString(input) );
  this.setCrRefOblgREDCLIP( DataSerializerHelper.readString(input) );
  this.setCrRefOblgPrefF( DataSerializerHelper.readString(input) );
  this.setCrRefOblgCmmnt( DataSerializerHelper.readString(input) );
  this.setCrRefOblgTier( DataSerializerHelper.readString(input) );
  this.setCrRefOblgOblgrNam( DataSerializerHelper.readString(input) );
  this.setCrRefOblgOblgrTckr( DataSerializerHelper.readString(input) );
  this.setCrRefOblgGuarNam( DataSerializerHelper.readString(input) );
  this.setCrRefOblgGuarTckr( DataSerializerHelper.readString(input) );
  this.setCrRefOblgGuarRED( DataSerializerHelper.readString(input) );
  this.setCrRefOblgCrtnUsr( DataSerializerHelper.readString(input) );
  this.setCrRefOblgCrtnTmstmp( DataSerializer.readPrimitiveLong(input) );
  this.setCrRefOblgUpdtUsr( DataSerializerHelper.readString(input) );
  this.setCrRefOblgUpdtTmstmp( DataSerializer.readPrimitiveLong(input) );
  }

  /**
   * The second block carries only the base class's cross-version fields, read through the
   * superclass hook.
   */
  private void v2_0fromData( DataInput input ) throws IOException, ClassNotFoundException {
    baseCrossVersionFromData(input);
  }

  @Override
  public void toData( DataOutput output ) throws IOException {
  // The superclass data goes first, matching the first step of fromData.
  super.toData(output);

  BulkDataOutputStream bulkOutput = null;

    // Each block gets its own bulk output, which is closed before the next one opens, so the
    // blocks reach the stream separately and in the order v1 then v2 that fromData expects.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();
    
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    
// The end flag follows the last block and is the point where fromData hands the input to
// skipFutureVersion.
DataSerializerHelper.writeEndFlag(output);
  }

  /**
   * The write order and the primitive and string choices here must match v1_0fromData field for
   * field.
   */
  private void v1_0toData( DataOutput output ) throws IOException {
  
  DataSerializerHelper.writeString(actionC, output);
  DataSerializer.writePrimitiveInt(entityI, output);
    DataSerializerHelper.writeString(crRefOblgDesc, output);
    DataSerializerHelper.writeString(crRefOblgCUSIP, output);
    DataSerializerHelper.writeString(crRefOblgISIN, output);
    DataSerializerHelper.writeString(crRefOblgPairCLIP, output);
    DataSerializerHelper.writeString(crRefEntMARXTckr, output);
    DataSerializerHelper.writeString(crRefOblgREDCLIP, output);
    DataSerializerHelper.writeString(crRefOblgPrefF, output);
    DataSerializerHelper.writeString(crRefOblgCmmnt, output);
    DataSerializerHelper.writeString(crRefOblgTier, output);
    DataSerializerHelper.writeString(crRefOblgOblgrNam, output);
    DataSerializerHelper.writeString(crRefOblgOblgrTckr, output);
    DataSerializerHelper.writeString(crRefOblgGuarNam, output);
    DataSerializerHelper.writeString(crRefOblgGuarTckr, output);
    DataSerializerHelper.writeString(crRefOblgGuarRED, output);
    DataSerializerHelper.writeString(crRefOblgCrtnUsr, output);
  DataSerializer.writePrimitiveLong(crRefOblgCrtnTmstmp, output);
    DataSerializerHelper.writeString(crRefOblgUpdtUsr, output);
  DataSerializer.writePrimitiveLong(crRefOblgUpdtTmstmp, output);
  }

  /**
   * Writes the base class's cross-version fields as the second block, matching v2_0fromData.
   */
  private void v2_0toData( DataOutput output ) throws IOException {
    baseCrossVersionToData(output);
  }

  /**
   * Java serialization reads only the default fields here; the GemFire path uses fromData instead.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
  }

   /**
    * Returns a new one-element array holding 1 on each call, so a caller may change it without
    * affecting later calls.
    */
   public int[] getEntityCount() {
    return new int[]{1};
   
  }
  }
