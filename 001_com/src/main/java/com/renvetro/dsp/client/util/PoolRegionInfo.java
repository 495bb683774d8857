/*
 * Holds one region element's attributes as read by RegionInfoHandler. path is the key of the
 * configuration's region map, and cacheRef decides which cache entries the parser keeps.
 */
package com.renvetro.dsp.client.util;

class PoolRegionInfo {
	 
	private String path;
	private int regionI;
	private String cacheRef;
	/**
	 * Filled from the "partition" attribute; the accessors keep this spelling.
	 */
	private boolean isPartiton;
	private String classId;
	private String keyClassId;
	
	public String getClassId() {
		return classId;
	}
	public void setClassId(String classId) {
		this.classId = classId;
	}
	public String getKeyClassId() {
		return keyClassId;
	}
	public void setKeyClassId(String keyClassId) {
		this.keyClassId = keyClassId;
	}
	public String getCacheRef() {
		return cacheRef;
	}
	public void setCacheRef(String cacheRef) {
		this.cacheRef = cacheRef;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	public int getRegionI() {
		return regionI;
	}
	public void setRegionI(int regionI) {
		this.regionI = regionI;
	}
	public boolean isPartiton() {
		return isPartiton;
	}
	public void setPartiton(boolean isPartiton) {
		this.isPartiton = isPartiton;
	}

}
