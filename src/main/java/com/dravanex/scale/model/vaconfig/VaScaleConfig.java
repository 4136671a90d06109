/*
 * Holds the buzzer setting for a scale, turns it into a command byte array, and travels through an
 * Android Parcel as the setting's ordinal.
 */
package com.dravanex.scale.model.vaconfig;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.scale.utils.ConvertUtils;

public class VaScaleConfig implements Parcelable {

    /**
     * Starts as NO_SET so buildSendCmd works on a fresh object; a null setting makes buildSendCmd
     * throw NullPointerException.
     */
    private Buzzer buzzerSetting = Buzzer.NO_SET;

    /**
     * Passes command code 0x19, the counter, and the buzzer code cast to a byte, which keeps only
     * its low eight bits, followed by two zero bytes.
     */
    public byte[] buildSendCmd(int cnt){
        return ConvertUtils.cmdWithCntCheckSum(0x19, cnt, (byte) buzzerSetting.getCode(), (byte) 0, (byte) 0);
    }

    public VaScaleConfig(){

    }
    /**
     * -1 stands for null, matching writeToParcel; any other value indexes Buzzer.values().
     */
    public VaScaleConfig(Parcel source) {
        int tmpBuzzerSetting = source.readInt();
        this.buzzerSetting = tmpBuzzerSetting == -1 ? null : Buzzer.values()[tmpBuzzerSetting];
    }

    public Buzzer getBuzzerSetting() {
        return buzzerSetting;
    }

    public void setBuzzerSetting(Buzzer buzzerSetting) {
        this.buzzerSetting = buzzerSetting;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buzzerSetting == null ? -1 : this.buzzerSetting.ordinal());
    }
    public void readFromParcel(Parcel source) {
        int tmpBuzzerSetting = source.readInt();
        this.buzzerSetting = tmpBuzzerSetting == -1 ? null : Buzzer.values()[tmpBuzzerSetting];
    }
    public static final Creator<VaScaleConfig> CREATOR = new Creator<VaScaleConfig>() {
        @Override
        public VaScaleConfig createFromParcel(Parcel source) {
            return new VaScaleConfig(source);
        }

        @Override
        public VaScaleConfig[] newArray(int size) {
            return new VaScaleConfig[size];
        }
    };
}
