/*
 * Declares a read-only time-series model view with nine getters: mostly strings, plus an int close
 * date and raw XML bytes, and no setters.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSSkewCorrelation extends RDSTimeSeriesModel {

    public String getActionC();

    public String getSkewReference();

    public String getOwner();

    public int getCloseDate();

    public String getIsOfficialF();

    public String getEnteredDate();

    public String getEnteredUser();

    public byte[] getXMLData();

    public String getXSDSchemaVersion();

}
