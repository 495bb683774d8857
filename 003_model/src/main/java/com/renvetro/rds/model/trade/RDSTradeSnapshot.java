/*
 * Declares only getters, returning strings, a long and an int, on top of the time-series model
 * contract; it holds no state or logic, so implementations supply every value.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSTradeSnapshot extends RDSTimeSeriesModel {

    public String getObjectI();

    public String getObjectTyp();

    public long getObjectVer();

    public String getFirmActMnem();

    public String getCptyActMnem();

    public String getSnapNm();

    public String getSnapRegn();
    
    public int getSnapD();
    
    public String getSrcSysKey();
    
    public String getProdTyp();

    public String getMsgI();

    public String getExtI();

    public String getOasysDealI();

    public String getOasysTxnI();

    /**
     * Returned as a String rather than a boolean, so callers must compare its text.
     */
    public String getDeletedF();
}
