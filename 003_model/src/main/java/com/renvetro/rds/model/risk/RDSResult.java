/*
 * Declares a getter-only contract for a time-series result, made of long identifiers, a result
 * type string and a store of entries keyed by string. Each entry carries its own ids, a numeric
 * value, a byte form and a collection of dimension entries, so callers go from the result to an
 * entry and then to its dimensions.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSResult extends RDSTimeSeriesModel {
  
  public long getValuationContextId();
          
  public long getScenarioId();
          
  public long getDataSetId();
          
  public long getAssetClassId();
          
  public long getAssetId();
          
  public long getSubAssetId();
          
  public long getSessionID();
          
  public long getAssetVariant();
          
  public String getResultType();
          
  /**
   * Single-key lookup into the entry store; the container methods below let callers walk all
   * entries instead.
   */
  public ResultEntry getResult(String key);
  
    // When used as a container, the following 3 can be used.
  public Set<Map.Entry<String, ResultEntry>> entriesResult();
  public Set<String> keysResult();
  public Collection<ResultEntry> valuesResult();
  
  public interface ResultEntry extends RDSObject.RDSMultiEntryField {
    
    public String getKey();
            
    public long getSensitivityAssetClassId();
            
    public long getSensitivityAssetId();
            
    public long getMeasureId();
            
    public double getValue();
            
    /**
     * Besides the double from getValue, an entry can carry its value as raw bytes; how the two
     * relate is left to implementations.
     */
    public byte[] getSerializedValue();
            
    public Collection<DimensionEntry> valuesDimension();
    
    /**
     * One dimension of an entry, given by a class id, a value string and a unit string.
     */
    public interface DimensionEntry extends RDSObject.RDSMultiEntryField {
      
      public long getDimensionClassIId();
              
      public String getDimensionValue();
              
      public String getDimensionUnit();
         
    }
    
  }
}
