package com.renvetro.rds.model.market;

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
 * The capture of the instrument prices for multiple snap names
 *
 * @see RDSInstrumentPrice
 * @see RDSInstrumentPriceImpl
 * @see RDSInstrumentPriceKey
 */
public class RDSInstrumentPriceKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * instrmI, instrmLvlTyp, owner and snapN form the identifier. shrtC and isOfficialF are
	 * carried and serialized but are not part of it.
	 */
	private long instrmI;
	private String instrmLvlTyp;
	private String owner;
	private String snapN;
	private String shrtC;
	private String isOfficialF;
	
    /**
     * This field is derived from the four identifier fields and is not serialized. It is rebuilt
     * by those setters, by readObject and by the finally clause in fromData.
     */
    private transient String compositeKey;

	public RDSInstrumentPriceKey() {
		super();
	}

	static {
		// The id 1133 binds the serialized form to this class, so it must stay stable and unique
		// among registered instantiators.
		Instantiator.register(new Instantiator(RDSInstrumentPriceKey.class, 1133) {
			@Override
			public DataSerializable newInstance() {
				return new RDSInstrumentPriceKey();
			}
		});
	}

	/**
	 * Sets instrmI for this key
	 * 
	 * @param instrmI
	 **/
	public void setInstrmI(long instrmI) {
		this.instrmI = instrmI;
		updateCompositeKey();
	}

	/**
	 * Returns instrmI for this key
	 * 
	 * @return instrmI
	 **/
	public long getInstrmI() {
		return instrmI;
	}

	/**
	 * Sets instrmLvlTyp for this key
	 * 
	 * @param instrmLvlTyp
	 **/
	public void setInstrmLvlTyp(String instrmLvlTyp) {
		this.instrmLvlTyp = instrmLvlTyp;
		updateCompositeKey();
	}

	/**
	 * Returns instrmLvlTyp for this key
	 * 
	 * @return instrmLvlTyp
	 **/
	public String getInstrmLvlTyp() {
		return instrmLvlTyp;
	}

	/**
	 * Sets owner for this key
	 * 
	 * @param owner
	 **/
	public void setOwner(String owner) {
		this.owner = owner;
		updateCompositeKey();
	}

	/**
	 * Returns owner for this key
	 * 
	 * @return owner
	 **/
	public String getOwner() {
		return owner;
	}

	/**
	 * Sets snapN for this key
	 * 
	 * @param snapN
	 **/
	public void setSnapN(String snapN) {
		this.snapN = snapN;
		updateCompositeKey();
	}

	/**
	 * Returns snapN for this key
	 * 
	 * @return snapN
	 **/
	public String getSnapN() {
		return snapN;
	}

	/**
	 * Sets shrtC for this key
	 * 
	 * @param shrtC
	 **/
	public void setShrtC(String shrtC) {
		// The identifier is not rebuilt here because shrtC is not part of it.
		this.shrtC = shrtC;
	}

	/**
	 * Returns shrtC for this key
	 * 
	 * @return shrtC
	 **/
	public String getShrtC() {
		return shrtC;
	}

	/**
	 * Sets isOfficialF for this key
	 * 
	 * @param isOfficialF
	 **/
	public void setIsOfficialF(String isOfficialF) {
		// The identifier is not rebuilt here because isOfficialF is not part of it.
		this.isOfficialF = isOfficialF;
	}

	/**
	 * Returns isOfficialF for this key
	 * 
	 * @return isOfficialF
	 **/
	public String getIsOfficialF() {
		return isOfficialF;
	}

	/**
	 * For example, instrmI 42 with MID, ALPHA and EOD gives "42^MID^ALPHA^EOD". An unset instrmI
	 * contributes 0 and a null string contributes "null".
	 */
	private void updateCompositeKey() {
		compositeKey = instrmI + "^" + instrmLvlTyp + "^" + owner + "^" + snapN;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModelBase#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		return compositeKey;
	}	


	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSObject#fitAllStringLengths()
	 */
	@Override
	public void fitAllStringLengths() {
	}
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModelBase#objectAsString()
	 */
	@Override
	public String objectAsString() {
        StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("instrmI").append(": [").append((instrmI == Long.MIN_VALUE) ? "null" : instrmI).append("]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("instrmLvlTyp").append(": [").append((instrmLvlTyp == NULL_STRING) ? "null" : instrmLvlTyp).append("]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("owner").append(": [").append((owner == NULL_STRING) ? "null" : owner).append("]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("snapN").append(": [").append((snapN == NULL_STRING) ? "null" : snapN).append("]\n");
		buf.append("shrtC").append(": [").append((shrtC == NULL_STRING) ? "null" : shrtC).append("]\n");
		buf.append("isOfficialF").append(": [").append((isOfficialF == NULL_STRING) ? "null" : isOfficialF).append("]\n");
		return buf.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.AbstractRDSCacheableModel#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(in);
			// A zero length means no v1.0 block follows. The finally clause still rebuilds the
			// identifier from the fields as they stand.
			if (length == 0) return;
			v1_0fromData(in);
			// A second length introduces the v1.1 block. If it is zero, reading stops after v1.0
			// and isOfficialF keeps its previous value.
			length = DataSerializerHelper.readInt(in);
			if (length == 0) return;
			v1_1fromData(in);
			DataSerializerHelper.skipFutureVersion(in);
		}
		finally {
			updateCompositeKey();
		}
	}

	/**
	 * The read order must match v1_0toData field for field. shrtC stays in this block after the
	 * four key fields.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setInstrmI(DataSerializer.readPrimitiveLong(in));
		setInstrmLvlTyp(DataSerializerHelper.readString(in));
		setOwner(DataSerializerHelper.readString(in));
		setSnapN(DataSerializerHelper.readString(in));
		setShrtC(DataSerializerHelper.readString(in));
	}
	
	/**
	 * The v1.1 block holds only isOfficialF. Keeping it apart from v1.0 means a stream whose v1.1
	 * length is zero is still read fully.
	 */
	private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
		setIsOfficialF(DataSerializerHelper.readString(in));
	}
	
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.AbstractRDSCacheableModel#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulk = null;
		bulk = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulk);
		bulk.close();
		// Each version gets its own bulk stream. They are written in the order fromData reads
		// them: v1.0, then v1.1, then the end flag.
		bulk = DataSerializerHelper.getBulkOutput(out);
		v1_1toData(bulk);
		bulk.close();
		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {		
		DataSerializer.writePrimitiveLong(instrmI, out);
		DataSerializerHelper.writeString(instrmLvlTyp, out);
		DataSerializerHelper.writeString(owner, out);
		DataSerializerHelper.writeString(snapN, out);
		DataSerializerHelper.writeString(shrtC, out);
	}
	
	private void v1_1toData(DataOutput out) throws IOException {		
		DataSerializerHelper.writeString(isOfficialF, out);
	}
}
