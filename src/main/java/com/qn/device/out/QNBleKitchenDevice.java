/*
 * Holds one kitchen scale's identity and latest weighing state, filled from a scan result and
 * passed between components as a Parcelable. buildData always sets the MAC, model id, name and
 * RSSI from the scan. It decodes the broadcast into unit, weight and the sign, tare and overload
 * flags only when isSca is false. stable and bluetooth are never set from the scan; they change
 * only through their setters.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.utils.ScaleBleUtils;

import app.ble.log.DeviceConfig;
import app.ble.config.UnitConverter;

/**
 * 厨房秤设备信息
 *
 */
public class QNBleKitchenDevice implements Parcelable {
    /**
     * 厨房秤mac
     */
    private String mac;
    /**
     * 厨房秤名字
     */
    private String name;
    /**
     * 厨房秤modelId
     */
    private String modeId;
    /**
     * 厨房秤RSSI
     */
    private int rssi;
    /**
     * 测量单位
     */
    private int unit;
    /**
     * 体重
     */
    private double weight;
    /**
     * 是否去皮
     */
    private boolean peel;
    /**
     * 体重是否为负
     */
    private boolean negative;
    /**
     * 是否超重
     */
    private boolean overload;
    /**
     * 是否蓝牙连接
     */
    private boolean bluetooth;
    /**
     * 是否测量稳定
     */
    private boolean stable;

    public QNBleKitchenDevice() {
    }

    /**
     * Reads the fields in writeToParcel's order: three strings, two ints, one double, then five
     * flag bytes.
     */
    public QNBleKitchenDevice(Parcel source) {
        mac = source.readString();
        name = source.readString();
        modeId = source.readString();
        rssi = source.readInt();
        unit = source.readInt();
        weight = source.readDouble();
        peel = source.readByte() != 0;
        negative = source.readByte() != 0;
        overload = source.readByte() != 0;
        bluetooth = source.readByte() != 0;
        stable = source.readByte() != 0;
    }

    /**
     * Reads the scan record bytes before anything else, so the scan result must carry a scan
     * record. Identity fields are always refreshed from the scan; broadcast parsing is skipped
     * when isSca is true, which leaves the weight fields as they were.
     */
    public void buildData(ScanResult scanResult,boolean isSca) {
        byte[] packet = scanResult.getScanRecord().getBytes();
        applyScanResult(scanResult);
        if (!isSca) {
            parseBroadcastData(packet);
        }
    }

    private void applyScanResult(ScanResult scanResult) {
        this.mac = scanResult.getMac();
        this.modeId = ScaleBleUtils.decodeInternalModel(scanResult);
        // Display name comes from the DeviceConfig entry for the decoded model id, not from the
        // advertised name.
        name = DeviceConfig.findModel(modeId).getModel();
        this.rssi = scanResult.getRssi();
    }

    private void parseBroadcastData(byte[] packet) {
        // BaseBroadcastData decodes the whole advertisement packet using type code 123. When it
        // returns null the method returns early and keeps the previous unit, weight and flags.
        BaseBroadcastData baseBroadcastData = BaseBroadcastData.buildData(packet, 123);
        if (baseBroadcastData == null) return;
        int unitType = baseBroadcastData.getUnitType();
        // The raw unit code from the broadcast is converted by UnitConverter.convertKitchenUnit
        // before it is stored.
        this.unit = UnitConverter.convertKitchenUnit(unitType);
        this.weight = baseBroadcastData.getWeight();
        this.negative = baseBroadcastData.isNegative();
        this.peel = baseBroadcastData.isPeel();
        this.overload = baseBroadcastData.isOverload();
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getModeId() {
        return modeId;
    }

    public int getRSSI() {
        return rssi;
    }

    public int getUnit() {
        return unit;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isStable() {
        return stable;
    }

    public boolean isPeel() {
        return peel;
    }

    public boolean isNegative() {
        return negative;
    }

    public boolean isOverload() {
        return overload;
    }

    public boolean isBluetooth() {
        return bluetooth;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order and sizes must match the Parcel constructor exactly; booleans are written as
        // 1 or 0 bytes.
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.modeId);
        dest.writeInt(this.rssi);
        dest.writeInt(this.unit);
        dest.writeDouble(this.weight);
        dest.writeByte((byte) (this.peel ? 1 : 0));
        dest.writeByte((byte) (this.negative ? 1 : 0));
        dest.writeByte((byte) (this.overload ? 1 : 0));
        dest.writeByte((byte) (this.bluetooth ? 1 : 0));
        dest.writeByte((byte) (this.stable ? 1 : 0));
    }

    /**
     * Android uses this to rebuild a QNBleKitchenDevice from a Parcel through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<QNBleKitchenDevice> CREATOR = new Parcelable.Creator<QNBleKitchenDevice>() {
        @Override
        public QNBleKitchenDevice createFromParcel(Parcel source) {
            return new QNBleKitchenDevice(source);
        }

        @Override
        public QNBleKitchenDevice[] newArray(int size) {
            return new QNBleKitchenDevice[size];
        }
    };

    /**
     * Connection state is never read from the broadcast, so callers set it here.
     */
    public void setBluetooth(boolean bluetooth) {
        this.bluetooth = bluetooth;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModeId(String modeId) {
        this.modeId = modeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNegative(boolean negative) {
        this.negative = negative;
    }

    public void setOverload(boolean overload) {
        this.overload = overload;
    }

    public void setPeel(boolean peel) {
        this.peel = peel;
    }

    public void setRSSI(int RSSI) {
        this.rssi = RSSI;
    }

    /**
     * Stability is also not decoded from the broadcast; this setter is the only way it changes.
     */
    public void setStable(boolean stable) {
        this.stable = stable;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

}
