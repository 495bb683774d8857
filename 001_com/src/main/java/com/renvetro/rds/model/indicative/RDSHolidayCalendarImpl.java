/*
 * Holds a holiday calendar record for one entity as a time-series cache value. It has scalar
 * fields plus two keyed collections, weekend days and dated holidays, each kept in a synchronized
 * map under the entry's getKey(). The entry types are non-static inner classes, so each entry
 * belongs to the calendar that created it. GemFire moves the object with toData and fromData: the
 * superclass header first, then the scalar fields, then each map as a count followed by its
 * entries, read back in the same order. getCacheKey derives the lookup key from the header plus
 * entityI and clndrC.
 */
package com.renvetro.rds.model.indicative;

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

public class RDSHolidayCalendarImpl extends AbstractRDSTimeSeriesModelValue implements RDSHolidayCalendar{

	private static final Logger logger = Logger.getLogger(RDSHolidayCalendarImpl.class);

	static public final int MODEL_MAJOR_VERSION=1;
	static public final int MODEL_MINOR_VERSION=0;
	{
		// Every new instance, including ones GemFire creates through the registered Instantiator,
		// stamps the inherited version fields with this model's 1.0 constants; getCacheKey copies
		// them into the key.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}

	static private final long serialVersionUID = 1L;

	/**
	 * Weekend entries keyed by day string; putting an entry whose key already exists replaces the
	 * earlier one, so each weekend day appears once.
	 */
	private Map<String,OasysWeekendSchedule> oasysWeekendSchdMap = Collections.synchronizedMap(new HashMap<String, OasysWeekendSchedule>(2));

	public OasysWeekendSchedule getOasysWeekendSchd(String key) {
		return oasysWeekendSchdMap.get(key);
	}

	public void setOasysWeekendSchd(OasysWeekendSchedule oasysWeekendSchd) {
		// A null argument is ignored rather than stored.
		if (oasysWeekendSchd == null) return;
		oasysWeekendSchdMap.put(oasysWeekendSchd.getKey(),oasysWeekendSchd);
	}

	/**
	 * Returns a new set, so adding or removing elements in it leaves the calendar's map unchanged;
	 * the key and value copies below behave the same way.
	 */
	public Set<Map.Entry<String, OasysWeekendSchedule>> entriesOasysWeekendSchd() {
		return new HashSet<Map.Entry<String, OasysWeekendSchedule>>(oasysWeekendSchdMap.entrySet());
	}

	public Set<String> keysOasysWeekendSchd() {
		return new HashSet<String>(oasysWeekendSchdMap.keySet());
	}

	public Collection<OasysWeekendSchedule> valuesOasysWeekendSchd() {
		return new ArrayList<OasysWeekendSchedule>(oasysWeekendSchdMap.values());
	}

	/**
	 * Removal goes by the argument's key, so whatever entry holds that key is removed, not only
	 * this exact object.
	 */
	public void removeOasysWeekendSchd(OasysWeekendSchedule oasysWeekendSchd){
		if (oasysWeekendSchd == null) return;
		oasysWeekendSchdMap.remove(oasysWeekendSchd.getKey());
	}

	/**
	 * Holiday entries keyed by the decimal text of hldyD: hldyD 86400000 gives key "86400000". Two
	 * holidays with the same millisecond value therefore replace each other even if their names
	 * differ.
	 */
	private Map<String,OasysHolidaySchedule> oasysHolidaySchdMap = Collections.synchronizedMap(new HashMap<String, OasysHolidaySchedule>(2));

	public OasysHolidaySchedule getOasysHolidaySchd(String key) {
		return oasysHolidaySchdMap.get(key);
	}

	public void setOasysHolidaySchd(OasysHolidaySchedule oasysHolidaySchd) {
		if (oasysHolidaySchd == null) return;
		oasysHolidaySchdMap.put(oasysHolidaySchd.getKey(),oasysHolidaySchd);
	}

	public Set<Map.Entry<String, OasysHolidaySchedule>> entriesOasysHolidaySchd() {
		return new HashSet<Map.Entry<String, OasysHolidaySchedule>>(oasysHolidaySchdMap.entrySet());
	}

	public Set<String> keysOasysHolidaySchd() {
		return new HashSet<String>(oasysHolidaySchdMap.keySet());
	}

	public Collection<OasysHolidaySchedule> valuesOasysHolidaySchd() {
		return new ArrayList<OasysHolidaySchedule>(oasysHolidaySchdMap.values());
	}

	public void removeOasysHolidaySchd(OasysHolidaySchedule oasysHolidaySchd){
		if (oasysHolidaySchd == null) return;
		oasysHolidaySchdMap.remove(oasysHolidaySchd.getKey());
	}

	/**
	 * Uses entityI alone; an unset calendar yields the text of Integer.MIN_VALUE, "-2147483648".
	 */
	public String getIdentifier() {
		return ""+entityI;
	}

	/**
	 * Rejects a negative as-of or valid date, an entityI still at its sentinel, and any weekend or
	 * holiday entry that fails its own check. clndrC, actionC and the description are not checked,
	 * and empty maps pass.
	 */
	@Override
	public boolean isValid() {
		{
			if (getAsOfD() < 0)
				return false;
			if (getValidD() < 0)
				return false;
			if (entityI == Integer.MIN_VALUE)
				return false;
			Collection<OasysWeekendSchedule> oasysWeekendSchdValues = oasysWeekendSchdMap
					.values();
			for (OasysWeekendSchedule v : oasysWeekendSchdValues) {
				if (!v.isValid())
					return false;
			}
			Collection<OasysHolidaySchedule> oasysHolidaySchdValues = oasysHolidaySchdMap
					.values();
			for (OasysHolidaySchedule v : oasysHolidaySchdValues) {
				if (!v.isValid())
					return false;
			}
		}
		return true;
	}

	/**
	 * Unset scalars hold sentinels, NULL_STRING for strings and Integer.MIN_VALUE for ints.
	 * isValid and objectAsString test for these by reference and value.
	 */
	private String actionC = NULL_STRING;

	private int entityI = Integer.MIN_VALUE;

	private int clndrC = Integer.MIN_VALUE;

	private String clndrCDscrpt = NULL_STRING;

	static {
		// Registers this class with GemFire under the given class id, so a receiving member can
		// create an empty instance before calling fromData. The id must match on every member that
		// exchanges this class.
		Instantiator.register(
				new Instantiator(RDSHolidayCalendarImpl.class,
						49) {
					public DataSerializable newInstance() {
						return new RDSHolidayCalendarImpl();
					}
				});
	}

	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public int getEntityI() {
		return entityI;
	}

	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}

	public int getClndrC() {
		return clndrC;
	}

	public void setClndrC(int clndrC) {
		this.clndrC = clndrC;
	}

	public String getClndrCDscrpt() {
		return clndrCDscrpt;
	}

	public void setClndrCDscrpt(String clndrCDscrpt) {
		this.clndrCDscrpt = clndrCDscrpt;
	}

	/**
	 * Delegates to every weekend and holiday entry, and both entry versions do nothing. The casts
	 * require both maps to hold only the Impl inner classes; any other implementation causes a
	 * ClassCastException.
	 */
	@Override
	public void fitAllStringLengths() {

		Iterator<OasysWeekendSchedule> oasysWeekendSchdIter = oasysWeekendSchdMap.values().iterator();
		while (oasysWeekendSchdIter.hasNext()) {
			((OasysWeekendScheduleImpl)oasysWeekendSchdIter.next()).fitAllStringLengths();
		}
		Iterator<OasysHolidaySchedule> oasysHolidaySchdIter = oasysHolidaySchdMap.values().iterator();
		while (oasysHolidaySchdIter.hasNext()) {
			((OasysHolidayScheduleImpl)oasysHolidaySchdIter.next()).fitAllStringLengths();
		}
	}

	/**
	 * Dates print as a Date only when positive, otherwise as "null", and are always followed by
	 * the raw millis. Sentinel fields print "null". The "*" has no newline, so it prefixes the
	 * next line as "*entityI: [...]", marking where this model's own fields begin.
	 */
	@Override
	public String objectAsString() {

		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

		buf.append("identifier").append(": [").append(getIdentifier()).append(
				"]\n");

		buf.append("asOfD").append(": [").append((getAsOfD()>0)?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")").append("]\n");

		buf.append("validD").append(": [").append((getValidD()>0)?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")").append("]\n");

 		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");

 		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

		buf.append("srcSys").append(": [").append((srcSys==NULL_STRING) ? "null" : srcSys).append("]\n");

		buf.append("pubUserID").append(": [").append((pubUserID==NULL_STRING) ? "null" : pubUserID).append("]\n");

		buf.append("iPAddress").append(": [").append((iPAddress==NULL_STRING) ? "null" : iPAddress).append("]\n");

		buf.append("actionC").append(": [").append((actionC==NULL_STRING) ? "null" : actionC).append("]\n");

		buf.append("*");

		buf.append("entityI").append(": [").append((entityI==Integer.MIN_VALUE) ? "null" : entityI).append("]\n");

		buf.append("clndrC").append(": [").append((clndrC==Integer.MIN_VALUE) ? "null" : clndrC).append("]\n");

		buf.append("clndrCDscrpt").append(": [").append((clndrCDscrpt==NULL_STRING) ? "null" : clndrCDscrpt).append("]\n");

		buf.append("==  oasysWeekendSchd entries ==\n");

		Collection<OasysWeekendSchedule> values = oasysWeekendSchdMap.values();
		for (OasysWeekendSchedule v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== oasysWeekendSchd ==\n");

		buf.append("==  oasysHolidaySchd entries ==\n");

		Collection<OasysHolidaySchedule> values1 = oasysHolidaySchdMap.values();
		for (OasysHolidaySchedule v : values1) {
			buf.append(v.objectAsString());
		}
		buf.append("== oasysHolidaySchd ==\n");

		return buf.toString();
	}

	/**
	 * Only the header fields plus entityI and clndrC go into the key, so actionC, clndrCDscrpt and
	 * both entry maps have no effect on cache identity.
	 */
	@Override
	public RDSModel getCacheKey() {
		RDSHolidayCalendarKey rDSHolidayCalendarKey = new RDSHolidayCalendarKey();
		rDSHolidayCalendarKey.setRDSI(getRDSI());

		rDSHolidayCalendarKey.setAsOfD(getAsOfD());
		rDSHolidayCalendarKey.setValidD(getValidD());
		rDSHolidayCalendarKey.setModelMajorVersion(modelMajorVersion);
		rDSHolidayCalendarKey.setModelMinorVersion(modelMinorVersion);
		rDSHolidayCalendarKey.setSrcSys(srcSys);
		rDSHolidayCalendarKey.setPubUserID(pubUserID);
		rDSHolidayCalendarKey.setIPAddress(iPAddress);

		rDSHolidayCalendarKey.setEntityI(entityI);
		rDSHolidayCalendarKey.setClndrC(clndrC);
		return rDSHolidayCalendarKey;
	}

	/**
	 * Reads the superclass header first, then a length int; zero leaves every field at its
	 * sentinel. Otherwise it reads the 1.0 fields and then calls skipFutureVersion on what
	 * follows. Entries are added through the setters, so they merge into any entries already in
	 * the maps rather than replacing them.
	 */
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		super.fromData(input);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(input);
			if (length == 0)
				return;
			v1_0fromData(input);
			DataSerializerHelper.skipFutureVersion(input);
			return;

		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Field order must mirror v1_0toData exactly: actionC, entityI, clndrC and the description,
	 * then each map as a count followed by that many entries.
	 */
	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {

		setActionC(DataSerializerHelper.readString(input));

		setEntityI(DataSerializer.readPrimitiveInt(input));

		setClndrC(DataSerializer.readPrimitiveInt(input));

		setClndrCDscrpt(DataSerializerHelper.readString(input));

		// A count of zero reads no entries. Duplicate keys in the stream keep only the last entry
		// read.
		int oasysWeekendSchdSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < oasysWeekendSchdSize; i++) {
			OasysWeekendScheduleImpl value = new OasysWeekendScheduleImpl();
			value.fromData(input);
			setOasysWeekendSchd(value);
		}

		int oasysHolidaySchdSize = DataSerializerHelper.readInt(input);
		for (int i = 0; i < oasysHolidaySchdSize; i++) {
			OasysHolidayScheduleImpl value = new OasysHolidayScheduleImpl();
			value.fromData(input);
			setOasysHolidaySchd(value);
		}

	}

	/**
	 * Writes the superclass header straight to output, then the body through the bulk stream from
	 * getBulkOutput. That stream is closed before the end flag goes to output.
	 */
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Each map's count is written before its entries, and each entry is cast to its Impl class to
	 * serialize it.
	 */
	private void v1_0toData(DataOutput output) throws IOException {

		DataSerializerHelper.writeString(actionC, output);

		DataSerializer.writePrimitiveInt(entityI, output);

		DataSerializer.writePrimitiveInt(clndrC, output);

		DataSerializerHelper.writeString(clndrCDscrpt, output);

		DataSerializerHelper.writeInt(oasysWeekendSchdMap.size(), output);
		Collection<OasysWeekendSchedule> oasysWeekendSchdvalues = oasysWeekendSchdMap
				.values();
		for (OasysWeekendSchedule oasysWeekendSchdvalue : oasysWeekendSchdvalues) {
			((OasysWeekendScheduleImpl) oasysWeekendSchdvalue).toData(output);
		}

		DataSerializerHelper.writeInt(oasysHolidaySchdMap.size(), output);
		Collection<OasysHolidaySchedule> oasysHolidaySchdvalues = oasysHolidaySchdMap
				.values();
		for (OasysHolidaySchedule oasysHolidaySchdvalue : oasysHolidaySchdvalues) {
			((OasysHolidayScheduleImpl) oasysHolidaySchdvalue).toData(output);
		}
	}

    /**
     * Java serialization restores fields by the default mechanism only; the GemFire path through
     * fromData is separate.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();
    }

	/**
	 * Weekend entry keyed by its day string. As a non-static inner class, each instance needs an
	 * enclosing calendar.
	 */
	public class OasysWeekendScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements OasysWeekendSchedule,DataSerializable {
		static private final long serialVersionUID = 1L;

		protected OasysWeekendScheduleImpl() {};

		public OasysWeekendScheduleImpl(String wkEndDay) { this.wkEndDay = wkEndDay; }

		public String getKey() {
			return ""+wkEndDay;}


		/**
		 * Valid once wkEndDay has been set to any string other than the NULL_STRING sentinel
		 * instance, because the check compares references.
		 */
		public boolean isValid() { return (wkEndDay!=NULL_STRING); }

		private String wkEndDay = NULL_STRING;

		public String getWkEndDay() {
			return wkEndDay;
		}

		public void setWkEndDay(String wkEndDay) {
			this.wkEndDay = wkEndDay;
		}

		@Override
		public void fitAllStringLengths() {
		}

		@Override
		public String objectAsString() {

			StringBuilder buf = new StringBuilder();

			buf.append("*key: [").append(getKey()).append("]\n");

			buf.append("*");

			buf.append("wkEndDay").append(": [").append((wkEndDay==NULL_STRING) ? "null" : wkEndDay).append("]\n");

			return buf.toString();
		}

		/**
		 * Same layout as the calendar's fromData but without a superclass header: a length int,
		 * with zero meaning nothing is read, then wkEndDay.
		 */
		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
				return;

			} catch (Throwable e) {
				throw e;
			}
		}

		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {

			setWkEndDay(DataSerializerHelper.readString(input));

		}

		/**
		 * Uses the same bulk-stream, close and end-flag sequence as the calendar, around a single
		 * string.
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		private void v1_0toData(DataOutput output) throws IOException {

			DataSerializerHelper.writeString(wkEndDay, output);

		}

	}

	/**
	 * Holiday entry keyed by its date millis; the name is carried but takes no part in the key or
	 * in isValid.
	 */
	public class OasysHolidayScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements OasysHolidaySchedule, DataSerializable{
		static private final long serialVersionUID = 1L;

		protected OasysHolidayScheduleImpl() {};

		public OasysHolidayScheduleImpl(long hldyD) { this.hldyD = hldyD; }

		public String getKey() {
			return ""+hldyD;}


		/**
		 * Valid once hldyD differs from Long.MIN_VALUE; an unset hldyNam still passes.
		 */
		public boolean isValid() { return (hldyD!=Long.MIN_VALUE); }

		private long hldyD = Long.MIN_VALUE;

		private String hldyNam = NULL_STRING;

		public long getHldyD() {
			return hldyD;
		}

		public void setHldyD(long hldyD) {
			this.hldyD = hldyD;
		}

		public String getHldyNam() {
			return hldyNam;
		}

		public void setHldyNam(String hldyNam) {
			this.hldyNam = hldyNam;
		}

		@Override
		public void fitAllStringLengths() {
		}

		@Override
		public String objectAsString() {

			StringBuilder buf = new StringBuilder();

			buf.append("*key: [").append(getKey()).append("]\n");

			buf.append("*");

			// Unlike the calendar's header dates, any non-sentinel hldyD, including zero or a
			// negative value, is printed as a Date.
			buf.append("hldyD").append(": [").append((hldyD==Long.MIN_VALUE) ? "null" : new Date(hldyD)).append(" (").append(hldyD).append(")").append("]\n");

			buf.append("hldyNam").append(": [").append((hldyNam==NULL_STRING) ? "null" : hldyNam).append("]\n");

			return buf.toString();
		}

		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			int length = 0;
			try {
				length = DataSerializerHelper.readInt(input);
				if (length == 0)
					return;
				v1_0fromData(input);
				DataSerializerHelper.skipFutureVersion(input);
				return;

			} catch (Throwable e) {
				throw e;
			}
		}

		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {

			// Reads the long date before the name, matching the order in v1_0toData.
			setHldyD(DataSerializer.readPrimitiveLong(input));

			setHldyNam(DataSerializerHelper.readString(input));

		}

		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();
			DataSerializerHelper.writeEndFlag(output);
		}

		private void v1_0toData(DataOutput output) throws IOException {

			DataSerializer.writePrimitiveLong(hldyD, output);

			DataSerializerHelper.writeString(hldyNam, output);

		}

	}

}
