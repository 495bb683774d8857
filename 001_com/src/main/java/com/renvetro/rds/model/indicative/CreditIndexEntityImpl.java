/*
 * Holds one credit index record as a cache value. It has a set of scalar attributes, each marked
 * unset by a sentinel (NULL_STRING, Integer.MIN_VALUE, Long.MIN_VALUE, Double.NaN), and two keyed
 * collections of nested records: constituents and terms, each stored under its own getKey(). Data
 * enters through setters or through fromData, which GemFire calls on an instance built by the
 * Instantiator registered when the class loads. Data leaves through toData, objectAsString and
 * getCacheKey. In the outer class and in both nested classes, the write and the read method walk
 * one fixed field sequence, so adding, removing or retyping a field means changing both methods of
 * that class together.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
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
 * Outer record. Its own fields are flat, and its child records live in indexConstituentsMap and
 * indexTermMap. Validation, string fitting, printing and serialization all handle the outer fields
 * first, then constituents, then terms.
 */
public class CreditIndexEntityImpl
extends AbstractRDSTimeSeriesModelValue
implements CreditIndexEntity {

	private static final Logger logger = Logger.getLogger(CreditIndexEntityImpl.class); // define logger
	/**
	 * The constructor copies these into the inherited modelMajorVersion and modelMinorVersion
	 * fields. From there they reach getCacheKey and objectAsString.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;

/**
 * super() runs first, then version 1.0 is stamped into the inherited fields. Every instance starts
 * with empty child maps and all its own fields at their sentinels.
 */
public CreditIndexEntityImpl() { super();
modelMajorVersion = MODEL_MAJOR_VERSION;
modelMinorVersion = MODEL_MINOR_VERSION;
}

/**
 * Constituent entries keyed by the value getKey() returned when each was added. The map is wrapped
 * by Collections.synchronizedMap, so single get, put and remove calls lock on the map. A HashMap
 * of capacity 2 is the backing store, and it grows as entries are added.
 */
private Map<String, IndexConstituents> indexConstituentsMap = Collections.synchronizedMap(new HashMap<String, IndexConstituents>(2));
/**
 * Returns null when no entry has this key. The key has the composite form built by
 * IndexConstituentsImpl, for example "R1^TK^IS^CU".
 */
public IndexConstituents getIndexConstituents(String key) {
return indexConstituentsMap.get(key);
}

/**
 * A null argument is ignored. The entry is stored under getKey() as it is at call time and
 * replaces any entry with an equal key. An IndexConstituentsImpl made with the protected
 * constructor and never given key fields reports a null key, which HashMap accepts.
 */
public void setIndexConstituents(IndexConstituents indexConstituents) {
if (indexConstituents != null) indexConstituentsMap.put(indexConstituents.getKey(), indexConstituents);
}

/**
 * Returns a new HashSet built from the entry view. Adding to or removing from the returned set
 * leaves indexConstituentsMap unchanged.
 */
public Set<Map.Entry<String, IndexConstituents>> entriesIndexConstituents() {
return new HashSet<Map.Entry<String, IndexConstituents>>(indexConstituentsMap.entrySet());
}

/**
 * Returns a new HashSet of the keys. Changing it does not touch the map.
 */
public Set<String> keysIndexConstituents() {
return new HashSet<String>(indexConstituentsMap.keySet());
}

/**
 * Returns a new ArrayList in HashMap iteration order, not insertion order. The child objects are
 * shared with the map, not copied.
 */
public Collection<IndexConstituents> valuesIndexConstituents() {
return new ArrayList<IndexConstituents>(indexConstituentsMap.values());
}

/**
 * Looks up by the key the argument reports now. Any object with an equal key removes the stored
 * entry, even a different instance. A null argument is ignored.
 */
public void removeIndexConstituents(IndexConstituents indexConstituents) {
if (indexConstituents != null) indexConstituentsMap.remove(indexConstituents.getKey());
}

/**
 * Term entries keyed by the text form of termTrdId. This map uses the same synchronized wrapper
 * and starting capacity as indexConstituentsMap.
 */
private Map<String, IndexTerm> indexTermMap = Collections.synchronizedMap(new HashMap<String, IndexTerm>(2));
public IndexTerm getIndexTerm(String key) {
return indexTermMap.get(key);
}

/**
 * A null argument is ignored. A second term with the same termTrdId replaces the first one, so the
 * map holds at most one term per termTrdId text.
 */
public void setIndexTerm(IndexTerm indexTerm) {
if (indexTerm != null) indexTermMap.put(indexTerm.getKey(), indexTerm);
}

/**
 * Returns a new HashSet from the entry view. Adding or removing entries in it does not change
 * indexTermMap.
 */
public Set<Map.Entry<String, IndexTerm>> entriesIndexTerm() {
return new HashSet<Map.Entry<String, IndexTerm>>(indexTermMap.entrySet());
}

public Set<String> keysIndexTerm() {
return new HashSet<String>(indexTermMap.keySet());
}

/**
 * Returns a copy of the values in HashMap order. The IndexTerm objects themselves are the ones
 * held by the map.
 */
public Collection<IndexTerm> valuesIndexTerm() {
return new ArrayList<IndexTerm>(indexTermMap.values());
}

/**
 * Removes by the argument's current key. If termTrdId was changed after the term was added, the
 * lookup uses the new value and misses the stored entry.
 */
public void removeIndexTerm(IndexTerm indexTerm) {
if (indexTerm != null) indexTermMap.remove(indexTerm.getKey());
}

/**
 * String concatenation turns a null indxRed into the text "null". A field still at NULL_STRING is
 * returned as that sentinel's text.
 */
public String getIdentifier() {
return "" + indxRed;
}

/**
 * Checks the outer record first, then every child. Any single failure returns false at once,
 * without checking the rest.
 */
public boolean isValid() {
// Only a negative asOfD or validD fails here. Zero passes, although objectAsString prints a zero
// date as null.
if (getAsOfD() < 0 || getValidD() < 0) return false;
// The comparison is by reference, so only the NULL_STRING object itself counts as unset. A
// different String with equal content passes.
if (indxRed == NULL_STRING) return false;
// Empty maps pass. Otherwise each constituent must report isValid() true, and for
// IndexConstituentsImpl that means all four key fields are set.
Collection<IndexConstituents> indexConstituentsValues = indexConstituentsMap.values();
for (IndexConstituents v : indexConstituentsValues) {
if (!v.isValid()) return false;
}
// Terms are checked after constituents. An invalid term returns false even when every constituent
// is valid.
Collection<IndexTerm> indexTermValues = indexTermMap.values();
for (IndexTerm v : indexTermValues) {
if (!v.isValid()) return false;
}
return true;
}

/**
 * Each field starts at a sentinel that objectAsString prints as null. Strings use NULL_STRING,
 * compared by reference.
 */
private String actionC = NULL_STRING;
/**
 * Integer.MIN_VALUE marks entity_id unset. It is written and read as a primitive int, so the
 * sentinel survives a round trip through toData and fromData.
 */
private int entity_id = Integer.MIN_VALUE;
private String indxFamily = NULL_STRING;
private String indxName = NULL_STRING;
private String indxAnnex = NULL_STRING;
private String indxSeries = NULL_STRING;
private String indxVersion = NULL_STRING;
private String indxCrcy = NULL_STRING;
private String indxFactor = NULL_STRING;
private String indxRed = NULL_STRING;
/**
 * Long.MIN_VALUE marks the timestamp unset. It is serialized as a primitive long, and
 * objectAsString prints it as null.
 */
private long indxUpdtTmstmp = Long.MIN_VALUE;
private String indxUpdtUsr = NULL_STRING;

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.static */

static {
// Runs once when the class loads. It registers a factory under class id (byte)73, so GemFire can
// create an empty CreditIndexEntityImpl and then call fromData on it when reading this type. That
// id must stay the same on every member that reads the data, and must not be shared with any other
// registered Instantiator.
Instantiator.register(
new Instantiator(CreditIndexEntityImpl.class, (byte)73) {public DataSerializable newInstance() {return new CreditIndexEntityImpl();}});
}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.actionC.getter */

public String getActionC() {return actionC;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.actionC.setter */

public void setActionC(String actionC) {this.actionC = actionC;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.entity_id.getter */

public int getEntity_id() {return entity_id;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.entity_id.setter */

public void setEntity_id(int entity_id) {this.entity_id = entity_id;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxFamily.getter */

public String getIndxFamily() {return indxFamily;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxFamily.setter */

public void setIndxFamily(String indxFamily) {this.indxFamily = indxFamily;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxName.getter */

public String getIndxName() {return indxName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxName.setter */

public void setIndxName(String indxName) {this.indxName = indxName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxAnnex.getter */

public String getIndxAnnex() {return indxAnnex;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxAnnex.setter */

public void setIndxAnnex(String indxAnnex) {this.indxAnnex = indxAnnex;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxSeries.getter */

public String getIndxSeries() {return indxSeries;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxSeries.setter */

public void setIndxSeries(String indxSeries) {this.indxSeries = indxSeries;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxVersion.getter */

public String getIndxVersion() {return indxVersion;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxVersion.setter */

public void setIndxVersion(String indxVersion) {this.indxVersion = indxVersion;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxCrcy.getter */

public String getIndxCrcy() {return indxCrcy;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxCrcy.setter */

public void setIndxCrcy(String indxCrcy) {this.indxCrcy = indxCrcy;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxFactor.getter */

public String getIndxFactor() {return indxFactor;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxFactor.setter */

public void setIndxFactor(String indxFactor) {this.indxFactor = indxFactor;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxRed.getter */

public String getIndxRed() {return indxRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxRed.setter */

public void setIndxRed(String indxRed) {this.indxRed = indxRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxUpdtTmstmp.getter */

public long getIndxUpdtTmstmp() {return indxUpdtTmstmp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxUpdtTmstmp.setter */

public void setIndxUpdtTmstmp(long indxUpdtTmstmp) {this.indxUpdtTmstmp = indxUpdtTmstmp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxUpdtUsr.getter */

public String getIndxUpdtUsr() {return indxUpdtUsr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.indxUpdtUsr.setter */

public void setIndxUpdtUsr(String indxUpdtUsr) {this.indxUpdtUsr = indxUpdtUsr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.fitAllStringLengths */

public void fitAllStringLengths() {
// Delegates to each constituent and then to each term. The cast throws ClassCastException if a map
// holds some other implementation of the interface added through the setter.
Iterator<IndexConstituents> indexConstituentsIter = indexConstituentsMap.values().iterator();
while (indexConstituentsIter.hasNext()) { ((IndexConstituentsImpl)(indexConstituentsIter.next())).fitAllStringLengths(); }
// The term pass follows the constituent pass. Both nested fitAllStringLengths bodies shown are
// empty, so no string is changed by these calls.
Iterator<IndexTerm> indexTermIter = indexTermMap.values().iterator();
while (indexTermIter.hasNext()) { ((IndexTermImpl)(indexTermIter.next())).fitAllStringLengths(); }
}

/**
 * Builds one line per field in the form "name: [value]". The inherited fields (RDSI, identifier,
 * dates, model version, srcSys, pubUserID, iPAddress) come first, then this class's fields, then
 * one block per child map.
 */
public String objectAsString() {
StringBuilder buf = new StringBuilder();
buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
// asOfD and validD print as a Date only when greater than zero. Otherwise the word null appears
// before the raw number, so asOfD 0 gives "asOfD: [null (0)]".
buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
// srcSys, pubUserID and iPAddress are inherited. Like the local strings, they print null only when
// they hold the NULL_STRING object itself.
buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
// Integer.MIN_VALUE prints "entity_id: [null]". Any other value prints its number, for example
// "entity_id: [42]".
buf.append("entity_id").append(": [").append(entity_id == Integer.MIN_VALUE ? "null" : Integer.valueOf(entity_id)).append("]\n");
buf.append("indxFamily").append(": [").append(indxFamily == NULL_STRING ? "null" : indxFamily).append("]\n");
buf.append("indxName").append(": [").append(indxName == NULL_STRING ? "null" : indxName).append("]\n");
buf.append("indxAnnex").append(": [").append(indxAnnex == NULL_STRING ? "null" : indxAnnex).append("]\n");
buf.append("indxSeries").append(": [").append(indxSeries == NULL_STRING ? "null" : indxSeries).append("]\n");
buf.append("indxVersion").append(": [").append(indxVersion == NULL_STRING ? "null" : indxVersion).append("]\n");
buf.append("indxCrcy").append(": [").append(indxCrcy == NULL_STRING ? "null" : indxCrcy).append("]\n");
buf.append("indxFactor").append(": [").append(indxFactor == NULL_STRING ? "null" : indxFactor).append("]\n");
// The leading "*" makes the next line read "*indxRed: [...]". It flags indxRed, the field
// getIdentifier returns, in the same way the nested classes flag their key fields.
buf.append("*");
buf.append("indxRed").append(": [").append(indxRed == NULL_STRING ? "null" : indxRed).append("]\n");
// Unlike asOfD, this date uses the Long.MIN_VALUE sentinel test. The unset value prints
// "indxUpdtTmstmp: [null (-9223372036854775808)]", and zero prints as a Date.
buf.append("indxUpdtTmstmp").append(": [").append(indxUpdtTmstmp == Long.MIN_VALUE ? "null" : new Date(indxUpdtTmstmp)).append(" (").append(indxUpdtTmstmp).append(")]\n");
buf.append("indxUpdtUsr").append(": [").append(indxUpdtUsr == NULL_STRING ? "null" : indxUpdtUsr).append("]\n");
// Each child block opens with "==  indexConstituents entries ==" (two spaces after the first ==).
// The children's own dumps follow in HashMap order, then a closing "== indexConstituents ==" line.
buf.append("==  ").append("indexConstituents").append(" entries ==\n");
Collection<IndexConstituents> values = indexConstituentsMap.values();
for (IndexConstituents v : values) buf.append(v.objectAsString());
buf.append("== indexConstituents ==\n");
// The term block uses the same header and footer shape. An empty map prints only the two marker
// lines.
buf.append("==  ").append("indexTerm").append(" entries ==\n");
Collection<IndexTerm> values1 = indexTermMap.values();
for (IndexTerm v : values1) buf.append(v.objectAsString());
buf.append("== indexTerm ==\n");
return buf.toString();
}

/**
 * Fills a new CreditIndexEntityKey with the inherited identity fields and the model version. From
 * this class, only entity_id, indxName and indxRed are copied.
 */
public RDSModel getCacheKey() {
CreditIndexEntityKey creditIndexEntityKey = new CreditIndexEntityKey();
creditIndexEntityKey.setRDSI(getRDSI());
creditIndexEntityKey.setAsOfD(getAsOfD());
creditIndexEntityKey.setValidD(getValidD());
creditIndexEntityKey.setModelMajorVersion(modelMajorVersion);
creditIndexEntityKey.setModelMinorVersion(modelMinorVersion);
creditIndexEntityKey.setSrcSys(srcSys);
creditIndexEntityKey.setPubUserID(pubUserID);
creditIndexEntityKey.setIPAddress(iPAddress);
// No other index attribute and neither child map reaches the key. Two records that differ only in,
// say, indxFamily or their constituents yield keys with equal field values.
creditIndexEntityKey.setEntity_id(entity_id);
creditIndexEntityKey.setIndxName(indxName);
creditIndexEntityKey.setIndxRed(indxRed);
return creditIndexEntityKey;
}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.fromData */

@Override
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
// The inherited fields are read first, matching toData, which writes super first. Changing either
// order shifts every later read.
super.fromData(input);
int length = 0;
try {
// The first int read after the inherited fields is treated as a length.
// DataSerializerHelper.readInt decides how it is decoded.
length = DataSerializerHelper.readInt(input);
// A zero length returns at once. The outer fields and maps keep what they held, which on a freshly
// instantiated object means sentinels and empty maps.
if (length == 0) return;
// Reads the outer fields and then both child lists in v1.0 order.
v1_0fromData(input);
// Called only after the whole v1.0 body, including every child, has been read. It is not reached
// on the zero-length return.
DataSerializerHelper.skipFutureVersion(input);
}
finally {
}
}

/**
 * Must mirror v1_0toData exactly: the strings through DataSerializerHelper.readString, entity_id
 * as a primitive int and indxUpdtTmstmp as a primitive long, all at the same positions. Values
 * pass through setters, which here just assign.
 */
private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException  {
setActionC(DataSerializerHelper.readString(input));
// The type must stay readPrimitiveInt, because v1_0toData writes this slot with writePrimitiveInt.
// A mismatched width shifts every later field.
setEntity_id(DataSerializer.readPrimitiveInt(input));
setIndxFamily(DataSerializerHelper.readString(input));
setIndxName(DataSerializerHelper.readString(input));
setIndxAnnex(DataSerializerHelper.readString(input));
setIndxSeries(DataSerializerHelper.readString(input));
setIndxVersion(DataSerializerHelper.readString(input));
setIndxCrcy(DataSerializerHelper.readString(input));
setIndxFactor(DataSerializerHelper.readString(input));
setIndxRed(DataSerializerHelper.readString(input));
setIndxUpdtTmstmp(DataSerializer.readPrimitiveLong(input));
setIndxUpdtUsr(DataSerializerHelper.readString(input));
// The count comes from indexConstituentsMap.size() on the writing side. With 0, nothing is read.
// The map is not cleared first, so entries read here join any already present.
int indexConstituentsSize = DataSerializerHelper.readInt(input);
for (int i=0; i<indexConstituentsSize; i++) {
// IndexConstituentsImpl is a non-static inner class, so this instance is bound to the current
// outer object. The protected constructor leaves compositeKey null until the child's fromData sets
// it in its finally block.
IndexConstituentsImpl value = new IndexConstituentsImpl();
value.fromData(input);
// The child is added through setIndexConstituents, keyed after fromData has filled it. A count of
// 3 that carries two equal keys leaves 2 entries, because the later one replaces the earlier.
setIndexConstituents(value);
}
// The term list follows directly after the last constituent. Its count is read the same way.
int indexTermSize = DataSerializerHelper.readInt(input);
for (int i=0; i<indexTermSize; i++) {
IndexTermImpl value = new IndexTermImpl();
value.fromData(input);
// Terms with the same termTrdId text collapse to one entry. The last one read wins.
setIndexTerm(value);
}
}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.toData */

@Override
public void toData(DataOutput output) throws IOException {
// The inherited fields go first, mirroring fromData, which calls super.fromData before reading its
// length int.
super.toData(output);
BulkDataOutputStream bulkOutput = null;
// The v1.0 body is written to a BulkDataOutputStream that DataSerializerHelper provides for this
// output, not directly to output. The reading side expects an int length ahead of that body.
bulkOutput = DataSerializerHelper.getBulkOutput(output);
v1_0toData(bulkOutput);
// The wrapper is closed before writeEndFlag writes to output itself, so in call order the body
// finishes before the end flag.
bulkOutput.close();
DataSerializerHelper.writeEndFlag(output);
}

/**
 * Write order: actionC, entity_id as an int, then indxFamily, indxName, indxAnnex, indxSeries,
 * indxVersion, indxCrcy, indxFactor and indxRed as strings, indxUpdtTmstmp as a long, indxUpdtUsr.
 * Each child list follows as a count and then its children. v1_0fromData reads these back in the
 * same order with the same types.
 */
private void v1_0toData(DataOutput output) throws IOException {
DataSerializerHelper.writeString(actionC, output);
DataSerializer.writePrimitiveInt(entity_id, output);
DataSerializerHelper.writeString(indxFamily, output);
DataSerializerHelper.writeString(indxName, output);
DataSerializerHelper.writeString(indxAnnex, output);
DataSerializerHelper.writeString(indxSeries, output);
DataSerializerHelper.writeString(indxVersion, output);
DataSerializerHelper.writeString(indxCrcy, output);
DataSerializerHelper.writeString(indxFactor, output);
DataSerializerHelper.writeString(indxRed, output);
DataSerializer.writePrimitiveLong(indxUpdtTmstmp, output);
DataSerializerHelper.writeString(indxUpdtUsr, output);
// The count is taken from the same map that the following loop writes. fromData reads exactly this
// many constituents before it expects the term count.
DataSerializerHelper.writeInt(indexConstituentsMap.size(), output);
Collection<IndexConstituents> indexConstituentsvalues = indexConstituentsMap.values();
// Each child is cast to reach its toData. Its output goes into the outer bulk stream, and the
// child's own toData wraps it again in its own bulk stream with its own end flag.
for (IndexConstituents v : indexConstituentsvalues) ((IndexConstituentsImpl)(v)).toData(output);
// The term count is written only after every constituent. This matches the read order in
// v1_0fromData.
DataSerializerHelper.writeInt(indexTermMap.size(), output);
Collection<IndexTerm> indexTermvalues = indexTermMap.values();
for (IndexTerm v : indexTermvalues) ((IndexTermImpl)(v)).toData(output);
}

/**
 * Java serialization path. It restores the fields by default, including both maps, since neither
 * is transient, and adds no other steps for the outer class.
 */
private void readObject(java.io.ObjectInputStream in)
throws IOException, ClassNotFoundException {
in.defaultReadObject();
}

/**
 * One constituent entry, keyed by constRed, refEntTkr, bondISIN and bondCUSIP; every other field
 * is payload. As a non-static inner class it refers to its enclosing CreditIndexEntityImpl, so
 * code outside the outer class creates it with outer.new IndexConstituentsImpl(...).
 */
public class IndexConstituentsImpl
extends AbstractRDSModel.AbstractMultiEntryField 
implements IndexConstituents, DataSerializable {

private static final long serialVersionUID = 1L;
/**
 * Leaves compositeKey null and every field at its sentinel. The outer v1_0fromData uses it and
 * fills the fields afterwards.
 */
protected IndexConstituentsImpl() { super(); }
/**
 * Sets the four key fields and builds compositeKey once. Payload fields stay at their sentinels
 * until set.
 */
public IndexConstituentsImpl(String constRed, String refEntTkr, String bondISIN, String bondCUSIP) { super();
this.constRed = constRed;
this.refEntTkr = refEntTkr;
this.bondISIN = bondISIN;
this.bondCUSIP = bondCUSIP;
updateCompositeKey();
}

/**
 * Cached form of the four key fields. It is transient, so Java serialization drops it and
 * readObject rebuilds it. The GemFire path rebuilds it in fromData.
 */
private transient String compositeKey;
/**
 * Joins the four key fields with "^". For example, constRed "R1", refEntTkr "TK", bondISIN "IS"
 * and bondCUSIP "CU" give "R1^TK^IS^CU". A null field appears as the text null.
 */
private void updateCompositeKey() {
compositeKey = "" + constRed + "^" + refEntTkr + "^" + bondISIN + "^" + bondCUSIP;
}

/**
 * defaultReadObject restores the key fields, then the transient compositeKey is rebuilt from them.
 * Without that rebuild, getKey would return null after Java deserialization.
 */
private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    updateCompositeKey();
}

/**
 * Returns the cached value, not a fresh build. The outer map keeps an entry under the key it had
 * when added. If a key field is changed afterwards, removeIndexConstituents looks up the new key
 * and misses that entry.
 */
public String getKey() {
return compositeKey;
}

/**
 * Valid only when all four key fields differ by reference from NULL_STRING. Payload fields are not
 * checked, so a constituent with every payload field unset is still valid.
 */
public boolean isValid() {
return constRed != NULL_STRING && refEntTkr != NULL_STRING && bondISIN != NULL_STRING && bondCUSIP != NULL_STRING;
}

/**
 * The four key fields. Each has a setter that also calls updateCompositeKey, so compositeKey
 * follows any change to them.
 */
private String constRed = NULL_STRING;
private String refEntTkr = NULL_STRING;
private String bondISIN = NULL_STRING;
private String bondCUSIP = NULL_STRING;
/**
 * Payload fields start at their sentinels: NULL_STRING for strings, Long.MIN_VALUE for longs, NaN
 * for doubles. None of them affects getKey or isValid.
 */
private String refEntName = NULL_STRING;
private String refEntRed = NULL_STRING;
private long refEntRecDt = Long.MIN_VALUE;
private String refEntDocClause = NULL_STRING;
private String refEntCntry = NULL_STRING;
private String refEntRegion = NULL_STRING;
private String refEntType = NULL_STRING;
/**
 * NaN marks unset. objectAsString tests it with Double.isNaN, since NaN == NaN is false.
 */
private double refEntWeight = Double.NaN;
private String bondName = NULL_STRING;
private String issuerProspName = NULL_STRING;
private String issuerName = NULL_STRING;
private String issuerPairRed = NULL_STRING;
private String issuerEntityRed = NULL_STRING;
private String issuerIsPref = NULL_STRING;
private String issuerRecDt = NULL_STRING;
private String issuerNotes = NULL_STRING;
private String issuerPairIsCurr = NULL_STRING;
private String issuerPariValidTo = NULL_STRING;
private String issuerPariValidFrom = NULL_STRING;
private String issuerFrmProsp = NULL_STRING;
private String bondGrFrmProsp = NULL_STRING;
private String bondType = NULL_STRING;
private String bondIsConvertr = NULL_STRING;
private String bondIsPrep = NULL_STRING;
private String bondCupnTyp = NULL_STRING;
private String bondTier = NULL_STRING;
private String bondCcy = NULL_STRING;
private String bondMat = NULL_STRING;
private double bondCupn = Double.NaN;
private String bondOrgISIN = NULL_STRING;
private long bondValidTo = Long.MIN_VALUE;
private long bondValidFrom = Long.MIN_VALUE;
private String bondEvent = NULL_STRING;
private String guarProspName = NULL_STRING;
private String guarIsPref = NULL_STRING;
private String guarIsCurrent = NULL_STRING;
private String guarPairRed = NULL_STRING;
private long guarValidFrom = Long.MIN_VALUE;
private long guarValidTo = Long.MIN_VALUE;
private long guarRecDt = Long.MIN_VALUE;
private String guarRefEntName = NULL_STRING;
private String guarRefEntRed = NULL_STRING;
private String guarNotes = NULL_STRING;

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.constRed.getter */

public String getConstRed() {return constRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.constRed.setter */

public void setConstRed(String constRed) {this.constRed = constRed; updateCompositeKey();}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntTkr.getter */

public String getRefEntTkr() {return refEntTkr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntTkr.setter */

public void setRefEntTkr(String refEntTkr) {this.refEntTkr = refEntTkr; updateCompositeKey();}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondISIN.getter */

public String getBondISIN() {return bondISIN;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondISIN.setter */

public void setBondISIN(String bondISIN) {this.bondISIN = bondISIN; updateCompositeKey();}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCUSIP.getter */

public String getBondCUSIP() {return bondCUSIP;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCUSIP.setter */

public void setBondCUSIP(String bondCUSIP) {this.bondCUSIP = bondCUSIP; updateCompositeKey();}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntName.getter */

public String getRefEntName() {return refEntName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntName.setter */

public void setRefEntName(String refEntName) {this.refEntName = refEntName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntRed.getter */

public String getRefEntRed() {return refEntRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntRed.setter */

public void setRefEntRed(String refEntRed) {this.refEntRed = refEntRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntRecDt.getter */

public long getRefEntRecDt() {return refEntRecDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntRecDt.setter */

public void setRefEntRecDt(long refEntRecDt) {this.refEntRecDt = refEntRecDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntDocClause.getter */

public String getRefEntDocClause() {return refEntDocClause;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntDocClause.setter */

public void setRefEntDocClause(String refEntDocClause) {this.refEntDocClause = refEntDocClause;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntCntry.getter */

public String getRefEntCntry() {return refEntCntry;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntCntry.setter */

public void setRefEntCntry(String refEntCntry) {this.refEntCntry = refEntCntry;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntRegion.getter */

public String getRefEntRegion() {return refEntRegion;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntRegion.setter */

public void setRefEntRegion(String refEntRegion) {this.refEntRegion = refEntRegion;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntType.getter */

public String getRefEntType() {return refEntType;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntType.setter */

public void setRefEntType(String refEntType) {this.refEntType = refEntType;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntWeight.getter */

public double getRefEntWeight() {return refEntWeight;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.refEntWeight.setter */

public void setRefEntWeight(double refEntWeight) {this.refEntWeight = refEntWeight;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondName.getter */

public String getBondName() {return bondName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondName.setter */

public void setBondName(String bondName) {this.bondName = bondName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerProspName.getter */

public String getIssuerProspName() {return issuerProspName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerProspName.setter */

public void setIssuerProspName(String issuerProspName) {this.issuerProspName = issuerProspName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerName.getter */

public String getIssuerName() {return issuerName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerName.setter */

public void setIssuerName(String issuerName) {this.issuerName = issuerName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPairRed.getter */

public String getIssuerPairRed() {return issuerPairRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPairRed.setter */

public void setIssuerPairRed(String issuerPairRed) {this.issuerPairRed = issuerPairRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerEntityRed.getter */

public String getIssuerEntityRed() {return issuerEntityRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerEntityRed.setter */

public void setIssuerEntityRed(String issuerEntityRed) {this.issuerEntityRed = issuerEntityRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerIsPref.getter */

public String getIssuerIsPref() {return issuerIsPref;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerIsPref.setter */

public void setIssuerIsPref(String issuerIsPref) {this.issuerIsPref = issuerIsPref;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerRecDt.getter */

public String getIssuerRecDt() {return issuerRecDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerRecDt.setter */

public void setIssuerRecDt(String issuerRecDt) {this.issuerRecDt = issuerRecDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerNotes.getter */

public String getIssuerNotes() {return issuerNotes;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerNotes.setter */

public void setIssuerNotes(String issuerNotes) {this.issuerNotes = issuerNotes;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPairIsCurr.getter */

public String getIssuerPairIsCurr() {return issuerPairIsCurr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPairIsCurr.setter */

public void setIssuerPairIsCurr(String issuerPairIsCurr) {this.issuerPairIsCurr = issuerPairIsCurr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPariValidTo.getter */

public String getIssuerPariValidTo() {return issuerPariValidTo;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPariValidTo.setter */

public void setIssuerPariValidTo(String issuerPariValidTo) {this.issuerPariValidTo = issuerPariValidTo;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPariValidFrom.getter */

public String getIssuerPariValidFrom() {return issuerPariValidFrom;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerPariValidFrom.setter */

public void setIssuerPariValidFrom(String issuerPariValidFrom) {this.issuerPariValidFrom = issuerPariValidFrom;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerFrmProsp.getter */

public String getIssuerFrmProsp() {return issuerFrmProsp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.issuerFrmProsp.setter */

public void setIssuerFrmProsp(String issuerFrmProsp) {this.issuerFrmProsp = issuerFrmProsp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondGrFrmProsp.getter */

public String getBondGrFrmProsp() {return bondGrFrmProsp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondGrFrmProsp.setter */

public void setBondGrFrmProsp(String bondGrFrmProsp) {this.bondGrFrmProsp = bondGrFrmProsp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondType.getter */

public String getBondType() {return bondType;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondType.setter */

public void setBondType(String bondType) {this.bondType = bondType;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondIsConvertr.getter */

public String getBondIsConvertr() {return bondIsConvertr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondIsConvertr.setter */

public void setBondIsConvertr(String bondIsConvertr) {this.bondIsConvertr = bondIsConvertr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondIsPrep.getter */

public String getBondIsPrep() {return bondIsPrep;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondIsPrep.setter */

public void setBondIsPrep(String bondIsPrep) {this.bondIsPrep = bondIsPrep;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCupnTyp.getter */

public String getBondCupnTyp() {return bondCupnTyp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCupnTyp.setter */

public void setBondCupnTyp(String bondCupnTyp) {this.bondCupnTyp = bondCupnTyp;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondTier.getter */

public String getBondTier() {return bondTier;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondTier.setter */

public void setBondTier(String bondTier) {this.bondTier = bondTier;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCcy.getter */

public String getBondCcy() {return bondCcy;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCcy.setter */

public void setBondCcy(String bondCcy) {this.bondCcy = bondCcy;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondMat.getter */

public String getBondMat() {return bondMat;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondMat.setter */

public void setBondMat(String bondMat) {this.bondMat = bondMat;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCupn.getter */

public double getBondCupn() {return bondCupn;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondCupn.setter */

public void setBondCupn(double bondCupn) {this.bondCupn = bondCupn;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondOrgISIN.getter */

public String getBondOrgISIN() {return bondOrgISIN;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondOrgISIN.setter */

public void setBondOrgISIN(String bondOrgISIN) {this.bondOrgISIN = bondOrgISIN;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondValidTo.getter */

public long getBondValidTo() {return bondValidTo;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondValidTo.setter */

public void setBondValidTo(long bondValidTo) {this.bondValidTo = bondValidTo;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondValidFrom.getter */

public long getBondValidFrom() {return bondValidFrom;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondValidFrom.setter */

public void setBondValidFrom(long bondValidFrom) {this.bondValidFrom = bondValidFrom;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondEvent.getter */

public String getBondEvent() {return bondEvent;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.bondEvent.setter */

public void setBondEvent(String bondEvent) {this.bondEvent = bondEvent;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarProspName.getter */

public String getGuarProspName() {return guarProspName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarProspName.setter */

public void setGuarProspName(String guarProspName) {this.guarProspName = guarProspName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarIsPref.getter */

public String getGuarIsPref() {return guarIsPref;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarIsPref.setter */

public void setGuarIsPref(String guarIsPref) {this.guarIsPref = guarIsPref;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarIsCurrent.getter */

public String getGuarIsCurrent() {return guarIsCurrent;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarIsCurrent.setter */

public void setGuarIsCurrent(String guarIsCurrent) {this.guarIsCurrent = guarIsCurrent;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarPairRed.getter */

public String getGuarPairRed() {return guarPairRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarPairRed.setter */

public void setGuarPairRed(String guarPairRed) {this.guarPairRed = guarPairRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarValidFrom.getter */

public long getGuarValidFrom() {return guarValidFrom;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarValidFrom.setter */

public void setGuarValidFrom(long guarValidFrom) {this.guarValidFrom = guarValidFrom;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarValidTo.getter */

public long getGuarValidTo() {return guarValidTo;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarValidTo.setter */

public void setGuarValidTo(long guarValidTo) {this.guarValidTo = guarValidTo;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarRecDt.getter */

public long getGuarRecDt() {return guarRecDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarRecDt.setter */

public void setGuarRecDt(long guarRecDt) {this.guarRecDt = guarRecDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarRefEntName.getter */

public String getGuarRefEntName() {return guarRefEntName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarRefEntName.setter */

public void setGuarRefEntName(String guarRefEntName) {this.guarRefEntName = guarRefEntName;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarRefEntRed.getter */

public String getGuarRefEntRed() {return guarRefEntRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarRefEntRed.setter */

public void setGuarRefEntRed(String guarRefEntRed) {this.guarRefEntRed = guarRefEntRed;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarNotes.getter */

public String getGuarNotes() {return guarNotes;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.guarNotes.setter */

public void setGuarNotes(String guarNotes) {this.guarNotes = guarNotes;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexConstituentsImpl.fitAllStringLengths */

public void fitAllStringLengths() {

}

/**
 * Prints the composite key, then the four key fields, each flagged with a leading "*", then the
 * payload in declaration order. A double prints its value, so bondCupn 4.25 gives "bondCupn:
 * [4.25]". NaN gives "bondCupn: [null]".
 */
public String objectAsString() {
StringBuilder buf = new StringBuilder();
// getKey can be null after the protected constructor. StringBuilder then appends the text null,
// giving "*key: [null]".
buf.append("*key: [").append(getKey()).append("]\n");
buf.append("*");
buf.append("constRed").append(": [").append(constRed == NULL_STRING ? "null" : constRed).append("]\n");
buf.append("*");
buf.append("refEntTkr").append(": [").append(refEntTkr == NULL_STRING ? "null" : refEntTkr).append("]\n");
buf.append("*");
buf.append("bondISIN").append(": [").append(bondISIN == NULL_STRING ? "null" : bondISIN).append("]\n");
buf.append("*");
buf.append("bondCUSIP").append(": [").append(bondCUSIP == NULL_STRING ? "null" : bondCUSIP).append("]\n");
buf.append("refEntName").append(": [").append(refEntName == NULL_STRING ? "null" : refEntName).append("]\n");
buf.append("refEntRed").append(": [").append(refEntRed == NULL_STRING ? "null" : refEntRed).append("]\n");
buf.append("refEntRecDt").append(": [").append(refEntRecDt == Long.MIN_VALUE ? "null" : new Date(refEntRecDt)).append(" (").append(refEntRecDt).append(")]\n");
buf.append("refEntDocClause").append(": [").append(refEntDocClause == NULL_STRING ? "null" : refEntDocClause).append("]\n");
buf.append("refEntCntry").append(": [").append(refEntCntry == NULL_STRING ? "null" : refEntCntry).append("]\n");
buf.append("refEntRegion").append(": [").append(refEntRegion == NULL_STRING ? "null" : refEntRegion).append("]\n");
buf.append("refEntType").append(": [").append(refEntType == NULL_STRING ? "null" : refEntType).append("]\n");
buf.append("refEntWeight").append(": [").append(Double.isNaN(refEntWeight) ? "null" : Double.valueOf(refEntWeight)).append("]\n");
buf.append("bondName").append(": [").append(bondName == NULL_STRING ? "null" : bondName).append("]\n");
buf.append("issuerProspName").append(": [").append(issuerProspName == NULL_STRING ? "null" : issuerProspName).append("]\n");
buf.append("issuerName").append(": [").append(issuerName == NULL_STRING ? "null" : issuerName).append("]\n");
buf.append("issuerPairRed").append(": [").append(issuerPairRed == NULL_STRING ? "null" : issuerPairRed).append("]\n");
buf.append("issuerEntityRed").append(": [").append(issuerEntityRed == NULL_STRING ? "null" : issuerEntityRed).append("]\n");
buf.append("issuerIsPref").append(": [").append(issuerIsPref == NULL_STRING ? "null" : issuerIsPref).append("]\n");
buf.append("issuerRecDt").append(": [").append(issuerRecDt == NULL_STRING ? "null" : issuerRecDt).append("]\n");
buf.append("issuerNotes").append(": [").append(issuerNotes == NULL_STRING ? "null" : issuerNotes).append("]\n");
buf.append("issuerPairIsCurr").append(": [").append(issuerPairIsCurr == NULL_STRING ? "null" : issuerPairIsCurr).append("]\n");
buf.append("issuerPariValidTo").append(": [").append(issuerPariValidTo == NULL_STRING ? "null" : issuerPariValidTo).append("]\n");
buf.append("issuerPariValidFrom").append(": [").append(issuerPariValidFrom == NULL_STRING ? "null" : issuerPariValidFrom).append("]\n");
buf.append("issuerFrmProsp").append(": [").append(issuerFrmProsp == NULL_STRING ? "null" : issuerFrmProsp).append("]\n");
buf.append("bondGrFrmProsp").append(": [").append(bondGrFrmProsp == NULL_STRING ? "null" : bondGrFrmProsp).append("]\n");
buf.append("bondType").append(": [").append(bondType == NULL_STRING ? "null" : bondType).append("]\n");
buf.append("bondIsConvertr").append(": [").append(bondIsConvertr == NULL_STRING ? "null" : bondIsConvertr).append("]\n");
buf.append("bondIsPrep").append(": [").append(bondIsPrep == NULL_STRING ? "null" : bondIsPrep).append("]\n");
buf.append("bondCupnTyp").append(": [").append(bondCupnTyp == NULL_STRING ? "null" : bondCupnTyp).append("]\n");
buf.append("bondTier").append(": [").append(bondTier == NULL_STRING ? "null" : bondTier).append("]\n");
buf.append("bondCcy").append(": [").append(bondCcy == NULL_STRING ? "null" : bondCcy).append("]\n");
buf.append("bondMat").append(": [").append(bondMat == NULL_STRING ? "null" : bondMat).append("]\n");
buf.append("bondCupn").append(": [").append(Double.isNaN(bondCupn) ? "null" : Double.valueOf(bondCupn)).append("]\n");
buf.append("bondOrgISIN").append(": [").append(bondOrgISIN == NULL_STRING ? "null" : bondOrgISIN).append("]\n");
buf.append("bondValidTo").append(": [").append(bondValidTo == Long.MIN_VALUE ? "null" : new Date(bondValidTo)).append(" (").append(bondValidTo).append(")]\n");
buf.append("bondValidFrom").append(": [").append(bondValidFrom == Long.MIN_VALUE ? "null" : new Date(bondValidFrom)).append(" (").append(bondValidFrom).append(")]\n");
buf.append("bondEvent").append(": [").append(bondEvent == NULL_STRING ? "null" : bondEvent).append("]\n");
buf.append("guarProspName").append(": [").append(guarProspName == NULL_STRING ? "null" : guarProspName).append("]\n");
buf.append("guarIsPref").append(": [").append(guarIsPref == NULL_STRING ? "null" : guarIsPref).append("]\n");
buf.append("guarIsCurrent").append(": [").append(guarIsCurrent == NULL_STRING ? "null" : guarIsCurrent).append("]\n");
buf.append("guarPairRed").append(": [").append(guarPairRed == NULL_STRING ? "null" : guarPairRed).append("]\n");
buf.append("guarValidFrom").append(": [").append(guarValidFrom == Long.MIN_VALUE ? "null" : new Date(guarValidFrom)).append(" (").append(guarValidFrom).append(")]\n");
buf.append("guarValidTo").append(": [").append(guarValidTo == Long.MIN_VALUE ? "null" : new Date(guarValidTo)).append(" (").append(guarValidTo).append(")]\n");
buf.append("guarRecDt").append(": [").append(guarRecDt == Long.MIN_VALUE ? "null" : new Date(guarRecDt)).append(" (").append(guarRecDt).append(")]\n");
buf.append("guarRefEntName").append(": [").append(guarRefEntName == NULL_STRING ? "null" : guarRefEntName).append("]\n");
buf.append("guarRefEntRed").append(": [").append(guarRefEntRed == NULL_STRING ? "null" : guarRefEntRed).append("]\n");
buf.append("guarNotes").append(": [").append(guarNotes == NULL_STRING ? "null" : guarNotes).append("]\n");
return buf.toString();
}

/**
 * Unlike the outer class, there is no super.fromData call. The nested record begins directly with
 * its own length int, which toData's bulk stream precedes.
 */
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
int length = 0;
try {
length = DataSerializerHelper.readInt(input);
// A zero length skips every field read. The finally block still rebuilds compositeKey from the
// current key fields.
if (length == 0) return;
v1_0fromData(input);
DataSerializerHelper.skipFutureVersion(input);
}
finally {
// Runs on every exit: normal return, zero-length return, or an exception part way through.
// compositeKey therefore always matches whatever the key fields hold at that moment.
updateCompositeKey();
}
}

/**
 * Mirrors v1_0toData. Every slot is a string except refEntRecDt, bondValidTo, bondValidFrom,
 * guarValidFrom, guarValidTo and guarRecDt, which are longs, and refEntWeight and bondCupn, which
 * are doubles. bondValidTo comes before bondValidFrom, while guarValidFrom comes before
 * guarValidTo. Both sides agree, so keep each pair in its present order.
 */
private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException  {
// Each of the four key setters rebuilds compositeKey as it goes. The finally block builds it once
// more after the last field.
setConstRed(DataSerializerHelper.readString(input));
setRefEntTkr(DataSerializerHelper.readString(input));
setBondISIN(DataSerializerHelper.readString(input));
setBondCUSIP(DataSerializerHelper.readString(input));
setRefEntName(DataSerializerHelper.readString(input));
setRefEntRed(DataSerializerHelper.readString(input));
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
 * Same framing as the outer toData, without a super call: the body goes into a bulk stream, the
 * stream is closed, and the end flag follows. The outer v1_0toData calls this with its own bulk
 * stream as output.
 */
public void toData(DataOutput output) throws IOException {
BulkDataOutputStream bulkOutput = null;
bulkOutput = DataSerializerHelper.getBulkOutput(output);
v1_0toData(bulkOutput);
bulkOutput.close();
DataSerializerHelper.writeEndFlag(output);
}

/**
 * The key fields are written first and the payload after, in the exact order and primitive types
 * that v1_0fromData reads.
 */
private void v1_0toData(DataOutput output) throws IOException {
DataSerializerHelper.writeString(constRed, output);
DataSerializerHelper.writeString(refEntTkr, output);
DataSerializerHelper.writeString(bondISIN, output);
DataSerializerHelper.writeString(bondCUSIP, output);
DataSerializerHelper.writeString(refEntName, output);
DataSerializerHelper.writeString(refEntRed, output);
DataSerializer.writePrimitiveLong(refEntRecDt, output);
DataSerializerHelper.writeString(refEntDocClause, output);
DataSerializerHelper.writeString(refEntCntry, output);
DataSerializerHelper.writeString(refEntRegion, output);
DataSerializerHelper.writeString(refEntType, output);
DataSerializer.writePrimitiveDouble(refEntWeight, output);
DataSerializerHelper.writeString(bondName, output);
DataSerializerHelper.writeString(issuerProspName, output);
DataSerializerHelper.writeString(issuerName, output);
DataSerializerHelper.writeString(issuerPairRed, output);
DataSerializerHelper.writeString(issuerEntityRed, output);
DataSerializerHelper.writeString(issuerIsPref, output);
DataSerializerHelper.writeString(issuerRecDt, output);
DataSerializerHelper.writeString(issuerNotes, output);
DataSerializerHelper.writeString(issuerPairIsCurr, output);
DataSerializerHelper.writeString(issuerPariValidTo, output);
DataSerializerHelper.writeString(issuerPariValidFrom, output);
DataSerializerHelper.writeString(issuerFrmProsp, output);
DataSerializerHelper.writeString(bondGrFrmProsp, output);
DataSerializerHelper.writeString(bondType, output);
DataSerializerHelper.writeString(bondIsConvertr, output);
DataSerializerHelper.writeString(bondIsPrep, output);
DataSerializerHelper.writeString(bondCupnTyp, output);
DataSerializerHelper.writeString(bondTier, output);
DataSerializerHelper.writeString(bondCcy, output);
DataSerializerHelper.writeString(bondMat, output);
DataSerializer.writePrimitiveDouble(bondCupn, output);
DataSerializerHelper.writeString(bondOrgISIN, output);
DataSerializer.writePrimitiveLong(bondValidTo, output);
DataSerializer.writePrimitiveLong(bondValidFrom, output);
DataSerializerHelper.writeString(bondEvent, output);
DataSerializerHelper.writeString(guarProspName, output);
DataSerializerHelper.writeString(guarIsPref, output);
DataSerializerHelper.writeString(guarIsCurrent, output);
DataSerializerHelper.writeString(guarPairRed, output);
DataSerializer.writePrimitiveLong(guarValidFrom, output);
DataSerializer.writePrimitiveLong(guarValidTo, output);
DataSerializer.writePrimitiveLong(guarRecDt, output);
DataSerializerHelper.writeString(guarRefEntName, output);
DataSerializerHelper.writeString(guarRefEntRed, output);
DataSerializerHelper.writeString(guarNotes, output);
}

}

/**
 * One term entry keyed by termTrdId alone. Unlike IndexConstituentsImpl, it caches no key: getKey
 * builds it on each call, so setTermTrdId changes the key at once.
 */
public class IndexTermImpl
extends AbstractRDSModel.AbstractMultiEntryField 
implements IndexTerm, DataSerializable {

private static final long serialVersionUID = 1L;
/**
 * termTrdId stays NULL_STRING, so isValid returns false until it is set. The outer v1_0fromData
 * creates terms this way before filling them.
 */
protected IndexTermImpl() { super(); }
/**
 * Sets only the key field. The other fields stay at their sentinels.
 */
public IndexTermImpl(String termTrdId) { super();
this.termTrdId = termTrdId;
}

/**
 * Concatenation turns a null termTrdId into the text "null", so this method does not return null.
 */
public String getKey() {
return "" + termTrdId;
}

/**
 * Compared by reference, so only the NULL_STRING object itself counts as unset. The other term
 * fields are not checked.
 */
public boolean isValid() {
return termTrdId != NULL_STRING;
}

/**
 * Strings default to NULL_STRING, termFxRate to NaN, and the three long fields to Long.MIN_VALUE.
 * objectAsString prints each of these defaults as null.
 */
private String termTrdId = NULL_STRING;
private String termPrd = NULL_STRING;
private double termFxRate = Double.NaN;
private long termEffDt = Long.MIN_VALUE;
private long termFrPyDt = Long.MIN_VALUE;
private String termPyFr = NULL_STRING;
private long termMat = Long.MIN_VALUE;

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termTrdId.getter */

public String getTermTrdId() {return termTrdId;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termTrdId.setter */

public void setTermTrdId(String termTrdId) {this.termTrdId = termTrdId;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termPrd.getter */

public String getTermPrd() {return termPrd;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termPrd.setter */

public void setTermPrd(String termPrd) {this.termPrd = termPrd;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termFxRate.getter */

public double getTermFxRate() {return termFxRate;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termFxRate.setter */

public void setTermFxRate(double termFxRate) {this.termFxRate = termFxRate;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termEffDt.getter */

public long getTermEffDt() {return termEffDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termEffDt.setter */

public void setTermEffDt(long termEffDt) {this.termEffDt = termEffDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termFrPyDt.getter */

public long getTermFrPyDt() {return termFrPyDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termFrPyDt.setter */

public void setTermFrPyDt(long termFrPyDt) {this.termFrPyDt = termFrPyDt;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termPyFr.getter */

public String getTermPyFr() {return termPyFr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termPyFr.setter */

public void setTermPyFr(String termPyFr) {this.termPyFr = termPyFr;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termMat.getter */

public long getTermMat() {return termMat;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.termMat.setter */

public void setTermMat(long termMat) {this.termMat = termMat;}

/* CRDS_DDF_FINDME: CreditIndexEntityImpl.IndexTermImpl.fitAllStringLengths */

public void fitAllStringLengths() {

}

/**
 * Key line, then termTrdId flagged by "*", then the rest in declaration order. termFxRate 1.5
 * prints "termFxRate: [1.5]", and an unset termMat prints "termMat: [null
 * (-9223372036854775808)]".
 */
public String objectAsString() {
StringBuilder buf = new StringBuilder();
buf.append("*key: [").append(getKey()).append("]\n");
buf.append("*");
buf.append("termTrdId").append(": [").append(termTrdId == NULL_STRING ? "null" : termTrdId).append("]\n");
buf.append("termPrd").append(": [").append(termPrd == NULL_STRING ? "null" : termPrd).append("]\n");
buf.append("termFxRate").append(": [").append(Double.isNaN(termFxRate) ? "null" : Double.valueOf(termFxRate)).append("]\n");
buf.append("termEffDt").append(": [").append(termEffDt == Long.MIN_VALUE ? "null" : new Date(termEffDt)).append(" (").append(termEffDt).append(")]\n");
buf.append("termFrPyDt").append(": [").append(termFrPyDt == Long.MIN_VALUE ? "null" : new Date(termFrPyDt)).append(" (").append(termFrPyDt).append(")]\n");
buf.append("termPyFr").append(": [").append(termPyFr == NULL_STRING ? "null" : termPyFr).append("]\n");
buf.append("termMat").append(": [").append(termMat == Long.MIN_VALUE ? "null" : new Date(termMat)).append(" (").append(termMat).append(")]\n");
return buf.toString();
}

/**
 * Same framing as the constituent fromData but without a finally step, because getKey reads
 * termTrdId directly and has no cached key to rebuild.
 */
public void fromData(DataInput input) throws IOException, ClassNotFoundException {
int length = 0;
try {
length = DataSerializerHelper.readInt(input);
if (length == 0) return;
v1_0fromData(input);
DataSerializerHelper.skipFutureVersion(input);
}
finally {
}
}

/**
 * Read order: termTrdId and termPrd as strings, termFxRate as a double, termEffDt and termFrPyDt
 * as longs, termPyFr as a string, termMat as a long. v1_0toData writes the same sequence.
 */
private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException  {
setTermTrdId(DataSerializerHelper.readString(input));
setTermPrd(DataSerializerHelper.readString(input));
setTermFxRate(DataSerializer.readPrimitiveDouble(input));
setTermEffDt(DataSerializer.readPrimitiveLong(input));
setTermFrPyDt(DataSerializer.readPrimitiveLong(input));
setTermPyFr(DataSerializerHelper.readString(input));
setTermMat(DataSerializer.readPrimitiveLong(input));
}

/**
 * Wraps the body in its own bulk stream and end flag, exactly like the constituent toData. It is
 * called from the outer v1_0toData after all constituents.
 */
public void toData(DataOutput output) throws IOException {
BulkDataOutputStream bulkOutput = null;
bulkOutput = DataSerializerHelper.getBulkOutput(output);
v1_0toData(bulkOutput);
bulkOutput.close();
DataSerializerHelper.writeEndFlag(output);
}

/**
 * Order and primitive types must stay identical to v1_0fromData. Swapping termEffDt and
 * termFrPyDt, for example, would silently exchange their values on read, since both are longs.
 */
private void v1_0toData(DataOutput output) throws IOException {
DataSerializerHelper.writeString(termTrdId, output);
DataSerializerHelper.writeString(termPrd, output);
DataSerializer.writePrimitiveDouble(termFxRate, output);
DataSerializer.writePrimitiveLong(termEffDt, output);
DataSerializer.writePrimitiveLong(termFrPyDt, output);
DataSerializerHelper.writeString(termPyFr, output);
DataSerializer.writePrimitiveLong(termMat, output);
}

}

}
