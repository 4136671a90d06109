/*
 * Extends the basic scale user data with an index, a key, weight, fat grade and a body age value,
 * and carries all of it through Android Parcels. The parcel layout is the parent's five fields,
 * then index, key, fatGrade, algorithmBodyAge and weight, then gender, age, height, algorithm and
 * the athlete byte a second time. The parcel constructor and readFromParcel walk exactly that
 * order, so any added field must sit at the same position in writeToParcel and in both readers.
 */
package com.dravanex.scale.model.vaconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.constant.Gender;
import com.dravanex.scale.model.SimpleScaleUserInfo;

/**
 * 用户信息
 */

public class VaScaleUserInfo extends SimpleScaleUserInfo implements Parcelable {

    private int index;//存取索引
    private int key;//体脂秤产生的key
    private double weight;
    private int fatGrade;//体脂等级
    private int algorithmBodyAge;//区分算法的身体年龄

    public VaScaleUserInfo() {

    }
    /**
     * super(source) consumes the parent's five values first; the gender-to-athlete reads after
     * weight consume the second copy and overwrite those fields with it.
     */
    public VaScaleUserInfo(Parcel source) {
        super(source);
        this.index = source.readInt();
        this.key = source.readInt();
        this.fatGrade = source.readInt();
        this.algorithmBodyAge = source.readInt();
        this.weight = source.readDouble();
        int tmpGender = source.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = source.readInt();
        this.height = source.readDouble();
        this.algorithm = source.readInt();
        this.isAthlete = source.readByte() != 0;
    }

    public int getAlgorithmBodyAge() {
        return algorithmBodyAge;
    }

    public int getFatGrade() {
        return fatGrade;
    }

    public int getIndex() {
        return index;
    }

    public int getKey() {
        return key;
    }

    public double getWeight() {
        return weight;
    }

    public void setAlgorithmBodyAge(int algorithmBodyAge) {
        this.algorithmBodyAge = algorithmBodyAge;
    }

    public void setFatGrade(int fatGrade) {
        this.fatGrade = fatGrade;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    /**
     * Prints the subclass fields before the shared ones; gender is quoted, so a null gender prints
     * as the text null in quotes.
     */
    @Override
    public String toString() {
        return "{\"VaScaleUserInfo\": {" +
                "\"index\":" + index +
                ", \"key\":" + key +
                ", \"fatGrade\":" + fatGrade +
                ", \"algorithmBodyAge\":" + algorithmBodyAge +
                ", \"weight\":" + weight +
                ", \"gender\": \"" + gender + "\", " +
                "\"age\":" + age +
                ", \"height\":" + height +
                ", \"algorithm\":" + algorithm +
                ", \"isAthlete\":" + isAthlete +
                "}}";
    }
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the parent block first, because the readers call super to read the parent's
        // fields before this class's own.
        super.writeToParcel(dest,flags);
        dest.writeInt(this.index);
        dest.writeInt(this.key);
        dest.writeInt(this.fatGrade);
        dest.writeInt(this.algorithmBodyAge);
        dest.writeDouble(this.weight);
        // Readers here expect this second copy right after weight, so writer and readers must
        // change together or every later read shifts.
        dest.writeInt(this.gender == null ? -1 : this.gender.ordinal());
        dest.writeInt(this.age);
        dest.writeDouble(this.height);
        dest.writeInt(this.algorithm);
        dest.writeByte(this.isAthlete ? (byte) 1 : (byte) 0);

    }
    @Override
    public void readFromParcel(Parcel source) {
        // Gender -1 means null here as in the parent; any other value indexes Gender.values().
        super.readFromParcel(source);
        this.index = source.readInt();
        this.key = source.readInt();
        this.fatGrade = source.readInt();
        this.algorithmBodyAge = source.readInt();
        this.weight = source.readDouble();
        int tmpGender = source.readInt();
        this.gender = tmpGender == -1 ? null : Gender.values()[tmpGender];
        this.age = source.readInt();
        this.height = source.readDouble();
        this.algorithm = source.readInt();
        this.isAthlete = source.readByte() != 0;
    }

    public static final Creator<VaScaleUserInfo> CREATOR = new Creator<VaScaleUserInfo>() {
        @Override
        public VaScaleUserInfo createFromParcel(Parcel source) {
            return new VaScaleUserInfo(source);
        }

        @Override
        public VaScaleUserInfo[] newArray(int size) {
            return new VaScaleUserInfo[size];
        }
    };
}
