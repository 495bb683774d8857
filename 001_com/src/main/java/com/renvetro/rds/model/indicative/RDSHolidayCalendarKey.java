/*
 * Cache key for a holiday calendar. It combines the time-series header handled by the superclass
 * with entityI and clndrC, and serializes for GemFire as header, length-prefixed body and end
 * flag. Instances come from RDSHolidayCalendarImpl.getCacheKey or from GemFire through the
 * registered Instantiator.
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

public class RDSHolidayCalendarKey extends AbstractRDSTimeSeriesKey  {

	final static private long serialVersionUID = 1L;

	static {
		// Registers this key class under its own class id, separate from the calendar's, so
		// GemFire can create an empty key before calling fromData.
		Instantiator.register(
				new Instantiator(RDSHolidayCalendarKey.class,
						2108) {
					public DataSerializable newInstance() {
						return new RDSHolidayCalendarKey();
					}
				});
	}

	/**
	 * Both fields default to 0, not Integer.MIN_VALUE, so a freshly built key prints 0 in
	 * objectAsString. A key copied from an unset calendar carries the sentinel and prints "null".
	 */
	private int entityI;

	private int clndrC;

	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public int getEntityI() {
		return entityI;
	}

	public void setClndrC(int clndrC) {
		this.clndrC = clndrC;
	}

	public int getClndrC() {
		return clndrC;
	}

	/**
	 * Produces the same text as the calendar's identifier, so a key and its calendar report the
	 * same value.
	 */
	public String getIdentifier() {
		return ""+entityI;
	}

	@Override
	public void fitAllStringLengths() {
	}

	@Override
	public String objectAsString() {

		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

		buf.append("identifier: [").append(getIdentifier()).append(
				"]\n");

		buf.append("asOfD").append(": [").append((getAsOfD()>0)?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")").append("]\n");

		buf.append("validD").append(": [").append((getValidD()>0)?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")").append("]\n");

		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");

		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

		buf.append("srcSys").append(": [").append((srcSys==NULL_STRING) ? "null" : srcSys).append("]\n");

		buf.append("pubUserID").append(": [").append((pubUserID==NULL_STRING) ? "null" : pubUserID).append("]\n");

		buf.append("iPAddress").append(": [").append((iPAddress==NULL_STRING) ? "null" : iPAddress).append("]\n");

		buf.append("*");

		buf.append("entityI").append(": [").append((entityI==Integer.MIN_VALUE) ? "null" : entityI).append("]\n");

		buf.append("clndrC").append(": [").append((clndrC==Integer.MIN_VALUE) ? "null" : clndrC).append("]\n");

		return buf.toString();
	}

   	/**
   	 * After the header, a length of zero leaves both ints at 0. Otherwise it reads entityI and
   	 * then clndrC, in the order v1_0toData writes them.
   	 */
   	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
			return;

		} catch (Throwable e) {
			throw e;
		}
	}

	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {

		setEntityI(DataSerializer.readPrimitiveInt(input));

		setClndrC(DataSerializer.readPrimitiveInt(input));

	}

	/**
	 * Writes the header directly, then the two ints through the bulk stream, which is closed
	 * before the end flag is written.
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

		DataSerializer.writePrimitiveInt(entityI, output);

		DataSerializer.writePrimitiveInt(clndrC, output);

	}

}
