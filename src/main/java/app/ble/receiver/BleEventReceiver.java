/*
 * Turns Bluetooth connection broadcasts into callbacks on a QNBleConnectionChangeListener, but
 * only for devices registered with addDevice, which are looked up by the MAC address carried in
 * each intent. Each action, and for connection-state broadcasts the state code, selects one
 * listener callback and a value for the state field. When a connected report arrives, a task is
 * scheduled on the main looper to send the WiFi credentials from setWifiConfig two seconds later.
 * A disconnected report for a registered device clears that configuration. The listener and
 * devices have to be set before broadcasts arrive, or those events are only logged or dropped.
 */
package app.ble.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.scale.config.DecoderAdapterManager;
import com.dravanex.scale.config.DoubleDecoderAdapter;
import com.dravanex.scale.model.WSPWiFIInfo;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNBleConnectionChangeListener;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNWiFiConfig;

import java.util.HashMap;
import java.util.Map;

import app.ble.log.BleLog;

/**
 * 用来接收蓝牙的事件广播处理相关代码
 */
public class BleEventReceiver extends BroadcastReceiver {

    /**
     * Bound to the main looper, so the delayed WiFi send always runs on the main thread.
     */
    protected Handler mainHandler = new Handler(Looper.getMainLooper());
    // 按 MAC 地址保存已绑定的设备
    private Map<String, QNBleDevice> devices;
    /**
     * Optional. Every callback is guarded by a null check, so without a listener the receiver only
     * logs, and the connected case still schedules the WiFi send.
     */
    private QNBleConnectionChangeListener connectionListener;
    // 0 已断开，1 已连接/就绪，2 正在连接，3 正在断开/出错
    private int state;
    /**
     * Wait between a connected report and the WiFi send. For example, a connect reported at time t
     * sends at t+2000 ms, but only if wifiConfig is still non-null at that moment.
     */
    private final long connectDelayMs = 2000;
    /**
     * Read when the delayed task runs, not when it is posted. A disconnect inside the two-second
     * window therefore stops the send.
     */
    private QNWiFiConfig wifiConfig;
    private WSPWiFIInfo wifiInfo;

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    public void setConnectionListener(QNBleConnectionChangeListener connectionListener) {
        this.connectionListener = connectionListener;
    }

    /**
     * Keyed by MAC, so a second device with the same MAC replaces the first, and null is ignored.
     * Broadcasts whose address is not a key get no callbacks.
     */
    public void addDevice(QNBleDevice device) {
        if (device != null) {
            devices.put(device.getMac(), device);
        }
    }

    public void setWifiConfig(QNWiFiConfig wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    /**
     * The map exists from construction, so addDevice can be called at once.
     */
    public BleEventReceiver() {
        devices = new HashMap<>();
    }

    /**
     * Runs each broadcast through a switch on its action. Every listener call first checks that
     * the intent's MAC resolves to a registered device.
     */
    @Override
    public void onReceive(final Context context, final Intent intent) {
        if (intent == null) return;
        // While no device is registered, every broadcast is dropped after an error log, including
        // adapter on/off changes.
        if (devices.isEmpty()) {
            BleLog.logError("BleEventReceiver", "当前绑定的设备为null");
            return;
        }
        // Reset for every broadcast. Actions that do not assign it, such as the adapter and
        // timeout cases, leave it at 0.
        state = 0;
        switch (intent.getAction()) {
            case "com.dravanex.ble.DEVICE_READY":
                state = 1;
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                // A missing extra defaults to 0 and is handled as disconnected.
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                switch (connectionState) {
                    case 1:
                        state = 1;
                        // The lookup gives null for a null or unregistered MAC, which skips the
                        // callback.
                        if (connectionListener != null && devices.get(mac) != null) {
                            connectionListener.onConnected(devices.get(mac));
                        }
                        // 设备连接后，若已设置wifi参数，则延时下发wifi信息
                        mainHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DoubleDecoderAdapter doubleDecoderAdapter = DecoderAdapterManager.getInstance().getDoubleDecoderAdapter();
                                if (doubleDecoderAdapter != null && wifiConfig != null) {
                                    doubleDecoderAdapter.sendWIFIInfo(wifiConfig.getSsid(), wifiConfig.getPwd(), 3, 4);
                                }
                            }
                        }, connectDelayMs);
                        BleLog.logInfo("BleEventReceiver", "设备已连接 " + mac);
                        break;
                    case 2:
                        state = 2;
                        if (connectionListener != null && devices.get(mac) != null) {
                            connectionListener.onConnecting(devices.get(mac));
                        }
                        BleLog.logInfo("BleEventReceiver", "设备正在连接 " + mac);
                        break;
                    case 3:
                        // Here state and the log change only when a listener and a registered
                        // device are both present.
                        if (connectionListener != null && devices.get(mac) != null) {
                            state = 3;
                            connectionListener.onDisconnecting(devices.get(mac));
                            BleLog.logInfo("BleEventReceiver", "正在断开设备连接 " + mac);
                        }
                        break;
                    case 0:
                        if (connectionListener != null && devices.get(mac) != null) {
                            state = 0;
                            connectionListener.onDisconnected(devices.get(mac));
                            // Clearing the config means a later connection sends no WiFi until
                            // setWifiConfig is called again.
                            wifiConfig = null;
                            wifiInfo = null;

                        }
                        // Logged even when the MAC is unregistered.
                        BleLog.logInfo("BleEventReceiver", "已断开设备连接" + mac);
                        break;
                    // Sets state to 0 but reports onDisconnecting to the listener.
                    case -1:
                        state = 0;
                        if (connectionListener != null && devices.get(mac) != null) {
                            connectionListener.onDisconnecting(devices.get(mac));
                        }
                        break;
                    default:
                        break;
                }
                break;
            case "com.dravanex.ble.BROADCAST_SERVICES_DISCOVERED":
                // Service discovery sets state 2, the same value as the connecting case.
                state = 2;
                String mac1 = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (connectionListener != null && devices.get(mac1) != null) {
                    connectionListener.onServiceSearchComplete(devices.get(mac1));
                }
                BleLog.logInfo("BleEventReceiver", "启动扫描服务搜索完成");
                break;
            case "com.dravanex.ble.BROADCAST_ERROR":
                state = 3;
                // The error code defaults to 0 when absent and is passed unchanged to
                // onConnectError.
                int errorCode = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                String errorMsg = intent.getStringExtra("com.dravanex.ble.EXTRA_ERROR_MESSAGE");
                String mac2 = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                BleLog.logInfo("BleEventReceiver", "出现蓝牙错误: " + errorCode + ";msg:" + errorMsg);
                if (connectionListener != null && devices.get(mac2) != null) {
                    connectionListener.onConnectError(devices.get(mac2), errorCode);
                }
                break;
            // Only logged. Adapter on/off handling is left to BleStateReceiver.
            case BluetoothAdapter.ACTION_STATE_CHANGED:
                BleLog.logInfo("BleEventReceiver", "蓝牙开关状态发生变化");
                break;
            case "com.dravanex.ble.BROADCAST_ON_START_INTERACTING":
                String mac3 = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (connectionListener != null && devices.get(mac3) != null) {
                    connectionListener.onStartInteracting(devices.get(mac3));
                }
                // The capability flags are logged for a registered device even when there is no
                // listener.
                if (devices.get(mac3) != null) {
                    BleLog.logInfo("获取 isSupportControlFatMeasurement " + devices.get(mac3).isSupportControlFatMeasurement());
                    BleLog.logInfo("获取 isSupportIdentifyWeight " + devices.get(mac3).isSupportUpdateIdentifyWeight());
                }
                BleLog.logInfo("BleEventReceiver", "设备开始交互");

                break;
            case "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME":
                BleLog.logInfo("BleEventReceiver", "出现连接超时错误");
                String mac4 = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (connectionListener != null && devices.get(mac4) != null) {
                    // A timeout has no code of its own in the intent, so the SDK's
                    // connect-overtime code is reported through the same error callback.
                    connectionListener.onConnectError(devices.get(mac4), CheckStatus.ERROR_BLE_CONNECT_OVERTIME.getCode());
                }
                break;
            default:
                break;

        }

    }
}
