/*
 * Holds one bond position record: four identifier strings, an action and type code, a settlement
 * date and five quantities, on top of the time-series fields inherited from the superclass. The
 * four identifier setters, fromData and readObject each rebuild a caret-joined composite key,
 * which getIdentifier returns. GemFire rebuilds instances through a registered factory and
 * fromData, while toData writes the same fields in the same order. Unset values are marked by
 * sentinels (NULL_STRING, NaN, Long.MIN_VALUE), which objectAsString prints as "null" and isValid
 * checks for the key strings.
 */
package com.renvetro.rds.model.position;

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
 * The representation of the model
 */
public class RDSBondPositionImpl extends AbstractRDSTimeSeriesModelValue implements RDSBondPosition {
	private static final Logger logger = Logger.getLogger(RDSBondPositionImpl.class);
	/**
	 * This is the Model Major version number.
	 * */
	public static final int MODEL_MAJOR_VERSION = 1;
	/**
	 * This is the Model Minor version number.
	 * */
 	public static final int MODEL_MINOR_VERSION = 0;
 	
	private static final long serialVersionUID = 1L;  	
  	/**
  	 * Stamps the instance with this class's model version so it travels in the serialized
  	 * superclass data and in any cache key built later. The composite key is not built here, so
  	 * getIdentifier returns null until a key setter, fromData or readObject runs.
  	 */
  	public RDSBondPositionImpl() {
  		this.modelMajorVersion = MODEL_MAJOR_VERSION;
  		this.modelMinorVersion = MODEL_MINOR_VERSION;
  	}
	@Override
    public String getIdentifier() {
    	return compositeKey;
    }

    @Override
    public boolean isValid() {
         // Rejects negative dates and any of the four key strings that is still the very
         // NULL_STRING instance; a different String object with equal content passes, since the
         // check compares references.
         if (      getAsOfD() < 0
         		|| getValidD() < 0
         		|| fiAltITyp == NULL_STRING
         		|| fiAltI == NULL_STRING
         		|| actAltITyp == NULL_STRING
         		|| actAltI == NULL_STRING
             ) {
             return false;
         } else {
             return true;
         }
    }    

    /**
     * Joins the four key strings with carets, for example "A", "B", "C", "D" gives "A^B^C^D". Each
     * of the four setters for these fields calls this, so the key follows every change to them.
     */
    private void updateCompositeKey() {
    	compositeKey = "" + fiAltITyp 
                    + "^" + fiAltI
                    + "^" + actAltITyp
                    + "^" + actAltI;
    }
    
    /**
     * Transient, so Java serialization skips it and readObject must rebuild it; fromData also
     * rebuilds it.
     */
    private transient String compositeKey;
    private String actionC = RDSBondPositionImpl.NULL_STRING;
	private String fiAltITyp = RDSBondPositionImpl.NULL_STRING;
	private String fiAltI = RDSBondPositionImpl.NULL_STRING;
	private String actTyp = RDSBondPositionImpl.NULL_STRING;
	private String actAltITyp = RDSBondPositionImpl.NULL_STRING;
	private String actAltI = RDSBondPositionImpl.NULL_STRING;
	/**
	 * NaN marks an unset quantity, and objectAsString prints it as "null"; the other quantity
	 * fields use the same rule.
	 */
	private double netPosition = Double.NaN;
	/**
	 * Long.MIN_VALUE marks an unset settlement date; otherwise it holds epoch milliseconds, which
	 * objectAsString turns into a Date.
	 */
	private long stlmtD = Long.MIN_VALUE;
	private double dBuyQty = Double.NaN;
	private double rBuyQty = Double.NaN;
	private double dSellQty = Double.NaN;
	private double rSellQty = Double.NaN;

      static {
          // load data serialization factory
          Instantiator.register(
                  new Instantiator(RDSBondPositionImpl.class, 39) {
                      // GemFire calls this factory with the registered class id to create an empty
                      // instance before fromData fills it in; the id given here must stay paired
                      // with this class.
                      public DataSerializable newInstance() {
                          return new RDSBondPositionImpl();
                      }
                  }
                  );
      }

    @Override
    public String getActionC() {
      return actionC;
    }
    public void setActionC(String actionC) {
      this.actionC = actionC;
    }
    @Override
    public String getFiAltITyp() {
      return fiAltITyp;
    }
    /**
     * Each setter of a key field refreshes the composite key at once, so getIdentifier never lags
     * behind these fields.
     */
    public void setFiAltITyp(String fiAltITyp) {
      this.fiAltITyp = fiAltITyp;

      updateCompositeKey();
    }
    @Override
    public String getFiAltI() {
      return fiAltI;
    }
    public void setFiAltI(String fiAltI) {
      this.fiAltI = fiAltI;

      updateCompositeKey();
    }
    @Override
    public String getActTyp() {
      return actTyp;
    }
    /**
     * actTyp is not part of the composite key, so this setter leaves the key unchanged, although
     * getCacheKey still copies it.
     */
    public void setActTyp(String actTyp) {
      this.actTyp = actTyp;
    }
    @Override
    public String getActAltITyp() {
      return actAltITyp;
    }
    public void setActAltITyp(String actAltITyp) {
      this.actAltITyp = actAltITyp;

      updateCompositeKey();
    }
    @Override
    public String getActAltI() {
      return actAltI;
    }
    public void setActAltI(String actAltI) {
      this.actAltI = actAltI;

      updateCompositeKey();
    }
    @Override
    public double getNetPosition() {
      return netPosition;
    }
    public void setNetPosition(double netPosition) {
      this.netPosition = netPosition;
    }
    @Override
    public long getStlmtD() {
      return stlmtD;
    }
    public void setStlmtD(long stlmtD) {
      this.stlmtD = stlmtD;
    }
    @Override
    public double getDBuyQty() {
      return dBuyQty;
    }
    public void setDBuyQty(double dBuyQty) {
      this.dBuyQty = dBuyQty;
    }
    @Override
    public double getRBuyQty() {
      return rBuyQty;
    }
    public void setRBuyQty(double rBuyQty) {
      this.rBuyQty = rBuyQty;
    }
    @Override
    public double getDSellQty() {
      return dSellQty;
    }
    public void setDSellQty(double dSellQty) {
      this.dSellQty = dSellQty;
    }
    @Override
    public double getRSellQty() {
      return rSellQty;
    }
    public void setRSellQty(double rSellQty) {
      this.rSellQty = rSellQty;
    }

    /**
     * Left empty, so this model makes no change to string lengths.
     */
    @Override
    public void fitAllStringLengths() {
    }

    @Override
    public String objectAsString() {
            final StringBuilder buf = new StringBuilder();
            buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
            buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
            // Dates that are zero or negative are printed as "null", with the raw number kept in
            // parentheses.
            buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
            buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
            buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
            buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
            buf.append("srcSys").append(": [").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
            buf.append("pubUserID").append(": [").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
            buf.append("iPAddress").append(": [").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
    		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n"); 
		// A leading star marks each of the four fields that make up the composite key.
		buf.append("*"); buf.append("fiAltITyp").append(": [").append(fiAltITyp == NULL_STRING ? "null" : fiAltITyp).append("]\n"); 
		buf.append("*"); buf.append("fiAltI").append(": [").append(fiAltI == NULL_STRING ? "null" : fiAltI).append("]\n"); 
		buf.append("actTyp").append(": [").append(actTyp == NULL_STRING ? "null" : actTyp).append("]\n"); 
		buf.append("*"); buf.append("actAltITyp").append(": [").append(actAltITyp == NULL_STRING ? "null" : actAltITyp).append("]\n"); 
		buf.append("*"); buf.append("actAltI").append(": [").append(actAltI == NULL_STRING ? "null" : actAltI).append("]\n"); 
		buf.append("netPosition").append(": [").append(Double.isNaN(netPosition) ? "null" : netPosition).append("]\n");
		// For example, 0 prints as the epoch Date followed by " (0)", while Long.MIN_VALUE prints
		// as "null (-9223372036854775808)".
		buf.append("stlmtD").append(": [").append(stlmtD == Long.MIN_VALUE ? "null" : new Date(stlmtD)).append(" (").append(stlmtD).append(")]\n");
		buf.append("dBuyQty").append(": [").append(Double.isNaN(dBuyQty) ? "null" : dBuyQty).append("]\n");
		buf.append("rBuyQty").append(": [").append(Double.isNaN(rBuyQty) ? "null" : rBuyQty).append("]\n");
		buf.append("dSellQty").append(": [").append(Double.isNaN(dSellQty) ? "null" : dSellQty).append("]\n");
		buf.append("rSellQty").append(": [").append(Double.isNaN(rSellQty) ? "null" : rSellQty).append("]\n");
    	return buf.toString();
  	}

    @Override
    public RDSModel getCacheKey() {
    	// Copies the version, source, date and identifying fields into a separate key object;
    	// actionC, netPosition and the four quantity fields are left out, so positions that differ
    	// only in those yield keys with the same field values.
    	RDSBondPositionKey rDSBondPositionKey =  new RDSBondPositionKey();
    	rDSBondPositionKey.setRDSI(getRDSI());
    	rDSBondPositionKey.setAsOfD(getAsOfD());
    	rDSBondPositionKey.setValidD(getValidD());
        rDSBondPositionKey.setModelMajorVersion(modelMajorVersion);
        rDSBondPositionKey.setModelMinorVersion(modelMinorVersion);
        rDSBondPositionKey.setSrcSys(srcSys);
        rDSBondPositionKey.setPubUserID(pubUserID);
        rDSBondPositionKey.setIPAddress(iPAddress);
		rDSBondPositionKey.setFiAltITyp(fiAltITyp);
		rDSBondPositionKey.setFiAltI(fiAltI);
		rDSBondPositionKey.setActTyp(actTyp);
		rDSBondPositionKey.setActAltITyp(actAltITyp);
		rDSBondPositionKey.setActAltI(actAltI);
		rDSBondPositionKey.setStlmtD(stlmtD);

    	return rDSBondPositionKey;
    }
    
    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
      // Reads the superclass fields first, mirroring toData, which writes them first.
      super.fromData(in);
      int modelEndFlag = 0;
        try {
            // A flag of zero means no body follows, so the fields keep their defaults and only the
            // finally block runs.
            modelEndFlag = DataSerializerHelper.readInt(in);
            if (modelEndFlag == 0) {
                return;
            }
          // Reads the version 1.0 fields in the exact order v1_0toData writes them; the helper
          // call after it then handles any data that follows those fields.
          v1_0fromData(in);

            DataSerializerHelper.skipFutureVersion(in);
        } finally {
          // Runs on the early return and when reading throws, so the composite key always matches
          // whatever key fields were set before the exit.
          updateCompositeKey();
        }
    }

    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
          // Going through the setters rather than assigning fields directly also rebuilds the
          // composite key after each key string is read.
          setActionC(DataSerializerHelper.readString(in));
          setFiAltITyp(DataSerializerHelper.readString(in));
          setFiAltI(DataSerializerHelper.readString(in));
          setActTyp(DataSerializerHelper.readString(in));
          setActAltITyp(DataSerializerHelper.readString(in));
          setActAltI(DataSerializerHelper.readString(in));
		  setNetPosition(DataSerializer.readPrimitiveDouble(in));
		  setStlmtD(DataSerializer.readPrimitiveLong(in));
		  setDBuyQty(DataSerializer.readPrimitiveDouble(in));
		  setRBuyQty(DataSerializer.readPrimitiveDouble(in));
		  setDSellQty(DataSerializer.readPrimitiveDouble(in));
		  setRSellQty(DataSerializer.readPrimitiveDouble(in));
    }

    @Override
    public void toData(DataOutput out) throws IOException {
      // The superclass data goes straight to out; this class's fields go through the bulk stream
      // obtained from the helper.
      super.toData(out);
      BulkDataOutputStream bulkOut = null;
      bulkOut = DataSerializerHelper.getBulkOutput(out);
      v1_0toData(bulkOut);
      // The bulk stream is closed before the end flag is written to out, and that order is kept
      // here.
      bulkOut.close();
      DataSerializerHelper.writeEndFlag(out);
    }

    /**
     * The field order and types here form the wire layout: any change must be matched in
     * v1_0fromData, or every field read after the change is misaligned.
     */
    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(actionC, out);
        DataSerializerHelper.writeString(fiAltITyp, out);
        DataSerializerHelper.writeString(fiAltI, out);
        DataSerializerHelper.writeString(actTyp, out);
        DataSerializerHelper.writeString(actAltITyp, out);
        DataSerializerHelper.writeString(actAltI, out);
        DataSerializer.writePrimitiveDouble(netPosition, out);
        DataSerializer.writePrimitiveLong(stlmtD, out);
        DataSerializer.writePrimitiveDouble(dBuyQty, out);
        DataSerializer.writePrimitiveDouble(rBuyQty, out);
        DataSerializer.writePrimitiveDouble(dSellQty, out);
        DataSerializer.writePrimitiveDouble(rSellQty, out);
    }

      private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restores the non-transient fields, then rebuilds compositeKey, which Java serialization
        // did not save.
        in.defaultReadObject();
        updateCompositeKey();
      }

}
