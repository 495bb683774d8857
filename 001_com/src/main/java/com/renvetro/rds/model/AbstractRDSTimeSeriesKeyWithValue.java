package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializer;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Abstract class that extends the AbstractRDSTimeSeriesKey class with a serialized value.
 */
public abstract class AbstractRDSTimeSeriesKeyWithValue extends AbstractRDSTimeSeriesKey {

	/**
     * The serial version UID
     */
    private static final long serialVersionUID = 1L;

    protected AbstractRDSTimeSeriesKeyWithValue(){};
    
    /**
     * Abstract method which this class provides in order to get the stored value.
     * 
     * @return the value to be stored in the cache.
     */
    public abstract Object getValue();

    /**
     * Abstract method which this class provides in order to set the stored value.
     * 
     * @param value the value to be stored in the cache.
     */
    public abstract void setValue(Object value);

    /**
     * Determines if AbstractRDSTimeSeriesKeys will equal each other, by comparing their RDSI.
     * 
     * @see AbstractRDSTimeSeriesKey#equals(java.lang.Object)
     * 
     * @param obj see superclass
     * @return <em>boolean</em> true if the keys are equal, false if they are are not.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        if (getClass() != obj.getClass()) {
            return false;
        }

        AbstractRDSTimeSeriesKeyWithValue other = (AbstractRDSTimeSeriesKeyWithValue) obj;
        if (this.getRDSI() != other.getRDSI()) {
            return false;
        }

        return true;
    }
    
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
    	super.fromData(in);
    	
    	byte[] bytes = DataSerializer.readByteArray(in);
    	
        if (bytes != null && bytes.length > 0){
        	this.setValue(RDSModelHelper.fromByteArray(bytes));
        }
    }
    
    public void toData(DataOutput out) throws IOException {
    	super.toData(out);

    	// byte[]
    	if (this.getValue() == null) {
    		DataSerializer.writeByteArray(new byte[0], out);
    	} else {
    		DataSerializer.writeByteArray(RDSModelHelper.toByteArray(this.getValue()), out);
    	}
    }
}
