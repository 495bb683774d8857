/*
 * Serves as the cache key for a basket skew map record, holding the three identity fields plus
 * actionC, closeDate, enteredDate and the schema version on top of the inherited time-series key
 * data. Each identity setter rebuilds a caret-joined composite identifier, and because that
 * identifier is transient it is also rebuilt after Java or GemFire deserialization. toData and
 * fromData use the same two-block layout as the value class: this key's own fields first, then the
 * base cross-version block. The field order inside the first block differs from the value's, so
 * the two streams are not interchangeable.
 */
package com.renvetro.rds.model.market;

/**
 * Generated Implementation for model <b>RDSBasketSkewMap</b>.
 * Key.
 */
public class RDSBasketSkewMapKey
       extends com.renvetro.rds.model.AbstractRDSTimeSeriesKey 
       
{
    private static final long serialVersionUID = 1L;
    
    /** Registers instantiator for model. **/
    static
    {
        // GemFire uses this id to create an empty key before calling fromData; it is distinct from
        // the id the value class registers.
        com.gemstone.gemfire.Instantiator.register(
          new com.gemstone.gemfire.Instantiator(
          RDSBasketSkewMapKey.class, 1115)
        {
          public com.gemstone.gemfire.DataSerializable newInstance()
          {
            return (com.gemstone.gemfire.DataSerializable) new RDSBasketSkewMapKey();
          }
        }, false);
    }
   
    /**
     * Unlike the value class, these start as null, and closeDate starts as 0 rather than
     * NULL_STRING or Integer.MIN_VALUE; getCacheKey fills them from a value, which passes on its
     * own unset markers.
     */
    private String basketName;
    private String basketOwner;
    private String indexAnnexVersion;
    private String actionC;
    private int closeDate;
    private String enteredDate;
    private String xSDSchemaVersion;
    
    /** Constructor. **/
    public RDSBasketSkewMapKey() 
    {
    }
    
    /**
     * Each identity setter rebuilds compositeKey at once and nothing suppresses this, so fromData
     * rebuilds the key after each of the three setters and again in its finally block.
     */
    public void setBasketName(String value) { basketName = value; updateCompositeKey(); }
    
    public String getBasketName() { return basketName; }
    
    public void setBasketOwner(String value) { basketOwner = value; updateCompositeKey(); }
    
    public String getBasketOwner() { return basketOwner; }
    
    public void setIndexAnnexVersion(String value) { indexAnnexVersion = value; updateCompositeKey(); }
    
    public String getIndexAnnexVersion() { return indexAnnexVersion; }
    
    public void setActionC(String value) { actionC = value; }
    
    public String getActionC() { return actionC; }
    
    public void setCloseDate(int value) { closeDate = value; }
    
    public int getCloseDate() { return closeDate; }
    
    public void setEnteredDate(String value) { enteredDate = value; }
    
    public String getEnteredDate() { return enteredDate; }
    
    public void setXSDSchemaVersion(String value) { xSDSchemaVersion = value; }
    
    public String getXSDSchemaVersion() { return xSDSchemaVersion; }
    
    /**
     * Transient and not set by the constructor, so getIdentifier returns null on a new key until
     * an identity setter runs.
     */
    private transient String compositeKey;
    
    private void updateCompositeKey() {
        // Joins the parts with carets, so B1, OWN and V2 give B1^OWN^V2; this matches the value
        // class format, so a key built by getCacheKey reports the same identifier as its value.
        compositeKey = "" + basketName + "^"+ basketOwner + "^"+ indexAnnexVersion;
    }

    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException {
        // compositeKey is not serialized, so it is rebuilt from the restored fields after the
        // default read.
        in.defaultReadObject();
        updateCompositeKey();
    }
    
    public String getIdentifier() { return compositeKey; };
    
    /**
     * Checks nothing: the key enforces no length limits on its fields.
     */
    public void fitAllStringLengths()
    {
    }
    
    /**
     * Same layout as the value dump, except that actionC comes after the starred identity fields;
     * fields still null on a new key print as null because appending a null String gives that
     * text, but an unset closeDate prints 0.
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
        buf.append("actionC").append(": [").append(actionC == NULL_STRING ? 
                                                         "null" : actionC).
          append("]\n");
        buf.append("closeDate").append(": [").append(closeDate == Integer.MIN_VALUE ? 
                                                           "null" : closeDate).
          append("]\n");
        buf.append("enteredDate").append(": [").append(enteredDate == NULL_STRING ? 
                                                             "null" : enteredDate).
          append("]\n");
        buf.append("xSDSchemaVersion").append(": [").append(xSDSchemaVersion == NULL_STRING ? 
                                                                  "null" : xSDSchemaVersion).
          append("]\n");
        return buf.toString();
    }
    
    public void fromData(java.io.DataInput input) throws java.io.IOException, 
        java.lang.ClassNotFoundException 
    {
        super.fromData(input);
        
        int length = 0;
        
        try {
            // A zero length marks an absent block: reading stops, and the finally block still
            // rebuilds the identifier from whatever was read.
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
            
            // Data that later versions wrote after the two known blocks is skipped here.
            com.renvetro.rds.model.DataSerializerHelper.skipFutureVersion(input);
        } finally {
            updateCompositeKey();
        }
    }
    
    private void v1_0fromData(java.io.DataInput input) 
        throws java.io.IOException, java.lang.ClassNotFoundException 
    {
        // The order must mirror v1_0toData: the identity fields first, then actionC, closeDate,
        // enteredDate and the schema version; enteredUser and xMLData are not part of the key.
        setBasketName(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setBasketOwner(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setIndexAnnexVersion(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setActionC(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setCloseDate(com.gemstone.gemfire.DataSerializer.readPrimitiveInt(input));
        setEnteredDate(com.renvetro.rds.model.DataSerializerHelper.readString(input));
        setXSDSchemaVersion(com.renvetro.rds.model.DataSerializerHelper.readString(input));
    }
    
    private void v2_0fromData(java.io.DataInput input) 
        throws java.io.IOException, java.lang.ClassNotFoundException
    {
        baseCrossVersionFromData(input);
    }
    
    /**
     * Writes the base key data, then this key's block and the base cross-version block, each
     * through its own bulk stream closed before the next opens, and finally the end flag.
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
        com.renvetro.rds.model.DataSerializerHelper.writeString(basketName, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(basketOwner, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(indexAnnexVersion, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(actionC, output);
        com.gemstone.gemfire.DataSerializer.writePrimitiveInt(closeDate, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(enteredDate, output);
        com.renvetro.rds.model.DataSerializerHelper.writeString(xSDSchemaVersion, output);
    }
    
    private void v2_0toData(java.io.DataOutput output) throws java.io.IOException 
    {
        baseCrossVersionToData(output);
    }
}
