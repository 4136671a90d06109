/*
 * Shows one editable value whose title picks its validation rules, and returns the result through
 * a callback. A caller sets the title and starting value with updateTitle and registers a
 * listener. Tapping save checks the text against rules chosen by comparing the title with
 * PhotoClaimConstant labels. It then passes the trimmed text to the listener, or for the
 * application-date title the picked date, and dismisses. The title view also works as a close
 * control, and the clear icon empties both the text field and the date label.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.common.PickerDate;
import com.norvidor.zheb.newarch.data.PhotoClaimConstant;

import java.util.Date;

/**
 * 理赔  输入信息dialog
 */
public class NewClaimsModifyMessageDialog extends YiBaoDialog {

    private TextView mViewTitle;
    private EditText mEditMessage;
    private ImageView mImageClearData;
    private TextView mTextSaveMessage;
    private TextView mTextSelectTime;
    private TextView mTvTips;
    /**
     * Receives the saved value. When it is null, save still validates, clears and dismisses but
     * delivers nothing.
     */
    private updateMessgeClickListener mUpdateMessageListener;

    public NewClaimsModifyMessageDialog(Context context) {
        super(context, R.layout.claims_modify_message, com.norvidor.base_ui.R.style.hkwbasedialog);
    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mEditMessage = findViewById(R.id.edit_message);
        mImageClearData = findViewById(R.id.clear_data);
        mTextSaveMessage = findViewById(R.id.save_messgae);
        mTextSelectTime = findViewById(R.id.select_time);
        mTvTips = findViewById(R.id.tv_tips);
        // The title acts as a back control: onClick clears the field and dismisses without calling
        // the listener.
        mViewTitle.setOnClickListener(this);
        mImageClearData.setOnClickListener(this);
        mTextSelectTime.setOnClickListener(this);
        mTextSaveMessage.setOnClickListener(this);

    }

    @Override
    public void initManager() {

    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle) {
            mEditMessage.setText("");
            dismiss();
        } else if (v == mImageClearData) {
            mEditMessage.setText("");
            mTextSelectTime.setText("");
        } else if (v == mTextSaveMessage) {
            String title = mViewTitle.getText().toString().trim();
            String message = mEditMessage.getText().toString().trim();

            // The contact-address title skips every check below, so any text, even empty, is
            // passed on.
            if (!title.equals(PhotoClaimConstant.CONTRACT_ADDRESS.get())) {
                // Empty input is rejected for every other title except the application date, whose
                // value is read from the date label instead of this field.
                if (!title.equals(PhotoClaimConstant.APPLY_DATE.get())) {
                    if (message.equals("")) {
                        Toaster.show("请填写" + mViewTitle.getText().toString());
                        return;
                    }
                }
                // For the contact-mobile title the trimmed text must also pass
                // GlobalManager.isMobileNO.
                if (title.equals(PhotoClaimConstant.CONTRACT_MOBILE.get())) {
                    if (!GlobalManager.isMobileNO(message)) {
                        Toaster.show("手机号不正确");
                        return;
                    }
                }

                // For the date title this checks the hidden edit field's text, not the picked
                // date.
                boolean hasEmoji = CommAppUtils.emojiMatcher(message);
                if (hasEmoji) {
                    Toaster.show("请输入正确字符");
                    return;
                }

                // A value that fails integer parsing is retried as a float, so "12.5" passes and
                // "99999999999" is rejected as too large. A non-numeric value is rejected.
                if (title.equals(PhotoClaimConstant.APPLY_CLAIM_MONEY.get())) {
                    try {
                        Integer.parseInt(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                        float aFloat;
                        try {
                            aFloat = Float.parseFloat(message);
                        } catch (NumberFormatException nfe) {
                            Toaster.show("请输入正确字符");
                            return;
                        }
                        if (aFloat > Integer.MAX_VALUE) {
                            Toaster.show("输入金额过大");
                            return;
                        }
                    }
                }
            }
            if (mUpdateMessageListener != null) {
                // The date title reports the date label's text. Every other title reports the
                // trimmed field text, so surrounding spaces are never delivered.
                if (title.equals(PhotoClaimConstant.APPLY_DATE.get())) {
                    mUpdateMessageListener.updateMessage(mTextSelectTime.getText().toString().trim());
                } else {
                    mUpdateMessageListener.updateMessage(message);
                }

            }
            // Clearing here means the next showing starts empty unless updateTitle supplies a
            // value.
            mEditMessage.setText("");
            dismiss();
        } else if (v == mTextSelectTime) {
            // Hands the date label to PickerDate. The save branch later reads that label for the
            // date title.
            PickerDate.pickDate(mTextSelectTime, mContext);

        }
    }

    /**
     * A null or empty tip hides the tip line instead of showing blank text.
     */
    public void setTips(String tips) {
        if (TextUtils.isEmpty(tips)) {
            mTvTips.setVisibility(View.GONE);
        } else {
            mTvTips.setVisibility(View.VISIBLE);
            mTvTips.setText(tips);
        }
    }

    public void setUpdateMessageListener(updateMessgeClickListener updateMessageListener) {
        mUpdateMessageListener = updateMessageListener;
    }

    /**
     * Reconfigures the dialog for one field. An empty title changes nothing, and nothing happens
     * until initUI has bound the title view. An empty message clears any earlier value in the
     * field.
     */
    public void updateTitle(String title, String message) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (mViewTitle != null) {
            if (!TextUtils.isEmpty(message)) {
                mEditMessage.setText(message);
            } else {
                mEditMessage.setText("");
            }
            mViewTitle.setText(title);
            // Mobile, account-number and claim-amount titles get a DigitsKeyListener with no sign
            // and with a decimal point, so "12.5" can be typed but "-3" cannot.
            if (title.equals(PhotoClaimConstant.CONTRACT_MOBILE.get())
                    || title.equals(PhotoClaimConstant.TRANSFER_ACCOUNT_NO.get())
                    || title.equals(PhotoClaimConstant.APPLY_CLAIM_MONEY.get())) {
                mEditMessage.setKeyListener(new DigitsKeyListener(false, true));
            } else {
                mEditMessage.setInputType(-2);
            }
            if (title.equals(PhotoClaimConstant.APPLY_DATE.get())) {
                // This date is overwritten a few lines below by message, so an empty message leaves the
                // date text blank.
                mTextSelectTime.setText(TimeUtil.getDateYmd(new Date()));

                // The date title swaps the text field for the tappable date label.
                mTextSelectTime.setVisibility(View.VISIBLE);
                mEditMessage.setVisibility(View.GONE);
                mTextSelectTime.setText(message);
            } else {
                mTextSelectTime.setVisibility(View.GONE);
                mEditMessage.setVisibility(View.VISIBLE);
            }
            // Called for every title, including the date title where the text field is hidden.
            GlobalManager.showSoftInput(mEditMessage, true);

        }
    }

    /**
     * Callback type for setUpdateMessageListener; it receives the single value chosen by the save
     * branch.
     */
    public interface updateMessgeClickListener {
        void updateMessage(String message);
    }

}
