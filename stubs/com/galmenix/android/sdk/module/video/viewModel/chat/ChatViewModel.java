package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;

import com.galmenix.android.sdk.module.call.data.entity.HHDoctorInfo;
import com.galmenix.android.sdk.module.medicRecord.RecordHelper;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;

/**
 * Stand-in for the SDK's in-call view model (vendor code not in the first commit): owns the
 * controls a device shows during the call (getControllerView, by the TV and tablet subclasses),
 * passes the call time and tips to them and the hang-up tap to the call; the doctor's
 * certificate address is the doctor's licence.
 */
public abstract class ChatViewModel implements ChatControllerView.OnControllerInfoCallback {

    /** What the in-call screen asks of the call. */
    public interface OnChatListener {
        String getOrderId();

        HHDoctorInfo getDoctorInfo();

        boolean isStartChat();

        long getChatTime();

        void doFinishVideo();

        void onHangUpClick();
    }

    protected final Context mContext;
    protected OnChatListener mListener;
    protected boolean isExpertCall = false;
    private boolean isMultiCall = false;
    private RecordHelper.Records mRecords;

    public ChatViewModel(Context context) {
        mContext = context;
    }

    public void setListener(OnChatListener listener) {
        mListener = listener;
    }

    public void clearListener() {
        mListener = null;
    }

    public void setIsMultiCall() {
        isMultiCall = true;
    }

    public abstract ChatControllerView getControllerView();

    public void hideController() {
        getControllerView().hideControllerView();
    }

    public void refreshHideController() {
        getControllerView().refreshHide();
    }

    public void switchHangupClickable(boolean enable) {
        getControllerView().switchHangupButton(enable);
    }

    public void cancelTransfer() {
        getControllerView().cancelTransfer();
    }

    public void updateVideoTime(String time) {
        getControllerView().updateVideoTime(time);
    }

    public void startTransferUI(ChatTipView.CompleteCallback callback) {
        getControllerView().startTransferUI(callback);
    }

    public void showConnectTip(boolean show) {
        getControllerView().connectTip(show);
    }

    public void showNetPoorTip(boolean show) {
        getControllerView().showNetErrorTip(show);
    }

    /** The call is moved to another doctor: the tip shows, the hang-up waits until it is done. */
    public void doTransferNet() {
        switchHangupClickable(false);
        startTransferUI(() -> switchHangupClickable(true));
    }

    public void doHangupClick() {
        if (null != mListener) mListener.onHangUpClick();
    }

    /** True when the model took over the end of the call itself (none does by default). */
    public boolean finishNext() {
        return false;
    }

    /** The call is connected. */
    public void connect() {
    }

    public void bindUploadInfo(RecordHelper.Records records) {
        mRecords = records;
    }

    @Override
    public String getCertificateUrl() {
        HHDoctorInfo doctor = null != mListener ? mListener.getDoctorInfo() : null;
        return null != doctor ? doctor.license : null;
    }

    public void release() {
    }
}
