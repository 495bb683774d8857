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
 * Key for Marx/MIP mapping records, identified by mipIndexRED.
 **/
public class RDSMarxMipMappingKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1;

    //------------------------------------------------------------------------------
    // CLASS DATA MEMBERS (IDENTIFIER)
    //------------------------------------------------------------------------------
    // mipIndexRED
    private String mipIndexRED;

    //------------------------------------------------------------------------------
    // CLASS DATA MEMBERS (NON-IDENTIFIER)
    //------------------------------------------------------------------------------
    // entityI
    private int entityI;

    // marxIndxIssuerTckr
    private String marxIndxIssuerTckr;

    // actionC
    private String actionC;

    // register the class with the Instantiator (used to identify this class
    // when serialized)
    static {
        Instantiator.register(
                new Instantiator(
                        RDSMarxMipMappingKey.class
                        ,
                        2113
                ) {
                    public DataSerializable newInstance() {
                        return (new RDSMarxMipMappingKey());
                    } // end of newInstance()
                }
                , false);
    } // end of static initializer

    /*****************************************************************************/
    /* default constructor                                                       */
    /*****************************************************************************/
    public RDSMarxMipMappingKey() { super(); }

    /*****************************************************************************/
    /* set Methods for data fields.                                               */
    /*****************************************************************************/
    /**
     * entityI.
     */
    public void setEntityI(int entityI) {
        this.entityI = entityI;
    }

    public int getEntityI() {
        return entityI;
    }


    /**
     * mipIndexRED; the identifier of this key.
     */
    public void setMipIndexRED(String mipIndexRED) {
        this.mipIndexRED = mipIndexRED;
    }

    public String getMipIndexRED() {
        return mipIndexRED;
    }


    /**
     * marxIndxIssuerTckr.
     */
    public void setMarxIndxIssuerTckr(String marxIndxIssuerTckr) {
        this.marxIndxIssuerTckr = marxIndxIssuerTckr;
    }

    public String getMarxIndxIssuerTckr() {
        return marxIndxIssuerTckr;
    }


    /**
     * actionC.
     */
    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    public String getActionC() {
        return actionC;
    }

    /*****************************************************************************/
    /* Special methods to support GemFire                                        */
    /*****************************************************************************/

    public String getIdentifier() {
        return "" + mipIndexRED;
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


        buf.append("entityI").append(": [").append(entityI == Integer.MIN_VALUE ? "null" : entityI).append("]\n");


        buf.append("*");
        buf.append("mipIndexRED").append(": [").append(mipIndexRED == NULL_STRING ? "null" : mipIndexRED).append("]\n");


        buf.append("marxIndxIssuerTckr").append(": [").append(marxIndxIssuerTckr == NULL_STRING ? "null" : marxIndxIssuerTckr).append("]\n");


        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");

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
        // version 1.0 fields
        l_len = DataSerializerHelper.readInt(in);
        if (l_len == 0) {
            return;
        }   // everything is NULL starting at this version
        v1_0fromData(in);

        //------------------------------------------------------------------------
        // version 1.1 fields
        l_len = DataSerializerHelper.readInt(in);
        if (l_len == 0) {
            return;
        }   // everything is NULL starting at this version
        v1_1fromData(in);

        //------------------------------------------------------------------------
        // version 2.0 fields
        l_len = DataSerializerHelper.readInt(in);
        if (l_len == 0) {
            return;
        }   // everything is NULL starting at this version
        v2_0fromData(in);

        //------------------------------------------------------------------------
        // version 2.1 fields
        l_len = DataSerializerHelper.readInt(in);
        if (l_len == 0) {
            return;
        }   // everything is NULL starting at this version
        v2_1fromData(in);

        // skip any fields written by future versions
        DataSerializerHelper.skipFutureVersion(in);
    }

    //------------------------------------------------------------------------------
    // do the readFields for all of the portions that correspond to version 1.0
    //------------------------------------------------------------------------------
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setEntityI(DataSerializer.readPrimitiveInt(in));
    }

    // do the readFields for all of the portions that correspond to version 1.1
    private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setMipIndexRED(DataSerializerHelper.readString(in));
        setMarxIndxIssuerTckr(DataSerializerHelper.readString(in));
    }

    // do the readFields for all of the portions that correspond
    // to version 2.0
    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(in);
    }

    // do the readFields for all of the portions that correspond to version 2.1
    private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(in));
    }

    @Override
    public void toData(DataOutput out) throws IOException {
        // write superclass fields first
        super.toData(out);

        // Core (1.0) fields grouped in a nested serialization stream
        BulkDataOutputStream l_bulkOut = null;
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(l_bulkOut);
        l_bulkOut.close();

        // Additional (1.1) fields grouped in a nested serialization stream
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_1toData(l_bulkOut);
        l_bulkOut.close();

        // Cross-version (2.0) fields grouped in a nested serialization stream
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(l_bulkOut);
        l_bulkOut.close();

        // Additional (2.1) fields grouped in a nested serialization stream
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_1toData(l_bulkOut);
        l_bulkOut.close();

        // end flag
        DataSerializerHelper.writeEndFlag(out);
    }

    //------------------------------------------------------------------------------
    // do the writeTo for fields corresponding to version 1.0
    //------------------------------------------------------------------------------
    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializer.writePrimitiveInt(entityI, out);
    }

    // do the writeTo for fields corresponding to version 1.1
    private void v1_1toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(mipIndexRED, out);
        DataSerializerHelper.writeString(marxIndxIssuerTckr, out);
    }

    // do the writeTo for fields corresponding to version 2.0
    private void v2_0toData(DataOutput out) throws IOException {

        // write fields common to all classes
        baseCrossVersionToData(out);

    }

    // do the writeTo for fields corresponding to version 2.1
    private void v2_1toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(actionC, out);
    }

}
