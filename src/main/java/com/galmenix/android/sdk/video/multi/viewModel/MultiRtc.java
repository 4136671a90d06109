/*
 * Extends the TRTC call engine for multi-party calls where a doctor and other participants share a
 * room. TRTC room, audio and video events are routed so the doctor's stream and the other users'
 * streams land in separate renders, and they are forwarded to an optional MultiRtcListener.
 * Invite, cancel-invite, refuse and camera-state messages go through mSignalling to
 * mData.mFromAccount, so bindData must come first or those sends return early. MultiRtcData counts
 * signalling confirmations, and call success reaches mListener only when the count equals the
 * number of listed user ids.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.utils.Maps;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.ring.Ring;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.video.HangupType;
import com.galmenix.android.sdk.video.chat.TRTC;
import com.galmenix.android.sdk.video.multi.listener.OnSignallingListener;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.trtc.TRTCCloudDef;

import java.util.ArrayList;
import java.util.List;

public class MultiRtc extends TRTC implements OnSignallingListener {
    private MultiRtcData mData;
    private MultiRtcListener mMultiRtcListener;
    /**
     * Set once any non-doctor enters the room and never cleared here; while false, a non-doctor
     * leaving or a caller's hangup withdraws the invite.
     */
    private boolean isHeaderIn = false;

    /**
     * Volume evaluation every 1000 ms is what drives onUserVoiceVolume.
     */
    public MultiRtc(Context context) {
        super(context);
        isMultiCall = true;
        if(mCloud != null){
            mCloud.enableAudioVolumeEvaluation(1000);
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    public void addMultiRtcListener(MultiRtcListener listener) {
        mMultiRtcListener = listener;
    }

    public void bindHearRender(FrameLayout layout) {
        if (mRender != null) {
            mRender.addHearRender(layout);
        }
    }

    public void cancelWhenWaitDoctor() {
        doCancel("");
    }

    public void bindData(MultiRtcData data) {
        mData = data;
    }

    /**
     * Acceptance stops the ringtone, tells the UI to keep waiting for the doctor, and starts the
     * microphone.
     */
    @Override
    public void doAcceptResult() {
        getCallSound().stop();
        if (mMultiRtcListener != null) {
            mMultiRtcListener.onUpdateWaitDoctor();
        }
        openLocalAudio();
    }

    /**
     * Any non-doctor entering stops the ringtone, sets isHeaderIn and opens the microphone; onJoin
     * fires for every user, doctor included.
     */
    @Override
    public void onRemoteUserEnterRoom(String s) {
        super.onRemoteUserEnterRoom(s);
        if (!isDoctor(s)) {
            getCallSound().stop();
            isHeaderIn = true;
            openLocalAudio();
        }
        if (mMultiRtcListener != null) {
            mMultiRtcListener.onJoin(s);
        }
    }

    /**
     * Every departure is reported, but the invite is withdrawn only when a non-doctor leaves
     * before any non-doctor has entered.
     */
    @Override
    public void onRemoteUserLeaveRoom(String userid, int reason) {
        Logger.e("TRTC: onUserExit  userId--->" + userid);
        if (mMultiRtcListener != null) {
            mMultiRtcListener.onLeave(userid);
        }
        if (!isDoctor(userid) && !isHeaderIn) {
            doSendCancelInviteMessage();
        }
    }

    /**
     * Starts local audio with the quality argument 2; SDK exceptions are logged and swallowed so
     * the call goes on.
     */
    private void openLocalAudio(){
        try {
            if(mCloud != null){
                mCloud.startLocalAudio(2);
            }
        }catch (Exception e){
            Logger.e("openLocalAudio error:" + e.getMessage());
        }
    }

    /**
     * Only the doctor's audio becoming available counts as the doctor accepting; the local user's
     * and other participants' audio are ignored.
     */
    @Override
    public void onUserAudioAvailable(String userid, boolean available) {
        Logger.e("onUserAudioAvailable ----->" + userid + " available ---->" + available);
        if(available && !isSelf(userid)){
            if(isDoctor(userid)){
                if(!TextUtils.isEmpty(userid)){
                    sendOrderLog(Maps.of("action","onUserAudioAvailable", "userId",userid));
                }
                doAcceptCallback();
            }
        }
    }


    /**
     * Doctor video goes to the main remote view and mRemoteListener, other users' video to the
     * invite view and MultiRtcListener; an unavailable stream is stopped by uuid, and the local
     * user is skipped.
     */
    @Override
    public void onUserVideoAvailable(String uuid, boolean available) {
        if (this.mCloud == null)
            return;
        try{
            if (!isSelf(uuid)) {
                if (isDoctor(uuid)) {
                    if (available) {
                        mRender.showRemote(uuid);
                    } else {
                        mCloud.stopRemoteView(uuid);
                    }
                    if (mRemoteListener != null) {
                        mRemoteListener.onLoadRtcRemote(available);
                    }
                } else {
                    if (available) {
                        mRender.showInviteRemote(uuid);
                    } else {
                        mCloud.stopRemoteView(uuid);
                    }
                    if (mMultiRtcListener != null) {
                        mMultiRtcListener.onShowInviteRemote(available);
                    }
                }
            }
        }catch (Exception e){
            Logger.e("onUserVideoAvailable error:" + e.getLocalizedMessage());
        }
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null uuid matches only when the cached UUID
     * is also null.
     */
    private boolean isSelf(String uuid) {
        return TextUtils.equals(uuid, Caches.getUUID(mContext));
    }


    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> trtcVolumeInfos, int totalVolume) {
        super.onUserVoiceVolume(trtcVolumeInfos, totalVolume);
        Logger.e("onUserVoiceVolume ----->");
        if(mMultiRtcListener != null){
            mMultiRtcListener.onReportSpeaker(trtcVolumeInfos);
        }
    }

    /**
     * After the base cancel, the invite is withdrawn as well, which happens only on the caller
     * side.
     */
    @Override
    public void cancelCall(boolean hangup) {
        super.cancelCall(hangup);
        doSendCancelInviteMessage();
    }

    /**
     * Needs signalling, the call listener and bound data; only the caller sends cancelUser, and
     * the result is only written to the order log.
     */
    private void doSendCancelInviteMessage() {
        if (mSignalling != null && mListener != null) {
            if (mData == null) return;
            if (mData.isCaller) {
                mSignalling.cancelUser(mData.mFromAccount, mListener.getOrderId(), new V2TIMValueCallback<V2TIMMessage>() {
                    @Override
                    public void onSuccess(V2TIMMessage v2TIMMessage) {
                        Logger.e("Signalling busy send success");
                        sendOrderLog(Maps.of("action", "send cancel invite message success"));
                    }

                    @Override
                    public void onError(int i, String s) {
                        Logger.e("Signalling invite send error");
                        sendOrderLog(Maps.of("action", "send cancel invite message error:" + i));
                    }
                });
            }
        }
    }

    private void doHangUpResult() {
        try {
            sendLog2Server("video_hangup");
            Ring.instance(mContext).playHangUp();
            mTips.hideProgress(mContext);
            if (mListener != null) {
                mListener.onForceFinish();
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
            if (this.mListener != null) {
                this.mListener.onForceFinish();
            }
        }
    }

    /**
     * After the base call message, mData.mFromAccount is also invited for the same order; the
     * outcome is only logged.
     */
    @Override
    public void sendCallMessage() {
        super.sendCallMessage();
        Logger.e("MultiRtc sendCallMessage");
        if (mSignalling != null && mListener != null) {
            if (mData == null) return;
            mSignalling.inviteUser(mData.mFromAccount, mListener.getOrderId(), new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                    Logger.e("Signalling busy send success");
                    sendOrderLog(Maps.of("action", "send invite message success"));
                }

                @Override
                public void onError(int i, String s) {
                    Logger.e("Signalling invite send error");
                    sendOrderLog(Maps.of("action", "send invite message error:" + i));
                }
            });
        }
    }

    /**
     * Without bound data nothing is sent, not even the base cancel. The caller uses the base
     * cancel; a callee sends a refuse only when selfEvent is true, and nothing otherwise.
     */
    @Override
    public void sendCancelMessage(boolean selfEvent) {
        if (mData == null) return;
        if (mData.isCaller) {
            super.sendCancelMessage(selfEvent);
        } else {
            if (mSignalling != null && mListener != null) {
                if (selfEvent) {
                    mSignalling.refuseInvite(mData.mFromAccount, mListener.getOrderId(), new V2TIMValueCallback<V2TIMMessage>() {
                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            Logger.e("Signalling busy send success");
                            sendOrderLog(Maps.of("action", "send reject invite message success"));
                        }

                        @Override
                        public void onError(int i, String s) {
                            Logger.e("Signalling invite send error");
                            sendOrderLog(Maps.of("action", "send reject invite message error:" + i));
                        }
                    });
                }
            }
        }
    }

    private void sendRefuseCommand() {

    }

    /**
     * True means the message is handled here. An empty or null command gives true; the two camera
     * commands for this order become listener calls; other commands for this order go to the base
     * filter; other orders, a null body or any exception give false.
     */
    @Override
    public boolean isFilterMessage(Body body) {
        try {
            if (body != null) {
                if (TextUtils.isEmpty(body.command)) return true;
            }
            if (TextUtils.equals(body.orderId, getOrderId())) {
                switch (body.command) {
                    // Mirrors what switch2Video and switch2Audio send: exit_camera shows the
                    // sender's video, and enter_camera switches that sender to audio.
                    case "exit_camera":
                        if (mMultiRtcListener != null) {
                            mMultiRtcListener.onSwitchVideo(String.valueOf(body.uuid), true);
                        }
                        return true;
                    case "enter_camera":
                        if (mMultiRtcListener != null) {
                            mMultiRtcListener.onSwitchAudio(String.valueOf(body.uuid));
                        }
                        return true;
                    default:
                        break;
                }
                return super.isFilterMessage(body);
            }
        }catch (Exception e){
            Logger.e("isFilterMessage error:" + e.getMessage());
        }
        return false;
    }

    public void resumeInviteRender(String userId) {
        if (mRender != null) {
            mRender.showInviteRemote(userId);
        }
    }


    /**
     * Holds this side's role and the listed user ids; mInviteCount counts signalling
     * confirmations.
     */
    public static class MultiRtcData {
        public MultiRtcData(boolean isCaller, List<Long> ids) {
            mUserIds = ids;
            this.isCaller = isCaller;
        }

        /**
         * The count rises before the check, so with two ids the first call returns false and the
         * second true, a third false again; a null list always gives false.
         */
        public boolean onSignallingStats() {
            mInviteCount++;
            if (mUserIds == null || mUserIds.size() != mInviteCount) return false;
            return true;
        }

        /**
         * The long argument cannot narrow to an int index, so remove(Object) is chosen and the id
         * is removed by value; the count drops even if the id is absent or the list is null.
         */
        public void removeId(long id){
            mInviteCount--;
            if(mUserIds != null){
                mUserIds.remove(id);
            }
        }

        boolean isCaller;
        List<Long> mUserIds;
        long mFromAccount;
        int mInviteCount = 0;
    }

    /**
     * Lowers both the id list size and the confirmation count by one, keeping the gap the success
     * check in onSignallingStats relies on.
     */
    public void removeCurrentDoctorState(long currentUserId) {
        Logger.e("clear current doctor state");
        if (mData != null) {
            mData.removeId(currentUserId);
        }
    }

    /**
     * Because of short-circuiting, the count advances only for a positive imChatId with bound
     * data; success then reports the inherited mChatId, not imChatId.
     */
    @Override
    public void onSignallingStats(String orderId, long imChatId) {
        sendLog2Server(orderId);
        if (imChatId > 0 && mData != null && mData.onSignallingStats()) {
            Log.sendLog(mContext, getOrderId(), "video_draw",String.valueOf(mChatId));
            if (mListener != null) {
                mListener.onCallSuccess(String.valueOf(mChatId));
            }
        }
    }

    @Override
    public void onSignallingFail(int error) {
        sendFailCode(error);
    }

    /**
     * beforeLeave shows the progress indicator and stops the ring, which is then hidden again
     * before the code reaches mListener.onFail.
     */
    private void sendFailCode(int error) {
        beforeLeave();
        mTips.hideProgress(mContext);
        if (mListener != null) {
            mListener.onFail(error);
        }
    }

    private void beforeLeave() {
        mTips.showProgress(mContext);
        stopVideoEngine();
    }

    /**
     * From here on sendCancelMessage uses the base cancel and cancel-invite messages are sent.
     */
    public void changeCaller() {
        if (mData != null) {
            mData.isCaller = true;
        }
    }

    /**
     * A rejected invite is shown to the UI as that user leaving.
     */
    @Override
    public void doInviteReject(long userId) {
        if (mMultiRtcListener != null) {
            mMultiRtcListener.onLeave(String.valueOf(userId));
        }
    }

    /**
     * After the base hangup, the caller withdraws the invite only if no non-doctor participant has
     * entered.
     */
    @Override
    public void doHangup() {
        super.doHangup();
        if (!isHeaderIn) {
            if (mData != null && mData.isCaller) {
                doSendCancelInviteMessage();
            }
        }
    }

    @Override
    public void switch2Video() {
        super.switch2Video();
        sendVideoState("exit_camera");
    }

    @Override
    public void switch2Audio() {
        super.switch2Audio();
        sendVideoState("enter_camera");
    }

    /**
     * Both callbacks are empty, so a failed camera-state message is neither logged nor retried.
     */
    private void sendVideoState(String command) {
        if (mSignalling != null && mListener != null) {
            if (mData == null) return;
            mSignalling.switchCamera(mData.mFromAccount, mListener.getOrderId(), command, new V2TIMValueCallback<V2TIMMessage>() {
                @Override
                public void onSuccess(V2TIMMessage v2TIMMessage) {
                }

                @Override
                public void onError(int i, String s) {
                }
            });
        }
    }

    /**
     * Stops the ringtone; an error is logged so teardown continues.
     */
    private void stopVideoEngine() {
        try {
            Ring.instance(mContext).stop();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }


    private void doHangupWhenUserLeave() {
        mReason = "对方挂断";
        hangup(HangupType.OTHER_HANGUP);
    }

    private void sendLog2Server(String command) {
        com.galmenix.android.sdk.module.video.data.Log.multiLog(mContext, getOrderId(), command);
    }

    /**
     * Null when no listener is attached, so logs and the order match in isFilterMessage then use a
     * null order id.
     */
    private String getOrderId() {
        if (mListener != null) {
            return mListener.getOrderId();
        }
        return null;
    }
}
