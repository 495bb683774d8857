/*
 * Read-only view of a hazard-rate time-series record: an action code, getLnFcltyCusp's string and
 * a float rate.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSHazardRate extends RDSTimeSeriesModel {
	public String getActionC();
	
	public String getLnFcltyCusp();
	public float getHazardRate();

}
