/*
 * Time-series key for product schedules that adds an integer id and two string codes to the
 * inherited key fields and serializes them for GemFire in versioned blocks. toData writes the
 * parent fields, then a v1 block of this class's fields, then a v2 block of the base cross-version
 * fields, then an end flag. fromData reads in the same order and returns early when a block's
 * leading int is zero, so data from writers that sent fewer blocks still loads. The static
 * registration lets GemFire rebuild instances from class id 2105.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * Primary Key for ProductSchedule
 */ 
public class RDSProductScheduleKey extends AbstractRDSTimeSeriesKey {

  private static final long serialVersionUID = 1L;
  
  static
  {
    // GemFire calls newInstance for id 2105 and then fromData fills the empty key, so the no-arg
    // constructor must stay.
    Instantiator.register(new Instantiator(RDSProductScheduleKey.class, (int) 2105)
    {
      public DataSerializable newInstance()
      {
        return new RDSProductScheduleKey();
      }
    }, false);
  }

  private int fII;
  public void setFII(int fII) {
    this.fII = fII;
  }

  public int getFII() {
    return fII;
  }

  private String cusip;
  public void setCusip(String cusip) {
    this.cusip = cusip;
  }

  public String getCusip() {
    return cusip;
  }

  private String iSIN;
  public void setISIN(String iSIN) {
    this.iSIN = iSIN;
  }

  public String getISIN() {
    return iSIN;
  }

  /**
   * Gives fII in decimal, so 42 becomes "42"; the sentinel Integer.MIN_VALUE comes out as
   * "-2147483648", not "null".
   */
  public String getIdentifier() {
    return ""+fII;
  }

  public void fitAllStringLengths() {
  }

  
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier: [").append(getIdentifier()).append("]\n");
    buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    // The == checks compare references, so only the NULL_STRING sentinel itself prints as "null".
    buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
    buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

    buf.append("*");
    // Integer.MIN_VALUE serves as the null marker for fII.
    buf.append("fII").append(": [").append(fII == Integer.MIN_VALUE ? "null" : fII).append("]\n");
    buf.append("cusip").append(": [").append(cusip == NULL_STRING ? "null" : cusip).append("]\n");
    buf.append("iSIN").append(": [").append(iSIN == NULL_STRING ? "null" : iSIN).append("]\n");

    return buf.toString();
  }

  public RDSProductScheduleKey() {
  }

  public void fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    super.fromData(in);
    int fieldLength = 0;
    try {
      fieldLength = DataSerializerHelper.readInt(in);
      // A zero means no v1 block was written, so the fields keep their defaults.
      if (fieldLength == 0) return;
      v1_0fromData(in);
      
      fieldLength = DataSerializerHelper.readInt(in);
      if (fieldLength == 0) return;
      v2_0fromData(in);
      
      // Reads past anything written after the known blocks.
      DataSerializerHelper.skipFutureVersion(in);
    } finally {
    }
  }
  
  private void v1_0fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    setFII(DataSerializer.readPrimitiveInt(in));
    setCusip(DataSerializerHelper.readString(in));
    setISIN(DataSerializerHelper.readString(in));
  }

  private void v2_0fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    baseCrossVersionFromData(in);
  }

  
  public void toData(DataOutput out)
               throws IOException {
    super.toData(out);
    BulkDataOutputStream bulkOut = null;
    
    // Each block goes into its own bulk stream, closed before the next begins, in the order
    // fromData expects.
    bulkOut = DataSerializerHelper.getBulkOutput(out);
    v1_0toData(bulkOut);
    bulkOut.close();
    
    bulkOut = DataSerializerHelper.getBulkOutput(out);
    v2_0toData(bulkOut);
    bulkOut.close();
    
    DataSerializerHelper.writeEndFlag(out);
  }
  
  
  private void v1_0toData(DataOutput out)
               throws IOException {
    // The write order here must match the read order in v1_0fromData exactly.
    DataSerializer.writePrimitiveInt(fII, out);
    DataSerializerHelper.writeString(cusip, out);
    DataSerializerHelper.writeString(iSIN, out);
    
  }

  private void v2_0toData(DataOutput out)
               throws IOException {
    baseCrossVersionToData(out);
  }
  
}
