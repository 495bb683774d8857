/*
 * Holds one cached record that ties a smart code to a sub-instrument code, together with an action
 * code and a maximum original tenor range, and moves it in and out of GemFire under the registered
 * class id 68. toData writes the base-class fields, then two version blocks through bulk output
 * streams, then an end flag. fromData reads the base fields and then each block only while the int
 * read before it is nonzero, skipping any later blocks, so both sides must keep the same field
 * order. getCacheKey builds a separate key object from the base metadata plus the smart code.
 * Unset fields hold the NULL_STRING or Integer.MIN_VALUE sentinels, and isValid and objectAsString
 * test for them by identity or equality.
 */
package com.renvetro.rds.model.indicative.cva;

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

public class RDSSmartCodeSubInstrumentMapKeyImpl extends AbstractRDSTimeSeriesModelValue implements RDSSmartCodeSubInstrumentMapKey {

	private static final Logger logger = Logger.getLogger(RDSSmartCodeSubInstrumentMapKeyImpl.class);
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;

	static {
		
		// register the serializer with  GemFire
		Instantiator.register(new Instantiator(com.renvetro.rds.model.indicative.cva.RDSSmartCodeSubInstrumentMapKeyImpl.class, 68){
			public DataSerializable newInstance() {
				return new com.renvetro.rds.model.indicative.cva.RDSSmartCodeSubInstrumentMapKeyImpl();
			}
		}, false);		
	}

	/**
	 * New instances are stamped as model version 2.0, matching the two version blocks that toData
	 * writes.
	 */
	public RDSSmartCodeSubInstrumentMapKeyImpl(){
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	@Override
	public String getIdentifier() {
		// Concatenating with "" turns a null smartCode into the text "null" instead of throwing.
		return "" + smartCode;
	}

	@Override
	public boolean isValid() {
		// Only negative dates fail here, so a zero asOfD or validD still counts as valid.
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}
		// The test compares by reference against the sentinel, so a null or a distinct empty
		// string set through setSmartCode passes this check.
		if (this.smartCode==NULL_STRING) {
			return false;
		}
		return true;
	}

	
	private static final long serialVersionUID = 1l;

	private String actnC = NULL_STRING;

	private String smartCode = NULL_STRING;

	private String subInstrmCode = NULL_STRING;

	/**
	 * Integer.MIN_VALUE marks an unset tenor bound, and objectAsString prints it as "null".
	 */
	private int maxOrigTenorFrom = Integer.MIN_VALUE;

	private int maxOrigTenorTo = Integer.MIN_VALUE;

	public String getActnC(){
	    return this.actnC;
	}
	public void setActnC(String value){
	    this.actnC = value ;
	}
	public String getSmartCode(){
	    return this.smartCode;
	}
	public void setSmartCode(String value){
	    this.smartCode = value ;
	}
	public String getSubInstrmCode(){
	    return this.subInstrmCode;
	}
	public void setSubInstrmCode(String value){
	    this.subInstrmCode = value ;
	}
	public int getMaxOrigTenorFrom(){
	    return this.maxOrigTenorFrom;
	}
	public void setMaxOrigTenorFrom(int value){
	    this.maxOrigTenorFrom = value ;
	}
	public int getMaxOrigTenorTo(){
	    return this.maxOrigTenorTo;
	}
	public void setMaxOrigTenorTo(int value){
	    this.maxOrigTenorTo = value ;
	}
	/*
	 * Verifies the upper bounds of String fields.
	 */
	public void fitAllStringLengths() {
		// Limits are 4 characters for actnC and 255 for the other two strings; null values are
		// skipped, the int fields are not checked, and the first field that is too long throws.
		if( actnC != null && actnC.length() > 4 ){
			throw new IllegalStateException("length is too long message for "+this.getClass().getName() +".actnC");
		}
		if( smartCode != null && smartCode.length() > 255 ){
			throw new IllegalStateException("length is too long message for "+this.getClass().getName() +".smartCode");
		}
		if( subInstrmCode != null && subInstrmCode.length() > 255 ){
			throw new IllegalStateException("length is too long message for "+this.getClass().getName() +".subInstrmCode");
		}
	}
	/*
	 * Returns the content of this object as a string
	 */
	public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A date is rendered only when the millis are positive, so zero or a negative value shows
		// as "null", while the raw number is always appended in parentheses.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append( srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append( pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append( iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actnC").append(": [").append( actnC == NULL_STRING ? "null" : actnC).append("]\n");
		// The star has no newline after it, so it prefixes the smartCode line; smartCode is the
		// only own field that getCacheKey copies into the key.
		buf.append("*");
		buf.append("smartCode").append(": [").append( smartCode == NULL_STRING ? "null" : smartCode).append("]\n");
		buf.append("subInstrmCode").append(": [").append( subInstrmCode == NULL_STRING ? "null" : subInstrmCode).append("]\n");
		buf.append("maxOrigTenorFrom").append(": [").append( maxOrigTenorFrom == Integer.MIN_VALUE ? "null" : maxOrigTenorFrom).append("]\n");
		buf.append("maxOrigTenorTo").append(": [").append( maxOrigTenorTo == Integer.MIN_VALUE ? "null" : maxOrigTenorTo).append("]\n");
		return buf.toString();
	}
	
	/* Returns RDSSmartCodeSubInstrumentMapKeyKey instance, which is used
	 * as key while storing in GemFire
	 */
	@Override
	public RDSModel getCacheKey() {
		// actnC, subInstrmCode and both tenor bounds are left out of the key, so records that
		// differ only in those fields produce keys with the same contents.
		RDSSmartCodeSubInstrumentMapKeyKey rDSSmartCodeSubInstrumentMapKeyKey = new RDSSmartCodeSubInstrumentMapKeyKey();
		rDSSmartCodeSubInstrumentMapKeyKey.setRDSI(getRDSI());
		rDSSmartCodeSubInstrumentMapKeyKey.setAsOfD(getAsOfD());
		rDSSmartCodeSubInstrumentMapKeyKey.setValidD(getValidD());
		rDSSmartCodeSubInstrumentMapKeyKey.setModelMajorVersion(modelMajorVersion);
		rDSSmartCodeSubInstrumentMapKeyKey.setModelMinorVersion(modelMinorVersion);
		rDSSmartCodeSubInstrumentMapKeyKey.setBatchJobId(getBatchJobId());
		rDSSmartCodeSubInstrumentMapKeyKey.setSrcSys(srcSys);
		rDSSmartCodeSubInstrumentMapKeyKey.setPubUserID(pubUserID);
		rDSSmartCodeSubInstrumentMapKeyKey.setIPAddress(iPAddress);
		rDSSmartCodeSubInstrumentMapKeyKey.setSmartCode(smartCode);
		return rDSSmartCodeSubInstrumentMapKeyKey;
	}
	/*
	 * This method is called by Gemfire framework, when a RDSSmartCodeSubInstrumentMapKeyImpl object is fetched from Gemfire cache
	*/
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The base fields are read first because toData writes them first; reading in any other
		// order would misalign every later field.
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			// If the first int read is 0, the method returns before v1_0fromData, so all five own
			// fields keep their constructor defaults.
			if (length == 0) return;
			v1_0fromData(input);
			// A stream that holds only the first block stops here, and the base cross-version
			// fields stay unread.
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;
			v2_0fromData(input);
			
			/* Skips any future versions.
			 */
			DataSerializerHelper.skipFutureVersion(input);			
		} finally {
		}
	}
	/*
	 * This method is called during fromData() and initializes the first version safes attributes for this object
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Three strings and then two ints, in exactly the order v1_0toData writes them.
		setActnC(DataSerializerHelper.readString(input));
		setSmartCode(DataSerializerHelper.readString(input));
		setSubInstrmCode(DataSerializerHelper.readString(input));
		setMaxOrigTenorFrom(DataSerializer.readPrimitiveInt(input));
		setMaxOrigTenorTo(DataSerializer.readPrimitiveInt(input));
	}
	/*
	 * This method is called during fromData() and initializes the second version of safes attributes for this object
	 */
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}
	/*
	 * This method is called by Gemfire framework, when putting the RDSSmartCodeSubInstrumentMapKeyImpl object into Gemfire cache
	*/
	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// Each version block goes into its own bulk stream, which is closed before the next one is
		// opened, in the same v1-then-v2 order that fromData reads.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
				bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		
		/* Writes the end flag which is used to
		 * skip any future version from the input stream.
		*/
		DataSerializerHelper.writeEndFlag(output);		
	}
	/*
	 * This method is called during toData() and puts first version of attributes values to gemfire.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actnC, output);
		DataSerializerHelper.writeString(smartCode, output);
		DataSerializerHelper.writeString(subInstrmCode, output);
		// The ints are written as they are, so an unset bound travels as Integer.MIN_VALUE and
		// reads back as unset.
		DataSerializer.writePrimitiveInt(maxOrigTenorFrom, output);
		DataSerializer.writePrimitiveInt(maxOrigTenorTo, output);
	}
	/*
	 * This method is called during toData() and puts second version of attributes values to gemfire.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}
	
	/**
	 * Standard Java deserialization uses only the default field reading; the GemFire version
	 * blocks do not take part in this path.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
	}
	
	public int[] getEntityCount(){
		 // Each call returns a new one-element array holding 1.
		 int[] columnCount = new int[1];
		 columnCount[0]= 1;
		 return columnCount;
	}
}
