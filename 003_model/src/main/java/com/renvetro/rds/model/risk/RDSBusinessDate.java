/*
 * Read access to current, previous and next business date strings, alongside region, business and
 * product fields.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSBusinessDate extends RDSTimeSeriesModel {

	public String getCurrentBusinessDate();
	public String getPreviousBusinessDate();
	public String getNextBusinessDate();
	public String getRegion();
	public String getBusiness();
	public String getProduct();
	}
