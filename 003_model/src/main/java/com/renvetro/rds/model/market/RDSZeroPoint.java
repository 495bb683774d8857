/*
 * Exposes getters for a time-series market record: owner, entry user and date, close date, and an
 * XML byte payload with schema version.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSZeroPoint extends RDSTimeSeriesModel {

	String getActionC();
	
	String getSkewReference();

	
	String getOwner();

	
	int getCloseDate();

	
	String getEnteredDate();

	
	String getEnteredUser();

	
	byte[] getXMLData();

	
	String getXSDSchemaVersion();

	
}
