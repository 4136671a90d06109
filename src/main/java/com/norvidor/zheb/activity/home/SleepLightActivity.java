/*
 * Runs a sleep-aid screen that connects to a Bluetooth sleep device through Nox2BManager, starts
 * and stops a sleep scene, and uploads the resulting sleep minutes. Connection events from
 * mBleCallback and the Bluetooth state receiver feed alertState and connectStateType, which switch
 * the alert banner and the device or add-device rows. The sleep button opens the ScrollUpLayout
 * pager and, on worker threads, starts data collection and the scene with the config loaded in
 * onResume; hiding the pager stops both. When an algorithm result arrives, deep and light minutes
 * are posted by addSleepDetail, and a successful reply opens the sleep detail page, once preceded
 * by an intro popup. Callbacks are registered in onResume and removed in onPause, and both
 * managers are released in onDestroy.
 */
package com.norvidor.zheb.activity.home;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.base.old.noautosize.ResolutionUtils;
import com.norvidor.base_utils.customized.CustomFunctionNameHelper;
import com.norvidor.base_utils.data.ZhebFunctionKeyValue;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.base_utils.utils.TimeUtil;
import com.norvidor.base_utils.utils.UserStateHelper;
import com.norvidor.protocal.PostDataCreator;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.protocal.foreground.request.JbAddSleepsRequest;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.SleepTipsDialog;
import com.norvidor.zheb.activity.ecard.dialog.SleepIntroWindow;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.bean.NoxWorkMode;
import com.norvidor.zheb.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.AppManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.zheb.bluetooth.device.nox.utils.NoxGlobalInfo;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.view.ScrollUpLayout;
import com.medica.xiangshui.jni.phone.PhoneAlgorithmOut;

import java.util.Date;

import per.goweii.layer.core.Layer;

/**
 * Inherits mNox2BManager, sThreadExecutor, addRequest, setLoadingVisible and the Bluetooth
 * receiver registration from SleepBaseActivity; onClick, bleStateChanged and onDataResonse are its
 * hooks.
 */
public class SleepLightActivity extends SleepBaseActivity {

    private static final String TAG = SleepLightActivity.class.getSimpleName();
    private ViewStub mVsRight;
    private RelativeLayout mRlback;
    private RelativeLayout mRlDevice, mRlHistory;
    private RelativeLayout mRlAddDevice;
    private TextView mTvTitle, mTvHelp, mTvTips, mTvOpenBT, mTvAlertTips;
    private Button mBtnLetmeSleep;
    private ScrollUpLayout mPagerLayout;
    private View mSleepHelpSetting, mVAlert,mMask;
    private LinearLayout mLlLightController;
    /**
     * Scene settings passed to sceneStartSyn; rebuilt on every onResume, so a changed stored value
     * is used after returning to this screen.
     */
    private SleepSceneConfig config;

    /**
     * Set when the enable-Bluetooth request (code 2) does not return RESULT_OK; while true,
     * connectDevice no longer re-prompts.
     */
    private boolean isRefused = false;
    /**
     * Cleared only by the onResume auto-connect, so that attempt happens at most once per
     * instance; also gates reconnecting after request code 2 succeeds.
     */
    private boolean isFirstIn = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight);
    }

    @Override
    public void initUI() {
        super.initUI();
        // mNox2BManager is assigned here, so initUI must run before onResume, the click handlers
        // and initManager touch it.
        mNox2BManager = Nox2BManager.getInstance(this);
        mRlback = (RelativeLayout) findViewById(R.id.rl_sl_back);
        mTvTips = (TextView) findViewById(R.id.tv_index_tips);
        mTvHelp = (TextView) findViewById(R.id.tv_sl_help);
        mVAlert = findViewById(R.id.layout_alert);
        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
        mVsRight = (ViewStub) findViewById(R.id.vs_titlebar_right_index);
        mMask = findViewById(R.id.v_mask);
        // A ViewStub can be inflated only once; a second call throws, so initUI must not run
        // twice.
        mVsRight.inflate();
        mTvOpenBT = (TextView) findViewById(R.id.tv_open_bluetooth);
        mRlDevice = (RelativeLayout) findViewById(R.id.rl_sl_device);
        mRlHistory = (RelativeLayout) findViewById(R.id.rl_sl_history);
        mRlAddDevice = (RelativeLayout) findViewById(R.id.rl_sl_add);
        mPagerLayout = (ScrollUpLayout) findViewById(R.id.pl_sun);
        mBtnLetmeSleep = (Button) findViewById(R.id.btn_letme_sleep_sl);
        mSleepHelpSetting = findViewById(R.id.ll_sleep_help);
        mLlLightController = (LinearLayout) findViewById(R.id.ll_light_controller);
        mTvAlertTips = (TextView) findViewById(R.id.tv_alert_tips);
    }

    @Override
    public void initManager() {
        mTvTitle.setText(CustomFunctionNameHelper.INSTANCE.getCustomNameByZhebEnum(ZhebFunctionKeyValue.SMJC));
        // setFlags replaces the paint's whole flag set with only the underline flag.
        mTvHelp.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Every listener below is this activity; onClick tells the views apart by reference
        // comparison.
        mTvHelp.setOnClickListener(this);
        mBtnLetmeSleep.setOnClickListener(this);
        mRlback.setOnClickListener(this);
        mRlAddDevice.setOnClickListener(this);
        mRlDevice.setOnClickListener(this);
        mRlHistory.setOnClickListener(this);
        mSleepHelpSetting.setOnClickListener(this);
        mLlLightController.setOnClickListener(this);
        mTvOpenBT.setOnClickListener(this);
        // Runs when the pager collapses: restores the button and help link, then stops collection
        // and the scene off the UI thread.
        mPagerLayout.setChangeListener(new ScrollUpLayout.OnVisibilityChangeListener() {
            @Override
            public void onHide() {
                mBtnLetmeSleep.setVisibility(View.VISIBLE);
                mTvHelp.setVisibility(View.VISIBLE);
                sThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The 300 ms pause happens on the worker thread, so the UI is not blocked.
                        SystemClock.sleep(300);
                        AppManager.getInstance(SleepLightActivity.this).collectStopSyn();
                        // Collection is always stopped; the scene is stopped only while the device
                        // is still connected.
                        if (mNox2BManager.isConnected()) {
                            mNox2BManager.sceneStop(100);
                        }
                    }
                });
                mTvTips.setText("呵护您的健康，梦见惊喜");
            }
        });
    }

    @Override
    public void initState() {
        registerBleStateReceiver();
    }

    @Override
    public void onClick(View view) {
        if (view == mBtnLetmeSleep) {
            // The preference defaults to true, so the tips dialog appears until the user confirms
            // it once; both branches then run the same start steps.
            boolean isFirstSleepAid = PreferenceUtils.getBoolean(getApplicationContext(), "first_sleep_aid", true);
            if (isFirstSleepAid) {
                SleepTipsDialog mDialog = new SleepTipsDialog(SleepLightActivity.this);
                mDialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                    @Override
                    public void onActionOK() {
                        mPagerLayout.show();
                        // Cleared only on OK, so dismissing the dialog another way shows it again
                        // next time.
                        PreferenceUtils.putBoolean(getApplicationContext(), "first_sleep_aid", false);
                        sThreadExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                AppManager.getInstance(getApplicationContext()).collectStartSyn();
                            }
                        });
                        // Collection start and scene start are separate tasks on sThreadExecutor;
                        // their relative timing depends on that executor.
                        sThreadExecutor.execute(new Runnable() {
                            @Override
                            public void run() {
                                // Connection is checked when the task runs; if not connected only
                                // collection starts, without the scene.
                                if (mNox2BManager.isConnected()) {
                                    mNox2BManager.sceneStartSyn(100, false, config);
                                }
                            }
                        });
                        mBtnLetmeSleep.setVisibility(View.GONE);
                        mTvHelp.setVisibility(View.GONE);
                        // onHide restores the original tip text when the pager is hidden again.
                        mTvTips.setText("你睡醒啦，早安");
                        mDialog.cancel();
                    }
                });
                mDialog.show();
            } else {
                mPagerLayout.show();
                sThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        AppManager.getInstance(getApplicationContext()).collectStartSyn();
                    }
                });
                sThreadExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mNox2BManager.isConnected()) {
                            mNox2BManager.sceneStartSyn(100, false, config);
                        }
                    }
                });

                mBtnLetmeSleep.setVisibility(View.GONE);
                mTvHelp.setVisibility(View.GONE);
                mTvTips.setText("你睡醒啦，早安");
            }
        } else if (view == mTvHelp) {
            startActivity(new Intent(this, SleepLightHelpActivity.class));
        } else if (view == mRlback) {
            // Same rule as onBackPressed: leave directly only when the pager is hidden, otherwise
            // ask first, since leaving stops the scene.
            if (mPagerLayout.isHidden()) {
                finish();
            } else {
                showExitWarning();
            }
        } else if (view == mRlAddDevice) {
            // Adding a device is blocked while the banner is visible unless its button reads
            // "重新连接" (failure state 34); state 33 "去打开" also blocks it.
            if (mVAlert.getVisibility() != View.GONE && !TextUtils.equals(mTvOpenBT.getText(), "重新连接")) {
                Toaster.show("请等待设备连接");
                return;
            }
            Intent date = new Intent(this, SearchSleepDeviceActivity.class);
            startActivity(date);
        } else if (view == mSleepHelpSetting) {
            if (mNox2BManager.isConnected()) {
                startActivity(new Intent(this, SleepAidSettingActivity.class));
            } else {
                Toaster.show("请先连接设备");
            }
        } else if (view == mRlDevice) {
            // Request code 1: a RESULT_OK reply switches the rows to the disconnected layout in
            // onActivityResult.
            startActivityForResult(new Intent(this, SleepConnectedActivity.class), 1);
        } else if (view == mLlLightController) {
            if (mNox2BManager.isConnected()) {
                startActivity(new Intent(this, SleepLightControllerActivity.class));
            } else {
                Toaster.show("请先连接设备");
            }
        } else if (view == mTvOpenBT) {
            // One view serves two actions chosen by the label alertState gave it: "去打开" asks the
            // system to enable Bluetooth with request code 2; any other label retries
            // connectDevice.
            if (TextUtils.equals(mTvOpenBT.getText(), "去打开")) {
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
            } else {
                connectDevice();
            }
        } else if (view == mRlHistory) {
            ActivityUtils.goToWebpage(this, ActivityUtils.CAVY_SLEEP, "睡眠详情");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both managers get the same callback under TAG; onPause removes it, so events are handled
        // only while the screen is in front.
        mNox2BManager.registCallBack(mBleCallback, TAG);
        AppManager.getInstance(this).registCallBack(mBleCallback, TAG);
        if (mNox2BManager.isConnected()) {
            connectStateType(true);//更改连接状态UI
            alertState(-1);
            mNox2BManager.infoSync();
        } else if (isFirstIn) {//第一次连接
            if (mNox2BManager.getDevice() == null) {
                isFirstIn = false;
                connectDevice();
            }
        }
        // Stored JSON under "nox_sleep_scene" wins; otherwise defaults enable sleep aid and its
        // smart mode with count time 15, smart alarm off.
        String configStr = PreferenceUtils.getString(getApplicationContext(), "nox_sleep_scene", "");
        if (!TextUtils.isEmpty(configStr)) {
            config = GsonHelper.stringToBean(configStr, SleepSceneConfig.class);
        } else {
            config = new SleepSceneConfig();
            config.monitorDeviceType = -1;
            config.sleepAidFlag = 1;
            config.sleepAidOpenFlag = 1;
            config.sleepAidSmartFlag = 1;
            config.sleepAidCountTime = 15;
            config.smartAlarmFlag = 0;
            config.countTime = 1;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 1 OK shows the add-device row; code 2 OK connects now that Bluetooth is on, but
        // only after the first-resume attempt has run.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                connectStateType(false);
            } else if (requestCode == 2 && !isFirstIn) {
                connectDevice();
            }
        } else {
            // Any non-OK result for code 2 counts as refusal; the "去打开" button still launches the
            // request directly.
            if (requestCode == 2) {
                isRefused = true;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener is cleared so a late onHide cannot start worker tasks on a destroyed
        // screen; both managers are then released.
        mPagerLayout.setChangeListener(null);
        unRegisterBleStateReceiver();
        if (mNox2BManager != null) {
            mNox2BManager.release();
        }
        AppManager.getInstance(this).release();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume so the callback is not registered twice when the screen returns.
        mNox2BManager.unRegistCallBack(mBleCallback);
        AppManager.getInstance(this).unRegistCallBack(mBleCallback);
    }

    @Override
    public void onBackPressed() {
        // Exits directly only with the pager hidden; otherwise the confirmation dialog stops the
        // scene before finishing.
        if (mPagerLayout.isHidden()) {
            finish();
        } else {
            showExitWarning();
        }
    }

    /**
     * UI work is posted with runOnUiThread, so these callbacks are not assumed to arrive on the
     * main thread.
     */
    private final BaseCallback mBleCallback = new BaseCallback() {
        @Override
        public void onDataCallback(CallbackData callbackData) {
            switch (callbackData.getType()) {
                // Only logged; nothing changes on screen.
                case 6000:
                    System.out.println("TYPE_METHOD_SCENE_START");
                    break;
                case 10012://算法监测数据回调
                    PhoneAlgorithmOut phoneAlgorithmOut = (PhoneAlgorithmOut) callbackData.getResult();
                    // Sessions under 10 monitored minutes are rejected with a toast and not
                    // uploaded; the return leaves onDataCallback.
                    if (phoneAlgorithmOut.monitormins < 10) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toaster.show("无法监测少于 10 分钟的数据");
                            }
                        });
                        return;
                    }
                    short deepSleep = phoneAlgorithmOut.deepmins;
                    // Light minutes sum wake, light and trans minutes: wake 5, light 120, trans 10
                    // with deep 60 gives addSleepDetail(60, 135).
                    int lightSleep = phoneAlgorithmOut.wakemins + phoneAlgorithmOut.lightmins + phoneAlgorithmOut.transmins;
                    addSleepDetail(deepSleep, lightSleep);
                    break;
                case 10008:
                    // Stores the work mode globally and sets mIsLightOpen to lightFlag == 1; a
                    // null light keeps the previous mIsLightOpen, a null result changes nothing.
                    if (callbackData.getResult() != null) {
                        NoxGlobalInfo.noxWorkMode = (NoxWorkMode) callbackData.getResult();
                        if (((NoxWorkMode) callbackData.getResult()).light != null) {
                            NoxGlobalInfo.mIsLightOpen = ((NoxWorkMode) callbackData.getResult()).light.lightFlag == 1;
                        }
                    }
                    break;

            }
        }

        @Override
        public void onStateChange(IDeviceManager mDeviceManager, String deviceAddress, ConnectionState state) {
            Log.d(TAG, "deviceManager = [" + mDeviceManager + "], sender = [" + deviceAddress + "], state = [" + state + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // With Bluetooth off it stops after switching rows, keeping the device and
                    // leaving the banner to bleStateChanged; otherwise it clears the device, so
                    // the next connectDevice reloads it from "nox_info", and shows the reconnect
                    // banner.
                    if (state == ConnectionState.DISCONNECT) {
                        connectStateType(false);
                        if (!mNox2BManager.isBluetoothOpen()) {
                            return;
                        }
                        mNox2BManager.setDevice(null);
                        alertState(34);
                        setLoadingVisible(false);
                    } else if (state == ConnectionState.CONNECTING) {
                        alertState(35);
                        connectStateType(false);
                    } else if (state == ConnectionState.CONNECTED) {
                        Toaster.show("连接成功");
                        alertState(-1);
                        setLoadingVisible(false);
                        connectStateType(true);
                        mNox2BManager.infoSync();
                    }
                }
            });
        }
    };

    /**
     * 设备连接
     */
    private void connectDevice() {
        // Bluetooth on: show the searching banner (36), then reuse the in-memory device or restore
        // one from the stored "nox_info" JSON.
        if (mNox2BManager.isBluetoothOpen()) {
            alertState(36);
            if (mNox2BManager.getDevice() != null) {//本次使用时，已经连接过设备
                mNox2BManager.connectDevice();
            } else {
                String noxInfo = PreferenceUtils.getString(this, "nox_info", "");
                // Stored text of 10 characters or fewer counts as no saved device, so the banner
                // is hidden and the add-device row stays.
                if (!TextUtils.isEmpty(noxInfo) && noxInfo.length() > 10) {
                    // Already connected: show the device row directly without reconnecting.
                    if (mNox2BManager.isConnected()) {
                        mRlDevice.setVisibility(View.VISIBLE);
                        mRlAddDevice.setVisibility(View.GONE);
                        alertState(-1);
                    } else {
                        BleDevice bleDevice = GsonHelper.stringToBean(noxInfo, BleDevice.class);
                        if (bleDevice != null) {
                            mNox2BManager.setDevice(bleDevice);
                            mNox2BManager.connectDevice();
                        }
                    }
                } else {
                    alertState(-1);
                }
            }
        } else {
            // Bluetooth off and not yet refused: hide loading, show state 33 and ask the system to
            // enable it with code 2; after a refusal nothing happens here.
            if (!isRefused) {//第一次拒绝打开蓝牙
                setLoadingVisible(false);
                alertState(33);
                startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 2);
            }
        }
    }

    /**
     * 改变连接状态对应的UI
     */
    private void connectStateType(boolean state) {
        // alertState also forces the add-device row whenever it shows the banner, so calls after
        // it decide the final row.
        if (state) {
            mRlDevice.setVisibility(View.VISIBLE);
            mRlAddDevice.setVisibility(View.GONE);
        } else {
            mRlDevice.setVisibility(View.GONE);
            mRlAddDevice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 改变连接状态对应的UI
     */
    private void alertState(int state) {
        // -1 hides only the banner and leaves the rows as they are; any other value shows the
        // banner and forces the add-device row.
        if (state == -1) {
            mVAlert.setVisibility(View.GONE);
            return;
        }
        mVAlert.setVisibility(View.VISIBLE);
        mRlAddDevice.setVisibility(View.VISIBLE);
        mRlDevice.setVisibility(View.GONE);
        // 33 is Bluetooth off, 34 failed, 35 connecting, 36 searching; any other value shows the
        // banner with its previous text.
        switch (state) {
            case 34:
                mTvAlertTips.setText("设备连接失败");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("重新连接");
                break;
            case 36:
                mTvAlertTips.setText("正在搜索设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;
            case 35:
                mTvAlertTips.setText("正在连接设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;
            case 33:
                mTvAlertTips.setText("请打开手机蓝牙");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("去打开");
                break;
        }
    }

    @Override
    public void bleStateChanged(int state) {
        // TURNING_OFF disconnects before the adapter goes down; TURNING_ON and ON only log, since
        // reconnecting after enabling is driven by onActivityResult code 2.
        switch (state) {
            case BluetoothAdapter.STATE_OFF:
                alertState(33);
                setLoadingVisible(false);
                // 蓝牙关闭
                Log.i(TAG, "blueState: STATE_OFF");
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                // 蓝牙正在打开
                Log.i(TAG, "blueState: STATE_TURNING_ON");

                break;
            case BluetoothAdapter.STATE_ON:
                Log.i(TAG, "blueState: STATE_ON");

                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                // 蓝牙正在关闭了
                mNox2BManager.disconnect();
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;

        }
    }

    private void showExitWarning() {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setCancelTitle("取消");
        normalDialog.setConfirmTitle("确定");
        normalDialog.setTitle("退出将无法继续监测睡眠，\n确定退出吗？");
        // Cancel only closes the dialog; confirm stops the scene and then finishes.
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                mNox2BManager.sceneStop(100);
                finish();
            }
        });
        normalDialog.show();
    }

    /**
     * 添加当前用户的睡眠数据
     */
    private void addSleepDetail(int deepSleepMins, int lightSleepMins) {
        // Input type 3, today's date from getDateYmd and the current user id go with the minutes;
        // the reply comes back through onDataResonse.
        JbAddSleepsRequest jbAddSleepsRequest = new JbAddSleepsRequest();
        jbAddSleepsRequest.setMember_user_id(UserStateHelper.getInstance().getUserId());
        jbAddSleepsRequest.setInput_type(3);
        jbAddSleepsRequest.setDeep_sleep(deepSleepMins);
        jbAddSleepsRequest.setLight_sleep(lightSleepMins);
        jbAddSleepsRequest.setRecord_date(TimeUtil.getDateYmd(new Date()));
        addRequest(jbAddSleepsRequest, new PostDataCreator().getPostData(jbAddSleepsRequest));
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {
        // Only this request's result is handled, and only ret_code 0 acts; the first success shows
        // the history popup, whose dismissal opens the detail page, later ones open it directly.
        if (data instanceof JbAddSleepsRequest.Result) {
            JbAddSleepsRequest.Result result = (JbAddSleepsRequest.Result) data;
            if (result.ret_code == 0) {
                if (PreferenceUtils.getBoolean(getApplicationContext(), "first_sleep_history", true)) {
                    PreferenceUtils.putBoolean(getApplicationContext(), "first_sleep_history", false);
                    showPupUp(2, 310, 100);
                } else {
                    ActivityUtils.goToWebpage(this, ActivityUtils.CAVY_SLEEP, "睡眠详情");
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Shown on every focus gain while "irst_add_nox" is true; the flag is cleared only when a
        // popup is dismissed, so it keeps reappearing until then.
        if (hasFocus) {
            boolean isFirstNox2b = PreferenceUtils.getBoolean(getApplicationContext(), "irst_add_nox", true);
            if (isFirstNox2b) {
                showPupUp(1, 220, 100);
            }
        }
    }

    private void showPupUp(int type, int offsetX, int offsetY) {
        // Type 1 shows the add-device intro; any other type shows the history intro.
        final SleepIntroWindow mIntroWindow = new SleepIntroWindow(this);
        if (type == 1) {
            mIntroWindow.showRlAdd();
        } else {
            mIntroWindow.showRlHistory();
        }
        // Offsets are design units scaled by ResolutionUtils: offsetX 220 with scale 1.5 gives 330
        // px.
        offsetX = (int) (ResolutionUtils.getScaleWidth() * offsetX);
        offsetY = (int) (ResolutionUtils.getScaleHeight() * offsetY);
        // With NO_GRAVITY the offsets are measured from the window's top-left; the anchor view
        // only supplies the window.
        mIntroWindow.showAtLocation((View) findViewById(R.id.rl_sl_add), Gravity.NO_GRAVITY, offsetX, offsetY);
        // The mask sits under the popup and is hidden again on dismiss.
        mMask.setVisibility(View.VISIBLE);
        mIntroWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissing either popup type clears "irst_add_nox", so the history popup also
                // suppresses the add-device intro.
                PreferenceUtils.putBoolean(getApplicationContext(), "irst_add_nox", false);
                mMask.setVisibility(View.GONE);
                if (type == 2) {
                    ActivityUtils.goToWebpage(SleepLightActivity.this, ActivityUtils.CAVY_SLEEP, "睡眠详情");
                }
            }
        });
    }

}
