/*
 * Base for time-series keys, holding the same identity and provenance fields as model objects plus
 * two more longs, asOfD and validD, each with a getter and setter. toData writes the id, the two
 * longs and an empty string, then the versions and three strings. fromData reads them back in that
 * order and discards the string, so the layout stays aligned. Equality and hashing use only the
 * id, and isValid accepts every key.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;

/**
 * abstract base class for RDSModel Objects
 */
public abstract class AbstractRDSTimeSeriesKey implements RDSTimeSeriesModel, DataSerializable {

	private static Logger log = Logger.getLogger(AbstractRDSModel.class);

	/**
	 * The serial version UID
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * RDSI uniquely identify an object
	 */
	private long rdsI = 0l;

	private long asOfD;

	private long validD;

	protected int modelMajorVersion = Integer.MIN_VALUE;

	protected int modelMinorVersion = Integer.MIN_VALUE;

	/**
	 * SourceSystem is identifier of component which produced data.
	 */
	protected String srcSys = NULL_STRING;

	/**
	 * ID of the publishing user.
	 */
	protected String pubUserID = NULL_STRING;

	/**
	 * IP address of machine which sent data
	 */
	protected String iPAddress = NULL_STRING;

	/**
	 * Leaves every field at its default: id 0, both longs 0, versions Integer.MIN_VALUE, strings
	 * NULL_STRING.
	 */
	protected AbstractRDSTimeSeriesKey() {
	};

	/**
	 * @see RDSModel#getRDSI()
	 */
	@Override
	public long getRDSI() {
		return this.rdsI;
	}

	public void setRDSI(long rdsI) {
		this.rdsI = rdsI;
	}

	public long getAsOfD() {
		return asOfD;
	}

	public void setAsOfD(long asOfD) {
		this.asOfD = asOfD;
	}

	public long getValidD() {
		return validD;
	}

	public void setValidD(long validD) {
		this.validD = validD;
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

	public void setModelMajorVersion(int modelMajorVersion) {
		this.modelMajorVersion = modelMajorVersion;
	}

	public void setModelMinorVersion(int modelMinorVersion) {
		this.modelMinorVersion = modelMinorVersion;
	}

	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
	}

	public int hashCode() {
		// Same hash as the model base: an id of 4294967296 hashes to 256, and any id below
		// 16777216 hashes to 0.
		return (int) (this.rdsI >> 24);
	}

	@Override
	public boolean isValid() {
		// Returns true unconditionally, so no field is checked here.
		return true;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (this.getClass() != obj.getClass()) {
			return false;
		}
		AbstractRDSTimeSeriesKey other = (AbstractRDSTimeSeriesKey) obj;
		// asOfD and validD are ignored, so two keys with one id but different dates compare equal.
		if (this.rdsI != other.rdsI) {
			return false;
		}

		return true;
	}

	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Order must match toData: three longs, one string, two ints, then three strings.
		this.rdsI = DataSerializer.readPrimitiveLong(in);
		this.asOfD = DataSerializer.readPrimitiveLong(in);
		this.validD = DataSerializer.readPrimitiveLong(in);
		// read value as String 
		DataSerializerHelper.readString(in);
		this.modelMajorVersion = DataSerializer.readPrimitiveInt(in);
		this.modelMinorVersion = DataSerializer.readPrimitiveInt(in);
		this.srcSys = DataSerializerHelper.readString(in);
		this.pubUserID = DataSerializerHelper.readString(in);
		this.iPAddress = DataSerializerHelper.readString(in);
	}

	@Override
	public void toData(DataOutput out) throws IOException {
		// long
		DataSerializer.writePrimitiveLong(this.rdsI, out);
		// long
		DataSerializer.writePrimitiveLong(this.asOfD, out);
		// long
		DataSerializer.writePrimitiveLong(this.validD, out);
		// write value as empty String
		DataSerializerHelper.writeString("", out);
		// int
		DataSerializer.writePrimitiveInt(this.modelMajorVersion, out);
		// int
		DataSerializer.writePrimitiveInt(this.modelMinorVersion, out);
		// These three strings close the record in the order fromData reads them into srcSys,
		// pubUserID and iPAddress.
		DataSerializerHelper.writeString(this.srcSys, out);
		DataSerializerHelper.writeString(this.pubUserID, out);
		DataSerializerHelper.writeString(this.iPAddress, out);
	}

	public String getIPAddress() {
		return iPAddress;
	}

	public void setIPAddress(String IPAddress) {
		this.iPAddress = IPAddress;
	}

	public String getPubUserID() {
		return pubUserID;
	}

	public void setPubUserID(String user) {
		this.pubUserID = user;
	}
}
