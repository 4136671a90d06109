/*
 * Holds the unit and tare setting for a kitchen scale and passes them between components as a
 * Parcelable, writing the unit as an int and the tare flag as one byte, in the same order that the
 * Parcel constructor reads them.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 厨房秤配置
 *
 */
public class QNBleKitchenConfig implements Parcelable {
    /**
     * 重量单位
     */
    private int unit;
    /**
     * 是否去皮
     */
    private boolean isPeel;

    public QNBleKitchenConfig() {
    }

    public QNBleKitchenConfig(Parcel source) {
        this.unit = source.readInt();
        this.isPeel = source.readByte() != 0;
    }

    public int getUnit() {
        return unit;
    }

    public boolean isPeel() {
        return isPeel;
    }

    /**
     * 设置是否去皮
     *
     * @param peel true 去皮
     */
    public void setPeel(boolean peel) {
        isPeel = peel;
    }

    /**
     * 设置单位
     */
    public void setUnit(int unit) {
        this.unit = unit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must stay in step with the Parcel constructor: first the unit int, then the tare flag as
        // 1 or 0.
        dest.writeInt(this.unit);
        dest.writeByte((byte) (this.isPeel ? 1 : 0));
    }

    public static final Creator<QNBleKitchenConfig> CREATOR = new Creator<QNBleKitchenConfig>() {
        @Override
        public QNBleKitchenConfig createFromParcel(Parcel source) {
            return new QNBleKitchenConfig(source);
        }

        @Override
        public QNBleKitchenConfig[] newArray(int size) {
            return new QNBleKitchenConfig[size];
        }
    };
}
