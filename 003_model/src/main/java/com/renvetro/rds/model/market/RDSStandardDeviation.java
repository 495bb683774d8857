/*
 * Declares read-only accessors for a standard deviation time-series record, adding ownership,
 * entry details, an XML payload and schema version to RDSTimeSeriesModel.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Public API for rds standard deviation.
 *
 */
public interface RDSStandardDeviation extends RDSTimeSeriesModel{ 

  String getActionC();

  String getSkewReference();  
  
  String getOwner();  
  
  int getCloseDate(); 
  
  String getEnteredDate();  

  String getEnteredUser();
  
  /**
   * The XML comes back as raw bytes, so callers decode the characters themselves.
   */
  byte[] getXMLData(); 

  String getXSDSchemaVersion();  
}
