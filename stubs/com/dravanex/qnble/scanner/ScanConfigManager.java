package com.dravanex.qnble.scanner;

/**
 * Stands in for the scale SDK's holder of the scan settings (its jar is not in the first commit).
 */
public class ScanConfigManager {
    private static final ScanConfigManager INSTANCE = new ScanConfigManager();

    private volatile ScanConfig config = ScanConfig.builder().build();

    public static ScanConfigManager getInstance() {
        return INSTANCE;
    }

    public ScanConfig getConfig() {
        return config;
    }

    public void setConfig(ScanConfig config) {
        this.config = config;
    }
}
