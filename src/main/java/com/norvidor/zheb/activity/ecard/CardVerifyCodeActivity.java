/*
 * Confirms an e-card password change with an SMS code. The caller passes the card number, old
 * password and new password as extras. Tapping the get-code label requests a code for the card
 * unless a countdown is already running, and a successful send starts a once-per-second countdown
 * through mHandler. Tapping OK sends the change request and stops the countdown. On a successful
 * reply the activity returns RESULT_OK and finishes.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.DES3Utils;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.ecard.request.EbModifyCardPswdRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class CardVerifyCodeActivity extends YiBaoBaseActivity {

    public static final String EXTRA_ECARD = "ecard_no";
    public static final String EXTRA_OLD_PASS = "old_pass";
    public static final String EXTRA_NEW_PASS = "new_pass";
    private View mBtnOK;
    private EditText mEditCode;
    private String mEcardNO;
    private String mOldPass;
    private String mNewPass;
    private TextView mTextCodeGet;
    /**
     * Starts at 61 because each tick decrements before displaying, so the label shows 60 down to 1
     * and then resets.
     */
    private int mTimeCount = 61;

    /**
     * 发送验证码后文本内容倒计时变更
     */
    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Bound to the constructing thread's Looper. Each tick re-posts itself after 1000 ms until the
     * count reaches 0.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                if (isFinishing()) {
                    return;
                }
                mTimeCount--;
                if (mTimeCount == 0) {
                    mTextCodeGet.setText("获取验证码");
                    mTimeUpdate = false;
                    mTimeCount = 61;
                } else {
                    mTextCodeGet.setText("已发送(" + mTimeCount + ")");
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                }
            }
        }
    };
    /**
     * True from a successful code send until the count reaches 0 or stopSendCodeTime runs. While
     * true, onClick ignores taps on the get-code label.
     */
    private boolean mTimeUpdate = false;

    /**
     * Cancels pending ticks and restores the label. The null check covers a label that initUI
     * never assigned.
     */
    private void stopSendCodeTime() {
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }

    @Override
    public void initState() {
        //Indicate the title bar
        setTitle("获取验证码");
        setTitleBarVisible(true);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initUI() {
        mEditCode = (EditText) findViewById(R.id.ecard_code);
        mTextCodeGet = (TextView) findViewById(R.id.btn_code_get);
        mTextCodeGet.setOnClickListener(this);
        mBtnOK = findViewById(R.id.btn_next);
        mBtnOK.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        if (view == mTextCodeGet) {
            if(mTimeUpdate) {
                return;
            }
            JbcSendCardVerifyCodeRequest req = new JbcSendCardVerifyCodeRequest();
            JbcSendCardVerifyCodeEntity entity = new JbcSendCardVerifyCodeEntity();
            entity.setMc_no(mEcardNO);
            entity.setAuth_type(4);
            entity.setSend_type(1);
            PostDataCreator creator = new PostDataCreator();
            // Post data is built from the entity holding the card number, not from the request
            // object as in the change request below.
            addRequest(req, creator.getPostData(entity));
            setLoadingVisible(true);
        }
        if (view == mBtnOK) {
            String verifyCode = mEditCode.getText().toString();
            // Only the exact empty string is rejected; whitespace-only input is sent.
            if (verifyCode.equals("")) {
                Toaster.show("请输入验证码");
                return;
            }
            EbModifyCardPswdRequest req = new EbModifyCardPswdRequest();
            req.setMc_no(mEcardNO);
            req.setVerify_code(verifyCode);
            // Hashes the card number concatenated with the password, with no upper-casing. For
            // card "A1" and old password "x", the input is "A1x". The new password is also sent
            // DES3-encrypted.
            req.setOld_pass_word(MD5.md5(mEcardNO + mOldPass));
            req.setNew_pass_word(MD5.md5(mEcardNO + mNewPass));
            req.setNew_pw(DES3Utils.encryptMode(mNewPass));
            addRequest(req, new PostDataCreator().getPostData(req));
            setLoadingVisible(true);

            // The countdown stops as soon as the change is sent, so a new code can be requested
            // even if the change then fails.
            stopSendCodeTime();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras are not checked. A missing one is null, and string concatenation then hashes the
        // text "null".
        mEcardNO = getIntent().getStringExtra(EXTRA_ECARD);
        mOldPass =  getIntent().getStringExtra(EXTRA_OLD_PASS);
        mNewPass =  getIntent().getStringExtra(EXTRA_NEW_PASS);
        setContentView(R.layout.activity_card_code);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if(result instanceof JbcSendCardVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendCardVerifyCodeRequest.Result res = (JbcSendCardVerifyCodeRequest.Result)result;
                if(res.ret_code == 0) {
                    // Clears any pending tick before starting, so only one countdown chain runs.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    Toaster.show("验证码发送失败");
                }
            }
            if(result instanceof EbModifyCardPswdRequest.Result) {
                setLoadingVisible(false);
                EbModifyCardPswdRequest.Result res = (EbModifyCardPswdRequest.Result)result;
                if(res.ret_code == 0) {
                    Toaster.show("修改密码成功");
                    // Returns RESULT_OK with no data intent; the caller gets only the result code.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toaster.show("修改密码失败");
                }
            }
        }
    }
}
