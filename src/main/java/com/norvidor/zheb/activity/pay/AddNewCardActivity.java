/*
 * Screen for binding a claim service card. The user types the card number, enters a password in a
 * SecurityEditText backed by a numeric SecurityKeyboard, and the bind button sends both to the
 * server. initUI must have run before initManager, because the listeners attach to views it looks
 * up. The reply arrives in onDataResonse, which either closes with RESULT_OK, opens card
 * activation for a result, or offers an account-merge dialog. A successful activation also ends
 * this screen with RESULT_OK.
 */
package com.norvidor.zheb.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.belvodor.lib.utils.bindrsa.BindNewPwHelper;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuBindEbCardRequest;
import com.norvidor.protocal.user.request.entity.JbuBindEbCardEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.newarch.mvp.ui.activity.CardActivateActivity;
import com.norvidor.zheb.utils.ActivityUtils;

import per.goweii.layer.core.Layer;

public class AddNewCardActivity extends YiBaoBaseActivity {

    /**
     * Request code for the activation screen. onActivityResult reacts only to this code combined
     * with RESULT_OK.
     */
    private static final int REQEST_CODE = 100;
    /**
     * Keys for values stored on the request with setTag. The merge dialog later reads the typed
     * card number back from the result under KEY_CARD_NO.
     */
    public static final int KEY_CARD_NO = 1;
    public static final int KEY_PASSWORD = 2;
    // 理赔服务号
    private EditText mEditEcardNo;
    // 理赔服务密码
    private SecurityEditText mEditEcardPass;
    // 清除理赔服务号
    private View mBtnClear;
    // 绑定卡理赔服务号按钮
    private View mBtnBind;

    private LinearLayout mLlPwd;

    private SecurityKeyboard securityKeyboard;

    public static View clearButtonOf(AddNewCardActivity activity){
        return activity.mBtnClear;
    }

    @Override
    public void initManager() {
        mEditEcardNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable e) {
                String text = e.toString();
                // The clear button shows only while the card number field holds at least one
                // character, and spaces count.
                if (text.length() > 0) {
                    clearButtonOf(AddNewCardActivity.this).setVisibility(View.VISIBLE);
                } else {
                    clearButtonOf(AddNewCardActivity.this).setVisibility(View.GONE);
                }
            }
        });
        SecurityConfigure securityConfigure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        // The keyboard is attached to the password row container, with the numeric layout as its
        // default.
        securityKeyboard = new SecurityKeyboard(this.mLlPwd, securityConfigure);
    }

    @Override
    public void initState() {
        setTitle(getString(R.string.bind_card_setting));
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mEditEcardNo = (EditText) findViewById(R.id.ecard_no);
        mEditEcardPass = (SecurityEditText) findViewById(R.id.ecard_pass);
        mBtnClear = (View) findViewById(R.id.ecardno_clear);
        mBtnBind = (View) findViewById(R.id.btn_bind);

        mLlPwd = (LinearLayout) findViewById(R.id.ll_pwd);

        mBtnClear.setOnClickListener(this);
        mBtnBind.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the activation screen closes this screen. A cancelled
        // activation leaves the user here.
        if (resultCode == RESULT_OK){
            if (requestCode == REQEST_CODE){
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnClear){
            mEditEcardNo.setText("");
        }
        if (v == mBtnBind) {
            // The trimmed number is the one checked and sent as mc_no, while the request tag keeps
            // the untrimmed field text.
            String policyNo = mEditEcardNo.getText().toString().trim();
            if (policyNo.equals("")) {
                Toaster.show("请输入理赔服务号");
                return;
            }
            // The password is not trimmed, so spaces count as input.
            String ecardPass = mEditEcardPass.getText().toString();
            if (ecardPass.equals("")) {
                Toaster.show("请输入密码");
                return;
            }

            JbuBindEbCardRequest request = new JbuBindEbCardRequest();
            request.setTag(KEY_CARD_NO, mEditEcardNo.getText().toString());
            request.setTag(KEY_PASSWORD, mEditEcardPass.getText().toString());

            JbuBindEbCardEntity entity = new JbuBindEbCardEntity();
            entity.setMc_no(policyNo);
            // This field is the MD5 of the upper-cased card number followed by the password. For
            // example, number ab12 with password 1234 hashes the string AB121234.
            entity.setEb_pass_word(MD5.md5(policyNo.toUpperCase() + ecardPass));
            // The same password is also sent RSA-encrypted through the shared BindNewPwHelper
            // instance.
            entity.setNew_pass_word(BindNewPwHelper.getInstance().encryptRSA(ecardPass));
            // The request is handed to the base activity, and its reply is delivered to
            // onDataResonse as a JbuBindEbCardRequest.Result.
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));

            setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_card);
        // 禁止截屏
        GlobalManager.deniedScreenShot(getWindow(), true);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbuBindEbCardRequest.Result) {
                // The loading view is hidden only when the bind result arrives; other result types
                // leave it as it is.
                setLoadingVisible(false);
                JbuBindEbCardRequest.Result response = (JbuBindEbCardRequest.Result)result;
                if (response.ret_code == 0){
                    Toaster.show("绑定成功");
                    setResult(RESULT_OK);
                    finish();
                } else if (response.ret_code == 364547){
                    startActivityForResult(CardActivateActivity.getLauncherIntentBind(this, response), REQEST_CODE);
                } else if (response.ret_code == 356352){
                    NormalDialog dialog = showMergeCardDialog(response);
                    dialog.show();
                } else {
                    Toaster.show("绑定失败，请重试");
                }
            }
        }
    }

    @NonNull
    private NormalDialog showMergeCardDialog(JbuBindEbCardRequest.Result response) {
        NormalDialog dialog = new NormalDialog(this);
        dialog.setCancelTitle("否");
        dialog.setConfirmTitle("是");
        dialog.setTitle(response.ret_msg);
        dialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
                finish();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                ActivityUtils.gotoWebMergeAccount(AddNewCardActivity.this, (String)response.getTag(KEY_CARD_NO));
            }
        });
        return dialog;
    }
}
