/*
 * Ties a Glide RequestManager to a FragmentActivity's lifecycle. registerLifecycleToGlide holds
 * the activity weakly and subscribes to its lifecycle. ON_CREATE then creates the manager, and
 * ON_DESTROY pauses its requests, drops it and unsubscribes. getRequestManager returns null before
 * ON_CREATE is delivered and after ON_DESTROY.
 */
package com.belvodor.lib.ui.arch.delegation

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.RequestManager
import com.norvidor.base_utils.utils.GlideApp
import java.lang.ref.WeakReference

/**
 * <p>描述: glide绑定生命周期的能力实现.
 *
 * 1. first step:
 *      默认构造
 * 2. second step:
 *      void xxx(fragmentActivity) -> registerLifecycleToGlide(fragmentActivity)
 * 3. third step:
 *      get()
 */
class GlideRequestDelegationImpl : GlideRequestDelegation, LifecycleEventObserver {

    private var mRequestManager: RequestManager? = null
    /**
     * Only registerLifecycleToGlide sets this, and the observer is added only after it does, so
     * onStateChanged never reads it uninitialized.
     */
    private lateinit var weakReference: WeakReference<FragmentActivity>

    override fun getRequestManager(): RequestManager? {
        return mRequestManager
    }

    @SuppressLint("VisibleForTests")
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        weakReference.get()?.let { activity ->
            when (event) {
                Lifecycle.Event.ON_CREATE -> {
                    mRequestManager = GlideApp.with(activity)
                }
                Lifecycle.Event.ON_DESTROY -> {
                    mRequestManager?.pauseAllRequestsRecursive()
                    mRequestManager = null

                    weakReference.get()?.lifecycle?.removeObserver(this)
                    weakReference.clear()
                }
                else -> {}
            }
        }
    }

    override fun registerLifecycleToGlide(activity: FragmentActivity) {
        weakReference = WeakReference(activity)
        // Adding an observer replays lifecycle events up to the current state, so ON_CREATE still
        // arrives when registration happens after the activity was created.
        activity.lifecycle.addObserver(this)
    }

}
