/*
 * Confirms a card holder's phone number so the card can be bound and the user logged in. The card
 * number and phone number arrive as intent extras. The user asks for an SMS code and then submits
 * it with the bind request. Both server replies come back through onDataResonse, which hides the
 * loading view and acts on ret_code. A Handler runs a one-second countdown on the code button
 * after a code is sent, and onDestroy cancels it.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.JbuNewBindEbCardRequest;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.provider.UserDBManager;
import com.norvidor.zheb.utils.ActivityUtils;

public class EcardVerifyPhoneActivity extends YiBaoBaseActivity {

    public static final String EXTRA_MCARD_NO = "ecard_no";
    public static final String EXTRA_PHONENUMBER = "ecard_phonenumber";

    private EditText mPhoneNumber;
    private TextView mBtnVerifyCode;
    private EditText mEditAuthCode;
    private Button mSubmit;
    private String mEcardNo;
    private String mEcardPhoneNumber;

    /**
     * Seconds left in the countdown; it starts one above the 60 shown, so the first tick reads 60.
     */
    private int mTimeCount = 61;
    private boolean mTimeUpdate = false;

    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Each tick decrements the count and reposts itself one second later. Starting from 61, the
     * button reads 已发送(60) down to 已发送(1). The tick that reaches 0 restores the label, clears the
     * flag and resets the count to 61 without reposting, which ends the chain.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                // Stops the chain once the screen is closing, so no label is updated after finish.
                if (isFinishing()) return;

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

    @Override
    public void initManager() {
    }

    @Override
    public boolean dontNeedLogin() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mEcardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mEcardPhoneNumber = getIntent().getStringExtra(EXTRA_PHONENUMBER);
        // A missing card number or phone number closes the screen.
        if(mEcardNo == null || mEcardNo.equals("") || mEcardPhoneNumber == null || mEcardPhoneNumber.equals("")){
            finish();
            return;
        }


        setContentView(R.layout.activity_verify_account);
    }

    @Override
    public void initState() {
        setTitle("验证账号");
        setTitleBarVisible(true);

        // Prefills the number from the intent, so initUI must have bound mPhoneNumber before this
        // runs.
        mPhoneNumber.setText(mEcardPhoneNumber);
    }

    @Override
    public void initUI() {
        mPhoneNumber = (EditText) findViewById(R.id.verify_phone_number);
        mBtnVerifyCode = (TextView) findViewById(R.id.verify_obtain_verifycode);
        mEditAuthCode = (EditText) findViewById(R.id.auth_code);
        mSubmit = (Button) findViewById(R.id.submitbtn);

        mBtnVerifyCode.setOnClickListener(this);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }

        if (result instanceof JbuNewBindEbCardRequest.Result) {
            setLoadingVisible(false);

            JbuNewBindEbCardRequest.Result result2 = (JbuNewBindEbCardRequest.Result) result;

            // On success the login is saved and the next screen opened. The account and head
            // thumbnail are then recorded under the user id, and this screen finishes. Any nonzero
            // code shows the server's ret_msg instead.
            if (result2.ret_code == 0) {
                Toaster.show("账号验证成功");

                User user = result2.mUser;
                ActivityUtils.saveLoginResult(this, user, mEcardNo, result2.token_id);
                ActivityUtils.goToNextActivity(this, user, null, true);
                UserDBManager.saveAccount(this, user.getUser_id(), mEcardNo);
                UserDBManager.updateHeadThumb(this, user.getUser_id(), user.getHead_thumb());

                finish();
            } else {
                Toaster.show(result2.ret_msg);
            }
        }

        if (result instanceof JbcSendVerifyCodeRequest.Result) {
            setLoadingVisible(false);
            JbcSendVerifyCodeRequest.Result result2 = (JbcSendVerifyCodeRequest.Result) result;

            if (result2.ret_code == 0) {
                Toaster.show("验证码发送成功");
                // Removing pending ticks before posting an immediate one keeps a single countdown
                // chain if a code is sent again. The count carries on from its current value.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                mTimeUpdate = true;
            } else {
                Toaster.show("验证码发送失败");
            }
        }
    }

    private void jbcSendVerifyCode() {
        JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
        // The phone number is encrypted with DES3Utils before it goes into the code request, while
        // jbuNewBindEbCard puts the number in as typed.
        request.setMobile_no(DES3Utils.encryptMode(mPhoneNumber.getText().toString()));
        request.setAuth_type(3);
        request.setSend_type(1);

        PostDataCreator postDataCreator = new PostDataCreator();
        JSONObject entityContent = postDataCreator.getPostData(request);
        addRequest(request, entityContent);
        setLoadingVisible(true);
    }

    /**
     * Cancels pending ticks and restores the button label, flag and count. The null check covers
     * views that were never bound when onCreate finished early.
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
    public void onClick(View view) {
        // Both fields must be non-empty before the bind request is sent; no format check is made
        // here.
        if (view == mSubmit) {

            if (mPhoneNumber.getText().toString().equals("")) {
                Toaster.show("手机号不能为空");
                return;
            }

            if (mEditAuthCode.getText().toString().equals("")) {
                Toaster.show("验证码不能为空");
                return;
            }

            jbuNewBindEbCard();

        }

        if (view == mBtnVerifyCode) {
            if (!mPhoneNumber.getText().toString().equals("")) {
                jbcSendVerifyCode();
            } else {
                Toaster.show("手机号不能为空");
            }
        }
    }

    public void jbuNewBindEbCard() {
        JbuNewBindEbCardRequest request = new JbuNewBindEbCardRequest();
        // Sends bind flag 1 with the card number from the intent, the phone number as typed and
        // the SMS code. The reply is handled in onDataResonse.
        request.setBind_flag(1);
        request.setMc_no(mEcardNo);
        request.setMobile_no(mPhoneNumber.getText().toString());
        request.setVerify_code(mEditAuthCode.getText().toString());

        PostDataCreator postDataCreator = new PostDataCreator();
        JSONObject entityContent = postDataCreator.getPostData(request);
        addRequest(request, entityContent);
        setLoadingVisible(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopSendCodeTime();
    }


}
