/*
 * Holds one labelled measurement item (an int type, a double value, an int value type and a name)
 * and makes it an Android Parcelable so it can be passed between components. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, and CREATOR
 * rebuilds objects through that constructor.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

public class QNScaleItemData implements Parcelable {

    private int type;
    private double value;
    private int valueType;
    private String name;

    public QNScaleItemData() {
    }

    /**
     * Reads type, value, valueType, then name; this must stay in step with writeToParcel, or every
     * later field is read from the wrong bytes.
     */
    public QNScaleItemData(Parcel in) {
        type = in.readInt();
        value = in.readDouble();
        valueType = in.readInt();
        name = in.readString();
    }

    public static final Creator<QNScaleItemData> CREATOR = new Creator<QNScaleItemData>() {
        @Override
        public QNScaleItemData createFromParcel(Parcel in) {
            return new QNScaleItemData(in);
        }

        @Override
        public QNScaleItemData[] newArray(int size) {
            return new QNScaleItemData[size];
        }
    };

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getValue() {
        return value;
    }

    public int getValueType() {
        return valueType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public void setValueType(int valueType) {
        this.valueType = valueType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract the Parcel constructor reads back; adding a field means
     * appending it on both sides at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeDouble(value);
        dest.writeInt(valueType);
        dest.writeString(name);
    }
}
