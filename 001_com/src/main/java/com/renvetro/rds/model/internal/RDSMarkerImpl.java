/*
 * Implements RDSMarker as a GemFire-serializable time-series value that holds the markerTyp,
 * pubSnapN, pubSnapI, pubCnt, dataTyp and eODF fields on top of the inherited timestamp and
 * publisher fields. Its identifier is a transient composite key built from srcSys and pubSnapN.
 * The key is rebuilt by the setters of those two fields, at the end of fromData and after Java
 * deserialization. toData and fromData mirror each other: superclass fields first, then a v1.0
 * block of the six fields in fixed order, then an end flag on write or skipped trailing bytes on
 * read. getCacheKey derives the RDSMarkerKey used for lookup, and isValid checks the mandatory
 * fields.
 */
package com.renvetro.rds.model.internal;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

@SuppressWarnings("unused")
public class RDSMarkerImpl extends AbstractRDSTimeSeriesModelValue implements RDSMarker {
    // start custom-class-body
    private static final Logger logger = Logger.getLogger(RDSMarkerImpl.class);
    /** Model's major version. */
    public static final int MODEL_MAJOR_VERSION = 1;
    /** Model's minor version. */
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;
    /**
     * Not serialized. It is recomputed from srcSys and pubSnapN whenever either setter runs or the
     * object is read back.
     */
    private transient String compositeKey;


    /**
     * Constructor.
     */
    public RDSMarkerImpl() {
        super();
        // Stamps the layout this class writes, so a new instance reports version 1.0 in
        // objectAsString and in the key from getCacheKey.
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // Only negative timestamps fail this check; zero passes.
        if (getAsOfD() < 0 || getValidD() < 0) { // timestamps are mandatory
            return false;
        }

        // Missing is tested by reference against the NULL_STRING sentinel, so only that exact
        // sentinel instance counts as unset.
        if (srcSys == NULL_STRING) { // srcSys is mandatory
            return false;
        }

        if (pubSnapN == NULL_STRING) { // pubSnapN is mandatory
            return false;
        }

        return true;
    }

    /**
     * Joins the two identity fields with a caret, so srcSys "SYS" and pubSnapN "SNAP1" give
     * "SYS^SNAP1", which getIdentifier then returns.
     */
    private void updateCompositeKey() {
        compositeKey = "" + srcSys + //$NON-NLS-1$
                "^"
                + pubSnapN; //$NON-NLS-1$
    }

    // end custom-class-body

    private String markerTyp = RDSMarkerImpl.NULL_STRING;
    private String pubSnapN = RDSMarkerImpl.NULL_STRING;
    private String pubSnapI = RDSMarkerImpl.NULL_STRING;
    /**
     * Integer.MIN_VALUE is the unset value for this int, playing the role NULL_STRING plays for
     * the strings; objectAsString prints it as null.
     */
    private int pubCnt = Integer.MIN_VALUE;
    private String dataTyp = RDSMarkerImpl.NULL_STRING;
    private String eODF = RDSMarkerImpl.NULL_STRING;

    static {
        // Registers id 91 so GemFire can create an empty instance and then call fromData on it.
        Instantiator.register(new Instantiator(RDSMarkerImpl.class, 91) {
          @Override
          public DataSerializable newInstance() {
              return new RDSMarkerImpl();
          }});
    }

    // custom-code-markertyp
    @Override
    public String getMarkerTyp() {
        return this.markerTyp;
    }

    public void setMarkerTyp(String markerTyp) {
        this.markerTyp = markerTyp;
    }

    // custom-code-pubsnapn
    @Override
    public String getPubSnapN() {
        return this.pubSnapN;
    }

    public void setPubSnapN(String pubSnapN) {
        this.pubSnapN = pubSnapN;
        // Keeps the composite key in step with pubSnapN. Assigning the field directly would leave
        // getIdentifier stale.
        updateCompositeKey();
    }

    // custom-code-pubsnapi
    @Override
    public String getPubSnapI() {
        return this.pubSnapI;
    }

    public void setPubSnapI(String pubSnapI) {
        this.pubSnapI = pubSnapI;
    }

    // custom-code-pubcnt
    @Override
    public int getPubCnt() {
        return this.pubCnt;
    }

    public void setPubCnt(int pubCnt) {
        this.pubCnt = pubCnt;
    }

    // custom-code-datatyp
    @Override
    public String getDataTyp() {
        return this.dataTyp;
    }

    public void setDataTyp(String dataTyp) {
        this.dataTyp = dataTyp;
    }

    // custom-code-eodf
    @Override
    public String getEODF() {
        return this.eODF;
    }

    public void setEODF(String eODF) {
        this.eODF = eODF;
    }

    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        // Overridden so the composite key is refreshed along with srcSys.
        updateCompositeKey();
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();

        // Each field becomes a "name: [value]" line, with sentinel values shown as null. A bare
        // "*" is prefixed to the next line between groups.
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        buf.append("*");

        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$

        // start-object-as-string-specification
        buf.append("markerTyp").append(": [").append(markerTyp == NULL_STRING ? "null" : markerTyp).append("]\n");
        buf.append("*");

        buf.append("pubSnapN").append(": [").append(pubSnapN == NULL_STRING ? "null" : pubSnapN).append("]\n");
        buf.append("pubSnapI").append(": [").append(pubSnapI == NULL_STRING ? "null" : pubSnapI).append("]\n");
        buf.append("pubCnt").append(": [").append(pubCnt == Integer.MIN_VALUE ? "null" : pubCnt).append("]\n");
        buf.append("dataTyp").append(": [").append(dataTyp == NULL_STRING ? "null" : dataTyp).append("]\n");
        buf.append("eODF").append(": [").append(eODF == NULL_STRING ? "null" : eODF).append("]\n");
        // end-object-as-string-specification

        return buf.toString();
    }

    /**
     * Builds the lookup key from the base fields and pubSnapN only. Two markers that match on
     * those but differ in markerTyp, pubSnapI, pubCnt, dataTyp or eODF therefore map to the same
     * key. Each call returns a new RDSMarkerKey.
     */
    public RDSModel getCacheKey() {
        RDSMarkerKey retVal = new RDSMarkerKey();

        retVal.setRDSI(getRDSI());
        retVal.setAsOfD(getAsOfD());
        retVal.setValidD(getValidD());
        retVal.setModelMajorVersion(modelMajorVersion);
        retVal.setModelMinorVersion(modelMinorVersion);

        retVal.setSrcSys(srcSys);
        retVal.setPubUserID(pubUserID);
        retVal.setIPAddress(iPAddress);
        retVal.setPubSnapN(pubSnapN);

        return retVal;
    }

    @SuppressWarnings("unused")
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        int length = 0;

        try {

            // read the encoded length; zero means no further data
            length = DataSerializerHelper.readInt(input);

            // Zero length means the stream carries no v1.0 block, so the marker fields keep their
            // current values, which are the sentinels on a freshly created instance.
            if (length == 0) {
                return;
            }

            // The finally block below rebuilds the key on every way out of this method, including
            // the zero-length return and a failed read, so it matches whatever srcSys the
            // superclass read.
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
        setMarkerTyp(DataSerializerHelper.readString(input));
        // Going through the setter refreshes the composite key mid-read; fromData repeats this
        // once the read finishes.
        setPubSnapN(DataSerializerHelper.readString(input));
        setPubSnapI(DataSerializerHelper.readString(input));
        // pubCnt is a plain four-byte int handled by GemFire's DataSerializer, while the strings
        // go through DataSerializerHelper.
        setPubCnt(DataSerializer.readPrimitiveInt(input));
        setDataTyp(DataSerializerHelper.readString(input));
        setEODF(DataSerializerHelper.readString(input));
        // end-v1_0-from-data
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        // call the superclass toData
        super.toData(output);

        // start v1_0 encode here - bulk data
        BulkDataOutputStream bulkOutput = null;

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // The six fields are written in the order v1_0fromData reads them. Reordering either side
        // would shift every later field.
        v1_0toData(bulkOutput);
        bulkOutput.close();

        // end v1_0 encoding

        // write end-flag
        DataSerializerHelper.writeEndFlag(output);
    }

    @SuppressWarnings("unused")
    private void v1_0toData(DataOutput output) throws IOException {
        // start-v1_0-to-data
        DataSerializerHelper.writeString(markerTyp, output);
        DataSerializerHelper.writeString(pubSnapN, output);
        DataSerializerHelper.writeString(pubSnapI, output);
        DataSerializer.writePrimitiveInt(pubCnt, output);
        DataSerializerHelper.writeString(dataTyp, output);
        DataSerializerHelper.writeString(eODF, output);
        // end-v1_0-to-data
    }

    // start custom-class-body-methods

    /**
     * Custom deserialization; rebuilds the transient composite key.
     *
     * @param in
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Java serialization skips the transient compositeKey, so it is rebuilt here from srcSys
        // and pubSnapN after the default read.
        in.defaultReadObject();
        updateCompositeKey();
    }
    // end custom-class-body-methods
}
