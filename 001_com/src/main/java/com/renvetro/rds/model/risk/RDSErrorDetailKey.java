package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * Cache key for an error detail. Its identifier is srcSys and errorId joined by "^", and it is
 * registered under instantiator id 3115.
 */
public class RDSErrorDetailKey extends  AbstractRDSTimeSeriesKey  {

	private static final long serialVersionUID = 1L;

	static {
		Instantiator.register(new Instantiator(RDSErrorDetailKey.class, 3115) {
			@Override
			public DataSerializable newInstance() {
				return new RDSErrorDetailKey();
			}
		});
	}
	/**
	 * Every setter of a key part rebuilds the composite key.
	 */
	public void setErrorId(String errorId) {
		this.errorId = errorId;
		updateCompositeKey();  // called by fromData(), which will call super.fromData() first, so getIdentifier() is still correct to use
	}

	public String getErrorId() {
		return errorId;
	}

	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();  // called by fromData(), which will call super.fromData() first, so getIdentifier() is still correct to use
	}

	/**
	 * This field is transient, so Java serialization skips it. readObject and fromData rebuild it
	 * after reading.
	 */
	private transient String compositeKey;
	private void updateCompositeKey() {
		// For example, srcSys "SYS1" and errorId "42" give "SYS1^42". A null part is concatenated
		// as the text "null".
		compositeKey = ""+srcSys+"^"+errorId;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	public String getIdentifier() {
		// natural key: srcSys + errorId
		return compositeKey;
	}

	/**
	 * This field has no initializer, so it stays null rather than NULL_STRING until it is set.
	 */
	private String errorId;

	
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
		// The "*" markers have no newline, so each one is printed in front of the next field.
		buf.append("*");
		buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
		buf.append("*");
		
		buf.append("errorId").append(": [").append(errorId==NULL_STRING?"null":errorId).append("]\n");

		return buf.toString();
		
	}


	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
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
			// The finally block rebuilds the key even when the length is zero or a read fails.
			updateCompositeKey();
		}
	}
	
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setErrorId(DataSerializerHelper.readString(input));

	}

	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;
		// the fields are written through a bulk stream
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output); // this should always be the last thing to write - signals to fromData that all data was read.
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(errorId, output);

	}

}
