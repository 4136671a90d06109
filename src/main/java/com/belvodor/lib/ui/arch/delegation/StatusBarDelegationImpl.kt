/*
 * Styles the status bar of a weakly held FragmentActivity through UltimateBarX's statusBarOnly
 * builder. After registration, updateSystemBar applies the optional transparency mode, then the
 * light flag, then at most one background source. It does nothing once the activity is no longer
 * reachable.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity
import com.zackratos.ultimatebarx.ultimatebarx.statusBarOnly
import java.lang.ref.WeakReference

open class StatusBarDelegationImpl : StatusBarDelegation {

    /**
     * Calling updateSystemBar before registration throws UninitializedPropertyAccessException,
     * because this lateinit field is still unset.
     */
    lateinit var weakReference: WeakReference<FragmentActivity>

    override fun <T : FragmentActivity> registerLifecycleInToStatusBar(fragmentActivity: T) {
        weakReference = WeakReference(fragmentActivity)
    }

    override fun updateSystemBar(
        isLight: Boolean,
        isTransparent: Boolean?,
        @ColorInt color: Int?,
        @ColorRes colorRes: Int?,
        @DrawableRes bgRes: Int?
    ) {
        weakReference.get()?.let { activity ->
            activity.statusBarOnly {
                isTransparent?.let { isTransparent ->
                    when (isTransparent) {
                        true -> {
                            transparent()
                        }
                        false -> {
                            background.defaultBg()
                            lvlBackground.defaultBg()
                            setFitWindow(true)
                            setLight(false)
                        }
                    }
                }
                // This runs after the transparency block, so it overrides the setLight(false) from
                // the opaque branch.
                setLight(isLight)

                // The first non-null source wins, in the order color, colorRes, bgRes. For
                // example, passing color = 0xFF000000 together with a colorRes applies only the
                // colour. If all three are null, no colour call is made.
                when {
                    color != null -> {
                        setColor(color)
                        setLvlColor(color)
                    }
                    colorRes != null -> {
                        setColorRes(colorRes)
                        setLvlColorRes(colorRes)
                    }
                    bgRes != null -> {
                        setDrawableRes(bgRes)
                        setLvlDrawableRes(bgRes)
                    }
                }
            }
        }
    }
}
