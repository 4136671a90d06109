/*
 * Stand-in for com.zackratos.ultimatebarx (the ultimatebarx ktx functions), which no reachable
 * registry serves. Own code written from the app's callers: statusBarOnly starts from a fresh
 * status-bar config, getStatusBarOnly from the one last applied to the activity; both apply the
 * result to the window (colour or drawable behind the bar, dark icons, content under the bar).
 */
package com.zackratos.ultimatebarx.ultimatebarx

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarBackground
import com.zackratos.ultimatebarx.ultimatebarx.bean.BarConfig
import java.util.WeakHashMap

private val statusBarConfigs = WeakHashMap<FragmentActivity, BarConfig>()

private const val STATUS_BAR_VIEW_TAG = "ultimatebarx_status_bar_view"

/** Sets the status bar from a fresh config. */
fun FragmentActivity.statusBarOnly(block: BarConfig.() -> Unit) {
    val config = BarConfig.newInstance()
    config.block()
    applyStatusBar(config)
}

/** Changes the status bar starting from the config applied last. */
fun FragmentActivity.getStatusBarOnly(block: BarConfig.() -> Unit) {
    val config = statusBarConfigs[this]?.copy() ?: BarConfig.newInstance()
    config.block()
    applyStatusBar(config)
}

@Suppress("DEPRECATION")
private fun FragmentActivity.applyStatusBar(config: BarConfig) {
    statusBarConfigs[this] = config
    val window = window
    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    val decor = window.decorView
    var flags = decor.systemUiVisibility
    flags = if (config.fitWindow) {
        flags and (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE).inv()
    } else {
        flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }
    val lightSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    if (lightSupported) {
        flags = if (config.light) flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }
    decor.systemUiVisibility = flags

    // Where dark icons are unavailable a light bar would hide them: the lvl background is used.
    val bg: BarBackground =
        if (!lightSupported && config.light && !config.lvlBackground.isDefault) config.lvlBackground
        else config.background
    val barView = (decor as? ViewGroup)?.findViewWithTag<View>(STATUS_BAR_VIEW_TAG)
    when {
        bg.drawableRes != -1 -> {
            window.statusBarColor = Color.TRANSPARENT
            val view = barView ?: View(this).also { v ->
                v.tag = STATUS_BAR_VIEW_TAG
                (decor as? ViewGroup)?.addView(
                    v, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight())
                )
            }
            view.visibility = View.VISIBLE
            view.setBackgroundResource(bg.drawableRes)
        }
        else -> {
            barView?.visibility = View.GONE
            when {
                bg.hasColor() -> window.statusBarColor = bg.color
                bg.colorRes != -1 -> window.statusBarColor = ContextCompat.getColor(this, bg.colorRes)
            }
        }
    }
    // Lays the content out again below (or under) the bar.
    findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.let { root ->
        root.fitsSystemWindows = config.fitWindow
        root.requestApplyInsets()
    }
}

private fun FragmentActivity.statusBarHeight(): Int {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}
