package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSModel;
import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.renvetro.rds.model.RDSObject;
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

public class RDSBondProductImpl extends AbstractRDSTimeSeriesModelValue
        implements RDSBondProduct {

    private static final Logger logger = Logger.getLogger(RDSBondProductImpl.class);
    public static final int MODEL_MAJOR_VERSION = 1;
    public static final int MODEL_MINOR_VERSION = 3;
    public RDSBondProductImpl() {
        super();
        this.modelMajorVersion = MODEL_MAJOR_VERSION;
        this.modelMinorVersion = MODEL_MINOR_VERSION;
    }
    private static final long serialVersionUID = 1L;
    
    private Map<String, InstrumentIdentifier> altFiMap = Collections.synchronizedMap(new HashMap<String, InstrumentIdentifier>(2));

    /**
     * Get the InstrumentIdentifier with specified key from this RDSBondProduct
     * @param key
     * @return specified InstrumentIdentifier, null if not found
     */
    @Override
    public InstrumentIdentifier getAltFi(String key) {
        return altFiMap.get(key);
    }

    /**
     * add or overwrite a InstrumentIdentifier which has the same key  
     * @param altFi InstrumentIdentifier to be updated
     */
    public void setAltFi(InstrumentIdentifier altFi ) {
        if (altFi != null) {
            altFiMap.put(altFi.getKey(), altFi);
        }
    }

    /**
     * Get copy of all InstrumentIdentifier entries of this RDSBondProduct
     * @return a map of key-value pairs representing all entries
     */
    public Set<Map.Entry<String, InstrumentIdentifier>> entriesAltFi() {
        return new HashSet<Map.Entry<String, InstrumentIdentifier>>(altFiMap.entrySet());
    }

    /**
     * get all InstrumentIdentifier keys of this RDSBondProduct
     * @return a copy of keys set
     */
    public Set<String> keysAltFi() {
        return new HashSet<String>(altFiMap.keySet());
    }

   /**
     * Get copy of a collection of all InstrumentIdentifier values of this RDSBondProduct
     * @return a collection of InstrumentIdentifier values
     */
    public Collection<InstrumentIdentifier> valuesAltFi( ) {
        return new ArrayList<InstrumentIdentifier>(altFiMap.values());
    }

    /**
     * Remove specified InstrumentIdentifier from the set 
     * @param altFi InstrumentIdentifier to be removed
     */
    public void removeAltFi(InstrumentIdentifier altFi ) {
        if (altFi != null) {
            altFiMap.remove(altFi.getKey());
        }
    }
    
    @Override
    public String getIdentifier() {
    	return "" + fII;
    }
    
    public boolean isValid() {
        if ( getAsOfD() < 0 || getValidD() < 0 ) { return false; }
            
        if (this.fII == Integer.MIN_VALUE) { return false; }
        
        Collection<InstrumentIdentifier> altFiValues = this.altFiMap.values();
        for (final InstrumentIdentifier v: altFiValues) {
            if (!v.isValid()) { return false; }
        }
        
        return true;
    }    
    private String actionC = RDSBondProductImpl.NULL_STRING;
    private int fII = Integer.MIN_VALUE;
    private String cusip = RDSBondProductImpl.NULL_STRING;
    private String iSIN = RDSBondProductImpl.NULL_STRING;
    private String issCrcyC = RDSBondProductImpl.NULL_STRING;
    private String cpnCrcyC = RDSBondProductImpl.NULL_STRING;
    private String redmptCrcyC = RDSBondProductImpl.NULL_STRING;
    private String pymCrcyC = RDSBondProductImpl.NULL_STRING;
    private String instrmTyp = RDSBondProductImpl.NULL_STRING;
    private String instrmSubTyp = RDSBondProductImpl.NULL_STRING;
    private String prodTyp = RDSBondProductImpl.NULL_STRING;
    private String prodSubTyp = RDSBondProductImpl.NULL_STRING;
    private String incCntry = RDSBondProductImpl.NULL_STRING;
    private String issCntry = RDSBondProductImpl.NULL_STRING;
    private long issD = Long.MIN_VALUE;
    private long reConvD = Long.MIN_VALUE;
    private String reDenomMethod = RDSBondProductImpl.NULL_STRING;
    private double amtOutstndng = Double.NaN;
    private long amtOutstndngEffD = Long.MIN_VALUE;
    private double oFValA = Double.NaN;
    private double issPrc = Double.NaN;
    private String issrName = RDSBondProductImpl.NULL_STRING;
    private String debtClsC = RDSBondProductImpl.NULL_STRING;
    private long matD = Long.MIN_VALUE;
    private long exptdMatD = Long.MIN_VALUE;
    private double matRdmptnP = Double.NaN;
    private long frstCpnD = Long.MIN_VALUE;
    private long dtdD = Long.MIN_VALUE;
    private String daysTyp = RDSBondProductImpl.NULL_STRING;
    private String cpnFrq = RDSBondProductImpl.NULL_STRING;
    private String accrlCpmndgFrq = RDSBondProductImpl.NULL_STRING;
    private long lstCpnD = Long.MIN_VALUE;
    private long frstAccrlD = Long.MIN_VALUE;
    private long nxtAccrlD = Long.MIN_VALUE;
    private String cpnTyp = RDSBondProductImpl.NULL_STRING;
    private double cpnR = Double.NaN;
    private long payDays = Long.MIN_VALUE;
    private String lstCpnF = RDSBondProductImpl.NULL_STRING;
    private String eOMF = RDSBondProductImpl.NULL_STRING;
    private String divFrq = RDSBondProductImpl.NULL_STRING;
    private long frstDivPayD = Long.MIN_VALUE;
    private String intDivTyp = RDSBondProductImpl.NULL_STRING;
    private double payAmt = Double.NaN;
    private String resetFrq = RDSBondProductImpl.NULL_STRING;
    private String resetDaysCnt = RDSBondProductImpl.NULL_STRING;
    private long resetDays = Long.MIN_VALUE;
    private long resetLkbkDays = Long.MIN_VALUE;
    private String sprdIndx = RDSBondProductImpl.NULL_STRING;
    private String sprdDaysTyp = RDSBondProductImpl.NULL_STRING;
    private double sprdIndxAmt = Double.NaN;
    private String callF = RDSBondProductImpl.NULL_STRING;
    private String putF = RDSBondProductImpl.NULL_STRING;
    private String sinkF = RDSBondProductImpl.NULL_STRING;
    private String stepF = RDSBondProductImpl.NULL_STRING;
    private String floatF = RDSBondProductImpl.NULL_STRING;
    private String perpF = RDSBondProductImpl.NULL_STRING;
    private String extendibleF = RDSBondProductImpl.NULL_STRING;
    private String dualCrcyF = RDSBondProductImpl.NULL_STRING;
    private String convertF = RDSBondProductImpl.NULL_STRING;
    private String dfltF = RDSBondProductImpl.NULL_STRING;
    private String pIKF = RDSBondProductImpl.NULL_STRING;
    private String toggleF = RDSBondProductImpl.NULL_STRING;
    private String fctrF = RDSBondProductImpl.NULL_STRING;
    private String trdngFltF = RDSBondProductImpl.NULL_STRING;
    private String zeroCpnF = RDSBondProductImpl.NULL_STRING;
    private long stdStlmtDys = Long.MIN_VALUE;
    private long stlBumpDay = Long.MIN_VALUE;
    private String stlmtClndr = RDSBondProductImpl.NULL_STRING;
    private String prdTxt1 = RDSBondProductImpl.NULL_STRING;
    private String prdTxt2 = RDSBondProductImpl.NULL_STRING;
    private String prdTxt3 = RDSBondProductImpl.NULL_STRING;
    private String prdTxt4 = RDSBondProductImpl.NULL_STRING;
    private String prodStat = RDSBondProductImpl.NULL_STRING;
    private String owner = RDSBondProductImpl.NULL_STRING;
    private String callFrq = RDSBondProductImpl.NULL_STRING;
    private String anyTimeF = RDSBondProductImpl.NULL_STRING;
    private long finalCallD = Long.MIN_VALUE;
    private double finalCallP = Double.NaN;
    private String callWhlOnlyF = RDSBondProductImpl.NULL_STRING;
    private String mkWhlF = RDSBondProductImpl.NULL_STRING;
    private String putFrq = RDSBondProductImpl.NULL_STRING;
    private String putTyp = RDSBondProductImpl.NULL_STRING;
    private String callTyp = RDSBondProductImpl.NULL_STRING;
    private String sinkFrq = RDSBondProductImpl.NULL_STRING;
    private String sinkMethod = RDSBondProductImpl.NULL_STRING;
    private long nxtSinkD = Long.MIN_VALUE;
    private double nxtSinkP = Double.NaN;
    private double nxtSinkAmt = Double.NaN;
    private String sinkTyp = RDSBondProductImpl.NULL_STRING;
    private String recDaysTyp = RDSBondProductImpl.NULL_STRING;
    private String uSProdTyp = RDSBondProductImpl.NULL_STRING;
    private String uSProdSubTyp = RDSBondProductImpl.NULL_STRING;
    private long defltD = Long.MIN_VALUE;
    private String calcTyp = RDSBondProductImpl.NULL_STRING;
    private String calcLibCalcTyp = RDSBondProductImpl.NULL_STRING;


    static {
        Instantiator.register(new Instantiator(RDSBondProductImpl.class,43) {
           public DataSerializable newInstance() {
                return new RDSBondProductImpl();
            }
        });
    }

    /**
     * actionC Get  RDS bond field: [actionC].
     * 
     * @return value
     */
    public String getActionC() { return actionC; }
        
    /**
     * actionC Set RDS bond field: [actionC].
     * 
     * @param actionC value
     */
    public void setActionC(String actionC) {
        this.actionC = actionC;
    }
        
    /**
     * fII Get  RDS bond field: [fII].
     * 
     * @return value
     */
    public int getFII() { return fII; }
        
    /**
     * fII Set RDS bond field: [fII].
     * 
     * @param fII value
     */
    public void setFII(int fII) {
        this.fII = fII;
    }
        
    /**
     * cusip Get  RDS bond field: [cusip].
     * 
     * @return value
     */
    public String getCusip() { return cusip; }
        
    /**
     * cusip Set RDS bond field: [cusip].
     * 
     * @param cusip value
     */
    public void setCusip(String cusip) {
        this.cusip = cusip;
    }
        
    /**
     * iSIN Get  RDS bond field: [iSIN].
     * 
     * @return value
     */
    public String getISIN() { return iSIN; }
        
    /**
     * iSIN Set RDS bond field: [iSIN].
     * 
     * @param iSIN value
     */
    public void setISIN(String iSIN) {
        this.iSIN = iSIN;
    }
        
    /**
     * issCrcyC Get  RDS bond field: [issCrcyC].
     * 
     * @return value
     */
    public String getIssCrcyC() { return issCrcyC; }
        
    /**
     * issCrcyC Set RDS bond field: [issCrcyC].
     * 
     * @param issCrcyC value
     */
    public void setIssCrcyC(String issCrcyC) {
        this.issCrcyC = issCrcyC;
    }
        
    /**
     * cpnCrcyC Get  RDS bond field: [cpnCrcyC].
     * 
     * @return value
     */
    public String getCpnCrcyC() { return cpnCrcyC; }
        
    /**
     * cpnCrcyC Set RDS bond field: [cpnCrcyC].
     * 
     * @param cpnCrcyC value
     */
    public void setCpnCrcyC(String cpnCrcyC) {
        this.cpnCrcyC = cpnCrcyC;
    }
        
    /**
     * redmptCrcyC Get  RDS bond field: [redmptCrcyC].
     * 
     * @return value
     */
    public String getRedmptCrcyC() { return redmptCrcyC; }
        
    /**
     * redmptCrcyC Set RDS bond field: [redmptCrcyC].
     * 
     * @param redmptCrcyC value
     */
    public void setRedmptCrcyC(String redmptCrcyC) {
        this.redmptCrcyC = redmptCrcyC;
    }
        
    /**
     * pymCrcyC Get  RDS bond field: [pymCrcyC].
     * 
     * @return value
     */
    public String getPymCrcyC() { return pymCrcyC; }
        
    /**
     * pymCrcyC Set RDS bond field: [pymCrcyC].
     * 
     * @param pymCrcyC value
     */
    public void setPymCrcyC(String pymCrcyC) {
        this.pymCrcyC = pymCrcyC;
    }
        
    /**
     * instrmTyp Get  RDS bond field: [instrmTyp].
     * 
     * @return value
     */
    public String getInstrmTyp() { return instrmTyp; }
        
    /**
     * instrmTyp Set RDS bond field: [instrmTyp].
     * 
     * @param instrmTyp value
     */
    public void setInstrmTyp(String instrmTyp) {
        this.instrmTyp = instrmTyp;
    }
        
    /**
     * instrmSubTyp Get  RDS bond field: [instrmSubTyp].
     * 
     * @return value
     */
    public String getInstrmSubTyp() { return instrmSubTyp; }
        
    /**
     * instrmSubTyp Set RDS bond field: [instrmSubTyp].
     * 
     * @param instrmSubTyp value
     */
    public void setInstrmSubTyp(String instrmSubTyp) {
        this.instrmSubTyp = instrmSubTyp;
    }
        
    /**
     * prodTyp Get  RDS bond field: [prodTyp].
     * 
     * @return value
     */
    public String getProdTyp() { return prodTyp; }
        
    /**
     * prodTyp Set RDS bond field: [prodTyp].
     * 
     * @param prodTyp value
     */
    public void setProdTyp(String prodTyp) {
        this.prodTyp = prodTyp;
    }
        
    /**
     * prodSubTyp Get  RDS bond field: [prodSubTyp].
     * 
     * @return value
     */
    public String getProdSubTyp() { return prodSubTyp; }
        
    /**
     * prodSubTyp Set RDS bond field: [prodSubTyp].
     * 
     * @param prodSubTyp value
     */
    public void setProdSubTyp(String prodSubTyp) {
        this.prodSubTyp = prodSubTyp;
    }
        
    /**
     * incCntry Get  RDS bond field: [incCntry].
     * 
     * @return value
     */
    public String getIncCntry() { return incCntry; }
        
    /**
     * incCntry Set RDS bond field: [incCntry].
     * 
     * @param incCntry value
     */
    public void setIncCntry(String incCntry) {
        this.incCntry = incCntry;
    }
        
    /**
     * issCntry Get  RDS bond field: [issCntry].
     * 
     * @return value
     */
    public String getIssCntry() { return issCntry; }
        
    /**
     * issCntry Set RDS bond field: [issCntry].
     * 
     * @param issCntry value
     */
    public void setIssCntry(String issCntry) {
        this.issCntry = issCntry;
    }
        
    /**
     * issD Get  RDS bond field: [issD].
     * 
     * @return value
     */
    public long getIssD() { return issD; }
        
    /**
     * issD Set RDS bond field: [issD].
     * 
     * @param issD value
     */
    public void setIssD(long issD) {
        this.issD = issD;
    }
        
    /**
     * reConvD Get  RDS bond field: [reConvD].
     * 
     * @return value
     */
    public long getReConvD() { return reConvD; }
        
    /**
     * reConvD Set RDS bond field: [reConvD].
     * 
     * @param reConvD value
     */
    public void setReConvD(long reConvD) {
        this.reConvD = reConvD;
    }
        
    /**
     * reDenomMethod Get  RDS bond field: [reDenomMethod].
     * 
     * @return value
     */
    public String getReDenomMethod() { return reDenomMethod; }
        
    /**
     * reDenomMethod Set RDS bond field: [reDenomMethod].
     * 
     * @param reDenomMethod value
     */
    public void setReDenomMethod(String reDenomMethod) {
        this.reDenomMethod = reDenomMethod;
    }
        
    /**
     * amtOutstndng Get  RDS bond field: [amtOutstndng].
     * 
     * @return value
     */
    public double getAmtOutstndng() { return amtOutstndng; }
        
    /**
     * amtOutstndng Set RDS bond field: [amtOutstndng].
     * 
     * @param amtOutstndng value
     */
    public void setAmtOutstndng(double amtOutstndng) {
        this.amtOutstndng = amtOutstndng;
    }
        
    /**
     * amtOutstndngEffD Get  RDS bond field: [amtOutstndngEffD].
     * 
     * @return value
     */
    public long getAmtOutstndngEffD() { return amtOutstndngEffD; }
        
    /**
     * amtOutstndngEffD Set RDS bond field: [amtOutstndngEffD].
     * 
     * @param amtOutstndngEffD value
     */
    public void setAmtOutstndngEffD(long amtOutstndngEffD) {
        this.amtOutstndngEffD = amtOutstndngEffD;
    }
        
    /**
     * oFValA Get  RDS bond field: [oFValA].
     * 
     * @return value
     */
    public double getOFValA() { return oFValA; }
        
    /**
     * oFValA Set RDS bond field: [oFValA].
     * 
     * @param oFValA value
     */
    public void setOFValA(double oFValA) {
        this.oFValA = oFValA;
    }
        
    /**
     * issPrc Get  RDS bond field: [issPrc].
     * 
     * @return value
     */
    public double getIssPrc() { return issPrc; }
        
    /**
     * issPrc Set RDS bond field: [issPrc].
     * 
     * @param issPrc value
     */
    public void setIssPrc(double issPrc) {
        this.issPrc = issPrc;
    }
        
    /**
     * issrName Get  RDS bond field: [issrName].
     * 
     * @return value
     */
    public String getIssrName() { return issrName; }
        
    /**
     * issrName Set RDS bond field: [issrName].
     * 
     * @param issrName value
     */
    public void setIssrName(String issrName) {
        this.issrName = issrName;
    }
        
    /**
     * debtClsC Get  RDS bond field: [debtClsC].
     * 
     * @return value
     */
    public String getDebtClsC() { return debtClsC; }
        
    /**
     * debtClsC Set RDS bond field: [debtClsC].
     * 
     * @param debtClsC value
     */
    public void setDebtClsC(String debtClsC) {
        this.debtClsC = debtClsC;
    }
        
    /**
     * matD Get  RDS bond field: [matD].
     * 
     * @return value
     */
    public long getMatD() { return matD; }
        
    /**
     * matD Set RDS bond field: [matD].
     * 
     * @param matD value
     */
    public void setMatD(long matD) {
        this.matD = matD;
    }
        
    /**
     * exptdMatD Get  RDS bond field: [exptdMatD].
     * 
     * @return value
     */
    public long getExptdMatD() { return exptdMatD; }
        
    /**
     * exptdMatD Set RDS bond field: [exptdMatD].
     * 
     * @param exptdMatD value
     */
    public void setExptdMatD(long exptdMatD) {
        this.exptdMatD = exptdMatD;
    }
        
    /**
     * matRdmptnP Get  RDS bond field: [matRdmptnP].
     * 
     * @return value
     */
    public double getMatRdmptnP() { return matRdmptnP; }
        
    /**
     * matRdmptnP Set RDS bond field: [matRdmptnP].
     * 
     * @param matRdmptnP value
     */
    public void setMatRdmptnP(double matRdmptnP) {
        this.matRdmptnP = matRdmptnP;
    }
        
    /**
     * frstCpnD Get  RDS bond field: [frstCpnD].
     * 
     * @return value
     */
    public long getFrstCpnD() { return frstCpnD; }
        
    /**
     * frstCpnD Set RDS bond field: [frstCpnD].
     * 
     * @param frstCpnD value
     */
    public void setFrstCpnD(long frstCpnD) {
        this.frstCpnD = frstCpnD;
    }
        
    /**
     * dtdD Get  RDS bond field: [dtdD].
     * 
     * @return value
     */
    public long getDtdD() { return dtdD; }
        
    /**
     * dtdD Set RDS bond field: [dtdD].
     * 
     * @param dtdD value
     */
    public void setDtdD(long dtdD) {
        this.dtdD = dtdD;
    }
        
    /**
     * daysTyp Get  RDS bond field: [daysTyp].
     * 
     * @return value
     */
    public String getDaysTyp() { return daysTyp; }
        
    /**
     * daysTyp Set RDS bond field: [daysTyp].
     * 
     * @param daysTyp value
     */
    public void setDaysTyp(String daysTyp) {
        this.daysTyp = daysTyp;
    }
        
    /**
     * cpnFrq Get  RDS bond field: [cpnFrq].
     * 
     * @return value
     */
    public String getCpnFrq() { return cpnFrq; }
        
    /**
     * cpnFrq Set RDS bond field: [cpnFrq].
     * 
     * @param cpnFrq value
     */
    public void setCpnFrq(String cpnFrq) {
        this.cpnFrq = cpnFrq;
    }
        
    /**
     * accrlCpmndgFrq Get  RDS bond field: [accrlCpmndgFrq].
     * 
     * @return value
     */
    public String getAccrlCpmndgFrq() { return accrlCpmndgFrq; }
        
    /**
     * accrlCpmndgFrq Set RDS bond field: [accrlCpmndgFrq].
     * 
     * @param accrlCpmndgFrq value
     */
    public void setAccrlCpmndgFrq(String accrlCpmndgFrq) {
        this.accrlCpmndgFrq = accrlCpmndgFrq;
    }
        
    /**
     * lstCpnD Get  RDS bond field: [lstCpnD].
     * 
     * @return value
     */
    public long getLstCpnD() { return lstCpnD; }
        
    /**
     * lstCpnD Set RDS bond field: [lstCpnD].
     * 
     * @param lstCpnD value
     */
    public void setLstCpnD(long lstCpnD) {
        this.lstCpnD = lstCpnD;
    }
        
    /**
     * frstAccrlD Get  RDS bond field: [frstAccrlD].
     * 
     * @return value
     */
    public long getFrstAccrlD() { return frstAccrlD; }
        
    /**
     * frstAccrlD Set RDS bond field: [frstAccrlD].
     * 
     * @param frstAccrlD value
     */
    public void setFrstAccrlD(long frstAccrlD) {
        this.frstAccrlD = frstAccrlD;
    }
        
    /**
     * nxtAccrlD Get  RDS bond field: [nxtAccrlD].
     * 
     * @return value
     */
    public long getNxtAccrlD() { return nxtAccrlD; }
        
    /**
     * nxtAccrlD Set RDS bond field: [nxtAccrlD].
     * 
     * @param nxtAccrlD value
     */
    public void setNxtAccrlD(long nxtAccrlD) {
        this.nxtAccrlD = nxtAccrlD;
    }
        
    /**
     * cpnTyp Get  RDS bond field: [cpnTyp].
     * 
     * @return value
     */
    public String getCpnTyp() { return cpnTyp; }
        
    /**
     * cpnTyp Set RDS bond field: [cpnTyp].
     * 
     * @param cpnTyp value
     */
    public void setCpnTyp(String cpnTyp) {
        this.cpnTyp = cpnTyp;
    }
        
    /**
     * cpnR Get  RDS bond field: [cpnR].
     * 
     * @return value
     */
    public double getCpnR() { return cpnR; }
        
    /**
     * cpnR Set RDS bond field: [cpnR].
     * 
     * @param cpnR value
     */
    public void setCpnR(double cpnR) {
        this.cpnR = cpnR;
    }
        
    /**
     * payDays Get  RDS bond field: [payDays].
     * 
     * @return value
     */
    public long getPayDays() { return payDays; }
        
    /**
     * payDays Set RDS bond field: [payDays].
     * 
     * @param payDays value
     */
    public void setPayDays(long payDays) {
        this.payDays = payDays;
    }
        
    /**
     * lstCpnF Get  RDS bond field: [lstCpnF].
     * 
     * @return value
     */
    public String getLstCpnF() { return lstCpnF; }
        
    /**
     * lstCpnF Set RDS bond field: [lstCpnF].
     * 
     * @param lstCpnF value
     */
    public void setLstCpnF(String lstCpnF) {
        this.lstCpnF = lstCpnF;
    }
        
    /**
     * eOMF Get  RDS bond field: [eOMF].
     * 
     * @return value
     */
    public String getEOMF() { return eOMF; }
        
    /**
     * eOMF Set RDS bond field: [eOMF].
     * 
     * @param eOMF value
     */
    public void setEOMF(String eOMF) {
        this.eOMF = eOMF;
    }
        
    /**
     * divFrq Get  RDS bond field: [divFrq].
     * 
     * @return value
     */
    public String getDivFrq() { return divFrq; }
        
    /**
     * divFrq Set RDS bond field: [divFrq].
     * 
     * @param divFrq value
     */
    public void setDivFrq(String divFrq) {
        this.divFrq = divFrq;
    }
        
    /**
     * frstDivPayD Get  RDS bond field: [frstDivPayD].
     * 
     * @return value
     */
    public long getFrstDivPayD() { return frstDivPayD; }
        
    /**
     * frstDivPayD Set RDS bond field: [frstDivPayD].
     * 
     * @param frstDivPayD value
     */
    public void setFrstDivPayD(long frstDivPayD) {
        this.frstDivPayD = frstDivPayD;
    }
        
    /**
     * intDivTyp Get  RDS bond field: [intDivTyp].
     * 
     * @return value
     */
    public String getIntDivTyp() { return intDivTyp; }
        
    /**
     * intDivTyp Set RDS bond field: [intDivTyp].
     * 
     * @param intDivTyp value
     */
    public void setIntDivTyp(String intDivTyp) {
        this.intDivTyp = intDivTyp;
    }
        
    /**
     * payAmt Get  RDS bond field: [payAmt].
     * 
     * @return value
     */
    public double getPayAmt() { return payAmt; }
        
    /**
     * payAmt Set RDS bond field: [payAmt].
     * 
     * @param payAmt value
     */
    public void setPayAmt(double payAmt) {
        this.payAmt = payAmt;
    }
        
    /**
     * resetFrq Get  RDS bond field: [resetFrq].
     * 
     * @return value
     */
    public String getResetFrq() { return resetFrq; }
        
    /**
     * resetFrq Set RDS bond field: [resetFrq].
     * 
     * @param resetFrq value
     */
    public void setResetFrq(String resetFrq) {
        this.resetFrq = resetFrq;
    }
        
    /**
     * resetDaysCnt Get  RDS bond field: [resetDaysCnt].
     * 
     * @return value
     */
    public String getResetDaysCnt() { return resetDaysCnt; }
        
    /**
     * resetDaysCnt Set RDS bond field: [resetDaysCnt].
     * 
     * @param resetDaysCnt value
     */
    public void setResetDaysCnt(String resetDaysCnt) {
        this.resetDaysCnt = resetDaysCnt;
    }
        
    /**
     * resetDays Get  RDS bond field: [resetDays].
     * 
     * @return value
     */
    public long getResetDays() { return resetDays; }
        
    /**
     * resetDays Set RDS bond field: [resetDays].
     * 
     * @param resetDays value
     */
    public void setResetDays(long resetDays) {
        this.resetDays = resetDays;
    }
        
    /**
     * resetLkbkDays Get  RDS bond field: [resetLkbkDays].
     * 
     * @return value
     */
    public long getResetLkbkDays() { return resetLkbkDays; }
        
    /**
     * resetLkbkDays Set RDS bond field: [resetLkbkDays].
     * 
     * @param resetLkbkDays value
     */
    public void setResetLkbkDays(long resetLkbkDays) {
        this.resetLkbkDays = resetLkbkDays;
    }
        
    /**
     * sprdIndx Get  RDS bond field: [sprdIndx].
     * 
     * @return value
     */
    public String getSprdIndx() { return sprdIndx; }
        
    /**
     * sprdIndx Set RDS bond field: [sprdIndx].
     * 
     * @param sprdIndx value
     */
    public void setSprdIndx(String sprdIndx) {
        this.sprdIndx = sprdIndx;
    }
        
    /**
     * sprdDaysTyp Get  RDS bond field: [sprdDaysTyp].
     * 
     * @return value
     */
    public String getSprdDaysTyp() { return sprdDaysTyp; }
        
    /**
     * sprdDaysTyp Set RDS bond field: [sprdDaysTyp].
     * 
     * @param sprdDaysTyp value
     */
    public void setSprdDaysTyp(String sprdDaysTyp) {
        this.sprdDaysTyp = sprdDaysTyp;
    }
        
    /**
     * sprdIndxAmt Get  RDS bond field: [sprdIndxAmt].
     * 
     * @return value
     */
    public double getSprdIndxAmt() { return sprdIndxAmt; }
        
    /**
     * sprdIndxAmt Set RDS bond field: [sprdIndxAmt].
     * 
     * @param sprdIndxAmt value
     */
    public void setSprdIndxAmt(double sprdIndxAmt) {
        this.sprdIndxAmt = sprdIndxAmt;
    }
        
    /**
     * callF Get  RDS bond field: [callF].
     * 
     * @return value
     */
    public String getCallF() { return callF; }
        
    /**
     * callF Set RDS bond field: [callF].
     * 
     * @param callF value
     */
    public void setCallF(String callF) {
        this.callF = callF;
    }
        
    /**
     * putF Get  RDS bond field: [putF].
     * 
     * @return value
     */
    public String getPutF() { return putF; }
        
    /**
     * putF Set RDS bond field: [putF].
     * 
     * @param putF value
     */
    public void setPutF(String putF) {
        this.putF = putF;
    }
        
    /**
     * sinkF Get  RDS bond field: [sinkF].
     * 
     * @return value
     */
    public String getSinkF() { return sinkF; }
        
    /**
     * sinkF Set RDS bond field: [sinkF].
     * 
     * @param sinkF value
     */
    public void setSinkF(String sinkF) {
        this.sinkF = sinkF;
    }
        
    /**
     * stepF Get  RDS bond field: [stepF].
     * 
     * @return value
     */
    public String getStepF() { return stepF; }
        
    /**
     * stepF Set RDS bond field: [stepF].
     * 
     * @param stepF value
     */
    public void setStepF(String stepF) {
        this.stepF = stepF;
    }
        
    /**
     * floatF Get  RDS bond field: [floatF].
     * 
     * @return value
     */
    public String getFloatF() { return floatF; }
        
    /**
     * floatF Set RDS bond field: [floatF].
     * 
     * @param floatF value
     */
    public void setFloatF(String floatF) {
        this.floatF = floatF;
    }
        
    /**
     * perpF Get  RDS bond field: [perpF].
     * 
     * @return value
     */
    public String getPerpF() { return perpF; }
        
    /**
     * perpF Set RDS bond field: [perpF].
     * 
     * @param perpF value
     */
    public void setPerpF(String perpF) {
        this.perpF = perpF;
    }
        
    /**
     * extendibleF Get  RDS bond field: [extendibleF].
     * 
     * @return value
     */
    public String getExtendibleF() { return extendibleF; }
        
    /**
     * extendibleF Set RDS bond field: [extendibleF].
     * 
     * @param extendibleF value
     */
    public void setExtendibleF(String extendibleF) {
        this.extendibleF = extendibleF;
    }
        
    /**
     * dualCrcyF Get  RDS bond field: [dualCrcyF].
     * 
     * @return value
     */
    public String getDualCrcyF() { return dualCrcyF; }
        
    /**
     * dualCrcyF Set RDS bond field: [dualCrcyF].
     * 
     * @param dualCrcyF value
     */
    public void setDualCrcyF(String dualCrcyF) {
        this.dualCrcyF = dualCrcyF;
    }
        
    /**
     * convertF Get  RDS bond field: [convertF].
     * 
     * @return value
     */
    public String getConvertF() { return convertF; }
        
    /**
     * convertF Set RDS bond field: [convertF].
     * 
     * @param convertF value
     */
    public void setConvertF(String convertF) {
        this.convertF = convertF;
    }
        
    /**
     * dfltF Get  RDS bond field: [dfltF].
     * 
     * @return value
     */
    public String getDfltF() { return dfltF; }
        
    /**
     * dfltF Set RDS bond field: [dfltF].
     * 
     * @param dfltF value
     */
    public void setDfltF(String dfltF) {
        this.dfltF = dfltF;
    }
        
    /**
     * pIKF Get  RDS bond field: [pIKF].
     * 
     * @return value
     */
    public String getPIKF() { return pIKF; }
        
    /**
     * pIKF Set RDS bond field: [pIKF].
     * 
     * @param pIKF value
     */
    public void setPIKF(String pIKF) {
        this.pIKF = pIKF;
    }
        
    /**
     * toggleF Get  RDS bond field: [toggleF].
     * 
     * @return value
     */
    public String getToggleF() { return toggleF; }
        
    /**
     * toggleF Set RDS bond field: [toggleF].
     * 
     * @param toggleF value
     */
    public void setToggleF(String toggleF) {
        this.toggleF = toggleF;
    }
        
    /**
     * fctrF Get  RDS bond field: [fctrF].
     * 
     * @return value
     */
    public String getFctrF() { return fctrF; }
        
    /**
     * fctrF Set RDS bond field: [fctrF].
     * 
     * @param fctrF value
     */
    public void setFctrF(String fctrF) {
        this.fctrF = fctrF;
    }
        
    /**
     * trdngFltF Get  RDS bond field: [trdngFltF].
     * 
     * @return value
     */
    public String getTrdngFltF() { return trdngFltF; }
        
    /**
     * trdngFltF Set RDS bond field: [trdngFltF].
     * 
     * @param trdngFltF value
     */
    public void setTrdngFltF(String trdngFltF) {
        this.trdngFltF = trdngFltF;
    }
        
    /**
     * zeroCpnF Get  RDS bond field: [zeroCpnF].
     * 
     * @return value
     */
    public String getZeroCpnF() { return zeroCpnF; }
        
    /**
     * zeroCpnF Set RDS bond field: [zeroCpnF].
     * 
     * @param zeroCpnF value
     */
    public void setZeroCpnF(String zeroCpnF) {
        this.zeroCpnF = zeroCpnF;
    }
        
    /**
     * stdStlmtDys Get  RDS bond field: [stdStlmtDys].
     * 
     * @return value
     */
    public long getStdStlmtDys() { return stdStlmtDys; }
        
    /**
     * stdStlmtDys Set RDS bond field: [stdStlmtDys].
     * 
     * @param stdStlmtDys value
     */
    public void setStdStlmtDys(long stdStlmtDys) {
        this.stdStlmtDys = stdStlmtDys;
    }
        
    /**
     * stlBumpDay Get  RDS bond field: [stlBumpDay].
     * 
     * @return value
     */
    public long getStlBumpDay() { return stlBumpDay; }
        
    /**
     * stlBumpDay Set RDS bond field: [stlBumpDay].
     * 
     * @param stlBumpDay value
     */
    public void setStlBumpDay(long stlBumpDay) {
        this.stlBumpDay = stlBumpDay;
    }
        
    /**
     * stlmtClndr Get  RDS bond field: [stlmtClndr].
     * 
     * @return value
     */
    public String getStlmtClndr() { return stlmtClndr; }
        
    /**
     * stlmtClndr Set RDS bond field: [stlmtClndr].
     * 
     * @param stlmtClndr value
     */
    public void setStlmtClndr(String stlmtClndr) {
        this.stlmtClndr = stlmtClndr;
    }
        
    /**
     * prdTxt1 Get  RDS bond field: [prdTxt1].
     * 
     * @return value
     */
    public String getPrdTxt1() { return prdTxt1; }
        
    /**
     * prdTxt1 Set RDS bond field: [prdTxt1].
     * 
     * @param prdTxt1 value
     */
    public void setPrdTxt1(String prdTxt1) {
        this.prdTxt1 = prdTxt1;
    }
        
    /**
     * prdTxt2 Get  RDS bond field: [prdTxt2].
     * 
     * @return value
     */
    public String getPrdTxt2() { return prdTxt2; }
        
    /**
     * prdTxt2 Set RDS bond field: [prdTxt2].
     * 
     * @param prdTxt2 value
     */
    public void setPrdTxt2(String prdTxt2) {
        this.prdTxt2 = prdTxt2;
    }
        
    /**
     * prdTxt3 Get  RDS bond field: [prdTxt3].
     * 
     * @return value
     */
    public String getPrdTxt3() { return prdTxt3; }
        
    /**
     * prdTxt3 Set RDS bond field: [prdTxt3].
     * 
     * @param prdTxt3 value
     */
    public void setPrdTxt3(String prdTxt3) {
        this.prdTxt3 = prdTxt3;
    }
        
    /**
     * prdTxt4 Get  RDS bond field: [prdTxt4].
     * 
     * @return value
     */
    public String getPrdTxt4() { return prdTxt4; }
        
    /**
     * prdTxt4 Set RDS bond field: [prdTxt4].
     * 
     * @param prdTxt4 value
     */
    public void setPrdTxt4(String prdTxt4) {
        this.prdTxt4 = prdTxt4;
    }
        
    /**
     * prodStat Get  RDS bond field: [prodStat].
     * 
     * @return value
     */
    public String getProdStat() { return prodStat; }
        
    /**
     * prodStat Set RDS bond field: [prodStat].
     * 
     * @param prodStat value
     */
    public void setProdStat(String prodStat) {
        this.prodStat = prodStat;
    }
        
    /**
     * owner Get  RDS bond field: [owner].
     * 
     * @return value
     */
    public String getOwner() { return owner; }
        
    /**
     * owner Set RDS bond field: [owner].
     * 
     * @param owner value
     */
    public void setOwner(String owner) {
        this.owner = owner;
    }
        
    /**
     * callFrq Get  RDS bond field: [callFrq].
     * 
     * @return value
     */
    public String getCallFrq() { return callFrq; }
        
    /**
     * callFrq Set RDS bond field: [callFrq].
     * 
     * @param callFrq value
     */
    public void setCallFrq(String callFrq) {
        this.callFrq = callFrq;
    }
        
    /**
     * anyTimeF Get  RDS bond field: [anyTimeF].
     * 
     * @return value
     */
    public String getAnyTimeF() { return anyTimeF; }
        
    /**
     * anyTimeF Set RDS bond field: [anyTimeF].
     * 
     * @param anyTimeF value
     */
    public void setAnyTimeF(String anyTimeF) {
        this.anyTimeF = anyTimeF;
    }
        
    /**
     * finalCallD Get  RDS bond field: [finalCallD].
     * 
     * @return value
     */
    public long getFinalCallD() { return finalCallD; }
        
    /**
     * finalCallD Set RDS bond field: [finalCallD].
     * 
     * @param finalCallD value
     */
    public void setFinalCallD(long finalCallD) {
        this.finalCallD = finalCallD;
    }
        
    /**
     * finalCallP Get  RDS bond field: [finalCallP].
     * 
     * @return value
     */
    public double getFinalCallP() { return finalCallP; }
        
    /**
     * finalCallP Set RDS bond field: [finalCallP].
     * 
     * @param finalCallP value
     */
    public void setFinalCallP(double finalCallP) {
        this.finalCallP = finalCallP;
    }
        
    /**
     * callWhlOnlyF Get  RDS bond field: [callWhlOnlyF].
     * 
     * @return value
     */
    public String getCallWhlOnlyF() { return callWhlOnlyF; }
        
    /**
     * callWhlOnlyF Set RDS bond field: [callWhlOnlyF].
     * 
     * @param callWhlOnlyF value
     */
    public void setCallWhlOnlyF(String callWhlOnlyF) {
        this.callWhlOnlyF = callWhlOnlyF;
    }
        
    /**
     * mkWhlF Get  RDS bond field: [mkWhlF].
     * 
     * @return value
     */
    public String getMkWhlF() { return mkWhlF; }
        
    /**
     * mkWhlF Set RDS bond field: [mkWhlF].
     * 
     * @param mkWhlF value
     */
    public void setMkWhlF(String mkWhlF) {
        this.mkWhlF = mkWhlF;
    }
        
    /**
     * putFrq Get  RDS bond field: [putFrq].
     * 
     * @return value
     */
    public String getPutFrq() { return putFrq; }
        
    /**
     * putFrq Set RDS bond field: [putFrq].
     * 
     * @param putFrq value
     */
    public void setPutFrq(String putFrq) {
        this.putFrq = putFrq;
    }
        
    /**
     * putTyp Get  RDS bond field: [putTyp].
     * 
     * @return value
     */
    public String getPutTyp() { return putTyp; }
        
    /**
     * putTyp Set RDS bond field: [putTyp].
     * 
     * @param putTyp value
     */
    public void setPutTyp(String putTyp) {
        this.putTyp = putTyp;
    }
        
    /**
     * callTyp Get  RDS bond field: [callTyp].
     * 
     * @return value
     */
    public String getCallTyp() { return callTyp; }
        
    /**
     * callTyp Set RDS bond field: [callTyp].
     * 
     * @param callTyp value
     */
    public void setCallTyp(String callTyp) {
        this.callTyp = callTyp;
    }
        
    /**
     * sinkFrq Get  RDS bond field: [sinkFrq].
     * 
     * @return value
     */
    public String getSinkFrq() { return sinkFrq; }
        
    /**
     * sinkFrq Set RDS bond field: [sinkFrq].
     * 
     * @param sinkFrq value
     */
    public void setSinkFrq(String sinkFrq) {
        this.sinkFrq = sinkFrq;
    }
        
    /**
     * sinkMethod Get  RDS bond field: [sinkMethod].
     * 
     * @return value
     */
    public String getSinkMethod() { return sinkMethod; }
        
    /**
     * sinkMethod Set RDS bond field: [sinkMethod].
     * 
     * @param sinkMethod value
     */
    public void setSinkMethod(String sinkMethod) {
        this.sinkMethod = sinkMethod;
    }
        
    /**
     * nxtSinkD Get  RDS bond field: [nxtSinkD].
     * 
     * @return value
     */
    public long getNxtSinkD() { return nxtSinkD; }
        
    /**
     * nxtSinkD Set RDS bond field: [nxtSinkD].
     * 
     * @param nxtSinkD value
     */
    public void setNxtSinkD(long nxtSinkD) {
        this.nxtSinkD = nxtSinkD;
    }
        
    /**
     * nxtSinkP Get  RDS bond field: [nxtSinkP].
     * 
     * @return value
     */
    public double getNxtSinkP() { return nxtSinkP; }
        
    /**
     * nxtSinkP Set RDS bond field: [nxtSinkP].
     * 
     * @param nxtSinkP value
     */
    public void setNxtSinkP(double nxtSinkP) {
        this.nxtSinkP = nxtSinkP;
    }
        
    /**
     * nxtSinkAmt Get  RDS bond field: [nxtSinkAmt].
     * 
     * @return value
     */
    public double getNxtSinkAmt() { return nxtSinkAmt; }
        
    /**
     * nxtSinkAmt Set RDS bond field: [nxtSinkAmt].
     * 
     * @param nxtSinkAmt value
     */
    public void setNxtSinkAmt(double nxtSinkAmt) {
        this.nxtSinkAmt = nxtSinkAmt;
    }
        
    /**
     * sinkTyp Get  RDS bond field: [sinkTyp].
     * 
     * @return value
     */
    public String getSinkTyp() { return sinkTyp; }
        
    /**
     * sinkTyp Set RDS bond field: [sinkTyp].
     * 
     * @param sinkTyp value
     */
    public void setSinkTyp(String sinkTyp) {
        this.sinkTyp = sinkTyp;
    }
        
    /**
     * recDaysTyp Get  RDS bond field: [recDaysTyp].
     * 
     * @return value
     */
    public String getRecDaysTyp() { return recDaysTyp; }
        
    /**
     * recDaysTyp Set RDS bond field: [recDaysTyp].
     * 
     * @param recDaysTyp value
     */
    public void setRecDaysTyp(String recDaysTyp) {
        this.recDaysTyp = recDaysTyp;
    }
        
    /**
     * uSProdTyp Get  RDS bond field: [uSProdTyp].
     * 
     * @return value
     */
    public String getUSProdTyp() { return uSProdTyp; }
        
    /**
     * uSProdTyp Set RDS bond field: [uSProdTyp].
     * 
     * @param uSProdTyp value
     */
    public void setUSProdTyp(String uSProdTyp) {
        this.uSProdTyp = uSProdTyp;
    }
        
    /**
     * uSProdSubTyp Get  RDS bond field: [uSProdSubTyp].
     * 
     * @return value
     */
    public String getUSProdSubTyp() { return uSProdSubTyp; }
        
    /**
     * uSProdSubTyp Set RDS bond field: [uSProdSubTyp].
     * 
     * @param uSProdSubTyp value
     */
    public void setUSProdSubTyp(String uSProdSubTyp) {
        this.uSProdSubTyp = uSProdSubTyp;
    }
        
    /**
     * defltD Get  RDS bond field: [defltD].
     * 
     * @return value
     */
    public long getDefltD() { return defltD; }
        
    /**
     * defltD Set RDS bond field: [defltD].
     * 
     * @param defltD value
     */
    public void setDefltD(long defltD) {
        this.defltD = defltD;
    }
        
    /**
     * calcTyp Get  RDS bond field: [calcTyp].
     * 
     * @return value
     */
    public String getCalcTyp() { return calcTyp; }
        
    /**
     * calcTyp Set RDS bond field: [calcTyp].
     * 
     * @param calcTyp value
     */
    public void setCalcTyp(String calcTyp) {
        this.calcTyp = calcTyp;
    }
        
    /**
     * calcLibCalcTyp Get  RDS bond field: [calcLibCalcTyp].
     * 
     * @return value
     */
    public String getCalcLibCalcTyp() { return calcLibCalcTyp; }
        
    /**
     * calcLibCalcTyp Set RDS bond field: [calcLibCalcTyp].
     * 
     * @param calcLibCalcTyp value
     */
    public void setCalcLibCalcTyp(String calcLibCalcTyp) {
        this.calcLibCalcTyp = calcLibCalcTyp;
    }
        
    /**
     * Let each altFi entry fit its String fields.
     */
    public void fitAllStringLengths() {
        Iterator<InstrumentIdentifier> altFiIter = altFiMap.values().iterator();
        while (altFiIter.hasNext())
        {
            ((InstrumentIdentifierImpl) altFiIter.next()).fitAllStringLengths();
        }
    }

    @Override
    public String objectAsString() {
        StringBuilder buf = new StringBuilder();
 
        // Add the RDSModel base fields
        buf.append("RDSI").append(": [").append(getRDSI()).
            append("]\n");
        buf.append("identifier").append(": [").append(getIdentifier()).
            append("]\n");
        buf.append("asOfD").append(": [").
            append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").
            append(" (").append(getAsOfD()).append(")]\n");
        buf.append("validD").append(": [").
            append(getValidD() > 0 ? new Date(getValidD()) : "null").
            append(" (").append(getValidD()).append(")]\n");
        buf.append("modelMajorVersion").append(": [").
            append(getModelMajorVersion()).append("]\n");
        buf.append("modelMinorVersion").append(": [").
            append(getModelMinorVersion()).append("]\n");
        buf.append("srcSys").append(": [").
            append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
        buf.append("pubUserID").append(": [").
            append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
        buf.append("iPAddress").append(": [").
            append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");

        // Add the fields for this RDSModel class
        buf.append("actionC").
            append(": [").append(
                    (this.actionC == RDSObject.NULL_STRING ?
                            "null" : 
                            actionC)). append("]\n");
        
        // key fields are marked with a leading "*"
        buf.append("*");
        
        buf.append("fII").
            append(": [").append(
                    (this.fII == Integer.MIN_VALUE ?
                            "null" : 
                            (fII))). append("]\n");
        buf.append("cusip").
            append(": [").append(
                    (this.cusip == RDSObject.NULL_STRING ?
                            "null" : 
                            cusip)). append("]\n");
        buf.append("iSIN").
            append(": [").append(
                    (this.iSIN == RDSObject.NULL_STRING ?
                            "null" : 
                            iSIN)). append("]\n");
        buf.append("issCrcyC").
            append(": [").append(
                    (this.issCrcyC == RDSObject.NULL_STRING ?
                            "null" : 
                            issCrcyC)). append("]\n");
        buf.append("cpnCrcyC").
            append(": [").append(
                    (this.cpnCrcyC == RDSObject.NULL_STRING ?
                            "null" : 
                            cpnCrcyC)). append("]\n");
        buf.append("redmptCrcyC").
            append(": [").append(
                    (this.redmptCrcyC == RDSObject.NULL_STRING ?
                            "null" : 
                            redmptCrcyC)). append("]\n");
        buf.append("pymCrcyC").
            append(": [").append(
                    (this.pymCrcyC == RDSObject.NULL_STRING ?
                            "null" : 
                            pymCrcyC)). append("]\n");
        buf.append("instrmTyp").
            append(": [").append(
                    (this.instrmTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            instrmTyp)). append("]\n");
        buf.append("instrmSubTyp").
            append(": [").append(
                    (this.instrmSubTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            instrmSubTyp)). append("]\n");
        buf.append("prodTyp").
            append(": [").append(
                    (this.prodTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            prodTyp)). append("]\n");
        buf.append("prodSubTyp").
            append(": [").append(
                    (this.prodSubTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            prodSubTyp)). append("]\n");
        buf.append("incCntry").
            append(": [").append(
                    (this.incCntry == RDSObject.NULL_STRING ?
                            "null" : 
                            incCntry)). append("]\n");
        buf.append("issCntry").
            append(": [").append(
                    (this.issCntry == RDSObject.NULL_STRING ?
                            "null" : 
                            issCntry)). append("]\n");
        buf.append("issD").
            append(": [").append(
                    (this.issD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(issD)))).append(" (").append(issD).append(")]\n");        
        buf.append("reConvD").
            append(": [").append(
                    (this.reConvD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(reConvD)))).append(" (").append(reConvD).append(")]\n");        
        buf.append("reDenomMethod").
            append(": [").append(
                    (this.reDenomMethod == RDSObject.NULL_STRING ?
                            "null" : 
                            reDenomMethod)). append("]\n");
        buf.append("amtOutstndng").
            append(": [").append(
                    (Double.isNaN(this.amtOutstndng) ?
                            "null" : 
                            (amtOutstndng))). append("]\n");
        buf.append("amtOutstndngEffD").
            append(": [").
            append(this.amtOutstndngEffD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(amtOutstndngEffD))).
            append(" (").append(amtOutstndngEffD).append(")]\n");        
        buf.append("oFValA").
            append(": [").append(
                    (Double.isNaN(this.oFValA) ?
                            "null" : 
                            (oFValA))). append("]\n");
        buf.append("issPrc").
            append(": [").append(
                    (Double.isNaN(this.issPrc) ?
                            "null" : 
                            (issPrc))). append("]\n");
        buf.append("issrName").
            append(": [").append(
                    (this.issrName == RDSObject.NULL_STRING ?
                            "null" : 
                            issrName)). append("]\n");
        buf.append("debtClsC").
            append(": [").append(
                    (this.debtClsC == RDSObject.NULL_STRING ?
                            "null" : 
                            debtClsC)). append("]\n");
        buf.append("matD").
            append(": [").append(
                    (this.matD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(matD)))).append(" (").append(matD).append(")]\n");        
        buf.append("exptdMatD").
            append(": [").append(
                    (this.exptdMatD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(exptdMatD)))).append(" (").append(exptdMatD).append(")]\n");        
        buf.append("matRdmptnP").
            append(": [").append(
                    (Double.isNaN(this.matRdmptnP) ?
                            "null" : 
                            (matRdmptnP))). append("]\n");
        buf.append("frstCpnD").
            append(": [").append(
                    (this.frstCpnD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(frstCpnD)))).append(" (").append(frstCpnD).append(")]\n");        
        buf.append("dtdD").
            append(": [").append(
                    (this.dtdD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(dtdD)))).append(" (").append(dtdD).append(")]\n");        
        buf.append("daysTyp").
            append(": [").append(
                    (this.daysTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            daysTyp)). append("]\n");
        buf.append("cpnFrq").
            append(": [").append(
                    (this.cpnFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            cpnFrq)). append("]\n");
        buf.append("accrlCpmndgFrq").
            append(": [").append(
                    (this.accrlCpmndgFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            accrlCpmndgFrq)). append("]\n");
        buf.append("lstCpnD").
            append(": [").append(
                    (this.lstCpnD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(lstCpnD)))).append(" (").append(lstCpnD).append(")]\n");        
        buf.append("frstAccrlD").
            append(": [").
            append(this.frstAccrlD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(frstAccrlD))).
            append(" (").append(frstAccrlD).append(")]\n");        
        buf.append("nxtAccrlD").
            append(": [").
            append(this.nxtAccrlD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(nxtAccrlD))).
            append(" (").append(nxtAccrlD).append(")]\n");        
        buf.append("cpnTyp").
            append(": [").append(
                    (this.cpnTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            cpnTyp)). append("]\n");
        buf.append("cpnR").
            append(": [").append(
                    (Double.isNaN(this.cpnR) ?
                            "null" : 
                            (cpnR))). append("]\n");
        buf.append("payDays").
            append(": [").append(
                    (this.payDays == Long.MIN_VALUE ?
                            "null" : 
                            (payDays))). append("]\n");
        buf.append("lstCpnF").
            append(": [").append(
                    (this.lstCpnF == RDSObject.NULL_STRING ?
                            "null" : 
                            lstCpnF)). append("]\n");
        buf.append("eOMF").
            append(": [").append(
                    (this.eOMF == RDSObject.NULL_STRING ?
                            "null" : 
                            eOMF)). append("]\n");
        buf.append("divFrq").
            append(": [").append(
                    (this.divFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            divFrq)). append("]\n");
        buf.append("frstDivPayD").
            append(": [").append(
                    (this.frstDivPayD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(frstDivPayD)))).append(" (").append(frstDivPayD).append(")]\n");        
        buf.append("intDivTyp").
            append(": [").append(
                    (this.intDivTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            intDivTyp)). append("]\n");
        buf.append("payAmt").
            append(": [").append(
                    (Double.isNaN(this.payAmt) ?
                            "null" : 
                            (payAmt))). append("]\n");
        buf.append("resetFrq").
            append(": [").append(
                    (this.resetFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            resetFrq)). append("]\n");
        buf.append("resetDaysCnt").
            append(": [").append(
                    (this.resetDaysCnt == RDSObject.NULL_STRING ?
                            "null" : 
                            resetDaysCnt)). append("]\n");
        buf.append("resetDays").
            append(": [").append(
                    (this.resetDays == Long.MIN_VALUE ?
                            "null" : 
                            (resetDays))). append("]\n");
        buf.append("resetLkbkDays").
            append(": [").append(
                    (this.resetLkbkDays == Long.MIN_VALUE ?
                            "null" : 
                            (resetLkbkDays))). append("]\n");
        buf.append("sprdIndx").
            append(": [").append(
                    (this.sprdIndx == RDSObject.NULL_STRING ?
                            "null" : 
                            sprdIndx)). append("]\n");
        buf.append("sprdDaysTyp").
            append(": [").append(
                    (this.sprdDaysTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            sprdDaysTyp)). append("]\n");
        buf.append("sprdIndxAmt").
            append(": [").append(
                    (Double.isNaN(this.sprdIndxAmt) ?
                            "null" : 
                            (sprdIndxAmt))). append("]\n");
        buf.append("callF").
            append(": [").append(
                    (this.callF == RDSObject.NULL_STRING ?
                            "null" : 
                            callF)). append("]\n");
        buf.append("putF").
            append(": [").append(
                    (this.putF == RDSObject.NULL_STRING ?
                            "null" : 
                            putF)). append("]\n");
        buf.append("sinkF").
            append(": [").append(
                    (this.sinkF == RDSObject.NULL_STRING ?
                            "null" : 
                            sinkF)). append("]\n");
        buf.append("stepF").
            append(": [").append(
                    (this.stepF == RDSObject.NULL_STRING ?
                            "null" : 
                            stepF)). append("]\n");
        buf.append("floatF").
            append(": [").append(
                    (this.floatF == RDSObject.NULL_STRING ?
                            "null" : 
                            floatF)). append("]\n");
        buf.append("perpF").
            append(": [").append(
                    (this.perpF == RDSObject.NULL_STRING ?
                            "null" : 
                            perpF)). append("]\n");
        buf.append("extendibleF").
            append(": [").append(
                    (this.extendibleF == RDSObject.NULL_STRING ?
                            "null" : 
                            extendibleF)). append("]\n");
        buf.append("dualCrcyF").
            append(": [").append(
                    (this.dualCrcyF == RDSObject.NULL_STRING ?
                            "null" : 
                            dualCrcyF)). append("]\n");
        buf.append("convertF").
            append(": [").append(
                    (this.convertF == RDSObject.NULL_STRING ?
                            "null" : 
                            convertF)). append("]\n");
        buf.append("dfltF").
            append(": [").append(
                    (this.dfltF == RDSObject.NULL_STRING ?
                            "null" : 
                            dfltF)). append("]\n");
        buf.append("pIKF").
            append(": [").append(
                    (this.pIKF == RDSObject.NULL_STRING ?
                            "null" : 
                            pIKF)). append("]\n");
        buf.append("toggleF").
            append(": [").append(
                    (this.toggleF == RDSObject.NULL_STRING ?
                            "null" : 
                            toggleF)). append("]\n");
        buf.append("fctrF").
            append(": [").append(
                    (this.fctrF == RDSObject.NULL_STRING ?
                            "null" : 
                            fctrF)). append("]\n");
        buf.append("trdngFltF").
            append(": [").append(
                    (this.trdngFltF == RDSObject.NULL_STRING ?
                            "null" : 
                            trdngFltF)). append("]\n");
        buf.append("zeroCpnF").
            append(": [").append(
                    (this.zeroCpnF == RDSObject.NULL_STRING ?
                            "null" : 
                            zeroCpnF)). append("]\n");
        buf.append("stdStlmtDys").
            append(": [").append(
                    (this.stdStlmtDys == Long.MIN_VALUE ?
                            "null" : 
                            (stdStlmtDys))). append("]\n");
        buf.append("stlBumpDay").
            append(": [").append(
                    (this.stlBumpDay == Long.MIN_VALUE ?
                            "null" : 
                            (stlBumpDay))). append("]\n");
        buf.append("stlmtClndr").
            append(": [").append(
                    (this.stlmtClndr == RDSObject.NULL_STRING ?
                            "null" : 
                            stlmtClndr)). append("]\n");
        buf.append("prdTxt1").
            append(": [").append(
                    (this.prdTxt1 == RDSObject.NULL_STRING ?
                            "null" : 
                            prdTxt1)). append("]\n");
        buf.append("prdTxt2").
            append(": [").append(
                    (this.prdTxt2 == RDSObject.NULL_STRING ?
                            "null" : 
                            prdTxt2)). append("]\n");
        buf.append("prdTxt3").
            append(": [").append(
                    (this.prdTxt3 == RDSObject.NULL_STRING ?
                            "null" : 
                            prdTxt3)). append("]\n");
        buf.append("prdTxt4").
            append(": [").append(
                    (this.prdTxt4 == RDSObject.NULL_STRING ?
                            "null" : 
                            prdTxt4)). append("]\n");
        buf.append("prodStat").
            append(": [").append(
                    (this.prodStat == RDSObject.NULL_STRING ?
                            "null" : 
                            prodStat)). append("]\n");
        buf.append("owner").
            append(": [").append(
                    (this.owner == RDSObject.NULL_STRING ?
                            "null" : 
                            owner)). append("]\n");
        buf.append("callFrq").
            append(": [").append(
                    (this.callFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            callFrq)). append("]\n");
        buf.append("anyTimeF").
            append(": [").append(
                    (this.anyTimeF == RDSObject.NULL_STRING ?
                            "null" : 
                            anyTimeF)). append("]\n");
        buf.append("finalCallD").
            append(": [").append(
                    (this.finalCallD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(finalCallD)))).append(" (").append(finalCallD).append(")]\n");        
        buf.append("finalCallP").
            append(": [").append(
                    (Double.isNaN(this.finalCallP) ?
                            "null" : 
                            (finalCallP))). append("]\n");
        buf.append("callWhlOnlyF").
            append(": [").append(
                    (this.callWhlOnlyF == RDSObject.NULL_STRING ?
                            "null" : 
                            callWhlOnlyF)). append("]\n");
        buf.append("mkWhlF").
            append(": [").append(
                    (this.mkWhlF == RDSObject.NULL_STRING ?
                            "null" : 
                            mkWhlF)). append("]\n");
        buf.append("putFrq").
            append(": [").append(
                    (this.putFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            putFrq)). append("]\n");
        buf.append("putTyp").
            append(": [").append(
                    (this.putTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            putTyp)). append("]\n");
        buf.append("callTyp").
            append(": [").append(
                    (this.callTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            callTyp)). append("]\n");
        buf.append("sinkFrq").
            append(": [").append(
                    (this.sinkFrq == RDSObject.NULL_STRING ?
                            "null" : 
                            sinkFrq)). append("]\n");
        buf.append("sinkMethod").
            append(": [").append(
                    (this.sinkMethod == RDSObject.NULL_STRING ?
                            "null" : 
                            sinkMethod)). append("]\n");
        buf.append("nxtSinkD").
            append(": [").append(
                    (this.nxtSinkD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(nxtSinkD)))).append(" (").append(nxtSinkD).append(")]\n");        
        buf.append("nxtSinkP").
            append(": [").append(
                    (Double.isNaN(this.nxtSinkP) ?
                            "null" : 
                            (nxtSinkP))). append("]\n");
        buf.append("nxtSinkAmt").
            append(": [").append(
                    (Double.isNaN(this.nxtSinkAmt) ?
                            "null" : 
                            (nxtSinkAmt))). append("]\n");
        buf.append("sinkTyp").
            append(": [").append(
                    (this.sinkTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            sinkTyp)). append("]\n");
        buf.append("recDaysTyp").
            append(": [").append(
                    (this.recDaysTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            recDaysTyp)). append("]\n");
        buf.append("uSProdTyp").
            append(": [").append(
                    (this.uSProdTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            uSProdTyp)). append("]\n");
        buf.append("uSProdSubTyp").
            append(": [").append(
                    (this.uSProdSubTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            uSProdSubTyp)). append("]\n");
        buf.append("defltD").
            append(": [").append(
                    (this.defltD == Long.MIN_VALUE ?
                            "null" : 
                            (new Date(defltD)))).append(" (").append(defltD).append(")]\n");        
        buf.append("calcTyp").
            append(": [").append(
                    (this.calcTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            calcTyp)). append("]\n");
        buf.append("calcLibCalcTyp").
            append(": [").append(
                    (this.calcLibCalcTyp == RDSObject.NULL_STRING ?
                            "null" : 
                            calcLibCalcTyp)). append("]\n");
        
        //FList fields
        buf.append("==  altFi entries ==\n");
        
        final Collection<InstrumentIdentifier> values = this.altFiMap.values();
        for (final InstrumentIdentifier v: values) {
            buf.append(v.objectAsString());
        }
        
        buf.append("== altFi ==\n");
        

        return buf.toString();
    }
    
    /**
    * Get the cache from our content.
    * @return newly constructed RDSModel based on the content of this current
    * object.
    */
    @Override
    public RDSModel getCacheKey() {
        final RDSBondProductKey rDSBondProductKey = new RDSBondProductKey();
        rDSBondProductKey.setRDSI(this.getRDSI());
        rDSBondProductKey.setAsOfD(this.getAsOfD());
        rDSBondProductKey.setValidD(this.getValidD());
        rDSBondProductKey.setModelMajorVersion(this.modelMajorVersion);
        rDSBondProductKey.setModelMinorVersion(this.modelMinorVersion);
        rDSBondProductKey.setSrcSys(this.srcSys);
        rDSBondProductKey.setPubUserID(this.pubUserID);
        rDSBondProductKey.setIPAddress(this.iPAddress);
        rDSBondProductKey.setFII(this.fII);
        rDSBondProductKey.setCusip(this.cusip);
        rDSBondProductKey.setISIN(this.iSIN);
        return rDSBondProductKey;
    }

    @Override
    public void fromData(DataInput input)
                    throws IOException, ClassNotFoundException
    {
        super.fromData(input);
        
        int length = 0;
        try {
            //Model version 1.0 data items
            length = DataSerializerHelper.readInt(input);
            if (length == 0) return;
            v1_0fromData(input);    
            
            //Model version 1.1 data items
            length = DataSerializerHelper.readInt(input);
            if (length == 0) return;
            v1_1fromData(input);

            //Model version 1.2 data items
            length = DataSerializerHelper.readInt(input);
            if (length == 0) return;
            v1_2fromData(input); 

            //Model version 1.3 data items
            length = DataSerializerHelper.readInt(input);
            if (length == 0) return;
            v1_3fromData(input); 

            //skip any future version's data
            DataSerializerHelper.skipFutureVersion(input);
            
        }
        catch (Throwable e) {
            throw e;
        }
    }
    private void v1_0fromData(DataInput input)
                    throws IOException, ClassNotFoundException
    {
        setActionC(DataSerializerHelper.readString(input));
        setFII(DataSerializer.readPrimitiveInt(input));
        setCusip(DataSerializerHelper.readString(input));
        setISIN(DataSerializerHelper.readString(input));
        setIssCrcyC(DataSerializerHelper.readString(input));
        setCpnCrcyC(DataSerializerHelper.readString(input));
        setRedmptCrcyC(DataSerializerHelper.readString(input));
        setPymCrcyC(DataSerializerHelper.readString(input));
        setInstrmTyp(DataSerializerHelper.readString(input));
        setInstrmSubTyp(DataSerializerHelper.readString(input));
        setProdTyp(DataSerializerHelper.readString(input));
        setProdSubTyp(DataSerializerHelper.readString(input));
        setIncCntry(DataSerializerHelper.readString(input));
        setIssCntry(DataSerializerHelper.readString(input));
        setIssD(DataSerializer.readPrimitiveLong(input));
        setReConvD(DataSerializer.readPrimitiveLong(input));
        setReDenomMethod(DataSerializerHelper.readString(input));
        setAmtOutstndng(DataSerializer.readPrimitiveDouble(input));
        setAmtOutstndngEffD(DataSerializer.readPrimitiveLong(input));
        setOFValA(DataSerializer.readPrimitiveDouble(input));
        setIssPrc(DataSerializer.readPrimitiveDouble(input));
        setIssrName(DataSerializerHelper.readString(input));
        setDebtClsC(DataSerializerHelper.readString(input));
        setMatD(DataSerializer.readPrimitiveLong(input));
        setExptdMatD(DataSerializer.readPrimitiveLong(input));
        setMatRdmptnP(DataSerializer.readPrimitiveDouble(input));
        setFrstCpnD(DataSerializer.readPrimitiveLong(input));
        setDtdD(DataSerializer.readPrimitiveLong(input));
        setDaysTyp(DataSerializerHelper.readString(input));
        setCpnFrq(DataSerializerHelper.readString(input));
        setAccrlCpmndgFrq(DataSerializerHelper.readString(input));
        setLstCpnD(DataSerializer.readPrimitiveLong(input));
        setFrstAccrlD(DataSerializer.readPrimitiveLong(input));
        setNxtAccrlD(DataSerializer.readPrimitiveLong(input));
        setCpnTyp(DataSerializerHelper.readString(input));
        setCpnR(DataSerializer.readPrimitiveDouble(input));
        setPayDays(DataSerializer.readPrimitiveLong(input));
        setLstCpnF(DataSerializerHelper.readString(input));
        setEOMF(DataSerializerHelper.readString(input));
        setDivFrq(DataSerializerHelper.readString(input));
        setFrstDivPayD(DataSerializer.readPrimitiveLong(input));
        setIntDivTyp(DataSerializerHelper.readString(input));
        setPayAmt(DataSerializer.readPrimitiveDouble(input));
        setResetFrq(DataSerializerHelper.readString(input));
        setResetDaysCnt(DataSerializerHelper.readString(input));
        setResetDays(DataSerializer.readPrimitiveLong(input));
        setResetLkbkDays(DataSerializer.readPrimitiveLong(input));
        setSprdIndx(DataSerializerHelper.readString(input));
        setSprdDaysTyp(DataSerializerHelper.readString(input));
        setSprdIndxAmt(DataSerializer.readPrimitiveDouble(input));
        setCallF(DataSerializerHelper.readString(input));
        setPutF(DataSerializerHelper.readString(input));
        setSinkF(DataSerializerHelper.readString(input));
        setStepF(DataSerializerHelper.readString(input));
        setFloatF(DataSerializerHelper.readString(input));
        setPerpF(DataSerializerHelper.readString(input));
        setExtendibleF(DataSerializerHelper.readString(input));
        setDualCrcyF(DataSerializerHelper.readString(input));
        setConvertF(DataSerializerHelper.readString(input));
        setDfltF(DataSerializerHelper.readString(input));
        setPIKF(DataSerializerHelper.readString(input));
        setToggleF(DataSerializerHelper.readString(input));
        setFctrF(DataSerializerHelper.readString(input));
        setTrdngFltF(DataSerializerHelper.readString(input));
        setZeroCpnF(DataSerializerHelper.readString(input));
        setStdStlmtDys(DataSerializer.readPrimitiveLong(input));
        setStlBumpDay(DataSerializer.readPrimitiveLong(input));
        setStlmtClndr(DataSerializerHelper.readString(input));
        setPrdTxt1(DataSerializerHelper.readString(input));
        setPrdTxt2(DataSerializerHelper.readString(input));
        setPrdTxt3(DataSerializerHelper.readString(input));
        setPrdTxt4(DataSerializerHelper.readString(input));
        setProdStat(DataSerializerHelper.readString(input));
        setOwner(DataSerializerHelper.readString(input));
        setCallFrq(DataSerializerHelper.readString(input));
        setAnyTimeF(DataSerializerHelper.readString(input));
        setFinalCallD(DataSerializer.readPrimitiveLong(input));
        setFinalCallP(DataSerializer.readPrimitiveDouble(input));
        setCallWhlOnlyF(DataSerializerHelper.readString(input));
        setMkWhlF(DataSerializerHelper.readString(input));
        setPutFrq(DataSerializerHelper.readString(input));
        setPutTyp(DataSerializerHelper.readString(input));
        setCallTyp(DataSerializerHelper.readString(input));
        setSinkFrq(DataSerializerHelper.readString(input));
        setSinkMethod(DataSerializerHelper.readString(input));
        setNxtSinkD(DataSerializer.readPrimitiveLong(input));
        setNxtSinkP(DataSerializer.readPrimitiveDouble(input));
        setNxtSinkAmt(DataSerializer.readPrimitiveDouble(input));
        setSinkTyp(DataSerializerHelper.readString(input));
        setRecDaysTyp(DataSerializerHelper.readString(input));
        final int altFiSize = DataSerializerHelper.readInt(input);
        for(int i = 0; i < altFiSize; i++ )
        {
            final InstrumentIdentifierImpl value = new InstrumentIdentifierImpl();
            value.fromData(input);
            this.setAltFi(value);
        }
    }
    private void v1_1fromData(DataInput input)
                    throws IOException, ClassNotFoundException
    {
        //added fields in version 1.1
        setUSProdTyp(DataSerializerHelper.readString(input));
        setUSProdSubTyp(DataSerializerHelper.readString(input));
    }
    private void v1_2fromData(DataInput input)
                    throws IOException, ClassNotFoundException
    {
        //added fields in version 1.2
        setDefltD(DataSerializer.readPrimitiveLong(input));
    }
    private void v1_3fromData(DataInput input)
                    throws IOException, ClassNotFoundException
    {
        //added fields in version 1.3
        setCalcTyp(DataSerializerHelper.readString(input));
        setCalcLibCalcTyp(DataSerializerHelper.readString(input));
    }
    @Override
    public void toData(DataOutput output) throws IOException
    {
        super.toData(output);
        
        BulkDataOutputStream bulkOutput = null;
        
        //Model version 1.0 data items
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_0toData(bulkOutput);
        bulkOutput.close();

        //Model version 1.1 data items
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_1toData(bulkOutput);
        bulkOutput.close();

        //Model version 1.2 data items
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_2toData(bulkOutput);
        bulkOutput.close();

        //Model version 1.3 data items
        bulkOutput = DataSerializerHelper.getBulkOutput(output);
        v1_3toData(bulkOutput);
        bulkOutput.close();

        DataSerializerHelper.writeEndFlag(output);

    }
    private void v1_0toData(DataOutput output) throws IOException
    {
        DataSerializerHelper.writeString(actionC, output);
        DataSerializer.writePrimitiveInt(fII, output);
        DataSerializerHelper.writeString(cusip, output);
        DataSerializerHelper.writeString(iSIN, output);
        DataSerializerHelper.writeString(issCrcyC, output);
        DataSerializerHelper.writeString(cpnCrcyC, output);
        DataSerializerHelper.writeString(redmptCrcyC, output);
        DataSerializerHelper.writeString(pymCrcyC, output);
        DataSerializerHelper.writeString(instrmTyp, output);
        DataSerializerHelper.writeString(instrmSubTyp, output);
        DataSerializerHelper.writeString(prodTyp, output);
        DataSerializerHelper.writeString(prodSubTyp, output);
        DataSerializerHelper.writeString(incCntry, output);
        DataSerializerHelper.writeString(issCntry, output);
        DataSerializer.writePrimitiveLong(issD, output);
        DataSerializer.writePrimitiveLong(reConvD, output);
        DataSerializerHelper.writeString(reDenomMethod, output);
        DataSerializer.writePrimitiveDouble(amtOutstndng, output);
        DataSerializer.writePrimitiveLong(amtOutstndngEffD, output);
        DataSerializer.writePrimitiveDouble(oFValA, output);
        DataSerializer.writePrimitiveDouble(issPrc, output);
        DataSerializerHelper.writeString(issrName, output);
        DataSerializerHelper.writeString(debtClsC, output);
        DataSerializer.writePrimitiveLong(matD, output);
        DataSerializer.writePrimitiveLong(exptdMatD, output);
        DataSerializer.writePrimitiveDouble(matRdmptnP, output);
        DataSerializer.writePrimitiveLong(frstCpnD, output);
        DataSerializer.writePrimitiveLong(dtdD, output);
        DataSerializerHelper.writeString(daysTyp, output);
        DataSerializerHelper.writeString(cpnFrq, output);
        DataSerializerHelper.writeString(accrlCpmndgFrq, output);
        DataSerializer.writePrimitiveLong(lstCpnD, output);
        DataSerializer.writePrimitiveLong(frstAccrlD, output);
        DataSerializer.writePrimitiveLong(nxtAccrlD, output);
        DataSerializerHelper.writeString(cpnTyp, output);
        DataSerializer.writePrimitiveDouble(cpnR, output);
        DataSerializer.writePrimitiveLong(payDays, output);
        DataSerializerHelper.writeString(lstCpnF, output);
        DataSerializerHelper.writeString(eOMF, output);
        DataSerializerHelper.writeString(divFrq, output);
        DataSerializer.writePrimitiveLong(frstDivPayD, output);
        DataSerializerHelper.writeString(intDivTyp, output);
        DataSerializer.writePrimitiveDouble(payAmt, output);
        DataSerializerHelper.writeString(resetFrq, output);
        DataSerializerHelper.writeString(resetDaysCnt, output);
        DataSerializer.writePrimitiveLong(resetDays, output);
        DataSerializer.writePrimitiveLong(resetLkbkDays, output);
        DataSerializerHelper.writeString(sprdIndx, output);
        DataSerializerHelper.writeString(sprdDaysTyp, output);
        DataSerializer.writePrimitiveDouble(sprdIndxAmt, output);
        DataSerializerHelper.writeString(callF, output);
        DataSerializerHelper.writeString(putF, output);
        DataSerializerHelper.writeString(sinkF, output);
        DataSerializerHelper.writeString(stepF, output);
        DataSerializerHelper.writeString(floatF, output);
        DataSerializerHelper.writeString(perpF, output);
        DataSerializerHelper.writeString(extendibleF, output);
        DataSerializerHelper.writeString(dualCrcyF, output);
        DataSerializerHelper.writeString(convertF, output);
        DataSerializerHelper.writeString(dfltF, output);
        DataSerializerHelper.writeString(pIKF, output);
        DataSerializerHelper.writeString(toggleF, output);
        DataSerializerHelper.writeString(fctrF, output);
        DataSerializerHelper.writeString(trdngFltF, output);
        DataSerializerHelper.writeString(zeroCpnF, output);
        DataSerializer.writePrimitiveLong(stdStlmtDys, output);
        DataSerializer.writePrimitiveLong(stlBumpDay, output);
        DataSerializerHelper.writeString(stlmtClndr, output);
        DataSerializerHelper.writeString(prdTxt1, output);
        DataSerializerHelper.writeString(prdTxt2, output);
        DataSerializerHelper.writeString(prdTxt3, output);
        DataSerializerHelper.writeString(prdTxt4, output);
        DataSerializerHelper.writeString(prodStat, output);
        DataSerializerHelper.writeString(owner, output);
        DataSerializerHelper.writeString(callFrq, output);
        DataSerializerHelper.writeString(anyTimeF, output);
        DataSerializer.writePrimitiveLong(finalCallD, output);
        DataSerializer.writePrimitiveDouble(finalCallP, output);
        DataSerializerHelper.writeString(callWhlOnlyF, output);
        DataSerializerHelper.writeString(mkWhlF, output);
        DataSerializerHelper.writeString(putFrq, output);
        DataSerializerHelper.writeString(putTyp, output);
        DataSerializerHelper.writeString(callTyp, output);
        DataSerializerHelper.writeString(sinkFrq, output);
        DataSerializerHelper.writeString(sinkMethod, output);
        DataSerializer.writePrimitiveLong(nxtSinkD, output);
        DataSerializer.writePrimitiveDouble(nxtSinkP, output);
        DataSerializer.writePrimitiveDouble(nxtSinkAmt, output);
        DataSerializerHelper.writeString(sinkTyp, output);
        DataSerializerHelper.writeString(recDaysTyp, output);
        DataSerializerHelper.writeInt(this.altFiMap.size(), output);
        final Collection<InstrumentIdentifier> altFivalues = this.altFiMap.values();
        for (final InstrumentIdentifier altFivalue: altFivalues) {
            ((InstrumentIdentifierImpl)altFivalue).toData(output);
        }
    }
    private void v1_1toData(DataOutput output) throws IOException
    {
        DataSerializerHelper.writeString(uSProdTyp, output);
        DataSerializerHelper.writeString(uSProdSubTyp, output);
    }
    private void v1_2toData(DataOutput output) throws IOException
    {
        DataSerializer.writePrimitiveLong(defltD, output);
    }
    private void v1_3toData(DataOutput output) throws IOException
    {
        DataSerializerHelper.writeString(calcTyp, output);
        DataSerializerHelper.writeString(calcLibCalcTyp, output);
    }

    private void readObject(ObjectInputStream in) throws java.io.IOException, ClassNotFoundException{
        in.defaultReadObject();
      }
    
    public class InstrumentIdentifierImpl extends
        AbstractRDSModel.AbstractMultiEntryField implements InstrumentIdentifier,
        DataSerializable {

        private static final long serialVersionUID = 1L;

        protected InstrumentIdentifierImpl() {
            super();
        }

        public InstrumentIdentifierImpl(
            final String fiAltITyp) {
            super();
            this.fiAltITyp = fiAltITyp;
        }

        public String getKey( ) {
            return ""+this.fiAltITyp;
        }

        public boolean isValid()   {
           return (this.fiAltITyp != RDSObject.NULL_STRING);
        }
 
        
        private String fiAltITyp = RDSObject.NULL_STRING;
        private String fiAltI = RDSObject.NULL_STRING;
			
        /**
         * fiAltITyp Get  RDS bond field: [fiAltITyp].
         * 
         * @return value
         */
        public String getFiAltITyp() { 
            return fiAltITyp; 
        }
        
        /**
         * fiAltITyp Set RDS bond field: [fiAltITyp].
         * 
         * @param fiAltITyp value
         */
        public void setFiAltITyp(String fiAltITyp) {
            this.fiAltITyp = fiAltITyp;
       }
        
			
        /**
         * fiAltI Get  RDS bond field: [fiAltI].
         * 
         * @return value
         */
        public String getFiAltI() { 
            return fiAltI; 
        }
        
        /**
         * fiAltI Set RDS bond field: [fiAltI].
         * 
         * @param fiAltI value
         */
        public void setFiAltI(String fiAltI) {
            this.fiAltI = fiAltI;
       }
        
			
        public void fitAllStringLengths() {
        }

        public String objectAsString() {
            StringBuilder buf = new StringBuilder();
 
            // key fields are marked with a leading "*"
            buf.append("*key: [").append( this.getKey()).append("]\n"); 
             

            // Add the fields for this RDSModel class
            buf.append("*");

            buf.append("fiAltITyp").
                append(": [").append(
                        (this.fiAltITyp == RDSObject.NULL_STRING ?
                                "null" : 
                                fiAltITyp)). append("]\n");
            buf.append("fiAltI").
                append(": [").append(
                        (this.fiAltI == RDSObject.NULL_STRING ?
                                "null" : 
                                fiAltI)). append("]\n");


            return buf.toString();
        }


        @Override
        public void fromData(DataInput input)
                        throws IOException, ClassNotFoundException
        {
            int length = 0;              
            
            try {
                //Model version 1.0 data items
                length = DataSerializerHelper.readInt(input);
                if (length == 0) return;
                v1_0fromData(input);
                
                //skip any future version's data
                DataSerializerHelper.skipFutureVersion(input);
                
            }
            catch (Throwable e) {
                throw e;
            }
            
        }
        
        private void v1_0fromData(DataInput input)
                        throws IOException, ClassNotFoundException
        {
            setFiAltITyp(DataSerializerHelper.readString(input));
            setFiAltI(DataSerializerHelper.readString(input));
        }

        @Override
        public void toData(DataOutput output) throws IOException
        {
            BulkDataOutputStream bulkOutput = null;
            
            //Model version 1.0 data items
            bulkOutput = DataSerializerHelper.getBulkOutput(output);
            v1_0toData(bulkOutput);
            bulkOutput.close();
            
            DataSerializerHelper.writeEndFlag(output);
        }
        private void v1_0toData(DataOutput output) throws IOException
        {
            DataSerializerHelper.writeString(fiAltITyp, output);
            DataSerializerHelper.writeString(fiAltI, output);
        }
        
    } //InstrumentIdentifierImpl


}
