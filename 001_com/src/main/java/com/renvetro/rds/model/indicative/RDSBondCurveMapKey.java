package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * Cache key of RDSBondCurveMapImpl.
 */
public class RDSBondCurveMapKey extends com.renvetro.rds.model.AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1L;
	
	private int  entityI; // Identifies the Instrument. With supporting reference table GMI_ENTITY the instrument can be looked up by its different alternate IDs.
	private int  crCrvId; // Unique identifier of the FI curve. With supporting reference table GMI_FI_CURVE the curve can be looked up by the curve conventions.
	private String  cUSP; // Identifies the Instrument. With supporting reference table GMI_ENTITY the instrument can be looked up by its different alternate IDs.
	private String  iSIN; // Identifies the Instrument. With supporting reference table GMI_ENTITY the instrument can be looked up by its different alternate IDs.

	static
	{
	   com.gemstone.gemfire.Instantiator.register
	      (new com.gemstone.gemfire.Instantiator
	        (RDSBondCurveMapKey.class, 2110) {
	          public DataSerializable newInstance() {
			    return new RDSBondCurveMapKey();
			}
	      });
	}

	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public int getEntityI() {
		return this.entityI;
	}

	public void setCrCrvId(int crCrvId) {
		this.crCrvId = crCrvId;
	}

	public int getCrCrvId() {
		return this.crCrvId;
	}

	public void setCUSP(String cUSP) {
		this.cUSP = cUSP;
	}

	public String getCUSP() {
		return this.cUSP;
	}

	public void setISIN(String iSIN) {
		this.iSIN = iSIN;
	}

	public String getISIN() {
		return this.iSIN;
	}

    public String getIdentifier() {
        return "" + entityI;
    }

    /* Nothing to fit */
	public void fitAllStringLengths() {
	}    

	/**
	 * return a string representation (pretty formatted) of this object
	 * @return string representation
	 */
	@Override
	public String objectAsString() {
		StringBuilder buf = new  StringBuilder();
		
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append((getAsOfD() > 0L)?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0L)?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append((srcSys==NULL_STRING)?"null":srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID==NULL_STRING)?"null":pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress==NULL_STRING)?"null":iPAddress).append("]\n");
		buf.append("*");
		
        buf.append("entityI").append(": [").append((entityI == Integer.MIN_VALUE) ? "null" : entityI).append("]\n"); 
        buf.append("crCrvId").append(": [").append((crCrvId == Integer.MIN_VALUE) ? "null" : crCrvId).append("]\n"); 
        buf.append("cUSP").append(": [").append((cUSP==NULL_STRING)?"null":cUSP).append("]\n"); 
        buf.append("iSIN").append(": [").append((iSIN==NULL_STRING)?"null":iSIN).append("]\n"); 		
		
		return buf.toString();
	}

	
	// ================= DataSerializable ====================
	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput input) throws IOException,
								    ClassNotFoundException
    {
		super.fromData(input);
		int length = 0;
	    try
	    {
	       length = DataSerializerHelper.readInt(input);
	       if (length == 0)
		        return; // no more data

	       v1_0fromData(input);

		   DataSerializerHelper.skipFutureVersion(input);

	    } catch (Throwable e) {
	       throw e;
	    }
    }

	private void v1_0fromData(DataInput input) throws IOException,
												  ClassNotFoundException
	{
		// read this object's fields
		setEntityI(DataSerializer.readPrimitiveInt(input));
		setCrCrvId(DataSerializer.readPrimitiveInt(input));
		setCUSP(DataSerializerHelper.readString(input));
		setISIN(DataSerializerHelper.readString(input));
	}
	
	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput output) throws IOException
	{
		super.toData(output);
		
		// Write the fields into a tmp buffer
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output);
	}
		
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveInt (entityI, output);
		DataSerializer.writePrimitiveInt (crCrvId, output);
		DataSerializerHelper.writeString(cUSP, output);
		DataSerializerHelper.writeString(iSIN, output);
	}
}
