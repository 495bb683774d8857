/*
 * Holds a configuration name plus string-keyed maps of PoolCacheInfo and PoolRegionInfo; setters
 * store the given maps as is, and getters return those same references.
 */
package com.renvetro.dsp.client.util;

import java.util.Map;

public class DSPClientConfigInfo {
	private String name;
	private Map<String, PoolCacheInfo> cache;
	private Map<String, PoolRegionInfo> region;
	
	
	/**
	 * Returns null until setCache runs, because no default map is created.
	 */
	public Map<String, PoolCacheInfo> getCache() {
		return cache;
	}
	public void setCache(Map<String, PoolCacheInfo> cache) {
		this.cache = cache;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Map<String, PoolRegionInfo> getRegion() {
		return region;
	}
	public void setRegion(Map<String, PoolRegionInfo> region) {
		this.region = region;
	}
	

}
