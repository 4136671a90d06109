package com.belvodor.lib.shorcutbadger

import android.content.Intent

/**
 * Content of the notification that carries the launcher badge count.
 */
class NotificationInfo {
    /** Title of the notification (and name of its channel). */
    var appName: String? = null

    /** Text of the notification; a %d in it is replaced by the count. */
    var notificationDesc: String? = null

    /** Small icon resource of the notification. */
    var smallIcon: Int = 0

    /** Opened when the notification is tapped. */
    var intent: Intent? = null
}
