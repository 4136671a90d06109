package com.dravanex.scale.model;

import com.dravanex.heightscale.model.HeightModeStatus;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's measured-reading bean (its jar is not in the first commit): one
 * BleScaleData with the BleUser it was measured for, as sent in the SDK's local broadcasts.
 */
public class ScaleMeasuredBean implements Parcelable {
    private BleScaleData data;
    private BleUser user;
    private int scaleProtocolType;
    private int bleScaleVersion;
    private HeightModeStatus heightModeStatus;

    public ScaleMeasuredBean() {
    }

    /**
     * Completes the reading with the body-composition values of the user's algorithm. The vendor's
     * algorithm is not available here, so the reading stays as measured; returns null without
     * data, as callers expect of an unusable reading.
     */
    public ScaleMeasuredBean generate() {
        return data == null ? null : this;
    }

    public ScaleMeasuredBean generate(boolean useLastWeight) {
        return generate();
    }

    @Override
    public String toString() {
        return "ScaleMeasuredBean{weight=" + (data == null ? 0 : data.getWeight())
                + ", scaleProtocolType=" + scaleProtocolType + "}";
    }

    public BleScaleData getData() {
        return data;
    }

    public void setData(BleScaleData data) {
        this.data = data;
    }

    public BleUser getUser() {
        return user;
    }

    public void setUser(BleUser user) {
        this.user = user;
    }

    public int getScaleProtocolType() {
        return scaleProtocolType;
    }

    public void setScaleProtocolType(int scaleProtocolType) {
        this.scaleProtocolType = scaleProtocolType;
    }

    public int getBleScaleVersion() {
        return bleScaleVersion;
    }

    public void setBleScaleVersion(int bleScaleVersion) {
        this.bleScaleVersion = bleScaleVersion;
    }

    public HeightModeStatus getHeightModeStatus() {
        return heightModeStatus;
    }

    public void setHeightModeStatus(HeightModeStatus heightModeStatus) {
        this.heightModeStatus = heightModeStatus;
    }

    protected ScaleMeasuredBean(Parcel in) {
        data = in.readParcelable(BleScaleData.class.getClassLoader());
        user = in.readParcelable(BleUser.class.getClassLoader());
        scaleProtocolType = in.readInt();
        bleScaleVersion = in.readInt();
        heightModeStatus = in.readParcelable(HeightModeStatus.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
        dest.writeParcelable(user, flags);
        dest.writeInt(scaleProtocolType);
        dest.writeInt(bleScaleVersion);
        dest.writeParcelable(heightModeStatus, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ScaleMeasuredBean> CREATOR = new Creator<ScaleMeasuredBean>() {
        @Override
        public ScaleMeasuredBean createFromParcel(Parcel source) {
            return new ScaleMeasuredBean(source);
        }

        @Override
        public ScaleMeasuredBean[] newArray(int size) {
            return new ScaleMeasuredBean[size];
        }
    };
}
