/*
 * Holds a time-series record identified by five long ids, together with a map of per-measure
 * status entries keyed by the measure id as a string. Each id setter rebuilds a transient
 * '^'-joined composite key, and both fromData and readObject rebuild it after a read. On write,
 * the superclass fields come first. Then, through a bulk output, come the action code, the five
 * ids, the entry count and each entry, followed by an end flag. Reading follows the same order,
 * and Long.MIN_VALUE marks an id that was never set.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSModel;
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

public class RDSMetaDataImpl extends AbstractRDSTimeSeriesModelValue implements RDSMetaData {

    private static final Logger              logger             = Logger.getLogger(RDSMetaDataImpl.class);

    public static final int                  MODEL_MAJOR_VERSION       = 1;
    public static final int                  MODEL_MINOR_VERSION       = 0;

    /**
     * Stamps model version 1.0 into the inherited fields; the registered Instantiator also calls
     * this constructor, so deserialized instances start at 1.0 before fromData runs.
     */
    public RDSMetaDataImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }
    private static final long                serialVersionUID   = 1L;

    /**
     * Keyed by MeasureStatus.getKey(). Putting a second entry with the same key replaces the
     * first.
     */
    private Map<String, MeasureStatus> metaDataMap = Collections.synchronizedMap(new HashMap<String, MeasureStatus>(2));

	public MeasureStatus getMetaData(String key) {
		return metaDataMap.get(key);
	}

	/**
	 * A null argument is ignored. Because the key comes from the entry itself, its measureId must
	 * be set before the entry is added, or it lands under the unset key.
	 */
	public void setMetaData(MeasureStatus metaData) {
		if (metaData != null) {
			metaDataMap.put(metaData.getKey(), metaData);
		}
	}

	/**
	 * Returns a new set, so adding to or removing from the result leaves the map unchanged; the
	 * same holds for the two copies below.
	 */
	public Set<Map.Entry<String, MeasureStatus>> entriesMetaData() {
		return new HashSet<Map.Entry<String, MeasureStatus>>(metaDataMap.entrySet());
	}

	public Set<String> keysMetaData() {
		return new HashSet<String>(metaDataMap.keySet());
	}

	public Collection<MeasureStatus> valuesMetaData() {
		return new ArrayList<MeasureStatus>(metaDataMap.values());
	}

	/**
	 * Removes by the argument's key, so any stored entry with the same measure id goes, even if it
	 * is a different object.
	 */
	public void removeMetaData(MeasureStatus metaData) {
		if (metaData != null) {
			metaDataMap.remove(metaData.getKey());
		}
	}

	/**
	 * Transient, so Java serialization does not write it; readObject and fromData rebuild it. It
	 * stays null until an id setter or a read runs.
	 */
	private transient String  compositeKey;
	public String getIdentifier() {
	  return compositeKey;
  }

	/**
	 * Fails on a negative asOf or valid date, on any of the five ids still at Long.MIN_VALUE, or
	 * on any entry whose measureId is unset. An empty entry map passes.
	 */
	public boolean isValid() {
        if (getAsOfD() < 0 || getValidD() < 0) return false;
        if (valuationContextId == Long.MIN_VALUE) return false;
        if (scenarioId == Long.MIN_VALUE) return false;
        if (dataSetId == Long.MIN_VALUE) return false;
        if (assetClassId == Long.MIN_VALUE) return false;
        if (assetId == Long.MIN_VALUE) return false;

		Collection<MeasureStatus> metaDataValues = metaDataMap.values();
		for (MeasureStatus v : metaDataValues) {
			if (!v.isValid()) return false;
		}
        return true;
    }

    /**
     * For ids 1, 2, 3, 4 and 5 this gives "1^2^3^4^5"; an unset id appears as
     * -9223372036854775808.
     */
    private void updateCompositeKey() {
		compositeKey = ""+valuationContextId+"^"+scenarioId+"^"+dataSetId+"^"+assetClassId+"^"+assetId;
    }

	/**
	 * Long.MIN_VALUE means unset here; isValid rejects it and objectAsString prints it as "null".
	 */
	private String      actionC                   = NULL_STRING;
	private long        valuationContextId        = Long.MIN_VALUE;
	private long        scenarioId                = Long.MIN_VALUE;
	private long        dataSetId                 = Long.MIN_VALUE;
	private long        assetClassId              = Long.MIN_VALUE;
	private long        assetId                   = Long.MIN_VALUE;

	static {
	    // Registers a factory under class id 64 so GemFire can create this type while reading;
	    // changing the id breaks reading data that was already written.
	    Instantiator.register( new Instantiator(RDSMetaDataImpl.class, 64) {
		  public DataSerializable newInstance() {
		    return new RDSMetaDataImpl();
		  }
		});
	}

	/**
	 * Gets the value of the 'actionC' field.
	 */
	public String getActionC() {
		return actionC;
	}


	/**
	 * Sets the value of the 'actionC' field.
	 */
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}


	/**
	 * Gets the value of the 'valuationContextId' field.
	 */
	public long getValuationContextId() {
		return valuationContextId;
	}


	/**
	 * Sets the value of the 'valuationContextId' field.
	 */
	public void setValuationContextId(long valuationContextId) {
		this.valuationContextId = valuationContextId;
		// Each of the five id setters recomputes the composite key, so the identifier always
		// matches the current ids.
		updateCompositeKey();
	}


	/**
	 * Gets the value of the 'scenarioId' field.
	 */
	public long getScenarioId() {
		return scenarioId;
	}


	/**
	 * Sets the value of the 'scenarioId' field.
	 */
	public void setScenarioId(long scenarioId) {
		this.scenarioId = scenarioId;
		updateCompositeKey();
	}


	/**
	 * Gets the value of the 'dataSetId' field.
	 */
	public long getDataSetId() {
		return dataSetId;
	}


	/**
	 * Sets the value of the 'dataSetId' field.
	 */
	public void setDataSetId(long dataSetId) {
		this.dataSetId = dataSetId;
		updateCompositeKey();
	}


	/**
	 * Gets the value of the 'assetClassId' field.
	 */
	public long getAssetClassId() {
		return assetClassId;
	}


	/**
	 * Sets the value of the 'assetClassId' field.
	 */
	public void setAssetClassId(long assetClassId) {
		this.assetClassId = assetClassId;
		updateCompositeKey();
	}


	/**
	 * Gets the value of the 'assetId' field.
	 */
	public long getAssetId() {
		return assetId;
	}


	/**
	 * Sets the value of the 'assetId' field.
	 */
	public void setAssetId(long assetId) {
		this.assetId = assetId;
		updateCompositeKey();
	}

    /**
     * Casts every entry to MeasureStatusImpl; an entry of any other MeasureStatus type would throw
     * ClassCastException.
     */
    public void fitAllStringLengths() {
		Iterator<MeasureStatus>  metaDataIter = metaDataMap.values().iterator();
		while (metaDataIter.hasNext()) {
			 ((MeasureStatusImpl)metaDataIter.next()).fitAllStringLengths();
		}
    }


    /**
     * A non-static inner class, so each instance needs an enclosing RDSMetaDataImpl; v1_0fromData
     * creates entries through the implicit outer this. Entries are written inline by the parent
     * and read by calling fromData directly.
     */
    public class MeasureStatusImpl extends AbstractRDSModel.AbstractMultiEntryField implements MeasureStatus, DataSerializable {

        private static final long                serialVersionUID   = 1L;

		protected MeasureStatusImpl() {
			super();
		}

		public MeasureStatusImpl(long measureId) {
			super();
			this.measureId = measureId;
		}

		/**
		 * The decimal text of measureId, for example 42 gives "42".
		 */
		public String getKey() {
			return ""+measureId;
		}

		public boolean isValid() {
	        return measureId != Long.MIN_VALUE;
	    }

		private long   measureId                       = Long.MIN_VALUE;
        private long   statusId                        = Long.MIN_VALUE;

		/**
		 * Gets the value of the 'measureId' field.
		 */
		public long getMeasureId() {
			return measureId;
		}


		/**
		 * Sets the value of the 'measureId' field.
		 */
		public void setMeasureId(long measureId) {
			this.measureId = measureId;
		}


		/**
		 * Gets the value of the 'statusId' field.
		 */
		public long getStatusId() {
			return statusId;
		}


		/**
		 * Sets the value of the 'statusId' field.
		 */
		public void setStatusId(long statusId) {
			this.statusId = statusId;
		}

        public void fitAllStringLengths() {
        }

        /**
         * Lines starting with '*' mark key fields; an unset id prints as "null".
         */
        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
			buf.append("*").append("measureId").append(": [").append(measureId==Long.MIN_VALUE?"null":measureId).append("]\n");
			buf.append("statusId").append(": [").append(statusId==Long.MIN_VALUE?"null":statusId).append("]\n");
            return buf.toString();
        }

		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
		 */
		@Override
		public void fromData(DataInput input) throws IOException, ClassNotFoundException {
			// A leading int of zero means the entry carries no fields, and the method returns with
			// the defaults intact. Otherwise it reads the fields and then passes the rest of the
			// section to skipFutureVersion. The catch rethrows unchanged.
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0) return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
			} catch (Throwable e) {
				throw e;
			}
		}

		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
			setMeasureId(DataSerializer.readPrimitiveLong(input));
			setStatusId(DataSerializer.readPrimitiveLong(input));
		}

		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
		 */
		@Override
		public void toData(DataOutput output) throws IOException {
			// Fields go into a bulk output derived from output, which is closed before the end
			// flag is written to the underlying stream.
			BulkDataOutputStream bulkOutput = null;
				bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		/**
		 * The order measureId then statusId must match v1_0fromData.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializer.writePrimitiveLong(measureId, output);
			DataSerializer.writePrimitiveLong(statusId, output);
		}
    }

    /**
     * Dates print only when positive; zero or negative values show "null" with the raw number.
     * String fields are compared with NULL_STRING by reference, so only that sentinel instance
     * prints as "null".
     */
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD()>0?(new Date(getAsOfD())):"null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD()>0?(new Date(getValidD())):"null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
		buf.append("actionC").append(": [").append(actionC==NULL_STRING?"null":actionC).append("]\n");
		buf.append("*").append("valuationContextId").append(": [").append(valuationContextId==Long.MIN_VALUE?"null":valuationContextId).append("]\n");
		buf.append("*").append("scenarioId").append(": [").append(scenarioId==Long.MIN_VALUE?"null":scenarioId).append("]\n");
		buf.append("*").append("dataSetId").append(": [").append(dataSetId==Long.MIN_VALUE?"null":dataSetId).append("]\n");
		buf.append("*").append("assetClassId").append(": [").append(assetClassId==Long.MIN_VALUE?"null":assetClassId).append("]\n");
		buf.append("*").append("assetId").append(": [").append(assetId==Long.MIN_VALUE?"null":assetId).append("]\n");
		buf.append("==  metaData entries ==\n");
        Collection<MeasureStatus> values = metaDataMap.values();
        for (MeasureStatus v : values) {
            buf.append(v.objectAsString());
        }
		buf.append("== metaData ==\n");
        return buf.toString();
    }


    /**
     * Copies the header fields and the five ids but no entries, so two records that differ only in
     * their entries produce equal key contents.
     */
    public RDSModel getCacheKey() {
        RDSMetaDataKey rDSMetaDataKey = new RDSMetaDataKey();
        rDSMetaDataKey.setRDSI(getRDSI());
        rDSMetaDataKey.setAsOfD(getAsOfD());
        rDSMetaDataKey.setValidD(getValidD());
        rDSMetaDataKey.setModelMajorVersion(modelMajorVersion);
        rDSMetaDataKey.setModelMinorVersion(modelMinorVersion);
        rDSMetaDataKey.setSrcSys(srcSys);
        rDSMetaDataKey.setPubUserID(pubUserID);
        rDSMetaDataKey.setIPAddress(iPAddress);
        rDSMetaDataKey.setValuationContextId(valuationContextId);
        rDSMetaDataKey.setScenarioId(scenarioId);
        rDSMetaDataKey.setDataSetId(dataSetId);
        rDSMetaDataKey.setAssetClassId(assetClassId);
        rDSMetaDataKey.setAssetId(assetId);
        return rDSMetaDataKey;
    }

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Reads the superclass fields first, mirroring toData. The finally block rebuilds the
		// composite key even when the length is zero or a read throws, so the identifier reflects
		// whichever ids were set.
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

	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		setValuationContextId(DataSerializer.readPrimitiveLong(input));
		setScenarioId(DataSerializer.readPrimitiveLong(input));
		setDataSetId(DataSerializer.readPrimitiveLong(input));
		setAssetClassId(DataSerializer.readPrimitiveLong(input));
		setAssetId(DataSerializer.readPrimitiveLong(input));
		// A count followed by that many entries. Entries sharing a measure id collapse, and the
		// last one read wins.
		int metaDataSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < metaDataSize; i++) {
			MeasureStatusImpl value = new MeasureStatusImpl();
			value.fromData(input);
			// Added only after fromData, so the key uses the measureId just read.
			setMetaData(value);;
		}
	}

	/* (non-Javadoc)
	 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput output) throws IOException {
		// The superclass fields go first, directly to output, before this class's bulk block.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializer.writePrimitiveLong(valuationContextId, output);
		DataSerializer.writePrimitiveLong(scenarioId, output);
		DataSerializer.writePrimitiveLong(dataSetId, output);
		DataSerializer.writePrimitiveLong(assetClassId, output);
		DataSerializer.writePrimitiveLong(assetId, output);
		// Each entry writes its own bulk block and end flag into this class's bulk output, nested
		// inside the parent's section; the count lets v1_0fromData know how many to read.
		DataSerializerHelper.writeInt(metaDataMap.size(), output);
		Collection<MeasureStatus> metaDatavalues = metaDataMap.values();
		for (MeasureStatus metaDatavalue : metaDatavalues) {
			((MeasureStatusImpl)metaDatavalue).toData(output);
		}
	}

	/**
	 * The Java serialization path: restores the non-transient fields, then rebuilds the transient
	 * composite key.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      updateCompositeKey();
    }
}
