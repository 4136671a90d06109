/*
 * Turns local broadcasts about scanned BLE devices, tape measurements and connection events into
 * callbacks on a ruler listener. register only subscribes when a listener is already set, so
 * setListener must come first. setDevice picks the device that measurement, connection, timeout
 * and error broadcasts are tied to. Device-appear broadcasts are built on a background executor
 * and handed back to the main thread. The other actions call the listener directly on the thread
 * running onReceive.
 */
package app.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.tape.model.TapeMeasureResult;
import com.qn.device.constant.QNBleRulerUnit;
import com.qn.device.listener.QNBleRulerListener;
import com.qn.device.out.QNBleRulerData;
import com.qn.device.out.QNBleRulerDevice;

public class RulerBroadcastReceiver extends BroadcastReceiver {
    /**
     * Bound to the main looper, so discovery callbacks reach the listener on the main thread no
     * matter which thread built the device.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private QNBleRulerListener listener;
    /**
     * Null until setDevice is called, and while it is null every measurement, connection, timeout
     * and error broadcast is dropped.
     */
    private QNBleRulerDevice device;

    /**
     * Any exception from unregistering is ignored, so register can call this whether or not the
     * receiver is currently registered.
     */
    public void unregister(Context context) {
        try {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
        } catch (Exception e) {
        }
    }

    public void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_device_appear");
        intentFilter.addAction("com.dravanex.tape.ACTION_GET_TAPE_MEASURE_DATA");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECTION_STATE");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_ERROR");
        intentFilter.addAction("com.dravanex.ble.BROADCAST_CONNECT_OUTTIME");
        // Unregistering first keeps repeated register calls from leaving the same receiver
        // registered more than once.
        unregister(context);
        // With no listener the receiver stays unregistered, so a listener set later only takes
        // effect after register is called again.
        if (listener != null) {
            try {
                LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
            } catch (Exception e) {
            }
        }
    }

    /**
     * Posts a discovered ruler device to the listener on the main thread
     *
     * @param device the discovered device
     */
    private void sendDevice(final QNBleRulerDevice device) {
        // A device with an empty model id is never forwarded.
        if (TextUtils.isEmpty(device.getModeId())) return;
        if (listener == null) return;
        // The device is built on a BackgroundExecutor thread, so the callback is posted back to the
        // main looper.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onRulerDeviceDiscover(device);
            }
        });
    }


    public void setListener(QNBleRulerListener listener) {
        this.listener = listener;
    }

    public void setDevice(QNBleRulerDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        switch (intent.getAction()) {
            case "action_device_appear":
                BackgroundExecutor.EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The extra is read on the executor thread, and a missing scan result ends
                        // the task without a callback.
                        ScanResult scanResult = intent.getParcelableExtra("extra_device_appear");
                        if (scanResult == null) return;
                        //分发到本地的设备对象
                        if ("QN-Tape".equals(scanResult.getDevice().getName())) {
                            // Only a scan result whose advertised name equals the tape name above
                            // becomes a ruler device; every other device is ignored.
                            final QNBleRulerDevice device = new QNBleRulerDevice();
                            device.buildData(scanResult);
                            sendDevice(device);
                        }
                    }
                });
                break;
            case "com.dravanex.tape.ACTION_GET_TAPE_MEASURE_DATA":
                // Handled synchronously, and forwarded only when the extra, the listener and the
                // selected device are all present.
                TapeMeasureResult tapeMeasureResult = intent.getParcelableExtra("com.dravanex.tape.EXTRA_TAPE_MEASURE_DATA");
                if (tapeMeasureResult != null) {
                    if (listener != null) {
                        if (device != null) {
                            QNBleRulerData rulerData = new QNBleRulerData();
                            rulerData.setValue(tapeMeasureResult.getValue());
                            // Unit 0 maps to centimetres and any other value maps to inches, so 0
                            // gives CM while 1 or 2 give IN.
                            rulerData.setUnit((tapeMeasureResult.getUnit() == 0) ? QNBleRulerUnit.QNBleRulerUnitCM : QNBleRulerUnit.QNBleRulerUnitIN);
                            // Saved readings go to the result callback, and all other readings go
                            // to the real-time callback.
                            if (tapeMeasureResult.isSave()) {
                                listener.onGetReceiveResultData(rulerData, device);
                            } else {
                                listener.onGetReceiveRealTimeData(rulerData, device);
                            }
                        }
                    }
                }
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                // A missing state extra reads as 0, so it is reported as a disconnect.
                int state = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String connectionState = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");//设备地址
                // Only events whose address string exactly equals the selected device's MAC reach
                // the listener.
                if (listener != null && device != null && device.getMac().equals(connectionState)) {
                    switch (state) {
                        case 1://完成连接
                            listener.onRulerConnected(device);
                            break;
                        case 2: //连接中
                            listener.onRulerConnecting(device);
                            break;
                        case 0:  //断开连接
                            listener.onRulerDisconnected(device);
                            break;
                        // States other than 0, 1 and 2 are ignored.
                        default:
                            break;
                    }
                }
                break;
            case "com.dravanex.ble.BROADCAST_CONNECT_OUTTIME":
                String connectOuttime = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");//设备地址
                if (listener != null && device != null && device.getMac().equals(connectOuttime)) {
                    // A connect timeout is reported to the listener as a connection failure.
                    listener.onRulerConnectFail(device);
                }
                break;
            case "com.dravanex.ble.BROADCAST_ERROR":
                int errorCode = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                String errorMessage = intent.getStringExtra("com.dravanex.ble.EXTRA_ERROR_MESSAGE");
                String deviceAddress = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // An error for the selected device goes to the same connect-failure callback as a
                // timeout.
                if (listener != null && device != null && device.getMac().equals(deviceAddress)) {
                    listener.onRulerConnectFail(device);
                }
                break;
        }

    }
}
