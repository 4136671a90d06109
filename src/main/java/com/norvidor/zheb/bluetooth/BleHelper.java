/*
 * Runs a BLE search for one BTDeviceSupport.DeviceType and hands the match to a BTControlManager
 * or to the screen's SDK path. openBluetooth checks for BLE support, gets the adapter and builds
 * the manager once; when the manager reports ready, startSearch either scans or asks the user to
 * enable Bluetooth. Scan results are posted to the main handler, the first supported match stops
 * the scan and is connected, and a lost connection restarts scanning. A broadcast receiver follows
 * the adapter switch to start or stop the scan. destroy stops the scan, unregisters the receiver,
 * disposes the manager and clears pending handler work.
 */
package com.norvidor.zheb.bluetooth;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.Toaster;
import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.BTDeviceSupport;
import com.norvidor.zheb.utils.LOG;

import java.lang.ref.WeakReference;

/**
 * The device search and connection of BTDeviceScanActivity for a screen that is not one: scans
 * for a supported device of one kind, connects to it and reports states and readings to an
 * IBleCallback. Built off the main thread; initHandler, registerReceiver and openBluetooth run on
 * it, in that order.
 */
@SuppressLint("MissingPermission")
public class BleHelper {

    public static final String TAG = BleHelper.class.getName();
    /**
     * Request code sent with ACTION_REQUEST_ENABLE so the enable result can be told apart.
     */
    public static final int REQUEST_ENABLE_BT = 1;
    private static final long SCAN_RETRY_DELAY = 1000;

    /**
     * Weak so the helper does not keep a finished activity alive; used only to launch the enable
     * request.
     */
    private final WeakReference<Activity> mActivity;
    private final Context mAppContext;
    private final IBleCallback mCallback;
    private final BTDeviceSupport.DeviceType mDeviceType;
    private Handler mHandler;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothAdapter.LeScanCallback mLeScanCallback;
    private BTControlManager mBTControlManager;
    private BroadcastReceiver mStateReceiver;
    /**
     * Set only when startLeScan succeeds; blocks a second start and makes onLeScan ignore results
     * after a stop.
     */
    private boolean mScanning = false;

    /**
     * One instance, so scanLeDevice can cancel a pending retry with removeCallbacks.
     */
    private final Runnable mScanRetry = () -> scanLeDevice(true);

    public BleHelper(Activity activity, IBleCallback callback, BTDeviceSupport.DeviceType deviceType) {
        mActivity = new WeakReference<>(activity);
        mAppContext = activity.getApplicationContext();
        mCallback = callback;
        mDeviceType = deviceType;
    }

    public void initHandler() {
        // Until this runs mHandler is null: scan results are dropped and failed scans are not
        // retried.
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Follows the phone's Bluetooth switch: on starts a search, off stops it.
     */
    public void registerReceiver() {
        // A second call is ignored, so the receiver is registered at most once.
        if (mStateReceiver != null) {
            return;
        }
        mStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);
                if (state == BluetoothAdapter.STATE_ON) {
                    mCallback.onLocalBTEnabled(true);
                    scanLeDevice(true);
                } else if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
                    mCallback.onLocalBTEnabled(false);
                    mCallback.onBTStateChanged(IBleCallback.State.NOT_FOUND);
                    scanLeDevice(false);
                }
            }
        };
        mAppContext.registerReceiver(mStateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
    }

    /**
     * Gets the adapter and the connection manager, then searches; with Bluetooth off the user is
     * asked to switch it on.
     */
    public void openBluetooth() {
        if (!mAppContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Toaster.show("您的手机不支持智能设备连接");
            return;
        }
        if (mBluetoothAdapter == null) {
            BluetoothManager manager = (BluetoothManager) mAppContext.getSystemService(Context.BLUETOOTH_SERVICE);
            mBluetoothAdapter = manager != null ? manager.getAdapter() : null;
            if (mBluetoothAdapter == null) {
                Toaster.show("您的手机不支持蓝牙功能");
                return;
            }
        }
        if (mBTControlManager == null) {
            // Built once; a later openBluetooth reuses it and goes straight to startSearch.
            mBTControlManager = new BTControlManager(mAppContext)
                    .addBtControlListener(new BTControlManager.BTControlListener() {
                        @Override
                        public void onConnectChanged(boolean succeed) {
                            if (succeed) {
                                mCallback.onBTStateChanged(IBleCallback.State.CONNECTED);
                            } else {
                                // A lost or failed connection starts a new search rather than
                                // reconnecting to the same address.
                                scanLeDevice(true);
                            }
                        }

                        @Override
                        public void onDataReceived(BTData btData) {
                            mCallback.onBTDataReceived(btData);
                        }

                        @Override
                        public void onActionNotification() {
                            mCallback.onNotification();
                        }
                    })
                    .addServiceConnect(this::startSearch)
                    .init();
        } else {
            startSearch();
        }
    }

    private void startSearch() {
        if (mBluetoothAdapter == null) {
            return;
        }
        boolean enabled = mBluetoothAdapter.isEnabled();
        mCallback.onLocalBTEnabled(enabled);
        if (enabled) {
            scanLeDevice(true);
        } else {
            // After NOT_FOUND the user is asked; if Bluetooth comes on, the receiver starts the
            // scan.
            mCallback.onBTStateChanged(IBleCallback.State.NOT_FOUND);
            Activity activity = mActivity.get();
            if (activity != null) {
                activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            }
        }
    }

    /**
     * Starts or stops the search; a refused start is retried every second.
     */
    public void scanLeDevice(boolean start) {
        if (mHandler != null) {
            // Each call cancels a queued retry, so a stop also ends the retry loop.
            mHandler.removeCallbacks(mScanRetry);
        }
        if (mBluetoothAdapter == null) {
            return;
        }
        if (mLeScanCallback == null) {
            // Created once and reused, since stopLeScan must get the same callback object that
            // started the scan.
            mLeScanCallback = (device, rssi, scanRecord) -> {
                if (mHandler != null) {
                    mHandler.post(() -> onLeScan(device, rssi, scanRecord));
                }
            };
        }
        if (start) {
            // Adapter off or already scanning: nothing happens and no retry is queued.
            if (!mBluetoothAdapter.isEnabled() || mScanning) {
                return;
            }
            // Stopping first clears any scan still running under this callback before starting
            // again.
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
            if (mBluetoothAdapter.startLeScan(mLeScanCallback)) {
                mScanning = true;
                mCallback.onBTStateChanged(IBleCallback.State.SCAN_START);
            } else if (mHandler != null) {
                // A refused start is retried after 1000 ms through mScanRetry, repeating until a
                // start succeeds or a stop cancels it.
                mHandler.postDelayed(mScanRetry, SCAN_RETRY_DELAY);
            }
        } else if (mScanning) {
            // stopLeScan is skipped while the adapter is off, but mScanning is still cleared.
            if (mBluetoothAdapter.isEnabled()) {
                mBluetoothAdapter.stopLeScan(mLeScanCallback);
            }
            mScanning = false;
        }
    }

    private void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        BTDevice btDevice = BTDeviceSupport.checkSupport(device, mDeviceType, scanRecord);
        // Results already posted when the scan stopped are ignored, so only the first supported
        // match is used.
        if (btDevice == null || !mScanning) {
            return;
        }
        scanLeDevice(false);
        LOG.i(TAG, "已找到设备，准备连接...");
        mCallback.onBTDeviceFound(device);
        if (BTDeviceSupport.isYolandaFatScale(btDevice) || BTDeviceSupport.isMiaoSdk(btDevice)) {
            // Devices of an SDK are driven by the screen through that SDK.
            if (mBTControlManager != null) {
                // The manager still records the device so getConnectDevice returns it, though no
                // link is opened here.
                mBTControlManager.setConnectDevice(btDevice);
            }
            mCallback.doByThirdSdk(device, btDevice, rssi, scanRecord);
        } else if (mBTControlManager != null) {
            mBTControlManager.connect(btDevice, device.getAddress());
        }
    }

    /**
     * Searches again, asking for Bluetooth first when it is off.
     */
    public void doReSearch() {
        if (mBluetoothAdapter == null) {
            openBluetooth();
        } else if (!mBluetoothAdapter.isEnabled()) {
            Activity activity = mActivity.get();
            if (activity != null) {
                activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
            }
        } else {
            // SCAN_START is reported even when scanLeDevice then does nothing because a scan is
            // already running.
            mCallback.onBTStateChanged(IBleCallback.State.SCAN_START);
            scanLeDevice(true);
        }
    }

    public BTDevice getConnectDevice() {
        return mBTControlManager != null ? mBTControlManager.getConnectDevice() : null;
    }

    public void destroy() {
        // Runs while mBluetoothAdapter is still set so the running scan can be stopped.
        scanLeDevice(false);
        if (mStateReceiver != null) {
            mAppContext.unregisterReceiver(mStateReceiver);
            mStateReceiver = null;
        }
        if (mBTControlManager != null) {
            mBTControlManager.dispose();
            mBTControlManager = null;
        }
        if (mHandler != null) {
            // Removes any pending scan retry and any scan results still queued for onLeScan.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
