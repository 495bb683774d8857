/*
 * Packs four identifiers into one long and unpacks them: objectI in bits 24-63, masterI in 16-23,
 * regionI in 8-15, locationI in 4-7, low nibble zero. createRDSI range-checks each part against
 * the MAX_ limits first, the getters undo the packing with shift pairs, and the has methods test
 * one field for non-zero.
 */
package com.renvetro.rds.common.util;

public class RDSIUtils {
	/**
	 * Limits follow the field widths: four bits for locationI and 40 for objectI, while masterI
	 * and regionI stay at or below 127 so the byte getters never turn negative.
	 */
	static final byte MAX_LOCATIONI = 15;
	static final byte MAX_MASTERI = 127;
	static final byte MAX_REGIONI = 127;
	static final long MAX_OBJECTI = 0xffffffffffL;

	private RDSIUtils() {
	}
	
	public static boolean hasAssignedObjectI(long rdsI) {
		long objectI = rdsI >>> 24l;
		return objectI != 0;
	}
	
	public static boolean hasAssignedMasterI(long rdsI) {
		long pi = rdsI >>> 16l;
		// Shifting left by 56 keeps only the low byte of pi, which is bits 16-23 of rdsI, so this
		// is true exactly when masterI is non-zero.
		boolean hasMasterI = ((pi << 56) != 0);
		return hasMasterI;
	}

	public static long createRDSI(long objectI, byte locationI, byte masterI, byte regionI) throws IllegalArgumentException {
		if (objectI < 0 || objectI > MAX_OBJECTI) {
			throw new IllegalArgumentException("objectI is not valid: " + Long.toHexString(objectI));
		}
		if (locationI < 0 || locationI > MAX_LOCATIONI) {
			throw new IllegalArgumentException("locationI is not valid: " + Long.toHexString(locationI));
		}
		if (masterI < 0 || masterI > MAX_MASTERI) {
			throw new IllegalArgumentException("masterI is not valid: " + Long.toHexString(masterI));
		}
		if (regionI < 0 || regionI > MAX_REGIONI) {
			throw new IllegalArgumentException("regionI is not valid: " + Long.toHexString(regionI));
		}
		
		// layout: objectI in bits 24-63, masterI in 16-23, regionI in 8-15, locationI in 4-7, low nibble cleared
		long rdsI = ((objectI << 24) | 0xffffffL)
				& ((masterI << 16) | 0xffffffffff00ffffL)
				& ((regionI << 8) | 0xffffffffffff00ffL)
				& ((locationI << 4) | 0xffffffffffffff0fL)
				& 0xfffffffffffffff0L;
		return rdsI;
	}

	public static byte getRegionI(final long rdsI) {
		// The left shift drops bits above 15 and the unsigned right shift by 56 brings bits 8-15
		// down to 0-7.
		return (byte) (((rdsI << 48) >>> 56));
	}

	public static byte getMasterI(final long rdsI) {
		return (byte) (((rdsI << 40) >>> 56));
	}
	
	public static long getObjectI(final long rdsI) {
		return rdsI >>> 24;
	}
	
	public static short getMasterRegionI(final long rdsI) {
		byte masterI = getMasterI(rdsI);
		byte regionI = getRegionI(rdsI);
		return convertMasterRegionI(masterI, regionI);
	}
	
	public static short convertMasterRegionI(byte masterI, byte regionI) {
		// Master lands in the high byte and region in the low byte, e.g. 0x0F and 0x01 give
		// 0x0F01.
		return (short) ((masterI << 8) | regionI);
	}
	
	public static byte getLocationI(final long rdsI) {
		return (byte) (((rdsI << 56) >>> 60));
	}
	
	/**
	 * Round-trip demo: packing 460036, 0, 0x0F, 0x01 yields 460036 shifted left 24 plus 0x0F0100,
	 * and the getters print 460036, 15, 1, 0.
	 */
	public static void main(String[] args) throws Exception {
		long objectI = 460036;
		byte locationI = (byte) 0;
		byte masterI = (byte) 0x0F;
		byte regionI = (byte) 0x01;
		System.out.println((locationI << 4) | 0xfffffffffffff0fL);
		long rdsI = createRDSI(objectI, locationI, masterI, regionI);
		System.out.println(rdsI);
		System.out.println(getObjectI(rdsI));
		System.out.println(getMasterI(rdsI));
		System.out.println(getRegionI(rdsI));
		System.out.println(getLocationI(rdsI));
	}
}
