/*
 * Holds one medal's data and makes it Parcelable so it can be passed through Android parcels.
 * writeToParcel writes the 14 fields in a fixed order, and the Parcel constructor reads them back
 * in that same order. CREATOR exposes that constructor to Android. Everything else is a plain
 * getter or setter.
 */
package com.norvidor.protocal.base.restful.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MedalBean implements Parcelable{

    /**
     * An int, not a boolean; this class attaches no meaning to its values.
     */
    private int acquired;
    private String big_icon_src;
    private String congratulation_words;
    private String get_time;
    private int grade_code;
    private String icon_src;
    /**
     * medal_grade_id is a string, while medal_id and user_grade_id are ints.
     */
    private String medal_grade_id;
    private String medal_grade_name;
    private int medal_id;
    private int medal_type_id;
    private String medal_name;
    private String miss_icon_src;
    private String remark;
    private int user_grade_id;

    public int getAcquired() {
        return acquired;
    }

    public String getBig_icon_src() {
        return big_icon_src;
    }

    public String getCongratulation_words() {
        return congratulation_words;
    }

    public String getGet_time() {
        return get_time;
    }

    public int getGrade_code() {
        return grade_code;
    }

    public String getIcon_src() {
        return icon_src;
    }

    public String getMedal_grade_id() {
        return medal_grade_id;
    }

    public String getMedal_grade_name() {
        return medal_grade_name;
    }

    public int getMedal_id() {
        return medal_id;
    }

    public String getMedal_name() {
        return medal_name;
    }

    public int getMedal_type_id() {
        return medal_type_id;
    }

    public String getMiss_icon_src() {
        return miss_icon_src;
    }

    public String getRemark() {
        return remark;
    }

    public int getUser_grade_id() {
        return user_grade_id;
    }

    public void setAcquired(int acquired) {
        this.acquired = acquired;
    }

    public void setBig_icon_src(String big_icon_src) {
        this.big_icon_src = big_icon_src;
    }

    public void setCongratulation_words(String congratulation_words) {
        this.congratulation_words = congratulation_words;
    }

    public void setGet_time(String get_time) {
        this.get_time = get_time;
    }

    public void setGrade_code(int grade_code) {
        this.grade_code = grade_code;
    }

    public void setIcon_src(String icon_src) {
        this.icon_src = icon_src;
    }

    public void setMedal_grade_id(String medal_grade_id) {
        this.medal_grade_id = medal_grade_id;
    }

    public void setMedal_grade_name(String medal_grade_name) {
        this.medal_grade_name = medal_grade_name;
    }

    public void setMedal_id(int medal_id) {
        this.medal_id = medal_id;
    }

    public void setMedal_name(String medal_name) {
        this.medal_name = medal_name;
    }

    public void setMedal_type_id(int medal_type_id) {
        this.medal_type_id = medal_type_id;
    }

    public void setMiss_icon_src(String miss_icon_src) {
        this.miss_icon_src = miss_icon_src;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUser_grade_id(int user_grade_id) {
        this.user_grade_id = user_grade_id;
    }

    /**
     * This is the only constructor, so an instance needs a Parcel. Reads must follow writeToParcel
     * exactly, five ints and nine strings in the same order, or every later field is read from the
     * wrong slot; for example, swapping medal_id and medal_type_id here would silently exchange
     * their values.
     */
    public MedalBean(Parcel in){
        acquired = in.readInt();
        // readString gives back null when null was written, so absent strings survive a round
        // trip.
        big_icon_src = in.readString();
        congratulation_words = in.readString();
        get_time = in.readString();
        grade_code = in.readInt();
        icon_src = in.readString();
        medal_grade_id = in.readString();
        medal_grade_name = in.readString();
        medal_id = in.readInt();
        medal_type_id = in.readInt();
        medal_name = in.readString();
        miss_icon_src = in.readString();
        remark = in.readString();
        user_grade_id = in.readInt();
    }


    @Override
    public int describeContents() {
        // 0 reports that the parcel holds no file descriptors.
        return 0
                ;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(acquired);
        parcel.writeString(big_icon_src);
        parcel.writeString(congratulation_words);
        parcel.writeString(get_time);
        parcel.writeInt(grade_code);
        parcel.writeString(icon_src);
        parcel.writeString(medal_grade_id);
        parcel.writeString(medal_grade_name);
        parcel.writeInt(medal_id);
        parcel.writeInt(medal_type_id);
        parcel.writeString(medal_name);
        parcel.writeString(miss_icon_src);
        parcel.writeString(remark);
        parcel.writeInt(user_grade_id);
    }

    /**
     * Android looks up this static field by the name CREATOR to rebuild MedalBean objects from a
     * parcel; without it, unparceling fails.
     */
    public static final Creator<MedalBean> CREATOR = new Creator<MedalBean>() {
        @Override
        public MedalBean createFromParcel(Parcel in) {
            return new MedalBean(in);
        }

        @Override
        public MedalBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for Android to fill.
            return new MedalBean[size];
        }
    };
}
