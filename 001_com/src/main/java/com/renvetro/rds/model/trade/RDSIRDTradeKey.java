/*
 * Holds the key form of a trade record as a time-series key, carrying the trade fields of
 * RDSIRDTradeImpl except trdData. As in that class, the setters for srcSys, oasysDealID and
 * oasysTxnID rebuild a transient srcSys^dealID^txnID identifier, which fromData and readObject
 * restore after deserialization. toData writes the superclass state, then the version 1.0 fields
 * through a bulk output stream, then an end flag, and fromData reads the same layout. In this
 * layout actionC comes last rather than first. A static block registers the class with GemFire's
 * Instantiator under id 2118.
 */
package com.renvetro.rds.model.trade;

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

public class RDSIRDTradeKey extends AbstractRDSTimeSeriesKey
{

   private static final long serialVersionUID = 1L;

   
   /**
    * No initializers: these fields start at 0 and null, not at the NULL_STRING and
    * Integer.MIN_VALUE markers that objectAsString tests for. A key that neither getCacheKey nor
    * fromData has filled therefore prints 0 for its ints.
    */
   private int oasysDealID;
   private int oasysTxnID;
   private String prodTyp;
   private String opsFileName;
   private String firmActMnem;
   private String cptyActMnem;
   private int trdExecD;
   private int matD;
   private String trdEntrySystem;
   private String trdEntrySysID;
   private String trdStatus;
   private int trdTerminateD;
   private String actionC;
   
   static {
      // Runs at class initialisation and maps id 2118 to this factory; the id has to stay distinct
      // from other registered ids, such as the 87 used by RDSIRDTradeImpl.
      Instantiator.register(new Instantiator(RDSIRDTradeKey.class , 2118) {
         @Override
         public DataSerializable newInstance() {
           return new RDSIRDTradeKey();
         }
       });
   }

   public void setOasysDealID(int oasysDealID)
   {
      this.oasysDealID = oasysDealID;
      // oasysDealID is part of the identifier, so the identifier is rebuilt here; setOasysTxnID
      // does the same for the same reason.
      updateCompositeKey();
   }   
   public int getOasysDealID()
   {
      return oasysDealID;
   }
   
   public void setOasysTxnID(int oasysTxnID)
   {
      this.oasysTxnID = oasysTxnID;
      updateCompositeKey();
   }   
   public int getOasysTxnID()
   {
      return oasysTxnID;
   }
   
   public void setProdTyp(String prodTyp)
   {
      this.prodTyp = prodTyp;
   }   
   public String getProdTyp()
   {
      return prodTyp;
   }
   
   public void setOpsFileName(String opsFileName)
   {
      this.opsFileName = opsFileName;
   }   
   public String getOpsFileName()
   {
      return opsFileName;
   }
   
   public void setFirmActMnem(String firmActMnem)
   {
      this.firmActMnem = firmActMnem;
   }   
   public String getFirmActMnem()
   {
      return firmActMnem;
   }
   
   public void setCptyActMnem(String cptyActMnem)
   {
      this.cptyActMnem = cptyActMnem;
   }   
   public String getCptyActMnem()
   {
      return cptyActMnem;
   }
   
   public void setTrdExecD(int trdExecD)
   {
      this.trdExecD = trdExecD;
   }   
   public int getTrdExecD()
   {
      return trdExecD;
   }
   
   public void setMatD(int matD)
   {
      this.matD = matD;
   }   
   public int getMatD()
   {
      return matD;
   }
   
   public void setTrdEntrySystem(String trdEntrySystem)
   {
      this.trdEntrySystem = trdEntrySystem;
   }   
   public String getTrdEntrySystem()
   {
      return trdEntrySystem;
   }
   
   public void setTrdEntrySysID(String trdEntrySysID)
   {
      this.trdEntrySysID = trdEntrySysID;
   }   
   public String getTrdEntrySysID()
   {
      return trdEntrySysID;
   }
   
   public void setTrdStatus(String trdStatus)
   {
      this.trdStatus = trdStatus;
   }   
   public String getTrdStatus()
   {
      return trdStatus;
   }
   
   public void setTrdTerminateD(int trdTerminateD)
   {
      this.trdTerminateD = trdTerminateD;
   }   
   public int getTrdTerminateD()
   {
      return trdTerminateD;
   }
   
   
   /**
    * Sets the source system and refreshes the composite key.
    */
   @Override
   public void setSrcSys(String srcSys) {
     this.srcSys = srcSys;
     updateCompositeKey();
   }
   
   /**
    * Not written by Java serialization, and null until updateCompositeKey first runs.
    */
   private transient String compositeKey;   
   private void updateCompositeKey()
   {
      // Uses the same format as RDSIRDTradeImpl, so a key copied from a value gets the same
      // identifier, e.g. "ABC^12^3" for srcSys "ABC", deal 12 and txn 3.
      compositeKey = "" + srcSys + "^" + oasysDealID + "^" + oasysTxnID;
   }

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
   {
      // Rebuilds the transient identifier once the default fields are restored.
      in.defaultReadObject();
      updateCompositeKey();
   }
   public void setActionC(String actionC) {
      this.actionC = actionC;
   }

   @Override
   public String getIdentifier() { return compositeKey; }
   
   @Override
   public void fitAllStringLengths() {
   }
   
   @Override
   public String objectAsString()
   {
      StringBuilder buf = new StringBuilder();

      buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
      buf.append("identifier: [").append(getIdentifier()).append("]\n");
      // Only a positive date is formatted; 0 or less prints "null" with the raw value in
      // parentheses.
      buf.append("asOfD").append(": [").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
      buf.append("validD").append(": [").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
      buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
      buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
      // The stars mark the three identifier parts: srcSys here, then oasysDealID and oasysTxnID.
      buf.append("*").append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
      buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
      buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
      buf.append("*").append("oasysDealID").append(": [").append(oasysDealID==Integer.MIN_VALUE?"null":oasysDealID).append("]\n");
      buf.append("*").append("oasysTxnID").append(": [").append(oasysTxnID==Integer.MIN_VALUE?"null":oasysTxnID).append("]\n");
      buf.append("prodTyp").append(": [").append(prodTyp==NULL_STRING?"null":prodTyp).append("]\n");
      buf.append("opsFileName").append(": [").append(opsFileName==NULL_STRING?"null":opsFileName).append("]\n");
      buf.append("firmActMnem").append(": [").append(firmActMnem==NULL_STRING?"null":firmActMnem).append("]\n");
      buf.append("cptyActMnem").append(": [").append(cptyActMnem==NULL_STRING?"null":cptyActMnem).append("]\n");
      buf.append("trdExecD").append(": [").append(trdExecD==Integer.MIN_VALUE?"null":trdExecD).append("]\n");
      buf.append("matD").append(": [").append(matD==Integer.MIN_VALUE?"null":matD).append("]\n");
      buf.append("trdEntrySystem").append(": [").append(trdEntrySystem==NULL_STRING?"null":trdEntrySystem).append("]\n");
      buf.append("trdEntrySysID").append(": [").append(trdEntrySysID==NULL_STRING?"null":trdEntrySysID).append("]\n");
      buf.append("trdStatus").append(": [").append(trdStatus==NULL_STRING?"null":trdStatus).append("]\n");
      buf.append("trdTerminateD").append(": [").append(trdTerminateD==Integer.MIN_VALUE?"null":trdTerminateD).append("]\n");




      // actionC is printed last, matching its place in the serialized layout.
      buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
      return buf.toString();
   }
   
   @Override
   public void fromData(DataInput input) throws IOException, ClassNotFoundException
   {
      // Superclass state is read first, mirroring toData.
      super.fromData(input);
                                                      
      int length = 0;
      
      try
      {
         // A zero length returns without reading any trade field; finally still rebuilds the
         // identifier.
         length = DataSerializerHelper.readInt(input);           

         if (length == 0) return;          
         
         v1_0fromData(input);
         
         DataSerializerHelper.skipFutureVersion(input);
      }
      finally
      {
         // Runs on every exit, including exceptions, so the identifier matches whatever fields
         // were read by then.
         updateCompositeKey();
      }
   }

   /**
    * Must mirror v1_0toData field for field; unlike RDSIRDTradeImpl, this layout has no trdData
    * and reads actionC last.
    */
   private void v1_0fromData(DataInput input) throws IOException, ClassNotFoundException
   {
              
      setOasysDealID(DataSerializer.readPrimitiveInt(input));
 
      
      setOasysTxnID(DataSerializer.readPrimitiveInt(input));
 
      
      setProdTyp(DataSerializerHelper.readString(input));
      setOpsFileName(DataSerializerHelper.readString(input));
      setFirmActMnem(DataSerializerHelper.readString(input));
      setCptyActMnem(DataSerializerHelper.readString(input));
      setTrdExecD(DataSerializer.readPrimitiveInt(input));
 
      
      setMatD(DataSerializer.readPrimitiveInt(input));
 
      
      setTrdEntrySystem(DataSerializerHelper.readString(input));
      setTrdEntrySysID(DataSerializerHelper.readString(input));
      setTrdStatus(DataSerializerHelper.readString(input));
      setTrdTerminateD(DataSerializer.readPrimitiveInt(input));
      setActionC(DataSerializerHelper.readString(input));
    
   }
   
   @Override
   public void toData(DataOutput output) throws IOException
   {
      super.toData(output);
               
      BulkDataOutputStream bulkOutput = null;
      
      // Fields are written through the bulk stream, which is closed before the end flag goes to
      // the underlying output.
      bulkOutput = DataSerializerHelper.getBulkOutput(output);      
      v1_0toData(bulkOutput);
      bulkOutput.close();
                  
      DataSerializerHelper.writeEndFlag(output);
   }
   
   /**
    * This is the layout v1_0fromData reads back; any new field must be added to both methods at
    * the same position.
    */
   private void v1_0toData(DataOutput output) throws IOException
   {
      DataSerializer.writePrimitiveInt(oasysDealID, output);
      
 
      DataSerializer.writePrimitiveInt(oasysTxnID, output);
      DataSerializerHelper.writeString(prodTyp, output);

      DataSerializerHelper.writeString(opsFileName, output);

      DataSerializerHelper.writeString(firmActMnem, output);

      DataSerializerHelper.writeString(cptyActMnem, output);

      DataSerializer.writePrimitiveInt(trdExecD, output);
      
 
      DataSerializer.writePrimitiveInt(matD, output);
      
 
      DataSerializerHelper.writeString(trdEntrySystem, output);

      DataSerializerHelper.writeString(trdEntrySysID, output);

      DataSerializerHelper.writeString(trdStatus, output);

      DataSerializer.writePrimitiveInt(trdTerminateD, output);
      DataSerializerHelper.writeString(actionC, output);
      
   }

  
}
