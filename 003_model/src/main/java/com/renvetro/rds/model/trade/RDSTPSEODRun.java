/*
 * Adds nothing to RDSTimeSeriesModel; it only gives that contract a separate type.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSTPSEODRun extends RDSTimeSeriesModel {

}
