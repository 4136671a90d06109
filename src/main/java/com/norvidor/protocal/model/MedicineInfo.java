/*
 * Carries a medicine's id, names, image and maker between Android components as a Parcelable.
 * writeToParcel writes the five strings in a fixed order. CREATOR calls the Parcel constructor,
 * which reads them back in that same order. Changing the order or adding a field in one method but
 * not the other shifts every later value into the wrong field.
 */
package com.norvidor.protocal.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 药品信息
 * 
 */
public class MedicineInfo implements Parcelable {
    private String med_id;
    private String common_name;
    private String med_name;
    private String img_src;
    private String med_factory;

    public MedicineInfo() {
    }

    public String getCommon_name() {
        return common_name;
    }

    public String getImg_src() {
        return img_src;
    }

    public String getMed_factory() {
        return med_factory;
    }

    public String getMed_id() {
        return med_id;
    }

    public String getMed_name() {
        return med_name;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public void setMed_factory(String med_factory) {
        this.med_factory = med_factory;
    }

    public void setMed_id(String med_id) {
        this.med_id = med_id;
    }

    public void setMed_name(String med_name) {
        this.med_name = med_name;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild instances. newArray
     * lets it build typed arrays of this class.
     */
    public static final Parcelable.Creator<MedicineInfo> CREATOR = new Creator<MedicineInfo>() {

        @Override
        public MedicineInfo createFromParcel(Parcel source) {
            return new MedicineInfo(source);
        }

        @Override
        public MedicineInfo[] newArray(int size) {
            return new MedicineInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returning 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(med_id);
        dest.writeString(common_name);
        dest.writeString(med_name);
        dest.writeString(img_src);
        dest.writeString(med_factory);
    }

    /**
     * Reads must follow the exact write order: id, common name, name, image, maker. Null fields
     * survive the round trip, since writeString and readString carry null.
     */
    public MedicineInfo(Parcel in) {
        med_id = in.readString();
        common_name = in.readString();
        med_name = in.readString();
        img_src = in.readString();
        med_factory = in.readString();
    }
}
