/*
 * Binds a phone number to an e-card account, and needs no prior login. onCreate takes the card
 * number and password from the intent extras. The user first requests an SMS code, and a
 * successful send starts a once-per-second countdown on the verify-code label through mHandler.
 * Submitting sends a bind request carrying the card number, phone, code and three forms of the
 * password. The base class routes server replies to onDataResonse, which tells them apart by
 * result type. A successful bind saves the login and the account locally, opens the next screen
 * and closes this one.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.DES3Utils;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.JbuNewBindEbCardRequest;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.provider.UserDBManager;
import com.norvidor.zheb.utils.ActivityUtils;

public class BindNewAccountActivity extends YiBaoBaseActivity {
    public static final String EXTRA_MCARD_NO = "ecard_no";
    public static final String EXTRA_PASSWORD = "password";
    private RelativeLayout mLayoutAgree;
    private CheckBox mCheckBoxAgree;
    private TextView mTextPromise1;
    private TextView mBtnVerifyCode;
    private Button mSubmit;
    private EditText mPhoneNumber;
    private EditText mEditAuthCode;
    /**
     * Starts at 61 because the handler decrements before displaying. The first tick shows 60, and
     * the 61st tick reaches 0, restores the label and sets the count back to 61.
     */
    private int mTimeCount = 61;
    private String mEcardNo;
    private String mPassword;

    // 发送验证码
    private void jbcSendVerifyCode() {
        JbcSendVerifyCodeRequest req = new JbcSendVerifyCodeRequest();
        // The phone number is DES3-encrypted for the code request, but jbuNewBindEbCard sends it
        // unencrypted.
        String mobile_no = DES3Utils.encryptMode(mPhoneNumber.getText().toString());
        req.setMobile_no(mobile_no);
        req.setAuth_type(3);
        req.setSend_type(1);
        PostDataCreator creator = new PostDataCreator();
        addRequest(req, creator.getPostData(req));
        setLoadingVisible(true);
    }

    /**
     * 发送验证码后文本内容倒计时变更
     */
    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * activity. Each tick re-posts itself one second later until the count reaches 0.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                // Posting nothing more here ends the chain once the activity is finishing.
                if (isFinishing()) {
                    return;
                }
                mTimeCount--;
                if (mTimeCount == 0) {
                    mBtnVerifyCode.setText("获取验证码");
                    mTimeUpdate = false;
                    mTimeCount = 61;
                } else {
                    mBtnVerifyCode.setText("已发送(" + mTimeCount + ")");
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                }
            }
        }
    };
    private boolean mTimeUpdate = false;

    /**
     * Cancels any pending tick and resets the countdown. The null check covers the case where
     * initUI never assigned the label.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mBtnVerifyCode != null) {
            mBtnVerifyCode.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }

    @Override
    public void initState() {
        // Indicate the title bar
        setTitle("绑定手机号");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public boolean dontNeedLogin() {
        return true;
    }

    @Override
    public void initUI() {
        mPhoneNumber = (EditText) findViewById(R.id.verify_phone_number);
        mBtnVerifyCode = (TextView) findViewById(R.id.verify_obtain_verifycode);
        mEditAuthCode = (EditText) findViewById(R.id.auth_code);
        mSubmit = (Button) findViewById(R.id.submitbtn);

        mLayoutAgree = (RelativeLayout) findViewById(R.id.register_agree_checkbox_layout);
        mCheckBoxAgree = (CheckBox) findViewById(R.id.register_agree_checkbox);
        mTextPromise1 = (TextView) findViewById(R.id.register_promise);

        mLayoutAgree.setOnClickListener(this);
        mTextPromise1.setOnClickListener(this);
        mBtnVerifyCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    /**
     * Reads the phone number and code straight from the fields, so onClick's non-empty checks must
     * run before this is called.
     */
    public void jbuNewBindEbCard() {
        JbuNewBindEbCardRequest request = new JbuNewBindEbCardRequest();
        request.setBind_flag(3);
        request.setMc_no(mEcardNo);
        request.setMobile_no(mPhoneNumber.getText().toString());
        request.setVerify_code(mEditAuthCode.getText().toString());

        // Sends three forms of the password: MD5 of the password plus a fixed suffix, MD5 of the
        // upper-cased card number followed by the password (card "ab12", password "p" hashes
        // "AB12p"), and an RSA encryption of the raw password.
        request.setPass_word(MD5.md5(mPassword + "norvidor"));
        request.setEb_pass_word(MD5.md5(mEcardNo.toUpperCase() + mPassword));
        request.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(mPassword));

        PostDataCreator creator = new PostDataCreator();
        addRequest(request, creator.getPostData(request));
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View view) {
        // Checks run in order: empty phone, empty code, unchecked agreement. The first failure
        // shows a toast and stops. Only the exact empty string is rejected, so a field holding
        // only spaces passes.
        if (view == mSubmit) {
            if (mPhoneNumber.getText().toString().equals("")) {
                Toaster.show("手机号不能为空");
                return;
            }
            if (mEditAuthCode.getText().toString().equals("")) {
                Toaster.show("验证码不能为空");
                return;
            }
            if (!mCheckBoxAgree.isChecked()) {
                Toaster.show(getString(R.string.please_read_account_protocol));
                return;
            } else {
                jbuNewBindEbCard();
            }
        } else if (view == mBtnVerifyCode) {
            // Unlike CardVerifyCodeActivity, this path does not check mTimeUpdate, so a code can
            // be requested again while the countdown runs.
            if (mPhoneNumber.getText().toString().equals("")) {
                Toaster.show("手机号不能为空");
                return;
            }
            jbcSendVerifyCode();
        }
        // These are separate ifs rather than else-if branches, but each view matches at most one
        // of them.
        if (view == mLayoutAgree) {
            mCheckBoxAgree.setChecked(!mCheckBoxAgree.isChecked());
        }
        if (view == mTextPromise1) {
            // Opens the app protocol screen with an empty string argument.
            ActivityUtils.gotoAppProtocol(this, "");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEcardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mPassword = getIntent().getStringExtra(BindNewAccountActivity.EXTRA_PASSWORD);

        // Without both extras the activity closes before any content view is set.
        if (TextUtils.isEmpty(mEcardNo) || TextUtils.isEmpty(mPassword)) {
            finish();
        } else {
            setContentView(R.layout.activity_bind_new_account);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Each branch hides the loading indicator set when its request was sent.
        if (result != null) {
            if (result instanceof JbuNewBindEbCardRequest.Result) {
                setLoadingVisible(false);
                JbuNewBindEbCardRequest.Result res = (JbuNewBindEbCardRequest.Result) result;
                if (res.ret_code == 0) {
                    Toaster.show("手机号绑定成功");
                    User user = res.mUser;
                    // On success the steps run in order: store the login result and token, go to
                    // the next activity, then save the account under the returned user id with its
                    // head thumbnail, then finish.
                    ActivityUtils.saveLoginResult(this, user, mEcardNo, res.token_id);
                    ActivityUtils.goToNextActivity(this, user, null, true);

                    String ecardNumber = mEcardNo;
                    String userId = user.getUser_id();

                    UserDBManager.saveAccount(this, userId, ecardNumber);
                    UserDBManager.updateHeadThumb(this, userId, user.getHead_thumb());
                    finish();
                } else {
                    Toaster.show(res.ret_msg);
                }
            }
            if (result instanceof JbcSendVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendVerifyCodeRequest.Result res = (JbcSendVerifyCodeRequest.Result) result;
                if (res.ret_code == 0) {
                    Toaster.show("验证码发送成功");
                    // Removing pending ticks before starting a new chain keeps a repeat request
                    // from running two chains, which would make the count drop twice per second.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    Toaster.show("验证码发送失败");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears queued ticks so the handler stops touching the label after destruction.
        stopSendCodeTime();
    }

}
