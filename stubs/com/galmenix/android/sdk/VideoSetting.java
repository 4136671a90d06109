package com.galmenix.android.sdk;

/**
 * Stand-in for the SDK's video settings (vendor code not in the first commit): the size of the
 * remote video, set when its first frame arrives (TRTC), read by TRender to fit it on the screen.
 */
public class VideoSetting {
    public static int remoteWidth = 0;
    public static int remoteHeight = 0;
}
