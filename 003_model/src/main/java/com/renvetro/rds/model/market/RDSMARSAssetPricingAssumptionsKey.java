/*
 * Cache key for an asset pricing assumptions record: the inherited time-series fields plus four
 * identifying strings, filled by RDSMARSAssetPricingAssumptionsImpl.getCacheKey. It serializes
 * through GemFire in the same layout as the value class, minus the XML payload and schema version.
 * The order is inherited state, a version 1 block of the four strings, a version 2 block of
 * cross-version fields, then an end flag. fromData stops at the first zero version marker.
 */
package com.renvetro.rds.model.market;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSMARSAssetPricingAssumptionsKey extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;
    
    //-- all fields in the primary key
    private java.lang.String assumptionsIdentifier;
    /**
     * Unlike the value class, these key fields start as null rather than NULL_STRING until a
     * setter or fromData fills them.
     */
    private java.lang.String pricingAssetClass;
    private java.lang.String enteredDate;
    private java.lang.String enteredUser;

    // Register instantiator for DataSerializable.
    static {
        // Registered under class ID 1121, separate from the value class's 100, so GemFire can
        // create an empty key before calling fromData.
        Instantiator.register(new Instantiator(RDSMARSAssetPricingAssumptionsKey.class, 1121) {
            @Override
            public DataSerializable newInstance() {
                return new RDSMARSAssetPricingAssumptionsKey();
            }
        }, false);
    }


    //-- all getters and setters

        public void setAssumptionsIdentifier(java.lang.String assumptionsIdentifier) {
            this.assumptionsIdentifier = assumptionsIdentifier;
        }
		public java.lang.String getAssumptionsIdentifier() {
			return assumptionsIdentifier;
		}
        public void setPricingAssetClass(java.lang.String pricingAssetClass) {
            this.pricingAssetClass = pricingAssetClass;
        }
		public java.lang.String getPricingAssetClass() {
			return pricingAssetClass;
		}
        public void setEnteredDate(java.lang.String enteredDate) {
            this.enteredDate = enteredDate;
        }
		public java.lang.String getEnteredDate() {
			return enteredDate;
		}
        public void setEnteredUser(java.lang.String enteredUser) {
            this.enteredUser = enteredUser;
        }
		public java.lang.String getEnteredUser() {
			return enteredUser;
		}


    @Override
	public String getIdentifier() {
		// A null identifier comes back as the text "null", matching the value class.
		return assumptionsIdentifier+"";
	}


    /**
     * The key does no length checks; the value class enforces the limits on these same strings.
     */
    @Override
    public void fitAllStringLengths() {
		// not needed
    }

    @Override
    public String objectAsString() {

		StringBuilder buf = new StringBuilder();
            buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
            buf.append("identifier: [").append(getIdentifier()).append("]\n");
            // Timestamps that are zero or negative print as "null" with the raw number in
            // parentheses.
            buf.append("asOfD").append(": [").append(((getAsOfD() > 0) ? new Date(getAsOfD()) : "null")).append(" (").append(getAsOfD()).append(")]\n");
            buf.append("validD").append(": [").append(((getValidD() > 0) ? new Date(getValidD()) : "null")).append(" (").append(getValidD()).append(")]\n");
            buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
            buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
            buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING)?"null": pubUserID).append("]\n");
            buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING)?"null": iPAddress).append("]\n");
            buf.append("srcSys").append(": [").append((srcSys == NULL_STRING)?"null": srcSys).append("]\n");
            buf.append("*");
	    buf.append("assumptionsIdentifier").append(": [").append((assumptionsIdentifier == NULL_STRING)?"null": assumptionsIdentifier).append("]\n");
	    buf.append("pricingAssetClass").append(": [").append((pricingAssetClass == NULL_STRING)?"null": pricingAssetClass).append("]\n");
	    buf.append("enteredDate").append(": [").append((enteredDate == NULL_STRING)?"null": enteredDate).append("]\n");
	    buf.append("enteredUser").append(": [").append((enteredUser == NULL_STRING)?"null": enteredUser).append("]\n");
	    return buf.toString();
    }
    


	@Override
	public void fromData(DataInput dataInput) throws IOException, ClassNotFoundException {
		super.fromData(dataInput);

		int version = 0;
		try {
			// A zero marker means no key data follows the inherited fields.
			version = DataSerializerHelper.readInt(dataInput);
			if (version == 0) {
				// end was found. no object data
				return;
			}
			v1_0fromData(dataInput);

			// The second marker guards the cross-version block, so a stream ending after version 1
			// still yields the four strings.
			version = DataSerializerHelper.readInt(dataInput);
			if (version == 0) {
				return;
			}
			v2_0fromData(dataInput);
			DataSerializerHelper.skipFutureVersion(dataInput);
		} catch (Throwable t) {
			throw t;
		}
	}


	/**
	 * The four strings must be read in the order v1_0toData writes them.
	 */
	private void v1_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {

	    setAssumptionsIdentifier(DataSerializerHelper.readString(dataInput));
	    setPricingAssetClass(DataSerializerHelper.readString(dataInput));
	    setEnteredDate(DataSerializerHelper.readString(dataInput));
	    setEnteredUser(DataSerializerHelper.readString(dataInput));

	}


	private void v2_0fromData(DataInput dataInput) throws IOException, ClassNotFoundException {

	    // v2+ messages use cross version fields
	    baseCrossVersionFromData(dataInput);
	}
    


	@Override
	public void toData(DataOutput dataOutput) throws IOException {
	    super.toData(dataOutput);

	    // As in the value class, each block gets its own bulk output, which is closed before the
	    // next block starts.
	    BulkDataOutputStream out = null;

	        // V1
	        out = DataSerializerHelper.getBulkOutput(dataOutput);
	        v1_0toData(out);
	        out.close();
    
	        // V2
	        out = DataSerializerHelper.getBulkOutput(dataOutput);
	        v2_0toData(out);
	        out.close();
    

	    // Marks the end of this key's data after both blocks.
	    DataSerializerHelper.writeEndFlag(dataOutput);
	}


	/**
	 * Writes only the four identifying strings; the XML payload and schema version are not part of
	 * the key.
	 */
	private void v1_0toData(DataOutput dataOutput) throws IOException {
	    
	DataSerializerHelper.writeString(assumptionsIdentifier, dataOutput);
	DataSerializerHelper.writeString(pricingAssetClass, dataOutput);
	DataSerializerHelper.writeString(enteredDate, dataOutput);
	DataSerializerHelper.writeString(enteredUser, dataOutput);
	}

	/**
	 * Writes the inherited cross-version fields, which v2_0fromData reads back.
	 */
	private void v2_0toData(DataOutput dataOutput) throws IOException {
	    // v2+ messages use cross version fields
	    baseCrossVersionToData(dataOutput);
	}
    

}
