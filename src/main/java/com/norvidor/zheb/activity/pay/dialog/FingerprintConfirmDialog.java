/*
 * Shows a fingerprint prompt whose message and visible buttons are set by one of four style
 * constants passed to setStyle. The two AGAIN styles reveal a try-again label that shakes. Only
 * STYLE_CONFIRM_PAYMENT_AGAIN also shows the split line and the input-password action. Clicking
 * cancel or input-password first puts the dialog back into a base style, then dismisses it and
 * notifies the inherited cancel or item-select listener. setStyle writes to views bound in initUI,
 * so it must not be called before initUI has run.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class FingerprintConfirmDialog extends YiBaoDialog {
    /**
     * Value passed to mItemSelectListener.onItemSelect when the user chooses to type a password
     * instead.
     */
    public static final int EVENT_INPUT_PASSWORD = 1;

    public static final int STYLE_CONFIRM_FINGERPRINT = 1;
    public static final int STYLE_CONFIRM_FINGERPRINT_AGAIN = 2;
    public static final int STYLE_CONFIRM_PAYMENT = 3;
    public static final int STYLE_CONFIRM_PAYMENT_AGAIN = 4;

    private TextView mTextTryAgain;
    private TextView mTextMessage;

    private View mViewCancel;
    private View mViewSpliteLine;

    private View mViewInputPassword;
    /**
     * Current style, read by onClick to decide which base style to restore before closing.
     */
    private int mStyle = STYLE_CONFIRM_FINGERPRINT;

    public FingerprintConfirmDialog(Context context) {
        super(context, R.layout.dialog_fingerprint_confirm, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    private void showAlertAnim() {
        // The label moves horizontally from -50 to 50 pixels over 100 ms. A repeat count of 2
        // makes it play three times, about 300 ms in all, and the overshoot interpolator makes it
        // look like a shake.
        TranslateAnimation animation = new TranslateAnimation(-50, 50, 0, 0);
        animation.setInterpolator(new OvershootInterpolator());
        animation.setDuration(100);
        animation.setRepeatCount(2);
        mTextTryAgain.startAnimation(animation);
    }

    @Override
    public void initState() {
        setFullWidth();
        // With the back key and outside touches disabled, the cancel and input-password handlers
        // are the user's ways out, and both reset the style.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mTextTryAgain = findViewById(R.id.text_try_again);
        mTextMessage = findViewById(R.id.text_message);

        mViewCancel = findViewById(R.id.text_cancel);
        mViewSpliteLine = findViewById(R.id.view_spliteline);
        mViewInputPassword = findViewById(R.id.text_input_password);

        mViewCancel.setOnClickListener(this);
        mViewInputPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewCancel) {
            // Dropping an AGAIN style back to its base style means the next showing starts without
            // the retry label and without another shake.
            if (mStyle == STYLE_CONFIRM_FINGERPRINT_AGAIN) {
                setStyle(STYLE_CONFIRM_FINGERPRINT);
            } else if (mStyle ==  STYLE_CONFIRM_PAYMENT_AGAIN) {
                setStyle(STYLE_CONFIRM_PAYMENT);
            }
            dismiss();
            if (mClickCancelListener != null) {
                mClickCancelListener.onActionCancel();
            }
        }

        // This always switches to STYLE_CONFIRM_PAYMENT, whatever the current style, before
        // dismissing and reporting EVENT_INPUT_PASSWORD.
        if (v == mViewInputPassword) {
            setStyle(STYLE_CONFIRM_PAYMENT);
            dismiss();
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(EVENT_INPUT_PASSWORD);
            }
        }
    }

    /**
     * The style is stored even if it matches no branch. In that case every view keeps its previous
     * text and visibility.
     */
    public void setStyle(int style){
        mStyle = style;
        if (style == STYLE_CONFIRM_FINGERPRINT) {
            mTextMessage.setText("请验证已有指纹");
            mTextTryAgain.setVisibility(View.GONE);
            mViewCancel.setVisibility(View.VISIBLE);
            mViewSpliteLine.setVisibility(View.GONE);
            mViewInputPassword.setVisibility(View.GONE);
        } else if (style == STYLE_CONFIRM_FINGERPRINT_AGAIN) {
            mTextMessage.setText("请验证已有指纹");
            mTextTryAgain.setVisibility(View.VISIBLE);
            mViewCancel.setVisibility(View.VISIBLE);
            mViewSpliteLine.setVisibility(View.GONE);
            mViewInputPassword.setVisibility(View.GONE);
            // The shake restarts on each call with an AGAIN style, so every failed attempt shakes
            // the label again.
            showAlertAnim();
        } else if (style == STYLE_CONFIRM_PAYMENT) {
           // The app name comes from string resources and is wrapped in quotes ahead of the Touch
           // ID prompt, for example "\"Name\"的TOUCH ID" followed by a new line.
           String appName = getContext().getResources().getString(R.string.app_name);
           mTextMessage.setText("\"" + appName + "\"的TOUCH ID\n请验证已有指纹");
           mTextTryAgain.setVisibility(View.GONE);
           mViewCancel.setVisibility(View.VISIBLE);
           mViewSpliteLine.setVisibility(View.GONE);
           mViewInputPassword.setVisibility(View.GONE);
        } else if (style == STYLE_CONFIRM_PAYMENT_AGAIN) {
           mTextMessage.setText("请验证已有指纹");
           mTextTryAgain.setVisibility(View.VISIBLE);
           mViewCancel.setVisibility(View.VISIBLE);
           // The split line is shown only together with the input-password action, which separates
           // the two buttons.
           mViewSpliteLine.setVisibility(View.VISIBLE);
           mViewInputPassword.setVisibility(View.VISIBLE);
           showAlertAnim();
        }
    }
}
