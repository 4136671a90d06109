/*
 * Wraps one AliRtcEngine in a lazily created, process-wide manager. The init block configures the
 * engine and registers two callback objects that hold weak references back to the manager and turn
 * engine events into RtcStateListener calls. Callers build auth info from a ChannelInfo with
 * transAuthInfo2AliRtcAuthInfo, join, and bind the local preview and remote camera views to
 * SophonSurfaceViews. release destroys the engine and clears the singleton, so the next
 * getInstance builds a fresh manager. Disconnect events share an AtomicBoolean, so the listener
 * hears one onDisconnect until a remote track becomes available again.
 */
package com.norvidor.libraryrtc.utils

import android.graphics.PixelFormat

import com.alivc.rtc.AliRtcAuthInfo
import com.alivc.rtc.AliRtcEngine
import com.alivc.rtc.AliRtcEngineEventListener
import com.alivc.rtc.AliRtcEngineNotify
import com.norvidor.libraryrtc.RtcEngine
import com.norvidor.libraryrtc.data.entity.ChannelInfo
import com.norvidor.libraryrtc.widget.pip.RtcStateListener

import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.JvmStatic

import org.webrtc.sdk.SophonSurfaceView

class AliRtcManager {

    private var mRtcStateListener: RtcStateListener? = null

    private var mAliRtcEngine: AliRtcEngine? = null

    private var customAliRtcEngineEventListener: CustomAliRtcEngineEventListener? = null

    private var customAliRtcEngineNotify: CustomAliRtcEngineNotify? = null

    private var mChannelInfo: ChannelInfo? = null

    private var mUID: String? = null


    companion object {

        /**
         * Volatile so that a thread skipping the lock in getInstance sees a fully constructed
         * manager.
         */
        @Volatile
        private var mInstance: AliRtcManager? = null

        @JvmStatic
        fun getInstance(): AliRtcManager {
            // The outer check avoids locking once the instance exists. The inner check stops two
            // racing threads from each running init, which would fetch the engine and register
            // callbacks twice.
            if (mInstance == null) {
                synchronized(AliRtcManager.Companion::class.java) {

                    if (mInstance == null) {
                        mInstance = AliRtcManager()
                    }
                }
            }
            return mInstance!!
        }

        /**
         * Copies each ali_ field across one to one. The single gslb value is wrapped in a
         * one-element array.
         */
        fun transAuthInfo2AliRtcAuthInfo(channelInfo: ChannelInfo): AliRtcAuthInfo {
            return AliRtcAuthInfo().apply {
                appid = channelInfo.ali_app_id
                conferenceId = channelInfo.ali_channel_id
                nonce = channelInfo.ali_nonce
                timestamp = channelInfo.ali_timestamp
                token = channelInfo.ali_token
                userId = channelInfo.ali_user_id
                gslb = arrayOf(channelInfo.ali_gslb)
            }
        }
    }

    /**
     * A non-null canvas is returned untouched, so any render mode already on it is kept. Only a
     * newly made canvas gets auto render mode.
     */
    private fun createCanvasIfNull(canvas: AliRtcEngine.AliVideoCanvas?): AliRtcEngine.AliVideoCanvas? {

        var newCanvas: AliRtcEngine.AliVideoCanvas? = canvas
        if (canvas == null) {
            newCanvas = AliRtcEngine.AliVideoCanvas()
            newCanvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        }

        return newCanvas
    }

    fun getAuthInfo(): ChannelInfo? {
        return mChannelInfo
    }

    /**
     * The channel info is stored even when the engine is null, so getAuthInfo reflects the last
     * join attempt.
     */
    fun joinChannel(aliRtcAuthInfo: AliRtcAuthInfo, username: String, channelInfo: ChannelInfo) {
        mChannelInfo = channelInfo
        mAliRtcEngine?.joinChannel(aliRtcAuthInfo, username)
    }


    /**
     * One flag drives both the local microphone and the playback of remote audio from user mUID.
     */
    fun mute(mute: Boolean) {
        mAliRtcEngine?.muteLocalMic(mute)
        mAliRtcEngine?.muteRemoteAudioPlaying(mUID, mute)
    }

    /**
     * Runs once per manager, on the first getInstance after creation or after release. The
     * compatibility mode is set before the engine is fetched. Callbacks are registered last, once
     * both objects exist.
     */
    init {
        AliRtcEngine.setH5CompatibleMode(1)
        mAliRtcEngine = AliRtcEngine.getInstance(RtcEngine.instance.application)
        mAliRtcEngine?.enableSpeakerphone(true)
        customAliRtcEngineEventListener = CustomAliRtcEngineEventListener(this)
        customAliRtcEngineNotify = CustomAliRtcEngineNotify(this)
        mAliRtcEngine?.setRtcEngineNotify(customAliRtcEngineNotify)
        mAliRtcEngine?.setRtcEngineEventListener(customAliRtcEngineEventListener)
    }

    /**
     * Weak references are cleared before the engine is destroyed, so callbacks that arrive late
     * find no manager and stay silent. Nulling mInstance makes the next getInstance rerun init.
     */
    fun release() {

        customAliRtcEngineEventListener?.release()
        customAliRtcEngineEventListener = null

        customAliRtcEngineNotify?.release()
        customAliRtcEngineNotify = null

        mAliRtcEngine?.destroy()
        mAliRtcEngine = null
        mRtcStateListener = null
        mInstance?.let {
            mInstance = null;
        }
    }

    fun setRtcStateListener(listener: RtcStateListener?) {
        this.mRtcStateListener = listener
    }

    fun startPreview(selfieView: SophonSurfaceView?) {
        // A translucent surface format lets content behind the preview show through.
        selfieView?.holder?.setFormat(PixelFormat.TRANSLUCENT)
        var canvas = AliRtcEngine.AliVideoCanvas()
        canvas.view = selfieView;
        canvas.renderMode = AliRtcEngine.AliRtcRenderMode.AliRtcRenderModeAuto
        // The local canvas is bound only to the camera track, and preview starts after that
        // binding.
        mAliRtcEngine?.setLocalViewConfig(canvas, AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera)
        mAliRtcEngine?.startPreview()


    }

    fun stopPreview() {
        mAliRtcEngine?.stopPreview()
    }

    fun updateRemoteDisplay(
        uid: String?,
        remoteView: SophonSurfaceView?,
        videoTrack: AliRtcEngine.AliRtcVideoTrack?
    ) {

        // Does nothing if the engine is released, the engine does not know uid, or the track is
        // not the camera.
        mAliRtcEngine?.let {
            val userInfo = it.getUserInfo(uid)
            userInfo?.let { user ->
                var cameraCanvas = user.cameraCanvas
                if (videoTrack == AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera) {
                    cameraCanvas = createCanvasIfNull(cameraCanvas)
                    cameraCanvas?.view = remoteView
                    mAliRtcEngine?.setRemoteViewConfig(
                        cameraCanvas,
                        uid,
                        AliRtcEngine.AliRtcVideoTrack.AliRtcVideoTrackCamera
                    )
                }

            }

        }
    }

    /**
     * Result 0 means success. Any other code is forwarded to the listener as an error string
     * containing that code.
     */
    class CustomAliRtcEngineEventListener(manager: AliRtcManager) :
        AliRtcEngineEventListener() {

        /**
         * Weak, so the engine holding this listener does not keep a released manager alive.
         */
        private var weakReference: WeakReference<AliRtcManager> = WeakReference(manager)

        override fun onJoinChannelResult(result: Int) {
            if (result != 0) {
                var alimanager = weakReference.get()
                alimanager?.let {
                    it.mRtcStateListener?.let {
                        it.onError("加入频道失败: 错误码:$result")
                    }
                }
            }
        }

        override fun onPublishResult(result: Int, s: String) {
            if (result != 0) {
                var alimanager = weakReference.get()
                alimanager?.let {
                    it.mRtcStateListener?.let {
                        // For publish failures the error text also carries the reason string from
                        // the engine.
                        it.onError("发布失败: 错误码:$result" + ",原因:${s}")
                    }
                }
            }
        }

        fun release() {
            weakReference.clear()
        }

    }

    class CustomAliRtcEngineNotify(manager: AliRtcManager) : AliRtcEngineNotify() {


        private var weakReference: WeakReference<AliRtcManager> = WeakReference<AliRtcManager>(
            manager
        )
        /**
         * True after a disconnect has been reported. It is reset when a remote track becomes
         * available.
         */
        private var isDisconnect: AtomicBoolean = AtomicBoolean(false)
        override fun onBye(code: Int) {
            checkDisconnect()
        }

        override fun onRemoteTrackAvailableNotify(
            uid: String?,
            aliRtcAudioTrack: AliRtcEngine.AliRtcAudioTrack?,
            aliRtcVideoTrack: AliRtcEngine.AliRtcVideoTrack?
        ) {
            var alimanager = weakReference.get()
            alimanager?.let {

                //recover
                isDisconnect.set(false)
                it.mRtcStateListener?.let {
                    it.onRemoteTrackAvailableNotify(uid, aliRtcAudioTrack, aliRtcVideoTrack)
                }
            }
        }

        override fun onRemoteUserOffLineNotify(uid: String?) {
            //下线

            checkDisconnect()
        }

        // Notifies the listener only once per disconnect
        private fun checkDisconnect() {
            var alimanager = weakReference.get()
            alimanager?.let {
                // Only the first caller flips false to true and notifies. For example, onBye
                // followed by onRemoteUserOffLineNotify yields a single onDisconnect. If the
                // manager is already gone, the flag stays unchanged.
                if (isDisconnect.compareAndSet(false, true)) {
                    it.mRtcStateListener?.let {
                        it.onDisconnect()
                    }
                }
            }
        }

        override fun onRemoteUserOnLineNotify(uid: String?) {
            //说明有人上线了

            var alimanager = weakReference.get()
            alimanager?.let {
                it.mRtcStateListener?.let {
                    // Fires on every online event and does not touch isDisconnect.
                    it.onConnected()
                }
            }
        }

        fun release() {
            weakReference.clear()
        }
    }

}
