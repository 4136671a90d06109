package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's public display switches for a Wi-Fi scale (its jar is not in the first
 * commit); QNUser maps it to IndicateConfig.
 */
public class QNIndicateConfig implements Parcelable {
    private boolean showUserName;
    private boolean showBmi;
    private boolean showBone;
    private boolean showFat;
    private boolean showMuscle;
    private boolean showWater;
    private boolean showHeartRate;
    private boolean showWeather;
    private boolean weightExtend;
    private boolean sound;

    public QNIndicateConfig() {
    }

    public boolean isShowUserName() {
        return showUserName;
    }

    public void setShowUserName(boolean showUserName) {
        this.showUserName = showUserName;
    }

    public boolean isShowBmi() {
        return showBmi;
    }

    public void setShowBmi(boolean showBmi) {
        this.showBmi = showBmi;
    }

    public boolean isShowBone() {
        return showBone;
    }

    public void setShowBone(boolean showBone) {
        this.showBone = showBone;
    }

    public boolean isShowFat() {
        return showFat;
    }

    public void setShowFat(boolean showFat) {
        this.showFat = showFat;
    }

    public boolean isShowMuscle() {
        return showMuscle;
    }

    public void setShowMuscle(boolean showMuscle) {
        this.showMuscle = showMuscle;
    }

    public boolean isShowWater() {
        return showWater;
    }

    public void setShowWater(boolean showWater) {
        this.showWater = showWater;
    }

    public boolean isShowHeartRate() {
        return showHeartRate;
    }

    public void setShowHeartRate(boolean showHeartRate) {
        this.showHeartRate = showHeartRate;
    }

    public boolean isShowWeather() {
        return showWeather;
    }

    public void setShowWeather(boolean showWeather) {
        this.showWeather = showWeather;
    }

    public boolean isWeightExtend() {
        return weightExtend;
    }

    public void setWeightExtend(boolean weightExtend) {
        this.weightExtend = weightExtend;
    }

    public boolean isSound() {
        return sound;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    protected QNIndicateConfig(Parcel in) {
        showUserName = in.readByte() != 0;
        showBmi = in.readByte() != 0;
        showBone = in.readByte() != 0;
        showFat = in.readByte() != 0;
        showMuscle = in.readByte() != 0;
        showWater = in.readByte() != 0;
        showHeartRate = in.readByte() != 0;
        showWeather = in.readByte() != 0;
        weightExtend = in.readByte() != 0;
        sound = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showUserName ? 1 : 0));
        dest.writeByte((byte) (showBmi ? 1 : 0));
        dest.writeByte((byte) (showBone ? 1 : 0));
        dest.writeByte((byte) (showFat ? 1 : 0));
        dest.writeByte((byte) (showMuscle ? 1 : 0));
        dest.writeByte((byte) (showWater ? 1 : 0));
        dest.writeByte((byte) (showHeartRate ? 1 : 0));
        dest.writeByte((byte) (showWeather ? 1 : 0));
        dest.writeByte((byte) (weightExtend ? 1 : 0));
        dest.writeByte((byte) (sound ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<QNIndicateConfig> CREATOR = new Creator<QNIndicateConfig>() {
        @Override
        public QNIndicateConfig createFromParcel(Parcel source) {
            return new QNIndicateConfig(source);
        }

        @Override
        public QNIndicateConfig[] newArray(int size) {
            return new QNIndicateConfig[size];
        }
    };
}
