/*
 * Holds the key fields of a corporate hierarchy record and moves them to and from GemFire's
 * DataSerializable format, on top of the base time series key. The static block registers a
 * factory under id 2120, so the deserializer can build an empty key and then call fromData on it.
 * Writing and reading use three versioned blocks in one fixed order. A reader stops at the first
 * block whose length reads as zero, so data written with fewer blocks still loads.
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
import java.util.Date;

public class RDSCorporateHierarchyKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	static {
	    // The id ties serialized bytes back to this class, so it must be the same on every writer
	    // and reader and must not clash with another registered class.
	    Instantiator.register(new Instantiator(RDSCorporateHierarchyKey.class, 2120) {
	        public DataSerializable newInstance() {
	            return new RDSCorporateHierarchyKey();
	        }
	    });
	}
	
	private int entityI;
	private String raceMicroCtrlC;
	private String bUNm;
	private String pPRBUNm;
	private String raceC5;
	
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}
	
	public int getEntityI() {
		return entityI;
	}
	
	public void setRaceMicroCtrlC(String raceMicroCtrlC) {
		this.raceMicroCtrlC = raceMicroCtrlC;
	}
	
	public String getRaceMicroCtrlC() {
		return raceMicroCtrlC;
	}
	
	public void setBUNm(String bUNm) {
		this.bUNm = bUNm;
	}
	
	public String getBUNm() {
		return bUNm;
	}
	
	public void setPPRBUNm(String pPRBUNm) {
		this.pPRBUNm = pPRBUNm;
	}
	
	public String getPPRBUNm() {
		return pPRBUNm;
	}
	
	public void setRaceC5(String raceC5) {
		this.raceC5 = raceC5;
	}
	
	public String getRaceC5() {
		return raceC5;
	}
	
	/**
	 * Built only from entityI: for example 42 gives "42", and an unset Integer.MIN_VALUE gives
	 * "-2147483648" rather than null.
	 */
	public String getIdentifier() {
		return "" + entityI;
	}
	
	public void fitAllStringLengths(){
		
	}
	
	/**
	 * One 'name: [value]' line per field for debugging. Strings are compared by identity with
	 * NULL_STRING, so only that exact instance prints as null; base fields come before the '*'
	 * marker.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// Zero or negative times print as null followed by the raw number; for example 0 gives
		// "null (0)".
		buf.append("asOfD").append(": [").append((getAsOfD()>0)?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD()>0)?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys==NULL_STRING)?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID==NULL_STRING)?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress==NULL_STRING)?"null":iPAddress).append("]\n");		
		buf.append("*");
		buf.append("entityI").append(": [").append((entityI==Integer.MIN_VALUE)?"null":entityI).append("]\n");		
		buf.append("raceMicroCtrlC").append(": [").append((raceMicroCtrlC==NULL_STRING)?"null":raceMicroCtrlC).append("]\n");		
		buf.append("bUNm").append(": [").append((bUNm==NULL_STRING)?"null":bUNm).append("]\n");		
		buf.append("pPRBUNm").append(": [").append((pPRBUNm==NULL_STRING)?"null":pPRBUNm).append("]\n");		
		buf.append("raceC5").append(": [").append((raceC5==NULL_STRING)?"null":raceC5).append("]\n");		
	return buf.toString();	
	}
	
	
	/**
	 * Base fields are read first to match toData. An int comes before each block; zero ends the
	 * read and leaves the remaining fields at their Java defaults (0 and null), which lets shorter
	 * payloads load.
	 */
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
	    int length = 0;
	    try {		
		    length = DataSerializerHelper.readInt(input);
		    if (length==0) return;
		    v1_0fromData(input);
		    length = DataSerializerHelper.readInt(input);
		    if (length==0) return;
		    v1_1fromData(input);
		    length = DataSerializerHelper.readInt(input);
		    if (length==0) return;
		    v1_2fromData(input);
		    // Input after the third block goes to skipFutureVersion instead of being read into
		    // fields here.
		    DataSerializerHelper.skipFutureVersion(input);
	    } finally {
	    }
	}
	
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setEntityI(DataSerializer.readPrimitiveInt(input));
	 }
	
	private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
		setRaceMicroCtrlC(DataSerializerHelper.readString(input));
	 }
	
	/**
	 * Reads the three strings in the order v1_2toData writes them; if either side changes its
	 * order, the values land in the wrong fields.
	 */
	private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException {
		setBUNm(DataSerializerHelper.readString(input));
		setPPRBUNm(DataSerializerHelper.readString(input));
		setRaceC5(DataSerializerHelper.readString(input));
	 }

	
	/**
	 * Each block goes through its own bulk stream, which is closed before the next one opens, so
	 * fromData can read the data block by block; the end flag follows the last block.
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;       
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_1toData(bulkOutput);
            bulkOutput.close();
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_2toData(bulkOutput);
            bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
     }
	private void v1_0toData(DataOutput output) throws IOException {	
		DataSerializer.writePrimitiveInt(entityI, output);
	 }
	
	private void v1_1toData(DataOutput output) throws IOException {	
		DataSerializerHelper.writeString(raceMicroCtrlC, output);
	 }
	
	private void v1_2toData(DataOutput output) throws IOException {	
		DataSerializerHelper.writeString(bUNm, output);
		DataSerializerHelper.writeString(pPRBUNm, output);
		DataSerializerHelper.writeString(raceC5, output);
	 }
}
