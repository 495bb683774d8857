/*
 * Extends the model contract with the asOfD and validD getters.
 */
package com.renvetro.rds.model;

public interface RDSTimeSeriesModel extends RDSModel {
    public long getAsOfD();

    public long getValidD();
}
