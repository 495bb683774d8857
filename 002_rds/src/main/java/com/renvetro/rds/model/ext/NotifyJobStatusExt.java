/*
 * Declares paired setters and getters for a job status record: three long values, three int
 * counts, status and comment text, and a batch job id.
 */
package com.renvetro.rds.model.ext;

public interface NotifyJobStatusExt {

	public void setDSPRegnNm(String dspRegnNm);
	public void setPubStartD(long pubStartD);
	public void setPubEndD(long pubEndD);
	public void setVerifyCntD(long verifyCntD);
	public void setInputCnt(int inputCnt);
	public void setPubCnt(int pubCnt);
	public void setDSPRegnCnt(int dspRegnCnt);
	public void setStatus(String status);
	public void setComments(String comments);
	/**
	 * Typed as Object, so any id type fits and callers must cast on read.
	 */
	public void setBatchJobId(Object batchJobId);
	public String getDSPRegnNm();
	public  long  getPubStartD() ;
	public  long  getPubEndD() ;
	public  long  getVerifyCntD() ;
	public  int  getInputCnt() ;
	public  int  getPubCnt() ;
	public  int  getDSPRegnCnt() ;
	public  String getStatus();
	public  String getComments();
	public   Object getBatchJobId() ;

}
