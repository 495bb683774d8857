/*
 * Read-only contract for a time-series configuration record, exposing its action code, name,
 * description, environment, group and XML text.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSConfiguration extends RDSTimeSeriesModel {
   public String getActionC();

   public String getConfigurationName();

   public String getConfigurationDescription();

   public String getConfigurationEnvironment();

   public String getConfigurationGroup();
   
   public String getConfigurationXML();
}
