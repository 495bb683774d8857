/*
 * A cache key for an FX closing rate whose identifier joins base currency, quote currency and
 * tenor with carets. quoteTrdD is stored and serialized with the key but is not part of that
 * identifier. The three identifying setters rebuild the identifier at once, and readObject and
 * fromData rebuild it after loading, because the field holding it is transient. toData writes the
 * base data, then one block with the four fields, then an end flag; fromData reads them back in
 * that order.
 */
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
 * The FX closing rate
 *
 * @see RDSFxClosingRate
 * @see RDSFxClosingRateImpl
 * @see RDSFxClosingRateKey
 */
public class RDSFxClosingRateKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	private String baseCrcy;
	private String quoteCrcy;
	private long quoteTrdD;
	private String quoteTenor;
	
    /**
     * Null on a freshly constructed key until a setter, readObject or fromData builds it, so
     * getIdentifier returns null before then.
     */
    private transient String compositeKey;

	public RDSFxClosingRateKey() {
		super();
	}

	static {
		// Registers id 1109 so GemFire can name this class by number in a stream and rebuild it
		// through the no-argument constructor; the id must stay unique among registered classes.
		Instantiator.register(new Instantiator(RDSFxClosingRateKey.class, 1109) {
			@Override
			public DataSerializable newInstance() {
				return new RDSFxClosingRateKey();
			}
		});
	}

	/**
	 * Sets baseCrcy for this key
	 * 
	 * @param baseCrcy
	 **/
	public void setBaseCrcy(String baseCrcy) {
		this.baseCrcy = baseCrcy;
		updateCompositeKey();
	}

	/**
	 * Returns baseCrcy for this key
	 * 
	 * @return baseCrcy
	 **/
	public String getBaseCrcy() {
		return baseCrcy;
	}

	/**
	 * Sets quoteCrcy for this key
	 * 
	 * @param quoteCrcy
	 **/
	public void setQuoteCrcy(String quoteCrcy) {
		this.quoteCrcy = quoteCrcy;
		updateCompositeKey();
	}

	/**
	 * Returns quoteCrcy for this key
	 * 
	 * @return quoteCrcy
	 **/
	public String getQuoteCrcy() {
		return quoteCrcy;
	}

	/**
	 * Sets quoteTrdD for this key
	 * 
	 * @param quoteTrdD
	 **/
	public void setQuoteTrdD(long quoteTrdD) {
		// No composite rebuild here, since the trade date is not part of the identifier.
		this.quoteTrdD = quoteTrdD;
	}

	/**
	 * Returns quoteTrdD for this key
	 * 
	 * @return quoteTrdD
	 **/
	public long getQuoteTrdD() {
		return quoteTrdD;
	}

	/**
	 * Sets quoteTenor for this key
	 * 
	 * @param quoteTenor
	 **/
	public void setQuoteTenor(String quoteTenor) {
		this.quoteTenor = quoteTenor;
		updateCompositeKey();
	}

	/**
	 * Returns quoteTenor for this key
	 * 
	 * @return quoteTenor
	 **/
	public String getQuoteTenor() {
		return quoteTenor;
	}

	private void updateCompositeKey() {
		// For example, EUR, USD and 1M give "EUR^USD^1M"; string concatenation turns an unset
		// field into the text "null".
		compositeKey = baseCrcy + "^" + quoteCrcy + "^" + quoteTenor;
	}

	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// defaultReadObject restores only the non-transient fields, so the identifier must be
		// rebuilt afterwards.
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
		// These checks compare identity with the NULL_STRING sentinel, so only that exact instance
		// prints as "null".
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		// The asterisk prefixes the next label to mark fields that make up the identifier;
		// quoteTrdD has none.
		buf.append("*"); //indicate it's part of composite key
		buf.append("baseCrcy").append(": [").append((baseCrcy == NULL_STRING) ? "null" : baseCrcy).append("]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("quoteCrcy").append(": [").append((quoteCrcy == NULL_STRING) ? "null" : quoteCrcy).append("]\n");
		// Long.MIN_VALUE is the marker for an absent trade date.
		buf.append("quoteTrdD").append(": [").append((quoteTrdD == Long.MIN_VALUE) ? "null" : new Date(quoteTrdD)).append(" (").append(quoteTrdD).append(")]\n");
		buf.append("*"); //indicate it's part of composite key
		buf.append("quoteTenor").append(": [").append((quoteTenor == NULL_STRING) ? "null" : quoteTenor).append("]\n");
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
			// A zero length means no v1.0 block follows, so the fields keep their values and the
			// finally block still rebuilds the identifier.
			if (length == 0) return;
			v1_0fromData(in);
			// Skips any blocks of later versions, so streams with extra trailing data still load.
			DataSerializerHelper.skipFutureVersion(in);
		}
		finally {
			// Runs on early return and on exceptions alike, so the identifier always matches
			// whatever fields were loaded.
			updateCompositeKey();
		}
	}

	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Read order must match v1_0toData exactly: three strings and one long.
		setBaseCrcy(DataSerializerHelper.readString(in));
		setQuoteCrcy(DataSerializerHelper.readString(in));
		setQuoteTrdD(DataSerializer.readPrimitiveLong(in));
		setQuoteTenor(DataSerializerHelper.readString(in));
	}
	
	
	/* (non-Javadoc)
	 * @see com.renvetro.rds.model.AbstractRDSCacheableModel#toData(java.io.DataOutput)
	 */
	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bulk = null;
		bulk = DataSerializerHelper.getBulkOutput(out);
		// The v1.0 fields go through the bulk stream, which is closed before the end flag is
		// written.
		v1_0toData(bulk);
		bulk.close();
		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException {		
		DataSerializerHelper.writeString(baseCrcy, out);
		DataSerializerHelper.writeString(quoteCrcy, out);
		DataSerializer.writePrimitiveLong(quoteTrdD, out);
		DataSerializerHelper.writeString(quoteTenor, out);
	}
}
