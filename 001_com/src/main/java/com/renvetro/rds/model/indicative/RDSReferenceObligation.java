/*
 * Defines the read-only view of a reference obligation record in the time-series model: an action
 * code, an int entity number, string descriptors and identifiers, and creation and update users
 * with long timestamps. RDSReferenceObligationImpl in this document implements it.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSReferenceObligation extends RDSTimeSeriesModel {
    public String getActionC();

    public int getEntityI();

    public String getCrRefOblgDesc();

    public String getCrRefOblgCUSIP();

    public String getCrRefOblgISIN();

    public String getCrRefOblgPairCLIP();

    public String getCrRefEntMARXTckr();

    public String getCrRefOblgREDCLIP();

    public String getCrRefOblgPrefF();

    public String getCrRefOblgCmmnt();

    public String getCrRefOblgTier();

    public String getCrRefOblgOblgrNam();

    public String getCrRefOblgOblgrTckr();

    public String getCrRefOblgGuarNam();

    public String getCrRefOblgGuarTckr();

    public String getCrRefOblgGuarRED();

    public String getCrRefOblgCrtnUsr();

    /**
     * RDSReferenceObligationImpl returns Long.MIN_VALUE here when no creation time was set.
     */
    public long getCrRefOblgCrtnTmstmp();

    public String getCrRefOblgUpdtUsr();

    public long getCrRefOblgUpdtTmstmp();
}
