/*
 * Shows one stored fetal heart monitoring record: it fetches the record by id from the server,
 * fills in the date, average rate, duration and a heart-rate chart, and can play the recorded
 * audio. The request is sent from initState, and onDataResonse hands the record to
 * showMonitorRecordDetail, which stores it in mMonitorRecords. Playback, the psychology editor and
 * sharing all read that field, and none of them proceeds until it is set. Playback runs
 * togglePlay, initMediaPlayer, prepareAudioRes and then onPrepared, which starts the player and a
 * 30 ms timer that scrolls the chart. Pausing, completion, errors and onPause stop that timer. The
 * launch type and the family data decide whether the share menu and the psychology entry stay
 * usable.
 */
package com.norvidor.zheb.activity.home;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_ui.ThemeConfig;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.belvodor.lib.utils.MD5;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.model.JsonRate;
import com.norvidor.protocal.foreground.model.MonitorRecords;
import com.norvidor.protocal.foreground.request.JbGetMonitorRecordsDetailRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.activity.home.adapter.AdditionGirdAdapter;
import com.norvidor.zheb.activity.home.logic.AdditionGridManager;
import com.norvidor.zheb.common.ShareConfig;
import com.norvidor.zheb.common.ShareDataType;
import com.norvidor.zheb.common.ShareManager;
import com.norvidor.zheb.provider.PregnancyAudioManager;
import com.norvidor.zheb.utils.AESUtils;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.LineCharView;
import com.norvidor.zheb.view.NoScrollGridView;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class FetalHeartMonitoredResultActivity extends YiBaoBaseActivity implements
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    //MonitorId
    public static final String EXTRA_MONITOR_ID = "monitor_id";
    //family
    public static final String EXTRA_FAMILY = "family";
    //跳转类型
    public static final String EXTRA_FROM_TYPE = "from_type";


    /**
     * Family member the record belongs to, read from the launch intent; hideShare, hideProcess,
     * audio lookup and share text all read its fields.
     */
    private FamilyExtra mFamilyExtra;
    /**
     * 跳转来源页面
     * 0：测量结果页过来的
     *    显示 录入心理状态 分享
     * 其他：
     *    如果是自己添加的 且是当前用户
     *    或者是原版本就有的宝宝
     *    就显示 录入心理状态 分享
     */
    private int mFromType = 0;
    /**
     * Launch types for EXTRA_FROM_TYPE; only TYPE_MEASURE is tested directly, so any other value
     * behaves like the history case.
     */
    public static final int TYPE_MEASURE = 0;
    public static final int TYPE_HISTORY = 1;

    /**
     * Request code that ties onActivityResult to the psychology editor started from onClick.
     */
    private static final int REQUEST_PSYCHOLOGY = 0X254;
    private View mLayoutFetalHeart;
    private View mLayoutElectricity;

    private TextView mTvDate;
    private TextView mTvTime;
    private TextView mTvFetalHeartValue;
    private TextView mTvAverageHeart;
    private TextView mTvRecordTime;
    private LineCharView mLineCharView;
    private NoScrollGridView mNoScrollGridView;
    private AdditionGirdAdapter mAdditionGirdAdapter;
    private View mViewAddition;

    private Button mBtnPlay;
    //录入心理状态
    private TextView mTvPsychologyProcess;

    /**
     * Server id of the record; sent in the detail request and, encrypted, in the share link.
     */
    private String mMonitorId;
    /**
     * Null until a successful detail response arrives; stays null if the request fails or ret_code
     * is non-zero.
     */
    private MonitorRecords mMonitorRecords;

    private MediaPlayer mMediaPlayer;
    /**
     * True only after onPrepared for the current player; togglePlay resumes playback only when it
     * is set, so taps while preparing are ignored.
     */
    private boolean mIsPrepared;
    /**
     * Drives chart scrolling during playback; startTimer and pauseTimer keep at most one alive at
     * a time.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * Builds the launch intent; fromType should be TYPE_MEASURE or TYPE_HISTORY, and the family
     * extra must be Serializable for getSerializableExtra in onCreate.
     */
    public static Intent getLauncherIntent(Context context,
                                           FamilyExtra _Family,
                                           String monitorId,
                                           int fromType) {
        Intent intent = new Intent(context, FetalHeartMonitoredResultActivity.class);
        intent.putExtra(EXTRA_MONITOR_ID, monitorId);
        intent.putExtra(EXTRA_FAMILY, _Family);
        intent.putExtra(EXTRA_FROM_TYPE, fromType);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMonitorId = getIntent().getStringExtra(EXTRA_MONITOR_ID);
        mFamilyExtra = (FamilyExtra) getIntent().getSerializableExtra(EXTRA_FAMILY);
        // A missing from_type falls back to TYPE_MEASURE, which leaves the share menu and
        // psychology entry enabled.
        mFromType = getIntent().getIntExtra(EXTRA_FROM_TYPE, TYPE_MEASURE);

        setContentView(R.layout.activity_fetal_heart_result);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped if it is still playing, and released in every state.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void initState() {
        // Uses views found in initUI, so initUI must have run before this method.
        setTitle("胎心监测");
        setTitleBarVisible(true);
        // Menu id 0 is the share action handled in onMenuClick.
        setTitleMenu(0, "分享");

        setTitleBarMenuVisible(true);
        mLayoutFetalHeart.setBackgroundColor(ThemeConfig.getTitleBarColor());
        mLayoutElectricity.setVisibility(View.GONE);

        // Starts the detail request; the loading indicator stays up until a matching result
        // reaches onDataResonse.
        getMonitorRecordDetail();

        hideShare();

        // Hides the addition grid and its separator when EcardListHelper reports either condition.
        if(EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()){
            mViewAddition.setVisibility(View.GONE);
            findViewById(R.id.view_sep2).setVisibility(View.GONE);
        }
    }

    @Override
    public void initUI() {
        mLayoutFetalHeart = findViewById(R.id.layout_fetal);
        mLayoutElectricity = findViewById(R.id.layout_electricity);
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvFetalHeartValue = (TextView) findViewById(R.id.tv_fetal_heart_rate_value);
        mTvAverageHeart = (TextView) findViewById(R.id.tv_heart_average);
        mTvRecordTime = (TextView) findViewById(R.id.tv_record_time);
        mLineCharView = (LineCharView) findViewById(R.id.lien_char_view);
        mBtnPlay = (Button) findViewById(R.id.btn_record);
        mBtnPlay.setOnClickListener(this);
        mNoScrollGridView = (NoScrollGridView) findViewById(R.id.measure_addition_gridview);
        mTvPsychologyProcess = (TextView) findViewById(R.id.tv_psychology_process);
        mTvPsychologyProcess.setOnClickListener(this);
        mViewAddition = findViewById(R.id.view_addition);
    }

    /**
     * For history launches the share menu stays visible only if the member's user id equals the
     * logged-in user id or the member is flagged is_old_member; measure launches keep the
     * visibility set in initState.
     */
    private void hideShare() {
        //如果是 先显示好了 在进行处理
        if (mFromType != TYPE_MEASURE) {
            if (mFamilyExtra.member_user_id != null
                    && mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())) {
                setTitleBarMenuVisible(true);
            } else if (mFamilyExtra.is_old_member) {
                setTitleBarMenuVisible(true);
            } else {
                setTitleBarMenuVisible(false);
            }
        }
    }

    /**
     * Applies the same ownership test as hideShare to the psychology entry; for someone else's
     * record it becomes read-only multi-line text without drawables, and if no psychology text
     * exists the entry, its tip and separators are hidden.
     */
    private void hideProcess(String psychology) {
        if (mFromType != TYPE_MEASURE) {
            if (mFamilyExtra.member_user_id != null
                    && mFamilyExtra.member_user_id.equals(UserStateHelper.getInstance().getUserId())) {
                mTvPsychologyProcess.setEnabled(true);
            } else if (mFamilyExtra.is_old_member) {
                mTvPsychologyProcess.setEnabled(true);
            } else {
                mTvPsychologyProcess.setEnabled(false);
                mTvPsychologyProcess.setSingleLine(false);
                mTvPsychologyProcess.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                if (TextUtils.isEmpty(psychology)) {
                    findViewById(R.id.view_sep1).setVisibility(View.GONE);
                    findViewById(R.id.view_sep2).setVisibility(View.GONE);
                    findViewById(R.id.layout_sep2).setVisibility(View.GONE);

                    mTvPsychologyProcess.setVisibility(View.GONE);
                    findViewById(R.id.tv_pregant_process_tips).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Posts the request through addRequest; the reply comes back asynchronously in onDataResonse.
     */
    private void getMonitorRecordDetail() {
        JbGetMonitorRecordsDetailRequest request = new JbGetMonitorRecordsDetailRequest();
        request.setMonitor_id(mMonitorId);
        addRequest(request, new PostDataCreator().getPostData(request));
        setLoadingVisible(true);
    }


    @Override
    public void initManager() {
        mAdditionGirdAdapter = new AdditionGirdAdapter(this);
        mAdditionGirdAdapter.updateData(AdditionGridManager.getThreeList());
        mNoScrollGridView.setAdapter(mAdditionGirdAdapter);

        // Chart length in seconds comes from a stored preference, default 20 and at least 3; a
        // stored 2 becomes 3, giving x labels "1", "2", "3".
        int recordTime = PreferenceUtils.getInt(FetalHeartMonitoredResultActivity.this, "fetal_heart_record_time", 20);
        if (recordTime < 3) {
            recordTime = 3;
        }
        List<String> xList = new ArrayList<>();
        for (int i = 0; i < recordTime; i++) {
            xList.add((i + 1) + "");
        }
        ArrayList<LineCharView.LineValue> lineValues = new ArrayList<>();
        // Scroll type 1 is the idle mode that pauseTimer also restores; startTimer switches to 0
        // during playback.
        mLineCharView.setScrollType(1);
        mLineCharView.setValue(xList, lineValues);
        mLineCharView.setOnCurrentValueListener(new LineCharView.CurrentValueListener() {
            @Override
            public void onCurrent(LineCharView.LineValue value) {
                // Chart values are truncated to int: 142.7 shows "142", and zero or negative
                // values show "0".
                int num = (int) value.value;
                if (num > 0) {
                    mTvFetalHeartValue.setText(String.valueOf(num));
                } else {
                    mTvFetalHeartValue.setText("0");
                }
            }
        });
        mLineCharView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLineCharView.invalidate();
            }
        }, 50);
        // Placeholder date and time from now; showMonitorRecordDetail replaces them with the
        // record's monitor time.
        mTvDate.setText(TimeUtil.getDateYmd(new Date()));
        mTvTime.setText(TimeUtil.getDateHm(new Date()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results leave the current psychology text untouched.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == REQUEST_PSYCHOLOGY) {
                String psychology = RecordPsychologyProcessActivity.getPsychology(data);
                // Stores the new text on the record so a later launch of the editor starts from
                // it; mMonitorRecords is non-null here because onClick only launches the editor
                // once it is set.
                mMonitorRecords.setFile_log(psychology);
                mTvPsychologyProcess.setText(psychology);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mBtnPlay) {
            togglePlay();
        } else if (v == mTvPsychologyProcess) {
            // Taps before the detail response arrives do nothing.
            if (mMonitorRecords != null) {
                startActivityForResult(RecordPsychologyProcessActivity.getLauncherIntent(this, mMonitorRecords), REQUEST_PSYCHOLOGY);
            }
        }
    }


    @Override
    public void onDataResonse(BaseHttpResult baseResult) {
        // Responses for other requests are ignored and leave the loading indicator as it is.
        if ((baseResult == null) || !(baseResult instanceof JbGetMonitorRecordsDetailRequest.Result)) {
            return;
        }
        setLoadingVisible(false);
        JbGetMonitorRecordsDetailRequest.Result result = (JbGetMonitorRecordsDetailRequest.Result) baseResult;
        // Any non-zero ret_code hides the loading indicator without showing data.
        if (result.ret_code == 0) {
            MonitorRecords monitorRecords = result.mMonitorRecords;
            if (monitorRecords != null) {
                showMonitorRecordDetail(monitorRecords);
            }
        }
    }


    private void showMonitorRecordDetail(MonitorRecords monitorRecords) {
        mMonitorRecords = monitorRecords;

        mTvAverageHeart.setText(String.valueOf(monitorRecords.getHeart_rate_avg()));
        // The monitor time string is parsed with the pattern "yyyy-MM-dd HH:mm", e.g. "2020-01-01
        // 09:30" becomes date and time labels.
        Date date = TimeUtil.stringToDate(monitorRecords.getMonitor_time(), "yyyy-MM-dd HH:mm");
        mTvDate.setText(TimeUtil.getDateYmd(date));
        mTvTime.setText(TimeUtil.getDateHm(date));

        // rec_duration is a string of seconds handed to TimeUtil for display.
        mTvRecordTime.setText(TimeUtil.getStringTime(Integer.parseInt(monitorRecords.getRec_duration())));

        if (!TextUtils.isEmpty(monitorRecords.getFile_log())) {
            mTvPsychologyProcess.setText(monitorRecords.getFile_log());
        }
        // Playback is only possible once a record exists, since prepareAudioRes looks up audio by
        // its monitor id.
        mBtnPlay.setEnabled(true);
        hideProcess(monitorRecords.getFile_log());

        JsonRate jsonRate = GsonHelper.stringToBean(monitorRecords.getHeart_rate_json(), JsonRate.class);
        if (jsonRate != null) {
            // Samples per minute default to 200; an unparsable value such as "abc" or a value of 0
            // or below falls back to 200, while "240" is used as is.
            int oneCount = 200;
            try {
                oneCount = Integer.parseInt(jsonRate.getTimesPerMinute());
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (oneCount <= 0) {
                oneCount = 200;
            }
            //改变曲线每个间隔所代表的数值
            mLineCharView.changeCountPerMinute(oneCount);
            if (jsonRate.getFHR_list() != null) {
                List<Integer> rateList = jsonRate.getFHR_list();
                // Each heart-rate sample becomes one chart point in list order.
                for (int i = 0; i < rateList.size(); i++) {
                    mLineCharView.addValue(new LineCharView.LineValue(rateList.get(i)));
                }
                //显示第一个胎心值
                mLineCharView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Shows the first sample as the readout, e.g. [140, 138] shows "140"; an
                        // empty list leaves the readout unchanged.
                        if (rateList.size() > 0) {
                            mTvFetalHeartValue.setText(String.valueOf(rateList.get(0)));
                        }
                    }
                }, 300);
            }
        }
    }

    /**
     * No player: create one and prepare it, with playback starting in onPrepared. Playing: pause.
     * Paused and prepared: resume. Created but not yet prepared: ignored.
     */
    private void togglePlay() {
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                pausePlay();
            } else if (mIsPrepared) {
                startPlay();
            }
        } else {
            initMediaPlayer();
        }
    }

    private void initMediaPlayer() {
        mMediaPlayer = new MediaPlayer();
        mIsPrepared = false;
        if (mMediaPlayer.isPlaying()) {
            mMediaPlayer.reset();
        }
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnCompletionListener(this);//监听播放结束事件
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnPreparedListener(this);//监听准备完成
        // Preparation is asynchronous, so this returns before any audio is ready.
        prepareAudioRes(mMonitorRecords);
    }

    private void prepareAudioRes(MonitorRecords monitorRecords) {
        // Without family info the audio record cannot be looked up. The player is left created but
        // unprepared, and later taps do nothing.
        if (mFamilyExtra == null) {
            return;
        }
        PregnancyAudioManager.PregnancyAudioRecord audioRecord = null;
        if (monitorRecords != null) {
            audioRecord = PregnancyAudioManager.findRecord(this, mFamilyExtra.user_id, mFamilyExtra.member_user_id, monitorRecords.getMonitor_id());
        }

        // A local file from PregnancyAudioManager is preferred; if that path is missing or is a
        // directory, or no local record exists, the record's file_url is used instead.
        String filePath = "";
        if (audioRecord != null && !TextUtils.isEmpty(audioRecord.getLocal_file_path())) {
            filePath = audioRecord.getLocal_file_path();
            File file = new File(filePath);
            if (!file.exists() || file.isDirectory()) {
                filePath = monitorRecords.getFile_url();
            }
        } else if (monitorRecords != null) {
            filePath = monitorRecords.getFile_url();
        }

        // With no source the player is released and set to null, so the next tap starts over and
        // shows the toast again.
        if (TextUtils.isEmpty(filePath)) {
            mMediaPlayer.release();
            mMediaPlayer = null;
            Toaster.show("暂无可播放的音频记录");
            return;
        }

        // reset returns the player to idle so setDataSource is allowed; any failure drops the
        // player reference so the next tap builds a new one.
        try {
            mMediaPlayer.reset();
            mMediaPlayer.setDataSource(this, Uri.parse(filePath));
            //准备监听
            mMediaPlayer.prepareAsync();

        } catch (IllegalArgumentException e) {
            mMediaPlayer = null;
        } catch (IllegalStateException e) {
            mMediaPlayer = null;
        } catch (IOException e) {
            mMediaPlayer = null;
        } catch (Exception e) {
            mMediaPlayer = null;
        }
    }

    /**
     * Also stops the chart timer, so the chart returns to idle mode while paused.
     */
    private void pausePlay() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
            mBtnPlay.setText("播放");
            pauseTimer();
        }
    }

    /**
     * Called from onPrepared or from togglePlay once prepared; the timer then tracks the player's
     * position.
     */
    private void startPlay() {
        mBtnPlay.setText("暂停");
        mMediaPlayer.start();
        startTimer();
    }

    /**
     * 播放完毕后资源回收
     * 和播放错误后的处理在 onError中
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // onError 中可能已经释放
        if (mMediaPlayer != null) {
            // Releasing here means the next tap goes through initMediaPlayer again and re-prepares
            // the source from scratch.
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        mBtnPlay.setText("播放");
        pauseTimer();
    }

    /**
     * 播放资源预备完成后开始播放
     * 这时音频就会播放
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Marks the player as ready so later pause and resume taps are accepted.
        mIsPrepared = true;
        startPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                pausePlay();
            }
        }
        // Runs even without a player so the chart and duration label are reset whenever the screen
        // leaves the foreground.
        pauseTimer();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Only I/O errors release the player here; returning false makes MediaPlayer call
        // onCompletion, which releases any player still held and resets the button.
        if (what == MediaPlayer.MEDIA_ERROR_IO) {//读取出错
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        pauseTimer();
        return false;
    }


    /**
     * Cancels any existing timer first so two tasks never update the chart at once.
     */
    private void startTimer() {
        //取消原来的定时器
        pauseTimer();
        // Scroll type 0 lets the chart follow the playback position set by the task.
        mLineCharView.setScrollType(0);
        mLineCharView.invalidate();
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer tasks run on a background thread, so the chart update is posted to the UI
                // thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The player can be released between scheduling and running, so each tick
                        // checks for null.
                        if (mMediaPlayer != null) {
                            int _Ms = mMediaPlayer.getCurrentPosition();
                            // The position is converted to whole seconds: 12345 ms becomes 12,
                            // passed with the total recorded seconds.
                            mLineCharView.setCurrentPosition(_Ms / 1000, Integer.parseInt(mMonitorRecords.getRec_duration()));
                        }
                    }
                });
            }
        };
        // Ticks every 30 ms starting immediately.
        mTimer.schedule(mTimerTask, 0, 30);
    }

    /**
     * Safe to call repeatedly: the cancel only happens when a timer exists, and the chart reset
     * and label update are repeated each time.
     */
    private void pauseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mTimerTask = null;
        }
        mLineCharView.setScrollType(1);
        mLineCharView.resetXInit();
        mLineCharView.invalidate();

        if (mMonitorRecords != null) {
            // Sets the label to the full recorded duration once a record is loaded.
            mTvRecordTime.setText(TimeUtil.getStringTime(Integer.parseInt(mMonitorRecords.getRec_duration())));
        }
    }

    @Override
    public void onMenuClick(int id) {
        super.onMenuClick(id);
        // Id 0 is the share menu added in initState; nothing happens until the record has loaded.
        if (id == 0) {
            if (mMonitorRecords != null) {
                int pregnantDay = mMonitorRecords.getPregnancy_days();
                // Pregnancy days become weeks and days: 45 days gives 6 weeks and 3 days, while 42
                // gives 6 weeks with no day part appended.
                int weeks = pregnantDay / 7;
                int days = pregnantDay % 7;
                StringBuilder builder = new StringBuilder();
                if (mFamilyExtra.is_self) {
                    builder.append("我");
                } else {
                    builder.append(mFamilyExtra.member_name);
                }
                builder.append("的宝宝已经");
                builder.append(weeks);
                builder.append("周");
                if (days != 0) {
                    builder.append("又");
                    builder.append(days);
                    builder.append("天");
                }
                builder.append("了,快来听听TA的心跳声");
                try {
                    // The MD5 of a fixed string is used as the AES key for encrypting the monitor
                    // id.
                    String head = MD5.md5_32("YOUR_SHARE_SECRET");
                    String encrypt = AESUtils.mysqlEncrypt(mMonitorId, head);
                    String head_thumb = "";
                    if (!TextUtils.isEmpty(mFamilyExtra.head_thumb)) {
                        head_thumb = mFamilyExtra.head_thumb;
                    }

                    // The encrypted id and the avatar thumbnail go into a JSON object that is
                    // URL-encoded as the p query parameter of the share page.
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("monitor_id", encrypt);
                    jsonObject.put("head_thumb", head_thumb);
                    String shareUrl = ActivityUtils.FETAL_HEART_MONITOR_SHARE
                            + "?p=" + URLEncoder.encode(jsonObject.toString(), "UTF-8");

                    MbClickUtils.onClickEvent(this, getClass(), "胎心监测_分享记录");
                    ShareConfig shareConfig = new ShareConfig().withShareDataType(ShareDataType.PREGANCY);
                    ShareManager.doShareTextConfig(this, "孕育助手胎心监测",
                            builder.toString(), shareUrl, head_thumb, shareConfig);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
