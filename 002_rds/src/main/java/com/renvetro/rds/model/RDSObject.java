package com.renvetro.rds.model;

import java.io.Serializable;

/**
 * This interface is the superclass for all RDS Model objects.
 *
 */
public interface RDSObject extends java.io.Serializable {
    /** Null value for short integer. */
    public static final short NULL_SHORT = Short.MIN_VALUE;

    /** Null value for integer. */
    public static final int NULL_INT = Integer.MIN_VALUE;

    /** Null value for long integer. */
    public static final long NULL_LONG = Long.MIN_VALUE;

    /** Null value for byte. */
    public static final byte NULL_BYTE = Byte.MIN_VALUE;

    /** Null value for float. */
    public static final float NULL_FLOAT = Float.NaN;

    /** Null value for double. */
    public static final double NULL_DOUBLE = Double.NaN;

    /**
     * Null value for date.
     */
    public static final long NULL_DATE = Long.MIN_VALUE;

    /** Null value for String. */
    public static final String NULL_STRING = null;

    public static final String KEY_PART_SEPARATOR = "^";
    
    public static final long UNASSIGNED_RDSI = 0L;

    /**
     *  Returns true if all non-null values are correct.
     *  @return true if all non-null values are correct.
     */
    boolean isValid();

    /**
     * Returns a major version of the object.
     * @return a version of the object
     */
    int getModelMajorVersion();
    
    /**
     * Returns a minor version of the object.
     * @return a version of the object
     */
    int getModelMinorVersion();
    

    /**
     * Returns a source system where the model was originated from.
     * @return a source system
     */
    String getSrcSys();

    /**
     * Returns an RDSI.
     * @return an Rdsi
     */
    long getRDSI();

    /**
     * Returns a publishing IP address of the object's publishing transaction
     * @return an IPAddress
     */
    String getIPAddress();

    /**
     * Returns a public user IDs of the object's publishing transaction
     * @return an PubUserID
     */
    String getPubUserID();
    
    String objectAsString();
    
     
    interface RDSMultiEntryField extends Serializable {
        String getKey();
        
        boolean isValid(); 
        
        String objectAsString();
    }
}
