/*
 * Declares a read-only view of one closing-price record in the RDS time-series model: it extends
 * RDSTimeSeriesModel and adds only getters and no setters, so implementations choose how values
 * are stored. Dates such as getQuoteD and getCloseStlmtD are long, amounts and spreads are double,
 * and codes are String.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSClosingPrice extends RDSTimeSeriesModel {

    String getActionC();

    String getFiAltITyp();

    String getFiAltI();
    
    double getBidPValA();
    
    double getAskPValA();
    
    long getQuoteD();
    
    String getQuoteTyp();
    
    String getFiTyp();
    
    String getFiSubTyp();
    
    double getMidLPValA();
    
    double getBidYld();
    
    double getAskYld();
    
    int getYldBss();
    
    double getMidLYld();
    
    double getBidSprd();
    
    double getAskSprd();
    
    String getBmrkSprdTyp();
    
    double getBidAskSprd();
    
    String getBidAskSprdTyp();
    
    double getCpnAdjSprd();
    
    double getAssetSwpSprd();
    
    String getBmrkFiAI();
    
    String getBmrkFiAITyp();
    
    String getBmrkFiTyp();
    
    String getUser();
    
    String getUserTyp();
    
    String getUserGrp();

    long getCloseStlmtD();
    
    String getBrchC();
    
    String getGenFiAltI();
    
    String getGenFiAltITyp();
    
    double getStlmtSprdA();
    
    String getStlmtMnth();
    
    String getCPrcMnem();
    
    String getTrdDsk();
    
    /**
     * The three forward-spread slots are separate getters, not a collection, so adding a fourth
     * changes every implementation.
     */
    double getFwdSprd1();
    
    double getFwdSprd2();
    
    double getFwdSprd3();
    
    double getCnstntPrpyR();
    
    double getRskFreeR();
    
    int getFwdStlmtC();

    /**
     * The getAnlytcTypN/getAnlytcValN and getCustmTypN/getCustmValN getters form numbered pairs.
     * Analytic values are double, while custom values are String.
     */
    String getAnlytcTyp1();
    
    double getAnlytcVal1();
    
    String getAnlytcTyp2();
    
    double getAnlytcVal2();
    
    String getAnlytcTyp3();
    
    double getAnlytcVal3();
    
    String getCustmTyp1();
    
    String getCustmVal1();
    
    String getCustmTyp2();
    
    String getCustmVal2();
    
    String getCustmTyp3();
    
    String getCustmVal3();
    
    String getActMnem();
    
    String getCcy();
}
