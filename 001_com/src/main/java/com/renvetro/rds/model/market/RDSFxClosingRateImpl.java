/*
 * Holds one FX closing rate quote (base and quote currency, tenor, trade and update timestamps,
 * bid, ask and mid values, action and status codes) on top of the time-series fields of its base
 * class, and reads and writes it for a GemFire cache. The three key setters rebuild a transient
 * composite identifier, and fromData and readObject rebuild it after deserialization because it is
 * never written. toData writes the base fields, then this class's fields through a bulk stream,
 * then an end flag; fromData reads the base fields and a length, then the same fields in the same
 * order, so the two v1_0 methods must change together. A static block registers a factory under a
 * class id so GemFire can create empty instances before filling them through fromData.
 */
package com.renvetro.rds.model.market;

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
 * The FX closing rate
 *
 * @see RDSFxClosingRate
 * @see RDSFxClosingRateImpl
 * @see RDSFxClosingRateKey
 */
public class RDSFxClosingRateImpl extends AbstractRDSTimeSeriesModelValue implements RDSFxClosingRate {
	private static final Logger logger = Logger.getLogger(RDSFxClosingRateImpl.class);
	/**
	 * The constructor copies these into the inherited version fields, and getCacheKey passes them
	 * on to the key.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 0;

	private static final long serialVersionUID = 1L;
	
	/**
	 * Returned by getIdentifier. It is null until a key setter, fromData or readObject has run.
	 * Java serialization skips it as transient, so readObject must rebuild it.
	 */
	private transient String compositeKey;

	/**
	 * Default constructor for RDSFxClosingRateImpl
	 */
	public RDSFxClosingRateImpl() {
		super();
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModelBase#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		return compositeKey;
	}
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSModelBase#isValid()
	 */
	@Override
	public boolean isValid() {
		// Negative dates are invalid. The string checks compare by identity, so a key field counts
		// as unset only while it still holds the shared NULL_STRING instance.
		if (getAsOfD() < 0 || getValidD() < 0) return false;
		if (this.baseCrcy == NULL_STRING || this.quoteCrcy == NULL_STRING || this.quoteTenor == NULL_STRING) return false;
		return true;
	}
	
	private void updateCompositeKey() {
		// The leading empty string forces string concatenation, so a null field appears as "null".
		// For example, EUR, USD and 1M give "EUR^USD^1M".
		compositeKey = "" + baseCrcy + "^" + quoteCrcy + "^" + quoteTenor;
	}

	/**
	 * Each field starts at a sentinel: NULL_STRING for strings, Long.MIN_VALUE for timestamps and
	 * NaN for prices. objectAsString prints these sentinels as "null".
	 */
	private String actionC = NULL_STRING;


	private String baseCrcy = NULL_STRING;


	private String quoteCrcy = NULL_STRING;


	private long quoteTrdD = Long.MIN_VALUE;


	private String quoteTenor = NULL_STRING;


	private double bidPValA = Double.NaN;


	private double askPValA = Double.NaN;


	private double midPValA = Double.NaN;


	private long quoteUpdD = Long.MIN_VALUE;


	private String statusC = NULL_STRING;

	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getActionC()
	 */
	@Override
	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getBaseCrcy()
	 */
	@Override
	public String getBaseCrcy() {
		return baseCrcy;
	}

	/**
	 * Base currency, quote currency and tenor form the identifier, so their setters refresh it.
	 * The other setters leave it alone.
	 */
	public void setBaseCrcy(String baseCrcy) {
		this.baseCrcy = baseCrcy;
		updateCompositeKey();
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getQuoteCrcy()
	 */
	@Override
	public String getQuoteCrcy() {
		return quoteCrcy;
	}

	public void setQuoteCrcy(String quoteCrcy) {
		this.quoteCrcy = quoteCrcy;
		updateCompositeKey();
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getQuoteTrdD()
	 */
	@Override
	public long getQuoteTrdD() {
		return quoteTrdD;
	}

	public void setQuoteTrdD(long quoteTrdD) {
		this.quoteTrdD = quoteTrdD;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getQuoteTenor()
	 */
	@Override
	public String getQuoteTenor() {
		return quoteTenor;
	}

	public void setQuoteTenor(String quoteTenor) {
		this.quoteTenor = quoteTenor;
		updateCompositeKey();
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getBidPValA()
	 */
	@Override
	public double getBidPValA() {
		return bidPValA;
	}

	public void setBidPValA(double bidPValA) {
		this.bidPValA = bidPValA;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getAskPValA()
	 */
	@Override
	public double getAskPValA() {
		return askPValA;
	}

	public void setAskPValA(double askPValA) {
		this.askPValA = askPValA;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getMidPValA()
	 */
	@Override
	public double getMidPValA() {
		return midPValA;
	}

	public void setMidPValA(double midPValA) {
		this.midPValA = midPValA;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getQuoteUpdD()
	 */
	@Override
	public long getQuoteUpdD() {
		return quoteUpdD;
	}

	public void setQuoteUpdD(long quoteUpdD) {
		this.quoteUpdD = quoteUpdD;
	}

	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.market.RDSFxClosingRate#getStatusC()
	 */
	@Override
	public String getStatusC() {
		return statusC;
	}

	public void setStatusC(String statusC) {
		this.statusC = statusC;
	}

	static {
		// Registers id 38 for this class so GemFire can map the id in serialized data back to a
		// factory. The id must not clash with other registered instantiators. The factory uses the
		// default constructor, so new instances carry the current model version before fromData
		// runs.
		Instantiator.register(new Instantiator(RDSFxClosingRateImpl.class, 38) {
			@Override
			public DataSerializable newInstance() {
				return new RDSFxClosingRateImpl();
			}
		});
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
		// Only a positive asOfD is shown as a Date. Zero or a negative value prints "null", and
		// the raw number follows in parentheses either way.
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
		// The asterisk comes before the field name, marking a line that belongs to the composite
		// key.
		buf.append("*"); //indicate it's part of composite key
		buf.append("baseCrcy").append(": [").append((baseCrcy == NULL_STRING) ? "null" : baseCrcy).append("]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("quoteCrcy").append(": [").append((quoteCrcy == NULL_STRING) ? "null" : quoteCrcy).append("]\n");
		// Long.MIN_VALUE is the unset sentinel here, so only that value prints "null". Any other
		// value, including zero, becomes a Date.
		buf.append("quoteTrdD").append(": [").append((quoteTrdD == Long.MIN_VALUE) ? "null" : new Date(quoteTrdD)).append(" (").append(quoteTrdD).append(")]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("quoteTenor").append(": [").append((quoteTenor == NULL_STRING) ? "null" : quoteTenor).append("]\n");
		buf.append("bidPValA").append(": [").append((Double.isNaN(bidPValA)) ? "null" : bidPValA).append("]\n");
		buf.append("askPValA").append(": [").append((Double.isNaN(askPValA)) ? "null" : askPValA).append("]\n");
		buf.append("midPValA").append(": [").append((Double.isNaN(midPValA)) ? "null" : midPValA).append("]\n");
		buf.append("quoteUpdD").append(": [").append((quoteUpdD == Long.MIN_VALUE) ? "null" : new Date(quoteUpdD)).append(" (").append(quoteUpdD).append(")]\n");
		buf.append("statusC").append(": [").append((statusC == NULL_STRING) ? "null" : statusC).append("]\n");
		return buf.toString();
	}
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.RDSObject#getCacheKey()
	 */
	@Override
	public RDSModel getCacheKey() {
		// The key carries the base fields, the three identifier fields and the trade date. It does
		// not carry the prices, action, status or update date.
		RDSFxClosingRateKey key = new RDSFxClosingRateKey();
		key.setRDSI(getRDSI());
		key.setAsOfD(getAsOfD());
		key.setValidD(getValidD());
		key.setModelMajorVersion(this.modelMajorVersion);
		key.setModelMinorVersion(this.modelMinorVersion);
		key.setSrcSys(this.srcSys);
		key.setPubUserID(this.pubUserID);
		key.setIPAddress(this.iPAddress);
		key.setBaseCrcy(this.baseCrcy);
		key.setQuoteCrcy(this.quoteCrcy);
		key.setQuoteTrdD(this.quoteTrdD);
		key.setQuoteTenor(this.quoteTenor);
		return key;
	}
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.AbstractRDSCacheableModel#fromData(java.io.DataInput)
	 */
	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Base fields come first, in the same order toData writes them.
		super.fromData(in);
		int length = 0;
		try {
			length = DataSerializerHelper.readInt(in);
			// A zero length means no block for this class. The fields keep their defaults, and the
			// finally block still rebuilds the identifier.
			if (length == 0) return;
			v1_0fromData(in);
			DataSerializerHelper.skipFutureVersion(in);
		} finally {
			// Runs on the early return and when a read throws, so the identifier always reflects
			// whatever fields were set before leaving.
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		// The order and types here must match v1_0toData exactly, or every later field is read
		// from the wrong bytes. Going through the setters also refreshes the identifier as each
		// key field arrives.
		setActionC(DataSerializerHelper.readString(in));
		setBaseCrcy(DataSerializerHelper.readString(in));
		setQuoteCrcy(DataSerializerHelper.readString(in));
		setQuoteTrdD(DataSerializer.readPrimitiveLong(in));
		setQuoteTenor(DataSerializerHelper.readString(in));
		setBidPValA(DataSerializer.readPrimitiveDouble(in));
		setAskPValA(DataSerializer.readPrimitiveDouble(in));
		setMidPValA(DataSerializer.readPrimitiveDouble(in));
		setQuoteUpdD(DataSerializer.readPrimitiveLong(in));
		setStatusC(DataSerializerHelper.readString(in));
	}
	
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.AbstractRDSCacheableModel#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulk = null;
		// Base fields go straight to out, while this class's fields go through the bulk stream.
		bulk = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulk);
		// The bulk stream is closed before the end flag is written, so the flag lands after the
		// whole block.
		bulk.close();
		DataSerializerHelper.writeEndFlag(out);
	}

	/**
	 * This order and these types define the version 1.0 wire layout that v1_0fromData reads back.
	 */
	private void v1_0toData(DataOutput out) throws IOException {		
		DataSerializerHelper.writeString(actionC, out);
		DataSerializerHelper.writeString(baseCrcy, out);
		DataSerializerHelper.writeString(quoteCrcy, out);
		DataSerializer.writePrimitiveLong(quoteTrdD, out);
		DataSerializerHelper.writeString(quoteTenor, out);
		DataSerializer.writePrimitiveDouble(bidPValA, out);
		DataSerializer.writePrimitiveDouble(askPValA, out);
		DataSerializer.writePrimitiveDouble(midPValA, out);
		DataSerializer.writePrimitiveLong(quoteUpdD, out);
		DataSerializerHelper.writeString(statusC, out);
	}
	
	/**
	 * Default reading restores every non-transient field, and only then is the transient
	 * identifier rebuilt from them.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}
	
}
