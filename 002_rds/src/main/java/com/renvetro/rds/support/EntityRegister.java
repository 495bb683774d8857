/*
 * Declares a single void, no-argument method that implementers provide.
 */
package com.renvetro.rds.support;

public interface EntityRegister
{
	public void registerClassIds();
}
