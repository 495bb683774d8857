/*
 * Time-series model value holding a fifteen-field mapping record (ids, curve attributes, an update
 * user and an update timestamp) whose identifier is the cusip string. Unset fields hold sentinels
 * (NULL_STRING, Integer.MIN_VALUE, Long.MIN_VALUE, NaN), which isValid and objectAsString test
 * for. fitAllStringLengths enforces per-field width limits, and getCacheKey derives an
 * RDSBondCurveMappingKey from the identifying subset. fromData and toData carry every field
 * through GemFire in versioned blocks after the base class's own data, and must mirror each other
 * field for field.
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

public class RDSBondCurveMappingImpl extends AbstractRDSTimeSeriesModelValue implements RDSBondCurveMapping
{
    /**
     * Receives the truncation errors logged by fitAllStringLengths.
     */
    private static final Logger logger = Logger.getLogger(RDSBondCurveMappingImpl.class);

    /**
     * Stamps layout version 2.0 into the inherited version fields, so each value built through
     * this constructor carries the current model version.
     */
    public RDSBondCurveMappingImpl()
    {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * String concatenation turns a Java null cusip into the text "null"; otherwise the identifier
     * is the cusip text unchanged.
     */
    public String getIdentifier()
    {
        return "" + cusip;
    }

    /**
     * A value is valid only when both dates are non-negative and cusip is not the NULL_STRING
     * sentinel, which is compared by reference; for example asOfD -1 fails while asOfD 0 passes.
     */
    public boolean isValid()
    {
        if (getAsOfD() < 0 || getValidD() < 0)
        {
            return false;
        }
        if (cusip == NULL_STRING)
        {
            return false;
        }
        return true;
    }

    /**
     * These are the version numbers the constructor writes into modelMajorVersion and
     * modelMinorVersion.
     */
    public static final int MODEL_MAJOR_VERSION = 2;

    public static final int MODEL_MINOR_VERSION = 0;

    /**
     * Each field starts at a sentinel that means unset: NULL_STRING for strings, MIN_VALUE for the
     * integer types and NaN for the recovery rate; objectAsString renders these as "null".
     */
    private String actnC = NULL_STRING;
    private int entityI = Integer.MIN_VALUE;
    private long crCrvId = Long.MIN_VALUE;
    private String cusip = NULL_STRING;
    private String isin = NULL_STRING;
    private String crCrvIssrTickr = NULL_STRING;
    private String crCrvSeniority = NULL_STRING;
    private String crCrvCrcy = NULL_STRING;
    private double crCrvRecRate = Double.NaN;
    private String crCrvIssrAggrTickr = NULL_STRING;
    private String crCrvIsFlat = NULL_STRING;
    private String crCrvIsDefault = NULL_STRING;
    private String prcAssmptns = NULL_STRING;
    private String bondCrvUpdtUsr = NULL_STRING;
    private long bondCrvUpdtTmstmp = Long.MIN_VALUE;

    private static final long serialVersionUID = 1L;

    static
    {
        // Same registration pattern as the key class, under this type's own class ID; that ID must
        // stay unique among registered Instantiators.
        Instantiator.register(new Instantiator(RDSBondCurveMappingImpl.class, 74) {
            @Override
            public DataSerializable newInstance()
            {
                return new RDSBondCurveMappingImpl();
            }
        }, false);
    }

    public String getActnC()
    {
        return actnC;
    }

    public void setActnC(String v)
    {
        actnC = v;
    }

    public int getEntityI()
    {
        return entityI;
    }

    public void setEntityI(int v)
    {
        entityI = v;
    }

    public long getCrCrvId()
    {
        return crCrvId;
    }

    public void setCrCrvId(long v)
    {
        crCrvId = v;
    }

    public String getCusip()
    {
        return cusip;
    }

    public void setCusip(String v)
    {
        cusip = v;
    }

    public String getIsin()
    {
        return isin;
    }

    public void setIsin(String v)
    {
        isin = v;
    }

    public String getCrCrvIssrTickr()
    {
        return crCrvIssrTickr;
    }

    public void setCrCrvIssrTickr(String v)
    {
        crCrvIssrTickr = v;
    }

    public String getCrCrvSeniority()
    {
        return crCrvSeniority;
    }

    public void setCrCrvSeniority(String v)
    {
        crCrvSeniority = v;
    }

    public String getCrCrvCrcy()
    {
        return crCrvCrcy;
    }

    public void setCrCrvCrcy(String v)
    {
        crCrvCrcy = v;
    }

    public double getCrCrvRecRate()
    {
        return crCrvRecRate;
    }

    public void setCrCrvRecRate(double v)
    {
        crCrvRecRate = v;
    }

    public String getCrCrvIssrAggrTickr()
    {
        return crCrvIssrAggrTickr;
    }

    public void setCrCrvIssrAggrTickr(String v)
    {
        crCrvIssrAggrTickr = v;
    }

    public String getCrCrvIsFlat()
    {
        return crCrvIsFlat;
    }

    public void setCrCrvIsFlat(String v)
    {
        crCrvIsFlat = v;
    }

    public String getCrCrvIsDefault()
    {
        return crCrvIsDefault;
    }

    public void setCrCrvIsDefault(String v)
    {
        crCrvIsDefault = v;
    }

    public String getPrcAssmptns()
    {
        return prcAssmptns;
    }

    public void setPrcAssmptns(String v)
    {
        prcAssmptns = v;
    }

    public String getBondCrvUpdtUsr()
    {
        return bondCrvUpdtUsr;
    }

    public void setBondCrvUpdtUsr(String v)
    {
        bondCrvUpdtUsr = v;
    }

    public long getBondCrvUpdtTmstmp()
    {
        return bondCrvUpdtTmstmp;
    }

    public void setBondCrvUpdtTmstmp(long v)
    {
        bondCrvUpdtTmstmp = v;
    }
    /**
     * Applies two policies. actnC (4), crCrvIsFlat (1), crCrvIsDefault (1) and prcAssmptns (21)
     * throw IllegalStateException when too long. The other limited fields are logged and cut to
     * their limit, so a 30-character cusip keeps its first 24 characters. Java null fields are
     * skipped.
     */
    @Override
    public void fitAllStringLengths()
    {
        if (actnC != null)
        {
            // This check runs first, so an over-long actnC aborts before any other field is
            // touched.
            if (actnC.length() > 4) throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".actnC");
        }
        if (cusip != null)
        {
            if (cusip.length() > 24)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".cusip" + ": expected [" + 24 + "] got " + cusip + "[" + cusip.length() + "]");
                // The log message carries the full original value, and only after that is the
                // field replaced by characters 0 to 23.
                cusip = cusip.substring(0, 24);
            }
        }
        if (isin != null)
        {
            if (isin.length() > 24)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".isin" + ": expected [" + 24 + "] got " + isin + "[" + isin.length() + "]");
                isin = isin.substring(0, 24);
            }
        }
        if (crCrvIssrTickr != null)
        {
            if (crCrvIssrTickr.length() > 10)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvIssrTickr" + ": expected [" + 10 + "] got " + crCrvIssrTickr + "[" + crCrvIssrTickr.length() + "]");
                crCrvIssrTickr = crCrvIssrTickr.substring(0, 10);
            }
        }
        if (crCrvSeniority != null)
        {
            if (crCrvSeniority.length() > 10)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvSeniority" + ": expected [" + 10 + "] got " + crCrvSeniority + "[" + crCrvSeniority.length() + "]");
                crCrvSeniority = crCrvSeniority.substring(0, 10);
            }
        }
        if (crCrvCrcy != null)
        {
            if (crCrvCrcy.length() > 10)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvCrcy" + ": expected [" + 10 + "] got " + crCrvCrcy + "[" + crCrvCrcy.length() + "]");
                crCrvCrcy = crCrvCrcy.substring(0, 10);
            }
        }
        if (crCrvIssrAggrTickr != null)
        {
            if (crCrvIssrAggrTickr.length() > 10)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".crCrvIssrAggrTickr" + ": expected [" + 10 + "] got " + crCrvIssrAggrTickr + "[" + crCrvIssrAggrTickr.length() + "]");
                crCrvIssrAggrTickr = crCrvIssrAggrTickr.substring(0, 10);
            }
        }
        if (crCrvIsFlat != null)
        {
            // This runs only after cusip through crCrvIssrAggrTickr may have been truncated, so
            // the object can already be modified when it throws.
            if (crCrvIsFlat.length() > 1) throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".crCrvIsFlat");
        }
        if (crCrvIsDefault != null)
        {
            if (crCrvIsDefault.length() > 1) throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".crCrvIsDefault");
        }
        if (prcAssmptns != null)
        {
            if (prcAssmptns.length() > 21) throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".prcAssmptns");
        }
        if (bondCrvUpdtUsr != null)
        {
            if (bondCrvUpdtUsr.length() > 10)
            {
                logger.error("String length exceeded for " + this.getClass().getName() + ".bondCrvUpdtUsr" + ": expected [" + 10 + "] got " + bondCrvUpdtUsr + "[" + bondCrvUpdtUsr.length() + "]");
                bondCrvUpdtUsr = bondCrvUpdtUsr.substring(0, 10);
            }
        }
    }
    /**
     * Same layout as the key's dump, but here the "*" marker lands before the cusip line rather
     * than before entityI.
     */
    @Override
    public String objectAsString()
    {
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Dates print as a Date only when positive: asOfD 0 gives "asOfD: [null (0)]", while a
        // positive value prints the Date followed by its raw millis.
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actnC").append(": [").append(actnC == NULL_STRING ? "null" : actnC).append("]\n");
        buf.append("entityI").append(": [").append(entityI== Integer.MIN_VALUE ? "null" : entityI).append("]\n");
        buf.append("crCrvId").append(": [").append(crCrvId== Long.MIN_VALUE ? "null" : crCrvId).append("]\n");
        buf.append("*");
        buf.append("cusip").append(": [").append(cusip == NULL_STRING ? "null" : cusip).append("]\n");
        buf.append("isin").append(": [").append(isin == NULL_STRING ? "null" : isin).append("]\n");
        buf.append("crCrvIssrTickr").append(": [").append(crCrvIssrTickr == NULL_STRING ? "null" : crCrvIssrTickr).append("]\n");
        buf.append("crCrvSeniority").append(": [").append(crCrvSeniority == NULL_STRING ? "null" : crCrvSeniority).append("]\n");
        buf.append("crCrvCrcy").append(": [").append(crCrvCrcy == NULL_STRING ? "null" : crCrvCrcy).append("]\n");
        // NaN never equals itself under ==, so the recovery-rate sentinel needs Double.isNaN.
        buf.append("crCrvRecRate").append(": [").append(Double.isNaN(crCrvRecRate) ? "null" : crCrvRecRate).append("]\n");
        buf.append("crCrvIssrAggrTickr").append(": [").append(crCrvIssrAggrTickr == NULL_STRING ? "null" : crCrvIssrAggrTickr).append("]\n");
        buf.append("crCrvIsFlat").append(": [").append(crCrvIsFlat == NULL_STRING ? "null" : crCrvIsFlat).append("]\n");
        buf.append("crCrvIsDefault").append(": [").append(crCrvIsDefault == NULL_STRING ? "null" : crCrvIsDefault).append("]\n");
        buf.append("prcAssmptns").append(": [").append(prcAssmptns == NULL_STRING ? "null" : prcAssmptns).append("]\n");
        buf.append("bondCrvUpdtUsr").append(": [").append(bondCrvUpdtUsr == NULL_STRING ? "null" : bondCrvUpdtUsr).append("]\n");
        // An unset timestamp prints as "null (-9223372036854775808)"; any other value prints as a
        // Date followed by its raw millis.
        buf.append("bondCrvUpdtTmstmp").append(": [").append(bondCrvUpdtTmstmp== Long.MIN_VALUE ? "null" : new Date(bondCrvUpdtTmstmp)).append(" (").append(bondCrvUpdtTmstmp).append(")]\n");
        return buf.toString();
    }
    /**
     * Copies the header fields and the identifying subset into a new RDSBondCurveMappingKey.
     * crCrvRecRate, crCrvIssrAggrTickr, crCrvIsFlat, crCrvIsDefault, prcAssmptns, bondCrvUpdtUsr
     * and bondCrvUpdtTmstmp are left out. Values that differ only in those fields therefore
     * produce keys with the same field contents.
     */
    @Override
    public RDSModel getCacheKey()
    {
        final RDSBondCurveMappingKey v = new RDSBondCurveMappingKey();
        v.setRDSI(getRDSI());
        v.setAsOfD(getAsOfD());
        v.setValidD(getValidD());
        // Copies the instance fields rather than the constants, so a value whose version fields
        // were changed passes those numbers on to its key.
        v.setModelMajorVersion(modelMajorVersion);
        v.setModelMinorVersion(modelMinorVersion);
        v.setBatchJobId(getBatchJobId());
        v.setSrcSys(srcSys);
        v.setPubUserID(pubUserID);
        v.setIPAddress(iPAddress);
        v.setEntityI(entityI);
        v.setCrCrvId(crCrvId);
        v.setCusip(cusip);
        v.setIsin(isin);
        v.setCrCrvIssrTickr(crCrvIssrTickr);
        v.setCrCrvSeniority(crCrvSeniority);
        v.setCrCrvCrcy(crCrvCrcy);
        v.setActnC(actnC);
        return v;
    }
    /**
     * Reads the base fields via super, then an int before each versioned block. A zero int ends
     * the read and leaves the remaining fields as they were, which is the sentinels on a new
     * instance. Anything after the v2 block goes to skipFutureVersion.
     */
    @Override
    public void fromData(DataInput dataInput) throws IOException, ClassNotFoundException
    {
        super.fromData(dataInput);
        int version = 0;
        try
        {
            version = DataSerializerHelper.readInt(dataInput);
            if (version == 0) return;
            v1_0fromData(dataInput);
            version = DataSerializerHelper.readInt(dataInput);
            if (version == 0) return;
            v2_0fromData(dataInput);
            DataSerializerHelper.skipFutureVersion(dataInput);
        }
        catch (final Throwable e)
        {
            throw e;
        }
    }
    /**
     * Assigns through the setters, so no length limits are applied on read. The order and types
     * must mirror v1_0toData exactly: string, int, long, five strings, double, five strings, long.
     */
    private void v1_0fromData(DataInput dataInput)throws IOException, ClassNotFoundException
    {
        setActnC(DataSerializerHelper.readString(dataInput));
        setEntityI(DataSerializer.readPrimitiveInt(dataInput));
        setCrCrvId(DataSerializer.readPrimitiveLong(dataInput));
        setCusip(DataSerializerHelper.readString(dataInput));
        setIsin(DataSerializerHelper.readString(dataInput));
        setCrCrvIssrTickr(DataSerializerHelper.readString(dataInput));
        setCrCrvSeniority(DataSerializerHelper.readString(dataInput));
        setCrCrvCrcy(DataSerializerHelper.readString(dataInput));
        setCrCrvRecRate(DataSerializer.readPrimitiveDouble(dataInput));
        setCrCrvIssrAggrTickr(DataSerializerHelper.readString(dataInput));
        setCrCrvIsFlat(DataSerializerHelper.readString(dataInput));
        setCrCrvIsDefault(DataSerializerHelper.readString(dataInput));
        setPrcAssmptns(DataSerializerHelper.readString(dataInput));
        setBondCrvUpdtUsr(DataSerializerHelper.readString(dataInput));
        setBondCrvUpdtTmstmp(DataSerializer.readPrimitiveLong(dataInput));
    }
    /**
     * Hands the v2 block to the base class's reader, which stays paired with
     * baseCrossVersionToData in v2_0toData.
     */
    private void v2_0fromData(DataInput dataInput)throws IOException, ClassNotFoundException
    {
        baseCrossVersionFromData(dataInput);
    }
    /**
     * Writes the base fields, then the v1 and v2 blocks, each through a separate bulk stream that
     * is closed before the next opens, then the end flag; any added block needs a matching read in
     * fromData.
     */
    @Override
    public void toData(DataOutput dataOutput) throws IOException
    {
        super.toData(dataOutput);
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(dataOutput);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(dataOutput);
        v2_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(dataOutput);
    }
    /**
     * Wire order for the v1 block; crCrvId goes out as an 8-byte long here, while
     * RDSBondCurveMapKey writes its crCrvId as a 4-byte int, so the two layouts are not
     * interchangeable.
     */
    private void v1_0toData(DataOutput output) throws IOException
    {
        DataSerializerHelper.writeString(actnC, output);
        DataSerializer.writePrimitiveInt(entityI, output);
        DataSerializer.writePrimitiveLong(crCrvId, output);
        DataSerializerHelper.writeString(cusip, output);
        DataSerializerHelper.writeString(isin, output);
        DataSerializerHelper.writeString(crCrvIssrTickr, output);
        DataSerializerHelper.writeString(crCrvSeniority, output);
        DataSerializerHelper.writeString(crCrvCrcy, output);
        DataSerializer.writePrimitiveDouble(crCrvRecRate, output);
        DataSerializerHelper.writeString(crCrvIssrAggrTickr, output);
        DataSerializerHelper.writeString(crCrvIsFlat, output);
        DataSerializerHelper.writeString(crCrvIsDefault, output);
        DataSerializerHelper.writeString(prcAssmptns, output);
        DataSerializerHelper.writeString(bondCrvUpdtUsr, output);
        DataSerializer.writePrimitiveLong(bondCrvUpdtTmstmp, output);
    }
    private void v2_0toData(DataOutput output) throws IOException
    {
        baseCrossVersionToData(output);
    }

    /**
     * Used only by Java object-stream deserialization, separately from fromData; it restores
     * fields with the default handling and adds nothing else.
     */
    private void readObject(ObjectInputStream in)
            throws java.io.IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

    /**
     * Reports one entity per value and returns a new one-element array on each call.
     */
    @Override
    public int[] getEntityCount() {
        return new int[]{1};
    }
}
