/*
 * Activates a supplementary card. The card id, main card number, holder name and phone arrive as
 * intent extras, and the form collects a card number, a security code and a new password entered
 * twice. A valid form is handed to a verification-code dialog that sends its requests through this
 * activity's addRequest. Replies come back to onDataResonse, which toasts the code-send outcome,
 * and for the state-change reply either finishes with RESULT_OK or reports the failure through the
 * dialog. onCreate must see a nonzero card id before the layout is set, and initUI must bind the
 * views before initState writes into them.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.CommAppUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.common.request.JbcSendCardVerifyCodeRequest;
import com.norvidor.protocal.ecard.request.EbModifyAdditionalCardStateRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.ecard.dialog.Supplement_Send_MessageCode_StateDialog;

// 激活办卡
public class SupplementCActivateCardActivity extends YiBaoBaseActivity {
    //加载附属卡id，和主卡id，卡名字，卡手机号
    public static final String EXTRA_SUPPLEMENT_CARDID = "home_card_id";
    public static final String MCARD_NO = "mcard_no";

    public static final String CARDNAME = "cardname";
    public static final String CARDPHONENUMBER = "cardphonenumber";

    /**
     * Stays 0 when the extra is missing, and onCreate treats 0 as no card and closes the screen.
     */
    private int mCardId = 0;
    private String mMcardNo = "";
    private String mCardName = "";
    private String mCardPhoneNumber = "";

    private TextView mTextActivateName;
    private EditText mEditMcNo;
    private EditText mEditPhoneNumber;
    private EditText mEditSecuritCode;
    private EditText mEditNewPassword;
    private EditText mEditAgainPassword;
    private Button mBtnsuppActivateSubmitbtn;

    private Supplement_Send_MessageCode_StateDialog mSendMessageCodeDialog;

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setTitle("附属卡激活");
        setTitleBarVisible(true);
        mMcardNo = getIntent().getStringExtra(MCARD_NO);
        mCardName = getIntent().getStringExtra(CARDNAME);
        mCardPhoneNumber = getIntent().getStringExtra(CARDPHONENUMBER);
        // These views are bound only in initUI, so initUI has to run before this point.
        mTextActivateName.setText(mCardName);
        mEditPhoneNumber.setText(mCardPhoneNumber);
    }

    @Override
    public void initUI() {
        mBtnsuppActivateSubmitbtn = findViewById(R.id.supp_activate_submitbtn);
        mTextActivateName = findViewById(R.id.supp_attivate_name);
        mEditMcNo = findViewById(R.id.supp_activate_mcno);
        mEditPhoneNumber = findViewById(R.id.supp_activate_phonenumber);
        mEditSecuritCode = findViewById(R.id.supp_activate_securit_code);
        mEditNewPassword = findViewById(R.id.supp_activate_password);
        mEditAgainPassword = findViewById(R.id.supp_activate_affirmpassword);

        mBtnsuppActivateSubmitbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnsuppActivateSubmitbtn) {
            // The blank checks run in this order and stop at the first blank field, so only one
            // toast shows; trimming means a field holding only spaces counts as blank.
            if (mEditMcNo.getText().toString().trim().equals("")) {
                Toaster.show("卡号不能为空");
                return;
            }
            if (mEditSecuritCode.getText().toString().trim().equals("")) {
                Toaster.show("安全码不能为空");
                return;
            }
            if (mEditNewPassword.getText().toString().trim().equals("")) {
                Toaster.show("新密码不能为空");
                return;
            }
            if (mEditAgainPassword.getText().toString().trim().equals("")) {
                Toaster.show("确认密码不能为空");
                return;
            }
            // The two passwords are compared untrimmed, so "abc" and "abc " differ here even
            // though both passed the blank checks.
            if (!mEditNewPassword.getText().toString().equals(mEditAgainPassword.getText().toString())) {
                Toaster.show("密码不一致");
                return;
            }

            // The dialog is built once and reused on later taps; it is given addRequest so the
            // requests it makes are sent by this activity.
            if (mSendMessageCodeDialog == null) {
                mSendMessageCodeDialog = new Supplement_Send_MessageCode_StateDialog(this, this::addRequest);
            }
            // The phone passed on is looked up from the main card number through
            // CommAppUtils.cardlistno, not read from the phone field filled in initState.
            mSendMessageCodeDialog.obtainPhonenumber(mCardId, "activate",
                    CommAppUtils.cardlistno(mMcardNo).getMcMobile(), mMcardNo, "激活", this);

            mSendMessageCodeDialog.obtainCvvCardNo(mEditMcNo.getText().toString(), mEditNewPassword.getText().toString(), mEditSecuritCode.getText().toString(), 1, "", 1);

            mSendMessageCodeDialog.show();
            mSendMessageCodeDialog.closeTimer();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing or zero id ends the activity before any layout is set.
        mCardId = getIntent().getIntExtra(EXTRA_SUPPLEMENT_CARDID, 0);
        if (mCardId == 0) {
            finish();
            return;
        }
        setContentView(R.layout.activity_supplement_activate);

    }

    @Override
    public void onDataResonse(BaseHttpResult dataResponse) {
        if (dataResponse != null) {
            if (dataResponse instanceof JbcSendCardVerifyCodeRequest.Result) {
                // ret_code 0 means the code was sent; any other code shows the failure toast.
                if (((JbcSendCardVerifyCodeRequest.Result) dataResponse).ret_code == 0) {
                    Toaster.show("验证码发送成功");
                } else {
                    Toaster.show("验证码发送失败");
                }
            }
            if (dataResponse instanceof EbModifyAdditionalCardStateRequest.Result) {
                // The loading indicator is hidden before branching, so it clears on both success
                // and failure.
                setLoadingVisible(false);

                EbModifyAdditionalCardStateRequest.Result result = (EbModifyAdditionalCardStateRequest.Result) dataResponse;
                if (result.ret_code == 0) {
                    Toaster.show("卡片激活成功");
                    if (mSendMessageCodeDialog != null) {
                        mSendMessageCodeDialog.dismiss();
                        // Clearing the field after dismiss means any later submit builds a fresh
                        // dialog.
                        mSendMessageCodeDialog = null;
                    }
                    setResult(RESULT_OK);
                    finish();

                } else {
                    // The server's ret_msg is preferred, and an empty or null message falls back
                    // to the fixed failure text; the chosen text goes both to the dialog and to a
                    // toast.
                    String tip;
                    if (!TextUtils.isEmpty(result.ret_msg)) {
                        tip = result.ret_msg;
                    } else {
                        tip = "卡片激活失败";
                    }
                    mSendMessageCodeDialog.failed(tip);
                    Toaster.show(tip);
                }
            }
        }
    }
}
