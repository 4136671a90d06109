/*
 * Runs the view-model side of a multi-party video consultation: it builds on the single-call
 * VideoViewModel and registers itself as the listener of a MultiRtc provider. The provider's join
 * and leave callbacks feed a RoomMembers record, and later decisions read it: whether the doctor
 * or the invited hearer is present, whether to hang up, and whether this side must take over as
 * caller when the doctor is replaced. The hearer's details come from the start bundle in init. The
 * roster and hearer-left flag go through saveInstance and resumeBundle so doResumeFromCache can
 * rebuild the renders. Hearer-related UI is reached only through the OnMultiVideoListener views.
 */
package com.galmenix.android.sdk.video.multi.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.call.multi.HHOverHearer;
import com.galmenix.android.sdk.module.video.data.DoctorDetailDC;
import com.galmenix.android.sdk.module.video.data.Log;
import com.galmenix.android.sdk.module.video.viewModel.VideoViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.DoctorCallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.video.VideoCall;
import com.galmenix.android.sdk.video.multi.widget.AudioView;
import com.galmenix.android.sdk.video.multi.widget.OverHearerView;
import com.orhanobut.logger.Logger;
import com.tencent.trtc.TRTCCloudDef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MultiViewModel extends VideoViewModel implements MultiRtcListener {
    private final MultiRtc mMultiRtc;
    /**
     * Not final, because resumeBundle replaces it with the instance restored from the bundle.
     */
    private RoomMembers mRoomMembers = new RoomMembers();
    private HHOverHearer mHearerInfo;
    private DoctorDetailDC mDoctorDC;
    private OnMultiVideoListener mMultiVideoListener;
    /**
     * Set on any leave by a non-doctor user, and persisted so a restored screen can show the
     * hearer as offline again.
     */
    private boolean mHearerIsLeave = false;
    /**
     * Holds the hearer's uuid once init finds a hearer in the bundle, and is passed to the
     * provider as the from-account.
     */
    private long mFromAccount;

    /**
     * The view model registers itself as the provider's listener and hands the same provider to
     * the base class through addRTC, so callbacks can arrive as soon as construction ends.
     */
    public MultiViewModel(Context context, MultiRtc provider) {
        super(context);
        mMultiRtc = provider;
        provider.addMultiRtcListener(this);
        addRTC(provider);
    }

    public void addMultiVideoListener(OnMultiVideoListener l) {
        mMultiVideoListener = l;
    }

    @Override
    public void addObserver(boolean isCaller) {
        super.addObserver(isCaller);
    }

    public void bindHeaderRender(FrameLayout frameLayout) {
        if (mMultiRtc != null) mMultiRtc.bindHearRender(frameLayout);
    }

    /**
     * Rebuilds the screen from restored state in a fixed order: local render, then the doctor,
     * then the hearer. onAccept also restarts the chat timer. Any exception is only logged, so a
     * failure at one step skips every later step.
     */
    @Override
    public void doResumeFromCache() {
        try {
            if (mMultiRtc != null && mMultiRtc.getRender() != null) {
                mMultiRtc.getRender().showLocal();
            }

            if (doctorIsInRoom()) {
                onAccept();
                mMultiRtc.getRender().showRemote(String.valueOf(getDoctorInfo().login.uuid));
                onLoadRemote();
            }
            if (overHearerIsInRoom() && mMultiVideoListener != null) {
                mMultiRtc.resumeInviteRender(String.valueOf(mHearerInfo.uuid));
                mMultiVideoListener.getHearerView().showInviteRender();
            }
            if (mHearerIsLeave && mMultiVideoListener != null) {
                mMultiVideoListener.getHearerView().offLine(mContext.getString(R.string.hh_multi_hearer_state_title_leave, getHearerName()));
            }
        } catch (Exception e) {
            Logger.e("doResumeFromCache error:" + e.getMessage());
        }
    }

    /**
     * Each call marks the base chat view model as a multi-party chat before returning it.
     */
    @Override
    public ChatViewModel getChatVM() {
        ChatViewModel chatViewModel = super.getChatVM();
        chatViewModel.setIsMultiCall();
        return chatViewModel;
    }

    /**
     * Returns an empty string, never null, when there is no hearer or the hearer has no photo.
     */
    public String getHearerUrl() {
        return mHearerInfo != null && !TextUtils.isEmpty(mHearerInfo.photourl) ? mHearerInfo.photourl : "";
    }

    /**
     * Builds the player list with the hearer's uuid first, if the bundle holds an HHOverHearer,
     * then the doctor's uuid. The list can be empty. When no hearer is found, mFromAccount keeps
     * its current value, which is 0 on a fresh instance. The chat room id is derived from the
     * order id.
     */
    @Override
    public void init(Bundle bundle) {
        super.init(bundle);

        Serializable serializable = bundle.getSerializable("hh.video.multi.hearer");
        List<Long> players = new ArrayList<>();
        if (serializable instanceof HHOverHearer) {
            mHearerInfo = (HHOverHearer) serializable;
            mFromAccount = mHearerInfo.uuid;
            players.add(mFromAccount);
        }
        if (getDoctorInfo() != null) {
            players.add(getDoctorInfo().login.uuid);
        }
        MultiRtc.MultiRtcData data = new MultiRtc.MultiRtcData(isCaller, players);
        data.mFromAccount = mFromAccount;
        mMultiRtc.bindData(data);
        mMultiRtc.onBindChatId(VideoCall.getRoomId(getOrderId()));
    }

    @Override
    public void onAccept() {
        super.onAccept();
        doStartChatTimer();
    }

    @Override
    public void onConnect() {
        Log.sendLog(mContext, getOrderId(), "channel_connect", null);
    }

    /**
     * When the hearer has neither joined nor left, doNotifyHearerCancel runs before the base
     * hang-up.
     */
    @Override
    public void onHangUpClick() {
        if (!hearerHandIn()) {
            doNotifyHearerCancel();
        }
        super.onHangUpClick();
    }

    @Override
    public void onHeaderJoined(String userId) {

    }

    @Override
    public void onJoin(String userId) {
        mRoomMembers.join(userId);
    }

    /**
     * The roster is updated first, so doctorIsInRoom already reflects this departure. Any id that
     * is not the doctor's is treated as the hearer. If the doctor is still present, the hearer is
     * shown offline. If the doctor is absent, only the calling side hangs up.
     */
    @Override
    public void onLeave(String userId) {
        mRoomMembers.leave(userId);
        if (isDoctor(userId)) {
            doctorLeave();
        } else {
            mHearerIsLeave = true;
            if (doctorIsInRoom()) {
                mTips.successTips(mContext, mContext.getString(R.string.hh_multi_hearer_state_title_leave_tips, getHearerName()));
                if (mMultiVideoListener != null && mMultiVideoListener.getHearerView() != null)
                    mMultiVideoListener.getHearerView().offLine(mContext.getString(R.string.hh_multi_hearer_state_title_leave, getHearerName()));
            } else if (isCaller) {
                onHangUpClick();
            }
        }
    }

    /**
     * The provider state is cleared for the outgoing doctor's uuid, read before updateDoctorInfo
     * swaps in the new info. The calling side always takes over the transfer. The invited side
     * takes it over only once the hearer has left, and then it always shows the waiting-for-doctor
     * UI. Failures are logged, not rethrown.
     */
    @Override
    public void onReCall(HHDoctorInfo info, String reason) {
        try {
            if (mMultiRtc != null)
                mMultiRtc.removeCurrentDoctorState(getDoctorInfo().login.uuid);
            info.serviceTypeStatus = "quanke";
            updateDoctorInfo(info);
            releaseCallVM();
            if (mVideoListener != null) {
                mVideoListener.onShowRemote(false);
                mVideoListener.onUpdateCallUI();
            }
            if (isCaller) {
                transferCall();
            } else {
                if (overHearerIsLeaved()) {
                    Logger.e(" now transfer by invited user");
                    transferCall();
                }
                onUpdateWaitDoctor();
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Volume is mapped only while the hearer view is in audio mode. Errors from the listener or
     * the view are logged.
     */
    @Override
    public void onReportSpeaker(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        if (userVolumes == null) return;
        try {
            OverHearerView hearerView = mMultiVideoListener.getHearerView();
            if (hearerView != null && hearerView.isInAudio()) {
                AudioView.Level level = getHearerVolume(userVolumes);
                hearerView.updateAudioLevel(level);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Only true shows the hearer render; false changes nothing.
     */
    @Override
    public void onShowInviteRemote(boolean enable) {
        if (enable) {
            try {
                mMultiVideoListener.getHearerView().showInviteRender();
            } catch (Exception e) {
                Logger.e(e.getMessage());
            }
        }
    }

    @Override
    public void onStartTransfer() {
        getChatVM().doTransferNet();
    }

    @Override
    public void onSwitchAudio(String userId) {
        try {
            mMultiVideoListener.getHearerView().changeAudio();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * A switch by any other user returns an audio-mode hearer view to SHOW. The audio argument is
     * not read.
     */
    @Override
    public void onSwitchVideo(String userId, boolean audio) {

        try {
            OverHearerView audioView = mMultiVideoListener.getHearerView();
            if (!isSelf(userId) && audioView.isInAudio()) {
                audioView.setState(OverHearerView.State.SHOW);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Overwrites the current doctor's uuid in place and then refetches the details. A non-numeric
     * id throws in parseLong before the assignment, so the uuid is left unchanged and the error is
     * logged.
     */
    @Override
    public void onUpdateDoctor(String userId) {
        try {
            if (getDoctorInfo() == null || getDoctorInfo().login == null) return;
            getDoctorInfo().login.uuid = Long.parseLong(userId);
            getDoctorFromNet();
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    /**
     * Applies only when the call view model is a DoctorCallViewModel. Its multi-call cancel button
     * is then routed to the provider's cancelWhenWaitDoctor.
     */
    @Override
    public void onUpdateWaitDoctor() {
        CallViewModel callVM = getCallVM();
        if (callVM instanceof DoctorCallViewModel) {
            ((DoctorCallViewModel) callVM).updateWhenMulti();
            ((DoctorCallViewModel) callVM).addMultiCancelClick((v) -> doCancelWhenWaitDoctor());
        }
    }

    /**
     * The listener is dropped after the base release. Callbacks that null-check it then skip the
     * UI, and the others fail into their catch blocks.
     */
    @Override
    public void release() {
        super.release();
        mMultiVideoListener = null;
    }

    /**
     * init runs again on the same bundle to rebind the provider and hearer. Only after that are
     * the left flag and roster replaced with their saved values.
     */
    @Override
    public void resumeBundle(Bundle bundle) {
        super.resumeBundle(bundle);
        init(bundle);
        mHearerIsLeave = bundle.getBoolean("hh.multi.room.hearer.leave");
        mRoomMembers = (RoomMembers) bundle.getSerializable("hh.multi.room");
    }

    /**
     * The keys must match those read in init and resumeBundle. The hearer is written only when
     * present, so a restored init then finds no hearer.
     */
    @Override
    public void saveInstance(Bundle bundle) {
        super.saveInstance(bundle);
        bundle.putSerializable("hh.multi.room", mRoomMembers);
        if (mHearerInfo != null)
            bundle.putSerializable("hh.video.multi.hearer", mHearerInfo);
        bundle.putBoolean("hh.multi.room.hearer.leave", mHearerIsLeave);
    }

    private void doCancelWhenWaitDoctor() {
        if (mMultiRtc != null) mMultiRtc.cancelWhenWaitDoctor();
    }

    private void doHearers() {
        String name = getHearerName();
        if (mMultiVideoListener != null) {
            OverHearerView overHearerView = mMultiVideoListener.getHearerView();
            if (overHearerView != null) {
                overHearerView.offLine(mContext.getString(R.string.hh_multi_hearer_state_title_busy, name));
            }
        }
        mTips.errorTips(mContext, mContext.getString(R.string.hh_multi_hearer_state_title_busy_tips, name));
    }

    private void doNotifyHearerCancel() {
    }

    /**
     * Presence is checked by the decimal string form of the doctor's uuid against the roster ids.
     */
    private boolean doctorIsInRoom() {
        HHDoctorInfo info = getDoctorInfo();
        return info != null && info.login != null && mRoomMembers.find(String.valueOf(info.login.uuid));
    }

    private void doctorLeave() {
        mTips.successTips(mContext, mContext.getString(R.string.hh_av_broke));
        onHangUpClick();
    }

    /**
     * Created once and reused, so notifyUIUpdate reads the mData left by the most recent
     * simpleDetail call.
     */
    private DoctorDetailDC createDoctorDC() {
        if (mDoctorDC == null) {
            mDoctorDC = new DoctorDetailDC(mContext);
        }
        return mDoctorDC;
    }

    /**
     * The doctor info is replaced only when the callback reports success (b true).
     */
    private void getDoctorFromNet() {
        HHDoctorInfo hhDoctorInfo = getDoctorInfo();
        createDoctorDC().simpleDetail(hhDoctorInfo.login.uuid, getOrderId(), (b, s) -> {
            if (b) {
                notifyUIUpdate();
            }
        });
    }

    private String getHearerName() {
        return mHearerInfo != null && !TextUtils.isEmpty(mHearerInfo.name) ? mHearerInfo.name : "";
    }

    /**
     * Matches by user id string. For example, hearer uuid 1001 with a reported volume of 85 gives
     * MAX. A hearer absent from the list, or no hearer at all, gives MIN.
     */
    private AudioView.Level getHearerVolume(ArrayList<TRTCCloudDef.TRTCVolumeInfo> userVolumes) {
        if (mHearerInfo == null || userVolumes == null) return AudioView.Level.MIN;
        for (TRTCCloudDef.TRTCVolumeInfo trtcVolumeInfo : userVolumes) {
            if (TextUtils.equals(trtcVolumeInfo.userId, String.valueOf(mHearerInfo.uuid))) {
                return VolumeUtils.getLevel(trtcVolumeInfo.volume);
            }
        }
        return AudioView.Level.MIN;
    }

    /**
     * True once the hearer has joined, even if the hearer has left since.
     */
    private boolean hearerHandIn() {
        return overHearerIsInRoom() || overHearerIsLeaved();
    }

    private boolean isDoctor(String userId) {
        HHDoctorInfo info = getDoctorInfo();
        return info != null && info.login != null && TextUtils.equals(userId, String.valueOf(info.login.uuid));
    }

    private boolean isSameOrder(String userData) {
        String orderId = getOrderId();
        return TextUtils.equals(orderId, userData);
    }

    private boolean isSelf(String userId) {
        return TextUtils.equals(userId, Caches.getUUID(mContext));
    }

    private void notifyUIUpdate() {
        try {
            if (createDoctorDC().mData != null) {
                updateDoctorInfo(createDoctorDC().mData);
            }
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    private boolean overHearerIsInRoom() {
        return mHearerInfo != null && mRoomMembers.find(String.valueOf(mHearerInfo.uuid));
    }

    private boolean overHearerIsLeaved() {
        return mHearerInfo != null && mRoomMembers.isLeaved(String.valueOf(mHearerInfo.uuid));
    }

    /**
     * Makes this side the caller, tells the provider, and shows the waiting-for-accept tip. It
     * needs getCallVM to return a view model.
     */
    private void transferCall() {
        if (!isCaller) {
            isCaller = true;
        }
        if (mMultiRtc != null) {
            mMultiRtc.changeCaller();
        }
        getCallVM().updateTips(mContext.getString(R.string.hh_av_waiting_accept));
    }

    /**
     * The view model draws hearer state only through these views, and reads them on each callback.
     */
    public interface OnMultiVideoListener {
        OverHearerView getHearerView();

        OverHearerView getSelfHearerView();
    }
}
