/*
 * A playback dialog that loads a video from a path into a video view and attaches a media
 * controller to it. initManager connects the controller's back and full-screen callbacks to toggle
 * and stops playback whenever the dialog is dismissed. show either resumes an earlier position or
 * loads the given path. toggle resizes a portrait video inside the dialog and passes landscape
 * changes to mOnScreenChangedListener. Playback ends when the skip button is pressed or the video
 * completes, and both lead to dismiss.
 */
package com.norvidor.zheb.activity.dialog

import android.content.Context
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog
import com.norvidor.base_utils.utils.PreferenceUtils
import com.norvidor.zheb.R
import com.norvidor.zheb.activity.video.YiBaoMediaController
import com.norvidor.zheb.activity.video.YiBaoVideoView2

class VideoPlayDialog(content: Context) : YiBaoAutoSizeDialog(content, R.layout.dialog_video_play),
    MediaPlayer.OnCompletionListener {
    private val mVideoView: YiBaoVideoView2 by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.video_view)
    }
    private val mLayoutController: RelativeLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.layout_controller)
    }
    private val mClVideo: ConstraintLayout by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.cl_video)
    }
    private val mTvTitle: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.tv_title)
    }

    private val mBtnSkip: AppCompatTextView by lazy(LazyThreadSafetyMode.NONE) {
        findViewById(R.id.tv_skip)
    }
    /**
     * This listener is told about full-screen changes that toggle leaves to the caller, and about
     * leaving full screen when playback completes.
     */
    var mOnScreenChangedListener: OnScreenChangedListener? = null
    private lateinit var mMediaController: YiBaoMediaController
    override fun initManager() {
        mMediaController = YiBaoMediaController(window, mLayoutController)
        mMediaController.setFullScreen(false)
        mMediaController.setCanSeek(true)
        mMediaController.setCanFullScreen(true)
        mVideoView.setMediaController(mMediaController)
        mVideoView.isFocusableInTouchMode = false
        mVideoView.isFocusable = false
        mVideoView.isEnabled = false
        mVideoView.setOnCompletionListener(this)
        setCanceledOnTouchOutside(false)
        // Because the dialog is not cancelable, back outside full screen does not close it, so
        // skip and completion are the ways it closes.
        setCancelable(false)
        mMediaController.setBackListener {
            this@VideoPlayDialog.toggle(false)
        }
        mMediaController.setOnFullScreenListener { isFullScreen ->
            this@VideoPlayDialog.toggle(isFullScreen)
        }
        setFullWidth()
        // Every way the dialog is dismissed goes through this listener, so the player is paused
        // and released each time.
        setOnDismissListener {
            stopVideo()
        }
    }

    override fun initState() {
        setFullWidth()
        setFullHeight()
    }

    override fun initUI() {
        mBtnSkip.setOnClickListener(this)
    }

    fun show(url: String) {
        super.show()
        // A position above zero means earlier playback exists, so the view resumes it and the url
        // argument is ignored.
        if (mVideoView.currentPosition > 0) {
            mVideoView.reStart()
        } else {
            mVideoView.setVideoPath(url)
        }
        // This flag is written on every call, whichever branch ran.
        PreferenceUtils.putBoolean(context, "launch_video_v1", true)

    }

    override fun onBackPressed() {
        // While in full screen, back only leaves full screen and keeps the dialog open.
        if (mMediaController.isFullScreen) {
            mMediaController.setFullScreen(false)
            toggle(false)
        } else {
            super.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            mBtnSkip -> {
                dismiss()
            }
        }
    }

    override fun onCompletion(mp: MediaPlayer?) {
        mVideoView.seekTo(0)
        // The controller is taken out of full screen here, so the listener is told directly,
        // because toggle is not called on this path.
        if (mMediaController.isFullScreen) {
            mMediaController.setFullScreen(false)
            mOnScreenChangedListener?.onScreenChanged(false)
        }
        stopVideo()
        dismiss()
    }

    /**
     * This applies the same resize as the portrait branch of toggle, for callers that handle the
     * screen change themselves.
     */
    fun onConfigurationChanged(isFullScreen: Boolean) {
        TransitionManager.beginDelayedTransition(mClVideo)
        val layoutParams = mVideoView.layoutParams
        if (isFullScreen) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            layoutParams.width = mVideoViewWidth
            layoutParams.height = mVideoViewHeigth
        }
        mVideoView.layoutParams = layoutParams
    }

    /**
     * These hold the view's size from before the first resize and are used to restore it; both at
     * zero means nothing has been captured yet.
     */
    private var mVideoViewWidth: Int = 0
    private var mVideoViewHeigth: Int = 0
    fun toggle(isFullScreen: Boolean) {
        mMediaController.setFullScreen(isFullScreen)
        // The size is captured once, so after a switch to MATCH_PARENT a later toggle(false)
        // restores the original size, for example 1080x608.
        if (mVideoViewWidth == 0 && mVideoViewHeigth == 0) {
            mVideoViewWidth = mVideoView.measuredWidth
            mVideoViewHeigth = mVideoView.measuredHeight
        }
        // Portrait videos are resized in place; landscape ones are left to the listener
        if (mVideoView.measuredHeight > mVideoView.measuredWidth) {
            // Starting a delayed transition animates the layout-parameter change that follows.
            TransitionManager.beginDelayedTransition(mClVideo)
            val layoutParams = mVideoView.layoutParams
            if (isFullScreen) {
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            } else {
                layoutParams.width = mVideoViewWidth
                layoutParams.height = mVideoViewHeigth
            }
            mVideoView.layoutParams = layoutParams
        } else {
            mOnScreenChangedListener?.onScreenChanged(isFullScreen)
        }

    }

    fun stopVideo() {
        // On completion this runs twice, once directly and once from the dismiss listener.
        mVideoView.pause()
        mVideoView.release()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The controller sees every touch first, and the default dialog handling still decides the
        // return value.
        mMediaController.onTouchEvent(event)
        return super.onTouchEvent(event)

    }

    interface OnScreenChangedListener {
        fun onScreenChanged(isFullScreen: Boolean)
    }
}
