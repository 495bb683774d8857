/*
 * Read-only view of a time-series log record: action code, message identity, valuation context,
 * origin component and operation, level and message text.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSLogDetail extends RDSTimeSeriesModel {
    public String getActionC();
    public String getMessageId();
    public long getValuationContextId();
    public String getComponentCategory();
    public String getComponentName();
    public String getOperationName();
    public String getLevel();
    public String getMessageText();

}
