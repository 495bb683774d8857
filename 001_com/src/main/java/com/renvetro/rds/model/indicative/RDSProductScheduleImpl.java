/*
 * Holds one product's schedule data as a time-series model value: four scalar fields (actionC, the
 * integer identifier fII, cusip and iSIN) plus nine keyed collections of schedule entries, each
 * entry an instance of one of the nested Impl classes. Every collection is a synchronized HashMap
 * keyed by the entry's own getKey string, so adding an entry whose key is already present replaces
 * the earlier one. Validation, string fitting, log formatting and serialization all walk the nine
 * maps in the same fixed order. Serialization follows GemFire's DataSerializable contract: toData
 * writes the superclass state, then the version 1.0 block of scalars and size-prefixed maps
 * through a bulk stream, then an end flag, and fromData reads the same sequence back and skips to
 * that flag. A static block registers an Instantiator so GemFire can create empty instances before
 * calling fromData.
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
 * Time-series model value whose cache key is built from the superclass key fields plus fII, cusip
 * and iSIN; the nine schedule maps travel with the value but play no part in getCacheKey or
 * getIdentifier.
 */
@SuppressWarnings({"boxing","unused","rawtypes", "unchecked"})
public class RDSProductScheduleImpl
	extends AbstractRDSTimeSeriesModelValue
	implements RDSProductSchedule
{
   private static final Logger logger = Logger.getLogger(RDSProductScheduleImpl.class);

    // Copied into modelMajorVersion by the constructor and from there into every cache key;
    // together with the minor version it matches the v1_0toData and v1_0fromData pair, which read
    // and write the 1.0 layout.
    public static final int MODEL_MAJOR_VERSION = 1;

    // Minor half of the version pair stamped on each instance and carried into getCacheKey.
    public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	// The registered Instantiator builds instances through this constructor, so it must keep
	// taking no arguments; it stamps the 1.0 version numbers on every new instance, including
	// those about to be filled by fromData.
	public RDSProductScheduleImpl() {
		super();

		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}



	////////////////////////////////////////////////////////////////////////////////
	// Entry object implementations:
	////////////////////////////////////////////////////////////////////////////////

    private Map<String,InstrumentIdentifier> rDSPrdAltFiMap;

    { this.rDSPrdAltFiMap = Collections.synchronizedMap(new HashMap<String,InstrumentIdentifier>(2));}

    // Looks up an alternate identifier by the string its getKey produced, which is its fiAltITyp
    // value; returns null when no entry has that key. Each map in this class starts with capacity
    // 2 and is wrapped by Collections.synchronizedMap, so a single call such as this get runs
    // under the map's own lock.
    @Override
    public InstrumentIdentifier getRDSPrdAltFi(String key)
    {
        return this.rDSPrdAltFiMap.get(key);
    }

    // Stores the entry under rDSPrdAltFi.getKey(), read once at insertion; a second entry with the
    // same fiAltITyp replaces the first, and a null argument is ignored rather than throwing.
    // Because the key is taken only here, change fiAltITyp before adding the entry or after
    // removing it; otherwise get and remove look under the new key and miss the stored entry.
    @Override
    public void setRDSPrdAltFi(InstrumentIdentifier rDSPrdAltFi)
    {
        if(rDSPrdAltFi != null)
        {
            this.rDSPrdAltFiMap.put( rDSPrdAltFi.getKey(), rDSPrdAltFi );
        }
    }

    // Returns a new HashSet of the map's current entries, so adding to or removing from the
    // returned set leaves this object unchanged; the InstrumentIdentifier objects inside are the
    // same instances the map holds.
    @Override
    public Set<Map.Entry<String,InstrumentIdentifier>> entriesRDSPrdAltFi()
    {
        return new HashSet<Map.Entry<String,InstrumentIdentifier>>(this.rDSPrdAltFiMap.entrySet());
    }

    // Snapshot of the keys, the fiAltITyp strings, in a fresh HashSet; later puts and removes on
    // this object are not reflected in it.
    public Set<String> keysRDSPrdAltFi()
    {
        return new HashSet<String>(this.rDSPrdAltFiMap.keySet());
    }

    // Snapshot of the entries as a new ArrayList in the HashMap's iteration order, which is not
    // insertion order.
    @Override
    public Collection<InstrumentIdentifier> valuesRDSPrdAltFi()
    {
        return new ArrayList<InstrumentIdentifier>(this.rDSPrdAltFiMap.values());
    }

    // Removes by the argument's current getKey, so a stored entry with the same fiAltITyp is
    // removed even when it is a different object; a null argument or an absent key changes
    // nothing.
    @Override
    public void removeRDSPrdAltFi(InstrumentIdentifier rDSPrdAltFi)
    {
        if( rDSPrdAltFi != null )
        {
            this.rDSPrdAltFiMap.remove(rDSPrdAltFi.getKey());
        }
    }
    
    // Call schedule entries, keyed by the decimal text of callD: an entry with callD 86400000 is
    // stored and fetched under "86400000". The get, set, entries, keys, values and remove methods
    // follow the same pattern as the alternate identifier map, as do the seven maps below.
    private Map<String,CallSchedule> rDSPrdCallSchedMap;

    { this.rDSPrdCallSchedMap = Collections.synchronizedMap(new HashMap<String,CallSchedule>(2));}

    // The key must be the exact text getKey builds from callD, the plain decimal form of the
    // millisecond value; a formatted date string will not match any entry.
    @Override
    public CallSchedule getRDSPrdCallSched(String key)
    {
        return this.rDSPrdCallSchedMap.get(key);
    }

    // Entries with equal callD collide, so at most one call entry exists per date and the last one
    // set wins; a null argument is skipped.
    @Override
    public void setRDSPrdCallSched(CallSchedule rDSPrdCallSched)
    {
        if(rDSPrdCallSched != null)
        {
            this.rDSPrdCallSchedMap.put( rDSPrdCallSched.getKey(), rDSPrdCallSched );
        }
    }

    // Copy of the entry set; the CallSchedule objects are shared with the map, so setters called
    // on them change this object's state.
    @Override
    public Set<Map.Entry<String,CallSchedule>> entriesRDSPrdCallSched()
    {
        return new HashSet<Map.Entry<String,CallSchedule>>(this.rDSPrdCallSchedMap.entrySet());
    }

    // Returns the call dates as decimal strings such as "86400000", not as long values.
    public Set<String> keysRDSPrdCallSched()
    {
        return new HashSet<String>(this.rDSPrdCallSchedMap.keySet());
    }

    // New list of the call entries in hash order; sort by getCallD where date order matters.
    @Override
    public Collection<CallSchedule> valuesRDSPrdCallSched()
    {
        return new ArrayList<CallSchedule>(this.rDSPrdCallSchedMap.values());
    }

    // Finds the stored entry through the argument's callD, so passing a freshly built
    // CallScheduleImpl with the same callD removes the stored one.
    @Override
    public void removeRDSPrdCallSched(CallSchedule rDSPrdCallSched)
    {
        if( rDSPrdCallSched != null )
        {
            this.rDSPrdCallSchedMap.remove(rDSPrdCallSched.getKey());
        }
    }
    
    // Put schedule entries keyed by the decimal text of putD, with the same collision rule as the
    // call map: one entry per putD.
    private Map<String,PutSchedule> rDSPrdPutSchedMap;

    { this.rDSPrdPutSchedMap = Collections.synchronizedMap(new HashMap<String,PutSchedule>(2));}

    // An entry whose putD still holds the Long.MIN_VALUE default is keyed as
    // "-9223372036854775808"; it can be stored and fetched under that text but makes isValid
    // return false.
    @Override
    public PutSchedule getRDSPrdPutSched(String key)
    {
        return this.rDSPrdPutSchedMap.get(key);
    }

    // Overwrites any put entry with the same putD; null input is ignored.
    @Override
    public void setRDSPrdPutSched(PutSchedule rDSPrdPutSched)
    {
        if(rDSPrdPutSched != null)
        {
            this.rDSPrdPutSchedMap.put( rDSPrdPutSched.getKey(), rDSPrdPutSched );
        }
    }

    // Fresh HashSet of the put entries; membership changes to it do not reach the map.
    @Override
    public Set<Map.Entry<String,PutSchedule>> entriesRDSPrdPutSched()
    {
        return new HashSet<Map.Entry<String,PutSchedule>>(this.rDSPrdPutSchedMap.entrySet());
    }

    // Put dates as decimal strings.
    public Set<String> keysRDSPrdPutSched()
    {
        return new HashSet<String>(this.rDSPrdPutSchedMap.keySet());
    }

    // New list of put entries in hash order.
    @Override
    public Collection<PutSchedule> valuesRDSPrdPutSched()
    {
        return new ArrayList<PutSchedule>(this.rDSPrdPutSchedMap.values());
    }

    // Removes by the argument's putD text; an argument with a putD that is not stored leaves the
    // map unchanged.
    @Override
    public void removeRDSPrdPutSched(PutSchedule rDSPrdPutSched)
    {
        if( rDSPrdPutSched != null )
        {
            this.rDSPrdPutSchedMap.remove(rDSPrdPutSched.getKey());
        }
    }
    
    // Sink schedule entries keyed by the decimal text of sinkD; sinkPrc and sinkAmt are payload
    // and do not affect the key.
    private Map<String,SinkSchedule> rDSPrdSinkSchedMap;

    { this.rDSPrdSinkSchedMap = Collections.synchronizedMap(new HashMap<String,SinkSchedule>(2));}

    // Null when no sink entry has this key text.
    @Override
    public SinkSchedule getRDSPrdSinkSched(String key)
    {
        return this.rDSPrdSinkSchedMap.get(key);
    }

    // A later sink entry with the same sinkD replaces the earlier one; null is ignored.
    @Override
    public void setRDSPrdSinkSched(SinkSchedule rDSPrdSinkSched)
    {
        if(rDSPrdSinkSched != null)
        {
            this.rDSPrdSinkSchedMap.put( rDSPrdSinkSched.getKey(), rDSPrdSinkSched );
        }
    }

    // Snapshot set of sink entries sharing the stored objects.
    @Override
    public Set<Map.Entry<String,SinkSchedule>> entriesRDSPrdSinkSched()
    {
        return new HashSet<Map.Entry<String,SinkSchedule>>(this.rDSPrdSinkSchedMap.entrySet());
    }

    // Sink dates as decimal strings.
    public Set<String> keysRDSPrdSinkSched()
    {
        return new HashSet<String>(this.rDSPrdSinkSchedMap.keySet());
    }

    // New list of sink entries in hash order.
    @Override
    public Collection<SinkSchedule> valuesRDSPrdSinkSched()
    {
        return new ArrayList<SinkSchedule>(this.rDSPrdSinkSchedMap.values());
    }

    // Removes whichever sink entry has the argument's sinkD.
    @Override
    public void removeRDSPrdSinkSched(SinkSchedule rDSPrdSinkSched)
    {
        if( rDSPrdSinkSched != null )
        {
            this.rDSPrdSinkSchedMap.remove(rDSPrdSinkSched.getKey());
        }
    }
    
    // Coupon schedule entries keyed by the decimal text of cpnEffD. CouponEventScheduleImpl also
    // keys on a field named cpnEffD, but it lives in its own map, so equal dates in the two maps
    // do not collide.
    private Map<String,CouponSchedule> rDSPrdCpnSchedMap;

    { this.rDSPrdCpnSchedMap = Collections.synchronizedMap(new HashMap<String,CouponSchedule>(2));}

    // Lookup by cpnEffD text, e.g. "0" for an entry whose cpnEffD is zero.
    @Override
    public CouponSchedule getRDSPrdCpnSched(String key)
    {
        return this.rDSPrdCpnSchedMap.get(key);
    }

    // One coupon entry per effective date; a second one with the same cpnEffD replaces the first.
    @Override
    public void setRDSPrdCpnSched(CouponSchedule rDSPrdCpnSched)
    {
        if(rDSPrdCpnSched != null)
        {
            this.rDSPrdCpnSchedMap.put( rDSPrdCpnSched.getKey(), rDSPrdCpnSched );
        }
    }

    // Snapshot set of coupon entries.
    @Override
    public Set<Map.Entry<String,CouponSchedule>> entriesRDSPrdCpnSched()
    {
        return new HashSet<Map.Entry<String,CouponSchedule>>(this.rDSPrdCpnSchedMap.entrySet());
    }

    // Coupon effective dates as decimal strings.
    public Set<String> keysRDSPrdCpnSched()
    {
        return new HashSet<String>(this.rDSPrdCpnSchedMap.keySet());
    }

    // New list of coupon entries in hash order, not ordered by cpnEffD.
    @Override
    public Collection<CouponSchedule> valuesRDSPrdCpnSched()
    {
        return new ArrayList<CouponSchedule>(this.rDSPrdCpnSchedMap.values());
    }

    // Removes by the argument's cpnEffD text; null is ignored.
    @Override
    public void removeRDSPrdCpnSched(CouponSchedule rDSPrdCpnSched)
    {
        if( rDSPrdCpnSched != null )
        {
            this.rDSPrdCpnSchedMap.remove(rDSPrdCpnSched.getKey());
        }
    }
    
    // Factor schedule entries keyed by the decimal text of fctrEffD. fctrR and fctrStat are not
    // part of the key, so two factors with the same effective date but different status cannot
    // both be held.
    private Map<String,FactorSchedule> rDSPrdFctrSchedMap;

    { this.rDSPrdFctrSchedMap = Collections.synchronizedMap(new HashMap<String,FactorSchedule>(2));}

    // Null when no factor has this effective-date text.
    @Override
    public FactorSchedule getRDSPrdFctrSched(String key)
    {
        return this.rDSPrdFctrSchedMap.get(key);
    }

    // Replaces any factor with the same fctrEffD, whatever its status; null is ignored.
    @Override
    public void setRDSPrdFctrSched(FactorSchedule rDSPrdFctrSched)
    {
        if(rDSPrdFctrSched != null)
        {
            this.rDSPrdFctrSchedMap.put( rDSPrdFctrSched.getKey(), rDSPrdFctrSched );
        }
    }

    // Snapshot set of factor entries.
    @Override
    public Set<Map.Entry<String,FactorSchedule>> entriesRDSPrdFctrSched()
    {
        return new HashSet<Map.Entry<String,FactorSchedule>>(this.rDSPrdFctrSchedMap.entrySet());
    }

    // Factor effective dates as decimal strings.
    public Set<String> keysRDSPrdFctrSched()
    {
        return new HashSet<String>(this.rDSPrdFctrSchedMap.keySet());
    }

    // New list of factor entries in hash order.
    @Override
    public Collection<FactorSchedule> valuesRDSPrdFctrSched()
    {
        return new ArrayList<FactorSchedule>(this.rDSPrdFctrSchedMap.values());
    }

    // Removes by fctrEffD text regardless of the argument's fctrR or fctrStat.
    @Override
    public void removeRDSPrdFctrSched(FactorSchedule rDSPrdFctrSched)
    {
        if( rDSPrdFctrSched != null )
        {
            this.rDSPrdFctrSchedMap.remove(rDSPrdFctrSched.getKey());
        }
    }
    
    // Redemption event entries keyed by the decimal text of rdmptnEvtD; price, amount and reason
    // code are payload.
    private Map<String,RedemptionEventSchedule> rDSPrdRdmptnEvtSchedMap;

    { this.rDSPrdRdmptnEvtSchedMap = Collections.synchronizedMap(new HashMap<String,RedemptionEventSchedule>(2));}

    // Lookup by rdmptnEvtD text.
    @Override
    public RedemptionEventSchedule getRDSPrdRdmptnEvtSched(String key)
    {
        return this.rDSPrdRdmptnEvtSchedMap.get(key);
    }

    // One redemption event per rdmptnEvtD; the last one set wins and null is ignored.
    @Override
    public void setRDSPrdRdmptnEvtSched(RedemptionEventSchedule rDSPrdRdmptnEvtSched)
    {
        if(rDSPrdRdmptnEvtSched != null)
        {
            this.rDSPrdRdmptnEvtSchedMap.put( rDSPrdRdmptnEvtSched.getKey(), rDSPrdRdmptnEvtSched );
        }
    }

    // Snapshot set of redemption event entries.
    @Override
    public Set<Map.Entry<String,RedemptionEventSchedule>> entriesRDSPrdRdmptnEvtSched()
    {
        return new HashSet<Map.Entry<String,RedemptionEventSchedule>>(this.rDSPrdRdmptnEvtSchedMap.entrySet());
    }

    // Redemption event dates as decimal strings.
    public Set<String> keysRDSPrdRdmptnEvtSched()
    {
        return new HashSet<String>(this.rDSPrdRdmptnEvtSchedMap.keySet());
    }

    // New list of redemption event entries in hash order.
    @Override
    public Collection<RedemptionEventSchedule> valuesRDSPrdRdmptnEvtSched()
    {
        return new ArrayList<RedemptionEventSchedule>(this.rDSPrdRdmptnEvtSchedMap.values());
    }

    // Removes by the argument's rdmptnEvtD text.
    @Override
    public void removeRDSPrdRdmptnEvtSched(RedemptionEventSchedule rDSPrdRdmptnEvtSched)
    {
        if( rDSPrdRdmptnEvtSched != null )
        {
            this.rDSPrdRdmptnEvtSchedMap.remove(rDSPrdRdmptnEvtSched.getKey());
        }
    }
    
    // Redemption schedule entries keyed by the decimal text of rdmptnEffD; rdmptnTyp and
    // rdmptnMethod are payload, so two redemptions of different types on one date replace each
    // other.
    private Map<String,RedemptionSchedule> rDSPrdRdmptnSchedMap;

    { this.rDSPrdRdmptnSchedMap = Collections.synchronizedMap(new HashMap<String,RedemptionSchedule>(2));}

    // Lookup by rdmptnEffD text.
    @Override
    public RedemptionSchedule getRDSPrdRdmptnSched(String key)
    {
        return this.rDSPrdRdmptnSchedMap.get(key);
    }

    // Replaces any redemption with the same rdmptnEffD; null is ignored.
    @Override
    public void setRDSPrdRdmptnSched(RedemptionSchedule rDSPrdRdmptnSched)
    {
        if(rDSPrdRdmptnSched != null)
        {
            this.rDSPrdRdmptnSchedMap.put( rDSPrdRdmptnSched.getKey(), rDSPrdRdmptnSched );
        }
    }

    // Snapshot set of redemption entries.
    @Override
    public Set<Map.Entry<String,RedemptionSchedule>> entriesRDSPrdRdmptnSched()
    {
        return new HashSet<Map.Entry<String,RedemptionSchedule>>(this.rDSPrdRdmptnSchedMap.entrySet());
    }

    // Redemption effective dates as decimal strings.
    public Set<String> keysRDSPrdRdmptnSched()
    {
        return new HashSet<String>(this.rDSPrdRdmptnSchedMap.keySet());
    }

    // New list of redemption entries in hash order.
    @Override
    public Collection<RedemptionSchedule> valuesRDSPrdRdmptnSched()
    {
        return new ArrayList<RedemptionSchedule>(this.rDSPrdRdmptnSchedMap.values());
    }

    // Removes by the argument's rdmptnEffD text.
    @Override
    public void removeRDSPrdRdmptnSched(RedemptionSchedule rDSPrdRdmptnSched)
    {
        if( rDSPrdRdmptnSched != null )
        {
            this.rDSPrdRdmptnSchedMap.remove(rDSPrdRdmptnSched.getKey());
        }
    }
    
    // Coupon event entries keyed by the decimal text of their own cpnEffD, held apart from the
    // coupon schedule map.
    private Map<String,CouponEventSchedule> rDSPrdCpnEvtSchedMap;

    { this.rDSPrdCpnEvtSchedMap = Collections.synchronizedMap(new HashMap<String,CouponEventSchedule>(2));}

    // Lookup by cpnEffD text within the coupon event map only.
    @Override
    public CouponEventSchedule getRDSPrdCpnEvtSched(String key)
    {
        return this.rDSPrdCpnEvtSchedMap.get(key);
    }

    // One coupon event per cpnEffD; the last one set wins and null is ignored.
    @Override
    public void setRDSPrdCpnEvtSched(CouponEventSchedule rDSPrdCpnEvtSched)
    {
        if(rDSPrdCpnEvtSched != null)
        {
            this.rDSPrdCpnEvtSchedMap.put( rDSPrdCpnEvtSched.getKey(), rDSPrdCpnEvtSched );
        }
    }

    // Snapshot set of coupon event entries.
    @Override
    public Set<Map.Entry<String,CouponEventSchedule>> entriesRDSPrdCpnEvtSched()
    {
        return new HashSet<Map.Entry<String,CouponEventSchedule>>(this.rDSPrdCpnEvtSchedMap.entrySet());
    }

    // Coupon event dates as decimal strings.
    public Set<String> keysRDSPrdCpnEvtSched()
    {
        return new HashSet<String>(this.rDSPrdCpnEvtSchedMap.keySet());
    }

    // New list of coupon event entries in hash order.
    @Override
    public Collection<CouponEventSchedule> valuesRDSPrdCpnEvtSched()
    {
        return new ArrayList<CouponEventSchedule>(this.rDSPrdCpnEvtSchedMap.values());
    }

    // Removes by the argument's cpnEffD text from the coupon event map; the coupon schedule map is
    // untouched.
    @Override
    public void removeRDSPrdCpnEvtSched(CouponEventSchedule rDSPrdCpnEvtSched)
    {
        if( rDSPrdCpnEvtSched != null )
        {
            this.rDSPrdCpnEvtSchedMap.remove(rDSPrdCpnEvtSched.getKey());
        }
    }
    


    ////////////////////////////////////////////////////////////////////////////////
    // Model object implementations:
    ////////////////////////////////////////////////////////////////////////////////

    @Override
    public String getIdentifier() {
        // The identifier is fII alone rendered as decimal text: fII 4711 gives "4711", and an
        // unset fII gives "-2147483648". cusip, iSIN and the schedule maps do not affect it.
        StringBuilder idKey = new StringBuilder();
        idKey.append(fII);
        return idKey.toString();
    }

    /**
     * Returns true if the object is ready for persistence to Gemfire.
     *
     * @return true if the object is ready for persistence to Gemfire.
     */
    @Override
    public boolean isValid() {

        // A negative asOfD or validD fails at once; zero passes this check. The method stops at
        // the first failing check, so false does not tell which field failed.
        if (getAsOfD() < 0 || getValidD() < 0) {
            return false;
        }

        //check any literals from key
		if (fII == Integer.MIN_VALUE)  {
           // fII still holding its Integer.MIN_VALUE default means the key field was never set.
           return false;
        }
        
        //Check all the object fields
 
        // "rDSPrdAltFi" - in class "RDSProductScheduleImpl" ...
        Collection<InstrumentIdentifier> rDSPrdAltFiValues = this.rDSPrdAltFiMap.values();

        // Each map is checked entry by entry and an empty map passes, so a schedule with no
        // entries is valid as long as the scalar checks hold. Each entry's isValid only tests its
        // key field against its default, so prices and amounts left as NaN do not fail validation.
        for(InstrumentIdentifier v : rDSPrdAltFiValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdCallSched" - in class "RDSProductScheduleImpl" ...
        Collection<CallSchedule> rDSPrdCallSchedValues = this.rDSPrdCallSchedMap.values();

        // A call entry fails only when callD is still Long.MIN_VALUE.
        for(CallSchedule v : rDSPrdCallSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdPutSched" - in class "RDSProductScheduleImpl" ...
        Collection<PutSchedule> rDSPrdPutSchedValues = this.rDSPrdPutSchedMap.values();

        // A put entry fails only when putD was never set; an unset putPrc passes.
        for(PutSchedule v : rDSPrdPutSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdSinkSched" - in class "RDSProductScheduleImpl" ...
        Collection<SinkSchedule> rDSPrdSinkSchedValues = this.rDSPrdSinkSchedMap.values();

        // A sink entry fails only on an unset sinkD.
        for(SinkSchedule v : rDSPrdSinkSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdCpnSched" - in class "RDSProductScheduleImpl" ...
        Collection<CouponSchedule> rDSPrdCpnSchedValues = this.rDSPrdCpnSchedMap.values();

        // A coupon entry fails only on an unset cpnEffD; a NaN cpnR passes.
        for(CouponSchedule v : rDSPrdCpnSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdFctrSched" - in class "RDSProductScheduleImpl" ...
        Collection<FactorSchedule> rDSPrdFctrSchedValues = this.rDSPrdFctrSchedMap.values();

        // A factor entry fails only on an unset fctrEffD; fctrStat may remain NULL_STRING.
        for(FactorSchedule v : rDSPrdFctrSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdRdmptnEvtSched" - in class "RDSProductScheduleImpl" ...
        Collection<RedemptionEventSchedule> rDSPrdRdmptnEvtSchedValues = this.rDSPrdRdmptnEvtSchedMap.values();

        // A redemption event fails only on an unset rdmptnEvtD; its reason code is not checked.
        for(RedemptionEventSchedule v : rDSPrdRdmptnEvtSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdRdmptnSched" - in class "RDSProductScheduleImpl" ...
        Collection<RedemptionSchedule> rDSPrdRdmptnSchedValues = this.rDSPrdRdmptnSchedMap.values();

        // A redemption entry fails only on an unset rdmptnEffD; type, method and the three numbers
        // are not checked.
        for(RedemptionSchedule v : rDSPrdRdmptnSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }
 
        // "rDSPrdCpnEvtSched" - in class "RDSProductScheduleImpl" ...
        Collection<CouponEventSchedule> rDSPrdCpnEvtSchedValues = this.rDSPrdCpnEvtSchedMap.values();

        // A coupon event fails only on an unset cpnEffD.
        for(CouponEventSchedule v : rDSPrdCpnEvtSchedValues)
        {
            if( !v.isValid() )
            {
                return false;
            }
        }



        // Reached only when every scalar check and every entry check passed.
        return true;
    }

    /////////////////////////
    // 
	// Static block to register the model with the gemfire data serialisation routines to correctly reconstruct the different versions of the model.
    // 
	/////////////////////////
	static {
		// Registers, when the class loads, an Instantiator for this class under id 70, so GemFire
		// can build an empty instance through newInstance and then call fromData on it. The same
		// class and id must be registered in every process that reads these values.
		Instantiator.register(new Instantiator(RDSProductScheduleImpl.class, 70) {				
			public DataSerializable newInstance() {
				return new RDSProductScheduleImpl();
			}
		});
	}

	/*
	 *****************************************
	 * KEY Attributes or Literals
	 *****************************************
	 */

    private String actionC = NULL_STRING;

    // actionC starts as the shared NULL_STRING sentinel; it is the first field of the 1.0 block in
    // serialization but is left out of getCacheKey.
    public String getActionC()
    {
        return this.actionC;
    }


    // The value is stored as given, without trimming or length checks.
    public void setActionC( String actionC )
    {
        this.actionC = actionC;
    }
 
	/**
     * "fII" - Class: "RDSProductSchedule" - "The RDS instrument identifier, which is company code (3) / instrument serial number (22)."
     */
    private int fII = Integer.MIN_VALUE;

    // fII is the only input to getIdentifier and one of the fields copied into the cache key;
    // Integer.MIN_VALUE means unset and makes isValid return false.
    public int getFII()
    {
        return this.fII;
    }


    // Setting fII changes getIdentifier and any cache key built afterwards; a key built earlier
    // keeps the old number because getCacheKey copies the primitive.
    public void setFII( int fII )
    {
        this.fII = fII;
    }
 
	/**
     * "cusip" - Class: "RDSProductSchedule" - "The CUSIP is a nine-character unique identifier unique to the underwriters of securities in the USA and tradable in the U.S. and Canada."
     */
    private String cusip = NULL_STRING;

    // cusip is copied into the cache key and the 1.0 block but is not checked by isValid, so an
    // unset cusip still validates.
    public String getCusip()
    {
        return this.cusip;
    }


    // Stored without length checks; fitAllStringLengths walks only the map entries, not these
    // scalar strings.
    public void setCusip( String cusip )
    {
        this.cusip = cusip;
    }
 
	/**
     * "iSIN" - Class: "RDSProductSchedule" - "The ISIN is an International Securities Identifying Number. It is globally used to uniquely identify financial products."
     */
    private String iSIN = NULL_STRING;

    // iSIN, like cusip, goes into the cache key and the 1.0 block but is not validated.
    public String getISIN()
    {
        return this.iSIN;
    }


    // Stored as given; printed as "null" by objectAsString only while it is the NULL_STRING
    // sentinel.
    public void setISIN( String iSIN )
    {
        this.iSIN = iSIN;
    }
 
    ////////////////////////////////////////////////////////////////////////////////
    // Public Utility methods:
    ////////////////////////////////////////////////////////////////////////////////

    /** Asks each entry to fit its Strings into their defined column lengths */
    @SuppressWarnings({"unchecked", "rawtypes"})
	@Override
    public void fitAllStringLengths()
    {
        // Each map's live values view is walked with an explicit iterator, and every entry is cast
        // to its nested Impl class, so an entry of any other implementation of the interface
        // causes a ClassCastException here.
        Collection<InstrumentIdentifier> rDSPrdAltFis = this.rDSPrdAltFiMap.values();
        Iterator<InstrumentIdentifier> rDSPrdAltFiIter = rDSPrdAltFis.iterator();

        while( rDSPrdAltFiIter.hasNext() )
        {
            // The nested Impl versions of fitAllStringLengths have empty bodies, so this loop
            // changes no data; it still requires the cast to succeed.
            InstrumentIdentifierImpl childData =(InstrumentIdentifierImpl) rDSPrdAltFiIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for call entries; each must be a CallScheduleImpl.
        Collection<CallSchedule> rDSPrdCallSchedules = this.rDSPrdCallSchedMap.values();
        Iterator<CallSchedule> rDSPrdCallSchedIter = rDSPrdCallSchedules.iterator();

        while( rDSPrdCallSchedIter.hasNext() )
        {
            CallScheduleImpl childData =(CallScheduleImpl) rDSPrdCallSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for put entries; each must be a PutScheduleImpl.
        Collection<PutSchedule> rDSPrdPutSchedules = this.rDSPrdPutSchedMap.values();
        Iterator<PutSchedule> rDSPrdPutSchedIter = rDSPrdPutSchedules.iterator();

        while( rDSPrdPutSchedIter.hasNext() )
        {
            PutScheduleImpl childData =(PutScheduleImpl) rDSPrdPutSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for sink entries; each must be a SinkScheduleImpl.
        Collection<SinkSchedule> rDSPrdSinkSchedules = this.rDSPrdSinkSchedMap.values();
        Iterator<SinkSchedule> rDSPrdSinkSchedIter = rDSPrdSinkSchedules.iterator();

        while( rDSPrdSinkSchedIter.hasNext() )
        {
            SinkScheduleImpl childData =(SinkScheduleImpl) rDSPrdSinkSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for coupon entries; each must be a CouponScheduleImpl.
        Collection<CouponSchedule> rDSPrdCpnSchedules = this.rDSPrdCpnSchedMap.values();
        Iterator<CouponSchedule> rDSPrdCpnSchedIter = rDSPrdCpnSchedules.iterator();

        while( rDSPrdCpnSchedIter.hasNext() )
        {
            CouponScheduleImpl childData =(CouponScheduleImpl) rDSPrdCpnSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for factor entries; each must be a FactorScheduleImpl.
        Collection<FactorSchedule> rDSPrdFctrSchedules = this.rDSPrdFctrSchedMap.values();
        Iterator<FactorSchedule> rDSPrdFctrSchedIter = rDSPrdFctrSchedules.iterator();

        while( rDSPrdFctrSchedIter.hasNext() )
        {
            FactorScheduleImpl childData =(FactorScheduleImpl) rDSPrdFctrSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for redemption events; each must be a RedemptionEventScheduleImpl.
        Collection<RedemptionEventSchedule> rDSPrdRdmptnEvtSchedules = this.rDSPrdRdmptnEvtSchedMap.values();
        Iterator<RedemptionEventSchedule> rDSPrdRdmptnEvtSchedIter = rDSPrdRdmptnEvtSchedules.iterator();

        while( rDSPrdRdmptnEvtSchedIter.hasNext() )
        {
            RedemptionEventScheduleImpl childData =(RedemptionEventScheduleImpl) rDSPrdRdmptnEvtSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for redemption entries; each must be a RedemptionScheduleImpl.
        Collection<RedemptionSchedule> rDSPrdRdmptnSchedules = this.rDSPrdRdmptnSchedMap.values();
        Iterator<RedemptionSchedule> rDSPrdRdmptnSchedIter = rDSPrdRdmptnSchedules.iterator();

        while( rDSPrdRdmptnSchedIter.hasNext() )
        {
            RedemptionScheduleImpl childData =(RedemptionScheduleImpl) rDSPrdRdmptnSchedIter.next();

            childData.fitAllStringLengths();
        }

 
        // Same walk for coupon events; each must be a CouponEventScheduleImpl.
        Collection<CouponEventSchedule> rDSPrdCpnEvtSchedules = this.rDSPrdCpnEvtSchedMap.values();
        Iterator<CouponEventSchedule> rDSPrdCpnEvtSchedIter = rDSPrdCpnEvtSchedules.iterator();

        while( rDSPrdCpnEvtSchedIter.hasNext() )
        {
            CouponEventScheduleImpl childData =(CouponEventScheduleImpl) rDSPrdCpnEvtSchedIter.next();

            childData.fitAllStringLengths();
        }

    }

    /**
     * Formats the attributes and values of the model into a log string of the form:
     * <pre>
     *     attribute1: [value1]
     *     attribute2: [value2]
     * </pre>
     */
    @Override
    public String objectAsString()
    {
       // Produces one line per field in a fixed order: inherited fields first, then actionC, the
       // starred key field fII, cusip and iSIN, then each map's entries between a header and a
       // footer line. Dates are shown both as a Date and as raw milliseconds.
       StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append( getRDSI()).append("]\n");

        buf.append("identifier").append(": [").append( getIdentifier()).append("]\n");

        // An asOfD above zero prints as a Date followed by the raw number in parentheses; zero or
        // a negative value prints "null" with the raw value still shown, e.g. "null (0)".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date( getAsOfD() ) : "null").append(" (").append( getAsOfD()).append(")]\n");

        // validD uses the same rule: a positive value becomes a Date, anything else prints "null"
        // plus the raw number.
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date( getValidD() ) : "null").append(" (").append( getValidD()).append(")]\n");

        buf.append("modelMajorVersion").append(": [").append( getModelMajorVersion()).append("]\n");

        buf.append("modelMinorVersion").append(": [").append( getModelMinorVersion()).append("]\n");

        // srcSys, pubUserID and iPAddress are inherited fields; each prints "null" while it is the
        // NULL_STRING sentinel, compared by reference.
        buf.append("srcSys").append(": [").append((this. srcSys == NULL_STRING ? "null" : this. srcSys)).append("]\n");

        buf.append("pubUserID").append(": [").append((this. pubUserID == NULL_STRING ? "null" : this. pubUserID)).append("]\n");

        buf.append("iPAddress").append(": [").append((this. iPAddress == NULL_STRING ? "null" : this. iPAddress)).append("]\n");


        // actionC prints "null" while it still holds the NULL_STRING sentinel.
        buf.append("actionC").append(": [").append((this.actionC == NULL_STRING ? "null" : this.actionC)).append("]\n");

        // The asterisk prefixes the fII line, marking it as the key attribute; fII 4711 yields
        // "*fII: [4711]" and an unset fII yields "*fII: [null]".
        buf.append("*");        
		buf.append("fII").append(": [").append(
		(this.fII == Integer.MIN_VALUE ? "null" : this.fII)).append("]\n");

        buf.append("cusip").append(": [").append((this.cusip == NULL_STRING ? "null" : this.cusip)).append("]\n");

        buf.append("iSIN").append(": [").append((this.iSIN == NULL_STRING ? "null" : this.iSIN)).append("]\n");

 
        // Each map section is bracketed by an "entries" header and a closing name line, with every
        // entry's own objectAsString output in between; an empty map yields just the two bracket
        // lines.
        buf.append("==  rDSPrdAltFi entries ==\n");

        Collection<InstrumentIdentifier> rDSPrdAltFivalues = this.rDSPrdAltFiMap.values();

        for(InstrumentIdentifier v : rDSPrdAltFivalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdAltFi ==\n");
 
        // Call entries appear in hash order, each starting with its "*key:" line.
        buf.append("==  rDSPrdCallSched entries ==\n");

        Collection<CallSchedule> rDSPrdCallSchedvalues = this.rDSPrdCallSchedMap.values();

        for(CallSchedule v : rDSPrdCallSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdCallSched ==\n");
 
        // Put entries, each with its key line and starred date line.
        buf.append("==  rDSPrdPutSched entries ==\n");

        Collection<PutSchedule> rDSPrdPutSchedvalues = this.rDSPrdPutSchedMap.values();

        for(PutSchedule v : rDSPrdPutSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdPutSched ==\n");
 
        // Sink entries with date, price and amount.
        buf.append("==  rDSPrdSinkSched entries ==\n");

        Collection<SinkSchedule> rDSPrdSinkSchedvalues = this.rDSPrdSinkSchedMap.values();

        for(SinkSchedule v : rDSPrdSinkSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdSinkSched ==\n");
 
        // Coupon entries with effective date and rate.
        buf.append("==  rDSPrdCpnSched entries ==\n");

        Collection<CouponSchedule> rDSPrdCpnSchedvalues = this.rDSPrdCpnSchedMap.values();

        for(CouponSchedule v : rDSPrdCpnSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdCpnSched ==\n");
 
        // Factor entries with date, factor and status.
        buf.append("==  rDSPrdFctrSched entries ==\n");

        Collection<FactorSchedule> rDSPrdFctrSchedvalues = this.rDSPrdFctrSchedMap.values();

        for(FactorSchedule v : rDSPrdFctrSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdFctrSched ==\n");
 
        // Redemption events with date, price, amount and reason code.
        buf.append("==  rDSPrdRdmptnEvtSched entries ==\n");

        Collection<RedemptionEventSchedule> rDSPrdRdmptnEvtSchedvalues = this.rDSPrdRdmptnEvtSchedMap.values();

        for(RedemptionEventSchedule v : rDSPrdRdmptnEvtSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdRdmptnEvtSched ==\n");
 
        // Redemption entries with date, type, method, price, amount and factor.
        buf.append("==  rDSPrdRdmptnSched entries ==\n");

        Collection<RedemptionSchedule> rDSPrdRdmptnSchedvalues = this.rDSPrdRdmptnSchedMap.values();

        for(RedemptionSchedule v : rDSPrdRdmptnSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdRdmptnSched ==\n");
 
        // Coupon events with date, rate, spread, type and index.
        buf.append("==  rDSPrdCpnEvtSched entries ==\n");

        Collection<CouponEventSchedule> rDSPrdCpnEvtSchedvalues = this.rDSPrdCpnEvtSchedMap.values();

        for(CouponEventSchedule v : rDSPrdCpnEvtSchedvalues)
        {
            buf.append(v.objectAsString());
        }

        buf.append("== rDSPrdCpnEvtSched ==\n");

        return buf.toString();
    }

    /**
     * Returns the key object that is used in the caching and persistence
     * technology.
     *
     * @return the key object for this model's caching and/or persistence.
     */
    @Override
    public RDSModel getCacheKey()
    {
		// Builds a fresh key object on every call; getRDSI, asOfD and validD come from the
		// superclass. The key holds copies of primitive values and references to immutable
		// strings, so later changes to this object do not alter a key already returned.
		RDSProductScheduleKey rDSProductScheduleKey = new RDSProductScheduleKey();
		rDSProductScheduleKey.setRDSI( getRDSI() );
		rDSProductScheduleKey.setAsOfD( getAsOfD() );
		rDSProductScheduleKey.setValidD( getValidD() );

		// Version numbers and the three source fields are carried into the key alongside the
		// identity fields; actionC and the nine maps are not.
		rDSProductScheduleKey.setModelMajorVersion( modelMajorVersion);
		rDSProductScheduleKey.setModelMinorVersion( modelMinorVersion );
		rDSProductScheduleKey.setSrcSys( srcSys );
		rDSProductScheduleKey.setPubUserID( pubUserID );
		rDSProductScheduleKey.setIPAddress( iPAddress );
		// fII, cusip and iSIN complete the key, so two values differing only in schedule entries
		// share one cache key.
		rDSProductScheduleKey.setFII( fII );
		rDSProductScheduleKey.setCusip( cusip );
		rDSProductScheduleKey.setISIN( iSIN );
		return rDSProductScheduleKey;
		
    }
 
	// Reads the superclass state first, then this class's versioned block, mirroring toData. It is
	// called on an instance from the registered Instantiator, so fields start at their defaults
	// and maps start empty; read entries are added to whatever the maps already hold rather than
	// replacing them.
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Must come first because toData writes the superclass state before this class's block;
		// reordering either side shifts every later read.
		super.fromData(input);
		int length = 0;
		try
		{
			// A length of zero ends reading with every field of this class left at its default and
			// nothing further consumed.
			length = DataSerializerHelper.readInt(input);
			if(length == 0)
            {
				return; // object is null or DataSerializer has handled this condition
			}
						
			// Reads the 1.0 fields and maps in exactly the order v1_0toData wrote them.
			v1_0fromData(input);
			
			// Advances the input to the end flag that toData writes, so it is left after this
			// object even when the writer placed extra fields past the 1.0 data.
			DataSerializerHelper.skipFutureVersion(input);
		} 
		catch(Throwable t) { throw t; }
	}
	
	// Field order is actionC, fII, cusip, iSIN, then the alternate identifier, call, put, sink,
	// coupon, factor, redemption event, redemption and coupon event maps; v1_0toData must write
	// exactly this sequence.
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		
		// Strings go through DataSerializerHelper and fII through DataSerializer as a primitive
		// int, matching the writer call for call.
		setActionC(DataSerializerHelper.readString(input));
        setFII(DataSerializer.readPrimitiveInt(input));
        setCusip(DataSerializerHelper.readString(input));
        setISIN(DataSerializerHelper.readString(input));
 


        {
            //Read the size of the map first, then populate.
            int rDSPrdAltFiSize = DataSerializerHelper.readInt( input );

            // Each map is read as an int count followed by that many entry records; a count of
            // zero reads none. Each record becomes a new inner instance bound to this object, is
            // filled by its own fromData and is then stored by key, so two records with the same
            // key leave only the later one.
            for( int i = 0; i < rDSPrdAltFiSize; i++ )
            {
               // Uses the protected no-argument constructor; the key field stays at its default
               // until value.fromData reads it.
               InstrumentIdentifierImpl value = new InstrumentIdentifierImpl();

               value.fromData( input );

               // Must follow fromData, because setRDSPrdAltFi takes the key from the entry at
               // insertion time and an unread entry would be keyed by its default.
               setRDSPrdAltFi( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdCallSchedSize = DataSerializerHelper.readInt( input );

            // Call count, then that many call records, each keyed by its callD after reading.
            for( int i = 0; i < rDSPrdCallSchedSize; i++ )
            {
               CallScheduleImpl value = new CallScheduleImpl();

               value.fromData( input );

               setRDSPrdCallSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdPutSchedSize = DataSerializerHelper.readInt( input );

            // Put count and records; stored only after putD has been read.
            for( int i = 0; i < rDSPrdPutSchedSize; i++ )
            {
               PutScheduleImpl value = new PutScheduleImpl();

               value.fromData( input );

               setRDSPrdPutSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdSinkSchedSize = DataSerializerHelper.readInt( input );

            // Sink count and records.
            for( int i = 0; i < rDSPrdSinkSchedSize; i++ )
            {
               SinkScheduleImpl value = new SinkScheduleImpl();

               value.fromData( input );

               setRDSPrdSinkSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdCpnSchedSize = DataSerializerHelper.readInt( input );

            // Coupon count and records.
            for( int i = 0; i < rDSPrdCpnSchedSize; i++ )
            {
               CouponScheduleImpl value = new CouponScheduleImpl();

               value.fromData( input );

               setRDSPrdCpnSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdFctrSchedSize = DataSerializerHelper.readInt( input );

            // Factor count and records.
            for( int i = 0; i < rDSPrdFctrSchedSize; i++ )
            {
               FactorScheduleImpl value = new FactorScheduleImpl();

               value.fromData( input );

               setRDSPrdFctrSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdRdmptnEvtSchedSize = DataSerializerHelper.readInt( input );

            // Redemption event count and records.
            for( int i = 0; i < rDSPrdRdmptnEvtSchedSize; i++ )
            {
               RedemptionEventScheduleImpl value = new RedemptionEventScheduleImpl();

               value.fromData( input );

               setRDSPrdRdmptnEvtSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdRdmptnSchedSize = DataSerializerHelper.readInt( input );

            // Redemption count and records.
            for( int i = 0; i < rDSPrdRdmptnSchedSize; i++ )
            {
               RedemptionScheduleImpl value = new RedemptionScheduleImpl();

               value.fromData( input );

               setRDSPrdRdmptnSched( value );
            }
        }
        {
            //Read the size of the map first, then populate.
            int rDSPrdCpnEvtSchedSize = DataSerializerHelper.readInt( input );

            // Coupon event count and records, the last map in the 1.0 block.
            for( int i = 0; i < rDSPrdCpnEvtSchedSize; i++ )
            {
               CouponEventScheduleImpl value = new CouponEventScheduleImpl();

               value.fromData( input );

               setRDSPrdCpnEvtSched( value );
            }
        }

	}
	
	// Writes superclass state straight to output, this class's 1.0 fields through a bulk stream
	// from DataSerializerHelper, then the end flag on the original output.
	@Override
	public void toData(DataOutput output) throws IOException {
		
		// Superclass state goes first, matching the first step of fromData.
		super.toData(output);
		
		BulkDataOutputStream bulkOutput = null;
		
		try
		{
			// fromData reads an int length before the 1.0 fields, and nothing else in this method
			// writes one, so that framing comes from this bulk stream; writing the fields straight
			// to output would break the reader.
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			// The same v1_0 routine whose order v1_0fromData mirrors.
			v1_0toData(bulkOutput);
			// The bulk stream is closed before the end flag is written, so the 1.0 block is
			// complete ahead of the flag.
			bulkOutput.close();
			// marks the end of the versioned data, skipped by DataSerializerHelper.skipFutureVersion in fromData
			DataSerializerHelper.writeEndFlag(output);
		} 
		catch (Throwable t) { throw t; }
	}
	
	// Writes actionC, fII, cusip and iSIN, then for each of the nine maps its size followed by
	// each entry's toData. Entries go out in HashMap iteration order; the reader re-keys each one
	// on arrival, so that order does not matter.
	private void v1_0toData(DataOutput output) throws IOException {
		 
		// Strings go through DataSerializerHelper and fII as a primitive int, the pairing
		// v1_0fromData reads back.
		DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveInt(fII, output);
        DataSerializerHelper.writeString(cusip, output);
        DataSerializerHelper.writeString(iSIN, output);
 
                
        // The count precedes the entries so the reader knows how many records follow; two
        // alternate identifiers write 2 and then two entry records.
        DataSerializerHelper.writeInt( rDSPrdAltFiMap.size(), output);

        // Every stored value is cast to InstrumentIdentifierImpl to reach its toData; any other
        // implementation in the map fails the cast.
        Collection<InstrumentIdentifier> rDSPrdAltFivalues = this.rDSPrdAltFiMap.values();
        for( InstrumentIdentifier rDSPrdAltFivalue : rDSPrdAltFivalues )
        {
            ((InstrumentIdentifierImpl)rDSPrdAltFivalue).toData( output );
        }
                
        // Call count, then each call entry as a CallScheduleImpl record.
        DataSerializerHelper.writeInt( rDSPrdCallSchedMap.size(), output);

        Collection<CallSchedule> rDSPrdCallSchedvalues = this.rDSPrdCallSchedMap.values();
        for( CallSchedule rDSPrdCallSchedvalue : rDSPrdCallSchedvalues )
        {
            ((CallScheduleImpl)rDSPrdCallSchedvalue).toData( output );
        }
                
        // Put count, then each put record.
        DataSerializerHelper.writeInt( rDSPrdPutSchedMap.size(), output);

        Collection<PutSchedule> rDSPrdPutSchedvalues = this.rDSPrdPutSchedMap.values();
        for( PutSchedule rDSPrdPutSchedvalue : rDSPrdPutSchedvalues )
        {
            ((PutScheduleImpl)rDSPrdPutSchedvalue).toData( output );
        }
                
        // Sink count, then each sink record.
        DataSerializerHelper.writeInt( rDSPrdSinkSchedMap.size(), output);

        Collection<SinkSchedule> rDSPrdSinkSchedvalues = this.rDSPrdSinkSchedMap.values();
        for( SinkSchedule rDSPrdSinkSchedvalue : rDSPrdSinkSchedvalues )
        {
            ((SinkScheduleImpl)rDSPrdSinkSchedvalue).toData( output );
        }
                
        // Coupon count, then each coupon record.
        DataSerializerHelper.writeInt( rDSPrdCpnSchedMap.size(), output);

        Collection<CouponSchedule> rDSPrdCpnSchedvalues = this.rDSPrdCpnSchedMap.values();
        for( CouponSchedule rDSPrdCpnSchedvalue : rDSPrdCpnSchedvalues )
        {
            ((CouponScheduleImpl)rDSPrdCpnSchedvalue).toData( output );
        }
                
        // Factor count, then each factor record.
        DataSerializerHelper.writeInt( rDSPrdFctrSchedMap.size(), output);

        Collection<FactorSchedule> rDSPrdFctrSchedvalues = this.rDSPrdFctrSchedMap.values();
        for( FactorSchedule rDSPrdFctrSchedvalue : rDSPrdFctrSchedvalues )
        {
            ((FactorScheduleImpl)rDSPrdFctrSchedvalue).toData( output );
        }
                
        // Redemption event count, then each record.
        DataSerializerHelper.writeInt( rDSPrdRdmptnEvtSchedMap.size(), output);

        Collection<RedemptionEventSchedule> rDSPrdRdmptnEvtSchedvalues = this.rDSPrdRdmptnEvtSchedMap.values();
        for( RedemptionEventSchedule rDSPrdRdmptnEvtSchedvalue : rDSPrdRdmptnEvtSchedvalues )
        {
            ((RedemptionEventScheduleImpl)rDSPrdRdmptnEvtSchedvalue).toData( output );
        }
                
        // Redemption count, then each record.
        DataSerializerHelper.writeInt( rDSPrdRdmptnSchedMap.size(), output);

        Collection<RedemptionSchedule> rDSPrdRdmptnSchedvalues = this.rDSPrdRdmptnSchedMap.values();
        for( RedemptionSchedule rDSPrdRdmptnSchedvalue : rDSPrdRdmptnSchedvalues )
        {
            ((RedemptionScheduleImpl)rDSPrdRdmptnSchedvalue).toData( output );
        }
                
        // Coupon event count, then each record; this ends the 1.0 block.
        DataSerializerHelper.writeInt( rDSPrdCpnEvtSchedMap.size(), output);

        Collection<CouponEventSchedule> rDSPrdCpnEvtSchedvalues = this.rDSPrdCpnEvtSchedMap.values();
        for( CouponEventSchedule rDSPrdCpnEvtSchedvalue : rDSPrdCpnEvtSchedvalues )
        {
            ((CouponEventScheduleImpl)rDSPrdCpnEvtSchedvalue).toData( output );
        }

	}
	

	/**
     * Default Java deserialization of this object's fields.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Restores fields by default Java deserialization; unlike the GemFire path through
        // fromData, no counts, versions or end flag are read.
        in.defaultReadObject();
    }
 

///////////////////////////////////////////////////////////////////////
// Implementations of nested Secondary entry classes.
///////////////////////////////////////////////////////////////////////


    public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements InstrumentIdentifier, DataSerializable
    {
        /**
         * Alternate instrument identifier entry, a non-static inner class, so each instance
         * belongs to one enclosing schedule object; code outside builds one as outer.new
         * InstrumentIdentifierImpl(type). Its key is fiAltITyp alone.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Used by v1_0fromData; fiAltITyp stays at NULL_STRING until fromData fills it.
         */
        protected InstrumentIdentifierImpl()
        {
             super();
        }

        /**
         * Sets only the key field; fiAltI stays at NULL_STRING until setFiAltI is called.
         */
        public InstrumentIdentifierImpl(String fiAltITyp)
        {
            super();

            this.fiAltITyp = fiAltITyp; 
        }

        @Override
        public String getKey()
        {
            // The key is the fiAltITyp string itself, so the enclosing map holds at most one
            // identifier per type.
            StringBuilder idKey = new StringBuilder();
            idKey.append( fiAltITyp );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid only when fiAltITyp is not the NULL_STRING sentinel, compared by reference;
			// fiAltI is not checked.
			if(fiAltITyp == RDSObject.NULL_STRING)  {
				return false;
			}
			return true;
		}


        
        /**
         * "fiAltITyp" - Class: "InstrumentIdentifier" - "This is the class of instrument identifier. Accepted values: Cusip, ISIN, SEDOL and SYMBOL."
         */
        private String fiAltITyp = RDSObject.NULL_STRING;

        public String getFiAltITyp()
        {
            return this.fiAltITyp;
        }

        /**
         * Change this only before the entry is added to the enclosing map, which keeps the key
         * read at insertion time.
         */
        public void setFiAltITyp( String fiAltITyp )
        {
            this.fiAltITyp = fiAltITyp;
        }
        
        /**
         * "fiAltI" - Class: "InstrumentIdentifier" - "This is the instrument identifier, which may be a CUSIP, an ISIN, a STERLING SEDOL, or a Bloomberg symbol."
         */
        private String fiAltI = RDSObject.NULL_STRING;

        /**
         * fiAltI is payload only and takes no part in the key or in isValid.
         */
        public String getFiAltI()
        {
            return this.fiAltI;
        }

        public void setFiAltI( String fiAltI )
        {
            this.fiAltI = fiAltI;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            // Output starts with the key line, then the starred key field fiAltITyp, then fiAltI;
            // sentinel values print as "null".
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            buf.append("fiAltITyp").append(": [").append((this.fiAltITyp == NULL_STRING ? "null" : this.fiAltITyp)).append("]\n");
            buf.append("fiAltI").append(": [").append((this.fiAltI == NULL_STRING ? "null" : this.fiAltI)).append("]\n");

            return buf.toString();
        }

        /**
         * Same framing as the enclosing fromData but with no superclass state: a length int, zero
         * meaning nothing more to read, then the 1.0 fields and the advance to the end flag.
         */
        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	/**
    	 * Reads fiAltITyp then fiAltI, the order v1_0toData writes them.
    	 */
    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			setFiAltITyp(DataSerializerHelper.readString(input));
			setFiAltI(DataSerializerHelper.readString(input));
		}

		/**
		 * Writes the 1.0 fields through a bulk stream, then the end flag on the original output,
		 * producing the framing fromData expects.
		 */
		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// Type first, then identifier, matching v1_0fromData.
    		DataSerializerHelper.writeString(fiAltITyp, output);
			DataSerializerHelper.writeString(fiAltI, output);
        }  
		
    } // class InstrumentIdentifier



    // Call entry keyed by callD; callPrc and callAmt start as NaN, which objectAsString treats as
    // unset.
    public class CallScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements CallSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Used by v1_0fromData; callD stays Long.MIN_VALUE until read.
         */
        protected CallScheduleImpl()
        {
             super();
        }

        /**
         * Sets only callD; price and amount stay NaN.
         */
        public CallScheduleImpl(long callD)
        {
            super();

            this.callD = callD; 
        }

        @Override
        public String getKey()
        {
            // callD 86400000 yields the key "86400000"; an unset callD yields
            // "-9223372036854775808".
            StringBuilder idKey = new StringBuilder();
            idKey.append( callD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid only once callD has been set; NaN price and amount pass.
			if(callD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "callD" - Class: "CallSchedule" - "The date the redemption event occurs if the redemption (call) event is exercised."
         */
        private long callD = Long.MIN_VALUE;

        public long getCallD()
        {
            return this.callD;
        }

        /**
         * Change callD before adding the entry to the enclosing map, not after.
         */
        public void setCallD( long callD )
        {
            this.callD = callD;
        }
        
        /**
         * "callPrc" - Class: "CallSchedule" - "The redemption price per measurement unit (a measurement unit is 1e(-7) of the primary measurement unit as specified by MeasurementUnitCode)."
         */
        private double callPrc = Double.NaN;

        /**
         * NaN means unset, and objectAsString prints it as "null".
         */
        public double getCallPrc()
        {
            return this.callPrc;
        }

        public void setCallPrc( double callPrc )
        {
            this.callPrc = callPrc;
        }
        
        /**
         * "callAmt" - Class: "CallSchedule" - "The redemption payment."
         */
        private double callAmt = Double.NaN;

        public double getCallAmt()
        {
            return this.callAmt;
        }

        public void setCallAmt( double callAmt )
        {
            this.callAmt = callAmt;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // callD prints as a Date plus the raw value; when unset it prints "null" followed by
            // the raw Long.MIN_VALUE.
            buf.append("callD").append(": [").append((this.callD == Long.MIN_VALUE ? "null" : new Date(this.callD))).append(" (").append(callD).append(")]\n");
            // Double.isNaN is used because NaN never equals itself, so a == test would not detect
            // the unset state.
            buf.append("callPrc").append(": [").append((Double.isNaN(this.callPrc) ? "null" : this.callPrc)).append("]\n");
            buf.append("callAmt").append(": [").append((Double.isNaN(this.callAmt) ? "null" : this.callAmt)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // A length of zero leaves every field at its default.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// Reads a long and two doubles in the order v1_0toData writes them.
			setCallD(DataSerializer.readPrimitiveLong(input));
			setCallPrc(DataSerializer.readPrimitiveDouble(input));
			setCallAmt(DataSerializer.readPrimitiveDouble(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Same bulk framing and end flag as every other entry type.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// callD, callPrc, callAmt: the exact sequence v1_0fromData reads.
    		DataSerializer.writePrimitiveLong(callD,output);
			DataSerializer.writePrimitiveDouble(callPrc,output);
			DataSerializer.writePrimitiveDouble(callAmt,output);
        }  
		
    } // class CallSchedule



    // Put entry keyed by putD, with a single price that starts as NaN.
    public class PutScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements PutSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor; putD stays Long.MIN_VALUE until read.
         */
        protected PutScheduleImpl()
        {
             super();
        }

        /**
         * Sets only putD; putPrc stays NaN.
         */
        public PutScheduleImpl(long putD)
        {
            super();

            this.putD = putD; 
        }

        @Override
        public String getKey()
        {
            // putD 1000 yields the key "1000".
            StringBuilder idKey = new StringBuilder();
            idKey.append( putD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once putD is set; putPrc is not checked.
			if(putD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "putD" - Class: "PutSchedule" - "The date the put (repurchase by the issuer) event occurs if the put (repurchase by the issuer) event is exercised."
         */
        private long putD = Long.MIN_VALUE;

        public long getPutD()
        {
            return this.putD;
        }

        /**
         * Change putD before the entry is stored in the enclosing map.
         */
        public void setPutD( long putD )
        {
            this.putD = putD;
        }
        
        /**
         * "putPrc" - Class: "PutSchedule" - "The repurchase price per measurement unit (a measurement unit is 1e(-7) of the primary measurement unit as specified by MeasurementUnitCode)."
         */
        private double putPrc = Double.NaN;

        /**
         * NaN means unset.
         */
        public double getPutPrc()
        {
            return this.putPrc;
        }

        public void setPutPrc( double putPrc )
        {
            this.putPrc = putPrc;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // An unset putD prints "null" followed by the raw Long.MIN_VALUE.
            buf.append("putD").append(": [").append((this.putD == Long.MIN_VALUE ? "null" : new Date(this.putD))).append(" (").append(putD).append(")]\n");
            buf.append("putPrc").append(": [").append((Double.isNaN(this.putPrc) ? "null" : this.putPrc)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// A long then a double, matching v1_0toData.
			setPutD(DataSerializer.readPrimitiveLong(input));
			setPutPrc(DataSerializer.readPrimitiveDouble(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// putD then putPrc.
    		DataSerializer.writePrimitiveLong(putD,output);
			DataSerializer.writePrimitiveDouble(putPrc,output);
        }  
		
    } // class PutSchedule



    // Sink entry keyed by sinkD, with a price and an amount that start as NaN.
    public class SinkScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements SinkSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor.
         */
        protected SinkScheduleImpl()
        {
             super();
        }

        /**
         * Sets only sinkD.
         */
        public SinkScheduleImpl(long sinkD)
        {
            super();

            this.sinkD = sinkD; 
        }

        @Override
        public String getKey()
        {
            // sinkD 5000 yields the key "5000".
            StringBuilder idKey = new StringBuilder();
            idKey.append( sinkD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once sinkD is set; price and amount are not checked.
			if(sinkD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "sinkD" - Class: "SinkSchedule" - "The date the sink event occurs if the sink event is exercised."
         */
        private long sinkD = Long.MIN_VALUE;

        public long getSinkD()
        {
            return this.sinkD;
        }

        /**
         * Change sinkD before the entry is stored.
         */
        public void setSinkD( long sinkD )
        {
            this.sinkD = sinkD;
        }
        
        /**
         * "sinkPrc" - Class: "SinkSchedule" - "The redemption price per measurement unit (a measurement unit is 1e(-7) of the primary measurement unit as specified by MeasurementUnitCode)."
         */
        private double sinkPrc = Double.NaN;

        public double getSinkPrc()
        {
            return this.sinkPrc;
        }

        public void setSinkPrc( double sinkPrc )
        {
            this.sinkPrc = sinkPrc;
        }
        
        /**
         * "sinkAmt" - Class: "SinkSchedule" - "The delivery amount per unit of currency, or per bond, or per sinking fund."
         */
        private double sinkAmt = Double.NaN;

        /**
         * NaN means unset; printed as "null".
         */
        public double getSinkAmt()
        {
            return this.sinkAmt;
        }

        public void setSinkAmt( double sinkAmt )
        {
            this.sinkAmt = sinkAmt;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // Date plus raw milliseconds, or "null" plus the raw value when unset.
            buf.append("sinkD").append(": [").append((this.sinkD == Long.MIN_VALUE ? "null" : new Date(this.sinkD))).append(" (").append(sinkD).append(")]\n");
            buf.append("sinkPrc").append(": [").append((Double.isNaN(this.sinkPrc) ? "null" : this.sinkPrc)).append("]\n");
            buf.append("sinkAmt").append(": [").append((Double.isNaN(this.sinkAmt) ? "null" : this.sinkAmt)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// A long and two doubles in writer order.
			setSinkD(DataSerializer.readPrimitiveLong(input));
			setSinkPrc(DataSerializer.readPrimitiveDouble(input));
			setSinkAmt(DataSerializer.readPrimitiveDouble(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// sinkD, sinkPrc, sinkAmt in the order v1_0fromData reads.
    		DataSerializer.writePrimitiveLong(sinkD,output);
			DataSerializer.writePrimitiveDouble(sinkPrc,output);
			DataSerializer.writePrimitiveDouble(sinkAmt,output);
        }  
		
    } // class SinkSchedule



    // Coupon entry keyed by cpnEffD, holding one rate that starts as NaN.
    public class CouponScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements CouponSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor.
         */
        protected CouponScheduleImpl()
        {
             super();
        }

        /**
         * Sets only cpnEffD.
         */
        public CouponScheduleImpl(long cpnEffD)
        {
            super();

            this.cpnEffD = cpnEffD; 
        }

        @Override
        public String getKey()
        {
            // cpnEffD 0 yields the key "0", which is a valid key because only Long.MIN_VALUE
            // counts as unset.
            StringBuilder idKey = new StringBuilder();
            idKey.append( cpnEffD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once cpnEffD is set; cpnR is not checked.
			if(cpnEffD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "cpnEffD" - Class: "CouponSchedule" - "The date this raw coupon rate (CouponRate) becomes effective."
         */
        private long cpnEffD = Long.MIN_VALUE;

        public long getCpnEffD()
        {
            return this.cpnEffD;
        }

        /**
         * Change cpnEffD before the entry is stored.
         */
        public void setCpnEffD( long cpnEffD )
        {
            this.cpnEffD = cpnEffD;
        }
        
        /**
         * "cpnR" - Class: "CouponSchedule" - "The Coupon Rate.  For Rate Reset Bonds, this rate becomes effective on its effective date CouponEffDate, and applies from until the Maturity Date or the next CouponEffDate, whichever comes first."
         */
        private double cpnR = Double.NaN;

        /**
         * NaN means unset.
         */
        public double getCpnR()
        {
            return this.cpnR;
        }

        public void setCpnR( double cpnR )
        {
            this.cpnR = cpnR;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // Date plus raw milliseconds, or "null" plus the raw value.
            buf.append("cpnEffD").append(": [").append((this.cpnEffD == Long.MIN_VALUE ? "null" : new Date(this.cpnEffD))).append(" (").append(cpnEffD).append(")]\n");
            buf.append("cpnR").append(": [").append((Double.isNaN(this.cpnR) ? "null" : this.cpnR)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// A long then a double, in writer order.
			setCpnEffD(DataSerializer.readPrimitiveLong(input));
			setCpnR(DataSerializer.readPrimitiveDouble(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// cpnEffD then cpnR.
    		DataSerializer.writePrimitiveLong(cpnEffD,output);
			DataSerializer.writePrimitiveDouble(cpnR,output);
        }  
		
    } // class CouponSchedule



    // Factor entry keyed by fctrEffD, with a numeric factor and a status string.
    public class FactorScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements FactorSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor.
         */
        protected FactorScheduleImpl()
        {
             super();
        }

        /**
         * Sets only fctrEffD; fctrR stays NaN and fctrStat stays NULL_STRING.
         */
        public FactorScheduleImpl(long fctrEffD)
        {
            super();

            this.fctrEffD = fctrEffD; 
        }

        @Override
        public String getKey()
        {
            // fctrEffD 2000 yields the key "2000".
            StringBuilder idKey = new StringBuilder();
            idKey.append( fctrEffD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once fctrEffD is set; neither fctrR nor fctrStat is checked.
			if(fctrEffD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "fctrEffD" - Class: "FactorSchedule" - "The date this factor (factor) is effective."
         */
        private long fctrEffD = Long.MIN_VALUE;

        public long getFctrEffD()
        {
            return this.fctrEffD;
        }

        /**
         * Change fctrEffD before the entry is stored.
         */
        public void setFctrEffD( long fctrEffD )
        {
            this.fctrEffD = fctrEffD;
        }
        
        /**
         * "fctrR" - Class: "FactorSchedule" - "The loan factor."
         */
        private double fctrR = Double.NaN;

        public double getFctrR()
        {
            return this.fctrR;
        }

        public void setFctrR( double fctrR )
        {
            this.fctrR = fctrR;
        }
        
        /**
         * "fctrStat" - Class: "FactorSchedule" - "The status of the factor: Active, Historical."
         */
        private String fctrStat = RDSObject.NULL_STRING;

        /**
         * fctrStat is a free string with no length limit applied, since fitAllStringLengths is
         * empty.
         */
        public String getFctrStat()
        {
            return this.fctrStat;
        }

        public void setFctrStat( String fctrStat )
        {
            this.fctrStat = fctrStat;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // Date plus raw value, or "null" when unset.
            buf.append("fctrEffD").append(": [").append((this.fctrEffD == Long.MIN_VALUE ? "null" : new Date(this.fctrEffD))).append(" (").append(fctrEffD).append(")]\n");
            buf.append("fctrR").append(": [").append((Double.isNaN(this.fctrR) ? "null" : this.fctrR)).append("]\n");
            // A status still at the NULL_STRING sentinel prints as "null".
            buf.append("fctrStat").append(": [").append((this.fctrStat == NULL_STRING ? "null" : this.fctrStat)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// Long, double, then string, in writer order.
			setFctrEffD(DataSerializer.readPrimitiveLong(input));
			setFctrR(DataSerializer.readPrimitiveDouble(input));
			setFctrStat(DataSerializerHelper.readString(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// fctrEffD, fctrR, fctrStat.
    		DataSerializer.writePrimitiveLong(fctrEffD,output);
			DataSerializer.writePrimitiveDouble(fctrR,output);
			DataSerializerHelper.writeString(fctrStat, output);
        }  
		
    } // class FactorSchedule



    // Redemption event entry keyed by rdmptnEvtD, with price, amount and reason code.
    public class RedemptionEventScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RedemptionEventSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor.
         */
        protected RedemptionEventScheduleImpl()
        {
             super();
        }

        /**
         * Sets only rdmptnEvtD.
         */
        public RedemptionEventScheduleImpl(long rdmptnEvtD)
        {
            super();

            this.rdmptnEvtD = rdmptnEvtD; 
        }

        @Override
        public String getKey()
        {
            // rdmptnEvtD 3000 yields the key "3000".
            StringBuilder idKey = new StringBuilder();
            idKey.append( rdmptnEvtD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once rdmptnEvtD is set; the other three fields are not checked.
			if(rdmptnEvtD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "rdmptnEvtD" - Class: "RedemptionEventSchedule" - "The date the redemption event occurs if the redemption event is exercised."
         */
        private long rdmptnEvtD = Long.MIN_VALUE;

        public long getRdmptnEvtD()
        {
            return this.rdmptnEvtD;
        }

        /**
         * Change rdmptnEvtD before the entry is stored.
         */
        public void setRdmptnEvtD( long rdmptnEvtD )
        {
            this.rdmptnEvtD = rdmptnEvtD;
        }
        
        /**
         * "rdmptnEvtPrc" - Class: "RedemptionEventSchedule" - "The redemption price per measurement unit (a measurement unit is 1e(-7) of the primary measurement unit as specified by MeasurementUnitCode)."
         */
        private double rdmptnEvtPrc = Double.NaN;

        public double getRdmptnEvtPrc()
        {
            return this.rdmptnEvtPrc;
        }

        public void setRdmptnEvtPrc( double rdmptnEvtPrc )
        {
            this.rdmptnEvtPrc = rdmptnEvtPrc;
        }
        
        /**
         * "rdmptnEvtAmt" - Class: "RedemptionEventSchedule" - "The true redemption payment amount."
         */
        private double rdmptnEvtAmt = Double.NaN;

        public double getRdmptnEvtAmt()
        {
            return this.rdmptnEvtAmt;
        }

        public void setRdmptnEvtAmt( double rdmptnEvtAmt )
        {
            this.rdmptnEvtAmt = rdmptnEvtAmt;
        }
        
        /**
         * "rdmptnEvtRsnC" - Class: "RedemptionEventSchedule" - "The standardized RDS Series redemption code."
         */
        private String rdmptnEvtRsnC = RDSObject.NULL_STRING;

        /**
         * A free string; NULL_STRING means unset.
         */
        public String getRdmptnEvtRsnC()
        {
            return this.rdmptnEvtRsnC;
        }

        public void setRdmptnEvtRsnC( String rdmptnEvtRsnC )
        {
            this.rdmptnEvtRsnC = rdmptnEvtRsnC;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // Date plus raw value, or "null" when unset.
            buf.append("rdmptnEvtD").append(": [").append((this.rdmptnEvtD == Long.MIN_VALUE ? "null" : new Date(this.rdmptnEvtD))).append(" (").append(rdmptnEvtD).append(")]\n");
            buf.append("rdmptnEvtPrc").append(": [").append((Double.isNaN(this.rdmptnEvtPrc) ? "null" : this.rdmptnEvtPrc)).append("]\n");
            buf.append("rdmptnEvtAmt").append(": [").append((Double.isNaN(this.rdmptnEvtAmt) ? "null" : this.rdmptnEvtAmt)).append("]\n");
            buf.append("rdmptnEvtRsnC").append(": [").append((this.rdmptnEvtRsnC == NULL_STRING ? "null" : this.rdmptnEvtRsnC)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// Long, two doubles, then string, in writer order.
			setRdmptnEvtD(DataSerializer.readPrimitiveLong(input));
			setRdmptnEvtPrc(DataSerializer.readPrimitiveDouble(input));
			setRdmptnEvtAmt(DataSerializer.readPrimitiveDouble(input));
			setRdmptnEvtRsnC(DataSerializerHelper.readString(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// rdmptnEvtD, rdmptnEvtPrc, rdmptnEvtAmt, rdmptnEvtRsnC.
    		DataSerializer.writePrimitiveLong(rdmptnEvtD,output);
			DataSerializer.writePrimitiveDouble(rdmptnEvtPrc,output);
			DataSerializer.writePrimitiveDouble(rdmptnEvtAmt,output);
			DataSerializerHelper.writeString(rdmptnEvtRsnC, output);
        }  
		
    } // class RedemptionEventSchedule



    // Redemption entry keyed by rdmptnEffD, carrying two strings and three numbers.
    public class RedemptionScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements RedemptionSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor.
         */
        protected RedemptionScheduleImpl()
        {
             super();
        }

        /**
         * Sets only rdmptnEffD; every other field keeps its sentinel.
         */
        public RedemptionScheduleImpl(long rdmptnEffD)
        {
            super();

            this.rdmptnEffD = rdmptnEffD; 
        }

        @Override
        public String getKey()
        {
            // rdmptnEffD 4000 yields the key "4000".
            StringBuilder idKey = new StringBuilder();
            idKey.append( rdmptnEffD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once rdmptnEffD is set; type, method and numbers are not checked.
			if(rdmptnEffD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "rdmptnEffD" - Class: "RedemptionSchedule" - "The date the redemption is effective."
         */
        private long rdmptnEffD = Long.MIN_VALUE;

        public long getRdmptnEffD()
        {
            return this.rdmptnEffD;
        }

        /**
         * Change rdmptnEffD before the entry is stored.
         */
        public void setRdmptnEffD( long rdmptnEffD )
        {
            this.rdmptnEffD = rdmptnEffD;
        }
        
        /**
         * "rdmptnTyp" - Class: "RedemptionSchedule" - "The type of redemption, possible values are ("PERCENTAGE_PAR" "PERCENTAGE_DENOMINATION_CURRENCY" "FACTOR_ADJUSTED")"
         */
        private String rdmptnTyp = RDSObject.NULL_STRING;

        /**
         * Stored as given; nothing here restricts it to particular values.
         */
        public String getRdmptnTyp()
        {
            return this.rdmptnTyp;
        }

        public void setRdmptnTyp( String rdmptnTyp )
        {
            this.rdmptnTyp = rdmptnTyp;
        }
        
        /**
         * "rdmptnMethod" - Class: "RedemptionSchedule"
         */
        private String rdmptnMethod = RDSObject.NULL_STRING;

        public String getRdmptnMethod()
        {
            return this.rdmptnMethod;
        }

        public void setRdmptnMethod( String rdmptnMethod )
        {
            this.rdmptnMethod = rdmptnMethod;
        }
        
        /**
         * "rdmptnPrc" - Class: "RedemptionSchedule" - "The amortization price per measurement unit (a measurement unit is 1e(-7) of the primary measurement unit as specified by MeasurementUnitCode)."
         */
        private double rdmptnPrc = Double.NaN;

        public double getRdmptnPrc()
        {
            return this.rdmptnPrc;
        }

        public void setRdmptnPrc( double rdmptnPrc )
        {
            this.rdmptnPrc = rdmptnPrc;
        }
        
        /**
         * "rdmptnAmt" - Class: "RedemptionSchedule" - "The redemption amount per unit of currency."
         */
        private double rdmptnAmt = Double.NaN;

        public double getRdmptnAmt()
        {
            return this.rdmptnAmt;
        }

        public void setRdmptnAmt( double rdmptnAmt )
        {
            this.rdmptnAmt = rdmptnAmt;
        }
        
        /**
         * "rdmptnFctr" - Class: "RedemptionSchedule" - "The redemption factor"
         */
        private double rdmptnFctr = Double.NaN;

        public double getRdmptnFctr()
        {
            return this.rdmptnFctr;
        }

        public void setRdmptnFctr( double rdmptnFctr )
        {
            this.rdmptnFctr = rdmptnFctr;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // Date plus raw value, or "null" when unset.
            buf.append("rdmptnEffD").append(": [").append((this.rdmptnEffD == Long.MIN_VALUE ? "null" : new Date(this.rdmptnEffD))).append(" (").append(rdmptnEffD).append(")]\n");
            // Both strings print "null" while they hold the sentinel; the three doubles print
            // "null" while NaN.
            buf.append("rdmptnTyp").append(": [").append((this.rdmptnTyp == NULL_STRING ? "null" : this.rdmptnTyp)).append("]\n");
            buf.append("rdmptnMethod").append(": [").append((this.rdmptnMethod == NULL_STRING ? "null" : this.rdmptnMethod)).append("]\n");
            buf.append("rdmptnPrc").append(": [").append((Double.isNaN(this.rdmptnPrc) ? "null" : this.rdmptnPrc)).append("]\n");
            buf.append("rdmptnAmt").append(": [").append((Double.isNaN(this.rdmptnAmt) ? "null" : this.rdmptnAmt)).append("]\n");
            buf.append("rdmptnFctr").append(": [").append((Double.isNaN(this.rdmptnFctr) ? "null" : this.rdmptnFctr)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// Long, two strings, then three doubles; v1_0toData must keep the same mix and order.
			setRdmptnEffD(DataSerializer.readPrimitiveLong(input));
			setRdmptnTyp(DataSerializerHelper.readString(input));
			setRdmptnMethod(DataSerializerHelper.readString(input));
			setRdmptnPrc(DataSerializer.readPrimitiveDouble(input));
			setRdmptnAmt(DataSerializer.readPrimitiveDouble(input));
			setRdmptnFctr(DataSerializer.readPrimitiveDouble(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// rdmptnEffD, rdmptnTyp, rdmptnMethod, rdmptnPrc, rdmptnAmt, rdmptnFctr.
    		DataSerializer.writePrimitiveLong(rdmptnEffD,output);
			DataSerializerHelper.writeString(rdmptnTyp, output);
			DataSerializerHelper.writeString(rdmptnMethod, output);
			DataSerializer.writePrimitiveDouble(rdmptnPrc,output);
			DataSerializer.writePrimitiveDouble(rdmptnAmt,output);
			DataSerializer.writePrimitiveDouble(rdmptnFctr,output);
        }  
		
    } // class RedemptionSchedule



    // Coupon event entry keyed by cpnEffD, with rate, spread, type and index; held in its own map
    // apart from coupon schedule entries.
    public class CouponEventScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements CouponEventSchedule, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization constructor.
         */
        protected CouponEventScheduleImpl()
        {
             super();
        }

        /**
         * Sets only cpnEffD.
         */
        public CouponEventScheduleImpl(long cpnEffD)
        {
            super();

            this.cpnEffD = cpnEffD; 
        }

        @Override
        public String getKey()
        {
            // cpnEffD 6000 yields the key "6000", unaffected by any coupon schedule entry with the
            // same date.
            StringBuilder idKey = new StringBuilder();
            idKey.append( cpnEffD );

            return idKey.toString();
        }

		@Override
		public boolean isValid() {
			// Valid once cpnEffD is set; the other four fields are not checked.
			if(cpnEffD == Long.MIN_VALUE)  {
				return false;
			}
			return true;
		}


        
        /**
         * "cpnEffD" - Class: "CouponEventSchedule" - "The date this raw coupon rate (CouponRate) becomes effective."
         */
        private long cpnEffD = Long.MIN_VALUE;

        public long getCpnEffD()
        {
            return this.cpnEffD;
        }

        /**
         * Change cpnEffD before the entry is stored.
         */
        public void setCpnEffD( long cpnEffD )
        {
            this.cpnEffD = cpnEffD;
        }
        
        /**
         * "cpnR" - Class: "CouponEventSchedule" - "The Coupon Rate.  For Rate Reset Bonds, this rate becomes effective on its effective date CouponEffDate, and applies from until the Maturity Date or the next CouponEffDate, whichever comes first."
         */
        private double cpnR = Double.NaN;

        public double getCpnR()
        {
            return this.cpnR;
        }

        public void setCpnR( double cpnR )
        {
            this.cpnR = cpnR;
        }
        
        /**
         * "sprd" - Class: "CouponEventSchedule" - "The Spread over the Index: Sprd is as a percentage rate of 1%.  For precision, 50bps would be stored as 0.5."
         */
        private double sprd = Double.NaN;

        /**
         * NaN means unset.
         */
        public double getSprd()
        {
            return this.sprd;
        }

        public void setSprd( double sprd )
        {
            this.sprd = sprd;
        }
        
        /**
         * "cpnTyp" - Class: "CouponEventSchedule" - "Values against whether the Coupon is fixed, floating, perpetual, zero, or non zero."
         */
        private String cpnTyp = RDSObject.NULL_STRING;

        public String getCpnTyp()
        {
            return this.cpnTyp;
        }

        public void setCpnTyp( String cpnTyp )
        {
            this.cpnTyp = cpnTyp;
        }
        
        /**
         * "sprdIndx" - Class: "CouponEventSchedule" - "The Coupon Reference Index is the rate that is indexed to the future coupon rate."
         */
        private String sprdIndx = RDSObject.NULL_STRING;

        public String getSprdIndx()
        {
            return this.sprdIndx;
        }

        public void setSprdIndx( String sprdIndx )
        {
            this.sprdIndx = sprdIndx;
        }
        
        ////////////////////////////////////////////////////////////////////////////////
        // Public Utility methods:
        ////////////////////////////////////////////////////////////////////////////////

        /** No string length limits are applied to this entry */
        public void fitAllStringLengths()
        {
            
        }

        /**
         * Formats the attributes and values of the model into a log string of the form:
         * <pre>
         *     attribute1: [value1]
         *     attribute2: [value2]
         * </pre>
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();

            buf.append( "*key: [" ).append(getKey()).append( "]\n" );

            buf.append("*");
            // Date plus raw value, or "null" when unset.
            buf.append("cpnEffD").append(": [").append((this.cpnEffD == Long.MIN_VALUE ? "null" : new Date(this.cpnEffD))).append(" (").append(cpnEffD).append(")]\n");
            buf.append("cpnR").append(": [").append((Double.isNaN(this.cpnR) ? "null" : this.cpnR)).append("]\n");
            // NaN rate or spread and sentinel strings all print as "null".
            buf.append("sprd").append(": [").append((Double.isNaN(this.sprd) ? "null" : this.sprd)).append("]\n");
            buf.append("cpnTyp").append(": [").append((this.cpnTyp == NULL_STRING ? "null" : this.cpnTyp)).append("]\n");
            buf.append("sprdIndx").append(": [").append((this.sprdIndx == NULL_STRING ? "null" : this.sprdIndx)).append("]\n");

            return buf.toString();
        }

        public void fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
        	int length = 0;
        	try
            {
                // Zero length means no fields follow.
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                	return; // object is null or DataSerializer has handled this condition
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            }
            catch(Throwable t) { throw t; }
            
		}

    	private void v1_0fromData(DataInput input)
            	throws IOException, ClassNotFoundException
        {
			// Long, two doubles, then two strings, in writer order.
			setCpnEffD(DataSerializer.readPrimitiveLong(input));
			setCpnR(DataSerializer.readPrimitiveDouble(input));
			setSprd(DataSerializer.readPrimitiveDouble(input));
			setCpnTyp(DataSerializerHelper.readString(input));
			setSprdIndx(DataSerializerHelper.readString(input));
		}

		public void toData(DataOutput output)
	    		throws IOException
	    {
        	BulkDataOutputStream bulkOutput = null;
        	try
            {
                // Bulk framing, then the end flag.
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            catch (Throwable t) {throw t;}
		}

    	private void v1_0toData(DataOutput output) throws IOException
        {    		
    		// cpnEffD, cpnR, sprd, cpnTyp, sprdIndx.
    		DataSerializer.writePrimitiveLong(cpnEffD,output);
			DataSerializer.writePrimitiveDouble(cpnR,output);
			DataSerializer.writePrimitiveDouble(sprd,output);
			DataSerializerHelper.writeString(cpnTyp, output);
			DataSerializerHelper.writeString(sprdIndx, output);
        }  
		
    } // class CouponEventSchedule

} // class RDSProductScheduleImpl
