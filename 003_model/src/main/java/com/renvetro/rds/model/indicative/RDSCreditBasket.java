package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Read-only view of a credit basket record.
 */
public interface RDSCreditBasket extends RDSTimeSeriesModel
{
   /**
    * getActionC
    * 
    * @return java.lang.String
    */
   public String getActionC ();

   /**
    * getBasketID
    * 
    * @return long
    */
   public long getBasketID ();

   /**
    * getBasketName
    * 
    * @return java.lang.String
    */
   public String getBasketName ();

   /**
    * getBasketOwner
    * 
    * @return java.lang.String
    */
   public String getBasketOwner ();

   /**
    * getBasketVersion
    * 
    * @return int
    */
   public int getBasketVersion ();

   /**
    * getBasketType
    * 
    * @return java.lang.String
    */
   public String getBasketType ();

   /**
    * getBasketCurrency
    * 
    * @return java.lang.String
    */
   public String getBasketCurrency ();

   /**
    * getBasketFactor
    * 
    * @return double
    */
   public double getBasketFactor ();

   /**
    * getIndexAnnexVersion
    * 
    * @return java.lang.String
    */
   public String getIndexAnnexVersion ();

   /**
    * getIndexRed
    * 
    * @return java.lang.String
    */
   public String getIndexRed ();

   /**
    * getEnteredDate
    * 
    * @return java.lang.String
    */
   public String getEnteredDate ();

   /**
    * getEnteredUser
    * 
    * @return java.lang.String
    */
   public String getEnteredUser ();

   /**
    * getStatus
    * 
    * @return java.lang.String
    */
   public String getStatus ();

   /**
    * getXMLData
    * 
    * @return byte[]
    */
   public byte[] getXMLData ();

   /**
    * getXSDSchemaVersion
    * 
    * @return java.lang.String
    */
   public String getXSDSchemaVersion ();

   /**
    * getIsOfficialF
    * 
    * @return java.lang.String
    */
   public String getIsOfficialF ();
}
