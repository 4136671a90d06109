package com.galmenix.android.sdk.module.video.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import java.util.Map;

/**
 * Stand-in for the SDK's player on the system MediaPlayer (vendor code not in the first commit):
 * plays a url (with request headers) on a surface; errors of the data source are reported as
 * onError.
 */
public class AndroidMediaPlayer extends AbstractPlayer {
    private final Context mContext;
    private MediaPlayer mPlayer;

    public AndroidMediaPlayer(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void initPlayer() {
        mPlayer = new MediaPlayer();
        mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mPlayer.setOnErrorListener((mp, what, extra) -> {
            if (null != mListener) mListener.onError();
            return true;
        });
        mPlayer.setOnCompletionListener(mp -> {
            if (null != mListener) mListener.onCompletion();
        });
        mPlayer.setOnInfoListener((mp, what, extra) -> {
            if (null != mListener) mListener.onInfo(what, extra);
            return true;
        });
        mPlayer.setOnPreparedListener(mp -> {
            mp.start();
            if (null != mListener) mListener.onPrepared();
        });
        mPlayer.setOnVideoSizeChangedListener((mp, width, height) -> {
            if (null != mListener) mListener.onVideoSizeChanged(width, height);
        });
    }

    @Override
    public void setDataSource(String url, Map<String, String> headers) {
        try {
            mPlayer.setDataSource(mContext, Uri.parse(url), headers);
        } catch (Exception e) {
            if (null != mListener) mListener.onError();
        }
    }

    @Override
    public void setSurface(Surface surface) {
        mPlayer.setSurface(surface);
    }

    @Override
    public void prepareAsync() {
        try {
            mPlayer.prepareAsync();
        } catch (IllegalStateException e) {
            if (null != mListener) mListener.onError();
        }
    }

    @Override
    public void start() {
        mPlayer.start();
    }

    @Override
    public void pause() {
        if (mPlayer.isPlaying()) mPlayer.pause();
    }

    @Override
    public void release() {
        mPlayer.setOnErrorListener(null);
        mPlayer.setOnCompletionListener(null);
        mPlayer.setOnInfoListener(null);
        mPlayer.setOnPreparedListener(null);
        mPlayer.setOnVideoSizeChangedListener(null);
        mPlayer.release();
    }
}
