/*
 * Drives the large-screen video chat controller. getControllerView builds one TvControllerView on
 * its first call and caches it. The other overrides forward state changes to that view and do
 * nothing until it exists. connect asks QrUploadDC for a QR code for the listener's order and
 * shows its URL on the view. finishNext can take over the finish flow by showing a QR dialog whose
 * callback ends the video through the listener.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.uploader.QrUploadDC;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.TVFinishDialog;
import com.galmenix.android.sdk.module.video.widget.chat.TvControllerView;

/**
 * 大屏chat VM
 */
public class TVChatVM extends ChatViewModel{
    private TvControllerView mTvControllerView;
    /**
     * Minimum chat time before the QR dialog is shown: 1000 * 60 = 60000, compared directly
     * against mListener.getChatTime().
     */
    private long SHOUQRTIME = 1000 * 60;
    QrUploadDC mQrDC;
    public TVChatVM(Context context) {
        super(context);
        mQrDC = new QrUploadDC(context);
    }

    /**
     * 展示控制UI
     */
    @Override
    public ChatControllerView getControllerView() {
        // Returns the cached view, so repeated calls keep a single view and a single hangup
        // listener.
        if(mTvControllerView != null) {
            return mTvControllerView;
        }

        mTvControllerView = new TvControllerView(mContext,this);
        mTvControllerView.setHangupClickListener(v -> doHangupClick());
        // isExpertCall is read only when the view is created, so changing it later does not hide
        // the widgets.
        if (isExpertCall) {
            mTvControllerView.hideExpertCallWidgets();
        }
        return mTvControllerView;
    }

    @Override
    public void hideController() {
        if (mTvControllerView != null) {
            mTvControllerView.hideControllerView();
        }
    }

    @Override
    public void switchHangupClickable(boolean enable) {
        if (mTvControllerView != null) {
            mTvControllerView.switchHangupButton(enable);
        }
    }

    @Override
    public void cancelTransfer() {
        if (mTvControllerView != null) {
            mTvControllerView.cancelTransfer();
        }
    }


    @Override
    public void updateVideoTime(String time) {
        if (mTvControllerView != null) {
            mTvControllerView.updateVideoTime(time);
        }
    }

    @Override
    public void startTransferUI(ChatTipView.CompleteCallback callback) {
        if (mTvControllerView != null) {
            mTvControllerView.startTransferUI(callback);
        }
    }

    @Override
    public void showConnectTip(boolean show) {
        if (mTvControllerView != null) {
            mTvControllerView.connectTip(show);
        }
    }

    @Override
    public void showNetPoorTip(boolean show) {
        if (mTvControllerView != null) {
            mTvControllerView.showNetErrorTip(show);
        }
    }

    @Override
    public void release() {
        super.release();
        // Errors from clearing listeners or releasing the UI are swallowed, so a release before
        // the view was built does not throw.
        try {
            clearListener();
            mTvControllerView.releaseUI();
        } catch (Exception e) {

        }
    }

    private void showTVQRDialog() {
        TVFinishDialog.alert(mContext, () -> {
            if(mListener != null) {
                mListener.doFinishVideo();
            }
        });
    }

    @Override
    public boolean finishNext() {
        // All four checks must pass. A started chat at 60000 or more shows the dialog; at 59999
        // the base finish flow runs instead.
        if(HHConfig.isShowTVQr() && mListener != null && mListener.isStartChat() && mListener.getChatTime() >= SHOUQRTIME) {
            showTVQRDialog();
            // Returning true tells the caller this class has taken over finishing; the video ends
            // only when the dialog callback fires.
            return true;
        }
        return super.finishNext();
    }

    @Override
    public void connect() {
        refreshQrCode();
    }

    private void refreshQrCode() {
        // Expects mListener to be set before connect, since its order id keys the QR request.
        mQrDC.get(mListener.getOrderId(), (success, errorInfo) -> {
            // A failed request, missing data or an empty codeUrl leaves the view unchanged. The
            // view may also not exist yet when the callback arrives, and then nothing is shown.
            if(success && mQrDC.mData != null && !TextUtils.isEmpty(mQrDC.mData.codeUrl)) {
                if(mTvControllerView != null) {
                    mTvControllerView.showQrCode(mQrDC.mData.codeUrl);
                }
            }
        });
    }
}
