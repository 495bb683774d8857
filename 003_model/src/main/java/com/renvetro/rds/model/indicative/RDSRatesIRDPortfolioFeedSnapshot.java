package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSRatesIRDPortfolioFeedSnapshot extends RDSTimeSeriesModel {

	/**
	 * Firm Activity Mnemonic
	 *
	 * @return java.lang.String
	 */
	String getFirmActMnem();

	/**
	 * Snapshot Date
	 *
	 * @return int
	 */
	int getSnapD();

	/**
	 * Business Unit
	 *
	 * @return java.lang.String
	 */
	String getBusinessUnit();

	/**
	 * Business Unit Group
	 *
	 * @return java.lang.String
	 */
	String getBusinessUnitGroup();

	/**
	 * STP Official
	 */
	boolean getSTPOfficialF();

	/**
	 * Mark to Market Official
	 */
	boolean getMTMOfficialF();

	/**
	 * GMR Official
	 */
	boolean getGMROfficialF();

	/**
	 * Credit Official
	 */
	boolean getCreditOfficialF();

	/**
	 * Message Id
	 *
	 * @return java.lang.String
	 */
	String getMsgI();

}
