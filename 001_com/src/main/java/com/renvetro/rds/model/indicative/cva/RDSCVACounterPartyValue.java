package com.renvetro.rds.model.indicative.cva;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSCVACounterPartyValue  extends RDSTimeSeriesModel{


	/**
	 * Action Code
	 */
	public String getActnC();
	/**
	 * CVA counter party key.
	 */
	public String getCVACptyKey();
	/**
	 * Counterparty Threshold Amount
	 */
	public double getCptyThresholdAmt();
	/**
	 * Own Threshold Amount
	 */
	public double getCitiThresholdAmt();
	/**
	 * Netting agreement.
	 */
	public String getNetgF();
	/**
	 * Margin agreement.
	 */
	public String getMrgnF();
	/**
	 * Variation Amount.
	 */
	public double getVartnAmt();
	/**
	 * Variation Amount Currency
	 */
	public String getVartnAmtCcy();
	/**
	 * Independent Amount
	 */
	public double getIndependentAmt();
	/**
	 * Independent Amount Currency
	 */
	public String getIndependentAmtCcy();
	/**
	 * Marx CrvID
	 */
	public int getMarxCrvID();
	/**
	 * Counterparty Minimum Transfer Amount
	 */
	public double getCptyMinXferAmt();
	/**
	 * Own Minimum Transfer Amount
	 */
	public double getCitiMinXferAmt();
	/**
	 * Counterparty Threshold Original Ccy Amount
	 */
	public double getCPThresholdOrigCcyAmt();
	/**
	 * Counterparty Threshold Amount Original Ccy
	 */
	public String getCPThresholdAmtOrigCcy();
	/**
	 * Own Threshold Original Ccy Amount
	 */
	public double getCitiThresholdOrigCcyAmt();
	/**
	 * Own Threshold Amount Original Ccy
	 */
	public String getCitiThresholdAmtOrigCcy();
}
