/*
 * Holds a credit curve definition as a time-series model value: about two dozen scalar fields plus
 * a synchronized map of nested key-name/key-value entries, each stored under its own getKey().
 * Unset fields hold sentinels (the NULL_STRING instance, Integer.MIN_VALUE, Long.MIN_VALUE, NaN),
 * and isValid, objectAsString and the serializers all depend on them. toData writes the base-class
 * data, then chunks for versions 1.0, 1.1 and 1.2, each through its own bulk output stream, then
 * an end flag. fromData reads the same parts in the same order, stopping when a chunk length is
 * zero and skipping anything newer. A static block registers an Instantiator so the serialization
 * framework can build empty instances for fromData to fill.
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
 * Carries the version-chunked GemFire serialization for the outer record and for its nested
 * entries, so any field added here must be wired into a read method and a write method with
 * matching order.
 */
public class RDSCreditCurveDefinitionImpl extends AbstractRDSTimeSeriesModelValue 
implements RDSCreditCurveDefinition {

	/**
	 * Inner (non-static) class, so every entry is bound to an outer instance; v1_0fromData builds
	 * entries with the deserializing record as that outer instance.
	 */
	public class CreditCurveDefinitionImpl extends AbstractRDSModel.AbstractMultiEntryField 
	implements CreditCurveDefinition, DataSerializable {

		/**
		 * Used only during deserialization; both fields stay NULL_STRING until fromData fills
		 * them.
		 */
		protected CreditCurveDefinitionImpl() {
			super();
		}

		public CreditCurveDefinitionImpl(String crCrvKeyNam) {
			super();
			this.crCrvKeyNam = crCrvKeyNam;
		}

		/**
		 * The result is the map key in the outer record, so two entries with the same key name
		 * replace each other there; a null name yields the four-character key "null".
		 */
		public String getKey() {
			return "" + crCrvKeyNam; 
		}

		/**
		 * Compares by reference, so only the exact NULL_STRING instance counts as unset; any other
		 * String, even an equal one, makes the entry valid.
		 */
		public boolean isValid() {
			return (crCrvKeyNam != RDSObject.NULL_STRING); 
		}
		
		private static final long serialVersionUID = 1;

		
		private String crCrvKeyNam = RDSObject.NULL_STRING;

		
		private String crCrvKeyVal = RDSObject.NULL_STRING;


		public String getCrCrvKeyNam() {
			return crCrvKeyNam;
		}

		public void setCrCrvKeyNam(String crCrvKeyNam) {
			this.crCrvKeyNam = crCrvKeyNam;
		}

	
		public String getCrCrvKeyVal() {
			return crCrvKeyVal;
		}

		public void setCrCrvKeyVal(String crCrvKeyVal) {
			this.crCrvKeyVal = crCrvKeyVal;
		}


		public void fitAllStringLengths() {
		}

		/**
		 * The key line starts with "*" and a lone "*" also prefixes the key-name line. For name
		 * "A" and unset value the text is "*key: [A]", then "*crCrvKeyNam: [A]", then
		 * "crCrvKeyVal: [null]".
		 */
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*");
			buf.append("crCrvKeyNam").append(": [").append((crCrvKeyNam == RDSObject.NULL_STRING) ? "null" : crCrvKeyNam).append("]\n");
			buf.append("crCrvKeyVal").append(": [").append((crCrvKeyVal == RDSObject.NULL_STRING) ? "null" : crCrvKeyVal).append("]\n");
			return buf.toString();
		}

		/**
		 * Reads one int length first; zero means no 1.0 chunk was written, so the entry returns
		 * with both fields still NULL_STRING. Otherwise it reads the 1.0 fields and discards any
		 * newer chunks, keeping the stream aligned for the next entry.
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				// Version number
				//  consume a chunk for each version defined in a class
				//  so that we can skip forward wrt versioning
				length = DataSerializerHelper.readInt(input);
				if (length == 0) {
					return;
				}
				v1_0fromData(input);
				
		        // throw away anything newer than the latest known version
				DataSerializerHelper.skipFutureVersion(input);
				return;
			} catch (Throwable e) {
				throw e;
			}
		}
		/**
		 * Field order must match v1_0toData exactly: key name, then key value.
		 */
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setCrCrvKeyNam(DataSerializerHelper.readString(input));
			setCrCrvKeyVal(DataSerializerHelper.readString(input));
		}

		/**
		 * The bulk stream is closed before the end flag is written, so the 1.0 chunk is complete
		 * ahead of the flag; fromData relies on this chunk-then-flag layout.
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();

	        // no newer version for writing
			DataSerializerHelper.writeEndFlag(output);
		}
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(crCrvKeyNam, output);
			DataSerializerHelper.writeString(crCrvKeyVal, output);
		}
	}


    private static final Logger logger = Logger.getLogger(RDSCreditCurveDefinitionImpl.class);
    
	/**
	 * Stamps every new instance, including those the Instantiator creates, with model version 1.2.
	 */
	public RDSCreditCurveDefinitionImpl() {
		super();
		this.modelMajorVersion = MODEL_MAJOR_VERSION ;
		this.modelMinorVersion = MODEL_MINOR_VERSION ;
	}
	/**
	 * Together with MODEL_MINOR_VERSION this matches the three chunks (1.0, 1.1, 1.2) that toData
	 * writes and fromData reads.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 2;

	private static final long serialVersionUID = 1;

	/**
	 * Keyed by each entry's getKey(); starts with capacity 2 and grows as entries are added.
	 */
	private Map<String,CreditCurveDefinition> creditCurveDefnMap = Collections.synchronizedMap(new HashMap<String,CreditCurveDefinition>(2));

	/**
	 * Returns the value for the passed key value in creditCurveDefn map.
	 * @param key - the name of the key we want.
	 */
	public CreditCurveDefinition getCreditCurveDefn(String key) {
		// Returns null when no entry has that key.
		return creditCurveDefnMap.get(key);
	}

	/**
	 * Sets a value for the passed creditCurveDefn value
	 * @param creditCurveDefn - the object we want to add
	 */
	public void setCreditCurveDefn(CreditCurveDefinition creditCurveDefn) {
		// A null argument is ignored; an entry whose key is already present replaces the older
		// one.
		if (null != creditCurveDefn) {
			creditCurveDefnMap.put(creditCurveDefn.getKey(), creditCurveDefn);
		}
	}
	
	public Set<Map.Entry<String,CreditCurveDefinition>> entriesCreditCurveDefn() {
		// Returns a new set, so adding to or removing from it leaves the map unchanged.
		return new HashSet<Map.Entry<String,CreditCurveDefinition>>(creditCurveDefnMap.entrySet());
	}
	
	public Set<String> keysCreditCurveDefn() {
		// A copy of the keys; changes to it do not reach the map.
		return new HashSet<String>(creditCurveDefnMap.keySet());
	}
	
	public Collection<CreditCurveDefinition> valuesCreditCurveDefn() {
		// A copy in a list; its order follows the map's iteration order, which is not fixed.
		return new ArrayList<CreditCurveDefinition>(creditCurveDefnMap.values());
	}
	
	/**
	 * Removes the entry with the key of the passed value from the creditCurveDefn map.
	 * @param creditCurveDefn - the object whose key is removed.
	 */
	public void removeCreditCurveDefn(CreditCurveDefinition creditCurveDefn) {
		// Removes by key, so whatever entry is stored under that key goes, even if it is a
		// different object from the argument.
		if (null != creditCurveDefn) {
			creditCurveDefnMap.remove(creditCurveDefn.getKey());
		}
	}
	

	@Override
	public String getIdentifier() {
		// When entityI is unset this returns "-2147483648", the text of Integer.MIN_VALUE.
		return entityI+""; 

	}

	@Override
	public boolean isValid() {
		// A negative as-of or valid date fails at once, before the fields and entries are looked
		// at.
		if ((getAsOfD() < 0) || (getValidD() < 0)) {
			return false;
		}

		//  validity checking on normal fields

		
		if (entityI == Integer.MIN_VALUE) {
			// An unset entityI makes the whole record invalid; the other scalar fields are not
			// checked.
			return false;
		}

		// check the children
		Collection<CreditCurveDefinition> creditCurveDefnValues = creditCurveDefnMap.values();
		// Any single invalid entry fails the record; an empty map passes this loop.
		for (CreditCurveDefinition v : creditCurveDefnValues) {
				if (!v.isValid()) {
					return false;
				}
		}
		
		return true;
	}
/**
 * Each field starts at its type's sentinel; the serializers write that sentinel as is, and
 * objectAsString prints it as "null".
 */
private String actionC = NULL_STRING;

private int entityI = Integer.MIN_VALUE;

private String crCrvShrtC = NULL_STRING;

private String crCrvRollRule = NULL_STRING;

/**
 * Date fields are long values passed to new Date(long) in objectAsString, so they are read as
 * milliseconds since the epoch.
 */
private long crCrvMatD = Long.MIN_VALUE;

private String crDrvTrdDesk = NULL_STRING;

private String crCrvActvF = NULL_STRING;

private long crCrvId = Long.MIN_VALUE;

private String crCrvIsPricing = NULL_STRING;

/**
 * NaN marks unset here; it has to be tested with Double.isNaN, because NaN never equals itself.
 */
private double crCrvRecRate = Double.NaN;

private String crCrvExtName = NULL_STRING;

private String crCrvIsDeflt = NULL_STRING;

private long crCrvDfltD = Long.MIN_VALUE;

private long crCrvNoticeD = Long.MIN_VALUE;

private long crCrvStlmtD = Long.MIN_VALUE;

private String crCrvDefnCrtnUsr = NULL_STRING;

private long crCrvDefnCrtnTmstmp = Long.MIN_VALUE;

private String crCrvDefnUpdtUsr = NULL_STRING;

private long crCrvDefnUpdtTmstmp = Long.MIN_VALUE;

private String crCrvDefnTicker = NULL_STRING;

private String crCrvDefnCrcy = NULL_STRING;

private String crCrvDefnSubord = NULL_STRING;

private String crCrvDefnSrc = NULL_STRING;

private String crCrvTransType = NULL_STRING;

private String crCrvDefnDocClause = NULL_STRING;

private String crCrvTyp = NULL_STRING;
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
public String getCrCrvShrtC() {
	return crCrvShrtC;
}
public void setCrCrvShrtC(String crCrvShrtC) {
	 this.crCrvShrtC = crCrvShrtC;
}
public String getCrCrvRollRule() {
	return crCrvRollRule;
}
public void setCrCrvRollRule(String crCrvRollRule) {
	 this.crCrvRollRule = crCrvRollRule;
}
public long getCrCrvMatD() {
	return crCrvMatD;
}
public void setCrCrvMatD(long crCrvMatD) {
	 this.crCrvMatD = crCrvMatD;
}
public String getCrDrvTrdDesk() {
	return crDrvTrdDesk;
}
public void setCrDrvTrdDesk(String crDrvTrdDesk) {
	 this.crDrvTrdDesk = crDrvTrdDesk;
}
public String getCrCrvActvF() {
	return crCrvActvF;
}
public void setCrCrvActvF(String crCrvActvF) {
	 this.crCrvActvF = crCrvActvF;
}
public long getCrCrvId() {
	return crCrvId;
}
public void setCrCrvId(long crCrvId) {
	 this.crCrvId = crCrvId;
}
public String getCrCrvIsPricing() {
	return crCrvIsPricing;
}
public void setCrCrvIsPricing(String crCrvIsPricing) {
	 this.crCrvIsPricing = crCrvIsPricing;
}
public double getCrCrvRecRate() {
	return crCrvRecRate;
}
public void setCrCrvRecRate(double crCrvRecRate) {
	 this.crCrvRecRate = crCrvRecRate;
}
public String getCrCrvExtName() {
	return crCrvExtName;
}
public void setCrCrvExtName(String crCrvExtName) {
	 this.crCrvExtName = crCrvExtName;
}
public String getCrCrvIsDeflt() {
	return crCrvIsDeflt;
}
public void setCrCrvIsDeflt(String crCrvIsDeflt) {
	 this.crCrvIsDeflt = crCrvIsDeflt;
}
public long getCrCrvDfltD() {
	return crCrvDfltD;
}
public void setCrCrvDfltD(long crCrvDfltD) {
	 this.crCrvDfltD = crCrvDfltD;
}
public long getCrCrvNoticeD() {
	return crCrvNoticeD;
}
public void setCrCrvNoticeD(long crCrvNoticeD) {
	 this.crCrvNoticeD = crCrvNoticeD;
}
public long getCrCrvStlmtD() {
	return crCrvStlmtD;
}
public void setCrCrvStlmtD(long crCrvStlmtD) {
	 this.crCrvStlmtD = crCrvStlmtD;
}
public String getCrCrvDefnCrtnUsr() {
	return crCrvDefnCrtnUsr;
}
public void setCrCrvDefnCrtnUsr(String crCrvDefnCrtnUsr) {
	 this.crCrvDefnCrtnUsr = crCrvDefnCrtnUsr;
}
public long getCrCrvDefnCrtnTmstmp() {
	return crCrvDefnCrtnTmstmp;
}
public void setCrCrvDefnCrtnTmstmp(long crCrvDefnCrtnTmstmp) {
	 this.crCrvDefnCrtnTmstmp = crCrvDefnCrtnTmstmp;
}
public String getCrCrvDefnUpdtUsr() {
	return crCrvDefnUpdtUsr;
}
public void setCrCrvDefnUpdtUsr(String crCrvDefnUpdtUsr) {
	 this.crCrvDefnUpdtUsr = crCrvDefnUpdtUsr;
}
public long getCrCrvDefnUpdtTmstmp() {
	return crCrvDefnUpdtTmstmp;
}
public void setCrCrvDefnUpdtTmstmp(long crCrvDefnUpdtTmstmp) {
	 this.crCrvDefnUpdtTmstmp = crCrvDefnUpdtTmstmp;
}
public String getCrCrvDefnTicker() {
	return crCrvDefnTicker;
}
public void setCrCrvDefnTicker(String crCrvDefnTicker) {
	 this.crCrvDefnTicker = crCrvDefnTicker;
}
public String getCrCrvDefnCrcy() {
	return crCrvDefnCrcy;
}
public void setCrCrvDefnCrcy(String crCrvDefnCrcy) {
	 this.crCrvDefnCrcy = crCrvDefnCrcy;
}
public String getCrCrvDefnSubord() {
	return crCrvDefnSubord;
}
public void setCrCrvDefnSubord(String crCrvDefnSubord) {
	 this.crCrvDefnSubord = crCrvDefnSubord;
}
public String getCrCrvDefnSrc() {
	return crCrvDefnSrc;
}
public void setCrCrvDefnSrc(String crCrvDefnSrc) {
	 this.crCrvDefnSrc = crCrvDefnSrc;
}
public String getCrCrvTransType() {
	return crCrvTransType;
}
public void setCrCrvTransType(String crCrvTransType) {
	 this.crCrvTransType = crCrvTransType;
}
public String getCrCrvDefnDocClause() {
	return crCrvDefnDocClause;
}
public void setCrCrvDefnDocClause(String crCrvDefnDocClause) {
	 this.crCrvDefnDocClause = crCrvDefnDocClause;
}
public String getCrCrvTyp() {
	return crCrvTyp;
}
public void setCrCrvTyp(String crCrvTyp) {
	 this.crCrvTyp = crCrvTyp;
}



	public void fitAllStringLengths() {
    	
    	// Casts each entry to CreditCurveDefinitionImpl, so an entry of any other
    	// CreditCurveDefinition type stored through setCreditCurveDefn makes this throw
    	// ClassCastException.
    	Iterator<CreditCurveDefinition> creditCurveDefnIter = creditCurveDefnMap.values().iterator();
    	while (creditCurveDefnIter.hasNext()) {
    		((CreditCurveDefinitionImpl) creditCurveDefnIter.next()).fitAllStringLengths();
    	}
    }
    


	@Override
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Only positive dates are shown as a Date; zero or negative prints "null", but the raw
		// number always follows in parentheses, e.g. "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
// This "*" has no newline, so it ends up at the start of the entityI line that follows.
buf.append("*");
buf.append("entityI").append(": [").append((entityI == Integer.MIN_VALUE) ? "null" : entityI).append("]\n");
buf.append("crCrvShrtC").append(": [").append((crCrvShrtC == NULL_STRING) ? "null" : crCrvShrtC).append("]\n");
buf.append("crCrvRollRule").append(": [").append((crCrvRollRule == NULL_STRING) ? "null" : crCrvRollRule).append("]\n");
// A set date prints as a Date and its raw millis; the Long.MIN_VALUE sentinel prints "null
// (-9223372036854775808)".
buf.append("crCrvMatD").append(": [").append((crCrvMatD == Long.MIN_VALUE) ? "null" : new Date(crCrvMatD)).append(" (").append(crCrvMatD).append(")]\n");
buf.append("crDrvTrdDesk").append(": [").append((crDrvTrdDesk == NULL_STRING) ? "null" : crDrvTrdDesk).append("]\n");
buf.append("crCrvActvF").append(": [").append((crCrvActvF == NULL_STRING) ? "null" : crCrvActvF).append("]\n");
buf.append("crCrvId").append(": [").append((crCrvId == Long.MIN_VALUE) ? "null" : crCrvId).append("]\n");
buf.append("crCrvIsPricing").append(": [").append((crCrvIsPricing == NULL_STRING) ? "null" : crCrvIsPricing).append("]\n");
buf.append("crCrvRecRate").append(": [").append((Double.isNaN(crCrvRecRate)) ? "null" : crCrvRecRate).append("]\n");
buf.append("crCrvExtName").append(": [").append((crCrvExtName == NULL_STRING) ? "null" : crCrvExtName).append("]\n");
buf.append("crCrvIsDeflt").append(": [").append((crCrvIsDeflt == NULL_STRING) ? "null" : crCrvIsDeflt).append("]\n");
buf.append("crCrvDfltD").append(": [").append((crCrvDfltD == Long.MIN_VALUE) ? "null" : new Date(crCrvDfltD)).append(" (").append(crCrvDfltD).append(")]\n");
buf.append("crCrvNoticeD").append(": [").append((crCrvNoticeD == Long.MIN_VALUE) ? "null" : new Date(crCrvNoticeD)).append(" (").append(crCrvNoticeD).append(")]\n");
buf.append("crCrvStlmtD").append(": [").append((crCrvStlmtD == Long.MIN_VALUE) ? "null" : new Date(crCrvStlmtD)).append(" (").append(crCrvStlmtD).append(")]\n");
buf.append("crCrvDefnCrtnUsr").append(": [").append((crCrvDefnCrtnUsr == NULL_STRING) ? "null" : crCrvDefnCrtnUsr).append("]\n");
buf.append("crCrvDefnCrtnTmstmp").append(": [").append((crCrvDefnCrtnTmstmp == Long.MIN_VALUE) ? "null" : new Date(crCrvDefnCrtnTmstmp)).append(" (").append(crCrvDefnCrtnTmstmp).append(")]\n");
buf.append("crCrvDefnUpdtUsr").append(": [").append((crCrvDefnUpdtUsr == NULL_STRING) ? "null" : crCrvDefnUpdtUsr).append("]\n");
buf.append("crCrvDefnUpdtTmstmp").append(": [").append((crCrvDefnUpdtTmstmp == Long.MIN_VALUE) ? "null" : new Date(crCrvDefnUpdtTmstmp)).append(" (").append(crCrvDefnUpdtTmstmp).append(")]\n");
buf.append("crCrvDefnTicker").append(": [").append((crCrvDefnTicker == NULL_STRING) ? "null" : crCrvDefnTicker).append("]\n");
buf.append("crCrvDefnCrcy").append(": [").append((crCrvDefnCrcy == NULL_STRING) ? "null" : crCrvDefnCrcy).append("]\n");
buf.append("crCrvDefnSubord").append(": [").append((crCrvDefnSubord == NULL_STRING) ? "null" : crCrvDefnSubord).append("]\n");
buf.append("crCrvDefnSrc").append(": [").append((crCrvDefnSrc == NULL_STRING) ? "null" : crCrvDefnSrc).append("]\n");
buf.append("crCrvTransType").append(": [").append((crCrvTransType == NULL_STRING) ? "null" : crCrvTransType).append("]\n");
buf.append("crCrvDefnDocClause").append(": [").append((crCrvDefnDocClause == NULL_STRING) ? "null" : crCrvDefnDocClause).append("]\n");
buf.append("crCrvTyp").append(": [").append((crCrvTyp == NULL_STRING) ? "null" : crCrvTyp).append("]\n");

		// Entries follow map iteration order, so their order in the output can vary between runs.
		buf.append("==  ").append("creditCurveDefn").append(" entries ==\n");
		Collection<CreditCurveDefinition> values = creditCurveDefnMap.values();
		for (CreditCurveDefinition v : values) {
			 buf.append(v.objectAsString());
		}
		buf.append("== ").append("creditCurveDefn").append(" ==\n");
	
		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {
		// The key copies the base-class fields and eleven identifying fields; actionC, roll rule,
		// maturity and the other descriptive fields are not carried over.
		RDSCreditCurveDefinitionKey rDSCreditCurveDefinitionKey = new RDSCreditCurveDefinitionKey();
		
		// Copy the 8 base-class fields over.
		rDSCreditCurveDefinitionKey.setRDSI ( this.getRDSI() );
		rDSCreditCurveDefinitionKey.setAsOfD ( this.getAsOfD() );
		rDSCreditCurveDefinitionKey.setValidD ( this.getValidD() );
		rDSCreditCurveDefinitionKey.setModelMajorVersion ( this.modelMajorVersion);	
		rDSCreditCurveDefinitionKey.setModelMinorVersion ( this.modelMinorVersion );
		rDSCreditCurveDefinitionKey.setSrcSys ( this.srcSys );
		rDSCreditCurveDefinitionKey.setPubUserID ( this.pubUserID );
		rDSCreditCurveDefinitionKey.setIPAddress ( this.iPAddress );
		
		rDSCreditCurveDefinitionKey.setEntityI ( entityI );
rDSCreditCurveDefinitionKey.setCrCrvShrtC ( crCrvShrtC );
rDSCreditCurveDefinitionKey.setCrCrvId ( crCrvId );
rDSCreditCurveDefinitionKey.setCrCrvExtName ( crCrvExtName );
rDSCreditCurveDefinitionKey.setCrCrvDefnTicker ( crCrvDefnTicker );
rDSCreditCurveDefinitionKey.setCrCrvDefnCrcy ( crCrvDefnCrcy );
rDSCreditCurveDefinitionKey.setCrCrvDefnSubord ( crCrvDefnSubord );
rDSCreditCurveDefinitionKey.setCrCrvDefnSrc ( crCrvDefnSrc );
rDSCreditCurveDefinitionKey.setCrCrvTransType ( crCrvTransType );
rDSCreditCurveDefinitionKey.setCrCrvDefnDocClause ( crCrvDefnDocClause );
rDSCreditCurveDefinitionKey.setCrCrvTyp ( crCrvTyp );

	
		return rDSCreditCurveDefinitionKey;
	}

	static {
		// Registers id 44 for this class; the same id must map to this class in every process that
		// reads the data, and no other class may use it.
		Instantiator.register(new Instantiator(RDSCreditCurveDefinitionImpl.class, 44) {
			public DataSerializable newInstance() {
				return new RDSCreditCurveDefinitionImpl();
			}
		});
	}

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The base-class data comes first in the stream, mirroring super.toData at the start of
		// toData.
		super.fromData(input);
		int length = 0;
		try {
			// Version number
			//  consume a chunk for each version defined in a class
			//  so that we can skip forward wrt versioning
			length = DataSerializerHelper.readInt(input);
			// A zero length stops reading with every later field still at its sentinel; for
			// example, a zero before the 1.2 chunk leaves crCrvDefnDocClause and crCrvTyp as
			// NULL_STRING.
			if (length == 0) {
				return;
			}
			v1_0fromData(input);
			
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			v1_1fromData(input);
			
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			v1_2fromData(input);
			
	        // throw away anything newer than the latest known version
			DataSerializerHelper.skipFutureVersion(input);
			return;
		} catch (Throwable e) {
			throw e; 
		}
	}
	/**
	 * Fields are read in exactly the order v1_0toData writes them; reordering either side shifts
	 * every later value.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		
setActionC(DataSerializerHelper.readString(input));

setEntityI(DataSerializer.readPrimitiveInt(input));

setCrCrvShrtC(DataSerializerHelper.readString(input));

setCrCrvRollRule(DataSerializerHelper.readString(input));

setCrCrvMatD(DataSerializer.readPrimitiveLong(input));

setCrDrvTrdDesk(DataSerializerHelper.readString(input));

setCrCrvActvF(DataSerializerHelper.readString(input));

setCrCrvId(DataSerializer.readPrimitiveLong(input));

setCrCrvIsPricing(DataSerializerHelper.readString(input));

setCrCrvRecRate(DataSerializer.readPrimitiveDouble(input));

setCrCrvExtName(DataSerializerHelper.readString(input));

setCrCrvIsDeflt(DataSerializerHelper.readString(input));

setCrCrvDfltD(DataSerializer.readPrimitiveLong(input));

setCrCrvNoticeD(DataSerializer.readPrimitiveLong(input));

setCrCrvStlmtD(DataSerializer.readPrimitiveLong(input));

setCrCrvDefnCrtnUsr(DataSerializerHelper.readString(input));

setCrCrvDefnCrtnTmstmp(DataSerializer.readPrimitiveLong(input));

setCrCrvDefnUpdtUsr(DataSerializerHelper.readString(input));

setCrCrvDefnUpdtTmstmp(DataSerializer.readPrimitiveLong(input));

setCrCrvDefnTicker(DataSerializerHelper.readString(input));

setCrCrvDefnCrcy(DataSerializerHelper.readString(input));

setCrCrvDefnSubord(DataSerializerHelper.readString(input));

setCrCrvDefnSrc(DataSerializerHelper.readString(input));

		// The entry count is read after the scalar fields, then each entry decodes its own chunked
		// stream in turn.
		int creditCurveDefnSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < creditCurveDefnSize; ++i) {
			CreditCurveDefinitionImpl value = new CreditCurveDefinitionImpl();
			value.fromData(input);
			// Entries go in through setCreditCurveDefn, so if two in the stream share a key, only
			// the later one is kept.
			setCreditCurveDefn(value);
		}
		
	}

	/**
	 * The 1.1 chunk holds only crCrvTransType.
	 */
	private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
		
setCrCrvTransType(DataSerializerHelper.readString(input));

		
	}

	/**
	 * The 1.2 chunk holds crCrvDefnDocClause, then crCrvTyp, in the order v1_2toData writes them.
	 */
	private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException {
		
setCrCrvDefnDocClause(DataSerializerHelper.readString(input));

setCrCrvTyp(DataSerializerHelper.readString(input));

		
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		// The base-class data is written first, which the read order in fromData expects.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		
		// Each version chunk gets its own bulk stream, closed before the next one opens, so chunks
		// stay in order: 1.0, 1.1, 1.2.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_1toData(bulkOutput);
		bulkOutput.close();
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_2toData(bulkOutput);
		bulkOutput.close();
		

        // no newer version for writing
		DataSerializerHelper.writeEndFlag(output);
	}
	/**
	 * Write order here defines the 1.0 layout that v1_0fromData reads; keep the two in step.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		
DataSerializerHelper.writeString(actionC, output);

DataSerializer.writePrimitiveInt(entityI, output);

DataSerializerHelper.writeString(crCrvShrtC, output);

DataSerializerHelper.writeString(crCrvRollRule, output);

DataSerializer.writePrimitiveLong(crCrvMatD, output);

DataSerializerHelper.writeString(crDrvTrdDesk, output);

DataSerializerHelper.writeString(crCrvActvF, output);

DataSerializer.writePrimitiveLong(crCrvId, output);

DataSerializerHelper.writeString(crCrvIsPricing, output);

DataSerializer.writePrimitiveDouble(crCrvRecRate, output);

DataSerializerHelper.writeString(crCrvExtName, output);

DataSerializerHelper.writeString(crCrvIsDeflt, output);

DataSerializer.writePrimitiveLong(crCrvDfltD, output);

DataSerializer.writePrimitiveLong(crCrvNoticeD, output);

DataSerializer.writePrimitiveLong(crCrvStlmtD, output);

DataSerializerHelper.writeString(crCrvDefnCrtnUsr, output);

DataSerializer.writePrimitiveLong(crCrvDefnCrtnTmstmp, output);

DataSerializerHelper.writeString(crCrvDefnUpdtUsr, output);

DataSerializer.writePrimitiveLong(crCrvDefnUpdtTmstmp, output);

DataSerializerHelper.writeString(crCrvDefnTicker, output);

DataSerializerHelper.writeString(crCrvDefnCrcy, output);

DataSerializerHelper.writeString(crCrvDefnSubord, output);

DataSerializerHelper.writeString(crCrvDefnSrc, output);

		// Writes the size, then each entry, into the same bulk stream as the scalars, so the
		// entries, each with its own chunk and end flag, sit inside the 1.0 chunk.
		DataSerializerHelper.writeInt(creditCurveDefnMap.size(), output);

		Collection<CreditCurveDefinition> creditCurveDefnvalues = creditCurveDefnMap.values();
		// Casts each entry to CreditCurveDefinitionImpl to reach its toData; entries of another
		// type throw ClassCastException here.
		for (CreditCurveDefinition creditCurveDefnvalue : creditCurveDefnvalues) {
			((CreditCurveDefinitionImpl) creditCurveDefnvalue).toData(output);
		}
		
	}

	/**
	 * New fields belong in a new chunk after 1.2, because changing an existing chunk would shift
	 * the layout that earlier readers expect.
	 */
	private void v1_1toData(DataOutput output) throws IOException {
		
DataSerializerHelper.writeString(crCrvTransType, output);

		
	}

	private void v1_2toData(DataOutput output) throws IOException {
		
DataSerializerHelper.writeString(crCrvDefnDocClause, output);

DataSerializerHelper.writeString(crCrvTyp, output);

		
	}

	 /**
	  * Only the default mechanism runs here, so Java serialization restores fields directly and
	  * does not go through fromData or its version chunks.
	  */
	 private void readObject(ObjectInputStream in)
	         throws IOException, ClassNotFoundException {
	     in.defaultReadObject();
	 }



}
