/*
 * Holds one instrument price snapshot for a GemFire cache: a set of scalar fields plus two keyed
 * collections, curve-level rows and additional snapshot attributes, each in its own synchronized
 * map. Four fields (instrmI, instrmLvlTyp, owner, snapN) form a caret-joined composite identifier.
 * Every setter of those four fields rebuilds it, and fromData and readObject rebuild it after
 * input because it is transient. GemFire serialization runs through toData and fromData in
 * matching order: the parent's data, then a versioned block of scalars, then each map as a count
 * followed by entries that each write their own framed block. Unset values are marked by sentinels
 * (NULL_STRING compared by reference, Long.MIN_VALUE, NaN), which isValid and objectAsString test.
 */
package com.renvetro.rds.model.market;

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
 * Extends the time-series base, which supplies the inherited asOfD, validD, RDSI, srcSys,
 * pubUserID and iPAddress values used by isValid, objectAsString and getCacheKey; this class adds
 * the price fields and the two nested maps.
 */
public class RDSInstrumentPriceImpl extends AbstractRDSTimeSeriesModelValue
		implements RDSInstrumentPrice {

	private static final Logger logger = Logger.getLogger(RDSInstrumentPriceImpl.class);
			
	/**
	 * Stamped into each new instance by the constructor; they name the layout that v1_0toData and
	 * v1_0fromData write and read.
	 */
	public static final int MODEL_MAJOR_VERSION = 1; 
	public static final int MODEL_MINOR_VERSION = 0; 

	/**
	 * Default constructor 
	 */
	public RDSInstrumentPriceImpl() {
	super();
		// Each instance carries this class's layout version, and getCacheKey copies both numbers
		// into the key object.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	private static final long serialVersionUID = 1L;


	/**
	 * InstrmCrvLvl entries, keyed by their composite key.
	 */
	private Map<String, RDSInstrumentPrice.InstrmCrvLvl> instrmCrvLvlMap = Collections.synchronizedMap(new HashMap<String, RDSInstrumentPrice.InstrmCrvLvl>(2));

	/**
	 * Looks up by the string an entry's getKey returns; for example, valD "A", tenorTyp "B", tenor
	 * "C" and tag "D" are found under "A^B^C^D". Returns null when no entry has that key.
	 */
	@Override
	public RDSInstrumentPrice.InstrmCrvLvl getInstrmCrvLvl(String key) { return instrmCrvLvlMap.get(key); }
	
	/**
	 * Null is ignored. The entry is filed under the key it has at this moment, so a second entry
	 * with the same key replaces the first. Changing an entry's key fields after insertion leaves
	 * it filed under the old key.
	 */
	@Override
    public void setInstrmCrvLvl(RDSInstrumentPrice.InstrmCrvLvl instrmCrvLvl) {
		if(instrmCrvLvl != null) {
			instrmCrvLvlMap.put(instrmCrvLvl.getKey(), instrmCrvLvl); 
		}
	}

	/**
	 * Returns a new set built from the map's entries, so adding to or removing from the result
	 * does not change this object; the keys and values methods below copy in the same way.
	 */
	@Override
    public Set<Map.Entry<String, RDSInstrumentPrice.InstrmCrvLvl>> entriesInstrmCrvLvl() {
		return new HashSet<Map.Entry<String, RDSInstrumentPrice.InstrmCrvLvl>>(instrmCrvLvlMap.entrySet());
	}

	@Override
    public Set<String> keysInstrmCrvLvl() {
		return new HashSet<String>(instrmCrvLvlMap.keySet());
	}

	@Override
    public Collection<RDSInstrumentPrice.InstrmCrvLvl> valuesInstrmCrvLvl() {
		return new ArrayList<RDSInstrumentPrice.InstrmCrvLvl>(instrmCrvLvlMap.values());
	}

	/**
	 * Removes by the argument's current key, so whatever entry sits under an equal key is removed
	 * even if it is a different object; null is ignored.
	 */
	@Override
    public void removeInstrmCrvLvl(RDSInstrumentPrice.InstrmCrvLvl instrmCrvLvl) {
		if(instrmCrvLvl != null) {
			instrmCrvLvlMap.remove(instrmCrvLvl.getKey()); 
		}
	}

	/**
	 * Additional snapshot attributes, keyed by SnapAdditionAttributeImpl.getKey, which is just the
	 * attribute key. The same synchronized wrapper, null handling and copy-on-read rules apply as
	 * for the curve-level map above.
	 */
	private Map<String, RDSInstrumentPrice.SnapAdditionAttribute> snapAddlAttribMap = Collections.synchronizedMap(new HashMap<String, RDSInstrumentPrice.SnapAdditionAttribute>(2));

	@Override
	public RDSInstrumentPrice.SnapAdditionAttribute getSnapAddlAttrib(String key) { return snapAddlAttribMap.get(key); }
	
	/**
	 * Two attributes with the same snapAddlAttribKey cannot both be held; the later put wins.
	 */
	@Override
    public void setSnapAddlAttrib(RDSInstrumentPrice.SnapAdditionAttribute snapAddlAttrib) {
		if(snapAddlAttrib != null) {
			snapAddlAttribMap.put(snapAddlAttrib.getKey(), snapAddlAttrib); 
		}
	}

	@Override
    public Set<Map.Entry<String, RDSInstrumentPrice.SnapAdditionAttribute>> entriesSnapAddlAttrib() {
		return new HashSet<Map.Entry<String, RDSInstrumentPrice.SnapAdditionAttribute>>(snapAddlAttribMap.entrySet());
	}

	@Override
    public Set<String> keysSnapAddlAttrib() {
		return new HashSet<String>(snapAddlAttribMap.keySet());
	}

	@Override
    public Collection<RDSInstrumentPrice.SnapAdditionAttribute> valuesSnapAddlAttrib() {
		return new ArrayList<RDSInstrumentPrice.SnapAdditionAttribute>(snapAddlAttribMap.values());
	}

	@Override
    public void removeSnapAddlAttrib(RDSInstrumentPrice.SnapAdditionAttribute snapAddlAttrib) {
		if(snapAddlAttrib != null) {
			snapAddlAttribMap.remove(snapAddlAttrib.getKey()); 
		}
	}

	
	/**
	 * Composite key built from instrmI, instrmLvlTyp, owner and snapN.
	 */
	private transient String compositeKey;

	/**
	 * Returns the cached composite key instead of building it, so it is only as current as the
	 * last updateCompositeKey call. The constructor does not build it, so a fresh instance returns
	 * null until a key setter, fromData or readObject runs.
	 */
	@Override
    public String getIdentifier() {
		return compositeKey;
	}
	/**
	 * Dates of zero pass; only a negative asOfD or validD fails. Key fields are compared with ==
	 * against the shared sentinel, so a different string object with the same text counts as set.
	 * Every nested entry must also be valid, and an empty map passes.
	 */
	@Override
    public boolean isValid() {
		if(getAsOfD() < 0 || getValidD() < 0) return false;
		// instrmI is a primitive, so Long.MIN_VALUE is its unset marker in place of null.
		if(instrmI == Long.MIN_VALUE ||instrmLvlTyp == NULL_STRING ||owner == NULL_STRING ||snapN == NULL_STRING ){ // Check All Keys
			return false;
		}
		Collection<RDSInstrumentPrice.InstrmCrvLvl> instrmCrvLvlValues = instrmCrvLvlMap.values();
		for(RDSInstrumentPrice.InstrmCrvLvl v : instrmCrvLvlValues) {
			if(! v.isValid()) { return false; }
		}
		Collection<RDSInstrumentPrice.SnapAdditionAttribute> snapAddlAttribValues = snapAddlAttribMap.values();
		for(RDSInstrumentPrice.SnapAdditionAttribute v : snapAddlAttribValues) {
			if(! v.isValid()) { return false; }
		}
		
		return true;
	}

	/**
	 * Joins the four key fields with '^' in fixed order, and string concatenation turns the long
	 * and any null into text. For example, instrmI 42 with "P", "Q" and "R" gives "42^P^Q^R", and
	 * an unset instrmI shows as -9223372036854775808.
	 */
	private void updateCompositeKey() {

		compositeKey = "" + instrmI + "^" 
		+ instrmLvlTyp + "^" 
		+ owner + "^" 
		+ snapN;
	}

	/**
	 * Holds value of field actionC.
	 */
	private String actionC = NULL_STRING;
	
	/**
	 * Holds value of field instrmI.
	 */
	private long instrmI = Long.MIN_VALUE;
	
	/**
	 * Holds value of field instrmTyp.
	 */
	private String instrmTyp = NULL_STRING;
	
	/**
	 * Holds value of field instrmLvlTyp.
	 */
	private String instrmLvlTyp = NULL_STRING;
	
	/**
	 * Holds value of field owner.
	 */
	private String owner = NULL_STRING;
	
	/**
	 * Holds value of field snapN.
	 */
	private String snapN = NULL_STRING;
	
	/**
	 * Holds value of field eODSnapI.
	 */
	private long eODSnapI = Long.MIN_VALUE;
	
	/**
	 * Holds value of field eODSnapVer.
	 */
	private long eODSnapVer = Long.MIN_VALUE;
	
	/**
	 * Holds value of field shrtC.
	 */
	private String shrtC = NULL_STRING;
	
	/**
	 * Holds value of field staleF.
	 */
	private String staleF = NULL_STRING;
	
	/**
	 * Holds value of field staleDesc.
	 */
	private String staleDesc = NULL_STRING;
	
	/**
	 * Holds value of field lstUpdUser.
	 */
	private String lstUpdUser = NULL_STRING;
	
	/**
	 * Holds value of field isOfficialF.
	 */
	private String isOfficialF = NULL_STRING;
	
	/**
	 * Holds value of field mSQF.
	 */
	private String mSQF = NULL_STRING;
	

	static {
		// Registers a factory with GemFire under class id 33 so that a receiving member can create
		// an empty instance and then call fromData on it. The id has to be the same on every
		// member and not used by another registered class.
		Instantiator.register(new Instantiator(RDSInstrumentPriceImpl.class, 33) {
			public DataSerializable newInstance() {
				return new RDSInstrumentPriceImpl();
			}
		});
	}

	@Override
    public String getActionC() {
		return actionC;
	}
	@Override
    public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	@Override
    public long getInstrmI() {
		return instrmI;
	}
	/**
	 * instrmI is one of the four composite-key fields, so this setter and those of instrmLvlTyp,
	 * owner and snapN rebuild the key at once; the other setters leave it alone.
	 */
	@Override
    public void setInstrmI(long instrmI) {
		this.instrmI = instrmI;
		updateCompositeKey();
	}
	@Override
    public String getInstrmTyp() {
		return instrmTyp;
	}
	@Override
    public void setInstrmTyp(String instrmTyp) {
		this.instrmTyp = instrmTyp;
	}
	@Override
    public String getInstrmLvlTyp() {
		return instrmLvlTyp;
	}
	@Override
    public void setInstrmLvlTyp(String instrmLvlTyp) {
		this.instrmLvlTyp = instrmLvlTyp;
		updateCompositeKey();
	}
	@Override
    public String getOwner() {
		return owner;
	}
	@Override
    public void setOwner(String owner) {
		this.owner = owner;
		updateCompositeKey();
	}
	@Override
    public String getSnapN() {
		return snapN;
	}
	@Override
    public void setSnapN(String snapN) {
		this.snapN = snapN;
		updateCompositeKey();
	}
	@Override
    public long getEODSnapI() {
		return eODSnapI;
	}
	@Override
    public void setEODSnapI(long eODSnapI) {
		this.eODSnapI = eODSnapI;
	}
	@Override
    public long getEODSnapVer() {
		return eODSnapVer;
	}
	@Override
    public void setEODSnapVer(long eODSnapVer) {
		this.eODSnapVer = eODSnapVer;
	}
	@Override
    public String getShrtC() {
		return shrtC;
	}
	@Override
    public void setShrtC(String shrtC) {
		this.shrtC = shrtC;
	}
	@Override
    public String getStaleF() {
		return staleF;
	}
	@Override
    public void setStaleF(String staleF) {
		this.staleF = staleF;
	}
	@Override
    public String getStaleDesc() {
		return staleDesc;
	}
	@Override
    public void setStaleDesc(String staleDesc) {
		this.staleDesc = staleDesc;
	}
	@Override
    public String getLstUpdUser() {
		return lstUpdUser;
	}
	@Override
    public void setLstUpdUser(String lstUpdUser) {
		this.lstUpdUser = lstUpdUser;
	}
	@Override
    public String getIsOfficialF() {
		return isOfficialF;
	}
	@Override
    public void setIsOfficialF(String isOfficialF) {
		this.isOfficialF = isOfficialF;
	}
	@Override
    public String getMSQF() {
		return mSQF;
	}
	@Override
    public void setMSQF(String mSQF) {
		this.mSQF = mSQF;
	}

	/**
	 * Passes the call to every nested entry. Because of the casts, each map value has to be one of
	 * this class's Impl inner classes, otherwise a ClassCastException stops the loop part way.
	 */
	public void fitAllStringLengths() {
		for(Iterator<InstrmCrvLvl> instrmCrvLvlIter = instrmCrvLvlMap.values().iterator(); instrmCrvLvlIter.hasNext();) {
			((InstrmCrvLvlImpl)instrmCrvLvlIter.next()).fitAllStringLengths();
		}
		for(Iterator<SnapAdditionAttribute> snapAddlAttribIter = snapAddlAttribMap.values().iterator(); snapAddlAttribIter.hasNext();) {
			((SnapAdditionAttributeImpl)snapAddlAttribIter.next()).fitAllStringLengths();
		}
	}
	

	/**
	 * Builds a multi-line debug dump with one "name: [value]" line per field, printing sentinel
	 * values as "null". A '*' before a line marks a composite-key field. The two maps follow, each
	 * between header and footer lines and rendered by the entries' own objectAsString.
	 */
	@Override
    public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date of zero or below prints as "null" followed by the raw number in parentheses, so
		// asOfD 0 gives "null (0)".
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
		// This star belongs to the next line and marks instrmI as a key field, as do the later
		// stars before instrmLvlTyp, owner and snapN.
		buf.append("*");
		buf.append("instrmI").append(": [").append(instrmI == Long.MIN_VALUE ? "null" : instrmI).append("]\n");
		buf.append("instrmTyp").append(": [").append(instrmTyp == NULL_STRING ? "null" : instrmTyp).append("]\n");
		buf.append("*");
		buf.append("instrmLvlTyp").append(": [").append(instrmLvlTyp == NULL_STRING ? "null" : instrmLvlTyp).append("]\n");
		buf.append("*");
		buf.append("owner").append(": [").append(owner == NULL_STRING ? "null" : owner).append("]\n");
		buf.append("*");
		buf.append("snapN").append(": [").append(snapN == NULL_STRING ? "null" : snapN).append("]\n");
		buf.append("eODSnapI").append(": [").append(eODSnapI == Long.MIN_VALUE ? "null" : eODSnapI).append("]\n");
		buf.append("eODSnapVer").append(": [").append(eODSnapVer == Long.MIN_VALUE ? "null" : eODSnapVer).append("]\n");
		buf.append("shrtC").append(": [").append(shrtC == NULL_STRING ? "null" : shrtC).append("]\n");
		buf.append("staleF").append(": [").append(staleF == NULL_STRING ? "null" : staleF).append("]\n");
		buf.append("staleDesc").append(": [").append(staleDesc == NULL_STRING ? "null" : staleDesc).append("]\n");
		buf.append("lstUpdUser").append(": [").append(lstUpdUser == NULL_STRING ? "null" : lstUpdUser).append("]\n");
		buf.append("isOfficialF").append(": [").append(isOfficialF == NULL_STRING ? "null" : isOfficialF).append("]\n");
		buf.append("mSQF").append(": [").append(mSQF == NULL_STRING ? "null" : mSQF).append("]\n");

		buf.append("==  ").append("instrmCrvLvl").append(" entries ==\n");
		Collection<RDSInstrumentPrice.InstrmCrvLvl> values = instrmCrvLvlMap.values();
		for (RDSInstrumentPrice.InstrmCrvLvl v : values) {
			buf.append( v.objectAsString() );
		}
		buf.append("== ").append("instrmCrvLvl").append(" ==\n");


		buf.append("==  ").append("snapAddlAttrib").append(" entries ==\n");
		Collection<RDSInstrumentPrice.SnapAdditionAttribute> values1 = snapAddlAttribMap.values();
		for (RDSInstrumentPrice.SnapAdditionAttribute v : values1) {
			buf.append( v.objectAsString() );
		}
		buf.append("== ").append("snapAddlAttrib").append(" ==\n");


		return buf.toString();
	}
	

	/**
	 * Builds a separate key object from the inherited base values, the version numbers and some of
	 * this record's fields. shrtC and isOfficialF are copied as well as the four composite-key
	 * fields, while the nested maps and the other scalars are left out.
	 */
	@Override
    public RDSModel getCacheKey() {
		RDSInstrumentPriceKey rDSInstrumentPriceKey = new RDSInstrumentPriceKey();

		rDSInstrumentPriceKey.setRDSI(getRDSI());
		rDSInstrumentPriceKey.setAsOfD(getAsOfD());
		rDSInstrumentPriceKey.setValidD(getValidD());
		rDSInstrumentPriceKey.setModelMajorVersion(modelMajorVersion);
		rDSInstrumentPriceKey.setModelMinorVersion(modelMinorVersion);
		rDSInstrumentPriceKey.setSrcSys(srcSys);
		rDSInstrumentPriceKey.setPubUserID(pubUserID);
		rDSInstrumentPriceKey.setIPAddress(iPAddress);
		rDSInstrumentPriceKey.setInstrmI(instrmI);
		rDSInstrumentPriceKey.setInstrmLvlTyp(instrmLvlTyp);
		rDSInstrumentPriceKey.setOwner(owner);
		rDSInstrumentPriceKey.setSnapN(snapN);
		rDSInstrumentPriceKey.setShrtC(shrtC);
		rDSInstrumentPriceKey.setIsOfficialF(isOfficialF);
		return rDSInstrumentPriceKey;
	}

	/**
	 * Reads the parent's data first, matching toData's order. A leading int of 0 marks a null
	 * object and leaves this class's fields as they were; otherwise the version-1.0 block is read
	 * and anything a later version appended is skipped. The finally rebuilds the composite key on
	 * every exit, including the early return and an exception part way through.
	 */
	@Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);

		int length = 0;
		try {
			// if null, just return
			length = DataSerializerHelper.readInt(input);
			// Example: when the int read here is 0, nothing more of this class's data is read, and
			// the finally still runs.
			if(length == 0) {
				return; // Do nothing - it is a null object
			}

			v1_0fromData(input);
			
			// if later versions of this object exist, we don't care - skip them
			DataSerializerHelper.skipFutureVersion(input);

		} finally {
			updateCompositeKey();
		}
	}


	/**
	 * Reads fields in exactly the order v1_0toData writes them; moving a field on one side only
	 * would misread every later field. Setters are used, so the key fields refresh the composite
	 * key as they arrive.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		// Read as a primitive long to match writePrimitiveLong, so an unset instrmI round-trips as
		// Long.MIN_VALUE.
		setInstrmI(DataSerializer.readPrimitiveLong(input));
		setInstrmTyp(DataSerializerHelper.readString(input));
		setInstrmLvlTyp(DataSerializerHelper.readString(input));
		setOwner(DataSerializerHelper.readString(input));
		setSnapN(DataSerializerHelper.readString(input));
		setEODSnapI(DataSerializer.readPrimitiveLong(input));
		setEODSnapVer(DataSerializer.readPrimitiveLong(input));
		setShrtC(DataSerializerHelper.readString(input));
		setStaleF(DataSerializerHelper.readString(input));
		setStaleDesc(DataSerializerHelper.readString(input));
		setLstUpdUser(DataSerializerHelper.readString(input));
		setIsOfficialF(DataSerializerHelper.readString(input));
		setMSQF(DataSerializerHelper.readString(input));


		// All field that are maps
		int instrmCrvLvlSize = DataSerializerHelper.readInt(input);
		// Entries are added to whatever the map already holds, without clearing it. Entries with
		// the same key collapse into one, so the map can end with fewer entries than the count
		// read.
		for(int i = 0; i < instrmCrvLvlSize; i++) {
			// InstrmCrvLvlImpl is an inner class, so this entry is created bound to this price
			// object.
			InstrmCrvLvlImpl value = new InstrmCrvLvlImpl();
			value.fromData(input);
			setInstrmCrvLvl(value);
		}

		// Attribute entries follow the curve-level entries in the stream, so this count is read
		// only after each curve-level entry has read its own data.
		int snapAddlAttribSize = DataSerializerHelper.readInt(input);
		for(int i = 0; i < snapAddlAttribSize; i++) {
			SnapAdditionAttributeImpl value = new SnapAdditionAttributeImpl();
			value.fromData(input);
			setSnapAddlAttrib(value);
		}

	}

	/**
	 * Writes the parent's data, then this class's version-1.0 block through a bulk stream obtained
	 * from the helper, then an end flag on the original output. fromData reads a leading int, then
	 * the block, then calls skipFutureVersion, so these steps have to keep this order.
	 */
	@Override
    public void toData(DataOutput output) throws IOException {
		super.toData(output);

			BulkDataOutputStream bulkOutput = null;

			bulkOutput = DataSerializerHelper.getBulkOutput(output);

			v1_0toData(bulkOutput);

			bulkOutput.close();
			
			DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Field order here is the wire format and has to match v1_0fromData. Each map is written as
	 * its size followed by each entry's own framed block, and the casts require Impl values.
	 */
	private void v1_0toData(DataOutput output) throws IOException  {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializer.writePrimitiveLong(instrmI, output);
		DataSerializerHelper.writeString(instrmTyp, output);
		DataSerializerHelper.writeString(instrmLvlTyp, output);
		DataSerializerHelper.writeString(owner, output);
		DataSerializerHelper.writeString(snapN, output);
		DataSerializer.writePrimitiveLong(eODSnapI, output);
		DataSerializer.writePrimitiveLong(eODSnapVer, output);
		DataSerializerHelper.writeString(shrtC, output);
		DataSerializerHelper.writeString(staleF, output);
		DataSerializerHelper.writeString(staleDesc, output);
		DataSerializerHelper.writeString(lstUpdUser, output);
		DataSerializerHelper.writeString(isOfficialF, output);
		DataSerializerHelper.writeString(mSQF, output);


		// All field that are maps
		DataSerializerHelper.writeInt(instrmCrvLvlMap.size(), output);
		Collection<RDSInstrumentPrice.InstrmCrvLvl> instrmCrvLvlvalues = instrmCrvLvlMap.values();
		// Entries are written in the HashMap's iteration order; fromData does not depend on that
		// order because it files each entry under its key again as it reads.
		for(RDSInstrumentPrice.InstrmCrvLvl instrmCrvLvlvalue : instrmCrvLvlvalues) {
			((InstrmCrvLvlImpl)instrmCrvLvlvalue).toData(output);
		}

		DataSerializerHelper.writeInt(snapAddlAttribMap.size(), output);
		Collection<RDSInstrumentPrice.SnapAdditionAttribute> snapAddlAttribvalues = snapAddlAttribMap.values();
		for(RDSInstrumentPrice.SnapAdditionAttribute snapAddlAttribvalue : snapAddlAttribvalues) {
			((SnapAdditionAttributeImpl)snapAddlAttribvalue).toData(output);
		}

	}

	/**
	 * compositeKey is transient, so Java serialization does not restore it; it is rebuilt from the
	 * deserialized key fields after defaultReadObject.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();

		updateCompositeKey();
	}

	/**
    *
    * This is an instance of a class which is contained within an "map" field.
    * Each instance represents a single InstrmCrvLvl pertaining to an InstrumentPrice. 
    */
	public class InstrmCrvLvlImpl extends AbstractRDSModel.AbstractMultiEntryField implements InstrmCrvLvl, DataSerializable {		
	
		private static final long serialVersionUID = 1L;
		
		/**
		 * Used by the outer v1_0fromData, after which fromData's finally builds the key. This
		 * constructor does not build it, so getKey returns null until a key setter or fromData
		 * runs.
		 */
		protected InstrmCrvLvlImpl() {
			super();
		}
		
		/**
		 * Assigns the four key fields directly and builds the key once at the end; bid, ask and
		 * the other value fields keep their sentinels.
		 */
		public InstrmCrvLvlImpl(
				String valD
				, String tenorTyp
				, String tenor
				, String tag
				) {
			super();
			this.valD = valD;
			this.tenorTyp = tenorTyp;
			this.tenor = tenor;
			this.tag = tag;
			updateCompositeKey();
		}

		private transient String compositeKey;

		/**
		 * Uses the same '^' joining as the outer key, over valD, tenorTyp, tenor and tag in that
		 * order; "A", "B", "C" and "D" give "A^B^C^D".
		 */
		private void updateCompositeKey() {
			compositeKey = "" + valD + "^" 
			+ tenorTyp + "^" 
			+ tenor + "^" 
			+ tag;
		}

		/**
		 * Rebuilds the transient key after default deserialization, for the same reason as the
		 * outer readObject.
		 */
		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();

			updateCompositeKey();
		}
	
		@Override
	    public String getKey() {
			return compositeKey;
		}

		/**
		 * Only the four key fields are checked, by reference against the sentinel; bid, ask and
		 * the other value fields may stay unset.
		 */
		@Override
		public boolean isValid() {
			return // all key fields must be set
			valD != RDSObject.NULL_STRING
			&& tenorTyp != RDSObject.NULL_STRING
			&& tenor != RDSObject.NULL_STRING
			&& tag != RDSObject.NULL_STRING
			;
		}

		/**
		 * Holds value of field valD. 
		 */
		private String valD = RDSObject.NULL_STRING;

		/**
		 * Holds value of field tenorTyp. 
		 */
		private String tenorTyp = RDSObject.NULL_STRING;

		/**
		 * Holds value of field tenor. 
		 */
		private String tenor = RDSObject.NULL_STRING;

		/**
		 * Holds value of field tag. 
		 */
		private String tag = RDSObject.NULL_STRING;

		/**
		 * Holds value of field bid. 
		 */
		private double bid = Double.NaN;

		/**
		 * Holds value of field ask. 
		 */
		private double ask = Double.NaN;

		/**
		 * Holds value of field rollTyp. 
		 */
		private String rollTyp = RDSObject.NULL_STRING;

		/**
		 * Holds value of field rollD. 
		 */
		private String rollD = RDSObject.NULL_STRING;

		/**
		 * Holds value of field matYrFrctn. 
		 */
		private double matYrFrctn = Double.NaN;

		/**
		 * Holds value of field commnt. 
		 */
		private String commnt = RDSObject.NULL_STRING;




	  /**
	  * Get the value of field valD.
	  * @return	the value of valD
	  */
		@Override
	    public String getValD() {
			return valD;
		}

	  /**
	  * Set the field valD.
	  * @param	valD
      */
		@Override
	    public void setValD(String valD) {
			this.valD = valD;
			updateCompositeKey(); // valD is part of CompositeKey
		}

	  /**
	  * Get the value of field tenorTyp.
	  * @return	the value of tenorTyp
	  */
		@Override
	    public String getTenorTyp() {
			return tenorTyp;
		}

	  /**
	  * Set the field tenorTyp.
	  * @param	tenorTyp
      */
		@Override
	    public void setTenorTyp(String tenorTyp) {
			this.tenorTyp = tenorTyp;
			updateCompositeKey(); // tenorTyp is part of CompositeKey
		}

	  /**
	  * Get the value of field tenor.
	  * @return	the value of tenor
	  */
		@Override
	    public String getTenor() {
			return tenor;
		}

	  /**
	  * Set the field tenor.
	  * @param	tenor
      */
		@Override
	    public void setTenor(String tenor) {
			this.tenor = tenor;
			updateCompositeKey(); // tenor is part of CompositeKey
		}

	  /**
	  * Get the value of field tag.
	  * @return	the value of tag
	  */
		@Override
	    public String getTag() {
			return tag;
		}

	  /**
	  * Set the field tag.
	  * @param	tag
      */
		@Override
	    public void setTag(String tag) {
			this.tag = tag;
			updateCompositeKey(); // tag is part of CompositeKey
		}

	  /**
	  * Get the value of field bid.
	  * @return	the value of bid
	  */
		@Override
	    public double getBid() {
			// NaN marks an unset price, and objectAsString prints it as "null".
			return bid;
		}

	  /**
	  * Set the field bid.
	  * @param	bid
      */
		@Override
	    public void setBid(double bid) {
			this.bid = bid;
		}

	  /**
	  * Get the value of field ask.
	  * @return	the value of ask
	  */
		@Override
	    public double getAsk() {
			return ask;
		}

	  /**
	  * Set the field ask.
	  * @param	ask
      */
		@Override
	    public void setAsk(double ask) {
			this.ask = ask;
		}

	  /**
	  * Get the value of field rollTyp.
	  * @return	the value of rollTyp
	  */
		@Override
	    public String getRollTyp() {
			return rollTyp;
		}

	  /**
	  * Set the field rollTyp.
	  * @param	rollTyp
      */
		@Override
	    public void setRollTyp(String rollTyp) {
			this.rollTyp = rollTyp;
		}

	  /**
	  * Get the value of field rollD.
	  * @return	the value of rollD
	  */
		@Override
	    public String getRollD() {
			return rollD;
		}

	  /**
	  * Set the field rollD.
	  * @param	rollD
      */
		@Override
	    public void setRollD(String rollD) {
			this.rollD = rollD;
		}

	  /**
	  * Get the value of field matYrFrctn.
	  * @return	the value of matYrFrctn
	  */
		@Override
	    public double getMatYrFrctn() {
			return matYrFrctn;
		}

	  /**
	  * Set the field matYrFrctn.
	  * @param	matYrFrctn
      */
		@Override
	    public void setMatYrFrctn(double matYrFrctn) {
			this.matYrFrctn = matYrFrctn;
		}

	  /**
	  * Get the value of field commnt.
	  * @return	the value of commnt
	  */
		@Override
	    public String getCommnt() {
			return commnt;
		}

	  /**
	  * Set the field commnt.
	  * @param	commnt
      */
		@Override
	    public void setCommnt(String commnt) {
			this.commnt = commnt;
		}


		public void fitAllStringLengths() {
		}

		/**
		 * The key line comes first, then one line per field with a star before each key field; NaN
		 * doubles and sentinel strings print as "null".
		 */
		@Override
	    public String objectAsString() {

			StringBuilder buf = new StringBuilder();

			buf.append("*key: [").append(getKey()).append("]\n");

			buf.append("*");
			buf.append("valD").append(": [").append(valD == RDSObject.NULL_STRING ? "null" : valD).append("]\n");
			buf.append("*");
			buf.append("tenorTyp").append(": [").append(tenorTyp == RDSObject.NULL_STRING ? "null" : tenorTyp).append("]\n");
			buf.append("*");
			buf.append("tenor").append(": [").append(tenor == RDSObject.NULL_STRING ? "null" : tenor).append("]\n");
			buf.append("*");
			buf.append("tag").append(": [").append(tag == RDSObject.NULL_STRING ? "null" : tag).append("]\n");
			buf.append("bid").append(": [").append(Double.isNaN(bid) ? "null" : bid).append("]\n");
			buf.append("ask").append(": [").append(Double.isNaN(ask) ? "null" : ask).append("]\n");
			buf.append("rollTyp").append(": [").append(rollTyp == RDSObject.NULL_STRING ? "null" : rollTyp).append("]\n");
			buf.append("rollD").append(": [").append(rollD == RDSObject.NULL_STRING ? "null" : rollD).append("]\n");
			buf.append("matYrFrctn").append(": [").append(Double.isNaN(matYrFrctn) ? "null" : matYrFrctn).append("]\n");
			buf.append("commnt").append(": [").append(commnt == RDSObject.NULL_STRING ? "null" : commnt).append("]\n");

			return buf.toString();
		}
		
		
		/**
		 * Uses the same framing as the outer fromData but has no parent part. A leading 0 leaves
		 * this entry's fields unchanged, and the finally rebuilds the key on every exit.
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				// if null, just return
				length = DataSerializerHelper.readInt(input);
				if (length == 0) {
					return; // Do nothing - it is a null object
				}

				v1_0fromData(input);

				DataSerializerHelper.skipFutureVersion(input);
			} finally {
				updateCompositeKey();
			}
		}
		
		
		/**
		 * Order has to match v1_0toData below: four key strings, two prices, two roll strings, the
		 * maturity fraction, then the comment.
		 */
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setValD(DataSerializerHelper.readString(input));
			setTenorTyp(DataSerializerHelper.readString(input));
			setTenor(DataSerializerHelper.readString(input));
			setTag(DataSerializerHelper.readString(input));
			setBid(DataSerializer.readPrimitiveDouble(input));
			setAsk(DataSerializer.readPrimitiveDouble(input));
			setRollTyp(DataSerializerHelper.readString(input));
			setRollD(DataSerializerHelper.readString(input));
			setMatYrFrctn(DataSerializer.readPrimitiveDouble(input));
			setCommnt(DataSerializerHelper.readString(input));
		}


		/**
		 * Each entry writes its own block and end flag. This matches the per-entry fromData, which
		 * reads a leading int and then calls skipFutureVersion after its fields.
		 */
		public void toData(DataOutput output) throws IOException {

				BulkDataOutputStream bulkOutput = null;

				bulkOutput = DataSerializerHelper.getBulkOutput(output);
				
				v1_0toData(bulkOutput);
				
				bulkOutput.close();

				DataSerializerHelper.writeEndFlag(output);
		}


		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(valD, output);
			DataSerializerHelper.writeString(tenorTyp, output);
			DataSerializerHelper.writeString(tenor, output);
			DataSerializerHelper.writeString(tag, output);
			DataSerializer.writePrimitiveDouble(bid, output);
			DataSerializer.writePrimitiveDouble(ask, output);
			DataSerializerHelper.writeString(rollTyp, output);
			DataSerializerHelper.writeString(rollD, output);
			DataSerializer.writePrimitiveDouble(matYrFrctn, output);
			DataSerializerHelper.writeString(commnt, output);
		}

	}
		
	/**
    *
    * This is an instance of a class which is contained within an "map" field.
    * Each instance represents a single SnapAdditionAttribute pertaining to an InstrumentPrice. 
    */
	public class SnapAdditionAttributeImpl extends AbstractRDSModel.AbstractMultiEntryField implements SnapAdditionAttribute, DataSerializable {		
	
		private static final long serialVersionUID = 1L;
		
		/**
		 * Used by the outer v1_0fromData; both fields start at the sentinel until fromData sets
		 * them.
		 */
		protected SnapAdditionAttributeImpl() {
			super();
		}
		
		/**
		 * Sets only the key; the value stays at the sentinel until setSnapAddlAttribValue is
		 * called.
		 */
		public SnapAdditionAttributeImpl(
				String snapAddlAttribKey
				) {
			super();
			this.snapAddlAttribKey = snapAddlAttribKey;
		}

		/**
		 * Built on each call from snapAddlAttribKey alone, so there is no cached key to refresh.
		 * String concatenation turns a null key into the text "null".
		 */
		@Override
	    public String getKey() {
			return "" + snapAddlAttribKey;
		}

		@Override
		public boolean isValid() {
			return // only the key is checked
					snapAddlAttribKey != RDSObject.NULL_STRING
			;
		}

		/**
		 * Holds value of field snapAddlAttribKey. 
		 */
		private String snapAddlAttribKey = RDSObject.NULL_STRING;

		/**
		 * Holds value of field snapAddlAttribValue. 
		 */
		private String snapAddlAttribValue = RDSObject.NULL_STRING;







	  /**
	  * Get the value of field snapAddlAttribKey.
	  * @return	the value of snapAddlAttribKey
	  */
		@Override
	    public String getSnapAddlAttribKey() {
			return snapAddlAttribKey;
		}

	  /**
	  * Set the field snapAddlAttribKey.
	  * @param	snapAddlAttribKey
      */
		@Override
	    public void setSnapAddlAttribKey(String snapAddlAttribKey) {
			this.snapAddlAttribKey = snapAddlAttribKey;
		}

	  /**
	  * Get the value of field snapAddlAttribValue.
	  * @return	the value of snapAddlAttribValue
	  */
		@Override
	    public String getSnapAddlAttribValue() {
			return snapAddlAttribValue;
		}

	  /**
	  * Set the field snapAddlAttribValue.
	  * @param	snapAddlAttribValue
      */
		@Override
	    public void setSnapAddlAttribValue(String snapAddlAttribValue) {
			this.snapAddlAttribValue = snapAddlAttribValue;
		}


		public void fitAllStringLengths() {
		}

		/**
		 * Only the key field is starred; the value line follows it.
		 */
		@Override
	    public String objectAsString() {

			StringBuilder buf = new StringBuilder();

			buf.append("*key: [").append(getKey()).append("]\n");

			buf.append("*");
			buf.append("snapAddlAttribKey").append(": [").append(snapAddlAttribKey == RDSObject.NULL_STRING ? "null" : snapAddlAttribKey).append("]\n");
			buf.append("snapAddlAttribValue").append(": [").append(snapAddlAttribValue == RDSObject.NULL_STRING ? "null" : snapAddlAttribValue).append("]\n");

			return buf.toString();
		}
		
		
		/**
		 * getKey computes the key on demand, so the finally has nothing to rebuild. A leading 0
		 * leaves both fields as they were.
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				// if null, just return
				length = DataSerializerHelper.readInt(input);
				if (length == 0) {
					return; // Do nothing - it is a null object
				}

				v1_0fromData(input);
				
				DataSerializerHelper.skipFutureVersion(input);
			} finally {
				// no composite key to update
			}
		}
		

		/**
		 * Reads the key and then the value, the same order v1_0toData writes them.
		 */
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setSnapAddlAttribKey(DataSerializerHelper.readString(input));
			setSnapAddlAttribValue(DataSerializerHelper.readString(input));
		}


		/**
		 * Frames the entry the same way as InstrmCrvLvlImpl.toData, so the outer writer and reader
		 * treat both entry types alike.
		 */
		public void toData(DataOutput output) throws IOException {

				BulkDataOutputStream bulkOutput = null;

				bulkOutput = DataSerializerHelper.getBulkOutput(output);
				
				v1_0toData(bulkOutput);
				
				bulkOutput.close();
				
				DataSerializerHelper.writeEndFlag(output);
		}


		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(snapAddlAttribKey, output);
			DataSerializerHelper.writeString(snapAddlAttribValue, output);
		}

	}
		
}
