/*
 * Holds one asset pricing group record as a time-series model value: five group strings, raw XML
 * bytes and a schema-version string, on top of the base class's times, versions and publishing
 * fields. GemFire moves it through toData and fromData, which handle the base part first and then
 * one block per model version in a fixed order. The static block registers the class so that
 * deserialisation can build an empty instance before fromData fills it. getCacheKey copies the
 * identifying fields into a separate key object, and fitAllStringLengths rejects over-long
 * strings.
 */
package com.renvetro.rds.model.market;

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

public class RDSMARSAssetPricingGroupImpl extends AbstractRDSTimeSeriesModelValue 
    implements RDSMARSAssetPricingGroup {

    private static final Logger logger = Logger.getLogger(RDSMARSAssetPricingGroupImpl.class);
                
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    private static final long serialVersionUID = 1L;	

    /**
     * Sets the inherited version fields to 2 and 0, the same values as MODEL_MAJOR_VERSION and
     * MODEL_MINOR_VERSION; getCacheKey copies these fields onto the key, so changing one pair and
     * not the other makes the key's versions differ from the constants.
     */
    public RDSMARSAssetPricingGroupImpl() {
    	this.modelMajorVersion = 2;
		this.modelMinorVersion = 0;
    }
    @Override
    public String getIdentifier() {
        // Concatenating with an empty string turns a null groupIdentifier into the text "null"
        // rather than returning null.
        return groupIdentifier + "";
    }
    
    @Override
    public boolean isValid() {
    	// A record is invalid when either time is negative; a time of zero passes this test.
    	if (getAsOfD() < 0 || getValidD() < 0)
            return false;
        // Compared by reference, so this fails only while the field holds the very NULL_STRING
        // object it was initialised with or was set to.
        if (groupIdentifier == NULL_STRING) return false;	
        return true;
    }

    /**
     * Every string field starts as NULL_STRING, which isValid and objectAsString test by
     * reference; xMLData starts as null instead.
     */
    private String    groupIdentifier = NULL_STRING;
    private String    groupType = NULL_STRING;
    private String    groupName = NULL_STRING;
    private String    enteredDate = NULL_STRING;
    private String    enteredUser = NULL_STRING;
    private byte[]    xMLData;
    private String    xSDSchemaVersion = NULL_STRING;

    static {
    	// Registers this class with GemFire under id 98, so deserialisation creates an instance
    	// through the no-argument constructor and then calls fromData; the id has to stay fixed
    	// and unique among registered classes.
    	Instantiator.register(new Instantiator(RDSMARSAssetPricingGroupImpl.class, 98) {
    		 public DataSerializable newInstance() { return new RDSMARSAssetPricingGroupImpl(); }
    	}, false); 
    }
    
   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public String getGroupIdentifier() {
        return groupIdentifier;
    }

   /*
    * Setter for groupIdentifier
    */
    public void setGroupIdentifier(String groupIdentifier) {
        this.groupIdentifier = groupIdentifier;
    }

   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public String getGroupType() {
        return groupType;
    }

   /*
    * Setter for groupType
    */
    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public String getGroupName() {
        return groupName;
    }

   /*
    * Setter for groupName
    */
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public String getEnteredDate() {
        return enteredDate;
    }

   /*
    * Setter for enteredDate
    */
    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }

   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public String getEnteredUser() {
        return enteredUser;
    }

   /*
    * Setter for enteredUser
    */
    public void setEnteredUser(String enteredUser) {
        this.enteredUser = enteredUser;
    }

   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public byte[] getXMLData() {
        return xMLData;
    }

   /*
    * Setter for xMLData
    */
    public void setXMLData(byte[] xMLData) {
        this.xMLData = xMLData;
    }

   /*
    * (non-Javadoc)
    * @see com.renvetro.rds.model.market.RDSMARSAssetPricingGroup
    */
    public String getXSDSchemaVersion() {
        return xSDSchemaVersion;
    }

   /*
    * Setter for xSDSchemaVersion
    */
    public void setXSDSchemaVersion(String xSDSchemaVersion) {
        this.xSDSchemaVersion = xSDSchemaVersion;
    }

    /**
     * Throws IllegalStateException at the first field longer than its limit: groupIdentifier 20,
     * groupType 10, groupName 30, enteredDate 30, enteredUser 10, xSDSchemaVersion 25 characters.
     * Null fields are skipped and xMLData is not checked. For example, an 11-character groupType
     * throws, while a 10-character one passes.
     */
    public void fitAllStringLengths() {
        if (groupIdentifier != null && groupIdentifier.length() > 20) {
        	throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".groupIdentifier");
        }
        	
        if (groupType != null && groupType.length() > 10) {
        	throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".groupType");
        }
        	
        if (groupName != null && groupName.length() > 30) {
        	throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".groupName");
        }
        	
        if (enteredDate != null && enteredDate.length() > 30) {
        	throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".enteredDate");
        }
        	
        if (enteredUser != null && enteredUser.length() > 10) {
        	throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".enteredUser");
        }
        	
        if (xSDSchemaVersion != null && xSDSchemaVersion.length() > 25) {
        	throw new IllegalStateException("length is too long message for " + this.getClass().getName() + ".xSDSchemaVersion");
        }
        	
    }

    /**
     * Object as string - dumps the base and model fields
     */
    public String objectAsString( )
    {
        // Builds a multi-line dump with one "name: [value]" line per field: base fields first,
        // then this class's own fields after a "*" marker.
        StringBuilder buf = new StringBuilder();

        // RDSI is in here all the time
        buf.append( "RDSI" ).append(": [").append( getRDSI() ).append("]\n");

        // In the time lines that follow, a positive value prints as a Date; zero or a negative
        // value prints as null followed by the raw number, so an asOfD of 0 gives "asOfD: [null
        // (0)]".
        buf.append( "identifier" ).append(": [").append( getIdentifier() ).append("]\n");

        // handle asOfD specially
        buf.append( "asOfD" ).append(": [")
        		
            .append( getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
            .append(" (").append( getAsOfD() ).append(")")
            .append("]\n");

        // handle validD specially
        buf.append( "validD" ).append(": [")

            .append( getValidD() > 0 ?  new Date(getValidD()) : "null")
                .append(" (").append( getValidD() ).append(")")
                .append("]\n");

        // directly dump fields we want to see
        buf.append("modelMajorVersion").append(": [").append( getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append( getModelMinorVersion()).append("]\n");
        // The publishing fields come from the base class and print as null only when they hold the
        // NULL_STRING instance, compared by reference.
        buf.append("pubUserID").append(": [").append( pubUserID == NULL_STRING ? "null" : pubUserID ).append("]\n");
        buf.append( "iPAddress").append(": [").append( iPAddress == NULL_STRING ? "null" : iPAddress ).append("]\n");
        buf.append( "srcSys").append(": [").append( srcSys == NULL_STRING ? "null" : srcSys ).append("]\n");


        // No newline follows the "*", so it prefixes the next line as "*groupIdentifier: [...]".
        buf.append( "*");

        // *END BASE TABLES*
        buf.append("groupIdentifier").append(": [").append( groupIdentifier == NULL_STRING ? "null" : groupIdentifier ).append("]\n");
        buf.append("groupType").append(": [").append( groupType == NULL_STRING ? "null" : groupType ).append("]\n");
        buf.append("groupName").append(": [").append( groupName == NULL_STRING ? "null" : groupName ).append("]\n");
        buf.append("enteredDate").append(": [").append( enteredDate == NULL_STRING ? "null" : enteredDate ).append("]\n");
        buf.append("enteredUser").append(": [").append( enteredUser == NULL_STRING ? "null" : enteredUser ).append("]\n");
        // The XML bytes are printed through DataSerializerHelper.parseByteArray, not as an array
        // reference; a null array prints as null.
        buf.append("xMLData").append(": [").append( xMLData == null ? "null" : DataSerializerHelper.parseByteArray(xMLData)).append("]\n");
        buf.append("xSDSchemaVersion").append(": [").append( xSDSchemaVersion == NULL_STRING ? "null" : xSDSchemaVersion ).append("]\n");
        // *END OPTIONAL TABLES*

        return buf.toString();
    }

    /**
     * Builds a new key from the base times, versions, batch job id and publishing fields, plus the
     * five group strings. xMLData and xSDSchemaVersion are not copied, so two records that differ
     * only in those give keys with identical field values.
     */
    public RDSModel getCacheKey() {

        RDSMARSAssetPricingGroupKey rDSMARSAssetPricingGroupKey = new RDSMARSAssetPricingGroupKey();
		rDSMARSAssetPricingGroupKey.setRDSI(getRDSI());
		rDSMARSAssetPricingGroupKey.setAsOfD(getAsOfD());
		rDSMARSAssetPricingGroupKey.setValidD(getValidD());
		rDSMARSAssetPricingGroupKey.setModelMajorVersion(this.modelMajorVersion);
		rDSMARSAssetPricingGroupKey.setModelMinorVersion(this.modelMinorVersion);
		rDSMARSAssetPricingGroupKey.setBatchJobId(getBatchJobId());
        rDSMARSAssetPricingGroupKey.setPubUserID(this.pubUserID);
        rDSMARSAssetPricingGroupKey.setIPAddress(this.iPAddress);
        rDSMARSAssetPricingGroupKey.setSrcSys(this.srcSys);
        rDSMARSAssetPricingGroupKey.setGroupIdentifier(this.groupIdentifier);
        rDSMARSAssetPricingGroupKey.setGroupType(this.groupType);
        rDSMARSAssetPricingGroupKey.setGroupName(this.groupName);
        rDSMARSAssetPricingGroupKey.setEnteredDate(this.enteredDate);
        rDSMARSAssetPricingGroupKey.setEnteredUser(this.enteredUser);
        return rDSMARSAssetPricingGroupKey;
    }

   /*
    * Handles the reading of multiple versions of data.
    * Do not call this method directly!
    */
    @Override
    public void fromData( DataInput input )
        throws IOException, ClassNotFoundException
    {
    	// The base class part is read first, matching the order in which toData writes it.
    	super.fromData(input);
        int size = 0;
        try {
            // An int comes before each version block; a zero stops reading, and fields not yet
            // read keep their constructor defaults. For example, a nonzero first int with a zero
            // second int fills the group fields but skips baseCrossVersionFromData.
            size = DataSerializerHelper.readInt(input);
            if( size == 0)
                return;
            v1_0fromData(input);
            size = DataSerializerHelper.readInt(input);
            if( size == 0)
                return;
            v2_0fromData(input);
            // Reached only when both known blocks were present.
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
        // Reads the fields in exactly the order v1_0toData writes them; reordering one side alone
        // misaligns every later field.
        setGroupIdentifier(DataSerializerHelper.readString(input));
        setGroupType(DataSerializerHelper.readString(input));
        setGroupName(DataSerializerHelper.readString(input));
        setEnteredDate(DataSerializerHelper.readString(input));
        setEnteredUser(DataSerializerHelper.readString(input));
        setXMLData(DataSerializer.readByteArray(input));
        setXSDSchemaVersion(DataSerializerHelper.readString(input));
    }

    private void v2_0fromData( DataInput input )
        throws IOException, ClassNotFoundException
    {
        // Version 2.0 adds no fields of this class; its block carries only the base class's
        // cross-version data.
        baseCrossVersionFromData(input);
    }
    
   /*
    * Handles the writing of multiple versions of data.
    * Do not call this method directly!
    */
	@Override
	public void toData( DataOutput output ) throws IOException {
        // Writes the base part, then each version block through its own bulk output from
        // DataSerializerHelper, closing each before the next opens, then the end flag; fromData
        // depends on this order.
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
    *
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
        // xMLData is the only non-string field and goes through GemFire's DataSerializer directly;
        // fromData reads it with readByteArray at the same position.
        DataSerializer.writeByteArray(xMLData,output);
        DataSerializerHelper.writeString(xSDSchemaVersion,output);
    }

    private void v2_0toData( DataOutput output )
        throws IOException
    {
    	baseCrossVersionToData(output);
    }
    
    
    /**
     * Java serialization restores fields by the default mechanism only; toData and fromData play
     * no part here.
     */
    private void readObject( ObjectInputStream in ) 
        throws IOException, ClassNotFoundException {
    	in.defaultReadObject();
    }
    
    /**
     * @return int vector - number of first level, second level and others..
     */
    public int[] getEntityCount()
    {
        // Returns a one-element array, counting this record as a single first-level entity.
        return new int[] { 1 };
    }
}
