/*
 * Adds getter-only accessors to the time-series model contract, exposing owner, dates, user, and
 * XML payload bytes.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSDraftSkewCorrelation extends RDSTimeSeriesModel {

	public String getActionC();
	
	public String getSkewReference();
	
	public String getOwner();
	
	/**
	 * The close date is an int, while the entered date below is a String.
	 */
	public int getCloseDate();

	public String getEnteredDate();
	
	public String getEnteredUser();
	
	public byte[] getXMLData();

	public String getXSDSchemaVersion();
}
