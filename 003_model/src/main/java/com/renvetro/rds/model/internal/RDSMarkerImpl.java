/*
 * Holds one marker record for a time-series store and carries it through GemFire data
 * serialization and standard Java serialization. Setting srcSys or pubSnapN refreshes a transient
 * composite key of the form srcSys^pubSnapN, which getIdentifier returns. fromData turns that
 * refresh off while it reads fields, then rebuilds the key once at the end. toData writes the
 * superclass data, then a v1.0 block of marker fields, then a v2.0 block handled by the base
 * class, then an end flag, and fromData reads them back in the same order. getCacheKey copies the
 * identifying fields into an RDSMarkerKey.
 */
package com.renvetro.rds.model.internal;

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
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSMarkerImpl extends AbstractRDSTimeSeriesModelValue implements RDSMarker {

    private static final Logger logger = Logger.getLogger(RDSMarkerImpl.class);

    /**
     * The constructor stamps these onto each new instance, and getCacheKey copies them into the
     * key, so every marker built here reports model version 2.0.
     */
    public final static int MODEL_MAJOR_VERSION = 2;
    public final static int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    public RDSMarkerImpl() {
        super();
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    //rdsi generated identifier for cache use
    //CompositeKey values: pubSnapN, srcSys
    private transient String compositeKey;
    /**
     * Built by updateCompositeKey. For example, srcSys "SYS" and pubSnapN "A1" give "SYS^A1", and
     * a null part appears as the text "null".
     */
    public String getIdentifier() {
        return compositeKey;
    }

    /**
     * The string fields are compared with NULL_STRING by reference, so only the exact sentinel
     * instance counts as unset. Timestamps of zero pass this check, and negative ones fail it.
     */
    public boolean isValid() {
        if (getAsOfD() >= 0 && getValidD() >= 0 && srcSys != NULL_STRING && pubSnapN != NULL_STRING) {
            return true;
        } else {
            return false;
        }
    }

    
    /**
     * This field is transient, so Java deserialization leaves it false until readObject sets it
     * back to true. fromData clears it while reading, so the setters it calls do not rebuild the
     * key from half-read values.
     */
    private transient boolean updateCompositeKeyFlag = true;
    /**
     * String concatenation turns a null field into the text "null", so building the key does not
     * fail on unset values.
     */
    private void updateCompositeKey() {
        if (updateCompositeKeyFlag) {
            compositeKey = ""+srcSys+"^"+pubSnapN; 
        }
    }
    
    /**
     * Each string field starts at the NULL_STRING sentinel and pubCnt starts at Integer.MIN_VALUE.
     * objectAsString prints these starting values as null.
     */
    private String markerTyp = NULL_STRING;
    private String pubSnapN = NULL_STRING;
    private String pubSnapI = NULL_STRING;
    private int pubCnt = Integer.MIN_VALUE;
    private String dataTyp = NULL_STRING;
    private String eODF = NULL_STRING;

    static {
        // Registers class id 91 with GemFire so it can create an empty instance before calling
        // fromData. No other registered class may use the same id.
        Instantiator.register(new Instantiator(RDSMarkerImpl.class, 91) {
            public DataSerializable newInstance() {
                return new RDSMarkerImpl();
            }
        }, false);
    }

    public String getMarkerTyp() {
        return markerTyp;
    }

    public void setMarkerTyp(String markerTyp) {
        this.markerTyp = markerTyp;
    }

    public String getPubSnapN() {
        return pubSnapN;
    }

    /**
     * pubSnapN is one of the two parts of the composite key, so the key is refreshed here.
     */
    public void setPubSnapN(String pubSnapN) {
        this.pubSnapN = pubSnapN;
        updateCompositeKey();
    }

    public String getPubSnapI() {
        return pubSnapI;
    }

    public void setPubSnapI(String pubSnapI) {
        this.pubSnapI = pubSnapI;
    }

    public int getPubCnt() {
        return pubCnt;
    }

    public void setPubCnt(int pubCnt) {
        this.pubCnt = pubCnt;
    }

    public String getDataTyp() {
        return dataTyp;
    }

    public void setDataTyp(String dataTyp) {
        this.dataTyp = dataTyp;
    }

    public String getEODF() {
        return eODF;
    }

    public void setEODF(String eODF) {
        this.eODF = eODF;
    }

    /**
     * srcSys is the other part of the composite key, so setting it also refreshes the key.
     */
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    /**
     * Enforces maximum lengths: 20 for markerTyp and pubSnapN, 100 for pubSnapI, 50 for dataTyp
     * and 1 for eODF. Null fields are skipped, pubCnt is not checked, and the first field that is
     * too long stops the check with an IllegalStateException that names it.
     */
    public void fitAllStringLengths() {
        if (markerTyp != null && markerTyp.length() > 20) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".markerTyp");
        }
        if (pubSnapN != null && pubSnapN.length() > 20) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".pubSnapN");
        }
        if (pubSnapI != null && pubSnapI.length() > 100) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".pubSnapI");
        }
        if (dataTyp != null && dataTyp.length() > 50) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".dataTyp");
        }
        if (eODF != null && eODF.length() > 1) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".eODF");
        }
    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Only a positive timestamp is rendered as a Date. Zero or a negative value prints as
        // null, followed by the raw millisecond value in parentheses.
        buf.append("asOfD").append(": [").append(getAsOfD()>0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD()>0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // No newline follows the star, so it is printed at the start of the next field's line.
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("markerTyp").append(": [").append(markerTyp == NULL_STRING ? "null" : markerTyp).append("]\n");
        buf.append("*");
        buf.append("pubSnapN").append(": [").append(pubSnapN == NULL_STRING ? "null" : pubSnapN).append("]\n");
        buf.append("pubSnapI").append(": [").append(pubSnapI == NULL_STRING ? "null" : pubSnapI).append("]\n");
        buf.append("pubCnt").append(": [").append(pubCnt == Integer.MIN_VALUE ? "null" : pubCnt).append("]\n");
        buf.append("dataTyp").append(": [").append(dataTyp == NULL_STRING ? "null" : dataTyp).append("]\n");
        buf.append("eODF").append(": [").append(eODF == NULL_STRING ? "null" : eODF).append("]\n");
        return buf.toString();
    }

	/**
	 * Copies the timestamps, versions, batch job id, srcSys, pubUserID, iPAddress and pubSnapN,
	 * but not markerTyp, pubSnapI, pubCnt, dataTyp or eODF. The key's own setters rebuild its
	 * composite key, so it reports the same identifier as this marker.
	 */
	public RDSModel getCacheKey() {
		RDSMarkerKey rDSMarkerKey = new RDSMarkerKey();
		rDSMarkerKey.setRDSI(getRDSI());
		rDSMarkerKey.setAsOfD(getAsOfD());
		rDSMarkerKey.setValidD(getValidD());
		rDSMarkerKey.setModelMajorVersion(modelMajorVersion);
		rDSMarkerKey.setModelMinorVersion(modelMinorVersion);
		rDSMarkerKey.setBatchJobId(getBatchJobId());
		rDSMarkerKey.setSrcSys(srcSys);
		rDSMarkerKey.setPubUserID(pubUserID);
		rDSMarkerKey.setIPAddress(iPAddress);
		rDSMarkerKey.setPubSnapN(pubSnapN);
		return rDSMarkerKey;
	}

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
   
        int length = 0;
        try {
            // don't update the compositeKey until all values are read, then update
            updateCompositeKeyFlag = false;

            // An int comes before each version block. A value of zero means that block was not
            // written, so reading stops there and the remaining fields keep their defaults.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                v1_0fromData(input);
            }
    
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                v2_0fromData(input);
            }
    
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // set the updateCompositeKeyFlag back to true and update the key now
            updateCompositeKeyFlag = true;
            // This runs even when reading returns early or throws, so the key is rebuilt once from
            // whatever srcSys and pubSnapN hold at that point.
            updateCompositeKey();
        }
    }

    /**
     * The order and types of these reads must match v1_0toData exactly, including pubCnt as a
     * primitive int between the strings.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setMarkerTyp(DataSerializerHelper.readString(input));
        setPubSnapN(DataSerializerHelper.readString(input));
        setPubSnapI(DataSerializerHelper.readString(input));
        setPubCnt(DataSerializer.readPrimitiveInt(input));
        setDataTyp(DataSerializerHelper.readString(input));
        setEODF(DataSerializerHelper.readString(input));
    }
 
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }
   
    /**
     * Each block goes through its own bulk output stream, which is closed before the next block
     * starts. fromData reads an int before each block, so each block must arrive with that prefix.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;
        
        // v1.0
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();        
        
        // v2.0
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {

        DataSerializerHelper.writeString(markerTyp, output);
        DataSerializerHelper.writeString(pubSnapN, output);
        DataSerializerHelper.writeString(pubSnapI, output);
        DataSerializer.writePrimitiveInt(pubCnt, output);
        DataSerializerHelper.writeString(dataTyp, output);
        DataSerializerHelper.writeString(eODF, output);
        
    }

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

    
    // The following is how read object populates the derived fields, usually 
    // not needed for data serializer since they are transient and not read/written
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Field initializers do not run during Java deserialization, so without this line the
        // transient flag would be false and updateCompositeKey would do nothing.
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

	/**
	 * Always reports exactly one entity.
	 */
	public int[] getEntityCount() {
		return new int[]{1};
	}

}
