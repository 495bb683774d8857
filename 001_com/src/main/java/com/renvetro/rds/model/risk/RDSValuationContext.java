package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * Valuation context record
 */
public interface RDSValuationContext extends RDSTimeSeriesModel {

	/**
	 * @return the Action Code
	 */
	String getActionC();
	
	/**
	 * @return external Id of the valuation context 
	 */
	String getValuationContextExtId();
	
	/**
	 * @return link id of the valuation context
	 */
	long getValuationContextLinkId();
	
	/**
	 * @return valuation job id for context 
	 */
	long getValuationJobId();
	
	/**
	 * @return valuation batch id 
	 */
	long getValuationBatchId();
	
	/**
	 * @return owner of context
	 */
	String getOwner();
	
	/**
	 * @return status of valuation context
	 */
	long getStatusId();
	
	/**
	 * @return start time of job (corresponding to given context)
	 */
	long getStartTime();
	
	/**
	 * @return end time of job (corr to given ctx)
	 */
	long getEndTime();
	
	/**
	 * @return asset-count of the valuation context
	 */
	int getAssetCount();
	
	/**
	 * @return Meta-data for the given valuation ctx
	 */
	String getValuationContextMetaData();
}
