/*
 * Holds one account record as a flat set of string, int, long and double fields plus two keyed
 * collections of nested entries, and converts it to and from GemFire's DataSerializable wire form.
 * Unset values are marked by sentinels: the shared NULL_STRING instance, Integer.MIN_VALUE,
 * Long.MIN_VALUE or NaN. isValid and objectAsString test for these sentinels, and the serializers
 * write them as ordinary values. toData writes the superclass state, a 1.0 block, a 1.1 block and
 * an end flag; fromData reads the same sequence and stops early at a zero length, so each
 * vN_toData and vN_fromData pair must keep the same field order. The nested AccountIdentifierImpl
 * and AccountDescriptionImpl entries use the same block scheme on their own, and a static
 * initializer registers a factory so GemFire can build empty instances before fromData fills them.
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
 * This model represents an account's indicative data.
 * 
 */

public class RDSAccountImpl extends AbstractRDSTimeSeriesModelValue implements RDSAccount {
	private static final Logger logger = Logger.getLogger(RDSAccountImpl.class);
	/**
	 * Version pair stamped on every new instance by the constructor and copied into the cache key
	 * by getCacheKey. The minor number 1 lines up with the v1_1 block, which toData writes after
	 * the 1.0 block and fromData reads second.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 1;
	/**
	 * Applies only to the java.io serialization path, which readObject below handles. The GemFire
	 * path through toData and fromData does not read this value.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * The registered Instantiator calls this no-arg constructor to get an empty object for
	 * fromData to fill. Every field declared below starts at its sentinel until a setter or
	 * fromData replaces it, and the version fields are set here so the superclass serializer and
	 * getCacheKey see 1.1.
	 */
	public RDSAccountImpl() {
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Entry stored in altActMap and keyed by actAltITyp. As a non-static inner class, each
	 * instance is bound to an enclosing RDSAccountImpl, so it can only be created through an
	 * account object; v1_0fromData does this with a plain new, which binds it to the account being
	 * read.
	 */
	public class AccountIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements AccountIdentifier, DataSerializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Used on the read path. Both fields stay at the NULL_STRING sentinel until fromData fills
		 * them, so an entry whose stream block is empty keeps an unset key.
		 */
		protected AccountIdentifierImpl() {
			super();
		}
		/**
		 * Sets only the key part. actAltI stays at its sentinel until setActAltI is called.
		 */
		public AccountIdentifierImpl(String actAltITyp) {
			super();
			this.actAltITyp = actAltITyp;
		}
		/**
		 * The string concatenation turns a null field into the text "null" instead of throwing.
		 * The map stores an entry under the key it had at insertion, so calling setActAltITyp on
		 * an entry already in altActMap leaves it filed under its old key.
		 */
		public String getKey() {
			return "" + actAltITyp;
		}
		/**
		 * The comparison is by reference, so only the shared sentinel instance counts as unset,
		 * and a string with the same content that came from elsewhere passes. actAltI is not
		 * checked, so an entry with only its key set is still valid.
		 */
		public boolean isValid() {
			return actAltITyp != RDSObject.NULL_STRING;
		}
		/**
		 * Both fields default to the sentinel so that isValid and objectAsString can tell "never
		 * set" apart from a real value.
		 */
		private String actAltITyp = RDSObject.NULL_STRING;
		private String actAltI = RDSObject.NULL_STRING;
		public String getActAltITyp() {
			return this.actAltITyp;
		}
		public void setActAltITyp(String actAltITyp) {
			this.actAltITyp = actAltITyp;
		}
		public String getActAltI() {
			return this.actAltI;
		}
		public void setActAltI(String actAltI) {
			this.actAltI = actAltI;
		}
		public void fitAllStringLengths() {
		}
		/**
		 * Produces one line per field in "name: [value]" form. The leading asterisk marks the key
		 * lines, and a field still at its sentinel prints as "null". The enclosing objectAsString
		 * appends this text under the altAct section.
		 */
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*").append("actAltITyp").append(": [").append(this.actAltITyp == RDSObject.NULL_STRING ? "null" : this.actAltITyp).append("]\n");
			buf.append("actAltI").append(": [").append(this.actAltI == RDSObject.NULL_STRING ? "null" : this.actAltI).append("]\n");
			return buf.toString();
		}
		/**
		 * Reads an int first and treats it as the block length. When it is zero the method returns
		 * at once, leaving both fields at their sentinels; otherwise it reads the 1.0 fields and
		 * then lets the helper skip whatever follows the known block.
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				// Reads exactly the two strings that v1_0toData writes, in the same order.
				v1_0fromData(input);
				// Called after the last block this class knows how to read, so a stream with extra
				// trailing data for this entry still leaves the input positioned for the next
				// entry.
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setActAltITyp(DataSerializerHelper.readString(input));
			setActAltI(DataSerializerHelper.readString(input));
		}
		/**
		 * Writes the 1.0 fields through a bulk stream taken from the helper. The stream is closed
		 * before writeEndFlag runs, so the block is complete before the flag follows it in the
		 * output.
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}
		/**
		 * Field order here is the wire contract with v1_0fromData: type first, value second.
		 * Swapping the two lines would make readers load each value into the other field.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(this.actAltITyp, output);
			DataSerializerHelper.writeString(this.actAltI, output);
		}
	}

	/**
	 * Entry stored in actDscrptnMap and keyed by lang. It is built like AccountIdentifierImpl: a
	 * non-static inner class, a one-block wire format with an end flag, and sentinel defaults for
	 * both fields.
	 */
	public class AccountDescriptionImpl extends AbstractRDSModel.AbstractMultiEntryField implements AccountDescription, DataSerializable {
		private static final long serialVersionUID = 1L;
		/**
		 * Read-path constructor. lang and actTxt1 stay at the sentinel until fromData sets them.
		 */
		protected AccountDescriptionImpl() {
			super();
		}
		public AccountDescriptionImpl(String lang) {
			super();
			this.lang = lang;
		}
		/**
		 * Map key for actDscrptnMap. A null lang becomes the text "null", and changing lang after
		 * the entry is stored does not move it to a new key.
		 */
		public String getKey() {
			return "" + lang;
		}
		/**
		 * Valid only when lang is not the identical sentinel instance. actTxt1 may stay unset.
		 */
		public boolean isValid() {
			return lang != RDSObject.NULL_STRING;
		}
		private String lang = RDSObject.NULL_STRING;
		private String actTxt1 = RDSObject.NULL_STRING;
		public String getLang() {
			return this.lang;
		}
		public void setLang(String lang) {
			this.lang = lang;
		}
		public String getActTxt1() {
			return this.actTxt1;
		}
		public void setActTxt1(String actTxt1) {
			this.actTxt1 = actTxt1;
		}
		public void fitAllStringLengths() {
		}
		/**
		 * Same layout as the identifier entry: the key line and the lang line carry the asterisk,
		 * and unset fields print as "null".
		 */
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*").append("lang").append(": [").append(this.lang == RDSObject.NULL_STRING ? "null" : this.lang).append("]\n");
			buf.append("actTxt1").append(": [").append(this.actTxt1 == RDSObject.NULL_STRING ? "null" : this.actTxt1).append("]\n");
			return buf.toString();
		}
		/**
		 * Reads one length int. Zero returns early with both fields unset; otherwise it reads lang
		 * and actTxt1 in write order and skips any later blocks.
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setLang(DataSerializerHelper.readString(input));
			setActTxt1(DataSerializerHelper.readString(input));
		}
		/**
		 * Bulk block with lang then actTxt1, closed before the end flag is written.
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(this.lang, output);
			DataSerializerHelper.writeString(this.actTxt1, output);
		}
	}

	/**
	 * Holds alternate identifiers keyed by each entry's getKey. The synchronized wrapper makes
	 * single get, put and remove calls atomic; the initial capacity of 2 only sizes the table and
	 * does not cap the number of entries.
	 */
	private Map<String, AccountIdentifier> altActMap = Collections.synchronizedMap(new HashMap<String, AccountIdentifier>(2));

	/**
	 * Returns null when no entry has that key.
	 */
	@Override
	public AccountIdentifier getAltAct(String key) {
		return altActMap.get(key);
	}

	/**
	 * A null argument is ignored. An entry whose key is already present replaces the old one, so
	 * at most one identifier is stored per actAltITyp value.
	 */
	@Override
	public void setAltAct(AccountIdentifier altAct) {
		if (altAct != null) {
			altActMap.put(altAct.getKey(), altAct);
		}
	}

	/**
	 * Returns a new set built from the map's entries. Adding or removing elements of the result
	 * does not change altActMap.
	 */
	@Override
	public Set<Map.Entry<String, AccountIdentifier>> entriesAltAct() {
		return new HashSet<Map.Entry<String, AccountIdentifier>>(altActMap.entrySet());
	}

	/**
	 * Snapshot of the keys taken at call time; later puts and removes are not reflected in it.
	 */
	@Override
	public Set<String> keysAltAct() {
		return new HashSet<String>(altActMap.keySet());
	}

	/**
	 * Snapshot list of the stored entries in the HashMap's iteration order, which is not insertion
	 * order.
	 */
	@Override
	public Collection<AccountIdentifier> valuesAltAct() {
		return new ArrayList<AccountIdentifier>(altActMap.values());
	}

	/**
	 * Removes whatever entry is stored under the argument's key, even if it is a different object
	 * that merely shares that key. A null argument is ignored.
	 */
	@Override
	public void removeAltAct(AccountIdentifier altAct) {  if (altAct != null) { altActMap.remove(altAct.getKey()); } }

	/**
	 * Descriptions keyed by lang, with the same synchronized HashMap setup and key rules as
	 * altActMap.
	 */
	private Map<String, AccountDescription> actDscrptnMap = Collections.synchronizedMap(new HashMap<String, AccountDescription>(2));

	@Override
	public AccountDescription getActDscrptn(String key) {
		return actDscrptnMap.get(key);
	}

	/**
	 * Null is ignored, and a second description with the same lang replaces the first.
	 */
	@Override
	public void setActDscrptn(AccountDescription actDscrptn) {
		if (actDscrptn != null) {
			actDscrptnMap.put(actDscrptn.getKey(), actDscrptn);
		}
	}

	/**
	 * New set copied from the map's entries, so structural changes to it stay local.
	 */
	@Override
	public Set<Map.Entry<String, AccountDescription>> entriesActDscrptn() {
		return new HashSet<Map.Entry<String, AccountDescription>>(actDscrptnMap.entrySet());
	}

	@Override
	public Set<String> keysActDscrptn() {
		return new HashSet<String>(actDscrptnMap.keySet());
	}

	@Override
	public Collection<AccountDescription> valuesActDscrptn() {
		return new ArrayList<AccountDescription>(actDscrptnMap.values());
	}

	@Override
	public void removeActDscrptn(AccountDescription actDscrptn) {  if (actDscrptn != null) { actDscrptnMap.remove(actDscrptn.getKey()); } }

	/**
	 * String form of entityI. An unset entityI gives "-2147483648", the text of Integer.MIN_VALUE,
	 * so callers cannot tell an unset identifier by looking for null.
	 */
	@Override
	public String getIdentifier() {
		return "" + this.entityI;
	}

	/**
	 * Checks the header dates, then the required entityI, then every nested entry. An account with
	 * empty maps passes as long as the first two checks pass.
	 */
	@Override
	public boolean isValid() {
		// Only negative dates are rejected. For example, asOfD = 0 passes this check, while asOfD
		// = -1 makes the whole record invalid.
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}
		// entityI is the one required scalar field; every other scalar field may stay at its
		// sentinel.
		if (this.entityI == Integer.MIN_VALUE) {
			return false;
		}
		// One nested identifier whose actAltITyp is still the sentinel fails the whole account.
		// For example, an entry read from a zero-length block is rejected here.
		Collection<AccountIdentifier> altActValues = altActMap.values();
		for (AccountIdentifier v : altActValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		Collection<AccountDescription> actDscrptnValues = actDscrptnMap.values();
		for (AccountDescription v : actDscrptnValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Each field starts at its sentinel: NULL_STRING for strings, Integer.MIN_VALUE for ints,
	 * Long.MIN_VALUE for longs and NaN for doubles. objectAsString prints any of these as "null".
	 */
	private String actionC = NULL_STRING;
	/**
	 * Used as the record's identifier and checked by isValid, so it must be set before the account
	 * counts as valid.
	 */
	private int entityI = Integer.MIN_VALUE;
	private String actMnem = NULL_STRING;
	private String actMsgTyp = NULL_STRING;
	private String actStatus = NULL_STRING;
	private String strtgy = NULL_STRING;
	private String strtgyNm = NULL_STRING;
	private String subStrtgy = NULL_STRING;
	private String subStrtgyNm = NULL_STRING;
	private String bUIdentifier = NULL_STRING;
	private String bUName = NULL_STRING;
	private String lglEnty = NULL_STRING;
	private String slsOrgC = NULL_STRING;
	private String slsOrgDscrpt = NULL_STRING;
	private String actOwn = NULL_STRING;
	/**
	 * Kept as a long. objectAsString prints it as a java.util.Date built from the number and shows
	 * the raw value in parentheses.
	 */
	private long actTmStmp = Long.MIN_VALUE;
	private String actBckOffcTyp = NULL_STRING;
	private String slsActSubTyp = NULL_STRING;
	private long actOpenD = Long.MIN_VALUE;
	private long actLstTrdD = Long.MIN_VALUE;
	private long actLstUpdD = Long.MIN_VALUE;
	private String mngtGrpRstrC = NULL_STRING;
	private String acctLngNam = NULL_STRING;
	private String custMultBrchF = NULL_STRING;
	private String salesID = NULL_STRING;
	private String salesName = NULL_STRING;
	private String primCvr = NULL_STRING;
	private String incCntryC = NULL_STRING;
	private String rsdntCntryC = NULL_STRING;
	private String slsCtgryC = NULL_STRING;
	private String slsCtgryDscrpt = NULL_STRING;
	private String slsCustTypC = NULL_STRING;
	private String slsCustTypDscrpt = NULL_STRING;
	private String slsActTyp = NULL_STRING;
	private String slsActTypDscrpt = NULL_STRING;
	private String actPOC = NULL_STRING;
	private String actPOCDscrpt = NULL_STRING;
	private String actSubTyp = NULL_STRING;
	private String actSubTypDscrpt = NULL_STRING;
	private String actClsfnC = NULL_STRING;
	private String actClsfnDscrpt = NULL_STRING;
	private String actSubClsfnC = NULL_STRING;
	private String actSubClsfnDscrpt = NULL_STRING;
	private String grndPrntID = NULL_STRING;
	private String grndPrntLngNm = NULL_STRING;
	private int mngtGrpdID = Integer.MIN_VALUE;
	private String mngtGrpMnc = NULL_STRING;
	private String mngtGrpNm = NULL_STRING;
	private String mngtGrpCustClsC = NULL_STRING;
	private String mngtGrpCustClsDscrpt = NULL_STRING;
	private String ltrRepoF = NULL_STRING;
	private String telexF = NULL_STRING;
	private String triPrtyF = NULL_STRING;
	private String cntryC = NULL_STRING;
	private String clrBnk = NULL_STRING;
	private String billTyp = NULL_STRING;
	private String intDys = NULL_STRING;
	private int basis = Integer.MIN_VALUE;
	private String mthd = NULL_STRING;
	/**
	 * NaN marks unset. Because NaN never equals itself, objectAsString tests it with Double.isNaN
	 * instead of ==.
	 */
	private double mrgn = Double.NaN;
	private double mrkMrgn = Double.NaN;
	private String lndrID = NULL_STRING;
	private String cOSPrfx = NULL_STRING;
	private String qIBC = NULL_STRING;
	private long qIBEffD = Long.MIN_VALUE;
	private long qIBExpD = Long.MIN_VALUE;
	private String actIntCmpnyC = NULL_STRING;
	private String sameDayCnfF = NULL_STRING;
	private String custSpcltvF = NULL_STRING;
	private String fCBrchC = NULL_STRING;
	private String fCNum = NULL_STRING;
	private String fCBrchDscrpt = NULL_STRING;
	private String fCNumDscrpt = NULL_STRING;
	private String investAdvShrtNm = NULL_STRING;
	private String investAdvLngNm = NULL_STRING;
	private String cPIPurgeF = NULL_STRING;
	private String trdDsk = NULL_STRING;
	private String finLoc = NULL_STRING;
	private String finCtgry = NULL_STRING;
	private String actClss = NULL_STRING;
	private String crcy = NULL_STRING;
	private String fABrchC = NULL_STRING;
	private String tESDeskC = NULL_STRING;
	private String tESDeskDscrpt = NULL_STRING;
	private String firmActTyp = NULL_STRING;
	private String lnkToFirmAct = NULL_STRING;
	private String expenseC = NULL_STRING;
	/**
	 * The only field in the 1.1 wire block. Streams that end before that block leave it at its
	 * sentinel.
	 */
	private String raceMicroCtrlC = NULL_STRING;

	/**
	 * The accessors below store and return values unchanged, with no range or null checks. A
	 * setter given null stores null, not the sentinel.
	 */
	public String getActionC() {
		return this.actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public int getEntityI() {
		return this.entityI;
	}

	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public String getActMnem() {
		return this.actMnem;
	}

	public void setActMnem(String actMnem) {
		this.actMnem = actMnem;
	}

	public String getActMsgTyp() {
		return this.actMsgTyp;
	}

	public void setActMsgTyp(String actMsgTyp) {
		this.actMsgTyp = actMsgTyp;
	}

	public String getActStatus() {
		return this.actStatus;
	}

	public void setActStatus(String actStatus) {
		this.actStatus = actStatus;
	}

	public String getStrtgy() {
		return this.strtgy;
	}

	public void setStrtgy(String strtgy) {
		this.strtgy = strtgy;
	}

	public String getStrtgyNm() {
		return this.strtgyNm;
	}

	public void setStrtgyNm(String strtgyNm) {
		this.strtgyNm = strtgyNm;
	}

	public String getSubStrtgy() {
		return this.subStrtgy;
	}

	public void setSubStrtgy(String subStrtgy) {
		this.subStrtgy = subStrtgy;
	}

	public String getSubStrtgyNm() {
		return this.subStrtgyNm;
	}

	public void setSubStrtgyNm(String subStrtgyNm) {
		this.subStrtgyNm = subStrtgyNm;
	}

	public String getBUIdentifier() {
		return this.bUIdentifier;
	}

	public void setBUIdentifier(String bUIdentifier) {
		this.bUIdentifier = bUIdentifier;
	}

	public String getBUName() {
		return this.bUName;
	}

	public void setBUName(String bUName) {
		this.bUName = bUName;
	}

	public String getLglEnty() {
		return this.lglEnty;
	}

	public void setLglEnty(String lglEnty) {
		this.lglEnty = lglEnty;
	}

	public String getSlsOrgC() {
		return this.slsOrgC;
	}

	public void setSlsOrgC(String slsOrgC) {
		this.slsOrgC = slsOrgC;
	}

	public String getSlsOrgDscrpt() {
		return this.slsOrgDscrpt;
	}

	public void setSlsOrgDscrpt(String slsOrgDscrpt) {
		this.slsOrgDscrpt = slsOrgDscrpt;
	}

	public String getActOwn() {
		return this.actOwn;
	}

	public void setActOwn(String actOwn) {
		this.actOwn = actOwn;
	}

	public long getActTmStmp() {
		return this.actTmStmp;
	}

	public void setActTmStmp(long actTmStmp) {
		this.actTmStmp = actTmStmp;
	}

	public String getActBckOffcTyp() {
		return this.actBckOffcTyp;
	}

	public void setActBckOffcTyp(String actBckOffcTyp) {
		this.actBckOffcTyp = actBckOffcTyp;
	}

	public String getSlsActSubTyp() {
		return this.slsActSubTyp;
	}

	public void setSlsActSubTyp(String slsActSubTyp) {
		this.slsActSubTyp = slsActSubTyp;
	}

	public long getActOpenD() {
		return this.actOpenD;
	}

	public void setActOpenD(long actOpenD) {
		this.actOpenD = actOpenD;
	}

	public long getActLstTrdD() {
		return this.actLstTrdD;
	}

	public void setActLstTrdD(long actLstTrdD) {
		this.actLstTrdD = actLstTrdD;
	}

	public long getActLstUpdD() {
		return this.actLstUpdD;
	}

	public void setActLstUpdD(long actLstUpdD) {
		this.actLstUpdD = actLstUpdD;
	}

	public String getMngtGrpRstrC() {
		return this.mngtGrpRstrC;
	}

	public void setMngtGrpRstrC(String mngtGrpRstrC) {
		this.mngtGrpRstrC = mngtGrpRstrC;
	}

	public String getAcctLngNam() {
		return this.acctLngNam;
	}

	public void setAcctLngNam(String acctLngNam) {
		this.acctLngNam = acctLngNam;
	}

	public String getCustMultBrchF() {
		return this.custMultBrchF;
	}

	public void setCustMultBrchF(String custMultBrchF) {
		this.custMultBrchF = custMultBrchF;
	}

	public String getSalesID() {
		return this.salesID;
	}

	public void setSalesID(String salesID) {
		this.salesID = salesID;
	}

	public String getSalesName() {
		return this.salesName;
	}

	public void setSalesName(String salesName) {
		this.salesName = salesName;
	}

	public String getPrimCvr() {
		return this.primCvr;
	}

	public void setPrimCvr(String primCvr) {
		this.primCvr = primCvr;
	}

	public String getIncCntryC() {
		return this.incCntryC;
	}

	public void setIncCntryC(String incCntryC) {
		this.incCntryC = incCntryC;
	}

	public String getRsdntCntryC() {
		return this.rsdntCntryC;
	}

	public void setRsdntCntryC(String rsdntCntryC) {
		this.rsdntCntryC = rsdntCntryC;
	}

	public String getSlsCtgryC() {
		return this.slsCtgryC;
	}

	public void setSlsCtgryC(String slsCtgryC) {
		this.slsCtgryC = slsCtgryC;
	}

	public String getSlsCtgryDscrpt() {
		return this.slsCtgryDscrpt;
	}

	public void setSlsCtgryDscrpt(String slsCtgryDscrpt) {
		this.slsCtgryDscrpt = slsCtgryDscrpt;
	}

	public String getSlsCustTypC() {
		return this.slsCustTypC;
	}

	public void setSlsCustTypC(String slsCustTypC) {
		this.slsCustTypC = slsCustTypC;
	}

	public String getSlsCustTypDscrpt() {
		return this.slsCustTypDscrpt;
	}

	public void setSlsCustTypDscrpt(String slsCustTypDscrpt) {
		this.slsCustTypDscrpt = slsCustTypDscrpt;
	}

	public String getSlsActTyp() {
		return this.slsActTyp;
	}

	public void setSlsActTyp(String slsActTyp) {
		this.slsActTyp = slsActTyp;
	}

	public String getSlsActTypDscrpt() {
		return this.slsActTypDscrpt;
	}

	public void setSlsActTypDscrpt(String slsActTypDscrpt) {
		this.slsActTypDscrpt = slsActTypDscrpt;
	}

	public String getActPOC() {
		return this.actPOC;
	}

	public void setActPOC(String actPOC) {
		this.actPOC = actPOC;
	}

	public String getActPOCDscrpt() {
		return this.actPOCDscrpt;
	}

	public void setActPOCDscrpt(String actPOCDscrpt) {
		this.actPOCDscrpt = actPOCDscrpt;
	}

	public String getActSubTyp() {
		return this.actSubTyp;
	}

	public void setActSubTyp(String actSubTyp) {
		this.actSubTyp = actSubTyp;
	}

	public String getActSubTypDscrpt() {
		return this.actSubTypDscrpt;
	}

	public void setActSubTypDscrpt(String actSubTypDscrpt) {
		this.actSubTypDscrpt = actSubTypDscrpt;
	}

	public String getActClsfnC() {
		return this.actClsfnC;
	}

	public void setActClsfnC(String actClsfnC) {
		this.actClsfnC = actClsfnC;
	}

	public String getActClsfnDscrpt() {
		return this.actClsfnDscrpt;
	}

	public void setActClsfnDscrpt(String actClsfnDscrpt) {
		this.actClsfnDscrpt = actClsfnDscrpt;
	}

	public String getActSubClsfnC() {
		return this.actSubClsfnC;
	}

	public void setActSubClsfnC(String actSubClsfnC) {
		this.actSubClsfnC = actSubClsfnC;
	}

	public String getActSubClsfnDscrpt() {
		return this.actSubClsfnDscrpt;
	}

	public void setActSubClsfnDscrpt(String actSubClsfnDscrpt) {
		this.actSubClsfnDscrpt = actSubClsfnDscrpt;
	}

	public String getGrndPrntID() {
		return this.grndPrntID;
	}

	public void setGrndPrntID(String grndPrntID) {
		this.grndPrntID = grndPrntID;
	}

	public String getGrndPrntLngNm() {
		return this.grndPrntLngNm;
	}

	public void setGrndPrntLngNm(String grndPrntLngNm) {
		this.grndPrntLngNm = grndPrntLngNm;
	}

	public int getMngtGrpdID() {
		return this.mngtGrpdID;
	}

	public void setMngtGrpdID(int mngtGrpdID) {
		this.mngtGrpdID = mngtGrpdID;
	}

	public String getMngtGrpMnc() {
		return this.mngtGrpMnc;
	}

	public void setMngtGrpMnc(String mngtGrpMnc) {
		this.mngtGrpMnc = mngtGrpMnc;
	}

	public String getMngtGrpNm() {
		return this.mngtGrpNm;
	}

	public void setMngtGrpNm(String mngtGrpNm) {
		this.mngtGrpNm = mngtGrpNm;
	}

	public String getMngtGrpCustClsC() {
		return this.mngtGrpCustClsC;
	}

	public void setMngtGrpCustClsC(String mngtGrpCustClsC) {
		this.mngtGrpCustClsC = mngtGrpCustClsC;
	}

	public String getMngtGrpCustClsDscrpt() {
		return this.mngtGrpCustClsDscrpt;
	}

	public void setMngtGrpCustClsDscrpt(String mngtGrpCustClsDscrpt) {
		this.mngtGrpCustClsDscrpt = mngtGrpCustClsDscrpt;
	}

	public String getLtrRepoF() {
		return this.ltrRepoF;
	}

	public void setLtrRepoF(String ltrRepoF) {
		this.ltrRepoF = ltrRepoF;
	}

	public String getTelexF() {
		return this.telexF;
	}

	public void setTelexF(String telexF) {
		this.telexF = telexF;
	}

	public String getTriPrtyF() {
		return this.triPrtyF;
	}

	public void setTriPrtyF(String triPrtyF) {
		this.triPrtyF = triPrtyF;
	}

	public String getCntryC() {
		return this.cntryC;
	}

	public void setCntryC(String cntryC) {
		this.cntryC = cntryC;
	}

	public String getClrBnk() {
		return this.clrBnk;
	}

	public void setClrBnk(String clrBnk) {
		this.clrBnk = clrBnk;
	}

	public String getBillTyp() {
		return this.billTyp;
	}

	public void setBillTyp(String billTyp) {
		this.billTyp = billTyp;
	}

	public String getIntDys() {
		return this.intDys;
	}

	public void setIntDys(String intDys) {
		this.intDys = intDys;
	}

	public int getBasis() {
		return this.basis;
	}

	public void setBasis(int basis) {
		this.basis = basis;
	}

	public String getMthd() {
		return this.mthd;
	}

	public void setMthd(String mthd) {
		this.mthd = mthd;
	}

	public double getMrgn() {
		return this.mrgn;
	}

	public void setMrgn(double mrgn) {
		this.mrgn = mrgn;
	}

	public double getMrkMrgn() {
		return this.mrkMrgn;
	}

	public void setMrkMrgn(double mrkMrgn) {
		this.mrkMrgn = mrkMrgn;
	}

	public String getLndrID() {
		return this.lndrID;
	}

	public void setLndrID(String lndrID) {
		this.lndrID = lndrID;
	}

	public String getCOSPrfx() {
		return this.cOSPrfx;
	}

	public void setCOSPrfx(String cOSPrfx) {
		this.cOSPrfx = cOSPrfx;
	}

	public String getQIBC() {
		return this.qIBC;
	}

	public void setQIBC(String qIBC) {
		this.qIBC = qIBC;
	}

	public long getQIBEffD() {
		return this.qIBEffD;
	}

	public void setQIBEffD(long qIBEffD) {
		this.qIBEffD = qIBEffD;
	}

	public long getQIBExpD() {
		return this.qIBExpD;
	}

	public void setQIBExpD(long qIBExpD) {
		this.qIBExpD = qIBExpD;
	}

	public String getActIntCmpnyC() {
		return this.actIntCmpnyC;
	}

	public void setActIntCmpnyC(String actIntCmpnyC) {
		this.actIntCmpnyC = actIntCmpnyC;
	}

	public String getSameDayCnfF() {
		return this.sameDayCnfF;
	}

	public void setSameDayCnfF(String sameDayCnfF) {
		this.sameDayCnfF = sameDayCnfF;
	}

	public String getCustSpcltvF() {
		return this.custSpcltvF;
	}

	public void setCustSpcltvF(String custSpcltvF) {
		this.custSpcltvF = custSpcltvF;
	}

	public String getFCBrchC() {
		return this.fCBrchC;
	}

	public void setFCBrchC(String fCBrchC) {
		this.fCBrchC = fCBrchC;
	}

	public String getFCNum() {
		return this.fCNum;
	}

	public void setFCNum(String fCNum) {
		this.fCNum = fCNum;
	}

	public String getFCBrchDscrpt() {
		return this.fCBrchDscrpt;
	}

	public void setFCBrchDscrpt(String fCBrchDscrpt) {
		this.fCBrchDscrpt = fCBrchDscrpt;
	}

	public String getFCNumDscrpt() {
		return this.fCNumDscrpt;
	}

	public void setFCNumDscrpt(String fCNumDscrpt) {
		this.fCNumDscrpt = fCNumDscrpt;
	}

	public String getInvestAdvShrtNm() {
		return this.investAdvShrtNm;
	}

	public void setInvestAdvShrtNm(String investAdvShrtNm) {
		this.investAdvShrtNm = investAdvShrtNm;
	}

	public String getInvestAdvLngNm() {
		return this.investAdvLngNm;
	}

	public void setInvestAdvLngNm(String investAdvLngNm) {
		this.investAdvLngNm = investAdvLngNm;
	}

	public String getCPIPurgeF() {
		return this.cPIPurgeF;
	}

	public void setCPIPurgeF(String cPIPurgeF) {
		this.cPIPurgeF = cPIPurgeF;
	}

	public String getTrdDsk() {
		return this.trdDsk;
	}

	public void setTrdDsk(String trdDsk) {
		this.trdDsk = trdDsk;
	}

	public String getFinLoc() {
		return this.finLoc;
	}

	public void setFinLoc(String finLoc) {
		this.finLoc = finLoc;
	}

	public String getFinCtgry() {
		return this.finCtgry;
	}

	public void setFinCtgry(String finCtgry) {
		this.finCtgry = finCtgry;
	}

	public String getActClss() {
		return this.actClss;
	}

	public void setActClss(String actClss) {
		this.actClss = actClss;
	}

	public String getCrcy() {
		return this.crcy;
	}

	public void setCrcy(String crcy) {
		this.crcy = crcy;
	}

	public String getFABrchC() {
		return this.fABrchC;
	}

	public void setFABrchC(String fABrchC) {
		this.fABrchC = fABrchC;
	}

	public String getTESDeskC() {
		return this.tESDeskC;
	}

	public void setTESDeskC(String tESDeskC) {
		this.tESDeskC = tESDeskC;
	}

	public String getTESDeskDscrpt() {
		return this.tESDeskDscrpt;
	}

	public void setTESDeskDscrpt(String tESDeskDscrpt) {
		this.tESDeskDscrpt = tESDeskDscrpt;
	}

	public String getFirmActTyp() {
		return this.firmActTyp;
	}

	public void setFirmActTyp(String firmActTyp) {
		this.firmActTyp = firmActTyp;
	}

	public String getLnkToFirmAct() {
		return this.lnkToFirmAct;
	}

	public void setLnkToFirmAct(String lnkToFirmAct) {
		this.lnkToFirmAct = lnkToFirmAct;
	}

	public String getExpenseC() {
		return this.expenseC;
	}

	public void setExpenseC(String expenseC) {
		this.expenseC = expenseC;
	}

	public String getRaceMicroCtrlC() {
		return this.raceMicroCtrlC;
	}

	public void setRaceMicroCtrlC(String raceMicroCtrlC) {
		this.raceMicroCtrlC = raceMicroCtrlC;
	}

	/**
	 * Passes the call to every nested entry in both maps. The casts require every stored entry to
	 * be one of the Impl classes above, and any other implementation of the interfaces added
	 * through the setters fails with ClassCastException. The nested methods have no body, so the
	 * call changes nothing.
	 */
	public void fitAllStringLengths() {
		Iterator<AccountIdentifier> altActIter = altActMap.values().iterator();
		while (altActIter.hasNext()) {
			((AccountIdentifierImpl)altActIter.next()).fitAllStringLengths();
		}
		Iterator<AccountDescription> actDscrptnIter = actDscrptnMap.values().iterator();
		while (actDscrptnIter.hasNext()) {
			((AccountDescriptionImpl)actDscrptnIter.next()).fitAllStringLengths();
		}
	}

	/**
	 * Builds a multi-line dump: inherited header fields first, then each account field in
	 * declaration order, then the two nested sections. Sentinels print as "null" and dates print
	 * as a Date followed by the raw number.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		// getRDSI, the dates and the version numbers come from the superclass; only their printing
		// is decided here.
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// The header dates use a different rule from the account dates: any value not above zero
		// prints "null". For example, asOfD = 0 prints "null (0)", while actOpenD = 0 prints the
		// epoch Date because only Long.MIN_VALUE counts as unset there.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// srcSys, pubUserID and iPAddress are inherited fields, compared by reference to the same
		// NULL_STRING sentinel.
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
		// The asterisk marks entityI as the key field, in the same way the nested entries mark
		// their keys.
		buf.append("*").append("entityI").append(": [").append(this.entityI == Integer.MIN_VALUE ? "null" : this.entityI).append("]\n");
		buf.append("actMnem").append(": [").append(this.actMnem == NULL_STRING ? "null" : this.actMnem).append("]\n");
		buf.append("actMsgTyp").append(": [").append(this.actMsgTyp == NULL_STRING ? "null" : this.actMsgTyp).append("]\n");
		buf.append("actStatus").append(": [").append(this.actStatus == NULL_STRING ? "null" : this.actStatus).append("]\n");
		buf.append("strtgy").append(": [").append(this.strtgy == NULL_STRING ? "null" : this.strtgy).append("]\n");
		buf.append("strtgyNm").append(": [").append(this.strtgyNm == NULL_STRING ? "null" : this.strtgyNm).append("]\n");
		buf.append("subStrtgy").append(": [").append(this.subStrtgy == NULL_STRING ? "null" : this.subStrtgy).append("]\n");
		buf.append("subStrtgyNm").append(": [").append(this.subStrtgyNm == NULL_STRING ? "null" : this.subStrtgyNm).append("]\n");
		buf.append("bUIdentifier").append(": [").append(this.bUIdentifier == NULL_STRING ? "null" : this.bUIdentifier).append("]\n");
		buf.append("bUName").append(": [").append(this.bUName == NULL_STRING ? "null" : this.bUName).append("]\n");
		buf.append("lglEnty").append(": [").append(this.lglEnty == NULL_STRING ? "null" : this.lglEnty).append("]\n");
		buf.append("slsOrgC").append(": [").append(this.slsOrgC == NULL_STRING ? "null" : this.slsOrgC).append("]\n");
		buf.append("slsOrgDscrpt").append(": [").append(this.slsOrgDscrpt == NULL_STRING ? "null" : this.slsOrgDscrpt).append("]\n");
		buf.append("actOwn").append(": [").append(this.actOwn == NULL_STRING ? "null" : this.actOwn).append("]\n");
		// Only Long.MIN_VALUE prints "null". Any other value, negative ones included, becomes a
		// Date, so -1 prints one millisecond before the epoch followed by "(-1)".
		buf.append("actTmStmp").append(": [").append(this.actTmStmp == Long.MIN_VALUE ? "null" : new Date(this.actTmStmp)).append(" (").append(this.actTmStmp).append(")]\n");
		buf.append("actBckOffcTyp").append(": [").append(this.actBckOffcTyp == NULL_STRING ? "null" : this.actBckOffcTyp).append("]\n");
		buf.append("slsActSubTyp").append(": [").append(this.slsActSubTyp == NULL_STRING ? "null" : this.slsActSubTyp).append("]\n");
		buf.append("actOpenD").append(": [").append(this.actOpenD == Long.MIN_VALUE ? "null" : new Date(this.actOpenD)).append(" (").append(this.actOpenD).append(")]\n");
		buf.append("actLstTrdD").append(": [").append(this.actLstTrdD == Long.MIN_VALUE ? "null" : new Date(this.actLstTrdD)).append(" (").append(this.actLstTrdD).append(")]\n");
		buf.append("actLstUpdD").append(": [").append(this.actLstUpdD == Long.MIN_VALUE ? "null" : new Date(this.actLstUpdD)).append(" (").append(this.actLstUpdD).append(")]\n");
		buf.append("mngtGrpRstrC").append(": [").append(this.mngtGrpRstrC == NULL_STRING ? "null" : this.mngtGrpRstrC).append("]\n");
		buf.append("acctLngNam").append(": [").append(this.acctLngNam == NULL_STRING ? "null" : this.acctLngNam).append("]\n");
		buf.append("custMultBrchF").append(": [").append(this.custMultBrchF == NULL_STRING ? "null" : this.custMultBrchF).append("]\n");
		buf.append("salesID").append(": [").append(this.salesID == NULL_STRING ? "null" : this.salesID).append("]\n");
		buf.append("salesName").append(": [").append(this.salesName == NULL_STRING ? "null" : this.salesName).append("]\n");
		buf.append("primCvr").append(": [").append(this.primCvr == NULL_STRING ? "null" : this.primCvr).append("]\n");
		buf.append("incCntryC").append(": [").append(this.incCntryC == NULL_STRING ? "null" : this.incCntryC).append("]\n");
		buf.append("rsdntCntryC").append(": [").append(this.rsdntCntryC == NULL_STRING ? "null" : this.rsdntCntryC).append("]\n");
		buf.append("slsCtgryC").append(": [").append(this.slsCtgryC == NULL_STRING ? "null" : this.slsCtgryC).append("]\n");
		buf.append("slsCtgryDscrpt").append(": [").append(this.slsCtgryDscrpt == NULL_STRING ? "null" : this.slsCtgryDscrpt).append("]\n");
		buf.append("slsCustTypC").append(": [").append(this.slsCustTypC == NULL_STRING ? "null" : this.slsCustTypC).append("]\n");
		buf.append("slsCustTypDscrpt").append(": [").append(this.slsCustTypDscrpt == NULL_STRING ? "null" : this.slsCustTypDscrpt).append("]\n");
		buf.append("slsActTyp").append(": [").append(this.slsActTyp == NULL_STRING ? "null" : this.slsActTyp).append("]\n");
		buf.append("slsActTypDscrpt").append(": [").append(this.slsActTypDscrpt == NULL_STRING ? "null" : this.slsActTypDscrpt).append("]\n");
		buf.append("actPOC").append(": [").append(this.actPOC == NULL_STRING ? "null" : this.actPOC).append("]\n");
		buf.append("actPOCDscrpt").append(": [").append(this.actPOCDscrpt == NULL_STRING ? "null" : this.actPOCDscrpt).append("]\n");
		buf.append("actSubTyp").append(": [").append(this.actSubTyp == NULL_STRING ? "null" : this.actSubTyp).append("]\n");
		buf.append("actSubTypDscrpt").append(": [").append(this.actSubTypDscrpt == NULL_STRING ? "null" : this.actSubTypDscrpt).append("]\n");
		buf.append("actClsfnC").append(": [").append(this.actClsfnC == NULL_STRING ? "null" : this.actClsfnC).append("]\n");
		buf.append("actClsfnDscrpt").append(": [").append(this.actClsfnDscrpt == NULL_STRING ? "null" : this.actClsfnDscrpt).append("]\n");
		buf.append("actSubClsfnC").append(": [").append(this.actSubClsfnC == NULL_STRING ? "null" : this.actSubClsfnC).append("]\n");
		buf.append("actSubClsfnDscrpt").append(": [").append(this.actSubClsfnDscrpt == NULL_STRING ? "null" : this.actSubClsfnDscrpt).append("]\n");
		buf.append("grndPrntID").append(": [").append(this.grndPrntID == NULL_STRING ? "null" : this.grndPrntID).append("]\n");
		buf.append("grndPrntLngNm").append(": [").append(this.grndPrntLngNm == NULL_STRING ? "null" : this.grndPrntLngNm).append("]\n");
		buf.append("mngtGrpdID").append(": [").append(this.mngtGrpdID == Integer.MIN_VALUE ? "null" : this.mngtGrpdID).append("]\n");
		buf.append("mngtGrpMnc").append(": [").append(this.mngtGrpMnc == NULL_STRING ? "null" : this.mngtGrpMnc).append("]\n");
		buf.append("mngtGrpNm").append(": [").append(this.mngtGrpNm == NULL_STRING ? "null" : this.mngtGrpNm).append("]\n");
		buf.append("mngtGrpCustClsC").append(": [").append(this.mngtGrpCustClsC == NULL_STRING ? "null" : this.mngtGrpCustClsC).append("]\n");
		buf.append("mngtGrpCustClsDscrpt").append(": [").append(this.mngtGrpCustClsDscrpt == NULL_STRING ? "null" : this.mngtGrpCustClsDscrpt).append("]\n");
		buf.append("ltrRepoF").append(": [").append(this.ltrRepoF == NULL_STRING ? "null" : this.ltrRepoF).append("]\n");
		buf.append("telexF").append(": [").append(this.telexF == NULL_STRING ? "null" : this.telexF).append("]\n");
		buf.append("triPrtyF").append(": [").append(this.triPrtyF == NULL_STRING ? "null" : this.triPrtyF).append("]\n");
		buf.append("cntryC").append(": [").append(this.cntryC == NULL_STRING ? "null" : this.cntryC).append("]\n");
		buf.append("clrBnk").append(": [").append(this.clrBnk == NULL_STRING ? "null" : this.clrBnk).append("]\n");
		buf.append("billTyp").append(": [").append(this.billTyp == NULL_STRING ? "null" : this.billTyp).append("]\n");
		buf.append("intDys").append(": [").append(this.intDys == NULL_STRING ? "null" : this.intDys).append("]\n");
		buf.append("basis").append(": [").append(this.basis == Integer.MIN_VALUE ? "null" : this.basis).append("]\n");
		buf.append("mthd").append(": [").append(this.mthd == NULL_STRING ? "null" : this.mthd).append("]\n");
		// Both margin fields print "null" when NaN and otherwise show the double's standard string
		// form.
		buf.append("mrgn").append(": [").append(Double.isNaN(this.mrgn) ? "null" : this.mrgn).append("]\n");
		buf.append("mrkMrgn").append(": [").append(Double.isNaN(this.mrkMrgn) ? "null" : this.mrkMrgn).append("]\n");
		buf.append("lndrID").append(": [").append(this.lndrID == NULL_STRING ? "null" : this.lndrID).append("]\n");
		buf.append("cOSPrfx").append(": [").append(this.cOSPrfx == NULL_STRING ? "null" : this.cOSPrfx).append("]\n");
		buf.append("qIBC").append(": [").append(this.qIBC == NULL_STRING ? "null" : this.qIBC).append("]\n");
		buf.append("qIBEffD").append(": [").append(this.qIBEffD == Long.MIN_VALUE ? "null" : new Date(this.qIBEffD)).append(" (").append(this.qIBEffD).append(")]\n");
		buf.append("qIBExpD").append(": [").append(this.qIBExpD == Long.MIN_VALUE ? "null" : new Date(this.qIBExpD)).append(" (").append(this.qIBExpD).append(")]\n");
		buf.append("actIntCmpnyC").append(": [").append(this.actIntCmpnyC == NULL_STRING ? "null" : this.actIntCmpnyC).append("]\n");
		buf.append("sameDayCnfF").append(": [").append(this.sameDayCnfF == NULL_STRING ? "null" : this.sameDayCnfF).append("]\n");
		buf.append("custSpcltvF").append(": [").append(this.custSpcltvF == NULL_STRING ? "null" : this.custSpcltvF).append("]\n");
		buf.append("fCBrchC").append(": [").append(this.fCBrchC == NULL_STRING ? "null" : this.fCBrchC).append("]\n");
		buf.append("fCNum").append(": [").append(this.fCNum == NULL_STRING ? "null" : this.fCNum).append("]\n");
		buf.append("fCBrchDscrpt").append(": [").append(this.fCBrchDscrpt == NULL_STRING ? "null" : this.fCBrchDscrpt).append("]\n");
		buf.append("fCNumDscrpt").append(": [").append(this.fCNumDscrpt == NULL_STRING ? "null" : this.fCNumDscrpt).append("]\n");
		buf.append("investAdvShrtNm").append(": [").append(this.investAdvShrtNm == NULL_STRING ? "null" : this.investAdvShrtNm).append("]\n");
		buf.append("investAdvLngNm").append(": [").append(this.investAdvLngNm == NULL_STRING ? "null" : this.investAdvLngNm).append("]\n");
		buf.append("cPIPurgeF").append(": [").append(this.cPIPurgeF == NULL_STRING ? "null" : this.cPIPurgeF).append("]\n");
		buf.append("trdDsk").append(": [").append(this.trdDsk == NULL_STRING ? "null" : this.trdDsk).append("]\n");
		buf.append("finLoc").append(": [").append(this.finLoc == NULL_STRING ? "null" : this.finLoc).append("]\n");
		buf.append("finCtgry").append(": [").append(this.finCtgry == NULL_STRING ? "null" : this.finCtgry).append("]\n");
		buf.append("actClss").append(": [").append(this.actClss == NULL_STRING ? "null" : this.actClss).append("]\n");
		buf.append("crcy").append(": [").append(this.crcy == NULL_STRING ? "null" : this.crcy).append("]\n");
		buf.append("fABrchC").append(": [").append(this.fABrchC == NULL_STRING ? "null" : this.fABrchC).append("]\n");
		buf.append("tESDeskC").append(": [").append(this.tESDeskC == NULL_STRING ? "null" : this.tESDeskC).append("]\n");
		buf.append("tESDeskDscrpt").append(": [").append(this.tESDeskDscrpt == NULL_STRING ? "null" : this.tESDeskDscrpt).append("]\n");
		buf.append("firmActTyp").append(": [").append(this.firmActTyp == NULL_STRING ? "null" : this.firmActTyp).append("]\n");
		buf.append("lnkToFirmAct").append(": [").append(this.lnkToFirmAct == NULL_STRING ? "null" : this.lnkToFirmAct).append("]\n");
		buf.append("expenseC").append(": [").append(this.expenseC == NULL_STRING ? "null" : this.expenseC).append("]\n");
		buf.append("raceMicroCtrlC").append(": [").append(this.raceMicroCtrlC == NULL_STRING ? "null" : this.raceMicroCtrlC).append("]\n");

		// Each nested section is opened and closed by marker lines. Entries appear in HashMap
		// iteration order, and an empty map leaves only the two marker lines.
		buf.append("==  altAct entries ==\n");
		Collection<AccountIdentifier> values = altActMap.values();
		for (AccountIdentifier v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== altAct ==\n");
		buf.append("==  actDscrptn entries ==\n");
		Collection<AccountDescription> values1 = actDscrptnMap.values();
		for (AccountDescription v : values1) {
			buf.append(v.objectAsString());
		}
		buf.append("== actDscrptn ==\n");
		return buf.toString();
	}

	/**
	 * Builds a separate key object from the header fields plus a chosen subset of account fields.
	 * The copied values are strings and primitives, so later setter calls on this account do not
	 * change a key already built. Nested entries and the other fields take no part in the key.
	 */
	public RDSModel getCacheKey() {
		RDSAccountKey rDSAccountKey = new RDSAccountKey();
		rDSAccountKey.setRDSI(getRDSI());
		rDSAccountKey.setAsOfD(getAsOfD());
		rDSAccountKey.setValidD(getValidD());
		rDSAccountKey.setModelMajorVersion(modelMajorVersion);
		rDSAccountKey.setModelMinorVersion(modelMinorVersion);
		rDSAccountKey.setSrcSys(srcSys);
		rDSAccountKey.setPubUserID(pubUserID);
		rDSAccountKey.setIPAddress(iPAddress);
		// These eight account fields are the whole account part of the key. A field missing from
		// this list does not affect equality or lookup through the key.
		rDSAccountKey.setEntityI(entityI);
		rDSAccountKey.setActMnem(actMnem);
		rDSAccountKey.setStrtgy(strtgy);
		rDSAccountKey.setSubStrtgy(subStrtgy);
		rDSAccountKey.setSlsOrgC(slsOrgC);
		rDSAccountKey.setRaceMicroCtrlC(raceMicroCtrlC);
		rDSAccountKey.setActMsgTyp(actMsgTyp);
		rDSAccountKey.setActStatus(actStatus);
		return rDSAccountKey;
	}

	/**
	 * Reads in the order toData writes. The superclass state comes first, then a length-prefixed
	 * 1.0 block, then a length-prefixed 1.1 block, and then any later blocks are skipped. Entries
	 * already in the maps are not cleared first: the read entries are added to them, and entries
	 * with an equal key are replaced.
	 */
	public void fromData(java.io.DataInput input) throws java.io.IOException, ClassNotFoundException {
		// Must come first, because toData writes the superclass state before this class's blocks.
		super.fromData(input);
		int length = 0;
		try {
			// A zero length means no 1.0 block follows, so the method returns with every field in
			// this class left as it was.
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			// Reads the scalar fields, then both nested collections, in v1_0toData order.
			v1_0fromData(input);
			// Second length check. Zero stops reading before the 1.1 block, so raceMicroCtrlC
			// keeps its current value.
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			// Reads the single 1.1 field, raceMicroCtrlC.
			v1_1fromData(input);
			// Lets the helper step over any blocks after 1.1, leaving the input at the end of this
			// object's data.
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Read order must match v1_0toData field for field, including the primitive type used for each
	 * one. Reading an int where a long was written shifts every later field.
	 */
	private void v1_0fromData(java.io.DataInput input) throws java.io.IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		// Primitive ints, longs and doubles are read with GemFire's DataSerializer, while strings
		// and collection counts go through the helper, as on the write side.
		setEntityI(DataSerializer.readPrimitiveInt(input));
		setActMnem(DataSerializerHelper.readString(input));
		setActMsgTyp(DataSerializerHelper.readString(input));
		setActStatus(DataSerializerHelper.readString(input));
		setStrtgy(DataSerializerHelper.readString(input));
		setStrtgyNm(DataSerializerHelper.readString(input));
		setSubStrtgy(DataSerializerHelper.readString(input));
		setSubStrtgyNm(DataSerializerHelper.readString(input));
		setBUIdentifier(DataSerializerHelper.readString(input));
		setBUName(DataSerializerHelper.readString(input));
		setLglEnty(DataSerializerHelper.readString(input));
		setSlsOrgC(DataSerializerHelper.readString(input));
		setSlsOrgDscrpt(DataSerializerHelper.readString(input));
		setActOwn(DataSerializerHelper.readString(input));
		setActTmStmp(DataSerializer.readPrimitiveLong(input));
		setActBckOffcTyp(DataSerializerHelper.readString(input));
		setSlsActSubTyp(DataSerializerHelper.readString(input));
		setActOpenD(DataSerializer.readPrimitiveLong(input));
		setActLstTrdD(DataSerializer.readPrimitiveLong(input));
		setActLstUpdD(DataSerializer.readPrimitiveLong(input));
		setMngtGrpRstrC(DataSerializerHelper.readString(input));
		setAcctLngNam(DataSerializerHelper.readString(input));
		setCustMultBrchF(DataSerializerHelper.readString(input));
		setSalesID(DataSerializerHelper.readString(input));
		setSalesName(DataSerializerHelper.readString(input));
		setPrimCvr(DataSerializerHelper.readString(input));
		setIncCntryC(DataSerializerHelper.readString(input));
		setRsdntCntryC(DataSerializerHelper.readString(input));
		setSlsCtgryC(DataSerializerHelper.readString(input));
		setSlsCtgryDscrpt(DataSerializerHelper.readString(input));
		setSlsCustTypC(DataSerializerHelper.readString(input));
		setSlsCustTypDscrpt(DataSerializerHelper.readString(input));
		setSlsActTyp(DataSerializerHelper.readString(input));
		setSlsActTypDscrpt(DataSerializerHelper.readString(input));
		setActPOC(DataSerializerHelper.readString(input));
		setActPOCDscrpt(DataSerializerHelper.readString(input));
		setActSubTyp(DataSerializerHelper.readString(input));
		setActSubTypDscrpt(DataSerializerHelper.readString(input));
		setActClsfnC(DataSerializerHelper.readString(input));
		setActClsfnDscrpt(DataSerializerHelper.readString(input));
		setActSubClsfnC(DataSerializerHelper.readString(input));
		setActSubClsfnDscrpt(DataSerializerHelper.readString(input));
		setGrndPrntID(DataSerializerHelper.readString(input));
		setGrndPrntLngNm(DataSerializerHelper.readString(input));
		setMngtGrpdID(DataSerializer.readPrimitiveInt(input));
		setMngtGrpMnc(DataSerializerHelper.readString(input));
		setMngtGrpNm(DataSerializerHelper.readString(input));
		setMngtGrpCustClsC(DataSerializerHelper.readString(input));
		setMngtGrpCustClsDscrpt(DataSerializerHelper.readString(input));
		setLtrRepoF(DataSerializerHelper.readString(input));
		setTelexF(DataSerializerHelper.readString(input));
		setTriPrtyF(DataSerializerHelper.readString(input));
		setCntryC(DataSerializerHelper.readString(input));
		setClrBnk(DataSerializerHelper.readString(input));
		setBillTyp(DataSerializerHelper.readString(input));
		setIntDys(DataSerializerHelper.readString(input));
		setBasis(DataSerializer.readPrimitiveInt(input));
		setMthd(DataSerializerHelper.readString(input));
		setMrgn(DataSerializer.readPrimitiveDouble(input));
		setMrkMrgn(DataSerializer.readPrimitiveDouble(input));
		setLndrID(DataSerializerHelper.readString(input));
		setCOSPrfx(DataSerializerHelper.readString(input));
		setQIBC(DataSerializerHelper.readString(input));
		setQIBEffD(DataSerializer.readPrimitiveLong(input));
		setQIBExpD(DataSerializer.readPrimitiveLong(input));
		setActIntCmpnyC(DataSerializerHelper.readString(input));
		setSameDayCnfF(DataSerializerHelper.readString(input));
		setCustSpcltvF(DataSerializerHelper.readString(input));
		setFCBrchC(DataSerializerHelper.readString(input));
		setFCNum(DataSerializerHelper.readString(input));
		setFCBrchDscrpt(DataSerializerHelper.readString(input));
		setFCNumDscrpt(DataSerializerHelper.readString(input));
		setInvestAdvShrtNm(DataSerializerHelper.readString(input));
		setInvestAdvLngNm(DataSerializerHelper.readString(input));
		setCPIPurgeF(DataSerializerHelper.readString(input));
		setTrdDsk(DataSerializerHelper.readString(input));
		setFinLoc(DataSerializerHelper.readString(input));
		setFinCtgry(DataSerializerHelper.readString(input));
		setActClss(DataSerializerHelper.readString(input));
		setCrcy(DataSerializerHelper.readString(input));
		setFABrchC(DataSerializerHelper.readString(input));
		setTESDeskC(DataSerializerHelper.readString(input));
		setTESDeskDscrpt(DataSerializerHelper.readString(input));
		setFirmActTyp(DataSerializerHelper.readString(input));
		setLnkToFirmAct(DataSerializerHelper.readString(input));
		setExpenseC(DataSerializerHelper.readString(input));
		// The count written by v1_0toData before the identifier entries; zero skips the loop.
		int altActSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < altActSize; i++) {
			// The no-arg inner constructor binds the new entry to this account. Each entry then
			// reads its own length, block and trailing data.
			AccountIdentifierImpl value = new AccountIdentifierImpl();
			value.fromData(input);
			// Files the entry by its freshly read key. Two entries with the same key in the stream
			// leave only the later one, and entries from zero-length blocks all share the sentinel
			// key.
			setAltAct(value);
		}
		// Description count read in the same place that v1_0toData writes it, right after the
		// identifier entries.
		int actDscrptnSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < actDscrptnSize; i++) {
			AccountDescriptionImpl value = new AccountDescriptionImpl();
			value.fromData(input);
			setActDscrptn(value);
		}
	}

	/**
	 * Holds the fields added after 1.0. New fields belong in a further block read after this one,
	 * so data written in the 1.0 and 1.1 layout still reads the same way.
	 */
	private void v1_1fromData(java.io.DataInput input) throws java.io.IOException, ClassNotFoundException {
		setRaceMicroCtrlC(DataSerializerHelper.readString(input));
	}

	/**
	 * Writes the superclass state, the 1.0 block, the 1.1 block, and an end flag in that order,
	 * each block through its own bulk stream. fromData depends on this exact sequence.
	 */
	public void toData(java.io.DataOutput output) throws java.io.IOException {
		// The superclass writes its state first, matching super.fromData at the start of reading.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// A new bulk stream for the 1.0 block. It is closed before the next block starts, so the
		// two blocks come out in order.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		// The 1.1 block gets its own bulk stream, so fromData can check for it with a separate
		// length read.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_1toData(bulkOutput);
		bulkOutput.close();
		// Written after both blocks are closed and marks the end of the data this class writes.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Writes every 1.0 scalar field in declaration order, then the identifier count and entries,
	 * then the description count and entries. Each line must have a partner at the same position
	 * in v1_0fromData.
	 */
	private void v1_0toData(java.io.DataOutput output) throws java.io.IOException {
		DataSerializerHelper.writeString(this.actionC, output);
		DataSerializer.writePrimitiveInt(this.entityI, output);
		DataSerializerHelper.writeString(this.actMnem, output);
		DataSerializerHelper.writeString(this.actMsgTyp, output);
		DataSerializerHelper.writeString(this.actStatus, output);
		DataSerializerHelper.writeString(this.strtgy, output);
		DataSerializerHelper.writeString(this.strtgyNm, output);
		DataSerializerHelper.writeString(this.subStrtgy, output);
		DataSerializerHelper.writeString(this.subStrtgyNm, output);
		DataSerializerHelper.writeString(this.bUIdentifier, output);
		DataSerializerHelper.writeString(this.bUName, output);
		DataSerializerHelper.writeString(this.lglEnty, output);
		DataSerializerHelper.writeString(this.slsOrgC, output);
		DataSerializerHelper.writeString(this.slsOrgDscrpt, output);
		DataSerializerHelper.writeString(this.actOwn, output);
		DataSerializer.writePrimitiveLong(this.actTmStmp, output);
		DataSerializerHelper.writeString(this.actBckOffcTyp, output);
		DataSerializerHelper.writeString(this.slsActSubTyp, output);
		DataSerializer.writePrimitiveLong(this.actOpenD, output);
		DataSerializer.writePrimitiveLong(this.actLstTrdD, output);
		DataSerializer.writePrimitiveLong(this.actLstUpdD, output);
		DataSerializerHelper.writeString(this.mngtGrpRstrC, output);
		DataSerializerHelper.writeString(this.acctLngNam, output);
		DataSerializerHelper.writeString(this.custMultBrchF, output);
		DataSerializerHelper.writeString(this.salesID, output);
		DataSerializerHelper.writeString(this.salesName, output);
		DataSerializerHelper.writeString(this.primCvr, output);
		DataSerializerHelper.writeString(this.incCntryC, output);
		DataSerializerHelper.writeString(this.rsdntCntryC, output);
		DataSerializerHelper.writeString(this.slsCtgryC, output);
		DataSerializerHelper.writeString(this.slsCtgryDscrpt, output);
		DataSerializerHelper.writeString(this.slsCustTypC, output);
		DataSerializerHelper.writeString(this.slsCustTypDscrpt, output);
		DataSerializerHelper.writeString(this.slsActTyp, output);
		DataSerializerHelper.writeString(this.slsActTypDscrpt, output);
		DataSerializerHelper.writeString(this.actPOC, output);
		DataSerializerHelper.writeString(this.actPOCDscrpt, output);
		DataSerializerHelper.writeString(this.actSubTyp, output);
		DataSerializerHelper.writeString(this.actSubTypDscrpt, output);
		DataSerializerHelper.writeString(this.actClsfnC, output);
		DataSerializerHelper.writeString(this.actClsfnDscrpt, output);
		DataSerializerHelper.writeString(this.actSubClsfnC, output);
		DataSerializerHelper.writeString(this.actSubClsfnDscrpt, output);
		DataSerializerHelper.writeString(this.grndPrntID, output);
		DataSerializerHelper.writeString(this.grndPrntLngNm, output);
		DataSerializer.writePrimitiveInt(this.mngtGrpdID, output);
		DataSerializerHelper.writeString(this.mngtGrpMnc, output);
		DataSerializerHelper.writeString(this.mngtGrpNm, output);
		DataSerializerHelper.writeString(this.mngtGrpCustClsC, output);
		DataSerializerHelper.writeString(this.mngtGrpCustClsDscrpt, output);
		DataSerializerHelper.writeString(this.ltrRepoF, output);
		DataSerializerHelper.writeString(this.telexF, output);
		DataSerializerHelper.writeString(this.triPrtyF, output);
		DataSerializerHelper.writeString(this.cntryC, output);
		DataSerializerHelper.writeString(this.clrBnk, output);
		DataSerializerHelper.writeString(this.billTyp, output);
		DataSerializerHelper.writeString(this.intDys, output);
		DataSerializer.writePrimitiveInt(this.basis, output);
		DataSerializerHelper.writeString(this.mthd, output);
		DataSerializer.writePrimitiveDouble(this.mrgn, output);
		DataSerializer.writePrimitiveDouble(this.mrkMrgn, output);
		DataSerializerHelper.writeString(this.lndrID, output);
		DataSerializerHelper.writeString(this.cOSPrfx, output);
		DataSerializerHelper.writeString(this.qIBC, output);
		DataSerializer.writePrimitiveLong(this.qIBEffD, output);
		DataSerializer.writePrimitiveLong(this.qIBExpD, output);
		DataSerializerHelper.writeString(this.actIntCmpnyC, output);
		DataSerializerHelper.writeString(this.sameDayCnfF, output);
		DataSerializerHelper.writeString(this.custSpcltvF, output);
		DataSerializerHelper.writeString(this.fCBrchC, output);
		DataSerializerHelper.writeString(this.fCNum, output);
		DataSerializerHelper.writeString(this.fCBrchDscrpt, output);
		DataSerializerHelper.writeString(this.fCNumDscrpt, output);
		DataSerializerHelper.writeString(this.investAdvShrtNm, output);
		DataSerializerHelper.writeString(this.investAdvLngNm, output);
		DataSerializerHelper.writeString(this.cPIPurgeF, output);
		DataSerializerHelper.writeString(this.trdDsk, output);
		DataSerializerHelper.writeString(this.finLoc, output);
		DataSerializerHelper.writeString(this.finCtgry, output);
		DataSerializerHelper.writeString(this.actClss, output);
		DataSerializerHelper.writeString(this.crcy, output);
		DataSerializerHelper.writeString(this.fABrchC, output);
		DataSerializerHelper.writeString(this.tESDeskC, output);
		DataSerializerHelper.writeString(this.tESDeskDscrpt, output);
		DataSerializerHelper.writeString(this.firmActTyp, output);
		DataSerializerHelper.writeString(this.lnkToFirmAct, output);
		DataSerializerHelper.writeString(this.expenseC, output);
		// The map size written here must equal the number of entries written next, because the
		// reader loops exactly that many times. Changes to the map by another thread between these
		// calls would break that match.
		DataSerializerHelper.writeInt(altActMap.size(), output);
		Collection<AccountIdentifier> altActvalues = altActMap.values();
		// Each entry writes its own nested block and end flag into this account's bulk stream. The
		// cast requires the stored objects to be AccountIdentifierImpl.
		for (AccountIdentifier altActvalue : altActvalues) {
			((AccountIdentifierImpl)altActvalue).toData(output);
		}
		// Description count, followed by each description's own block, read back by the second
		// loop in v1_0fromData.
		DataSerializerHelper.writeInt(actDscrptnMap.size(), output);
		Collection<AccountDescription> actDscrptnvalues = actDscrptnMap.values();
		for (AccountDescription actDscrptnvalue : actDscrptnvalues) {
			((AccountDescriptionImpl)actDscrptnvalue).toData(output);
		}
	}

	/**
	 * The single 1.1 field, raceMicroCtrlC, written as one string for v1_1fromData to read.
	 */
	private void v1_1toData(java.io.DataOutput output) throws java.io.IOException {
		DataSerializerHelper.writeString(this.raceMicroCtrlC, output);
	}

	/**
	 * Applies only to java.io deserialization and restores fields with the default mechanism. The
	 * GemFire blocks above are not involved.
	 */
	private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, ClassNotFoundException {
		in.defaultReadObject();
	}

	static {
		// Registers the class with GemFire under the numeric id given here, so a reader can create
		// an empty RDSAccountImpl from that id before calling fromData. GemFire requires the id to
		// be unique among registered instantiators and to be the same in every process that
		// exchanges this data.
		Instantiator.register(new Instantiator(RDSAccountImpl.class, 40) {
			@Override
			public DataSerializable newInstance() {
				// Returns an object built by the no-arg constructor, with its version fields
				// already set to 1.1 before fromData runs.
				return new RDSAccountImpl();
			}
		});
	}
}
