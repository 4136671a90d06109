/*
 * Keeps one process-wide Matomo tracker, exposed to Java as getTracker, built on the first
 * initPiwikTracker call and otherwise null.
 */
package com.norvidor.base_utils.utils

import android.app.Application
import com.orhanobut.logger.Logger
import java.net.MalformedURLException
import kotlin.jvm.JvmName
import kotlin.jvm.JvmStatic
import org.matomo.sdk.Matomo
import org.matomo.sdk.Tracker
import org.matomo.sdk.TrackerBuilder

object PiwikTracker {
    @JvmStatic
    @get:JvmName("getTracker")
    var piwikTracker: Tracker? = null

    fun initPiwikTracker(application: Application) {
        // Later calls return at once, so the tracker is built at most once per process.
        if (piwikTracker != null) {
            return
        }
        try {
            piwikTracker = TrackerBuilder.createDefault("https://tracking.example/piwik.php", 8)
                    .build(Matomo.getInstance(application))
        } catch (e: MalformedURLException) {
            // A malformed URL is only logged, leaving piwikTracker null for callers.
            e.message?.let { Logger.e(it) }
        }
    }
}
