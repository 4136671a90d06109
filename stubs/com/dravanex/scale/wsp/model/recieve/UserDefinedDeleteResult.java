package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's user-delete reply of the vendor protocol (its jar is not in the first
 * commit).
 */
public class UserDefinedDeleteResult implements Parcelable {
    private boolean deleteSuccess;

    public UserDefinedDeleteResult() {
    }

    public boolean isDeleteSuccess() {
        return deleteSuccess;
    }

    public void setDeleteSuccess(boolean deleteSuccess) {
        this.deleteSuccess = deleteSuccess;
    }

    protected UserDefinedDeleteResult(Parcel in) {
        deleteSuccess = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (deleteSuccess ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserDefinedDeleteResult> CREATOR = new Creator<UserDefinedDeleteResult>() {
        @Override
        public UserDefinedDeleteResult createFromParcel(Parcel source) {
            return new UserDefinedDeleteResult(source);
        }

        @Override
        public UserDefinedDeleteResult[] newArray(int size) {
            return new UserDefinedDeleteResult[size];
        }
    };
}
