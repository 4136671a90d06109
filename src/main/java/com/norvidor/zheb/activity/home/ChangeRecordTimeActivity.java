/*
 * Shows and changes the fetal-heart recording duration, in minutes, stored under the preference
 * key "fetal_heart_record_time". initUI reads the stored value and shows it with a minutes suffix.
 * Tapping the time row opens a selection dialog. A choice updates the label and writes the parsed
 * number back to the same key, so the next visit shows it.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.dialog.ChangeRecordTimeDialog;

public class ChangeRecordTimeActivity extends YiBaoBaseActivity {
    View mLayoutTime;
    TextView mTvTime;
    ChangeRecordTimeDialog mChangeRecordTimeDialog;

    public static Intent getLauncherIntent(Context context) {
        return new Intent(context, ChangeRecordTimeActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_record_time);
    }

    @Override
    public void initState() {
        setTitle("录制时长更改");
        setTitleBarVisible(true);
    }

    @Override
    public void initUI() {
        mLayoutTime = findViewById(R.id.layout_time);
        mLayoutTime.setOnClickListener(this);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        // The default of 20 applies until a value has been saved, so the first visit shows "20分钟".
        int recordTime = PreferenceUtils.getInt(this, "fetal_heart_record_time",
                20);
        mTvTime.setText(recordTime + "分钟");
    }

    @Override
    public void initManager() {

    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutTime) {
            showRecordTimeDialog();
        }
    }

    private void showRecordTimeDialog() {
        // The dialog and its listener are built on the first tap only and reused after that, so
        // the listener is registered once.
        if (mChangeRecordTimeDialog == null) {
            mChangeRecordTimeDialog = new ChangeRecordTimeDialog(this);
            mChangeRecordTimeDialog.setOnTimeSelectedListener(
                    new ChangeRecordTimeDialog.OnTimeSelectedListener() {
                        @Override
                        public void onTimeSelected(String time) {
                            mTvTime.setText(time + "分钟");
                            // Integer.parseInt needs the selected string to be a plain integer;
                            // any other text throws NumberFormatException before the preference is
                            // written, though the label has already changed.
                            PreferenceUtils.putInt(ChangeRecordTimeActivity.this,
                                    "fetal_heart_record_time", Integer.parseInt(time));
                        }
                    });
        }
        mChangeRecordTimeDialog.show();
        // Passes the label text with its suffix, such as "20分钟", so the dialog can mark the
        // current choice; this runs after show().
        mChangeRecordTimeDialog.showLastTime(mTvTime.getText().toString().trim());
    }

}
