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

}
