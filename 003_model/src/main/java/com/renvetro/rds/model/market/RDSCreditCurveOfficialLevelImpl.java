/*
 * Holds one credit curve official-level record with scalar curve fields and two keyed collections
 * of child entries: level rows and snap attributes. Each collection is a synchronized map keyed by
 * the child's composite key. The setters of the three identity fields (crvI, crvLvlTyp, snapN)
 * rebuild the record's identifier, and the level children rebuild theirs the same way. toData
 * writes the superclass part, three version blocks and an end flag; fromData reads them back in
 * that order and stops at the first zero block length, leaving the remaining fields at their
 * defaults. isValid, fitAllStringLengths, objectAsString and getEntityCount handle the parent
 * fields first and then the children in both maps.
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

public class RDSCreditCurveOfficialLevelImpl extends AbstractRDSTimeSeriesModelValue implements RDSCreditCurveOfficialLevel {
    private static final Logger logger = Logger.getLogger(RDSCreditCurveOfficialLevelImpl.class);
    /**
     * The constructor copies these into modelMajorVersion and modelMinorVersion, and getCacheKey
     * passes those instance values on to the key object.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;
	
	public RDSCreditCurveOfficialLevelImpl() {
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }
    
    /*
     * MULTI-ENTRY: crCrvOfficialLvl
     */
	 private      Map<String,RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel> crCrvOfficialLvlMap;
	 {
	     // Initial capacity is 2. Entries are filed under each child's getKey(), so two children
	     // with equal keys occupy one slot.
	     crCrvOfficialLvlMap = Collections.synchronizedMap(new HashMap<String, RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel>(2));
	 }
	
	/**
	 * Looks up by the child's composite key; for example, a level with crvLvlValD 100, crvTenorTyp
	 * "Y", crvTenor "5Y" and crvLvlTag "T" is stored under "100^Y^5Y^T". Returns null when the key
	 * is absent.
	 */
	public RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel getCrCrvOfficialLvl(String key) {
		return crCrvOfficialLvlMap.get(key);
	}

	/**
	 * Null is ignored, and an entry whose key is already present replaces the earlier one. The key
	 * is read once at insert time, so changing a stored child's key fields afterwards leaves it
	 * filed under its old key.
	 */
	public void setCrCrvOfficialLvl(RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel crCrvOfficialLvl) {
	    if(crCrvOfficialLvl != null) {
	        crCrvOfficialLvlMap.put(crCrvOfficialLvl.getKey(), crCrvOfficialLvl);
	    }
	}

	/**
	 * Builds a new set on each call; adding to or removing from the returned set does not change
	 * the map.
	 */
	public Set<Map.Entry<String,RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel>> entriesCrCrvOfficialLvl() {
		return new HashSet<Map.Entry<String,RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel>>(crCrvOfficialLvlMap.entrySet());
	}

	public Set<String> keysCrCrvOfficialLvl() {
		return new HashSet<String>(crCrvOfficialLvlMap.keySet());
	}

	public Collection<RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel> valuesCrCrvOfficialLvl() {
		return new ArrayList<RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel>(crCrvOfficialLvlMap.values());
	}

	/**
	 * Removes by the argument's current key, so any object with an equal key removes the stored
	 * entry, not only the same instance. Null is ignored.
	 */
	public void removeCrCrvOfficialLvl(RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel crCrvOfficialLvl) {
	    if(crCrvOfficialLvl != null) {
	        crCrvOfficialLvlMap.remove(crCrvOfficialLvl.getKey());
	    }
	}

    /*
     * MULTI-ENTRY: snapAddlAttrib
     */
	 private      Map<String,RDSCreditCurveOfficialLevel.SnapAdditionAttribute> snapAddlAttribMap;
	 {
	     snapAddlAttribMap = Collections.synchronizedMap(new HashMap<String, RDSCreditCurveOfficialLevel.SnapAdditionAttribute>(2));
	 }
	
	public RDSCreditCurveOfficialLevel.SnapAdditionAttribute getSnapAddlAttrib(String key) {
		return snapAddlAttribMap.get(key);
	}

	/**
	 * Same rules as setCrCrvOfficialLvl: null is ignored and an equal key replaces the earlier
	 * attribute.
	 */
	public void setSnapAddlAttrib(RDSCreditCurveOfficialLevel.SnapAdditionAttribute snapAddlAttrib) {
	    if(snapAddlAttrib != null) {
	        snapAddlAttribMap.put(snapAddlAttrib.getKey(), snapAddlAttrib);
	    }
	}

	/**
	 * Returns a copy of the entry set, so changes to the set itself leave snapAddlAttribMap
	 * unchanged.
	 */
	public Set<Map.Entry<String,RDSCreditCurveOfficialLevel.SnapAdditionAttribute>> entriesSnapAddlAttrib() {
		return new HashSet<Map.Entry<String,RDSCreditCurveOfficialLevel.SnapAdditionAttribute>>(snapAddlAttribMap.entrySet());
	}

	public Set<String> keysSnapAddlAttrib() {
		return new HashSet<String>(snapAddlAttribMap.keySet());
	}

	public Collection<RDSCreditCurveOfficialLevel.SnapAdditionAttribute> valuesSnapAddlAttrib() {
		return new ArrayList<RDSCreditCurveOfficialLevel.SnapAdditionAttribute>(snapAddlAttribMap.values());
	}

	/**
	 * Removal goes by the argument's key, not by its identity.
	 */
	public void removeSnapAddlAttrib(RDSCreditCurveOfficialLevel.SnapAdditionAttribute snapAddlAttrib) {
	    if(snapAddlAttrib != null) {
	        snapAddlAttribMap.remove(snapAddlAttrib.getKey());
	    }
	}
	

    /**
     * Transient, so Java serialization does not write it; readObject and fromData rebuild it from
     * the three identity fields.
     */
    private transient String compositeKey;

    public String getIdentifier() { return compositeKey; }

    /**
     * Returns true only when both dates are non-negative, crvI and the two identity strings have
     * left their defaults, and every child in both maps reports valid. An empty map passes.
     */
    public boolean isValid() {
        // check defaulted object fields first
        if( getAsOfD() < 0 || getValidD() < 0 ) return false;
        // Long.MIN_VALUE is the unset marker for longs in this class; objectAsString prints it as
        // null.
        if( crvI == Long.MIN_VALUE ) return false;
        // Compared by reference to the NULL_STRING sentinel, so the field counts as unset only
        // while it holds that exact object.
        if( crvLvlTyp == NULL_STRING ) return false;
        if( snapN == NULL_STRING ) return false;

        // check multi-entries' validity
        {
            // Checks each level child with its own isValid, which tests only that child's four key
            // fields.
            Collection<RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel> crCrvOfficialLvlValues = crCrvOfficialLvlMap.values();
            for( RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel v : crCrvOfficialLvlValues) {
                if( !v.isValid() ) return false;
            }
        }
        {
            Collection<RDSCreditCurveOfficialLevel.SnapAdditionAttribute> snapAddlAttribValues = snapAddlAttribMap.values();
            for( RDSCreditCurveOfficialLevel.SnapAdditionAttribute v : snapAddlAttribValues) {
                if( !v.isValid() ) return false;
            }
        }

        return true;
    }

    /**
     * While false, the identity setters skip rebuilding compositeKey. fromData clears it so the
     * key is built once, after all three fields are read.
     */
    private transient boolean updateCompositeKeyFlag = true;
    private void updateCompositeKey() {
        if(updateCompositeKeyFlag) {
        // Example: crvI 42, crvLvlTyp "ABC" and snapN "S1" give "42^ABC^S1". An unset crvI shows
        // up as the text of Long.MIN_VALUE, -9223372036854775808.
        compositeKey = "" + crvI + '^' + crvLvlTyp + '^' + snapN;
        }
    }

    /**
     * The length notes on these fields are the limits that fitAllStringLengths enforces.
     */
    private String actionC = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=4 */;
    private long crvI = Long.MIN_VALUE;
    private String crvLvlTyp = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=5 */;
    private String snapN = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=32 */;
    private long eODSnapI = Long.MIN_VALUE;
    private long eODSnapVer = Long.MIN_VALUE;
    private String crvShrtC = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=20 */;
    private String crvStaleF = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=3 */;
    private String crvStaleDesc = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=500 */;
    private String lstUpdUser = RDSCreditCurveOfficialLevelImpl.NULL_STRING /* length=16 */;

static {
    // Registers a factory under class id 37 so GemFire can create an empty instance and then call
    // fromData on it. The id must not collide with any other registered Instantiator.
    Instantiator.register(new Instantiator(RDSCreditCurveOfficialLevelImpl.class, (byte)37) {
        public DataSerializable newInstance() { return new RDSCreditCurveOfficialLevelImpl(); }
    }, false);
}

    public String getActionC() { return actionC; }
    public void setActionC(String actionC) { this.actionC = actionC; }

    public long getCrvI() { return crvI; }
    /**
     * Each identity setter rebuilds the composite key unless fromData has paused that.
     */
    public void setCrvI(long crvI) { this.crvI = crvI; updateCompositeKey(); }

    public String getCrvLvlTyp() { return crvLvlTyp; }
    public void setCrvLvlTyp(String crvLvlTyp) { this.crvLvlTyp = crvLvlTyp; updateCompositeKey(); }

    public String getSnapN() { return snapN; }
    public void setSnapN(String snapN) { this.snapN = snapN; updateCompositeKey(); }

    public long getEODSnapI() { return eODSnapI; }
    public void setEODSnapI(long eODSnapI) { this.eODSnapI = eODSnapI; }

    public long getEODSnapVer() { return eODSnapVer; }
    public void setEODSnapVer(long eODSnapVer) { this.eODSnapVer = eODSnapVer; }

    public String getCrvShrtC() { return crvShrtC; }
    public void setCrvShrtC(String crvShrtC) { this.crvShrtC = crvShrtC; }

    public String getCrvStaleF() { return crvStaleF; }
    public void setCrvStaleF(String crvStaleF) { this.crvStaleF = crvStaleF; }

    public String getCrvStaleDesc() { return crvStaleDesc; }
    public void setCrvStaleDesc(String crvStaleDesc) { this.crvStaleDesc = crvStaleDesc; }

    public String getLstUpdUser() { return lstUpdUser; }
    public void setLstUpdUser(String lstUpdUser) { this.lstUpdUser = lstUpdUser; }

    /**
     * An identity field over its limit (crvLvlTyp 5, snapN 32) throws IllegalStateException. Other
     * fields over their limit are logged and cut; for example, crvStaleF "ABCD" becomes "ABC".
     * Null fields are skipped. actionC is cut before the checks that can throw, so a throw can
     * leave actionC already shortened.
     */
    public void fitAllStringLengths() {
        if( actionC != null && actionC.length() > 4 ) {
            logger.error( "String length exceeded for " + getClass().getName() + ".actionC" + ": expected ["+ 4 +"] got "+ actionC + "[" + actionC.length() + "]" );
            actionC = actionC.substring(0, 4);
        }
        if( crvLvlTyp != null && crvLvlTyp.length() > 5 ){
            throw new IllegalStateException( "length is too long message for " + getClass().getName() + ".crvLvlTyp" );
        }
        if( snapN != null && snapN.length() > 32 ){
            throw new IllegalStateException( "length is too long message for " + getClass().getName() + ".snapN" );
        }
        if( crvShrtC != null && crvShrtC.length() > 20 ) {
            logger.error( "String length exceeded for " + getClass().getName() + ".crvShrtC" + ": expected ["+ 20 +"] got "+ crvShrtC + "[" + crvShrtC.length() + "]" );
            crvShrtC = crvShrtC.substring(0, 20);
        }
        if( crvStaleF != null && crvStaleF.length() > 3 ) {
            logger.error( "String length exceeded for " + getClass().getName() + ".crvStaleF" + ": expected ["+ 3 +"] got "+ crvStaleF + "[" + crvStaleF.length() + "]" );
            crvStaleF = crvStaleF.substring(0, 3);
        }
        if( crvStaleDesc != null && crvStaleDesc.length() > 500 ) {
            logger.error( "String length exceeded for " + getClass().getName() + ".crvStaleDesc" + ": expected ["+ 500 +"] got "+ crvStaleDesc + "[" + crvStaleDesc.length() + "]" );
            crvStaleDesc = crvStaleDesc.substring(0, 500);
        }
        if( lstUpdUser != null && lstUpdUser.length() > 16 ) {
            logger.error( "String length exceeded for " + getClass().getName() + ".lstUpdUser" + ": expected ["+ 16 +"] got "+ lstUpdUser + "[" + lstUpdUser.length() + "]" );
            lstUpdUser = lstUpdUser.substring(0, 16);
        }
        {
            // Children are cast to the Impl classes, so any other implementation stored through
            // the setters would raise ClassCastException here. A child that throws stops the walk,
            // and the remaining children are not checked.
            Iterator<RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel> crCrvOfficialLvlIter = crCrvOfficialLvlMap.values().iterator();
            while(crCrvOfficialLvlIter.hasNext()) {
                ((CreditCurveOfficialLevelImpl)crCrvOfficialLvlIter.next()).fitAllStringLengths();
            }
        }
        {
            Iterator<RDSCreditCurveOfficialLevel.SnapAdditionAttribute> snapAddlAttribIter = snapAddlAttribMap.values().iterator();
            while(snapAddlAttribIter.hasNext()) {
                ((SnapAdditionAttributeImpl)snapAddlAttribIter.next()).fitAllStringLengths();
            }
        }
    }

    /**
     * Identity fields are marked with a leading asterisk, and unset sentinels print as "null".
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A date prints as a Date only when positive. Zero or a negative value prints "null"
        // followed by the raw number, so 0 shows as "[null (0)]".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        // A primitive long cannot be null, so Long.MIN_VALUE is printed as "null" instead.
        buf.append("*"); buf.append("crvI").append(": [").append(crvI == Long.MIN_VALUE ? "null" : crvI).append("]\n");
        buf.append("*"); buf.append("crvLvlTyp").append(": [").append(crvLvlTyp == NULL_STRING ? "null" : crvLvlTyp).append("]\n");
        buf.append("*"); buf.append("snapN").append(": [").append(snapN == NULL_STRING ? "null" : snapN).append("]\n");
        buf.append("eODSnapI").append(": [").append(eODSnapI == Long.MIN_VALUE ? "null" : eODSnapI).append("]\n");
        buf.append("eODSnapVer").append(": [").append(eODSnapVer == Long.MIN_VALUE ? "null" : eODSnapVer).append("]\n");
        buf.append("crvShrtC").append(": [").append(crvShrtC == NULL_STRING ? "null" : crvShrtC).append("]\n");
        buf.append("crvStaleF").append(": [").append(crvStaleF == NULL_STRING ? "null" : crvStaleF).append("]\n");
        buf.append("crvStaleDesc").append(": [").append(crvStaleDesc == NULL_STRING ? "null" : crvStaleDesc).append("]\n");
        buf.append("lstUpdUser").append(": [").append(lstUpdUser == NULL_STRING ? "null" : lstUpdUser).append("]\n");

        // Children follow in HashMap iteration order, which is not fixed, so the order can differ
        // between runs.
        buf.append("==  crCrvOfficialLvl entries ==\n");
        Collection<RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel> values = crCrvOfficialLvlMap.values();
        for( RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel v : values) {
            buf.append( v.objectAsString() );
        }
        buf.append( "== crCrvOfficialLvl ==\n" );

        buf.append("==  snapAddlAttrib entries ==\n");
        Collection<RDSCreditCurveOfficialLevel.SnapAdditionAttribute> values1 = snapAddlAttribMap.values();
        for( RDSCreditCurveOfficialLevel.SnapAdditionAttribute v : values1) {
            buf.append( v.objectAsString() );
        }
        buf.append( "== snapAddlAttrib ==\n" );

        return buf.toString();
    }

    /**
     * Copies the base fields, the three identity fields and crvShrtC into a new key object.
     * eODSnapI, eODSnapVer, actionC, the stale fields, lstUpdUser and both child maps are not
     * carried over.
     */
    public RDSModel getCacheKey() {
        RDSCreditCurveOfficialLevelKey rDSCreditCurveOfficialLevelKey = new RDSCreditCurveOfficialLevelKey();
        rDSCreditCurveOfficialLevelKey.setRDSI(getRDSI());
        rDSCreditCurveOfficialLevelKey.setAsOfD(getAsOfD());
        rDSCreditCurveOfficialLevelKey.setValidD(getValidD());
        rDSCreditCurveOfficialLevelKey.setModelMajorVersion(modelMajorVersion);
        rDSCreditCurveOfficialLevelKey.setModelMinorVersion(modelMinorVersion);
        rDSCreditCurveOfficialLevelKey.setBatchJobId(getBatchJobId());
        rDSCreditCurveOfficialLevelKey.setSrcSys(srcSys);
        rDSCreditCurveOfficialLevelKey.setPubUserID(pubUserID);
        rDSCreditCurveOfficialLevelKey.setIPAddress(iPAddress);
        rDSCreditCurveOfficialLevelKey.setCrvI(crvI);
        rDSCreditCurveOfficialLevelKey.setCrvLvlTyp(crvLvlTyp);
        rDSCreditCurveOfficialLevelKey.setSnapN(snapN);
        rDSCreditCurveOfficialLevelKey.setCrvShrtC(crvShrtC);
        return rDSCreditCurveOfficialLevelKey;
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The superclass reads its part first, so the block order here must mirror toData.
        super.fromData(input);
        int length = 0;
        try {
            // Pauses key rebuilding so the three setters in v1_0fromData do not build intermediate
            // keys. The finally block restores the flag even when a read throws.
            updateCompositeKeyFlag = false;

            // Only zero is tested. Zero ends reading with all later fields at their defaults; any
            // other value is followed by that block's data.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return; // allows for empty objects
            }
            v1_0fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return; // allows for empty objects
            }
            v1_1fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return; // allows for empty objects
            }
            v2_0fromData(input);

            // Passes to the helper anything written after the three known blocks.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            updateCompositeKeyFlag = true;
            // Runs once, so the key reflects whichever identity fields were read, or their
            // defaults if reading stopped at the first block.
            updateCompositeKey();
        }
    }

    /**
     * The field order is the wire format and must match v1_0toData exactly, including each child
     * count followed by that many child records.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input));
        setCrvI(DataSerializer.readPrimitiveLong(input));
        setCrvLvlTyp(DataSerializerHelper.readString(input));
        setSnapN(DataSerializerHelper.readString(input));
        setEODSnapI(DataSerializer.readPrimitiveLong(input));
        setEODSnapVer(DataSerializer.readPrimitiveLong(input));
        setCrvShrtC(DataSerializerHelper.readString(input));
        setCrvStaleF(DataSerializerHelper.readString(input));
        setCrvStaleDesc(DataSerializerHelper.readString(input));
        int crCrvOfficialLvlSize = DataSerializerHelper.readInt(input);
        for(int i=0; i < crCrvOfficialLvlSize; i++) {
            // Children are created as inner instances of this record and added under the key their
            // fromData built; equal keys in the stream collapse into one entry.
            CreditCurveOfficialLevelImpl value = new CreditCurveOfficialLevelImpl();
            value.fromData(input);
            setCrCrvOfficialLvl(value);
        }
        int snapAddlAttribSize = DataSerializerHelper.readInt(input);
        for(int i=0; i < snapAddlAttribSize; i++) {
            SnapAdditionAttributeImpl value = new SnapAdditionAttributeImpl();
            value.fromData(input);
            setSnapAddlAttrib(value);
        }
    }

    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        // lstUpdUser is the only field in block 1.1, so in the stream it comes after all child
        // records.
        setLstUpdUser(DataSerializerHelper.readString(input));
    }

    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Block 2.0 holds only what the base class reads, and it pairs with baseCrossVersionToData
        // in v2_0toData.
        baseCrossVersionFromData(input);
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        // Writes the superclass part, then each version block through its own bulk stream, closing
        // each stream before the next block starts.
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_1toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        // Closes the record after the three blocks.
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveLong(crvI, output);
        DataSerializerHelper.writeString(crvLvlTyp, output);
        DataSerializerHelper.writeString(snapN, output);
        DataSerializer.writePrimitiveLong(eODSnapI, output);
        DataSerializer.writePrimitiveLong(eODSnapVer, output);
        DataSerializerHelper.writeString(crvShrtC, output);
        DataSerializerHelper.writeString(crvStaleF, output);
        DataSerializerHelper.writeString(crvStaleDesc, output);
        // The size precedes the children so the reader knows how many child records follow. Each
        // child writes its own block and end flag inside this block.
        DataSerializerHelper.writeInt(crCrvOfficialLvlMap.size(), output);
        Collection<RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel> crCrvOfficialLvlvalues = crCrvOfficialLvlMap.values();
        for( RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel crCrvOfficialLvlvalue : crCrvOfficialLvlvalues ) {
            ((CreditCurveOfficialLevelImpl)crCrvOfficialLvlvalue).toData(output);
        }
        DataSerializerHelper.writeInt(snapAddlAttribMap.size(), output);
        Collection<RDSCreditCurveOfficialLevel.SnapAdditionAttribute> snapAddlAttribvalues = snapAddlAttribMap.values();
        for( RDSCreditCurveOfficialLevel.SnapAdditionAttribute snapAddlAttribvalue : snapAddlAttribvalues ) {
            ((SnapAdditionAttributeImpl)snapAddlAttribvalue).toData(output);
        }
    }

    private void v1_1toData(DataOutput output) throws IOException {
        // Must stay in its own block after block 1.0; moving it would shift every later read in
        // fromData.
        DataSerializerHelper.writeString(lstUpdUser, output);
    }

    private void v2_0toData(DataOutput output) throws IOException {
        // Writes the base class's shared fields as the last known block.
        baseCrossVersionToData(output);
    }

    /**
     * Called by Java serialization; the compositeKey is rebuilt from the deserialized identity
     * fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // transient flag is false after deserialization; re-enable key maintenance
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    /**
     * Index 0 counts this record, index 1 the level entries and index 2 the snap attributes. For
     * example, 3 levels and no attributes give [1, 3, 0].
     */
    public int[] getEntityCount() {
        int[] counts = new int[3];
        counts[0] = 1;
        counts[1] = crCrvOfficialLvlMap.size();
        counts[2] = snapAddlAttribMap.size();
        return counts;
    }


	/**
	 * Inner class: the super call binds each instance to its outer record, so instances must be
	 * created through an outer object, as v1_0fromData does. Its key joins four identity fields
	 * with '^'.
	 */
	public class CreditCurveOfficialLevelImpl extends AbstractRDSModel.AbstractMultiEntryField 
	                                          implements RDSCreditCurveOfficialLevel.CreditCurveOfficialLevel, DataSerializable {	
	    private static final long serialVersionUID = 1L;
	
	    private transient boolean updateCompositeKeyFlag = true;
	    private transient String compositeKey;
	
	    protected CreditCurveOfficialLevelImpl() { super(RDSCreditCurveOfficialLevelImpl.this); }
	    /**
	     * Builds the key from the four identity fields; the remaining fields keep their defaults
	     * until set.
	     */
	    public CreditCurveOfficialLevelImpl(long crvLvlValD, String crvTenorTyp, String crvTenor, String crvLvlTag) {
	        super(RDSCreditCurveOfficialLevelImpl.this);
	        this.crvLvlValD = crvLvlValD;
	        this.crvTenorTyp = crvTenorTyp;
	        this.crvTenor = crvTenor;
	        this.crvLvlTag = crvLvlTag;
	        updateCompositeKey();
	    }
	
	    private void updateCompositeKey() {
	        if(updateCompositeKeyFlag) {
	        // Example: crvLvlValD 100, crvTenorTyp "Y", crvTenor "5Y" and crvLvlTag "T" give
	        // "100^Y^5Y^T".
	        compositeKey = "" + crvLvlValD + '^' + crvTenorTyp + '^' + crvTenor + '^' + crvLvlTag;
	        }
	    }
	
	    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	        in.defaultReadObject();
	        // transient flag is false after deserialization; re-enable key maintenance
	        updateCompositeKeyFlag = true;
	        updateCompositeKey();
	    }
	
	    /**
	     * Returns the stored string, which is rebuilt by the setters, readObject and fromData, not
	     * on each call.
	     */
	    public String getKey() { return compositeKey; }
	
	    /**
	     * Checks only the four key fields; bid, ask, roll and comment may stay at NaN or their
	     * other defaults.
	     */
	    public boolean isValid() {
	        return (crvLvlValD != Long.MIN_VALUE
	                && crvTenorTyp != RDSObject.NULL_STRING 
	                && crvTenor != RDSObject.NULL_STRING 
	                && crvLvlTag != RDSObject.NULL_STRING );
	    }
	
	    private long crvLvlValD = Long.MIN_VALUE;
	    private String crvTenorTyp = RDSObject.NULL_STRING /* length=1 */;
	    private String crvTenor = RDSObject.NULL_STRING /* length=12 */;
	    private String crvLvlTag = RDSObject.NULL_STRING /* length=10 */;
	    /**
	     * NaN marks an unset double here, and objectAsString prints it as null.
	     */
	    private double crvBid = Double.NaN;
	    private double crvAsk = Double.NaN;
	    private String crvRollTyp = RDSObject.NULL_STRING /* length=50 */;
	    private long crvRollD = Long.MIN_VALUE;
	    private double crvLvlMatYrFrctn = Double.NaN;
	    private String crvLvlCommnt = RDSObject.NULL_STRING /* length=200 */;
	
	    public long getCrvLvlValD() { return crvLvlValD; }
	    public void setCrvLvlValD(long crvLvlValD) { this.crvLvlValD = crvLvlValD; updateCompositeKey(); }
	
	    public String getCrvTenorTyp() { return crvTenorTyp; }
	    public void setCrvTenorTyp(String crvTenorTyp) { this.crvTenorTyp = crvTenorTyp; updateCompositeKey(); }
	
	    public String getCrvTenor() { return crvTenor; }
	    public void setCrvTenor(String crvTenor) { this.crvTenor = crvTenor; updateCompositeKey(); }
	
	    public String getCrvLvlTag() { return crvLvlTag; }
	    public void setCrvLvlTag(String crvLvlTag) { this.crvLvlTag = crvLvlTag; updateCompositeKey(); }
	
	    public double getCrvBid() { return crvBid; }
	    public void setCrvBid(double crvBid) { this.crvBid = crvBid; }
	
	    public double getCrvAsk() { return crvAsk; }
	    public void setCrvAsk(double crvAsk) { this.crvAsk = crvAsk; }
	
	    public String getCrvRollTyp() { return crvRollTyp; }
	    public void setCrvRollTyp(String crvRollTyp) { this.crvRollTyp = crvRollTyp; }
	
	    public long getCrvRollD() { return crvRollD; }
	    public void setCrvRollD(long crvRollD) { this.crvRollD = crvRollD; }
	
	    public double getCrvLvlMatYrFrctn() { return crvLvlMatYrFrctn; }
	    public void setCrvLvlMatYrFrctn(double crvLvlMatYrFrctn) { this.crvLvlMatYrFrctn = crvLvlMatYrFrctn; }
	
	    public String getCrvLvlCommnt() { return crvLvlCommnt; }
	    public void setCrvLvlCommnt(String crvLvlCommnt) { this.crvLvlCommnt = crvLvlCommnt; }
	
	    /**
	     * Key fields over their limits (1, 12 and 10 characters) throw. crvRollTyp and
	     * crvLvlCommnt are logged and cut to 50 and 200 characters.
	     */
	    public void fitAllStringLengths() {
	        if( crvTenorTyp != null && crvTenorTyp.length() > 1 ){
	            throw new IllegalStateException( "length is too long message for " + getClass().getName() + ".crvTenorTyp" );
	        }
	        if( crvTenor != null && crvTenor.length() > 12 ){
	            throw new IllegalStateException( "length is too long message for " + getClass().getName() + ".crvTenor" );
	        }
	        if( crvLvlTag != null && crvLvlTag.length() > 10 ){
	            throw new IllegalStateException( "length is too long message for " + getClass().getName() + ".crvLvlTag" );
	        }
	        if( crvRollTyp != null && crvRollTyp.length() > 50 ) {
	            logger.error( "String length exceeded for " + getClass().getName() + ".crvRollTyp" + ": expected ["+ 50 +"] got "+ crvRollTyp + "[" + crvRollTyp.length() + "]" );
	            crvRollTyp = crvRollTyp.substring(0, 50);
	        }
	        if( crvLvlCommnt != null && crvLvlCommnt.length() > 200 ) {
	            logger.error( "String length exceeded for " + getClass().getName() + ".crvLvlCommnt" + ": expected ["+ 200 +"] got "+ crvLvlCommnt + "[" + crvLvlCommnt.length() + "]" );
	            crvLvlCommnt = crvLvlCommnt.substring(0, 200);
	        }
	    }
	
	    public String objectAsString() {
	        StringBuilder buf = new StringBuilder();
	        buf.append("*key: [").append(getKey()).append("]\n");
	        // Unlike the parent's dates, only Long.MIN_VALUE prints as null here; 0 prints as a
	        // Date.
	        buf.append("*"); buf.append("crvLvlValD").append(": [").append(crvLvlValD == Long.MIN_VALUE ? "null" : new Date(crvLvlValD)).append(" (").append(crvLvlValD).append(")]\n");
	        buf.append("*"); buf.append("crvTenorTyp").append(": [").append(crvTenorTyp == RDSObject.NULL_STRING ? "null" : crvTenorTyp).append("]\n");
	        buf.append("*"); buf.append("crvTenor").append(": [").append(crvTenor == RDSObject.NULL_STRING ? "null" : crvTenor).append("]\n");
	        buf.append("*"); buf.append("crvLvlTag").append(": [").append(crvLvlTag == RDSObject.NULL_STRING ? "null" : crvLvlTag).append("]\n");
	        buf.append("crvBid").append(": [").append(Double.isNaN(crvBid) ? "null" : crvBid).append("]\n");
	        buf.append("crvAsk").append(": [").append(Double.isNaN(crvAsk) ? "null" : crvAsk).append("]\n");
	        buf.append("crvRollTyp").append(": [").append(crvRollTyp == RDSObject.NULL_STRING ? "null" : crvRollTyp).append("]\n");
	        buf.append("crvRollD").append(": [").append(crvRollD == Long.MIN_VALUE ? "null" : new Date(crvRollD)).append(" (").append(crvRollD).append(")]\n");
	        buf.append("crvLvlMatYrFrctn").append(": [").append(Double.isNaN(crvLvlMatYrFrctn) ? "null" : crvLvlMatYrFrctn).append("]\n");
	        buf.append("crvLvlCommnt").append(": [").append(crvLvlCommnt == RDSObject.NULL_STRING ? "null" : crvLvlCommnt).append("]\n");
	        return buf.toString();
	    }
	
	    /**
	     * Only one version block is known. A zero leading int leaves every field at its default,
	     * and the key is still rebuilt in finally.
	     */
	    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	        int length = 0;
	        try {
	            updateCompositeKeyFlag = false;
	
	            length = DataSerializerHelper.readInt(input);
	            if (length == 0) {
	                return; // allows for empty objects
	            }
	            v1_0fromData(input);
	
	            // Passes to the helper anything after the 1.0 block.
	            DataSerializerHelper.skipFutureVersion(input);
	        } finally {
	            // Rebuilds the key once after all four key fields are read, or from their defaults
	            // if reading stopped early.
	            updateCompositeKeyFlag = true;
	            updateCompositeKey();
	        }
	    }
	
	    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	        // Must match the order in v1_0toData.
	        setCrvLvlValD(DataSerializer.readPrimitiveLong(input));
	        setCrvTenorTyp(DataSerializerHelper.readString(input));
	        setCrvTenor(DataSerializerHelper.readString(input));
	        setCrvLvlTag(DataSerializerHelper.readString(input));
	        setCrvBid(DataSerializer.readPrimitiveDouble(input));
	        setCrvAsk(DataSerializer.readPrimitiveDouble(input));
	        setCrvRollTyp(DataSerializerHelper.readString(input));
	        setCrvRollD(DataSerializer.readPrimitiveLong(input));
	        setCrvLvlMatYrFrctn(DataSerializer.readPrimitiveDouble(input));
	        setCrvLvlCommnt(DataSerializerHelper.readString(input));
	    }
	
	    /**
	     * Writes one block and then the end flag. The parent writes these records inside its own
	     * block 1.0, so a layout change here shifts every later read in the parent.
	     */
	    public void toData(DataOutput output) throws IOException {
	        BulkDataOutputStream bulkOutput = null;
	        bulkOutput = DataSerializerHelper.getBulkOutput(output);
	        v1_0toData(bulkOutput);
	        bulkOutput.close();
	
	        DataSerializerHelper.writeEndFlag(output);
	    }
	
	    private void v1_0toData(DataOutput output) throws IOException {
	        DataSerializer.writePrimitiveLong(crvLvlValD, output);
	        DataSerializerHelper.writeString(crvTenorTyp, output);
	        DataSerializerHelper.writeString(crvTenor, output);
	        DataSerializerHelper.writeString(crvLvlTag, output);
	        DataSerializer.writePrimitiveDouble(crvBid, output);
	        DataSerializer.writePrimitiveDouble(crvAsk, output);
	        DataSerializerHelper.writeString(crvRollTyp, output);
	        DataSerializer.writePrimitiveLong(crvRollD, output);
	        DataSerializer.writePrimitiveDouble(crvLvlMatYrFrctn, output);
	        DataSerializerHelper.writeString(crvLvlCommnt, output);
	    }
	
	
	}
	/**
	 * Keyed by snapAddlAttribKey alone. Unlike the level entry, it keeps no stored key field and
	 * builds the key string on each getKey call.
	 */
	public class SnapAdditionAttributeImpl extends AbstractRDSModel.AbstractMultiEntryField 
	                                       implements RDSCreditCurveOfficialLevel.SnapAdditionAttribute, DataSerializable {

	    private static final long serialVersionUID = 1L;
	
	    protected SnapAdditionAttributeImpl() { super(RDSCreditCurveOfficialLevelImpl.this); }
	    public SnapAdditionAttributeImpl(String snapAddlAttribKey) {
	        super(RDSCreditCurveOfficialLevelImpl.this);
	        this.snapAddlAttribKey = snapAddlAttribKey;
	    }
	
	    /**
	     * String concatenation turns a null attribute key into "null" instead of throwing.
	     */
	    public String getKey() { return  "" + snapAddlAttribKey; }
	
	    public boolean isValid() {
	        // Valid only once the key has left the NULL_STRING sentinel; the value is not checked.
	        return (snapAddlAttribKey != RDSObject.NULL_STRING
	               );
	    }
	
	    private String snapAddlAttribKey = RDSObject.NULL_STRING /* length=32 */;
	    private String snapAddlAttribValue = RDSObject.NULL_STRING /* length=500 */;
	
	    public String getSnapAddlAttribKey() { return snapAddlAttribKey; }
	    /**
	     * No key rebuild is needed because getKey reads the field directly. An entry already in
	     * the parent map still stays filed under the key it had when added.
	     */
	    public void setSnapAddlAttribKey(String snapAddlAttribKey) { this.snapAddlAttribKey = snapAddlAttribKey;  }
	
	    public String getSnapAddlAttribValue() { return snapAddlAttribValue; }
	    public void setSnapAddlAttribValue(String snapAddlAttribValue) { this.snapAddlAttribValue = snapAddlAttribValue; }
	
	    /**
	     * A key over 32 characters throws. A value over 500 characters is logged and cut, so 600
	     * characters become the first 500.
	     */
	    public void fitAllStringLengths() {
	        if( snapAddlAttribKey != null && snapAddlAttribKey.length() > 32 ){
	            throw new IllegalStateException( "length is too long message for " + getClass().getName() + ".snapAddlAttribKey" );
	        }
	        if( snapAddlAttribValue != null && snapAddlAttribValue.length() > 500 ) {
	            logger.error( "String length exceeded for " + getClass().getName() + ".snapAddlAttribValue" + ": expected ["+ 500 +"] got "+ snapAddlAttribValue + "[" + snapAddlAttribValue.length() + "]" );
	            snapAddlAttribValue = snapAddlAttribValue.substring(0, 500);
	        }
	    }
	
	    public String objectAsString() {
	        StringBuilder buf = new StringBuilder();
	        buf.append("*key: [").append(getKey()).append("]\n");
	        buf.append("*");
	        buf.append("snapAddlAttribKey").append(": [").append(snapAddlAttribKey == RDSObject.NULL_STRING ? "null" : snapAddlAttribKey).append("]\n");
	        buf.append("snapAddlAttribValue").append(": [").append(snapAddlAttribValue == RDSObject.NULL_STRING ? "null" : snapAddlAttribValue).append("]\n");
	        return buf.toString();
	    }
	
	    /**
	     * Reads a leading int. Zero leaves both fields at their defaults; otherwise the 1.0 block
	     * is read and anything after it is passed to skipFutureVersion.
	     */
	    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	        int length = 0;
	        try {
	
	            length = DataSerializerHelper.readInt(input);
	            if (length == 0) {
	                return; // allows for empty objects
	            }
	            v1_0fromData(input);
	
	            DataSerializerHelper.skipFutureVersion(input);
	        } finally {
	        }
	    }
	
	    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	        // The key is read before the value, matching v1_0toData.
	        setSnapAddlAttribKey(DataSerializerHelper.readString(input));
	        setSnapAddlAttribValue(DataSerializerHelper.readString(input));
	    }
	
	    /**
	     * Writes a single block followed by the end flag, matching the layout fromData expects.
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
