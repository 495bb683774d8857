/*
 * A read-only contract for a time-series result identified by seven long ids, including sub-asset
 * and session. It holds result entries by string key. Each entry has a sensitivity asset class,
 * asset, measure, a double value and dimension entries, and each dimension entry has a class id, a
 * value and a unit.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSResult extends RDSTimeSeriesModel {

  long getValuationContextId();
  long getScenarioId();
  long getDataSetId();
  long getAssetClassId();
  long getAssetId();
  long getSubAssetId();
  long getSessionID();

  /**
   * Returns the entry stored under the key.
   */
  public ResultEntry getResult(String key);
  public Set<Map.Entry<String, ResultEntry>> entriesResult();
  public Set<String> keysResult();
  public Collection<ResultEntry> valuesResult();

  interface ResultEntry extends RDSObject.RDSMultiEntryField {

    public String getKey();
	long getSensitivityAssetClassId();
	long getSensitivityAssetId();
	long getMeasureId();

	double getValue();

	public Collection<DimensionEntry> valuesDimension();

    interface DimensionEntry extends RDSObject.RDSMultiEntryField {
      long getDimensionClassIId();
      String getDimensionValue();
      String getDimensionUnit();
    }

  }

}
