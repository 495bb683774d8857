/*
 * Carries seven curve attributes on top of the inherited time-series key fields and serializes
 * them for GemFire. Three of them (closing system, name and type) form the identifier, a
 * caret-joined string cached in a transient field. That string is rebuilt by those three setters,
 * by Java deserialization and after fromData. toData and fromData move the attributes in one fixed
 * order after the superclass fields, and objectAsString renders everything for display.
 */
package com.renvetro.rds.model.market;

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

public class RDSYieldCurveKey extends AbstractRDSTimeSeriesKey
{

  private static final long serialVersionUID = 1L;

  private String yldCrvClsngSys;
  private String yldCrvNam;
  private String yldCrvTyp;
  private long   yldCrvD;
  private long   yldCrvI;
  private String yldCrvCrcy;
  private String yldCrvRegnC;

  /**
   * Transient, so Java serialization drops it and readObject must rebuild it; it stays null until
   * a key setter, readObject or fromData runs.
   */
  private transient String compositeKey;

  static
  {
    // Registers a factory under class id 1104 so GemFire can create an empty key before calling
    // fromData; the id must not clash with other registered classes.
    Instantiator.register(new Instantiator(RDSYieldCurveKey.class, 1104)
    {
      @Override
      public DataSerializable newInstance()
      {
        return new RDSYieldCurveKey();
      }
    });
  }

  public void setYldCrvClsngSys(String yldCrvClsngSys)
  {
    this.yldCrvClsngSys = yldCrvClsngSys;
    updateCompositeKey();
  }

  public String getYldCrvClsngSys()
  {
    return yldCrvClsngSys;
  }

  public void setYldCrvNam(String yldCrvNam)
  {
    this.yldCrvNam = yldCrvNam;
    updateCompositeKey();
  }

  public String getYldCrvNam()
  {
    return yldCrvNam;
  }

  public void setYldCrvTyp(String yldCrvTyp)
  {
    this.yldCrvTyp = yldCrvTyp;
    updateCompositeKey();
  }

  public String getYldCrvTyp()
  {
    return yldCrvTyp;
  }

  /**
   * Not part of the identifier, so unlike the three key setters this one does not rebuild it.
   */
  public void setYldCrvD(long yldCrvD)
  {
    this.yldCrvD = yldCrvD;
  }

  public long getYldCrvD()
  {
    return yldCrvD;
  }

  public void setYldCrvI(long yldCrvI)
  {
    this.yldCrvI = yldCrvI;
  }

  public long getYldCrvI()
  {
    return yldCrvI;
  }

  public void setYldCrvCrcy(String yldCrvCrcy)
  {
    this.yldCrvCrcy = yldCrvCrcy;
  }

  public String getYldCrvCrcy()
  {
    return yldCrvCrcy;
  }

  public void setYldCrvRegnC(String yldCrvRegnC)
  {
    this.yldCrvRegnC = yldCrvRegnC;
  }

  public String getYldCrvRegnC()
  {
    return yldCrvRegnC;
  }

  private void updateCompositeKey()
  {
    // The leading empty string forces string concatenation, so a null part shows as the text null:
    // EOD, CURVE1 and null give EOD^CURVE1^null.
    compositeKey = "" + yldCrvClsngSys + "^" + yldCrvNam + "^" + yldCrvTyp;
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    updateCompositeKey();
  }

  public String getIdentifier()
  {
    return compositeKey;
  }

  public void fitAllStringLengths()
  {

  }

  public String objectAsString()
  {
    StringBuilder buf = new StringBuilder();

    buf.append("RDSI").append(": [").append( getRDSI() ).append("]\n");

    buf.append("identifier").append(": [").append( getIdentifier() ).append("]\n");

    // A value at or below zero prints as null; otherwise the date is followed by the raw
    // milliseconds.
    buf.append("asOfD").append(": [").append(getAsOfD()>0?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD()>0?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

    // Reference comparison: only the NULL_STRING instance itself prints as null, while an equal
    // but distinct string prints as it is.
    buf.append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");
    buf.append("pubUserID").append(": [").append(pubUserID==NULL_STRING?"null":pubUserID).append("]\n");
    buf.append("iPAddress").append(": [").append(iPAddress==NULL_STRING?"null":iPAddress).append("]\n");

    // The asterisk marks the three fields that make up the identifier.
    buf.append("*");//  {key}
    buf.append("yldCrvClsngSys").append(": [").append(yldCrvClsngSys==NULL_STRING?"null":yldCrvClsngSys).append("]\n");

    buf.append("*");//  {key}
    buf.append("yldCrvNam").append(": [").append(yldCrvNam==NULL_STRING?"null":yldCrvNam).append("]\n");

    buf.append("*");//  {key}
    buf.append("yldCrvTyp").append(": [").append(yldCrvTyp==NULL_STRING?"null":yldCrvTyp).append("]\n");

    // Long.MIN_VALUE is the unset marker here, so zero prints as the epoch date rather than null.
    buf.append("yldCrvD").append(": [").append(yldCrvD==Long.MIN_VALUE?"null":new Date(yldCrvD)).append(" (").append(yldCrvD).append(")]\n");
    buf.append("yldCrvI").append(": [").append(yldCrvI==Long.MIN_VALUE?"null":yldCrvI).append("]\n");
    buf.append("yldCrvCrcy").append(": [").append(yldCrvCrcy==NULL_STRING?"null":yldCrvCrcy).append("]\n");
    buf.append("yldCrvRegnC").append(": [").append(yldCrvRegnC==NULL_STRING?"null":yldCrvRegnC).append("]\n");

    return buf.toString();
  }

  @Override
  public void fromData(DataInput input) throws IOException, ClassNotFoundException
  {
    super.fromData(input);
    int length = 0;
    try
    {
      // A zero count means no fields of this class follow; they keep their current values, and the
      // finally block still rebuilds the identifier.
      length = DataSerializerHelper.readInt( input );
      if (length == 0)
        return;

      v1_0fromData( input );

      DataSerializerHelper.skipFutureVersion( input );
    }
    finally
    {
      // Runs on every exit, including the early return and exceptions, so the identifier matches
      // the key fields as they stand.
      updateCompositeKey();
    }
  }

  private void v1_0fromData( DataInput inputPlainOrZip ) throws IOException, ClassNotFoundException
  {
    // Read order must match v1_0toData field by field, or each later value is taken from the wrong
    // bytes.
    setYldCrvClsngSys( DataSerializerHelper.readString( inputPlainOrZip ) );
    setYldCrvNam( DataSerializerHelper.readString( inputPlainOrZip ) );
    setYldCrvTyp( DataSerializerHelper.readString( inputPlainOrZip ) );
    setYldCrvD( DataSerializer.readPrimitiveLong( inputPlainOrZip ) );
    setYldCrvI( DataSerializer.readPrimitiveLong( inputPlainOrZip ) );
    setYldCrvCrcy( DataSerializerHelper.readString( inputPlainOrZip ) );
    setYldCrvRegnC( DataSerializerHelper.readString( inputPlainOrZip ) );
  }

  @Override
  public void toData(DataOutput output) throws IOException
  {
    // Superclass fields come first because fromData reads them first; this class's fields then go
    // through the helper's bulk stream, which is closed before the end flag is written.
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    bulkOutput = DataSerializerHelper.getBulkOutput( output );

    v1_0toData( bulkOutput );

    bulkOutput.close();
    DataSerializerHelper.writeEndFlag( output );
  }

  private void v1_0toData( DataOutput output) throws IOException
  {
    DataSerializerHelper.writeString( yldCrvClsngSys, output );
    DataSerializerHelper.writeString( yldCrvNam, output );
    DataSerializerHelper.writeString( yldCrvTyp, output );
    DataSerializer.writePrimitiveLong( yldCrvD, output );
    DataSerializer.writePrimitiveLong( yldCrvI, output );
    DataSerializerHelper.writeString( yldCrvCrcy, output );
    DataSerializerHelper.writeString( yldCrvRegnC, output );
  }

}
