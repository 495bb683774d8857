package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSBenchmarkIndexClosingRate extends RDSTimeSeriesModel {
	/**
	 * getActionC
	 * : Action Code
	 */
	public String getActionC();
	/**
	 * getBmrkObsrvnClsngSys
	 * : Benchmark Index Close Source SystemID
	 */
	public java.lang.String getBmrkObsrvnClsngSys();
	/**
	 * getBmrkObsrvnN
	 * : Benchmark Name
	 */
	public java.lang.String getBmrkObsrvnN();
	/**
	 * getBmrkObsrvnTyp
	 * : Benchmark Type
	 */
	public java.lang.String getBmrkObsrvnTyp();
	/**
	 * getBmrkObsrvnD
	 * : Benchmark Closing Date
	 */
	public long getBmrkObsrvnD();
	/**
	 * getCrcy
	 * : Currency
	 */
	public java.lang.String getCrcy();
	/**
	 * getBmrkObsrvnValTyp
	 * : Benchmark Value Type
	 */
	public java.lang.String getBmrkObsrvnValTyp();
	/**
	 * getBmrkLvl
	 * : Benchmark level entry for the given composite key
	 */
	public BenchmarkLevel getBmrkLvl(java.lang.String key);
	public Set<Map.Entry<java.lang.String, BenchmarkLevel>> entriesBmrkLvl();
	public Set<String> keysBmrkLvl();
	public Collection<BenchmarkLevel> valuesBmrkLvl();
	public static interface BenchmarkLevel extends RDSObject.RDSMultiEntryField {
		/**
		 * getBmrkLvlValD
		 * : Benchmark Level Value date
		 */
		public long getBmrkLvlValD();
		/**
		 * getBmrkLvlTenorTyp
		 * : Benchmark Level Tenor Type
		 */
		public java.lang.String getBmrkLvlTenorTyp();
		/**
		 * getBmrkLvlTenor
		 * : Benchmark Level Tenor
		 */
		public java.lang.String getBmrkLvlTenor();
		/**
		 * getBmrkLvlTag
		 * : Benchmark Level Tag
		 */
		public java.lang.String getBmrkLvlTag();
		/**
		 * getBmrkLvlVal
		 * : Benchmark Index Level
		 */
		public double getBmrkLvlVal();
	}

}
