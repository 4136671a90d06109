/*
 * Shows a task's details and lets the user confirm it. The entry id and state come from the
 * launching Intent in onCreate. The OK button either just closes the screen or, for an entry still
 * in state 0, sends a request setting it to state 1 and closes once the server reports success.
 */
package com.norvidor.zheb.activity.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.user.request.JbuUpdateHealthCalendarStateRequest;
import com.norvidor.protocal.user.request.entity.JbuUpdateHealthCalendarStateEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class AssignmentActivity extends YiBaoBaseActivity {

    private TextView mTextName;
    private TextView mTextIntroduce;
    private TextView mTextContent;
    private View mBtnOK;

    /**
     * Both come from Intent extras; an absent state defaults to -1, which the OK handler treats
     * like any non-zero state.
     */
    private String mCalendarID;
    private int mCalendarState;

    @Override
    public void initState() {
        setTitle("任务详情");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mTextName = (TextView) findViewById(R.id.name);
        mTextIntroduce = (TextView) findViewById(R.id.introduce);
        mTextContent = (TextView) findViewById(R.id.content);
        mBtnOK = findViewById(R.id.btn_ok);
        mBtnOK.setOnClickListener(this);
    }

    @Override
    public void initManager() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCalendarID = getIntent().getStringExtra("CALENDAR_ID");
        mCalendarState = getIntent().getIntExtra("CALENDAR_STATE", -1);
        setContentView(R.layout.activity_assignment);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnOK) {
            // Without an id there is nothing to update, so the button simply closes the screen.
            if (TextUtils.isEmpty(mCalendarID)) {
                finish();
            } else {
                // Only state 0 triggers the update; any other state, including the -1 default,
                // closes without a request.
                if (mCalendarState == 0) {
                    JbuUpdateHealthCalendarStateRequest request = new JbuUpdateHealthCalendarStateRequest();
                    JbuUpdateHealthCalendarStateEntity data = new JbuUpdateHealthCalendarStateEntity();
                    data.setHealth_calendar_id(mCalendarID);
                    data.setCalendar_state(1);
                    addRequest(request, new PostDataCreator().getPostData(request.getKey(), data));
                    // The loading indicator stays up until onDataResonse receives the matching
                    // result.
                    setLoadingVisible(true);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult res) {
        if (res != null) {
            if (res instanceof JbuUpdateHealthCalendarStateRequest.Result) {
                setLoadingVisible(false);
                JbuUpdateHealthCalendarStateRequest.Result result = (JbuUpdateHealthCalendarStateRequest.Result)res;
                // On failure the screen stays open so the button can be pressed again.
                if (result.ret_code == 0) {
                    Toaster.show("完成");
                    finish();
                } else {
                    Toaster.show("失败");
                }
            }
        }
    }
}
