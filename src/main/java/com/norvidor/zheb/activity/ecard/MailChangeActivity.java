/*
 * Lets the user change the email address stored for one e-card. The card number and current
 * address arrive as intent extras. On OK the new address is validated and sent in a modify
 * request. On success the new address is written to the shared EcardListHelper list and returned
 * to the caller under "new_mail" with RESULT_OK.
 */
package com.norvidor.zheb.activity.ecard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.ecard.request.EbModifyCardInfoRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.utils.Check;

public class MailChangeActivity extends YiBaoBaseActivity {

    /**
     * Extra key for the current address, which is used to prefill the field and to detect an
     * unchanged entry.
     */
    public static final String EXTRA_MAIL = "ecard_mail";
    /**
     * Extra key for the card number; it is required, and onCreate closes the screen without it.
     */
    public static final String EXTRA_NO = "ecard_no";

    private EditText mEditMail;
    private View mBtnClear;
    private View mBtnOK;

    private String mEcardNo;
    private String mMail;
    /**
     * Kept as a field because onDataResonse needs the submitted address once the response arrives.
     */
    private String mNewMail;

    @Override
    public void onClick(View v) {
        // Both buttons share this listener, and the view identity decides which action runs.
        if(v == mBtnClear)
        {
            mEditMail.setText("");
        }
        if(v == mBtnOK)
        {
            mNewMail = mEditMail.getText().toString();
            if(mNewMail.equals(mMail))
            {   //不需要修改
                finish();
                return;
            }
            if(mNewMail.equals(""))
            {
                Toaster.show("邮箱不能为空");
                return;
            }

            // The format rule is whatever Check.isEmail accepts; the request is sent only after it
            // passes.
            if(!Check.isEmail(mNewMail)){
                Toaster.show("请输入正确格式的邮箱");
                return;
            }

            EbModifyCardInfoRequest request = new EbModifyCardInfoRequest();

            request.setMcNO(mEcardNo);
            request.setMcEmail(mNewMail);
            this.addRequest(request, new PostDataCreator().getPostData(request));

            this.setLoadingVisible(true);
        }
    }

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);

        mEcardNo = getIntent().getStringExtra(EXTRA_NO);
        mMail = getIntent().getStringExtra(EXTRA_MAIL);
        // Without a card number no request can be built, so the screen closes before any layout is
        // set.
        if(mEcardNo == null)
        {
            finish();
            return;
        }

        setContentView(R.layout.activity_ecard_mail);
    }

    @Override
    public void initUI() {
        mEditMail = (EditText)findViewById(R.id.edit_mail);
        mBtnClear = findViewById(R.id.mail_clear);
        mBtnOK = findViewById(R.id.btn_ok);

        mBtnClear.setOnClickListener(this);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initState() {
        this.setTitle("邮箱");

        this.setTitleBarVisible(true);
    }

    @Override
    public void initManager() {
        // Prefills the field and puts the cursor at the end; for example, a 7-character address
        // puts the cursor at position 7.
        if(mMail != null)
        {
            mEditMail.setText(mMail);
            mEditMail.setSelection(mMail.length());
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if(result == null)
            return;

        if(result instanceof EbModifyCardInfoRequest.Result)
        {
            this.setLoadingVisible(false);
            EbModifyCardInfoRequest.Result resultData = (EbModifyCardInfoRequest.Result)result;
            if(resultData.ret_code == 0)
            {
                Toaster.show("修改邮箱成功");
                // Keeps the shared e-card list in step with the server so it holds the new address
                // without a reload.
                EcardListHelper.getInstance().updateMail(mEcardNo, mNewMail);

                Intent intent = new Intent();
                intent.putExtra("new_mail", mNewMail);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            else
            {
                // On failure the screen stays open with the user's text, so OK can be pressed
                // again; the loading indicator is already hidden.
                Toaster.show("修改邮箱失败");
            }
        }
    }
}
