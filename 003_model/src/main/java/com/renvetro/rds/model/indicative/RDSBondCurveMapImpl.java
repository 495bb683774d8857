/*
 * Holds one bond-curve-map record as a time-series model value: scalar fields, plus a map of
 * alternate instrument identifiers keyed by each identifier's type code. Callers fill it through
 * setters and setAltFi, and can trim strings with fitAllStringLengths and check it with isValid.
 * getCacheKey derives the lookup key, objectAsString gives a readable dump, and toData/fromData
 * move it through GemFire serialization. Serialization writes the superclass state first, then one
 * block per model version (1.0 fields and identifiers, then 2.0 cross-version data), then an end
 * flag; the reader stops early when a block length is zero and skips any later blocks.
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

public class RDSBondCurveMapImpl extends AbstractRDSTimeSeriesModelValue implements RDSBondCurveMap
{
    private static final Logger logger = Logger.getLogger(RDSBondCurveMapImpl.class);
    /**
     * Matches the literals assigned in the constructor below, which set the model version fields
     * for each new instance.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;
    public RDSBondCurveMapImpl()
    {
        modelMajorVersion = 2;
        modelMinorVersion = 0;
    }
    /**
     * Keyed by InstrumentIdentifier.getKey(), so at most one identifier per type code is kept;
     * synchronized wrapper with a small initial capacity of two.
     */
    private Map<String,RDSBondCurveMap.InstrumentIdentifier> altFiMap = Collections.synchronizedMap(new HashMap<String,RDSBondCurveMap.InstrumentIdentifier>(2));
    public RDSBondCurveMap.InstrumentIdentifier getAltFi(String key)
    {
        return (RDSBondCurveMap.InstrumentIdentifier)altFiMap.get(key);
    }
    /**
     * A null argument is ignored, and an identifier whose key is already present replaces the old
     * entry.
     */
    public void setAltFi(RDSBondCurveMap.InstrumentIdentifier altFi)
    {
        if (altFi != null)
        {
            altFiMap.put(altFi.getKey(),altFi);
        }
    }
    /**
     * Returns a new set rather than the map's own view, so adding to or removing from the result
     * does not change altFiMap.
     */
    public Set<Map.Entry<String,RDSBondCurveMap.InstrumentIdentifier>> entriesAltFi()
    {
        return new HashSet<Map.Entry<String,RDSBondCurveMap.InstrumentIdentifier>>(altFiMap.entrySet());
    }
    public Set<String> keysAltFi()
    {
        return new HashSet<String>(altFiMap.keySet());
    }
    /**
     * Copied into a new list, so the caller's collection stays fixed even if identifiers are later
     * added or removed.
     */
    public Collection<RDSBondCurveMap.InstrumentIdentifier> valuesAltFi()
    {
        return new ArrayList<RDSBondCurveMap.InstrumentIdentifier>(altFiMap.values());
    }
    /**
     * Removes by the identifier's key, so any stored identifier with the same key is removed, not
     * only this instance.
     */
    public void removeAltFi(RDSBondCurveMap.InstrumentIdentifier altFi)
    {
        if (altFi != null)
        {
            altFiMap.remove(altFi.getKey());
        }
    }
    /**
     * Built from entityI alone; an unset entityI yields the text of Integer.MIN_VALUE,
     * "-2147483648".
     */
    public String getIdentifier()
    {
        return "" + entityI;
    }
    /**
     * Valid only when both dates are non-negative, entityI has been set away from its
     * Integer.MIN_VALUE sentinel, and every alternate identifier is itself valid; an empty
     * identifier map passes.
     */
    public boolean isValid()
    {
        if ((getAsOfD() < 0L) || (getValidD() < 0L))
        {
            return false;
        }
        if (entityI == Integer.MIN_VALUE)
        {
            return false;
        }
        Collection<RDSBondCurveMap.InstrumentIdentifier> altFiValues = altFiMap.values();
        for (RDSBondCurveMap.InstrumentIdentifier v : altFiValues)
        {
            if (!v.isValid())
            {
                return false;
            }
        }
        return true;
    }
    /**
     * The NULL_STRING, Integer.MIN_VALUE and Long.MIN_VALUE initial values act as "unset" markers;
     * objectAsString prints them as "null" and isValid tests the entityI marker.
     */
    private String actionC = NULL_STRING;
    private int entityI = Integer.MIN_VALUE;
    private int crCrvId = Integer.MIN_VALUE;
    private String crCrvIsFlat = NULL_STRING;
    private String crCrvIsDflt = NULL_STRING;
    private String prcgAssmptns = NULL_STRING;
    private String stat = NULL_STRING;
    private String prcgAssmptnsCommnt = NULL_STRING;
    private long entryD = Long.MIN_VALUE;
    private String entryUsr = NULL_STRING;
    private String cUSP = NULL_STRING;
    private String iSIN = NULL_STRING;
    /**
     * Registers a factory under class id 42 so GemFire can create an empty instance, then fill it
     * through fromData, when it meets this id in a stream.
     */
    static
    {
        Instantiator.register(new Instantiator(RDSBondCurveMapImpl.class,
                                                    (byte)42)
            {public DataSerializable newInstance(){ return new RDSBondCurveMapImpl(); }},
            false);
    }
    public String getActionC()
    {
        return this.actionC;
    }
    public void setActionC(String actionC)
    {
        this.actionC = actionC;
    }
    public int getEntityI()
    {
        return this.entityI;
    }
    public void setEntityI(int entityI)
    {
        this.entityI = entityI;
    }
    public int getCrCrvId()
    {
        return this.crCrvId;
    }
    public void setCrCrvId(int crCrvId)
    {
        this.crCrvId = crCrvId;
    }
    public String getCrCrvIsFlat()
    {
        return this.crCrvIsFlat;
    }
    public void setCrCrvIsFlat(String crCrvIsFlat)
    {
        this.crCrvIsFlat = crCrvIsFlat;
    }
    public String getCrCrvIsDflt()
    {
        return this.crCrvIsDflt;
    }
    public void setCrCrvIsDflt(String crCrvIsDflt)
    {
        this.crCrvIsDflt = crCrvIsDflt;
    }
    public String getPrcgAssmptns()
    {
        return this.prcgAssmptns;
    }
    public void setPrcgAssmptns(String prcgAssmptns)
    {
        this.prcgAssmptns = prcgAssmptns;
    }
    public String getStat()
    {
        return this.stat;
    }
    public void setStat(String stat)
    {
        this.stat = stat;
    }
    public String getPrcgAssmptnsCommnt()
    {
        return this.prcgAssmptnsCommnt;
    }
    public void setPrcgAssmptnsCommnt(String prcgAssmptnsCommnt)
    {
        this.prcgAssmptnsCommnt = prcgAssmptnsCommnt;
    }
    public long getEntryD()
    {
        return this.entryD;
    }
    public void setEntryD(long entryD)
    {
        this.entryD = entryD;
    }
    public String getEntryUsr()
    {
        return this.entryUsr;
    }
    public void setEntryUsr(String entryUsr)
    {
        this.entryUsr = entryUsr;
    }
    public String getCUSP()
    {
        return this.cUSP;
    }
    public void setCUSP(String cUSP)
    {
        this.cUSP = cUSP;
    }
    public String getISIN()
    {
        return this.iSIN;
    }
    public void setISIN(String iSIN)
    {
        this.iSIN = iSIN;
    }
    /**
     * Enforces the column widths on string fields before storage. actionC longer than 4 characters
     * aborts with IllegalStateException. Every other over-long field is logged and cut to its
     * limit instead, for example a 20-character stat keeps its first 16 characters. Null fields
     * are skipped.
     */
    public void fitAllStringLengths()
    {
        if ((actionC != null) && (actionC.length() > 4))
        {
            throw new IllegalStateException("length is too long message for "
                    + getClass().getName()
                    + ".actionC");
        }
        if ((crCrvIsFlat != null) && (crCrvIsFlat.length() > 1))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".crCrvIsFlat"
                    + ": expected [" + 1 + "]"
                    + " got " + crCrvIsFlat + "["+ crCrvIsFlat.length() + "]");
            // substring(0,1) keeps only the first character, matching the width of 1 given in the
            // log message above.
            crCrvIsFlat = crCrvIsFlat.substring(0,1);
        }
        if ((crCrvIsDflt != null) && (crCrvIsDflt.length() > 1))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".crCrvIsDflt"
                    + ": expected [" + 1 + "]"
                    + " got " + crCrvIsDflt + "["+ crCrvIsDflt.length() + "]");
            crCrvIsDflt = crCrvIsDflt.substring(0,1);
        }
        if ((prcgAssmptns != null) && (prcgAssmptns.length() > 21))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".prcgAssmptns"
                    + ": expected [" + 21 + "]"
                    + " got " + prcgAssmptns + "["+ prcgAssmptns.length() + "]");
            prcgAssmptns = prcgAssmptns.substring(0,21);
        }
        if ((stat != null) && (stat.length() > 16))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".stat"
                    + ": expected [" + 16 + "]"
                    + " got " + stat + "["+ stat.length() + "]");
            stat = stat.substring(0,16);
        }
        if ((prcgAssmptnsCommnt != null) && (prcgAssmptnsCommnt.length() > 200))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".prcgAssmptnsCommnt"
                    + ": expected [" + 200 + "]"
                    + " got " + prcgAssmptnsCommnt + "["+ prcgAssmptnsCommnt.length() + "]");
            prcgAssmptnsCommnt = prcgAssmptnsCommnt.substring(0,200);
        }
        if ((entryUsr != null) && (entryUsr.length() > 20))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".entryUsr"
                    + ": expected [" + 20 + "]"
                    + " got " + entryUsr + "["+ entryUsr.length() + "]");
            entryUsr = entryUsr.substring(0,20);
        }
        if ((cUSP != null) && (cUSP.length() > 24))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".cUSP"
                    + ": expected [" + 24 + "]"
                    + " got " + cUSP + "["+ cUSP.length() + "]");
            cUSP = cUSP.substring(0,24);
        }
        if ((iSIN != null) && (iSIN.length() > 24))
        {
            logger.error("String length exceeded for "
                    + getClass().getName()
                    + ".iSIN"
                    + ": expected [" + 24 + "]"
                    + " got " + iSIN + "["+ iSIN.length() + "]");
            iSIN = iSIN.substring(0,24);
        }
        // Each alternate identifier trims its own fields; the cast assumes every stored entry is
        // an InstrumentIdentifierImpl.
        for (Iterator<RDSBondCurveMap.InstrumentIdentifier> altFiIter = altFiMap.values().iterator(); altFiIter.hasNext();)
        {
            ((InstrumentIdentifierImpl)altFiIter.next()).fitAllStringLengths();
        }
    }
    /**
     * Produces one "name: [value]" line per field. Dates appear only when positive, and sentinel
     * values print as "null". The altFi entries follow between the two banner lines.
     */
    public String objectAsString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A date of zero or below prints "null" but still shows the raw long in parentheses, e.g.
        // asOfD 0 gives "asOfD: [null (0)]".
        buf.append("asOfD").append(": [").append(getAsOfD()>0L? new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD()>0L? new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // The string fields compare by reference with ==, so only the NULL_STRING instance itself
        // prints as "null". An equal string held by a different instance prints as its text.
        buf.append("srcSys").append(": [").append((srcSys==NULL_STRING?"null":srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID==NULL_STRING?"null":pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress==NULL_STRING?"null":iPAddress)).append("]\n");
        buf.append("actionC").append(": [").append((actionC==NULL_STRING?"null":actionC)).append("]\n");
        // The asterisk has no trailing newline, so it prefixes the entityI line and marks the
        // start of the record's own fields.
        buf.append("*");
        buf.append("entityI").append(": [").append((entityI==Integer.MIN_VALUE?"null":entityI)).append("]\n");
        buf.append("crCrvId").append(": [").append((crCrvId==Integer.MIN_VALUE?"null":crCrvId)).append("]\n");
        buf.append("crCrvIsFlat").append(": [").append((crCrvIsFlat==NULL_STRING?"null":crCrvIsFlat)).append("]\n");
        buf.append("crCrvIsDflt").append(": [").append((crCrvIsDflt==NULL_STRING?"null":crCrvIsDflt)).append("]\n");
        buf.append("prcgAssmptns").append(": [").append((prcgAssmptns==NULL_STRING?"null":prcgAssmptns)).append("]\n");
        buf.append("stat").append(": [").append((stat==NULL_STRING?"null":stat)).append("]\n");
        buf.append("prcgAssmptnsCommnt").append(": [").append((prcgAssmptnsCommnt==NULL_STRING?"null":prcgAssmptnsCommnt)).append("]\n");
        // Unlike the base dates, entryD is treated as unset only at Long.MIN_VALUE; any other
        // value, including zero or negatives, is printed as a Date.
        buf.append("entryD").append(": [").append((entryD==Long.MIN_VALUE?"null":new Date(entryD))).append(" (").append(entryD).append(")]\n");
        buf.append("entryUsr").append(": [").append((entryUsr==NULL_STRING?"null":entryUsr)).append("]\n");
        buf.append("cUSP").append(": [").append((cUSP==NULL_STRING?"null":cUSP)).append("]\n");
        buf.append("iSIN").append(": [").append((iSIN==NULL_STRING?"null":iSIN)).append("]\n");
        buf.append("==  altFi entries ==\n");
        Collection<RDSBondCurveMap.InstrumentIdentifier> values = altFiMap.values();
        for (RDSBondCurveMap.InstrumentIdentifier v : values)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== altFi ==\n");
        return buf.toString();
    }
    /**
     * The key copies the inherited identity, dates, version, batch and source fields plus entityI,
     * crCrvId, cUSP and iSIN. actionC, the flags, the pricing fields, entry details and the altFi
     * map are left out, so records that differ only in those share a key.
     */
    public RDSModel getCacheKey()
    {
        RDSBondCurveMapKey rDSBondCurveMapKey = new RDSBondCurveMapKey();
        rDSBondCurveMapKey.setRDSI(getRDSI());
        rDSBondCurveMapKey.setAsOfD(getAsOfD());
        rDSBondCurveMapKey.setValidD(getValidD());
        rDSBondCurveMapKey.setModelMajorVersion(modelMajorVersion);
        rDSBondCurveMapKey.setModelMinorVersion(modelMinorVersion);
        rDSBondCurveMapKey.setBatchJobId(getBatchJobId());
        rDSBondCurveMapKey.setSrcSys(srcSys);
        rDSBondCurveMapKey.setPubUserID(pubUserID);
        rDSBondCurveMapKey.setIPAddress(iPAddress);
        rDSBondCurveMapKey.setEntityI(entityI);
        rDSBondCurveMapKey.setCrCrvId(crCrvId);
        rDSBondCurveMapKey.setCUSP(cUSP);
        rDSBondCurveMapKey.setISIN(iSIN);
        return rDSBondCurveMapKey;
    }
    /**
     * Reads in the order toData writes. The superclass state comes first. Then an int precedes
     * each version block, and a zero length means the writer stopped there, leaving later fields
     * at their defaults. After the 2.0 block, skipFutureVersion passes over any blocks added by
     * newer model versions.
     */
    public void fromData(DataInput input)
        throws IOException, ClassNotFoundException
    {
        super.fromData(input);
        int length = 0;
        try
        {
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
            {
                return;
            }
            v1_0fromData(input);
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
            {
                return;
            }
            v2_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        }
        catch (Throwable e)
        {
            throw e;
        }
    }
    /**
     * The field order must match v1_0toData exactly; any reordering on one side only shifts every
     * later field.
     */
    private void v1_0fromData(DataInput input)
        throws IOException, ClassNotFoundException
    {
        setActionC(DataSerializerHelper.readString(input));
        setEntityI(DataSerializer.readPrimitiveInt(input));
        setCrCrvId(DataSerializer.readPrimitiveInt(input));
        setCrCrvIsFlat(DataSerializerHelper.readString(input));
        setCrCrvIsDflt(DataSerializerHelper.readString(input));
        setPrcgAssmptns(DataSerializerHelper.readString(input));
        setStat(DataSerializerHelper.readString(input));
        setPrcgAssmptnsCommnt(DataSerializerHelper.readString(input));
        setEntryD(DataSerializer.readPrimitiveLong(input));
        setEntryUsr(DataSerializerHelper.readString(input));
        setCUSP(DataSerializerHelper.readString(input));
        setISIN(DataSerializerHelper.readString(input));
        // Each identifier is read into a fresh inner instance bound to this record and stored
        // through setAltFi. Two read entries with the same key therefore leave only the last one.
        int altFiSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < altFiSize; ++i)
        {
            InstrumentIdentifierImpl value = new InstrumentIdentifierImpl();
            value.fromData(input);
            setAltFi(value);
        }
    }
    /**
     * The 2.0 block carries only the inherited cross-version data, read by the superclass helper.
     */
    private void v2_0fromData(DataInput input)
        throws IOException, ClassNotFoundException
    {
        baseCrossVersionFromData(input);
    }
    /**
     * Each version is written through its own bulk stream obtained from the helper and closed
     * before the next one starts. fromData reads an int ahead of each such block and expects them
     * in this order, followed by the end flag.
     */
    public void toData(DataOutput output)
        throws IOException
    {
        super.toData(output);
        BulkDataOutputStream  bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }
    private void v1_0toData(DataOutput output)
        throws IOException
    {
        DataSerializerHelper.writeString(actionC,output);
        DataSerializer.writePrimitiveInt(entityI,output);
        DataSerializer.writePrimitiveInt(crCrvId,output);
        DataSerializerHelper.writeString(crCrvIsFlat,output);
        DataSerializerHelper.writeString(crCrvIsDflt,output);
        DataSerializerHelper.writeString(prcgAssmptns,output);
        DataSerializerHelper.writeString(stat,output);
        DataSerializerHelper.writeString(prcgAssmptnsCommnt,output);
        DataSerializer.writePrimitiveLong(entryD,output);
        DataSerializerHelper.writeString(entryUsr,output);
        DataSerializerHelper.writeString(cUSP,output);
        DataSerializerHelper.writeString(iSIN,output);
        // The count is written before the entries so the reader knows how many identifiers to read
        // back.
        DataSerializerHelper.writeInt(altFiMap.size(),output);
        Collection<RDSBondCurveMap.InstrumentIdentifier> altFivalues = altFiMap.values();
        // Entries go out in the map's iteration order. The reader rebuilds the map by key, so that
        // order does not have to survive the round trip.
        for (RDSBondCurveMap.InstrumentIdentifier altFivalue : altFivalues)
        {
            ((InstrumentIdentifierImpl)altFivalue).toData(output);
        }
    }
    private void v2_0toData(DataOutput output)
        throws IOException
    {
        baseCrossVersionToData(output);
    }
    /**
     * Java serialization restores the fields with the default mechanism only; no fields are
     * rebuilt after reading.
     */
    private void readObject(ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }
    /**
     * Index 0 counts this record as one entity, and index 1 holds the number of alternate
     * identifiers it carries.
     */
    public int[] getEntityCount()
    {
        int[] counts = new int[2];
        counts[0]=1;
        counts[1]=altFiMap.size();
        return counts;
    }
    /**
     * Inner, non-static class: each instance is tied to the enclosing record, which is passed to
     * the superclass constructor, so it must be created through a RDSBondCurveMapImpl instance.
     */
    public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField
                                          implements RDSBondCurveMap.InstrumentIdentifier, DataSerializable
    {
        private static final long serialVersionUID = 1L;
        /**
         * Used during deserialization, where fromData then fills the fields; fiAltITyp stays
         * NULL_STRING until then.
         */
        protected InstrumentIdentifierImpl()
        {
            super(RDSBondCurveMapImpl.this);
        }
        public InstrumentIdentifierImpl(String fiAltITyp)
        {
            super(RDSBondCurveMapImpl.this);
            this.fiAltITyp = fiAltITyp;
        }
        /**
         * The key is the type code as text; a null fiAltITyp gives the key "null".
         */
        public String getKey()
        {
            return "" + fiAltITyp;
        }
        /**
         * Reference comparison: valid once fiAltITyp holds any string other than the NULL_STRING
         * instance, including an empty one.
         */
        public boolean isValid()
        {
            return fiAltITyp != RDSObject.NULL_STRING;
        }
        private String fiAltITyp = RDSObject.NULL_STRING;
        private String fiAltI = RDSObject.NULL_STRING;
        public String getFiAltITyp()
        {
            return this.fiAltITyp;
        }
        public void setFiAltITyp(String fiAltITyp)
        {
            this.fiAltITyp = fiAltITyp;
        }
        public String getFiAltI()
        {
            return this.fiAltI;
        }
        public void setFiAltI(String fiAltI)
        {
            this.fiAltI = fiAltI;
        }
        /**
         * Same rule as the outer method, but both fields are logged and truncated rather than
         * rejected: a 6-character type code becomes its first 4 characters, and an identifier is
         * limited to 24.
         */
        public void fitAllStringLengths()
        {
            if ((fiAltITyp != null) && (fiAltITyp.length() > 4))
            {
                logger.error("String length exceeded for "
                        + getClass().getName()
                        + ".fiAltITyp"
                        + ": expected [" + 4 + "]"
                        + " got " + fiAltITyp + "["+ fiAltITyp.length() + "]");
                fiAltITyp = fiAltITyp.substring(0,4);
            }
            if ((fiAltI != null) && (fiAltI.length() > 24))
            {
                logger.error("String length exceeded for "
                        + getClass().getName()
                        + ".fiAltI"
                        + ": expected [" + 24 + "]"
                        + " got " + fiAltI + "["+ fiAltI.length() + "]");
                fiAltI = fiAltI.substring(0,24);
            }
        }
        /**
         * The leading asterisk lines make each identifier's key and fields stand out in the outer
         * record's dump.
         */
        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            buf.append("fiAltITyp").append(": [").append((fiAltITyp==RDSObject.NULL_STRING?"null":fiAltITyp)).append("]\n");
            buf.append("fiAltI").append(": [").append((fiAltI==RDSObject.NULL_STRING?"null":fiAltI)).append("]\n");
            return buf.toString();
        }
        /**
         * Has no superclass state to read; it takes a single version-1.0 block behind its length
         * int and then skips any newer blocks. A zero length leaves both fields as NULL_STRING.
         */
        public void fromData(DataInput input)
            throws IOException, ClassNotFoundException
        {
            int length = 0;
            try
            {
            length = DataSerializerHelper.readInt(input);
            if (length == 0)
            {
                return;
            }
            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
            }
            catch (Throwable e)
            {
            throw e;
            }
        }
        private void v1_0fromData(DataInput input)
            throws IOException, ClassNotFoundException
        {
            setFiAltITyp(DataSerializerHelper.readString(input));
            setFiAltI(DataSerializerHelper.readString(input));
        }
        /**
         * Writes one bulk block then the end flag, mirroring fromData. The outer v1_0toData calls
         * this for each entry inside its own block.
         */
        public void toData(DataOutput output)
            throws IOException
        {
            BulkDataOutputStream  bulkOutput = null;
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }
        private void v1_0toData(DataOutput output)
            throws IOException
        {
            // Order must match v1_0fromData: type code first, then the identifier value.
            DataSerializerHelper.writeString(fiAltITyp,output);
            DataSerializerHelper.writeString(fiAltI,output);
        }
    }
}
