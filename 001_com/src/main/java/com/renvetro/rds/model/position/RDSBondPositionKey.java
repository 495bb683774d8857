/*
 * Key for a bond position time-series record, whose identifier is the transient compositeKey
 * string built from fiAltITyp, fiAltI, actAltITyp and actAltI. The setters of those four fields,
 * readObject and fromData each rebuild it, while actTyp and stlmtD are stored and serialized but
 * left out of the identifier. GemFire creates instances through the Instantiator registered under
 * id 4101 and fills them with fromData. toData writes the superclass fields, then the six key
 * fields, then an end flag, and fromData reads them back in that order.
 */
package com.renvetro.rds.model.position;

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

/**
 * The representation of the model's key.
 */
public class RDSBondPositionKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;  	  
  	  	
  	private String fiAltITyp;
  	private String fiAltI;
  	private String actTyp;
  	private String actAltITyp;
  	private String actAltI;
  	private long stlmtD;
  	  	
	/**
	 * Transient, so Java serialization does not carry it and readObject has to rebuild it. Derived
	 * only from the four identifier fields, for example "MARKIT", "12765", "FOC_BOOK", "EMCREDIT"
	 * give "MARKIT^12765^FOC_BOOK^EMCREDIT".
	 */
	private transient String compositeKey;

  	
    public RDSBondPositionKey() {
      super();
    }

    static {
        // load data serialization factory
        Instantiator.register(
                new Instantiator(RDSBondPositionKey.class, 4101) {
                    public DataSerializable newInstance() {
                        return new RDSBondPositionKey();
                    }
                }
        );
    }

    public void setFiAltITyp(String fiAltITyp) {
    	this.fiAltITyp = fiAltITyp;
    	updateCompositeKey();
    }
    public String getFiAltITyp() {
        return fiAltITyp;
    }

    public void setFiAltI(String fiAltI) {
    	this.fiAltI = fiAltI;
    	updateCompositeKey();
    }
    public String getFiAltI() {
        return fiAltI;
    }

    /**
     * Sets actTyp without rebuilding compositeKey, because actTyp is not part of the identifier.
     */
    public void setActTyp(String actTyp) {
    	this.actTyp = actTyp;
    }
    public String getActTyp() {
        return actTyp;
    }

    public void setActAltITyp(String actAltITyp) {
    	this.actAltITyp = actAltITyp;
    	updateCompositeKey();
    }
    public String getActAltITyp() {
        return actAltITyp;
    }

    public void setActAltI(String actAltI) {
    	this.actAltI = actAltI;
    	updateCompositeKey();
    }
    public String getActAltI() {
        return actAltI;
    }

    /**
     * Sets stlmtD without rebuilding compositeKey, because the settlement date is not part of the
     * identifier.
     */
    public void setStlmtD(long stlmtD) {
    	this.stlmtD = stlmtD;
    }
    public long getStlmtD() {
        return stlmtD;
    }

    /**
     * The leading "" makes the whole expression string concatenation, so a null field shows up as
     * the text "null", for example "null^12765^null^null".
     */
    private void updateCompositeKey() {
    	compositeKey = "" + fiAltITyp 
                    + "^" + fiAltI
                    + "^" + actAltITyp
                    + "^" + actAltI;
    }

    /**
     * defaultReadObject restores only the non-transient fields, so compositeKey must be recomputed
     * afterwards or getIdentifier would return null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    	in.defaultReadObject();
    	updateCompositeKey();
    }

	@Override
    public String getIdentifier() {
    	return compositeKey;
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
            final StringBuilder buf = new StringBuilder();
            buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
            buf.append("identifier: [").append(getIdentifier()).append("]\n");
            // A date of zero or less prints as "null", and the raw long follows in parentheses
            // either way.
            buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
            buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
            buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
            buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
            buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
            buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
            buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		// An asterisk marks each field that takes part in the identifier.
		buf.append("*"); buf.append("fiAltITyp").append(": [").append(fiAltITyp == NULL_STRING ? "null" : fiAltITyp).append("]\n"); 
		buf.append("*"); buf.append("fiAltI").append(": [").append(fiAltI == NULL_STRING ? "null" : fiAltI).append("]\n"); 
		buf.append("actTyp").append(": [").append(actTyp == NULL_STRING ? "null" : actTyp).append("]\n"); 
		buf.append("*"); buf.append("actAltITyp").append(": [").append(actAltITyp == NULL_STRING ? "null" : actAltITyp).append("]\n"); 
		buf.append("*"); buf.append("actAltI").append(": [").append(actAltI == NULL_STRING ? "null" : actAltI).append("]\n"); 
		// Long.MIN_VALUE is taken as an unset settlement date and printed as "null" instead of a
		// date.
		buf.append("stlmtD").append(": [").append(stlmtD == Long.MIN_VALUE ? "null" : new Date(stlmtD)).append(" (").append(stlmtD).append(")]\n");
    	return buf.toString();
  	}
  	  	  	
    
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
      super.fromData(in);
      // A flag of zero means no model fields follow the superclass data, so the method returns and
      // leaves these fields as they were.
      int modelEndFlag = 0;
        try {
            modelEndFlag = DataSerializerHelper.readInt(in);
            if(modelEndFlag == 0) {
                return;
            }
          v1_0fromData(in);

          DataSerializerHelper.skipFutureVersion(in);
        } finally {
          // Runs on every exit, including the early return and any read failure, so compositeKey
          // always matches whatever fields were set.
          updateCompositeKey();
        }
    }

    /**
     * Must read in exactly the order v1_0toData writes: five strings, then one primitive long.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
          setFiAltITyp(DataSerializerHelper.readString(in));
          setFiAltI(DataSerializerHelper.readString(in));
          setActTyp(DataSerializerHelper.readString(in));
          setActAltITyp(DataSerializerHelper.readString(in));
          setActAltI(DataSerializerHelper.readString(in));
		setStlmtD(DataSerializer.readPrimitiveLong(in));
    }
    
    @Override
    public void toData(DataOutput out) throws IOException {
      super.toData(out);
      BulkDataOutputStream bulkOut = null;

      // The model fields go through a bulk stream taken from out, which is closed before the end
      // flag is written directly to out.
      bulkOut = DataSerializerHelper.getBulkOutput(out);
      v1_0toData(bulkOut);
      bulkOut.close();
      DataSerializerHelper.writeEndFlag(out);
    }

    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(fiAltITyp, out);
        DataSerializerHelper.writeString(fiAltI, out);
        DataSerializerHelper.writeString(actTyp, out);
        DataSerializerHelper.writeString(actAltITyp, out);
        DataSerializerHelper.writeString(actAltI, out);
        DataSerializer.writePrimitiveLong(stlmtD, out);
    }


}
