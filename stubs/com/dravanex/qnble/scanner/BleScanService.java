package com.dravanex.qnble.scanner;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

/**
 * Stands in for the scale SDK's Bluetooth scanning service (its jar is not in the first commit).
 * Requests go through ScanScheduler, which spaces out real starts; the direct calls keep the set
 * of callers that want scanning. The radio scan itself is not run here, so no device is found.
 */
public class BleScanService {
    private static final Set<String> activeScanIds = new HashSet<>();

    public static void startScan(Context context, String scanId, boolean notCheckGps) {
        ScanScheduler.getInstance(context.getApplicationContext()).startScan(scanId, notCheckGps);
    }

    public static void stopScan(Context context, String scanId) {
        ScanScheduler.getInstance(context.getApplicationContext()).stopScan(scanId);
    }

    public static synchronized void directStartScan(Context context, String scanId, boolean notCheckGps) {
        boolean wasScanning = !activeScanIds.isEmpty();
        activeScanIds.add(scanId);
        if (!wasScanning) {
            ScanScheduler.getInstance(context.getApplicationContext()).onRealStartScan();
        }
    }

    public static synchronized void directStopScan(Context context, String scanId) {
        activeScanIds.remove(scanId);
    }

    /** True when stopping this caller ends all scanning: it is the only one left that scans. */
    public static synchronized boolean isReallyStopScan(Context context, String scanId) {
        return activeScanIds.size() == 1 && activeScanIds.contains(scanId);
    }
}
