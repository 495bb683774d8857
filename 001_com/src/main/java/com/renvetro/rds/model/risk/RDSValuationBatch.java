/*
 * Getter-only view of a valuation batch time-series record: action code, external id, name,
 * description and an enabled flag.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSValuationBatch extends
	RDSTimeSeriesModel
{
	public String getActionC();

	public String getValuationBatchExtId();

	public String getValuationBatchName();

	public String getValuationBatchDescription();

	public boolean getIsEnabled();

}
