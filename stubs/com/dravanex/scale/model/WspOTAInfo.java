package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's Wi-Fi-scale firmware info (its jar is not in the first commit).
 */
public class WspOTAInfo implements Parcelable {
    private int current_firmware_version;
    private int hardware_model;
    private int scaleVersion;
    private int OTAVer;
    private byte[] OTAData;

    public WspOTAInfo() {
    }

    public int getCurrent_firmware_version() {
        return current_firmware_version;
    }

    public void setCurrent_firmware_version(int current_firmware_version) {
        this.current_firmware_version = current_firmware_version;
    }

    public int getHardware_model() {
        return hardware_model;
    }

    public void setHardware_model(int hardware_model) {
        this.hardware_model = hardware_model;
    }

    public int getScaleVersion() {
        return scaleVersion;
    }

    public void setScaleVersion(int scaleVersion) {
        this.scaleVersion = scaleVersion;
    }

    public int getOTAVer() {
        return OTAVer;
    }

    public void setOTAVer(int OTAVer) {
        this.OTAVer = OTAVer;
    }

    public byte[] getOTAData() {
        return OTAData;
    }

    public void setOTAData(byte[] OTAData) {
        this.OTAData = OTAData;
    }

    protected WspOTAInfo(Parcel in) {
        current_firmware_version = in.readInt();
        hardware_model = in.readInt();
        scaleVersion = in.readInt();
        OTAVer = in.readInt();
        OTAData = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(current_firmware_version);
        dest.writeInt(hardware_model);
        dest.writeInt(scaleVersion);
        dest.writeInt(OTAVer);
        dest.writeByteArray(OTAData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WspOTAInfo> CREATOR = new Creator<WspOTAInfo>() {
        @Override
        public WspOTAInfo createFromParcel(Parcel source) {
            return new WspOTAInfo(source);
        }

        @Override
        public WspOTAInfo[] newArray(int size) {
            return new WspOTAInfo[size];
        }
    };
}
