package com.dravanex.qnble.scanner;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's scan result (its jar is not in the first commit): the device, its
 * advertisement record and signal strength. It travels in intents, so the record is parcelled as
 * its bytes and parsed again.
 */
public class ScanResult implements Parcelable {
    private final BluetoothDevice device;
    private final ScanRecord scanRecord;
    private final int rssi;

    public ScanResult(BluetoothDevice device, ScanRecord scanRecord, int rssi) {
        this.device = device;
        this.scanRecord = scanRecord;
        this.rssi = rssi;
    }

    protected ScanResult(Parcel in) {
        device = in.readParcelable(BluetoothDevice.class.getClassLoader());
        scanRecord = ScanRecord.parseFromBytes(in.createByteArray());
        rssi = in.readInt();
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public ScanRecord getScanRecord() {
        return scanRecord;
    }

    public int getRssi() {
        return rssi;
    }

    public String getMac() {
        return device == null ? null : device.getAddress();
    }

    /** The name the device advertises, or null when the record carries none. */
    public String getTruthLocalName() {
        return scanRecord == null ? null : scanRecord.getDeviceName();
    }

    /** The advertised name, else the name the system knows for the device. */
    @SuppressLint("MissingPermission")
    public String getLocalName() {
        String name = getTruthLocalName();
        if (name == null && device != null) {
            try {
                name = device.getName();
            } catch (SecurityException e) {
                name = null;
            }
        }
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(device, flags);
        dest.writeByteArray(scanRecord == null ? null : scanRecord.getBytes());
        dest.writeInt(rssi);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScanResult> CREATOR = new Creator<ScanResult>() {
        @Override
        public ScanResult createFromParcel(Parcel source) {
            return new ScanResult(source);
        }

        @Override
        public ScanResult[] newArray(int size) {
            return new ScanResult[size];
        }
    };
}
