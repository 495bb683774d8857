/*
 * Key for data-status records: six string fields plus a '^'-joined composite identifier, which is
 * rebuilt after every setter, after Java deserialization and after fromData. toData writes the
 * base-class data, then two blocks in turn, the first with regnC, contribSys, contribTyp and
 * dSPRegnNm and the second with dataValTyp and dataVal, then an end flag. fromData reads an int
 * before each block and returns as soon as that int is zero, so a stream that holds only the first
 * block, or neither, still loads. The static block registers an Instantiator under id 2116, so
 * GemFire can create an empty instance when it meets that id and then fill it through fromData.
 */
package com.renvetro.rds.model.indicative;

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
 * RDS Data Status Key Model
 */
public class RDSDataStatusKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;
    private String regnC;
    /** Contributing System Name */
    private String contribSys;
    /** Contributor Type */
    private String contribTyp;
    private String dataValTyp;
    private String dataVal;
    private String dSPRegnNm;
    
    /** Fields joined with '^', rebuilt whenever one of them changes */
    private transient String compositeKey;
   
    static {
        // Id 2116 is what GemFire writes in place of the class name, so it has to be registered
        // the same way wherever these keys are written or read.
        Instantiator.register(new Instantiator(RDSDataStatusKey.class, 2116) {
            @Override
            public DataSerializable newInstance() {
                return new RDSDataStatusKey();
            }
        });
    }  
    public void setRegnC(String name) {
        regnC = name;
        updateCompositeKey();
    }

    public String getRegnC() {
        return regnC;
    }

    public void setContribSys(String name) {
        contribSys = name;
        updateCompositeKey();
    }

    public String getContribSys() {
        return contribSys;
    }

    public void setContribTyp(String name) {
        contribTyp = name;
        updateCompositeKey();
    }

    public String getContribTyp() {
        return contribTyp;
    }

    public void setDataValTyp(String name) {
        dataValTyp = name;
        updateCompositeKey();
    }

    public String getDataValTyp() {
        return dataValTyp;
    }

    public void setDataVal(String name) {
        dataVal = name;
        updateCompositeKey();
    }

    public String getDataVal() {
        return dataVal;
    }

    public void setDSPRegnNm(String name) {
        dSPRegnNm = name;
        updateCompositeKey();
    }

    public String getDSPRegnNm() {
        return dSPRegnNm;
    }

    /**
     * Null fields appear as the text "null", so regnC "US" with every other field null gives
     * "US^null^null^null^null^null". Until a setter, readObject or fromData runs, compositeKey
     * stays null.
     */
    private void updateCompositeKey(){
        compositeKey = "" + regnC + "^" + contribSys + "^" + contribTyp + "^" + dataValTyp +
            "^" + dataVal + "^" + dSPRegnNm;
    }

    /**
     * compositeKey is transient, so default deserialization leaves it null; it is rebuilt from the
     * restored fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
    
    /**
     * Two keys with equal field values give equal strings here, since the identifier is built only
     * from the six fields.
     */
    public String getIdentifier() {
        return compositeKey;
    }
    
    public void fitAllStringLengths() {
        
    }
            
    /**
     * Dates print only when positive, so an asOfD of 0 shows as "[null (0)]". NULL_STRING is
     * checked by reference, so only that exact instance prints as "null". A "*" goes before each
     * field of this class.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append((getAsOfD() > 0 ? new Date(getAsOfD()) : "null")).append(
            " (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0 ? new Date(getValidD()) : "null")).append(
            " (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
        buf.append("*");
        buf.append("regnC").append(": [").append((regnC == NULL_STRING ? "null" : regnC)).append("]\n");
        buf.append("*");
        buf.append("contribSys").append(": [").append((contribSys == NULL_STRING ? "null" : contribSys)).append("]\n");
        buf.append("*");
        buf.append("contribTyp").append(": [").append((contribTyp == NULL_STRING ? "null" : contribTyp)).append("]\n");
        buf.append("*");
        buf.append("dataValTyp").append(": [").append((dataValTyp == NULL_STRING ? "null" : dataValTyp)).append("]\n");
        buf.append("*");
        buf.append("dataVal").append(": [").append((dataVal == NULL_STRING ? "null" : dataVal)).append("]\n");
        buf.append("*");
        buf.append("dSPRegnNm").append(": [").append((dSPRegnNm == NULL_STRING ? "null" : dSPRegnNm)).append("]\n");
        return buf.toString();
    }
    
    @Override
    public void fromData(DataInput inp) throws IOException, ClassNotFoundException {
        super.fromData(inp);
        int len = 0;
        try {
            // A zero here means the stream holds no first block, and every field of this class
            // keeps its value.
            len = DataSerializerHelper.readInt(inp);
            if (len == 0) {
            	return;
            }
            v1_0fromData(inp);
            // A zero here matches a stream written with only the first block, so dataValTyp and
            // dataVal keep their values.
            len = DataSerializerHelper.readInt(inp);
            if (len == 0) {
            	return;
            }
            v1_1fromData(inp);
            // Any blocks that follow the two known ones are passed over, so data written with more
            // blocks can still be read.
            DataSerializerHelper.skipFutureVersion(inp);
         }finally{
        	 // Runs on early return and on exception too, so the identifier matches whatever
        	 // fields were read before reading stopped.
        	 updateCompositeKey();
        }
    }
    
    /**
     * Read order must match v1_0toData, where dSPRegnNm comes fourth, not in the order the fields
     * are declared.
     */
    private void v1_0fromData(DataInput inp) throws IOException, ClassNotFoundException{
        setRegnC(DataSerializerHelper.readString(inp));
        setContribSys(DataSerializerHelper.readString(inp));
        setContribTyp(DataSerializerHelper.readString(inp));
        setDSPRegnNm(DataSerializerHelper.readString(inp));
    }
    
	private void v1_1fromData(DataInput inp) throws IOException,
			ClassNotFoundException {
        setDataValTyp(DataSerializerHelper.readString(inp));
        setDataVal(DataSerializerHelper.readString(inp));
	}
    
    @Override
    public void toData(DataOutput out) throws IOException {
        // The base-class data comes first and fromData reads it first, so both methods must keep
        // that order.
        super.toData(out);
        BulkDataOutputStream bulk=null;
        bulk = DataSerializerHelper.getBulkOutput(out);
        // Each block goes through its own bulk stream, closed before the next is opened, so the
        // blocks reach out in order as the separate units that fromData reads one at a time.
        v1_0toData(bulk);
        bulk.close();
        bulk = DataSerializerHelper.getBulkOutput(out);
        v1_1toData(bulk);

        bulk.close();
        // The end flag comes after the last block and closes the record.
        DataSerializerHelper.writeEndFlag(out);
    }
    
    private void v1_0toData(DataOutput out) throws IOException{
        DataSerializerHelper.writeString(regnC, out);
        DataSerializerHelper.writeString(contribSys, out);
        DataSerializerHelper.writeString(contribTyp, out);
        DataSerializerHelper.writeString(dSPRegnNm, out);
    }
    
    private void v1_1toData(DataOutput out) throws IOException{
        DataSerializerHelper.writeString(dataValTyp, out);
        DataSerializerHelper.writeString(dataVal, out);
    }
}
