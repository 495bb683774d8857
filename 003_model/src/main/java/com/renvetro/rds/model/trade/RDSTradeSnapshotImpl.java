/*
 * Holds one trade snapshot record as a cache value, with identifying and descriptive string
 * fields, a version and a snapshot date, and keeps a derived composite key built from snapshot
 * name, snapshot date and source-system key. The setters for those three fields rebuild the key,
 * while fromData switches that rebuild off through a transient flag and rebuilds the key once in
 * its finally block. toData writes four field blocks one after another, each through its own bulk
 * output, and fromData reads them back in the same order, stopping early when a block length of
 * zero is read so later fields keep their defaults. getCacheKey copies base and snapshot fields
 * into a separate key object, and isValid and fitAllStringLengths check required fields and
 * maximum string lengths.
 */
package com.renvetro.rds.model.trade;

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
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Cache value for a trade snapshot, written and read through GemFire's DataSerializable methods
 * and also through Java serialization via readObject.
 */
public class RDSTradeSnapshotImpl extends AbstractRDSTimeSeriesModelValue implements RDSTradeSnapshot {
	private static final Logger logger = Logger.getLogger(RDSTradeSnapshotImpl.class);


	/**
	 * Copied into the inherited version fields by the no-arg constructor and passed on to the
	 * cache key by getCacheKey.
	 */
	public final static int MODEL_MAJOR_VERSION = 2;
	public final static int MODEL_MINOR_VERSION = 2;
	
	private static final long serialVersionUID = 1L;

    /**
     * The Instantiator below also calls this constructor, so every instance made during
     * deserialization starts with these versions before fromData runs.
     */
    public RDSTradeSnapshotImpl() {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }
	
	/**
	 * Composite key built from snapNm, snapD and srcSysKey.
	 */

	private transient String compositeKey;
	
	/**
	 * Returns null on a fresh instance until a key setter, fromData or readObject builds the key,
	 * because the constructor does not build it.
	 */
	public String getIdentifier() {
		return compositeKey;
	}


	/**
	 * Returns false when either time is negative, or when snapNm or srcSysKey is still the
	 * NULL_STRING instance or snapD is still Integer.MIN_VALUE. The string checks use ==, so only
	 * the sentinel object itself counts as unset and an empty string passes.
	 */
	public boolean isValid() {
        if(getAsOfD() < 0 ||  getValidD() < 0) {
            return false;
        }

		if(snapNm == NULL_STRING || snapD == Integer.MIN_VALUE || srcSysKey == NULL_STRING) {
            return false;
        }
        return true;
	}
	
	/**
	 * True means each key setter rebuilds compositeKey. Being transient, it comes back false after
	 * Java deserialization, which is why readObject sets it to true again.
	 */
	private transient boolean updateCompositeKeyFlag = true;

	/**
	 * Joins the three key fields with "^", so snapNm "EOD", snapD 7 and srcSysKey "SYS1" give
	 * "EOD^7^SYS1". An unset snapD appears as -2147483648. Does nothing while the flag is false.
	 */
	private void updateCompositeKey() {
		if(updateCompositeKeyFlag) {
			compositeKey = (""
				+ snapNm + "^" 
				+ snapD + "^" 
				+ srcSysKey );
			
			}
		}
	 
	static {
		// Registers a factory under class id 76 so GemFire can create instances through the no-arg
		// constructor when deserializing. The id must not clash with any other registered
		// Instantiator.
		Instantiator.register(new Instantiator(RDSTradeSnapshotImpl.class , 76) {
			@Override
			public DataSerializable newInstance() {
				return new RDSTradeSnapshotImpl();
			}
		}, false);
	}
	
	/**
	 * Each field starts at a sentinel, NULL_STRING or the type's MIN_VALUE, which objectAsString
	 * prints as "null" and isValid treats as unset.
	 */
	private String objectI = NULL_STRING;
	    
	
	private String objectTyp = NULL_STRING;
	    
	
	private long objectVer = Long.MIN_VALUE;
	    
	
	private String firmActMnem = NULL_STRING;
	    
	
	private String cptyActMnem = NULL_STRING;
	    
	
	private String snapNm = NULL_STRING;
	    
	
	private String snapRegn = NULL_STRING;
	    
	
	private int snapD = Integer.MIN_VALUE;
	    
	
	private String srcSysKey = NULL_STRING;
	    
	
	private String prodTyp = NULL_STRING;
	    
	
	private String msgI = NULL_STRING;
	    
	
	private String extI = NULL_STRING;
	    
	
	private String oasysDealI = NULL_STRING;
	    
	
	private String oasysTxnI = NULL_STRING;
	    
	
	private String deletedF = NULL_STRING;
	    
	

	public String getObjectI(){
	    return objectI;
	}
    
    public void setObjectI(String objectI){
    
		this.objectI = objectI;
    }
	
    
	public String getObjectTyp(){
	    return objectTyp;
	}
    
    public void setObjectTyp(String objectTyp){
    
		this.objectTyp = objectTyp;
    }
	
    
	public long getObjectVer(){
	    return objectVer;
	}
    
    public void setObjectVer(long objectVer){
    
		this.objectVer = objectVer;
    }
	
    
	public String getFirmActMnem(){
	    return firmActMnem;
	}
    
    public void setFirmActMnem(String firmActMnem){
    
		this.firmActMnem = firmActMnem;
    }
	
    
	public String getCptyActMnem(){
	    return cptyActMnem;
	}
    
    public void setCptyActMnem(String cptyActMnem){
    
		this.cptyActMnem = cptyActMnem;
    }
	
    
	public String getSnapNm(){
	    return snapNm;
	}
    
    /**
     * Each of the three key setters, for snapNm, snapD and srcSysKey, refreshes compositeKey right
     * after the assignment so getIdentifier reflects the new value.
     */
    public void setSnapNm(String snapNm){
    
		this.snapNm = snapNm;
		updateCompositeKey();
    }
	
    
	public String getSnapRegn(){
	    return snapRegn;
	}
    
    public void setSnapRegn(String snapRegn){
    
		this.snapRegn = snapRegn;
    }
	
    
	public int getSnapD(){
	    return snapD;
	}
    
    public void setSnapD(int snapD){
    
		this.snapD = snapD;
		updateCompositeKey();
    }
	
    
	public String getSrcSysKey(){
	    return srcSysKey;
	}
    
    public void setSrcSysKey(String srcSysKey){
    
		this.srcSysKey = srcSysKey;
		updateCompositeKey();
    }
	
    
	public String getProdTyp(){
	    return prodTyp;
	}
    
    public void setProdTyp(String prodTyp){
    
		this.prodTyp = prodTyp;
    }
	
    
	public String getMsgI(){
	    return msgI;
	}
    
    public void setMsgI(String msgI){
    
		this.msgI = msgI;
    }
	
    
	public String getExtI(){
	    return extI;
	}
    
    public void setExtI(String extI){
    
		this.extI = extI;
    }
	
    
	public String getOasysDealI(){
	    return oasysDealI;
	}
    
    public void setOasysDealI(String oasysDealI){
    
		this.oasysDealI = oasysDealI;
    }
	
    
	public String getOasysTxnI(){
	    return oasysTxnI;
	}
    
    public void setOasysTxnI(String oasysTxnI){
    
		this.oasysTxnI = oasysTxnI;
    }
	
    
	public String getDeletedF(){
	    return deletedF;
	}
    
    public void setDeletedF(String deletedF){
    
		this.deletedF = deletedF;
    }
	
    


    
    /**
     * Checks the string fields in declaration order and throws IllegalStateException naming the
     * first one over its limit. For example a deletedF of "YES" has length 3 and fails the limit
     * of 1. Null fields are skipped, and the two numeric fields are not checked.
     */
    public void fitAllStringLengths() {
    	if(objectI != null && objectI.length()> 32) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".objectI");
    	}
    	if(objectTyp != null && objectTyp.length()> 20) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".objectTyp");
    	}
    	if(firmActMnem != null && firmActMnem.length()> 32) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".firmActMnem");
    	}
    	if(cptyActMnem != null && cptyActMnem.length()> 32) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".cptyActMnem");
    	}
    	if(snapNm != null && snapNm.length()> 20) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".snapNm");
    	}
    	if(snapRegn != null && snapRegn.length()> 20) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".snapRegn");
    	}
    	if(srcSysKey != null && srcSysKey.length()> 64) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".srcSysKey");
    	}
    	if(prodTyp != null && prodTyp.length()> 32) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".prodTyp");
    	}
    	if(msgI != null && msgI.length()> 64) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".msgI");
    	}
    	if(extI != null && extI.length()> 64) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".extI");
    	}
    	if(oasysDealI != null && oasysDealI.length()> 128) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".oasysDealI");
    	}
    	if(oasysTxnI != null && oasysTxnI.length()> 128) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".oasysTxnI");
    	}
    	if(deletedF != null && deletedF.length()> 1) {
   		throw new IllegalStateException("length is too long message for " + this.getClass().getName()+ ".deletedF");
    	}
    }
	/**
	 * Builds one "name: [value]\n" line per field, base fields first. A sentinel prints as "null",
	 * and each time prints as a Date only when positive, followed by the raw number in
	 * parentheses.
	 */
	public String objectAsString() {
		StringBuilder buf =  new StringBuilder();
		
	    buf.append("RDSI").append(": " + "[").append(getRDSI()).append("]\n");
	    buf.append("identifier").append(": " + "[").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": " + "[").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": " + "[").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": "+ "[").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": "+ "[").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": " + "[").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": " + "[").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": " + "[").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
     
			buf.append("objectI").append(": " + "[").append(objectI == NULL_STRING ? "null" : objectI).append("]\n");
			 
			buf.append("objectTyp").append(": " + "[").append(objectTyp == NULL_STRING ? "null" : objectTyp).append("]\n");
			 
			buf.append("objectVer").append(": " + "[").append(objectVer == Long.MIN_VALUE ? "null" : objectVer).append("]\n");
			 
			buf.append("firmActMnem").append(": " + "[").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");
			 
			buf.append("cptyActMnem").append(": " + "[").append(cptyActMnem == NULL_STRING ? "null" : cptyActMnem).append("]\n");
			// Each "*" lands at the start of the next line, so the three composite key fields
			// print as "*snapNm", "*snapD" and "*srcSysKey".
			buf.append("*");
			 
			buf.append("snapNm").append(": " + "[").append(snapNm == NULL_STRING ? "null" : snapNm).append("]\n");
			 
			buf.append("snapRegn").append(": " + "[").append(snapRegn == NULL_STRING ? "null" : snapRegn).append("]\n");
			buf.append("*");
			 
			buf.append("snapD").append(": " + "[").append(snapD == Integer.MIN_VALUE ? "null" : snapD).append("]\n");
			buf.append("*");
			 
			buf.append("srcSysKey").append(": " + "[").append(srcSysKey == NULL_STRING ? "null" : srcSysKey).append("]\n");
			 
			buf.append("prodTyp").append(": " + "[").append(prodTyp == NULL_STRING ? "null" : prodTyp).append("]\n");
			 
			buf.append("msgI").append(": " + "[").append(msgI == NULL_STRING ? "null" : msgI).append("]\n");
			 
			buf.append("extI").append(": " + "[").append(extI == NULL_STRING ? "null" : extI).append("]\n");
			 
			buf.append("oasysDealI").append(": " + "[").append(oasysDealI == NULL_STRING ? "null" : oasysDealI).append("]\n");
			 
			buf.append("oasysTxnI").append(": " + "[").append(oasysTxnI == NULL_STRING ? "null" : oasysTxnI).append("]\n");
			 
			buf.append("deletedF").append(": " + "[").append(deletedF == NULL_STRING ? "null" : deletedF).append("]\n");
			 

		return buf.toString();
	}
    
    /**
     * Returns a new key object rather than this instance, filled with the base fields (RDSI,
     * times, versions, batch job id, source system, publishing user, IP address) and the snapshot
     * fields set below.
     */
    public RDSModel getCacheKey() {
        RDSTradeSnapshotKey rDSTradeSnapshotKey = new RDSTradeSnapshotKey();
        
        rDSTradeSnapshotKey.setRDSI(getRDSI());
	    rDSTradeSnapshotKey.setAsOfD(getAsOfD());
	    rDSTradeSnapshotKey.setValidD(getValidD());
	    rDSTradeSnapshotKey.setModelMajorVersion(modelMajorVersion);
	    rDSTradeSnapshotKey.setModelMinorVersion(modelMinorVersion);
	    rDSTradeSnapshotKey.setBatchJobId(getBatchJobId());
	    rDSTradeSnapshotKey.setSrcSys(srcSys);
	    rDSTradeSnapshotKey.setPubUserID(pubUserID);
	    rDSTradeSnapshotKey.setIPAddress(iPAddress);
		 
			rDSTradeSnapshotKey.setObjectI(objectI);
		 
			rDSTradeSnapshotKey.setFirmActMnem(firmActMnem);
		 
			rDSTradeSnapshotKey.setCptyActMnem(cptyActMnem);
		 
			rDSTradeSnapshotKey.setSnapNm(snapNm);
		 
			rDSTradeSnapshotKey.setSnapD(snapD);
		 
			rDSTradeSnapshotKey.setSrcSysKey(srcSysKey);
		 
			rDSTradeSnapshotKey.setExtI(extI);
		 
			rDSTradeSnapshotKey.setObjectTyp(objectTyp);
		 
			rDSTradeSnapshotKey.setObjectVer(objectVer);
		 
			rDSTradeSnapshotKey.setSnapRegn(snapRegn);
		 
			rDSTradeSnapshotKey.setProdTyp(prodTyp);
		 
			rDSTradeSnapshotKey.setOasysDealI(oasysDealI);
		 
			rDSTradeSnapshotKey.setOasysTxnI(oasysTxnI);
		 
			rDSTradeSnapshotKey.setDeletedF(deletedF);
		 
        
        return rDSTradeSnapshotKey;
    }
    
    //==============================================================
    // DataSerializable methods
    //==============================================================
    
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException{
    	// Base fields come first, matching toData, which writes super before the four blocks.
    	super.fromData(input);
		int length = 0;
		try {
			// Stops the setters called below from rebuilding the key after each key field; the
			// finally block rebuilds it once.
			updateCompositeKeyFlag = false;
			
			// A zero here means the writer stopped before this block. Returning still runs the
			// finally block. For example, a stream that has blocks v1_0 and v2_0 but then a zero
			// leaves extI and the three fields from v2_2 at NULL_STRING.
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;	
			v1_0fromData(input);
			
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;	
			v2_0fromData(input);
			
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;	
			v2_1fromData(input);
			
			length = DataSerializerHelper.readInt(input);
			if(length == 0) return;	
			v2_2fromData(input);
			
			// Skips anything a newer writer appended after v2_2, so the input ends up positioned
			// past this object.
			DataSerializerHelper.skipFutureVersion(input);
		} finally {
			// Runs even when reading throws, so the flag is restored and the key reflects whatever
			// fields were read.
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		} 
    }
    /**
     * Reads fields in exactly the order v1_0toData writes them. Any change to one must be mirrored
     * in the other.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException{
		setObjectI(DataSerializerHelper.readString(input));
		setObjectTyp(DataSerializerHelper.readString(input));
		setObjectVer(DataSerializer.readPrimitiveLong(input));
		setFirmActMnem(DataSerializerHelper.readString(input));
		setCptyActMnem(DataSerializerHelper.readString(input));
		setSnapNm(DataSerializerHelper.readString(input));
		setSnapRegn(DataSerializerHelper.readString(input));
		setSnapD(DataSerializer.readPrimitiveInt(input));
		setSrcSysKey(DataSerializerHelper.readString(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setMsgI(DataSerializerHelper.readString(input));
    }
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException{
		// Reads the base class's cross-version fields, paired with baseCrossVersionToData in
		// v2_0toData.
		baseCrossVersionFromData(input);
	}
	private void v2_1fromData(DataInput input) throws IOException, ClassNotFoundException{
		setExtI(DataSerializerHelper.readString(input));
	}
	private void v2_2fromData(DataInput input) throws IOException, ClassNotFoundException{
		setOasysDealI(DataSerializerHelper.readString(input));
		setOasysTxnI(DataSerializerHelper.readString(input));
		setDeletedF(DataSerializerHelper.readString(input));
	}
    @Override
    public void toData(DataOutput output) throws IOException{
        // Writes the base fields before the blocks, as fromData expects.
        super.toData(output);
        
        BulkDataOutputStream bulkOutput = null;

        // Each block gets its own bulk output, closed before the next one opens, so the blocks
        // follow each other in the order fromData reads them.
        bulkOutput =DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
   	    bulkOutput.close();
        bulkOutput =DataSerializerHelper.getBulkOutput(output);
        v2_0toData(bulkOutput);
   	    bulkOutput.close();
        bulkOutput =DataSerializerHelper.getBulkOutput(output);
        v2_1toData(bulkOutput);
   	    bulkOutput.close();
        bulkOutput =DataSerializerHelper.getBulkOutput(output);
        v2_2toData(bulkOutput);
   	    bulkOutput.close();
        // Written after the last block, once per object.
        DataSerializerHelper.writeEndFlag(output);
    }
 
    /**
     * Field order and types must match v1_0fromData, with the long and int written as primitives.
     */
    private void v1_0toData(DataOutput output) throws IOException{
        DataSerializerHelper.writeString(objectI,output);
        DataSerializerHelper.writeString(objectTyp,output);
        DataSerializer.writePrimitiveLong(objectVer,output);
        DataSerializerHelper.writeString(firmActMnem,output);
        DataSerializerHelper.writeString(cptyActMnem,output);
        DataSerializerHelper.writeString(snapNm,output);
        DataSerializerHelper.writeString(snapRegn,output);
        DataSerializer.writePrimitiveInt(snapD,output);
        DataSerializerHelper.writeString(srcSysKey,output);
        DataSerializerHelper.writeString(prodTyp,output);
        DataSerializerHelper.writeString(msgI,output);
    }
    private void v2_0toData(DataOutput output) throws IOException{
        baseCrossVersionToData(output);
    }
    private void v2_1toData(DataOutput output) throws IOException{
        DataSerializerHelper.writeString(extI,output);
    }
    /**
     * The newest block, read by v2_2fromData.
     */
    private void v2_2toData(DataOutput output) throws IOException{
        DataSerializerHelper.writeString(oasysDealI,output);
        DataSerializerHelper.writeString(oasysTxnI,output);
        DataSerializerHelper.writeString(deletedF,output);
    }
	/**
	 * Java serialization leaves the transient flag false and compositeKey null, so both are
	 * restored here from the deserialized key fields.
	 */
	private void readObject(ObjectInputStream  in)
	     throws IOException, ClassNotFoundException{
		
			in.defaultReadObject();
			updateCompositeKeyFlag = true;
			updateCompositeKey();
	 
	}

	/**
	 * Always reports one entity, this snapshot.
	 */
	public int[] getEntityCount() {
        return new int[] { 1};
    }
}
