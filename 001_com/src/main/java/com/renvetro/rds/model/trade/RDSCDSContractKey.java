/*
 * Defines a time-series cache key for a credit default swap trade. Its identity string is built
 * from the source system and the integer trade ID. GemFire creates instances through the
 * registered instantiator and fills them with fromData, which reads the parent's fields and then
 * up to four versioned field blocks that toData writes in the same order. The derived compositeKey
 * is never serialized, so every path that changes srcSys or trdI rebuilds it, and so do both
 * deserialization routes. objectAsString renders each field for diagnostics, showing sentinel
 * values as "null".
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * RDSCDSContractKey model object.
 */
public class RDSCDSContractKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;

    static {
        // register this model with gemfire
        Instantiator.register(new Instantiator(RDSCDSContractKey.class, 1101) {
            // GemFire calls this, under the class ID 1101 registered above, to get an empty key
            // before invoking fromData on it; stored data can only be read back while that ID maps
            // to this class.
            public DataSerializable newInstance() {
                return new RDSCDSContractKey();
            }

        });
    }
    /**
     * default constructor.
     */

    public RDSCDSContractKey() {
		super();
    }
    
    /**
     * Forms the composite key together with srcSys. It starts at 0 and travels in the first
     * serialized block.
     */
    private int trdI;

	private String strtgy;

	private String firmActMnem;
    
    /**
     * Carried alone in the third serialized block, so data whose writer stopped after the second
     * block leaves it untouched.
     */
    private String citiTrdTyp;

    /**
     * Carried alone in the fourth and last known serialized block.
     */
    private String iSDAMatrixTyp;

	private String trdStatus;

	/**
	 * Travels in the second serialized block with issrSubord, not in the first block with the
	 * other issuer fields.
	 */
	private String issCrcyC;

	private String issrShrtN;

	private String issrSubord;

    private int marxIssrI;
	
    private long actvCrCrvId;

    private String fiCDSTyp;    
    
	private double trdVer;

			    
        
    /**
     * sets the trdI.
     * Trade ID
     */
    

    
    
    public void setTrdI(int trdI) {
            this.trdI = trdI;
            // Keeps the identifier in step with the trade ID; any new key field's setter would
            // need the same call.
            updateCompositeKey();
    }
        
    /**
     * get the trdI.
     * @return trdI
     */
    public int getTrdI() {
        return trdI;
    }     
  
    
    
    /**
     * sets the strtgy.
     * 
     */
    

    
    
    public void setStrtgy(String strtgy) {
            this.strtgy = strtgy;
    }
        
    /**
     * get the strtgy.
     * 
     * @return strtgy
     */
    public String getStrtgy() {
        return strtgy;
    }     
  
    
    
    /**
     * sets the firmActMnem.
     * Firm Trade Account Mnemonic
     */
    

    
    
    public void setFirmActMnem(String firmActMnem) {
            this.firmActMnem = firmActMnem;
    }
        
    /**
     * get the firmActMnem.
     * 
     * @return firmActMnem
     */
    public String getFirmActMnem() {
        return firmActMnem;
    }     
  
    
    
    /**
     * sets the citiTrdTyp.
     * SDS Unique Trade Type

     */
    
    public void setCitiTrdTyp(String citiTrdTyp) {
            this.citiTrdTyp = citiTrdTyp;
    }
        
    /**
     * get the citiTrdTyp.
     * SDS Unique Trade Type

     * @return citiTrdTyp
     */
    public String getCitiTrdTyp() {
        return citiTrdTyp;
    }     
    
    
    
    /**
     * sets the iSDAMatrixTyp.
     * ISDA Matrix Type
     */
    

    
    
    public void setISDAMatrixTyp(String iSDAMatrixTyp) {
            this.iSDAMatrixTyp = iSDAMatrixTyp;
    }
        
    /**
     * get the iSDAMatrixTyp.
     * 
     * @return iSDAMatrixTyp
     */
    public String getISDAMatrixTyp() {
        return iSDAMatrixTyp;
    }     
  
    
    
    /**
     * sets the trdStatus.
     * Trade Status
     */
    

    
    
    public void setTrdStatus(String trdStatus) {
            this.trdStatus = trdStatus;
    }
        
    /**
     * get the trdStatus.
     * 
     * @return trdStatus
     */
    public String getTrdStatus() {
        return trdStatus;
    }     
  
    
    
    /**
     * sets the issCrcyC.
     * Issue Currency
     */
    

    
    
    public void setIssCrcyC(String issCrcyC) {
            this.issCrcyC = issCrcyC;
    }
        
    /**
     * get the issCrcyC.
     * 
     * @return issCrcyC
     */
    public String getIssCrcyC() {
        return issCrcyC;
    }     
  
    
    
    /**
     * sets the issrShrtN.
     * Issuer Short Name
     */
    

    
    
    public void setIssrShrtN(String issrShrtN) {
            this.issrShrtN = issrShrtN;
    }
        
    /**
     * get the issrShrtN.
     * 
     * @return issrShrtN
     */
    public String getIssrShrtN() {
        return issrShrtN;
    }     
  
    
    
    /**
     * sets the issrSubord.
     * Issue Subordination
     */
    

    
    
    public void setIssrSubord(String issrSubord) {
            this.issrSubord = issrSubord;
    }
        
    /**
     * get the issrSubord.
     * 
     * @return issrSubord
     */
    public String getIssrSubord() {
        return issrSubord;
    }     
  
    
    
    /**
     * sets the marxIssrI.
     * 
     */
    

    
    
    public void setMarxIssrI(int marxIssrI) {
            this.marxIssrI = marxIssrI;
    }
        
    /**
     * get the marxIssrI.
     * 
     * @return marxIssrI
     */
    public int getMarxIssrI() {
        return marxIssrI;
    }     
  
    
    
    /**
     * sets the actvCrCrvId.
     * Active Credit Curve ID
     */
    

    
    
    public void setActvCrCrvId(long actvCrCrvId) {
            this.actvCrCrvId = actvCrCrvId;
    }
        
    /**
     * get the actvCrCrvId.
     * 
     * @return actvCrCrvId
     */
    public long getActvCrCrvId() {
        return actvCrCrvId;
    }     
  
    
    
    /**
     * sets the fiCDSTyp.
     * 
     */
    

    
    
    public void setFiCDSTyp(String fiCDSTyp) {
            this.fiCDSTyp = fiCDSTyp;
    }
        
    /**
     * get the fiCDSTyp.
     * 
     * @return fiCDSTyp
     */
    public String getFiCDSTyp() {
        return fiCDSTyp;
    }     
  
    
    
    /**
     * sets the trdVer.
     * Trade Version ID
     */
    

    
    
    public void setTrdVer(double trdVer) {
            this.trdVer = trdVer;
    }
        
    /**
     * get the trdVer.
     * 
     * @return trdVer
     */
    public double getTrdVer() {
        return trdVer;
    }     
  
   

    /**
     * override the source system set to rebuild the identifier.
     */
    public void setSrcSys(String srcSys) {
        this.srcSys = srcSys;
        // Overrides the inherited setter so that a change of source system shows up in
        // getIdentifier at once.
        updateCompositeKey();
    }
    
    private void updateCompositeKey() {
            // Joins the two parts with a caret, e.g. srcSys "ABC" and trdI 42 give "ABC^42". A
            // null srcSys is concatenated as the text "null", giving "null^42".
            compositeKey = "" + srcSys + "^" + trdI;
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
            // Java serialization restores the non-transient fields here first, so the transient
            // key can only be rebuilt after this call.
            in.defaultReadObject();
            updateCompositeKey();
    }
    
    /**
     * Transient and not written by toData, so it exists only in memory. It is null after the
     * default constructor until a key setter, readObject or fromData runs.
     */
    private transient String compositeKey;
    
    public String getIdentifier() {
                // Returns the cached string rather than building it, so the result reflects the
                // last updateCompositeKey call.
                return compositeKey;
    }
	
	

	
    public void fitAllStringLengths() {
	}

	
		
   

    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

		// A date is shown as a Date only when positive; zero or negative prints as "null". The raw
		// millisecond value follows in parentheses either way.
		buf.append("asOfD").append(": [").append((getAsOfD()>0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD()>0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    	buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    	buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// The "*" markers separate the inherited metadata from this class's own fields in the
		// output.
		buf.append("*");
        // The test is reference inequality, so only the NULL_STRING instance itself prints as
        // "null"; a different string with equal text is printed verbatim.
        buf.append("srcSys").append(": [").append((srcSys!=NULL_STRING)?srcSys:"null").append("]\n");
        buf.append("pubUserID").append(": [").append((pubUserID!=NULL_STRING)?pubUserID:"null").append("]\n");
        buf.append("iPAddress").append(": [").append((iPAddress!=NULL_STRING)?iPAddress:"null").append("]\n");
		buf.append("*");
    	// Absent numbers are marked by sentinels: Integer.MIN_VALUE for the ints, Long.MIN_VALUE
    	// for the curve ID and NaN for trdVer.
    	buf.append("trdI").append(": [").append((this.trdI==Integer.MIN_VALUE)? "null" : trdI).append("]\n");
    	buf.append("strtgy").append(": [").append((strtgy!=NULL_STRING)?strtgy:"null").append("]\n");
    	buf.append("firmActMnem").append(": [").append((firmActMnem!=NULL_STRING)?firmActMnem:"null").append("]\n");
    	buf.append("citiTrdTyp").append(": [").append((citiTrdTyp!=NULL_STRING)?citiTrdTyp:"null").append("]\n");
    	buf.append("iSDAMatrixTyp").append(": [").append((iSDAMatrixTyp!=NULL_STRING)?iSDAMatrixTyp:"null").append("]\n");
        buf.append("trdStatus").append(": [").append((trdStatus!=NULL_STRING)?trdStatus:"null").append("]\n");
        buf.append("issCrcyC").append(": [").append((issCrcyC!=NULL_STRING)?issCrcyC:"null").append("]\n");
        buf.append("issrShrtN").append(": [").append((issrShrtN!=NULL_STRING)?issrShrtN:"null").append("]\n");
        buf.append("issrSubord").append(": [").append((issrSubord!=NULL_STRING)?issrSubord:"null").append("]\n");
        buf.append("marxIssrI").append(": [").append((this.marxIssrI==Integer.MIN_VALUE)? "null" : marxIssrI).append("]\n");
        buf.append("actvCrCrvId").append(": [").append((this.actvCrCrvId==Long.MIN_VALUE)? "null" : actvCrCrvId).append("]\n");
        buf.append("fiCDSTyp").append(": [").append((fiCDSTyp!=NULL_STRING)?fiCDSTyp:"null").append("]\n");
        buf.append("trdVer").append(": [").append(Double.isNaN(this.trdVer)? "null" : trdVer).append("]\n");

        return buf.toString();
    }
	    
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
    
    // The parent's fields precede this class's blocks in the stream, so they must be read first,
    // mirroring toData.
    super.fromData(in);    

    int version = 0;
    
    try {
    
    	// ----------- INITIAL VERSION of model serialization ------ RDS model version 1.xx

        version = DataSerializerHelper.readInt(in);
        // Each block is preceded by an int read here. Zero means the writer produced no further
        // blocks, so the fields of the remaining blocks keep their current values.
        if( version == 0 ) { return; }
        v1_0fromData(in);
        
        // ----------- 'VERSION 2' of model serialization ------ RDS model version 1.xx
        
        version = DataSerializerHelper.readInt(in);
        if( version == 0 ) { return; }
        v1_1fromData(in);
        
        version = DataSerializerHelper.readInt(in);
        // Example: data holding only the first two blocks returns at this third read. That leaves
        // citiTrdTyp and iSDAMatrixTyp as they were.
        if( version == 0 ) { return; }
        v1_2fromData(in);
        
        version = DataSerializerHelper.readInt(in);
        if( version == 0 ) { return; }
        v1_3fromData(in);
        // Anything written after the fourth block is handed to skipFutureVersion rather than read
        // as fields of this class.
        DataSerializerHelper.skipFutureVersion(in);
        
	} finally {
            // Runs on every exit, including the early returns and a failed read, so the identifier
            // matches whatever srcSys and trdI hold at that point.
            updateCompositeKey();
    }


    }
    
    /**
     * Field order must match v1_0toData exactly, because the stream carries no field names;
     * trdStatus, for instance, sits between firmActMnem and issrShrtN in both. setTrdI also
     * refreshes the composite key as a side effect.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
            setTrdI( DataSerializer.readPrimitiveInt(in) );
            setStrtgy(DataSerializerHelper.readString(in));
            setFirmActMnem(DataSerializerHelper.readString(in));
            setTrdStatus(DataSerializerHelper.readString(in));
            setIssrShrtN(DataSerializerHelper.readString(in));
            setMarxIssrI( DataSerializer.readPrimitiveInt(in) );
            setActvCrCrvId( DataSerializer.readPrimitiveLong(in) );
            setFiCDSTyp(DataSerializerHelper.readString(in));
            setTrdVer( DataSerializer.readPrimitiveDouble(in) );
    }

    /**
     * Reads the second block; its two strings must stay in the order v1_1toData writes them.
     */
    private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
            setIssCrcyC(DataSerializerHelper.readString(in));
            setIssrSubord(DataSerializerHelper.readString(in));
    }
    
    private void v1_2fromData(DataInput in) throws IOException, ClassNotFoundException {
        setCitiTrdTyp(DataSerializerHelper.readString(in));
    }


    private void v1_3fromData(DataInput in) throws IOException, ClassNotFoundException {
        setISDAMatrixTyp(DataSerializerHelper.readString(in));
    }
    
    /**
     * Writes the parent's fields first. Each block then goes through its own bulk stream from the
     * helper, which is closed before the next one is opened, in the sequence fromData reads them.
     */
    public void toData(DataOutput out) throws IOException {
        super.toData(out);        
        BulkDataOutputStream as = null;
               
        as = DataSerializerHelper.getBulkOutput(out);
        v1_0toData(as);
        as.close();
                
        as = DataSerializerHelper.getBulkOutput(out);
        v1_1toData(as);
        as.close();

        as = DataSerializerHelper.getBulkOutput(out);
        v1_2toData(as);
        as.close();
        
        as = DataSerializerHelper.getBulkOutput(out);
        v1_3toData(as);
        // A new field would go in a new block after this one, with a matching read after
        // v1_3fromData, so that data already stored still decodes.
        as.close();

        // serialization versions can exist after this point
        DataSerializerHelper.writeEndFlag(out);
    }
       
    /**
     * Mirrors v1_0fromData: adding, removing or reordering a write here changes the block layout
     * that every stored key was written with.
     */
    private void v1_0toData(DataOutput out) throws IOException {
                DataSerializer.writePrimitiveInt(this.trdI, out );
				DataSerializerHelper.writeString(this.strtgy, out);
				DataSerializerHelper.writeString(this.firmActMnem, out);
                DataSerializerHelper.writeString(this.trdStatus, out);
				DataSerializerHelper.writeString(this.issrShrtN, out);
                DataSerializer.writePrimitiveInt(this.marxIssrI, out );
                DataSerializer.writePrimitiveLong(this.actvCrCrvId, out );
				DataSerializerHelper.writeString(this.fiCDSTyp, out);
                DataSerializer.writePrimitiveDouble(this.trdVer, out );            
    }

    private void v1_1toData(DataOutput out) throws IOException {                       
		DataSerializerHelper.writeString(this.issCrcyC, out);
		DataSerializerHelper.writeString(this.issrSubord, out);
    }
    
    private void v1_2toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(citiTrdTyp, out);
    }

    private void v1_3toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(iSDAMatrixTyp, out);
    }

}
