/*
 * Serves as the cache key for a portfolio feed snapshot, filled in by the snapshot's getCacheKey.
 * It keeps the same caret-joined srcSys, firmActMnem and snapD identifier and also carries the MTM
 * and GMR flags. GemFire serialization writes three version blocks (1.0 key fields, 2.0 base-class
 * data, 2.1 flags), and fromData reads them in that order, stopping at the first zero count.
 * Unlike the snapshot, the identifier is rebuilt on every key setter call with no suppression.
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
import java.io.ObjectInputStream;
import java.util.Date;

/**
 * Primary Key for RatesIRDPortfolioFeedSnapshot
 */ 
public class RDSRatesIRDPortfolioFeedSnapshotKey extends AbstractRDSTimeSeriesKey {

  private static final long serialVersionUID = 1L;
  
  static
  {
    // Registers class id 1111 so DataSerializer can create an empty key before fromData.
    Instantiator.register(new Instantiator(RDSRatesIRDPortfolioFeedSnapshotKey.class, (int) 1111)
    {
      public DataSerializable newInstance()
      {
        return new RDSRatesIRDPortfolioFeedSnapshotKey();
      }
    }, false);
  }

  /**
   * No default here, so it stays null until it is set; the identifier then shows "null".
   */
  private String firmActMnem;
  public void setFirmActMnem(String firmActMnem) {
    this.firmActMnem = firmActMnem;
    updateCompositeKey();
  }

  public String getFirmActMnem() {
    return firmActMnem;
  }

  /**
   * Defaults to 0 rather than the snapshot's Integer.MIN_VALUE.
   */
  private int snapD;
  public void setSnapD(int snapD) {
    this.snapD = snapD;
    updateCompositeKey();
  }

  public int getSnapD() {
    return snapD;
  }
  /**
   * Not part of the identifier; it is carried only in the version 2.1 block.
   */
  private boolean mTMOfficialF;
  public void setMTMOfficialF(boolean mTMOfficialF) {
    this.mTMOfficialF = mTMOfficialF;
  }

  public boolean getMTMOfficialF() {
    return mTMOfficialF;
  }
  private boolean gMROfficialF;
  public void setGMROfficialF(boolean gMROfficialF) {
    this.gMROfficialF = gMROfficialF;
  }

  public boolean getGMROfficialF() {
    return gMROfficialF;
  }

  /**
   * Transient, so it is rebuilt by readObject and at the end of fromData.
   */
  private transient String compositeKey;

  public RDSRatesIRDPortfolioFeedSnapshotKey() {
  }

  @Override
  public void setSrcSys(String srcSys) {
    this.srcSys = srcSys;
    updateCompositeKey();
  }

  /**
   * Uses the same format as the snapshot's key, for example "A^B^7", so a key and its snapshot
   * report the same identifier.
   */
  private void updateCompositeKey() {
    compositeKey = "" + srcSys +
      "^" + firmActMnem +
      "^" + snapD;
  }

  /**
   * The transient identifier is not restored by default deserialization, so it is recomputed from
   * the restored fields.
   */
  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
    in.defaultReadObject();
    updateCompositeKey();
  }

  public String getIdentifier() {
    return compositeKey;
  }

  /**
   * Does nothing, so key strings are never length-checked here.
   */
  public void fitAllStringLengths() {
  }

  
  /**
   * Lists only the key's own fields; the business unit fields and msgI are not held here.
   */
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier: [").append(getIdentifier()).append("]\n");
    buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("*");
    buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
    buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");

    buf.append("*");
    buf.append("firmActMnem").append(": [").append(firmActMnem == NULL_STRING ? "null" : firmActMnem).append("]\n");
    buf.append("*");
    buf.append("snapD").append(": [").append(snapD == Integer.MIN_VALUE ? "null" : snapD).append("]\n");
    buf.append("mTMOfficialF").append(": [").append(mTMOfficialF).append("]\n");
    buf.append("gMROfficialF").append(": [").append(gMROfficialF).append("]\n");

    return buf.toString();
  }


  /**
   * The finally block rebuilds the identifier on every exit, including the early returns for data
   * that stops at an older version.
   */
  public void fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    super.fromData(in);
    int fieldLength = 0;
    try {
      fieldLength = DataSerializerHelper.readInt(in);
      // A zero count here means the key carries only superclass data.
      if (fieldLength == 0) return;
      v1_0fromData(in);
      
      fieldLength = DataSerializerHelper.readInt(in);
      if (fieldLength == 0) return;
      v2_0fromData(in);

      fieldLength = DataSerializerHelper.readInt(in);
      if (fieldLength == 0) return;
      // Data from a writer that predates version 2.1 stops before this block, so both flags keep
      // their defaults of false.
      v2_1fromData(in);
      
      // Skips blocks from a newer key version so that the stream position stays correct.
      DataSerializerHelper.skipFutureVersion(in);
    } finally {
      updateCompositeKey();
    }
  }
  
  private void v1_0fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    setFirmActMnem(DataSerializerHelper.readString(in));
    setSnapD(DataSerializer.readPrimitiveInt(in));
  }

  private void v2_0fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    baseCrossVersionFromData(in);
  }
  private void v2_1fromData(DataInput in)
              throws IOException, ClassNotFoundException {
    setMTMOfficialF(DataSerializer.readPrimitiveBoolean(in));
    setGMROfficialF(DataSerializer.readPrimitiveBoolean(in));
  }

  
  /**
   * Writes three bulk blocks, each closed before the next, then the end flag; adding a field means
   * adding a new block after 2.1 so that older readers can still skip it.
   */
  public void toData(DataOutput out)
               throws IOException {
    super.toData(out);
    BulkDataOutputStream bulkOut = null;
    
    bulkOut = DataSerializerHelper.getBulkOutput(out);
    v1_0toData(bulkOut);
    bulkOut.close();
    
    bulkOut = DataSerializerHelper.getBulkOutput(out);
    v2_0toData(bulkOut);
    bulkOut.close();

    bulkOut = DataSerializerHelper.getBulkOutput(out);
    v2_1toData(bulkOut);
    bulkOut.close();
    
    DataSerializerHelper.writeEndFlag(out);
  }
  
  
  private void v1_0toData(DataOutput out)
               throws IOException {
    DataSerializerHelper.writeString(firmActMnem, out);
    DataSerializer.writePrimitiveInt(snapD, out);
    
  }

  private void v2_0toData(DataOutput out)
               throws IOException {
    baseCrossVersionToData(out);
  }
  private void v2_1toData(DataOutput out)
               throws IOException {
    DataSerializer.writePrimitiveBoolean(mTMOfficialF, out);
    DataSerializer.writePrimitiveBoolean(gMROfficialF, out);
    
  }
  
}
