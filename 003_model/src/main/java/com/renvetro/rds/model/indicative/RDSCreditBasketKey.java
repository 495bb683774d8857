/*
 * Serializes a credit basket key for GemFire as a time-series key. It holds the basket attributes
 * as plain fields with getters and setters. toData writes the superclass data, then four versioned
 * blocks in fixed order, then an end flag. fromData reads the superclass data, then reads an int
 * before each block and returns as soon as that int is zero, so a stream holding fewer blocks
 * still loads and the missing fields keep their current values. A static block registers an
 * instantiator so GemFire can create an empty instance for fromData to fill.
 */
package com.renvetro.rds.model.indicative;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Date;

public class RDSCreditBasketKey  extends AbstractRDSTimeSeriesKey
{


	private static final long serialVersionUID = 1L;

	private long basketID;
	/**
	 * Carried only in the version 2.1 block, together with indexRed, so it is not read from a
	 * stream that stops after version 2.0.
	 */
	private String actionC;
	private String basketName;
	private String basketOwner;
	private int basketVersion;
	private String basketType;
	private String basketCurrency;
	private double basketFactor;
	private String indexAnnexVersion;
	private String indexRed;
	private String enteredDate;
	private String enteredUser;
	private String status;
	/**
	 * Carried only in the version 2.2 block, the last block read and written.
	 */
	private String isOfficialF;
	
     
	
	// registers the instantiator GemFire uses to deserialize this class
	static
	{
		// Id 1112 ties serialized data to this class, so it must not change and must not be reused
		// by another registered class. The anonymous factory supplies the no-argument instance
		// that fromData then populates.
		Instantiator.register( new Instantiator( RDSCreditBasketKey.class, 1112 )
		{
			public DataSerializable newInstance()
			{
				return new RDSCreditBasketKey();
			}
		}, false );
	}

	
   public void setBasketID(long param) {
	this.basketID = param;
   }

   public long getBasketID() {
	return basketID;
   }

   public void setActionC(String param) {
	this.actionC = param;
   }

   public String getActionC() {
	return actionC;
   }

   public void setBasketName(String param) {
	this.basketName = param;
   }
   public String getBasketName() {
	return basketName;
   }

   public void setBasketOwner(String param) {
	this.basketOwner = param;
   }
   public String getBasketOwner() {
	return basketOwner;
   }

  public void setBasketVersion(int param) {
	this.basketVersion = param;
   }
   public int getBasketVersion() {
	return basketVersion;
   }

   public void setBasketType(String param) {
	this.basketType = param;
   }
   public String getBasketType() {
	return basketType;
   }

   public void setBasketCurrency(String param) {
	this.basketCurrency = param;
   }
   public String getBasketCurrency() {
	return basketCurrency;
   }

   public void setBasketFactor(double param) {
	this.basketFactor = param;
   }
   public double getBasketFactor() {
	return basketFactor;
   }

   public void setIndexAnnexVersion(String param) {
	this.indexAnnexVersion = param;
   }
   public String getIndexAnnexVersion() {
	return indexAnnexVersion;
   }

   public void setIndexRed(String param) {
	this.indexRed = param;
   }
   public String getIndexRed() {
	return indexRed;
   }

   public void setEnteredDate(String param) {
	this.enteredDate = param;
   }
   public String getEnteredDate() {
	return enteredDate;
   }

   public void setEnteredUser(String param) {
	this.enteredUser = param;
   }
   public String getEnteredUser() {
	return enteredUser;
   }

   public void setStatus(String param) {
	this.status = param;
   }
   public String getStatus() {
	return status;
   }
   
   public void setIsOfficialF(String val)
   {
    this.isOfficialF = val ;
   }
   public String getIsOfficialF()
   {
	 return this.isOfficialF ;
   }
   //---------------------
   
	public String getIdentifier()
	{
		// Decimal text of basketID, for example 42 becomes "42". Unlike objectAsString, the
		// Long.MIN_VALUE marker is not turned into "null" here.
		return basketID + "";
	}

	
	/**
	 * Does nothing; strings of this object are not fitted to any length.
	 */
	public void fitAllStringLengths()
	{
	}

	public String objectAsString()
	{
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": [").append(this.getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(this.getIdentifier()).append("]\n");
		// Only a positive timestamp is shown as a Date. Zero or a negative value prints "null",
		// and the raw long always follows in parentheses.
		buf.append("asOfD").append(": [").append((this.getAsOfD() > 0) ? new Date(this.getAsOfD()) : "null").append(" (").append(this.getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((this.getValidD() > 0) ? new Date(this.getValidD()) : "null").append(" (").append(this.getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(this.getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(this.getModelMinorVersion()).append("]\n");
		// The test is reference equality with NULL_STRING. Only that exact instance prints as
		// "null", and any other string, even an equal one, prints as stored.
		buf.append("pubUserID").append(": [").append(this.pubUserID == NULL_STRING ? "null" : this.pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append(this.iPAddress == NULL_STRING ? "null" : this.iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append(this.srcSys == NULL_STRING ? "null" : this.srcSys).append("]\n");
		// No newline follows the marker, so it prefixes the basketID line and separates inherited
		// fields from this class's own.
		buf.append("*");
		// Long.MIN_VALUE, Integer.MIN_VALUE (for basketVersion) and NaN (for basketFactor) are the
		// values rendered as "null" for the numeric fields.
		buf.append("basketID").append(": [").append((this.basketID == Long.MIN_VALUE) ? "null" : this.basketID).append("]\n");
		buf.append("actionC").append(": [").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
		buf.append("basketName").append(": [").append(basketName == NULL_STRING ? "null" : basketName).append("]\n");
		buf.append("basketOwner").append(": [").append(basketOwner == NULL_STRING ? "null" : basketOwner).append("]\n");
		buf.append("basketVersion").append(": [").append((this.basketVersion == Integer.MIN_VALUE) ? "null" : this.basketVersion).append("]\n");
		buf.append("basketType").append(": [").append(basketType == NULL_STRING ? "null" : basketType).append("]\n");
		buf.append("basketCurrency").append(": [").append(basketCurrency == NULL_STRING ? "null" : basketCurrency).append("]\n");
		buf.append("basketFactor").append(": [").append(Double.isNaN(this.basketFactor) ? "null" : this.basketFactor).append("]\n");
		buf.append("indexAnnexVersion").append(": [").append(indexAnnexVersion == NULL_STRING ? "null" : indexAnnexVersion).append("]\n");
		buf.append("indexRed").append(": [").append(indexRed == NULL_STRING ? "null" : indexRed).append("]\n");
		buf.append("enteredDate").append(": [").append(enteredDate == NULL_STRING ? "null" : enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append(enteredUser == NULL_STRING ? "null" : enteredUser).append("]\n");
		buf.append("status").append(": [").append(status == NULL_STRING ? "null" : status).append("]\n");
		buf.append("isOfficialF").append(": [").append(isOfficialF == NULL_STRING ? "null" : isOfficialF).append("]\n");
		return buf.toString();
     }

	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException
	{
		super.fromData(in);
		int subClassLength = 0;
		try
		{
			// A zero length means no block follows, so the fields keep the values they held before
			// the call.
			subClassLength = DataSerializerHelper.readInt(in);
			if (subClassLength == 0)
			{
				// nothing was written
				return;
			}
			v1_0fromData(in);
			subClassLength = DataSerializerHelper.readInt(in);
			if (subClassLength == 0)
			{
				// version 1.0 was the last one written
				return;
			}
			v2_0fromData(in);
			subClassLength = DataSerializerHelper.readInt(in);
			if (subClassLength == 0)
			{
				// version 2.0 was the last one written
				return;
			}
			v2_1fromData(in);
			subClassLength = DataSerializerHelper.readInt(in);
			if (subClassLength == 0)
			{
				// version 2.1 was the last one written
				return;
			}
			v2_2fromData(in);
			
			// Skips whatever newer versions appended after the 2.2 block, so the stream ends up
			// positioned past this object.
			DataSerializerHelper.skipFutureVersion(in);
		}
		catch (Throwable t)
		{
			// The failure is passed on unchanged, so callers see the original exception.
			throw t;
		}
	}
	
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException
	{		
		// Each read must match the type and position of the matching write in v1_0toData. Swapping
		// two string reads would silently exchange their values.
		setBasketID(DataSerializer.readPrimitiveLong( in ));
		setBasketName(DataSerializerHelper.readString( in ));
		setBasketOwner(DataSerializerHelper.readString( in ));
		setBasketVersion(DataSerializer.readPrimitiveInt( in ));
		setBasketType(DataSerializerHelper.readString( in ));
		setBasketCurrency(DataSerializerHelper.readString( in ));
		setBasketFactor(DataSerializer.readPrimitiveDouble( in ));
		setIndexAnnexVersion(DataSerializerHelper.readString( in ));
		setEnteredDate(DataSerializerHelper.readString( in ));
		setEnteredUser(DataSerializerHelper.readString( in ));
		setStatus(DataSerializerHelper.readString( in ));		

	}

	
	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException
	{		
		// This block holds only superclass cross-version data, read through the inherited helper.
		this.baseCrossVersionFromData(in);		
	}

	
	private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException
	{
		// The order must match v2_1toData: actionC, then indexRed.
		setActionC(DataSerializerHelper.readString( in ));	
		setIndexRed(DataSerializerHelper.readString( in ));
	}
	
	private void v2_2fromData(DataInput in) throws IOException, ClassNotFoundException
	{
		setIsOfficialF(DataSerializerHelper.readString( in ));
	}

	
	@Override
	public void toData(DataOutput out) throws IOException
	{
		super.toData(out);
		BulkDataOutputStream hbos = null;
		// Each version gets its own bulk stream, closed before the next one is obtained. The
		// blocks must follow the same order in which fromData reads them, or the reader would
		// decode one block's bytes as another's.
		hbos = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(hbos);
		hbos.close();
		hbos = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(hbos);
		hbos.close();
		hbos = DataSerializerHelper.getBulkOutput(out);
		v2_1toData(hbos);
		hbos.close();
		hbos = DataSerializerHelper.getBulkOutput(out);
		v2_2toData(hbos);
		hbos.close();
		// Written after the fourth block, where fromData calls skipFutureVersion once it has read
		// the 2.2 block.
		DataSerializerHelper.writeEndFlag(out);
	}

	private void v1_0toData(DataOutput out) throws IOException
	{		
		// The field order here defines the version 1.0 layout that older readers expect. Changing
		// it would misalign every stream those readers decode.
		DataSerializer.writePrimitiveLong(this.basketID, out);
		DataSerializerHelper.writeString(this.basketName, out);
		DataSerializerHelper.writeString(this.basketOwner, out);
		DataSerializer.writePrimitiveInt(this.basketVersion, out);
		DataSerializerHelper.writeString(this.basketType, out);
	    DataSerializerHelper.writeString(this.basketCurrency, out);
	    DataSerializer.writePrimitiveDouble(this.basketFactor, out);
	    DataSerializerHelper.writeString(this.indexAnnexVersion, out);
	    DataSerializerHelper.writeString(this.enteredDate, out);
	    DataSerializerHelper.writeString(this.enteredUser, out);
	    DataSerializerHelper.writeString(this.status, out);
	}

	
	private void v2_0toData(DataOutput out) throws IOException
	{		
		// Writes the superclass cross-version data that v2_0fromData reads back with the matching
		// inherited method.
		this.baseCrossVersionToData(out);
	}

	
	private void v2_1toData(DataOutput out) throws IOException
	{		
		DataSerializerHelper.writeString(this.actionC, out);
		DataSerializerHelper.writeString(this.indexRed, out);		
	}
	
	private void v2_2toData(DataOutput out) throws IOException
	{		
		// The layout of the existing blocks stays fixed, because readers stop at their last known
		// block and skip the rest. Fields added later belong in a new block appended after this
		// one, with a matching read in fromData.
		DataSerializerHelper.writeString(this.isOfficialF, out);		
	}


}
