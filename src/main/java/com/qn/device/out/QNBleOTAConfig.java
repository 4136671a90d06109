/*
 * Holds an over-the-air update payload as a byte array plus an integer version, and lets that pair
 * travel between Android components as a Parcelable. writeToParcel writes the array and then the
 * int, and the Parcel constructor reads them back in exactly that order, so the two methods must
 * change together.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNBleOTAConfig implements Parcelable {

    public static final Creator<com.qn.device.out.QNBleOTAConfig> CREATOR = new Creator<com.qn.device.out.QNBleOTAConfig>() {
        @Override
        public com.qn.device.out.QNBleOTAConfig createFromParcel(Parcel in) {
            return new com.qn.device.out.QNBleOTAConfig(in);
        }

        @Override
        public com.qn.device.out.QNBleOTAConfig[] newArray(int size) {
            return new com.qn.device.out.QNBleOTAConfig[size];
        }
    };

    private byte[] OTAData;

    private int OTAVer; //版本

    public QNBleOTAConfig() {
    }

    public QNBleOTAConfig(Parcel in) {
        // createByteArray reads what writeByteArray wrote, so a config whose data was never set
        // comes back with a null array.
        OTAData = in.createByteArray();
        OTAVer = in.readInt();
    }

    public byte[] getOTAData() {
        return OTAData;
    }

    public int getOTAVer() {
        return OTAVer;
    }

    public void setOTAData(byte[] OTAData) {
        this.OTAData = OTAData;
    }

    public void setOTAVer(int OTAVer) {
        this.OTAVer = OTAVer;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(OTAData);
        dest.writeInt(OTAVer);
    }
}
