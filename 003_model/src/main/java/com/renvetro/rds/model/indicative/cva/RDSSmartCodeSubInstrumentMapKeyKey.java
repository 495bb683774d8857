package com.renvetro.rds.model.indicative.cva;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSSmartCodeSubInstrumentMapKeyKey extends AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1l;

	static {
		// register the serializer with  GemFire
		Instantiator.register(new Instantiator(com.renvetro.rds.model.indicative.cva.RDSSmartCodeSubInstrumentMapKeyKey.class, 2104){
			public DataSerializable newInstance() {
				return new com.renvetro.rds.model.indicative.cva.RDSSmartCodeSubInstrumentMapKeyKey();
			}
		}, false);
	}
	public void setSmartCode(String value){
	    this.smartCode = value;
	}
	private String smartCode;
	public String getSmartCode(){
	    return this.smartCode;
	}
	public String getIdentifier() {
		return "" + smartCode;
	}
	public void fitAllStringLengths() { }
	public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append( srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append( pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append( iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("*");
		buf.append("smartCode").append(": [").append( smartCode == NULL_STRING ? "null" : smartCode).append("]\n");
		return buf.toString();
	}
	public RDSSmartCodeSubInstrumentMapKeyKey() { }
	/*
	 * This method is called by Gemfire framework, when a RDSSmartCodeSubInstrumentMapKeyKey object is fetched from Gemfire cache
	*/
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_0fromData(input);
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
		setSmartCode(DataSerializerHelper.readString(input));
	}
	/*
	 * This method is called during fromData() and initializes the second version of safes attributes for this object
	 */
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}
	/*
	 * This method is called by Gemfire framework, when putting the RDSSmartCodeSubInstrumentMapKeyKey object into Gemfire cache
	*/
	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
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
		DataSerializerHelper.writeString(smartCode, output);
	}
	/*
	 * This method is called during toData() and puts second version of attributes values to gemfire.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}
}
