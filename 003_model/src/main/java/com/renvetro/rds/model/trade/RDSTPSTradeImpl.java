/*
 * Holds one trade record as a time-series model value and moves it through GemFire's
 * DataSerializable format as a run of versioned blocks. toData writes the 1.0, 2.0 and 2.1 blocks
 * in that order, and fromData reads them back in the same order, stopping early when a block's
 * leading int is zero. A transient composite key of tradeId and version is rebuilt whenever either
 * field changes, and it serves as the identifier. getCacheKey copies the same state into a
 * separate key object, and fitAllStringLengths and isValid check the record's fields.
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

public class RDSTPSTradeImpl extends AbstractRDSTimeSeriesModelValue implements RDSTPSTrade {

	private final static Logger logger = Logger.getLogger(RDSTPSTradeImpl.class);

	/**
	 * Matches the newest block, v2_1, that toData writes and fromData reads; the constructor
	 * stamps these onto every new instance.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;
	public static final int MODEL_MINOR_VERSION = 1;
	
	private static final long serialVersionUID = 1L;
	/**
	 * Stays null on a fresh instance until setTradeId, setVersion, fromData or readObject builds
	 * it, so getIdentifier can return null before then.
	 */
	private transient String compositeKey;

	/**
	 * Only the model version fields are set here; every trade field starts at its unset sentinel.
	 */
	public RDSTPSTradeImpl() {
		super();
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	@Override
	public String getIdentifier() {
		return compositeKey;
	}

	@Override
	public boolean isValid() {
		// A negative as-of or valid time fails validation, but zero passes.
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}
		// The comparison is by reference against the sentinels, so it only catches fields that
		// were never assigned a different string or int.
		if (tradeId == NULL_STRING || version == Integer.MIN_VALUE) {
			return false;
		}
		return true;
	}

	// suppressed while fromData populates the fields, rebuilt once at the end
	private transient boolean updateCompositeKeyFlag = true;
	/**
	 * Joins tradeId and version with a caret, so tradeId "T1" with version 3 gives "T1^3". An
	 * unset version adds its Integer.MIN_VALUE digits to the key.
	 */
	private void updateCompositeKey() {
		if (updateCompositeKeyFlag) {
				compositeKey = new StringBuilder().append(tradeId).append('^').append(version).toString();
		}
	}

	/**
	 * Unset fields hold sentinels: NULL_STRING for strings, Integer.MIN_VALUE for int,
	 * Long.MIN_VALUE for long and NaN for notional. objectAsString prints each of these as null.
	 */
	private String actionC = NULL_STRING;  
	
	private String tradeId = NULL_STRING;  
	
	private int version = Integer.MIN_VALUE;  
	
	private String productType = NULL_STRING;  
	
	private String book = NULL_STRING;  
	
	private String currency = NULL_STRING;  
	
	private double notional = Double.NaN;  
	
	private String instrumentType = NULL_STRING;  
	
	private String instrumentId = NULL_STRING;  
	
	private String status = NULL_STRING;  
	
	private long derivActiveUntil = Long.MIN_VALUE;  
	
	private long feeActiveUntil = Long.MIN_VALUE;  
	
	private long riskValidFrom = Long.MIN_VALUE;  
	
	private long riskValidTo = Long.MIN_VALUE;  
	
	/**
	 * Unlike the other fields it defaults to null, and it is neither copied into the cache key nor
	 * checked for length.
	 */
	private byte[] payLoad;  
	
	private long dsp4DSPI = Long.MIN_VALUE;  
	
	static{
		// GemFire writes class id 81 into the stream to recreate this type through newInstance, so
		// the id must stay stable and not clash with another registered class.
		Instantiator.register(new Instantiator(RDSTPSTradeImpl.class, 81) {
			@Override
			public DataSerializable newInstance() {
				return new RDSTPSTradeImpl();
			}
		}, false);
	}

	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public String getTradeId() {
		return tradeId;
	}

	public void setTradeId(String tradeId) {
		this.tradeId = tradeId;
		// Rebuilt on every change so that getIdentifier stays in step with tradeId; during
		// fromData the flag suppresses this step.
		updateCompositeKey();
	}

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
		updateCompositeKey();
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public String getBook() {
		return book;
	}

	public void setBook(String book) {
		this.book = book;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public double getNotional() {
		return notional;
	}

	public void setNotional(double notional) {
		this.notional = notional;
	}

	public String getInstrumentType() {
		return instrumentType;
	}

	public void setInstrumentType(String instrumentType) {
		this.instrumentType = instrumentType;
	}

	public String getInstrumentId() {
		return instrumentId;
	}

	public void setInstrumentId(String instrumentId) {
		this.instrumentId = instrumentId;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public long getDerivActiveUntil() {
		return derivActiveUntil;
	}

	public void setDerivActiveUntil(long derivActiveUntil) {
		this.derivActiveUntil = derivActiveUntil;
	}

	public long getFeeActiveUntil() {
		return feeActiveUntil;
	}

	public void setFeeActiveUntil(long feeActiveUntil) {
		this.feeActiveUntil = feeActiveUntil;
	}

	public long getRiskValidFrom() {
		return riskValidFrom;
	}

	public void setRiskValidFrom(long riskValidFrom) {
		this.riskValidFrom = riskValidFrom;
	}

	public long getRiskValidTo() {
		return riskValidTo;
	}

	public void setRiskValidTo(long riskValidTo) {
		this.riskValidTo = riskValidTo;
	}

	public byte[] getPayLoad() {
		// Returns the stored array itself, so a caller who changes it changes this record.
		return payLoad;
	}

	public void setPayLoad(byte[] payLoad) {
		// Stores the caller's array by reference.
		this.payLoad = payLoad;
	}

	public long getDsp4DSPI() {
		return dsp4DSPI;
	}

	public void setDsp4DSPI(long dsp4DSPI) {
		this.dsp4DSPI = dsp4DSPI;
	}

	@Override
	public void fitAllStringLengths() {
		if (null != actionC && actionC.length() > 4) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".actionC");
		}
		
		if (null != tradeId && tradeId.length() > 64) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".tradeId");
		}
		
		if (null != productType && productType.length() > 64) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".productType");
		}
		
		if (null != book && book.length() > 64) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".book");
		}
		
		if (null != currency && currency.length() > 10) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".currency");
		}
		
		if (null != instrumentType && instrumentType.length() > 32) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".instrumentType");
		}
		
		if (null != instrumentId && instrumentId.length() > 128) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".instrumentId");
		}
		
		if (null != status && status.length() > 64) {
			throw new IllegalStateException("length is too long message for " + this.getClass().getName() 
					+ ".status");
		}
		
	}

	@Override
	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI())
		   .append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier())
		   .append("]\n");
		// Only a positive time is rendered as a Date, so zero or a negative time prints as null,
		// followed by its raw millisecond value.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD())
		   .append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD())
		   .append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion())
		   .append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion())
		   .append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID)
		   .append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress)
		   .append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys)
		   .append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC)
		   .append("]\n");
		// The asterisk marks the two fields, tradeId and version, that form the composite key.
		buf.append("*");
		buf.append("tradeId").append(": [").append(tradeId == NULL_STRING ? "null" : tradeId)
		   .append("]\n");
		buf.append("*");
		buf.append("version").append(": [").append(version == Integer.MIN_VALUE ? "null" : version)
		   .append("]\n");
		buf.append("productType").append(": [").append(productType == NULL_STRING ? "null" : productType)
		   .append("]\n");
		buf.append("book").append(": [").append(book == NULL_STRING ? "null" : book)
		   .append("]\n");
		buf.append("currency").append(": [").append(currency == NULL_STRING ? "null" : currency)
		   .append("]\n");
		buf.append("notional").append(": [").append(Double.isNaN(notional) ? "null" : notional)
		   .append("]\n");
		buf.append("instrumentType").append(": [").append(instrumentType == NULL_STRING ? "null" : instrumentType)
		   .append("]\n");
		buf.append("instrumentId").append(": [").append(instrumentId == NULL_STRING ? "null" : instrumentId)
		   .append("]\n");
		buf.append("status").append(": [").append(status == NULL_STRING ? "null" : status)
		   .append("]\n");
		buf.append("derivActiveUntil").append(": [").append(derivActiveUntil == Long.MIN_VALUE ? "null" : new Date(derivActiveUntil)).append(" (").append(derivActiveUntil)
		   .append(")]\n");
		buf.append("feeActiveUntil").append(": [").append(feeActiveUntil == Long.MIN_VALUE ? "null" : new Date(feeActiveUntil)).append(" (").append(feeActiveUntil)
		   .append(")]\n");
		buf.append("riskValidFrom").append(": [").append(riskValidFrom == Long.MIN_VALUE ? "null" : new Date(riskValidFrom)).append(" (").append(riskValidFrom)
		   .append(")]\n");
		buf.append("riskValidTo").append(": [").append(riskValidTo == Long.MIN_VALUE ? "null" : new Date(riskValidTo)).append(" (").append(riskValidTo)
		   .append(")]\n");
		// The byte array is rendered through DataSerializerHelper.parseByteArray, and null prints
		// as null.
		buf.append("payLoad").append(": [").append(payLoad == null ? "null" : DataSerializerHelper.parseByteArray(payLoad))
		   .append("]\n");
		buf.append("dsp4DSPI").append(": [").append(dsp4DSPI == Long.MIN_VALUE ? "null" : dsp4DSPI)
		   .append("]\n");
		return buf.toString();
	}

	@Override
	public RDSModel getCacheKey() {
		// Copies the header fields and every trade field except actionC and payLoad; those two
		// stay out of the key.
		final RDSTPSTradeKey rDSTPSTradeKey = new  RDSTPSTradeKey();
		rDSTPSTradeKey.setRDSI(getRDSI());
		rDSTPSTradeKey.setAsOfD(getAsOfD());
		rDSTPSTradeKey.setValidD(getValidD());
		rDSTPSTradeKey.setModelMajorVersion(modelMajorVersion);
		rDSTPSTradeKey.setModelMinorVersion(modelMinorVersion);
		rDSTPSTradeKey.setBatchJobId(getBatchJobId());
		rDSTPSTradeKey.setPubUserID(pubUserID);
		rDSTPSTradeKey.setIPAddress(iPAddress);
		rDSTPSTradeKey.setSrcSys(srcSys);
		rDSTPSTradeKey.setTradeId(tradeId);
		rDSTPSTradeKey.setVersion(version);
		rDSTPSTradeKey.setProductType(productType);
		rDSTPSTradeKey.setBook(book);
		rDSTPSTradeKey.setInstrumentId(instrumentId);
		rDSTPSTradeKey.setDerivActiveUntil(derivActiveUntil);
		rDSTPSTradeKey.setFeeActiveUntil(feeActiveUntil);
		rDSTPSTradeKey.setRiskValidFrom(riskValidFrom);
		rDSTPSTradeKey.setRiskValidTo(riskValidTo);
		rDSTPSTradeKey.setDsp4DSPI(dsp4DSPI);
		rDSTPSTradeKey.setCurrency(currency);
		rDSTPSTradeKey.setNotional(notional);
		rDSTPSTradeKey.setInstrumentType(instrumentType);
		rDSTPSTradeKey.setStatus(status);
		return rDSTPSTradeKey;
	}

	@Override
	public void fromData(final DataInput input) throws IOException, ClassNotFoundException {
		// The superclass reads its own fields first, so the blocks below begin where they end.
		super.fromData(input);
		int length = 0;
		try {
			// Turned off so that setTradeId and setVersion inside the blocks don't build keys from
			// half-read state. The finally block turns it back on and builds the key once, even
			// when a read throws or returns early.
			updateCompositeKeyFlag = false;
			// Each block is preceded by an int, and zero means the writer had no further blocks. A
			// 1.0-only stream therefore stops after the first block and leaves the 2.0 and 2.1
			// fields at their defaults.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v1_0fromData(input);
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v2_0fromData(input);
			length = DataSerializerHelper.readInt(input);
			if (length == 0) return;
			v2_1fromData(input);
			// Whatever follows the three known blocks is passed to skipFutureVersion, so the reads
			// here must stay exactly in step with the writes in toData.
			DataSerializerHelper.skipFutureVersion(input);
		}
		finally {
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}
	}

	/**
	 * Field order and types must match v1_0toData one for one, since the stream carries no field
	 * names.
	 */
	private void v1_0fromData(final DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		setTradeId(DataSerializerHelper.readString(input));
		setVersion(DataSerializer.readPrimitiveInt(input));
		setProductType(DataSerializerHelper.readString(input));
		setBook(DataSerializerHelper.readString(input));
		setCurrency(DataSerializerHelper.readString(input));
		setNotional(DataSerializer.readPrimitiveDouble(input));
		setInstrumentType(DataSerializerHelper.readString(input));
		setInstrumentId(DataSerializerHelper.readString(input));
		setStatus(DataSerializerHelper.readString(input));
		setDerivActiveUntil(DataSerializer.readPrimitiveLong(input));
		setFeeActiveUntil(DataSerializer.readPrimitiveLong(input));
		setRiskValidFrom(DataSerializer.readPrimitiveLong(input));
		setRiskValidTo(DataSerializer.readPrimitiveLong(input));
		setPayLoad(DataSerializer.readByteArray(input));
	}
	
	/**
	 * Mirrors v2_0toData, which writes the superclass's cross-version fields.
	 */
	private void v2_0fromData(final DataInput input) throws IOException, ClassNotFoundException {
		baseCrossVersionFromData(input);
	}
	
	private void v2_1fromData(final DataInput input) throws IOException, ClassNotFoundException {
		// Reads the single long written by v2_1toData.
		setDsp4DSPI(DataSerializer.readPrimitiveLong(input));
	}

	@Override
	public void toData(final DataOutput output) throws IOException {
		// Must stay first, because fromData reads the superclass's fields before the blocks.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// Each block gets its own bulk output, which is closed before the next opens, so every
		// block reaches the stream in order ahead of the end flag.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_1toData(bulkOutput);
		bulkOutput.close();
		// The end flag follows the last block; fromData reads the 2.1 block and then hands the
		// rest to skipFutureVersion.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Strings go through DataSerializerHelper and primitives through DataSerializer; the read side
	 * must use the same pairing in the same order.
	 */
	private void v1_0toData(final DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializerHelper.writeString(tradeId, output);
		DataSerializer.writePrimitiveInt(version, output);
		DataSerializerHelper.writeString(productType, output);
		DataSerializerHelper.writeString(book, output);
		DataSerializerHelper.writeString(currency, output);
		DataSerializer.writePrimitiveDouble(notional, output);
		DataSerializerHelper.writeString(instrumentType, output);
		DataSerializerHelper.writeString(instrumentId, output);
		DataSerializerHelper.writeString(status, output);
		DataSerializer.writePrimitiveLong(derivActiveUntil, output);
		DataSerializer.writePrimitiveLong(feeActiveUntil, output);
		DataSerializer.writePrimitiveLong(riskValidFrom, output);
		DataSerializer.writePrimitiveLong(riskValidTo, output);
		// Sent as a GemFire byte array, so a null payLoad goes through writeByteArray like any
		// other value.
		DataSerializer.writeByteArray(payLoad, output);
	}
	
	private void v2_0toData(final DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}
	
	private void v2_1toData(final DataOutput output) throws IOException {
		DataSerializer.writePrimitiveLong(dsp4DSPI, output);
	}

    /**
     * Java deserialization doesn't run this class's field initializers, so the transient flag
     * would come back false and the key null. Both are restored here.
     */
    private void readObject(java.io.ObjectInputStream in) throws java.io.IOException, java.lang.ClassNotFoundException{
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

	@Override
	public int[] getEntityCount() {
		// Each instance counts as a single entity.
		return new int[]{1};
	}

}
