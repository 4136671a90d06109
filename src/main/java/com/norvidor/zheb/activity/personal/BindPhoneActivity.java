/*
 * Lets a user replace their bound mobile number. The launching intent must supply the old number
 * and its verification code, or the screen closes at once. The user enters a new number and
 * requests a code for it, and a Handler-driven countdown blocks repeat requests. Submitting sends
 * the old and new numbers with both codes. Responses come back through onDataResonse, which starts
 * the countdown when a code is sent, or, on a successful change, updates the cached user mobile,
 * sets RESULT_OK and finishes.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.protocal.user.request.JbuChangeUserMobileNoRequest;
import com.norvidor.protocal.user.request.entity.JbuChangeUserMobileNoEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
 * 绑定新手机号 界面
 */
public class BindPhoneActivity extends YiBaoBaseActivity {
    // 参数
    public static final String EXTRA_MOBILE = "mobile_no";
    public static final String EXTRA_CODE = "code";
    /**
     * The old number and its code from the intent. Both must be non-empty, and they are sent
     * unchanged in the change request.
     */
    private String mMoblieNo;
    private String mCode;

    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Drives the resend countdown with one message per second. Starting from 61, the first tick
     * shows "已发送(60)" and later ticks count down to 1. The tick that reaches 0 restores the label,
     * clears mTimeUpdate and resets the count to 61 for the next send.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                // Stops rescheduling once the activity is finishing, so the message chain ends
                // with the screen.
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
     * Starts one above the displayed 60 because each tick decrements before it shows the value.
     */
    private int mTimeCount = 61;
    /**
     * True while the countdown runs; the get-code button ignores taps until it is false again.
     */
    private boolean mTimeUpdate = false;

    private EditText mEditMobileNo;
    private ImageView mImageClearNo;
    private EditText mEditCode;
    private TextView mTextCodeGet;
    private TextView mTextSure;
    /**
     * The new number is captured at submit time, so the success handler stores what was sent even
     * if the field is edited while the request is pending.
     */
    private String mNewMobile;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMoblieNo = getIntent().getStringExtra(EXTRA_MOBILE);
        mCode = getIntent().getStringExtra(EXTRA_CODE);
        if (mMoblieNo == null || mMoblieNo.equals("") || mCode == null || mCode.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_bind_phone);
    }
    @Override
    public void initState() {
        // The submit button starts disabled, and the text watcher enables it once both fields have
        // content. This needs initUI to have bound mTextSure first.
        setTitle("绑定新手机");
        setTitleBarVisible(true);
        mTextSure.setEnabled(false);
        mTextSure.setBackgroundResource(R.drawable.btn_disabled);
    }

    @Override
    public void initUI() {
        mEditMobileNo = (EditText) findViewById(R.id.mobileno_new);
        mImageClearNo = (ImageView) findViewById(R.id.mobileno_clear);
        mImageClearNo.setOnClickListener(this);
        mEditCode = (EditText) findViewById(R.id.code_text);
        mTextCodeGet = (TextView) findViewById(R.id.code_get);
        mTextCodeGet.setOnClickListener(this);
        mTextSure = (TextView) findViewById(R.id.bind_sure);
        mTextSure.setOnClickListener(this);

        mEditCode.setOnClickListener(this);

        mEditMobileNo.setOnClickListener(this);
        mEditCode.addTextChangedListener(textWatcherscode);
        mEditMobileNo.addTextChangedListener(textWatcherscode);
    }

    @Override
    public void initManager() {
    }

    /**
     * Shared by the code field and the mobile field. Submit is enabled only when both are
     * non-blank after trimming; for example, a field holding only spaces keeps the button
     * disabled.
     */
    TextWatcher textWatcherscode = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (mEditCode.getText().toString().trim().equals("") || mEditMobileNo.getText().toString().trim().equals("")) {
                mTextSure.setBackgroundResource(R.drawable.btn_disabled);
                mTextSure.setEnabled(false);

            } else {
                mTextSure.setBackgroundResource(R.drawable.btn_suggest);
                mTextSure.setEnabled(true);

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onClick(View v) {

        /**
         * 手机号 输入栏清空按钮
         */
        if (v == mImageClearNo) {

            mEditMobileNo.setText("");

        }
        /**
         * 点击 获取验证码按钮
         */
        if (v == mTextCodeGet) {

            // A running countdown means a code was sent recently, so the tap is ignored.
            if (mTimeUpdate) {
                return;
            }
            String mobileno = mEditMobileNo.getText().toString();
            if (mobileno.equals("")) {
                Toaster.show("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(mobileno)) {
                Toaster.show("请输入正确格式的手机号");
                return;
            }
            JbcSendVerifyCodeRequest codeRequest = new JbcSendVerifyCodeRequest();
            // The number is DES3-encrypted before sending, and the auth and send types are fixed
            // values.
            codeRequest.setMobile_no(DES3Utils.encryptMode(mEditMobileNo.getText().toString()));
            codeRequest.setAuth_type(3);
            codeRequest.setSend_type(1);
            addRequest(codeRequest, new PostDataCreator().getPostData(codeRequest));
            setLoadingVisible(true);

        }
        /**
         * 点击确定
         */
        if (v == mTextSure) {
            mNewMobile = mEditMobileNo.getText().toString();
            String code = mEditCode.getText().toString();
            if (mNewMobile.equals("")) {
                Toaster.show("请输入手机号");
                return;
            }
            if (!GlobalManager.isMobileNO(mNewMobile)) {
                Toaster.show("请输入正确格式的手机号");
                return;
            }
            if (code.equals("")) {
                Toaster.show("请输入手机验证码");
                return;
            }
            JbuChangeUserMobileNoRequest changeMobileNoRequest = new JbuChangeUserMobileNoRequest();
            JbuChangeUserMobileNoEntity changeMobileNoEntity = new JbuChangeUserMobileNoEntity();
            // The old number and old code come straight from the intent. The new number and its
            // code come from the fields checked above.
            changeMobileNoEntity.setOld_mobile_no(mMoblieNo);
            changeMobileNoEntity.setOld_verify_code(mCode);
            changeMobileNoEntity.setMobile_no(mNewMobile);
            changeMobileNoEntity.setVerify_code(code);
            // The change payload is built by PostDataCreator, keyed by the request's own key.
            addRequest(changeMobileNoRequest, new PostDataCreator().getPostData(changeMobileNoRequest.getKey(), changeMobileNoEntity));
            setLoadingVisible(true);
            // Cancels any running countdown so the code button works again, whatever the outcome
            // of the change.
            stopSendCodeTime();
        }
    }

    private void stopSendCodeTime() {

        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        if (mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // A null result is ignored; otherwise the handler dispatches on the result type.
        if (result == null) {
            return;
        }

        if (result instanceof JbcSendVerifyCodeRequest.Result) {
            JbcSendVerifyCodeRequest.Result resultData = (JbcSendVerifyCodeRequest.Result) result;
            setLoadingVisible(false);


            if (resultData.ret_code == 0) {
                // Clearing pending ticks first keeps a single countdown chain; two chains would
                // decrement twice per second.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                mTimeUpdate = true;

            } else {
                // On failure no countdown starts, so the user can ask for a code again straight
                // away.
                Toaster.show("验证码发送失败");
            }
        } else if (result instanceof JbuChangeUserMobileNoRequest.Result) {

            JbuChangeUserMobileNoRequest.Result resultData = (JbuChangeUserMobileNoRequest.Result) result;
            setLoadingVisible(false);
            if (resultData.ret_code == 0) {
                Toaster.show("修改成功");
                // Updates the cached user state with the number that was sent before returning
                // RESULT_OK to the caller.
                UserStateHelper.getInstance().updateMobile(mNewMobile);
                setResult(RESULT_OK);
                finish();

            } else {
                // The screen stays open for another try, and the countdown was already reset at
                // submit.
                Toaster.show("修改失败");

            }


        }

    }
}
