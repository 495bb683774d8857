/*
 * Cache key for an asset class time-series value, carrying only assetClassName on top of the
 * inherited time-series fields. GemFire rebuilds it through the factory registered under class id
 * 3113. toData writes the inherited fields, then the name through a bulk stream, then an end flag;
 * fromData reads them back in that order.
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

public class RDSAssetClassKey extends AbstractRDSTimeSeriesKey {
   private static final long serialVersionUID = 1L;

   static {
      // Id 3113 must stay distinct from every other registered Instantiator, including 57 used by
      // the value class.
      Instantiator.register(new Instantiator(RDSAssetClassKey.class, 3113) {
         public DataSerializable newInstance() {
            return new RDSAssetClassKey();
         }
      });
   }

   // instance variables ------------------------------------------------------------------------

   private String assetClassName;

   // methods -----------------------------------------------------------------------------------

   public void setAssetClassName(final String inValue) {
      this.assetClassName = inValue;
   }

   public String getAssetClassName() {
      return this.assetClassName;
   }

   // the fields that define the identifier
   public String getIdentifier() {
      // Unlike the value class, the field has no initializer, so a fresh key yields the text
      // "null" here until a name is set.
      return "" + this.assetClassName;
   }

   // this method should fix the length of any variable length string that need to.
   public void fitAllStringLengths() {
      // Returns at once; the name is kept at whatever length it was set.
      return;
   }

   public String objectAsString() {
      final StringBuilder buf = new StringBuilder();
      
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

      buf.append("asOfD").append(": [").append((getAsOfD() > 0L) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0L) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

      buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys).append("]\n");

      buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID).append("]\n");

      buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress).append("]\n");
      
      buf.append("*");
      // A name that was never set prints as "null" whether or not NULL_STRING is null, since
      // StringBuilder appends a null String as that text; the asterisk before joins this line.
      buf.append("assetClassName").append(": [").append((this.assetClassName == NULL_STRING) ? "null" : this.assetClassName).append("]\n");
      
      return buf.toString();
   }

   public void fromData(final DataInput in) throws IOException, ClassNotFoundException {
      super.fromData( in);
      int len = 0;
      try {
         len = DataSerializerHelper.readInt( in);
         // With a zero count the name keeps its prior value, which is null on a fresh instance.
         if( len == 0) return; // no further version data in the stream
         v1_0fromData( in);
         // add new version deserialization here
         DataSerializerHelper.skipFutureVersion( in);
      } catch( final Throwable t) {
         throw t;
      }
   }
   
   private void v1_0fromData( final DataInput in) throws IOException, ClassNotFoundException {
      // This single read must match the single write in v1_0toData.
      setAssetClassName( DataSerializerHelper.readString( in));;
   }

   public void toData(final DataOutput out) throws IOException {
      super.toData( out);
      BulkDataOutputStream bulkOut = null;
      // The name goes through the bulk stream, closed before writeEndFlag appends to out directly.
      bulkOut = DataSerializerHelper.getBulkOutput( out);
      v1_0toData( bulkOut);
      bulkOut.close();
      // add new version serialization here
      DataSerializerHelper.writeEndFlag( out); // always the last thing to 
                                            // be appended to the data stream
   }
   
   private void v1_0toData( final DataOutput out) throws IOException {
      DataSerializerHelper.writeString( this.assetClassName, out); // output v1_0 version data
   }   
}
