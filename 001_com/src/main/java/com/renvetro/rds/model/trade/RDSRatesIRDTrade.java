/*
 * Declares a read-only view of a trade record built on RDSTimeSeriesModel. Scalar getters return
 * identifiers, a version, numeric day fields, statuses, account mnemonics, product types and a
 * notional amount, plus a raw byte payload. Sales entries sit in a collection keyed by String,
 * exposed through single-key lookup or as entries, keys or values.
 */
package com.renvetro.rds.model.trade;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSRatesIRDTrade extends RDSTimeSeriesModel {
  public String getTrdI();

  public long getTrdVer();

  public long getTrdExecD();

  public int getTrdD();

  public int getTrdEffD();

  public int getMatD();

  public String getOasysDealI();

  public String getOasysTxnI();

  public String getOasysOpsFileNm();

  public String getExtI();

  public String getTrdStatus();

  public String getTrdSubStatus();

  public String getTrdrFirmActMnem();

  public String getFirmActMnem();

  public String getCptyActMnem();

  public String getSrcProdTyp();

  public String getSrcProdSubTyp();

  public String getProdTyp();

  public String getProdSubTyp();

  public String getEnrichedF();

  public String getNotionalCrcy();

  public double getNotionalA();

  public String getSwapswireRefI();

  public String getPreAllocMasterI();

  public String getSSTI();

  /**
   * Raw payload bytes; the format and file-location getters after it describe them, and this
   * interface fixes no encoding.
   */
  public byte[] getData();

  public String getDataFmt();

  public String getDataFileLoc();

  public String getSrcSysKey();

  public String getUsrAlias();

  public String getUsrCmnt();

  public String getMsgI();

  /**
   * Single-key lookup into the SalesData collection; implementations decide the result for an
   * absent key.
   */
  public SalesData getRDSIRDTrdSlsInfo(String key);

  public Set<Map.Entry<String, SalesData>> entriesRDSIRDTrdSlsInfo();

  public Set<String> keysRDSIRDTrdSlsInfo();

  public Collection<SalesData> valuesRDSIRDTrdSlsInfo();

  /**
   * One sales entry, usable as an RDSMultiEntryField, with string fields, one double and one int.
   */
  public static interface SalesData extends RDSObject.RDSMultiEntryField {
    public String getSlsPersonNm();

    public String getSlsFirmActMnem();

    public String getSlsCmsnC();

    public String getSlsCmsnCrcy();

    public double getSlsCmsnA();

    public int getSlsCmsnStlmtD();
  }
}
