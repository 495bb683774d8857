/*
 * Wraps a time-series value for use as a cache entry. The value's own cache key is kept as a typed
 * key, and the whole value is stored as a byte array. Every model getter delegates to that key, so
 * the key must be set before any getter is called. Subclasses register one Instantiator per value
 * class through registerModelMapping. createRealTimeKey later looks that Instantiator up by the
 * value's exact class, builds an empty key object and fills it through init. Serialization writes
 * the key object followed by the bytes.
 */
package com.renvetro.rds.model;

import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import zallarex.gemfire.common.util.SerializationHelper;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.IdentityHashMap;
import java.util.Map;

public abstract class AbstractRDSRealTimeKey implements RDSTimeSeriesModel, DataSerializable {
    private static final long serialVersionUID = 1L;
    /**
     * Shared by all subclasses and keyed by Class identity, so a lookup matches only the exact
     * runtime class and never a superclass.
     */
    private static Map<Class<? extends RDSTimeSeriesModelValue>, Instantiator> mapping = new IdentityHashMap<Class<? extends RDSTimeSeriesModelValue>, Instantiator>();
    
    private byte[] value;
    
    protected AbstractRDSRealTimeKey() {

    }
    
    /**
     * The cache key is cast to RDSTimeSeriesModel, so a value whose cache key is another type
     * fails here with ClassCastException.
     */
    protected void init(RDSTimeSeriesModelValue modelValue) throws IOException {
        setKey((RDSTimeSeriesModel) modelValue.getCacheKey());
        setValue(SerializationHelper.toByteArray(modelValue));
    }
    
    @Override
    public long getAsOfD() {
        return getKey().getAsOfD();
    }
    
    @Override
    public long getValidD() {
        return getKey().getValidD();
    }

    @Override
    public String getIPAddress() {
        return getKey().getIPAddress();
    }

    @Override
    public int getModelMajorVersion() {
        return getKey().getModelMajorVersion();
    }
    
    @Override
    public int getModelMinorVersion() {
        return getKey().getModelMinorVersion();
    }

    @Override
    public String getPubUserID() {
        return getKey().getPubUserID();
    }
    
    @Override
    public long getRDSI() {   
        return getKey().getRDSI();
    }
    
    @Override
    public String getSrcSys() {
        return getKey().getSrcSys();
    }
    
    @Override
    public boolean isValid() {
        return getKey().isValid();
    }
    
    @Override
    public String objectAsString() {
        return getKey().objectAsString();
    }
    
    public abstract RDSTimeSeriesModel getKey();
    
    protected abstract void setKey(RDSTimeSeriesModel key);
    
    public byte[] getValue() {
        return value;
    }
    
    protected void setValue(byte[] value) {
        this.value = value;
    }
    
    @Override
    public void fromData(DataInput input) throws IOException,
            ClassNotFoundException {  
        // Order matches toData: the key object first, then the serialized value bytes.
        this.setKey((RDSTimeSeriesModel) DataSerializer.readObject(input));
        this.setValue(DataSerializer.readByteArray(input));
    }

    @Override
    public void toData(DataOutput output) throws IOException {
        DataSerializer.writeObject(this.getKey(), output);
        DataSerializer.writeByteArray(this.getValue(), output);
    }
     
    protected static void registerModelMapping(Class<? extends RDSTimeSeriesModelValue> valueClass, Instantiator instantiator){
        mapping.put(valueClass, instantiator);    
        // Also registers with GemFire, so that reading can rebuild this key type from the stream.
        Instantiator.register(instantiator, false);
        try {
            // Class.forName also runs the value class's static initializer. A failure is rethrown
            // as NoClassDefFoundError with the original exception as its cause.
            Class.forName(valueClass.getName());
        } catch (ClassNotFoundException e) {
           throw (NoClassDefFoundError) new NoClassDefFoundError(e.getMessage()).initCause(e);
        }
    }
    
    public static AbstractRDSRealTimeKey createRealTimeKey(RDSTimeSeriesModelValue model) throws NullPointerException, IOException {
        if (model == null) throw new NullPointerException("model is null");
        // Lookup uses getClass(), so a subclass of a registered value class is not found and ends
        // in the IOException below.
        Class<? extends RDSTimeSeriesModelValue> clz = (Class<? extends RDSTimeSeriesModelValue>) model.getClass();
        Instantiator instantiator = mapping.get(clz);
        if (instantiator==null) {
            throw new IOException("No Instantiator has been found for class: " + model.getClass());
        }
        
        DataSerializable instance = instantiator.newInstance();
        // The cast assumes each registered Instantiator produces an AbstractRDSRealTimeKey
        // subclass; any other type fails with ClassCastException.
        AbstractRDSRealTimeKey realTimeKey = (AbstractRDSRealTimeKey)instance;
        realTimeKey.init(model);
        return realTimeKey;
    }

	
}
