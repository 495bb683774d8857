/*
 * Holds the cache key for a trade record: tradeId and version form the primary key, and the other
 * trade attributes plus the inherited time-series header travel with it. Setting either key field
 * rebuilds a transient composite string. That string is also rebuilt after Java deserialization
 * and at the end of every GemFire fromData call. toData writes the fields in three successive
 * blocks after the superclass data. fromData reads them back in the same order and stops at a zero
 * block marker, so a stream carrying fewer blocks still loads. objectAsString renders every field
 * for logging.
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

/**
 * The superclass fromData and toData run before this class's own blocks, so the time-series header
 * always precedes the trade fields in the stream.
 */
public class RDSTPSTradeKey extends AbstractRDSTimeSeriesKey {

    
    
    private static final long serialVersionUID = 1L;

    public RDSTPSTradeKey() {
    }

    static {
         // Registers class id 1110 with GemFire, which creates instances through newInstance and
         // then fills them with fromData. The id must differ from every other registered id, such
         // as 88 and 2119 used by the exclusion classes.
         Instantiator.register(new  Instantiator(RDSTPSTradeKey.class, 1110) {
             public DataSerializable newInstance() {
                 return new RDSTPSTradeKey();
             }
         }, false);
    }
        /* Primary Key field */
        private String tradeId ;
        /* Primary Key field */
        private int version ;
        /**
         * The fields from here on are not part of the key, so their setters leave the composite
         * key untouched.
         */
        private String productType ;
        private String book ;
        private String instrumentId ;
        /**
         * Held as epoch milliseconds, since objectAsString passes them to new Date. Long.MIN_VALUE
         * is treated as unset.
         */
        private long derivActiveUntil ;
        private long feeActiveUntil ;
        private long riskValidFrom ;
        private long riskValidTo ;
        /**
         * Only the third block carries this field. When a stream stops after the second block, the
         * field keeps whatever value it had, which is 0 for a fresh instance.
         */
        private long dsp4DSPI ;
        private String currency ;
        /**
         * Double.NaN is the value objectAsString reports as null.
         */
        private double notional ;
        private String instrumentType ;
        private String status ;

        /**
         * A key setter: it rebuilds the composite key at once, so getIdentifier reflects the new
         * tradeId.
         */
        public void setTradeId(String tradeId) {
            this.tradeId = tradeId;
            this.updateCompositeKey();
        }
        
        public String getTradeId() {
            return this.tradeId;
        }
        /**
         * Also a key setter; with tradeId "T1" and version 3 the identifier becomes "T1^3".
         */
        public void setVersion(int version) {
            this.version = version;
            this.updateCompositeKey();
        }
        
        public int getVersion() {
            return this.version;
        }
        public void setProductType(String productType) {
            this.productType = productType;
        }
        
        public String getProductType() {
            return this.productType;
        }
        public void setBook(String book) {
            this.book = book;
        }
        
        public String getBook() {
            return this.book;
        }
        public void setInstrumentId(String instrumentId) {
            this.instrumentId = instrumentId;
        }
        
        public String getInstrumentId() {
            return this.instrumentId;
        }
        public void setDerivActiveUntil(long derivActiveUntil) {
            this.derivActiveUntil = derivActiveUntil;
        }
        
        public long getDerivActiveUntil() {
            return this.derivActiveUntil;
        }
        public void setFeeActiveUntil(long feeActiveUntil) {
            this.feeActiveUntil = feeActiveUntil;
        }
        
        public long getFeeActiveUntil() {
            return this.feeActiveUntil;
        }
        public void setRiskValidFrom(long riskValidFrom) {
            this.riskValidFrom = riskValidFrom;
        }
        
        public long getRiskValidFrom() {
            return this.riskValidFrom;
        }
        public void setRiskValidTo(long riskValidTo) {
            this.riskValidTo = riskValidTo;
        }
        
        public long getRiskValidTo() {
            return this.riskValidTo;
        }
        public void setDsp4DSPI(long dsp4DSPI) {
            this.dsp4DSPI = dsp4DSPI;
        }
        
        public long getDsp4DSPI() {
            return this.dsp4DSPI;
        }
        public void setCurrency(String currency) {
            this.currency = currency;
        }
        
        public String getCurrency() {
            return this.currency;
        }
        public void setNotional(double notional) {
            this.notional = notional;
        }
        
        public double getNotional() {
            return this.notional;
        }
        public void setInstrumentType(String instrumentType) {
            this.instrumentType = instrumentType;
        }
        
        public String getInstrumentType() {
            return this.instrumentType;
        }
        public void setStatus(String status) {
            this.status = status;
        }
        
        public String getStatus() {
            return this.status;
        }
            
        
    /* 
     * GemStone gemfire methods and fields are below
     */

    /** composite key for this Object */
    private transient String compositeKey;

    /**
     * Joins the two key fields with a caret. String concatenation renders a null tradeId as the
     * text null, so setting only version 0 gives "null^0".
     */
    private void updateCompositeKey() {
        this.compositeKey = "" + tradeId + "^" + version;
    }

    /**
     * compositeKey is transient, so Java serialization drops it; it is recomputed once the
     * persisted fields are restored.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }

    /**
     * Returns the cached composite key, which is null on a freshly constructed instance until a
     * key setter, readObject or fromData has run.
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
         * Builds a multi-line dump in which an asterisk marks the key fields. asOfD and validD
         * show a Date only when positive, so 0 prints "null (0)". String fields print "null" only
         * when they are the very NULL_STRING instance, because the check is by reference.
         */
        public String objectAsString() {
          StringBuilder buf = new StringBuilder();
          buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
          buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
          buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
          buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
          buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
          buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
          buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
          buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
          buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
          buf.append("*").append("tradeId").append(": [").append((tradeId == NULL_STRING) ? "null" : tradeId).append("]\n");
          // Integer.MIN_VALUE is the unset marker for version.
          buf.append("*").append("version").append(": [").append((version == Integer.MIN_VALUE) ? "null" : version).append("]\n");
          
          buf.append("productType").append(": [").append((productType == NULL_STRING) ? "null" : productType).append("]\n");
          buf.append("book").append(": [").append((book == NULL_STRING) ? "null" : book).append("]\n");
          buf.append("instrumentId").append(": [").append((instrumentId == NULL_STRING) ? "null" : instrumentId).append("]\n");
          // Long.MIN_VALUE marks an unset timestamp; any other value, even 0 or a negative one, is
          // shown as a Date.
          buf.append("derivActiveUntil").append(": [").append((derivActiveUntil == Long.MIN_VALUE) ? "null" : new Date(derivActiveUntil)).append(" (").append(derivActiveUntil).append(")]\n");
          buf.append("feeActiveUntil").append(": [").append((feeActiveUntil == Long.MIN_VALUE) ? "null" : new Date(feeActiveUntil)).append(" (").append(feeActiveUntil).append(")]\n");
          buf.append("riskValidFrom").append(": [").append((riskValidFrom == Long.MIN_VALUE) ? "null" : new Date(riskValidFrom)).append(" (").append(riskValidFrom).append(")]\n");
          buf.append("riskValidTo").append(": [").append((riskValidTo == Long.MIN_VALUE) ? "null" : new Date(riskValidTo)).append(" (").append(riskValidTo).append(")]\n");
          buf.append("dsp4DSPI").append(": [").append((dsp4DSPI == Long.MIN_VALUE) ? "null" : dsp4DSPI).append("]\n");
          buf.append("currency").append(": [").append((currency == NULL_STRING) ? "null" : currency).append("]\n");
          buf.append("notional").append(": [").append((Double.isNaN(notional)) ? "null" : notional).append("]\n");
          buf.append("instrumentType").append(": [").append((instrumentType == NULL_STRING) ? "null" : instrumentType).append("]\n");
          buf.append("status").append(": [").append((status == NULL_STRING) ? "null" : status).append("]\n");
            return buf.toString();
        }
        
        
    /**
     * Reads the superclass data, then each version block preceded by an int marker, and a zero
     * marker stops reading early. The finally block rebuilds the key whether the read completes,
     * returns early or throws.
     */
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
 
        super.fromData(in);
        int cVer = 0;
        try {
                cVer = DataSerializerHelper.readInt(in);
                if (cVer == 0)
                        return;
                // The block order must match toData: the v1.0 trade fields, then the v2.0 shared
                // cross-version data, then v2.1.
                v1_0fromData(in);
                cVer = DataSerializerHelper.readInt(in);
                if (cVer == 0)
                        return;
                v2_0fromData(in);
                cVer = DataSerializerHelper.readInt(in);
                if (cVer == 0)
                        return;
                v2_1fromData(in);
                DataSerializerHelper.skipFutureVersion(in);
        }
        finally {
                updateCompositeKey();
        }
    }
        
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        
        // The read order mirrors v1_0toData field by field; reordering either side would misread
        // every later field.
        setTradeId(DataSerializerHelper.readString(in));
        setVersion(DataSerializer.readPrimitiveInt(in));
        setProductType(DataSerializerHelper.readString(in));
        setBook(DataSerializerHelper.readString(in));
        setInstrumentId(DataSerializerHelper.readString(in));
        setDerivActiveUntil(DataSerializer.readPrimitiveLong(in));
        setFeeActiveUntil(DataSerializer.readPrimitiveLong(in));
        setRiskValidFrom(DataSerializer.readPrimitiveLong(in));
        setRiskValidTo(DataSerializer.readPrimitiveLong(in));
        setCurrency(DataSerializerHelper.readString(in));
        setNotional(DataSerializer.readPrimitiveDouble(in));
        setInstrumentType(DataSerializerHelper.readString(in));
        setStatus(DataSerializerHelper.readString(in));
    }
    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        
        baseCrossVersionFromData(in);
    }
    private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        
        setDsp4DSPI(DataSerializer.readPrimitiveLong(in));
    }
    
    
    /**
     * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
     */
    @Override
    public void toData(DataOutput out) throws IOException {
        // Writes the superclass data first, then each block through its own bulk stream obtained
        // from out, then writeEndFlag. Any block added here needs a matching read at the same
        // position in fromData.
        super.toData(out);
        BulkDataOutputStream bulkOut = null;
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(bulkOut);
        bulkOut.close();
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(bulkOut);
        bulkOut.close();
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_1toData(bulkOut);
        bulkOut.close();
        DataSerializerHelper.writeEndFlag(out);
    }
    /**
     * The field order here defines the v1.0 layout that v1_0fromData reads.
     */
    private void v1_0toData(DataOutput out) throws IOException {
        
        DataSerializerHelper.writeString(tradeId, out);
        DataSerializer.writePrimitiveInt(version, out);
        DataSerializerHelper.writeString(productType, out);
        DataSerializerHelper.writeString(book, out);
        DataSerializerHelper.writeString(instrumentId, out);
        DataSerializer.writePrimitiveLong(derivActiveUntil, out);
        DataSerializer.writePrimitiveLong(feeActiveUntil, out);
        DataSerializer.writePrimitiveLong(riskValidFrom, out);
        DataSerializer.writePrimitiveLong(riskValidTo, out);
        DataSerializerHelper.writeString(currency, out);
        DataSerializer.writePrimitiveDouble(notional, out);
        DataSerializerHelper.writeString(instrumentType, out);
        DataSerializerHelper.writeString(status, out);
    }
    /**
     * The v2.0 block consists solely of the base class's cross-version fields.
     */
    private void v2_0toData(DataOutput out) throws IOException {
        baseCrossVersionToData(out);
    }
    private void v2_1toData(DataOutput out) throws IOException {
        // dsp4DSPI alone forms the v2.1 block.
        DataSerializer.writePrimitiveLong(dsp4DSPI, out);
    }
    
}
