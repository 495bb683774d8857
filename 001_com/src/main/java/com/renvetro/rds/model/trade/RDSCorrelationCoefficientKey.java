/*
 * Key for one correlation coefficient entry in a time series, adding a single name field to the
 * fields inherited from the abstract time series key. A static block registers the class with
 * GemFire so serialized keys can be rebuilt as this type. toData writes the parent's fields, then
 * the name through a bulk output stream, then an end flag. fromData reads the parent's fields and
 * a version number, and reads the name only when that version is nonzero. Debug text is built by
 * objectAsString.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * RDSCorrelationCoefficientKey model object.
 */
public class RDSCorrelationCoefficientKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    static {
        // register this model with gemfire
        Instantiator.register(new Instantiator(RDSCorrelationCoefficientKey.class, 2121) {
            // GemFire calls this to get an empty key, which fromData then fills from the stream.
            public DataSerializable newInstance() {
                return new RDSCorrelationCoefficientKey();
            }

        });
    }
    /**
     * default constructor.
     */

    public RDSCorrelationCoefficientKey() {
		super();
    }
    
    private String corrCoefNm;

			    
        
    /**
     * sets the corrCoefNm.
     * 
     * 
     */
    
    public void setCorrCoefNm(String corrCoefNm) {
            this.corrCoefNm = corrCoefNm;
    }
        
    /**
     * get the corrCoefNm.
     * 
     * 
     * @return corrCoefNm
     */
    public String getCorrCoefNm() {
        return corrCoefNm;
    }
    
    public String getIdentifier() {
            // Concatenating with the empty string turns a null name into the text "null" instead
            // of returning null.
            return "" + this.corrCoefNm;
    }
   
  
   

	
    public void fitAllStringLengths() {
	}

	
		
   

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

		// Only positive millisecond values are formatted as dates, so an unset asOfD of 0 prints
		// as "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append((getAsOfD()>0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD()>0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    	buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    	buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // This is a reference comparison against the inherited NULL_STRING sentinel, so only that
        // exact instance prints as "null".
        buf.append("srcSys").append(": [").append((srcSys!=NULL_STRING)?srcSys:"null").append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID!=NULL_STRING)?pubUserID:"null").append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress!=NULL_STRING)?iPAddress:"null").append("]\n");
		// The asterisk has no trailing newline, so it starts the corrCoefNm line.
		buf.append("*");
    	buf.append("corrCoefNm").append(": [").append((corrCoefNm!=NULL_STRING)?corrCoefNm:"null").append("]\n");

        return buf.toString();
    }
	    
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
    
    super.fromData(in);    

    int version = 0;
    
    try {
    
    	// ----------- INITIAL VERSION of model serialization ------ RDS model version 1.xx

        version = DataSerializerHelper.readInt(in);
        // A version of zero means no fields of this class follow, so corrCoefNm keeps its current
        // value.
        if( version == 0 ) { return; }
        v1_0fromData(in);
        
        // Passes over any data written by later serialization versions, up to the end flag.
        DataSerializerHelper.skipFutureVersion(in);
        
	} finally {

    }


    }
    
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
            // Reads the same single string that v1_0toData writes, so both methods must keep the
            // same field order.
            setCorrCoefNm(DataSerializerHelper.readString(in));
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
				DataSerializerHelper.writeString(this.corrCoefNm, out);
    }


}
