/*
 * Read-only view of an asset pricing group record: identifying and audit strings plus an XML
 * payload and its schema version.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSMARSAssetPricingGroup extends RDSTimeSeriesModel {

	public String getGroupIdentifier();
	public String getGroupType();
	public String getGroupName();
	public String getEnteredDate();
	public String getEnteredUser();
	public byte[] getXMLData();
	public String getXSDSchemaVersion();
}
