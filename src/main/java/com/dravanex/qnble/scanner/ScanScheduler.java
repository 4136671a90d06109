/*
 * Runs scan start and stop requests for each scan id, and can hold back a stop so scanning does
 * not cycle too fast. onRealStartScan records the times of the last five real starts. stopScan
 * posts each stop on the main-thread handler, delayed until 32 s have passed since the oldest of
 * those five. startScan cancels any stop still pending for the same id. When Bluetooth turns off,
 * a receiver clears the start history and runs every pending stop at once. The queue, the map and
 * the handler are shared by all of these paths.
 */
package com.dravanex.qnble.scanner;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.dravanex.qnble.utils.QNBleLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class ScanScheduler implements ExternalScanScheduler {

    private static ScanScheduler instance;
    /**
     * Holds start times in milliseconds with the oldest at the head, capped at five by
     * onRealStartScan.
     */
    private final ConcurrentLinkedQueue<Long> timeStampQueue = new ConcurrentLinkedQueue<>();
    //间隔时间
    private static final long MIN_GAP_TIME = 32 * 1000L;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds at most one pending stop per scan id. An entry leaves the map when its stop runs, when
     * startScan cancels it, or when Bluetooth turns off.
     */
    private final HashMap<String, Runnable> scanIdRunnableMap = new HashMap<>();
    private final Context context;
    private boolean isRegisterReceiver = false;

    /**
     * 单例
     */
    public static ScanScheduler getInstance(Context context) {
        if (instance == null) {
            instance = new ScanScheduler(context);
        }

        return instance;
    }

    /**
     * 构造函数
     */
    private ScanScheduler(Context context) {
        this.context = context;
        if (isRegisterReceiver) {
            return;
        }
        isRegisterReceiver = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);

        // From API 33 a receiver must be registered with an explicit export flag. This one is
        // registered as exported.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(mBleSwitchReceiver, intentFilter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(mBleSwitchReceiver, intentFilter);
        }
    }

    /**
     * Gives the stop delay in milliseconds. It is non-zero only when five starts are recorded and
     * BleScanService.isReallyStopScan returns true. For example, if the oldest start was 20 000 ms
     * ago, the stop waits 12 000 ms. If it was 40 000 ms ago, the stop runs now.
     */
    private long stopScanHandle(String scanId) {
        if (timeStampQueue.size() == 5) {
            if (BleScanService.isReallyStopScan(context, scanId)) {
                long timeInterval = System.currentTimeMillis() - timeStampQueue.peek();
                if (timeInterval < MIN_GAP_TIME) {
                    return MIN_GAP_TIME - timeInterval;
                }
            }
        }
        return 0;
    }

    @Override
    public void onRealStartScan() {
        // Removing the head before adding keeps a window of five starts, so the head is the
        // fifth-latest start.
        if (timeStampQueue.size() == 5) {
            timeStampQueue.poll();
        }
        timeStampQueue.offer(System.currentTimeMillis());
        QNBleLogger.i("Really Scan:timeStampQueue = " + timeStampQueue.size());
    }

    @Override
    public void startScan(final String scanId, boolean isStart) {
        // Cancelling first stops an earlier delayed stop from firing later and ending the scan
        // started here.
        if (scanIdRunnableMap.containsKey(scanId)) {
            mHandler.removeCallbacks(scanIdRunnableMap.get(scanId));
            scanIdRunnableMap.remove(scanId);
        }
        BleScanService.directStartScan(context, scanId, isStart);
        QNBleLogger.i("调用 directStartScan 开始扫描");
    }

    @Override
    public void stopScan(final String scanId) {
        // The runnable removes its own map entry when it runs, so a later startScan finds nothing
        // to cancel.
        Runnable runnable = () -> {
            QNBleLogger.i("调用 directStopScan 停止扫描");
            scanIdRunnableMap.remove(scanId);
            BleScanService.directStopScan(context, scanId);
        };
        // A repeated stop for the same id replaces the waiting one, so only the latest stop runs.
        if (scanIdRunnableMap.containsKey(scanId)) {
            mHandler.removeCallbacks(scanIdRunnableMap.get(scanId));
        }
        scanIdRunnableMap.put(scanId, runnable);
        long timeHandle = stopScanHandle(scanId);
        mHandler.postDelayed(runnable, timeHandle);
    }

    BroadcastReceiver mBleSwitchReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // If the extra is missing, 0 is used, which matches no case below.
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    // Each pending stop is reposted with no delay. Clearing the map afterwards
                    // leaves nothing for startScan to cancel.
                    case BluetoothAdapter.STATE_OFF:
                        timeStampQueue.clear();
                        for (Map.Entry<String, Runnable> item : scanIdRunnableMap.entrySet()) {
                            mHandler.removeCallbacks(item.getValue());
                            mHandler.postDelayed(item.getValue(), 0);
                        }
                        scanIdRunnableMap.clear();
                        break;
                    default:
                        break;
                }
            }
        }
    };
}
