/*
 * Carries a region, a notification key and a notification value on top of the inherited
 * time-series key fields and serializes them for GemFire. The identifier joins the inherited
 * srcSys with region and notification key by carets. It is cached in a transient field and rebuilt
 * by the setters of those three fields, by Java deserialization and after fromData.
 * notificationValue travels with the key but is left out of the identifier.
 */
package com.renvetro.rds.model.notification;

import com.renvetro.rds.model.AbstractRDSTimeSeriesKey;
import com.renvetro.rds.model.BulkDataOutputStream;
import com.renvetro.rds.model.DataSerializerHelper;
import com.gemstone.gemfire.DataSerializable;
import com.gemstone.gemfire.Instantiator;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.Date;

public class NotifyDataModelKey extends AbstractRDSTimeSeriesKey
{

  private static final long serialVersionUID = 1L;

  private String region;
  private String notificationKey;
  private String notificationValue;

  private transient String compositeKey;

  static
  {
    // Class id 5100 lets GemFire create an empty instance before fromData; it must be unique among
    // registered classes.
    Instantiator.register(new Instantiator(NotifyDataModelKey.class, 5100)
    {
      @Override
      public DataSerializable newInstance()
      {
        return new NotifyDataModelKey();
      }
    });
  }

  public void setRegion(String region)
  {
    this.region = region;
    updateCompositeKey();
  }

  public String getRegion()
  {
    return region;
  }

  public void setNotificationKey(String notificationKey)
  {
    this.notificationKey = notificationKey;
    updateCompositeKey();
  }

  public String getNotificationKey()
  {
    return notificationKey;
  }

  /**
   * Not part of the identifier, so no rebuild.
   */
  public void setNotificationValue(String notificationValue)
  {
    this.notificationValue = notificationValue;
  }

  public String getNotificationValue()
  {
    return notificationValue;
  }

  /**
   * Overridden so that setting the inherited srcSys also rebuilds the identifier; it assigns the
   * field directly rather than calling the superclass setter.
   */
  @Override
  public void setSrcSys(String srcSys)
  {
    this.srcSys = srcSys;
    updateCompositeKey();
  }

  private void updateCompositeKey()
  {
    // For srcSys SYS, region R1 and key K1 this gives SYS^R1^K1; a null part shows as the text
    // null.
    compositeKey = "" + srcSys + "^" + region + "^" + notificationKey;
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

    buf.append("asOfD").append(": [").append(getAsOfD()>0?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD()>0?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

    // A leading asterisk marks each field that makes up the identifier.
    buf.append("*").append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");//     Source Sys                         *key
    buf.append("*").append("region").append(": [").append(region==NULL_STRING?"null":region).append("]\n");//    region                      *key
    buf.append("*").append("notificationKey").append(": [").append(notificationKey==NULL_STRING?"null":notificationKey).append("]\n");//    notif key          *key
    buf.append("notificationValue").append(": [").append(notificationValue==NULL_STRING?"null":notificationValue).append("]\n");

    return buf.toString();
  }

  @Override
  public void fromData(DataInput input) throws IOException, ClassNotFoundException
  {
    super.fromData(input);
    int length = 0;
    try
    {
      // Zero means no fields of this class follow; the finally block still rebuilds the identifier
      // from whatever srcSys super.fromData left, since v1_0fromData does not read it.
      length = DataSerializerHelper.readInt( input );
      if (length == 0)
        return;

      v1_0fromData( input );

      DataSerializerHelper.skipFutureVersion( input );
    }
    finally
    {
      updateCompositeKey();
    }
  }

  /**
   * Must read in the same order v1_0toData writes; srcSys is not part of this block.
   */
  private void v1_0fromData( DataInput inputPlainOrZip ) throws IOException, ClassNotFoundException
  {
    setRegion( DataSerializerHelper.readString( inputPlainOrZip ) );
    setNotificationKey( DataSerializerHelper.readString( inputPlainOrZip ) );
    setNotificationValue( DataSerializerHelper.readString( inputPlainOrZip ) );
  }

  @Override
  public void toData(DataOutput output) throws IOException
  {
    // The order of steps mirrors fromData: superclass fields, then this class's fields through the
    // helper's bulk stream, then the end flag once that stream is closed.
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    bulkOutput = DataSerializerHelper.getBulkOutput( output );

    v1_0toData( bulkOutput );

    bulkOutput.close();
    DataSerializerHelper.writeEndFlag( output );
  }

  private void v1_0toData( DataOutput output) throws IOException
  {
    DataSerializerHelper.writeString( region, output );
    DataSerializerHelper.writeString( notificationKey, output );
    DataSerializerHelper.writeString( notificationValue, output );
  }

}
