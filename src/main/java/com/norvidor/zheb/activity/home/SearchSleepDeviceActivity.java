/*
 * Lists nearby sleep devices found by a Bluetooth scan, lets the user pick one, and connects to it
 * through the shared mNox2BManager. scanBleDevice empties the list and starts a scan whose
 * found-device listener adds each new address, while mCallback reacts to the stop-scan,
 * connecting, connected and disconnect states by swapping the visible panels. On connection the
 * chosen device is saved as JSON under "nox_info" and the match screen opens. initUI creates the
 * manager, views and adapter, so it must run before initManager and initState, which both use
 * those fields.
 */
package com.norvidor.zheb.activity.home;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hjq.toast.Toaster;
import com.norvidor.base_utils.utils.EcardListHelper;
import com.belvodor.lib.utils.GsonHelper;
import com.norvidor.base_utils.utils.PreferenceUtils;
import com.norvidor.protocal.base.BaseHttpResult;
import com.norvidor.zheb.R;
import com.norvidor.zheb.activity.adapter.NoxDevicesAdapter;
import com.norvidor.zheb.activity.base.YiBaoDialog;
import com.norvidor.zheb.activity.dialog.SleepTipsReasonDialog;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.Device;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.IDeviceManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.BleManager;
import com.norvidor.zheb.bluetooth.device.nox.manager.Nox2BManager;
import com.norvidor.zheb.utils.ActivityUtils;
import com.norvidor.zheb.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchSleepDeviceActivity extends SleepBaseActivity {

    private TextView mTvTitle;
    private View mVBack;
    private RelativeLayout mRlRefresh, mRlScanning, mRlAlert;
    private ListView mLvDevices;
    private TextView mTvTips, mTvOpenBle;
    private TextView mTvAlertTips;
    private NoxDevicesAdapter mAdapter;
    /**
     * Backing list shared with mAdapter; it is changed in place with clear and add followed by
     * notifyDataSetChanged, so assigning a new list would leave the adapter showing the old one.
     */
    private List<BleDevice> mDevices;
    private TextView mTvReason;
    private RelativeLayout mRlBuyDevice;

    /**
     * 当前选中连接的设备
     */
    private BleDevice mBleDevice;

    @Override
    public void onDataResonse(BaseHttpResult baseResult) {

    }

    @Override
    public void initManager() {
        mVBack.setOnClickListener(this);
        mRlRefresh.setOnClickListener(this);
        mTvTitle.setText("添加设备");
        mLvDevices.setAdapter(mAdapter);
        mTvOpenBle.setOnClickListener(this);
        mTvReason.setOnClickListener(this);
        mRlBuyDevice.setOnClickListener(this);
        mLvDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Checked before touching the list, so a tap while Bluetooth is off leaves the
                // selection and loading state unchanged.
                if (!mNox2BManager.isBluetoothOpen()) {
                    Toaster.show("请先打开蓝牙");
                    return;
                }
                setLoadingVisible(true);
                // The tapped position indexes mDevices directly because the adapter was built on
                // this same list instance.
                mBleDevice = mDevices.get(position);
                mNox2BManager.setDevice(mBleDevice);
                // 连接蓝牙
                mNox2BManager.connectDevice();
                // The scan is stopped once a connection attempt has been started, so the list is
                // not being refilled while connecting.
                mNox2BManager.stopScan();
            }
        });
    }

    @Override
    public void initState() {
        registerBleStateReceiver();
        mRlAlert.setVisibility(View.GONE);
        mRlScanning.setVisibility(View.VISIBLE);
        mRlRefresh.setVisibility(View.INVISIBLE);
        mTvReason.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // 检查蓝牙状态
        if (!mNox2BManager.isBluetoothOpen()) {
            // Only shows the banner; the scanning panel set above stays visible until the scan or
            // a state change replaces it.
            alertState(33);
        }
    }

    @Override
    public void initUI() {
        super.initUI();
        // 初始化蓝牙管理类实例
        mNox2BManager = Nox2BManager.getInstance(this);
        mVBack = findViewById(R.id.rl_sl_back);
        mTvTitle = (TextView) findViewById(R.id.tv_sl_title);
        mRlRefresh = (RelativeLayout) findViewById(R.id.rl_refresh_scan);
        mTvTips = (TextView) findViewById(R.id.tv_tips_no_device);
        mTvOpenBle = (TextView) findViewById(R.id.tv_open_bluetooth);
        mRlScanning = (RelativeLayout) findViewById(R.id.rl_refresh_scaning);
        mLvDevices = (ListView) findViewById(R.id.rv_sl_device_list);
        mRlAlert = (RelativeLayout) findViewById(R.id.layout_alert);
        mTvAlertTips = (TextView) findViewById(R.id.tv_alert_tips);
        mTvReason = (TextView) findViewById(R.id.tv_sl_reason);
        mRlBuyDevice = (RelativeLayout) findViewById(R.id.rl_buy_device);
        mDevices = new ArrayList<>();
        // The adapter holds mDevices itself, which is why later code only mutates the list and
        // notifies.
        mAdapter = new NoxDevicesAdapter(this, mDevices);
        // The first scan is posted to mhandler 300 ms later rather than run inside initUI.
        mhandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanBleDevice();
            }
        }, 300);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Code 2 is the one used by both enable-Bluetooth requests; on success the banner is
            // hidden and a fresh scan starts.
            if (requestCode == 2) {
                alertState(-1);
                scanBleDevice();
            }
        } else {
            // A non-OK result only rescans on the phone model that PhoneUtils detects; elsewhere
            // nothing happens and the banner stays.
            if (PhoneUtils.isSamsungNote3()) {
                scanBleDevice();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mVBack) {
            finish();
        } else if (v == mRlRefresh) {
            mLvDevices.setVisibility(View.VISIBLE);
            scanBleDevice();
            mTvReason.setVisibility(View.GONE);
            mRlScanning.setVisibility(View.VISIBLE);
            mRlRefresh.setVisibility(View.INVISIBLE);
        } else if (v == mTvReason) {
            final SleepTipsReasonDialog dialog = new SleepTipsReasonDialog(this);
            dialog.setClickOkListener(new YiBaoDialog.ClickOkListener() {
                @Override
                public void onActionOK() {
                    dialog.cancel();
                }
            });
            dialog.show();
        } else if (v == mTvOpenBle) {
            // The same button serves both the Bluetooth-off and connection-failed banners, and in
            // both cases it requests Bluetooth be enabled with code 2.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 2);
        } else if (v == mRlBuyDevice) {
            ActivityUtils.gotoNewEquipment(this, "sm02");
        }
    }

    @Override
    public void bleStateChanged(int data) {
        switch (data) {
            // Turning on only triggers a rescan; the Bluetooth-off banner is not cleared here,
            // since only the OK result in onActivityResult hides it.
            case BluetoothAdapter.STATE_ON:
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scanBleDevice();
                    }
                }, 300);
                //蓝牙已开启
                //开启扫描操作
                Log.i(TAG, "blueState: STATE_ON");
                break;
            case BluetoothAdapter.STATE_OFF:
                // Loading is hidden too, because a pending connection cannot finish once the
                // adapter is off.
                alertState(33);
                setLoadingVisible(false);
                Log.i(TAG, "blueState: STATE_OFF");
                //蓝牙已关闭
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                //蓝牙正在打开
                Log.i(TAG, "blueState: STATE_TURNING_ON");
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                //蓝牙正在关闭
                Log.i(TAG, "blueState: STATE_TURNING_OFF");
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sleeplight_device);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the found-device listener so the shared manager no longer holds this activity's
        // listener after it is gone.
        mNox2BManager.setDeviceListener(null);
        unRegisterBleStateReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Registration is paired with onResume, so connection states arriving while paused are not
        // handled.
        mNox2BManager.unRegistCallBack(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        mNox2BManager.registCallBack(mCallback, TAG);
    }

    /**
     * Each state change is posted to the UI thread before any view is touched.
     */
    private final BaseCallback mCallback = new BaseCallback() {
        @Override
        public void onStateChange(IDeviceManager deviceManager, final String address, final ConnectionState state) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (state == ConnectionState.DISCONNECT) {
                        // 断开连接
                        mNox2BManager.stopScan();
                        setLoadingVisible(false);
                        //检查蓝牙
                        if (!mNox2BManager.isBluetoothOpen()) {
                            // When Bluetooth is off, the STATE_OFF branch of bleStateChanged has
                            // already shown the open-Bluetooth banner, and returning here keeps it
                            // from being replaced by the failure banner.
                            return;
                        }
                        alertState(34);
                        Toaster.show("连接失败");
                    } else if (state == ConnectionState.STOP_SCAN) {
                        // 停止扫描
                        if (mDevices.size() <= 0) {
                            // 无设备
                            mLvDevices.setVisibility(View.GONE);
                            mTvReason.setVisibility(View.VISIBLE);
                            // The buy-device entry is shown only when the helper reports cards are
                            // present; it is never hidden again here.
                            if (!EcardListHelper.getInstance().hasNoCard()) {
                                mRlBuyDevice.setVisibility(View.VISIBLE);
                            }
                            mTvTips.setText("无法搜索到设备？");
                        } else {
                            // 有设备
                            mLvDevices.setVisibility(View.VISIBLE);
                            mTvTips.setText("已发现设备");

                        }
                        // In both the empty and non-empty cases the scanning indicator gives way
                        // to the refresh button.
                        mRlScanning.setVisibility(View.INVISIBLE);
                        mRlRefresh.setVisibility(View.VISIBLE);
                    } else if (state == ConnectionState.CONNECTED) {
                        // 连接成功
                        Toaster.show("连接成功");
                        // mBleDevice is only set by a list tap; without one nothing is saved, but
                        // the match screen still opens.
                        if (mBleDevice != null) {
                            String json = GsonHelper.beanToString(mBleDevice);
                            PreferenceUtils.putString(getApplicationContext(), "nox_info", json);
                            Log.d(TAG, json);
                        }
                        startActivity(new Intent(SearchSleepDeviceActivity.this, SleepLightDeviceMatchActivity.class));
                        // Finishing removes this screen so back navigation does not return to the
                        // device list.
                        finish();
                    } else if (state == ConnectionState.CONNECTING) {
                        // 正在连接
                        alertState(35);
                    }
                }
            });
        }

        @Override
        public void onDataCallback(CallbackData cd) {
            Log.d(TAG, " cd:" + cd);
        }
    };

    private final BleManager.DeviceFoundListener deviceFoundListener = new BleManager.DeviceFoundListener() {

        @Override
        public void onDeviceFound(final BleDevice bleDevice) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Duplicates are filtered by address with a linear pass, so a device reported
                    // twice is listed once.
                    for (Device device : mDevices) {
                        if (device.address.equals(bleDevice.address)) {
                            return;
                        }
                    }
                    mDevices.add(bleDevice);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    };

    // -1 隐藏提示，33 蓝牙未打开，34 连接失败，35 正在连接
    private void alertState(int reason) {
        // -1 hides the banner and returns before the switch; any other unlisted code shows the
        // banner with whatever text it last had.
        if (reason == -1) {
            mRlAlert.setVisibility(View.GONE);
            return;
        }
        mRlAlert.setVisibility(View.VISIBLE);
        switch (reason) {
            case 33:
                mTvAlertTips.setText("请打开手机蓝牙");
                mTvOpenBle.setVisibility(View.VISIBLE);
                mTvOpenBle.setText("去打开");
                break;
            case 34:
                mTvAlertTips.setText("设备连接失败");
                mTvOpenBle.setVisibility(View.VISIBLE);
                mTvOpenBle.setText("重新连接");
                break;
            case 35:
                mTvAlertTips.setText("正在连接设备...");
                // No action fits while connecting, so the button is hidden.
                mTvOpenBle.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /*
     * 扫描设备
     */
    private void scanBleDevice() {
        //检查蓝牙开启
        if (mNox2BManager.isBluetoothOpen()) {
            // Results from an earlier scan are cleared first, and the listener is set again on
            // every scan because onDestroy sets it to null.
            mDevices.clear();
            mAdapter.notifyDataSetChanged();
            mNox2BManager.setDeviceListener(deviceFoundListener);
            mNox2BManager.scan(5000);
        } else {
            // With Bluetooth off no scan starts; the result of this request comes back through
            // onActivityResult with code 2.
            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(intent, 2);
        }
    }
}
