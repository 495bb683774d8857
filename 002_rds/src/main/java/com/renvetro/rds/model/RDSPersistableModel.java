package com.renvetro.rds.model;

/**
 * This indicate model can be persisted
 */

public interface RDSPersistableModel extends RDSObject {
    /**
     * Whether the model gets saved to database
     */
    boolean isPersisted();
}
