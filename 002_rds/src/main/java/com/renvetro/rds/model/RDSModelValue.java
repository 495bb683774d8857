package com.renvetro.rds.model;

/**
 * This represents an object value for a key
 */
public interface RDSModelValue extends RDSObject {
	/** Returns combination of properties which uniquely identify its Key instance.
     * @return unique identifying string for the associated Key instance
     */
    String getIdentifier();

    /**
     * Returns key object for this instance, that is primary key object to uniquely
     * identify this instance within RDS
     * @return key object for this value
     */
    RDSModel getCacheKey();

    /**
     * Returns the count of entities this value holds.
     * @return entity counts
     */
    int[] getEntityCount();

}
