// Stand-in for the real-time video SDK's engine (com.alivc.rtc.AliRtcEngine).
// No media service is reachable here: the engine keeps the views and settings it is given, joining a
// channel brings no remote user (no notification ever arrives), and getUserInfo knows nobody.
package com.alivc.rtc;

import android.content.Context;
import android.view.SurfaceView;

import java.util.HashMap;
import java.util.Map;

/**
 * Most calls only store their value and return 0, but nothing ever fills remoteUsers, so
 * getUserInfo gives null for every uid and setRemoteViewConfig always returns -1, while the SDK's
 * engine connects and draws video.
 */
public class AliRtcEngine {

    public enum AliRtcRenderMode {
        AliRtcRenderModeAuto,
        AliRtcRenderModeStretch,
        AliRtcRenderModeFill,
        AliRtcRenderModeClip
    }

    public enum AliRtcVideoTrack {
        AliRtcVideoTrackNo,
        AliRtcVideoTrackCamera,
        AliRtcVideoTrackScreen,
        AliRtcVideoTrackBoth
    }

    public enum AliRtcAudioTrack {
        AliRtcAudioTrackNo,
        AliRtcAudioTrackMic
    }

    /** Where one video track is drawn. */
    public static class AliVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode = AliRtcRenderMode.AliRtcRenderModeAuto;
    }

    /** What the engine knows of a remote user. */
    public static class AliRtcRemoteUserInfo {
        public String userID;
        public AliVideoCanvas cameraCanvas;
        public AliVideoCanvas screenCanvas;
    }

    private static int h5CompatibleMode;

    private final Context context;
    private AliRtcEngineNotify notify;
    private AliRtcEngineEventListener eventListener;
    private boolean speakerphone;
    private boolean localMicMuted;
    private boolean previewing;
    private AliVideoCanvas localCanvas;
    private AliRtcAuthInfo channel;
    private String userName;
    private final Map<String, AliRtcRemoteUserInfo> remoteUsers = new HashMap<>();

    private AliRtcEngine(Context context) {
        this.context = context;
    }

    /**
     * The mode is kept in a static field that no member reads, so it changes nothing here.
     */
    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public static AliRtcEngine getInstance(Context context) {
        return new AliRtcEngine(context);
    }

    public int enableSpeakerphone(boolean enable) {
        speakerphone = enable;
        return 0;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.notify = notify;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public int joinChannel(AliRtcAuthInfo authInfo, String userName) {
        this.channel = authInfo;
        this.userName = userName;
        return 0;
    }

    public int muteLocalMic(boolean mute) {
        localMicMuted = mute;
        return 0;
    }

    public int muteRemoteAudioPlaying(String uid, boolean mute) {
        return 0;
    }

    public int setLocalViewConfig(AliVideoCanvas canvas, AliRtcVideoTrack track) {
        localCanvas = canvas;
        return 0;
    }

    public int startPreview() {
        previewing = true;
        return 0;
    }

    public int stopPreview() {
        previewing = false;
        return 0;
    }

    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return remoteUsers.get(uid);
    }

    public int setRemoteViewConfig(AliVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        AliRtcRemoteUserInfo user = remoteUsers.get(uid);
        if (user == null) {
            return -1;
        }
        if (track == AliRtcVideoTrack.AliRtcVideoTrackScreen) {
            user.screenCanvas = canvas;
        } else {
            user.cameraCanvas = canvas;
        }
        return 0;
    }

    public void destroy() {
        previewing = false;
        localCanvas = null;
        channel = null;
        notify = null;
        eventListener = null;
        remoteUsers.clear();
    }
}
