package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Represents meta data status of interim measures in Aggregation data set level
 * 
 *
 */
public interface RDSMetaDataAggregation extends RDSTimeSeriesModel {

   public interface MeasureStatus extends RDSObject.RDSMultiEntryField {
        public long getMeasureId(); // key
        
        public long getStatusId();
    }
    
    // action code: intended for persistence
    public String getActionC();
    
    public long getScenarioId();

    public long getDataSetId();

    public String getAggrnName();
    
    // Meta data
    public MeasureStatus getMetaData(String measureName);
    public Set<Map.Entry<String, MeasureStatus>> entriesMetaData();
    public Set<String> keysMetaData();
    public Collection<MeasureStatus> valuesMetaData();
}
