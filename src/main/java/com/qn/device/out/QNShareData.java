/*
 * Pairs a serial-number string with a QNScaleData so both travel together as one Parcelable. The
 * nested data is parcelled through QNScaleData's own Parcelable support, and unparcelled using
 * that class's class loader.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNShareData implements Parcelable{
    private String sn;
    private QNScaleData qnScaleData;

    public QNShareData() {
    }

    /**
     * Reads the string first, then the nested object, mirroring writeToParcel.
     */
    public QNShareData(Parcel in) {
        sn = in.readString();
        qnScaleData = in.readParcelable(QNScaleData.class.getClassLoader());
    }

    public static final Creator<QNShareData> CREATOR = new Creator<QNShareData>() {
        @Override
        public QNShareData createFromParcel(Parcel in) {
            return new QNShareData(in);
        }

        @Override
        public QNShareData[] newArray(int size) {
            return new QNShareData[size];
        }
    };

    public QNScaleData getQNScaleData() {
        return qnScaleData;
    }

    public String getSn() {
        return sn;
    }

    public void setQNScaleData(QNScaleData qnScaleData) {
        this.qnScaleData = qnScaleData;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    @Override
    public String toString() {
        return "QNShareData{" +
                "sn='" + sn + '\'' +
                ", qnScaleData=" + qnScaleData +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order (string, then nested parcelable) must match the Parcel constructor. flags
     * are passed through to the nested object.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sn);
        dest.writeParcelable(qnScaleData, flags);
    }
}
