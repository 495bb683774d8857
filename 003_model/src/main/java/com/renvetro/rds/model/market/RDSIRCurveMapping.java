package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSIRCurveMapping extends RDSTimeSeriesModel {
    
    
    /**
     * @return crvName the curveName
     */
    public String getCrvName();
    
    /**
     * @return crvKey the curveKey
     */
    public String  getCrvKey();

}
