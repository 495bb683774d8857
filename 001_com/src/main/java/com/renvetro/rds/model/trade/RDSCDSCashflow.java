package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSCDSCashflow extends RDSTimeSeriesModel {

    public String getActionC();
    public int getTrdI();
    public Cashflow getCashflow(String key);
    public Set<Map.Entry<String, Cashflow>> entriesCashflow();
    public Set<String> keysCashflow();
    public Collection<Cashflow> valuesCashflow();
    public interface Cashflow extends RDSObject.RDSMultiEntryField {
        public long getCFAccrlStrtD();
        public long getCFAccrlEndD();
        public long getCFPayD();
        public long getCFActlPayD();
        public double getCFPayA();
        public double getCFNotionalA();
        public double getCFYearFractn();
        public String getCFCrcy();
        public double getCFIntR();
    }
}
