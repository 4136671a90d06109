/*
 * Stores one process-wide list of scan filters in a single instance created when InstanceHolder is
 * first loaded, and checks a scan result against whatever list the caller passes.
 */
package com.dravanex.qnble.scanner;

import java.util.List;

public class ScanFilterManager {

    private List<ScanFilter> mFilters;

    public static ScanFilterManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public List<ScanFilter> getFilters() {
        return mFilters;
    }

    /**
     * Returns true on the first filter that matches. An empty list gives false. It reads only the
     * argument, never mFilters.
     */
    public boolean matchFilter(List<ScanFilter> filter, ScanResult result) {
        for (ScanFilter scanFilter : filter) {
            if (scanFilter.matches(result)) {
                return true;
            }
        }
        return false;
    }

    private ScanFilterManager() {}

    public void setFilters(List<ScanFilter> filters) {
        this.mFilters = filters;
    }

    public static class InstanceHolder {
        private static ScanFilterManager instance = new ScanFilterManager();

        public static ScanFilterManager getInstance() {
            return instance;
        }
    }
}
