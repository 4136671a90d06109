/*
 * Plays a remote calling tone through the TRTC audio effect manager and stops it again. Both
 * methods use music id 0, so stop ends the track that start began. Errors from either call are
 * only logged, so callers never see an exception.
 */
package com.galmenix.android.sdk.ring;

import android.content.Context;

import com.orhanobut.logger.Logger;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.trtc.TRTCCloud;

public class CallingSound {
    private static final String URL = "https://media.calling.example/video/001/calling.mp3";

    private Context mContext;
    private boolean isStop;
    public CallingSound(Context context) {
        this.mContext = context;
    }


    public void start() {
        try {
            isStop = false;
            TXAudioEffectManager audioEffectManager = TRTCCloud.sharedInstance(mContext).getAudioEffectManager();
            TXAudioEffectManager.AudioMusicParam params = new TXAudioEffectManager.AudioMusicParam(0, URL);
            // 循环次数
            params.loopCount = 1000;
            audioEffectManager.startPlayMusic(params);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }

    }

    public void stop() {
        try {
            isStop = true;
            TRTCCloud.sharedInstance(mContext).getAudioEffectManager().stopPlayMusic(0);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }
}
