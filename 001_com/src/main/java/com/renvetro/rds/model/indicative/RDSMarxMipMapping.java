/*
 * Read-only view of a time-series record with creation and last-update timestamps and users,
 * several top-level String fields and one repeating group of mapping entries. Entries are fetched
 * by String key or walked through the entry, key and value views.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSMarxMipMapping extends RDSTimeSeriesModel {
    public String getActionC();

    public int getEntityI();

    public long getCreateTmStmp();

    public String getCreateUser();

    public long getLstUpdTmStmp();

    public String getLstUpdUser();

    public String getMipIndexRED();

    public String getMipIndexName();

    public String getMarxIndxIssuerTckr();

    /**
     * Each entry carries an int getSeqNum, and its identifiers come in Marx and Mip pairs for
     * CUSIP and ISIN, one getter for each side of the mapping.
     */
    public interface MarxPrcngCrvMipMapping extends RDSObject.RDSMultiEntryField {
        public int getSeqNum();

        public int getMarxCurveID();

        public String getMarxCurrency();

        public String getMarxType();

        public String getMarxTier();

        public int getMarxIssuerID();

        public String getMarxName();

        public String getMarxTicker();

        public String getRefentityRed();

        public String getMipRefentityName();

        public String getMipRefentityTicker();

        public String getMipComponentRED();

        public String getMarxCUSIP();

        public String getMarxISIN();

        public String getMipCUSIP();

        public String getMipISIN();

    }

    public MarxPrcngCrvMipMapping getRDSMarxPrcngCrvMipMapping(String fKey);

    public Set<Map.Entry<String, MarxPrcngCrvMipMapping>> entriesRDSMarxPrcngCrvMipMapping();

    public Set<String> keysRDSMarxPrcngCrvMipMapping();

    public Collection<MarxPrcngCrvMipMapping> valuesRDSMarxPrcngCrvMipMapping();

}
