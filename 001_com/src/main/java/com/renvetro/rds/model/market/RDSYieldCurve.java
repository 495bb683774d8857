package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
* Object Model interface for objects of type RDSYieldCurve.
*/
public interface RDSYieldCurve extends RDSTimeSeriesModel {

  /**
   * the action code
   * @return the actionC
   */
  String getActionC();



  /**
   * This nomenclature code represents the closing system where Yield Curve levels are stored/collected for reporting and managed similar to multi-entry field in this model. 
   * @return the yldCrvClsngSys
   */
  String getYldCrvClsngSys();



  /**
   * This code identifies the market regions where the Yield Curve levels are directly collected from.
   * @return the yldCrvNam
   */
  String getYldCrvNam();



  /**
   * This code identifies the type of Yield Curve whether Live or Close.
   * @return the yldCrvTyp
   */
  String getYldCrvTyp();



  /**
   * This date value represents the date on which the information in the yield curNal fields are effective.
   * @return the yldCrvD
   */
  long getYldCrvD();



  /**
   * This cd identifies the geographic region or area that the yield curve logically represents.
   * @return the yldCrvRegnC
   */
  String getYldCrvRegnC();



  /**
   * This ID indicates the underlying interest (reference for coupon payment) .
   * @return the yldCrvI
   */
  long getYldCrvI();



  /**
   * This code identifies the Ccy on which the YieldCurve Prices are based.
   * @return the yldCrvCrcy
   */
  String getYldCrvCrcy();



  /**
   * This is the full set of YieldCurve data.
   * @return the yldCrvBlob
   */
  String getYldCrvBlob();




/**
  * This multi-entry field provides the Variables description Yield Curve Levels.
  * @param key identifying this multientry field.
  * @return the YieldCurveLevels with the corresponding key, or null if none was found.
  */
    YieldCurveLevels getYldCrvLvl(String key);
    /**
    * Returns entries for YieldCurveLevels
    * @return a Set of the YieldCurveLevels.
    */
    Set<Map.Entry<String, YieldCurveLevels>> entriesYldCrvLvl();
    /**
    * Returns keySet for YieldCurveLevels
    * @return a Set of the YieldCurveLevels keys.
    */
    Set<String> keysYldCrvLvl();
    /**
     * Returns all of the values in the map.
     * 
     * @return All values in the map.
     */
    Collection<YieldCurveLevels> valuesYldCrvLvl();
            
  /**
    * Defines a multi-entry field of RDSYieldCurve objects.
    */
    interface YieldCurveLevels extends RDSObject.RDSMultiEntryField {


    /**
     * This text string is to store Full description of logical name of the instrument cls index.
     * @return the yldCrvLvlQuoteNam
     */
    String getYldCrvLvlQuoteNam();





    /**
     * This nomenclature is used to identify the type of instruments the same as yield curve.
     * @return the yldCrvLvlQuoteTyp
     */
    String getYldCrvLvlQuoteTyp();





    /**
     * This value provides the closing level for the instrument specified by the closureIndexSource, instrumentClosureIndexName and closureIndexType 
 combination    
     * @return the closPValA
     */
    float getClosPValA();





  } // RDSYieldCurve.YieldCurveLevels
} // RDSYieldCurve
