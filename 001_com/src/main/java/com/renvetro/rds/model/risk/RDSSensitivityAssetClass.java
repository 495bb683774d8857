package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * The RDSSensitivityAssetClass interface defines the methods available for the RDSSensitivityAssetClass model.
 * The model represents a sensitivity asset class.
 *
 */

public interface RDSSensitivityAssetClass extends RDSTimeSeriesModel {

    /* PUBLIC ATTRIBUTES - AI */

    public String getActionC();
    public String getSensitivityAssetClassName();
    public String getSensitivityAssetClassDescription();

}
