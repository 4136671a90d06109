package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's Wi-Fi-scale options (its jar is not in the first commit).
 */
public class WspCustomConfig implements Parcelable {
    private boolean closeMeasureFat;
    private boolean effectDurable;

    public WspCustomConfig() {
    }

    public boolean isCloseMeasureFat() {
        return closeMeasureFat;
    }

    public void setCloseMeasureFat(boolean closeMeasureFat) {
        this.closeMeasureFat = closeMeasureFat;
    }

    public boolean isEffectDurable() {
        return effectDurable;
    }

    public void setEffectDurable(boolean effectDurable) {
        this.effectDurable = effectDurable;
    }

    protected WspCustomConfig(Parcel in) {
        closeMeasureFat = in.readByte() != 0;
        effectDurable = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (closeMeasureFat ? 1 : 0));
        dest.writeByte((byte) (effectDurable ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WspCustomConfig> CREATOR = new Creator<WspCustomConfig>() {
        @Override
        public WspCustomConfig createFromParcel(Parcel source) {
            return new WspCustomConfig(source);
        }

        @Override
        public WspCustomConfig[] newArray(int size) {
            return new WspCustomConfig[size];
        }
    };
}
