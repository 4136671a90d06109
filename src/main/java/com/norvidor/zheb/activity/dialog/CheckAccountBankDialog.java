/*
 * Non-cancellable, full-width dialog that shows a card's account name, opening bank and account
 * number. Its OK and cancel buttons close it and then notify the matching listener from the base
 * class. update fills the three text views and writes 信息未提供 for any empty value. It needs initUI
 * to have run so that the views exist.
 */
package com.norvidor.zheb.activity.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.model.MCard;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;

public class CheckAccountBankDialog extends YiBaoDialog {

    
    public CheckAccountBankDialog(Context context) {
        super(context, R.layout.dialog_check_account_bank);
    }

    private TextView mTextAccountName;
    private TextView mTextOpeningBank;
    private TextView mTextAccountNumber;
    private TextView mBtnOK;
    private TextView mBtnCancel;
    
    @Override
    public void initManager() {
    }

    @Override
    public void initState() {
        setFullWidth();
        // The back key and outside taps do not close it, so only the two buttons can.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void initUI() {
        mTextAccountName = (TextView)findViewById(R.id.text_account_name);
        mTextOpeningBank = (TextView)findViewById(R.id.text_openingbank);
        mTextAccountNumber = (TextView)findViewById(R.id.tex_account_number);
        mBtnOK = (TextView)findViewById(R.id.dialog_button_ok);
        mBtnCancel = (TextView)findViewById(R.id.dialog_button_cancel);
        mBtnOK.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK){
            dismiss();
            if (mClickOkListener != null){
                mClickOkListener.onActionOK();
            }
        }
        if (v == mBtnCancel){
            dismiss();
            if (mClickCancelListener != null){
                mClickCancelListener.onActionCancel();
            }
        }
    }
    
    public void update(MCard card){
        // Each field falls back to the placeholder when its value is null or empty, since
        // TextUtils.isEmpty treats both the same.
        if (!TextUtils.isEmpty(card.getAccountName()))
            mTextAccountName.setText(card.getAccountName());
        else
            mTextAccountName.setText("信息未提供");
        if (!TextUtils.isEmpty(card.getOpeningBank()))
            mTextOpeningBank.setText(card.getOpeningBank());
        else
            mTextOpeningBank.setText("信息未提供");
        if (!TextUtils.isEmpty(card.getAccountNum())){
    		if(EcardListHelper.isZhonghualianhe(card)) {//此类卡的账号需要脱敏。
    			String accountNum = card.getAccountNum();
    			StringBuffer sb = new StringBuffer(); 
    			// Keeps all but the last seven characters, replaces the next six with asterisks
    			// and keeps the final character, so the length is unchanged: "1234567890123456"
    			// becomes "123456789******6".
    			String tempnum = sb.append(accountNum.substring(0, accountNum.length()-7)).append("******").append(accountNum.charAt(accountNum.length()-1)).toString();
    			mTextAccountNumber.setText(tempnum);   		
        	}else {
        		mTextAccountNumber.setText(card.getAccountNum());
        	}
        }
        else
            mTextAccountNumber.setText("信息未提供");
    }

}
