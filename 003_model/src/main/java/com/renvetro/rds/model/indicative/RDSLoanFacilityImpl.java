package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * A loan facility record made of scalar attributes plus four keyed collections of embedded
 * entities: alternate identifiers, rates, fees and relationships. Unset values are sentinels, not
 * null: NULL_STRING for strings, Integer.MIN_VALUE for ints, Double.NaN for doubles and
 * Long.MIN_VALUE for dates, which are held as epoch milliseconds. isValid, objectAsString and the
 * embedded keys all test against these sentinels.
 */
public class RDSLoanFacilityImpl extends AbstractRDSTimeSeriesModelValue implements RDSLoanFacility {
	/**
	 * fitAllStringLengths in this class and in the inner classes reports truncations through this
	 * logger.
	 */
	private static final Logger logger = Logger.getLogger(RDSLoanFacilityImpl.class);
	
	/**
	 * Major version number for this class.
	 */
	public static final int MODEL_MAJOR_VERSION = 2;

	/**
	 * Minor version number for this class.
	 */
	public static final int MODEL_MINOR_VERSION = 0;
	
	/*
	 * Java serialization UID
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * True default constructor.  Its primary use case is to be invoked
	 * by the DataSerialier deserialization process.
	 * <p>
	 * This constructor will initialize object version information.
	 */
	public RDSLoanFacilityImpl(){
		// fromData starts from an instance made here, so the version fields are already at 2.0
		// before any stream data is read.
		modelMajorVersion = MODEL_MAJOR_VERSION;
		modelMinorVersion = MODEL_MINOR_VERSION;
	}
	
	// ********************************** Embedded Entities **********************************
	
	/**
	 * This collection holds zero or more RDSLnFcltyAltFi entities.
	 * The key for this map is {@link FacilityIdentifier#getKey()}.
	 */
	private Map<String,FacilityIdentifier> rDSLnFcltyAltFiMap = Collections.synchronizedMap(new HashMap<String,FacilityIdentifier>(2));

	/**
	 * @param facilityKey
	 * @return a facility alternative identifier object.
	 */
	public FacilityIdentifier getRDSLnFcltyAltFi(String facilityKey){
		return rDSLnFcltyAltFiMap.get(facilityKey);
	}

	/**
	 * Adds the supplied facility alternative identifier object.
	 * @param rDSLnFcltyAltFi
	 */
	public void setRDSLnFcltyAltFi(FacilityIdentifier rDSLnFcltyAltFi){
		// Null is ignored. The entry is stored under getKey(), and an existing entry with the same
		// key is replaced, so there is at most one alternate identifier per type.
		if ( rDSLnFcltyAltFi != null )  // sanity check
			rDSLnFcltyAltFiMap.put(rDSLnFcltyAltFi.getKey(),rDSLnFcltyAltFi);
	}
	
	/**
	 * @return a set of {@link FacilityIdentifier} map entries.
	 */
	public Set<Map.Entry<String,FacilityIdentifier>> entriesRDSLnFcltyAltFi(){
		// This returns a new set. Adding to it or removing from it does not change the map.
		return new HashSet<Map.Entry<String,FacilityIdentifier>>(rDSLnFcltyAltFiMap.entrySet());
	}
	
	/**
	 * @return a set of all of the facility alternative keys in this entity .
	 */
	public Set<String> keysRDSLnFcltyAltFi(){
		// This is a new set, independent of the map.
		return new HashSet<String>(rDSLnFcltyAltFiMap.keySet());
	}
	
	/**
	 * @return a collection of all of the facility alternatives entities in this entity .
	 */
	public Collection<FacilityIdentifier> valuesRDSLnFcltyAltFi(){
		// This is a new list, independent of the map.
		return new ArrayList<FacilityIdentifier>(rDSLnFcltyAltFiMap.values());
	}

	/**
	 * Removes a specific facility alternative key from this entity.
	 * @param rDSLnFcltyAltFi
	 */
	public void removeRDSLnFcltyAltFi(FacilityIdentifier rDSLnFcltyAltFi){
		// Removal goes by key, not by identity. Any entry whose key equals this object's key is
		// removed, even if it is a different object. Null is ignored.
		if ( rDSLnFcltyAltFi != null )  // sanity check
			rDSLnFcltyAltFiMap.remove(rDSLnFcltyAltFi.getKey());
	}
	
	/**
	 * This collection holds zero or more RDSLnRate entities.
	 * The key for this map is {@link LoanRate#getKey()}.
	 */
	private Map<String,LoanRate> rDSLnRateMap = Collections.synchronizedMap(new HashMap<String,LoanRate>(2));

	/**
	 * @param ratingEntityKey
	 * @return a rating entity object.
	 */
	public LoanRate getRDSLnRate(String ratingEntityKey){
		return rDSLnRateMap.get(ratingEntityKey);
	}

	/**
	 * Adds the supplied rating entity object.
	 * @param rDSLnRate
	 */
	public void setRDSLnRate(LoanRate rDSLnRate){
		// Null is ignored. A rate whose type and effective date match an existing entry replaces
		// it.
		if ( rDSLnRate != null )  // sanity check
			rDSLnRateMap.put(rDSLnRate.getKey(),rDSLnRate);
	}
	
	/**
	 * @return a set of {@link LoanRate} map entries.
	 */
	public Set<Map.Entry<String,LoanRate>> entriesRDSLnRate(){
		return new HashSet<Map.Entry<String,LoanRate>>(rDSLnRateMap.entrySet());
	}
	
	/**
	 * @return a set of all of the rating entity keys in this entity .
	 */
	public Set<String> keysRDSLnRate(){
		return new HashSet<String>(rDSLnRateMap.keySet());
	}
	
	/**
	 * @return a collection of all of the rating entity entities in this entity .
	 */
	public Collection<LoanRate> valuesRDSLnRate(){
		return new ArrayList<LoanRate>(rDSLnRateMap.values());
	}

	/**
	 * Removes a specific rating entity key from this entity.
	 * @param rDSLnRate
	 */
	public void removeRDSLnRate(LoanRate rDSLnRate){
		// Removal goes by this object's current key, not by identity.
		if ( rDSLnRate != null )  // sanity check
			rDSLnRateMap.remove(rDSLnRate.getKey());
	}
	
	/**
	 * This collection holds zero or more RDSLnFee entities.
	 * The key for this map is {@link LoanFee#getKey()}.
	 */
	private Map<String,LoanFee> rDSLnFeeMap = Collections.synchronizedMap(new HashMap<String,LoanFee>(2));

	/**
	 * @param feeEntityKey
	 * @return a fee entity object.
	 */
	public LoanFee getRDSLnFee(String feeEntityKey){
		return rDSLnFeeMap.get(feeEntityKey);
	}

	/**
	 * Adds the supplied fee entity object.
	 * @param rDSLnFee
	 */
	public void setRDSLnFee(LoanFee rDSLnFee){
		// Null is ignored. Only one fee per fee type is kept, and a new one replaces the old.
		if ( rDSLnFee != null )  // sanity check
			rDSLnFeeMap.put(rDSLnFee.getKey(),rDSLnFee);
	}
	
	/**
	 * @return a set of {@link LoanFee} map entries.
	 */
	public Set<Map.Entry<String,LoanFee>> entriesRDSLnFee(){
		return new HashSet<Map.Entry<String,LoanFee>>(rDSLnFeeMap.entrySet());
	}
	
	/**
	 * @return a set of all of the fee entity keys in this entity .
	 */
	public Set<String> keysRDSLnFee(){
		return new HashSet<String>(rDSLnFeeMap.keySet());
	}
	
	/**
	 * @return a collection of all of the fee entity entities in this entity .
	 */
	public Collection<LoanFee> valuesRDSLnFee(){
		return new ArrayList<LoanFee>(rDSLnFeeMap.values());
	}

	/**
	 * Removes a specific fee entity key from this entity.
	 * @param rDSLnFee
	 */
	public void removeRDSLnFee(LoanFee rDSLnFee){
		// Removal goes by fee type, not by identity.
		if ( rDSLnFee != null )  // sanity check
			rDSLnFeeMap.remove(rDSLnFee.getKey());
	}
	
	/**
	 * This collection holds zero or more RDSLnFcltyRel entities.
	 * The key for this map is {@link LoanFacilityRel#getKey()}.
	 */
	private Map<String,LoanFacilityRel> rDSLnFcltyRelMap = Collections.synchronizedMap(new HashMap<String,LoanFacilityRel>(2));

	/**
	 * @param relationshipEntityKey
	 * @return a facility entity object.
	 */
	public LoanFacilityRel getRDSLnFcltyRel(String relationshipEntityKey){
		return rDSLnFcltyRelMap.get(relationshipEntityKey);
	}

	/**
	 * Adds the supplied facility entity object.
	 * @param rDSLnFcltyRel
	 */
	public void setRDSLnFcltyRel(LoanFacilityRel rDSLnFcltyRel){
		// Null is ignored. One relationship is kept per parent, child and type combination.
		if ( rDSLnFcltyRel != null )  // sanity check
			rDSLnFcltyRelMap.put(rDSLnFcltyRel.getKey(),rDSLnFcltyRel);
	}
	
	/**
	 * @return a set of {@link LoanFacilityRel} map entries.
	 */
	public Set<Map.Entry<String,LoanFacilityRel>> entriesRDSLnFcltyRel(){
		return new HashSet<Map.Entry<String,LoanFacilityRel>>(rDSLnFcltyRelMap.entrySet());
	}
	
	/**
	 * @return a set of all of the facility entity keys in this entity .
	 */
	public Set<String> keysRDSLnFcltyRel(){
		return new HashSet<String>(rDSLnFcltyRelMap.keySet());
	}
	
	/**
	 * @return a collection of all of the facility entity entities in this entity .
	 */
	public Collection<LoanFacilityRel> valuesRDSLnFcltyRel(){
		return new ArrayList<LoanFacilityRel>(rDSLnFcltyRelMap.values());
	}

	/**
	 * Removes a specific facility entity key from this entity.
	 * @param rDSLnFcltyRel
	 */
	public void removeRDSLnFcltyRel(LoanFacilityRel rDSLnFcltyRel){
		// Removal goes by this object's current key, not by identity.
		if ( rDSLnFcltyRel != null )  // sanity check
			rDSLnFcltyRelMap.remove(rDSLnFcltyRel.getKey());
	}
	
	/**
	 * @return {@link #getLnFcltyI()}
	 */
	public String getIdentifier() {
		// The int is turned into a String directly. An unset id gives "-2147483648", not null.
		return ""+lnFcltyI;
	}
	
	/**
	 * @return true if this entity is well formed. False otherwise.
	 */
	public boolean isValid(){
		// Negative as-of or valid dates and an unset facility id make the facility invalid. A date
		// of zero passes. Empty collections pass, but one invalid embedded entity fails the whole
		// facility.
		if ( getAsOfD() < 0L || getValidD() < 0L ) return false;  // minimum time series check
		if ( lnFcltyI == Integer.MIN_VALUE ) return false;		  // minimum identifier check
		
		// check any embedded entities
		for ( FacilityIdentifier v : rDSLnFcltyAltFiMap.values() ) { if ( ! v.isValid() ) return false; }
		for ( LoanRate v : rDSLnRateMap.values() ) { if ( ! v.isValid() ) return false; }
		for ( LoanFee v : rDSLnFeeMap.values() ) { if ( ! v.isValid() ) return false; }
		for ( LoanFacilityRel v : rDSLnFcltyRelMap.values() ) { if ( ! v.isValid() ) return false; }
		
		return true;
	}
	
	// ********************************** Simple Attributes **********************************
	
	/** System Change Indicator Code */
	private String actionC = NULL_STRING;  // String (max length 10)

	/** Unique Identifier */
	private int lnFcltyI = Integer.MIN_VALUE;  // Integer

	/** Loan Deal ID */
	private int lnDealI = Integer.MIN_VALUE;  // Integer

	/** Loan Facility Type Code */
	private String lnFcltyTypC = NULL_STRING;  // String (max length 30)

	/** Loan Facility Type Code Description */
	private String lnFcltyTypNam = NULL_STRING;  // String (max length 50)

	/** Loan Facility Name */
	private String lnFcltyNam = NULL_STRING;  // String (max length 200)

	/** Loan Facility Description */
	private String lnFcltyDesc = NULL_STRING;  // String (max length 150)

	/** Loan Facility Broad Type */
	private int lSTAFcltyTyp = Integer.MIN_VALUE;  // Integer

	/** Loan Facility - Cusip ID */
	private String lnFcltyCusp = NULL_STRING;  // String (max length 13)

	/** Loan Facility - Status Code */
	private String lnFcltyStatC = NULL_STRING;  // String (max length 1)

	/** Global Size */
	private double glbSz = Double.NaN;  // Double

	/** Original Global Size */
	private double origGlbSz = Double.NaN;  // Double

	/** Global Size in USD */
	private double uSDGlbSz = Double.NaN;  // Double

	/** Product Type */
	private String prodTyp = NULL_STRING;  // String (max length 4)

	/** Notes */
	private String notes = NULL_STRING;  // String (max length 200)

	/** Purpose */
	private String purpose = NULL_STRING;  // String (max length 256)

	/** Covenent Lite Flag */
	private String covenentLiteFlag = NULL_STRING;  // String (max length 1)

	/** Global Size Currency Code */
	private String glbSzCrcyC = NULL_STRING;  // String (max length 3)

	/** Funded Indicator */
	private String lnFundInd = NULL_STRING;  // String (max length 1)

	/** Funded Amount */
	private double fundAmt = Double.NaN;  // Double

	/** Unfunded Amount */
	private double unFundAmt = Double.NaN;  // Double

	/** Credit Agreement Date */
	private long crAgrmntD = Long.MIN_VALUE;  // Date

	/** Drawn Down Limit Amount */
	private double drwDnLmtAmt = Double.NaN;  // Double

	/** Issuance Date */
	private long issD = Long.MIN_VALUE;  // Date

	/** Maturity Date */
	private long matD = Long.MIN_VALUE;  // Date

	/** Fixed or Floating Indicator */
	private String fixRF = NULL_STRING;  // String (max length 1)

	/** Base Rate Pricing Option */
	private String baseRPrcngOptn = NULL_STRING;  // String (max length 10)

	/** Base Rate */
	private double baseR = Double.NaN;  // Double

	/** Margin Spread */
	private double mrgnSprd = Double.NaN;  // Double

	/** All-in Rate */
	private double allInR = Double.NaN;  // Double

	/** Last Rate Reset Date */
	private long lstRResetD = Long.MIN_VALUE;  // Date

	/** Coupon Frequency */
	private String cpnFrq = NULL_STRING;  // String (max length 1)

	/** Loan Rate Reset Frequency */
	private int lnRResetFreq = Integer.MIN_VALUE;  // Integer

	/** Interest Days Basis */
	private String intDaysBasis = NULL_STRING;  // String (max length 20)

	/** Senior -Subordinated Repayment */
	private String snrRepay = NULL_STRING;  // String (max length 12)

	/** Secured Indicator */
	private String securedF = NULL_STRING;  // String (max length 1)

	/** Liens Indicator on Seniority */
	private int lienSnr = Integer.MIN_VALUE;  // Integer

	/** Pro-rata Capable Flag */
	private String lnProratF = NULL_STRING;  // String (max length 1)

	/** Minimum Borrow Amount */
	private double minBrrwAmt = Double.NaN;  // Double

	/** Incremental Borrow Amount */
	private double incrBrrwAmt = Double.NaN;  // Double

	/** Prepayable Option Indicator */
	private String prepayOptF = NULL_STRING;  // String (max length 1)

	/** Amortizing Flag */
	private String amortF = NULL_STRING;  // String (max length 1)

	/** Evergreen Revolver Flag */
	private String evrgrnRevF = NULL_STRING;  // String (max length 1)

	/** Term Revolver Conversion Flag */
	private String trmRevlrConF = NULL_STRING;  // String (max length 1)

	/** Term Revolver Conversion Date */
	private long trmRevlrConD = Long.MIN_VALUE;  // Date

	/** Payment In Kind Flag */
	private String payInKindF = NULL_STRING;  // String (max length 1)

	/** Committed Obligation Flag. */
	private String committedObligation = NULL_STRING;  // String (max length 1)

	/** Collateral Priority */
	private String lnCollPrrty = NULL_STRING;  // String (max length 13)

	/** Collateral Type */
	private String lnCollTyp = NULL_STRING;  // String (max length 30)

	/** Intercredit Agreement Indicator */
	private String lnIntCrdAgrF = NULL_STRING;  // String (max length 1)

	/** Guarantor(s) Name(s) */
	private String lnGuarNam = NULL_STRING;  // String (max length 200)

	/** Guarantor(s) Type(s) Code */
	private String lnGuarTyp = NULL_STRING;  // String (max length 20)

	/** Guarantor Pay Flag */
	private String lnGuarPayF = NULL_STRING;  // String (max length 1)

	/** Guarantor(s) Contribution(s) Flag */
	private String lnGuarContF = NULL_STRING;  // String (max length 1)

	
	// ********************************** Register as a Serializable Class **********************************
	
	static {
		// When the class loads, this registers it with DataSerializer under class id 71, so
		// serialized data carrying that id is rebuilt through newInstance. Data already stored
		// depends on the id staying the same, and no other registered class may use it.
		Instantiator.register(new Instantiator(RDSLoanFacilityImpl.class, 71) { public com.gemstone.gemfire.DataSerializable newInstance(){ return new RDSLoanFacilityImpl(); }}, false);
	}

	// ********************************** Getters and Setters **********************************

	/** System Change Indicator Code */
	public String getActionC(){return actionC;}
	public void setActionC(String actionC){this.actionC = actionC;}

	/** Unique Identifier */
	public int getLnFcltyI(){return lnFcltyI;}
	public void setLnFcltyI(int lnFcltyI){this.lnFcltyI = lnFcltyI;}

	/** Loan Deal ID */
	public int getLnDealI(){return lnDealI;}
	public void setLnDealI(int lnDealI){this.lnDealI = lnDealI;}

	/** Loan Facility Type Code */
	public String getLnFcltyTypC(){return lnFcltyTypC;}
	public void setLnFcltyTypC(String lnFcltyTypC){this.lnFcltyTypC = lnFcltyTypC;}

	/** Loan Facility Type Code Description */
	public String getLnFcltyTypNam(){return lnFcltyTypNam;}
	public void setLnFcltyTypNam(String lnFcltyTypNam){this.lnFcltyTypNam = lnFcltyTypNam;}

	/** Loan Facility Name */
	public String getLnFcltyNam(){return lnFcltyNam;}
	public void setLnFcltyNam(String lnFcltyNam){this.lnFcltyNam = lnFcltyNam;}

	/** Loan Facility Description */
	public String getLnFcltyDesc(){return lnFcltyDesc;}
	public void setLnFcltyDesc(String lnFcltyDesc){this.lnFcltyDesc = lnFcltyDesc;}

	/** Loan Facility Broad Type */
	public int getLSTAFcltyTyp(){return lSTAFcltyTyp;}
	public void setLSTAFcltyTyp(int lSTAFcltyTyp){this.lSTAFcltyTyp = lSTAFcltyTyp;}

	/** Loan Facility - Cusip ID */
	public String getLnFcltyCusp(){return lnFcltyCusp;}
	public void setLnFcltyCusp(String lnFcltyCusp){this.lnFcltyCusp = lnFcltyCusp;}

	/** Loan Facility - Status Code */
	public String getLnFcltyStatC(){return lnFcltyStatC;}
	public void setLnFcltyStatC(String lnFcltyStatC){this.lnFcltyStatC = lnFcltyStatC;}

	/** Global Size */
	public double getGlbSz(){return glbSz;}
	public void setGlbSz(double glbSz){this.glbSz = glbSz;}

	/** Original Global Size */
	public double getOrigGlbSz(){return origGlbSz;}
	public void setOrigGlbSz(double origGlbSz){this.origGlbSz = origGlbSz;}

	/** Global Size in USD */
	public double getUSDGlbSz(){return uSDGlbSz;}
	public void setUSDGlbSz(double uSDGlbSz){this.uSDGlbSz = uSDGlbSz;}

	/** Product Type */
	public String getProdTyp(){return prodTyp;}
	public void setProdTyp(String prodTyp){this.prodTyp = prodTyp;}

	/** Notes */
	public String getNotes(){return notes;}
	public void setNotes(String notes){this.notes = notes;}

	/** Purpose */
	public String getPurpose(){return purpose;}
	public void setPurpose(String purpose){this.purpose = purpose;}

	/** Covenent Lite Flag */
	public String getCovenentLiteFlag(){return covenentLiteFlag;}
	public void setCovenentLiteFlag(String covenentLiteFlag){this.covenentLiteFlag = covenentLiteFlag;}

	/** Global Size Currency Code */
	public String getGlbSzCrcyC(){return glbSzCrcyC;}
	public void setGlbSzCrcyC(String glbSzCrcyC){this.glbSzCrcyC = glbSzCrcyC;}

	/** Funded Indicator */
	public String getLnFundInd(){return lnFundInd;}
	public void setLnFundInd(String lnFundInd){this.lnFundInd = lnFundInd;}

	/** Funded Amount */
	public double getFundAmt(){return fundAmt;}
	public void setFundAmt(double fundAmt){this.fundAmt = fundAmt;}

	/** Unfunded Amount */
	public double getUnFundAmt(){return unFundAmt;}
	public void setUnFundAmt(double unFundAmt){this.unFundAmt = unFundAmt;}

	/** Credit Agreement Date */
	public long getCrAgrmntD(){return crAgrmntD;}
	public void setCrAgrmntD(long crAgrmntD){this.crAgrmntD = crAgrmntD;}

	/** Drawn Down Limit Amount */
	public double getDrwDnLmtAmt(){return drwDnLmtAmt;}
	public void setDrwDnLmtAmt(double drwDnLmtAmt){this.drwDnLmtAmt = drwDnLmtAmt;}

	/** Issuance Date */
	public long getIssD(){return issD;}
	public void setIssD(long issD){this.issD = issD;}

	/** Maturity Date */
	public long getMatD(){return matD;}
	public void setMatD(long matD){this.matD = matD;}

	/** Fixed or Floating Indicator */
	public String getFixRF(){return fixRF;}
	public void setFixRF(String fixRF){this.fixRF = fixRF;}

	/** Base Rate Pricing Option */
	public String getBaseRPrcngOptn(){return baseRPrcngOptn;}
	public void setBaseRPrcngOptn(String baseRPrcngOptn){this.baseRPrcngOptn = baseRPrcngOptn;}

	/** Base Rate */
	public double getBaseR(){return baseR;}
	public void setBaseR(double baseR){this.baseR = baseR;}

	/** Margin Spread */
	public double getMrgnSprd(){return mrgnSprd;}
	public void setMrgnSprd(double mrgnSprd){this.mrgnSprd = mrgnSprd;}

	/** All-in Rate */
	public double getAllInR(){return allInR;}
	public void setAllInR(double allInR){this.allInR = allInR;}

	/** Last Rate Reset Date */
	public long getLstRResetD(){return lstRResetD;}
	public void setLstRResetD(long lstRResetD){this.lstRResetD = lstRResetD;}

	/** Coupon Frequency */
	public String getCpnFrq(){return cpnFrq;}
	public void setCpnFrq(String cpnFrq){this.cpnFrq = cpnFrq;}

	/** Loan Rate Reset Frequency */
	public int getLnRResetFreq(){return lnRResetFreq;}
	public void setLnRResetFreq(int lnRResetFreq){this.lnRResetFreq = lnRResetFreq;}

	/** Interest Days Basis */
	public String getIntDaysBasis(){return intDaysBasis;}
	public void setIntDaysBasis(String intDaysBasis){this.intDaysBasis = intDaysBasis;}

	/** Senior -Subordinated Repayment */
	public String getSnrRepay(){return snrRepay;}
	public void setSnrRepay(String snrRepay){this.snrRepay = snrRepay;}

	/** Secured Indicator */
	public String getSecuredF(){return securedF;}
	public void setSecuredF(String securedF){this.securedF = securedF;}

	/** Liens Indicator on Seniority */
	public int getLienSnr(){return lienSnr;}
	public void setLienSnr(int lienSnr){this.lienSnr = lienSnr;}

	/** Pro-rata Capable Flag */
	public String getLnProratF(){return lnProratF;}
	public void setLnProratF(String lnProratF){this.lnProratF = lnProratF;}

	/** Minimum Borrow Amount */
	public double getMinBrrwAmt(){return minBrrwAmt;}
	public void setMinBrrwAmt(double minBrrwAmt){this.minBrrwAmt = minBrrwAmt;}

	/** Incremental Borrow Amount */
	public double getIncrBrrwAmt(){return incrBrrwAmt;}
	public void setIncrBrrwAmt(double incrBrrwAmt){this.incrBrrwAmt = incrBrrwAmt;}

	/** Prepayable Option Indicator */
	public String getPrepayOptF(){return prepayOptF;}
	public void setPrepayOptF(String prepayOptF){this.prepayOptF = prepayOptF;}

	/** Amortizing Flag */
	public String getAmortF(){return amortF;}
	public void setAmortF(String amortF){this.amortF = amortF;}

	/** Evergreen Revolver Flag */
	public String getEvrgrnRevF(){return evrgrnRevF;}
	public void setEvrgrnRevF(String evrgrnRevF){this.evrgrnRevF = evrgrnRevF;}

	/** Term Revolver Conversion Flag */
	public String getTrmRevlrConF(){return trmRevlrConF;}
	public void setTrmRevlrConF(String trmRevlrConF){this.trmRevlrConF = trmRevlrConF;}

	/** Term Revolver Conversion Date */
	public long getTrmRevlrConD(){return trmRevlrConD;}
	public void setTrmRevlrConD(long trmRevlrConD){this.trmRevlrConD = trmRevlrConD;}

	/** Payment In Kind Flag */
	public String getPayInKindF(){return payInKindF;}
	public void setPayInKindF(String payInKindF){this.payInKindF = payInKindF;}

	/** Committed Obligation Flag. */
	public String getCommittedObligation(){return committedObligation;}
	public void setCommittedObligation(String committedObligation){this.committedObligation = committedObligation;}

	/** Collateral Priority */
	public String getLnCollPrrty(){return lnCollPrrty;}
	public void setLnCollPrrty(String lnCollPrrty){this.lnCollPrrty = lnCollPrrty;}

	/** Collateral Type */
	public String getLnCollTyp(){return lnCollTyp;}
	public void setLnCollTyp(String lnCollTyp){this.lnCollTyp = lnCollTyp;}

	/** Intercredit Agreement Indicator */
	public String getLnIntCrdAgrF(){return lnIntCrdAgrF;}
	public void setLnIntCrdAgrF(String lnIntCrdAgrF){this.lnIntCrdAgrF = lnIntCrdAgrF;}

	/** Guarantor(s) Name(s) */
	public String getLnGuarNam(){return lnGuarNam;}
	public void setLnGuarNam(String lnGuarNam){this.lnGuarNam = lnGuarNam;}

	/** Guarantor(s) Type(s) Code */
	public String getLnGuarTyp(){return lnGuarTyp;}
	public void setLnGuarTyp(String lnGuarTyp){this.lnGuarTyp = lnGuarTyp;}

	/** Guarantor Pay Flag */
	public String getLnGuarPayF(){return lnGuarPayF;}
	public void setLnGuarPayF(String lnGuarPayF){this.lnGuarPayF = lnGuarPayF;}

	/** Guarantor(s) Contribution(s) Flag */
	public String getLnGuarContF(){return lnGuarContF;}
	public void setLnGuarContF(String lnGuarContF){this.lnGuarContF = lnGuarContF;}

	
	// ********************************** String Conversion **********************************
	
	/**
	 * Force all embedded String fields to not exceed defined length.  This will correct anything over length and log an error message.
	 */
	public void fitAllStringLengths(){
		// Null strings are skipped. An over-length value is logged in full and then cut to its
		// declared maximum: a 12-character actionC keeps its first 10. Numbers and dates are not
		// checked.
		if ( actionC != null && actionC.length() > 10 ){
			logger.error("String length exceeded for " + getClass().getName() + ".actionC" + ": expected [10] got " + actionC + "[" + actionC.length() + "]");
			this.actionC = actionC.substring(0,10);
		}
		if ( lnFcltyTypC != null && lnFcltyTypC.length() > 30 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFcltyTypC" + ": expected [30] got " + lnFcltyTypC + "[" + lnFcltyTypC.length() + "]");
			this.lnFcltyTypC = lnFcltyTypC.substring(0,30);
		}
		if ( lnFcltyTypNam != null && lnFcltyTypNam.length() > 50 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFcltyTypNam" + ": expected [50] got " + lnFcltyTypNam + "[" + lnFcltyTypNam.length() + "]");
			this.lnFcltyTypNam = lnFcltyTypNam.substring(0,50);
		}
		if ( lnFcltyNam != null && lnFcltyNam.length() > 200 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFcltyNam" + ": expected [200] got " + lnFcltyNam + "[" + lnFcltyNam.length() + "]");
			this.lnFcltyNam = lnFcltyNam.substring(0,200);
		}
		if ( lnFcltyDesc != null && lnFcltyDesc.length() > 150 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFcltyDesc" + ": expected [150] got " + lnFcltyDesc + "[" + lnFcltyDesc.length() + "]");
			this.lnFcltyDesc = lnFcltyDesc.substring(0,150);
		}
		if ( lnFcltyCusp != null && lnFcltyCusp.length() > 13 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFcltyCusp" + ": expected [13] got " + lnFcltyCusp + "[" + lnFcltyCusp.length() + "]");
			this.lnFcltyCusp = lnFcltyCusp.substring(0,13);
		}
		if ( lnFcltyStatC != null && lnFcltyStatC.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFcltyStatC" + ": expected [1] got " + lnFcltyStatC + "[" + lnFcltyStatC.length() + "]");
			this.lnFcltyStatC = lnFcltyStatC.substring(0,1);
		}
		if ( prodTyp != null && prodTyp.length() > 4 ){
			logger.error("String length exceeded for " + getClass().getName() + ".prodTyp" + ": expected [4] got " + prodTyp + "[" + prodTyp.length() + "]");
			this.prodTyp = prodTyp.substring(0,4);
		}
		if ( notes != null && notes.length() > 200 ){
			logger.error("String length exceeded for " + getClass().getName() + ".notes" + ": expected [200] got " + notes + "[" + notes.length() + "]");
			this.notes = notes.substring(0,200);
		}
		if ( purpose != null && purpose.length() > 256 ){
			logger.error("String length exceeded for " + getClass().getName() + ".purpose" + ": expected [256] got " + purpose + "[" + purpose.length() + "]");
			this.purpose = purpose.substring(0,256);
		}
		if ( covenentLiteFlag != null && covenentLiteFlag.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".covenentLiteFlag" + ": expected [1] got " + covenentLiteFlag + "[" + covenentLiteFlag.length() + "]");
			this.covenentLiteFlag = covenentLiteFlag.substring(0,1);
		}
		if ( glbSzCrcyC != null && glbSzCrcyC.length() > 3 ){
			logger.error("String length exceeded for " + getClass().getName() + ".glbSzCrcyC" + ": expected [3] got " + glbSzCrcyC + "[" + glbSzCrcyC.length() + "]");
			this.glbSzCrcyC = glbSzCrcyC.substring(0,3);
		}
		if ( lnFundInd != null && lnFundInd.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnFundInd" + ": expected [1] got " + lnFundInd + "[" + lnFundInd.length() + "]");
			this.lnFundInd = lnFundInd.substring(0,1);
		}
		if ( fixRF != null && fixRF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".fixRF" + ": expected [1] got " + fixRF + "[" + fixRF.length() + "]");
			this.fixRF = fixRF.substring(0,1);
		}
		if ( baseRPrcngOptn != null && baseRPrcngOptn.length() > 10 ){
			logger.error("String length exceeded for " + getClass().getName() + ".baseRPrcngOptn" + ": expected [10] got " + baseRPrcngOptn + "[" + baseRPrcngOptn.length() + "]");
			this.baseRPrcngOptn = baseRPrcngOptn.substring(0,10);
		}
		if ( cpnFrq != null && cpnFrq.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".cpnFrq" + ": expected [1] got " + cpnFrq + "[" + cpnFrq.length() + "]");
			this.cpnFrq = cpnFrq.substring(0,1);
		}
		if ( intDaysBasis != null && intDaysBasis.length() > 20 ){
			logger.error("String length exceeded for " + getClass().getName() + ".intDaysBasis" + ": expected [20] got " + intDaysBasis + "[" + intDaysBasis.length() + "]");
			this.intDaysBasis = intDaysBasis.substring(0,20);
		}
		if ( snrRepay != null && snrRepay.length() > 12 ){
			logger.error("String length exceeded for " + getClass().getName() + ".snrRepay" + ": expected [12] got " + snrRepay + "[" + snrRepay.length() + "]");
			this.snrRepay = snrRepay.substring(0,12);
		}
		if ( securedF != null && securedF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".securedF" + ": expected [1] got " + securedF + "[" + securedF.length() + "]");
			this.securedF = securedF.substring(0,1);
		}
		if ( lnProratF != null && lnProratF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnProratF" + ": expected [1] got " + lnProratF + "[" + lnProratF.length() + "]");
			this.lnProratF = lnProratF.substring(0,1);
		}
		if ( prepayOptF != null && prepayOptF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".prepayOptF" + ": expected [1] got " + prepayOptF + "[" + prepayOptF.length() + "]");
			this.prepayOptF = prepayOptF.substring(0,1);
		}
		if ( amortF != null && amortF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".amortF" + ": expected [1] got " + amortF + "[" + amortF.length() + "]");
			this.amortF = amortF.substring(0,1);
		}
		if ( evrgrnRevF != null && evrgrnRevF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".evrgrnRevF" + ": expected [1] got " + evrgrnRevF + "[" + evrgrnRevF.length() + "]");
			this.evrgrnRevF = evrgrnRevF.substring(0,1);
		}
		if ( trmRevlrConF != null && trmRevlrConF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".trmRevlrConF" + ": expected [1] got " + trmRevlrConF + "[" + trmRevlrConF.length() + "]");
			this.trmRevlrConF = trmRevlrConF.substring(0,1);
		}
		if ( payInKindF != null && payInKindF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".payInKindF" + ": expected [1] got " + payInKindF + "[" + payInKindF.length() + "]");
			this.payInKindF = payInKindF.substring(0,1);
		}
		if ( committedObligation != null && committedObligation.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".committedObligation" + ": expected [1] got " + committedObligation + "[" + committedObligation.length() + "]");
			this.committedObligation = committedObligation.substring(0,1);
		}
		if ( lnCollPrrty != null && lnCollPrrty.length() > 13 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnCollPrrty" + ": expected [13] got " + lnCollPrrty + "[" + lnCollPrrty.length() + "]");
			this.lnCollPrrty = lnCollPrrty.substring(0,13);
		}
		if ( lnCollTyp != null && lnCollTyp.length() > 30 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnCollTyp" + ": expected [30] got " + lnCollTyp + "[" + lnCollTyp.length() + "]");
			this.lnCollTyp = lnCollTyp.substring(0,30);
		}
		if ( lnIntCrdAgrF != null && lnIntCrdAgrF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnIntCrdAgrF" + ": expected [1] got " + lnIntCrdAgrF + "[" + lnIntCrdAgrF.length() + "]");
			this.lnIntCrdAgrF = lnIntCrdAgrF.substring(0,1);
		}
		if ( lnGuarNam != null && lnGuarNam.length() > 200 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnGuarNam" + ": expected [200] got " + lnGuarNam + "[" + lnGuarNam.length() + "]");
			this.lnGuarNam = lnGuarNam.substring(0,200);
		}
		if ( lnGuarTyp != null && lnGuarTyp.length() > 20 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnGuarTyp" + ": expected [20] got " + lnGuarTyp + "[" + lnGuarTyp.length() + "]");
			this.lnGuarTyp = lnGuarTyp.substring(0,20);
		}
		if ( lnGuarPayF != null && lnGuarPayF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnGuarPayF" + ": expected [1] got " + lnGuarPayF + "[" + lnGuarPayF.length() + "]");
			this.lnGuarPayF = lnGuarPayF.substring(0,1);
		}
		if ( lnGuarContF != null && lnGuarContF.length() > 1 ){
			logger.error("String length exceeded for " + getClass().getName() + ".lnGuarContF" + ": expected [1] got " + lnGuarContF + "[" + lnGuarContF.length() + "]");
			this.lnGuarContF = lnGuarContF.substring(0,1);
		}

		
		// cycle through embedded collections
		Iterator<FacilityIdentifier> rDSLnFcltyAltFiIter = rDSLnFcltyAltFiMap.values().iterator();
		// Embedded entities are trimmed as well. The casts fail with a ClassCastException for any
		// value that is not the matching inner Impl class.
		while ( rDSLnFcltyAltFiIter.hasNext() ) { ((FacilityIdentifierImpl)rDSLnFcltyAltFiIter.next()).fitAllStringLengths(); }
		
		Iterator<LoanRate> rDSLnRateIter = rDSLnRateMap.values().iterator();
		while ( rDSLnRateIter.hasNext() ) { ((LoanRateImpl)rDSLnRateIter.next()).fitAllStringLengths(); }
		
		Iterator<LoanFee> rDSLnFeeIter = rDSLnFeeMap.values().iterator();
		while ( rDSLnFeeIter.hasNext() ) { ((LoanFeeImpl)rDSLnFeeIter.next()).fitAllStringLengths(); }
		
		Iterator<LoanFacilityRel> rDSLnFcltyRelIter = rDSLnFcltyRelMap.values().iterator();
		while ( rDSLnFcltyRelIter.hasNext() ) { ((LoanFacilityRelImpl)rDSLnFcltyRelIter.next()).fitAllStringLengths(); }
		
	}

	public String objectAsString() {
		
		StringBuilder buf = new StringBuilder();
		
		// This produces a diagnostic dump with one "name: [value]" line per field. A field still
		// at its sentinel prints as "null".
		buf.append("RDSI" + ": [" + getRDSI() + "]\n");
		buf.append("identifier" + ": [" + getIdentifier() + "]\n");
		// Only positive dates print as a Date. Zero or a negative value prints "null", followed by
		// the raw number in parentheses.
		buf.append("asOfD" + ": [" + ((getAsOfD()>0)?new Date(getAsOfD()):"null") + " (" + getAsOfD() + ")" + "]\n");
		buf.append("validD" + ": [" + ((getValidD()>0)?new Date(getValidD()):"null") + " (" + getValidD() + ")" + "]\n");
		buf.append("modelMajorVersion" + ": [" + getModelMajorVersion() + "]\n");
		buf.append("modelMinorVersion" + ": [" + getModelMinorVersion() + "]\n");
		buf.append("srcSys" + ": [" + ((srcSys==NULL_STRING)?"null":srcSys) + "]\n");
		buf.append("pubUserID" + ": [" + ((pubUserID==NULL_STRING)?"null":pubUserID) + "]\n");
		buf.append("iPAddress" + ": [" + ((iPAddress==NULL_STRING)?"null":iPAddress) + "]\n");
		
		// Unset strings are detected by identity with NULL_STRING. A different String instance,
		// even with equal contents, prints as it is.
		buf.append("actionC" + ": [" + ((actionC==NULL_STRING)?"null":actionC) + "]\n");
		buf.append("*");  // key field indicator
		buf.append("lnFcltyI" + ": [" + ((lnFcltyI==Integer.MIN_VALUE)?"null":lnFcltyI) + "]\n");
		buf.append("lnDealI" + ": [" + ((lnDealI==Integer.MIN_VALUE)?"null":lnDealI) + "]\n");
		buf.append("lnFcltyTypC" + ": [" + ((lnFcltyTypC==NULL_STRING)?"null":lnFcltyTypC) + "]\n");
		buf.append("lnFcltyTypNam" + ": [" + ((lnFcltyTypNam==NULL_STRING)?"null":lnFcltyTypNam) + "]\n");
		buf.append("lnFcltyNam" + ": [" + ((lnFcltyNam==NULL_STRING)?"null":lnFcltyNam) + "]\n");
		buf.append("lnFcltyDesc" + ": [" + ((lnFcltyDesc==NULL_STRING)?"null":lnFcltyDesc) + "]\n");
		buf.append("lSTAFcltyTyp" + ": [" + ((lSTAFcltyTyp==Integer.MIN_VALUE)?"null":lSTAFcltyTyp) + "]\n");
		buf.append("lnFcltyCusp" + ": [" + ((lnFcltyCusp==NULL_STRING)?"null":lnFcltyCusp) + "]\n");
		buf.append("lnFcltyStatC" + ": [" + ((lnFcltyStatC==NULL_STRING)?"null":lnFcltyStatC) + "]\n");
		buf.append("glbSz" + ": [" + ((Double.isNaN(glbSz))?"null":glbSz) + "]\n");
		buf.append("origGlbSz" + ": [" + ((Double.isNaN(origGlbSz))?"null":origGlbSz) + "]\n");
		buf.append("uSDGlbSz" + ": [" + ((Double.isNaN(uSDGlbSz))?"null":uSDGlbSz) + "]\n");
		buf.append("prodTyp" + ": [" + ((prodTyp==NULL_STRING)?"null":prodTyp) + "]\n");
		buf.append("notes" + ": [" + ((notes==NULL_STRING)?"null":notes) + "]\n");
		buf.append("purpose" + ": [" + ((purpose==NULL_STRING)?"null":purpose) + "]\n");
		buf.append("covenentLiteFlag" + ": [" + ((covenentLiteFlag==NULL_STRING)?"null":covenentLiteFlag) + "]\n");
		buf.append("glbSzCrcyC" + ": [" + ((glbSzCrcyC==NULL_STRING)?"null":glbSzCrcyC) + "]\n");
		buf.append("lnFundInd" + ": [" + ((lnFundInd==NULL_STRING)?"null":lnFundInd) + "]\n");
		buf.append("fundAmt" + ": [" + ((Double.isNaN(fundAmt))?"null":fundAmt) + "]\n");
		buf.append("unFundAmt" + ": [" + ((Double.isNaN(unFundAmt))?"null":unFundAmt) + "]\n");
		// Attribute dates count as unset only at Long.MIN_VALUE. A zero date prints as a Date
		// here, unlike asOfD.
		buf.append("crAgrmntD" + ": [" + ((crAgrmntD==Long.MIN_VALUE)?"null":(new Date(crAgrmntD))) + " (" + crAgrmntD + ")]\n");
		buf.append("drwDnLmtAmt" + ": [" + ((Double.isNaN(drwDnLmtAmt))?"null":drwDnLmtAmt) + "]\n");
		buf.append("issD" + ": [" + ((issD==Long.MIN_VALUE)?"null":(new Date(issD))) + " (" + issD + ")]\n");
		buf.append("matD" + ": [" + ((matD==Long.MIN_VALUE)?"null":(new Date(matD))) + " (" + matD + ")]\n");
		buf.append("fixRF" + ": [" + ((fixRF==NULL_STRING)?"null":fixRF) + "]\n");
		buf.append("baseRPrcngOptn" + ": [" + ((baseRPrcngOptn==NULL_STRING)?"null":baseRPrcngOptn) + "]\n");
		buf.append("baseR" + ": [" + ((Double.isNaN(baseR))?"null":baseR) + "]\n");
		buf.append("mrgnSprd" + ": [" + ((Double.isNaN(mrgnSprd))?"null":mrgnSprd) + "]\n");
		buf.append("allInR" + ": [" + ((Double.isNaN(allInR))?"null":allInR) + "]\n");
		buf.append("lstRResetD" + ": [" + ((lstRResetD==Long.MIN_VALUE)?"null":(new Date(lstRResetD))) + " (" + lstRResetD + ")]\n");
		buf.append("cpnFrq" + ": [" + ((cpnFrq==NULL_STRING)?"null":cpnFrq) + "]\n");
		buf.append("lnRResetFreq" + ": [" + ((lnRResetFreq==Integer.MIN_VALUE)?"null":lnRResetFreq) + "]\n");
		buf.append("intDaysBasis" + ": [" + ((intDaysBasis==NULL_STRING)?"null":intDaysBasis) + "]\n");
		buf.append("snrRepay" + ": [" + ((snrRepay==NULL_STRING)?"null":snrRepay) + "]\n");
		buf.append("securedF" + ": [" + ((securedF==NULL_STRING)?"null":securedF) + "]\n");
		buf.append("lienSnr" + ": [" + ((lienSnr==Integer.MIN_VALUE)?"null":lienSnr) + "]\n");
		buf.append("lnProratF" + ": [" + ((lnProratF==NULL_STRING)?"null":lnProratF) + "]\n");
		buf.append("minBrrwAmt" + ": [" + ((Double.isNaN(minBrrwAmt))?"null":minBrrwAmt) + "]\n");
		buf.append("incrBrrwAmt" + ": [" + ((Double.isNaN(incrBrrwAmt))?"null":incrBrrwAmt) + "]\n");
		buf.append("prepayOptF" + ": [" + ((prepayOptF==NULL_STRING)?"null":prepayOptF) + "]\n");
		buf.append("amortF" + ": [" + ((amortF==NULL_STRING)?"null":amortF) + "]\n");
		buf.append("evrgrnRevF" + ": [" + ((evrgrnRevF==NULL_STRING)?"null":evrgrnRevF) + "]\n");
		buf.append("trmRevlrConF" + ": [" + ((trmRevlrConF==NULL_STRING)?"null":trmRevlrConF) + "]\n");
		buf.append("trmRevlrConD" + ": [" + ((trmRevlrConD==Long.MIN_VALUE)?"null":(new Date(trmRevlrConD))) + " (" + trmRevlrConD + ")]\n");
		buf.append("payInKindF" + ": [" + ((payInKindF==NULL_STRING)?"null":payInKindF) + "]\n");
		buf.append("committedObligation" + ": [" + ((committedObligation==NULL_STRING)?"null":committedObligation) + "]\n");
		buf.append("lnCollPrrty" + ": [" + ((lnCollPrrty==NULL_STRING)?"null":lnCollPrrty) + "]\n");
		buf.append("lnCollTyp" + ": [" + ((lnCollTyp==NULL_STRING)?"null":lnCollTyp) + "]\n");
		buf.append("lnIntCrdAgrF" + ": [" + ((lnIntCrdAgrF==NULL_STRING)?"null":lnIntCrdAgrF) + "]\n");
		buf.append("lnGuarNam" + ": [" + ((lnGuarNam==NULL_STRING)?"null":lnGuarNam) + "]\n");
		buf.append("lnGuarTyp" + ": [" + ((lnGuarTyp==NULL_STRING)?"null":lnGuarTyp) + "]\n");
		buf.append("lnGuarPayF" + ": [" + ((lnGuarPayF==NULL_STRING)?"null":lnGuarPayF) + "]\n");
		buf.append("lnGuarContF" + ": [" + ((lnGuarContF==NULL_STRING)?"null":lnGuarContF) + "]\n");
		// Each collection is printed between a header line and a footer line. An empty collection
		// prints only those two lines.
		buf.append("==  rDSLnFcltyAltFi entries ==\n");
		Collection<FacilityIdentifier> values = rDSLnFcltyAltFiMap.values();
		for ( FacilityIdentifier v : values ) { buf.append(v.objectAsString()); }
		buf.append("== rDSLnFcltyAltFi ==\n");
		buf.append("==  rDSLnRate entries ==\n");
		Collection<LoanRate> values1 = rDSLnRateMap.values();
		for ( LoanRate v : values1 ) { buf.append(v.objectAsString()); }
		buf.append("== rDSLnRate ==\n");
		buf.append("==  rDSLnFee entries ==\n");
		Collection<LoanFee> values2 = rDSLnFeeMap.values();
		for ( LoanFee v : values2 ) { buf.append(v.objectAsString()); }
		buf.append("== rDSLnFee ==\n");
		buf.append("==  rDSLnFcltyRel entries ==\n");
		Collection<LoanFacilityRel> values3 = rDSLnFcltyRelMap.values();
		for ( LoanFacilityRel v : values3 ) { buf.append(v.objectAsString()); }
		buf.append("== rDSLnFcltyRel ==\n");
		
		return buf.toString();
	}

	public RDSModel getCacheKey() {
		// A new key is built on each call. It holds the time-series, source and publishing fields
		// plus lnFcltyI, lnDealI and lnFcltyCusp. No other attribute and no embedded entity goes
		// into it.
		RDSLoanFacilityKey rDSLoanFacilityKey = new RDSLoanFacilityKey();
		rDSLoanFacilityKey.setRDSI(getRDSI());
		rDSLoanFacilityKey.setAsOfD(getAsOfD());
		rDSLoanFacilityKey.setValidD(getValidD());
		rDSLoanFacilityKey.setModelMajorVersion(modelMajorVersion);
		rDSLoanFacilityKey.setModelMinorVersion(modelMinorVersion);
		rDSLoanFacilityKey.setBatchJobId(getBatchJobId());
		rDSLoanFacilityKey.setSrcSys(srcSys);
		rDSLoanFacilityKey.setPubUserID(pubUserID);
		rDSLoanFacilityKey.setIPAddress(iPAddress);
		rDSLoanFacilityKey.setLnFcltyI(lnFcltyI);
		rDSLoanFacilityKey.setLnDealI(lnDealI);
		rDSLoanFacilityKey.setLnFcltyCusp(lnFcltyCusp);

		return rDSLoanFacilityKey;
	}

	// ********************************** Serialization **********************************
	
	@Override
	public void fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Superclass fields come first, matching toData. Each version block then starts with an
		// int. Zero means the writer had no block of that version, and the remaining fields keep
		// their defaults.
		super.fromData(input);
		int length = 0;
		try {
			// version 1.0 fields
			length = DataSerializerHelper.readInt(input);
			// A zero here returns before the 2.0 block, so the cross-version base fields also keep
			// their defaults.
			if ( length == 0 ) return;  // no fields to read
			v1_0fromData(input);

			// version 2.0 fields
			length = DataSerializerHelper.readInt(input);
			if ( length == 0 ) return;  // no fields to read
			v2_0fromData(input);

			DataSerializerHelper.skipFutureVersion(input);  // in case a new version comes out that we do not know about yet.  This will skip it.
		}
		catch ( Throwable e ) {
			throw e;
		}
	}

	private void v1_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// Fields are read by position, with no names or tags. Each read must match v1_0toData in
		// order and type. One mismatch misreads every later field and all the embedded entities.
		setActionC(DataSerializerHelper.readString(input));
		setLnFcltyI(DataSerializer.readPrimitiveInt(input));
		setLnDealI(DataSerializer.readPrimitiveInt(input));
		setLnFcltyTypC(DataSerializerHelper.readString(input));
		setLnFcltyTypNam(DataSerializerHelper.readString(input));
		setLnFcltyNam(DataSerializerHelper.readString(input));
		setLnFcltyDesc(DataSerializerHelper.readString(input));
		setLSTAFcltyTyp(DataSerializer.readPrimitiveInt(input));
		setLnFcltyCusp(DataSerializerHelper.readString(input));
		setLnFcltyStatC(DataSerializerHelper.readString(input));
		setGlbSz(DataSerializer.readPrimitiveDouble(input));
		setOrigGlbSz(DataSerializer.readPrimitiveDouble(input));
		setUSDGlbSz(DataSerializer.readPrimitiveDouble(input));
		setProdTyp(DataSerializerHelper.readString(input));
		setNotes(DataSerializerHelper.readString(input));
		setPurpose(DataSerializerHelper.readString(input));
		setCovenentLiteFlag(DataSerializerHelper.readString(input));
		setGlbSzCrcyC(DataSerializerHelper.readString(input));
		setLnFundInd(DataSerializerHelper.readString(input));
		setFundAmt(DataSerializer.readPrimitiveDouble(input));
		setUnFundAmt(DataSerializer.readPrimitiveDouble(input));
		setCrAgrmntD(DataSerializer.readPrimitiveLong(input));
		setDrwDnLmtAmt(DataSerializer.readPrimitiveDouble(input));
		setIssD(DataSerializer.readPrimitiveLong(input));
		setMatD(DataSerializer.readPrimitiveLong(input));
		setFixRF(DataSerializerHelper.readString(input));
		setBaseRPrcngOptn(DataSerializerHelper.readString(input));
		setBaseR(DataSerializer.readPrimitiveDouble(input));
		setMrgnSprd(DataSerializer.readPrimitiveDouble(input));
		setAllInR(DataSerializer.readPrimitiveDouble(input));
		setLstRResetD(DataSerializer.readPrimitiveLong(input));
		setCpnFrq(DataSerializerHelper.readString(input));
		setLnRResetFreq(DataSerializer.readPrimitiveInt(input));
		setIntDaysBasis(DataSerializerHelper.readString(input));
		setSnrRepay(DataSerializerHelper.readString(input));
		setSecuredF(DataSerializerHelper.readString(input));
		setLienSnr(DataSerializer.readPrimitiveInt(input));
		setLnProratF(DataSerializerHelper.readString(input));
		setMinBrrwAmt(DataSerializer.readPrimitiveDouble(input));
		setIncrBrrwAmt(DataSerializer.readPrimitiveDouble(input));
		setPrepayOptF(DataSerializerHelper.readString(input));
		setAmortF(DataSerializerHelper.readString(input));
		setEvrgrnRevF(DataSerializerHelper.readString(input));
		setTrmRevlrConF(DataSerializerHelper.readString(input));
		setTrmRevlrConD(DataSerializer.readPrimitiveLong(input));
		setPayInKindF(DataSerializerHelper.readString(input));
		setCommittedObligation(DataSerializerHelper.readString(input));
		setLnCollPrrty(DataSerializerHelper.readString(input));
		setLnCollTyp(DataSerializerHelper.readString(input));
		setLnIntCrdAgrF(DataSerializerHelper.readString(input));
		setLnGuarNam(DataSerializerHelper.readString(input));
		setLnGuarTyp(DataSerializerHelper.readString(input));
		setLnGuarPayF(DataSerializerHelper.readString(input));
		setLnGuarContF(DataSerializerHelper.readString(input));
		
		// Each collection is a count followed by that many entities, in the fixed order
		// identifiers, rates, fees, relationships. A count of zero or less reads nothing. Entities
		// with equal keys collapse into one map entry, and the last one read wins.
		int rDSLnFcltyAltFiSize = DataSerializerHelper.readInt(input);
		for ( int i = 0; i < rDSLnFcltyAltFiSize; i++){
			// This inner instance is bound to this facility through RDSLoanFacilityImpl.this, so
			// every entity read here belongs to it.
			FacilityIdentifierImpl value = new FacilityIdentifierImpl();				
			value.fromData(input);
			setRDSLnFcltyAltFi(value);
		}

		int rDSLnRateSize = DataSerializerHelper.readInt(input);
		for ( int i = 0; i < rDSLnRateSize; i++){
			LoanRateImpl value = new LoanRateImpl();				
			value.fromData(input);
			setRDSLnRate(value);
		}

		int rDSLnFeeSize = DataSerializerHelper.readInt(input);
		for ( int i = 0; i < rDSLnFeeSize; i++){
			LoanFeeImpl value = new LoanFeeImpl();				
			value.fromData(input);
			setRDSLnFee(value);
		}

		int rDSLnFcltyRelSize = DataSerializerHelper.readInt(input);
		for ( int i = 0; i < rDSLnFcltyRelSize; i++){
			LoanFacilityRelImpl value = new LoanFacilityRelImpl();				
			value.fromData(input);
			setRDSLnFcltyRel(value);
		}

	}

	private void v2_0fromData(DataInput input) throws IOException,
			ClassNotFoundException {
		// This reads the base class's cross-version fields and pairs with baseCrossVersionToData
		// in v2_0toData. Both must stay in the 2.0 block.
		baseCrossVersionFromData(input);
	}
	
	@Override
	public void toData(DataOutput output) throws IOException {
		// The write order is superclass, then one block per version in ascending order, then the
		// end flag. fromData consumes the stream in exactly this order.
		super.toData(output);
		BulkDataOutputStream bulkOutput = null;

		// version 1.0 fields
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_0toData(bulkOutput);
		// fromData reads an int at the start of each version block. Each block is written through
		// its own bulk output, which is closed before the next one opens.
		bulkOutput.close();

		// version 2.0 fields
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v2_0toData(bulkOutput);
		bulkOutput.close();

		DataSerializerHelper.writeEndFlag(output);  // required as the absolute final field
	}

	/**
	 * Writes by position. The order and types here must match v1_0fromData field for field.
	 */
	private void v1_0toData(DataOutput output) throws IOException {
		DataSerializerHelper.writeString(actionC, output);
		DataSerializer.writePrimitiveInt(lnFcltyI, output);
		DataSerializer.writePrimitiveInt(lnDealI, output);
		DataSerializerHelper.writeString(lnFcltyTypC, output);
		DataSerializerHelper.writeString(lnFcltyTypNam, output);
		DataSerializerHelper.writeString(lnFcltyNam, output);
		DataSerializerHelper.writeString(lnFcltyDesc, output);
		DataSerializer.writePrimitiveInt(lSTAFcltyTyp, output);
		DataSerializerHelper.writeString(lnFcltyCusp, output);
		DataSerializerHelper.writeString(lnFcltyStatC, output);
		DataSerializer.writePrimitiveDouble(glbSz, output);
		DataSerializer.writePrimitiveDouble(origGlbSz, output);
		DataSerializer.writePrimitiveDouble(uSDGlbSz, output);
		DataSerializerHelper.writeString(prodTyp, output);
		DataSerializerHelper.writeString(notes, output);
		DataSerializerHelper.writeString(purpose, output);
		DataSerializerHelper.writeString(covenentLiteFlag, output);
		DataSerializerHelper.writeString(glbSzCrcyC, output);
		DataSerializerHelper.writeString(lnFundInd, output);
		DataSerializer.writePrimitiveDouble(fundAmt, output);
		DataSerializer.writePrimitiveDouble(unFundAmt, output);
		DataSerializer.writePrimitiveLong(crAgrmntD, output);
		DataSerializer.writePrimitiveDouble(drwDnLmtAmt, output);
		DataSerializer.writePrimitiveLong(issD, output);
		DataSerializer.writePrimitiveLong(matD, output);
		DataSerializerHelper.writeString(fixRF, output);
		DataSerializerHelper.writeString(baseRPrcngOptn, output);
		DataSerializer.writePrimitiveDouble(baseR, output);
		DataSerializer.writePrimitiveDouble(mrgnSprd, output);
		DataSerializer.writePrimitiveDouble(allInR, output);
		DataSerializer.writePrimitiveLong(lstRResetD, output);
		DataSerializerHelper.writeString(cpnFrq, output);
		DataSerializer.writePrimitiveInt(lnRResetFreq, output);
		DataSerializerHelper.writeString(intDaysBasis, output);
		DataSerializerHelper.writeString(snrRepay, output);
		DataSerializerHelper.writeString(securedF, output);
		DataSerializer.writePrimitiveInt(lienSnr, output);
		DataSerializerHelper.writeString(lnProratF, output);
		DataSerializer.writePrimitiveDouble(minBrrwAmt, output);
		DataSerializer.writePrimitiveDouble(incrBrrwAmt, output);
		DataSerializerHelper.writeString(prepayOptF, output);
		DataSerializerHelper.writeString(amortF, output);
		DataSerializerHelper.writeString(evrgrnRevF, output);
		DataSerializerHelper.writeString(trmRevlrConF, output);
		DataSerializer.writePrimitiveLong(trmRevlrConD, output);
		DataSerializerHelper.writeString(payInKindF, output);
		DataSerializerHelper.writeString(committedObligation, output);
		DataSerializerHelper.writeString(lnCollPrrty, output);
		DataSerializerHelper.writeString(lnCollTyp, output);
		DataSerializerHelper.writeString(lnIntCrdAgrF, output);
		DataSerializerHelper.writeString(lnGuarNam, output);
		DataSerializerHelper.writeString(lnGuarTyp, output);
		DataSerializerHelper.writeString(lnGuarPayF, output);
		DataSerializerHelper.writeString(lnGuarContF, output);

		// The count goes ahead of the entities so fromData knows how many to read. The cast allows
		// only FacilityIdentifierImpl in this map, and any other FacilityIdentifier implementation
		// fails here with a ClassCastException. The same rule holds for the three casts below.
		DataSerializerHelper.writeInt(rDSLnFcltyAltFiMap.size(), output);
		Collection<FacilityIdentifier> rDSLnFcltyAltFivalues = rDSLnFcltyAltFiMap.values();
		for (FacilityIdentifier rDSLnFcltyAltFivalue : rDSLnFcltyAltFivalues ){
			((FacilityIdentifierImpl)rDSLnFcltyAltFivalue).toData(output);
		}

		DataSerializerHelper.writeInt(rDSLnRateMap.size(), output);
		Collection<LoanRate> rDSLnRatevalues = rDSLnRateMap.values();
		for (LoanRate rDSLnRatevalue : rDSLnRatevalues ){
			((LoanRateImpl)rDSLnRatevalue).toData(output);
		}

		DataSerializerHelper.writeInt(rDSLnFeeMap.size(), output);
		Collection<LoanFee> rDSLnFeevalues = rDSLnFeeMap.values();
		for (LoanFee rDSLnFeevalue : rDSLnFeevalues ){
			((LoanFeeImpl)rDSLnFeevalue).toData(output);
		}

		DataSerializerHelper.writeInt(rDSLnFcltyRelMap.size(), output);
		Collection<LoanFacilityRel> rDSLnFcltyRelvalues = rDSLnFcltyRelMap.values();
		for (LoanFacilityRel rDSLnFcltyRelvalue : rDSLnFcltyRelvalues ){
			((LoanFacilityRelImpl)rDSLnFcltyRelvalue).toData(output);
		}

	}

	/**
	 * This pairs with v2_0fromData. Anything added here must be read there at the same position.
	 */
	private void v2_0toData(DataOutput output) throws IOException {
		baseCrossVersionToData(output);
	}

	/**
	 * Fields come back by default Java serialization. The embedded rate and relationship classes
	 * rebuild their own transient keys in their readObject.
	 */
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	    in.defaultReadObject();
	}
	
	/**
	 * @return the number of entities: this entity followed by the size of each embedded collection.
	 */
	public int[] getEntityCount(){
		// Index 0 is always 1, for the facility itself. Indexes 1 to 4 are the sizes of the
		// identifier, rate, fee and relationship maps. Two rates and one fee give {1, 0, 2, 1, 0}.
		int[] counts = new int[5];
		counts[0] = 1;
		counts[1] = rDSLnFcltyAltFiMap.size();
		counts[2] = rDSLnRateMap.size();
		counts[3] = rDSLnFeeMap.size();
		counts[4] = rDSLnFcltyRelMap.size();
		return counts;
	}

	
	// ********************************** Embedded Entities **********************************

	/**
	 * This class is the implementation of the RDSLnFcltyAltFi entity.
	 * <p>
	 * Zero or more RDSLnFcltyAltFi entities are contained in each {@link RDSLoanFacilityImpl} entity.
	 * The key for this entity is {@link FacilityIdentifierImpl#getKey()}.<p>
	 */
	public class FacilityIdentifierImpl extends AbstractRDSModel.AbstractMultiEntryField implements FacilityIdentifier, DataSerializable {
		private static final long serialVersionUID = 1L;  // for Java Serialization
		
		/**
		 * fromData in the parent uses this no-argument form. The entity is bound to the enclosing
		 * facility.
		 */
		protected FacilityIdentifierImpl() { super(RDSLoanFacilityImpl.this); }

		/**
		 * Only the key field is set here. The identifier value stays at NULL_STRING until set.
		 */
		public FacilityIdentifierImpl(String rDSLnFcltyAltITyp) {
			super(RDSLoanFacilityImpl.this);
			this.rDSLnFcltyAltITyp = rDSLnFcltyAltITyp;
		}

		/**
		 * A concatenated string representation of the component parts of this entities key.
		 */
		public String getKey(){
			// The key is computed on each call. Changing the type after the identifier was added
			// leaves the parent's entry under the old key.
			return "" + rDSLnFcltyAltITyp;
		}
	
		/**
		 * @return true if this entity is well formed. False otherwise.
		 */
		public boolean isValid(){
			// This is an identity test, so the entity is valid once its type is anything other
			// than the NULL_STRING sentinel itself.
			return (rDSLnFcltyAltITyp != NULL_STRING)?true:false;
		}
		
		// ********************************** Simple Attributes **********************************
	
		/** Facility Alternate Identifier */
		private String rDSLnFcltyAltI = NULL_STRING;  // String (max length 30)

		/** Facility Alternate Identifier Type */
		private String rDSLnFcltyAltITyp = NULL_STRING;  // String (max length 30)

	
		// ********************************** Getters and Setters **********************************
	
		/** Facility Alternate Identifier */
		public String getRDSLnFcltyAltI(){return rDSLnFcltyAltI;}
		public void setRDSLnFcltyAltI(String rDSLnFcltyAltI){this.rDSLnFcltyAltI = rDSLnFcltyAltI;}

		/** Facility Alternate Identifier Type */
		public String getRDSLnFcltyAltITyp(){return rDSLnFcltyAltITyp;}
		public void setRDSLnFcltyAltITyp(String rDSLnFcltyAltITyp){this.rDSLnFcltyAltITyp = rDSLnFcltyAltITyp;}

	
		public void fitAllStringLengths(){
			if ( rDSLnFcltyAltI != null && rDSLnFcltyAltI.length() > 30 ){
				logger.error("String length exceeded for " + getClass().getName() + ".rDSLnFcltyAltI" + ": expected [30] got " + rDSLnFcltyAltI + "[" + rDSLnFcltyAltI.length() + "]");
				this.rDSLnFcltyAltI = rDSLnFcltyAltI.substring(0,30);
			}
			if ( rDSLnFcltyAltITyp != null && rDSLnFcltyAltITyp.length() > 30 ){
				logger.error("String length exceeded for " + getClass().getName() + ".rDSLnFcltyAltITyp" + ": expected [30] got " + rDSLnFcltyAltITyp + "[" + rDSLnFcltyAltITyp.length() + "]");
				this.rDSLnFcltyAltITyp = rDSLnFcltyAltITyp.substring(0,30);
			}

		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			
			// The computed key is printed first, ahead of the fields it is built from.
			buf.append("*key: [" + getKey() + "]\n");
	
			buf.append("rDSLnFcltyAltI" + ": [" + ((rDSLnFcltyAltI==NULL_STRING)?"null":rDSLnFcltyAltI) + "]\n");
			buf.append("*");  // key field indicator
			buf.append("rDSLnFcltyAltITyp" + ": [" + ((rDSLnFcltyAltITyp==NULL_STRING)?"null":rDSLnFcltyAltITyp) + "]\n");
			
			return buf.toString();
		}

		
		// ********************************** Serialization **********************************
		
		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
		 */
		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			// This format has a single version block. A zero length returns with both fields at
			// their defaults.
			int length = 0;
			try {
				// version 1.0 fields
				length = DataSerializerHelper.readInt(input);
				if ( length == 0 ) return;  // no fields to read
				v1_0fromData(input);

				DataSerializerHelper.skipFutureVersion(input);  // in case a new version comes out that we do not know about yet.  This will skip it.
			}
			catch ( Throwable e ) {
				throw e;
			}
		}

		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setRDSLnFcltyAltI(DataSerializerHelper.readString(input));
			setRDSLnFcltyAltITyp(DataSerializerHelper.readString(input));
		}

		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
		 */
		public void toData(DataOutput output) throws IOException {
			// Same framing as the parent: one bulk-written block, then the end flag that fromData
			// expects.
			BulkDataOutputStream bulkOutput = null;

			// version 1.0 fields
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();

			DataSerializerHelper.writeEndFlag(output);  // required as the absolute final field
		}

		/**
		 * Writes by position. The order must match v1_0fromData in this class.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(rDSLnFcltyAltI, output);
			DataSerializerHelper.writeString(rDSLnFcltyAltITyp, output);

		}


	}
	
	/**
	 * This class is the implementation of the RDSLnRate multi-entry interface.
	 * <p>
	 * Zero or more {@link LoanRateImpl} entities are contained in each {@link RDSLoanFacilityImpl} entity.
	 * The key for this entity is {@link LoanRateImpl#getKey()}.<p>
	 */
	public class LoanRateImpl extends AbstractRDSModel.AbstractMultiEntryField implements LoanRate, DataSerializable {
		private static final long serialVersionUID = 1L;  // for Java Serialization
		
		/**
		 * This constructor never builds compositeKey, so getKey returns null until a key setter,
		 * fromData or readObject has run. An entity made this way needs its key fields before it
		 * goes to setRDSLnRate.
		 */
		protected LoanRateImpl() { super(RDSLoanFacilityImpl.this); }

		/**
		 * Both key fields are set directly, so the key is built once at the end rather than after
		 * each field.
		 */
		public LoanRateImpl(String lnRtngTypC, long lnRtngEffD) {
			super(RDSLoanFacilityImpl.this);
			this.lnRtngTypC = lnRtngTypC;
			this.lnRtngEffD = lnRtngEffD;
			updateCompositeKey();
		}

		/*
		 * While reading from the input this flag is false, so the setters do not rebuild the
		 * compositeKey with each set.  Once the read is complete, updateCompositeKeyFlag gets set
		 * back to true and the compositeKey is forced to update.
		 */
		private transient boolean updateCompositeKeyFlag = true;
		private transient String compositeKey;

		private void updateCompositeKey() {
			// The key is the type and the effective date joined by "^". Type "ABC" with effective
			// date 86400000 gives "ABC^86400000". The date is the raw long, so an unset date
			// appears as -9223372036854775808.
			if ( updateCompositeKeyFlag ) { compositeKey = "" + lnRtngTypC + "^" + lnRtngEffD; }
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			// Java deserialization leaves transient fields at false and null and does not rerun
			// their initializers. The flag has to be switched back on here, otherwise
			// updateCompositeKey would do nothing and getKey would keep returning null.
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}

		/**
		 * A concatenated string representation of the component parts of this entities key.
		 */
		public String getKey(){
			return compositeKey;
		}
		
		/**
		 * @return true if this entity is well formed. False otherwise.
		 */
		public boolean isValid(){
			// Both key fields are required. An unset type or an unset effective date makes the
			// rate invalid.
			boolean isValid = true;
			// check for null
			if ( lnRtngTypC == NULL_STRING ) isValid = false;
			// check for null
			if ( lnRtngEffD == Long.MIN_VALUE ) isValid = false;
			return isValid;
		}
		
		// ********************************** Simple Attributes **********************************
	
		/** Loan Rating Type */
		private String lnRtngTypC = NULL_STRING;  // String (max length 30)

		/** Loan Rating Type Data */
		private String lnRtngTypVal = NULL_STRING;  // String (max length 30)

		/** Effective Date */
		private long lnRtngEffD = Long.MIN_VALUE;  // Date

		/** Loan Rating Status */
		private String lnRtngStatC = NULL_STRING;  // String (max length 1)

	
		// ********************************** Getters and Setters **********************************
	
		/** Loan Rating Type */
		public String getLnRtngTypC(){return lnRtngTypC;}
		/**
		 * Changing the type or the date of a rate the parent already holds does not move its map
		 * entry. The entry stays under the old key, while removeRDSLnRate with this object looks
		 * under the new one.
		 */
		public void setLnRtngTypC(String lnRtngTypC){this.lnRtngTypC = lnRtngTypC; updateCompositeKey();}

		/** Loan Rating Type Data */
		public String getLnRtngTypVal(){return lnRtngTypVal;}
		public void setLnRtngTypVal(String lnRtngTypVal){this.lnRtngTypVal = lnRtngTypVal;}

		/** Effective Date */
		public long getLnRtngEffD(){return lnRtngEffD;}
		public void setLnRtngEffD(long lnRtngEffD){this.lnRtngEffD = lnRtngEffD; updateCompositeKey();}

		/** Loan Rating Status */
		public String getLnRtngStatC(){return lnRtngStatC;}
		public void setLnRtngStatC(String lnRtngStatC){this.lnRtngStatC = lnRtngStatC;}

	
		/**
		 * lnRtngEffD is a long and is not checked. Only the three string fields are trimmed.
		 */
		public void fitAllStringLengths(){
			if ( lnRtngTypC != null && lnRtngTypC.length() > 30 ){
				logger.error("String length exceeded for " + getClass().getName() + ".lnRtngTypC" + ": expected [30] got " + lnRtngTypC + "[" + lnRtngTypC.length() + "]");
				this.lnRtngTypC = lnRtngTypC.substring(0,30);
			}
			if ( lnRtngTypVal != null && lnRtngTypVal.length() > 30 ){
				logger.error("String length exceeded for " + getClass().getName() + ".lnRtngTypVal" + ": expected [30] got " + lnRtngTypVal + "[" + lnRtngTypVal.length() + "]");
				this.lnRtngTypVal = lnRtngTypVal.substring(0,30);
			}
			if ( lnRtngStatC != null && lnRtngStatC.length() > 1 ){
				logger.error("String length exceeded for " + getClass().getName() + ".lnRtngStatC" + ": expected [1] got " + lnRtngStatC + "[" + lnRtngStatC.length() + "]");
				this.lnRtngStatC = lnRtngStatC.substring(0,1);
			}

		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			
			buf.append("*key: [" + getKey() + "]\n");
	
			buf.append("*");  // key field indicator
			buf.append("lnRtngTypC" + ": [" + ((lnRtngTypC==NULL_STRING)?"null":lnRtngTypC) + "]\n");
			buf.append("lnRtngTypVal" + ": [" + ((lnRtngTypVal==NULL_STRING)?"null":lnRtngTypVal) + "]\n");
			buf.append("*");  // key field indicator
			buf.append("lnRtngEffD" + ": [" + ((lnRtngEffD==Long.MIN_VALUE)?"null":(new Date(lnRtngEffD))) + " (" + lnRtngEffD + ")]\n");
			buf.append("lnRtngStatC" + ": [" + ((lnRtngStatC==NULL_STRING)?"null":lnRtngStatC) + "]\n");
			
			return buf.toString();
		}

		
		// ********************************** Serialization **********************************
		
		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
		 */
		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			try {
				// v1_0fromData calls the key setters. With the flag off they do not rebuild the
				// key after each field, and the finally block builds it once from the complete set
				// of key fields.
				updateCompositeKeyFlag = false;
				int length = 0;
					// version 1.0 fields
					length = DataSerializerHelper.readInt(input);
					if ( length == 0 ) return;  // no fields to read
					v1_0fromData(input);

				DataSerializerHelper.skipFutureVersion(input);  // in case a new version comes out that we do not know about yet.  This will skip it.
			} finally {
				// This runs on every exit, including the early return for an empty block and a
				// failed read. The flag therefore never stays off. After an empty block the key is
				// built from the default type and date.
				updateCompositeKeyFlag = true;
				updateCompositeKey();
			}
		}

		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setLnRtngTypC(DataSerializerHelper.readString(input));
			setLnRtngTypVal(DataSerializerHelper.readString(input));
			setLnRtngEffD(DataSerializer.readPrimitiveLong(input));
			setLnRtngStatC(DataSerializerHelper.readString(input));
		}

		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;

			// version 1.0 fields
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();

			DataSerializerHelper.writeEndFlag(output);  // required as the absolute final field
		}

		/**
		 * The order and types must match v1_0fromData in LoanRateImpl.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(lnRtngTypC, output);
			DataSerializerHelper.writeString(lnRtngTypVal, output);
			DataSerializer.writePrimitiveLong(lnRtngEffD, output);
			DataSerializerHelper.writeString(lnRtngStatC, output);
		}
	}

	
	/**
	 * This class is the implementation of the RDSLnFee multi-entry interface.
	 * <p>
	 * Zero or more {@link LoanFeeImpl} entities are contained in each {@link RDSLoanFacilityImpl} entity.
	 * The key for this entity is {@link LoanFeeImpl#getKey()}.<p>
	 */
	public class LoanFeeImpl extends AbstractRDSModel.AbstractMultiEntryField implements LoanFee, DataSerializable {
		private static final long serialVersionUID = 1L;  // for Java Serialization
		
		protected LoanFeeImpl() { super(RDSLoanFacilityImpl.this); }

		/**
		 * The fee type is the entire key, so a facility holds at most one fee per type.
		 */
		public LoanFeeImpl(String lnFeeTypC) {
			super(RDSLoanFacilityImpl.this);
			this.lnFeeTypC = lnFeeTypC;
		}

		/**
		 * A concatenated string representation of the component parts of this entities key.
		 */
		public String getKey(){
			return "" + lnFeeTypC;
		}
	
		/**
		 * @return true if this entity is well formed. False otherwise.
		 */
		public boolean isValid(){
			// Valid once the fee type is anything other than the NULL_STRING sentinel, compared by
			// identity.
			return (lnFeeTypC != NULL_STRING)?true:false;
		}
		
		// ********************************** Simple Attributes **********************************
	
		/** Loan Fee Type Code */
		private String lnFeeTypC = NULL_STRING;  // String (max length 30)

		/** Loan Fee Amount */
		private double lnFeeAmt = Double.NaN;  // Double

		/** Loan Fee Currency Code */
		private String lnFeeCrcyC = NULL_STRING;  // String (max length 3)

		/** Loan Fee Recurring Flag */
		private String lnFeeRecurF = NULL_STRING;  // String (max length 1)

	
		// ********************************** Getters and Setters **********************************
	
		/** Loan Fee Type Code */
		public String getLnFeeTypC(){return lnFeeTypC;}
		/**
		 * The fee type is the whole key. Changing it after the fee was added leaves the parent's
		 * entry under the old type.
		 */
		public void setLnFeeTypC(String lnFeeTypC){this.lnFeeTypC = lnFeeTypC;}

		/** Loan Fee Amount */
		public double getLnFeeAmt(){return lnFeeAmt;}
		public void setLnFeeAmt(double lnFeeAmt){this.lnFeeAmt = lnFeeAmt;}

		/** Loan Fee Currency Code */
		public String getLnFeeCrcyC(){return lnFeeCrcyC;}
		public void setLnFeeCrcyC(String lnFeeCrcyC){this.lnFeeCrcyC = lnFeeCrcyC;}

		/** Loan Fee Recurring Flag */
		public String getLnFeeRecurF(){return lnFeeRecurF;}
		public void setLnFeeRecurF(String lnFeeRecurF){this.lnFeeRecurF = lnFeeRecurF;}

	
		public void fitAllStringLengths(){
			if ( lnFeeTypC != null && lnFeeTypC.length() > 30 ){
				logger.error("String length exceeded for " + getClass().getName() + ".lnFeeTypC" + ": expected [30] got " + lnFeeTypC + "[" + lnFeeTypC.length() + "]");
				this.lnFeeTypC = lnFeeTypC.substring(0,30);
			}
			if ( lnFeeCrcyC != null && lnFeeCrcyC.length() > 3 ){
				logger.error("String length exceeded for " + getClass().getName() + ".lnFeeCrcyC" + ": expected [3] got " + lnFeeCrcyC + "[" + lnFeeCrcyC.length() + "]");
				this.lnFeeCrcyC = lnFeeCrcyC.substring(0,3);
			}
			if ( lnFeeRecurF != null && lnFeeRecurF.length() > 1 ){
				logger.error("String length exceeded for " + getClass().getName() + ".lnFeeRecurF" + ": expected [1] got " + lnFeeRecurF + "[" + lnFeeRecurF.length() + "]");
				this.lnFeeRecurF = lnFeeRecurF.substring(0,1);
			}

		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			
			buf.append("*key: [" + getKey() + "]\n");
	
			buf.append("*");  // key field indicator
			buf.append("lnFeeTypC" + ": [" + ((lnFeeTypC==NULL_STRING)?"null":lnFeeTypC) + "]\n");
			buf.append("lnFeeAmt" + ": [" + ((Double.isNaN(lnFeeAmt))?"null":lnFeeAmt) + "]\n");
			buf.append("lnFeeCrcyC" + ": [" + ((lnFeeCrcyC==NULL_STRING)?"null":lnFeeCrcyC) + "]\n");
			buf.append("lnFeeRecurF" + ": [" + ((lnFeeRecurF==NULL_STRING)?"null":lnFeeRecurF) + "]\n");
			
			return buf.toString();
		}

		
		// ********************************** Serialization **********************************
		
		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
		 */
		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			// One version block. A zero length returns with every fee field at its default.
			int length = 0;
			try {
				// version 1.0 fields
				length = DataSerializerHelper.readInt(input);
				if ( length == 0 ) return;  // no fields to read
				v1_0fromData(input);

				DataSerializerHelper.skipFutureVersion(input);  // in case a new version comes out that we do not know about yet.  This will skip it.
			}
			catch ( Throwable e ) {
				throw e;
			}
		}

		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setLnFeeTypC(DataSerializerHelper.readString(input));
			setLnFeeAmt(DataSerializer.readPrimitiveDouble(input));
			setLnFeeCrcyC(DataSerializerHelper.readString(input));
			setLnFeeRecurF(DataSerializerHelper.readString(input));
		}

		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;

			// version 1.0 fields
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();

			DataSerializerHelper.writeEndFlag(output);  // required as the absolute final field
		}

		/**
		 * The order and types must match v1_0fromData in LoanFeeImpl.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializerHelper.writeString(lnFeeTypC, output);
			DataSerializer.writePrimitiveDouble(lnFeeAmt, output);
			DataSerializerHelper.writeString(lnFeeCrcyC, output);
			DataSerializerHelper.writeString(lnFeeRecurF, output);
		}

	}

	
	/**
	 * This class is the implementation of the RDSLnFcltyRel multi-entry interface.
	 * <p>
	 * Zero or more {@link LoanFacilityRelImpl} entities are contained in each {@link RDSLoanFacilityImpl} entity.
	 * The key for this entity is {@link LoanFacilityRelImpl#getKey()}.<p>
	 */
	public class LoanFacilityRelImpl extends AbstractRDSModel.AbstractMultiEntryField implements LoanFacilityRel, DataSerializable {
		private static final long serialVersionUID = 1L;  // for Java Serialization
		
		/**
		 * compositeKey stays null here until a key setter, fromData or readObject runs. The key
		 * fields must be set before the entity is passed to setRDSLnFcltyRel.
		 */
		protected LoanFacilityRelImpl() { super(RDSLoanFacilityImpl.this); }

		/**
		 * All three key fields are set directly, and the key is built once after them.
		 */
		public LoanFacilityRelImpl(int prntLnFcltyI, int chldLnFcltyI, String fcltyRelTypC) {
			super(RDSLoanFacilityImpl.this);
			this.prntLnFcltyI = prntLnFcltyI;
			this.chldLnFcltyI = chldLnFcltyI;
			this.fcltyRelTypC = fcltyRelTypC;
			updateCompositeKey();
		}

		/*
		 * While reading from the input this flag is false, so the setters do not rebuild the
		 * compositeKey with each set.  Once the read is complete, updateCompositeKeyFlag gets set
		 * back to true and the compositeKey is forced to update.
		 */
		private transient boolean updateCompositeKeyFlag = true;
		private transient String compositeKey;

		private void updateCompositeKey() {
			// The key is parent id, child id and relationship type joined by "^". Parent 10, child
			// 20, type "T" gives "10^20^T". An unset id appears as -2147483648.
			if ( updateCompositeKeyFlag ) { compositeKey = "" + prntLnFcltyI + "^" + chldLnFcltyI + "^" + fcltyRelTypC; }
		}

		private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
			in.defaultReadObject();
			// Transient fields come back false and null from Java deserialization. The flag is
			// restored before the key is rebuilt for the same reason as in
			// LoanRateImpl.readObject.
			updateCompositeKeyFlag = true;
			updateCompositeKey();
		}

		/**
		 * A concatenated string representation of the component parts of this entities key.
		 */
		public String getKey(){
			return compositeKey;
		}
		
		/**
		 * @return true if this entity is well formed. False otherwise.
		 */
		public boolean isValid(){
			// All three key fields are required. Any one left at its sentinel makes the
			// relationship invalid.
			boolean isValid = true;
			// check for null
			if ( prntLnFcltyI == Integer.MIN_VALUE ) isValid = false;
			// check for null
			if ( chldLnFcltyI == Integer.MIN_VALUE ) isValid = false;
			// check for null
			if ( fcltyRelTypC == NULL_STRING ) isValid = false;
			return isValid;
		}
		
		// ********************************** Simple Attributes **********************************
	
		/** Parent Loan Facility Id */
		private int prntLnFcltyI = Integer.MIN_VALUE;  // Integer

		/** Parent Loan Facility CUSIP Id */
		private String prntLnFcltyCusp = NULL_STRING;  // String (max length 13)

		/** Child Loan Facility Id */
		private int chldLnFcltyI = Integer.MIN_VALUE;  // Integer

		/** Child Loan Facility CUSIP Id */
		private String chldLnFcltyCusp = NULL_STRING;  // String (max length 13)

		/** Facility Relationship Type Code */
		private String fcltyRelTypC = NULL_STRING;  // String (max length 30)

	
		// ********************************** Getters and Setters **********************************
	
		/** Parent Loan Facility Id */
		public int getPrntLnFcltyI(){return prntLnFcltyI;}
		/**
		 * Like the other two key setters, this rebuilds the key but does not move an entry the
		 * parent already holds. That entry stays under its old key.
		 */
		public void setPrntLnFcltyI(int prntLnFcltyI){this.prntLnFcltyI = prntLnFcltyI; updateCompositeKey();}

		/** Parent Loan Facility CUSIP Id */
		public String getPrntLnFcltyCusp(){return prntLnFcltyCusp;}
		public void setPrntLnFcltyCusp(String prntLnFcltyCusp){this.prntLnFcltyCusp = prntLnFcltyCusp;}

		/** Child Loan Facility Id */
		public int getChldLnFcltyI(){return chldLnFcltyI;}
		public void setChldLnFcltyI(int chldLnFcltyI){this.chldLnFcltyI = chldLnFcltyI; updateCompositeKey();}

		/** Child Loan Facility CUSIP Id */
		public String getChldLnFcltyCusp(){return chldLnFcltyCusp;}
		public void setChldLnFcltyCusp(String chldLnFcltyCusp){this.chldLnFcltyCusp = chldLnFcltyCusp;}

		/** Facility Relationship Type Code */
		public String getFcltyRelTypC(){return fcltyRelTypC;}
		public void setFcltyRelTypC(String fcltyRelTypC){this.fcltyRelTypC = fcltyRelTypC; updateCompositeKey();}

	
		/**
		 * The two ids are ints and are not checked. Only the CUSIP fields and the relationship
		 * type are trimmed.
		 */
		public void fitAllStringLengths(){
			if ( prntLnFcltyCusp != null && prntLnFcltyCusp.length() > 13 ){
				logger.error("String length exceeded for " + getClass().getName() + ".prntLnFcltyCusp" + ": expected [13] got " + prntLnFcltyCusp + "[" + prntLnFcltyCusp.length() + "]");
				this.prntLnFcltyCusp = prntLnFcltyCusp.substring(0,13);
			}
			if ( chldLnFcltyCusp != null && chldLnFcltyCusp.length() > 13 ){
				logger.error("String length exceeded for " + getClass().getName() + ".chldLnFcltyCusp" + ": expected [13] got " + chldLnFcltyCusp + "[" + chldLnFcltyCusp.length() + "]");
				this.chldLnFcltyCusp = chldLnFcltyCusp.substring(0,13);
			}
			if ( fcltyRelTypC != null && fcltyRelTypC.length() > 30 ){
				logger.error("String length exceeded for " + getClass().getName() + ".fcltyRelTypC" + ": expected [30] got " + fcltyRelTypC + "[" + fcltyRelTypC.length() + "]");
				this.fcltyRelTypC = fcltyRelTypC.substring(0,30);
			}

		}

		public String objectAsString() {
			StringBuilder buf = new StringBuilder();
			
			buf.append("*key: [" + getKey() + "]\n");
	
			buf.append("*");  // key field indicator
			buf.append("prntLnFcltyI" + ": [" + ((prntLnFcltyI==Integer.MIN_VALUE)?"null":prntLnFcltyI) + "]\n");
			buf.append("prntLnFcltyCusp" + ": [" + ((prntLnFcltyCusp==NULL_STRING)?"null":prntLnFcltyCusp) + "]\n");
			buf.append("*");  // key field indicator
			buf.append("chldLnFcltyI" + ": [" + ((chldLnFcltyI==Integer.MIN_VALUE)?"null":chldLnFcltyI) + "]\n");
			buf.append("chldLnFcltyCusp" + ": [" + ((chldLnFcltyCusp==NULL_STRING)?"null":chldLnFcltyCusp) + "]\n");
			buf.append("*");  // key field indicator
			buf.append("fcltyRelTypC" + ": [" + ((fcltyRelTypC==NULL_STRING)?"null":fcltyRelTypC) + "]\n");
			
			return buf.toString();
		}

		
		// ********************************** Serialization **********************************
		
		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#fromData(java.io.DataInput)
		 */
		public void fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			try {
				// The key setters run during v1_0fromData. With the flag off they leave
				// compositeKey alone until all three key fields have been read.
				updateCompositeKeyFlag = false;
				int length = 0;
					// version 1.0 fields
					length = DataSerializerHelper.readInt(input);
					if ( length == 0 ) return;  // no fields to read
					v1_0fromData(input);

				DataSerializerHelper.skipFutureVersion(input);  // in case a new version comes out that we do not know about yet.  This will skip it.
			} finally {
				// This runs on every exit, including the early return and a failed read. The flag
				// is always restored and the key always matches the key fields as they stand.
				updateCompositeKeyFlag = true;
				updateCompositeKey();
			}
		}

		private void v1_0fromData(DataInput input) throws IOException,
				ClassNotFoundException {
			setPrntLnFcltyI(DataSerializer.readPrimitiveInt(input));
			setPrntLnFcltyCusp(DataSerializerHelper.readString(input));
			setChldLnFcltyI(DataSerializer.readPrimitiveInt(input));
			setChldLnFcltyCusp(DataSerializerHelper.readString(input));
			setFcltyRelTypC(DataSerializerHelper.readString(input));
		}

		/* (non-Javadoc)
		 * @see com.gemstone.gemfire.DataSerializable#toData(java.io.DataOutput)
		 */
		public void toData(DataOutput output) throws IOException {
			BulkDataOutputStream bulkOutput = null;

			// version 1.0 fields
			bulkOutput = DataSerializerHelper.getBulkOutput(output);
			v1_0toData(bulkOutput);
			bulkOutput.close();

			DataSerializerHelper.writeEndFlag(output);  // required as the absolute final field
		}

		/**
		 * The order and types must match v1_0fromData in LoanFacilityRelImpl.
		 */
		private void v1_0toData(DataOutput output) throws IOException {
			DataSerializer.writePrimitiveInt(prntLnFcltyI, output);
			DataSerializerHelper.writeString(prntLnFcltyCusp, output);
			DataSerializer.writePrimitiveInt(chldLnFcltyI, output);
			DataSerializerHelper.writeString(chldLnFcltyCusp, output);
			DataSerializerHelper.writeString(fcltyRelTypC, output);
		}

	}


}
