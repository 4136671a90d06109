/*
 * Sets the login password for a card number and phone number taken from the intent, then logs the
 * user in with the result. The user types into an EditText backed by a number-type
 * SecurityKeyboard. On submit the entry must be non-empty and pass GlobalManager.isPassWord before
 * jbuNewBindEbCard sends a JbuNewBindEbCardRequest. A return code of 0 in onDataResonse saves the
 * login and account locally, moves on to the next screen and closes this one; any other code shows
 * the server message.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.JbuNewBindEbCardRequest;
import com.norvidor.protocal.model.User;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.provider.UserDBManager;
import com.norvidor.zheb.utils.ActivityUtils;

import org.json.JSONObject;

public class EcardSettingPasswordActivity extends YiBaoBaseActivity {
    private EditText mEditPassword;
    private Button mSubmit;
    public static final String EXTRA_MCARD_NO = "ecard_no";
    public static final String EXTRA_PHONENUMBER = "ecard_phonenumber";
    private String mEcardNo;
    private String mEcardPhoneNumber;
    private SecurityKeyboard securityKeyboard;

    private RelativeLayout mRlPassword;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEcardNo = getIntent().getStringExtra(EXTRA_MCARD_NO);
        mEcardPhoneNumber = getIntent().getStringExtra(EXTRA_PHONENUMBER);
        // The card number must be non-null and non-empty, and the phone number non-empty;
        // otherwise the screen closes before the layout is set.
        if (mEcardNo == null || mEcardNo.equals("") || mEcardPhoneNumber.equals("")) {
            finish();
            return;
        }
        setContentView(R.layout.activity_setting_login_password);
        // Turns on screenshot denial for this window through GlobalManager, since a password is
        // typed here.
        GlobalManager.deniedScreenShot(getWindow(), true);
    }

    @Override
    public boolean dontNeedLogin() {
        return true;
    }

    @Override
    public void initState() {
        setTitle("设置登录密码");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditPassword = (EditText) findViewById(R.id.setting_password);
        mSubmit = (Button) findViewById(R.id.submitbtn);
        mRlPassword = (RelativeLayout) findViewById(R.id.rl_new_password);
        mSubmit.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        SecurityConfigure configure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        // The keyboard is attached to the password row's layout and opens in NUMBER mode by
        // default.
        securityKeyboard = new SecurityKeyboard(mRlPassword, configure);
    }

    @Override
    public void onDataResonse(BaseHttpResult dataResult) {
        if (dataResult == null)
            return;
        // Only the bind result is handled; the loading indicator shown in jbuNewBindEbCard is
        // hidden here for both success and failure.
        if (dataResult instanceof JbuNewBindEbCardRequest.Result) {
            setLoadingVisible(false);
            JbuNewBindEbCardRequest.Result result = (JbuNewBindEbCardRequest.Result) dataResult;
            if (result.ret_code == 0) {
                Toaster.show("登录密码设置成功");
                User user = result.mUser;
                // The login is stored with the card number as the account name before navigating,
                // so the next activity can use the saved login.
                ActivityUtils.saveLoginResult(this, user, mEcardNo, result.token_id);
                ActivityUtils.goToNextActivity(this, user, null, true);
                // The card number is saved as the account for this user id, then the user's head
                // thumbnail is stored next to it.
                UserDBManager.saveAccount(this, user.getUser_id(), mEcardNo);
                UserDBManager.updateHeadThumb(this, user.getUser_id(), user.getHead_thumb());
                finish();
            } else {
                Toaster.show(result.ret_msg);
            }
        }
    }

    public void jbuNewBindEbCard() {
        JbuNewBindEbCardRequest request = new JbuNewBindEbCardRequest();
        // A bind flag of 2 is sent with this request.
        request.setBind_flag(2);
        request.setMc_no(mEcardNo);
        // The password is sent in two forms: an MD5 of the typed text with a fixed suffix
        // appended, and an RSA encryption of the plain text from BindNewPwHelper.
        request.setPass_word(MD5.md5(mEditPassword.getText().toString() + "norvidor"));
        request.setEncryptPassword(BindNewPwHelper.getInstance().encryptRSA(mEditPassword.getText().toString()));
        request.setMobile_no(mEcardPhoneNumber);
        PostDataCreator creator = new PostDataCreator();
        JSONObject data = creator.getPostData(request);
        // The response arrives later in onDataResonse, which also hides the loading indicator
        // shown on the next line.
        addRequest(request, data);
        setLoadingVisible(true);
    }

    @Override
    public void onClick(View v) {

        if (v == mSubmit) {
            // An empty entry is rejected before the format check, so the user gets a specific
            // prompt instead of the general format message.
            if (mEditPassword.getText().toString().equals("")) {
                Toaster.show("请输入密码");
                return;
            }
            // Only input accepted by GlobalManager.isPassWord is sent; otherwise a toast states
            // the allowed length and characters.
            boolean isPassword = GlobalManager.isPassWord(mEditPassword.getText().toString());
            if (isPassword) {
                jbuNewBindEbCard();
            } else {
                Toaster.show("请输入8-16位密码，不能为中文、空格");
            }
        }
    }
}
