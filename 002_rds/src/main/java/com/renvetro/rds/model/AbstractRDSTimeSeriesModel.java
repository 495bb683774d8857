/*
 * Extends the base model with asOfD and validD, appending both longs after the base fields in
 * toData and reading them back in the same order in fromData.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class AbstractRDSTimeSeriesModel extends AbstractRDSModel implements RDSTimeSeriesModel {

    private static final long serialVersionUID = 1L;
    /**
     * Package-private; asOfD has no setter, so only fromData or code in this package sets it.
     */
    long asOfD, validD;
    
    @Override
    public long getAsOfD() {
        return asOfD;
    }
    

    @Override
    public long getValidD() {
        return validD;
    }
    
    public void setValidD(long validD) {
		this.validD = validD;
	}

    @Override
    public void fromData(DataInput input) throws IOException,
            ClassNotFoundException {
        super.fromData(input);

        asOfD = DataSerializer.readPrimitiveLong(input);
        validD = DataSerializer.readPrimitiveLong(input);
    }
    
    @Override
    public void toData(DataOutput output) throws IOException {
        super.toData(output);
        DataSerializer.writePrimitiveLong(asOfD, output);
        DataSerializer.writePrimitiveLong(validD, output);
    }
}
