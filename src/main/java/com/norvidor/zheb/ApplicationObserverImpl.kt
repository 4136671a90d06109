/*
 * Tracks whether the process is in the foreground from lifecycle callbacks. onStop marks the app
 * as backgrounded and shows a warning toast. The next onStart routes to the auth page when the
 * current user's fingerprint-lock preference is on. The dontShowLockOrExitTips flag, set through
 * ModuleZhebAppInit.setGotoSystem, suppresses both for one trip to the background and back.
 */
package com.norvidor.zheb

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.hjq.toast.Toaster
import com.norvidor.base_utils.ARouterHelper
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper

class ApplicationObserverImpl : DefaultLifecycleObserver {
    /**
     * Starts true, so the first onStart after launch skips the lock check.
     */
    var isForeground = true
    var dontShowLockOrExitTips: Boolean = false

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
        if (!isForeground) {
            isForeground = true
            if (PreferenceUtils.getBoolean(
                    ModuleZhebAppInit.getContext(),
                    "finger_print_is_lock_" + UserStateHelper.getInstance().userId,
                    false
                ) && !dontShowLockOrExitTips
            ) {
                ARouterHelper.ZHEB.goToAuthPage(type = 2)
            }
            dontShowLockOrExitTips = false
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        isForeground = false
        if (!dontShowLockOrExitTips) {
            Toaster.show("智慧E保已进入后台，请确保环境安全")
        }
    }
}
