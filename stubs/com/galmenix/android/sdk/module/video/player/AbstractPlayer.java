package com.galmenix.android.sdk.module.video.player;

import android.view.Surface;

import java.util.Map;

/**
 * Stand-in for the SDK's player contract (vendor code not in the first commit): what VideoView
 * drives (data source, surface, prepare, start/pause/release) and the events it gets back.
 */
public abstract class AbstractPlayer {

    public interface PlayerEventListener {
        void onCompletion();

        void onError();

        void onPrepared();

        void onInfo(int what, int extra);

        void onVideoSizeChanged(int width, int height);
    }

    protected PlayerEventListener mListener;

    public void setPlayerEventListener(PlayerEventListener listener) {
        mListener = listener;
    }

    public abstract void initPlayer();

    public abstract void setDataSource(String url, Map<String, String> headers);

    public abstract void setSurface(Surface surface);

    public abstract void prepareAsync();

    public abstract void start();

    public abstract void pause();

    public abstract void release();
}
