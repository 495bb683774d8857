/*
 * Declares a getter-only view of a trade as a time-series model, exposing identity, version,
 * booking, notional, instrument, status, validity-window longs and a raw byte payload.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Only accessors are declared, so each implementation decides how every value is stored or
 * derived.
 */
public interface RDSTPSTrade extends RDSTimeSeriesModel {

   public String getActionC();
   
   public String getTradeId();
   
   public int getVersion();
   
   public String getProductType();
   
   public String getBook();
   
   public String getCurrency();
   
   public double getNotional();
   
   public String getInstrumentType();
   
   public String getInstrumentId();
   
   public String getStatus();
   
   public long getDerivActiveUntil();
   
   public long getFeeActiveUntil();
   
   public long getRiskValidFrom();
   
   public long getRiskValidTo();
   
   public byte[] getPayLoad();
   
   public long getDsp4DSPI();
}
