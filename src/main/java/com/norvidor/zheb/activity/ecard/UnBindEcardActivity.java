/*
 * Lets the user unbind a service number, passed in the Intent under EXTRA_NO, after entering the
 * account password on a secure keyboard that opens on numbers. Tapping OK checks that the password
 * is not empty, hashes it and sends the unbind request with the number. On a zero ret_code the
 * number is removed from EcardListHelper and the activity returns RESULT_OK. Otherwise the error
 * text is shown and the screen stays open for another try.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuUnbindCardRequest;
import com.norvidor.protocal.user.request.entity.JbuUnbindCardEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

/**
* @Description: 解绑服务号
*/
public class UnBindEcardActivity extends YiBaoBaseActivity {
    private SecurityEditText mEditPass;
    private String mEcardNo;
    private View mBtnOk;
    private View mTextError;
    public static final String EXTRA_NO = "ecard_no";
    private SecurityKeyboard securityKeyboard;

    @Override
    public void initManager() {
        final SecurityConfigure configure = new SecurityConfigure()
                // Configure the default secure input method keyboard类型
                .setDefaultKeyboardType(KeyboardType.NUMBER);

        // The keyboard attaches to the layout's ll_root view, so it needs the content view already
        // set.
        securityKeyboard = new SecurityKeyboard((ViewGroup) findViewById(R.id.ll_root), configure);
    }

    @Override
    public void initState() {
        setTitle("解绑服务号");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditPass = findViewById(R.id.pass_word);
        mTextError = findViewById(R.id.error_text);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            String password = mEditPass.getText().toString();
            // An empty field stops here with a prompt, so no request is sent and no loading
            // indicator is shown.
            if (password.equals("")) {
                Toaster.show(getString(R.string.input_account_password));
                return;
            }
            JbuUnbindCardRequest unBindRequest = new JbuUnbindCardRequest();
            JbuUnbindCardEntity unbindEntry = new JbuUnbindCardEntity();
            unbindEntry.setMc_no(mEcardNo);
            // The password is never sent as typed. A fixed suffix is appended and the MD5 hash of
            // the result goes into the entity.
            unbindEntry.setPass_word(MD5.md5(password + "norvidor"));
            addRequest(unBindRequest, new PostDataCreator().getPostData(unBindRequest.getKey(), unbindEntry));
            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mEcardNo = getIntent().getStringExtra(EXTRA_NO);
        // With no service number there is nothing to unbind, so the screen closes before the
        // layout is set.
        if (mEcardNo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_unbind_ecard);
        GlobalManager.deniedScreenShot(getWindow(), true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            // Other result types are ignored and leave the loading indicator as it is.
            if (result instanceof JbuUnbindCardRequest.Result) {
                setLoadingVisible(false);
                JbuUnbindCardRequest.Result localResult = (JbuUnbindCardRequest.Result) result;
                if (localResult.ret_code == 0) {
                    mTextError.setVisibility(View.INVISIBLE);
                    Toaster.show("解绑成功");
                    EcardListHelper.getInstance().removeEcard(mEcardNo);
                    // RESULT_OK lets the calling screen see that the unbind succeeded.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A failed unbind keeps the entered password and the screen, so the user can
                    // retry.
                    mTextError.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
