/*
 * Drives the tablet video chat controller. getControllerView builds one TabletControllerView on
 * its first call and caches it. The other overrides forward state changes to that view and do
 * nothing until it exists. In sound mode, touches on the view toggle the controller and restart
 * its auto-hide through the inherited refreshHideController. connect asks QrUploadDC for a QR code
 * for the listener's order and shows its URL on the view.
 */
package com.galmenix.android.sdk.module.video.viewModel.chat;

import android.content.Context;
import android.text.TextUtils;

import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.module.uploader.QrUploadDC;
import com.galmenix.android.sdk.module.video.widget.chat.ChatControllerView;
import com.galmenix.android.sdk.module.video.widget.chat.ChatTipView;
import com.galmenix.android.sdk.module.video.widget.chat.TabletControllerView;

/**
 * tablet chat VM
 */
public class TabletChatVM extends ChatViewModel{
    private TabletControllerView mTabletControllerView;
    QrUploadDC mQrDC;
    public TabletChatVM(Context context) {
        super(context);
        mQrDC = new QrUploadDC(context);
    }

    /**
     * 展示控制UI
     */
    @Override
    public ChatControllerView getControllerView() {
        // Returns the cached view, so repeated calls keep one view, one hangup listener and one
        // touch listener.
        if (mTabletControllerView != null) {
            return mTabletControllerView;
        }

        mTabletControllerView = new TabletControllerView(mContext,this);
        mTabletControllerView.setHangupClickListener(v -> doHangupClick());
        // The touch listener is attached only if the sound setting is on when the view is first
        // created.
        if(HHConfig.isSound()) {
            mTabletControllerView.setOnTouchListener((v, event) -> {
                return onTouchScreen();
            });
        }
        // isExpertCall is read only when the view is created, so changing it later does not hide
        // the widgets.
        if (isExpertCall) {
            mTabletControllerView.hideExpertCallWidgets();
        }
        return mTabletControllerView;
    }

    @Override
    public void hideController() {
        if (mTabletControllerView != null) {
            mTabletControllerView.hideControllerView();
        }
    }

    @Override
    public void switchHangupClickable(boolean enable) {
        if (mTabletControllerView != null) {
            mTabletControllerView.switchHangupButton(enable);
        }
    }

    @Override
    public void cancelTransfer() {
        if (mTabletControllerView != null) {
            mTabletControllerView.cancelTransfer();
        }
    }

    @Override
    public void updateVideoTime(String time) {
        if (mTabletControllerView != null) {
            mTabletControllerView.updateVideoTime(time);
        }
    }

    @Override
    public void startTransferUI(ChatTipView.CompleteCallback callback) {
        if (mTabletControllerView != null) {
            mTabletControllerView.startTransferUI(callback);
        }
    }

    @Override
    public void showConnectTip(boolean show) {
        if (mTabletControllerView != null) {
            mTabletControllerView.connectTip(show);
        }
    }

    @Override
    public void showNetPoorTip(boolean show) {
        if (mTabletControllerView != null) {
            mTabletControllerView.showNetErrorTip(show);
        }
    }

    @Override
    public void release() {
        super.release();
        // Errors from clearing listeners or releasing the UI are swallowed, so a release before
        // the view was built does not throw.
        try {
            clearListener();
            mTabletControllerView.releaseUI();
        } catch (Exception e) {

        }
    }

    /**
     * 当开启语音通话的时候，点击屏幕
     */
    private boolean onTouchScreen() {
        if(mTabletControllerView == null) {
            return false;
        }
        // Raises the controller above sibling views before toggling it, so a shown controller is
        // not hidden behind the video.
        mTabletControllerView.bringToFront();
        mTabletControllerView.switchControllerView();
        refreshHideController();
        // Returning false leaves the touch unconsumed, so the view's own touch handling still runs
        // after the toggle.
        return false;
    }


    @Override
    public void connect() {
        refreshQrCode();
    }

    private void refreshQrCode() {
        // Expects mListener to be set before connect, since its order id keys the QR request.
        mQrDC.get(mListener.getOrderId(), (success, errorInfo) -> {
            // A failed request, missing data or an empty codeUrl leaves the view unchanged. The
            // view may also not exist yet when the callback arrives.
            if(success && mQrDC.mData != null && !TextUtils.isEmpty(mQrDC.mData.codeUrl)) {
                if(mTabletControllerView != null) {
                    mTabletControllerView.showQrCode(mQrDC.mData.codeUrl);
                }
            }
        });
    }
}
