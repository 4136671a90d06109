/*
 * Turns scan-service broadcasts into callbacks on a QNBleDeviceDiscoveryListener. Start and stop
 * react only to the scan id "qn-sdk-scan". A start clears the device cache, sets the scanning flag
 * and schedules an automatic stop on scanHandler. Each device-appear broadcast is parsed on a
 * background executor. The result is then posted to the main thread, where it is sorted into
 * broadcast, kitchen or ordinary devices and passed through the duplicate and screen-on rules
 * using scannedDevices. Stop and fail broadcasts clear the cache and flag and cancel the pending
 * automatic stop, so results arriving outside a scan are dropped.
 */
package app.ble.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.dravanex.qnble.scanner.BleScanService;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.constant.QNScreenState;
import com.qn.device.listener.QNBleDeviceDiscoveryListener;
import com.qn.device.out.DeviceManager;
import com.qn.device.out.QNBleBroadcastDevice;
import com.qn.device.out.QNBleDevice;
import com.qn.device.out.QNBleKitchenDevice;
import com.qn.device.out.QNConfig;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.ble.config.BleManager2;
import app.ble.log.BleLog;

/**
 * 启动扫描接收器，只用在扫描中
 */
public class DeviceScanReceiver extends BroadcastReceiver implements AdvertiseStatusCallback {

    /**
     * Read on the background thread by indexOfDevice and written on the main thread by
     * storeDevice, so a copy-on-write list is used.
     */
    private List<QNBleDevice> scannedDevices = new CopyOnWriteArrayList<>();
    /**
     * Fetched once in the constructor. The device path drops every result while it is null.
     */
    private QNConfig config;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Posted to scanHandler when a scan starts, and removed on stop, fail, restart and manual
     * stopScan.
     */
    private Runnable stopScanTask = new Runnable() {
        @Override
        public void run() {
            stopScan();
        }
    };
    private QNBleDeviceDiscoveryListener discoveryListener;
    /**
     * Supplied by the caller. Only the automatic-stop task is posted to it.
     */
    private Handler scanHandler;

    private Context context;
    /**
     * Gates background parsing. It is true only between a start for this scan id and the next stop
     * or fail broadcast.
     */
    private boolean scanning;

    /**
     * Linear search by MAC that returns -1 when the device is not cached. For example, with cache
     * [A, B] a new result for B returns 1.
     */
    private int indexOfDevice(QNBleDevice newDevice) {
        for (int i = 0; i < scannedDevices.size(); i++) {
            if (scannedDevices.get(i).getMac().equals(newDevice.getMac())) return i;
        }
        return -1;
    }

    /**
     * Removing the pending task keeps a manual stop from being followed by a second automatic one.
     */
    public void stopScan() {
        BleScanService.stopScan(context, "qn-sdk-scan");
        scanHandler.removeCallbacks(stopScanTask);
    }

    /**
     * The index comes from an earlier lookup, and the cache may have been cleared since then. An
     * index outside the current size appends instead, so index 2 with size 1 adds. Any exception
     * is logged and swallowed.
     */
    private void storeDevice(QNBleDevice newDevice, int index) {
        try {
            if (index > -1 && scannedDevices.size() > index) {
                scannedDevices.set(index, newDevice);
            } else {
                scannedDevices.add(newDevice);
            }
        } catch (Exception e) {
            BleLog.logError("DeviceReceiver", "存储扫描设备信息出错 " + e);
        }
    }

    /**
     * Both advertise callbacks are empty, so advertising results have no effect here.
     */
    @Override
    public void onStartSuccess() {

    }

    @Override
    public void onStartFailure() {

    }

    /**
     * The context is kept for stopScan, and scanHandler is used only for the automatic-stop
     * timing.
     */
    public DeviceScanReceiver(@NonNull QNBleDeviceDiscoveryListener discoveryListener, @NonNull Handler scanHandler, @NonNull Context context) {
        this.discoveryListener = discoveryListener;
        this.scanHandler = scanHandler;
        this.context = context;
        config = BleManager2.getInstance().getConfig();

    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        switch (intent.getAction()) {
            case "action_start_scan"://开始扫描
                String startScanId = intent.getStringExtra("extra_scan_id");
                // Start broadcasts from other scan ids are ignored.
                if (startScanId != null && startScanId.equals("qn-sdk-scan")) {
                    scanning = true;
                    scannedDevices.clear();
                    discoveryListener.onStartScan();
                    // Removing before posting leaves only one pending stop when a scan is
                    // restarted.
                    scanHandler.removeCallbacks(stopScanTask);
                    int duration = config.getDuration();
                    // A nonzero duration has a floor of 3000 ms. For example, 1500 becomes 3000
                    // and 5000 stays 5000. A duration of 0 schedules no stop, so the scan runs
                    // until a stop or fail broadcast.
                    if (duration != 0 && duration < 3000) duration = 3000;
                    if (duration != 0) scanHandler.postDelayed(stopScanTask, duration);
                    BleLog.logInfo("DeviceReceiver", "开始扫描，清除设备缓存");
                }
                break;
            case "action_device_appear":
                // Device-appear broadcasts are not filtered by scan id. Only the scanning flag,
                // checked inside the task, gates them.
                BackgroundExecutor.EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Checked when the task runs, so a stop that lands between the broadcast
                        // and its execution drops the result.
                        if (!scanning) return;
                        //分为两个线程，这里的子线程只用作解析设备信息，主线程用作回调
                        ScanResult scanResult = intent.getParcelableExtra("extra_device_appear");
                        if (scanResult == null) {
                            BleLog.logError("DeviceReceiver", "mDeviceReceiver--scanResult==null");
                            return;
                        }
                        QNBleDevice newDevice = DeviceManager.getInstance().newDevice();
                        //一对一广播秤已被连接时，则过滤
                        if (ScaleBleUtils.checkoutBroadCastConnected(scanResult, context)) {
                            BleLog.logError("DeviceReceiver", "mDeviceReceiver一对一广播秤已被连接，不回调当前连接设备");
                            return;
                        }
                        // An unrecognised result converts to null and is dropped without a log.
                        final QNBleDevice bleDevice = newDevice.getBleDevice(scanResult);
                        if (bleDevice == null) return;
                        // The index is computed on the background thread before the main-thread
                        // post, so it can be out of date by the time storeDevice uses it.
                        final int index = indexOfDevice(bleDevice);
                        BleLog.logDebug("DeviceReceiver", "mDeviceReceiver--index " + index);
                        if (config == null) {
                            BleLog.logDebug("DeviceReceiver", "mDeviceReceiver--mQNConfig==null");
                            return;
                        }
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (discoveryListener != null) {
                                    BleLog.logError("DeviceReceiver", "mDeviceReceiver hashcode " + System.identityHashCode(discoveryListener));
                                }
                                // A type-120 device that is not one-to-one gets a broadcast-device
                                // callback and then also goes through the ordinary filtering
                                // below. Type 130 returns right after the kitchen callback.
                                if (bleDevice.getDeviceType() == 120 && !bleDevice.getOneToOne()) {
                                    QNBleBroadcastDevice device = new QNBleBroadcastDevice();
                                    device.buildData(context, scanResult);
                                    discoveryListener.onBroadcastDeviceDiscover(device);
                                } else if (bleDevice.getDeviceType() == 130) {
                                    boolean bleKitchen = bleDevice.isBleKitchen();
                                    QNBleKitchenDevice kitchenDevice = new QNBleKitchenDevice();
                                    kitchenDevice.setBluetooth(bleKitchen);
                                    kitchenDevice.buildData(scanResult, bleKitchen);
                                    discoveryListener.onKitchenDeviceDiscover(kitchenDevice);
                                    return;
                                }
                                //判断是否允许重复回调
                                //不允许重复，当设备上一次扫描到的设置索引是-1，说明是第一次扫描到，则回调
                                if (config.isAllowDuplicates()) {
                                    //只回调亮屏设备
                                    if (config.isOnlyScreenOn()) {
                                        // Only OPEN and NEW_MODE_OPEN count as screen on. A
                                        // screen-off result is neither stored nor reported, so its
                                        // index stays -1.
                                        QNScreenState state = bleDevice.getScreenState();
                                        if (state == QNScreenState.OPEN || state == QNScreenState.NEW_MODE_OPEN) {
                                            storeDevice(bleDevice, index);
                                            discoveryListener.onDeviceDiscover(bleDevice);
                                        }
                                    } else {
                                        storeDevice(bleDevice, index);
                                        discoveryListener.onDeviceDiscover(bleDevice);
                                    }
                                } else { //不允许重复回调
                                    // A first sighting goes through the same screen-on filter as
                                    // in duplicate mode.
                                    if (index == -1) {
                                        if (config.isOnlyScreenOn()) {
                                            QNScreenState QNScreenState = bleDevice.getScreenState();
                                            if (QNScreenState == QNScreenState.OPEN || QNScreenState == QNScreenState.NEW_MODE_OPEN) {
                                                storeDevice(bleDevice, index);
                                                discoveryListener.onDeviceDiscover(bleDevice);
                                            }
                                        } else {
                                            storeDevice(bleDevice, index);
                                            discoveryListener.onDeviceDiscover(bleDevice);
                                        }
                                    } else if (index >= 0 && index < scannedDevices.size() && scannedDevices.get(index).getScreenState() != bleDevice.getScreenState()) {
                                        storeDevice(bleDevice, index);
                                        discoveryListener.onDeviceDiscover(bleDevice);
                                    }
                                }
                                BleLog.logDebug("DeviceReceiver", "扫描到的设备：" + bleDevice.getMac() + "--" + bleDevice.getBluetoothName());
                            }
                        });
                    }
                });
                break;
            case "action_scan_fail":
                // A failure ends the scan like a stop, but the listener gets onScanFail instead of
                // onStopScan.
                scanning = false;
                scannedDevices.clear();
                scanHandler.removeCallbacks(stopScanTask);
                int failCode = intent.getIntExtra("extra_scan_fail_type", 0);
                // Code 6 still ends the scan but is neither reported nor logged.
                if (failCode != 6) {
                    discoveryListener.onScanFail(failCode);
                    BleLog.logInfo("DeviceReceiver", "扫描反馈码:" + failCode);
                }
                break;
            case "action_stop_scan": //停止扫描
                String stopScanId = intent.getStringExtra("extra_scan_id");
                // Stop broadcasts from other scan ids leave the cache and flag untouched.
                if (stopScanId != null && stopScanId.equals("qn-sdk-scan")) {
                    scannedDevices.clear();
                    discoveryListener.onStopScan();
                    scanning = false;
                    scanHandler.removeCallbacks(stopScanTask);
                    BleLog.logInfo("DeviceReceiver", "停止扫描，清除设备缓存");
                }
                break;
            default:
                break;
        }
    }
}
