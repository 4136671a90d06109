package com.dravanex.scale.other.medisans.model;

import com.dravanex.scale.other.medisans.constant.MedisansDataType;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stands in for the Medisans scale SDK's reading (its jar is not in the first commit): the fields
 * MedisansDecoderImpl decodes; measureTime is in milliseconds.
 */
public class MedisansMesureData implements Parcelable {
    private int userIndex;
    private MedisansDataType dataType;
    private double weight;
    private int res50Hz;
    private int res500Hz;
    private long measureTime;
    private double fatRate;
    private double bone;
    private double waterRate;
    private double muscleRate;
    private double bmi;
    private int bmr;

    public MedisansMesureData() {
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public MedisansDataType getDataType() {
        return dataType;
    }

    public void setDataType(MedisansDataType dataType) {
        this.dataType = dataType;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getRes50Hz() {
        return res50Hz;
    }

    public void setRes50Hz(int res50Hz) {
        this.res50Hz = res50Hz;
    }

    public int getRes500Hz() {
        return res500Hz;
    }

    public void setRes500Hz(int res500Hz) {
        this.res500Hz = res500Hz;
    }

    public long getMeasureTime() {
        return measureTime;
    }

    public void setMeasureTime(long measureTime) {
        this.measureTime = measureTime;
    }

    public double getFatRate() {
        return fatRate;
    }

    public void setFatRate(double fatRate) {
        this.fatRate = fatRate;
    }

    public double getBone() {
        return bone;
    }

    public void setBone(double bone) {
        this.bone = bone;
    }

    public double getWaterRate() {
        return waterRate;
    }

    public void setWaterRate(double waterRate) {
        this.waterRate = waterRate;
    }

    public double getMuscleRate() {
        return muscleRate;
    }

    public void setMuscleRate(double muscleRate) {
        this.muscleRate = muscleRate;
    }

    public double getBmi() {
        return bmi;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public int getBmr() {
        return bmr;
    }

    public void setBmr(int bmr) {
        this.bmr = bmr;
    }

    protected MedisansMesureData(Parcel in) {
        userIndex = in.readInt();
        int tmpDataType = in.readInt();
        dataType = tmpDataType == -1 ? null : MedisansDataType.values()[tmpDataType];
        weight = in.readDouble();
        res50Hz = in.readInt();
        res500Hz = in.readInt();
        measureTime = in.readLong();
        fatRate = in.readDouble();
        bone = in.readDouble();
        waterRate = in.readDouble();
        muscleRate = in.readDouble();
        bmi = in.readDouble();
        bmr = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(userIndex);
        dest.writeInt(dataType == null ? -1 : dataType.ordinal());
        dest.writeDouble(weight);
        dest.writeInt(res50Hz);
        dest.writeInt(res500Hz);
        dest.writeLong(measureTime);
        dest.writeDouble(fatRate);
        dest.writeDouble(bone);
        dest.writeDouble(waterRate);
        dest.writeDouble(muscleRate);
        dest.writeDouble(bmi);
        dest.writeInt(bmr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MedisansMesureData> CREATOR = new Creator<MedisansMesureData>() {
        @Override
        public MedisansMesureData createFromParcel(Parcel source) {
            return new MedisansMesureData(source);
        }

        @Override
        public MedisansMesureData[] newArray(int size) {
            return new MedisansMesureData[size];
        }
    };
}
