/*
 * Base MVP activity whose onCreate runs setup in a fixed order: the Glide request manager, the
 * layout, the enter transition, the light status bar, the status bar tint, a loading dialog that
 * cannot be cancelled, then the subclass's presenter, views and data, and finally a screen-show
 * event. Subclasses change this setup by overriding the open flags and hooks. onDestroy closes the
 * dialog and disposes the presenter, and resume and pause turn keep-screen-on on and off.
 */
package com.norvidor.base_ui.base.arch.mvp

import android.os.Build
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.norvidor.base_ui.SystemBarV2Helper
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.base_ui.ui.dialog.LoadingDialog
import com.norvidor.base_utils.utils.MbClickUtils

abstract class BaseActivity<P : BasePresenter> : AppCompatActivity() {
    /**
     * Set after the loading dialog and before initViews(), so initViews() and initData() can use
     * it. It is lateinit, so reading it before that throws.
     */
    lateinit var mPresenter: P

    lateinit var mLoading: LoadingDialog
    lateinit var mRequestManager: RequestManager

    //是否是启动页
    open val isLaunchActivity: Boolean
        get() = false

    abstract fun getLayoutId(): Int
    abstract fun getTitleString(): String

    /**
     * Used only when tintStatus() returns true, as the color passed to
     * SystemBarV2Helper.tintStatusBar.
     */
    open fun tintStatusColor(): Int {
        return ThemeConfig.getTitleBarColor()
    }

    /*
     * 子类可以复写
     * return true表示调用setContentView设置getLayoutId()布局
     * */
    open val isLayout: Boolean
        get() = true

    /**
     * 子类可以复写进入动画的配置
     * 只作用于API 21以上版本
     *
     * @return 进入动画的资源id，0表示不设置
     */
    open fun enterTransition(): Int {
        // onCreate treats 0 as no transition. It also skips API 21 itself, because it checks that
        // SDK_INT is greater than LOLLIPOP.
        return 0
    }

    /*
     *初始化布局视图
     * */
    abstract fun initViews()

    /*
     *初始化数据
     * */
    abstract fun initData()

    /*
     *初始化Presenter,如果需要
     * */
    abstract fun initPresenter(): P

    /**
     * When true, onResume adds FLAG_KEEP_SCREEN_ON and onPause clears it, so the screen stays on
     * only while this activity is in the foreground.
     */
    open fun keepScreenOn(): Boolean {
        return false
    }

    open fun lightSystemUi(): Boolean {
        return false
    }

    /**
     * 是否隐藏系统UI，如状态栏、导航栏等
     *
     * @return
     */
    open val isHideSystemUi: Boolean
        get() = false

    private fun showSystemUI() {
        // Keeps the layout flags that let content draw behind the bars but drops the hide flags,
        // so both bars become visible again.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    fun hideSystemUI() {
        // IMMERSIVE without STICKY keeps the bars hidden until the user swipes from an edge.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                // Make activity layout fullscreen under status bar
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide navigation bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN
                )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //init Glide
        mRequestManager = Glide.with(this)
        //set layout ui
        if (isLayout) {
            // When isLayout is false, no content view is set here and getLayoutId() is never
            // called.
            setContentView(getLayoutId())
        }

        if (enterTransition() != 0 && Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            val enterTransition =
                TransitionInflater.from(this).inflateTransition(enterTransition())
            window.enterTransition = enterTransition
        }
        //部分安卓版本 设置状态栏亮色
        if (lightSystemUi() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 设置状态栏为亮色模式
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
        //打开状态栏颜色改变
        if (tintStatus()) {
            SystemBarV2Helper.tintStatusBar(this, tintStatusColor(), 0f)
        }
        //初始化loading弹窗
        mLoading = LoadingDialog(this)
        // A back press does not close this dialog. It stays until code dismisses it, and onDestroy
        // does so at the latest.
        mLoading.setCancelable(false)
        /*
         * 根据需求初始化Presenter
         * */
        mPresenter = this.initPresenter()
        /*
         * 初始化视图
         * */
        initViews()
        /*
         * 初始化数据
         * */
        initData()
        //打点统计
        MbClickUtils.onScreenShow(this.javaClass, getTitleString())
    }

    open fun tintStatus(): Boolean {
        return false
    }

    override fun onDestroy() {
        // Both lateinit fields must have been set in onCreate. The dialog is closed before
        // super.onDestroy() tears down the window.
        mLoading.dismiss()
        mPresenter.dispose()
        super.onDestroy()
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

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Hides the bars again each time focus returns, because an edge swipe or a dialog can
        // bring them back.
        if (hasFocus && isHideSystemUi) {
            hideSystemUI()
        }
    }
}
