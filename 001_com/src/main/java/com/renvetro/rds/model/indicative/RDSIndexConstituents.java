/*
 * Read-only view of an index record as a time-series model. It exposes scalar index attributes
 * plus a keyed collection of constituent entries, which can be looked up by key or listed as
 * entries, keys or values.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSIndexConstituents extends RDSTimeSeriesModel {


	public String getActionC() ;


	public String getIdxClsngSys() ;


	public long getIdxD() ;


	public int getIdxMARXI() ;


	public String getIdxShrtNam() ;


	public int getIdxCrdtBkI() ;


	public float getIdxFctr() ;


	public IndexConstituents getIdxConstituents(String key);


	public Set<Map.Entry<String, IndexConstituents>> entriesIdxConstituents();


	public Set<String> keysIdxConstituents() ;


	public Collection<IndexConstituents> valuesIdxConstituents();


	/**
	 * One keyed constituent entry. Only getters are declared, so implementations decide how
	 * entries are stored and keyed.
	 */
	public interface IndexConstituents extends RDSObject.RDSMultiEntryField {


		public int getIdxConstitMARXI();


		public String getIdxConstitAltI();


		public String getIdxConstitAltITyp();


		public String getIdxConstitIssCrcy();


		public String getIdxConstitIssTier();


		public double getIdxConstitNotionalWgt();


		public double getIdxConstitDurationWgt();


		public int getIdxConstitCrCrvI();


		public String getDocClause();

	}

}
