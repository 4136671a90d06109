package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravanex.scale.model.vaconfig.VaScaleConfig;

import java.util.Calendar;
import java.util.Date;

/**
 * Stands in for the scale SDK's user as sent to a scale (its jar is not in the first commit): the
 * fields QNUser.toBleUser fills and the decoders read. Gender is 1 for male, 0 for female.
 */
public class BleUser implements Parcelable {
    private String userId;
    private int height;
    private int gender;
    private Date birthday;
    private int athleteType;
    private int algorithm;
    private double clothesWeight;
    private int userIndex;
    private int userKey;
    private boolean visitorMode;
    private boolean changeScaleBodyAge;
    private boolean closeMeasureBodyFat;
    private int fatGrade;
    private boolean hideIndicator;
    private boolean needSyncUserInfo;
    private IndicateConfig indicateConfig;
    private VaCustomConfig vaCustomConfig;
    private VaScaleConfig vaScaleConfig;
    private WspCustomConfig wspCustomConfig;
    private boolean bleTransfer;
    private boolean closeHeartRate;
    private boolean hideWeight;

    public BleUser() {
    }

    /** Whole years from the birthday to today; 0 without a birthday. */
    public int calcAge() {
        if (birthday == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public int getAthleteType() {
        return athleteType;
    }

    public void setAthleteType(int athleteType) {
        this.athleteType = athleteType;
    }

    public int getAlgorithm() {
        return algorithm;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public double getClothesWeight() {
        return clothesWeight;
    }

    public void setClothesWeight(double clothesWeight) {
        this.clothesWeight = clothesWeight;
    }

    public int getUserIndex() {
        return userIndex;
    }

    public void setUserIndex(int userIndex) {
        this.userIndex = userIndex;
    }

    public int getUserKey() {
        return userKey;
    }

    public void setUserKey(int userKey) {
        this.userKey = userKey;
    }

    public boolean isVisitorMode() {
        return visitorMode;
    }

    public void setVisitorMode(boolean visitorMode) {
        this.visitorMode = visitorMode;
    }

    public boolean isChangeScaleBodyAge() {
        return changeScaleBodyAge;
    }

    public void setChangeScaleBodyAge(boolean changeScaleBodyAge) {
        this.changeScaleBodyAge = changeScaleBodyAge;
    }

    public boolean isCloseMeasureBodyFat() {
        return closeMeasureBodyFat;
    }

    public void setCloseMeasureBodyFat(boolean closeMeasureBodyFat) {
        this.closeMeasureBodyFat = closeMeasureBodyFat;
    }

    public int getFatGrade() {
        return fatGrade;
    }

    public void setFatGrade(int fatGrade) {
        this.fatGrade = fatGrade;
    }

    public boolean isHideIndicator() {
        return hideIndicator;
    }

    public void setHideIndicator(boolean hideIndicator) {
        this.hideIndicator = hideIndicator;
    }

    public boolean isNeedSyncUserInfo() {
        return needSyncUserInfo;
    }

    public void setNeedSyncUserInfo(boolean needSyncUserInfo) {
        this.needSyncUserInfo = needSyncUserInfo;
    }

    public IndicateConfig getIndicateConfig() {
        return indicateConfig;
    }

    public void setIndicateConfig(IndicateConfig indicateConfig) {
        this.indicateConfig = indicateConfig;
    }

    public VaCustomConfig getVaCustomConfig() {
        return vaCustomConfig;
    }

    public void setVaCustomConfig(VaCustomConfig vaCustomConfig) {
        this.vaCustomConfig = vaCustomConfig;
    }

    public VaScaleConfig getVaScaleConfig() {
        return vaScaleConfig;
    }

    public void setVaScaleConfig(VaScaleConfig vaScaleConfig) {
        this.vaScaleConfig = vaScaleConfig;
    }

    public WspCustomConfig getWspCustomConfig() {
        return wspCustomConfig;
    }

    public void setWspCustomConfig(WspCustomConfig wspCustomConfig) {
        this.wspCustomConfig = wspCustomConfig;
    }

    public boolean isHideWeight() {
        return hideWeight;
    }

    public void setHideWeight(boolean hideWeight) {
        this.hideWeight = hideWeight;
    }

    public boolean isCloseHeartRate() {
        return closeHeartRate;
    }

    public void setCloseHeartRate(boolean closeHeartRate) {
        this.closeHeartRate = closeHeartRate;
    }

    public boolean isBleTransfer() {
        return bleTransfer;
    }

    public void setBleTransfer(boolean bleTransfer) {
        this.bleTransfer = bleTransfer;
    }

    protected BleUser(Parcel in) {
        userId = in.readString();
        height = in.readInt();
        gender = in.readInt();
        long tmpbirthday = in.readLong();
        birthday = tmpbirthday == -1 ? null : new Date(tmpbirthday);
        athleteType = in.readInt();
        algorithm = in.readInt();
        clothesWeight = in.readDouble();
        userIndex = in.readInt();
        userKey = in.readInt();
        visitorMode = in.readByte() != 0;
        changeScaleBodyAge = in.readByte() != 0;
        closeMeasureBodyFat = in.readByte() != 0;
        fatGrade = in.readInt();
        hideIndicator = in.readByte() != 0;
        needSyncUserInfo = in.readByte() != 0;
        indicateConfig = in.readParcelable(IndicateConfig.class.getClassLoader());
        vaCustomConfig = in.readParcelable(VaCustomConfig.class.getClassLoader());
        vaScaleConfig = in.readParcelable(VaScaleConfig.class.getClassLoader());
        wspCustomConfig = in.readParcelable(WspCustomConfig.class.getClassLoader());
        bleTransfer = in.readByte() != 0;
        closeHeartRate = in.readByte() != 0;
        hideWeight = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(height);
        dest.writeInt(gender);
        dest.writeLong(birthday == null ? -1 : birthday.getTime());
        dest.writeInt(athleteType);
        dest.writeInt(algorithm);
        dest.writeDouble(clothesWeight);
        dest.writeInt(userIndex);
        dest.writeInt(userKey);
        dest.writeByte((byte) (visitorMode ? 1 : 0));
        dest.writeByte((byte) (changeScaleBodyAge ? 1 : 0));
        dest.writeByte((byte) (closeMeasureBodyFat ? 1 : 0));
        dest.writeInt(fatGrade);
        dest.writeByte((byte) (hideIndicator ? 1 : 0));
        dest.writeByte((byte) (needSyncUserInfo ? 1 : 0));
        dest.writeParcelable(indicateConfig, flags);
        dest.writeParcelable(vaCustomConfig, flags);
        dest.writeParcelable(vaScaleConfig, flags);
        dest.writeParcelable(wspCustomConfig, flags);
        dest.writeByte((byte) (bleTransfer ? 1 : 0));
        dest.writeByte((byte) (closeHeartRate ? 1 : 0));
        dest.writeByte((byte) (hideWeight ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BleUser> CREATOR = new Creator<BleUser>() {
        @Override
        public BleUser createFromParcel(Parcel source) {
            return new BleUser(source);
        }

        @Override
        public BleUser[] newArray(int size) {
            return new BleUser[size];
        }
    };
}
