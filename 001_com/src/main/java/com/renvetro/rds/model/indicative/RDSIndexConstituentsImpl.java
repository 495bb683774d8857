/*
 * Holds one index's constituent list as a time-series value: scalar index fields plus a
 * synchronized map of constituents keyed by each constituent's identifier string. Callers fill it
 * through the setters and setIdxConstituents. Setting idxClsngSys or idxMARXI rebuilds the
 * transient composite key that getIdentifier returns, and both deserialization paths rebuild it
 * too. toData writes the parent's data, then a block of scalar fields, then a constituent count
 * and each constituent's own versioned blocks; fromData reads them back in the same order, so both
 * sides must keep the same field order. isValid, getCacheKey and objectAsString read these same
 * fields and walk the same map.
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
 * Timeseries model of Index Constituents, identified by the composite key
 * idxClsngSys^idxMARXI and holding a map of constituents keyed by their identifier.
 */
public class RDSIndexConstituentsImpl extends AbstractRDSTimeSeriesModelValue implements RDSIndexConstituents
{
    private static final Logger logger = Logger.getLogger(RDSIndexConstituentsImpl.class);
    
    /**
     * Stamped into the inherited modelMajorVersion and modelMinorVersion by the constructor, and
     * copied from there into the cache key by getCacheKey.
     */
    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;
    
    /**
     * Default constructor
     */
    public RDSIndexConstituentsImpl()
    {
        super();
        // Every instance starts at model version 1.0 here, including those that the registered
        // Instantiator creates before fromData runs.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Keyed by IndexConstituents.getKey(), so a constituent whose identifier is 42 lives under
     * "42". Collections.synchronizedMap makes each single get, put and remove atomic. The initial
     * capacity of 2 only sizes the first table, which grows as entries are added.
     */
    private Map<String, IndexConstituents> idxConstituentsMap = Collections.synchronizedMap(new HashMap<String, IndexConstituents>(2));

    /**
     * Accessors related to idxConstituents
     */
    @Override
    public IndexConstituents getIdxConstituents(String key)
    {
        // Returns null when no constituent has that key.
        return idxConstituentsMap.get(key);
    }

    @Override
    public void setIdxConstituents(IndexConstituents idxConstituents)
    {
        // A null argument is ignored. A constituent whose key is already present replaces the
        // earlier one, so two constituents with the same identifier leave one entry.
        if (idxConstituents != null)
        {
            idxConstituentsMap.put(idxConstituents.getKey(), idxConstituents);
        }
    }
    
    /**
     * Return all entries associated with idxConstituents
     * return a copy of the idxConstituents entries
     */
    @Override
    public Set<Map.Entry<String, IndexConstituents>> entriesIdxConstituents()
    {
        // The result is a new HashSet, so adding to it or removing from it does not change the
        // map's membership.
        return new HashSet<Map.Entry<String, IndexConstituents>>(idxConstituentsMap.entrySet());
    }

    /**
     * Return all keys associated with idxConstituents
     * return a copy of the idxConstituents keys
     */
    @Override
    public Set<String> keysIdxConstituents()
    {
        return new HashSet<String>(idxConstituentsMap.keySet());
    }

    /**
     * Return all idxConstituents
     * return a copy of the idxConstituents collection
     */
    @Override
    public Collection<IndexConstituents> valuesIdxConstituents()
    {
        // The list is filled in the map's hash iteration order, not in the order the constituents
        // were added.
        return new ArrayList<IndexConstituents>(idxConstituentsMap.values());
    }

    @Override
    public void removeIdxConstituents(IndexConstituents idxConstituents)
    {
        // Removal goes by the argument's key, not by identity: any constituent object with the
        // same identifier removes the stored one. A key that is not present leaves the map
        // unchanged.
        if (idxConstituents != null)
            idxConstituentsMap.remove(idxConstituents.getKey());
    }


    /**
     * Method to return String identifier of the object
     * containing the fields of a temporal composite key
     */
    @Override
    public String getIdentifier()
    {
        // Null until setIdxClsngSys, setIdxMARXI, fromData or readObject has run, because the
        // constructor does not build the key.
        return compositeKey;
    }

    // GENERIC CAPABILITY TO ASSESS IF THE VALUE IS VALID
    @Override
    public boolean isValid()
    {
        // A negative asOfD or validD fails; zero passes.
        if (getAsOfD() < 0 || getValidD() < 0)
            return false;

        // Reference comparison: idxClsngSys counts as unset only when it holds the NULL_STRING
        // instance itself, and idxMARXI only at its Integer.MIN_VALUE default. idxD, idxShrtNam,
        // idxCrdtBkI, idxFctr and actionC are not checked.
        if ((idxClsngSys == NULL_STRING) || (idxMARXI == Integer.MIN_VALUE))
            return false;

        // Ensure that ALL are valid. Fail on first invalid
        Collection<IndexConstituents> idxConstituentsValues = idxConstituentsMap.values();
        // An empty map passes, so a value with no constituents is valid when its dates and key
        // fields are.
        for (IndexConstituents v : idxConstituentsValues)
        {
            if (!v.isValid())
                return false;
        }

        return true;
    }

    /**
     * Transient, so Java serialization does not carry it; updateCompositeKey rebuilds it after
     * either key setter, at the end of fromData and in readObject.
     */
    private transient String compositeKey;

    /**
     * Each field starts at a sentinel (NULL_STRING, MIN_VALUE or NaN) that objectAsString prints
     * as null.
     */
    private String actionC = NULL_STRING;                        // Flag indicating the type of operation to be performed
    
    private String idxClsngSys = NULL_STRING;                    // Index Closing System identifier

    private long idxD = Long.MIN_VALUE;                          // Index Date 
    
    private int idxMARXI = Integer.MIN_VALUE;                    // Index identifier
    
    private String idxShrtNam = NULL_STRING;                     // Index short name
    
    private int idxCrdtBkI = Integer.MIN_VALUE;                  // Index Credit Book Id
    
    private float idxFctr = Float.NaN;                           // Index Scaling Factor
    
    static
    {
        // Runs once when the class loads and registers class id 45 with GemFire, which uses
        // newInstance to create an empty object before calling its fromData. The id must stay
        // unique among registered Instantiators and unchanged for data already written with it.
        Instantiator.register(new Instantiator(RDSIndexConstituentsImpl.class, 45)
        {
            public DataSerializable newInstance()
            {
                return new RDSIndexConstituentsImpl();
            }
        });
    }
    
    @Override
    public String getActionC()                                      // actionC
    {
        return actionC;
    }
    
    @Override
    public void setActionC(String actionC)
    {
        this.actionC = actionC;
    }
    
    @Override
    public String getIdxClsngSys()                                  // idxClsngSys
    {
        return idxClsngSys;
    }
    
    @Override
    public void setIdxClsngSys(String idxClsngSys)
    {
        this.idxClsngSys = idxClsngSys;
        // The composite key includes this field, so it is rebuilt on every set.
        updateCompositeKey();
    }
    
    @Override
    public long getIdxD()                                           // idxD
    {
        return idxD;
    }
    
    @Override
    public void setIdxD(long idxD)
    {
        // idxD goes into the cache key but not into the composite key, so nothing is rebuilt here.
        this.idxD = idxD;
    }
    
    @Override
    public int getIdxMARXI()                                        // idxMARXI
    {
        return idxMARXI;
    }
    
    @Override
    public void setIdxMARXI(int idxMARXI)
    {
        this.idxMARXI = idxMARXI;
        // Rebuilt here for the same reason as in setIdxClsngSys.
        updateCompositeKey();
    }
    
    @Override
    public String getIdxShrtNam()                                   // idxShrtNam
    {
        return idxShrtNam;
    }
    
    @Override
    public void setIdxShrtNam(String idxShrtNam)
    {
        this.idxShrtNam = idxShrtNam;
    }
    
    @Override
    public int getIdxCrdtBkI()                                      // idxCrdtBkI
    {
        return idxCrdtBkI;
    }
    
    @Override
    public void setIdxCrdtBkI(int idxCrdtBkI)
    {
        this.idxCrdtBkI = idxCrdtBkI;
    }
    
    @Override
    public float getIdxFctr()                                       // idxFctr
    {
        return idxFctr;
    }
    
    @Override
    public void setIdxFctr(float idxFctr)
    {
        this.idxFctr = idxFctr;
    }

    @Override
    public void fitAllStringLengths()
    {
        // Each value is cast to IndexConstituentsImpl, so a map holding another IndexConstituents
        // implementation throws ClassCastException here.
        Iterator<IndexConstituents> idxConstituentsIter = idxConstituentsMap.values().iterator();
        while (idxConstituentsIter.hasNext())
            ((IndexConstituentsImpl) idxConstituentsIter.next()).fitAllStringLengths();
    }

    @Override
    public RDSModel getCacheKey()
    {
        // The cache key carries idxD as well as idxClsngSys and idxMARXI, so two values that
        // differ only in index date get different cache keys while getIdentifier returns the same
        // string for both.
        RDSIndexConstituentsKey rDSIndexConstituentsKey = new RDSIndexConstituentsKey();
        rDSIndexConstituentsKey.setRDSI(getRDSI());
        rDSIndexConstituentsKey.setAsOfD(getAsOfD());
        rDSIndexConstituentsKey.setValidD(getValidD());
        rDSIndexConstituentsKey.setModelMajorVersion(modelMajorVersion);
        rDSIndexConstituentsKey.setModelMinorVersion(modelMinorVersion);
        rDSIndexConstituentsKey.setSrcSys(srcSys);
        rDSIndexConstituentsKey.setPubUserID(pubUserID);
        rDSIndexConstituentsKey.setIPAddress(iPAddress);
        rDSIndexConstituentsKey.setIdxClsngSys(idxClsngSys);
        rDSIndexConstituentsKey.setIdxD(idxD);
        rDSIndexConstituentsKey.setIdxMARXI(idxMARXI);

        return rDSIndexConstituentsKey;
    }

    @Override
    public String objectAsString()
    {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Dates at or below zero print as null, with the raw number kept in parentheses: an asOfD
        // of 0 gives "[null (0)]".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? (new Date(getAsOfD())) : ("null")).append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? (new Date(getValidD())) : ("null")).append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? ("null") : (srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? ("null") : (pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? ("null") : (iPAddress)).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? ("null") : (actionC)).append("]\n");
        // The asterisk marks the next printed field as part of the composite key; only idxClsngSys
        // and idxMARXI are starred.
        buf.append("*");
        buf.append("idxClsngSys").append(": [").append(idxClsngSys == NULL_STRING ? ("null") : (idxClsngSys)).append("]\n");
        // idxD prints null only at its Long.MIN_VALUE default, unlike asOfD and validD above,
        // which test for greater than zero.
        buf.append("idxD").append(": [").append(idxD == Long.MIN_VALUE ? ("null") : (new Date(idxD))).append(" (").append(idxD).append(")]\n");
        buf.append("*");
        buf.append("idxMARXI").append(": [").append(idxMARXI == Integer.MIN_VALUE ? ("null") : (idxMARXI)).append("]\n");
        buf.append("idxShrtNam").append(": [").append(idxShrtNam == NULL_STRING ? ("null") : (idxShrtNam)).append("]\n");
        buf.append("idxCrdtBkI").append(": [").append(idxCrdtBkI == Integer.MIN_VALUE ? ("null") : (idxCrdtBkI)).append("]\n");
        // Float.isNaN is needed because NaN == NaN is false, so an equality test would never
        // detect the unset default.
        buf.append("idxFctr").append(": [").append(Float.isNaN(idxFctr) ? ("null") : (idxFctr)).append("]\n");
        buf.append("==  idxConstituents entries ==\n");
        
        // Constituents are appended in hash iteration order, each in the format of
        // IndexConstituentsImpl.objectAsString.
        Collection<IndexConstituents> values = idxConstituentsMap.values();
        for (IndexConstituents v : values)
        {
            buf.append(v.objectAsString());
        }
        buf.append("== idxConstituents ==\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException
    {
        // The parent's fields come first in the stream, as toData writes them.
        super.fromData(input);
        
        int length = 0;
        try
        {
            // read the version's data
            length = DataSerializerHelper.readInt(input);
            // A zero length means the version-1.0 block is absent; the fields keep their
            // constructor defaults and the finally block still sets the key.
            if (length == 0) return;
            v1_0fromData(input);
            
            // Runs only after the version-1.0 block has been read; toData writes just the end flag
            // at this point.
            DataSerializerHelper.skipFutureVersion(input);
            return;
        }
        finally
        {
            // In finally, so the composite key matches whatever fields were read, even after an
            // early return or a read exception.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
    {
        // The read order must mirror v1_0toData exactly: actionC, idxClsngSys, idxD, idxMARXI,
        // idxShrtNam, idxCrdtBkI, idxFctr, then the constituents. Going through the setters
        // rebuilds the composite key as the two key fields arrive.
        setActionC(DataSerializerHelper.readString(input));
        setIdxClsngSys(DataSerializerHelper.readString(input));
        setIdxD(DataSerializer.readPrimitiveLong(input));
        setIdxMARXI(DataSerializer.readPrimitiveInt(input));
        setIdxShrtNam(DataSerializerHelper.readString(input));
        setIdxCrdtBkI(DataSerializer.readPrimitiveInt(input));
        setIdxFctr(DataSerializer.readPrimitiveFloat(input));
        
        // constituent count followed by each constituent
        int idxConstituentsSize = DataSerializerHelper.readInt(input);
        // A count of zero or less reads no constituents. Each constituent reads its own versioned
        // blocks, and constituents with the same key collapse through setIdxConstituents.
        for (int i = 0; i < idxConstituentsSize; i++)
        {
            // IndexConstituentsImpl is an inner class, so this creates it bound to the current
            // instance.
            IndexConstituentsImpl value = new IndexConstituentsImpl();
            value.fromData(input);
            setIdxConstituents(value);
        }
    }

    @Override
    public void toData(DataOutput output) throws IOException
    {
        // The parent's data comes before this class's block; fromData reads in the same order.
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;

        // The version-1.0 fields go through a bulk stream from the helper, which is closed before
        // the end flag is written. fromData expects an int before this block and stops when that
        // int is zero.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException
    {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializerHelper.writeString(idxClsngSys, output);
        DataSerializer.writePrimitiveLong(idxD, output);
        DataSerializer.writePrimitiveInt(idxMARXI, output);
        DataSerializerHelper.writeString(idxShrtNam, output);
        DataSerializer.writePrimitiveInt(idxCrdtBkI, output);
        DataSerializer.writePrimitiveFloat(idxFctr, output);
        
        // constituent count followed by each constituent
        DataSerializerHelper.writeInt(idxConstituentsMap.size(), output);
        Collection<IndexConstituents> idxConstituentsvalues = idxConstituentsMap.values();
        for (IndexConstituents idxConstituentsvalue : idxConstituentsvalues)
        {
            ((IndexConstituentsImpl) idxConstituentsvalue).toData(output);
        }
    }

    private void updateCompositeKey()
    {
        // The leading "" forces string concatenation: idxClsngSys "LDN" with idxMARXI 7 gives
        // "LDN^7", and an unset idxMARXI appears as -2147483648.
        compositeKey = "" + idxClsngSys + "^" + idxMARXI;
    }

    /**
     * Restores the transient composite key after deserialization
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Restores the non-transient fields first, so the key is rebuilt from the restored values.
        in.defaultReadObject();
        updateCompositeKey();
    }

    /**
     * A non-static inner class, so each instance holds a reference to its enclosing
     * RDSIndexConstituentsImpl. Its map key comes from idxConstitMARXI, and it writes two version
     * blocks where the outer class writes one.
     */
    public class IndexConstituentsImpl extends AbstractRDSModel.AbstractMultiEntryField implements IndexConstituents, DataSerializable
    {                                                                               
        private static final long serialVersionUID = 1L;
        

        /**
         * Leaves idxConstitMARXI at Integer.MIN_VALUE until fromData or the setter fills it.
         */
        protected IndexConstituentsImpl()
        {
        }

        public IndexConstituentsImpl(int idxConstitMARXI) 
        {
            super();
            this.idxConstitMARXI = idxConstitMARXI;
        }        

        @Override
        public String getKey()
        {
            // For example, an identifier of 1234 gives "1234", and the unset default gives
            // "-2147483648".
            return "" + idxConstitMARXI;
        }
        
        @Override
        public boolean isValid()
        {
            // Only the key property is checked; it cannot be unset.
            if (idxConstitMARXI == Integer.MIN_VALUE){
                return false;
            }
            return true;
        }
        
        /**
         * Drives getKey and isValid; all other fields are carried and printed but never checked.
         */
        private int idxConstitMARXI = Integer.MIN_VALUE;                                       // Index Constituent identifier
        
        private String idxConstitAltI = RDSObject.NULL_STRING;                                 // Index Constituent Alt. identifier
        
        private String idxConstitAltITyp = RDSObject.NULL_STRING;                              // Index Constituent Alt. identifier Type
        
        private String idxConstitIssCrcy = RDSObject.NULL_STRING;                              // Index Constituent issue currency
        
        private String idxConstitIssTier = RDSObject.NULL_STRING;                              // Index Constituent issue tier 
        
        private double idxConstitNotionalWgt = Double.NaN;                                     // Index Constituent notional weight
        
        private double idxConstitDurationWgt = Double.NaN;                                     // Index Constituent duration weight
        
        private int idxConstitCrCrvI = Integer.MIN_VALUE;                                      // Index Constituent Credit Curve identifier
        
        private String docClause = RDSObject.NULL_STRING;                                      // Index Constituent doc clause
        
        public int getIdxConstitMARXI()                                                     // idxConstitMARXI
        {
            return idxConstitMARXI;
        }
        
        /**
         * The outer map takes the key when the constituent is put, so changing this afterwards
         * leaves the entry stored under its old key.
         */
        public void setIdxConstitMARXI(int idxConstitMARXI)
        {
            this.idxConstitMARXI = idxConstitMARXI;
        }
        
        public String getIdxConstitAltI()                                                   // idxConstitAltI
        {
            return idxConstitAltI;
        }
        
        public void setIdxConstitAltI(String idxConstitAltI)
        {
            this.idxConstitAltI = idxConstitAltI;
        }
        
        public String getIdxConstitAltITyp()                                                // idxConstitAltITyp
        {
            return idxConstitAltITyp;
        }
        
        public void setIdxConstitAltITyp(String idxConstitAltITyp)
        {
            this.idxConstitAltITyp = idxConstitAltITyp;
        }
        
        public String getIdxConstitIssCrcy()                                                // idxConstitIssCrcy
        {
            return idxConstitIssCrcy;
        }
        
        public void setIdxConstitIssCrcy(String idxConstitIssCrcy)
        {
            this.idxConstitIssCrcy = idxConstitIssCrcy;
        }
        
        public String getIdxConstitIssTier()                                                // idxConstitIssTier
        {
            return idxConstitIssTier;
        }
        
        public void setIdxConstitIssTier(String idxConstitIssTier)
        {
            this.idxConstitIssTier = idxConstitIssTier;
        }
        
        public double getIdxConstitNotionalWgt()                                            // idxConstitNotionalWgt
        {
            return idxConstitNotionalWgt;
        }
        
        public void setIdxConstitNotionalWgt(double idxConstitNotionalWgt)
        {
            this.idxConstitNotionalWgt = idxConstitNotionalWgt;
        }
        
        public double getIdxConstitDurationWgt()                                            // idxConstitDurationWgt
        {
            return idxConstitDurationWgt;
        }
        
        public void setIdxConstitDurationWgt(double idxConstitDurationWgt)
        {
            this.idxConstitDurationWgt = idxConstitDurationWgt;
        }
        
        public int getIdxConstitCrCrvI()                                                    // idxConstitCrCrvI
        {
            return idxConstitCrCrvI;
        }
        
        public void setIdxConstitCrCrvI(int idxConstitCrCrvI)
        {
            this.idxConstitCrCrvI = idxConstitCrCrvI;
        }
        
        public String getDocClause()                                                   // docClause
        {
            return docClause;
        }
        
        public void setDocClause(String docClause)
        {
            this.docClause = docClause;
        }
        
        @Override
        public void fitAllStringLengths()                                  
        {
        }

        public String objectAsString()
        {
            StringBuilder buf = new StringBuilder();
            // The key line is starred, and so is the idxConstitMARXI line it is derived from.
            // String fields print null only when they hold the RDSObject.NULL_STRING instance.
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            buf.append("idxConstitMARXI").append(": [").append(idxConstitMARXI == Integer.MIN_VALUE ? ("null") : (idxConstitMARXI)).append("]\n");
            buf.append("idxConstitAltI").append(": [").append(idxConstitAltI == RDSObject.NULL_STRING ? ("null") : (idxConstitAltI)).append("]\n");
            buf.append("idxConstitAltITyp").append(": [").append(idxConstitAltITyp == RDSObject.NULL_STRING ? ("null") : (idxConstitAltITyp)).append("]\n");
            buf.append("idxConstitIssCrcy").append(": [").append(idxConstitIssCrcy == RDSObject.NULL_STRING ? ("null") : (idxConstitIssCrcy)).append("]\n");
            buf.append("idxConstitIssTier").append(": [").append(idxConstitIssTier == RDSObject.NULL_STRING ? ("null") : (idxConstitIssTier)).append("]\n");
            // The weights use Double.isNaN for the same reason as idxFctr in the outer class.
            buf.append("idxConstitNotionalWgt").append(": [").append(Double.isNaN(idxConstitNotionalWgt) ? ("null") : (idxConstitNotionalWgt)).append("]\n");
            buf.append("idxConstitDurationWgt").append(": [").append(Double.isNaN(idxConstitDurationWgt) ? ("null") : (idxConstitDurationWgt)).append("]\n");
            buf.append("idxConstitCrCrvI").append(": [").append(idxConstitCrCrvI == Integer.MIN_VALUE ? ("null") : (idxConstitCrCrvI)).append("]\n");
            buf.append("docClause").append(": [").append(docClause == RDSObject.NULL_STRING ? ("null") : (docClause)).append("]\n");
            return buf.toString();
        }
        
        /**
         * Reads two blocks in order: version 1.0 with the identifier, alternate ids, currency,
         * tier, weights and curve id, then version 1.1 with docClause. A zero length before either
         * block stops reading, so data that holds only the 1.0 block leaves docClause at
         * NULL_STRING.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            
            int length = 0;
            try
            { 
                // read the version's data
                length = DataSerializerHelper.readInt(input);
                if (length == 0) return;
                v1_0fromData(input);
                
                // read the version's data
                length = DataSerializerHelper.readInt(input);
                if (length == 0) return;
                v1_1fromData(input);
                
                // Reached only after both known blocks have been read, mirroring the end flag that
                // toData writes last.
                DataSerializerHelper.skipFutureVersion(input);
            }
            finally
            {
                // NO NEED TO UPDATE KEY
            }
        }
    
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            // The field order must match v1_0toData field for field, or every later field is
            // misread.
            setIdxConstitMARXI(DataSerializer.readPrimitiveInt(input));
            setIdxConstitAltI(DataSerializerHelper.readString(input));
            setIdxConstitAltITyp(DataSerializerHelper.readString(input));
            setIdxConstitIssCrcy(DataSerializerHelper.readString(input));
            setIdxConstitIssTier(DataSerializerHelper.readString(input));
            setIdxConstitNotionalWgt(DataSerializer.readPrimitiveDouble(input));
            setIdxConstitDurationWgt(DataSerializer.readPrimitiveDouble(input));
            setIdxConstitCrCrvI(DataSerializer.readPrimitiveInt(input));
        }

        private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException
        {
            setDocClause(DataSerializerHelper.readString(input));
        }
    
        /**
         * Writes the 1.0 block and then the 1.1 block, each through its own bulk stream that is
         * closed before the next step, then the end flag. The block order must match fromData.
         */
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;
            // Version 1.0 is written here
        
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            // Version 1.1 is written here
        
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_1toData(bulkOutput);
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }
    
        private void v1_0toData(DataOutput output) throws IOException
        {
        // Version 1.0
            DataSerializer.writePrimitiveInt(idxConstitMARXI, output);
            DataSerializerHelper.writeString(idxConstitAltI, output);
            DataSerializerHelper.writeString(idxConstitAltITyp, output);
            DataSerializerHelper.writeString(idxConstitIssCrcy, output);
            DataSerializerHelper.writeString(idxConstitIssTier, output);
            DataSerializer.writePrimitiveDouble(idxConstitNotionalWgt, output);
            DataSerializer.writePrimitiveDouble(idxConstitDurationWgt, output);
            DataSerializer.writePrimitiveInt(idxConstitCrCrvI, output);
        }
    
        private void v1_1toData(DataOutput output) throws IOException
        {
        // Version 1.1
            DataSerializerHelper.writeString(docClause, output);
        }

    }
}
