package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's user-scale options (its jar is not in the first commit).
 */
public class VaCustomConfig implements Parcelable {
    private boolean closeMeasureFat;
    private boolean effectDurable;
    private boolean babyMeasure;

    public VaCustomConfig() {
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

    public boolean isBabyMeasure() {
        return babyMeasure;
    }

    public void setBabyMeasure(boolean babyMeasure) {
        this.babyMeasure = babyMeasure;
    }

    protected VaCustomConfig(Parcel in) {
        closeMeasureFat = in.readByte() != 0;
        effectDurable = in.readByte() != 0;
        babyMeasure = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (closeMeasureFat ? 1 : 0));
        dest.writeByte((byte) (effectDurable ? 1 : 0));
        dest.writeByte((byte) (babyMeasure ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VaCustomConfig> CREATOR = new Creator<VaCustomConfig>() {
        @Override
        public VaCustomConfig createFromParcel(Parcel source) {
            return new VaCustomConfig(source);
        }

        @Override
        public VaCustomConfig[] newArray(int size) {
            return new VaCustomConfig[size];
        }
    };
}
