/*
 * Holds one counterparty record as a time-series model value and carries it through GemFire data
 * serialization and Java serialization. toData writes the fields in two versioned blocks and then
 * an end flag. fromData reads the blocks back in the same order, stops when a block's leading
 * version int is zero, and skips anything written after the second block. A transient composite
 * key built from four text fields backs getIdentifier; those fields' setters, fromData and
 * readObject rebuild it. getCacheKey copies base and record fields into a separate key object, and
 * objectAsString renders every field for display.
 */
package com.renvetro.rds.model.indicative;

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

/**
 * Unset values are held as sentinels rather than Java null: NULL_STRING for text, Long.MIN_VALUE
 * or Integer.MIN_VALUE for whole numbers, and NaN for doubles. isValid and objectAsString both
 * rely on these sentinels to tell unset from set.
 */
public class RDSCVACounterPartyImpl extends AbstractRDSTimeSeriesModelValue implements RDSCVACounterParty {
    private final static Logger logger = Logger.getLogger(RDSCVACounterPartyImpl.class);

    /**
     * Together with the minor version below, this is stamped into every new instance and copied
     * into the cache key. fromData does not read these constants; it reads versions from the
     * stream.
     */
    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 1;

    private static final long serialVersionUID = 1L;

    /**
     * Stamps model version 1.1 on the instance. The composite key is not built here, so
     * getIdentifier returns null until one of the four key setters, fromData or readObject has
     * run.
     */
    public RDSCVACounterPartyImpl() {
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Returns the cached composite key rather than computing it on each call. If a key field
        // were assigned without going through its setter, this value would be stale.
        return compositeKey;
    }

    @Override
    public boolean isValid() {
        // A record is valid only when both dates are non-negative and all four composite-key
        // fields have been set. For example, asOfD 0 with validD 5 passes the date check, but if
        // gFCID still holds the NULL_STRING sentinel the result is false. The string test compares
        // references with the sentinel object itself, not string contents.
        if (getAsOfD() < 0 || getValidD() < 0) {
            return false;
        }
        else if (this.cVACptyKey == NULL_STRING || this.cptyNm == NULL_STRING || this.gFCID == NULL_STRING || this.cashClltIntIdx == NULL_STRING) {
            return false;
        }
        else {
            return true;
        }
    }

    /**
     * Transient, so Java serialization does not carry it; readObject and fromData rebuild it after
     * a read.
     */
    private transient String compositeKey;

    /**
     * Joins the four identity fields with a caret in a fixed order. For cVACptyKey "K1", cptyNm
     * "N", gFCID "G" and cashClltIntIdx "I" the key is "K1^N^G^I". An unset field is concatenated
     * as whatever text NULL_STRING holds, so a half-filled record still yields a key.
     */
    private void updateCompositeKey() {
        compositeKey = "" + this.cVACptyKey + "^" + this.cptyNm + "^" + this.gFCID + "^" + this.cashClltIntIdx;
    }

    /**
     * Read and written first in the version 1.0 block, so its position in both v1_0 methods must
     * stay first.
     */
    private String actnC = NULL_STRING;

    private String cVACptyKey = NULL_STRING;

    private String mstrShlf = NULL_STRING;

    private String mstrMnem = NULL_STRING;

    private String mstrExt = NULL_STRING;

    /**
     * Long.MIN_VALUE marks this id as unset; objectAsString prints it as null.
     */
    private long mstrAgrID = Long.MIN_VALUE;

    private String mstrAgrTyp = NULL_STRING;

    private String cptyNm = NULL_STRING;

    private String gFCID = NULL_STRING;

    // Citi Entity Name
    private String citiLglEnt = NULL_STRING;

    /**
     * Amount fields default to NaN, which objectAsString tests with Double.isNaN because NaN never
     * equals itself.
     */
    private double cptyThresholdAmt = Double.NaN;

    private double citiThresholdAmt = Double.NaN;

    private String netgF = NULL_STRING;

    private String mrgnF = NULL_STRING;

    private double vartnAmt = Double.NaN;

    private double independentAmt = Double.NaN;

    private String mstrAgrStat = NULL_STRING;

    /**
     * One of the four identity fields: it feeds the composite key, isValid and getCacheKey, and
     * its setter refreshes the key.
     */
    private String cashClltIntIdx = NULL_STRING;

    private String fileNo = NULL_STRING;

    private String cSecAgrTyp = NULL_STRING;

    // coded value of cSecAgrTyp
    private int cSecAgrTypC = Integer.MIN_VALUE;

    private String marxCrvReference = NULL_STRING;

    /**
     * From here down the fields belong to the version 1.1 block, so data written with only a 1.0
     * block leaves them at their sentinels after fromData.
     */
    private double cptyMinXferAmt = Double.NaN;

    private double citiMinXferAmt = Double.NaN;

    private String cptyCvrGFCID = NULL_STRING;

    private String citiCvrGFCID = NULL_STRING;

    private String cvrProd = NULL_STRING;

    private String cashClltIntIdxCcy = NULL_STRING;

    // counterparty rating
    private String rtng = NULL_STRING;

    // counterparty rating spread
    private String rtngSprds = NULL_STRING;

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        // Each field becomes a line of the form name: [value], with every sentinel shown as null.
        // A lone asterisk is appended without a newline, so it prefixes the next line; the four
        // lines marked this way are exactly the composite-key fields.
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

        long asOfD = getAsOfD();
        // A date is rendered as a Date only when strictly positive; zero or negative prints null,
        // and the raw millisecond value is always shown in parentheses.
        buf.append("asOfD").append(": [").append(asOfD > 0 ? new Date(asOfD) : "null").append(" (").append(asOfD).append(")]\n");

        long validD = getValidD();
        buf.append("validD").append(": [").append(validD > 0 ? new Date(validD) : "null").append(" (").append(validD).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actnC").append(": [").append(actnC == NULL_STRING ? "null" : actnC).append("]\n");
        buf.append("*");
        buf.append("cVACptyKey").append(": [").append(cVACptyKey == NULL_STRING ? "null" : cVACptyKey).append("]\n");
        buf.append("mstrShlf").append(": [").append(mstrShlf == NULL_STRING ? "null" : mstrShlf).append("]\n");
        buf.append("mstrMnem").append(": [").append(mstrMnem == NULL_STRING ? "null" : mstrMnem).append("]\n");
        buf.append("mstrExt").append(": [").append(mstrExt == NULL_STRING ? "null" : mstrExt).append("]\n");
        buf.append("mstrAgrID").append(": [").append(mstrAgrID == Long.MIN_VALUE ? "null" : mstrAgrID).append("]\n");
        buf.append("mstrAgrTyp").append(": [").append(mstrAgrTyp == NULL_STRING ? "null" : mstrAgrTyp).append("]\n");
        buf.append("*");
        buf.append("cptyNm").append(": [").append(cptyNm == NULL_STRING ? "null" : cptyNm).append("]\n");
        buf.append("*");
        buf.append("gFCID").append(": [").append(gFCID == NULL_STRING ? "null" : gFCID).append("]\n");
        buf.append("citiLglEnt").append(": [").append(citiLglEnt == NULL_STRING ? "null" : citiLglEnt).append("]\n");

        buf.append("cptyThresholdAmt").append(": [").append(Double.isNaN(cptyThresholdAmt) ? "null" : cptyThresholdAmt).append("]\n");
        buf.append("citiThresholdAmt").append(": [").append(Double.isNaN(citiThresholdAmt) ? "null" : citiThresholdAmt).append("]\n");
        buf.append("netgF").append(": [").append(netgF == NULL_STRING ? "null" : netgF).append("]\n");
        buf.append("mrgnF").append(": [").append(mrgnF == NULL_STRING ? "null" : mrgnF).append("]\n");
        buf.append("vartnAmt").append(": [").append(Double.isNaN(vartnAmt) ? "null" : vartnAmt).append("]\n");
        buf.append("independentAmt").append(": [").append(Double.isNaN(independentAmt) ? "null" : independentAmt).append("]\n");
        buf.append("mstrAgrStat").append(": [").append(mstrAgrStat == NULL_STRING ? "null" : mstrAgrStat).append("]\n");
        buf.append("*");
        buf.append("cashClltIntIdx").append(": [").append(cashClltIntIdx == NULL_STRING ? "null" : cashClltIntIdx).append("]\n");
        buf.append("fileNo").append(": [").append(fileNo == NULL_STRING ? "null" : fileNo).append("]\n");
        buf.append("cSecAgrTyp").append(": [").append(cSecAgrTyp == NULL_STRING ? "null" : cSecAgrTyp).append("]\n");
        buf.append("cSecAgrTypC").append(": [").append(cSecAgrTypC == Integer.MIN_VALUE ? "null" : cSecAgrTypC).append("]\n");
        buf.append("marxCrvReference").append(": [").append(marxCrvReference == NULL_STRING ? "null" : marxCrvReference).append("]\n");
        buf.append("cptyMinXferAmt").append(": [").append(Double.isNaN(cptyMinXferAmt) ? "null" : cptyMinXferAmt).append("]\n");
        buf.append("citiMinXferAmt").append(": [").append(Double.isNaN(citiMinXferAmt) ? "null" : citiMinXferAmt).append("]\n");
        buf.append("cptyCvrGFCID").append(": [").append(cptyCvrGFCID == NULL_STRING ? "null" : cptyCvrGFCID).append("]\n");
        buf.append("citiCvrGFCID").append(": [").append(citiCvrGFCID == NULL_STRING ? "null" : citiCvrGFCID).append("]\n");
        buf.append("cvrProd").append(": [").append(cvrProd == NULL_STRING ? "null" : cvrProd).append("]\n");
        buf.append("cashClltIntIdxCcy").append(": [").append(cashClltIntIdxCcy == NULL_STRING ? "null" : cashClltIntIdxCcy).append("]\n");
        buf.append("rtng").append(": [").append(rtng == NULL_STRING ? "null" : rtng).append("]\n");
        buf.append("rtngSprds").append(": [").append(rtngSprds == NULL_STRING ? "null" : rtngSprds).append("]\n");
        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {
        // Builds a fresh key object on each call. It carries the base dates, versions, source and
        // publisher fields, plus six record fields: the four composite-key fields, mstrAgrID and
        // citiLglEnt. Two records that differ only in other fields therefore produce equal field
        // values in their keys.
        final RDSCVACounterPartyKey rDSCVACounterPartyKey = new RDSCVACounterPartyKey();
        rDSCVACounterPartyKey.setRDSI(getRDSI());
        rDSCVACounterPartyKey.setAsOfD(getAsOfD());
        rDSCVACounterPartyKey.setValidD(getValidD());
        rDSCVACounterPartyKey.setModelMajorVersion(this.modelMajorVersion);
        rDSCVACounterPartyKey.setModelMinorVersion(this.modelMinorVersion);
        rDSCVACounterPartyKey.setSrcSys(this.srcSys);
        rDSCVACounterPartyKey.setPubUserID(this.pubUserID);
        rDSCVACounterPartyKey.setIPAddress(this.iPAddress);

        rDSCVACounterPartyKey.setCVACptyKey(this.cVACptyKey);
        rDSCVACounterPartyKey.setMstrAgrID(this.mstrAgrID);
        rDSCVACounterPartyKey.setCptyNm(this.cptyNm);
        rDSCVACounterPartyKey.setGFCID(this.gFCID);
        rDSCVACounterPartyKey.setCitiLglEnt(this.citiLglEnt);
        rDSCVACounterPartyKey.setCashClltIntIdx(this.cashClltIntIdx);

        return rDSCVACounterPartyKey;
    }

    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // The base class reads its own fields first; this order has to mirror toData, where
        // super.toData also runs first.
        super.fromData(in);
        int primaryVersion = 0;
        int secondaryVersion = 0;
        try {
            // A zero here means no 1.0 block follows, so every record field keeps its current
            // value and only the composite key is rebuilt.
            primaryVersion = DataSerializerHelper.readInt(in);
            if (primaryVersion == 0) {
                return;
            }
            else {
                v1_0fromData(in);
                // A second int separates the blocks. When it is zero the reader stops, leaving the
                // 1.1 fields at their defaults. This is how a stream that ends after the 1.0 block
                // is read.
                secondaryVersion = DataSerializerHelper.readInt(in);
                if (secondaryVersion == 0) {

                    return;
                }
                else {
                    v1_1fromData(in);
                    // Consumes whatever a newer writer appended after the 1.1 block, so a reader
                    // at this version can still decode later data without misreading the next
                    // object.
                    DataSerializerHelper.skipFutureVersion(in);
                }
            }
        }
        finally {
            // Runs on every exit path, including the early returns and exceptions, so the
            // composite key always reflects whatever fields were read.
            updateCompositeKey();
        }
    }

    /**
     * Field order and types here must match v1_0toData exactly, because the stream carries no
     * field names. Swapping two string reads would silently put values into the wrong fields.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setActnC(DataSerializerHelper.readString(in));
        setCVACptyKey(DataSerializerHelper.readString(in));
        setMstrShlf(DataSerializerHelper.readString(in));
        setMstrMnem(DataSerializerHelper.readString(in));
        setMstrExt(DataSerializerHelper.readString(in));
        // Read as a primitive long, not through the string helper, matching writePrimitiveLong in
        // v1_0toData.
        setMstrAgrID(DataSerializer.readPrimitiveLong(in));
        setMstrAgrTyp(DataSerializerHelper.readString(in));
        setCptyNm(DataSerializerHelper.readString(in));
        setGFCID(DataSerializerHelper.readString(in));
        setCitiLglEnt(DataSerializerHelper.readString(in));
        setCptyThresholdAmt(DataSerializer.readPrimitiveDouble(in));
        setCitiThresholdAmt(DataSerializer.readPrimitiveDouble(in));
        setNetgF(DataSerializerHelper.readString(in));
        setMrgnF(DataSerializerHelper.readString(in));
        setVartnAmt(DataSerializer.readPrimitiveDouble(in));
        setIndependentAmt(DataSerializer.readPrimitiveDouble(in));
        setMstrAgrStat(DataSerializerHelper.readString(in));
        setCashClltIntIdx(DataSerializerHelper.readString(in));
        setFileNo(DataSerializerHelper.readString(in));
        setCSecAgrTyp(DataSerializerHelper.readString(in));
        setCSecAgrTypC(DataSerializer.readPrimitiveInt(in));
        setMarxCrvReference(DataSerializerHelper.readString(in));

    }

    /**
     * Appended fields only: new fields go at the end of a new block, never into this one or the
     * 1.0 block, or older readers would misalign.
     */
    private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setCptyMinXferAmt(DataSerializer.readPrimitiveDouble(in));
        setCitiMinXferAmt(DataSerializer.readPrimitiveDouble(in));
        setCptyCvrGFCID(DataSerializerHelper.readString(in));
        setCitiCvrGFCID(DataSerializerHelper.readString(in));
        setCvrProd(DataSerializerHelper.readString(in));
        setCashClltIntIdxCcy(DataSerializerHelper.readString(in));
        setRtng(DataSerializerHelper.readString(in));
        setRtngSprds(DataSerializerHelper.readString(in));
    }

    @Override
    public void toData(DataOutput out) throws IOException {
        // The base fields are written before either block, matching the read order in fromData.
        super.toData(out);
        BulkDataOutputStream bulkOut = null;

        // Each block goes into its own bulk output, which is closed before the next is opened, so
        // one block's bytes are finished before the following block starts.
        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(bulkOut);
        bulkOut.close();

        bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_1toData(bulkOut);
        bulkOut.close();

        // Ends the record after the last block. fromData hands this point to skipFutureVersion
        // after reading the 1.1 block.
        DataSerializerHelper.writeEndFlag(out);
    }

    /**
     * Mirror of v1_0fromData; any change here needs the same change there.
     */
    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(this.actnC, out);
        DataSerializerHelper.writeString(this.cVACptyKey, out);
        DataSerializerHelper.writeString(this.mstrShlf, out);
        DataSerializerHelper.writeString(this.mstrMnem, out);
        DataSerializerHelper.writeString(this.mstrExt, out);
        DataSerializer.writePrimitiveLong(this.mstrAgrID, out);
        DataSerializerHelper.writeString(this.mstrAgrTyp, out);
        DataSerializerHelper.writeString(this.cptyNm, out);
        DataSerializerHelper.writeString(this.gFCID, out);
        DataSerializerHelper.writeString(this.citiLglEnt, out);
        DataSerializer.writePrimitiveDouble(this.cptyThresholdAmt, out);
        DataSerializer.writePrimitiveDouble(this.citiThresholdAmt, out);
        DataSerializerHelper.writeString(this.netgF, out);
        DataSerializerHelper.writeString(this.mrgnF, out);
        DataSerializer.writePrimitiveDouble(this.vartnAmt, out);
        DataSerializer.writePrimitiveDouble(this.independentAmt, out);
        DataSerializerHelper.writeString(this.mstrAgrStat, out);
        DataSerializerHelper.writeString(this.cashClltIntIdx, out);
        DataSerializerHelper.writeString(this.fileNo, out);
        DataSerializerHelper.writeString(this.cSecAgrTyp, out);
        // Written as a primitive int, so the Integer.MIN_VALUE sentinel travels as an ordinary
        // number and comes back as the sentinel.
        DataSerializer.writePrimitiveInt(this.cSecAgrTypC, out);
        DataSerializerHelper.writeString(this.marxCrvReference, out);
    }

    /**
     * Mirror of v1_1fromData, written after the whole 1.0 block.
     */
    private void v1_1toData(DataOutput out) throws IOException {
        DataSerializer.writePrimitiveDouble(this.cptyMinXferAmt, out);
        DataSerializer.writePrimitiveDouble(this.citiMinXferAmt, out);
        DataSerializerHelper.writeString(this.cptyCvrGFCID, out);
        DataSerializerHelper.writeString(this.citiCvrGFCID, out);
        DataSerializerHelper.writeString(this.cvrProd, out);
        DataSerializerHelper.writeString(this.cashClltIntIdxCcy, out);
        DataSerializerHelper.writeString(this.rtng, out);
        DataSerializerHelper.writeString(this.rtngSprds, out);
    }

    static {
        // Runs once when the class loads. GemFire uses the registered class id to build an empty
        // instance through newInstance and then calls fromData on it. The same id must be
        // registered wherever this class is deserialized, and no other registered class may use
        // it.
        Instantiator.register(new Instantiator(RDSCVACounterPartyImpl.class, 86) {
            @Override
            public DataSerializable newInstance() {
                return new RDSCVACounterPartyImpl();
            }
        });
    }

    /**
     * @return the actnC
     */
    @Override
    public String getActnC() {
        return actnC;
    }

    /**
     * @param actnC
     *            the actnC to set
     */
    public void setActnC(String actnC) {
        this.actnC = actnC;
    }

    /**
     * @return the cVACptyKey
     */
    @Override
    public String getCVACptyKey() {
        return cVACptyKey;
    }

    /**
     * @param cVACptyKey
     *            the cVACptyKey to set
     */
    public void setCVACptyKey(String cVACptyKey) {
        this.cVACptyKey = cVACptyKey;
        // Rebuilds the composite key immediately because this field is part of it.
        updateCompositeKey();
    }

    /**
     * @return the mstrShlf
     */
    @Override
    public String getMstrShlf() {
        return mstrShlf;
    }

    /**
     * @param mstrShlf
     *            the mstrShlf to set
     */
    public void setMstrShlf(String mstrShlf) {
        this.mstrShlf = mstrShlf;
    }

    /**
     * @return the mstrMnem
     */
    @Override
    public String getMstrMnem() {
        return mstrMnem;
    }

    /**
     * @param mstrMnem
     *            the mstrMnem to set
     */
    public void setMstrMnem(String mstrMnem) {
        this.mstrMnem = mstrMnem;
    }

    /**
     * @return the mstrExt
     */
    @Override
    public String getMstrExt() {
        return mstrExt;
    }

    /**
     * @param mstrExt
     *            the mstrExt to set
     */
    public void setMstrExt(String mstrExt) {
        this.mstrExt = mstrExt;
    }

    /**
     * @return the mstrAgrID
     */
    @Override
    public long getMstrAgrID() {
        return mstrAgrID;
    }

    /**
     * @param mstrAgrID
     *            the mstrAgrID to set
     */
    public void setMstrAgrID(long mstrAgrID) {
        this.mstrAgrID = mstrAgrID;
    }

    /**
     * @return the mstrAgrTyp
     */
    @Override
    public String getMstrAgrTyp() {
        return mstrAgrTyp;
    }

    /**
     * @param mstrAgrTyp
     *            the mstrAgrTyp to set
     */
    public void setMstrAgrTyp(String mstrAgrTyp) {
        this.mstrAgrTyp = mstrAgrTyp;
    }

    /**
     * @return the cptyNm
     */
    @Override
    public String getCptyNm() {
        return cptyNm;
    }

    /**
     * @param cptyNm
     *            the cptyNm to set
     */
    public void setCptyNm(String cptyNm) {
        this.cptyNm = cptyNm;
        // Key field: the composite key is refreshed on every assignment.
        updateCompositeKey();
    }

    /**
     * @return the gFCID
     */
    @Override
    public String getGFCID() {
        return gFCID;
    }

    /**
     * @param gFCID
     *            the gFCID to set
     */
    public void setGFCID(String gFCID) {
        this.gFCID = gFCID;
        // Key field: the composite key is refreshed on every assignment.
        updateCompositeKey();
    }

    /**
     * @return the citiLglEnt
     */
    @Override
    public String getCitiLglEnt() {
        return citiLglEnt;
    }

    /**
     * @param citiLglEnt
     *            the citiLglEnt to set
     */
    public void setCitiLglEnt(String citiLglEnt) {
        // Not part of the composite key, so no refresh happens here, although getCacheKey does
        // copy it.
        this.citiLglEnt = citiLglEnt;
    }

    /**
     * @return the cptyThresholdAmt
     */
    @Override
    public double getCptyThresholdAmt() {
        return cptyThresholdAmt;
    }

    /**
     * @param cptyThresholdAmt
     *            the cptyThresholdAmt to set
     */
    public void setCptyThresholdAmt(double cptyThresholdAmt) {
        this.cptyThresholdAmt = cptyThresholdAmt;
    }

    /**
     * @return the citiThresholdAmt
     */
    @Override
    public double getCitiThresholdAmt() {
        return citiThresholdAmt;
    }

    /**
     * @param citiThresholdAmt
     *            the citiThresholdAmt to set
     */
    public void setCitiThresholdAmt(double citiThresholdAmt) {
        this.citiThresholdAmt = citiThresholdAmt;
    }

    /**
     * @return the netgF
     */
    @Override
    public String getNetgF() {
        return netgF;
    }

    /**
     * @param netgF
     *            the netgF to set
     */
    public void setNetgF(String netgF) {
        this.netgF = netgF;
    }

    /**
     * @return the mrgnF
     */
    @Override
    public String getMrgnF() {
        return mrgnF;
    }

    /**
     * @param mrgnF
     *            the mrgnF to set
     */
    public void setMrgnF(String mrgnF) {
        this.mrgnF = mrgnF;
    }

    /**
     * @return the vartnAmt
     */
    @Override
    public double getVartnAmt() {
        return vartnAmt;
    }

    /**
     * @param vartnAmt
     *            the vartnAmt to set
     */
    public void setVartnAmt(double vartnAmt) {
        this.vartnAmt = vartnAmt;
    }

    /**
     * @return the independentAmt
     */
    @Override
    public double getIndependentAmt() {
        return independentAmt;
    }

    /**
     * @param independentAmt
     *            the independentAmt to set
     */
    public void setIndependentAmt(double independentAmt) {
        this.independentAmt = independentAmt;
    }

    /**
     * @return the mstrAgrStat
     */
    @Override
    public String getMstrAgrStat() {
        return mstrAgrStat;
    }

    /**
     * @param mstrAgrStat
     *            the mstrAgrStat to set
     */
    public void setMstrAgrStat(String mstrAgrStat) {
        this.mstrAgrStat = mstrAgrStat;
    }

    /**
     * @return the cashClltIntIdx
     */
    @Override
    public String getCashClltIntIdx() {
        return cashClltIntIdx;
    }

    /**
     * @param cashClltIntIdx
     *            the cashClltIntIdx to set
     */
    public void setCashClltIntIdx(String cashClltIntIdx) {
        this.cashClltIntIdx = cashClltIntIdx;
        // Last of the four key fields whose setter refreshes the composite key.
        updateCompositeKey();
    }

    /**
     * @return the fileNo
     */
    @Override
    public String getFileNo() {
        return fileNo;
    }

    /**
     * @param fileNo
     *            the fileNo to set
     */
    public void setFileNo(String fileNo) {
        this.fileNo = fileNo;
    }

    /**
     * @return the cSecAgrTyp
     */
    @Override
    public String getCSecAgrTyp() {
        return cSecAgrTyp;
    }

    /**
     * @param cSecAgrTyp
     *            the cSecAgrTyp to set
     */
    public void setCSecAgrTyp(String cSecAgrTyp) {
        this.cSecAgrTyp = cSecAgrTyp;
    }

    /**
     * @return the cSecAgrTypC
     */
    @Override
    public int getCSecAgrTypC() {
        return cSecAgrTypC;
    }

    /**
     * @param cSecAgrTypC
     *            the cSecAgrTypC to set
     */
    public void setCSecAgrTypC(int cSecAgrTypC) {
        // Stored independently of cSecAgrTyp; setting one does not change the other.
        this.cSecAgrTypC = cSecAgrTypC;
    }

    /**
     * @return the marxCrvReference
     */
    @Override
    public String getMarxCrvReference() {
        return marxCrvReference;
    }

    /**
     * @param marxCrvReference
     *            the marxCrvReference to set
     */
    public void setMarxCrvReference(String marxCrvReference) {
        this.marxCrvReference = marxCrvReference;
    }

    @Override
    public double getCptyMinXferAmt() {
        return cptyMinXferAmt;
    }

    /**
     * Version 1.1 field; it is only filled from a stream that contains the second block.
     */
    public void setCptyMinXferAmt(double cptyMinXferAmt) {
        this.cptyMinXferAmt = cptyMinXferAmt;
    }

    @Override
    public double getCitiMinXferAmt() {
        return citiMinXferAmt;
    }

    public void setCitiMinXferAmt(double citiMinXferAmt) {
        this.citiMinXferAmt = citiMinXferAmt;
    }

    @Override
    public String getCptyCvrGFCID() {
        return cptyCvrGFCID;
    }

    public void setCptyCvrGFCID(String cptyCvrGFCID) {
        this.cptyCvrGFCID = cptyCvrGFCID;
    }

    @Override
    public String getCitiCvrGFCID() {
        return citiCvrGFCID;
    }

    public void setCitiCvrGFCID(String citiCvrGFCID) {
        this.citiCvrGFCID = citiCvrGFCID;
    }

    @Override
    public String getCvrProd() {
        return cvrProd;
    }

    public void setCvrProd(String cvrProd) {
        this.cvrProd = cvrProd;
    }

    @Override
    public String getCashClltIntIdxCcy() {
        return cashClltIntIdxCcy;
    }

    public void setCashClltIntIdxCcy(String cashClltIntIdxCcy) {
        this.cashClltIntIdxCcy = cashClltIntIdxCcy;
    }

    @Override
    public String getRtng() {
        return rtng;
    }

    public void setRtng(String rtng) {
        this.rtng = rtng;
    }

    @Override
    public String getRtngSprds() {
        return rtngSprds;
    }

    public void setRtngSprds(String rtngSprds) {
        this.rtngSprds = rtngSprds;
    }

    /**
     * Java deserialization restores every non-transient field, then the composite key is rebuilt
     * because it was not stored.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }
}
