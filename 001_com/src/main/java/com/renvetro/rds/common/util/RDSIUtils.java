package com.renvetro.rds.common.util;

import java.lang.reflect.Method;

import org.apache.log4j.Logger;

/**
 * An rdsI packs objectI in bits 24-63, masterRI in bits 8-23 and queryRI in bits 0-7.
 */
public class RDSIUtils {
	private static Logger logger = Logger.getLogger(RDSIUtils.class);
	
	private RDSIUtils(){
		
	}
	
	/**
	 * returns whether the objectI (hi 40bits) is assigned
	 * @param rdsI
	 * @return
	 */
	public static boolean hasAssignedObjectI(long rdsI) {
		return (rdsI >>> 24) != 0L;
	}
	
	/**
	 * returns whether the masterRI is assigned
	 * @param rdsI
	 * @return
	 */
	public static boolean hasAssignedMasterRI(long rdsI) {
		// Shifting left by 48 keeps only bits 8-23, so this is true exactly when masterRI is
		// non-zero.
		return ((rdsI >>> 8) << (8*6)) != 0L;
	}
	
	/**
	 * build an masterRDSI. masterRI must be {@link #createMasterRI(byte, byte)}
	 * @param objectI
	 * @param masterRI masterRI is composed up of master index and region index see {@link #createMasterRI(byte, byte)}
	 * @return
	 * @throws IllegalArgumentException
	 */
	public static long createMasterRDSI(long objectI, short masterRI) throws IllegalArgumentException {
		// Rejects negative values and any objectI of 2^39 or more, meaning fewer than 25 leading
		// zeros.
		if(Long.numberOfLeadingZeros(objectI) <= 24) {
			throw new IllegalArgumentException("objectI is greater than 40bits: "+Long.toHexString(objectI));
		}
		// The masks take bits 24-63 from objectI and bits 8-23 from masterRI, and leave queryRI
		// zero. Sign extension of masterRI is masked off. Example: objectI 1 with masterRI 0x0501
		// gives 0x1050100.
		return ( objectI << 24 | 0x0000000000ffffffL ) & (masterRI << 8 | 0xffffffffff000000L);
	}
	
	/**
	 * build a masterRI from the master and region indices
	 * @param masterI index of this master server (according to master gemfire lib)
	 * @param regionI index of this region known to this master server (according to master gemfire lib)
	 * @return
	 */
	public static short createMasterRI(byte masterI, byte regionI) {
		if (logger.isDebugEnabled()){
			logger.debug("masterI = " + masterI + "regionI = " + regionI);
		}
		// Masking regionI stops its sign bits from overwriting masterI. createMasterRI(5, 1) is
		// 0x0501, which is 1281.
		return (short)(((short)masterI << 8) | (regionI & 0xff));
	}
	
	/**
	 * return masterRDSI from query record itself (could be source query or publisher query record)
	 * @param rdsI
	 * @return
	 */
	public static long getMasterRDSI(long rdsI) {
		return rdsI & ~0xffL;
	}
	
	/**
	 * returns queryRDSI from masterRDSI
	 * @param mRdsI
	 * @param queryRI
	 * @return
	 */
	public static long createQueryRDSI(long mRdsI, byte queryRI) {
		// Replaces only bits 0-7 with queryRI. Example: queryRI 3 turns ...0100 into ...0103.
		return (mRdsI|0x00000000000000ffL)&(queryRI|0xffffffffffffff00L);
	}
	
	/**
	 * returns the region index stored by this master server
	 * @param rdsI
	 * @return
	 */
	public static int getRegionI(long rdsI) {
		// Returns an unsigned 0-255, unlike the signed getRegionI(short).
		return (int)(rdsI >> 8) & 0xff;
	}
	
	/**
	 * returns index of the master server composing masterRI
	 * @param masterRI
	 * @return
	 */
	public static byte getMasterI(short masterRI) {
		return (byte)(masterRI >> 8);
	}
	
	/**
	 * returns index of the region served by this master server composing masterRI
	 * @param masterRI
	 * @return
	 */
	public static byte getRegionI(short masterRI) {
		return (byte)masterRI;
	}
	
	/**
	 * get master RI either for master record (masterRDSI) or query record (sourceQueryRDSI or publisherrQueryRDSI)  
	 * @param rdsI
	 * @return
	 */
	public static short getMasterRI(long rdsI) {
		return (short)(rdsI >> 8);
	}
	
	/**
	 * get query index of this query from query record (sourceQueryRDSI or publisherrQueryRDSI)
	 * @param rdsI
	 * @return
	 */
	public static byte getQueryRI(long rdsI) {
		return (byte)rdsI;
	}
	
	/**
	 * returns object RDSI found in object record (orsi cache)
	 * @param rdsI
	 * @return
	 */
	public static long getObjectI(long rdsI) {
		return rdsI >>> 24;
	}
	
	public static void main(String[] args) throws Exception {
		System.out.println(RDSIUtils.createMasterRI((byte)5, (byte)1));
		if (args.length < 2){
			System.out.println("Usage: methodName rdsIAsHex - run methodName using reflection");
			System.exit(1);
		} else {
			// Only methods taking one long and returning a number work here, since the result is
			// cast to Number.
			Method method = RDSIUtils.class.getMethod(args[0], long.class);
			Number n = (Number)method.invoke(null, Long.parseLong(args[1], 16));
			System.out.println("0x"+Long.toHexString(n.longValue())+" (decimal:"+n+")");
		}
	}
}
