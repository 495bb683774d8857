/*
 * Holds the settings of one cache element as read by CacheInfoHandler, which sets every field from
 * an attribute of the same name. Fields keep their Java defaults of zero, false and null only
 * until that handler runs. The class is package-private, so only code in this package builds or
 * reads it. Beyond the parser, no check is made on the values; for example, minConnections may
 * exceed maxConnections.
 */
package com.renvetro.dsp.client.util;

import java.util.List;

class PoolCacheInfo {
	/**
	 * Servers taken from the server elements nested under this cache element. setServer stores the
	 * given list reference as is.
	 */
	private List<PoolServerInfo> server;
	private String proxyRegion;
	/**
	 * Compared by string equality with PoolRegionInfo.getCacheRef in the parser, and used as the
	 * key of the configuration's cache map.
	 */
	private String name;
	private String queryCmdRegion;
	private String virtualRegion;
	/**
	 * Read with getIntAttribute from the "masterI" attribute.
	 */
	private int masterI;
	/**
	 * The getter is isUseLocator, while the other boolean getters use the get prefix, so callers
	 * must use these exact names.
	 */
	private boolean useLocator;
	private int freeConnectionTimeout;
	private int loadConditioningInterval;
	/**
	 * Stored as given, with no check against maxConnections.
	 */
	private int minConnections;
	private int maxConnections;
	private int retryAttempts;
	/**
	 * A long, unlike most numeric fields here, because it is read with getLongAttribute. Values
	 * beyond the int range are therefore accepted, and non-numeric text fails the whole parse.
	 */
	private long idleTimeout;
	private int readTimeout;
	/**
	 * Also read through Long.parseLong, with the same range and failure rules as idleTimeout.
	 */
	private long pingInterval;
	private String serverGroup;
	private int socketBufferSize;
	private boolean subscriptionEnabled;
	private int subscriptionMessageTrackingTimeout;
	private int subscriptionAckInterval;
	private int subscriptionRedundancy;
	private int statisticInterval;
	private boolean threadLocalConnections;
	/**
	 * Read from its own "poolName" attribute; nothing in the parser ties it to name.
	 */
	private String poolName;
	
	
	public String getVirtualRegion() {
		return virtualRegion;
	}

	public void setVirtualRegion(String virtualRegion) {
		this.virtualRegion = virtualRegion;
	}

	public String getPoolName() {
		return poolName;
	}

	public void setPoolName(String poolName) {
		this.poolName = poolName;
	}

	public int getFreeConnectionTimeout() {
		return freeConnectionTimeout;
	}
	
	public void setFreeConnectionTimeout(int freeConnectionTimeout) {
		this.freeConnectionTimeout = freeConnectionTimeout;
	}

	public long getIdleTimeout() {
		return idleTimeout;
	}

	public void setIdleTimeout(long idleTimeout) {
		this.idleTimeout = idleTimeout;
	}

	public int getLoadConditioningInterval() {
		return loadConditioningInterval;
	}

	public void setLoadConditioningInterval(int loadConditioningInterval) {
		this.loadConditioningInterval = loadConditioningInterval;
	}


	public int getMasterI() {
		return masterI;
	}


	public void setMasterI(int masterI) {
		this.masterI = masterI;
	}


	public int getMaxConnections() {
		return maxConnections;
	}


	public void setMaxConnections(int maxConnections) {
		this.maxConnections = maxConnections;
	}


	public int getMinConnections() {
		return minConnections;
	}


	public void setMinConnections(int minConnections) {
		this.minConnections = minConnections;
	}


	public String getName() {
		return name;
	}


	public void setName(String name) {
		this.name = name;
	}


	public long getPingInterval() {
		return pingInterval;
	}


	public void setPingInterval(long pingInterval) {
		this.pingInterval = pingInterval;
	}


	public String getProxyRegion() {
		return proxyRegion;
	}


	public void setProxyRegion(String proxyRegion) {
		this.proxyRegion = proxyRegion;
	}


	public String getQueryCmdRegion() {
		return queryCmdRegion;
	}


	public void setQueryCmdRegion(String queryCmdRegion) {
		this.queryCmdRegion = queryCmdRegion;
	}


	public int getReadTimeout() {
		return readTimeout;
	}


	public void setReadTimeout(int readTimeout) {
		this.readTimeout = readTimeout;
	}


	public int getRetryAttempts() {
		return retryAttempts;
	}


	public void setRetryAttempts(int retryAttempts) {
		this.retryAttempts = retryAttempts;
	}


	public String getServerGroup() {
		return serverGroup;
	}


	public void setServerGroup(String serverGroup) {
		this.serverGroup = serverGroup;
	}


	public int getSocketBufferSize() {
		return socketBufferSize;
	}


	public void setSocketBufferSize(int socketBufferSize) {
		this.socketBufferSize = socketBufferSize;
	}


	public int getStatisticInterval() {
		return statisticInterval;
	}


	public void setStatisticInterval(int statisticInterval) {
		this.statisticInterval = statisticInterval;
	}


	public int getSubscriptionAckInterval() {
		return subscriptionAckInterval;
	}


	public void setSubscriptionAckInterval(int subscriptionAckInterval) {
		this.subscriptionAckInterval = subscriptionAckInterval;
	}


	public boolean getSubscriptionEnabled() {
		return subscriptionEnabled;
	}


	public void setSubscriptionEnabled(boolean subscriptionEnabled) {
		this.subscriptionEnabled = subscriptionEnabled;
	}


	public int getSubscriptionMessageTrackingTimeout() {
		return subscriptionMessageTrackingTimeout;
	}


	public void setSubscriptionMessageTrackingTimeout(
			int subscriptionMessageTrackingTimeout) {
		this.subscriptionMessageTrackingTimeout = subscriptionMessageTrackingTimeout;
	}


	public int getSubscriptionRedundancy() {
		return subscriptionRedundancy;
	}


	public void setSubscriptionRedundancy(int subscriptionRedundancy) {
		this.subscriptionRedundancy = subscriptionRedundancy;
	}


	public boolean getThreadLocalConnections() {
		return threadLocalConnections;
	}


	public void setThreadLocalConnections(boolean threadLocalConnections) {
		this.threadLocalConnections = threadLocalConnections;
	}


	public boolean isUseLocator() {
		return useLocator;
	}


	public void setUseLocator(boolean useLocator) {
		this.useLocator = useLocator;
	}


	public List<PoolServerInfo> getServer() {
		return server;
	}


	public void setServer(List<PoolServerInfo> server) {
		this.server = server;
	}
	
}
