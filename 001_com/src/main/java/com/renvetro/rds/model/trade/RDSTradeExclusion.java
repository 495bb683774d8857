/*
 * Read-only view of a trade exclusion: trade id, leg and reason.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSTradeExclusion extends RDSTimeSeriesModel {
    String getTrdI();
    String getTrdLeg();
    String getReason();
}
