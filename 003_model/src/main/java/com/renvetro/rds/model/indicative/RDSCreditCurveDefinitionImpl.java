/*
 * Holds one credit curve definition record as a cache value that GemFire can serialize: scalar
 * fields plus two keyed child collections, definition entries and clearing houses. Children are
 * stored in synchronized maps keyed by each child's getKey(), and setting a child with an existing
 * key replaces the old one. fitAllStringLengths bounds the string fields before storage, and
 * isValid checks the required fields and every child. toData writes the fields as a fixed sequence
 * of version sections, and fromData reads them back in the same order, stopping early when a
 * section marker is zero. getCacheKey copies the identifying subset of fields into a separate key
 * object.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Time-series model value whose unset fields hold sentinels: NULL_STRING for strings, MIN_VALUE
 * for int and long, NaN for the double. The nested child types are inner classes, so each child is
 * bound to the parent instance that created it.
 */
@SuppressWarnings("serial")
public class RDSCreditCurveDefinitionImpl extends AbstractRDSTimeSeriesModelValue  implements RDSCreditCurveDefinition {

/**
 * Used only to report string fields that fitAllStringLengths truncates.
 */
private static final Logger logger = Logger.getLogger(RDSCreditCurveDefinitionImpl.class);

    /**
     * Stamped on every instance by the initializer below, and copied into the cache key by
     * getCacheKey.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 3;
	{
		// Runs for every constructor, including the no-argument one the Instantiator uses, so a
		// deserialized object reports 2.3 whatever version the incoming stream was written in.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	private static final long serialVersionUID = 1L;

    /* =========================
     *  Child objects of type "creditCurveDefn" managed as a Map
     */
    private	Map<String,RDSCreditCurveDefinition.CreditCurveDefinition> creditCurveDefnMap = Collections.synchronizedMap(new HashMap<String,RDSCreditCurveDefinition.CreditCurveDefinition>(2));

	/**
	 * Looks up by the key that getKey() produced when the child was stored; a child whose name was
	 * null is stored under the text "null".
	 */
	public RDSCreditCurveDefinition.CreditCurveDefinition getCreditCurveDefn(String key) {
		return creditCurveDefnMap.get(key);
	}

    /**
     * A null argument is ignored. A second child with the same key overwrites the first, so the
     * map never holds two children with one key.
     */
    public void setCreditCurveDefn(RDSCreditCurveDefinition.CreditCurveDefinition creditCurveDefn) {
	    if( creditCurveDefn != null) {
	        creditCurveDefnMap.put(creditCurveDefn.getKey(), creditCurveDefn);
	    }
	}

	/**
	 * Returns a new set copied from the map, so callers can iterate or change it without touching
	 * the stored children.
	 */
	public Set< Map.Entry<String, RDSCreditCurveDefinition.CreditCurveDefinition> > entriesCreditCurveDefn() {
		return new HashSet<Map.Entry<String, RDSCreditCurveDefinition.CreditCurveDefinition>>(creditCurveDefnMap.entrySet());
	}
	public Set<String> keysCreditCurveDefn() {
		return new HashSet<String>(creditCurveDefnMap.keySet());
	}
	public Collection<RDSCreditCurveDefinition.CreditCurveDefinition> valuesCreditCurveDefn() {
		return new ArrayList<RDSCreditCurveDefinition.CreditCurveDefinition>(creditCurveDefnMap.values());
	}
	/**
	 * Removes by the argument's key rather than by identity, so any object with the same key
	 * removes the stored child; null is ignored.
	 */
	public void removeCreditCurveDefn(RDSCreditCurveDefinition.CreditCurveDefinition creditCurveDefn) {
        if( creditCurveDefn != null) {
    		creditCurveDefnMap.remove(creditCurveDefn.getKey());
        }
	}

    /* =========================
     *  Child objects of type "creditCurveClrHouses" managed as a Map
     */
    private	Map<String,RDSCreditCurveDefinition.CreditCurveClearingHouses> creditCurveClrHousesMap = Collections.synchronizedMap(new HashMap<String,RDSCreditCurveDefinition.CreditCurveClearingHouses>(2));

	/**
	 * Clearing houses use the same keyed-map rules as the definition entries: lookup by getKey(),
	 * null ignored on set and remove, copies returned by the views.
	 */
	public RDSCreditCurveDefinition.CreditCurveClearingHouses getCreditCurveClrHouses(String key) {
		return creditCurveClrHousesMap.get(key);
	}

    /**
     * The key comes from crCrvClrHouse, so two clearing houses with the same name collapse into
     * one entry.
     */
    public void setCreditCurveClrHouses(RDSCreditCurveDefinition.CreditCurveClearingHouses creditCurveClrHouses) {
	    if( creditCurveClrHouses != null) {
	        creditCurveClrHousesMap.put(creditCurveClrHouses.getKey(), creditCurveClrHouses);
	    }
	}

	public Set< Map.Entry<String, RDSCreditCurveDefinition.CreditCurveClearingHouses> > entriesCreditCurveClrHouses() {
		return new HashSet<Map.Entry<String, RDSCreditCurveDefinition.CreditCurveClearingHouses>>(creditCurveClrHousesMap.entrySet());
	}
	public Set<String> keysCreditCurveClrHouses() {
		return new HashSet<String>(creditCurveClrHousesMap.keySet());
	}
	public Collection<RDSCreditCurveDefinition.CreditCurveClearingHouses> valuesCreditCurveClrHouses() {
		return new ArrayList<RDSCreditCurveDefinition.CreditCurveClearingHouses>(creditCurveClrHousesMap.values());
	}
	public void removeCreditCurveClrHouses(RDSCreditCurveDefinition.CreditCurveClearingHouses creditCurveClrHouses) {
        if( creditCurveClrHouses != null) {
    		creditCurveClrHousesMap.remove(creditCurveClrHouses.getKey());
        }
	}

    /**
     * Concatenation turns the int into text; an unset entityI gives "-2147483648", which isValid
     * rejects.
     */
    @Override
    public String getIdentifier() {
        return ""+entityI;
    }

    /**
     * A record is valid only when both dates are non-negative, entityI has been set, and every
     * child in both maps is valid. Empty maps pass.
     */
    @Override
	public boolean isValid()
	{
		if(this.getAsOfD()<0 || this.getValidD()<0)
		{
			return false;
		}
		if( entityI == Integer.MIN_VALUE )
		{
			return false;
		}

        // A child made with the no-argument constructor and never given a name fails here, because
        // its name still holds the NULL_STRING sentinel.
        Collection<RDSCreditCurveDefinition.CreditCurveDefinition> creditCurveDefnValues = creditCurveDefnMap.values();
        for( RDSCreditCurveDefinition.CreditCurveDefinition v : creditCurveDefnValues) {
            if( !v.isValid() ) {
                return false;
            }
        }
        Collection<RDSCreditCurveDefinition.CreditCurveClearingHouses> creditCurveClrHousesValues = creditCurveClrHousesMap.values();
        for( RDSCreditCurveDefinition.CreditCurveClearingHouses v : creditCurveClrHousesValues) {
            if( !v.isValid() ) {
                return false;
            }
        }
        return true;

	}

	/**
	 * Each default is a sentinel that objectAsString prints as "null". String sentinels are
	 * compared by identity, so a new string with the same content counts as a set value.
	 */
	private String actionC = NULL_STRING;
	private int entityI = Integer.MIN_VALUE;
	private String crCrvShrtC = NULL_STRING;
	private String crCrvRollRule = NULL_STRING;
	private long crCrvMatD = Long.MIN_VALUE;
	private String crDrvTrdDesk = NULL_STRING;
	private String crCrvActvF = NULL_STRING;
	private long crCrvId = Long.MIN_VALUE;
	private String crCrvIsPricing = NULL_STRING;
	private double crCrvRecRate = Double.NaN;
	private String crCrvExtName = NULL_STRING;
	private String crCrvIsDeflt = NULL_STRING;
	private long crCrvDfltD = Long.MIN_VALUE;
	private long crCrvNoticeD = Long.MIN_VALUE;
	private long crCrvStlmtD = Long.MIN_VALUE;
	private String crCrvDefnCrtnUsr = NULL_STRING;
	private long crCrvDefnCrtnTmstmp = Long.MIN_VALUE;
	private String crCrvDefnUpdtUsr = NULL_STRING;
	private long crCrvDefnUpdtTmstmp = Long.MIN_VALUE;
	private String crCrvDefnTicker = NULL_STRING;
	private String crCrvDefnCrcy = NULL_STRING;
	private String crCrvDefnSubord = NULL_STRING;
	private String crCrvDefnSrc = NULL_STRING;
	private String crCrvTransType = NULL_STRING;
	private String crCrvDefnDocClause = NULL_STRING;
	private String crCrvTyp = NULL_STRING;
	private String crCrvIsClearing = NULL_STRING;
	private long crCrvRefCrvId = Long.MIN_VALUE;
	private long crCrvAuctionD = Long.MIN_VALUE;
	private String crCrvIsFullCoupon = NULL_STRING;
	private String crCrvRollTyp = NULL_STRING;
	private long crCrvProtectionPayD = Long.MIN_VALUE;

static{
	// Registers a factory under class id 44 so GemFire can create an empty instance before calling
	// fromData. The id must not clash with any other registered class.
	Instantiator.register(
			      new Instantiator(RDSCreditCurveDefinitionImpl.class, (byte) 44) {
				    public DataSerializable newInstance() { return new RDSCreditCurveDefinitionImpl(); }
				  } , false
	);
}

	public String getActionC (){
		return actionC;
	}

	/**
	 * Stores the argument as given, null included; fitAllStringLengths and the serializers handle
	 * null separately from the NULL_STRING sentinel.
	 */
	public void setActionC(String actionC){
		this.actionC = actionC;
	}

	public int  getEntityI (){
		return entityI;
	}

	/**
	 * Integer.MIN_VALUE is the "unset" marker checked by isValid and objectAsString, so it cannot
	 * be stored as a real id.
	 */
	public void setEntityI(int entityI){
		this.entityI = entityI;
	}

	public String getCrCrvShrtC (){
		return crCrvShrtC;
	}

	public void setCrCrvShrtC(String crCrvShrtC){
		this.crCrvShrtC = crCrvShrtC;
	}

	public String getCrCrvRollRule (){
		return crCrvRollRule;
	}

	public void setCrCrvRollRule(String crCrvRollRule){
		this.crCrvRollRule = crCrvRollRule;
	}

	public long  getCrCrvMatD (){
		return crCrvMatD;
	}

	public void setCrCrvMatD(long crCrvMatD){
		this.crCrvMatD = crCrvMatD;
	}

	public String getCrDrvTrdDesk (){
		return crDrvTrdDesk;
	}

	public void setCrDrvTrdDesk(String crDrvTrdDesk){
		this.crDrvTrdDesk = crDrvTrdDesk;
	}

	public String getCrCrvActvF (){
		return crCrvActvF;
	}

	public void setCrCrvActvF(String crCrvActvF){
		this.crCrvActvF = crCrvActvF;
	}

	public long  getCrCrvId (){
		return crCrvId;
	}

	public void setCrCrvId(long crCrvId){
		this.crCrvId = crCrvId;
	}

	public String getCrCrvIsPricing (){
		return crCrvIsPricing;
	}

	public void setCrCrvIsPricing(String crCrvIsPricing){
		this.crCrvIsPricing = crCrvIsPricing;
	}

	public double  getCrCrvRecRate (){
		return crCrvRecRate;
	}

	/**
	 * Double.NaN marks the rate as unset; objectAsString tests it with Double.isNaN because NaN
	 * never equals itself.
	 */
	public void setCrCrvRecRate(double crCrvRecRate){
		this.crCrvRecRate = crCrvRecRate;
	}

	public String getCrCrvExtName (){
		return crCrvExtName;
	}

	public void setCrCrvExtName(String crCrvExtName){
		this.crCrvExtName = crCrvExtName;
	}

	public String getCrCrvIsDeflt (){
		return crCrvIsDeflt;
	}

	public void setCrCrvIsDeflt(String crCrvIsDeflt){
		this.crCrvIsDeflt = crCrvIsDeflt;
	}

	public long  getCrCrvDfltD (){
		return crCrvDfltD;
	}

	public void setCrCrvDfltD(long crCrvDfltD){
		this.crCrvDfltD = crCrvDfltD;
	}

	public long  getCrCrvNoticeD (){
		return crCrvNoticeD;
	}

	public void setCrCrvNoticeD(long crCrvNoticeD){
		this.crCrvNoticeD = crCrvNoticeD;
	}

	public long  getCrCrvStlmtD (){
		return crCrvStlmtD;
	}

	public void setCrCrvStlmtD(long crCrvStlmtD){
		this.crCrvStlmtD = crCrvStlmtD;
	}

	public String getCrCrvDefnCrtnUsr (){
		return crCrvDefnCrtnUsr;
	}

	public void setCrCrvDefnCrtnUsr(String crCrvDefnCrtnUsr){
		this.crCrvDefnCrtnUsr = crCrvDefnCrtnUsr;
	}

	public long  getCrCrvDefnCrtnTmstmp (){
		return crCrvDefnCrtnTmstmp;
	}

	public void setCrCrvDefnCrtnTmstmp(long crCrvDefnCrtnTmstmp){
		this.crCrvDefnCrtnTmstmp = crCrvDefnCrtnTmstmp;
	}

	public String getCrCrvDefnUpdtUsr (){
		return crCrvDefnUpdtUsr;
	}

	public void setCrCrvDefnUpdtUsr(String crCrvDefnUpdtUsr){
		this.crCrvDefnUpdtUsr = crCrvDefnUpdtUsr;
	}

	public long  getCrCrvDefnUpdtTmstmp (){
		return crCrvDefnUpdtTmstmp;
	}

	public void setCrCrvDefnUpdtTmstmp(long crCrvDefnUpdtTmstmp){
		this.crCrvDefnUpdtTmstmp = crCrvDefnUpdtTmstmp;
	}

	public String getCrCrvDefnTicker (){
		return crCrvDefnTicker;
	}

	public void setCrCrvDefnTicker(String crCrvDefnTicker){
		this.crCrvDefnTicker = crCrvDefnTicker;
	}

	public String getCrCrvDefnCrcy (){
		return crCrvDefnCrcy;
	}

	public void setCrCrvDefnCrcy(String crCrvDefnCrcy){
		this.crCrvDefnCrcy = crCrvDefnCrcy;
	}

	public String getCrCrvDefnSubord (){
		return crCrvDefnSubord;
	}

	public void setCrCrvDefnSubord(String crCrvDefnSubord){
		this.crCrvDefnSubord = crCrvDefnSubord;
	}

	public String getCrCrvDefnSrc (){
		return crCrvDefnSrc;
	}

	public void setCrCrvDefnSrc(String crCrvDefnSrc){
		this.crCrvDefnSrc = crCrvDefnSrc;
	}

	public String getCrCrvTransType (){
		return crCrvTransType;
	}

	public void setCrCrvTransType(String crCrvTransType){
		this.crCrvTransType = crCrvTransType;
	}

	public String getCrCrvDefnDocClause (){
		return crCrvDefnDocClause;
	}

	public void setCrCrvDefnDocClause(String crCrvDefnDocClause){
		this.crCrvDefnDocClause = crCrvDefnDocClause;
	}

	public String getCrCrvTyp (){
		return crCrvTyp;
	}

	public void setCrCrvTyp(String crCrvTyp){
		this.crCrvTyp = crCrvTyp;
	}

	public String getCrCrvIsClearing (){
		return crCrvIsClearing;
	}

	public void setCrCrvIsClearing(String crCrvIsClearing){
		this.crCrvIsClearing = crCrvIsClearing;
	}

	public long  getCrCrvRefCrvId (){
		return crCrvRefCrvId;
	}

	public void setCrCrvRefCrvId(long crCrvRefCrvId){
		this.crCrvRefCrvId = crCrvRefCrvId;
	}

	public long  getCrCrvAuctionD (){
		return crCrvAuctionD;
	}

	public void setCrCrvAuctionD(long crCrvAuctionD){
		this.crCrvAuctionD = crCrvAuctionD;
	}

	public String getCrCrvIsFullCoupon (){
		return crCrvIsFullCoupon;
	}

	public void setCrCrvIsFullCoupon(String crCrvIsFullCoupon){
		this.crCrvIsFullCoupon = crCrvIsFullCoupon;
	}

	public String getCrCrvRollTyp (){
		return crCrvRollTyp;
	}

	public void setCrCrvRollTyp(String crCrvRollTyp){
		this.crCrvRollTyp = crCrvRollTyp;
	}

	public long  getCrCrvProtectionPayD (){
		return crCrvProtectionPayD;
	}

	public void setCrCrvProtectionPayD(long crCrvProtectionPayD){
		this.crCrvProtectionPayD = crCrvProtectionPayD;
	}

	/**
	 * Bounds every string field to its column width before the record is stored. Most fields are
	 * logged and cut down to the limit. crCrvIsClearing, crCrvIsFullCoupon and crCrvRollTyp throw
	 * IllegalStateException instead, and so do the children's key fields. Any throw leaves earlier
	 * fields already truncated.
	 */
	@Override
    public void fitAllStringLengths()
	{
		// Null values are skipped. For example, an actionC of "ABCDEF" (6 characters, limit 4) is
		// logged and becomes "ABCD".
		if( actionC != null && actionC.length() > 4 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
			actionC = actionC.substring(0, 4);
		}
		if( crCrvShrtC != null && crCrvShrtC.length() > 20 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvShrtC" + ": expected [" + 20 + "] got " + crCrvShrtC + "[" + crCrvShrtC.length() + "]");
			crCrvShrtC = crCrvShrtC.substring(0, 20);
		}
		if( crCrvRollRule != null && crCrvRollRule.length() > 50 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvRollRule" + ": expected [" + 50 + "] got " + crCrvRollRule + "[" + crCrvRollRule.length() + "]");
			crCrvRollRule = crCrvRollRule.substring(0, 50);
		}
		if( crDrvTrdDesk != null && crDrvTrdDesk.length() > 250 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crDrvTrdDesk" + ": expected [" + 250 + "] got " + crDrvTrdDesk + "[" + crDrvTrdDesk.length() + "]");
			crDrvTrdDesk = crDrvTrdDesk.substring(0, 250);
		}
		if( crCrvActvF != null && crCrvActvF.length() > 1 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvActvF" + ": expected [" + 1 + "] got " + crCrvActvF + "[" + crCrvActvF.length() + "]");
			crCrvActvF = crCrvActvF.substring(0, 1);
		}
		if( crCrvIsPricing != null && crCrvIsPricing.length() > 1 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvIsPricing" + ": expected [" + 1 + "] got " + crCrvIsPricing + "[" + crCrvIsPricing.length() + "]");
			crCrvIsPricing = crCrvIsPricing.substring(0, 1);
		}
		if( crCrvExtName != null && crCrvExtName.length() > 20 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvExtName" + ": expected [" + 20 + "] got " + crCrvExtName + "[" + crCrvExtName.length() + "]");
			crCrvExtName = crCrvExtName.substring(0, 20);
		}
		if( crCrvIsDeflt != null && crCrvIsDeflt.length() > 1 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvIsDeflt" + ": expected [" + 1 + "] got " + crCrvIsDeflt + "[" + crCrvIsDeflt.length() + "]");
			crCrvIsDeflt = crCrvIsDeflt.substring(0, 1);
		}
		if( crCrvDefnCrtnUsr != null && crCrvDefnCrtnUsr.length() > 10 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnCrtnUsr" + ": expected [" + 10 + "] got " + crCrvDefnCrtnUsr + "[" + crCrvDefnCrtnUsr.length() + "]");
			crCrvDefnCrtnUsr = crCrvDefnCrtnUsr.substring(0, 10);
		}
		if( crCrvDefnUpdtUsr != null && crCrvDefnUpdtUsr.length() > 10 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnUpdtUsr" + ": expected [" + 10 + "] got " + crCrvDefnUpdtUsr + "[" + crCrvDefnUpdtUsr.length() + "]");
			crCrvDefnUpdtUsr = crCrvDefnUpdtUsr.substring(0, 10);
		}
		if( crCrvDefnTicker != null && crCrvDefnTicker.length() > 10 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnTicker" + ": expected [" + 10 + "] got " + crCrvDefnTicker + "[" + crCrvDefnTicker.length() + "]");
			crCrvDefnTicker = crCrvDefnTicker.substring(0, 10);
		}
		// Limit 3: a value such as "ABCD" becomes "ABC" after the error is logged.
		if( crCrvDefnCrcy != null && crCrvDefnCrcy.length() > 3 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnCrcy" + ": expected [" + 3 + "] got " + crCrvDefnCrcy + "[" + crCrvDefnCrcy.length() + "]");
			crCrvDefnCrcy = crCrvDefnCrcy.substring(0, 3);
		}
		if( crCrvDefnSubord != null && crCrvDefnSubord.length() > 10 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnSubord" + ": expected [" + 10 + "] got " + crCrvDefnSubord + "[" + crCrvDefnSubord.length() + "]");
			crCrvDefnSubord = crCrvDefnSubord.substring(0, 10);
		}
		if( crCrvDefnSrc != null && crCrvDefnSrc.length() > 10 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnSrc" + ": expected [" + 10 + "] got " + crCrvDefnSrc + "[" + crCrvDefnSrc.length() + "]");
			crCrvDefnSrc = crCrvDefnSrc.substring(0, 10);
		}
		if( crCrvTransType != null && crCrvTransType.length() > 50 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvTransType" + ": expected [" + 50 + "] got " + crCrvTransType + "[" + crCrvTransType.length() + "]");
			crCrvTransType = crCrvTransType.substring(0, 50);
		}
		if( crCrvDefnDocClause != null && crCrvDefnDocClause.length() > 150 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvDefnDocClause" + ": expected [" + 150 + "] got " + crCrvDefnDocClause + "[" + crCrvDefnDocClause.length() + "]");
			crCrvDefnDocClause = crCrvDefnDocClause.substring(0, 150);
		}
		if( crCrvTyp != null && crCrvTyp.length() > 150 )
		{
			logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvTyp" + ": expected [" + 150 + "] got " + crCrvTyp + "[" + crCrvTyp.length() + "]");
			crCrvTyp = crCrvTyp.substring(0, 150);
		}
        // These three limits throw instead of truncating, so a caller must catch the exception or
        // shorten the value first; any fields after the failing one are left unchecked.
        if( crCrvIsClearing != null && crCrvIsClearing.length() > 1 ) {
            throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".crCrvIsClearing");
        }
        if( crCrvIsFullCoupon != null && crCrvIsFullCoupon.length() > 1 ) {
            throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".crCrvIsFullCoupon");
        }
        if( crCrvRollTyp != null && crCrvRollTyp.length() > 50 ) {
            throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".crCrvRollTyp");
        }
		// Cascades the check to each child. The casts require stored children to be the Impl
		// types, as v1_0toData and v2_1toData also assume.
		Iterator<RDSCreditCurveDefinition.CreditCurveDefinition> creditCurveDefnIter = creditCurveDefnMap.values().iterator();
		while( creditCurveDefnIter.hasNext() )
		{
			((RDSCreditCurveDefinitionImpl.CreditCurveDefinitionImpl)(creditCurveDefnIter.next())).fitAllStringLengths();
		}
		Iterator<RDSCreditCurveDefinition.CreditCurveClearingHouses> creditCurveClrHousesIter = creditCurveClrHousesMap.values().iterator();
		while( creditCurveClrHousesIter.hasNext() )
		{
			((RDSCreditCurveDefinitionImpl.CreditCurveClearingHousesImpl)(creditCurveClrHousesIter.next())).fitAllStringLengths();
		}
	}

	/**
	 * Builds a multi-line dump, one "name: [value]" line per field, with sentinels shown as
	 * "null", followed by each child's own dump between header and footer lines.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// The base dates count as set only when positive, so 0 prints "null" here, while field
		// dates below print "null" only for Long.MIN_VALUE.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

		// The star has no newline, so it is printed at the start of the entityI line.
		buf.append("*");
		buf.append("entityI").append(": [").append(entityI == Integer.MIN_VALUE ? "null" : entityI).append("]\n");
		buf.append("crCrvShrtC").append(": [").append(crCrvShrtC == NULL_STRING ? "null" : crCrvShrtC).append("]\n");
		buf.append("crCrvRollRule").append(": [").append(crCrvRollRule == NULL_STRING ? "null" : crCrvRollRule).append("]\n");
		// Only the Long.MIN_VALUE sentinel prints "null"; a value of 0 prints as the epoch date
		// followed by "(0)".
		buf.append("crCrvMatD").append(": [").append(crCrvMatD == Long.MIN_VALUE ? "null" : new Date(crCrvMatD)).append(" (").append(crCrvMatD).append(")]\n");
		buf.append("crDrvTrdDesk").append(": [").append(crDrvTrdDesk == NULL_STRING ? "null" : crDrvTrdDesk).append("]\n");
		buf.append("crCrvActvF").append(": [").append(crCrvActvF == NULL_STRING ? "null" : crCrvActvF).append("]\n");
		buf.append("crCrvId").append(": [").append(crCrvId == Long.MIN_VALUE ? "null" : crCrvId).append("]\n");
		buf.append("crCrvIsPricing").append(": [").append(crCrvIsPricing == NULL_STRING ? "null" : crCrvIsPricing).append("]\n");
		buf.append("crCrvRecRate").append(": [").append(Double.isNaN(crCrvRecRate) ? "null" : crCrvRecRate).append("]\n");
		buf.append("crCrvExtName").append(": [").append(crCrvExtName == NULL_STRING ? "null" : crCrvExtName).append("]\n");
		buf.append("crCrvIsDeflt").append(": [").append(crCrvIsDeflt == NULL_STRING ? "null" : crCrvIsDeflt).append("]\n");
		buf.append("crCrvDfltD").append(": [").append(crCrvDfltD == Long.MIN_VALUE ? "null" : new Date(crCrvDfltD)).append(" (").append(crCrvDfltD).append(")]\n");
		buf.append("crCrvNoticeD").append(": [").append(crCrvNoticeD == Long.MIN_VALUE ? "null" : new Date(crCrvNoticeD)).append(" (").append(crCrvNoticeD).append(")]\n");
		buf.append("crCrvStlmtD").append(": [").append(crCrvStlmtD == Long.MIN_VALUE ? "null" : new Date(crCrvStlmtD)).append(" (").append(crCrvStlmtD).append(")]\n");
		buf.append("crCrvDefnCrtnUsr").append(": [").append(crCrvDefnCrtnUsr == NULL_STRING ? "null" : crCrvDefnCrtnUsr).append("]\n");
		buf.append("crCrvDefnCrtnTmstmp").append(": [").append(crCrvDefnCrtnTmstmp == Long.MIN_VALUE ? "null" : new Date(crCrvDefnCrtnTmstmp)).append(" (").append(crCrvDefnCrtnTmstmp).append(")]\n");
		buf.append("crCrvDefnUpdtUsr").append(": [").append(crCrvDefnUpdtUsr == NULL_STRING ? "null" : crCrvDefnUpdtUsr).append("]\n");
		buf.append("crCrvDefnUpdtTmstmp").append(": [").append(crCrvDefnUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(crCrvDefnUpdtTmstmp)).append(" (").append(crCrvDefnUpdtTmstmp).append(")]\n");
		buf.append("crCrvDefnTicker").append(": [").append(crCrvDefnTicker == NULL_STRING ? "null" : crCrvDefnTicker).append("]\n");
		buf.append("crCrvDefnCrcy").append(": [").append(crCrvDefnCrcy == NULL_STRING ? "null" : crCrvDefnCrcy).append("]\n");
		buf.append("crCrvDefnSubord").append(": [").append(crCrvDefnSubord == NULL_STRING ? "null" : crCrvDefnSubord).append("]\n");
		buf.append("crCrvDefnSrc").append(": [").append(crCrvDefnSrc == NULL_STRING ? "null" : crCrvDefnSrc).append("]\n");
		buf.append("crCrvTransType").append(": [").append(crCrvTransType == NULL_STRING ? "null" : crCrvTransType).append("]\n");
		buf.append("crCrvDefnDocClause").append(": [").append(crCrvDefnDocClause == NULL_STRING ? "null" : crCrvDefnDocClause).append("]\n");
		buf.append("crCrvTyp").append(": [").append(crCrvTyp == NULL_STRING ? "null" : crCrvTyp).append("]\n");
		buf.append("crCrvIsClearing").append(": [").append(crCrvIsClearing == NULL_STRING ? "null" : crCrvIsClearing).append("]\n");
		buf.append("crCrvRefCrvId").append(": [").append(crCrvRefCrvId == Long.MIN_VALUE ? "null" : crCrvRefCrvId).append("]\n");
		buf.append("crCrvAuctionD").append(": [").append(crCrvAuctionD == Long.MIN_VALUE ? "null" : new Date(crCrvAuctionD)).append(" (").append(crCrvAuctionD).append(")]\n");
		buf.append("crCrvIsFullCoupon").append(": [").append(crCrvIsFullCoupon == NULL_STRING ? "null" : crCrvIsFullCoupon).append("]\n");
		buf.append("crCrvRollTyp").append(": [").append(crCrvRollTyp == NULL_STRING ? "null" : crCrvRollTyp).append("]\n");
		buf.append("crCrvProtectionPayD").append(": [").append(crCrvProtectionPayD == Long.MIN_VALUE ? "null" : new Date(crCrvProtectionPayD)).append(" (").append(crCrvProtectionPayD).append(")]\n");
        // Children print in map iteration order, which a HashMap does not fix, so two dumps of the
        // same record may list entries differently.
        buf.append("==  creditCurveDefn entries ==\n");
        Collection<RDSCreditCurveDefinition.CreditCurveDefinition> values = creditCurveDefnMap.values();
        Iterator<RDSCreditCurveDefinition.CreditCurveDefinition> vIt = values.iterator();
        while(vIt.hasNext()) {
            RDSCreditCurveDefinition.CreditCurveDefinition v = vIt.next();
            buf.append(v.objectAsString());
        }
        buf.append("== creditCurveDefn ==\n");
        buf.append("==  creditCurveClrHouses entries ==\n");
        Collection<RDSCreditCurveDefinition.CreditCurveClearingHouses> values1 = creditCurveClrHousesMap.values();
        Iterator<RDSCreditCurveDefinition.CreditCurveClearingHouses> vIt1 = values1.iterator();
        while(vIt1.hasNext()) {
            RDSCreditCurveDefinition.CreditCurveClearingHouses v = vIt1.next();
            buf.append(v.objectAsString());
        }
        buf.append("== creditCurveClrHouses ==\n");

		return buf.toString();
	}

	/**
	 * Copies the base identity fields and the identifying subset of the record into a new key.
	 * Roll rule, maturity and other dates, user and timestamp fields, the children and the v2.2
	 * and v2.3 fields are not copied, so records differing only in those share one key.
	 */
	public RDSModel getCacheKey() {
		RDSCreditCurveDefinitionKey rDSCreditCurveDefinitionKey = new RDSCreditCurveDefinitionKey();		
		rDSCreditCurveDefinitionKey.setRDSI(getRDSI());
		rDSCreditCurveDefinitionKey.setAsOfD(getAsOfD());
		rDSCreditCurveDefinitionKey.setValidD(getValidD());
		rDSCreditCurveDefinitionKey.setModelMajorVersion(modelMajorVersion);
		rDSCreditCurveDefinitionKey.setModelMinorVersion(modelMinorVersion);
		rDSCreditCurveDefinitionKey.setBatchJobId(getBatchJobId());
		rDSCreditCurveDefinitionKey.setSrcSys(srcSys);
		rDSCreditCurveDefinitionKey.setPubUserID(pubUserID);
		rDSCreditCurveDefinitionKey.setIPAddress(iPAddress);
		rDSCreditCurveDefinitionKey.setEntityI(entityI);
		rDSCreditCurveDefinitionKey.setCrCrvShrtC(crCrvShrtC);
		rDSCreditCurveDefinitionKey.setCrCrvId(crCrvId);
		rDSCreditCurveDefinitionKey.setCrCrvExtName(crCrvExtName);
		rDSCreditCurveDefinitionKey.setCrCrvDefnTicker(crCrvDefnTicker);
		rDSCreditCurveDefinitionKey.setCrCrvDefnCrcy(crCrvDefnCrcy);
		rDSCreditCurveDefinitionKey.setCrCrvDefnSubord(crCrvDefnSubord);
		rDSCreditCurveDefinitionKey.setCrCrvDefnSrc(crCrvDefnSrc);
		rDSCreditCurveDefinitionKey.setCrCrvTransType(crCrvTransType);
		rDSCreditCurveDefinitionKey.setCrCrvDefnDocClause(crCrvDefnDocClause);
		rDSCreditCurveDefinitionKey.setCrCrvTyp(crCrvTyp);
		rDSCreditCurveDefinitionKey.setActionC(actionC);
		rDSCreditCurveDefinitionKey.setCrCrvIsClearing(crCrvIsClearing);

		return rDSCreditCurveDefinitionKey;
	}

	/**
	 * Reads the base part first, then one section per model version in the order toData wrote
	 * them. Before each section an int is read, and zero makes the method return, leaving every
	 * later field at its sentinel default.
	 */
	@Override
    public void fromData( DataInput input ) throws IOException,ClassNotFoundException
	{
		super.fromData( input );
        int length = 0;
	    try {
		    // A zero marker before v1_0 means no fields of this class follow, so the object keeps
		    // all defaults and empty maps.
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v1_0fromData(input);
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v1_1fromData(input);
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v1_2fromData(input);
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v2_0fromData(input);
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v2_1fromData(input);
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v2_2fromData(input);
		    length = DataSerializerHelper.readInt(input);
            if(length == 0) {
                return;
            }
            v2_3fromData(input);
		    // Called only after all seven sections have been read; the remaining input goes to the
		    // helper before the method returns.
		    DataSerializerHelper.skipFutureVersion(input);
        }
        catch( Throwable e ) {
            throw e;
        }
	}

    /**
     * Reads fields in exactly the order v1_0toData writes them; reordering either method without
     * the other would shift every later value into the wrong field.
     */
    private void v1_0fromData( DataInput input ) throws IOException,ClassNotFoundException {
		setActionC(DataSerializerHelper.readString( input ));
		setEntityI(DataSerializer.readPrimitiveInt( input ));
		setCrCrvShrtC(DataSerializerHelper.readString( input ));
		setCrCrvRollRule(DataSerializerHelper.readString( input ));
		setCrCrvMatD(DataSerializer.readPrimitiveLong( input ));
		setCrDrvTrdDesk(DataSerializerHelper.readString( input ));
		setCrCrvActvF(DataSerializerHelper.readString( input ));
		setCrCrvId(DataSerializer.readPrimitiveLong( input ));
		setCrCrvIsPricing(DataSerializerHelper.readString( input ));
		setCrCrvRecRate(DataSerializer.readPrimitiveDouble( input ));
		setCrCrvExtName(DataSerializerHelper.readString( input ));
		setCrCrvIsDeflt(DataSerializerHelper.readString( input ));
		setCrCrvDfltD(DataSerializer.readPrimitiveLong( input ));
		setCrCrvNoticeD(DataSerializer.readPrimitiveLong( input ));
		setCrCrvStlmtD(DataSerializer.readPrimitiveLong( input ));
		setCrCrvDefnCrtnUsr(DataSerializerHelper.readString( input ));
		setCrCrvDefnCrtnTmstmp(DataSerializer.readPrimitiveLong( input ));
		setCrCrvDefnUpdtUsr(DataSerializerHelper.readString( input ));
		setCrCrvDefnUpdtTmstmp(DataSerializer.readPrimitiveLong( input ));
		setCrCrvDefnTicker(DataSerializerHelper.readString( input ));
		setCrCrvDefnCrcy(DataSerializerHelper.readString( input ));
		setCrCrvDefnSubord(DataSerializerHelper.readString( input ));
		setCrCrvDefnSrc(DataSerializerHelper.readString( input ));
		// The count is followed by that many serialized children. Each is created as an inner
		// instance of this object and stored through setCreditCurveDefn, so a repeated key keeps
		// only the last child read.
		int creditCurveDefnSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < creditCurveDefnSize; i++) {
            CreditCurveDefinitionImpl value = new CreditCurveDefinitionImpl();
            value.fromData(input);
			this.setCreditCurveDefn(value);
		}
    }

    private void v1_1fromData( DataInput input ) throws IOException,ClassNotFoundException {
		setCrCrvTransType(DataSerializerHelper.readString( input ));
    }

    private void v1_2fromData( DataInput input ) throws IOException,ClassNotFoundException {
		setCrCrvDefnDocClause(DataSerializerHelper.readString( input ));
		setCrCrvTyp(DataSerializerHelper.readString( input ));
    }

    /**
     * The base class's cross-version fields sit in their own section between v1_2 and v2_1, so
     * they must stay at this position in both read and write.
     */
    private void v2_0fromData( DataInput input ) throws IOException,ClassNotFoundException {
        baseCrossVersionFromData( input );
    }

    /**
     * Clearing houses first appear in this section, so a stream that ends before v2_1 yields an
     * empty clearing house map.
     */
    private void v2_1fromData( DataInput input ) throws IOException,ClassNotFoundException {
		setCrCrvIsClearing(DataSerializerHelper.readString( input ));
		setCrCrvRefCrvId(DataSerializer.readPrimitiveLong( input ));
		int creditCurveClrHousesSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < creditCurveClrHousesSize; i++) {
            CreditCurveClearingHousesImpl value = new CreditCurveClearingHousesImpl();
            value.fromData(input);
			this.setCreditCurveClrHouses(value);
		}
    }

    private void v2_2fromData( DataInput input ) throws IOException,ClassNotFoundException {
		setCrCrvAuctionD(DataSerializer.readPrimitiveLong( input ));
		setCrCrvIsFullCoupon(DataSerializerHelper.readString( input ));
    }

    private void v2_3fromData( DataInput input ) throws IOException,ClassNotFoundException {
		setCrCrvRollTyp(DataSerializerHelper.readString( input ));
		setCrCrvProtectionPayD(DataSerializer.readPrimitiveLong( input ));
    }

	/**
	 * Writes the base part, then each version section through a fresh bulk stream from the helper
	 * that is closed before the next one opens, then an end flag. The section order must match the
	 * reads in fromData.
	 */
	@Override
    public void toData( DataOutput output ) throws IOException
	{
		super.toData( output );
	    BulkDataOutputStream bulkOutput = null;
	    // Each section gets its own stream so the sections stay separate units that fromData reads
	    // one by one.
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData( bulkOutput );
	    bulkOutput.close();
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_1toData( bulkOutput );
	    bulkOutput.close();
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_2toData( bulkOutput );
	    bulkOutput.close();
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData( bulkOutput );
	    bulkOutput.close();
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_1toData( bulkOutput );
	    bulkOutput.close();
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_2toData( bulkOutput );
	    bulkOutput.close();
	    bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_3toData( bulkOutput );
	    bulkOutput.close();
        // Written after all seven sections, and after any child data they contain.
        DataSerializerHelper.writeEndFlag(output);
	}

    /**
     * Writes the v1.0 fields in the same order v1_0fromData reads them, then the definition
     * children.
     */
    private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString( actionC, output );
		DataSerializer.writePrimitiveInt( entityI, output );
		DataSerializerHelper.writeString( crCrvShrtC, output );
		DataSerializerHelper.writeString( crCrvRollRule, output );
		DataSerializer.writePrimitiveLong( crCrvMatD, output );
		DataSerializerHelper.writeString( crDrvTrdDesk, output );
		DataSerializerHelper.writeString( crCrvActvF, output );
		DataSerializer.writePrimitiveLong( crCrvId, output );
		DataSerializerHelper.writeString( crCrvIsPricing, output );
		DataSerializer.writePrimitiveDouble( crCrvRecRate, output );
		DataSerializerHelper.writeString( crCrvExtName, output );
		DataSerializerHelper.writeString( crCrvIsDeflt, output );
		DataSerializer.writePrimitiveLong( crCrvDfltD, output );
		DataSerializer.writePrimitiveLong( crCrvNoticeD, output );
		DataSerializer.writePrimitiveLong( crCrvStlmtD, output );
		DataSerializerHelper.writeString( crCrvDefnCrtnUsr, output );
		DataSerializer.writePrimitiveLong( crCrvDefnCrtnTmstmp, output );
		DataSerializerHelper.writeString( crCrvDefnUpdtUsr, output );
		DataSerializer.writePrimitiveLong( crCrvDefnUpdtTmstmp, output );
		DataSerializerHelper.writeString( crCrvDefnTicker, output );
		DataSerializerHelper.writeString( crCrvDefnCrcy, output );
		DataSerializerHelper.writeString( crCrvDefnSubord, output );
		DataSerializerHelper.writeString( crCrvDefnSrc, output );
		// The size is taken before iterating, so the reader expects exactly that many children
		// after it.
		DataSerializerHelper.writeInt( creditCurveDefnMap.size(), output );
        Collection<RDSCreditCurveDefinition.CreditCurveDefinition> creditCurveDefnvalues = creditCurveDefnMap.values();
        Iterator<RDSCreditCurveDefinition.CreditCurveDefinition> it = creditCurveDefnvalues.iterator();
        while(it.hasNext()) {
            ((RDSCreditCurveDefinitionImpl.CreditCurveDefinitionImpl) it.next()).toData(output);
        }
    }

    private void v1_1toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString( crCrvTransType, output );
    }

    private void v1_2toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString( crCrvDefnDocClause, output );
		DataSerializerHelper.writeString( crCrvTyp, output );
    }

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

    /**
     * Writes the clearing flag, reference curve id, then the clearing house count and each child,
     * mirroring v2_1fromData.
     */
    private void v2_1toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString( crCrvIsClearing, output );
		DataSerializer.writePrimitiveLong( crCrvRefCrvId, output );
		DataSerializerHelper.writeInt( creditCurveClrHousesMap.size(), output );
        Collection<RDSCreditCurveDefinition.CreditCurveClearingHouses> creditCurveClrHousesvalues = creditCurveClrHousesMap.values();
        Iterator<RDSCreditCurveDefinition.CreditCurveClearingHouses> it = creditCurveClrHousesvalues.iterator();
        while(it.hasNext()) {
            ((RDSCreditCurveDefinitionImpl.CreditCurveClearingHousesImpl) it.next()).toData(output);
        }
    }

    private void v2_2toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveLong( crCrvAuctionD, output );
		DataSerializerHelper.writeString( crCrvIsFullCoupon, output );
    }

    private void v2_3toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString( crCrvRollTyp, output );
		DataSerializer.writePrimitiveLong( crCrvProtectionPayD, output );
    }

    /**
     * Java serialization restores fields with default handling only; the instance initializer
     * still sets the model version for the new object.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    /**
     * Returns three counts: index 0 is always 1 for the record itself, then the sizes of the two
     * child maps. For example, three definitions and one clearing house give {1, 3, 1}.
     */
    public int[] getEntityCount() {
        int[] counts = new int[3];

        counts[0] = 1;
        counts[1] = creditCurveDefnMap.size();
        counts[2] = creditCurveClrHousesMap.size();

        return counts;
    }

    /**
     * One keyed name/value entry attached to a parent record. As an inner class it keeps a
     * reference to the enclosing record, which it passes to the base constructor.
     */
    public class CreditCurveDefinitionImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSCreditCurveDefinition.CreditCurveDefinition, DataSerializable {
	private static final long serialVersionUID = 1L;

        /**
         * Used by the parent's fromData, which fills the fields afterwards; until then the entry
         * is invalid because its name is unset.
         */
        protected CreditCurveDefinitionImpl() {
            super(RDSCreditCurveDefinitionImpl.this);
        }

        public CreditCurveDefinitionImpl(String crCrvKeyNam) {
            super(RDSCreditCurveDefinitionImpl.this);
            this.crCrvKeyNam = crCrvKeyNam;
        }

        /**
         * The name is the map key; a null name gives the text "null".
         */
        @Override
        public String getKey() {
            return ""+crCrvKeyNam;
        }

        /**
         * Identity comparison with the sentinel, so any name set through a setter, even an empty
         * one, makes the entry valid.
         */
        @Override
        public boolean isValid() {
            return crCrvKeyNam != RDSObject.NULL_STRING;
        }

        private String crCrvKeyNam = RDSObject.NULL_STRING;
        private String crCrvKeyVal = RDSObject.NULL_STRING;

        @Override
		public String getCrCrvKeyNam() {
            return crCrvKeyNam;
        }

		public void setCrCrvKeyNam(String crCrvKeyNam) {
            this.crCrvKeyNam = crCrvKeyNam;
        }

        @Override
		public String getCrCrvKeyVal() {
            return crCrvKeyVal;
        }

		public void setCrCrvKeyVal(String crCrvKeyVal) {
            this.crCrvKeyVal = crCrvKeyVal;
        }

        /**
         * A name over 20 characters throws, while a value over 150 characters is logged and cut to
         * 150.
         */
        public void fitAllStringLengths()
        {
            if( crCrvKeyNam != null && crCrvKeyNam.length() > 20 ) {
                throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".crCrvKeyNam");
            }
            if( crCrvKeyVal != null && crCrvKeyVal.length() > 150 )
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvKeyVal" + ": expected [" + 150 + "] got " + crCrvKeyVal + "[" + crCrvKeyVal.length() + "]");
                crCrvKeyVal = crCrvKeyVal.substring(0, 150);
            }
        }

        /**
         * Prints the key line, then the star, which has no newline, so it begins the crCrvKeyNam
         * line.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");


            buf.append("*");
            buf.append("crCrvKeyNam").append(": [").append(crCrvKeyNam == RDSObject.NULL_STRING ? "null" : crCrvKeyNam).append("]\n");
            buf.append("crCrvKeyVal").append(": [").append(crCrvKeyVal == RDSObject.NULL_STRING ? "null" : crCrvKeyVal).append("]\n");

            return buf.toString();
        }

        /**
         * Reads one section marker; zero leaves both fields at the sentinel. Otherwise reads name
         * then value and passes the remaining input to skipFutureVersion.
         */
        @Override
        public void fromData( DataInput input ) throws IOException,ClassNotFoundException
        {
            int length = 0;
            try {
                length = DataSerializerHelper.readInt(input);
                if(length == 0) {
                    return;
                }
                v1_0fromData(input);
                DataSerializerHelper.skipFutureVersion(input);
            }
            catch( Throwable e ) {
                throw e;
            }
        }

        private void v1_0fromData( DataInput input ) throws IOException,ClassNotFoundException {
            setCrCrvKeyNam(DataSerializerHelper.readString( input ));
            setCrCrvKeyVal(DataSerializerHelper.readString( input ));
        }

        /**
         * Writes a single section through a bulk stream, then the end flag, in the layout this
         * class's fromData expects.
         */
        public void toData( DataOutput output ) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData( bulkOutput );
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }

        private void v1_0toData(DataOutput output) throws IOException {
            DataSerializerHelper.writeString( crCrvKeyNam, output );
            DataSerializerHelper.writeString( crCrvKeyVal, output );
        }
    }
    /**
     * One clearing house name attached to a parent record. Its only field is also its map key, so
     * the entry is valid exactly when a name has been set.
     */
    public class CreditCurveClearingHousesImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSCreditCurveDefinition.CreditCurveClearingHouses, DataSerializable {
	private static final long serialVersionUID = 1L;

        protected CreditCurveClearingHousesImpl() {
            super(RDSCreditCurveDefinitionImpl.this);
        }

        public CreditCurveClearingHousesImpl(String crCrvClrHouse) {
            super(RDSCreditCurveDefinitionImpl.this);
            this.crCrvClrHouse = crCrvClrHouse;
        }

        /**
         * Keyed by the clearing house name; a null name gives the text "null".
         */
        @Override
        public String getKey() {
            return ""+crCrvClrHouse;
        }

        @Override
        public boolean isValid() {
            return crCrvClrHouse != RDSObject.NULL_STRING;
        }

        private String crCrvClrHouse = RDSObject.NULL_STRING;

        @Override
		public String getCrCrvClrHouse() {
            return crCrvClrHouse;
        }

		public void setCrCrvClrHouse(String crCrvClrHouse) {
            this.crCrvClrHouse = crCrvClrHouse;
        }

        /**
         * Names over 20 characters throw rather than being truncated, which stops the parent's
         * check partway through.
         */
        public void fitAllStringLengths()
        {
            if( crCrvClrHouse != null && crCrvClrHouse.length() > 20 ) {
                throw new IllegalStateException("length is too long message for "+this.getClass().getName()+".crCrvClrHouse");
            }
        }

        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");


            buf.append("*");
            buf.append("crCrvClrHouse").append(": [").append(crCrvClrHouse == RDSObject.NULL_STRING ? "null" : crCrvClrHouse).append("]\n");

            return buf.toString();
        }

        /**
         * The single section is labelled v2_1 because clearing houses enter the parent format in
         * the parent's v2.1 section; the marker-zero rule is the same as for the definition
         * entries.
         */
        @Override
        public void fromData( DataInput input ) throws IOException,ClassNotFoundException
        {
            int length = 0;
            try {
                length = DataSerializerHelper.readInt(input);
                if(length == 0) {
                    return;
                }
                v2_1fromData(input);
                DataSerializerHelper.skipFutureVersion(input);
            }
            catch( Throwable e ) {
                throw e;
            }
        }

        private void v2_1fromData( DataInput input ) throws IOException,ClassNotFoundException {
            setCrCrvClrHouse(DataSerializerHelper.readString( input ));
        }

        /**
         * Written inside the parent's v2_1 section, so its layout must match this class's fromData
         * and the parent's clearing house loop.
         */
        public void toData( DataOutput output ) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v2_1toData( bulkOutput );
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }

        private void v2_1toData(DataOutput output) throws IOException {
            DataSerializerHelper.writeString( crCrvClrHouse, output );
        }
    }
}
