package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A model represents closing price data for benchmark index at close of business
 * on a particular date.
 */
public class RDSBenchmarkIndexClosingRateImpl 
   extends AbstractRDSTimeSeriesModelValue
   implements RDSBenchmarkIndexClosingRate
{
   private static final Logger logger = Logger.getLogger(RDSBenchmarkIndexClosingRateImpl.class);
   
   private static final long serialVersionUID = 1L;
   
   {
      // Every new instance, including one made by the instantiator before fromData, starts at the
      // current model version.
      modelMajorVersion = MODEL_MAJOR_VERSION;
      modelMinorVersion = MODEL_MINOR_VERSION;
   }
   
   public RDSBenchmarkIndexClosingRateImpl() 
   { }
 
   ////////////
   //// CONSTANT
   ////////////
   /** numeric major version of the current implementation, used by the MODEL code */
   public static final int MODEL_MAJOR_VERSION = 2;

   /** numeric minor version of the current implementation, used by the MODEL code */
   public static final int MODEL_MINOR_VERSION = 0;
   
   ////////////
   //// ENTRY MAP
   ////////////
   private Map<String, BenchmarkLevel> bmrkLvlMap = Collections.synchronizedMap(new HashMap<String, BenchmarkLevel>(2));
   
   private transient String compositeKey;
   
   /**
    * Get a BenchmarkLevel in the map with a certain key.
    * 
    * @param key to fetch BenchmarkLevel for.
    * @return the BenchmarkLevel object for the given key.
    */
   public BenchmarkLevel getBmrkLvl(final String key)
   {
      return bmrkLvlMap.get(key);
   }
   
   /**
    * Add a BenchmarkLevel to the BenchmarkLevel map. If a BenchmarkLevel
    * with the same Entry Key already exists, the previous value will be
    * removed.
    * 
    * @param bmrkLvl to add/replace BenchmarkLevel with.
    */
   public void setBmrkLvl(final BenchmarkLevel bmrkLvl)
   {
      if(bmrkLvl != null)
      {
         // The map key is the entry's composite key at the time of the put. A later change to the
         // entry's key fields does not move it in the map. removeBmrkLvl looks up the entry's
         // current key.
         bmrkLvlMap.put(bmrkLvl.getKey(), bmrkLvl);
      }
   }
   
   /**
    * Provides a copy of the BenchmarkLevel entries contained in the
    * internal map.
    * 
    * @return Set of BenchmarkLevel entries.
    */
   public Set<Map.Entry<String, BenchmarkLevel>> entriesBmrkLvl()
   {
      // Returns a new set, so adding to it or removing from it does not change the map.
      return new HashSet<Map.Entry<String,BenchmarkLevel>>(bmrkLvlMap.entrySet());
   }
   
   /**
    * Provides a copy of the BenchmarkLevel keys contained in the
    * internal map.
    * 
    * @return Set of BenchmarkLevel keys.
    */
   public Set<String> keysBmrkLvl()
   {
      return new HashSet<String>(bmrkLvlMap.keySet());
   }
   
   /**
    * Provides a copy of the BenchmarkLevel values contained in the
    * internal map.
    * 
    * @return Collection of BenchmarkLevel objects.
    */
   public Collection<BenchmarkLevel> valuesBmrkLvl()
   {
      return new ArrayList<BenchmarkLevel>(bmrkLvlMap.values());
   }
   
   /**
    * Removes an BenchmarkLevel from the map.
    * 
    * @param bmrkLvl to remove.
    */
   public void removeBmrkLvl(final BenchmarkLevel bmrkLvl)
   {
      if(bmrkLvl != null)
      {
         bmrkLvlMap.remove(bmrkLvl.getKey());
      }
   }
      
   
   /**
    * Returns the composite key built from the key fields.
    */
   @Override
   public String getIdentifier()
   {
      // Null until one of the three key setters or fromData has run, because no initializer builds
      // it.
      return compositeKey;
   }
   
   /**
    * Determine if this is object is in a valid state
    * @return true, if r.d.s. object is in a valid state.
    */
   @Override
   public boolean isValid()
   {
      // The fields are compared by reference, so a field counts as unset only when it holds the
      // NULL_STRING instance itself. Only the key fields and the dates are checked here.
      if(!(   (this.getAsOfD() >= 0)
      && (this.getValidD() >= 0)
      
      && bmrkObsrvnClsngSys != NULL_STRING
      && bmrkObsrvnN != NULL_STRING
      && bmrkObsrvnTyp != NULL_STRING
      )) return false;
      Collection<BenchmarkLevel> bmrkLvlValues = bmrkLvlMap.values();
      // An empty level map does not make the object invalid. Any single invalid entry does.
      for(BenchmarkLevel v : bmrkLvlValues){
         if (!v.isValid()) return false;
      }
      return true;
   }

   /**
    * This flag is transient, so Java deserialization leaves it false instead of applying this
    * initializer. readObject sets it back to true, otherwise the key setters would never update
    * the key again.
    */
   private transient boolean updateCompositeKeyFlag = true;
   private void updateCompositeKey()
   {
      if(updateCompositeKeyFlag)
      {
         // The identifier is closing system, name and type joined by "^". For example "A", "B" and
         // "C" give "A^B^C".
         compositeKey = ""+bmrkObsrvnClsngSys+"^"+bmrkObsrvnN+"^"+bmrkObsrvnTyp;
      }
   }
      
   ////////////
   //// FIELDS
   ////////////
   private String actionC = NULL_STRING;
   private String bmrkObsrvnClsngSys = NULL_STRING;
   private String bmrkObsrvnN = NULL_STRING;
   private String bmrkObsrvnTyp = NULL_STRING;
   /**
    * Long.MIN_VALUE marks an unset observation date, and objectAsString prints it as "null".
    */
   private long bmrkObsrvnD = Long.MIN_VALUE;
   private String crcy = NULL_STRING;
   private String bmrkObsrvnValTyp = NULL_STRING;

   /**
    * Static initializer - registers the instantiator for this class.
    */
   static
   {
      // Registers this class with GemFire under id 41. Writer and reader must use the same id, and
      // no other registered class may use it.
      Instantiator.register( new Instantiator(RDSBenchmarkIndexClosingRateImpl.class, (byte)41)
      {
         public DataSerializable newInstance() { return new RDSBenchmarkIndexClosingRateImpl(); }
      }, false );
   }
   
    // GETTERS AND SETTERS
            
   /**
    * @return the value of the property actionC
    */
   @Override
   public String getActionC()
   {
      return actionC;
   }

   /**
    * Sets the value of the property actionC
    * @param actionC the value to set
    */
   public void setActionC(String actionC)
   {
      this.actionC = actionC;
   }

   /**
    * @return the value of the property bmrkObsrvnClsngSys
    */
   @Override
   public String getBmrkObsrvnClsngSys()
   {
      return bmrkObsrvnClsngSys;
   }

   /**
    * Sets the value of the property bmrkObsrvnClsngSys
    * @param bmrkObsrvnClsngSys the value to set
    */
   public void setBmrkObsrvnClsngSys(String bmrkObsrvnClsngSys)
   {
      this.bmrkObsrvnClsngSys = bmrkObsrvnClsngSys;
      updateCompositeKey();
   }

   /**
    * @return the value of the property bmrkObsrvnN
    */
   @Override
   public String getBmrkObsrvnN()
   {
      return bmrkObsrvnN;
   }

   /**
    * Sets the value of the property bmrkObsrvnN
    * @param bmrkObsrvnN the value to set
    */
   public void setBmrkObsrvnN(String bmrkObsrvnN)
   {
      this.bmrkObsrvnN = bmrkObsrvnN;
      updateCompositeKey();
   }

   /**
    * @return the value of the property bmrkObsrvnTyp
    */
   @Override
   public String getBmrkObsrvnTyp()
   {
      return bmrkObsrvnTyp;
   }

   /**
    * Sets the value of the property bmrkObsrvnTyp
    * @param bmrkObsrvnTyp the value to set
    */
   public void setBmrkObsrvnTyp(String bmrkObsrvnTyp)
   {
      this.bmrkObsrvnTyp = bmrkObsrvnTyp;
      updateCompositeKey();
   }

   /**
    * @return the value of the property bmrkObsrvnD
    */
   @Override
   public long getBmrkObsrvnD()
   {
      return bmrkObsrvnD;
   }

   /**
    * Sets the value of the property bmrkObsrvnD
    * @param bmrkObsrvnD the value to set
    */
   public void setBmrkObsrvnD(long bmrkObsrvnD)
   {
      this.bmrkObsrvnD = bmrkObsrvnD;
   }

   /**
    * @return the value of the property crcy
    */
   @Override
   public String getCrcy()
   {
      return crcy;
   }

   /**
    * Sets the value of the property crcy
    * @param crcy the value to set
    */
   public void setCrcy(String crcy)
   {
      this.crcy = crcy;
   }

   /**
    * @return the value of the property bmrkObsrvnValTyp
    */
   @Override
   public String getBmrkObsrvnValTyp()
   {
      return bmrkObsrvnValTyp;
   }

   /**
    * Sets the value of the property bmrkObsrvnValTyp
    * @param bmrkObsrvnValTyp the value to set
    */
   public void setBmrkObsrvnValTyp(String bmrkObsrvnValTyp)
   {
      this.bmrkObsrvnValTyp = bmrkObsrvnValTyp;
   }
   
	/**
	 * Truncate any strings that are longer than their maximum field length,
	 * logging an error for each one.
	 */
	public void fitAllStringLengths()
	{
	   // Each field keeps only its first N characters. For example a 6-character actionC is cut to
	   // its first 4, and an error is logged.
	   if(actionC != null && actionC.length() > 4)
      {
         logger.error("String length exceeded for "+getClass().getName()+"."+"actionC"+": expected [4] got "+actionC+"["+actionC.length()+"]");
         actionC = actionC.substring(0, 4);
      }
      if(bmrkObsrvnClsngSys != null && bmrkObsrvnClsngSys.length() > 16)
      {
         logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkObsrvnClsngSys"+": expected [16] got "+bmrkObsrvnClsngSys+"["+bmrkObsrvnClsngSys.length()+"]");
         bmrkObsrvnClsngSys = bmrkObsrvnClsngSys.substring(0, 16);
      }
      if(bmrkObsrvnN != null && bmrkObsrvnN.length() > 32)
      {
         logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkObsrvnN"+": expected [32] got "+bmrkObsrvnN+"["+bmrkObsrvnN.length()+"]");
         bmrkObsrvnN = bmrkObsrvnN.substring(0, 32);
      }
      if(bmrkObsrvnTyp != null && bmrkObsrvnTyp.length() > 1)
      {
         logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkObsrvnTyp"+": expected [1] got "+bmrkObsrvnTyp+"["+bmrkObsrvnTyp.length()+"]");
         bmrkObsrvnTyp = bmrkObsrvnTyp.substring(0, 1);
      }
      if(crcy != null && crcy.length() > 3)
      {
         logger.error("String length exceeded for "+getClass().getName()+"."+"crcy"+": expected [3] got "+crcy+"["+crcy.length()+"]");
         crcy = crcy.substring(0, 3);
      }
      if(bmrkObsrvnValTyp != null && bmrkObsrvnValTyp.length() > 16)
      {
         logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkObsrvnValTyp"+": expected [16] got "+bmrkObsrvnValTyp+"["+bmrkObsrvnValTyp.length()+"]");
         bmrkObsrvnValTyp = bmrkObsrvnValTyp.substring(0, 16);
      }
      
      {
         Iterator<BenchmarkLevel> bmrkLvlIter = bmrkLvlMap.values().iterator();
         while(bmrkLvlIter.hasNext())
         {
            // Entries are cast to BenchmarkLevelImpl here and in v1_0toData, so the map must hold
            // only this implementation. Any other BenchmarkLevel would throw ClassCastException.
            BenchmarkLevelImpl v = (BenchmarkLevelImpl)bmrkLvlIter.next();
            v.fitAllStringLengths();
         }
      }
      
	}

	@Override
	public String objectAsString()
	{
	   StringBuilder buf = new StringBuilder();
	   
		buf.append("RDSI"              ).append(": [").append( getRDSI()      ).append("]\n");
		buf.append("identifier").append(": [").append( getIdentifier()).append("]\n");
		// A date of zero or below prints as "null", followed by the raw value.
		buf.append("asOfD"     ).append(": [").append(( getAsOfD() > 0)?   new Date( getAsOfD() ):"null").append(" (").append( getAsOfD() ).append(")]\n");
		buf.append("validD"    ).append(": [").append(( getValidD() > 0)?   new Date( getValidD() ):"null").append(" (").append( getValidD() ).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append( this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append( this.getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(( srcSys == NULL_STRING)?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(( pubUserID == NULL_STRING)?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(( iPAddress == NULL_STRING)?"null":iPAddress).append("]\n");
		buf.append("actionC").append(": [").append((actionC == NULL_STRING)?"null":actionC).append("]\n");
		buf.append("*");buf.append("bmrkObsrvnClsngSys").append(": [").append((bmrkObsrvnClsngSys == NULL_STRING)?"null":bmrkObsrvnClsngSys).append("]\n");
		buf.append("*");buf.append("bmrkObsrvnN").append(": [").append((bmrkObsrvnN == NULL_STRING)?"null":bmrkObsrvnN).append("]\n");
		buf.append("*");buf.append("bmrkObsrvnTyp").append(": [").append((bmrkObsrvnTyp == NULL_STRING)?"null":bmrkObsrvnTyp).append("]\n");
		buf.append("bmrkObsrvnD").append(": [").append((bmrkObsrvnD == Long.MIN_VALUE)?"null":new Date(bmrkObsrvnD)).append(" (").append(bmrkObsrvnD).append(")]\n");
		buf.append("crcy").append(": [").append((crcy == NULL_STRING)?"null":crcy).append("]\n");
		buf.append("bmrkObsrvnValTyp").append(": [").append((bmrkObsrvnValTyp == NULL_STRING)?"null":bmrkObsrvnValTyp).append("]\n");
		
      buf.append("==  bmrkLvl entries ==\n");
      Collection<BenchmarkLevel> values = bmrkLvlMap.values();
      for(BenchmarkLevel v : values){
         buf.append(v.objectAsString());
      }
      buf.append("== bmrkLvl ==\n");

		return buf.toString();
	}

	/**
	 * The cache key takes the identity and key fields plus crcy. actionC, bmrkObsrvnValTyp and the
	 * level map are not part of it.
	 */
	@Override
	public RDSModel getCacheKey()
	{
		RDSBenchmarkIndexClosingRateKey rDSBenchmarkIndexClosingRateKey = new RDSBenchmarkIndexClosingRateKey();
		
		rDSBenchmarkIndexClosingRateKey.setRDSI(this.getRDSI());
		rDSBenchmarkIndexClosingRateKey.setAsOfD(this.getAsOfD());
		rDSBenchmarkIndexClosingRateKey.setValidD(this.getValidD());
		rDSBenchmarkIndexClosingRateKey.setModelMajorVersion( this.modelMajorVersion);
		rDSBenchmarkIndexClosingRateKey.setModelMinorVersion( this.modelMinorVersion);
		rDSBenchmarkIndexClosingRateKey.setBatchJobId(this.getBatchJobId());
		rDSBenchmarkIndexClosingRateKey.setSrcSys(this.srcSys);
		rDSBenchmarkIndexClosingRateKey.setPubUserID(this.pubUserID);
		rDSBenchmarkIndexClosingRateKey.setIPAddress(this.iPAddress);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnClsngSys(this.bmrkObsrvnClsngSys);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnN(this.bmrkObsrvnN);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnTyp(this.bmrkObsrvnTyp);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnD(this.bmrkObsrvnD);
		rDSBenchmarkIndexClosingRateKey.setCrcy(this.crcy);
		
		return rDSBenchmarkIndexClosingRateKey;
	} 


   
	/**
	 * Reads the versioned sections of this object, skipping any later versions.
	 */
	@Override
	public void fromData(final DataInput input) throws IOException, ClassNotFoundException
	{
      super.fromData(input);
      
      int length = 0;
      try
      {
         // Key rebuilding is switched off while the setters below run, so the composite key is
         // built once from the final field values. The finally block turns it back on and rebuilds
         // the key even on an early return or a failed read.
         updateCompositeKeyFlag = false;
         
         // Each version section starts with an int length. Zero means nothing was written, so the
         // rest of the object keeps its defaults.
         length = DataSerializerHelper.readInt(input);
         if(length == 0)
         {
            return; //everything was NULL;
         }
         
         v1_0fromData(input);
      
         length = DataSerializerHelper.readInt(input);
         if(length == 0)
         {
            return; //everything was NULL;
         }
         
            v2_0fromData(input);
         // Any sections written by a later model version are skipped, so older readers can still
         // load newer data.
         DataSerializerHelper.skipFutureVersion(input);
      }
      finally
      {
         updateCompositeKeyFlag = true; 
         updateCompositeKey();
      }
   }
   
   private void v1_0fromData(final DataInput input) throws IOException, ClassNotFoundException
   {
      setActionC(DataSerializerHelper.readString(input));
      
      setBmrkObsrvnClsngSys(DataSerializerHelper.readString(input));
      setBmrkObsrvnN(DataSerializerHelper.readString(input));
      setBmrkObsrvnTyp(DataSerializerHelper.readString(input));
      setBmrkObsrvnD(DataSerializer.readPrimitiveLong(input));
      setCrcy(DataSerializerHelper.readString(input));
      setBmrkObsrvnValTyp(DataSerializerHelper.readString(input));
      {
         // The count comes first, then that many entries. Each entry goes through setBmrkLvl, so
         // entries with the same key collapse to the last one read.
         int bmrkLvlSize = DataSerializerHelper.readInt(input);
         for(int i = 0; i < bmrkLvlSize; i++)
         {
            BenchmarkLevelImpl value = new BenchmarkLevelImpl();
            value.fromData(input);
            setBmrkLvl(value);
         }
      }
   }
   
   
   private void v2_0fromData(final DataInput input) throws IOException, ClassNotFoundException
   {
      // Version 2 adds only the base cross-version fields.
      baseCrossVersionFromData(input);
   }

	/**
	 * Writes each versioned section of this object followed by an end flag.
	 */
	@Override
	public void toData(final DataOutput output) throws IOException
	{
		// Order matters: base fields, then the v1 section, then v2, then the end flag. fromData
		// reads them in exactly this order.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
      
      bulkOutput = DataSerializerHelper.getBulkOutput((DataOutput)output);
         v1_0toData(bulkOutput);
      bulkOutput.close();
      
      bulkOutput = DataSerializerHelper.getBulkOutput((DataOutput)output);
         v2_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
	}
	
	private void v1_0toData(final DataOutput output) throws IOException 
	{
      DataSerializerHelper.writeString(actionC, output);
      
      DataSerializerHelper.writeString(bmrkObsrvnClsngSys, output);
      DataSerializerHelper.writeString(bmrkObsrvnN, output);
      DataSerializerHelper.writeString(bmrkObsrvnTyp, output);
      DataSerializer.writePrimitiveLong(bmrkObsrvnD, output);
      DataSerializerHelper.writeString(crcy, output);
      DataSerializerHelper.writeString(bmrkObsrvnValTyp, output);
      {
         // The count written here must match the number of entries written after it, because the
         // reader loops exactly that many times.
         DataSerializerHelper.writeInt(this.bmrkLvlMap.size(), output);
         Collection<BenchmarkLevel> bmrkLvlvalues = bmrkLvlMap.values();
         for(BenchmarkLevel bmrkLvlvalue: bmrkLvlvalues)
         {
            ((BenchmarkLevelImpl)bmrkLvlvalue).toData(output);
         }
      }
   }

   private void v2_0toData(final DataOutput output) throws IOException
   {
      baseCrossVersionToData(output);
   }

   


  	/**
	 * read custom java type information described on the class attribute and do the reconstitution logic
	 * @param in The input to read from.
	 * @throws IOException if we could not read the data
	 * @throws ClassNotFoundException if we could not reconstitute because of invalid contents
	 */
   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      in.defaultReadObject();
      // The transient flag comes back false after Java deserialization, so it is reset before the
      // key is rebuilt.
      updateCompositeKeyFlag = true;
      updateCompositeKey();
	}
   
   /**
    * Returns a 2 entry array representing the number of 
    * elements contained in this object.
    *
    * i=0 is the number of RDSBenchmarkIndexClosingRate objects
    * i=1 is the internal BenchmarkLevel map size
    * 
    * @return int[] representing number of elements contained 
    */
   public int[] getEntityCount()
   {
      // The first count is always 1, for this object itself.
      int[] counts = new int[2];
      counts[0] = 1;
      counts[1] = bmrkLvlMap.size();
      return counts;
   }
   /**
    * A non-static inner class: every entry holds a reference to the rate object that created it,
    * and passes it to the superclass.
    */
   public class BenchmarkLevelImpl extends AbstractRDSModel.AbstractMultiEntryField implements BenchmarkLevel, DataSerializable 
   {
      private static final long serialVersionUID = 1L;
      
      protected BenchmarkLevelImpl()
      {
         super(RDSBenchmarkIndexClosingRateImpl.this);
      }
      /**
       * Create fully populated instance.
       * 
       * @param bmrkLvlValD
       * @param bmrkLvlTenorTyp
       * @param bmrkLvlTenor
       * @param bmrkLvlTag
       */
      public BenchmarkLevelImpl(long bmrkLvlValD, String bmrkLvlTenorTyp, String bmrkLvlTenor, String bmrkLvlTag)
      {
         super(RDSBenchmarkIndexClosingRateImpl.this);
         this.bmrkLvlValD = bmrkLvlValD;
         this.bmrkLvlTenorTyp = bmrkLvlTenorTyp;
         this.bmrkLvlTenor = bmrkLvlTenor;
         this.bmrkLvlTag = bmrkLvlTag;
         updateCompositeKey();
      }
      
      private transient boolean updateCompositeKeyFlag = true;
      private transient String compositeKey;
      private void updateCompositeKey()
      {
         if(updateCompositeKeyFlag)
         {
            // The value date goes into the key as raw milliseconds. For example 0, "M", "3" and
            // "A" give "0^M^3^A".
            compositeKey = ""+bmrkLvlValD+"^"+bmrkLvlTenorTyp+"^"+bmrkLvlTenor+"^"+bmrkLvlTag;
         }
      }

      /**
       * Transient fields come back as false and null after Java deserialization, so the flag is
       * restored and the key rebuilt here.
       */
      private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
      {
         in.defaultReadObject();
         updateCompositeKeyFlag = true;
         updateCompositeKey();
      }
      
      /**
       * Get key for Entry.
       * 
       * @return the key.
       */
      public String getKey()
      {
         return compositeKey;
      }
      
      /**
       * Test to see if this Entry is valid, i.e. all key fields are set.
       * 
       * @return boolean true if the entry is in a valid state.
       */
      public boolean isValid()
      {
         // Only the four key fields are checked. An unset level value (NaN) still counts as valid.
         if(       bmrkLvlValD != Long.MIN_VALUE
            && bmrkLvlTenorTyp != RDSObject.NULL_STRING
            && bmrkLvlTenor != RDSObject.NULL_STRING
            && bmrkLvlTag != RDSObject.NULL_STRING
         ) return true;
         return false;
      }
      
      private long bmrkLvlValD = Long.MIN_VALUE;
      private String bmrkLvlTenorTyp = RDSObject.NULL_STRING;
      private String bmrkLvlTenor = RDSObject.NULL_STRING;
      private String bmrkLvlTag = RDSObject.NULL_STRING;
      /**
       * NaN marks an unset level value, and objectAsString prints it as "null".
       */
      private double bmrkLvlVal = Double.NaN;
      
      public long getBmrkLvlValD()
      {
         return bmrkLvlValD;
      }
      public void setBmrkLvlValD(long bmrkLvlValD)
      {
         this.bmrkLvlValD = bmrkLvlValD;
         updateCompositeKey();
      }
      
      public String getBmrkLvlTenorTyp()
      {
         return bmrkLvlTenorTyp;
      }
      public void setBmrkLvlTenorTyp(String bmrkLvlTenorTyp)
      {
         this.bmrkLvlTenorTyp = bmrkLvlTenorTyp;
         updateCompositeKey();
      }
      
      public String getBmrkLvlTenor()
      {
         return bmrkLvlTenor;
      }
      public void setBmrkLvlTenor(String bmrkLvlTenor)
      {
         this.bmrkLvlTenor = bmrkLvlTenor;
         updateCompositeKey();
      }
      
      public String getBmrkLvlTag()
      {
         return bmrkLvlTag;
      }
      public void setBmrkLvlTag(String bmrkLvlTag)
      {
         this.bmrkLvlTag = bmrkLvlTag;
         updateCompositeKey();
      }
      
      public double getBmrkLvlVal()
      {
         return bmrkLvlVal;
      }
      public void setBmrkLvlVal(double bmrkLvlVal)
      {
         this.bmrkLvlVal = bmrkLvlVal;
      }
      
      public void fitAllStringLengths()
      {
         if(bmrkLvlTenorTyp != null && bmrkLvlTenorTyp.length() > 1)
         {
            logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkLvlTenorTyp"+": expected [1] got "+bmrkLvlTenorTyp+"["+bmrkLvlTenorTyp.length()+"]");
            bmrkLvlTenorTyp = bmrkLvlTenorTyp.substring(0, 1);
         }
         if(bmrkLvlTenor != null && bmrkLvlTenor.length() > 12)
         {
            logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkLvlTenor"+": expected [12] got "+bmrkLvlTenor+"["+bmrkLvlTenor.length()+"]");
            bmrkLvlTenor = bmrkLvlTenor.substring(0, 12);
         }
         if(bmrkLvlTag != null && bmrkLvlTag.length() > 1)
         {
            logger.error("String length exceeded for "+getClass().getName()+"."+"bmrkLvlTag"+": expected [1] got "+bmrkLvlTag+"["+bmrkLvlTag.length()+"]");
            bmrkLvlTag = bmrkLvlTag.substring(0, 1);
         }
      }
      
      public String objectAsString()
      {
         StringBuilder buf = new StringBuilder();
         
         buf.append("*key: [").append(getKey()).append("]\n");
         buf.append("*");buf.append("bmrkLvlValD").append(": [").append((bmrkLvlValD == Long.MIN_VALUE)?"null":new Date(bmrkLvlValD)).append(" (").append(bmrkLvlValD).append(")]\n");
         buf.append("*");buf.append("bmrkLvlTenorTyp").append(": [").append((bmrkLvlTenorTyp == RDSObject.NULL_STRING)?"null":bmrkLvlTenorTyp).append("]\n");
         buf.append("*");buf.append("bmrkLvlTenor").append(": [").append((bmrkLvlTenor == RDSObject.NULL_STRING)?"null":bmrkLvlTenor).append("]\n");
         buf.append("*");buf.append("bmrkLvlTag").append(": [").append((bmrkLvlTag == RDSObject.NULL_STRING)?"null":bmrkLvlTag).append("]\n");
         buf.append("bmrkLvlVal").append(": [").append((Double.isNaN(bmrkLvlVal))?"null":bmrkLvlVal).append("]\n");
         return buf.toString();
      }
      /**
       * Reads the versioned sections of this entry, skipping any later versions.
       */
      @Override
      public void fromData(final DataInput input) throws IOException, ClassNotFoundException
      {
         int length = 0;
         
         try
         {
            updateCompositeKeyFlag = false;
            
            // A zero length leaves every field at its default. The caller still adds the entry,
            // under a key built from those defaults.
            length = (int)DataSerializerHelper.readInt(input);
            if(length == 0)
            {
               return; //everything was NULL;
            }
            
            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
         }
         finally
         {
            updateCompositeKeyFlag = true; 
            updateCompositeKey();
         }
      }
      
      private void v1_0fromData(final DataInput input) throws IOException, ClassNotFoundException 
      {
         setBmrkLvlValD(DataSerializer.readPrimitiveLong(input));
         setBmrkLvlTenorTyp(DataSerializerHelper.readString(input));
         setBmrkLvlTenor(DataSerializerHelper.readString(input));
         setBmrkLvlTag(DataSerializerHelper.readString(input));
         setBmrkLvlVal(DataSerializer.readPrimitiveDouble(input));
      }
      
      /**
       * Writes the versioned section of this entry followed by an end flag.
       */
      @Override
      public void toData(final DataOutput output) throws IOException
      {
         BulkDataOutputStream bulkOutput = null;
         
         bulkOutput = DataSerializerHelper.getBulkOutput((DataOutput)output);
            v1_0toData(bulkOutput);
         bulkOutput.close();
         // A single v1 section is followed by the end flag. fromData skips anything a later
         // version adds between them.
         DataSerializerHelper.writeEndFlag(output);
      }
      
      private void v1_0toData(final DataOutput output) throws IOException
      {
         DataSerializer.writePrimitiveLong(bmrkLvlValD, output);
         DataSerializerHelper.writeString(bmrkLvlTenorTyp, output);
         DataSerializerHelper.writeString(bmrkLvlTenor, output);
         DataSerializerHelper.writeString(bmrkLvlTag, output);
         DataSerializer.writePrimitiveDouble(bmrkLvlVal, output);
      }
      
      
   }
}
