/*
 * Serves as the cache key for a trade exclusion, identified by trade id and trade leg on top of
 * the time-series key header. Each key setter rebuilds a transient composite identifier of the
 * form trdI^trdLeg. The identifier is also rebuilt after Java deserialization and when fromData
 * finishes. toData writes the key fields and then the base class's cross-version data as two
 * ordered blocks after the superclass data. fromData reads them back in that order and stops at a
 * zero marker. RDSTradeExclusionImpl.getCacheKey produces these keys from exclusion values.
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

    public RDSTradeExclusionKey() {
    }

    static {
         // Registers this key with GemFire under class id 2119, which must stay distinct from the
         // 88 used by the value class.
         Instantiator.register(new  Instantiator(RDSTradeExclusionKey.class, 2119) {
             public DataSerializable newInstance() {
                 return new RDSTradeExclusionKey();
             }
         }, false);
    }
        /* Primary Key field */
        private String trdI ;
        /* Primary Key field */
        private String trdLeg ;

        /**
         * Rebuilds the identifier at once; with trdLeg still null, setting trdI to "T100" gives
         * "T100^null".
         */
        public void setTrdI(String trdI) {
            this.trdI = trdI;
            this.updateCompositeKey();
        }
        
        public String getTrdI() {
            return this.trdI;
        }
        public void setTrdLeg(String trdLeg) {
            this.trdLeg = trdLeg;
            this.updateCompositeKey();
        }
        
        public String getTrdLeg() {
            return this.trdLeg;
        }
            
        
    /* 
     * GemStone gemfire methods and fields are below
     */

    /** composite key for this Object */
    private transient String compositeKey;

    /**
     * Uses the same caret format as RDSTradeExclusionImpl, so a key and its value share one
     * identifier.
     */
    private void updateCompositeKey() {
        this.compositeKey = "" + trdI + "^" + trdLeg;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }

    /**
     * Null until a key setter, readObject or fromData has run.
     */
    public String getIdentifier() {
        return this.compositeKey;
    }
        

    /**
     * make sure that the lengths of all the Strings is OK for this particular DB
     */
    public void fitAllStringLengths() {
    }
        
        /**
         * Asterisks mark the key fields. Strings print "null" only when they are the NULL_STRING
         * instance, because the check is by reference.
         */
        public String objectAsString() {
          StringBuilder buf = new StringBuilder();
          buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
          buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
          buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
          buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
          buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
          buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
          buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
          buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
          buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
          buf.append("*").append("trdI").append(": [").append((trdI == NULL_STRING) ? "null" : trdI).append("]\n");
          buf.append("*").append("trdLeg").append(": [").append((trdLeg == NULL_STRING) ? "null" : trdLeg).append("]\n");
            return buf.toString();
        }
        
        
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
 
        // Reads the superclass data, then up to two blocks, each preceded by an int marker. A zero
        // marker ends the read, and the finally block rebuilds the key on every exit path.
        super.fromData(in);
        int cVer = 0;
        try {
                cVer = DataSerializerHelper.readInt(in);
                if (cVer == 0)
                        return;
                v1_0fromData(in);
                cVer = DataSerializerHelper.readInt(in);
                if (cVer == 0)
                        return;
                v2_0fromData(in);
                DataSerializerHelper.skipFutureVersion(in);
        }
        finally {
                updateCompositeKey();
        }
    }
        
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        
        // The order must match v1_0toData: trdI, then trdLeg.
        setTrdI(DataSerializerHelper.readString(in));
        setTrdLeg(DataSerializerHelper.readString(in));
    }
    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        
        baseCrossVersionFromData(in);
    }
    
    
    /**
     * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
     */
    @Override
    public void toData(DataOutput out) throws IOException {
        // Writes the superclass data, then each block through its own bulk stream, then the end
        // flag; fromData expects exactly this order.
        super.toData(out);
        BulkDataOutputStream bulkOut = null;
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(bulkOut);
        bulkOut.close();
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(bulkOut);
        bulkOut.close();
        DataSerializerHelper.writeEndFlag(out);
    }
    private void v1_0toData(DataOutput out) throws IOException {
        
        DataSerializerHelper.writeString(trdI, out);
        DataSerializerHelper.writeString(trdLeg, out);
    }
    private void v2_0toData(DataOutput out) throws IOException {
        baseCrossVersionToData(out);
    }

}
