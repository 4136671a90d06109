package com.dravanex.scale.wsp.model.recieve;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the scale SDK's user-register reply (its jar is not in the first commit).
 */
public class UserRegisterResult implements Parcelable {
    private int userIndex;
    private boolean success;

    public UserRegisterResult() {
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    protected UserRegisterResult(Parcel in) {
        userIndex = in.readInt();
        success = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIndex);
        dest.writeByte((byte) (success ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserRegisterResult> CREATOR = new Creator<UserRegisterResult>() {
        @Override
        public UserRegisterResult createFromParcel(Parcel source) {
            return new UserRegisterResult(source);
        }

        @Override
        public UserRegisterResult[] newArray(int size) {
            return new UserRegisterResult[size];
        }
    };
}
