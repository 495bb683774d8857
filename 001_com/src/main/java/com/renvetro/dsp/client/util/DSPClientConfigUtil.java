/*
 * Resolves region expressions in client queries against a pool configuration parsed from XML, and
 * lazily creates the GemFire client regions that commands are sent through. The constructor fills
 * poolInfo, and every lookup reads it. getOql takes the from-region, expands it to configured
 * region paths by wildcard, virtual region or exact match, then rewrites the query once per
 * region, narrowing an rdsi in-set list or an rdsi equality to the regions that own those values.
 * Query-command and publish regions are built with their parent regions and connection pool on
 * first use and kept in static maps shared by all instances. A thread-local flag records whether
 * the last getRegionSet call on that thread met regions of differing class ids.
 */
package com.renvetro.dsp.client.util;

import com.renvetro.rds.common.util.RDSIUtils;
import com.renvetro.rds.common.util.xmlparser.XMLParseException;
import com.gemstone.gemfire.cache.AttributesFactory;
import com.gemstone.gemfire.cache.Cache;
import com.gemstone.gemfire.cache.DataPolicy;
import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.Scope;
import com.gemstone.gemfire.cache.client.PoolFactory;
import com.gemstone.gemfire.cache.client.PoolManager;

import zallarex.messaging.gemfire.util.GemfireResourceRepo;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DSPClientConfigUtil {
	private static Logger log = Logger.getLogger(DSPClientConfigUtil.class);
	/**
	 * Set once by init; every lookup method dereferences it.
	 */
	private DSPClientConfigInfo poolInfo;
	/**
	 * Only getInstance uses this field; the public constructor can still build separate instances.
	 */
	private static DSPClientConfigUtil instance = null;

	/**
	 * Keyed by command region path and static, so they are shared across every instance.
	 */
	private static Map<String, Region> cmdQueryRegionMap = Collections.synchronizedMap(new HashMap<String, Region>());
	private static Map<String, Region> cmdPublishRegionMap = Collections.synchronizedMap(new HashMap<String, Region>());
	
	/**
	 * Starts false on each thread and is reset at the start of every getRegionSet call.
	 */
	private static ThreadLocal<Boolean> heterogeneous = new ThreadLocal<Boolean>() {
		protected Boolean initialValue() {
			return false;
		}
	};
	public static boolean wasHeterogeneous() {
		return heterogeneous.get();
	}	

	/**
	 * Only the first call's stream is parsed; later calls return the same instance whatever stream
	 * they pass.
	 */
	public static synchronized DSPClientConfigUtil getInstance(InputStream is) {
		if (instance == null) {
			instance = new DSPClientConfigUtil(is);
		}
		return instance;
	}
	
	/**
	 * Runtime exceptions pass through unchanged, while checked ones, such as XMLParseException
	 * from init, are logged and wrapped.
	 */
	public DSPClientConfigUtil(InputStream is) {
		try {
			init(is);
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			log.error("error: " + e);
			throw new RuntimeException("Initialize DSPCLientConfigUtil failed", e);
		}
	}

	private void init(InputStream is) throws XMLParseException {
		try {
			// parse xml files		
			poolInfo = DSPClientConfigXmlParser.parse(is);
		} catch (Exception e) {
			throw new XMLParseException("", e);
		}
	}
	
	/**
	 * Example: if 1L and 2L share a master RI and 3L has another, then "(1L, 2L, 3L)" becomes
	 * "1L,2L,3L" and maps to {pathA: "1L,2L", pathB: "3L"}. A master RI with no configured region
	 * lands under a null key, which replaceRDSIOql never reads. A non-numeric element throws
	 * NumberFormatException.
	 */
	private HashMap<String, String> getRDSIMatchMap(String RDSIValue) {
		RDSIValue = RDSIValue.replaceAll("[\\(\\)]", "");
		RDSIValue = RDSIValue.replaceAll(" ", "");
		String[] RDSIs = RDSIValue.split(",");
		HashMap<Short, StringBuilder> RDSIMap = new HashMap<Short, StringBuilder>();
		HashMap<String, String> regionMap = new HashMap<String, String>();
		for(String value : RDSIs) {
			// Blanks out the long suffix in either case so that parseLong accepts the digits after
			// trim.
			value = value.replace('l', ' ').replace('L', ' ');
			long rdsI = Long.parseLong(value.trim());

			short regionId = RDSIUtils.getMasterRI(rdsI);
			StringBuilder buf = RDSIMap.get(regionId);
			if(buf == null) {
				buf = new StringBuilder().append(rdsI).append("L");
				RDSIMap.put(regionId, buf);
			} else {
				buf.append(",").append(rdsI).append("L");
			}
		}
		for(Short masterRI : RDSIMap.keySet()) {
			String regionPath = getPathByMasterRI(masterRI);
			regionMap.put(regionPath, RDSIMap.get(masterRI).toString());
		}
		return regionMap;
	}
	private String getRDSIMatchRegion(String value){
		value = value.replace('l', ' ').replace('L', ' ');
		long rdsI = Long.parseLong(value.trim());
		short masterRI = RDSIUtils.getMasterRI(rdsI);
		return getPathByMasterRI(masterRI);
	}
	
	/**
	 * Splits the master RI into its master and region parts. Returns the path of the first
	 * configured region whose region part matches and whose cache has that master part, or null.
	 * Each region's cacheRef must name a configured cache, since the looked-up cache is
	 * dereferenced.
	 */
	private String getPathByMasterRI(short masterRI) {
		byte masterI = RDSIUtils.getMasterI(masterRI);
		byte regionI = RDSIUtils.getRegionI(masterRI);
		
		Map<String, PoolRegionInfo> regionInfo = poolInfo.getRegion();
		Map<String, PoolCacheInfo> cacheInfo = poolInfo.getCache();
		
		for (PoolRegionInfo poolRegionInfo : regionInfo.values()) {
			if(poolRegionInfo.getRegionI() == regionI){
			    String cacheName = poolRegionInfo.getCacheRef();
			    PoolCacheInfo poolCacheInfo = cacheInfo.get(cacheName);
			    if(poolCacheInfo.getName().equals(cacheName) && poolCacheInfo.getMasterI() == masterI){
			        return poolRegionInfo.getPath();
			    }
			}
		}
	
		return null;
	}
	
	public Set<String> getRegionSet(String regionValue) {
		heterogeneous.set(false);
		Set<String> regionSet = new HashSet<String>();
		if(regionValue.contains("*") || regionValue.endsWith(">")) {
			String regionPattern = regionValue.replaceAll("\\*", "[^/]+");
			if(regionValue.endsWith(">"))
				regionPattern = regionPattern.replaceAll(">$", ".+");
			String cid = null;
			Map<String, PoolRegionInfo> regionInfo = poolInfo.getRegion();
			for (PoolRegionInfo poolRegionInfo : regionInfo.values()) {
				if(Pattern.matches(regionPattern, poolRegionInfo.getPath())){
					regionSet.add(poolRegionInfo.getPath());
					// On the first class id that differs from the first match, scanning stops and
					// the partial set, including the mismatching path, is returned with the flag
					// set.
					if(cid == null) 
						cid = poolRegionInfo.getClassId();
					else if(!cid.equals(poolRegionInfo.getClassId())){
						heterogeneous.set(true);
						return regionSet;
					}
				}
			}
		} else if(!splitVirtualRegion(regionValue, regionSet)) {
			Map<String, PoolRegionInfo> regionInfo = poolInfo.getRegion();
			for (PoolRegionInfo poolRegionInfo : regionInfo.values()) {
				if(poolRegionInfo.getPath().equals(regionValue)){
					regionSet.add(poolRegionInfo.getPath());
	        		return regionSet;
				}
			}
		}
		return regionSet;
	}
	/**
	 * Returns false and leaves the set untouched when no cache names v as its virtual region.
	 * Otherwise it adds the path of every region whose cacheRef resolves to one of those caches.
	 */
	public boolean splitVirtualRegion(String v,Set<String> set){
		// build list of pool caches for virtual region
		List<PoolCacheInfo> caches = new ArrayList<PoolCacheInfo>();
		Map<String, PoolCacheInfo> cache = poolInfo.getCache();
		for (String key : cache.keySet()) {
			PoolCacheInfo c = cache.get(key);
			if (v.equals(c.getVirtualRegion())) {
				caches.add(c);
			}
		}
		if (caches.size() == 0) {
			return false;
		}
		// add all regions associated with pool caches attached to the virtual
		// region to the set
		Map<String, PoolRegionInfo> regionInfo = poolInfo.getRegion();
		for (PoolRegionInfo poolRegionInfo : regionInfo.values()) {
			PoolCacheInfo c = poolInfo.getCache().get(poolRegionInfo.getCacheRef());
			if (caches.contains(c)) 
				set.add(poolRegionInfo.getPath());
		}
		return true;
	}
	/**
	 * Returns a map from region path to rewritten query, and an empty map when the expression
	 * resolves to no region. The query needs a from clause, since a null region value would reach
	 * getRegionSet's contains call.
	 */
	public HashMap<String, String> getOql(String oql){
		String regionValue = getRegionFromOql(oql);
		Set<String> regions = getRegionSet(regionValue);
		if(regions.isEmpty())
			return new HashMap<String, String>();
		String RDSIInSetValues = getInSetValueFromOql(oql);
		// This branch is taken only when the whole query has the form select * ... where rdsi in
		// set (...).
		if(RDSIInSetValues != null)
			return replaceRDSIOql(oql, RDSIInSetValues, regionValue, regions);
		return replaceRegionOql(oql, regionValue, regions);
	}
	
	/**
	 * Produces one pair per resolved region, in hash-map order, and creates or fetches the
	 * query-command region for each.
	 */
	public List<RegionOQLPair> getCmdRgnAndPostOQL(String oql){
		HashMap<String, String> oqlMap = getOql(oql);
		List<RegionOQLPair> oqlList = new ArrayList<RegionOQLPair>();
		for(String regionName : oqlMap.keySet()) {
			RegionOQLPair pair = new RegionOQLPair();
			pair.setOql(oqlMap.get(regionName));
			pair.setQueryCMDRegion(getQueryCmdRegionByBizRegion(regionName));
			oqlList.add(pair);
		}
		return oqlList;
	}
	
	private HashMap<String, String> replaceRDSIOql(String oql, String RDSIValues, String regionValue, Set<String> regions) {
		HashMap<String, String> regionMap = getRDSIMatchMap(RDSIValues);
		HashMap<String, String> oqlMap = new HashMap<String, String>();
		for(String regionName : regions) {
			String regionOql = oql.replace(regionValue, regionName);
			if(regionMap.get(regionName) != null)
				oqlMap.put(regionName, regionOql.replace(RDSIValues, regionMap.get(regionName)));
		}
		if(oqlMap.isEmpty())
			log.warn("No valid RDSI (" + RDSIValues +") for region " + regionValue);
		return oqlMap;
	}
	/**
	 * Matches a word followed by an rdsi equality whose value ends in l or L, for example "where
	 * rdsi = 5L".
	 */
	String regxPtn_rdsiEqual ="(\\w+)\\s*[rR][dD][sS][iI]\\s*[=]\\s*[^\\s]*[lL]";
	Pattern equalPtn = Pattern.compile(regxPtn_rdsiEqual);
	/**
	 * Returns the owning region of the first rdsi equality only if that region is among the
	 * resolved ones, and null otherwise.
	 */
	private String getEqulRDSI(String oql,Set<String> regions){
		Matcher m = equalPtn.matcher(oql);
		
		boolean find = m.find();
		if(find){
			String fromString = m.group();		
			// Group 2 is the value through its suffix, with any surrounding parentheses skipped,
			// for example "5L" from "= (5L)".
			String regxPtn_Region = "=\\s*(\\(\\s*)*([^\\)lL]*[lL])(\\)\\s*)*\\s*";
			Pattern regionPtn = Pattern.compile(regxPtn_Region);
			Matcher inSetM = regionPtn.matcher(fromString);
			inSetM.find();
			String rdsI = inSetM.group(2);
			String regionName = getRDSIMatchRegion(rdsI);
			if(regionName!=null && regions.contains(regionName))
				return regionName;
			else 
				return null;
		}
		return null;
		
	}
	private HashMap<String, String> replaceRegionOql(String oql, String regionValue, Set<String> regions) {
		HashMap<String, String> oqlMap = new HashMap<String, String>();
		String matchRegionName = getEqulRDSI(oql,regions);
		if(matchRegionName == null){
			for(String regionName : regions) {
				oqlMap.put(regionName, oql.replace(regionValue, regionName));
			}
		}else{
			oqlMap.put(matchRegionName, oql.replace(regionValue, matchRegionName));
		}
		return oqlMap;
	}
	
	/**
	 * matches() requires the whole query to fit. The pattern ignores case, and DOTALL lets .* span
	 * lines. Group 2 is the raw text inside the set parentheses, and only select * queries
	 * qualify.
	 */
	String regxPtn_rdsiInset = "\\s*select\\s+(distinct\\s*)?\\*.*where\\s+rdsi\\s+in\\s+set\\s*\\(([^\\)]*)\\)\\s*";
	private String getInSetValueFromOql(String oql) {

		Pattern InSetPtn = Pattern.compile(regxPtn_rdsiInset, Pattern.CASE_INSENSITIVE | Pattern.DOTALL | Pattern.MULTILINE);

		Matcher m = InSetPtn.matcher(oql);
		boolean find = m.matches();
		if (find) {
			int goupCount = m.groupCount();
			if (goupCount >= 2) {
				String inSetOql = m.group(2);
				return inSetOql;
			}
		}
		return null;
	}
	
	/**
	 * Group 1 is the first non-blank token after the first case-insensitive "from", taken as the
	 * region expression.
	 */
	String regxPtn_fromRegion = "\\s*[fF][rR][oO][mM]\\s*([\\S]+)\\s*([wW][hH][eE][rR][eE]\\s*)?";
	Pattern fromPtn = Pattern.compile(regxPtn_fromRegion);
	private String getRegionFromOql(String oql) {
		Matcher m = fromPtn.matcher(oql);
		boolean find = m.find();
		if(find) {
			String fromString = m.group(1);
			return fromString;
		}
		return null;
	}

	/**
	 * A linear scan returns the first cache whose proxy region equals the argument, or null. Every
	 * configured cache needs a proxy region, since equals is called on it.
	 */
	public PoolCacheInfo getCacheInfoByProxyRegion(String proxyRegion) {
		
		for (PoolCacheInfo info : poolInfo.getCache().values()) {
			if(info.getProxyRegion().equals(proxyRegion)){
				return info;
			}
		}
		return null;
	}
	
	public PoolCacheInfo getCacheInfoByQueryCmdRegion(String queryCmdRegion) {

		for (PoolCacheInfo info : poolInfo.getCache().values()) {
			if(info.getQueryCmdRegion().equals(queryCmdRegion)){
				return info;
			}
		}
		return null;
	}
	
	/**
	 * bizRegion must be a key of the region map; otherwise the null info is dereferenced.
	 */
	public PoolCacheInfo getCacheInfoByBizRegion(String bizRegion) {
		PoolRegionInfo info = poolInfo.getRegion().get(bizRegion);
		return poolInfo.getCache().get(info.getCacheRef());
	}
	
	/**
	 * A null cacheInfo, when no cache owns the path, is tolerated only if the region already
	 * exists, because createCmdRegion returns before reading it.
	 */
	public Region createQueryCmdRegion(String regionPath) {
		// fetch the cache info owning this query command region
		PoolCacheInfo cacheInfo = getCacheInfoByQueryCmdRegion(regionPath);
		return createCmdRegion(regionPath, cacheInfo);
	}
	
	public Region createPublishCmdRegion(String regionPath) {
		// fetch the cache info owning this proxy region
		PoolCacheInfo cacheInfo = getCacheInfoByProxyRegion(regionPath);
		return createCmdRegion(regionPath, cacheInfo);
	}
	
	/**
	 * Synchronized on the instance so that concurrent callers of one instance cannot create the
	 * same regions or pool twice.
	 */
	protected synchronized Region createCmdRegion(String regionPath, PoolCacheInfo cacheInfo) {
		Region reg;

		// create regions
		reg = GemfireResourceRepo.getRepository().getRegion(regionPath);
		if (reg != null) {
			if (log.isDebugEnabled()) {
				log.debug(regionPath + " already exists in cache.");
			}
			return reg;
		}
		
		AttributesFactory attrFactory = new AttributesFactory();
		// Parent regions get distributed no-ack scope with normal data; the leaf gets different
		// settings further down.
		attrFactory.setScope(Scope.DISTRIBUTED_NO_ACK);
		attrFactory.setDataPolicy(DataPolicy.NORMAL);

		// Example: "/a/b/c" splits to ["", "a", "b", "c"], so len is 4. The loop skips "", makes
		// or reuses "/a" and then "/a/b", and the leaf "c" is created under "/a/b".
		String[] regNames = regionPath.split("/");
		int len = regNames.length;
		String regName = "";
		Region parentReg = null;
		Cache cache = GemfireResourceRepo.getCache();
		// create parent regions if necessary
		for (int i = 0; i < (len - 1); i++) {
			// in case regionPath starts with slash
			if( (regNames[i] == null) || regNames[i].equals("") ) {
				continue;
			}
			
			regName = regName + "/" + regNames[i];
			reg = cache.getRegion(regName);
			if (reg == null) {
				if (parentReg == null) {
					reg = cache.createRegion(regNames[i], attrFactory.create());
				} else {
					reg = parentReg.createSubregion(regNames[i], attrFactory
							.create());
				}
			}
			// parentReg tracks the deepest parent so far and stays null for a single-segment path.
			parentReg = reg;
		}
		
		String poolName = cacheInfo.getPoolName();
		PoolFactory poolFactory = PoolManager.createFactory();
 		// A pool is built only if its name is unknown. An existing pool is reused, and this
 		// cache's settings are then ignored. Servers are reached through locator ports or bridge
 		// ports according to useLocator.
 		if (PoolManager.find(poolName) == null) {
 			if(cacheInfo.getServer() != null) {
 				for(PoolServerInfo server : cacheInfo.getServer()) {
 	 				if(cacheInfo.isUseLocator()) {
 	 					poolFactory.addLocator(server.getHost(), server.getLocatorPort());
 	 				} else {
						poolFactory.addServer(server.getHost(), server.getBridgePort());
 	 				}					
				}
 			}
 			poolFactory.setFreeConnectionTimeout(cacheInfo.getFreeConnectionTimeout());
 			poolFactory.setIdleTimeout(cacheInfo.getIdleTimeout());
 			poolFactory.setLoadConditioningInterval(cacheInfo.getLoadConditioningInterval());
 			poolFactory.setMaxConnections(cacheInfo.getMaxConnections());
 			poolFactory.setMinConnections(cacheInfo.getMinConnections());
 			poolFactory.setPingInterval(cacheInfo.getPingInterval());
 			poolFactory.setReadTimeout(cacheInfo.getReadTimeout());
 			poolFactory.setRetryAttempts(cacheInfo.getRetryAttempts());
 			poolFactory.setServerGroup(cacheInfo.getServerGroup());
 			poolFactory.setSocketBufferSize(cacheInfo.getSocketBufferSize());
 			poolFactory.setStatisticInterval(cacheInfo.getStatisticInterval());
 			poolFactory.setSubscriptionAckInterval(cacheInfo.getSubscriptionAckInterval());
 			poolFactory.setSubscriptionEnabled(cacheInfo.getSubscriptionEnabled());
 			poolFactory.setSubscriptionMessageTrackingTimeout(cacheInfo.getSubscriptionMessageTrackingTimeout());
 			poolFactory.setSubscriptionRedundancy(cacheInfo.getSubscriptionRedundancy());
 			poolFactory.setThreadLocalConnections(cacheInfo.getThreadLocalConnections());
 			
 			poolFactory.create(cacheInfo.getPoolName());
		}
		// The same factory is reused, so these settings overwrite the parent settings for the leaf
		// only: local scope, no stored data, and the named pool.
		attrFactory.setScope(Scope.LOCAL);
		attrFactory.setDataPolicy(DataPolicy.EMPTY);
		attrFactory.setPoolName(poolName);
		reg = cache.getRegion(regionPath);
		if (reg == null) {
			if (parentReg == null) {
				reg = cache.createRegion(regNames[len - 1], attrFactory
						.create());
			} else {
				reg = parentReg.createSubregion(regNames[len - 1], attrFactory
						.create());
			}
		}
		if (log.isDebugEnabled()) {
			log.debug("Create region: " + reg.getFullPath());
		}
		
		return reg;
	}
	
	/**
	 * Regions that share one cache map to the same command region, so the set can be smaller than
	 * the resolved region set.
	 */
	public Set<Region> getQueryCmdRegionSetByHintRegionExpr(String regionExpr) {
		Set<Region> cmdQueryRegions=new HashSet<Region>();
		for (String region : getRegionSet(regionExpr)) {
			Region cmdQueryRegion = getQueryCmdRegionByBizRegion(region);
						
			cmdQueryRegions.add(cmdQueryRegion);	
		}
		return cmdQueryRegions;
	}
	
	public Region getQueryCmdRegionByBizRegion(String businessRegion) {
		PoolCacheInfo cacheInfo=getCacheInfoByBizRegion(businessRegion);
		return getQueryCmdRegion(cacheInfo.getQueryCmdRegion());		
	}
	
	/**
	 * Check and put are not atomic, but within one instance a racing second create finds the
	 * region already made and returns it.
	 */
	public Region getQueryCmdRegion(String region) {
		if (cmdQueryRegionMap.containsKey(region)){
			return cmdQueryRegionMap.get(region);
		}
		Region cmdQueryRegion=createQueryCmdRegion(region);
		cmdQueryRegionMap.put(region, cmdQueryRegion);
		return cmdQueryRegion;
	}
		
	/**
	 * Resolves each region's cache, then gets or creates that cache's publish proxy region.
	 */
	public Set<Region> getPublishCmdRegionSetByHintRegionExpr(String regionExpr) {
		Set<Region> cmdPubProxyRegions=new HashSet<Region>();
		for(String region:getRegionSet(regionExpr)) {			
			String cmdPubProxyRegionPath=getCacheInfoByBizRegion(region).getProxyRegion();
			Region cmdPubProxyRegion=getPublishCmdRegion(cmdPubProxyRegionPath);			
			cmdPubProxyRegions.add(cmdPubProxyRegion);		
		}
		return cmdPubProxyRegions;	
		  
	}
	
	/**
	 * A null result is not cached, so later calls try to create the region again.
	 */
	public Region getPublishCmdRegion(String proxyRegion) {
		Region region=cmdPublishRegionMap.get(proxyRegion);
		if (region!=null) {
			return region;
		}
		region=createPublishCmdRegion(proxyRegion);
		if (region!=null) {
			cmdPublishRegionMap.put(proxyRegion, region);
		}
		return region;
	}
}
