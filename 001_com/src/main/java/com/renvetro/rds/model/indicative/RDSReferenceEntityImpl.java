/*
 * Holds one credit reference entity record: an integer entityI, a block of string, int and long
 * attributes, and two keyed collections of nested CreditReferenceEntityRating and
 * CreditReferenceEntityInd entries. Unset values are marked by sentinels rather than by null.
 * Strings use the inherited NULL_STRING, compared by identity, and numbers use Integer.MIN_VALUE
 * or Long.MIN_VALUE; isValid and objectAsString test for these. Records cross process boundaries
 * through GemFire's DataSerializable protocol: toData writes the parent's fields, then a versioned
 * block of this class's fields with each nested entry's own versioned block inside it, and
 * fromData must read them back in exactly that order. getCacheKey copies an identifying subset of
 * the fields into a separate key object.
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

/**
 * The parent supplies RDSI, asOfD, validD, the two model version fields, srcSys, pubUserID and
 * iPAddress. This class reads them for isValid, objectAsString and getCacheKey, and relies on the
 * parent's own toData/fromData to carry them.
 */
public class RDSReferenceEntityImpl
  extends AbstractRDSTimeSeriesModelValue
  implements RDSReferenceEntity
{
  private static final Logger logger = Logger.getLogger(RDSReferenceEntityImpl.class);
  /**
   * The constructor copies these two numbers into the inherited version fields, and getCacheKey
   * passes them on to the key.
   */
  public static final int MODEL_MAJOR_VERSION = 1;
  public static final int MODEL_MINOR_VERSION = 0;
  private static final long serialVersionUID = 1L;
  
  /**
   * Stamps the inherited version fields with 1 and 0, matching the constants above. The
   * no-argument form is also what the registered Instantiator calls before fromData fills the
   * object.
   */
  public RDSReferenceEntityImpl()
  {
    this.modelMajorVersion = 1;
    this.modelMinorVersion = 0;
  }
  
  /**
   * Rating entries keyed by each entry's getKey() at the moment it is stored. The map keeps that
   * key even if the entry's key fields change later, so set the key fields before adding an entry,
   * or remove it and add it again. The map is wrapped in Collections.synchronizedMap, so single
   * put/get/remove calls are synchronized on the map.
   */
  private Map<String, RDSReferenceEntity.CreditReferenceEntityRating> crRefEntRtngMap = Collections.synchronizedMap(new HashMap(2));
  
  /**
   * Returns null when no entry is stored under the key. Rating keys have the form crRtngAgncy +
   * "^" + crRtngTier.
   */
  public RDSReferenceEntity.CreditReferenceEntityRating getCrRefEntRtng(String key)
  {
    return (RDSReferenceEntity.CreditReferenceEntityRating)this.crRefEntRtngMap.get(key);
  }
  
  /**
   * A null argument is ignored. An entry whose key is already present replaces the older one, so
   * at most one rating exists per key.
   */
  public void setCrRefEntRtng(RDSReferenceEntity.CreditReferenceEntityRating crRefEntRtng)
  {
    if (crRefEntRtng != null) {
      this.crRefEntRtngMap.put(crRefEntRtng.getKey(), crRefEntRtng);
    }
  }
  
  /**
   * Builds a new HashSet from the map's entry view. Adding to or removing from the returned set
   * leaves the map unchanged.
   */
  public Set<Map.Entry<String, RDSReferenceEntity.CreditReferenceEntityRating>> entriesCrRefEntRtng()
  {
    return new HashSet(this.crRefEntRtngMap.entrySet());
  }
  
  /**
   * Returns a new set of the current keys, so changes to the result do not reach the map.
   */
  public Set<String> keysCrRefEntRtng()
  {
    return new HashSet(this.crRefEntRtngMap.keySet());
  }
  
  /**
   * Returns a new list of the current entries. Its order follows the HashMap's iteration order,
   * which is not insertion order.
   */
  public Collection<RDSReferenceEntity.CreditReferenceEntityRating> valuesCrRefEntRtng()
  {
    return new ArrayList(this.crRefEntRtngMap.values());
  }
  
  /**
   * Removes by the entry's current getKey(). If its key fields changed after it was stored, this
   * looks under the new key and leaves the old mapping in place. A null argument is ignored.
   */
  public void removeCrRefEntRtng(RDSReferenceEntity.CreditReferenceEntityRating crRefEntRtng)
  {
    if (crRefEntRtng != null) {
      this.crRefEntRtngMap.remove(crRefEntRtng.getKey());
    }
  }
  
  /**
   * Indicator entries keyed by indAgncy, converted to a string. They follow the same storage,
   * replacement and snapshot rules as the rating map above.
   */
  private Map<String, RDSReferenceEntity.CreditReferenceEntityInd> crRefEntIndMap = Collections.synchronizedMap(new HashMap(2));
  
  public RDSReferenceEntity.CreditReferenceEntityInd getCrRefEntInd(String key)
  {
    return (RDSReferenceEntity.CreditReferenceEntityInd)this.crRefEntIndMap.get(key);
  }
  
  /**
   * Null is ignored. A second entry with the same indAgncy replaces the first.
   */
  public void setCrRefEntInd(RDSReferenceEntity.CreditReferenceEntityInd crRefEntInd)
  {
    if (crRefEntInd != null) {
      this.crRefEntIndMap.put(crRefEntInd.getKey(), crRefEntInd);
    }
  }
  
  public Set<Map.Entry<String, RDSReferenceEntity.CreditReferenceEntityInd>> entriesCrRefEntInd()
  {
    return new HashSet(this.crRefEntIndMap.entrySet());
  }
  
  public Set<String> keysCrRefEntInd()
  {
    return new HashSet(this.crRefEntIndMap.keySet());
  }
  
  public Collection<RDSReferenceEntity.CreditReferenceEntityInd> valuesCrRefEntInd()
  {
    return new ArrayList(this.crRefEntIndMap.values());
  }
  
  public void removeCrRefEntInd(RDSReferenceEntity.CreditReferenceEntityInd crRefEntInd)
  {
    if (crRefEntInd != null) {
      this.crRefEntIndMap.remove(crRefEntInd.getKey());
    }
  }
  
  /**
   * Converts entityI to its decimal text. An unset entity therefore yields the text of
   * Integer.MIN_VALUE rather than null, so callers must check isValid to tell these apart.
   */
  public String getIdentifier()
  {
    return "" + this.entityI;
  }
  
  /**
   * A record is valid only when both inherited dates are non-negative, entityI has been set, and
   * every nested rating and indicator is itself valid. Empty maps pass. Any single failure returns
   * false at once.
   */
  public boolean isValid()
  {
    // A negative asOfD or validD fails here. Long.MIN_VALUE is negative, so this check also
    // rejects dates that were never set.
    if ((getAsOfD() < 0L) || (getValidD() < 0L)) {
      return false;
    }
    // Integer.MIN_VALUE is the "unset" sentinel for entityI. Any other int, including zero or a
    // negative number, passes this check.
    if (this.entityI == Integer.MIN_VALUE) {
      return false;
    }
    // Each rating must have both crRtngAgncy and crRtngTier set. Each indicator, checked in the
    // next loop, must have indAgncy set.
    Collection<RDSReferenceEntity.CreditReferenceEntityRating> crRefEntRtngValues = this.crRefEntRtngMap.values();
    for (RDSReferenceEntity.CreditReferenceEntityRating v : crRefEntRtngValues) {
      if (!v.isValid()) {
        return false;
      }
    }
    Collection<RDSReferenceEntity.CreditReferenceEntityInd> crRefEntIndValues = this.crRefEntIndMap.values();
    for (RDSReferenceEntity.CreditReferenceEntityInd v : crRefEntIndValues) {
      if (!v.isValid()) {
        return false;
      }
    }
    return true;
  }
  
  /**
   * Every string field starts as the shared NULL_STRING instance. objectAsString compares against
   * it with ==, so a separate string with equal contents is treated as a real value.
   */
  private String actionC = NULL_STRING;
  /**
   * Integer.MIN_VALUE marks "not set". isValid rejects an entity still holding it, and
   * objectAsString prints "null" for it.
   */
  private int entityI = Integer.MIN_VALUE;
  private String crRefEntNam = NULL_STRING;
  private String crRefEntLgl = NULL_STRING;
  private String crRefEntPrntNam = NULL_STRING;
  private String crRefEntMARXTckr = NULL_STRING;
  private String crRefEntBlmbCrpTckr = NULL_STRING;
  private String crRefEntMarkItTckr = NULL_STRING;
  private String crRefEntBlmbEqTckr = NULL_STRING;
  private String crRefEntCntryNam = NULL_STRING;
  private String crRefEntCntryC = NULL_STRING;
  private String crRefEntCrcyC = NULL_STRING;
  private String crRefEntDefCrcyC = NULL_STRING;
  private String crRefEntRegnNam = NULL_STRING;
  private String crRefEntRegnC = NULL_STRING;
  private String crRefEntRegnTyp = NULL_STRING;
  private String crRefEntREDCLIP = NULL_STRING;
  private String crRefEntTyp = NULL_STRING;
  private String crDrvTrdDesk = NULL_STRING;
  private String crRefEntMARXSctrNam = NULL_STRING;
  /**
   * This long and the two timestamps below use Long.MIN_VALUE as "not set". When set,
   * objectAsString formats them as java.util.Date, so they are read as epoch milliseconds.
   */
  private long crRefEntScrubD = Long.MIN_VALUE;
  /**
   * Same Integer.MIN_VALUE sentinel as entityI, but isValid does not require this field to be set.
   */
  private int crRefEntSicC = Integer.MIN_VALUE;
  private String crRefEntCmmnt = NULL_STRING;
  private long crRefEntCrtnTmstmp = Long.MIN_VALUE;
  private String crRefEntCrtnUsr = NULL_STRING;
  private long crRefEntUpdtTmstmp = Long.MIN_VALUE;
  private String crRefEntUpdtUsr = NULL_STRING;
  
  public String getActionC()
  {
    return this.actionC;
  }
  
  public void setActionC(String actionC)
  {
    this.actionC = actionC;
  }
  
  public int getEntityI()
  {
    return this.entityI;
  }
  
  public void setEntityI(int entityI)
  {
    this.entityI = entityI;
  }
  
  public String getCrRefEntNam()
  {
    return this.crRefEntNam;
  }
  
  public void setCrRefEntNam(String crRefEntNam)
  {
    this.crRefEntNam = crRefEntNam;
  }
  
  public String getCrRefEntLgl()
  {
    return this.crRefEntLgl;
  }
  
  public void setCrRefEntLgl(String crRefEntLgl)
  {
    this.crRefEntLgl = crRefEntLgl;
  }
  
  public String getCrRefEntPrntNam()
  {
    return this.crRefEntPrntNam;
  }
  
  public void setCrRefEntPrntNam(String crRefEntPrntNam)
  {
    this.crRefEntPrntNam = crRefEntPrntNam;
  }
  
  public String getCrRefEntMARXTckr()
  {
    return this.crRefEntMARXTckr;
  }
  
  public void setCrRefEntMARXTckr(String crRefEntMARXTckr)
  {
    this.crRefEntMARXTckr = crRefEntMARXTckr;
  }
  
  public String getCrRefEntBlmbCrpTckr()
  {
    return this.crRefEntBlmbCrpTckr;
  }
  
  public void setCrRefEntBlmbCrpTckr(String crRefEntBlmbCrpTckr)
  {
    this.crRefEntBlmbCrpTckr = crRefEntBlmbCrpTckr;
  }
  
  public String getCrRefEntMarkItTckr()
  {
    return this.crRefEntMarkItTckr;
  }
  
  public void setCrRefEntMarkItTckr(String crRefEntMarkItTckr)
  {
    this.crRefEntMarkItTckr = crRefEntMarkItTckr;
  }
  
  public String getCrRefEntBlmbEqTckr()
  {
    return this.crRefEntBlmbEqTckr;
  }
  
  public void setCrRefEntBlmbEqTckr(String crRefEntBlmbEqTckr)
  {
    this.crRefEntBlmbEqTckr = crRefEntBlmbEqTckr;
  }
  
  public String getCrRefEntCntryNam()
  {
    return this.crRefEntCntryNam;
  }
  
  public void setCrRefEntCntryNam(String crRefEntCntryNam)
  {
    this.crRefEntCntryNam = crRefEntCntryNam;
  }
  
  public String getCrRefEntCntryC()
  {
    return this.crRefEntCntryC;
  }
  
  public void setCrRefEntCntryC(String crRefEntCntryC)
  {
    this.crRefEntCntryC = crRefEntCntryC;
  }
  
  public String getCrRefEntCrcyC()
  {
    return this.crRefEntCrcyC;
  }
  
  public void setCrRefEntCrcyC(String crRefEntCrcyC)
  {
    this.crRefEntCrcyC = crRefEntCrcyC;
  }
  
  public String getCrRefEntDefCrcyC()
  {
    return this.crRefEntDefCrcyC;
  }
  
  public void setCrRefEntDefCrcyC(String crRefEntDefCrcyC)
  {
    this.crRefEntDefCrcyC = crRefEntDefCrcyC;
  }
  
  public String getCrRefEntRegnNam()
  {
    return this.crRefEntRegnNam;
  }
  
  public void setCrRefEntRegnNam(String crRefEntRegnNam)
  {
    this.crRefEntRegnNam = crRefEntRegnNam;
  }
  
  public String getCrRefEntRegnC()
  {
    return this.crRefEntRegnC;
  }
  
  public void setCrRefEntRegnC(String crRefEntRegnC)
  {
    this.crRefEntRegnC = crRefEntRegnC;
  }
  
  public String getCrRefEntRegnTyp()
  {
    return this.crRefEntRegnTyp;
  }
  
  public void setCrRefEntRegnTyp(String crRefEntRegnTyp)
  {
    this.crRefEntRegnTyp = crRefEntRegnTyp;
  }
  
  public String getCrRefEntREDCLIP()
  {
    return this.crRefEntREDCLIP;
  }
  
  public void setCrRefEntREDCLIP(String crRefEntREDCLIP)
  {
    this.crRefEntREDCLIP = crRefEntREDCLIP;
  }
  
  public String getCrRefEntTyp()
  {
    return this.crRefEntTyp;
  }
  
  public void setCrRefEntTyp(String crRefEntTyp)
  {
    this.crRefEntTyp = crRefEntTyp;
  }
  
  public String getCrDrvTrdDesk()
  {
    return this.crDrvTrdDesk;
  }
  
  public void setCrDrvTrdDesk(String crDrvTrdDesk)
  {
    this.crDrvTrdDesk = crDrvTrdDesk;
  }
  
  public String getCrRefEntMARXSctrNam()
  {
    return this.crRefEntMARXSctrNam;
  }
  
  public void setCrRefEntMARXSctrNam(String crRefEntMARXSctrNam)
  {
    this.crRefEntMARXSctrNam = crRefEntMARXSctrNam;
  }
  
  public long getCrRefEntScrubD()
  {
    return this.crRefEntScrubD;
  }
  
  public void setCrRefEntScrubD(long crRefEntScrubD)
  {
    this.crRefEntScrubD = crRefEntScrubD;
  }
  
  public int getCrRefEntSicC()
  {
    return this.crRefEntSicC;
  }
  
  public void setCrRefEntSicC(int crRefEntSicC)
  {
    this.crRefEntSicC = crRefEntSicC;
  }
  
  public String getCrRefEntCmmnt()
  {
    return this.crRefEntCmmnt;
  }
  
  public void setCrRefEntCmmnt(String crRefEntCmmnt)
  {
    this.crRefEntCmmnt = crRefEntCmmnt;
  }
  
  public long getCrRefEntCrtnTmstmp()
  {
    return this.crRefEntCrtnTmstmp;
  }
  
  public void setCrRefEntCrtnTmstmp(long crRefEntCrtnTmstmp)
  {
    this.crRefEntCrtnTmstmp = crRefEntCrtnTmstmp;
  }
  
  public String getCrRefEntCrtnUsr()
  {
    return this.crRefEntCrtnUsr;
  }
  
  public void setCrRefEntCrtnUsr(String crRefEntCrtnUsr)
  {
    this.crRefEntCrtnUsr = crRefEntCrtnUsr;
  }
  
  public long getCrRefEntUpdtTmstmp()
  {
    return this.crRefEntUpdtTmstmp;
  }
  
  public void setCrRefEntUpdtTmstmp(long crRefEntUpdtTmstmp)
  {
    this.crRefEntUpdtTmstmp = crRefEntUpdtTmstmp;
  }
  
  public String getCrRefEntUpdtUsr()
  {
    return this.crRefEntUpdtUsr;
  }
  
  public void setCrRefEntUpdtUsr(String crRefEntUpdtUsr)
  {
    this.crRefEntUpdtUsr = crRefEntUpdtUsr;
  }
  
  /**
   * Calls fitAllStringLengths on every rating entry and then on every indicator entry, casting
   * each to its Impl class. An entry of any other implementation raises ClassCastException. Both
   * Impl versions shown have empty bodies.
   */
  public void fitAllStringLengths()
  {
    Iterator<RDSReferenceEntity.CreditReferenceEntityRating> crRefEntRtngIter = this.crRefEntRtngMap
    

      .values().iterator();
    	

    while (crRefEntRtngIter.hasNext())
    	
    {

      RDSReferenceEntity.CreditReferenceEntityRating obj = (RDSReferenceEntity.CreditReferenceEntityRating)crRefEntRtngIter.next();
      ((CreditReferenceEntityRatingImpl)obj).fitAllStringLengths();	
    }		
    Iterator<RDSReferenceEntity.CreditReferenceEntityInd> crRefEntIndIter = this.crRefEntIndMap
    

      .values().iterator();
    	

    while (crRefEntIndIter.hasNext())
    	
    {

      RDSReferenceEntity.CreditReferenceEntityInd obj = (RDSReferenceEntity.CreditReferenceEntityInd)crRefEntIndIter.next();
      ((CreditReferenceEntityIndImpl)obj).fitAllStringLengths();	
    }	
  }

  /**
   * Builds a multi-line dump, one "name: [value]" line per field, for logging or inspection.
   * Sentinel values print as "null", and dates print both as Date and as raw millis. Nested
   * entries then follow, each group wrapped in header and footer lines.
   */
  public String objectAsString()
  {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    // The two inherited dates are shown as Date only when greater than zero, unlike the fields
    // below, which test for the MIN_VALUE sentinel. An asOfD of 0 prints "[null (0)]".
    buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
    buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
    buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
    // The asterisk has no newline, so it prefixes the next line, giving for example "*entityI:
    // [42]". This marks entityI as the field behind getIdentifier.
    buf.append("*");
    buf.append("entityI").append(": [").append(this.entityI == Integer.MIN_VALUE ? "null" : Integer.valueOf(this.entityI)).append("]\n");
    buf.append("crRefEntNam").append(": [").append(this.crRefEntNam == NULL_STRING ? "null" : this.crRefEntNam).append("]\n");
    buf.append("crRefEntLgl").append(": [").append(this.crRefEntLgl == NULL_STRING ? "null" : this.crRefEntLgl).append("]\n");
    buf.append("crRefEntPrntNam").append(": [").append(this.crRefEntPrntNam == NULL_STRING ? "null" : this.crRefEntPrntNam).append("]\n");
    buf.append("crRefEntMARXTckr").append(": [").append(this.crRefEntMARXTckr == NULL_STRING ? "null" : this.crRefEntMARXTckr).append("]\n");
    buf.append("crRefEntBlmbCrpTckr").append(": [").append(this.crRefEntBlmbCrpTckr == NULL_STRING ? "null" : this.crRefEntBlmbCrpTckr).append("]\n");
    buf.append("crRefEntMarkItTckr").append(": [").append(this.crRefEntMarkItTckr == NULL_STRING ? "null" : this.crRefEntMarkItTckr).append("]\n");
    buf.append("crRefEntBlmbEqTckr").append(": [").append(this.crRefEntBlmbEqTckr == NULL_STRING ? "null" : this.crRefEntBlmbEqTckr).append("]\n");
    buf.append("crRefEntCntryNam").append(": [").append(this.crRefEntCntryNam == NULL_STRING ? "null" : this.crRefEntCntryNam).append("]\n");
    buf.append("crRefEntCntryC").append(": [").append(this.crRefEntCntryC == NULL_STRING ? "null" : this.crRefEntCntryC).append("]\n");
    buf.append("crRefEntCrcyC").append(": [").append(this.crRefEntCrcyC == NULL_STRING ? "null" : this.crRefEntCrcyC).append("]\n");
    buf.append("crRefEntDefCrcyC").append(": [").append(this.crRefEntDefCrcyC == NULL_STRING ? "null" : this.crRefEntDefCrcyC).append("]\n");
    buf.append("crRefEntRegnNam").append(": [").append(this.crRefEntRegnNam == NULL_STRING ? "null" : this.crRefEntRegnNam).append("]\n");
    buf.append("crRefEntRegnC").append(": [").append(this.crRefEntRegnC == NULL_STRING ? "null" : this.crRefEntRegnC).append("]\n");
    buf.append("crRefEntRegnTyp").append(": [").append(this.crRefEntRegnTyp == NULL_STRING ? "null" : this.crRefEntRegnTyp).append("]\n");
    buf.append("crRefEntREDCLIP").append(": [").append(this.crRefEntREDCLIP == NULL_STRING ? "null" : this.crRefEntREDCLIP).append("]\n");
    buf.append("crRefEntTyp").append(": [").append(this.crRefEntTyp == NULL_STRING ? "null" : this.crRefEntTyp).append("]\n");
    buf.append("crDrvTrdDesk").append(": [").append(this.crDrvTrdDesk == NULL_STRING ? "null" : this.crDrvTrdDesk).append("]\n");
    buf.append("crRefEntMARXSctrNam").append(": [").append(this.crRefEntMARXSctrNam == NULL_STRING ? "null" : this.crRefEntMARXSctrNam).append("]\n");
    // For example, a crRefEntScrubD of 0 prints the epoch Date followed by " (0)", because only
    // Long.MIN_VALUE is treated as unset here.
    buf.append("crRefEntScrubD").append(": [").append(this.crRefEntScrubD == Long.MIN_VALUE ? "null" : new Date(this.crRefEntScrubD)).append(" (").append(this.crRefEntScrubD).append(")]\n");
    buf.append("crRefEntSicC").append(": [").append(this.crRefEntSicC == Integer.MIN_VALUE ? "null" : Integer.valueOf(this.crRefEntSicC)).append("]\n");
    buf.append("crRefEntCmmnt").append(": [").append(this.crRefEntCmmnt == NULL_STRING ? "null" : this.crRefEntCmmnt).append("]\n");
    buf.append("crRefEntCrtnTmstmp").append(": [").append(this.crRefEntCrtnTmstmp == Long.MIN_VALUE ? "null" : new Date(this.crRefEntCrtnTmstmp)).append(" (").append(this.crRefEntCrtnTmstmp).append(")]\n");
    buf.append("crRefEntCrtnUsr").append(": [").append(this.crRefEntCrtnUsr == NULL_STRING ? "null" : this.crRefEntCrtnUsr).append("]\n");
    buf.append("crRefEntUpdtTmstmp").append(": [").append(this.crRefEntUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(this.crRefEntUpdtTmstmp)).append(" (").append(this.crRefEntUpdtTmstmp).append(")]\n");
    buf.append("crRefEntUpdtUsr").append(": [").append(this.crRefEntUpdtUsr == NULL_STRING ? "null" : this.crRefEntUpdtUsr).append("]\n");
    // Each entry appends its own dump, which begins with its "*key" line. Entries appear in the
    // map's iteration order.
    buf.append("==  crRefEntRtng entries ==\n");
    Collection<RDSReferenceEntity.CreditReferenceEntityRating> values = this.crRefEntRtngMap.values();
    for (RDSReferenceEntity.CreditReferenceEntityRating v : values) {
      buf.append(v.objectAsString());
    }
    buf.append("== crRefEntRtng ==\n");
    
    buf.append("==  crRefEntInd entries ==\n");
    Collection<RDSReferenceEntity.CreditReferenceEntityInd> values1 = this.crRefEntIndMap.values();
    for (RDSReferenceEntity.CreditReferenceEntityInd v : values1) {
      buf.append(v.objectAsString());
    }
    buf.append("== crRefEntInd ==\n");
    
    return buf.toString();
  }
  
  /**
   * Builds the lookup key for this record from the inherited identity fields, entityI, and five
   * identifier strings: the MARX, BlmbCrp, MarkIt and BlmbEq tickers and crRefEntREDCLIP. Other
   * attributes and the nested maps are not copied into the key, so changing them does not change
   * what this method puts into the key.
   */
  public RDSModel getCacheKey()
  {
    RDSReferenceEntityKey rDSReferenceEntityKey = new RDSReferenceEntityKey();
    rDSReferenceEntityKey.setRDSI(getRDSI());
    rDSReferenceEntityKey.setAsOfD(getAsOfD());
    rDSReferenceEntityKey.setValidD(getValidD());
    rDSReferenceEntityKey.setModelMajorVersion(this.modelMajorVersion);
    rDSReferenceEntityKey.setModelMinorVersion(this.modelMinorVersion);
    rDSReferenceEntityKey.setSrcSys(this.srcSys);
    rDSReferenceEntityKey.setPubUserID(this.pubUserID);
    rDSReferenceEntityKey.setIPAddress(this.iPAddress);
    rDSReferenceEntityKey.setEntityI(this.entityI);
    rDSReferenceEntityKey.setCrRefEntMARXTckr(this.crRefEntMARXTckr);
    rDSReferenceEntityKey.setCrRefEntBlmbCrpTckr(this.crRefEntBlmbCrpTckr);
    rDSReferenceEntityKey.setCrRefEntMarkItTckr(this.crRefEntMarkItTckr);
    rDSReferenceEntityKey.setCrRefEntBlmbEqTckr(this.crRefEntBlmbEqTckr);
    rDSReferenceEntityKey.setCrRefEntREDCLIP(this.crRefEntREDCLIP);
    return rDSReferenceEntityKey;
  }
  
  /**
   * Runs once, when the class loads. A GemFire DataSerializer can only rebuild this type through
   * the registered Instantiator, so the class must be loaded before a peer sends one of these
   * records.
   */
  static
  {
    // GemFire uses 48 as the wire id for this class. It must not collide with the id of any other
    // Instantiator registered in the same distributed system.
    Instantiator.register(new Instantiator(RDSReferenceEntityImpl.class, 48)
    {
      public DataSerializable newInstance()
      {
        return new RDSReferenceEntityImpl();
      }
    });
  }
  
  /**
   * Reads in the reverse of toData: first the parent's fields, then one int. A zero int means no
   * v1.0 block follows, and the object keeps its constructor defaults. Otherwise the v1.0 fields
   * and nested entries are read, and skipFutureVersion is called before returning.
   */
  public void fromData(DataInput input)
    throws IOException, ClassNotFoundException
  {
    // Must come first because toData writes the parent's fields before this class's block.
    // Reordering either side would misalign every field that follows.
    super.fromData(input);
    int length = 0;
    try
    {
      // This int precedes the block that toData writes through the bulk stream. Zero is the only
      // value given special meaning here.
      length = DataSerializerHelper.readInt(input);
      if (length == 0) {
        return;
      }
      v1_0fromData(input);
      
      // Runs after the known block has been read. This is the same closing call the nested entries
      // make after their known blocks.
      DataSerializerHelper.skipFutureVersion(input);
    }
    catch (Throwable e)
    {
		throw e;
    }

  }
  
  /**
   * Field order must match v1_0toData exactly: strings through DataSerializerHelper.readString,
   * ints and longs through DataSerializer's primitive readers. Each value goes through its public
   * setter, so any logic added to a setter also runs during deserialization.
   */
  private void v1_0fromData(DataInput input)
    throws IOException, ClassNotFoundException
  {
    setActionC(DataSerializerHelper.readString(input));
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
    setCrRefEntScrubD(DataSerializer.readPrimitiveLong(input));
    setCrRefEntSicC(DataSerializer.readPrimitiveInt(input));
    setCrRefEntCmmnt(DataSerializerHelper.readString(input));
    setCrRefEntCrtnTmstmp(DataSerializer.readPrimitiveLong(input));
    setCrRefEntCrtnUsr(DataSerializerHelper.readString(input));
    setCrRefEntUpdtTmstmp(DataSerializer.readPrimitiveLong(input));
    setCrRefEntUpdtUsr(DataSerializerHelper.readString(input));
    
    // A count of entries follows, then each entry's own serialized form. A count of zero leaves
    // the map untouched, and a count of 3 runs the loop three times.
    int crRefEntRtngSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < crRefEntRtngSize; i++)
    {
      // The Impl classes are non-static inner classes, so each entry created here is bound to this
      // entity as its enclosing instance.
      CreditReferenceEntityRatingImpl value = new CreditReferenceEntityRatingImpl();
      value.fromData(input);
      // The entry is stored under the key it computed during its own fromData. If two serialized
      // ratings share crRtngAgncy and crRtngTier, the later one replaces the earlier.
      setCrRefEntRtng(value);
    }
    int crRefEntIndSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < crRefEntIndSize; i++)
    {
      CreditReferenceEntityIndImpl value = new CreditReferenceEntityIndImpl();
      value.fromData(input);
      setCrRefEntInd(value);
    }
  }
  
  /**
   * Writes the parent's fields, then this class's v1.0 block through a bulk stream, then an end
   * flag on the raw output. fromData depends on this exact sequence.
   */
  public void toData(DataOutput output)
    throws IOException
  {
    super.toData(output);
    
    BulkDataOutputStream bulkOutput = null;
    

    // v1_0toData writes into the stream returned by getBulkOutput, which is closed before the end
    // flag goes to the raw output. Nested entries write their own blocks and end flags inside this
    // one.
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();
    

    DataSerializerHelper.writeEndFlag(output);
  }
  
  /**
   * Writes fields in the order v1_0fromData reads them. Adding, removing or reordering a field
   * here without the same change there corrupts everything after it. The rating class shows how a
   * further field is carried instead: a separate later block, read only when its leading int is
   * nonzero.
   */
  private void v1_0toData(DataOutput output)
    throws IOException
  {
    DataSerializerHelper.writeString(this.actionC, output);
    // Sentinels are written as ordinary values. For example, an unset entityI goes out as
    // Integer.MIN_VALUE and is restored as that same sentinel.
    DataSerializer.writePrimitiveInt(this.entityI, output);
    DataSerializerHelper.writeString(this.crRefEntNam, output);
    DataSerializerHelper.writeString(this.crRefEntLgl, output);
    DataSerializerHelper.writeString(this.crRefEntPrntNam, output);
    DataSerializerHelper.writeString(this.crRefEntMARXTckr, output);
    DataSerializerHelper.writeString(this.crRefEntBlmbCrpTckr, output);
    DataSerializerHelper.writeString(this.crRefEntMarkItTckr, output);
    DataSerializerHelper.writeString(this.crRefEntBlmbEqTckr, output);
    DataSerializerHelper.writeString(this.crRefEntCntryNam, output);
    DataSerializerHelper.writeString(this.crRefEntCntryC, output);
    DataSerializerHelper.writeString(this.crRefEntCrcyC, output);
    DataSerializerHelper.writeString(this.crRefEntDefCrcyC, output);
    DataSerializerHelper.writeString(this.crRefEntRegnNam, output);
    DataSerializerHelper.writeString(this.crRefEntRegnC, output);
    DataSerializerHelper.writeString(this.crRefEntRegnTyp, output);
    DataSerializerHelper.writeString(this.crRefEntREDCLIP, output);
    DataSerializerHelper.writeString(this.crRefEntTyp, output);
    DataSerializerHelper.writeString(this.crDrvTrdDesk, output);
    DataSerializerHelper.writeString(this.crRefEntMARXSctrNam, output);
    DataSerializer.writePrimitiveLong(this.crRefEntScrubD, output);
    DataSerializer.writePrimitiveInt(this.crRefEntSicC, output);
    DataSerializerHelper.writeString(this.crRefEntCmmnt, output);
    DataSerializer.writePrimitiveLong(this.crRefEntCrtnTmstmp, output);
    DataSerializerHelper.writeString(this.crRefEntCrtnUsr, output);
    DataSerializer.writePrimitiveLong(this.crRefEntUpdtTmstmp, output);
    DataSerializerHelper.writeString(this.crRefEntUpdtUsr, output);
    
    // The size is written before the entries, and the reader loops exactly that many times. If the
    // map changed between size() and the loop, the count and the entries written would disagree.
    DataSerializerHelper.writeInt(this.crRefEntRtngMap.size(), output);
    Collection<RDSReferenceEntity.CreditReferenceEntityRating> crRefEntRtngvalues = this.crRefEntRtngMap
    
      .values();
    		
    // Every stored rating must be a CreditReferenceEntityRatingImpl, or this cast throws
    // ClassCastException while serializing.
    for (RDSReferenceEntity.CreditReferenceEntityRating crRefEntRtngvalue : crRefEntRtngvalues) {
       ((CreditReferenceEntityRatingImpl)crRefEntRtngvalue)
        .toData(output);
    }
    // Same count-then-entries layout as the ratings, and the same requirement that each entry be
    // the Impl class.
    DataSerializerHelper.writeInt(this.crRefEntIndMap.size(), output);
    Collection<RDSReferenceEntity.CreditReferenceEntityInd> crRefEntIndvalues = this.crRefEntIndMap
    
      .values();
    		
    for (RDSReferenceEntity.CreditReferenceEntityInd crRefEntIndvalue : crRefEntIndvalues) {
       ((CreditReferenceEntityIndImpl)crRefEntIndvalue)
        .toData(output);
    }
  }
  
  /**
   * The standard Java serialization path, separate from GemFire's toData/fromData. It restores the
   * non-transient fields, including both maps, by default rules.
   */
  private void readObject(ObjectInputStream in)
    throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
  }
  
  /**
   * One rating attached to an entity, identified by the pair crRtngAgncy and crRtngTier. Its
   * serialized form has two version blocks: v1.0 with the original fields, and v1.1 with
   * crRtngTierName alone.
   */
  public class CreditReferenceEntityRatingImpl
    extends AbstractRDSModel.AbstractMultiEntryField
    implements RDSReferenceEntity.CreditReferenceEntityRating, DataSerializable
  {
    private static final long serialVersionUID = 1L;
    /**
     * Cached form of the key. It is transient, so Java serialization does not carry it; readObject
     * and fromData rebuild it from the two key fields.
     */
    private transient String compositeKey;
    
    /**
     * Used by the enclosing entity's fromData. It leaves both key fields at NULL_STRING, and
     * compositeKey stays null until a key setter, fromData or readObject computes it.
     */
    protected CreditReferenceEntityRatingImpl()
    {
      super();
    }
    
    /**
     * Sets both key fields directly and then computes the composite key once. This constructor is
     * the usual way to create an entry ready for setCrRefEntRtng.
     */
    public CreditReferenceEntityRatingImpl(String crRtngAgncy, String crRtngTier)
    {
      super();
      this.crRtngAgncy = crRtngAgncy;
      this.crRtngTier = crRtngTier;
      updateCompositeKey();
    }
    
    /**
     * Concatenates the two key fields with "^". For example, crRtngAgncy "A1" and crRtngTier "T2"
     * give "A1^T2". A null field contributes the text "null".
     */
    private void updateCompositeKey()
    {
      this.compositeKey = ("" + this.crRtngAgncy + "^" + this.crRtngTier);
    }

    /**
     * Recomputes the transient key after default deserialization, so getKey never returns a stale
     * or null value after Java serialization.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
      in.defaultReadObject();
      updateCompositeKey();
    }
    
    public String getKey()
    {
      return this.compositeKey;
    }
    
    /**
     * Valid only when neither key field is still the NULL_STRING sentinel. The other fields may be
     * left unset.
     */
    public boolean isValid()
    {
      return (this.crRtngAgncy != RDSObject.NULL_STRING) && (this.crRtngTier != RDSObject.NULL_STRING);
    }
    
    private String crRtngAgncy = RDSObject.NULL_STRING;
    private String crRtngVal = RDSObject.NULL_STRING;
    private String crRtngTier = RDSObject.NULL_STRING;
    private String crRtngWtch = RDSObject.NULL_STRING;
    private String crRtngOutlk = RDSObject.NULL_STRING;
    private String crRtngSolicitF = RDSObject.NULL_STRING;
    private String crRtngStat = RDSObject.NULL_STRING;
    private long rtngInactvTmstmp = Long.MIN_VALUE;
    private String rtngCrtnUsr = RDSObject.NULL_STRING;
    private long rtngCrtnTmstmp = Long.MIN_VALUE;
    private String rtngUpdtUsr = RDSObject.NULL_STRING;
    private long rtngUpdtTmstmp = Long.MIN_VALUE;
    private String crRtngTierName = RDSObject.NULL_STRING;
    
    public String getCrRtngAgncy()
    {
      return this.crRtngAgncy;
    }
    
    /**
     * Changing a key field refreshes compositeKey immediately. An entry already stored in the
     * entity's map stays under its old key.
     */
    public void setCrRtngAgncy(String crRtngAgncy)
    {
      this.crRtngAgncy = crRtngAgncy;
      updateCompositeKey();
    }
    
    public String getCrRtngVal()
    {
      return this.crRtngVal;
    }
    
    public void setCrRtngVal(String crRtngVal)
    {
      this.crRtngVal = crRtngVal;
    }
    
    public String getCrRtngTier()
    {
      return this.crRtngTier;
    }
    
    /**
     * Same key refresh as setCrRtngAgncy, because crRtngTier is the second half of the composite
     * key.
     */
    public void setCrRtngTier(String crRtngTier)
    {
      this.crRtngTier = crRtngTier;
      updateCompositeKey();
    }
    
    public String getCrRtngWtch()
    {
      return this.crRtngWtch;
    }
    
    public void setCrRtngWtch(String crRtngWtch)
    {
      this.crRtngWtch = crRtngWtch;
    }
    
    public String getCrRtngOutlk()
    {
      return this.crRtngOutlk;
    }
    
    public void setCrRtngOutlk(String crRtngOutlk)
    {
      this.crRtngOutlk = crRtngOutlk;
    }
    
    public String getCrRtngSolicitF()
    {
      return this.crRtngSolicitF;
    }
    
    public void setCrRtngSolicitF(String crRtngSolicitF)
    {
      this.crRtngSolicitF = crRtngSolicitF;
    }
    
    public String getCrRtngStat()
    {
      return this.crRtngStat;
    }
    
    public void setCrRtngStat(String crRtngStat)
    {
      this.crRtngStat = crRtngStat;
    }
    
    public long getRtngInactvTmstmp()
    {
      return this.rtngInactvTmstmp;
    }
    
    public void setRtngInactvTmstmp(long rtngInactvTmstmp)
    {
      this.rtngInactvTmstmp = rtngInactvTmstmp;
    }
    
    public String getRtngCrtnUsr()
    {
      return this.rtngCrtnUsr;
    }
    
    public void setRtngCrtnUsr(String rtngCrtnUsr)
    {
      this.rtngCrtnUsr = rtngCrtnUsr;
    }
    
    public long getRtngCrtnTmstmp()
    {
      return this.rtngCrtnTmstmp;
    }
    
    public void setRtngCrtnTmstmp(long rtngCrtnTmstmp)
    {
      this.rtngCrtnTmstmp = rtngCrtnTmstmp;
    }
    
    public String getRtngUpdtUsr()
    {
      return this.rtngUpdtUsr;
    }
    
    public void setRtngUpdtUsr(String rtngUpdtUsr)
    {
      this.rtngUpdtUsr = rtngUpdtUsr;
    }
    
    public long getRtngUpdtTmstmp()
    {
      return this.rtngUpdtTmstmp;
    }
    
    public void setRtngUpdtTmstmp(long rtngUpdtTmstmp)
    {
      this.rtngUpdtTmstmp = rtngUpdtTmstmp;
    }
    
    public String getCrRtngTierName()
    {
      return this.crRtngTierName;
    }
    
    public void setCrRtngTierName(String crRtngTierName)
    {
      this.crRtngTierName = crRtngTierName;
    }
    
    public void fitAllStringLengths() {}
    
    /**
     * The dump begins with the composite key. Asterisks prefix crRtngAgncy and crRtngTier, the two
     * fields that form that key.
     */
    public String objectAsString()
    {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("crRtngAgncy").append(": [").append(this.crRtngAgncy == RDSObject.NULL_STRING ? "null" : 
        this.crRtngAgncy).append("]\n");
      buf.append("crRtngVal").append(": [").append(this.crRtngVal == RDSObject.NULL_STRING ? "null" : 
        this.crRtngVal).append("]\n");
      buf.append("*");
      buf.append("crRtngTier").append(": [").append(this.crRtngTier == RDSObject.NULL_STRING ? "null" : 
        this.crRtngTier).append("]\n");
      buf.append("crRtngWtch").append(": [").append(this.crRtngWtch == RDSObject.NULL_STRING ? "null" : 
        this.crRtngWtch).append("]\n");
      buf.append("crRtngOutlk").append(": [").append(this.crRtngOutlk == RDSObject.NULL_STRING ? "null" : 
        this.crRtngOutlk).append("]\n");
      buf.append("crRtngSolicitF").append(": [").append(this.crRtngSolicitF == RDSObject.NULL_STRING ? "null" : 
        this.crRtngSolicitF).append("]\n");
      buf.append("crRtngStat").append(": [").append(this.crRtngStat == RDSObject.NULL_STRING ? "null" : 
        this.crRtngStat).append("]\n");
      buf.append("rtngInactvTmstmp").append(": [").append(this.rtngInactvTmstmp == Long.MIN_VALUE ? "null" : 
        new Date(this.rtngInactvTmstmp)).append(" (").append(this.rtngInactvTmstmp).append(")]\n");
      buf.append("rtngCrtnUsr").append(": [").append(this.rtngCrtnUsr == RDSObject.NULL_STRING ? "null" : 
        this.rtngCrtnUsr).append("]\n");
      buf.append("rtngCrtnTmstmp").append(": [").append(this.rtngCrtnTmstmp == Long.MIN_VALUE ? "null" : 
        new Date(this.rtngCrtnTmstmp)).append(" (").append(this.rtngCrtnTmstmp).append(")]\n");
      buf.append("rtngUpdtUsr").append(": [").append(this.rtngUpdtUsr == RDSObject.NULL_STRING ? "null" : 
        this.rtngUpdtUsr).append("]\n");
      buf.append("rtngUpdtTmstmp").append(": [").append(this.rtngUpdtTmstmp == Long.MIN_VALUE ? "null" : 
        new Date(this.rtngUpdtTmstmp)).append(" (").append(this.rtngUpdtTmstmp).append(")]\n");
      buf.append("crRtngTierName").append(": [").append(this.crRtngTierName == RDSObject.NULL_STRING ? "null" : 
        this.crRtngTierName).append("]\n");
      return buf.toString();
    }
    
    /**
     * Reads up to two known blocks, each preceded by an int. Zero before the first block stops
     * with all defaults. Zero before the second stops after the v1.0 fields, leaving
     * crRtngTierName unset. Otherwise both blocks are read and skipFutureVersion is called.
     */
    public void fromData(DataInput input)
      throws IOException, ClassNotFoundException
    {
      int length = 0;
      try
      {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        
        // This int is separate from the first. A stream written with only the v1.0 block supplies
        // zero here, and the method returns with crRtngTierName still NULL_STRING.
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_1fromData(input);
        
        DataSerializerHelper.skipFutureVersion(input);
      }
      finally
      {
        // The finally block runs on every exit, including the early returns and exceptions, so
        // compositeKey always matches whatever key fields were read.
        updateCompositeKey();
      }
    }
    
    /**
     * Both key setters update compositeKey as they go. The finally block in fromData recomputes it
     * once more regardless.
     */
    private void v1_0fromData(DataInput input)
      throws IOException, ClassNotFoundException
    {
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
    
    /**
     * The only field in the second block. Any later field would need a further block of its own so
     * that the layout of this one stays fixed.
     */
    private void v1_1fromData(DataInput input)
      throws IOException, ClassNotFoundException
    {
      setCrRtngTierName(DataSerializerHelper.readString(input));
    }
    
    /**
     * Writes the v1.0 and v1.1 blocks, each through its own bulk stream that is closed before the
     * next begins, then one end flag. This matches the two length-guarded reads in fromData.
     */
    public void toData(DataOutput output)
      throws IOException
    {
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
     * Order must mirror v1_0fromData, field for field.
     */
    private void v1_0toData(DataOutput output)
      throws IOException
    {
      DataSerializerHelper.writeString(this.crRtngAgncy, output);
      DataSerializerHelper.writeString(this.crRtngVal, output);
      DataSerializerHelper.writeString(this.crRtngTier, output);
      DataSerializerHelper.writeString(this.crRtngWtch, output);
      DataSerializerHelper.writeString(this.crRtngOutlk, output);
      DataSerializerHelper.writeString(this.crRtngSolicitF, output);
      DataSerializerHelper.writeString(this.crRtngStat, output);
      DataSerializer.writePrimitiveLong(this.rtngInactvTmstmp, output);
      DataSerializerHelper.writeString(this.rtngCrtnUsr, output);
      DataSerializer.writePrimitiveLong(this.rtngCrtnTmstmp, output);
      DataSerializerHelper.writeString(this.rtngUpdtUsr, output);
      DataSerializer.writePrimitiveLong(this.rtngUpdtTmstmp, output);
    }
    
    private void v1_1toData(DataOutput output)
      throws IOException
    {
      DataSerializerHelper.writeString(this.crRtngTierName, output);
    }
  }
  
  /**
   * One indicator attached to an entity, identified by indAgncy alone. It has a single v1.0
   * serialized block and no cached key.
   */
  public class CreditReferenceEntityIndImpl
    extends AbstractRDSModel.AbstractMultiEntryField
    implements RDSReferenceEntity.CreditReferenceEntityInd, DataSerializable
  {
    private static final long serialVersionUID = 1L;
    
    /**
     * Used by the enclosing entity's fromData. indAgncy stays NULL_STRING until a value is read or
     * set.
     */
    protected CreditReferenceEntityIndImpl()
    {
      super();
    }
    
    public CreditReferenceEntityIndImpl(String indAgncy)
    {
      super();
      this.indAgncy = indAgncy;
    }
    
    /**
     * Computed on every call from indAgncy, so a later setIndAgncy changes the key at once. An
     * entry already in the entity's map stays under the key it was stored with.
     */
    public String getKey()
    {
      return "" + this.indAgncy;
    }
    
    /**
     * Requires only indAgncy to be set; every other field may be left at its sentinel.
     */
    public boolean isValid()
    {
      return this.indAgncy != RDSObject.NULL_STRING;
    }
    
    private String indAgncy = RDSObject.NULL_STRING;
    private String indName = RDSObject.NULL_STRING;
    private String indShrtName = RDSObject.NULL_STRING;
    private String indPrntShrtName = RDSObject.NULL_STRING;
    private long indInactvTmstmp = Long.MIN_VALUE;
    private String indCrtnUsr = RDSObject.NULL_STRING;
    private long indCrtnTmstmp = Long.MIN_VALUE;
    private String indUpdtUsr = RDSObject.NULL_STRING;
    private long indUpdtTmstmp = Long.MIN_VALUE;
    
    public String getIndAgncy()
    {
      return this.indAgncy;
    }
    
    public void setIndAgncy(String indAgncy)
    {
      this.indAgncy = indAgncy;
    }
    
    public String getIndName()
    {
      return this.indName;
    }
    
    public void setIndName(String indName)
    {
      this.indName = indName;
    }
    
    public String getIndShrtName()
    {
      return this.indShrtName;
    }
    
    public void setIndShrtName(String indShrtName)
    {
      this.indShrtName = indShrtName;
    }
    
    public String getIndPrntShrtName()
    {
      return this.indPrntShrtName;
    }
    
    public void setIndPrntShrtName(String indPrntShrtName)
    {
      this.indPrntShrtName = indPrntShrtName;
    }
    
    public long getIndInactvTmstmp()
    {
      return this.indInactvTmstmp;
    }
    
    public void setIndInactvTmstmp(long indInactvTmstmp)
    {
      this.indInactvTmstmp = indInactvTmstmp;
    }
    
    public String getIndCrtnUsr()
    {
      return this.indCrtnUsr;
    }
    
    public void setIndCrtnUsr(String indCrtnUsr)
    {
      this.indCrtnUsr = indCrtnUsr;
    }
    
    public long getIndCrtnTmstmp()
    {
      return this.indCrtnTmstmp;
    }
    
    public void setIndCrtnTmstmp(long indCrtnTmstmp)
    {
      this.indCrtnTmstmp = indCrtnTmstmp;
    }
    
    public String getIndUpdtUsr()
    {
      return this.indUpdtUsr;
    }
    
    public void setIndUpdtUsr(String indUpdtUsr)
    {
      this.indUpdtUsr = indUpdtUsr;
    }
    
    public long getIndUpdtTmstmp()
    {
      return this.indUpdtTmstmp;
    }
    
    public void setIndUpdtTmstmp(long indUpdtTmstmp)
    {
      this.indUpdtTmstmp = indUpdtTmstmp;
    }
    
    public void fitAllStringLengths() {}
    
    /**
     * The dump begins with the key. The asterisk prefixes indAgncy, the single field that forms
     * the key.
     */
    public String objectAsString()
    {
      StringBuilder buf = new StringBuilder();
      buf.append("*key: [").append(getKey()).append("]\n");
      buf.append("*");
      buf.append("indAgncy").append(": [").append(this.indAgncy == RDSObject.NULL_STRING ? "null" : 
        this.indAgncy).append("]\n");
      buf.append("indName").append(": [").append(this.indName == RDSObject.NULL_STRING ? "null" : 
        this.indName).append("]\n");
      buf.append("indShrtName").append(": [").append(this.indShrtName == RDSObject.NULL_STRING ? "null" : 
        this.indShrtName).append("]\n");
      buf.append("indPrntShrtName").append(": [").append(this.indPrntShrtName == RDSObject.NULL_STRING ? "null" : 
        this.indPrntShrtName).append("]\n");
      buf.append("indInactvTmstmp").append(": [").append(this.indInactvTmstmp == Long.MIN_VALUE ? "null" : 
        new Date(this.indInactvTmstmp)).append(" (").append(this.indInactvTmstmp).append(")]\n");
      buf.append("indCrtnUsr").append(": [").append(this.indCrtnUsr == RDSObject.NULL_STRING ? "null" : 
        this.indCrtnUsr).append("]\n");
      buf.append("indCrtnTmstmp").append(": [").append(this.indCrtnTmstmp == Long.MIN_VALUE ? "null" : 
        new Date(this.indCrtnTmstmp)).append(" (").append(this.indCrtnTmstmp).append(")]\n");
      buf.append("indUpdtUsr").append(": [").append(this.indUpdtUsr == RDSObject.NULL_STRING ? "null" : 
        this.indUpdtUsr).append("]\n");
      buf.append("indUpdtTmstmp").append(": [").append(this.indUpdtTmstmp == Long.MIN_VALUE ? "null" : 
        new Date(this.indUpdtTmstmp)).append(" (").append(this.indUpdtTmstmp).append(")]\n");
      return buf.toString();
    }
    
    /**
     * Reads one int. Zero leaves all defaults. Otherwise the v1.0 fields are read and
     * skipFutureVersion is called, mirroring the single block written by toData.
     */
    public void fromData(DataInput input)
      throws IOException, ClassNotFoundException
    {
      int length = 0;
      try
      {
        length = DataSerializerHelper.readInt(input);
        if (length == 0) {
          return;
        }
        v1_0fromData(input);
        
        DataSerializerHelper.skipFutureVersion(input);
      }
      catch (Throwable e)
      {
    	  throw e;
      }

    }
    
    private void v1_0fromData(DataInput input)
      throws IOException, ClassNotFoundException
    {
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
     * Writes a single v1.0 block through a bulk stream, closes it, then writes the end flag.
     */
    public void toData(DataOutput output)
      throws IOException
    {
      BulkDataOutputStream bulkOutput = null;
      

      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      

      DataSerializerHelper.writeEndFlag(output);
    }
    
    /**
     * Order must match v1_0fromData: four strings, then alternating long and string values, ending
     * with indUpdtTmstmp.
     */
    private void v1_0toData(DataOutput output)
      throws IOException
    {
      DataSerializerHelper.writeString(this.indAgncy, output);
      DataSerializerHelper.writeString(this.indName, output);
      DataSerializerHelper.writeString(this.indShrtName, output);
      DataSerializerHelper.writeString(this.indPrntShrtName, output);
      DataSerializer.writePrimitiveLong(this.indInactvTmstmp, output);
      DataSerializerHelper.writeString(this.indCrtnUsr, output);
      DataSerializer.writePrimitiveLong(this.indCrtnTmstmp, output);
      DataSerializerHelper.writeString(this.indUpdtUsr, output);
      DataSerializer.writePrimitiveLong(this.indUpdtTmstmp, output);
    }
  }
}
