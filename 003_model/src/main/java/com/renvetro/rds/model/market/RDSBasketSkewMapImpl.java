/*
 * Holds one basket skew map record as a time-series value and derives a caret-joined identifier
 * from basket name, basket owner and index annex version. Setters for those three fields rebuild
 * the identifier, except while fromData has rebuilding switched off; fromData then rebuilds it
 * once at the end. toData writes two framed blocks: this type's attributes first, then the base
 * cross-version data. fromData reads them back in that order and stops early when a block length
 * reads zero. getCacheKey copies the identity and most attributes into an RDSBasketSkewMapKey for
 * cache lookup.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSModel;

/**
 * Generated Implementation for model <b>RDSBasketSkewMap</b>.
 * <p>It is time-series model.
 * <p>Identifier: compositeKey
 * <p><b>Attributes: </b><p><ul>
 * <li>actionC - actionC, max string length 4.<p>* <li>basketName - basketName, max string length 400.<p><p>* <li>basketOwner - basketOwner, max string length 10.<p><p>* <li>indexAnnexVersion - indexAnnexVersion, max string length 10.<p><p>* <li>closeDate - closeDate.<p>* <li>enteredDate - enteredDate, max string length 30.<p><p>* <li>enteredUser - enteredUser, max string length 10.<p><p>* <li>xMLData - xMLData.<p>* <li>xSDSchemaVersion - xSDSchemaVersion, max string length 25.<p><p>* </ul></p>
 */
public class RDSBasketSkewMapImpl 
       extends com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue 
       implements RDSBasketSkewMap
{
    private static final long serialVersionUID = 1L;
    /**
     * The constructor copies these into the inherited version fields, and getCacheKey passes those
     * fields on to the key it builds.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    
    private static final org.apache.log4j.Logger logger =
      org.apache.log4j.Logger.getLogger(RDSBasketSkewMapImpl.class);
   
    /** Registers instantiator for model. **/
    static
    {
        // Registering an Instantiator lets GemFire create an empty instance from the numeric id on
        // the wire and then call fromData on it; the id must stay unique among registered classes.
        com.gemstone.gemfire.Instantiator.register(
          new com.gemstone.gemfire.Instantiator(
          RDSBasketSkewMapImpl.class, 94)
        {
          public com.gemstone.gemfire.DataSerializable newInstance()
          {
            return (com.gemstone.gemfire.DataSerializable) new RDSBasketSkewMapImpl();
          }
        }, false);
    }
    
    /** Constructor. **/
    public RDSBasketSkewMapImpl()
    {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }
    
    /**
     * Transient, so Java serialization never carries it; updateCompositeKey rebuilds it from the
     * three identity fields, and it stays null on a new instance until one of those setters or a
     * deserialize has run.
     */
    private transient String compositeKey;
    
    public String getIdentifier() { return compositeKey; }
    
    /**
     * Returns false when either time-series date is negative, for example an asOfD of -1, or when
     * any identity field still holds the NULL_STRING default; the comparison is by reference, so
     * only that shared instance counts as unset, and the other attributes are not checked.
     */
    public boolean isValid()
    {
        if (!(getAsOfD() >= 0 && getValidD() >= 0))
            return false;
        
        if (basketName == NULL_STRING || basketOwner == NULL_STRING || indexAnnexVersion == NULL_STRING)
            return false;
        
        return true;
    }
    
    /**
     * The initializer runs for new instances, but Java deserialization leaves a transient boolean
     * false, which is why readObject sets it back to true.
     */
    private transient boolean updateCompositeKeyFlag = true;
    private void updateCompositeKey() {
        if (updateCompositeKeyFlag) {
            // For basketName B1, basketOwner OWN and indexAnnexVersion V2 the key is B1^OWN^V2; a
            // null part is concatenated as the text null.
            compositeKey = "" + basketName + "^"+ basketOwner + "^"+ indexAnnexVersion;
        }
    }
    
    /**
     * isValid and objectAsString treat the shared NULL_STRING default as unset; closeDate uses
     * Integer.MIN_VALUE as its unset marker, and xMLData starts as null.
     */
    private String actionC = NULL_STRING;
    private String basketName = NULL_STRING;
    private String basketOwner = NULL_STRING;
    private String indexAnnexVersion = NULL_STRING;
    private int closeDate = Integer.MIN_VALUE;
    private String enteredDate = NULL_STRING;
    private String enteredUser = NULL_STRING;
    private byte[] xMLData;
    private String xSDSchemaVersion = NULL_STRING;
    
    
    public String getActionC() {
        return actionC;
    }
    public void setActionC(String actionC) {
        this.actionC = actionC;
    }
    
    public String getBasketName() {
        return basketName;
    }
    public void setBasketName(String basketName) {
        this.basketName = basketName;
        // Each of the three identity setters rebuilds the composite key at once, so outside
        // fromData getIdentifier reflects the new value immediately.
        updateCompositeKey();
    }
    
    public String getBasketOwner() {
        return basketOwner;
    }
    public void setBasketOwner(String basketOwner) {
        this.basketOwner = basketOwner;
        updateCompositeKey();
    }
    
    public String getIndexAnnexVersion() {
        return indexAnnexVersion;
    }
    public void setIndexAnnexVersion(String indexAnnexVersion) {
        this.indexAnnexVersion = indexAnnexVersion;
        updateCompositeKey();
    }
    
    public int getCloseDate() {
        return closeDate;
    }
    public void setCloseDate(int closeDate) {
        this.closeDate = closeDate;
    }
    
    public String getEnteredDate() {
        return enteredDate;
    }
    public void setEnteredDate(String enteredDate) {
        this.enteredDate = enteredDate;
    }
    
    public String getEnteredUser() {
        return enteredUser;
    }
    public void setEnteredUser(String enteredUser) {
        this.enteredUser = enteredUser;
    }
    
    public byte[] getXMLData() {
        return xMLData;
    }
    public void setXMLData(byte[] xMLData) {
        // The array reference is stored as passed, so later changes the caller makes to that array
        // show in this object.
        this.xMLData = xMLData;
    }
    
    public String getXSDSchemaVersion() {
        return xSDSchemaVersion;
    }
    public void setXSDSchemaVersion(String xSDSchemaVersion) {
        this.xSDSchemaVersion = xSDSchemaVersion;
    }
    
    /**
     * Does not trim anything: it checks each string attribute against its maximum length in
     * declaration order and throws IllegalStateException naming the first one that is too long,
     * such as a five-character actionC; null fields pass, and closeDate and xMLData are not
     * checked.
     */
    public void fitAllStringLengths()
    {
        if (actionC != null && actionC.length() > 4)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".actionC");
        if (basketName != null && basketName.length() > 400)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".basketName");
        if (basketOwner != null && basketOwner.length() > 10)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".basketOwner");
        if (indexAnnexVersion != null && indexAnnexVersion.length() > 10)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".indexAnnexVersion");
        if (enteredDate != null && enteredDate.length() > 30)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".enteredDate");
        if (enteredUser != null && enteredUser.length() > 10)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".enteredUser");
        if (xSDSchemaVersion != null && xSDSchemaVersion.length() > 25)
            throw new IllegalStateException("length is too long message for " + 
                                            this.getClass().getName() + ".xSDSchemaVersion");
    }
    
    /**
     * Builds a multi-line dump with one name: [value] line per field; a date above zero is shown
     * as a java.util.Date built from epoch milliseconds, followed by the raw number, and unset
     * markers print as null.
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? 
                                                  new java.util.Date(getAsOfD()) : "null").
          append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? 
                                                  new java.util.Date(getValidD()) : "null").
          append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).
          append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).
          append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? 
                                                      "null" : pubUserID).
          append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? 
                                                      "null" : iPAddress).
          append("]\n");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? 
                                                       "null" : srcSys).
          append("]\n");
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? 
                                                         "null" : actionC).
          append("]\n");
        // The star marks the three fields that make up the composite key.
        buf.append("*");
        buf.append("basketName").append(": [").append(basketName == NULL_STRING ? 
                                                            "null" : basketName).
          append("]\n");
        buf.append("*");
        buf.append("basketOwner").append(": [").append(basketOwner == NULL_STRING ? 
                                                             "null" : basketOwner).
          append("]\n");
        buf.append("*");
        buf.append("indexAnnexVersion").append(": [").append(indexAnnexVersion == NULL_STRING ? 
                                                                   "null" : indexAnnexVersion).
          append("]\n");
        // Integer.MIN_VALUE is the unset marker for closeDate, so it prints null rather than the
        // number.
        buf.append("closeDate").append(": [").append(closeDate == Integer.MIN_VALUE ? 
                                                           "null" : closeDate).
          append("]\n");
        buf.append("enteredDate").append(": [").append(enteredDate == NULL_STRING ? 
                                                             "null" : enteredDate).
          append("]\n");
        buf.append("enteredUser").append(": [").append(enteredUser == NULL_STRING ? 
                                                             "null" : enteredUser).
          append("]\n");
        // The byte array is rendered through DataSerializerHelper.parseByteArray, not through the
        // default array text.
        buf.append("xMLData").append(": [").append(xMLData == null ? 
                                                             "null" : com.renvetro.rds.model.DataSerializerHelper.parseByteArray(xMLData)).
          append("]\n");
        buf.append("xSDSchemaVersion").append(": [").append(xSDSchemaVersion == NULL_STRING ? 
                                                                  "null" : xSDSchemaVersion).
          append("]\n");
        return buf.toString();
    }
    
    /**
     * The key carries the time-series dates, the version, the batch id, the publishing metadata
     * and seven attributes; enteredUser and xMLData are left out, so two values that differ only
     * in those two fields produce keys with equal fields.
     */
    public RDSModel getCacheKey()
    {
        RDSBasketSkewMapKey key = new RDSBasketSkewMapKey();
        
        key.setRDSI(getRDSI());
        key.setAsOfD(getAsOfD());
        key.setValidD(getValidD());
        key.setModelMajorVersion(modelMajorVersion);
        key.setModelMinorVersion(modelMinorVersion);
        key.setBatchJobId(getBatchJobId());
        key.setPubUserID(pubUserID);
        key.setIPAddress(iPAddress);
        key.setSrcSys(srcSys);
        key.setBasketName(basketName);
        key.setBasketOwner(basketOwner);
        key.setIndexAnnexVersion(indexAnnexVersion);
        key.setActionC(actionC);
        key.setCloseDate(closeDate);
        key.setEnteredDate(enteredDate);
        key.setXSDSchemaVersion(xSDSchemaVersion);
        
        return key;
    }
    
    public void fromData(java.io.DataInput input) throws java.io.IOException, 
        java.lang.ClassNotFoundException 
    {
        super.fromData(input);

        int length = 0;
        
        try {
            // Turning rebuilding off stops each identity setter in v1_0fromData from recomputing
            // the key; the finally block turns it back on and rebuilds once, even after an early
            // return or an exception.
            updateCompositeKeyFlag = false;
            
            // A zero length means the stream holds no block for this version, so reading stops and
            // the remaining fields keep their defaults; the finally block still rebuilds the key.
            length = com.renvetro.rds.model.DataSerializerHelper.readInt(input);
            if(length == 0)
                return;
            else
                v1_0fromData(input);
            
            length = com.renvetro.rds.model.DataSerializerHelper.readInt(input);
            if(length == 0)
                return;
            else
                v2_0fromData(input);
            
            // Data that a later model version wrote after the two known blocks is skipped here.
            com.renvetro.rds.model.DataSerializerHelper.skipFutureVersion(input);
        } finally {
            updateCompositeKeyFlag = true;
            updateCompositeKey();    
        }
    }
    
    /**
     * Reads fields in exactly the order v1_0toData writes them; changing the order on one side
     * without the other shifts every later value.
     */
    private void v1_0fromData(java.io.DataInput input) 
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        setActionC(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setBasketName(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setBasketOwner(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setIndexAnnexVersion(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setCloseDate(com.gemstone.gemfire.DataSerializer.readPrimitiveInt(input));
        setEnteredDate(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setEnteredUser(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setXMLData(com.gemstone.gemfire.DataSerializer.readByteArray(input));
        setXSDSchemaVersion(com.renvetro.rds.model.DataSerializerHelper.readString(input));
    }
    
    private void v2_0fromData(java.io.DataInput input) 
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        baseCrossVersionFromData(input);
    }
    
    /**
     * Writes the base data, then two blocks, each through a bulk stream from DataSerializerHelper
     * that is closed before the next one opens, then an end flag; fromData reads an int before
     * each block and treats zero as an absent block.
     */
    public void toData(java.io.DataOutput output) throws java.io.IOException 
    {
        super.toData(output);

        com.renvetro.rds.model.BulkDataOutputStream bulkOut = null;
        
        //First bulk data block
        bulkOut = com.renvetro.rds.model.DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOut);
        bulkOut.close();
        
        //Second bulk data block
        bulkOut = com.renvetro.rds.model.DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOut);
        bulkOut.close();

        com.renvetro.rds.model.DataSerializerHelper.writeEndFlag(output);
    }
    
    private void v1_0toData(java.io.DataOutput output) throws java.io.IOException 
    {
        com.renvetro.rds.model.DataSerializerHelper.writeString(actionC, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(basketName, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(basketOwner, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(indexAnnexVersion, output);
        com.gemstone.gemfire.DataSerializer.writePrimitiveInt(closeDate, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(enteredDate, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(enteredUser, output);
        com.gemstone.gemfire.DataSerializer.writeByteArray(xMLData, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(xSDSchemaVersion, output);
    }
    
    private void v2_0toData(java.io.DataOutput output) throws java.io.IOException 
    {
        // The second block holds only the base class cross-version data.
        baseCrossVersionToData(output);
    }
    
    /**
     * Java serialization skips both transient fields, so the flag is set back to true before the
     * rebuild; without that step, setters called after deserialization would leave the identifier
     * stale.
     */
    private void readObject(java.io.ObjectInputStream in) 
        throws java.io.IOException, java.lang.ClassNotFoundException 
    {
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }
    
    /** Number of entities held by this model. */
    public int[] getEntityCount()
    {
        // Always reports one entity: a single-element array holding 1.
        return new int[]{ 1 };
    }
}
