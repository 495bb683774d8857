/*
 * Read-only view of an error record in the time-series model: an action code plus error id, class,
 * description, source and severity strings.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSErrorDetail extends RDSTimeSeriesModel {
	public String getActionC();
	
	public String getErrorId();
	public String getErrorClass();
	public String getErrorDescription();
	public String getErrorSource();
	public String getErrorSeverity();

}
