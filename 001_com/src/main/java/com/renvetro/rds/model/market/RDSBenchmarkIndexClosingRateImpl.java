/*
 * Implements a benchmark index closing record. Three string fields (closing source system, name
 * and type) form a cached composite identifier, and a synchronized map holds benchmark level
 * entries keyed by each level's own four-part composite key. The key setters rebuild the cached
 * keys, and so do GemFire fromData and Java readObject, because the keys are transient. toData and
 * fromData handle the parent's data first, then this record's fields in a fixed order, then a
 * counted list of levels that the inner class serializes the same way. getCacheKey projects the
 * record onto a separate key object, and isValid checks the dates, the key strings and every
 * level.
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSBenchmarkIndexClosingRateImpl extends AbstractRDSTimeSeriesModelValue implements RDSBenchmarkIndexClosingRate {
	private static final Logger logger = Logger.getLogger(RDSBenchmarkIndexClosingRateImpl.class);
	/**
	 * The constructor copies these into the inherited modelMajorVersion and modelMinorVersion
	 * fields, and getCacheKey passes them on to the key object.
	 */
	public final static int MODEL_MAJOR_VERSION = 1;
	public final static int MODEL_MINOR_VERSION = 0;
	private static final long serialVersionUID = 1L;
	
	/**
	 * Leaves compositeKey null, so getIdentifier returns null until one of the three key setters,
	 * fromData or readObject runs.
	 */
	public RDSBenchmarkIndexClosingRateImpl() {
		super();
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	/**
	 * Keyed by each level's getKey() value taken at insertion time; the initial capacity is 2.
	 */
	private Map<String,BenchmarkLevel> bmrkLvlMap = 
			Collections.synchronizedMap(new HashMap<String,BenchmarkLevel>(2));
	
	public BenchmarkLevel getBmrkLvl(String key) {
		return bmrkLvlMap.get(key);
	}
	
	/**
	 * A level whose composite key equals an existing entry's key replaces that entry, and null is
	 * ignored. The key is read only here, so changing a level's key fields after insertion leaves
	 * it stored under its old map key.
	 */
	public void setBmrkLvl(BenchmarkLevel bmrkLvl) {
		if (bmrkLvl != null) {
			bmrkLvlMap.put(bmrkLvl.getKey(), bmrkLvl);
		}
	}
	
	/**
	 * Each of the three views below is a new collection built from the map, so adding to or
	 * removing from it does not change the map.
	 */
	public Set<Map.Entry<String,BenchmarkLevel>> entriesBmrkLvl() {
		return new HashSet<Map.Entry<String,BenchmarkLevel>>(bmrkLvlMap.entrySet());
	}
	
	public Set<String> keysBmrkLvl() {
		return new HashSet<String>(bmrkLvlMap.keySet());
	}
	
	public Collection<BenchmarkLevel> valuesBmrkLvl() {
		return new ArrayList<BenchmarkLevel>(bmrkLvlMap.values());
	}
	
	/**
	 * Removes by the given level's current key, so any level with the same four key values removes
	 * the stored entry.
	 */
	public void removeBmrkLvl(BenchmarkLevel bmrkLvl) {
		if (bmrkLvl != null) {
			bmrkLvlMap.remove(bmrkLvl.getKey());
		}
	}
	
	private transient String compositeKey;
	
	public String getIdentifier() {
		return compositeKey;
	}
	
	/**
	 * Fails if either inherited date is negative, if any of the three identifier strings is still
	 * the NULL_STRING object it was initialised to, or if any level fails its own check. An empty
	 * level map passes, and actionC, crcy, bmrkObsrvnD and bmrkObsrvnValTyp are not checked.
	 */
	public boolean isValid() {
		if (getAsOfD() < 0 || getValidD() < 0) return false;
		if (bmrkObsrvnClsngSys != NULL_STRING && bmrkObsrvnN != NULL_STRING && bmrkObsrvnTyp != NULL_STRING) {/* continue */} else return false;
		Collection<BenchmarkLevel> bmrkLvlValues  = bmrkLvlMap.values();
		for(BenchmarkLevel v : bmrkLvlValues) {
			if (!v.isValid()) return false;
		}
		return true;
	}
	
	/**
	 * Joins the three fields with '^' in a fixed order; for example source "SYSA", name "IDX1" and
	 * type "RATE" give "SYSA^IDX1^RATE".
	 */
	private void updateCompositeKey() {
		compositeKey = "" + bmrkObsrvnClsngSys + "^" + bmrkObsrvnN  + "^" + bmrkObsrvnTyp ;
	}
	
	private String actionC = NULL_STRING;
	private java.lang.String bmrkObsrvnClsngSys = NULL_STRING;
	private java.lang.String bmrkObsrvnN = NULL_STRING;
	private java.lang.String bmrkObsrvnTyp = NULL_STRING;
	/**
	 * Long.MIN_VALUE marks an unset closing date, and objectAsString prints it as null.
	 */
	private long bmrkObsrvnD = java.lang.Long.MIN_VALUE;
	private java.lang.String crcy = NULL_STRING;
	private java.lang.String bmrkObsrvnValTyp = NULL_STRING;
	
	static {
		// Registers a factory under class id 41, so GemFire's DataSerializer can create an empty
		// instance and then call fromData when it reads this type. The id must not be reused by
		// another registered class.
		Instantiator.register( new Instantiator(RDSBenchmarkIndexClosingRateImpl.class, 41) {
			public DataSerializable newInstance() {
				return new RDSBenchmarkIndexClosingRateImpl();
			}
		});
	}
	
	public String getActionC() {return actionC;}
	public void setActionC(String actionC) {this.actionC = actionC;}
	public java.lang.String getBmrkObsrvnClsngSys() {return bmrkObsrvnClsngSys;}
	/**
	 * Each of the three key setters rebuilds compositeKey so that getIdentifier stays in step with
	 * the fields.
	 */
	public void setBmrkObsrvnClsngSys(java.lang.String bmrkObsrvnClsngSys) {
		this.bmrkObsrvnClsngSys = bmrkObsrvnClsngSys;
		updateCompositeKey();
	}
	public java.lang.String getBmrkObsrvnN() {return bmrkObsrvnN;}
	public void setBmrkObsrvnN(java.lang.String bmrkObsrvnN) {
		this.bmrkObsrvnN = bmrkObsrvnN;
		updateCompositeKey();
	}
	public java.lang.String getBmrkObsrvnTyp() {return bmrkObsrvnTyp;}
	public void setBmrkObsrvnTyp(java.lang.String bmrkObsrvnTyp) {
		this.bmrkObsrvnTyp = bmrkObsrvnTyp;
		updateCompositeKey();
	}
	/**
		getBmrkObsrvnD
		: Benchmark Closing Date
	*/
	public long getBmrkObsrvnD() {return bmrkObsrvnD;}
	/**
		setBmrkObsrvnD
		: Benchmark Closing Date
	*/
	public void setBmrkObsrvnD(long bmrkObsrvnD) {this.bmrkObsrvnD = bmrkObsrvnD;}
	public java.lang.String getCrcy() {return crcy;}
	public void setCrcy(java.lang.String crcy) {this.crcy = crcy;}
	/**
		getBmrkObsrvnValTyp
		: Benchmark Value Type
	*/
	public java.lang.String getBmrkObsrvnValTyp() {return bmrkObsrvnValTyp;}
	/**
		setBmrkObsrvnValTyp
		: Benchmark Value Type
	*/
	public void setBmrkObsrvnValTyp(java.lang.String bmrkObsrvnValTyp) {this.bmrkObsrvnValTyp = bmrkObsrvnValTyp;}
	/**
	 * Casts every stored level to BenchmarkLevelImpl, so it needs every level added through
	 * setBmrkLvl to be that class; any other implementation throws ClassCastException here.
	 */
	public void fitAllStringLengths() {
		Iterator<BenchmarkLevel> bmrkLvlIter = this.bmrkLvlMap.values().iterator();
		while(bmrkLvlIter.hasNext()) {
			((BenchmarkLevelImpl) bmrkLvlIter.next()).fitAllStringLengths();
		}
	}
	/**
	 * Lines for the fields that form the composite key are marked with '*'. Dates print as a
	 * java.util.Date followed by the raw millis; asOfD and validD print null for any value not
	 * above zero, and bmrkObsrvnD prints null only for Long.MIN_VALUE.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new java.util.Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new java.util.Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
		buf.append("*").append("bmrkObsrvnClsngSys").append(": [").append(bmrkObsrvnClsngSys == NULL_STRING ? "null" : bmrkObsrvnClsngSys).append("]\n");
		buf.append("*").append("bmrkObsrvnN").append(": [").append(bmrkObsrvnN == NULL_STRING ? "null" : bmrkObsrvnN).append("]\n");
		buf.append("*").append("bmrkObsrvnTyp").append(": [").append(bmrkObsrvnTyp == NULL_STRING ? "null" : bmrkObsrvnTyp).append("]\n");
		buf.append("bmrkObsrvnD").append(": [").append(bmrkObsrvnD == java.lang.Long.MIN_VALUE ? "null" : new java.util.Date(bmrkObsrvnD)).append(" (").append(bmrkObsrvnD).append(")]\n");
		buf.append("crcy").append(": [").append(crcy == NULL_STRING ? "null" : crcy).append("]\n");
		buf.append("bmrkObsrvnValTyp").append(": [").append(bmrkObsrvnValTyp == NULL_STRING ? "null" : bmrkObsrvnValTyp).append("]\n");
		// Levels are appended in the map's iteration order, which HashMap does not define.
		buf.append("==  bmrkLvl entries ==\n");
		Collection<BenchmarkLevel> values  = this.bmrkLvlMap.values();
		for(BenchmarkLevel v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== bmrkLvl ==\n");
		return buf.toString();
	}
	/**
	 * Copies the inherited metadata, the three identifier fields, the closing date and the
	 * currency into a new key object. actionC, bmrkObsrvnValTyp and the level entries are not
	 * carried over.
	 */
	public RDSModel getCacheKey() {
		RDSBenchmarkIndexClosingRateKey rDSBenchmarkIndexClosingRateKey = new RDSBenchmarkIndexClosingRateKey();
		rDSBenchmarkIndexClosingRateKey.setRDSI(getRDSI());
		rDSBenchmarkIndexClosingRateKey.setAsOfD(getAsOfD());
		rDSBenchmarkIndexClosingRateKey.setValidD(getValidD());
		rDSBenchmarkIndexClosingRateKey.setModelMajorVersion(modelMajorVersion);
		rDSBenchmarkIndexClosingRateKey.setModelMinorVersion(modelMinorVersion);
		rDSBenchmarkIndexClosingRateKey.setSrcSys(srcSys);
		rDSBenchmarkIndexClosingRateKey.setPubUserID(pubUserID);
		rDSBenchmarkIndexClosingRateKey.setIPAddress(iPAddress);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnClsngSys(bmrkObsrvnClsngSys);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnN(bmrkObsrvnN);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnTyp(bmrkObsrvnTyp);
		rDSBenchmarkIndexClosingRateKey.setBmrkObsrvnD(bmrkObsrvnD);
		rDSBenchmarkIndexClosingRateKey.setCrcy(crcy);
		return rDSBenchmarkIndexClosingRateKey;
	}
	
	/**
	 * Reads the parent's data first, matching toData. A leading int of zero ends the read with
	 * this class's fields left at their defaults. The finally block rebuilds compositeKey even
	 * after that early return or an exception in the middle of the read.
	 */
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			updateCompositeKey();
		}
	}
	
	/**
	 * The field order must match v1_0toData exactly: actionC, the three key strings, the closing
	 * date, the currency, the value type, then a level count followed by that many levels. Setters
	 * are used so that the identifier is rebuilt as each part arrives.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		setBmrkObsrvnClsngSys(DataSerializerHelper.readString(input));
		setBmrkObsrvnN(DataSerializerHelper.readString(input));
		setBmrkObsrvnTyp(DataSerializerHelper.readString(input));
		setBmrkObsrvnD(DataSerializer.readPrimitiveLong(input));
		setCrcy(DataSerializerHelper.readString(input));
		setBmrkObsrvnValTyp(DataSerializerHelper.readString(input));
		int bmrkLvlSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < bmrkLvlSize; i++) {
			// Because the inner class is non-static, each new level is bound to this record.
			// fromData fills the level before setBmrkLvl reads its key, so it is stored under its
			// real key.
			BenchmarkLevelImpl value = new BenchmarkLevelImpl();
			value.fromData(input);
			this.setBmrkLvl(value);
		}
	}
	
	
	/**
	 * Parent data is written before this class's body, the same order in which fromData reads it.
	 * The body goes through the helper's bulk stream, which is closed before the end flag is
	 * written to the underlying output.
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output);
	}
	
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializerHelper.writeString(bmrkObsrvnClsngSys, output);
		DataSerializerHelper.writeString(bmrkObsrvnN, output);
		DataSerializerHelper.writeString(bmrkObsrvnTyp, output);
		DataSerializer.writePrimitiveLong(bmrkObsrvnD, output);
		DataSerializerHelper.writeString(crcy, output);
		DataSerializerHelper.writeString(bmrkObsrvnValTyp, output);
		// The count precedes the levels so that v1_0fromData knows how many to read back.
		DataSerializerHelper.writeInt(this.bmrkLvlMap.size(), output);
		Collection<BenchmarkLevel> bmrkLvlvalues = this.bmrkLvlMap.values();
		for(BenchmarkLevel bmrkLvlvalue : bmrkLvlvalues) {
			((BenchmarkLevelImpl) bmrkLvlvalue).toData(output);
		}
	}
	/**
	 * compositeKey is transient, so after Java deserialization it is rebuilt from the restored
	 * fields.
	 */
	private void readObject(java.io.ObjectInputStream in)
	     throws IOException, ClassNotFoundException
	{
		in.defaultReadObject();
		updateCompositeKey();
	}

	/**
	 * A non-static inner class, so each instance needs an enclosing record, as with new
	 * BenchmarkLevelImpl() inside v1_0fromData.
	 */
	public class BenchmarkLevelImpl extends AbstractRDSModel.AbstractMultiEntryField implements BenchmarkLevel, DataSerializable {
		private static final long serialVersionUID = 1L;
		
		/**
		 * Leaves compositeKey null until a setter or fromData runs; v1_0fromData uses it before
		 * reading a level from the stream.
		 */
		protected BenchmarkLevelImpl() {
			super();
		}
				
		/**
		 * Sets the four key parts directly and builds the key once at the end; bmrkLvlVal stays
		 * NaN until setBmrkLvlVal is called.
		 */
		public BenchmarkLevelImpl(long bmrkLvlValD, String bmrkLvlTenorTyp, String bmrkLvlTenor, String bmrkLvlTag) {
			super();
			// Primary Key part 1
			this.bmrkLvlValD = bmrkLvlValD;
			// Primary Key part 2
			this.bmrkLvlTenorTyp = bmrkLvlTenorTyp;
			// Primary Key part 3
			this.bmrkLvlTenor = bmrkLvlTenor;
			// Primary Key part 4
			this.bmrkLvlTag = bmrkLvlTag;

			updateCompositeKey();
		}

		private transient String compositeKey;
		
		private void updateCompositeKey() {
			// The date is appended as its raw long value; for example date 1000, tenor type "M",
			// tenor "3" and tag "MID" give "1000^M^3^MID".
			this.compositeKey = "" + bmrkLvlValD + "^" + bmrkLvlTenorTyp  + "^" + bmrkLvlTenor  + "^" + bmrkLvlTag ;
		}
		
		public String getKey() {
			return compositeKey;
		}
		
		private void readObject(java.io.ObjectInputStream in)
		     throws IOException, ClassNotFoundException
		{
			in.defaultReadObject();
			updateCompositeKey();
		}
		
		/**
		 * Requires all four key parts to be set, while bmrkLvlVal may still be NaN.
		 */
		public boolean isValid() {
			return bmrkLvlValD != Long.MIN_VALUE && bmrkLvlTenorTyp != RDSObject.NULL_STRING
					&& bmrkLvlTenor != RDSObject.NULL_STRING && bmrkLvlTag != RDSObject.NULL_STRING ;
		}
		
		private long bmrkLvlValD = java.lang.Long.MIN_VALUE;
		private java.lang.String bmrkLvlTenorTyp = RDSObject.NULL_STRING;
		private java.lang.String bmrkLvlTenor = RDSObject.NULL_STRING;
		private java.lang.String bmrkLvlTag = RDSObject.NULL_STRING;
		/**
		 * NaN marks an unset level value, and objectAsString prints it as null.
		 */
		private double bmrkLvlVal = java.lang.Double.NaN;
		/**
			getBmrkLvlValD
			: Benchmark Level Value date
		*/
		public long getBmrkLvlValD() {return bmrkLvlValD;}
		/**
			setBmrkLvlValD
			: Benchmark Level Value date
		*/
		public void setBmrkLvlValD(long bmrkLvlValD) {
			this.bmrkLvlValD = bmrkLvlValD;
			updateCompositeKey();
		}
		/**
			getBmrkLvlTenorTyp
			: Benchmark Level Tenor Type
		*/
		public java.lang.String getBmrkLvlTenorTyp() {return bmrkLvlTenorTyp;}
		/**
			setBmrkLvlTenorTyp
			: Benchmark Level Tenor Type
		*/
		public void setBmrkLvlTenorTyp(java.lang.String bmrkLvlTenorTyp) {
			this.bmrkLvlTenorTyp = bmrkLvlTenorTyp;
			updateCompositeKey();
		}
		/**
			getBmrkLvlTenor
			: Benchmark Level Tenor
		*/
		public java.lang.String getBmrkLvlTenor() {return bmrkLvlTenor;}
		/**
			setBmrkLvlTenor
			: Benchmark Level Tenor
		*/
		public void setBmrkLvlTenor(java.lang.String bmrkLvlTenor) {
			this.bmrkLvlTenor = bmrkLvlTenor;
			updateCompositeKey();
		}
		/**
			getBmrkLvlTag
			: Benchmark Level Tag
		*/
		public java.lang.String getBmrkLvlTag() {return bmrkLvlTag;}
		/**
			setBmrkLvlTag
			: Benchmark Level Tag
		*/
		public void setBmrkLvlTag(java.lang.String bmrkLvlTag) {
			this.bmrkLvlTag = bmrkLvlTag;
			updateCompositeKey();
		}
		/**
			getBmrkLvlVal
			: Benchmark Index Level
		*/
		public double getBmrkLvlVal() {return bmrkLvlVal;}
		/**
			setBmrkLvlVal
			: Benchmark Index Level
		*/
		public void setBmrkLvlVal(double bmrkLvlVal) {this.bmrkLvlVal = bmrkLvlVal;}
		public void fitAllStringLengths() {
		}
		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*").append("bmrkLvlValD").append(": [").append(bmrkLvlValD == java.lang.Long.MIN_VALUE ? "null" : new java.util.Date(bmrkLvlValD)).append(" (").append(bmrkLvlValD).append(")]\n");
			buf.append("*").append("bmrkLvlTenorTyp").append(": [").append(bmrkLvlTenorTyp == RDSObject.NULL_STRING ? "null" : bmrkLvlTenorTyp).append("]\n");
			buf.append("*").append("bmrkLvlTenor").append(": [").append(bmrkLvlTenor == RDSObject.NULL_STRING ? "null" : bmrkLvlTenor).append("]\n");
			buf.append("*").append("bmrkLvlTag").append(": [").append(bmrkLvlTag == RDSObject.NULL_STRING ? "null" : bmrkLvlTag).append("]\n");
			buf.append("bmrkLvlVal").append(": [").append(java.lang.Double.isNaN(bmrkLvlVal) ? "null" : bmrkLvlVal).append("]\n");
			return buf.toString();
		}
		
		/**
		 * Unlike the outer fromData, this reads no parent data first, matching toData below. A
		 * zero length leaves the defaults, and the finally block still rebuilds the key.
		 */
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0) return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} finally {
				updateCompositeKey();
			}
		}
		
		/**
		 * Reads date, tenor type, tenor, tag and value, in the same order that v1_0toData writes
		 * them.
		 */
		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setBmrkLvlValD(DataSerializer.readPrimitiveLong(input));
			setBmrkLvlTenorTyp(DataSerializerHelper.readString(input));
			setBmrkLvlTenor(DataSerializerHelper.readString(input));
			setBmrkLvlTag(DataSerializerHelper.readString(input));
			setBmrkLvlVal(DataSerializer.readPrimitiveDouble(input));
		}
		
		
		/**
		 * Uses the same framing as the outer toData but writes no parent data.
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}
		
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializer.writePrimitiveLong(bmrkLvlValD, output);
			DataSerializerHelper.writeString(bmrkLvlTenorTyp, output);
			DataSerializerHelper.writeString(bmrkLvlTenor, output);
			DataSerializerHelper.writeString(bmrkLvlTag, output);
			DataSerializer.writePrimitiveDouble(bmrkLvlVal, output);
		}
	}
}
