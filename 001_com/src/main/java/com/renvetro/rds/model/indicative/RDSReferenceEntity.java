/*
 * Declares the getters of a credit reference entity record: an int entityI, names, tickers,
 * country, currency and region codes, a type, a SIC code, a comment, and creation and update
 * stamps. It also exposes two keyed collections of rating rows and CreditReferenceEntityInd rows,
 * which follow the four-method access pattern used throughout this package.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSReferenceEntity
    extends RDSTimeSeriesModel
{

    /**
     * Each row records an agency, names, a parent short name and user stamps; the inactive,
     * creation and update times are long values.
     */
    public static interface CreditReferenceEntityInd extends RDSObject.RDSMultiEntryField {

         String getIndAgncy ();

         String getIndName ();

         String getIndShrtName ();

         String getIndPrntShrtName ();

         long getIndInactvTmstmp ();

         String getIndCrtnUsr ();

         long getIndCrtnTmstmp ();

         String getIndUpdtUsr ();

         long getIndUpdtTmstmp ();
    }

    /**
     * Rating rows add value, tier, watch, outlook, solicit flag and status strings, and expose
     * getCrRtngTierName alongside getCrRtngTier.
     */
    public static interface CreditReferenceEntityRating 
    	extends RDSObject.RDSMultiEntryField {

         String getCrRtngAgncy ();

         String getCrRtngVal ();

         String getCrRtngTier ();

         String getCrRtngWtch ();

         String getCrRtngOutlk ();

         String getCrRtngSolicitF ();

         String getCrRtngStat ();

         long getRtngInactvTmstmp ();

         String getRtngCrtnUsr ();

         long getRtngCrtnTmstmp ();

         String getRtngUpdtUsr ();

         long getRtngUpdtTmstmp ();
         
         String getCrRtngTierName();
    }

    String getActionC ();

    int getEntityI ();

    String getCrRefEntNam ();

    String getCrRefEntLgl ();

    String getCrRefEntPrntNam ();

    String getCrRefEntMARXTckr ();

    String getCrRefEntBlmbCrpTckr ();

    String getCrRefEntMarkItTckr ();

    String getCrRefEntBlmbEqTckr ();

    String getCrRefEntCntryNam ();

    String getCrRefEntCntryC ();

    String getCrRefEntCrcyC ();

    String getCrRefEntDefCrcyC ();

    String getCrRefEntRegnNam ();

    String getCrRefEntRegnC ();

    String getCrRefEntRegnTyp ();

    String getCrRefEntREDCLIP ();

    String getCrRefEntTyp ();

    String getCrDrvTrdDesk ();

    String getCrRefEntMARXSctrNam ();

    /**
     * Like the other timestamps here, the scrub date is a long, and the SIC code is an int rather
     * than a string.
     */
    long getCrRefEntScrubD ();

    int getCrRefEntSicC ();

    String getCrRefEntCmmnt ();

    long getCrRefEntCrtnTmstmp ();

    String getCrRefEntCrtnUsr ();

    long getCrRefEntUpdtTmstmp ();

    String getCrRefEntUpdtUsr ();

    /**
     * Rating and CreditReferenceEntityInd rows are each reached by String key lookup, then through
     * entries, keys and values.
     */
    CreditReferenceEntityRating getCrRefEntRtng (
        String key);

    Set<Map.Entry<String, CreditReferenceEntityRating>> entriesCrRefEntRtng ();

    Set<String> keysCrRefEntRtng ();

    Collection<CreditReferenceEntityRating> valuesCrRefEntRtng ();

    CreditReferenceEntityInd getCrRefEntInd (
        String key);

    Set<Map.Entry<String, CreditReferenceEntityInd>> entriesCrRefEntInd ();

    Set<String> keysCrRefEntInd ();

    Collection<CreditReferenceEntityInd> valuesCrRefEntInd ();

}
