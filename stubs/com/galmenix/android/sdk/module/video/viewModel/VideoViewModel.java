package com.galmenix.android.sdk.module.video.viewModel;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.listener.HHVideoNotification;
import com.galmenix.android.sdk.model.HHCallInfo;
import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.RecordHelper;
import com.galmenix.android.sdk.module.rts.listener.OnRtsUIListener;
import com.galmenix.android.sdk.module.video.VideoBundle;
import com.galmenix.android.sdk.module.video.rtc.RtcError;
import com.galmenix.android.sdk.module.video.viewModel.calling.CallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.DoctorCallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.calling.ExpertCallViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;
import com.galmenix.android.sdk.module.video.viewModel.chat.TVChatVM;
import com.galmenix.android.sdk.module.video.viewModel.chat.TabletChatVM;
import com.galmenix.android.sdk.uikit.widget.HHTips;
import com.galmenix.android.sdk.video.HangupType;
import com.galmenix.android.sdk.video.chat.OnRtcRemoteListener;
import com.galmenix.android.sdk.video.chat.TRTC;

import java.io.Serializable;
import java.util.Locale;

/**
 * Stand-in for the SDK's video-call view model (vendor code not in the first commit): holds the
 * order and doctor of a call (from VideoBundle), drives the call engine (TRTC): the caller enters
 * the room at once and waits for the doctor, the callee sees the calling screen until accept or
 * refuse; once accepted the in-call screen shows with a running call time. Events go to the
 * screen (OnVideoListener) and to the host's call listener (HHVideoNotification).
 */
public class VideoViewModel implements TRTC.OnRtcListener, CallViewModel.OnCallListener,
        ChatViewModel.OnChatListener, OnRtcRemoteListener {

    /** What the video screen does for the call. */
    public interface OnVideoListener {
        void onUpdateCallUI();

        void onUpdateAcceptUI();

        void onShowRemote(boolean showRemote);

        void onFinishVideo();

        void showRealNameTips(boolean isShow);

        void onShowTakeSheet();

        void doBrowserPhoto();

        void onClosePreview();
    }

    private static final String KEY_CHAT_START = "hh.video.chat.start";

    protected final Context mContext;
    protected final HHTips mTips = new HHTips();
    protected OnVideoListener mVideoListener;
    protected boolean isCaller = true;
    private TRTC mRtc;
    private String mOrderId;
    private HHDoctorInfo mDoctorInfo;
    private CallViewModel mCallVM;
    private ChatViewModel mChatVM;
    private boolean isAccepted = false;
    private boolean isResume = false;
    private long mChatStart = 0;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            long seconds = getChatTime() / 1000;
            if (null != mChatVM) {
                mChatVM.updateVideoTime(String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60));
            }
            mHandler.postDelayed(this, 1000);
        }
    };

    public VideoViewModel(Context context) {
        mContext = context;
    }

    public void addRTC(TRTC rtc) {
        mRtc = rtc;
        rtc.setRtcListener(this);
        rtc.setRemoteListener(this);
    }

    public void addListener(OnVideoListener listener) {
        mVideoListener = listener;
    }

    public void init(Bundle bundle) {
        if (null == bundle) return;
        mOrderId = bundle.getString(VideoBundle.KEY_ORDER);
        Serializable doctor = bundle.getSerializable(VideoBundle.KEY_DOCTOR);
        if (doctor instanceof HHDoctorInfo) mDoctorInfo = (HHDoctorInfo) doctor;
        isCaller = bundle.getBoolean(VideoBundle.KEY_CALLER, true);
    }

    /** While the screen is shown, the host can find it (HHDoctor.getChatParentView). */
    public void addObserver(boolean add) {
        if (add) {
            VideoViewBridge.addListener(() -> mVideoListener instanceof OnRtsUIListener
                    ? ((OnRtsUIListener) mVideoListener).onAlertWindow() : null);
        } else {
            VideoViewBridge.clear();
        }
    }

    public void bindRender(FrameLayout local, FrameLayout remote, FrameLayout invite) {
        if (null == mRtc) return;
        mRtc.getRender().initRender(local, remote);
        if (null != invite) mRtc.getRender().initInviteRemote(invite);
    }

    @Override
    public String getOrderId() {
        return mOrderId;
    }

    @Override
    public HHDoctorInfo getDoctorInfo() {
        return mDoctorInfo;
    }

    public void updateDoctorInfo(HHDoctorInfo info) {
        mDoctorInfo = info;
        if (null != info) {
            HHCallInfo callInfo = new HHCallInfo();
            callInfo.doctorName = info.name;
            callInfo.photoUrl = info.photourl;
            HHVideoNotification.loadDoctor(callInfo);
        }
    }

    public CallViewModel getCallVM() {
        if (null == mCallVM) {
            if (isCaller) {
                mCallVM = new DoctorCallViewModel(mContext, mDoctorInfo);
            } else {
                HHCallInfo info = new HHCallInfo();
                if (null != mDoctorInfo) {
                    info.doctorName = mDoctorInfo.name;
                    info.photoUrl = mDoctorInfo.photourl;
                }
                mCallVM = new ExpertCallViewModel(mContext, info);
            }
            mCallVM.setListener(this);
        }
        return mCallVM;
    }

    public void releaseCallVM() {
        if (null != mCallVM) mCallVM.release();
        mCallVM = null;
    }

    public ChatViewModel getChatVM() {
        if (null == mChatVM) {
            mChatVM = HHConfig.isTV() ? new TVChatVM(mContext) : new TabletChatVM(mContext);
            mChatVM.setListener(this);
        }
        return mChatVM;
    }

    /** Starts the call: the caller calls, the callee rings until accept or refuse. */
    public void doStart() {
        if (null == mRtc) return;
        if (null != mVideoListener) mVideoListener.onUpdateCallUI();
        if (isCaller) {
            HHVideoNotification.onCalling();
            mRtc.call();
        } else {
            mRtc.getCallSound().start();
        }
    }

    public boolean isResumeFromCache() {
        return isResume;
    }

    /** A screen recreated during the call shows it again (by the subclass). */
    public void doResumeFromCache() {
    }

    public void errorPermission() {
        mTips.errorTips(mContext, mContext.getString(R.string.hh_permission_tips));
        if (null != mRtc) mRtc.cancelCall(true);
    }

    public void onHangUpClick() {
        if (null == mRtc) return;
        if (isAccepted) mRtc.doHangup();
        else mRtc.cancelCall(true);
    }

    public void switch2Audio() {
        if (null != mRtc) mRtc.switch2Audio();
    }

    public void switch2Video() {
        if (null != mRtc) mRtc.switch2Video();
    }

    public void updateRemoteRender() {
        if (null != mRtc && null != mDoctorInfo && null != mDoctorInfo.login) {
            mRtc.getRender().updateRemote(String.valueOf(mDoctorInfo.login.uuid));
        }
    }

    /** The medical-record pictures of the call are shown with it. */
    public void sendPhotos(RecordHelper.Records records) {
        getChatVM().bindUploadInfo(records);
    }

    public void doStartChatTimer() {
        if (mChatStart == 0) mChatStart = System.currentTimeMillis();
        resumeTimer();
    }

    public void resumeTimer() {
        if (mChatStart == 0) return;
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
    }

    public void stopTimer() {
        mHandler.removeCallbacks(mTick);
    }

    public void onLoadRemote() {
        if (null != mVideoListener) mVideoListener.onShowRemote(true);
    }

    @Override
    public void onLoadRtcRemote(boolean isFirst) {
        if (null != mVideoListener) mVideoListener.onShowRemote(isFirst);
    }

    // ---- TRTC.OnRtcListener

    @Override
    public void onConnect() {
        HHVideoNotification.onInTheCall();
    }

    @Override
    public void onAccept() {
        isAccepted = true;
        HHVideoNotification.onAccept();
        if (null != mCallVM) mCallVM.stopUI();
        if (null != mVideoListener) mVideoListener.onUpdateAcceptUI();
        getChatVM().connect();
    }

    @Override
    public void onCallSuccess(String chatId) {
        HHVideoNotification.onStart(chatId);
    }

    @Override
    public void onFail(int code) {
        HHVideoNotification.onFail(code);
        mTips.errorTips(mContext, RtcError.getErrorStr(mContext, code));
        finish();
    }

    @Override
    public void onForceFinish() {
        HHVideoNotification.onFinish();
        if (null != mChatVM && mChatVM.finishNext()) return;
        finish();
    }

    @Override
    public void onStartTransfer() {
        getChatVM().doTransferNet();
    }

    @Override
    public void onReCall(HHDoctorInfo info, String reason) {
        updateDoctorInfo(info);
    }

    private void finish() {
        stopTimer();
        if (null != mVideoListener) mVideoListener.onFinishVideo();
    }

    // ---- CallViewModel.OnCallListener

    @Override
    public void onAcceptClick() {
        if (null != mRtc) mRtc.accept();
    }

    @Override
    public void onRefuseClick() {
        if (null == mRtc) return;
        mRtc.sendCancelMessage(true);
        mRtc.hangup(HangupType.REFUSE);
    }

    @Override
    public void onCancelClick() {
        if (null != mRtc) mRtc.cancelCall(true);
    }

    @Override
    public void onChangeDoctorClick() {
        if (null != mRtc) mRtc.cancelCall(true);
    }

    // ---- ChatViewModel.OnChatListener

    @Override
    public boolean isStartChat() {
        return isAccepted;
    }

    @Override
    public long getChatTime() {
        return mChatStart == 0 ? 0 : System.currentTimeMillis() - mChatStart;
    }

    @Override
    public void doFinishVideo() {
        finish();
    }

    public void resumeBundle(Bundle bundle) {
        isResume = true;
        mChatStart = bundle.getLong(KEY_CHAT_START, 0);
        isAccepted = mChatStart > 0;
    }

    public void saveInstance(Bundle bundle) {
        bundle.putString(VideoBundle.KEY_ORDER, mOrderId);
        bundle.putSerializable(VideoBundle.KEY_DOCTOR, mDoctorInfo);
        bundle.putBoolean(VideoBundle.KEY_CALLER, isCaller);
        bundle.putLong(KEY_CHAT_START, mChatStart);
    }

    public void releaseUI() {
        if (null != mCallVM) mCallVM.stopUI();
    }

    public void release() {
        stopTimer();
        if (null != mRtc) mRtc.release();
        releaseCallVM();
        if (null != mChatVM) mChatVM.release();
        mVideoListener = null;
    }
}
