/*
 * Holds one scale user's profile as the app supplies it, and converts it to and from BleUser, the
 * model the scale layer consumes. toBleUser and populate both clamp height into 40–240 cm. They
 * also replace the birthday so the age falls between 3 and 80. toBleUser additionally maps the
 * gender string to 0 or 1 and decides the athlete flag. Display settings are copied between
 * QNIndicateConfig and IndicateConfig field by field. For Parcelable, the Parcel constructor and
 * writeToParcel must keep one shared field order, with -1 standing for a null birthday or enum.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.IndicateConfig;
import com.qn.device.constant.UserGoal;
import com.qn.device.constant.UserShape;

import java.util.Date;

import app.ble.sdk.util.AthleteChecker;
import app.ble.sdk.util.BirthDayUtils;
import app.ble.log.BleLogger;
import app.ble.log.DeviceConfig;

/**
 * QNUser
 * <p>
 * 秤的用户数据bean，用以接收用户传入sdk的数据（需要秤端保存）
 *
 */
public class QNUser implements Parcelable, Cloneable {
    //用户id，用于关联用户和数据，以便解析出来的数据能够与上传者匹配
    private String userId;
    //用户身高，单位：厘米，支持范围（40-240cm）
    private int height;
    //用户性别
    private String gender;
    //用户生日
    private Date birthDay;
    //运动员模式
    private int athleteType;
    //用户体型
    private UserShape userShape = UserShape.SHAPE_NONE;
    //用户目标
    private UserGoal userGoal = UserGoal.GOAL_NONE;
    //衣服重量
    private double clothesWeight;
    //用户在秤中的序号
    private int index;
    //用户密钥，sdk传入
    private int secret;
    //秤显示相关配置
    private QNIndicateConfig indicateConfig;
    //脂肪图标是否显示
    private boolean measureFat;
    //图标是否显示
    private boolean indicateDis;
    //存储自感用户性别、身高、年龄信息
    private int selfhood;
    /**
     * Carried only through the parcel and toString here; toBleUser does not read it.
     */
    private boolean adjustBodyAge;

    /**
     * Shallow copy from Object.clone: the clone shares the same Date and QNIndicateConfig objects,
     * so changing those through one instance shows in the other. If cloning throws, the same
     * instance is returned instead of a copy.
     */
    @Override
    public QNUser clone() {
        try {
            return (QNUser) super.clone();
        } catch (Exception e) {
            return this;
        }
    }

    /**
     * Builds a BleUser from qnUser, or returns null when qnUser is null or its gender is neither
     * "male" nor "female". Profile values come from qnUser, but the display config comes from this
     * instance's own indicateConfig field.
     */
    public BleUser toBleUser(@Nullable QNUser qnUser, boolean ignoreAthleteAgeLimit) {
        if (qnUser == null) {
            BleLogger.logError("QNUser", "getBleUser--传递的用户为null");
            return null;
        }

        BleUser user = new BleUser();
        //0:女；1:男
        int gender = -1;
        // A null gender string throws NullPointerException here; any other unknown string leaves
        // gender at -1 and is rejected below.
        if (qnUser.getGender().equals("male")) {
            gender = 1;
        } else if (qnUser.getGender().equals("female")) {
            gender = 0;
        }
        if (gender == -1) {
            BleLogger.logError("QNUser", "设置的性别异常");
            return null;
        }
        // Clamp to the supported range, e.g. 250 becomes 240 and 30 becomes 40; values inside the
        // range are kept.
        int height = qnUser.getHeight();
        if (height < 40) {
            height = 40;
        } else if (height > 240) {
            height = 240;
        }
        // Out-of-range ages are handled by replacing the birthday itself, e.g. a user aged 85 is
        // sent with the birthday of an 80-year-old; an age from 3 to 80 keeps the given date.
        Date birthDay = qnUser.getBirthDay();
        int age = BirthDayUtils.getAge(birthDay);
        if (age < 3) {
            birthDay = BirthDayUtils.getBirthDayByAge(3);
            age = 3;
        }
        if (age > 80) {
            birthDay = BirthDayUtils.getBirthDayByAge(80);
        }
        user.setBirthday(birthDay);
        user.setGender(gender);
        user.setHeight(height);
        user.setUserId(qnUser.getUserId());
        user.setClothesWeight(qnUser.getClothesWeight());
        user.setUserIndex(qnUser.getIndex());
        // Goes through getSecret rather than the field, so a zero key is sent as 1000.
        user.setUserKey(qnUser.getSecret());
        user.setIndicateConfig(toBleIndicateConfig(indicateConfig));
        //只有指定应用才忽略运动员年龄限制
        boolean ignoreAgeLimit = ignoreAthleteAgeLimit && BleScaleData.NOW_APP_ID.equals("EXAMPLE202106");
        // Age comes from qnUser's unclamped birthday. Example: a 16-year-old with athleteType 1
        // and ignoreAgeLimit false gives isAge0 true, so the athlete flag is sent as 0.
        boolean isAge0
                //年龄小于18无法看运动员
                = BirthDayUtils.getAge(qnUser.getBirthDay()) <= 17 && !ignoreAgeLimit;
        // Otherwise athlete mode is on when AthleteChecker accepts the shape and goal pair, or
        // when athleteType is explicitly 1.
        if (!isAge0 && (AthleteChecker.isAthlete(qnUser.getUserShape(), qnUser.getUserGoal())
                || qnUser.getAthleteType() == 1)) {
            user.setAthleteType(1);
        } else {
            user.setAthleteType(0);
        }
        BleLogger.logInfo("是否忽略运动员年龄限制: " + ignoreAgeLimit);
        return user;
    }

    /**
     * Copies a BleUser into this instance through populate and returns this, not a new object; a
     * null argument returns null. Gender 1 maps to "male" and every other value to "female". Shape
     * and goal are reset to NONE, while measureFat, indicateDis, selfhood and adjustBodyAge keep
     * their current values.
     */
    public QNUser fromBleUser(@Nullable BleUser user) {
        if (user == null) {
            BleLogger.logError("QNUser", "fromBleUser--传递的用户为null");
            return null;
        }
        String gender = user.getGender() == 1 ? "male" : "female";
        return populate(user.getUserId(), user.getHeight(), gender, user.getBirthday(),
                user.getAthleteType(), UserShape.SHAPE_NONE, UserGoal.GOAL_NONE,
                user.getClothesWeight(), user.getUserIndex(), user.getUserKey(),
                toQNIndicateConfig(user.getIndicateConfig()));

    }

    /**
     * Copies all ten display switches; a null input yields null, which toBleUser passes on
     * unchanged.
     */
    private IndicateConfig toBleIndicateConfig(QNIndicateConfig qnIndicateConfig) {
        if (qnIndicateConfig != null) {
            IndicateConfig config = new IndicateConfig();
            config.setShowUserName(qnIndicateConfig.isShowUserName());
            config.setShowBmi(qnIndicateConfig.isShowBmi());
            config.setShowBone(qnIndicateConfig.isShowBone());
            config.setShowFat(qnIndicateConfig.isShowFat());
            config.setShowMuscle(qnIndicateConfig.isShowMuscle());
            config.setShowWater(qnIndicateConfig.isShowWater());
            config.setShowHeartRate(qnIndicateConfig.isShowHeartRate());
            config.setShowWeather(qnIndicateConfig.isShowWeather());
            config.setWeightExtend(qnIndicateConfig.isWeightExtend());
            config.setSound(qnIndicateConfig.isSound());
            return config;
        }
        return null;
    }

    private QNIndicateConfig toQNIndicateConfig(IndicateConfig indicateConfig) {
        if (indicateConfig != null) {
            QNIndicateConfig config = new QNIndicateConfig();
            config.setShowUserName(indicateConfig.isShowUserName());
            config.setShowBmi(indicateConfig.isShowBmi());
            config.setShowBone(indicateConfig.isShowBone());
            config.setShowFat(indicateConfig.isShowFat());
            config.setShowMuscle(indicateConfig.isShowMuscle());
            config.setShowWater(indicateConfig.isShowWater());
            config.setShowHeartRate(indicateConfig.isShowHeartRate());
            config.setShowWeather(indicateConfig.isShowWeather());
            config.setWeightExtend(indicateConfig.isWeightExtend());
            config.setSound(indicateConfig.isSound());
            return config;
        }
        return null;
    }

    public QNUser() {
    }

    /**
     * Overwrites every profile field and returns this for chaining. Height and birthday get the
     * same clamping as in toBleUser. Gender is stored unchecked, so a value other than "male" or
     * "female" is only rejected later by toBleUser.
     */
    public QNUser populate(String userId, int height, String gender, Date birthDay, int athleteType,
                    UserShape userShape, UserGoal userGoal, double clothesWeight, int index,
                    int secret, QNIndicateConfig indicationConfig) {
        if (height < 40) {
            height = 40;
        } else if (height > 240) {
            height = 240;
        }
        int age = BirthDayUtils.getAge(birthDay);
        if (age < 3) {
            birthDay = BirthDayUtils.getBirthDayByAge(3);
            age = 3;
        }
        if (age > 80) {
            birthDay = BirthDayUtils.getBirthDayByAge(80);
        }

        this.userId = userId;
        this.height = height;
        this.gender = gender;
        this.birthDay = birthDay;
        this.athleteType = athleteType;
        this.userShape = userShape;
        this.userGoal = userGoal;
        this.clothesWeight = clothesWeight;
        this.index = index;
        this.secret = secret;
        this.indicateConfig = indicationConfig;

        return this;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one method without the other shifts every later read.
     */
    public QNUser(Parcel in) {
        userId = in.readString();
        height = in.readInt();
        gender = in.readString();
        long birthTime = in.readLong();
        // -1 marks a null birthday, so a Date whose time is exactly -1 ms also comes back as null.
        birthDay = birthTime == -1 ? null : new Date(birthTime);
        athleteType = in.readInt();
        int tmpUserShape = in.readInt();
        // Enums travel as ordinals, so UserShape and UserGoal must list their constants in the
        // same order on both sides. -1 restores null, not the SHAPE_NONE or GOAL_NONE defaults.
        userShape = tmpUserShape == -1 ? null : UserShape.values()[tmpUserShape];
        int tmpUserGoal = in.readInt();
        userGoal = tmpUserGoal == -1 ? null : UserGoal.values()[tmpUserGoal];
        clothesWeight = in.readDouble();
        index = in.readInt();
        secret = in.readInt();
        measureFat = in.readByte() != 0;
        indicateDis = in.readByte() != 0;
        indicateConfig = in.readParcelable(QNIndicateConfig.class.getClassLoader());
        selfhood = in.readInt();
        adjustBodyAge = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeInt(height);
        dest.writeString(gender);
        dest.writeLong(birthDay != null ? birthDay.getTime() : -1);
        dest.writeInt(athleteType);
        dest.writeInt(userShape == null ? -1 : userShape.ordinal());
        dest.writeInt(userGoal == null ? -1 : userGoal.ordinal());
        dest.writeDouble(clothesWeight);
        dest.writeInt(index);
        dest.writeInt(secret);
        dest.writeByte((byte) (measureFat ? 1 : 0));
        dest.writeByte((byte) (indicateDis ? 1 : 0));
        dest.writeParcelable(indicateConfig, flags);
        dest.writeInt(selfhood);
        dest.writeByte((byte) (adjustBodyAge ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Required by Parcelable; QNUserScaleConfig also uses it to rebuild its user list.
     */
    public static final Creator<QNUser> CREATOR = new Creator<QNUser>() {
        @Override
        public QNUser createFromParcel(Parcel in) {
            return new QNUser(in);
        }

        @Override
        public QNUser[] newArray(int size) {
            return new QNUser[size];
        }
    };

    //用户性别
    public String getGender() {
        return gender;
    }

    //是否是运动员
    public int getAthleteType() {
        return athleteType;
    }

    public UserShape getUserShape() {
        return userShape;
    }

    public UserGoal getUserGoal() {
        return userGoal;
    }

    //用户身高，单位：厘米，支持范围（40-240）
    public int getHeight() {
        return height;
    }

    //用户id，用于关联用户和数据，以便解析出来的数据能够与上传者匹配
    public String getUserId() {
        return userId;
    }

    //用户生日
    public Date getBirthDay() {
        return birthDay;
    }

    //衣服重量
    public double getClothesWeight() {
        return clothesWeight;
    }

    //用户在秤中的序号
    public int getIndex() {
        return index;
    }

    //用户密钥，sdk传入
    public int getSecret() {
        // A zero secret is replaced with 1000 and stored back, so this getter changes state.
        // toString and writeToParcel read the field directly and still show 0 until this method
        // has run once.
        if (secret == 0) {
            secret = 1000;
        }
        return secret;
    }


    public void setIndex(int index) {
        this.index = index;
    }



    //脂肪图标是否显示
    public boolean isMeasureFat() {
        return measureFat;
    }

    //图标是否显示
    public boolean isIndicateDis() {
        return indicateDis;
    }


    public void setMeasureFat(boolean measureFat) {
        this.measureFat = measureFat;
    }

    public void setIndicateDis(boolean indicateDis) {
        this.indicateDis = indicateDis;
    }


    /**
     * 自感有无、年龄、身高、性别四个值是否设置成功
     */
    public boolean isSelfhoodValid() {
        // True only when the global DeviceConfig.selfhoodFlag is 1 and this user's selfhood is
        // positive; any exception while checking gives false.
        try {
            return DeviceConfig.selfhoodFlag == 1 && this.selfhood > 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 自感有无、年龄、身高、性别四个值
     */
    public int getSelfhood() {
        return selfhood;
    }

    /**
     * 自感有无、年龄、身高、性别四个值
     */
    public void setSelfhood(int selfhood) {
        this.selfhood = selfhood;
    }


    public boolean isAdjustBodyAge() {
        return adjustBodyAge;
    }

    public void setAdjustBodyAge(boolean adjustBodyAge) {
        this.adjustBodyAge = adjustBodyAge;
    }


    @Override
    public String toString() {
        // Shows the raw secret field, which can still be 0 where getSecret would report 1000.
        return "QNUser{" +
                "userId='" + userId + '\'' +
                ", height=" + height +
                ", gender='" + gender + '\'' +
                ", birthDay=" + birthDay +
                ", athleteType=" + athleteType +
                ", userShape=" + userShape +
                ", userGoal=" + userGoal +
                ", clothesWeight=" + clothesWeight +
                ", index=" + index +
                ", secret=" + secret +
                ", indicateConfig=" + indicateConfig +
                ", measureFat=" + measureFat +
                ", indicateDis=" + indicateDis +
                ", selfhood=" + selfhood +
                ", isAdjustBodyAge=" + adjustBodyAge +
                '}';
    }
}
