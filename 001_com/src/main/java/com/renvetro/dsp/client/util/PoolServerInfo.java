package com.renvetro.dsp.client.util;

/**
 * Host and ports of a pool server from the pool config.
 */
class PoolServerInfo {
	private int bridgePort;
	private String host;
	private int locatorPort;
	
	public int getBridgePort() {
		return bridgePort;
	}
	public void setBridgePort(int bridgePort) {
		this.bridgePort = bridgePort;
	}
	public String getHost() {
		return host;
	}
	public void setHost(String host) {
		this.host = host;
	}
	public int getLocatorPort() {
		return locatorPort;
	}
	public void setLocatorPort(int locatorPort) {
		this.locatorPort = locatorPort;
	}
	
}
