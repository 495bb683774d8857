/*
 * Read-only view of a time-series record: a flat set of getters returning String, int, double and
 * long values, plus four nested RDSMultiEntryField types for repeating groups. Each group is
 * reached by a String key through a get method, and can also be walked as an entry set, a key set
 * or a value collection, so callers can choose single lookups or full iteration. Getters whose
 * names end in D return long, and those ending in F return String rather than boolean, so
 * implementations decide how unset values are encoded.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Loan Facility
 */
public interface RDSLoanFacility extends RDSTimeSeriesModel {

    public String getActionC();

    public int getLnFcltyI();

    public int getLnDealI();

    public String getLnFcltyTypC();

    public String getLnFcltyTypNam();

    public String getLnFcltyNam();

    public String getLnFcltyDesc();

    public int getLSTAFcltyTyp();

    public String getLnFcltyCusp();

    public String getLnFcltyStatC();

    /**
     * Three sizes sit side by side as separate doubles (getGlbSz, getOrigGlbSz, getUSDGlbSz); this
     * interface declares no relation between them, so none should be assumed to derive from
     * another.
     */
    public double getGlbSz();

    public double getOrigGlbSz();

    public double getUSDGlbSz();

    public String getProdTyp();

    public String getNotes();

    public String getPurpose();

    public String getCovenentLiteFlag();

    public String getGlbSzCrcyC();

    public String getLnFundInd();

    public double getFundAmt();

    public double getUnFundAmt();

    public long getCrAgrmntD();

    public double getDrwDnLmtAmt();

    public long getIssD();

    public long getMatD();

    public String getFixRF();

    public String getBaseRPrcngOptn();

    public double getBaseR();

    public double getMrgnSprd();

    public double getAllInR();

    public long getLstRResetD();

    public String getCpnFrq();

    public int getLnRResetFreq();

    public String getIntDaysBasis();

    public String getSnrRepay();

    public String getSecuredF();

    public int getLienSnr();

    public String getLnProratF();

    public double getMinBrrwAmt();

    public double getIncrBrrwAmt();

    public String getPrepayOptF();

    public String getAmortF();

    public String getEvrgrnRevF();

    public String getTrmRevlrConF();

    public long getTrmRevlrConD();

    public String getPayInKindF();

    public String getCommittedObligation();

    public String getLnCollPrrty();

    public String getLnCollTyp();

    public String getLnIntCrdAgrF();

    public String getLnGuarNam();

    public String getLnGuarTyp();

    public String getLnGuarPayF();

    public String getLnGuarContF();

    /**
     * Entry type of the first repeating group, holding two String values; it is read by key with
     * getRDSLnFcltyAltFi or iterated through the three views that follow.
     */
    public interface FacilityIdentifier extends RDSObject.RDSMultiEntryField {

        public String getRDSLnFcltyAltI();

        public String getRDSLnFcltyAltITyp();

    }

    /**
     * Takes the group's String key; the next three methods return the same group as an entry set,
     * a key set and a value collection.
     */
    public FacilityIdentifier getRDSLnFcltyAltFi(String fKey);

    public Set<Map.Entry<String, FacilityIdentifier>> entriesRDSLnFcltyAltFi();

    public Set<String> keysRDSLnFcltyAltFi();

    public Collection<FacilityIdentifier> valuesRDSLnFcltyAltFi();

    public interface LoanRate extends RDSObject.RDSMultiEntryField {

        public String getLnRtngTypC();

        public String getLnRtngTypVal();

        /**
         * getLnRtngEffD returns long, in the same way as the top-level getters ending in D.
         */
        public long getLnRtngEffD();

        public String getLnRtngStatC();

    }

    public LoanRate getRDSLnRate(String fKey);

    public Set<Map.Entry<String, LoanRate>> entriesRDSLnRate();

    public Set<String> keysRDSLnRate();

    public Collection<LoanRate> valuesRDSLnRate();

    public interface LoanFee extends RDSObject.RDSMultiEntryField {

        public String getLnFeeTypC();

        /**
         * The amount is a double and its currency code is a separate String, so an amount read
         * without getLnFeeCrcyC carries no currency with it.
         */
        public double getLnFeeAmt();

        public String getLnFeeCrcyC();

        public String getLnFeeRecurF();

    }

    public LoanFee getRDSLnFee(String fKey);

    public Set<Map.Entry<String, LoanFee>> entriesRDSLnFee();

    public Set<String> keysRDSLnFee();

    public Collection<LoanFee> valuesRDSLnFee();

    public interface LoanFacilityRel extends RDSObject.RDSMultiEntryField {

        /**
         * Each side of the relation is exposed in two forms, an int and a String, so a caller can
         * match on either; getFcltyRelTypC is the only getter that describes the link itself.
         */
        public int getPrntLnFcltyI();

        public String getPrntLnFcltyCusp();

        public int getChldLnFcltyI();

        public String getChldLnFcltyCusp();

        public String getFcltyRelTypC();

    }

    public LoanFacilityRel getRDSLnFcltyRel(String fKey);

    public Set<Map.Entry<String, LoanFacilityRel>> entriesRDSLnFcltyRel();

    public Set<String> keysRDSLnFcltyRel();

    public Collection<LoanFacilityRel> valuesRDSLnFcltyRel();

}
