/*
 * Read-only contract for a time-series asset class: action code, name, description.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSAssetClass extends RDSTimeSeriesModel {
   public String getActionC();

   public String getAssetClassName();

   public String getAssetClassDescription();
}
