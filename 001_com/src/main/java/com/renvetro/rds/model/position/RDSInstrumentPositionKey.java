/*
 * Holds a position key that travels through GemFire's own serialization: a static block registers
 * a factory under a class id, toData/fromData move the base class fields and then two versioned
 * blocks of this class's fields, and standard Java deserialization is handled by readObject. Three
 * fields (srcSysKey, actvtyTyp, positionD) form a transient composite string returned by
 * getIdentifier. Their setters rebuild it, and both deserialization paths rebuild it at the end,
 * so the identifier stays in step with those fields. The write and read orders of each block must
 * match field for field.
 */
package com.renvetro.rds.model.position;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class RDSInstrumentPositionKey extends AbstractRDSTimeSeriesKey {
   private static final long serialVersionUID = 1L;
   
   static {
      // GemFire uses the registered id to build an empty instance before calling fromData, so the
      // no-arg constructor must stay usable and the id must not change once data has been stored
      // with it.
      Instantiator.register(new Instantiator(RDSInstrumentPositionKey.class, 2126) {
         public DataSerializable newInstance() {
            return new RDSInstrumentPositionKey();
         }
      });
   }

   // instance variables ------------------------------------------------------------------------

   private String srcSysKey; // Source System Position ID
   /**
    * The fields from here on hold the business data; only srcSysKey, actvtyTyp and positionD feed
    * the composite identifier.
    */
   private String fiAltI; // Financial instrument Alternate ID
   private String fiAltITyp; // Financial instrument Alternate ID Type
   private String actAltITyp; // Account Alternate ID Type
   private String actAltI; // Account Alternate ID
   private String srcProdTyp; // Source Product Type
   private String prodTyp; // Product Type
   private String actvtyTyp; // Activity Type
   private String srcProdI; // Source Product ID
   private int positionD; // Effective day of the position
   private String status; // Position status
   private String region; // Region code
   private String srcProdSubTyp; // Source Product Sub Type
   private String prodSubTyp; // Product Sub Type

   // derived or utility fields that are transient so they do no get serialized

   transient private String compositeKey;
   
   // methods -----------------------------------------------------------------------------------
   
   public void setSrcSysKey(final String inValue) {
      this.srcSysKey = inValue;
      // Every change to a key field must refresh compositeKey, or getIdentifier would return the
      // old value.
      updateCompositeKey();
   }

   public String getSrcSysKey() {
      return this.srcSysKey;
   }

   /**
    * Setters that do not call updateCompositeKey belong to fields outside the identifier, so
    * setting them leaves getIdentifier unchanged.
    */
   public void setFiAltI(final String inValue) {
      this.fiAltI = inValue;
   }

   public String getFiAltI() {
      return this.fiAltI;
   }

   public void setFiAltITyp(final String inValue) {
      this.fiAltITyp = inValue;
   }

   public String getFiAltITyp() {
      return this.fiAltITyp;
   }

   public void setActAltITyp(final String inValue) {
      this.actAltITyp = inValue;
   }

   public String getActAltITyp() {
      return this.actAltITyp;
   }

   public void setActAltI(final String inValue) {
      this.actAltI = inValue;
   }

   public String getActAltI() {
      return this.actAltI;
   }

   public void setSrcProdTyp(final String inValue) {
      this.srcProdTyp = inValue;
   }

   public String getSrcProdTyp() {
      return this.srcProdTyp;
   }

   public void setProdTyp(final String inValue) {
      this.prodTyp = inValue;
   }

   public String getProdTyp() {
      return this.prodTyp;
   }

   public void setActvtyTyp(final String inValue) {
      this.actvtyTyp = inValue;
      updateCompositeKey();
   }

   public String getActvtyTyp() {
      return this.actvtyTyp;
   }

   public void setSrcProdI(final String inValue) {
      this.srcProdI = inValue;
   }

   public String getSrcProdI() {
      return this.srcProdI;
   }

   public void setPositionD(final int inValue) {
      this.positionD = inValue;
      // positionD is an int, so on a fresh object it is 0 and appears as "0" in the key, not
      // "null".
      updateCompositeKey();
   }

   public int getPositionD() {
      return this.positionD;
   }

   public void setStatus(final String inValue) {
      this.status = inValue;
   }

   public String getStatus() {
      return this.status;
   }

   public void setRegion(final String inValue) {
      this.region = inValue;
   }

   public String getRegion() {
      return this.region;
   }

   public void setSrcProdSubTyp(final String inValue) {
      this.srcProdSubTyp = inValue;
   }

   public String getSrcProdSubTyp() {
      return this.srcProdSubTyp;
   }

   public void setProdSubTyp(final String inValue) {
      this.prodSubTyp = inValue;
   }

   public String getProdSubTyp() {
      return this.prodSubTyp;
   }

   // The fields that make up the business key
   @SuppressWarnings("boxing")
   private void updateCompositeKey( ) {
      // Joins the three key fields with '^', for example srcSysKey "S1", actvtyTyp "BUY",
      // positionD 5 gives "S1^BUY^5"; string concatenation renders a null field as "null", so an
      // unset srcSysKey gives "null^BUY^5". The leading "" forces string concatenation before the
      // chars and int are added.
      this.compositeKey = "" + this.srcSysKey + '^' + this.actvtyTyp + '^' 
            + this.positionD;
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      // defaultReadObject restores only non-transient fields, so the composite key has to be
      // rebuilt right after it.
      in.defaultReadObject();
      updateCompositeKey();
   }

   public String getIdentifier() {
      return this.compositeKey;
   }

   public void fitAllStringLengths() {
      // Returns without changing any field.
      return;
   }

   public String objectAsString() {
      final StringBuilder buf = new StringBuilder();

      // Builds a readable dump of base-class and own fields, one "name: [value]" line each.
      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      
      buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");

      // A time of 0 or less prints as "null" in place of a date, followed by the raw number in
      // parentheses.
      buf.append("asOfD").append(": [").append((getAsOfD() > 0L) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append((getValidD() > 0L) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");

      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      
      // Compares by reference with NULL_STRING, so only that exact instance prints as "null"; an
      // equal string object would be printed as is.
      buf.append("srcSys").append(": [").append((this.srcSys == NULL_STRING) ? "null" : this.srcSys).append("]\n");
      
      buf.append("pubUserID").append(": [").append((this.pubUserID == NULL_STRING) ? "null" : this.pubUserID).append("]\n");
      
      buf.append("iPAddress").append(": [").append((this.iPAddress == NULL_STRING) ? "null" : this.iPAddress).append("]\n");

      // A leading "*" marks the fields that make up the identifier; it is also placed before
      // actvtyTyp and positionD.
      buf.append("*");
      buf.append("srcSysKey").append(": [").append((this.srcSysKey == NULL_STRING) ? "null" : this.srcSysKey).append("]\n");
      
      buf.append("fiAltI").append(": [").append((this.fiAltI == NULL_STRING) ? "null" : this.fiAltI).append("]\n");
      
      buf.append("fiAltITyp").append(": [").append((this.fiAltITyp == NULL_STRING) ? "null" : this.fiAltITyp).append("]\n");
      
      buf.append("actAltITyp").append(": [").append((this.actAltITyp == NULL_STRING) ? "null" : this.actAltITyp).append("]\n");
      
      buf.append("actAltI").append(": [").append((this.actAltI == NULL_STRING) ? "null" : this.actAltI).append("]\n");
      
      buf.append("srcProdTyp").append(": [").append((this.srcProdTyp == NULL_STRING) ? "null" : this.srcProdTyp).append("]\n");
      
      buf.append("prodTyp").append(": [").append((this.prodTyp == NULL_STRING) ? "null" : this.prodTyp).append("]\n");
      buf.append("*");
      buf.append("actvtyTyp").append(": [").append((this.actvtyTyp == NULL_STRING) ? "null" : this.actvtyTyp).append("]\n");
      
      buf.append("srcProdI").append(": [").append((this.srcProdI == NULL_STRING) ? "null" : this.srcProdI).append("]\n");
      buf.append("*");
      // Integer.MIN_VALUE is treated as the unset value for this int and printed as "null".
      buf.append("positionD").append(": [").append((this.positionD == Integer.MIN_VALUE) ? "null" : this.positionD).append("]\n");
      
      buf.append("status").append(": [").append((this.status == NULL_STRING) ? "null" : this.status).append("]\n");
      
      buf.append("region").append(": [").append((this.region == NULL_STRING) ? "null" : this.region).append("]\n");
      
      buf.append("srcProdSubTyp").append(": [").append((this.srcProdSubTyp == NULL_STRING) ? "null" : this.srcProdSubTyp).append("]\n");
      
      buf.append("prodSubTyp").append(": [").append((this.prodSubTyp == NULL_STRING) ? "null" : this.prodSubTyp).append("]\n");
      
      return buf.toString();
   }

   public void fromData(final DataInput in) throws IOException, ClassNotFoundException {
      // The base class fields are read first, mirroring toData, which writes them first.
      super.fromData( in);
      int len = 0;
      try {
         // Before each versioned block the stream carries an int, and zero means no more blocks
         // follow, so data written with fewer blocks still reads; the fields in missing blocks
         // keep their current values.
         len = DataSerializerHelper.readInt( in);
         if( len == 0) return; // no further version data in the stream
         v1_0fromData( in);
         len = DataSerializerHelper.readInt( in);
         if( len == 0) return; // no further version data in the stream
         v1_1fromData( in);
         // add new version deserialization here
         DataSerializerHelper.skipFutureVersion( in);
      } finally {
         // Runs in finally so the identifier is rebuilt even when a read throws part way through a
         // block.
         updateCompositeKey(); // called just in case one of the fields in the business key got
                               // updated without firing updateCompositeKey()
      }
   }
   
   private void v1_0fromData( final DataInput in) throws IOException, ClassNotFoundException {
      // Reads in exactly the order v1_0toData writes; note srcProdI comes after prodTyp, not in
      // declaration order.
      setSrcSysKey( DataSerializerHelper.readString( in));;
      setFiAltI( DataSerializerHelper.readString( in));;
      setFiAltITyp( DataSerializerHelper.readString( in));;
      setActAltITyp( DataSerializerHelper.readString( in));;
      setActAltI( DataSerializerHelper.readString( in));;
      setSrcProdTyp( DataSerializerHelper.readString( in));;
      setProdTyp( DataSerializerHelper.readString( in));;
      setSrcProdI( DataSerializerHelper.readString( in));;
      setStatus( DataSerializerHelper.readString( in));;
      setRegion( DataSerializerHelper.readString( in));;
      setSrcProdSubTyp( DataSerializerHelper.readString( in));;
      setProdSubTyp( DataSerializerHelper.readString( in));;
   }
   
   private void v1_1fromData( final DataInput in) throws IOException, ClassNotFoundException {
      // Key fields added in the later block; on data that ends after v1_0 they are not set here,
      // and the finally in fromData still rebuilds the key from their current values.
      setActvtyTyp( DataSerializerHelper.readString( in));
      setPositionD( DataSerializer.readPrimitiveInt( in));

   }

   public void toData(final DataOutput out) throws IOException {
      // Order here must match fromData: base fields, then the v1_0 block, then the v1_1 block,
      // then the end flag.
      super.toData( out);
      BulkDataOutputStream bulkOut = null;
      // Each block is written through its own bulk output and closed before the next one starts,
      // so the blocks are written one after another in order.
      bulkOut = DataSerializerHelper.getBulkOutput( out);
      v1_0toData( bulkOut);
      bulkOut.close();
      bulkOut = DataSerializerHelper.getBulkOutput( out);
      v1_1toData( bulkOut);
      bulkOut.close();
      // add new version serialization here
      DataSerializerHelper.writeEndFlag( out); // always the last thing to 
                                            // be appended to the data stream
   }
   
   private void v1_0toData( final DataOutput out) throws IOException {
      // The field order here is the stream format; reordering it would make v1_0fromData assign
      // values to the wrong fields.
      DataSerializerHelper.writeString( this.srcSysKey, out); // output v1_0 version data
      DataSerializerHelper.writeString( this.fiAltI, out); 
      DataSerializerHelper.writeString( this.fiAltITyp, out); 
      DataSerializerHelper.writeString( this.actAltITyp, out); 
      DataSerializerHelper.writeString( this.actAltI, out); 
      DataSerializerHelper.writeString( this.srcProdTyp, out); 
      DataSerializerHelper.writeString( this.prodTyp , out);
      DataSerializerHelper.writeString( this.srcProdI, out); 
      DataSerializerHelper.writeString( this.status, out); 
      DataSerializerHelper.writeString( this.region, out); 
      DataSerializerHelper.writeString( this.srcProdSubTyp, out); 
      DataSerializerHelper.writeString( this.prodSubTyp, out);
      
   }
   
   private void v1_1toData( final DataOutput out) throws IOException {
      DataSerializerHelper.writeString( this.actvtyTyp, out); 
      // Written as a primitive int to match DataSerializer.readPrimitiveInt in v1_1fromData.
      DataSerializer.writePrimitiveInt(this.positionD, out);
      
   }
}
