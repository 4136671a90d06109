package com.galmenix.android.sdk.module.video.widget.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.galmenix.android.sdk.R;
import com.galmenix.android.sdk.module.video.viewModel.chat.ChatViewModel;

/**
 * Stand-in for the SDK's in-call screen (vendor code not in the first commit): the remote video
 * fills it (getRemoteParent), the chat view model's controls lie on top, and a real-name tip can
 * be shown over both.
 */
public class ChatVideoView extends FrameLayout {
    private final FrameLayout mRemoteParent;
    private final TextView mRealNameTips;
    private View mController;

    public ChatVideoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mRemoteParent = new FrameLayout(context);
        addView(mRemoteParent, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRealNameTips = new TextView(context);
        mRealNameTips.setText(R.string.hh_real_name_alert_tip_submit);
        mRealNameTips.setTextColor(0xFFFFFFFF);
        mRealNameTips.setBackgroundColor(0x99000000);
        mRealNameTips.setVisibility(GONE);
        addView(mRealNameTips, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public FrameLayout getRemoteParent() {
        return mRemoteParent;
    }

    public void bind(ChatViewModel chatViewModel) {
        if (null == chatViewModel) return;
        View controller = chatViewModel.getControllerView();
        if (null == controller || controller == mController) return;
        if (null != mController) removeView(mController);
        mController = controller;
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mRealNameTips.bringToFront();
    }

    public void showRender(boolean show) {
        mRemoteParent.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    public void showRealNameTips(boolean show) {
        mRealNameTips.setVisibility(show ? VISIBLE : GONE);
    }
}
