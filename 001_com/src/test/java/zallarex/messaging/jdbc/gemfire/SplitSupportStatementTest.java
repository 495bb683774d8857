package zallarex.messaging.jdbc.gemfire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Properties;

import org.junit.BeforeClass;
import org.junit.Test;

import com.gemstone.gemfire.cache.AttributesFactory;
import com.gemstone.gemfire.cache.Region;
import com.gemstone.gemfire.cache.Scope;
import com.renvetro.dsp.client.util.DSPGemfireRegionProvider;
import com.renvetro.dsp.client.util.GemfireTestServer;

import zallarex.gemfire.queryengine.dynamicresult.DynamicResult;
import zallarex.gemfire.queryengine.dynamicresult.DynamicResultChain;
import zallarex.gemfire.queryengine.dynamicresult.NativeSyncResult;
import zallarex.messaging.gemfire.util.GemfireResourceRepo;

/**
 * The split-query statements as the driver uses them, against a real GemFire server
 * holding objects in the two regions of the pattern /RDS/*&#47;MARKER.
 */
public class SplitSupportStatementTest {

	private static final String CONFIG = "dsp-test-config.xml";

	/** The values on the server in /RDS/A/MARKER and /RDS/B/MARKER, sorted. */
	private static List<Object> onServer = new ArrayList<Object>();

	@BeforeClass
	public static void publish() throws Exception {
		GemfireTestServer.start("test-server-cache.xml", 40471, 40472);
		GemfireResourceRepo.getCache();
		DSPGemfireRegionProvider provider = new DSPGemfireRegionProvider();
		provider.init(GemfireTestServer.appConfig(CONFIG));
		Region a = provider.getPublishCmdRegion("/RDS/A/MARKER");
		a.put("s1", "a-1");
		a.put("s2", "a-2");
		Region b = provider.getPublishCmdRegion("/RDS/B/MARKER");
		b.put("s1", "b-1");
		for (Region r : new Region[] { a, b }) {
			onServer.addAll(r.getAll(r.keySetOnServer()).values());
		}
		Collections.sort((List) onServer);
	}

	private static Properties dynamic() {
		Properties prop = GemfireTestServer.appConfig(CONFIG);
		prop.setProperty("loadType", "dynamic");
		return prop;
	}

	private static List<Object> rows(QueryEngineStatement statement, Properties prop, String sql) throws SQLException {
		statement.init(new GFIGemfireConnection(), prop, null);
		try {
			ResultSet rs = statement.executeQuery(sql);
			List<Object> rows = new ArrayList<Object>();
			while (rs.next()) {
				rows.add(rs.getObject(1));
			}
			Collections.sort((List) rows);
			return rows;
		} finally {
			statement.close();
		}
	}

	@Test
	public void selectOverAPatternReturnsTheRowsOfBothRegions() throws Exception {
		assertTrue(onServer.containsAll(Arrays.asList("a-1", "a-2", "b-1")));
		assertEquals(onServer, rows(new SplitSupportStatement(), dynamic(), "select * from /RDS/*/MARKER"));
	}

	@Test
	public void countOverAPatternIsTheSumInOneRow() throws Exception {
		assertEquals(Collections.singletonList(onServer.size()),
				rows(new SplitSupportStatement(), dynamic(), "select count(*) from /RDS/*/MARKER"));
	}

	@Test
	public void thePiecewiseStatementReturnsTheSameRows() throws Exception {
		assertEquals(onServer, rows(new SplitSupportPiecewiseStatement(), dynamic(), "select * from /RDS/*/MARKER"));
	}

	@Test
	public void theLocalCacheStatementReadsThisJvmsCache() throws Exception {
		AttributesFactory af = new AttributesFactory();
		af.setScope(Scope.LOCAL);
		Region local = GemfireResourceRepo.getCache().createRegion("LOCAL_ONLY", af.create());
		local.put("k1", "local-1");
		local.put("k2", "local-2");
		assertEquals(Arrays.asList("local-1", "local-2"),
				rows(new GFIGemfireLocalCacheStatement(), new Properties(), "select * from /LOCAL_ONLY"));
	}

	@Test
	public void aPatternOverTwoClassIdsIsRefused() throws Exception {
		try {
			rows(new SplitSupportStatement(), dynamic(), "select * from /RDS/A/*");
			fail("a heterogeneous pattern was queried");
		} catch (SQLException expected) {
			assertTrue(String.valueOf(expected.getCause()), String.valueOf(expected.getCause()).contains("heterogeneous"));
		}
	}

	@Test
	public void withoutLoadTypeTheOqlRunsWhole() throws Exception {
		Properties prop = GemfireTestServer.appConfig(CONFIG);
		assertEquals(Arrays.asList("a-1", "a-2"), onlyPrefixed("a-", rows(new SplitSupportStatement(), prop, "select * from /RDS/A/MARKER")));
		try {
			rows(new SplitSupportStatement(), prop, "select * from /RDS/*/MARKER");
			fail("an unsplit pattern reached a region");
		} catch (SQLException expected) {
		}
	}

	private static List<Object> onlyPrefixed(String prefix, List<Object> rows) {
		List<Object> ret = new ArrayList<Object>();
		for (Object o : rows) {
			if (String.valueOf(o).startsWith(prefix)) {
				ret.add(o);
			}
		}
		return ret;
	}

	@Test
	public void rdsiOqlReadsTheRdsisOfBothForms() {
		assertEquals(Arrays.asList(5L), new RDSIOQL("select * from /R where RDSI = 5L").getRDSIs());
		assertEquals(Arrays.asList(1L, 2L, 30L), new RDSIOQL("SELECT * FROM /R WHERE RDSI IN SET (1L,2l,30)").getRDSIs());
		assertEquals(Arrays.asList(1L, -2L, 30L), new RDSIOQL("select * from /R where RDSI IN SET (1L, -2L, 30)").getRDSIs());
		assertNull(new RDSIOQL("select * from /R where srcSys = 'X'").getRDSIs());
	}

	@Test
	public void aChainWhoseFirstPartIsEmptyYieldsTheLaterParts() {
		ArrayList<DynamicResult<String>> parts = new ArrayList<DynamicResult<String>>();
		parts.add(new NativeSyncResult<String>(new ArrayList<String>()));
		parts.add(new NativeSyncResult<String>(Arrays.asList("x", "y")));
		parts.add(new NativeSyncResult<String>(Arrays.asList("z")));
		DynamicResultChain<String> chain = new DynamicResultChain<String>(parts);
		List<String> all = new ArrayList<String>();
		while (chain.hasNext()) {
			all.add(chain.next());
		}
		assertEquals(Arrays.asList("x", "y", "z"), all);
		assertEquals(3, chain.size());
		assertFalse(chain.hasNext());
	}
}
