package com.renvetro.rds.model.position;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSBondPosition extends RDSTimeSeriesModel {
    /**
     * Get the action code <p>
     * Indicates the action that was performed on the record. It is defined as a three letter code. <p>
     * <b>Examples:</b><br>
     * <code>NEW</code>, <code>UPD</code>, <code>DEL</code>
     *
     * @return The action code
     */
    String getActionC();

    /**
     * Get the financial instrument alternative identifier type <p>
     * Defines the alternative identifier type.<p>
     * <i>Sample codes are listed below </i><br>
     * <code>CUSIP</code> - CUSIP Identifier<br>
     * <code>REUTERS_RIC</code> - Reuters RIC Identifier<br>
     * <code>ISIN_CD</code> - ISIN Identifier<br>
     * <code>MARKIT</code> - Markit simple reference entity<br>
     * <code>SEDOL</code> - SEDOL Identifier
     *
     * @return The financial instrument alternative identifier type
     */
    String getFiAltITyp();

    /**
     * Get the financial instrument alternative identifier <p>
     * The financial instrument alternative identifier. <p>
     * It is used for xref.  The alternate instruments identifier can also be used for search.
     *
     * @return The financial instrument alternative identifier
     */
    String getFiAltI();

    /**
     * Get the action type <p>
     * The action type that was taken on the record.  It is used to identify the type of action taken on the record. <p>
     * <b>Examples:</b><br>
     * <code>BUY</code>, <code>SELL</code>
     *
     * @return The action type
     */
    String getActTyp();

    /**
     * Get the activity alternative identifier type <p>
     * The type of the alternative activity identifier. <p>
     * <b>Examples:</b><br>
     * <code>CIT_BOOK</code>, <code>FOC_BOOK</code>
     *
     * @return The activity alternative identifier type
     */
    String getActAltITyp();

    /**
     * Get the activity alternative identifier <p>
     * The activity alternative identifier.
     *
     * @return The activity alternative identifier
     */
    String getActAltI();

    /**
     * Get the net position <p>
     * The net position of the original quantity coming from different books. Positions can be negative or positive depending on the trades that were made
     *
     * @return The net position
     */
    double getNetPosition();

    /**
     * Get the last settle date <p>
     * The settlement date of the transaction.
     *
     * @return The last settle date
     */
    long getStlmtD();

    /**
     * Get the quantity net bought<p>
     * The quantity of the instrument that was bought (Daily)
     *
     * @return The quantity net bought
     */
    double getDBuyQty();

    /**
     * Get the quantity net bought<p>
     * The quantity of the instrument that was bought (Regular)
     *
     * @return The quantity net bought
     */
    double getRBuyQty();

    /**
     * Get the quantity net sold<p>
     * The quantity of the instrument that was sold (Daily)
     *
     * @return The quantity net sold
     */
    double getDSellQty();

    /**
     * Get the quantity net sold<p>
     * The quantity of the instrument that was sold (Regular)
     *
     * @return The quantity net sold
     */
    double getRSellQty();
}
