/*
 * Adds an opaque value to the time-series key, appended after the parent's fields as a byte array.
 * A null value is written as an empty array. On read, a null or empty array leaves the current
 * value untouched.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class AbstractRDSTimeSeriesKeyWithValue extends AbstractRDSTimeSeriesKey {
    private static final long serialVersionUID = 1L;
    
    protected AbstractRDSTimeSeriesKeyWithValue() {
    }
    
   public abstract Object getValue();
   public abstract void setValue(Object value);
  
	
	@Override
	public boolean equals(final Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		final AbstractRDSTimeSeriesKeyWithValue other = (AbstractRDSTimeSeriesKeyWithValue) obj;
		// The value is ignored here: keys of the same class with the same rdsI are equal whatever
		// value they hold.
		if (getRDSI() != other.getRDSI())
			return false;
		return true;
	}
    
	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		super.fromData(input);
		byte[] bytes = DataSerializer.readByteArray(input);
		if (bytes != null && bytes.length > 0) {
			setValue(DataSerializerHelper.fromByteArray(bytes));
		}
	}
   
	@Override
	public void toData(DataOutput output) throws IOException {
		super.toData(output);
		
		if (getValue() == null) {
			DataSerializer.writeByteArray(new byte[0], output);
		} else {
			DataSerializer.writeByteArray(DataSerializerHelper.toByteArray(getValue()), output);
		}
	}
}
