/*
 * A time-series key for an index tranche, identified by basket name, basket owner and index annex
 * version, which are joined into a cached composite key, and carrying original attachment and
 * detachment points plus entry date, user and status. The cached key is transient, so it is
 * rebuilt by each identifier setter, after Java deserialization in readObject, and at the end of
 * fromData. toData writes the superclass fields, then a version 1 block, then a cross-version
 * block, then an end flag. fromData reads them back in that order, stops at a block whose length
 * is zero, and skips blocks written by newer versions. objectAsString builds a multi-line dump in
 * which the identifier fields are marked with an asterisk.
 */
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
import java.io.ObjectInputStream;
import java.util.Date;

//------------------------------------------------------------------------------
public class RDSIndexTrancheKey extends AbstractRDSTimeSeriesKey {

    // version of this class
    private static final long serialVersionUID = 1;


    //------------------------------------------------------------------------------
    // CLASS DATA MEMBERS (IDENTIFIER)
    //------------------------------------------------------------------------------
    // basket name
    private String basketName;

    // basket owner
    private String basketOwner;

    // index annex version
    private String indexAnnexVersion;

    //------------------------------------------------------------------------------
    // CLASS DATA MEMBERS
    //------------------------------------------------------------------------------
    // original attachment point
    private double origAttachmentPoint;

    // original detachment point
    private double origDetachmentPoint;

    // entered date
    private String enteredDate;

    // entered user
    private String enteredUser;

    // status
    private String status;


    // composite key for unique identification
    private transient String compositeKey;

    /*============================================================================*/
    /* set Methods for Identifier data fields.                                    */
    /*============================================================================*/

    /**
     * basket name; part of the composite key.
     */
    public void setBasketName( final String basketName ) {
        this.basketName = basketName;
        // getIdentifier returns the cached key rather than recomputing it, so every change to an
        // identifier field must rebuild that key here.
        updateCompositeKey();
    }

    public String getBasketName() { return basketName; }

    /**
     * basket owner; part of the composite key.
     */
    public void setBasketOwner( final String basketOwner ) {
        this.basketOwner = basketOwner;
        updateCompositeKey();
    }

    public String getBasketOwner() { return basketOwner; }

    /**
     * index annex version; part of the composite key.
     */
    public void setIndexAnnexVersion( final String indexAnnexVersion ) {
        this.indexAnnexVersion = indexAnnexVersion;
        updateCompositeKey();
    }

    public String getIndexAnnexVersion() { return indexAnnexVersion; }


    /*============================================================================*/
    /* set Methods for data fields.                                               */
    /*============================================================================*/

    public void setOrigAttachmentPoint(double origAttachmentPoint) {
        this.origAttachmentPoint = origAttachmentPoint;
    }

    public double getOrigAttachmentPoint() { return origAttachmentPoint; }


    public void setOrigDetachmentPoint(double origDetachmentPoint) {
        this.origDetachmentPoint = origDetachmentPoint;
    }

    public double getOrigDetachmentPoint() { return origDetachmentPoint; }


    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getEnteredDate() { return enteredDate; }


    public void setEnteredUser(String enteredUser) {
        this.enteredUser = enteredUser;
    }

    public String getEnteredUser() { return enteredUser; }


    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() { return status; }


    private void updateCompositeKey() {
        // Unset fields appear as the text "null", so basketName "A", owner "B" and version "2"
        // give "A^B^2", while a missing owner gives "A^null^2".
        compositeKey = "" + basketName + '^' + basketOwner + '^' + indexAnnexVersion;
    }

    /**
     * compositeKey is transient, so Java serialization does not restore it. It must be rebuilt
     * after defaultReadObject has filled the three identifier fields, or getIdentifier would
     * return null.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }

    /**
     * The key is only assigned by updateCompositeKey, so it reflects the identifier fields as of
     * the last setter call, readObject or fromData.
     */
    public String getIdentifier() { return compositeKey; }

    public void fitAllStringLengths() {
    }

    public String objectAsString() {

        StringBuilder buf = new StringBuilder();

        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

        buf.append("asOfD").append(": [");
        // Only a positive millisecond value is shown as a Date, and the raw number always follows
        // in parentheses. For example, 0 prints as "asOfD: [null (0)]".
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

        // This is a reference comparison with the inherited NULL_STRING, so only that exact
        // instance prints as "null". A string with equal content but a different identity prints
        // as it is.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

        buf.append("pubUserID").append(": [").append(pubUserID  == NULL_STRING ? "null" : pubUserID).append("]\n");

        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");


        // The asterisk marks the three fields that make up the composite key.
        buf.append("*");
        buf.append("basketName").append(": [").append(basketName == NULL_STRING ? "null" : basketName).append("]\n");

        buf.append("*");
        buf.append("basketOwner").append(": [").append(basketOwner == NULL_STRING ? "null" : basketOwner).append("]\n");

        buf.append("*");
        buf.append("indexAnnexVersion").append(": [").append(indexAnnexVersion == NULL_STRING ? "null" : indexAnnexVersion).append("]\n");


        // A NaN double prints as "null" instead of "NaN".
        buf.append("origAttachmentPoint").append(": [").append(Double.isNaN(origAttachmentPoint) ? "null" : origAttachmentPoint).append("]\n");


        buf.append("origDetachmentPoint").append(": [").append(Double.isNaN(origDetachmentPoint) ? "null" : origDetachmentPoint).append("]\n");


        buf.append("enteredDate").append(": [").append(enteredDate == NULL_STRING ? "null" : enteredDate).append("]\n");


        buf.append("enteredUser").append(": [").append(enteredUser == NULL_STRING ? "null" : enteredUser).append("]\n");


        buf.append("status").append(": [").append(status == NULL_STRING ? "null" : status).append("]\n");


        return (buf.toString());

    } // end of objectAsString()

    /*****************************************************************************/
    /* methods to support DataSerializable                                       */
    /*****************************************************************************/

    // register the class with the Instantiator (used to identify this class
    // when serialized)
    static {
        // The number 1122 is the id that GemFire writes in place of the class name. The same id
        // must be registered on both the writing and the reading side, and no other registered
        // class may use it.
        Instantiator.register(
                new Instantiator(
                        RDSIndexTrancheKey.class
                        ,
                        1122
                ) {
                    public DataSerializable newInstance() {
                        // The instance starts empty; GemFire then fills it through fromData.
                        return (new RDSIndexTrancheKey());
                    } // end of newInstance()
                }
                , false);
    } // end of static initializer


    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {

        // read fields inherited from the super class
        super.fromData(in);

        // create a try-finally block to ensure the composite key is updated
        // with all possible combinations of null parameters.
        try {

            //------------------------------------------------------------------------
            int l_len = 0;   // generic length field needed in some versions

            //------------------------------------------------------------------------
            // version 1 fields
            l_len = DataSerializerHelper.readInt(in);
            // A zero length means the writer sent no version 1 block. Returning here leaves all of
            // this class's fields at their defaults, and the finally block still sets the key,
            // giving "null^null^null".
            if (l_len == 0) {
                return;
            }   // everything is NULL starting at this version
            v1_0fromData(in);

            //------------------------------------------------------------------------
            // version 2 fields
            l_len = DataSerializerHelper.readInt(in);
            // Data from a writer without the cross-version block keeps the version 1 fields but
            // never reads the superclass cross-version fields.
            if (l_len == 0) {
                return;
            }   // all fields are null at this version
            v2_0fromData(in);

            // This must run after every block this class knows about, so that blocks from newer
            // writers are consumed and the stream stays aligned for whatever is read next.
            DataSerializerHelper.skipFutureVersion(in);

        } finally {
            // Running the rebuild in finally covers the early returns as well as an exception
            // part-way through a block, so the cached key always matches whatever fields were set.
            updateCompositeKey();
        }
    }

    //------------------------------------------------------------------------------
    // do the readFields for all of the portions that correspond to version 1
    //------------------------------------------------------------------------------
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {

        // The read order must match v1_0toData exactly: three identifier strings, two doubles,
        // then three strings. Each identifier setter also rebuilds the key, so the key is briefly
        // partial until the third one runs.
        setBasketName(DataSerializerHelper.readString(in));
        setBasketOwner(DataSerializerHelper.readString(in));
        setIndexAnnexVersion(DataSerializerHelper.readString(in));
        setOrigAttachmentPoint(DataSerializer.readPrimitiveDouble(in));
        setOrigDetachmentPoint(DataSerializer.readPrimitiveDouble(in));
        setEnteredDate(DataSerializerHelper.readString(in));
        setEnteredUser(DataSerializerHelper.readString(in));
        setStatus(DataSerializerHelper.readString(in));

    }

    /**
     * The version 2 block holds only the fields common to all classes, which the superclass reads.
     */
    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {

        // read fields common to all classes
        baseCrossVersionFromData(in);

    }


    @Override
    public void toData(DataOutput out) throws IOException {

        // Superclass fields go first because fromData calls super.fromData before reading any
        // block.
        super.toData(out);

        // Core (1.0) fields grouped in a nested serialization stream
        BulkDataOutputStream l_bulkOut = null;
        // Each version's fields go into their own nested stream, matching the length-prefixed
        // blocks that fromData reads one by one.
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(l_bulkOut);
        l_bulkOut.close();

        // Cross-version (2.0) fields grouped in a nested serialization stream
        l_bulkOut = DataSerializerHelper.getBulkOutput(out);
        v2_0toData(l_bulkOut);
        l_bulkOut.close();

        // The end flag follows the last block.
        DataSerializerHelper.writeEndFlag(out);

    }

    //------------------------------------------------------------------------------
    // do the writeTo for all of the portions that correspond to version 1
    //------------------------------------------------------------------------------
    private void v1_0toData(DataOutput out) throws IOException {

        // Reordering or inserting writes here would misalign v1_0fromData, which reads the same
        // eight values in this order.
        DataSerializerHelper.writeString(basketName, out);
        DataSerializerHelper.writeString(basketOwner, out);
        DataSerializerHelper.writeString(indexAnnexVersion, out);
        DataSerializer.writePrimitiveDouble(origAttachmentPoint, out);
        DataSerializer.writePrimitiveDouble(origDetachmentPoint, out);
        DataSerializerHelper.writeString(enteredDate, out);
        DataSerializerHelper.writeString(enteredUser, out);
        DataSerializerHelper.writeString(status, out);

    }

    /**
     * This mirrors v2_0fromData and writes only the cross-version fields that the superclass
     * defines.
     */
    private void v2_0toData(DataOutput out) throws IOException {

        // write fields common to all classes
        baseCrossVersionToData(out);

    }

}
