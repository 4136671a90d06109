/*
 * Bundles the settings the app passes on for a scale session: WiFi data, scale indexes of users to
 * delete, the user list and current user, mode flags, OTA settings, area type and buzzer mode.
 * Apart from getters and setters, the logic is the Parcelable support. The Parcel constructor,
 * readFromParcel and writeToParcel each walk one fixed field sequence. Nested QNUser objects are
 * written and rebuilt through QNUser's own parcel code.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import com.qn.device.constant.QNBuzzerMode;

import java.util.ArrayList;
import java.util.List;

public class QNUserScaleConfig implements Parcelable {

    private static final String DEFAULT_WIFI_ENCRYPTION = "YOUR_ENCRYPT_KEY";

    //wifi信息
    private QNWiFiConfig wifiConfig;
    //需要删除的用户序号的集合
    private List<Integer> deleteUsers = new ArrayList<>();
    //用户列表
    private List<QNUser> userlist;
    //当前用户配置
    private QNUser curUser;
    //是否注册模式
    private boolean isRegist;
    //是否切换模式
    private boolean isChange;
    //ota工具url
    private String otaUrl = "https://ota.example";
    //加密方式
    private String encryption = "";
    //是否为游客模式
    private boolean isVisitor;
    //30s关屏标志
    private boolean isDelayScreenOff;
    //OTA升级配置
    private QNBleOTAConfig otaConfig;
    //是否读取SN属性
    private boolean isReadSN;
    //关闭脂肪测量
    private boolean isCloseMeasureFat;
    //设置是否是长时间有效
    private boolean isLongTimeValid;
    //体脂秤参数配置区域
    private int qnAreaType;
    //是否开启孕妇模式
    private boolean isBabyCarryingModel;
    //QNBuzzerMode
    private QNBuzzerMode buzzerMode = QNBuzzerMode.DEFAULT;

    public QNUserScaleConfig(){}
    public void setRegist(boolean isRegist) {
        this.isRegist = isRegist;
    }

    /**
     * Must read in the same order writeToParcel writes. readFromParcel repeats this sequence, so
     * any field change has to be made in all three methods.
     */
    public QNUserScaleConfig(Parcel in) {
        wifiConfig = in.readParcelable(QNWiFiConfig.class.getClassLoader());
        // A fresh list is needed because readList appends to the list it is given rather than
        // replacing its contents.
        deleteUsers = new ArrayList<>();
        in.readList(deleteUsers, Integer.class.getClassLoader());
        // Goes through QNUser.CREATOR, so each user is rebuilt by QNUser's Parcel constructor.
        userlist = in.createTypedArrayList(QNUser.CREATOR);
        curUser = in.readParcelable(QNUser.class.getClassLoader());
        isRegist = in.readByte() != 0;
        isChange = in.readByte() != 0;
        otaUrl = in.readString();
        encryption = in.readString();
        isVisitor = in.readByte() != 0;
        isDelayScreenOff = in.readByte() != 0;
        otaConfig = in.readParcelable(QNBleOTAConfig.class.getClassLoader());
        isReadSN = in.readByte() != 0;
        isCloseMeasureFat = in.readByte() != 0;
        isLongTimeValid = in.readByte() != 0;
        qnAreaType = in.readInt();
        isBabyCarryingModel = in.readByte()!=0;
        int tmpBuzzerMode = in.readInt();
        // Ordinal -1 restores null; any other value indexes QNBuzzerMode.values(), so the enum's
        // constant order must match on both sides.
        buzzerMode = tmpBuzzerMode == -1 ? null : QNBuzzerMode.values()[tmpBuzzerMode];

    }

    public boolean isReadSN() {
        return isReadSN;
    }

    public void setReadSN(boolean readSN) {
        isReadSN = readSN;
    }

    public boolean isCloseMeasureFat() {
        return isCloseMeasureFat;
    }

    public void setCloseMeasureFat(boolean closeMeasureFat) {
        isCloseMeasureFat = closeMeasureFat;
    }

    public boolean isLongTimeValid() {
        return isLongTimeValid;
    }

    public void setLongTimeValid(boolean longTimeValid) {
        isLongTimeValid = longTimeValid;
    }

    public int getQnAreaType() {
        return qnAreaType;
    }

    public void setQnAreaType(int qnAreaType) {
        this.qnAreaType = qnAreaType;
    }



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(wifiConfig, flags);
        dest.writeList(deleteUsers);
        dest.writeTypedList(userlist);
        dest.writeParcelable(curUser, flags);
        dest.writeByte((byte) (isRegist ? 1 : 0));
        dest.writeByte((byte) (isChange ? 1 : 0));
        dest.writeString(otaUrl);
        dest.writeString(encryption);
        dest.writeByte((byte) (isVisitor ? 1 : 0));
        dest.writeByte((byte) (isDelayScreenOff ? 1 : 0));
        dest.writeParcelable(otaConfig, flags);
        dest.writeByte((byte) (isReadSN ? 1 : 0));
        dest.writeByte((byte) (isCloseMeasureFat ? 1 : 0));
        dest.writeByte((byte) (isLongTimeValid ? 1 : 0));
        dest.writeInt(qnAreaType);
        dest.writeByte((byte) (isBabyCarryingModel ? 1 : 0));
        dest.writeInt(buzzerMode == null ? -1 : buzzerMode.ordinal());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Refills this existing instance from a parcel with the same steps as the Parcel constructor,
     * overwriting every field, including the list references.
     */
    public void readFromParcel(Parcel in) {
        wifiConfig = in.readParcelable(QNWiFiConfig.class.getClassLoader());
        deleteUsers = new ArrayList<>();
        in.readList(deleteUsers, Integer.class.getClassLoader());
        userlist = in.createTypedArrayList(QNUser.CREATOR);
        curUser = in.readParcelable(QNUser.class.getClassLoader());
        isRegist = in.readByte() != 0;
        isChange = in.readByte() != 0;
        otaUrl = in.readString();
        encryption = in.readString();
        isVisitor = in.readByte() != 0;
        isDelayScreenOff = in.readByte() != 0;
        otaConfig = in.readParcelable(QNBleOTAConfig.class.getClassLoader());
        isReadSN = in.readByte() != 0;
        isCloseMeasureFat = in.readByte() != 0;
        isLongTimeValid = in.readByte() != 0;
        qnAreaType = in.readInt();
        isBabyCarryingModel = in.readByte()!=0;
        int tmpBuzzerMode = in.readInt();
        buzzerMode = tmpBuzzerMode == -1 ? null : QNBuzzerMode.values()[tmpBuzzerMode];

    }

    public static final Creator<QNUserScaleConfig> CREATOR = new Creator<QNUserScaleConfig>() {
        @Override
        public QNUserScaleConfig createFromParcel(Parcel in) {
            return new QNUserScaleConfig(in);
        }

        @Override
        public QNUserScaleConfig[] newArray(int size) {
            return new QNUserScaleConfig[size];
        }
    };

    public QNWiFiConfig getWifiConfig() {
        return wifiConfig;
    }

    public void setWifiConfig(QNWiFiConfig wifiConfig) {
        this.wifiConfig = wifiConfig;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller go straight into what
     * writeToParcel sends.
     */
    public List<Integer> getDeleteUsers() {
        return deleteUsers;
    }

    /**
     * Stores the caller's list reference as is; later changes to that list show up here.
     */
    public void setDeleteUsers(List<Integer> deleteUsers) {
        this.deleteUsers = deleteUsers;
    }


    public List<QNUser> getUserlist() {
        return userlist;
    }

    public void setUserlist(List<QNUser> userlist) {
        this.userlist = userlist;
    }

    public QNUser getCurUser() {
        return curUser;
    }

    public void setCurUser(QNUser curUser) {
        this.curUser = curUser;
    }

    public boolean isRegist() {
        return isRegist;
    }

    public boolean isChange() {
        return isChange;
    }

    public void setChange(boolean change) {
        isChange = change;
    }

    public String getOtaUrl() {
        return otaUrl;
    }

    public void setOtaUrl(String otaUrl) {
        this.otaUrl = otaUrl;
    }

    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public boolean isVisitor() {
        return isVisitor;
    }

    public void setVisitor(boolean visitor) {
        isVisitor = visitor;
    }

    public boolean isDelayScreenOff() {
        return isDelayScreenOff;
    }

    public void setDelayScreenOff(boolean delayScreenOff) {
        isDelayScreenOff = delayScreenOff;
    }

    public QNBleOTAConfig getOtaConfig() {
        return otaConfig;
    }

    public void setOtaConfig(QNBleOTAConfig otaConfig) {
        this.otaConfig = otaConfig;
    }

    public boolean isBabyCarryingModel() {
        return isBabyCarryingModel;
    }

    public void setBabyCarryingModel(boolean babyCarryingModel) {
        isBabyCarryingModel = babyCarryingModel;
    }


    public QNBuzzerMode getBuzzerMode() {
        return buzzerMode;
    }

    public void setBuzzerMode(QNBuzzerMode buzzerMode) {
        this.buzzerMode = buzzerMode;
    }

    /**
     * Builds JSON-shaped text by hand. Nested objects contribute their own toString output and
     * string values are not escaped, so the result is only JSON-like.
     */
    @Override
    public String toString() {
        return "{" +
                "\"QNUserScaleConfig\": " +
                "{\"wifiConfig\":" + wifiConfig +
                ", \"deleteUsers\":" + deleteUsers +
                ", \"userlist\":" + userlist +
                ", \"curUser\":" + curUser +
                ", \"isRegist\":" + isRegist +
                ", \"isChange\":" + isChange +
                ", \"otaUrl\": \"" + otaUrl + '\"' +
                ", \"encryption\": \"" + encryption + '\"' +
                ", \"isVisitor\":" + isVisitor +
                ", \"isDelayScreenOff\":" + isDelayScreenOff +
                ", \"otaConfig\":" + otaConfig +
                ", \"isReadSN\":" + isReadSN +
                ", \"isCloseMeasureFat\":" + isCloseMeasureFat +
                ", \"isLongTimeValid\":" + isLongTimeValid +
                ", \"qnAreaType\":" + qnAreaType +
                ", \"isBabyCarryingModel\":" + isBabyCarryingModel +
                ", \"buzzerMode\": \"" + buzzerMode +
                "\"}" +
                '}';
    }
}
