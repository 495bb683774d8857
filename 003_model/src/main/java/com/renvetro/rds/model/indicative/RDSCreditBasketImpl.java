/*
 * Holds one credit basket record as a time-series model value and carries it through GemFire data
 * serialization. Unset fields keep sentinel values (NULL_STRING, Long.MIN_VALUE,
 * Integer.MIN_VALUE, NaN), which isValid, getIdentifier and objectAsString test for. toData writes
 * the superclass state, then four versioned blocks, then an end flag. fromData reads the same
 * sequence and stops at the first block whose leading int is zero, so older streams leave newer
 * fields at their defaults. getCacheKey copies shared and model fields into an RDSCreditBasketKey,
 * and fitAllStringLengths enforces a maximum length on each string field it checks.
 */
package com.renvetro.rds.model.indicative;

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

/**
 * Extends the time-series base class, which supplies RDSI, the two dates, the model version
 * numbers and the publishing fields that toData, fromData and getCacheKey all use.
 */
public class RDSCreditBasketImpl extends AbstractRDSTimeSeriesModelValue implements RDSCreditBasket
{
   private static final Logger logger = Logger.getLogger(RDSCreditBasketImpl.class);
   // Constants ----------

   /**
    * Major version of the model implementation.
    */
   public static final int MODEL_MAJOR_VERSION = 2;

   /**
    * Minor version of the model implementation.
    */
   public static final int MODEL_MINOR_VERSION = 2;

   /**
    * If the class structure changes this value MUST be incremented.
    */
   private static final long serialVersionUID = 1L;

   static
   {
      // Registers the class with GemFire under id 26 so DataSerializer can create instances while
      // reading. The id must not collide with any other registered instantiator and must be the
      // same for writer and reader; false asks GemFire not to distribute the registration to other
      // members.
      Instantiator.register(new Instantiator(RDSCreditBasketImpl.class, 26)
      {
         public DataSerializable newInstance()
         {
            // The instance starts with all fields at their sentinels, and fromData then overwrites
            // them from the stream.
            return new RDSCreditBasketImpl();
         }
      }, false);

   }

   /**
    * Sets the model version constants.
    */
   public RDSCreditBasketImpl()
   {
      super();
      // Stamps the current model version 2.2 so serialized and keyed copies carry it; fromData may
      // later replace these through the superclass read.
      modelMajorVersion = MODEL_MAJOR_VERSION;
      modelMinorVersion = MODEL_MINOR_VERSION;
   }

   /**
    * The identifier is the basket id.
    */
   public String getIdentifier ()
   {

      // Builds the string from the long. An unset basket therefore yields "-9223372036854775808",
      // not an empty or null identifier.
      return "" + this.basketID;
   }

   /**
    * Valid when both dates are set and the basket id is present.
    */
   public boolean isValid ()
   {
      // Both dates must be zero or greater. A negative date fails, and a date of exactly 0 passes
      // here even though objectAsString prints it as "null".
      if ((getAsOfD() >= 0L) && (getValidD() >= 0L))
      {

         // Long.MIN_VALUE is the unset marker for basketID, so a basket that has both dates but no
         // id is still invalid.
         if (basketID == Long.MIN_VALUE)
         {
            return false;
         }
         return true;
      }
      // Reached when either date is negative, whatever basketID holds.
      return false;
   }

   /*
    * Field [2]
    */

   private String actionC = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [3]
    */

   private long basketID = Long.MIN_VALUE;

   /*
    * Field [4]
    */

   private String basketName = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [5]
    */

   private String basketOwner = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [6]
    */

   private int basketVersion = Integer.MIN_VALUE;

   /*
    * Field [7]
    */

   private String basketType = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [8]
    */

   private String basketCurrency = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [9]
    */

   private double basketFactor = Double.NaN;

   /*
    * Field [10]
    */

   private String indexAnnexVersion = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [11]
    */

   private String indexRed = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [12]
    */

   private String enteredDate = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [13]
    */

   private String enteredUser = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [14]
    */

   private String status = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [15]
    */

   private byte[] xMLData;

   /*
    * Field [16]
    */

   private String xSDSchemaVersion = RDSCreditBasketImpl.NULL_STRING;

   /*
    * Field [17]
    */

   private String isOfficialF = RDSCreditBasketImpl.NULL_STRING;

   /**
    * getActionC
    * 
    * @return java.lang.String
    */
   public String getActionC ()
   {
      return this.actionC;
   }

   /**
    * setActionC
    * 
    * @param actionC
    */
   public void setActionC (String actionC)
   {
      this.actionC = actionC;
   }

   /**
    * getBasketID
    * 
    * @return long
    */
   public long getBasketID ()
   {
      // Returns Long.MIN_VALUE while the id has not been set; isValid and objectAsString both
      // treat that value as absent.
      return this.basketID;
   }

   /**
    * setBasketID
    * 
    * @param basketID
    */
   public void setBasketID (long basketID)
   {
      this.basketID = basketID;
   }

   /**
    * getBasketName
    * 
    * @return java.lang.String
    */
   public String getBasketName ()
   {
      return this.basketName;
   }

   /**
    * setBasketName
    * 
    * @param basketName
    */
   public void setBasketName (String basketName)
   {
      this.basketName = basketName;
   }

   /**
    * getBasketOwner
    * 
    * @return java.lang.String
    */
   public String getBasketOwner ()
   {
      return this.basketOwner;
   }

   /**
    * setBasketOwner
    * 
    * @param basketOwner
    */
   public void setBasketOwner (String basketOwner)
   {
      this.basketOwner = basketOwner;
   }

   /**
    * getBasketVersion
    * 
    * @return int
    */
   public int getBasketVersion ()
   {
      // Returns Integer.MIN_VALUE while unset; objectAsString prints that value as "null".
      return this.basketVersion;
   }

   /**
    * setBasketVersion
    * 
    * @param basketVersion
    */
   public void setBasketVersion (int basketVersion)
   {
      this.basketVersion = basketVersion;
   }

   /**
    * getBasketType
    * 
    * @return java.lang.String
    */
   public String getBasketType ()
   {
      return this.basketType;
   }

   /**
    * setBasketType
    * 
    * @param basketType
    */
   public void setBasketType (String basketType)
   {
      this.basketType = basketType;
   }

   /**
    * getBasketCurrency
    * 
    * @return java.lang.String
    */
   public String getBasketCurrency ()
   {
      return this.basketCurrency;
   }

   /**
    * setBasketCurrency
    * 
    * @param basketCurrency
    */
   public void setBasketCurrency (String basketCurrency)
   {
      this.basketCurrency = basketCurrency;
   }

   /**
    * getBasketFactor
    * 
    * @return double
    */
   public double getBasketFactor ()
   {
      // Returns NaN while unset. Callers must test it with Double.isNaN, since NaN never compares
      // equal to itself.
      return this.basketFactor;
   }

   /**
    * setBasketFactor
    * 
    * @param basketFactor
    */
   public void setBasketFactor (double basketFactor)
   {
      this.basketFactor = basketFactor;
   }

   /**
    * getIndexAnnexVersion
    * 
    * @return java.lang.String
    */
   public String getIndexAnnexVersion ()
   {
      return this.indexAnnexVersion;
   }

   /**
    * setIndexAnnexVersion
    * 
    * @param indexAnnexVersion
    */
   public void setIndexAnnexVersion (String indexAnnexVersion)
   {
      this.indexAnnexVersion = indexAnnexVersion;
   }

   /**
    * getIndexRed
    * 
    * @return java.lang.String
    */
   public String getIndexRed ()
   {
      return this.indexRed;
   }

   /**
    * setIndexRed
    * 
    * @param indexRed
    */
   public void setIndexRed (String indexRed)
   {
      this.indexRed = indexRed;
   }

   /**
    * getEnteredDate
    * 
    * @return java.lang.String
    */
   public String getEnteredDate ()
   {
      return this.enteredDate;
   }

   /**
    * setEnteredDate
    * 
    * @param enteredDate
    */
   public void setEnteredDate (String enteredDate)
   {
      this.enteredDate = enteredDate;
   }

   /**
    * getEnteredUser
    * 
    * @return java.lang.String
    */
   public String getEnteredUser ()
   {
      return this.enteredUser;
   }

   /**
    * setEnteredUser
    * 
    * @param enteredUser
    */
   public void setEnteredUser (String enteredUser)
   {
      this.enteredUser = enteredUser;
   }

   /**
    * getStatus
    * 
    * @return java.lang.String
    */
   public String getStatus ()
   {
      return this.status;
   }

   /**
    * setStatus
    * 
    * @param status
    */
   public void setStatus (String status)
   {
      this.status = status;
   }

   /**
    * getXMLData
    * 
    * @return byte[]
    */
   public byte[] getXMLData ()
   {
      // Returns the stored array itself, not a copy, so changes the caller makes to it show up in
      // this object and in the next toData.
      return this.xMLData;
   }

   /**
    * setXMLData
    * 
    * @param xMLData
    */
   public void setXMLData (byte[] xMLData)
   {
      // Stores the caller's array reference without copying. Null is allowed, and objectAsString
      // prints it as "null".
      this.xMLData = xMLData;
   }

   /**
    * getXSDSchemaVersion
    * 
    * @return java.lang.String
    */
   public String getXSDSchemaVersion ()
   {
      return this.xSDSchemaVersion;
   }

   /**
    * setXSDSchemaVersion
    * 
    * @param xSDSchemaVersion
    */
   public void setXSDSchemaVersion (String xSDSchemaVersion)
   {
      this.xSDSchemaVersion = xSDSchemaVersion;
   }

   /**
    * getIsOfficialF
    * 
    * @return java.lang.String
    */
   public String getIsOfficialF ()
   {
      return this.isOfficialF;
   }

   /**
    * setIsOfficialF
    * 
    * @param isOfficialF
    */
   public void setIsOfficialF (String isOfficialF)
   {
      this.isOfficialF = isOfficialF;
   }

   /**
    * Ensure all string fields fit their maximum column lengths; throws IllegalStateException otherwise.
    */
   public void fitAllStringLengths ()
   {

      /*
       * Field [2]
       */

      if ((actionC != null) && (actionC.length() > 4))
      {
         // Checks run in field order, and the first field over its limit throws, so the message
         // names only that field. For example, actionC "ABCDE" has length 5 and fails the limit of
         // 4. Null strings are skipped, and the numeric fields and xMLData are not checked.
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".actionC");
      }

      /*
       * Field [4]
       */

      if ((basketName != null) && (basketName.length() > 400))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".basketName");
      }

      /*
       * Field [5]
       */

      if ((basketOwner != null) && (basketOwner.length() > 10))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".basketOwner");
      }

      /*
       * Field [7]
       */

      if ((basketType != null) && (basketType.length() > 30))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".basketType");
      }

      /*
       * Field [8]
       */

      if ((basketCurrency != null) && (basketCurrency.length() > 3))
      {
         // The currency limit is 3 characters, so a value of length 4 such as "EURO" throws here.
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".basketCurrency");
      }

      /*
       * Field [10]
       */

      if ((indexAnnexVersion != null) && (indexAnnexVersion.length() > 10))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".indexAnnexVersion");
      }

      /*
       * Field [11]
       */

      if ((indexRed != null) && (indexRed.length() > 20))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".indexRed");
      }

      /*
       * Field [12]
       */

      if ((enteredDate != null) && (enteredDate.length() > 30))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".enteredDate");
      }

      /*
       * Field [13]
       */

      if ((enteredUser != null) && (enteredUser.length() > 10))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".enteredUser");
      }

      /*
       * Field [14]
       */

      if ((status != null) && (status.length() > 10))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".status");
      }

      /*
       * Field [16]
       */

      if ((xSDSchemaVersion != null) && (xSDSchemaVersion.length() > 25))
      {
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".xSDSchemaVersion");
      }

      /*
       * Field [17]
       */

      if ((isOfficialF != null) && (isOfficialF.length() > 1))
      {
         // isOfficialF may hold at most a single character. An empty string passes.
         throw new IllegalStateException("length is too long message for " + getClass().getName() + ".isOfficialF");
      }

   }

   /**
    * Builds a multi-line dump with one "name: [value]" line per field. Sentinels are shown as
    * "null" and each date is shown as a Date followed by its raw millis.
    */
   public String objectAsString ()
   {
      final StringBuilder buf = new StringBuilder();

      // The RDSI line calls getRDSI and the identifier line calls getIdentifier, so an unset
      // basket shows the MIN_VALUE digits on the identifier line but "null" on the basketID line.
      buf.append("RDSI").append(": [").append(super.getRDSI()).append("]\n");
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

      // Only positive millis become a Date. Zero or a negative value prints "null" followed by the
      // raw number, e.g. "null (0)".
      buf.append("asOfD").append(": [").append(super.getAsOfD() > 0L ? new Date(super.getAsOfD()) : "null")
         .append(" (").append(super.getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append(super.getValidD() > 0L ? new Date(super.getValidD()) : "null")
         .append(" (").append(super.getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(super.getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(super.getModelMinorVersion()).append("]\n");
      // The string tests use ==, which compares references. Only the NULL_STRING instance itself
      // prints as "null", and an equal string that is a different object prints as its own text.
      buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
      buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
      buf.append("srcSys").append(": [").append(srcSys == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : srcSys)
         .append("]\n");
      buf.append("actionC").append(": [")
         .append(actionC == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : actionC).append("]\n");
      // No newline follows, so the basketID line comes out as "*basketID: [...]".
      buf.append("*");
      buf.append("basketID").append(": [")
         .append(basketID == Long.MIN_VALUE ? "null" : basketID).append("]\n");
      buf.append("basketName").append(": [")
         .append(basketName == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : basketName).append("]\n");
      buf.append("basketOwner").append(": [")
         .append(basketOwner == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : basketOwner).append("]\n");
      buf.append("basketVersion").append(": [")
         .append(basketVersion == Integer.MIN_VALUE ? "null" : basketVersion).append("]\n");
      buf.append("basketType").append(": [")
         .append(basketType == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : basketType).append("]\n");
      buf.append("basketCurrency").append(": [")
         .append(basketCurrency == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : basketCurrency).append("]\n");
      // NaN is found with Double.isNaN, because an == test against NaN is always false.
      buf.append("basketFactor").append(": [")
         .append(Double.isNaN(basketFactor) ? "null" : basketFactor).append("]\n");
      buf.append("indexAnnexVersion").append(": [")
         .append(indexAnnexVersion == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : indexAnnexVersion)
         .append("]\n");
      buf.append("indexRed").append(": [")
         .append(indexRed == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : indexRed).append("]\n");
      buf.append("enteredDate").append(": [")
         .append(enteredDate == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : enteredDate).append("]\n");
      buf.append("enteredUser").append(": [")
         .append(enteredUser == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : enteredUser).append("]\n");
      buf.append("status").append(": [")
         .append(status == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : status).append("]\n");
      // A null array prints "null". Otherwise the bytes are rendered through
      // DataSerializerHelper.parseByteArray.
      buf.append("xMLData").append(": [")
         .append(xMLData == null ? "null" : DataSerializerHelper.parseByteArray(xMLData)).append("]\n");
      buf.append("xSDSchemaVersion").append(": [")
         .append(xSDSchemaVersion == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : xSDSchemaVersion)
         .append("]\n");
      buf.append("isOfficialF").append(": [")
         .append(isOfficialF == AbstractRDSTimeSeriesModelValue.NULL_STRING ? "null" : isOfficialF).append("]\n");

      return buf.toString();
   }

   /**
    * Copies the shared base fields and the model fields into a new key. xMLData and
    * xSDSchemaVersion are not copied; the other fields are copied as they are, sentinels included.
    */
   public RDSModel getCacheKey ()
   {

      RDSCreditBasketKey key = new RDSCreditBasketKey();

      /* Shared keys. */

      key.setRDSI(super.getRDSI());

      key.setAsOfD(super.getAsOfD());
      key.setValidD(super.getValidD());
      // Uses the version fields themselves, which the constructor sets to 2 and 2 and which
      // fromData may overwrite.
      key.setModelMajorVersion(modelMajorVersion);
      key.setModelMinorVersion(modelMinorVersion);

      key.setBatchJobId(super.getBatchJobId());

      key.setPubUserID(super.pubUserID);
      key.setIPAddress(super.iPAddress);
      key.setSrcSys(super.srcSys);

      /* Model keys. */

      key.setBasketID(basketID);
      key.setActionC(actionC);
      key.setBasketName(basketName);
      key.setBasketOwner(basketOwner);
      key.setBasketVersion(basketVersion);
      key.setBasketType(basketType);
      key.setBasketCurrency(basketCurrency);
      key.setBasketFactor(basketFactor);
      key.setIndexAnnexVersion(indexAnnexVersion);
      key.setIndexRed(indexRed);
      key.setEnteredDate(enteredDate);
      key.setEnteredUser(enteredUser);
      key.setStatus(status);
      key.setIsOfficialF(isOfficialF);

      return key;
   }

   /**
    * The read order must match toData exactly: superclass state first, then each versioned block
    * in turn. Each block is preceded by an int, and zero means no more blocks follow. A stream
    * written with only the 1.0 block therefore returns after v1_0fromData, leaving indexRed and
    * isOfficialF at NULL_STRING.
    */
   public void fromData (DataInput in) throws IOException, ClassNotFoundException
   {

      // Must come first because toData writes the superclass state before any block.
      super.fromData(in);

      int length = 0;
      try
      {

         // Version 1.0: initial field set

         length = DataSerializerHelper.readInt(in);
         // Zero ends reading here, and every field in the later blocks keeps its constructor
         // default.
         if (length == 0)
            return;
         v1_0fromData(in);

         // Version 2.0: cross-version base fields

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         // Reads the superclass's cross-version fields, which sit between the 1.0 and 2.1 blocks
         // in the stream.
         v2_0fromData(in);

         // Version 2.1: Added indexRed

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         v2_1fromData(in);

         // Version 2.2: Added isOfficialF

         length = DataSerializerHelper.readInt(in);
         if (length == 0)
            return;
         // After the last known block, skipFutureVersion is left to pass over any blocks a newer
         // writer appended.
         v2_2fromData(in);

         // Skip blocks written by future versions.

         DataSerializerHelper.skipFutureVersion(in);
      }
      catch (Throwable t)
      {
         throw t;
      }
   }

   /**
    * Reads the 1.0 fields in exactly the order v1_0toData writes them. Changing the order or the
    * type of any read would misalign every later field and block.
    */
   private void v1_0fromData (DataInput in) throws IOException, ClassNotFoundException
   {
      setActionC(DataSerializerHelper.readString(in));

      // The primitive readers match the primitive writers in v1_0toData; a string read at this
      // point would consume the wrong bytes.
      setBasketID(DataSerializer.readPrimitiveLong(in));
      setBasketName(DataSerializerHelper.readString(in));

      setBasketOwner(DataSerializerHelper.readString(in));

      setBasketVersion(DataSerializer.readPrimitiveInt(in));
      setBasketType(DataSerializerHelper.readString(in));

      setBasketCurrency(DataSerializerHelper.readString(in));

      setBasketFactor(DataSerializer.readPrimitiveDouble(in));
      setIndexAnnexVersion(DataSerializerHelper.readString(in));

      setEnteredDate(DataSerializerHelper.readString(in));

      setEnteredUser(DataSerializerHelper.readString(in));

      setStatus(DataSerializerHelper.readString(in));

      // xMLData is read as a byte array and may come back null if null was written.
      setXMLData(DataSerializer.readByteArray(in));
      // Last field of the 1.0 block. indexRed is read in the 2.1 block, not here, even though it
      // sits among the 1.0 fields in the class.
      setXSDSchemaVersion(DataSerializerHelper.readString(in));

   }

   private void v2_0fromData (DataInput in) throws IOException, ClassNotFoundException
   {
      super.baseCrossVersionFromData(in);
   }

   private void v2_1fromData (DataInput in) throws IOException, ClassNotFoundException
   {
      // Only read when the stream carries a 2.1 block; older streams leave indexRed at
      // NULL_STRING.
      setIndexRed(DataSerializerHelper.readString(in));
   }

   private void v2_2fromData (DataInput in) throws IOException, ClassNotFoundException
   {
      // Only read when the stream carries a 2.2 block; older streams leave isOfficialF at
      // NULL_STRING.
      setIsOfficialF(DataSerializerHelper.readString(in));
   }

   /**
    * Writes the superclass state, then the 1.0, 2.0, 2.1 and 2.2 blocks in that order, then an end
    * flag. A new field belongs in a new block added after 2.2, with a matching read step added at
    * the same position in fromData, so that readers expecting the older layout still line up.
    */
   public void toData (DataOutput out) throws IOException
   {

      // Goes first so that fromData, which reads the superclass before any block, finds it at the
      // start.
      super.toData(out);
      BulkDataOutputStream bulkStream = null;

      // Version 1.0: initial field set

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      // Each block is written through its own bulk stream from DataSerializerHelper and closed
      // before the next is opened, keeping the blocks separate in the sequence fromData reads.
      v1_0toData(bulkStream);
      bulkStream.close();

      // Version 2.0: cross-version base fields

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v2_0toData(bulkStream);
      bulkStream.close();

      // Version 2.1: Added indexRed

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v2_1toData(bulkStream);
      bulkStream.close();

      // Version 2.2: Added isOfficialF

      bulkStream = DataSerializerHelper.getBulkOutput(out);
      v2_2toData(bulkStream);
      bulkStream.close();

      // Mark the end of the versioned blocks.

      DataSerializerHelper.writeEndFlag(out);
   }

   /**
    * The field order here defines the 1.0 layout, and v1_0fromData must mirror it call for call.
    */
   private void v1_0toData (DataOutput out) throws IOException
   {

      DataSerializerHelper.writeString(actionC, out);

      // Unset values such as Long.MIN_VALUE, Integer.MIN_VALUE and NaN are written as plain
      // numbers, and come back as the same sentinels on read.
      DataSerializer.writePrimitiveLong(basketID, out);
      DataSerializerHelper.writeString(basketName, out);

      DataSerializerHelper.writeString(basketOwner, out);

      DataSerializer.writePrimitiveInt(basketVersion, out);
      DataSerializerHelper.writeString(basketType, out);

      DataSerializerHelper.writeString(basketCurrency, out);

      DataSerializer.writePrimitiveDouble(basketFactor, out);
      DataSerializerHelper.writeString(indexAnnexVersion, out);

      DataSerializerHelper.writeString(enteredDate, out);

      DataSerializerHelper.writeString(enteredUser, out);

      DataSerializerHelper.writeString(status, out);

      // Written as a byte array, and may be null.
      DataSerializer.writeByteArray(xMLData, out);

      DataSerializerHelper.writeString(xSDSchemaVersion, out);

   }

   private void v2_0toData (DataOutput out) throws IOException
   {
      // Delegates the 2.0 block to the superclass; v2_0fromData reads it back through
      // baseCrossVersionFromData.
      super.baseCrossVersionToData(out);
   }

   private void v2_1toData (DataOutput out) throws IOException
   {
      DataSerializerHelper.writeString(indexRed, out);
   }

   private void v2_2toData (DataOutput out) throws IOException
   {
      DataSerializerHelper.writeString(isOfficialF, out);
   }

   private void readObject (ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // Java deserialization restores only the default serializable state, which is a separate
      // path from GemFire's toData and fromData.
      in.defaultReadObject();
   }

   public int[] getEntityCount ()
   {
      // Returns a new one-element array holding 1 on every call.
      return new int[] { 1 };
   }
}
