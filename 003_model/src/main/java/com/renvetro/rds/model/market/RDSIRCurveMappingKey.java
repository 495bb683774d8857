/*
 * Serves as the cache key for a curve mapping, holding the time-series base fields plus a single
 * curve key. It is serialized with the same framing as the mapping value: two length-prefixed
 * blocks, the curve key and then the base cross-version data, followed by an end flag.
 * getIdentifier and objectAsString give its text forms.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSIRCurveMappingKey extends AbstractRDSTimeSeriesKey   {

    

	private static final long serialVersionUID = 1L;


	// Single key field; it forms the identifier.
	private String crvKey;

	static {
		// Registers a separate GemFire class id, so keys and values deserialize to their own types
		// through the no-argument constructor.
		Instantiator.register(new Instantiator(RDSIRCurveMappingKey.class, 1120) { 
			public DataSerializable newInstance() {
				return new RDSIRCurveMappingKey();
			} 
		}, false);
	}
	
	
	
	public void setCrvKey(String crvKey) {
		this.crvKey = crvKey;
	}
	
	public String getCrvKey() {
		return crvKey;
	}

	
		public String getIdentifier() {
	    // Gives "null" when crvKey was never set, since this field has no NULL_STRING default.
	    return "" + crvKey;
	}

	

	// No string length checks are made for the key.
	public void fitAllStringLengths() {
	}

	/* Printing utility listing the field values; '*' precedes the key fields. */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append ((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append ((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("*");
		// A null crvKey fails the NULL_STRING identity test but is still appended as the text
		// "null".
		buf.append("crvKey").append(": [").append(crvKey == NULL_STRING ?  "null" : crvKey).append("]\n");
		return buf.toString();	
	}

	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
        int recLen = 0;
        try {
	// A zero length before a block means the block was not written, so reading stops and crvKey or
	// the base data keep their current values.
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v1_0fromData(in);
	recLen = DataSerializerHelper.readInt(in);
	if (recLen == 0) return;
	v2_0fromData(in);
            // Any blocks beyond the two known ones are handed to skipFutureVersion.
            DataSerializerHelper.skipFutureVersion(in);
        } catch (Throwable e) {
			throw e;
        }
	}

    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setCrvKey( DataSerializerHelper.readString(in));
    
    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(in);
    
    } 
    
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulkOut = null;
	
		// The written blocks must keep the order fromData reads: the curve key first, then the
		// base data, then the end flag.
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOut);
		bulkOut.close();
	
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bulkOut);
		bulkOut.close();
	
    	DataSerializerHelper.writeEndFlag(out);
	
	}
	
    private void v1_0toData(DataOutput out) throws IOException{
        DataSerializerHelper.writeString( crvKey, out);
    
    }
    
   
    private void v2_0toData(DataOutput out) throws IOException{
        baseCrossVersionToData(out);
    
    } 
    

}
