/*
 * Restarts the app: starts the given intent, or the package's launch activity, in a fresh task,
 * then ends the current process.
 */
package com.norvidor.base_utils.utils

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ProcessPhoenix {
    @JvmOverloads
    @JvmStatic
    fun triggerRebirth(context: Context, nextIntent: Intent? = null) {
        var intent = nextIntent
        if (intent == null) {
            intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            // Without a launcher activity nothing is started and the process keeps running.
            if (intent == null) {
                throw IllegalStateException("No launch intent for " + context.packageName)
            }
        }
        // NEW_TASK lets a non-activity context start it, and CLEAR_TASK drops the old activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        Runtime.getRuntime().exit(0)
    }
}
