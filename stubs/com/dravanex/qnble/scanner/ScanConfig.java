package com.dravanex.qnble.scanner;

/**
 * Stands in for the scale SDK's scan settings (its jar is not in the first commit); callers build
 * the defaults.
 */
public class ScanConfig {

    private ScanConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        public ScanConfig build() {
            return new ScanConfig();
        }
    }
}
