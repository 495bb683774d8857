/*
 * Serves as the cache key for a sensitivity asset class, holding the base time-series key fields
 * plus the name, which getIdentifier returns and objectAsString marks with "*". It uses the same
 * versioned layout as RDSSensitivityAssetClassImpl: superclass fields, a block with the name, a
 * block with the base cross-version data, then an end flag. fromData reads these back in the same
 * order. RDSSensitivityAssetClassImpl.getCacheKey fills in instances of this class.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

/**
 * Cache key for the sensitivity asset class model, identified by the
 * sensitivity asset class name.
 */
@SuppressWarnings("serial")
public class RDSSensitivityAssetClassKey extends AbstractRDSTimeSeriesKey {

    
    private static final long serialVersionUID = 1L;


  static {
    // Registers a factory under its own fixed class id so GemFire can build an empty key before
    // calling fromData.
    Instantiator.register(new Instantiator(RDSSensitivityAssetClassKey.class, 3114) {
      public DataSerializable newInstance() {
        return new RDSSensitivityAssetClassKey();
      }
    }, false);
  }

  /**
   * Starts as null rather than NULL_STRING, so a key that is never filled in prints "null" through
   * append's handling of null.
   */
  private String sensitivityAssetClassName;

  public void setSensitivityAssetClassName(String sensitivityAssetClassName)
  {
      this.sensitivityAssetClassName = sensitivityAssetClassName;
  }

  public String getSensitivityAssetClassName()
  {
      return sensitivityAssetClassName;
  }

  /**
   * Yields the text "null" for a null name rather than throwing.
   */
  @Override
  public String getIdentifier() {
      return "" +
          sensitivityAssetClassName;
  }

  public void fitAllStringLengths() {
      
      
  }

  /**
   * Follows the same layout as the value dump minus actionC and description; a timestamp that is
   * not positive prints as "null" with the raw millis, for example "null (0)".
   */
  @Override
  public String objectAsString()
  {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
    buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
    buf.append("*"); buf.append("sensitivityAssetClassName").append(": [").append(sensitivityAssetClassName == NULL_STRING ? "null" : sensitivityAssetClassName).append("]\n");
    return buf.toString();
  }

  /**
   * Mirrors toData. A zero length before a block means the writer stopped there, which leaves the
   * name or the cross-version data unset. After block 2, the rest of the input goes to
   * skipFutureVersion.
   */
  @Override
 public void fromData(DataInput input) throws IOException, ClassNotFoundException {
    super.fromData(input);
    int length = 0;
    try {

      //version 1_0
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      v1_0fromData(input);

      //version 2_0
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      v2_0fromData(input);

      DataSerializerHelper.skipFutureVersion(input);

    } catch(Throwable e) {

      throw e;

    }
  }

  /**
   * Block 1 holds only the name, read in the position where v1_0toData writes it.
   */
  private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
  {
    setSensitivityAssetClassName(DataSerializerHelper.readString(input));

  }

  private void v2_0fromData(DataInput input) throws IOException, ClassNotFoundException
  {

    baseCrossVersionFromData(input);

  }

  /**
   * Each block uses a fresh bulk stream that is closed before the next one opens; the order must
   * match fromData.
   */
  @Override
  public void toData(DataOutput output) throws IOException
  {
    super.toData(output);

    //version 1_0
    BulkDataOutputStream bulkOutput = null;
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();

    //version 2_0
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v2_0toData(bulkOutput);
    bulkOutput.close();

    DataSerializerHelper.writeEndFlag(output);
  }

  private void v1_0toData(DataOutput output) throws IOException
  {
    DataSerializerHelper.writeString(sensitivityAssetClassName, output);
  }

  private void v2_0toData(DataOutput output) throws IOException
  {

    baseCrossVersionToData(output);

  }
}
