package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Definition for the RDSCreditCurveDefinition object.
 * 
 */
public interface RDSCreditCurveDefinition extends RDSTimeSeriesModel
{
	/**
	 * Retrieve the value of rdsDbIsRTSAction
	 * 
	 * @return String
	 */
	public String getActionC();

	/**
	 * Retrieve the value of rdsDbEntityI
	 * 
	 * @return int
	 */
	public int getEntityI();

	/**
	 * Retrieve the value of rdsDbCrCrvShrtC
	 * 
	 * @return String
	 */
	public String getCrCrvShrtC();

	/**
	 * Retrieve the value of rdsDbCrCrvRollRule
	 * 
	 * @return String
	 */
	public String getCrCrvRollRule();

	/**
	 * Retrieve the value of rdsDbCrCrvMatD
	 * 
	 * @return long
	 */
	public long getCrCrvMatD();

	/**
	 * Retrieve the value of rdsDbCrDrvTrdDesk
	 * 
	 * @return String
	 */
	public String getCrDrvTrdDesk();

	/**
	 * Retrieve the value of rdsDbCrCrvActvF
	 * 
	 * @return String
	 */
	public String getCrCrvActvF();

	/**
	 * Retrieve the value of rdsDbCrCrvId
	 * 
	 * @return long
	 */
	public long getCrCrvId();

	/**
	 * Retrieve the value of rdsDbCrCrvIsPricing
	 * 
	 * @return String
	 */
	public String getCrCrvIsPricing();

	/**
	 * Retrieve the value of rdsDbCrCrvRecRate
	 * 
	 * @return double
	 */
	public double getCrCrvRecRate();

	/**
	 * Retrieve the value of rdsDbCrCrvExtName
	 * 
	 * @return String
	 */
	public String getCrCrvExtName();

	/**
	 * Retrieve the value of rdsDbCrCrvIsDeflt
	 * 
	 * @return String
	 */
	public String getCrCrvIsDeflt();

	/**
	 * Retrieve the value of rdsDbCrCrvDfltD
	 * 
	 * @return long
	 */
	public long getCrCrvDfltD();

	/**
	 * Retrieve the value of rdsDbCrCrvNoticeD
	 * 
	 * @return long
	 */
	public long getCrCrvNoticeD();

	/**
	 * Retrieve the value of rdsDbCrCrvStlmtD
	 * 
	 * @return long
	 */
	public long getCrCrvStlmtD();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnCrtnUsr
	 * 
	 * @return String
	 */
	public String getCrCrvDefnCrtnUsr();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnCrtnTmstmp
	 * 
	 * @return long
	 */
	public long getCrCrvDefnCrtnTmstmp();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnUpdtUsr
	 * 
	 * @return String
	 */
	public String getCrCrvDefnUpdtUsr();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnUpdtTmstmp
	 * 
	 * @return long
	 */
	public long getCrCrvDefnUpdtTmstmp();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnTicker
	 * 
	 * @return String
	 */
	public String getCrCrvDefnTicker();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnCrcy
	 * 
	 * @return String
	 */
	public String getCrCrvDefnCrcy();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnSubord
	 * 
	 * @return String
	 */
	public String getCrCrvDefnSubord();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnSrc
	 * 
	 * @return String
	 */
	public String getCrCrvDefnSrc();

	/**
	 * Retrieve the value of rdsDbCrCrvTransType
	 * 
	 * @return String
	 */
	public String getCrCrvTransType();

	/**
	 * Retrieve the value of rdsDbCrCrvDefnDocClause
	 * 
	 * @return String
	 */
	public String getCrCrvDefnDocClause();

	/**
	 * Retrieve the value of rdsDbCrCrvTyp
	 * 
	 * @return String
	 */
	public String getCrCrvTyp();

	/**
	 * Retrieve the value of rdsDbCrCrvIsClearing
	 * 
	 * @return String
	 */
	public String getCrCrvIsClearing();

	/**
	 * Retrieve the value of rdsDbCrCrvRefCrvId
	 * 
	 * @return long
	 */
	public long getCrCrvRefCrvId();

	/**
	 * Retrieve the value of rdsDbCrCrvAuctionD
	 * 
	 * @return long
	 */
	public long getCrCrvAuctionD();

	/**
	 * Retrieve the value of rdsDbCrCrvIsFullCoupon
	 * 
	 * @return String
	 */
	public String getCrCrvIsFullCoupon();

	/**
	 * Retrieve the value of rdsDbCrCrvRollTyp
	 * 
	 * @return String
	 */
	public String getCrCrvRollTyp();

	/**
	 * Retrieve the value of rdsDbCrCrvProtectionPayD
	 * 
	 * @return long
	 */
	public long getCrCrvProtectionPayD();

	// Map CreditCurveDefinition

	/**
	 * Retrieve a particular CreditCurveDefinition object in reference to the passed-in key
	 * 
	 * @param key String
	 * @return CreditCurveDefinition
	 */
	public CreditCurveDefinition getCreditCurveDefn(String key);

	/**
	 * Retrieve a set of entries in the CreditCurveDefinition map contained in this RDSCreditCurveDefinition object
	 * 
	 * @return Set<Map.Entry<String, CreditCurveDefinition> >
	 */
	public Set<Map.Entry<String, CreditCurveDefinition>> entriesCreditCurveDefn();

	/**
	 * Retrieve a set of keys for the CreditCurveDefinition map contained in this RDSCreditCurveDefinition object
	 * 
	 * @return Set<String>
	 */
	public Set<String> keysCreditCurveDefn();

	/**
	 * Retrieve a collection of values for the CreditCurveDefinition map contained in this RDSCreditCurveDefinition
	 * object
	 * 
	 * @return Collection<CreditCurveDefinition>
	 */
	public Collection<CreditCurveDefinition> valuesCreditCurveDefn();

	// Map CreditCurveClearingHouses

	/**
	 * Retrieve a particular CreditCurveClearingHouses object in reference to the passed-in key
	 * 
	 * @param key String
	 * @return CreditCurveClearingHouses
	 */
	public CreditCurveClearingHouses getCreditCurveClrHouses(String key);

	/**
	 * Retrieve a set of entries in the CreditCurveClearingHouses map contained in this RDSCreditCurveDefinition object
	 * 
	 * @return Set<Map.Entry<String, CreditCurveClearingHouses> >
	 */
	public Set<Map.Entry<String, CreditCurveClearingHouses>> entriesCreditCurveClrHouses();

	/**
	 * Retrieve a set of keys for the CreditCurveClearingHouses map contained in this RDSCreditCurveDefinition object
	 * 
	 * @return Set<String>
	 */
	public Set<String> keysCreditCurveClrHouses();

	/**
	 * Retrieve a collection of values for the CreditCurveClearingHouses map contained in this RDSCreditCurveDefinition
	 * object
	 * 
	 * @return Collection<CreditCurveClearingHouses>
	 */
	public Collection<CreditCurveClearingHouses> valuesCreditCurveClrHouses();

	// interfaces for multi-entry field data nodes (maps/lists and their
	// contents)

	public interface CreditCurveDefinition extends RDSObject.RDSMultiEntryField
	{
		/**
		 * Retrieve the value of rdsDbCrCrvKeyNam
		 * 
		 * @return String
		 */
		public String getCrCrvKeyNam();

		/**
		 * Retrieve the value of rdsDbCrCrvKeyVal
		 * 
		 * @return String
		 */
		public String getCrCrvKeyVal();
	}

	public interface CreditCurveClearingHouses extends RDSObject.RDSMultiEntryField
	{
		/**
		 * Retrieve the value of rdsDbCrCrvClrHouse
		 * 
		 * @return String
		 */
		public String getCrCrvClrHouse();
	}
}
