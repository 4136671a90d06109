/*
 * Lets a user who is not logged in reset a forgotten password by mobile number. The user first
 * asks for an SMS verification code, which starts a countdown of about 60 seconds on the "get
 * code" button. The user then submits the code together with a new password that has been entered
 * twice. Server replies arrive in onDataResponse: a code reply starts the countdown, and a reset
 * reply shows a success dialog. One Handler drives both the countdown ticks and the timed closing
 * of that dialog, and closing the dialog finishes the activity. initManager reads mRlPassword, so
 * initUI must run before it.
 */
package com.norvidor.zheb.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.protocal.user.request.JbuModifyPswdByMobileRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseAutoSizeActivity;
import com.norvidor.zheb.activity.dialog.ResetPasswordSuccessDialog;

import java.lang.ref.WeakReference;

/**
 * @Describe 忘记密码的说明
 */
public class ForgetActivity extends YiBaoBaseAutoSizeActivity {

    /**
     * Message code for one countdown tick. Each tick reschedules the next one until the count
     * reaches zero.
     */
    private final static int MESSAGE_TIME_UPDATE = 0;
    /**
     * Message code, posted 500 ms after a successful reset, that dismisses the success dialog.
     */
    private final static int MESSAGE_FINISH = 1;

    private final MsgHandler mHandler = new MsgHandler(this);

    /**
     * Starts one above 60 because every tick decrements before it displays. The first tick
     * therefore shows 60 and the last shows 1.
     */
    private int mTimeCount = 61;
    /**
     * True while the countdown runs. It makes further taps on the get-code button do nothing.
     */
    private boolean mTimeUpdate = false;
    private ImageView mImageClearNo;
    private EditText mEditMobileNo; // 手机号
    private EditText mEditCode; // 获取到的验证码
    private SecurityEditText mEditPassword; // 密码
    private SecurityEditText mEditRepeatPassword; // 密码
    private CheckBox mCheckPasswordVisible; // 设置新密码可视化
    private CheckBox mCheckRepeatPasswordVisible; // 重复密码可视化
    private LinearLayout mRlPassword;
    private TextView mTextCodeGet; // 重获验证码
    private TextView mTextResetPassword; // 重置密码
    private SecurityKeyboard securityKeyboard;
    /**
     * Values copied from the inputs at click time. They are overwritten on every get-code or reset
     * tap.
     */
    private String mMobile, mCode, mPassword;
    /**
     * Kept in a field so the MESSAGE_FINISH timer can dismiss the same instance that was shown.
     */
    private ResetPasswordSuccessDialog mResetPasswordSuccessDialog;

    /**
     * A static nested handler that holds the activity only through a WeakReference, so a pending
     * delayed message does not keep a destroyed activity reachable. Each message is dropped if the
     * activity has already been collected.
     */
    public static class MsgHandler extends Handler {
        private final WeakReference<ForgetActivity> mWeakReference;

        public MsgHandler(ForgetActivity activity) {
            super();
            this.mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what)
            {
                case MESSAGE_TIME_UPDATE:
                    ForgetActivity forgetActivity = mWeakReference.get();
                    if(forgetActivity != null) {
                        ForgetActivity.tickCountdown(forgetActivity);
                    }
                    break;
                case MESSAGE_FINISH:
                    ForgetActivity forgetActivity1 = mWeakReference.get();
                    if(forgetActivity1 != null) {
                        ForgetActivity.dismissResetDialog(forgetActivity1);
                    }
                    break;
            }
        }
    }

    /**
     * Gives the anonymous dismiss listener access to the handler so it can cancel a pending
     * MESSAGE_FINISH.
     */
    public static MsgHandler getMsgHandler(ForgetActivity forgetActivity) {
        return forgetActivity.mHandler;
    }

    public static void dismissResetDialog(ForgetActivity forgetActivity) {
        forgetActivity.dismissResetPasswordSuccessDialog();
    }

    /**
     * The null check covers a MESSAGE_FINISH that arrives when no success dialog was ever created.
     */
    private void dismissResetPasswordSuccessDialog() {
        if(mResetPasswordSuccessDialog != null) {
            mResetPasswordSuccessDialog.dismiss();
        }
    }

    private void showResetSuccess() {
        mResetPasswordSuccessDialog = new ResetPasswordSuccessDialog(this);
        // Dismissing the dialog, by the timer or by the user, is the single path that finishes the
        // activity. The pending MESSAGE_FINISH is removed first so it cannot fire after a manual
        // dismiss.
        mResetPasswordSuccessDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                getMsgHandler(ForgetActivity.this).removeMessages(MESSAGE_FINISH);
                finish();
            }
        });
        mResetPasswordSuccessDialog.show();
    }

    /**
     * Cancels any scheduled tick and puts the button label, the flag and the count back to their
     * idle values. onDestroy calls it so no tick runs after teardown.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }

    public static void tickCountdown(ForgetActivity forgetActivity) {
        forgetActivity.updateTime();
    }

    private void updateTime() {
        // A delayed tick can still arrive while the activity is closing. Returning early stops it
        // from updating the view or scheduling another tick.
        if (isFinishing()) return;
        mTimeCount--;
        // Trace: the count goes 61→60 on the first tick, is shown as 60, and the next tick is
        // queued one second later. When the count reaches 0, the label and state reset and no tick
        // is queued, which ends the chain.
        if (mTimeCount == 0) {
            mTextCodeGet.setText("获取验证码");
            mTimeUpdate = false;
            mTimeCount = 61;
        } else {
            mTextCodeGet.setText("已发送(" + mTimeCount + ")");
            mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
        }
    }

    @Override
    public boolean dontNeedLogin() {
        return true;
    }

    @Override
    public void initManager() {
        // Sets the number layout as the default for the secure keyboard attached to the password
        // container.
        SecurityConfigure securityConfigure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mRlPassword, securityConfigure);
    }

    @Override
    public void initState() {
        setTitle("忘记密码");
        setTitleBarVisible(true);

        // Needs mEditMobileNo, so it relies on initUI having run already.
        GlobalManager.showSoftInput(mEditMobileNo, true);
    }

    @Override
    public void initUI() {
        mEditMobileNo = (EditText) findViewById(R.id.forget_mobileno);
        mImageClearNo = (ImageView) findViewById(R.id.forget_mobileno_clear);
        mImageClearNo.setOnClickListener(this);
        mEditCode = (EditText) findViewById(R.id.forget_code);
        mTextCodeGet = (TextView) findViewById(R.id.forget_code_get);
        mTextCodeGet.setOnClickListener(this);
        mEditPassword = (SecurityEditText) findViewById(R.id.edt_new_password);
        mCheckPasswordVisible = (CheckBox) findViewById(R.id.cb_new_password);
        mCheckPasswordVisible.setOnClickListener(this);
        mEditRepeatPassword = (SecurityEditText) findViewById(R.id.edt_repeat_password);
        mCheckRepeatPasswordVisible = (CheckBox) findViewById(R.id.cb_repeat_password);
        mCheckRepeatPasswordVisible.setOnClickListener(this);
        mTextResetPassword = (TextView) findViewById(R.id.forget_reset_password);
        mRlPassword = (LinearLayout) findViewById(R.id.ll_forget_password);
        mTextResetPassword.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mImageClearNo)
        {
            mEditMobileNo.setText("");
        }
        else if(view == mCheckPasswordVisible)
        {
            // Checked shows the password in plain text, and unchecked masks it again.
            if (mCheckPasswordVisible.isChecked()) {
                mEditPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            // Swapping the transformation method can move the caret, so it is put back at the end
            // of the text.
            int length = mEditPassword.getText().toString().length();
            mEditPassword.setSelection(length);
        }
        else if(view == mCheckRepeatPasswordVisible)
        {
            if (mCheckRepeatPasswordVisible.isChecked()) {
                mEditRepeatPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mEditRepeatPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            int length = mEditRepeatPassword.getText().toString().length();
            mEditRepeatPassword.setSelection(length);
        }
        else if(view == mTextCodeGet)
        {
            // Ignores the tap while a countdown is active, which limits code requests to one per
            // countdown.
            if (mTimeUpdate) {
                return;
            }
            mMobile = mEditMobileNo.getText().toString();
            if (mMobile.equals(""))
            {
                Toaster.show("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(mMobile))
            {
                Toaster.show("请输入正确格式的手机号");
                return;
            }
            JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
            // The mobile number is encrypted with DES3Utils before it is sent. auth_type and
            // send_type are fixed values the request expects.
            request.setMobile_no(DES3Utils.encryptMode(mMobile));
            request.setAuth_type(4);
            request.setSend_type(1);
            PostDataCreator pdc = new PostDataCreator();
            // The request is only queued here. The countdown does not start until onDataResponse
            // receives a success reply.
            addRequest(request, pdc.getPostData(request));
        }
        else if(view == mTextResetPassword)
        {
            mMobile = mEditMobileNo.getText().toString();
            mCode = mEditCode.getText().toString();
            mPassword = mEditPassword.getText().toString();
            String password2 = mEditRepeatPassword.getText().toString();
            // The checks run in order and stop at the first failure, each showing its own prompt.
            // The format rule from isPassWord is checked last, so a mismatch between the two
            // entries is reported before a format problem.
            if ("".equals(mMobile)) {
                Toaster.show("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(mMobile)) {
                Toaster.show("请输入正确格式的手机号");
                return;
            }
            if ("".equals(mCode)) {
                Toaster.show("请输入验证码");
                return;
            }
            if ("".equals(mPassword)) {
                Toaster.show("请输入新密码");
                return;
            }
            if(password2.isEmpty()) {
                Toaster.show("请确认新密码");
                return;
            }
            if(!TextUtils.equals(mPassword, password2)) {
                Toaster.show("两次密码不一致，请重新输入");
                return;
            }
            if (!GlobalManager.isPassWord(mPassword)) {
                Toaster.show("请输入8-16位密码，不能为中文、空格");
                return;
            }

            JbuModifyPswdByMobileRequest request = new JbuModifyPswdByMobileRequest();
            request.setMobile_no(mMobile);
            request.setVerify_code(mCode);
            // The new password is sent twice: once as an MD5 hash of the password joined with a
            // fixed suffix, and once RSA-encrypted through BindNewPwHelper.
            request.setPass_word(MD5.md5(mPassword + "<PASSWORD_SALT>"));
            request.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(mPassword));
            PostDataCreator pdc = new PostDataCreator();
            addRequest(request, pdc.getPostData(request));

            // The loading indicator stays visible until the reset reply reaches onDataResponse.
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_forget);

        GlobalManager.deniedScreenShot(getWindow(), true);
    }

    @Override
    public void onDataResponse(BaseHttpResult result) {
        // Replies are told apart by their result class. Any other result type is ignored.
        if (result != null) {
            if (result instanceof JbcSendVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendVerifyCodeRequest.Result verifyCodeResult = (JbcSendVerifyCodeRequest.Result) result;
                if (verifyCodeResult.ret_code == 0) {
                    // Pending ticks are removed before the immediate first tick is sent, so a
                    // second success reply cannot start two tick chains at once.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    // Shows the server's ret_msg when it is present, and a default send-failure
                    // message otherwise.
                    Toast.makeText(this, TextUtils.isEmpty(verifyCodeResult.ret_msg) ? "验证码发送失败" : verifyCodeResult.ret_msg, Toast.LENGTH_LONG).show();
                }
            } else if (result instanceof JbuModifyPswdByMobileRequest.Result) {
                setLoadingVisible(false);
                JbuModifyPswdByMobileRequest.Result modifyRequest = (JbuModifyPswdByMobileRequest.Result) result;
                if (modifyRequest.ret_code == 0) {
                    // The dialog is shown and its dismissal is scheduled 500 ms later. That
                    // dismissal in turn finishes the activity through the dismiss listener.
                    showResetSuccess();
                    mHandler.sendEmptyMessageDelayed(MESSAGE_FINISH, 500);
                } else {
                    Toaster.show("修改密码失败");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy to cancel any remaining countdown ticks and reset the
        // countdown state.
        stopSendCodeTime();
    }
}
