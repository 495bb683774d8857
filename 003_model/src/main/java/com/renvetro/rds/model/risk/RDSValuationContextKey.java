/*
 * Holds the identifying fields of a valuation context for use as a cache key;
 * RDSValuationContextImpl.getCacheKey fills one by copying its base fields and its ext id, job id,
 * batch id and type. Setting srcSys or valuationContextExtId rebuilds a cached identifier of the
 * form srcSys^valuationContextExtId. Serialization writes the base class first, then three version
 * blocks in a fixed order, then an end flag. fromData reads the same sequence, stops early at a
 * zero length, and skips blocks it does not know.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * Key for valuation context.
 * 
 * 
 */
public class RDSValuationContextKey extends AbstractRDSTimeSeriesKey {


	private static final long serialVersionUID = 1L;
	/**
	 * These fields start as null and 0 rather than NULL_STRING or Long.MIN_VALUE, so
	 * objectAsString prints them as they are unless a setter copied a sentinel in.
	 */
	private String valuationContextExtId;
	private long valuationJobId;
	private long valuationBatchId;
	private String valuationType;

	/**
	 * Transient, so it is not carried by Java serialization; readObject and the end of fromData
	 * rebuild it.
	 */
	private transient String compositeKey;
	
	static {
      // Registers the class under id 3107 with GemFire, which creates an empty instance through
      // newInstance and then fills it with fromData.
      Instantiator.register(new Instantiator(RDSValuationContextKey.class, 3107) {
      public DataSerializable newInstance() { return new RDSValuationContextKey(); }
    }, false);
  }
	
	/**
	 * Init a instance of key type
	 * {@link RDSValuationContextKey}
	 * 
	 */

	public RDSValuationContextKey() {
		super();
	}

	/**
	 * Set valuationContextExtId
	 * 
	 * @param valuationContextExtId
	 */

	public void setValuationContextExtId(String valuationContextExtId) {
		this.valuationContextExtId = valuationContextExtId;
		// Keeps the identifier in step with the ext id; for example, srcSys "A" with ext id "X"
		// gives "A^X".
		this.updateCompositeKey();
	}

	/**
	 * 
	 * @return valuationContextExtId
	 */

	public String getValuationContextExtId() {

		// Returns whatever was set, including null on a new key.
		return this.valuationContextExtId;
	}

	/**
	 * Set valuationJobId
	 * 
	 * @param valuationJobId
	 */

	public void setValuationJobId(long valuationJobId) {
		this.valuationJobId = valuationJobId;
	}

	/**
	 * Get valuationJobId
	 * 
	 * @return valuationJobId
	 */

	public long getValuationJobId() {

		return this.valuationJobId;
	}

	/**
	 * set valuationBatchId
	 * 
	 * @param valuationBatchId
	 */

	public void setValuationBatchId(long valuationBatchId) {

		this.valuationBatchId = valuationBatchId;
	}

	/**
	 * Get valuationBatchId
	 * 
	 * @return returns valuationBatchId
	 */

	public long getValuationBatchId() {

		return this.valuationBatchId;
	}

	/**
	 * Set valuationType
	 * 
	 * @param valuationType
	 */

	public void setValuationType(String valuationType) {

		this.valuationType = valuationType;
	}

	/**
	 * Get valuationType
	 * 
	 * @return returns valuationType
	 */

	public String getValuationType() {

		return this.valuationType;
	}

	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		// Same refresh as for the ext id, since srcSys is the other half of the identifier.
		this.updateCompositeKey();
	}

	/**
	 * Rebuilds the composite key from srcSys and valuationContextExtId
	 */
	private void updateCompositeKey() {
		// String concatenation turns a null part into the text "null", so an unset srcSys gives
		// "null^X".
		compositeKey = "" + this.srcSys
		               + "^" + this.valuationContextExtId;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		// defaultReadObject leaves the transient compositeKey null, so it must be rebuilt here.
		updateCompositeKey();
	}

	@Override
	public String getIdentifier() {
		// Null until a setter, readObject or fromData has built the key; the constructor does not
		// build it.
		return compositeKey;
	}

	@Override
	public void fitAllStringLengths() {
	}


  @Override
  public String objectAsString() {
      StringBuilder buf = new StringBuilder();
      String s;


      buf.append ("RDSI" ).append(": [").append(this.getRDSI() ).append("]\n");
      buf.append ("identifier" ).append(": [").append(this.getIdentifier() ).append("]\n");

      // A date is printed only for positive values; 0 or a negative value shows "null" next to the
      // raw number.
      if (this.getAsOfD() > 0) {
          s = (new Date(this.getAsOfD())).toString();
      }
      else {
          s = "null";
      }

      buf.append ("asOfD" ).append(": [").append(s).append(" (").append(this.getAsOfD()).append(")]\n");

      if (this.getValidD() > 0) {
          s = (new Date(this.getValidD())).toString();
      }
      else {
          s = "null";
      }

      buf.append ("validD" ).append(": [").append(s).append(" (").append(this.getValidD()).append(")]\n");
      buf.append ("modelMajorVersion" ).append(": [").append(this.getModelMajorVersion() ).append("]\n");
      buf.append ("modelMinorVersion" ).append(": [").append(this.getModelMinorVersion() ).append("]\n");

      buf.append("*");
 
      buf.append ("srcSys" ).append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys ).append("]\n");
      buf.append ("pubUserID" ).append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID ).append("]\n");
      buf.append ("iPAddress" ).append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress ).append("]\n");
      buf.append("*");
 
      buf.append ("valuationContextExtId" ).append(": [").append((this.valuationContextExtId == NULL_STRING) ? "null" : this.valuationContextExtId ).append("]\n");
      // Only the Long.MIN_VALUE sentinel prints as "null"; the default 0 prints as 0.
      buf.append ("valuationJobId" ).append(": [").append((this.valuationJobId == Long.MIN_VALUE) ? "null" : this.valuationJobId ).append("]\n");
      buf.append ("valuationBatchId" ).append(": [").append((this.valuationBatchId == Long.MIN_VALUE) ? "null" : this.valuationBatchId ).append("]\n");
      buf.append ("valuationType" ).append(": [").append((this.valuationType == NULL_STRING) ? "null" : this.valuationType ).append("]\n");
      return buf.toString();
  }

	  @Override
	  
	  public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		  // The base class fields come first, matching the order in which toData writes them.
		  super.fromData(input);
		  int length = 0;
		  try {
		  /*   Do not change the order of the fields without keeping to the versioning scheme:
		    * each version block is preceded by an int, and zero means no further blocks follow.
		
		    * version 1.0 is read in "v1_0fromData": valuationContextExtId, valuationJobId, valuationBatchId.
		
		    * version 1.1 is read in "v1_1fromData": valuationType.
		
		    * version 2.0 is read in "v2_0fromData": the cross-version fields of the base classes.
		
		    * Blocks of later versions are skipped.
		    */
		  //---------- Deserialize version 1.0 ---------------//
		    length = DataSerializerHelper.readInt(input);
		    // A zero length means the writer produced no more blocks, so the remaining fields keep
		    // their defaults; the finally clause still rebuilds the key.
		    if (length == 0) return;          v1_0fromData(input);
		
		    //---------- Deserialize version 1.1 ---------------//
		    length = DataSerializerHelper.readInt(input);
		    if (length == 0) return;          v1_1fromData(input);
		
		   //---------- Deserialize version 2.0 ---------------//
		   length = DataSerializerHelper.readInt(input);
		   if (length == 0) return;          v2_0fromData(input);
		
		  // Blocks written by later versions are passed over, so newer data can be read by this
		  // class.
		  DataSerializerHelper.skipFutureVersion(input);
		
		  } finally {
		    // Runs on every exit, including early returns and exceptions, so the identifier
		    // reflects srcSys read by super.fromData.
		    updateCompositeKey();
		  }
	  }
	  
	  private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		  // Reads in the same order as v1_0toData writes: string, long, long.
		  setValuationContextExtId(DataSerializerHelper.readString(input));
	      setValuationJobId(DataSerializer.readPrimitiveLong(input));
		  setValuationBatchId(DataSerializer.readPrimitiveLong(input));
		}
	  
	  
	  private void v1_1fromData(DataInput input) throws IOException, ClassNotFoundException {
		  setValuationType(DataSerializerHelper.readString(input));
		}
	  
	  private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		    baseCrossVersionFromData(input);
	  }	 
	  
	  
	  
	  @Override
	  
	  public void toData(DataOutput output) throws IOException {
		      // The base class is written before the version blocks, which fromData relies on.
		      super.toData(output);
		      BulkDataOutputStream bulkOutput = null;
		/*
		      * version 1.0 is written in "v1_0toData", version 1.1 in "v1_1toData" and
		      * version 2.0 in "v2_0toData", each as its own block, followed by the end flag.
		      */
		  bulkOutput = DataSerializerHelper.getBulkOutput(output);
		      
		    // Each block goes through its own bulk output and is closed before the next one opens;
		    // the block order must match the reads in fromData.
		    v1_0toData(bulkOutput);
		    bulkOutput.close();
		     
		    bulkOutput = DataSerializerHelper.getBulkOutput(output);
		      
		    v1_1toData(bulkOutput);
		    bulkOutput.close();
		     
		    bulkOutput = DataSerializerHelper.getBulkOutput(output);
		      
		    v2_0toData(bulkOutput);
		    bulkOutput.close();
		     
		
		        // Closes the list of blocks after the 2.0 block.
		        DataSerializerHelper.writeEndFlag(output);
		
	  }
	  
	  private void v1_0toData(DataOutput output) throws IOException {
		  DataSerializerHelper.writeString(valuationContextExtId, output);
		  DataSerializer.writePrimitiveLong(valuationJobId, output);
		  DataSerializer.writePrimitiveLong(valuationBatchId, output);

		  }
	  
	 
	  private void v1_1toData(DataOutput output) throws IOException {
		  DataSerializerHelper.writeString(valuationType, output);
		}
	  
	  
	  private void v2_0toData(DataOutput output) throws IOException {
		    baseCrossVersionToData(output);
	  }


	

}
