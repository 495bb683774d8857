/*
 * Defines a GemFire cache key for credit index entities that adds entity_id, indxName, indxRed and
 * actionC to the inherited time-series key fields. The static block registers a factory so GemFire
 * can create empty keys while reading. toData writes the base class data and then four versioned
 * field blocks. fromData reads them back in the same order and stops early at a zero marker.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Cache key class type for CreditIndexEntity.
 * 
 */

public class CreditIndexEntityKey extends com.renvetro.rds.model.AbstractRDSTimeSeriesKey {
  
  private static final long serialVersionUID = 1L;
  
  /**
   * objectAsString treats Integer.MIN_VALUE as the unset value of this field.
   */
  private int entity_id;
  
  private String indxName;
  
  private String indxRed;
  
  private String actionC;
  
  static {
    
    // Registers id 2114 with GemFire's Instantiator so that a received key can be built through
    // newInstance before fromData fills it. The id must not clash with any other registered
    // instantiator, and false asks GemFire not to distribute the registration to other members.
    Instantiator.register(new Instantiator(CreditIndexEntityKey.class, 2114) {
      @Override
    public DataSerializable newInstance() {
        // Returns a key with default fields; fromData sets them afterwards.
        return new CreditIndexEntityKey();
      }
    }
    
    , false
    );
  }
  
  /**
   * setter for attribute entity_id
   * 
   * @param entity_id
   */
  public void setEntity_id(int entity_id) {
    this.entity_id = entity_id;
  }
  
  /**
   * getter for attribute entity_id
   * 
   * @return entity_id
   */
  public int getEntity_id() {
    return this.entity_id;
  }
  
  /**
   * setter for attribute indxName
   * 
   * @param indxName
   */
  public void setIndxName(String indxName) {
    this.indxName = indxName;
  }
  
  /**
   * getter for attribute indxName
   * 
   * @return indxName
   */
  public String getIndxName() {
    return this.indxName;
  }
  
  /**
   * setter for attribute indxRed
   * 
   * @param indxRed
   */
  public void setIndxRed(String indxRed) {
    this.indxRed = indxRed;
  }
  
  /**
   * getter for attribute indxRed
   * 
   * @return indxRed
   */
  public String getIndxRed() {
    return this.indxRed;
  }
  
  /**
   * setter for attribute actionC
   * 
   * @param actionC
   * 
   */
  public void setActionC(String actionC) {
    this.actionC = actionC;
  }
  
  /**
   * getter for attribute actionC
   * 
   * @return actionC
   */
  public String getActionC() {
    return this.actionC;
  }
  
  /**
   * Gets the identifier of this key, which is the indxRed.
   * 
   * @return the indxRed as a <code>String</code>.
   */
  public String getIdentifier() {
    // Concatenating with "" means a null indxRed gives the text "null" rather than a null
    // reference.
    return "" + this.indxRed;
  }
  
  /**
   * No string length limits are enforced on this key.
   */
  public void fitAllStringLengths() {
    
  }
  
  /**
   * Human-readable dump of the key's attributes.
   */
  public String objectAsString() {
    // Builds one "name: [value]" line per field, inherited fields first, then this key's own
    // fields.
    StringBuilder buf = new StringBuilder();
    
    buf.append("RDSI").append(": [").append(getRDSI()).append("]").append("\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]").append("\n");
    // Only positive timestamps are turned into a Date; zero or a negative value prints "null"
    // followed by the raw number, e.g. asOfD 0 gives "asOfD: [null (0)]".
    buf.append("asOfD").append(": [").append(getAsOfD() > 0? new java.util.Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]").append("\n");
    buf.append("validD").append(": [").append(getValidD() > 0? new java.util.Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]").append("\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]").append("\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]").append("\n");
    // Strings are compared by reference with the inherited NULL_STRING marker, and a match is
    // printed as "null".
    buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]").append("\n");
    buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]").append("\n");
    buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]").append("\n");
    buf.append("entity_id").append(": [").append(this.entity_id == Integer.MIN_VALUE ? "null" : this.entity_id).append("]").append("\n");
    buf.append("indxName").append(": [").append(this.indxName == NULL_STRING ? "null" : this.indxName).append("]").append("\n");
    buf.append("*");
    
    buf.append("indxRed").append(": [").append(this.indxRed == NULL_STRING ? "null" : this.indxRed).append("]").append("\n");
    buf.append("actionC").append(": [").append(this.actionC == NULL_STRING ? "null" : this.actionC).append("]").append("\n");
    return buf.toString();
    
  }
  
  @Override
  public void fromData(DataInput in) throws IOException, ClassNotFoundException {
    // Base fields come first in the stream, matching super.toData in toData.
    super.fromData(in);
    int next = 0;
    
    try {
      // Each version block is preceded by an int read here, and zero means the writer sent no
      // further blocks. For example, data holding only the v1_0 and v1_1 blocks returns before
      // v2_0, leaving the base cross-version fields and actionC as they were.
      next = DataSerializerHelper.readInt(in);
      if (next == 0) {
        return;
      }
      // Blocks are read in the order v1_0, v1_1, v2_0, v2_1, which must match the order in toData.
      v1_0fromData(in);
      next = DataSerializerHelper.readInt(in);
      if (next == 0) {
        return;
      }
      v1_1fromData(in);
      next = DataSerializerHelper.readInt(in);
      if (next == 0) {
        return;
      }
      v2_0fromData(in);
      next = DataSerializerHelper.readInt(in);
      if (next == 0) {
        return;
      }
      v2_1fromData(in);
      // Runs after the last block this class reads and before returning.
      DataSerializerHelper.skipFutureVersion(in);
    } catch (Throwable t) {
      throw t;
    }
  }
  
  private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
    // Pairs with writePrimitiveInt in v1_0toData.
    setEntity_id(DataSerializer.readPrimitiveInt(in));
  }
  
  private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
    // indxName is read before indxRed, the same order that v1_1toData writes them.
    setIndxName(DataSerializerHelper.readString(in));
    setIndxRed(DataSerializerHelper.readString(in));
  }
  
  private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
	// Reads the base class's cross-version fields, paired with baseCrossVersionToData in
	// v2_0toData.
	baseCrossVersionFromData(in);    
  }
  
  private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {
    this.setActionC(DataSerializerHelper.readString(in));
  }
  
  @Override
  public void toData(DataOutput out) throws IOException {
    super.toData(out);
    
    BulkDataOutputStream bulkOutputStream = null;
    
    // Each block goes through its own bulk output obtained from out and closed before the next one
    // is opened, so the blocks follow each other in the stream in the order fromData reads them.
    bulkOutputStream = DataSerializerHelper.getBulkOutput(out);
    v1_0toData(bulkOutputStream);
    bulkOutputStream.close();
    bulkOutputStream = DataSerializerHelper.getBulkOutput(out);
    v1_1toData(bulkOutputStream);
    bulkOutputStream.close();
    bulkOutputStream = DataSerializerHelper.getBulkOutput(out);
    v2_0toData(bulkOutputStream);
    bulkOutputStream.close();
    bulkOutputStream = DataSerializerHelper.getBulkOutput(out);
    v2_1toData(bulkOutputStream);
    bulkOutputStream.close();
    // The end flag follows the fourth block; fromData reads four blocks and then hands the stream
    // to skipFutureVersion.
    DataSerializerHelper.writeEndFlag(out);
  }
  
  private void v1_0toData(DataOutput out) throws IOException {
    DataSerializer.writePrimitiveInt(this.entity_id, out);
  }
  
  private void v1_1toData(DataOutput out) throws IOException {
    DataSerializerHelper.writeString(this.indxName, out);
    DataSerializerHelper.writeString(this.indxRed, out);
  }
  
  private void v2_0toData(DataOutput out) throws IOException {
	baseCrossVersionToData(out);  
  }
  
  private void v2_1toData(DataOutput out) throws IOException {
    // actionC is the last field written; any new field would need its own block written after this
    // one and read after v2_1fromData.
    DataSerializerHelper.writeString(this.actionC, out);
  }
}
