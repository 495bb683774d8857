/*
 * Holds one skew definition record as a time-series model value. Unset strings keep the shared
 * NULL_STRING object, and skewID keeps Long.MIN_VALUE until it is set. For GemFire, toData writes
 * the base-class state first, then three blocks in a fixed order: the v1.0 fields, the v2.0 base
 * cross-version data and the v2.3 fields, and ends with an end flag. fromData reads them back in
 * the same order. Before each block it reads an int, and a zero stops the read, so fields from
 * later blocks keep their defaults. getCacheKey, fitAllStringLengths and objectAsString work on
 * the same fields to build a key, check length limits and produce a readable dump.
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
 * Inherits the as-of and valid dates, RDSI, batch job id, publishing user, IP address, source
 * system and model version fields from the time-series base class. This class adds the
 * skew-specific fields and the serialization blocks that carry them.
 */
public class RDSSkewDefinitionImpl extends AbstractRDSTimeSeriesModelValue implements RDSSkewDefinition {

    private static final Logger logger = Logger.getLogger(RDSSkewDefinitionImpl.class);
    /**
     * With the minor version below, the constructor stamps this pair on every new instance, and
     * getCacheKey copies it into the key. The value 2.3 matches the newest block that toData
     * writes and fromData reads.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 3;
    /**
     * Used by standard Java serialization, the path that readObject below serves, alongside the
     * GemFire toData and fromData path.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The Instantiator registered in the static block calls this no-argument constructor before
     * fromData fills the fields. It must stay public and free of side effects beyond setting the
     * version.
     */
    public RDSSkewDefinitionImpl() {
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }

    @Override
    public String getIdentifier() {
        // Concatenating with an empty string gives skewID in decimal. A fresh object therefore
        // reports "-9223372036854775808", the text of the Long.MIN_VALUE sentinel, until setSkewID
        // is called.
        return "" + skewID;
    }

    /**
     * Says whether this record is usable as a time-series entry; no field other than the two dates
     * and skewID is checked.
     */
    public boolean isValid() {
        // Only negative dates are rejected, so zero passes. For example, asOfD 0, validD 5 and
        // skewID 12 gives true, while validD -1 gives false whatever skewID holds.
        if (this.getAsOfD() < 0 || this.getValidD() < 0) {
            return false;
        }

        // Long.MIN_VALUE means skewID was never set, either by setSkewID or by a v1.0 block in
        // fromData, so a record without an id is invalid.
        if (skewID == Long.MIN_VALUE) {
            return false;
        }

        return true;
    }

    // --- CB_FLD actionC

    /** actionC */
    private String actionC = NULL_STRING;

    // --- CB_FLD skewID

    /** skewID */
    private long skewID = Long.MIN_VALUE;

    // --- CB_FLD skewReference

    /** skewReference */
    private String skewReference = NULL_STRING;

    // --- CB_FLD skewName

    /** skewName */
    private String skewName = NULL_STRING;

    // --- CB_FLD skewOwner

    /** skewOwner */
    private String skewOwner = NULL_STRING;

    // --- CB_FLD basketName

    /** basketName */
    private String basketName = NULL_STRING;

    // --- CB_FLD basketOwner

    /** basketOwner */
    private String basketOwner = NULL_STRING;

    // --- CB_FLD indexAnnexVersion

    /** indexAnnexVersion */
    private String indexAnnexVersion = NULL_STRING;

    // --- CB_FLD enteredDate

    /** enteredDate */
    private String enteredDate = NULL_STRING;

    // --- CB_FLD enteredUser

    /** enteredUser */
    private String enteredUser = NULL_STRING;

    // --- CB_FLD status

    /** status */
    private String status = NULL_STRING;

    // --- CB_FLD xMLData

    /** xMLData */
    private byte[] xMLData;

    // --- CB_FLD xSDSchemaVersion

    /** xSDSchemaVersion */
    private String xSDSchemaVersion = NULL_STRING;

    // --- CB_FLD skewType

    /** skewType */
    private String skewType = NULL_STRING;

    // --- CB_FLD proxySkew

    /** proxySkew */
    private String proxySkew = NULL_STRING;

    // --- CB_GSM

    // ------------------------------------------------------------------------------
    /** @return actionC */
    public String getActionC() {
        return actionC;
    }

    /** @param p_actionC actionC */
    public void setActionC(String p_actionC) {
        actionC = p_actionC;
    }

    // ------------------------------------------------------------------------------
    /** @return skewID */
    public long getSkewID() {
        return skewID;
    }

    /** @param p_skewID skewID */
    public void setSkewID(long p_skewID) {
        // Passing Long.MIN_VALUE puts the field back in its unset state. isValid then returns
        // false, and objectAsString prints the id as null.
        skewID = p_skewID;
    }

    // ------------------------------------------------------------------------------
    /** @return skewReference */
    public String getSkewReference() {
        return skewReference;
    }

    /** @param p_skewReference skewReference */
    public void setSkewReference(String p_skewReference) {
        skewReference = p_skewReference;
    }

    // ------------------------------------------------------------------------------
    /** @return skewName */
    public String getSkewName() {
        return skewName;
    }

    /** @param p_skewName skewName */
    public void setSkewName(String p_skewName) {
        skewName = p_skewName;
    }

    // ------------------------------------------------------------------------------
    /** @return skewOwner */
    public String getSkewOwner() {
        return skewOwner;
    }

    /** @param p_skewOwner skewOwner */
    public void setSkewOwner(String p_skewOwner) {
        skewOwner = p_skewOwner;
    }

    // ------------------------------------------------------------------------------
    /** @return basketName */
    public String getBasketName() {
        return basketName;
    }

    /** @param p_basketName basketName */
    public void setBasketName(String p_basketName) {
        basketName = p_basketName;
    }

    // ------------------------------------------------------------------------------
    /** @return basketOwner */
    public String getBasketOwner() {
        return basketOwner;
    }

    /** @param p_basketOwner basketOwner */
    public void setBasketOwner(String p_basketOwner) {
        basketOwner = p_basketOwner;
    }

    // ------------------------------------------------------------------------------
    /** @return indexAnnexVersion */
    public String getIndexAnnexVersion() {
        return indexAnnexVersion;
    }

    /** @param p_indexAnnexVersion indexAnnexVersion */
    public void setIndexAnnexVersion(String p_indexAnnexVersion) {
        indexAnnexVersion = p_indexAnnexVersion;
    }

    // ------------------------------------------------------------------------------
    /** @return enteredDate */
    public String getEnteredDate() {
        return enteredDate;
    }

    /** @param p_enteredDate enteredDate */
    public void setEnteredDate(String p_enteredDate) {
        enteredDate = p_enteredDate;
    }

    // ------------------------------------------------------------------------------
    /** @return enteredUser */
    public String getEnteredUser() {
        return enteredUser;
    }

    /** @param p_enteredUser enteredUser */
    public void setEnteredUser(String p_enteredUser) {
        enteredUser = p_enteredUser;
    }

    // ------------------------------------------------------------------------------
    /** @return status */
    public String getStatus() {
        return status;
    }

    /** @param p_status status */
    public void setStatus(String p_status) {
        status = p_status;
    }

    // ------------------------------------------------------------------------------
    /** @return xMLData */
    public byte[] getXMLData() {
        // Hands back the stored array itself, not a copy, so changes made by the caller also
        // change this object's serialized content.
        return xMLData;
    }

    /** @param p_xMLData xMLData */
    public void setXMLData(byte[] p_xMLData) {
        // Keeps the caller's array reference as given. A null is allowed here, and objectAsString
        // prints it as null.
        xMLData = p_xMLData;
    }

    // ------------------------------------------------------------------------------
    /** @return xSDSchemaVersion */
    public String getXSDSchemaVersion() {
        return xSDSchemaVersion;
    }

    /** @param p_xSDSchemaVersion xSDSchemaVersion */
    public void setXSDSchemaVersion(String p_xSDSchemaVersion) {
        xSDSchemaVersion = p_xSDSchemaVersion;
    }

    // ------------------------------------------------------------------------------
    /** @return skewType */
    public String getSkewType() {
        return skewType;
    }

    /** @param p_skewType skewType */
    public void setSkewType(String p_skewType) {
        skewType = p_skewType;
    }

    // ------------------------------------------------------------------------------
    /** @return proxySkew */
    public String getProxySkew() {
        return proxySkew;
    }

    /** @param p_proxySkew proxySkew */
    public void setProxySkew(String p_proxySkew) {
        proxySkew = p_proxySkew;
    }

    // --- CB_EOGSM

    @Override
    public void fitAllStringLengths() {
        // --- CB_LEN actionC {4}
        if ((actionC != null) && (actionC.length() > 4)) {
            // The checks run in field order and throw IllegalStateException at the first string
            // over its limit. No value is shortened, and a null string is skipped. For example,
            // actionC "ABCDE" has 5 characters, exceeds 4, and fails with a message ending
            // ".actionC" before any later field is checked.
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".actionC");
        }

        // --- CB_LEN skewReference 20 {20}
        if ((skewReference != null) && (skewReference.length() > 20)) {
            // skewReference may hold at most 20 characters, so exactly 20 passes and 21 throws.
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".skewReference");
        }

        // --- CB_LEN skewName 100 {100}
        if ((skewName != null) && (skewName.length() > 100)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".skewName");
        }

        // --- CB_LEN skewOwner 10 {10}
        if ((skewOwner != null) && (skewOwner.length() > 10)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".skewOwner");
        }

        // --- CB_LEN basketName 400 {400}
        if ((basketName != null) && (basketName.length() > 400)) {
            // basketName has the widest limit here, 400 characters. skewName allows 100 and the
            // owner, user, status and annex fields allow 10.
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".basketName");
        }

        // --- CB_LEN basketOwner 10 {10}
        if ((basketOwner != null) && (basketOwner.length() > 10)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".basketOwner");
        }

        // --- CB_LEN indexAnnexVersion 10 {10}
        if ((indexAnnexVersion != null) && (indexAnnexVersion.length() > 10)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".indexAnnexVersion");
        }

        // --- CB_LEN enteredDate 30 {30}
        if ((enteredDate != null) && (enteredDate.length() > 30)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".enteredDate");
        }

        // --- CB_LEN enteredUser 10 {10}
        if ((enteredUser != null) && (enteredUser.length() > 10)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".enteredUser");
        }

        // --- CB_LEN status 10 {10}
        if ((status != null) && (status.length() > 10)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".status");
        }

        // --- CB_LEN xSDSchemaVersion 25 {25}
        if ((xSDSchemaVersion != null) && (xSDSchemaVersion.length() > 25)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".xSDSchemaVersion");
        }

        // --- CB_LEN skewType 20 {20}
        if ((skewType != null) && (skewType.length() > 20)) {
            // skewType and proxySkew, the two v2.3 fields, share a 20-character limit. skewID and
            // xMLData have no length check.
            throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".skewType");
        }

        // --- CB_LEN proxySkew 20 {20}
        if ((proxySkew != null) && (proxySkew.length() > 20)) {
            throw new IllegalStateException("length is too long message for " + this.getClass().getName()
                    + ".proxySkew");
        }

    }

    // ------------------------------------------------------------------------------
    @Override
    public String objectAsString() {
        // Builds a multi-line dump with one "name: [value]" line per field. Base-class fields come
        // first, then actionC, then the remaining skew fields in declaration order.
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

        // A date is rendered through java.util.Date only when it is positive, and the raw long
        // always follows in brackets. So asOfD 0 prints "null (0)", and a negative value also
        // prints as null with its number.
        buf.append("asOfD").append(": [")
                .append(this.getAsOfD() > 0 ? "" + new Date(this.getAsOfD()) : "null")
                .append(" (").append(this.getAsOfD()).append(")]\n");
        buf.append("validD").append(": [")
                .append(this.getValidD() > 0 ? "" + new Date(this.getValidD()) : "null")
                .append(" (").append(this.getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");

        // This is a reference comparison. Only the NULL_STRING object itself prints as null, and
        // any other string, even one with equal content, prints as it stands.
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");

        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

        // ------------ field group separator ---------
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
        // The asterisk is appended with no newline after it, so in the output the next line starts
        // as "*skewID: [...]".
        buf.append("*");
        // ------------ field group separator ---------

        buf.append("skewID").append(": [").append(skewID == Long.MIN_VALUE ? "null" : skewID).append("]\n");

        buf.append("skewReference").append(": [").append(skewReference == NULL_STRING ? "null" : skewReference)
                .append("]\n");

        buf.append("skewName").append(": [").append(skewName == NULL_STRING ? "null" : skewName).append("]\n");

        buf.append("skewOwner").append(": [").append(skewOwner == NULL_STRING ? "null" : skewOwner).append("]\n");

        buf.append("basketName").append(": [").append(basketName == NULL_STRING ? "null" : basketName).append("]\n");

        buf.append("basketOwner").append(": [").append(basketOwner == NULL_STRING ? "null" : basketOwner)
                .append("]\n");

        buf.append("indexAnnexVersion").append(": [")
                .append(indexAnnexVersion == NULL_STRING ? "null" : indexAnnexVersion).append("]\n");

        buf.append("enteredDate").append(": [").append(enteredDate == NULL_STRING ? "null" : enteredDate)
                .append("]\n");

        buf.append("enteredUser").append(": [").append(enteredUser == NULL_STRING ? "null" : enteredUser)
                .append("]\n");

        buf.append("status").append(": [").append(status == NULL_STRING ? "null" : status).append("]\n");

        // The byte array is rendered through DataSerializerHelper.parseByteArray, and only a null
        // reference prints as null.
        buf.append("xMLData").append(": [")
                .append(xMLData == null ? "null" : DataSerializerHelper.parseByteArray(xMLData)).append("]\n");

        buf.append("xSDSchemaVersion").append(": [")
                .append(xSDSchemaVersion == NULL_STRING ? "null" : xSDSchemaVersion).append("]\n");

        buf.append("skewType").append(": [").append(skewType == NULL_STRING ? "null" : skewType).append("]\n");

        buf.append("proxySkew").append(": [").append(proxySkew == NULL_STRING ? "null" : proxySkew).append("]\n");

        return buf.toString();
    }

    // ------------------------------------------------------------------------------
    @Override
    public RDSModel getCacheKey() {
        // Builds a fresh RDSSkewDefinitionKey on each call, so changing this object later does not
        // change a key already returned.
        RDSSkewDefinitionKey rDSSkewDefinitionKey = new RDSSkewDefinitionKey();

        rDSSkewDefinitionKey.setRDSI(getRDSI());
        rDSSkewDefinitionKey.setAsOfD(getAsOfD());
        rDSSkewDefinitionKey.setValidD(getValidD());
        // Reads the inherited version fields directly rather than the class constants, so an
        // instance whose fields hold a different version puts that version in its key.
        rDSSkewDefinitionKey.setModelMajorVersion(modelMajorVersion);
        rDSSkewDefinitionKey.setModelMinorVersion(modelMinorVersion);
        // The key carries the batch job id as well as the dates and RDSI, so two records that
        // differ only in batch job produce different keys.
        rDSSkewDefinitionKey.setBatchJobId(getBatchJobId());
        rDSSkewDefinitionKey.setPubUserID(pubUserID);

        rDSSkewDefinitionKey.setIPAddress(iPAddress);
        rDSSkewDefinitionKey.setSrcSys(srcSys);

        // Every skew field is copied into the key except xMLData and xSDSchemaVersion. Two records
        // that differ only in those two fields give keys with the same field values.
        rDSSkewDefinitionKey.setSkewID(skewID);
        rDSSkewDefinitionKey.setSkewReference(skewReference);
        rDSSkewDefinitionKey.setActionC(actionC);
        rDSSkewDefinitionKey.setSkewName(skewName);
        rDSSkewDefinitionKey.setSkewOwner(skewOwner);
        rDSSkewDefinitionKey.setBasketName(basketName);
        rDSSkewDefinitionKey.setBasketOwner(basketOwner);
        rDSSkewDefinitionKey.setIndexAnnexVersion(indexAnnexVersion);
        rDSSkewDefinitionKey.setEnteredDate(enteredDate);
        rDSSkewDefinitionKey.setEnteredUser(enteredUser);
        rDSSkewDefinitionKey.setStatus(status);
        rDSSkewDefinitionKey.setSkewType(skewType);
        rDSSkewDefinitionKey.setProxySkew(proxySkew);

        return rDSSkewDefinitionKey;
    }

    static {
        // Runs once when the class loads and ties this class to GemFire instantiator id 27. That
        // id cannot be reused by another class registered the same way. The anonymous Instantiator
        // only returns a fresh instance, and fromData fills it.
        Instantiator.register(new Instantiator(RDSSkewDefinitionImpl.class, 27) {
            public DataSerializable newInstance() {
                return new RDSSkewDefinitionImpl();
            }
        }, false);
    }

    // ------------------------------------------------------------------------------
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The base-class state has to come first because toData calls super.toData before writing
        // any block of its own.
        super.fromData(input);

        int length = 0;

        try {
            // This int comes before the v1.0 block. A zero means no skew fields follow, so every
            // field keeps its constructor default, such as skewID Long.MIN_VALUE.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                // Reads the v1.0 fields in the order v1_0toData writes them: actionC, skewID, the
                // strings up to status, xMLData, then xSDSchemaVersion. Changing the order on one
                // side alone misreads every later field.
                v1_0fromData(input);
            }

            // A zero here ends the read after the v1.0 fields, and the base cross-version data and
            // the v2.3 fields stay unread.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                v2_0fromData(input);
            }

            // A zero here leaves skewType and proxySkew at NULL_STRING, as for data that carries
            // no v2.3 block.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            } else {
                v2_3fromData(input);
            }

            // Reached only when all three known blocks were present. It consumes what follows the
            // v2.3 block, where toData writes its end flag through writeEndFlag.
            DataSerializerHelper.skipFutureVersion(input);
        } catch (Throwable e) {
            throw e;
        }
    }

    /** read the data from v 1.0 */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // --- CB_DSR actionC
        setActionC(DataSerializerHelper.readString(input));
        // --- CB_DSR skewID
        setSkewID(DataSerializer.readPrimitiveLong(input));
        // --- CB_DSR skewReference
        setSkewReference(DataSerializerHelper.readString(input));
        // --- CB_DSR skewName
        setSkewName(DataSerializerHelper.readString(input));
        // --- CB_DSR skewOwner
        setSkewOwner(DataSerializerHelper.readString(input));
        // --- CB_DSR basketName
        setBasketName(DataSerializerHelper.readString(input));
        // --- CB_DSR basketOwner
        setBasketOwner(DataSerializerHelper.readString(input));
        // --- CB_DSR indexAnnexVersion
        setIndexAnnexVersion(DataSerializerHelper.readString(input));
        // --- CB_DSR enteredDate
        setEnteredDate(DataSerializerHelper.readString(input));
        // --- CB_DSR enteredUser
        setEnteredUser(DataSerializerHelper.readString(input));
        // --- CB_DSR status
        setStatus(DataSerializerHelper.readString(input));
        // --- CB_DSR xMLData
        setXMLData(DataSerializer.readByteArray(input));
        // --- CB_DSR xSDSchemaVersion
        setXSDSchemaVersion(DataSerializerHelper.readString(input));
    }

    /** read the data from v 2.0 */
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // The v2.0 block holds nothing specific to skews. It carries only the base class's
        // cross-version fields, matching baseCrossVersionToData on the write side.
        baseCrossVersionFromData(input);
    }

    /** read the data from v 2.3 */
    private void v2_3fromData(DataInput input) throws IOException, ClassNotFoundException {
        // --- CB_DSR skewType
        setSkewType(DataSerializerHelper.readString(input));
        // --- CB_DSR proxySkew
        setProxySkew(DataSerializerHelper.readString(input));
    }

    // ------------------------------------------------------------------------------
    @Override
    public void toData(DataOutput output) throws IOException {
        // Must stay first so its output comes before the blocks, in the order fromData's super
        // call expects.
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;

        // Each block gets its own bulk output from the same underlying stream and is closed before
        // the next one is opened. That keeps the three blocks in the order v1.0, v2.0, v2.3 that
        // fromData reads.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        // skewType and proxySkew go into the last block, so readers that stop after the v2.0 block
        // never see them.
        v2_3toData(bulkOutput);
        bulkOutput.close();

        // Written after the v2.3 block, where fromData calls skipFutureVersion.
        DataSerializerHelper.writeEndFlag(output);
    }

    /** append the data from v 1.0 */
    private void v1_0toData(DataOutput output) throws IOException {
        // --- CB_DSW actionC
        DataSerializerHelper.writeString(actionC, output);
        // --- CB_DSW skewID
        DataSerializer.writePrimitiveLong(skewID, output);
        // --- CB_DSW skewReference
        DataSerializerHelper.writeString(skewReference, output);
        // --- CB_DSW skewName
        DataSerializerHelper.writeString(skewName, output);
        // --- CB_DSW skewOwner
        DataSerializerHelper.writeString(skewOwner, output);
        // --- CB_DSW basketName
        DataSerializerHelper.writeString(basketName, output);
        // --- CB_DSW basketOwner
        DataSerializerHelper.writeString(basketOwner, output);
        // --- CB_DSW indexAnnexVersion
        DataSerializerHelper.writeString(indexAnnexVersion, output);
        // --- CB_DSW enteredDate
        DataSerializerHelper.writeString(enteredDate, output);
        // --- CB_DSW enteredUser
        DataSerializerHelper.writeString(enteredUser, output);
        // --- CB_DSW status
        DataSerializerHelper.writeString(status, output);
        // --- CB_DSW xMLData
        DataSerializer.writeByteArray(xMLData, output);
        // --- CB_DSW xSDSchemaVersion
        DataSerializerHelper.writeString(xSDSchemaVersion, output);
    }

    /** append the data from v 2.0 */
    private void v2_0toData(DataOutput output) throws IOException {
        // Delegates to the base class, so the content of this block is defined there and must stay
        // in step with baseCrossVersionFromData.
        baseCrossVersionToData(output);
    }

    /** append the data from v 2.3 */
    private void v2_3toData(DataOutput output) throws IOException {
        // --- CB_DSW skewType
        DataSerializerHelper.writeString(skewType, output);
        // --- CB_DSW proxySkew
        DataSerializerHelper.writeString(proxySkew, output);
    }

    // ==============================================================================
    /**
     * Deserialized using normal Java serialization.
     * 
     * @param in the stream from which the object is read
     * @throws IOException
     * @throws ClassNotFoundException
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores this class's non-transient fields by the default Java mechanism, with no extra
        // reads. This path is separate from fromData and does not use its blocks.
        in.defaultReadObject();
    }

    @Override
    public int[] getEntityCount() {
        // Returns a one-element array holding 1, so each instance counts as a single entity.
        return new int[] {1};
    }
}
