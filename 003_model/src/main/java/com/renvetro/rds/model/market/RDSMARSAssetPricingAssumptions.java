/*
 * Declares read access to a set of asset pricing assumptions: identifier, asset class, entry date
 * and user, XML data and schema version.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface  RDSMARSAssetPricingAssumptions extends RDSTimeSeriesModel{
    public String getAssumptionsIdentifier();

    public String getPricingAssetClass();

    public String getEnteredDate();

    public String getEnteredUser();

    public byte[] getXMLData();
    public String getXSDSchemaVersion();

}
