package com.belvodor.lib.shorcutbadger

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Shows a count on the app's launcher icon. The count travels in a notification (launchers since
 * Android 8 badge the icon from its number) and in the common badge broadcast for launchers that
 * read it. A count of 0 or less removes the badge.
 */
object ShortcutBadger {

    private const val CHANNEL_ID = "shortcut_badger"
    private const val NOTIFICATION_ID = 0x0BAD6E
    private const val ACTION_BADGE_COUNT_UPDATE = "android.intent.action.BADGE_COUNT_UPDATE"

    private var application: Application? = null
    private var notificationInfo: NotificationInfo? = null

    @JvmStatic
    fun init(application: Application, info: NotificationInfo) {
        this.application = application
        this.notificationInfo = info
    }

    /** Sets the badge to [count]; returns false when the count could not be delivered. */
    @JvmStatic
    fun applyCount(context: Context, count: Int): Boolean {
        if (count <= 0) {
            return removeCount(context)
        }
        sendBroadcast(context, count)
        return notify(context, count)
    }

    @JvmStatic
    fun removeCount(context: Context): Boolean {
        sendBroadcast(context, 0)
        notificationManager(context)?.cancel(NOTIFICATION_ID)
        return true
    }

    /** Removes the badge using the application given to [init]; does nothing before init. */
    @JvmStatic
    fun clearBadge() {
        application?.let { removeCount(it) }
    }

    private fun notificationManager(context: Context): NotificationManager? =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager?

    private fun sendBroadcast(context: Context, count: Int) {
        val launcher = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val intent = Intent(ACTION_BADGE_COUNT_UPDATE)
            .putExtra("badge_count", count)
            .putExtra("badge_count_package_name", context.packageName)
            .putExtra("badge_count_class_name", launcher?.component?.className)
        context.sendBroadcast(intent)
    }

    private fun notify(context: Context, count: Int): Boolean {
        val info = notificationInfo ?: return false
        val manager = notificationManager(context) ?: return false
        val appName = info.appName ?: context.packageName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT)
            channel.setShowBadge(true)
            manager.createNotificationChannel(channel)
        }
        val builder = NotificationCompat.Builder(context, CHANNEL_ID)
            .setContentTitle(appName)
            .setContentText(info.notificationDesc?.let { String.format(it, count) })
            .setNumber(count)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setAutoCancel(true)
        if (info.smallIcon != 0) {
            builder.setSmallIcon(info.smallIcon)
        } else {
            builder.setSmallIcon(context.applicationInfo.icon)
        }
        info.intent?.let {
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)
            builder.setContentIntent(PendingIntent.getActivity(context, NOTIFICATION_ID, it, flags))
        }
        return try {
            manager.notify(NOTIFICATION_ID, builder.build())
            true
        } catch (e: SecurityException) {
            false
        }
    }
}
