/*
 * Plays one URL on a SurfaceView through MediaPlayer. The player is prepared asynchronously once
 * the surface exists, and an integer state (idle, preparing, prepared, started, paused) is tracked
 * alongside it. The host's onResume, onPause and onStop calls flip mIsActivited and the wake lock.
 * A player that finishes preparing while inactive therefore waits in PREPARED until onResume.
 * While playing, a Handler ticks about once a second, saves the position in mLastPosition and
 * reports progress. That saved position is the seek target when playback restarts. onDestroy
 * releases the player and clears the position.
 */
package com.norvidor.zheb.activity.video;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class VideoManager implements SurfaceHolder.Callback, IVideoManager,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnVideoSizeChangedListener {
    public static final String TAG = VideoManager.class.getName();
    private static final int MSG_PROGRESS = 0;
    /**
     * The state numbers follow the order IDLE 0, PREPARING 1, PREPARED 2, START 3, PAUSE 4.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_PAUSE = 4;
    private static final int STATE_PREPARED = 2;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_START = 3;
    /**
     * FULL_WAKE_LOCK keeps the screen on. It is acquired in onResume and released in onPause.
     */
    PowerManager mPowerManager = null;
    PowerManager.WakeLock mWakeLock = null;
    MediaPlayer.OnCompletionListener mOnCompletionListener;
    OnVideoStateChangedListener mOnVideoStateChangedListener;
    private Context mContext;
    private int mCurrentState = STATE_IDLE;
    /**
     * This starts true, so the first onPrepared starts playback without needing an onResume first.
     */
    private boolean mIsActivited = true;
    /**
     * Milliseconds, refreshed on every tick. A value above 0 makes surfaceCreated reuse the player
     * and makes startPlay seek.
     */
    private int mLastPosition;
    /**
     * Built with the no-argument Handler constructor, so ticks run on the Looper of the thread
     * that created this object.
     */
    Handler handleProgress = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PROGRESS) {
                mLastPosition = getCurrentPosition();
                if (mOnVideoStateChangedListener != null) {
                    mOnVideoStateChangedListener.onProgressChanged(mLastPosition, getDuration());
                }
                // The delay lines the next tick up with the next whole second. At 2350 ms it waits
                // 650 ms; at 3000 ms it waits 1000 ms.
                sendEmptyMessageDelayed(MSG_PROGRESS, 1000 - (mLastPosition % 1000));
            }
        }
    };
    private MediaPlayer player;
    private SurfaceHolder mSurfaceHolder;
    private String mUrl;

    /**
     * No player is created here. surfaceCreated creates one once the surface is ready.
     */
    public VideoManager(Context context, SurfaceView sv, String url) {
        mSurfaceHolder = sv.getHolder();
        mSurfaceHolder.addCallback(this);
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mUrl = url;
        mContext = context;
        mPowerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = mPowerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
    }

    /**
     * These static accessors let a caller save and restore the position from outside.
     */
    public static int getLastPosition(VideoManager videoManager) {
        return videoManager.mLastPosition;
    }

    public static void setLastPosition(VideoManager videoManager, int lastPosition) {
        videoManager.mLastPosition = lastPosition;
    }

    private void initMediaplayer() {
        try {
            player = new MediaPlayer();
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnInfoListener(this);
            player.setOnPreparedListener(this);
            player.setOnSeekCompleteListener(this);
            player.setOnVideoSizeChangedListener(this);
            player.setDataSource(mUrl);
            player.setDisplay(mSurfaceHolder);
            player.prepareAsync();
            // The state becomes PREPARING only after prepareAsync returns, so a setup that throws
            // never marks it PREPARING.
            mCurrentState = STATE_PREPARING;
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private boolean isInPlaybackState() {
        // Position and duration are read only after preparation. A null player or the IDLE or
        // PREPARING state counts as not playable.
        return (player == null || mCurrentState == STATE_IDLE || mCurrentState == STATE_PREPARING) ? false : true;
    }

    public int getCurrentPosition() {
        if (isInPlaybackState()) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public int getDuration() {
        if (isInPlaybackState()) {
            return player.getDuration();
        }
        return 0;
    }

    public boolean isCompleted() {
        // Before preparation both sides are 0, so this reports true (0 <= 0).
        if (getDuration() <= getCurrentPosition()) {
            return true;
        }
        return false;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        pauseVideo();
        if (mOnCompletionListener != null) {
            mOnCompletionListener.onCompletion(mediaPlayer);
        }
    }

    public void onDestroy() {
        if (player != null) {
            // After release the field is nulled, so later calls see a player that is not in a
            // playback state.
            player.reset();
            player.release();
            player = null;
            mLastPosition = 0;
            mCurrentState = STATE_IDLE;
        }
        if (handleProgress != null) {
            // Drops any pending progress tick.
            handleProgress.removeMessages(MSG_PROGRESS);
        }
    }

    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false lets MediaPlayer go on to call onCompletion after an error.
        return false;
    }

    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        return false;
    }

    public void onPause() {
        mIsActivited = false;
        pauseVideo();
        if (mWakeLock != null) {
            mWakeLock.release();
        }
    }

    public void onPrepared(MediaPlayer mediaPlayer) {
        Log.i(TAG, "onPrepared: ");
        // If the screen went inactive during preparing, the state moves to PREPARED but playback
        // is not started until onResume.
        mCurrentState = STATE_PREPARED;
        if (mIsActivited) {
            startPlay();
        }
    }

    public void onResume() {
        if (mWakeLock != null) {
            mWakeLock.acquire();
        }
        mIsActivited = true;
        // Only PREPARED starts playback here, so a paused video stays paused on resume.
        if (mCurrentState == STATE_PREPARED) {
            startPlay();
        }
    }

    public void onSeekComplete(MediaPlayer mediaPlayer) {
        if (mOnVideoStateChangedListener != null) {
            // Each finished seek, including the one from startPlay, reports the start and resumes
            // playback.
            mOnVideoStateChangedListener.onVideoStart(getDuration());
        }
        playVideo();
    }

    public void onStop() {
        mIsActivited = false;
    }

    public void onVideoSizeChanged(MediaPlayer mediaPlayer, int width, int height) {
    }

    public void pauseVideo() {
        // Pauses only while actually playing. Stopping the ticks freezes mLastPosition at the last
        // reported value.
        if (isInPlaybackState() && player.isPlaying()) {
            player.pause();
            mCurrentState = STATE_PAUSE;
            handleProgress.removeMessages(MSG_PROGRESS);
            if (mOnVideoStateChangedListener != null) {
                mOnVideoStateChangedListener.onVideoPause();
            }
        }
    }

    public void playVideo() {
        if (isInPlaybackState()) {
            if (mOnVideoStateChangedListener != null) {
                mOnVideoStateChangedListener.onVideoPlay();
            }
            player.start();
            mCurrentState = STATE_START;
            // Sends the first progress tick at once; later ticks reschedule themselves.
            handleProgress.sendEmptyMessage(MSG_PROGRESS);
        }
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener onCompletionListener) {
        mOnCompletionListener = onCompletionListener;
    }

    public void setOnVideoStateChangedListener(OnVideoStateChangedListener onVideoStateChangedListener) {
        mOnVideoStateChangedListener = onVideoStateChangedListener;
    }

    /**
     * Starts playback and then seeks to any saved position. onSeekComplete then fires onVideoStart
     * and playVideo a second time. With position 0 there is no seek and onVideoStart fires once.
     */
    public void startPlay() {
        playVideo();
        if (player != null) {
            if (mLastPosition > 0) {
                player.seekTo(mLastPosition);
            }
            if (mOnVideoStateChangedListener != null) {
                mOnVideoStateChangedListener.onVideoStart(getDuration());
            }
        }
    }

    /**
     * Only seeks; playback resumes in onSeekComplete. Before preparation the call is ignored and
     * the position is not saved.
     */
    public void startPlay(int lastPosition) {
        if (isInPlaybackState()) {
            mLastPosition = lastPosition;
            player.seekTo(mLastPosition);
        }
    }

    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // With no saved position or no player, any old player is released and a new one is
        // prepared from the start. Otherwise the existing player is bound to the new surface and
        // resumed.
        if (mLastPosition <= 0 || player == null) {
            if (player != null) {
                player.release();
            }
            initMediaplayer();
            return;
        }
        player.setDisplay(mSurfaceHolder);
        playVideo();
    }

    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
    }

    public void toggleVideo() {
        if (isInPlaybackState()) {
            if (player.isPlaying()) {
                pauseVideo();
            } else {
                playVideo();
            }
        }
    }

    public interface OnVideoStateChangedListener {
        void onProgressChanged(int progress, int duration);

        void onVideoPause();

        void onVideoPlay();

        void onVideoStart(int duration);
    }
}
