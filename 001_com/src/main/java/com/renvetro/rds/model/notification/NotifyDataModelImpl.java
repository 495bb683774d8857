/*
 * Holds a notification record of region, key, value and description on top of the inherited
 * time-series fields, and reads and writes it in GemFire's DataSerializable form. The setters for
 * srcSys, region and notificationKey rebuild a transient composite identifier, and both
 * deserialization paths rebuild it too. toData writes the base fields, then the four strings
 * through a bulk stream, then an end flag. fromData reads them back in the same order and stops
 * early when the leading count is zero. getCacheKey derives a separate key object from the same
 * fields.
 */
package com.renvetro.rds.model.notification;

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

public class NotifyDataModelImpl extends AbstractRDSTimeSeriesModelValue implements NotifyDataModel
{
  private static final Logger logger = Logger.getLogger(NotifyDataModelImpl.class);

  public static final int MODEL_MAJOR_VERSION = 1;
  public static final int MODEL_MINOR_VERSION = 0;

  private static final long serialVersionUID = 1L;

  /**
   * Stamps version 1.0 on every new instance, including those GemFire creates through the
   * registered instantiator before fromData runs.
   */
  public NotifyDataModelImpl()
  {
      modelMajorVersion = MODEL_MAJOR_VERSION;
      modelMinorVersion = MODEL_MINOR_VERSION;
  }

  /**
   * Transient, so neither serialization path writes it; it stays null on a fresh instance until a
   * key setter, fromData or readObject rebuilds it.
   */
  private transient String compositeKey;

  public String getIdentifier()
  {
    return compositeKey;
  }

  public boolean isValid()
  {
      // Negative timestamps fail, while zero passes.
      if ( getAsOfD() < 0 || getValidD() < 0 )
          return false;

      // Fields are compared by reference to the NULL_STRING sentinel they start with, so any key
      // field never assigned makes the record invalid; notificationValue and description are not
      // checked.
      if ( srcSys == NULL_STRING || region == NULL_STRING || notificationKey == NULL_STRING )
          return false;

      return true;
  }

  private void updateCompositeKey()
  {
    // Joins the three key parts with '^': srcSys "S1", region "EU" and notificationKey "K7" give
    // "S1^EU^K7", and a null part is appended as "null".
    compositeKey = "" + srcSys + "^" + region + "^" + notificationKey;
  }

  private String region = NULL_STRING;
  private String notificationKey = NULL_STRING;
  private String notificationValue = NULL_STRING;
  private String description = NULL_STRING;

  /////SERIALIZERS///////////////////////////////////////////////////////////////////
  static
  {
    // Registers a factory under id 21 so GemFire can build an empty instance for that id and then
    // fill it through fromData.
    Instantiator.register(new Instantiator(NotifyDataModelImpl.class, 21)
    {
      @Override
      public DataSerializable newInstance()
      {
        return new NotifyDataModelImpl();
      }
    });
  }

  public String getRegion()
  {
    return region;
  }

  public void setRegion(String region)
  {
    this.region = region;
    updateCompositeKey();
  }

  public String getNotificationKey()
  {
    return notificationKey;
  }

  public void setNotificationKey(String notificationKey)
  {
    this.notificationKey = notificationKey;
    updateCompositeKey();
  }

  public String getNotificationValue()
  {
    return notificationValue;
  }

  /**
   * Not part of the composite key, so the identifier is not rebuilt here.
   */
  public void setNotificationValue(String notificationValue)
  {
    this.notificationValue = notificationValue;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  @Override
  public void setSrcSys(String srcSys)
  {
    this.srcSys = srcSys;
    updateCompositeKey();
  }

  public void fitAllStringLengths()
  {
  }

  /////TO STRING//////////////////////////////////////////////////////////////////////

  public String objectAsString()
  {
    StringBuilder buf = new StringBuilder();

    buf.append("RDSI").append(": [").append( getRDSI() ).append("]\n");

    buf.append("identifier").append(": [").append( getIdentifier() ).append("]\n");

    // Timestamps above zero print as a date with the raw millis in parentheses, while zero or
    // negative values print as "null".
    buf.append("asOfD").append(": [").append(getAsOfD()>0?new Date(getAsOfD()):"null").append(" (").append(getAsOfD()).append(")]\n");
    buf.append("validD").append(": [").append(getValidD()>0?new Date(getValidD()):"null").append(" (").append(getValidD()).append(")]\n");
    buf.append("modelMajorVersion").append(": [").append(getModelMajorVersion()).append("]\n");
    buf.append("modelMinorVersion").append(": [").append(getModelMinorVersion()).append("]\n");

    buf.append("*").append("srcSys").append(": [").append(srcSys==NULL_STRING?"null":srcSys).append("]\n");//     Source Sys                         *key
    buf.append("*").append("region").append(": [").append(region==NULL_STRING?"null":region).append("]\n");//    region                      *key
    buf.append("*").append("notificationKey").append(": [").append(notificationKey==NULL_STRING?"null":notificationKey).append("]\n");//    notif key          *key
    buf.append("notificationValue").append(": [").append(notificationValue==NULL_STRING?"null":notificationValue).append("]\n");

    buf.append("description").append(": [").append(description==NULL_STRING?"null":description).append("]\n");

    return buf.toString();
  }

  /**
   * Copies the version, the time-series fields, the three key parts and notificationValue into a
   * new key object; description is left out.
   */
  public RDSModel getCacheKey()
  {
    NotifyDataModelKey notifyDataModelKey = new NotifyDataModelKey();

    notifyDataModelKey.setRDSI(getRDSI());
    notifyDataModelKey.setAsOfD(getAsOfD());
    notifyDataModelKey.setValidD(getValidD());
    notifyDataModelKey.setModelMajorVersion(modelMajorVersion);
    notifyDataModelKey.setModelMinorVersion(modelMinorVersion);

    notifyDataModelKey.setSrcSys(srcSys);
    notifyDataModelKey.setRegion(region);
    notifyDataModelKey.setNotificationKey(notificationKey);
    notifyDataModelKey.setNotificationValue(notificationValue);

    return notifyDataModelKey;
  }

  @Override
  public void fromData(DataInput input) throws IOException, ClassNotFoundException
  {
    super.fromData(input);
    int length = 0;
    try
    {
      length = DataSerializerHelper.readInt( input );
      // A zero count means no version block follows, so reading ends after the base fields.
      if (length == 0)
        return;

      v1_0fromData( input );

      DataSerializerHelper.skipFutureVersion( input );
    }
    finally
    {
      // Runs even on early return or an exception, so the identifier matches whatever fields were
      // read.
      updateCompositeKey();
    }
  }

  private void v1_0fromData( DataInput inputPlainOrZip ) throws IOException, ClassNotFoundException
  {
    // The order must match v1_0toData exactly: region, key, value, description.
    setRegion( DataSerializerHelper.readString( inputPlainOrZip ) );
    setNotificationKey( DataSerializerHelper.readString( inputPlainOrZip ) );
    setNotificationValue( DataSerializerHelper.readString( inputPlainOrZip ) );
    setDescription( DataSerializerHelper.readString( inputPlainOrZip ) );
  }

  @Override
  public void toData(DataOutput output) throws IOException
  {
    super.toData(output);
    BulkDataOutputStream bulkOutput = null;
    // The four strings go into the bulk stream from the helper, which is closed before the end
    // flag is written to the underlying output.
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
    DataSerializerHelper.writeString( description, output );
  }

  private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
  {
    in.defaultReadObject();
    // Java serialization skips the transient key, so it is rebuilt from the restored fields.
    updateCompositeKey();
  }
}
