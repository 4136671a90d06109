/*
 * Drives a Bluetooth finger-oximeter measurement screen. It shows the selected family member's
 * last stored reading from the server, live SpO2, PR and PI values with a waveform while
 * measuring, and spoken plus on-screen connection prompts. Bluetooth state arrives through
 * onBTStateChanged. When the connected OximeterDevice notifies, onNotification wraps its helper in
 * a reader/writer pair and starts a FingerOximeter, whose callback is handed mHandler and the
 * drawing view. Raw bytes from onBTDataReceived go into that same helper's buffer, and mHandler on
 * the UI thread handles readings, teardown and the 30-second timeout. Bluetooth setup starts only
 * after TTS initialisation, and on first launch only after the guide dialog is dismissed.
 */
package com.norvidor.zheb.activity.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennolor.FingerOximeter.FingerOximeter;
import com.belvodor.lib.tts.TtsManager;
import com.norvidor.base_ui.SystemBarV2Helper;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.norvidor.base_utils.data.entity.FamilyExtra;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.norvidor.base_utils.utils.FamilyListHelper;
import com.norvidor.base_utils.utils.MbClickUtils;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbGetLastOxygenRequest;
import com.norvidor.protocal.model.Family;
import com.norvidor.protocal.model.Oxygen;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.dialog.MeasureOximeterGuideDialog;
import com.norvidor.zheb.activity.personal.HealthMonitorActivity;
import com.norvidor.zheb.activity.personal.content.MeasureFamilyInfoLayout;
import com.norvidor.zheb.bluetooth.BTDeviceScanActivity;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.data.OximeterData;
import com.norvidor.zheb.bluetooth.data.SpO2Data;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.bluetooth.device.oximeter.FingerOximeterCallback;
import com.norvidor.zheb.bluetooth.device.oximeter.OximeterDevice;
import com.norvidor.zheb.bluetooth.device.oximeter.OximeterHelper;
import com.norvidor.zheb.bluetooth.device.oximeter.OximeterReader;
import com.norvidor.zheb.bluetooth.device.oximeter.OximeterWriter;
import com.norvidor.zheb.common.HealthParser;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.LOG;
import com.norvidor.zheb.utils.ViewUtils;
import com.norvidor.zheb.view.NumProgressView;
import com.norvidor.zheb.view.draw.DrawThreadNW;

import java.util.Observable;
import java.util.Observer;

import tts.TtsInitFailureHandler;

/***
 * 血氧监测
 */
public class MeasureOximeterActivity extends BTDeviceScanActivity implements ITtsManagerProvider {

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread
     * constructing the activity; every case touches views, which relies on that being the UI
     * thread. The same handler is given to the drawing view and the FingerOximeter callback.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    // 显示血氧监测的返回结果
                    if (msg.getData() != null) {
                        // Readings are expected as a serialized SpO2Data stored under the "data"
                        // key of the message bundle.
                        SpO2Data spO2Data = (SpO2Data) msg.getData().getSerializable("data");
                        // A reading counts only when both SpO2 and pulse rate are above zero; for
                        // example, SpO2 97 with PR 72 passes, while SpO2 0 goes to the else
                        // branch.
                        if (spO2Data.getSpO2() > 0 && spO2Data.getPR() > 0) {
                            // A false status with valid numbers is treated as the end of the
                            // session: message 6 tears everything down instead of showing the
                            // value.
                            if (!spO2Data.isStatus()) {
                                mHandler.sendEmptyMessage(6);
                            } else {
                                // The progress view is started only on the first valid reading, so
                                // later readings refresh the numbers without restarting it.
                                if (!mNumPorgress.isLoading()) {
                                    mNumPorgress.start();
                                }
                                showMeasuringValue(spO2Data);
                            }
                        } else {
                            // Zero readings reset the display only while a measurement is in
                            // progress; before that they are ignored, so the last-value view
                            // stays.
                            if (mNumPorgress.isLoading()) {
                                resetLastValue();
                            }
                        }
                    }
                    break;
                case 2:
                    // Starts waveform drawing; the drawing view was given this handler in initUI.
                    mDrawThreadNW.startDraw();
                    break;
                // Fires TIME_OUT after sendMessageTimeout unless a later state change removed it,
                // and moves the UI to failure state 2.
                case MESSAGE_TIMEOUT:
                    onBTStateChanged(2);
                    break;
                // Teardown: clears the wave, stops drawing and the oximeter, closes reader and
                // writer, and restores the stored value. State 0 then re-arms the 30-second
                // timeout.
                case 6:
                    mDrawThreadNW.cleanWaveData();
                    pauseRecord();
                    if (mOximeterReader != null) {
                        mOximeterReader.close();
                    }
                    if (mOximeterWriter != null) {
                        mOximeterWriter.close();
                    }
                    resetLastValue();
                    onBTStateChanged(0);
                    break;
                default:
                    break;
            }

        }
    };
    /**
     * 30秒超时
     **/
    private static final int MESSAGE_TIMEOUT = 563;
    /**
     * Delay in milliseconds (30000 ms = 30 s), used by sendMessageTimeout and when the failure
     * alert is tapped.
     */
    public static final long TIME_OUT = 30000L;

    /**
     * True between onResume and onStop, and also set when TTS finishes initialising; speech
     * happens only while it is true, but the alert text is updated regardless.
     */
    private boolean isResume;

    private TextView mTvTitle;
    private TextView mTvRightMenu;
    private LinearLayout mLayoutTitlebarBackArea;

    private RelativeLayout mLayoutAlert;//设备连接状态的总布局区域
    private TextView mTextAlertMessage;

    private MeasureFamilyInfoLayout mLayoutFamilyInfo;
    private NumProgressView mNumPorgress;
    private LinearLayout mLayoutDateTime;// 测量结束后显示当时的日期时间
    private TextView mTvDate;
    private TextView mTvTime;
    private TextView mTvEvaluateResult;
    private LinearLayout mLayoutLastValue; // 显示测量数据的历史记录
    private TextView mTvSpoResult;
    private TextView mTvPrResult;
    private TextView mTvPiResult;
    private LinearLayout mLayoutMeasuringValue; // 正在测量中的各项指数的数字显示

    private TextView mTvSpoTip;
    private TextView mTvSpoMeasuring;
    private TextView mTvPrMeasuring;
    private TextView mTvPiMeasuring;
    private TextView mTvMeasurePlease;
    private View mLayoutWave;
    private View mLayoutGuide;

    private DrawThreadNW mDrawThreadNW;

    private ImageView mIvBuyDevices;//购买设备
    private ImageView mIvHelp;//帮助
    private ImageView mImageAudioOnoff;
    private TextView mTvOpenBluetooth;

    /**
     * Last stored reading for the selected member. resetLastValue returns to it after a
     * measurement, and showEmptyValue clears it.
     */
    private Oxygen mLastOxygen;

    /**
     * Latest live reading, stamped with the device id in showMeasuringValue and handed to the
     * result screen when the progress view stops.
     */
    private SpO2Data mSpO2Data;

    /**
     * Created per connected device in onNotification and dropped when state -1 arrives or in
     * onDestroy.
     */
    private FingerOximeter mFingerOximeter;
    OximeterReader mOximeterReader;
    OximeterWriter mOximeterWriter;

    private Observer mObserver;

    /**
     * Created in onCreate; the three ITtsManagerProvider methods below delegate to it, so they can
     * only be used after onCreate has run.
     */
    private TtsManagerProviderImpl ttsManagerProvider;

    @Override
    public TtsManager getTtsManager() {
        return ttsManagerProvider.getTtsManager();
    }

    @Override
    public void initTtsManager(Callback callback) {
        ttsManagerProvider.initTtsManager(callback);
    }

    @Override
    public void ttsSpeak(String speak) {
        ttsManagerProvider.ttsSpeak(speak);
    }

    /**
     * Speaks and shows a message only when it differs from the alert's current text, so repeated
     * state callbacks with the same message are neither re-spoken nor re-set. While not resumed
     * the text still changes silently, so the same message after resuming stays silent too.
     */
    public void baiduSpeek(String word) {
        if (!mTextAlertMessage.getText().toString().trim().equals(word)) {
            if (isResume) {
                ttsSpeak(word);
            }
            mTextAlertMessage.setText(word);
        }
    }

    private void gotoHelp() {
        startActivity(new Intent(MeasureOximeterActivity.this, MeasureOximeterHelpActivity.class));
    }

    @Override
    public BTDeviceSupport.DeviceType getDeviceType() {
        // Device type the base activity works with for this screen.
        return BTDeviceSupport.DeviceType.OXIMETER;
    }

    /*******************************
     * 血氧手指操作
     *********************************/
    private void pauseRecord() {
        // Stops drawing and the oximeter without releasing them, so onResume can call Start on the
        // same FingerOximeter again; both may still be null before a device connects.
        if (mDrawThreadNW != null) {
            mDrawThreadNW.pauseDraw();
        }
        if (mFingerOximeter != null) {
            mFingerOximeter.Stop();
        }
    }

    /**
     * Leaves measuring mode: resets the progress view, then shows the stored reading if there is
     * one, otherwise the empty state.
     */
    private void resetLastValue() {
        if (mNumPorgress != null) {
            mNumPorgress.reset();
        }

        if (mLastOxygen != null) {
            showLastValue(mLastOxygen);
        } else {
            showEmptyValue();
        }
    }

    /*************************************
     * UI显示
     **********************************************/

    /**
     * 显示无最近测量数据.
     */
    private void showEmptyValue() {
        // Clearing the stored reading means a later resetLastValue also shows the empty state
        // until getLastOxygen's reply restores it.
        mLastOxygen = null;
        ViewUtils.setInvisible(mLayoutDateTime, mTvEvaluateResult, mLayoutLastValue, mLayoutMeasuringValue, mLayoutWave);
        ViewUtils.setVisible(mTvSpoTip, mTvSpoMeasuring, mTvMeasurePlease, mLayoutGuide);
        mTvSpoMeasuring.setText("- -");
    }

    /**
     * 显示最近测量
     */
    private void showLastValue(Oxygen oxygen) {
        // Stored first so resetLastValue can restore it later; a null argument shows placeholders
        // and leaves the date and time blank.
        mLastOxygen = oxygen;
        ViewUtils.setVisible(mLayoutDateTime, mTvEvaluateResult, mLayoutLastValue, mLayoutGuide);
        ViewUtils.setInvisible(mTvSpoTip, mTvSpoMeasuring, mLayoutMeasuringValue, mTvMeasurePlease, mLayoutWave);
        if (mLastOxygen == null) {
            mTvDate.setText("");
            mTvTime.setText("");
            mTvSpoResult.setText("- -");
            mTvPrResult.setText("- -");
            mTvPiResult.setText("- -");
            return;
        }
        String strDate = mLastOxygen.getRecord_date();
        mTvDate.setText(strDate);
        mTvTime.setText(TimeUtil.getTimeHS(mLastOxygen.getRecord_time()));
        mTvEvaluateResult.setText(HealthParser.getRiskGradeMessage(mLastOxygen));
        // Zero or negative counts as missing and shows the "- -" placeholder; toPlainString keeps
        // the number as plain digits.
        if (mLastOxygen.getSpo2().doubleValue() <= 0) {
            mTvSpoResult.setText("- -");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(mLastOxygen.getSpo2().toPlainString()));
            ssb.append("%");
            // Only the trailing "%" gets the 30 px span: for "98" plus "%", the length is 3, so
            // the span covers index 2 to 3.
            ssb.setSpan(new AbsoluteSizeSpan(30), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvSpoResult.setText(ssb);
        }
        if (mLastOxygen.getPr().doubleValue() <= 0) {
            mTvPrResult.setText("- -");
        } else {
            mTvPrResult.setText(String.valueOf(mLastOxygen.getPr().toPlainString()));
        }
        if (mLastOxygen.getPi().doubleValue() <= 0) {
            mTvPiResult.setText("- -");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(mLastOxygen.getPi().toPlainString()));
            ssb.append("%");
            ssb.setSpan(new AbsoluteSizeSpan(30), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPiResult.setText(ssb);
        }

    }

    /**
     * 显示测量的数据
     */
    private void showMeasuringValue(SpO2Data spO2Data) {
        // Without a connected device the reading is dropped, since the device id below comes from
        // it.
        if (getConnectDevice() == null) {
            return;
        }
        mSpO2Data = spO2Data;
        // Tags the reading with the connected device's id, which travels with it to the result
        // screen.
        mSpO2Data.setDeviceID(getConnectDevice().getBTDeviceID());
        ViewUtils.setInvisible(mLayoutDateTime, mTvEvaluateResult, mLayoutLastValue, mTvMeasurePlease, mLayoutGuide);
        ViewUtils.setVisible(mTvSpoTip, mTvSpoMeasuring, mLayoutMeasuringValue, mLayoutWave);

        if (mSpO2Data.getSpO2() <= 0) {
            mTvSpoMeasuring.setText("- -");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(mSpO2Data.getSpO2()));
            ssb.append("%");
            // The live SpO2 percent sign is drawn at 50 px, larger than the 30 px used for PI and
            // for the stored reading.
            ssb.setSpan(new AbsoluteSizeSpan(50), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvSpoMeasuring.setText(ssb);
        }
        if (mSpO2Data.getPR() <= 0) {
            mTvPrMeasuring.setText("- -");
        } else {
            mTvPrMeasuring.setText(String.valueOf(mSpO2Data.getPR()));
        }
        if (mSpO2Data.getPI() <= 0) {
            mTvPiMeasuring.setText("- -");
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.valueOf(mSpO2Data.getPI()));
            ssb.append("%");
            ssb.setSpan(new AbsoluteSizeSpan(30), ssb.length() - 1, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPiMeasuring.setText(ssb);
        }

    }

    private void toggleVoiceState() {
        // Sets the speaker icon from the TTS enabled flag; called after TTS init and after each
        // toggle.
        if (getTtsManager().isEnable()) {
            mImageAudioOnoff.setImageResource(R.drawable.open_voice);
        } else {
            mImageAudioOnoff.setImageResource(R.drawable.close_voice);
        }
    }

    /************************************
     * 网络接口处理
     ************************************************/

    private void getLastOxygen() {
        // With no member selected, nothing is requested and the empty state stays.
        FamilyExtra user = getSelectFamilyExtra();
        if (user == null) {
            return;
        }
        JbGetLastOxygenRequest mMonitorRequest = new JbGetLastOxygenRequest();
        mMonitorRequest.setGet_user_id(user.member_user_id);
        // The reply arrives asynchronously through onDataResonse.
        addRequest(mMonitorRequest, new PostDataCreator().getPostData(mMonitorRequest));
    }

    @Override
    public void initUI() {
        mLayoutTitlebarBackArea = findViewById(R.id.layout_titlebar_back_area);

        mTvTitle = findViewById(R.id.tv_title);

        mTvRightMenu = findViewById(R.id.tv_right_menu);

        mLayoutAlert = findViewById(R.id.layout_alert);
        mImageAudioOnoff = findViewById(R.id.image_audio_onoff);
        mTextAlertMessage = findViewById(R.id.text_alert_message);

        mTvOpenBluetooth = findViewById(R.id.tv_open_bluetooth);

        mLayoutFamilyInfo = findViewById(R.id.layout_family_info);
        mNumPorgress = findViewById(R.id.num_porgress);
        mLayoutDateTime = findViewById(R.id.layout_date_time);
        mTvDate = findViewById(R.id.tv_date);
        mTvTime = findViewById(R.id.tv_time);
        mTvEvaluateResult = findViewById(R.id.tv_evaluate_result);
        mLayoutLastValue = findViewById(R.id.layout_last_value);
        mTvSpoResult = findViewById(R.id.tv_spo_result);
        mLayoutMeasuringValue = findViewById(R.id.layout_measuring);
        mTvPrResult = findViewById(R.id.tv_pr_result);
        mTvPiResult = findViewById(R.id.tv_pi_result);
        mTvSpoTip = findViewById(R.id.tv_spo_tip);
        mTvSpoMeasuring = findViewById(R.id.tv_spo_measuring);
        mTvPrMeasuring = findViewById(R.id.tv_pr_measuring);
        mTvPiMeasuring = findViewById(R.id.tv_pi_measuring);
        mTvMeasurePlease = findViewById(R.id.tv_measure_please);

        mIvBuyDevices = findViewById(R.id.iv_buy_devices);
        mIvHelp = findViewById(R.id.iv_help);

        mDrawThreadNW = (DrawThreadNW) findViewById(R.id.draw_thread_nw);
        // Lets the drawing view post to the same handler that receives readings; the line colour
        // comes from the shared title-bar colour resource.
        mDrawThreadNW.setmHandler(mHandler);
        mDrawThreadNW.setLineColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.title_bar));
        mLayoutWave = findViewById(R.id.layout_measuring_wave);
        mLayoutGuide = findViewById(R.id.layout_measuring_guide);

        // All clickable views share this activity as listener, and onClick dispatches by view
        // identity.
        mTvRightMenu.setOnClickListener(this);
        mLayoutTitlebarBackArea.setOnClickListener(this);
        mImageAudioOnoff.setOnClickListener(this);
        mTvOpenBluetooth.setOnClickListener(this);
        mIvBuyDevices.setOnClickListener(this);
        mIvHelp.setOnClickListener(this);
        mLayoutAlert.setOnClickListener(this);
    }

    @Override
    public void initState() {
        mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.XUEYANGJC));
        MbClickUtils.onScreenShow(getClass(), "血氧监测");
        mTvRightMenu.setVisibility(View.VISIBLE);
        mTvRightMenu.setText("历史记录");
        // 购买设备
        if (EcardListHelper.getInstance().isHideLaobai() || EcardListHelper.getInstance().hasNoCard()) {
            // Hidden when either EcardListHelper condition holds; otherwise left as laid out.
            mIvBuyDevices.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initManager() {
        // Switching member hides any values on screen and fetches that member's last reading.
        mLayoutFamilyInfo.setFamilyChanged(new MeasureFamilyInfoLayout.OnFamilyChanged() {

            @Override
            public void onFamilyChanged(FamilyExtra familyInfo) {
                // 隐藏测量数据
                showEmptyValue();
                // 下载最近测量数据
                getLastOxygen();
            }
        });
        mLayoutFamilyInfo.showFamilyList(true);

        // On notification code 17 it takes the family member just added, converts it, and shows it
        // in the family list. It is removed in onDestroy so the singleton stops referencing this
        // activity.
        mObserver = new Observer() {
            @Override
            public void update(Observable observable, Object arg) {
                // Any other notification argument is ignored.
                if (arg != null && arg instanceof Integer && (Integer) arg == 17) {
                    if (mLayoutFamilyInfo != null) {
                        Family family = FamilyListHelper.getInstance().getAddFamilyResult();
                        if (family != null) {
                            FamilyExtra info = FamilyListHelper.getInstance().convertFamilyExtra(family);
                            mLayoutFamilyInfo.showFamilyList(info, true);
                        }
                    }
                }

            }
        };
        FamilyListHelper.getInstance().addObserver(mObserver);
        mLayoutAlert.setBackgroundColor(Color.parseColor("#077eeb"));
        mTvOpenBluetooth.setTextColor(ContextCompat.getColor(this, com.norvidor.base_ui.R.color.text_white));
        mTvOpenBluetooth.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.home_right_arrow, 0);

        // 血氧监测停止
        mNumPorgress.setStopListener(new NumProgressView.OnStopListener() {
            @Override
            public void onStop() {
                // When the progress view finishes, measuring stops, and the latest reading and
                // selected member go to the result screen. The display then returns to the stored
                // reading.
                pauseRecord();
                Intent intent = new Intent(MeasureOximeterActivity.this, MeasureOximeterResultActivity.class);
                intent.putExtra("measure_data", mSpO2Data);
                intent.putExtra("family", getSelectFamilyExtra());
                startActivity(intent);
                resetLastValue();
            }
        });

    }

    // 设置测量对象
    @Override
    public FamilyExtra getSelectFamilyExtra() {
        // The measurement subject is whichever member the family layout has selected; it can be
        // null, which getLastOxygen checks.
        return mLayoutFamilyInfo.getSelectedFamily();
    }

    @Override
    public void onResume() {
        super.onResume();
        SystemBarV2Helper.tintStatusBar(this,
                ContextCompat.getColor(this, com.norvidor.base_ui.R.color.backcolor_white));
        SystemBarV2Helper.setStatusBarDarkMode(this);
        // Set before the calls below so the alert messages that follow can be spoken.
        isResume = true;
        // 显示空数据
        showEmptyValue();
        // 获取最近的测量数据
        getLastOxygen();
        // Restarts an oximeter that onPause stopped through pauseRecord; it is null until a device
        // has notified.
        if (mFingerOximeter != null) {
            mFingerOximeter.Start();
        }
    }

    @Override
    public void onStop() {
        // Cleared first so alerts triggered while stopped are not spoken.
        isResume = false;
        resetLastValue();
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        if (v == mLayoutTitlebarBackArea) {
            finish();
        } else if (v == mTvRightMenu) {
            // Opens the history screen for the currently selected member.
            startActivity(HealthMonitorActivity.getLauncherIntent(
                    MeasureOximeterActivity.this,
                    getSelectFamilyExtra(),
                    6));
        } else if (v == mImageAudioOnoff) {
            // Flips the TTS enabled flag, then refreshes the icon to match.
            getTtsManager().setEnable(!getTtsManager().isEnable());
            toggleVoiceState();
        } else if (v == mLayoutAlert) {
            // 设备连接失败，点击查看原因
            if (mTextAlertMessage.getText().toString().trim().equals("\u8bbe\u5907\u8fde\u63a5\u5931\u8d25\uff0c\u70b9\u51fb\u67e5\u770b\u539f\u56e0")) {
                // The text check above matches the exact message state 2 shows, so the alert
                // reacts only in that state. The timeout is re-armed before opening help, so state
                // 2 is applied again 30 s later.
                mHandler.removeMessages(MESSAGE_TIMEOUT);
                mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, TIME_OUT);
                gotoHelp();
            }
        } else if (v == mTvOpenBluetooth) {
            // Re-runs the device search provided by the base activity.
            doReSearch();
        } else if (v == mIvBuyDevices) {
            ActivityUtils.goToDeviceOxrimter(this);
        } else if (v == mIvHelp) {
            gotoHelp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must exist before initTtsManager below, since that call delegates to it; registering it
        // as a lifecycle observer ties it to this activity's lifecycle.
        ttsManagerProvider = new TtsManagerProviderImpl();
        getLifecycle().addObserver(ttsManagerProvider);

        initTtsManager(new Callback() {
            @Override
            public void onInitComplete() {
                // Bluetooth starts only from this callback, so nothing is scanned until TTS is
                // ready; isResume is set here so the first prompts can be spoken.
                isResume = true;
                toggleVoiceState();

                // The "oxygen_guide" preference stays false until the guide dialog has been
                // dismissed once; later launches go straight to initBluetooth.
                if (!PreferenceUtils.getBoolean(MeasureOximeterActivity.this, "oxygen_guide", false)) {//第一次启动
                    MeasureOximeterGuideDialog dialog = new MeasureOximeterGuideDialog(MeasureOximeterActivity.this);
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            PreferenceUtils.putBoolean(MeasureOximeterActivity.this, "oxygen_guide", true);
                            initBluetooth();
                        }
                    });
                    dialog.show();
                } else {
                    initBluetooth();
                }
            }

            @Override
            public void onInitFailed() {
                // This branch does not call initBluetooth; the anonymous callback itself is what
                // gets passed to the failure handler.
                TtsInitFailureHandler.handleInitFailure(this);
            }
        });

        setContentView(R.layout.activity_measure_oximeter);
    }

    @Override
    public void onBTStateChanged(int state) {
        // Ignored while finishing, so no speech or view changes happen as the screen closes.
        if (isFinishing()) {
            return;
        }
        // State -1 shows the open-Bluetooth prompt, cancels the timeout, stops measuring, and
        // drops the FingerOximeter so the next notification builds a new one.
        if (state == -1) {
            baiduSpeek("\u8bf7\u6253\u5f00\u624b\u673a\u84dd\u7259");
            mLayoutAlert.setVisibility(View.VISIBLE);
            mTvOpenBluetooth.setVisibility(View.VISIBLE);

            removeMessageTimeout();
            pauseRecord();
            resetLastValue();
            if (mFingerOximeter != null) {
                mFingerOximeter = null;
            }
        } else if (state == 1) {
            // State 1 hides the open-Bluetooth prompt and cancels any pending timeout.
            mLayoutAlert.setVisibility(View.VISIBLE);
            baiduSpeek("\u84dd\u7259\u8fde\u63a5\u6210\u529f\u3002\u6b63\u5728\u6d4b\u91cf\uff0c\u8bf7\u5c3d\u91cf\u4fdd\u8bc1\u624b\u6307\u4e0e\u8eab\u4f53\u7684\u9759\u6b62\u3002");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        } else if (state == 0) {
            // State 0 resets the display and arms the 30-second timeout; if no other state arrives
            // first, MESSAGE_TIMEOUT switches the screen to state 2.
            mLayoutAlert.setVisibility(View.VISIBLE);
            mTvOpenBluetooth.setVisibility(View.GONE);
            baiduSpeek("\u624b\u673a\u84dd\u7259\u5df2\u6253\u5f00\u3002\u8bf7\u634f\u5f00\u8840\u6c27\u5939\uff0c\u5c06\u624b\u6307\u63d2\u5165\u6a61\u80f6\u6307\u5957\uff08\u6700\u597d\u5145\u5206\u4f38\u5165\uff09\uff0c\u677e\u5f00\u5939\u5b50\u540e\u7b49\u5f852\u79d2\uff0c\u8840\u6c27\u4eea\u5c06\u81ea\u52a8\u5f00\u673a\u5e76\u5f00\u59cb\u6d4b\u91cf");
            resetLastValue();
            sendMessageTimeout();
        } else if (state == 2) {
            // State 2 sets the same text that onClick checks before the alert opens help.
            mLayoutAlert.setVisibility(View.VISIBLE);
            baiduSpeek("\u8bbe\u5907\u8fde\u63a5\u5931\u8d25\uff0c\u70b9\u51fb\u67e5\u770b\u539f\u56e0");
            mTvOpenBluetooth.setVisibility(View.GONE);
            removeMessageTimeout();
        }
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {
        // Only last-oxygen replies are handled here; other results are ignored.
        if (result == null || !(result instanceof JbGetLastOxygenRequest.Result)) {
            return;
        }
        JbGetLastOxygenRequest.Result mMonitorResult = (JbGetLastOxygenRequest.Result) result;
        if (mMonitorResult.ret_code == 0) {
            // A reply shows a stored reading only when ret_code is 0 and it carries an oxygen
            // record with an id; every other case shows the empty state.
            if (mMonitorResult.getOxygen() != null && mMonitorResult.getOxygen().getOxygen_id() != null) {
                showLastValue(mMonitorResult.getOxygen());
            } else {
                showEmptyValue();
            }
        } else {
            showEmptyValue();
        }
    }

    @Override
    public void onDestroy() {
        // Stops and releases the oximeter, cancels the timeout, and unregisters the observer
        // before the base class tears down.
        if (mFingerOximeter != null) {
            mFingerOximeter.Stop();
            mFingerOximeter = null;
        }
        removeMessageTimeout();
        if (mObserver != null) {
            FamilyListHelper.getInstance().deleteObserver(mObserver);
        }
        super.onDestroy();
    }

    public void removeMessageTimeout() {
        mHandler.removeMessages(MESSAGE_TIMEOUT);
    }

    public void sendMessageTimeout() {
        // Removing first keeps at most one timeout pending, so the 30 s always counts from the
        // latest call.
        removeMessageTimeout();
        mHandler.sendEmptyMessageDelayed(MESSAGE_TIMEOUT, TIME_OUT);
    }

    @Override
    public void onNotification() {
        // Builds a reader/writer pair on the connected oximeter's helper and starts a
        // FingerOximeter with wave output switched on. Devices of any other type are ignored.
        BTDevice device = getConnectDevice();
        if (device instanceof OximeterDevice) {
            OximeterHelper oximeterHelper = ((OximeterDevice) device).getOximeterHelper();
            if (oximeterHelper != null) {
                mOximeterReader = new OximeterReader(oximeterHelper);
                mOximeterWriter = new OximeterWriter(oximeterHelper);

                mFingerOximeter = new FingerOximeter(mOximeterReader, mOximeterWriter, new FingerOximeterCallback(mHandler, mDrawThreadNW));
                mFingerOximeter.Start();
                mFingerOximeter.SetWaveAction(true);
            }
        }
    }

    @Override
    public void onBTDataReceived(BTData btData) {
        // TAG comes from the base activity.
        LOG.i(TAG, "onBTDataReceived+++++++++++++++++++");
        if (btData != null && btData instanceof OximeterData) {
            BTDevice device = getConnectDevice();
            if (device instanceof OximeterDevice) {
                OximeterHelper oximeterHelper = ((OximeterDevice) device).getOximeterHelper();
                if (oximeterHelper != null) {
                    // Appends the received bytes to the helper buffer, the same helper that
                    // onNotification wrapped in the reader and writer.
                    oximeterHelper.addBuffer(((OximeterData) btData).getData());
                }
            }
        }
    }

    @Override
    public void onPause() {
        // Stops drawing and measuring whenever the activity leaves the foreground; onResume starts
        // the oximeter again.
        super.onPause();
        pauseRecord();
    }
}
