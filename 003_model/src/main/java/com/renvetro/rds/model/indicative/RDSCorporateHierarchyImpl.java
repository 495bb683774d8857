/*
 * Holds one corporate hierarchy record as a GemFire DataSerializable value: an int key field,
 * entityI, and 38 string attributes, on top of the time-series metadata it inherits (RDSI, as-of
 * and valid dates, model version, batch job, source system, user ID and IP address). Callers fill
 * fields through the setters, may call fitAllStringLengths to trim or reject over-long strings,
 * and use isValid to check the required values. getCacheKey copies the metadata and five
 * attributes into a separate RDSCorporateHierarchyKey. toData writes two sections in a fixed
 * order, the attribute block and then the base cross-version block, and fromData reads them back
 * in that same order.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Most attributes start at the shared NULL_STRING constant, and entityI starts at
 * Integer.MIN_VALUE, to mark "not set". isValid, objectAsString and getIdentifier all test for
 * these markers.
 */
public class RDSCorporateHierarchyImpl extends AbstractRDSTimeSeriesModelValue 
	implements RDSCorporateHierarchy {
	/**
	 * Used only by fitAllStringLengths, to log each lenient field it truncates.
	 */
	private static final Logger logger = Logger.getLogger(RDSCorporateHierarchyImpl.class);
	

	/** 
	 *  Identifier created from the non-null entities in the primary key. 
	 *  Only the attributes which are part of the primary key will be part 
	 *  of this string.
	 *  @see RDSModelValue#getIdentifier()
	 */
	@Override
	public String getIdentifier() {
		// entityI is the only field in the identifier, so records that differ only in other
		// attributes share one identifier. An unset entityI gives "-2147483648", not an empty
		// string.
		return "" + entityI;
	}
	

	/** the major version number for this model */
	public static final int MODEL_MAJOR_VERSION = 2;

	/** the minor version number for this model */
	public static final int MODEL_MINOR_VERSION = 0;
	

	/**
	 * Stamps the version constants into the inherited version fields. The Instantiator below
	 * creates empty instances through this constructor, so a deserialized object starts as 2.0
	 * before fromData fills it.
	 */
	public RDSCorporateHierarchyImpl() {
		super();
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
		
	}
	

	/** 
	 *  Validation method for class.  The value which can never
	 *  be NULL will be checked for null.
	 */
	@Override
	public boolean isValid() {
		// Zero dates pass this check. Only negative values fail, even though objectAsString prints
		// any value of zero or less as "null".
		if (getAsOfD() < 0 || getValidD() < 0) {
			return false;
		}
		
		
		// entityI is the one required attribute. String attributes are not checked, so a record
		// whose strings are all NULL_STRING can still be valid.
		if (entityI == Integer.MIN_VALUE) {
			return false;
		}
		return true;
	}
	
	

	/**
	 * Covers plain Java serialization only. The GemFire path uses toData and fromData, with the
	 * version sections, instead.
	 */
	private static final long serialVersionUID = 1L;
	

	private String actionC = RDSCorporateHierarchyImpl.NULL_STRING;
	/**
	 * Integer.MIN_VALUE is the "unset" marker, so that value can never be stored as a real entity
	 * number. isValid rejects it, and objectAsString prints it as "null".
	 */
	private int entityI = Integer.MIN_VALUE;
	private String raceMicroCtrlC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String lglEnty = RDSCorporateHierarchyImpl.NULL_STRING;
	private String subStrtgy = RDSCorporateHierarchyImpl.NULL_STRING;
	private String mdSubstrDfltInd = RDSCorporateHierarchyImpl.NULL_STRING;
	private String rvsnTypC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String lineNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String sctnNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String bUC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String bUNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String interBUNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String superBUC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String superBUNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String actvyC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String actvyNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String deptNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String deptCostCtr = RDSCorporateHierarchyImpl.NULL_STRING;
	private String deptRegn = RDSCorporateHierarchyImpl.NULL_STRING;
	private String hyperionCnfrm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String hyperionDesc = RDSCorporateHierarchyImpl.NULL_STRING;
	private String oasysDesc = RDSCorporateHierarchyImpl.NULL_STRING;
	private String riskMgmtDesc = RDSCorporateHierarchyImpl.NULL_STRING;
	private String pPRPrd = RDSCorporateHierarchyImpl.NULL_STRING;
	private String pPRPrdID = RDSCorporateHierarchyImpl.NULL_STRING;
	private String pPRPrdNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String pPRBU = RDSCorporateHierarchyImpl.NULL_STRING;
	private String pPRBUC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String pPRBUNm = RDSCorporateHierarchyImpl.NULL_STRING;
	private String superRegnC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String clientPropInd = RDSCorporateHierarchyImpl.NULL_STRING;
	private String cmrC = RDSCorporateHierarchyImpl.NULL_STRING;
	private String eTPLFrmActv = RDSCorporateHierarchyImpl.NULL_STRING;
	private String actvSwitch = RDSCorporateHierarchyImpl.NULL_STRING;
	private String raceC1 = RDSCorporateHierarchyImpl.NULL_STRING;
	private String raceC2 = RDSCorporateHierarchyImpl.NULL_STRING;
	private String raceC3 = RDSCorporateHierarchyImpl.NULL_STRING;
	private String raceC4 = RDSCorporateHierarchyImpl.NULL_STRING;
	private String raceC5 = RDSCorporateHierarchyImpl.NULL_STRING;
	
	
	static {
		// Registers id 79 with GemFire so the class can be rebuilt from serialized bytes through
		// the no-arg constructor. The id must stay the same across releases and must not clash
		// with other registered instantiators, or stored data will rebuild as the wrong type. The
		// registration runs once, when the class loads.
		Instantiator.register(new Instantiator(RDSCorporateHierarchyImpl.class, 79) {
			public DataSerializable newInstance() {
				return new RDSCorporateHierarchyImpl();
			}
		}, false);
	}
	

	@Override
	public String getActionC() {
		return actionC;
	}
	

	/**
	 * Setters store the value as given. They do not check for null or length, so
	 * fitAllStringLengths must run before anything that relies on the length limits.
	 */
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	

	@Override
	public int getEntityI() {
		return entityI;
	}
	

	/**
	 * Passing Integer.MIN_VALUE here marks the record as having no entity, which makes isValid
	 * return false.
	 */
	public void setEntityI(int entityI) {
		this.entityI = entityI;
	}
	

	@Override
	public String getRaceMicroCtrlC() {
		return raceMicroCtrlC;
	}
	

	public void setRaceMicroCtrlC(String raceMicroCtrlC) {
		this.raceMicroCtrlC = raceMicroCtrlC;
	}
	

	@Override
	public String getLglEnty() {
		return lglEnty;
	}
	

	public void setLglEnty(String lglEnty) {
		this.lglEnty = lglEnty;
	}
	

	@Override
	public String getSubStrtgy() {
		return subStrtgy;
	}
	

	public void setSubStrtgy(String subStrtgy) {
		this.subStrtgy = subStrtgy;
	}
	

	@Override
	public String getMdSubstrDfltInd() {
		return mdSubstrDfltInd;
	}
	

	public void setMdSubstrDfltInd(String mdSubstrDfltInd) {
		this.mdSubstrDfltInd = mdSubstrDfltInd;
	}
	

	@Override
	public String getRvsnTypC() {
		return rvsnTypC;
	}
	

	public void setRvsnTypC(String rvsnTypC) {
		this.rvsnTypC = rvsnTypC;
	}
	

	@Override
	public String getLineNm() {
		return lineNm;
	}
	

	public void setLineNm(String lineNm) {
		this.lineNm = lineNm;
	}
	

	@Override
	public String getSctnNm() {
		return sctnNm;
	}
	

	public void setSctnNm(String sctnNm) {
		this.sctnNm = sctnNm;
	}
	

	@Override
	public String getBUC() {
		return bUC;
	}
	

	public void setBUC(String bUC) {
		this.bUC = bUC;
	}
	

	@Override
	public String getBUNm() {
		return bUNm;
	}
	

	public void setBUNm(String bUNm) {
		this.bUNm = bUNm;
	}
	

	@Override
	public String getInterBUNm() {
		return interBUNm;
	}
	

	public void setInterBUNm(String interBUNm) {
		this.interBUNm = interBUNm;
	}
	

	@Override
	public String getSuperBUC() {
		return superBUC;
	}
	

	public void setSuperBUC(String superBUC) {
		this.superBUC = superBUC;
	}
	

	@Override
	public String getSuperBUNm() {
		return superBUNm;
	}
	

	public void setSuperBUNm(String superBUNm) {
		this.superBUNm = superBUNm;
	}
	

	@Override
	public String getActvyC() {
		return actvyC;
	}
	

	public void setActvyC(String actvyC) {
		this.actvyC = actvyC;
	}
	

	@Override
	public String getActvyNm() {
		return actvyNm;
	}
	

	public void setActvyNm(String actvyNm) {
		this.actvyNm = actvyNm;
	}
	

	@Override
	public String getDeptNm() {
		return deptNm;
	}
	

	public void setDeptNm(String deptNm) {
		this.deptNm = deptNm;
	}
	

	@Override
	public String getDeptCostCtr() {
		return deptCostCtr;
	}
	

	public void setDeptCostCtr(String deptCostCtr) {
		this.deptCostCtr = deptCostCtr;
	}
	

	@Override
	public String getDeptRegn() {
		return deptRegn;
	}
	

	public void setDeptRegn(String deptRegn) {
		this.deptRegn = deptRegn;
	}
	

	@Override
	public String getHyperionCnfrm() {
		return hyperionCnfrm;
	}
	

	public void setHyperionCnfrm(String hyperionCnfrm) {
		this.hyperionCnfrm = hyperionCnfrm;
	}
	

	@Override
	public String getHyperionDesc() {
		return hyperionDesc;
	}
	

	public void setHyperionDesc(String hyperionDesc) {
		this.hyperionDesc = hyperionDesc;
	}
	

	@Override
	public String getOasysDesc() {
		return oasysDesc;
	}
	

	public void setOasysDesc(String oasysDesc) {
		this.oasysDesc = oasysDesc;
	}
	

	@Override
	public String getRiskMgmtDesc() {
		return riskMgmtDesc;
	}
	

	public void setRiskMgmtDesc(String riskMgmtDesc) {
		this.riskMgmtDesc = riskMgmtDesc;
	}
	

	@Override
	public String getPPRPrd() {
		return pPRPrd;
	}
	

	public void setPPRPrd(String pPRPrd) {
		this.pPRPrd = pPRPrd;
	}
	

	@Override
	public String getPPRPrdID() {
		return pPRPrdID;
	}
	

	public void setPPRPrdID(String pPRPrdID) {
		this.pPRPrdID = pPRPrdID;
	}
	

	@Override
	public String getPPRPrdNm() {
		return pPRPrdNm;
	}
	

	public void setPPRPrdNm(String pPRPrdNm) {
		this.pPRPrdNm = pPRPrdNm;
	}
	

	@Override
	public String getPPRBU() {
		return pPRBU;
	}
	

	public void setPPRBU(String pPRBU) {
		this.pPRBU = pPRBU;
	}
	

	@Override
	public String getPPRBUC() {
		return pPRBUC;
	}
	

	public void setPPRBUC(String pPRBUC) {
		this.pPRBUC = pPRBUC;
	}
	

	@Override
	public String getPPRBUNm() {
		return pPRBUNm;
	}
	

	public void setPPRBUNm(String pPRBUNm) {
		this.pPRBUNm = pPRBUNm;
	}
	

	@Override
	public String getSuperRegnC() {
		return superRegnC;
	}
	

	public void setSuperRegnC(String superRegnC) {
		this.superRegnC = superRegnC;
	}
	

	@Override
	public String getClientPropInd() {
		return clientPropInd;
	}
	

	public void setClientPropInd(String clientPropInd) {
		this.clientPropInd = clientPropInd;
	}
	

	@Override
	public String getCmrC() {
		return cmrC;
	}
	

	public void setCmrC(String cmrC) {
		this.cmrC = cmrC;
	}
	

	@Override
	public String getETPLFrmActv() {
		return eTPLFrmActv;
	}
	

	public void setETPLFrmActv(String eTPLFrmActv) {
		this.eTPLFrmActv = eTPLFrmActv;
	}
	

	@Override
	public String getActvSwitch() {
		return actvSwitch;
	}
	

	public void setActvSwitch(String actvSwitch) {
		this.actvSwitch = actvSwitch;
	}
	

	@Override
	public String getRaceC1() {
		return raceC1;
	}
	

	public void setRaceC1(String raceC1) {
		this.raceC1 = raceC1;
	}
	

	public String getRaceC2() {
		return raceC2;
	}
	

	public void setRaceC2(String raceC2) {
		this.raceC2 = raceC2;
	}
	

	public String getRaceC3() {
		return raceC3;
	}
	

	public void setRaceC3(String raceC3) {
		this.raceC3 = raceC3;
	}
	

	public String getRaceC4() {
		return raceC4;
	}
	

	public void setRaceC4(String raceC4) {
		this.raceC4 = raceC4;
	}
	

	public String getRaceC5() {
		return raceC5;
	}
	

	public void setRaceC5(String raceC5) {
		this.raceC5 = raceC5;
	}
	

	/**
	 * Truncates over-long lenient fields with an error log; over-long strict
	 * fields cause an IllegalStateException.
	 */
	@Override
	public void fitAllStringLengths() {
		// Fields are checked one by one in declaration order. A lenient field is logged and cut
		// with substring to its limit: an actionC of "ABCDEF" becomes "ABCD". A strict field
		// throws IllegalStateException at once, so fields checked earlier may already be truncated
		// and later ones are left unchecked. Null fields are skipped, and entityI is never
		// checked.
		if (actionC != null && actionC.length() > 4) {
			logger.error("String length exceeded for " + getClass().getName() +
			".actionC" + ": expected [" + 4 + "] got " 
			+ actionC + "[" + actionC.length() + "]");
			actionC = actionC.substring(0, 4);
		}
		
		// Strict fields throw instead of truncating. raceMicroCtrlC, pPRBUNm and raceC5 are among
		// the fields copied into the cache key, so a cut value would silently change the key. bUNm
		// is also copied into the key but is truncated.
		if ((raceMicroCtrlC != null) && raceMicroCtrlC.length() > 8) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".raceMicroCtrlC");
		}
		
		
		if (lglEnty != null && lglEnty.length() > 5) {
			logger.error("String length exceeded for " + getClass().getName() +
			".lglEnty" + ": expected [" + 5 + "] got " 
			+ lglEnty + "[" + lglEnty.length() + "]");
			lglEnty = lglEnty.substring(0, 5);
		}
		
		if (subStrtgy != null && subStrtgy.length() > 6) {
			logger.error("String length exceeded for " + getClass().getName() +
			".subStrtgy" + ": expected [" + 6 + "] got " 
			+ subStrtgy + "[" + subStrtgy.length() + "]");
			subStrtgy = subStrtgy.substring(0, 6);
		}
		
		if (mdSubstrDfltInd != null && mdSubstrDfltInd.length() > 1) {
			logger.error("String length exceeded for " + getClass().getName() +
			".mdSubstrDfltInd" + ": expected [" + 1 + "] got " 
			+ mdSubstrDfltInd + "[" + mdSubstrDfltInd.length() + "]");
			mdSubstrDfltInd = mdSubstrDfltInd.substring(0, 1);
		}
		
		if (rvsnTypC != null && rvsnTypC.length() > 1) {
			logger.error("String length exceeded for " + getClass().getName() +
			".rvsnTypC" + ": expected [" + 1 + "] got " 
			+ rvsnTypC + "[" + rvsnTypC.length() + "]");
			rvsnTypC = rvsnTypC.substring(0, 1);
		}
		
		// A limit of 50 keeps characters 0 through 49. A 60-character line name loses its last 10
		// characters, and the error log shows the full original value and its length.
		if (lineNm != null && lineNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".lineNm" + ": expected [" + 50 + "] got " 
			+ lineNm + "[" + lineNm.length() + "]");
			lineNm = lineNm.substring(0, 50);
		}
		
		if (sctnNm != null && sctnNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".sctnNm" + ": expected [" + 50 + "] got " 
			+ sctnNm + "[" + sctnNm.length() + "]");
			sctnNm = sctnNm.substring(0, 50);
		}
		
		if (bUC != null && bUC.length() > 4) {
			logger.error("String length exceeded for " + getClass().getName() +
			".bUC" + ": expected [" + 4 + "] got " 
			+ bUC + "[" + bUC.length() + "]");
			bUC = bUC.substring(0, 4);
		}
		
		if (bUNm != null && bUNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".bUNm" + ": expected [" + 50 + "] got " 
			+ bUNm + "[" + bUNm.length() + "]");
			bUNm = bUNm.substring(0, 50);
		}
		
		if (interBUNm != null && interBUNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".interBUNm" + ": expected [" + 50 + "] got " 
			+ interBUNm + "[" + interBUNm.length() + "]");
			interBUNm = interBUNm.substring(0, 50);
		}
		
		if (superBUC != null && superBUC.length() > 4) {
			logger.error("String length exceeded for " + getClass().getName() +
			".superBUC" + ": expected [" + 4 + "] got " 
			+ superBUC + "[" + superBUC.length() + "]");
			superBUC = superBUC.substring(0, 4);
		}
		
		if (superBUNm != null && superBUNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".superBUNm" + ": expected [" + 50 + "] got " 
			+ superBUNm + "[" + superBUNm.length() + "]");
			superBUNm = superBUNm.substring(0, 50);
		}
		
		// actvyC is limited to one character and must fail rather than be cut. Any value of two or
		// more characters stops the whole pass here.
		if ((actvyC != null) && actvyC.length() > 1) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".actvyC");
		}
		
		
		if (actvyNm != null && actvyNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".actvyNm" + ": expected [" + 50 + "] got " 
			+ actvyNm + "[" + actvyNm.length() + "]");
			actvyNm = actvyNm.substring(0, 50);
		}
		
		// deptNm has the largest limit of any field, at 150 characters.
		if (deptNm != null && deptNm.length() > 150) {
			logger.error("String length exceeded for " + getClass().getName() +
			".deptNm" + ": expected [" + 150 + "] got " 
			+ deptNm + "[" + deptNm.length() + "]");
			deptNm = deptNm.substring(0, 150);
		}
		
		if (deptCostCtr != null && deptCostCtr.length() > 4) {
			logger.error("String length exceeded for " + getClass().getName() +
			".deptCostCtr" + ": expected [" + 4 + "] got " 
			+ deptCostCtr + "[" + deptCostCtr.length() + "]");
			deptCostCtr = deptCostCtr.substring(0, 4);
		}
		
		if (deptRegn != null && deptRegn.length() > 4) {
			logger.error("String length exceeded for " + getClass().getName() +
			".deptRegn" + ": expected [" + 4 + "] got " 
			+ deptRegn + "[" + deptRegn.length() + "]");
			deptRegn = deptRegn.substring(0, 4);
		}
		
		if (hyperionCnfrm != null && hyperionCnfrm.length() > 15) {
			logger.error("String length exceeded for " + getClass().getName() +
			".hyperionCnfrm" + ": expected [" + 15 + "] got " 
			+ hyperionCnfrm + "[" + hyperionCnfrm.length() + "]");
			hyperionCnfrm = hyperionCnfrm.substring(0, 15);
		}
		
		if (hyperionDesc != null && hyperionDesc.length() > 60) {
			logger.error("String length exceeded for " + getClass().getName() +
			".hyperionDesc" + ": expected [" + 60 + "] got " 
			+ hyperionDesc + "[" + hyperionDesc.length() + "]");
			hyperionDesc = hyperionDesc.substring(0, 60);
		}
		
		if (oasysDesc != null && oasysDesc.length() > 60) {
			logger.error("String length exceeded for " + getClass().getName() +
			".oasysDesc" + ": expected [" + 60 + "] got " 
			+ oasysDesc + "[" + oasysDesc.length() + "]");
			oasysDesc = oasysDesc.substring(0, 60);
		}
		
		if (riskMgmtDesc != null && riskMgmtDesc.length() > 60) {
			logger.error("String length exceeded for " + getClass().getName() +
			".riskMgmtDesc" + ": expected [" + 60 + "] got " 
			+ riskMgmtDesc + "[" + riskMgmtDesc.length() + "]");
			riskMgmtDesc = riskMgmtDesc.substring(0, 60);
		}
		
		// From pPRPrd onward, only pPRPrdID and pPRPrdNm are truncated. All the others in this
		// part of the method throw.
		if ((pPRPrd != null) && pPRPrd.length() > 5) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".pPRPrd");
		}
		
		
		if (pPRPrdID != null && pPRPrdID.length() > 5) {
			logger.error("String length exceeded for " + getClass().getName() +
			".pPRPrdID" + ": expected [" + 5 + "] got " 
			+ pPRPrdID + "[" + pPRPrdID.length() + "]");
			pPRPrdID = pPRPrdID.substring(0, 5);
		}
		
		if (pPRPrdNm != null && pPRPrdNm.length() > 50) {
			logger.error("String length exceeded for " + getClass().getName() +
			".pPRPrdNm" + ": expected [" + 50 + "] got " 
			+ pPRPrdNm + "[" + pPRPrdNm.length() + "]");
			pPRPrdNm = pPRPrdNm.substring(0, 50);
		}
		
		// pPRBU and pPRBUC share a strict 20-character limit. A 21-character value throws and
		// leaves every later field unchecked.
		if ((pPRBU != null) && pPRBU.length() > 20) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".pPRBU");
		}
		
		
		if ((pPRBUC != null) && pPRBUC.length() > 20) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".pPRBUC");
		}
		
		
		if ((pPRBUNm != null) && pPRBUNm.length() > 50) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".pPRBUNm");
		}
		
		
		if ((superRegnC != null) && superRegnC.length() > 10) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".superRegnC");
		}
		
		
		if ((clientPropInd != null) && clientPropInd.length() > 10) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".clientPropInd");
		}
		
		
		if ((cmrC != null) && cmrC.length() > 60) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".cmrC");
		}
		
		
		if ((eTPLFrmActv != null) && eTPLFrmActv.length() > 10) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".eTPLFrmActv");
		}
		
		
		if ((actvSwitch != null) && actvSwitch.length() > 1) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".actvSwitch");
		}
		
		
		if ((raceC1 != null) && raceC1.length() > 20) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".raceC1");
		}
		
		
		if ((raceC2 != null) && raceC2.length() > 20) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".raceC2");
		}
		
		
		if ((raceC3 != null) && raceC3.length() > 20) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".raceC3");
		}
		
		
		if ((raceC4 != null) && raceC4.length() > 20) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".raceC4");
		}
		
		
		// raceC5 allows 50 characters, while raceC1 to raceC4 allow 20 each.
		if ((raceC5 != null) && raceC5.length() > 50) {
			throw new IllegalStateException("length is too long message for " + getClass().getName()
				 + ".raceC5");
		}
		
		
	}
	

	@Override
	public String objectAsString() {
		// Builds a multi-line dump with one "name: [value]" line per field, inherited metadata
		// first and then the attributes in declaration order.
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A positive time is shown as a Date followed by the raw number in parentheses. Zero or a
		// negative value shows "null" plus the raw number, so 0 prints as "null (0)".
		buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(
		" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(
		" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// This is a reference comparison: only the shared NULL_STRING instance prints as "null".
		// An equal string built elsewhere, for example one read back by fromData, is printed as it
		// is.
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING ? "null" : srcSys)).append("]\n");
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING ? "null" : pubUserID)).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING ? "null" : iPAddress)).append("]\n");
		buf.append("actionC").append(": [").append((actionC == NULL_STRING ? "null" : actionC)).append("]\n");
		
		// The "*" starts the entityI line and marks the one field that getIdentifier uses. An
		// unset entityI prints "null".
		buf.append("*");
		buf.append("entityI").append(": [").append((entityI == Integer.MIN_VALUE ? "null" : entityI)).append("]\n");
		
		
		buf.append("raceMicroCtrlC").append(": [").append((raceMicroCtrlC == NULL_STRING ? "null" :
		raceMicroCtrlC)).append("]\n");
		
		buf.append("lglEnty").append(": [").append((lglEnty == NULL_STRING ? "null" : lglEnty)).append("]\n");
		buf.append("subStrtgy").append(": [").append((subStrtgy == NULL_STRING ? "null" : subStrtgy)).append("]\n");
		buf.append("mdSubstrDfltInd").append(": [").append((mdSubstrDfltInd == NULL_STRING ? "null" : mdSubstrDfltInd))
		.append("]\n");
		
		buf.append("rvsnTypC").append(": [").append((rvsnTypC == NULL_STRING ? "null" : rvsnTypC)).append("]\n");
		
		buf.append("lineNm").append(": [").append((lineNm == NULL_STRING ? "null" : lineNm)).append("]\n");
		buf.append("sctnNm").append(": [").append((sctnNm == NULL_STRING ? "null" : sctnNm)).append("]\n");
		buf.append("bUC").append(": [").append((bUC == NULL_STRING ? "null" : bUC)).append("]\n");
		buf.append("bUNm").append(": [").append((bUNm == NULL_STRING ? "null" : bUNm)).append("]\n");
		buf.append("interBUNm").append(": [").append((interBUNm == NULL_STRING ? "null" : interBUNm)).append("]\n");
		buf.append("superBUC").append(": [").append((superBUC == NULL_STRING ? "null" : superBUC)).append("]\n");
		buf.append("superBUNm").append(": [").append((superBUNm == NULL_STRING ? "null" : superBUNm)).append("]\n");
		
		buf.append("actvyC").append(": [").append((actvyC == NULL_STRING ? "null" : actvyC)).append("]\n");
		
		buf.append("actvyNm").append(": [").append((actvyNm == NULL_STRING ? "null" : actvyNm)).append("]\n");
		buf.append("deptNm").append(": [").append((deptNm == NULL_STRING ? "null" : deptNm)).append("]\n");
		buf.append("deptCostCtr").append(": [").append((deptCostCtr == NULL_STRING ? "null" : deptCostCtr)).append("]\n");
		buf.append("deptRegn").append(": [").append((deptRegn == NULL_STRING ? "null" : deptRegn)).append("]\n");
		buf.append("hyperionCnfrm").append(": [").append((hyperionCnfrm == NULL_STRING ? "null" : hyperionCnfrm))
		.append("]\n");
		buf.append("hyperionDesc").append(": [").append((hyperionDesc == NULL_STRING ? "null" : hyperionDesc)).append("]\n");
		buf.append("oasysDesc").append(": [").append((oasysDesc == NULL_STRING ? "null" : oasysDesc)).append("]\n");
		buf.append("riskMgmtDesc").append(": [").append((riskMgmtDesc == NULL_STRING ? "null" : riskMgmtDesc))
		.append("]\n");
		
		buf.append("pPRPrd").append(": [").append((pPRPrd == NULL_STRING ? "null" : pPRPrd)).append("]\n");
		
		buf.append("pPRPrdID").append(": [").append((pPRPrdID == NULL_STRING ? "null" : pPRPrdID)).append("]\n");
		buf.append("pPRPrdNm").append(": [").append((pPRPrdNm == NULL_STRING ? "null" : pPRPrdNm)).append("]\n");
		buf.append("pPRBU").append(": [").append((pPRBU == NULL_STRING ? "null" : pPRBU)).append("]\n");
		buf.append("pPRBUC").append(": [").append((pPRBUC == NULL_STRING ? "null" : pPRBUC)).append("]\n");
		buf.append("pPRBUNm").append(": [").append((pPRBUNm == NULL_STRING ? "null" : pPRBUNm)).append("]\n");
		buf.append("superRegnC").append(": [").append((superRegnC == NULL_STRING ? "null" : superRegnC)).append("]\n");
		buf.append("clientPropInd").append(": [").append((clientPropInd == NULL_STRING ? "null" : clientPropInd))
		.append("]\n");
		
		buf.append("cmrC").append(": [").append((cmrC == NULL_STRING ? "null" : cmrC)).append("]\n");
		
		buf.append("eTPLFrmActv").append(": [").append((eTPLFrmActv == NULL_STRING ? "null" : eTPLFrmActv)).append("]\n");
		
		buf.append("actvSwitch").append(": [").append((actvSwitch == NULL_STRING ? "null" : actvSwitch)).append("]\n");
		
		buf.append("raceC1").append(": [").append((raceC1 == NULL_STRING ? "null" : raceC1)).append("]\n");
		
		buf.append("raceC2").append(": [").append((raceC2 == NULL_STRING ? "null" : raceC2)).append("]\n");
		
		buf.append("raceC3").append(": [").append((raceC3 == NULL_STRING ? "null" : raceC3)).append("]\n");
		
		buf.append("raceC4").append(": [").append((raceC4 == NULL_STRING ? "null" : raceC4)).append("]\n");
		
		buf.append("raceC5").append(": [").append((raceC5 == NULL_STRING ? "null" : raceC5)).append("]\n");
		
		
		return buf.toString();
	}
	

	@Override
	public RDSModel getCacheKey() {
		// Builds a new key object on every call. It carries all inherited metadata plus entityI,
		// raceMicroCtrlC, bUNm, pPRBUNm and raceC5; no other attributes are copied. Each call
		// returns a separate object, so later changes to this value do not reach a key already
		// handed out.
		RDSCorporateHierarchyKey rDSCorporateHierarchyKey = new RDSCorporateHierarchyKey();
		rDSCorporateHierarchyKey.setRDSI(getRDSI());
		rDSCorporateHierarchyKey.setAsOfD(getAsOfD());
		rDSCorporateHierarchyKey.setValidD(getValidD());
		rDSCorporateHierarchyKey.setModelMajorVersion(modelMajorVersion);
		rDSCorporateHierarchyKey.setModelMinorVersion(modelMinorVersion);
		rDSCorporateHierarchyKey.setBatchJobId(getBatchJobId());
		rDSCorporateHierarchyKey.setSrcSys(srcSys);
		rDSCorporateHierarchyKey.setPubUserID(pubUserID);
		rDSCorporateHierarchyKey.setIPAddress(iPAddress);
		// entityI is copied even when it still holds the Integer.MIN_VALUE marker, so keys of
		// invalid records all share that number.
		rDSCorporateHierarchyKey.setEntityI(entityI);
		rDSCorporateHierarchyKey.setRaceMicroCtrlC(raceMicroCtrlC);
		rDSCorporateHierarchyKey.setBUNm(bUNm);
		rDSCorporateHierarchyKey.setPPRBUNm(pPRBUNm);
		rDSCorporateHierarchyKey.setRaceC5(raceC5);
		
		return rDSCorporateHierarchyKey;
	}
	

	@Override
	public void fromData(DataInput input) throws IOException, ClassNotFoundException {
		// The superclass reads its fields first, matching the order in which toData writes them.
		super.fromData(input);
		int length = 0;
		try {
			// A length read before each section decides whether to go on. Zero means the section
			// is absent, so the method returns and leaves the remaining fields at their
			// constructor defaults.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			// Reads every attribute in exactly the order v1_0toData writes them. Reading out of
			// order shifts every later field.
			v1_0fromData(input);
			
			// A second length gates the base cross-version section. A stream that has only the
			// first section stops here with the base cross-version data unread.
			length = DataSerializerHelper.readInt(input);
			if (length == 0) {
				return;
			}
			v2_0fromData(input);
			
			// consume any remaining data written by a future version
			DataSerializerHelper.skipFutureVersion(input);
		} catch (Throwable t) {
			throw t;
		}
	}
	

	/**
	 * The read order here must match v1_0toData field for field. A new field added to only one of
	 * the two methods shifts every value after it. Each value goes through its setter, so no
	 * length limit is applied when reading.
	 */
	private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(input));
		// entityI is the only primitive in the section. It is read as a raw int, between the
		// string-encoded actionC and raceMicroCtrlC.
		setEntityI(DataSerializer.readPrimitiveInt(input));
		setRaceMicroCtrlC(DataSerializerHelper.readString(input));
		setLglEnty(DataSerializerHelper.readString(input));
		setSubStrtgy(DataSerializerHelper.readString(input));
		setMdSubstrDfltInd(DataSerializerHelper.readString(input));
		setRvsnTypC(DataSerializerHelper.readString(input));
		setLineNm(DataSerializerHelper.readString(input));
		setSctnNm(DataSerializerHelper.readString(input));
		setBUC(DataSerializerHelper.readString(input));
		setBUNm(DataSerializerHelper.readString(input));
		setInterBUNm(DataSerializerHelper.readString(input));
		setSuperBUC(DataSerializerHelper.readString(input));
		setSuperBUNm(DataSerializerHelper.readString(input));
		setActvyC(DataSerializerHelper.readString(input));
		setActvyNm(DataSerializerHelper.readString(input));
		setDeptNm(DataSerializerHelper.readString(input));
		setDeptCostCtr(DataSerializerHelper.readString(input));
		setDeptRegn(DataSerializerHelper.readString(input));
		setHyperionCnfrm(DataSerializerHelper.readString(input));
		setHyperionDesc(DataSerializerHelper.readString(input));
		setOasysDesc(DataSerializerHelper.readString(input));
		setRiskMgmtDesc(DataSerializerHelper.readString(input));
		setPPRPrd(DataSerializerHelper.readString(input));
		setPPRPrdID(DataSerializerHelper.readString(input));
		setPPRPrdNm(DataSerializerHelper.readString(input));
		setPPRBU(DataSerializerHelper.readString(input));
		setPPRBUC(DataSerializerHelper.readString(input));
		setPPRBUNm(DataSerializerHelper.readString(input));
		setSuperRegnC(DataSerializerHelper.readString(input));
		setClientPropInd(DataSerializerHelper.readString(input));
		setCmrC(DataSerializerHelper.readString(input));
		setETPLFrmActv(DataSerializerHelper.readString(input));
		setActvSwitch(DataSerializerHelper.readString(input));
		setRaceC1(DataSerializerHelper.readString(input));
		setRaceC2(DataSerializerHelper.readString(input));
		setRaceC3(DataSerializerHelper.readString(input));
		setRaceC4(DataSerializerHelper.readString(input));
		setRaceC5(DataSerializerHelper.readString(input));
	}
	

	/**
	 * The second section holds only the inherited cross-version fields. It is read after the
	 * attribute block because toData writes it second.
	 */
	private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException {
		
		baseCrossVersionFromData(input);
	}
	

	@Override
	public void toData(DataOutput output) throws IOException {
		// Superclass data goes first, ahead of both version sections, matching the read order in
		// fromData.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;
		// Each section is written through its own bulk stream from DataSerializerHelper, and each
		// stream is closed before the next one opens. fromData expects a length ahead of each
		// section and reads the sections in this same order.
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		
		// Closing here ends the attribute section before the second section begins. Moving this
		// close would change the layout that fromData expects.
		bulkOutput.close();
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		
		bulkOutput.close();
		// The end flag follows the last section. On the read side, skipFutureVersion runs after
		// the second section, so any sections a newer writer adds can be skipped by this reader.
		DataSerializerHelper.writeEndFlag(output);
	}
	

	/**
	 * Writes the attributes in declaration order, using the same helpers that v1_0fromData uses to
	 * read them. Changing the order or adding fields here without the same change there breaks
	 * reading of stored data.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		// Written as a primitive int, so the unset marker Integer.MIN_VALUE is stored and read
		// back as that number.
		DataSerializer.writePrimitiveInt(entityI, output);
		DataSerializerHelper.writeString(raceMicroCtrlC, output);
		DataSerializerHelper.writeString(lglEnty, output);
		DataSerializerHelper.writeString(subStrtgy, output);
		DataSerializerHelper.writeString(mdSubstrDfltInd, output);
		DataSerializerHelper.writeString(rvsnTypC, output);
		DataSerializerHelper.writeString(lineNm, output);
		DataSerializerHelper.writeString(sctnNm, output);
		DataSerializerHelper.writeString(bUC, output);
		DataSerializerHelper.writeString(bUNm, output);
		DataSerializerHelper.writeString(interBUNm, output);
		DataSerializerHelper.writeString(superBUC, output);
		DataSerializerHelper.writeString(superBUNm, output);
		DataSerializerHelper.writeString(actvyC, output);
		DataSerializerHelper.writeString(actvyNm, output);
		DataSerializerHelper.writeString(deptNm, output);
		DataSerializerHelper.writeString(deptCostCtr, output);
		DataSerializerHelper.writeString(deptRegn, output);
		DataSerializerHelper.writeString(hyperionCnfrm, output);
		DataSerializerHelper.writeString(hyperionDesc, output);
		DataSerializerHelper.writeString(oasysDesc, output);
		DataSerializerHelper.writeString(riskMgmtDesc, output);
		DataSerializerHelper.writeString(pPRPrd, output);
		DataSerializerHelper.writeString(pPRPrdID, output);
		DataSerializerHelper.writeString(pPRPrdNm, output);
		DataSerializerHelper.writeString(pPRBU, output);
		DataSerializerHelper.writeString(pPRBUC, output);
		DataSerializerHelper.writeString(pPRBUNm, output);
		DataSerializerHelper.writeString(superRegnC, output);
		DataSerializerHelper.writeString(clientPropInd, output);
		DataSerializerHelper.writeString(cmrC, output);
		DataSerializerHelper.writeString(eTPLFrmActv, output);
		DataSerializerHelper.writeString(actvSwitch, output);
		DataSerializerHelper.writeString(raceC1, output);
		DataSerializerHelper.writeString(raceC2, output);
		DataSerializerHelper.writeString(raceC3, output);
		DataSerializerHelper.writeString(raceC4, output);
		DataSerializerHelper.writeString(raceC5, output);
	}
	

	/**
	 * Delegates to the inherited writer so the cross-version fields form the second section,
	 * mirroring v2_0fromData.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		
		baseCrossVersionToData(output);
	}
	

	//custom serialization
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
		// Java serialization calls this private hook. It only restores the default fields, with no
		// version sections; that handling exists only in the GemFire path.
		in.defaultReadObject();
	}
	

	/**
	 * Returns a new one-element array holding 1 on every call, so callers may change it without
	 * affecting other callers.
	 */
	public int[] getEntityCount() {
		return new int []{1};
	}
	
}
