package com.renvetro.rds.model.position;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Instrument position.
 */
public interface RDSInstrumentPosition extends RDSTimeSeriesModel {
    /**
     * Get the action code <p>
     * The code for the action on the record e.g. New, Updated.
     *
     * @return The action code. Example "NEW"
     */
    String getActionC();

    /**
     * Get the distinct key for the source system.
     *
     * @return The distinct key for the source system. Example "RRT-1"
     */

    String getSrcSysKey();
    /**
     * Get the FI Alternative Identifier.
     *
     * @return The FI Alternative Identifier.Example "12765"
     */
    String getFiAltI();

    /**
     * Get the FI Alternative Identifier Type.
     *
     * @return The FI Alternative Identifier Type.Example "MARKIT"
     */
    String getFiAltITyp();

    /**
     * Get the Activity Alternative Identifier Type.
     *
     * @return The Activity Alternative Identifier Type. Example "FOC_BOOK"
     */
    String getActAltITyp();

    /**
     * Get the Activity Alternative Identifier.
     *
     * @return The Activity Alternative Identifier. Example "EMCREDIT"
     */
    String getActAltI();

    /**
     * Get the Source Product Type.
     *
     * @return The Source Product Type Example "CDS"
     */
    String getSrcProdTyp();

    /**
     * Get the Source Product Sub Type.
     *
     * @return The Source Product Sub Type Example "CDSINDEXOPT"
     */
    String getSrcProdSubTyp();

    /**
     * Get the Product Type.
     *
     * @return The Product Type.  Example "CREDIT"
     */
    String getProdTyp();

    /**
     * Get the Product Sub Type.
     *
     * @return The Product Sub Type. Example "CDX_OPT"
     */
    String getProdSubTyp();

    /**
     * Get the Net Position Value.
     *
     * @return The Net Position Value. Example "100.00"
     */
    double getNetPosition();

    /**
     * Get the Activity Type.
     *
     * @return The Activity Type. Example "TRADE BOOKING"
     */
    String getActvtyTyp();

    /**
     * Get the Bought Value.
     *
     * @return The Bought Value.Example "1790272100.00"
     */
    double getBoughtVal();


    /**
     * Get the Sold Value.
     *
     * @return The Sold Value. Example "66577820.00"
     */

    double getSoldVal();


    /**
     * Get the Market Value.
     *
     * @return The Market Value.Example "1773199528.23"
     */
    double getMrktVal();

    /**
     * Get the Bought Value Adjusted.
     *
     * @return The Bought Value Adjusted. Example "1790272100.00"
     */
    double getBoughtValAdj();

    /**
     * Get the Sold Value Adjusted.
     *
     * @return The Sold Value Adjusted. Example "66486349.73"
     */
    double getSoldValAdj();


    /**
     * Get the MTM Value.
     *
     * @return The MTM Value. Example "1725819105.50"
     */
    double getMtm();


    /**
     * Get the Daily Buy Average Price.
     * The Daily Buy Average Price of the instrument
     * @return The Daily Buy Average Price. Example "0.00"
     */
    double getDBuyAvgP();

    /**
     * Get the Regular Buy Average Price.
     * The Regular Buy Average Price of the instrument
     * @return The Regular Buy Average Price. Example "0.00"
     */
    double getRBuyAvgP();

    /**
     * Get the Daily Quantity Net Bought.
     * The Daily Buy Quantity of the instrument
     * @return The Daily Buy Quantity. Example "0.00"
     */
    double getDBuyQty();

    /**
     * Get the Regular Quantity Net Bought.
     * The Regular Buy Quantity of the instrument
     * @return The Regular Buy Quantity. Example "0"
     */
    double getRBuyQty();

    /**
     * Get the Daily Quantity Net Sold.
     * The Daily Sell Quantity of the instrument
     * @return The Daily Sell Quantity. Example "0.00"
     */
    double getDSellQty();

    /**
     * Get the Regular Quantity Net Sold.
     * The Regular Sell Quantity of the instrument
     * @return The Regular Sell Quantity. Example "10000000"
     */
    double getRSellQty();

    /**
     * Get the Daily Sell Average Price.
     * The Daily Sell Average Price of the instrument
     * @return The Daily Sell Average Price. Example "0.00"
     */
    double getDSellAvgP();

    /**
     * Get the Regular Sell Average Price.
     * The Regular Sell Average Price of the instrument
     * @return The Regular Sell Average Price. Example "-0.000850000"
     */
    double getRSellAvgP();

    /**
     * Get the Open Position.
     * The Open Position of the instrument
     * @return The Open Position. Example "0.00"
     */
    double getOpenPosition();

    /**
     * Get the Source Product Identifier.
     * The Source Product Identifier of the instrument
     * @return The Source Product Identifier. Example "SPI-1"
     */
    String getSrcProdI();

    /**
     * Get The Position Date.
     * The Position Date of the instrument
     * @return The Position Date. Example "20031002"
     */

    int getPositionD();

    /**
     * Get the Status of the instrument.
     * The Status of the instrument
     * @return The Status of the instrument. Example "WORKING"
     */
    String getStatus();

    /**
     * Get the Region of the instrument.
     * The Region of the instrument
     * @return The Region of the instrument. Example "NORTH-AMERICA"
     */

    String getRegion();

    /**
     * Get the Settlement Date.
     * The Settlement Date of the instrument
     * @return The Settlement Date of the instrument Example "20130215"
     */
    int getStlmtD();

    /**
     * Get the Message Identifier.
     * The Message Identifier of the instrument
     * @return The Message Identifier of the instrument. Example "1"
     */
    String getMsgI();

}
