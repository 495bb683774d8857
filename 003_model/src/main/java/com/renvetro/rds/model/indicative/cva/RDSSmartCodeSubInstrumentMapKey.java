package com.renvetro.rds.model.indicative.cva;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSSmartCodeSubInstrumentMapKey extends RDSTimeSeriesModel {
	/* Returns the actnC field
	 */
	String getActnC();
	/*
	 *  Returns the smartCode field
	 */
	String getSmartCode();
	/*
	 *  Returns the subInstrmCode field
	 */
	String getSubInstrmCode();
	/* Returns the maxOrigTenorFrom field
	 */
	int getMaxOrigTenorFrom();
	/*
	 * Returns the maxOrigTenorTo field
	 */
	int getMaxOrigTenorTo();
}
