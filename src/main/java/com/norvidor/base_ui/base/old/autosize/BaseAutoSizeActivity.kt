/*
 * Base activity that places each subclass layout inside a shared frame with a title bar and a
 * loading overlay, and applies AutoSize density whenever resources are read. setContentView
 * inflates the frame, caches its child views, hides the title bar, attaches the subclass layout,
 * then calls initUI, initManager and initState in that order and logs the screen. The title, menu
 * and loading helpers work on those cached views, so before setContentView they do nothing, except
 * setRootViewBackground. onResume re-applies tintColor to the title area and status bar, and both
 * lifecycle hooks report to Umeng with errors swallowed.
 */
package com.norvidor.base_ui.base.old.autosize

import android.content.res.Resources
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
import com.belvodor.lib.watermark.WaterMarkManager
import com.belvodor.lib.watermark.WaterMarkView
import com.hjq.toast.Toaster
import com.norvidor.base_ui.R
import com.norvidor.base_ui.SystemBarV2Helper
import com.norvidor.base_ui.ThemeConfig
import com.norvidor.base_utils.utils.CommAppUtils
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.ViewTarget
import com.umeng.analytics.MobclickAgent
import kotlin.jvm.JvmField
import me.jessyan.autosize.AutoSizeCompat

/**
 * 适配尺寸的Activity
 */

abstract class BaseAutoSizeActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Created in setContentView and used by setRootViewBackground, so it is null before that.
     */
    @JvmField
    protected var mRequestManager: RequestManager? = null
    /**
     * Inflated into this window on the first showWaterMark call.
     */
    private val waterMarkView: WaterMarkView by lazy {
        WaterMarkManager.inflateView(
            window
        )
    }
    /**
     * These views are looked up in setContentView and stay null until then, which is why the
     * helpers use safe calls.
     */
    private var mRootView: View? = null
    var mViewTitleBar: View? = null
    private var mViewTitleArea: View? = null
    private var mViewBackArea: View? = null
    private var mViewMenuArea: View? = null
    private var mTextTitle: TextView? = null
    private var mImageBack: ImageView? = null
    private var mImageMenu1: ImageView? = null
    private var mImageMenu2: ImageView? = null
    private var mTextMenu1: TextView? = null
    private var mTextMenu2: TextView? = null
    private var mViewLoading: View? = null
    private var mLoadingText: TextView? = null
    /**
     * Each lookup posts the AutoSize conversion through runOnUiThread, which runs at once on the
     * UI thread; from other threads it is queued and these resources are returned before it runs.
     */
    override fun getResources(): Resources {
        runOnUiThread {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        }
        return super.getResources()
    }

    /**
     * Derived from tintColor, so overriding tintColor also changes this result.
     */
    open fun isDark():Boolean{
        return CommAppUtils.isDark(tintColor())
    }

    override fun onPause() {
        super.onPause()

        try {
            MobclickAgent.onPause(this)
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so it replaces any color set through setTitleBarBackground.
        mViewTitleArea?.setBackgroundColor(tintColor())

        //重新设置状态栏图标颜色问题，来决定状态栏图标为灰色还是白色
        if (isResumeStatusBarColor()) {
            SystemBarV2Helper.tintStatusBar(this, tintColor(), 0f)
        }

        try {
            MobclickAgent.onResume(this)
        } catch (e: Exception) {
        }
    }

    //是否不需要登录
    open fun dontNeedLogin() = false

    //onResume时是否重新设置状态栏颜色
    open fun isResumeStatusBarColor() = true

    open fun tintColor(): Int {
        return ThemeConfig.getTitleBarColor()
    }

    fun isSecure() = false


    /**
     * 初始化UI
     */
    abstract fun initUI()

    /**
     * 初始化管理器
     */
    abstract fun initManager()

    /**
     * 初始化状态
     */
    abstract fun initState()

    /**
     * 显示/隐藏返回区域
     */
    fun setBackAreaVisible(visible: Boolean) {
        // INVISIBLE keeps the back area's space in the layout, unlike the GONE used for the menu
        // area and title bar.
        mViewBackArea?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 显示/隐藏返回按钮
     */
    fun setBackIconVisible(visible: Boolean) {
        mImageBack?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 设置返回按钮图标
     */
    fun setBackResource(@DrawableRes drawableId: Int) {
        mImageBack?.setImageResource(drawableId)
    }


    /**
     * layoutResID is not set directly: the shared frame becomes the content view, and layoutResID
     * is inflated into its activity_container.
     */
    override fun setContentView(layoutResID: Int) {
        mRequestManager = Glide.with(this)
        super.setContentView(R.layout.activity_autosize_base)

        mRootView = findViewById(R.id.activity_root)
        mViewTitleBar = findViewById(R.id.activity_titlebar)
        mViewTitleArea = findViewById(R.id.titlebar_area)
        mViewBackArea = findViewById(R.id.titlebar_back_area)
        mViewMenuArea = findViewById(R.id.titlebar_menu_area)
        mTextTitle = findViewById(R.id.titlebar_title)
        mImageBack = findViewById(R.id.iv_back)
        mImageMenu1 = findViewById<ImageView>(R.id.titlebar_image_menu_1)
        mImageMenu2 = findViewById<ImageView>(R.id.titlebar_image_menu_2)
        mTextMenu1 = findViewById<TextView>(R.id.titlebar_text_menu_1)
        mTextMenu2 = findViewById<TextView>(R.id.titlebar_text_menu_2)
        mLoadingText = findViewById<TextView>(R.id.loading_text)
        mViewLoading = findViewById(R.id.activity_loading)
        // The overlay starts hidden, and its touch listener returns true so that, while visible,
        // it swallows touches meant for views beneath it.
        mViewLoading?.visibility = View.GONE
        mViewLoading?.setOnTouchListener { _, _ -> //消费事件
            true
        }

        mViewBackArea?.setOnClickListener {
            // The activity finishes only when onBackClick returns false.
            if (!onBackClick()) {
                finish()
            }
        }

        // The title bar starts hidden, so a subclass must call setTitleBarVisible(true) from an
        // init hook to show it.
        setTitleBarVisible(false)

        val fragment: ViewGroup = findViewById(R.id.activity_container)
        val inflater = LayoutInflater.from(this)
        // Passing the container without attaching keeps the layout file's params, and addView then
        // attaches the view.
        val view = inflater.inflate(layoutResID, fragment, false)
        fragment.addView(view)

        // The hooks run after the subclass layout is attached, so findViewById works inside them.
        initUI()
        initManager()
        initState()

        // The title is read after the hooks, so any title they set is reported; if the text view
        // is missing, the string "null" is sent.
        MbClickUtils.onScreenShow(javaClass, mTextTitle?.text.toString())
        if(mViewTitleBar?.visibility == View.VISIBLE){
            MobclickAgent.onEvent(this, mTextTitle?.text.toString())
        }

    }

    fun setContentViewBackground(@DrawableRes drawableRes: Int) {
        findViewById<View>(android.R.id.content).setBackgroundResource(drawableRes)
    }


    fun setLoadingVisible(visible: Boolean) {
        setLoadingVisible(visible, "")
    }

    /**
     * 点击返回，默认为直接返回
     *
     * @return true - 已处理；false - 未处理
     */
    open fun onBackClick(): Boolean {
        return false
    }

    fun setRootViewBackground(drawable: Int) {
        // Throws if called before setContentView, because mRootView is asserted non-null.
        ImageLoader.loadImageDrawable(mRequestManager, ViewTarget(mRootView!!), drawable)
    }


    fun setTitle(title: String?) {
        // This shows the title text but not the title bar itself.
        mTextTitle?.visibility = View.VISIBLE
        mTextTitle?.text = title
    }

    /**
     * 标题栏区域背景
     *
     * @param color color
     */
    fun setTitleBarBackground(@ColorInt color: Int) {
        mViewTitleArea?.setBackgroundColor(color)
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * 标题菜单区域显示/隐藏
     *
     * @param visible true - 显示；false - 隐藏
     */
    fun setTitleBarMenuVisible(visible: Boolean) {
        mViewMenuArea?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * 标题栏显示/隐藏
     *
     * @param visible true - 显示；false - 隐藏
     */
    fun setTitleBarVisible(visible: Boolean) {
        mViewTitleBar?.visibility = if (visible) View.VISIBLE else View.GONE

        // The color is reset to the theme color on every call, which drops custom backgrounds
        // until the next onResume.
        mViewTitleArea?.setBackgroundColor(ThemeConfig.getTitleBarColor())

    }

    /**
     * 修改Title字体颜色
     *
     * @param color
     */
    override fun setTitleColor(color: Int) {
        mTextTitle?.setTextColor(color)
    }

    /**
     * Only ids 0 and 1 fill the two image slots, and other ids are ignored; the id is kept as the
     * tag and passed to onMenuClick.
     */
    fun setTitleMenu(menuId: Int, resId: Int) {
        if (menuId == 0) {
            mImageMenu1?.setImageResource(resId)
            mImageMenu1?.setTag(menuId)
            mImageMenu1?.visibility = View.VISIBLE
            mImageMenu1?.setOnClickListener { v -> onMenuClick(v.tag as Int) }
        }
        if (menuId == 1) {
            mImageMenu2?.setImageResource(resId)
            mImageMenu2?.setTag(menuId)
            mImageMenu2?.visibility = View.VISIBLE
            mImageMenu2?.setOnClickListener { v -> onMenuClick(v.tag as Int) }
        }
    }

    /**
     * 标题菜单显示/隐藏
     *
     * @param visibility true - 显示；false - 隐藏
     */
    fun setTitleMenuVisibility(visibility: Boolean) {
        // Only the first text menu is affected.
        mTextMenu1?.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    fun setTitleMenu(menuId: Int, text: String?) {
        // The first text slot is always used whatever menuId is; the id only becomes the tag given
        // to onMenuClick.
        mTextMenu1?.text = text
        mTextMenu1?.setTag(menuId)
        mTextMenu1?.visibility = View.VISIBLE
        mTextMenu1?.setOnClickListener { v -> onMenuClick(v.tag as Int) }
    }

    fun setTitleMenu2(menuId: Int, text: String?) {
        mTextMenu2?.text = text
        mTextMenu2?.setTag(menuId)
        mTextMenu2?.visibility = View.VISIBLE
        mTextMenu2?.setOnClickListener { v -> onMenuClick(v.tag as Int) }
    }

    fun setTitleMenuVisibility(menuId: Int, visible: Int) {
        // Takes a raw View visibility constant and applies it only to the first image menu; any
        // other menuId does nothing.
        if (menuId == 0) {
            mImageMenu1?.visibility = visible
        }
    }

    open fun onMenuClick(menuId: Int) {}

    /**
     * loading 框展示
     */
    fun setLoadingVisible(visible: Boolean, loadText: String?) {
        // Before setContentView nothing happens; otherwise the change is posted to the UI thread,
        // so the method may be called from any thread.
        if (mViewLoading != null) {
            runOnUiThread {
                mViewLoading?.visibility = if (visible) View.VISIBLE else View.GONE
                if (visible) {
                    // Null or empty text hides the label, so setLoadingVisible(true) shows the
                    // overlay with no message.
                    if (TextUtils.isEmpty(loadText)) {
                        //loading框可显示了，但是loading信息为null
                        mLoadingText?.visibility = View.GONE
                    } else {
                        mLoadingText?.visibility = View.VISIBLE
                        mLoadingText?.setText(loadText)
                    }
                } else {
                    //loading框不可显示，不需要显示Loading信息
                    mLoadingText?.visibility = View.GONE
                }

            }
        }
    }

    /**
     * 展示Toast
     */
    fun showMessage(error: String?) {
        // No toast is shown once the activity is finishing.
        if (isFinishing == false) {
            runOnUiThread{
                Toaster.show(error)
            }
        }
    }

    // ---------------------------------------------------------------------------------------------

    /**
     * 显示水印
     *
     * @param content
     */
    fun showWaterMark(content: String) {
        // Later calls only replace the text of the watermark view inflated by the first call.
        waterMarkView.setText(content)
    }


}
