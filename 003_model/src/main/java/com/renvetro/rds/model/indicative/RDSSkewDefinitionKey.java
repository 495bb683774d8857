/*
 * Holds the descriptive fields of a skew definition as a time-series key that GemFire can
 * serialize, on top of the key state inherited from AbstractRDSTimeSeriesKey. A static block
 * registers a factory under class id 1113, so GemFire can build an empty instance before calling
 * fromData. toData writes the inherited state, then five sections in fixed order (v1_0, v2_0,
 * v2_1, v2_2, v2_3), each through its own bulk output, and finishes with an end flag. fromData
 * reads them back in the same order and stops early when a section length reads as zero.
 * objectAsString renders all fields declared here plus several inherited ones for logging.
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

public class RDSSkewDefinitionKey extends AbstractRDSTimeSeriesKey {

	private static final long serialVersionUID = 1L;
	
	/**
	 * Serialized in section v2_1 as a primitive long; objectAsString treats Long.MIN_VALUE as
	 * absent.
	 */
	private long skewID;
	/**
	 * Serialized in section v2_1, right after skewID.
	 */
	private String skewReference;
	/**
	 * Serialized alone in section v2_2.
	 */
	private String actionC;
	/**
	 * skewName through status form section v1_0, written and read in declaration order.
	 */
	private String skewName;
	private String skewOwner;
	private String basketName;
	private String basketOwner;
	private String indexAnnexVersion;
	private String enteredDate;
	private String enteredUser;
	private String status;
	/**
	 * skewType and proxySkew form section v2_3, the last section this class knows.
	 */
	private String skewType;
	private String proxySkew;
	
	static {
		// GemFire writes the id 1113 instead of the class name, so the id must not clash with
		// another registered class. The false flag keeps the registration local to this JVM, so
		// every member must load this class before it meets one of these keys.
		Instantiator.register(new Instantiator(RDSSkewDefinitionKey.class, 1113) {
			public DataSerializable newInstance() {
				// The instance starts with null strings and a zero skewID; fromData then fills it
				// in.
				return new RDSSkewDefinitionKey();
			}
		},false);
	}




	public RDSSkewDefinitionKey() {
		super();
	}
	
	public void setSkewID(long skewID) {
		this.skewID = skewID;
	}
	
	public long getSkewID() {
		return this.skewID;
	}
	
	public void setSkewReference(String skewReference) {
		this.skewReference = skewReference;
	}
	
	public String getSkewReference() {
		return this.skewReference;
	}
	
	public void setActionC(String actionC) {
		this.actionC = actionC;
	}
	
	public String getActionC() {
		return this.actionC;
	}
	public void setSkewName(String skewName) {
		this.skewName = skewName;
	}
	public String getSkewName() {
		return this.skewName;
	}
	public void setSkewOwner(String skewOwner) {
		this.skewOwner = skewOwner;
	}
	public String getSkewOwner() {
		return this.skewOwner;
	}
	public void setBasketName(String basketName) {
		this.basketName = basketName;
	}
	public String getBasketName() {
		return this.basketName;
	}
	public void setBasketOwner(String basketOwner) {
		this.basketOwner = basketOwner;
	}
	public String getBasketOwner() {
		return this.basketOwner;
	}
	public void setIndexAnnexVersion(String indexAnnexVersion) {
		this.indexAnnexVersion = indexAnnexVersion;
	}
	public String getIndexAnnexVersion() {
		return this.indexAnnexVersion;
	}
	public void setEnteredDate(String enteredDate) {
		this.enteredDate = enteredDate;
	}
	public String getEnteredDate() {
		return this.enteredDate;
	}
	public void setEnteredUser(String enteredUser) {
		this.enteredUser = enteredUser;
	}
	public String getEnteredUser() {
		return this.enteredUser;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getStatus() {
		return this.status;
	}
	public void setSkewType(String skewType) {
		this.skewType = skewType;
	}
	public String getSkewType() {
		return this.skewType;
	}
	public void setProxySkew(String proxySkew) {
		this.proxySkew = proxySkew;
	}
	public String getProxySkew() {
		return this.proxySkew;
	}

	/**
	 * Concatenation turns the long into text, e.g. skewID 42 gives "42" and an unset skewID gives
	 * "0".
	 */
	public String getIdentifier() {
		return "" + this.skewID;
	}

	public void fitAllStringLengths() {
		// no strings here to trim
	}
	
	public String objectAsString() {
		StringBuilder buf = new StringBuilder();
		buf.append("RDSI").append(": [").append(getRDSI()).append("]\n");
		buf.append("identifier").append(": [").append(getIdentifier()).append("]\n");
		// A positive timestamp prints as a Date followed by the raw millis; zero or negative
		// prints as, for example, "asOfD: [null (0)]".
		buf.append("asOfD").append(": [").append((getAsOfD() > 0) ? new Date(getAsOfD()) : "null").append(" (").append(getAsOfD()).append(")]\n");
		buf.append("validD").append(": [").append((getValidD() > 0) ? new Date(getValidD()) : "null").append(" (").append(getValidD()).append(")]\n");
		buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
		buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");
		// Absence is tested by reference against the NULL_STRING sentinel, so only that exact
		// instance is shown as "null".
		buf.append("pubUserID").append(": [").append((pubUserID == NULL_STRING) ? "null" : pubUserID).append("]\n");
		buf.append("iPAddress").append(": [").append((iPAddress == NULL_STRING) ? "null" : iPAddress).append("]\n");
		buf.append("srcSys").append(": [").append((srcSys == NULL_STRING) ? "null" : srcSys).append("]\n");
		// The asterisk marks where the fields declared here begin; with no newline it yields a
		// line such as "*skewID: [42]".
		buf.append("*");
		buf.append("skewID").append(": [").append((skewID == Long.MIN_VALUE) ? "null" : skewID).append("]\n");
		buf.append("skewReference").append(": [").append((skewReference == NULL_STRING) ? "null" : skewReference).append("]\n");
		buf.append("actionC").append(": [").append((actionC == NULL_STRING) ? "null" : actionC).append("]\n");
		buf.append("skewName").append(": [").append((skewName == NULL_STRING) ? "null" : skewName).append("]\n");
		buf.append("skewOwner").append(": [").append((skewOwner == NULL_STRING) ? "null" : skewOwner).append("]\n");
		buf.append("basketName").append(": [").append((basketName == NULL_STRING) ? "null" : basketName).append("]\n");
		buf.append("basketOwner").append(": [").append((basketOwner == NULL_STRING) ? "null" : basketOwner).append("]\n");
		buf.append("indexAnnexVersion").append(": [").append((indexAnnexVersion == NULL_STRING) ? "null" : indexAnnexVersion).append("]\n");
		buf.append("enteredDate").append(": [").append((enteredDate == NULL_STRING) ? "null" : enteredDate).append("]\n");
		buf.append("enteredUser").append(": [").append((enteredUser == NULL_STRING) ? "null" : enteredUser).append("]\n");
		buf.append("status").append(": [").append((status == NULL_STRING) ? "null" : status).append("]\n");
		buf.append("skewType").append(": [").append((skewType == NULL_STRING) ? "null" : skewType).append("]\n");
		buf.append("proxySkew").append(": [").append((proxySkew == NULL_STRING) ? "null" : proxySkew).append("]\n");
		return buf.toString();
	}
	
	public void fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Inherited state comes first in the stream, matching the order toData writes it.
		super.fromData(in);
        int length = 0;
        try {
        		// Each section is preceded by an int length. A zero ends reading at once, leaving
        		// that section's fields and those of every later section untouched (null or 0 on a
        		// fresh instance).
        		length = DataSerializerHelper.readInt(in);
        		if (length == 0) return;
            v1_0fromData(in);
            
            length = DataSerializerHelper.readInt(in);
    			if (length == 0) return;
    			v2_0fromData(in);
        
    			length = DataSerializerHelper.readInt(in);
    			if (length == 0) return;
    			v2_1fromData(in);
    			
    			length = DataSerializerHelper.readInt(in);
    			if (length == 0) return;
    			v2_2fromData(in);
    			
    			length = DataSerializerHelper.readInt(in);
    			if (length == 0) return;
    			v2_3fromData(in);

            // Runs only after all five sections were read. Any new section must be read before
            // this call, just as it must be written before writeEndFlag in toData.
            DataSerializerHelper.skipFutureVersion(in);
        } catch (Throwable e) {
            throw e;
        }
	}
	
	/**
	 * The read order must match v1_0toData exactly. Since all eight values are strings, swapping
	 * two reads would silently swap the values rather than fail.
	 */
	private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		setSkewName(DataSerializerHelper.readString(in));
		setSkewOwner(DataSerializerHelper.readString(in));
		setBasketName(DataSerializerHelper.readString(in));
		setBasketOwner(DataSerializerHelper.readString(in));
		setIndexAnnexVersion(DataSerializerHelper.readString(in));
		setEnteredDate(DataSerializerHelper.readString(in));
		setEnteredUser(DataSerializerHelper.readString(in));
		setStatus(DataSerializerHelper.readString(in));
	}
	
	private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
		// This section's layout is decided by the superclass's cross-version method, not by this
		// class.
		baseCrossVersionFromData(in);
	}
	
	private void v2_1fromData(DataInput in) throws IOException, ClassNotFoundException {
		// Reads a fixed-width long, which must pair with writePrimitiveLong in v2_1toData.
		setSkewID(DataSerializer.readPrimitiveLong(in));
		setSkewReference(DataSerializerHelper.readString(in));
	}
	
	private void v2_2fromData(DataInput in) throws IOException, ClassNotFoundException {
		setActionC(DataSerializerHelper.readString(in));
	}
	
	private void v2_3fromData(DataInput in) throws IOException, ClassNotFoundException {
		setSkewType(DataSerializerHelper.readString(in));
		setProxySkew(DataSerializerHelper.readString(in));
	}
	
	public void toData(DataOutput out) throws IOException {
		// Inherited state is written before the sections, in the order fromData expects.
		super.toData(out);
	    BulkDataOutputStream bulkOut = null;
		// Each section gets a fresh bulk output that is closed before the next is obtained. This
		// gives one unit per section, which fromData matches with one readInt and one section
		// reader.
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v1_0toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_0toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_1toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_2toData(bulkOut);
		bulkOut.close();
		bulkOut = DataSerializerHelper.getBulkOutput(out);
		v2_3toData(bulkOut);
		bulkOut.close();
		// Closes the record after the last section; fromData passes the stream to
		// skipFutureVersion at this point.
		DataSerializerHelper.writeEndFlag(out);
	}
	/**
	 * Writes the same eight strings in the same order that v1_0fromData reads them.
	 */
	private void v1_0toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(skewName, out);
		DataSerializerHelper.writeString(skewOwner, out);
		DataSerializerHelper.writeString(basketName, out);
		DataSerializerHelper.writeString(basketOwner, out);
		DataSerializerHelper.writeString(indexAnnexVersion, out);
		DataSerializerHelper.writeString(enteredDate, out);
		DataSerializerHelper.writeString(enteredUser, out);
		DataSerializerHelper.writeString(status, out);		
	}
	
	private void v2_0toData(DataOutput out) throws IOException {
		baseCrossVersionToData(out);
	}
	
	private void v2_1toData(DataOutput out) throws IOException {
		// skewID is written even when it was never set, in which case 0 goes out.
		DataSerializer.writePrimitiveLong(skewID, out);
		DataSerializerHelper.writeString(skewReference, out);
	}
	
	private void v2_2toData(DataOutput out) throws IOException {
		DataSerializerHelper.writeString(actionC, out);
	}
	
	private void v2_3toData(DataOutput out) throws IOException {
		// A field added later belongs in a new section after this one, with a matching reader
		// placed before skipFutureVersion.
		DataSerializerHelper.writeString(skewType, out);
		DataSerializerHelper.writeString(proxySkew, out);
	}
}
