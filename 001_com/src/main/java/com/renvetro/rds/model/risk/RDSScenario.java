package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * The RDSScenario interface defines the methods available for the RDSScenario model.
 * The model represents a scenario.
 *
 */

public interface RDSScenario extends RDSTimeSeriesModel {

    /* PUBLIC ATTRIBUTES - AI */

    public String getActionC();
    public String getScenarioExtId();
    public String getScenarioName();
    public String getScenarioDescription();
    public boolean getIsEnabled();

}
