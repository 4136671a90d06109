/*
 * Sets a new e-card password after a forgot-password reset. The caller must pass the card under
 * EXTRAFORGET_MCARD and the reset code under EXTRAFORGET_RESETCODE, or the screen finishes at
 * once. onClick validates the two entries and getEbResetCardPswd sends the reset request.
 * onDataResonse ends the screen with RESULT_OK only when the server returns code 0.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.DES3Utils;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbResetCardPswdRequest;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class EcardNewPasswordActivity extends YiBaoBaseActivity {

    public static final String EXTRAFORGET_RESETCODE = "reset_code";
    public static final String EXTRAFORGET_MCARD = "ecard";

    private Button mBtnConfim;
    private EditText mEditNewPassword;  //新密码
    private EditText mEditConfimPassword;   //确认密码
    private MCard mMcard;
    private String mResetCode;
    private SecurityKeyboard securityKeyboard;
    private LinearLayout mLlPassword;

    @Override
    public void initState() {
        setTitle("忘记密码");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditNewPassword = (EditText) findViewById(R.id.edit_new_password);
        mEditConfimPassword = (EditText) findViewById(R.id.edit_new_confimpassword);
        mBtnConfim = (Button) findViewById(R.id.btn_confirm);
        mBtnConfim.setOnClickListener(this);
        mLlPassword = findViewById(R.id.ll_password);
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnConfim) {
            // Checks run in order: an empty field, then a mismatch, then a length other than
            // passwordAmount for the card's issuer. With a required length of 6, entering 12345
            // twice gets the length message and sends nothing.
            if (mEditNewPassword.getText().toString().equals("") || mEditConfimPassword.getText().toString().equals("")) {
                Toaster.show("密码不能为空");
            } else if (!mEditNewPassword.getText().toString().equals(mEditConfimPassword.getText().toString())) {
                Toaster.show("密码不一致");
            } else if(mEditNewPassword.getText().toString().length()!= EcardListHelper.passwordAmount(mMcard.getIssuer().shortValue())){
                Toaster.show("请输入"+EcardListHelper.passwordAmount(mMcard.getIssuer().shortValue())+"位密码");
            }else{
                getEbResetCardPswd();
            }
        }
    }

    /**
     * 重置电子卡密码
     */
    private void getEbResetCardPswd(){
        EbResetCardPswdRequest request = new EbResetCardPswdRequest();
        request.setMc_no(mMcard.getMcNO());
        request.setReset_code(mResetCode);
        // pass_word is the MD5 of the card number followed by the new password, so card C1 with
        // password 123456 hashes C1123456. new_pw carries the password itself, DES3-encrypted.
        request.setPass_word(MD5.md5(mMcard.getMcNO() + mEditNewPassword.getText().toString()));
        request.setNew_pw(DES3Utils.encryptMode(mEditNewPassword.getText().toString()));
        addRequest(request, new PostDataCreator().getPostData(request));
        // The loading state stays on until a matching result arrives in onDataResonse.
        setLoadingVisible(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMcard = (MCard) getIntent().getSerializableExtra(EXTRAFORGET_MCARD);
        mResetCode = getIntent().getStringExtra(EXTRAFORGET_RESETCODE);
        // Leaving here sets no layout and no result, so the caller sees RESULT_CANCELED.
        if(mMcard == null||mResetCode == null){
            finish();
        }else{
            setContentView(R.layout.activity_myecard_setnewpassword);
            GlobalManager.deniedScreenShot(getWindow(), true);
        }
    }

    @Override
    public void initManager() {
        SecurityConfigure config = new SecurityConfigure();
        config.setDefaultKeyboardType(KeyboardType.NUMBER);
        // Attaches the number-first security keyboard to the password container, which initUI must
        // already have found.
        securityKeyboard = new SecurityKeyboard(mLlPassword, config);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Other result types are ignored and leave the loading state untouched. On failure the
        // screen stays open so the user can try again.
        if (result != null &&result instanceof EbResetCardPswdRequest.Result) {
            setLoadingVisible(false);
            EbResetCardPswdRequest.Result rel = (EbResetCardPswdRequest.Result) result;
            if (rel.ret_code ==0) {
                Toaster.show("密码修改成功");
                setResult(RESULT_OK);
                finish();
            }else{
                Toaster.show("密码重置失败");
            }
        }
    }
}
