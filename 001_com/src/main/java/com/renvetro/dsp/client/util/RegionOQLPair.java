/*
 * Pairs a region with a query string. Both fields start null and change only through the setters,
 * which check nothing.
 */
package com.renvetro.dsp.client.util;

import com.gemstone.gemfire.cache.Region;

public class RegionOQLPair {
	private Region queryCMDRegion; 
	private String oql;
	public String getOql() {
		return oql;
	}
	public void setOql(String oql) {
		this.oql = oql;
	}
	public Region getQueryCMDRegion() {
		return queryCMDRegion;
	}
	public void setQueryCMDRegion(Region queryCMDRegion) {
		this.queryCMDRegion = queryCMDRegion;
	}

}
