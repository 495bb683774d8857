/*
 * Key for instrument price time-series entries, exchanged through GemFire data serialization under
 * class id 1133. The four fields instrmI, instrmLvlTyp, owner and snapN form a '^'-joined
 * identifier that is cached in the transient compositeKey. Their setters, Java deserialization
 * (readObject) and fromData all rebuild it. toData writes five field blocks in a fixed order and
 * then an end flag. fromData reads an int before each block and stops at zero, so streams with
 * fewer blocks still load, and it skips any blocks past the fifth.
 */
package com.renvetro.rds.model.market;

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

public class RDSInstrumentPriceKey extends AbstractRDSTimeSeriesKey   {

    

	private static final long serialVersionUID = 1L;


	private String actionC;
	private long instrmI;
	private String instrmLvlTyp;
	private String owner;
	private String snapN;
	private long eODSnapI;
	private String shrtC;
	private String isOfficialF;



	// Identifier built from instrmI, instrmLvlTyp, owner and snapN joined with '^'.
	private transient String compositeKey;
	static {
		// Tells GemFire to build instances for id 1133 through the no-arg constructor before
		// fromData fills them. Data already written carries this id, so it must not change.
		Instantiator.register(new Instantiator(RDSInstrumentPriceKey.class, 1133) { 
			public DataSerializable newInstance() {
				return new RDSInstrumentPriceKey();
			} 
		}, false);
	}
	
	
	
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	
	public String getActionC() {
		return actionC;
	}

	/**
	 * Each of the four key setters calls updateCompositeKey so getIdentifier follows the new
	 * value.
	 */
	public void setInstrmI(long instrmI) {
		this.instrmI = instrmI;
		updateCompositeKey();
	}
	
	public long getInstrmI() {
		return instrmI;
	}

	public void setInstrmLvlTyp(String instrmLvlTyp) {
		this.instrmLvlTyp = instrmLvlTyp;
		updateCompositeKey();
	}
	
	public String getInstrmLvlTyp() {
		return instrmLvlTyp;
	}

	public void setOwner(String owner) {
		this.owner = owner;
		updateCompositeKey();
	}
	
	public String getOwner() {
		return owner;
	}

	public void setSnapN(String snapN) {
		this.snapN = snapN;
		updateCompositeKey();
	}
	
	public String getSnapN() {
		return snapN;
	}

	
	/**
	 * eODSnapI, shrtC, isOfficialF and actionC are serialized but are not part of the identifier,
	 * so their setters leave compositeKey alone.
	 */
	public void setEODSnapI(long eODSnapI) {
		this.eODSnapI = eODSnapI;
	}
	
	public long getEODSnapI() {
		return eODSnapI;
	}

	public void setShrtC(String shrtC) {
		this.shrtC = shrtC;
	}
	
	public String getShrtC() {
		return shrtC;
	}

	public void setIsOfficialF(String isOfficialF) {
		this.isOfficialF = isOfficialF;
	}
	
	public String getIsOfficialF() {
		return isOfficialF;
	}



	/**
	 * String concatenation turns null fields into the text "null". For example, instrmI 42,
	 * instrmLvlTyp "A", owner "X" and snapN "1" give "42^A^X^1", while only instrmI 7 set gives
	 * "7^null^null^null".
	 */
	private void updateCompositeKey() {
	   this.compositeKey = ""  + instrmI + "^"  + instrmLvlTyp + "^"  + owner + "^"  + snapN; 
	}

	/**
	 * compositeKey is transient, so default deserialization leaves it null; it is recomputed here
	 * from the restored key fields.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	   in.defaultReadObject();
	   updateCompositeKey();
	}
	
	/**
	 * Returns null on a fresh instance until a key setter, readObject or fromData has run.
	 */
	public String getIdentifier() {
    	   return compositeKey; 
	}

	

	// No string length checks are made for the key.
	public void fitAllStringLengths() {
	}

	/* Printing utility listing the field values; '*' precedes the key fields. */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		// A time of zero or below prints as "null", followed by the raw millisecond value.
		buf.append("asOfD").append(": [").append ((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append ((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// Uses == against the inherited NULL_STRING, so only that exact instance prints as "null".
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ?  "null" : actionC).append("]\n");
		buf.append("*");
		// Long.MIN_VALUE is treated as the unset marker for long fields.
		buf.append("instrmI").append(": [").append(instrmI == Long.MIN_VALUE ?  "null" : instrmI).append("]\n");
		buf.append("*");
		buf.append("instrmLvlTyp").append(": [").append(instrmLvlTyp == NULL_STRING ?  "null" : instrmLvlTyp).append("]\n");
		buf.append("*");
		buf.append("owner").append(": [").append(owner == NULL_STRING ?  "null" : owner).append("]\n");
		buf.append("*");
		buf.append("snapN").append(": [").append(snapN == NULL_STRING ?  "null" : snapN).append("]\n");
		buf.append("eODSnapI").append(": [").append(eODSnapI == Long.MIN_VALUE ?  "null" : eODSnapI).append("]\n");
		buf.append("shrtC").append(": [").append(shrtC == NULL_STRING ?  "null" : shrtC).append("]\n");
		buf.append("isOfficialF").append(": [").append(isOfficialF == NULL_STRING ?  "null" : isOfficialF).append("]\n");
		return buf.toString();	
	}

	/**
	 * Superclass state is read first, mirroring toData. A zero int before a block means the writer
	 * had no more blocks, so the remaining fields keep their current values.
	 */
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
        int recLen = 0;
        try {
	recLen = DataSerializerHelper.readInt(in);
	// For example, a stream holding only the v1_0 and v1_1 blocks returns at the third int,
	// leaving eODSnapI and actionC unchanged.
	if (recLen == 0) return;
	v1_0fromData(in);
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v1_1fromData(in);
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v2_0fromData(in);
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v2_1fromData(in);
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v2_2fromData(in);
            // Consumes whatever follows the five known blocks, so data from a writer with more
            // blocks still reads.
            DataSerializerHelper.skipFutureVersion(in);
        } finally {		
			// Runs on every exit: early returns, normal completion, and exceptions thrown partway
			// through a block.
			updateCompositeKey();
        }
	}

    /**
     * The read order within each block must match its toData counterpart exactly, or fields
     * receive each other's bytes.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setInstrmI( DataSerializer.readPrimitiveLong(in));
        setInstrmLvlTyp( DataSerializerHelper.readString(in));
        setOwner( DataSerializerHelper.readString(in));
        setSnapN( DataSerializerHelper.readString(in));
        setShrtC( DataSerializerHelper.readString(in));
    
    }

    private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setIsOfficialF( DataSerializerHelper.readString(in));
    
    }

    /**
     * This block holds the base class's cross-version fields, not fields of this class.
     */
    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(in);
    
    } 
    
    private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setEODSnapI( DataSerializer.readPrimitiveLong(in));
    
    } 
    
    private void v2_2fromData(DataInput in) throws IOException, ClassNotFoundException {
        setActionC( DataSerializerHelper.readString(in));
    
    } 
    
	/**
	 * The blocks must keep the order v1_0, v1_1, v2_0, v2_1, v2_2 that fromData reads. Each block
	 * gets its own bulk output, which is closed before the next one is opened.
	 */
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulkOut = null;
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOut);
		bulkOut.close();
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_1toData(bulkOut);
		bulkOut.close();
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bulkOut);
		bulkOut.close();
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_1toData(bulkOut);
		bulkOut.close();
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_2toData(bulkOut);
		bulkOut.close();
	
    	// Ends the block sequence after the last block.
    	DataSerializerHelper.writeEndFlag(out);
	
	}
	
    private void v1_0toData(DataOutput out) throws IOException{
        DataSerializer.writePrimitiveLong(instrmI, out);
        DataSerializerHelper.writeString( instrmLvlTyp, out);
        DataSerializerHelper.writeString( owner, out);
        DataSerializerHelper.writeString( snapN, out);
        DataSerializerHelper.writeString( shrtC, out);
    }
    
   
    private void v1_1toData(DataOutput out) throws IOException{
        DataSerializerHelper.writeString( isOfficialF, out);
    
    }
    
   
    private void v2_0toData(DataOutput out) throws IOException{
        baseCrossVersionToData(out);
    
    } 
    

    private void v2_1toData(DataOutput out) throws IOException{
        DataSerializer.writePrimitiveLong(eODSnapI, out);
    
    }
    
   
    private void v2_2toData(DataOutput out) throws IOException{
        DataSerializerHelper.writeString( actionC, out);
    
    } 
    

}
