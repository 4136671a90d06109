/*
 * Abstract activity that looks for a supported fetal heart device over Bluetooth and hands it to a
 * subclass. initBluetooth requests the permissions, and only a full grant reaches openBle. openBle
 * fetches the adapter once, registers two receivers, and either starts a legacy LE scan or asks
 * the user to turn Bluetooth on. Matches from the LE callback or from ACTION_FOUND broadcasts pass
 * BTDeviceSupport.checkSupport for FETAL_HEART; scanning then stops and onBTDeviceFound is called.
 * Subclasses also get progress codes through onBTStateChanged, and onDestroy stops the scan and
 * unregisters the receivers.
 */
package com.norvidor.zheb.bluetooth;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.belvodor.common.permissionUtil.CustomOnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;
import com.norvidor.base_ui.PermissionInterceptorFactory;
import com.norvidor.base_utils.utils.SystemHelper;
import com.norvidor.zheb.activity.base.YiBaoBaseActivity;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.utils.LOG;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 胎心仪蓝牙扫描activity
 */
public abstract class FetalHeartScanActivity extends YiBaoBaseActivity {
    /**
     * @see #onBTStateChanged(int)
     */
    public static final int NOT_FOUND = -1;
    /**
     * Codes for onBTStateChanged; this class itself only sends NOT_FOUND and SCAN_START.
     */
    public static final int SCAN_START = 0;
    public static final int CONNECTED = 1;
    public static final int TIMEOUT = 2;
    public static final int CONNECTED_SUCCESS = 3;
    public static final int CONNECTED_FAILED = 4;

    public static final String EXTRA_DEVICE_TYPE = "Device_Type";
    /**
     * The result of this request is not read here; turning Bluetooth on restarts the scan through
     * BluetoothStateReceiver's STATE_ON branch.
     */
    private final static int REQUEST_ENABLE_BT = 1;
    /**
     * What of the delayed handler message that retries a failed scan start.
     */
    private static final int MEASSAGE_SCAN = 0;
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * True only between a successful startLeScan and the next scanLeDevice(false); it blocks
     * double starts and lets onLeScan drop late results.
     */
    private boolean mScannning = false;
    private BluetoothFoundReceiver mBluetoothFoundReceiver;
    private BluetoothStateReceiver mBluetoothStateReceiver;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread for system-created activities.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MEASSAGE_SCAN:
                    // Re-enters scanLeDevice, which first removes pending retries, so at most one
                    // retry is ever queued.
                    setScanLeDeviceFromInner(FetalHeartScanActivity.this, true);
                    break;
            }
        }
    };
    /**
     * 扫描方式回掉
     */
    private BLECallback mLeScanCallback;

    /**
     * LE results are moved to the UI thread, so the mScannning check and the subclass callback run
     * on the same thread as the receivers.
     */
    private void onLeScan(final BluetoothDevice device) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Devices with no name are skipped before the support check.
                if (device != null && device.getName() != null) {
                    LOG.d("Test", "device = " + device.getName() + ", device = " + device);
                    final BTDevice btDevice = BTDeviceSupport.checkSupport(device, BTDeviceSupport.DeviceType.FETAL_HEART);
                    // Several results can be queued before the stop runs; the flag lets only the
                    // first match reach onBTDeviceFound.
                    if (btDevice != null && mScannning) {
                        setScanLeDeviceFromInner(FetalHeartScanActivity.this, false);
                        onBTDeviceFound(btDevice);
                    }
                }
            }
        });
    }

    /**
     * The adapter lookup and receiver registration run only while mBluetoothAdapter is null, so
     * receivers are registered once; without a Bluetooth adapter, each call shows the toast again.
     */
    private void openBle() {
        if (mBluetoothAdapter == null) {
            final BluetoothManager lBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = lBluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                Toaster.show("您的手机不支持蓝牙功能");
            } else {
                registerReceiver();
                if (mBluetoothAdapter.isEnabled()) {
                    // When the adapter is already on, SCAN_START is reported here before
                    // onLocalBTEnabled(true) below.
                    scanLeDevice(true);
                }
            }
        }
        if (mBluetoothAdapter != null) {
            boolean isEnabled = mBluetoothAdapter.isEnabled();
            onLocalBTEnabled(isEnabled);
            // Bluetooth is off: report NOT_FOUND and prompt the user; scanning waits for the
            // STATE_ON broadcast.
            if (!isEnabled) {
                onBTStateChanged(NOT_FOUND);
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            }
        }
    }


    /**
     * One receiver takes ACTION_FOUND results and the other takes adapter and connection state
     * changes.
     */
    private void registerReceiver() {

        //register receiver
        mBluetoothFoundReceiver = new BluetoothFoundReceiver();
        IntentFilter deviceFoundFilter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        registerReceiver(mBluetoothFoundReceiver, deviceFoundFilter);

        mBluetoothStateReceiver = new BluetoothStateReceiver();
        IntentFilter scanModeFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        scanModeFilter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(mBluetoothStateReceiver, scanModeFilter);
        //!register receiver
    }

    private void scanLeDevice(final boolean enable) {
        // Clearing queued retries first means a stop cancels a pending retry and repeated starts
        // do not stack them.
        mHandler.removeMessages(MEASSAGE_SCAN);
        if (mBluetoothAdapter != null) {

            // A start with the adapter off does nothing; the STATE_ON broadcast calls back in
            // later.
            if (enable && !mBluetoothAdapter.isEnabled()) {
                return;
            }

            if (mLeScanCallback == null) {
                mLeScanCallback = new BLECallback(this);
            }
            if (enable) {
                if (!mScannning) {
                    // Stopping first drops any earlier registration of the same callback before
                    // starting again.
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    boolean scanOk = mBluetoothAdapter.startLeScan(mLeScanCallback);
                    if (scanOk) {
                        mScannning = true;
                        onBTStateChanged(SCAN_START);
                    } else {
                        // A failed start retries after 1 s and keeps retrying every second, for
                        // example at 1 s, 2 s and 3 s, until a start succeeds or a stop clears the
                        // queue.
                        mHandler.sendEmptyMessageDelayed(MEASSAGE_SCAN, 1000);
                    }
                }
            } else if (mScannning) {
                if(mLeScanCallback != null ) {
                    // stopLeScan is called only while the adapter is on, but the flag is reset
                    // either way so the next start is not blocked.
                    if (mBluetoothAdapter.isEnabled()) {
                        mBluetoothAdapter.stopLeScan(mLeScanCallback);
                    }
                }
                mScannning = false;
            }
        }
    }


    // 接受远程蓝牙设备
    public class BluetoothFoundReceiver extends BroadcastReceiver {

        /**
         * Instances are created only by registerReceiver.
         */
        private BluetoothFoundReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            final BluetoothDevice bleDevice = intent
                    .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (bleDevice != null && bleDevice.getName() != null) {
                LOG.d("Test", "device = " + bleDevice.getName() + ", device = " + bleDevice);
                BTDevice btDevice = BTDeviceSupport.checkSupport(bleDevice, BTDeviceSupport.DeviceType.FETAL_HEART);
                // This path does not consult mScannning; each matching broadcast stops the LE scan
                // and calls onBTDeviceFound.
                if (btDevice != null) {
                    setScanLeDeviceFromInner(FetalHeartScanActivity.this, false);
                    onBTDeviceFound(btDevice);
                }
            }
        }
    }


    // 监听蓝牙适配器状态变化
    public class BluetoothStateReceiver extends BroadcastReceiver {

        private BluetoothStateReceiver() {
        }

        @Override
        public void onReceive(final Context context, final Intent intent) {
            // -1 is the default when the intent has no EXTRA_STATE; it matches no case, so that
            // broadcast is ignored.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
            switch (state) {
                case BluetoothAdapter.STATE_ON:
                    onLocalBTEnabled(true);
                    setScanLeDeviceFromInner(FetalHeartScanActivity.this, true);
                    break;
                // TURNING_OFF and OFF share a branch, so one shutdown can report NOT_FOUND to the
                // subclass twice.
                case BluetoothAdapter.STATE_TURNING_OFF:
                case BluetoothAdapter.STATE_OFF:
                    onLocalBTEnabled(false);
                    onBTStateChanged(NOT_FOUND);
                    setScanLeDeviceFromInner(FetalHeartScanActivity.this, false);
                    break;
            }
        }
    }


    /**
     * With no adapter yet, the full permission path restarts. Otherwise SCAN_START is reported
     * even when a scan is already running, and a fresh successful start reports it a second time.
     */
    public void doReSearch() {
        if (mBluetoothAdapter != null) {
            if (!mBluetoothAdapter.isEnabled()) {
                //弹框提示，是否开启蓝牙
                final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
            } else {
                onBTStateChanged(SCAN_START);
                scanLeDevice(true);
            }
        } else {
            initBluetooth();
        }
    }

    public void initBluetooth() {
        final String[] permissions;
        // When SystemHelper.isAboveAndrS() is true, the runtime Bluetooth permissions are
        // requested; otherwise the location permissions that LE scanning needs on older releases
        // are requested.
        if (SystemHelper.isAboveAndrS()) {
            permissions = new String[]{
                    Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT,
                    Manifest.permission.BLUETOOTH_ADVERTISE
            };
        } else {
            permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        }
        XXPermissions.with(this)
                .permission(permissions)
                .interceptor(PermissionInterceptorFactory.newInterceptorBlue("胎心检测", "用于连接胎心仪，测量您的胎心数据"))
                .request(new CustomOnPermissionCallback() {
                    @Override
                    public void onCancelSystemSettingDialog() {
                        FetalHeartScanActivity.this.finish();
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        // never is true for a permanent denial; in that case the activity stays
                        // open.
                        if (!never) {
                            FetalHeartScanActivity.this.finish();
                        }
                    }

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // A partial grant leaves Bluetooth untouched.
                        if (all) {
                            enableBleFromCallback(FetalHeartScanActivity.this);
                        }
                    }
                });
    }

    /**
     * Called on the main thread after scanning has already been stopped.
     */
    public abstract void onBTDeviceFound(BTDevice btDevice);

    /**
     * Default no-op hook, called with the adapter state from openBle and from
     * BluetoothStateReceiver.
     */
    public void onLocalBTEnabled(boolean isBTenabled) {
    }

    public abstract void onBTStateChanged(int btState);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * The scan is stopped while the callback is still set, because stopLeScan needs the same
     * instance that was started.
     */
    @Override
    public void onDestroy() {
        scanLeDevice(false);
        if (mLeScanCallback != null) {
            mLeScanCallback = null;
        }
        unregisterReceiver();
        super.onDestroy();
    }

    /**
     * unregister receivers
     */
    private void unregisterReceiver() {
        // Receivers exist only after openBle found an adapter, hence the null checks.
        if (mBluetoothFoundReceiver != null) {
            unregisterReceiver(mBluetoothFoundReceiver);
        }
        if (mBluetoothStateReceiver != null) {
            unregisterReceiver(mBluetoothStateReceiver);
        }

    }

    /**
     * Holds the activity weakly, so the adapter's hold on the callback does not keep the activity
     * in memory.
     */
    public static class BLECallback implements BluetoothAdapter.LeScanCallback {
        private final WeakReference<FetalHeartScanActivity> reference;

        public BLECallback(FetalHeartScanActivity fetalHeartScanActivity) {
            reference = new WeakReference<>(fetalHeartScanActivity);
        }

        @Override
        public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
            deliverLeScan(reference.get(), device);
        }
    }

    /**
     * Static bridges to private methods, used by BLECallback, the handler, the receivers and the
     * permission callback.
     */
    public static void deliverLeScan(FetalHeartScanActivity activity, BluetoothDevice bluetoothDevice) {
        activity.onLeScan(bluetoothDevice);
    }

    public static void setScanLeDeviceFromInner(FetalHeartScanActivity activity, boolean enable) {
        activity.scanLeDevice(enable);
    }

    public static void enableBleFromCallback(FetalHeartScanActivity activity) {
        activity.openBle();
    }

}
