/*
 * Serves as the cache key for a marker: the time-series key fields from its superclass plus
 * pubSnapN, with a transient composite key srcSys^pubSnapN that getIdentifier returns. Unlike the
 * marker value, this class rebuilds the key on every change to srcSys or pubSnapN, including while
 * fromData reads. Serialization uses the same layout as the marker: superclass data, a v1.0 block
 * holding pubSnapN, a v2.0 block from the base class, then an end flag.
 */
package com.renvetro.rds.model.internal;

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

public class RDSMarkerKey extends AbstractRDSTimeSeriesKey {
    
    private static final long serialVersionUID = 1L;

    static {
        // GemFire class id 1105, which differs from the 91 used for the marker value, lets GemFire
        // create the key before fromData fills it in.
        Instantiator.register(new Instantiator(RDSMarkerKey.class, 1105) {
            public DataSerializable newInstance() {
                return new RDSMarkerKey();
            }
        }, false);
    }


    /**
     * This field has no initializer, so it stays null until set. Setting srcSys first therefore
     * gives a key such as "SYS^null".
     */
    private String pubSnapN;

    public void setPubSnapN(String pubSnapN) {
        this.pubSnapN = pubSnapN;
        updateCompositeKey();
    }

    public String getPubSnapN() {
        return pubSnapN;
    }

    /**
     * Overrides the inherited setter so that a new srcSys also refreshes the composite key.
     */
    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    private transient String compositeKey;

    private void updateCompositeKey() {
        // There is no guard flag here, so every call rebuilds the key from the current values.
        compositeKey = "" + srcSys + "^" + pubSnapN;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // compositeKey is transient and comes back null from Java serialization, so rebuilding it
        // here restores the identifier.
        updateCompositeKey();
    }

    public String getIdentifier() {
        return compositeKey;
    }

    /**
     * No length limits are enforced for the key's fields.
     */
    public void fitAllStringLengths() {
    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD()>0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD()>0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("*");
        // pubSnapN starts as null rather than NULL_STRING, so an unset value prints as "null"
        // through StringBuilder's own null handling, not through this check.
        buf.append("pubSnapN").append(": [").append(pubSnapN == NULL_STRING ? "null" : pubSnapN).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);


        int length = 0;
        try {
            // A zero prefix means the block was not written. Returning early still runs the
            // finally block.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                v1_0fromData(input);
            }
    
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                v2_0fromData(input);
            }
    
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Rebuilds the key after all reads, even on an early return or an exception.
            // setPubSnapN in v1_0fromData will already have rebuilt it once.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setPubSnapN(DataSerializerHelper.readString(input));
    }
    
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }    
            
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;
        
        // v1.0
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();        
        
        // v2.0
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {

        // This must remain the only field in this block so that it matches v1_0fromData.
        DataSerializerHelper.writeString(pubSnapN, output);
    }

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }
}
