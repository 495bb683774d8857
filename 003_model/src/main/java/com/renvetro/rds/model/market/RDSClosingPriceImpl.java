/*
 * Holds one closing-price record for an FI as a GemFire DataSerializable model value, made of many
 * optional string, price, yield, spread and date fields plus state inherited from
 * AbstractRDSTimeSeriesModelValue. The setters for fiAltITyp and fiAltI rebuild a transient
 * composite key that getIdentifier returns. fitAllStringLengths cuts or rejects over-long strings,
 * and getCacheKey copies the key-forming fields into an RDSClosingPriceKey. toData writes the base
 * state and then four sections in a fixed order, and fromData reads them back in that order,
 * stopping at the first empty section. Absent values are held as sentinels: NULL_STRING for
 * strings, NaN for doubles and MIN_VALUE for longs and ints.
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
 * Holding the Closing Price for an FI
 */
public class RDSClosingPriceImpl extends AbstractRDSTimeSeriesModelValue implements RDSClosingPrice{

    /**
     * Used only by fitAllStringLengths, which logs an error each time it truncates a field.
     */
    private static final Logger logger = Logger.getLogger(RDSClosingPriceImpl.class);
    
    /**
     * Copied into the inherited version fields by the constructor, so every instance built here,
     * including those made by the registered instantiator, reports model version 2.0.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    
    /**
     * Applies only to Java serialization, the path that readObject below handles; the GemFire
     * toData/fromData path does not use it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds fiAltITyp and fiAltI joined by a caret. It is transient, so it is not carried by Java
     * serialization or by toData, and must be rebuilt after fromData and readObject. It stays null
     * on a new instance until one of the two key setters runs.
     */
    private transient String compositeKey;
    /**
     * Instance field initializers, including updateCompositeKeyFlag = true, run before this body,
     * so setters called after construction update the composite key straight away.
     */
    public RDSClosingPriceImpl(){
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION; 
    }
    
    /**
     * Returns the cached key without rebuilding it, so the value is only as current as the last
     * updateCompositeKey call that ran with the flag on.
     */
    public String getIdentifier() {
        return this.compositeKey;
    }

    @Override
    public boolean isValid() {
        // Rejects any negative as-of or valid time, for example an asOfD of -1. Zero passes this
        // check.
        if((this.getAsOfD() < 0) || (this.getValidD() < 0)){
            return false;
        }
        // Compares by reference against NULL_STRING, so only a field still holding that exact
        // sentinel instance fails. A different string object with equal content passes.
        if(fiAltITyp == NULL_STRING || fiAltI == NULL_STRING){
    		return false;
    	
        }
        return true;
    }
    
    /**
     * Lets fromData switch off key rebuilding while it sets fields one by one, and then rebuild
     * the key once at the end. It is transient, so Java deserialization leaves it false, and
     * readObject sets it back to true.
     */
    private transient boolean updateCompositeKeyFlag = true; 
    private void updateCompositeKey(){
        if(updateCompositeKeyFlag) {      
     	// The empty-string prefix makes this a string concatenation, so a null part becomes the
     	// text "null" rather than throwing. For example, type "AB" and id "123" give "AB^123".
     	this.compositeKey = 
	   ("" +this.fiAltITyp + "^" +this.fiAltI) ; 
        }    }
    /*----------------------------------------------------------------------------------------------
     * Attributes
     *----------------------------------------------------------------------------------------------*/
    private  String actionC = NULL_STRING;
    /**
     * One of the two composite-key parts. Like every string field here, it starts as the
     * NULL_STRING sentinel, which objectAsString prints as null and isValid treats as missing.
     */
    private  String fiAltITyp = NULL_STRING;
    private  String fiAltI = NULL_STRING;
    /**
     * Doubles in this class start as NaN to mark "no value". NaN is never equal to itself, so test
     * them with Double.isNaN, as objectAsString does.
     */
    private  double bidPValA = Double.NaN;
    private  double askPValA = Double.NaN;
    /**
     * Read by objectAsString as milliseconds for java.util.Date. Long.MIN_VALUE marks it unset.
     */
    private  long quoteD = Long.MIN_VALUE;
    private  String quoteTyp = NULL_STRING;
    private  String fiTyp = NULL_STRING;
    private  String fiSubTyp = NULL_STRING;
    private  double midLPValA = Double.NaN;
    private  double bidYld = Double.NaN;
    private  double askYld = Double.NaN;
    /**
     * Integer.MIN_VALUE marks this int as unset; objectAsString prints that value as null.
     */
    private  int yldBss = Integer.MIN_VALUE;
    private  double midLYld = Double.NaN;
    private  double bidSprd = Double.NaN;
    private  double askSprd = Double.NaN;
    private  String bmrkSprdTyp = NULL_STRING;
    private  double bidAskSprd = Double.NaN;
    private  String bidAskSprdTyp = NULL_STRING;
    private  double cpnAdjSprd = Double.NaN;
    private  double assetSwpSprd = Double.NaN;
    private  String bmrkFiAI = NULL_STRING;
    private  String bmrkFiAITyp = NULL_STRING;
    private  String bmrkFiTyp = NULL_STRING;
    private  String user = NULL_STRING;
    private  String userTyp = NULL_STRING;
    private  String userGrp = NULL_STRING;
    /**
     * Same convention as quoteD: epoch milliseconds, with Long.MIN_VALUE meaning unset.
     */
    private  long closeStlmtD = Long.MIN_VALUE;
    private  String brchC = NULL_STRING;
    private  String genFiAltI = NULL_STRING;
    private  String genFiAltITyp = NULL_STRING;
    private  double stlmtSprdA = Double.NaN;
    private  String stlmtMnth = NULL_STRING;
    private  String cPrcMnem = NULL_STRING;
    private  String trdDsk = NULL_STRING;
    private  double fwdSprd1 = Double.NaN;
    private  double fwdSprd2 = Double.NaN;
    private  double fwdSprd3 = Double.NaN;
    private  double cnstntPrpyR = Double.NaN;
    private  double rskFreeR = Double.NaN;
    private  int fwdStlmtC = Integer.MIN_VALUE;
    private  String anlytcTyp1 = NULL_STRING;
    private  double anlytcVal1 = Double.NaN;
    private  String anlytcTyp2 = NULL_STRING;
    private  double anlytcVal2 = Double.NaN;
    private  String anlytcTyp3 = NULL_STRING;
    private  double anlytcVal3 = Double.NaN;
    private  String custmTyp1 = NULL_STRING;
    private  String custmVal1 = NULL_STRING;
    private  String custmTyp2 = NULL_STRING;
    private  String custmVal2 = NULL_STRING;
    private  String custmTyp3 = NULL_STRING;
    private  String custmVal3 = NULL_STRING;
    private  String actMnem = NULL_STRING;
    private  String ccy = NULL_STRING;
    public String getActionC(){
        return this.actionC;
    }
    
    public void setActionC(String value){
        this.actionC = value;
    }
    public String getFiAltITyp(){
        return this.fiAltITyp;
    }
    
    /**
     * Setting either key part rebuilds compositeKey right away, unless fromData has turned
     * updateCompositeKeyFlag off.
     */
    public void setFiAltITyp(String value){
        this.fiAltITyp = value;
        updateCompositeKey();
    }
    public String getFiAltI(){
        return this.fiAltI;
    }
    
    /**
     * Same as setFiAltITyp. Changing the id changes both getIdentifier and the fiAltI copied by
     * getCacheKey.
     */
    public void setFiAltI(String value){
        this.fiAltI = value;
        updateCompositeKey();
    }
    public double getBidPValA(){
        return this.bidPValA;
    }
    
    public void setBidPValA(double value){
        this.bidPValA = value;
    }
    public double getAskPValA(){
        return this.askPValA;
    }
    
    public void setAskPValA(double value){
        this.askPValA = value;
    }
    public long getQuoteD(){
        return this.quoteD;
    }
    
    public void setQuoteD(long value){
        this.quoteD = value;
    }
    public String getQuoteTyp(){
        return this.quoteTyp;
    }
    
    public void setQuoteTyp(String value){
        this.quoteTyp = value;
    }
    public String getFiTyp(){
        return this.fiTyp;
    }
    
    public void setFiTyp(String value){
        this.fiTyp = value;
    }
    public String getFiSubTyp(){
        return this.fiSubTyp;
    }
    
    public void setFiSubTyp(String value){
        this.fiSubTyp = value;
    }
    public double getMidLPValA(){
        return this.midLPValA;
    }
    
    public void setMidLPValA(double value){
        this.midLPValA = value;
    }
    public double getBidYld(){
        return this.bidYld;
    }
    
    public void setBidYld(double value){
        this.bidYld = value;
    }
    public double getAskYld(){
        return this.askYld;
    }
    
    public void setAskYld(double value){
        this.askYld = value;
    }
    public int getYldBss(){
        return this.yldBss;
    }
    
    public void setYldBss(int value){
        this.yldBss = value;
    }
    public double getMidLYld(){
        return this.midLYld;
    }
    
    public void setMidLYld(double value){
        this.midLYld = value;
    }
    public double getBidSprd(){
        return this.bidSprd;
    }
    
    public void setBidSprd(double value){
        this.bidSprd = value;
    }
    public double getAskSprd(){
        return this.askSprd;
    }
    
    public void setAskSprd(double value){
        this.askSprd = value;
    }
    public String getBmrkSprdTyp(){
        return this.bmrkSprdTyp;
    }
    
    public void setBmrkSprdTyp(String value){
        this.bmrkSprdTyp = value;
    }
    public double getBidAskSprd(){
        return this.bidAskSprd;
    }
    
    public void setBidAskSprd(double value){
        this.bidAskSprd = value;
    }
    public String getBidAskSprdTyp(){
        return this.bidAskSprdTyp;
    }
    
    public void setBidAskSprdTyp(String value){
        this.bidAskSprdTyp = value;
    }
    public double getCpnAdjSprd(){
        return this.cpnAdjSprd;
    }
    
    public void setCpnAdjSprd(double value){
        this.cpnAdjSprd = value;
    }
    public double getAssetSwpSprd(){
        return this.assetSwpSprd;
    }
    
    public void setAssetSwpSprd(double value){
        this.assetSwpSprd = value;
    }
    public String getBmrkFiAI(){
        return this.bmrkFiAI;
    }
    
    public void setBmrkFiAI(String value){
        this.bmrkFiAI = value;
    }
    public String getBmrkFiAITyp(){
        return this.bmrkFiAITyp;
    }
    
    public void setBmrkFiAITyp(String value){
        this.bmrkFiAITyp = value;
    }
    public String getBmrkFiTyp(){
        return this.bmrkFiTyp;
    }
    
    public void setBmrkFiTyp(String value){
        this.bmrkFiTyp = value;
    }
    public String getUser(){
        return this.user;
    }
    
    public void setUser(String value){
        this.user = value;
    }
    public String getUserTyp(){
        return this.userTyp;
    }
    
    public void setUserTyp(String value){
        this.userTyp = value;
    }
    public String getUserGrp(){
        return this.userGrp;
    }
    
    public void setUserGrp(String value){
        this.userGrp = value;
    }
    public long getCloseStlmtD(){
        return this.closeStlmtD;
    }
    
    public void setCloseStlmtD(long value){
        this.closeStlmtD = value;
    }
    public String getBrchC(){
        return this.brchC;
    }
    
    public void setBrchC(String value){
        this.brchC = value;
    }
    public String getGenFiAltI(){
        return this.genFiAltI;
    }
    
    public void setGenFiAltI(String value){
        this.genFiAltI = value;
    }
    public String getGenFiAltITyp(){
        return this.genFiAltITyp;
    }
    
    public void setGenFiAltITyp(String value){
        this.genFiAltITyp = value;
    }
    public double getStlmtSprdA(){
        return this.stlmtSprdA;
    }
    
    public void setStlmtSprdA(double value){
        this.stlmtSprdA = value;
    }
    public String getStlmtMnth(){
        return this.stlmtMnth;
    }
    
    public void setStlmtMnth(String value){
        this.stlmtMnth = value;
    }
    public String getCPrcMnem(){
        return this.cPrcMnem;
    }
    
    public void setCPrcMnem(String value){
        this.cPrcMnem = value;
    }
    public String getTrdDsk(){
        return this.trdDsk;
    }
    
    public void setTrdDsk(String value){
        this.trdDsk = value;
    }
    public double getFwdSprd1(){
        return this.fwdSprd1;
    }
    
    public void setFwdSprd1(double value){
        this.fwdSprd1 = value;
    }
    public double getFwdSprd2(){
        return this.fwdSprd2;
    }
    
    public void setFwdSprd2(double value){
        this.fwdSprd2 = value;
    }
    public double getFwdSprd3(){
        return this.fwdSprd3;
    }
    
    public void setFwdSprd3(double value){
        this.fwdSprd3 = value;
    }
    public double getCnstntPrpyR(){
        return this.cnstntPrpyR;
    }
    
    public void setCnstntPrpyR(double value){
        this.cnstntPrpyR = value;
    }
    public double getRskFreeR(){
        return this.rskFreeR;
    }
    
    public void setRskFreeR(double value){
        this.rskFreeR = value;
    }
    public int getFwdStlmtC(){
        return this.fwdStlmtC;
    }
    
    public void setFwdStlmtC(int value){
        this.fwdStlmtC = value;
    }
    public String getAnlytcTyp1(){
        return this.anlytcTyp1;
    }
    
    public void setAnlytcTyp1(String value){
        this.anlytcTyp1 = value;
    }
    public double getAnlytcVal1(){
        return this.anlytcVal1;
    }
    
    public void setAnlytcVal1(double value){
        this.anlytcVal1 = value;
    }
    public String getAnlytcTyp2(){
        return this.anlytcTyp2;
    }
    
    public void setAnlytcTyp2(String value){
        this.anlytcTyp2 = value;
    }
    public double getAnlytcVal2(){
        return this.anlytcVal2;
    }
    
    public void setAnlytcVal2(double value){
        this.anlytcVal2 = value;
    }
    public String getAnlytcTyp3(){
        return this.anlytcTyp3;
    }
    
    public void setAnlytcTyp3(String value){
        this.anlytcTyp3 = value;
    }
    public double getAnlytcVal3(){
        return this.anlytcVal3;
    }
    
    public void setAnlytcVal3(double value){
        this.anlytcVal3 = value;
    }
    public String getCustmTyp1(){
        return this.custmTyp1;
    }
    
    public void setCustmTyp1(String value){
        this.custmTyp1 = value;
    }
    public String getCustmVal1(){
        return this.custmVal1;
    }
    
    public void setCustmVal1(String value){
        this.custmVal1 = value;
    }
    public String getCustmTyp2(){
        return this.custmTyp2;
    }
    
    public void setCustmTyp2(String value){
        this.custmTyp2 = value;
    }
    public String getCustmVal2(){
        return this.custmVal2;
    }
    
    public void setCustmVal2(String value){
        this.custmVal2 = value;
    }
    public String getCustmTyp3(){
        return this.custmTyp3;
    }
    
    public void setCustmTyp3(String value){
        this.custmTyp3 = value;
    }
    public String getCustmVal3(){
        return this.custmVal3;
    }
    
    public void setCustmVal3(String value){
        this.custmVal3 = value;
    }
    public String getActMnem(){
        return this.actMnem;
    }
    
    public void setActMnem(String value){
        this.actMnem = value;
    }
    public String getCcy(){
        return this.ccy;
    }
    
    public void setCcy(String value){
        this.ccy = value;
    }
    @Override
    public int[] getEntityCount(){
        // Builds a new one-element array holding 1 on each call, so callers may change it without
        // touching shared state.
        return new int[]{1};
    }
    @Override
    public void fitAllStringLengths() {
          // Each check skips null and leaves shorter values alone. An over-long value is logged in
          // full and then cut to its limit, for example an actionC of "ABCDEF" becomes "ABCD".
          if(actionC != null && actionC.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "actionC" + ": expected [" + 4 + "] got "+ actionC + "[" + actionC.length() + "]");
    	actionC = actionC.substring(0,4);
      } 
    // Unlike the other fields, the two composite-key parts are not truncated. A fiAltITyp longer
    // than 4 or a fiAltI longer than 12 throws IllegalStateException, and the object is left
    // partly trimmed, because earlier fields may already have been cut.
    if(fiAltITyp != null && fiAltITyp.length() >  4) {
    	throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ "." + "fiAltITyp");
      } 
       
     if(fiAltI != null && fiAltI.length() >  12) {
    	throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ "." + "fiAltI");
      } 
       
     // The limit here is a single character, so a quoteTyp of "AB" becomes "A".
     if(quoteTyp != null && quoteTyp.length() >  1) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "quoteTyp" + ": expected [" + 1 + "] got "+ quoteTyp + "[" + quoteTyp.length() + "]");
    	quoteTyp = quoteTyp.substring(0,1);
      } 
    if(fiTyp != null && fiTyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "fiTyp" + ": expected [" + 4 + "] got "+ fiTyp + "[" + fiTyp.length() + "]");
    	fiTyp = fiTyp.substring(0,4);
      } 
    if(fiSubTyp != null && fiSubTyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "fiSubTyp" + ": expected [" + 4 + "] got "+ fiSubTyp + "[" + fiSubTyp.length() + "]");
    	fiSubTyp = fiSubTyp.substring(0,4);
      } 
    if(bmrkSprdTyp != null && bmrkSprdTyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "bmrkSprdTyp" + ": expected [" + 4 + "] got "+ bmrkSprdTyp + "[" + bmrkSprdTyp.length() + "]");
    	bmrkSprdTyp = bmrkSprdTyp.substring(0,4);
      } 
    if(bidAskSprdTyp != null && bidAskSprdTyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "bidAskSprdTyp" + ": expected [" + 4 + "] got "+ bidAskSprdTyp + "[" + bidAskSprdTyp.length() + "]");
    	bidAskSprdTyp = bidAskSprdTyp.substring(0,4);
      } 
    // Checks run in field order, and each check only changes its own field, so the result does not
    // depend on the order.
    if(bmrkFiAI != null && bmrkFiAI.length() >  24) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "bmrkFiAI" + ": expected [" + 24 + "] got "+ bmrkFiAI + "[" + bmrkFiAI.length() + "]");
    	bmrkFiAI = bmrkFiAI.substring(0,24);
      } 
    if(bmrkFiAITyp != null && bmrkFiAITyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "bmrkFiAITyp" + ": expected [" + 4 + "] got "+ bmrkFiAITyp + "[" + bmrkFiAITyp.length() + "]");
    	bmrkFiAITyp = bmrkFiAITyp.substring(0,4);
      } 
    if(bmrkFiTyp != null && bmrkFiTyp.length() >  8) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "bmrkFiTyp" + ": expected [" + 8 + "] got "+ bmrkFiTyp + "[" + bmrkFiTyp.length() + "]");
    	bmrkFiTyp = bmrkFiTyp.substring(0,8);
      } 
    if(user != null && user.length() >  10) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "user" + ": expected [" + 10 + "] got "+ user + "[" + user.length() + "]");
    	user = user.substring(0,10);
      } 
    if(userTyp != null && userTyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "userTyp" + ": expected [" + 4 + "] got "+ userTyp + "[" + userTyp.length() + "]");
    	userTyp = userTyp.substring(0,4);
      } 
    if(userGrp != null && userGrp.length() >  20) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "userGrp" + ": expected [" + 20 + "] got "+ userGrp + "[" + userGrp.length() + "]");
    	userGrp = userGrp.substring(0,20);
      } 
    if(brchC != null && brchC.length() >  3) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "brchC" + ": expected [" + 3 + "] got "+ brchC + "[" + brchC.length() + "]");
    	brchC = brchC.substring(0,3);
      } 
    if(genFiAltI != null && genFiAltI.length() >  24) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "genFiAltI" + ": expected [" + 24 + "] got "+ genFiAltI + "[" + genFiAltI.length() + "]");
    	genFiAltI = genFiAltI.substring(0,24);
      } 
    if(genFiAltITyp != null && genFiAltITyp.length() >  4) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "genFiAltITyp" + ": expected [" + 4 + "] got "+ genFiAltITyp + "[" + genFiAltITyp.length() + "]");
    	genFiAltITyp = genFiAltITyp.substring(0,4);
      } 
    if(stlmtMnth != null && stlmtMnth.length() >  2) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "stlmtMnth" + ": expected [" + 2 + "] got "+ stlmtMnth + "[" + stlmtMnth.length() + "]");
    	stlmtMnth = stlmtMnth.substring(0,2);
      } 
    if(cPrcMnem != null && cPrcMnem.length() >  3) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "cPrcMnem" + ": expected [" + 3 + "] got "+ cPrcMnem + "[" + cPrcMnem.length() + "]");
    	cPrcMnem = cPrcMnem.substring(0,3);
      } 
    if(trdDsk != null && trdDsk.length() >  10) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "trdDsk" + ": expected [" + 10 + "] got "+ trdDsk + "[" + trdDsk.length() + "]");
    	trdDsk = trdDsk.substring(0,10);
      } 
    if(anlytcTyp1 != null && anlytcTyp1.length() >  6) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "anlytcTyp1" + ": expected [" + 6 + "] got "+ anlytcTyp1 + "[" + anlytcTyp1.length() + "]");
    	anlytcTyp1 = anlytcTyp1.substring(0,6);
      } 
    if(anlytcTyp2 != null && anlytcTyp2.length() >  6) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "anlytcTyp2" + ": expected [" + 6 + "] got "+ anlytcTyp2 + "[" + anlytcTyp2.length() + "]");
    	anlytcTyp2 = anlytcTyp2.substring(0,6);
      } 
    if(anlytcTyp3 != null && anlytcTyp3.length() >  6) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "anlytcTyp3" + ": expected [" + 6 + "] got "+ anlytcTyp3 + "[" + anlytcTyp3.length() + "]");
    	anlytcTyp3 = anlytcTyp3.substring(0,6);
      } 
    if(custmTyp1 != null && custmTyp1.length() >  6) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "custmTyp1" + ": expected [" + 6 + "] got "+ custmTyp1 + "[" + custmTyp1.length() + "]");
    	custmTyp1 = custmTyp1.substring(0,6);
      } 
    if(custmVal1 != null && custmVal1.length() >  10) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "custmVal1" + ": expected [" + 10 + "] got "+ custmVal1 + "[" + custmVal1.length() + "]");
    	custmVal1 = custmVal1.substring(0,10);
      } 
    if(custmTyp2 != null && custmTyp2.length() >  6) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "custmTyp2" + ": expected [" + 6 + "] got "+ custmTyp2 + "[" + custmTyp2.length() + "]");
    	custmTyp2 = custmTyp2.substring(0,6);
      } 
    if(custmVal2 != null && custmVal2.length() >  10) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "custmVal2" + ": expected [" + 10 + "] got "+ custmVal2 + "[" + custmVal2.length() + "]");
    	custmVal2 = custmVal2.substring(0,10);
      } 
    if(custmTyp3 != null && custmTyp3.length() >  6) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "custmTyp3" + ": expected [" + 6 + "] got "+ custmTyp3 + "[" + custmTyp3.length() + "]");
    	custmTyp3 = custmTyp3.substring(0,6);
      } 
    if(custmVal3 != null && custmVal3.length() >  10) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "custmVal3" + ": expected [" + 10 + "] got "+ custmVal3 + "[" + custmVal3.length() + "]");
    	custmVal3 = custmVal3.substring(0,10);
      } 
    if(actMnem != null && actMnem.length() >  42) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "actMnem" + ": expected [" + 42 + "] got "+ actMnem + "[" + actMnem.length() + "]");
    	actMnem = actMnem.substring(0,42);
      } 
    if(ccy != null && ccy.length() >  3) {
    	logger.error("String length exceeded for " + this.getClass().getName()+ "." + "ccy" + ": expected [" + 3 + "] got "+ ccy + "[" + ccy.length() + "]");
    	ccy = ccy.substring(0,3);
      } 
      }

       /**
     * Helper method to show what is in the object.
     */
    public String objectAsString() {
        // Builds a readable dump with one "name: [value]" line per field, printing sentinels as
        // null. Base fields come first, then this class's fields in declaration order.
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
        // The base times print as a Date only when strictly positive, so 0 prints as null. quoteD
        // and closeStlmtD below treat only Long.MIN_VALUE as null, so a quoteD of 0 prints as the
        // epoch date.
        buf.append("asOfD").append(": [").append((this.getAsOfD() > 0 ? new Date( this.getAsOfD() ) : "null") ).append(" (").append(this.getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((this.getValidD() > 0 ? new Date( this.getValidD() ) : "null") ).append(" (").append(this.getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
        
        // The string fields are compared by reference against NULL_STRING, the same test isValid
        // uses.
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING? "null" : iPAddress)).append("]\n");
        buf.append("actionC").append(": [").append((actionC == NULL_STRING? "null" : actionC)).append("]\n");
        // The asterisk marks the two fields that make up the composite key.
        buf.append("*");
          buf.append("fiAltITyp").append(": [").append((fiAltITyp == NULL_STRING? "null" : fiAltITyp)).append("]\n");
        buf.append("*");
          buf.append("fiAltI").append(": [").append((fiAltI == NULL_STRING? "null" : fiAltI)).append("]\n");
        // A NaN double prints as null. Any other value, including 0.0, prints as a number.
        buf.append("bidPValA").append(": [").append((Double.isNaN(bidPValA) ? "null" : bidPValA)).append("]\n");
        buf.append("askPValA").append(": [").append((Double.isNaN(askPValA) ? "null" : askPValA)).append("]\n");
        buf.append("quoteD").append(": [").append((quoteD == Long.MIN_VALUE ? "null" : new Date( quoteD )) ).append(" (").append(quoteD).append(")]\n");
        buf.append("quoteTyp").append(": [").append((quoteTyp == NULL_STRING? "null" : quoteTyp)).append("]\n");
        buf.append("fiTyp").append(": [").append((fiTyp == NULL_STRING? "null" : fiTyp)).append("]\n");
        buf.append("fiSubTyp").append(": [").append((fiSubTyp == NULL_STRING? "null" : fiSubTyp)).append("]\n");
        buf.append("midLPValA").append(": [").append((Double.isNaN(midLPValA) ? "null" : midLPValA)).append("]\n");
        buf.append("bidYld").append(": [").append((Double.isNaN(bidYld) ? "null" : bidYld)).append("]\n");
        buf.append("askYld").append(": [").append((Double.isNaN(askYld) ? "null" : askYld)).append("]\n");
        // Integer.MIN_VALUE is the only int shown as null; for example, a yldBss of 0 prints as 0.
        buf.append("yldBss").append(": [").append((yldBss == Integer.MIN_VALUE? "null" : yldBss)).append("]\n");
        buf.append("midLYld").append(": [").append((Double.isNaN(midLYld) ? "null" : midLYld)).append("]\n");
        buf.append("bidSprd").append(": [").append((Double.isNaN(bidSprd) ? "null" : bidSprd)).append("]\n");
        buf.append("askSprd").append(": [").append((Double.isNaN(askSprd) ? "null" : askSprd)).append("]\n");
        buf.append("bmrkSprdTyp").append(": [").append((bmrkSprdTyp == NULL_STRING? "null" : bmrkSprdTyp)).append("]\n");
        buf.append("bidAskSprd").append(": [").append((Double.isNaN(bidAskSprd) ? "null" : bidAskSprd)).append("]\n");
        buf.append("bidAskSprdTyp").append(": [").append((bidAskSprdTyp == NULL_STRING? "null" : bidAskSprdTyp)).append("]\n");
        buf.append("cpnAdjSprd").append(": [").append((Double.isNaN(cpnAdjSprd) ? "null" : cpnAdjSprd)).append("]\n");
        buf.append("assetSwpSprd").append(": [").append((Double.isNaN(assetSwpSprd) ? "null" : assetSwpSprd)).append("]\n");
        buf.append("bmrkFiAI").append(": [").append((bmrkFiAI == NULL_STRING? "null" : bmrkFiAI)).append("]\n");
        buf.append("bmrkFiAITyp").append(": [").append((bmrkFiAITyp == NULL_STRING? "null" : bmrkFiAITyp)).append("]\n");
        buf.append("bmrkFiTyp").append(": [").append((bmrkFiTyp == NULL_STRING? "null" : bmrkFiTyp)).append("]\n");
        buf.append("user").append(": [").append((user == NULL_STRING? "null" : user)).append("]\n");
        buf.append("userTyp").append(": [").append((userTyp == NULL_STRING? "null" : userTyp)).append("]\n");
        buf.append("userGrp").append(": [").append((userGrp == NULL_STRING? "null" : userGrp)).append("]\n");
        buf.append("closeStlmtD").append(": [").append((closeStlmtD == Long.MIN_VALUE ? "null" : new Date( closeStlmtD )) ).append(" (").append(closeStlmtD).append(")]\n");
        buf.append("brchC").append(": [").append((brchC == NULL_STRING? "null" : brchC)).append("]\n");
        buf.append("genFiAltI").append(": [").append((genFiAltI == NULL_STRING? "null" : genFiAltI)).append("]\n");
        buf.append("genFiAltITyp").append(": [").append((genFiAltITyp == NULL_STRING? "null" : genFiAltITyp)).append("]\n");
        buf.append("stlmtSprdA").append(": [").append((Double.isNaN(stlmtSprdA) ? "null" : stlmtSprdA)).append("]\n");
        buf.append("stlmtMnth").append(": [").append((stlmtMnth == NULL_STRING? "null" : stlmtMnth)).append("]\n");
        buf.append("cPrcMnem").append(": [").append((cPrcMnem == NULL_STRING? "null" : cPrcMnem)).append("]\n");
        buf.append("trdDsk").append(": [").append((trdDsk == NULL_STRING? "null" : trdDsk)).append("]\n");
        buf.append("fwdSprd1").append(": [").append((Double.isNaN(fwdSprd1) ? "null" : fwdSprd1)).append("]\n");
        buf.append("fwdSprd2").append(": [").append((Double.isNaN(fwdSprd2) ? "null" : fwdSprd2)).append("]\n");
        buf.append("fwdSprd3").append(": [").append((Double.isNaN(fwdSprd3) ? "null" : fwdSprd3)).append("]\n");
        buf.append("cnstntPrpyR").append(": [").append((Double.isNaN(cnstntPrpyR) ? "null" : cnstntPrpyR)).append("]\n");
        buf.append("rskFreeR").append(": [").append((Double.isNaN(rskFreeR) ? "null" : rskFreeR)).append("]\n");
        buf.append("fwdStlmtC").append(": [").append((fwdStlmtC == Integer.MIN_VALUE? "null" : fwdStlmtC)).append("]\n");
        buf.append("anlytcTyp1").append(": [").append((anlytcTyp1 == NULL_STRING? "null" : anlytcTyp1)).append("]\n");
        buf.append("anlytcVal1").append(": [").append((Double.isNaN(anlytcVal1) ? "null" : anlytcVal1)).append("]\n");
        buf.append("anlytcTyp2").append(": [").append((anlytcTyp2 == NULL_STRING? "null" : anlytcTyp2)).append("]\n");
        buf.append("anlytcVal2").append(": [").append((Double.isNaN(anlytcVal2) ? "null" : anlytcVal2)).append("]\n");
        buf.append("anlytcTyp3").append(": [").append((anlytcTyp3 == NULL_STRING? "null" : anlytcTyp3)).append("]\n");
        buf.append("anlytcVal3").append(": [").append((Double.isNaN(anlytcVal3) ? "null" : anlytcVal3)).append("]\n");
        buf.append("custmTyp1").append(": [").append((custmTyp1 == NULL_STRING? "null" : custmTyp1)).append("]\n");
        buf.append("custmVal1").append(": [").append((custmVal1 == NULL_STRING? "null" : custmVal1)).append("]\n");
        buf.append("custmTyp2").append(": [").append((custmTyp2 == NULL_STRING? "null" : custmTyp2)).append("]\n");
        buf.append("custmVal2").append(": [").append((custmVal2 == NULL_STRING? "null" : custmVal2)).append("]\n");
        buf.append("custmTyp3").append(": [").append((custmTyp3 == NULL_STRING? "null" : custmTyp3)).append("]\n");
        buf.append("custmVal3").append(": [").append((custmVal3 == NULL_STRING? "null" : custmVal3)).append("]\n");
        buf.append("actMnem").append(": [").append((actMnem == NULL_STRING? "null" : actMnem)).append("]\n");
        buf.append("ccy").append(": [").append((ccy == NULL_STRING? "null" : ccy)).append("]\n");
        
        
        
        
        return buf.toString();
    }
    @Override
    public RDSModel getCacheKey() {
    	// Builds a new RDSClosingPriceKey from the base identity, version and source fields plus
    	// fiAltITyp, fiAltI, quoteD, actMnem and quoteTyp. Price, yield and spread fields are not
    	// copied, so records that differ only in those fields produce keys with the same content.
    	RDSClosingPriceKey cacheKey = new RDSClosingPriceKey();
    	cacheKey.setRDSI(this.getRDSI());
    	cacheKey.setAsOfD(this.getAsOfD());
	    	cacheKey.setValidD(this.getValidD());
    	// Takes the instance's own version fields rather than the constants, so a key built from a
    	// deserialized object carries whatever version the base state set.
    	cacheKey.setModelMajorVersion(modelMajorVersion);
    	cacheKey.setModelMinorVersion(modelMinorVersion);
        cacheKey.setBatchJobId(this.getBatchJobId());
    cacheKey.setSrcSys(this.srcSys);
	    cacheKey.setPubUserID(this.pubUserID);
	    cacheKey.setIPAddress(this.iPAddress);
  	// The two composite-key parts go into the key as raw fields, not as the joined compositeKey
  	// string.
  	cacheKey.setFiAltITyp(this.fiAltITyp);
  	cacheKey.setFiAltI(this.fiAltI);
			cacheKey.setQuoteD(this.quoteD);
			cacheKey.setActMnem(this.actMnem);
			cacheKey.setQuoteTyp(this.quoteTyp);
	

    	return cacheKey;
    }
      static {
    // Registers a factory under id 36, so GemFire's DataSerializer can create this class by that
    // id while reading. The id is tied to the serialized bytes, so it must stay the same wherever
    // this data is read.
    Instantiator.register(new Instantiator(RDSClosingPriceImpl.class, 36) {
      public DataSerializable newInstance() {
	    // Returns a blank version-2.0 instance; fromData then fills it from the stream.
	    return new RDSClosingPriceImpl();
      }
    }, false);
  }
            
    /**
     * Read this object using the data input stream.  
     */
    @Override
    public void fromData(DataInput input) 
        throws IOException, ClassNotFoundException {
        // The base state comes first because toData writes super.toData first. Both sides must
        // keep the same order.
        super.fromData(input);  
        int length = 0;
  
        
        try {
            // Turns off key rebuilding so the two key setters inside v1_0fromData do not build the
            // key from a half-read record. The finally block below turns it back on.
            this.updateCompositeKeyFlag = false;
        

  
            // An int comes before each section. A value of 0 means the writer put no more
            // sections, so the fields not read keep their constructor defaults. For example, if
            // only v1_0 and v1_1 are present, the third read returns 0, ccy stays NULL_STRING, and
            // the base cross-version data is not read.
            length = DataSerializerHelper.readInt(input);
            
            if(length == 0) return;
    
            this.v1_0fromData(input);    
            
            length = DataSerializerHelper.readInt(input);
            
            if(length == 0) return;
    
            this.v1_1fromData(input);    
            
            length = DataSerializerHelper.readInt(input);
            
            if(length == 0) return;
    
            this.v1_2fromData(input);    
            
            length = DataSerializerHelper.readInt(input);
            
            if(length == 0) return;
    
            this.v2_0fromData(input);    
            
            
    
            // Reached only when all four known sections were present. Whatever follows them is
            // left to DataSerializerHelper.skipFutureVersion.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on every exit, whether an early return or an exception, so the flag is always
            // back on and compositeKey is rebuilt once from whatever fiAltITyp and fiAltI were
            // read.
            this.updateCompositeKeyFlag = true;
            this.updateCompositeKey();
        }   

    }
    
    private void v1_0fromData(DataInput input) 
        throws IOException, ClassNotFoundException {
        // Reads fields in exactly the order v1_0toData writes them. Moving, adding or removing a
        // line here without the same change there misaligns every later field in the stream.
        this.setActionC(DataSerializerHelper.readString( input));
        this.setFiAltITyp(DataSerializerHelper.readString( input));
        // This setter would normally rebuild the key. The flag is off during fromData, so the call
        // leaves compositeKey alone.
        this.setFiAltI(DataSerializerHelper.readString( input));
        // Primitives go through GemFire's DataSerializer, while strings go through
        // DataSerializerHelper. The pairing of each field with its reader must match the writer
        // used in v1_0toData.
        this.setBidPValA(DataSerializer.readPrimitiveDouble( input));
        this.setAskPValA(DataSerializer.readPrimitiveDouble( input));
        this.setQuoteD(DataSerializer.readPrimitiveLong( input));
        this.setQuoteTyp(DataSerializerHelper.readString( input));
        this.setFiTyp(DataSerializerHelper.readString( input));
        this.setFiSubTyp(DataSerializerHelper.readString( input));
        this.setMidLPValA(DataSerializer.readPrimitiveDouble( input));
        this.setBidYld(DataSerializer.readPrimitiveDouble( input));
        this.setAskYld(DataSerializer.readPrimitiveDouble( input));
        this.setYldBss(DataSerializer.readPrimitiveInt( input));
        this.setMidLYld(DataSerializer.readPrimitiveDouble( input));
        this.setBidSprd(DataSerializer.readPrimitiveDouble( input));
        this.setAskSprd(DataSerializer.readPrimitiveDouble( input));
        this.setBmrkSprdTyp(DataSerializerHelper.readString( input));
        this.setBidAskSprd(DataSerializer.readPrimitiveDouble( input));
        this.setBidAskSprdTyp(DataSerializerHelper.readString( input));
        this.setCpnAdjSprd(DataSerializer.readPrimitiveDouble( input));
        this.setAssetSwpSprd(DataSerializer.readPrimitiveDouble( input));
        this.setBmrkFiAI(DataSerializerHelper.readString( input));
        this.setBmrkFiAITyp(DataSerializerHelper.readString( input));
        this.setBmrkFiTyp(DataSerializerHelper.readString( input));
        this.setUser(DataSerializerHelper.readString( input));
        this.setUserTyp(DataSerializerHelper.readString( input));
        this.setUserGrp(DataSerializerHelper.readString( input));
        this.setCloseStlmtD(DataSerializer.readPrimitiveLong( input));
        this.setBrchC(DataSerializerHelper.readString( input));
        this.setGenFiAltI(DataSerializerHelper.readString( input));
        this.setGenFiAltITyp(DataSerializerHelper.readString( input));
        this.setStlmtSprdA(DataSerializer.readPrimitiveDouble( input));
        this.setStlmtMnth(DataSerializerHelper.readString( input));
        this.setCPrcMnem(DataSerializerHelper.readString( input));
        this.setTrdDsk(DataSerializerHelper.readString( input));
        this.setFwdSprd1(DataSerializer.readPrimitiveDouble( input));
        this.setFwdSprd2(DataSerializer.readPrimitiveDouble( input));
        this.setFwdSprd3(DataSerializer.readPrimitiveDouble( input));
        this.setCnstntPrpyR(DataSerializer.readPrimitiveDouble( input));
        this.setRskFreeR(DataSerializer.readPrimitiveDouble( input));
        this.setFwdStlmtC(DataSerializer.readPrimitiveInt( input));
        this.setAnlytcTyp1(DataSerializerHelper.readString( input));
        this.setAnlytcVal1(DataSerializer.readPrimitiveDouble( input));
        this.setAnlytcTyp2(DataSerializerHelper.readString( input));
        this.setAnlytcVal2(DataSerializer.readPrimitiveDouble( input));
        this.setAnlytcTyp3(DataSerializerHelper.readString( input));
        this.setAnlytcVal3(DataSerializer.readPrimitiveDouble( input));
        this.setCustmTyp1(DataSerializerHelper.readString( input));
        this.setCustmVal1(DataSerializerHelper.readString( input));
        this.setCustmTyp2(DataSerializerHelper.readString( input));
        this.setCustmVal2(DataSerializerHelper.readString( input));
        this.setCustmTyp3(DataSerializerHelper.readString( input));
        this.setCustmVal3(DataSerializerHelper.readString( input));
    }
    
    private void v1_1fromData(DataInput input) 
        throws IOException, ClassNotFoundException {
        // The second section holds only actMnem. A stream that ends after v1_0 leaves it at
        // NULL_STRING.
        this.setActMnem(DataSerializerHelper.readString( input));
    }
    
    private void v1_2fromData(DataInput input) 
        throws IOException, ClassNotFoundException {
        // The third section holds only ccy, which is read after actMnem.
        this.setCcy(DataSerializerHelper.readString( input));
    }
    
    private void v2_0fromData(DataInput input) 
        throws IOException, ClassNotFoundException {
        // The fourth section carries no fields of this class; it hands the stream to the base
        // class's cross-version reader.
        super.baseCrossVersionFromData(input);
    }
    

    
    /**
     * Write this object using the data output output object.
     * 
     * @param output
     * @throws IOException
     */
    @Override
    public void toData(DataOutput output) 
        throws IOException {
        // The base state is written before this class's sections, matching the super.fromData call
        // at the start of fromData.
        super.toData(output);

        java.io.DataOutput bulkOutput = null;

        // Each section is written through its own bulk output and closed before the next one
        // starts. fromData expects one int before each section and treats 0 as the end, so this
        // framing and the read side must stay in step.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        this.v1_0toData(bulkOutput);
        ((BulkDataOutputStream)bulkOutput).close();


        // The sections are written in the order v1_0, v1_1, v1_2, v2_0, which is the same order
        // fromData reads them. A new field belongs in a new section after the last one, so readers
        // that stop early still line up.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        this.v1_1toData(bulkOutput);
        ((BulkDataOutputStream)bulkOutput).close();


        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        this.v1_2toData(bulkOutput);
        ((BulkDataOutputStream)bulkOutput).close();


        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        this.v2_0toData(bulkOutput);
        ((BulkDataOutputStream)bulkOutput).close();

        
        // Ends the record after the fourth section; the reader passes over what follows through
        // skipFutureVersion.
        DataSerializerHelper.writeEndFlag(output);
        
    }

    /**
     * This serializes version 1.0
     * 
     * @param output
     * @throws IOException
     */
    private void v1_0toData(DataOutput output) 
        throws IOException {
        // The write order here defines the layout for this section. v1_0fromData must read the
        // same fields, with the same types, in the same sequence.
        DataSerializerHelper.writeString(this.actionC, output); 
        DataSerializerHelper.writeString(this.fiAltITyp, output); 
        DataSerializerHelper.writeString(this.fiAltI, output); 
        // Sentinels are written as ordinary values, so a NaN or MIN_VALUE comes back unchanged and
        // still means "unset" after reading.
        DataSerializer.writePrimitiveDouble(this.bidPValA, output); 
        DataSerializer.writePrimitiveDouble(this.askPValA, output); 
        DataSerializer.writePrimitiveLong(this.quoteD, output); 
        DataSerializerHelper.writeString(this.quoteTyp, output); 
        DataSerializerHelper.writeString(this.fiTyp, output); 
        DataSerializerHelper.writeString(this.fiSubTyp, output); 
        DataSerializer.writePrimitiveDouble(this.midLPValA, output); 
        DataSerializer.writePrimitiveDouble(this.bidYld, output); 
        DataSerializer.writePrimitiveDouble(this.askYld, output); 
        DataSerializer.writePrimitiveInt(this.yldBss, output); 
        DataSerializer.writePrimitiveDouble(this.midLYld, output); 
        DataSerializer.writePrimitiveDouble(this.bidSprd, output); 
        DataSerializer.writePrimitiveDouble(this.askSprd, output); 
        DataSerializerHelper.writeString(this.bmrkSprdTyp, output); 
        DataSerializer.writePrimitiveDouble(this.bidAskSprd, output); 
        DataSerializerHelper.writeString(this.bidAskSprdTyp, output); 
        DataSerializer.writePrimitiveDouble(this.cpnAdjSprd, output); 
        DataSerializer.writePrimitiveDouble(this.assetSwpSprd, output); 
        DataSerializerHelper.writeString(this.bmrkFiAI, output); 
        DataSerializerHelper.writeString(this.bmrkFiAITyp, output); 
        DataSerializerHelper.writeString(this.bmrkFiTyp, output); 
        DataSerializerHelper.writeString(this.user, output); 
        DataSerializerHelper.writeString(this.userTyp, output); 
        DataSerializerHelper.writeString(this.userGrp, output); 
        DataSerializer.writePrimitiveLong(this.closeStlmtD, output); 
        DataSerializerHelper.writeString(this.brchC, output); 
        DataSerializerHelper.writeString(this.genFiAltI, output); 
        DataSerializerHelper.writeString(this.genFiAltITyp, output); 
        DataSerializer.writePrimitiveDouble(this.stlmtSprdA, output); 
        DataSerializerHelper.writeString(this.stlmtMnth, output); 
        DataSerializerHelper.writeString(this.cPrcMnem, output); 
        DataSerializerHelper.writeString(this.trdDsk, output); 
        DataSerializer.writePrimitiveDouble(this.fwdSprd1, output); 
        DataSerializer.writePrimitiveDouble(this.fwdSprd2, output); 
        DataSerializer.writePrimitiveDouble(this.fwdSprd3, output); 
        DataSerializer.writePrimitiveDouble(this.cnstntPrpyR, output); 
        DataSerializer.writePrimitiveDouble(this.rskFreeR, output); 
        DataSerializer.writePrimitiveInt(this.fwdStlmtC, output); 
        DataSerializerHelper.writeString(this.anlytcTyp1, output); 
        DataSerializer.writePrimitiveDouble(this.anlytcVal1, output); 
        DataSerializerHelper.writeString(this.anlytcTyp2, output); 
        DataSerializer.writePrimitiveDouble(this.anlytcVal2, output); 
        DataSerializerHelper.writeString(this.anlytcTyp3, output); 
        DataSerializer.writePrimitiveDouble(this.anlytcVal3, output); 
        DataSerializerHelper.writeString(this.custmTyp1, output); 
        DataSerializerHelper.writeString(this.custmVal1, output); 
        DataSerializerHelper.writeString(this.custmTyp2, output); 
        DataSerializerHelper.writeString(this.custmVal2, output); 
        DataSerializerHelper.writeString(this.custmTyp3, output); 
        DataSerializerHelper.writeString(this.custmVal3, output); 
    }

    /**
     * This serializes version 1.1
     * 
     * @param output
     * @throws IOException
     */
    private void v1_1toData(DataOutput output) 
        throws IOException {
        // A single string, read back by v1_1fromData.
        DataSerializerHelper.writeString(this.actMnem, output); 
    }

    /**
     * This serializes version 1.2
     * 
     * @param output
     * @throws IOException
     */
    private void v1_2toData(DataOutput output) 
        throws IOException {
        // A single string, read back by v1_2fromData.
        DataSerializerHelper.writeString(this.ccy, output); 
    }

    /**
     * This serializes version 2.0
     * 
     * @param output
     * @throws IOException
     */
    private void v2_0toData(DataOutput output) 
        throws IOException {
        // Writes only the base class's cross-version data, read back by v2_0fromData through
        // baseCrossVersionFromData.
        super.baseCrossVersionToData(output);
    }

      /**
     * Custom readObject routine to deal with transient fields
     * 
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java serialization restores the non-transient fields here. It does not run field
        // initializers, so compositeKey is null and the flag is false at this point.
        in.defaultReadObject();
        // Turns the flag back on so later setters keep the key current, then rebuilds the key from
        // the restored fiAltITyp and fiAltI.
        this.updateCompositeKeyFlag = true;
        this.updateCompositeKey();
    }
} // end of class
