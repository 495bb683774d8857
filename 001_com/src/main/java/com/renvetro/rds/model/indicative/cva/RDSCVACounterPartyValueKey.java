/*
 * Serves as a cache key that adds one counterparty key string to the shared time-series key, and
 * registers with GemFire under class id 2103 so it can be rebuilt when read back. toData writes
 * the superclass fields, then the counterparty key through a bulk output, then an end flag.
 * fromData reads the superclass fields and an int length; when the length is non-zero it reads the
 * counterparty key and skips any bytes a later layout appended. objectAsString renders each field
 * as a "name: [value]" line for logging.
 */
package com.renvetro.rds.model.indicative.cva;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSCVACounterPartyValueKey extends AbstractRDSTimeSeriesKey {
	
	private static final long serialVersionUID = 1L;
	private String cVACptyKey;

	// start-custom-class-body
  public void setCVACptyKey(String cVACptyKey) {
      this.cVACptyKey = cVACptyKey;
  }
  
  public String getCVACptyKey() {
      return cVACptyKey;
  }
  
  /**
   * The identity of this key is the counterparty key alone. Concatenating with "" turns a null
   * field into the text "null" rather than returning null.
   */
  public String getIdentifier() {
      return ""+ cVACptyKey;
  }


	// end-custom-class-body
	static {
		// GemFire uses this factory to create an empty instance for the registered id and then
		// calls fromData on it.
		Instantiator.register(new Instantiator(RDSCVACounterPartyValueKey.class, 2103) {
			@Override
			public DataSerializable newInstance() {
				return new RDSCVACounterPartyValueKey();
			}});
	}

	public void fitAllStringLengths() {
	}

	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

		buf.append("*");

		// start-object-as-string-specification
		buf.append("cVACptyKey").append(": [").append(cVACptyKey == NULL_STRING ? "null" : cVACptyKey).append("]\n");
		// end-object-as-string-specification

		return buf.toString();
	}

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException  {
		super.fromData(input);
    int length = 0;

    try {

    // read the encoded length; zero means no further data
    length = DataSerializerHelper.readInt(input);

    // A zero length marks a stream with no field data, so cVACptyKey keeps its current value.
    if (length == 0) return;

			v1_0fromData(input);
			// skip remaining bytes
			// start-skip-future-version
			DataSerializerHelper.skipFutureVersion(input);
			// end-skip-future-version
		} catch (Throwable e) {
			// re-throw it
			throw (e);
		}
	}

	@SuppressWarnings("unused")
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		// start-v1_0-from-data
		setCVACptyKey(DataSerializerHelper.readString(input));
		// end-v1_0-from-data
	}

	@Override
	public void toData(DataOutput output) throws IOException  {
		// call the superclass toData
	  super.toData(output);

		// start v1_0 encode here - bulk data
		BulkDataOutputStream bulkOutput = null;

		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		bulkOutput.close();

		// end v1_0 encoding 
		
    // write end-flag
    DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Writes the single v1.0 field. Any field added here needs a matching read at the same
	 * position in v1_0fromData, because the stream carries no field names.
	 */
	@SuppressWarnings("unused")
	private void v1_0toData(DataOutput output) throws IOException  {
		// start-v1_0-to-data
		DataSerializerHelper.writeString(cVACptyKey, output);
		// end-v1_0-to-data
	}

}
