/*
 * Wraps a MediaPlayer around this view's surface and mirrors its state into a
 * YiBaoMediaController. Opening needs both a path and a surface: setVideoPath or reStart call
 * openVideo, which returns early until surfaceCreated supplies the holder and calls it again.
 * Preparation is asynchronous, so a start or seek asked for before it is recorded in
 * mStartWhenPrepared and mSeekWhenPrepared and applied by the prepared listener. While playing, a
 * main-thread task reports position and duration every 500 ms until pause, completion or release
 * removes it. Destroying the surface releases the player but keeps the position for the next open.
 */
package com.norvidor.zheb.activity.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.MediaController;

import java.io.IOException;

/**
 * Plays one video (a path or an address) on a surface and drives a YiBaoMediaController: the
 * controller gets this view as its player, the loading indicator while preparing, the play/pause
 * state, and the position every half second.
 */
public class YiBaoVideoView extends SurfaceView implements MediaController.MediaPlayerControl,
        SurfaceHolder.Callback {

    private static final long PROGRESS_INTERVAL = 500;

    /**
     * Bound to the main looper, so mProgressTask runs on the UI thread whichever callback posts
     * it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private MediaPlayer mMediaPlayer;
    private YiBaoMediaController mMediaController;
    private MediaPlayer.OnPreparedListener mOnPreparedListener;
    private MediaPlayer.OnCompletionListener mOnCompletionListener;
    private SurfaceHolder mSurfaceHolder;
    private String mPath;
    /**
     * True only between the prepared callback and the next error, release or reopen; every player
     * query checks it because MediaPlayer rejects most calls before preparation.
     */
    private boolean mPrepared;
    /**
     * Whether playback should begin once prepared: start sets it, pause clears it, and
     * surfaceCreated reads it to decide whether to reopen.
     */
    private boolean mStartWhenPrepared;
    /**
     * Position in ms to seek to after the next preparation; release stores the current position
     * here, and getCurrentPosition reports it while nothing is prepared.
     */
    private int mSeekWhenPrepared;
    /**
     * Video size in pixels from the last preparation, 0 until then; the subclass's onMeasure reads
     * both fields.
     */
    protected int mVideoWidth;
    protected int mVideoHeight;

    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mMediaController != null && mPrepared) {
                mMediaController.onProgressChanged(getCurrentPosition(), getDuration());
            }
            // Reposts itself unconditionally, so it runs until removeCallbacks stops it; start
            // removes before posting, so at most one copy is queued.
            mHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public YiBaoVideoView(Context context) {
        this(context, null);
    }

    public YiBaoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Surface lifetime drives openVideo and release through the SurfaceHolder.Callback methods
        // below.
        getHolder().addCallback(this);
    }

    public void setMediaController(YiBaoMediaController controller) {
        mMediaController = controller;
        if (mMediaController != null) {
            // Gives the controller this view as its MediaPlayerControl.
            mMediaController.setMediaPlayer(this);
        }
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    /**
     * Loads path and plays it once prepared.
     */
    public void setVideoPath(String path) {
        mPath = path;
        mStartWhenPrepared = true;
        // A new path starts from the beginning, discarding any position kept by release.
        mSeekWhenPrepared = 0;
        openVideo();
    }

    /**
     * Plays on from where it stopped (after pause or release).
     */
    public void reStart() {
        // With a prepared player this only resumes; otherwise the player was released, and
        // reopening seeks to the kept position, e.g. 42000 ms saved by release, before starting.
        if (mMediaPlayer != null && mPrepared) {
            start();
        } else if (mPath != null) {
            mStartWhenPrepared = true;
            openVideo();
        }
    }

    private void openVideo() {
        if (mPath == null || mSurfaceHolder == null) {
            // Opens once the surface exists.
            return;
        }
        // Any current player is discarded, so the listeners below belong to a fresh instance.
        releasePlayer();
        mPrepared = false;
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setDisplay(mSurfaceHolder);
        mMediaPlayer.setScreenOnWhilePlaying(true);
        mMediaPlayer.setOnPreparedListener(mp -> {
            mPrepared = true;
            mVideoWidth = mp.getVideoWidth();
            mVideoHeight = mp.getVideoHeight();
            requestLayout();
            showLoading(false);
            // Zero means play from the beginning, so no seek is issued.
            if (mSeekWhenPrepared > 0) {
                mp.seekTo(mSeekWhenPrepared);
            }
            if (mOnPreparedListener != null) {
                mOnPreparedListener.onPrepared(mp);
            }
            // Checked after the outside listener runs, so a pause called from inside that listener
            // prevents the automatic start.
            if (mStartWhenPrepared) {
                start();
            }
        });
        mMediaPlayer.setOnCompletionListener(mp -> {
            mHandler.removeCallbacks(mProgressTask);
            updateController();
            if (mOnCompletionListener != null) {
                mOnCompletionListener.onCompletion(mp);
            }
        });
        mMediaPlayer.setOnInfoListener((mp, what, extra) -> {
            if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                showLoading(true);
            } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                showLoading(false);
            }
            return false;
        });
        mMediaPlayer.setOnErrorListener((mp, what, extra) -> {
            showLoading(false);
            mPrepared = false;
            updateController();
            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener.
            return true;
        });
        try {
            mMediaPlayer.setDataSource(mPath);
            showLoading(true);
            mMediaPlayer.prepareAsync();
        } catch (IOException | IllegalArgumentException | IllegalStateException | SecurityException e) {
            e.printStackTrace();
            showLoading(false);
        }
    }

    private void showLoading(boolean show) {
        if (mMediaController != null) {
            mMediaController.updateLoading(show ? View.VISIBLE : View.GONE);
        }
    }

    private void updateController() {
        if (mMediaController != null) {
            mMediaController.updatePausePlay();
        }
    }

    @Override
    public void start() {
        // Recorded even before preparation, so the prepared listener starts playback later.
        mStartWhenPrepared = true;
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.start();
            mHandler.removeCallbacks(mProgressTask);
            mHandler.post(mProgressTask);
            updateController();
        }
    }

    @Override
    public void pause() {
        mStartWhenPrepared = false;
        // Only a playing player is paused; the progress task and controller are updated either
        // way.
        if (mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying()) {
            mMediaPlayer.pause();
        }
        mHandler.removeCallbacks(mProgressTask);
        updateController();
    }

    /**
     * Frees the player; the position is kept, so reStart plays on from it.
     */
    public void release() {
        if (mMediaPlayer != null && mPrepared) {
            // Saved before releasePlayer clears mPrepared, after which the position could no
            // longer be read.
            mSeekWhenPrepared = mMediaPlayer.getCurrentPosition();
        }
        releasePlayer();
    }

    private void releasePlayer() {
        mHandler.removeCallbacks(mProgressTask);
        if (mMediaPlayer != null) {
            mMediaPlayer.reset();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mPrepared = false;
    }

    @Override
    public int getDuration() {
        // -1 stands for an unknown duration while nothing is prepared.
        return mMediaPlayer != null && mPrepared ? mMediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        if (mMediaPlayer != null && mPrepared) {
            return mMediaPlayer.getCurrentPosition();
        }
        // Before preparation the pending seek is reported, so the controller shows the kept
        // position rather than zero.
        return mSeekWhenPrepared;
    }

    @Override
    public void seekTo(int pos) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(pos);
            mSeekWhenPrepared = 0;
        } else {
            // Not prepared: the seek waits for the prepared listener, e.g. seekTo(5000) during
            // loading makes playback begin at 5 s.
            mSeekWhenPrepared = pos;
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mPrepared && mMediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceHolder = holder;
        if (mMediaPlayer != null) {
            // A player that outlived the old surface needs the new one as its display.
            mMediaPlayer.setDisplay(holder);
        } else if (mPath != null && mStartWhenPrepared) {
            openVideo();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceHolder = null;
        // The player must stop drawing to a destroyed surface, so it is released with its position
        // kept.
        release();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the self-reposting progress task so the main looper stops running it for a
        // detached view.
        mHandler.removeCallbacks(mProgressTask);
    }
}
