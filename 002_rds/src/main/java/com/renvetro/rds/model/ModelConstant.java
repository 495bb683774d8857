/*
 * Holds the map key under which batchJobId travels in cross-version data.
 */
package com.renvetro.rds.model;

public class ModelConstant {
    
    public static Byte BASE_MODEL_BATCH_JOB = (byte)1;
}
