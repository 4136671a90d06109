/*
 * Bottom-sheet payment summary showing the order name, total amount and chosen card with its
 * charge and cash amounts, plus a confirm button whose label and spinner follow mProcessState.
 * Each tappable area reports one of CLOSE_WINDOW, CHOOSE_CARD, CONFIRM_PAY or USE_PASSWORD to
 * mItemSelectListener. All four are ignored while the state is STATE_PROCESS_TOUCH_PAY. The caller
 * fills the content with updatePaymentInfo and updatePaymentCard, advances the state with
 * updatePayState, and slides the sheet with startAnim. The bottom-out animation also dismisses the
 * dialog and finishes a hosting PaymentEnterActivity. Each show() resets the state to
 * STATE_PREPARED.
 */
package com.norvidor.zheb.activity.pay.dialog;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.pay.model.PaymentCard;
import com.norvidor.protocal.pay.model.PaymentInfo;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.pay.PaymentEnterActivity;

public class PaymentDetailsDialog extends YiBaoDialog {
    /**
     * Int codes sent to onItemSelect, one for each tappable area.
     */
    public static final int CLOSE_WINDOW = 0;
    public static final int CHOOSE_CARD = 1;
    public static final int CONFIRM_PAY = 2;
    public static final int USE_PASSWORD = 3;

    /**
     * Animation types accepted by startAnim.
     */
    public static final int ANIM_BOTTOM_IN  = 1;
    public static final int ANIM_BOTTOM_OUT = 2;
    public static final int ANIM_LEFT_OUT   = 3;
    public static final int ANIM_LEFT_IN    = 4;

    /**
     * Processing states accepted by updatePayState, each with its own confirm label.
     */
    public static final int STATE_PREPARED              = 1;
    public static final int STATE_PROCESS_TOUCH_PAY     = 2;
    public static final int STATE_PROCESS_WITH_SERVER   = 3;

    private int mProcessState = STATE_PREPARED;

    private View mDialogRootView;
    private View mViewClose;

    private TextView mTextPaymentInfo;

    private View mViewPaymentMode;
    private TextView mTextPaymentMode;
    private TextView mTvPaymentCardCash;
    private TextView mTvPaymentNeedCash;

    private TextView mTextPaymentAmount;

    private View mViewConfirm;
    private TextView mTextConfirm;
    private View mProgressBar;

    private View mViewUsePassword;

    public PaymentDetailsDialog(Context context) {
        super(context, R.layout.dialog_payment_details, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    /**
     * Only the touch-pay state blocks input. In STATE_PROCESS_WITH_SERVER the click handlers still
     * reach the listener.
     */
    private boolean isProcessPay() {
        return mProcessState == STATE_PROCESS_TOUCH_PAY;
    }
    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        setGravityBottom();
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // The password option is shown only when the stored touch-pay state is 1. The null check
        // in setUsePasswordVisible makes this a no-op if the view is not bound yet.
        setUsePasswordVisible(UserStateHelper.getInstance().getUserTouchPayState() == 1);
    }

    @Override
    public void initUI() {
        mDialogRootView = findViewById(R.id.payment_details_root);

        mViewClose =        findViewById(R.id.view_close);
        mViewUsePassword =  findViewById(R.id.view_use_password);

        mTextPaymentInfo =  findViewById(R.id.text_payment_info_content);

        mViewPaymentMode =  findViewById(R.id.view_payment_mode);
        mTextPaymentMode =  findViewById(R.id.text_payment_mode_content);
        mTvPaymentCardCash = findViewById(R.id.tv_payment_card_cash);
        mTvPaymentNeedCash = findViewById(R.id.tv_payment_need_cash);

        mTextPaymentAmount = findViewById(R.id.text_payment_amount_content);

        mViewConfirm =      findViewById(R.id.view_confirm_payment);
        mProgressBar =      findViewById(R.id.progress_bar);
        mTextConfirm =      findViewById(R.id.text_confirm_payment);

        mViewClose.setOnClickListener(this);
        mViewUsePassword.setOnClickListener(this);
        mViewPaymentMode.setOnClickListener(this);
        mViewConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewClose) {
            if (isProcessPay()) {
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CLOSE_WINDOW);
            }
        }

        if (v == mViewUsePassword) {
            if (isProcessPay()) {
                return;
            }
            // The placeholder "请选择付款方式" written by updatePaymentCard(null) contains "请选择", so this
            // blocks password payment until a card has been chosen.
            if (mTextPaymentMode.getText().toString().contains("请选择")) {
                Toaster.show("请选择付款方式");
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(USE_PASSWORD);
            }
        }

        // Choosing a card needs no prior selection, so it skips the placeholder check.
        if (v == mViewPaymentMode) {
            if (isProcessPay()) {
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CHOOSE_CARD);
            }
        }

        if (v == mViewConfirm) {
            if (isProcessPay()) {
                return;
            }
            // This is the same check as for USE_PASSWORD: confirming needs a chosen card.
            if (mTextPaymentMode.getText().toString().contains("请选择")) {
                Toaster.show("请选择付款方式");
                return;
            }
            if (mItemSelectListener != null) {
                mItemSelectListener.onItemSelect(CONFIRM_PAY);
            }
        }
    }

    public void setUsePasswordVisible(boolean visible) {
        if (mViewUsePassword != null) {
            mViewUsePassword.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Resetting after super.show() means a re-shown dialog starts with the confirm label and no
     * spinner, whatever state it was left in.
     */
    @Override
    public void show() {
        super.show();
        updatePayState(STATE_PREPARED);
    }

    /**
     * 1 bottom in  2 bottom out  3 left out  4 left in
     */
    public void startAnim(int type) {
        // Each branch plays a base_ui animation resource on the root view. Only the two out
        // animations dismiss the dialog, and they do it when the animation ends. A type outside 1
        // to 4 does nothing.
        if (type == ANIM_BOTTOM_IN) {
            //设置动画
            Animation animation = AnimationUtils.loadAnimation(mContext, com.norvidor.base_ui.R.anim.push_bottom_in);
            mDialogRootView.startAnimation(animation);
        } else if (type == ANIM_BOTTOM_OUT) {
            Animation animation = AnimationUtils.loadAnimation(mContext, com.norvidor.base_ui.R.anim.push_bottom_out);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The dialog is dismissed first. Then, only if the hosting context is a
                    // PaymentEnterActivity, doFinish(-2) is called. Any other context is only
                    // dismissed.
                    dismiss();
                    if (mContext instanceof PaymentEnterActivity) {
                        ((PaymentEnterActivity) mContext).doFinish(-2);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            mDialogRootView.startAnimation(animation);
        } else if (type == ANIM_LEFT_OUT){
            Animation animation = AnimationUtils.loadAnimation(mContext, com.norvidor.base_ui.R.anim.slide_out_left_shorttime);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Unlike bottom-out, sliding out to the left only dismisses and leaves the
                    // hosting activity running.
                    dismiss();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            mDialogRootView.startAnimation(animation);
        } else if (type == ANIM_LEFT_IN) {
            Animation animation = AnimationUtils.loadAnimation(mContext, com.norvidor.base_ui.R.anim.slide_in_left_shorttime);
            mDialogRootView.startAnimation(animation);
        }
    }

    public void updatePayState(int state) {
        // The state is stored even if it is unknown. The views then stay as they were, and
        // isProcessPay returns false.
        mProcessState = state;
        if (state == STATE_PREPARED) {
            mTextConfirm.setText("确认付款");
            mProgressBar.setVisibility(View.GONE);
        } else if (state == STATE_PROCESS_TOUCH_PAY) {
            mTextConfirm.setText("指纹支付处理中..");
            mProgressBar.setVisibility(View.VISIBLE);
        } else if (state == STATE_PROCESS_WITH_SERVER) {
            mTextConfirm.setText("正在支付..");
            mProgressBar.setVisibility(View.VISIBLE);
        }
    }

    public void updatePaymentCard(PaymentCard card) {
        if (card != null) {
            // Shows the company and the last four digits of the card number, then appends 元 to the
            // card's charge and cash amounts. A null card only restores the placeholder and leaves
            // the previous charge and cash text in place.
            int len = card.getCard_no().length();
            mTextPaymentMode.setText(card.getInsuranceCompany() + "(" + card.getCard_no().substring(len - 4, len) + ")");
            mTvPaymentCardCash.setText(card.getCharge() + "元");
            mTvPaymentNeedCash.setText(card.getCash() + "元");
        } else {
            mTextPaymentMode.setText("请选择付款方式");
        }
    }

    public void updatePaymentInfo(PaymentInfo info) {
        // A null info is ignored, so the previous order name and amount stay on screen.
        if (info != null) {
            mTextPaymentInfo.setText(info.getOrder_name());
            mTextPaymentAmount.setText(info.getTotal_amount() + "元");
        }
    }
}
