/*
 * Collects an SMS verification code and the main card password, then submits a request that
 * changes a supplementary card's state, optionally carrying activation data. Callers first supply
 * card and state data through obtainPhonenumber and obtainCvvCardNo. The send button both requests
 * a code and starts a countdown that disables it, and the submit button checks the inputs before
 * building the state-change request. The countdown value, timer and task are shared between the UI
 * thread and the timer thread, and closeTimer resets them along with the inputs. Server errors
 * come back through failed, and the next edit to the code field hides that error again.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class Supplement_Send_MessageCode_StateDialog extends YiBaoAutoSizeDialog {
    public static final int INDEX_MARRIED = 0;
    private View mViewTitle;
    private EditText mEditMessgeCode;
    private SecurityEditText mEditMainPassword;
    private TextView mEditPhonenumber;
    private Button mBtnSubmit;
    /**
     * Countdown seconds, read and decremented by the timer task; sendCodeMessage sets it to 60
     * before every run, so this starting value is never what the button shows.
     */
    private int time = 120;
    private TimerTask task;
    /**
     * Created up front, but closeTimer cancels and nulls it, and sendCodeMessage then builds a new
     * one because a cancelled Timer accepts no further tasks.
     */
    private Timer timer = new Timer();
    private int mCardId = 0;
    private String mPhoneNumber = "";
    private String mState = "";
    private AppCompatButton mTextSendMessageCode;
    private Context mContext;
    private String mMcardNO = "";
    private String mActivateCardNO = "";


    private AppCompatTextView mTvError;
    private EmptyErrorTextWatcher mEmptyErrorTextWatcher;
    private SecurityKeyboard securityKeyboard;
    /**
     * When 1, the state request also carries the activation card number, a hashed new password and
     * possibly a CVV2 code, all set through obtainCvvCardNo.
     */
    private int mStateTag = 0;
    private String mStateName = "激活";
    private String mActivatemobilePhone = "";
    private String mNewPassword = "";
    private String mCvvTwoCode = "";
    /**
     * The CVV2 code is added to an activation request only while this is 1.
     */
    private int mHaveCvv2 = 1;

    public Supplement_Send_MessageCode_StateDialog(Context context, HttpRequestCall httpRequestCall) {
        super(context, R.layout.dialog_supplement_phone_verify, com.norvidor.base_ui.R.style.hkwbasedialog_full, httpRequestCall);
    }

    @Override
    public void initUI() {
        mViewTitle = (View) findViewById(R.id.comm_title);
        mTextSendMessageCode = findViewById(R.id.supp_applyfor_send_messagebtn);
        mEditPhonenumber = (TextView) findViewById(R.id.supp_message_phonenumber);
        mEditMessgeCode = (EditText) findViewById(R.id.supp_message_code);
        mEditMainPassword = (SecurityEditText) findViewById(R.id.supp_textaccountpassword);
        mBtnSubmit = (Button) findViewById(R.id.supp_verify_next);


        mTvError = findViewById(R.id.tv_error);

        mViewTitle.setOnClickListener(this);
        mTextSendMessageCode.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);

        // The watcher keeps no per-field state, so one instance serves both fields.
        mEmptyErrorTextWatcher = new EmptyErrorTextWatcher(this);
        mEditMessgeCode.addTextChangedListener(mEmptyErrorTextWatcher);
        mEditPhonenumber.addTextChangedListener(mEmptyErrorTextWatcher);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();
        // Reads mPhoneNumber, so obtainPhonenumber must have stored the number before this runs or
        // the default empty string is formatted instead.
        mEditPhonenumber.setText(CommAppUtils.phoneNumberShow(mPhoneNumber));
        // The label is the state name plus the supplementary-card suffix; setButtonText can later
        // replace the suffix.
        mBtnSubmit.setText(mStateName + "附属卡");
        SecurityConfigure securityConfigure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        // Attaches a numeric secure keyboard to the dialog root for the password field.
        securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), securityConfigure);
    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle) {
            // Stopping the countdown first also restores the send button and clears both inputs,
            // so a reopened dialog starts empty.
            closeTimer();
            dismiss();
        }
        if (v == mTextSendMessageCode) {
            // The code is requested and the countdown started in the same click, without waiting
            // for a reply; the button is disabled at once, which blocks a second schedule.
            jbcSendVerifyCode();
            sendCodeMessage();

        }
        if (v == mBtnSubmit) {
            // Checks run in order, empty code first and then empty password, and a request is sent
            // only when both are filled; values are not trimmed, so a single space counts as
            // filled.
            if(mEditMessgeCode.getText().toString().equals("")) {
                Toaster.show("验证码不能为空");
            }else if(mEditMainPassword.getText().toString().equals("")) {
                Toaster.show("主卡密码不能为空");
            } else {
                ebModifyAdditionalCardState();
            }
        }

    }

    /**
     * The context stored here must be an Activity for the countdown's runOnUiThread cast, and must
     * be a YiBaoBaseActivity or YiBaoBaseAutoSizeActivity for the loading indicator to appear.
     */
    public void obtainPhonenumber(int CardId, String state, String Phonenumber, String mcardNO, String stateName, Context context) {
        mCardId = CardId;
        mState = state;
        mPhoneNumber = Phonenumber;
        mMcardNO = mcardNO;
        mStateName = stateName;
        mContext = context;
    }
    /**
     * Supplies activation data that is used only when StateTag is 1, plus a mobile phone that is
     * sent whenever it is not empty.
     */
    public void obtainCvvCardNo(String ActivateCardNO, String New_Password, String CvvTwoCode, int StateTag, String ActivatemobilePhone, int HaveCvv2) {
        mActivateCardNO = ActivateCardNO;
        mNewPassword = New_Password;
        mCvvTwoCode = CvvTwoCode;
        mStateTag = StateTag;
        mActivatemobilePhone = ActivatemobilePhone;
        mHaveCvv2 = HaveCvv2;
    }

    /**
     * 请求发送短信验证码
     */
    private void jbcSendVerifyCode() {
        JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
        JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
        // The code request is keyed by the main card number, with fixed auth and send types.
        entity.setMc_no(mMcardNO);
        entity.setAuth_type(12);
        entity.setSend_type(1);
        addRequest(request, new PostDataCreator<JbcSendCardVerifyCodeEntity>().getPostData(entity));
    }

    /**
     * 用户停用/启用附属卡
     */
    private void ebModifyAdditionalCardState() {
        EbModifyAdditionalCardStateRequest request = new EbModifyAdditionalCardStateRequest();
        request.setCardId(mCardId);
        request.setOperation(mState);
        request.setVerify_code(mEditMessgeCode.getText().toString());
        // The password is never sent as typed: it is the MD5 of the main card number followed by
        // the entered password, so card "A1" and password "123456" hash the string "A1123456".
        request.setPass_word(MD5.md5(mMcardNO + mEditMainPassword.getText().toString()));
        if (mStateTag == 1) {
            request.setCardNo(mActivateCardNO);
            // The new card password uses the same scheme, with the activation card number in front
            // instead.
            request.setNew_card_pw(MD5.md5(mActivateCardNO + mNewPassword));
            if (mHaveCvv2 == 1) {
                request.setCvv2(mCvvTwoCode);
            }
        }
        // A non-null string is required here; the default empty string means no phone is sent.
        if (!mActivatemobilePhone.equals("")) {
            request.setMobilePhone(mActivatemobilePhone);
        }
        // The request object itself is posted as data, while the code request posts a separate
        // entity.
        addRequest(request, new PostDataCreator<>().getPostData(request));
        // The loading indicator is shown only for the two base activity types; any other context
        // gets none.
        if (mContext instanceof YiBaoBaseActivity) {
            ((YiBaoBaseActivity) mContext).setLoadingVisible(true);
        } else if (mContext instanceof YiBaoBaseAutoSizeActivity) {
            ((YiBaoBaseAutoSizeActivity) mContext).setLoadingVisible(true);
        }
    }

    /**
     * 点击发送后按钮变化
     */
    public void sendCodeMessage() {
        // Disabling first keeps a quick second tap from scheduling another task on the same timer.
        mTextSendMessageCode.setEnabled(false);
        task = new TimerTask() {
            @Override
            public void run() {
                ((Activity) getDialogContext(Supplement_Send_MessageCode_StateDialog.this)).runOnUiThread(new Runnable() {
                    public void run() {
                        // Trace from 60: the first tick, at 0 ms, shows 60 and decrements. After
                        // 60 ticks time is 0, so the 61st tick, about 60 seconds in, re-enables
                        // the button, restores its label and cancels this task, leaving time at
                        // -1.
                        if (time <= 0) {
                            getSendCodeButton(Supplement_Send_MessageCode_StateDialog.this).setEnabled(true);
                            //获取验证码
                            getSendCodeButton(Supplement_Send_MessageCode_StateDialog.this).setText("获取验证码");
                            getTimerTask(Supplement_Send_MessageCode_StateDialog.this).cancel();
                        } else {
                            //已发送
                            getSendCodeButton(Supplement_Send_MessageCode_StateDialog.this).setText("已发送(" + time + ")");
                        }
                        time--;

                    }
                });

            }
        };
        // Reset here so every send starts a full 60-second count, whatever an earlier run left
        // behind.
        time = 60;
        if (timer == null) {
            timer = new Timer();
        }
        // A zero delay shows the first count at once, then the task repeats every second.
        timer.schedule(task, 0, 1000);
    }

    /**
     * 关闭计时器
     */
    public void closeTimer() {
        // Cancels the task and the whole timer; purge drops cancelled tasks, and setting the timer
        // to null makes sendCodeMessage build a new Timer.
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
        }
        // These null checks let this be called before initUI has bound the views.
        if (mTextSendMessageCode != null && mEditMessgeCode != null && mEditMainPassword != null) {
            mTextSendMessageCode.setEnabled(true);
            mTextSendMessageCode.setText("获取验证码");
            mEditMessgeCode.setText("");
            mEditMainPassword.setText("");
        }
    }

    /**
     * Shows a server error under the form until the next text change hides it.
     */
    public void failed(String data) {
        mTvError.setText(data);
        mTvError.setVisibility(View.VISIBLE);
    }


    public static class EmptyErrorTextWatcher implements TextWatcher {

        /**
         * Held weakly so the watcher never extends the dialog's lifetime; a cleared reference
         * turns afterTextChanged into a no-op.
         */
        private final WeakReference<Supplement_Send_MessageCode_StateDialog> mWeakReference;

        public EmptyErrorTextWatcher(Supplement_Send_MessageCode_StateDialog dialog) {
            this.mWeakReference = new WeakReference<>(dialog);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Supplement_Send_MessageCode_StateDialog supplement_apply_messageCode_dialog = mWeakReference.get();
            if (supplement_apply_messageCode_dialog == null) {
                return;
            }
            // isShown also requires visible ancestors, so the label is hidden only while it is
            // actually on screen.
            if (getErrorView(supplement_apply_messageCode_dialog).isShown()) {
                getErrorView(supplement_apply_messageCode_dialog).setVisibility(View.GONE);
            }
        }
    }

    /**
     * These static accessors let the nested watcher and the anonymous timer task reach instance
     * fields through an explicit dialog reference.
     */
    private static AppCompatTextView getErrorView(Supplement_Send_MessageCode_StateDialog supplement_apply_messageCode_dialog) {
        return supplement_apply_messageCode_dialog.mTvError;
    }

    private static TimerTask getTimerTask(Supplement_Send_MessageCode_StateDialog supplement_apply_messageCode_dialog) {
        return supplement_apply_messageCode_dialog.task;
    }

    private static AppCompatButton getSendCodeButton(Supplement_Send_MessageCode_StateDialog supplement_apply_messageCode_dialog) {
        return supplement_apply_messageCode_dialog.mTextSendMessageCode;
    }

    private static Context getDialogContext(Supplement_Send_MessageCode_StateDialog supplement_update_phonenumber_dialog) {
        return supplement_update_phonenumber_dialog.mContext;
    }

    /**
     * Null or empty text is ignored, so the label set in initState stays.
     */
    public void setButtonText(String buttontext) {
        if(!TextUtils.isEmpty(buttontext)) {
            mBtnSubmit.setText(mStateName + buttontext);
        }
    }
}
