/*
 * Declares the getters of a product schedule record: the FII, CUSIP, ISIN and an action code, plus
 * nine keyed collections of schedule rows. Each row type is a nested interface that extends
 * RDSObject.RDSMultiEntryField and exposes only getters, with dates as long values and prices,
 * amounts and rates as doubles. Each collection is reached through the same four methods: a lookup
 * by String key, the entry set, the key set and the value collection, so callers can walk any
 * schedule in a map-like way.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSProductSchedule
    extends RDSTimeSeriesModel
{

    /**
     * Alternate identifier row, holding a type and a value as strings and reached through
     * getRDSPrdAltFi and its three companions.
     */
    public static interface InstrumentIdentifier extends RDSObject.RDSMultiEntryField {

         String getFiAltITyp ();

         String getFiAltI ();
    }

    /**
     * Call, put and sink rows each pair a date with a price; call and sink rows also carry an
     * amount, while put rows do not.
     */
    public static interface CallSchedule extends RDSObject.RDSMultiEntryField {

         long getCallD ();

         double getCallPrc ();

         double getCallAmt ();
    }

    public static interface PutSchedule extends RDSObject.RDSMultiEntryField {

         long getPutD ();

         double getPutPrc ();
    }

    public static interface SinkSchedule extends RDSObject.RDSMultiEntryField {

         long getSinkD ();

         double getSinkPrc ();

         double getSinkAmt ();
    }

    public static interface CouponSchedule extends RDSObject.RDSMultiEntryField {

         long getCpnEffD ();

         double getCpnR ();
    }

    /**
     * Unlike the coupon rate rows, a factor row adds a string status next to its effective date
     * and rate.
     */
    public static interface FactorSchedule extends RDSObject.RDSMultiEntryField {

         long getFctrEffD ();

         double getFctrR ();

         String getFctrStat ();
    }

    /**
     * Redemption event rows carry a reason code besides date, price and amount; RedemptionSchedule
     * below carries a type, a method and a factor instead.
     */
    public static interface RedemptionEventSchedule extends RDSObject.RDSMultiEntryField {

         long getRdmptnEvtD ();

         double getRdmptnEvtPrc ();

         double getRdmptnEvtAmt ();

         String getRdmptnEvtRsnC ();
    }

    public static interface RedemptionSchedule extends RDSObject.RDSMultiEntryField {

         long getRdmptnEffD ();

         String getRdmptnTyp ();

         String getRdmptnMethod ();

         double getRdmptnPrc ();

         double getRdmptnAmt ();

         double getRdmptnFctr ();
    }

    /**
     * Reuses the getCpnEffD and getCpnR names of CouponSchedule and adds a spread, a coupon type
     * and a spread index; neither interface extends the other, so one row type cannot be passed
     * where the other is expected.
     */
    public static interface CouponEventSchedule extends RDSObject.RDSMultiEntryField {

         long getCpnEffD ();

         double getCpnR ();

         double getSprd ();

         String getCpnTyp ();

         String getSprdIndx ();
    }

    String getActionC ();

    int getFII ();

    String getCusip ();

    String getISIN ();

    /**
     * Returns the row stored under the given key; the entries, keys and values methods that follow
     * expose the same collection as a whole.
     */
    InstrumentIdentifier getRDSPrdAltFi (
        String key);

    Set<Map.Entry<String, InstrumentIdentifier>> entriesRDSPrdAltFi ();

    Set<String> keysRDSPrdAltFi ();

    Collection<InstrumentIdentifier> valuesRDSPrdAltFi ();

    CallSchedule getRDSPrdCallSched (
        String key);

    Set<Map.Entry<String, CallSchedule>> entriesRDSPrdCallSched ();

    Set<String> keysRDSPrdCallSched ();

    Collection<CallSchedule> valuesRDSPrdCallSched ();

    PutSchedule getRDSPrdPutSched (
        String key);

    Set<Map.Entry<String, PutSchedule>> entriesRDSPrdPutSched ();

    Set<String> keysRDSPrdPutSched ();

    Collection<PutSchedule> valuesRDSPrdPutSched ();

    SinkSchedule getRDSPrdSinkSched (
        String key);

    Set<Map.Entry<String, SinkSchedule>> entriesRDSPrdSinkSched ();

    Set<String> keysRDSPrdSinkSched ();

    Collection<SinkSchedule> valuesRDSPrdSinkSched ();

    CouponSchedule getRDSPrdCpnSched (
        String key);

    Set<Map.Entry<String, CouponSchedule>> entriesRDSPrdCpnSched ();

    Set<String> keysRDSPrdCpnSched ();

    Collection<CouponSchedule> valuesRDSPrdCpnSched ();

    FactorSchedule getRDSPrdFctrSched (
        String key);

    Set<Map.Entry<String, FactorSchedule>> entriesRDSPrdFctrSched ();

    Set<String> keysRDSPrdFctrSched ();

    Collection<FactorSchedule> valuesRDSPrdFctrSched ();

    RedemptionEventSchedule getRDSPrdRdmptnEvtSched (
        String key);

    Set<Map.Entry<String, RedemptionEventSchedule>> entriesRDSPrdRdmptnEvtSched ();

    Set<String> keysRDSPrdRdmptnEvtSched ();

    Collection<RedemptionEventSchedule> valuesRDSPrdRdmptnEvtSched ();

    RedemptionSchedule getRDSPrdRdmptnSched (
        String key);

    Set<Map.Entry<String, RedemptionSchedule>> entriesRDSPrdRdmptnSched ();

    Set<String> keysRDSPrdRdmptnSched ();

    Collection<RedemptionSchedule> valuesRDSPrdRdmptnSched ();

    CouponEventSchedule getRDSPrdCpnEvtSched (
        String key);

    Set<Map.Entry<String, CouponEventSchedule>> entriesRDSPrdCpnEvtSched ();

    Set<String> keysRDSPrdCpnEvtSched ();

    Collection<CouponEventSchedule> valuesRDSPrdCpnEvtSched ();

}
