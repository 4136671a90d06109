package com.dravanex.tape.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;

/**
 * Stands in for the tape-ruler SDK's reading (its jar is not in the first commit): the length, its
 * unit (0 cm, 1 inch), when and on which ruler it was taken, and whether the ruler saved it.
 */
public class TapeMeasureResult implements Parcelable {
    private double value;
    private int unit;
    private Date measureDate;
    private boolean save;
    private String mac;
    private String userId;
    private String internalModel;
    private String bluetoothName;

    public TapeMeasureResult() {
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getUnit() {
        return unit;
    }

    public void setUnit(int unit) {
        this.unit = unit;
    }

    public Date getMeasureDate() {
        return measureDate;
    }

    public void setMeasureDate(Date measureDate) {
        this.measureDate = measureDate;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getInternalModel() {
        return internalModel;
    }

    public void setInternalModel(String internalModel) {
        this.internalModel = internalModel;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    protected TapeMeasureResult(Parcel in) {
        value = in.readDouble();
        unit = in.readInt();
        long tmpmeasureDate = in.readLong();
        measureDate = tmpmeasureDate == -1 ? null : new Date(tmpmeasureDate);
        save = in.readByte() != 0;
        mac = in.readString();
        userId = in.readString();
        internalModel = in.readString();
        bluetoothName = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(value);
        dest.writeInt(unit);
        dest.writeLong(measureDate == null ? -1 : measureDate.getTime());
        dest.writeByte((byte) (save ? 1 : 0));
        dest.writeString(mac);
        dest.writeString(userId);
        dest.writeString(internalModel);
        dest.writeString(bluetoothName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TapeMeasureResult> CREATOR = new Creator<TapeMeasureResult>() {
        @Override
        public TapeMeasureResult createFromParcel(Parcel source) {
            return new TapeMeasureResult(source);
        }

        @Override
        public TapeMeasureResult[] newArray(int size) {
            return new TapeMeasureResult[size];
        }
    };
}
