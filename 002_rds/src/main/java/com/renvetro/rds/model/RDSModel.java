package com.renvetro.rds.model;

/**
 * This represents a key type object.
 */
public interface RDSModel extends RDSObject {

	/**
	 * Returns combination of properties which uniquely identify this instance.
	 * @return unique identifying string
	 */
	String getIdentifier();

	/**
	 * Checks that every string fits the length of its column.
	 * @throws IllegalStateException if a string is too long
	 */
	void fitAllStringLengths();

}
