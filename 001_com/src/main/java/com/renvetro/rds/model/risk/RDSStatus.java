/*
 * Getter-only view of a status time-series record: action code, status class, name and
 * description.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSStatus extends
	RDSTimeSeriesModel
{

	public String getActionC();

	public String getStatusClass();

	public String getStatusName();

	public String getStatusDescription();

}
