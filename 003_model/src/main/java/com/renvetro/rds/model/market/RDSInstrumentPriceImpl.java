/*
 * Holds one instrument price record as a cacheable model: scalar fields plus two keyed collections
 * of child records, one of curve levels and one of extra snapshot attributes. Setters for the four
 * key fields rebuild a caret-joined identifier. That rebuild is switched off while fromData reads
 * a stream and run once at the end. toData writes three blocks in fixed order (version 1 fields
 * and children, base-class cross-version data, then the 2.1 fields) and an end flag. fromData
 * reads them back in the same order and stops early when a block's length is zero. Each child
 * class has its own key, validity check, length limits and single-block serialization.
 */
package com.renvetro.rds.model.market;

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

public class RDSInstrumentPriceImpl extends AbstractRDSTimeSeriesModelValue implements RDSInstrumentPrice {
    private static final Logger logger = Logger.getLogger(RDSInstrumentPriceImpl.class);

    /**
     * These two numbers match the three data blocks written by toData (version 1, 2.0 and 2.1), so
     * adding a block goes together with raising them.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 1;
    private static final long serialVersionUID = 1L;

    
    /**
     * The version values are stamped here and not in field initializers, so each new instance,
     * including one made by the registered Instantiator before fromData, starts out marked as
     * version 2.1.
     */
    public RDSInstrumentPriceImpl () {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }
    
    /**
     * Curve-level children are keyed by each child's getKey() at the moment it is put in, so a
     * child's key fields must be set before it is added; later changes to them do not move the map
     * entry. The map is synchronized per call, and the starting capacity of 2 assumes few entries.
     */
    private Map<String, InstrmCrvLvl> instrmCrvLvlMap = Collections.synchronizedMap(new HashMap<String, InstrmCrvLvl>(2));

    public InstrmCrvLvl getInstrmCrvLvl(String key) {
        return instrmCrvLvlMap.get(key);
    }

    /**
     * A null argument is ignored. A child whose key equals an existing one replaces that entry
     * rather than adding a second.
     */
    public void setInstrmCrvLvl(InstrmCrvLvl instrmCrvLvl) {
        if (instrmCrvLvl != null) {
          instrmCrvLvlMap.put(instrmCrvLvl.getKey(), instrmCrvLvl);
        }
    }

    /**
     * Returns a new set, so adding to it or removing from it leaves the map unchanged, and later
     * map changes do not show up in it.
     */
    public Set<Map.Entry<String, InstrmCrvLvl>> entriesInstrmCrvLvl() {
        return new HashSet<Map.Entry<String, InstrmCrvLvl>>(instrmCrvLvlMap.entrySet());
    }

    public Set<String> keysInstrmCrvLvl() {
        return new HashSet<String>(instrmCrvLvlMap.keySet());
    }

    public Collection<InstrmCrvLvl> valuesInstrmCrvLvl() {
        return new ArrayList<InstrmCrvLvl>(instrmCrvLvlMap.values());
    }

    /**
     * Removal goes by the argument's current key, so any object that yields the same key removes
     * the stored entry, whether or not it is that stored object.
     */
    public void removeInstrmCrvLvl(InstrmCrvLvl instrmCrvLvl) {
        if (instrmCrvLvl != null) {
          instrmCrvLvlMap.remove(instrmCrvLvl.getKey());
        }
    }

    /**
     * Extra snapshot attributes follow the same rules as the curve-level map: they are keyed by
     * getKey() at insertion time, null is ignored on set and remove, and the accessor methods
     * below return copies.
     */
    private Map<String, SnapAdditionAttribute> snapAddlAttribMap = Collections.synchronizedMap(new HashMap<String, SnapAdditionAttribute>(2));

    public SnapAdditionAttribute getSnapAddlAttrib(String key) {
        return snapAddlAttribMap.get(key);
    }

    public void setSnapAddlAttrib(SnapAdditionAttribute snapAddlAttrib) {
        if (snapAddlAttrib != null) {
          snapAddlAttribMap.put(snapAddlAttrib.getKey(), snapAddlAttrib);
        }
    }

    public Set<Map.Entry<String, SnapAdditionAttribute>> entriesSnapAddlAttrib() {
        return new HashSet<Map.Entry<String, SnapAdditionAttribute>>(snapAddlAttribMap.entrySet());
    }

    public Set<String> keysSnapAddlAttrib() {
        return new HashSet<String>(snapAddlAttribMap.keySet());
    }

    public Collection<SnapAdditionAttribute> valuesSnapAddlAttrib() {
        return new ArrayList<SnapAdditionAttribute>(snapAddlAttribMap.values());
    }

    public void removeSnapAddlAttrib(SnapAdditionAttribute snapAddlAttrib) {
        if (snapAddlAttrib != null) {
          snapAddlAttribMap.remove(snapAddlAttrib.getKey());
        }
    }

    /**
     * This field is transient, so Java serialization does not carry it; readObject and fromData
     * rebuild it from the four key fields. It stays consistent only while those fields change
     * through their setters.
     */
    private transient String compositeKey;
    public String getIdentifier() {
        return compositeKey;
    }

    /**
     * A record is valid only if both dates are non-negative, the four key fields are no longer at
     * their unset defaults, and every child in both maps is valid; an empty map therefore passes.
     * The string checks use reference equality with the sentinel, so only the sentinel object
     * itself counts as unset.
     */
    public boolean isValid() {
        if (getAsOfD() < 0 || getValidD() < 0) return false;
        if (instrmI == Long.MIN_VALUE || instrmLvlTyp == NULL_STRING || owner == NULL_STRING || snapN == NULL_STRING) return false;

        Collection<InstrmCrvLvl> instrmCrvLvlValues = instrmCrvLvlMap.values(); 
        for (InstrmCrvLvl v : instrmCrvLvlValues) {
            if (!v.isValid()) return false;
        }

        Collection<SnapAdditionAttribute> snapAddlAttribValues = snapAddlAttribMap.values(); 
        for (SnapAdditionAttribute v : snapAddlAttribValues) {
            if (!v.isValid()) return false;
        }

        return true;
    }

    /**
     * This is transient, so after plain Java deserialization it reads false until readObject sets
     * it back to true. fromData clears it so that each key setter it calls leaves the identifier
     * alone.
     */
    private transient boolean updateCompositeKeyFlag = true;
    private void updateCompositeKey() {
        if (updateCompositeKeyFlag) {
            // For example, instrmI 42, instrmLvlTyp "MID", owner "DESK" and snapN "EOD" give
            // "42^MID^DESK^EOD". A key field still at its default is joined as whatever that
            // default prints as.
            compositeKey = "" + instrmI + "^" + instrmLvlTyp + "^" + owner + "^" + snapN;
        }
    }

    /**
     * Each field starts at a marker meaning unset: the shared string sentinel for text,
     * Long.MIN_VALUE for longs and NaN for doubles. isValid and objectAsString test for exactly
     * these markers.
     */
    private String actionC = NULL_STRING;
    private long instrmI = Long.MIN_VALUE;
    private String instrmTyp = NULL_STRING;
    private String instrmLvlTyp = NULL_STRING;
    private String owner = NULL_STRING;
    private String snapN = NULL_STRING;
    private long eODSnapI = Long.MIN_VALUE;
    private long eODSnapVer = Long.MIN_VALUE;
    private String shrtC = NULL_STRING;
    private String staleF = NULL_STRING;
    private String staleDesc = NULL_STRING;
    private String lstUpdUser = NULL_STRING;
    private String isOfficialF = NULL_STRING;
    private String mSQF = NULL_STRING;
    /**
     * betaFactor and matrixID belong to the 2.1 block. When a stream ends before that block they
     * keep these defaults.
     */
    private double betaFactor = Double.NaN;
    private String matrixID = NULL_STRING;

    // register the model for serialization
    static {
        // Registers a factory with GemFire under this class and the given id, so the data
        // serializer can build an empty instance and then call fromData on it. The registration
        // runs once, when the class loads.
        Instantiator.register(new Instantiator(RDSInstrumentPriceImpl.class, 33) {
            @Override 
            public DataSerializable newInstance() {
                return new RDSInstrumentPriceImpl ();
            }
        }, false);
    }

    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public long getInstrmI() {
        return instrmI;
    }

    /**
     * Only the four fields that make up the identifier call updateCompositeKey. Other setters,
     * such as setInstrmTyp below, leave the identifier unchanged.
     */
    public void setInstrmI(long instrmI) {
        this.instrmI = instrmI;

        updateCompositeKey();
    }

    public String getInstrmTyp() {
        return instrmTyp;
    }

    public void setInstrmTyp(String instrmTyp) {
        this.instrmTyp = instrmTyp;
    }

    public String getInstrmLvlTyp() {
        return instrmLvlTyp;
    }

    public void setInstrmLvlTyp(String instrmLvlTyp) {
        this.instrmLvlTyp = instrmLvlTyp;

        updateCompositeKey();
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;

        updateCompositeKey();
    }

    public String getSnapN() {
        return snapN;
    }

    public void setSnapN(String snapN) {
        this.snapN = snapN;

        updateCompositeKey();
    }

    public long getEODSnapI() {
        return eODSnapI;
    }

    public void setEODSnapI(long eODSnapI) {
        this.eODSnapI = eODSnapI;
    }

    public long getEODSnapVer() {
        return eODSnapVer;
    }

    public void setEODSnapVer(long eODSnapVer) {
        this.eODSnapVer = eODSnapVer;
    }

    public String getShrtC() {
        return shrtC;
    }

    public void setShrtC(String shrtC) {
        this.shrtC = shrtC;
    }

    public String getStaleF() {
        return staleF;
    }

    public void setStaleF(String staleF) {
        this.staleF = staleF;
    }

    public String getStaleDesc() {
        return staleDesc;
    }

    public void setStaleDesc(String staleDesc) {
        this.staleDesc = staleDesc;
    }

    public String getLstUpdUser() {
        return lstUpdUser;
    }

    public void setLstUpdUser(String lstUpdUser) {
        this.lstUpdUser = lstUpdUser;
    }

    public String getIsOfficialF() {
        return isOfficialF;
    }

    public void setIsOfficialF(String isOfficialF) {
        this.isOfficialF = isOfficialF;
    }

    public String getMSQF() {
        return mSQF;
    }

    public void setMSQF(String mSQF) {
        this.mSQF = mSQF;
    }
    public double getBetaFactor() {
        return betaFactor;
    }
    public void setBetaFactor(double betaFactor) {
        this.betaFactor = betaFactor;
    }

    public String getMatrixID() {
        return matrixID;
    }

    public void setMatrixID(String matrixID) {
        this.matrixID = matrixID;
    }
    

    /**
     * Checks that each string is no longer than its limit; the numbers here fix the widths of the
     * stored values. Any parent field over its limit throws IllegalStateException at the first
     * violation, before the children are checked. Both maps must hold the Impl classes, because
     * the values are cast to them.
     */
    public void fitAllStringLengths() {
        if (actionC != null && actionC.length() > 4) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".actionC");
        if (instrmTyp != null && instrmTyp.length() > 20) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".instrmTyp");
        if (instrmLvlTyp != null && instrmLvlTyp.length() > 5) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".instrmLvlTyp");
        if (owner != null && owner.length() > 10) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".owner");
        if (snapN != null && snapN.length() > 32) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".snapN");
        if (shrtC != null && shrtC.length() > 20) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".shrtC");
        if (staleF != null && staleF.length() > 3) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".staleF");
        if (staleDesc != null && staleDesc.length() > 500) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".staleDesc");
        if (lstUpdUser != null && lstUpdUser.length() > 20) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".lstUpdUser");
        if (isOfficialF != null && isOfficialF.length() > 1) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".isOfficialF");
        if (mSQF != null && mSQF.length() > 1) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".mSQF");
        if (matrixID != null && matrixID.length() > 100) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".matrixID");

        // Child checks can shorten some child strings in place, such as rollTyp, commnt and
        // attribute values, or throw for their key fields, so this call may change the children.
        Iterator<InstrmCrvLvl> instrmCrvLvlIter = instrmCrvLvlMap.values().iterator();
        while (instrmCrvLvlIter.hasNext()) {
            ((InstrmCrvLvlImpl)instrmCrvLvlIter.next()).fitAllStringLengths(); 
        }

        Iterator<SnapAdditionAttribute> snapAddlAttribIter = snapAddlAttribMap.values().iterator();
        while (snapAddlAttribIter.hasNext()) {
            ((SnapAdditionAttributeImpl)snapAddlAttribIter.next()).fitAllStringLengths(); 
        }
    }
    
    /**
     * Builds a line-per-field dump. A leading asterisk marks the key fields, and any field still
     * at its unset marker prints as "null".
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Dates are turned into Date text only when positive; 0 or a negative value prints "null",
        // while the raw number is still shown in parentheses.
        buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        // Long.MIN_VALUE is the unset marker for instrmI, so an instrument number that was never
        // set prints as "null" and not as that large negative value.
        buf.append("*"); buf.append("instrmI").append(": [").append(instrmI == Long.MIN_VALUE ? "null" : instrmI).append("]\n");
        buf.append("instrmTyp").append(": [").append(instrmTyp == NULL_STRING ? "null" : instrmTyp).append("]\n");
        buf.append("*"); buf.append("instrmLvlTyp").append(": [").append(instrmLvlTyp == NULL_STRING ? "null" : instrmLvlTyp).append("]\n");
        buf.append("*"); buf.append("owner").append(": [").append(owner == NULL_STRING ? "null" : owner).append("]\n");
        buf.append("*"); buf.append("snapN").append(": [").append(snapN == NULL_STRING ? "null" : snapN).append("]\n");
        buf.append("eODSnapI").append(": [").append(eODSnapI == Long.MIN_VALUE ? "null" : eODSnapI).append("]\n");
        buf.append("eODSnapVer").append(": [").append(eODSnapVer == Long.MIN_VALUE ? "null" : eODSnapVer).append("]\n");
        buf.append("shrtC").append(": [").append(shrtC == NULL_STRING ? "null" : shrtC).append("]\n");
        buf.append("staleF").append(": [").append(staleF == NULL_STRING ? "null" : staleF).append("]\n");
        buf.append("staleDesc").append(": [").append(staleDesc == NULL_STRING ? "null" : staleDesc).append("]\n");
        buf.append("lstUpdUser").append(": [").append(lstUpdUser == NULL_STRING ? "null" : lstUpdUser).append("]\n");
        buf.append("isOfficialF").append(": [").append(isOfficialF == NULL_STRING ? "null" : isOfficialF).append("]\n");
        buf.append("mSQF").append(": [").append(mSQF == NULL_STRING ? "null" : mSQF).append("]\n");
        buf.append("betaFactor").append(": [").append(Double.isNaN(betaFactor) ? "null" : betaFactor).append("]\n");
        buf.append("matrixID").append(": [").append(matrixID == NULL_STRING ? "null" : matrixID).append("]\n");

        // Each child appends its own block between an opening and a closing marker line, so an
        // empty map still yields the two marker lines.
        buf.append("==  instrmCrvLvl entries ==\n");
        Collection<InstrmCrvLvl> values = instrmCrvLvlMap.values();
        for (Iterator<InstrmCrvLvl> iter = values.iterator(); iter.hasNext();) {
          InstrmCrvLvl v = (InstrmCrvLvl)iter.next();
          buf.append(v.objectAsString());
        }
        buf.append("== instrmCrvLvl ==\n");
        buf.append("==  snapAddlAttrib entries ==\n");
        Collection<SnapAdditionAttribute> values1 = snapAddlAttribMap.values();
        for (Iterator<SnapAdditionAttribute> iter = values1.iterator(); iter.hasNext();) {
          SnapAdditionAttribute v = (SnapAdditionAttribute)iter.next();
          buf.append(v.objectAsString());
        }
        buf.append("== snapAddlAttrib ==\n");

        return buf.toString();
    }

    /**
     * Builds a separate key object from the base fields, the four identifier fields, eODSnapI,
     * shrtC, isOfficialF and actionC. instrmTyp, eODSnapVer, the stale fields, lstUpdUser, mSQF,
     * betaFactor, matrixID and the children are not copied.
     */
    public RDSModel getCacheKey() {
        RDSInstrumentPriceKey rDSInstrumentPriceKey = new RDSInstrumentPriceKey();
        rDSInstrumentPriceKey.setRDSI(getRDSI());
        rDSInstrumentPriceKey.setAsOfD(getAsOfD());
        rDSInstrumentPriceKey.setValidD(getValidD());
        rDSInstrumentPriceKey.setModelMajorVersion(modelMajorVersion);
        rDSInstrumentPriceKey.setModelMinorVersion(modelMinorVersion);
        rDSInstrumentPriceKey.setBatchJobId(getBatchJobId());
        rDSInstrumentPriceKey.setSrcSys(srcSys);
        rDSInstrumentPriceKey.setPubUserID(pubUserID);
        rDSInstrumentPriceKey.setIPAddress(iPAddress);
        rDSInstrumentPriceKey.setInstrmI(instrmI);
        rDSInstrumentPriceKey.setInstrmLvlTyp(instrmLvlTyp);
        rDSInstrumentPriceKey.setOwner(owner);
        rDSInstrumentPriceKey.setSnapN(snapN);
        rDSInstrumentPriceKey.setEODSnapI(eODSnapI);
        rDSInstrumentPriceKey.setShrtC(shrtC);
        rDSInstrumentPriceKey.setIsOfficialF(isOfficialF);
        rDSInstrumentPriceKey.setActionC(actionC);
        return rDSInstrumentPriceKey;
    }

    /**
     * The superclass reads its own part first, mirroring toData. After that, each block is
     * preceded by an int; zero means the writer stopped before that block, so the fields of that
     * block and all later ones keep their defaults.
     */
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);

        int length = 0;
        try {
            // Clearing the flag keeps the key setters in v1_0fromData from rebuilding the
            // identifier four times from half-read fields.
            updateCompositeKeyFlag = false;
       
            // version 1 fields
            length = DataSerializerHelper.readInt(input);
            // For example, a stream whose first length is zero returns here with no fields set.
            // The finally block still runs and builds the identifier from the defaults.
            if (length == 0) {
                return;
            }
            v1_0fromData(input);
            
            // version 2.0 fields
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v2_0fromData(input);

            // version 2.1 fields
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            // This is the last block this class knows. Whatever follows it is passed to
            // skipFutureVersion, so the stream position ends past this object's data.
            v2_1fromData(input);
           
            // skip any future version records
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // This runs on early returns and on exceptions too, so the flag is always restored and
            // the identifier matches whatever fields were read, even partial ones.
            updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
    }
    
    // version 1 fields
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Reads fields in exactly the order v1_0toData writes them; any change to one list must be
        // made to the other, or every following field is misread.
        setActionC(DataSerializerHelper.readString(input));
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

        // Each child count is followed by that many child records, each read by the child's own
        // fromData. A count of zero adds nothing.
        int instrmCrvLvlSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < instrmCrvLvlSize; ++i) {
            InstrmCrvLvlImpl value = new InstrmCrvLvlImpl();
            value.fromData(input);
            // Children are put in by key, so two records in the stream with the same key leave
            // only the later one.
            setInstrmCrvLvl(value);
        }
        int snapAddlAttribSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < snapAddlAttribSize; ++i) {
            SnapAdditionAttributeImpl value = new SnapAdditionAttributeImpl();
            value.fromData(input);
            setSnapAddlAttrib(value);
        }
    }
    
    // version 2.0 delegates
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The 2.0 block belongs entirely to the base class, and it must stay paired with
        // baseCrossVersionToData.
        baseCrossVersionFromData(input);
    }

    // version 2.1 fields
    private void v2_1fromData(DataInput input) throws IOException, ClassNotFoundException {
        // A double followed by a string, matching the order in v2_1toData.
        setBetaFactor(DataSerializer.readPrimitiveDouble(input));
        setMatrixID(DataSerializerHelper.readString(input));
    }
    
    /**
     * Writes the superclass part, then three blocks, each through its own bulk stream that is
     * closed before the next one opens, then an end flag. The block order must match fromData; a
     * new block goes after the 2.1 one, so readers that stop at 2.1 still line up.
     */
    public void toData(DataOutput output) throws IOException {    
        super.toData(output);
        
        BulkDataOutputStream bulkOutput = null;

        // version 1 fields
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // If the bulk stream is not closed here, the next block's content would not follow it
        // correctly on the output.
        v1_0toData(bulkOutput);
        bulkOutput.close();
        
        // version 2.0 delegates
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        // version 2.1 fields
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_1toData(bulkOutput);
        bulkOutput.close();

        // Marks the end of this object's blocks for the reader.
        DataSerializerHelper.writeEndFlag(output);
    }
    
    // version 1 fields
    private void v1_0toData(DataOutput output) throws IOException {
        // Writes the version 1 field order that v1_0fromData reads. Each map is written as its
        // size followed by each child's own toData.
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
        // The size is taken before iterating, so the map must not change during this write, or the
        // count and the number of children written would differ.
        DataSerializerHelper.writeInt(instrmCrvLvlMap.size(), output);
        Collection<InstrmCrvLvl> instrmCrvLvlvalues = instrmCrvLvlMap.values(); 
        for (InstrmCrvLvl instrmCrvLvlvalue : instrmCrvLvlvalues) {
            ((InstrmCrvLvlImpl)instrmCrvLvlvalue).toData(output);
        }
        DataSerializerHelper.writeInt(snapAddlAttribMap.size(), output);
        Collection<SnapAdditionAttribute> snapAddlAttribvalues = snapAddlAttribMap.values(); 
        for (SnapAdditionAttribute snapAddlAttribvalue : snapAddlAttribvalues) {
            ((SnapAdditionAttributeImpl)snapAddlAttribvalue).toData(output);
        }
    }
    
    // version 2.0 delegates
    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

    // version 2.1 fields
    private void v2_1toData(DataOutput output) throws IOException {
        // betaFactor is written even when it is NaN; the reader gets NaN back, and that value is
        // the field's unset marker.
        DataSerializer.writePrimitiveDouble(betaFactor, output);
        DataSerializerHelper.writeString(matrixID, output);
    }
        
    /**
     * Restores the transient flag, which Java deserialization leaves false, and then rebuilds the
     * transient identifier from the restored fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    /**
     * Returns three counts: index 0 is always 1 for this record, index 1 is the curve-level count
     * and index 2 is the attribute count. An empty record gives {1, 0, 0}.
     */
    public int[] getEntityCount() {
        int[] counts = new int[3];
        counts[0] = 1;
        counts[1] = instrmCrvLvlMap.size();
        counts[2] = snapAddlAttribMap.size();
        return counts;
    }

 
    /**
     * A non-static inner class, so each instance is bound to the enclosing price record, which its
     * constructors pass to the superclass. Its key is built from valD, tenorTyp, tenor and tag.
     */
    public class InstrmCrvLvlImpl extends AbstractRDSModel.AbstractMultiEntryField implements InstrmCrvLvl, DataSerializable {
        private static final long serialVersionUID = 1L;

        /**
         * The outer fromData creates children through this constructor. The key stays null until a
         * key setter or fromData builds it.
         */
        protected InstrmCrvLvlImpl() {
            super(RDSInstrumentPriceImpl.this);
        }

/**
 * Assigns the four key fields directly and builds the key once, instead of through four setter
 * calls.
 */
public InstrmCrvLvlImpl(String valD,
String tenorTyp,
String tenor,
String tag
) {
    super(RDSInstrumentPriceImpl.this);
            this.valD = valD;
    this.tenorTyp = tenorTyp;
    this.tenor = tenor;
    this.tag = tag;
    updateCompositeKey();
}
/**
 * As in the outer class, both fields are transient. The key is rebuilt after Java deserialization
 * and at the end of fromData.
 */
private transient String compositeKey;
        private transient boolean updateCompositeKeyFlag = true;
        private void updateCompositeKey() {
            if (updateCompositeKeyFlag) {
                // For example, valD "20240131", tenorTyp "M", tenor "3M" and tag "BENCH" give
                // "20240131^M^3M^BENCH".
                compositeKey = "" + valD + "^" + tenorTyp + "^" + tenor + "^" + tag;
            }
        }

        /**
         * Restores the flag that Java deserialization leaves false, then recomputes the key.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
        public String getKey() {
            return compositeKey;
        }

        /**
         * Only the four key fields are checked. Prices, roll data and the comment may stay unset.
         */
        public boolean isValid() {
            if (valD == NULL_STRING || tenorTyp == NULL_STRING || tenor == NULL_STRING || tag == NULL_STRING) return false;


            return true;
        }
        private String valD = NULL_STRING;
private String tenorTyp = NULL_STRING;
private String tenor = NULL_STRING;
private String tag = NULL_STRING;
/**
 * bid, ask and matYrFrctn use NaN for unset, and objectAsString prints that as "null".
 */
private double bid = Double.NaN;
private double ask = Double.NaN;
private String rollTyp = NULL_STRING;
private String rollD = NULL_STRING;
private double matYrFrctn = Double.NaN;
private String commnt = NULL_STRING;


        public String getValD() {
            return valD;
        }

        public void setValD(String valD) {
            this.valD = valD;

            updateCompositeKey();
        }


        public String getTenorTyp() {
            return tenorTyp;
        }

        public void setTenorTyp(String tenorTyp) {
            this.tenorTyp = tenorTyp;

            updateCompositeKey();
        }


        public String getTenor() {
            return tenor;
        }

        public void setTenor(String tenor) {
            this.tenor = tenor;

            updateCompositeKey();
        }


        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;

            updateCompositeKey();
        }


        public double getBid() {
            return bid;
        }

        public void setBid(double bid) {
            this.bid = bid;
        }


        public double getAsk() {
            return ask;
        }

        public void setAsk(double ask) {
            this.ask = ask;
        }


        public String getRollTyp() {
            return rollTyp;
        }

        public void setRollTyp(String rollTyp) {
            this.rollTyp = rollTyp;
        }


        public String getRollD() {
            return rollD;
        }

        public void setRollD(String rollD) {
            this.rollD = rollD;
        }


        public double getMatYrFrctn() {
            return matYrFrctn;
        }

        public void setMatYrFrctn(double matYrFrctn) {
            this.matYrFrctn = matYrFrctn;
        }


        public String getCommnt() {
            return commnt;
        }

        public void setCommnt(String commnt) {
            this.commnt = commnt;
        }


        /**
         * Key fields and rollD throw when too long. rollTyp and commnt are logged and cut to their
         * limit instead, so this method can change the object.
         */
        public void fitAllStringLengths() {
            if (valD != null && valD.length() > 8) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".valD");
            if (tenorTyp != null && tenorTyp.length() > 1) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".tenorTyp");
            if (tenor != null && tenor.length() > 12) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".tenor");
            if (tag != null && tag.length() > 10) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".tag");
            // For example, a 60-character rollTyp is logged and then cut to its first 50
            // characters.
            if (rollTyp != null && rollTyp.length() > 50) {
                logger.error("String length exceeded for " + getClass().getName() + ".rollTyp" + ": expected [" + 50 + "] got " + rollTyp  + "[" + rollTyp.length() + "]");
                rollTyp = rollTyp.substring(0, 50);
            }
            if (rollD != null && rollD.length() > 8) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".rollD");
            if (commnt != null && commnt.length() > 200) {
                logger.error("String length exceeded for " + getClass().getName() + ".commnt" + ": expected [" + 200 + "] got " + commnt  + "[" + commnt.length() + "]");
                commnt = commnt.substring(0, 200);
            }
        }

        /**
         * Starts with the computed key, then the fields, with asterisks marking the four key
         * fields.
         */
        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*"); buf.append("valD").append(": [").append(valD == NULL_STRING ? "null" : valD).append("]\n");
            buf.append("*"); buf.append("tenorTyp").append(": [").append(tenorTyp == NULL_STRING ? "null" : tenorTyp).append("]\n");
            buf.append("*"); buf.append("tenor").append(": [").append(tenor == NULL_STRING ? "null" : tenor).append("]\n");
            buf.append("*"); buf.append("tag").append(": [").append(tag == NULL_STRING ? "null" : tag).append("]\n");
            buf.append("bid").append(": [").append(Double.isNaN(bid) ? "null" : bid).append("]\n");
            buf.append("ask").append(": [").append(Double.isNaN(ask) ? "null" : ask).append("]\n");
            buf.append("rollTyp").append(": [").append(rollTyp == NULL_STRING ? "null" : rollTyp).append("]\n");
            buf.append("rollD").append(": [").append(rollD == NULL_STRING ? "null" : rollD).append("]\n");
            buf.append("matYrFrctn").append(": [").append(Double.isNaN(matYrFrctn) ? "null" : matYrFrctn).append("]\n");
            buf.append("commnt").append(": [").append(commnt == NULL_STRING ? "null" : commnt).append("]\n");

            return buf.toString();
        }

        /**
         * Reads one block behind a length int; zero means no data, so the fields keep their
         * defaults. The finally block restores the flag and builds the key in every case.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                updateCompositeKeyFlag = false;
                
                // version 1 fields
                length = DataSerializerHelper.readInt(input);
                if (length == 0) {
                    return;
                }
                // Any data after version 1 is handed to skipFutureVersion, which keeps the outer
                // read aligned for the next child.
                v1_0fromData(input);
                
                // skip any future version records
                DataSerializerHelper.skipFutureVersion(input);
            } finally {
                updateCompositeKeyFlag = true;
                updateCompositeKey();
            }
        }
        // version 1 fields
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
                // The read order must match v1_0toData exactly: four key strings, two doubles, two
                // roll strings, a double, then the comment.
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
         * Writes a single version 1 block through its own bulk stream, then the end flag, which is
         * the layout fromData expects.
         */
        public void toData(DataOutput output) throws IOException {
            BulkDataOutputStream bulkOutput = null;

            // version 1 fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();

            DataSerializerHelper.writeEndFlag(output);
        }
    
        // version 1 fields
        private void v1_0toData(DataOutput output) throws IOException {
                // The key fields come first, then bid and ask. NaN values are written as they are
                // and read back as unset.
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
     * An inner class bound to the enclosing record. Its key is the attribute key alone, computed
     * fresh on each call, so it needs no cached key or rebuild flag.
     */
    public class SnapAdditionAttributeImpl extends AbstractRDSModel.AbstractMultiEntryField implements SnapAdditionAttribute, DataSerializable {
        private static final long serialVersionUID = 1L;

        protected SnapAdditionAttributeImpl() {
            super(RDSInstrumentPriceImpl.this);
        }

/**
 * The value is left at its unset marker until setSnapAddlAttribValue is called.
 */
public SnapAdditionAttributeImpl(String snapAddlAttribKey
) {
    super(RDSInstrumentPriceImpl.this);
            this.snapAddlAttribKey = snapAddlAttribKey;
}
        /**
         * Concatenating with an empty string turns the key field into its text on each call.
         * Changing snapAddlAttribKey after the object is in the map does not move its map entry.
         */
        public String getKey() {
            return "" + snapAddlAttribKey;
        }

        /**
         * Only the attribute key must be set; a value that is still unset passes.
         */
        public boolean isValid() {
            if (snapAddlAttribKey == NULL_STRING) return false;


            return true;
        }
        private String snapAddlAttribKey = NULL_STRING;
private String snapAddlAttribValue = NULL_STRING;


        public String getSnapAddlAttribKey() {
            return snapAddlAttribKey;
        }

        public void setSnapAddlAttribKey(String snapAddlAttribKey) {
            this.snapAddlAttribKey = snapAddlAttribKey;
        }


        public String getSnapAddlAttribValue() {
            return snapAddlAttribValue;
        }

        public void setSnapAddlAttribValue(String snapAddlAttribValue) {
            this.snapAddlAttribValue = snapAddlAttribValue;
        }


        /**
         * A key over 32 characters throws. A value over 500 characters is logged and cut, so a
         * 620-character value keeps its first 500 characters.
         */
        public void fitAllStringLengths() {
            if (snapAddlAttribKey != null && snapAddlAttribKey.length() > 32) throw new IllegalStateException("length is too long message for " + getClass().getName() + ".snapAddlAttribKey");
            // Truncating here means the object is changed as a side effect of the length check.
            if (snapAddlAttribValue != null && snapAddlAttribValue.length() > 500) {
                logger.error("String length exceeded for " + getClass().getName() + ".snapAddlAttribValue" + ": expected [" + 500 + "] got " + snapAddlAttribValue  + "[" + snapAddlAttribValue.length() + "]");
                snapAddlAttribValue = snapAddlAttribValue.substring(0, 500);
            }
        }

        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*"); buf.append("snapAddlAttribKey").append(": [").append(snapAddlAttribKey == NULL_STRING ? "null" : snapAddlAttribKey).append("]\n");
            buf.append("snapAddlAttribValue").append(": [").append(snapAddlAttribValue == NULL_STRING ? "null" : snapAddlAttribValue).append("]\n");

            return buf.toString();
        }

        /**
         * Reads one length-prefixed version 1 block. Zero leaves key and value at their unset
         * markers, and any later blocks are handed to skipFutureVersion.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;

            // version 1 fields
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v1_0fromData(input);

            // skip any future version records
            DataSerializerHelper.skipFutureVersion(input);
        }
        // version 1 fields
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
                // The key is read before the value, matching v1_0toData.
                setSnapAddlAttribKey(DataSerializerHelper.readString(input));
                setSnapAddlAttribValue(DataSerializerHelper.readString(input));
        }
    
        /**
         * A single block followed by the end flag, the same layout as the curve-level child.
         */
        public void toData(DataOutput output) throws IOException {
            BulkDataOutputStream bulkOutput = null;

            // version 1 fields
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();

            DataSerializerHelper.writeEndFlag(output);
        }
    
        // version 1 fields
        private void v1_0toData(DataOutput output) throws IOException {
                // The write order must stay key then value, because v1_0fromData reads them in
                // that order.
                DataSerializerHelper.writeString(snapAddlAttribKey, output);
                DataSerializerHelper.writeString(snapAddlAttribValue, output);
        }
    }
        
}
