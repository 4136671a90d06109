/*
 * Shows the notes for mailing claim materials: the feedback text passed in the intent, with each
 * `|` turned into a line break, or a placeholder view when that text is missing; an underlined
 * phone number that opens a dial dialog when tapped; and an OK button that closes the page.
 */
package com.norvidor.zheb.activity.ecard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.DialCallDialog;
import com.norvidor.zheb.common.TextEffectManager;

/**
 * 功    能：寄送理赔材料须知页面
 */
public class SendNoteActivity extends YiBaoBaseActivity{

    private TextView mTextFeedBack,mTextNull,mTextMobile;
    private View mBtnOk;

    public static final String EXTRA_FEEDBACK = "feedback";

    private String mFeedBack;


    @Override
    public void initUI() {
        mTextFeedBack = (TextView)findViewById(R.id.feedback_text);
        mTextNull = (TextView)findViewById(R.id.feedback_null);
        mBtnOk = findViewById(R.id.btn_ok);
        mBtnOk.setOnClickListener(this);

        mTextMobile = (TextView)findViewById(R.id.mobile_text);
        mTextMobile.setOnClickListener(this);

        TextEffectManager.makeUnderLine(mTextMobile);
    }

    @Override
    public void initState() {
        setTitle("寄送理赔材料须知");
        setTitleBarVisible(true);

    }

    @Override
    public void initManager() {
        //理赔材料问题
        if (mFeedBack != null && !mFeedBack.equals("")) {
            // The regex `\|` matches a literal pipe, and the replacement `\\\n` yields a newline,
            // so "A|B" becomes "A" and "B" on separate lines.
            mTextFeedBack.setText(mFeedBack.replaceAll("\\|", "\\\n"));
        } else {
            mTextFeedBack.setVisibility(View.GONE);
            mTextNull.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOk) {
            finish();
        }

        if(v == mTextMobile){
            // The dialog gets the number exactly as displayed in the text view.
            DialCallDialog callDialog = new DialCallDialog(this,mTextMobile.getText().toString());
            callDialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFeedBack = getIntent().getStringExtra(EXTRA_FEEDBACK);
        setContentView(R.layout.activity_send_note);
    }
}
