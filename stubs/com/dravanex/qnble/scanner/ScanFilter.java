package com.dravanex.qnble.scanner;

/**
 * Stands in for the scale SDK's scan filter (its jar is not in the first commit): matches results
 * by advertised name and by device address; a criterion left null matches every result.
 */
public class ScanFilter {
    private String deviceName;
    private String deviceAddress;

    public ScanFilter(String deviceName, String deviceAddress) {
        this.deviceName = deviceName;
        this.deviceAddress = deviceAddress;
    }

    public boolean matches(ScanResult result) {
        if (result == null) {
            return false;
        }
        if (deviceName != null && !deviceName.equals(result.getLocalName())) {
            return false;
        }
        return deviceAddress == null || deviceAddress.equalsIgnoreCase(result.getMac());
    }
}
