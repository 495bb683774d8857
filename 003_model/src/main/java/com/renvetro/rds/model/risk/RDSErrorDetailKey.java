/*
 * Cache key for an error detail record, identified by source system and error id on top of the
 * shared time series key fields. A transient composite identifier "srcSys^errorId" is rebuilt
 * whenever either part is set, and again after GemFire or Java deserialization. It matches the
 * identifier that RDSErrorDetailImpl builds. For GemFire the key writes the base data followed by
 * two version blocks, the error id and then the base cross-version data, and fromData reads them
 * back in that order.
 */
package com.renvetro.rds.model.risk;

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

public class RDSErrorDetailKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;
    
    static {
        // Id 3115 ties this class to GemFire's deserialization, so a serialized key is recreated
        // through the no-argument constructor before fromData fills it.
        Instantiator.register(new Instantiator(RDSErrorDetailKey.class, 3115) {
            public DataSerializable newInstance() {
                return new RDSErrorDetailKey();
            }
        }, false);
    }

    /**
     * Unlike the value class, this starts as null. It still shows as "null" in the identifier and
     * in objectAsString, because concatenation and StringBuilder print null as that text.
     */
    private String errorId;
    public void setErrorId(String errorId) {
        this.errorId = errorId;
        updateCompositeKey();
    }
    public String getErrorId() {return this.errorId;}

    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    /**
     * There is no pause flag here: every setter call rebuilds the key, so during fromData the key
     * is built several times and once more at the end. With srcSys "SYS" and errorId "E42" it is
     * "SYS^E42".
     */
    private void updateCompositeKey() {
        compositeKey = "" + srcSys + '\u005E' + errorId;
    }

    /**
     * compositeKey is transient and is not restored by Java serialization, so it is recomputed
     * from the restored fields.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
    private transient String compositeKey;

    public String getIdentifier() {return compositeKey;}

    public void fitAllStringLengths() {}

    public String objectAsString() {

        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0? new Date(getAsOfD()): "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0? new Date(getValidD()): "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING? "null": srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING? "null": pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING? "null": iPAddress).append("]\n");
        buf.append("*");
        buf.append("errorId").append(": [").append((errorId == NULL_STRING? "null": errorId)).append("]\n");
        
        return buf.toString();
    }

    // Serializable implementation
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);

        int length = 0;
        try {

            // A zero int before a block marks the end of the data, so a key written with fewer
            // blocks still loads.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) return; // end of data
            v1_0fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) return; // end of data
            v2_0fromData(input);

            DataSerializerHelper.skipFutureVersion(input);

        } finally {
            // Runs on every exit, including an early return or an exception, so the identifier
            // reflects the fields as they stand.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setErrorId(DataSerializerHelper.readString(input));
    }

    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }

    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;

        // The error id block comes before the cross-version block, in the order fromData expects,
        // and each block is closed before the next one opens.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();


        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(errorId, output);
    }  

    private void v2_0toData(DataOutput output) throws IOException {
        baseCrossVersionToData(output);
    }

}
