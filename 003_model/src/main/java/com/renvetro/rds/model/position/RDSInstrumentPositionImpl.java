/*
 * Holds one instrument position record: identifying strings, NaN-defaulted measures and
 * MIN_VALUE-defaulted day numbers, on top of the base time-series value's dates, versions and
 * source fields. It keeps a derived identifier built from srcSysKey, actvtyTyp and positionD, and
 * rebuilds it whenever one of those three setters runs. GemFire reads and writes the record
 * through fromData and toData as a chain of versioned blocks (v1_0, v1_1, v2_0), and both sides
 * must keep the same block and field order. Java serialization goes through readObject, which
 * restores the transient key. Around this sit a length check, a text dump and a cache key built
 * from a subset of fields.
 */
package com.renvetro.rds.model.position;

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
 * Unset fields are marked by sentinels rather than null: the shared NULL_STRING instance for
 * strings, NaN for doubles and Integer.MIN_VALUE for ints. Every method below tests for these
 * sentinels.
 */
public class RDSInstrumentPositionImpl extends AbstractRDSTimeSeriesModelValue implements RDSInstrumentPosition {

    private static final Logger logger = Logger.getLogger(RDSInstrumentPositionImpl.class);
    public static final int MODEL_MAJOR_VERSION = 2;
    public static final int MODEL_MINOR_VERSION = 0;

    private static final long serialVersionUID = 1L;

    /**
     * Derived value and never serialized. It is rebuilt by updateCompositeKey after each key
     * setter, at the end of fromData, and in readObject. Any new path that fills srcSysKey,
     * actvtyTyp or positionD without going through their setters must also call
     * updateCompositeKey.
     */
    private transient String compositeKey; // composite key: srcSysKey ^ actvtyTyp ^ positionD

    /**
     * Stamps the inherited version fields with this class's constants so that a fresh record
     * reports model 2.0. Instances created by the GemFire instantiator below also go through here.
     */
    public RDSInstrumentPositionImpl ( ) {
        modelMajorVersion = MODEL_MAJOR_VERSION;
        modelMinorVersion = MODEL_MINOR_VERSION;
    }

    /**
     * Returns the cached composite key and does no concatenation. On a new instance whose three
     * key setters have never run, it returns null, because updateCompositeKey is only called from
     * setters, fromData and readObject.
     */
    @Override
    public String getIdentifier() {
        return compositeKey;
    }

    /**
     * All five checks must pass. The two dates only need to be non-negative, so 0 is accepted. The
     * string tests use != against NULL_STRING, so only the shared sentinel instance counts as
     * unset. positionD is unset only while it still equals Integer.MIN_VALUE.
     */
    @Override
    public boolean isValid() {
        return getAsOfD() >= 0 &&
               getValidD() >= 0 &&
               srcSysKey != NULL_STRING &&
               actvtyTyp != NULL_STRING &&
               positionD != Integer.MIN_VALUE;
    }

    // A flag used to control composite key updates when deserialization is on-going
    // This is done to reduce multiple concatenation operations
    private transient boolean updateCompositeKeyFlag = true;

    /**
     * The flag is checked here and not in each setter. While fromData has the flag off, the key
     * setters store their field but leave compositeKey as it was.
     */
    private void updateCompositeKey ( ) {
        if ( updateCompositeKeyFlag ) {
            // The leading "" makes the expression string concatenation. For example, srcSysKey
            // "ABC", actvtyTyp "BUY" and positionD 7 give "ABC^BUY^7". If positionD is still
            // unset, the key ends in -2147483648, and a null string field appears as "null".
            compositeKey = "" + srcSysKey + "^" + actvtyTyp + "^" + positionD;
        }
    }

    // Persistent Fields

    private String actionC = RDSInstrumentPositionImpl.NULL_STRING;
    private String srcSysKey = RDSInstrumentPositionImpl.NULL_STRING;
    private String fiAltI = RDSInstrumentPositionImpl.NULL_STRING;
    private String fiAltITyp = RDSInstrumentPositionImpl.NULL_STRING;
    private String actAltITyp = RDSInstrumentPositionImpl.NULL_STRING;
    private String actAltI = RDSInstrumentPositionImpl.NULL_STRING;
    private String srcProdTyp = RDSInstrumentPositionImpl.NULL_STRING;
    private String srcProdSubTyp = RDSInstrumentPositionImpl.NULL_STRING;
    private String prodTyp = RDSInstrumentPositionImpl.NULL_STRING;
    private String prodSubTyp = RDSInstrumentPositionImpl.NULL_STRING;
    /**
     * Every double measure starts as NaN. objectAsString prints NaN as "null", so NaN is how a
     * measure that was never set is told apart from a real 0.0.
     */
    private double netPosition = Double.NaN;
    private String actvtyTyp = RDSInstrumentPositionImpl.NULL_STRING;
    private double boughtVal = Double.NaN;
    private double soldVal = Double.NaN;
    private double mrktVal = Double.NaN;
    private double boughtValAdj = Double.NaN;
    private double soldValAdj = Double.NaN;
    private double mtm = Double.NaN;
    private double dBuyAvgP = Double.NaN;
    private double rBuyAvgP = Double.NaN;
    private double dBuyQty = Double.NaN;
    private double rBuyQty = Double.NaN;
    private double dSellQty = Double.NaN;
    private double rSellQty = Double.NaN;
    private double dSellAvgP = Double.NaN;
    private double rSellAvgP = Double.NaN;
    private double openPosition = Double.NaN;
    private String srcProdI = RDSInstrumentPositionImpl.NULL_STRING;
    /**
     * Integer.MIN_VALUE marks an unset day value. isValid rejects it for positionD, and
     * objectAsString prints it as "null" for positionD and stlmtD.
     */
    private int positionD = Integer.MIN_VALUE;
    private String status = RDSInstrumentPositionImpl.NULL_STRING;
    private String region = RDSInstrumentPositionImpl.NULL_STRING;
    private int stlmtD = Integer.MIN_VALUE;
    private String msgI = RDSInstrumentPositionImpl.NULL_STRING;

    // DataSerializable instantiator
    static {
        // Registers a factory under class id 69 so that GemFire can create an empty instance
        // before calling fromData. The id must not be reused by any other registered class.
        // Registration runs once, when the class is initialized.
        Instantiator.register(new Instantiator(RDSInstrumentPositionImpl.class, (byte) 69) {
            public DataSerializable newInstance() {
                return new RDSInstrumentPositionImpl();
            }
        }, false);
    }

    /////////////////////////////////////////////////////////////////////////
    //  Standard Getters and Setters, and property modifiers
    /////////////////////////////////////////////////////////////////////////
    
    // Property: actionC
    /**
     * <BR>Max Length: 4
     */
    @Override
    public String getActionC () {
        return actionC;
    }
    public void setActionC ( String actionC ) {
        this.actionC = actionC;
    }

    // Property: srcSysKey
    /**
     * <BR>Max Length: 100
     * <PRE>
     * <B>
     * This field is <I>important</I> and will be part of your gemfire regions are keys. Treat with caution.
     * </B>
     * </PRE>
     */
    @Override
    public String getSrcSysKey () {
        return srcSysKey;
    }
    /**
     * Each of the three key setters (srcSysKey, actvtyTyp, positionD) ends by rebuilding
     * compositeKey, so the identifier follows the latest value. None of the other setters touch
     * the key.
     */
    public void setSrcSysKey ( String srcSysKey ) {
        this.srcSysKey = srcSysKey;
        updateCompositeKey();  // This field is part of the Gemfire key
    }
    
    // Property: fiAltI
    /**
     * <BR>Max Length: 32
     */
    @Override
    public String getFiAltI () {
        return fiAltI;
    }
    public void setFiAltI ( String fiAltI ) {
        this.fiAltI = fiAltI;
    }
    
    // Property: fiAltITyp
    /**
     * <BR>Max Length: 4
     */
    @Override
    public String getFiAltITyp () {
        return fiAltITyp;
    }
    public void setFiAltITyp ( String fiAltITyp ) {
        this.fiAltITyp = fiAltITyp;
    }
    
    // Property: actAltITyp
    /**
     * <BR>Max Length: 4
     */
    @Override
    public String getActAltITyp () {
        return actAltITyp;
    }
    public void setActAltITyp ( String actAltITyp ) {
        this.actAltITyp = actAltITyp;
    }
    
    // Property: actAltI
    /**
     * <BR>Max Length: 42
     */
    @Override
    public String getActAltI () {
        return actAltI;
    }
    public void setActAltI ( String actAltI ) {
        this.actAltI = actAltI;
    }
    
    // Property: srcProdTyp
    /**
     * <BR>Max Length: 32
     */
    @Override
    public String getSrcProdTyp () {
        return srcProdTyp;
    }
    public void setSrcProdTyp ( String srcProdTyp ) {
        this.srcProdTyp = srcProdTyp;
    }
    
    // Property: srcProdSubTyp
    /**
     * <BR>Max Length: 32
     */
    @Override
    public String getSrcProdSubTyp () {
        return srcProdSubTyp;
    }
    public void setSrcProdSubTyp ( String srcProdSubTyp ) {
        this.srcProdSubTyp = srcProdSubTyp;
    }
    
    // Property: prodTyp
    /**
     * <BR>Max Length: 32
     */
    @Override
    public String getProdTyp () {
        return prodTyp;
    }
    public void setProdTyp ( String prodTyp ) {
        this.prodTyp = prodTyp;
    }
    
    // Property: prodSubTyp
    /**
     * <BR>Max Length: 32
     */
    @Override
    public String getProdSubTyp () {
        return prodSubTyp;
    }
    public void setProdSubTyp ( String prodSubTyp ) {
        this.prodSubTyp = prodSubTyp;
    }
    
    // Property: netPosition
    
    @Override
    public double getNetPosition () {
        return netPosition;
    }
    public void setNetPosition ( double netPosition ) {
        this.netPosition = netPosition;
    }
    
    // Property: actvtyTyp
    /**
     * <PRE>
     * <B>
     * This field is <I>important</I> and will be part of your gemfire regions are keys. Treat with caution.
     * </B>
     * </PRE>
     */
    @Override
    public String getActvtyTyp () {
        return actvtyTyp;
    }
    public void setActvtyTyp ( String actvtyTyp ) {
        this.actvtyTyp = actvtyTyp;
        updateCompositeKey();  // This field is part of the Gemfire key
    }
    
    // Property: boughtVal
    
    @Override
    public double getBoughtVal () {
        return boughtVal;
    }
    public void setBoughtVal ( double boughtVal ) {
        this.boughtVal = boughtVal;
    }
    
    // Property: soldVal
    
    @Override
    public double getSoldVal () {
        return soldVal;
    }
    public void setSoldVal ( double soldVal ) {
        this.soldVal = soldVal;
    }
    
    // Property: mrktVal
    
    @Override
    public double getMrktVal () {
        return mrktVal;
    }
    public void setMrktVal ( double mrktVal ) {
        this.mrktVal = mrktVal;
    }
    
    // Property: boughtValAdj
    
    @Override
    public double getBoughtValAdj () {
        return boughtValAdj;
    }
    public void setBoughtValAdj ( double boughtValAdj ) {
        this.boughtValAdj = boughtValAdj;
    }
    
    // Property: soldValAdj
    
    @Override
    public double getSoldValAdj () {
        return soldValAdj;
    }
    public void setSoldValAdj ( double soldValAdj ) {
        this.soldValAdj = soldValAdj;
    }
    
    // Property: mtm
    
    @Override
    public double getMtm () {
        return mtm;
    }
    public void setMtm ( double mtm ) {
        this.mtm = mtm;
    }
    
    // Property: dBuyAvgP
    
    @Override
    public double getDBuyAvgP () {
        return dBuyAvgP;
    }
    public void setDBuyAvgP ( double dBuyAvgP ) {
        this.dBuyAvgP = dBuyAvgP;
    }
    
    // Property: rBuyAvgP
    
    @Override
    public double getRBuyAvgP () {
        return rBuyAvgP;
    }
    public void setRBuyAvgP ( double rBuyAvgP ) {
        this.rBuyAvgP = rBuyAvgP;
    }
    
    // Property: dBuyQty
    
    @Override
    public double getDBuyQty () {
        return dBuyQty;
    }
    public void setDBuyQty ( double dBuyQty ) {
        this.dBuyQty = dBuyQty;
    }
    
    // Property: rBuyQty
    
    @Override
    public double getRBuyQty () {
        return rBuyQty;
    }
    public void setRBuyQty ( double rBuyQty ) {
        this.rBuyQty = rBuyQty;
    }
    
    // Property: dSellQty
    
    @Override
    public double getDSellQty () {
        return dSellQty;
    }
    public void setDSellQty ( double dSellQty ) {
        this.dSellQty = dSellQty;
    }
    
    // Property: rSellQty
    
    @Override
    public double getRSellQty () {
        return rSellQty;
    }
    public void setRSellQty ( double rSellQty ) {
        this.rSellQty = rSellQty;
    }
    
    // Property: dSellAvgP
    
    @Override
    public double getDSellAvgP () {
        return dSellAvgP;
    }
    public void setDSellAvgP ( double dSellAvgP ) {
        this.dSellAvgP = dSellAvgP;
    }
    
    // Property: rSellAvgP
    
    @Override
    public double getRSellAvgP () {
        return rSellAvgP;
    }
    public void setRSellAvgP ( double rSellAvgP ) {
        this.rSellAvgP = rSellAvgP;
    }
    
    // Property: openPosition
    
    @Override
    public double getOpenPosition () {
        return openPosition;
    }
    public void setOpenPosition ( double openPosition ) {
        this.openPosition = openPosition;
    }
    
    // Property: srcProdI
    /**
     * <BR>Max Length: 20
     */
    @Override
    public String getSrcProdI () {
        return srcProdI;
    }
    public void setSrcProdI ( String srcProdI ) {
        this.srcProdI = srcProdI;
    }
    
    // Property: positionD
    /**
     * <PRE>
     * <B>
     * This field is <I>important</I> and will be part of your gemfire regions are keys. Treat with caution.
     * </B>
     * </PRE>
     */
    @Override
    public int getPositionD () {
        return positionD;
    }
    public void setPositionD ( int positionD ) {
        this.positionD = positionD;
        updateCompositeKey();  // This field is part of the Gemfire key
    }
    
    // Property: status
    
    @Override
    public String getStatus () {
        return status;
    }
    public void setStatus ( String status ) {
        this.status = status;
    }
    
    // Property: region
    
    @Override
    public String getRegion () {
        return region;
    }
    public void setRegion ( String region ) {
        this.region = region;
    }
    
    // Property: stlmtD
    
    @Override
    public int getStlmtD () {
        return stlmtD;
    }
    public void setStlmtD ( int stlmtD ) {
        this.stlmtD = stlmtD;
    }
    
    // Property: msgI
    
    @Override
    public String getMsgI () {
        return msgI;
    }
    public void setMsgI ( String msgI ) {
        this.msgI = msgI;
    }
    
    /**
     * Checks the string fields in declaration order and throws on the first one that is too long,
     * so at most one field is reported per call. Fields that are null, or that still hold
     * NULL_STRING, are checked by length like any other value. Nothing is truncated; a caller gets
     * either no change or an IllegalStateException.
     */
    @SuppressWarnings("ConstantConditions")
    public void fitAllStringLengths () {

        // The limit is compared with >, so a string of exactly the maximum length passes. For
        // example, actionC "ABCD" (4 characters) is accepted, but "ABCDE" (5 characters) throws.
        if ( actionC != null && actionC.length() > 4 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".actionC" );

        if ( srcSysKey != null && srcSysKey.length() > 100 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".srcSysKey" );

        if ( fiAltI != null && fiAltI.length() > 32 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".fiAltI" );

        if ( fiAltITyp != null && fiAltITyp.length() > 4 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".fiAltITyp" );

        if ( actAltITyp != null && actAltITyp.length() > 4 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".actAltITyp" );

        if ( actAltI != null && actAltI.length() > 42 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".actAltI" );

        if ( srcProdTyp != null && srcProdTyp.length() > 32 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".srcProdTyp" );

        if ( srcProdSubTyp != null && srcProdSubTyp.length() > 32 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".srcProdSubTyp" );

        if ( prodTyp != null && prodTyp.length() > 32 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".prodTyp" );

        if ( prodSubTyp != null && prodSubTyp.length() > 32 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".prodSubTyp" );

        // actvtyTyp, status, region and msgI have limits here (10, 20, 10 and 64) even though
        // their getters carry no Max Length note, so this method is where those limits are
        // recorded.
        if ( actvtyTyp != null && actvtyTyp.length() > 10 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".actvtyTyp" );

        if ( srcProdI != null && srcProdI.length() > 20 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".srcProdI" );

        if ( status != null && status.length() > 20 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".status" );

        if ( region != null && region.length() > 10 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".region" );

        if ( msgI != null && msgI.length() > 64 )
            throw new IllegalStateException ( "length is too long message for " + getClass ( ).getName ( ) + ".msgI" );

    }

    /**
     * Builds a multi-line dump with one "name: [value]" line per field. Sentinels are shown as
     * "null": NULL_STRING by identity, NaN through Double.isNaN and MIN_VALUE for the int day
     * fields. Base fields come first, then the fields of this class in declaration order.
     */
    public String objectAsString() {
        final StringBuilder buf = new StringBuilder ( );

        buf.append ( "RDSI" ).append ( ": [" ).append ( getRDSI() ).append ( "]\n" );
        buf.append ( "identifier" ).append ( ": [" ).append ( getIdentifier() ).append ( "]\n" );
        // A date is formatted only when it is strictly positive, while the raw long is always
        // appended in parentheses. An asOfD of 0, which isValid accepts, therefore prints as "null
        // (0)".
        buf.append ( "asOfD" ).append ( ": [" ).append ( getAsOfD() > 0 ? new Date( getAsOfD() ) : "null" ).append ( " (" ).append ( getAsOfD() ).append ( ")]\n" );
        buf.append ( "validD" ).append ( ": [" ).append ( getValidD() > 0 ? new Date( getValidD() ) : "null" ).append ( " (" ).append ( getValidD() ).append ( ")]\n" );
        buf.append ( "modelMajorVersion" ).append ( ": [" ).append ( getModelMajorVersion() ).append ( "]\n" );
        buf.append ( "modelMinorVersion" ).append ( ": [" ).append ( getModelMinorVersion() ).append ( "]\n" );


        buf.append ( "srcSys" ).append ( ": [" ).append (srcSys==NULL_STRING?"null":srcSys).append("]\n");
        buf.append ( "pubUserID" ).append ( ": [" ).append (pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
        buf.append ( "iPAddress" ).append ( ": [" ).append (iPAddress==NULL_STRING?"null":iPAddress).append("]\n");
        buf.append ( "actionC" ).append ( ": [" ).append ( actionC==NULL_STRING ? "null" : actionC ).append ( "]\n" );
        // The "*" is appended with no newline, so the next line of the dump starts with
        // "*srcSysKey". The same marker goes in front of actvtyTyp and positionD, which tags the
        // three composite-key fields.
        buf.append("*");
        buf.append ( "srcSysKey" ).append ( ": [" ).append ( srcSysKey==NULL_STRING ? "null" : srcSysKey ).append ( "]\n" );
        buf.append ( "fiAltI" ).append ( ": [" ).append ( fiAltI==NULL_STRING ? "null" : fiAltI ).append ( "]\n" );
        buf.append ( "fiAltITyp" ).append ( ": [" ).append ( fiAltITyp==NULL_STRING ? "null" : fiAltITyp ).append ( "]\n" );
        buf.append ( "actAltITyp" ).append ( ": [" ).append ( actAltITyp==NULL_STRING ? "null" : actAltITyp ).append ( "]\n" );
        buf.append ( "actAltI" ).append ( ": [" ).append ( actAltI==NULL_STRING ? "null" : actAltI ).append ( "]\n" );
        buf.append ( "srcProdTyp" ).append ( ": [" ).append ( srcProdTyp==NULL_STRING ? "null" : srcProdTyp ).append ( "]\n" );
        buf.append ( "srcProdSubTyp" ).append ( ": [" ).append ( srcProdSubTyp==NULL_STRING ? "null" : srcProdSubTyp ).append ( "]\n" );
        buf.append ( "prodTyp" ).append ( ": [" ).append ( prodTyp==NULL_STRING ? "null" : prodTyp ).append ( "]\n" );
        buf.append ( "prodSubTyp" ).append ( ": [" ).append ( prodSubTyp==NULL_STRING ? "null" : prodSubTyp ).append ( "]\n" );
        buf.append ( "netPosition" ).append ( ": [" ).append( Double.isNaN(netPosition)?"null":netPosition ).append ( "]\n" );
        buf.append("*");
        buf.append ( "actvtyTyp" ).append ( ": [" ).append ( actvtyTyp==NULL_STRING ? "null" : actvtyTyp ).append ( "]\n" );
        buf.append ( "boughtVal" ).append ( ": [" ).append( Double.isNaN(boughtVal)?"null":boughtVal ).append ( "]\n" );
        buf.append ( "soldVal" ).append ( ": [" ).append( Double.isNaN(soldVal)?"null":soldVal ).append ( "]\n" );
        buf.append ( "mrktVal" ).append ( ": [" ).append( Double.isNaN(mrktVal)?"null":mrktVal ).append ( "]\n" );
        buf.append ( "boughtValAdj" ).append ( ": [" ).append( Double.isNaN(boughtValAdj)?"null":boughtValAdj ).append ( "]\n" );
        buf.append ( "soldValAdj" ).append ( ": [" ).append( Double.isNaN(soldValAdj)?"null":soldValAdj ).append ( "]\n" );
        buf.append ( "mtm" ).append ( ": [" ).append( Double.isNaN(mtm)?"null":mtm ).append ( "]\n" );
        buf.append ( "dBuyAvgP" ).append ( ": [" ).append( Double.isNaN(dBuyAvgP)?"null":dBuyAvgP ).append ( "]\n" );
        buf.append ( "rBuyAvgP" ).append ( ": [" ).append( Double.isNaN(rBuyAvgP)?"null":rBuyAvgP ).append ( "]\n" );
        buf.append ( "dBuyQty" ).append ( ": [" ).append( Double.isNaN(dBuyQty)?"null":dBuyQty ).append ( "]\n" );
        buf.append ( "rBuyQty" ).append ( ": [" ).append( Double.isNaN(rBuyQty)?"null":rBuyQty ).append ( "]\n" );
        buf.append ( "dSellQty" ).append ( ": [" ).append( Double.isNaN(dSellQty)?"null":dSellQty ).append ( "]\n" );
        buf.append ( "rSellQty" ).append ( ": [" ).append( Double.isNaN(rSellQty)?"null":rSellQty ).append ( "]\n" );
        buf.append ( "dSellAvgP" ).append ( ": [" ).append( Double.isNaN(dSellAvgP)?"null":dSellAvgP ).append ( "]\n" );
        buf.append ( "rSellAvgP" ).append ( ": [" ).append( Double.isNaN(rSellAvgP)?"null":rSellAvgP ).append ( "]\n" );
        buf.append ( "openPosition" ).append ( ": [" ).append( Double.isNaN(openPosition)?"null":openPosition ).append ( "]\n" );
        buf.append ( "srcProdI" ).append ( ": [" ).append ( srcProdI==NULL_STRING ? "null" : srcProdI ).append ( "]\n" );
        buf.append("*");
        buf.append ( "positionD" ).append ( ": [" ).append( positionD == Integer.MIN_VALUE ?"null":positionD ).append ( "]\n" );
        buf.append ( "status" ).append ( ": [" ).append ( status==NULL_STRING ? "null" : status ).append ( "]\n" );
        buf.append ( "region" ).append ( ": [" ).append ( region==NULL_STRING ? "null" : region ).append ( "]\n" );
        buf.append ( "stlmtD" ).append ( ": [" ).append( stlmtD == Integer.MIN_VALUE ?"null":stlmtD ).append ( "]\n" );
        buf.append ( "msgI" ).append ( ": [" ).append ( msgI==NULL_STRING ? "null" : msgI ).append ( "]\n" );

        return buf.toString();
    }

    /**
     * Builds a separate key object from the base dates, versions, batch job id and source fields,
     * plus the descriptive strings and positionD. actionC, all the double measures, stlmtD and
     * msgI are left out, so two records that differ only in those fields produce keys with equal
     * field values. String fields are passed by reference.
     */
    public RDSModel getCacheKey ( ) {
        RDSInstrumentPositionKey rDSInstrumentPositionKey = new RDSInstrumentPositionKey();
        rDSInstrumentPositionKey.setRDSI ( getRDSI() );
        rDSInstrumentPositionKey.setAsOfD ( getAsOfD() );
        rDSInstrumentPositionKey.setValidD ( getValidD() );
        rDSInstrumentPositionKey.setModelMajorVersion(modelMajorVersion);
        rDSInstrumentPositionKey.setModelMinorVersion(modelMinorVersion);
        rDSInstrumentPositionKey.setBatchJobId(getBatchJobId());

        rDSInstrumentPositionKey.setSrcSys(srcSys);
        rDSInstrumentPositionKey.setPubUserID(pubUserID);
        rDSInstrumentPositionKey.setIPAddress(iPAddress);
        rDSInstrumentPositionKey.setSrcSysKey(srcSysKey);
        rDSInstrumentPositionKey.setFiAltI(fiAltI);
        rDSInstrumentPositionKey.setFiAltITyp(fiAltITyp);
        rDSInstrumentPositionKey.setActAltITyp(actAltITyp);
        rDSInstrumentPositionKey.setActAltI(actAltI);
        rDSInstrumentPositionKey.setSrcProdTyp(srcProdTyp);
        rDSInstrumentPositionKey.setProdTyp(prodTyp);
        rDSInstrumentPositionKey.setActvtyTyp(actvtyTyp);
        rDSInstrumentPositionKey.setSrcProdI(srcProdI);
        rDSInstrumentPositionKey.setPositionD(positionD);
        rDSInstrumentPositionKey.setStatus(status);
        rDSInstrumentPositionKey.setRegion(region);
        rDSInstrumentPositionKey.setSrcProdSubTyp(srcProdSubTyp);
        rDSInstrumentPositionKey.setProdSubTyp(prodSubTyp);

        return rDSInstrumentPositionKey;
    }

    /*****************************************************************************/
    /* Serialization code                                                        */
    /*****************************************************************************/

    @Override
    public void fromData(DataInput in) throws IOException, ClassNotFoundException {
        // The base class reads its part of the stream first, so this class's blocks always follow
        // it. Before each versioned block an int is read; a value of 0 ends the read at that point
        // and leaves the later fields at their defaults. For example, a stream carrying only the
        // v1_0 block reads that block, reads 0, returns, and keeps msgI as NULL_STRING.
        super.fromData(in);
        int REMSize = 0;

        try {
            // Turning key updates off means the srcSysKey, actvtyTyp and positionD setters called
            // by v1_0fromData skip their concatenation. The key is then built once, in the finally
            // block.
            updateCompositeKeyFlag = false;

            REMSize = DataSerializerHelper.readInt(in);
            // An early return still runs the finally block, so compositeKey is correct after
            // reading a shorter stream of an older version.
            if (REMSize == 0)
                return;

            v1_0fromData(in);

            REMSize = DataSerializerHelper.readInt(in);
            if (REMSize == 0)
                return;

            v1_1fromData(in);

            REMSize = DataSerializerHelper.readInt(in);
            if (REMSize == 0)
                return;

            v2_0fromData(in);

            // Once the last block this class knows has been read, the rest of the stream is handed
            // to DataSerializerHelper.skipFutureVersion. Blocks from a newer writer are therefore
            // not read into any field here.
            DataSerializerHelper.skipFutureVersion(in);
        }
        finally {
            // The flag is restored whether the read finishes, stops early or throws. Without this,
            // later calls to the key setters on the same object would stop updating compositeKey.
            updateCompositeKeyFlag = true;
            updateCompositeKey();
        }
    }

    /**
     * The read order must match v1_0toData field for field, because the stream holds only values
     * and no field names. Swapping two reads of the same type would silently put values into the
     * wrong fields, while a type mismatch would throw or misread everything after it.
     */
    private void v1_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        setActionC(DataSerializerHelper.readString(in));
        setSrcSysKey(DataSerializerHelper.readString(in));
        setFiAltI(DataSerializerHelper.readString(in));
        setFiAltITyp(DataSerializerHelper.readString(in));
        setActAltITyp(DataSerializerHelper.readString(in));
        setActAltI(DataSerializerHelper.readString(in));
        setSrcProdTyp(DataSerializerHelper.readString(in));
        setSrcProdSubTyp(DataSerializerHelper.readString(in));
        setProdTyp(DataSerializerHelper.readString(in));
        setProdSubTyp(DataSerializerHelper.readString(in));
        setNetPosition(DataSerializer.readPrimitiveDouble(in));
        setActvtyTyp(DataSerializerHelper.readString(in));
        setBoughtVal(DataSerializer.readPrimitiveDouble(in));
        setSoldVal(DataSerializer.readPrimitiveDouble(in));
        setMrktVal(DataSerializer.readPrimitiveDouble(in));
        setBoughtValAdj(DataSerializer.readPrimitiveDouble(in));
        setSoldValAdj(DataSerializer.readPrimitiveDouble(in));
        setMtm(DataSerializer.readPrimitiveDouble(in));
        setDBuyAvgP(DataSerializer.readPrimitiveDouble(in));
        setRBuyAvgP(DataSerializer.readPrimitiveDouble(in));
        setDBuyQty(DataSerializer.readPrimitiveDouble(in));
        setRBuyQty(DataSerializer.readPrimitiveDouble(in));
        setDSellQty(DataSerializer.readPrimitiveDouble(in));
        setRSellQty(DataSerializer.readPrimitiveDouble(in));
        setDSellAvgP(DataSerializer.readPrimitiveDouble(in));
        setRSellAvgP(DataSerializer.readPrimitiveDouble(in));
        setOpenPosition(DataSerializer.readPrimitiveDouble(in));
        setSrcProdI(DataSerializerHelper.readString(in));
        // This goes through setPositionD, but with the flag off the key is not rebuilt here. It is
        // built afterwards in fromData's finally block.
        setPositionD(DataSerializer.readPrimitiveInt(in));
        setStatus(DataSerializerHelper.readString(in));
        setRegion(DataSerializerHelper.readString(in));
        setStlmtD(DataSerializer.readPrimitiveInt(in));
    }

    /**
     * Holds only msgI, the one field read after the v1_0 block. A stream that ends before this
     * block leaves msgI at its NULL_STRING default.
     */
    private void v1_1fromData(DataInput in) throws IOException, ClassNotFoundException {
        setMsgI(DataSerializerHelper.readString(in));
    }

    /**
     * The v2_0 block carries only the base class's cross-version data. This keeps it in the same
     * versioned chain as this class's fields, paired with baseCrossVersionToData in v2_0toData.
     */
    private void v2_0fromData(DataInput in) throws IOException, ClassNotFoundException {
        baseCrossVersionFromData(in);
    }

    @Override
    public void toData(DataOutput out) throws IOException {
        // Mirrors fromData. The base class writes first, then each versioned block is written
        // through its own bulk output, taken from out and closed before the next one is obtained.
        // The blocks go out in the order v1_0, v1_1, v2_0, which is the order fromData reads them.
        super.toData(out);
        BulkDataOutputStream bulkOutput = null;
        bulkOutput = DataSerializerHelper.getBulkOutput(out);

        // Each bulk output is closed before DataSerializerHelper.getBulkOutput is called again, so
        // the blocks reach out one after another in the order fromData reads them back. Changing
        // this order would misalign every reader of the stream.
        v1_0toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(out);

        v1_1toData(bulkOutput);
        bulkOutput.close();
        bulkOutput = DataSerializerHelper.getBulkOutput(out);

        v2_0toData(bulkOutput);
        bulkOutput.close();
        // Written after the last block, once all three bulk outputs are closed. It comes after
        // everything this class writes, so any new block would have to be written before it.
        DataSerializerHelper.writeEndFlag(out);
    }

    /**
     * Writes the sentinel values as they are, so NaN, MIN_VALUE and NULL_STRING go through a write
     * and a read unchanged. The field order here defines the v1_0 layout that v1_0fromData relies
     * on.
     */
    private void v1_0toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(actionC, out);
        DataSerializerHelper.writeString(srcSysKey, out);
        DataSerializerHelper.writeString(fiAltI, out);
        DataSerializerHelper.writeString(fiAltITyp, out);
        DataSerializerHelper.writeString(actAltITyp, out);
        DataSerializerHelper.writeString(actAltI, out);
        DataSerializerHelper.writeString(srcProdTyp, out);
        DataSerializerHelper.writeString(srcProdSubTyp, out);
        DataSerializerHelper.writeString(prodTyp, out);
        DataSerializerHelper.writeString(prodSubTyp, out);
        DataSerializer.writePrimitiveDouble(netPosition, out);
        DataSerializerHelper.writeString(actvtyTyp, out);
        DataSerializer.writePrimitiveDouble(boughtVal, out);
        DataSerializer.writePrimitiveDouble(soldVal, out);
        DataSerializer.writePrimitiveDouble(mrktVal, out);
        DataSerializer.writePrimitiveDouble(boughtValAdj, out);
        DataSerializer.writePrimitiveDouble(soldValAdj, out);
        DataSerializer.writePrimitiveDouble(mtm, out);
        DataSerializer.writePrimitiveDouble(dBuyAvgP, out);
        DataSerializer.writePrimitiveDouble(rBuyAvgP, out);
        DataSerializer.writePrimitiveDouble(dBuyQty, out);
        DataSerializer.writePrimitiveDouble(rBuyQty, out);
        DataSerializer.writePrimitiveDouble(dSellQty, out);
        DataSerializer.writePrimitiveDouble(rSellQty, out);
        DataSerializer.writePrimitiveDouble(dSellAvgP, out);
        DataSerializer.writePrimitiveDouble(rSellAvgP, out);
        DataSerializer.writePrimitiveDouble(openPosition, out);
        DataSerializerHelper.writeString(srcProdI, out);
        DataSerializer.writePrimitiveInt(positionD, out);
        DataSerializerHelper.writeString(status, out);
        DataSerializerHelper.writeString(region, out);
        DataSerializer.writePrimitiveInt(stlmtD, out);
    }

    private void v1_1toData(DataOutput out) throws IOException {
        DataSerializerHelper.writeString(msgI, out);
    }

    private void v2_0toData(DataOutput out) throws IOException {
        baseCrossVersionToData(out);
    }

    // Method used for custom serialization
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Field initializers do not run when Java deserialization restores this object, so the
        // transient flag would be false and the transient compositeKey would be null. The next two
        // lines set the flag back to true and rebuild the key from the restored fields.
        in.defaultReadObject();
        updateCompositeKeyFlag = true;
        updateCompositeKey();
    }

    /**
     * Returns a new one-element array holding 1 on every call, because a single record counts as
     * one entity.
     */
    public int[] getEntityCount ( ) {
        return new int[] { 1 };
    }
}
