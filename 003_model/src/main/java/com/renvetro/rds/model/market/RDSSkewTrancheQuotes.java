package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Stores skew tranche quotes parameters
 */
public interface RDSSkewTrancheQuotes extends RDSTimeSeriesModel {

	/**
	 * Returns field skewReference of table RDSSkewTrancheQuotes.
	 * @return skewReference
	 */
	public String getSkewReference();

	/**
	 * Returns field owner of table RDSSkewTrancheQuotes.
	 * @return owner
	 */
	public String getOwner();

	/**
	 * Returns field closeDate of table RDSSkewTrancheQuotes.
	 * @return closeDate
	 */
	public int getCloseDate();

	/**
	 * Returns field enteredDate of table RDSSkewTrancheQuotes.
	 * @return enteredDate
	 */
	public String getEnteredDate();

	/**
	 * Returns field enteredUser of table RDSSkewTrancheQuotes.
	 * @return enteredUser
	 */
	public String getEnteredUser();

	/**
	 * Returns field xMLData of table RDSSkewTrancheQuotes.
	 * @return xMLData
	 */
	public byte[] getXMLData();

	/**
	 * Returns field xSDSchemaVersion of table RDSSkewTrancheQuotes.
	 * @return xSDSchemaVersion
	 */
	public String getXSDSchemaVersion();

	/**
	 * Returns field isOfficialF of table RDSSkewTrancheQuotes.
	 * @return isOfficialF
	 */
	public String getIsOfficialF();

}
