package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * RDS Holiday Calendar Data
 */
public interface RDSHolidayCalendar extends RDSTimeSeriesModel {
    /**
     * OASYS Weekend Schedule entry
     */
    public interface OasysWeekendSchedule extends RDSObject.RDSMultiEntryField {
        public String getWkEndDay();
    }

    /**
     * OASYS Holiday Schedule entry
     */
    public interface OasysHolidaySchedule extends RDSObject.RDSMultiEntryField {
        public long getHldyD();
        public String getHldyNam();
    }

    /**
     * Action Code for this row.
     */
    public String getActionC();

    /**
     * Entity ID
     */
    public int getEntityI();

    /**
     * Calendar Code
     */
    public int getClndrC();

    /**
     * Calendar Code Description
     */
    public String getClndrCDscrpt();

    /**
     * OASYS Weekend Schedule
     */
    public OasysWeekendSchedule getOasysWeekendSchd(String key);
    public Set<Map.Entry<String, OasysWeekendSchedule>> entriesOasysWeekendSchd();
    public Set<String> keysOasysWeekendSchd();
    public Collection<OasysWeekendSchedule> valuesOasysWeekendSchd();

    /**
     * OASYS Holiday Schedule
     */
    public OasysHolidaySchedule getOasysHolidaySchd(String key);
    public Set<Map.Entry<String, OasysHolidaySchedule>> entriesOasysHolidaySchd();
    public Set<String> keysOasysHolidaySchd();
    public Collection<OasysHolidaySchedule> valuesOasysHolidaySchd();
}
