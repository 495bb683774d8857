package com.renvetro.rds.model.indicative;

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

/**
 * Key for loan facility records, identified by lnFcltyI.
 **/
public class RDSLoanFacilityKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1;

    //------------------------------------------------------------------------------
    // CLASS DATA MEMBERS (IDENTIFIER)
    //------------------------------------------------------------------------------
    // lnFcltyI
    private int lnFcltyI;

    //------------------------------------------------------------------------------
    // CLASS DATA MEMBERS (NON-IDENTIFIER)
    //------------------------------------------------------------------------------
    // lnDealI
    private int lnDealI;

    // lnFcltyCusp
    private String lnFcltyCusp;

    // register the class with the Instantiator (used to identify this class
    // when serialized)
    static {
        Instantiator.register(
                new Instantiator(
                        RDSLoanFacilityKey.class
                        ,
                        2112
                ) {
                    public DataSerializable newInstance() {
                        return (new RDSLoanFacilityKey());
                    } // end of newInstance()
                }
                , false);
    } // end of static initializer

    /*****************************************************************************/
    /* default constructor                                                       */
    /*****************************************************************************/
    public RDSLoanFacilityKey() { super(); }

    /*****************************************************************************/
    /* set Methods for data fields.                                               */
    /*****************************************************************************/

    /**
     * lnFcltyI; the identifier of this key.
     */
    public void setLnFcltyI(int lnFcltyI) {
        this.lnFcltyI = lnFcltyI;
    }

    public int getLnFcltyI() {
        return lnFcltyI;
    }


    /**
     * lnDealI.
     */
    public void setLnDealI(int lnDealI) {
        this.lnDealI = lnDealI;
    }

    public int getLnDealI() {
        return lnDealI;
    }


    /**
     * lnFcltyCusp.
     */
    public void setLnFcltyCusp(String lnFcltyCusp) {
        this.lnFcltyCusp = lnFcltyCusp;
    }

    public String getLnFcltyCusp() {
        return lnFcltyCusp;
    }

    /*****************************************************************************/
    /* Special methods to support GemFire                                        */
    /*****************************************************************************/

    public String getIdentifier() {
        return "" + lnFcltyI;
    }

    public void fitAllStringLengths() {
    }

    public String objectAsString() {

        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

        buf.append("asOfD").append(": [");
        buf.append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null");
        buf.append(" (");
        buf.append(getAsOfD());
        buf.append(")]\n");

        buf.append("validD").append(": [");
        buf.append(getValidD() > 0 ? new Date(getValidD()) : "null");
        buf.append(" (");
        buf.append(getValidD());
        buf.append(")]\n");

        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");

        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

        buf.append("pubUserID").append(": [").append(pubUserID  == NULL_STRING ? "null" : pubUserID).append("]\n");

        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");


        buf.append("*");
        buf.append("lnFcltyI").append(": [").append(lnFcltyI == Integer.MIN_VALUE ? "null" : lnFcltyI).append("]\n");


        buf.append("lnDealI").append(": [").append(lnDealI == Integer.MIN_VALUE ? "null" : lnDealI).append("]\n");


        buf.append("lnFcltyCusp").append(": [").append(lnFcltyCusp == NULL_STRING ? "null" : lnFcltyCusp).append("]\n");

        return (buf.toString());

    } // end of objectAsString()

    /*****************************************************************************/
    /* methods to support DataSerializable                                       */
    /*****************************************************************************/

    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {

        // read fields inherited from the super class
        super.fromData(in);

        //------------------------------------------------------------------------
        int l_len = 0;   // generic length field needed in some versions

        //------------------------------------------------------------------------
        // version 1 fields
        l_len = DataSerializerHelper.readInt(in);
        if (l_len == 0) {
            return;
        }   // everything is NULL starting at this version
        v1_0fromData(in);

        //------------------------------------------------------------------------
        // version 2 fields
        l_len = DataSerializerHelper.readInt(in);
        if (l_len == 0) {
            return;
        }   // all fields are null at this version
        v2_0fromData(in);

        DataSerializerHelper.skipFutureVersion(in);
    }

    //------------------------------------------------------------------------------
    // do the readFields for all of the portions that correspond to version 1
    //------------------------------------------------------------------------------
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setLnFcltyI(DataSerializer.readPrimitiveInt(in));
        setLnDealI(DataSerializer.readPrimitiveInt(in));
        setLnFcltyCusp(DataSerializerHelper.readString(in));
    }

    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(in);
    }

    @Override
    public void toData(DataOutput out) throws IOException {

        super.toData(out);

        // Core (1.0) fields grouped in a nested serialization stream
        BulkDataOutputStream l_bulkOut = null;
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(l_bulkOut);
        l_bulkOut.close();

        // Cross-version (2.0) fields grouped in a nested serialization stream
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(l_bulkOut);
        l_bulkOut.close();

        // end flag
        DataSerializerHelper.writeEndFlag(out);

    }

    //------------------------------------------------------------------------------
    // do the writeTo for all of the portions that correspond to version 1
    //------------------------------------------------------------------------------
    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializer.writePrimitiveInt(lnFcltyI, out);
        DataSerializer.writePrimitiveInt(lnDealI, out);
        DataSerializerHelper.writeString(lnFcltyCusp, out);
    }

    private void v2_0toData(DataOutput out) throws IOException {
        // write fields common to all classes
        baseCrossVersionToData(out);
    }

}
