/*
 * Runs a video call screen that joins an RTC channel on start. For chat type 1 it hands the video
 * to a full-screen manager; otherwise it places the remote and local surfaces into the root layout
 * once the float-window manager reports a connection. The call can shrink into a floating window
 * that stores a reopen intent with the chat type and elapsed seconds, and onResume pulls the
 * surfaces back after the first attach. A weakly held local broadcast receiver handles finish,
 * disconnect-dialog and prescription-list messages. Two seconds after creation a permission
 * request runs and closes the screen unless every permission is granted.
 */
package com.norvidor.libraryrtc.mvp.ui.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Group
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alivc.rtc.AliRtcEngine
import com.belvodor.common.permissionUtil.CustomOnPermissionCallback
import com.belvodor.lib.ui.dialog.NormalDialog
import com.google.gson.reflect.TypeToken
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.hjq.toast.Toaster
import com.norvidor.base_ui.PermissionInterceptorFactory
import com.norvidor.base_ui.base.arch.mvp.BaseActivity
import com.norvidor.base_ui.widgets.dp
import com.belvodor.lib.utils.GsonHelper
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.data.entity.OrderRx
import com.norvidor.libraryrtc.mvp.contract.WaitingContract
import com.norvidor.libraryrtc.mvp.presenter.WaitingPresenter
import com.norvidor.libraryrtc.mvp.ui.popup.MedListPopup
import com.norvidor.libraryrtc.utils.AliRtcManager
import com.norvidor.libraryrtc.widget.TimerTextView
import com.norvidor.libraryrtc.widget.pip.FullScreenManager
import com.norvidor.libraryrtc.widget.pip.PipManager
import com.norvidor.libraryrtc.widget.pip.RtcStateListener
import com.norvidor.libraryrtc.widget.pip.removeFromParent
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import org.webrtc.sdk.SophonSurfaceView
import per.goweii.layer.core.Layer

/**
 * Acts as the WaitingContract view: the presenter only reports a close-room result or an error,
 * and both end the screen.
 */
class VideoChatActivity : BaseActivity<WaitingContract.Presenter>(), WaitingContract.View,
    View.OnClickListener {

    /**
     * Of these actions, only ACTION_SEND_ORDER_RX, ACTION_FINISH and
     * ACTION_DISCONNECT_VIDEO_DIALOG are registered by initReceiver, while
     * ACTION_SEND_REDIRECT_URL is sent from the medication popup.
     */
    companion object {
        const val EXTRA_CHAT_TYPE = "chat_type"
        const val EXTRA_TIME_DURATION = "chat_time_duration"
        const val EXTRA_ORDER_RX = "extra_order_rx"
        const val EXTRA_URL = "extra_url"

        const val ACTION_DISCONNECT_WEB_DIALOG = "disconnect_dialog"
        const val ACTION_DISCONNECT_VIDEO_DIALOG = "disconnect_video_dialog"
        const val ACTION_FINISH = "FINISH"
        const val ACTION_WEB_FINISH = "web_finish"
        const val ACTION_SEND_ORDER_RX = "action_send_order_rx"
        const val ACTION_SEND_REDIRECT_URL = "action_send_redirect_url"
        const val EXTRA_CLOSE_DIALOG = "close_dialog"
    }

    /**
     * True when the engine's rule_type is 1; this flag or isDisableOff disables the hang-up button
     * in attachSurfaceView.
     */
    private var isPatient = false
    private var isDisableOff = false

    private lateinit var mReceiver: LocalBroadCastReceiver
    private lateinit var mLocalBroadcastManager: LocalBroadcastManager

    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Becomes true on the first addSurfaceView call, even when a surface is null; it stops
     * createFloatVideoView and onConnected from attaching again and makes onResume re-attach.
     */
    private var isInit: Boolean = false

    private lateinit var mBtnHangUp: View
    private lateinit var mTvDuration: TimerTextView

    private lateinit var mTvStatus: AppCompatTextView
    private var timeDuration: Int = 0

    /**
     * These lazy lookups skip synchronization, so they must only be touched from the UI thread.
     */
    private val mClRoot: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.cl_root)
    }

    private val mGWaiting: Group by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.g_waiting)
    }

    private val mBtnShrink: AppCompatButton by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.btn_shrink)
    }

    private val mTvHangUp: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.tv_hang_up)
    }

    private val mCompositeDisposable = CompositeDisposable()

    /**
     * Captured at construction from the engine singleton; when null, initData skips view setup and
     * the channel join but still registers the receiver.
     */
    private var mChannelInfo: ChannelInfo? = RtcEngine.instance.mChannelInfo

    /**
     * 1 selects the web full-screen setup and 0 selects presenter-based hang-up; any other value,
     * including the default -1, uses the float setup together with the web-style hang-up branch.
     */
    private var chatType: Int = -1

    /**
     * Both managers are set to null in onDestroy, so every use goes through safe calls.
     */
    private var mPipManager: PipManager? = PipManager.getInstance()

    private var mFullManager: FullScreenManager? = FullScreenManager.getInstance()

    /**
     * Converted to pixels once; used as the small surface's top and end offsets and passed to
     * PipManager.setMargin.
     */
    val floatMarginX = RtcEngine.instance.float_margin_x.dp()
    val floatMarginY = RtcEngine.instance.float_margin_y.dp()


    /**
     * The first surface becomes a top-end overlay a quarter of the parent's width and height (a
     * 1080 px wide root gives 270 px), and the second fills the parent. Both go in at index 0,
     * below the existing controls.
     */
    private fun addSurfaceView(view: SophonSurfaceView?, view2: SophonSurfaceView?) {
        // Set before the null check, so a missing surface still counts as attached and onConnected
        // will not retry.
        isInit = true
        if (view == null || view2 == null) {
            return
        }
        // A view can have only one parent, so the surfaces are first detached from the float
        // window or any earlier container before addView.
        view.removeFromParent()
        view2.removeFromParent()
        // SurfaceViews do not follow view order, so the overlay is raised with Z-order flags to
        // stay visible above the full-size surface.
        view.setZOrderOnTop(true)
        view.setZOrderMediaOverlay(true)
        view.holder.setFormat(PixelFormat.TRANSPARENT)
        view2.holder.setFormat(PixelFormat.TRANSPARENT)
        val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        val params2 = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT)
        mClRoot.addView(view, 0, params)
        mClRoot.addView(view2, 0, params2)
        with(ConstraintSet()) {
            clone(this)
            connect(view.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, floatMarginX)
            connect(view.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, floatMarginY)
            // Percent sizing works because both views use MATCH_CONSTRAINT layout params.
            constrainPercentWidth(view.id, 0.25F)
            constrainPercentHeight(view.id, 0.25F)
            connect(view2.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            connect(view2.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            connect(view2.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            connect(view2.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            applyTo(mClRoot)
        }
    }

    /**
     * Switches from the waiting state to the call state: it hides the waiting group, shows the
     * shrink button only outside full-screen mode, and sets the hang-up button's state and label
     * from isPatient and isDisableOff.
     */
    private fun attachSurfaceView() {
        mGWaiting.visibility = View.GONE
        if (RtcEngine.instance.fullScreen) {
            mBtnShrink.visibility = View.GONE
        } else {
            mBtnShrink.visibility = View.VISIBLE
            mBtnShrink.setOnClickListener(this)
        }
        if (isPatient || isDisableOff) {
            mBtnHangUp.isEnabled = false
            mTvHangUp.text = "服务中"
        } else {
            mBtnHangUp.isEnabled = true
            mTvHangUp.text = "挂 断"
        }

        val remoteView: SophonSurfaceView? = mPipManager?.getRemoteSurfaceView()
        val localView: SophonSurfaceView? = mPipManager?.getSelfieSurfaceView()

        // Surfaces are added only when neither is already in the root, so repeated onResume calls
        // do not add them twice; if just one is present, nothing changes.
        if (remoteView?.parent != mClRoot &&
                localView?.parent != mClRoot) {
            // With self_view_big the remote surface is passed first and becomes the small overlay.
            if (RtcEngine.instance.self_view_big) { // 本测view显示在大的位置上
                addSurfaceView(remoteView, localView)
            } else {
                addSurfaceView(localView, remoteView)
            }
        }

    }

    /**
     * Returns once surfaces are attached. If a float window is already showing, as when the screen
     * is reopened from it, the window is stopped and the surfaces are attached at once; that sets
     * isInit, so the listener's onConnected will not attach again.
     */
    private fun createFloatVideoView() {
        if (isInit) {
            return
        }
        if (mPipManager?.isFloatWindowShown() == true) {
            mPipManager?.stopFloatWindow()
            attachSurfaceView()
        }
        mPipManager?.setMargin(floatMarginX, floatMarginY)
        mPipManager?.setRtcStateListener(object : RtcStateListener {
            // The callback switches to the UI thread before touching views and checks isInit so
            // only the first connection attaches.
            override fun onConnected() {
                if (!isInit) {
                    runOnUiThread {
                        attachSurfaceView()
                    }
                }
            }

            // A disconnect ends the screen directly, without the hang-up or close-room flow.
            override fun onDisconnect() {
                finish()
            }

            override fun onError(msg: String) {
                Logger.e(msg)
            }

            /**
             * 远端音视频流可用时，非全屏模式下缩小为悬浮窗并关闭页面
             */
            override fun onRemoteTrackAvailableNotify(uid: String?,
                                                      audioTrack: AliRtcEngine.AliRtcAudioTrack?,
                                                      videoTrack: AliRtcEngine.AliRtcVideoTrack?
                                                      ) {
                if (!RtcEngine.instance.fullScreen) {
                    runOnUiThread {
                        shrinkWindow()
                        finish()
                    }
                }
            }
        })
    }

    /**
     * The screen closes as soon as the full-screen manager reports a connection, leaving the video
     * inside that manager's view.
     */
    private fun createWebVideoView() {
        mFullManager?.initFullScreenView()
        mFullManager?.onConnected = {
            finish()
        }
    }

    override fun getTitleString(): String = "视频通话"

    override fun getLayoutId(): Int {
        return R.layout.activity_waiting
    }

    /**
     * mTvDuration must already be bound by initViews. The timer starts from EXTRA_TIME_DURATION,
     * so a call shrunk at 95 seconds reopens counting from 95.
     */
    override fun initData() {
        chatType = intent.getIntExtra(EXTRA_CHAT_TYPE, -1)
        timeDuration = intent.getIntExtra(EXTRA_TIME_DURATION, 0)
        mTvDuration.setSecond(timeDuration)
        mTvDuration.startTimer()

        isPatient = RtcEngine.instance.rule_type == 1
        isDisableOff = RtcEngine.instance.disableOff

        val channelInfo = mChannelInfo
        if (channelInfo != null) {
            if (chatType == 1) {
                createWebVideoView()
            } else {
                createFloatVideoView()
            }
            // The channel is joined only when the engine has a user name.
            RtcEngine.instance.user_name?.let { userName ->
                AliRtcManager.getInstance().joinChannel(AliRtcManager.transAuthInfo2AliRtcAuthInfo(channelInfo), userName, channelInfo)
            }
        }
        // Registered even without channel info, so finish and dialog broadcasts still reach this
        // screen.
        initReceiver()
    }

    override fun initViews() {
        mBtnHangUp = findViewById(R.id.btn_hang_up)
        mTvDuration = findViewById(R.id.tv_duration)
        mTvStatus = findViewById(R.id.tv_status)

        mBtnHangUp.setOnClickListener(this)
    }

    /**
     * After the first attach, each resume stops the float window and takes the surfaces back; the
     * parent check in attachSurfaceView prevents duplicate adds.
     */
    override fun onResume() {
        super.onResume()
        if (isInit) {

            mPipManager?.stopFloatWindow()

            attachSurfaceView()

        }
    }

    /**
     * compositeDisposable must exist before setUpSplash adds the timer to it, and both run before
     * super.onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        compositeDisposable = CompositeDisposable()
        setUpSplash()
        super.onCreate(savedInstanceState)
    }


    override fun initPresenter(): WaitingPresenter = WaitingPresenter(this)

    override fun keepScreenOn(): Boolean = true

    /**
     * Back presses are ignored, so the screen closes only through hang-up, shrink, a finish
     * broadcast or an RTC callback.
     */
    override fun onBackPressed() {

    }

    override fun onClick(v: View?) {
        if (v == mBtnHangUp) {
            if (chatType == 0) {
                // For chat type 0, nothing happens unless onHangUp returns true; then the room is
                // closed when both room and user ids exist, and the screen finishes without
                // waiting for closeRoomSuccess.
                if (RtcEngine.instance.onHangUp(this)) {
                    RtcEngine.instance.room_id?.let { roomId ->
                        RtcEngine.instance.user_id?.let { userId ->
                            mPresenter.closeRoom(roomId, userId, RtcEngine.instance.rule_type)
                        }
                    }
                    finish()
                }
            } else {
                // For other chat types, the full-screen view goes back to the engine and the
                // manager shrinks before hang-up; onHangUp's result is ignored and the screen
                // always finishes.
                val fullScreenVideoView = mFullManager?.fullScreenVideoView
                fullScreenVideoView?.let { RtcEngine.instance.viewBack(it) }
                mFullManager?.shrinkView()
                RtcEngine.instance.onHangUp(this)
                finish()
            }
        } else if (v == mBtnShrink) {
            shrinkWindow()
            finish()
        }
    }

    override fun showProgress(loadText: String) {

    }

    override fun hideProgress() {

    }

    /**
     * Finishes whether or not closing the room succeeded.
     */
    override fun closeRoomSuccess(isSuccess: Boolean) {
        finish()
    }

    override fun error() = finish()


    /**
     * The callback only handles denial; when every permission is granted, nothing further happens
     * here.
     */
    private fun requestPermission() {
        XXPermissions.with(this)
                .permission(Permission.CAMERA, Permission.MANAGE_EXTERNAL_STORAGE, Permission.RECORD_AUDIO)
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("视频通话", "用于您与对方视频通话"))
                .request(object : CustomOnPermissionCallback() {
                    override fun onCancelSystemSettingDialog() {
                        Toaster.show("请先给予权限")
                    }

                    override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                        if (!allGranted) {
                            Toaster.show("请先给予权限")
                            finish()
                            return
                        }
                    }
                })
    }

    /**
     * The manager is taken from the application context and kept for unregistering and for the
     * popup's URL broadcast.
     */
    private fun initReceiver() {


        mLocalBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
        // 注册广播
        val intentFilter = IntentFilter()
        intentFilter.addAction(ACTION_SEND_ORDER_RX)
        intentFilter.addAction(ACTION_FINISH)
        intentFilter.addAction(ACTION_DISCONNECT_VIDEO_DIALOG)
        mReceiver = LocalBroadCastReceiver(this)
        mLocalBroadcastManager.registerReceiver(mReceiver, intentFilter)
    }

    /**
     * mReceiver is checked because it is assigned only in initReceiver, which runs from initData.
     */
    override fun onDestroy() {
        mTvDuration.stopTimer()
        mCompositeDisposable.dispose()
        if (::mReceiver.isInitialized) {
            mLocalBroadcastManager.unregisterReceiver(mReceiver)
        }

        mPipManager = null
        mFullManager = null

        super.onDestroy()
    }

    /**
     * Waits two seconds on the main thread before asking for camera, storage and audio
     * permissions.
     */
    private fun setUpSplash() {
        val disposable: Disposable = Observable.timer(2000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    requestPermission()
                }
        compositeDisposable.add(disposable)
    }

    /**
     * Holds the activity weakly and drops broadcasts once it has been collected.
     */
    class LocalBroadCastReceiver(floatWindowService: VideoChatActivity) : BroadcastReceiver() {

        private val mWeakReference = WeakReference(floatWindowService)

        /**
         * One dialog is kept across broadcasts so repeated disconnect notices reuse it rather than
         * stacking new ones.
         */
        private var dialog: NormalDialog? = null

        override fun onReceive(context: Context?, intent: Intent?) {
            val activity = mWeakReference.get() ?: return
            if (intent != null) {
                val action = intent.action
                action?.let {
                    when (action) {
                        ACTION_DISCONNECT_VIDEO_DIALOG -> {
                            // A true EXTRA_CLOSE_DIALOG dismisses and clears the dialog; otherwise
                            // the dialog is created if needed, its titles and listener are applied
                            // again, and it is shown.
                            val isCloseDialog = intent.getBooleanExtra(EXTRA_CLOSE_DIALOG, false)
                            if (isCloseDialog) {
                                dialog?.let {
                                    if (it.isShown) {
                                        it.dismiss()
                                    }
                                }
                                dialog = null
                            } else {
                                if (dialog == null) {
                                    dialog = NormalDialog(activity)
                                }
                                dialog?.apply {
                                    setConfirmTitle("继续等待")
                                    setCancelTitle("直接关闭")
                                    setTitle("医生连接中断，是否继续等待？")
                                    setOnLayerClickListener(object : NormalDialog.OnLayerClickListener {
                                        // Declining dismisses the layer and asks the engine to run
                                        // its finish-dialog handling with the application context.
                                        override fun onClickNo(layer: Layer) {
                                            layer.dismiss()
                                            with(activity.applicationContext) {
                                                RtcEngine.instance.finishDialog(this)
                                            }
                                        }

                                        // Choosing to keep waiting dismisses the layer and has
                                        // PipManager schedule the dialog to show again later.
                                        override fun onClickYes(layer: Layer) {
                                            layer.dismiss()
                                            PipManager.getInstance().postShowDialogDelay()
                                        }
                                    })
                                }
                                dialog?.show()
                            }
                        }
                        ACTION_FINISH -> activity.finish()
                        ACTION_SEND_ORDER_RX -> {
                            val orderRxString = intent.getStringExtra(EXTRA_ORDER_RX)
                            // A list that is null or empty after parsing hides the popup rather
                            // than showing an empty one.
                            val orderRxList: List<OrderRx>? = GsonHelper.stringToList(orderRxString, object : TypeToken<List<OrderRx>>() {})
                            if (orderRxList.isNullOrEmpty()) {
                                activity.hideMedListPopup()
                            } else {
                                activity.showMedListPopup(orderRxList)
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Touching medListPopup here creates the lazy popup even if it was never shown.
     */
    private fun hideMedListPopup() {
        if (medListPopup.isShowing) {
            medListPopup.dismiss()
        }
    }

    /**
     * The popup opens only if it is not already showing, but its listener and data are replaced on
     * every broadcast.
     */
    private fun showMedListPopup(orderRxList: List<OrderRx>) {
        if (!medListPopup.isShowing) {
            medListPopup.showAtLocation(mClRoot, Gravity.END or Gravity.CENTER_VERTICAL, 0, 0)
        }
        medListPopup.setItemChildClickListener(object : MedListPopup.OnItemChildClickListener {
            override fun onItemChildClick(content: String?) {
                // The chosen content goes out as ACTION_SEND_REDIRECT_URL and the call shrinks to
                // the float window; unlike the shrink button, this path does not finish the
                // screen.
                content?.let {
                    // 发送url
                    with(Intent()) {
                        action = ACTION_SEND_REDIRECT_URL
                        putExtra(EXTRA_URL, content)
                        mLocalBroadcastManager.sendBroadcast(this)
                    }
                    // 缩小为悬浮窗
                    shrinkWindow()
                }
            }

        })
        medListPopup.updateData(orderRxList)
    }

    private val medListPopup by lazy { MedListPopup(this@VideoChatActivity) }


    /**
     * The float window keeps the same self_view_big layout. The reopen intent needs
     * FLAG_ACTIVITY_NEW_TASK because it is built on the application context, and it carries the
     * chat type and current seconds that initData reads back.
     */
    private fun shrinkWindow() {
        mPipManager?.startFloatWindow(RtcEngine.instance.self_view_big)
        mPipManager?.setOpenIntent(Intent(RtcEngine.instance.application, VideoChatActivity::class.java).apply{
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            putExtra(EXTRA_CHAT_TYPE, chatType)
            putExtra(EXTRA_TIME_DURATION, mTvDuration.getSecond())
        })
    }

}
