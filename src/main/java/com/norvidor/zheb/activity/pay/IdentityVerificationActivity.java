/*
 * Collects an e-card number and its password, then sends a request to open fingerprint payment for
 * the current user on this device. The card field starts with the first usable card found by
 * getDefaultCard. It can be replaced by the card returned from ChooseCardActivity under request
 * code 100. Confirming checks that a real card and a non-empty password are present, and only then
 * does setTouchPayOpen build and queue the request. onDataResonse closes the screen with RESULT_OK
 * once the server returns ret_code 0.
 */
package com.norvidor.zheb.activity.pay;

import org.json.JSONObject;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.GlobalManager;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MCard;
import com.norvidor.protocal.pay.request.JbpTouchPayOpenRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.common.FingerprintHelper;

import java.util.List;
import java.util.UUID;

public class IdentityVerificationActivity extends YiBaoBaseActivity {
    private View mViewChooseCard;
    private TextView mTextCardNo;
    private SecurityEditText mEditPassword;
    private View mViewConfirm;
    private LinearLayout mLlRoot;
    private SecurityKeyboard securityKeyboard;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_verification);
        // Passes true to block screenshots of this window while the card password can be typed
        // here.
        GlobalManager.deniedScreenShot(getWindow(),true);
    }

    @Override
    public void initUI() {
        mViewChooseCard=findViewById(R.id.view_choose_ecard);
        mTextCardNo=findViewById(R.id.ecard_no);
        mEditPassword=findViewById(R.id.ecard_pass);
        mViewConfirm=findViewById(R.id.btn_confirm);
        mViewChooseCard.setOnClickListener(this);

        mLlRoot = (LinearLayout) findViewById(R.id.ll_root);
        mViewConfirm.setOnClickListener(this);

    }

    @Override
    public void initState() {
        setTitle("身份验证");
        setTitleBarVisible(true);
        MCard defaultCard = getDefaultCard();
        if (defaultCard != null) {
            mTextCardNo.setText(defaultCard.getMcNO());
        } else {
            // With no usable card the field holds the bind-card prompt text, which onClick later
            // detects in order to refuse confirmation.
            mTextCardNo.setText(getResources().getString(R.string.bind_claim_service_card));
        }
    }

    @Override
    public void initManager() {
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER); //初始化默认键盘类型
        // Attaches the number keyboard to mLlRoot, so initUI must have run first or the root view
        // is still null.
        securityKeyboard=new SecurityKeyboard(mLlRoot, configure);

    }


    @Override
    public void onClick(View v) {
        if(v==mViewChooseCard){
            Intent intent = new Intent(IdentityVerificationActivity.this, ChooseCardActivity.class);
            // Sends the current field text, which may be the prompt rather than a card number, so
            // the chooser can see the present selection.
            intent.putExtra("mcard_no", mTextCardNo.getText().toString());
            startActivityForResult(intent, 100);
        }
        if(v==mViewConfirm){
            // Refuses to confirm while the field still shows the bind-card prompt, meaning no card
            // has been picked.
            if(mTextCardNo.getText().toString().contains(getResources().getString(R.string.bind_claim_service_card))){
                Toaster.show("请添加卡片");
                return;
            }
            if(TextUtils.isEmpty(mEditPassword.getText().toString())){
                Toaster.show("请输入密码");
                return;
            }
            setTouchPayOpen(mTextCardNo.getText().toString(), mEditPassword.getText().toString());
        }
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // Only request code 100 from the card chooser is handled, and a null card extra leaves
            // the shown number unchanged.
            if (requestCode == 100) {
                String cardNo = data.getStringExtra("mcard_no");
                if (cardNo != null) {
                    mTextCardNo.setText(cardNo);
                }
            }
        }
    }


    @Override
    public void onDataResonse(BaseHttpResult res) {
        if (res != null && res instanceof JbpTouchPayOpenRequest.Result) {
            JbpTouchPayOpenRequest.Result result = (JbpTouchPayOpenRequest.Result) res;
            setLoadingVisible(false);
            // Only ret_code 0 reports success and closes the screen with RESULT_OK; any other code
            // leaves the screen open.
            if (result.ret_code == 0) {
                Toaster.show("指纹设置成功");
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * Returns the default card unless its state is null or contains 注销 (deregistered). Otherwise
     * it returns the first list card with a non-null state lacking that marker, or null if there
     * is none. For example, if the default card is deregistered and the list is [deregistered,
     * active], the second list card is returned.
     */
    private MCard getDefaultCard() {
        MCard defaultCard = EcardListHelper.getInstance().getDefaultCard();
        if (defaultCard != null && defaultCard.getMcState() != null && !defaultCard.getMcState().contains("注销")) {
            return defaultCard;
        }
        List<MCard> list = EcardListHelper.getInstance().getEcardList();
        if (list != null) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                MCard item = list.get(i);
                if (item.getMcState() != null && !item.getMcState().contains("注销")) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 请求：指纹支付开通
     */
    private void setTouchPayOpen(String cardNo, String password) {
        JbpTouchPayOpenRequest request = new JbpTouchPayOpenRequest();
        String userId = UserStateHelper.getInstance().getUserId();
        request.setUser_id(userId);
        request.setCard_no(cardNo);
        // The password field carries an MD5 of the card number and password joined with no
        // separator; for example, card 123 with password 456 hashes the string 123456.
        request.setPassword(MD5.md5(cardNo + password));
        request.setDevice_no(FingerprintHelper.getDeviceNo());
        // Seconds since the epoch, so 1700000123456 ms becomes 1700000123; the same value feeds
        // both the secret key and the timestamp field.
        long timestamp = System.currentTimeMillis() / 1000;
        request.setEncrypted_string(FingerprintHelper.getSecretKey(timestamp));
        request.setTimestamp(timestamp + "");
        // Each request gets a fresh random UUID as its nonce.
        String nonce_str = UUID.randomUUID().toString();
        request.setNonce_str(nonce_str);
        PostDataCreator creator = new PostDataCreator();
        JSONObject postDataString = creator.getPostData(request);
        // The reply arrives later through onDataResonse, which hides the loading indicator when
        // the result matches.
        addRequest(request, postDataString);
        setLoadingVisible(true);
    }



}
