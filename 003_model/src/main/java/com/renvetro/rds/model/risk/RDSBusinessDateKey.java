/*
 * Holds the key for a business-date record: current, previous and next business dates kept as
 * strings, plus region, business and product, which together form the identifier. The three
 * identifying setters, readObject and fromData all rebuild a transient composite key, so
 * getIdentifier stays in step however the object was filled. For GemFire, toData writes the
 * base-class data, then a section of the six strings, then a section of base cross-version data,
 * then an end flag. fromData reads these back in the same order and stops early when the int
 * before a section is zero.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * This is the 'key' for business date model.
 */
public class RDSBusinessDateKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    static {
        // Registers type id 3123 with GemFire, so a receiving member can create an empty key
        // through the no-argument constructor and then fill it with fromData; the id must not
        // clash with any other registered Instantiator.
        Instantiator.register(new Instantiator(RDSBusinessDateKey.class, 3123) {
            public DataSerializable newInstance() {
                return new RDSBusinessDateKey();
            }
        }, false);
    }

    public void setCurrentBusinessDate(String currentBusinessDate) {
        this.currentBusinessDate = currentBusinessDate;
    }

    public String getCurrentBusinessDate() {
        return currentBusinessDate;
    }
    public void setPreviousBusinessDate(String previousBusinessDate) {
        this.previousBusinessDate = previousBusinessDate;
    }

    public String getPreviousBusinessDate() {
        return previousBusinessDate;
    }
    public void setNextBusinessDate(String nextBusinessDate) {
        this.nextBusinessDate = nextBusinessDate;
    }

    public String getNextBusinessDate() {
        return nextBusinessDate;
    }
    /**
     * Unlike the date setters, each identifying setter rebuilds the composite key at once, so the
     * identifier never lags behind region, business or product.
     */
    public void setRegion(String region) {
        this.region = region;
        updateCompositeKey();
    }
    public String getRegion() {
        return region;
    }
    public void setBusiness(String business) {
        this.business = business;
        updateCompositeKey();
    }
    public String getBusiness() {
        return business;
    }
    public void setProduct(String product) {
        this.product = product;
        updateCompositeKey();
    }
    public String getProduct() {
        return product;
    }

    private String currentBusinessDate;
    private String previousBusinessDate;
    private String nextBusinessDate;
    private String region;
    private String business;
    private String product;
    /**
     * Transient, so Java serialization does not carry it; on a new instance it stays null until a
     * setter, readObject or fromData builds it.
     */
    private transient String compositeKey;

    // Ensure composite key always setup when attributes are set individually
    private void updateCompositeKey() {
        // Concatenating onto "" turns null parts into the text null: region EU, business Rates and
        // product null give EU^Rates^null.
        compositeKey = "" + region + "^" + business + "^" + product;
    }

    /**
     * The composite key is not in the Java stream, so it is rebuilt once the default fields are
     * restored.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        updateCompositeKey();
    }

    @Override
    public String getIdentifier() {
        return compositeKey;
    }

    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
        // Builds a readable dump with one labelled field per line, in the form name: [value].
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // A time of zero or less prints as null, with the raw milliseconds kept in parentheses: 0
        // gives [null (0)].
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        // The test is identity with the base class's NULL_STRING marker, so only that exact
        // instance prints as null.
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("currentBusinessDate").append(": [").append(currentBusinessDate == NULL_STRING ? "null" : currentBusinessDate).append("]\n");
        buf.append("previousBusinessDate").append(": [").append(previousBusinessDate == NULL_STRING ? "null" : previousBusinessDate).append("]\n");
        buf.append("nextBusinessDate").append(": [").append(nextBusinessDate == NULL_STRING ? "null" : nextBusinessDate).append("]\n");
        //Insert identifying delimiter
        buf.append("*");
        // The lines for the identifying fields (region, business and product) each start with a
        // star, which sets them apart from the plain data lines above.
        buf.append("region").append(": [").append(region == NULL_STRING ? "null" : region).append("]\n");
        //Insert identifying delimiter
        buf.append("*");
        buf.append("business").append(": [").append(business == NULL_STRING ? "null" : business).append("]\n");
        //Insert identifying delimiter
        buf.append("*");
        buf.append("product").append(": [").append(product == NULL_STRING ? "null" : product).append("]\n");
        return buf.toString();
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);
        int length = 0;
        try {
            // Each section is preceded by an int; a zero here ends reading and leaves the
            // remaining fields as they were.
            length = DataSerializerHelper.readInt(input);
            if (length == 0) { return; }
            v1_0fromData(input);

            length = DataSerializerHelper.readInt(input);
            if (length == 0) { return; }
            v2_0fromData(input);
            // Runs only after both known sections are read, so that any further data is passed
            // over before returning.
            DataSerializerHelper.skipFutureVersion(input);
        } finally {
            // Runs on every exit, including the early returns and exceptions, so the composite key
            // always reflects whichever identifying fields were read.
            updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Strings are read by position, so this order must match v1_0toData exactly; going through
        // the setters also refreshes the composite key after each identifying field.
        setCurrentBusinessDate(DataSerializerHelper.readString(input));
        setPreviousBusinessDate(DataSerializerHelper.readString(input));
        setNextBusinessDate(DataSerializerHelper.readString(input));
        //Read Identifying field
        setRegion(DataSerializerHelper.readString(input));
        //Read Identifying field
        setBusiness(DataSerializerHelper.readString(input));
        //Read Identifying field
        setProduct(DataSerializerHelper.readString(input));
    }
    
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(input);
    }
    

    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
        // Each section goes through its own bulk output, closed before the next one opens, so the
        // sections reach the stream in the order fromData expects.
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output); 
    }

    private void v1_0toData(DataOutput output) throws IOException {
        // Keep the same order as v1_0fromData; adding a field here without reading it there would
        // shift every later read.
        DataSerializerHelper.writeString(currentBusinessDate, output);
        DataSerializerHelper.writeString(previousBusinessDate, output);
        DataSerializerHelper.writeString(nextBusinessDate, output);
        //Write Identifying field
        DataSerializerHelper.writeString(region, output);
        //Write Identifying field
        DataSerializerHelper.writeString(business, output);
        //Write Identifying field
        DataSerializerHelper.writeString(product, output);
    }
    
    private void v2_0toData(DataOutput output) throws IOException  {
        baseCrossVersionToData(output);
    }
    
    
}
