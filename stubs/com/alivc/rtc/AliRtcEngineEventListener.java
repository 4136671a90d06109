// Stand-in for the real-time video SDK's result listener (com.alivc.rtc.AliRtcEngineEventListener).
// The app overrides the callbacks it needs; the defaults do nothing.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {

    public void onJoinChannelResult(int result) {
    }

    public void onPublishResult(int result, String publishId) {
    }
}
