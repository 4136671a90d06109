/*
 * Keeps one process-wide picture-in-picture controller that owns the selfie and remote
 * SophonSurfaceViews and the floating PipLayout, and reacts to AliRtcManager connection events.
 * getInstance builds it once, and construction registers a single listener with AliRtcManager.
 * Remote track events bind both views to the engine, and disconnects trigger a room status check
 * that either shows a waiting dialog or tears the window down. startFloatWindow and
 * stopFloatWindow move the views into or out of the layout, guarded by isShown. release clears the
 * singleton, so the next getInstance builds fresh views, and dialogs and page closing are
 * signalled only through local broadcasts.
 */
package com.norvidor.libraryrtc.widget.pip

import android.content.Intent
import android.os.Handler
import android.os.Message
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alivc.rtc.AliRtcEngine
import com.norvidor.libraryrtc.R
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.net.response.RoomResponse
import com.norvidor.libraryrtc.utils.AliRtcManager
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean
import org.webrtc.sdk.SophonSurfaceView

/**
 * @program: PipManager
 * @description: 画中画单例
 */
class PipManager {
    /**
     * True between startFloatWindow and stopFloatWindow; it also picks which dialog broadcast
     * toggleWaitingDialog sends.
     */
    private val isShown = AtomicBoolean(false)
    /**
     * Delivers the delayed SHOW_DIALOG message queued by postShowDialogDelay.
     */
    private val mHandler = WaitingDialogHandler(this)

    private var mSelfieView: SophonSurfaceView? = null
    private var mRemoteView: SophonSurfaceView? = null
    private var mPipLayout: PipLayout? = null
    private var mFromIntent: Intent? = null
    private var mRtcStateListener: RtcStateListener? = null

    init {
        // The views are created once per instance with the application context and fixed ids, then
        // reused each time the window is shown.
        mSelfieView = SophonSurfaceView(RtcEngine.instance.application).apply {
            id = R.id.selfie_view_sopho
        }
        mRemoteView = SophonSurfaceView(RtcEngine.instance.application).apply {
            id = R.id.remote_view_sopho
        }
        mPipLayout = PipLayout(RtcEngine.instance.application).apply {
            // A tap either asks the full-screen web page to close through "web_finish" or reopens
            // the screen stored by setOpenIntent; with no stored intent nothing happens.
            setOnClickListener {
                if (RtcEngine.instance.fullScreen) {
                    LocalBroadcastManager.getInstance(RtcEngine.instance.application)
                        .sendBroadcast(Intent("web_finish"))
                } else {
                    mFromIntent?.let { context.startActivity(it) }
                }
            }
        }
        // Only onConnected and onRemoteTrackAvailableNotify are passed on to the listener from
        // setRtcStateListener; disconnects and errors are handled here.
        AliRtcManager.getInstance().setRtcStateListener(object : RtcStateListener {
            override fun onConnected() {
                mRtcStateListener?.onConnected()
            }

            override fun onDisconnect() {
                // The room state is fetched on the io scheduler and handled on the main thread,
                // and a failed request is ignored. room_id must be non-null here or the call
                // throws.
                RtcEngine.instance.checkRoomStatus(RtcEngine.instance.room_id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(object : SingleObserver<RoomResponse> {
                        override fun onSubscribe(d: Disposable) {

                        }

                        override fun onSuccess(t: RoomResponse) {
                            if (t.isSuccess) {
                                //检测房间状态
                                if (t.data?.state == 0) {
                                    toggleWaitingDialog(false)
                                } else {
                                    if (RtcEngine.instance.fullScreen) {
                                        LocalBroadcastManager.getInstance(RtcEngine.instance.application)
                                            .sendBroadcast(Intent("web_finish"))
                                    }

                                    mInstance?.let {
                                        if (it.isFloatWindowShown()) {
                                            it.stopFloatWindow()
                                            it.release()
                                        }
                                    }
                                }
                            }
                        }

                        override fun onError(e: Throwable) {

                        }

                    })
            }

            override fun onRemoteTrackAvailableNotify(
                uid: String?,
                audioTrack: AliRtcEngine.AliRtcAudioTrack?,
                videoTrack: AliRtcEngine.AliRtcVideoTrack?
            ) {
                // When a remote track arrives, both views are rebound to the engine and the
                // pending three-minute dialog timer is cancelled, then the dialog is closed.
                AliRtcManager.getInstance().startPreview(mInstance?.getSelfieSurfaceView())
                AliRtcManager.getInstance().updateRemoteDisplay(uid, mInstance?.getRemoteSurfaceView(), videoTrack)
                mRtcStateListener?.onRemoteTrackAvailableNotify(uid, audioTrack, videoTrack)
                mHandler.removeMessages(SHOW_DIALOG)
                toggleWaitingDialog(true)
            }

            override fun onError(msg: String) {
                Logger.e(msg)
            }
        })
    }

    /**
     * close = true hides the dialog and false shows it. While the floating window is shown the
     * "disconnect_dialog" action is sent, otherwise "disconnect_video_dialog".
     */
    internal fun toggleWaitingDialog(close: Boolean) {
        if (isShown.get()) {
            LocalBroadcastManager.getInstance(RtcEngine.instance.application)
                .sendBroadcast(
                    Intent("disconnect_dialog").apply {
                        putExtra("close_dialog", close)
                    }
                )
        } else {
            LocalBroadcastManager.getInstance(RtcEngine.instance.application)
                .sendBroadcast(
                    Intent("disconnect_video_dialog").apply {
                        putExtra("close_dialog", close)
                    }
                )
        }
    }
    fun getRemoteSurfaceView() = mRemoteView
    fun getSelfieSurfaceView() = mSelfieView

    fun isFloatWindowShown(): Boolean {
        return isShown.get()
    }

    fun postShowDialogDelay() {
        val msg = Message().apply {
            what = SHOW_DIALOG
        }
        // 180000 ms is three minutes; unless a remote track arrives first, the handler then opens
        // the waiting dialog.
        mHandler.sendMessageDelayed(msg, 180000)
    }

    fun release() {
        // A full-screen page gets "FINISH" and pending messages are dropped. The window is then
        // removed and the singleton cleared, so later calls on this object become no-ops and
        // getInstance makes a new manager with a new AliRtcManager listener.
        if (RtcEngine.instance.fullScreen) {
            LocalBroadcastManager.getInstance(RtcEngine.instance.application)
                .sendBroadcast(Intent("FINISH"))
        }
        mHandler.removeCallbacksAndMessages(null)
        mHandler.release()
        mPipLayout?.removeFromWindow()
        mFromIntent = null
        mPipLayout = null
        mSelfieView = null
        mRemoteView = null
        if (mInstance != null) {
            mInstance = null
        }
    }

    fun resumeFullScreen() {
        // Runs the same logic as a tap on the floating window.
        mPipLayout?.callOnClick()
    }

    fun setMargin(x: Int, y: Int) {
        mPipLayout?.setMargin(x, y)
    }

    fun setOpenIntent(clazz: Intent) {
        mFromIntent = clazz
    }

    fun setRtcStateListener(listener: RtcStateListener?) {
        mRtcStateListener = listener
    }

    fun startFloatWindow(isSelf:Boolean = false) {
        // A second call while shown does nothing. The views are detached first because Android
        // rejects adding a view that still has a parent. isSelf swaps the order in which the two
        // views are passed to addSurfaceView.
        if (isShown.get()) {
            return
        }
        mSelfieView?.removeFromParent()
        mRemoteView?.removeFromParent()
        if(isSelf){
            mPipLayout?.addSurfaceView(mRemoteView,mSelfieView)
        } else{
            mPipLayout?.addSurfaceView(mSelfieView,mRemoteView)
        }
        mPipLayout?.addToWindow()
        isShown.set(true)
    }

    fun stopFloatWindow() {
        // Mirrors startFloatWindow and does nothing when the window is not shown.
        if (!isShown.get()) {
            return
        }
        mPipLayout?.removeFromWindow()
        mSelfieView?.removeFromParent()
        mRemoteView?.removeFromParent()
        isShown.set(false)
    }

    /**
     * Holds the manager weakly so a queued message does not keep it alive; after release the
     * reference is cleared and SHOW_DIALOG is ignored.
     */
    class WaitingDialogHandler(pipManager: PipManager) : Handler() {
        private val mWeakReference = WeakReference(pipManager)

        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SHOW_DIALOG -> {
                    mWeakReference.get()?.toggleWaitingDialog(false)
                }
            }
        }

        fun release() {
            mWeakReference.clear()
        }
    }

    companion object {
        const val SHOW_DIALOG = 1

        @Volatile
        private var mInstance: PipManager? = null

        @JvmStatic
        fun getInstance(): PipManager {
            // Double-checked locking: the volatile field makes the instance built inside the lock
            // visible to other threads, and the second null check stops two threads from both
            // constructing it.
            if (mInstance == null) {
                synchronized(Companion::class.java) {
                    if (mInstance == null) {
                        mInstance = PipManager()
                    }
                }
            }
            return mInstance!!
        }
    }
}
