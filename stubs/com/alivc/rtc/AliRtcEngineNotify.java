// Stand-in for the real-time video SDK's remote-side notifications (com.alivc.rtc.AliRtcEngineNotify).
// The app overrides the callbacks it needs; the defaults do nothing.
package com.alivc.rtc;

public abstract class AliRtcEngineNotify {

    public void onBye(int code) {
    }

    public void onRemoteTrackAvailableNotify(String uid, AliRtcEngine.AliRtcAudioTrack audioTrack,
                                             AliRtcEngine.AliRtcVideoTrack videoTrack) {
    }

    public void onRemoteUserOffLineNotify(String uid) {
    }

    public void onRemoteUserOnLineNotify(String uid) {
    }
}
