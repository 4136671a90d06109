package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's user-visit reply (its jar is not in the first commit).
 */
public class UserVisitResult implements Parcelable {
    private int visitResult;

    public UserVisitResult() {
    }

    public int getVisitResult() {
        return visitResult;
    }

    public void setVisitResult(int visitResult) {
        this.visitResult = visitResult;
    }

    protected UserVisitResult(Parcel in) {
        visitResult = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(visitResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserVisitResult> CREATOR = new Creator<UserVisitResult>() {
        @Override
        public UserVisitResult createFromParcel(Parcel source) {
            return new UserVisitResult(source);
        }

        @Override
        public UserVisitResult[] newArray(int size) {
            return new UserVisitResult[size];
        }
    };
}
