/*
 * Edits a single NoxLight, seeded from the last state the device reported. Each control changes
 * fields of that light and sends the whole object through the shared Nox2B manager. The on/off
 * state lives in NoxGlobalInfo.mIsLightOpen, and the switch label is always redrawn from it. The
 * device callback and the Bluetooth receiver are active only between onResume and onPause. A
 * disconnect or Bluetooth switching off finishes the screen.
 */
package com.norvidor.zheb.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.INoxManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.zheb.bluetooth.device.nox.utils.NoxGlobalInfo;
import com.norvidor.zheb.view.ColorCirclePicker;

/**
 * The sleep-aid light's remote (opened from SleepLightActivity while the light is connected):
 * switches the light on and off, sets its brightness, and its colour from the white or the colour
 * picker. Closes when the light disconnects.
 */
public class SleepLightControllerActivity extends SleepBaseActivity {

    private View mVBack;
    private TextView mTvTitle;
    private View mLlSwitchLight;
    private TextView mTvLightSwitch;
    private View mIvLightSwitch;
    private SeekBar mSeekBar;
    private View mLlLightColor;
    private View mLlLightWhite;
    private View mLlColorPicker;
    private ColorCirclePicker mWhitePicker;
    /**
     * The light state that every send uses; it is created in initState and must exist before any
     * listener fires.
     */
    private NoxLight mLight;

    private final BaseCallback mBaseCallback = new BaseCallback() {
        @Override
        public void onStateChange(IDeviceManager deviceManager, String address, ConnectionState state) {
            if (state == ConnectionState.DISCONNECT) {
                // runOnUiThread lets the toast and finish() run on the main thread whatever thread
                // reported the change.
                runOnUiThread(() -> {
                    Toaster.show("设备已断开连接");
                    finish();
                });
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleep_light_controller);
    }

    @Override
    public void initUI() {
        super.initUI();
        // The manager field comes from SleepBaseActivity and is assigned here. onResume and
        // onPause use it, as do the sending paths.
        mNox2BManager = Nox2BManager.getInstance(this);
        mVBack = findViewById(R.id.rl_sl_back);
        mTvTitle = findViewById(R.id.tv_sl_title);
        mLlSwitchLight = findViewById(R.id.ll_switch_light);
        mTvLightSwitch = findViewById(R.id.tv_light_switch);
        mIvLightSwitch = findViewById(R.id.iv_light_switch);
        mSeekBar = findViewById(R.id.light_seekbar);
        mLlLightColor = findViewById(R.id.ll_light_color);
        mLlLightWhite = findViewById(R.id.ll_light_white);
        mLlColorPicker = findViewById(R.id.ll_color_picker);
        mWhitePicker = findViewById(R.id.colorpicker_white);
    }

    @Override
    public void initManager() {
        mTvTitle.setText("灯光控制");
        mVBack.setOnClickListener(this);
        mLlSwitchLight.setOnClickListener(this);
        mLlLightColor.setOnClickListener(this);
        mLlLightWhite.setOnClickListener(this);
        mWhitePicker.setOnColorChangeListener(color -> {
            // Color.red/green/blue return 0..255, and the byte cast keeps the bits, so 200 is
            // stored as -56.
            mLight.r = (byte) Color.red(color);
            mLight.g = (byte) Color.green(color);
            mLight.b = (byte) Color.blue(color);
            // A picked colour clears the white channel.
            mLight.w = 0;
            sendLight();
        });
        // Progress is limited to 0..100, so the byte cast below never wraps.
        mSeekBar.setMax(100);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Brightness is sent only when the finger lifts, not during the drag. While
                // disconnected it is just kept locally, with no toast.
                mLight.brightness = (byte) seekBar.getProgress();
                if (mNox2BManager.isConnected()) {
                    mNox2BManager.lightBrightness(mLight);
                }
            }
        });
    }

    @Override
    public void initState() {
        // Starts from the light the device last reported; a brightness of 0 counts as unset.
        mLight = new NoxLight();
        // Fields are copied instead of sharing the object, so edits here do not change the last
        // reported light. ctrlMode and lightFlag are not copied.
        NoxLight last = NoxGlobalInfo.noxWorkMode.light;
        if (last != null) {
            mLight.r = last.r;
            mLight.g = last.g;
            mLight.b = last.b;
            mLight.w = last.w;
            mLight.brightness = last.brightness;
        }
        if (mLight.brightness == 0) {
            // So a stored brightness of 0 opens the bar at 80.
            mLight.brightness = 80;
        }
        mLight.ctrlMode = INoxManager.SleepAidCtrlMode.SLEEPAID;
        mSeekBar.setProgress(mLight.brightness);
        // The screen always opens in white mode with the colour container hidden.
        showColorMode(ColorCirclePicker.MODE_WHITE);
        updateSwitch();
    }

    private void showColorMode(int mode) {
        // Both modes use the same picker view. Colour mode also shows the ll_color_picker
        // container.
        mWhitePicker.setColorMode(mode);
        mLlColorPicker.setVisibility(mode == ColorCirclePicker.MODE_COLOR ? View.VISIBLE : View.GONE);
        mLlLightColor.setSelected(mode == ColorCirclePicker.MODE_COLOR);
        mLlLightWhite.setSelected(mode == ColorCirclePicker.MODE_WHITE);
    }

    private void updateSwitch() {
        mIvLightSwitch.setSelected(NoxGlobalInfo.mIsLightOpen);
        mTvLightSwitch.setText(NoxGlobalInfo.mIsLightOpen ? "关灯" : "开灯");
    }

    private void sendLight() {
        if (!mNox2BManager.isConnected()) {
            Toaster.show("请先连接设备");
            return;
        }
        // Sending a colour turns the light on, which is why the global flag is set to true and the
        // switch is redrawn.
        mLight.lightFlag = 1;
        mNox2BManager.lightColorSet(mLight);
        NoxGlobalInfo.mIsLightOpen = true;
        updateSwitch();
    }

    @Override
    public void onClick(View v) {
        if (v == mVBack) {
            finish();
        } else if (v == mLlSwitchLight) {
            if (!mNox2BManager.isConnected()) {
                Toaster.show("请先连接设备");
                return;
            }
            // Flips the global flag. For example, if the light is on, open becomes false,
            // lightFlag 0 is sent, and the label changes to "开灯".
            boolean open = !NoxGlobalInfo.mIsLightOpen;
            mLight.lightFlag = (byte) (open ? 1 : 0);
            mNox2BManager.lightColorSet(mLight);
            NoxGlobalInfo.mIsLightOpen = open;
            updateSwitch();
        } else if (v == mLlLightColor) {
            showColorMode(ColorCirclePicker.MODE_COLOR);
        } else if (v == mLlLightWhite) {
            showColorMode(ColorCirclePicker.MODE_WHITE);
        }
    }

    @Override
    public void bleStateChanged(int bleState) {
        // Only STATE_OFF closes the screen; other adapter states are ignored.
        if (bleState == BluetoothAdapter.STATE_OFF) {
            Toaster.show("蓝牙已关闭");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the unregistering in onPause, so a disconnect reported while paused does not
        // close the screen.
        mNox2BManager.registCallBack(mBaseCallback, TAG);
        registerBleStateReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        mNox2BManager.unRegistCallBack(mBaseCallback);
        unRegisterBleStateReceiver();
    }

    @Override
    public void onDataResonse(BaseHttpResult result) {

    }
}
