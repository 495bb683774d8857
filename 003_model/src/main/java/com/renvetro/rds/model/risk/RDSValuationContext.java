package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.RDSTimeSeriesModel;

/**
 * The valuation context: links valuation data with the run in which it was valued.
 */
public interface RDSValuationContext 
 extends RDSTimeSeriesModel 
{
	/**
	 * Transactional Action Code
	 */
	public String getActionC(); 
	
	/**
	 * External identifier of the valuation context
	 */
	public String getValuationContextExtId(); 
	
	/**
	 * Surrogate key used for joins with the valuation data
	 */
	public long getValuationContextLinkId(); 
	
	/**
	 * Id of the valuation job
	 */
	public long getValuationJobId(); 
	
	/**
	 * Id of the valuation batch
	 */
	public long getValuationBatchId(); 
	
	/**
	 * User ID of the job owner
	 */
	public String getOwner(); 
	
	/**
	 * Id of the current valuation status
	 */
	public long getStatusId(); 
	
	/**
	 * When the job started
	 */
	public long getStartTime(); 
	
	/**
	 * When the job ended
	 */
	public long getEndTime(); 
	
	/**
	 * How many assets were in the run
	 */
	public int getAssetCount(); 
	
	/**
	 * Meta data field about the context
	 */
	public String getValuationContextMetaData(); 
	
	/**
	 * The type of valuation
	 */
	public String getValuationType(); 

	
			
}
