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
 * The Class RDSValuationJobImpl.
 *
 */
@SuppressWarnings("serial")
public class RDSValuationJobImpl extends AbstractRDSTimeSeriesModelValue implements RDSValuationJob {

	private static final Logger logger = Logger.getLogger(RDSValuationJobImpl.class);


	static {
		Instantiator.register(new Instantiator(RDSValuationJobImpl.class, 52) {
			@Override
			public DataSerializable newInstance() {
				return new RDSValuationJobImpl();
			}
		});
	}	
	

	/** The Constant MODEL_MAJOR_VERSION. */
	public final static int MODEL_MAJOR_VERSION = 1;

	/** The Constant MODEL_MINOR_VERSION. */
	public final static int MODEL_MINOR_VERSION = 0;

	/** The Constant serialVersionUID. */
	private static final long serialVersionUID = 1L;

	/** The composite key. */
	private transient String compositeKey;

	/**
	 * Instantiates a new RDS valuation job impl.
	 */
	public RDSValuationJobImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	public String getIdentifier() {
		return this.compositeKey;
	}

	
	public boolean isValid() {
		if (this.getAsOfD() < 0 ||
			this.getValidD() < 0
			) {
			return false;
		}
		
		if (srcSys == NULL_STRING || 
			valuationJobExtId == NULL_STRING
			) {
			return false;
		}
		return true;
	}
	
	/**
	 * Update composite key.
	 */
	private void updateCompositeKey() {
		
		this.compositeKey = "" + srcSys + "^" + valuationJobExtId;
	}

	/** The action c. */
	private String actionC = NULL_STRING;
	
	/** The valuation job ext id. */
	private String valuationJobExtId = NULL_STRING;
	
	/** The valuation job name. */
	private String valuationJobName = NULL_STRING;
	
	/** The valuation job description. */
	private String valuationJobDescription = NULL_STRING;
	
	/** The is enabled. */
	private boolean isEnabled;
	
	/**
	 * Gets the action c.
	 *
	 * @return the action c
	 */
	public String getActionC() { return this.actionC; }

	/**
	 * Sets the action c.
	 *
	 * @param actionC the new action c
	 */
	public void setActionC(String actionC) { this.actionC = actionC; }
	
	/**
	 * Gets the valuation job ext id.
	 *
	 * @return the valuation job ext id
	 */
	public String getValuationJobExtId() {
		return valuationJobExtId;
	}

	/**
	 * Sets the valuation job ext id.
	 *
	 * @param valuationJobExtId the new valuation job ext id
	 */
	public void setValuationJobExtId(String valuationJobExtId) {
		this.valuationJobExtId = valuationJobExtId;
		updateCompositeKey();
	}

	/**
	 * Gets the valuation job name.
	 *
	 * @return the valuation job name
	 */
	public String getValuationJobName() {
		return valuationJobName;
	}

	/**
	 * Sets the valuation job name.
	 *
	 * @param valuationJobName the new valuation job name
	 */
	public void setValuationJobName(String valuationJobName) {
		this.valuationJobName = valuationJobName;
	}

	/**
	 * Gets the valuation job description.
	 *
	 * @return the valuation job description
	 */
	public String getValuationJobDescription() {
		return valuationJobDescription;
	}

	/**
	 * Sets the valuation job description.
	 *
	 * @param valuationJobDescription the new valuation job description
	 */
	public void setValuationJobDescription(String valuationJobDescription) {
		this.valuationJobDescription = valuationJobDescription;
	}

	/**
	 * Gets the checks if is enabled.
	 *
	 * @return the checks if is enabled
	 */
	public boolean getIsEnabled() {
		return isEnabled;
	}

	/**
	 * Sets the checks if is enabled.
	 *
	 * @param isEnabled the new checks if is enabled
	 */
	public void setIsEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}

	

	public void fitAllStringLengths() {
	}

	
	public String objectAsString() {
		
		StringBuilder buf = new StringBuilder();
		
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier" + ": [").append(this.getIdentifier()).append("]\n");
		buf.append("asOfD" + ": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD" + ": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion" + ": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion" + ": [").append(this.getModelMinorVersion()).append("]\n");
		buf.append("*");
		buf.append("" + "srcSys" + ": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("" + "pubUserID" + ": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("" + "iPAddress" + ": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("actionC" + ": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
		buf.append("*");
		buf.append("valuationJobExtId" + ": [").append(this.valuationJobExtId == NULL_STRING ? "null" : this.valuationJobExtId).append("]\n");
		buf.append("valuationJobName" + ": [").append(this.valuationJobName == NULL_STRING ? "null" : this.valuationJobName).append("]\n");
		buf.append("valuationJobDescription" + ": [").append(this.valuationJobDescription == NULL_STRING ? "null" : this.valuationJobDescription).append("]\n");
		buf.append("isEnabled" + ": [").append(this.isEnabled).append("]\n");
		return buf.toString();
	}

	public RDSModel getCacheKey() {
		RDSValuationJobKey key = new RDSValuationJobKey();
		
		key.setRDSI(this.getRDSI());
		key.setAsOfD(this.getAsOfD());
		key.setValidD(this.getValidD());
		key.setModelMajorVersion(this.modelMajorVersion);
		key.setModelMinorVersion(this.modelMinorVersion);
		key.setSrcSys(this.srcSys);
		key.setPubUserID(this.pubUserID);
		key.setIPAddress(this.iPAddress);
		key.setValuationJobExtId(this.valuationJobExtId);
	
		return key;
	}
	
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		
		super.fromData(input);
		
		int buffLength = 0;
		
		try {
		
			buffLength = DataSerializerHelper.readInt(input);
		
			if (buffLength == 0) {
				return;
			}
			
			v1_0fromData(input);
			
			DataSerializerHelper.skipFutureVersion(input);
			
		} finally {
			updateCompositeKey();
		}
		return;
		}
	
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		
		setActionC(DataSerializerHelper.readString(input));
		setValuationJobExtId(DataSerializerHelper.readString(input));
		setValuationJobName(DataSerializerHelper.readString(input));
		setValuationJobDescription(DataSerializerHelper.readString(input));
		setIsEnabled(DataSerializer.readPrimitiveBoolean(input));
		return;
	}
	
	@Override
	public void toData(DataOutput output) throws IOException {
		
		super.toData(output);
		
		
		BulkDataOutputStream bulkOutput = null;
		
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		
		v1_0toData(bulkOutput);	
			
		
		bulkOutput.close();	
		
		// Always have to tell GemFire you are done
		DataSerializerHelper.writeEndFlag(output);
		
		return;
	}
	
	/**
	 * V1_0 to data.
	 *
	 * @param output the output
	 * @throws IOException Signals that an I/O exception has occurred.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
				
		DataSerializerHelper.writeString(this.actionC, output);
		DataSerializerHelper.writeString(this.valuationJobExtId, output);
		DataSerializerHelper.writeString(this.valuationJobName, output);
		DataSerializerHelper.writeString(this.valuationJobDescription, output);
		DataSerializer.writePrimitiveBoolean(this.isEnabled, output);
		return;
	}
	
	
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}
}
