package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSCVACounterParty extends RDSTimeSeriesModel {
	/**
	* Returns the value of the 'actnC' field. Doc: 'Action Code: Used to insert, update, correct, or delete txn'
	* @return A String value.
	*/
	public java.lang.String getActnC();

	/**
	* Returns the value of the 'cvaCptyKey' field. Doc: 'CVA Counter-Party Key: Unique CVA Counter-Party Key identifier'
	* @return A String value.
	*/
	public java.lang.String getCVACptyKey();

	/**
	* Returns the value of the 'mstrShlf' field. Doc: 'Master Shelf: shelf identifier'
	* @return A String value.
	*/
	public java.lang.String getMstrShlf();

	/**
	* Returns the value of the 'mstrMnem' field. Doc: 'Master Mnem: Mnemonic'
	* @return A String value.
	*/
	public java.lang.String getMstrMnem();

	/**
	* Returns the value of the 'mstrExt' field. Doc: 'Master Ext: Extension'
	* @return A String value.
	*/
	public java.lang.String getMstrExt();

	/**
	* Returns the value of the 'mstrAgrID' field. Doc: 'Master Agreement ID: Master Agreement ID'
	* @return A long value.
	*/
	public long getMstrAgrID();

	/**
	* Returns the value of the 'mstrAgrTyp' field. Doc: 'Master Agreement Type: Master Agreement Type'
	* @return A String value.
	*/
	public java.lang.String getMstrAgrTyp();

	/**
	* Returns the value of the 'cptyNm' field. Doc: 'Counter Party Name: counter party name'
	* @return A String value.
	*/
	public java.lang.String getCptyNm();

	/**
	* Returns the value of the 'gFCID' field. Doc: 'GFC ID: global finance customer id'
	* @return A String value.
	*/
	public java.lang.String getGFCID();

	/**
	* Returns the value of the 'citiLglEnt' field. Doc: 'Citi Legal Entity: citi legal entity'
	* @return A String value.
	*/
	public java.lang.String getCitiLglEnt();

	/**
	* Returns the value of the 'cptyThresholdAmt' field. Doc: 'Counter-Party Threshold Amount: Counter-Party Threshold Amount'
	* @return A double value.
	*/
	public double getCptyThresholdAmt();

	/**
	* Returns the value of the 'citiThresholdAmt' field. Doc: 'CITI Threshold Amount: CITI Threshold Amount'
	* @return A double value.
	*/
	public double getCitiThresholdAmt();

	/**
	* Returns the value of the 'netgF' field. Doc: 'Netting Flag: Netting Flag - Y/N'
	* @return A String value.
	*/
	public java.lang.String getNetgF();

	/**
	* Returns the value of the 'mrgnF' field. Doc: 'Margin Flag: Margin Flag Y/N'
	* @return A String value.
	*/
	public java.lang.String getMrgnF();

	/**
	* Returns the value of the 'vartnAmt' field. Doc: 'variation amount: variation Amount'
	* @return A double value.
	*/
	public double getVartnAmt();

	/**
	* Returns the value of the 'independentAmt' field. Doc: 'IndependentAmount: Independent Amount'
	* @return A double value.
	*/
	public double getIndependentAmt();

	/**
	* Returns the value of the 'mstrAgrStat' field. Doc: 'Master Agreement Status: Master Agreement Status'
	* @return A String value.
	*/
	public java.lang.String getMstrAgrStat();

	/**
	* Returns the value of the 'cashClltIntIdx' field. Doc: 'Cash Collateral Interest Index: Cash Collateral IST Index'
	* @return A String value.
	*/
	public java.lang.String getCashClltIntIdx();

	/**
	* Returns the value of the 'fileNo' field. Doc: 'File Number: file Number'
	* @return A String value.
	*/
	public java.lang.String getFileNo();

	/**
	* Returns the value of the 'cSecAgrTyp' field. Doc: 'Collateral Agreement Type: Collateral Agreement Type'
	* @return A String value.
	*/
	public java.lang.String getCSecAgrTyp();

	/**
	* Returns the value of the 'cSecAgrTypC' field. Doc: 'Collateral Agreement Type Code: Collateral Agreement Type Code'
	* @return A int value.
	*/
	public int getCSecAgrTypC();

	/**
	* Returns the value of the 'marxCrvReference' field. Doc: 'Reference MARX Curve'
	* @return A String value.
	*/
	public java.lang.String getMarxCrvReference();

	/**
	* Returns the value of the 'cptyMinXferAmt' field. Doc: 'Counter-Party Minimum Transfer Amount: Counter-Party Minimum Transfer Amount'
	* @return A double value.
	*/
	public double getCptyMinXferAmt();

	/**
	* Returns the value of the 'citiMinXferAmt' field. Doc: 'CITI Minimum Transfer Amount: CITI Minimum Transfer Amount'
	* @return A double value.
	*/
	public double getCitiMinXferAmt();

	/**
	* Returns the value of the 'cptyCvrGFCID' field. Doc: 'Counter-Party Covered GFC ID: Counter-Party Covered GFC ID'
	* @return A String value.
	*/
	public java.lang.String getCptyCvrGFCID();

	/**
	* Returns the value of the 'citiCvrGFCID' field. Doc: 'CITI Covered GFC ID: CITI Covered GFC ID'
	* @return A String value.
	*/
	public java.lang.String getCitiCvrGFCID();

	/**
	* Returns the value of the 'cvrProd' field. Doc: 'Coverage Products: Coverage Products'
	* @return A String value.
	*/
	public java.lang.String getCvrProd();

	/**
	* Returns the value of the 'cashClltIntIdxCcy' field. Doc: 'CollateralInterest Index Currency: CollateralInterest Index Currency'
	* @return A String value.
	*/
	public java.lang.String getCashClltIntIdxCcy();

	/**
	* Returns the value of the 'rtng' field. Doc: 'Rating : Rating'
	* @return A String value.
	*/
	public java.lang.String getRtng();

	/**
	* Returns the value of the 'rtngSprds' field. Doc: 'Rating Spreads: Rating Spreads'
	* @return A String value.
	*/
	public java.lang.String getRtngSprds();

}
