/*
 * Holds a time-series record made of an action code, a trade number trdI and a map of cashflow
 * entries, and moves it to and from GemFire's DataSerializable format. Setting srcSys or trdI
 * rebuilds a transient identifier "srcSys^trdI", which fromData and Java deserialization also
 * rebuild because it is never written out. toData writes the superclass fields, then this class's
 * fields into a helper's bulk stream, then an end flag; fromData reads the superclass fields and a
 * length, and when the length is nonzero it reads the version 1.0 fields back in the same order.
 * The inner CashflowImpl entries follow the same write and read scheme, and getCacheKey copies the
 * identifying fields into an RDSCDSCashflowKey.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSModel;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSCDSCashflowImpl extends
        AbstractRDSTimeSeriesModelValue implements RDSCDSCashflow {

    private static final Logger logger = Logger.getLogger(RDSCDSCashflowImpl.class);

    /**
     * Stamped into the inherited version fields by the constructor and copied into the cache key
     * by getCacheKey.
     */
    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * GemFire's registered Instantiator calls this no-arg constructor before fromData fills the
     * fields, so the version stamp is set on every instance.
     */
    public RDSCDSCashflowImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Keyed by Cashflow.getKey(), the pay date as a decimal string, so two entries with the same
     * pay date cannot both be held; the synchronized wrapper makes single get, put and remove
     * calls atomic.
     */
    private Map<String, Cashflow> cashflowMap =
        Collections.synchronizedMap(new HashMap<String, Cashflow>(2));

    @Override
    public Cashflow getCashflow(String key) {
        return cashflowMap.get(key);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<String, Cashflow>> entriesCashflow() {
        // Returns a new set, so adding to or removing from it leaves the map unchanged; the raw
        // HashSet is why the unchecked warning is suppressed.
        return new HashSet(cashflowMap.entrySet());
    }

    @Override
    public Set<String> keysCashflow() {
        return new HashSet<String>(cashflowMap.keySet());
    }

    @Override
    public Collection<Cashflow> valuesCashflow() {
        return new ArrayList<Cashflow>(cashflowMap.values());
    }

    /**
     * A null entry is ignored, and an entry whose pay date matches an existing one replaces it.
     */
    public void setCashflow(Cashflow cashflow) {
        if ( cashflow != null ) {
            cashflowMap.put(cashflow.getKey(), cashflow);
        }
    }

    /**
     * Removes by key, so any entry with the same pay date is removed even if it is a different
     * object.
     */
    public void removeCashflow(Cashflow cashflow) {
        if ( cashflow != null ) {
            cashflowMap.remove(cashflow.getKey());
        }
    }

    /**
     * Transient, so setSrcSys, setTrdI, fromData and readObject must each rebuild it through
     * updateCompositeKey.
     */
    private transient String compositeKey;

    public String getIdentifier() {
        return compositeKey;
    }



    /**
     * Valid only when asOfD and validD are not negative, srcSys and trdI are not their unset
     * sentinels, and every cashflow entry has a pay date; an empty cashflow map still passes.
     */
    @Override
    public boolean isValid() {
        if (getAsOfD() >= 0 && getValidD() >= 0) {
            if (srcSys == NULL_STRING || trdI == Integer.MIN_VALUE) {
                return false;
            }
            Collection<Cashflow> cashflowValues = cashflowMap.values();
            Iterator<Cashflow> cashflowIter = cashflowValues.iterator();
            while (cashflowIter.hasNext()) {
                Cashflow v = cashflowIter.next();
                if (!v.isValid()) {
                    return false;
                }
            }
        }
        else {
            return false;
        }
        return true;
    }

    /**
     * For example srcSys "ABC" and trdI 42 give "ABC^42"; before setTrdI is called, the unset trdI
     * gives "ABC^-2147483648".
     */
    private void updateCompositeKey() {
        compositeKey = "" + srcSys +
        "^" +    trdI;
    }

    /**
     * NULL_STRING and Integer.MIN_VALUE mark unset values; objectAsString prints them as "null"
     * and isValid rejects an unset trdI.
     */
    private String actionC = NULL_STRING;
    private int trdI = Integer.MIN_VALUE;

    static {
        // Registers the class with GemFire under this numeric id, so the DataSerializer can create
        // an empty instance and then call fromData on it.
        Instantiator.register(new Instantiator(RDSCDSCashflowImpl.class, 35) {
            @Override
            public DataSerializable newInstance() {
                return new RDSCDSCashflowImpl();
            }
        });
    }

    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }



    public int getTrdI() {
        return trdI;
    }

    /**
     * Each call rebuilds the identifier, which is how v1_0fromData also keeps it current.
     */
    public void setTrdI(int trdI) {
        this.trdI = trdI;
        updateCompositeKey();
    }



    /**
     * Overridden only to keep the identifier in step with srcSys.
     */
    @Override
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        updateCompositeKey();
    }

    /**
     * Casts each entry to CashflowImpl, so an entry of another Cashflow type would throw
     * ClassCastException; CashflowImpl's own version has an empty body.
     */
    public void fitAllStringLengths() {
        Collection<Cashflow> cashflowValues = cashflowMap.values();
        Iterator<Cashflow> cashflowIter = cashflowValues.iterator();
        while (cashflowIter.hasNext()) {
            CashflowImpl v = (CashflowImpl) cashflowIter.next();
            v.fitAllStringLengths();
        }
    }


    /**
     * Dates are shown as a Date only when greater than zero, with the raw millisecond value always
     * in parentheses; the "*" markers come before the srcSys group and before trdI.
     */
    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                                                        .append(" (").append(getAsOfD()).append(")").append("]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                                                        .append(" (").append(getValidD()).append(")").append("]\n");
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
        Collection<Cashflow> values = cashflowMap.values();
        for(Cashflow v : values) {
            buf.append(v.objectAsString());
        }
        buf.append("== cashflow ==\n");
        return buf.toString();
    }

    /**
     * The key carries the record's identity and time fields but not actionC or the cashflow
     * entries.
     */
    public RDSModel getCacheKey() {
        RDSCDSCashflowKey rDSCDSCashflowKey = new RDSCDSCashflowKey();
        rDSCDSCashflowKey.setRDSI(getRDSI());
        rDSCDSCashflowKey.setAsOfD(getAsOfD());
        rDSCDSCashflowKey.setValidD(getValidD());
        rDSCDSCashflowKey.setModelMajorVersion(modelMajorVersion);
        rDSCDSCashflowKey.setModelMinorVersion(modelMinorVersion);
        rDSCDSCashflowKey.setSrcSys(srcSys);
        rDSCDSCashflowKey.setPubUserID(pubUserID);
        rDSCDSCashflowKey.setIPAddress(iPAddress);
        rDSCDSCashflowKey.setTrdI(trdI);
        return rDSCDSCashflowKey;
    }


    /**
     * The read order must mirror toData: superclass fields first, then this class's section.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);

        int length = 0;
        try {
            // a zero length marks a record without model data
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        }
        finally {
            // Runs in finally so the identifier is rebuilt on a zero-length early return and when
            // reading fails partway.
            updateCompositeKey();
        }
    }

    /**
     * Reads actionC, trdI, the entry count, then each entry; because setCashflow keys by pay date,
     * entries that share a pay date collapse to the last one read.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(input));
        setTrdI(DataSerializer.readPrimitiveInt(input));
        int cashflowSize = DataSerializerHelper.readInt(input);
        for(int i=0; i<cashflowSize; ++i) {
            CashflowImpl value = new CashflowImpl();
            value.fromData(input);
            setCashflow(value);
        }
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveInt(trdI, output);
        // Copies the values first, so the count written and the entries then written come from the
        // same snapshot even if another thread changes the map.
        Collection<Cashflow> cashflowvalues = new ArrayList<Cashflow>(cashflowMap.values());
        DataSerializerHelper.writeInt(cashflowvalues.size(), output);
        Iterator<Cashflow> cashflowIter = cashflowvalues.iterator();
        while (cashflowIter.hasNext()) {
            Cashflow cashflowvalue = cashflowIter.next();
            ((CashflowImpl)cashflowvalue).toData(output);
        }
    }




    /**
     * Default Java deserialization restores the non-transient fields, then the transient
     * identifier is rebuilt from srcSys and trdI.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }


    /**
     * A non-static inner class, so each entry is tied to an enclosing record; v1_0fromData creates
     * entries inside the record being read.
     */
    public class CashflowImpl extends AbstractRDSModel.AbstractMultiEntryField
                                    implements Cashflow, DataSerializable {

        private static final long serialVersionUID = 1L;

        protected CashflowImpl() {
            super();
        }

        /**
         * The pay date given here becomes the entry's map key.
         */
        public CashflowImpl(long CFPayD) {
            super();
            this.CFPayD = CFPayD;
        }

        /**
         * For example a CFPayD of 1000 gives the key "1000"; an unset pay date gives
         * "-9223372036854775808".
         */
        public String getKey() {
            return "" + CFPayD;
        }

        /**
         * Only the pay date is required; every other field may keep its sentinel.
         */
        public boolean isValid() {
            return CFPayD != Long.MIN_VALUE;
        };

        /**
         * Long.MIN_VALUE marks an unset date, NaN an unset amount or rate, and NULL_STRING an
         * unset currency; objectAsString prints each of them as "null".
         */
        private long CFAccrlStrtD = Long.MIN_VALUE;
        private long CFAccrlEndD = Long.MIN_VALUE;
        private long CFPayD = Long.MIN_VALUE;
        private long CFActlPayD = Long.MIN_VALUE;
        private double CFPayA = Double.NaN;
        private double CFNotionalA = Double.NaN;
        private double CFYearFractn = Double.NaN;
        private String CFCrcy = NULL_STRING;
        private double CFIntR = Double.NaN;

        public long getCFAccrlStrtD() {
            return this.CFAccrlStrtD;
        }

        public void setCFAccrlStrtD(long CFAccrlStrtD) {
            this.CFAccrlStrtD = CFAccrlStrtD;
        }

        public long getCFAccrlEndD() {
            return this.CFAccrlEndD;
        }

        public void setCFAccrlEndD(long CFAccrlEndD) {
            this.CFAccrlEndD = CFAccrlEndD;
        }

        public long getCFPayD() {
            return this.CFPayD;
        }

        /**
         * The map key is read from CFPayD when the entry is stored, so changing it afterwards
         * leaves the entry under its old key.
         */
        public void setCFPayD(long CFPayD) {
            this.CFPayD = CFPayD;
        }

        public long getCFActlPayD() {
            return this.CFActlPayD;
        }

        public void setCFActlPayD(long CFActlPayD) {
            this.CFActlPayD = CFActlPayD;
        }

        public double getCFPayA() {
            return this.CFPayA;
        }

        public void setCFPayA(double CFPayA) {
            this.CFPayA = CFPayA;
        }

        public double getCFNotionalA() {
            return this.CFNotionalA;
        }

        public void setCFNotionalA(double CFNotionalA) {
            this.CFNotionalA = CFNotionalA;
        }

        public double getCFYearFractn() {
            return this.CFYearFractn;
        }

        public void setCFYearFractn(double CFYearFractn) {
            this.CFYearFractn = CFYearFractn;
        }

        public String getCFCrcy() {
            return this.CFCrcy;
        }

        public void setCFCrcy(String CFCrcy) {
            this.CFCrcy = CFCrcy;
        }

        public double getCFIntR() {
            return this.CFIntR;
        }

        public void setCFIntR(double CFIntR) {
            this.CFIntR = CFIntR;
        }

        public void fitAllStringLengths() {
        }

        /**
         * Each date is shown as a Date and as its raw millisecond value.
         */
        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("cFAccrlStrtD").append(": [").append(CFAccrlStrtD == Long.MIN_VALUE ? "null" : new Date(CFAccrlStrtD)).append(" (").append(CFAccrlStrtD).append(")").append("]\n");
            buf.append("cFAccrlEndD").append(": [").append(CFAccrlEndD == Long.MIN_VALUE ? "null" : new Date(CFAccrlEndD)).append(" (").append(CFAccrlEndD).append(")").append("]\n");
            buf.append("*");
            buf.append("cFPayD").append(": [").append(CFPayD == Long.MIN_VALUE ? "null" : new Date(CFPayD)).append(" (").append(CFPayD).append(")").append("]\n");
            buf.append("cFActlPayD").append(": [").append(CFActlPayD == Long.MIN_VALUE ? "null" : new Date(CFActlPayD)).append(" (").append(CFActlPayD).append(")").append("]\n");
            buf.append("cFPayA").append(": [").append(Double.isNaN(CFPayA) ? "null" : CFPayA).append("]\n");
            buf.append("cFNotionalA").append(": [").append(Double.isNaN(CFNotionalA) ? "null" : CFNotionalA).append("]\n");
            buf.append("cFYearFractn").append(": [").append(Double.isNaN(CFYearFractn) ? "null" : CFYearFractn).append("]\n");
            buf.append("cFCrcy").append(": [").append(CFCrcy == NULL_STRING ? "null" : CFCrcy).append("]\n");
            buf.append("cFIntR").append(": [").append(Double.isNaN(CFIntR) ? "null" : CFIntR).append("]\n");
            return buf.toString();
        }

        /**
         * With a zero length every field keeps its unset sentinel and no further data is read for
         * this entry.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
            int length = 0;
            try {
                // a zero length marks an entry without data
                length = DataSerializerHelper.readInt(input);
                if (length == 0) {
                return;
                }
                v1_0fromData(input);
                DataSerializerHelper.skipFutureVersion(input);
            } catch (Throwable t) {
                throw t;
            }
        }


       /**
        * The field order must match v1_0toData exactly, because the values carry no names.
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
         * Each entry is framed like the enclosing record: fields written into a bulk stream, the
         * stream closed, then an end flag.
         */
        public void toData(DataOutput output) throws IOException {
            BulkDataOutputStream bulkOutput = null;
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            DataSerializerHelper.writeEndFlag(output);
        }

        private void v1_0toData(DataOutput output) throws IOException {
           DataSerializer.writePrimitiveLong(CFAccrlStrtD, output);
           DataSerializer.writePrimitiveLong(CFAccrlEndD, output);
           DataSerializer.writePrimitiveLong(CFPayD, output);
           DataSerializer.writePrimitiveLong(CFActlPayD, output);
           DataSerializer.writePrimitiveDouble(CFPayA, output);
           DataSerializer.writePrimitiveDouble(CFNotionalA, output);
           DataSerializer.writePrimitiveDouble(CFYearFractn, output);
           DataSerializerHelper.writeString(CFCrcy, output);
           DataSerializer.writePrimitiveDouble(CFIntR, output);
        }

    }
}
