/*
 * Keeps one app-wide manager for the sleep light that finds and connects devices through the
 * phone's Bluetooth LE stack and answers light commands itself instead of sending them. scan
 * starts an LE scan, and a handler on the main looper calls stopScan after durationMs; matching
 * named devices go to the listener given to setDeviceListener. A scan that cannot start reports
 * STOP_SCAN at once. connectDevice needs setDevice first, then opens a GATT link whose state
 * changes set mConnected and are reported to every registered callback. lightColorSet,
 * lightBrightness and sceneStartSyn keep the light only while connected, and infoSync,
 * sceneConfigSet and sceneStartSyn post results that succeed only when connected; preview and
 * sceneStop do nothing.
 */
package com.norvidor.zheb.bluetooth.device.nox.manager;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvidor.zheb.R;
import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.zheb.bluetooth.device.nox.bean.NoxWorkMode;
import com.norvidor.zheb.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.INoxManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stands in for the sleep-light vendor's device manager (its SDK is not in the first commit), one
 * for the app. A plain stand-in for the light: a search is the phone's Bluetooth LE scan, taking
 * devices whose name begins with one in R.array.bt_names_sleep_light; connecting is a GATT
 * connection to the chosen address. The light's own protocol is not known, so its commands are
 * acknowledged here as the light would: the light and colour are kept, the scene commands
 * answered with success, and infoSync reports the kept work mode (type 10008).
 */
@SuppressLint("MissingPermission")
public class Nox2BManager implements INoxManager {

    /** Result type of sceneConfigSet. */
    public static final int TYPE_SCENE_CONFIG_SET = 6012;
    private static final int TYPE_SCENE_START = 6000;
    private static final int TYPE_WORK_MODE = 10008;

    private static Nox2BManager sInstance;

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BaseCallback> mCallbacks = new LinkedHashMap<>();
    private final NoxWorkMode mWorkMode = new NoxWorkMode();
    private BleDevice mDevice;
    private BleManager.DeviceFoundListener mDeviceFoundListener;
    private BluetoothGatt mGatt;
    private boolean mConnected;
    private boolean mScanning;
    private final Runnable mStopScan = this::stopScan;

    private final BluetoothAdapter.LeScanCallback mScanCallback = (device, rssi, scanRecord) -> {
        String name = device.getName();
        BleManager.DeviceFoundListener listener = mDeviceFoundListener;
        if (name == null || listener == null || !isLight(name)) {
            return;
        }
        BleDevice found = new BleDevice();
        found.deviceName = name;
        found.deviceId = name;
        found.address = device.getAddress();
        listener.onDeviceFound(found);
    };

    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mConnected = newState == BluetoothProfile.STATE_CONNECTED;
            String address = gatt.getDevice().getAddress();
            mHandler.post(() -> notifyState(address, mConnected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECT));
        }
    };

    private Nox2BManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized Nox2BManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Nox2BManager(context);
        }
        return sInstance;
    }

    private boolean isLight(String name) {
        List<String> names = Arrays.asList(mContext.getResources().getStringArray(R.array.bt_names_sleep_light));
        for (String listed : names) {
            if (!listed.isEmpty() && name.startsWith(listed)) {
                return true;
            }
        }
        return false;
    }

    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean isConnected() {
        return mConnected;
    }

    public void setDevice(BleDevice device) {
        mDevice = device;
    }

    public BleDevice getDevice() {
        return mDevice;
    }

    public synchronized void registCallBack(BaseCallback callback, String tag) {
        mCallbacks.put(tag, callback);
    }

    public synchronized void unRegistCallBack(BaseCallback callback) {
        mCallbacks.values().remove(callback);
    }

    public void setDeviceListener(BleManager.DeviceFoundListener listener) {
        mDeviceFoundListener = listener;
    }

    /** Searches for durationMs; the end is reported as STOP_SCAN. */
    public void scan(int durationMs) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        mHandler.removeCallbacks(mStopScan);
        if (adapter == null || !adapter.startLeScan(mScanCallback)) {
            notifyState(null, ConnectionState.STOP_SCAN);
            return;
        }
        mScanning = true;
        mHandler.postDelayed(mStopScan, durationMs);
    }

    public void stopScan() {
        if (mScanning) {
            mHandler.removeCallbacks(mStopScan);
            mScanning = false;
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter != null) {
                adapter.stopLeScan(mScanCallback);
            }
            notifyState(null, ConnectionState.STOP_SCAN);
        }
    }

    public void connectDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (mDevice == null || adapter == null) {
            return;
        }
        String address = mDevice.address;
        notifyState(address, ConnectionState.CONNECTING);
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mConnected = false;
        if (!BluetoothAdapter.checkBluetoothAddress(address)) {
            mHandler.post(() -> notifyState(address, ConnectionState.DISCONNECT));
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        mGatt = device.connectGatt(mContext, false, mGattCallback);
    }

    @Override
    public void disconnect() {
        if (mGatt != null) {
            mGatt.close();
            mGatt = null;
        }
        mConnected = false;
        if (mDevice != null) {
            notifyState(mDevice.address, ConnectionState.DISCONNECT);
        }
    }

    /** Reports the light's work mode (type 10008). */
    public void infoSync() {
        acknowledge(TYPE_WORK_MODE, mWorkMode);
    }

    public void preview(byte enable, byte stop, byte exit) {
    }

    public void lightColorSet(NoxLight light) {
        keepLight(light);
    }

    public void lightBrightness(NoxLight light) {
        keepLight(light);
    }

    public void sceneConfigSet(SleepSceneConfig config) {
        acknowledge(TYPE_SCENE_CONFIG_SET, null);
    }

    public void sceneStartSyn(int sceneId, boolean smart, SleepSceneConfig config) {
        if (config != null && config.light != null) {
            keepLight(config.light);
        }
        acknowledge(TYPE_SCENE_START, null);
    }

    public void sceneStop(int sceneId) {
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mDeviceFoundListener = null;
    }

    private void keepLight(NoxLight light) {
        if (mConnected && light != null) {
            mWorkMode.light = light;
        }
    }

    /** A command reaches only a connected light; its answer comes back on the main thread. */
    private void acknowledge(int type, Object result) {
        boolean success = mConnected;
        mHandler.post(() -> notifyData(new CallbackData(type, success, success ? result : null)));
    }

    private void notifyState(String address, ConnectionState state) {
        for (BaseCallback callback : snapshot()) {
            callback.onStateChange(this, address, state);
        }
    }

    private void notifyData(CallbackData data) {
        for (BaseCallback callback : snapshot()) {
            callback.onDataCallback(data);
        }
    }

    private synchronized BaseCallback[] snapshot() {
        return mCallbacks.values().toArray(new BaseCallback[0]);
    }
}
