/*
 * Runs the change-bound-phone flow: it shows the masked current number, sends a verification code
 * to it, and passes the typed code on to BindPhoneActivity. A successful send in onDataResonse
 * starts a one-second countdown driven by mHandler. mTimeUpdate and mTimeCount are the state
 * shared between the handler, onClick and stopSendCodeTime. onCreate must supply a non-empty
 * number, and initUI must run before initState, which reads mTextNextStep.
 */
package com.norvidor.zheb.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class ChangeBindPhoneActivity extends YiBaoBaseActivity {
    /**
     * Intent key for the bound number; the same key is reused when forwarding the number to
     * BindPhoneActivity.
     */
    public  static final String EXTRA_MOBILE = "mobile_no";
    private TextView mTextMobileNo;
    private String mMoblieNo;
    private  EditText mEditCode;
    private TextView mTextCodeGet;
    private  Button mBtnChangePhoneNumber;
    private View mViewChangePhone;
    private View mViewUpdate;
    private TextView mTextPhoneNumber;

    /**
     * Seconds left plus one; the first tick decrements before displaying, so a full cycle shows 60
     * down to 1.
     */
    private int mTimeCount = 61;
    private static final int MESSAGE_TIME_UPDATE = 0;
    private static final int REQUEST_CHANGE_MOBILE = 1059;
    /**
     * True while a countdown is running; onClick checks it to block a second send request.
     */
    private boolean mTimeUpdate = false;
    /**
     * Each MESSAGE_TIME_UPDATE is one second of the countdown, and each message schedules the next
     * until the count reaches zero.
     */
    private final Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what){
                case MESSAGE_TIME_UPDATE:
                    // Stops the chain once the activity is closing, so no further messages are
                    // queued and no views are touched.
                    if (isFinishing()){
                        return ;
                    }
                    --mTimeCount;
                    // Worked example: starting from 61, ticks show 60, 59 … 1, and the tick that
                    // reaches 0 restores the idle label, clears mTimeUpdate and resets to 61
                    // without rescheduling.
                    if (mTimeCount == 0){
                        mTextCodeGet.setText("获取验证码");
                        mTimeUpdate = false;
                        mTimeCount =61;
                    }else {
                        mTextCodeGet.setText("已发送(" + mTimeCount +")");
                        mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                    }
                default:
                    break;
            }
        }
    };

    private TextView mTextNextStep;
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The text is trimmed, so whitespace-only input keeps the next-step view disabled.
            String code = mEditCode.getText().toString().trim();
                if (!code.equals("")) {
                    mTextNextStep.setBackgroundResource(R.drawable.btn_suggest);
                    mTextNextStep.setEnabled(true);
                } else {
                    mTextNextStep.setBackgroundResource(R.drawable.btn_disabled);
                    mTextNextStep.setEnabled(false);
            }
        }
    };

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("更换手机");
        setTitleBarVisible(true);
        // Starts disabled because the code field is empty until the watcher sees text.
        mTextNextStep.setEnabled(false);
        String phone = CommAppUtils.phoneNumberShow(mMoblieNo);
        mTextPhoneNumber.setText(phone);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the bind-phone request closes this screen; a cancel returns
        // the user here.
        if(resultCode == Activity.RESULT_OK) {
            if(requestCode == REQUEST_CHANGE_MOBILE) {
                finish();
            }
        }
    }

    @Override
    public void initUI() {
        mTextMobileNo = (TextView) findViewById(R.id.mobileno_binded);
        mEditCode = (EditText)findViewById(R.id.code_text);
        mTextCodeGet = (TextView)findViewById(R.id.code_get);
        mBtnChangePhoneNumber = (Button) findViewById(R.id.change_phonenumber);
        mViewChangePhone = findViewById(R.id.phone_hintview);
        mViewUpdate = findViewById(R.id.update_phoneview);
        mTextPhoneNumber = (TextView) findViewById(R.id.comment_phonenumber);
        mTextCodeGet.setOnClickListener(this);
        mBtnChangePhoneNumber.setOnClickListener(this);
        mTextNextStep = (TextView)findViewById(R.id.change_nextstep);
        mTextNextStep.setOnClickListener(this);
        mTextMobileNo.setText("已绑定手机号:  " + CommAppUtils.phoneNumberShow(mMoblieNo));
        mEditCode.addTextChangedListener(textWatcher);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextCodeGet){
            // Ignored during a countdown, so only one code request can be sent per 60-second
            // window.
            if(mTimeUpdate) {
                return;
            }
            JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
            // The number is sent encrypted with DES3Utils rather than as plain text.
            request.setMobile_no(DES3Utils.encryptMode(mMoblieNo));
            request.setAuth_type(2);
            request.setSend_type(1);
            addRequest(request, new PostDataCreator().getPostData(request));
            // The loading indicator is hidden again in onDataResonse when the send-code result
            // arrives.
            setLoadingVisible(true);
        }
        if (v == mTextNextStep){
            // Unlike the watcher, this check uses the untrimmed text, and the code is forwarded
            // exactly as typed.
            String phonCode = mEditCode.getText().toString();
            if (phonCode.equals("")){
                Toaster.show("请输入验证码");
                return;
            }else {
                Intent intent = new Intent(ChangeBindPhoneActivity.this, BindPhoneActivity.class);
                intent.putExtra("mobile_no", mMoblieNo);
                intent.putExtra("code", phonCode);
                startActivityForResult(intent, REQUEST_CHANGE_MOBILE);
                // Cancels the countdown and restores the code label, so returning to this screen
                // allows a fresh send.
                stopSendCodeTime();
            }
        }
        if (v== mBtnChangePhoneNumber){
            mViewChangePhone.setVisibility(View.GONE);
            mViewUpdate.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMoblieNo = getIntent().getStringExtra(EXTRA_MOBILE);
        // A missing or empty number finishes the activity before any layout is set.
        if(mMoblieNo == null || mMoblieNo.equals("")){
            finish();
            return ;
        }
        setContentView(R.layout.activity_change_bind_phone);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Other result types are ignored here, and the loading indicator stays visible for them.
        if(result != null && result instanceof JbcSendVerifyCodeRequest.Result){
            setLoadingVisible(false);
            JbcSendVerifyCodeRequest.Result response = (JbcSendVerifyCodeRequest.Result)result;
            if (response.ret_code == 0){
                // Pending ticks are removed before starting, so only one countdown chain runs at a
                // time.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                mTimeUpdate = true;
            }else {
                Toaster.show("验证码发送失败");
            }
        }
    }

    private void stopSendCodeTime(){
        mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        // Null-checked so the reset does not depend on initUI having run.
        if(mTextCodeGet != null) {
            mTextCodeGet.setText("获取验证码");
        }
        mTimeUpdate = false;
        mTimeCount = 61;
    }
}
