package com.renvetro.dsp.client.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renvetro.rds.common.util.RDSIUtils;

/**
 * The routing rules of the client config: which regions an OQL goes to.
 */
public class DSPClientConfigUtilTest {

	private static DSPClientConfigUtil config;

	@BeforeClass
	public static void parseConfig() throws Exception {
		try (InputStream is = DSPClientConfigUtilTest.class.getClassLoader().getResourceAsStream("dsp-test-config.xml")) {
			config = new DSPClientConfigUtil(is);
		}
	}

	private static long rdsi(long objectI, int masterI, int regionI) {
		return RDSIUtils.createMasterRDSI(objectI, RDSIUtils.createMasterRI((byte) masterI, (byte) regionI));
	}

	private static Map<String, String> map(String... pathsAndOqls) {
		Map<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < pathsAndOqls.length; i += 2) {
			map.put(pathsAndOqls[i], pathsAndOqls[i + 1]);
		}
		return map;
	}

	@Test
	public void rdsiInSetIsSplitSoThatEachRegionGetsItsOwn() {
		long a1 = rdsi(7, 1, 1), a2 = rdsi(8, 1, 1), b1 = rdsi(9, 2, 1), price = rdsi(10, 1, 2);
		String oql = "select * from /RDS/*/MARKER where RDSI IN SET (" + a1 + "L, " + b1 + "L, " + a2 + "L, " + price + "L)";
		assertEquals(map("/RDS/A/MARKER", "select * from /RDS/A/MARKER where RDSI IN SET (" + a1 + "L," + a2 + "L)",
				"/RDS/B/MARKER", "select * from /RDS/B/MARKER where RDSI IN SET (" + b1 + "L)"), config.getOql(oql));
	}

	@Test
	public void rdsiEqualsGoesToItsOneRegion() {
		long b1 = rdsi(9, 2, 1);
		String oql = "select * from /RDS/*/MARKER where RDSI = " + b1 + "L";
		assertEquals(map("/RDS/B/MARKER", "select * from /RDS/B/MARKER where RDSI = " + b1 + "L"), config.getOql(oql));
	}

	@Test
	public void otherQueriesGoToEveryRegionOfThePath() {
		assertEquals(map("/RDS/A/MARKER", "select count(*) from /RDS/A/MARKER", "/RDS/B/MARKER", "select count(*) from /RDS/B/MARKER"),
				config.getOql("select count(*) from /RDS/*/MARKER"));
		assertEquals(map("/RDS/A/PRICE", "select * from /RDS/A/PRICE where srcSys = 'X'"),
				config.getOql("select * from /RDS/A/PRICE where srcSys = 'X'"));
	}

	@Test
	public void patternsAndVirtualRegionsExpand() {
		assertEquals(new HashSet<String>(Arrays.asList("/RDS/A/MARKER", "/RDS/B/MARKER")), config.getRegionSet("/RDS/*/MARKER"));
		assertFalse(DSPClientConfigUtil.wasHeterogeneous());
		assertEquals(new HashSet<String>(Arrays.asList("/RDS/B/MARKER")), config.getRegionSet("/RDS/B/>"));
		assertEquals(new HashSet<String>(Arrays.asList("/RDS/A/MARKER", "/RDS/A/PRICE")), config.getRegionSet("/VIRT_A"));
	}

	@Test
	public void aPatternOverTwoClassIdsIsFlaggedHeterogeneous() {
		config.getRegionSet("/RDS/A/*");
		assertTrue(DSPClientConfigUtil.wasHeterogeneous());
		config.getRegionSet("/RDS/*/MARKER");
		assertFalse(DSPClientConfigUtil.wasHeterogeneous());
	}

	@Test
	public void aRegionOutsideTheConfigGivesNoQuery() {
		assertTrue(config.getOql("select * from /RDS/C/MARKER").isEmpty());
		assertTrue(config.getOql("select * from /RDS/*/NOPE where RDSI = " + rdsi(1, 1, 1) + "L").isEmpty());
	}
}
