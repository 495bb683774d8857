package com.renvetro.rds.model.market;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSCreditCurveOfficialLevel extends RDSTimeSeriesModel {

    public interface CreditCurveOfficialLevel extends RDSObject.RDSMultiEntryField {


        /**
         * crvLvlValD get market value date for the given day of the curve
         * 
         * @return the crv level value date associated with the given day curve
         */
        public long getCrvLvlValD();

        /**
         * crvTenorTyp get the tenor unit of credit curve valid value for the given day of the curve
         * 
         * @return the crvTenorTyp.
         */
        public String getCrvTenorTyp();

        /**
         * crvTenor get the tenor value of credit curve valid value for the given day of the curve
         * 
         * @return the crvTenor.
         */
        public String getCrvTenor();

        /**
         * crvLvlTag
         * 
         * @return the crvLvlTag.
         */
        public String getCrvLvlTag();

        /**
         * crvBid get the bid value validation level for the given day of the curve
         * 
         * @return the crvBid.
         */
        public double getCrvBid();

        /**
         * crvAsk get the ask value validation level for the given day of the curve
         * 
         * @return the crvAsk.
         */
        public double getCrvAsk();


        /**
         * crvRollTyp
         * 
         * @return the crvRollTyp.
         */
        public String getCrvRollTyp();

        /**
         * crvRollD
         * 
         * @return the crvRollD.
         */
        public long getCrvRollD();

        /**
         * crvLvlMatYrFrctn
         * 
         * @return the crvLvlMatYrFrctn.
         */
        public double getCrvLvlMatYrFrctn();

        /**
         * crvLvlCommnt
         * 
         * @return the crvLvlCommnt.
         */
        public String getCrvLvlCommnt();
    }



    public interface SnapAdditionAttribute extends RDSObject.RDSMultiEntryField {

        /**
         * getSnapAddlAttribKey get snap addition attribute description
         * 
         * @return the snapAddlAttribKey
         */
        public String getSnapAddlAttribKey();

        /**
         * getSnapAddlAttribValue get snap addition attribute value
         * 
         * @return the snapAddlAttribValue
         */
        public String getSnapAddlAttribValue();
    }


    public String getActionC();

    public long getCrvI();

    public String getCrvLvlTyp();

    public String getSnapN();

    public long getEODSnapI();

    public long getEODSnapVer();

    public String getCrvShrtC();

    public String getCrvStaleF();

    public String getCrvStaleDesc();

    public String getLstUpdUser();

    /**
     * @return the official level entry stored under the given key
     */
    public CreditCurveOfficialLevel getCrCrvOfficialLvl(String key);

    public Set<Map.Entry<String, CreditCurveOfficialLevel>> entriesCrCrvOfficialLvl();

    public Set<String> keysCrCrvOfficialLvl();

    public Collection<CreditCurveOfficialLevel> valuesCrCrvOfficialLvl();

    /**
     * @return the snap addition attribute stored under the given key
     */
    public SnapAdditionAttribute getSnapAddlAttrib(String key);

    public Set<Map.Entry<String, SnapAdditionAttribute>> entriesSnapAddlAttrib();

    public Set<String> keysSnapAddlAttrib();

    public Collection<SnapAdditionAttribute> valuesSnapAddlAttrib();

}
