package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * The interface for the specific RDSDataSet.
 * 
 */
public interface RDSDataSet extends RDSTimeSeriesModel
{
   /**
    * Get the value of the actionC attribute.
    */
   public String getActionC();
   
   /**
    * Get the value of the dataSetExternalId attribute.
    */
   public String getDataSetExternalId();
   
   /**
    * Get the value of the dataSetName attribute.
    */
   public String getDataSetName();
   
   /**
    * Get the value of the dataSetDescription attribute.
    */
   public String getDataSetDescription();
   
   /**
    * Get the value of the dataSetGroup attribute.
    */
   public String getDataSetGroup();
}
