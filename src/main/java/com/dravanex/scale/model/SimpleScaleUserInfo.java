/*
 * Holds a scale user's gender, age, height, body-fat algorithm number and athlete flag, and moves
 * them across Android Parcels. Values come from plain setters or from scale codes:
 * setAlgorithmScaleData turns one device code into an algorithm number plus athlete flag, and
 * setGenderFromScaleData turns a device gender code into a Gender. The parcel constructor,
 * readFromParcel and writeToParcel share one field order: gender ordinal, age, height, algorithm,
 * athlete byte.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.constant.Gender;

public class SimpleScaleUserInfo implements Parcelable{

    protected int algorithm;
    protected boolean isAthlete;
    protected Gender gender;
    protected int age;
    protected double height;


    public SimpleScaleUserInfo(){
    }
    /**
     * Reads in writeToParcel's order; gender -1 means null, and any other value indexes
     * Gender.values(), so an out-of-range number throws ArrayIndexOutOfBoundsException.
     */
    public SimpleScaleUserInfo(Parcel source) {
        int tmpGender = source.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = source.readInt();
        this.height = source.readDouble();
        this.algorithm = source.readInt();
        this.isAthlete = source.readByte() != 0;
    }

    public int getAge() {
        return age;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public Gender getGender() {
        return gender;
    }

    public double getHeight() {
        return height;
    }

    public boolean isAthlete() {
        return isAthlete;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    /**
     * Sets isAthlete for every input but changes algorithm only for codes 1 to 6 and 11 to 16,
     * where a code and that code plus 10 give the same algorithm. Example: 12 gives algorithm 4
     * with isAthlete true, 2 gives 4 with false, and 20 sets isAthlete true while leaving
     * algorithm unchanged.
     */
    public void setAlgorithmScaleData(int scaleData) {
        // values above 10 are the athlete variants of the same algorithm
        this.isAthlete = scaleData > 10;
        switch (scaleData) {

            case 1:
                this.algorithm = 3;
                break;
            case 11:
                this.algorithm = 3;
                break;
            case 2:
                this.algorithm = 4;
                break;
            case 12:
                this.algorithm = 4;
                break;
            case 3:
                this.algorithm = 2;
                break;
            case 13:
                this.algorithm = 2;
                break;
            case 4:
                this.algorithm = 5;
                break;
            case 14:
                this.algorithm = 5;
                break;
            case 5:
                this.algorithm = 6;
                break;
            case 15:
                this.algorithm = 6;
                break;
            case 6:
                this.algorithm = 1;
                break;
            case 16:
                this.algorithm = 1;
                break;
            default:
                break;
        }
    }
    public void setAthlete(boolean isAthlete) {
        this.isAthlete = isAthlete;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }
    /**
     * Only 0 maps to MALE; every other code, negatives included, maps to FEMALE.
     */
    public void setGenderFromScaleData(int scaleData) {
        this.gender = scaleData == 0 ? Gender.MALE : Gender.FEMALE;
    }
    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public String toString() {
        // Builds JSON-like text by hand; gender sits inside quotes, so a null gender prints as the
        // text null in quotes.
        return "{\"VaScaleSimpleUserInfo\": {" +
                "\"gender\": \"" + gender + "\", " +
                "\"age\":" + age +
                ", \"height\":" + height +
                ", \"algorithm\":" + algorithm +
                ", \"isAthlete\":" + isAthlete +
                "}}";
    }
    /**
     * 0 tells Android the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gender is stored by ordinal, so reordering the Gender constants would make the same
        // number decode to a different gender.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeInt(this.age);
        dest.writeDouble(this.height);
        dest.writeInt(this.algorithm);
        dest.writeByte(this.isAthlete ? (byte) 1 : (byte) 0);
    }
    /**
     * Same steps as the parcel constructor but refills an existing object; VaScaleUserInfo
     * overrides it and calls this first.
     */
    public void readFromParcel(Parcel source) {
        int tmpGender = source.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = source.readInt();
        this.height = source.readDouble();
        this.algorithm = source.readInt();
        this.isAthlete = source.readByte() != 0;
    }
    public static final Creator<SimpleScaleUserInfo> CREATOR = new Creator<SimpleScaleUserInfo>() {
        @Override
        public SimpleScaleUserInfo createFromParcel(Parcel source) {
            return new SimpleScaleUserInfo(source);
        }

        @Override
        public SimpleScaleUserInfo[] newArray(int size) {
            return new SimpleScaleUserInfo[size];
        }
    };
}
