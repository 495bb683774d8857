/*
 * Holds one trade's CDS cashflows as a subclass of AbstractRDSTimeSeriesModelValue and moves them
 * through GemFire serialization. Each cashflow is an inner CashflowImpl, stored in a synchronized
 * map under the text of its payment date. The trade's identifier is a composite key built from
 * srcSys and trdI, which the setters rebuild. toData writes the base fields, then a v1 block
 * (actionC, trdI, cashflows), then a v2 block, and fromData reads them back in that order with a
 * length check before each block. getCacheKey turns the value into an RDSCDSCashflowKey that
 * carries the same identity fields.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSCDSCashflowImpl extends AbstractRDSTimeSeriesModelValue implements RDSCDSCashflow {

    private static final Logger LOGGER = Logger.getLogger(RDSCDSCashflowImpl.class);
    /**
     * The constructor writes these into modelMajorVersion and modelMinorVersion, and getCacheKey
     * copies them into the key.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Every new instance is stamped with model version 2.0, including those the registered
     * Instantiator creates for deserialization.
     */
    public RDSCDSCashflowImpl() {

        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Keyed by each cashflow's getKey(), the decimal text of its cFPayD, so the map holds at most
     * one cashflow per payment date; single get, put and remove calls are synchronized on the map.
     */
    private Map<String, RDSCDSCashflow.Cashflow> cashflowMap = Collections.synchronizedMap(new HashMap<String, RDSCDSCashflow.Cashflow>(2));
    /**
     * Not serialized; updateCompositeKey rebuilds it from srcSys and trdI, and it stays null until
     * a setter for either field, fromData or readObject has run.
     */
    private transient String compositeKey;

    public RDSCDSCashflow.Cashflow getCashflow(String key) {
        return cashflowMap.get(key);
    }

    /**
     * Null is ignored, and a cashflow whose cFPayD matches an existing one replaces it: adding two
     * cashflows with cFPayD 1000 leaves one entry under "1000". The map key is fixed at put time,
     * so changing cFPayD afterwards does not move the entry.
     */
    public void setCashflow(RDSCDSCashflow.Cashflow val) {
        if (val != null) {
            cashflowMap.put(val.getKey(), val);
        }
    }

    /**
     * Returns a new set, so adding to or removing from it leaves the map unchanged.
     */
    public Set<java.util.Map.Entry<String, RDSCDSCashflow.Cashflow>> entriesCashflow() {
        return new HashSet<java.util.Map.Entry<String, RDSCDSCashflow.Cashflow>>(cashflowMap.entrySet());
    }

    public Set<String> keysCashflow() {
        return new HashSet<String>(cashflowMap.keySet());
    }

    /**
     * Copies the values into a raw ArrayList, which is why the unchecked warning is suppressed.
     */
    @SuppressWarnings("unchecked")
    public Collection<RDSCDSCashflow.Cashflow> valuesCashflow() {
        return new ArrayList(cashflowMap.values());
    }

    /**
     * Removes by the argument's current key, so any cashflow with the same cFPayD is removed, not
     * only the same object.
     */
    public void removeCashflow(RDSCDSCashflow.Cashflow val) {
        if (val != null) {
            cashflowMap.remove(val.getKey());
        }
    }

    @Override
    public String getIdentifier() {

        // Has the form srcSys^trdI: srcSys "ABC" with trdI 42 gives "ABC^42", and an unset trdI
        // appears as -2147483648.
        return compositeKey; // return composite key
    }

    @Override
    public boolean isValid() {

        // Only negative dates fail here; zero passes, although objectAsString prints it as null.
        if (getAsOfD() < 0 || getValidD() < 0) {
            return false;
        } else if (srcSys == NULL_STRING || trdI == Integer.MIN_VALUE) {
            return false;
        }


        // An empty map is valid; otherwise a single cashflow without a cFPayD makes the whole
        // trade invalid.
        for (RDSCDSCashflow.Cashflow v : cashflowMap.values()) {
            if (v.isValid() == false) {
                return false;
            }
        }

        return true;
    }
    /**
     * fromData clears this so the setters it calls don't rebuild the key from half-read fields;
     * because it is transient, Java deserialization leaves it false until readObject sets it
     * again.
     */
    private transient boolean updateCompositeKeyFlag = true;

    private void updateCompositeKey() {
        if (updateCompositeKeyFlag == true) {
            // Rebuilt from both fields each time, so calling setSrcSys and setTrdI in either order
            // ends with the same key.
            compositeKey = "" + srcSys + "^" + trdI;
        }
    }

    /**
     * isValid and objectAsString treat trdI's Integer.MIN_VALUE as unset; actionC's NULL_STRING
     * prints as null but is not checked by isValid.
     */
    private String actionC = RDSCDSCashflowImpl.NULL_STRING;
    private int trdI = Integer.MIN_VALUE;

    static {

        // Registers a factory with GemFire under class id 35, so a serialized instance can be
        // created through the no-argument constructor before fromData fills it; stored data is
        // tied to this class by that id.
        Instantiator.register(new Instantiator(RDSCDSCashflowImpl.class, 35) {

            @Override
            public DataSerializable newInstance() {

                return new RDSCDSCashflowImpl();
            }
        }, false);
    }

    @Override
    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {

        this.actionC = actionC;
    }

    @Override
    public int getTrdI() {
        return trdI;
    }

    public void setTrdI(int trdI) {

        this.trdI = trdI;
        // Does nothing while fromData has the flag cleared; fromData rebuilds the key once at the
        // end.
        updateCompositeKey();
    }

    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    /**
     * Truncates actionC to 4 characters and each cashflow's cFCrcy to 3, logging an error for each
     * cut; for example, actionC "ABCDE" becomes "ABCD".
     */
    public void fitAllStringLengths() {
        {
            if (null != actionC) {
                if (actionC.length() > 4) {
                    LOGGER.error("String length exceeded for "
                        + this.getClass().getName() + "." + "actionC" + ": expected [" + 4 + "] got " + actionC + "[" + actionC.length() + "]");
                    actionC = actionC.substring(0, 4);
                }
            }
        }

        // Casts each value to CashflowImpl, so a Cashflow of any other class in the map throws
        // ClassCastException here.
        for (Iterator itemIter = cashflowMap.values().iterator(); itemIter.hasNext();) {
            ((CashflowImpl) itemIter.next()).fitAllStringLengths();
        }
    }

    /**
     * Builds a multi-line dump in which sentinel values print as "null", dates print as
     * java.util.Date text followed by the raw millis, and each cashflow's own dump is appended.
     */
    public String objectAsString() {

        StringBuilder buf = new StringBuilder();

        // building delimited value string
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Only positive times are shown as dates, so asOfD 0 prints "null (0)".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new java.util.Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new java.util.Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

        buf.append("*");
        buf.append("trdI").append(": [").append(trdI == Integer.MIN_VALUE ? "null" : trdI).append("]\n");
        buf.append("==  cashflow entries ==\n");
        for (RDSCDSCashflow.Cashflow v : cashflowMap.values()) {
            buf.append(v.objectAsString());
        }
        buf.append("== cashflow ==\n");

        return buf.toString();
    }

    @Override
    public RDSModel getCacheKey() {

        // Copies the time-series fields, batch job id, model version and identity fields into a
        // new key; actionC and the cashflows are not carried, so values that differ only in those
        // carry the same key fields.
        RDSCDSCashflowKey rDSCDSCashflowKey = new RDSCDSCashflowKey();
        rDSCDSCashflowKey.setRDSI(this.getRDSI());
        rDSCDSCashflowKey.setAsOfD(this.getAsOfD());
        rDSCDSCashflowKey.setValidD(this.getValidD());
        rDSCDSCashflowKey.setModelMajorVersion(this.modelMajorVersion);
        rDSCDSCashflowKey.setModelMinorVersion(this.modelMinorVersion);
        rDSCDSCashflowKey.setBatchJobId(this.getBatchJobId());

        rDSCDSCashflowKey.setSrcSys(this.srcSys);
        rDSCDSCashflowKey.setPubUserID(this.pubUserID);
        rDSCDSCashflowKey.setIPAddress(this.iPAddress);

        rDSCDSCashflowKey.setTrdI(this.trdI);

        return rDSCDSCashflowKey;
    }

    /**
     * Reads the base fields, then a length-prefixed v1 block and v2 block, then hands the rest of
     * the stream to skipFutureVersion; a zero length returns early, leaving the later fields at
     * their defaults.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {

        super.fromData(input);


        int length = 0;

        try {
            updateCompositeKeyFlag = false; // within this block all calls to setter should not trigger updating of composite key

            length = DataSerializerHelper.readInt(input);
            if (length == 0) {

                return;
            }
            v1_0fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) {

                return;
            }
            v2_0fromData(input);

            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            updateCompositeKeyFlag = true; // re-enable composite key
            // Runs on normal return, early return and exception alike, so compositeKey always
            // matches the srcSys and trdI that were read.
            updateCompositeKey();
        }

    }

    /**
     * The field order must match v1_0toData exactly: actionC, trdI, the cashflow count, then each
     * cashflow's own framed data.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

        setActionC(DataSerializerHelper.readString(input));
        setTrdI(DataSerializer.readPrimitiveInt(input));
        int cashflowSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < cashflowSize; i++) {
            // Each cashflow is created through this outer instance, so it is bound to this trade;
            // setCashflow files it under its cFPayD, so a repeated payment date in the stream
            // keeps only the last one read.
            CashflowImpl value = new CashflowImpl();
            value.fromData(input);
            setCashflow(value);
        }
    }

    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {

        baseCrossVersionFromData(input);

    }

    /**
     * Each versioned block is written through its own bulk stream, which is closed before the next
     * one opens, matching the per-block length reads in fromData; the end flag follows the last
     * block.
     */
    @Override
    public void toData(DataOutput output) throws IOException {

        super.toData(output);

        BulkDataOutputStream bulkOutput = null;
        //saving self

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();

        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {

        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveInt(trdI, output);
        // Taking a snapshot first means the count written and the records written come from the
        // same list, even if the map changes meanwhile.
        Collection<RDSCDSCashflow.Cashflow> cashflowvalues = new ArrayList<RDSCDSCashflow.Cashflow>(cashflowMap.values());
        DataSerializerHelper.writeInt(cashflowvalues.size(), output);

        // Every map value must be a CashflowImpl, otherwise this cast throws.
        for (RDSCDSCashflow.Cashflow cashflowvalue : cashflowvalues) {

            ((CashflowImpl) cashflowvalue).toData(output);
        }

    }

    /**
     * The second block holds only what the base class writes, and baseCrossVersionFromData reads
     * it back.
     */
    private void v2_0toData(DataOutput output) throws IOException {

        baseCrossVersionToData(output);

    }

    /**
     * On the Java serialization path the transient flag comes back false and compositeKey null, so
     * both are restored here before any setter runs.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    /**
     * Index 0 counts the trade itself as one entity and index 1 counts its cashflows, so a trade
     * with 3 cashflows gives {1, 3}.
     */
    public int[] getEntityCount() {
        int[] counts = new int[2];
        counts[0] = 1;
        counts[1] = cashflowMap.size();
        return counts;
    }

    /**
     * Nested sub model
     */
    public class CashflowImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSCDSCashflow.Cashflow, com.gemstone.gemfire.DataSerializable {

        private static final long serialVersionUID = 1L;

        /**
         * Empty constructor for serialization support
         */
        protected CashflowImpl() {
            // As an inner class, each instance holds its outer RDSCDSCashflowImpl and passes it to
            // the base class; fromData uses this constructor and then fills every field.
            super(RDSCDSCashflowImpl.this);
        }

        /**
         * Sets only the payment date, which is enough for getKey and isValid; the other fields
         * stay at their sentinels.
         */
        public CashflowImpl(long cFPayD) {
            super(RDSCDSCashflowImpl.this);
            this.cFPayD = cFPayD;
        }

        @Override
        public String getKey() {

            // Decimal text of cFPayD, so 1000 gives "1000"; every cashflow with an unset date gets
            // "-9223372036854775808", and those cashflows share one map key.
            String key = "" + cFPayD;
            return key;
        }

        /**
         * cFAccrlStrtD, cFAccrlEndD, cFActlPayD and cFPayA fields are optional,
         * not for validity check
         */
        @Override
        public boolean isValid() {

            // NaN amounts and a NULL_STRING currency still pass this check.
            if (cFPayD == Long.MIN_VALUE) {
                return false;
            }

            return true;
        }

        /**
         * Long.MIN_VALUE, NaN and NULL_STRING mark unset fields; objectAsString prints them as
         * "null", and v1_0toData writes them unchanged.
         */
        private long cFAccrlStrtD = Long.MIN_VALUE;
        private long cFAccrlEndD = Long.MIN_VALUE;
        private long cFPayD = Long.MIN_VALUE;
        private long cFActlPayD = Long.MIN_VALUE;
        private double cFPayA = Double.NaN;
        private double cFNotionalA = Double.NaN;
        private double cFYearFractn = Double.NaN;
        private String cFCrcy = RDSObject.NULL_STRING;
        private double cFIntR = Double.NaN;

        @Override
        public long getCFAccrlStrtD() {
            return cFAccrlStrtD;
        }

        public void setCFAccrlStrtD(long cFAccrlStrtD) {

            this.cFAccrlStrtD = cFAccrlStrtD;
        }

        @Override
        public long getCFAccrlEndD() {
            return cFAccrlEndD;
        }

        public void setCFAccrlEndD(long cFAccrlEndD) {

            this.cFAccrlEndD = cFAccrlEndD;
        }

        @Override
        public long getCFPayD() {
            return cFPayD;
        }

        public void setCFPayD(long cFPayD) {

            this.cFPayD = cFPayD;
        }

        @Override
        public long getCFActlPayD() {
            return cFActlPayD;
        }

        public void setCFActlPayD(long cFActlPayD) {

            this.cFActlPayD = cFActlPayD;
        }

        @Override
        public double getCFPayA() {
            return cFPayA;
        }

        public void setCFPayA(double cFPayA) {

            this.cFPayA = cFPayA;
        }

        @Override
        public double getCFNotionalA() {
            return cFNotionalA;
        }

        public void setCFNotionalA(double cFNotionalA) {

            this.cFNotionalA = cFNotionalA;
        }

        @Override
        public double getCFYearFractn() {
            return cFYearFractn;
        }

        public void setCFYearFractn(double cFYearFractn) {

            this.cFYearFractn = cFYearFractn;
        }

        @Override
        public String getCFCrcy() {
            return cFCrcy;
        }

        public void setCFCrcy(String cFCrcy) {

            this.cFCrcy = cFCrcy;
        }

        @Override
        public double getCFIntR() {
            return cFIntR;
        }

        public void setCFIntR(double cFIntR) {

            this.cFIntR = cFIntR;
        }

        /**
         * Cuts cFCrcy to 3 characters and logs an error, so "ABCD" becomes "ABC".
         */
        public void fitAllStringLengths() {
            {
                if (null != cFCrcy) {
                    if (cFCrcy.length() > 3) {
                        LOGGER.error("String length exceeded for "
                            + this.getClass().getName() + "." + "cFCrcy" + ": expected [" + 3 + "] got " + cFCrcy + "[" + cFCrcy.length() + "]");
                        cFCrcy = cFCrcy.substring(0, 3);
                    }
                }
            }

        }

        public String objectAsString() {

            StringBuilder buf = new StringBuilder();
            // building delimited value string

            buf.append("*key: [").append(getKey()).append("]\n");
            // Unlike the outer dump, these dates are tested against Long.MIN_VALUE, so 0 or
            // negative millis still print as dates.
            buf.append("cFAccrlStrtD").append(": [").append(cFAccrlStrtD == Long.MIN_VALUE ? "null" : new java.util.Date(cFAccrlStrtD)).append(" (").append(cFAccrlStrtD).append(")]\n");
            buf.append("cFAccrlEndD").append(": [").append(cFAccrlEndD == Long.MIN_VALUE ? "null" : new java.util.Date(cFAccrlEndD)).append(" (").append(cFAccrlEndD).append(")]\n");

            buf.append("*");
            buf.append("cFPayD").append(": [").append(cFPayD == Long.MIN_VALUE ? "null" : new java.util.Date(cFPayD)).append(" (").append(cFPayD).append(")]\n");
            buf.append("cFActlPayD").append(": [").append(cFActlPayD == Long.MIN_VALUE ? "null" : new java.util.Date(cFActlPayD)).append(" (").append(cFActlPayD).append(")]\n");
            buf.append("cFPayA").append(": [").append(Double.isNaN(cFPayA) ? "null" : cFPayA).append("]\n");
            buf.append("cFNotionalA").append(": [").append(Double.isNaN(cFNotionalA) ? "null" : cFNotionalA).append("]\n");
            buf.append("cFYearFractn").append(": [").append(Double.isNaN(cFYearFractn) ? "null" : cFYearFractn).append("]\n");
            buf.append("cFCrcy").append(": [").append(cFCrcy == RDSObject.NULL_STRING ? "null" : cFCrcy).append("]\n");
            buf.append("cFIntR").append(": [").append(Double.isNaN(cFIntR) ? "null" : cFIntR).append("]\n");

            return buf.toString();
        }

        /**
         * Reads one length-prefixed v1 block, then hands the rest to skipFutureVersion; a zero
         * length leaves every field at its sentinel.
         */
        @Override
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {

            int length = 0;
            try {
                length = DataSerializerHelper.readInt(input);

                if (length == 0) {
                    return;
                }
                v1_0fromData(input);
                DataSerializerHelper.skipFutureVersion(input);
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The order must match v1_0toData: four longs, three doubles, the currency string, then
         * the rate.
         */
        private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

            setCFAccrlStrtD(DataSerializer.readPrimitiveLong(input));
            setCFAccrlEndD(DataSerializer.readPrimitiveLong(input));
            setCFPayD(DataSerializer.readPrimitiveLong(input));
            setCFActlPayD(DataSerializer.readPrimitiveLong(input));
            setCFPayA(DataSerializer.readPrimitiveDouble(input));
            setCFNotionalA(DataSerializer.readPrimitiveDouble(input));
            setCFYearFractn(DataSerializer.readPrimitiveDouble(input));
            setCFCrcy(DataSerializerHelper.readString(input));
            setCFIntR(DataSerializer.readPrimitiveDouble(input));

        }

        /**
         * Writes a single v1 block plus the end flag, with no base-class fields or v2 block,
         * unlike the outer record.
         */
        @Override
        public void toData(DataOutput output) throws IOException {

            BulkDataOutputStream bulkOutput = null;

            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();

            DataSerializerHelper.writeEndFlag(output);
        }

        private void v1_0toData(DataOutput output) throws IOException {

            DataSerializer.writePrimitiveLong(cFAccrlStrtD, output);
            DataSerializer.writePrimitiveLong(cFAccrlEndD, output);
            DataSerializer.writePrimitiveLong(cFPayD, output);
            DataSerializer.writePrimitiveLong(cFActlPayD, output);
            DataSerializer.writePrimitiveDouble(cFPayA, output);
            DataSerializer.writePrimitiveDouble(cFNotionalA, output);
            DataSerializer.writePrimitiveDouble(cFYearFractn, output);
            DataSerializerHelper.writeString(cFCrcy, output);
            DataSerializer.writePrimitiveDouble(cFIntR, output);

        }
    }
}
