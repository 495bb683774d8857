/*
 * Getter-only contract for a data status record on top of RDSTimeSeriesModel: eight String, four
 * long and three int accessors, with no setters, so implementations decide how values get set.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSDataStatus extends RDSTimeSeriesModel {
	public String getRegnC();
	public String getContribSys();
	public String getContribTyp();	
	public String getDataValTyp();
	public String getDataVal();
	public String getDSPRegnNm();

	public long getInputRecvdD();
	public long getPubStartD();
	public long getPubEndD();
	public long getVerifyCntD();
	
	public int getInputCnt();
	public int getPubCnt();
	public int getDSPRegnCnt();
	
	public String getStatus();	
	public String getComments();
	
}
