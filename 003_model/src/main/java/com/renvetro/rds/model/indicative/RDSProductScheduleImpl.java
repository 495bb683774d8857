/*
 * Holds one product's schedule record: four scalar identifiers (actionC, fII, cusip, iSIN) and ten
 * maps of inner entry objects, such as call, put, sink, coupon, factor, redemption and
 * payment-in-kind rows. Each inner class builds its map key from one of its fields. The outer
 * class's set, remove, validation, truncation, printing and counting methods walk all ten maps in
 * the same way. Serialization writes the superclass state first, then three versioned sections
 * (1.0, 2.0, 2.1) in a fixed order. fromData reads them back in that order and stops early when a
 * section's leading int is zero.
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
 * Each map is wrapped by Collections.synchronizedMap, so a single get, put or remove call is
 * atomic; the scalar fields have no such wrapper and are read and written directly.
 */
public class RDSProductScheduleImpl 
extends AbstractRDSTimeSeriesModelValue
implements RDSProductSchedule {
	/**
	 * Shared with the inner entry classes, which log through it when fitAllStringLengths trims an
	 * over-long string.
	 */
	private static final Logger logger = Logger.getLogger(RDSProductScheduleImpl.class);
	
	/**
	 * The major and minor numbers 2 and 1 match the newest section, v2_1, that toData writes and
	 * fromData reads.
	 */
	public final static int MODEL_MAJOR_VERSION = 2;

	public final static int MODEL_MINOR_VERSION = 1;
	{
	// Instance initializer that runs for every constructor and sets the inherited
	// modelMajorVersion and modelMinorVersion fields to 2 and 1 before any data is set;
	// getCacheKey copies these same fields into the key it builds.
	modelMajorVersion = MODEL_MAJOR_VERSION;
	modelMinorVersion = MODEL_MINOR_VERSION;
	}

	private static final long serialVersionUID = 1L;
	/**
	 * Alternate-identifier entries keyed by the string from each entry's getKey, which for
	 * InstrumentIdentifierImpl is its fiAltITyp; the map starts with capacity 2 and grows as
	 * entries are added.
	 */
	private Map<String, RDSProductSchedule.InstrumentIdentifier> rDSPrdAltFiMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.InstrumentIdentifier>(2));
	/**
	 * Looks up by the exact key string and returns null when nothing is stored under it.
	 */
	public RDSProductSchedule.InstrumentIdentifier getRDSPrdAltFi(String key){
	return rDSPrdAltFiMap.get(key);
	}
	/**
	 * A null argument is ignored. The key is read once at insertion, so a second entry with the
	 * same key replaces the first, and changing the key field of a stored entry later leaves it
	 * filed under its old key.
	 */
	public void setRDSPrdAltFi(RDSProductSchedule.InstrumentIdentifier rDSPrdAltFi){
	if(rDSPrdAltFi!=null){
	rDSPrdAltFiMap.put(rDSPrdAltFi.getKey(),rDSPrdAltFi);
	}
	}
	/**
	 * Returns a new HashSet built from the map's entries, so adding to or removing from the result
	 * leaves the map itself unchanged.
	 */
	public Set<Map.Entry<String, RDSProductSchedule.InstrumentIdentifier>> entriesRDSPrdAltFi(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.InstrumentIdentifier>>(rDSPrdAltFiMap.entrySet());
	}
	public Set<String> keysRDSPrdAltFi(){
	return new HashSet<String>(rDSPrdAltFiMap.keySet());
	}
	/**
	 * The returned list is a new ArrayList in the map's iteration order, which for a HashMap does
	 * not follow insertion order.
	 */
	public Collection<RDSProductSchedule.InstrumentIdentifier> valuesRDSPrdAltFi(){
	return new ArrayList<RDSProductSchedule.InstrumentIdentifier>(rDSPrdAltFiMap.values());
	}
	/**
	 * Removes whatever is stored under the argument's current key, so a different object with an
	 * equal key also removes the stored entry; a null argument or an absent key changes nothing.
	 */
	public void removeRDSPrdAltFi(RDSProductSchedule.InstrumentIdentifier rDSPrdAltFi){
	if(rDSPrdAltFi!=null){
	rDSPrdAltFiMap.remove(rDSPrdAltFi.getKey());
	}
	}
	/**
	 * Call entries are keyed by callD rendered in decimal, so a callD of 1000 is stored under
	 * "1000" and getRDSPrdCallSched needs that exact string. The same accessor pattern repeats for
	 * the put, sink, coupon, factor, redemption-event, redemption, coupon-event and
	 * payment-in-kind maps below.
	 */
	private Map<String, RDSProductSchedule.CallSchedule> rDSPrdCallSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.CallSchedule>(2));
	public RDSProductSchedule.CallSchedule getRDSPrdCallSched(String key){
	return rDSPrdCallSchedMap.get(key);
	}
	public void setRDSPrdCallSched(RDSProductSchedule.CallSchedule rDSPrdCallSched){
	if(rDSPrdCallSched!=null){
	rDSPrdCallSchedMap.put(rDSPrdCallSched.getKey(),rDSPrdCallSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.CallSchedule>> entriesRDSPrdCallSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.CallSchedule>>(rDSPrdCallSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdCallSched(){
	return new HashSet<String>(rDSPrdCallSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.CallSchedule> valuesRDSPrdCallSched(){
	return new ArrayList<RDSProductSchedule.CallSchedule>(rDSPrdCallSchedMap.values());
	}
	public void removeRDSPrdCallSched(RDSProductSchedule.CallSchedule rDSPrdCallSched){
	if(rDSPrdCallSched!=null){
	rDSPrdCallSchedMap.remove(rDSPrdCallSched.getKey());
	}
	}
	private Map<String, RDSProductSchedule.PutSchedule> rDSPrdPutSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.PutSchedule>(2));
	public RDSProductSchedule.PutSchedule getRDSPrdPutSched(String key){
	return rDSPrdPutSchedMap.get(key);
	}
	public void setRDSPrdPutSched(RDSProductSchedule.PutSchedule rDSPrdPutSched){
	if(rDSPrdPutSched!=null){
	rDSPrdPutSchedMap.put(rDSPrdPutSched.getKey(),rDSPrdPutSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.PutSchedule>> entriesRDSPrdPutSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.PutSchedule>>(rDSPrdPutSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdPutSched(){
	return new HashSet<String>(rDSPrdPutSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.PutSchedule> valuesRDSPrdPutSched(){
	return new ArrayList<RDSProductSchedule.PutSchedule>(rDSPrdPutSchedMap.values());
	}
	public void removeRDSPrdPutSched(RDSProductSchedule.PutSchedule rDSPrdPutSched){
	if(rDSPrdPutSched!=null){
	rDSPrdPutSchedMap.remove(rDSPrdPutSched.getKey());
	}
	}
	private Map<String, RDSProductSchedule.SinkSchedule> rDSPrdSinkSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.SinkSchedule>(2));
	public RDSProductSchedule.SinkSchedule getRDSPrdSinkSched(String key){
	return rDSPrdSinkSchedMap.get(key);
	}
	public void setRDSPrdSinkSched(RDSProductSchedule.SinkSchedule rDSPrdSinkSched){
	if(rDSPrdSinkSched!=null){
	rDSPrdSinkSchedMap.put(rDSPrdSinkSched.getKey(),rDSPrdSinkSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.SinkSchedule>> entriesRDSPrdSinkSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.SinkSchedule>>(rDSPrdSinkSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdSinkSched(){
	return new HashSet<String>(rDSPrdSinkSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.SinkSchedule> valuesRDSPrdSinkSched(){
	return new ArrayList<RDSProductSchedule.SinkSchedule>(rDSPrdSinkSchedMap.values());
	}
	public void removeRDSPrdSinkSched(RDSProductSchedule.SinkSchedule rDSPrdSinkSched){
	if(rDSPrdSinkSched!=null){
	rDSPrdSinkSchedMap.remove(rDSPrdSinkSched.getKey());
	}
	}
	/**
	 * Coupon rows are keyed by cpnEffD. Coupon-event rows use a field of the same name for their
	 * key but are kept in their own map, so equal dates in the two maps do not replace each other.
	 */
	private Map<String, RDSProductSchedule.CouponSchedule> rDSPrdCpnSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.CouponSchedule>(2));
	public RDSProductSchedule.CouponSchedule getRDSPrdCpnSched(String key){
	return rDSPrdCpnSchedMap.get(key);
	}
	public void setRDSPrdCpnSched(RDSProductSchedule.CouponSchedule rDSPrdCpnSched){
	if(rDSPrdCpnSched!=null){
	rDSPrdCpnSchedMap.put(rDSPrdCpnSched.getKey(),rDSPrdCpnSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.CouponSchedule>> entriesRDSPrdCpnSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.CouponSchedule>>(rDSPrdCpnSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdCpnSched(){
	return new HashSet<String>(rDSPrdCpnSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.CouponSchedule> valuesRDSPrdCpnSched(){
	return new ArrayList<RDSProductSchedule.CouponSchedule>(rDSPrdCpnSchedMap.values());
	}
	public void removeRDSPrdCpnSched(RDSProductSchedule.CouponSchedule rDSPrdCpnSched){
	if(rDSPrdCpnSched!=null){
	rDSPrdCpnSchedMap.remove(rDSPrdCpnSched.getKey());
	}
	}
	private Map<String, RDSProductSchedule.FactorSchedule> rDSPrdFctrSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.FactorSchedule>(2));
	public RDSProductSchedule.FactorSchedule getRDSPrdFctrSched(String key){
	return rDSPrdFctrSchedMap.get(key);
	}
	public void setRDSPrdFctrSched(RDSProductSchedule.FactorSchedule rDSPrdFctrSched){
	if(rDSPrdFctrSched!=null){
	rDSPrdFctrSchedMap.put(rDSPrdFctrSched.getKey(),rDSPrdFctrSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.FactorSchedule>> entriesRDSPrdFctrSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.FactorSchedule>>(rDSPrdFctrSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdFctrSched(){
	return new HashSet<String>(rDSPrdFctrSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.FactorSchedule> valuesRDSPrdFctrSched(){
	return new ArrayList<RDSProductSchedule.FactorSchedule>(rDSPrdFctrSchedMap.values());
	}
	public void removeRDSPrdFctrSched(RDSProductSchedule.FactorSchedule rDSPrdFctrSched){
	if(rDSPrdFctrSched!=null){
	rDSPrdFctrSchedMap.remove(rDSPrdFctrSched.getKey());
	}
	}
	private Map<String, RDSProductSchedule.RedemptionEventSchedule> rDSPrdRdmptnEvtSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.RedemptionEventSchedule>(2));
	public RDSProductSchedule.RedemptionEventSchedule getRDSPrdRdmptnEvtSched(String key){
	return rDSPrdRdmptnEvtSchedMap.get(key);
	}
	public void setRDSPrdRdmptnEvtSched(RDSProductSchedule.RedemptionEventSchedule rDSPrdRdmptnEvtSched){
	if(rDSPrdRdmptnEvtSched!=null){
	rDSPrdRdmptnEvtSchedMap.put(rDSPrdRdmptnEvtSched.getKey(),rDSPrdRdmptnEvtSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.RedemptionEventSchedule>> entriesRDSPrdRdmptnEvtSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.RedemptionEventSchedule>>(rDSPrdRdmptnEvtSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdRdmptnEvtSched(){
	return new HashSet<String>(rDSPrdRdmptnEvtSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.RedemptionEventSchedule> valuesRDSPrdRdmptnEvtSched(){
	return new ArrayList<RDSProductSchedule.RedemptionEventSchedule>(rDSPrdRdmptnEvtSchedMap.values());
	}
	public void removeRDSPrdRdmptnEvtSched(RDSProductSchedule.RedemptionEventSchedule rDSPrdRdmptnEvtSched){
	if(rDSPrdRdmptnEvtSched!=null){
	rDSPrdRdmptnEvtSchedMap.remove(rDSPrdRdmptnEvtSched.getKey());
	}
	}
	private Map<String, RDSProductSchedule.RedemptionSchedule> rDSPrdRdmptnSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.RedemptionSchedule>(2));
	public RDSProductSchedule.RedemptionSchedule getRDSPrdRdmptnSched(String key){
	return rDSPrdRdmptnSchedMap.get(key);
	}
	public void setRDSPrdRdmptnSched(RDSProductSchedule.RedemptionSchedule rDSPrdRdmptnSched){
	if(rDSPrdRdmptnSched!=null){
	rDSPrdRdmptnSchedMap.put(rDSPrdRdmptnSched.getKey(),rDSPrdRdmptnSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.RedemptionSchedule>> entriesRDSPrdRdmptnSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.RedemptionSchedule>>(rDSPrdRdmptnSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdRdmptnSched(){
	return new HashSet<String>(rDSPrdRdmptnSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.RedemptionSchedule> valuesRDSPrdRdmptnSched(){
	return new ArrayList<RDSProductSchedule.RedemptionSchedule>(rDSPrdRdmptnSchedMap.values());
	}
	public void removeRDSPrdRdmptnSched(RDSProductSchedule.RedemptionSchedule rDSPrdRdmptnSched){
	if(rDSPrdRdmptnSched!=null){
	rDSPrdRdmptnSchedMap.remove(rDSPrdRdmptnSched.getKey());
	}
	}
	private Map<String, RDSProductSchedule.CouponEventSchedule> rDSPrdCpnEvtSchedMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.CouponEventSchedule>(2));
	public RDSProductSchedule.CouponEventSchedule getRDSPrdCpnEvtSched(String key){
	return rDSPrdCpnEvtSchedMap.get(key);
	}
	public void setRDSPrdCpnEvtSched(RDSProductSchedule.CouponEventSchedule rDSPrdCpnEvtSched){
	if(rDSPrdCpnEvtSched!=null){
	rDSPrdCpnEvtSchedMap.put(rDSPrdCpnEvtSched.getKey(),rDSPrdCpnEvtSched);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.CouponEventSchedule>> entriesRDSPrdCpnEvtSched(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.CouponEventSchedule>>(rDSPrdCpnEvtSchedMap.entrySet());
	}
	public Set<String> keysRDSPrdCpnEvtSched(){
	return new HashSet<String>(rDSPrdCpnEvtSchedMap.keySet());
	}
	public Collection<RDSProductSchedule.CouponEventSchedule> valuesRDSPrdCpnEvtSched(){
	return new ArrayList<RDSProductSchedule.CouponEventSchedule>(rDSPrdCpnEvtSchedMap.values());
	}
	public void removeRDSPrdCpnEvtSched(RDSProductSchedule.CouponEventSchedule rDSPrdCpnEvtSched){
	if(rDSPrdCpnEvtSched!=null){
	rDSPrdCpnEvtSchedMap.remove(rDSPrdCpnEvtSched.getKey());
	}
	}
	/**
	 * Payment-in-kind entries are serialized in the 2.1 section rather than 1.0, so a stream whose
	 * 2.1 section is absent or zero-length leaves this map empty after fromData.
	 */
	private Map<String, RDSProductSchedule.PaymentInKindSchedule> rDSPaymentInKindScheduleMap=Collections.synchronizedMap(new HashMap<String, RDSProductSchedule.PaymentInKindSchedule>(2));
	public RDSProductSchedule.PaymentInKindSchedule getRDSPaymentInKindSchedule(String key){
	return rDSPaymentInKindScheduleMap.get(key);
	}
	public void setRDSPaymentInKindSchedule(RDSProductSchedule.PaymentInKindSchedule rDSPaymentInKindSchedule){
	if(rDSPaymentInKindSchedule!=null){
	rDSPaymentInKindScheduleMap.put(rDSPaymentInKindSchedule.getKey(),rDSPaymentInKindSchedule);
	}
	}
	public Set<Map.Entry<String, RDSProductSchedule.PaymentInKindSchedule>> entriesRDSPaymentInKindSchedule(){
	return new HashSet<Map.Entry<String, RDSProductSchedule.PaymentInKindSchedule>>(rDSPaymentInKindScheduleMap.entrySet());
	}
	public Set<String> keysRDSPaymentInKindSchedule(){
	return new HashSet<String>(rDSPaymentInKindScheduleMap.keySet());
	}
	public Collection<RDSProductSchedule.PaymentInKindSchedule> valuesRDSPaymentInKindSchedule(){
	return new ArrayList<RDSProductSchedule.PaymentInKindSchedule>(rDSPaymentInKindScheduleMap.values());
	}
	public void removeRDSPaymentInKindSchedule(RDSProductSchedule.PaymentInKindSchedule rDSPaymentInKindSchedule){
	if(rDSPaymentInKindSchedule!=null){
	rDSPaymentInKindScheduleMap.remove(rDSPaymentInKindSchedule.getKey());
	}
	}
	/**
	 * Renders fII as decimal text; an unset fII gives "-2147483648", the text of
	 * Integer.MIN_VALUE.
	 */
	public String getIdentifier() {
	return ""+fII;
	}
	/**
	 * Returns false on a negative asOfD or validD, on an unset fII, or at the first invalid entry
	 * found in any of the ten maps. Empty maps pass, so a record with only its dates and fII set
	 * counts as valid.
	 */
	public boolean isValid() {
	if(getAsOfD()<0L || getValidD()<0L){
	return false;
	}
	// Integer.MIN_VALUE is the unset marker that the field initializer assigns to fII.
	if(fII==Integer.MIN_VALUE) {
	return false;
	}
	// An entry's isValid only checks that its key field is not the unset marker, so entries whose
	// prices, rates or amounts are still NaN pass this loop.
	Collection<RDSProductSchedule.InstrumentIdentifier> rDSPrdAltFiValues=rDSPrdAltFiMap.values();
	for(RDSProductSchedule.InstrumentIdentifier v: rDSPrdAltFiValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.CallSchedule> rDSPrdCallSchedValues=rDSPrdCallSchedMap.values();
	for(RDSProductSchedule.CallSchedule v: rDSPrdCallSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.PutSchedule> rDSPrdPutSchedValues=rDSPrdPutSchedMap.values();
	for(RDSProductSchedule.PutSchedule v: rDSPrdPutSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.SinkSchedule> rDSPrdSinkSchedValues=rDSPrdSinkSchedMap.values();
	for(RDSProductSchedule.SinkSchedule v: rDSPrdSinkSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.CouponSchedule> rDSPrdCpnSchedValues=rDSPrdCpnSchedMap.values();
	for(RDSProductSchedule.CouponSchedule v: rDSPrdCpnSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.FactorSchedule> rDSPrdFctrSchedValues=rDSPrdFctrSchedMap.values();
	for(RDSProductSchedule.FactorSchedule v: rDSPrdFctrSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.RedemptionEventSchedule> rDSPrdRdmptnEvtSchedValues=rDSPrdRdmptnEvtSchedMap.values();
	for(RDSProductSchedule.RedemptionEventSchedule v: rDSPrdRdmptnEvtSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.RedemptionSchedule> rDSPrdRdmptnSchedValues=rDSPrdRdmptnSchedMap.values();
	for(RDSProductSchedule.RedemptionSchedule v: rDSPrdRdmptnSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.CouponEventSchedule> rDSPrdCpnEvtSchedValues=rDSPrdCpnEvtSchedMap.values();
	for(RDSProductSchedule.CouponEventSchedule v: rDSPrdCpnEvtSchedValues) {
	if(!v.isValid()){
	return false;
	}
	}
	Collection<RDSProductSchedule.PaymentInKindSchedule> rDSPaymentInKindScheduleValues=rDSPaymentInKindScheduleMap.values();
	for(RDSProductSchedule.PaymentInKindSchedule v: rDSPaymentInKindScheduleValues) {
	if(!v.isValid()){
	return false;
	}
	}
	return true;
	}
	/**
	 * String fields start as the NULL_STRING sentinel instance. objectAsString tests them with ==,
	 * so only that exact instance prints as "null"; a different string with the same content
	 * prints as itself.
	 */
	private String actionC= RDSProductScheduleImpl.NULL_STRING;
	private int fII= Integer.MIN_VALUE;
	private String cusip= RDSProductScheduleImpl.NULL_STRING;
	private String iSIN= RDSProductScheduleImpl.NULL_STRING;
	static {
	// Registers a factory with GemFire under byte id 70, so the deserializer can create an empty
	// RDSProductScheduleImpl and then call its fromData. The id must stay unique among registered
	// classes and unchanged for data that is already stored.
	Instantiator.register(new Instantiator(RDSProductScheduleImpl.class, (byte) 70) {public DataSerializable newInstance() { return new RDSProductScheduleImpl(); }},
	false);
	}

	public String getActionC() {
	return actionC;
	}
	public void setActionC(String actionC) {
	this.actionC=actionC;
	}
	public int getFII() {
	return fII;
	}
	public void setFII(int fII) {
	this.fII=fII;
	}
	public String getCusip() {
	return cusip;
	}
	public void setCusip(String cusip) {
	this.cusip=cusip;
	}
	public String getISIN() {
	return iSIN;
	}
	public void setISIN(String iSIN) {
	this.iSIN=iSIN;
	}
	/**
	 * Trims each over-long scalar string to its limit after logging an error: actionC to 4, cusip
	 * to 9 and iSIN to 12 characters. For example, a 10-character cusip keeps its first 9
	 * characters. Null strings are skipped. The method then calls fitAllStringLengths on every
	 * entry of each map, in declaration order.
	 */
	public void fitAllStringLengths() {
	if(actionC!=null && actionC.length()>4) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"actionC"+": expected ["+4+"] got "+actionC+"["+actionC.length()+"]");
	actionC=actionC.substring(0,4);
	}
	if(cusip!=null && cusip.length()>9) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"cusip"+": expected ["+9+"] got "+cusip+"["+cusip.length()+"]");
	cusip=cusip.substring(0,9);
	}
	if(iSIN!=null && iSIN.length()>12) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"iSIN"+": expected ["+12+"] got "+iSIN+"["+iSIN.length()+"]");
	iSIN=iSIN.substring(0,12);
	}
	// Each loop casts to the matching Impl class, so every stored entry must be one of the inner
	// classes here. Redemption and payment-in-kind entries throw IllegalStateException instead of
	// trimming, which ends this walk after the earlier fields and maps have already been
	// shortened.
	for(Iterator<RDSProductSchedule.InstrumentIdentifier> rDSPrdAltFiIter=rDSPrdAltFiMap.values().iterator();rDSPrdAltFiIter.hasNext();) {
	((InstrumentIdentifierImpl)rDSPrdAltFiIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.CallSchedule> rDSPrdCallSchedIter=rDSPrdCallSchedMap.values().iterator();rDSPrdCallSchedIter.hasNext();) {
	((CallScheduleImpl)rDSPrdCallSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.PutSchedule> rDSPrdPutSchedIter=rDSPrdPutSchedMap.values().iterator();rDSPrdPutSchedIter.hasNext();) {
	((PutScheduleImpl)rDSPrdPutSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.SinkSchedule> rDSPrdSinkSchedIter=rDSPrdSinkSchedMap.values().iterator();rDSPrdSinkSchedIter.hasNext();) {
	((SinkScheduleImpl)rDSPrdSinkSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.CouponSchedule> rDSPrdCpnSchedIter=rDSPrdCpnSchedMap.values().iterator();rDSPrdCpnSchedIter.hasNext();) {
	((CouponScheduleImpl)rDSPrdCpnSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.FactorSchedule> rDSPrdFctrSchedIter=rDSPrdFctrSchedMap.values().iterator();rDSPrdFctrSchedIter.hasNext();) {
	((FactorScheduleImpl)rDSPrdFctrSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.RedemptionEventSchedule> rDSPrdRdmptnEvtSchedIter=rDSPrdRdmptnEvtSchedMap.values().iterator();rDSPrdRdmptnEvtSchedIter.hasNext();) {
	((RedemptionEventScheduleImpl)rDSPrdRdmptnEvtSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.RedemptionSchedule> rDSPrdRdmptnSchedIter=rDSPrdRdmptnSchedMap.values().iterator();rDSPrdRdmptnSchedIter.hasNext();) {
	((RedemptionScheduleImpl)rDSPrdRdmptnSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.CouponEventSchedule> rDSPrdCpnEvtSchedIter=rDSPrdCpnEvtSchedMap.values().iterator();rDSPrdCpnEvtSchedIter.hasNext();) {
	((CouponEventScheduleImpl)rDSPrdCpnEvtSchedIter.next()).fitAllStringLengths();
	}
	for(Iterator<RDSProductSchedule.PaymentInKindSchedule> rDSPaymentInKindScheduleIter=rDSPaymentInKindScheduleMap.values().iterator();rDSPaymentInKindScheduleIter.hasNext();) {
	((PaymentInKindScheduleImpl)rDSPaymentInKindScheduleIter.next()).fitAllStringLengths();
	}
	}
	/**
	 * Builds a multi-line dump. Each scalar is written as its name, a bracketed value and a
	 * newline; then each map gets a header line, the objectAsString of each of its entries, and a
	 * closing marker line.
	 */
	public String objectAsString() {
	StringBuilder buf=new StringBuilder();
	buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
	buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
	// Dates above zero print as a Date followed by the raw millis; zero or a negative value prints
	// "null", so an asOfD of 0 appears as "[null (0)]".
	buf.append("asOfD").append(": [").append((getAsOfD()>0 ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
	buf.append("validD").append(": [").append((getValidD()>0 ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
	buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
	buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
	// srcSys, pubUserID and iPAddress are inherited fields, compared by reference against
	// NULL_STRING in the same way as this class's own strings.
	buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
	buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
	buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
	buf.append("actionC").append(": [").append(actionC==NULL_STRING?"null":actionC).append("]\n");
	buf.append("*");
	// fII prints "null" while it still holds Integer.MIN_VALUE.
	buf.append("fII").append(": [").append(fII==Integer.MIN_VALUE? "null" : fII).append("]\n");
	buf.append("cusip").append(": [").append(cusip==NULL_STRING?"null":cusip).append("]\n");
	buf.append("iSIN").append(": [").append(iSIN==NULL_STRING?"null":iSIN).append("]\n");
	// Entries follow the map's iteration order; an empty map produces only its two marker lines.
	buf.append("==  rDSPrdAltFi entries ==\n");
	Collection<RDSProductSchedule.InstrumentIdentifier> rDSPrdAltFivalues=rDSPrdAltFiMap.values();
	for(RDSProductSchedule.InstrumentIdentifier v: rDSPrdAltFivalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdAltFi ==\n");
	buf.append("==  rDSPrdCallSched entries ==\n");
	Collection<RDSProductSchedule.CallSchedule> rDSPrdCallSchedvalues=rDSPrdCallSchedMap.values();
	for(RDSProductSchedule.CallSchedule v: rDSPrdCallSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdCallSched ==\n");
	buf.append("==  rDSPrdPutSched entries ==\n");
	Collection<RDSProductSchedule.PutSchedule> rDSPrdPutSchedvalues=rDSPrdPutSchedMap.values();
	for(RDSProductSchedule.PutSchedule v: rDSPrdPutSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdPutSched ==\n");
	buf.append("==  rDSPrdSinkSched entries ==\n");
	Collection<RDSProductSchedule.SinkSchedule> rDSPrdSinkSchedvalues=rDSPrdSinkSchedMap.values();
	for(RDSProductSchedule.SinkSchedule v: rDSPrdSinkSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdSinkSched ==\n");
	buf.append("==  rDSPrdCpnSched entries ==\n");
	Collection<RDSProductSchedule.CouponSchedule> rDSPrdCpnSchedvalues=rDSPrdCpnSchedMap.values();
	for(RDSProductSchedule.CouponSchedule v: rDSPrdCpnSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdCpnSched ==\n");
	buf.append("==  rDSPrdFctrSched entries ==\n");
	Collection<RDSProductSchedule.FactorSchedule> rDSPrdFctrSchedvalues=rDSPrdFctrSchedMap.values();
	for(RDSProductSchedule.FactorSchedule v: rDSPrdFctrSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdFctrSched ==\n");
	buf.append("==  rDSPrdRdmptnEvtSched entries ==\n");
	Collection<RDSProductSchedule.RedemptionEventSchedule> rDSPrdRdmptnEvtSchedvalues=rDSPrdRdmptnEvtSchedMap.values();
	for(RDSProductSchedule.RedemptionEventSchedule v: rDSPrdRdmptnEvtSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdRdmptnEvtSched ==\n");
	buf.append("==  rDSPrdRdmptnSched entries ==\n");
	Collection<RDSProductSchedule.RedemptionSchedule> rDSPrdRdmptnSchedvalues=rDSPrdRdmptnSchedMap.values();
	for(RDSProductSchedule.RedemptionSchedule v: rDSPrdRdmptnSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdRdmptnSched ==\n");
	buf.append("==  rDSPrdCpnEvtSched entries ==\n");
	Collection<RDSProductSchedule.CouponEventSchedule> rDSPrdCpnEvtSchedvalues=rDSPrdCpnEvtSchedMap.values();
	for(RDSProductSchedule.CouponEventSchedule v: rDSPrdCpnEvtSchedvalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPrdCpnEvtSched ==\n");
	buf.append("==  rDSPaymentInKindSchedule entries ==\n");
	Collection<RDSProductSchedule.PaymentInKindSchedule> rDSPaymentInKindSchedulevalues=rDSPaymentInKindScheduleMap.values();
	for(RDSProductSchedule.PaymentInKindSchedule v: rDSPaymentInKindSchedulevalues) {
	buf.append(v.objectAsString());
	}
	buf.append("== rDSPaymentInKindSchedule ==\n");
	return buf.toString();
	}
	/**
	 * Builds a new RDSProductScheduleKey carrying the record's identifier, dates, model version,
	 * batch job id and source fields, plus fII, cusip and iSIN. actionC and the map contents are
	 * not copied, so two records that differ only in those produce keys with equal field values.
	 */
	public RDSModel getCacheKey() {
	RDSProductScheduleKey rDSProductScheduleKey=new RDSProductScheduleKey();
	rDSProductScheduleKey.setRDSI(getRDSI());
	rDSProductScheduleKey.setAsOfD(getAsOfD());
	rDSProductScheduleKey.setValidD(getValidD());
	rDSProductScheduleKey.setModelMajorVersion(modelMajorVersion);
	rDSProductScheduleKey.setModelMinorVersion(modelMinorVersion);
	rDSProductScheduleKey.setBatchJobId(getBatchJobId());
	rDSProductScheduleKey.setSrcSys(srcSys);
	rDSProductScheduleKey.setPubUserID(pubUserID);
	rDSProductScheduleKey.setIPAddress(iPAddress);
	rDSProductScheduleKey.setFII(fII);
	rDSProductScheduleKey.setCusip(cusip);
	rDSProductScheduleKey.setISIN(iSIN);
	return rDSProductScheduleKey;
	}
	/**
	 * After the superclass state, each of the 1.0, 2.0 and 2.1 sections is preceded by an int. A
	 * zero returns at once and leaves the later sections unread, with their fields at their
	 * defaults; any other value runs that section's reader. Input after 2.1 is handed to
	 * DataSerializerHelper.skipFutureVersion. For example, a stream with 1.0 followed by 0 fills
	 * the scalars and nine maps but leaves the payment-in-kind map empty.
	 */
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	// Must come first, because toData writes the superclass state before any of this class's
	// sections.
	super.fromData(input);
	int length = 0;
	try {
	// The value is only compared with zero; any nonzero value lets the section be read.
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v2_0fromData(input);
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v2_1fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	/**
	 * Reads must match v1_0toData exactly: actionC, fII, cusip and iSIN, then nine counted lists
	 * in the order alternate identifiers, call, put, sink, coupon, factor, redemption event,
	 * redemption and coupon event. Reordering or removing any read misaligns every value after it.
	 */
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setActionC(DataSerializerHelper.readString(input));
	setFII(DataSerializer.readPrimitiveInt(input));
	setCusip(DataSerializerHelper.readString(input));
	setISIN(DataSerializerHelper.readString(input));
	// Each entry is created with the no-argument inner constructor, which binds it to this record,
	// then filled by its own fromData and added through the setter. Entries that share a key
	// therefore collapse to the last one read. A count of zero or less reads nothing, and new
	// entries are added to whatever the map already holds.
	int rDSPrdAltFiSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdAltFiSize;i++) {
	InstrumentIdentifierImpl value=new InstrumentIdentifierImpl();
	value.fromData(input);
	setRDSPrdAltFi(value);
	}
	int rDSPrdCallSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdCallSchedSize;i++) {
	CallScheduleImpl value=new CallScheduleImpl();
	value.fromData(input);
	setRDSPrdCallSched(value);
	}
	int rDSPrdPutSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdPutSchedSize;i++) {
	PutScheduleImpl value=new PutScheduleImpl();
	value.fromData(input);
	setRDSPrdPutSched(value);
	}
	int rDSPrdSinkSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdSinkSchedSize;i++) {
	SinkScheduleImpl value=new SinkScheduleImpl();
	value.fromData(input);
	setRDSPrdSinkSched(value);
	}
	int rDSPrdCpnSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdCpnSchedSize;i++) {
	CouponScheduleImpl value=new CouponScheduleImpl();
	value.fromData(input);
	setRDSPrdCpnSched(value);
	}
	int rDSPrdFctrSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdFctrSchedSize;i++) {
	FactorScheduleImpl value=new FactorScheduleImpl();
	value.fromData(input);
	setRDSPrdFctrSched(value);
	}
	int rDSPrdRdmptnEvtSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdRdmptnEvtSchedSize;i++) {
	RedemptionEventScheduleImpl value=new RedemptionEventScheduleImpl();
	value.fromData(input);
	setRDSPrdRdmptnEvtSched(value);
	}
	int rDSPrdRdmptnSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdRdmptnSchedSize;i++) {
	RedemptionScheduleImpl value=new RedemptionScheduleImpl();
	value.fromData(input);
	setRDSPrdRdmptnSched(value);
	}
	int rDSPrdCpnEvtSchedSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPrdCpnEvtSchedSize;i++) {
	CouponEventScheduleImpl value=new CouponEventScheduleImpl();
	value.fromData(input);
	setRDSPrdCpnEvtSched(value);
	}
	}
	/**
	 * The 2.0 section carries only the superclass's cross-version data, which
	 * baseCrossVersionFromData reads.
	 */
	private void v2_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	baseCrossVersionFromData(input);
	}
	/**
	 * Reads a count, then that many payment-in-kind entries, each of which parses its own 2.1
	 * layout.
	 */
	private void v2_1fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	int rDSPaymentInKindScheduleSize=DataSerializerHelper.readInt(input);
	for(int i=0;i<rDSPaymentInKindScheduleSize;i++) {
	PaymentInKindScheduleImpl value=new PaymentInKindScheduleImpl();
	value.fromData(input);
	setRDSPaymentInKindSchedule(value);
	}
	}
	/**
	 * Writes the superclass state, then the 1.0, 2.0 and 2.1 sections, then an end flag. Each
	 * section goes through a fresh bulk output from DataSerializerHelper, which is closed before
	 * the next one is opened. New fields belong in a new section after 2.1, because adding fields
	 * to an existing section would shift every read in a reader built for the old layout.
	 */
	public void toData(DataOutput output) throws IOException {
	super.toData(output);
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v2_0toData(bulkOutput);
	bulkOutput.close();
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v2_1toData(bulkOutput);
	bulkOutput.close();
	// The end flag follows the last section; on the read side, whatever comes after the 2.1
	// section is left to skipFutureVersion.
	DataSerializerHelper.writeEndFlag(output);
	}
	/**
	 * Writes the scalars first, then each map as its size followed by each value's own serialized
	 * form in iteration order; the reader uses each size to know how many entries to parse.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializerHelper.writeString(actionC, output);
	DataSerializer.writePrimitiveInt(fII, output);
	DataSerializerHelper.writeString(cusip, output);
	DataSerializerHelper.writeString(iSIN, output);
	// Values are cast to the inner Impl classes to reach their toData, so stored entries must be
	// those classes.
	DataSerializerHelper.writeInt(rDSPrdAltFiMap.size(),output);
	Collection<RDSProductSchedule.InstrumentIdentifier> rDSPrdAltFivalues=rDSPrdAltFiMap.values();
	for(RDSProductSchedule.InstrumentIdentifier rDSPrdAltFivalue: rDSPrdAltFivalues) {
	((InstrumentIdentifierImpl)rDSPrdAltFivalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdCallSchedMap.size(),output);
	Collection<RDSProductSchedule.CallSchedule> rDSPrdCallSchedvalues=rDSPrdCallSchedMap.values();
	for(RDSProductSchedule.CallSchedule rDSPrdCallSchedvalue: rDSPrdCallSchedvalues) {
	((CallScheduleImpl)rDSPrdCallSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdPutSchedMap.size(),output);
	Collection<RDSProductSchedule.PutSchedule> rDSPrdPutSchedvalues=rDSPrdPutSchedMap.values();
	for(RDSProductSchedule.PutSchedule rDSPrdPutSchedvalue: rDSPrdPutSchedvalues) {
	((PutScheduleImpl)rDSPrdPutSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdSinkSchedMap.size(),output);
	Collection<RDSProductSchedule.SinkSchedule> rDSPrdSinkSchedvalues=rDSPrdSinkSchedMap.values();
	for(RDSProductSchedule.SinkSchedule rDSPrdSinkSchedvalue: rDSPrdSinkSchedvalues) {
	((SinkScheduleImpl)rDSPrdSinkSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdCpnSchedMap.size(),output);
	Collection<RDSProductSchedule.CouponSchedule> rDSPrdCpnSchedvalues=rDSPrdCpnSchedMap.values();
	for(RDSProductSchedule.CouponSchedule rDSPrdCpnSchedvalue: rDSPrdCpnSchedvalues) {
	((CouponScheduleImpl)rDSPrdCpnSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdFctrSchedMap.size(),output);
	Collection<RDSProductSchedule.FactorSchedule> rDSPrdFctrSchedvalues=rDSPrdFctrSchedMap.values();
	for(RDSProductSchedule.FactorSchedule rDSPrdFctrSchedvalue: rDSPrdFctrSchedvalues) {
	((FactorScheduleImpl)rDSPrdFctrSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdRdmptnEvtSchedMap.size(),output);
	Collection<RDSProductSchedule.RedemptionEventSchedule> rDSPrdRdmptnEvtSchedvalues=rDSPrdRdmptnEvtSchedMap.values();
	for(RDSProductSchedule.RedemptionEventSchedule rDSPrdRdmptnEvtSchedvalue: rDSPrdRdmptnEvtSchedvalues) {
	((RedemptionEventScheduleImpl)rDSPrdRdmptnEvtSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdRdmptnSchedMap.size(),output);
	Collection<RDSProductSchedule.RedemptionSchedule> rDSPrdRdmptnSchedvalues=rDSPrdRdmptnSchedMap.values();
	for(RDSProductSchedule.RedemptionSchedule rDSPrdRdmptnSchedvalue: rDSPrdRdmptnSchedvalues) {
	((RedemptionScheduleImpl)rDSPrdRdmptnSchedvalue).toData(output);
	}
	DataSerializerHelper.writeInt(rDSPrdCpnEvtSchedMap.size(),output);
	Collection<RDSProductSchedule.CouponEventSchedule> rDSPrdCpnEvtSchedvalues=rDSPrdCpnEvtSchedMap.values();
	for(RDSProductSchedule.CouponEventSchedule rDSPrdCpnEvtSchedvalue: rDSPrdCpnEvtSchedvalues) {
	((CouponEventScheduleImpl)rDSPrdCpnEvtSchedvalue).toData(output);
	}
	}
	private void v2_0toData(DataOutput output) throws IOException {
	baseCrossVersionToData(output);
	}
	/**
	 * The only map written in 2.1: its size, then each entry's own 2.1-framed data.
	 */
	private void v2_1toData(DataOutput output) throws IOException {
	DataSerializerHelper.writeInt(rDSPaymentInKindScheduleMap.size(),output);
	Collection<RDSProductSchedule.PaymentInKindSchedule> rDSPaymentInKindSchedulevalues=rDSPaymentInKindScheduleMap.values();
	for(RDSProductSchedule.PaymentInKindSchedule rDSPaymentInKindSchedulevalue: rDSPaymentInKindSchedulevalues) {
	((PaymentInKindScheduleImpl)rDSPaymentInKindSchedulevalue).toData(output);
	}
	}
	/**
	 * Java serialization hook that restores fields with the default mechanism only; the GemFire
	 * fromData path does not pass through it.
	 */
	private void readObject(ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
	in.defaultReadObject();
	}
	/**
	 * Returns eleven counts. Index 0 is this record itself and is always 1; indexes 1 to 10 are
	 * the map sizes in declaration order. A record with two call entries and three coupon entries
	 * gives {1,0,2,0,0,3,0,0,0,0,0}.
	 */
	public int[] getEntityCount(){
	int[] v=new int[11];
	v[0]=1;
	v[1]=rDSPrdAltFiMap.size();
	v[2]=rDSPrdCallSchedMap.size();
	v[3]=rDSPrdPutSchedMap.size();
	v[4]=rDSPrdSinkSchedMap.size();
	v[5]=rDSPrdCpnSchedMap.size();
	v[6]=rDSPrdFctrSchedMap.size();
	v[7]=rDSPrdRdmptnEvtSchedMap.size();
	v[8]=rDSPrdRdmptnSchedMap.size();
	v[9]=rDSPrdCpnEvtSchedMap.size();
	v[10]=rDSPaymentInKindScheduleMap.size();
	return v;
	}
	/**
	 * Inner, non-static entry type for alternate identifiers, keyed by fiAltITyp. Each instance is
	 * tied to the enclosing record, which is passed to AbstractMultiEntryField.
	 */
	public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.InstrumentIdentifier, DataSerializable{
	private static final long serialVersionUID = 1L;
	/**
	 * Used by the outer v1_0fromData, which creates the entry before its fields are read from the
	 * stream.
	 */
	protected InstrumentIdentifierImpl(){
	super(RDSProductScheduleImpl.this);
	}
	/**
	 * Sets the key field at creation, so the entry can be added to the map straight away; fiAltI
	 * keeps its sentinel until it is set.
	 */
	public InstrumentIdentifierImpl(String fiAltITyp){
	super(RDSProductScheduleImpl.this);
	this.fiAltITyp=fiAltITyp;
	}

	/**
	 * String concatenation turns a null fiAltITyp into the key "null".
	 */
	public String getKey(){
	return ""+fiAltITyp;
	}

	/**
	 * Only the key field is checked; fiAltI may still be unset.
	 */
	public boolean isValid(){
	if(fiAltITyp==RDSObject.NULL_STRING ) {
	return false;
	}
	return true;
	}
	private String fiAltITyp= RDSObject.NULL_STRING;
	private String fiAltI= RDSObject.NULL_STRING;
	public String getFiAltITyp() {
	return fiAltITyp;
	}
	public void setFiAltITyp(String fiAltITyp) {
	this.fiAltITyp=fiAltITyp;
	}
	public String getFiAltI() {
	return fiAltI;
	}
	public void setFiAltI(String fiAltI) {
	this.fiAltI=fiAltI;
	}
	/**
	 * The limits are 4 characters for fiAltITyp and 24 for fiAltI. Longer values are logged
	 * through the outer logger and cut, so a 30-character fiAltI keeps its first 24 characters.
	 */
	public void fitAllStringLengths() {
	if(fiAltITyp!=null && fiAltITyp.length()>4) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"fiAltITyp"+": expected ["+4+"] got "+fiAltITyp+"["+fiAltITyp.length()+"]");
	fiAltITyp=fiAltITyp.substring(0,4);
	}
	if(fiAltI!=null && fiAltI.length()>24) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"fiAltI"+": expected ["+24+"] got "+fiAltI+"["+fiAltI.length()+"]");
	fiAltI=fiAltI.substring(0,24);
	}
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("fiAltITyp").append(": [").append(fiAltITyp==RDSObject.NULL_STRING?"null":fiAltITyp).append("]\n");
	buf.append("fiAltI").append(": [").append(fiAltI==RDSObject.NULL_STRING?"null":fiAltI).append("]\n");
	return buf.toString();
	}
	/**
	 * Reads one int and returns on zero, leaving both fields at their defaults; otherwise it reads
	 * the 1.0 section and hands the rest of the input to skipFutureVersion.
	 */
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setFiAltITyp(DataSerializerHelper.readString(input));
	setFiAltI(DataSerializerHelper.readString(input));
	}
	/**
	 * Writes the single 1.0 section through its own bulk output and then an end flag; this is the
	 * framing the entry's fromData expects inside the parent's section.
	 */
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializerHelper.writeString(fiAltITyp, output);
	DataSerializerHelper.writeString(fiAltI, output);
	}
	}
	/**
	 * Call entry keyed by callD, which objectAsString treats as epoch milliseconds; the price and
	 * amount default to NaN.
	 */
	public class CallScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.CallSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected CallScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public CallScheduleImpl(long callD){
	super(RDSProductScheduleImpl.this);
	this.callD=callD;
	}

	/**
	 * A callD of 1000 gives the key "1000"; an unset callD gives "-9223372036854775808".
	 */
	public String getKey(){
	return ""+callD;
	}

	public boolean isValid(){
	if(callD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	/**
	 * Long.MIN_VALUE and NaN mark unset values, and objectAsString prints both as "null".
	 */
	private long callD= Long.MIN_VALUE;
	private double callPrc= Double.NaN;
	private double callAmt= Double.NaN;
	public long getCallD() {
	return callD;
	}
	public void setCallD(long callD) {
	this.callD=callD;
	}
	public double getCallPrc() {
	return callPrc;
	}
	public void setCallPrc(double callPrc) {
	this.callPrc=callPrc;
	}
	public double getCallAmt() {
	return callAmt;
	}
	public void setCallAmt(double callAmt) {
	this.callAmt=callAmt;
	}
	/**
	 * Has no string fields, so there is nothing to trim; the method still exists because the outer
	 * walk calls it on every entry.
	 */
	public void fitAllStringLengths() {
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	// Unlike the outer record's dates, any set value, including zero or a negative one, prints as
	// a Date; only Long.MIN_VALUE prints "null".
	buf.append("callD").append(": [").append(callD==Long.MIN_VALUE?"null":(new Date(callD))).append(" (").append(callD).append(")]\n");
	buf.append("callPrc").append(": [").append(Double.isNaN(callPrc)?"null":callPrc).append("]\n");
	buf.append("callAmt").append(": [").append(Double.isNaN(callAmt)?"null":callAmt).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	/**
	 * Reads date, price and amount in the same order v1_0toData writes them; NaN values are
	 * written as raw doubles and come back as NaN.
	 */
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setCallD(DataSerializer.readPrimitiveLong(input));
	setCallPrc(DataSerializer.readPrimitiveDouble(input));
	setCallAmt(DataSerializer.readPrimitiveDouble(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(callD, output);
	DataSerializer.writePrimitiveDouble(callPrc, output);
	DataSerializer.writePrimitiveDouble(callAmt, output);
	}
	}
	/**
	 * Put entry keyed by putD with one price defaulting to NaN; its key, validity and framing
	 * follow the call entry, without the amount.
	 */
	public class PutScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.PutSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected PutScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public PutScheduleImpl(long putD){
	super(RDSProductScheduleImpl.this);
	this.putD=putD;
	}

	public String getKey(){
	return ""+putD;
	}

	public boolean isValid(){
	if(putD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long putD= Long.MIN_VALUE;
	private double putPrc= Double.NaN;
	public long getPutD() {
	return putD;
	}
	public void setPutD(long putD) {
	this.putD=putD;
	}
	public double getPutPrc() {
	return putPrc;
	}
	public void setPutPrc(double putPrc) {
	this.putPrc=putPrc;
	}
	public void fitAllStringLengths() {
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("putD").append(": [").append(putD==Long.MIN_VALUE?"null":(new Date(putD))).append(" (").append(putD).append(")]\n");
	buf.append("putPrc").append(": [").append(Double.isNaN(putPrc)?"null":putPrc).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setPutD(DataSerializer.readPrimitiveLong(input));
	setPutPrc(DataSerializer.readPrimitiveDouble(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(putD, output);
	DataSerializer.writePrimitiveDouble(putPrc, output);
	}
	}
	/**
	 * Sink entry keyed by sinkD with a price and an amount; its layout and key rules are the same
	 * as the call entry's.
	 */
	public class SinkScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.SinkSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected SinkScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public SinkScheduleImpl(long sinkD){
	super(RDSProductScheduleImpl.this);
	this.sinkD=sinkD;
	}

	public String getKey(){
	return ""+sinkD;
	}

	public boolean isValid(){
	if(sinkD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long sinkD= Long.MIN_VALUE;
	private double sinkPrc= Double.NaN;
	private double sinkAmt= Double.NaN;
	public long getSinkD() {
	return sinkD;
	}
	public void setSinkD(long sinkD) {
	this.sinkD=sinkD;
	}
	public double getSinkPrc() {
	return sinkPrc;
	}
	public void setSinkPrc(double sinkPrc) {
	this.sinkPrc=sinkPrc;
	}
	public double getSinkAmt() {
	return sinkAmt;
	}
	public void setSinkAmt(double sinkAmt) {
	this.sinkAmt=sinkAmt;
	}
	public void fitAllStringLengths() {
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("sinkD").append(": [").append(sinkD==Long.MIN_VALUE?"null":(new Date(sinkD))).append(" (").append(sinkD).append(")]\n");
	buf.append("sinkPrc").append(": [").append(Double.isNaN(sinkPrc)?"null":sinkPrc).append("]\n");
	buf.append("sinkAmt").append(": [").append(Double.isNaN(sinkAmt)?"null":sinkAmt).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setSinkD(DataSerializer.readPrimitiveLong(input));
	setSinkPrc(DataSerializer.readPrimitiveDouble(input));
	setSinkAmt(DataSerializer.readPrimitiveDouble(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(sinkD, output);
	DataSerializer.writePrimitiveDouble(sinkPrc, output);
	DataSerializer.writePrimitiveDouble(sinkAmt, output);
	}
	}
	/**
	 * Coupon entry keyed by its effective date cpnEffD, holding one rate cpnR that defaults to
	 * NaN.
	 */
	public class CouponScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.CouponSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected CouponScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public CouponScheduleImpl(long cpnEffD){
	super(RDSProductScheduleImpl.this);
	this.cpnEffD=cpnEffD;
	}

	public String getKey(){
	return ""+cpnEffD;
	}

	public boolean isValid(){
	if(cpnEffD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long cpnEffD= Long.MIN_VALUE;
	private double cpnR= Double.NaN;
	public long getCpnEffD() {
	return cpnEffD;
	}
	public void setCpnEffD(long cpnEffD) {
	this.cpnEffD=cpnEffD;
	}
	public double getCpnR() {
	return cpnR;
	}
	public void setCpnR(double cpnR) {
	this.cpnR=cpnR;
	}
	public void fitAllStringLengths() {
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("cpnEffD").append(": [").append(cpnEffD==Long.MIN_VALUE?"null":(new Date(cpnEffD))).append(" (").append(cpnEffD).append(")]\n");
	buf.append("cpnR").append(": [").append(Double.isNaN(cpnR)?"null":cpnR).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setCpnEffD(DataSerializer.readPrimitiveLong(input));
	setCpnR(DataSerializer.readPrimitiveDouble(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(cpnEffD, output);
	DataSerializer.writePrimitiveDouble(cpnR, output);
	}
	}
	/**
	 * Factor entry keyed by fctrEffD, holding a rate fctrR and a status string fctrStat.
	 */
	public class FactorScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.FactorSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected FactorScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public FactorScheduleImpl(long fctrEffD){
	super(RDSProductScheduleImpl.this);
	this.fctrEffD=fctrEffD;
	}

	public String getKey(){
	return ""+fctrEffD;
	}

	public boolean isValid(){
	if(fctrEffD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long fctrEffD= Long.MIN_VALUE;
	private double fctrR= Double.NaN;
	private String fctrStat= RDSObject.NULL_STRING;
	public long getFctrEffD() {
	return fctrEffD;
	}
	public void setFctrEffD(long fctrEffD) {
	this.fctrEffD=fctrEffD;
	}
	public double getFctrR() {
	return fctrR;
	}
	public void setFctrR(double fctrR) {
	this.fctrR=fctrR;
	}
	public String getFctrStat() {
	return fctrStat;
	}
	public void setFctrStat(String fctrStat) {
	this.fctrStat=fctrStat;
	}
	/**
	 * A fctrStat longer than 4 characters is logged and cut to 4; null is skipped.
	 */
	public void fitAllStringLengths() {
	if(fctrStat!=null && fctrStat.length()>4) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"fctrStat"+": expected ["+4+"] got "+fctrStat+"["+fctrStat.length()+"]");
	fctrStat=fctrStat.substring(0,4);
	}
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("fctrEffD").append(": [").append(fctrEffD==Long.MIN_VALUE?"null":(new Date(fctrEffD))).append(" (").append(fctrEffD).append(")]\n");
	buf.append("fctrR").append(": [").append(Double.isNaN(fctrR)?"null":fctrR).append("]\n");
	buf.append("fctrStat").append(": [").append(fctrStat==RDSObject.NULL_STRING?"null":fctrStat).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	// Date, then rate, then status string, in the order v1_0toData writes them.
	setFctrEffD(DataSerializer.readPrimitiveLong(input));
	setFctrR(DataSerializer.readPrimitiveDouble(input));
	setFctrStat(DataSerializerHelper.readString(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(fctrEffD, output);
	DataSerializer.writePrimitiveDouble(fctrR, output);
	DataSerializerHelper.writeString(fctrStat, output);
	}
	}
	/**
	 * Redemption-event entry keyed by rdmptnEvtD, holding a price, an amount and a reason code.
	 */
	public class RedemptionEventScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.RedemptionEventSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected RedemptionEventScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public RedemptionEventScheduleImpl(long rdmptnEvtD){
	super(RDSProductScheduleImpl.this);
	this.rdmptnEvtD=rdmptnEvtD;
	}

	public String getKey(){
	return ""+rdmptnEvtD;
	}

	public boolean isValid(){
	if(rdmptnEvtD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long rdmptnEvtD= Long.MIN_VALUE;
	private double rdmptnEvtPrc= Double.NaN;
	private double rdmptnEvtAmt= Double.NaN;
	private String rdmptnEvtRsnC= RDSObject.NULL_STRING;
	public long getRdmptnEvtD() {
	return rdmptnEvtD;
	}
	public void setRdmptnEvtD(long rdmptnEvtD) {
	this.rdmptnEvtD=rdmptnEvtD;
	}
	public double getRdmptnEvtPrc() {
	return rdmptnEvtPrc;
	}
	public void setRdmptnEvtPrc(double rdmptnEvtPrc) {
	this.rdmptnEvtPrc=rdmptnEvtPrc;
	}
	public double getRdmptnEvtAmt() {
	return rdmptnEvtAmt;
	}
	public void setRdmptnEvtAmt(double rdmptnEvtAmt) {
	this.rdmptnEvtAmt=rdmptnEvtAmt;
	}
	public String getRdmptnEvtRsnC() {
	return rdmptnEvtRsnC;
	}
	public void setRdmptnEvtRsnC(String rdmptnEvtRsnC) {
	this.rdmptnEvtRsnC=rdmptnEvtRsnC;
	}
	/**
	 * A reason code longer than 4 characters is logged and cut to 4.
	 */
	public void fitAllStringLengths() {
	if(rdmptnEvtRsnC!=null && rdmptnEvtRsnC.length()>4) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"rdmptnEvtRsnC"+": expected ["+4+"] got "+rdmptnEvtRsnC+"["+rdmptnEvtRsnC.length()+"]");
	rdmptnEvtRsnC=rdmptnEvtRsnC.substring(0,4);
	}
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("rdmptnEvtD").append(": [").append(rdmptnEvtD==Long.MIN_VALUE?"null":(new Date(rdmptnEvtD))).append(" (").append(rdmptnEvtD).append(")]\n");
	buf.append("rdmptnEvtPrc").append(": [").append(Double.isNaN(rdmptnEvtPrc)?"null":rdmptnEvtPrc).append("]\n");
	buf.append("rdmptnEvtAmt").append(": [").append(Double.isNaN(rdmptnEvtAmt)?"null":rdmptnEvtAmt).append("]\n");
	buf.append("rdmptnEvtRsnC").append(": [").append(rdmptnEvtRsnC==RDSObject.NULL_STRING?"null":rdmptnEvtRsnC).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setRdmptnEvtD(DataSerializer.readPrimitiveLong(input));
	setRdmptnEvtPrc(DataSerializer.readPrimitiveDouble(input));
	setRdmptnEvtAmt(DataSerializer.readPrimitiveDouble(input));
	setRdmptnEvtRsnC(DataSerializerHelper.readString(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(rdmptnEvtD, output);
	DataSerializer.writePrimitiveDouble(rdmptnEvtPrc, output);
	DataSerializer.writePrimitiveDouble(rdmptnEvtAmt, output);
	DataSerializerHelper.writeString(rdmptnEvtRsnC, output);
	}
	}
	/**
	 * Redemption entry keyed by rdmptnEffD, holding type and method codes plus price, amount and
	 * factor values.
	 */
	public class RedemptionScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.RedemptionSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected RedemptionScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public RedemptionScheduleImpl(long rdmptnEffD){
	super(RDSProductScheduleImpl.this);
	this.rdmptnEffD=rdmptnEffD;
	}

	public String getKey(){
	return ""+rdmptnEffD;
	}

	public boolean isValid(){
	if(rdmptnEffD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long rdmptnEffD= Long.MIN_VALUE;
	private String rdmptnTyp= RDSObject.NULL_STRING;
	private String rdmptnMethod= RDSObject.NULL_STRING;
	private double rdmptnPrc= Double.NaN;
	private double rdmptnAmt= Double.NaN;
	private double rdmptnFctr= Double.NaN;
	public long getRdmptnEffD() {
	return rdmptnEffD;
	}
	public void setRdmptnEffD(long rdmptnEffD) {
	this.rdmptnEffD=rdmptnEffD;
	}
	public String getRdmptnTyp() {
	return rdmptnTyp;
	}
	public void setRdmptnTyp(String rdmptnTyp) {
	this.rdmptnTyp=rdmptnTyp;
	}
	public String getRdmptnMethod() {
	return rdmptnMethod;
	}
	public void setRdmptnMethod(String rdmptnMethod) {
	this.rdmptnMethod=rdmptnMethod;
	}
	public double getRdmptnPrc() {
	return rdmptnPrc;
	}
	public void setRdmptnPrc(double rdmptnPrc) {
	this.rdmptnPrc=rdmptnPrc;
	}
	public double getRdmptnAmt() {
	return rdmptnAmt;
	}
	public void setRdmptnAmt(double rdmptnAmt) {
	this.rdmptnAmt=rdmptnAmt;
	}
	public double getRdmptnFctr() {
	return rdmptnFctr;
	}
	public void setRdmptnFctr(double rdmptnFctr) {
	this.rdmptnFctr=rdmptnFctr;
	}
	/**
	 * Over-long codes here are not trimmed. A type or method longer than 4 characters throws
	 * IllegalStateException, which propagates out of the outer fitAllStringLengths. The method
	 * code is only checked if the type passes.
	 */
	public void fitAllStringLengths() {
	if(rdmptnTyp!=null && rdmptnTyp.length()>4) {
	throw new IllegalStateException("length is too long message for "+getClass().getName()+"."+"rdmptnTyp");
	}
	if(rdmptnMethod!=null && rdmptnMethod.length()>4) {
	throw new IllegalStateException("length is too long message for "+getClass().getName()+"."+"rdmptnMethod");
	}
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("rdmptnEffD").append(": [").append(rdmptnEffD==Long.MIN_VALUE?"null":(new Date(rdmptnEffD))).append(" (").append(rdmptnEffD).append(")]\n");
	buf.append("rdmptnTyp").append(": [").append(rdmptnTyp==RDSObject.NULL_STRING?"null":rdmptnTyp).append("]\n");
	buf.append("rdmptnMethod").append(": [").append(rdmptnMethod==RDSObject.NULL_STRING?"null":rdmptnMethod).append("]\n");
	buf.append("rdmptnPrc").append(": [").append(Double.isNaN(rdmptnPrc)?"null":rdmptnPrc).append("]\n");
	buf.append("rdmptnAmt").append(": [").append(Double.isNaN(rdmptnAmt)?"null":rdmptnAmt).append("]\n");
	buf.append("rdmptnFctr").append(": [").append(Double.isNaN(rdmptnFctr)?"null":rdmptnFctr).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	// The order is a date, two strings, then three doubles, mixing primitive reads with helper
	// string reads; v1_0toData writes the same sequence.
	setRdmptnEffD(DataSerializer.readPrimitiveLong(input));
	setRdmptnTyp(DataSerializerHelper.readString(input));
	setRdmptnMethod(DataSerializerHelper.readString(input));
	setRdmptnPrc(DataSerializer.readPrimitiveDouble(input));
	setRdmptnAmt(DataSerializer.readPrimitiveDouble(input));
	setRdmptnFctr(DataSerializer.readPrimitiveDouble(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(rdmptnEffD, output);
	DataSerializerHelper.writeString(rdmptnTyp, output);
	DataSerializerHelper.writeString(rdmptnMethod, output);
	DataSerializer.writePrimitiveDouble(rdmptnPrc, output);
	DataSerializer.writePrimitiveDouble(rdmptnAmt, output);
	DataSerializer.writePrimitiveDouble(rdmptnFctr, output);
	}
	}
	/**
	 * Coupon-event entry keyed by cpnEffD like CouponScheduleImpl, but adding a spread, a coupon
	 * type and a spread index; it is stored in its own map.
	 */
	public class CouponEventScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.CouponEventSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected CouponEventScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public CouponEventScheduleImpl(long cpnEffD){
	super(RDSProductScheduleImpl.this);
	this.cpnEffD=cpnEffD;
	}

	public String getKey(){
	return ""+cpnEffD;
	}

	public boolean isValid(){
	if(cpnEffD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	private long cpnEffD= Long.MIN_VALUE;
	private double cpnR= Double.NaN;
	private double sprd= Double.NaN;
	private String cpnTyp= RDSObject.NULL_STRING;
	private String sprdIndx= RDSObject.NULL_STRING;
	public long getCpnEffD() {
	return cpnEffD;
	}
	public void setCpnEffD(long cpnEffD) {
	this.cpnEffD=cpnEffD;
	}
	public double getCpnR() {
	return cpnR;
	}
	public void setCpnR(double cpnR) {
	this.cpnR=cpnR;
	}
	public double getSprd() {
	return sprd;
	}
	public void setSprd(double sprd) {
	this.sprd=sprd;
	}
	public String getCpnTyp() {
	return cpnTyp;
	}
	public void setCpnTyp(String cpnTyp) {
	this.cpnTyp=cpnTyp;
	}
	public String getSprdIndx() {
	return sprdIndx;
	}
	public void setSprdIndx(String sprdIndx) {
	this.sprdIndx=sprdIndx;
	}
	/**
	 * Both codes are logged and cut to 4 characters when longer; nulls are skipped.
	 */
	public void fitAllStringLengths() {
	if(cpnTyp!=null && cpnTyp.length()>4) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"cpnTyp"+": expected ["+4+"] got "+cpnTyp+"["+cpnTyp.length()+"]");
	cpnTyp=cpnTyp.substring(0,4);
	}
	if(sprdIndx!=null && sprdIndx.length()>4) {
	logger.error("String length exceeded for "+getClass().getName()+"."+"sprdIndx"+": expected ["+4+"] got "+sprdIndx+"["+sprdIndx.length()+"]");
	sprdIndx=sprdIndx.substring(0,4);
	}
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("cpnEffD").append(": [").append(cpnEffD==Long.MIN_VALUE?"null":(new Date(cpnEffD))).append(" (").append(cpnEffD).append(")]\n");
	buf.append("cpnR").append(": [").append(Double.isNaN(cpnR)?"null":cpnR).append("]\n");
	buf.append("sprd").append(": [").append(Double.isNaN(sprd)?"null":sprd).append("]\n");
	buf.append("cpnTyp").append(": [").append(cpnTyp==RDSObject.NULL_STRING?"null":cpnTyp).append("]\n");
	buf.append("sprdIndx").append(": [").append(sprdIndx==RDSObject.NULL_STRING?"null":sprdIndx).append("]\n");
	return buf.toString();
	}
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v1_0fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	private void v1_0fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setCpnEffD(DataSerializer.readPrimitiveLong(input));
	setCpnR(DataSerializer.readPrimitiveDouble(input));
	setSprd(DataSerializer.readPrimitiveDouble(input));
	setCpnTyp(DataSerializerHelper.readString(input));
	setSprdIndx(DataSerializerHelper.readString(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v1_0toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(cpnEffD, output);
	DataSerializer.writePrimitiveDouble(cpnR, output);
	DataSerializer.writePrimitiveDouble(sprd, output);
	DataSerializerHelper.writeString(cpnTyp, output);
	DataSerializerHelper.writeString(sprdIndx, output);
	}
	}
	/**
	 * Payment-in-kind entry keyed by pikStartD. Its fields exist only in the 2.1 layout, so its
	 * fromData and toData use that section instead of 1.0.
	 */
	public class PaymentInKindScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSProductSchedule.PaymentInKindSchedule, DataSerializable{
	private static final long serialVersionUID = 1L;
	protected PaymentInKindScheduleImpl(){
	super(RDSProductScheduleImpl.this);
	}
	public PaymentInKindScheduleImpl(long pikStartD){
	super(RDSProductScheduleImpl.this);
	this.pikStartD=pikStartD;
	}

	public String getKey(){
	return ""+pikStartD;
	}

	public boolean isValid(){
	if(pikStartD==Long.MIN_VALUE ) {
	return false;
	}
	return true;
	}
	/**
	 * pikEndD and pikLinkedFiI also start at MIN_VALUE markers, but only pikStartD affects isValid
	 * and the key.
	 */
	private long pikStartD= Long.MIN_VALUE;
	private long pikEndD= Long.MIN_VALUE;
	private double pikCashRate= Double.NaN;
	private double pikRate= Double.NaN;
	private int pikLinkedFiI= Integer.MIN_VALUE;
	private double escrowRate= Double.NaN;
	private double escrowAccrualRate= Double.NaN;
	private String optionalPikF= RDSObject.NULL_STRING;
	private String currentF= RDSObject.NULL_STRING;
	private String pikSourceC= RDSObject.NULL_STRING;
	public long getPikStartD() {
	return pikStartD;
	}
	public void setPikStartD(long pikStartD) {
	this.pikStartD=pikStartD;
	}
	public long getPikEndD() {
	return pikEndD;
	}
	public void setPikEndD(long pikEndD) {
	this.pikEndD=pikEndD;
	}
	public double getPikCashRate() {
	return pikCashRate;
	}
	public void setPikCashRate(double pikCashRate) {
	this.pikCashRate=pikCashRate;
	}
	public double getPikRate() {
	return pikRate;
	}
	public void setPikRate(double pikRate) {
	this.pikRate=pikRate;
	}
	public int getPikLinkedFiI() {
	return pikLinkedFiI;
	}
	public void setPikLinkedFiI(int pikLinkedFiI) {
	this.pikLinkedFiI=pikLinkedFiI;
	}
	public double getEscrowRate() {
	return escrowRate;
	}
	public void setEscrowRate(double escrowRate) {
	this.escrowRate=escrowRate;
	}
	public double getEscrowAccrualRate() {
	return escrowAccrualRate;
	}
	public void setEscrowAccrualRate(double escrowAccrualRate) {
	this.escrowAccrualRate=escrowAccrualRate;
	}
	public String getOptionalPikF() {
	return optionalPikF;
	}
	public void setOptionalPikF(String optionalPikF) {
	this.optionalPikF=optionalPikF;
	}
	public String getCurrentF() {
	return currentF;
	}
	public void setCurrentF(String currentF) {
	this.currentF=currentF;
	}
	public String getPikSourceC() {
	return pikSourceC;
	}
	public void setPikSourceC(String pikSourceC) {
	this.pikSourceC=pikSourceC;
	}
	/**
	 * Throws IllegalStateException instead of trimming. The two flags allow one character each and
	 * pikSourceC allows four, so an optionalPikF of "YES" fails. Checking stops at the first
	 * failure.
	 */
	public void fitAllStringLengths() {
	if(optionalPikF!=null && optionalPikF.length()>1) {
	throw new IllegalStateException("length is too long message for "+getClass().getName()+"."+"optionalPikF");
	}
	if(currentF!=null && currentF.length()>1) {
	throw new IllegalStateException("length is too long message for "+getClass().getName()+"."+"currentF");
	}
	if(pikSourceC!=null && pikSourceC.length()>4) {
	throw new IllegalStateException("length is too long message for "+getClass().getName()+"."+"pikSourceC");
	}
	}
	public String objectAsString(){
	StringBuilder buf=new StringBuilder();
	buf.append("*key: ["+getKey()+"]\n");
	buf.append("*");
	buf.append("pikStartD").append(": [").append(pikStartD==Long.MIN_VALUE?"null":(new Date(pikStartD))).append(" (").append(pikStartD).append(")]\n");
	buf.append("pikEndD").append(": [").append(pikEndD==Long.MIN_VALUE?"null":(new Date(pikEndD))).append(" (").append(pikEndD).append(")]\n");
	buf.append("pikCashRate").append(": [").append(Double.isNaN(pikCashRate)?"null":pikCashRate).append("]\n");
	buf.append("pikRate").append(": [").append(Double.isNaN(pikRate)?"null":pikRate).append("]\n");
	buf.append("pikLinkedFiI").append(": [").append(pikLinkedFiI==Integer.MIN_VALUE ? "null" : pikLinkedFiI).append("]\n");
	buf.append("escrowRate").append(": [").append(Double.isNaN(escrowRate)?"null":escrowRate).append("]\n");
	buf.append("escrowAccrualRate").append(": [").append(Double.isNaN(escrowAccrualRate)?"null":escrowAccrualRate).append("]\n");
	buf.append("optionalPikF").append(": [").append(optionalPikF==RDSObject.NULL_STRING?"null":optionalPikF).append("]\n");
	buf.append("currentF").append(": [").append(currentF==RDSObject.NULL_STRING?"null":currentF).append("]\n");
	buf.append("pikSourceC").append(": [").append(pikSourceC==RDSObject.NULL_STRING?"null":pikSourceC).append("]\n");
	return buf.toString();
	}
	/**
	 * Uses the same framing as the other entries, but a nonzero leading int leads to the 2.1
	 * reader.
	 */
	public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {
	int length = 0;
	try {
	length = DataSerializerHelper.readInt(input);
	if (length == 0)
	return;
	v2_1fromData(input);
	DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable e) {
	throw e;
	}
	}
	/**
	 * Reads two longs, two doubles, an int, two doubles and three strings; v2_1toData writes
	 * exactly this sequence.
	 */
	private void v2_1fromData(DataInput input)
	throws IOException, ClassNotFoundException {
	setPikStartD(DataSerializer.readPrimitiveLong(input));
	setPikEndD(DataSerializer.readPrimitiveLong(input));
	setPikCashRate(DataSerializer.readPrimitiveDouble(input));
	setPikRate(DataSerializer.readPrimitiveDouble(input));
	setPikLinkedFiI(DataSerializer.readPrimitiveInt(input));
	setEscrowRate(DataSerializer.readPrimitiveDouble(input));
	setEscrowAccrualRate(DataSerializer.readPrimitiveDouble(input));
	setOptionalPikF(DataSerializerHelper.readString(input));
	setCurrentF(DataSerializerHelper.readString(input));
	setPikSourceC(DataSerializerHelper.readString(input));
	}
	public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput=null;
	bulkOutput=DataSerializerHelper.getBulkOutput(output);
	v2_1toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
	}
	private void v2_1toData(DataOutput output) throws IOException {
	DataSerializer.writePrimitiveLong(pikStartD, output);
	DataSerializer.writePrimitiveLong(pikEndD, output);
	DataSerializer.writePrimitiveDouble(pikCashRate, output);
	DataSerializer.writePrimitiveDouble(pikRate, output);
	DataSerializer.writePrimitiveInt(pikLinkedFiI, output);
	DataSerializer.writePrimitiveDouble(escrowRate, output);
	DataSerializer.writePrimitiveDouble(escrowAccrualRate, output);
	DataSerializerHelper.writeString(optionalPikF, output);
	DataSerializerHelper.writeString(currentF, output);
	DataSerializerHelper.writeString(pikSourceC, output);
	}
	}
	}
