/*
 * Scenario record for the risk model, identified by its source system and external scenario id
 * joined with a caret; srcSys "SYS" and scenarioExtId "SC01" give "SYS^SC01". The identifier is
 * cached and rebuilt by those two setters and after Java deserialization. fromData also rebuilds
 * it once at the end, after switching rebuilding off while fields load. getCacheKey copies the
 * same fields into an RDSScenarioKey, which builds its identifier the same way, so a scenario and
 * its key report the same text. Data is written as two version blocks after the superclass fields.
 */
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

public class RDSScenarioImpl extends AbstractRDSTimeSeriesModelValue implements RDSScenario {
    private final static Logger logger = Logger.getLogger(RDSScenarioImpl.class);

    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;
    private transient String compositeKey;

    /**
     * Stamps model version 2.0 on every instance built through this constructor, including those
     * the registered instantiator creates.
     */
    public RDSScenarioImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }
    
	/**
	 * Returns false for a negative asOfD or validD, or when srcSys or scenarioExtId is the
	 * NULL_STRING instance, checked by reference; dates of zero pass.
	 */
	public boolean isValid() {
		if (this.getAsOfD() < 0 || this.getValidD() < 0 ) return  false;
		if (this.srcSys == NULL_STRING || this.scenarioExtId == NULL_STRING) return false;
		return true;
	}
    
	// Suppressed while fromData populates fields, then rebuilt once at the end
	private transient boolean updateCompositeKeyFlag = true;
	/**
	 * Does nothing while the flag is false. No constructor path calls this, so the identifier
	 * stays null until srcSys or scenarioExtId is set.
	 */
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
			this.compositeKey = "" + this.srcSys + "^" + this.scenarioExtId;
		}
	}

    /**
     * All four strings start as the NULL_STRING sentinel, which isValid and objectAsString detect
     * by reference.
     */
    private String actionC = NULL_STRING;
    private String scenarioExtId = NULL_STRING;
    private String scenarioName = NULL_STRING;
    private String scenarioDescription = NULL_STRING;
    private boolean isEnabled;

    static {
        // Registers class id 54 so GemFire builds incoming instances with the no-argument
        // constructor before calling fromData.
        Instantiator.register(new Instantiator(RDSScenarioImpl.class, 54) {
            @Override
            public DataSerializable newInstance() {
                return new RDSScenarioImpl();
            }
        }, false);
    }

    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public String getScenarioExtId() {
        return scenarioExtId;
    }

    public void setScenarioExtId(String scenarioExtId) {
        this.scenarioExtId = scenarioExtId;
		updateCompositeKey();
    }

    public String getScenarioName() {
        return scenarioName;
    }

    public void setScenarioName(String scenarioName) {
        this.scenarioName = scenarioName;
    }

    public String getScenarioDescription() {
        return scenarioDescription;
    }

    public void setScenarioDescription(String scenarioDescription) {
        this.scenarioDescription = scenarioDescription;
    }

    public boolean getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}

	@Override
	public void fitAllStringLengths () {
		// Each over-long string is logged with its full value and cut to its limit: actionC to 4,
		// scenarioExtId to 32, scenarioName to 128 and scenarioDescription to 255 characters. A
		// 40-character scenarioExtId keeps its first 32 characters; null strings are skipped.
		if (actionC != null && actionC.length() > 4) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
            actionC = actionC.substring(0, 4);
		}
		if (scenarioExtId != null && scenarioExtId.length() > 32) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".scenarioExtId" + ": expected [" + 32 + "] got " + scenarioExtId + "[" + scenarioExtId.length() + "]");
            scenarioExtId = scenarioExtId.substring(0, 32);
		}
		if (scenarioName != null && scenarioName.length() > 128) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".scenarioName" + ": expected [" + 128 + "] got " + scenarioName + "[" + scenarioName.length() + "]");
            scenarioName = scenarioName.substring(0, 128);
		}
		if (scenarioDescription != null && scenarioDescription.length() > 255) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".scenarioDescription" + ": expected [" + 255 + "] got " + scenarioDescription + "[" + scenarioDescription.length() + "]");
            scenarioDescription = scenarioDescription.substring(0, 255);
		}
	}

	@Override
	public String objectAsString() {
		// "*" is appended without a newline before srcSys and scenarioExtId, the two identifier
		// fields, so their output lines carry the mark.
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI" + ": [" + getRDSI() + "]\n");
		buf.append("identifier" + ": [" + getIdentifier() + "]\n");
		buf.append("asOfD" + ": [" + (this.getAsOfD() > 0 ? new Date(this.getAsOfD()) : "null") + " (" + this.getAsOfD() + ")]\n");
		buf.append("validD" + ": [" + (this.getValidD() > 0 ? new Date(this.getValidD()) : "null") + " (" + this.getValidD() + ")]\n");
		buf.append("modelMajorVersion" + ": [" + getModelMajorVersion() + "]\n");
		buf.append("modelMinorVersion" + ": [" + getModelMinorVersion() + "]\n");
		buf.append("*");
		buf.append("srcSys" + ": [" + (this.srcSys == NULL_STRING ? "null" : this.srcSys) + "]\n");
		buf.append("pubUserID" + ": [" + (this.pubUserID == NULL_STRING ? "null" : this.pubUserID) + "]\n");
		buf.append("iPAddress" + ": [" + (this.iPAddress == NULL_STRING ? "null" : this.iPAddress) + "]\n");
		buf.append("actionC" + ": [" + (this.actionC == NULL_STRING ? "null" : this.actionC) + "]\n");
		buf.append("*");
		buf.append("scenarioExtId" + ": [" + (this.scenarioExtId == NULL_STRING ? "null" : this.scenarioExtId) + "]\n");
		buf.append("scenarioName" + ": [" + (this.scenarioName == NULL_STRING ? "null" : this.scenarioName) + "]\n");
		buf.append("scenarioDescription" + ": [" + (this.scenarioDescription == NULL_STRING ? "null" : this.scenarioDescription) + "]\n");
		buf.append("isEnabled" + ": [" + (this.isEnabled) + "]\n");
		return buf.toString();
	}

	@Override
    public RDSModel getCacheKey() {
        // srcSys is set before scenarioExtId, and each setter rebuilds the key's identifier, so
        // after the last one the key holds the same "srcSys^scenarioExtId" text as this scenario.
        // actionC, name, description and isEnabled are not copied.
        RDSScenarioKey rDSScenarioKey = new RDSScenarioKey();
        rDSScenarioKey.setRDSI(this.getRDSI());

        rDSScenarioKey.setAsOfD(this.getAsOfD());
        rDSScenarioKey.setValidD(this.getValidD());
        rDSScenarioKey.setModelMajorVersion(modelMajorVersion);
        rDSScenarioKey.setModelMinorVersion(modelMinorVersion);
        rDSScenarioKey.setBatchJobId(this.getBatchJobId());

        rDSScenarioKey.setSrcSys(srcSys);
        rDSScenarioKey.setPubUserID(pubUserID);
        rDSScenarioKey.setIPAddress(iPAddress);
        rDSScenarioKey.setScenarioExtId(scenarioExtId);
        return rDSScenarioKey;
    }

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int size = 0;
		try {
			// Turning the flag off stops setScenarioExtId in v1_0fromData from rebuilding the
			// identifier mid-read. The finally block turns it back on and rebuilds once, even
			// after an early return or an exception, so the flag never stays off.
			updateCompositeKeyFlag = false;
			// An int precedes each block, and zero stops the read there, leaving later fields at
			// their current values.
			size = DataSerializerHelper.readInt (input);
			if (size == 0) {
				return;
			}
			v1_0fromData(input);
			size = DataSerializerHelper.readInt(input);
			if (size == 0) {
				return;
			}
			v2_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	private void v1_0fromData (DataInput input)  throws IOException, ClassNotFoundException  {
		// Four strings and then a boolean, in exactly the order v1_0toData writes them.
		this.setActionC(DataSerializerHelper.readString(input));
		this.setScenarioExtId(DataSerializerHelper.readString (input));
		this.setScenarioName(DataSerializerHelper.readString (input));
		this.setScenarioDescription(DataSerializerHelper.readString (input));
		this.setIsEnabled(DataSerializer.readPrimitiveBoolean(input));
	}

	private void v2_0fromData (DataInput input)  throws IOException, ClassNotFoundException  {
		baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);

		// Each block goes into its own bulk output from the helper and is closed before the next;
		// the end flag follows both blocks, mirroring the reads in fromData.
		BulkDataOutputStream bulkOut = null;
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOut);
		bulkOut.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(this.actionC, output);
		DataSerializerHelper.writeString(this.scenarioExtId, output);
		DataSerializerHelper.writeString(this.scenarioName, output);
		DataSerializerHelper.writeString(this.scenarioDescription, output);
		DataSerializer.writePrimitiveBoolean(this.isEnabled, output);
	}

	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // Java deserialization does not run this class's field initializers, so the transient flag
        // arrives false. It must be set back to true here, or updateCompositeKey would never
        // rebuild the identifier.
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    @Override
    public int[] getEntityCount() {
        // Reports a single entity for this record.
        return new int[]{1};
    }
}
