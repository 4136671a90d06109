/*
 * Contract for styling the status bar. Register a FragmentActivity first, then call
 * updateSystemBar with the light flag and, optionally, transparency and one colour int, colour
 * resource or drawable resource.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentActivity

interface StatusBarDelegation {

    fun <T : FragmentActivity> registerLifecycleInToStatusBar(fragmentActivity: T)

    fun updateSystemBar(
        isLight: Boolean,
        isTransparent: Boolean? = null,
        @ColorInt color: Int? = null,
        @ColorRes colorRes: Int? = null,
        @DrawableRes bgRes: Int? = null
    )
}
