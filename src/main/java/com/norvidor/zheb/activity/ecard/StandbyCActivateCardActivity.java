/*
 * Runs supplementary card activation: it collects a card number, phone number, an optional
 * security code and a new 6-digit password entered twice, then hands these to a verification-code
 * dialog. The dialog is given this activity's addRequest as a method reference, so its requests go
 * out through the activity. onDataResonse handles both the code-sending result and the activation
 * result. On successful activation it closes the dialog and finishes with RESULT_OK. initState
 * reads views that initUI looks up, so initUI must have run first.
 */
package com.norvidor.zheb.activity.ecard;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;

public class StandbyCActivateCardActivity extends YiBaoBaseActivity {

    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";

    public static final String MCARD_NO = "mcard_no";

    public static final String CARDNAME = "cardname";
    public static final String CARDPHONENUMBER = "cardphonenumber";
    public static final String EXTRACARDNO = "cardno";

    /**
     * Extra that controls the security code row; it defaults to 1 when absent, and 0 hides the row
     * and skips the security code check on submit.
     */
    public static final String EXTRA_HAVE_CVV2 = "have_cvv2";

    private EditText mEditMcNo;
    private Button mBtnsuppActivateSubmitbtn;
    private EditText mEditPhoneNumber;
    private EditText mEditSecuritCode;
    private SecurityEditText mEditNewPassword;
    private SecurityEditText mEditAgainPassword;
    private TextView mTextActivateName;

    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog;
    /**
     * Zero means the card id extra was missing, which onCreate treats as fatal.
     */
    private int mCardId = 0;
    private String mMcardNo = "";
    private String mCardName = "";
    private String mCardPhoneNumber = "";
    private String mCardNo = "";

    private RelativeLayout mLayoutCvv2;
    private View mViewCvv2TopSep;

    private int mHaveCvv2;

    private SecurityKeyboard securityKeyboard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Extras are read before the id check so the fields are set even though the activity may
        // finish right away.
        mCardId = intent.getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        mMcardNo = intent.getStringExtra(MCARD_NO);
        mCardName = intent.getStringExtra(CARDNAME);
        mCardPhoneNumber = intent.getStringExtra(CARDPHONENUMBER);
        mCardNo = intent.getStringExtra(EXTRACARDNO);
        mHaveCvv2 = intent.getIntExtra(EXTRA_HAVE_CVV2, 1);
        // Returning before setContentView means no layout is inflated for an activity that is
        // already finishing.
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_standby_activate);
    }


    @Override
    public void initManager() {
    }

    @Override
    public void initUI() {
        mBtnsuppActivateSubmitbtn = (Button) findViewById(R.id.supp_activate_submitbtn);
        mTextActivateName = (TextView) findViewById(R.id.supp_attivate_name);
        mEditMcNo = (EditText) findViewById(R.id.supp_activate_mcno);
        mEditPhoneNumber = (EditText) findViewById(R.id.supp_activate_phonenumber);
        mEditSecuritCode = (EditText) findViewById(R.id.supp_activate_securit_code);
        mEditNewPassword = (SecurityEditText) findViewById(R.id.supp_activate_password);
        mEditAgainPassword = (SecurityEditText) findViewById(R.id.supp_activate_affirmpassword);
        mBtnsuppActivateSubmitbtn.setOnClickListener(this);
        mViewCvv2TopSep = findViewById(R.id.view_cvv2_top_sep);

        mLayoutCvv2 = (RelativeLayout) findViewById(R.id.layout_cvv2);
        // The secure keyboard defaults to numeric input and is attached to the parent layout of
        // the new password field.
        SecurityConfigure configure = new SecurityConfigure().setDefaultKeyboardType(KeyboardType.NUMBER);
        securityKeyboard = new SecurityKeyboard(((ViewGroup) mEditNewPassword.getParent()), configure);
    }

    @Override
    public void initState() {
        setTitle("副卡激活");
        setTitleBarVisible(true);
        mTextActivateName.setText(mCardName);
        // getStringExtra returns null when the extra is absent, so the card number field is only
        // prefilled when a value was passed.
        if (mCardNo != null) {
            mEditMcNo.setText("" + mCardNo);
        }

        // With mHaveCvv2 0, both the separator and the security code row are removed from the
        // layout; any other value leaves them visible.
        if (mHaveCvv2 == 0) {
            mViewCvv2TopSep.setVisibility(View.GONE);
            mLayoutCvv2.setVisibility(View.GONE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnsuppActivateSubmitbtn) {

            // Checks run in a fixed order and only the first failing check shows a message.
            // Emptiness is tested on trimmed text, but the match and length checks use the raw
            // text. For example, "12345" typed twice passes the match check, fails the length
            // check, and shows the 6-digit prompt.
            if (mEditMcNo.getText().toString().trim().equals("")) {
                Toaster.show("卡号不能为空");
            } else if (mEditPhoneNumber.getText().toString().trim().equals("")) {
                Toaster.show("手机号不能为空");
            } else if (mHaveCvv2 != 0 && mEditSecuritCode.getText().toString().trim().equals("")) {
                Toaster.show("安全码不能为空");
            } else if (mEditNewPassword.getText().toString().trim().equals("")) {
                Toaster.show("新密码不能为空");
            } else if (mEditAgainPassword.getText().toString().trim().equals("")) {
                Toaster.show("确认密码不能为空");
            } else if (!mEditNewPassword.getText().toString().equals(mEditAgainPassword.getText().toString())) {
                Toaster.show("密码不一致");
            } else if (mEditNewPassword.getText().toString().length() == 6
                    && mEditAgainPassword.getText().toString().length() == 6) {
                // The dialog is created once and reused on later clicks, so its state carries over
                // between submissions.
                if (mSendMessageCodeDialog == null) {
                    mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(StandbyCActivateCardActivity.this, this::addRequest);
                }

                // Passes the card id, the "activate" operation and the mobile number looked up
                // from the primary card number, not the phone number typed on screen.
                mSendMessageCodeDialog.obtainPhonenumber(mCardId, "activate", CommAppUtils.cardlistno(mMcardNo).getMcMobile(), mMcardNo, "激活", StandbyCActivateCardActivity.this);
                // The security code is passed even when its row is hidden; in that case it is
                // whatever the hidden field holds.
                mSendMessageCodeDialog.obtainCvvCardNo(mEditMcNo.getText().toString(),
                        mEditNewPassword.getText().toString(), mEditSecuritCode.getText().toString(), 1, mEditPhoneNumber.getText().toString(), mHaveCvv2);

                // closeTimer and setButtonText are called after show on every submit.
                mSendMessageCodeDialog.show();
                mSendMessageCodeDialog.closeTimer();
                mSendMessageCodeDialog.setButtonText("副卡");
            } else {
                Toaster.show("请输入6位密码");
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult dataResult) {
        // A null result is ignored.
        if (dataResult != null) {
            if (dataResult instanceof JbcSendCardVerifyCodeRequest.Result) {
                JbcSendCardVerifyCodeRequest.Result result = (JbcSendCardVerifyCodeRequest.Result) dataResult;
                if (result.ret_code == 0) {
                    Toaster.show("验证码发送成功");
                } else {
                    Toaster.show("验证码发送失败");
                }
            }

            // The loading indicator is cleared only for activation results, not for code-sending
            // results.
            if (dataResult instanceof EbModifyAdditionalCardStateRequest.Result) {

                setLoadingVisible(false);

                EbModifyAdditionalCardStateRequest.Result result = (EbModifyAdditionalCardStateRequest.Result) dataResult;
                // Success stops the dialog's timer and dismisses it before finishing, so the
                // dialog does not outlive the activity.
                if (result.ret_code == 0) {
                    Toaster.show("卡片激活成功");
                    if (mSendMessageCodeDialog != null) {
                        mSendMessageCodeDialog.closeTimer();
                        mSendMessageCodeDialog.dismiss();
                    }

                    setResult(RESULT_OK);
                    finish();
                } else {
                    String msg;
                    // The server's ret_msg is preferred; the fixed failure text is used only when
                    // ret_msg is null or empty.
                    if (!TextUtils.isEmpty(result.ret_msg)) {
                        msg = result.ret_msg;
                    } else {
                        msg = "卡片激活失败";
                    }
                    // The same failure message goes both to the dialog and to a toast.
                    mSendMessageCodeDialog.failed(msg);
                    Toaster.show(msg);
                }

            }
        }
    }

}
