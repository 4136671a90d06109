/*
 * Declares one registration method that accepts any ComponentActivity subtype.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.activity.ComponentActivity

interface ScreenDelegation {

    fun <T : ComponentActivity> registerLifecycleToScreen(activity: T)
}
