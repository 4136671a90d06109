/*
 * Asks for a new six-digit supplementary card password twice on a numeric secure keyboard and,
 * once both entries agree, passes it to a verification-code dialog for confirmation. Card data and
 * the host context come in through obtainData before submit. The code dialog is created on the
 * first valid submit and reused afterwards. failed and success act on that code dialog, so they
 * depend on a submit having created it.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_ui.widgets.keyboard.KeyboardType;
import com.norvidor.base_ui.widgets.keyboard.SecurityConfigure;
import com.norvidor.base_ui.widgets.keyboard.SecurityEditText;
import com.norvidor.base_ui.widgets.keyboard.SecurityKeyboard;
import com.norvidor.zheb.R;

public class Supplement_Update_Password_Dialog extends YiBaoAutoSizeDialog {

    private TextView mViewTitle;
    private SecurityEditText mEditNewPassword, mEditAgainNewPassword;
    private Button mBtnSubmit;
    /**
     * Null until the first valid submit creates it.
     */
    private Supplement_Send_MessageCode_Dialog mSendMessageCodeDialog = null;
    private String mCardPhoneNumber = "";
    private int mCardId = 0;
    private String mCardNO = "", mMcardNo = "";
    private Context mContext;
    private SecurityKeyboard securityKeyboard;

    public Supplement_Update_Password_Dialog(Context context, HttpRequestCall httpRequestCall) {
        super(context, R.layout.activity_supplement_update_password, com.norvidor.base_ui.R.style.hkwbasedialog_full, httpRequestCall);
    }

    @Override
    public void initUI() {
        mViewTitle = (TextView) findViewById(R.id.comm_title);
        mEditNewPassword = (SecurityEditText) findViewById(R.id.update_password_new);
        mEditAgainNewPassword = (SecurityEditText) findViewById(R.id.update_againpassword_news);
        mBtnSubmit = (Button) findViewById(R.id.comfirm_the_submission);
        SecurityConfigure securityConfigure = new SecurityConfigure()
                .setDefaultKeyboardType(KeyboardType.NUMBER);
        // Both password fields share this numeric secure keyboard attached to the dialog root.
        securityKeyboard = new SecurityKeyboard((ViewGroup) getRootView(), securityConfigure);
        mViewTitle.setOnClickListener(this);
        mBtnSubmit.setOnClickListener(this);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        setFullWidth();

    }

    @Override
    public void onClick(View v) {
        if (v == mViewTitle) {
            dismiss();
        }

        if (v == mBtnSubmit) {
            // The empty checks trim the text, but the length check below does not, so spaces count
            // toward the six characters.
            if (mEditNewPassword.getText().toString().trim().equals("")) {
                Toaster.show("新密码不能为空");
            } else if (mEditAgainNewPassword.getText().toString().trim().equals("")) {
                Toaster.show("确认密码不能为空");
            } else {
                // Both entries must be exactly 6 characters before they are compared: 123456 twice
                // opens the code dialog, while 12345 gets the length prompt.
                if (mEditNewPassword.length() == 6 && mEditAgainNewPassword.length() == 6) {
                    if (mEditNewPassword.getText().toString().equals(mEditAgainNewPassword.getText().toString())) {
                        if (mSendMessageCodeDialog == null) {
                            mSendMessageCodeDialog = new Supplement_Send_MessageCode_Dialog(mContext, httpRequestCall);
                        }
                        // Passes the card id, the stored phone, an empty new-phone slot, the new
                        // password, a verification label, both card numbers, the context and this
                        // dialog itself.
                        mSendMessageCodeDialog.obtainPhonenumber(mCardId, mCardPhoneNumber, "", "", mEditNewPassword.getText().toString(), "验证", mCardNO, mMcardNo, mContext, this);
                        // Clears any countdown and inputs left from an earlier showing before the
                        // dialog is shown again.
                        mSendMessageCodeDialog.closeTimer();
                        mSendMessageCodeDialog.show();
                    } else {
                        Toaster.show("密码不一致");
                    }
                } else {
                    Toaster.show("请输入6位密码");
                }
            }
        }
    }

    /**
     * Must be called before submit; the values are forwarded unchanged to the code dialog.
     */
    public void obtainData(String phonenumber, int cardId, String cardNo, String mcardNo, Context context) {
        mCardPhoneNumber = phonenumber;
        mCardId = cardId;
        mCardNO = cardNo;
        mMcardNo = mcardNo;
        mContext = context;

    }

    /**
     * Besides setting the title, this clears both password fields so a reused dialog starts empty.
     */
    public void setTitle(String title) {
        if (mViewTitle != null) {
            mViewTitle.setText(title);
        }
        mEditNewPassword.setText("");
        mEditAgainNewPassword.setText("");
    }

    public void failed(String data) {
        mSendMessageCodeDialog.failed(data);

    }

    /**
     * Stops the code dialog's timer, closes that dialog, then closes this one.
     */
    public void success() {
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.dismiss();
        dismiss();
    }
}
