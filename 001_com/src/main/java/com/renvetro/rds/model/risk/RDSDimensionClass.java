package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * The interface for the specific RDSDimensionClass.
 * 
 */
public interface RDSDimensionClass extends RDSTimeSeriesModel
{
   /**
    * Get the value of the actionC attribute.
    */
   public String getActionC();
   
   /**
    * Get the value of the dimensionClassName attribute.
    */
   public String getDimensionClassName();
   
   /**
    * Get the value of the dimensionClassDescription attribute.
    */
   public String getDimensionClassDescription();
}
