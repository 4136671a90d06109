/*
 * Contract for binding a loading dialog to an activity or fragment lifecycle, then showing it,
 * optionally with text, and hiding it.
 */
package com.belvodor.lib.ui.arch.delegation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

interface IDialogDelegation {

    fun <T : FragmentActivity> registerLifecycleInToLoading(fragmentActivity: T)

    fun <T : Fragment> registerLifecycleInToLoading(fragment: T)

    fun showDialog()

    fun showDialog(text: String)

    fun hideDialog()
}
