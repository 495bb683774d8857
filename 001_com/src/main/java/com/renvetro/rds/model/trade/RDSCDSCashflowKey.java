/*
 * Serves as the cache key of a cashflow record: it adds trdI to the fields held by
 * AbstractRDSTimeSeriesKey and keeps the same transient "srcSys^trdI" identifier as the record.
 * Setting srcSys or trdI, fromData and Java deserialization all rebuild that identifier.
 * Serialization writes the superclass fields, then trdI alone in a bulk section followed by an end
 * flag, and reads them back in that order.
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

public class RDSCDSCashflowKey extends AbstractRDSTimeSeriesKey {

    private static final long serialVersionUID = 1L;

    static {
        // Registers the key class with GemFire under this numeric id so the DataSerializer can
        // create an empty key before calling fromData.
        Instantiator.register(new Instantiator(RDSCDSCashflowKey.class, 1102) {
            @Override
            public DataSerializable newInstance() {
                return new RDSCDSCashflowKey();
            }
        });
    }


    public RDSCDSCashflowKey() {
        super();
    }




	/**
	 * Starts at 0, not the Integer.MIN_VALUE that objectAsString treats as unset, so an unset key
	 * prints "0".
	 */
	private int trdI;
	private transient String compositeKey;
	public void setTrdI(int trdI) {
		this.trdI = trdI;
		updateCompositeKey();
	}
	public int getTrdI() {
		return trdI;
	}


	@Override
	public void setSrcSys(String srcSys) {
		this.srcSys = srcSys;
		updateCompositeKey();
	}

    public void fitAllStringLengths() {
    }

	/**
	 * Uses the same format as the record's identifier, so a key and its record both give, for
	 * example, "ABC^42".
	 */
	private void updateCompositeKey() {
		compositeKey = "" + srcSys +
		"^" +    trdI;
	}

	/**
	 * The identifier is transient, so it is rebuilt after the default fields are restored.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		in.defaultReadObject();
		updateCompositeKey();
	}
    public String getIdentifier() {
    	return compositeKey;
    }



    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
        buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
        buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null")
                                                        .append(" (").append(getAsOfD()).append(")").append("]\n");
        buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null")
                                                        .append(" (").append(getValidD()).append(")").append("]\n");
        buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
        buf.append("*");
        buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
        buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
        buf.append("*");
        buf.append("trdI").append(": [").append(trdI == Integer.MIN_VALUE ? "null" : trdI).append("]\n");
        return buf.toString();
    }

    /**
     * After the superclass fields, a zero length means no trdI was written and the field keeps its
     * current value.
     */
    @Override
    public void fromData(DataInput input) throws IOException, ClassNotFoundException {
        super.fromData(input);

        int length = 0;
        try {
            // a zero length marks a key without model data
            length = DataSerializerHelper.readInt(input);
            if (length == 0) {
                return;
            }
            v1_0fromData(input);
            DataSerializerHelper.skipFutureVersion(input);
        }
        finally {
            // Rebuilt in finally so the identifier reflects srcSys even after an early return or a
            // failed read.
            updateCompositeKey();
        }
    }

    /**
     * Reads only trdI, matching v1_0toData.
     */
    private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
        setTrdI(DataSerializer.readPrimitiveInt(input));
    }

    /**
     * Frames trdI like the record's own section, so fromData can read the length, the field and
     * whatever skipFutureVersion consumes.
     */
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);

        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();
        DataSerializerHelper.writeEndFlag(output);
    }

    private void v1_0toData(DataOutput output) throws IOException {
        DataSerializer.writePrimitiveInt(trdI, output);
    }



}
