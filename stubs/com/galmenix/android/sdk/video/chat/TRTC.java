package com.galmenix.android.sdk.video.chat;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.galmenix.android.sdk.VideoSetting;
import com.galmenix.android.sdk.base.net.ErrorCode;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.base.user.UserExtension;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.data.UpdateAVStatus;
import com.galmenix.android.sdk.ring.CallingSound;
import com.galmenix.android.sdk.tim.Body;
import com.galmenix.android.sdk.tim.CMD;
import com.galmenix.android.sdk.tim.Signalling;
import com.galmenix.android.sdk.tim.Tim;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.HangupType;
import com.galmenix.android.sdk.video.multi.listener.OnSignallingListener;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;
import com.tencent.trtc.TRTCCloudListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the SDK's real-time call engine (vendor code not in the first commit), on the
 * served Tencent TRTC SDK (TRTCCloud): the user enters the order's room (VideoCall.getRoomId) with
 * the IM account and signature of Caches; the doctor entering the room means the call is accepted,
 * the doctor leaving that it was hung up; commands of the other side (IM messages of this order)
 * end or transfer the call. TRTCCloud needs its native library: where it can't load (a device
 * without it, or Robolectric), mCloud stays null and starting a call fails with
 * ErrorCode.ERROR_AVDATA, as the SDK reports a missing engine.
 */
public class TRTC extends TRTCCloudListener {

    /** What the engine tells the screen. */
    public interface OnRtcListener {
        String getOrderId();

        HHDoctorInfo getDoctorInfo();

        void onConnect();

        void onAccept();

        void onCallSuccess(String chatId);

        void onFail(int code);

        void onForceFinish();

        void onStartTransfer();

        void onReCall(HHDoctorInfo info, String reason);
    }

    private static TRTC sActive;

    protected final Context mContext;
    protected TRTCCloud mCloud;
    protected TRender mRender;
    protected OnRtcListener mListener;
    protected OnRtcRemoteListener mRemoteListener;
    protected Signalling mSignalling;
    protected final HHTips mTips = new HHTips();
    protected String mReason;
    protected int mChatId;
    protected boolean isMultiCall = false;
    private CallingSound mCallSound;
    private NetQualityReport mNetReport;
    private boolean isInRoom = false;
    private boolean isAccepted = false;

    public TRTC(Context context) {
        mContext = context;
        mRender = new TRender(context);
        mSignalling = new Signalling(context);
        mNetReport = new NetQualityReport(context);
        try {
            mCloud = TRTCCloud.sharedInstance(context.getApplicationContext());
            mCloud.setListener(this);
        } catch (Throwable e) {
            Logger.e("TRTC not available:" + e);
            mCloud = null;
        }
    }

    /** Hands an IM command to the call it belongs to; true when a running call took it. */
    public static boolean dispatch(Body body) {
        TRTC active = sActive;
        return null != active && active.isFilterMessage(body);
    }

    public void setRtcListener(OnRtcListener listener) {
        mListener = listener;
    }

    public void setRemoteListener(OnRtcRemoteListener listener) {
        mRemoteListener = listener;
    }

    public TRender getRender() {
        return mRender;
    }

    public CallingSound getCallSound() {
        if (null == mCallSound) mCallSound = new CallingSound(mContext);
        return mCallSound;
    }

    public void onBindChatId(int chatId) {
        mChatId = chatId;
    }

    protected String getOrderIdOfCall() {
        return null != mListener ? mListener.getOrderId() : null;
    }

    public boolean isDoctor(String userId) {
        HHDoctorInfo doctor = null != mListener ? mListener.getDoctorInfo() : null;
        return null != doctor && null != doctor.login && TextUtils.equals(userId, String.valueOf(doctor.login.uuid));
    }

    /** Enters the order's room; the caller then waits for the doctor. */
    public void call() {
        if (!enterRoom()) return;
        getCallSound().start();
        sendCallMessage();
    }

    /** The callee accepts: the server is told and the room entered. */
    public void accept() {
        UpdateAVStatus.accept(mContext, getOrderIdOfCall());
        if (!enterRoom()) return;
        doAcceptCallback();
    }

    private boolean enterRoom() {
        UserExtension user = Caches.getUserInfo(mContext);
        if (null == mCloud || null == user || mChatId <= 0) {
            if (null != mListener) mListener.onFail(ErrorCode.ERROR_AVDATA);
            return false;
        }
        TRTCCloudDef.TRTCParams params = new TRTCCloudDef.TRTCParams();
        params.sdkAppId = Tim.APP_ID;
        params.userId = String.valueOf(user.uuid);
        params.userSig = user.tencentUserSign;
        params.roomId = mChatId;
        params.role = TRTCCloudDef.TRTCRoleAnchor;
        mCloud.startLocalAudio();
        mCloud.enterRoom(params, TRTCCloudDef.TRTC_APP_SCENE_VIDEOCALL);
        if (null != mRender) mRender.showLocal();
        sActive = this;
        isInRoom = true;
        return true;
    }

    /** Tells the other side a call is waiting (the server dispatched the doctor with the order). */
    public void sendCallMessage() {
        sendOrderLog(com.galmenix.android.sdk.base.utils.Maps.of("action", "call_start"));
    }

    /** Withdraws the call (the caller cancels, or the callee refuses when selfEvent). */
    public void sendCancelMessage(boolean selfEvent) {
        HHDoctorInfo doctor = null != mListener ? mListener.getDoctorInfo() : null;
        if (null == doctor || null == doctor.login) return;
        mSignalling.setOrderId(getOrderIdOfCall()).setReceiverId(doctor.login.uuid).sendBusy();
    }

    /** Cancels a call not yet accepted. */
    public void cancelCall(boolean hangup) {
        sendCancelMessage(true);
        if (hangup) hangup(HangupType.CANCEL);
    }

    public void doCancel(String reason) {
        mReason = reason;
        cancelCall(true);
    }

    /** The other side accepted. */
    public void doAcceptCallback() {
        if (isAccepted) return;
        isAccepted = true;
        doAcceptResult();
        if (null != mListener) mListener.onAccept();
    }

    /** What a call does once accepted: the ringing stops. */
    public void doAcceptResult() {
        getCallSound().stop();
    }

    /** An invited user refused. */
    public void doInviteReject(long userId) {
    }

    public void doHangup() {
        hangup(HangupType.HANGUP);
    }

    public void hangup(HangupType type) {
        Log.sendLog(mContext, getOrderIdOfCall(), "hangup", type.name() + (null == mReason ? "" : ":" + mReason));
        release();
        if (null != mListener) mListener.onForceFinish();
    }

    public void switch2Audio() {
        if (null != mCloud) mCloud.stopLocalPreview();
    }

    public void switch2Video() {
        if (null != mCloud && null != mRender) mRender.showLocal();
    }

    /** Commands of the other side for this order; true when taken. */
    public boolean isFilterMessage(Body body) {
        if (null == body || TextUtils.isEmpty(body.command)) return false;
        if (!TextUtils.equals(body.orderId, getOrderIdOfCall())) return false;
        switch (body.command) {
            case CMD.REJECT:
                hangup(HangupType.REFUSE);
                return true;
            case CMD.CANCEL:
                hangup(HangupType.OTHER_HANGUP);
                return true;
            case CMD.TRANSFER:
                if (null != mListener) mListener.onStartTransfer();
                return true;
            case CMD.ACCEPT:
                doAcceptCallback();
                return true;
            default:
                return false;
        }
    }

    public void sendOrderLog(HashMap<String, Object> params) {
        HashMap<String, Object> map = new HashMap<>(params);
        Log.sendVideoRecord(mContext, getOrderIdOfCall(), map);
    }

    public void release() {
        getCallSound().stop();
        if (sActive == this) sActive = null;
        if (null != mCloud && isInRoom) {
            mCloud.stopLocalPreview();
            mCloud.stopLocalAudio();
            mCloud.exitRoom();
        }
        isInRoom = false;
        if (null != mRender) mRender.release();
    }

    @Override
    public void onEnterRoom(long result) {
        if (result > 0) {
            if (null != mListener) mListener.onConnect();
        } else if (null != mListener) {
            mListener.onFail((int) result);
        }
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle extraInfo) {
        Logger.e("TRTC error " + errCode + ":" + errMsg);
        if (null != mListener) mListener.onFail(errCode);
    }

    @Override
    public void onRemoteUserEnterRoom(String userId) {
        if (this instanceof OnSignallingListener) {
            ((OnSignallingListener) this).onSignallingStats(getOrderIdOfCall(), mChatId);
        } else if (isDoctor(userId) && null != mListener) {
            mListener.onCallSuccess(String.valueOf(mChatId));
        }
    }

    @Override
    public void onRemoteUserLeaveRoom(String userId, int reason) {
        if (isDoctor(userId)) {
            mReason = "对方挂断";
            hangup(HangupType.OTHER_HANGUP);
        }
    }

    @Override
    public void onUserAudioAvailable(String userId, boolean available) {
        if (available && isDoctor(userId)) doAcceptCallback();
    }

    @Override
    public void onUserVideoAvailable(String userId, boolean available) {
        if (null == mCloud) return;
        if (available) mRender.showRemote(userId);
        else mCloud.stopRemoteView(userId);
        if (null != mRemoteListener) mRemoteListener.onLoadRtcRemote(available);
    }

    @Override
    public void onFirstVideoFrame(String userId, int streamType, int width, int height) {
        if (TextUtils.isEmpty(userId)) return;
        VideoSetting.remoteWidth = width;
        VideoSetting.remoteHeight = height;
        if (null != mRender) mRender.setRemoteAutoSize();
    }

    @Override
    public void onNetworkQuality(TRTCCloudDef.TRTCQuality localQuality, ArrayList<TRTCCloudDef.TRTCQuality> remoteQuality) {
        mNetReport.report(getOrderIdOfCall(), localQuality);
    }

    @Override
    public void onUserVoiceVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes, int totalVolume) {
    }
}
