/*
 * Defines the cache key built from a snapshot value: the shared time-series key fields plus the
 * ten snapshot fields that RDSTradeSnapshotImpl.getCacheKey copies in. Only snapNm, snapD and
 * srcSysKey feed the transient composite identifier, which their setters, fromData and readObject
 * rebuild. toData writes the parent fields, then the ten fields through a bulk stream, then an end
 * flag, and fromData reads them back in the same order. That order differs from the value class's,
 * so each class must keep its own reader and writer in step.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSTradeSnapshotKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	

    
    //register class with GemFire
	static {
       // Registers id 2123 so GemFire can write the id instead of the class name and create an
       // empty key through newInstance before fromData fills it; readers need the same id.
       Instantiator.register(
           new Instantiator(RDSTradeSnapshotKey.class, 2123)
           {
              @Override
              public DataSerializable newInstance()
              {
                  return new RDSTradeSnapshotKey();
              }
           }
       );
	}


	/**
	 * Unlike the value class, these fields get no sentinel defaults: strings start as null and
	 * numbers start at 0 until set.
	 */
	private String objectI;
	public void setObjectI(String objectI) { this.objectI = objectI; }

	public String getObjectI() { return objectI; }
	

	private String objectTyp;
	public void setObjectTyp(String objectTyp) { this.objectTyp = objectTyp; }

	public String getObjectTyp() { return objectTyp; }
	

	private long objectVer;
	public void setObjectVer(long objectVer) { this.objectVer = objectVer; }

	public long getObjectVer() { return objectVer; }
	

	private String firmActMnem;
	public void setFirmActMnem(String firmActMnem) { this.firmActMnem = firmActMnem; }

	public String getFirmActMnem() { return firmActMnem; }
	

	private String cptyActMnem;
	public void setCptyActMnem(String cptyActMnem) { this.cptyActMnem = cptyActMnem; }

	public String getCptyActMnem() { return cptyActMnem; }
	

	private String snapNm;
	public void setSnapNm(String snapNm) { this.snapNm = snapNm; updateCompositeKey(); }

	public String getSnapNm() { return snapNm; }
	

	private int snapD;
	public void setSnapD(int snapD) { this.snapD = snapD; updateCompositeKey(); }

	public int getSnapD() { return snapD; }
	

	private String srcSysKey;
	public void setSrcSysKey(String srcSysKey) { this.srcSysKey = srcSysKey; updateCompositeKey(); }

	public String getSrcSysKey() { return srcSysKey; }
	

	private String prodTyp;
	public void setProdTyp(String prodTyp) { this.prodTyp = prodTyp; }

	public String getProdTyp() { return prodTyp; }
	

	private String snapRegn;
	public void setSnapRegn(String snapRegn) { this.snapRegn = snapRegn; }

	public String getSnapRegn() { return snapRegn; }
	


	
	//every key class has a compositeKey which is a representation of the fields that act as keys
	private transient String compositeKey;
	
	/**
	 * Uses the same format as the value class, so "A", 7 and "B" give "A^7^B"; a fresh key given
	 * only snapNm "A" yields "A^0^null".
	 */
	private void updateCompositeKey() {
	    
	    compositeKey = "" 
                 	    + snapNm  
                 	   
                 	+ '^' + snapD  
                 	   
                 	+ '^' + srcSysKey  
                 ;
	}

	/**
	 * compositeKey is transient and is not restored by defaultReadObject, so it is rebuilt here.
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

        // Only positive timestamps become a Date; 0 or a negative value prints as null, followed
        // by the raw millis, for example "asOfD: [null (0)]".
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
        buf.append("objectI").append(": [").append(objectI == NULL_STRING ? "null" : objectI)
           .append("]\n");
        
        buf.append("objectTyp").append(": [").append(objectTyp == NULL_STRING ? "null" : objectTyp)
           .append("]\n");
        
        // Only Long.MIN_VALUE prints as null, so a key whose objectVer was never set shows 0.
        buf.append("objectVer").append(": [").append(objectVer == Long.MIN_VALUE ? "null" : objectVer)
           .append("]\n");
        
        buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem)
           .append("]\n");
        
        buf.append("cptyActMnem").append(": [").append(cptyActMnem == NULL_STRING ? "null" : cptyActMnem)
           .append("]\n");
        
        // The asterisks mark snapNm, snapD and srcSysKey, the fields that make up the composite
        // key.
        buf.append("*");
        
        buf.append("snapNm").append(": [").append(snapNm == NULL_STRING ? "null" : snapNm)
           .append("]\n");
        
        buf.append("*");
        
        buf.append("snapD").append(": [").append(snapD == Integer.MIN_VALUE ? "null" : snapD)
           .append("]\n");
        
        buf.append("*");
        
        buf.append("srcSysKey").append(": [").append(srcSysKey == NULL_STRING ? "null" : srcSysKey)
           .append("]\n");
        
        buf.append("prodTyp").append(": [").append(prodTyp == NULL_STRING ? "null" : prodTyp)
           .append("]\n");
        
        buf.append("snapRegn").append(": [").append(snapRegn == NULL_STRING ? "null" : snapRegn)
           .append("]\n");
        
        return buf.toString();
    }

	
	
    @Override
    public void fromData(DataInput input) throws IOException,ClassNotFoundException {
        // Parent fields come first, matching the order in which toData writes them.
        super.fromData(input);

        int length = 0;
        try {

            // A zero here returns with the fields unchanged, while the finally block still
            // rebuilds the identifier.
            length = DataSerializerHelper.readInt(input);

            if (length == 0) {
                return;
            }

            v1_0fromData(input);
            

            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on the early return and on exceptions alike, keeping the identifier in line
            // with whatever was read.
            updateCompositeKey();
        }
    }
    
    /**
     * Mirrors v1_0toData: objectI, objectTyp, objectVer as a long, firmActMnem, cptyActMnem,
     * snapNm, snapD as an int, srcSysKey, prodTyp, then snapRegn last.
     */
    private void v1_0fromData(DataInput input) throws IOException,ClassNotFoundException {
        
        setObjectI(DataSerializerHelper.readString(input));
        
        setObjectTyp(DataSerializerHelper.readString(input));
        
        setObjectVer(DataSerializer.readPrimitiveLong(input));
        
        setFirmActMnem(DataSerializerHelper.readString(input));
        
        setCptyActMnem(DataSerializerHelper.readString(input));
        
        setSnapNm(DataSerializerHelper.readString(input));
        
        setSnapD(DataSerializer.readPrimitiveInt(input));
        
        setSrcSysKey(DataSerializerHelper.readString(input));
        
        setProdTyp(DataSerializerHelper.readString(input));
        
        setSnapRegn(DataSerializerHelper.readString(input));
        
    }
                
    @Override
    public void toData(DataOutput output) throws IOException {
	    
        super.toData(output);
        
        
        BulkDataOutputStream bulkOutput = null;
        // Fields go through the bulk stream that wraps output and is closed before the end flag is
        // written straight to output, the layout fromData reads back.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);

        v1_0toData(bulkOutput);    

        bulkOutput.close();
        
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        
        DataSerializerHelper.writeString(objectI, output );

        DataSerializerHelper.writeString(objectTyp, output );

        DataSerializer.writePrimitiveLong(objectVer, output);

        DataSerializerHelper.writeString(firmActMnem, output );

        DataSerializerHelper.writeString(cptyActMnem, output );

        DataSerializerHelper.writeString(snapNm, output );

        DataSerializer.writePrimitiveInt(snapD, output);

        DataSerializerHelper.writeString(srcSysKey, output );

        DataSerializerHelper.writeString(prodTyp, output );

        // snapRegn is written last here, after prodTyp, which is where v1_0fromData expects it.
        DataSerializerHelper.writeString(snapRegn, output );

        
    }
}
