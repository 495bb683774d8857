/*
 * Time-series asset class value that GemFire can store and ship between members. The static block
 * registers a factory under class id 57, so the GemFire DataSerializer can rebuild instances
 * through newInstance, and the instance initializer stamps each new object with model version 1.0.
 * toData writes the inherited fields, then the three strings through a bulk stream, then an end
 * flag; fromData must read them back in the same order. getCacheKey derives the matching
 * RDSAssetClassKey from the time-series fields plus assetClassName.
 */
package com.renvetro.rds.model.risk;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSAssetClassImpl extends AbstractRDSTimeSeriesModelValue implements RDSAssetClass {
   private static final Logger logger = Logger.getLogger (RDSAssetClassImpl.class);
   
   static {
      // The id must stay unique among registered Instantiators and be the same on every member
      // that writes or reads this type.
      Instantiator.register(new Instantiator(RDSAssetClassImpl.class, 57) {
         public DataSerializable newInstance() {
            return new RDSAssetClassImpl();
         }
      });
   }
   
   // these field values apply to all the objects of this class
   public final static int MODEL_MAJOR_VERSION = 1;
   public final static int MODEL_MINOR_VERSION = 0;
   
   private final static long serialVersionUID = 1L;
   
   {
      // Runs before any constructor body on every new instance, including those made by
      // newInstance, so each freshly built object carries version 1.0.
      super.modelMajorVersion= MODEL_MAJOR_VERSION;
      super.modelMinorVersion= MODEL_MINOR_VERSION;
   }
   
   // instance variables ------------------------------------------------------------------------

   private String actionC = NULL_STRING;
   private String assetClassName = NULL_STRING;
   private String assetClassDescription = NULL_STRING;

   // methods -----------------------------------------------------------------------------------

   // the fields that define the identifier
   public String getIdentifier() {
      // Concatenating with an empty string turns a null name into the text "null" rather than
      // throwing.
      return "" + this.assetClassName;
   }

   // the fields that need to be non null to consider the object valid
   public boolean isValid() {
      // Both dates must be zero or later and the name must differ by reference from NULL_STRING;
      // for example asOfD -1 gives false, while asOfD 0, validD 0 and an assigned name give true.
      if (getAsOfD() >= 0 &&
          getValidD() >= 0) {
         
         if (this.assetClassName == NULL_STRING) {
            return false;
         }         
      } else {
         return false;
      }

      return true;
   }

   public String getActionC() {
      return actionC;
   }

   public void setActionC(String actionC) {
      this.actionC = actionC;
   }

   public String getAssetClassName() {
      return assetClassName;
   }

   public void setAssetClassName(String assetClassName) {
      this.assetClassName = assetClassName;
   }

   public String getAssetClassDescription() {
      return assetClassDescription;
   }

   public void setAssetClassDescription(String assetClassDescription) {
      this.assetClassDescription = assetClassDescription;
   }

   // this method should fix the length of any variable length string that need to.
   public void fitAllStringLengths() {
      return;
   }

   public String objectAsString() {
      final StringBuilder buf = new StringBuilder();

      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");

      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

      // Only positive millisecond values print as a Date, and the raw number always follows, so
      // asOfD 0 prints "asOfD: [null (0)]".
      buf.append("asOfD").append(": [").append((getAsOfD() > 0L) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0L) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      
      buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys).append("]\n");
      
      buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID).append("]\n");
      
      buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress).append("]\n");
      
      buf.append("actionC").append(": [").append((this.actionC == NULL_STRING) ? "null" : this.actionC).append("]\n");
      // The asterisk has no newline, so it prefixes the assetClassName line, the field
      // getIdentifier is built from.
      buf.append("*");
      buf.append("assetClassName").append(": [").append((this.assetClassName == NULL_STRING) ? "null" : this.assetClassName).append("]\n");
      buf.append("assetClassDescription").append(": [").append((this.assetClassDescription == NULL_STRING) ? "null" : this.assetClassDescription).append("]\n");
      
      return buf.toString();
   }
   
   public RDSModel getCacheKey() {
      // The key copies the time-series fields and assetClassName but not actionC or
      // assetClassDescription, so two values differing only in those map to the same key.
      final RDSAssetClassKey key = new RDSAssetClassKey();
      
      key.setRDSI(getRDSI());
      key.setAsOfD(getAsOfD());
      key.setValidD(getValidD());
      key.setModelMajorVersion(this.modelMajorVersion);
      key.setModelMinorVersion(this.modelMinorVersion);
      key.setSrcSys(this.srcSys);
      key.setPubUserID(this.pubUserID);
      key.setIPAddress(this.iPAddress);
      key.setAssetClassName(this.assetClassName);
      
      return key;
   }
   
   public void fromData(final DataInput in) throws IOException, ClassNotFoundException {
      super.fromData( in);
      int len = 0;
      try {
         len = DataSerializerHelper.readInt( in);
         // A zero count ends decoding early and leaves the three strings at their NULL_STRING
         // defaults.
         if( len == 0) return; // no further version data in the stream
         v1_0fromData( in);
         // add new version deserialization here
         DataSerializerHelper.skipFutureVersion( in);
      } catch( final Throwable t) {
         throw t;
      }
   }
   
   private void v1_0fromData( final DataInput in) throws IOException, ClassNotFoundException {
      // Reads must keep the exact order of v1_0toData, actionC, assetClassName, then
      // assetClassDescription; reordering either side misaligns every later field.
      setActionC( DataSerializerHelper.readString( in));;
      setAssetClassName( DataSerializerHelper.readString( in));;
      setAssetClassDescription( DataSerializerHelper.readString( in));;
   }

   public void toData(final DataOutput out) throws IOException {
      super.toData( out);
      BulkDataOutputStream bulkOut = null;
      // The v1.0 strings go through the bulk stream, which is closed before the end flag is
      // written directly to out.
      bulkOut = DataSerializerHelper.getBulkOutput( out);
      v1_0toData( bulkOut);
      bulkOut.close();
      // add new version serialization here
      DataSerializerHelper.writeEndFlag( out); // always the last thing to 
                                            // be appended to the data stream
   }
   
   private void v1_0toData( final DataOutput out) throws IOException {
      DataSerializerHelper.writeString( this.actionC, out); // output v1_0 version data
      DataSerializerHelper.writeString( this.assetClassName, out); 
      DataSerializerHelper.writeString( this.assetClassDescription, out); 
   }   
   
   private void readObject( final ObjectInputStream in) throws IOException, ClassNotFoundException
   {  
      // Restores fields under standard Java serialization; GemFire's DataSerializable path uses
      // fromData instead.
      in.defaultReadObject();
   }
}
