package com.norvidor.zheb.bluetooth.device.nox.manager;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvidor.zheb.bluetooth.device.nox.BaseCallback;
import com.norvidor.zheb.bluetooth.device.nox.BleDevice;
import com.norvidor.zheb.bluetooth.device.nox.ConnectionState;
import com.norvidor.zheb.bluetooth.device.nox.bean.CallbackData;
import com.norvidor.zheb.bluetooth.device.nox.bean.NoxLight;
import com.norvidor.zheb.bluetooth.device.nox.bean.SleepSceneConfig;
import com.norvidor.zheb.bluetooth.device.nox.interfaces.INoxManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The sleep-aid light's manager, one for the app: the device chosen, the screens' callbacks
 * (one per tag), search, connection and the light and scene commands.
 *
 * Stand-in of the device's side: the light's protocol is not in the first commit, so no search
 * finds a light (it ends with STOP_SCAN after its duration), a connection attempt ends
 * DISCONNECT, and a command that waits for the device's answer is answered as failed.
 */
public class Nox2BManager implements INoxManager {

    /**
     * Result type of sceneConfigSet.
     */
    public static final int TYPE_SCENE_CONFIG_SET = 6012;

    private static Nox2BManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, BaseCallback> mCallbacks = new LinkedHashMap<>();
    private BleDevice mDevice;
    private BleManager.DeviceFoundListener mDeviceFoundListener;
    private boolean mScanning;
    private final Runnable mStopScan = () -> {
        mScanning = false;
        notifyState(null, ConnectionState.STOP_SCAN);
    };

    private Nox2BManager() {
    }

    public static synchronized Nox2BManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Nox2BManager();
        }
        return sInstance;
    }

    public boolean isBluetoothOpen() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean isConnected() {
        return false;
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

    /**
     * Searches for durationMs; the end is reported as STOP_SCAN.
     */
    public void scan(int durationMs) {
        mHandler.removeCallbacks(mStopScan);
        mScanning = true;
        mHandler.postDelayed(mStopScan, durationMs);
    }

    public void stopScan() {
        if (mScanning) {
            mHandler.removeCallbacks(mStopScan);
            mStopScan.run();
        }
    }

    public void connectDevice() {
        if (mDevice == null) {
            return;
        }
        String address = mDevice.address;
        notifyState(address, ConnectionState.CONNECTING);
        mHandler.post(() -> notifyState(address, ConnectionState.DISCONNECT));
    }

    @Override
    public void disconnect() {
        if (mDevice != null) {
            notifyState(mDevice.address, ConnectionState.DISCONNECT);
        }
    }

    /**
     * Asks the device for its state (work mode, light); answered only by a connected device.
     */
    public void infoSync() {
    }

    public void preview(byte enable, byte stop, byte exit) {
    }

    public void lightColorSet(NoxLight light) {
    }

    public void lightBrightness(NoxLight light) {
    }

    public void sceneConfigSet(SleepSceneConfig config) {
        notifyData(new CallbackData(TYPE_SCENE_CONFIG_SET, false, null));
    }

    public void sceneStartSyn(int sceneId, boolean smart, SleepSceneConfig config) {
    }

    public void sceneStop(int sceneId) {
    }

    public void release() {
        mHandler.removeCallbacksAndMessages(null);
        mDeviceFoundListener = null;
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
