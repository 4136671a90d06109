/*
 * Builds a minimal notification for a service. It creates the channel first because, from API 26,
 * a notification must name an existing channel.
 */
package com.dravanex.scale.utils;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import channel.NotificationChannelFactory;
import notification.NotificationBuilderFactory;

public class ServiceUtils {

  private static String notificationId = "Service_Id";

  @TargetApi(Build.VERSION_CODES.O)
  public static Notification getNotification(Context context) {
    NotificationManager manager =
        (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    // Creating a channel with an existing id adds no second channel, so repeated calls reuse the
    // same minimum-importance channel.
    manager.createNotificationChannel(NotificationChannelFactory.create(
        notificationId, "Service", NotificationManager.IMPORTANCE_MIN));
    Notification.Builder builder =
        NotificationBuilderFactory.createBuilder(context, notificationId);
    builder.setSmallIcon(context.getApplicationInfo().icon)
        .setContentTitle("Service")
        .setContentText("Service")
        .setTicker("Service");
    return builder.build();
  }
}
