/*
 * Declares a read-only view of a credit index record in the time-series model: scalar getters for
 * index attributes, followed by two keyed collections, one of constituents and one of terms. Each
 * collection has four accessors shaped like Map views: a lookup by string key, and the entry, key
 * and value sets for walking all of it. Callers can therefore fetch one entry or iterate the whole
 * collection. Entries of both collections extend the shared multi-entry field type.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface CreditIndexEntity
    extends RDSTimeSeriesModel
{

    public String getActionC();

    public int getEntity_id();

    public String getIndxFamily();

    public String getIndxName();

    public String getIndxAnnex();

    public String getIndxSeries();

    public String getIndxVersion();

    public String getIndxCrcy();

    public String getIndxFactor();

    public String getIndxRed();

    /**
     * The update timestamp is a long, while the updating user comes back as a String.
     */
    public long getIndxUpdtTmstmp();

    public String getIndxUpdtUsr();

    /**
     * Keyed access to the constituents; the entries, keys and values methods below give
     * whole-collection views over the same element type.
     */
    public IndexConstituents getIndexConstituents( String key );

    public java.util.Set<java.util.Map.Entry<String,IndexConstituents>> entriesIndexConstituents();

    public java.util.Set<String> keysIndexConstituents();

    public java.util.Collection<IndexConstituents> valuesIndexConstituents();

    public IndexTerm getIndexTerm( String key );

    public java.util.Set<java.util.Map.Entry<String,IndexTerm>> entriesIndexTerm();

    public java.util.Set<String> keysIndexTerm();

    public java.util.Collection<IndexTerm> valuesIndexTerm();

    /**
     * One constituent of the index, with reference entity, bond, issuer and guarantor attributes
     * in one flat getter list. Weight and coupon are doubles, and several record and validity
     * dates are longs. Issuer dates such as getIssuerRecDt come back as String, so date handling
     * differs between groups.
     */
    public interface IndexConstituents
        extends RDSObject.RDSMultiEntryField
    {

        public String getConstRed();

        public String getRefEntTkr();

        public String getBondISIN();

        public String getBondCUSIP();

        public String getRefEntName();

        public String getRefEntRed();

        public long getRefEntRecDt();

        public String getRefEntDocClause();

        public String getRefEntCntry();

        public String getRefEntRegion();

        public String getRefEntType();

        public double getRefEntWeight();

        public String getBondName();

        public String getIssuerProspName();

        public String getIssuerName();

        public String getIssuerPairRed();

        public String getIssuerEntityRed();

        public String getIssuerIsPref();

        public String getIssuerRecDt();

        public String getIssuerNotes();

        public String getIssuerPairIsCurr();

        public String getIssuerPariValidTo();

        public String getIssuerPariValidFrom();

        public String getIssuerFrmProsp();

        public String getBondGrFrmProsp();

        public String getBondType();

        public String getBondIsConvertr();

        public String getBondIsPrep();

        public String getBondCupnTyp();

        public String getBondTier();

        public String getBondCcy();

        public String getBondMat();

        public double getBondCupn();

        public String getBondOrgISIN();

        public long getBondValidTo();

        public long getBondValidFrom();

        public String getBondEvent();

        public String getGuarProspName();

        public String getGuarIsPref();

        public String getGuarIsCurrent();

        public String getGuarPairRed();

        public long getGuarValidFrom();

        public long getGuarValidTo();

        public long getGuarRecDt();

        public String getGuarRefEntName();

        public String getGuarRefEntRed();

        public String getGuarNotes();
    }

    /**
     * One term entry of the index. Effective, first payment and maturity dates are long values,
     * getTermFxRate is a double, and the remaining attributes are strings.
     */
    public interface IndexTerm
        extends RDSObject.RDSMultiEntryField
    {

        public String getTermTrdId();

        public String getTermPrd();

        public double getTermFxRate();

        public long getTermEffDt();

        public long getTermFrPyDt();

        public String getTermPyFr();

        public long getTermMat();
    }
}
