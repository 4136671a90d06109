/*
 * Starts a card password reset, taking the MCard from a serializable extra. The user requests an
 * SMS code for the card, then enters a name, an ID number, a safety code when the card has one,
 * and the code. The server verifies these entries and returns a reset code. That code and the card
 * go to EcardNewPasswordActivity, started for a result; when it returns RESULT_OK this screen
 * closes as well. Both server replies arrive in onDataResonse, and a Handler drives a one-second
 * countdown on the code label after each successful send.
 */
package com.norvidor.zheb.activity.ecard;

import org.json.JSONObject;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.common.request.entity.JbcSendCardVerifyCodeEntity;
import com.norvidor.protocal.ecard.request.EbResetCardPswdVerifyRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class ForgetPasswordActivity extends YiBaoBaseActivity {
    public static final String EXTRAFORGET_MCARD = "ecard";
    /**
     * Request code for the new-password screen; onActivityResult finishes this screen only for
     * this code together with RESULT_OK.
     */
    private static final int MESSAGE_TIME_CODE = 259;
    private EditText mEditName;
    private EditText mEditIdNo;
    private SecurityEditText mEditSafetyCode;
    private EditText mEditVerifyCode;
    private TextView mTextSendVerifyCode;
    private Button mBtnNextStep;
    private MCard mMcard;
    private ViewGroup mViewSafely;
    private SecurityKeyboard securityKeyboard;
    /**
     * Seconds left in the countdown; starting at 61 makes the first tick show 60.
     */
    private int mTimeCount = 61;

    private static final int MESSAGE_TIME_UPDATE = 0;
    /**
     * Self-reposting countdown. From 61, each tick decrements the count and shows 已发送(n) for n
     * from 60 down to 1, one second apart. The tick that reaches 0 restores 获取验证码 and resets the
     * count to 61 without posting again.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                if (isFinishing()) return;

                mTimeCount--;
                if (mTimeCount == 0) {
                    mTextSendVerifyCode.setText("获取验证码");
                    mTimeCount = 61;
                } else {
                    mTextSendVerifyCode.setText("已发送(" + mTimeCount + ")");
                    mHandler.sendEmptyMessageDelayed(MESSAGE_TIME_UPDATE, 1000);
                }
            }
        }
    };

    @Override
    public void initManager() {
        SecurityConfigure securityConfigure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        // Attaches a number-type security keyboard to mViewSafely, so initUI must have bound that
        // view before this runs.
        securityKeyboard = new SecurityKeyboard(mViewSafely, securityConfigure);
    }

    @Override
    public void initState() {
        // The title names a payment password when EcardListHelper allows payment for the card,
        // otherwise a service password.
        if (EcardListHelper.isAllowPay(mMcard)) {
            setTitle("忘记支付密码");
        } else {
            setTitle("忘记服务密码");
        }
        setTitleBarVisible(true);

        // The safety code row is hidden only when have_cvv2 is 0; any other value shows it.
        mViewSafely.setVisibility(mMcard.getHave_cvv2() == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void initUI() {
        mEditName = findViewById(R.id.edit_name);
        mEditIdNo = findViewById(R.id.edit_ecard_idno);
        mEditSafetyCode = findViewById(R.id.edit_ecard_safetyno);
        mEditVerifyCode = findViewById(R.id.edit_ecard_verifycode);
        mTextSendVerifyCode = findViewById(R.id.code_get);
        mBtnNextStep = findViewById(R.id.next_step);
        mViewSafely = findViewById(R.id.safely_view);

        mTextSendVerifyCode.setOnClickListener(this);
        mBtnNextStep.setOnClickListener(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are checked, so only a successful return from the new-password screen
        // closes this one.
        if(resultCode == Activity.RESULT_OK&&requestCode==MESSAGE_TIME_CODE){
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every later step reads mMcard, so a missing card closes the screen before the layout is
        // set.
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRAFORGET_MCARD);
        if (mMcard == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_myecard_forgetpassword);
        GlobalManager.deniedScreenShot(getWindow(), true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        if (view == mTextSendVerifyCode) {
            // The posted body is built from the entity, which carries the card number and the auth
            // and send types. The request object gets no fields here and is passed to addRequest
            // alongside the body.
            JbcSendCardVerifyCodeRequest request = new JbcSendCardVerifyCodeRequest();
            JbcSendCardVerifyCodeEntity jbcSendCardVerifyCodeEntity = new JbcSendCardVerifyCodeEntity();
            jbcSendCardVerifyCodeEntity.setMc_no(mMcard.getMcNO());
            jbcSendCardVerifyCodeEntity.setAuth_type(4);
            jbcSendCardVerifyCodeEntity.setSend_type(1);
            PostDataCreator postDataCreator = new PostDataCreator();
            JSONObject stringEntity = postDataCreator.getPostData(jbcSendCardVerifyCodeEntity);
            addRequest(request, stringEntity);
            setLoadingVisible(true);
        }
        if (view == mBtnNextStep) {
            // Name, ID number and verify code are required in every case; the safety code is
            // required only when have_cvv2 is 1.
            if (mEditName.getText().toString().equals("") || mEditIdNo.getText().toString().equals("") || mEditVerifyCode.getText().toString().equals("")) {
                Toaster.show("信息不完整");
                return;
            }
            // Both branches send the same request; the first one only adds the safety-code check.
            if (mMcard.getHave_cvv2() == 1) {
                if (mEditSafetyCode.getText().toString().equals("")) {
                    Toaster.show("安全码不能为空");
                    return;
                }
                getEbResetCardPswdVerify();
            } else {
                getEbResetCardPswdVerify();
            }

        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result == null) {
            return;
        }
        if (result instanceof EbResetCardPswdVerifyRequest.Result) {
            setLoadingVisible(false);
            EbResetCardPswdVerifyRequest.Result result1 = (EbResetCardPswdVerifyRequest.Result) result;
            if (result1.ret_code == 0) {
                // A success without a reset code only hides the loading view. With a reset code,
                // the code and the card are passed on, and the new screen's result comes back to
                // onActivityResult.
                if (result1.reset_code != null && !result1.reset_code.equals("")) {
                    Intent intent = new Intent(this, EcardNewPasswordActivity.class);
                    intent.putExtra("reset_code", result1.reset_code);
                    Bundle b = new Bundle();
                    b.putSerializable("ecard", mMcard);
                    intent.putExtras(b);
                    startActivityForResult(intent,MESSAGE_TIME_CODE);
                }
            } else {
                Toaster.show(result1.ret_msg);
            }
        }
        if(result instanceof JbcSendCardVerifyCodeRequest.Result){
            setLoadingVisible(false);
            JbcSendCardVerifyCodeRequest.Result result1=(JbcSendCardVerifyCodeRequest.Result)result;
            if (result1.ret_code == 0) {
                // Removing pending ticks before posting an immediate one keeps a single countdown
                // chain on repeated sends, though the count continues from its current value. The
                // toast shows the card's mobile number formatted by CommAppUtils.phoneNumberShow.
                mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                Toaster.show("验证码已发送到"+ CommAppUtils.phoneNumberShow(mMcard.getMcMobile()));
            } else {
                Toaster.show("验证码发送失败");
            }
        }
    }

    @Override
    public void onDestroy() {
        // Removing pending ticks stops the countdown from updating views after the screen is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        }
        super.onDestroy();
    }

    private void getEbResetCardPswdVerify() {
        EbResetCardPswdVerifyRequest request = new EbResetCardPswdVerifyRequest();
        request.setMc_no(mMcard.getMcNO());
        request.setReal_name(mEditName.getText().toString());
        request.setPin(mEditIdNo.getText().toString());
        // The safety code is sent only for cards with have_cvv2 equal to 1, and an empty string
        // otherwise, matching the check in onClick.
        request.setCvv2(mMcard.getHave_cvv2()==1?mEditSafetyCode.getText().toString():"");
        request.setVerify_code(mEditVerifyCode.getText().toString());
        PostDataCreator postDataCreator = new PostDataCreator();
        JSONObject stringEntity = postDataCreator.getPostData(request);
        addRequest(request, stringEntity);
        setLoadingVisible(true);
    }
}
