/*
 * Exposes only getters, extending the time-series model contract with basket, attachment-point,
 * entry and XML-payload fields.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSIndexTranche extends RDSTimeSeriesModel {

	String getBasketName();
	String getBasketOwner();
	String getIndexAnnexVersion();
	double getOrigAttachmentPoint();
	double getOrigDetachmentPoint();
	String getEnteredDate();
	String getEnteredUser();
	String getStatus();
	/**
	 * XML data comes back as raw bytes, not a String, so callers must handle its decoding
	 * themselves.
	 */
	byte[] getXMLData();
	String getXSDSchemaVersion();

}
