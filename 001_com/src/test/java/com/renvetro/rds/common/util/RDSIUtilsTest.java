package com.renvetro.rds.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * The RDSI bit layout the query routing rests on.
 */
public class RDSIUtilsTest {

	@Test
	public void theLayoutMethodsAgree() {
		long objectI = 0x7bcdef1234L;
		short masterRI = RDSIUtils.createMasterRI((byte) 5, (byte) 1);
		assertEquals(5, RDSIUtils.getMasterI(masterRI));
		assertEquals(1, RDSIUtils.getRegionI(masterRI));

		long masterRdsI = RDSIUtils.createMasterRDSI(objectI, masterRI);
		assertEquals(objectI, RDSIUtils.getObjectI(masterRdsI));
		assertEquals(masterRI, RDSIUtils.getMasterRI(masterRdsI));
		assertEquals(1, RDSIUtils.getRegionI(masterRdsI));
		assertEquals(0, RDSIUtils.getQueryRI(masterRdsI));

		long queryRdsI = RDSIUtils.createQueryRDSI(masterRdsI, (byte) 7);
		assertEquals(7, RDSIUtils.getQueryRI(queryRdsI));
		assertEquals(masterRdsI, RDSIUtils.getMasterRDSI(queryRdsI));
		assertEquals(masterRI, RDSIUtils.getMasterRI(queryRdsI));
		assertEquals(objectI, RDSIUtils.getObjectI(queryRdsI));

		short highRegion = RDSIUtils.createMasterRI((byte) 5, (byte) 0x80);
		assertEquals(5, RDSIUtils.getMasterI(highRegion));
		assertEquals((byte) 0x80, RDSIUtils.getRegionI(highRegion));
	}

	@Test
	public void anObjectIndexOver40BitsIsRefused() {
		try {
			RDSIUtils.createMasterRDSI(1L << 40, RDSIUtils.createMasterRI((byte) 1, (byte) 1));
			fail("an object index of 41 bits was taken");
		} catch (IllegalArgumentException expected) {
		}
	}
}
