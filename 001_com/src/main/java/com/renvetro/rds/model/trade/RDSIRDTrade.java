/*
 * Declares only getters for an IRD trade seen as a time-series model: action code, deal and
 * transaction ids, product type, account mnemonics, entry system, status, trade data and three
 * int-valued D fields.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Accessors for an IRD trade.
 *
 * @see RDSTimeSeriesModel
 *
 */
public interface RDSIRDTrade extends RDSTimeSeriesModel {

    public String getActionC();
    public int getOasysDealID();
    public int getOasysTxnID();
    public String getProdTyp();
    public String getOpsFileName();
    public String getFirmActMnem();
    public String getCptyActMnem();
    public int getTrdExecD();
    public int getMatD();
    public String getTrdEntrySystem();
    public String getTrdEntrySysID();
    public String getTrdStatus();
    public int getTrdTerminateD();
    public String getTrdData();
}
