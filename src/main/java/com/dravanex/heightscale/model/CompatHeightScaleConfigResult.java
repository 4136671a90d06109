/*
 * Holds four boolean outcome flags, one each for weight unit, height unit, voice set and user
 * mode, and carries them across intents as a Parcelable. The Parcel constructor, readFromParcel
 * and writeToParcel all use the same order with one byte per flag, written as 1 for true and 0 for
 * false. On reading, any nonzero byte counts as true. A new field has to be added to all three in
 * the same position, or every later flag would be read from the wrong byte.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 兼容版身高秤配置结果
 */
public class CompatHeightScaleConfigResult implements Parcelable {
    /**
     * The fields are package-private and default to false, so an object made with the no-argument
     * constructor reports every flag false until its setters run.
     */
    boolean changeWeightUnitResult;
    boolean changeHeightUnitResult;
    boolean changeVoiceSetResult;
    boolean changeUserModeResult;

    public CompatHeightScaleConfigResult() {}

    public CompatHeightScaleConfigResult(Parcel in) {
        changeWeightUnitResult = in.readByte() != 0;
        changeHeightUnitResult = in.readByte() != 0;
        changeVoiceSetResult = in.readByte() != 0;
        changeUserModeResult = in.readByte() != 0;
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to rebuild instances, for
     * example when a receiver calls getParcelableExtra on the compat config result intent.
     */
    public static final Creator<CompatHeightScaleConfigResult> CREATOR =
            new Creator<CompatHeightScaleConfigResult>() {
                @Override
                public CompatHeightScaleConfigResult createFromParcel(Parcel in) {
                    return new CompatHeightScaleConfigResult(in);
                }

                @Override
                public CompatHeightScaleConfigResult[] newArray(int size) {
                    return new CompatHeightScaleConfigResult[size];
                }
            };

    public boolean isChangeWeightUnitResult() {
        return changeWeightUnitResult;
    }

    public void setChangeWeightUnitResult(boolean changeWeightUnitResult) {
        this.changeWeightUnitResult = changeWeightUnitResult;
    }

    public boolean isChangeHeightUnitResult() {
        return changeHeightUnitResult;
    }

    public void setChangeHeightUnitResult(boolean changeHeightUnitResult) {
        this.changeHeightUnitResult = changeHeightUnitResult;
    }

    public boolean isChangeVoiceSetResult() {
        return changeVoiceSetResult;
    }

    public void setChangeVoiceSetResult(boolean changeVoiceSetResult) {
        this.changeVoiceSetResult = changeVoiceSetResult;
    }

    public boolean isChangeUserModeResult() {
        return changeUserModeResult;
    }

    public void setChangeUserModeResult(boolean changeUserModeResult) {
        this.changeUserModeResult = changeUserModeResult;
    }

    /**
     * Refills an existing object from the same four bytes, in the same order as the Parcel
     * constructor.
     */
    public void readFromParcel(Parcel in) {
        changeWeightUnitResult = in.readByte() != 0;
        changeHeightUnitResult = in.readByte() != 0;
        changeVoiceSetResult = in.readByte() != 0;
        changeUserModeResult = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Builds JSON-like text with unquoted booleans, for example
        // {"CompatHeightScaleConfigResult": {"changeWeightUnitResult":true,
        // "changeHeightUnitResult":false, ...}}.
        return "{\"CompatHeightScaleConfigResult\": {"
                + "\"changeWeightUnitResult\":"
                + changeWeightUnitResult
                + ", "
                + "\"changeHeightUnitResult\":"
                + changeHeightUnitResult
                + ", "
                + "\"changeVoiceSetResult\":"
                + changeVoiceSetResult
                + ", "
                + "\"changeUserModeResult\":"
                + changeUserModeResult
                + "}}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Example: flags true, false, true, false are written as bytes 1, 0, 1, 0, and reading
        // them back gives the same four values.
        dest.writeByte((byte) (changeWeightUnitResult ? 1 : 0));
        dest.writeByte((byte) (changeHeightUnitResult ? 1 : 0));
        dest.writeByte((byte) (changeVoiceSetResult ? 1 : 0));
        dest.writeByte((byte) (changeUserModeResult ? 1 : 0));
    }
}
