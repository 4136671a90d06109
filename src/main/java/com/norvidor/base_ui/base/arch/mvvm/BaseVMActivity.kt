/*
 * Gives activities a shared startup path. onCreate optionally tints the status bar, sets the light
 * status bar flag, and builds a non-cancelable loading dialog and a Glide request manager. It then
 * calls the subclass hooks initView, startObserve and initData in that order, and reports the
 * screen with its title. The keep-screen-on flag is added on each resume and cleared on each
 * pause.
 */
package com.norvidor.base_ui.base.arch.mvvm

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.hjq.toast.Toaster
import com.norvidor.base_ui.SystemBarV2Helper
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.base_ui.ui.dialog.LoadingDialog
import com.norvidor.base_utils.utils.MbClickUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

abstract class BaseVMActivity : AppCompatActivity() {

    /**
     * Returns a lazy delegate, so action runs and the content view is set only on first read of
     * the property, not when it is declared. The binding uses this activity as lifecycle owner so
     * LiveData expressions update with it.
     */
    inline fun <reified T: ViewDataBinding> binding(
        @LayoutRes resId: Int,
        noinline action: () -> Unit = {}
    ): Lazy<T> = lazy{
        action()
        DataBindingUtil.setContentView<T>(this, resId).apply {
            lifecycleOwner = this@BaseVMActivity
        }
    }

    open fun tintStatusColor(): Int {
        return ThemeConfig.getTitleBarColor()
    }

    /**
     * Assigned in onCreate before any hook runs, so subclass hooks can use it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mLoading: LoadingDialog

    open fun tintStatus():Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (tintStatus()) {
            SystemBarV2Helper.tintStatusBar(this, tintStatusColor(), 0f)
        }

        // The light status bar flag exists only from API 23 (M) on. Assigning it replaces any
        // other systemUiVisibility flags already set.
        if (lightSystemUi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }

        mLoading = LoadingDialog(this)
        mLoading.setCancelable(false)

        mRequestManager = Glide.with(this)

        // Views exist before observers attach, and observers are registered before initData starts
        // loading.
        initView()
        startObserve()
        initData()
        // Reads getTitleString(), so subclasses must have it ready once initData returns.
        MbClickUtils.onScreenShow(this::class.java,getTitleString())

    }

    open fun keepScreenOn(): Boolean {
        return false
    }

    open fun doNowShowExitTip():Boolean{
        return true
    }

    open fun doNowShowLock():Boolean{
        return true
    }

    override fun onPause() {
        super.onPause()
        if (keepScreenOn()) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onResume() {
        super.onResume()
        if (keepScreenOn()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }

    }

    lateinit var mRequestManager: RequestManager

    open fun lightSystemUi(): Boolean {
        return false
    }

    abstract fun getTitleString(): String
    abstract fun initView()
    abstract fun startObserve()
    abstract fun initData()


    fun showMessage(message: String) {
        // Launches on the main dispatcher, so the toast can be requested from any thread.
        MainScope().launch {

            Toaster.show(message)
        }
    }
}
