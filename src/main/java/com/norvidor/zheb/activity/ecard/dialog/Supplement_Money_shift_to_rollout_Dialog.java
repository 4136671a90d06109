/*
 * A dialog that reads an amount and turns it into a signed change for an additional card, then
 * asks for SMS verification before anything is sent. The shift-to button keeps the amount positive
 * and the roll-out button makes it negative. The amount and the card data stored by obtainData go
 * into a verification dialog, which is created on first use and reused after that. obtainData must
 * run before either button is pressed, because it supplies the context and card fields that
 * editMoney passes on. success and failed both act on the verification dialog, so they rely on
 * editMoney having created it.
 */
package com.norvidor.zheb.activity.ecard.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.dialog.YiBaoAutoSizeDialog;
import com.norvidor.zheb.R;

public class Supplement_Money_shift_to_rollout_Dialog extends YiBaoAutoSizeDialog{
    private View mViewTitle;
    private Supplement_Send_MessageCode_Dialog mSendMessageCodeDialog =null;
    private EditText mEditMoney;
    private Button mBtnShiftTo,mBtnRollOut;
    private String mCardPhoneNumber ="";
    private int mCardId =0 ;
    private String mCardNO ="";
    private String mMcardNo ="";
    private Context mContext;
    /**
     * Stays -1 until a button is pressed, then holds 0 for shift-to or 1 for roll-out, and
     * editMoney uses it to choose the sign.
     */
    private int mMoneyTag =-1;

    public Supplement_Money_shift_to_rollout_Dialog(Context context, HttpRequestCall c) {
        super(context, R.layout.supplement_money_manager, com.norvidor.base_ui.R.style.hkwbasedialog_full, c);
    }

    private TextView mTextHint;

    @Override
    public void initManager() {

    }
    public void sendMessageCode(){

    }
    public void editMoney(){

        Double mDoublemMMoney=0.0;
        try {
            // Empty or non-numeric text throws here, which shows the toast and stops before any
            // dialog opens.
            mDoublemMMoney=Double.parseDouble(mEditMoney.getText().toString());
        }catch (Exception e){
            Toaster.show("请输入正确的金额");
            return;
        }
       // Only the button may set the sign, so a typed minus is rejected; zero still passes.
       if(mDoublemMMoney<0){
            Toaster.show("请输入正确的金额");
            return;
        }
        if(mMoneyTag==1){
            try {
                // Roll-out negates the parsed value: typing "50" gives -50.0, which the next call
                // turns into the string "-50.0".
                mDoublemMMoney=-1*Double.parseDouble(mEditMoney.getText().toString());
            }catch (Exception e){
                Toaster.show("请输入正确的金额");
                return;
            }
        }
        // Built only once and then reused, so each later press just refills it through
        // obtainPhonenumber.
        if(mSendMessageCodeDialog==null){
            mSendMessageCodeDialog=new Supplement_Send_MessageCode_Dialog(mContext,httpRequestCall);
        }
        // Empty new-phone and new-password arguments make the verification dialog send only the
        // amount, and the state name "验证" sets its submit label.
        mSendMessageCodeDialog.obtainPhonenumber(mCardId,mCardPhoneNumber,"", mDoublemMMoney+"","","验证",mCardNO,
                mMcardNo,mContext,this);
        // Resets any countdown and clears the code and password left over from an earlier attempt
        // before showing the dialog again.
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.show();

    }
    @Override
    public void initUI() {
        mViewTitle = findViewById(R.id.comm_title);
        mEditMoney = (EditText) findViewById(R.id.supp_editmoney);
        mBtnShiftTo = (Button) findViewById(R.id.supp_shift_to);
        mBtnRollOut = (Button) findViewById(R.id.supp_roll_out);
        mTextHint = (TextView) findViewById(R.id.supp_hint);
        mViewTitle.setOnClickListener(this);
        mBtnRollOut.setOnClickListener(this);
        mBtnShiftTo.setOnClickListener(this);

    }

    @Override
    public void initState() {
        setFullWidth();
    }

    @Override
    public void onClick(View v) {
        if (v==mViewTitle)
            this.dismiss();
        if(v==mBtnShiftTo){
            mMoneyTag=0;
            editMoney();
        }
        if(v==mBtnRollOut){
            mMoneyTag=1;
            editMoney();
        }
    }
    public void setTitle(String mStr) {
        // Does nothing until initUI has found the title view; otherwise it also resets the hint
        // and clears the amount.
        if (mViewTitle != null) {
            TextView textView = (TextView) mViewTitle;
            textView.setText(mStr);
            mTextHint.setText("请输入金额,可以转入到副卡内，\n也可以转出到主卡");
            mEditMoney.setText("");
        }
    }
    public void obtainData(String phoneNumber,int cardId,String cardno,String mcardno,Context mContext){
        this.mCardPhoneNumber =phoneNumber;
        this.mCardId=cardId;
        this.mCardNO=cardno;
        this.mMcardNo=mcardno;
        this.mContext=mContext;
    }
    /**
     * Stops the countdown, then closes both dialogs.
     */
    public void success() {
        mSendMessageCodeDialog.closeTimer();
        mSendMessageCodeDialog.dismiss();
        dismiss();
    }
    public void failed(String mStrError) {

        mSendMessageCodeDialog.failed(mStrError);
    }
}
