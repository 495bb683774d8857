package com.renvetro.rds.model.risk;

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

/**
* Valuation batch model value.
* 
*/
public class  RDSValuationBatchImpl 
 extends AbstractRDSTimeSeriesModelValue implements RDSValuationBatch
{
	/** 
	* the logger
	*/
	private  static final Logger logger = Logger.getLogger(RDSValuationBatchImpl.class);
	
	  /**
	   * The model major version of this class
	   */
		public static final int MODEL_MAJOR_VERSION =  2; 
	  /**
	   * The model minor version of this class
	   */
		public static final int MODEL_MINOR_VERSION =  0; 
	/** 
	 * Class Version
	*/
	private static final long serialVersionUID = 1L;
    
	
	//List of the fields
	private transient String compositeKey;	
  	/**
  	 * Turned off during fromData so the setters it calls do not build a key from half-read fields.
  	 * A single rebuild follows in the finally block.
  	 */
  	private transient boolean updateCompositeKeyFlag = true;
	private void updateCompositeKey() {
		if(updateCompositeKeyFlag)
		{
		// The key is source system and external id joined by '^', e.g. "SYS1" and "B42" give
		// "SYS1^B42".
		compositeKey = "" + srcSys + "^" + valuationBatchExtId;
		}
	}
	
	
	/**
	 * Fields start as the shared NULL_STRING. isValid and objectAsString test for it by identity,
	 * not equals.
	 */
	private String actionC = NULL_STRING;
	private String valuationBatchExtId = NULL_STRING;
	private String valuationBatchName = NULL_STRING;
	private String valuationBatchDescription = NULL_STRING;
	private boolean isEnabled;
	
	static {
		// Id 53 stands for this class in serialized data and must stay the same on every reader.
		Instantiator.register(new Instantiator(RDSValuationBatchImpl.class, 53) {
		public DataSerializable newInstance() {
			return new RDSValuationBatchImpl();
		}
	}, false);
	}
	/**
	 * Instances made by the Instantiator come through here too, so they start with model version
	 * 2.0.
	 */
	public RDSValuationBatchImpl() {
		//Always need to init things for when creating an instance from
		//a data stream.
		modelMajorVersion = MODEL_MAJOR_VERSION ;		
		modelMinorVersion = MODEL_MINOR_VERSION ;	
	}
	public String getIdentifier(){
		return compositeKey;
	}
	/**
	* Indicate if this object a valid object (it must have a asOfD, validD, srcSys 
	* and valuationBatchExtId)
	* @return if the object is valid
	*/
	public boolean isValid(){
		// Negative dates are invalid; zero passes.
		if(getAsOfD() < 0 || getValidD() < 0){
			return false;
		} else if(srcSys == NULL_STRING || valuationBatchExtId == NULL_STRING){
		return false;
		}
		return true;
	}
	/**	
	 * The transactional action code (at most 4 characters).
	 */
	public String getActionC() {
		return actionC;
	}
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	
	
	/**	
	 * Business identifier for a Valuation Batch (at most 50 characters).
	 * Together with the source system it forms the composite key.
	 */
	public String getValuationBatchExtId() {
		return valuationBatchExtId;
	}
	public void setValuationBatchExtId(String valuationBatchExtId) {
		this.valuationBatchExtId = valuationBatchExtId;
		updateCompositeKey();
	}
	
	
	
	/**	
	 * Name of the Valuation Batch (at most 128 characters).
	 */
	public String getValuationBatchName() {
		return valuationBatchName;
	}
	public void setValuationBatchName(String valuationBatchName) {
		this.valuationBatchName = valuationBatchName;
	}
	
	
	/**	
	 * Textual description of the Valuation Batch (at most 255 characters).
	 */
	public String getValuationBatchDescription() {
		return valuationBatchDescription;
	}
	public void setValuationBatchDescription(String valuationBatchDescription) {
		this.valuationBatchDescription = valuationBatchDescription;
	}
	
	
	/**	
	 * Flag to indicate if the valuation batch is enabled.
	 */
	public boolean getIsEnabled() {
		return isEnabled;
	}
	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}
	/**	
	 * Source system; part of the composite key.
	 */

  	public void setSrcSys(String srcSys) {
		// Keeps the identifier in step with srcSys, which is part of the composite key.
		this.srcSys = srcSys;
		updateCompositeKey();
  	}



	public void fitAllStringLengths() {
	// Non-key strings over their limit are logged and cut, e.g. actionC "ABCDEF" becomes "ABCD".
	// Null fields are left alone.
	if( actionC != null &&  actionC.length() > 4) {
		logger.error("String length exceeded for " + this.getClass().getName() + "." + "actionC" + ": expected [" + 4 + "] got " + actionC + "[" +  actionC.length() +"]");
		actionC = actionC.substring(0,4);
	}
	//key field: too long is an error, not truncated
	if( valuationBatchExtId != null &&  valuationBatchExtId.length() > 50) {
		// Cutting the external id would change the composite key, so this throws instead.
		throw new IllegalStateException("length is too long message for " + this.getClass().getName()  + "." + "valuationBatchExtId");
	}
	if( valuationBatchName != null &&  valuationBatchName.length() > 128) {
		logger.error("String length exceeded for " + this.getClass().getName() + "." + "valuationBatchName" + ": expected [" + 128 + "] got " + valuationBatchName + "[" +  valuationBatchName.length() +"]");
		valuationBatchName = valuationBatchName.substring(0,128);
	}
	if( valuationBatchDescription != null &&  valuationBatchDescription.length() > 255) {
		logger.error("String length exceeded for " + this.getClass().getName() + "." + "valuationBatchDescription" + ": expected [" + 255 + "] got " + valuationBatchDescription + "[" +  valuationBatchDescription.length() +"]");
		valuationBatchDescription = valuationBatchDescription.substring(0,255);
	}
	}
	
	public String objectAsString() {
	StringBuilder buf = new StringBuilder();
	
    	buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    	buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    	buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    	buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

	buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
	buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

	buf.append("*");
	buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
	buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
	buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

	buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
	buf.append("*");
	buf.append("valuationBatchExtId").append(": [").append(valuationBatchExtId == NULL_STRING ? "null" : valuationBatchExtId).append("]\n");
	buf.append("valuationBatchName").append(": [").append(valuationBatchName == NULL_STRING ? "null" : valuationBatchName).append("]\n");
	buf.append("valuationBatchDescription").append(": [").append(valuationBatchDescription == NULL_STRING ? "null" : valuationBatchDescription).append("]\n");
	buf.append("isEnabled").append(": [").append(isEnabled).append("]\n");
	return buf.toString();
	}
	
		/**
		 * Only the identity fields are copied. The key builds its identifier from the same srcSys
		 * and valuationBatchExtId, so it equals this object's getIdentifier.
		 */
		public RDSModel getCacheKey() {
		RDSValuationBatchKey rDSValuationBatchKey = new RDSValuationBatchKey();
		rDSValuationBatchKey.setRDSI(getRDSI());
		rDSValuationBatchKey.setAsOfD(getAsOfD());
		rDSValuationBatchKey.setValidD(getValidD());
		rDSValuationBatchKey.setModelMajorVersion(modelMajorVersion);
		rDSValuationBatchKey.setModelMinorVersion(modelMinorVersion);
		rDSValuationBatchKey.setBatchJobId(getBatchJobId());
		rDSValuationBatchKey.setSrcSys(srcSys);
		rDSValuationBatchKey.setPubUserID(pubUserID);
		rDSValuationBatchKey.setIPAddress(iPAddress);
		rDSValuationBatchKey.setValuationBatchExtId(valuationBatchExtId);
		return rDSValuationBatchKey;
	}
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int version = 0;
		//nb. we update the composite key in the finally section because
		//if we throw an error inside one of the *fromData
		//some fields may be set and others not.
		try {
		updateCompositeKeyFlag = false;
			//a zero length marks the end of the data
			version = DataSerializerHelper.readInt(in);
			if (version == 0) return;
			v1_0fromData(in);

			version = DataSerializerHelper.readInt(in);
			if (version == 0) return;
			v2_0fromData(in);

			//skip data written by newer versions
			DataSerializerHelper.skipFutureVersion(in);

		} finally {
		// Re-enable before rebuilding. This runs on early return and on exceptions too.
		updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(in));
		setValuationBatchExtId(DataSerializerHelper.readString(in));
		setValuationBatchName(DataSerializerHelper.readString(in));
		setValuationBatchDescription(DataSerializerHelper.readString(in));
  		// Read order must mirror v1_0toData: four strings, then the boolean.
  		setIsEnabled(DataSerializer.readPrimitiveBoolean(in));
	}

	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(in);
	}

	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream dataOut = null;

		//each version is written as its own bulk block
		dataOut = DataSerializerHelper.getBulkOutput(out);
		// Blocks are written in the order fromData reads them, followed by the end flag.
		v1_0toData(dataOut);
		dataOut.close();

		dataOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(dataOut);
		dataOut.close();

		DataSerializerHelper.writeEndFlag(out);
	}
	
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actionC, out);
		DataSerializerHelper.writeString(valuationBatchExtId, out);
		DataSerializerHelper.writeString(valuationBatchName, out);
		DataSerializerHelper.writeString(valuationBatchDescription, out);
	  	DataSerializer.writePrimitiveBoolean(isEnabled, out);
	}
	
	
	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
	
	//added this to ensure that after serializing we still have the correct
	//composite key.
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// A deserialized object's field initializers do not run, so the transient flag comes back
		// false and must be set before rebuilding the key.
		updateCompositeKeyFlag = true;
		updateCompositeKey();
	}

	public int[] getEntityCount(){
		// One batch per object.
		return new int[]{1};
	}
}
