/*
 * Declares read-only accessors for a time-series record: six string codes, netPosition, a long
 * stlmtD, and buy and sell Qty and AvgP doubles.
 */
package com.renvetro.rds.model.position;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSBondPosition extends RDSTimeSeriesModel {

	String getActionC();

	String getFiAltITyp();

	String getFiAltI();

	String getActTyp();

	String getActAltITyp();

	String getActAltI();

	double getNetPosition();

	long getStlmtD();

	double getDBuyQty();

	double getRBuyQty();

	double getDSellQty();

	double getRSellQty();

	double getAvgTrdPrc();

	double getDBuyAvgP();

	double getRBuyAvgP();

	double getDSellAvgP();

	double getRSellAvgP();
}
