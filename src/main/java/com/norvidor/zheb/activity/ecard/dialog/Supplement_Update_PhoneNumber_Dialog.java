/*
 * Collects a new phone number for a supplementary card, checks it, and opens a verification-code
 * dialog carrying both the current and the new number. Card data and the host context arrive
 * through obtainData before submit. The code dialog is created on the first valid submit and
 * reused afterwards. failed and success forward results to it, and success also closes both
 * dialogs.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.zheb.R;

public class Supplement_Update_PhoneNumber_Dialog extends YiBaoAutoSizeDialog {


    private View mViewTitle;
    private EditText mEditUpdatePhonenumber;
    private Button mBtnSubmit;
    private Supplement_Send_MessageCode_Dialog mSendMessageCodeDialog = null;
    private String mCardPhoneNumber = "";
    private int mCardId = 0;
    private String mCardNO = "";
    private String mMcardNo = "";
    private Context mContext;

    public Supplement_Update_PhoneNumber_Dialog(Context context, HttpRequestCall httpRequestCall) {

        super(context, R.layout.activity_supplement_update_phonenumber, com.norvidor.base_ui.R.style.hkwbasedialog_full, httpRequestCall);
    }

    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mEditUpdatePhonenumber = (EditText) findViewById(R.id.update_phonenumber);
        mBtnSubmit = (Button) findViewById(R.id.comfirm_the_submission);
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
            // An empty field and a failed GlobalManager.isMobileNO check each get their own
            // message; only a number that passes both reaches the code dialog.
            if (mEditUpdatePhonenumber.getText().toString().equals("")) {
                Toaster.show("请填写手机号");
            } else if (!GlobalManager.isMobileNO(mEditUpdatePhonenumber.getText().toString())) {
                Toaster.show("手机号不正确");
            } else {
                if (mSendMessageCodeDialog == null) {
                    mSendMessageCodeDialog = new Supplement_Send_MessageCode_Dialog(mContext, httpRequestCall);
                }
                // Here the new phone fills the third argument and the password slot stays empty,
                // the reverse of the password flow.
                mSendMessageCodeDialog.obtainPhonenumber(mCardId, mCardPhoneNumber, mEditUpdatePhonenumber.getText().toString(), "", "", "验证", mCardNO, mMcardNo, mContext, this);
                // Clears any countdown and input left from a previous showing.
                mSendMessageCodeDialog.closeTimer();
                mSendMessageCodeDialog.show();
            }

        }
    }

    public void obtainData(String phonenumber, int cardId, String cardNo, String mcardNo, Context context) {
        mCardPhoneNumber = phonenumber;
        mCardId = cardId;
        mCardNO = cardNo;
        mMcardNo = mcardNo;
        mContext = context;
    }

    /**
     * Clears the input for reuse; the null check lets this run before initUI.
     */
    public void setPhoneContext() {
        if (mEditUpdatePhonenumber != null) {
            mEditUpdatePhonenumber.setText("");
        }
    }

    /**
     * Relies on a submit having already created the code dialog.
     */
    public void failed(String data) {
        mSendMessageCodeDialog.failed(data);
    }

    public void success() {
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.dismiss();
        dismiss();
    }
}
