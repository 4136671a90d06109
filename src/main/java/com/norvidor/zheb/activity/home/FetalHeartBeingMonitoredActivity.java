/*
 * Shows live fetal heart readings from a Bluetooth device, can record them, and uploads a summary
 * of each recording. Callers build the launch intent with getLauncherIntent; initState connects to
 * the device, and onBTStatusChanged starts or stops a once-per-second timer that shows elapsed
 * time. Each FetalHeartData sample goes onto the chart, which is the single source for the shown
 * average and the uploaded statistics. Stopping a recording, by button or when the timer passes
 * the configured minutes, posts a JbAddMonitorRecordsRequest whose result onDataResonse stores
 * locally. On leaving, bluetoothState returns the disconnect flag, which callers read with
 * getStateOfConnected.
 */
package com.norvidor.zheb.activity.home;

import org.json.JSONObject;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.define.date.DateUtil;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.JsonRate;
import com.norvidor.protocal.foreground.model.PregnancyInfo;
import com.norvidor.protocal.foreground.request.JbAddMonitorRecordsRequest;
import com.norvidor.zheb.ModuleZhebAppInit;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.dialog.AutoCompleteRecordDialog;
import com.norvidor.zheb.bluetooth.FetalHeartHandleActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.FetalHeartData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.provider.PregnancyAudioManager;
import com.norvidor.zheb.view.LineCharView;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import per.goweii.layer.core.Layer;

public class FetalHeartBeingMonitoredActivity extends FetalHeartHandleActivity {

    public static final String EXTRA_BLUETOOTH_DEVICE = "device";
    /**
     * Result extra that holds mDisConnected, so true means the device link was lost.
     */
    public static final String EXTRA_CONNECTED = "state_connected";
    public static final String EXTRA_FAMILY = "family";
    public static final String EXTRA_PREGNANCY_INFO = "pregnancy_info";
    public static final String TAG = "com.norvidor.zheb.activity.home.FetalHeartBeingMonitoredActivity";

    View mLayoutFetalHeart;
    View mLayoutAlert;
    /**
     * Set to true when onBTStatusChanged reports a disconnect and back to false on reconnect.
     */
    private boolean mDisConnected = false;

    TextView mTvElectricityValue;
    ProgressBar mProgressBar;
    TextView mTvDate;
    TextView mTvTime;
    TextView mTvFetalHeartValue;
    TextView mTvAverageHeart;
    TextView mTvRecordTime;
    LineCharView mLineCharView;
    Button mBtnRecord;
    PregnancyInfo mPregnancyInfo;
    FamilyExtra mFamilyExtra;
    BTDevice mBluetoothDevice;

    /**
     * 记录时间,单位秒
     */
    private int mRecordTime;
    /**
     * Path returned by startRecord; addMonitorRecords passes it on as request tag 0, and the
     * button path sets it to null after an upload.
     */
    private String mRecordFileName;
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Set in onPause when a timer was running, so onResume restarts it; while true, startCountTime
     * keeps the existing start time instead of resetting the count.
     */
    private boolean mCountPaused = false;
    /**
     * Wall-clock start of the current count; elapsed seconds are derived from it, so time spent
     * paused is still counted.
     */
    private long mCountStartTime;
    PowerManager powerManager = null;
    PowerManager.WakeLock wakeLock = null;
    View mViewCloseAlert;
    AutoCompleteRecordDialog mAutoCompleteRecordDialog;

    @SuppressLint("InvalidWakeLockTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the screen on for the whole monitoring session.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        mPregnancyInfo = (PregnancyInfo) getIntent().getSerializableExtra(EXTRA_PREGNANCY_INFO);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        mBluetoothDevice = (BTDevice) getIntent().getSerializableExtra(EXTRA_BLUETOOTH_DEVICE);
        // With no device there is nothing to connect to, so the activity closes before inflating
        // its layout.
        if (mBluetoothDevice == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_fetal_heart_being_monitored);
        powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Acquired in onResume and released in onPause, so it is only held while the screen is in
        // front.
        wakeLock = powerManager.newWakeLock(PowerManager.FULL_WAKE_LOCK, "My Lock");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (wakeLock != null) {
            wakeLock.acquire();
        }
        // Resumes counting only if a timer was running when the activity was paused.
        if (mCountPaused) {
            startCountTime();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Must be read before stopCountTime clears mTimer.
        mCountPaused = mTimer != null;
        stopCountTime();
        if (wakeLock != null) {
            wakeLock.release();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen ends an active recording without uploading it.
        if (isRecording()) {
            stopRecord();
            stopCountTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initState() {
        setTitle("正在监测");
        setTitleBarVisible(true);
        mLayoutFetalHeart.setBackgroundColor(ThemeConfig.getTitleBarColor());
        // Starts connecting to the device passed in the launch intent.
        connect(mBluetoothDevice);
    }

    @Override
    public void initUI() {
        mLayoutFetalHeart = findViewById(R.id.layout_fetal);
        mTvElectricityValue = findViewById(R.id.tv_electricity_value);
        mProgressBar = findViewById(R.id.pb_electricity);
        mTvDate = findViewById(R.id.tv_date);
        mTvTime = findViewById(R.id.tv_time);
        mTvFetalHeartValue = findViewById(R.id.tv_fetal_heart_rate_value);
        mTvAverageHeart = findViewById(R.id.tv_heart_average);
        mTvRecordTime = findViewById(R.id.tv_record_time);
        mLineCharView = findViewById(R.id.lien_char_view);
        mBtnRecord = findViewById(R.id.btn_record);
        mBtnRecord.setOnClickListener(this);
        mLayoutAlert = findViewById(R.id.view_alert);
        mViewCloseAlert = findViewById(R.id.image_alert_click);
        mViewCloseAlert.setOnClickListener(this);
    }

    @Override
    public void initManager() {
        mTvDate.setText(DateUtil.getCurrentDate("yyyy-MM-dd"));
        mTvTime.setText(TimeUtil.getDateHm(new Date()));

        // Configured recording length in minutes, default 20, with at least 3 axis labels; with 20
        // the labels are "1" to "20". startCountTime reads the same setting without this lower
        // bound.
        int recordTime = PreferenceUtils.getInt(this, "fetal_heart_record_time", 20);
        if (recordTime < 3) recordTime = 3;
        List<String> xValues = new ArrayList<>();
        int i = 0;
        while (i < recordTime) {
            i++;
            xValues.add(i + "");
        }
        ArrayList<LineCharView.LineValue> list = new ArrayList<>();
        mLineCharView.setScrollType(0);
        mLineCharView.setValue(xValues, list);
        // Redraws the empty chart 50 ms after the axis is set.
        mLineCharView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLineCharView.invalidate();
            }
        }, 50);
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnRecord) {
            // The chart values are read and uploaded before resetRecord clears them; a manual stop
            // never shows the auto-complete dialog.
            if (isRecording()) {
                stopRecord();
                addMonitorRecords(mLineCharView.getAllValues(), mRecordFileName, false);
                resetRecord();
                mRecordFileName = null;
                mBtnRecord.setText("录制");
            } else {
                realRecord();
            }
        } else if (v == mViewCloseAlert) {
            // The close icon on the disconnect alert leaves the screen and returns the connection
            // state.
            bluetoothState();
        }
    }

    @Override
    public void onBTStatusChanged(boolean isConnected) {
        // On reconnect the count starts over from zero, because mCountPaused is false at this
        // point.
        if (isConnected) {
            mDisConnected = false;
            mLayoutAlert.setVisibility(View.GONE);
            mBtnRecord.setEnabled(true);
            startCountTime();
        } else {
            // On disconnect the recording and timer stop without an upload, and mCountPaused is
            // cleared so onResume will not restart counting.
            mLayoutAlert.setVisibility(View.VISIBLE);
            mDisConnected = true;
            stopRecord();
            stopCountTime();
            mCountPaused = false;
            mBtnRecord.setEnabled(false);
            mBtnRecord.setText("录制");
        }
    }

    private void realRecord() {
        //开始录制
        mBtnRecord.setText("停止");
        // After startRecord, resetRecord restarts the elapsed time from zero and clears the chart,
        // so the chart, the duration and the recorded file begin together.
        mRecordFileName = startRecord();
        resetRecord();
    }

    @Override
    public void onBTDataReceived(BTData data) {
        if (data instanceof FetalHeartData) {
            FetalHeartData fetalHeartData = (FetalHeartData) data;
            // Only fhr1 is plotted; the average is recomputed over the whole chart for each
            // sample.
            mLineCharView.addValue(new LineCharView.LineValue(fetalHeartData.fhr1));
            mTvFetalHeartValue.setText(String.valueOf(fetalHeartData.fhr1));
            // The device power value is multiplied by 25, so a value of 3 shows 75%.
            setPower(fetalHeartData.devicePower * 25);
            mTvAverageHeart.setText(String.valueOf(getAverage()));
        }
    }

    /**
     * Mean of the positive chart values; zero readings are skipped and integer division truncates,
     * so 140, 0, 145 gives 285 / 2 = 142. Returns 0 when no value is positive.
     */
    private int getAverage() {
        int total = 0;
        int count = 0;
        List<LineCharView.LineValue> list = mLineCharView.getAllValues();
        for (LineCharView.LineValue value : list) {
            if (value.value > 0) {
                total += value.value;
                count++;
            }
        }
        if (count > 0) {
            return (int) (total / count);
        } else {
            return 0;
        }
    }

    private void setPower(int v) {
        mTvElectricityValue.setText(v + "%");
        mProgressBar.setProgress(v);
    }

    private void startCountTime() {
        // Cancels any running timer first, so only one timer is ever active.
        stopCountTime();
        // 获取设置的记录时间
        int recordTime = PreferenceUtils.getInt(this, "fetal_heart_record_time", 20);
        // Limit in seconds: the default 20 minutes gives 1200.
        long takeTime = recordTime * 60;
        if (!mCountPaused) {
            mRecordTime = 0;
            mCountStartTime = System.currentTimeMillis();
        }
        mCountPaused = false;
        long startTime = mCountStartTime;
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Elapsed whole seconds since mCountStartTime, shown as the record time
                        // and later sent as the duration.
                        mRecordTime = (int) (System.currentTimeMillis() - startTime) / 1000;
                        mTvRecordTime.setText(TimeUtil.getStringTime(mRecordTime));
                        mTvTime.setText(TimeUtil.getDateHm(new Date()));
                        // With a 1200 s limit, this triggers on the tick that reads 1201. It stops
                        // and uploads only while a recording file exists; otherwise the timer
                        // keeps counting. The upload asks for the auto-complete dialog.
                        if (mRecordTime > takeTime) {
                            if (!TextUtils.isEmpty(mRecordFileName) && isRecording()) {
                                stopRecord();
                                stopCountTime();
                                addMonitorRecords(mLineCharView.getAllValues(), mRecordFileName, true);
                            }
                        }
                    }
                });
            }
        };
        // The first tick comes after one second and then every second; the body is posted to the
        // UI thread because it updates views.
        mTimer.schedule(mTimerTask, 1000, 1000);
    }

    private void stopCountTime() {
        // Can be called repeatedly; once the timer is cancelled and cleared, later calls do
        // nothing.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
    }

    /**
     * Restarts the elapsed count and then empties the chart for a new recording.
     */
    private void resetRecord() {
        // 1.记录重新计数
        startCountTime();
        // 2.清除原来数据
        mLineCharView.clear();
    }

    public static Intent getLauncherIntent(Context context, PregnancyInfo pregnancyInfo, FamilyExtra familyExtra, BTDevice bluetoothDevice) {
        Intent intent = new Intent(context, FetalHeartBeingMonitoredActivity.class);
        intent.putExtra(EXTRA_FAMILY, familyExtra);
        intent.putExtra(EXTRA_PREGNANCY_INFO, pregnancyInfo);
        intent.putExtra(EXTRA_BLUETOOTH_DEVICE, bluetoothDevice);
        return intent;
    }

    @Override
    public boolean onBackClick() {
        // While recording, the exit dialog asks first; otherwise the connection state is returned
        // and the screen closes.
        if (isRecording()) {
            showExitDialog();
            return true;
        }
        bluetoothState();
        return super.onBackClick();
    }

    @Override
    public void onBackPressed() {
        if (isRecording()) {
            showExitDialog();
            return;
        }
        bluetoothState();
        super.onBackPressed();
    }

    private void bluetoothState() {
        // Reuses the launching intent as the result, adding the disconnect flag.
        Intent intent = getIntent();
        intent.putExtra(EXTRA_CONNECTED, mDisConnected);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Confirming keeps recording; cancelling leaves the screen, and the current recording is not
     * uploaded.
     */
    private void showExitDialog() {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setCancelTitle("退出");
        normalDialog.setConfirmTitle("继续录制");
        normalDialog.setTitle("当前正在录制胎心，如果退出本次数据将不会保存。\n\n请问是否退出？");
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
                bluetoothState();
                finish();
            }
        });
        normalDialog.show();
    }

    public static boolean getStateOfConnected(Intent data) {
        // Returns false when the result has no such extra.
        return data.getBooleanExtra(EXTRA_CONNECTED, false);
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only the monitor-record upload result is handled here; on success the guide preference
        // is set and the recording's file is linked locally to the returned monitor id.
        if (result != null && result instanceof JbAddMonitorRecordsRequest.Result) {
            setLoadingVisible(false);
            JbAddMonitorRecordsRequest.Result r = (JbAddMonitorRecordsRequest.Result) result;
            if (r.ret_code == 0 && r.monitor_id != null) {
                PreferenceUtils.putBoolean(this, "first_fetal_heart_device_guide", true);
                String path = (String) r.getTag(0);
                //保存本地该次录制的监测信息
                saveMonitoredInfo(r.monitor_id, path);
                if (!EcardListHelper.getInstance().isHideTaskScore()) {
                    if (r.task_score > 0) {
                        ModuleZhebAppInit.showToastCenter("恭喜,收获" + r.task_score + "积分～");
                    }
                }
                // Tag 1 is false for a manual stop and true when the timer ended the recording.
                Boolean isShowAutoDialog = (Boolean) r.getTag(1);
                if (isShowAutoDialog) {
                    showAutoCompleteDialog(r.monitor_id);
                }
            }
        }
    }

    private void showAutoCompleteDialog(String monitorId) {
        // The dialog is created once and reused; listeners are set again on each call so they use
        // the current monitorId. View opens the result screen, close just finishes.
        if (mAutoCompleteRecordDialog == null) {
            mAutoCompleteRecordDialog = new AutoCompleteRecordDialog(this);
        }
        mAutoCompleteRecordDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FetalHeartMonitoredResultActivity.getLauncherIntent(FetalHeartBeingMonitoredActivity.this, mFamilyExtra, monitorId, 0));
                FetalHeartBeingMonitoredActivity.this.finish();
            }
        });
        mAutoCompleteRecordDialog.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mAutoCompleteRecordDialog.show();
    }

    /**
     * Sends nothing for an empty list. max starts at 0 and min at the first sample, so zero
     * readings count toward min but not the average: [0, 140, 150] gives max 150, min 0, average
     * 145 and total_count 3.
     */
    private void addMonitorRecords(List<LineCharView.LineValue> data, String filePath, Boolean isShowAutoDialog) {
        if (data != null && data.size() > 0) {
            int count = data.size();
            int first = (int) data.get(0).value;
            int readCount = 0;
            int totalHr = 0;
            int max = 0;
            int min = first;
            List<Integer> fhrList = new ArrayList<>();
            for (LineCharView.LineValue lineValue : data) {
                fhrList.add((int) lineValue.value);
                if (lineValue.value > 0) {
                    readCount++;
                    totalHr += lineValue.value;
                }
                if (max < lineValue.value) {
                    max = (int) lineValue.value;
                }
                if (min > lineValue.value) {
                    min = (int) lineValue.value;
                }
            }
            int hrAvg = 0;
            if (readCount > 0) {
                hrAvg = (int) (totalHr / readCount);
            }
            JsonRate jsonRate = new JsonRate();
            jsonRate.setTimesPerMinute(String.valueOf(mLineCharView.getCountPerMinute()));
            jsonRate.setFHR_max(String.valueOf(max));
            jsonRate.setFHR_min(String.valueOf(min));
            jsonRate.setTotal_count(String.valueOf(data.size()));
            jsonRate.setFHR_list(fhrList);
            String jsonString = GsonHelper.beanToString(jsonRate);
            JbAddMonitorRecordsRequest request = new JbAddMonitorRecordsRequest();
            request.setTag(0, filePath);
            request.setTag(1, isShowAutoDialog);
            request.setPregnancy_id(mPregnancyInfo.getPregnancy_id());
            request.setHeart_rate_avg(hrAvg);
            request.setHeart_rate_json(jsonString);
            // The duration is the elapsed seconds the timer counted up to the stop.
            request.setRec_duration(mRecordTime);
            request.setMonitor_dev_no(mBluetoothDevice.realName);
            File file = new File(filePath);
            if (file.exists() && file.isFile()) {
                // File size in KB rounded to two places, e.g. 2048 bytes becomes 2.00; it is not
                // set if the file is missing.
                BigDecimal bigDecimal = BigDecimal.valueOf(file.length() * 1.0f / 1024F);
                bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
                request.setFile_size(bigDecimal);
            }
            // The request is queued with a loading indicator; its result reaches onDataResonse,
            // which hides the indicator again.
            JSONObject postData = new PostDataCreator().getPostData(request);
            addRequest(request, postData);
            setLoadingVisible(true);
        }
    }

    /**
     * 保存本次监测信息到本地
     */
    private void saveMonitoredInfo(String monitoredId, String filePath) {
        // Stores the local audio file path together with the server monitor id, user, member and
        // pregnancy ids.
        PregnancyAudioManager.PregnancyAudioRecord pregnancyAudio = new PregnancyAudioManager.PregnancyAudioRecord();
        pregnancyAudio.setUser_id(mFamilyExtra.user_id);
        pregnancyAudio.setMemmber_user_id(mFamilyExtra.member_user_id);
        pregnancyAudio.setPregnancy_id(mPregnancyInfo.getPregnancy_id());
        pregnancyAudio.setMonitor_id(monitoredId);
        pregnancyAudio.setLocal_file_path(filePath);
        PregnancyAudioManager.inter(this, pregnancyAudio);
    }

}
