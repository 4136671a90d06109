/*
 * Callback invoked when remote RTC video is loaded, with a flag for the first load.
 */
package com.galmenix.android.sdk.video.chat;

public interface OnRtcRemoteListener {

    void onLoadRtcRemote(boolean isFirst);
}
