/*
 * Holds four string key parts (cVACptyKey, cptyNm, gFCID, cashClltIntIdx) and keeps them joined
 * into a cached identifier, plus two fields that are stored but kept out of that identifier. Each
 * setter for a key part rebuilds the identifier at once. GemFire serialization writes the parent's
 * fields and then two blocks, one per layout version, and reads them back in the same order,
 * stopping at the first empty block. Both GemFire and plain Java deserialization rebuild the
 * transient identifier afterwards.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSCVACounterPartyKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	static {
	    // Registers a factory under ID 2117 so GemFire can create an empty instance before calling
	    // fromData; stored data relies on this ID staying the same.
	    Instantiator.register(new Instantiator(RDSCVACounterPartyKey.class, 2117) {
	        public DataSerializable newInstance() {
	            return new RDSCVACounterPartyKey();
	        }
	    });
	}
	
	private String cVACptyKey;
	private long mstrAgrID;
	private String cptyNm;
	private String gFCID;
	private String citiLglEnt;
	private String cashClltIntIdx;
	
	public  void setCVACptyKey(String cVACptyKey) {
		this.cVACptyKey = cVACptyKey;
		updateCompositeKey();
	}
	
	public String getCVACptyKey() {
		return cVACptyKey;
	}
	
	public void setMstrAgrID(long mstrAgrID) {
		this.mstrAgrID = mstrAgrID;
	}
	
	public long getMstrAgrID() {
		return mstrAgrID;
	}
	
	public void setCptyNm(String cptyNm) {
		this.cptyNm = cptyNm;
		updateCompositeKey();
	}
	
	public String getCptyNm() {
		return cptyNm;
	}
	
	public void setGFCID(String gFCID) {
		this.gFCID = gFCID;
		updateCompositeKey();
	}
	
	public String getGFCID() {
		return gFCID;
	}
	
	public void setCitiLglEnt(String citiLglEnt) {
		this.citiLglEnt = citiLglEnt;
	}
	
	public String getCitiLglEnt() {
		return citiLglEnt;
	}
	
	public void setCashClltIntIdx(String cashClltIntIdx) {
		this.cashClltIntIdx = cashClltIntIdx;
		updateCompositeKey();
	}
	
	public String getCashClltIntIdx() {
		return cashClltIntIdx;
	}

    /**
     * Transient, so plain Java serialization skips it; readObject rebuilds it after the default
     * fields are read.
     */
    private transient String compositeKey;

    private void updateCompositeKey() {
        // Concatenation turns a null part into the text "null", so "A", null, "G", "X" gives
        // "A^null^G^X".
        compositeKey = "" + cVACptyKey + "^" + cptyNm + "^" + gFCID + "^" + cashClltIntIdx;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }	
	
	/**
	 * Stays null until a key setter, fromData or readObject has run.
	 */
	public String getIdentifier() {
        return compositeKey;
    }	
    
	public void fitAllStringLengths(){
		
	}
	
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Dates of zero or below print as null, and the raw milliseconds follow in parentheses.
		buf.append("asOfD").append(": [").append((getAsOfD()>0)?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD()>0)?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// Compares by reference, so only the NULL_STRING instance itself prints as null, not an
		// equal string.
		buf.append("srcSys").append(": [").append((srcSys==NULL_STRING)?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID==NULL_STRING)?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress==NULL_STRING)?"null":iPAddress).append("]\n");		
		// Each "*" marks the next field as one of the four parts of the identifier.
		buf.append("*");
		buf.append("cVACptyKey").append(": [").append((cVACptyKey==NULL_STRING)?"null":cVACptyKey).append("]\n");		
		// Long.MIN_VALUE is treated as unset for this primitive field.
		buf.append("mstrAgrID").append(": [").append((mstrAgrID==Long.MIN_VALUE)?"null":mstrAgrID).append("]\n");		
		buf.append("*");
		buf.append("cptyNm").append(": [").append((cptyNm==NULL_STRING)?"null":cptyNm).append("]\n");		
		buf.append("*");
		buf.append("gFCID").append(": [").append((gFCID==NULL_STRING)?"null":gFCID).append("]\n");		
		buf.append("citiLglEnt").append(": [").append((citiLglEnt==NULL_STRING)?"null":citiLglEnt).append("]\n");		
		buf.append("*");
		buf.append("cashClltIntIdx").append(": [").append((cashClltIntIdx==NULL_STRING)?"null":cashClltIntIdx).append("]\n");		
	return buf.toString();	
	}
	
	
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
	    int length = 0;
	    try {		
		    // Each block is preceded by a length, and zero means the writer sent no such block, so
		    // later fields keep their defaults.
		    length = DataSerializerHelper.readInt(input);
		    if (length==0) return;
		    v1_0fromData(input);
		    length = DataSerializerHelper.readInt(input);
		    if (length==0) return;
		    v1_1fromData(input);
		    DataSerializerHelper.skipFutureVersion(input);
	    } finally {
	    	updateCompositeKey();
	    }
	}
	
	/**
	 * Reads must follow the exact order of v1_0toData, or every later field is misread.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setCVACptyKey(DataSerializerHelper.readString(input));
		setMstrAgrID(DataSerializer.readPrimitiveLong(input));
		setCptyNm(DataSerializerHelper.readString(input));
		setGFCID(DataSerializerHelper.readString(input));
		setCashClltIntIdx(DataSerializerHelper.readString(input));
	 }
	
	private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
		setCitiLglEnt(DataSerializerHelper.readString(input));
	 }

	
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;       
            // Each block gets its own bulk output, which is closed before the next one opens, so
            // the blocks are written in order v1_0 then v1_1, as fromData expects.
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_1toData(bulkOutput);
            bulkOutput.close();
        // Written once, after all blocks.
        DataSerializerHelper.writeEndFlag(output);
     }
	private void v1_0toData(DataOutput output) throws IOException {	
		DataSerializerHelper.writeString(cVACptyKey, output);
		DataSerializer.writePrimitiveLong(mstrAgrID, output);
		DataSerializerHelper.writeString(cptyNm, output);
		DataSerializerHelper.writeString(gFCID, output);
		DataSerializerHelper.writeString(cashClltIntIdx, output);
	 }
	
	/**
	 * citiLglEnt has its own block, so a reader that stops after the v1_0 block still parses the
	 * earlier fields correctly.
	 */
	private void v1_1toData(DataOutput output) throws IOException {	
		DataSerializerHelper.writeString(citiLglEnt, output);
	 }
}
