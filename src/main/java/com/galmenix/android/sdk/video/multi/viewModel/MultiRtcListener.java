/*
 * Callbacks from the multi-call engine to the UI: joins and leaves by user id, invitees' video
 * availability, periodic volume reports and camera switches announced by peers.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;

public interface MultiRtcListener {
    void onJoin(String userId);
    void onLeave(String userId);

    void onHeaderJoined(String uuid);
    void onUpdateWaitDoctor();
    void onShowInviteRemote(boolean available);
    void onReportSpeaker(ArrayList<TRTCCloudDef.TRTCVolumeInfo> trtcVolumeInfos);
    void onSwitchVideo(String fromUserId, boolean isShow);
    void onSwitchAudio(String fromUserId);
    void onUpdateDoctor(String doctorName);
}
