/*
 * Holds one counterparty record of a time-series model: threshold, minimum-transfer, variation and
 * independent amounts with their currencies, netting and margin flags, and a curve id. The record
 * is identified by cVACptyKey on top of the inherited RDSI, as-of and valid dates. Unset fields
 * keep sentinel values (NaN, Integer.MIN_VALUE, NULL_STRING), which objectAsString prints as null.
 * toData writes the inherited fields, then three version blocks v1_0, v1_1 and v1_2 in that order
 * and an end flag. fromData reads them back in the same order, stopping at a zero-length block,
 * and getCacheKey builds the matching key object.
 */
package com.renvetro.rds.model.indicative.cva;

import com.renvetro.rds.model.AbstractRDSTimeSeriesModelValue;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.renvetro.rds.model.RDSModel;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.DataSerializer;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

import org.apache.log4j.Logger;

public class RDSCVACounterPartyValueImpl extends AbstractRDSTimeSeriesModelValue implements RDSCVACounterPartyValue {

	private static final Logger logger = Logger.getLogger(RDSCVACounterPartyValueImpl.class);

	static {
		// Registers a factory so the serialization framework can create an empty instance before
		// calling fromData. The id passed here is what ties stored bytes back to this class, so
		// changing it would stop this factory from being used for data already written with it.
		Instantiator.register(new Instantiator(RDSCVACounterPartyValueImpl.class,
				22) {
			public DataSerializable newInstance() {
				return new RDSCVACounterPartyValueImpl();
			}
		});
	}

	
	/**
	 * These match the three serialized blocks: major version 1 with minor versions 0, 1 and 2, so
	 * minor 2 is the newest block this class writes and reads.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;//!<Major version field of the Value object.
	public static final int MODEL_MINOR_VERSION = 2;//!<Minor version field of the Value object.

	private static final long serialVersionUID = 1L;


	/**
	 * Stamps the inherited version fields at creation, so getCacheKey copies version 1.2 into the
	 * key unless something overwrites them later.
	 */
	public RDSCVACounterPartyValueImpl() {
		modelMajorVersion = MODEL_MAJOR_VERSION; // set the model major version
	modelMinorVersion = MODEL_MINOR_VERSION;

		
	}//constructor


	/**
	 * String concatenation turns the key into text; if the key were set to null the result would
	 * be the four letters "null", not an empty string.
	 */
	public String getIdentifier() {

		return ""+cVACptyKey;
	}

	/**
	 * Returns false when either inherited date is negative or the key was never set, and true
	 * otherwise; every other field may stay unset.
	 */
	public boolean isValid() {
		//Override the default implementation
		if (getAsOfD() < 0 || getValidD() < 0) return false;
		
						// Compares by reference against the sentinel instance, so only the exact
						// NULL_STRING object counts as unset here.
						if (cVACptyKey == NULL_STRING) { return false; }																	
		
		
		return true;
	}

	/**
	 * Each field starts at its type's sentinel, so a record read from an older stream with fewer
	 * blocks keeps these values for the fields it lacks.
	 */
	private String actnC = NULL_STRING ;
	private String cVACptyKey = NULL_STRING ;
	private double cptyThresholdAmt  = Double.NaN ;
	private double citiThresholdAmt  = Double.NaN ;
	private String netgF = NULL_STRING ;
	private String mrgnF = NULL_STRING ;
	private double vartnAmt  = Double.NaN ;
	private String vartnAmtCcy = NULL_STRING ;
	private double independentAmt  = Double.NaN ;
	private String independentAmtCcy = NULL_STRING ;
	/**
	 * Integer.MIN_VALUE is the unset marker for this int, as NaN is for the doubles.
	 */
	private int marxCrvID  = Integer.MIN_VALUE ;
	private double cptyMinXferAmt  = Double.NaN ;
	private double citiMinXferAmt  = Double.NaN ;
	/**
	 * These four fields are carried only by block v1_2.
	 */
	private double cPThresholdOrigCcyAmt  = Double.NaN ;
	private String cPThresholdAmtOrigCcy = NULL_STRING ;
	private double citiThresholdOrigCcyAmt  = Double.NaN ;
	private String citiThresholdAmtOrigCcy = NULL_STRING ;
	

	/**
	 * Action Code
	 */
	public String getActnC() {
		return this.actnC;
	}

/**
	 * Action Code
	 */
	public void setActnC(String actnC) {
						this.actnC = actnC;
		}
	/**
	 * CVA counter party key.
	 */
	public String getCVACptyKey() {
		return this.cVACptyKey;
	}

/**
	 * CVA counter party key.
	 */
	public void setCVACptyKey(String cVACptyKey) {
						this.cVACptyKey = cVACptyKey;
		}
	/**
	 * Counterparty Threshold Amount
	 */
	public double getCptyThresholdAmt() {
		return this.cptyThresholdAmt;
	}

/**
	 * Counterparty Threshold Amount
	 */
	public void setCptyThresholdAmt(double cptyThresholdAmt) {
						this.cptyThresholdAmt = cptyThresholdAmt;
		}
	/**
	 * Own Threshold Amount
	 */
	public double getCitiThresholdAmt() {
		return this.citiThresholdAmt;
	}

/**
	 * Own Threshold Amount
	 */
	public void setCitiThresholdAmt(double citiThresholdAmt) {
						this.citiThresholdAmt = citiThresholdAmt;
		}
	/**
	 * Netting agreement.
	 */
	public String getNetgF() {
		return this.netgF;
	}

/**
	 * Netting agreement.
	 */
	public void setNetgF(String netgF) {
						this.netgF = netgF;
		}
	/**
	 * Margin agreement.
	 */
	public String getMrgnF() {
		return this.mrgnF;
	}

/**
	 * Margin agreement.
	 */
	public void setMrgnF(String mrgnF) {
						this.mrgnF = mrgnF;
		}
	/**
	 * Variation Amount.
	 */
	public double getVartnAmt() {
		return this.vartnAmt;
	}

/**
	 * Variation Amount.
	 */
	public void setVartnAmt(double vartnAmt) {
						this.vartnAmt = vartnAmt;
		}
	/**
	 * Variation Amount Currency
	 */
	public String getVartnAmtCcy() {
		return this.vartnAmtCcy;
	}

/**
	 * Variation Amount Currency
	 */
	public void setVartnAmtCcy(String vartnAmtCcy) {
						this.vartnAmtCcy = vartnAmtCcy;
		}
	/**
	 * Independent Amount
	 */
	public double getIndependentAmt() {
		return this.independentAmt;
	}

/**
	 * Independent Amount
	 */
	public void setIndependentAmt(double independentAmt) {
						this.independentAmt = independentAmt;
		}
	/**
	 * Independent Amount Currency
	 */
	public String getIndependentAmtCcy() {
		return this.independentAmtCcy;
	}

/**
	 * Independent Amount Currency
	 */
	public void setIndependentAmtCcy(String independentAmtCcy) {
						this.independentAmtCcy = independentAmtCcy;
		}
	/**
	 * Marx CrvID
	 */
	public int getMarxCrvID() {
		return this.marxCrvID;
	}

/**
	 * Marx CrvID
	 */
	public void setMarxCrvID(int marxCrvID) {
						this.marxCrvID = marxCrvID;
		}
	/**
	 * Counterparty Minimum Transfer Amount
	 */
	public double getCptyMinXferAmt() {
		return this.cptyMinXferAmt;
	}

/**
	 * Counterparty Minimum Transfer Amount
	 */
	public void setCptyMinXferAmt(double cptyMinXferAmt) {
						this.cptyMinXferAmt = cptyMinXferAmt;
		}
	/**
	 * Own Minimum Transfer Amount
	 */
	public double getCitiMinXferAmt() {
		return this.citiMinXferAmt;
	}

/**
	 * Own Minimum Transfer Amount
	 */
	public void setCitiMinXferAmt(double citiMinXferAmt) {
						this.citiMinXferAmt = citiMinXferAmt;
		}
	/**
	 * Counterparty Threshold Original Ccy Amount
	 */
	public double getCPThresholdOrigCcyAmt() {
		return this.cPThresholdOrigCcyAmt;
	}

/**
	 * Counterparty Threshold Original Ccy Amount
	 */
	public void setCPThresholdOrigCcyAmt(double cPThresholdOrigCcyAmt) {
						this.cPThresholdOrigCcyAmt = cPThresholdOrigCcyAmt;
		}
	/**
	 * Counterparty Threshold Amount Original Ccy
	 */
	public String getCPThresholdAmtOrigCcy() {
		return this.cPThresholdAmtOrigCcy;
	}

/**
	 * Counterparty Threshold Amount Original Ccy
	 */
	public void setCPThresholdAmtOrigCcy(String cPThresholdAmtOrigCcy) {
						this.cPThresholdAmtOrigCcy = cPThresholdAmtOrigCcy;
		}
	/**
	 * Own Threshold Original Ccy Amount
	 */
	public double getCitiThresholdOrigCcyAmt() {
		return this.citiThresholdOrigCcyAmt;
	}

/**
	 * Own Threshold Original Ccy Amount
	 */
	public void setCitiThresholdOrigCcyAmt(double citiThresholdOrigCcyAmt) {
						this.citiThresholdOrigCcyAmt = citiThresholdOrigCcyAmt;
		}
	/**
	 * Own Threshold Amount Original Ccy
	 */
	public String getCitiThresholdAmtOrigCcy() {
		return this.citiThresholdAmtOrigCcy;
	}

/**
	 * Own Threshold Amount Original Ccy
	 */
	public void setCitiThresholdAmtOrigCcy(String citiThresholdAmtOrigCcy) {
						this.citiThresholdAmtOrigCcy = citiThresholdAmtOrigCcy;
		}
	

	


	
	public void fitAllStringLengths() {

	}
	


	
	/**
	 * Builds a multi-line dump, one "name: [value]" line per field, inherited fields first and
	 * then this class's fields in declaration order. Sentinel values are shown as null.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

				buf.append("RDSI");
						buf.append(": [").append(getRDSI()).append("]\n");
				buf.append("identifier");
						buf.append(": [").append(getIdentifier()).append("]\n");
				buf.append("asOfD");
						// A date is rendered only when positive; zero or negative prints as "null"
						// followed by the raw millis, e.g. 0 gives "null (0)".
						buf.append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null")
							.append(" (").append(getAsOfD()).append(")")
								.append("]\n");
				buf.append("validD");
						buf.append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null")
							.append(" (").append(getValidD()).append(")")
								.append("]\n");
				buf.append("modelMajorVersion");
						buf.append(": [").append(getModelMajorVersion()).append("]\n");
				buf.append("modelMinorVersion");
						buf.append(": [").append(getModelMinorVersion()).append("]\n");
				buf.append("srcSys");
						buf.append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
				buf.append("pubUserID");
						buf.append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
				buf.append("iPAddress");
						buf.append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");

				buf.append("actnC");
						buf.append(": [").append((actnC == NULL_STRING) ? "null" : actnC).append("]\n");

				// The asterisk marks cVACptyKey, the only field of this class that getCacheKey
				// copies into the key.
				buf.append("*");buf.append("cVACptyKey");
							buf.append(": [").append((cVACptyKey == NULL_STRING) ? "null" : cVACptyKey).append("]\n");
				buf.append("cptyThresholdAmt");
						// NaN is the unset marker for doubles, so an unset amount prints "null"
						// rather than "NaN".
						buf.append(": [").append((Double.isNaN(cptyThresholdAmt)) ? "null" : cptyThresholdAmt).append("]\n");
				buf.append("citiThresholdAmt");
						buf.append(": [").append((Double.isNaN(citiThresholdAmt)) ? "null" : citiThresholdAmt).append("]\n");
				buf.append("netgF");
						buf.append(": [").append((netgF == NULL_STRING) ? "null" : netgF).append("]\n");
				buf.append("mrgnF");
						buf.append(": [").append((mrgnF == NULL_STRING) ? "null" : mrgnF).append("]\n");
				buf.append("vartnAmt");
						buf.append(": [").append((Double.isNaN(vartnAmt)) ? "null" : vartnAmt).append("]\n");
				buf.append("vartnAmtCcy");
						buf.append(": [").append((vartnAmtCcy == NULL_STRING) ? "null" : vartnAmtCcy).append("]\n");
				buf.append("independentAmt");
						buf.append(": [").append((Double.isNaN(independentAmt)) ? "null" : independentAmt).append("]\n");
				buf.append("independentAmtCcy");
						buf.append(": [").append((independentAmtCcy == NULL_STRING) ? "null" : independentAmtCcy).append("]\n");
				buf.append("marxCrvID");
						// An unset curve id prints "null" instead of -2147483648.
						buf.append(": [").append((marxCrvID == Integer.MIN_VALUE) ? "null" : marxCrvID).append("]\n");
				buf.append("cptyMinXferAmt");
						buf.append(": [").append((Double.isNaN(cptyMinXferAmt)) ? "null" : cptyMinXferAmt).append("]\n");
				buf.append("citiMinXferAmt");
						buf.append(": [").append((Double.isNaN(citiMinXferAmt)) ? "null" : citiMinXferAmt).append("]\n");
				buf.append("cPThresholdOrigCcyAmt");
						buf.append(": [").append((Double.isNaN(cPThresholdOrigCcyAmt)) ? "null" : cPThresholdOrigCcyAmt).append("]\n");
				buf.append("cPThresholdAmtOrigCcy");
						buf.append(": [").append((cPThresholdAmtOrigCcy == NULL_STRING) ? "null" : cPThresholdAmtOrigCcy).append("]\n");
				buf.append("citiThresholdOrigCcyAmt");
						buf.append(": [").append((Double.isNaN(citiThresholdOrigCcyAmt)) ? "null" : citiThresholdOrigCcyAmt).append("]\n");
				buf.append("citiThresholdAmtOrigCcy");
						buf.append(": [").append((citiThresholdAmtOrigCcy == NULL_STRING) ? "null" : citiThresholdAmtOrigCcy).append("]\n");

		
		
		return buf.toString();
	}

	/**
	 * Copies the time-series fields, the base fields and the counterparty key into a new key
	 * object. Two values that agree on all of these produce equal key contents even if their
	 * amounts differ.
	 */
	public RDSModel getCacheKey() {

		RDSCVACounterPartyValueKey rDSCVACounterPartyValueKey = new RDSCVACounterPartyValueKey();

		// first the ones from timeseries
		rDSCVACounterPartyValueKey.setRDSI(getRDSI());
		rDSCVACounterPartyValueKey.setAsOfD(getAsOfD());
		rDSCVACounterPartyValueKey.setValidD(getValidD());

		// the ones from the base
		rDSCVACounterPartyValueKey.setModelMajorVersion(modelMajorVersion);    
		rDSCVACounterPartyValueKey.setModelMinorVersion(modelMinorVersion);    
		rDSCVACounterPartyValueKey.setSrcSys(srcSys);    
		rDSCVACounterPartyValueKey.setPubUserID(pubUserID);    
		rDSCVACounterPartyValueKey.setIPAddress(iPAddress);    

		
						// No amount, flag or currency field goes into the key.
						rDSCVACounterPartyValueKey.setCVACptyKey(cVACptyKey);
				
				

		return rDSCVACounterPartyValueKey;
	}


	/**
	 * de-serialization
	 */
	 public void fromData(DataInput input) throws IOException,
	ClassNotFoundException {

		// The inherited fields come first, matching toData, which calls super.toData before
		// writing any block.
		super.fromData(input);
		//each version block is preceded by a length; 0 means no further blocks


		int length = 0;
		// Only zero versus non-zero matters here: zero ends reading and leaves the remaining
		// fields at their sentinels. For example, a stream written with only block v1_0 reads that
		// block, meets zero at the second length and returns with both minimum-transfer amounts
		// still NaN.
		length = DataSerializerHelper.readInt(input);
		if (length == 0) 
		return;
		v1_0fromData(input);

			
	length = DataSerializerHelper.readInt(input);
	if (length == 0) 
	return;
	else
	v1_1fromData(input);
	
			
		

		
		length = DataSerializerHelper.readInt(input);
		if (length == 0) 
		return;
		else
		v1_2fromData(input);

		// Reached only when all three known blocks were present; the helper is handed the stream
		// after the v1_2 fields.
		DataSerializerHelper.skipFutureVersion(input);
	}

	/**
	 * Reads the fields in exactly the order v1_0toData writes them; swapping any two calls would
	 * shift every later value into the wrong field.
	 */
	private void v1_0fromData(DataInput input) throws IOException,	ClassNotFoundException {
		
		setActnC(DataSerializerHelper.readString(input));
		setCVACptyKey(DataSerializerHelper.readString(input));
		setCptyThresholdAmt(DataSerializer.readPrimitiveDouble(input));
		setCitiThresholdAmt(DataSerializer.readPrimitiveDouble(input));
		setNetgF(DataSerializerHelper.readString(input));
		setMrgnF(DataSerializerHelper.readString(input));
		setVartnAmt(DataSerializer.readPrimitiveDouble(input));
		setVartnAmtCcy(DataSerializerHelper.readString(input));
		setIndependentAmt(DataSerializer.readPrimitiveDouble(input));
		setIndependentAmtCcy(DataSerializerHelper.readString(input));
		setMarxCrvID(DataSerializer.readPrimitiveInt(input));
	}

	/**
	 * Mirrors v1_1toData: counterparty minimum transfer first, then own minimum transfer.
	 */
	private void v1_1fromData(DataInput input) throws IOException,	ClassNotFoundException {
		setCptyMinXferAmt(DataSerializer.readPrimitiveDouble(input));
		setCitiMinXferAmt(DataSerializer.readPrimitiveDouble(input));
	}
	
	
	/**
	 * Mirrors v1_2toData: the counterparty amount and currency, then the own amount and currency.
	 */
	private void v1_2fromData(DataInput input) throws IOException, ClassNotFoundException {
		setCPThresholdOrigCcyAmt(DataSerializer.readPrimitiveDouble(input));
		setCPThresholdAmtOrigCcy(DataSerializerHelper.readString(input));
		setCitiThresholdOrigCcyAmt(DataSerializer.readPrimitiveDouble(input));
		setCitiThresholdAmtOrigCcy(DataSerializerHelper.readString(input));
	}



	/**
	 * serialization
	 */
	public void toData(DataOutput output) throws IOException {
		// Inherited fields are written before any block, in the same order fromData reads them.
		super.toData(output);
		//each version block is written through its own bulk stream, then the end flag

		
		BulkDataOutputStream bulkOutput = null;
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		// Block order here must match the reader: v1_0, then v1_1, then v1_2. A new field belongs
		// in a new block added after v1_2, with a matching length check and read step in fromData,
		// so older data still loads.
		v1_0toData(bulkOutput);
		bulkOutput.close();

			
		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_1toData(bulkOutput);
		bulkOutput.close();


		bulkOutput = DataSerializerHelper.getBulkOutput(output);
		v1_2toData(bulkOutput);
		bulkOutput.close();

		// Written after the last block, in the position where fromData hands the stream to
		// skipFutureVersion.
		DataSerializerHelper.writeEndFlag(output);
	}

	/**
	 * Strings go through the helper and numbers through the primitive writers; the field order is
	 * the contract that v1_0fromData reads back.
	 */
	private void v1_0toData(DataOutput output) throws IOException{
		DataSerializerHelper.writeString(actnC, output);
		DataSerializerHelper.writeString(cVACptyKey, output);
		DataSerializer.writePrimitiveDouble(cptyThresholdAmt, output);
		DataSerializer.writePrimitiveDouble(citiThresholdAmt, output);
		DataSerializerHelper.writeString(netgF, output);
		DataSerializerHelper.writeString(mrgnF, output);
		DataSerializer.writePrimitiveDouble(vartnAmt, output);
		DataSerializerHelper.writeString(vartnAmtCcy, output);
		DataSerializer.writePrimitiveDouble(independentAmt, output);
		DataSerializerHelper.writeString(independentAmtCcy, output);
		DataSerializer.writePrimitiveInt(marxCrvID, output);
	}
	
	private void v1_1toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveDouble(cptyMinXferAmt, output); 
		DataSerializer.writePrimitiveDouble(citiMinXferAmt, output); 
	}
	
	/**
	 * The two currency strings follow their amounts, as v1_2fromData expects.
	 */
	private void v1_2toData(DataOutput output) throws IOException {
		DataSerializer.writePrimitiveDouble(cPThresholdOrigCcyAmt, output); 
		DataSerializerHelper.writeString(cPThresholdAmtOrigCcy, output);;
		DataSerializer.writePrimitiveDouble(citiThresholdOrigCcyAmt, output); 
		DataSerializerHelper.writeString(citiThresholdAmtOrigCcy, output);;
	}

	//support Java deserialization
	private void readObject(ObjectInputStream in) throws IOException,ClassNotFoundException {
		// Java serialization restores the fields with the default mechanism only; no version
		// blocks or sentinel handling run on this path.
		in.defaultReadObject();
	}
	
}
