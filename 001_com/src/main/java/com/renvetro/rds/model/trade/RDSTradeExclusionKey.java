/*
 * Defines a cache key made of two strings, trdI and trdLeg, on top of the shared time-series key
 * fields. Each setter rebuilds a transient composite identifier. Because that identifier is never
 * written out, fromData and readObject rebuild it after reading. toData writes the parent fields,
 * then the two strings through a bulk stream, then an end flag, and fromData reads the same
 * sequence back, so the two must change together.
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
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSTradeExclusionKey extends AbstractRDSTimeSeriesKey {
	
	private static final long serialVersionUID = 1L;


	
    
    //register class with GemFire
	static {
       // Registers id 2119 with GemFire so DataSerializer can write the id instead of the class
       // name and call newInstance to get an empty key for fromData to fill; every member that
       // reads this data needs the same id.
       Instantiator.register(
           new Instantiator(RDSTradeExclusionKey.class, 2119)
           {
              @Override
              public DataSerializable newInstance()
              {
                  return new RDSTradeExclusionKey();
              }
           }
       );
	}


	
	private String trdI;
	public void setTrdI(String trdI) { this.trdI = trdI; updateCompositeKey(); }

	public String getTrdI() { return trdI; }
	

	
	private String trdLeg;
	public void setTrdLeg(String trdLeg) { this.trdLeg = trdLeg; updateCompositeKey(); }

	public String getTrdLeg() { return trdLeg; }
	


	
	//every key class has a compositeKey which is a representation of the fields that act as keys
	private transient String compositeKey;
	
	/**
	 * Joins the two key fields with '^': trdI "A" and trdLeg "1" give "A^1", and a null field is
	 * concatenated as the text "null".
	 */
	private void updateCompositeKey() {
	    
	    compositeKey = "" 
                 	    + trdI  
                 	   
                 	+ '^' + trdLeg  
                 ;
	}

	/**
	 * compositeKey is transient, so defaultReadObject leaves it null; rebuilding it here keeps
	 * getIdentifier working after Java deserialization.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	    in.defaultReadObject();
	    updateCompositeKey();
	}
	

	public String getIdentifier() { return compositeKey; }

	
	@Override
	public void fitAllStringLengths() {
		//TODO: implement if useful/needed
	}
	
    @Override
    public String objectAsString() {
        
        StringBuilder buf = new StringBuilder();
        
        buf.append("RDSI").append(": [").append(getRDSI())
        .append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier())
        .append("]\n");

        buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (" + getAsOfD() + ")")
                .append("]\n");
        buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (" + getValidD() + ")")
                .append("]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion())
        .append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion())
        .append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys)
        .append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID)
        .append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress)
        .append("]\n");
        
        // The asterisk marks each field that makes up the composite key and lands in front of the
        // field's line, giving "*trdI: [...]".
        buf.append("*");
        
        buf.append("trdI").append(": [").append(trdI == NULL_STRING ? "null" : trdI)
           .append("]\n");
        
        buf.append("*");
        
        buf.append("trdLeg").append(": [").append(trdLeg == NULL_STRING ? "null" : trdLeg)
           .append("]\n");
        
        return buf.toString();
    }

	
	
    @Override
    public void fromData(DataInput input) throws IOException,ClassNotFoundException {
        super.fromData(input);

        int length = 0;
        try {

            // A zero here ends reading with trdI and trdLeg untouched, but the finally block still
            // rebuilds the identifier.
            length = DataSerializerHelper.readInt(input);

            if (length == 0) {
                return;
            }

            v1_0fromData(input);
            

            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on the early return and on exceptions too, so the identifier always matches
            // whatever fields were set before reading stopped.
            updateCompositeKey();
        }
    }
    
    private void v1_0fromData(DataInput input) throws IOException,ClassNotFoundException {
        
        setTrdI(DataSerializerHelper.readString(input));
        
        setTrdLeg(DataSerializerHelper.readString(input));
        
    }
                
    @Override
    public void toData(DataOutput output) throws IOException {
	    
        super.toData(output);
        
        
        BulkDataOutputStream bulkOutput = null;
        // The two strings go through the bulk stream that wraps output, which is closed before the
        // end flag goes straight to output; fromData reads parent fields, an int, then trdI and
        // trdLeg, so keep both sides in the same order.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);

        v1_0toData(bulkOutput);    

        bulkOutput.close();
        
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        
        DataSerializerHelper.writeString(trdI, output );

        DataSerializerHelper.writeString(trdLeg, output );

        
    }
}
