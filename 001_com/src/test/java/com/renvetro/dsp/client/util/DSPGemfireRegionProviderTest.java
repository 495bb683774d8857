package com.renvetro.dsp.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.BeforeClass;
import org.junit.Test;

import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.client.Pool;
import com.gemstone.gemfire.cache.client.PoolManager;
import com.gemstone.gemfire.cache.query.SelectResults;

import zallarex.messaging.gemfire.util.GemfireResourceRepo;
import zallarex.messaging.jdbc.gemfire.CMDRegionProvider;

/**
 * The region providers as their hosts use them, against a real GemFire server.
 */
public class DSPGemfireRegionProviderTest {

	@BeforeClass
	public static void startServer() throws Exception {
		GemfireTestServer.start("test-server-cache.xml", 40471, 40472);
		GemfireResourceRepo.getCache();
	}

	@Test
	public void publishesToEachRegionOfAPatternOnTheServer() throws Exception {
		DSPGemfireRegionProvider provider = new DSPGemfireRegionProvider();
		provider.init(GemfireTestServer.appConfig("dsp-test-config.xml"));

		Set<String> paths = new HashSet<String>();
		for (Region region : provider.getPublishCmdRegionSetByHintRegionExpr("/RDS/*/MARKER")) {
			paths.add(region.getFullPath());
			region.put("m1", "published to " + region.getFullPath());
		}
		assertEquals(new HashSet<String>(java.util.Arrays.asList("/RDS/A/MARKER", "/RDS/B/MARKER")), paths);

		for (String path : paths) {
			Region region = provider.getPublishCmdRegion(path);
			assertTrue(region.keySetOnServer().contains("m1"));
			SelectResults onServer = (SelectResults) PoolManager.find(region.getAttributes().getPoolName())
					.getQueryService().newQuery("select * from " + path).execute();
			assertTrue(onServer.asList().contains("published to " + path));
			assertFalse(onServer.asList().contains("published to " + (path.contains("/A/") ? "/RDS/B/MARKER" : "/RDS/A/MARKER")));
		}
	}

	@Test
	public void cmdRegionProviderGivesTheQueryRegionOnThePoolOfEachCache() throws Exception {
		CMDRegionProvider factory = new CMDRegionProvider();
		factory.init(GemfireTestServer.appConfig("dsp-test-config.xml"));

		String[][] expected = { { "/RDS/A/PRICE", "/QRY_A", "poolA", "40471" }, { "/RDS/B/MARKER", "/QRY_B", "poolB", "40472" } };
		for (String[] e : expected) {
			Region cmd = factory.getCMDRegionByBizRegion(e[0]);
			assertEquals(e[1], cmd.getFullPath());
			assertEquals(e[2], cmd.getAttributes().getPoolName());
			Pool pool = PoolManager.find(e[2]);
			assertEquals(Integer.parseInt(e[3]), pool.getServers().get(0).getPort());
			SelectResults count = (SelectResults) pool.getQueryService().newQuery("select count(*) from " + e[0]).execute();
			assertEquals(1, count.size());
		}
	}
}
