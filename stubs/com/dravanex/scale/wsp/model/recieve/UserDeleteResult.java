package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's user-delete reply (its jar is not in the first commit).
 */
public class UserDeleteResult implements Parcelable {
    private int deleteResult;

    public UserDeleteResult() {
    }

    public int getDeleteResult() {
        return deleteResult;
    }

    public void setDeleteResult(int deleteResult) {
        this.deleteResult = deleteResult;
    }

    protected UserDeleteResult(Parcel in) {
        deleteResult = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(deleteResult);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDeleteResult> CREATOR = new Creator<UserDeleteResult>() {
        @Override
        public UserDeleteResult createFromParcel(Parcel source) {
            return new UserDeleteResult(source);
        }

        @Override
        public UserDeleteResult[] newArray(int size) {
            return new UserDeleteResult[size];
        }
    };
}
