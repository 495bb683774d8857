/*
 * Adds no fields or behavior; it joins the time-series model to the value interface.
 */
package com.renvetro.rds.model;

public abstract class AbstractRDSTimeSeriesModelValue extends
        AbstractRDSTimeSeriesModel implements RDSTimeSeriesModelValue {
 
    private static final long serialVersionUID = 1L;

}
