/*
 * Declares a time-series model type that exposes a string URN, a map of serializable metadata
 * values keyed by string, and a raw byte payload.
 */
package com.renvetro.rds.model.generic;

import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.io.Serializable;
import java.util.Map;

/**
 * Interface definition for the DSPGenericModelImpl value type.
 */

public  interface DSPGenericModel extends RDSTimeSeriesModel {
  
  public java.lang.String getURN();
  
  public java.util.Map<java.lang.String, ? extends java.io.Serializable> getMetaData();
  
  public byte[] getPayload();
  
}
