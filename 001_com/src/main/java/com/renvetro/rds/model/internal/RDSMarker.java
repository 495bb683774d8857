/*
 * Declares read access to the six marker fields that RDSMarkerImpl stores and serializes, on top
 * of the shared time-series model contract.
 */
package com.renvetro.rds.model.internal;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSMarker extends RDSTimeSeriesModel{
    public abstract String getMarkerTyp();
    // custom-code-markertyp
    public abstract String getPubSnapN();
    // custom-code-pubsnapn
    public abstract String getPubSnapI();
    // custom-code-pubsnapi
    public abstract int getPubCnt();
    // custom-code-pubcnt
    public abstract String getDataTyp();
    // custom-code-datatyp
    public abstract String getEODF();
    // custom-code-eodf
}
