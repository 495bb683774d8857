package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * RDSDerivativeTradeIdMapping model object.
 */
public interface RDSDerivativeTradeIdMapping extends RDSTimeSeriesModel {
	
	/**
     * get the ActionC.
     * Database operation indicator 
     * @return ActionC
     */
    public String getActionC();


    /**
     * get the TrdEntrySys.
     * Mapping Source System
     @return TrdEntrySys
     */
    public String getTrdEntrySys();

    /**
     * get the TrdI.
     * Trade ID
     @return TrdI
     */
    public String getTrdI();

    /**
     * get the DealI.
     * Broker deal ID
     @return DealI
     */
    public int getDealI();

    /**
     * get the TxnI.
     * Trade release ID
     @return TxnI
     */
    public int getTxnI();

    /**
     * get the BOTxnI.
     * BackOffice Transaction ID
     @return BOTxnI
     */
    public int getBOTxnI();

    /**
     * get the OpsFileName.
     * OPS File Name
     @return OpsFileName
     */
    public String getOpsFileName();

  

  

    

}
