/*
 * Models a risk result: a header of six long ids plus a session id, and a map of result entries,
 * each holding a list of dimension entries. The six ids are joined into a cached composite key
 * that serves as the identifier. Each id setter rebuilds that key, and so do both deserialization
 * paths. Each of the three levels serializes through GemFire DataSerializer with the same framing:
 * a length prefix, a version 1.0 body, skipping of later-version fields, and an end flag. The
 * nested classes are inner classes, so each entry takes its key from the enclosing result's shared
 * counter and map.
 */
package com.renvetro.rds.model.risk;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSResultImpl extends AbstractRDSTimeSeriesModelValue implements RDSResult 
{
	private static final Logger logger = Logger.getLogger(RDSResultImpl.class);
	
	/**
	 * Copied into the inherited version fields by the constructor, so every instance reports model
	 * version 1.0 and getCacheKey passes it on.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;
	
	public RDSResultImpl() 
	{
		super();
		modelMajorVersion = RDSResultImpl.MODEL_MAJOR_VERSION;
		modelMinorVersion = RDSResultImpl.MODEL_MINOR_VERSION;
	}
	
	/**
	 * @serial
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Keyed by ResultEntry.getKey(), so two entries with the same key cannot both be held. Wrapped
	 * as a synchronized map, which locks each single call; compound sequences are not made atomic
	 * by it.
	 */
	private Map<String, ResultEntry> resultMap = Collections.synchronizedMap(new HashMap<String, ResultEntry>(2));
	
	/**
	 * Transient, so after Java deserialization it restarts at 0. The collision loop in
	 * nextResultKey keeps new keys from clashing with keys already in the map.
	 */
	private transient int lastResultKey;
	
	/**
	 * Generates the next free numeric key, starting one past the last key issued. Example:
	 * lastResultKey is 0 and the map holds "1" and "2", so next goes 1, 2, 3 and "3" is returned
	 * and remembered. Synchronized on this result so concurrent entry constructors do not receive
	 * the same number.
	 */
	private synchronized String nextResultKey() {
		int next = lastResultKey + 1;
		while (resultMap.containsKey(String.valueOf(next))) {
			next++;
		}
		lastResultKey = next;
		return String.valueOf(next);
	}
	
    /**
     * 	Returns the Result with the specified key
     */
    public ResultEntry getResult(String key){
    	return resultMap.get(key);
    }
    
	/**
	 * 	Add a Result to the collection
	 * 	
	 * 	@param result to be added to the collection
	 */
	public void setResult(ResultEntry result){
    	// Null is ignored. An entry whose key is already present replaces the earlier entry under
    	// that key.
    	if(result != null){
    		resultMap.put(result.getKey(), result);
    	}
    }
	
    /**
     * Returns a copy of the entries in this map.
     * 
     * @return the set view
     */
    public Set<Map.Entry<String, ResultEntry>> entriesResult(){
    	// The returned HashSet is a new collection, so adding to it or removing from it does not
    	// change resultMap.
    	return new HashSet<Map.Entry<String, ResultEntry>>(resultMap.entrySet());
    }
    
    /**
     * 	Returns a copy of a set of the keys contained in this map.
     * 
     * 	@return the keys of this map
     */
    public Set<String> keysResult(){
    	return new HashSet<String>(resultMap.keySet());
    }	
    
    /**
     * 	Returns a copy of the values in the map 
     * 
     * 	@return the collection of Result values
     */
    public Collection<ResultEntry> valuesResult(){
    	return new ArrayList<ResultEntry>(resultMap.values());
    }
    
	/**
	 * 	Remove a Result from the collection
	 * 	
	 * 	@param result to be removed from the collection
	 */
	public void removeResult(ResultEntry result){
    	// Removes by key, so whatever entry is stored under result.getKey() is dropped, even if it
    	// is a different object from the argument.
    	if(result != null){
    		resultMap.remove(result.getKey());
    	}
    }
	
	@Override
	public String getIdentifier() 
	{
		// Null until one of the six id setters, fromData or readObject has run, because the
		// constructor never builds the key.
		return compositeKey;
	}

	@Override
	public boolean isValid() 
	{
        // Negative asOfD or validD values count as invalid, while zero passes this check.
        if ((getAsOfD() < 0) || (getValidD() < 0) ) {
        	return false;
        }
        
        // Long.MIN_VALUE is the unset sentinel for each of the six composite-key ids. sessionID is
        // not checked here.
        if ((valuationContextId == Long.MIN_VALUE) ||
        	(scenarioId == Long.MIN_VALUE) ||
        	(dataSetId == Long.MIN_VALUE) ||
			(assetClassId == Long.MIN_VALUE) ||
			(assetId == Long.MIN_VALUE) ||
			(subAssetId == Long.MIN_VALUE)) {
			return false;
		}

        // The result is valid only if every entry is valid. An empty map passes this loop.
        Collection<ResultEntry> resultValues = resultMap.values();
		for (ResultEntry v: resultValues) {
			if (!v.isValid()) {
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Joins the six ids with '^'. For example, ids 1, 2, 3, 4, 5 and 6 give "1^2^3^4^5^6". An id
	 * that is still unset appears as -9223372036854775808.
	 */
	private void updateCompositeKey()
	{
		  // call it a compound key
		  this.compositeKey = "" +
		  valuationContextId + "^" +
		  scenarioId + "^" +
		  dataSetId + "^" +
		  assetClassId + "^" +
		  assetId + "^" +
		  subAssetId;
	}

	/**
	 * All ids start at Long.MIN_VALUE, which isValid and objectAsString treat as "not set".
	 */
	private long valuationContextId = Long.MIN_VALUE;
	private long scenarioId = Long.MIN_VALUE;
	private long dataSetId = Long.MIN_VALUE;
	private long assetClassId = Long.MIN_VALUE;
	private long assetId = Long.MIN_VALUE;
	private long subAssetId = Long.MIN_VALUE;
	private long sessionID = Long.MIN_VALUE;
	/**
	 * Transient, and rebuilt by readObject and by fromData instead of being stored.
	 */
	private transient String compositeKey;
	
	static
	{
		// Registers a factory under a class id so GemFire can create an empty instance before
		// calling fromData. The id has to stay the same on writer and reader and must not collide
		// with other registered Instantiators.
		Instantiator.register(new Instantiator(RDSResultImpl.class, (byte)0x32)
		{
			public DataSerializable newInstance() {
				return new RDSResultImpl();
			}
		});
	}
	public long getValuationContextId() {
		return valuationContextId;
	}
	public void setValuationContextId(long valuationContextId) {
		this.valuationContextId = valuationContextId;
		// Each of the six key setters rebuilds compositeKey at once, so getIdentifier always
		// reflects the latest id values.
		updateCompositeKey();
	}
	public long getScenarioId() {
		return scenarioId;
	}
	public void setScenarioId(long scenarioId) {
		this.scenarioId = scenarioId;
		updateCompositeKey();
	}
	public long getDataSetId() {
		return dataSetId;
	}
	public void setDataSetId(long dataSetId) {
		this.dataSetId = dataSetId;
		updateCompositeKey();
	}
	public long getAssetClassId() {
		return assetClassId;
	}
	public void setAssetClassId(long assetClassId) {
		this.assetClassId = assetClassId;
		updateCompositeKey();
	}
	public long getAssetId() {
		return assetId;
	}
	public void setAssetId(long assetId) {
		this.assetId = assetId;
		updateCompositeKey();
	}
	public long getSubAssetId() {
		return subAssetId;
	}
	public void setSubAssetId(long subAssetId) {
		this.subAssetId = subAssetId;
		updateCompositeKey();
	}	
	@Override
	public long getSessionID() {
		return sessionID;
	}

	@Override
	public void setSessionID(long sessionID) {
		// sessionID is not part of the composite key, so no key rebuild is needed here.
		this.sessionID = sessionID;
	}	

	@Override
    public void fitAllStringLengths() {
        // Each entry must be a ResultEntryImpl; any other ResultEntry implementation held in the
        // map causes a ClassCastException here.
        Iterator <ResultEntry> resultIter = resultMap.values().iterator();
        while (resultIter.hasNext()) {
            ((ResultEntryImpl)resultIter.next())
                .fitAllStringLengths();
        }    
    }

    public String objectAsString() {
        final StringBuilder buf = new StringBuilder();
        buf.append("RDSI" + ": " + "[" + getRDSI() + "]" + "\n");
        buf.append("identifier" + ": " + "[" + getIdentifier() + "]" + "\n");

        // Only a positive timestamp is rendered as a Date; zero or a negative value prints as
        // "null" beside the raw number.
        buf.append("asOfD" + ": " + "[" + (getAsOfD() > 0 ? new Date(getAsOfD()) : "null") + " (" + getAsOfD() + ")]" + "\n");
    
        buf.append("validD" + ": " + "[" + (getValidD() > 0 ? new Date(getValidD()) : "null") + " (" + getValidD() + ")]" + "\n");   
    
        buf.append("modelMajorVersion" + ": " + "[" + getModelMajorVersion() + "]" + "\n");
    
        buf.append("modelMinorVersion" + ": " + "[" + getModelMinorVersion() + "]" + "\n");   
    
        // The comparison is by reference, so only the NULL_STRING instance itself prints as
        // "null".
        buf.append("srcSys" + ": " + "[" + (srcSys == NULL_STRING ? "null" : srcSys) + "]" + "\n");   
    
        buf.append("pubUserID" + ": " + "[" + (pubUserID == NULL_STRING ? "null" : pubUserID) + "]" + "\n");

        buf.append("iPAddress" + ": " + "[" + (iPAddress == NULL_STRING ? "null" : iPAddress) + "]" + "\n");   
        // An asterisk is put in front of each of the six composite-key ids, but not in front of
        // sessionID.
        buf.append("*");
        buf.append("valuationContextId" + ": " + "[" + (valuationContextId == Long.MIN_VALUE ? "null" : valuationContextId) + "]" + "\n");   
        buf.append("*");
        buf.append("scenarioId" + ": " + "[" + (scenarioId == Long.MIN_VALUE ? "null" : scenarioId) + "]" + "\n");   
        buf.append("*");
        buf.append("dataSetId" + ": " + "[" + (dataSetId == Long.MIN_VALUE ? "null" : dataSetId) + "]" + "\n");   
        buf.append("*");
        buf.append("assetClassId" + ": " + "[" + (assetClassId == Long.MIN_VALUE ? "null" : assetClassId) + "]" + "\n");   
        buf.append("*");
        buf.append("assetId" + ": " + "[" + (assetId == Long.MIN_VALUE ? "null" : assetId) + "]" + "\n");   
        buf.append("*");
        buf.append("subAssetId" + ": " + "[" + (subAssetId == Long.MIN_VALUE ? "null" : subAssetId) + "]" + "\n");
        buf.append("sessionID" + ": " + "[" + (sessionID == Long.MIN_VALUE ? "null" : sessionID) + "]" + "\n"); 
    
        buf.append("==  result entries ==" + "\n");
        Collection<ResultEntry> values = resultMap.values();
        for (ResultEntry v: values) {
            buf.append(v.objectAsString());
        }
        buf.append("== result ==" + "\n");
        return buf.toString();
    }
	
	@Override
	public RDSModel getCacheKey(){
		// Builds a key object that copies every header field of this result, including the model
		// version and the audit strings.
		RDSResultKey rDSResultKey = new RDSResultKey();
		rDSResultKey.setRDSI(getRDSI());
		rDSResultKey.setAsOfD(getAsOfD());
		rDSResultKey.setValidD(getValidD());
		rDSResultKey.setModelMajorVersion(this.modelMajorVersion);
		rDSResultKey.setModelMinorVersion(this.modelMinorVersion);
		rDSResultKey.setSrcSys(this.srcSys);
		rDSResultKey.setPubUserID(this.pubUserID);
		rDSResultKey.setIPAddress(this.iPAddress);
		rDSResultKey.setValuationContextId(this.valuationContextId);
		rDSResultKey.setScenarioId(this.scenarioId);
		rDSResultKey.setDataSetId(this.dataSetId);
		rDSResultKey.setAssetClassId(this.assetClassId);
		rDSResultKey.setAssetId(this.assetId);
		rDSResultKey.setSubAssetId(this.subAssetId);
		rDSResultKey.setSessionID(this.sessionID);
		// The key keeps a reference to this result, not a copy of its entries.
		rDSResultKey.setRDSResult(this);
	
		return rDSResultKey;
	}	
	
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The superclass data comes first in the stream, so it must be read before this class's
		// length prefix.
		super.fromData(input);
		int length = 0;
		try {
		     length = DataSerializerHelper.readInt(input);
		     // A zero length prefix means no version 1.0 body follows, and all fields keep their
		     // defaults.
		     if (length == 0) return;

		     // The body is read in the same order that v1_0toData writes it.
		     v1_0fromData(input);
		
			// now skip any fields added in future verions
			DataSerializerHelper.skipFutureVersion(input);	
		    } finally {
		             // Runs even on an early return or an exception, so compositeKey is never left
		             // null after fromData.
		             updateCompositeKey();
		  }
	}
    
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

		// Each id goes through its setter, so the composite key is rebuilt along the way.
		// sessionID follows the six key ids, then the entry count, then the entries themselves.
		setValuationContextId(DataSerializer.readPrimitiveLong(input));
        setScenarioId(DataSerializer.readPrimitiveLong(input));
        setDataSetId(DataSerializer.readPrimitiveLong(input));
        setAssetClassId(DataSerializer.readPrimitiveLong(input));
        setAssetId(DataSerializer.readPrimitiveLong(input));
        setSubAssetId(DataSerializer.readPrimitiveLong(input));
        setSessionID(DataSerializer.readPrimitiveLong(input));
        int resultSize = DataSerializerHelper.readInt(input);
        for (int i = 0; i < resultSize; i++) {
			
			// Constructing the entry draws a fresh key from nextResultKey. fromData then
			// overwrites that key with the stored one, but lastResultKey has still advanced.
			ResultEntryImpl value = new ResultEntryImpl();
			value.fromData(input);
				
			// Entries that share a stored key collapse into one map slot, with the last one read
			// kept.
			setResult(value);
		}
	}	

	@Override
	public void toData(DataOutput output) throws IOException {
		// The superclass writes its part first, which matches the read order in fromData.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// The version 1.0 body is written through a bulk stream from the helper rather than
		// straight to output.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		// The bulk stream is closed before the end flag goes to the underlying output, so the body
		// comes before the flag.
		bulkOutput.close();
		
	     DataSerializerHelper.writeEndFlag(output);
    }
	
	private void v1_0toData(DataOutput output) throws IOException {
		// The field order here is the wire format and must stay in step with v1_0fromData.
		DataSerializer.writePrimitiveLong(valuationContextId, output);
		DataSerializer.writePrimitiveLong(scenarioId, output);
		DataSerializer.writePrimitiveLong(dataSetId, output);
		DataSerializer.writePrimitiveLong(assetClassId, output);
		DataSerializer.writePrimitiveLong(assetId, output);
		DataSerializer.writePrimitiveLong(subAssetId, output);
		DataSerializer.writePrimitiveLong(sessionID, output);
		// The count is written before the entries so the reader knows how many ResultEntryImpl
		// records to read.
		DataSerializerHelper.writeInt(resultMap.size(), output);
		Collection<ResultEntry> resultvalues = resultMap.values();
        for (ResultEntry resultvalue : resultvalues) {
            ((ResultEntryImpl)resultvalue).toData(output);
		}
	}
	

	/**
	 * Restores the transient composite key after standard Java deserialization, because it is not
	 * stored in the stream.
	 */
	private void readObject(ObjectInputStream in)
		     throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		 updateCompositeKey();
	}
	
	
    /**
     * A non-static inner class, so each entry is bound to one enclosing result and draws its key
     * from that result's counter.
     */
    public class ResultEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements ResultEntry, DataSerializable {
        private static final long serialVersionUID = 1L;
    
        protected ResultEntryImpl() {
            super();
            // Takes a key that is unique within the enclosing result at the moment of
            // construction.
            key = nextResultKey();
        }
        
        public ResultEntryImpl(double value) {
            super();
            this.value = value;
            key = nextResultKey();
        }
    
		 /**
		  * Always returns a String built from key.
		  */
		 public String getKey(){
	        return "" + key;
	    }  
	    
	    
	    /**
	     * Kept as a list rather than a map, so dimensions have no keys and their insertion order
	     * is kept.
	     */
	    private List<DimensionEntry> dimensionList = Collections.synchronizedList(new ArrayList<DimensionEntry>(2));
	    
	  
	    /**
	     * 	Returns a copy of the values in the list 
	     * 
	     * 	@return the collection of Dimension values
	     */
	    public Collection<DimensionEntry> valuesDimension(){
	    	// The returned list is a new ArrayList, so changing it does not touch dimensionList.
	    	return new ArrayList<DimensionEntry>(dimensionList);
	    }
		
		/**
		 * 	Add a Dimension to the collection
		 * 	
		 * 	@param dimension to be added to the collection
		 */
		public void setDimension(DimensionEntry dimension){
	    	if(dimension != null){
	    		// Duplicates are allowed, and null is ignored.
	    		dimensionList.add(dimension);
	    	}
	    }
		
		/**
		 * 	Remove a Dimension from the collection
		 * 	
		 * 	@param dimension to be removed from the collection
		 */
		public void removeDimension(DimensionEntry dimension){
	    	if(dimension != null){
	    		// List.remove(Object) removes only the first element that equals the argument.
	    		dimensionList.remove(dimension);
	    	}
	    }
	    
		@Override
		public boolean isValid() 
		{
			
			Collection<DimensionEntry> dimensionValues = dimensionList;
			
			// Reference comparison with the sentinel: an entry is invalid only while key is still
			// the NULL_STRING instance itself.
			if (key == RDSObject.NULL_STRING) 
			{
				return false;
			}
			

			// Every dimension must also be valid. With the current DimensionEntryImpl, this check
			// always passes.
			for (DimensionEntry v: dimensionValues) 
			{
				if (!v.isValid()) 
				{
					return false;
				}
			}
			
			return true;
		}
		
		/**
		 * The long fields start at Long.MIN_VALUE and value starts at NaN; objectAsString prints
		 * all of these as "null".
		 */
		private String key = RDSObject.NULL_STRING;
		private long sensitivityAssetClassId = Long.MIN_VALUE;
		private long sensitivityAssetId = Long.MIN_VALUE;
		private long measureId = Long.MIN_VALUE;
	    private double  value = Double.NaN;
	    
		@Override
		public long getSensitivityAssetClassId() {
			return sensitivityAssetClassId;
		}
		@Override
		public void setSensitivityAssetClassId(long sensitivityAssetClassId) {
			this.sensitivityAssetClassId = sensitivityAssetClassId;
		}
		    
		@Override
		public long getSensitivityAssetId() {
			return sensitivityAssetId;
		}
		@Override
		public void setSensitivityAssetId(long sensitivityAssetId) {
			this.sensitivityAssetId = sensitivityAssetId;
		}
		    
		@Override
		public long getMeasureId() {
			return measureId;
		}
		@Override
		public void setMeasureId(long measureId) {
			this.measureId = measureId;
		}
		    
		@Override
		public double getValue() {
			return value;
		}
		@Override
		public void setValue(double value) {
			this.value = value;
		}
	    
	    public void fitAllStringLengths() {
	        // Each dimension must be a DimensionEntryImpl, or the cast fails.
	        Iterator <DimensionEntry> dimensionIter = dimensionList.iterator();
	        while (dimensionIter.hasNext()) {
	            ((DimensionEntryImpl)dimensionIter.next())
	                .fitAllStringLengths();
	        }    
	    }    
	    public String objectAsString() {
	        final StringBuilder buf = new StringBuilder();
	        
	        buf.append("*key: [" + this.getKey() + "]" + "\n");
	        buf.append("*");
	        buf.append("key" + ": " + "[" + (key == RDSObject.NULL_STRING ? "null" : key) + "]" + "\n");
	        
	        buf.append("sensitivityAssetClassId" + ": " + "[" + (sensitivityAssetClassId == Long.MIN_VALUE ? "null" : sensitivityAssetClassId) + "]" + "\n");   
	        buf.append("sensitivityAssetId" + ": " + "[" + (sensitivityAssetId == Long.MIN_VALUE ? "null" : sensitivityAssetId) + "]" + "\n");   
	        buf.append("measureId" + ": " + "[" + (measureId == Long.MIN_VALUE ? "null" : measureId) + "]" + "\n");   
	        // NaN is detected with Double.isNaN, because NaN never equals itself.
	        buf.append("value" + ": " + "[" + (Double.isNaN(value) ? "null" : value) + "]" + "\n");

	
	        buf.append("==  dimension entries ==" + "\n");
	        Collection<DimensionEntry> values = dimensionList;
	        for (DimensionEntry v: values) {
	            buf.append(v.objectAsString());
	        }
	        buf.append("== dimension ==" + "\n");
	        return buf.toString();
	    }
	    
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;

			// Unlike the outer result, this level reads no superclass data and has no finally
			// step. A zero length prefix leaves the defaults in place.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;

			v1_0fromData(input);

			// now skip any fields added in future verions
			DataSerializerHelper.skipFutureVersion(input);	
		}
	    
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			// The stored key replaces the one made by the constructor. The fields after it follow
			// the order of v1_0toData.
			key = DataSerializerHelper.readString(input);
			setSensitivityAssetClassId(DataSerializer.readPrimitiveLong(input));
	        setSensitivityAssetId(DataSerializer.readPrimitiveLong(input));
	        setMeasureId(DataSerializer.readPrimitiveLong(input));
	        setValue(DataSerializer.readPrimitiveDouble(input));
		    int dimensionSize = DataSerializerHelper.readInt(input);
		    for (int i = 0; i < dimensionSize; i++) {

				// Created as an inner instance of this entry, then filled from the stream and
				// appended in stream order.
				DimensionEntryImpl value = new DimensionEntryImpl();
				value.fromData(input);

				setDimension(value);
			}
		}	
	
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			// Same framing as the outer toData: the body goes through the bulk stream, the stream
			// is closed, then the end flag is written.
			v1_0toData(bulkOutput);
			bulkOutput.close();
			
		     DataSerializerHelper.writeEndFlag(output);
	    }
		
		private void v1_0toData(DataOutput output) throws IOException {
			// Key first, then three longs, the double value, the dimension count and each
			// dimension. The read side expects exactly this order.
			DataSerializerHelper.writeString(key, output);
			DataSerializer.writePrimitiveLong(sensitivityAssetClassId, output);
			DataSerializer.writePrimitiveLong(sensitivityAssetId, output);
	        DataSerializer.writePrimitiveLong(measureId, output);
	        DataSerializer.writePrimitiveDouble(value, output);
			DataSerializerHelper.writeInt(dimensionList.size(), output);
			Collection<DimensionEntry> dimensionvalues = dimensionList;
	        for (DimensionEntry dimensionvalue : dimensionvalues) {
	            ((DimensionEntryImpl)dimensionvalue).toData(output);
			}
		}
		
	    /**
	     * An inner class of ResultEntryImpl, so each dimension needs an enclosing entry instance
	     * to be created.
	     */
	    public class DimensionEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements DimensionEntry, DataSerializable {
	        private static final long serialVersionUID = 1L;
	
	        public DimensionEntryImpl() {
	            super();
	        }
	        
	        public DimensionEntryImpl(long dimensionClassIId) {
	            super();
	            this.dimensionClassIId = dimensionClassIId;
	        }    
	
			@Override
			public String getKey(){
		        // Dimensions live only in the entry's list, so asking for a key always throws.
		        throw new UnsupportedOperationException("This is part of a list, so keys are not supported");
		    }  
	
			@Override
			public boolean isValid() 
			{
				// Always valid, whatever the field values are.
				return true;
			}
			
			private long dimensionClassIId = Long.MIN_VALUE;
			private String dimensionValue = RDSObject.NULL_STRING;
			private String dimensionUnit = RDSObject.NULL_STRING;			
			
			@Override
			public long getDimensionClassIId() {
				return dimensionClassIId;
			}
			@Override
			public void setDimensionClassIId(long dimensionClassIId) {
				this.dimensionClassIId = dimensionClassIId;
			}
			    
			@Override
			public String getDimensionValue() {
				return dimensionValue;
			}
			@Override
			public void setDimensionValue(String dimensionValue) {
				this.dimensionValue = dimensionValue;
			}
			    
			@Override
			public String getDimensionUnit() {
				return dimensionUnit;
			}
			@Override
			public void setDimensionUnit(String dimensionUnit) {
				this.dimensionUnit = dimensionUnit;
			}
			
			/**
			 * Has no body: a dimension has nothing to trim.
			 */
			public void fitAllStringLengths() {
	    
	        }    
			
		    public String objectAsString() {
		        final StringBuilder buf = new StringBuilder();
		        
		        buf.append("dimensionClassIId" + ": " + "[" + (dimensionClassIId == Long.MIN_VALUE ? "null" : dimensionClassIId) + "]" + "\n");   
		        // Reference comparison, so only the sentinel instance itself prints as "null".
		        buf.append("dimensionValue" + ": " + "[" + (dimensionValue == RDSObject.NULL_STRING ? "null" : dimensionValue) + "]" + "\n");
		        buf.append("dimensionUnit" + ": " + "[" + (dimensionUnit == RDSObject.NULL_STRING ? "null" : dimensionUnit) + "]" + "\n");
		        return buf.toString();
		    }
		    
			public void fromData(DataInput input) throws IOException, ClassNotFoundException {
				int length = 0;

				// A zero length prefix leaves all three fields at their sentinels.
				length = DataSerializerHelper.readInt(input);
				if (length == 0) return;

				v1_0fromData(input);

				// now skip any fields added in future verions
				DataSerializerHelper.skipFutureVersion(input);	
			}
		    
			private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
				// The read order of class id, value and unit must match v1_0toData.
				setDimensionClassIId(DataSerializer.readPrimitiveLong(input));
		        setDimensionValue(DataSerializerHelper.readString(input));
		        setDimensionUnit(DataSerializerHelper.readString(input));
			}	
		
			public void toData(DataOutput output) throws IOException {
				BulkDataOutputStream bulkOutput = null;
				bulkOutput = DataSerializerHelper.getBulkOutput(output);
				v1_0toData(bulkOutput);
				bulkOutput.close();
				
			     DataSerializerHelper.writeEndFlag(output);
		    }
			
			private void v1_0toData(DataOutput output) throws IOException {
				// The three fields go in this order; v1_0fromData reads them back the same way.
				DataSerializer.writePrimitiveLong(dimensionClassIId, output);
				DataSerializerHelper.writeString(dimensionValue, output);
				DataSerializerHelper.writeString(dimensionUnit, output);
			}
	    }
    
    }
    
}
