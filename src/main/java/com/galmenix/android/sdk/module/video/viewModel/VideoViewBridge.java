/*
 * Holds a single static listener so other code can reach the video screen's root view without a
 * direct reference to it.
 */
package com.galmenix.android.sdk.module.video.viewModel;

import android.view.View;

public class VideoViewBridge {
    public interface OnVideoViewBridgeListener{
        View getRootView();
    }

    private static OnVideoViewBridgeListener mListener;

    /**
     * Replaces any earlier listener; only the latest one is kept.
     */
    public static void addListener(OnVideoViewBridgeListener l) {
        mListener = l;
    }

    public static void clear(){
        mListener = null;
    }

    public static View getVideoRootView(){
        if(mListener != null){
            return mListener.getRootView();
        }

        // Null when nothing is registered or after clear.
        return null;
    }
}
