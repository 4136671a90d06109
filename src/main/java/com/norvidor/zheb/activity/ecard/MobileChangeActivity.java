/*
 * Runs a two-step change of a card's bound mobile number. First the user enters the card password,
 * and the server checks it. Only on success does the new-mobile panel slide in to collect the
 * number and an SMS code. Each step sends a request through addRequest and shows the loading view,
 * and onDataResonse tells the answers apart by result type, hides loading and advances the flow. A
 * Handler-driven countdown blocks repeat code requests for a minute after a successful send, and a
 * successful change updates the local card list and returns RESULT_OK to the caller.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.EbNewChangeCardMobileNoRequest;
import com.norvidor.protocal.ecard.request.EbVerifyCardPswdRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.AnimHelper;

public class MobileChangeActivity extends YiBaoBaseActivity {

    /**
     * Intent key for the Serializable MCard; without it onCreate finishes at once.
     */
    public final static String EXTRA_MCARD = "mcard";

    private final static int MESSAGE_TIME_UPDATE = 0;

    private MCard mMcard = null;

    private SecurityKeyboard securityKeyboard;
    private ViewGroup mViewCheck;
    private SecurityEditText mEditPassWord;
    private Button mBtnNext;
    private View mViewNewMobile;
    private EditText mEditMobile;
    private EditText mEditCode;
    private TextView mTextCodeGet;
    private Button mBtnOK;

    /**
     * Seconds counter for the resend countdown; it starts one above 60 because each tick
     * decrements before displaying, so the first label reads 60.
     */
    private int mTimeCount = 61;
    /**
     * True while a countdown is running; onClick ignores the code button while it is set.
     */
    private boolean mTimeUpdate = false;

    private final Handler mHandler = new Handler() {

        // Each tick lowers the counter and reschedules itself one second later. From 61 the labels
        // run 60 down to 1, and the tick that reaches 0 restores the button text, clears the flag
        // and resets the counter to 61 for the next send.
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TIME_UPDATE) {
                // Stops the chain once the activity is closing, so no further views are updated.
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
     * Enables each step's button from its own fields: Next needs any password text, and OK needs
     * both mobile and code non-empty. Formats are not checked here; onClick validates the mobile
     * number on submit.
     */
    private void updateButton() {
        {
            String password = mEditPassWord.getText().toString();
            mBtnNext.setEnabled(password.length() > 0);
        }

        {
            String mobile = mEditMobile.getText().toString();
            String code = mEditCode.getText().toString();
            mBtnOK.setEnabled((mobile.length() > 0) && (code.length() > 0));
        }
    }

    /**
     * Hooks all three fields to updateButton so the buttons follow typing; it reads views assigned
     * in initUI, which must run first.
     */
    @Override
    public void initManager() {
        mEditPassWord.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton();
            }
        });

        mEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton();
            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateButton();
            }
        });

        // Attaches the custom secure keyboard, numeric by default, to the password panel.
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(mViewCheck, configure);
    }

    @Override
    public void initState() {
        setTitle("更换绑定手机");
        setTitleBarVisible(true);

        // The password length shown in the hint depends on the card's issuer.
        int amount = EcardListHelper.passwordAmount(mMcard.getIssuer());
        mEditPassWord.setHint("请输入" + amount + "位密码");
    }

    @Override
    public void initUI() {
        mViewCheck = findViewById(R.id.view_check_password);

        mEditPassWord = findViewById(R.id.edit_password);

        mBtnNext = findViewById(R.id.btn_next);
        mBtnNext.setOnClickListener(this);

        mViewNewMobile = findViewById(R.id.view_new_mobile);

        mEditMobile = findViewById(R.id.new_mobileno);
        mEditCode = findViewById(R.id.new_code);

        mTextCodeGet = findViewById(R.id.new_code_get);
        mTextCodeGet.setOnClickListener(this);

        mBtnOK = findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnNext) {
            String password = mEditPassWord.getText().toString();
            EbVerifyCardPswdRequest request = new EbVerifyCardPswdRequest();
            request.setMc_no(mMcard.getMcNO());
            // The hash input is the card number followed directly by the password, so card 123
            // with password 4567 sends MD5 of 1234567.
            request.setPass_word(MD5.md5(mMcard.getMcNO() + password));
            addRequest(request, new PostDataCreator().getPostData(request));

            setLoadingVisible(true);
        }

        if (v == mTextCodeGet) {
            // A countdown is still running, so a new code cannot be requested yet.
            if (mTimeUpdate) {
                return;
            }

            String mobileNo = mEditMobile.getText().toString();
            // Empty input and a badly formatted number each get their own toast, and nothing is
            // sent.
            if (!mobileNo.equals("")) {
                if (GlobalManager.isMobileNO(mobileNo)) {
                    JbcSendVerifyCodeRequest request = new JbcSendVerifyCodeRequest();
                    // The number is encrypted with DES3Utils before it is placed in the request.
                    request.setMobile_no(DES3Utils.encryptMode(mobileNo));
                    request.setAuth_type(3);
                    request.setSend_type(1);
                    addRequest(request, new PostDataCreator().getPostData(request));
                    setLoadingVisible(true);
                } else {
                    Toaster.show("请输入正确格式的手机号");
                }
            } else {
                Toaster.show("请输入手机号");
            }
        }

        if (v == mBtnOK) {
            // The password is read again from the first panel's field, which this code never
            // clears, and hashed the same way as in step one.
            String password = mEditPassWord.getText().toString().trim();

            String mobileNo = mEditMobile.getText().toString().trim();
            // The format is checked again at submit time because the OK button only requires
            // non-empty text.
            if (!GlobalManager.isMobileNO(mobileNo)) {
                Toaster.show("请输入正确格式的手机号");
                return;
            }

            String code = mEditCode.getText().toString().trim();
            if (code.equals("")) {
                Toaster.show("请输入验证码");
                return;
            }

            EbNewChangeCardMobileNoRequest request = new EbNewChangeCardMobileNoRequest();
            request.setMobile_no(mobileNo);
            request.setVerify_code(code);
            request.setMc_no(mMcard.getMcNO());
            request.setPass_word(MD5.md5(mMcard.getMcNO() + password));
            addRequest(request, new PostDataCreator().getPostData(request));

            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // mMcard is read by initState, the click handler and the response handler; a missing extra
        // ends the activity before any layout is set.
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRA_MCARD);
        if (mMcard == null) {
            finish();
            return;
        }

        setContentView(R.layout.activity_mobile_change);

        GlobalManager.deniedScreenShot(getWindow(),true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Each branch hides the loading view that its own request turned on.
        if (result != null) {
            if (result instanceof JbcSendVerifyCodeRequest.Result) {
                setLoadingVisible(false);
                JbcSendVerifyCodeRequest.Result resp = (JbcSendVerifyCodeRequest.Result) result;
                if (resp.ret_code == 0) {
                    // Removing pending ticks before starting keeps a single countdown chain, even
                    // if a tick is already queued.
                    mHandler.removeMessages(MESSAGE_TIME_UPDATE);
                    mHandler.sendEmptyMessage(MESSAGE_TIME_UPDATE);
                    mTimeUpdate = true;
                } else {
                    Toaster.show("验证码发送失败");
                }
            }

            if (result instanceof EbVerifyCardPswdRequest.Result) {
                setLoadingVisible(false);
                EbVerifyCardPswdRequest.Result resp = (EbVerifyCardPswdRequest.Result) result;
                // On a nonzero code nothing is shown, and the password panel stays visible.
                if (resp.ret_code == 0) {
                    mViewNewMobile.setVisibility(View.VISIBLE);
                    AnimHelper.startLeftOutAnim(mViewCheck);
                    AnimHelper.startRightInAnim(mViewNewMobile);
                }
            }

            if (result instanceof EbNewChangeCardMobileNoRequest.Result) {
                setLoadingVisible(false);
                EbNewChangeCardMobileNoRequest.Result resp = (EbNewChangeCardMobileNoRequest.Result) result;
                if (resp.ret_code == 0) {
                    // The stored number is read from the field as it is now, trimmed like the
                    // value that was sent.
                    String mobileNo = mEditMobile.getText().toString().trim();
                    EcardListHelper.getInstance().updateMobile(mMcard.getMcNO(), mobileNo);
                    // RESULT_OK lets the caller react; MobileMsgActivity closes itself when it
                    // receives it.
                    setResult(RESULT_OK);
                    finish();
                    Toaster.show("修改成功");
                } else {
                    Toaster.show("修改失败");
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Drops queued ticks so the countdown does not touch views after destruction.
        if (mHandler != null) {
            mHandler.removeMessages(MESSAGE_TIME_UPDATE);
        }
        super.onDestroy();
    }
}
