/*
 * A holiday calendar record, identified by an entity number and a calendar code, that owns two
 * keyed collections of child schedules. Weekend entries are keyed by their day string and holiday
 * entries by the decimal string of their date value. Both child types are inner classes, so each
 * is bound to the calendar that creates it. toData writes super's data, then a v1 block of scalar
 * fields and both child lists, then a v2 block of base cross-version fields, then an end flag.
 * fromData reads in the same order and stops early when a block's leading int is 0. isValid,
 * fitAllStringLengths and objectAsString each handle the calendar first and then walk into every
 * child.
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

public class RDSHolidayCalendarImpl extends AbstractRDSTimeSeriesModelValue implements RDSHolidayCalendar {

	private static final Logger logger = Logger.getLogger(RDSHolidayCalendarImpl.class);
    
    /**
     * Written into modelMajorVersion and modelMinorVersion by the constructor, and copied from
     * there into the cache key by getCacheKey.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;
    static private final long serialVersionUID = 1L;

	/**
	 * No args constructor for use in serialization
	 */
	public RDSHolidayCalendarImpl() {
		super();
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Weekend schedules keyed by each schedule's getKey(), which is its wkEndDay. A second
	 * schedule with the same day replaces the first. The map is wrapped as synchronized, with an
	 * initial capacity of 2.
	 */
	private Map<String, RDSHolidayCalendar.OasysWeekendSchedule> oasysWeekendSchdMap = Collections.synchronizedMap(new HashMap<String, RDSHolidayCalendar.OasysWeekendSchedule>(2));

	/**
	 * Returns null when no schedule is stored under the key.
	 */
	public RDSHolidayCalendar.OasysWeekendSchedule getOasysWeekendSchd(String key) { return oasysWeekendSchdMap.get(key); }
	public void setOasysWeekendSchd(RDSHolidayCalendar.OasysWeekendSchedule oasysWeekendSchd) {
		// Null schedules are ignored rather than stored.
		if (oasysWeekendSchd != null) {
			oasysWeekendSchdMap.put(oasysWeekendSchd.getKey(), oasysWeekendSchd);
		}
	}
	/**
	 * Builds a new set each call, so adding to or removing from the result leaves the map as it
	 * is.
	 */
	public Set<Map.Entry<String, RDSHolidayCalendar.OasysWeekendSchedule>> entriesOasysWeekendSchd() { return new HashSet<Map.Entry<String, RDSHolidayCalendar.OasysWeekendSchedule>>(oasysWeekendSchdMap.entrySet()); }
	public Set<String> keysOasysWeekendSchd() { return new HashSet<String>(oasysWeekendSchdMap.keySet()); }
	public Collection<RDSHolidayCalendar.OasysWeekendSchedule> valuesOasysWeekendSchd() { 
	    return new ArrayList<RDSHolidayCalendar.OasysWeekendSchedule>(oasysWeekendSchdMap.values());
	}

	/**
	 * Removes whatever is stored under the argument's key, so a different instance with the same
	 * day also removes the stored one.
	 */
	public void removeOasysWeekendSchd(RDSHolidayCalendar.OasysWeekendSchedule oasysWeekendSchd) {
		if (oasysWeekendSchd != null) {
			oasysWeekendSchdMap.remove(oasysWeekendSchd.getKey());
		}
	}

	/**
	 * Holiday schedules keyed by the decimal string of hldyD. For example, hldyD 86400000 is
	 * stored under "86400000", and a later holiday with the same date replaces it.
	 */
	private Map<String, RDSHolidayCalendar.OasysHolidaySchedule> oasysHolidaySchdMap = Collections.synchronizedMap(new HashMap<String, RDSHolidayCalendar.OasysHolidaySchedule>(2));

	public RDSHolidayCalendar.OasysHolidaySchedule getOasysHolidaySchd(String key) { return oasysHolidaySchdMap.get(key); }
	public void setOasysHolidaySchd(RDSHolidayCalendar.OasysHolidaySchedule oasysHolidaySchd) {
		if (oasysHolidaySchd != null) {
			oasysHolidaySchdMap.put(oasysHolidaySchd.getKey(), oasysHolidaySchd);
		}
	}
	public Set<Map.Entry<String, RDSHolidayCalendar.OasysHolidaySchedule>> entriesOasysHolidaySchd() { return new HashSet<Map.Entry<String, RDSHolidayCalendar.OasysHolidaySchedule>>(oasysHolidaySchdMap.entrySet()); }
	public Set<String> keysOasysHolidaySchd() { return new HashSet<String>(oasysHolidaySchdMap.keySet()); }
	public Collection<RDSHolidayCalendar.OasysHolidaySchedule> valuesOasysHolidaySchd() { 
	    return new ArrayList<RDSHolidayCalendar.OasysHolidaySchedule>(oasysHolidaySchdMap.values());
	}

	public void removeOasysHolidaySchd(RDSHolidayCalendar.OasysHolidaySchedule oasysHolidaySchd) {
		if (oasysHolidaySchd != null) {
			oasysHolidaySchdMap.remove(oasysHolidaySchd.getKey());
		}
	}

	@Override
	public String getIdentifier() {
		// Gives the decimal form of entityI, so an unset entity yields "-2147483648".
		return "" + entityI;
	}

	@Override
	public boolean isValid() {
		final boolean valid;
		// A negative asOfD or validD fails at once, while 0 passes this test. After it, an unset
		// entityI fails, then any child that reports itself invalid.
		if (!(getAsOfD() < 0 || getValidD() < 0)) {
		if ((entityI == Integer.MIN_VALUE)){return false;}
		Collection<RDSHolidayCalendar.OasysWeekendSchedule> oasysWeekendSchdValues = oasysWeekendSchdMap.values();
		for (RDSHolidayCalendar.OasysWeekendSchedule v : oasysWeekendSchdValues) {
			if (!v.isValid()) { return false; }
		}
		Collection<RDSHolidayCalendar.OasysHolidaySchedule> oasysHolidaySchdValues = oasysHolidaySchdMap.values();
		for (RDSHolidayCalendar.OasysHolidaySchedule v : oasysHolidaySchdValues) {
			if (!v.isValid()) { return false; }
		}
			valid = true;
		} else {
			valid = false;
		}
		return valid;
	}
    
    /**
     * NULL_STRING and Integer.MIN_VALUE mark unset values. objectAsString prints these as "null",
     * and isValid rejects an unset entityI.
     */
    private String actionC = NULL_STRING;
	private int entityI = Integer.MIN_VALUE;
	private int clndrC = Integer.MIN_VALUE;
	private String clndrCDscrpt = NULL_STRING;

	static {
	    // Registers a factory under class id 49 so the serializer can create an empty instance
	    // before calling fromData. Data already written carries this id, so it must stay the same
	    // and not clash with other registered classes.
	    Instantiator.register(new Instantiator(RDSHolidayCalendarImpl.class, 49) {
		    public DataSerializable newInstance() {
		        return new RDSHolidayCalendarImpl();
		    }
		}, false);
	}
    
    @Override
    public String getActionC() {
        return actionC;
    }

    public void setActionC(String actionC) {
        this.actionC = actionC;
    }

    @Override
    public int getEntityI() {
        return entityI;
    }

    public void setEntityI(int entityI) {
        this.entityI = entityI;
    }

    @Override
    public int getClndrC() {
        return clndrC;
    }

    public void setClndrC(int clndrC) {
        this.clndrC = clndrC;
    }

    @Override
    public String getClndrCDscrpt() {
        return clndrCDscrpt;
    }

    public void setClndrCDscrpt(String clndrCDscrpt) {
        this.clndrCDscrpt = clndrCDscrpt;
    }

    /**
     * Cuts strings to their column limits (actionC 4, clndrCDscrpt 50) and logs the original value
     * first. For example, actionC "ABCDE" becomes "ABCD". It then does the same in every child.
     * The casts require the stored children to be the Impl classes.
     */
    public void fitAllStringLengths() {
    	if ((null != actionC) && (actionC.length() > 4)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".actionC" + ": expected [" + 4 + "] got " + this.actionC + "[" + this.actionC.length() + "]");
            actionC = actionC.substring(0, 4);
        }
        if ((null != clndrCDscrpt) && (clndrCDscrpt.length() > 50)) {
            logger.error("String length exceeded for " + this.getClass().getName() + ".clndrCDscrpt" + ": expected [" + 50 + "] got " + this.clndrCDscrpt + "[" + this.clndrCDscrpt.length() + "]");
            clndrCDscrpt = clndrCDscrpt.substring(0, 50);
        }
		for ( Iterator<RDSHolidayCalendar.OasysWeekendSchedule> oasysWeekendSchdIter = oasysWeekendSchdMap.values().iterator(); oasysWeekendSchdIter.hasNext(); ) {
        	((OasysWeekendScheduleImpl)oasysWeekendSchdIter.next()).fitAllStringLengths();
        }
		for ( Iterator<RDSHolidayCalendar.OasysHolidaySchedule> oasysHolidaySchdIter = oasysHolidaySchdMap.values().iterator(); oasysHolidaySchdIter.hasNext(); ) {
        	((OasysHolidayScheduleImpl)oasysHolidaySchdIter.next()).fitAllStringLengths();
        }
    }

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        // Only a positive date is shown as a Date, so 0 prints as "null (0)".
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")").append("]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")").append("]\n");
        buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
        buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]\n");
        // Marks where the entity's own fields begin. With no newline it prints as "*entityI:
        // [...]".
        buf.append("*");
        buf.append("entityI").append(": [").append(this.entityI == Integer.MIN_VALUE ? "null" : this.entityI).append("]\n");
        buf.append("clndrC").append(": [").append(this.clndrC == Integer.MIN_VALUE ? "null" : this.clndrC).append("]\n");
        buf.append("clndrCDscrpt").append(": [").append(this.clndrCDscrpt == NULL_STRING ? "null" : this.clndrCDscrpt).append("]\n");
		// Each child section prints an opening header, each child's own text, and a closing line.
		buf.append("==  oasysWeekendSchd entries ==\n");
		Collection<RDSHolidayCalendar.OasysWeekendSchedule> values = oasysWeekendSchdMap.values();
		for (RDSHolidayCalendar.OasysWeekendSchedule v : values) {
			buf.append(v.objectAsString());
		}
		buf.append("== oasysWeekendSchd ==\n");
		buf.append("==  oasysHolidaySchd entries ==\n");
		Collection<RDSHolidayCalendar.OasysHolidaySchedule> values1 = oasysHolidaySchdMap.values();
		for (RDSHolidayCalendar.OasysHolidaySchedule v : values1) {
			buf.append(v.objectAsString());
		}
		buf.append("== oasysHolidaySchd ==\n");
        return buf.toString();
    }
    
    @Override
    public RDSModel getCacheKey() {
        RDSHolidayCalendarKey rDSHolidayCalendarKey = new RDSHolidayCalendarKey();
        rDSHolidayCalendarKey.setRDSI(this.getRDSI());
        rDSHolidayCalendarKey.setAsOfD(this.getAsOfD());
        rDSHolidayCalendarKey.setValidD(this.getValidD());
        rDSHolidayCalendarKey.setModelMajorVersion(this.modelMajorVersion);
        rDSHolidayCalendarKey.setModelMinorVersion(this.modelMinorVersion);
        rDSHolidayCalendarKey.setBatchJobId(this.getBatchJobId());
        rDSHolidayCalendarKey.setSrcSys(this.srcSys);
        rDSHolidayCalendarKey.setPubUserID(this.pubUserID);
        rDSHolidayCalendarKey.setIPAddress(this.iPAddress);
        
        rDSHolidayCalendarKey.setEntityI(this.entityI);
        rDSHolidayCalendarKey.setClndrC(this.clndrC);
        
        return rDSHolidayCalendarKey;
    }
    
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        // Super's fields come first, matching toData. Each versioned block is preceded by an int.
        // A 0 there ends reading, and fields from later blocks keep their defaults.
        super.fromData(input);
        int length = 0;
        try {
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v1_0fromData(input);
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v2_0fromData(input);
            // Read any blob written by a later version, but do nothing with it
            DataSerializerHelper.skipFutureVersion(input);
        } 
        catch (Throwable e) {
            throw e;
        }
    }
    
    /**
     * The field order here must match v1_0toData exactly, since the stream has no field names.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException { 
    	setActionC(DataSerializerHelper.readString(input));
    	setEntityI(DataSerializer.readPrimitiveInt(input));
    	setClndrC(DataSerializer.readPrimitiveInt(input));
    	setClndrCDscrpt(DataSerializerHelper.readString(input));
		// A count is followed by that many children. Each child is built with the inner
		// constructor, so it is bound to this calendar. Children are merged into the existing map
		// without clearing it, and duplicate keys in the stream keep the last one read.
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
    
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException { 

    	// The v2 block holds only the base class's cross-version fields.
    	baseCrossVersionFromData(input);
    }
    
    @Override
    public void toData(DataOutput output) throws IOException {
        // Super's fields are written first. Each block then goes through its own bulk output,
        // which is closed before the next one is obtained, so the blocks appear in order v1 then
        // v2.
        super.toData(output);
        BulkDataOutputStream bulkOutput = null;
       	bulkOutput = DataSerializerHelper.getBulkOutput(output);
       	v1_0toData(bulkOutput);
       	bulkOutput.close();
       	bulkOutput = DataSerializerHelper.getBulkOutput(output);
       	v2_0toData(bulkOutput);
       	bulkOutput.close();
       	
       	// Written after the last block, at the point where fromData hands over to
       	// skipFutureVersion.
       	DataSerializerHelper.writeEndFlag(output);
    }
    
    private void v1_0toData(DataOutput output) throws IOException { 
    	DataSerializerHelper.writeString(actionC, output);
    	DataSerializer.writePrimitiveInt(entityI, output);
    	DataSerializer.writePrimitiveInt(clndrC, output);
    	DataSerializerHelper.writeString(clndrCDscrpt, output);
		// The size must come before the values, because v1_0fromData reads the count and then
		// exactly that many children. The casts below require Impl instances.
		DataSerializerHelper.writeInt(oasysWeekendSchdMap.size(), output);
		Collection<RDSHolidayCalendar.OasysWeekendSchedule> oasysWeekendSchdvalues = oasysWeekendSchdMap.values();
		for (RDSHolidayCalendar.OasysWeekendSchedule oasysWeekendSchdvalue : oasysWeekendSchdvalues) {
			((OasysWeekendScheduleImpl)oasysWeekendSchdvalue).toData(output);
		}
		DataSerializerHelper.writeInt(oasysHolidaySchdMap.size(), output);
		Collection<RDSHolidayCalendar.OasysHolidaySchedule> oasysHolidaySchdvalues = oasysHolidaySchdMap.values();
		for (RDSHolidayCalendar.OasysHolidaySchedule oasysHolidaySchdvalue : oasysHolidaySchdvalues) {
			((OasysHolidayScheduleImpl)oasysHolidaySchdvalue).toData(output);
		}

    }
    
    private void v2_0toData(DataOutput output) throws IOException {

    	baseCrossVersionToData(output);
    }
    
    /**
     * Only default Java deserialization runs on this path. The DataSerializable methods fromData
     * and toData take no part in it.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
    }
    
    /**
     * Returns the entity counts: this entity itself, followed by the number of
     * weekend schedules, followed by the number of holiday schedules.
     */
    @Override
    public int[] getEntityCount() {
    	// For example, with 2 weekend and 10 holiday schedules the result is {1, 2, 10}.
    	int[] counts = new int[3];
    	counts[0] = 1;
    	counts[1] = oasysWeekendSchdMap.size();
        counts[2] = oasysHolidaySchdMap.size();
        return counts;
    }


    /**
     * A non-static inner class: every instance needs an enclosing calendar, which the constructors
     * pass to the superclass.
     */
    public class OasysWeekendScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements OasysWeekendSchedule, DataSerializable {

    	/**
		 * No args constructor for use in serialization
		 */
		protected OasysWeekendScheduleImpl() {
			// Used by the calendar's v1_0fromData, which then fills the fields from the stream.
			super(RDSHolidayCalendarImpl.this);
		}
		/**
		 * Value constructor setting up the key
		 * @param wkEndDay the weekend day
		 */
		public OasysWeekendScheduleImpl( String wkEndDay) {
			super(RDSHolidayCalendarImpl.this);
			this.wkEndDay = wkEndDay;
		}
		
		@Override
		public String getKey() {
			// Serves as the map key. String concatenation turns a null day into "null".
			return "" + wkEndDay;
		}

		@Override
		public boolean isValid() {
			// Compares by identity against the sentinel, so only a day that was never set fails
			// here.
			if ((wkEndDay == RDSObject.NULL_STRING)){return false;}
			return true;
		}
		
    	static private final long serialVersionUID = 1L;

		private String wkEndDay = RDSObject.NULL_STRING;

        @Override
        public String getWkEndDay() {
            return wkEndDay;
        }

        public void setWkEndDay(String wkEndDay) {
            this.wkEndDay = wkEndDay;
        }

        public void fitAllStringLengths() {
        	// The day is limited to 3 characters, so "SATURDAY" becomes "SAT".
        	if ((null != wkEndDay) && (wkEndDay.length() > 3)) {
        		logger.error("String length exceeded for " + this.getClass().getName() + ".wkEndDay" + ": expected [" + 3 + "] got " + this.wkEndDay + "[" + this.wkEndDay.length() + "]");
	            wkEndDay = wkEndDay.substring(0, 3);
	        }
        }
        
        /**
         * The "*key" line marks the start of each child inside the calendar's listing.
         */
        public String objectAsString() {
        	StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            buf.append("wkEndDay").append(": [").append(wkEndDay == RDSObject.NULL_STRING ? "null" : wkEndDay).append("]\n");
            return buf.toString();
        }
        
        /**
         * Unlike the calendar, this reads no superclass data. It has a single v1 block followed by
         * a skip of any later data.
         */
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	        int length = 0;
	        try {
	            length = DataSerializerHelper.readInt(input);
	            if (length == 0) {
	                return;
	            }
	            v1_0fromData(input);
	            // Read any blob written by a later version, but do nothing with it
	            DataSerializerHelper.skipFutureVersion(input);
	        } 
	        catch (Throwable e) {
	            throw e;
	        }
        }

		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException { 
			setWkEndDay(DataSerializerHelper.readString(input));
		}

        /**
         * Matches fromData: one length-prefixed v1 block, then the end flag, with no superclass
         * fields.
         */
        public void toData(DataOutput output) throws IOException {
            BulkDataOutputStream bulkOutput = null;
           	bulkOutput = DataSerializerHelper.getBulkOutput(output);
           	v1_0toData(bulkOutput);
           	bulkOutput.close();
           	
           	DataSerializerHelper.writeEndFlag(output);
        }
        
        private void v1_0toData(DataOutput output) throws IOException { 
			DataSerializerHelper.writeString (wkEndDay, output);
		}


	}

    /**
     * Holiday entry keyed by the decimal string of its date value hldyD.
     */
    public class OasysHolidayScheduleImpl extends AbstractRDSModel.AbstractMultiEntryField implements OasysHolidaySchedule, DataSerializable {

    	/**
		 * No args constructor for use in serialization
		 */
		protected OasysHolidayScheduleImpl() {
			super(RDSHolidayCalendarImpl.this);
		}
		/**
		 * Value constructor setting up the key
		 * @param hldyD the holiday date
		 */
		public OasysHolidayScheduleImpl( long hldyD) {
			super(RDSHolidayCalendarImpl.this);
			this.hldyD = hldyD;
		}
		
		@Override
		public String getKey() {
			// For example, hldyD 86400000 gives the key "86400000".
			return "" + hldyD;
		}

		@Override
		public boolean isValid() {
			// Long.MIN_VALUE marks an unset date. Any other value, including 0 or a negative one,
			// passes.
			if ((hldyD == Long.MIN_VALUE)){return false;}
			return true;
		}
		
    	static private final long serialVersionUID = 1L;

		/**
		 * The date is held as a long and shown through new Date(hldyD). The name is optional and
		 * is not checked by isValid.
		 */
		private long hldyD = Long.MIN_VALUE;
		private String hldyNam = RDSObject.NULL_STRING;

        @Override
        public long getHldyD() {
            return hldyD;
        }

        public void setHldyD(long hldyD) {
            this.hldyD = hldyD;
        }

        @Override
        public String getHldyNam() {
            return hldyNam;
        }

        public void setHldyNam(String hldyNam) {
            this.hldyNam = hldyNam;
        }

        public void fitAllStringLengths() {
        	// The name is limited to 100 characters, with the original logged before cutting.
        	if ((null != hldyNam) && (hldyNam.length() > 100)) {
        		logger.error("String length exceeded for " + this.getClass().getName() + ".hldyNam" + ": expected [" + 100 + "] got " + this.hldyNam + "[" + this.hldyNam.length() + "]");
	            hldyNam = hldyNam.substring(0, 100);
	        }
        }
        
        public String objectAsString() {
        	StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
            buf.append("*");
            // Unlike the calendar's dates, any value other than the sentinel is shown as a Date,
            // including 0 and negative values.
            buf.append("hldyD").append(": [").append(hldyD == Long.MIN_VALUE ? "null" : new Date(hldyD)).append(" (").append(hldyD).append(")").append("]\n");
            buf.append("hldyNam").append(": [").append(hldyNam == RDSObject.NULL_STRING ? "null" : hldyNam).append("]\n");
            return buf.toString();
        }
        
        public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	        int length = 0;
	        try {
	            length = DataSerializerHelper.readInt(input);
	            if (length == 0) {
	                return;
	            }
	            v1_0fromData(input);
	            // Read any blob written by a later version, but do nothing with it
	            DataSerializerHelper.skipFutureVersion(input);
	        } 
	        catch (Throwable e) {
	            throw e;
	        }
        }

		private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException { 
			// The date comes first as a primitive long, then the name, mirroring v1_0toData.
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
			// The write order must stay in step with v1_0fromData above.
			DataSerializer.writePrimitiveLong(hldyD, output);
			DataSerializerHelper.writeString (hldyNam, output);
		}


	}

}
