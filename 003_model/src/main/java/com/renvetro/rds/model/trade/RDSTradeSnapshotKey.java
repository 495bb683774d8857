/*
 * Serves as a GemFire cache key for a trade snapshot record, built empty by a registered
 * Instantiator and then filled by fromData or by setters. Its identity is a composite string of
 * snapNm, snapD and srcSysKey. That string is rebuilt by those three setters, after Java
 * deserialization and at the end of fromData. toData writes the superclass state, then four
 * version blocks in a fixed order, then an end flag. fromData reads the same blocks in the same
 * order and stops at the first block whose int length is zero, so shorter streams still load.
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

    static {
        // GemFire maps the numeric id 2123 to this factory when it meets it in a stream. The id
        // has to stay fixed, because data already written carries it.
        Instantiator.register(new Instantiator(RDSTradeSnapshotKey.class, 2123) {
            public DataSerializable newInstance() {
                // The instance starts with all fields at their defaults and a null identifier
                // until fromData fills it.
                return new RDSTradeSnapshotKey();
            }
        }, false);
    }

    private static final long serialVersionUID = 1L;
    private String extI;
    private String oasysDealI;
    private String oasysTxnI;
    private String deletedF;
    private String objectI;
    private String objectTyp;
    private long objectVer;
    private String firmActMnem;
    private String cptyActMnem;
    private String snapNm;
    private int snapD;
    private String srcSysKey;
    private String prodTyp;
    private String snapRegn;
    /**
     * Transient, so Java serialization skips it, and toData never writes it either; readObject and
     * fromData each recompute it after loading the fields it depends on.
     */
    private transient String compositeKey;

    /**
     * getIdentifier returns null on a fresh instance until one of setSnapNm, setSnapD or
     * setSrcSysKey runs.
     */
    public RDSTradeSnapshotKey() {
    }

    public void setExtI(final String extI) {
        this.extI = extI;
    }

    public String getExtI() {
        return extI;
    }

    public void setOasysDealI(final String oasysDealI) {
        this.oasysDealI = oasysDealI;
    }

    public String getOasysDealI() {
        return oasysDealI;
    }

    public void setOasysTxnI(final String oasysTxnI) {
        this.oasysTxnI = oasysTxnI;
    }

    public String getOasysTxnI() {
        return oasysTxnI;
    }

    public void setDeletedF(final String deletedF) {
        this.deletedF = deletedF;
    }

    public String getDeletedF() {
        return deletedF;
    }

    public void setObjectI(final String objectI) {
        this.objectI = objectI;
    }

    public String getObjectI() {
        return objectI;
    }

    public void setObjectTyp(final String objectTyp) {
        this.objectTyp = objectTyp;
    }

    public String getObjectTyp() {
        return objectTyp;
    }

    public void setObjectVer(final long objectVer) {
        this.objectVer = objectVer;
    }

    public long getObjectVer() {
        return objectVer;
    }

    public void setFirmActMnem(final String firmActMnem) {
        this.firmActMnem = firmActMnem;
    }

    public String getFirmActMnem() {
        return firmActMnem;
    }

    public void setCptyActMnem(final String cptyActMnem) {
        this.cptyActMnem = cptyActMnem;
    }

    public String getCptyActMnem() {
        return cptyActMnem;
    }

    public void setSnapNm(final String snapNm) {
        this.snapNm = snapNm;
        // Only the three identity fields refresh the composite key; the other setters leave the
        // identifier untouched.
        updateCompositeKey();
    }

    public String getSnapNm() {
        return snapNm;
    }

    public void setSnapD(final int snapD) {
        this.snapD = snapD;
        updateCompositeKey();
    }

    public int getSnapD() {
        return snapD;
    }

    public void setSrcSysKey(final String srcSysKey) {
        this.srcSysKey = srcSysKey;
        updateCompositeKey();
    }

    public String getSrcSysKey() {
        return srcSysKey;
    }

    public void setProdTyp(final String prodTyp) {
        this.prodTyp = prodTyp;
    }

    public String getProdTyp() {
        return prodTyp;
    }

    public void setSnapRegn(final String snapRegn) {
        this.snapRegn = snapRegn;
    }

    public String getSnapRegn() {
        return snapRegn;
    }

    private void updateCompositeKey() {
        // For example, snapNm "EOD", snapD 5 and srcSysKey "A" give "EOD^5^A". An unset string
        // field shows as "null", so after setSnapNm alone with snapD still 0 the key reads
        // "EOD^0^null". v1_0fromData sets the three fields one after another, so the key is only
        // complete after the last of them.
        compositeKey = "" + snapNm + "^" + snapD + "^" + srcSysKey;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // defaultReadObject restores the non-transient fields, and the transient key is then
        // derived from them.
        updateCompositeKey();
    }

    public String getIdentifier() {
        return compositeKey;
    }

    public void fitAllStringLengths() {
    }


    public String objectAsString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier: [").append(getIdentifier()).append("]\n");
        // Positive millisecond values print as a Date followed by the raw number; zero or negative
        // values print "null" with the raw number.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // == compares references, so only the NULL_STRING instance itself prints as "null", not
        // another string with equal text.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("extI").append(": [").append(extI == NULL_STRING ? "null" : extI).append("]\n");
        buf.append("oasysDealI").append(": [").append(oasysDealI == NULL_STRING ? "null" : oasysDealI).append("]\n");
        buf.append("oasysTxnI").append(": [").append(oasysTxnI == NULL_STRING ? "null" : oasysTxnI).append("]\n");
        buf.append("deletedF").append(": [").append(deletedF == NULL_STRING ? "null" : deletedF).append("]\n");
        buf.append("objectI").append(": [").append(objectI == NULL_STRING ? "null" : objectI).append("]\n");
        buf.append("objectTyp").append(": [").append(objectTyp == NULL_STRING ? "null" : objectTyp).append("]\n");
        // Long.MIN_VALUE marks an absent long here, as Integer.MIN_VALUE does for snapD below.
        buf.append("objectVer").append(": [").append(objectVer == Long.MIN_VALUE ? "null" : objectVer).append("]\n");
        buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");
        buf.append("cptyActMnem").append(": [").append(cptyActMnem == NULL_STRING ? "null" : cptyActMnem).append("]\n");
        // The asterisk flags the three fields that make up the identifier.
        buf.append("*").append("snapNm").append(": [").append(snapNm == NULL_STRING ? "null" : snapNm).append("]\n");
        buf.append("*").append("snapD").append(": [").append(snapD == Integer.MIN_VALUE ? "null" : snapD).append("]\n");
        buf.append("*").append("srcSysKey").append(": [").append(srcSysKey == NULL_STRING ? "null" : srcSysKey).append("]\n");
        buf.append("prodTyp").append(": [").append(prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");
        buf.append("snapRegn").append(": [").append(snapRegn == NULL_STRING ? "null" : snapRegn).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Superclass state comes first, matching the order in which toData writes it.
        super.fromData(in);
        int length = 0;
        try {

            // Version 1.0
            length = DataSerializerHelper.readInt(in);
            // Each version block is preceded by an int length. Zero means the block is absent, so
            // a stream from an older writer ends here and later fields keep their current values.
            if (length == 0) {
                return;
            }
            v1_0fromData(in);

            // Version 2.0
            length = DataSerializerHelper.readInt(in);
            if (length == 0) {
                return;
            }
            v2_0fromData(in);

            // Version 2.1
            length = DataSerializerHelper.readInt(in);
            if (length == 0) {
                return;
            }
            v2_1fromData(in);

            // Version 2.2
            length = DataSerializerHelper.readInt(in);
            if (length == 0) {
                return;
            }
            v2_2fromData(in);

            // Future versions - we just don't parse them
            DataSerializerHelper.skipFutureVersion(in);

        } finally {
            // Placed in finally so the identifier is rebuilt after an early return and also when
            // reading throws.
            updateCompositeKey();
        }
    }

    /**
     * The read order and types must match v1_0toData field for field; any mismatch shifts every
     * later value.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setObjectI(DataSerializerHelper.readString(in));
        setObjectTyp(DataSerializerHelper.readString(in));
        setObjectVer(DataSerializer.readPrimitiveLong(in));
        setFirmActMnem(DataSerializerHelper.readString(in));
        setCptyActMnem(DataSerializerHelper.readString(in));
        setSnapNm(DataSerializerHelper.readString(in));
        setSnapD(DataSerializer.readPrimitiveInt(in));
        setSrcSysKey(DataSerializerHelper.readString(in));
        setProdTyp(DataSerializerHelper.readString(in));
        setSnapRegn(DataSerializerHelper.readString(in));
    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Version 2.0 carries only the superclass cross-version fields, read by the superclass
        // method.
        baseCrossVersionFromData(in);        
    }

    private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        // Version 2.1 adds extI as its own block rather than extending an earlier one, so older
        // readers stop before it.
        setExtI(DataSerializerHelper.readString(in));
    }

    private void v2_2fromData(DataInput in) throws IOException, ClassNotFoundException {
        // The three 2.2 fields are read in the order v2_2toData writes them.
        setOasysDealI(DataSerializerHelper.readString(in));
        setOasysTxnI(DataSerializerHelper.readString(in));
        setDeletedF(DataSerializerHelper.readString(in));
    }

    @Override
    public void toData(DataOutput out) throws IOException {
        // Superclass data must come first, because fromData calls super.fromData before reading
        // any block.
        super.toData(out);

        BulkDataOutputStream bulkOut = null;

        // Version 1.0
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        // Each version's fields go through their own bulk stream, which is closed before the next
        // opens, so the blocks follow one another in version order.
        v1_0toData(bulkOut);
        bulkOut.close();

        // Version 2.0
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(bulkOut);
        bulkOut.close();

        // Version 2.1
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_1toData(bulkOut);
        bulkOut.close();

        // Version 2.2
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_2toData(bulkOut);
        bulkOut.close();

        // Written after the last block. A new version block belongs before this flag and needs a
        // matching read step in fromData ahead of skipFutureVersion.
        DataSerializerHelper.writeEndFlag(out);

    }

    /**
     * This field order is the 1.0 wire format and has to stay unchanged for existing data to read
     * correctly.
     */
    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(objectI, out);
        DataSerializerHelper.writeString(objectTyp, out);
        DataSerializer.writePrimitiveLong(objectVer, out);
        DataSerializerHelper.writeString(firmActMnem, out);
        DataSerializerHelper.writeString(cptyActMnem, out);
        DataSerializerHelper.writeString(snapNm, out);
        DataSerializer.writePrimitiveInt(snapD, out);
        DataSerializerHelper.writeString(srcSysKey, out);
        DataSerializerHelper.writeString(prodTyp, out);
        DataSerializerHelper.writeString(snapRegn, out);
    }

    private void v2_0toData(DataOutput out) throws IOException {
        // Delegates the cross-version fields to the superclass, mirroring v2_0fromData.
        baseCrossVersionToData(out);
    }

    private void v2_1toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(extI, out);        
    }

    private void v2_2toData(DataOutput out) throws IOException {
        // Must write the same three fields in the same order v2_2fromData reads them.
        DataSerializerHelper.writeString(oasysDealI, out);
        DataSerializerHelper.writeString(oasysTxnI, out);
        DataSerializerHelper.writeString(deletedF, out);        
    }

}
