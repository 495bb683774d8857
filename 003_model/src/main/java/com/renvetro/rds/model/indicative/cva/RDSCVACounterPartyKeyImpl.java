package com.renvetro.rds.model.indicative.cva;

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
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RDSCVACounterPartyKeyImpl extends AbstractRDSTimeSeriesModelValue 
	implements RDSCVACounterPartyKey {

    private static final Logger logger = Logger.getLogger(RDSCVACounterPartyKeyImpl.class);
    /**
     * Model versioning constants.
     */
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;
    
    /**
     * constructor
     */
    public RDSCVACounterPartyKeyImpl() {
	super();
	/**
	 * make sure the model's major/minor versions are set.
	 */
	modelMajorVersion = MODEL_MAJOR_VERSION;
	modelMinorVersion = MODEL_MINOR_VERSION;
	// Keyed by CVAKeyEntry.getKey(), so each key holds at most one entry.
	cVAKeyTypeMap = Collections.synchronizedMap(new HashMap<String, CVAKeyEntry>(2));
    }

    public CVAKeyEntry getCVAKeyType(String key) {
	return cVAKeyTypeMap.get(key);
    }

    /**
     * Replaces any entry with the same key. A null argument is ignored.
     */
    public void setCVAKeyType(CVAKeyEntry cVAKeyType) {
	if (cVAKeyType != null) {
	    cVAKeyTypeMap.put(cVAKeyType.getKey(), cVAKeyType);
	}
    }

    /**
     * Returns a snapshot copy, so callers can iterate or change it without touching the map.
     */
    public Set<Map.Entry<String, CVAKeyEntry>> entriesCVAKeyType() {
	return new HashSet<Map.Entry<String, CVAKeyEntry>>(cVAKeyTypeMap.entrySet());
    }

    public Set<String> keysCVAKeyType() {
	return new HashSet<String>(cVAKeyTypeMap.keySet());
    }

    public Collection<CVAKeyEntry> valuesCVAKeyType() {
	return new ArrayList<CVAKeyEntry>(cVAKeyTypeMap.values());
    }

    /**
     * Removes by key, so any entry with the same key is removed, not only this instance.
     */
    public void removeCVAKeyType(CVAKeyEntry cVAKeyType) {
	if (cVAKeyType != null) {
	    cVAKeyTypeMap.remove(cVAKeyType.getKey());
	}
    }
    private Map<String, CVAKeyEntry> cVAKeyTypeMap;

    /**
     * This method returns the identifier string for the object.
     */
    public String getIdentifier() {
	return compositeKey;
    }

    /**
     * Returns true if all required fields are set.
     * 
     * @return boolean true when message is valid.
     */
    public boolean isValid() {
	// A negative asOfD or validD makes the object invalid. Zero is accepted here.
	if (getAsOfD() < 0 || getValidD() < 0) {
	    return false;
	}

	// Only the sentinel instance NULL_STRING and Long.MIN_VALUE count as unset. All three key
	// fields are required.
	if ((cptyGFCID == NULL_STRING)
		|| (citiGFCID == NULL_STRING)
		|| (cEProdCode == Long.MIN_VALUE)
		) {
	    return false;
	}

	// One invalid nested entry makes the whole object invalid.
	Collection<CVAKeyEntry> cVAKeyTypeValues = cVAKeyTypeMap.values();
	for (CVAKeyEntry v : cVAKeyTypeValues) {
	    if (v.isValid() == false) {
		return false;
	    }
	}

	return true;
    }
    private transient String compositeKey;
    private transient boolean updateCompositeKeyFlag = true; // used to turn off calling the update method for each member variable set when doing a
    // fromData().

    /**
     * This updates the compositeKey when one of the key member variables changes. It is called from the setter methods of the key member variables.
     */
    private void updateCompositeKey() {
	if (updateCompositeKeyFlag) {
	    // Example: cptyGFCID "A1", citiGFCID "B2" and cEProdCode 7 give "A1^B2^7". Until a key
	    // setter or fromData runs, compositeKey is null.
	    compositeKey = "" + cptyGFCID + "^" + citiGFCID + "^" + cEProdCode;
	}
    }
    /**
     * member variables for model version 1.0
     */
    private String actnC = NULL_STRING;
    private String cptyGFCID = NULL_STRING;
    private String citiGFCID = NULL_STRING;
    private long cEProdCode = Long.MIN_VALUE;

    // Register the class to be serialized with an instantiator
    static {
	// Id 77 must stay the same on every reader and writer, and must not clash with any other
	// registered Instantiator id.
	Instantiator.register(new Instantiator(RDSCVACounterPartyKeyImpl.class, 77) {

	    @Override
	    public DataSerializable newInstance() {
		return new RDSCVACounterPartyKeyImpl();
	    }
	}, false);
    }

    public String getActnC() {
	return actnC;
    }

    public void setActnC(String actnC) {
	this.actnC = actnC;
    }

    public String getCptyGFCID() {
	return cptyGFCID;
    }

    public void setCptyGFCID(String cptyGFCID) {
	this.cptyGFCID = cptyGFCID;
	updateCompositeKey();
    }

    public String getCitiGFCID() {
	return citiGFCID;
    }

    public void setCitiGFCID(String citiGFCID) {
	this.citiGFCID = citiGFCID;
	updateCompositeKey();
    }

    public long getCEProdCode() {
	return cEProdCode;
    }

    public void setCEProdCode(long cEProdCode) {
	this.cEProdCode = cEProdCode;
	updateCompositeKey();
    }

    /**
     * Checks that no string member exceeds its maximum allowable length and throws an IllegalStateException if one does.
     * Nested entries are checked too.
     */
    public void fitAllStringLengths() {

	// Null passes. The limits are 4 for actnC and 15 for each GFCID.
	if ((actnC != null) && (actnC.length() > 4)) {
	    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "actnC");
	}
	if ((cptyGFCID != null) && (cptyGFCID.length() > 15)) {
	    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "cptyGFCID");
	}
	if ((citiGFCID != null) && (citiGFCID.length() > 15)) {
	    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "citiGFCID");
	}

	// Check all map members too.
	Iterator<CVAKeyEntry> cVAKeyTypeIter = cVAKeyTypeMap.values().iterator();
	// Every entry must be a CVAKeyEntryImpl, or the cast throws ClassCastException.
	while (cVAKeyTypeIter.hasNext()) {
	    ((CVAKeyEntryImpl) (cVAKeyTypeIter.next())).fitAllStringLengths();
	}

    }

    /**
     * objectAsString(). This creates a string that contains all member variables of the model object. This method is
     * intended to create output for messages and data files.
     */
    @SuppressWarnings("unchecked")
    public String objectAsString() {

	StringBuilder buf = new StringBuilder();
	buf.append("RDSI" + ": [").append(getRDSI()).append("]\n");
	buf.append("identifier" + ": [").append(getIdentifier()).append("]\n");
	// Dates print only when positive. Zero or negative print "null" followed by the raw value.
	buf.append("asOfD" + ": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
	buf.append("validD" + ": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

	buf.append("modelMajorVersion" + ": [").append(getModelMajorVersion()).append("]\n");
	buf.append("modelMinorVersion" + ": [").append(getModelMinorVersion()).append("]\n");

	buf.append("srcSys" + ": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");

	buf.append("pubUserID" + ": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");

	buf.append("iPAddress" + ": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
	buf.append("actnC" + ": [").append(actnC == NULL_STRING ? "null" : actnC).append("]\n");
	// A leading "*" marks the fields that make up the composite key.
	buf.append("*");
	buf.append("cptyGFCID" + ": [").append(cptyGFCID == NULL_STRING ? "null" : cptyGFCID).append("]\n");
	buf.append("*");
	buf.append("citiGFCID" + ": [").append(citiGFCID == NULL_STRING ? "null" : citiGFCID).append("]\n");
	buf.append("*");
	buf.append("cEProdCode" + ": [").append(cEProdCode == Long.MIN_VALUE ? "null" : cEProdCode).append("]\n");

	buf.append("==  cVAKeyType entries ==\n");
	Collection<CVAKeyEntry> values = cVAKeyTypeMap.values();

	for (CVAKeyEntry v : values) {
	    buf.append(v.objectAsString());
	}
	buf.append("== cVAKeyType ==\n");

	return buf.toString();
    }

    /*
     * getCacheKey() returns a special cache key object holding the base and key fields of this model.
     */

    public RDSModel getCacheKey() {
	// Copies the base fields plus the three key fields, the same fields that build compositeKey.
	RDSCVACounterPartyKeyKey rDSCVACounterPartyKeyKey = new RDSCVACounterPartyKeyKey();
	rDSCVACounterPartyKeyKey.setRDSI(getRDSI());
	rDSCVACounterPartyKeyKey.setAsOfD(getAsOfD());
	rDSCVACounterPartyKeyKey.setValidD(getValidD());

	rDSCVACounterPartyKeyKey.setModelMajorVersion(modelMajorVersion);
	rDSCVACounterPartyKeyKey.setModelMinorVersion(modelMinorVersion);

	rDSCVACounterPartyKeyKey.setBatchJobId(getBatchJobId());
	rDSCVACounterPartyKeyKey.setSrcSys(srcSys);
	rDSCVACounterPartyKeyKey.setPubUserID(pubUserID);
	rDSCVACounterPartyKeyKey.setIPAddress(iPAddress);

	rDSCVACounterPartyKeyKey.setCptyGFCID(this.cptyGFCID);
	rDSCVACounterPartyKeyKey.setCitiGFCID(this.citiGFCID);
	rDSCVACounterPartyKeyKey.setCEProdCode(this.cEProdCode);
	return rDSCVACounterPartyKeyKey;
    }

    /**
     * Reads the base fields, then one length-prefixed block per model version in the order toData
     * writes them. Any block past 2.0 from a newer writer is skipped, so newer data stays readable
     * here.
     */
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
	super.fromData(input);
	int length = 0;

	try {
	    // Turned off so each setter in v1_0fromData does not rebuild the composite key. The
	    // finally block turns it back on and rebuilds the key once, on every exit including the
	    // early returns and exceptions.
	    updateCompositeKeyFlag = false;

	    length = DataSerializerHelper.readInt(input);

	    // A zero length means the writer sent no 1.0 block, so every field keeps its constructor
	    // default.
	    if (length == 0) {
		return;
	    }

	    v1_0fromData(input);

	    // A zero length here means no 2.0 block, so the base cross-version data is not read.
	    length = DataSerializerHelper.readInt(input);
	    if (length == 0) {
		return;
	    }

	    v2_0fromData(input);


	    // Must come after the last known block so the stream ends up past anything a newer version
	    // appended.
	    DataSerializerHelper.skipFutureVersion(input);
	} finally {
	    // Runs even on the early returns, so the key reflects whatever fields were read. If no key
	    // field was read it is built from the defaults.
	    updateCompositeKeyFlag = true;
	    updateCompositeKey();
	}
    }

    /**
     * Version 1.0 always exists, since it is the initial models version.
     * 
     * @param input to an object that is implement a DataInput
     * @throws IOException
     * @throws ClassNotFoundException
     */
    @SuppressWarnings("unchecked")
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	setActnC(DataSerializerHelper.readString(input));
	setCptyGFCID(DataSerializerHelper.readString(input));
	setCitiGFCID(DataSerializerHelper.readString(input));
	setCEProdCode(DataSerializer.readPrimitiveLong(input));

	// handle hash map for cVAKeyType
	int cVAKeyTypeSize = DataSerializerHelper.readInt(input);

	// Entries are created in this outer instance, so each one binds to the object being read. An
	// entry whose key matches an earlier one replaces it.
	for (int i = 0; i < cVAKeyTypeSize; i++) {
	    CVAKeyEntryImpl value = new CVAKeyEntryImpl();
	    value.fromData(input);
	    setCVAKeyType(value);
	}


    }

    /**
     * add member fields added in version 2.0 above this comment.
     */
    private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
	/**
	 * Note that this call is a method declared by the base class that must be called for this methods children to function correctly.
	 */
	baseCrossVersionFromData(input);

    }

    public void toData(DataOutput output) throws IOException {

	// Each version block is written through its own bulk stream and closed before the next. The
	// reader expects a length for every block, followed by the end flag.
	super.toData(output);
	BulkDataOutputStream bulkOutput = null;

	bulkOutput = DataSerializerHelper.getBulkOutput(output);
	v1_0toData(bulkOutput);
	bulkOutput.close();

	bulkOutput = DataSerializerHelper.getBulkOutput(output);
	v2_0toData(bulkOutput);
	bulkOutput.close();

	DataSerializerHelper.writeEndFlag(output);

    }

    /**
     * Version 1.0 always exists, since it is the initial models version.
     * 
     * @param output to an object that is implement a DataOutput
     * @throws IOException
     */
    private void v1_0toData(DataOutput output) throws IOException {
	// Field order here is the wire format and must match v1_0fromData exactly. New fields belong
	// in a new version block, not here.
	DataSerializerHelper.writeString(actnC, output);
	DataSerializerHelper.writeString(cptyGFCID, output);
	DataSerializerHelper.writeString(citiGFCID, output);
	DataSerializer.writePrimitiveLong(cEProdCode, output);

	// handle hash map for cVAKeyType
	DataSerializerHelper.writeInt(cVAKeyTypeMap.size(), output);
	Collection<CVAKeyEntry> cVAKeyTypevalues = cVAKeyTypeMap.values();
	for (CVAKeyEntry cVAKeyTypevalue : cVAKeyTypevalues) {
	    ((CVAKeyEntryImpl) cVAKeyTypevalue).toData(output);
	}


    }

    /**
     * add member fields added in version 2.0 above this comment.
     */
    private void v2_0toData(DataOutput output) throws IOException {
	/**
	 * Note that this call is a method declared by the base class that must be called for this methods children to function correctly.
	 */
	baseCrossVersionToData(output);

    }

    /**
     * compositeKey and updateCompositeKeyFlag are transient, so Java serialization restores the
     * flag as false and the key as null. Both are reset here.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	in.defaultReadObject();
	updateCompositeKeyFlag = true;
	updateCompositeKey();
    }

    /**
     * getEntityCount. This method returns information about the small classes that make up the object.
     * 
     * @return int[] an array of entity count information
     */
    public int[] getEntityCount() {

	Collection<CVAKeyEntry> cVAKeyTypeCollection = null;

	List<Integer> countList = new ArrayList<Integer>();
	// The result is always three counts: the main object, the key entries, and the total source
	// entries. Example: two key entries with 3 and 1 sources give [1, 2, 4].
	countList.add(1); // 1 for the main struct
	int temp = 0; // temp is used for calculating counts for embedded arrays

	cVAKeyTypeCollection = cVAKeyTypeMap.values();
	countList.add(cVAKeyTypeCollection.size());
	temp = 0;
	for (CVAKeyEntry sub : cVAKeyTypeCollection) {
	    temp += sub.valuesCVASourceType().size();
	}
	countList.add(temp);

	int[] counts = new int[countList.size()];
	for (int i = 0; i < counts.length; i++) {
	    counts[i] = countList.get(i);
	}

	return counts;
    }
    
    /**
     * A non-static inner class, so every entry must be created through an enclosing
     * RDSCVACounterPartyKeyImpl instance.
     */
    public class CVAKeyEntryImpl extends AbstractRDSModel.AbstractMultiEntryField implements
		CVAKeyEntry, DataSerializable {
	private static final long serialVersionUID = 1L;

	protected CVAKeyEntryImpl() {
	    super(RDSCVACounterPartyKeyImpl.this);
	}

	public CVAKeyEntryImpl(String cVACptyKey) {
	    super(RDSCVACounterPartyKeyImpl.this);
	    this.cVACptyKey = cVACptyKey;
	    
	}

	/**
	 * Concatenation turns a null cVACptyKey into the key "null".
	 */
	public String getKey() {
	    return "" + cVACptyKey;
	}

	/**
	 * A list, so duplicates are kept. remove drops only the first equal element.
	 */
	private List<CVASourceEntry> cVASourceTypeList = Collections.synchronizedList(new ArrayList<CVASourceEntry>(2));
		
	public Collection<CVASourceEntry> valuesCVASourceType() {
	    return new ArrayList<CVASourceEntry>(cVASourceTypeList);
	}

	public void setCVASourceType(CVASourceEntry cVASourceType) {
	    if (cVASourceType != null) {
	    	cVASourceTypeList.add(cVASourceType);
	    }
	}

	public void removeCVASourceType(CVASourceEntry cVASourceType) {
	    if (cVASourceType != null) {
	    	cVASourceTypeList.remove(cVASourceType);
	    }
	}

	

	/**
	 * Returns true if all required fields are set.
	 * 
	 * @return boolean true when message is valid.
	 */
	public boolean isValid() {

	    // cVACptyKey is the only required scalar field in an entry.
	    if (cVACptyKey == RDSObject.NULL_STRING) {
		return false;
	    }

	    List<CVASourceEntry> cVASourceTypeValues = cVASourceTypeList;
	    for (CVASourceEntry v : cVASourceTypeValues) {
		if (v.isValid() == false) {
		    return false;
		}
	    }

	    return true;
	}





    /**
     * member variables for model version 1.0
     */
    private String cVACptyKey = RDSObject.NULL_STRING;
    private long oASYSAgrementID = Long.MIN_VALUE;
    private String mstrShlf = RDSObject.NULL_STRING;
    private String mstrMnem = RDSObject.NULL_STRING;
    private String mstrExt = RDSObject.NULL_STRING;
    private int cSecAgrTypC = Integer.MIN_VALUE;
    private String pledgor = RDSObject.NULL_STRING;
    public String getCVACptyKey() {
		return cVACptyKey;
	}

	public void setCVACptyKey(String cVACptyKey) {
		this.cVACptyKey = cVACptyKey;
	}

	public long getOASYSAgrementID() {
		return oASYSAgrementID;
	}

	public void setOASYSAgrementID(long oASYSAgrementID) {
		this.oASYSAgrementID = oASYSAgrementID;
	}

	public String getMstrShlf() {
		return mstrShlf;
	}

	public void setMstrShlf(String mstrShlf) {
		this.mstrShlf = mstrShlf;
	}

	public String getMstrMnem() {
		return mstrMnem;
	}

	public void setMstrMnem(String mstrMnem) {
		this.mstrMnem = mstrMnem;
	}

	public String getMstrExt() {
		return mstrExt;
	}

	public void setMstrExt(String mstrExt) {
		this.mstrExt = mstrExt;
	}

	public int getCSecAgrTypC() {
		return cSecAgrTypC;
	}

	public void setCSecAgrTypC(int cSecAgrTypC) {
		this.cSecAgrTypC = cSecAgrTypC;
	}

	public String getPledgor() {
		return pledgor;
	}

	public void setPledgor(String pledgor) {
		this.pledgor = pledgor;
	}

	

    public void fitAllStringLengths() {

		// Null passes. The limits are cVACptyKey 255, mstrShlf 2, mstrMnem 15, mstrExt 2 and
		// pledgor 50.
		if ((cVACptyKey != null) && (cVACptyKey.length() > 255)) {
		    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "cVACptyKey");
		}
		if ((mstrShlf != null) && (mstrShlf.length() > 2)) {
		    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "mstrShlf");
		}
		if ((mstrMnem != null) && (mstrMnem.length() > 15)) {
		    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "mstrMnem");
		}
		if ((mstrExt != null) && (mstrExt.length() > 2)) {
		    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "mstrExt");
		}
		if ((pledgor != null) && (pledgor.length() > 50)) {
		    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "pledgor");
		}
	
		// Check all list members too.
		Iterator<CVASourceEntry> cVASourceTypeIter = cVASourceTypeList.iterator();
		while (cVASourceTypeIter.hasNext()) {
		    ((CVASourceEntryImpl)(cVASourceTypeIter.next())).fitAllStringLengths();
		}
	
	    }
    /**
	 * objectAsString(). This creates a string that contains all member variables of the model object. This method is intended
	 * to create output for messages and data files.
	 */
	@SuppressWarnings("unchecked")
	public String objectAsString() {

	    StringBuilder buf = new StringBuilder();
	    buf.append("*key: [" + getKey() + "]\n");
	    buf.append("*");
	    buf.append("cVACptyKey" + ": [").append(cVACptyKey == RDSObject.NULL_STRING ? "null" : cVACptyKey).append("]\n");		
	    buf.append("oASYSAgrementID" + ": [").append(oASYSAgrementID == Long.MIN_VALUE ? "null" : oASYSAgrementID).append("]\n");		
	    buf.append("mstrShlf" + ": [").append(mstrShlf == RDSObject.NULL_STRING ? "null" : mstrShlf).append("]\n");		
	    buf.append("mstrMnem" + ": [").append(mstrMnem == RDSObject.NULL_STRING ? "null" : mstrMnem).append("]\n");		
	    buf.append("mstrExt" + ": [").append(mstrExt == RDSObject.NULL_STRING ? "null" : mstrExt).append("]\n");		
	    buf.append("cSecAgrTypC" + ": [").append(cSecAgrTypC == Integer.MIN_VALUE ? "null" : cSecAgrTypC).append("]\n");		
	    buf.append("pledgor" + ": [").append(pledgor == RDSObject.NULL_STRING ? "null" : pledgor).append("]\n");		
	    
	    
	    buf.append("==  cVASourceType entries ==\n");	
	    List<CVASourceEntry> values = cVASourceTypeList;
	    
	    for (CVASourceEntry v : values) {
	    	buf.append(v.objectAsString());
	    }
	    buf.append("== cVASourceType ==\n");
	    
	    return buf.toString();
	}

	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		int length = 0;


		try {
		    length = DataSerializerHelper.readInt(input);


		    // A zero length means no 1.0 block, so the entry keeps its defaults.
		    if (length == 0) {
			return;
		    }

		    v1_0fromData(input);
		    // Skips any blocks a newer writer added after 1.0.
		    DataSerializerHelper.skipFutureVersion(input);

		    
		} catch (Throwable e) {
			throw e;
		}

	    }

	    /**
	     * Version 1.0 always exists, since it is the initial models version.
	     * 
	     * @param input
	     * @throws IOException
	     * @throws ClassNotFoundException
	     */
	    @SuppressWarnings("unchecked")
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// Read order must match v1_0toData field for field, including the source list at the end.
		setCVACptyKey(DataSerializerHelper.readString(input));
		setOASYSAgrementID(DataSerializer.readPrimitiveLong(input));
		setMstrShlf(DataSerializerHelper.readString(input));
		setMstrMnem(DataSerializerHelper.readString(input));
		setMstrExt(DataSerializerHelper.readString(input));
		setCSecAgrTypC(DataSerializer.readPrimitiveInt(input));
		setPledgor(DataSerializerHelper.readString(input));
		
		 // handle list for cVASourceType
	    int cVASourceTypeSize = DataSerializerHelper.readInt(input);
	    
	    for (int i = 0; i < cVASourceTypeSize; i++) {
		CVASourceEntryImpl value = new CVASourceEntryImpl();
		value.fromData(input);
		setCVASourceType(value);
	    }
	    
	    }

	/**
	 * Writes a single 1.0 block, then the end flag that the reader's skipFutureVersion relies on.
	 */
	public void toData(DataOutput output) throws IOException {		
		
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();	
		DataSerializerHelper.writeEndFlag(output);
	    }

	    /**
	     * Version 1.0 always exists, since it is the initial models version.
	     * 
	     * @param output
	     * @throws IOException
	     */
	private void v1_0toData(DataOutput output) throws IOException {
		// This order is the wire format for an entry. Changing it breaks reading of stored data.
		DataSerializerHelper.writeString(cVACptyKey, output);
		DataSerializer.writePrimitiveLong(oASYSAgrementID, output);
		DataSerializerHelper.writeString(mstrShlf, output);
		DataSerializerHelper.writeString(mstrMnem, output);
		DataSerializerHelper.writeString(mstrExt, output);
		DataSerializer.writePrimitiveInt(cSecAgrTypC, output);
		DataSerializerHelper.writeString(pledgor, output);

		//cVASourceType list
			DataSerializerHelper.writeInt( cVASourceTypeList.size(), output);			
			for (CVASourceEntry cVASourceTypevalue : cVASourceTypeList) {
			    ((CVASourceEntryImpl)cVASourceTypevalue).toData(output);
			}
	    }
	
	
	

	public class  CVASourceEntryImpl extends AbstractRDSModel.AbstractMultiEntryField
	implements CVASourceEntry,DataSerializable {
		private static final long serialVersionUID = 1L;
		public CVASourceEntryImpl() {
		    super(RDSCVACounterPartyKeyImpl.this);
		}
	

	@Override
	public String getKey() {
		// Source entries have no key. They are only kept in a list, never in a map.
		return null;
	}



	@Override
	public boolean isValid() {
		// Always valid, so a source entry never fails its parent's isValid.
		return true;
	}





	/**
	 * member variables for model version 1.0
	 */
	private String source = RDSObject.NULL_STRING;
    public String getSource() {
		return source;
	}

	public void setSource(String source) {
		this.source = source;
	}

	


	public void fitAllStringLengths() {

		// Null passes. The limit is 10.
		if ((source != null) && (source.length() > 10)) {
		    throw new IllegalStateException("length is too long message for " + this.getClass().getName() + '.' + "source");
		}
		
	    }
	
	/**
	 * objectAsString(). This creates a string that contains all member variables of the model object. This method is intended
	 * to create output for messages and data files.
	 */
	@SuppressWarnings("unchecked")
	public String objectAsString() {

	    StringBuilder buf = new StringBuilder();
	    buf.append("source" + ": [").append(source == RDSObject.NULL_STRING ? "null" : source).append("]\n");		
	    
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
		    DataSerializerHelper.skipFutureVersion(input);

		    
		} catch (Throwable e) {
			throw e;
		}

	    }

	    /**
	     * Version 1.0 always exists, since it is the initial models version.
	     * 
	     * @param input
	     * @throws IOException
	     * @throws ClassNotFoundException
	     */
	    @SuppressWarnings("unchecked")
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setSource(DataSerializerHelper.readString(input));
		
	    }

	public void toData(DataOutput output) throws IOException {		
		
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();	
		DataSerializerHelper.writeEndFlag(output);
	    }

	    /**
	     * Version 1.0 always exists, since it is the initial models version.
	     * 
	     * @param output
	     * @throws IOException
	     */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(source, output);
			
	    }
	
	
	}	
	
	}
}
