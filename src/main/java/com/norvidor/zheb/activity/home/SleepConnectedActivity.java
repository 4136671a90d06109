/*
 * Shows the device that Nox2BManager currently holds, with its ID, and lets the user disconnect,
 * go back, or act on an alert banner. Connection changes arrive through mBaseCallback, which is
 * registered in onResume and removed in onPause. Bluetooth on/off changes arrive through
 * bleStateChanged once initManager has registered the receiver. Both paths drive the same banner
 * through alertState. onClick later reads the banner button's label to decide between asking for
 * Bluetooth and reconnecting. initManager and initState use the views and device that initUI looks
 * up, so initUI has to run first.
 */
package com.norvidor.zheb.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.Device;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;

public class SleepConnectedActivity extends SleepBaseActivity {

    // Alert banner states
    private static final int ALERT_OPEN_BLUETOOTH = 33;
    private static final int ALERT_DISCONNECTED = 34;
    /**
     * Any value other than these three and -1 makes the banner visible without changing its text;
     * -1 hides it.
     */
    private static final int ALERT_CONNECTING = 35;

    private BleDevice mDevice;
    private TextView mTvSeriesNo;
    private TextView mTvTitle;
    private LinearLayout mLlDisconnect;
    private RelativeLayout mRlAlert;
    private RelativeLayout mRlBack;
    private TextView mTvOpenBT;
    private TextView mTvAlertTips;
    /**
     * Set only when the user taps disconnect while Bluetooth is on. It lets the DISCONNECT branch
     * tell a requested disconnect from a dropped link.
     */
    private boolean mDisconnectRequested;

    /**
     * Every state change is reposted with runOnUiThread before any view is touched. Data callbacks
     * are ignored.
     */
    private final BaseCallback mBaseCallback = new BaseCallback() {

        @Override
        public void onStateChange(IDeviceManager deviceManager, String macAddress, ConnectionState state) {
            Log.d(TAG, "deviceManager = [" + deviceManager + "], sender = [" + macAddress + "], state = [" + state + "]");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (state == ConnectionState.DISCONNECT) {
                        // A disconnect caused by Bluetooth being switched off keeps the screen
                        // open, so the banner from bleStateChanged stays visible; only a
                        // disconnect the user asked for clears the saved device and leaves.
                        if (!mNox2BManager.isBluetoothOpen()) {
                            return;
                        }
                        // An unrequested drop with Bluetooth still on shows the "reconnect" banner
                        // and keeps the screen open.
                        if (!mDisconnectRequested) {
                            updateAlertState(SleepConnectedActivity.this, ALERT_DISCONNECTED);
                            setLoadingVisible(false);
                            return;
                        }
                        // Clearing the saved "nox_info" entry and returning RESULT_OK tells the
                        // caller the device was removed.
                        PreferenceUtils.putString(getApplicationContext(), "nox_info", "");
                        setResult(RESULT_OK);
                        finish();
                    }else if (state == ConnectionState.CONNECTING){
                        updateAlertState(SleepConnectedActivity.this, ALERT_CONNECTING);
                        setLoadingVisible(true);
                    }else if (state == ConnectionState.CONNECTED){//连接成功
                        Toaster.show("连接成功");
                        updateAlertState(SleepConnectedActivity.this, -1);
                        setLoadingVisible(false);
                        mNox2BManager.infoSync();
                    }
                }
            });
        }

        @Override
        public void onDataCallback(CallbackData callbackData) {

        }
    };
    private void alertState(int state) {
        if (state == -1) {
            mRlAlert.setVisibility(View.GONE);
        } else {
            mRlAlert.setVisibility(View.VISIBLE);

            switch (state) {
                case ALERT_OPEN_BLUETOOTH:
                    mTvAlertTips.setText("请打开手机蓝牙");
                    mTvOpenBT.setVisibility(View.VISIBLE);
                    mTvOpenBT.setText("去打开");
                    break;
                case ALERT_DISCONNECTED:
                    mTvAlertTips.setText("设备连接失败");
                    mTvOpenBT.setVisibility(View.VISIBLE);
                    mTvOpenBT.setText("重新连接");
                    break;
                case ALERT_CONNECTING:
                    mTvAlertTips.setText("正在连接设备...");
                    mTvOpenBT.setVisibility(View.GONE);
                    break;
            }
        }
    }

    /**
     * Forwards to the instance's private alertState, so the callback can reach it through the
     * activity reference.
     */
    public static void updateAlertState(SleepConnectedActivity sleepConnectedActivity, int state) {
        sleepConnectedActivity.alertState(state);
    }

    /**
     * Only STATE_OFF changes the screen. The other states just log, so after Bluetooth comes back
     * the banner stays until a connection change or a tap replaces it.
     */
    @Override
    public void bleStateChanged(int action) {
        switch (action) {
            case BluetoothAdapter.STATE_OFF:
                alertState(ALERT_OPEN_BLUETOOTH);
                setLoadingVisible(false);
                Log.i(TAG, "blueState: STATE_OFF");
                break;

            case BluetoothAdapter.STATE_TURNING_OFF:
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;

            case BluetoothAdapter.STATE_ON:
                Log.i(TAG, "blueState: STATE_ON");
                break;

            case BluetoothAdapter.STATE_TURNING_ON:
                Log.i(TAG, "blueState: STATE_TURNING_ON");
                break;
        }
    }

    @Override
    public void initManager() {
        mTvTitle.setText("已连接设备");
        mLlDisconnect.setOnClickListener(this);
        mRlBack.setOnClickListener(this);
        mTvOpenBT.setOnClickListener(this);
        registerBleStateReceiver();
    }

    @Override
    public void initState() {
        // With no device in the manager, the serial number label keeps whatever text the layout
        // gives it.
        if (mDevice != null){
            mTvSeriesNo.setText(mDevice.deviceId);
        }
    }

    @Override
    public void initUI() {
        mNox2BManager = Nox2BManager.getInstance(this);
        mDevice = mNox2BManager.getDevice();
        mTvSeriesNo = findViewById(R.id.tv_nox_seriesno);
        mLlDisconnect = findViewById(R.id.ll_disconnect);
        mRlAlert = findViewById(R.id.layout_alert);
        mRlBack = findViewById(R.id.rl_sl_back);
        mTvOpenBT = findViewById(R.id.tv_open_bluetooth);
        mTvAlertTips = findViewById(R.id.tv_alert_tips);
        mTvTitle = findViewById(R.id.tv_sl_title);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 2 matches the enable-Bluetooth request made in onClick. A reconnect is
        // tried only if the user accepted.
        if (resultCode == RESULT_OK && requestCode == 2) {
            mNox2BManager.connectDevice();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v == mLlDisconnect) {
            // With Bluetooth off, nothing is disconnected and the flag stays false, so a later
            // DISCONNECT is not taken as a user request.
            if (mNox2BManager.isBluetoothOpen()) {
                mDisconnectRequested = true;
                mNox2BManager.disconnect();
            }else {
                Toaster.show("请先打开蓝牙");
            }
        } else if (v == mRlBack) {
            // Going back returns RESULT_CANCELED and leaves the saved device in place.
            setResult(RESULT_CANCELED);
            finish();
        } else if (v == mTvOpenBT) {
            // The label decides the action. "去打开" is set only by the ALERT_OPEN_BLUETOOTH banner,
            // while "重新连接" from ALERT_DISCONNECTED falls through to connectDevice. If either label
            // text changes in alertState, this comparison has to change with it.
            if (TextUtils.equals(mTvOpenBT.getText(),"去打开")){
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, 2);
            }else {
                mNox2BManager.connectDevice();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_connected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerBleStateReceiver in initManager.
        unRegisterBleStateReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so no state changes reach this screen through
        // mBaseCallback while it is paused.
        mNox2BManager.unRegistCallBack(mBaseCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNox2BManager.registCallBack(mBaseCallback, TAG);
    }

    @Override
    public void onDataResonse(BaseHttpResult baseHttpResult) {

    }
}
