/*
 * Marks a type as both a model value and a time-series model, declaring nothing itself.
 */
package com.renvetro.rds.model;

public interface RDSTimeSeriesModelValue extends RDSModelValue, RDSTimeSeriesModel {
}
