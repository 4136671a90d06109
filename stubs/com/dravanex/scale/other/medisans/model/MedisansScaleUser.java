package com.dravanex.scale.other.medisans.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Medisans scale SDK's user record (its jar is not in the first commit): the fields
 * MedisansDecoderImpl reads from a user packet.
 */
public class MedisansScaleUser implements Parcelable {
    private int userIndex;
    private int setValue1;
    private int setValue2;
    private int sex;
    private int age;
    private int height;
    private int algorithm;

    public MedisansScaleUser() {
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public int getSetValue1() {
        return setValue1;
    }

    public void setSetValue1(int setValue1) {
        this.setValue1 = setValue1;
    }

    public int getSetValue2() {
        return setValue2;
    }

    public void setSetValue2(int setValue2) {
        this.setValue2 = setValue2;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    protected MedisansScaleUser(Parcel in) {
        userIndex = in.readInt();
        setValue1 = in.readInt();
        setValue2 = in.readInt();
        sex = in.readInt();
        age = in.readInt();
        height = in.readInt();
        algorithm = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIndex);
        dest.writeInt(setValue1);
        dest.writeInt(setValue2);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeInt(height);
        dest.writeInt(algorithm);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedisansScaleUser> CREATOR = new Creator<MedisansScaleUser>() {
        @Override
        public MedisansScaleUser createFromParcel(Parcel source) {
            return new MedisansScaleUser(source);
        }

        @Override
        public MedisansScaleUser[] newArray(int size) {
            return new MedisansScaleUser[size];
        }
    };
}
