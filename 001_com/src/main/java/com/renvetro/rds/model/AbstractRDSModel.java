/*
 * Holds the fields every model object shares: an id, a major and minor model version, the source
 * system, the publishing user and an IP address. toData writes these fields to a GemFire
 * DataSerializable stream in one fixed order, and fromData reads them back in that same order.
 * Equality and hashing rest only on the id, so two instances of the same concrete class with the
 * same id are equal whatever their other fields hold. The nested inner class gives multi-entry
 * fields equality and hashing by their key instead.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * abstract base class for RDSModel Objects
 */
public abstract class AbstractRDSModel implements RDSModel, DataSerializable {
	/**
	 * Being a non-static inner class, each instance is tied to an enclosing model instance.
	 */
	public abstract class AbstractMultiEntryField implements RDSObject.RDSMultiEntryField {
		/**
		 * The serial version UID
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Generates a hashCode of this object, using it's key as they should be unique
		 */
		public int hashCode() {
			// Hashing the key keeps entries whose keys are equal in the same hash bucket, matching
			// equals below.
			return getKey() == null ? super.hashCode() : getKey().hashCode();
		}

		/**
		 * Determines object equality by comparing keys.
		 */
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// The exact runtime class is compared, so two different field classes with the same
			// key are never equal.
			if (getClass() != obj.getClass())
				return false;
			RDSObject.RDSMultiEntryField other = (RDSObject.RDSMultiEntryField) obj;
			String k1 = getKey(); 
			String k2 = other.getKey();
			// The == test covers two null keys (and the same String object); otherwise
			// String.equals decides.
			return (k1 == k2) || (k1 != null && k1.equals(k2));
		}
	}
	
	/**
     * The serial version UID
     */
    private static final long serialVersionUID = 1L;

    /**
     * RDSI uniquely identify an object
     */
    private long rdsI;

    /**
     * There is no setter for either version in this class, so each stays Integer.MIN_VALUE unless
     * fromData or a subclass assigns it.
     */
    protected int modelMajorVersion = Integer.MIN_VALUE;

    protected int modelMinorVersion = Integer.MIN_VALUE;

    protected String srcSys = NULL_STRING;

    protected String pubUserID = NULL_STRING;

    protected String iPAddress = NULL_STRING;
    
    protected AbstractRDSModel(){
        rdsI = 0l;
    }
    /**
     * @see RDSModel#getRDSI()
     */
    @Override
    public long getRDSI() {
        return rdsI;
    }

    /**
     * @see RDSModel#getModelMajorVersion()
     */
    @Override
    public int getModelMajorVersion() {
        return this.modelMajorVersion;
    }

    /**
     * @see RDSModel#getModelMinorVersion()
     */
    @Override
    public int getModelMinorVersion() {
        return this.modelMinorVersion;
    }

    /**
     * @see RDSModel#getSrcSys()
     */
    @Override
    public String getSrcSys() {
        return this.srcSys;
    }
    
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
    }
    
    

    /**
     * @see RDSModel#getPubUserID()
     */
    @Override
    public String getPubUserID() {
        return this.pubUserID;
    }

    /**
     * @see RDSModel#getIPAddress()
     */
    @Override
    public String getIPAddress() {
        return this.iPAddress;
    }
    
    @Override
    public int hashCode() {
        // Only bits 24 and up of the id reach the hash: 4294967296 >> 24 gives 256, while ids 1
        // and 16777215 both give 0. Equal ids still give equal hashes, as equals requires.
        return (int)(this.rdsI >> 24);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (this.getClass() != obj.getClass()) return false;
        AbstractRDSModel other = (AbstractRDSModel) obj;
        // No field other than the id takes part, so the versions and strings may differ.
        if (this.rdsI != other.rdsI) return false;
        return true;
    }

    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    	// Must read in exactly the order toData writes: one long, two ints, then three strings.
    	this.rdsI = DataSerializer.readPrimitiveLong(input);
    	this.modelMajorVersion = DataSerializer.readPrimitiveInt(input);
    	this.modelMinorVersion = DataSerializer.readPrimitiveInt(input);
    	this.srcSys = DataSerializerHelper.readString(input);
    	this.pubUserID = DataSerializerHelper.readString(input);
    	this.iPAddress = DataSerializerHelper.readString(input);
    }

    @Override
    public void toData(DataOutput output) throws IOException {
    	// This order is the stream layout; changing it means changing fromData the same way.
    	DataSerializer.writePrimitiveLong(this.rdsI, output);
    	DataSerializer.writePrimitiveInt(this.modelMajorVersion, output);
    	DataSerializer.writePrimitiveInt(this.modelMinorVersion, output);
    	DataSerializerHelper.writeString(this.srcSys, output);
    	DataSerializerHelper.writeString(this.pubUserID, output);
    	DataSerializerHelper.writeString(this.iPAddress, output);
    }
}
