/*
 * Adds a watermark view to qualifying activities when they start, but only once the user is logged
 * in, and removes the stored entry when any activity is destroyed. It is registered
 * application-wide as a lifecycle callback. A type check picks the activities it handles. Entries
 * in WaterMarkManager's waterMarkViews are keyed by the activity's simple class name, so two live
 * instances of one class share a single key.
 */
package com.norvidor.doctor

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.belvodor.lib.ui.arch.mvi.BaseMVIActivity
import com.belvodor.lib.ui.arch.mvp.activity.BaseMVPActivity
import com.belvodor.lib.watermark.WaterMarkManager
import com.norvidor.base_ui.base.arch.mvvm.BaseVMActivity
import com.norvidor.base_ui.base.old.autosize.BaseAutoSizeActivity
import com.norvidor.base_ui.base.old.noautosize.BaseActivity
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.doctor.activity.splash.NewSplashActivity
import com.norvidor.zheb.activity.ForgetActivity
import com.norvidor.zheb.activity.QuickLoginActivity
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity
import com.qiyukf.uikit.common.activity.BaseFragmentActivity

class WaterMarkActivityLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * True only for activities extending one of the listed base classes that are also not
     * LoginActivity, ForgetActivity, QuickLoginActivity or NewSplashActivity. The exclusions win,
     * so one of those screens built on a listed base still gets no watermark.
     */
    private fun isTargetActivity(activity: Activity): Boolean{
        return (activity is BaseActivity
                || activity is BaseAutoSizeActivity
                || activity is com.norvidor.base_ui.base.arch.mvp.BaseActivity<*>
                || activity is BaseVMActivity
                || activity is BaseMVPActivity<*, *>
                || activity is BaseFragmentActivity
                || activity is BaseMVIActivity<*, *, *, *, *>)
            && !(activity is LoginActivity
                || activity is ForgetActivity
                || activity is QuickLoginActivity
                || activity is NewSplashActivity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
        // This runs on every start, including a return from background, so the view for this class
        // name is inflated again and the key is reassigned each time. Nothing is added before
        // login.
        if (isTargetActivity(activity) && UserStateHelper.getInstance().hasLogin())
            WaterMarkManager.run {
                //添加水印
                waterMarkViews[activity.javaClass.simpleName] = inflateView(activity.window)
            }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    /**
     * Removal runs for every destroyed activity, targeted or not. With two instances of one class,
     * destroying either one drops the shared entry.
     */
    override fun onActivityDestroyed(activity: Activity) {
        WaterMarkManager.run {
            waterMarkViews.remove(activity.javaClass.simpleName)
        }
    }
}
