package com.dravanex.scale.wsp.model.fuction;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's list of newer Wi-Fi-scale functions (its jar is not in the first
 * commit).
 */
public class NewWspSupportFunction implements Parcelable {
    private boolean supportUpdateUserInfoWithoutVisit;

    public NewWspSupportFunction() {
    }

    public boolean isSupportUpdateUserInfoWithoutVisit() {
        return supportUpdateUserInfoWithoutVisit;
    }

    public void setSupportUpdateUserInfoWithoutVisit(boolean supportUpdateUserInfoWithoutVisit) {
        this.supportUpdateUserInfoWithoutVisit = supportUpdateUserInfoWithoutVisit;
    }

    protected NewWspSupportFunction(Parcel in) {
        supportUpdateUserInfoWithoutVisit = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (supportUpdateUserInfoWithoutVisit ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<NewWspSupportFunction> CREATOR = new Creator<NewWspSupportFunction>() {
        @Override
        public NewWspSupportFunction createFromParcel(Parcel source) {
            return new NewWspSupportFunction(source);
        }

        @Override
        public NewWspSupportFunction[] newArray(int size) {
            return new NewWspSupportFunction[size];
        }
    };
}
