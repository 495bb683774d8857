/*
 * Base for cache model objects that GemFire serializes field by field. toData and fromData write
 * and read rdsI, the two model version numbers and three strings in one fixed order. Subclasses
 * extend that stream by calling super first. Identity rests on rdsI alone, in both equals and
 * hashCode. The batch job id stays out of the fixed stream and travels only through the separate
 * cross-version helpers, as a one-entry map, which subclasses must call themselves.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public abstract class AbstractRDSModel implements RDSModel, DataSerializable {    
	
	/**
	 * Base for entries identified by getKey(): two entries of the same concrete class are equal
	 * when their keys are equal or both null.
	 */
	public abstract class AbstractMultiEntryField implements RDSMultiEntryField {
        private static final long serialVersionUID = 1L;

        /**
         * @param model the model that owns this entry (its enclosing instance)
         */
        protected AbstractMultiEntryField(AbstractRDSModel model) {
        }

        @Override
		public int hashCode() {
			// A null key falls back to Object's identity hash.
			return (getKey() == null) ? super.hashCode()
					: getKey().hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (obj == null) {
				return false;
			}
			if (getClass() != obj.getClass()) {
				return false;
			}

			RDSMultiEntryField other = (RDSMultiEntryField) obj;

			String k1 = getKey();
			String k2 = other.getKey();
			return (k1 == k2) || ((k1 != null) && k1.equals(k2));
		}

	}

	private static final long serialVersionUID = 1L;

	/**
	 * Stays Integer.MIN_VALUE until fromData reads a version, because this class has no setter for
	 * either version number.
	 */
	protected int modelMajorVersion = Integer.MIN_VALUE;
	protected int modelMinorVersion = Integer.MIN_VALUE;
	private long rdsI;
	protected String srcSys = NULL_STRING;
	protected String pubUserID = NULL_STRING;
	protected String iPAddress = NULL_STRING;
	protected Object batchJobId;

	protected AbstractRDSModel() {
		// rdsI changes only in fromData after this, since the class offers no setter for it.
		this.rdsI = UNASSIGNED_RDSI;
	}

	@Override
	public long getRDSI() {
		return rdsI;
	}

	public int getModelMajorVersion() {
		return modelMajorVersion;
	}

	public int getModelMinorVersion() {
		return modelMinorVersion;
	}

	@Override
	public String getSrcSys() {
		return srcSys;
	}

	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
	}

	@Override
	public String getPubUserID() {
		return pubUserID;
	}

	@Override
	public String getIPAddress() {
		return iPAddress;
	}

	public Object getBatchJobId() {
		return batchJobId;
	}

	public void setBatchJobId(Object batchJobId) {
		this.batchJobId = batchJobId;
	}

	@Override
	public int hashCode() {
		// Only the bits above the low 24 of rdsI count, so ids that differ only in those bits
		// share a hash: 0x1000001 and 0x1000002 both give 1.
		return (int) (rdsI >> 24);
	}

	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class match, so a subclass instance never equals a parent-class instance with the
		// same rdsI.
		if (getClass() != obj.getClass())
			return false;
		final AbstractRDSModel other = (AbstractRDSModel) obj;
		if (rdsI != other.rdsI)
			return false;
		return true;
	}

	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Read order must mirror toData exactly, and subclasses read their own fields only after
		// calling super.fromData.
		rdsI = DataSerializer.readPrimitiveLong(input);
		modelMajorVersion = DataSerializer.readPrimitiveInt(input);
		modelMinorVersion = DataSerializer.readPrimitiveInt(input);
		srcSys = DataSerializerHelper.readString(input);
		pubUserID = DataSerializerHelper.readString(input);
		iPAddress = DataSerializerHelper.readString(input);
	}

	public void toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveLong(rdsI, output);
		DataSerializer.writePrimitiveInt(modelMajorVersion, output);
		DataSerializer.writePrimitiveInt(modelMinorVersion, output);
		DataSerializerHelper.writeString(srcSys, output);
		DataSerializerHelper.writeString(pubUserID, output);
		DataSerializerHelper.writeString(iPAddress, output);
	}

	protected void baseCrossVersionFromData(DataInput input)
			throws IOException, ClassNotFoundException {
		// A null map is accepted and leaves batchJobId at its current value.
		Object obj = DataSerializer.readHashMap(input);
		if ((obj != null) && (obj instanceof Map)) {
			Map map = (Map) obj;
			batchJobId = map.get(ModelConstant.BASE_MODEL_BATCH_JOB);
		}
	}

	protected void baseCrossVersionToData(DataOutput output) throws IOException {
		HashMap map = new HashMap();
		map.put(ModelConstant.BASE_MODEL_BATCH_JOB, batchJobId);
		// Any failure while writing, unchecked errors included, is rethrown as an IOException that
		// carries only the message.
		try {
			DataSerializer.writeHashMap(map, output);
		} catch (Throwable e) {
			throw new IOException(e.getMessage());
		}
	}

}
