/*
 * Holds the attributes of one interest-rate trade as a GemFire cache key and moves them between
 * memory and GemFire's data-serialization format. Callers fill the fields through setters, or
 * fromData fills them from a stream. toData writes them back in a fixed order that fromData must
 * mirror exactly. The base class's own fields always go first on the stream, ahead of this class's
 * block. objectAsString renders every field for logging, treating sentinel values (the NULL_STRING
 * marker, MIN_VALUE numbers, NaN) as absent.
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
import java.util.Date;

public class RDSRatesIRDTradeKey extends AbstractRDSTimeSeriesKey {

    static {
        // Registers a factory with GemFire under class ID 2122. The serializer can then build an
        // empty instance and call fromData on it. The same ID must be registered for this class on
        // every member that reads or writes it, and no other registered class may use it.
        Instantiator.register(new Instantiator(RDSRatesIRDTradeKey.class, 2122) {
            public DataSerializable newInstance() {
                // The no-arg constructor leaves every field at its Java default (null, 0 or 0.0)
                // until a setter or fromData assigns it.
                return new RDSRatesIRDTradeKey();
            }
        });
    }

    private static final long serialVersionUID = 1L;

    private String trdI;
    /**
     * Written as an 8-byte primitive long. objectAsString prints Long.MIN_VALUE as "null".
     */
    private long trdVer;
    private String trdStatus;
    private String firmActMnem;
    private String cptyActMnem;
    private String srcProdTyp;
    private String prodTyp;
    private String enrichedF;
    private String srcSysKey;
    /**
     * Written as a primitive long, while trdD, trdEffD and matD below are 4-byte ints.
     * objectAsString prints Long.MIN_VALUE and Integer.MIN_VALUE respectively as "null".
     */
    private long trdExecD;
    private int trdD;
    private int trdEffD;
    private int matD;
    private String oasysDealI;
    private String oasysTxnI;
    private String oasysOpsFileNm;
    private String extI;
    private String trdSubStatus;
    private String trdrFirmActMnem;
    private String srcProdSubTyp;
    private String prodSubTyp;
    private String notionalCrcy;
    /**
     * Written as a primitive double. objectAsString treats NaN as absent.
     */
    private double notionalA;
    private String swapswireRefI;
    private String preAllocMasterI;
    private String sSTI;
    private String dataFmt;
    private String dataFileLoc;
    private String usrAlias;
    private String usrCmnt;
    private String processingErrF;


    public void setTrdI(String value) {
        trdI = value;
    }

    public String getTrdI() {
        return trdI;
    }


    public void setTrdVer(long value) {
        trdVer = value;
    }

    public long getTrdVer() {
        return trdVer;
    }


    public void setTrdStatus(String value) {
        trdStatus = value;
    }

    public String getTrdStatus() {
        return trdStatus;
    }


    public void setFirmActMnem(String value) {
        firmActMnem = value;
    }

    public String getFirmActMnem() {
        return firmActMnem;
    }


    public void setCptyActMnem(String value) {
        cptyActMnem = value;
    }

    public String getCptyActMnem() {
        return cptyActMnem;
    }


    public void setSrcProdTyp(String value) {
        srcProdTyp = value;
    }

    public String getSrcProdTyp() {
        return srcProdTyp;
    }


    public void setProdTyp(String value) {
        prodTyp = value;
    }

    public String getProdTyp() {
        return prodTyp;
    }


    public void setEnrichedF(String value) {
        enrichedF = value;
    }

    public String getEnrichedF() {
        return enrichedF;
    }


    public void setSrcSysKey(String value) {
        srcSysKey = value;
    }

    public String getSrcSysKey() {
        return srcSysKey;
    }


    public void setTrdExecD(long value) {
        trdExecD = value;
    }

    public long getTrdExecD() {
        return trdExecD;
    }


    public void setTrdD(int value) {
        trdD = value;
    }

    public int getTrdD() {
        return trdD;
    }


    public void setTrdEffD(int value) {
        trdEffD = value;
    }

    public int getTrdEffD() {
        return trdEffD;
    }


    public void setMatD(int value) {
        matD = value;
    }

    public int getMatD() {
        return matD;
    }


    public void setOasysDealI(String value) {
        oasysDealI = value;
    }

    public String getOasysDealI() {
        return oasysDealI;
    }


    public void setOasysTxnI(String value) {
        oasysTxnI = value;
    }

    public String getOasysTxnI() {
        return oasysTxnI;
    }


    public void setOasysOpsFileNm(String value) {
        oasysOpsFileNm = value;
    }

    public String getOasysOpsFileNm() {
        return oasysOpsFileNm;
    }


    public void setExtI(String value) {
        extI = value;
    }

    public String getExtI() {
        return extI;
    }


    public void setTrdSubStatus(String value) {
        trdSubStatus = value;
    }

    public String getTrdSubStatus() {
        return trdSubStatus;
    }


    public void setTrdrFirmActMnem(String value) {
        trdrFirmActMnem = value;
    }

    public String getTrdrFirmActMnem() {
        return trdrFirmActMnem;
    }


    public void setSrcProdSubTyp(String value) {
        srcProdSubTyp = value;
    }

    public String getSrcProdSubTyp() {
        return srcProdSubTyp;
    }


    public void setProdSubTyp(String value) {
        prodSubTyp = value;
    }

    public String getProdSubTyp() {
        return prodSubTyp;
    }


    public void setNotionalCrcy(String value) {
        notionalCrcy = value;
    }

    public String getNotionalCrcy() {
        return notionalCrcy;
    }


    public void setNotionalA(double value) {
        notionalA = value;
    }

    public double getNotionalA() {
        return notionalA;
    }


    public void setSwapswireRefI(String value) {
        swapswireRefI = value;
    }

    public String getSwapswireRefI() {
        return swapswireRefI;
    }


    public void setPreAllocMasterI(String value) {
        preAllocMasterI = value;
    }

    public String getPreAllocMasterI() {
        return preAllocMasterI;
    }


    public void setSSTI(String value) {
        sSTI = value;
    }

    public String getSSTI() {
        return sSTI;
    }


    public void setDataFmt(String value) {
        dataFmt = value;
    }

    public String getDataFmt() {
        return dataFmt;
    }


    public void setDataFileLoc(String value) {
        dataFileLoc = value;
    }

    public String getDataFileLoc() {
        return dataFileLoc;
    }


    public void setUsrAlias(String value) {
        usrAlias = value;
    }

    public String getUsrAlias() {
        return usrAlias;
    }


    public void setUsrCmnt(String value) {
        usrCmnt = value;
    }

    public String getUsrCmnt() {
        return usrCmnt;
    }


    public void setProcessingErrF(String processingErrF) {
        this.processingErrF = processingErrF;
    }

    @Override
    public String getIdentifier() {
        // Concatenation with an empty string turns a Java null srcSysKey into the text "null"
        // rather than returning null. A key of "ABC" returns "ABC" unchanged.
        return "" + srcSysKey;
    }

    @Override
    public void fitAllStringLengths() {
    }

    /**
     * Builds a multi-line dump with one "name: [value]" line per field, base-class fields first.
     * asOfD and validD are shown as a Date only when greater than zero; otherwise "null" is
     * printed with the raw number. For example, an asOfD of 0 prints "asOfD: [null (0)]".
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // The == test compares references, so only the exact shared NULL_STRING instance prints as
        // "null". A different string with equal content prints as itself.
        buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
        buf.append("trdI").append(": [").append((trdI == NULL_STRING) ? "null" : trdI).append("]\n");
        buf.append("trdVer").append(": [").append((trdVer == Long.MIN_VALUE) ? "null" : trdVer).append("]\n");
        buf.append("trdStatus").append(": [").append((trdStatus == NULL_STRING) ? "null" : trdStatus).append("]\n");
        buf.append("firmActMnem").append(": [").append((firmActMnem == NULL_STRING) ? "null" : firmActMnem).append("]\n");
        buf.append("cptyActMnem").append(": [").append((cptyActMnem == NULL_STRING) ? "null" : cptyActMnem).append("]\n");
        buf.append("srcProdTyp").append(": [").append((srcProdTyp == NULL_STRING) ? "null" : srcProdTyp).append("]\n");
        buf.append("prodTyp").append(": [").append((prodTyp == NULL_STRING) ? "null" : prodTyp).append("]\n");
        buf.append("enrichedF").append(": [").append((enrichedF == NULL_STRING) ? "null" : enrichedF).append("]\n");
        // The asterisk is appended with no newline, so it appears at the start of the srcSysKey
        // line that follows.
        buf.append("*");

        buf.append("srcSysKey").append(": [").append((srcSysKey == NULL_STRING) ? "null" : srcSysKey).append("]\n");
        buf.append("trdExecD").append(": [").append((trdExecD == Long.MIN_VALUE) ? "null" : trdExecD).append("]\n");
        buf.append("trdD").append(": [").append((trdD == Integer.MIN_VALUE) ? "null" : trdD).append("]\n");
        buf.append("trdEffD").append(": [").append((trdEffD == Integer.MIN_VALUE) ? "null" : trdEffD).append("]\n");
        buf.append("matD").append(": [").append((matD == Integer.MIN_VALUE) ? "null" : matD).append("]\n");
        buf.append("oasysDealI").append(": [").append((oasysDealI == NULL_STRING) ? "null" : oasysDealI).append("]\n");
        buf.append("oasysTxnI").append(": [").append((oasysTxnI == NULL_STRING) ? "null" : oasysTxnI).append("]\n");
        buf.append("oasysOpsFileNm").append(": [").append((oasysOpsFileNm == NULL_STRING) ? "null" : oasysOpsFileNm).append("]\n");
        buf.append("extI").append(": [").append((extI == NULL_STRING) ? "null" : extI).append("]\n");
        buf.append("trdSubStatus").append(": [").append((trdSubStatus == NULL_STRING) ? "null" : trdSubStatus).append("]\n");
        buf.append("trdrFirmActMnem").append(": [").append((trdrFirmActMnem == NULL_STRING) ? "null" : trdrFirmActMnem).append("]\n");
        buf.append("srcProdSubTyp").append(": [").append((srcProdSubTyp == NULL_STRING) ? "null" : srcProdSubTyp).append("]\n");
        buf.append("prodSubTyp").append(": [").append((prodSubTyp == NULL_STRING) ? "null" : prodSubTyp).append("]\n");
        buf.append("notionalCrcy").append(": [").append((notionalCrcy == NULL_STRING) ? "null" : notionalCrcy).append("]\n");
        // Double.isNaN is needed because NaN never compares equal to itself, so a == test could
        // not detect it.
        buf.append("notionalA").append(": [").append((Double.isNaN(notionalA)) ? "null" : notionalA).append("]\n");
        buf.append("swapswireRefI").append(": [").append((swapswireRefI == NULL_STRING) ? "null" : swapswireRefI).append("]\n");
        buf.append("preAllocMasterI").append(": [").append((preAllocMasterI == NULL_STRING) ? "null" : preAllocMasterI).append("]\n");
        buf.append("sSTI").append(": [").append((sSTI == NULL_STRING) ? "null" : sSTI).append("]\n");
        buf.append("dataFmt").append(": [").append((dataFmt == NULL_STRING) ? "null" : dataFmt).append("]\n");
        buf.append("dataFileLoc").append(": [").append((dataFileLoc == NULL_STRING) ? "null" : dataFileLoc).append("]\n");
        buf.append("usrAlias").append(": [").append((usrAlias == NULL_STRING) ? "null" : usrAlias).append("]\n");
        buf.append("usrCmnt").append(": [").append((usrCmnt == NULL_STRING) ? "null" : usrCmnt).append("]\n");

        buf.append("processingErrF").append(": [").append(processingErrF == NULL_STRING ? "null" : processingErrF).append("]\n");
        return buf.toString();
    }


    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The base class's fields are read first because toData writes them first. Reversing the
        // order would shift every field that follows.
        super.fromData(input);
        int length = 0;

        try {
            // A length of zero means the stream holds no v1.0 block for this class. The early
            // return leaves every field as it was, which is the Java default on a fresh instance.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }

            // A field added to the format must be read here, after the existing ones and before
            // skipFutureVersion, at the same position it has in v1_0toData.
            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);

        } finally {

        }


    }

    /**
     * Reads the fields in exactly the order and with exactly the types that v1_0toData writes
     * them: strings through DataSerializerHelper, and long, int and double through DataSerializer
     * primitives. Swapping two int reads, such as trdD and trdEffD, silently puts each value in
     * the other field. Reading a long where an int was written consumes 4 extra bytes and corrupts
     * every later field.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setTrdI(DataSerializerHelper.readString(input));
        setTrdVer(DataSerializer.readPrimitiveLong(input));
        setTrdStatus(DataSerializerHelper.readString(input));
        setFirmActMnem(DataSerializerHelper.readString(input));
        setCptyActMnem(DataSerializerHelper.readString(input));
        setSrcProdTyp(DataSerializerHelper.readString(input));
        setProdTyp(DataSerializerHelper.readString(input));
        setEnrichedF(DataSerializerHelper.readString(input));
        setSrcSysKey(DataSerializerHelper.readString(input));
        setTrdExecD(DataSerializer.readPrimitiveLong(input));
        setTrdD(DataSerializer.readPrimitiveInt(input));
        setTrdEffD(DataSerializer.readPrimitiveInt(input));
        setMatD(DataSerializer.readPrimitiveInt(input));
        setOasysDealI(DataSerializerHelper.readString(input));
        setOasysTxnI(DataSerializerHelper.readString(input));
        setOasysOpsFileNm(DataSerializerHelper.readString(input));
        setExtI(DataSerializerHelper.readString(input));
        setTrdSubStatus(DataSerializerHelper.readString(input));
        setTrdrFirmActMnem(DataSerializerHelper.readString(input));
        setSrcProdSubTyp(DataSerializerHelper.readString(input));
        setProdSubTyp(DataSerializerHelper.readString(input));
        setNotionalCrcy(DataSerializerHelper.readString(input));
        setNotionalA(DataSerializer.readPrimitiveDouble(input));
        setSwapswireRefI(DataSerializerHelper.readString(input));
        setPreAllocMasterI(DataSerializerHelper.readString(input));
        setSSTI(DataSerializerHelper.readString(input));
        setDataFmt(DataSerializerHelper.readString(input));
        setDataFileLoc(DataSerializerHelper.readString(input));
        setUsrAlias(DataSerializerHelper.readString(input));
        setUsrCmnt(DataSerializerHelper.readString(input));
        setProcessingErrF(DataSerializerHelper.readString(input));
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        // The base class's fields are written first, matching the order in which fromData reads
        // them.
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;

        // This class's fields go through a BulkDataOutputStream obtained from DataSerializerHelper
        // rather than straight to output. That stream is closed once all v1.0 fields are written,
        // and only then is the end flag written to the underlying output.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    /**
     * The order and types here define the v1.0 layout that v1_0fromData depends on. A new field
     * must be appended at the end of both methods.
     */
    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(trdI, output);
        DataSerializer.writePrimitiveLong(trdVer, output);
        DataSerializerHelper.writeString(trdStatus, output);
        DataSerializerHelper.writeString(firmActMnem, output);
        DataSerializerHelper.writeString(cptyActMnem, output);
        DataSerializerHelper.writeString(srcProdTyp, output);
        DataSerializerHelper.writeString(prodTyp, output);
        DataSerializerHelper.writeString(enrichedF, output);
        DataSerializerHelper.writeString(srcSysKey, output);
        DataSerializer.writePrimitiveLong(trdExecD, output);
        DataSerializer.writePrimitiveInt(trdD, output);
        DataSerializer.writePrimitiveInt(trdEffD, output);
        DataSerializer.writePrimitiveInt(matD, output);
        DataSerializerHelper.writeString(oasysDealI, output);
        DataSerializerHelper.writeString(oasysTxnI, output);
        DataSerializerHelper.writeString(oasysOpsFileNm, output);
        DataSerializerHelper.writeString(extI, output);
        DataSerializerHelper.writeString(trdSubStatus, output);
        DataSerializerHelper.writeString(trdrFirmActMnem, output);
        DataSerializerHelper.writeString(srcProdSubTyp, output);
        DataSerializerHelper.writeString(prodSubTyp, output);
        DataSerializerHelper.writeString(notionalCrcy, output);
        DataSerializer.writePrimitiveDouble(notionalA, output);
        DataSerializerHelper.writeString(swapswireRefI, output);
        DataSerializerHelper.writeString(preAllocMasterI, output);
        DataSerializerHelper.writeString(sSTI, output);
        DataSerializerHelper.writeString(dataFmt, output);
        DataSerializerHelper.writeString(dataFileLoc, output);
        DataSerializerHelper.writeString(usrAlias, output);
        DataSerializerHelper.writeString(usrCmnt, output);
        // processingErrF is the final field of the v1.0 block, so it is also the last value
        // v1_0fromData reads.
        DataSerializerHelper.writeString(processingErrF, output);
    }
}
