/*
 * Holds one credit curve snapshot as a time-series model value: scalar fields plus two keyed
 * collections of nested entries, level rows and extra snapshot attributes, each stored under the
 * entry's own key. Setting the curve id, level type or snap name rebuilds a transient composite
 * identifier. toData writes the superclass data, then a 1.0 block and a 1.1 block each through a
 * bulk output from DataSerializerHelper, then an end flag. fromData reads the same order, reading
 * an int before each block and stopping early when it is zero. The nested entry classes serialize
 * themselves the same way inside the 1.0 block, and isValid checks dates, identifier fields and
 * every nested entry.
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
*
* This is an implentation class for the
* <p>Title: RDSCreditCurveOfficialLevel</p>
* <p>Description: This is a container for the market data describing a credit curve   </p>
*/

public class RDSCreditCurveOfficialLevelImpl extends AbstractRDSTimeSeriesModelValue implements  RDSCreditCurveOfficialLevel
{
    private static final Logger logger = Logger.getLogger(RDSCreditCurveOfficialLevelImpl.class);

    /**
     * Stamps the inherited version fields with this class's constants, so a fresh instance reports
     * model version 1.1 before any data is loaded.
     */
    public RDSCreditCurveOfficialLevelImpl() {
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;

    }

    /** Major version of this model value */
    public static final int MODEL_MAJOR_VERSION = 1;

    /** Minor version of this model value */
    public static final int MODEL_MINOR_VERSION = 1;

    private static final long serialVersionUID = 1L;

    /**
     * Level rows keyed by each row's getKey() at insert time; a second row with the same key
     * replaces the first, and the synchronized wrapper makes each single get, put or remove
     * atomic.
     */
    private Map<String,CreditCurveOfficialLevel> crCrvOfficialLvlMap =
                   Collections.synchronizedMap(new HashMap<String,CreditCurveOfficialLevel>(2));

    /**
     * Returns null when no row is stored under the key.
     */
    public CreditCurveOfficialLevel getCrCrvOfficialLvl(String key)
    {
        return crCrvOfficialLvlMap.get(key);
    }

    /**
     * A null argument is ignored. The key is read once here, so changing a row's key fields after
     * inserting it leaves it stored under its old key.
     */
    public void setCrCrvOfficialLvl(CreditCurveOfficialLevel crCrvOfficialLvl)
    {
        if(crCrvOfficialLvl != null)
        {
            crCrvOfficialLvlMap.put(crCrvOfficialLvl.getKey(),crCrvOfficialLvl);
        }
    }

    /**
     * Returns a copied set, so adding to or removing from the result leaves the map unchanged.
     */
    public Set<Map.Entry<String, CreditCurveOfficialLevel>> entriesCrCrvOfficialLvl()
    {
        return new HashSet<Map.Entry<String, CreditCurveOfficialLevel>>(crCrvOfficialLvlMap.entrySet());
    }

    public Set<String> keysCrCrvOfficialLvl()
    {
        return new HashSet<String>(crCrvOfficialLvlMap.keySet());
    }

    public Collection<CreditCurveOfficialLevel> valuesCrCrvOfficialLvl()
    {
        return new ArrayList<CreditCurveOfficialLevel>(crCrvOfficialLvlMap.values());
    }

    /**
     * Removes whatever row is stored under the argument's current key, which need not be the same
     * object as the argument; null is ignored.
     */
    public void removeCrCrvOfficialLvl(CreditCurveOfficialLevel crCrvOfficialLvl)
    {
        if(crCrvOfficialLvl != null)
        {
            crCrvOfficialLvlMap.remove(crCrvOfficialLvl.getKey());
        }
    }


    /**
     * Extra snapshot attributes keyed by the attribute key string, with the same
     * replace-on-duplicate and copy-on-read behaviour as the level rows.
     */
    private Map<String,SnapAdditionAttribute> snapAddlAttribMap =
                   Collections.synchronizedMap(new HashMap<String,SnapAdditionAttribute>(2));

    public SnapAdditionAttribute getSnapAddlAttrib(String key)
    {
        return snapAddlAttribMap.get(key);
    }

    public void setSnapAddlAttrib(SnapAdditionAttribute snapAddlAttrib)
    {
        if(snapAddlAttrib != null)
        {
            snapAddlAttribMap.put(snapAddlAttrib.getKey(),snapAddlAttrib);
        }
    }

    public Set<Map.Entry<String, SnapAdditionAttribute>> entriesSnapAddlAttrib()
    {
        return new HashSet<Map.Entry<String, SnapAdditionAttribute>>(snapAddlAttribMap.entrySet());
    }

    public Set<String> keysSnapAddlAttrib()
    {
        return new HashSet<String>(snapAddlAttribMap.keySet());
    }

    public Collection<SnapAdditionAttribute> valuesSnapAddlAttrib()
    {
        return new ArrayList<SnapAdditionAttribute>(snapAddlAttribMap.values());
    }

    /**
     * Removes by the argument's key, so a different object with an equal key removes the stored
     * one.
     */
    public void removeSnapAddlAttrib(SnapAdditionAttribute snapAddlAttrib)
    {
        if(snapAddlAttrib != null)
        {
            snapAddlAttribMap.remove(snapAddlAttrib.getKey());
        }
    }

    /**
     * Not written by Java serialization, so readObject, fromData and the three identifier setters
     * each rebuild it.
     */
    private transient String compositeKey;

    /**
     * Returns null on a new instance until setCrvI, setCrvLvlTyp, setSnapN, fromData or readObject
     * has run.
     */
    public String getIdentifier() {
        return compositeKey;
    }

    /**
     * Fails on a negative as-of or valid date, on any unset identifier field, or on the first
     * invalid nested entry. An empty map adds no failures, so a snapshot with no rows can still be
     * valid.
     */
    public boolean isValid()
    {
        if (getAsOfD() < 0 || getValidD() < 0)
        {
            return false;
        }
        // Strings are compared by reference, so only the NULL_STRING sentinel instance counts as
        // unset; an equal string that is a different object passes.
        if((this.crvI == Long.MIN_VALUE)||(this.crvLvlTyp == NULL_STRING)||(this.snapN == NULL_STRING))
        {
            return false;
        }

        Collection<CreditCurveOfficialLevel> crCrvOfficialLvlValues = crCrvOfficialLvlMap.values();
        for(CreditCurveOfficialLevel v : crCrvOfficialLvlValues) {
            if(!v.isValid()) {
                return false;
            }
        }
        Collection<SnapAdditionAttribute> snapAddlAttribValues = snapAddlAttribMap.values();
        for(SnapAdditionAttribute v : snapAddlAttribValues) {
            if(!v.isValid()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Joins the three identifier fields with "^"; for example crvI 42, crvLvlTyp "X" and snapN "S"
     * give "42^X^S".
     */
    private void updateCompositeKey() {
        compositeKey =  new StringBuilder().append( crvI ).append( "^" ).append( crvLvlTyp ).append( "^" ).append( snapN ).toString();
    }

    /**
     * Long.MIN_VALUE and NULL_STRING mark a field as unset; objectAsString prints "null" for them
     * and isValid rejects them in the identifier fields.
     */
    private String actionC = NULL_STRING;
    private long crvI = Long.MIN_VALUE;
    private String crvLvlTyp = NULL_STRING;
    private String snapN = NULL_STRING;
    private long eODSnapI = Long.MIN_VALUE;
    private long eODSnapVer = Long.MIN_VALUE;
    private String crvShrtC = NULL_STRING;
    private String crvStaleF = NULL_STRING;
    private String crvStaleDesc = NULL_STRING;
    private String lstUpdUser = NULL_STRING;

    static
    {
        // Registers a factory with GemFire under class id 37 so DataSerializer can create an empty
        // instance before calling fromData; the id has to match between writer and reader.
        Instantiator.register(new Instantiator(RDSCreditCurveOfficialLevelImpl.class, 37) {public DataSerializable newInstance() { return new RDSCreditCurveOfficialLevelImpl(); }});}

    public String getActionC()
    {
        return actionC;
    }

    public void setActionC(String actionC)
    {
        this.actionC = actionC;
    }

    public long getCrvI()
    {
        return crvI;
    }

    /**
     * This and the next two key setters rebuild the composite identifier; the other setters do not
     * touch it.
     */
    public void setCrvI(long crvI)
    {
        this.crvI = crvI;
        updateCompositeKey();
    }

    public String getCrvLvlTyp()
    {
        return crvLvlTyp;
    }

    public void setCrvLvlTyp(String crvLvlTyp)
    {
        this.crvLvlTyp = crvLvlTyp;
        updateCompositeKey();
    }

    public String getSnapN()
    {
        return snapN;
    }

    public void setSnapN(String snapN)
    {
        this.snapN = snapN;
        updateCompositeKey();
    }

    public long getEODSnapI()
    {
        return eODSnapI;
    }

    public void setEODSnapI(long eODSnapI)
    {
        this.eODSnapI = eODSnapI;
    }

    public long getEODSnapVer()
    {
        return eODSnapVer;
    }

    public void setEODSnapVer(long eODSnapVer)
    {
        this.eODSnapVer = eODSnapVer;
    }

    public String getCrvShrtC()
    {
        return crvShrtC;
    }

    public void setCrvShrtC(String crvShrtC)
    {
        this.crvShrtC = crvShrtC;
    }

    public String getCrvStaleF()
    {
        return crvStaleF;
    }

    public void setCrvStaleF(String crvStaleF)
    {
        this.crvStaleF = crvStaleF;
    }

    public String getCrvStaleDesc()
    {
        return crvStaleDesc;
    }

    public void setCrvStaleDesc(String crvStaleDesc)
    {
        this.crvStaleDesc = crvStaleDesc;
    }

    public String getLstUpdUser()
    {
        return lstUpdUser;
    }

    public void setLstUpdUser(String lstUpdUser)
    {
        this.lstUpdUser = lstUpdUser;
    }



    /**
     * Casts each entry to the inner Impl class, so a map holding another implementation of the
     * interfaces would throw ClassCastException here. Both nested methods have empty bodies, so
     * the call changes nothing.
     */
    public void fitAllStringLengths()
    {
        Iterator<CreditCurveOfficialLevel> crCrvOfficialLvlIter = crCrvOfficialLvlMap.values().iterator();
        while(crCrvOfficialLvlIter.hasNext())
        {
            ((CreditCurveOfficialLevelImpl)crCrvOfficialLvlIter.next()).fitAllStringLengths();
        }
        Iterator<SnapAdditionAttribute> snapAddlAttribIter = snapAddlAttribMap.values().iterator();
        while(snapAddlAttribIter.hasNext())
        {
            ((SnapAdditionAttributeImpl)snapAddlAttribIter.next()).fitAllStringLengths();
        }
    }

    /**
     * Builds a multi-line dump, one "name: [value]" line per field; a leading "*" marks the three
     * identifier fields, and each nested entry's own dump follows between section markers.
     */
    public String objectAsString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": ["); buf.append(getRDSI()).append("]\n");
        buf.append("identifier").append(": ["); buf.append(getIdentifier()).append("]\n");
        // A date is shown only when it is above zero, so 0 prints as "null (0)" while 1000 prints
        // as the Date followed by "(1000)".
        buf.append("asOfD").append(": ["); buf.append((getAsOfD() > 0  ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": ["); buf.append((getValidD() > 0  ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": ["); buf.append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": ["); buf.append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": ["); buf.append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": ["); buf.append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": ["); buf.append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": ["); buf.append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        buf.append("*");buf.append("crvI").append( ": [" ); buf.append(crvI == Long.MIN_VALUE ? "null" : crvI).append("]\n");
        buf.append("*");buf.append("crvLvlTyp").append( ": [" ); buf.append(crvLvlTyp == NULL_STRING ? "null" : crvLvlTyp).append("]\n");
        buf.append("*");buf.append("snapN").append( ": [" ); buf.append(snapN == NULL_STRING ? "null" : snapN).append("]\n");
        buf.append("eODSnapI").append( ": [" ); buf.append(eODSnapI == Long.MIN_VALUE ? "null" : eODSnapI).append("]\n");
        buf.append("eODSnapVer").append( ": [" ); buf.append(eODSnapVer == Long.MIN_VALUE ? "null" : eODSnapVer).append("]\n");
        buf.append("crvShrtC").append( ": [" ); buf.append(crvShrtC == NULL_STRING ? "null" : crvShrtC).append("]\n");
        buf.append("crvStaleF").append( ": [" ); buf.append(crvStaleF == NULL_STRING ? "null" : crvStaleF).append("]\n");
        buf.append("crvStaleDesc").append( ": [" ); buf.append(crvStaleDesc == NULL_STRING ? "null" : crvStaleDesc).append("]\n");
        buf.append("lstUpdUser").append( ": [" ); buf.append(lstUpdUser == NULL_STRING ? "null" : lstUpdUser).append("]\n");
        buf.append( "==  crCrvOfficialLvl entries ==\n" );
        Collection<CreditCurveOfficialLevel> values = crCrvOfficialLvlMap.values();
        for(CreditCurveOfficialLevel v : values) {
            buf.append( v.objectAsString() );
        }
        buf.append( "== crCrvOfficialLvl ==\n" );
        buf.append( "==  snapAddlAttrib entries ==\n" );
        Collection<SnapAdditionAttribute> values1 = snapAddlAttribMap.values();
        for(SnapAdditionAttribute v : values1) {
            buf.append( v.objectAsString() );
        }
        buf.append( "== snapAddlAttrib ==\n" );

        return buf.toString();

    }


    /**
     * Copies the base fields, the three identifier fields and crvShrtC into a key object; the
     * snapshot ids, stale fields, actionC, lstUpdUser and both maps are not carried over.
     */
    public RDSModel getCacheKey()
    {
        RDSCreditCurveOfficialLevelKey rDSCreditCurveOfficialLevelKey = new RDSCreditCurveOfficialLevelKey();
        rDSCreditCurveOfficialLevelKey.setRDSI(getRDSI());
        rDSCreditCurveOfficialLevelKey.setAsOfD(getAsOfD());
        rDSCreditCurveOfficialLevelKey.setValidD(getValidD());
        rDSCreditCurveOfficialLevelKey.setModelMajorVersion(modelMajorVersion);
        rDSCreditCurveOfficialLevelKey.setModelMinorVersion(modelMinorVersion);
        rDSCreditCurveOfficialLevelKey.setSrcSys(srcSys);
        rDSCreditCurveOfficialLevelKey.setPubUserID(pubUserID);
        rDSCreditCurveOfficialLevelKey.setIPAddress(iPAddress);
        rDSCreditCurveOfficialLevelKey.setCrvI(crvI);
        rDSCreditCurveOfficialLevelKey.setCrvLvlTyp(crvLvlTyp);
        rDSCreditCurveOfficialLevelKey.setSnapN(snapN);
        rDSCreditCurveOfficialLevelKey.setCrvShrtC(crvShrtC);
        return rDSCreditCurveOfficialLevelKey;
    }

    /**
     * Reads in the order toData writes: superclass data, then a length before each known block. A
     * zero length ends the read and leaves the later fields at their defaults.
     */
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // no version prop in topmost model -- folded into modelMajorVersion
        super.fromData(input);

        int length = 0;
        try {
            //RDSCreditCurveOfficialLevelImpl members processing
            length = DataSerializerHelper.readInt(input);
            // A zero first length leaves every field of this class at its default, although the
            // finally block still rebuilds the identifier.
            if(length == 0)
            {
                return;
            }
            v1_0fromData(input);


            // A zero here means only the 1.0 block was present, so lstUpdUser keeps its default.
            length = DataSerializerHelper.readInt(input);
            if(length == 0)
            {
                return;
            }
            v1_1fromData(input);


            // Reached only after both known blocks were read; the early returns above skip this
            // call.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on early return and on exception, so the identifier matches whatever fields
            // were set before the read stopped.
            updateCompositeKey();
        }
    }

    /**
     * Field order must match v1_0toData exactly, since nothing in the stream names the fields.
     * Going through the setters rebuilds the identifier and keys each nested entry.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
    {
        //set version data
        setActionC(DataSerializerHelper.readString(input));
        setCrvI(DataSerializer.readPrimitiveLong(input));
        setCrvLvlTyp(DataSerializerHelper.readString(input));
        setSnapN(DataSerializerHelper.readString(input));
        setEODSnapI(DataSerializer.readPrimitiveLong(input));
        setEODSnapVer(DataSerializer.readPrimitiveLong(input));
        setCrvShrtC(DataSerializerHelper.readString(input));
        setCrvStaleF(DataSerializerHelper.readString(input));
        setCrvStaleDesc(DataSerializerHelper.readString(input));

        // A count, then that many serialized rows; rows that decode to the same key collapse to
        // the last one read.
        int crCrvOfficialLvlSize = DataSerializerHelper.readInt(input);
        for( int i = 0; i < crCrvOfficialLvlSize; i++ )
        {
            // The nested class is not static, so this row is bound to this outer instance.
            CreditCurveOfficialLevelImpl value = new CreditCurveOfficialLevelImpl();
            value.fromData(input);
            setCrCrvOfficialLvl(value);
        }

        int snapAddlAttribSize = DataSerializerHelper.readInt(input);
        for( int i = 0; i < snapAddlAttribSize; i++ )
        {
            SnapAdditionAttributeImpl value = new SnapAdditionAttributeImpl();
            value.fromData(input);
            setSnapAddlAttrib(value);
        }

    }

    private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException
    {
        //set version data
        setLstUpdUser(DataSerializerHelper.readString(input));

    }


    /**
     * Write order is superclass data, the 1.0 block, the 1.1 block, then the end flag, which is
     * the order fromData expects.
     */
    public void toData(DataOutput output) throws IOException
    {

        // no version prop in topmost model -- folded into modelMajorVersion

        super.toData(output);

        BulkDataOutputStream bulkOutput = null;

        //RDSCreditCurveOfficialLevelImpl members processing
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        // Each bulk output is closed before the next is opened, so the two blocks stay separate in
        // the output.
        bulkOutput.close();


        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_1toData(bulkOutput);
        bulkOutput.close();


        // Ends this object's data after its known blocks.
        DataSerializerHelper.writeEndFlag(output);

    }


    /**
     * Writes the same fields in the same order that v1_0fromData reads them; lstUpdUser is not
     * here and goes in the 1.1 block.
     */
    private void v1_0toData(DataOutput output) throws IOException
    {
        //set version data
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveLong(crvI, output);
        DataSerializerHelper.writeString(crvLvlTyp, output);
        DataSerializerHelper.writeString(snapN, output);
        DataSerializer.writePrimitiveLong(eODSnapI, output);
        DataSerializer.writePrimitiveLong(eODSnapVer, output);
        DataSerializerHelper.writeString(crvShrtC, output);
        DataSerializerHelper.writeString(crvStaleF, output);
        DataSerializerHelper.writeString(crvStaleDesc, output);

        // Writes the map size, then each row's own toData. The cast assumes every stored row is
        // the inner Impl class.
        DataSerializerHelper.writeInt(crCrvOfficialLvlMap.size(), output);
        Collection<CreditCurveOfficialLevel> crCrvOfficialLvlvalues = crCrvOfficialLvlMap.values();
        for( CreditCurveOfficialLevel crCrvOfficialLvlvalue : crCrvOfficialLvlvalues )
        {
            ((CreditCurveOfficialLevelImpl)crCrvOfficialLvlvalue).toData(output);
        }

        DataSerializerHelper.writeInt(snapAddlAttribMap.size(), output);
        Collection<SnapAdditionAttribute> snapAddlAttribvalues = snapAddlAttribMap.values();
        for( SnapAdditionAttribute snapAddlAttribvalue : snapAddlAttribvalues )
        {
            ((SnapAdditionAttributeImpl)snapAddlAttribvalue).toData(output);
        }

    }

    /**
     * Holds only lstUpdUser. A field added later has to go in a new block after this one so
     * readers of the existing layout still line up.
     */
    private void v1_1toData(DataOutput output) throws IOException
    {
        //set version data
        DataSerializerHelper.writeString(lstUpdUser, output);

    }


    /**
     * A non-static inner class: each level row holds a reference to its outer snapshot. Its key
     * joins four fields and is cached in a transient string.
     */
    public class CreditCurveOfficialLevelImpl extends AbstractRDSModel.AbstractMultiEntryField implements CreditCurveOfficialLevel, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        /**
         * Used by fromData; the key stays null until a key setter or fromData runs, so the outer
         * map would store such a row under null.
         */
        protected CreditCurveOfficialLevelImpl()
        {
            super();
        }

        public CreditCurveOfficialLevelImpl(long crvLvlValD, String crvTenorTyp, String crvTenor, String crvLvlTag) {
            super();
            this.crvLvlValD = crvLvlValD;
            this.crvTenorTyp = crvTenorTyp;
            this.crvTenor = crvTenor;
            this.crvLvlTag = crvLvlTag;

            updateCompositeKey();
        }

        private transient String compositeKey;

        private void updateCompositeKey() {
            // For example crvLvlValD 1000, crvTenorTyp "T", crvTenor "5Y" and crvLvlTag "A" give
            // "1000^T^5Y^A".
            compositeKey =  new StringBuilder().append( crvLvlValD ).append( "^" ).append( crvTenorTyp ).append( "^" ).append( crvTenor ).append( "^" ).append( crvLvlTag ).toString();
        }

        /**
         * Rebuilds the transient key that default Java deserialization leaves null.
         */
        private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            in.defaultReadObject();
            updateCompositeKey();
        }

        public String getKey() {
            return compositeKey;
        }

        /**
         * Only the four key fields are required; bid, ask, roll fields and comment may stay unset.
         */
        public boolean isValid()
        {

            if((this.crvLvlValD == Long.MIN_VALUE) ||
                (this.crvTenorTyp == RDSObject.NULL_STRING) ||
                (this.crvTenor == RDSObject.NULL_STRING) ||
                (this.crvLvlTag == RDSObject.NULL_STRING)
            )
            {
                return false;
            }

            return true;
        }

        private long crvLvlValD = Long.MIN_VALUE;
        private String crvTenorTyp = RDSObject.NULL_STRING;
        private String crvTenor = RDSObject.NULL_STRING;
        private String crvLvlTag = RDSObject.NULL_STRING;
        /**
         * NaN marks an unset double; objectAsString prints these as "null".
         */
        private double crvBid = Double.NaN;
        private double crvAsk = Double.NaN;
        private String crvRollTyp = RDSObject.NULL_STRING;
        private long crvRollD = Long.MIN_VALUE;
        private double crvLvlMatYrFrctn = Double.NaN;
        private String crvLvlCommnt = RDSObject.NULL_STRING;


        public long getCrvLvlValD()
        {
            return crvLvlValD;
        }

        public void setCrvLvlValD(long crvLvlValD)
        {
            this.crvLvlValD = crvLvlValD;
            updateCompositeKey();
        }

        public String getCrvTenorTyp()
        {
            return crvTenorTyp;
        }

        public void setCrvTenorTyp(String crvTenorTyp)
        {
            this.crvTenorTyp = crvTenorTyp;
            updateCompositeKey();
        }

        public String getCrvTenor()
        {
            return crvTenor;
        }

        public void setCrvTenor(String crvTenor)
        {
            this.crvTenor = crvTenor;
            updateCompositeKey();
        }

        public String getCrvLvlTag()
        {
            return crvLvlTag;
        }

        public void setCrvLvlTag(String crvLvlTag)
        {
            this.crvLvlTag = crvLvlTag;
            updateCompositeKey();
        }

        public double getCrvBid()
        {
            return crvBid;
        }

        public void setCrvBid(double crvBid)
        {
            this.crvBid = crvBid;
        }

        public double getCrvAsk()
        {
            return crvAsk;
        }

        public void setCrvAsk(double crvAsk)
        {
            this.crvAsk = crvAsk;
        }

        public String getCrvRollTyp()
        {
            return crvRollTyp;
        }

        public void setCrvRollTyp(String crvRollTyp)
        {
            this.crvRollTyp = crvRollTyp;
        }

        public long getCrvRollD()
        {
            return crvRollD;
        }

        public void setCrvRollD(long crvRollD)
        {
            this.crvRollD = crvRollD;
        }

        public double getCrvLvlMatYrFrctn()
        {
            return crvLvlMatYrFrctn;
        }

        public void setCrvLvlMatYrFrctn(double crvLvlMatYrFrctn)
        {
            this.crvLvlMatYrFrctn = crvLvlMatYrFrctn;
        }

        public String getCrvLvlCommnt()
        {
            return crvLvlCommnt;
        }

        public void setCrvLvlCommnt(String crvLvlCommnt)
        {
            this.crvLvlCommnt = crvLvlCommnt;
        }



        public void fitAllStringLengths()
        {
        }

        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();


            buf.append("*key").append( ": [" ); buf.append(getKey()).append("]\n");
            buf.append("*");
            // Unlike the outer dump, a date here is shown whenever it is not Long.MIN_VALUE, so 0
            // prints as the epoch Date with "(0)".
            buf.append("crvLvlValD").append( ": [" ); buf.append(crvLvlValD == Long.MIN_VALUE ? "null" : new Date(crvLvlValD)).append(" (").append(crvLvlValD).append(")]\n");
            buf.append("*");
            buf.append("crvTenorTyp").append( ": [" ); buf.append(crvTenorTyp == NULL_STRING ? "null" : crvTenorTyp).append("]\n");
            buf.append("*");
            buf.append("crvTenor").append( ": [" ); buf.append(crvTenor == NULL_STRING ? "null" : crvTenor).append("]\n");
            buf.append("*");
            buf.append("crvLvlTag").append( ": [" ); buf.append(crvLvlTag == NULL_STRING ? "null" : crvLvlTag).append("]\n");
            buf.append("crvBid").append( ": [" ); buf.append(Double.isNaN(crvBid) ? "null" : crvBid).append("]\n");
            buf.append("crvAsk").append( ": [" ); buf.append(Double.isNaN(crvAsk) ? "null" : crvAsk).append("]\n");
            buf.append("crvRollTyp").append( ": [" ); buf.append(crvRollTyp == NULL_STRING ? "null" : crvRollTyp).append("]\n");
            buf.append("crvRollD").append( ": [" ); buf.append(crvRollD == Long.MIN_VALUE ? "null" : new Date(crvRollD)).append(" (").append(crvRollD).append(")]\n");
            buf.append("crvLvlMatYrFrctn").append( ": [" ); buf.append(Double.isNaN(crvLvlMatYrFrctn) ? "null" : crvLvlMatYrFrctn).append("]\n");
            buf.append("crvLvlCommnt").append( ": [" ); buf.append(crvLvlCommnt == NULL_STRING ? "null" : crvLvlCommnt).append("]\n");


            return buf.toString();

        }

        /**
         * Reads one length-prefixed 1.0 block; a zero length leaves every field at its default,
         * and the finally block rebuilds the key in every case.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                //CreditCurveOfficialLevelImpl members processing
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                    return;
                }
                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);
            } finally {
                updateCompositeKey();
            }
        }

        /**
         * Order must match v1_0toData. The key setters each rebuild the key, so it ends up
         * complete after the fourth read.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            //set version data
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
         * Writes no superclass data, so fromData must not read any; the layout is one bulk block
         * and then the end flag.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            //CreditCurveOfficialLevelImpl members processing
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();



            DataSerializerHelper.writeEndFlag(output);

        }


        private void v1_0toData(DataOutput output) throws IOException
        {
            //set version data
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
     * Also a non-static inner class. Its key is the attribute key alone and is computed on each
     * call rather than cached.
     */
    public class SnapAdditionAttributeImpl extends AbstractRDSModel.AbstractMultiEntryField implements SnapAdditionAttribute, DataSerializable
    {
        private static final long serialVersionUID = 1L;

        protected SnapAdditionAttributeImpl()
        {
            super();
        }

        public SnapAdditionAttributeImpl(String snapAddlAttribKey) {
            super();
            this.snapAddlAttribKey = snapAddlAttribKey;
        }

        /**
         * The concatenation turns a null key into the string "null", so that value can be stored
         * in the outer map.
         */
        public String getKey() {
            return "" + snapAddlAttribKey;
        }

        public boolean isValid()
        {

            // Reference comparison, so only the NULL_STRING sentinel instance counts as unset.
            if((this.snapAddlAttribKey == RDSObject.NULL_STRING)
            )
            {
                return false;
            }

            return true;
        }

        private String snapAddlAttribKey = RDSObject.NULL_STRING;
        private String snapAddlAttribValue = RDSObject.NULL_STRING;


        public String getSnapAddlAttribKey()
        {
            return snapAddlAttribKey;
        }

        public void setSnapAddlAttribKey(String snapAddlAttribKey)
        {
            this.snapAddlAttribKey = snapAddlAttribKey;
        }

        public String getSnapAddlAttribValue()
        {
            return snapAddlAttribValue;
        }

        public void setSnapAddlAttribValue(String snapAddlAttribValue)
        {
            this.snapAddlAttribValue = snapAddlAttribValue;
        }



        public void fitAllStringLengths()
        {
        }

        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();


            buf.append("*key").append( ": [" ); buf.append(getKey()).append("]\n");
            buf.append("*");
            buf.append("snapAddlAttribKey").append( ": [" ); buf.append(snapAddlAttribKey == NULL_STRING ? "null" : snapAddlAttribKey).append("]\n");
            buf.append("snapAddlAttribValue").append( ": [" ); buf.append(snapAddlAttribValue == NULL_STRING ? "null" : snapAddlAttribValue).append("]\n");


            return buf.toString();

        }

        /**
         * There is no cached key to rebuild, so the finally block is empty; a zero length leaves
         * both fields at their defaults.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                //SnapAdditionAttributeImpl members processing
                length = DataSerializerHelper.readInt(input);
                if(length == 0)
                {
                    return;
                }
                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);
            } finally {
            }
        }

        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            //set version data
            setSnapAddlAttribKey(DataSerializerHelper.readString(input));
            setSnapAddlAttribValue(DataSerializerHelper.readString(input));

        }


        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;

            //SnapAdditionAttributeImpl members processing
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();



            DataSerializerHelper.writeEndFlag(output);

        }


        /**
         * Key then value, in the order v1_0fromData reads them.
         */
        private void v1_0toData(DataOutput output) throws IOException
        {
            //set version data
            DataSerializerHelper.writeString(snapAddlAttribKey, output);
            DataSerializerHelper.writeString(snapAddlAttribValue, output);

        }
    }

    /**
     * Rebuilds the transient identifier after default Java deserialization, which does not restore
     * it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
}
