/*
 * Builds a LoadingDialog from the registered activity or fragment and watches that owner's
 * lifecycle. The show and hide calls forward to the dialog and do nothing while it is null, which
 * is before registration or after ON_DESTROY. ON_STOP dismisses the dialog and ON_DESTROY releases
 * it.
 */
package com.belvodor.lib.ui.arch.delegation

import android.annotation.SuppressLint
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.belvodor.lib.ui.dialog.LoadingDialog
import java.lang.ref.WeakReference

class LoadingDialogDelegation : IDialogDelegation, LifecycleEventObserver {

    private var activityWeakReference: WeakReference<FragmentActivity>? = null
    private var fragmentWeakReference: WeakReference<Fragment>? = null
    private var mLoadingDialog: LoadingDialog? = null

    override fun <T : FragmentActivity> registerLifecycleInToLoading(fragmentActivity: T) {
        activityWeakReference = WeakReference(fragmentActivity)
        fragmentActivity.lifecycle.addObserver(this)

        // Registering again, through either overload, replaces the previous dialog.
        mLoadingDialog = activityWeakReference?.get()?.let {
            LoadingDialog(it)
        }
    }

    override fun <T : Fragment> registerLifecycleInToLoading(fragment: T) {
        fragmentWeakReference = WeakReference(fragment)
        fragment.lifecycle.addObserver(this)

        mLoadingDialog = fragmentWeakReference?.get()?.let {
            // requireContext throws IllegalStateException if the fragment is not attached yet.
            LoadingDialog(it.requireContext())
        }
    }

    override fun showDialog() {
        mLoadingDialog?.show()
    }

    override fun showDialog(text: String) {
        mLoadingDialog?.showMessage(text)
    }

    override fun hideDialog() {
        mLoadingDialog?.dismiss()
    }

    @SuppressLint("VisibleForTests")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The activity reference is checked first. Events are ignored once neither referenced
        // owner is still reachable.
        val context = activityWeakReference?.get() ?: fragmentWeakReference?.get()
        context?.let {
            when (event) {
                Lifecycle.Event.ON_DESTROY -> mLoadingDialog = null
                Lifecycle.Event.ON_STOP -> mLoadingDialog?.dismiss(false)
                else -> {}
            }
        }
    }


}
