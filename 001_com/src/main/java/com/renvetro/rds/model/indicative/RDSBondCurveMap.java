/*
 * Declares the read-only view of a time-series record that ties an int entity id to an int curve
 * id, with string flags, status and comments, a long entry date and CUSP/ISIN strings. Alternate
 * instrument identifiers are a keyed collection, reached by key lookup or by entry, key and value
 * views.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface RDSBondCurveMap
    extends RDSTimeSeriesModel
{

    public String getActionC();

    public int getEntityI();

    public int getCrCrvId();

    public String getCrCrvIsFlat();

    public String getCrCrvIsDflt();

    public String getPrcgAssmptns();

    public String getStat();

    public String getPrcgAssmptnsCommnt();

    public long getEntryD();

    public String getEntryUsr();

    public String getCUSP();

    public String getISIN();

    public InstrumentIdentifier getAltFi( String key );

    public java.util.Set<java.util.Map.Entry<String,InstrumentIdentifier>> entriesAltFi();

    public java.util.Set<String> keysAltFi();

    public java.util.Collection<InstrumentIdentifier> valuesAltFi();

    public interface InstrumentIdentifier
        extends RDSObject.RDSMultiEntryField
    {

        public String getFiAltITyp();

        public String getFiAltI();
    }
}
