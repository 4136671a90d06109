/*
 * Shows a single message by id. onCreate reads the id from the intent and finishes if it is empty.
 * initState parses the id and posts a detail request. onDataResonse fills in the subject, date and
 * content once a matching successful result arrives. The "see" button appears only for a
 * family-invitation subject and opens the families screen.
 */
package com.norvidor.zheb.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.model.MsgBox;
import com.norvidor.protocal.user.request.JbuGetMsgDetailRequest;
import com.norvidor.protocal.user.request.entity.JbuGetMsgDetailEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class MyMessageLetterDetailActivity extends YiBaoBaseActivity {
    public static final String EXTRA = "msg_id";
    private TextView mTextSubject;
    private TextView mTextTime;
    private TextView mTextContent;
    private TextView mTextSee;


    /**
     * Message id exactly as received in the intent extra; it is parsed to an int only when the
     * request is built.
     */
    private String mMsgId;

    @Override
    public void initState() {
        setTitle("消息详情");
        setTitleBarVisible(true);

        // A non-numeric id such as "abc" skips the request and the loading indicator, so the page
        // stays empty.
        try {
            JbuGetMsgDetailRequest request = new JbuGetMsgDetailRequest();
            JbuGetMsgDetailEntity entity = new JbuGetMsgDetailEntity();
            entity.setMsg_id(Integer.parseInt(mMsgId));
            addRequest(request, new PostDataCreator().getPostData(request.getKey(), entity));
            setLoadingVisible(true);
        } catch (NumberFormatException e) {
        }
    }

    @Override
    public void initUI() {
        mTextSubject = findViewById(R.id.letter_subject);
        mTextTime = findViewById(R.id.letter_time);
        mTextContent = findViewById(R.id.letter_content);
        mTextSee = findViewById(R.id.btn_letter_see);

        mTextSee.setOnClickListener(this);
        // Hidden by default; onDataResonse shows it only for the invitation subject.
        mTextSee.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == mTextSee) {
            startActivity(MyFamiliesActivity.getLaunchIntent(this));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mMsgId = getIntent().getStringExtra(EXTRA);
        // finish() does not end onCreate, so setContentView below still runs for an empty id.
        if (TextUtils.isEmpty(mMsgId)) {
            finish();
        }

        setContentView(R.layout.activity_my_message_letter_detail);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Any other result type is ignored without touching the loading indicator; it is hidden
        // only for a detail result.
        if (result == null || !(result instanceof JbuGetMsgDetailRequest.Result)) return;
        setLoadingVisible(false);
        JbuGetMsgDetailRequest.Result theResult = (JbuGetMsgDetailRequest.Result)result;
        // A non-zero ret_code or a missing MsgBox leaves the fields blank.
        if (theResult.ret_code != 0) return;
        MsgBox msgBox = theResult.mMsgBox;
        if(msgBox == null) return;

        String subject = msgBox.getMsg_subject();
        mTextSubject.setText(subject);
        mTextTime.setText(TimeUtil.getDateYmd(msgBox.getAdd_time()));
        mTextContent.setText(msgBox.getMsg_content());

        // Reports RESULT_OK to the caller only after a message has actually been displayed.
        setResult(RESULT_OK);
        // An exact match on the subject "家人邀请" is needed to reveal the families button.
        if (subject != null && subject.equals("家人邀请")) {
            mTextSee.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initManager() {

    }
}
