package com.norvidor.libraryrtc.widget.pip;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.alivc.rtc.AliRtcEngine;
import com.norvidor.libraryrtc.R;
import com.norvidor.libraryrtc.RtcEngine;

import org.webrtc.sdk.SophonSurfaceView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The call shown inside the host's own screen (full-screen mode) instead of the floating window:
 * once the call connects, both videos go into a container view (the remote one filling it, the own
 * one in the top-end corner) that is handed to the host through RtcEngine's ViewBackListener; its
 * shrink button, or shrinkView, takes the videos out again and tells the host to shrink.
 */
public class FullScreenManager {

    private static volatile FullScreenManager sInstance;

    public static FullScreenManager getInstance() {
        if (sInstance == null) {
            synchronized (FullScreenManager.class) {
                if (sInstance == null) {
                    sInstance = new FullScreenManager();
                }
            }
        }
        return sInstance;
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    @Nullable
    private ViewGroup mFullScreenVideoView;
    @Nullable
    private Function0<Unit> mOnConnected;

    private FullScreenManager() {
    }

    /** the container of the videos, or null before initFullScreenView / after release */
    @Nullable
    public ViewGroup getFullScreenVideoView() {
        return mFullScreenVideoView;
    }

    @Nullable
    public Function0<Unit> getOnConnected() {
        return mOnConnected;
    }

    /** run (on the main thread) when the call has connected and the videos are in the container */
    public void setOnConnected(@Nullable Function0<Unit> onConnected) {
        mOnConnected = onConnected;
    }

    /**
     * Builds the container and waits for the call: on connect the videos are attached and the
     * container handed to the host; on disconnect everything is released.
     */
    public void initFullScreenView() {
        if (mFullScreenVideoView == null) {
            mFullScreenVideoView = (ViewGroup) LayoutInflater.from(RtcEngine.getInstance().getApplication())
                    .inflate(R.layout.view_video_container, null);
            View shrink = mFullScreenVideoView.findViewById(R.id.btn_shrink);
            shrink.setVisibility(RtcEngine.getInstance().getShrinkable() ? View.VISIBLE : View.GONE);
            shrink.setOnClickListener(v -> shrinkView());
        }
        PipManager.getInstance().setRtcStateListener(new RtcStateListener() {
            @Override
            public void onConnected() {
                mMainHandler.post(() -> attachVideos());
            }

            @Override
            public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                                     AliRtcEngine.AliRtcVideoTrack videoTrack) {
            }

            @Override
            public void onDisconnect() {
                mMainHandler.post(() -> release());
            }

            @Override
            public void onError(String msg) {
            }
        });
    }

    void attachVideos() {
        ViewGroup container = mFullScreenVideoView;
        if (container == null) {
            return;
        }
        PipManager pip = PipManager.getInstance();
        SophonSurfaceView remote = pip.getRemoteSurfaceView();
        SophonSurfaceView selfie = pip.getSelfieSurfaceView();
        detach(remote);
        detach(selfie);
        if (remote != null) {
            container.addView(remote, 0, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (selfie != null) {
            selfie.setZOrderMediaOverlay(true);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    container.getResources().getDisplayMetrics().widthPixels / 4,
                    container.getResources().getDisplayMetrics().heightPixels / 4);
            lp.gravity = Gravity.TOP | Gravity.END;
            container.addView(selfie, remote == null ? 0 : 1, lp);
        }
        RtcEngine.getInstance().viewBack(container);
        RtcEngine.getInstance().magnifyView();
        if (mOnConnected != null) {
            mOnConnected.invoke();
        }
    }

    /** takes the videos out of the container and tells the host to shrink its video area */
    public void shrinkView() {
        PipManager pip = PipManager.getInstance();
        detach(pip.getRemoteSurfaceView());
        detach(pip.getSelfieSurfaceView());
        RtcEngine.getInstance().shrinkView();
    }

    public void release() {
        if (mFullScreenVideoView != null) {
            detach(mFullScreenVideoView);
            mFullScreenVideoView.removeAllViews();
        }
        mFullScreenVideoView = null;
        mOnConnected = null;
        sInstance = null;
    }

    private static void detach(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
