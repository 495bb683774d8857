/*
 * Turns a client configuration XML stream into a DSPClientConfigInfo. parse builds a DOM from the
 * stream and hands the root element to PoolConfigInfoHandler. That handler collects the region
 * elements into a map keyed by path and keeps only the cache elements that some region names in
 * its cacheRef. CacheInfoHandler fills each kept cache from its attributes, and ServerInfoHandler
 * fills the server entries nested under it. main is a manual driver that loads a file through
 * DSPClientConfigUtil and prints two rewritten forms of a sample query.
 */
package com.renvetro.dsp.client.util;

import com.renvetro.rds.common.util.xmlparser.XMLParseException;
import com.renvetro.rds.common.util.xmlparser.XMLParser;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DSPClientConfigXmlParser extends XMLParser{
	 
	 public DSPClientConfigXmlParser() {
		
	}
	   

	/**
	 * Builds the whole configuration from the root element, so it is the only handler that parse
	 * calls directly.
	 */
	private static class  PoolConfigInfoHandler implements ElementHandler<DSPClientConfigInfo> {

		@Override
		public DSPClientConfigInfo handle(Element element) throws XMLParseException {
			if (element == null) {
				return null;
			}

			DSPClientConfigInfo ret = new DSPClientConfigInfo();
			NodeList nodeList = element.getElementsByTagName("config");
			Element e = (Element)nodeList.item(0);
			
			Map<String, PoolRegionInfo> regionMap = new HashMap<String, PoolRegionInfo>();
			// getElementsByTagName searches all descendants, so region elements are found at any
			// depth under the root. If two regions share a path, the later one replaces the
			// earlier one in the map.
			List<PoolRegionInfo> region = handleNodeList(element, element.getElementsByTagName("region"), new RegionInfoHandler());
			for(PoolRegionInfo poolRegionInfo : region) {
				regionMap.put(poolRegionInfo.getPath(), poolRegionInfo);
			}
			ret.setRegion(regionMap);
			
			// only caches referenced by a region are kept
			Map<String,PoolCacheInfo> cacheMap = new HashMap<String,PoolCacheInfo>();
			List<PoolCacheInfo> cache = handleNodeList(element, element.getElementsByTagName("cache"), new CacheInfoHandler());
			// A region whose cacheRef was already added is skipped, so two regions both naming
			// cache "A" scan the cache list once. A cacheRef that matches no cache adds nothing
			// and is scanned again for each region that names it.
			for(PoolRegionInfo poolRegionInfo : region) {
				if(cacheMap.get(poolRegionInfo.getCacheRef())!=null)
					continue;
				for(PoolCacheInfo poolCacheInfo : cache) {
					// If several cache elements share the matched name, each is put in turn, so
					// the last one in list order stays in the map.
					if(poolCacheInfo.getName().equals(poolRegionInfo.getCacheRef())) {
						cacheMap.put(poolCacheInfo.getName(),poolCacheInfo);
					}
				}
			}
			ret.setCache(cacheMap);

			return ret;
		}
	}

	/**
	 * Copies each cache attribute onto the matching PoolCacheInfo field, converting numbers and
	 * booleans with the inherited helpers.
	 */
	private static class CacheInfoHandler implements ElementHandler<PoolCacheInfo> {
		@Override
		public PoolCacheInfo handle(Element element) throws XMLParseException {
			if (element == null) {
				return null;
			}

			PoolCacheInfo ret = new PoolCacheInfo();
			ret.setFreeConnectionTimeout(getIntAttribute(element, "freeConnectionTimeout"));
			ret.setIdleTimeout(getLongAttribute(element, "idleTimeout"));
			ret.setLoadConditioningInterval(getIntAttribute(element, "loadConditioningInterval"));
			ret.setMasterI(getIntAttribute(element, "masterI"));
			ret.setMaxConnections(getIntAttribute(element, "maxConnections"));
			ret.setMinConnections(getIntAttribute(element, "minConnections"));
			ret.setName(getAttribute(element, "name"));
			ret.setPingInterval(getLongAttribute(element, "pingInterval"));
			ret.setProxyRegion(getAttribute(element, "proxyRegion"));
			ret.setQueryCmdRegion(getAttribute(element, "queryCmdRegion"));
			ret.setVirtualRegion(getAttribute(element, "virtualRegion"));
			ret.setReadTimeout(getIntAttribute(element, "readTimeout"));
			ret.setRetryAttempts(getIntAttribute(element, "retryAttempts"));
			ret.setPoolName(getAttribute(element, "poolName"));
			ret.setServerGroup(getAttribute(element, "serverGroup"));
			ret.setSocketBufferSize(getIntAttribute(element, "socketBufferSize"));
			ret.setStatisticInterval(getIntAttribute(element, "statisticInterval"));
			ret.setSubscriptionAckInterval(getIntAttribute(element, "subscriptionAckInterval"));
			ret.setSubscriptionEnabled(getBooleanAttribute(element, "subscriptionEnabled"));
			ret.setSubscriptionMessageTrackingTimeout(getIntAttribute(element, "subscriptionMessageTrackingTimeout"));
			ret.setSubscriptionRedundancy(getIntAttribute(element, "subscriptionRedundancy"));
			ret.setThreadLocalConnections(getBooleanAttribute(element, "threadLocalConnections"));
			ret.setUseLocator(getBooleanAttribute(element, "useLocator"));
			// Only server elements under this cache element are collected, so each cache gets its
			// own server list.
			List<PoolServerInfo> server = handleNodeList(element, element.getElementsByTagName("server"), new ServerInfoHandler());
			ret.setServer(server);
			return ret;
		}
	}

	/**
	 * Long.parseLong throws NumberFormatException on null or non-numeric text, and parse wraps it
	 * so the whole read fails.
	 */
	protected static long getLongAttribute(Element element, String attrName) {
		return Long.parseLong(getAttribute(element, attrName));
	}
	
	private static class ServerInfoHandler implements ElementHandler<PoolServerInfo> {

		@Override
		public PoolServerInfo handle(Element element) throws XMLParseException {
			if (element == null) {
				return null;
			}

			PoolServerInfo ret = new PoolServerInfo();
			
			ret.setBridgePort(getIntAttribute(element,"bridgePort"));
			ret.setHost(getAttribute(element,"host"));
			ret.setLocatorPort(getIntAttribute(element,"locatorPort"));

			return ret;
		}
	}
	
	/**
	 * Maps one region element to a PoolRegionInfo. The "partition" attribute lands in the
	 * isPartiton field.
	 */
	private static class RegionInfoHandler implements ElementHandler<PoolRegionInfo> {

		@Override
		public PoolRegionInfo handle(Element element) throws XMLParseException {
			if (element == null) {
				return null;
			}

			PoolRegionInfo ret = new PoolRegionInfo();
			ret.setCacheRef(getAttribute(element,"cacheRef"));
			ret.setPath(getAttribute(element,"path"));
			ret.setRegionI(getIntAttribute(element,"regionI"));
			ret.setPartiton(getBooleanAttribute(element,"partition"));
			ret.setClassId(getAttribute(element,"classId"));
			ret.setKeyClassId(getAttribute(element,"keyClassId"));
			return ret;
		}
	}
	
	/**
	 * Any exception, including bad numbers from the attribute helpers, comes back as
	 * XMLParseException. The stream is not closed here, so the caller keeps ownership of it.
	 */
	public static DSPClientConfigInfo parse(InputStream is) throws XMLParseException {
		try {
			Document doc = getDocumentFromStream(is);
			DSPClientConfigInfo ret = handleElement(doc.getDocumentElement(),
					new PoolConfigInfoHandler());
			return ret;
		} catch (Exception e) {
			throw new XMLParseException(e);
		}
	}

	public static void main(String[] args) {
		InputStream is = null;
		BufferedReader reader = null;
		try {
			is = new FileInputStream(args.length > 0 ? args[0] :
					"C:/Workspace/Develop/Grid/Gemfire_JDBC_Client/gfi-configuration-DEV/db/Mars_DEV/DOCUMENT/DSP_CONFIG_CLIENT.xml");
			DSPClientConfigUtil poolconfig = DSPClientConfigUtil.getInstance(is);
			String[] oqls = {
			"SELECT * FROM /CREDIT/NAM/FLOW/EOD/PAA/UNDECOMPOSED WHERE RDSI IN SET (123L,345L,2345L,1913664768L,170927338752L,255551616256L) "
			};
			// Each query has its own try block, so a failure on one is printed and the loop goes
			// on to the next.
			for(int i=0;i<oqls.length;i++){
				try {
					System.out.println(poolconfig.getOql(oqls[i]));
					System.out.println(poolconfig.getCmdRgnAndPostOQL(oqls[i]));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Close errors are ignored so the finally block cannot hide an earlier exception.
			if(is!=null)
				try {
					is.close();
				} catch (Exception e) {
				}
			if(reader!=null){
				try {
					reader.close();
				} catch (Exception e) {
				}
			}
		}
	}
}
