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
 * Access key for corporate hierarchy objects.
 * 
 * The identifier of an entry is its entity index.
 */
public class RDSCorporateHierarchyKey extends AbstractRDSTimeSeriesKey
{
   /**
    * If the class structure changes this value MUST be incremented.
    */
   private static final long serialVersionUID = 1L;

   static
   {
      Instantiator.register(new Instantiator(RDSCorporateHierarchyKey.class, 2120)
      {
         public DataSerializable newInstance()
         {
            return new RDSCorporateHierarchyKey();
         }
      }, false);
   }

   public RDSCorporateHierarchyKey()
   {
      super();
   }

   /* Key column [1] */
   private int entityI;

   /* Key column [2] */
   private String raceMicroCtrlC;

   /* Key column [3] */
   private String bUNm;

   /* Key column [4] */
   private String pPRBUNm;

   /* Key column [5] */
   private String raceC5;

   /**
    * Set a value for the {@link #entityI} column.
    * 
    * @param entityI
    */
   public void setEntityI (int entityI)
   {
      this.entityI = entityI;
   }

   /**
    * Get the value of column {@link #entityI}.
    * 
    * @return int
    */
   public int getEntityI ()
   {
      return this.entityI;
   }

   /**
    * Set a value for the {@link #raceMicroCtrlC} column.
    * 
    * @param raceMicroCtrlC
    */
   public void setRaceMicroCtrlC (String raceMicroCtrlC)
   {
      this.raceMicroCtrlC = raceMicroCtrlC;
   }

   /**
    * Get the value of column {@link #raceMicroCtrlC}.
    * 
    * @return java.lang.String
    */
   public String getRaceMicroCtrlC ()
   {
      return this.raceMicroCtrlC;
   }

   /**
    * Set a value for the {@link #bUNm} column.
    * 
    * @param bUNm
    */
   public void setBUNm (String bUNm)
   {
      this.bUNm = bUNm;
   }

   /**
    * Get the value of column {@link #bUNm}.
    * 
    * @return java.lang.String
    */
   public String getBUNm ()
   {
      return this.bUNm;
   }

   /**
    * Set a value for the {@link #pPRBUNm} column.
    * 
    * @param pPRBUNm
    */
   public void setPPRBUNm (String pPRBUNm)
   {
      this.pPRBUNm = pPRBUNm;
   }

   /**
    * Get the value of column {@link #pPRBUNm}.
    * 
    * @return java.lang.String
    */
   public String getPPRBUNm ()
   {
      return this.pPRBUNm;
   }

   /**
    * Set a value for the {@link #raceC5} column.
    * 
    * @param raceC5
    */
   public void setRaceC5 (String raceC5)
   {
      this.raceC5 = raceC5;
   }

   /**
    * Get the value of column {@link #raceC5}.
    * 
    * @return java.lang.String
    */
   public String getRaceC5 ()
   {
      return this.raceC5;
   }

   public String getIdentifier ()
   {
      return "" + this.entityI;
   }

   public void fitAllStringLengths ()
   {
   }

   public String objectAsString ()
   {
      StringBuilder buf = new StringBuilder();

      buf.append("RDSI").append(": [").append(super.getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

      buf.append("asOfD").append(": [").append(super.getAsOfD() > 0L ? new Date(super.getAsOfD()) : "null")
         .append(" (").append(super.getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append(super.getValidD() > 0L ? new Date(super.getValidD()) : "null")
         .append(" (").append(super.getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(super.getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(super.getModelMinorVersion()).append("]\n");
      buf.append("srcSys").append(": [").append(srcSys == AbstractRDSTimeSeriesKey.NULL_STRING ? "null" : srcSys)
         .append("]\n");
      buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
      buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
      buf.append("*");
      buf.append("entityI").append(": [")
         .append(entityI == Integer.MIN_VALUE ? "null" : entityI).append("]\n");
      buf.append("raceMicroCtrlC").append(": [")
         .append(raceMicroCtrlC == AbstractRDSTimeSeriesKey.NULL_STRING ? "null" : raceMicroCtrlC).append("]\n");
      buf.append("bUNm").append(": [").append(bUNm == AbstractRDSTimeSeriesKey.NULL_STRING ? "null" : bUNm).append("]\n");
      buf.append("pPRBUNm").append(": [")
         .append(pPRBUNm == AbstractRDSTimeSeriesKey.NULL_STRING ? "null" : pPRBUNm).append("]\n");
      buf.append("raceC5").append(": [").append(raceC5 == AbstractRDSTimeSeriesKey.NULL_STRING ? "null" : raceC5)
         .append("]\n");

      return buf.toString();
   }

   public void fromData (DataInput in) throws IOException, ClassNotFoundException
   {

      super.fromData(in);

      int length = 0;
      try
      {

         // Version 1.0: field #1

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         v1_0fromData(in);

         // Version 1.1: Added field #2

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         v1_1fromData(in);

         // Version 1.2: Added fields #3 -- #5

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         v1_2fromData(in);

         // Version 2.0: cross-version base fields

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         v2_0fromData(in);

         // Skip blocks written by future versions.

         DataSerializerHelper.skipFutureVersion(in);
      }
      catch (Throwable t)
      {
         throw t;
      }
   }

   private void v1_0fromData (DataInput in) throws IOException, ClassNotFoundException
   {

      //
      // Key column [1]
      //

      setEntityI(DataSerializer.readPrimitiveInt(in));
   }

   private void v1_1fromData (DataInput in) throws IOException, ClassNotFoundException
   {

      //
      // Key column [2]
      //

      setRaceMicroCtrlC(DataSerializerHelper.readString(in));
   }

   private void v1_2fromData (DataInput in) throws IOException, ClassNotFoundException
   {

      //
      // Key column [3]
      //

      setBUNm(DataSerializerHelper.readString(in));

      //
      // Key column [4]
      //

      setPPRBUNm(DataSerializerHelper.readString(in));

      //
      // Key column [5]
      //

      setRaceC5(DataSerializerHelper.readString(in));
   }

   private void v2_0fromData (DataInput in) throws IOException, ClassNotFoundException
   {

      super.baseCrossVersionFromData(in);
   }

   public void toData (DataOutput out) throws IOException
   {
      super.toData(out);
      BulkDataOutputStream bulkStream = null;

      // Version 1.0: field #1

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v1_0toData(bulkStream);
      bulkStream.close();

      // Version 1.1: Added field #2

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v1_1toData(bulkStream);
      bulkStream.close();

      // Version 1.2: Added fields #3 -- #5

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v1_2toData(bulkStream);
      bulkStream.close();

      // Version 2.0: cross-version base fields

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v2_0toData(bulkStream);
      bulkStream.close();

      // Mark the end of the versioned blocks.

      DataSerializerHelper.writeEndFlag(out);
   }

   private void v1_0toData (DataOutput out) throws IOException
   {

      //
      // Key column [1]
      //

      DataSerializer.writePrimitiveInt(entityI, out);
   }

   private void v1_1toData (DataOutput out) throws IOException
   {

      //
      // Key column [2]
      //

      DataSerializerHelper.writeString(raceMicroCtrlC, out);
   }

   private void v1_2toData (DataOutput out) throws IOException
   {

      //
      // Key column [3]
      //

      DataSerializerHelper.writeString(bUNm, out);

      //
      // Key column [4]
      //

      DataSerializerHelper.writeString(pPRBUNm, out);

      //
      // Key column [5]
      //

      DataSerializerHelper.writeString(raceC5, out);
   }

   private void v2_0toData (DataOutput out) throws IOException
   {
      super.baseCrossVersionToData(out);
   }

}
