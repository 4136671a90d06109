package com.belvodor.lib.ui.arch.delegation

import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.RequestManager

/**
 * <p>描述: glide绑定生命周期的能力接口.
 * 1. first step:
 *      void xxx(fragmentActivity) -> registerLifecycleToGlide(fragmentActivity)
 * 2. second step:
 *      get()
 */
interface GlideRequestDelegation {

    /**
     * Must be called before getRequestManager, which otherwise returns null.
     */
    fun registerLifecycleToGlide(activity: FragmentActivity)

    fun getRequestManager(): RequestManager?
}
