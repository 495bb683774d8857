package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Product schedule model: identifiers plus keyed collections of the
 * product's call, put, sink, coupon, factor, redemption and PIK schedules.
 **/
public interface RDSProductSchedule extends RDSTimeSeriesModel {

    //------------------------------------------------------------------------------
    public String getActionC();

    /**
     * Application ID
     */
    public int getFII();

    /**
     * CUSIP
     */
    public String getCusip();

    /**
     * ISIN
     */
    public String getISIN();

    //------------------------------------------------------------------------------
    /**
     * Alternate instrument identifier entry.
     **/
    public interface InstrumentIdentifier extends RDSObject.RDSMultiEntryField {

        public String getFiAltITyp();

        public String getFiAltI();
    }

    /**
     * Get entry for RDSPrdAltFi
     * Alternate Instrument Identifier
     * @return Entry corresponding to the specified key
     **/
    public InstrumentIdentifier getRDSPrdAltFi(String key);

    /**
     * Get entries for RDSPrdAltFi
     * Alternate Instrument Identifier
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, InstrumentIdentifier>> entriesRDSPrdAltFi();

    /**
     * Get a key set for RDSPrdAltFi
     * Alternate Instrument Identifier
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdAltFi();

    /**
     * Get a values collection for RDSPrdAltFi
     * Alternate Instrument Identifier
     * @return a collection of the values
     **/
    public Collection<InstrumentIdentifier> valuesRDSPrdAltFi();

    //------------------------------------------------------------------------------
    /**
     * Call schedule entry.
     **/
    public interface CallSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Call Date
         */
        public long getCallD();

        /**
         * Call Price
         */
        public double getCallPrc();

        /**
         * Call Amount
         */
        public double getCallAmt();
    }

    /**
     * Get entry for RDSPrdCallSched
     * Call Schedule
     * @return a value corresponding to the specified key
     **/
    public CallSchedule getRDSPrdCallSched(String key);

    /**
     * Access a set of entries for RDSPrdCallSched
     * Call Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, CallSchedule>> entriesRDSPrdCallSched();

    /**
     * Access a key set for RDSPrdCallSched
     * Call Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdCallSched();

    /**
     * Access a collection of the values for RDSPrdCallSched
     * Call Schedule
     * @return a collection of the values
     **/
    public Collection<CallSchedule> valuesRDSPrdCallSched();

    //------------------------------------------------------------------------------
    /**
     * Put schedule entry.
     **/
    public interface PutSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Put Date
         */
        public long getPutD();

        /**
         * Put Price
         */
        public double getPutPrc();
    }

    /**
     * Get entry for RDSPrdPutSched
     * Put Schedule
     * @return a value corresponding to the specified key
     **/
    public PutSchedule getRDSPrdPutSched(String key);

    /**
     * Access a set of entries for RDSPrdPutSched
     * Put Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, PutSchedule>> entriesRDSPrdPutSched();

    /**
     * Access a key set for RDSPrdPutSched
     * Put Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdPutSched();

    /**
     * Access a collection of the values for RDSPrdPutSched
     * Put Schedule
     * @return a collection of the values
     **/
    public Collection<PutSchedule> valuesRDSPrdPutSched();

    //------------------------------------------------------------------------------
    /**
     * Sink schedule entry.
     **/
    public interface SinkSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Sinking Date
         */
        public long getSinkD();

        /**
         * Sinking Price
         */
        public double getSinkPrc();

        /**
         * Sinking Amount
         */
        public double getSinkAmt();
    }

    /**
     * Get entry for RDSPrdSinkSched
     * Sink Schedule
     * @return a value corresponding to the specified key
     **/
    public SinkSchedule getRDSPrdSinkSched(String key);

    /**
     * Access a set of entries for RDSPrdSinkSched
     * Sink Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, SinkSchedule>> entriesRDSPrdSinkSched();

    /**
     * Access a key set for RDSPrdSinkSched
     * Sink Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdSinkSched();

    /**
     * Access a collection of the values for RDSPrdSinkSched
     * Sink Schedule
     * @return a collection of the values
     **/
    public Collection<SinkSchedule> valuesRDSPrdSinkSched();

    //------------------------------------------------------------------------------
    /**
     * Coupon schedule entry.
     **/
    public interface CouponSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Coupon Effective Date
         */
        public long getCpnEffD();

        /**
         * Coupon Rate
         */
        public double getCpnR();
    }

    /**
     * Get entry for RDSPrdCpnSched
     * Coupon Schedule
     * @return a value corresponding to the specified key
     **/
    public CouponSchedule getRDSPrdCpnSched(String key);

    /**
     * Access a set of entries for RDSPrdCpnSched
     * Coupon Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, CouponSchedule>> entriesRDSPrdCpnSched();

    /**
     * Access a key set for RDSPrdCpnSched
     * Coupon Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdCpnSched();

    /**
     * Access a collection of the values for RDSPrdCpnSched
     * Coupon Schedule
     * @return a collection of the values
     **/
    public Collection<CouponSchedule> valuesRDSPrdCpnSched();

    //------------------------------------------------------------------------------
    /**
     * Factor schedule entry.
     **/
    public interface FactorSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Factor Effective Date
         */
        public long getFctrEffD();

        /**
         * Factor Rate
         */
        public double getFctrR();

        /**
         * Factor Status
         */
        public String getFctrStat();
    }

    /**
     * Get entry for RDSPrdFctrSched
     * Factor Schedule
     * @return a value corresponding to the specified key
     **/
    public FactorSchedule getRDSPrdFctrSched(String key);

    /**
     * Access a set of entries for RDSPrdFctrSched
     * Factor Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, FactorSchedule>> entriesRDSPrdFctrSched();

    /**
     * Access a key set for RDSPrdFctrSched
     * Factor Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdFctrSched();

    /**
     * Access a collection of the values for RDSPrdFctrSched
     * Factor Schedule
     * @return a collection of the values
     **/
    public Collection<FactorSchedule> valuesRDSPrdFctrSched();

    //------------------------------------------------------------------------------
    /**
     * Redemption event schedule entry.
     **/
    public interface RedemptionEventSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Redemption Event Date
         */
        public long getRdmptnEvtD();

        /**
         * Redemption Event Price
         */
        public double getRdmptnEvtPrc();

        /**
         * Redemption Event Amount
         */
        public double getRdmptnEvtAmt();

        /**
         * Redemption Event Reason Code
         */
        public String getRdmptnEvtRsnC();
    }

    /**
     * Get entry for RDSPrdRdmptnEvtSched
     * Redemption Event Schedule
     * @return a value corresponding to the specified key
     **/
    public RedemptionEventSchedule getRDSPrdRdmptnEvtSched(String key);

    /**
     * Access a set of entries for RDSPrdRdmptnEvtSched
     * Redemption Event Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, RedemptionEventSchedule>> entriesRDSPrdRdmptnEvtSched();

    /**
     * Access a key set for RDSPrdRdmptnEvtSched
     * Redemption Event Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdRdmptnEvtSched();

    /**
     * Access a collection of the values for RDSPrdRdmptnEvtSched
     * Redemption Event Schedule
     * @return a collection of the values
     **/
    public Collection<RedemptionEventSchedule> valuesRDSPrdRdmptnEvtSched();

    //------------------------------------------------------------------------------
    /**
     * Redemption schedule entry.
     **/
    public interface RedemptionSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Redemption Effective Date
         */
        public long getRdmptnEffD();

        /**
         * Redemption Type
         */
        public String getRdmptnTyp();

        /**
         * Redemption Method
         */
        public String getRdmptnMethod();

        /**
         * Redemption Price
         */
        public double getRdmptnPrc();

        /**
         * Redemption Amount
         */
        public double getRdmptnAmt();

        /**
         * Redemption Factor
         */
        public double getRdmptnFctr();
    }

    /**
     * Get entry for RDSPrdRdmptnSched
     * Redemption Schedule
     * @return a value corresponding to the specified key
     **/
    public RedemptionSchedule getRDSPrdRdmptnSched(String key);

    /**
     * Access a set of entries for RDSPrdRdmptnSched
     * Redemption Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, RedemptionSchedule>> entriesRDSPrdRdmptnSched();

    /**
     * Access a key set for RDSPrdRdmptnSched
     * Redemption Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdRdmptnSched();

    /**
     * Access a collection of the values for RDSPrdRdmptnSched
     * Redemption Schedule
     * @return a collection of the values
     **/
    public Collection<RedemptionSchedule> valuesRDSPrdRdmptnSched();

    //------------------------------------------------------------------------------
    /**
     * Coupon event schedule entry.
     **/
    public interface CouponEventSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * Coupon Effective Date
         */
        public long getCpnEffD();

        /**
         * Coupon Rate
         */
        public double getCpnR();

        /**
         * Spread
         */
        public double getSprd();

        /**
         * Coupon Type
         */
        public String getCpnTyp();

        /**
         * Spread Index
         */
        public String getSprdIndx();
    }

    /**
     * Get entry for RDSPrdCpnEvtSched
     * Coupon Event Schedule
     * @return a value corresponding to the specified key
     **/
    public CouponEventSchedule getRDSPrdCpnEvtSched(String key);

    /**
     * Access a set of entries for RDSPrdCpnEvtSched
     * Coupon Event Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, CouponEventSchedule>> entriesRDSPrdCpnEvtSched();

    /**
     * Access a key set for RDSPrdCpnEvtSched
     * Coupon Event Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPrdCpnEvtSched();

    /**
     * Access a collection of the values for RDSPrdCpnEvtSched
     * Coupon Event Schedule
     * @return a collection of the values
     **/
    public Collection<CouponEventSchedule> valuesRDSPrdCpnEvtSched();

    //------------------------------------------------------------------------------
    /**
     * Payment in kind (PIK) schedule entry.
     **/
    public interface PaymentInKindSchedule extends RDSObject.RDSMultiEntryField {

        //------------------------------------------------------------------------------
        /**
         * PIK Start Date
         */
        public long getPikStartD();

        /**
         * PIK End Date
         */
        public long getPikEndD();

        /**
         * PIK Cash Rate
         */
        public double getPikCashRate();

        /**
         * PIK Rate
         */
        public double getPikRate();

        /**
         * Linked FI ID
         */
        public int getPikLinkedFiI();

        /**
         * Escrow Rate
         */
        public double getEscrowRate();

        /**
         * Escrow Accrual Rate
         */
        public double getEscrowAccrualRate();

        /**
         * Optional PIK Flag
         */
        public String getOptionalPikF();

        /**
         * Current Flag
         */
        public String getCurrentF();

        /**
         * PIK Source Code
         */
        public String getPikSourceC();
    }

    /**
     * Get entry for RDSPaymentInKindSchedule
     * Payment in Kind (PIK) Schedule
     * @return a value corresponding to the specified key
     **/
    public PaymentInKindSchedule getRDSPaymentInKindSchedule(String key);

    /**
     * Access a set of entries for RDSPaymentInKindSchedule
     * Payment in Kind (PIK) Schedule
     * @return Set for iterating over the entries
     **/
    public Set<Map.Entry<String, PaymentInKindSchedule>> entriesRDSPaymentInKindSchedule();

    /**
     * Access a key set for RDSPaymentInKindSchedule
     * Payment in Kind (PIK) Schedule
     * @return a set of the keys
     **/
    public Set<String> keysRDSPaymentInKindSchedule();

    /**
     * Access a collection of the values for RDSPaymentInKindSchedule
     * Payment in Kind (PIK) Schedule
     * @return a collection of the values
     **/
    public Collection<PaymentInKindSchedule> valuesRDSPaymentInKindSchedule();

}
