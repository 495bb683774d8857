/*
 * Holds one index record with its key fields, descriptive fields and a map of constituent entries,
 * and converts it to and from GemFire's DataSerializable form. Constituents sit in a synchronized
 * map keyed by each entry's getKey, and the record's identifier is built from idxClsngSys and
 * idxMARXI and kept in a transient field that the key setters rebuild. toData writes the base
 * class's data first, then one block per model version, with the v1 block carrying the fields and
 * the nested constituents. fromData reads the same order and rebuilds the identifier once at the
 * end. The inner IndexConstituentsImpl uses the same versioned block scheme for its own fields.
 */
package com.renvetro.rds.model.indicative;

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

public class RDSIndexConstituentsImpl extends AbstractRDSTimeSeriesModelValue implements RDSIndexConstituents {

	private static final Logger logger = Logger.getLogger(RDSIndexConstituentsImpl.class);
  /**
   * Stamped on each instance by the constructor and copied into the cache key by getCacheKey.
   */
  public final static int MODEL_MAJOR_VERSION = 2;
  public final static int MODEL_MINOR_VERSION = 0;

	public RDSIndexConstituentsImpl(){
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	private static final long serialVersionUID = 1L;

	///
	/// IndexConstituents
	///

	private Map<String, RDSIndexConstituents.IndexConstituents> idxConstituentsMap = Collections.synchronizedMap(new HashMap<String, RDSIndexConstituents.IndexConstituents>(2));

	/**
	 * Return the IndexConstituents with key
	 * @param key the IndexConstituents key
	 * @return the IndexConstituents
	 */
	public RDSIndexConstituents.IndexConstituents getIdxConstituents(String key) {
		// Looks up by the entry's getKey string, so a constituent with idxConstitMARXI 42 is found
		// under "42"; returns null if absent.
		return idxConstituentsMap.get(key);
	}

	/**
	 * Add a IndexConstituents to the set.
	 * @param idxConstituents the IndexConstituents
	 */
	public void setIdxConstituents(RDSIndexConstituents.IndexConstituents idxConstituents) {
    // Null is ignored. An entry whose key is already present replaces the earlier one, so the map
    // holds at most one constituent per key.
    if(null != idxConstituents)
      idxConstituentsMap.put(idxConstituents.getKey(), idxConstituents);
	}

	/**
	 * Return a copy of the IndexConstituents entries.
	 * @return the entries
	 */
	public Set<Map.Entry<String, RDSIndexConstituents.IndexConstituents>> entriesIdxConstituents() {
		// The returned set is a snapshot: later adds or removes on the map do not change its
		// membership, and changes to it do not reach the map.
		return new HashSet<Map.Entry<String, RDSIndexConstituents.IndexConstituents>>(idxConstituentsMap.entrySet());
	}

  /**
   * Return a copy of the IndexConstituents keys.
   * @return the keys
   */
	public Set<String> keysIdxConstituents() {
		// Snapshot copy, as with the entry and value views.
		return new HashSet<String>(idxConstituentsMap.keySet());
	}

  /**
   * Return a copy of the IndexConstituents values.
   * @return the values
   */
	public Collection<RDSIndexConstituents.IndexConstituents> valuesIdxConstituents() {
		return new ArrayList<RDSIndexConstituents.IndexConstituents>(idxConstituentsMap.values());
	}

  /**
   * Remove the IndexConstituents from the set.
   * @param idxConstituents the IndexConstituents
   */
  public void removeIdxConstituents(RDSIndexConstituents.IndexConstituents idxConstituents) {
    // Removal is by the argument's key, so any object with the same key removes the stored entry,
    // even if it is a different instance.
    if(null != idxConstituents)
      idxConstituentsMap.remove(idxConstituents.getKey());
  }

  /**
   * Return <code>getIdxClsngSys and getIdxMARXI</code> as a single string to uniquify the object.
   * @return a string unique key.
   */
	@Override
	public String getIdentifier() {
		// Returns the cached composite, e.g. "ABC^7" for idxClsngSys "ABC" and idxMARXI 7; on a
		// new instance it is null until a key setter, fromData or readObject calls
		// updateCompositeKey.
		return compositeKey;
	}

  /**
   * Valid only when both dates are non-negative, both key fields differ from their unset sentinels
   * and every constituent is valid; an empty constituent map passes. idxClsngSys is compared by
   * reference, so only the NULL_STRING object itself counts as unset.
   */
  @Override
  public boolean isValid() {
    if(getAsOfD() < 0 || getValidD() < 0)
      return false;
    if(idxClsngSys == NULL_STRING || idxMARXI == Integer.MIN_VALUE)
      return false;

    Collection<RDSIndexConstituents.IndexConstituents> idxConstituentsValues = idxConstituentsMap.values();
    for(RDSIndexConstituents.IndexConstituents v : idxConstituentsValues) {
      if(!v.isValid()) return false;
    }

    return true;
  }


	/**
	 * Transient, so Java serialization does not carry it; readObject and fromData recompute it
	 * from the two key fields.
	 */
	private transient String compositeKey;
	/**
	 * Lets fromData call the key setters one by one without rebuilding each time. After default
	 * Java deserialization a transient boolean is false, which is why readObject sets it back to
	 * true.
	 */
	private transient boolean updateCompositeKeyFlag = true;
	/** Create the composite key based on the field list. */
	private void updateCompositeKey() {
		if(updateCompositeKeyFlag) {
			    // String concatenation turns a null idxClsngSys into "null" and an unset idxMARXI
			    // into the digits of Integer.MIN_VALUE, so the key is never null once built.
			    compositeKey
								  = "" + idxClsngSys + '^' + idxMARXI;
		}
	}


	/*
	 * data section
	 */

	private String actionC = NULL_STRING;
	/**
	 * Unset data fields hold sentinels (NULL_STRING, MIN_VALUE, NaN) rather than null;
	 * objectAsString prints each sentinel as "null".
	 */
	private String idxClsngSys = NULL_STRING;
	private long idxD = Long.MIN_VALUE;
	private int idxMARXI = Integer.MIN_VALUE;
	private String idxShrtNam = NULL_STRING;
	private int idxCrdtBkI = Integer.MIN_VALUE;
	private float idxFctr = Float.NaN;

	/** register factory for instantiating this object when deserializing. */
	static {
		// Registers a factory under id 45 so GemFire can create an empty instance and call
		// fromData when it reads that id; previously written data needs the id to stay the same.
		Instantiator.register(new Instantiator(RDSIndexConstituentsImpl.class, 45) {
			public DataSerializable newInstance() {
				return new RDSIndexConstituentsImpl();
			}
		}, false);
	}


	/**
	 * Get the actionC.
	 */
	public String getActionC() {
		return actionC;
	}
	/**
	 * Set the actionC.
	 * @param actionC  The data
	 */
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	/**
	 * Get the idxClsngSys.
	 */
	public String getIdxClsngSys() {
		return idxClsngSys;
	}
	/**
	 * Set the idxClsngSys.
	 * This is part of unique key <code>{idxClsngSys, idxMARXI}</code> and triggers a change in <code>getIdentifier()</code>.
	 * @param idxClsngSys  The data
	 */
	public void setIdxClsngSys(String idxClsngSys) {
		this.idxClsngSys = idxClsngSys;
		// Rebuilds the identifier on each key change unless fromData has turned rebuilding off.
		updateCompositeKey();
	}

	/**
	 * Get the idxD.
	 */
	public long getIdxD() {
		return idxD;
	}
	/**
	 * Set the idxD.
	 * @param idxD  The data
	 */
	public void setIdxD(long idxD) {
		this.idxD = idxD;
	}

	/**
	 * Get the idxMARXI.
	 */
	public int getIdxMARXI() {
		return idxMARXI;
	}
	/**
	 * Set the idxMARXI.
	 * This is part of unique key <code>{idxClsngSys, idxMARXI}</code> and triggers a change in <code>getIdentifier()</code>.
	 * @param idxMARXI  The data
	 */
	public void setIdxMARXI(int idxMARXI) {
		this.idxMARXI = idxMARXI;
		updateCompositeKey();
	}

	/**
	 * Get the idxShrtNam.
	 */
	public String getIdxShrtNam() {
		return idxShrtNam;
	}
	/**
	 * Set the idxShrtNam.
	 * @param idxShrtNam  The data
	 */
	public void setIdxShrtNam(String idxShrtNam) {
		this.idxShrtNam = idxShrtNam;
	}

	/**
	 * Get the idxCrdtBkI.
	 */
	public int getIdxCrdtBkI() {
		return idxCrdtBkI;
	}
	/**
	 * Set the idxCrdtBkI.
	 * @param idxCrdtBkI  The data
	 */
	public void setIdxCrdtBkI(int idxCrdtBkI) {
		this.idxCrdtBkI = idxCrdtBkI;
	}

	/**
	 * Get the idxFctr.
	 */
	public float getIdxFctr() {
		return idxFctr;
	}
	/**
	 * Set the idxFctr.
	 * @param idxFctr  The data
	 */
	public void setIdxFctr(float idxFctr) {
		this.idxFctr = idxFctr;
	}


	  /**
	   * Truncate over-long strings, logging each; an over-long key field is an error.
	   */
	  public void fitAllStringLengths() {
		// Null strings are skipped. actionC is limited to 4 characters and idxShrtNam to 16;
		// over-long values are logged and truncated, e.g. actionC "ABCDE" becomes "ABCD".
		if(null != actionC && actionC.length() > 4) {
			logger.error("String length exceeded for "+getClass().getName()+".actionC"+": expected ["+4+"] got "+actionC+"["+actionC.length()+"]");
			actionC = actionC.substring(0, 4);
		}

		// idxClsngSys is part of the identifier, so it is not truncated; an over-long value throws
		// and ends the method before idxShrtNam and the constituents are checked.
		if(null != idxClsngSys && idxClsngSys.length() > 16) {
      throw new IllegalStateException("length is too long message for "+getClass().getName()+".idxClsngSys");
		}

		if(null != idxShrtNam && idxShrtNam.length() > 16) {
			logger.error("String length exceeded for "+getClass().getName()+".idxShrtNam"+": expected ["+16+"] got "+idxShrtNam+"["+idxShrtNam.length()+"]");
			idxShrtNam = idxShrtNam.substring(0, 16);
		}

		Iterator<RDSIndexConstituents.IndexConstituents> idxConstituentsIter = idxConstituentsMap.values().iterator();
		while(idxConstituentsIter.hasNext()){
    		    // Each stored constituent is cast to IndexConstituentsImpl; any other
    		    // implementation added through setIdxConstituents makes this cast throw.
    		    IndexConstituentsImpl v = (IndexConstituentsImpl)idxConstituentsIter.next();
				v.fitAllStringLengths();
		}
	  }



   @Override
   public String objectAsString() {
        // Writes one "name: [value]" line per field; fields still holding their sentinel print as
        // "null", key fields are prefixed with "*", and dates show both as a Date and as raw
        // milliseconds.
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Zero and negative timestamps print as "null", although isValid accepts zero.
        buf.append("asOfD").append(": [").append((getAsOfD() > 0)?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").append((getValidD() > 0)?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
            buf.append("srcSys").append(": [").append((srcSys == NULL_STRING)?"null":srcSys).append("]\n");
            buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING)?"null":pubUserID).append("]\n");
            buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING)?"null":iPAddress).append("]\n");
        buf.append("actionC").append(": [").append((actionC == NULL_STRING)?"null":actionC).append("]\n");
        buf.append("*");
        buf.append( "idxClsngSys").append(": [").append((idxClsngSys == NULL_STRING)?"null":idxClsngSys).append("]\n");
        buf.append("idxD").append(": [").append((idxD == Long.MIN_VALUE)?"null":new Date(idxD)).append(" (").append(idxD).append(")]\n");
        buf.append("*");
        buf.append(   "idxMARXI").append(": [").append((idxMARXI == Integer.MIN_VALUE)?"null":idxMARXI).append("]\n");
        buf.append("idxShrtNam").append(": [").append((idxShrtNam == NULL_STRING)?"null":idxShrtNam).append("]\n");
        buf.append("idxCrdtBkI").append(": [").append((idxCrdtBkI == Integer.MIN_VALUE)?"null":idxCrdtBkI).append("]\n");
        buf.append("idxFctr").append(": [").append(Float.isNaN(idxFctr)?"null":idxFctr).append("]\n");
		// Each constituent appends its own lines in the map's iteration order, which HashMap does
		// not fix.
		buf.append("==  idxConstituents entries ==\n");
		Collection<RDSIndexConstituents.IndexConstituents> values = idxConstituentsMap.values();
		for(RDSIndexConstituents.IndexConstituents v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== idxConstituents ==\n");
        return buf.toString();
   }

  @Override
  public RDSModel getCacheKey() {
    // Carries the base fields plus idxClsngSys, idxD and idxMARXI. idxD goes into the cache key
    // but not into getIdentifier, so two records differing only in idxD share an identifier yet
    // set different cache key values.
    RDSIndexConstituentsKey rDSIndexConstituentsKey = new RDSIndexConstituentsKey();
    rDSIndexConstituentsKey.setRDSI(getRDSI());
    rDSIndexConstituentsKey.setAsOfD(getAsOfD());
    rDSIndexConstituentsKey.setValidD(getValidD());
    rDSIndexConstituentsKey.setModelMajorVersion(modelMajorVersion);
    rDSIndexConstituentsKey.setModelMinorVersion(modelMinorVersion);
    rDSIndexConstituentsKey.setBatchJobId(getBatchJobId());
      rDSIndexConstituentsKey.setSrcSys(srcSys);
      rDSIndexConstituentsKey.setPubUserID(pubUserID);
      rDSIndexConstituentsKey.setIPAddress(iPAddress);
    rDSIndexConstituentsKey.setIdxClsngSys(idxClsngSys);
    rDSIndexConstituentsKey.setIdxD(idxD);
    rDSIndexConstituentsKey.setIdxMARXI(idxMARXI);
    return rDSIndexConstituentsKey;
  }

	/* -------------------------------------------------------------------
	 * DataSerializable ...
	 * -------------------------------------------------------------------
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The base data is read first because toData writes it first; every read here must match
		// the writes in toData in order and type.
		super.fromData(input);

		int length = 0;
		try {
			// The key setters run below; with rebuilding off they skip updateCompositeKey, and the
			// finally block builds the key once from the final values, even when reading throws.
			this.updateCompositeKeyFlag = false;

			// Each version block is preceded by an int; a zero ends reading here and leaves the
			// fields of later blocks as they are.
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;

			v1_0fromData(input);
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;

			// The version 2.0 block is handled by the base class's cross-version method.
			v2_0fromData(input);

			// compatibility - always last
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			this.updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}// End fromData()

	private void v1_0fromData(DataInput input)
		throws IOException, ClassNotFoundException
	{
		setActionC(DataSerializerHelper.readString(input));

		setIdxClsngSys(DataSerializerHelper.readString(input));

		setIdxD(DataSerializer.readPrimitiveLong(input));

		setIdxMARXI(DataSerializer.readPrimitiveInt(input));

		setIdxShrtNam(DataSerializerHelper.readString(input));

		setIdxCrdtBkI(DataSerializer.readPrimitiveInt(input));

		setIdxFctr(DataSerializer.readPrimitiveFloat(input));

		// Entries go through setIdxConstituents, so entries with the same idxConstitMARXI collapse
		// to the last one read, and entries already in the map are kept, not cleared.
		int idxConstituentsSize = DataSerializerHelper.readInt(input);
		for(int i = 0; i < idxConstituentsSize; ++i) {
			// The protected constructor binds the new entry to this outer record.
			IndexConstituentsImpl value = new IndexConstituentsImpl();
			value.fromData(input);
			setIdxConstituents(value);
		}
	}

	private void v2_0fromData(DataInput input)
		throws IOException, ClassNotFoundException
	{
		baseCrossVersionFromData(input);
	}



	@Override
	public void toData(DataOutput output) throws IOException {
		// Writes the base data, then one bulk block per version in the order fromData reads them,
		// each closed before the next is opened, then an end flag.
		super.toData(output);

		BulkDataOutputStream bulkOutput = null;

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();

		// ending writeEndFlag
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output)
		throws IOException
	{
		DataSerializerHelper.writeString(actionC, output);

		DataSerializerHelper.writeString(idxClsngSys, output);

		DataSerializer.writePrimitiveLong(idxD, output);

		DataSerializer.writePrimitiveInt(idxMARXI, output);

		DataSerializerHelper.writeString(idxShrtNam, output);

		DataSerializer.writePrimitiveInt(idxCrdtBkI, output);

		DataSerializer.writePrimitiveFloat(idxFctr, output);

		// The count comes before the entries so the reader knows how many to read; each entry then
		// writes its own versioned blocks and end flag.
		DataSerializerHelper.writeInt(idxConstituentsMap.size(), output);
		Collection<RDSIndexConstituents.IndexConstituents> idxConstituentsvalues = idxConstituentsMap.values();
		for(RDSIndexConstituents.IndexConstituents idxConstituentsvalue : idxConstituentsvalues) {
			((IndexConstituentsImpl)idxConstituentsvalue).toData(output);
		}
	}

	private void v2_0toData(DataOutput output)
		throws IOException
	{
		baseCrossVersionToData(output);
	}

	/**
	 * Java deserialization path, separate from fromData: default reading leaves the transient key
	 * fields empty, so the flag is restored and the identifier rebuilt here.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	  in.defaultReadObject();
	  this.updateCompositeKeyFlag = true;
	  updateCompositeKey();
  }

	/**
	 * Counts this record plus its constituents, e.g. {1, 3} for a record holding three entries.
	 */
	public int[] getEntityCount(){
		int[] count = new int[2];
		count[0] = 1;
		count[1] = idxConstituentsMap.size();
		return count;
	}

	/**
	 * Non-static inner class: each entry is tied to the RDSIndexConstituentsImpl that created it,
	 * which is handed to the base constructor.
	 */
	public class IndexConstituentsImpl extends AbstractRDSModel.AbstractMultiEntryField implements RDSIndexConstituents.IndexConstituents, DataSerializable {
		private static final long serialVersionUID = 1L;

		protected IndexConstituentsImpl() {
			super(RDSIndexConstituentsImpl.this);
		}

		public IndexConstituentsImpl(int idxConstitMARXI) {
			super(RDSIndexConstituentsImpl.this);
			this.idxConstitMARXI = idxConstitMARXI;
		}

	  /**
	   * Return <code>getIdxConstitMARXI</code> as a single string to uniquify the object.
	   * @return a string unique key.
	   */
		@Override
		public String getKey() {
			// The key is the decimal text of idxConstitMARXI, e.g. 42 gives "42"; an unset entry
			// gets "-2147483648", so all unset entries share one map slot.
			return "" + idxConstitMARXI;
		}

		public boolean isValid() {
			// Only idxConstitMARXI is checked; the other fields may stay unset.
			return idxConstitMARXI != Integer.MIN_VALUE;
		}


		private int idxConstitMARXI = Integer.MIN_VALUE;
		private String idxConstitAltI = RDSObject.NULL_STRING;
		private String idxConstitAltITyp = RDSObject.NULL_STRING;
		private String idxConstitIssCrcy = RDSObject.NULL_STRING;
		private String idxConstitIssTier = RDSObject.NULL_STRING;
		private double idxConstitNotionalWgt = Double.NaN;
		private double idxConstitDurationWgt = Double.NaN;
		private int idxConstitCrCrvI = Integer.MIN_VALUE;
		private String docClause = RDSObject.NULL_STRING;


		/**
		 * Get the idxConstitMARXI.
		 */
		public int getIdxConstitMARXI() {
			return idxConstitMARXI;
		}
		/**
		 * Set the idxConstitMARXI.
		 */
		public void setIdxConstitMARXI(int idxConstitMARXI) {
			this.idxConstitMARXI = idxConstitMARXI;
		}

		/**
		 * Get the idxConstitAltI.
		 */
		public String getIdxConstitAltI() {
			return idxConstitAltI;
		}
		/**
		 * Set the idxConstitAltI.
		 */
		public void setIdxConstitAltI(String idxConstitAltI) {
			this.idxConstitAltI = idxConstitAltI;
		}

		/**
		 * Get the idxConstitAltITyp.
		 */
		public String getIdxConstitAltITyp() {
			return idxConstitAltITyp;
		}
		/**
		 * Set the idxConstitAltITyp.
		 */
		public void setIdxConstitAltITyp(String idxConstitAltITyp) {
			this.idxConstitAltITyp = idxConstitAltITyp;
		}

		/**
		 * Get the idxConstitIssCrcy.
		 */
		public String getIdxConstitIssCrcy() {
			return idxConstitIssCrcy;
		}
		/**
		 * Set the idxConstitIssCrcy.
		 */
		public void setIdxConstitIssCrcy(String idxConstitIssCrcy) {
			this.idxConstitIssCrcy = idxConstitIssCrcy;
		}

		/**
		 * Get the idxConstitIssTier.
		 */
		public String getIdxConstitIssTier() {
			return idxConstitIssTier;
		}
		/**
		 * Set the idxConstitIssTier.
		 */
		public void setIdxConstitIssTier(String idxConstitIssTier) {
			this.idxConstitIssTier = idxConstitIssTier;
		}

		/**
		 * Get the idxConstitNotionalWgt.
		 */
		public double getIdxConstitNotionalWgt() {
			return idxConstitNotionalWgt;
		}
		/**
		 * Set the idxConstitNotionalWgt.
		 */
		public void setIdxConstitNotionalWgt(double idxConstitNotionalWgt) {
			this.idxConstitNotionalWgt = idxConstitNotionalWgt;
		}

		/**
		 * Get the idxConstitDurationWgt.
		 */
		public double getIdxConstitDurationWgt() {
			return idxConstitDurationWgt;
		}
		/**
		 * Set the idxConstitDurationWgt.
		 */
		public void setIdxConstitDurationWgt(double idxConstitDurationWgt) {
			this.idxConstitDurationWgt = idxConstitDurationWgt;
		}

		/**
		 * Get the idxConstitCrCrvI.
		 */
		public int getIdxConstitCrCrvI() {
			return idxConstitCrCrvI;
		}
		/**
		 * Set the idxConstitCrCrvI.
		 */
		public void setIdxConstitCrCrvI(int idxConstitCrCrvI) {
			this.idxConstitCrCrvI = idxConstitCrCrvI;
		}

		/**
		 * Get the docClause.
		 */
		public String getDocClause() {
			return docClause;
		}
		/**
		 * Set the docClause.
		 */
		public void setDocClause(String docClause) {
			this.docClause = docClause;
		}


		  /**
		   * Truncate over-long strings, logging each.
		   */
		  public void fitAllStringLengths() {
			// Null strings are skipped. Limits are 16 characters, except idxConstitIssCrcy at 3
			// and docClause at 150; over-long values are logged and truncated, e.g. an
			// idxConstitIssCrcy of "ABCD" becomes "ABC".
			if(null != idxConstitAltI && idxConstitAltI.length() > 16) {
				logger.error("String length exceeded for "+getClass().getName()+".idxConstitAltI"+": expected ["+16+"] got "+idxConstitAltI+"["+idxConstitAltI.length()+"]");
				idxConstitAltI = idxConstitAltI.substring(0, 16);
			}

			if(null != idxConstitAltITyp && idxConstitAltITyp.length() > 16) {
				logger.error("String length exceeded for "+getClass().getName()+".idxConstitAltITyp"+": expected ["+16+"] got "+idxConstitAltITyp+"["+idxConstitAltITyp.length()+"]");
				idxConstitAltITyp = idxConstitAltITyp.substring(0, 16);
			}

			if(null != idxConstitIssCrcy && idxConstitIssCrcy.length() > 3) {
				logger.error("String length exceeded for "+getClass().getName()+".idxConstitIssCrcy"+": expected ["+3+"] got "+idxConstitIssCrcy+"["+idxConstitIssCrcy.length()+"]");
				idxConstitIssCrcy = idxConstitIssCrcy.substring(0, 3);
			}

			if(null != idxConstitIssTier && idxConstitIssTier.length() > 16) {
				logger.error("String length exceeded for "+getClass().getName()+".idxConstitIssTier"+": expected ["+16+"] got "+idxConstitIssTier+"["+idxConstitIssTier.length()+"]");
				idxConstitIssTier = idxConstitIssTier.substring(0, 16);
			}

			if(null != docClause && docClause.length() > 150) {
				logger.error("String length exceeded for "+getClass().getName()+".docClause"+": expected ["+150+"] got "+docClause+"["+docClause.length()+"]");
				docClause = docClause.substring(0, 150);
			}
		  }



		public String objectAsString() {
	        StringBuilder buf = new StringBuilder();
	        // The "*" on the key line and before idxConstitMARXI marks it as the key field.
	        buf.append("*key: [").append(getKey()).append("]\n");
	        buf.append("*");
				    buf.append( "idxConstitMARXI").append(": [").append((idxConstitMARXI == Integer.MIN_VALUE)?"null":idxConstitMARXI).append("]\n");
				buf.append("idxConstitAltI").append(": [").append((idxConstitAltI == RDSObject.NULL_STRING)?"null":idxConstitAltI).append("]\n");
				buf.append("idxConstitAltITyp").append(": [").append((idxConstitAltITyp == RDSObject.NULL_STRING)?"null":idxConstitAltITyp).append("]\n");
				buf.append("idxConstitIssCrcy").append(": [").append((idxConstitIssCrcy == RDSObject.NULL_STRING)?"null":idxConstitIssCrcy).append("]\n");
				buf.append("idxConstitIssTier").append(": [").append((idxConstitIssTier == RDSObject.NULL_STRING)?"null":idxConstitIssTier).append("]\n");
				buf.append("idxConstitNotionalWgt").append(": [").append(Double.isNaN(idxConstitNotionalWgt)?"null":idxConstitNotionalWgt).append("]\n");
				buf.append("idxConstitDurationWgt").append(": [").append(Double.isNaN(idxConstitDurationWgt)?"null":idxConstitDurationWgt).append("]\n");
				buf.append("idxConstitCrCrvI").append(": [").append((idxConstitCrCrvI == Integer.MIN_VALUE)?"null":idxConstitCrCrvI).append("]\n");
				buf.append("docClause").append(": [").append((docClause == RDSObject.NULL_STRING)?"null":docClause).append("]\n");
	        return buf.toString();
	   }
		//----------------//
		// serialize      //
		//----------------//
		public void fromData(DataInput input)
			throws IOException, ClassNotFoundException
		{
			int length = 0;

			try {
				// The version 1.0 block holds the fields up to idxConstitCrCrvI, and version 1.1
				// adds docClause; if the second length is zero, docClause keeps its NULL_STRING
				// default.
				length = DataSerializerHelper.readInt(input);
				if(length == 0) return;

				v1_0fromData(input);

				length = DataSerializerHelper.readInt(input);
				if(length == 0) return;

				v1_1fromData(input);

				// compatibility - always last
				DataSerializerHelper.skipFutureVersion(input);
			} catch(Throwable e) {
				throw e;
			}
		}

		private void v1_0fromData(DataInput input)
			throws IOException, ClassNotFoundException
		{
			setIdxConstitMARXI(DataSerializer.readPrimitiveInt(input));

			setIdxConstitAltI(DataSerializerHelper.readString(input));

			setIdxConstitAltITyp(DataSerializerHelper.readString(input));

			setIdxConstitIssCrcy(DataSerializerHelper.readString(input));

			setIdxConstitIssTier(DataSerializerHelper.readString(input));

			setIdxConstitNotionalWgt(DataSerializer.readPrimitiveDouble(input));

			setIdxConstitDurationWgt(DataSerializer.readPrimitiveDouble(input));

			setIdxConstitCrCrvI(DataSerializer.readPrimitiveInt(input));

		}

		private void v1_1fromData(DataInput input)
			throws IOException, ClassNotFoundException
		{
			setDocClause(DataSerializerHelper.readString(input));
		}



		/**
		 * Writes the version 1.0 block, then the version 1.1 block, then the end flag, the same
		 * order fromData reads them.
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;

			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();

			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_1toData(bulkOutput);
			bulkOutput.close();

			// ending writeEndFlag
			DataSerializerHelper.writeEndFlag(output);
		}

		private void v1_0toData(DataOutput output)
			throws IOException
		{
			// Fields go out in the order v1_0fromData reads them; reordering either side breaks
			// reading of existing data.
			DataSerializer.writePrimitiveInt(idxConstitMARXI, output);

			DataSerializerHelper.writeString(idxConstitAltI, output);

			DataSerializerHelper.writeString(idxConstitAltITyp, output);

			DataSerializerHelper.writeString(idxConstitIssCrcy, output);

			DataSerializerHelper.writeString(idxConstitIssTier, output);

			DataSerializer.writePrimitiveDouble(idxConstitNotionalWgt, output);

			DataSerializer.writePrimitiveDouble(idxConstitDurationWgt, output);

			DataSerializer.writePrimitiveInt(idxConstitCrCrvI, output);
		}

		private void v1_1toData(DataOutput output)
			throws IOException
		{
			DataSerializerHelper.writeString(docClause, output);
		}
	}

}
