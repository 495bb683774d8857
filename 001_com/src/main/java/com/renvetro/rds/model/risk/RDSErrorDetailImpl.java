/*
 * Time-series value describing one error: six strings on top of the inherited header (srcSys,
 * dates, pubUserID, iPAddress). Its identifier is a transient composite of srcSys and errorId,
 * rebuilt by setSrcSys, setErrorId, fromData and Java deserialization since it is not stored.
 * Binary serialization writes inherited fields, then the six strings in a fixed order, then an end
 * flag, and fromData reads them back the same way. getCacheKey projects the header plus errorId
 * onto a separate key object.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSErrorDetailImpl extends AbstractRDSTimeSeriesModelValue implements RDSErrorDetail {
	
	private static final Logger logger = Logger.getLogger(RDSErrorDetailImpl.class);
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;

	/**
	 * Stamps version 1.0 on records built here; compositeKey stays null until a setter, fromData
	 * or readObject builds it, so getIdentifier returns null on a fresh instance.
	 */
	public RDSErrorDetailImpl() {
		super();
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	public String getIdentifier() {
		// natural key: srcSys + errorId
		return compositeKey;
	}

	/**
	 * Rejects negative dates and records whose srcSys or errorId are still the NULL_STRING
	 * sentinel; a date of 0 passes here though objectAsString prints it as null.
	 */
	@Override
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0)
			return false;
		
		// declare all mandatory fields that MUST NOT be null in the following 'if' statement:
		if (srcSys == NULL_STRING || errorId == NULL_STRING)
			return false;
		return true;
	}

	/**
	 * Skipped by Java serialization, so readObject rebuilds it. Example: srcSys "GL" and errorId
	 * "E42" give "GL^E42"; a Java null srcSys gives "null^E42".
	 */
	private transient String compositeKey;
	private void updateCompositeKey() {
		compositeKey = ""+srcSys+"^"+errorId;
	}
	
	/**
	 * Each field starts as the NULL_STRING sentinel so isValid and objectAsString can spot unset
	 * fields by reference comparison.
	 */
	private String actionC = NULL_STRING;
	private String errorId = NULL_STRING;
	private String errorClass = NULL_STRING;
	private String errorDescription = NULL_STRING;
	private String errorSource = NULL_STRING;
	private String errorSeverity = NULL_STRING;
	
	static {
		// Registers under id 59 so GemFire can build a blank instance before fromData fills it.
		Instantiator.register(new Instantiator(RDSErrorDetailImpl.class, 59) {
			@Override
			public DataSerializable newInstance() {
				return new RDSErrorDetailImpl();
			}
		});
	}
	
	@Override
	public String getActionC() {
		return actionC;
	}


	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public String getErrorId() {
		return errorId;
	}

	public void setErrorId(String errorId) {
		this.errorId = errorId;
		updateCompositeKey();  // called by fromData(), which will call super.fromData() first, so getIdentifier() is still correct to use
	}

	public String getErrorClass() {
		return errorClass;
	}

	public void setErrorClass(String errorClass) {
		this.errorClass = errorClass;
	}

	public String getErrorDescription() {
		return errorDescription;
	}

	public void setErrorDescription(String errorDescription) {
		this.errorDescription = errorDescription;
	}

	public String getErrorSource() {
		return errorSource;
	}

	public void setErrorSource(String errorSource) {
		this.errorSource = errorSource;
	}

	public String getErrorSeverity() {
		return errorSeverity;
	}

	public void setErrorSeverity(String errorSeverity) {
		this.errorSeverity = errorSeverity;
	}


	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();  // called by fromData(), which will call super.fromData() first, so getIdentifier() is still correct to use
	}

	
	@Override
	public void fitAllStringLengths() {
	}
	

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI")
			.append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" ("+getAsOfD()+")").append("]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" ("+getValidD()+")").append("]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// The asterisk lacks a newline, so it prefixes the next label, e.g. "*srcSys: [...]"; a
		// second one below sets off the error fields.
		buf.append("*");
		buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC==NULL_STRING?"null":actionC).append("]\n");
		buf.append("*");
		buf.append("errorId").append(": [").append(errorId==NULL_STRING?"null":errorId).append("]\n");
		buf.append("errorClass").append(": [").append(errorClass==NULL_STRING?"null":errorClass).append("]\n");
		buf.append("errorDescription").append(": [").append(errorDescription==NULL_STRING?"null":errorDescription).append("]\n");
		buf.append("errorSource").append(": [").append(errorSource==NULL_STRING?"null":errorSource).append("]\n");
		buf.append("errorSeverity").append(": [").append(errorSeverity==NULL_STRING?"null":errorSeverity).append("]\n");

		return buf.toString();
	}
	
	@Override
	public RDSModel getCacheKey() {
		RDSErrorDetailKey rDSErrorDetailKey = new RDSErrorDetailKey();

		rDSErrorDetailKey.setRDSI(getRDSI());
		rDSErrorDetailKey.setAsOfD(getAsOfD());
		rDSErrorDetailKey.setValidD(getValidD());
		rDSErrorDetailKey.setModelMajorVersion(modelMajorVersion);
		rDSErrorDetailKey.setModelMinorVersion(modelMinorVersion);
		rDSErrorDetailKey.setSrcSys(srcSys);
		rDSErrorDetailKey.setPubUserID(pubUserID);
		rDSErrorDetailKey.setIPAddress(iPAddress);
		rDSErrorDetailKey.setErrorId(errorId);
		
		return rDSErrorDetailKey;
	}


	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Inherited fields, srcSys among them, are read first, matching the order toData writes.
		super.fromData(input);

		int length = 0;
		// a zero length means no fields follow; data written by a newer version is skipped
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			v1_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
		} 
		finally {
			// Runs on every exit, including the zero-length return and a failed read, so the
			// identifier reflects whatever srcSys and errorId hold afterwards.
			updateCompositeKey();
		}
	}
	
	/**
	 * Order must match v1_0toData exactly; setErrorId rebuilds the composite key as a side effect.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));

		setErrorId(DataSerializerHelper.readString(input));

		setErrorClass(DataSerializerHelper.readString(input));

		setErrorDescription(DataSerializerHelper.readString(input));

		setErrorSource(DataSerializerHelper.readString(input));

		setErrorSeverity(DataSerializerHelper.readString(input));

	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;
		// the fields are written through a bulk stream
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		// The bulk stream is closed before the end flag is written to the raw output, keeping the
		// flag last.
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output); // this should always be the last thing to write - signals to fromData that all data was read.
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);

		DataSerializerHelper.writeString(errorId, output);

		DataSerializerHelper.writeString(errorClass, output);

		DataSerializerHelper.writeString(errorDescription, output);

		DataSerializerHelper.writeString(errorSource, output);

		DataSerializerHelper.writeString(errorSeverity, output);

	}

	/**
	 * Java serialization skips the transient compositeKey, so it is recomputed after the default
	 * fields are restored.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}


}
