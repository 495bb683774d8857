/*
 * Read-only view of a notification record: region, key, value and description layered on
 * time-series model fields.
 */
package com.renvetro.rds.model.notification;

import com.renvetro.rds.model.RDSTimeSeriesModel;

public interface NotifyDataModel extends RDSTimeSeriesModel
{
  String getRegion();

  String getNotificationKey();

  String getNotificationValue();

  String getDescription();
}
