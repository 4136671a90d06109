package com.belvodor.lib.ui.widget

import android.os.SystemClock
import android.view.View

/**
 * Click listener that drops clicks arriving within [interval] ms of the last accepted one, so a
 * double tap does not run the action twice.
 */
abstract class NoShakeClickListener @JvmOverloads constructor(
    private val interval: Long = DEFAULT_INTERVAL
) : View.OnClickListener {

    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime == 0L || now - lastClickTime >= interval) {
            lastClickTime = now
            onSingleClick(v)
        }
    }

    abstract fun onSingleClick(v: View?)

    companion object {
        const val DEFAULT_INTERVAL = 500L
    }
}
