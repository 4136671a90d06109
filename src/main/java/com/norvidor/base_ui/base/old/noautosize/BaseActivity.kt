/*
 * An abstract activity base that wraps every subclass layout in a shared shell with a title bar,
 * back area, image and text menus, and a loading overlay. setContentView builds that shell, looks
 * up its views, inflates the subclass layout into it, and then calls initUI, initManager and
 * initState in that order. Taps on the back area and the menus go to the overridable onBackClick
 * and onMenuClick. onResume and onPause report the screen to Umeng analytics, and onResume
 * re-tints the title area and status bar from ThemeConfig. Implementing CancelAdapt opts these
 * activities out of AndroidAutoSize adaptation, and subclasses must still implement onClick.
 */
package com.norvidor.base_ui.base.old.noautosize

import android.content.pm.ActivityInfo
import android.os.Build
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.hjq.toast.Toaster
import com.norvidor.base_ui.R
import com.norvidor.base_ui.SystemBarV2Helper
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.ViewTarget
import com.umeng.analytics.MobclickAgent
import me.jessyan.autosize.internal.CancelAdapt

abstract class BaseActivity : AppCompatActivity(), CancelAdapt, View.OnClickListener {
    /**
     * Set to Glide.with(this) in setContentView, so it is null until then.
     */
    @JvmField
    protected var mRequestManager: RequestManager? = null
    /**
     * The view fields below are all filled by findViewById in setContentView and stay null before
     * it runs, which is why most setters check them for null first.
     */
    private var mRootView: View? = null
    private var mViewTitleArea: View? = null
    private var mViewBackArea: View? = null
    private var mViewMenuArea: View? = null
    private var mIvBack: ImageView? = null
    private var mTextTitle: TextView? = null
    private var mImageMenu1: ImageView? = null
    private var mImageMenu2: ImageView? = null
    private var mTextMenu1: TextView? = null
    private var mTextMenu2: TextView? = null
    var mViewTitleBar: View? = null
    var mViewLoading: View? = null
    private var mLoadingText: TextView? = null
    override fun onPause() {
        super.onPause()
        // Analytics failures are swallowed so the pause still completes.
        try {
            MobclickAgent.onPause(this)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // tintColor is read again on every resume, so the title area follows the current
        // ThemeConfig value. The status bar does too, unless isResumeStatusBarColor returns false.
        if (mViewTitleArea != null) {
            mViewTitleArea!!.setBackgroundColor(tintColor())
        }
        if (isResumeStatusBarColor()) {
            SystemBarV2Helper.tintStatusBar(this, tintColor(), 0f)
        }
        try {
            MobclickAgent.onResume(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Return false to keep a status bar color set elsewhere instead of having it overwritten on
     * each resume.
     */
    open fun isResumeStatusBarColor(): Boolean {
        return true
    }

    /**
     * When this returns true, setContentView leaves the orientation unspecified on API 26 and
     * above, and forces portrait on lower versions.
     */
    open fun isTranslucent(): Boolean {
        return false
    }

    /**
     * Derived from tintColor on each access, so it changes whenever the theme color changes.
     */
    val isDark: Boolean
        get() = CommAppUtils.isDark(tintColor())

    fun setBackResource(@DrawableRes drawable: Int) {
        if (mIvBack != null) mIvBack!!.setImageResource(drawable)
    }

    /**
     * Replaces the caller's layout with the shared activity_base shell and inflates layoutResID
     * into activity_container, so the title bar, back area, menus and loading overlay exist for
     * every subclass. Any exception in these steps is caught, shown as a toast, and the activity
     * is finished instead of crashing.
     */
    override fun setContentView(layoutResID: Int) {
        try {
            mRequestManager = Glide.with(this)
            super.setContentView(R.layout.activity_base)
            if (isTranslucent()) {
                // Only runs for translucent activities; opaque ones keep whatever orientation they
                // already had.
                requestedOrientation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            mRootView = findViewById(R.id.activity_root)
            mViewTitleBar = findViewById<View>(R.id.activity_titlebar)
            mViewTitleArea = findViewById(R.id.titlebar_area)
            mIvBack = findViewById(R.id.iv_back)
            mViewBackArea = findViewById(R.id.titlebar_back_area)
            mViewMenuArea = findViewById(R.id.titlebar_menu_area)
            mTextTitle = findViewById(R.id.titlebar_title)
            mImageMenu1 = findViewById(R.id.titlebar_image_menu_1)
            mImageMenu2 = findViewById(R.id.titlebar_image_menu_2)
            mTextMenu1 = findViewById(R.id.titlebar_text_menu_1)
            mTextMenu2 = findViewById(R.id.titlebar_text_menu_2)
            mLoadingText = findViewById(R.id.loading_text)
            mViewLoading = findViewById(R.id.activity_loading)
            mViewLoading?.visibility = View.GONE
            // Swallow touches so the content below the loading overlay can't be used
            mViewLoading?.setOnTouchListener { v, event -> true }
            mViewBackArea?.setOnClickListener { v: View? ->
                if (!onBackClick()) {
                    finish()
                }
            }
            // The title bar starts hidden, and a subclass must call setTitleBarVisible(true),
            // typically during initUI, to show it.
            setTitleBarVisible(false)
            val container = findViewById<ViewGroup>(R.id.activity_container)
            // The layout is inflated with attachToRoot false and then added, so its root layout
            // params are resolved against the container.
            val view = LayoutInflater.from(this).inflate(layoutResID, container, false)
            container.addView(view)
            // The shell views are ready before these hooks run, so the hooks can safely call
            // setTitle, setTitleMenu or setLoadingVisible.
            initUI()
            initManager()
            initState()
            // The title is read after the init hooks, so it reflects what the subclass set. If the
            // title view is missing, the null text becomes the string "null".
            val titleName = mTextTitle?.text.toString()
            MbClickUtils.onScreenShow(this.javaClass, titleName)
            // The analytics event is sent only when a subclass made the title bar visible during
            // init.
            if (mViewTitleBar?.visibility == View.VISIBLE) {
                MobclickAgent.onEvent(this, mTextTitle?.text.toString())
            }
            ResolutionUtils.scale(mRootView)
        } catch (e: Exception) {
            // The message shown is a fixed prefix followed by the exception message.
            Toaster.show("打开页面失败" + e.message)
            finish()
        }
    }

    fun setContentViewBackground(@DrawableRes drawable: Int) {
        findViewById<View>(android.R.id.content).setBackgroundResource(drawable)
    }

    /**
     * The UI work is posted with runOnUiThread, so background threads may call this. A null or
     * empty loadText hides the label. Calls made before setContentView return without doing
     * anything.
     */
    @JvmOverloads
    fun setLoadingVisible(visible: Boolean, loadText: String? = "") {
        if (mViewLoading == null) return
        runOnUiThread {
            mViewLoading?.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                if (TextUtils.isEmpty(loadText)) {
                    mLoadingText?.visibility = View.GONE
                } else {
                    mLoadingText?.visibility = View.VISIBLE
                    mLoadingText?.text = loadText
                }
            } else {
                mLoadingText?.visibility = View.GONE
            }
        }
    }

    //设置内容区背景图片
    fun setRootViewBackground(drawable: Int) {
        // Must be called after setContentView, because mRootView!! throws while it is still null.
        ImageLoader.loadImageDrawable(mRequestManager, ViewTarget(mRootView!!), drawable)
    }

    /**
     * Also makes the title view visible, since it may have been hidden by the layout.
     */
    fun setTitle(title: String?) {
        if (mTextTitle != null) {
            mTextTitle!!.visibility = View.VISIBLE
            mTextTitle!!.text = title
        }
    }

    /**
     * A menuId of 0 fills the first image menu and 1 fills the second; any other id changes
     * nothing. The id is stored as the view tag and read back on click, so onMenuClick receives 0
     * or 1.
     */
    fun setTitleMenu(menuId: Int, resId: Int) {
        if (menuId == 0) {
            if (mImageMenu1 != null) {
                mImageMenu1!!.setImageResource(resId)
                mImageMenu1!!.tag = menuId
                mImageMenu1!!.visibility = View.VISIBLE
                mImageMenu1!!.setOnClickListener { v -> onMenuClick(v.tag as Int) }
            }
        }
        if (menuId == 1) {
            if (mImageMenu2 != null) {
                mImageMenu2!!.setImageResource(resId)
                mImageMenu2!!.tag = menuId
                mImageMenu2!!.visibility = View.VISIBLE
                mImageMenu2!!.setOnClickListener { v -> onMenuClick(v.tag as Int) }
            }
        }
    }

    /**
     * Only a menuId of 0 has an effect here.
     */
    fun setTitleMenuVisibility(menuId: Int, visibility: Int) {
        if (menuId == 0) {
            if (mImageMenu1 != null) {
                mImageMenu1!!.visibility = visibility
            }
        }
    }

    /**
     * Always fills the first text slot and stores whatever menuId is given. For example,
     * setTitleMenu(5, "Save") makes a tap call onMenuClick(5).
     */
    fun setTitleMenu(menuId: Int, menuText: String?) {
        if (mTextMenu1 != null) {
            mTextMenu1!!.text = menuText
            mTextMenu1!!.tag = menuId
            mTextMenu1!!.visibility = View.VISIBLE
            mTextMenu1!!.setOnClickListener { v: View -> onMenuClick(v.tag as Int) }
        }
    }

    /**
     * The same as the text setTitleMenu, but for the second text slot.
     */
    fun setTitleMenu2(menuId: Int, menuText: String?) {
        if (mTextMenu2 != null) {
            mTextMenu2!!.text = menuText
            mTextMenu2!!.tag = menuId
            mTextMenu2!!.visibility = View.VISIBLE
            mTextMenu2!!.setOnClickListener { v: View -> onMenuClick(v.tag as Int) }
        }
    }

    //设置标题颜色
    override fun setTitleColor(@ColorInt color: Int) {
        if (mTextTitle != null) mTextTitle!!.setTextColor(color)
    }

    fun setTitleBarBackground(@ColorInt color: Int) {
        if (mViewTitleArea != null) mViewTitleArea!!.setBackgroundColor(color)
    }

    //是否显示标题菜单
    fun setTitleBarMenuVisible(visible: Boolean) {
        if (mViewMenuArea != null) mViewMenuArea!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    //是否显示标题栏
    fun setTitleBarVisible(visible: Boolean) {
        // Showing or hiding the bar also re-applies the current tint to the title area.
        if (mViewTitleBar != null) mViewTitleBar!!.visibility = if (visible) View.VISIBLE else View.GONE
        if (mViewTitleArea != null) mViewTitleArea!!.setBackgroundColor(tintColor())
    }

    /**
     * Return true to handle the back-area tap yourself and keep the activity open; false lets it
     * finish.
     */
    open fun onBackClick(): Boolean {
        return false
    }

    open fun onMenuClick(menuId: Int) {}
    abstract fun initManager()
    abstract fun initUI()
    abstract fun initState()
    open fun dontNeedLogin(): Boolean {
        return false
    }

    fun doNowShowExitTip(): Boolean {
        return false
    }

    fun doNowShowLock(): Boolean {
        return false
    }

    fun showMessage(message: String?) {
        // Messages are dropped once the activity is finishing; otherwise the toast is posted to
        // the UI thread.
        if (!isFinishing) {
            runOnUiThread { Toaster.show(message) }
        }
    }

    /**
     * The single color source used by onResume, setTitleBarVisible and isDark.
     */
    fun tintColor(): Int {
        return ThemeConfig.getTitleBarColor()
    }

}
