package com.dravanex.qnble.scanner;

/**
 * Stands in for the scale SDK's scan scheduler interface (its jar is not in the first commit).
 */
public interface ExternalScanScheduler {
    void onRealStartScan();

    void startScan(String scanId, boolean isStart);

    void stopScan(String scanId);
}
