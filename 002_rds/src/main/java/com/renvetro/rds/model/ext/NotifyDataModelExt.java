/*
 * Declares paired getters and setters for a notification record: region, key, value, description,
 * source system and one long field.
 */
package com.renvetro.rds.model.ext;

public interface NotifyDataModelExt
{
	String getRegion();
	String getNotificationKey();
	String getNotificationValue();
	String getDescription();
	String getSrcSys();
	/**
	 * Being a primitive long, this value can never be null the way the String fields can.
	 */
	long getValidD();
	void setRegion(String value);
	void setNotificationKey(String value);
	void setNotificationValue(String value);
	void setDescription(String value);
	void setSrcSys(String value);	
	void setValidD(long value);
}
