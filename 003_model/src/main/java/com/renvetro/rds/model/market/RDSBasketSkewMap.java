package com.renvetro.rds.model.market;

/**
 * Generated Interface for model <b>RDSBasketSkewMap</b>.
 * <p>It is time-series model.
 * <p>Identifier: compositeKey
 * <p><b>Attributes: </b><p><ul>
 * <li><i>actionC</i> - actionC, max string length 4.<p>* <li><i>basketName</i> - basketName, max string length 400.<p><p>* <li><i>basketOwner</i> - basketOwner, max string length 10.<p><p>* <li><i>indexAnnexVersion</i> - indexAnnexVersion, max string length 10.<p><p>* <li><i>closeDate</i> - closeDate.<p>* <li><i>enteredDate</i> - enteredDate, max string length 30.<p><p>* <li><i>enteredUser</i> - enteredUser, max string length 10.<p><p>* <li><i>xMLData</i> - xMLData.<p>* <li><i>xSDSchemaVersion</i> - xSDSchemaVersion, max string length 25.<p><p>* </ul></p>
 */
public interface RDSBasketSkewMap 
       extends com.renvetro.rds.model.RDSTimeSeriesModel
{
    // Attributes
    /** 
     * getter for actionC attribute.
     * Max string length 4.
     *  
     * @return java.lang.String
     */
    java.lang.String getActionC();
    /** 
     * getter for basketName attribute.
     * Max string length 400.
     *  
     * @return java.lang.String
     */
    java.lang.String getBasketName();
    /** 
     * getter for basketOwner attribute.
     * Max string length 10.
     *  
     * @return java.lang.String
     */
    java.lang.String getBasketOwner();
    /** 
     * getter for indexAnnexVersion attribute.
     * Max string length 10.
     *  
     * @return java.lang.String
     */
    java.lang.String getIndexAnnexVersion();
    /** 
     * getter for closeDate attribute.
     *  
     * @return int
     */
    int getCloseDate();
    /** 
     * getter for enteredDate attribute.
     * Max string length 30.
     *  
     * @return java.lang.String
     */
    java.lang.String getEnteredDate();
    /** 
     * getter for enteredUser attribute.
     * Max string length 10.
     *  
     * @return java.lang.String
     */
    java.lang.String getEnteredUser();
    /** 
     * getter for xMLData attribute.
     *  
     * @return byte[]
     */
    byte[] getXMLData();
    /** 
     * getter for xSDSchemaVersion attribute.
     * Max string length 25.
     *  
     * @return java.lang.String
     */
    java.lang.String getXSDSchemaVersion();
}
