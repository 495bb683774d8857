/*
 * Declares no members of its own; it only extends RDSTimeSeriesModel as a distinct type.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSSkewDefinition extends RDSTimeSeriesModel {

}
