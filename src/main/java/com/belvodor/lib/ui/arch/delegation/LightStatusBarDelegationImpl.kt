package com.belvodor.lib.ui.arch.delegation

import android.graphics.Color
import androidx.fragment.app.FragmentActivity

/**
 * Status bar delegate for light screens: once registered, the bar is opaque white with dark icons.
 */
class LightStatusBarDelegationImpl : StatusBarDelegationImpl() {

    override fun <T : FragmentActivity> registerLifecycleInToStatusBar(fragmentActivity: T) {
        super.registerLifecycleInToStatusBar(fragmentActivity)
        updateSystemBar(isLight = true, isTransparent = false, color = Color.WHITE)
    }
}
