/*
 * Read-only view of an FX closing-rate record: it extends RDSTimeSeriesModel with getters only,
 * returning dates as long and bid, ask and mid values as double.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSFxClosingRate extends RDSTimeSeriesModel {

    public String getActionC();

    public String getBaseCrcy();

    public String getQuoteCrcy();

    public long getQuoteTrdD();
    
    public String getQuoteTenor();
    
    public double getBidPValA();

    public double getAskPValA();

    public double getMidPValA();

    public long getQuoteUpdD();

    public String getStatusC();


}
