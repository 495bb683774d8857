/*
 * Holds one record identified by mipIndexRED, together with a map of nested entries keyed by each
 * entry's seqNum, and moves it in and out of a GemFire cache. Unset fields hold sentinels
 * (NULL_STRING, Integer.MIN_VALUE, Long.MIN_VALUE), which isValid and objectAsString test for.
 * Before storing, fitAllStringLengths trims oversized strings on the record and then on each
 * entry, and getCacheKey builds the cache key from the identifying fields. toData writes the base
 * class data, a version 1 block with the fields and entries, a version 2 block with cross-version
 * base data, then an end flag. fromData must read the same blocks in the same order.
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
 * Extends the time-series base, which supplies asOfD, validD, RDSI, srcSys, pubUserID, iPAddress
 * and the version fields that this class reads directly.
 */
public class RDSMarxMipMappingImpl extends AbstractRDSTimeSeriesModelValue implements RDSMarxMipMapping {
	private static final Logger logger = Logger.getLogger(RDSMarxMipMappingImpl.class);

	/**
	 * Mirror the values the constructor assigns to the inherited version fields, which getCacheKey
	 * copies and objectAsString prints.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	/**
	 * No-argument constructor used by the registered Instantiator to create an empty instance
	 * before fromData fills it.
	 */
	public RDSMarxMipMappingImpl() {
		modelMajorVersion = 2;
		modelMinorVersion = 0;
		
		
	}

	
	/**
	 * @see RDSModel#getIdentifier()
	 */
	public String getIdentifier() {
		// Concatenating with an empty string gives the text of mipIndexRED, so the identifier
		// always equals that field's text.
		return ""+mipIndexRED;
	}
	/**
	 * @see RDSModel#isValid()
	 */
	public boolean isValid() {
		// A negative asOfD or validD makes the record invalid; zero passes here, although
		// objectAsString prints a zero date as null.
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;

		// The comparison is by reference, so the record fails here only while mipIndexRED still
		// holds the NULL_STRING sentinel assigned at construction.
		if (mipIndexRED == NULL_STRING)
			return false;

		// Every nested entry must be valid; with no entries the loop does not run and the record
		// passes.
		Collection<MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingValues = rDSMarxPrcngCrvMipMappingMap.values();
		for (MarxPrcngCrvMipMapping v : rDSMarxPrcngCrvMipMappingValues) {
			if (!v.isValid()) {
				return false;
			}
		}

		return true;
	}

	
	/**
	 * Unset fields keep a sentinel rather than null: NULL_STRING for strings and MIN_VALUE for
	 * numbers, which objectAsString prints as null.
	 */
	private String actionC = NULL_STRING;
	private int entityI = Integer.MIN_VALUE;
	private long createTmStmp = Long.MIN_VALUE;
	private String createUser = NULL_STRING;
	private long lstUpdTmStmp = Long.MIN_VALUE;
	private String lstUpdUser = NULL_STRING;
	private String mipIndexRED = NULL_STRING;
	private String mipIndexName = NULL_STRING;
	private String marxIndxIssuerTckr = NULL_STRING;
	
	/**
	 * Nested entries keyed by getKey(), that is, the entry's seqNum as text, so a second entry
	 * with the same seqNum replaces the first. Collections.synchronizedMap makes each single get,
	 * put and remove call synchronized.
	 */
	private Map<String, MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingMap = Collections.synchronizedMap( new HashMap<> (2));
	
	public MarxPrcngCrvMipMapping getRDSMarxPrcngCrvMipMapping(String key) {
		return rDSMarxPrcngCrvMipMappingMap.get(key);
	}
	/**
	 * Null is ignored. The key is read from the entry at put time, so changing its seqNum
	 * afterwards leaves it stored under the old key.
	 */
	public void setRDSMarxPrcngCrvMipMapping(MarxPrcngCrvMipMapping rDSMarxPrcngCrvMipMapping) {
		if (rDSMarxPrcngCrvMipMapping != null) {
			rDSMarxPrcngCrvMipMappingMap.put(rDSMarxPrcngCrvMipMapping.getKey(),rDSMarxPrcngCrvMipMapping);
		}
	}
	/**
	 * This and the next two accessors return new collections copied from the map, so adding or
	 * removing elements in the result does not change the stored entries.
	 */
	public Set<Map.Entry<String, MarxPrcngCrvMipMapping>> entriesRDSMarxPrcngCrvMipMapping() {
		return new HashSet<>(rDSMarxPrcngCrvMipMappingMap.entrySet());
	}
	public Set<String> keysRDSMarxPrcngCrvMipMapping() {
		return new HashSet<>(rDSMarxPrcngCrvMipMappingMap.keySet());
	}
	public Collection<MarxPrcngCrvMipMapping> valuesRDSMarxPrcngCrvMipMapping() {
		return new ArrayList<>(rDSMarxPrcngCrvMipMappingMap.values());
	}
	/**
	 * Removes by the argument's key, so any stored entry with the same seqNum is removed even if
	 * it is a different object; null is ignored.
	 */
	public void removeRDSMarxPrcngCrvMipMapping(MarxPrcngCrvMipMapping rDSMarxPrcngCrvMipMapping){
		if (rDSMarxPrcngCrvMipMapping != null) {
			rDSMarxPrcngCrvMipMappingMap.remove(rDSMarxPrcngCrvMipMapping.getKey()); 
		}
	}

	




	
	public String getActionC() {
		return actionC;
	}
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	public int getEntityI() {
		return entityI;
	}
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}
	public long getCreateTmStmp() {
		return createTmStmp;
	}
	public void setCreateTmStmp(long createTmStmp) {
		this.createTmStmp = createTmStmp;
	}
	public String getCreateUser() {
		return createUser;
	}
	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}
	public long getLstUpdTmStmp() {
		return lstUpdTmStmp;
	}
	public void setLstUpdTmStmp(long lstUpdTmStmp) {
		this.lstUpdTmStmp = lstUpdTmStmp;
	}
	public String getLstUpdUser() {
		return lstUpdUser;
	}
	public void setLstUpdUser(String lstUpdUser) {
		this.lstUpdUser = lstUpdUser;
	}

	public String getMipIndexRED() {
		return mipIndexRED;
	}
	public void setMipIndexRED(String mipIndexRED) {
		this.mipIndexRED = mipIndexRED;
	}
	public String getMipIndexName() {
		return mipIndexName;
	}
	public void setMipIndexName(String mipIndexName) {
		this.mipIndexName = mipIndexName;
	}
	public String getMarxIndxIssuerTckr() {
		return marxIndxIssuerTckr;
	}
	public void setMarxIndxIssuerTckr(String marxIndxIssuerTckr) {
		this.marxIndxIssuerTckr = marxIndxIssuerTckr;
	}
	
	/**
	 * @see RDSModelValue#fitAllStringLengths()
	 */
	public void fitAllStringLengths() {
		// Oversized strings are logged and cut to their column limit. For example, an actionC of
		// UPDATE (6 characters) becomes UPDA.
		if (actionC != null && actionC.length() > 4) {
			logger.error(
					"String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [4] got " + actionC + "[" + actionC.length() + "]"); 
			actionC = actionC.substring(0, 4);
		}
		if (createUser != null && createUser.length() > 20) {
			logger.error(
					"String length exceeded for " + this.getClass().getName() + ".createUser" + ": expected [20] got " + createUser + "[" + createUser.length() + "]"); 
			createUser = createUser.substring(0, 20);
		}
		if (lstUpdUser != null && lstUpdUser.length() > 20) {
			logger.error(
					"String length exceeded for " + this.getClass().getName() + ".lstUpdUser" + ": expected [20] got " + lstUpdUser + "[" + lstUpdUser.length() + "]"); 
			lstUpdUser = lstUpdUser.substring(0, 20);
		}
		// mipIndexRED is never truncated: more than 9 characters throws IllegalStateException. By
		// then actionC and the user fields have already been cut, while mipIndexName, the ticker
		// and the nested entries are left unchecked.
		if (mipIndexRED != null && mipIndexRED.length() > 9) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".mipIndexRED");
		}
		if (mipIndexName != null && mipIndexName.length() > 500) {
			logger.error(
					"String length exceeded for " + this.getClass().getName() + ".mipIndexName" + ": expected [500] got " + mipIndexName + "[" + mipIndexName.length() + "]"); 
			mipIndexName = mipIndexName.substring(0, 500);
		}
		if (marxIndxIssuerTckr != null && marxIndxIssuerTckr.length() > 10) {
			logger.error(
					"String length exceeded for " + this.getClass().getName() + ".marxIndxIssuerTckr" + ": expected [10] got " + marxIndxIssuerTckr + "[" + marxIndxIssuerTckr.length() + "]"); 
			marxIndxIssuerTckr = marxIndxIssuerTckr.substring(0, 10);
		}
		
		// Each value is cast to MarxPrcngCrvMipMappingImpl, so the map must hold only that
		// implementation or this throws ClassCastException.
		Iterator<MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingIter = rDSMarxPrcngCrvMipMappingMap.values().iterator();
		while (rDSMarxPrcngCrvMipMappingIter.hasNext())
			((MarxPrcngCrvMipMappingImpl) rDSMarxPrcngCrvMipMappingIter.next()).fitAllStringLengths();

	}
	
	/**
	 * @see RDSModelValue#objectAsString()
	 */
	public String objectAsString() {
		// Builds a multi-line dump with one "name: [value]" line per field, showing sentinels as
		// null.
		StringBuilder buf = new StringBuilder();	
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Dates print only when positive, so an asOfD of 0 prints as "null (0)".
		buf.append("asOfD").append(": [").
		append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(
		 " (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").
		append(getValidD() > 0 ? new Date(getValidD()) : "null").append(
		 " (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
		buf.append("entityI").append(": [").
		append(entityI== Integer.MIN_VALUE ? "null" :entityI ).append(
		 "]\n");
		// Long.MIN_VALUE marks an unset timestamp and prints as "null (-9223372036854775808)"; any
		// other value, including 0, prints as a Date followed by the raw millis.
		buf.append("createTmStmp").append(": [").
		append(createTmStmp== Long.MIN_VALUE ? "null" : new Date(createTmStmp)).append(
		 " (").append(createTmStmp).append(")]\n");
		buf.append("createUser").append(": [").append(createUser == NULL_STRING ? "null" : createUser).append("]\n");
		buf.append("lstUpdTmStmp").append(": [").
		append(lstUpdTmStmp== Long.MIN_VALUE ? "null" : new Date(lstUpdTmStmp)).append(
		 " (").append(lstUpdTmStmp).append(")]\n");
		buf.append("lstUpdUser").append(": [").append(lstUpdUser == NULL_STRING ? "null" : lstUpdUser).append("]\n");
		// The asterisk is appended without a newline, so the next line reads "*mipIndexRED:
		// [...]".
		buf.append("*");
		buf.append("mipIndexRED").append(": [").append(mipIndexRED == NULL_STRING ? "null" : mipIndexRED).append("]\n");
		buf.append("mipIndexName").append(": [").append(mipIndexName == NULL_STRING ? "null" : mipIndexName).append("]\n");
		buf.append("marxIndxIssuerTckr").append(": [").append(marxIndxIssuerTckr == NULL_STRING ? "null" : marxIndxIssuerTckr).append("]\n");
		
		buf.append("==  rDSMarxPrcngCrvMipMapping entries ==\n");
		// Entries print between the two "==" marker lines in the map's iteration order, which is
		// HashMap order and not sorted by seqNum.
		Collection<MarxPrcngCrvMipMapping> values = rDSMarxPrcngCrvMipMappingMap.values();
		for (MarxPrcngCrvMipMapping v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== rDSMarxPrcngCrvMipMapping ==\n");

		return buf.toString();
	}

	/**
	 * @see RDSModelValue#getCacheKey()
	 */
	public RDSModel getCacheKey() {
		// Copies the header fields, plus entityI, mipIndexRED, marxIndxIssuerTckr and actionC,
		// into a new key. The audit timestamps and users, mipIndexName and the nested entries are
		// not copied, so changing only those leaves the key's contents unchanged.
		RDSMarxMipMappingKey rDSMarxMipMappingKey = new RDSMarxMipMappingKey();
		
		rDSMarxMipMappingKey.setRDSI(getRDSI());
		
		rDSMarxMipMappingKey.setAsOfD(getAsOfD());
		
		rDSMarxMipMappingKey.setValidD(getValidD());
		
		rDSMarxMipMappingKey.setModelMajorVersion(modelMajorVersion);
		
		rDSMarxMipMappingKey.setModelMinorVersion(modelMinorVersion);
		
		rDSMarxMipMappingKey.setBatchJobId(getBatchJobId());
		
		rDSMarxMipMappingKey.setSrcSys(srcSys);
		
		rDSMarxMipMappingKey.setPubUserID(pubUserID);
		
		rDSMarxMipMappingKey.setIPAddress(iPAddress);
		
		rDSMarxMipMappingKey.setEntityI(entityI);
		
		rDSMarxMipMappingKey.setMipIndexRED(mipIndexRED);
		
		rDSMarxMipMappingKey.setMarxIndxIssuerTckr(marxIndxIssuerTckr);
		
		rDSMarxMipMappingKey.setActionC(actionC);
		

		return rDSMarxMipMappingKey;
	}

	/* ===== GEMFIRE PERSISTENCE ===== */
	static {
		// Registers a factory under class id 72, so that GemFire can create an empty instance
		// through the no-argument constructor and then call fromData. The id must differ from
		// those of other registered classes.
		Instantiator.register(new Instantiator(RDSMarxMipMappingImpl.class, 72 /* classId */) {
			public DataSerializable newInstance() {
				return new RDSMarxMipMappingImpl();
			}
		}, false);
	}

	private static final long serialVersionUID = 1L;

	/* ===== FROM DATA ===== */

	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Base class data comes first, mirroring the first step of toData.
		super.fromData(input);

		int length = 0;
		try {
			// Each versioned block is preceded by an int. A zero means the block is absent, so
			// reading stops and the later fields keep their constructor defaults.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) { /* NULL */
				return;
			}
			v1_0fromData(input);

			// A zero here means the data holds only the version 1 block, so the cross-version base
			// data is not read.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) { /* NULL */
				return;
			}
			v2_0fromData(input);
			
	
			// Steps past any blocks that later versions may append, leaving the stream positioned
			// after this object.
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Reads the fields in exactly the order v1_0toData writes them; reordering either side
	 * misreads every field that follows.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		setEntityI(DataSerializer.readPrimitiveInt(input));
		setCreateTmStmp(DataSerializer.readPrimitiveLong(input));
		setCreateUser(DataSerializerHelper.readString(input));
		setLstUpdTmStmp(DataSerializer.readPrimitiveLong(input));
		setLstUpdUser(DataSerializerHelper.readString(input));
		setMipIndexRED(DataSerializerHelper.readString(input));
		setMipIndexName(DataSerializerHelper.readString(input));
		setMarxIndxIssuerTckr(DataSerializerHelper.readString(input));

		// Reads the entry count written by v1_0toData, then builds each entry bound to this
		// record. Entries go through the setter, so two with the same seqNum leave one map entry.
		// For example, a count of 3 with seqNums 1, 2 and 2 gives a map of size 2.
		int rDSMarxPrcngCrvMipMappingSize = DataSerializerHelper.readInt(input);
		MarxPrcngCrvMipMappingImpl value;
		for (int i = 0; i < rDSMarxPrcngCrvMipMappingSize; i++) {
			value = new MarxPrcngCrvMipMappingImpl();
			value.fromData(input);
			setRDSMarxPrcngCrvMipMapping(value);
		}
	}


	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {


		// Version 2 adds only the base class's cross-version data.
		baseCrossVersionFromData(input);
	}
	


	/* ===== TO DATA ===== */

	public void toData(DataOutput output) throws IOException {
		// The write order must match fromData: base data, version 1 block, version 2 block, end
		// flag.
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;
		// Each block is written through its own bulk stream from DataSerializerHelper, and that
		// stream is closed before the next block starts.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();

		// Written after the last block, at the point where fromData calls skipFutureVersion.
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializer.writePrimitiveInt(entityI, output);
		DataSerializer.writePrimitiveLong(createTmStmp, output);
		DataSerializerHelper.writeString(createUser, output);
		DataSerializer.writePrimitiveLong(lstUpdTmStmp, output);
		DataSerializerHelper.writeString(lstUpdUser, output);
		DataSerializerHelper.writeString(mipIndexRED, output);
		DataSerializerHelper.writeString(mipIndexName, output);
		DataSerializerHelper.writeString(marxIndxIssuerTckr, output);
		
		// The size is written before the entries so the reader knows how many to read. Each value
		// is cast to the inner implementation to reach its toData.
		DataSerializerHelper.writeInt(rDSMarxPrcngCrvMipMappingMap.size(), output);
		Collection<MarxPrcngCrvMipMapping> rDSMarxPrcngCrvMipMappingvalues = rDSMarxPrcngCrvMipMappingMap.values();
		for (MarxPrcngCrvMipMapping rDSMarxPrcngCrvMipMappingvalue : rDSMarxPrcngCrvMipMappingvalues) {
			((MarxPrcngCrvMipMappingImpl) rDSMarxPrcngCrvMipMappingvalue).toData(output);
		}
	}

	private void v2_0toData(DataOutput output) throws IOException {

		baseCrossVersionToData(output);
	}



	/**
	 * Java serialization restores only the default fields; no extra state is read here.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
	
	
	

	/**
	 * Utility method
	 *
	 * @return Returns the entity count for all entities in an array.
	 *         The array consists of the entity count for the subscription key field.
	 */
	public int[] getEntityCount() {
		// Returns {1, entry count}: one for the record itself, then the number of nested entries.
		// With 3 entries the result is {1, 3}.
		int[] counts = new int[2];

		counts[0] = 1;
		counts[1] = rDSMarxPrcngCrvMipMappingMap.size();

		return counts;
	}

	

	/**
	 * Internal class for implementing nested elements of subscription keyed model(s) 
	 */
	public class MarxPrcngCrvMipMappingImpl extends AbstractRDSModel.AbstractMultiEntryField implements MarxPrcngCrvMipMapping, DataSerializable {
 
		private static final long serialVersionUID = 1L;

		/**
		 * Non-static inner class: every entry is tied to the enclosing record passed to the base
		 * constructor, so entries must be created from a record instance, as v1_0fromData does.
		 */
		protected MarxPrcngCrvMipMappingImpl() {
			super(RDSMarxMipMappingImpl.this);
		}
		
		/**
		 * Sets the seqNum that later becomes the entry's map key.
		 */
		public MarxPrcngCrvMipMappingImpl(int seqNum) {
			super(RDSMarxMipMappingImpl.this);
			this.seqNum = seqNum;
		}
		
		public String getKey() {
			// The key is seqNum as text, so an unset seqNum gives "-2147483648".
			return ""+seqNum;
		}

		/**
		 * @see MultiEntryField#isValid()
		 */
		public boolean isValid() {
			// Only seqNum is checked; every other field may stay unset.
			if (seqNum == Integer.MIN_VALUE)
				return false;		
			return true;
		}
		
		
		/**
		 * Unset markers: Integer.MIN_VALUE for ints and RDSObject.NULL_STRING for strings.
		 */
		private int seqNum = Integer.MIN_VALUE;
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
		
		/**
		 * @see MultiEntryField#getSeqNum()
		 */
		public int getSeqNum() {return seqNum;}

		/**
		 * @see MultiEntryField#setSeqNum(int)
		 */
		public void setSeqNum(int seqNum) {this.seqNum = seqNum;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxCurveID()
		 */
		public int getMarxCurveID() {return marxCurveID;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxCurveID(int)
		 */
		public void setMarxCurveID(int marxCurveID) {this.marxCurveID = marxCurveID;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxCurrency()
		 */
		public String getMarxCurrency() {return marxCurrency;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxCurrency(String)
		 */
		public void setMarxCurrency(String marxCurrency) {this.marxCurrency = marxCurrency;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxType()
		 */
		public String getMarxType() {return marxType;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxType(String)
		 */
		public void setMarxType(String marxType) {this.marxType = marxType;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxTier()
		 */
		public String getMarxTier() {return marxTier;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxTier(String)
		 */
		public void setMarxTier(String marxTier) {this.marxTier = marxTier;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxIssuerID()
		 */
		public int getMarxIssuerID() {return marxIssuerID;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxIssuerID(int)
		 */
		public void setMarxIssuerID(int marxIssuerID) {this.marxIssuerID = marxIssuerID;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxName()
		 */
		public String getMarxName() {return marxName;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxName(String)
		 */
		public void setMarxName(String marxName) {this.marxName = marxName;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxTicker()
		 */
		public String getMarxTicker() {return marxTicker;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxTicker(String)
		 */
		public void setMarxTicker(String marxTicker) {this.marxTicker = marxTicker;}

		/**
		 * @see MarxPrcngCrvMipMapping#getRefentityRed()
		 */
		public String getRefentityRed() {return refentityRed;}
		/**
		 * @see MarxPrcngCrvMipMapping#setRefentityRed(String)
		 */
		public void setRefentityRed(String refentityRed) {this.refentityRed = refentityRed;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMipRefentityName()
		 */
		public String getMipRefentityName() {return mipRefentityName;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMipRefentityName(String)
		 */
		public void setMipRefentityName(String mipRefentityName) {this.mipRefentityName = mipRefentityName;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMipRefentityTicker()
		 */
		public String getMipRefentityTicker() {return mipRefentityTicker;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMipRefentityTicker(String)
		 */
		public void setMipRefentityTicker(String mipRefentityTicker) {this.mipRefentityTicker = mipRefentityTicker;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMipComponentRED()
		 */
		public String getMipComponentRED() {return mipComponentRED;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMipComponentRED(String)
		 */
		public void setMipComponentRED(String mipComponentRED) {this.mipComponentRED = mipComponentRED;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxCUSIP()
		 */
		public String getMarxCUSIP() {return marxCUSIP;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxCUSIP(String)
		 */
		public void setMarxCUSIP(String marxCUSIP) {this.marxCUSIP = marxCUSIP;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMarxISIN()
		 */
		public String getMarxISIN() {return marxISIN;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMarxISIN(String)
		 */
		public void setMarxISIN(String marxISIN) {this.marxISIN = marxISIN;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMipCUSIP()
		 */
		public String getMipCUSIP() {return mipCUSIP;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMipCUSIP(String)
		 */
		public void setMipCUSIP(String mipCUSIP) {this.mipCUSIP = mipCUSIP;}

		/**
		 * @see MarxPrcngCrvMipMapping#getMipISIN()
		 */
		public String getMipISIN() {return mipISIN;}
		/**
		 * @see MarxPrcngCrvMipMapping#setMipISIN(String)
		 */
		public void setMipISIN(String mipISIN) {this.mipISIN = mipISIN;}
		
		
		/**
		 * @see MultiEntryField#fitAllStringLengths()
		 */
		public void fitAllStringLengths() {
			// Follows the same log-and-truncate rule as the record, with per-field limits. For
			// example, a 20-character marxISIN is cut to 15, while mipISIN is limited to 12. No
			// field here throws.
			if (marxCurrency != null && marxCurrency.length() > 10){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxCurrency" + ": expected [10] got " + marxCurrency + "[" + marxCurrency.length() + "]"); 
				marxCurrency = marxCurrency.substring(0, 10);
			}
			if (marxType != null && marxType.length() > 10){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxType" + ": expected [10] got " + marxType + "[" + marxType.length() + "]"); 
				marxType = marxType.substring(0, 10);
			}
			if (marxTier != null && marxTier.length() > 10){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxTier" + ": expected [10] got " + marxTier + "[" + marxTier.length() + "]"); 
				marxTier = marxTier.substring(0, 10);
			}
			if (marxName != null && marxName.length() > 100){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxName" + ": expected [100] got " + marxName + "[" + marxName.length() + "]"); 
				marxName = marxName.substring(0, 100);
			}
			if (marxTicker != null && marxTicker.length() > 10){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxTicker" + ": expected [10] got " + marxTicker + "[" + marxTicker.length() + "]"); 
				marxTicker = marxTicker.substring(0, 10);
			}
			if (refentityRed != null && refentityRed.length() > 10){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".refentityRed" + ": expected [10] got " + refentityRed + "[" + refentityRed.length() + "]"); 
				refentityRed = refentityRed.substring(0, 10);
			}
			if (mipRefentityName != null && mipRefentityName.length() > 250){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".mipRefentityName" + ": expected [250] got " + mipRefentityName + "[" + mipRefentityName.length() + "]"); 
				mipRefentityName = mipRefentityName.substring(0, 250);
			}
			if (mipRefentityTicker != null && mipRefentityTicker.length() > 20){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".mipRefentityTicker" + ": expected [20] got " + mipRefentityTicker + "[" + mipRefentityTicker.length() + "]"); 
				mipRefentityTicker = mipRefentityTicker.substring(0, 20);
			}
			if (mipComponentRED != null && mipComponentRED.length() > 9){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".mipComponentRED" + ": expected [9] got " + mipComponentRED + "[" + mipComponentRED.length() + "]"); 
				mipComponentRED = mipComponentRED.substring(0, 9);
			}
			if (marxCUSIP != null && marxCUSIP.length() > 9){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxCUSIP" + ": expected [9] got " + marxCUSIP + "[" + marxCUSIP.length() + "]"); 
				marxCUSIP = marxCUSIP.substring(0, 9);
			}
			if (marxISIN != null && marxISIN.length() > 15){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".marxISIN" + ": expected [15] got " + marxISIN + "[" + marxISIN.length() + "]"); 
				marxISIN = marxISIN.substring(0, 15);
			}
			if (mipCUSIP != null && mipCUSIP.length() > 9){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".mipCUSIP" + ": expected [9] got " + mipCUSIP + "[" + mipCUSIP.length() + "]"); 
				mipCUSIP = mipCUSIP.substring(0, 9);
			}
			if (mipISIN != null && mipISIN.length() > 12){
				logger.error(
						"String length exceeded for " + this.getClass().getName() + ".mipISIN" + ": expected [12] got " + mipISIN + "[" + mipISIN.length() + "]"); 
				mipISIN = mipISIN.substring(0, 12);
			}
		}
		
		/**
		 * @see MultiEntryField#objectAsString()
		 */
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			// The "*key" line comes first; then the asterisk, appended without a newline, prefixes
			// the seqNum line.
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*");
			// Int sentinels print as null, like the string sentinels below.
			buf.append("seqNum").append(": [").append(seqNum == Integer.MIN_VALUE ? "null" :seqNum).append("]\n");
			buf.append("marxCurveID").append(": [").append(marxCurveID == Integer.MIN_VALUE ? "null" :marxCurveID).append("]\n");
			buf.append("marxCurrency").append(": [").append(marxCurrency == RDSObject.NULL_STRING ? "null" : marxCurrency).append("]\n");
			buf.append("marxType").append(": [").append(marxType == RDSObject.NULL_STRING ? "null" : marxType).append("]\n");
			buf.append("marxTier").append(": [").append(marxTier == RDSObject.NULL_STRING ? "null" : marxTier).append("]\n");
			buf.append("marxIssuerID").append(": [").append(marxIssuerID == Integer.MIN_VALUE ? "null" :marxIssuerID).append("]\n");
			buf.append("marxName").append(": [").append(marxName == RDSObject.NULL_STRING ? "null" : marxName).append("]\n");
			buf.append("marxTicker").append(": [").append(marxTicker == RDSObject.NULL_STRING ? "null" : marxTicker).append("]\n");
			buf.append("refentityRed").append(": [").append(refentityRed == RDSObject.NULL_STRING ? "null" : refentityRed).append("]\n");
			buf.append("mipRefentityName").append(": [").append(mipRefentityName == RDSObject.NULL_STRING ? "null" : mipRefentityName).append("]\n");
			buf.append("mipRefentityTicker").append(": [").append(mipRefentityTicker == RDSObject.NULL_STRING ? "null" : mipRefentityTicker).append("]\n");
			buf.append("mipComponentRED").append(": [").append(mipComponentRED == RDSObject.NULL_STRING ? "null" : mipComponentRED).append("]\n");
			buf.append("marxCUSIP").append(": [").append(marxCUSIP == RDSObject.NULL_STRING ? "null" : marxCUSIP).append("]\n");
			buf.append("marxISIN").append(": [").append(marxISIN == RDSObject.NULL_STRING ? "null" : marxISIN).append("]\n");
			buf.append("mipCUSIP").append(": [").append(mipCUSIP == RDSObject.NULL_STRING ? "null" : mipCUSIP).append("]\n");
			buf.append("mipISIN").append(": [").append(mipISIN == RDSObject.NULL_STRING ? "null" : mipISIN).append("]\n");
			

			return buf.toString();
		}

		
		/**
		 * @see MultiEntryField#fromData()
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				// Unlike the record, no base class data is read. A zero leading int means no block
				// follows, so the entry keeps its defaults, including an unset seqNum that fails
				// isValid.
				length = DataSerializerHelper.readInt(input);
				if (length == 0) { /* NULL */
					return;
				}
				
				v1_0fromData(input);
				
				// Skips any later-version blocks so that the next entry or field is read from the
				// right position.
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}
		
		/**
		 * The field order must match v1_0toData exactly.
		 */
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setSeqNum(DataSerializer.readPrimitiveInt(input));
			setMarxCurveID(DataSerializer.readPrimitiveInt(input));
			setMarxCurrency(DataSerializerHelper.readString(input));
			setMarxType(DataSerializerHelper.readString(input));
			setMarxTier(DataSerializerHelper.readString(input));
			setMarxIssuerID(DataSerializer.readPrimitiveInt(input));
			setMarxName(DataSerializerHelper.readString(input));
			setMarxTicker(DataSerializerHelper.readString(input));
			setRefentityRed(DataSerializerHelper.readString(input));
			setMipRefentityName(DataSerializerHelper.readString(input));
			setMipRefentityTicker(DataSerializerHelper.readString(input));
			setMipComponentRED(DataSerializerHelper.readString(input));
			setMarxCUSIP(DataSerializerHelper.readString(input));
			setMarxISIN(DataSerializerHelper.readString(input));
			setMipCUSIP(DataSerializerHelper.readString(input));
			setMipISIN(DataSerializerHelper.readString(input));
		}
		
		/**
		 * @see MultiEntryField#toData()
		 */
		public void toData(DataOutput output) throws IOException {
			// Writes a single version block followed by the end flag and no base class data,
			// matching what fromData reads.
			BulkDataOutputStream bulkOutput = null;
			
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			
			DataSerializerHelper.writeEndFlag(output);
		}
		
		/**
		 * Any field added here must be read at the same position in v1_0fromData.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializer.writePrimitiveInt(seqNum, output);
			DataSerializer.writePrimitiveInt(marxCurveID, output);
			DataSerializerHelper.writeString(marxCurrency, output);
			DataSerializerHelper.writeString(marxType, output);
			DataSerializerHelper.writeString(marxTier, output);
			DataSerializer.writePrimitiveInt(marxIssuerID, output);
			DataSerializerHelper.writeString(marxName, output);
			DataSerializerHelper.writeString(marxTicker, output);
			DataSerializerHelper.writeString(refentityRed, output);
			DataSerializerHelper.writeString(mipRefentityName, output);
			DataSerializerHelper.writeString(mipRefentityTicker, output);
			DataSerializerHelper.writeString(mipComponentRED, output);
			DataSerializerHelper.writeString(marxCUSIP, output);
			DataSerializerHelper.writeString(marxISIN, output);
			DataSerializerHelper.writeString(mipCUSIP, output);
			DataSerializerHelper.writeString(mipISIN, output);
		}
		
	}

}
