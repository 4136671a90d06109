/*
 * Bottom-sheet payment dialog that collects a password, an optional CVV2 and a verification code
 * through a secure numeric keyboard, then reports the user's choice to mItemSelectListener as an
 * int code. initUI binds the views, initManager builds the keyboard on the root view and resizes
 * the window as it shows and hides, and onClick checks the input before switching to the
 * processing state and sending CONFIRM_PAY. While mProcessState is STATE_PROCESS_PAY, clicks are
 * ignored and the fields are disabled. The caller unlocks them with
 * updatePayState(STATE_PREPARED), and show() does this each time the dialog opens.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.pay.model.PaymentCard;
import com.norvidor.zheb.R;

public class PaymentManualDialog extends YiBaoAutoSizeDialog {

    /**
     * Codes passed to mItemSelectListener.onItemSelect; the ANIM_* values are read only by
     * startAnim, so ANIM_RIGHT_OUT and CONFIRM_PAY sharing 2 do not meet in one method.
     */
    public static final int CLOSE_WINDOW = 0;
    public static final int GET_VERIFY_CODE = 1;
    public static final int CONFIRM_PAY = 2;
    public static final int ANIM_RIGHT_OUT = 2;
    public static final int ANIM_RIGHT_IN = 3;
    public static final int STATE_PREPARED = 1;
    public static final int STATE_PROCESS_PAY = 2;

    private View mViewClose;
    private SecurityEditText mEditPassword;
    private TextView mTextGetCode;
    private SecurityEditText mEditVerifyCode;
    private SecurityEditText mEditCvv2;
    private View mViewCvv2Area;
    private View mViewConfirm;
    private TextView mTextConfirm;
    private View mProgressBar;
    private ViewGroup mViewPaymentRoot;
    /**
     * Window height saved in initManager so onHide can restore it after the keyboard made the
     * window full height.
     */
    private int mHeight;
    /**
     * Starts prepared, so the buttons respond before the first show() call resets it.
     */
    private int mProcessState = STATE_PREPARED;
    private SecurityKeyboard securityKeyboard;

    public PaymentManualDialog(Context context) {
        super(context, R.layout.dialog_payment_manual, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    private boolean isProcessPay() {
        return mProcessState == STATE_PROCESS_PAY;
    }

    public String getCvvCode() {
        return mEditCvv2.getText().toString();
    }

    public String getPassword() {
        return mEditPassword.getText().toString();
    }

    public String getVerifyCode() {
        return mEditVerifyCode.getText().toString();
    }

    @Override
    public void initManager() {
        // Reads the layout height before any resize; mViewPaymentRoot must already be bound by
        // initUI, or the keyboard is built on a null root.
        mHeight = getWindow().getAttributes().height;
        SecurityConfigure config = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mViewPaymentRoot, config);
        // Growing the window to full height on show gives the keyboard room below the fields;
        // hiding returns to the saved height.
        securityKeyboard.setOnKeyboardStateListener(new SecurityKeyboard.OnKeyboardStateListener() {
            @Override
            public void onShow() {
                setFullHeight();
            }

            @Override
            public void onHide() {
                setHeight(mHeight);
            }
        });
    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        GlobalManager.deniedScreenShot(getWindow(),true);

    }

    @Override
    public void initUI() {
        mViewPaymentRoot = (ViewGroup)findViewById(R.id.payment_manual_root);

        mViewClose = findViewById(R.id.view_close);
        mEditPassword = findViewById(R.id.edit_password);
        mViewCvv2Area = findViewById(R.id.view_cvv2_area);
        mEditCvv2 = findViewById(R.id.edit_cvv2_dialog);
        mEditVerifyCode = findViewById(R.id.edit_verify_code_dialog);
        mTextGetCode = findViewById(R.id.text_get_verify_code);
        mViewConfirm = findViewById(R.id.view_confirm_payment);
        mProgressBar = findViewById(R.id.progress_bar);
        mTextConfirm = findViewById(R.id.text_confirm_payment);

        // All three clickable views go to onClick, which tells them apart by comparing the view
        // instance.
        mViewClose.setOnClickListener(this);
        mTextGetCode.setOnClickListener(this);
        mViewConfirm.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        if ( v == mViewClose) {
            // Close, code request and confirm each return early while STATE_PROCESS_PAY is set, so
            // no second callback is sent during a payment.
            if (isProcessPay()){ return;}
                if (mItemSelectListener != null){
                    mItemSelectListener.onItemSelect(CLOSE_WINDOW);
                }
        }

        if (v == mTextGetCode) {
            if (isProcessPay()){
                return;
            }
            if (mItemSelectListener != null){
                mItemSelectListener.onItemSelect(GET_VERIFY_CODE);
            }
        }

        if (v == mViewConfirm) {
            if (isProcessPay()){ return;}

            if (TextUtils.isEmpty(mEditPassword.getText().toString())) {
                Toaster.show("请输入密码");
                return;
            }

            // CVV2 is required only when setSelectPaymentCard made its area visible; with the area
            // gone, an empty CVV field passes.
            if (mViewCvv2Area.getVisibility() == View.VISIBLE && TextUtils.isEmpty(mEditCvv2.getText().toString())) {
                Toaster.show("请输入CVV码");
                return;
            }

            if (TextUtils.isEmpty(mEditVerifyCode.getText().toString())) {
                Toaster.show("请输入验证码");
                return;
            }

            // The form is locked before the listener runs, so a repeated tap on confirm during the
            // callback is ignored.
            updatePayState(STATE_PROCESS_PAY);

            if (mItemSelectListener != null){
                mItemSelectListener.onItemSelect(CONFIRM_PAY);
            }

        }
    }

    public void setSelectPaymentCard(PaymentCard paymentCard) {
        // Example: have_cvv 1 shows the CVV area; 0, any other value or a null card hides it.
        if (paymentCard != null && paymentCard.getHave_cvv() == 1) {
            mViewCvv2Area.setVisibility(View.VISIBLE);
        } else {
            mViewCvv2Area.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        super.show();
        // Each opening unlocks the form and clears the password; the CVV and verification code
        // fields keep earlier text.
        updatePayState(STATE_PREPARED);

        mEditPassword.setText("");

    }

    /**
     * ANIM_RIGHT_OUT slides the root out and dismisses the dialog when the animation ends;
     * ANIM_RIGHT_IN only slides it in; other values do nothing.
     */
    public void startAnim(int type) {
        if (type == ANIM_RIGHT_OUT) {
            Animation animation = AnimationUtils.loadAnimation(mContext, com.norvidor.base_ui.R.anim.slide_out_right_shorttime);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mViewPaymentRoot.startAnimation(animation);
        } else if (type == ANIM_RIGHT_IN) {
            Animation animation = AnimationUtils.loadAnimation(mContext, com.norvidor.base_ui.R.anim.slide_in_right_shorttime);
            mViewPaymentRoot.startAnimation(animation);
        }
    }

    public void updateGetVerifyCodeState(String text) {
        // The null check lets this run before initUI has bound the view.
        if (mTextGetCode != null) {
            mTextGetCode.setText(text);
        }
    }

    /**
     * A value other than the two states is stored but changes no view, and isProcessPay then reads
     * false.
     */
    public void updatePayState(int stateProcessing) {
        mProcessState = stateProcessing;
        if (stateProcessing == STATE_PREPARED) {
            mTextConfirm.setText("确认付款");
            mProgressBar.setVisibility(View.GONE);

            mEditPassword.setEnabled(true);
            mEditCvv2.setEnabled(true);
            mEditVerifyCode.setEnabled(true);

        } else if (stateProcessing == STATE_PROCESS_PAY) {
            mTextConfirm.setText("支付处理中..");
            mProgressBar.setVisibility(View.VISIBLE);
            mEditPassword.setEnabled(false);
            mEditCvv2.setEnabled(false);
            mEditVerifyCode.setEnabled(false);
        }
    }
}
