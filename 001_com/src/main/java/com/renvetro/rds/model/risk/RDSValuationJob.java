/*
 * Read-only interface for a job record: action code, external id, name, description and an enabled
 * flag, on top of the time-series model contract.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSValuationJob extends RDSTimeSeriesModel {

	
	public String getActionC();
	public String getValuationJobExtId();
	public String getValuationJobName();
	public String getValuationJobDescription();
	public boolean getIsEnabled();

}
