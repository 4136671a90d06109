/*
 * Builds and posts one notification through a context wrapper, on a minimum-importance channel
 * with the fixed id "channel_1". Each send method first creates the channel, then builds the
 * notification (fixed or caller text), posts it under the fixed id 1 and returns it. Since the id
 * never changes, each post replaces the one already shown. The NotificationManager is looked up
 * once and then reused.
 */
package com.dravanex.qnble.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;

import androidx.annotation.RequiresApi;

import notification.NotificationBuilderFactory;
import notification.NotificationNoOp;

import channel.NotificationChannelFactory;

public class NotificationBuild extends ContextWrapper {

    public static final String NOTIFICATION_TITLE = "notification_title";
    public static final String NOTIFICATION_DESC = "notification_desc";
    //通知渠道
    public static final String id = "channel_1";
    public static final String name = "channel_name_1";
    /**
     * Every post uses this one id, so at most one of these notifications is shown at a time.
     */
    public static final int Notification_ID = 1;
    private NotificationManager manager;

    public NotificationBuild(Context base) {
        super(base);
    }

    /**
     * 创建channel
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public void createNotificationChannel() {
        // IMPORTANCE_MIN keeps the notification quiet and low in the shade. Android accepts
        // re-creating an existing channel, so calling this on every send is allowed.
        NotificationChannel channel = NotificationChannelFactory.create(id, name, NotificationManager.IMPORTANCE_MIN);
        channel.setDescription("Service");
        channel.enableVibration(false);
        getManager().createNotificationChannel(channel);
    }

    /**
     * 创建notification
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification() {
        NotificationNoOp.noOp();

        // The builder is bound to the channel id, which must exist before posting. The send
        // methods create the channel first.
        Notification.Builder builder = NotificationBuilderFactory.createBuilder(getApplicationContext(), id);
        builder.setContentTitle("Service")
                .setContentText("Service")
                .setTicker("Service")
                .setSmallIcon(getApplicationInfo().icon)
                .setDefaults(8)
                .setAutoCancel(true);
        return builder;
    }

    /**
     * 发送notification
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification sendNotification() {
        // The channel is created before the post so the notification has a channel to land on.
        createNotificationChannel();
        Notification notification = getChannelNotification().build();
        getManager().notify(Notification_ID, notification);
        return notification;
    }

    /**
     * 创建notification
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification.Builder getChannelNotification(String title, String content) {
        NotificationNoOp.noOp();

        Notification.Builder builder = NotificationBuilderFactory.createBuilder(getApplicationContext(), id);
        // Same as the fixed-text builder, except the caller's content is used as both the body and
        // the ticker.
        builder.setContentTitle(title)
                .setContentText(content)
                .setTicker(content)
                .setSmallIcon(getApplicationInfo().icon)
                .setDefaults(8)
                .setAutoCancel(true);
        return builder;
    }

    /**
     * 发送notification
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public Notification sendNotification(String title, String content) {
        createNotificationChannel();
        Notification notification = getChannelNotification(title, content).build();
        getManager().notify(Notification_ID, notification);
        return notification;
    }

    /**
     * The manager is fetched on first use and cached for later calls.
     */
    private NotificationManager getManager() {
        if (manager == null) {
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public void cancelNotification() {
    }
}
