/*
 * Lets the user set up a sleep-aid scene on a Bluetooth Nox device: light colour, brightness, and
 * either a smart end or a fixed countdown. initUI gets the manager, builds lightConfig and finds
 * the views. initManager then restores the scene JSON saved under "nox_sleep_scene", or builds
 * defaults, and wires listeners that send light changes to the device while it is connected. Save
 * writes the scene to preferences and to the device, whose type-6012 callback ends the screen on
 * success. The callback is registered in onResume and removed in onPause, so device events only
 * reach a foreground screen.
 */
package com.norvidor.zheb.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.belvodor.lib.ui.dialog.NormalDialog;
import com.hjq.toast.Toaster;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.zheb.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.INoxManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.zheb.bluetooth.device.nox.utils.NoxGlobalInfo;
import com.norvidor.zheb.bluetooth.device.nox.utils.SceneUtils;
import com.norvidor.zheb.view.ColorCirclePicker;
import com.norvidor.zheb.view.SwitchView;

import per.goweii.layer.core.Layer;

public class SleepAidSettingActivity extends SleepBaseActivity {

    private static final String TAG = "SleepAidSettingActivity";
    private View mVBack,mVSave,mVContinedTime;
    private SeekBar mSbBrightness;
    private ColorCirclePicker mPicker;
    private SwitchView mSVSmartEnd;
    private RadioGroup mRgTimeEnd;
    private TextView mTvTips,mTvOpenBT,mTvTitle,mTvAlertTips;
    private View mVAlert;
    /**
     * Light settings that are sent to the device live and copied into config when the user saves.
     */
    private NoxLight lightConfig;
    /**
     * Set by any activity result that is not OK; once true, connectDevice stops asking the system
     * to enable Bluetooth.
     */
    private boolean isRefused = false;
    /**
     * Scene being edited; every listener mutates it and save serialises it whole.
     */
    private SleepSceneConfig config;
    private LinearLayout mLlPicker;
    /**2B设备回调**/
    private final BaseCallback mBaseCallback = new BaseCallback() {
        @Override
        public void onStateChange(IDeviceManager manager, String address, ConnectionState state) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A disconnect shows the enable-Bluetooth prompt when the adapter is off and
                    // the reconnect prompt otherwise, so the alert button does the right thing.
                    if(state == ConnectionState.DISCONNECT) {
                        if(!mNox2BManager.isBluetoothOpen()) {
                            alertState(TYPE_OPEN_BLE);
                        }
                        else {
                            alertState(TYPE_RECONNECT);
                        }

                    } else if(state == ConnectionState.CONNECTING) {
                        alertState(TYPE_CONNECTING);

                    } else if(state == ConnectionState.CONNECTED) {
                        // -1 hides the alert; the picker appears only now because colour changes
                        // are only sent while connected.
                        alertState(-1);
                        mLlPicker.setVisibility(View.VISIBLE);
                        Toaster.show("连接成功");
                        mNox2BManager.preview((byte)1,(byte)0,(byte) 0);
                    }
                }
            });
        }

        @Override
        public void onDataCallback(CallbackData callbackData) {
            // 6012: result of the scene config save
            if (callbackData.getType() == 6012) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setLoadingVisible(false);
                        if (callbackData.isSuccess()) {
                            Toaster.show("保存成功");
                            // A successful save closes with preview(0,1,1), while leaving without
                            // saving uses preview(0,0,0).
                            mNox2BManager.preview((byte) 0,(byte) 1,(byte) 1);

                            finish();
                        } else {
                            setLoadingVisible(false);
                            Toaster.show("保存失败");
                        }

                    }
                });
            }

        }
    };

    @Override
    public void onClick(View v) {
        if(v == mVBack) {
            showExitWarn();
        }
        else if(v == mVSave){
            // The spinner stays up until the 6012 reply arrives or Bluetooth turns off.
            setLoadingVisible(true);
            config.light = lightConfig;
            // The picker mark point is stored so initManager can put the picker back where it was.
            config.pickerX = mPicker.getMarkPointX();
            config.pickerY = mPicker.getMarkPointY();
            // Preferences are written before the device answers, so the stored scene changes even
            // if the device then reports failure.
            PreferenceUtils.putString(getApplicationContext(), "nox_sleep_scene",GsonHelper.beanToString(config));
            mNox2BManager.sceneConfigSet(config);
        }
        else if(v == mTvOpenBT) {
            // The button text, set by alertState, picks the action: the enable-Bluetooth text asks
            // the system to turn Bluetooth on, and the reconnect text connects.
            if(TextUtils.equals(mTvOpenBT.getText(), "去打开")) {
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enabler, REQUEST_OPEN_BLE_CODE);
            }
            else {
                connectDevice();
            }
        }
    }

    /**
     * "No" only dismisses the dialog; "Yes" sends preview(0,0,0) and finishes without saving
     * anything.
     */
    private void showExitWarn() {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setCancelTitle("取消");
        normalDialog.setConfirmTitle("确定");
        normalDialog.setTitle("直接退出将不会保存配置，确定退出吗？");
        normalDialog.setOnLayerClickListener(new NormalDialog.OnLayerClickListener() {
            @Override
            public void onClickNo(@NonNull Layer layer) {
                layer.dismiss();
            }

            @Override
            public void onClickYes(@NonNull Layer layer) {
                layer.dismiss();
                mNox2BManager.preview((byte)0,(byte) 0,(byte) 0);
                finish();
            }
        });
        normalDialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_aid_setting);
    }

    @Override
    public void initManager() {
        // An empty string means no scene was ever saved, which selects the default branch below.
        String noxSleepSceneInfo = PreferenceUtils.getString(getApplicationContext(), "nox_sleep_scene","");
        mSbBrightness.setProgress(0);
        mSbBrightness.setMax(100);
        mTvTitle.setText("助眠设置");
        if(!TextUtils.isEmpty(noxSleepSceneInfo)) {
            config = GsonHelper.stringToBean(noxSleepSceneInfo, SleepSceneConfig.class);
            // A stored flag of 1 means smart end, which hides the countdown row.
            boolean sleepAidSmartFlag = config.sleepAidSmartFlag == 1 ? true : false;
            mVContinedTime.setVisibility(sleepAidSmartFlag ? View.GONE : View.VISIBLE);
            mSVSmartEnd.setChecked(sleepAidSmartFlag);
            // The stored light is sent as saved; if the device is connected, the block below sends
            // again with the picker's current colour.
            mNox2BManager.lightColorSet(config.light);
            mPicker.setMarkPointXY(config.pickerX,config.pickerY);
            // The countdown is restored only when smart end is off; changeCountTime maps unknown
            // values to 15 minutes.
            if(!sleepAidSmartFlag) {
                changeCountTime(config.sleepAidCountTime);
            }
            // The bar and lightConfig both take the stored brightness, mode and light flag.
            mSbBrightness.setProgress(config.light.brightness);
            lightConfig.brightness = config.light.brightness;
            lightConfig.ctrlMode = INoxManager.SleepAidCtrlMode.SLEEPAID;
            lightConfig.lightFlag = 1;
        }
        else {
            // Fixed defaults overwrite what SceneUtils returns; the 15-minute countdown matches
            // radio child 0, which is checked below.
            config = SceneUtils.getSleepSceneConfig();
            // The default branch sets SLEEPAID mode and lightFlag, as the restored branch does.
            lightConfig.ctrlMode = INoxManager.SleepAidCtrlMode.SLEEPAID;
            lightConfig.lightFlag = 1;
            config.sceneId = 100;
            config.seqId = 100L;
            config.enable = 1;
            config.sceneType = 0;
            config.countTime = 0;
            config.sleepAidFlag = 1;
            config.sleepAidOpenFlag = 1;
            config.sleepAidCountTime = 15;
            config.smartAlarmFlag = 0;
            config.monitorDeviceType = -1;
            config.monitorDeviceId = "00000000000000";
            config.monitorDeviceName = null;
            // Only the bar shows 70; lightConfig.brightness keeps the value from initUI until the
            // user releases the bar.
            mSbBrightness.setProgress(70);
            AppCompatRadioButton radioButton = (AppCompatRadioButton) mRgTimeEnd.getChildAt(0);
            radioButton.setChecked(true);
        }
        // When connected, the current picker colour is pushed with w forced to 0 together with the
        // brightness already in lightConfig.
        if(mNox2BManager.isConnected()) {
            int color = mPicker.getColor();
            lightConfig.r = (byte) Color.red(color);
            lightConfig.g = (byte) Color.green(color);
            lightConfig.b = (byte) Color.blue(color);
            lightConfig.w = 0;
            mNox2BManager.lightColorSet(lightConfig);
        }
        mPicker.setColorMode(1);
        mVSave.setOnClickListener(this);
        mVBack.setOnClickListener(this);
        mTvOpenBT.setOnClickListener(this);
        // Turning smart end on hides the countdown and shows the smart tip. Turning it off
        // re-selects the radio from config.sleepAidCountTime through changeCountTime, which also
        // rewrites the tip.
        mSVSmartEnd.setOnToggleListener(new SwitchView.OnToggleListener() {
            @Override
            public void onSwitchChangeListener(boolean isChecked) {
                // The anonymous listeners reach private state through the static accessors at the
                // bottom of the class.
                getVContinedTime(SleepAidSettingActivity.this).setVisibility(isChecked ? View.GONE : View.VISIBLE);
                getConfig(SleepAidSettingActivity.this).sleepAidSmartFlag = (byte) (isChecked ? 1 : 0);
                if(isChecked) {
                    getTvTips(SleepAidSettingActivity.this).setText("助眠音乐和灯光将在你入睡后自动关闭");
                }
                else {
                    applyCountTime(SleepAidSettingActivity.this, getConfig(SleepAidSettingActivity.this).sleepAidCountTime);
                }
            }
        });
        mPicker.setOnColorChangeListener(new ColorCirclePicker.OnColorChangeListener() {
            @Override
            public void onColorChange(int color) {
                // While disconnected, lightConfig keeps its earlier colour; only the picker
                // position saved on save reflects the change.
                if(mNox2BManager.isConnected()) {
                    getLightConfig(SleepAidSettingActivity.this).r = (byte) Color.red(color);
                    getLightConfig(SleepAidSettingActivity.this).g = (byte) Color.green(color);
                    getLightConfig(SleepAidSettingActivity.this).b = (byte) Color.blue(color);
                    getLightConfig(SleepAidSettingActivity.this).w = 0;
                    mNox2BManager.lightColorSet(getLightConfig(SleepAidSettingActivity.this));
                }
            }
        });
        // Each radio id sets the minutes and a matching tip; an unknown id leaves config
        // unchanged.
        mRgTimeEnd.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId == R.id.rb_15) {
                    getConfig(SleepAidSettingActivity.this).sleepAidCountTime = 15;
                    getTvTips(SleepAidSettingActivity.this).setText("灯光将在你入睡 15 分钟后自动关闭");
                }
                else if(checkedId == R.id.rb_30) {
                    getConfig(SleepAidSettingActivity.this).sleepAidCountTime = 30;
                    getTvTips(SleepAidSettingActivity.this).setText("灯光将在你入睡 30 分钟后自动关闭");
                }
                else if(checkedId == R.id.rb_45) {
                    getConfig(SleepAidSettingActivity.this).sleepAidCountTime = 45;
                    getTvTips(SleepAidSettingActivity.this).setText("灯光将在你入睡 45 分钟后自动关闭");
                }
                else if(checkedId == R.id.rb_60) {
                    getConfig(SleepAidSettingActivity.this).sleepAidCountTime = 60;
                    getTvTips(SleepAidSettingActivity.this).setText("灯光将在你入睡 60 分钟后自动关闭");
                }
            }
        });

        // Only the end of a drag acts, so the device gets one brightness command per drag instead
        // of one per progress tick.
        mSbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is stored even while disconnected, so a later save still carries it;
                // the bar's 0–100 range fits in a byte.
                getLightConfig(SleepAidSettingActivity.this).brightness = (byte) seekBar.getProgress();
                if(mNox2BManager.isConnected()) {
                    int color = getPicker(SleepAidSettingActivity.this).getColor();
                    getLightConfig(SleepAidSettingActivity.this).r = (byte) Color.red(color);
                    getLightConfig(SleepAidSettingActivity.this).g = (byte) Color.green(color);
                    getLightConfig(SleepAidSettingActivity.this).b = (byte) Color.blue(color);
                    // NoxGlobalInfo.mIsLightOpen is shared state. The first brightness change
                    // sends the full colour to turn the light on and sets the flag; after that
                    // only brightness commands are sent.
                    if(!NoxGlobalInfo.mIsLightOpen) {
                        mNox2BManager.lightColorSet(getLightConfig(SleepAidSettingActivity.this));
                        NoxGlobalInfo.mIsLightOpen = true;
                    }
                    mNox2BManager.lightBrightness(getLightConfig(SleepAidSettingActivity.this));
                }
            }
        });
    }

    @Override
    public void initUI() {
        // initManager relies on this method having run first, since it uses the manager,
        // lightConfig and every view assigned here.
        mNox2BManager = Nox2BManager.getInstance(this);
        if(mNox2BManager.isConnected()) {
            mNox2BManager.preview((byte)1,(byte) 0,(byte) 0);
        }
        lightConfig = new NoxLight();
        byte brightness = NoxGlobalInfo.noxWorkMode.light.brightness;
        // A global brightness of 0 counts as unset: 0 becomes 80, while 50 stays 50.
        lightConfig.brightness = brightness == 0 ?  (byte) 80 : brightness;
        // The starting mode is PRE_SLEEPAID; both branches of initManager switch it to SLEEPAID.
        lightConfig.ctrlMode = INoxManager.SleepAidCtrlMode.PRE_SLEEPAID;
        mVBack = findViewById(R.id.rl_sl_back);
        mVSave = findViewById(R.id.rl_sl_right);
        // The shared sleep title bar shows the save word only on this screen, the one that saves.
        ((TextView) findViewById(R.id.tv_sl_right)).setText(R.string.payment_priority_save);
        mPicker = findViewById(R.id.colorpicker);
        mRgTimeEnd = findViewById(R.id.rg_continued_time);
        mSbBrightness = findViewById(R.id.seekbar_brightness);
        mSVSmartEnd = findViewById(R.id.sv_switch);
        mVContinedTime = findViewById(R.id.ll_continued_time);
        mTvTips = findViewById(R.id.tv_tips);
        mVAlert = findViewById(R.id.layout_alert);
        mTvOpenBT = findViewById(R.id.tv_open_bluetooth);
        mTvAlertTips = findViewById(R.id.tv_alert_tips);
        mLlPicker = findViewById(R.id.ll_picker);
        mTvTitle = findViewById(R.id.tv_sl_title);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNox2BManager.registCallBack(mBaseCallback, TAG);
        // Bluetooth can be turned off while the screen is paused, so it is checked again on each
        // resume.
        if(!mNox2BManager.isBluetoothOpen()) {
            alertState(TYPE_OPEN_BLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mNox2BManager.unRegistCallBack(mBaseCallback);
    }

    /**
     * Only STATE_OFF changes the UI. It shows the enable prompt and clears any pending save
     * spinner; the other states are just logged.
     */
    @Override
    public void bleStateChanged(int ble_state) {
        switch (ble_state) {
            case BluetoothAdapter.STATE_OFF:
                alertState(TYPE_OPEN_BLE);
                setLoadingVisible(false);
                Log.i(TAG,"blueState: STATE_OFF");
                break;

            case BluetoothAdapter.STATE_ON:
                Log.i(TAG,"blueState: STATE_ON");
                break;

            case BluetoothAdapter.STATE_TURNING_ON:
                Log.i(TAG,"blueState: STATE_TURNING_ON");
                break;

            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.i(TAG,"blueState: STATE_TURNING_OFF");
                break;

            default:
                break;
        }
    }

    @Override
    public void initState() {
        // The picker starts hidden unless already connected; the CONNECTED callback shows it
        // later.
        mLlPicker.setVisibility(mNox2BManager.isConnected() ? View.VISIBLE : View.GONE);
        mVSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDataResonse(BaseHttpResult data) {

    }

    @Override
    public void onBackPressed() {
        showExitWarn();
    }

    /**
     * -1 hides the panel. Codes with no case, such as TYPE_SCANNING, show the panel with whatever
     * text it held before.
     */
    private void alertState(int type) {
        if(type == -1) {
            mVAlert.setVisibility(View.GONE);
            return;
        }
        mVAlert.setVisibility(View.VISIBLE);
        switch (type) {
            case TYPE_OPEN_BLE:
                mTvAlertTips.setText("请打开手机蓝牙");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("去打开");
                break;

            case TYPE_RECONNECT:
                mTvAlertTips.setText("设备连接失败");
                mTvOpenBT.setVisibility(View.VISIBLE);
                mTvOpenBT.setText("重新连接");
                break;

            case TYPE_CONNECTING:
                mTvAlertTips.setText("正在连接设备...");
                mTvOpenBT.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    /**
     * Minutes map to radio child positions: 15→0, 30→1, 45→2, 60→3, and any other value falls back
     * to child 0 with the 15-minute tip. Once the group listener is set, checking a button fires
     * it, so 20 is rewritten in config as 15. During the restore in initManager the listener is
     * not set yet, so nothing is rewritten there.
     */
    private void changeCountTime(int countTime) {
        switch (countTime) {
            case 15:
                AppCompatRadioButton rb_15 = (AppCompatRadioButton) mRgTimeEnd.getChildAt(0);
                rb_15.setChecked(true);
                mTvTips.setText("灯光将在你入睡 15 分钟后自动关闭");
                break;

            case 30:
                AppCompatRadioButton rb_30 = (AppCompatRadioButton) mRgTimeEnd.getChildAt(1);
                rb_30.setChecked(true);
                mTvTips.setText("灯光将在你入睡 30 分钟后自动关闭");
                break;

            case 45:
                AppCompatRadioButton rb_45 = (AppCompatRadioButton) mRgTimeEnd.getChildAt(2);
                rb_45.setChecked(true);
                mTvTips.setText("灯光将在你入睡 45 分钟后自动关闭");
                break;

            case 60:
                AppCompatRadioButton rb_60 = (AppCompatRadioButton) mRgTimeEnd.getChildAt(3);
                rb_60.setChecked(true);
                mTvTips.setText("灯光将在你入睡 60 分钟后自动关闭");
                break;

            default:
                AppCompatRadioButton rb_default = (AppCompatRadioButton) mRgTimeEnd.getChildAt(0);
                rb_default.setChecked(true);
                mTvTips.setText("灯光将在你入睡 15 分钟后自动关闭");
                break;

        }
    }

    /***
     * 连接设备
     * **/
    private void connectDevice() {
        // With Bluetooth on, this uses the manager's current device or else rebuilds one from the
        // "nox_info" JSON. If that JSON is empty or the device is already connected, nothing is
        // sent and the connecting alert stays up.
        boolean bleOpen = mNox2BManager.isBluetoothOpen();
        if(bleOpen) {
            alertState(TYPE_CONNECTING);
            if(mNox2BManager.getDevice() != null) {
                mNox2BManager.connectDevice();
            }
            else {
                String noxJson = PreferenceUtils.getString(this,"nox_info","");
                Log.d(TAG,"nox = " + noxJson);
                if(!TextUtils.isEmpty(noxJson) && !mNox2BManager.isConnected()) {
                    BleDevice bleDevice = GsonHelper.stringToBean(noxJson,BleDevice.class);
                    if(bleDevice != null) {
                        mNox2BManager.setDevice(bleDevice);
                        mNox2BManager.connectDevice();
                    }
                }
            }
        }
        else {
            // After a refusal, only the alert's enable text still starts the enable request,
            // through onClick.
            if(!isRefused) {
                alertState(TYPE_OPEN_BLE);
                Intent enabler = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enabler, REQUEST_OPEN_BLE_CODE);
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for the enable request triggers a connect; any non-OK result sets
        // isRefused, whatever the request code.
        if(resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_OPEN_BLE_CODE:
                    connectDevice();
                    break;
            }
        }
        else {
            isRefused = true;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * These static accessors expose private fields and methods to the anonymous listeners in
     * initManager.
     */
    public static SleepSceneConfig getConfig(SleepAidSettingActivity activity){
        return activity.config;
    }

    public static NoxLight getLightConfig(SleepAidSettingActivity activity){
        return activity.lightConfig;
    }

    public static ColorCirclePicker getPicker(SleepAidSettingActivity activity) {
        return activity.mPicker;
    }

    public static TextView getTvTips(SleepAidSettingActivity activity) {
        return activity.mTvTips;
    }

    public static View getVContinedTime(SleepAidSettingActivity activity) {
        return activity.mVContinedTime;
    }

    public static void applyAlertState(SleepAidSettingActivity activity, int type) {
        activity.alertState(type);
    }

    public static void applyCountTime(SleepAidSettingActivity activity,int countTime) {
        activity.changeCountTime(countTime);
    }

}
