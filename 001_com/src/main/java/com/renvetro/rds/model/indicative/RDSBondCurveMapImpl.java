package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;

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
 * Time series model value mapping a bond to its credit curve.
 */
public class RDSBondCurveMapImpl extends com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue implements RDSBondCurveMap {
    private final static Logger logger = Logger.getLogger(RDSBondCurveMapImpl.class);
    public final static int MODEL_MAJOR_VERSION = 1;
    public final static int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;

	/**
	 * Default constructor
	 */
    public RDSBondCurveMapImpl() {
        modelMajorVersion = 1;
        modelMinorVersion = 0;
    }

    private Map<String, InstrumentIdentifier> altFiMap =
        Collections.synchronizedMap(new HashMap<String, InstrumentIdentifier>(2));

    /**
     * Get InstrumentIdentifier by key.
     * @param key 
	 * @return InstrumentIdentifier
     */
    public InstrumentIdentifier getAltFi(String key) {
        return altFiMap.get(key);
    }

    /**
     * Set InstrumentIdentifier.
     * To replace an existing InstrumentIdentifier, get a copy of it using getAltFi(key);
     * update and add it back.
     * @param altFi InstrumentIdentifier
     */
    public void setAltFi(InstrumentIdentifier altFi) {
        if (altFi != null) {
            altFiMap.put(altFi.getKey(), altFi);
        }
    }

    /**
     * Get set of entries in the InstrumentIdentifier map.
     * 
	 * @return Set of Entrys
     */
    public Set<Map.Entry<String, InstrumentIdentifier>> entriesAltFi() {
        return new HashSet<Map.Entry<String, InstrumentIdentifier>>(altFiMap.entrySet());
    }

    /**
     * Get set of keys in the InstrumentIdentifier map.
     * 
	 * @return Set of keys (String)
     */
    public Set<String> keysAltFi() {
        return new HashSet<String>(altFiMap.keySet());
    }

    /**
     * Get collection of InstrumentIdentifiers in the InstrumentIdentifier map.
     * 
	 * @return Collection of InstrumentIdentifiers
     */
    public Collection<InstrumentIdentifier> valuesAltFi() {
        return new ArrayList<InstrumentIdentifier>(altFiMap.values());
    }

    /**
     * Remove InstrumentIdentifier from map using key. check for null and return.
     * 
     * @param altFi InstrumentIdentifier
     */
    public void removeAltFi(InstrumentIdentifier altFi) {
        if (altFi != null) {
            altFiMap.remove(altFi.getKey());
        }
    }

    public String getIdentifier() {
        return "" + entityI;
    }

    @Override
    public boolean isValid() {
        if ((getAsOfD() < 0) || (getValidD() < 0)) {
            return false;
        }
        if (entityI == Integer.MIN_VALUE) {
            return false;
        }
        Collection<InstrumentIdentifier> altFiValues = altFiMap.values();
        for (InstrumentIdentifier v : altFiValues) {
            if (v.isValid() == false) {
                return false;
            }
        }
        return true;
    }

    // -- model entry fields here (not including hierarchy fields) --
    private String actionC = NULL_STRING; // Flag: I,U,D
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

	static
	{
	   com.gemstone.gemfire.Instantiator.register
	      (new com.gemstone.gemfire.Instantiator
	        (RDSBondCurveMapImpl.class, 42) {
	          public DataSerializable newInstance() {
			    return new RDSBondCurveMapImpl();
			}
	      });
	}

    public String getActionC() {
        return actionC;
    }

    /**  
     * @param actionC Flag: I,U,D.
     */
    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public int getEntityI() {
        return entityI;
    }

    /**  
     * @param entityI Identifies the Instrument. With supporting reference table
     * GMI_ENTITY the instrument can be looked up by its different
     * alternate IDs.
     */
    public void setEntityI(int entityI) {
    	this.entityI = entityI;
    }

    public int getCrCrvId() {
        return crCrvId;
    }

    /**  
     * @param crCrvId Unique identifier of the FI curve. With supporting reference
     * table GMI_FI_CURVE the curve can be looked up by the curve conventions.
     */
    public void setCrCrvId(int crCrvId) {
    	this.crCrvId = crCrvId;
    }

    public String getCrCrvIsFlat() {
        return crCrvIsFlat;
    }

    /**  
     * @param crCrvIsFlat Used with key fi_crv_int_id. Product curves that are driven from
     * a parent curve, have order 1, for all other curves 0.
     */
    public void setCrCrvIsFlat(String crCrvIsFlat) {
    	this.crCrvIsFlat = crCrvIsFlat;
    }

    public String getCrCrvIsDflt() {
        return crCrvIsDflt;
    }

    /**  
     * @param crCrvIsDflt True for the base curve of a product (Generic curve)
     */
    public void setCrCrvIsDflt(String crCrvIsDflt) {
    	this.crCrvIsDflt = crCrvIsDflt;
    }

    public String getPrcgAssmptns() {
        return prcgAssmptns;
    }

    /**  
     * @param prcgAssmptns To distinguish the type of used pricing assumptions, e.g. crMod,
     * etc.
     */
    public void setPrcgAssmptns(String prcgAssmptns) {
    	this.prcgAssmptns = prcgAssmptns;
    }

    public String getStat() {
        return stat;
    }

    /**  
     * @param stat Status (Live/Dead) of the mapping:, L means currently used in
     * the system, D set if used until it was dropped
     */
    public void setStat(String stat) {
    	this.stat = stat;
    }

    public String getPrcgAssmptnsCommnt() {
        return prcgAssmptnsCommnt;
    }

    /**  
     * @param prcgAssmptnsCommnt holds further reference to the pricing assumption if appropriate
     */
    public void setPrcgAssmptnsCommnt(String prcgAssmptnsCommnt) {
    	this.prcgAssmptnsCommnt = prcgAssmptnsCommnt;
    }

    public long getEntryD() {
        return entryD;
    }

    /**  
     * @param entryD Same as bond_crv_updt_tmstmp in GMI, hence the update time
     * stamp of the mapping
     */
    public void setEntryD(long entryD) {
    	this.entryD = entryD;
    }

    public String getEntryUsr() {
        return entryUsr;
    }

    /**  
     * @param entryUsr The user who added/updated the mapping
     */
    public void setEntryUsr(String entryUsr) {
    	this.entryUsr = entryUsr;
    }

    public String getCUSP() {
        return cUSP;
    }

    /**  
     * @param cUSP Identifies the Instrument. With supporting reference table
     * GMI_ENTITY the instrument can be looked up by its different
     * alternate IDs.
     */
    public void setCUSP(String cUSP) {
    	this.cUSP = cUSP;
    }

    public String getISIN() {
        return iSIN;
    }

    /**  
     * @param iSIN Identifies the Instrument. With supporting reference table
     * GMI_ENTITY the instrument can be looked up by its different
     * alternate IDs.
     */
    public void setISIN(String iSIN) {
    	this.iSIN = iSIN;
    }

    /**  
     * Call fitAllStringLengths on all contained entries.
     */
    @Override
    public void fitAllStringLengths() {
        Iterator<InstrumentIdentifier> altFiIter = altFiMap.values().iterator();
        while (altFiIter.hasNext()) {
            InstrumentIdentifierImpl x = (InstrumentIdentifierImpl)altFiIter.next();
            x.fitAllStringLengths();
        }
        
    }

    /* 
     * @see com.renvetro.rds.model.AbstractRDSModel#objectAsString()
     */
    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append((getAsOfD() > 0L) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0L) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");

        buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
        buf.append("*");
        buf.append("entityI").append(": [").append((entityI == Integer.MIN_VALUE) ? "null" : entityI).append("]\n");
        buf.append("crCrvId").append(": [").append((crCrvId == Integer.MIN_VALUE) ? "null" : crCrvId).append("]\n");
        buf.append("crCrvIsFlat").append(": [").append((crCrvIsFlat == NULL_STRING) ? "null" : crCrvIsFlat).append("]\n");
        buf.append("crCrvIsDflt").append(": [").append((crCrvIsDflt == NULL_STRING) ? "null" : crCrvIsDflt).append("]\n");
        buf.append("prcgAssmptns").append(": [").append((prcgAssmptns == NULL_STRING) ? "null" : prcgAssmptns).append("]\n");
        buf.append("stat").append(": [").append((stat == NULL_STRING) ? "null" : stat).append("]\n");
        buf.append("prcgAssmptnsCommnt").append(": [").append((prcgAssmptnsCommnt == NULL_STRING) ? "null" : prcgAssmptnsCommnt).append("]\n");
        buf.append("entryD").append(": [").append((entryD == Long.MIN_VALUE) ? "null" : new Date(entryD)).append(" (").append(entryD).append(")]\n");
        buf.append("entryUsr").append(": [").append((entryUsr == NULL_STRING) ? "null" : entryUsr).append("]\n");
        buf.append("cUSP").append(": [").append((cUSP == NULL_STRING) ? "null" : cUSP).append("]\n");
        buf.append("iSIN").append(": [").append((iSIN == NULL_STRING) ? "null" : iSIN).append("]\n");

        buf.append("==  altFi entries ==\n");
        Collection<InstrumentIdentifier> values = altFiMap.values();
        for (InstrumentIdentifier v : values) {
            buf.append(v.objectAsString());
        }
        buf.append("== altFi ==\n");

        return buf.toString();
    }

    /* 
     * @see com.renvetro.rds.model.AbstractRDSModel#getCacheKey()
     */
    @Override
    public RDSModel getCacheKey() {
        RDSBondCurveMapKey rDSBondCurveMapKey = new RDSBondCurveMapKey();
        rDSBondCurveMapKey.setRDSI(getRDSI());
        rDSBondCurveMapKey.setAsOfD(getAsOfD());
        rDSBondCurveMapKey.setValidD(getValidD());
        rDSBondCurveMapKey.setModelMajorVersion(modelMajorVersion);
        rDSBondCurveMapKey.setModelMinorVersion(modelMinorVersion);
        rDSBondCurveMapKey.setSrcSys(srcSys);
        rDSBondCurveMapKey.setPubUserID(pubUserID);
        rDSBondCurveMapKey.setIPAddress(iPAddress);
        rDSBondCurveMapKey.setEntityI(entityI);
        rDSBondCurveMapKey.setCrCrvId(crCrvId);
        rDSBondCurveMapKey.setCUSP(cUSP);
        rDSBondCurveMapKey.setISIN(iSIN);

        return rDSBondCurveMapKey;
    }

    /* 
     * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return; // no more data
            }

            v1_0fromData(input);

            DataSerializerHelper.skipFutureVersion(input);

        } catch (Throwable e) {
            throw e;
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

        // read this object's fields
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

        int altFiSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < altFiSize; i++) {
            InstrumentIdentifierImpl value = new InstrumentIdentifierImpl();

            value.fromData(input);
            setAltFi(value);
        }

    }

    /* 
     * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
     */
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        // Write the fields into a tmp buffer
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveInt(entityI, output);
        DataSerializer.writePrimitiveInt(crCrvId, output);
        DataSerializerHelper.writeString(crCrvIsFlat, output);
        DataSerializerHelper.writeString(crCrvIsDflt, output);
        DataSerializerHelper.writeString(prcgAssmptns, output);
        DataSerializerHelper.writeString(stat, output);
        DataSerializerHelper.writeString(prcgAssmptnsCommnt, output);
        DataSerializer.writePrimitiveLong(entryD, output);
        DataSerializerHelper.writeString(entryUsr, output);
        DataSerializerHelper.writeString(cUSP, output);
        DataSerializerHelper.writeString(iSIN, output);

        // write the elements
        DataSerializerHelper.writeInt(altFiMap.size(), output);
        Collection<InstrumentIdentifier> altFivalues = altFiMap.values();
        for (InstrumentIdentifier altFivalue : altFivalues) {
            InstrumentIdentifierImpl val = (InstrumentIdentifierImpl)altFivalue;
            val.toData(output);
        }

    }

    /**
     * Custom deserialization using the default field reading.
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }

    public class InstrumentIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements
        InstrumentIdentifier, DataSerializable {
        private static final long serialVersionUID = 1L;

        protected InstrumentIdentifierImpl() {
            super();
        }

        /**
         * @param fiAltITyp Alternate DB ID of the Instrument.
         * For the CI_930_ASSET_ATTR_CHAR the value has to be
         * of the following pattern: FIInstId:%.
         */
        public InstrumentIdentifierImpl(String fiAltITyp) {
        	super();
            this.fiAltITyp = fiAltITyp;
        }

        public String getKey() {
            return "" + fiAltITyp;
        }

        public boolean isValid() {
            if (fiAltITyp == RDSObject.NULL_STRING) {
                return false;
            }
            return true;
        }

        // -- entry fields --
        private String fiAltITyp = NULL_STRING; // Alternate DB ID of the Instrument.
        private String fiAltI = NULL_STRING;

        public String getFiAltITyp() {
            return fiAltITyp;
        }

        /**
         * @param fiAltITyp Alternate DB ID of the Instrument.
         */
        public void setFiAltITyp(String fiAltITyp) {
            this.fiAltITyp = fiAltITyp;
        }

        public String getFiAltI() {
            return fiAltI;
        }

        /**
         * @param fiAltI Identifier belonging to the alt ID type. e.g. alternate
         * identifier for a Bond, 004019AP1
         */
        public void setFiAltI(String fiAltI) {
            this.fiAltI = fiAltI;
        }

        public void fitAllStringLengths() {

        }

        public String objectAsString() {
            StringBuilder buf = new StringBuilder();

            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            buf.append("fiAltITyp").append(": [").append((fiAltITyp == RDSObject.NULL_STRING) ? "null" : fiAltITyp).append("]\n");
            buf.append("fiAltI").append(": [").append((fiAltI == RDSObject.NULL_STRING) ? "null" : fiAltI).append("]\n");

            return buf.toString();
        }

        @Override
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                length = DataSerializerHelper.readInt(input);
                if (length == 0) {
                    return; // no more data
                }

                v1_0fromData(input);

                DataSerializerHelper.skipFutureVersion(input);

            } catch (Throwable e) {
                throw e;
            }
        }

        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

            // read this object's fields
            setFiAltITyp(DataSerializerHelper.readString(input));
            setFiAltI(DataSerializerHelper.readString(input));
        }

        public void toData(DataOutput output) throws IOException {
            BulkDataOutputStream bulkOutput = null;

            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }

        private void v1_0toData(DataOutput output) throws IOException {
            DataSerializerHelper.writeString(fiAltITyp, output);
            DataSerializerHelper.writeString(fiAltI, output);
        }

    }

}
