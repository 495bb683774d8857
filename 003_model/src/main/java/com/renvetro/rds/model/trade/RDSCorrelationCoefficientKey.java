/*
 * A time-series key that adds a correlation coefficient name to the base key fields and serializes
 * itself in versioned blocks. toData writes the superclass data first, then one bulk block holding
 * the name and a second holding the base cross-version fields, then an end flag. fromData reads
 * back in the same order and returns early when a zero length shows that a later block was never
 * written. A static block registers a factory under id 2121 so GemFire can create instances when
 * deserializing.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSCorrelationCoefficientKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;

	private String corrCoefNm;

	public void setCorrCoefNm(String aCorrCoefNm) {
		corrCoefNm = aCorrCoefNm;
	}

	public String getCorrCoefNm() {
		return corrCoefNm;
	}

	public String getIdentifier() {
		// Concatenating with an empty string means an unset name yields the text "null", never a
		// null reference.
		return "" + corrCoefNm;
	}

	/**
	 * The only field of this class is the name, and this method leaves it as it is.
	 */
	public void fitAllStringLengths() {
		return;
	}

	public String objectAsString() {
		final StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier: [").append(getIdentifier()).append("]\n");
		// Non-positive timestamps print as "null" beside the raw millis, so 0 shows as "null (0)".
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// The test is by reference, so only the NULL_STRING instance itself prints as null; an
		// equal but distinct string prints as its text.
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		// The asterisk separates the inherited fields from this class's own field.
		buf.append("*");
		buf.append("corrCoefNm").append(": [").append(this.corrCoefNm == NULL_STRING ? "null" : this.corrCoefNm).append("]\n");
		
		return buf.toString();
	}

	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		super.fromData(in);
		int v = 0;
		try {
		// each version block is preceded by its length; 0 marks the end of the data
		v = DataSerializerHelper.readInt(in);
		if (v == 0) {
			return;
		}
		v1_0fromData(in);
		v = DataSerializerHelper.readInt(in);
		if (v == 0) {
			return;
		}
		// Data from a writer that stopped after version 1 ends before this block, and the base
		// cross-version fields are then left as they were.
		v2_0fromData(in);
		//we have read the max version we know about
		DataSerializerHelper.skipFutureVersion(in);
		} finally {

		}
	}

	private void v1_0fromData (DataInput in) throws IOException, ClassNotFoundException {
		setCorrCoefNm(DataSerializerHelper.readString(in));
	}

	private void v2_0fromData (DataInput in) throws IOException, ClassNotFoundException {
		super.baseCrossVersionFromData(in);
	}

	public void toData(DataOutput out) throws IOException {
		super.toData(out);
		BulkDataOutputStream bdos = null;

		bdos = DataSerializerHelper.getBulkOutput(out);
		// Each block gets its own bulk stream, in the order fromData reads them, so the
		// length-prefixed layout lines up on both sides.
		this.v1_0toData(bdos);
		bdos.close();
		bdos = DataSerializerHelper.getBulkOutput(out);
		this.v2_0toData(bdos);
		bdos.close();

		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData (DataOutput out) throws IOException {
		DataSerializerHelper.writeString(this.corrCoefNm, out);
	}

	private void v2_0toData (DataOutput out) throws IOException {
		super.baseCrossVersionToData(out);
	}


	static {
		// Writer and reader must register the same id for this class, or GemFire cannot rebuild
		// the key from the stream.
		Instantiator.register(new Instantiator(RDSCorrelationCoefficientKey.class, 2121) {
			public DataSerializable newInstance() {
				return new RDSCorrelationCoefficientKey();
			}
		}, false);
	}
}
