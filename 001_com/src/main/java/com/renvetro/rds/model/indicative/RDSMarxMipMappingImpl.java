/*
 * Holds one time-series value that maps a MIP index, identified by its RED code, to a set of
 * pricing-curve entries, and moves that value through GemFire's DataSerializable format. The outer
 * class keeps its own audit and index fields plus a synchronized map of nested entries keyed by
 * each entry's sequence number, and the nested class carries the per-entry data. Writing runs the
 * parent's toData, then the outer fields, then an entry count followed by each entry's own toData,
 * and fromData must read back in exactly that order. The static block registers a factory so
 * GemFire can build empty instances before fromData fills them.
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
 * Unset numeric fields hold Integer.MIN_VALUE or Long.MIN_VALUE and unset strings hold the
 * NULL_STRING instance; isValid and objectAsString test those sentinels, and strings are compared
 * by reference, so only that exact instance counts as unset.
 */
public class RDSMarxMipMappingImpl extends AbstractRDSTimeSeriesModelValue implements RDSMarxMipMapping {
	/** the logger */
	private static final Logger logger = Logger.getLogger(RDSMarxMipMappingImpl.class);

	/** current model major version */
	public static final int MODEL_MAJOR_VERSION = 1;
	/** current model minor version */
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Stamps the inherited version fields with 1.0, so getCacheKey and objectAsString report the
	 * layout that v1_0toData writes.
	 */
	public RDSMarxMipMappingImpl() {
		this.modelMajorVersion = RDSMarxMipMappingImpl.MODEL_MAJOR_VERSION;
		this.modelMinorVersion = RDSMarxMipMappingImpl.MODEL_MINOR_VERSION;

	}

	/**
	 * Entries are keyed by MarxPrcngCrvMipMapping.getKey, which is the sequence number as text;
	 * the synchronized wrapper makes each single get, put or remove atomic, and the initial
	 * capacity of 2 grows as entries are added.
	 */
	private Map<String, MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingMap 
						= Collections.synchronizedMap(new HashMap<String, MarxPrcngCrvMipMapping>(2));

	@Override
	public MarxPrcngCrvMipMapping getRDSMarxPrcngCrvMipMapping(String key) {
		// Returns null when no entry has that key; pass the text form of the sequence number, for
		// example "7" for an entry with seqNum 7.
		return rDSMarxPrcngCrvMipMappingMap.get(key);
	}

	@Override
	public void setRDSMarxPrcngCrvMipMapping(MarxPrcngCrvMipMapping rDSMarxPrcngCrvMipMapping) {
		// A null argument is ignored, and an entry whose key matches a stored one replaces it, so
		// adding two entries with seqNum 3 leaves only the second.
		if (rDSMarxPrcngCrvMipMapping != null) {
			this.rDSMarxPrcngCrvMipMappingMap.put(rDSMarxPrcngCrvMipMapping.getKey(), rDSMarxPrcngCrvMipMapping);
		}
	}

	@Override
	public Set<java.util.Map.Entry<String, MarxPrcngCrvMipMapping>> entriesRDSMarxPrcngCrvMipMapping() {
		// This accessor and the next two return a fresh collection built from the map's current
		// view, so adding to or removing from the result never changes the stored entries.
		return new HashSet<java.util.Map.Entry<String, MarxPrcngCrvMipMapping>>(rDSMarxPrcngCrvMipMappingMap.entrySet());
	}

	@Override
	public Set<String> keysRDSMarxPrcngCrvMipMapping() {
		return new HashSet<String>(rDSMarxPrcngCrvMipMappingMap.keySet());
	}

	@Override
	public Collection<MarxPrcngCrvMipMapping> valuesRDSMarxPrcngCrvMipMapping() {
		return new ArrayList<MarxPrcngCrvMipMapping>(rDSMarxPrcngCrvMipMappingMap.values());
	}

	@Override
	public void removeRDSMarxPrcngCrvMipMapping(MarxPrcngCrvMipMapping rDSMarxPrcngCrvMipMapping) {
		// Removal goes by key rather than by object identity, so any entry with the same seqNum
		// removes the stored one; null is ignored.
		if (rDSMarxPrcngCrvMipMapping != null) {
			this.rDSMarxPrcngCrvMipMappingMap.remove(rDSMarxPrcngCrvMipMapping.getKey());
		}
	}

	/**
	 * the instance identifier is the MIP index RED code
	 */
	@Override
	public String getIdentifier() {
		// Appending "" yields a String even when the field is a null reference, in which case the
		// identifier is the text "null".
		return (this.mipIndexRED + "");
	}

	/**
	 * A time series model value must have valid as of and valid dates, an
	 * identifier, and valid mapping entries.
	 * 
	 * @return true if the basic data are set properly. false otherwise.
	 */
	@Override
	public boolean isValid() {
		// Dates count as missing only when negative; zero passes, so asOfD 0 with validD 5 still
		// gets past this check.
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}

		// Reference comparison: the RED code must have been replaced by another String instance
		// through setMipIndexRED or fromData for the value to be valid.
		if (mipIndexRED == NULL_STRING) {
			return false;
		}

		Collection<MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingValues = rDSMarxPrcngCrvMipMappingMap.values();
		// An empty map passes; otherwise every entry must have its seqNum set, and the first entry
		// without one makes the whole value invalid.
		for (MarxPrcngCrvMipMapping v : rDSMarxPrcngCrvMipMappingValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ********************************************************************
	 * ** individual field **
	 * *********************************************************************
	 */
	private String actionC = NULL_STRING;
	/**
	 * Integer.MIN_VALUE marks entityI as unset; objectAsString prints it as "null", while toData
	 * writes the raw number, so the sentinel survives a round trip.
	 */
	private int entityI = Integer.MIN_VALUE;
	/**
	 * The timestamps are millisecond values handed to java.util.Date for display, with
	 * Long.MIN_VALUE meaning not set.
	 */
	private long createTmStmp = Long.MIN_VALUE;
	private String createUser = NULL_STRING;
	private long lstUpdTmStmp = Long.MIN_VALUE;
	private String lstUpdUser = NULL_STRING;
	private String mipIndexRED = NULL_STRING;
	private String mipIndexName = NULL_STRING;
	private String marxIndxIssuerTckr = NULL_STRING;

	static {
		// Runs when the class loads and registers the factory under class id 72; GemFire uses that
		// id to create an empty instance during deserialization, so it must differ from every
		// other Instantiator registered in the same process.
		Instantiator.register(new Instantiator(RDSMarxMipMappingImpl.class, (byte) 72) {
			@Override
			public DataSerializable newInstance() {
				return new RDSMarxMipMappingImpl();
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
	public int getEntityI() {
		return entityI;
	}

	@Override
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	@Override
	public long getCreateTmStmp() {
		return createTmStmp;
	}

	@Override
	public void setCreateTmStmp(long createTmStmp) {
		this.createTmStmp = createTmStmp;
	}

	@Override
	public String getCreateUser() {
		return createUser;
	}

	@Override
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	@Override
	public long getLstUpdTmStmp() {
		return lstUpdTmStmp;
	}

	@Override
	public void setLstUpdTmStmp(long lstUpdTmStmp) {
		this.lstUpdTmStmp = lstUpdTmStmp;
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
	public String getMipIndexRED() {
		return mipIndexRED;
	}

	@Override
	public void setMipIndexRED(String mipIndexRED) {
		// This value also becomes getIdentifier and part of getCacheKey; leaving it at NULL_STRING
		// makes isValid return false.
		this.mipIndexRED = mipIndexRED;
	}

	@Override
	public String getMipIndexName() {
		return mipIndexName;
	}

	@Override
	public void setMipIndexName(String mipIndexName) {
		this.mipIndexName = mipIndexName;
	}

	@Override
	public String getMarxIndxIssuerTckr() {
		return marxIndxIssuerTckr;
	}

	@Override
	public void setMarxIndxIssuerTckr(String marxIndxIssuerTckr) {
		this.marxIndxIssuerTckr = marxIndxIssuerTckr;
	}


	/**
	 * before public the field, ensure the string length is within the limit
	 * 
	 */
	@Override
	public void fitAllStringLengths() {
		// Each stored entry is cast to MarxPrcngCrvMipMappingImpl, so the map may only hold that
		// implementation or this loop throws ClassCastException; the nested method it calls has an
		// empty body.
		Iterator<MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingIter = rDSMarxPrcngCrvMipMappingMap.values().iterator();
		while (rDSMarxPrcngCrvMipMappingIter.hasNext()) {
			((MarxPrcngCrvMipMappingImpl) rDSMarxPrcngCrvMipMappingIter.next()).fitAllStringLengths();
		}
	}

	/**
	 * Return fields as string.
	 * 
	 */
	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		// A date is rendered only when positive; 0 or a negative value prints "null" followed by
		// the raw number, for example "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append((this.getAsOfD() > 0) ? new Date(this.getAsOfD()) : "null")
				.append(" (").append(this.getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((this.getValidD() > 0) ? new Date(this.getValidD()) : "null")
				.append(" (").append(this.getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
		// srcSys, pubUserID and iPAddress are inherited fields and get the same NULL_STRING
		// reference test as this class's own strings.
		buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID)
				.append("]\n");
		buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress)
				.append("]\n");
		buf.append("actionC").append(": [").append((this.actionC == NULL_STRING) ? "null" : this.actionC).append("]\n");
		buf.append("entityI").append(": [").append((this.entityI == Integer.MIN_VALUE) ? "null" : this.entityI)
				.append("]\n");
		// A timestamp prints as a Date unless it equals Long.MIN_VALUE, and the raw number is
		// always shown in parentheses after it.
		buf.append("createTmStmp").append(": [")
				.append((this.createTmStmp == Long.MIN_VALUE) ? "null" : new Date(this.createTmStmp)).append(" (")
				.append(this.createTmStmp).append(")]\n");
		buf.append("createUser").append(": [")
				.append((this.createUser == NULL_STRING) ? "null" : this.createUser).append("]\n");
		buf.append("lstUpdTmStmp").append(": [")
				.append((this.lstUpdTmStmp == Long.MIN_VALUE) ? "null" : new Date(this.lstUpdTmStmp)).append(" (")
				.append(this.lstUpdTmStmp).append(")]\n");
		buf.append("lstUpdUser").append(": [")
				.append((this.lstUpdUser == NULL_STRING) ? "null" : this.lstUpdUser).append("]\n");
		// No newline follows the asterisk, so the next line reads "*mipIndexRED: [...]".
		buf.append("*");
		buf.append("mipIndexRED").append(": [")
				.append((this.mipIndexRED == NULL_STRING) ? "null" : this.mipIndexRED).append("]\n");
		buf.append("mipIndexName").append(": [")
				.append((this.mipIndexName == NULL_STRING) ? "null" : this.mipIndexName).append("]\n");
		buf.append("marxIndxIssuerTckr").append(": [")
				.append((this.marxIndxIssuerTckr == NULL_STRING) ? "null" : this.marxIndxIssuerTckr).append("]\n");

		// Each entry contributes its own block from the nested objectAsString, in the map's
		// iteration order, between the two banner lines.
		buf.append("==  rDSMarxPrcngCrvMipMapping entries ==\n");
		Collection<MarxPrcngCrvMipMapping> values = this.rDSMarxPrcngCrvMipMappingMap.values();
		for (MarxPrcngCrvMipMapping v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSMarxPrcngCrvMipMapping ==\n");

		return buf.toString();

	}

	@Override
	public RDSModel getCacheKey() {
		// The key copies only the identifying fields; actionC, the create and update audit fields,
		// mipIndexName and the mapping entries are left out, so two values differing only in those
		// carry the same key data.
		RDSMarxMipMappingKey rDSMarxMipMappingKey = new RDSMarxMipMappingKey();
		rDSMarxMipMappingKey.setRDSI(this.getRDSI());
		rDSMarxMipMappingKey.setAsOfD(this.getAsOfD());
		rDSMarxMipMappingKey.setValidD(this.getValidD());
		rDSMarxMipMappingKey.setModelMajorVersion(this.modelMajorVersion);
		rDSMarxMipMappingKey.setModelMinorVersion(this.modelMinorVersion);
		rDSMarxMipMappingKey.setSrcSys(this.srcSys);
		rDSMarxMipMappingKey.setPubUserID(this.pubUserID);
		rDSMarxMipMappingKey.setIPAddress(this.iPAddress);
		rDSMarxMipMappingKey.setEntityI(this.entityI);
		rDSMarxMipMappingKey.setMipIndexRED(this.mipIndexRED);
		rDSMarxMipMappingKey.setMarxIndxIssuerTckr(this.marxIndxIssuerTckr);

		return rDSMarxMipMappingKey;
	}

	/**
	 * Custom serialization
	 * 
	 * @param input
	 *            data input
	 * 
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The parent's fields are read first because toData writes them first; every read here
		// must mirror a write in the same order.
		super.fromData(input);
		int length = 0;
		try {
			// A length of zero means no version 1.0 block follows, and every field declared in
			// this class keeps its constructor default.
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			// for current version 1.0
			v1_0fromData(input);

			// not interest in future version, skip them.
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * current version 1.0 of serialization implementation
	 * 
	 * @param input
	 *            data input
	 * 
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Reads must keep the same order and primitive types as v1_0toData; swapping two lines
		// would shift every later field and every entry after them.
		this.setActionC(DataSerializerHelper.readString(input));
		this.setEntityI(DataSerializer.readPrimitiveInt(input));
		this.setCreateTmStmp(DataSerializer.readPrimitiveLong(input));
		this.setCreateUser(DataSerializerHelper.readString(input));
		this.setLstUpdTmStmp(DataSerializer.readPrimitiveLong(input));
		this.setLstUpdUser(DataSerializerHelper.readString(input));
		this.setMipIndexRED(DataSerializerHelper.readString(input));
		this.setMipIndexName(DataSerializerHelper.readString(input));
		this.setMarxIndxIssuerTckr(DataSerializerHelper.readString(input));

		// Because the nested class is an inner class, each new entry is bound to this instance;
		// entries are added through setRDSMarxPrcngCrvMipMapping, so they are keyed by their
		// decoded seqNum, a duplicate seqNum keeps only the last one read, and entries already in
		// the map are kept and merged with the decoded ones.
		int rDSMarxPrcngCrvMipMappingSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < rDSMarxPrcngCrvMipMappingSize; ++i) {
			MarxPrcngCrvMipMappingImpl value = new MarxPrcngCrvMipMappingImpl();
			value.fromData(input);
			this.setRDSMarxPrcngCrvMipMapping(value);
		}
	}

	/**
	 * Custom serialization
	 * 
	 * @param output
	 *            data output
	 * @throws IOException
	 * 
	 */
	@Override
	public void toData(DataOutput output) throws IOException {
		// Parent fields go out first, then this class's fields through a bulk stream from the
		// helper, which is closed before the end flag is written to the underlying output;
		// fromData depends on this order.
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);

		v1_0toData(bulkOutput);

		bulkOutput.close();

		// indicate end of an object
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * current version 1.0 of serialization implementation
	 * 
	 * @param output
	 *            data output
	 * @throws IOException
	 * 
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		// Field order and types here define the version 1.0 layout, and any change must be made
		// identically in v1_0fromData.
		DataSerializerHelper.writeString(this.actionC, output);
		DataSerializer.writePrimitiveInt(this.entityI, output);
		DataSerializer.writePrimitiveLong(this.createTmStmp, output);
		DataSerializerHelper.writeString(this.createUser, output);
		DataSerializer.writePrimitiveLong(this.lstUpdTmStmp, output);
		DataSerializerHelper.writeString(this.lstUpdUser, output);
		DataSerializerHelper.writeString(this.mipIndexRED, output);
		DataSerializerHelper.writeString(this.mipIndexName, output);
		DataSerializerHelper.writeString(this.marxIndxIssuerTckr, output);

		// The count precedes the entries so the reader knows how many nested fromData calls to
		// make; each entry is cast to the Impl type, so the map may only hold that implementation.
		DataSerializerHelper.writeInt(this.rDSMarxPrcngCrvMipMappingMap.size(), output);
		Collection<MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingvalues = this.rDSMarxPrcngCrvMipMappingMap.values();
		for (MarxPrcngCrvMipMapping rDSMarxPrcngCrvMipMappingvalue : rDSMarxPrcngCrvMipMappingvalues) {
			((MarxPrcngCrvMipMappingImpl) rDSMarxPrcngCrvMipMappingvalue).toData(output);
		}

	}

	/**
	 * For standard java serialization
	 * 
	 * @param in
	 *            the stream
	 * @throws IOException
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Java serialization restores the fields through the default mechanism with no extra
		// steps; the GemFire path goes through fromData instead.
		in.defaultReadObject();
	}

	/**
	 * Not static, so each instance keeps a reference to its enclosing RDSMarxMipMappingImpl and
	 * can only be created through an instance of it, as v1_0fromData does.
	 */
	public class MarxPrcngCrvMipMappingImpl extends AbstractRDSModel.AbstractMultiEntryField implements
			com.renvetro.rds.model.indicative.RDSMarxMipMapping.MarxPrcngCrvMipMapping, DataSerializable {
		private static final long serialVersionUID = 1L;

		/**
		 * default construct
		 */
		protected MarxPrcngCrvMipMappingImpl() {
			// Used by the outer v1_0fromData; seqNum stays at Integer.MIN_VALUE until it is
			// decoded or set.
			super();
		}

		/**
		 * The given sequence number becomes this entry's key in the outer map.
		 */
		public MarxPrcngCrvMipMappingImpl(int seqNum) {
			super();
			this.seqNum = seqNum;
		}

		/**
		 * The key is the sequence number as a string
		 * 
		 * @return String
		 */
		public String getKey() {
			// seqNum 5 gives "5"; an unset entry gives "-2147483648", so all unset entries share
			// one key and overwrite each other in the outer map.
			return this.seqNum + "";
		}

		/**
		 * A multi-entry field must have a key value (sequence number) set.
		 * 
		 * @return true if basic valid data is set. false otherwise.
		 */
		public boolean isValid() {
			// Only the sequence number is checked; every other field may keep its unset sentinel.
			return (seqNum != Integer.MIN_VALUE);
		}

		/**
		 * ******************************************************************
		 * * Data ***
		 * *******************************************************************
		 */

		private int seqNum = Integer.MIN_VALUE;
		/**
		 * Each numeric field uses Integer.MIN_VALUE and each string uses RDSObject.NULL_STRING to
		 * mean unset, matching the reference tests in objectAsString.
		 */
		private int marxCurveID = Integer.MIN_VALUE;
		private String marxCurrency = RDSObject.NULL_STRING;
		private String marxType = RDSObject.NULL_STRING;
		private String marxTier = RDSObject.NULL_STRING;
		private int marxIssuerID = Integer.MIN_VALUE;
		private String marxName = RDSObject.NULL_STRING;
		private String marxTicker = RDSObject.NULL_STRING;
		private String refentityRed = RDSObject.NULL_STRING;
		private String mipRefentityName = RDSObject.NULL_STRING;
		private String mipRefentityTicker = RDSObject.NULL_STRING;
		private String mipComponentRED = RDSObject.NULL_STRING;
		private String marxCUSIP = RDSObject.NULL_STRING;
		private String marxISIN = RDSObject.NULL_STRING;
		private String mipCUSIP = RDSObject.NULL_STRING;
		private String mipISIN = RDSObject.NULL_STRING;

		/*****************************************
		 * getters / setters
		 *****************************************/
		public int getSeqNum() {
			return seqNum;
		}

		public void setSeqNum(int seqNum) {
			this.seqNum = seqNum;
		}

		public int getMarxCurveID() {
			return marxCurveID;
		}

		public void setMarxCurveID(int marxCurveID) {
			this.marxCurveID = marxCurveID;
		}

		public String getMarxCurrency() {
			return marxCurrency;
		}

		public void setMarxCurrency(String marxCurrency) {
			this.marxCurrency = marxCurrency;
		}

		public String getMarxType() {
			return marxType;
		}

		public void setMarxType(String marxType) {
			this.marxType = marxType;
		}

		public String getMarxTier() {
			return marxTier;
		}

		public void setMarxTier(String marxTier) {
			this.marxTier = marxTier;
		}

		public int getMarxIssuerID() {
			return marxIssuerID;
		}

		public void setMarxIssuerID(int marxIssuerID) {
			this.marxIssuerID = marxIssuerID;
		}

		public String getMarxName() {
			return marxName;
		}

		public void setMarxName(String marxName) {
			this.marxName = marxName;
		}

		public String getMarxTicker() {
			return marxTicker;
		}

		public void setMarxTicker(String marxTicker) {
			this.marxTicker = marxTicker;
		}

		public String getRefentityRed() {
			return refentityRed;
		}

		public void setRefentityRed(String refentityRed) {
			this.refentityRed = refentityRed;
		}

		public String getMipRefentityName() {
			return mipRefentityName;
		}

		public void setMipRefentityName(String mipRefentityName) {
			this.mipRefentityName = mipRefentityName;
		}

		public String getMipRefentityTicker() {
			return mipRefentityTicker;
		}

		public void setMipRefentityTicker(String mipRefentityTicker) {
			this.mipRefentityTicker = mipRefentityTicker;
		}

		public String getMipComponentRED() {
			return mipComponentRED;
		}

		public void setMipComponentRED(String mipComponentRED) {
			this.mipComponentRED = mipComponentRED;
		}

		public String getMarxCUSIP() {
			return marxCUSIP;
		}

		public void setMarxCUSIP(String marxCUSIP) {
			this.marxCUSIP = marxCUSIP;
		}

		public String getMarxISIN() {
			return marxISIN;
		}

		public void setMarxISIN(String marxISIN) {
			this.marxISIN = marxISIN;
		}

		public String getMipCUSIP() {
			return mipCUSIP;
		}

		public void setMipCUSIP(String mipCUSIP) {
			this.mipCUSIP = mipCUSIP;
		}

		public String getMipISIN() {
			return mipISIN;
		}

		public void setMipISIN(String mipISIN) {
			this.mipISIN = mipISIN;
		}

		/**
		 * hook for fitting string lengths before persistence; nothing to do here
		 */
		public void fitAllStringLengths() {

		}

		/**
		 * to string
		 * 
		 */
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();

			// The key line comes first, and the asterisk joins the seqNum line so it reads
			// "*seqNum: [...]".
			buf.append("*key: [").append(this.getKey()).append("]\n");
			buf.append("*");
			buf.append("seqNum").append(": [").append((this.seqNum == Integer.MIN_VALUE) ? "null" : this.seqNum)
					.append("]\n");
			buf.append("marxCurveID").append(": [")
					.append((this.marxCurveID == Integer.MIN_VALUE) ? "null" : this.marxCurveID).append("]\n");
			buf.append("marxCurrency").append(": [")
					.append((this.marxCurrency == RDSObject.NULL_STRING) ? "null" : this.marxCurrency).append("]\n");
			buf.append("marxType").append(": [")
					.append((this.marxType == RDSObject.NULL_STRING) ? "null" : this.marxType).append("]\n");
			buf.append("marxTier").append(": [")
					.append((this.marxTier == RDSObject.NULL_STRING) ? "null" : this.marxTier).append("]\n");
			buf.append("marxIssuerID").append(": [")
					.append((this.marxIssuerID == Integer.MIN_VALUE) ? "null" : this.marxIssuerID).append("]\n");
			buf.append("marxName").append(": [")
					.append((this.marxName == RDSObject.NULL_STRING) ? "null" : this.marxName).append("]\n");
			buf.append("marxTicker").append(": [")
					.append((this.marxTicker == RDSObject.NULL_STRING) ? "null" : this.marxTicker).append("]\n");
			buf.append("refentityRed").append(": [")
					.append((this.refentityRed == RDSObject.NULL_STRING) ? "null" : this.refentityRed).append("]\n");
			buf.append("mipRefentityName").append(": [")
					.append((this.mipRefentityName == RDSObject.NULL_STRING) ? "null" : this.mipRefentityName).append("]\n");
			buf.append("mipRefentityTicker").append(": [")
					.append((this.mipRefentityTicker == RDSObject.NULL_STRING) ? "null" : this.mipRefentityTicker).append("]\n");
			buf.append("mipComponentRED").append(": [")
					.append((this.mipComponentRED == RDSObject.NULL_STRING) ? "null" : this.mipComponentRED).append("]\n");
			buf.append("marxCUSIP").append(": [")
					.append((this.marxCUSIP == RDSObject.NULL_STRING) ? "null" : this.marxCUSIP).append("]\n");
			buf.append("marxISIN").append(": [")
					.append((this.marxISIN == RDSObject.NULL_STRING) ? "null" : this.marxISIN).append("]\n");
			buf.append("mipCUSIP").append(": [")
					.append((this.mipCUSIP == RDSObject.NULL_STRING) ? "null" : this.mipCUSIP).append("]\n");
			buf.append("mipISIN").append(": [").append((this.mipISIN == RDSObject.NULL_STRING) ? "null" : this.mipISIN)
					.append("]\n");

			return buf.toString();

		}

		/**
		 * Custom serialization
		 * 
		 * @param input
		 *            data input
		 * 
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {

			// No parent fromData is called here, matching toData, which writes no parent data for
			// an entry.
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				// On zero the entry keeps seqNum Integer.MIN_VALUE, so it fails isValid and lands
				// under key "-2147483648" when the outer class stores it.
				if (length == 0)
					return;
				// for current version 1.0
				v1_0fromData(input);

				// not interest in future version, skip them.
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}

		/**
		 * current version 1.0 of serialization implementation
		 * 
		 * @param input
		 *            data input
		 * 
		 */
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			// Mirrors v1_0toData: ints at positions one, two and six, strings everywhere else, in
			// the same order.
			this.setSeqNum(DataSerializer.readPrimitiveInt(input));
			this.setMarxCurveID(DataSerializer.readPrimitiveInt(input));
			this.setMarxCurrency(DataSerializerHelper.readString(input));
			this.setMarxType(DataSerializerHelper.readString(input));
			this.setMarxTier(DataSerializerHelper.readString(input));
			this.setMarxIssuerID(DataSerializer.readPrimitiveInt(input));
			this.setMarxName(DataSerializerHelper.readString(input));
			this.setMarxTicker(DataSerializerHelper.readString(input));
			this.setRefentityRed(DataSerializerHelper.readString(input));
			this.setMipRefentityName(DataSerializerHelper.readString(input));
			this.setMipRefentityTicker(DataSerializerHelper.readString(input));
			this.setMipComponentRED(DataSerializerHelper.readString(input));
			this.setMarxCUSIP(DataSerializerHelper.readString(input));
			this.setMarxISIN(DataSerializerHelper.readString(input));
			this.setMipCUSIP(DataSerializerHelper.readString(input));
			this.setMipISIN(DataSerializerHelper.readString(input));
		}

		/**
		 * Custom serialization
		 * 
		 * @param output
		 *            data output
		 * @throws IOException
		 * 
		 */
		public void toData(DataOutput output) throws IOException {

			// Each entry gets its own bulk stream and end flag, so in the parent's stream the
			// entries follow the count one after another, each closed by its own flag.
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);

			v1_0toData(bulkOutput);

			bulkOutput.close();

			// indicate end of an object
			DataSerializerHelper.writeEndFlag(output);
		}

		/**
		 * current version 1.0 of serialization implementation
		 * 
		 * @param output
		 *            data output
		 * @throws IOException
		 * 
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			// Any change here must be made identically in v1_0fromData, or every later field and
			// every following entry in the parent's stream would be read at the wrong position.
			DataSerializer.writePrimitiveInt(this.seqNum, output);
			DataSerializer.writePrimitiveInt(this.marxCurveID, output);
			DataSerializerHelper.writeString(this.marxCurrency, output);
			DataSerializerHelper.writeString(this.marxType, output);
			DataSerializerHelper.writeString(this.marxTier, output);
			DataSerializer.writePrimitiveInt(this.marxIssuerID, output);
			DataSerializerHelper.writeString(this.marxName, output);
			DataSerializerHelper.writeString(this.marxTicker, output);
			DataSerializerHelper.writeString(this.refentityRed, output);
			DataSerializerHelper.writeString(this.mipRefentityName, output);
			DataSerializerHelper.writeString(this.mipRefentityTicker, output);
			DataSerializerHelper.writeString(this.mipComponentRED, output);
			DataSerializerHelper.writeString(this.marxCUSIP, output);
			DataSerializerHelper.writeString(this.marxISIN, output);
			DataSerializerHelper.writeString(this.mipCUSIP, output);
			DataSerializerHelper.writeString(this.mipISIN, output);

		}
	}
}
