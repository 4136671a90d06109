package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.SDKRoute;

/**
 * Stand-in for the SDK's in-call controls (vendor code not in the first commit): a subclass
 * inflates its layout, then initUI finds the call time (R.id.time_label) and hang-up button
 * (R.id.hand_up) in it; the controls can be hidden and shown, the hang-up button disabled, tips
 * shown (connecting, poor network, transfer), and the doctor's certificate opened.
 */
public abstract class ChatControllerView extends FrameLayout {
    public static final int STATE_SHOW = 0;
    public static final int STATE_HIDE = 1;
    private static final long AUTO_HIDE = 5000;

    /** What the controls ask of the call. */
    public interface OnControllerInfoCallback {
        String getCertificateUrl();
    }

    protected OnControllerInfoCallback mInfoProvider;
    protected String mCertificateUrl;
    private TextView mTimeLabel;
    private View mHangup;
    private ChatTipView mTipView;
    private int mState = STATE_SHOW;
    private final Runnable mHide = () -> setControllerState(STATE_HIDE);

    public ChatControllerView(@NonNull Context context, OnControllerInfoCallback infoProvider) {
        super(context);
        mInfoProvider = infoProvider;
    }

    public void initUI() {
        mTimeLabel = findViewById(R.id.time_label);
        mHangup = findViewById(R.id.hand_up);
        mTipView = new ChatTipView(getContext());
        addView(mTipView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** Lays the controls out for a state (STATE_SHOW / STATE_HIDE). */
    public abstract void switchControllerView(int controllerState);

    /** Shows hidden controls, hides shown ones. */
    public void switchControllerView() {
        setControllerState(mState == STATE_SHOW ? STATE_HIDE : STATE_SHOW);
    }

    private void setControllerState(int state) {
        mState = state;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mTipView) child.setVisibility(state == STATE_SHOW ? VISIBLE : INVISIBLE);
        }
        switchControllerView(state);
    }

    /** Hides the controls after a while unless touched again. */
    public void refreshHide() {
        removeCallbacks(mHide);
        postDelayed(mHide, AUTO_HIDE);
    }

    public void setHangupClickListener(OnClickListener listener) {
        if (null != mHangup) mHangup.setOnClickListener(listener);
    }

    public void hideControllerView() {
        setControllerState(STATE_HIDE);
    }

    public void switchHangupButton(boolean enable) {
        if (null != mHangup) {
            mHangup.setEnabled(enable);
            mHangup.setAlpha(enable ? 1f : 0.5f);
        }
    }

    public void updateVideoTime(String time) {
        if (null != mTimeLabel) mTimeLabel.setText(time);
    }

    public void startTransferUI(ChatTipView.CompleteCallback callback) {
        mTipView.show(getContext().getString(R.string.hh_av_waiting_accept), callback);
    }

    public void cancelTransfer() {
        mTipView.setVisibility(GONE);
    }

    public void connectTip(boolean show) {
        if (show) mTipView.show(getContext().getString(R.string.hh_av_waiting_accept), null);
        else mTipView.setVisibility(GONE);
    }

    public void showNetErrorTip(boolean show) {
        if (show) mTipView.show(getContext().getString(R.string.hh_sdk_net_error), null);
        else mTipView.setVisibility(GONE);
    }

    /** Opens the doctor's certificate page (mCertificateUrl). */
    public void showCertificate() {
        if (!TextUtils.isEmpty(mCertificateUrl)) SDKRoute.browser(getContext(), mCertificateUrl);
    }

    public void releaseUI() {
        removeCallbacks(mHide);
        mTipView.setVisibility(GONE);
    }
}
