package com.renvetro.rds.model.trade;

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
 * RDSCorrelationCoefficientImpl model object.
 */

@SuppressWarnings("unused")
public class RDSCorrelationCoefficientImpl extends AbstractRDSTimeSeriesModelValue implements RDSCorrelationCoefficient {
    private static final Logger logger = Logger.getLogger(RDSCorrelationCoefficientImpl.class);
    
    // model version
    static public final int MODEL_MAJOR_VERSION = 1;
    static public final int MODEL_MINOR_VERSION = 0;
    
    private static final long serialVersionUID = 1L;

    static {
        // register this model with gemfire
        Instantiator.register(new Instantiator(RDSCorrelationCoefficientImpl.class, 90) {
            public DataSerializable newInstance() {
                return new RDSCorrelationCoefficientImpl();
            }

        });
    }

    /**
     * default constructor.
     */
    public RDSCorrelationCoefficientImpl() {
	super();
	// register the version
	modelMajorVersion = 1;
	modelMinorVersion = 0;
    }

    /**
     * gets the identifier object based on properties of this model that should
     * be unique in combination (e.g. flow issueID, date posted, quote user,
     * color, etc.)
     * 
     * these are typically properties that are shown to client apps from a user
     * interface when they are listing objects.
     * 
     * If you wish, you can return an object extending the RDSKey concept here,
     * for example for use by Gemfire as a key.
     * 
     * simplest (though not best) implementation would simply be "" +
     * property1+property2+property3... for each of the properties on this
     * object, so the user can select from them if needed.
     * 
     * 
     */
    public String getIdentifier() {
	return "" + corrCoefNm;
    }

    public boolean isValid() {
	if (getAsOfD() < 0 || getValidD() < 0) {
	    return false;
	}
	if (corrCoefNm == NULL_STRING) {
	    return false;
	}
	return true;
    }

    private String actionC = NULL_STRING;

    private String corrCoefNm = NULL_STRING;

    private float corrCoefVal = Float.NaN;

    private String modifiedBy = NULL_STRING;

    private String createdBy = NULL_STRING;

    /**
     * get the ActionC. Timesten pass-thru - Action Code (D = Delete Row)
     * 
     * @return ActionC
     */
    public String getActionC() {
	return actionC;
    }

    /**
     * sets the ActionC. Timesten pass-thru - Action Code (D = Delete Row)
     * 
     */
    public void setActionC(String actionC) {
	this.actionC = actionC;
    }

    /**
     * get the CorrCoefNm.
     * 
     * 
     * @return CorrCoefNm
     */
    public String getCorrCoefNm() {
	return corrCoefNm;
    }

    /**
     * sets the CorrCoefNm.
     * 
     * 
     */
    public void setCorrCoefNm(String corrCoefNm) {
	this.corrCoefNm = corrCoefNm;
    }

    /**
     * get the CorrCoefVal.
     * 
     * 
     * @return CorrCoefVal
     */
    public float getCorrCoefVal() {
	return corrCoefVal;
    }

    /**
     * sets the CorrCoefVal.
     * 
     * 
     */
    public void setCorrCoefVal(float corrCoefVal) {
	this.corrCoefVal = corrCoefVal;
    }

    /**
     * get the ModifiedBy.
     * 
     * 
     * @return ModifiedBy
     */
    public String getModifiedBy() {
	return modifiedBy;
    }

    /**
     * sets the ModifiedBy.
     * 
     * 
     */
    public void setModifiedBy(String modifiedBy) {
	this.modifiedBy = modifiedBy;
    }

    /**
     * get the CreatedBy.
     * 
     * 
     * @return CreatedBy
     */
    public String getCreatedBy() {
	return createdBy;
    }

    /**
     * sets the CreatedBy.
     * 
     * 
     */
    public void setCreatedBy(String createdBy) {
	this.createdBy = createdBy;
    }

    public void fitAllStringLengths() {
    }

    public String objectAsString() {
	StringBuilder buf = new StringBuilder();
	buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
	buf.append("identifier").append(": [").append(getIdentifier())
		.append("]\n");

	buf.append("asOfD").append(": [")
		.append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null")
		.append(" (").append(getAsOfD()).append(")]\n");
	buf.append("validD").append(": [")
		.append((getValidD() > 0) ? new Date(getValidD()) : "null")
		.append(" (").append(getValidD()).append(")]\n");
	buf.append("modelMajorVersion").append(": [")
		.append(getModelMajorVersion()).append("]\n");
	buf.append("modelMinorVersion").append(": [")
		.append(getModelMinorVersion()).append("]\n");
	buf.append("srcSys").append(": [")
		.append((srcSys != NULL_STRING) ? srcSys : "null").append("]\n");
	buf.append("pubUserID")
		.append(": [")
		.append((pubUserID != NULL_STRING) ? pubUserID : "null")
		.append("]\n");
	buf.append("iPAddress")
		.append(": [")
		.append((iPAddress != NULL_STRING) ? iPAddress : "null")
		.append("]\n");
	buf.append("actionC")
		.append(": [")
		.append((actionC != NULL_STRING) ? actionC : "null")
		.append("]\n");
	buf.append("*");
	buf.append("corrCoefNm")
		.append(": [")
		.append((corrCoefNm != NULL_STRING) ? corrCoefNm : "null")
		.append("]\n");
	buf.append("corrCoefVal")
		.append(": [")
		.append(Float.isNaN(corrCoefVal) ? "null" : corrCoefVal)
		.append("]\n");
	buf.append("modifiedBy")
		.append(": [")
		.append((modifiedBy != NULL_STRING) ? modifiedBy : "null")
		.append("]\n");
	buf.append("createdBy")
		.append(": [")
		.append((createdBy != NULL_STRING) ? createdBy : "null")
		.append("]\n");

	return buf.toString();
    }

    /**
     * gets a key object suitable for putting in the cache, and constructs it
     * by pulling properties from this object that are needed for the key.
     */

    public RDSModel getCacheKey() {
	RDSCorrelationCoefficientKey rDSCorrelationCoefficientKey = new RDSCorrelationCoefficientKey();
	rDSCorrelationCoefficientKey.setRDSI(getRDSI());
	rDSCorrelationCoefficientKey.setAsOfD(getAsOfD());
	rDSCorrelationCoefficientKey.setValidD(getValidD());
	rDSCorrelationCoefficientKey.setModelMajorVersion(modelMajorVersion);
	rDSCorrelationCoefficientKey.setModelMinorVersion(modelMinorVersion);
	rDSCorrelationCoefficientKey.setSrcSys(srcSys);
	rDSCorrelationCoefficientKey.setPubUserID(pubUserID);
	rDSCorrelationCoefficientKey.setIPAddress(iPAddress);
	rDSCorrelationCoefficientKey.setCorrCoefNm(corrCoefNm);

	return rDSCorrelationCoefficientKey;
    }

    public void fromData(DataInput in) throws IOException,
	    ClassNotFoundException {

	super.fromData(in);

	int version = 0;

	try {

	    // ----------- INITIAL VERSION of model serialization ------ RDS
	    // model version 1.xx

	    version = DataSerializerHelper.readInt(in);
	    if (version == 0) {
		return;
	    }
	    v1_0fromData(in);

	    DataSerializerHelper.skipFutureVersion(in);

	} finally {

	}
    }

    private void v1_0fromData(DataInput in) throws IOException,
	    ClassNotFoundException {
	setActionC(DataSerializerHelper.readString(in));
	setCorrCoefNm(DataSerializerHelper.readString(in));
	setCorrCoefVal(DataSerializer.readPrimitiveFloat(in));
	setModifiedBy(DataSerializerHelper.readString(in));
	setCreatedBy(DataSerializerHelper.readString(in));
    }

    public void toData(DataOutput out) throws IOException {
	super.toData(out);
	BulkDataOutputStream as = null;

	as = DataSerializerHelper.getBulkOutput(out);
	v1_0toData(as);
	as.close();

	// serialization versions can exist after this point
	DataSerializerHelper.writeEndFlag(out);
    }

    private void v1_0toData(DataOutput out) throws IOException {
	DataSerializerHelper.writeString(this.actionC, out);
	DataSerializerHelper.writeString(this.corrCoefNm, out);
	DataSerializer.writePrimitiveFloat(this.corrCoefVal, out);
	DataSerializerHelper.writeString(this.modifiedBy, out);
	DataSerializerHelper.writeString(this.createdBy, out);
    }

    private void readObject(ObjectInputStream in) throws IOException,
	    ClassNotFoundException {
	in.defaultReadObject();
    }

}
