/*
 * Declares read access to a CVA counterparty record: scalar identifiers plus a map from key-type
 * string to a key entry, offered as a single lookup and as entry, key and value views. Each key
 * entry carries agreement details and its own collection of source entries, each of which names a
 * source.
 */
package com.renvetro.rds.model.indicative.cva;

import com.renvetro.rds.model.RDSObject;
import com.renvetro.rds.model.RDSTimeSeriesModel;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public interface RDSCVACounterPartyKey extends RDSTimeSeriesModel {

    public String getActnC();

    public String getCptyGFCID();

    public String getCitiGFCID();

    public long getCEProdCode();

    public CVAKeyEntry getCVAKeyType(String cvaKeyType);

    public Set<Map.Entry<String, CVAKeyEntry>> entriesCVAKeyType();

    public Set<String> keysCVAKeyType();

    public Collection<CVAKeyEntry> valuesCVAKeyType();

    public interface CVAKeyEntry extends RDSObject.RDSMultiEntryField {

        public String getCVACptyKey();

        public long getOASYSAgrementID();

        public String getMstrShlf();

        public String getMstrMnem();

        public String getMstrExt();

        public int getCSecAgrTypC();

        public String getPledgor();

        public Collection<CVASourceEntry> valuesCVASourceType();

        public interface CVASourceEntry extends RDSObject.RDSMultiEntryField {
            public String getSource();
        }
    }
}
