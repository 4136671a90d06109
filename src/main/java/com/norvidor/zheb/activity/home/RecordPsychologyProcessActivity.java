/*
 * Lets the user write a short mood note for one monitoring record passed in the launch intent,
 * saves it to the server and returns the text to the caller. getLauncherIntent packs the record
 * into the intent. initState shows the record's date and pregnancy week and day, and prefills the
 * editor with its file log. onClick checks the text and hands it to updateRecordPsychologyProcess,
 * which sends the change with the text as the request tag. On success, onDataResonse reads the tag
 * back and returns it through setResult under EXTRA_PSYCHOLOGY, which callers read with
 * getPsychology.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpRequest;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.MonitorRecords;
import com.norvidor.protocal.foreground.request.JbModifyMonitorRecordsRequest;
import com.norvidor.protocal.foreground.request.entity.JbModifyMonitorRecordsEntity;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;

public class RecordPsychologyProcessActivity extends YiBaoBaseActivity {

    public final static String EXTRA_MONITOR = "monitor_record";
    public final static String EXTRA_PSYCHOLOGY = "psychology_process";

    TextView mTvDate;
    EditText mEditText;
    Button mButton;
    MonitorRecords mMonitorRecords;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Not null-checked; initState and the update request both dereference it, so the screen
        // needs a record, as getLauncherIntent supplies.
        mMonitorRecords = (MonitorRecords) getIntent().getSerializableExtra(EXTRA_MONITOR);

        setContentView(R.layout.activity_record_pshchology_process);

    }

    public static Intent getLauncherIntent(Context context, MonitorRecords monitorRecords) {
        Intent intent = new Intent(context, RecordPsychologyProcessActivity.class);
        intent.putExtra(EXTRA_MONITOR, monitorRecords);
        return intent;
    }

    /**
     * Reads the note from the result intent delivered to the caller; returns null if the save
     * never put it there.
     */
    public static String getPsychology(Intent intent) {
        return intent.getStringExtra(EXTRA_PSYCHOLOGY);
    }

    @Override
    public void initManager() {

    }

    @Override
    public void initState() {
        this.setTitle("记录心理历程");
        this.setTitleBarVisible(true);

        StringBuilder date = new StringBuilder();
        date.append(TimeUtil.getDateYMD(mMonitorRecords.getMonitor_time()));
        // Example: 45 pregnancy days gives 6 weeks and 3 days, shown as "6周3天"; 42 days gives "6周"
        // with no day part.
        int weeks = mMonitorRecords.getPregnancy_days() / 7;
        int days = mMonitorRecords.getPregnancy_days() % 7;

        date.append(" ").append(weeks).append("周");
        if (days != 0) {
            date.append(days).append("天");
        }

        mTvDate.setText(date.toString());

        // The cursor is moved to the end of the prefilled text so typing continues after it.
        if (!TextUtils.isEmpty(mMonitorRecords.getFile_log())) {
            mEditText.setText(mMonitorRecords.getFile_log());
            mEditText.setSelection(mMonitorRecords.getFile_log().length());
        }
    }

    @Override
    public void initUI() {
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mEditText = (EditText) findViewById(R.id.edit_psychology_process);
        mButton = (Button) findViewById(R.id.btn_commit);
        mButton.setOnClickListener(this);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        if (result != null) {
            if (result instanceof JbModifyMonitorRecordsRequest.Result) {
                setLoadingVisible(false);
                JbModifyMonitorRecordsRequest.Result r = (JbModifyMonitorRecordsRequest.Result) result;
                if (r.ret_code == 0) {
                    // The tag carries the exact text that was sent, so the returned value matches
                    // what was saved, not any later edit.
                    String content = (String) r.getTag();
                    // The launch intent itself is reused as the result data, so the caller also
                    // gets the monitor record extra back.
                    Intent dataInte = getIntent();
                    dataInte.putExtra(EXTRA_PSYCHOLOGY, content);
                    setResult(RESULT_OK, dataInte);
                    finish();
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == mButton) {
            String content = mEditText.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                Toaster.show("请写下您今天的心情");
                return;
            }
            // Length is counted on the trimmed text in UTF-16 chars; 5 to 100 pass inclusive, so a
            // 4-char note is rejected.
            if (content.length() < 5 || content.length() > 100) {
                Toaster.show("请输入5-100字");
                return;
            }

            updateRecordPsychologyProcess(content);
        }
    }

    private void updateRecordPsychologyProcess(String content) {
        BaseHttpRequest request = new JbModifyMonitorRecordsRequest();
        // The tag lets onDataResonse recover the submitted text without reading the editor again.
        request.setTag(content);
        JbModifyMonitorRecordsEntity entity = new JbModifyMonitorRecordsEntity();
        entity.setMonitor_id(mMonitorRecords.getMonitor_id());
        entity.setFeeling_log(content);

        addRequest(request, new PostDataCreator().getPostData(entity));
        setLoadingVisible(true);
    }
}
