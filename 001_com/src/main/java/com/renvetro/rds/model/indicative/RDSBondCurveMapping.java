package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSBondCurveMapping extends RDSTimeSeriesModel
{
    // Flag: I,U,D
    String getActnC();

    // Identifies the Instrument. With supporting reference table GMI_ENTITY the instrument can be looked up by its different alternate IDs.
    int getEntityI();

    // Unique identifier of the FI curve. With supporting reference table GMI_FI_CURVE the curve can be looked up by the curve conventions.
    long getCrCrvId();

    // CUSIP of the instrument.
    String getCusip();

    // See CUSIP.
    String getIsin();

    // Issuer ticker
    String getCrCrvIssrTickr();

    // Seniority of the curve.
    String getCrCrvSeniority();

    // Currency of the curve.
    String getCrCrvCrcy();

    double getCrCrvRecRate();

    // Aggregated issuer ticker for Corps
    String getCrCrvIssrAggrTickr();

    // Used with key fi_crv_int_id
    String getCrCrvIsFlat();

    // True for the base curve of a product (Generic curve)
    String getCrCrvIsDefault();

    // To distinguish the type of used pricing assumptions, e.g. crMod, etc.
    String getPrcAssmptns();

    // The user who added/updated the mapping
    String getBondCrvUpdtUsr();

    // Update time stamp of the mapping.
    long getBondCrvUpdtTmstmp();
}
