/*
 * A cache key for time-series marker records whose identifier is a composite string built from
 * srcSys and pubSnapN, rebuilt whenever either changes and after each kind of deserialization. The
 * class registers itself with GemFire under a fixed class id so the cache can create empty
 * instances. It then fills them through fromData, which reads the superclass fields, a length, the
 * v1.0 block and any trailing bytes. toData writes the superclass fields, the v1.0 block and an
 * end flag in that same order.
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

@SuppressWarnings("unused")
public class RDSMarkerKey extends AbstractRDSTimeSeriesKey {
    // start custom-class-body
    private static final long serialVersionUID = 1L;
    // end custom-class-body

    private String pubSnapN;

    static {
        // GemFire calls newInstance when it meets class id 1105 in a stream, so this id must stay
        // unique and unchanged for stored data to stay readable.
        Instantiator.register(new Instantiator(RDSMarkerKey.class, 1105) {
          @Override
          public DataSerializable newInstance() {
              return new RDSMarkerKey();
          }});
    }

    /**
     * Every change to pubSnapN refreshes the cached identifier so getIdentifier never returns a
     * stale key.
     */
    public void setPubSnapN(String pubSnapN) {
        this.pubSnapN = pubSnapN;
        // start-update-composite-key
        updateCompositeKey();
        // end-update-composite-key
    }

    public String getPubSnapN() {
        return pubSnapN;
    }

    // start custom-setter-getter-overrides

    @Override
    public void setSrcSys(String srcSys) {
        // Overridden only so that changing srcSys also rebuilds the composite key.
        this.srcSys = srcSys;
        updateCompositeKey();
    }
    // end custom-setter-getter-overrides

    public @Override
    String getIdentifier() {
        // start-get-identifier
        return compositeKey;
        // end-get-identifier
    }
    // start custom-methods

    private transient String compositeKey;
    /**
     * Joins the two parts with a caret: srcSys "A" and pubSnapN "7" give "A^7". A null part
     * becomes the text "null" by string concatenation, so a key with no pubSnapN set reads
     * "A^null".
     */
    private void updateCompositeKey() {
        compositeKey = ""+srcSys //$NON-NLS-1$
                + "^"+pubSnapN; //$NON-NLS-1$
    }

    /**
     * compositeKey is transient, so standard Java deserialization leaves it null. It is rebuilt
     * here after the stored fields are restored.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
    // end custom-methods

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // Asterisks separate the base fields, the shared source fields and this class's own field
        // in the dump.
        buf.append("*");

        // The comparison is by reference, so only the NULL_STRING instance itself prints as
        // "null".
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        buf.append("*");

        // start-object-as-string-specification
        buf.append("pubSnapN").append(": [").append(pubSnapN == NULL_STRING ? "null" : pubSnapN).append("]\n");
        // end-object-as-string-specification

        return buf.toString();
    }

    @SuppressWarnings("unused")
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Superclass fields come first, matching the order toData writes them.
        super.fromData(input);
        int length = 0;

        try {

            // read the encoded length; zero means no further data
            length = DataSerializerHelper.readInt(input);

            // An early return still runs the finally block, so the key is rebuilt even when no
            // v1.0 data is present.
            if (length == 0) {
                return;
            }

            // Any bytes appended by newer layouts after the v1.0 field are skipped, so older
            // readers can still read newer data.
            v1_0fromData(input);
            // skip remaining bytes
            // start-skip-future-version
            DataSerializerHelper.skipFutureVersion(input);
            // end-skip-future-version

        } finally {
            // start-update-composite-key
            updateCompositeKey();
            // end-update-composite-key
        }
    }

    @SuppressWarnings("unused")
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // start-v1_0-from-data
        setPubSnapN(DataSerializerHelper.readString(input));
        // end-v1_0-from-data
    }

    /**
     * The stream order is superclass fields, then the bulk v1.0 block, then the end flag, and
     * fromData reads them back in that order.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
        // call the superclass toData
        super.toData(output);

        // start v1_0 encode here - bulk data
        BulkDataOutputStream bulkOutput = null;

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        // The bulk stream is closed before the end flag, so the block comes before the flag in the
        // output.
        bulkOutput.close();

        // end v1_0 encoding

        // write end-flag
        DataSerializerHelper.writeEndFlag(output);
    }

    /**
     * Writes only pubSnapN, the one field that v1_0fromData reads back.
     */
    @SuppressWarnings("unused")
    private void v1_0toData(DataOutput output) throws IOException {
        // start-v1_0-to-data
        DataSerializerHelper.writeString(pubSnapN, output);
        // end-v1_0-to-data
    }
}
