/*
 * Holds one credit index record as a cache value: scalar index fields plus two keyed child
 * collections, index constituents and index terms, each kept in a synchronized map under the
 * child's own getKey. Unset values are marked with sentinels (NULL_STRING, Integer.MIN_VALUE,
 * Long.MIN_VALUE, NaN) rather than null, and isValid, objectAsString and getCacheKey read fields
 * against those sentinels. fitAllStringLengths trims the outer fields and then every child to
 * fixed maximum lengths. GemFire serialization runs through toData and fromData, which write and
 * read size-prefixed blocks in a fixed order with children nested in the 1.0 block after a count,
 * while the static block registers a factory so GemFire can create an empty instance for fromData
 * to fill. Java serialization is handled too, with readObject rebuilding the transient constituent
 * keys.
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
 * Each instance owns its children: both inner classes are non-static and hand this instance to
 * their superclass constructor, so a child can only be created through an instance of this class,
 * for example outer.new IndexConstituentsImpl(...). The two version constants below are stamped
 * onto every new instance and are copied into the cache key.
 */
public class CreditIndexEntityImpl
    extends AbstractRDSTimeSeriesModelValue
    implements CreditIndexEntity {

  /**
   * Shared by the outer and both inner classes; it is used only by the fitAllStringLengths
   * methods, to report each value they shorten.
   */
  private static final Logger logger = Logger.getLogger(CreditIndexEntityImpl.class);

  /**
   * Written into modelMajorVersion and modelMinorVersion by the no-arg constructor, which the
   * registered Instantiator also calls, and copied into every cache key by getCacheKey, so
   * changing these changes the keys that new entities produce.
   */
  public static final int MODEL_MAJOR_VERSION = 2;
  public static final int MODEL_MINOR_VERSION = 0;

  /**
   * Fixed at 1 for Java serialization; changing it makes streams written with the old value
   * unreadable by this class.
   */
  private static final long serialVersionUID = 1L;

  /**
   * A new instance has no children and every field at its unset sentinel; only the two version
   * numbers are set.
   */
  public CreditIndexEntityImpl() {
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }

  // Methods that operate on IndexConstituents

  private Map<String, IndexConstituents> indexConstituentsMap = Collections.synchronizedMap(new HashMap<String, IndexConstituents> (2) );

  /**
   * Looks up a constituent by its composite key, the string IndexConstituentsImpl builds as
   * constRed^refEntTkr^bondISIN^bondCUSIP: a child with those fields set to A, B, C and D is found
   * under "A^B^C^D". Returns null when absent. The map behind it is a HashMap of initial capacity
   * 2 wrapped by Collections.synchronizedMap, so each single get, put or remove runs under the
   * map's lock.
   */
  public IndexConstituents getIndexConstituents(String key) {
    return indexConstituentsMap.get(key);
  }

  /**
   * Stores the child under the key it reports at this moment, replacing any child already under
   * that key; a null argument is ignored. The key is read once here, so changing a key field of
   * the child later leaves it filed under the old key until it is removed and stored again. A
   * child made with the no-arg constructor and given no key field has a null key and is stored
   * under null.
   */
  public void setIndexConstituents(IndexConstituents indexConstituents) {
    if (indexConstituents != null) {
      this.indexConstituentsMap.put(indexConstituents.getKey(), indexConstituents);
    }
  }

  // support for IndexConstituents map

  public Set<Map.Entry<String, IndexConstituents>> entriesIndexConstituents() {
    // Returns a new HashSet built from the current entries, so adding to or removing from the
    // result does not change the map.
    return new HashSet<Map.Entry<String, IndexConstituents>>(indexConstituentsMap.entrySet());
  }

  public Set<String> keysIndexConstituents() {
    // A new set of the current keys; changes to it do not reach the map.
    return new HashSet<String>(indexConstituentsMap.keySet());
  }

  public Collection<IndexConstituents> valuesIndexConstituents() {
   // Copies the children into a new ArrayList in the HashMap's iteration order, which does not
   // follow insertion order.
   return new ArrayList<IndexConstituents>(indexConstituentsMap.values());
  }

  public void removeIndexConstituents(IndexConstituents indexConstituents) {
    // Removes by the child's current key, not by object identity: any child stored under an equal
    // key is removed, and a child whose key fields changed after it was stored is not found this
    // way. Null is ignored.
    if (indexConstituents != null) {
      this.indexConstituentsMap.remove(indexConstituents.getKey());
    }
  }

  // Methods that operate on IndexTerm

  private Map<String, IndexTerm> indexTermMap = Collections.synchronizedMap(new HashMap<String, IndexTerm> (2) );

  /**
   * Terms are keyed by termTrdId as text (IndexTermImpl.getKey): a term with termTrdId T1 is found
   * under "T1". The map follows the same synchronized-map rules as the constituent map.
   */
  public IndexTerm getIndexTerm(String key) {
    return indexTermMap.get(key);
  }

  /**
   * A second term with the same termTrdId replaces the first; null is ignored.
   */
  public void setIndexTerm(IndexTerm indexTerm) {
    if (indexTerm != null) {
      this.indexTermMap.put(indexTerm.getKey(), indexTerm);
    }
  }

  // support for IndexTerm map

  public Set<Map.Entry<String, IndexTerm>> entriesIndexTerm() {
    // Snapshot of the term entries; changing the returned set leaves the map as it is.
    return new HashSet<Map.Entry<String, IndexTerm>>(indexTermMap.entrySet());
  }

  public Set<String> keysIndexTerm() {
    return new HashSet<String>(indexTermMap.keySet());
  }

  public Collection<IndexTerm> valuesIndexTerm() {
   return new ArrayList<IndexTerm>(indexTermMap.values());
  }

  public void removeIndexTerm(IndexTerm indexTerm) {
    // Like removeIndexConstituents, this removes whatever term is stored under the given term's
    // current termTrdId.
    if (indexTerm != null) {
      this.indexTermMap.remove(indexTerm.getKey());
    }
  }

  /**
   * The identifier is indxRed as text; the "" + concatenation turns a null indxRed into the string
   * "null" instead of throwing.
   */
  public String getIdentifier() {
    return "" + indxRed;
  }

  /**
   * Returns false at the first failure: a negative asOfD or validD (zero passes), indxRed still
   * unset, or any child failing its own isValid. Empty child maps pass, so an entity with dates
   * set, indxRed set and no children is valid.
   */
  public boolean isValid() {
    if (
        getAsOfD() < 0 || getValidD() < 0
    ) {
      return false;
    }
    // The check is by reference, so only the NULL_STRING instance itself counts as unset. indxRed
    // is the only outer field this method requires, and it is also the identifier and part of the
    // cache key.
    if (
        indxRed == NULL_STRING
    ) {
      return false;
    }

    // A constituent is valid only when all four of its key fields are set; no other child field is
    // checked.
    Collection<IndexConstituents> indexConstituentsValues = indexConstituentsMap.values();
    for (IndexConstituents v : indexConstituentsValues) {
      if (!v.isValid()) {
        return false;
      }
    }

    Collection<IndexTerm> indexTermValues = indexTermMap.values();
    // A term is valid once its termTrdId is set.
    for (IndexTerm v : indexTermValues) {
      if (!v.isValid()) {
        return false;
      }
    }
    return true;
  }

  // Registers this class with GemFire under class id 73

  static
  {
    // Registers a factory under class id 73 when this class is initialized. GemFire writes that id
    // with each serialized instance, and when reading it calls newInstance to get an empty object
    // that fromData then fills. The id must not be shared with another registered class.
    Instantiator.register
      (
       new Instantiator(com.renvetro.rds.model.indicative.CreditIndexEntityImpl.class, (byte) 73) {
           // Returns an instance with default fields and empty maps; fromData relies on this
           // starting state when it adds children.
           public DataSerializable newInstance() {
             return new com.renvetro.rds.model.indicative.CreditIndexEntityImpl();
           }
         },
       false);
  }

  // Fields

  private String actionC = NULL_STRING;
  /**
   * Each field starts at a sentinel meaning unset: NULL_STRING for strings, Integer.MIN_VALUE here
   * and Long.MIN_VALUE for the timestamp. entity_id is one of the identifying fields copied into
   * the cache key, and objectAsString prints its sentinel as null.
   */
  private int entity_id = Integer.MIN_VALUE;
  /**
   * Trimmed to 250 characters by fitAllStringLengths.
   */
  private String indxFamily = NULL_STRING;
  /**
   * Trimmed to 500 characters, the largest outer limit; also copied into the cache key.
   */
  private String indxName = NULL_STRING;
  /**
   * Trimmed to 8 characters.
   */
  private String indxAnnex = NULL_STRING;
  /**
   * indxSeries, indxVersion, indxCrcy and indxFactor are each trimmed to 10 characters; indxFactor
   * is held as a string, not a number.
   */
  private String indxSeries = NULL_STRING;
  private String indxVersion = NULL_STRING;
  private String indxCrcy = NULL_STRING;
  private String indxFactor = NULL_STRING;
  /**
   * At most 9 characters, but fitAllStringLengths throws instead of trimming it; it is the
   * identifier, it is required by isValid and it goes into the cache key.
   */
  private String indxRed = NULL_STRING;
  /**
   * Long.MIN_VALUE means unset; objectAsString formats any other value with new Date, that is, as
   * milliseconds since the epoch.
   */
  private long indxUpdtTmstmp = Long.MIN_VALUE;
  /**
   * Trimmed to 10 characters.
   */
  private String indxUpdtUsr = NULL_STRING;

  // Setters and getters

  public String getActionC() {
    return actionC;
  }

  public void setActionC(String actionC) {
    // Setters store the value as given, null included; lengths are checked only when
    // fitAllStringLengths runs, and null fields are skipped there.
    this.actionC = actionC;
  }

  public int getEntity_id() {
    return entity_id;
  }

  public void setEntity_id(int entity_id) {
    this.entity_id = entity_id;
  }

  public String getIndxFamily() {
    return indxFamily;
  }

  public void setIndxFamily(String indxFamily) {
    this.indxFamily = indxFamily;
  }

  public String getIndxName() {
    return indxName;
  }

  public void setIndxName(String indxName) {
    this.indxName = indxName;
  }

  public String getIndxAnnex() {
    return indxAnnex;
  }

  public void setIndxAnnex(String indxAnnex) {
    this.indxAnnex = indxAnnex;
  }

  public String getIndxSeries() {
    return indxSeries;
  }

  public void setIndxSeries(String indxSeries) {
    this.indxSeries = indxSeries;
  }

  public String getIndxVersion() {
    return indxVersion;
  }

  public void setIndxVersion(String indxVersion) {
    this.indxVersion = indxVersion;
  }

  public String getIndxCrcy() {
    return indxCrcy;
  }

  public void setIndxCrcy(String indxCrcy) {
    this.indxCrcy = indxCrcy;
  }

  public String getIndxFactor() {
    return indxFactor;
  }

  public void setIndxFactor(String indxFactor) {
    this.indxFactor = indxFactor;
  }

  public String getIndxRed() {
    return indxRed;
  }

  public void setIndxRed(String indxRed) {
    // No length check here; a value over 9 characters is accepted until fitAllStringLengths
    // rejects it.
    this.indxRed = indxRed;
  }

  public long getIndxUpdtTmstmp() {
    return indxUpdtTmstmp;
  }

  public void setIndxUpdtTmstmp(long indxUpdtTmstmp) {
    this.indxUpdtTmstmp = indxUpdtTmstmp;
  }

  public String getIndxUpdtUsr() {
    return indxUpdtUsr;
  }

  public void setIndxUpdtUsr(String indxUpdtUsr) {
    this.indxUpdtUsr = indxUpdtUsr;
  }

  /**
   * Trims each outer string field to its limit, logging the field name, the limit, the full value
   * and its length at error level for every value it cuts, then runs the same trimming on every
   * child. Order matters on failure: an over-long indxRed throws after actionC through indxFactor
   * have already been trimmed, leaving indxUpdtUsr and all children untouched.
   */
  public void fitAllStringLengths() {
    if (actionC != null && actionC.length() > 4)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4 +"] got " + actionC + "[" + actionC.length() + "]");
      // substring(0,4) keeps the first four characters: "ABCDEF" (6) becomes "ABCD", and the log
      // line shows the limit 4 and the length 6.
      actionC = actionC.substring(0,4);
    }
    if (indxFamily != null && indxFamily.length() > 250)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxFamily" + ": expected [" + 250 +"] got " + indxFamily + "[" + indxFamily.length() + "]");
      indxFamily = indxFamily.substring(0,250);
    }
    if (indxName != null && indxName.length() > 500)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxName" + ": expected [" + 500 +"] got " + indxName + "[" + indxName.length() + "]");
      indxName = indxName.substring(0,500);
    }
    if (indxAnnex != null && indxAnnex.length() > 8)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxAnnex" + ": expected [" + 8 +"] got " + indxAnnex + "[" + indxAnnex.length() + "]");
      indxAnnex = indxAnnex.substring(0,8);
    }
    if (indxSeries != null && indxSeries.length() > 10)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxSeries" + ": expected [" + 10 +"] got " + indxSeries + "[" + indxSeries.length() + "]");
      indxSeries = indxSeries.substring(0,10);
    }
    if (indxVersion != null && indxVersion.length() > 10)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxVersion" + ": expected [" + 10 +"] got " + indxVersion + "[" + indxVersion.length() + "]");
      indxVersion = indxVersion.substring(0,10);
    }
    if (indxCrcy != null && indxCrcy.length() > 10)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxCrcy" + ": expected [" + 10 +"] got " + indxCrcy + "[" + indxCrcy.length() + "]");
      indxCrcy = indxCrcy.substring(0,10);
    }
    if (indxFactor != null && indxFactor.length() > 10)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxFactor" + ": expected [" + 10 +"] got " + indxFactor + "[" + indxFactor.length() + "]");
      indxFactor = indxFactor.substring(0,10);
    }
    // Unlike every other field, indxRed is not trimmed: 10 or more characters throws
    // IllegalStateException and the value, which getIdentifier and the cache key use, stays as it
    // was.
    if (indxRed != null && indxRed.length() > 9)
    {
      throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".indxRed");
    }
    if (indxUpdtUsr != null && indxUpdtUsr.length() > 10)
    {
      logger.error("String length exceeded for " + this.getClass().getName() + ".indxUpdtUsr" + ": expected [" + 10 +"] got " + indxUpdtUsr + "[" + indxUpdtUsr.length() + "]");
      indxUpdtUsr = indxUpdtUsr.substring(0,10);
    }
    {
      // Each child is cast to IndexConstituentsImpl, so every value in the map must be of that
      // class; any other implementation of IndexConstituents stored through setIndexConstituents
      // throws ClassCastException here.
      Iterator<IndexConstituents> indexConstituentsIter = indexConstituentsMap.values().iterator();
      while (indexConstituentsIter.hasNext()) {
        ((IndexConstituentsImpl)indexConstituentsIter.next()).fitAllStringLengths();
      }
    }
    {
      // Terms are cast to IndexTermImpl in the same way and trimmed by their own limits.
      Iterator<IndexTerm> indexTermIter = indexTermMap.values().iterator();
      while (indexTermIter.hasNext()) {
        ((IndexTermImpl)indexTermIter.next()).fitAllStringLengths();
      }
    }
  }

  /**
   * Builds a multi-line dump with one "name: [value]" line per field, printing "null" for sentinel
   * values, followed by each child's own dump between header and footer lines. Date fields show a
   * formatted Date followed by the raw number in parentheses.
   */
  public String objectAsString() {

    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append( ": [")
        .append(getRDSI()).append("]\n");
    buf.append("identifier").append( ": [")
        .append((getIdentifier())).append("]\n");
    // asOfD and validD count as unset when zero or negative, unlike the Long.MIN_VALUE test used
    // for indxUpdtTmstmp: an asOfD of 0 prints as "asOfD: [null (0)]".
    buf.append("asOfD").append( ": [")
        .append((getAsOfD() > 0L ? new Date(getAsOfD()) : "null")).append(" (")
        .append(getAsOfD()).append(")]\n");
    buf.append("validD").append( ": [")
        .append((getValidD() > 0L ? new Date(getValidD()) : "null")).append(" (")
        .append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append( ": [")
        .append((getModelMajorVersion())).append("]\n");
    buf.append("modelMinorVersion").append( ": [")
        .append((getModelMinorVersion())).append("]\n");
    // srcSys, pubUserID and iPAddress come from the superclass and are tested against the same
    // NULL_STRING sentinel.
    buf.append("srcSys").append( ": [")
        .append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
    buf.append("pubUserID").append( ": [")
        .append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
    buf.append("iPAddress").append( ": [")
        .append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
    buf.append("actionC").append( ": [")
        .append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");
    // Prints the number, or null when entity_id still holds Integer.MIN_VALUE.
    buf.append("entity_id").append( ": [")
        .append((entity_id == Integer.MIN_VALUE ? "null" : entity_id)).append("]\n");
    buf.append("indxFamily").append( ": [")
        .append((indxFamily == NULL_STRING ? "null" : indxFamily)).append("]\n");
    buf.append("indxName").append( ": [")
        .append((indxName == NULL_STRING ? "null" : indxName)).append("]\n");
    buf.append("indxAnnex").append( ": [")
        .append((indxAnnex == NULL_STRING ? "null" : indxAnnex)).append("]\n");
    buf.append("indxSeries").append( ": [")
        .append((indxSeries == NULL_STRING ? "null" : indxSeries)).append("]\n");
    buf.append("indxVersion").append( ": [")
        .append((indxVersion == NULL_STRING ? "null" : indxVersion)).append("]\n");
    buf.append("indxCrcy").append( ": [")
        .append((indxCrcy == NULL_STRING ? "null" : indxCrcy)).append("]\n");
    buf.append("indxFactor").append( ": [")
        .append((indxFactor == NULL_STRING ? "null" : indxFactor)).append("]\n");
    // The asterisk marks indxRed as the identifying field, the value getIdentifier returns; the
    // child dumps mark their key fields the same way.
    buf.append("*");
    buf.append("indxRed").append( ": [")
        .append((indxRed == NULL_STRING ? "null" : indxRed)).append("]\n");
    buf.append("indxUpdtTmstmp").append( ": [")
        .append((indxUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(indxUpdtTmstmp))).append(" (")
        .append(indxUpdtTmstmp).append(")]\n");
    buf.append("indxUpdtUsr").append( ": [")
        .append((indxUpdtUsr == NULL_STRING ? "null" : indxUpdtUsr)).append("]\n");

    // Each constituent appends its own dump, which starts with its composite key.
    buf.append("==  indexConstituents entries ==\n");
    Collection<IndexConstituents> values = indexConstituentsMap.values();
    for (IndexConstituents v : values) {
      buf.append(v.objectAsString());
    }
    buf.append("== indexConstituents ==\n");

    buf.append("==  indexTerm entries ==\n");
    Collection<IndexTerm> indexTermValues = indexTermMap.values();
    for (IndexTerm v : indexTermValues) {
      buf.append(v.objectAsString());
    }
    buf.append("== indexTerm ==\n");
    return buf.toString();
  }

  // Key class

  public RDSModel getCacheKey() {
    // Builds a new key object from the time-series dates, the two version numbers, the batch job
    // id, the source and publisher fields and the four identifying fields entity_id, indxName,
    // indxRed and actionC. Every other field and both child maps are left out, so two entities
    // that differ only there give keys with the same field values. The key is a separate object;
    // later setter calls on this entity do not alter it.
    CreditIndexEntityKey creditIndexEntityKey = new CreditIndexEntityKey();
    creditIndexEntityKey.setRDSI(getRDSI());
    creditIndexEntityKey.setAsOfD(getAsOfD());
    creditIndexEntityKey.setValidD(getValidD());
    creditIndexEntityKey.setModelMajorVersion(modelMajorVersion);
    creditIndexEntityKey.setModelMinorVersion(modelMinorVersion);
    creditIndexEntityKey.setBatchJobId(getBatchJobId());
    creditIndexEntityKey.setSrcSys(srcSys);
    creditIndexEntityKey.setPubUserID(pubUserID);
    creditIndexEntityKey.setIPAddress(iPAddress);
    creditIndexEntityKey.setEntity_id(entity_id);
    creditIndexEntityKey.setIndxName(indxName);
    creditIndexEntityKey.setIndxRed(indxRed);
    creditIndexEntityKey.setActionC(actionC);
    return creditIndexEntityKey;
  }

  // Methods for serialization

  public void fromData(DataInput input) throws IOException, ClassNotFoundException
  {
    // The superclass part is read first because toData writes it first; everything after it is
    // this class's block layout.
    super.fromData(input);

    int length = 0;
    try {

      // Read the size of the 1.0 block - here for extensibility
      length = DataSerializerHelper.readInt(input);
      // Each block starts with its size, and only zero is acted on: it means the block is absent,
      // and the method returns with the remaining fields as they were, which on a fresh instance
      // are the sentinels. A stream whose 1.0 size is 0 gives an entity with no children.
      if (length == 0) return;

      // Reads must follow v1_0toData field for field; any difference shifts every later value in
      // the stream.
      v1_0fromData(input);

      // Read the size of the 2.0 block - here for extensibility
      length = DataSerializerHelper.readInt(input);
      // A stream that ends after the 1.0 block, with a 2.0 size of 0, leaves the cross-version
      // fields read by v2_0fromData at their current values.
      if (length == 0) return;

      v2_0fromData(input);
      
      // Hands whatever follows the 2.0 block to skipFutureVersion, which pairs with the end flag
      // toData writes.
      DataSerializerHelper.skipFutureVersion(input);
    } catch(Throwable e){
      throw e;
    }
  }

  private void v1_0fromData(DataInput input)
      throws IOException, ClassNotFoundException
  {

    // The outer setters only assign, so reading through them stores each value exactly as read.
    setActionC(DataSerializerHelper.readString(input));
    // entity_id travels as a raw int, so Integer.MIN_VALUE comes back unchanged and still means
    // unset.
    setEntity_id(DataSerializer.readPrimitiveInt(input));
    setIndxFamily(DataSerializerHelper.readString(input));
    setIndxName(DataSerializerHelper.readString(input));
    setIndxAnnex(DataSerializerHelper.readString(input));
    setIndxSeries(DataSerializerHelper.readString(input));
    setIndxVersion(DataSerializerHelper.readString(input));
    setIndxCrcy(DataSerializerHelper.readString(input));
    setIndxFactor(DataSerializerHelper.readString(input));
    setIndxRed(DataSerializerHelper.readString(input));
    // The timestamp travels as a raw long, so Long.MIN_VALUE still means unset after reading.
    setIndxUpdtTmstmp(DataSerializer.readPrimitiveLong(input));
    setIndxUpdtUsr(DataSerializerHelper.readString(input));

    {
      // Reads the count written by v1_0toData, then that many child records: each child is created
      // through this instance, reads itself and rebuilds its key, and is added with
      // setIndexConstituents. Children are added to whatever the map already holds, which is
      // nothing on a fresh instance from the Instantiator; two records with the same key leave
      // only the later one.
      int indexConstituentsSize = DataSerializerHelper.readInt(input);
      for (int i=0; i<indexConstituentsSize; ++i) {
        IndexConstituentsImpl value = new IndexConstituentsImpl();
        value.fromData(input);
        setIndexConstituents(value);
      }
    }

    {
      // Terms follow the constituents in the stream; a count of 0 reads no records.
      int indexTermSize = DataSerializerHelper.readInt(input);
      for (int i=0; i<indexTermSize; ++i) {
        IndexTermImpl value = new IndexTermImpl();
        value.fromData(input);
        setIndexTerm(value);
      }
    }
  }

  /**
   * The 2.0 block carries only the fields handled by the superclass's cross-version methods; it
   * pairs with v2_0toData.
   */
  private void v2_0fromData(DataInput input)
      throws IOException, ClassNotFoundException
  {
    // No additional fields to read

    baseCrossVersionFromData(input);
  }

  /**
   * Writes the superclass part, then the 1.0 block, then the 2.0 block, then the end flag;
   * fromData reads in exactly this order.
   */
  public void toData(DataOutput output) throws IOException {

    super.toData(output);
    BulkDataOutputStream bulkOutput = null;

    // Write the current version (1.0) with a leading size.  The size makes it possible to do something else in later versions
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    // Closing finishes the 1.0 block before the 2.0 block is opened on the same output, keeping
    // the blocks in the order fromData reads them.
    bulkOutput.close();

    // Write the next version (2.0) with a leading size.  The size makes it possible to do something else in later versions
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();
    
    // Ends this entity's record; fromData's skipFutureVersion call is its counterpart on the
    // reading side.
    DataSerializerHelper.writeEndFlag(output);
  }

  private void v1_0toData(DataOutput output)
       throws IOException
  {

    // Writes the scalar fields in the order v1_0fromData reads them; a field added here must be
    // added at the same position there.
    DataSerializerHelper.writeString(actionC,output);
    DataSerializer.writePrimitiveInt(entity_id,output);
    DataSerializerHelper.writeString(indxFamily,output);
    DataSerializerHelper.writeString(indxName,output);
    DataSerializerHelper.writeString(indxAnnex,output);
    DataSerializerHelper.writeString(indxSeries,output);
    DataSerializerHelper.writeString(indxVersion,output);
    DataSerializerHelper.writeString(indxCrcy,output);
    DataSerializerHelper.writeString(indxFactor,output);
    DataSerializerHelper.writeString(indxRed,output);
    DataSerializer.writePrimitiveLong(indxUpdtTmstmp,output);
    DataSerializerHelper.writeString(indxUpdtUsr,output);

    {
      // The count comes before the children so the reader knows how many records follow. Each
      // value is cast to IndexConstituentsImpl, so every stored constituent must be of that class.
      DataSerializerHelper.writeInt(indexConstituentsMap.size(),output);
      Collection<IndexConstituents> indexConstituentsvalues = indexConstituentsMap.values();
      for (IndexConstituents indexConstituentsvalue : indexConstituentsvalues) {
        ((IndexConstituentsImpl)indexConstituentsvalue).toData(output);
      }
    }

    {
      // Terms are written after the constituents, count first, matching the read order in
      // v1_0fromData.
      DataSerializerHelper.writeInt(indexTermMap.size(),output);
      Collection<IndexTerm> indexTermvalues = indexTermMap.values();
      for (IndexTerm indexTermvalue : indexTermvalues) {
        ((IndexTermImpl)indexTermvalue).toData(output);
      }
    }
  }

  /**
   * Writes only the superclass's cross-version fields, the counterpart of v2_0fromData.
   */
  private void v2_0toData(DataOutput output)
      throws IOException
  {
    // No additional fields to write

    baseCrossVersionToData(output);
  }

  /**
   * Java deserialization leaves each constituent's transient compositeKey and
   * updateCompositeKeyFlag at their defaults, null and false, because field initializers do not
   * run for deserialized objects; this loop turns the flag back on and rebuilds each key from the
   * restored fields. Terms need no such step because their getKey reads termTrdId directly, and
   * the map keeps the keys it was serialized with.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    for (IndexConstituents v : indexConstituentsMap.values()) {
      IndexConstituentsImpl c = (IndexConstituentsImpl) v;
      c.updateCompositeKeyFlag = true;
      c.updateCompositeKey();
    }
  }

  /**
   * Slot 0 is always 1 for this entity, slot 1 the number of constituents and slot 2 the number of
   * terms: with 4 constituents and 2 terms it returns {1, 4, 2}.
   */
  public int[] getEntityCount() {
    int[] counts = new int[3];
    counts[0] = 1;
    counts[1] = indexConstituentsMap.size();
    counts[2] = indexTermMap.size();
    return counts;
  }

  // Inner class - IndexConstituents implementation

  public class IndexConstituentsImpl
    extends AbstractRDSModel.AbstractMultiEntryField
    implements CreditIndexEntity.IndexConstituents, DataSerializable
  {
    /**
     * A constituent is identified by constRed, refEntTkr, bondISIN and bondCUSIP together, and
     * caches that combination as its key; being an inner class, each instance is tied to the
     * entity that created it.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Used by the entity's fromData, which fills the fields afterwards. The composite key stays
     * null until a key setter or fromData runs.
     */
    protected IndexConstituentsImpl() {
      super(CreditIndexEntityImpl.this);
    }

    /**
     * Assigns the four key fields directly and then builds the key once; every other field keeps
     * its sentinel.
     */
    public IndexConstituentsImpl(String constRed, String refEntTkr, String bondISIN, String bondCUSIP) {
      super(CreditIndexEntityImpl.this);
      this.constRed = constRed;
      this.refEntTkr = refEntTkr;
      this.bondISIN = bondISIN;
      this.bondCUSIP = bondCUSIP;
      updateCompositeKey();
    }

    /**
     * When false, updateCompositeKey does nothing; fromData clears it while the key fields are
     * read one by one and sets it again at the end. Being transient, it is false after Java
     * deserialization until the entity's readObject resets it.
     */
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * Joins the four key fields with ^, each converted by string concatenation, so a null field
     * appears as "null": constRed A, refEntTkr B, bondISIN C and bondCUSIP D give "A^B^C^D". A
     * field still holding the unset sentinel is joined as that sentinel's text.
     */
    private void updateCompositeKey() {
      if (updateCompositeKeyFlag) {
        this.compositeKey =
            "" + this.constRed
            + "^" + this.refEntTkr
            + "^" + this.bondISIN
            + "^" + this.bondCUSIP
            ;
      }
    }

    /**
     * Transient, so Java serialization does not store it; getKey returns it as cached, without
     * rebuilding.
     */
    private transient String compositeKey;
    public String getKey() {
      return compositeKey;
    }

    /**
     * All four key fields must differ from the NULL_STRING instance by reference; no non-key field
     * is checked.
     */
    public boolean isValid() {
      if (
          constRed == RDSObject.NULL_STRING
      ) {
        return false;
      }
      if (
          refEntTkr == RDSObject.NULL_STRING
      ) {
          return false;
      }
      if (
          bondISIN == RDSObject.NULL_STRING
      ) {
        return false;
      }
      if (
          bondCUSIP == RDSObject.NULL_STRING
      ) {
        return false;
      }
      return true;
    }

    // Fields

    private String constRed = RDSObject.NULL_STRING;
    /**
     * refEntTkr, bondISIN and bondCUSIP join constRed as key fields; the rest are plain data.
     * Strings default to NULL_STRING, longs to Long.MIN_VALUE and doubles to NaN, each meaning
     * unset.
     */
    private String refEntTkr = RDSObject.NULL_STRING;
    private String bondISIN = RDSObject.NULL_STRING;
    private String bondCUSIP = RDSObject.NULL_STRING;
    private String refEntName = RDSObject.NULL_STRING;
    private String refEntRed = RDSObject.NULL_STRING;
    /**
     * Held as a long that objectAsString formats with new Date, that is, as milliseconds since the
     * epoch.
     */
    private long refEntRecDt = Long.MIN_VALUE;
    private String refEntDocClause = RDSObject.NULL_STRING;
    private String refEntCntry = RDSObject.NULL_STRING;
    private String refEntRegion = RDSObject.NULL_STRING;
    private String refEntType = RDSObject.NULL_STRING;
    /**
     * NaN means unset; objectAsString tests it with Double.isNaN because NaN never equals itself,
     * not even NaN.
     */
    private double refEntWeight = Double.NaN;
    private String bondName = RDSObject.NULL_STRING;
    private String issuerProspName = RDSObject.NULL_STRING;
    private String issuerName = RDSObject.NULL_STRING;
    private String issuerPairRed = RDSObject.NULL_STRING;
    private String issuerEntityRed = RDSObject.NULL_STRING;
    private String issuerIsPref = RDSObject.NULL_STRING;
    /**
     * Held as a string of at most 8 characters, unlike the long date fields, so objectAsString
     * prints it as stored rather than as a Date; issuerPariValidTo, issuerPariValidFrom and
     * bondMat follow the same 8-character rule.
     */
    private String issuerRecDt = RDSObject.NULL_STRING;
    private String issuerNotes = RDSObject.NULL_STRING;
    private String issuerPairIsCurr = RDSObject.NULL_STRING;
    private String issuerPariValidTo = RDSObject.NULL_STRING;
    private String issuerPariValidFrom = RDSObject.NULL_STRING;
    private String issuerFrmProsp = RDSObject.NULL_STRING;
    private String bondGrFrmProsp = RDSObject.NULL_STRING;
    private String bondType = RDSObject.NULL_STRING;
    private String bondIsConvertr = RDSObject.NULL_STRING;
    private String bondIsPrep = RDSObject.NULL_STRING;
    private String bondCupnTyp = RDSObject.NULL_STRING;
    private String bondTier = RDSObject.NULL_STRING;
    private String bondCcy = RDSObject.NULL_STRING;
    private String bondMat = RDSObject.NULL_STRING;
    /**
     * NaN means unset, as for refEntWeight.
     */
    private double bondCupn = Double.NaN;
    private String bondOrgISIN = RDSObject.NULL_STRING;
    /**
     * bondValidTo, bondValidFrom and the guar date fields are longs with Long.MIN_VALUE as unset
     * and no length rule.
     */
    private long bondValidTo = Long.MIN_VALUE;
    private long bondValidFrom = Long.MIN_VALUE;
    private String bondEvent = RDSObject.NULL_STRING;
    private String guarProspName = RDSObject.NULL_STRING;
    private String guarIsPref = RDSObject.NULL_STRING;
    private String guarIsCurrent = RDSObject.NULL_STRING;
    private String guarPairRed = RDSObject.NULL_STRING;
    private long guarValidFrom = Long.MIN_VALUE;
    private long guarValidTo = Long.MIN_VALUE;
    private long guarRecDt = Long.MIN_VALUE;
    private String guarRefEntName = RDSObject.NULL_STRING;
    private String guarRefEntRed = RDSObject.NULL_STRING;
    private String guarNotes = RDSObject.NULL_STRING;

    // Setters and getters

    public String getConstRed() {
      return constRed;
    }

    /**
     * Each of the four key setters rebuilds the composite key at once unless fromData has paused
     * it, so getKey follows them; a child already in the entity's map stays filed under the key it
     * had when stored.
     */
    public void setConstRed(String constRed) {
      this.constRed = constRed;
      updateCompositeKey();
    }

    public String getRefEntTkr() {
      return refEntTkr;
    }

    public void setRefEntTkr(String refEntTkr) {
      this.refEntTkr = refEntTkr;
      updateCompositeKey();
    }

    public String getBondISIN() {
      return bondISIN;
    }

    public void setBondISIN(String bondISIN) {
      this.bondISIN = bondISIN;
      updateCompositeKey();
    }

    public String getBondCUSIP() {
      return bondCUSIP;
    }

    public void setBondCUSIP(String bondCUSIP) {
      this.bondCUSIP = bondCUSIP;
      updateCompositeKey();
    }

    public String getRefEntName() {
      return refEntName;
    }

    /**
     * Non-key setters only assign and leave the composite key as it is.
     */
    public void setRefEntName(String refEntName) {
      this.refEntName = refEntName;
    }

    public String getRefEntRed() {
      return refEntRed;
    }

    public void setRefEntRed(String refEntRed) {
      this.refEntRed = refEntRed;
    }

    public long getRefEntRecDt() {
      return refEntRecDt;
    }

    public void setRefEntRecDt(long refEntRecDt) {
      this.refEntRecDt = refEntRecDt;
    }

    public String getRefEntDocClause() {
      return refEntDocClause;
    }

    public void setRefEntDocClause(String refEntDocClause) {
      this.refEntDocClause = refEntDocClause;
    }

    public String getRefEntCntry() {
      return refEntCntry;
    }

    public void setRefEntCntry(String refEntCntry) {
      this.refEntCntry = refEntCntry;
    }

    public String getRefEntRegion() {
      return refEntRegion;
    }

    public void setRefEntRegion(String refEntRegion) {
      this.refEntRegion = refEntRegion;
    }

    public String getRefEntType() {
      return refEntType;
    }

    public void setRefEntType(String refEntType) {
      this.refEntType = refEntType;
    }

    public double getRefEntWeight() {
      return refEntWeight;
    }

    public void setRefEntWeight(double refEntWeight) {
      this.refEntWeight = refEntWeight;
    }

    public String getBondName() {
      return bondName;
    }

    public void setBondName(String bondName) {
      this.bondName = bondName;
    }

    public String getIssuerProspName() {
      return issuerProspName;
    }

    public void setIssuerProspName(String issuerProspName) {
      this.issuerProspName = issuerProspName;
    }

    public String getIssuerName() {
      return issuerName;
    }

    public void setIssuerName(String issuerName) {
      this.issuerName = issuerName;
    }

    public String getIssuerPairRed() {
      return issuerPairRed;
    }

    public void setIssuerPairRed(String issuerPairRed) {
      this.issuerPairRed = issuerPairRed;
    }

    public String getIssuerEntityRed() {
      return issuerEntityRed;
    }

    public void setIssuerEntityRed(String issuerEntityRed) {
      this.issuerEntityRed = issuerEntityRed;
    }

    public String getIssuerIsPref() {
      return issuerIsPref;
    }

    public void setIssuerIsPref(String issuerIsPref) {
      this.issuerIsPref = issuerIsPref;
    }

    public String getIssuerRecDt() {
      return issuerRecDt;
    }

    public void setIssuerRecDt(String issuerRecDt) {
      this.issuerRecDt = issuerRecDt;
    }

    public String getIssuerNotes() {
      return issuerNotes;
    }

    public void setIssuerNotes(String issuerNotes) {
      this.issuerNotes = issuerNotes;
    }

    public String getIssuerPairIsCurr() {
      return issuerPairIsCurr;
    }

    public void setIssuerPairIsCurr(String issuerPairIsCurr) {
      this.issuerPairIsCurr = issuerPairIsCurr;
    }

    public String getIssuerPariValidTo() {
      return issuerPariValidTo;
    }

    public void setIssuerPariValidTo(String issuerPariValidTo) {
      this.issuerPariValidTo = issuerPariValidTo;
    }

    public String getIssuerPariValidFrom() {
      return issuerPariValidFrom;
    }

    public void setIssuerPariValidFrom(String issuerPariValidFrom) {
      this.issuerPariValidFrom = issuerPariValidFrom;
    }

    public String getIssuerFrmProsp() {
      return issuerFrmProsp;
    }

    public void setIssuerFrmProsp(String issuerFrmProsp) {
      this.issuerFrmProsp = issuerFrmProsp;
    }

    public String getBondGrFrmProsp() {
      return bondGrFrmProsp;
    }

    public void setBondGrFrmProsp(String bondGrFrmProsp) {
      this.bondGrFrmProsp = bondGrFrmProsp;
    }

    public String getBondType() {
      return bondType;
    }

    public void setBondType(String bondType) {
      this.bondType = bondType;
    }

    public String getBondIsConvertr() {
      return bondIsConvertr;
    }

    public void setBondIsConvertr(String bondIsConvertr) {
      this.bondIsConvertr = bondIsConvertr;
    }

    public String getBondIsPrep() {
      return bondIsPrep;
    }

    public void setBondIsPrep(String bondIsPrep) {
      this.bondIsPrep = bondIsPrep;
    }

    public String getBondCupnTyp() {
      return bondCupnTyp;
    }

    public void setBondCupnTyp(String bondCupnTyp) {
      this.bondCupnTyp = bondCupnTyp;
    }

    public String getBondTier() {
      return bondTier;
    }

    public void setBondTier(String bondTier) {
      this.bondTier = bondTier;
    }

    public String getBondCcy() {
      return bondCcy;
    }

    public void setBondCcy(String bondCcy) {
      this.bondCcy = bondCcy;
    }

    public String getBondMat() {
      return bondMat;
    }

    public void setBondMat(String bondMat) {
      this.bondMat = bondMat;
    }

    public double getBondCupn() {
      return bondCupn;
    }

    public void setBondCupn(double bondCupn) {
      this.bondCupn = bondCupn;
    }

    public String getBondOrgISIN() {
      return bondOrgISIN;
    }

    public void setBondOrgISIN(String bondOrgISIN) {
      this.bondOrgISIN = bondOrgISIN;
    }

    public long getBondValidTo() {
      return bondValidTo;
    }

    public void setBondValidTo(long bondValidTo) {
      this.bondValidTo = bondValidTo;
    }

    public long getBondValidFrom() {
      return bondValidFrom;
    }

    public void setBondValidFrom(long bondValidFrom) {
      this.bondValidFrom = bondValidFrom;
    }

    public String getBondEvent() {
      return bondEvent;
    }

    public void setBondEvent(String bondEvent) {
      this.bondEvent = bondEvent;
    }

    public String getGuarProspName() {
      return guarProspName;
    }

    public void setGuarProspName(String guarProspName) {
      this.guarProspName = guarProspName;
    }

    public String getGuarIsPref() {
      return guarIsPref;
    }

    public void setGuarIsPref(String guarIsPref) {
      this.guarIsPref = guarIsPref;
    }

    public String getGuarIsCurrent() {
      return guarIsCurrent;
    }

    public void setGuarIsCurrent(String guarIsCurrent) {
      this.guarIsCurrent = guarIsCurrent;
    }

    public String getGuarPairRed() {
      return guarPairRed;
    }

    public void setGuarPairRed(String guarPairRed) {
      this.guarPairRed = guarPairRed;
    }

    public long getGuarValidFrom() {
      return guarValidFrom;
    }

    public void setGuarValidFrom(long guarValidFrom) {
      this.guarValidFrom = guarValidFrom;
    }

    public long getGuarValidTo() {
      return guarValidTo;
    }

    public void setGuarValidTo(long guarValidTo) {
      this.guarValidTo = guarValidTo;
    }

    public long getGuarRecDt() {
      return guarRecDt;
    }

    public void setGuarRecDt(long guarRecDt) {
      this.guarRecDt = guarRecDt;
    }

    public String getGuarRefEntName() {
      return guarRefEntName;
    }

    public void setGuarRefEntName(String guarRefEntName) {
      this.guarRefEntName = guarRefEntName;
    }

    public String getGuarRefEntRed() {
      return guarRefEntRed;
    }

    public void setGuarRefEntRed(String guarRefEntRed) {
      this.guarRefEntRed = guarRefEntRed;
    }

    public String getGuarNotes() {
      return guarNotes;
    }

    public void setGuarNotes(String guarNotes) {
      this.guarNotes = guarNotes;
    }

    /**
     * Same rule as the entity's method: each string over its limit is cut to its first characters
     * and logged, and nulls are skipped. Here every field, key fields included, is trimmed rather
     * than rejected. Fields are assigned directly rather than through the setters, so
     * updateCompositeKey is not called.
     */
    public void fitAllStringLengths() {
      if (constRed != null && constRed.length() > 9)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".constRed" + ": expected [" + 9 +"] got " + constRed + "[" + constRed.length() + "]");
        // A constRed of 11 characters keeps its first 9, and the log line carries the full value
        // and its length 11.
        constRed = constRed.substring(0,9);
      }
      if (refEntTkr != null && refEntTkr.length() > 15)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntTkr" + ": expected [" + 15 +"] got " + refEntTkr + "[" + refEntTkr.length() + "]");
        refEntTkr = refEntTkr.substring(0,15);
      }
      if (bondISIN != null && bondISIN.length() > 12)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondISIN" + ": expected [" + 12 +"] got " + bondISIN + "[" + bondISIN.length() + "]");
        bondISIN = bondISIN.substring(0,12);
      }
      if (bondCUSIP != null && bondCUSIP.length() > 9)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondCUSIP" + ": expected [" + 9 +"] got " + bondCUSIP + "[" + bondCUSIP.length() + "]");
        bondCUSIP = bondCUSIP.substring(0,9);
      }
      if (refEntName != null && refEntName.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntName" + ": expected [" + 250 +"] got " + refEntName + "[" + refEntName.length() + "]");
        refEntName = refEntName.substring(0,250);
      }
      if (refEntRed != null && refEntRed.length() > 6)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntRed" + ": expected [" + 6 +"] got " + refEntRed + "[" + refEntRed.length() + "]");
        refEntRed = refEntRed.substring(0,6);
      }
      if (refEntDocClause != null && refEntDocClause.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntDocClause" + ": expected [" + 10 +"] got " + refEntDocClause + "[" + refEntDocClause.length() + "]");
        refEntDocClause = refEntDocClause.substring(0,10);
      }
      if (refEntCntry != null && refEntCntry.length() > 50)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntCntry" + ": expected [" + 50 +"] got " + refEntCntry + "[" + refEntCntry.length() + "]");
        refEntCntry = refEntCntry.substring(0,50);
      }
      if (refEntRegion != null && refEntRegion.length() > 50)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntRegion" + ": expected [" + 50 +"] got " + refEntRegion + "[" + refEntRegion.length() + "]");
        refEntRegion = refEntRegion.substring(0,50);
      }
      if (refEntType != null && refEntType.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".refEntType" + ": expected [" + 10 +"] got " + refEntType + "[" + refEntType.length() + "]");
        refEntType = refEntType.substring(0,10);
      }
      if (bondName != null && bondName.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondName" + ": expected [" + 250 +"] got " + bondName + "[" + bondName.length() + "]");
        bondName = bondName.substring(0,250);
      }
      if (issuerProspName != null && issuerProspName.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerProspName" + ": expected [" + 250 +"] got " + issuerProspName + "[" + issuerProspName.length() + "]");
        issuerProspName = issuerProspName.substring(0,250);
      }
      if (issuerName != null && issuerName.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerName" + ": expected [" + 250 +"] got " + issuerName + "[" + issuerName.length() + "]");
        issuerName = issuerName.substring(0,250);
      }
      if (issuerPairRed != null && issuerPairRed.length() > 9)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerPairRed" + ": expected [" + 9 +"] got " + issuerPairRed + "[" + issuerPairRed.length() + "]");
        issuerPairRed = issuerPairRed.substring(0,9);
      }
      if (issuerEntityRed != null && issuerEntityRed.length() > 6)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerEntityRed" + ": expected [" + 6 +"] got " + issuerEntityRed + "[" + issuerEntityRed.length() + "]");
        issuerEntityRed = issuerEntityRed.substring(0,6);
      }
      // Fields limited to 1 character keep only their first one: "YES" becomes "Y".
      if (issuerIsPref != null && issuerIsPref.length() > 1)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerIsPref" + ": expected [" + 1 +"] got " + issuerIsPref + "[" + issuerIsPref.length() + "]");
        issuerIsPref = issuerIsPref.substring(0,1);
      }
      if (issuerRecDt != null && issuerRecDt.length() > 8)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerRecDt" + ": expected [" + 8 +"] got " + issuerRecDt + "[" + issuerRecDt.length() + "]");
        issuerRecDt = issuerRecDt.substring(0,8);
      }
      if (issuerNotes != null && issuerNotes.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerNotes" + ": expected [" + 250 +"] got " + issuerNotes + "[" + issuerNotes.length() + "]");
        issuerNotes = issuerNotes.substring(0,250);
      }
      if (issuerPairIsCurr != null && issuerPairIsCurr.length() > 1)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerPairIsCurr" + ": expected [" + 1 +"] got " + issuerPairIsCurr + "[" + issuerPairIsCurr.length() + "]");
        issuerPairIsCurr = issuerPairIsCurr.substring(0,1);
      }
      if (issuerPariValidTo != null && issuerPariValidTo.length() > 8)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerPariValidTo" + ": expected [" + 8 +"] got " + issuerPariValidTo + "[" + issuerPariValidTo.length() + "]");
        issuerPariValidTo = issuerPariValidTo.substring(0,8);
      }
      if (issuerPariValidFrom != null && issuerPariValidFrom.length() > 8)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerPariValidFrom" + ": expected [" + 8 +"] got " + issuerPariValidFrom + "[" + issuerPariValidFrom.length() + "]");
        issuerPariValidFrom = issuerPariValidFrom.substring(0,8);
      }
      if (issuerFrmProsp != null && issuerFrmProsp.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".issuerFrmProsp" + ": expected [" + 250 +"] got " + issuerFrmProsp + "[" + issuerFrmProsp.length() + "]");
        issuerFrmProsp = issuerFrmProsp.substring(0,250);
      }
      if (bondGrFrmProsp != null && bondGrFrmProsp.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondGrFrmProsp" + ": expected [" + 250 +"] got " + bondGrFrmProsp + "[" + bondGrFrmProsp.length() + "]");
        bondGrFrmProsp = bondGrFrmProsp.substring(0,250);
      }
      if (bondType != null && bondType.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondType" + ": expected [" + 10 +"] got " + bondType + "[" + bondType.length() + "]");
        bondType = bondType.substring(0,10);
      }
      if (bondIsConvertr != null && bondIsConvertr.length() > 1)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondIsConvertr" + ": expected [" + 1 +"] got " + bondIsConvertr + "[" + bondIsConvertr.length() + "]");
        bondIsConvertr = bondIsConvertr.substring(0,1);
      }
      if (bondIsPrep != null && bondIsPrep.length() > 1)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondIsPrep" + ": expected [" + 1 +"] got " + bondIsPrep + "[" + bondIsPrep.length() + "]");
        bondIsPrep = bondIsPrep.substring(0,1);
      }
      if (bondCupnTyp != null && bondCupnTyp.length() > 50)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondCupnTyp" + ": expected [" + 50 +"] got " + bondCupnTyp + "[" + bondCupnTyp.length() + "]");
        bondCupnTyp = bondCupnTyp.substring(0,50);
      }
      if (bondTier != null && bondTier.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondTier" + ": expected [" + 10 +"] got " + bondTier + "[" + bondTier.length() + "]");
        bondTier = bondTier.substring(0,10);
      }
      if (bondCcy != null && bondCcy.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondCcy" + ": expected [" + 10 +"] got " + bondCcy + "[" + bondCcy.length() + "]");
        bondCcy = bondCcy.substring(0,10);
      }
      if (bondMat != null && bondMat.length() > 8)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondMat" + ": expected [" + 8 +"] got " + bondMat + "[" + bondMat.length() + "]");
        bondMat = bondMat.substring(0,8);
      }
      if (bondOrgISIN != null && bondOrgISIN.length() > 12)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondOrgISIN" + ": expected [" + 12 +"] got " + bondOrgISIN + "[" + bondOrgISIN.length() + "]");
        bondOrgISIN = bondOrgISIN.substring(0,12);
      }
      if (bondEvent != null && bondEvent.length() > 50)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".bondEvent" + ": expected [" + 50 +"] got " + bondEvent + "[" + bondEvent.length() + "]");
        bondEvent = bondEvent.substring(0,50);
      }
      if (guarProspName != null && guarProspName.length() > 50)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarProspName" + ": expected [" + 50 +"] got " + guarProspName + "[" + guarProspName.length() + "]");
        guarProspName = guarProspName.substring(0,50);
      }
      if (guarIsPref != null && guarIsPref.length() > 1)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarIsPref" + ": expected [" + 1 +"] got " + guarIsPref + "[" + guarIsPref.length() + "]");
        guarIsPref = guarIsPref.substring(0,1);
      }
      if (guarIsCurrent != null && guarIsCurrent.length() > 1)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarIsCurrent" + ": expected [" + 1 +"] got " + guarIsCurrent + "[" + guarIsCurrent.length() + "]");
        guarIsCurrent = guarIsCurrent.substring(0,1);
      }
      if (guarPairRed != null && guarPairRed.length() > 9)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarPairRed" + ": expected [" + 9 +"] got " + guarPairRed + "[" + guarPairRed.length() + "]");
        guarPairRed = guarPairRed.substring(0,9);
      }
      if (guarRefEntName != null && guarRefEntName.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarRefEntName" + ": expected [" + 250 +"] got " + guarRefEntName + "[" + guarRefEntName.length() + "]");
        guarRefEntName = guarRefEntName.substring(0,250);
      }
      if (guarRefEntRed != null && guarRefEntRed.length() > 6)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarRefEntRed" + ": expected [" + 6 +"] got " + guarRefEntRed + "[" + guarRefEntRed.length() + "]");
        guarRefEntRed = guarRefEntRed.substring(0,6);
      }
      if (guarNotes != null && guarNotes.length() > 250)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".guarNotes" + ": expected [" + 250 +"] got " + guarNotes + "[" + guarNotes.length() + "]");
        guarNotes = guarNotes.substring(0,250);
      }
    }

    /**
     * Starts with the cached composite key, then prints each field, with a leading * on the four
     * key fields; sentinels print as null and long dates as a Date followed by the raw number.
     */
    public String objectAsString() {

      StringBuilder buf = new StringBuilder();
      buf.append("*key").append(": [")
          .append(getKey()).append("]\n");
      buf.append("*");
      buf.append("constRed").append( ": [")
          .append((constRed == RDSObject.NULL_STRING ? "null" : constRed)).append("]\n");
      buf.append("*");
      buf.append("refEntTkr").append( ": [")
          .append((refEntTkr == RDSObject.NULL_STRING ? "null" : refEntTkr)).append("]\n");
      buf.append("*");
      buf.append("bondISIN").append( ": [")
          .append((bondISIN == RDSObject.NULL_STRING ? "null" : bondISIN)).append("]\n");
      buf.append("*");
      buf.append("bondCUSIP").append( ": [")
          .append((bondCUSIP == RDSObject.NULL_STRING ? "null" : bondCUSIP)).append("]\n");
      buf.append("refEntName").append( ": [")
          .append((refEntName == RDSObject.NULL_STRING ? "null" : refEntName)).append("]\n");
      buf.append("refEntRed").append( ": [")
          .append((refEntRed == RDSObject.NULL_STRING ? "null" : refEntRed)).append("]\n");
      buf.append("refEntRecDt").append( ": [")
          .append((refEntRecDt == Long.MIN_VALUE ? "null" : new Date(refEntRecDt))).append(" (")
          .append(refEntRecDt).append(")]\n");
      buf.append("refEntDocClause").append( ": [")
          .append((refEntDocClause == RDSObject.NULL_STRING ? "null" : refEntDocClause)).append("]\n");
      buf.append("refEntCntry").append( ": [")
          .append((refEntCntry == RDSObject.NULL_STRING ? "null" : refEntCntry)).append("]\n");
      buf.append("refEntRegion").append( ": [")
          .append((refEntRegion == RDSObject.NULL_STRING ? "null" : refEntRegion)).append("]\n");
      buf.append("refEntType").append( ": [")
          .append((refEntType == RDSObject.NULL_STRING ? "null" : refEntType)).append("]\n");
      buf.append("refEntWeight").append( ": [")
          .append((Double.isNaN(refEntWeight) ? "null" : refEntWeight)).append("]\n");
      buf.append("bondName").append( ": [")
          .append((bondName == RDSObject.NULL_STRING ? "null" : bondName)).append("]\n");
      buf.append("issuerProspName").append( ": [")
          .append((issuerProspName == RDSObject.NULL_STRING ? "null" : issuerProspName)).append("]\n");
      buf.append("issuerName").append( ": [")
          .append((issuerName == RDSObject.NULL_STRING ? "null" : issuerName)).append("]\n");
      buf.append("issuerPairRed").append( ": [")
          .append((issuerPairRed == RDSObject.NULL_STRING ? "null" : issuerPairRed)).append("]\n");
      buf.append("issuerEntityRed").append( ": [")
          .append((issuerEntityRed == RDSObject.NULL_STRING ? "null" : issuerEntityRed)).append("]\n");
      buf.append("issuerIsPref").append( ": [")
          .append((issuerIsPref == RDSObject.NULL_STRING ? "null" : issuerIsPref)).append("]\n");
      buf.append("issuerRecDt").append( ": [")
          .append((issuerRecDt == RDSObject.NULL_STRING ? "null" : issuerRecDt)).append("]\n");
      buf.append("issuerNotes").append( ": [")
          .append((issuerNotes == RDSObject.NULL_STRING ? "null" : issuerNotes)).append("]\n");
      buf.append("issuerPairIsCurr").append( ": [")
          .append((issuerPairIsCurr == RDSObject.NULL_STRING ? "null" : issuerPairIsCurr)).append("]\n");
      buf.append("issuerPariValidTo").append( ": [")
          .append((issuerPariValidTo == RDSObject.NULL_STRING ? "null" : issuerPariValidTo)).append("]\n");
      buf.append("issuerPariValidFrom").append( ": [")
          .append((issuerPariValidFrom == RDSObject.NULL_STRING ? "null" : issuerPariValidFrom)).append("]\n");
      buf.append("issuerFrmProsp").append( ": [")
          .append((issuerFrmProsp == RDSObject.NULL_STRING ? "null" : issuerFrmProsp)).append("]\n");
      buf.append("bondGrFrmProsp").append( ": [")
          .append((bondGrFrmProsp == RDSObject.NULL_STRING ? "null" : bondGrFrmProsp)).append("]\n");
      buf.append("bondType").append( ": [")
          .append((bondType == RDSObject.NULL_STRING ? "null" : bondType)).append("]\n");
      buf.append("bondIsConvertr").append( ": [")
          .append((bondIsConvertr == RDSObject.NULL_STRING ? "null" : bondIsConvertr)).append("]\n");
      buf.append("bondIsPrep").append( ": [")
          .append((bondIsPrep == RDSObject.NULL_STRING ? "null" : bondIsPrep)).append("]\n");
      buf.append("bondCupnTyp").append( ": [")
          .append((bondCupnTyp == RDSObject.NULL_STRING ? "null" : bondCupnTyp)).append("]\n");
      buf.append("bondTier").append( ": [")
          .append((bondTier == RDSObject.NULL_STRING ? "null" : bondTier)).append("]\n");
      buf.append("bondCcy").append( ": [")
          .append((bondCcy == RDSObject.NULL_STRING ? "null" : bondCcy)).append("]\n");
      buf.append("bondMat").append( ": [")
          .append((bondMat == RDSObject.NULL_STRING ? "null" : bondMat)).append("]\n");
      buf.append("bondCupn").append( ": [")
          .append((Double.isNaN(bondCupn) ? "null" : bondCupn)).append("]\n");
      buf.append("bondOrgISIN").append( ": [")
          .append((bondOrgISIN == RDSObject.NULL_STRING ? "null" : bondOrgISIN)).append("]\n");
      buf.append("bondValidTo").append( ": [")
          .append((bondValidTo == Long.MIN_VALUE ? "null" : new Date(bondValidTo))).append(" (")
          .append(bondValidTo).append(")]\n");
      buf.append("bondValidFrom").append( ": [")
          .append((bondValidFrom == Long.MIN_VALUE ? "null" : new Date(bondValidFrom))).append(" (")
          .append(bondValidFrom).append(")]\n");
      buf.append("bondEvent").append( ": [")
          .append((bondEvent == RDSObject.NULL_STRING ? "null" : bondEvent)).append("]\n");
      buf.append("guarProspName").append( ": [")
          .append((guarProspName == RDSObject.NULL_STRING ? "null" : guarProspName)).append("]\n");
      buf.append("guarIsPref").append( ": [")
          .append((guarIsPref == RDSObject.NULL_STRING ? "null" : guarIsPref)).append("]\n");
      buf.append("guarIsCurrent").append( ": [")
          .append((guarIsCurrent == RDSObject.NULL_STRING ? "null" : guarIsCurrent)).append("]\n");
      buf.append("guarPairRed").append( ": [")
          .append((guarPairRed == RDSObject.NULL_STRING ? "null" : guarPairRed)).append("]\n");
      buf.append("guarValidFrom").append( ": [")
          .append((guarValidFrom == Long.MIN_VALUE ? "null" : new Date(guarValidFrom))).append(" (")
          .append(guarValidFrom).append(")]\n");
      buf.append("guarValidTo").append( ": [")
          .append((guarValidTo == Long.MIN_VALUE ? "null" : new Date(guarValidTo))).append(" (")
          .append(guarValidTo).append(")]\n");
      buf.append("guarRecDt").append( ": [")
          .append((guarRecDt == Long.MIN_VALUE ? "null" : new Date(guarRecDt))).append(" (")
          .append(guarRecDt).append(")]\n");
      buf.append("guarRefEntName").append( ": [")
          .append((guarRefEntName == RDSObject.NULL_STRING ? "null" : guarRefEntName)).append("]\n");
      buf.append("guarRefEntRed").append( ": [")
          .append((guarRefEntRed == RDSObject.NULL_STRING ? "null" : guarRefEntRed)).append("]\n");
      buf.append("guarNotes").append( ": [")
          .append((guarNotes == RDSObject.NULL_STRING ? "null" : guarNotes)).append("]\n");
      return buf.toString();
    }

    // Methods for serialization

    public void fromData(DataInput input) throws IOException, ClassNotFoundException
    {
      // Unlike the entity, a constituent has no superclass part in the stream, so reading starts
      // directly at the 1.0 block size.
      int length = 0;
      try {
        // Key fields are set one by one; rebuild the composite key only once at the end
        updateCompositeKeyFlag = false;

        // Read the size of the 1.0 block - here for extensibility
        length = DataSerializerHelper.readInt(input);
        // Returning here on a zero size still runs the finally block, so the key is built from the
        // current, default fields.
        if (length == 0) return;

        v1_0fromData(input);

        // Anything written after the 1.0 block is left to skipFutureVersion, the counterpart of
        // the end flag written by toData.
        DataSerializerHelper.skipFutureVersion(input);
      } finally {
        // Runs after success, early return or exception alike, so the flag is never left off and
        // the key reflects whatever key fields were read before any failure.
        updateCompositeKeyFlag = true;
        updateCompositeKey();
      }
    }

    private void v1_0fromData(DataInput input)
        throws IOException, ClassNotFoundException
    {

      // The four key fields come first; their setters leave the key alone here because fromData
      // turned the flag off.
      setConstRed(DataSerializerHelper.readString(input));
      setRefEntTkr(DataSerializerHelper.readString(input));
      setBondISIN(DataSerializerHelper.readString(input));
      setBondCUSIP(DataSerializerHelper.readString(input));
      setRefEntName(DataSerializerHelper.readString(input));
      setRefEntRed(DataSerializerHelper.readString(input));
      // Long dates and doubles are read as raw primitives, so the Long.MIN_VALUE and NaN sentinels
      // survive the round trip.
      setRefEntRecDt(DataSerializer.readPrimitiveLong(input));
      setRefEntDocClause(DataSerializerHelper.readString(input));
      setRefEntCntry(DataSerializerHelper.readString(input));
      setRefEntRegion(DataSerializerHelper.readString(input));
      setRefEntType(DataSerializerHelper.readString(input));
      setRefEntWeight(DataSerializer.readPrimitiveDouble(input));
      setBondName(DataSerializerHelper.readString(input));
      setIssuerProspName(DataSerializerHelper.readString(input));
      setIssuerName(DataSerializerHelper.readString(input));
      setIssuerPairRed(DataSerializerHelper.readString(input));
      setIssuerEntityRed(DataSerializerHelper.readString(input));
      setIssuerIsPref(DataSerializerHelper.readString(input));
      setIssuerRecDt(DataSerializerHelper.readString(input));
      setIssuerNotes(DataSerializerHelper.readString(input));
      setIssuerPairIsCurr(DataSerializerHelper.readString(input));
      setIssuerPariValidTo(DataSerializerHelper.readString(input));
      setIssuerPariValidFrom(DataSerializerHelper.readString(input));
      setIssuerFrmProsp(DataSerializerHelper.readString(input));
      setBondGrFrmProsp(DataSerializerHelper.readString(input));
      setBondType(DataSerializerHelper.readString(input));
      setBondIsConvertr(DataSerializerHelper.readString(input));
      setBondIsPrep(DataSerializerHelper.readString(input));
      setBondCupnTyp(DataSerializerHelper.readString(input));
      setBondTier(DataSerializerHelper.readString(input));
      setBondCcy(DataSerializerHelper.readString(input));
      setBondMat(DataSerializerHelper.readString(input));
      setBondCupn(DataSerializer.readPrimitiveDouble(input));
      setBondOrgISIN(DataSerializerHelper.readString(input));
      setBondValidTo(DataSerializer.readPrimitiveLong(input));
      setBondValidFrom(DataSerializer.readPrimitiveLong(input));
      setBondEvent(DataSerializerHelper.readString(input));
      setGuarProspName(DataSerializerHelper.readString(input));
      setGuarIsPref(DataSerializerHelper.readString(input));
      setGuarIsCurrent(DataSerializerHelper.readString(input));
      setGuarPairRed(DataSerializerHelper.readString(input));
      setGuarValidFrom(DataSerializer.readPrimitiveLong(input));
      setGuarValidTo(DataSerializer.readPrimitiveLong(input));
      setGuarRecDt(DataSerializer.readPrimitiveLong(input));
      setGuarRefEntName(DataSerializerHelper.readString(input));
      setGuarRefEntRed(DataSerializerHelper.readString(input));
      setGuarNotes(DataSerializerHelper.readString(input));
    }

    /**
     * Writes a single 1.0 block and the end flag, with no superclass part, matching fromData; the
     * entity writes this record inside its own 1.0 block after the constituent count.
     */
    public void toData(DataOutput output)
        throws IOException
    {
      BulkDataOutputStream bulkOutput = null;

      // Write the current version (1.0) with a leading size.  The size makes it possible to do something else in later versions
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      // Closing finishes the 1.0 block before the end flag follows it on the same output.
      bulkOutput.close();
      
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output)
         throws IOException
    {

      // This order is the record layout and must match v1_0fromData line for line, key fields
      // first.
      DataSerializerHelper.writeString(constRed,output);
      DataSerializerHelper.writeString(refEntTkr,output);
      DataSerializerHelper.writeString(bondISIN,output);
      DataSerializerHelper.writeString(bondCUSIP,output);
      DataSerializerHelper.writeString(refEntName,output);
      DataSerializerHelper.writeString(refEntRed,output);
      DataSerializer.writePrimitiveLong(refEntRecDt,output);
      DataSerializerHelper.writeString(refEntDocClause,output);
      DataSerializerHelper.writeString(refEntCntry,output);
      DataSerializerHelper.writeString(refEntRegion,output);
      DataSerializerHelper.writeString(refEntType,output);
      DataSerializer.writePrimitiveDouble(refEntWeight,output);
      DataSerializerHelper.writeString(bondName,output);
      DataSerializerHelper.writeString(issuerProspName,output);
      DataSerializerHelper.writeString(issuerName,output);
      DataSerializerHelper.writeString(issuerPairRed,output);
      DataSerializerHelper.writeString(issuerEntityRed,output);
      DataSerializerHelper.writeString(issuerIsPref,output);
      DataSerializerHelper.writeString(issuerRecDt,output);
      DataSerializerHelper.writeString(issuerNotes,output);
      DataSerializerHelper.writeString(issuerPairIsCurr,output);
      DataSerializerHelper.writeString(issuerPariValidTo,output);
      DataSerializerHelper.writeString(issuerPariValidFrom,output);
      DataSerializerHelper.writeString(issuerFrmProsp,output);
      DataSerializerHelper.writeString(bondGrFrmProsp,output);
      DataSerializerHelper.writeString(bondType,output);
      DataSerializerHelper.writeString(bondIsConvertr,output);
      DataSerializerHelper.writeString(bondIsPrep,output);
      DataSerializerHelper.writeString(bondCupnTyp,output);
      DataSerializerHelper.writeString(bondTier,output);
      DataSerializerHelper.writeString(bondCcy,output);
      DataSerializerHelper.writeString(bondMat,output);
      DataSerializer.writePrimitiveDouble(bondCupn,output);
      DataSerializerHelper.writeString(bondOrgISIN,output);
      DataSerializer.writePrimitiveLong(bondValidTo,output);
      DataSerializer.writePrimitiveLong(bondValidFrom,output);
      DataSerializerHelper.writeString(bondEvent,output);
      DataSerializerHelper.writeString(guarProspName,output);
      DataSerializerHelper.writeString(guarIsPref,output);
      DataSerializerHelper.writeString(guarIsCurrent,output);
      DataSerializerHelper.writeString(guarPairRed,output);
      DataSerializer.writePrimitiveLong(guarValidFrom,output);
      DataSerializer.writePrimitiveLong(guarValidTo,output);
      DataSerializer.writePrimitiveLong(guarRecDt,output);
      DataSerializerHelper.writeString(guarRefEntName,output);
      DataSerializerHelper.writeString(guarRefEntRed,output);
      DataSerializerHelper.writeString(guarNotes,output);
    }
  }

  // Inner class - IndexTerm implementation

  public class IndexTermImpl
    extends AbstractRDSModel.AbstractMultiEntryField
    implements CreditIndexEntity.IndexTerm, DataSerializable
  {
    /**
     * A term is identified by termTrdId alone and caches no key, so nothing needs rebuilding after
     * either kind of deserialization.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Used by the entity's fromData, which fills the fields afterwards; until then termTrdId is
     * unset.
     */
    protected IndexTermImpl() {
      super(CreditIndexEntityImpl.this);
    }

    /**
     * Sets only termTrdId; every other field stays at its sentinel.
     */
    public IndexTermImpl(String termTrdId) {
      super(CreditIndexEntityImpl.this);
      this.termTrdId = termTrdId;
    }

    /**
     * Computed on each call from termTrdId, so a null termTrdId gives "null". Changing termTrdId
     * after the term is stored changes what getKey reports but not the key the entity's map holds
     * it under.
     */
    public String getKey() {
      return "" + termTrdId;
    }

    /**
     * Only termTrdId is required; the other fields may stay unset.
     */
    public boolean isValid() {
      if (
          termTrdId == RDSObject.NULL_STRING
      ) {
        return false;
      }
      return true;
    }

    // Fields

    private String termTrdId = RDSObject.NULL_STRING;
    /**
     * termFxRate uses NaN and the three date fields Long.MIN_VALUE as unset; objectAsString
     * formats the dates with new Date.
     */
    private String termPrd = RDSObject.NULL_STRING;
    private double termFxRate = Double.NaN;
    private long termEffDt = Long.MIN_VALUE;
    private long termFrPyDt = Long.MIN_VALUE;
    private String termPyFr = RDSObject.NULL_STRING;
    private long termMat = Long.MIN_VALUE;

    // Setters and getters

    public String getTermTrdId() {
      return termTrdId;
    }

    /**
     * There is no cached key to update, unlike the constituent key setters.
     */
    public void setTermTrdId(String termTrdId) {
      this.termTrdId = termTrdId;
    }

    public String getTermPrd() {
      return termPrd;
    }

    public void setTermPrd(String termPrd) {
      this.termPrd = termPrd;
    }

    public double getTermFxRate() {
      return termFxRate;
    }

    public void setTermFxRate(double termFxRate) {
      this.termFxRate = termFxRate;
    }

    public long getTermEffDt() {
      return termEffDt;
    }

    public void setTermEffDt(long termEffDt) {
      this.termEffDt = termEffDt;
    }

    public long getTermFrPyDt() {
      return termFrPyDt;
    }

    public void setTermFrPyDt(long termFrPyDt) {
      this.termFrPyDt = termFrPyDt;
    }

    public String getTermPyFr() {
      return termPyFr;
    }

    public void setTermPyFr(String termPyFr) {
      this.termPyFr = termPyFr;
    }

    public long getTermMat() {
      return termMat;
    }

    public void setTermMat(long termMat) {
      this.termMat = termMat;
    }

    /**
     * Only the three string fields have limits: termTrdId 100 characters, termPrd and termPyFr 10
     * each. Trimming termTrdId changes the key getKey reports.
     */
    public void fitAllStringLengths() {
      if (termTrdId != null && termTrdId.length() > 100)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".termTrdId" + ": expected [" + 100 +"] got " + termTrdId + "[" + termTrdId.length() + "]");
        termTrdId = termTrdId.substring(0,100);
      }
      if (termPrd != null && termPrd.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".termPrd" + ": expected [" + 10 +"] got " + termPrd + "[" + termPrd.length() + "]");
        termPrd = termPrd.substring(0,10);
      }
      if (termPyFr != null && termPyFr.length() > 10)
      {
        logger.error("String length exceeded for " + this.getClass().getName() + ".termPyFr" + ": expected [" + 10 +"] got " + termPyFr + "[" + termPyFr.length() + "]");
        termPyFr = termPyFr.substring(0,10);
      }
    }

    /**
     * Same layout as the constituent dump: key first, then the fields, with * on termTrdId.
     */
    public String objectAsString() {

      StringBuilder buf = new StringBuilder();
      buf.append("*key").append(": [")
          .append(getKey()).append("]\n");
      buf.append("*");
      buf.append("termTrdId").append( ": [")
          .append((termTrdId == RDSObject.NULL_STRING ? "null" : termTrdId)).append("]\n");
      buf.append("termPrd").append( ": [")
          .append((termPrd == RDSObject.NULL_STRING ? "null" : termPrd)).append("]\n");
      buf.append("termFxRate").append( ": [")
          .append((Double.isNaN(termFxRate) ? "null" : termFxRate)).append("]\n");
      buf.append("termEffDt").append( ": [")
          .append((termEffDt == Long.MIN_VALUE ? "null" : new Date(termEffDt))).append(" (")
          .append(termEffDt).append(")]\n");
      buf.append("termFrPyDt").append( ": [")
          .append((termFrPyDt == Long.MIN_VALUE ? "null" : new Date(termFrPyDt))).append(" (")
          .append(termFrPyDt).append(")]\n");
      buf.append("termPyFr").append( ": [")
          .append((termPyFr == RDSObject.NULL_STRING ? "null" : termPyFr)).append("]\n");
      buf.append("termMat").append( ": [")
          .append((termMat == Long.MIN_VALUE ? "null" : new Date(termMat))).append(" (")
          .append(termMat).append(")]\n");
      return buf.toString();
    }

    // Methods for serialization

    public void fromData(DataInput input) throws IOException, ClassNotFoundException
    {
      // No key flag is needed here, because the key is read from termTrdId each time rather than
      // cached.
      int length = 0;
      try {

        // Read the size of the 1.0 block - here for extensibility
        length = DataSerializerHelper.readInt(input);
        // A zero 1.0 size leaves every field at its current value, sentinels on a new term.
        if (length == 0) return;

        v1_0fromData(input);

        DataSerializerHelper.skipFutureVersion(input);
      } catch(Throwable e){
        throw e;
      }
    }

    private void v1_0fromData(DataInput input)
        throws IOException, ClassNotFoundException
    {

      // Read order must match v1_0toData; the double and long fields are read as raw primitives,
      // so their sentinels survive.
      setTermTrdId(DataSerializerHelper.readString(input));
      setTermPrd(DataSerializerHelper.readString(input));
      setTermFxRate(DataSerializer.readPrimitiveDouble(input));
      setTermEffDt(DataSerializer.readPrimitiveLong(input));
      setTermFrPyDt(DataSerializer.readPrimitiveLong(input));
      setTermPyFr(DataSerializerHelper.readString(input));
      setTermMat(DataSerializer.readPrimitiveLong(input));
    }

    /**
     * One 1.0 block and the end flag, with no superclass part, the layout fromData expects.
     */
    public void toData(DataOutput output)
        throws IOException
    {
      BulkDataOutputStream bulkOutput = null;

      // Write the current version (1.0) with a leading size.  The size makes it possible to do something else in later versions
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      
      DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output)
         throws IOException
    {

      // This order is the record layout and must stay in step with v1_0fromData.
      DataSerializerHelper.writeString(termTrdId,output);
      DataSerializerHelper.writeString(termPrd,output);
      DataSerializer.writePrimitiveDouble(termFxRate,output);
      DataSerializer.writePrimitiveLong(termEffDt,output);
      DataSerializer.writePrimitiveLong(termFrPyDt,output);
      DataSerializerHelper.writeString(termPyFr,output);
      DataSerializer.writePrimitiveLong(termMat,output);
    }
  }
}
