/*
 * Read-only view of a time-series measure: action code plus its name, description, class and
 * group.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSMeasure extends RDSTimeSeriesModel {
    public String getActionC();
    public String getMeasureName();
    public String getMeasureDescription();
    public String getMeasureClass();
    public String getMeasureGroup();

}
