/*
 * Holds a time-series value identified by three key fields (cptyGFCID, citiGFCID and cEProdCode)
 * and carrying one plain field, actnC. It also holds a map of nested key entries, and each of
 * those holds agreement fields and a list of source entries. The three key fields are joined into
 * a transient composite key, which getIdentifier returns. Every key setter rebuilds that key, as
 * do fromData (in a finally block) and readObject after Java deserialization. GemFire
 * serialization writes the superclass data first, then a v1.0 block through a bulk stream, then an
 * end flag. Readers skip any trailing data from newer versions. The nested entry classes use the
 * same layout.
 */
package com.renvetro.rds.model.indicative.cva;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSCVACounterPartyKeyImpl extends AbstractRDSTimeSeriesModelValue implements RDSCVACounterPartyKey {

    private static final Logger logger = Logger.getLogger(RDSCVACounterPartyKeyImpl.class);

    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;

    /**
     * Sets the inherited model version fields to 1 and 0, the same values as MODEL_MAJOR_VERSION
     * and MODEL_MINOR_VERSION. getCacheKey copies them, and the registered Instantiator calls this
     * constructor when GemFire recreates an instance.
     */
    public RDSCVACounterPartyKeyImpl() {
        super();
        this.modelMajorVersion = 1;
        this.modelMinorVersion = 0;
    }

    /**
     * Returns the composite key, which stays null until a key setter, fromData or readObject runs.
     * After setCptyGFCID("A"), setCitiGFCID("B") and setCEProdCode(7) it is "A^B^7". An unset code
     * shows as -9223372036854775808.
     */
    public String getIdentifier(){
        return this.compositeKey;
    }
    /**
     * Inner (non-static) class, so each entry is bound to an enclosing instance; the outer
     * v1_0fromData creates them against this. Entries are stored in the outer map under getKey,
     * which is cVACptyKey.
     */
    public class CVAKeyEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements CVAKeyEntry, DataSerializable {
        /**
         * Serial version id.
         *
         */
        private static final long serialVersionUID = 1L;

        /**
         * No-arg constructor that v1_0fromData uses before filling the fields from the stream.
         */
        protected CVAKeyEntryImpl() {
            super();
        }

        /**
         * Allow construction with key
         */
        public CVAKeyEntryImpl(String cVACptyKey) {
            super();
            this.cVACptyKey = cVACptyKey;
        }

        /**
         * Concatenating with "" turns a null cVACptyKey into the text "null" rather than a null
         * map key.
         */
        public String getKey() {
            return "" + cVACptyKey ;
        }

         //  ***** cVASourceType collection ******
        private List<CVASourceEntry> cVASourceTypeList = Collections.synchronizedList( new ArrayList<CVASourceEntry>(2));
        
        /**
         * Returns a copy, so callers can iterate or modify the result without touching the
         * synchronized list.
         */
        public Collection<CVASourceEntry> valuesCVASourceType() {
            return new ArrayList<CVASourceEntry>(cVASourceTypeList);
        }

        /**
         * Appends, ignoring null. Duplicates are kept because the backing store is a list.
         */
        public void setCVASourceType(CVASourceEntry cVASourceType) {
            if (cVASourceType != null)
                cVASourceTypeList.add(cVASourceType);
        }

        /**
         * Removes only the first element equal to the argument, following List.remove, and ignores
         * null.
         */
        public void removeCVASourceType(CVASourceEntry cVASourceType) {
            if (cVASourceType != null)
                cVASourceTypeList.remove(cVASourceType);
        }


        /**
         * The key test uses reference identity, so only the NULL_STRING sentinel instance counts
         * as unset; an equal but separate string passes. The other fields are not checked.
         */
        public boolean isValid() {
            if (cVACptyKey == RDSObject.NULL_STRING)
                return false;
                
            List<CVASourceEntry> cVASourceTypeValues = cVASourceTypeList;
            // Every source entry must be valid; an empty list passes.
            for (CVASourceEntry v : cVASourceTypeValues) {              
                if (!v.isValid())
                    return false;
            }
            return true;
        }
        

        /**
         * Unset fields hold sentinels: NULL_STRING for strings, Long.MIN_VALUE and
         * Integer.MIN_VALUE for numbers. objectAsString prints each sentinel as "null".
         */
        private String cVACptyKey = RDSObject.NULL_STRING ;
        private long oASYSAgrementID = Long.MIN_VALUE ;
        private String mstrShlf = RDSObject.NULL_STRING ;
        private String mstrMnem = RDSObject.NULL_STRING ;
        private String mstrExt = RDSObject.NULL_STRING ;
        private int cSecAgrTypC = Integer.MIN_VALUE ;
        private String pledgor = RDSObject.NULL_STRING ;
    
        public String getCVACptyKey() {
            return this.cVACptyKey;
        }
        /**
         * Set the key before passing the entry to the outer setCVAKeyType, because the map stores
         * the key it reads at insertion. An entry re-keyed afterwards stays under its old key, and
         * removeCVAKeyType would then look it up by the new one.
         */
        public void setCVACptyKey(String cVACptyKey) {
          
            this.cVACptyKey = cVACptyKey;
        }
        public long getOASYSAgrementID() {
            return this.oASYSAgrementID;
        }
        public void setOASYSAgrementID(long oASYSAgrementID) {
          
            this.oASYSAgrementID = oASYSAgrementID;
        }
        public String getMstrShlf() {
            return this.mstrShlf;
        }
        public void setMstrShlf(String mstrShlf) {
          
            this.mstrShlf = mstrShlf;
        }
        public String getMstrMnem() {
            return this.mstrMnem;
        }
        public void setMstrMnem(String mstrMnem) {
          
            this.mstrMnem = mstrMnem;
        }
        public String getMstrExt() {
            return this.mstrExt;
        }
        public void setMstrExt(String mstrExt) {
          
            this.mstrExt = mstrExt;
        }
        public int getCSecAgrTypC() {
            return this.cSecAgrTypC;
        }
        public void setCSecAgrTypC(int cSecAgrTypC) {
          
            this.cSecAgrTypC = cSecAgrTypC;
        }
        public String getPledgor() {
            return this.pledgor;
        }
        public void setPledgor(String pledgor) {
          
            this.pledgor = pledgor;
        }

    
        /**
         * Fits the string lengths of all nested source entries
         */
        public void fitAllStringLengths() {
                   
        
            // Iterate and resolve any CVASourceType collection fields
            Iterator<CVASourceEntry> cVASourceTypeIter = cVASourceTypeList.iterator();
            // Casts every element to CVASourceEntryImpl, so any other CVASourceEntry
            // implementation added through setCVASourceType throws ClassCastException here.
            while (cVASourceTypeIter.hasNext()) {
                ((CVASourceEntryImpl)cVASourceTypeIter.next()).fitAllStringLengths();
            }
        
        }

        /**
         * The "*" before cVACptyKey marks it as the key field. The nested source entries are
         * printed between the two "==" banner lines.
         */
        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
    
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            buf.append("cVACptyKey").append(": [").append(cVACptyKey == RDSObject.NULL_STRING ? "null" : cVACptyKey).append("]\n");
            buf.append("oASYSAgrementID").append(": [").append(oASYSAgrementID == Long.MIN_VALUE ? "null" : oASYSAgrementID).append("]\n");
            buf.append("mstrShlf").append(": [").append(mstrShlf == RDSObject.NULL_STRING ? "null" : mstrShlf).append("]\n");
            buf.append("mstrMnem").append(": [").append(mstrMnem == RDSObject.NULL_STRING ? "null" : mstrMnem).append("]\n");
            buf.append("mstrExt").append(": [").append(mstrExt == RDSObject.NULL_STRING ? "null" : mstrExt).append("]\n");
            buf.append("cSecAgrTypC").append(": [").append(cSecAgrTypC == Integer.MIN_VALUE ? "null" : cSecAgrTypC).append("]\n");
            buf.append("pledgor").append(": [").append(pledgor == RDSObject.NULL_STRING ? "null" : pledgor).append("]\n");
        
        
            // cVASourceType collection
            buf.append("==  cVASourceType entries ==\n");
            List<CVASourceEntry> values = cVASourceTypeList;
            for (CVASourceEntry v : values) {
                buf.append(v.objectAsString());
            }
            buf.append("== cVASourceType ==\n");
            
            return buf.toString();
        }

        /**
         * A leading int of zero leaves every field at its default. Otherwise the v1.0 fields are
         * read, and skipFutureVersion discards anything a newer writer appended after them.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                length = DataSerializerHelper.readInt(input);

                // If length is zero, then this field is a null-after-create
                if (length == 0) {
                    return;
                }

                // Read in v1.0 elements
                v1_0fromData(input);
                
                // Skip if there is any more data
                DataSerializerHelper.skipFutureVersion(input);

            } catch (Throwable e1) {
                throw e1;
            }
        }
        
        /**
         * Reads must follow v1_0toData exactly: a string, a long, three strings, an int, a string,
         * then a count and that many source entries. Entries are appended, so any entries already
         * present are kept.
         */
        private void v1_0fromData(DataInput input)
            throws IOException, ClassNotFoundException {
            
            setCVACptyKey(DataSerializerHelper.readString(input));
            setOASYSAgrementID(DataSerializer.readPrimitiveLong(input));
            setMstrShlf(DataSerializerHelper.readString(input));
            setMstrMnem(DataSerializerHelper.readString(input));
            setMstrExt(DataSerializerHelper.readString(input));
            setCSecAgrTypC(DataSerializer.readPrimitiveInt(input));
            setPledgor(DataSerializerHelper.readString(input));
                

            // Now read cVASourceType entries
            int cVASourceTypeSize = DataSerializerHelper.readInt(input);
            for (int i = 0; i < cVASourceTypeSize; ++i) {
                CVASourceEntryImpl value = new CVASourceEntryImpl();
                value.fromData(input);
                setCVASourceType(value);
            }
        
        }
        
        /**
         * Writes the v1.0 fields into the helper's bulk stream and closes that stream before
         * writing the end flag to the real output. fromData on the reading side relies on this
         * framing.
         */
        public void toData(DataOutput output) throws IOException {
            BulkDataOutputStream bulkOutput = null;
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }


    /**
     * Field order must match v1_0fromData. Each source entry is cast to CVASourceEntryImpl and
     * writes its own framed block.
     */
    private void v1_0toData(DataOutput output) throws IOException {
            DataSerializerHelper.writeString(cVACptyKey, output);
            DataSerializer.writePrimitiveLong(oASYSAgrementID, output);
            DataSerializerHelper.writeString(mstrShlf, output);
            DataSerializerHelper.writeString(mstrMnem, output);
            DataSerializerHelper.writeString(mstrExt, output);
            DataSerializer.writePrimitiveInt(cSecAgrTypC, output);
            DataSerializerHelper.writeString(pledgor, output);
                    
            // Now cVASourceType collection entries
        
            DataSerializerHelper.writeInt(cVASourceTypeList.size(), output);
            for (CVASourceEntry cVASourceTypevalue : cVASourceTypeList) {
                ((CVASourceEntryImpl)cVASourceTypevalue).toData(output);
            }
        
        }   
    
        // *****   CVASourceEntry Entry    *****
        
        /**
         * Multi entry field representing a CVA source entry
         */
        
        public class CVASourceEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements CVASourceEntry, DataSerializable {
            /**
             * Serial version id.
             *
             */
            private static final long serialVersionUID = 1L;
    
            /**
             * Public no-arg constructor, which the enclosing v1_0fromData uses for each source
             * entry it reads.
             */
            public CVASourceEntryImpl() {
                super();
            }
    
            /**
             * Source entries live in a list, not a map, so they have no key.
             */
            public String getKey() {return null;}
        
        	/**
        	 * Source entries impose no rule, so a list of them never makes its parent invalid.
        	 */
        	public boolean isValid() {
        	    return true;
        	}
        	

            private String source = RDSObject.NULL_STRING ;
                
        	public String getSource() {
        		return this.source;
        	}
        	public void setSource(String source) {
        	
        		this.source = source;
        	}
        	

        	    public void fitAllStringLengths() {
        	    }

            /**
             * Prints one line with no "*" key marker; the parent entry places it between its
             * banner lines.
             */
            public String objectAsString() {
                StringBuilder buf = new StringBuilder();
        
                buf.append("source").append(": [").append(source == RDSObject.NULL_STRING ? "null" : source).append("]\n");
            
                return buf.toString();
            }
        
            /**
             * Same framing as the parent entry: a zero int means no data, otherwise the v1.0 field
             * is read and any trailing newer-version data is skipped.
             */
            public void fromData(DataInput input) throws IOException, ClassNotFoundException {
                int length = 0;
                try {
                    length = DataSerializerHelper.readInt(input);
                
                    // If length is zero, then this field is a null-after-create
                    if (length == 0) {
                        return;
                    }
                
                    // Read in v1.0 elements
                    v1_0fromData(input);
                
                    // Skip if there is any more data
                    DataSerializerHelper.skipFutureVersion(input);
                
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        
            /**
             * The v1.0 layout is a single string, the source.
             */
            private void v1_0fromData(DataInput input)
                throws IOException, ClassNotFoundException {
            
                setSource(DataSerializerHelper.readString(input));
            }
    
    
            /**
             * Same framing as the other writers: bulk block, close, then end flag.
             */
            public void toData(DataOutput output) throws IOException {
                BulkDataOutputStream bulkOutput = null;
                bulkOutput = DataSerializerHelper.getBulkOutput(output);
                v1_0toData(bulkOutput);
                bulkOutput.close();
                DataSerializerHelper.writeEndFlag(output);
            }
            
            /**
             * Must write the same single string that v1_0fromData reads.
             */
            private void v1_0toData(DataOutput output) throws IOException {
                DataSerializerHelper.writeString(source, output);
            }
    
        }
    
    }

    // DataSerialization TypeID
    static {
        // Registers class id 77 with GemFire so it can create instances while reading serialized
        // data. The id must be unique among registered Instantiators and the same on every member.
        // Registration runs when this class loads.
        Instantiator.register(
            new Instantiator(RDSCVACounterPartyKeyImpl.class, 77) {
                public DataSerializable newInstance() {
                    return new RDSCVACounterPartyKeyImpl();
                }
            }
        );
    }

    
    //   ********  cVAKeyType collection  ********
    
    private Map<String, CVAKeyEntry> cVAKeyTypeMap = Collections.synchronizedMap(new HashMap<String, CVAKeyEntry>(2));
    
    /**
     * Looks up by the entry key (cVACptyKey text) and returns null when there is none.
     */
    public CVAKeyEntry getCVAKeyType(String key) {
        return cVAKeyTypeMap.get(key);
    }

    /**
     * Stores under the entry's current getKey and replaces any entry with the same key. Adding two
     * entries keyed "K" leaves only the second. Null is ignored.
     */
    public void setCVAKeyType(CVAKeyEntry cVAKeyType) {
        if (cVAKeyType != null)
            cVAKeyTypeMap.put(cVAKeyType.getKey(), cVAKeyType);
    }

    /**
     * @return a Set<> of entries
     */
    public Set<Map.Entry<String, CVAKeyEntry>> entriesCVAKeyType() {
        // Returns a new HashSet built from the map's entries, so later map changes do not alter
        // the set.
        return new HashSet<Map.Entry<String, CVAKeyEntry>>(cVAKeyTypeMap.entrySet());
    }

    /**
     * @return a Set<> of composite key values
     */
    public Set<String> keysCVAKeyType() {
        // Returns a copy of the key set, taken at call time.
        return new HashSet<String>(cVAKeyTypeMap.keySet());
    }

    /**
     * @return a Collection<> of values
     */
    public Collection<CVAKeyEntry> valuesCVAKeyType() {
        // Returns a copy of the values, taken at call time.
        return new ArrayList<CVAKeyEntry>(cVAKeyTypeMap.values());
    }
    
    /**
     * Removes by the argument's current key, so any entry stored under that key is removed, even
     * if it is not the same object.
     */
    public void removeCVAKeyType(CVAKeyEntry cVAKeyType) {
        if (cVAKeyType != null)
            cVAKeyTypeMap.remove(cVAKeyType.getKey());
    }
    

    /**
     * Requires non-negative asOfD and validD, and all three key fields set (by identity with their
     * sentinels), and every nested entry valid. A cEProdCode of 0 passes, while Long.MIN_VALUE
     * fails. actnC is not checked.
     */
    public boolean isValid() {
        // Test keys
        if ((getAsOfD() < 0L) ||
            (getValidD() < 0L)) {
            return false;
        }

        // Disallow null-after-create for required fields
        if (
            cptyGFCID == NULL_STRING ||
            citiGFCID == NULL_STRING ||
            cEProdCode == Long.MIN_VALUE) {
            return false;
        }

          // cVAKeyType collection
          
        Collection<CVAKeyEntry> cVAKeyTypeValues = cVAKeyTypeMap.values();
        for (CVAKeyEntry v : cVAKeyTypeValues) {              
            if (!v.isValid())
                return false;
        }
        return true;
    }

    
    /**
     * Joins the three key fields with "^" in a fixed order. Unset fields appear as their
     * sentinel's text, so a value is built even when some fields are unset.
     */
    private void updateCompositeKey() {
        compositeKey = ""+
            cptyGFCID+
            "^"+
            citiGFCID+
            "^"+
            cEProdCode;
    }
    
    
    /**
     * Transient, so Java serialization skips it; readObject and fromData rebuild it.
     */
    private transient String compositeKey;
    
    
    
    // Primitives

    private String actnC = RDSCVACounterPartyKeyImpl.NULL_STRING ;
        
    /**
     * actnC is not part of the composite key or the cache key.
     */
    public String getActnC() {
        return this.actnC;
    }
    public void setActnC(String actnC) {
          
        this.actnC = actnC;
    }
        
    
    private String cptyGFCID = RDSCVACounterPartyKeyImpl.NULL_STRING ;
        
    public String getCptyGFCID() {
        return this.cptyGFCID;
    }
    /**
     * Rebuilds the composite key as soon as cptyGFCID changes.
     */
    public void setCptyGFCID(String cptyGFCID) {
          
        this.cptyGFCID = cptyGFCID;
        updateCompositeKey();
    }
        
    
    private String citiGFCID = RDSCVACounterPartyKeyImpl.NULL_STRING ;
        
    public String getCitiGFCID() {
        return this.citiGFCID;
    }
    /**
     * Rebuilds the composite key as soon as citiGFCID changes.
     */
    public void setCitiGFCID(String citiGFCID) {
          
        this.citiGFCID = citiGFCID;
        updateCompositeKey();
    }
        
    
    private long cEProdCode = Long.MIN_VALUE ;
        
    public long getCEProdCode() {
        return this.cEProdCode;
    }
    /**
     * Rebuilds the composite key; an unset code keeps the value Long.MIN_VALUE.
     */
    public void setCEProdCode(long cEProdCode) {
          
        this.cEProdCode = cEProdCode;
        updateCompositeKey();
    }
        
    

    /**
     * Casts each map value to CVAKeyEntryImpl, so a value of any other CVAKeyEntry implementation
     * throws ClassCastException.
     */
    public void fitAllStringLengths() {
        
    // cVAKeyType collection iteration
    Iterator<CVAKeyEntry> cVAKeyTypeIter = cVAKeyTypeMap.values().iterator();
    while(cVAKeyTypeIter.hasNext())
        ((CVAKeyEntryImpl)cVAKeyTypeIter.next()).fitAllStringLengths();
    	
    }

    /**
     * Dates are shown only when positive. An asOfD of 0 prints as "asOfD: [null (0)]". srcSys,
     * pubUserID and iPAddress are inherited fields, and "*" marks the three key fields.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0L ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0L ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actnC").append(": [").append(actnC == NULL_STRING ? "null" : actnC).append("]\n");
        buf.append("*");
        buf.append("cptyGFCID").append(": [").append(cptyGFCID == NULL_STRING ? "null" : cptyGFCID).append("]\n");
        buf.append("*");
        buf.append("citiGFCID").append(": [").append(citiGFCID == NULL_STRING ? "null" : citiGFCID).append("]\n");
        buf.append("*");
        buf.append("cEProdCode").append(": [").append(cEProdCode == Long.MIN_VALUE ? "null" : cEProdCode).append("]\n");
                

        // cVAKeyType collection
        buf.append("==  cVAKeyType entries ==\n");
        Collection<CVAKeyEntry> values = cVAKeyTypeMap.values();
        for (CVAKeyEntry v : values) {
            buf.append(v.objectAsString());
        }
        buf.append("== cVAKeyType ==\n");
        
        return buf.toString();
    }
    /**
     * Builds the cache key from the inherited header fields and the three key fields. actnC and
     * the nested entries are left out, so two values that differ only in those get equal cache
     * keys.
     */
    public RDSModel getCacheKey() {
        RDSCVACounterPartyKeyKey rDSCVACounterPartyKeyKey = new RDSCVACounterPartyKeyKey();
        rDSCVACounterPartyKeyKey.setRDSI(this.getRDSI());
        rDSCVACounterPartyKeyKey.setAsOfD(this.getAsOfD());
        rDSCVACounterPartyKeyKey.setValidD(this.getValidD());
        rDSCVACounterPartyKeyKey.setModelMajorVersion(modelMajorVersion);
        rDSCVACounterPartyKeyKey.setModelMinorVersion(modelMinorVersion);
        rDSCVACounterPartyKeyKey.setSrcSys(this.srcSys);
        rDSCVACounterPartyKeyKey.setPubUserID(this.pubUserID);
        rDSCVACounterPartyKeyKey.setIPAddress(this.iPAddress);
        rDSCVACounterPartyKeyKey.setCptyGFCID(this.cptyGFCID);
        rDSCVACounterPartyKeyKey.setCitiGFCID(this.citiGFCID);
        rDSCVACounterPartyKeyKey.setCEProdCode(this.cEProdCode);

        return rDSCVACounterPartyKeyKey;
    }


    /**
     * The superclass block is read first because toData writes it first. The finally block
     * rebuilds the composite key even when the length is zero, when no key setter has run, or when
     * reading fails.
     */
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(input);

            // If length is zero, then this field is a null-after-create
            if (length == 0) {
                return;
            }

            // Read in v1.0 elements
            v1_0fromData(input);
            
            
            // Skip if there is any more data
            DataSerializerHelper.skipFutureVersion(input);

        } finally {
            updateCompositeKey();
        }
    }
    
    /**
     * Reads in the order v1_0toData writes. Entries are added through setCVAKeyType, so two
     * entries in the stream with the same key leave only the later one.
     */
    private void v1_0fromData(DataInput input)
        throws IOException, ClassNotFoundException {
        
        setActnC(DataSerializerHelper.readString(input));
        setCptyGFCID(DataSerializerHelper.readString(input));
        setCitiGFCID(DataSerializerHelper.readString(input));
        setCEProdCode(DataSerializer.readPrimitiveLong(input));
    	    

        // Now read cVAKeyType entries
        int cVAKeyTypeSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < cVAKeyTypeSize; ++i) {
            CVAKeyEntryImpl value = new CVAKeyEntryImpl();
            value.fromData(input);
            setCVAKeyType(value);
        }
        
    }

    /**
     * Writes the superclass data before this class's framed block, matching the read order in
     * fromData.
     */
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }


    /**
     * Writes the map size and then each entry. The count must equal the number of entries written,
     * because v1_0fromData loops exactly that many times.
     */
    private void v1_0toData(DataOutput output) throws IOException {
            DataSerializerHelper.writeString(actnC, output);
            DataSerializerHelper.writeString(cptyGFCID, output);
            DataSerializerHelper.writeString(citiGFCID, output);
            DataSerializer.writePrimitiveLong(cEProdCode, output);
    	   
        
        // Now cVAKeyType collection entries
        
        DataSerializerHelper.writeInt(cVAKeyTypeMap.size(), output);
        Collection<CVAKeyEntry> cVAKeyTypevalues = cVAKeyTypeMap.values();
        for (CVAKeyEntry cVAKeyTypevalue : cVAKeyTypevalues) {
            ((CVAKeyEntryImpl)cVAKeyTypevalue).toData(output);
        }
        
    }   


    
    
    /**
     * Resets the composite key in the case this instance
     * is deserialized by Java instead of by fromData
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the non-transient fields; the composite key is rebuilt from them right after.
        in.defaultReadObject();
        // compositeKey is transient and unserialized
        updateCompositeKey();
    }
}
