package com.renvetro.rds.model.market;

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

/**
* Basic implementation of objects of type RDSYieldCurve.
*/
public class RDSYieldCurveImpl extends AbstractRDSTimeSeriesModelValue implements RDSYieldCurve {
  
  /** The logger for this class. */
  private static final Logger logger =
    Logger.getLogger(RDSYieldCurveImpl.class);
    
  /** This is the major version number from the model. */
  public static final int MODEL_MAJOR_VERSION = 1;

  /** This is the minor version number from the model. */
  public static final int MODEL_MINOR_VERSION = 0;

  /**
   * Repository format version.
   */
  private static final long serialVersionUID = 1L;
  /**
   * The constructor for the generated implementation.
   */
  public RDSYieldCurveImpl() {
    modelMajorVersion = MODEL_MAJOR_VERSION;
    modelMinorVersion = MODEL_MINOR_VERSION;
  }
  


    private Map<String, YieldCurveLevels> yldCrvLvlMap = Collections.synchronizedMap(new HashMap<String, YieldCurveLevels>(2));
    
  

    public YieldCurveLevels getYldCrvLvl(String key) {
        return yldCrvLvlMap.get(key);
    }
    
    public void setYldCrvLvl(YieldCurveLevels yldCrvLvl) {
        if (yldCrvLvl != null) {
            yldCrvLvlMap.put(yldCrvLvl.getKey(), yldCrvLvl);
        }
    }
    
    public Set<Map.Entry<String, YieldCurveLevels>> entriesYldCrvLvl() {
        return new HashSet<Map.Entry<String, YieldCurveLevels>>(yldCrvLvlMap.entrySet());
    }
    
    public Set<String> keysYldCrvLvl() {
        return new HashSet<String>(yldCrvLvlMap.keySet());
    }
    
    public Collection<YieldCurveLevels> valuesYldCrvLvl() {
        return new ArrayList<YieldCurveLevels>(yldCrvLvlMap.values());
    }
    
    public void removeYldCrvLvl(YieldCurveLevels yldCrvLvl) {
        if (yldCrvLvl != null) {
            yldCrvLvlMap.remove(yldCrvLvl.getKey());
        }
    }
    
  /** (non-Javadoc)
   * @see com.renvetro.rds.model.RDSModel#getIdentifier()
   */
  public String getIdentifier() {
    return compositeKey;
  }

  public boolean isValid() {
    if ( getAsOfD() < 0L || getValidD() < 0L ||
         yldCrvClsngSys == NULL_STRING || yldCrvNam == NULL_STRING || yldCrvTyp == NULL_STRING ) return false;
    
      Collection<YieldCurveLevels> yldCrvLvlValues = yldCrvLvlMap.values();
      for( YieldCurveLevels v : yldCrvLvlValues ) {
        if ( ! v.isValid() ) return false;
      }
    return true;
  }
  
  private void updateCompositeKey() {
    compositeKey = "" + 
    yldCrvClsngSys + "^" +
    yldCrvNam + "^" +
    yldCrvTyp;
  }
  
  private transient String compositeKey;

  
  /** the action code. */
  private String actionC = NULL_STRING;
  /** This nomenclature code represents the closing system where Yield Curve levels are stored/collected for reporting and managed similar to multi-entry field in this model.. */
  private String yldCrvClsngSys = NULL_STRING;
  /** This code identifies the market regions where the Yield Curve levels are directly collected from.. */
  private String yldCrvNam = NULL_STRING;
  /** This code identifies the type of Yield Curve whether Live or Close.. */
  private String yldCrvTyp = NULL_STRING;
  /** This date value represents the date on which the information in the yield curNal fields are effective.. */
  private long yldCrvD = Long.MIN_VALUE;
  /** This cd identifies the geographic region or area that the yield curve logically represents.. */
  private String yldCrvRegnC = NULL_STRING;
  /** This ID indicates the underlying interest (reference for coupon payment) . */
  private long yldCrvI = Long.MIN_VALUE;
  /** This code identifies the Ccy on which the YieldCurve Prices are based.. */
  private String yldCrvCrcy = NULL_STRING;
  /** This is the full set of YieldCurve data. */
  private String yldCrvBlob = NULL_STRING;

  static {
    Instantiator.register(
      new Instantiator(RDSYieldCurveImpl.class, 46) {
        public DataSerializable newInstance() {
          return new RDSYieldCurveImpl();
        }
      });
}

  /**
   * the action code
   * @return the actionC
   */
  public String getActionC() {
    return actionC;
  }

  /**
   * the action code
   * @param actionC the actionC to set
   */
  public void setActionC(String actionC) {
    this.actionC = actionC;
  }
  /**
   * This nomenclature code represents the closing system where Yield Curve levels are stored/collected for reporting and managed similar to multi-entry field in this model. 
   * @return the yldCrvClsngSys
   */
  public String getYldCrvClsngSys() {
    return yldCrvClsngSys;
  }

  /**
   * This nomenclature code represents the closing system where Yield Curve levels are stored/collected for reporting and managed similar to multi-entry field in this model. 
   * @param yldCrvClsngSys the yldCrvClsngSys to set
   */
  public void setYldCrvClsngSys(String yldCrvClsngSys) {
    this.yldCrvClsngSys = yldCrvClsngSys;
    updateCompositeKey();
  }
  /**
   * This code identifies the market regions where the Yield Curve levels are directly collected from. 
   * @return the yldCrvNam
   */
  public String getYldCrvNam() {
    return yldCrvNam;
  }

  /**
   * This code identifies the market regions where the Yield Curve levels are directly collected from. 
   * @param yldCrvNam the yldCrvNam to set
   */
  public void setYldCrvNam(String yldCrvNam) {
    this.yldCrvNam = yldCrvNam;
    updateCompositeKey();
  }
  /**
   * This code identifies the type of Yield Curve whether Live or Close. 
   * @return the yldCrvTyp
   */
  public String getYldCrvTyp() {
    return yldCrvTyp;
  }

  /**
   * This code identifies the type of Yield Curve whether Live or Close. 
   * @param yldCrvTyp the yldCrvTyp to set
   */
  public void setYldCrvTyp(String yldCrvTyp) {
    this.yldCrvTyp = yldCrvTyp;
    updateCompositeKey();
  }
  /**
   * This date value represents the date on which the information in the yield curNal fields are effective. 
   * @return the yldCrvD
   */
  public long getYldCrvD() {
    return yldCrvD;
  }

  /**
   * This date value represents the date on which the information in the yield curNal fields are effective. 
   * @param yldCrvD the yldCrvD to set
   */
  public void setYldCrvD(long yldCrvD) {
    this.yldCrvD = yldCrvD;
  }
  /**
   * This cd identifies the geographic region or area that the yield curve logically represents. 
   * @return the yldCrvRegnC
   */
  public String getYldCrvRegnC() {
    return yldCrvRegnC;
  }

  /**
   * This cd identifies the geographic region or area that the yield curve logically represents. 
   * @param yldCrvRegnC the yldCrvRegnC to set
   */
  public void setYldCrvRegnC(String yldCrvRegnC) {
    this.yldCrvRegnC = yldCrvRegnC;
  }
  /**
   * This ID indicates the underlying interest (reference for coupon payment)  
   * @return the yldCrvI
   */
  public long getYldCrvI() {
    return yldCrvI;
  }

  /**
   * This ID indicates the underlying interest (reference for coupon payment)  
   * @param yldCrvI the yldCrvI to set
   */
  public void setYldCrvI(long yldCrvI) {
    this.yldCrvI = yldCrvI;
  }
  /**
   * This code identifies the Ccy on which the YieldCurve Prices are based. 
   * @return the yldCrvCrcy
   */
  public String getYldCrvCrcy() {
    return yldCrvCrcy;
  }

  /**
   * This code identifies the Ccy on which the YieldCurve Prices are based. 
   * @param yldCrvCrcy the yldCrvCrcy to set
   */
  public void setYldCrvCrcy(String yldCrvCrcy) {
    this.yldCrvCrcy = yldCrvCrcy;
  }

  /**
   * This is the full set of YieldCurve data. 
   * @return the yldCrvBlob
   */
  public String getYldCrvBlob() {
    return yldCrvBlob;
  }

  /**
   * This is the full set of YieldCurve data. 
   * @param yldCrvBlob the yldCrvBlob to set
   */
  public void setYldCrvBlob(String yldCrvBlob) {
    this.yldCrvBlob = yldCrvBlob;
  }
  /**
   * {@inheritDoc}
   */
  public void fitAllStringLengths() {
    Iterator<YieldCurveLevels> yldCrvLvlIter = yldCrvLvlMap.values().iterator();
    while (yldCrvLvlIter.hasNext()) {
      ((YieldCurveLevelsImpl) yldCrvLvlIter.next()).fitAllStringLengths();
    }
  }

  /**
   * {@inheritDoc}
   */
  public String objectAsString() {
    StringBuilder buf = new StringBuilder();
    buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
    buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
    buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
    buf.append("srcSys").append(": [").append( (srcSys==NULL_STRING) ? "null" : srcSys ).append("]\n");
    buf.append("pubUserID").append(": [").append( (pubUserID==NULL_STRING) ? "null" : pubUserID ).append("]\n");
    buf.append("iPAddress").append(": [").append( (iPAddress==NULL_STRING) ? "null" : iPAddress ).append("]\n");
    buf.append("actionC").append(": [").append( (actionC==NULL_STRING) ? "null" : actionC ).append("]\n");
    buf.append("*");
    buf.append("yldCrvClsngSys").append(": [").append( (yldCrvClsngSys==NULL_STRING) ? "null" : yldCrvClsngSys ).append("]\n");
    buf.append("*");
    buf.append("yldCrvNam").append(": [").append( (yldCrvNam==NULL_STRING) ? "null" : yldCrvNam ).append("]\n");
    buf.append("*");
    buf.append("yldCrvTyp").append(": [").append( (yldCrvTyp==NULL_STRING) ? "null" : yldCrvTyp ).append("]\n");
    buf.append("yldCrvD").append(": [").append( (yldCrvD==Long.MIN_VALUE) ? "null" : new Date(yldCrvD) ).append(" (").append(yldCrvD).append(")]\n");
    buf.append("yldCrvRegnC").append(": [").append( (yldCrvRegnC==NULL_STRING) ? "null" : yldCrvRegnC ).append("]\n");
    buf.append("yldCrvI").append(": [").append( (yldCrvI==Long.MIN_VALUE) ? "null" : yldCrvI ).append("]\n");
    buf.append("yldCrvCrcy").append(": [").append( (yldCrvCrcy==NULL_STRING) ? "null" : yldCrvCrcy ).append("]\n");
    buf.append("yldCrvBlob").append(": [").append( (yldCrvBlob==NULL_STRING) ? "null" : yldCrvBlob ).append("]\n");
    buf.append("==  yldCrvLvl entries ==").append("\n");
    Collection<YieldCurveLevels> values = yldCrvLvlMap.values();
    for (YieldCurveLevels v : values) {
      buf.append(v.objectAsString());
    }
    buf.append("== yldCrvLvl ==").append("\n");
    return buf.toString();
  }

  /**
   * {@inheritDoc}
   */
  public RDSModel getCacheKey() {
    RDSYieldCurveKey rDSYieldCurveKey = new RDSYieldCurveKey();
    rDSYieldCurveKey.setRDSI(getRDSI());
    rDSYieldCurveKey.setAsOfD(getAsOfD());
    rDSYieldCurveKey.setValidD(getValidD());
    rDSYieldCurveKey.setModelMajorVersion(modelMajorVersion);
    rDSYieldCurveKey.setModelMinorVersion(modelMinorVersion);
    rDSYieldCurveKey.setSrcSys(srcSys);
    rDSYieldCurveKey.setPubUserID(pubUserID);
    rDSYieldCurveKey.setIPAddress(iPAddress);
    rDSYieldCurveKey.setYldCrvClsngSys(yldCrvClsngSys);
    rDSYieldCurveKey.setYldCrvNam(yldCrvNam);
    rDSYieldCurveKey.setYldCrvTyp(yldCrvTyp);
    rDSYieldCurveKey.setYldCrvD(yldCrvD);
    rDSYieldCurveKey.setYldCrvI(yldCrvI);
    rDSYieldCurveKey.setYldCrvCrcy(yldCrvCrcy);
    rDSYieldCurveKey.setYldCrvRegnC(yldCrvRegnC);
    return rDSYieldCurveKey;
  }

  /**
   * {@inheritDoc}
   */
  public void fromData( DataInput input ) throws IOException, ClassNotFoundException {
    super.fromData(input);
    int length = 0;
    try {
      length = DataSerializerHelper.readInt(input);
      if (length == 0) return;
      v1_0fromData(input);
      DataSerializerHelper.skipFutureVersion(input);
    } finally {
    updateCompositeKey();
    }
  }

  /**
   * Reads the version 1.0 component data from the specified input.
   *
   * @param input The input reader.
   * @throws IOException if an IO error occurs.
   * @throws ClassNotFoundException if convert fails
   */
  private void v1_0fromData( DataInput input ) throws IOException, ClassNotFoundException {
    setActionC(DataSerializerHelper.readString(input));
    setYldCrvClsngSys(DataSerializerHelper.readString(input));
    setYldCrvNam(DataSerializerHelper.readString(input));
    setYldCrvTyp(DataSerializerHelper.readString(input));
    setYldCrvD(DataSerializer.readPrimitiveLong(input));
    setYldCrvRegnC(DataSerializerHelper.readString(input));
    setYldCrvI(DataSerializer.readPrimitiveLong(input));
    setYldCrvCrcy(DataSerializerHelper.readString(input));
    setYldCrvBlob(DataSerializerHelper.readString(input));
    int yldCrvLvlSize = DataSerializerHelper.readInt(input);
    for (int i = 0; i < yldCrvLvlSize; ++i) {
      YieldCurveLevelsImpl value = new YieldCurveLevelsImpl(); 
      value.fromData(input);
      setYldCrvLvl(value);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void toData( DataOutput output ) throws IOException {
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    bulkOutput = DataSerializerHelper.getBulkOutput(output);
    v1_0toData(bulkOutput);
    bulkOutput.close();

    DataSerializerHelper.writeEndFlag(output);
  }
  
  /**
   * Writes the version 1.0 component data to the specified output.
   *
   * @param output The output writer.
   * @throws IOException if an IO error occurs
   */
  private void v1_0toData( DataOutput output ) throws IOException {
    
    DataSerializerHelper.writeString(actionC, output);
    DataSerializerHelper.writeString(yldCrvClsngSys, output);
    DataSerializerHelper.writeString(yldCrvNam, output);
    DataSerializerHelper.writeString(yldCrvTyp, output);
    DataSerializer.writePrimitiveLong(yldCrvD, output);
    DataSerializerHelper.writeString(yldCrvRegnC, output);
    DataSerializer.writePrimitiveLong(yldCrvI, output);
    DataSerializerHelper.writeString(yldCrvCrcy, output);
    DataSerializerHelper.writeString(yldCrvBlob, output);
    DataSerializerHelper.writeInt(yldCrvLvlMap.size(), output);
    Collection<YieldCurveLevels> yldCrvLvlvalues = yldCrvLvlMap.values();
      for (YieldCurveLevels yldCrvLvlvalue : yldCrvLvlvalues) {
        ((YieldCurveLevelsImpl) yldCrvLvlvalue).toData(output);
      }
  }

private void readObject( ObjectInputStream in ) throws IOException, ClassNotFoundException {
  in.defaultReadObject();
  updateCompositeKey();
} 
  
  /**
    * A basic implementation of RDSYieldCurve.YieldCurveLevels.
    * @see RDSYieldCurve.YieldCurveLevels
     */
    public class YieldCurveLevelsImpl extends AbstractRDSModel.AbstractMultiEntryField 
      implements RDSYieldCurve.YieldCurveLevels, DataSerializable {
          private static final long serialVersionUID = 1L;
        /**
         * Constructor for serialization purposes.
         */
        protected YieldCurveLevelsImpl() {
          super();
        }
        /**
         * Constructor
         * @param yldCrvLvlQuoteNam - This text string is to store Full description of logical name of the instrument cls index.
         */
        public YieldCurveLevelsImpl(String yldCrvLvlQuoteNam) {
          super();
          this.yldCrvLvlQuoteNam = yldCrvLvlQuoteNam;
        }
        
        /**
         * {@inheritDoc}
         */
        public String getKey() {
          return "" +yldCrvLvlQuoteNam;
        }

        /**
         * {@inheritDoc}
         */
        public boolean isValid() {
            return yldCrvLvlQuoteNam != RDSObject.NULL_STRING;
        }

        
        /** This text string is to store Full description of logical name of the instrument cls index.. */
        private String yldCrvLvlQuoteNam = RDSObject.NULL_STRING;
        /** This nomenclature is used to identify the type of instruments the same as yield curve.. */
        private String yldCrvLvlQuoteTyp = RDSObject.NULL_STRING;
        /** This value provides the closing level for the instrument specified by the closureIndexSource, instrumentClosureIndexName and closureIndexType 
	combination    . */
        private float closPValA = Float.NaN;
        /**
         * This text string is to store Full description of logical name of the instrument cls index.
         * @return the yldCrvLvlQuoteNam
         */
        public String getYldCrvLvlQuoteNam() {
          return yldCrvLvlQuoteNam;
        }
      
        /**
         * This text string is to store Full description of logical name of the instrument cls index.
         * @param yldCrvLvlQuoteNam the yldCrvLvlQuoteNam to set
         */
        public void setYldCrvLvlQuoteNam(String yldCrvLvlQuoteNam) {
          this.yldCrvLvlQuoteNam = yldCrvLvlQuoteNam;
        }
        /**
         * This nomenclature is used to identify the type of instruments the same as yield curve.
         * @return the yldCrvLvlQuoteTyp
         */
        public String getYldCrvLvlQuoteTyp() {
          return yldCrvLvlQuoteTyp;
        }
      
        /**
         * This nomenclature is used to identify the type of instruments the same as yield curve.
         * @param yldCrvLvlQuoteTyp the yldCrvLvlQuoteTyp to set
         */
        public void setYldCrvLvlQuoteTyp(String yldCrvLvlQuoteTyp) {
          this.yldCrvLvlQuoteTyp = yldCrvLvlQuoteTyp;
        }
        /**
         * This value provides the closing level for the instrument specified by the closureIndexSource, instrumentClosureIndexName and closureIndexType 
	combination    
         * @return the closPValA
         */
        public float getClosPValA() {
          return closPValA;
        }
      
        /**
         * This value provides the closing level for the instrument specified by the closureIndexSource, instrumentClosureIndexName and closureIndexType 
	combination    
         * @param closPValA the closPValA to set
         */
        public void setClosPValA(float closPValA) {
          this.closPValA = closPValA;
        }
        /**
         * {@inheritDoc}
         */
        public void fitAllStringLengths() {
        }

        /**
         * {@inheritDoc}
         */
        public String objectAsString() {
          StringBuilder buf = new StringBuilder();
            buf.append("*key: [").append(getKey()).append("]\n");
          buf.append("*");
          buf.append("yldCrvLvlQuoteNam").append(": [").append( (yldCrvLvlQuoteNam==RDSObject.NULL_STRING) ? "null" : yldCrvLvlQuoteNam ).append("]\n");
          buf.append("yldCrvLvlQuoteTyp").append(": [").append( (yldCrvLvlQuoteTyp==RDSObject.NULL_STRING) ? "null" : yldCrvLvlQuoteTyp ).append("]\n");
          buf.append("closPValA").append(": [").append( Float.isNaN(closPValA) ? "null" : closPValA ).append("]\n");
            return buf.toString();
        }
          
      public void fromData( DataInput input )
      throws IOException, ClassNotFoundException {
          int length = 0;
          try {
              length = DataSerializerHelper.readInt(input);
              if (length == 0) return;
              v1_0fromData(input);
              DataSerializerHelper.skipFutureVersion(input);
            } catch (Throwable e) {
              throw e;
            }
      }

  private void v1_0fromData(DataInput input)
  throws IOException, ClassNotFoundException {
    setYldCrvLvlQuoteNam(DataSerializerHelper.readString(input));
    setYldCrvLvlQuoteTyp(DataSerializerHelper.readString(input));
    setClosPValA(DataSerializer.readPrimitiveFloat(input));
  }

  /**
   * {@inheritDoc}
   */
  public void toData( DataOutput output ) throws IOException {
      BulkDataOutputStream bulkOutput = null;
      bulkOutput = DataSerializerHelper.getBulkOutput(output);
      v1_0toData(bulkOutput);
      bulkOutput.close();
      DataSerializerHelper.writeEndFlag(output);
  }
  
  /**
   * Writes the version 1.0 component data to the specified output.
   *
   * @param output The output writer.
   * @throws IOException if an IO error occurs
   */
  private void v1_0toData( DataOutput output ) throws IOException {
    
    DataSerializerHelper.writeString(yldCrvLvlQuoteNam, output);
    DataSerializerHelper.writeString(yldCrvLvlQuoteTyp, output);
    DataSerializer.writePrimitiveFloat(closPValA, output);
  }
    } // * RDSYieldCurveImpl.YieldCurveLevelsImpl.
} // * RDSYieldCurveImpl.
