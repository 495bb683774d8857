/*
 * Identifies one asset pricing group record as a time-series cache key: the base class carries
 * times, versions and publishing fields, and this class adds the five group strings that the value
 * class's getCacheKey copies in. Like the value class, it is registered with GemFire and writes
 * the base part, then a v1 block of the five strings, then a v2 block of base cross-version data,
 * in the order fromData reads them back. It holds no XML bytes or schema version, and its fields
 * start as null rather than NULL_STRING.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSMARSAssetPricingGroupKey extends AbstractRDSTimeSeriesKey {


    private static final long serialVersionUID = 1L;	

    static {
        // Registers the key under GemFire id 1119, distinct from the value class's 98, so
        // deserialisation creates an empty key before fromData fills it.
        Instantiator.register(new Instantiator(RDSMARSAssetPricingGroupKey.class, 1119) {
            public DataSerializable newInstance() { return new RDSMARSAssetPricingGroupKey(); }
        },false); 
    }
      
    /**
     * Constructor
     */
    public RDSMARSAssetPricingGroupKey() {
    }

    /**
     * These fields start as null, not NULL_STRING; getIdentifier and objectAsString then print a
     * field that was never set as the text null.
     */
    private String    groupIdentifier;
    private String    groupType;
    private String    groupName;
    private String    enteredDate;
    private String    enteredUser;

    public void setGroupIdentifier(String groupIdentifier) {
        this.groupIdentifier = groupIdentifier;
    }

    public String getGroupIdentifier() {
        return groupIdentifier;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getGroupType() {
        return groupType;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

    public String getEnteredDate() {
        return enteredDate;
    }

    public void setEnteredUser(String enteredUser) {
        this.enteredUser = enteredUser;
    }

    public String getEnteredUser() {
        return enteredUser;
    }

    /**
     * return display string for key
     */
    @Override
    public String getIdentifier() {
        // A null groupIdentifier yields the text "null" rather than null.
        return groupIdentifier + "";
    }

    /**
     * Does nothing; no length limits are checked on the key.
     */
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {

        // Same dump layout as the value class's objectAsString, without the XML and schema-version
        // lines; times of zero or less print as null followed by the raw number.
        StringBuilder buf = new StringBuilder();

        // RDSI is in here all the time
        buf.append( "RDSI" ).append(": [").append( getRDSI() ).append("]\n");

        buf.append( "identifier: [").append( getIdentifier() ).append("]\n");

        // handle asOfD specially
        buf.append( "asOfD" ).append(": [")
            .append( getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                .append(" (").append( getAsOfD() ).append(")")
                .append("]\n");

        // handle validD specially
        buf.append( "validD" ).append(": [")
            .append( getValidD() > 0 ? new Date(getValidD()) : "null")
                .append(" (").append( getValidD() ).append(")")
                .append("]\n");

        // directly dump fields we want to see
        buf.append("modelMajorVersion").append(": [").append( getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append( getModelMinorVersion()).append("]\n");
        buf.append("pubUserID").append(": [").append( pubUserID == NULL_STRING ? "null" : pubUserID ).append("]\n");
        buf.append( "iPAddress").append(": [").append( iPAddress == NULL_STRING ? "null" : iPAddress ).append("]\n");
        buf.append( "srcSys").append(": [").append( srcSys == NULL_STRING ? "null" : srcSys ).append("]\n");

        

        

        // No newline follows the "*", so it prefixes the groupIdentifier line.
        buf.append( "*");

        // *END BASE TABLES*
        buf.append("groupIdentifier").append(": [").append( groupIdentifier == NULL_STRING ? "null" : groupIdentifier ).append("]\n");
        buf.append("groupType").append(": [").append( groupType == NULL_STRING ? "null" : groupType ).append("]\n");
        buf.append("groupName").append(": [").append( groupName == NULL_STRING ? "null" : groupName ).append("]\n");
        buf.append("enteredDate").append(": [").append( enteredDate == NULL_STRING ? "null" : enteredDate ).append("]\n");
        buf.append("enteredUser").append(": [").append( enteredUser == NULL_STRING ? "null" : enteredUser ).append("]\n");

        return buf.toString();
    }

   /*
    * Handles the reading of multiple versions of data.
    * Do not call this method directly!
    */
    @Override
    public void fromData( DataInput input )
        throws IOException, ClassNotFoundException
    {
        // The base part is read first, then an int before each version block; a zero stops reading
        // and leaves the remaining fields unset.
        super.fromData(input);
        int size = 0;
        try {
            size = DataSerializerHelper.readInt(input);
            if( size == 0)
                return;
            v1_0fromData(input);
            size = DataSerializerHelper.readInt(input);
            if( size == 0)
                return;
            v2_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        } catch (Throwable t) {
        	throw t;	
        }
    }
    
   /*
    * Reads Version 1.0 data
    * Do not call this method directly!
    */
    private void v1_0fromData( DataInput input )
        throws IOException, ClassNotFoundException
    {
        // The order must match v1_0toData field for field.
        setGroupIdentifier(DataSerializerHelper.readString(input));
        setGroupType(DataSerializerHelper.readString(input));
        setGroupName(DataSerializerHelper.readString(input));
        setEnteredDate(DataSerializerHelper.readString(input));
        setEnteredUser(DataSerializerHelper.readString(input));
    }

    private void v2_0fromData( DataInput input )
        throws IOException, ClassNotFoundException
    {
        baseCrossVersionFromData(input);
    }
    
   /*
    * Handles the writing of multiple versions of data.
    * Do not call this method directly!
    */
	@Override
	public void toData( DataOutput output ) throws IOException {
        // Writes the base part, then the v1 and v2 blocks, each through its own bulk output closed
        // before the next opens, then the end flag; this is the order fromData expects.
        super.toData(output);
		DataOutput out;
		BulkDataOutputStream bulkOut = null;
		out = bulkOut = DataSerializerHelper.getBulkOutput(output);
    	v1_0toData(out);
    	bulkOut.close();
    	out = bulkOut = DataSerializerHelper.getBulkOutput(output);
    	v2_0toData(out);
    	bulkOut.close();
        DataSerializerHelper.writeEndFlag(output);
    	
	}

   /*
    * Writes Version 1.0 data
    * Do not call this method directly!
    */
    private void v1_0toData( DataOutput output )
        throws IOException
    {
        DataSerializerHelper.writeString(groupIdentifier,output);
        DataSerializerHelper.writeString(groupType,output);
        DataSerializerHelper.writeString(groupName,output);
        DataSerializerHelper.writeString(enteredDate,output);
        DataSerializerHelper.writeString(enteredUser,output);
    }

    private void v2_0toData( DataOutput output )
        throws IOException
    {
    	// The v2 block holds only the base class's cross-version data.
    	baseCrossVersionToData(output);
    }
}
