/*
 * Bundles the user mode, work mode and storage measure mode enums reported with height-scale data,
 * so they can travel in broadcasts as one Parcelable. Each enum is written as its ordinal int,
 * with -1 standing for null, and is read back by indexing values(). The three ints must be read in
 * the order they are written.
 */
package com.dravanex.heightscale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.heightscale.constant.StorageMeaMode;
import com.dravanex.heightscale.constant.UserMode;
import com.dravanex.heightscale.constant.WorkMode;

/**
 * 用户模式，工作模式，称重数据保存模式
 */
public class HeightModeStatus implements Parcelable {
    public static final Creator<HeightModeStatus> CREATOR =
            new Creator<HeightModeStatus>() {
                @Override
                public HeightModeStatus createFromParcel(Parcel in) {
                    return new HeightModeStatus(in);
                }

                @Override
                public HeightModeStatus[] newArray(int size) {
                    return new HeightModeStatus[size];
                }
            };
    /**
     * All three may be null, and a null survives parcelling as -1.
     */
    private UserMode userMode = null;
    private WorkMode workMode = null;
    private StorageMeaMode storageMeaMode = null;

    public HeightModeStatus(Parcel in) {
        int tmpUserMode = in.readInt();
        // Example: an ordinal of 2 becomes UserMode.values()[2], and -1 gives null. An ordinal
        // outside the enum's range throws ArrayIndexOutOfBoundsException, so writer and reader
        // must share the same constant order.
        this.userMode = tmpUserMode == -1 ? null : UserMode.values()[tmpUserMode];
        int tmpWorkMode = in.readInt();
        this.workMode = tmpWorkMode == -1 ? null : WorkMode.values()[tmpWorkMode];
        int tmpStorageMeaMode = in.readInt();
        this.storageMeaMode =
                tmpStorageMeaMode == -1 ? null : StorageMeaMode.values()[tmpStorageMeaMode];
    }

    public HeightModeStatus(UserMode userMode, WorkMode workMode, StorageMeaMode storageMeaMode) {
        this.userMode = userMode;
        this.workMode = workMode;
        this.storageMeaMode = storageMeaMode;
    }

    /**
     * Refills an existing object using the same read order and -1 rule as the Parcel constructor.
     */
    public void readFromParcel(Parcel in) {
        int tmpUserMode = in.readInt();
        userMode = tmpUserMode == -1 ? null : UserMode.values()[tmpUserMode];
        int tmpWorkMode = in.readInt();
        workMode = tmpWorkMode == -1 ? null : WorkMode.values()[tmpWorkMode];
        int tmpStorageMeaMode = in.readInt();
        storageMeaMode = tmpStorageMeaMode == -1 ? null : StorageMeaMode.values()[tmpStorageMeaMode];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        // Every value is wrapped in quotes, so a null mode prints as "null".
        return "{\"HeightModeStatus\": {"
                + "\"userMode\": \""
                + userMode
                + "\", "
                + "\"workMode\": \""
                + workMode
                + "\", "
                + "\"storageMeaMode\": \""
                + storageMeaMode
                + "\""
                + "}}";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is user, work, then storage, matching both readers.
        dest.writeInt(this.userMode == null ? -1 : this.userMode.ordinal());
        dest.writeInt(this.workMode == null ? -1 : this.workMode.ordinal());
        dest.writeInt(this.storageMeaMode == null ? -1 : this.storageMeaMode.ordinal());
    }
}
