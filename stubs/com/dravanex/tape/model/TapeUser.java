package com.dravanex.tape.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the tape-ruler SDK's connection target (its jar is not in the first commit).
 */
public class TapeUser implements Parcelable {
    private String userId;
    private String mac;
    private String bluetoothName;
    private String internalModel;

    public TapeUser() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    protected TapeUser(Parcel in) {
        userId = in.readString();
        mac = in.readString();
        bluetoothName = in.readString();
        internalModel = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(mac);
        dest.writeString(bluetoothName);
        dest.writeString(internalModel);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TapeUser> CREATOR = new Creator<TapeUser>() {
        @Override
        public TapeUser createFromParcel(Parcel source) {
            return new TapeUser(source);
        }

        @Override
        public TapeUser[] newArray(int size) {
            return new TapeUser[size];
        }
    };
}
