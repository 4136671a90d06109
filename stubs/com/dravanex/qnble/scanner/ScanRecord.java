package com.dravanex.qnble.scanner;

import android.util.SparseArray;

import java.nio.charset.StandardCharsets;

/**
 * Stands in for the scale SDK's advertisement record (its jar is not in the first commit). It reads
 * the standard Bluetooth LE advertising structures (length, type, data): the local name (types 0x08
 * and 0x09) and the manufacturer-specific data (type 0xFF, keyed by the little-endian company id).
 */
public class ScanRecord {
    private static final int TYPE_SHORT_NAME = 0x08;
    private static final int TYPE_COMPLETE_NAME = 0x09;
    private static final int TYPE_MANUFACTURER = 0xFF;

    private final byte[] bytes;
    private final String deviceName;
    private final SparseArray<byte[]> manufacturerSpecificData;

    private ScanRecord(byte[] bytes, String deviceName, SparseArray<byte[]> manufacturerSpecificData) {
        this.bytes = bytes;
        this.deviceName = deviceName;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    /** Null for null input or a structure that runs past the end of the bytes. */
    public static ScanRecord parseFromBytes(byte[] scanRecord) {
        if (scanRecord == null) {
            return null;
        }
        String name = null;
        SparseArray<byte[]> manufacturer = new SparseArray<>();
        int pos = 0;
        while (pos < scanRecord.length) {
            int length = scanRecord[pos++] & 0xff;
            if (length == 0) {
                break;
            }
            if (pos + length > scanRecord.length) {
                return null;
            }
            int type = scanRecord[pos] & 0xff;
            int dataStart = pos + 1;
            int dataLength = length - 1;
            if (type == TYPE_SHORT_NAME || type == TYPE_COMPLETE_NAME) {
                name = new String(scanRecord, dataStart, dataLength, StandardCharsets.UTF_8);
            } else if (type == TYPE_MANUFACTURER && dataLength >= 2) {
                int companyId = ((scanRecord[dataStart + 1] & 0xff) << 8) | (scanRecord[dataStart] & 0xff);
                byte[] data = new byte[dataLength - 2];
                System.arraycopy(scanRecord, dataStart + 2, data, 0, data.length);
                manufacturer.put(companyId, data);
            }
            pos += length;
        }
        return new ScanRecord(scanRecord, name, manufacturer);
    }

    public byte[] getBytes() {
        return bytes;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public SparseArray<byte[]> getManufacturerSpecificData() {
        return manufacturerSpecificData;
    }
}
