/*
 * Holds one closing-price record as a flat set of market fields, keyed by an identifier type and
 * an identifier value, and moves it through GemFire serialization in version-tagged blocks. Unset
 * fields hold marker values rather than Java null: NULL_STRING for strings, NaN for doubles, and
 * the minimum long or int for whole numbers. objectAsString and isValid read those markers as
 * absent. toData writes the inherited base fields and then a 1.0, a 1.1 and a 1.2 block, in that
 * order, and fromData reads them back in the same order, stopping at the first block whose leading
 * count is zero. A transient composite key built from the two identifier fields is rebuilt
 * whenever either field changes and after both kinds of deserialization, while getCacheKey copies
 * the key-bearing fields into a separate RDSClosingPriceKey.
 */
package com.renvetro.rds.model.market;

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

/**
 * The order in which fields are declared has no effect on serialization; only the order of
 * statements inside the v1_x methods defines the wire layout.
 */
public class RDSClosingPriceImpl extends AbstractRDSTimeSeriesModelValue implements RDSClosingPrice {
	private static final Logger logger = Logger.getLogger(RDSClosingPriceImpl.class);
	/**
	 * The constructor stamps these version numbers on every new instance and getCacheKey copies
	 * them into the key; the minor value 2 lines up with v1_2, the highest block that toData
	 * writes and fromData reads.
	 */
	public static final int MODEL_MAJOR_VERSION = 1;
	public static final int MODEL_MINOR_VERSION = 2;
	private static final long serialVersionUID = 1L;
	/**
	 * Java serialization does not carry this transient field, so readObject and fromData rebuild
	 * it. It stays null on a fresh instance until setFiAltITyp, setFiAltI, fromData or readObject
	 * runs, so getIdentifier returns null before then.
	 */
	private transient String compositeKey;

	public RDSClosingPriceImpl() {
		super();
		// Because the Instantiator creates instances through this constructor, a record built in
		// code and one about to be filled by fromData both start at version 1.2 with every field
		// at its marker value.
		this.modelMajorVersion = MODEL_MAJOR_VERSION;
		this.modelMinorVersion = MODEL_MINOR_VERSION;
	}

	/**
	 * Returns the cached caret-joined string rather than building it on each call; it matches the
	 * two identifier fields only because every path that changes them calls updateCompositeKey.
	 */
	public String getIdentifier() {
		return compositeKey;
	}

	/**
	 * Requires both inherited dates to be zero or positive and both identifier fields to differ
	 * from NULL_STRING. The string test compares references, so only the shared NULL_STRING
	 * instance counts as unset. For example, asOfD 0 and validD 0 with both identifiers set pass,
	 * while asOfD -1 fails whatever the identifiers hold.
	 */
	public boolean isValid() {
		if (getAsOfD() >= 0L && getValidD() >= 0L) {
			// the key attributes must be set
			if (fiAltITyp != NULL_STRING && fiAltI != NULL_STRING) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Joins type and value with a caret, so type "A" and value "B" give "A^B". String
	 * concatenation turns a null field into the text "null" instead of throwing.
	 */
	private void updateCompositeKey() {
		compositeKey = ""+ fiAltITyp + "^" + fiAltI;
	}

	/**
	 * Strings start as NULL_STRING, the marker that objectAsString prints as null and isValid
	 * treats as unset; Java null is never the default here.
	 */
	private String actionC = NULL_STRING;

	/**
	 * Together with fiAltI this forms the identifier; change it only through its setter so that
	 * compositeKey follows.
	 */
	private String fiAltITyp = NULL_STRING;

	private String fiAltI = NULL_STRING;

	/**
	 * Doubles start at NaN to mean no value. NaN never equals itself, so objectAsString tests
	 * these fields with Double.isNaN and not with ==.
	 */
	private double bidPValA = Double.NaN;

	private double askPValA = Double.NaN;

	/**
	 * Long dates use Long.MIN_VALUE to mark no value; objectAsString prints any other value as a
	 * java.util.Date built from epoch milliseconds.
	 */
	private long quoteD = Long.MIN_VALUE;

	private String quoteTyp = NULL_STRING;

	private String fiTyp = NULL_STRING;

	private String fiSubTyp = NULL_STRING;

	private double midLPValA = Double.NaN;

	private double bidYld = Double.NaN;

	private double askYld = Double.NaN;

	/**
	 * Integers use Integer.MIN_VALUE to mark no value, and objectAsString prints that value as
	 * null.
	 */
	private int yldBss = Integer.MIN_VALUE;

	private double midLYld = Double.NaN;

	private double bidSprd = Double.NaN;

	private double askSprd = Double.NaN;

	private String bmrkSprdTyp = NULL_STRING;

	private double bidAskSprd = Double.NaN;

	private String bidAskSprdTyp = NULL_STRING;

	private double cpnAdjSprd = Double.NaN;

	private double assetSwpSprd = Double.NaN;

	private String bmrkFiAI = NULL_STRING;

	private String bmrkFiAITyp = NULL_STRING;

	private String bmrkFiTyp = NULL_STRING;

	private String user = NULL_STRING;

	private String userTyp = NULL_STRING;

	private String userGrp = NULL_STRING;

	/**
	 * This settlement date works like quoteD: it holds Long.MIN_VALUE when unset and is printed as
	 * a Date otherwise.
	 */
	private long closeStlmtD = Long.MIN_VALUE;

	private String brchC = NULL_STRING;

	private String genFiAltI = NULL_STRING;

	private String genFiAltITyp = NULL_STRING;

	private double stlmtSprdA = Double.NaN;

	private String stlmtMnth = NULL_STRING;

	private String cPrcMnem = NULL_STRING;

	private String trdDsk = NULL_STRING;

	private double fwdSprd1 = Double.NaN;

	private double fwdSprd2 = Double.NaN;

	private double fwdSprd3 = Double.NaN;

	private double cnstntPrpyR = Double.NaN;

	private double rskFreeR = Double.NaN;

	private int fwdStlmtC = Integer.MIN_VALUE;

	private String anlytcTyp1 = NULL_STRING;

	private double anlytcVal1 = Double.NaN;

	private String anlytcTyp2 = NULL_STRING;

	private double anlytcVal2 = Double.NaN;

	private String anlytcTyp3 = NULL_STRING;

	private double anlytcVal3 = Double.NaN;

	private String custmTyp1 = NULL_STRING;

	private String custmVal1 = NULL_STRING;

	private String custmTyp2 = NULL_STRING;

	private String custmVal2 = NULL_STRING;

	private String custmTyp3 = NULL_STRING;

	private String custmVal3 = NULL_STRING;

	/**
	 * Carried in the 1.1 block; when the data holds only the 1.0 block, this field stays at
	 * NULL_STRING after fromData.
	 */
	private String actMnem = NULL_STRING;

	/**
	 * Carried in the 1.2 block; it stays NULL_STRING when the incoming data stops after the 1.1
	 * block.
	 */
	private String ccy = NULL_STRING;

	static {

		// Registers a factory with GemFire under class id 36, so the DataSerializer can create an
		// empty instance from that id and then call fromData. The id in the data must resolve to
		// this class on the reading side, so changing it or reusing it for another class breaks
		// data already written.
		Instantiator.register(new Instantiator(RDSClosingPriceImpl.class, 36) {
			@Override
			public DataSerializable newInstance() {
				return new RDSClosingPriceImpl();
			}
		});

	}

	public String getActionC() {
		return actionC;
	}

	public void setActionC(String actionC) {
		this.actionC = actionC;
	}

	public String getFiAltITyp() {
		return fiAltITyp;
	}

	/**
	 * Rebuilds compositeKey on every change, including the calls made from v1_0fromData during
	 * deserialization.
	 */
	public void setFiAltITyp(String fiAltITyp) {
		this.fiAltITyp = fiAltITyp;
		updateCompositeKey();
	}

	public String getFiAltI() {
		return fiAltI;
	}

	/**
	 * Like setFiAltITyp, this rebuilds the identifier so that getIdentifier stays in step with
	 * both key parts.
	 */
	public void setFiAltI(String fiAltI) {
		this.fiAltI = fiAltI;
		updateCompositeKey();
	}

	public double getBidPValA() {
		return bidPValA;
	}

	public void setBidPValA(double bidPValA) {
		this.bidPValA = bidPValA;
	}

	public double getAskPValA() {
		return askPValA;
	}

	public void setAskPValA(double askPValA) {
		this.askPValA = askPValA;
	}

	public long getQuoteD() {
		return quoteD;
	}

	public void setQuoteD(long quoteD) {
		this.quoteD = quoteD;
	}

	public String getQuoteTyp() {
		return quoteTyp;
	}

	public void setQuoteTyp(String quoteTyp) {
		this.quoteTyp = quoteTyp;
	}

	public String getFiTyp() {
		return fiTyp;
	}

	public void setFiTyp(String fiTyp) {
		this.fiTyp = fiTyp;
	}

	public String getFiSubTyp() {
		return fiSubTyp;
	}

	public void setFiSubTyp(String fiSubTyp) {
		this.fiSubTyp = fiSubTyp;
	}

	public double getMidLPValA() {
		return midLPValA;
	}

	public void setMidLPValA(double midLPValA) {
		this.midLPValA = midLPValA;
	}

	public double getBidYld() {
		return bidYld;
	}

	public void setBidYld(double bidYld) {
		this.bidYld = bidYld;
	}

	public double getAskYld() {
		return askYld;
	}

	public void setAskYld(double askYld) {
		this.askYld = askYld;
	}

	public int getYldBss() {
		return yldBss;
	}

	public void setYldBss(int yldBss) {
		this.yldBss = yldBss;
	}

	public double getMidLYld() {
		return midLYld;
	}

	public void setMidLYld(double midLYld) {
		this.midLYld = midLYld;
	}

	public double getBidSprd() {
		return bidSprd;
	}

	public void setBidSprd(double bidSprd) {
		this.bidSprd = bidSprd;
	}

	public double getAskSprd() {
		return askSprd;
	}

	public void setAskSprd(double askSprd) {
		this.askSprd = askSprd;
	}

	public String getBmrkSprdTyp() {
		return bmrkSprdTyp;
	}

	public void setBmrkSprdTyp(String bmrkSprdTyp) {
		this.bmrkSprdTyp = bmrkSprdTyp;
	}

	public double getBidAskSprd() {
		return bidAskSprd;
	}

	public void setBidAskSprd(double bidAskSprd) {
		this.bidAskSprd = bidAskSprd;
	}

	public String getBidAskSprdTyp() {
		return bidAskSprdTyp;
	}

	public void setBidAskSprdTyp(String bidAskSprdTyp) {
		this.bidAskSprdTyp = bidAskSprdTyp;
	}

	public double getCpnAdjSprd() {
		return cpnAdjSprd;
	}

	public void setCpnAdjSprd(double cpnAdjSprd) {
		this.cpnAdjSprd = cpnAdjSprd;
	}

	public double getAssetSwpSprd() {
		return assetSwpSprd;
	}

	public void setAssetSwpSprd(double assetSwpSprd) {
		this.assetSwpSprd = assetSwpSprd;
	}

	public String getBmrkFiAI() {
		return bmrkFiAI;
	}

	public void setBmrkFiAI(String bmrkFiAI) {
		this.bmrkFiAI = bmrkFiAI;
	}

	public String getBmrkFiAITyp() {
		return bmrkFiAITyp;
	}

	public void setBmrkFiAITyp(String bmrkFiAITyp) {
		this.bmrkFiAITyp = bmrkFiAITyp;
	}

	public String getBmrkFiTyp() {
		return bmrkFiTyp;
	}

	public void setBmrkFiTyp(String bmrkFiTyp) {
		this.bmrkFiTyp = bmrkFiTyp;
	}

	public String getUser() {
		return user;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public String getUserTyp() {
		return userTyp;
	}

	public void setUserTyp(String userTyp) {
		this.userTyp = userTyp;
	}

	public String getUserGrp() {
		return userGrp;
	}

	public void setUserGrp(String userGrp) {
		this.userGrp = userGrp;
	}

	public long getCloseStlmtD() {
		return closeStlmtD;
	}

	public void setCloseStlmtD(long closeStlmtD) {
		this.closeStlmtD = closeStlmtD;
	}

	public String getBrchC() {
		return brchC;
	}

	public void setBrchC(String brchC) {
		this.brchC = brchC;
	}

	public String getGenFiAltI() {
		return genFiAltI;
	}

	public void setGenFiAltI(String genFiAltI) {
		this.genFiAltI = genFiAltI;
	}

	public String getGenFiAltITyp() {
		return genFiAltITyp;
	}

	public void setGenFiAltITyp(String genFiAltITyp) {
		this.genFiAltITyp = genFiAltITyp;
	}

	public double getStlmtSprdA() {
		return stlmtSprdA;
	}

	public void setStlmtSprdA(double stlmtSprdA) {
		this.stlmtSprdA = stlmtSprdA;
	}

	public String getStlmtMnth() {
		return stlmtMnth;
	}

	public void setStlmtMnth(String stlmtMnth) {
		this.stlmtMnth = stlmtMnth;
	}

	public String getCPrcMnem() {
		return cPrcMnem;
	}

	public void setCPrcMnem(String cPrcMnem) {
		this.cPrcMnem = cPrcMnem;
	}

	public String getTrdDsk() {
		return trdDsk;
	}

	public void setTrdDsk(String trdDsk) {
		this.trdDsk = trdDsk;
	}

	public double getFwdSprd1() {
		return fwdSprd1;
	}

	public void setFwdSprd1(double fwdSprd1) {
		this.fwdSprd1 = fwdSprd1;
	}

	public double getFwdSprd2() {
		return fwdSprd2;
	}

	public void setFwdSprd2(double fwdSprd2) {
		this.fwdSprd2 = fwdSprd2;
	}

	public double getFwdSprd3() {
		return fwdSprd3;
	}

	public void setFwdSprd3(double fwdSprd3) {
		this.fwdSprd3 = fwdSprd3;
	}

	public double getCnstntPrpyR() {
		return cnstntPrpyR;
	}

	public void setCnstntPrpyR(double cnstntPrpyR) {
		this.cnstntPrpyR = cnstntPrpyR;
	}

	public double getRskFreeR() {
		return rskFreeR;
	}

	public void setRskFreeR(double rskFreeR) {
		this.rskFreeR = rskFreeR;
	}

	public int getFwdStlmtC() {
		return fwdStlmtC;
	}

	public void setFwdStlmtC(int fwdStlmtC) {
		this.fwdStlmtC = fwdStlmtC;
	}

	public String getAnlytcTyp1() {
		return anlytcTyp1;
	}

	public void setAnlytcTyp1(String anlytcTyp1) {
		this.anlytcTyp1 = anlytcTyp1;
	}

	public double getAnlytcVal1() {
		return anlytcVal1;
	}

	public void setAnlytcVal1(double anlytcVal1) {
		this.anlytcVal1 = anlytcVal1;
	}

	public String getAnlytcTyp2() {
		return anlytcTyp2;
	}

	public void setAnlytcTyp2(String anlytcTyp2) {
		this.anlytcTyp2 = anlytcTyp2;
	}

	public double getAnlytcVal2() {
		return anlytcVal2;
	}

	public void setAnlytcVal2(double anlytcVal2) {
		this.anlytcVal2 = anlytcVal2;
	}

	public String getAnlytcTyp3() {
		return anlytcTyp3;
	}

	public void setAnlytcTyp3(String anlytcTyp3) {
		this.anlytcTyp3 = anlytcTyp3;
	}

	public double getAnlytcVal3() {
		return anlytcVal3;
	}

	public void setAnlytcVal3(double anlytcVal3) {
		this.anlytcVal3 = anlytcVal3;
	}

	public String getCustmTyp1() {
		return custmTyp1;
	}

	public void setCustmTyp1(String custmTyp1) {
		this.custmTyp1 = custmTyp1;
	}

	public String getCustmVal1() {
		return custmVal1;
	}

	public void setCustmVal1(String custmVal1) {
		this.custmVal1 = custmVal1;
	}

	public String getCustmTyp2() {
		return custmTyp2;
	}

	public void setCustmTyp2(String custmTyp2) {
		this.custmTyp2 = custmTyp2;
	}

	public String getCustmVal2() {
		return custmVal2;
	}

	public void setCustmVal2(String custmVal2) {
		this.custmVal2 = custmVal2;
	}

	public String getCustmTyp3() {
		return custmTyp3;
	}

	public void setCustmTyp3(String custmTyp3) {
		this.custmTyp3 = custmTyp3;
	}

	public String getCustmVal3() {
		return custmVal3;
	}

	public void setCustmVal3(String custmVal3) {
		this.custmVal3 = custmVal3;
	}


	public String getActMnem() {
		return actMnem;
	}

	public void setActMnem(String actMnem) {
		this.actMnem = actMnem;
	}

	public String getCcy() {
		return ccy;
	}

	public void setCcy(String ccy) {
		this.ccy = ccy;
	}


	public void fitAllStringLengths() {
	}

	/**
	 * Produces one line per field in the form name: [value], printing marker values as null so
	 * that absent fields are easy to see. The lines for fiAltITyp and fiAltI get a leading * to
	 * mark them as identifier parts.
	 */
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();

		buf.append("RDSI").append(": ").append("[").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": ").append("[").append(getIdentifier()).append("]\n");
		// Inherited dates print as a Date only when positive, followed by the raw number in
		// parentheses. An asOfD of 0 prints as "asOfD: [null (0)]", whereas quoteD counts as
		// absent only at Long.MIN_VALUE.
		buf.append("asOfD").append(": ").append("[").append(getAsOfD() > 0 ? new Date(getAsOfD()) : "null").append(" ("+ getAsOfD() +")]\n");
		buf.append("validD").append(": ").append("[").append(getValidD() > 0 ? new Date(getValidD()) : "null").append(" ("+ getValidD() +")]\n");
		buf.append("modelMajorVersion").append(": ").append("[").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": ").append("[").append(getModelMinorVersion()).append("]\n");
		buf.append("srcSys").append(": ").append("[").append(srcSys == NULL_STRING ? "null" : srcSys).append("]\n");
		buf.append("pubUserID").append(": ").append("[").append(pubUserID == NULL_STRING ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": ").append("[").append(iPAddress == NULL_STRING ? "null" : iPAddress).append("]\n");
		buf.append("actionC").append(": ").append("[").append(actionC == NULL_STRING ? "null" : actionC).append("]\n");
		// The star is appended without a newline, so it becomes the first character of the next
		// line and gives "*fiAltITyp: [...]".
		buf.append("*"); // Part of key
		buf.append("fiAltITyp").append(": ").append("[").append(fiAltITyp == NULL_STRING ? "null" : fiAltITyp).append("]\n");
		buf.append("*"); // Part of key
		buf.append("fiAltI").append(": ").append("[").append(fiAltI == NULL_STRING ? "null" : fiAltI).append("]\n");
		buf.append("bidPValA").append(": ").append("[").append(Double.isNaN(bidPValA) ? "null" : bidPValA).append("]\n");
		buf.append("askPValA").append(": ").append("[").append(Double.isNaN(askPValA) ? "null" : askPValA).append("]\n");
		// A quoteD of Long.MIN_VALUE prints as "[null (-9223372036854775808)]", which keeps the
		// raw marker visible next to the null.
		buf.append("quoteD").append(": ").append("[").append(quoteD == Long.MIN_VALUE ? "null" : new Date(quoteD)).append(" ("+ quoteD +")]\n");
		buf.append("quoteTyp").append(": ").append("[").append(quoteTyp == NULL_STRING ? "null" : quoteTyp).append("]\n");
		buf.append("fiTyp").append(": ").append("[").append(fiTyp == NULL_STRING ? "null" : fiTyp).append("]\n");
		buf.append("fiSubTyp").append(": ").append("[").append(fiSubTyp == NULL_STRING ? "null" : fiSubTyp).append("]\n");
		buf.append("midLPValA").append(": ").append("[").append(Double.isNaN(midLPValA) ? "null" : midLPValA).append("]\n");
		buf.append("bidYld").append(": ").append("[").append(Double.isNaN(bidYld) ? "null" : bidYld).append("]\n");
		buf.append("askYld").append(": ").append("[").append(Double.isNaN(askYld) ? "null" : askYld).append("]\n");
		buf.append("yldBss").append(": ").append("[").append(yldBss == Integer.MIN_VALUE ? "null" : yldBss).append("]\n");
		buf.append("midLYld").append(": ").append("[").append(Double.isNaN(midLYld) ? "null" : midLYld).append("]\n");
		buf.append("bidSprd").append(": ").append("[").append(Double.isNaN(bidSprd) ? "null" : bidSprd).append("]\n");
		buf.append("askSprd").append(": ").append("[").append(Double.isNaN(askSprd) ? "null" : askSprd).append("]\n");
		buf.append("bmrkSprdTyp").append(": ").append("[").append(bmrkSprdTyp == NULL_STRING ? "null" : bmrkSprdTyp).append("]\n");
		buf.append("bidAskSprd").append(": ").append("[").append(Double.isNaN(bidAskSprd) ? "null" : bidAskSprd).append("]\n");
		buf.append("bidAskSprdTyp").append(": ").append("[").append(bidAskSprdTyp == NULL_STRING ? "null" : bidAskSprdTyp).append("]\n");
		buf.append("cpnAdjSprd").append(": ").append("[").append(Double.isNaN(cpnAdjSprd) ? "null" : cpnAdjSprd).append("]\n");
		buf.append("assetSwpSprd").append(": ").append("[").append(Double.isNaN(assetSwpSprd) ? "null" : assetSwpSprd).append("]\n");
		buf.append("bmrkFiAI").append(": ").append("[").append(bmrkFiAI == NULL_STRING ? "null" : bmrkFiAI).append("]\n");
		buf.append("bmrkFiAITyp").append(": ").append("[").append(bmrkFiAITyp == NULL_STRING ? "null" : bmrkFiAITyp).append("]\n");
		buf.append("bmrkFiTyp").append(": ").append("[").append(bmrkFiTyp == NULL_STRING ? "null" : bmrkFiTyp).append("]\n");
		buf.append("user").append(": ").append("[").append(user == NULL_STRING ? "null" : user).append("]\n");
		buf.append("userTyp").append(": ").append("[").append(userTyp == NULL_STRING ? "null" : userTyp).append("]\n");
		buf.append("userGrp").append(": ").append("[").append(userGrp == NULL_STRING ? "null" : userGrp).append("]\n");
		buf.append("closeStlmtD").append(": ").append("[").append(closeStlmtD == Long.MIN_VALUE ? "null" : new Date(closeStlmtD)).append(" ("+ closeStlmtD +")]\n");
		buf.append("brchC").append(": ").append("[").append(brchC == NULL_STRING ? "null" : brchC).append("]\n");
		buf.append("genFiAltI").append(": ").append("[").append(genFiAltI == NULL_STRING ? "null" : genFiAltI).append("]\n");
		buf.append("genFiAltITyp").append(": ").append("[").append(genFiAltITyp == NULL_STRING ? "null" : genFiAltITyp).append("]\n");
		buf.append("stlmtSprdA").append(": ").append("[").append(Double.isNaN(stlmtSprdA) ? "null" : stlmtSprdA).append("]\n");
		buf.append("stlmtMnth").append(": ").append("[").append(stlmtMnth == NULL_STRING ? "null" : stlmtMnth).append("]\n");
		buf.append("cPrcMnem").append(": ").append("[").append(cPrcMnem == NULL_STRING ? "null" : cPrcMnem).append("]\n");
		buf.append("trdDsk").append(": ").append("[").append(trdDsk == NULL_STRING ? "null" : trdDsk).append("]\n");
		buf.append("fwdSprd1").append(": ").append("[").append(Double.isNaN(fwdSprd1) ? "null" : fwdSprd1).append("]\n");
		buf.append("fwdSprd2").append(": ").append("[").append(Double.isNaN(fwdSprd2) ? "null" : fwdSprd2).append("]\n");
		buf.append("fwdSprd3").append(": ").append("[").append(Double.isNaN(fwdSprd3) ? "null" : fwdSprd3).append("]\n");
		buf.append("cnstntPrpyR").append(": ").append("[").append(Double.isNaN(cnstntPrpyR) ? "null" : cnstntPrpyR).append("]\n");
		buf.append("rskFreeR").append(": ").append("[").append(Double.isNaN(rskFreeR) ? "null" : rskFreeR).append("]\n");
		buf.append("fwdStlmtC").append(": ").append("[").append(fwdStlmtC == Integer.MIN_VALUE ? "null" : fwdStlmtC).append("]\n");
		buf.append("anlytcTyp1").append(": ").append("[").append(anlytcTyp1 == NULL_STRING ? "null" : anlytcTyp1).append("]\n");
		buf.append("anlytcVal1").append(": ").append("[").append(Double.isNaN(anlytcVal1) ? "null" : anlytcVal1).append("]\n");
		buf.append("anlytcTyp2").append(": ").append("[").append(anlytcTyp2 == NULL_STRING ? "null" : anlytcTyp2).append("]\n");
		buf.append("anlytcVal2").append(": ").append("[").append(Double.isNaN(anlytcVal2) ? "null" : anlytcVal2).append("]\n");
		buf.append("anlytcTyp3").append(": ").append("[").append(anlytcTyp3 == NULL_STRING ? "null" : anlytcTyp3).append("]\n");
		buf.append("anlytcVal3").append(": ").append("[").append(Double.isNaN(anlytcVal3) ? "null" : anlytcVal3).append("]\n");
		buf.append("custmTyp1").append(": ").append("[").append(custmTyp1 == NULL_STRING ? "null" : custmTyp1).append("]\n");
		buf.append("custmVal1").append(": ").append("[").append(custmVal1 == NULL_STRING ? "null" : custmVal1).append("]\n");
		buf.append("custmTyp2").append(": ").append("[").append(custmTyp2 == NULL_STRING ? "null" : custmTyp2).append("]\n");
		buf.append("custmVal2").append(": ").append("[").append(custmVal2 == NULL_STRING ? "null" : custmVal2).append("]\n");
		buf.append("custmTyp3").append(": ").append("[").append(custmTyp3 == NULL_STRING ? "null" : custmTyp3).append("]\n");
		buf.append("custmVal3").append(": ").append("[").append(custmVal3 == NULL_STRING ? "null" : custmVal3).append("]\n");
		buf.append("actMnem").append(": ").append("[").append(actMnem == NULL_STRING ? "null" : actMnem).append("]\n");
		buf.append("ccy").append(": ").append("[").append(ccy == NULL_STRING ? "null" : ccy).append("]\n");

		return buf.toString();
	}

	/**
	 * Builds a separate key object from the inherited metadata plus fiAltITyp, fiAltI, quoteD,
	 * actMnem and quoteTyp. This key therefore carries more than getIdentifier, which uses only
	 * the two identifier fields. None of the price, yield or spread fields are copied.
	 */
	public RDSModel getCacheKey() {
		RDSClosingPriceKey rdsClosingPriceKey = new RDSClosingPriceKey();
		rdsClosingPriceKey.setRDSI(getRDSI());
		rdsClosingPriceKey.setAsOfD(getAsOfD());
		rdsClosingPriceKey.setValidD(getValidD());
		rdsClosingPriceKey.setModelMajorVersion(modelMajorVersion);
		rdsClosingPriceKey.setModelMinorVersion(modelMinorVersion);
		rdsClosingPriceKey.setSrcSys(srcSys);
		rdsClosingPriceKey.setPubUserID(pubUserID);
		rdsClosingPriceKey.setIPAddress(iPAddress);
		rdsClosingPriceKey.setFiAltITyp(fiAltITyp);
		rdsClosingPriceKey.setFiAltI(fiAltI);
		rdsClosingPriceKey.setQuoteD(quoteD);
		// actMnem exists only from the 1.1 block onward, so a record read from data holding only
		// the 1.0 block passes NULL_STRING here.
		rdsClosingPriceKey.setActMnem(actMnem);
		rdsClosingPriceKey.setQuoteTyp(quoteTyp);

		return rdsClosingPriceKey;
	}

	@Override
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// The base class's fields come first in the data, so this call must run before the version
		// blocks are read, just as super.toData runs first in toData.
		super.fromData(in);

		// Each block is preceded by an int count, and a zero count means the writer produced no
		// further blocks. Reading then stops, and every later field keeps its marker default. For
		// example, data holding the 1.0 block followed by a zero count fills the fifty-three 1.0
		// fields and leaves actMnem and ccy at NULL_STRING.
		int byteCount = 0;
		try {

			byteCount = DataSerializerHelper.readInt(in);
			if(byteCount == 0) {
				return;  // nothing to deserialize
			}
			// The count is only compared with zero; the 1.0 fields themselves are read one by one
			// in the order v1_0toData wrote them.
			v1_0fromData(in);

			byteCount = DataSerializerHelper.readInt(in);
			if(byteCount == 0) {
				return;  // nothing to deserialize
			}
			v1_1fromData(in);

			byteCount = DataSerializerHelper.readInt(in);
			if (byteCount == 0) {
				return;  // nothing to deserialize
			}
			v1_2fromData(in);

			// Blocks that a newer writer added after 1.2 are handed to skipFutureVersion rather
			// than read as fields of this class.
			DataSerializerHelper.skipFutureVersion(in);
		}
		finally {
			// Runs on every exit from fromData, including the early returns and an exception
			// partway through a block. compositeKey therefore always matches whatever identifier
			// fields are present at that point, whether just read or left from before.
			updateCompositeKey();
		}
	}

	/**
	 * Reads the 1.0 block. The data carries no field names, so the read order and types must match
	 * v1_0toData exactly; a single mismatch shifts every later value.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(in));
		setFiAltITyp(DataSerializerHelper.readString(in));
		setFiAltI(DataSerializerHelper.readString(in));
		setBidPValA(DataSerializer.readPrimitiveDouble(in));
		setAskPValA(DataSerializer.readPrimitiveDouble(in));
		setQuoteD(DataSerializer.readPrimitiveLong(in));
		setQuoteTyp(DataSerializerHelper.readString(in));
		setFiTyp(DataSerializerHelper.readString(in));
		setFiSubTyp(DataSerializerHelper.readString(in));
		setMidLPValA(DataSerializer.readPrimitiveDouble(in));
		setBidYld(DataSerializer.readPrimitiveDouble(in));
		setAskYld(DataSerializer.readPrimitiveDouble(in));
		setYldBss(DataSerializer.readPrimitiveInt(in));
		setMidLYld(DataSerializer.readPrimitiveDouble(in));
		setBidSprd(DataSerializer.readPrimitiveDouble(in));
		setAskSprd(DataSerializer.readPrimitiveDouble(in));
		setBmrkSprdTyp(DataSerializerHelper.readString(in));
		setBidAskSprd(DataSerializer.readPrimitiveDouble(in));
		setBidAskSprdTyp(DataSerializerHelper.readString(in));
		setCpnAdjSprd(DataSerializer.readPrimitiveDouble(in));
		setAssetSwpSprd(DataSerializer.readPrimitiveDouble(in));
		setBmrkFiAI(DataSerializerHelper.readString(in));
		setBmrkFiAITyp(DataSerializerHelper.readString(in));
		setBmrkFiTyp(DataSerializerHelper.readString(in));
		setUser(DataSerializerHelper.readString(in));
		setUserTyp(DataSerializerHelper.readString(in));
		setUserGrp(DataSerializerHelper.readString(in));
		setCloseStlmtD(DataSerializer.readPrimitiveLong(in));
		setBrchC(DataSerializerHelper.readString(in));
		setGenFiAltI(DataSerializerHelper.readString(in));
		setGenFiAltITyp(DataSerializerHelper.readString(in));
		setStlmtSprdA(DataSerializer.readPrimitiveDouble(in));
		setStlmtMnth(DataSerializerHelper.readString(in));
		setCPrcMnem(DataSerializerHelper.readString(in));
		setTrdDsk(DataSerializerHelper.readString(in));
		setFwdSprd1(DataSerializer.readPrimitiveDouble(in));
		setFwdSprd2(DataSerializer.readPrimitiveDouble(in));
		setFwdSprd3(DataSerializer.readPrimitiveDouble(in));
		setCnstntPrpyR(DataSerializer.readPrimitiveDouble(in));
		setRskFreeR(DataSerializer.readPrimitiveDouble(in));
		setFwdStlmtC(DataSerializer.readPrimitiveInt(in));
		setAnlytcTyp1(DataSerializerHelper.readString(in));
		setAnlytcVal1(DataSerializer.readPrimitiveDouble(in));
		setAnlytcTyp2(DataSerializerHelper.readString(in));
		setAnlytcVal2(DataSerializer.readPrimitiveDouble(in));
		setAnlytcTyp3(DataSerializerHelper.readString(in));
		setAnlytcVal3(DataSerializer.readPrimitiveDouble(in));
		setCustmTyp1(DataSerializerHelper.readString(in));
		setCustmVal1(DataSerializerHelper.readString(in));
		setCustmTyp2(DataSerializerHelper.readString(in));
		setCustmVal2(DataSerializerHelper.readString(in));
		setCustmTyp3(DataSerializerHelper.readString(in));
		setCustmVal3(DataSerializerHelper.readString(in));

	}

	/**
	 * Reads the 1.1 block, which holds only actMnem.
	 */
	private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {

		setActMnem(DataSerializerHelper.readString(in));

	}

	/**
	 * Reads the 1.2 block, which holds only ccy.
	 */
	private void v1_2fromData(DataInput in) throws IOException, ClassNotFoundException {
		setCcy(DataSerializerHelper.readString(in));
	}


	@Override
	public void toData(DataOutput out) throws IOException {
		super.toData(out);

		BulkDataOutputStream bulkOs = null;
		bulkOs = DataSerializerHelper.getBulkOutput(out);
		// Each block's stream is closed before the next is opened, which keeps the blocks in the
		// order fromData reads them: 1.0, then 1.1, then 1.2.
		v1_0toData(bulkOs);
		bulkOs.close();

		bulkOs = DataSerializerHelper.getBulkOutput(out);
		v1_1toData(bulkOs);
		bulkOs.close();

		bulkOs = DataSerializerHelper.getBulkOutput(out); //Important: initialize new output stream for each version
		v1_2toData(bulkOs);
		bulkOs.close();

		// Written after the 1.2 block, the point at which fromData calls skipFutureVersion once it
		// has read 1.2.
		DataSerializerHelper.writeEndFlag(out);
	}

	/**
	 * The write order here is the layout of the 1.0 block; reordering, inserting or removing a
	 * line breaks reading of data written before the change. Marker values such as NaN and
	 * Long.MIN_VALUE are written as ordinary numbers, so an unset field reads back as unset.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actionC, out);
		DataSerializerHelper.writeString(fiAltITyp, out);
		DataSerializerHelper.writeString(fiAltI, out);
		DataSerializer.writePrimitiveDouble(bidPValA,out);
		DataSerializer.writePrimitiveDouble(askPValA,out);
		DataSerializer.writePrimitiveLong(quoteD,out);
		DataSerializerHelper.writeString(quoteTyp, out);
		DataSerializerHelper.writeString(fiTyp, out);
		DataSerializerHelper.writeString(fiSubTyp, out);
		DataSerializer.writePrimitiveDouble(midLPValA,out);
		DataSerializer.writePrimitiveDouble(bidYld,out);
		DataSerializer.writePrimitiveDouble(askYld,out);
		DataSerializer.writePrimitiveInt(yldBss,out);
		DataSerializer.writePrimitiveDouble(midLYld,out);
		DataSerializer.writePrimitiveDouble(bidSprd,out);
		DataSerializer.writePrimitiveDouble(askSprd,out);
		DataSerializerHelper.writeString(bmrkSprdTyp, out);
		DataSerializer.writePrimitiveDouble(bidAskSprd,out);
		DataSerializerHelper.writeString(bidAskSprdTyp, out);
		DataSerializer.writePrimitiveDouble(cpnAdjSprd,out);
		DataSerializer.writePrimitiveDouble(assetSwpSprd,out);
		DataSerializerHelper.writeString(bmrkFiAI, out);
		DataSerializerHelper.writeString(bmrkFiAITyp, out);
		DataSerializerHelper.writeString(bmrkFiTyp, out);
		DataSerializerHelper.writeString(user, out);
		DataSerializerHelper.writeString(userTyp, out);
		DataSerializerHelper.writeString(userGrp, out);
		DataSerializer.writePrimitiveLong(closeStlmtD,out);
		DataSerializerHelper.writeString(brchC, out);
		DataSerializerHelper.writeString(genFiAltI, out);
		DataSerializerHelper.writeString(genFiAltITyp, out);
		DataSerializer.writePrimitiveDouble(stlmtSprdA,out);
		DataSerializerHelper.writeString(stlmtMnth, out);
		DataSerializerHelper.writeString(cPrcMnem, out);
		DataSerializerHelper.writeString(trdDsk, out);
		DataSerializer.writePrimitiveDouble(fwdSprd1,out);
		DataSerializer.writePrimitiveDouble(fwdSprd2,out);
		DataSerializer.writePrimitiveDouble(fwdSprd3,out);
		DataSerializer.writePrimitiveDouble(cnstntPrpyR,out);
		DataSerializer.writePrimitiveDouble(rskFreeR,out);
		DataSerializer.writePrimitiveInt(fwdStlmtC,out);
		DataSerializerHelper.writeString(anlytcTyp1, out);
		DataSerializer.writePrimitiveDouble(anlytcVal1,out);
		DataSerializerHelper.writeString(anlytcTyp2, out);
		DataSerializer.writePrimitiveDouble(anlytcVal2,out);
		DataSerializerHelper.writeString(anlytcTyp3, out);
		DataSerializer.writePrimitiveDouble(anlytcVal3,out);
		DataSerializerHelper.writeString(custmTyp1, out);
		DataSerializerHelper.writeString(custmVal1, out);
		DataSerializerHelper.writeString(custmTyp2, out);
		DataSerializerHelper.writeString(custmVal2, out);
		DataSerializerHelper.writeString(custmTyp3, out);
		DataSerializerHelper.writeString(custmVal3, out);
	}

	/**
	 * The 1.1 block holds a single string, read back by v1_1fromData.
	 */
	private void v1_1toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actMnem, out);
	}

	/**
	 * The 1.2 block holds a single string, read back by v1_2fromData.
	 */
	private void v1_2toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(ccy, out);
	}
	
	
	/** 
	 * Rebuilds the transient composite key after Java deserialization.
	 */
	private void readObject(ObjectInputStream in)
	        throws IOException, ClassNotFoundException {

	    in.defaultReadObject();
	    // This must come after defaultReadObject, because fiAltITyp and fiAltI hold their
	    // deserialized values only once that call has returned.
	    updateCompositeKey();
	}
	
	
}
