/*
 * Holds one reference entity for GemFire serialization: a block of scalar attributes plus two
 * keyed collections of child entries, ratings and industry entries, each kept in a synchronized
 * map under the child's getKey(). Children are inner-class instances bound to their enclosing
 * entity; they are added through setCrRefEntRtng and setCrRefEntInd, and are walked in turn by
 * isValid, fitAllStringLengths, objectAsString and serialization. toData writes the base-class
 * data, then two versioned bulk blocks and an end flag. fromData reads the same layout and can
 * stop after any block, which leaves later fields at their defaults. String fields start as the
 * shared NULL_STRING sentinel and numeric fields as MIN_VALUE, and unset checks compare against
 * those markers with ==.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSReferenceEntityImpl extends AbstractRDSTimeSeriesModelValue implements RDSReferenceEntity {
	/**
	 * Shared by the outer class and by both inner entry classes, whose fitAllStringLengths methods
	 * log through this same static logger.
	 */
	private static final Logger logger = Logger.getLogger(RDSReferenceEntityImpl.class);
	
	/**
	 * The constructor writes these into the inherited modelMajorVersion and modelMinorVersion
	 * fields, and getCacheKey later copies those fields into the key object.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	/**
	 * Applies only to Java serialization (the readObject path). The GemFire path relies on the
	 * Instantiator id and the version blocks instead.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The registered Instantiator calls this public constructor before fromData fills the object.
	 * It stamps version 2.0, so even an instance whose own fields are never read carries that
	 * version.
	 */
	public RDSReferenceEntityImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Ratings are stored under each entry's getKey() as it was when the entry was inserted.
	 * Changing an entry's agency or tier afterwards does not move it to a new key. The
	 * synchronizedMap wrapper serializes single get, put and remove calls. Capacity 2 only sizes
	 * the initial HashMap, which grows as needed.
	 */
	private Map<String,CreditReferenceEntityRating> crRefEntRtngMap = Collections.synchronizedMap(new HashMap<String,CreditReferenceEntityRating>(2));
	
	/**
	 * The key is the composite agency^tier string built by the rating entry, for example "A1^T1".
	 * Returns null when no entry has that key.
	 */
	public CreditReferenceEntityRating getCrRefEntRtng(String key) {
		return crRefEntRtngMap.get(key);
	}
	
	/**
	 * Null is ignored. An entry whose key equals an existing key replaces the older entry, so at
	 * most one rating is held per key. The key is read once, here, and not again.
	 */
	public void setCrRefEntRtng(CreditReferenceEntityRating crRefEntRtng) {
		if (crRefEntRtng != null) {
			crRefEntRtngMap.put(crRefEntRtng.getKey(), crRefEntRtng);
		}
	}
	
	/**
	 * Returns a new HashSet built from the map's entry set, so adding to or removing from the
	 * result does not change the map.
	 */
	public Set<Map.Entry<String,CreditReferenceEntityRating>> entriesCrRefEntRtng() {
		return new HashSet<Map.Entry<String,CreditReferenceEntityRating>>(crRefEntRtngMap.entrySet());
	}
	
	/**
	 * Returns a copy of the keys at call time. Later puts or removes on the map are not reflected
	 * in it.
	 */
	public Set<String> keysCrRefEntRtng() {
		return new HashSet<String>(crRefEntRtngMap.keySet());
	} 
	
	/**
	 * Returns an ArrayList copy of the values in HashMap iteration order, which is not insertion
	 * order.
	 */
	public Collection<CreditReferenceEntityRating> valuesCrRefEntRtng() {
		return new ArrayList<CreditReferenceEntityRating>(crRefEntRtngMap.values());		
	}
	
	/**
	 * Removes whatever is stored under the given entry's current key, even if that is a different
	 * object with the same key. Null is ignored. If the entry's key changed after it was added,
	 * the old mapping stays in place.
	 */
	public void removeCrRefEntRtng(CreditReferenceEntityRating crRefEntRtng) {
		if (crRefEntRtng != null) {
			crRefEntRtngMap.remove(crRefEntRtng.getKey());
		}
	}
	/**
	 * Industry entries, keyed by their agency text. Insertion, replacement and copy rules are the
	 * same as for the rating map above.
	 */
	private Map<String,CreditReferenceEntityInd> crRefEntIndMap = Collections.synchronizedMap(new HashMap<String,CreditReferenceEntityInd>(2));
	
	/**
	 * The key is the agency as text, for example "X"; returns null when no such entry exists.
	 */
	public CreditReferenceEntityInd getCrRefEntInd(String key) {
		return crRefEntIndMap.get(key);
	}
	
	/**
	 * Null is ignored; a second entry with the same agency replaces the first, so one entry per
	 * agency is kept.
	 */
	public void setCrRefEntInd(CreditReferenceEntityInd crRefEntInd) {
		if (crRefEntInd != null) {
			crRefEntIndMap.put(crRefEntInd.getKey(), crRefEntInd);
		}
	}
	
	/**
	 * Returns a new set of the map's entries; removing from it leaves the map unchanged.
	 */
	public Set<Map.Entry<String,CreditReferenceEntityInd>> entriesCrRefEntInd() {
		return new HashSet<Map.Entry<String,CreditReferenceEntityInd>>(crRefEntIndMap.entrySet());
	}
	
	/**
	 * Returns a copy of the agency keys at call time.
	 */
	public Set<String> keysCrRefEntInd() {
		return new HashSet<String>(crRefEntIndMap.keySet());
	} 
	
	/**
	 * Returns an ArrayList copy of the entries, in HashMap iteration order.
	 */
	public Collection<CreditReferenceEntityInd> valuesCrRefEntInd() {
		return new ArrayList<CreditReferenceEntityInd>(crRefEntIndMap.values());		
	}
	
	/**
	 * Removes by the entry's current agency, which getKey computes on each call, so this follows
	 * the field even after a setIndAgncy.
	 */
	public void removeCrRefEntInd(CreditReferenceEntityInd crRefEntInd) {
		if (crRefEntInd != null) {
			crRefEntIndMap.remove(crRefEntInd.getKey());
		}
	}
	

	/**
	 * Converts entityI to text by string concatenation. An unset entity therefore yields
	 * "-2147483648" rather than null or an empty string, and entityI 1234 gives "1234".
	 */
	public String getIdentifier() {
		return "" + entityI;
	}

	/**
	 * Returns false on the first failure. The checks run in order: a negative as-of or valid date,
	 * an unset entityI, then any child entry that reports itself invalid. A date of zero passes
	 * here, even though objectAsString prints zero as "null". With both maps empty, only the first
	 * two checks decide the result.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}
		// entityI
		if (entityI == Integer.MIN_VALUE) {
			return false;
		}

		// sub models
		Collection<CreditReferenceEntityRating> crRefEntRtngValues = crRefEntRtngMap.values();
		// Walks the live values view of the synchronized map, not a copy.
		for (CreditReferenceEntityRating v : crRefEntRtngValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		// Industry entries are checked only after every rating has passed.
		Collection<CreditReferenceEntityInd> crRefEntIndValues = crRefEntIndMap.values();
		for (CreditReferenceEntityInd v : crRefEntIndValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		return true;
	}

    //----------------------------------------------------------------
    // Attribute:   actionC
    // Definition:  Action code.
    //----------------------------------------------------------------
	private String actionC = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   entityI
    // Definition:  RDS Entity Identifier
    //----------------------------------------------------------------
	private int entityI = Integer.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   crRefEntNam
    // Definition:  Issuer Name
    //----------------------------------------------------------------
	private String crRefEntNam = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntLgl
    // Definition:  Issuer Long Name
    //----------------------------------------------------------------
	private String crRefEntLgl = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntPrntNam
    // Definition:  Parent Name
    //----------------------------------------------------------------
	private String crRefEntPrntNam = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntMARXTckr
    // Definition: Marx Ticker
    //----------------------------------------------------------------
	private String crRefEntMARXTckr = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntBlmbCrpTckr
    // Definition: Bloomberg Corp Ticker
    //----------------------------------------------------------------
	private String crRefEntBlmbCrpTckr = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntMarkItTckr
    // Definition: Mark It Ticker
    //----------------------------------------------------------------
	private String crRefEntMarkItTckr = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntBlmbEqTckr
    // Definition: Bloomberg Equity Ticker
    //----------------------------------------------------------------
	private String crRefEntBlmbEqTckr = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntCntryNam
    // Definition:  Home Country Short Name
    //----------------------------------------------------------------
	private String crRefEntCntryNam = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntCntryC
    // Definition:  Home Country Code
    //----------------------------------------------------------------
	private String crRefEntCntryC = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntCrcyC
    // Definition:  Reference Currency Code
    //----------------------------------------------------------------
	private String crRefEntCrcyC = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntDefCrcyC
    // Definition:  Default Currency Code
    //----------------------------------------------------------------
	private String crRefEntDefCrcyC = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntRegnNam
    // Definition: Region Name
    //----------------------------------------------------------------
	private String crRefEntRegnNam = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntRegnC
    // Definition: Region ID
    //----------------------------------------------------------------
	private String crRefEntRegnC = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntRegnTyp
    // Definition: Region Group
    //----------------------------------------------------------------
	private String crRefEntRegnTyp = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntREDCLIP
    // Definition:  REDCLIP
    //----------------------------------------------------------------
	private String crRefEntREDCLIP = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntTyp
    // Definition:  Reference entity type
    //----------------------------------------------------------------
	private String crRefEntTyp = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crDrvTrdDesk
    // Definition:  Trading desk
    //----------------------------------------------------------------
	private String crDrvTrdDesk = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntMARXSctrNam
    // Definition:  Marx Sector Name
    //----------------------------------------------------------------
	private String crRefEntMARXSctrNam = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntScrubD
    // Definition:  Scrub Date
    //----------------------------------------------------------------
	private long crRefEntScrubD = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   crRefEntSicC
    // Definition:  SIC Code
    //----------------------------------------------------------------
	private int crRefEntSicC = Integer.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   crRefEntCmmnt
    // Definition: Comment
    //----------------------------------------------------------------
	private String crRefEntCmmnt = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntCrtnTmstmp
    // Definition:  Creation Timestamp
    //----------------------------------------------------------------
	private long crRefEntCrtnTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   crRefEntCrtnUsr
    // Definition:  Creation User.
    //----------------------------------------------------------------
	private String crRefEntCrtnUsr = NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRefEntUpdtTmstmp
    // Definition:  Update Timestamp.
    //----------------------------------------------------------------
	private long crRefEntUpdtTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   crRefEntUpdtUsr
    // Definition:  Update User
    //----------------------------------------------------------------
	private String crRefEntUpdtUsr = NULL_STRING;

	
	static {
		// Registers this class with GemFire's Instantiator under class id 48. This lets the
		// deserializer create an instance through the no-argument constructor before calling
		// fromData. The id has to stay unique among the classes registered with GemFire.
		Instantiator.register(new Instantiator(RDSReferenceEntityImpl.class, (byte) 48) {
			public DataSerializable newInstance() {
				// GemFire calls this once for each incoming object; the returned entity holds only
				// constructor defaults until fromData runs on it.
				return new RDSReferenceEntityImpl();
			}
		}, false);
	}

	public String getActionC() {
		return actionC;
	}

	/**
	 * Stored as given, null included. fitAllStringLengths later cuts it to 4 characters, and
	 * getCacheKey copies it into the key.
	 */
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}


	public int getEntityI() {
		return entityI;
	}

	/**
	 * No check is made against Integer.MIN_VALUE. Setting that value again marks the entity unset
	 * for isValid and objectAsString.
	 */
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}


	public String getCrRefEntNam() {
		return crRefEntNam;
	}

	/**
	 * Like the other string setters, this stores any value, null included. Null is not the unset
	 * sentinel, so objectAsString prints it through StringBuilder as the text null and
	 * fitAllStringLengths skips it.
	 */
	public void setCrRefEntNam(String crRefEntNam) {
		this.crRefEntNam = crRefEntNam;
	}


	public String getCrRefEntLgl() {
		return crRefEntLgl;
	}

	public void setCrRefEntLgl(String crRefEntLgl) {
		this.crRefEntLgl = crRefEntLgl;
	}


	public String getCrRefEntPrntNam() {
		return crRefEntPrntNam;
	}

	public void setCrRefEntPrntNam(String crRefEntPrntNam) {
		this.crRefEntPrntNam = crRefEntPrntNam;
	}


	public String getCrRefEntMARXTckr() {
		return crRefEntMARXTckr;
	}

	/**
	 * The MARX ticker is cut to 10 characters by fitAllStringLengths and is one of the fields
	 * copied into the cache key.
	 */
	public void setCrRefEntMARXTckr(String crRefEntMARXTckr) {
		this.crRefEntMARXTckr = crRefEntMARXTckr;
	}


	public String getCrRefEntBlmbCrpTckr() {
		return crRefEntBlmbCrpTckr;
	}

	/**
	 * Limit 46 in fitAllStringLengths; copied into the cache key.
	 */
	public void setCrRefEntBlmbCrpTckr(String crRefEntBlmbCrpTckr) {
		this.crRefEntBlmbCrpTckr = crRefEntBlmbCrpTckr;
	}


	public String getCrRefEntMarkItTckr() {
		return crRefEntMarkItTckr;
	}

	/**
	 * Limit 20 in fitAllStringLengths; copied into the cache key.
	 */
	public void setCrRefEntMarkItTckr(String crRefEntMarkItTckr) {
		this.crRefEntMarkItTckr = crRefEntMarkItTckr;
	}


	public String getCrRefEntBlmbEqTckr() {
		return crRefEntBlmbEqTckr;
	}

	/**
	 * Limit 23 in fitAllStringLengths; copied into the cache key.
	 */
	public void setCrRefEntBlmbEqTckr(String crRefEntBlmbEqTckr) {
		this.crRefEntBlmbEqTckr = crRefEntBlmbEqTckr;
	}


	public String getCrRefEntCntryNam() {
		return crRefEntCntryNam;
	}

	/**
	 * Limit 100. Unlike the tickers, the country fields are not copied into the cache key.
	 */
	public void setCrRefEntCntryNam(String crRefEntCntryNam) {
		this.crRefEntCntryNam = crRefEntCntryNam;
	}


	public String getCrRefEntCntryC() {
		return crRefEntCntryC;
	}

	public void setCrRefEntCntryC(String crRefEntCntryC) {
		this.crRefEntCntryC = crRefEntCntryC;
	}


	public String getCrRefEntCrcyC() {
		return crRefEntCrcyC;
	}

	public void setCrRefEntCrcyC(String crRefEntCrcyC) {
		this.crRefEntCrcyC = crRefEntCrcyC;
	}


	public String getCrRefEntDefCrcyC() {
		return crRefEntDefCrcyC;
	}

	public void setCrRefEntDefCrcyC(String crRefEntDefCrcyC) {
		this.crRefEntDefCrcyC = crRefEntDefCrcyC;
	}


	public String getCrRefEntRegnNam() {
		return crRefEntRegnNam;
	}

	public void setCrRefEntRegnNam(String crRefEntRegnNam) {
		this.crRefEntRegnNam = crRefEntRegnNam;
	}


	public String getCrRefEntRegnC() {
		return crRefEntRegnC;
	}

	public void setCrRefEntRegnC(String crRefEntRegnC) {
		this.crRefEntRegnC = crRefEntRegnC;
	}


	public String getCrRefEntRegnTyp() {
		return crRefEntRegnTyp;
	}

	public void setCrRefEntRegnTyp(String crRefEntRegnTyp) {
		this.crRefEntRegnTyp = crRefEntRegnTyp;
	}


	public String getCrRefEntREDCLIP() {
		return crRefEntREDCLIP;
	}

	/**
	 * REDCLIP has the tightest limit after actionC: 9 characters. It is copied into the cache key.
	 */
	public void setCrRefEntREDCLIP(String crRefEntREDCLIP) {
		this.crRefEntREDCLIP = crRefEntREDCLIP;
	}


	public String getCrRefEntTyp() {
		return crRefEntTyp;
	}

	public void setCrRefEntTyp(String crRefEntTyp) {
		this.crRefEntTyp = crRefEntTyp;
	}


	public String getCrDrvTrdDesk() {
		return crDrvTrdDesk;
	}

	/**
	 * The trading desk has limit 250 and is copied into the cache key.
	 */
	public void setCrDrvTrdDesk(String crDrvTrdDesk) {
		this.crDrvTrdDesk = crDrvTrdDesk;
	}


	public String getCrRefEntMARXSctrNam() {
		return crRefEntMARXSctrNam;
	}

	public void setCrRefEntMARXSctrNam(String crRefEntMARXSctrNam) {
		this.crRefEntMARXSctrNam = crRefEntMARXSctrNam;
	}


	/**
	 * Long.MIN_VALUE means unset. Any other value, 0 included, is printed by objectAsString
	 * through new Date(value), which reads it as milliseconds since the epoch.
	 */
	public long getCrRefEntScrubD() {
		return crRefEntScrubD;
	}

	public void setCrRefEntScrubD(long crRefEntScrubD) {
		this.crRefEntScrubD = crRefEntScrubD;
	}


	public int getCrRefEntSicC() {
		return crRefEntSicC;
	}

	/**
	 * SIC code as an int; Integer.MIN_VALUE is the unset marker that objectAsString prints as
	 * "null".
	 */
	public void setCrRefEntSicC(int crRefEntSicC) {
		this.crRefEntSicC = crRefEntSicC;
	}


	public String getCrRefEntCmmnt() {
		return crRefEntCmmnt;
	}

	public void setCrRefEntCmmnt(String crRefEntCmmnt) {
		this.crRefEntCmmnt = crRefEntCmmnt;
	}


	public long getCrRefEntCrtnTmstmp() {
		return crRefEntCrtnTmstmp;
	}

	/**
	 * Creation and update timestamps use the same Long.MIN_VALUE unset rule as the scrub date, and
	 * neither goes into the cache key.
	 */
	public void setCrRefEntCrtnTmstmp(long crRefEntCrtnTmstmp) {
		this.crRefEntCrtnTmstmp = crRefEntCrtnTmstmp;
	}


	public String getCrRefEntCrtnUsr() {
		return crRefEntCrtnUsr;
	}

	/**
	 * Creation and update user fields are limited to 10 characters by fitAllStringLengths.
	 */
	public void setCrRefEntCrtnUsr(String crRefEntCrtnUsr) {
		this.crRefEntCrtnUsr = crRefEntCrtnUsr;
	}


	public long getCrRefEntUpdtTmstmp() {
		return crRefEntUpdtTmstmp;
	}

	public void setCrRefEntUpdtTmstmp(long crRefEntUpdtTmstmp) {
		this.crRefEntUpdtTmstmp = crRefEntUpdtTmstmp;
	}


	public String getCrRefEntUpdtUsr() {
		return crRefEntUpdtUsr;
	}

	public void setCrRefEntUpdtUsr(String crRefEntUpdtUsr) {
		this.crRefEntUpdtUsr = crRefEntUpdtUsr;
	}
	
	/**
	 * Cuts each oversize string field to its fixed maximum, first logging an error with the field
	 * name, the limit, the full value and its length. For example, an actionC of "ABCDEF" (6
	 * characters, limit 4) becomes "ABCD". Null fields are skipped. Limits are 4 for actionC, 9
	 * for REDCLIP, 10 for codes and users, 20 to 46 for tickers, 50 and 100 for region and country
	 * names, and 250 for names, desk, sector and comment. Its own fields are processed first, then
	 * every rating entry, then every industry entry.
	 */
	public void fitAllStringLengths() {
		if (actionC != null && actionC.length() > 4) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
			actionC = actionC.substring(0, 4);
		}
		if (crRefEntNam != null && crRefEntNam.length() > 250) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntNam" + ": expected [" + 250 + "] got " + crRefEntNam + "[" + crRefEntNam.length() + "]");
			crRefEntNam = crRefEntNam.substring(0, 250);
		}
		if (crRefEntLgl != null && crRefEntLgl.length() > 250) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntLgl" + ": expected [" + 250 + "] got " + crRefEntLgl + "[" + crRefEntLgl.length() + "]");
			crRefEntLgl = crRefEntLgl.substring(0, 250);
		}
		if (crRefEntPrntNam != null && crRefEntPrntNam.length() > 250) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntPrntNam" + ": expected [" + 250 + "] got " + crRefEntPrntNam + "[" + crRefEntPrntNam.length() + "]");
			crRefEntPrntNam = crRefEntPrntNam.substring(0, 250);
		}
		if (crRefEntMARXTckr != null && crRefEntMARXTckr.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntMARXTckr" + ": expected [" + 10 + "] got " + crRefEntMARXTckr + "[" + crRefEntMARXTckr.length() + "]");
			crRefEntMARXTckr = crRefEntMARXTckr.substring(0, 10);
		}
		if (crRefEntBlmbCrpTckr != null && crRefEntBlmbCrpTckr.length() > 46) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntBlmbCrpTckr" + ": expected [" + 46 + "] got " + crRefEntBlmbCrpTckr + "[" + crRefEntBlmbCrpTckr.length() + "]");
			crRefEntBlmbCrpTckr = crRefEntBlmbCrpTckr.substring(0, 46);
		}
		if (crRefEntMarkItTckr != null && crRefEntMarkItTckr.length() > 20) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntMarkItTckr" + ": expected [" + 20 + "] got " + crRefEntMarkItTckr + "[" + crRefEntMarkItTckr.length() + "]");
			crRefEntMarkItTckr = crRefEntMarkItTckr.substring(0, 20);
		}
		if (crRefEntBlmbEqTckr != null && crRefEntBlmbEqTckr.length() > 23) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntBlmbEqTckr" + ": expected [" + 23 + "] got " + crRefEntBlmbEqTckr + "[" + crRefEntBlmbEqTckr.length() + "]");
			crRefEntBlmbEqTckr = crRefEntBlmbEqTckr.substring(0, 23);
		}
		if (crRefEntCntryNam != null && crRefEntCntryNam.length() > 100) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntCntryNam" + ": expected [" + 100 + "] got " + crRefEntCntryNam + "[" + crRefEntCntryNam.length() + "]");
			crRefEntCntryNam = crRefEntCntryNam.substring(0, 100);
		}
		if (crRefEntCntryC != null && crRefEntCntryC.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntCntryC" + ": expected [" + 10 + "] got " + crRefEntCntryC + "[" + crRefEntCntryC.length() + "]");
			crRefEntCntryC = crRefEntCntryC.substring(0, 10);
		}
		if (crRefEntCrcyC != null && crRefEntCrcyC.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntCrcyC" + ": expected [" + 10 + "] got " + crRefEntCrcyC + "[" + crRefEntCrcyC.length() + "]");
			crRefEntCrcyC = crRefEntCrcyC.substring(0, 10);
		}
		if (crRefEntDefCrcyC != null && crRefEntDefCrcyC.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntDefCrcyC" + ": expected [" + 10 + "] got " + crRefEntDefCrcyC + "[" + crRefEntDefCrcyC.length() + "]");
			crRefEntDefCrcyC = crRefEntDefCrcyC.substring(0, 10);
		}
		if (crRefEntRegnNam != null && crRefEntRegnNam.length() > 50) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntRegnNam" + ": expected [" + 50 + "] got " + crRefEntRegnNam + "[" + crRefEntRegnNam.length() + "]");
			crRefEntRegnNam = crRefEntRegnNam.substring(0, 50);
		}
		if (crRefEntRegnC != null && crRefEntRegnC.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntRegnC" + ": expected [" + 10 + "] got " + crRefEntRegnC + "[" + crRefEntRegnC.length() + "]");
			crRefEntRegnC = crRefEntRegnC.substring(0, 10);
		}
		if (crRefEntRegnTyp != null && crRefEntRegnTyp.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntRegnTyp" + ": expected [" + 10 + "] got " + crRefEntRegnTyp + "[" + crRefEntRegnTyp.length() + "]");
			crRefEntRegnTyp = crRefEntRegnTyp.substring(0, 10);
		}
		if (crRefEntREDCLIP != null && crRefEntREDCLIP.length() > 9) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntREDCLIP" + ": expected [" + 9 + "] got " + crRefEntREDCLIP + "[" + crRefEntREDCLIP.length() + "]");
			crRefEntREDCLIP = crRefEntREDCLIP.substring(0, 9);
		}
		if (crRefEntTyp != null && crRefEntTyp.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntTyp" + ": expected [" + 10 + "] got " + crRefEntTyp + "[" + crRefEntTyp.length() + "]");
			crRefEntTyp = crRefEntTyp.substring(0, 10);
		}
		if (crDrvTrdDesk != null && crDrvTrdDesk.length() > 250) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crDrvTrdDesk" + ": expected [" + 250 + "] got " + crDrvTrdDesk + "[" + crDrvTrdDesk.length() + "]");
			crDrvTrdDesk = crDrvTrdDesk.substring(0, 250);
		}
		if (crRefEntMARXSctrNam != null && crRefEntMARXSctrNam.length() > 250) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntMARXSctrNam" + ": expected [" + 250 + "] got " + crRefEntMARXSctrNam + "[" + crRefEntMARXSctrNam.length() + "]");
			crRefEntMARXSctrNam = crRefEntMARXSctrNam.substring(0, 250);
		}
		if (crRefEntCmmnt != null && crRefEntCmmnt.length() > 250) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntCmmnt" + ": expected [" + 250 + "] got " + crRefEntCmmnt + "[" + crRefEntCmmnt.length() + "]");
			crRefEntCmmnt = crRefEntCmmnt.substring(0, 250);
		}
		if (crRefEntCrtnUsr != null && crRefEntCrtnUsr.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntCrtnUsr" + ": expected [" + 10 + "] got " + crRefEntCrtnUsr + "[" + crRefEntCrtnUsr.length() + "]");
			crRefEntCrtnUsr = crRefEntCrtnUsr.substring(0, 10);
		}
		if (crRefEntUpdtUsr != null && crRefEntUpdtUsr.length() > 10) {
			logger.error("String length exceeded for " + this.getClass().getName() + ".crRefEntUpdtUsr" + ": expected [" + 10 + "] got " + crRefEntUpdtUsr + "[" + crRefEntUpdtUsr.length() + "]");
			crRefEntUpdtUsr = crRefEntUpdtUsr.substring(0, 10);
		}
		// Each value is cast to CreditReferenceEntityRatingImpl, so a rating of any other class
		// ends the pass with ClassCastException. A truncated agency or tier is written straight to
		// the field. The entry therefore stays under its old map key, and its compositeKey keeps
		// the value built before truncation.
		Iterator<CreditReferenceEntityRating> crRefEntRtngIter = crRefEntRtngMap.values().iterator();
		while (crRefEntRtngIter.hasNext()) {
			((CreditReferenceEntityRatingImpl)crRefEntRtngIter.next()).fitAllStringLengths();
		}
		// An industry entry whose agency is longer than 10 characters throws IllegalStateException
		// from its own pass instead of being cut. That exception leaves this loop, so later
		// entries stay unfitted, while this entity's own fields have already been truncated.
		Iterator<CreditReferenceEntityInd> crRefEntIndIter = crRefEntIndMap.values().iterator();
		while (crRefEntIndIter.hasNext()) {
			((CreditReferenceEntityIndImpl)crRefEntIndIter.next()).fitAllStringLengths();
		}
	}



	/**
	 * Builds a multi-line dump with one "name: [value]" line per field. Inherited header fields
	 * come first, then this entity's attributes, then each child's own dump between header lines.
	 * Unset markers print as "null": strings by identity with NULL_STRING, and ints and longs when
	 * equal to MIN_VALUE.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// As-of and valid dates follow a different rule from the attribute dates. Any value not
		// above zero, 0 included, prints as "null" followed by the raw number in parentheses, for
		// example "null (0)".
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");		
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// Compared by reference with the sentinel, so a separate String instance with equal
		// content prints as its text, not as "null".
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

		// The asterisk has no newline, so it prefixes the entityI line. It marks the field that
		// getIdentifier is built from, in the same way the asterisks in the entry dumps mark their
		// key fields.
		buf.append("*");
		// Only Integer.MIN_VALUE prints as "null"; 0 and other negatives print as numbers.
		buf.append("entityI").append(": [").append(entityI == Integer.MIN_VALUE ? "null" : entityI).append("]\n");

		buf.append("crRefEntNam").append(": [").append(crRefEntNam == NULL_STRING ? "null" : crRefEntNam).append("]\n");

		buf.append("crRefEntLgl").append(": [").append(crRefEntLgl == NULL_STRING ? "null" : crRefEntLgl).append("]\n");

		buf.append("crRefEntPrntNam").append(": [").append(crRefEntPrntNam == NULL_STRING ? "null" : crRefEntPrntNam).append("]\n");

		buf.append("crRefEntMARXTckr").append(": [").append(crRefEntMARXTckr == NULL_STRING ? "null" : crRefEntMARXTckr).append("]\n");

		buf.append("crRefEntBlmbCrpTckr").append(": [").append(crRefEntBlmbCrpTckr == NULL_STRING ? "null" : crRefEntBlmbCrpTckr).append("]\n");

		buf.append("crRefEntMarkItTckr").append(": [").append(crRefEntMarkItTckr == NULL_STRING ? "null" : crRefEntMarkItTckr).append("]\n");

		buf.append("crRefEntBlmbEqTckr").append(": [").append(crRefEntBlmbEqTckr == NULL_STRING ? "null" : crRefEntBlmbEqTckr).append("]\n");

		buf.append("crRefEntCntryNam").append(": [").append(crRefEntCntryNam == NULL_STRING ? "null" : crRefEntCntryNam).append("]\n");

		buf.append("crRefEntCntryC").append(": [").append(crRefEntCntryC == NULL_STRING ? "null" : crRefEntCntryC).append("]\n");

		buf.append("crRefEntCrcyC").append(": [").append(crRefEntCrcyC == NULL_STRING ? "null" : crRefEntCrcyC).append("]\n");

		buf.append("crRefEntDefCrcyC").append(": [").append(crRefEntDefCrcyC == NULL_STRING ? "null" : crRefEntDefCrcyC).append("]\n");

		buf.append("crRefEntRegnNam").append(": [").append(crRefEntRegnNam == NULL_STRING ? "null" : crRefEntRegnNam).append("]\n");

		buf.append("crRefEntRegnC").append(": [").append(crRefEntRegnC == NULL_STRING ? "null" : crRefEntRegnC).append("]\n");

		buf.append("crRefEntRegnTyp").append(": [").append(crRefEntRegnTyp == NULL_STRING ? "null" : crRefEntRegnTyp).append("]\n");

		buf.append("crRefEntREDCLIP").append(": [").append(crRefEntREDCLIP == NULL_STRING ? "null" : crRefEntREDCLIP).append("]\n");

		buf.append("crRefEntTyp").append(": [").append(crRefEntTyp == NULL_STRING ? "null" : crRefEntTyp).append("]\n");

		buf.append("crDrvTrdDesk").append(": [").append(crDrvTrdDesk == NULL_STRING ? "null" : crDrvTrdDesk).append("]\n");

		buf.append("crRefEntMARXSctrNam").append(": [").append(crRefEntMARXSctrNam == NULL_STRING ? "null" : crRefEntMARXSctrNam).append("]\n");

		// Scrub date prints as a Date and its raw value, for example 0 prints as the epoch Date
		// followed by "(0)". Only Long.MIN_VALUE becomes "null".
		buf.append("crRefEntScrubD").append(": [").append(crRefEntScrubD == Long.MIN_VALUE ? "null" : new Date(crRefEntScrubD)).append(" (").append(crRefEntScrubD).append(")]\n");

		buf.append("crRefEntSicC").append(": [").append(crRefEntSicC == Integer.MIN_VALUE ? "null" : crRefEntSicC).append("]\n");

		buf.append("crRefEntCmmnt").append(": [").append(crRefEntCmmnt == NULL_STRING ? "null" : crRefEntCmmnt).append("]\n");

		buf.append("crRefEntCrtnTmstmp").append(": [").append(crRefEntCrtnTmstmp == Long.MIN_VALUE ? "null" : new Date(crRefEntCrtnTmstmp)).append(" (").append(crRefEntCrtnTmstmp).append(")]\n");

		buf.append("crRefEntCrtnUsr").append(": [").append(crRefEntCrtnUsr == NULL_STRING ? "null" : crRefEntCrtnUsr).append("]\n");

		buf.append("crRefEntUpdtTmstmp").append(": [").append(crRefEntUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(crRefEntUpdtTmstmp)).append(" (").append(crRefEntUpdtTmstmp).append(")]\n");

		buf.append("crRefEntUpdtUsr").append(": [").append(crRefEntUpdtUsr == NULL_STRING ? "null" : crRefEntUpdtUsr).append("]\n");
		
		// Each child section is bracketed by an opening and a closing line. Entries appear in
		// HashMap iteration order, not in the order they were added.
		buf.append("== ").append(" crRefEntRtng entries ==\n");
		Collection<CreditReferenceEntityRating> values = crRefEntRtngMap.values();
		for (CreditReferenceEntityRating v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== ").append("crRefEntRtng ==\n");

		// Industry entries follow all ratings, each using its own objectAsString with the agency
		// line starred.
		buf.append("== ").append(" crRefEntInd entries ==\n");
		Collection<CreditReferenceEntityInd> values1 = crRefEntIndMap.values();
		for (CreditReferenceEntityInd v : values1) {
			buf.append(v.objectAsString());
		}
		buf.append("== ").append("crRefEntInd ==\n");

		return buf.toString();
	}

	/**
	 * Builds a separate RDSReferenceEntityKey. It carries the inherited header values (RDSI,
	 * dates, model version, batch job, source system, publishing user, IP address) and only the
	 * identifying attributes: entity id, the two names, the four tickers, REDCLIP, desk, action
	 * code and type. Parent name, country, currency, region, sector, scrub date, SIC, comment,
	 * audit fields and both child maps are not copied.
	 */
	public RDSModel getCacheKey() {
		RDSReferenceEntityKey rDSReferenceEntityKey = new RDSReferenceEntityKey();
		// getRDSI, the dates and the batch job id come from inherited state set elsewhere; this
		// method only transfers them.
		rDSReferenceEntityKey.setRDSI(getRDSI());
		rDSReferenceEntityKey.setAsOfD(getAsOfD());
		rDSReferenceEntityKey.setValidD(getValidD());
		rDSReferenceEntityKey.setModelMajorVersion(modelMajorVersion);
		rDSReferenceEntityKey.setModelMinorVersion(modelMinorVersion);
		rDSReferenceEntityKey.setBatchJobId(getBatchJobId());
		rDSReferenceEntityKey.setSrcSys(srcSys);
		rDSReferenceEntityKey.setPubUserID(pubUserID);
		rDSReferenceEntityKey.setIPAddress(iPAddress);

		rDSReferenceEntityKey.setEntityI(entityI);

		rDSReferenceEntityKey.setCrRefEntNam(crRefEntNam);

		rDSReferenceEntityKey.setCrRefEntLgl(crRefEntLgl);

		rDSReferenceEntityKey.setCrRefEntMARXTckr(crRefEntMARXTckr);

		rDSReferenceEntityKey.setCrRefEntBlmbCrpTckr(crRefEntBlmbCrpTckr);

		rDSReferenceEntityKey.setCrRefEntMarkItTckr(crRefEntMarkItTckr);

		rDSReferenceEntityKey.setCrRefEntBlmbEqTckr(crRefEntBlmbEqTckr);

		rDSReferenceEntityKey.setCrRefEntREDCLIP(crRefEntREDCLIP);

		rDSReferenceEntityKey.setCrDrvTrdDesk(crDrvTrdDesk);

		rDSReferenceEntityKey.setActionC(actionC);

		rDSReferenceEntityKey.setCrRefEntTyp(crRefEntTyp);

		return rDSReferenceEntityKey;
	}

	// ==== Serialization code is below. ====

	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The base-class portion is read first, matching the super.toData call in toData. For each
		// known version block, an int is read first, and the method returns as soon as it is zero.
		// A stream that holds only the version 1 block therefore leaves whatever the cross-version
		// block would set unchanged.
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			// Zero here means no version 1 data: every field of this entity keeps its constructor
			// default, and both maps are left untouched.
			if (length == 0) {
				return;
			}
			v1_0fromData(input);
			// The second length guards the cross-version block. Zero returns with the version 1
			// fields and children already filled.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			v2_0fromData(input);
			// Reached only when both known blocks were present; either early return above skips
			// this call.
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable t) {
			throw t;
		}
	}

	/**
	 * The read order must match v1_0toData one for one, since a read out of step would shift every
	 * later field. Values go through the public setters, which store them as read.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));

		// Primitive int and long fields use DataSerializer's primitive readers, pairing with
		// writePrimitiveInt and writePrimitiveLong on the write side.
		setEntityI(DataSerializer.readPrimitiveInt(input));

		setCrRefEntNam(DataSerializerHelper.readString(input));

		setCrRefEntLgl(DataSerializerHelper.readString(input));

		setCrRefEntPrntNam(DataSerializerHelper.readString(input));

		setCrRefEntMARXTckr(DataSerializerHelper.readString(input));

		setCrRefEntBlmbCrpTckr(DataSerializerHelper.readString(input));

		setCrRefEntMarkItTckr(DataSerializerHelper.readString(input));

		setCrRefEntBlmbEqTckr(DataSerializerHelper.readString(input));

		setCrRefEntCntryNam(DataSerializerHelper.readString(input));

		setCrRefEntCntryC(DataSerializerHelper.readString(input));

		setCrRefEntCrcyC(DataSerializerHelper.readString(input));

		setCrRefEntDefCrcyC(DataSerializerHelper.readString(input));

		setCrRefEntRegnNam(DataSerializerHelper.readString(input));

		setCrRefEntRegnC(DataSerializerHelper.readString(input));

		setCrRefEntRegnTyp(DataSerializerHelper.readString(input));

		setCrRefEntREDCLIP(DataSerializerHelper.readString(input));

		setCrRefEntTyp(DataSerializerHelper.readString(input));

		setCrDrvTrdDesk(DataSerializerHelper.readString(input));

		setCrRefEntMARXSctrNam(DataSerializerHelper.readString(input));

		// The three long timestamps and the SIC int sit between string fields, so their position
		// matters as much as the strings' position.
		setCrRefEntScrubD(DataSerializer.readPrimitiveLong(input));

		setCrRefEntSicC(DataSerializer.readPrimitiveInt(input));

		setCrRefEntCmmnt(DataSerializerHelper.readString(input));

		setCrRefEntCrtnTmstmp(DataSerializer.readPrimitiveLong(input));

		setCrRefEntCrtnUsr(DataSerializerHelper.readString(input));

		setCrRefEntUpdtTmstmp(DataSerializer.readPrimitiveLong(input));

		setCrRefEntUpdtUsr(DataSerializerHelper.readString(input));
		// Reads a count, then that many rating entries. Each entry is read by a fresh inner
		// instance bound to this entity, and setCrRefEntRtng then files it under its key. Two
		// serialized entries with the same key leave only the later one, and a count of zero or
		// below reads none.
		int crRefEntRtngSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < crRefEntRtngSize; i++) {
			// Created through the protected constructor, which is available to the enclosing
			// instance. Its compositeKey is set when its own fromData finishes, so the put below
			// sees a built key.
			CreditReferenceEntityRatingImpl value = new CreditReferenceEntityRatingImpl();
			value.fromData(input);
			setCrRefEntRtng(value);
		}
		// The industry count and entries follow the ratings, in the same order v1_0toData writes
		// them.
		int crRefEntIndSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < crRefEntIndSize; i++) {
			CreditReferenceEntityIndImpl value = new CreditReferenceEntityIndImpl();
			value.fromData(input);
			setCrRefEntInd(value);
		}
	}

	/**
	 * The version 2 block holds only what the inherited baseCrossVersionFromData reads; this class
	 * adds no fields of its own to it.
	 */
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}


	/**
	 * Writes the base-class data, then the version 1 and version 2 blocks, then the end flag. Each
	 * block goes through its own bulk output, which is closed before the next one is opened.
	 * fromData reads an int ahead of each block in this same order, so a change to either method
	 * has to be matched in the other.
	 */
	public void toData(DataOutput output) throws IOException {
		// The base-class data goes first, outside the bulk blocks, matching super.fromData at the
		// start of reading.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		// Closing the first bulk output before opening the second keeps the two blocks separate
		// and in sequence in the stream.
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		// Ends this entity's data after both blocks.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Mirrors v1_0fromData exactly: the scalars in the same order, then each map's size followed
	 * by its entries.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);

		DataSerializer.writePrimitiveInt(entityI, output);

		DataSerializerHelper.writeString(crRefEntNam, output);

		DataSerializerHelper.writeString(crRefEntLgl, output);

		DataSerializerHelper.writeString(crRefEntPrntNam, output);

		DataSerializerHelper.writeString(crRefEntMARXTckr, output);

		DataSerializerHelper.writeString(crRefEntBlmbCrpTckr, output);

		DataSerializerHelper.writeString(crRefEntMarkItTckr, output);

		DataSerializerHelper.writeString(crRefEntBlmbEqTckr, output);

		DataSerializerHelper.writeString(crRefEntCntryNam, output);

		DataSerializerHelper.writeString(crRefEntCntryC, output);

		DataSerializerHelper.writeString(crRefEntCrcyC, output);

		DataSerializerHelper.writeString(crRefEntDefCrcyC, output);

		DataSerializerHelper.writeString(crRefEntRegnNam, output);

		DataSerializerHelper.writeString(crRefEntRegnC, output);

		DataSerializerHelper.writeString(crRefEntRegnTyp, output);

		DataSerializerHelper.writeString(crRefEntREDCLIP, output);

		DataSerializerHelper.writeString(crRefEntTyp, output);

		DataSerializerHelper.writeString(crDrvTrdDesk, output);

		DataSerializerHelper.writeString(crRefEntMARXSctrNam, output);

		// The primitive writers pair with readPrimitiveLong and readPrimitiveInt in v1_0fromData;
		// switching one side to a different encoding would misalign every later field.
		DataSerializer.writePrimitiveLong(crRefEntScrubD, output);

		DataSerializer.writePrimitiveInt(crRefEntSicC, output);

		DataSerializerHelper.writeString(crRefEntCmmnt, output);

		DataSerializer.writePrimitiveLong(crRefEntCrtnTmstmp, output);

		DataSerializerHelper.writeString(crRefEntCrtnUsr, output);

		DataSerializer.writePrimitiveLong(crRefEntUpdtTmstmp, output);

		DataSerializerHelper.writeString(crRefEntUpdtUsr, output);

		// The size is written before the entries and is read back as the loop count. Each value is
		// cast to CreditReferenceEntityRatingImpl, so a rating of another implementation in the
		// map makes the write throw ClassCastException.
		DataSerializerHelper.writeInt(crRefEntRtngMap.size(), output);
		Collection<CreditReferenceEntityRating> crRefEntRtngvalues = crRefEntRtngMap.values();
		for (CreditReferenceEntityRating crRefEntRtngvalue : crRefEntRtngvalues) {
			((CreditReferenceEntityRatingImpl)crRefEntRtngvalue).toData(output);
		}

		// Industry entries follow the ratings in the same size-then-entries form, with the same
		// cast requirement on CreditReferenceEntityIndImpl.
		DataSerializerHelper.writeInt(crRefEntIndMap.size(), output);
		Collection<CreditReferenceEntityInd> crRefEntIndvalues = crRefEntIndMap.values();
		for (CreditReferenceEntityInd crRefEntIndvalue : crRefEntIndvalues) {
			((CreditReferenceEntityIndImpl)crRefEntIndvalue).toData(output);
		}

	}

	/**
	 * Delegates the whole version 2 block to the inherited baseCrossVersionToData; its content is
	 * defined there.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	/**
	 * The Java serialization path restores fields only through defaultReadObject, with no extra
	 * steps.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	// Counts of this entity and of its rating and industry entries.
	public int[] getEntityCount() {
		// Returns {1, ratings, industry entries}. For example, an entity with three ratings and
		// one industry entry gives {1, 3, 1}. Slot 0 is always 1, standing for this entity itself.
		int[] counts = new int[3];
		counts[0] = 1;
		counts[1] = crRefEntRtngMap.size();
		counts[2] = crRefEntIndMap.size();
		return counts;
	}
	
	
	// ==== Multi-level Part Below ====


	public class CreditReferenceEntityRatingImpl extends AbstractRDSModel.AbstractMultiEntryField implements CreditReferenceEntityRating, DataSerializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Rating entry keyed by agency and tier. compositeKey caches "agency^tier", and
		 * updateCompositeKey rebuilds it only while this flag is true. fromData clears the flag
		 * while its setters run, then rebuilds the key once. Both fields are transient, so
		 * readObject restores them after Java deserialization.
		 */
		private transient boolean updateCompositeKeyFlag = true;
		private transient String compositeKey;
		/**
		 * Used by the enclosing entity when reading. compositeKey stays null until a key setter,
		 * fromData or readObject runs, so getKey returns null before then.
		 */
		protected CreditReferenceEntityRatingImpl() {
			super(RDSReferenceEntityImpl.this);
		}
		/**
		 * Sets both key parts directly and then builds the key once; for example ("A1", "T1")
		 * gives "A1^T1".
		 */
		public CreditReferenceEntityRatingImpl(String crRtngAgncy,String crRtngTier) {
			super(RDSReferenceEntityImpl.this);
			this.crRtngAgncy = crRtngAgncy;
			this.crRtngTier = crRtngTier;
			updateCompositeKey();
		}
		
		/**
		 * Joins agency and tier with '^' by string concatenation, so a null part appears as the
		 * text null; for example, agency "A1" with tier null gives "A1^null". Does nothing while
		 * the flag is false.
		 */
		private void updateCompositeKey() {
			if (updateCompositeKeyFlag) {
				compositeKey = "" + crRtngAgncy + "^" + crRtngTier;
			}
		}

		/**
		 * After default reading, the transient compositeKey is null and the transient flag is
		 * false, so both are restored here before the key is used.
		 */
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}

		/**
		 * Returns the cached key, not a freshly built one. A direct field write that bypasses the
		 * two setters leaves it unchanged.
		 */
		public String getKey() {
			return compositeKey;
		} 

        public boolean isValid() {
        	// Valid when neither key part is the NULL_STRING sentinel instance; the rating value
        	// and the other fields are not checked.
        	return  crRtngAgncy != RDSObject.NULL_STRING &&
        			crRtngTier != RDSObject.NULL_STRING;
        }

    	
    //----------------------------------------------------------------
    // Attribute:   crRtngAgncy
    // Definition:  Rating Agency
    //----------------------------------------------------------------
		private String crRtngAgncy = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRtngVal
    // Definition:  Rating Value
    //----------------------------------------------------------------
		private String crRtngVal = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRtngTier
    // Definition:  Tier
    //----------------------------------------------------------------
		private String crRtngTier = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRtngWtch
    // Definition:  Watch
    //----------------------------------------------------------------
		private String crRtngWtch = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRtngOutlk
    // Definition:  Outlook
    //----------------------------------------------------------------
		private String crRtngOutlk = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRtngSolicitF
    // Definition:  Solicit Rating
    //----------------------------------------------------------------
		private String crRtngSolicitF = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   crRtngStat
    // Definition:  Rating Status
    //----------------------------------------------------------------
		private String crRtngStat = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   rtngInactvTmstmp
    // Definition:  Inactive Timestamp.
    //----------------------------------------------------------------
		private long rtngInactvTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   rtngCrtnUsr
    // Definition:  Creation User.
    //----------------------------------------------------------------
		private String rtngCrtnUsr = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   rtngCrtnTmstmp
    // Definition:  Creation Timestamp
    //----------------------------------------------------------------
		private long rtngCrtnTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   rtngUpdtUsr
    // Definition:  Update User
    //----------------------------------------------------------------
		private String rtngUpdtUsr = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   rtngUpdtTmstmp
    // Definition:  Update Timestamp
    //----------------------------------------------------------------
		private long rtngUpdtTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   crRtngTierName
    // Definition:  Tier Name
    //----------------------------------------------------------------
		private String crRtngTierName = RDSObject.NULL_STRING;

		
		public String getCrRtngAgncy() {
			return crRtngAgncy;
		}

		/**
		 * Rebuilds the composite key unless fromData has suspended rebuilding. The enclosing map
		 * still holds the entry under the key it had when it was added.
		 */
		public void setCrRtngAgncy(String crRtngAgncy) {
			this.crRtngAgncy = crRtngAgncy;
			updateCompositeKey();
		}

		
		public String getCrRtngVal() {
			return crRtngVal;
		}

		public void setCrRtngVal(String crRtngVal) {
			this.crRtngVal = crRtngVal;
		}

		
		public String getCrRtngTier() {
			return crRtngTier;
		}

		public void setCrRtngTier(String crRtngTier) {
			// Like setCrRtngAgncy, this rebuilds the key; the other setters do not touch it.
			this.crRtngTier = crRtngTier;
			updateCompositeKey();
		}

		
		public String getCrRtngWtch() {
			return crRtngWtch;
		}

		public void setCrRtngWtch(String crRtngWtch) {
			this.crRtngWtch = crRtngWtch;
		}

		
		public String getCrRtngOutlk() {
			return crRtngOutlk;
		}

		public void setCrRtngOutlk(String crRtngOutlk) {
			this.crRtngOutlk = crRtngOutlk;
		}

		
		public String getCrRtngSolicitF() {
			return crRtngSolicitF;
		}

		public void setCrRtngSolicitF(String crRtngSolicitF) {
			this.crRtngSolicitF = crRtngSolicitF;
		}

		
		public String getCrRtngStat() {
			return crRtngStat;
		}

		public void setCrRtngStat(String crRtngStat) {
			this.crRtngStat = crRtngStat;
		}

		
		public long getRtngInactvTmstmp() {
			return rtngInactvTmstmp;
		}

		/**
		 * Long.MIN_VALUE marks the inactive timestamp as unset, as it does for the creation and
		 * update timestamps.
		 */
		public void setRtngInactvTmstmp(long rtngInactvTmstmp) {
			this.rtngInactvTmstmp = rtngInactvTmstmp;
		}

		
		public String getRtngCrtnUsr() {
			return rtngCrtnUsr;
		}

		public void setRtngCrtnUsr(String rtngCrtnUsr) {
			this.rtngCrtnUsr = rtngCrtnUsr;
		}

		
		public long getRtngCrtnTmstmp() {
			return rtngCrtnTmstmp;
		}

		public void setRtngCrtnTmstmp(long rtngCrtnTmstmp) {
			this.rtngCrtnTmstmp = rtngCrtnTmstmp;
		}

		
		public String getRtngUpdtUsr() {
			return rtngUpdtUsr;
		}

		public void setRtngUpdtUsr(String rtngUpdtUsr) {
			this.rtngUpdtUsr = rtngUpdtUsr;
		}

		
		public long getRtngUpdtTmstmp() {
			return rtngUpdtTmstmp;
		}

		public void setRtngUpdtTmstmp(long rtngUpdtTmstmp) {
			this.rtngUpdtTmstmp = rtngUpdtTmstmp;
		}

		
		public String getCrRtngTierName() {
			return crRtngTierName;
		}

		public void setCrRtngTierName(String crRtngTierName) {
			this.crRtngTierName = crRtngTierName;
		}

		/**
		 * Same truncate-and-log rule as the entity's method, with limit 10 for every field except
		 * the tier name, which allows 30. Agency and tier are cut by assigning the fields
		 * directly, bypassing their setters, so compositeKey keeps the longer values.
		 */
		public void fitAllStringLengths() {
			if (crRtngAgncy != null && crRtngAgncy.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngAgncy" + ": expected [" + 10 + "] got " + crRtngAgncy + "[" + crRtngAgncy.length() + "]");
				crRtngAgncy = crRtngAgncy.substring(0, 10);
			}
			if (crRtngVal != null && crRtngVal.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngVal" + ": expected [" + 10 + "] got " + crRtngVal + "[" + crRtngVal.length() + "]");
				crRtngVal = crRtngVal.substring(0, 10);
			}
			if (crRtngTier != null && crRtngTier.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngTier" + ": expected [" + 10 + "] got " + crRtngTier + "[" + crRtngTier.length() + "]");
				crRtngTier = crRtngTier.substring(0, 10);
			}
			if (crRtngWtch != null && crRtngWtch.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngWtch" + ": expected [" + 10 + "] got " + crRtngWtch + "[" + crRtngWtch.length() + "]");
				crRtngWtch = crRtngWtch.substring(0, 10);
			}
			if (crRtngOutlk != null && crRtngOutlk.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngOutlk" + ": expected [" + 10 + "] got " + crRtngOutlk + "[" + crRtngOutlk.length() + "]");
				crRtngOutlk = crRtngOutlk.substring(0, 10);
			}
			if (crRtngSolicitF != null && crRtngSolicitF.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngSolicitF" + ": expected [" + 10 + "] got " + crRtngSolicitF + "[" + crRtngSolicitF.length() + "]");
				crRtngSolicitF = crRtngSolicitF.substring(0, 10);
			}
			if (crRtngStat != null && crRtngStat.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngStat" + ": expected [" + 10 + "] got " + crRtngStat + "[" + crRtngStat.length() + "]");
				crRtngStat = crRtngStat.substring(0, 10);
			}
			if (rtngCrtnUsr != null && rtngCrtnUsr.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".rtngCrtnUsr" + ": expected [" + 10 + "] got " + rtngCrtnUsr + "[" + rtngCrtnUsr.length() + "]");
				rtngCrtnUsr = rtngCrtnUsr.substring(0, 10);
			}
			if (rtngUpdtUsr != null && rtngUpdtUsr.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".rtngUpdtUsr" + ": expected [" + 10 + "] got " + rtngUpdtUsr + "[" + rtngUpdtUsr.length() + "]");
				rtngUpdtUsr = rtngUpdtUsr.substring(0, 10);
			}
			if (crRtngTierName != null && crRtngTierName.length() > 30) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".crRtngTierName" + ": expected [" + 30 + "] got " + crRtngTierName + "[" + crRtngTierName.length() + "]");
				crRtngTierName = crRtngTierName.substring(0, 30);
			}
		}



/**
 * Per-entry dump. The first line prints the cached key, and the asterisks mark agency and tier,
 * the two parts it is built from.
 */
public String objectAsString() {
	StringBuilder buf = new StringBuilder();
	buf.append("*key: [").append(getKey()).append("]\n");
	buf.append("*");
	buf.append("crRtngAgncy").append(": [").append(crRtngAgncy == RDSObject.NULL_STRING ? "null" : crRtngAgncy).append("]\n");

	buf.append("crRtngVal").append(": [").append(crRtngVal == RDSObject.NULL_STRING ? "null" : crRtngVal).append("]\n");

	buf.append("*");
	buf.append("crRtngTier").append(": [").append(crRtngTier == RDSObject.NULL_STRING ? "null" : crRtngTier).append("]\n");

	buf.append("crRtngWtch").append(": [").append(crRtngWtch == RDSObject.NULL_STRING ? "null" : crRtngWtch).append("]\n");

	buf.append("crRtngOutlk").append(": [").append(crRtngOutlk == RDSObject.NULL_STRING ? "null" : crRtngOutlk).append("]\n");

	buf.append("crRtngSolicitF").append(": [").append(crRtngSolicitF == RDSObject.NULL_STRING ? "null" : crRtngSolicitF).append("]\n");

	buf.append("crRtngStat").append(": [").append(crRtngStat == RDSObject.NULL_STRING ? "null" : crRtngStat).append("]\n");

	// Timestamps print "null" only for Long.MIN_VALUE; any other value, 0 included, becomes a Date
	// followed by the raw number.
	buf.append("rtngInactvTmstmp").append(": [").append(rtngInactvTmstmp == Long.MIN_VALUE ? "null" : new Date(rtngInactvTmstmp)).append(" (").append(rtngInactvTmstmp).append(")]\n");

	buf.append("rtngCrtnUsr").append(": [").append(rtngCrtnUsr == RDSObject.NULL_STRING ? "null" : rtngCrtnUsr).append("]\n");

	buf.append("rtngCrtnTmstmp").append(": [").append(rtngCrtnTmstmp == Long.MIN_VALUE ? "null" : new Date(rtngCrtnTmstmp)).append(" (").append(rtngCrtnTmstmp).append(")]\n");

	buf.append("rtngUpdtUsr").append(": [").append(rtngUpdtUsr == RDSObject.NULL_STRING ? "null" : rtngUpdtUsr).append("]\n");

	buf.append("rtngUpdtTmstmp").append(": [").append(rtngUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(rtngUpdtTmstmp)).append(" (").append(rtngUpdtTmstmp).append(")]\n");

	buf.append("crRtngTierName").append(": [").append(crRtngTierName == RDSObject.NULL_STRING ? "null" : crRtngTierName).append("]\n");

	return buf.toString();
}

/**
 * The key flag is cleared so that setCrRtngAgncy and setCrRtngTier store their values without
 * rebuilding the key each time. A length is read before each of two version blocks, and the method
 * returns on zero, so an entry written with only the first block keeps crRtngTierName unset. The
 * finally block restores the flag and builds the key once, whether reading completed, returned
 * early or threw.
 */
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	int length = 0;
	try {
		updateCompositeKeyFlag = false;
		length = DataSerializerHelper.readInt(input);
		if (length == 0) {
			return;
		}
		v1_0fromData(input);
		length = DataSerializerHelper.readInt(input);
		if (length == 0) {
			return;
		}
		// The version 1.1 block adds only the tier name, read after all version 1.0 fields.
		v1_1fromData(input);
		DataSerializerHelper.skipFutureVersion(input);
	}
	finally {
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}
}

private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	// The read order must match v1_0toData field for field. Agency and tier arrive through their
	// setters, which at this point only store the values.
	setCrRtngAgncy(DataSerializerHelper.readString(input));

	setCrRtngVal(DataSerializerHelper.readString(input));

	setCrRtngTier(DataSerializerHelper.readString(input));

	setCrRtngWtch(DataSerializerHelper.readString(input));

	setCrRtngOutlk(DataSerializerHelper.readString(input));

	setCrRtngSolicitF(DataSerializerHelper.readString(input));

	setCrRtngStat(DataSerializerHelper.readString(input));

	setRtngInactvTmstmp(DataSerializer.readPrimitiveLong(input));

	setRtngCrtnUsr(DataSerializerHelper.readString(input));

	setRtngCrtnTmstmp(DataSerializer.readPrimitiveLong(input));

	setRtngUpdtUsr(DataSerializerHelper.readString(input));

	setRtngUpdtTmstmp(DataSerializer.readPrimitiveLong(input));

}

private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
	// Fills the one field that version 1.0 data lacks; when this block is absent the field stays
	// at the sentinel.
	setCrRtngTierName(DataSerializerHelper.readString(input));

}

/**
 * Writes the 1.0 fields and the 1.1 tier name in separate bulk blocks, each closed before the
 * next, then the end flag; fromData reads them in the same sequence.
 */
public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput = null;
	bulkOutput = DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	bulkOutput = DataSerializerHelper.getBulkOutput(output);
	v1_1toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
}

		/**
		 * Same order as v1_0fromData, with the four strings, the long and the remaining pairs
		 * interleaved exactly as they are read.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(crRtngAgncy, output);

			DataSerializerHelper.writeString(crRtngVal, output);

			DataSerializerHelper.writeString(crRtngTier, output);

			DataSerializerHelper.writeString(crRtngWtch, output);

			DataSerializerHelper.writeString(crRtngOutlk, output);

			DataSerializerHelper.writeString(crRtngSolicitF, output);

			DataSerializerHelper.writeString(crRtngStat, output);

			DataSerializer.writePrimitiveLong(rtngInactvTmstmp, output);

			DataSerializerHelper.writeString(rtngCrtnUsr, output);

			DataSerializer.writePrimitiveLong(rtngCrtnTmstmp, output);

			DataSerializerHelper.writeString(rtngUpdtUsr, output);

			DataSerializer.writePrimitiveLong(rtngUpdtTmstmp, output);

			}

		/**
		 * The tier name is the only field in this block, matching v1_1fromData.
		 */
		private void v1_1toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(crRtngTierName, output);

			}

	}

	/**
	 * Industry entry keyed by its agency alone. Unlike the rating entry it keeps no cached key:
	 * getKey concatenates indAgncy on each call, so the key always reflects the current field. Its
	 * serialized form has a single version block.
	 */
	public class CreditReferenceEntityIndImpl extends AbstractRDSModel.AbstractMultiEntryField implements CreditReferenceEntityInd, DataSerializable {
		private static final long serialVersionUID = 1L;
		protected CreditReferenceEntityIndImpl() {
			super(RDSReferenceEntityImpl.this);
		}
		/**
		 * Sets the agency field, which by itself forms the key used by the enclosing map.
		 */
		public CreditReferenceEntityIndImpl(String indAgncy) {
			super(RDSReferenceEntityImpl.this);
			this.indAgncy = indAgncy;
		}

		/**
		 * Built on each call; agency "X" gives "X", and a null agency gives the text "null".
		 */
		public String getKey() {
			return "" + indAgncy;
		} 

        /**
         * Only the agency is checked, by identity against the sentinel instance.
         */
        public boolean isValid() {
        	return  indAgncy != RDSObject.NULL_STRING;
        }

    	
    //----------------------------------------------------------------
    // Attribute:   indAgncy
    // Definition:  Industry Agency type.
    //----------------------------------------------------------------
		private String indAgncy = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   indName
    // Definition:  Industry Name
    //----------------------------------------------------------------
		private String indName = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   indShrtName
    // Definition:  Industry Short Name
    //----------------------------------------------------------------
		private String indShrtName = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   indPrntShrtName
    // Definition:  Industry Parent Short Name.
    //----------------------------------------------------------------
		private String indPrntShrtName = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   indInactvTmstmp
    // Definition:  Industry Inactive Timestamp
    //----------------------------------------------------------------
		private long indInactvTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   indCrtnUsr
    // Definition:  Industry Creation User.
    //----------------------------------------------------------------
		private String indCrtnUsr = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   indCrtnTmstmp
    // Definition:  Industry Creation Timestamp.
    //----------------------------------------------------------------
		private long indCrtnTmstmp = Long.MIN_VALUE;


    //----------------------------------------------------------------
    // Attribute:   indUpdtUsr
    // Definition:  Industry Update User.
    //----------------------------------------------------------------
		private String indUpdtUsr = RDSObject.NULL_STRING;


    //----------------------------------------------------------------
    // Attribute:   indUpdtTmstmp
    // Definition:  Industry Update Timestamp.
    //----------------------------------------------------------------
		private long indUpdtTmstmp = Long.MIN_VALUE;

		
		public String getIndAgncy() {
			return indAgncy;
		}

		/**
		 * The enclosing map does not re-key this entry when the agency changes here;
		 * removeCrRefEntInd then looks under the new value.
		 */
		public void setIndAgncy(String indAgncy) {
			this.indAgncy = indAgncy;
		}

		
		public String getIndName() {
			return indName;
		}

		public void setIndName(String indName) {
			this.indName = indName;
		}

		
		public String getIndShrtName() {
			return indShrtName;
		}

		public void setIndShrtName(String indShrtName) {
			this.indShrtName = indShrtName;
		}

		
		public String getIndPrntShrtName() {
			return indPrntShrtName;
		}

		public void setIndPrntShrtName(String indPrntShrtName) {
			this.indPrntShrtName = indPrntShrtName;
		}

		
		public long getIndInactvTmstmp() {
			return indInactvTmstmp;
		}

		public void setIndInactvTmstmp(long indInactvTmstmp) {
			this.indInactvTmstmp = indInactvTmstmp;
		}

		
		public String getIndCrtnUsr() {
			return indCrtnUsr;
		}

		public void setIndCrtnUsr(String indCrtnUsr) {
			this.indCrtnUsr = indCrtnUsr;
		}

		
		public long getIndCrtnTmstmp() {
			return indCrtnTmstmp;
		}

		public void setIndCrtnTmstmp(long indCrtnTmstmp) {
			this.indCrtnTmstmp = indCrtnTmstmp;
		}

		
		public String getIndUpdtUsr() {
			return indUpdtUsr;
		}

		public void setIndUpdtUsr(String indUpdtUsr) {
			this.indUpdtUsr = indUpdtUsr;
		}

		
		public long getIndUpdtTmstmp() {
			return indUpdtTmstmp;
		}

		public void setIndUpdtTmstmp(long indUpdtTmstmp) {
			this.indUpdtTmstmp = indUpdtTmstmp;
		}

		/**
		 * An agency longer than 10 characters throws IllegalStateException instead of being cut,
		 * and the checks after it do not run for this entry. The remaining fields are cut and
		 * logged as in the other fitAllStringLengths methods: the name at 100 characters and the
		 * rest at 10.
		 */
		public void fitAllStringLengths() {
			if (indAgncy != null && indAgncy.length() > 10) {
				throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".indAgncy");
			}
			if (indName != null && indName.length() > 100) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".indName" + ": expected [" + 100 + "] got " + indName + "[" + indName.length() + "]");
				indName = indName.substring(0, 100);
			}
			if (indShrtName != null && indShrtName.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".indShrtName" + ": expected [" + 10 + "] got " + indShrtName + "[" + indShrtName.length() + "]");
				indShrtName = indShrtName.substring(0, 10);
			}
			if (indPrntShrtName != null && indPrntShrtName.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".indPrntShrtName" + ": expected [" + 10 + "] got " + indPrntShrtName + "[" + indPrntShrtName.length() + "]");
				indPrntShrtName = indPrntShrtName.substring(0, 10);
			}
			if (indCrtnUsr != null && indCrtnUsr.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".indCrtnUsr" + ": expected [" + 10 + "] got " + indCrtnUsr + "[" + indCrtnUsr.length() + "]");
				indCrtnUsr = indCrtnUsr.substring(0, 10);
			}
			if (indUpdtUsr != null && indUpdtUsr.length() > 10) {
				logger.error("String length exceeded for " + this.getClass().getName() + ".indUpdtUsr" + ": expected [" + 10 + "] got " + indUpdtUsr + "[" + indUpdtUsr.length() + "]");
				indUpdtUsr = indUpdtUsr.substring(0, 10);
			}
		}



/**
 * Only the agency line is starred, since it is the whole key printed on the first line.
 */
public String objectAsString() {
	StringBuilder buf = new StringBuilder();
	buf.append("*key: [").append(getKey()).append("]\n");
	buf.append("*");
	buf.append("indAgncy").append(": [").append(indAgncy == RDSObject.NULL_STRING ? "null" : indAgncy).append("]\n");

	buf.append("indName").append(": [").append(indName == RDSObject.NULL_STRING ? "null" : indName).append("]\n");

	buf.append("indShrtName").append(": [").append(indShrtName == RDSObject.NULL_STRING ? "null" : indShrtName).append("]\n");

	buf.append("indPrntShrtName").append(": [").append(indPrntShrtName == RDSObject.NULL_STRING ? "null" : indPrntShrtName).append("]\n");

	// Timestamps print "null" only for Long.MIN_VALUE, otherwise as a Date with the raw number.
	buf.append("indInactvTmstmp").append(": [").append(indInactvTmstmp == Long.MIN_VALUE ? "null" : new Date(indInactvTmstmp)).append(" (").append(indInactvTmstmp).append(")]\n");

	buf.append("indCrtnUsr").append(": [").append(indCrtnUsr == RDSObject.NULL_STRING ? "null" : indCrtnUsr).append("]\n");

	buf.append("indCrtnTmstmp").append(": [").append(indCrtnTmstmp == Long.MIN_VALUE ? "null" : new Date(indCrtnTmstmp)).append(" (").append(indCrtnTmstmp).append(")]\n");

	buf.append("indUpdtUsr").append(": [").append(indUpdtUsr == RDSObject.NULL_STRING ? "null" : indUpdtUsr).append("]\n");

	buf.append("indUpdtTmstmp").append(": [").append(indUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(indUpdtTmstmp)).append(" (").append(indUpdtTmstmp).append(")]\n");

	return buf.toString();
}

/**
 * There is one known version block: an int, then, if it is non-zero, the fields and
 * skipFutureVersion. A zero int leaves every field at its default, including indAgncy, so the
 * enclosing entity files such an entry under the text of the unset agency. The catch only passes
 * the throwable on.
 */
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	int length = 0;
	try {
		length = DataSerializerHelper.readInt(input);
		if (length == 0) {
			return;
		}
		v1_0fromData(input);
		DataSerializerHelper.skipFutureVersion(input);
	} catch (Throwable t) {
		throw t;
	}
}

private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	// The read order must match v1_0toData exactly, with the three long timestamps at the same
	// positions.
	setIndAgncy(DataSerializerHelper.readString(input));

	setIndName(DataSerializerHelper.readString(input));

	setIndShrtName(DataSerializerHelper.readString(input));

	setIndPrntShrtName(DataSerializerHelper.readString(input));

	setIndInactvTmstmp(DataSerializer.readPrimitiveLong(input));

	setIndCrtnUsr(DataSerializerHelper.readString(input));

	setIndCrtnTmstmp(DataSerializer.readPrimitiveLong(input));

	setIndUpdtUsr(DataSerializerHelper.readString(input));

	setIndUpdtTmstmp(DataSerializer.readPrimitiveLong(input));

}

/**
 * Writes a single bulk block, closed before the end flag; fromData reads back exactly this one
 * block.
 */
public void toData(DataOutput output) throws IOException {
	BulkDataOutputStream bulkOutput = null;
	bulkOutput = DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();
	DataSerializerHelper.writeEndFlag(output);
}

		/**
		 * Same order as v1_0fromData: four strings, then the inactive timestamp, then creation and
		 * update user and timestamp pairs.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(indAgncy, output);

			DataSerializerHelper.writeString(indName, output);

			DataSerializerHelper.writeString(indShrtName, output);

			DataSerializerHelper.writeString(indPrntShrtName, output);

			DataSerializer.writePrimitiveLong(indInactvTmstmp, output);

			DataSerializerHelper.writeString(indCrtnUsr, output);

			DataSerializer.writePrimitiveLong(indCrtnTmstmp, output);

			DataSerializerHelper.writeString(indUpdtUsr, output);

			DataSerializer.writePrimitiveLong(indUpdtTmstmp, output);

			}

	}


}
