package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * RDSCorrelationCoefficient model object.
 */
public interface RDSCorrelationCoefficient extends RDSTimeSeriesModel {

    /**
     * get the ActionC.
     * Timesten pass-thru - Action Code (D = Delete Row)
     * @return ActionC
     */
    public String getActionC();

    /**
     * get the CorrCoefNm.
     * 
     * 
     * @return CorrCoefNm
     */
    public String getCorrCoefNm();

    /**
     * get the CorrCoefVal.
     * 
     * 
     * @return CorrCoefVal
     */
    public float getCorrCoefVal();    

    /**
     * get the ModifiedBy.
     * 
     * 
     * @return ModifiedBy
     */
    public String getModifiedBy();
    
    /**
     * get the CreatedBy.
     * 
     * 
     * @return CreatedBy
     */
    public String getCreatedBy();

}
