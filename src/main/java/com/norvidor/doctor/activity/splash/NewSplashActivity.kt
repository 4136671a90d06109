/*
 * Shows the app's launch screen as the View half of an MVP pair; the NewSplashPresenter built in
 * initPresenter decides what to display and calls back into this activity. On start, initData asks
 * the presenter for the privacy protocol, and the accept button of the resulting dialog hands
 * control back to the presenter. Ads, an optional video and the skip countdown are rendered here,
 * while the presenter times them. Every path ends in goNextActivity or gotoWelcome, which open the
 * next screen and finish this one.
 */
package com.norvidor.doctor.activity.splash

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.belvodor.lib.fingerprint.CipherHelper
import com.belvodor.lib.ui.dialog.NormalDialog
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.isGif
import com.norvidor.base_ui.widgets.rxview.RxView
import com.norvidor.base_utils.data.HeaderCreator
import com.norvidor.base_utils.utils.ImageLoader
import com.norvidor.base_utils.utils.MbClickUtils
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.base_utils.utils.UserStateHelper
import com.norvidor.doctor.R
import com.norvidor.doctor.presenter.NewSplashPresenter
import com.norvidor.doctor.presenter.contract.NewSplashContract
import com.norvidor.zheb.activity.WelcomeActivity
import com.norvidor.zheb.activity.dialog.PrivacyDialog
import com.norvidor.zheb.activity.dialog.VideoPlayDialog
import com.norvidor.zheb.common.AnimHelper
import com.norvidor.zheb.common.WebManager
import com.norvidor.zheb.newarch.mvp.ui.activity.LoginActivity
import com.norvidor.zheb.newarch.mvp.ui.activity.VisitorActivity
import com.norvidor.zheb.utils.ActivityUtils
import com.orhanobut.logger.Logger
import per.goweii.layer.core.Layer
import kotlin.system.exitProcess

/**
 * Registered under this route path so the router can open the splash screen by path string.
 */
@Route(path = "/app/NewSplashActivity")
class NewSplashActivity : BaseActivity<NewSplashContract.Presenter>(), NewSplashContract.View, View.OnClickListener {
    private val mImageSplash: ImageView by lazy(LazyThreadSafetyMode.NONE) { findViewById<ImageView>(R.id.image_splash) }
    private val mTextSkipTime: TextView by lazy(LazyThreadSafetyMode.NONE) { findViewById<TextView>(R.id.text_skip_time) }
    private val mViewSkip: LinearLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<LinearLayout>(R.id.view_skip) }
    private val mVideoDialog: VideoPlayDialog by lazy(LazyThreadSafetyMode.NONE) { VideoPlayDialog(this) }
    private val mRlRoot : RelativeLayout by lazy(LazyThreadSafetyMode.NONE) { findViewById<RelativeLayout>(R.id.rl_root) }
    /**
     * Starts as an empty string and is replaced in initData by the launching intent's "content"
     * extra, or null if that extra is absent; it is forwarded unchanged to the next screen.
     */
    var customContent: String? = ""

    override fun getTitleString(): String {
        return "启动页"
    }

    override fun goNextActivity(param: String?) {
        // Several callbacks can reach this method, such as an image load failure after the skip
        // path has already run, so once finish() has been called the later calls start nothing.
        if (isFinishing) {
            return
        }

        if (UserStateHelper.getInstance().hasLogin()) {
            ActivityUtils.goToNextActivity(this, UserStateHelper.getInstance().getUser(), param)
            // The fingerprint key name is set per user only on API 23+; for example, user id 42
            // yields "finger_print_key_name_42".
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                CipherHelper.getInstance()
                        .setKeyName("finger_print_key_name_" + UserStateHelper.getInstance().getUserId())
            }
        } else {
            val intent = Intent(this, LoginActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

            // The same "content" value is passed on for the login screen to read.
            intent.putExtra("content", param)
            startActivity(intent)
        }
        // Runs on both branches, so the splash never stays on the back stack.
        finish()
    }

    override fun gotoWelcome() {
        // Writes false under this key before opening WelcomeActivity.
        PreferenceUtils.putBoolean(this, "WELCOME_v20", false)
        intent = Intent(this, WelcomeActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun hideProgress() {
        if (!isFinishing) {
            // mLoading comes from BaseActivity and is touched only while the activity is not
            // finishing.
            mLoading!!.cancel()
        }
    }

    override fun initData() {
        // Starts the flow; the presenter answers through showProtocol or the ad and video
        // callbacks.
        mPresenter!!.getProtocol()
        WebManager.removeCookie()
        // Must run before any navigation, because goNextActivity() forwards this value.
        customContent = this.getIntent().getExtras()?.getString("content", null)
        //重置其他自定义的header
        HeaderCreator.getInstance().initHeadersMap(true)
    }

    override fun initViews() {
        // The ad image and the skip view both route to onClick through RxView, with 5000L passed
        // as the interval argument.
        RxView.setOnClickListeners(this, 5000L, *arrayOf(mImageSplash, mViewSkip))
    }

    override fun onClick(v: View?) {
        if (v === mImageSplash) {
            MbClickUtils.onClickEvent(this, NewSplashActivity::class.java, "启动页_广告");
            mPresenter!!.handleAdClick()
        } else if (v === mViewSkip) {
            MbClickUtils.onClickEvent(this, NewSplashActivity::class.java, "启动页_跳过");
            mPresenter!!.handleSkipClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the launcher resumes an existing task, Android sets FLAG_ACTIVITY_BROUGHT_TO_FRONT,
        // and the splash closes itself so the screens already running are shown instead.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        //延时隐藏底部虚拟按钮
        mRlRoot.postDelayed({
            // The flags are re-applied on every resume, because the system can clear
            // hide-navigation state while the activity is away.
            mRlRoot.systemUiVisibility = (View.SYSTEM_UI_FLAG_LOW_PROFILE
                    or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        },500)
    }

    override fun sendLaunchBrocast() {
        // Sent through LocalBroadcastManager, so only receivers registered in this process for
        // "action.launch_app" get it.
        val intent = Intent("action.launch_app")
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    override fun showCustomAd(url: String, showSkip: Boolean) {
        if (isFinishing) {
            return
        }
        // The presenter decides whether a custom ad can be skipped; the second ad type below
        // always shows the skip view.
        mViewSkip.visibility = if (showSkip) View.VISIBLE else View.GONE
        // The presenter's delayed launch is scheduled only after the image is on screen, not when
        // loading starts.
        loadAdImage(url) { mPresenter!!.doDelayCustomLaunch() }
    }

    override fun showLaobaiAd(url: String) {
        if (isFinishing) {
            return
        }
        mViewSkip.visibility = View.VISIBLE
        loadAdImage(url) { mPresenter!!.doDelayLaobaiLaunch() }
    }

    private fun loadAdImage(url: String, action: () -> Unit) {
        // GIF URLs are loaded as GifDrawable so the animation can be restarted. Any other URL is
        // loaded as a plain Drawable.
        if (url.isGif()) {
            ImageLoader.loadGifGlideCallback(this, url, object : CustomTarget<GifDrawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed ad load skips the ad and navigates straight away with
                    // customContent.
                    goNextActivity()
                }

                override fun onResourceReady(resource: GifDrawable, transition: Transition<in GifDrawable>?) {
                    mImageSplash.setImageDrawable(resource)
                    // Fade built with 0.1f and 1f, running for 500 ms.
                    val animation = AnimHelper.AlphaOutAnimation(0.1f, 1f)
                    animation.duration = 500
                    // Restarts the GIF so it plays from its first frame when the fade begins.
                    resource.startFromFirstFrame()
                    mImageSplash.startAnimation(animation)
                    // Hands control back to the presenter, which times the moment of leaving.
                    action.invoke()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        } else {
            ImageLoader.loadImageGlideCallback(this, url, object : CustomTarget<Drawable>() {
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    goNextActivity()
                }

                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    mImageSplash.setImageDrawable(resource)
                    val animation = AnimHelper.AlphaOutAnimation(0.1f, 1f)
                    animation.duration = 500
                    mImageSplash.startAnimation(animation)
                    action.invoke()
                }

                override fun onLoadCleared(placeholder: Drawable?) {

                }
            })
        }
    }

    override fun showProgress(loadText: String) {
        if (!isFinishing) {
            mLoading!!.showMessage(loadText)
        }
    }

    override fun showProtocol(url: String, modifiedDate: String) {
        // Accepting lets the presenter initialize its third-party parts. Declining offers visitor
        // mode.
        val dialog = PrivacyDialog(this, url, modifiedDate)
        dialog.setOnclickListener {
            mPresenter!!.initializeThirdPart()
            dialog.dismiss()
        }
        dialog.setOnClickCancelListener {
            dialog.dismiss()
            NormalDialog(this).let {
                it.show()
                it.setTitle("您未同意隐私政策，可进入游客模式，仅支持浏览，是否进入游客模式？")
                it.showDescription(false)
                it.setConfirmTitle("是")
                it.setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                    override fun onClickYes(layer: Layer) {
                        layer.dismiss()
                        // Visitor mode receives the same protocol url and modified date, and the
                        // splash finishes.
                        startActivity(VisitorActivity.getIntent(this@NewSplashActivity, url, modifiedDate))
                        finish()
                    }

                    override fun onClickNo(layer: Layer) {
                        layer.dismiss()
                        // Refusing visitor mode ends the whole process with status 0 instead of
                        // only closing the activity.
                        exitProcess(0)
                    }
                })
            }
        }
        dialog.show()
    }

    override fun showVideo(url: String) {
        mVideoDialog.show(url)
        // The dialog reports fullscreen toggles, and changeOrientation switches between landscape
        // and portrait.
        mVideoDialog.mOnScreenChangedListener = object : VideoPlayDialog.OnScreenChangedListener{
            override fun onScreenChanged(isFullScreen: Boolean) {
                changeOrientation(isFullScreen)
            }

        }
        // Closing the video, by any means, resumes the launch flow through the presenter.
        mVideoDialog.setOnDismissListener { mPresenter!!.doLaunch() }
    }

    override fun updateSkipDelay(skipDelay: String) {
        // The text is shown exactly as the presenter formatted it.
        mTextSkipTime.text = skipDelay
    }

    override fun initPresenter(): NewSplashContract.Presenter {
        return NewSplashPresenter(this)
    }

    override fun goNextActivity() {
        // Uses the content captured in initData, so callers without a parameter still forward the
        // launch extra.
        goNextActivity(customContent)
        Logger.d("customContent = $customContent")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * Always true, marking this screen as the launch activity for BaseActivity.
     */
    override val isLaunchActivity: Boolean get() {
        return true
    }

    /**
     * 横竖屏切换
     */
    private fun changeOrientation(fullscreen: Boolean){
        // Portrait when leaving fullscreen, landscape when entering it.
        requestedOrientation =  if (!fullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        }
    }
}
