/*
 * Holds one yield curve: string and long header fields, plus a map of curve levels keyed by quote
 * name. The curve can be checked for validity, trimmed to fixed string lengths, printed, turned
 * into an RDSYieldCurveKey, and written to or read from GemFire's DataSerializable format. Setting
 * any of closing system, name or type recomputes a cached composite identifier. fromData turns
 * that recomputation off while it reads, and turns it back on once reading ends. Serialization
 * writes two blocks, in a fixed order, followed by an end flag; the inner YieldCurveLevelsImpl
 * class serializes each level the same way with a single block.
 */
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
 * Value object for a yield curve and its levels.
 */
public class RDSYieldCurveImpl  extends AbstractRDSTimeSeriesModelValue implements RDSYieldCurve
{	
	private final static org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(RDSYieldCurveImpl.class);
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 0;
	/**
	 * Stamps version 2.0 into the inherited version fields; objectAsString prints them and
	 * getCacheKey copies them into the key.
	 */
	public RDSYieldCurveImpl()
	{
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	private static final long serialVersionUID = 1L;
	
	/**
	 * Levels are keyed by each level's getKey(), so two levels with the same quote name cannot
	 * both be held. The synchronized wrapper makes single get, put and remove calls thread-safe.
	 */
	private Map<String,RDSYieldCurve.YieldCurveLevels> yldCrvLvlMap = Collections.synchronizedMap(new HashMap<String,RDSYieldCurve.YieldCurveLevels>(2));
	/**
	 * Caches closingSystem^name^type for getIdentifier. It is transient, so it is rebuilt in
	 * readObject rather than stored.
	 */
	private transient String compositeKey;
    
    /**
     * Get a single entry of the yldCrvLvl  map by its key
     */
    public RDSYieldCurve.YieldCurveLevels getYldCrvLvl  (String key)
    {
        return yldCrvLvlMap.get(key);
    }
    
    /**
     * Add or update a single entry for the yldCrvLvl  map
     */
    public void setYldCrvLvl          (RDSYieldCurve.YieldCurveLevels yldCrvLvl  )
    {
    	// A null level is ignored. A level whose key is already present replaces the earlier one.
    	if (yldCrvLvl != null)
    	{
	       yldCrvLvlMap.put(yldCrvLvl.getKey(), yldCrvLvl);
    	}
    }
    
    /**
     * Get the complete set of Entry objects for the yldCrvLvl   map
     */
    public Set<Map.Entry<String,RDSYieldCurve.YieldCurveLevels>> entriesYldCrvLvl ()
    {
    	// Returns a new set filled from the map, so adding to it or removing from it leaves the
    	// map unchanged. The keys and values methods below copy the same way.
    	return new HashSet<Map.Entry<String,RDSYieldCurve.YieldCurveLevels>>(yldCrvLvlMap.entrySet());
    }
    
    /**
     * Get the set of keys for the yldCrvLvl   map
     */
    public Set<String> keysYldCrvLvl ()
    {
    	return new HashSet<String>(yldCrvLvlMap.keySet());
    }
    
    /**
     * Get the collection of values for the yldCrvLvl   map
     */
    public Collection<RDSYieldCurve.YieldCurveLevels> valuesYldCrvLvl ()
    {
    	return new ArrayList<RDSYieldCurve.YieldCurveLevels>(yldCrvLvlMap.values());
    }
    
    /**
     * Remove a single entry from the yldCrvLvl   map
     */
    public void removeYldCrvLvl       (RDSYieldCurve.YieldCurveLevels yldCrvLvl   )
    {
    	if (yldCrvLvl != null)
    	{
    		// Removes by the given level's key, so whatever level is stored under that quote name
    		// is dropped, even if it is a different object.
    		yldCrvLvlMap.remove(yldCrvLvl.getKey());
    	}
    }
    
      
      /**
       * Get the Identifier used for abstract indexing (the concatenation of the primary key fields).
       */
      public String getIdentifier()
      {
          // Stays null on a new instance until one of the three key setters, fromData or
          // readObject has run updateCompositeKey.
          return compositeKey;
      }
      
      /**
       * Check to see if the primary key fields needed to uniquely identify this object are present
       * and all yldCrvLvl entries are valid.
       */
      public boolean isValid()
      {      
          // The three key strings are compared by reference against the NULL_STRING sentinel, so
          // only a field still holding that sentinel counts as missing. Both dates must be zero or
          // greater.
          if (getAsOfD() >= 0 && getValidD() >= 0 && 
               (yldCrvClsngSys != RDSObject.NULL_STRING && yldCrvNam != RDSObject.NULL_STRING && yldCrvTyp != RDSObject.NULL_STRING))
          {
              // With no levels the loop does nothing, and a curve with valid key fields is valid.
              // One invalid level makes the whole curve invalid.
              Collection<RDSYieldCurve.YieldCurveLevels> yldCrvLvlValues = yldCrvLvlMap.values();
              for (RDSYieldCurve.YieldCurveLevels v : yldCrvLvlValues)
              {
                  if (!v.isValid())
                  {
                      return false;
                  }
              }
              return true;
          }
          return false;
      }
            
        /**
         * Left true except while fromData reads. This keeps each key setter from rebuilding the
         * identifier out of half-read fields.
         */
        private transient boolean updateCompositeKeyFlag = true;  
        private void updateCompositeKey ()   
        {
            if(updateCompositeKeyFlag)
            {
                // Example: closing system "SYS", name "CURVE" and type "ZERO" give
                // "SYS^CURVE^ZERO". A null field appears as "null" through string concatenation.
                compositeKey = ""+yldCrvClsngSys+ "^"+yldCrvNam+ "^"+yldCrvTyp;
            }
        }
    
    /**
     * Unset strings hold the shared NULL_STRING sentinel. Other methods test for it with == to
     * print "null" or to judge validity.
     */
    private  	String                  actionC = NULL_STRING     ;
	private  String yldCrvClsngSys		= NULL_STRING;

	private  String yldCrvNam		= NULL_STRING;

	private  String yldCrvTyp		= NULL_STRING;

	/**
	 * Long.MIN_VALUE marks an unset long. objectAsString prints "null" for it, and yldCrvI uses
	 * the same sentinel.
	 */
	private  long yldCrvD		= Long.MIN_VALUE;

	private  			String yldCrvRegnC		= NULL_STRING		;

	private  			long	 yldCrvI		= Long.MIN_VALUE		;

	private  			String yldCrvCrcy		= NULL_STRING		;

	private  String yldCrvBlob		= NULL_STRING 	;

	
     /**
     * Registers this class with GemFire under class id 46.
     */
     static
     {
         // Lets GemFire create empty instances from class id 46 during deserialization; fromData
         // then fills them in. The id must not be reused by another registered class.
         Instantiator
         .register(
                 new Instantiator(RDSYieldCurveImpl.class, 46)
         {
             public DataSerializable newInstance()
             {
                 return new RDSYieldCurveImpl();
             }
         }
         , false);
     }		
	
	public String getActionC  ()
	{
		return actionC;
	}

	public void setActionC    (String actionC  )
	{
		this.actionC = actionC;
	}
		
	public String getYldCrvClsngSys	  ()
	{
		return yldCrvClsngSys;
	}

	public void setYldCrvClsngSys     (String yldCrvClsngSys)
	{
		this.yldCrvClsngSys = yldCrvClsngSys;
        // Each of the three key setters rebuilds compositeKey at once, unless fromData has turned
        // the flag off.
        updateCompositeKey();
	}
		
	public String getYldCrvNam	  ()
	{
		return yldCrvNam;
	}

	public void setYldCrvNam     (String yldCrvNam)
	{
		this.yldCrvNam = yldCrvNam;
        updateCompositeKey();
	}
		
	public String getYldCrvTyp	  ()
	{
		return yldCrvTyp;
	}

	public void setYldCrvTyp     (String yldCrvTyp)
	{
		this.yldCrvTyp = yldCrvTyp;
        updateCompositeKey();
	}
	
	public long getYldCrvD	  ()
	{
		return yldCrvD;
	}

	public void setYldCrvD         (long  yldCrvD)
	{
		this.yldCrvD = yldCrvD;
	}
		
	public String getYldCrvRegnC	  ()
	{
		return yldCrvRegnC;
	}

	public void setYldCrvRegnC     (String yldCrvRegnC)
	{
		this.yldCrvRegnC = yldCrvRegnC;
	}
	
		
	public long getYldCrvI	  ()
	{
		return yldCrvI;
	}

	public void setYldCrvI         (long  yldCrvI)
	{
		this.yldCrvI = yldCrvI;
	}			
		
	public String getYldCrvCrcy	 ()
	{
		return yldCrvCrcy;
	}

	public void setYldCrvCrcy     (String yldCrvCrcy)
	{
		this.yldCrvCrcy = yldCrvCrcy;
	}
	
	
		
	public String getYldCrvBlob	 ()
	{
		return yldCrvBlob;
	}

	public void setYldCrvBlob     (String yldCrvBlob)
	{
		this.yldCrvBlob = yldCrvBlob;
	}
		
    public void fitAllStringLengths()
    {
                
        // Each over-long string is logged as an error and cut to its limit: actionC 4, closing
        // system 16, name 250, type 16, region 16, currency 8. yldCrvBlob has no limit here.
        if(actionC != null && actionC.length() > 4)
        {
            logger.error("String length exceeded for " +   this.getClass().getName() + "." +"actionC" + ": expected [4] got "+ actionC +"["+actionC.length() +"]");
            actionC = actionC.substring(0,4);
        }        
        if(yldCrvClsngSys != null && yldCrvClsngSys.length() > 16)
        {
            logger.error("String length exceeded for " +   this.getClass().getName() + "." +"yldCrvClsngSys" + ": expected [16] got "+ yldCrvClsngSys +"["+yldCrvClsngSys.length() +"]");
            yldCrvClsngSys = yldCrvClsngSys.substring(0,16);
        }        
        if(yldCrvNam != null && yldCrvNam.length() > 250)
        {
            logger.error("String length exceeded for " +   this.getClass().getName() + "." +"yldCrvNam" + ": expected [250] got "+ yldCrvNam +"["+yldCrvNam.length() +"]");
            yldCrvNam = yldCrvNam.substring(0,250);
        }        
        if(yldCrvTyp != null && yldCrvTyp.length() > 16)
        {
            logger.error("String length exceeded for " +   this.getClass().getName() + "." +"yldCrvTyp" + ": expected [16] got "+ yldCrvTyp +"["+yldCrvTyp.length() +"]");
            yldCrvTyp = yldCrvTyp.substring(0,16);
        }                  
        if(yldCrvRegnC != null && yldCrvRegnC.length() > 16)
        {
            logger.error("String length exceeded for " +   this.getClass().getName() + "." +"yldCrvRegnC" + ": expected [16] got "+ yldCrvRegnC +"["+yldCrvRegnC.length() +"]");
            yldCrvRegnC = yldCrvRegnC.substring(0,16);
        }                  
        // Example: a currency of "USDOLLARS" (9 characters) is logged and cut to "USDOLLAR".
        if(yldCrvCrcy != null && yldCrvCrcy.length() > 8)
        {
            logger.error("String length exceeded for " +   this.getClass().getName() + "." +"yldCrvCrcy" + ": expected [8] got "+ yldCrvCrcy +"["+yldCrvCrcy.length() +"]");
            yldCrvCrcy = yldCrvCrcy.substring(0,8);
        }                          
                        
        // Each level is cast to YieldCurveLevelsImpl, so the map must hold only that
        // implementation. That class may throw instead of truncating.
        Iterator<RDSYieldCurve.YieldCurveLevels> yldCrvLvlIter = yldCrvLvlMap.values().iterator();
        while (yldCrvLvlIter.hasNext()){
        	RDSYieldCurveImpl.YieldCurveLevelsImpl fm = ( RDSYieldCurveImpl.YieldCurveLevelsImpl ) yldCrvLvlIter.next();
        	fm.fitAllStringLengths();
        	 	
        }

   }
    
    /**
     * Returns a string representation of a RDSYieldCurveImpl object,
     * one "[attribute name]: [attribute value]" line per attribute; primary key
     * attributes are prefixed with "*", followed by the yldCrvLvl entries.
    */
    public String objectAsString()
    {
    	StringBuilder   buf = new StringBuilder();
		  buf.append("RDSI").append(       ": [").append(getRDSI() ).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");    	
		// A positive date prints as a Date followed by its raw millisecond value. Zero or negative
		// prints "null" with the raw value.
		buf.append("asOfD").append(      ": [").append(getAsOfD()>0?new Date( getAsOfD()):"null").append(" (").append(getAsOfD()).append(")").append("]\n");		
		buf.append("validD").append(     ": [").append(getValidD()>0?new Date( getValidD()):"null").append(" (").append(getValidD()).append(")").append("]\n");    	
    	
        buf.append("modelMajorVersion").append(       ": [").append(getModelMajorVersion()).append("]\n");   
        buf.append("modelMinorVersion").append(       ": [").append(getModelMinorVersion()).append("]\n");  

        buf.append("srcSys").append( ": [").append(this.srcSys==NULL_STRING?"null":this.srcSys).append("]\n");     
        
                                                                                  
            buf.append("pubUserID").append( ": [").append(this.pubUserID==NULL_STRING?"null":this.pubUserID).append("]\n");     
        
                                                                                  
            buf.append("iPAddress").append( ": [").append(this.iPAddress==NULL_STRING?"null":this.iPAddress).append("]\n");     
        
                  
          buf.append("actionC").append( ": [").append(this.actionC==NULL_STRING?"null":this.actionC).append("]\n");     
			  // An asterisk before a field marks one of the three fields that make up the
			  // composite identifier.
			  buf.append("*");
          buf.append("yldCrvClsngSys").append( ": [").append(this.yldCrvClsngSys==NULL_STRING?"null":this.yldCrvClsngSys).append("]\n");     
			  buf.append("*");
          buf.append("yldCrvNam").append( ": [").append(this.yldCrvNam==NULL_STRING?"null":this.yldCrvNam).append("]\n");     
			  buf.append("*");
          buf.append("yldCrvTyp").append( ": [").append(this.yldCrvTyp==NULL_STRING?"null":this.yldCrvTyp).append("]\n");     
         
          // Long.MIN_VALUE is shown as "null". Any other value prints as a Date followed by the
          // raw milliseconds.
          buf.append("yldCrvD").append( ": [").append(this.yldCrvD==Long.MIN_VALUE?"null":new Date(this.yldCrvD)).append(" (").append(this.yldCrvD).append(")").append("]\n");                		
          buf.append("yldCrvRegnC").append( ": [").append(this.yldCrvRegnC==NULL_STRING?"null":this.yldCrvRegnC).append("]\n");     
          buf.append("yldCrvI").append( ": [").append(this.yldCrvI==Long.MIN_VALUE?"null":this.yldCrvI ).append("]\n");                		
          buf.append("yldCrvCrcy").append( ": [").append(this.yldCrvCrcy==NULL_STRING?"null":this.yldCrvCrcy).append("]\n");     
        
          buf.append("yldCrvBlob").append( ": [").append(this.yldCrvBlob==NULL_STRING?"null":this.yldCrvBlob).append("]\n");     
        
	                				
		// Each level's own objectAsString output is placed between the two marker lines.
		buf.append("==  yldCrvLvl entries ==\n");        				
       Collection<RDSYieldCurve.YieldCurveLevels> values = yldCrvLvlMap.values();
       for(RDSYieldCurve.YieldCurveLevels v:values)
       {
    	   buf.append(v.objectAsString());    	
       }  
       buf.append("== yldCrvLvl ==\n");    

        return buf.toString();
    }
    
    /**
     * Get abstract cache key for the object.
     */
    public RDSModel getCacheKey()
    {
        // Copies the identity, version, batch and source fields, together with the curve header
        // fields, into a new key. actionC, yldCrvBlob and the levels are not copied.
        RDSYieldCurveKey rDSYieldCurveKeyValue = new RDSYieldCurveKey();		
        rDSYieldCurveKeyValue.setRDSI(getRDSI());		
        rDSYieldCurveKeyValue.setAsOfD(getAsOfD());		
        rDSYieldCurveKeyValue.setValidD(getValidD());	
        rDSYieldCurveKeyValue.setModelMajorVersion(modelMajorVersion);		
        rDSYieldCurveKeyValue.setModelMinorVersion(modelMinorVersion);	
        rDSYieldCurveKeyValue.setBatchJobId(getBatchJobId());	
        rDSYieldCurveKeyValue.setSrcSys(srcSys);	
        rDSYieldCurveKeyValue.setPubUserID(pubUserID);		
        rDSYieldCurveKeyValue.setIPAddress(iPAddress);		
        rDSYieldCurveKeyValue.setYldCrvClsngSys(yldCrvClsngSys);		
        rDSYieldCurveKeyValue.setYldCrvNam(yldCrvNam);	
        rDSYieldCurveKeyValue.setYldCrvTyp(yldCrvTyp);	
        rDSYieldCurveKeyValue.setYldCrvD(yldCrvD);	
        rDSYieldCurveKeyValue.setYldCrvI(yldCrvI);	
        rDSYieldCurveKeyValue.setYldCrvCrcy(yldCrvCrcy);	
        rDSYieldCurveKeyValue.setYldCrvRegnC(yldCrvRegnC);	
        return  rDSYieldCurveKeyValue;
    
    }

	/**
	 * Deserialize this yield curve, reading each version block in turn.
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException
	{
        super.fromData(input);
        int length = 0;
        try 
        {
            // Turns off identifier rebuilding so the key setters called by v1_0fromData do not
            // recompute it one field at a time.
            updateCompositeKeyFlag = false;
            length = DataSerializerHelper.readInt(input);
            // An int is read before each block; zero means that block is absent. The method
            // returns early, and the finally clause still rebuilds the identifier.
            if (length==0) return;
            v1_0fromData(input);  
            length = DataSerializerHelper.readInt(input);
            if (length==0) return;
            v2_0fromData(input);
            // Whatever follows the second known block is passed to skipFutureVersion, so the
            // stream position is handled before the next object is read.
            DataSerializerHelper.skipFutureVersion(input);
         }
        finally
        {
            // Runs even if reading throws. The flag is restored and the identifier rebuilt once,
            // from whichever fields were read.
            updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
	} 
	
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
	{    
		// The read order must match v1_0toData exactly: actionC, closing system, name, type, date
		// (long), region, I (long), currency, blob, then the levels.
		setActionC(DataSerializerHelper.readString(input));
		setYldCrvClsngSys(DataSerializerHelper.readString(input));
		setYldCrvNam(DataSerializerHelper.readString(input));
		setYldCrvTyp(DataSerializerHelper.readString(input));
		setYldCrvD(DataSerializer.readPrimitiveLong(input));
		setYldCrvRegnC(DataSerializerHelper.readString(input));
		setYldCrvI(DataSerializer.readPrimitiveLong(input));
		setYldCrvCrcy(DataSerializerHelper.readString(input));
		setYldCrvBlob(DataSerializerHelper.readString(input));
		
    	// The level count comes first, then each level in its own serialized form. A count of zero
    	// leaves the map as it was.
    	int yldCrvLvlSize = DataSerializerHelper.readInt(input);			
    	for (int i = 0; i < yldCrvLvlSize; i++) 
    	{
    		YieldCurveLevelsImpl value = new YieldCurveLevelsImpl ();
            value.fromData(input);	
    		// Levels are stored by key, so two read levels with the same quote name leave only the
    		// later one.
    		setYldCrvLvl (value);
    	}
        
    }
	
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException
	{
    	// The second block holds only the superclass's cross-version fields, read by
    	// baseCrossVersionFromData.
    	baseCrossVersionFromData(input);
	}

	@Override
	public void toData(DataOutput output) throws IOException
	{
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// Each block is written through its own bulk output, which is closed before the next block
		// starts. fromData reads an int before each block to match.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		// The end flag follows both blocks, after the superclass's data, which was written first.
		DataSerializerHelper.writeEndFlag(output);
	}
	
	private void v1_0toData(DataOutput output) throws IOException
	{
        DataSerializerHelper.writeString(actionC  ,        output     );
	
        DataSerializerHelper.writeString(yldCrvClsngSys	   ,        output     );
	
        DataSerializerHelper.writeString(yldCrvNam	   ,        output     );
	
        DataSerializerHelper.writeString(yldCrvTyp	   ,        output     );
	
        DataSerializer.writePrimitiveLong  (yldCrvD	   ,        output     );
        DataSerializerHelper.writeString(yldCrvRegnC	   ,        output     );
	
        DataSerializer.writePrimitiveLong  (yldCrvI	   ,        output     );
        DataSerializerHelper.writeString(yldCrvCrcy	  ,         output     );
        DataSerializerHelper.writeString(yldCrvBlob		   ,        output     );

		// yldCrvLvl entries: count followed by each entry
		DataSerializerHelper.writeInt(yldCrvLvlMap.size(), output);
        // Writes the levels in the map's iteration order. Each one must be a YieldCurveLevelsImpl
        // to be cast for toData.
        Collection<YieldCurveLevels> yldCrvLvlvalues = yldCrvLvlMap.values();
       	for(RDSYieldCurve.YieldCurveLevels yldCrvLvlvalue:yldCrvLvlvalues)
        {
       		((RDSYieldCurveImpl.YieldCurveLevelsImpl) yldCrvLvlvalue).toData(output);
        }  

		
	}

	private void v2_0toData(DataOutput output) throws IOException
	{
	   	baseCrossVersionToData(output);
	}

 private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
 {
	 in.defaultReadObject();
     // Java deserialization does not run the initializer of a transient field, so the flag would
     // read false. It is set to true before the identifier is rebuilt.
     updateCompositeKeyFlag = true;
     updateCompositeKey();
 }
 
 public int[] getEntityCount()
 {
	 // Index 0 counts the curve itself and index 1 counts its levels; for example, 3 levels give
	 // {1, 3}.
	 int[] counts =  new int[2];
	 counts[0] = 1;
	 counts[1] = yldCrvLvlMap.size();
	 return counts;
 }
 
	//Container class for serialization for yldCrvLvl (key+value)
	public class YieldCurveLevelsImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSYieldCurve.YieldCurveLevels, DataSerializable
    { 
		private static final long serialVersionUID = 1L;

		protected YieldCurveLevelsImpl( )
		{
			// The level is an inner class, and the enclosing curve is passed up to
			// AbstractMultiEntryField as its owner. v1_0fromData uses this no-argument form before
			// reading fields.
			super(RDSYieldCurveImpl.this);
		}

		public YieldCurveLevelsImpl(String yldCrvLvlQuoteNam )
		{
			super(RDSYieldCurveImpl.this);
			this.yldCrvLvlQuoteNam=yldCrvLvlQuoteNam;

		}

	    public String getKey()
	    { 
	            // The quote name is the map key. Example: "1Y" gives key "1Y", and a null name
	            // gives "null".
	            return ""+yldCrvLvlQuoteNam; 
	    }
	    
	     /**
	     * Check to see if the primary key fields needed to uniquely identify this entry are present.
	     */
	    public boolean isValid()
	    {
	      // A level is valid only once its quote name no longer holds the NULL_STRING sentinel.
	      return (yldCrvLvlQuoteNam != NULL_STRING);
	    }
		
	
	   private String	yldCrvLvlQuoteNam=NULL_STRING; 	
		
	   private String	yldCrvLvlQuoteTyp=NULL_STRING;		
		
		
	   /**
	    * NaN marks an unset close value. objectAsString prints it as "null".
	    */
	   private float closPValA=Float.NaN;

		public String getYldCrvLvlQuoteNam  ()
		{
			return yldCrvLvlQuoteNam;
		}
	
		public void setYldCrvLvlQuoteNam    (String yldCrvLvlQuoteNam  )
		{
			this.yldCrvLvlQuoteNam = yldCrvLvlQuoteNam;
		}
		
		public String getYldCrvLvlQuoteTyp  ()
		{
			return yldCrvLvlQuoteTyp;
		}
	
		public void setYldCrvLvlQuoteTyp    (String yldCrvLvlQuoteTyp  )
		{
			this.yldCrvLvlQuoteTyp = yldCrvLvlQuoteTyp;
		}
		
		public float getClosPValA  ()
		{
			return closPValA;
		}
	
		public void setClosPValA    (float closPValA  )
		{
			this.closPValA = closPValA;
		}
		
	    public void fitAllStringLengths()
	    {
	               
	      // An over-long quote name throws IllegalStateException rather than being truncated.
	      // Cutting it would change the key it is stored under.
	      if(yldCrvLvlQuoteNam != null && yldCrvLvlQuoteNam.length() > 16)
	      {
	          throw new IllegalStateException("length is too long message for " +   this.getClass().getName() + "." +"yldCrvLvlQuoteNam")  ;
	      }
	      
	      if(yldCrvLvlQuoteTyp != null && yldCrvLvlQuoteTyp.length() > 16)
	      {
	          logger.error("String length exceeded for " +   this.getClass().getName() + "." +"yldCrvLvlQuoteTyp" + ": expected [16] got "+ yldCrvLvlQuoteTyp +"["+yldCrvLvlQuoteTyp.length() +"]")  ;
	          yldCrvLvlQuoteTyp = yldCrvLvlQuoteTyp.substring(0,16);
	      }
	      
        	
	    }

	    public String objectAsString()
	    {
	
	 
	   	StringBuilder   buf = new StringBuilder();
		buf.append("*key: [").append(getKey()).append("]\n");    	
	
	
	            buf.append("*");
	
	        buf.append("yldCrvLvlQuoteNam").append( ": [").append(this.yldCrvLvlQuoteNam==NULL_STRING?"null":this.yldCrvLvlQuoteNam).append("]\n");     
	        
	                              
	        buf.append("yldCrvLvlQuoteTyp").append( ": [").append(this.yldCrvLvlQuoteTyp==NULL_STRING?"null":this.yldCrvLvlQuoteTyp).append("]\n");     
				
	        // Float.isNaN is needed because NaN never compares equal to itself.
	        buf.append("closPValA").append( ": [").append(Float.isNaN(this.closPValA) ?"null":this.closPValA ).append("]\n");		
			
			return buf.toString();
	    
	    }
	
	    
	    public void fromData(DataInput input) throws IOException, ClassNotFoundException
	    {
	        int length = 0;
	        try 
	        {
	            // Zero means the version-1 block is absent, and the level keeps its default
	            // fields.
	            length = DataSerializerHelper.readInt(input);
	            if (length==0) return;
	            v1_0fromData(input);  
	            DataSerializerHelper.skipFutureVersion(input);
	         }
	        catch (Throwable t)
	        {
	        	throw t;
	        }
	    } 
	    
	    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
	   {
	    	// Reads quote name, quote type and close value, in the order v1_0toData writes them.
	    	setYldCrvLvlQuoteNam(DataSerializerHelper.readString(input));
	    	setYldCrvLvlQuoteTyp(DataSerializerHelper.readString(input));
	    	setClosPValA(DataSerializer.readPrimitiveFloat(input));
	        
	    } 
	  
	 
		public void toData(DataOutput output) throws IOException
		{
			BulkDataOutputStream bulkOutput = null;
			// Same scheme as the curve: one bulk-written block followed by an end flag, which
			// fromData matches with an int read and skipFutureVersion.
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}
		
		private void v1_0toData(DataOutput output) throws IOException
		{
	        // Field order here fixes the wire layout of a level. Any reordering must be made in
	        // v1_0fromData as well.
	        DataSerializerHelper.writeString(yldCrvLvlQuoteNam,              output      );
	        DataSerializerHelper.writeString(yldCrvLvlQuoteTyp,              output      );
	        DataSerializer.writePrimitiveFloat(closPValA,              output      );
			
		}
 	
		
 
	}	
	
 

}
