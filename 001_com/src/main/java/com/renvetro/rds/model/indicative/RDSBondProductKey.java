/*
 * Bond product key for a time-series cache that adds an integer FII and two string identifiers to
 * the base key fields. It is registered with GemFire under class id 2101, so the cache can create
 * a blank instance and then fill it through fromData. toData writes the base fields, then these
 * three fields through a bulk stream, then an end flag. fromData reads them back in the same
 * order. objectAsString renders every field as text.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSBondProductKey extends AbstractRDSTimeSeriesKey {
	private static final long serialVersionUID = 1L;
	private int fII;
	private String cusip;
	private String iSIN;

	static {
		// Registration runs once when the class loads; each member that reads these keys needs the
		// same id 2101 mapped to this class.
		Instantiator.register(new Instantiator(RDSBondProductKey.class, 2101) {
			public com.gemstone.gemfire.DataSerializable newInstance() {
				return new RDSBondProductKey();
			}
		});
	}

	/**
	 * Set FII
	 * 
	 * @param fII
	 */
	public void setFII(int fII) {
		this.fII = fII;
	}

	/**
	 * Get FII
	 */
	public int getFII() {
		return this.fII;
	}

	/**
	 * Set cusip
	 * 
	 * @param cusip
	 */
	public void setCusip(String cusip) {
		this.cusip = cusip;
	}

	/**
	 * Get cusip
	 */
	public String getCusip() {
		return this.cusip;
	}

	/**
	 * Set iSIN
	 * 
	 * @param iSIN
	 */
	public void setISIN(String iSIN) {
		this.iSIN = iSIN;
	}

	/**
	 * Get iSIN
	 */
	public String getISIN() {
		return this.iSIN;
	}

	public String getIdentifier() {
		// The identifier is the FII as decimal text, e.g. 12345 gives "12345"; cusip and iSIN take
		// no part in it.
		return "" + this.fII;
	}

	public void fitAllStringLengths() {
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append((this.getAsOfD() > 0L ? new Date(this.getAsOfD()) : "null"))
				.append(" (").append(this.getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((this.getValidD() > 0L ? new Date(this.getValidD()) : "null"))
				.append(" (").append(this.getValidD()).append(")]\n");

		buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
		// These tests compare references, so only the NULL_STRING object itself prints as "null";
		// an equal but distinct string prints its text.
		buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING ? "null" : this.srcSys)).append("]\n");
		buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING ? "null" : this.pubUserID))
				.append("]\n");
		buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING ? "null" : this.iPAddress))
				.append("]\n");

		buf.append("*");
		// Integer.MIN_VALUE marks an unset FII and prints as "null".
		buf.append("fII").append(": [").append((this.fII == Integer.MIN_VALUE ? "null" : this.fII)).append("]\n");
		buf.append("cusip").append(": [").append((this.cusip == NULL_STRING ? "null" : this.cusip)).append("]\n");
		buf.append("iSIN").append(": [").append((this.iSIN == NULL_STRING ? "null" : this.iSIN)).append("]\n");
		return buf.toString();
	}

	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			// When the int read here is zero, the method returns before touching the subclass
			// fields, so they keep their current values. Otherwise, after the known fields, any
			// remaining bytes are skipped so data with extra trailing fields can still be read.
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			// if using DataSerializer this is where you decide which data
			// version to read
			v1_0fromData(input);
			// Read any extra bytes of data from future versions
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable t) {
			throw t;
		}
	}

	/**
	 * The read order must mirror v1_0toData exactly: primitive int FII, then cusip, then iSIN.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

		setFII(DataSerializer.readPrimitiveInt(input));
		setCusip(DataSerializerHelper.readString(input));
		setISIN(DataSerializerHelper.readString(input));

	}

	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// The three fields go through the bulk stream, which is closed before the end flag is
		// written to the underlying output.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		((BulkDataOutputStream) bulkOutput).close();
		DataSerializerHelper.writeEndFlag(output);
	}

	private void v1_0toData(DataOutput output) throws IOException {

		DataSerializer.writePrimitiveInt(this.fII, output);
		DataSerializerHelper.writeString(this.cusip, output);
		DataSerializerHelper.writeString(this.iSIN, output);

	}

}
