/*
 * Holds what the app knows about one Bluetooth scale: its address, advertised name, location
 * strings, algorithm and category ids, model id, raw firmware bytes, a long set of capability
 * flags, a gravity precision value and three nested WSP objects. Plain getters and setters read
 * and write these fields. Instances cross Android Parcel boundaries through writeToParcel, and
 * they are rebuilt either by the Parcel constructor, reached through CREATOR, or by readFromParcel
 * on an existing object. All three walk the fields in one fixed order, so adding or moving a field
 * means changing all three together. toString prints the same fields as a JSON-shaped string for
 * logging.
 */
package com.dravanex.scale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.scale.wsp.model.fuction.NewWspSupportFunction;

import java.util.Arrays;

/**
 * 称信息
 */
public class BleScale implements Parcelable {
    /**
     * 秤Mac
     */
    private String mac;

    /**
     * 秤广播名称
     */
    private String deviceName;

    /**
     * 经纬度信息
     */
    private String longitude;
    /**
     * Kept as a String like longitude, never parsed here. It is parceled directly after longitude
     * and before deviceName.
     */
    private String latitude;

    /**
     * 秤算法id
     */
    private int algorithm;

    /**
     * 秤类型
     */
    private int scaleCategory;

    /**
     * 秤Model Id
     */
    private String modelId;

    /**
     * 是否阻抗打断
     */
    private boolean isResistanceDisrupt;

    /**
     * 是否支持WSPEight功能
     */
    private boolean isSupportWSPEight;

    /**
     * WSP的秤专用，标识是否支持读取设备信息
     */
    private boolean isSupportWSPReadDeviceInfo;

    /**
     * WSP的秤专用，标识是否支持读取设备sn
     */
    private boolean isSupportWSPReadSN;

    /**
     * 秤的固件版本信息数据
     */
    private byte[] firmwareData;

    /**
     * 秤是否支持弓步
     */
    private boolean isSupportBow;

    /**
     * 是否是QardioScale秤
     */
    private boolean isQardioScale;

    /**
     * 是否是CP30A的秤
     */
    private boolean isCP30A;

    /**
     * 八电极秤是否支持Quad方法
     */
    private boolean isEightScaleSupportQuadMethod;

    /**
     * 阻抗是否进行编码
     */
    private boolean isUseResistanceEncrypt;

    /**
     * 是否延迟息屏
     */
    private boolean isDelayScreenOff;

    /**
     * 是否启动wifi扫描
     */
    private boolean isStartWifiScan;

    /**
     * 是否为18888屏幕
     */
    private boolean is18888Screen;

    /**
     * 是否支持切换体脂测量
     */
    private boolean isSupportSwitchMeasureFat;

    /**
     * 是否支持访客模式阻抗校准
     */
    private boolean isSupportVisitorResistanceAdjust;

    /**
     * 是否支持身份识别
     */
    private boolean isSupportIdentifyWeight;

    /**
     * 是否支持覆盖阻抗
     */
    private boolean isSupportOverwriteResistance;

    /**
     * 是否尝试使用日本路由器配网
     */
    private boolean tryJapanRouterMode;

    /**
     * 是否支持在无访客状态下更新用户信息
     */
    private boolean isSupportUpdateUserInfoWithoutVisit;

    /**
     * 是否打开脂肪测量
     */
    private Boolean isOpenMeasureFat;

    /**
     * 是否读取SN
     */
    private boolean isReadSN;

    /**
     * 是否支持婴儿测量
     */
    private boolean isVaSupportBabyMeasure;

    /**
     * 是否支持蜂鸣器开关
     */
    private boolean isVaSupportBuzzer;

    /**
     * 是否支持秤电量读取
     */
    private boolean isVaSupportReadBattery;

    /**
     * 是否支持获取秤内已有用户信息
     */
    private boolean isVaSupportReadScaleUserInfo;

    /**
     * 是否支持修改秤的身体年龄
     */
    private boolean isSupportChangeScaleBodyAge;

    /**
     * 是否支持重力精度
     */
    private boolean isSupportGravityPrecision;

    /**
     * 重力精度
     */
    private double gravityPrecision;

    /**
     * wsp相关的ota信息
     */
    private WspOTAInfo wspOTAInfo;

    /**
     * wsp的wifi信息
     */
    private WSPWiFIInfo wspWiFIInfo;

    /**
     * 新版本WSP支持的功能
     */
    private NewWspSupportFunction newWspSupportFunction;

    /**
     * Leaves every other field at its Java default: null for references, including the Boolean
     * isOpenMeasureFat, 0 for the ints, 0.0 for gravityPrecision and false for the flags.
     */
    public BleScale() {
        this.isSupportGravityPrecision = false;
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel. Each read must match the write
     * at the same position in type and order. A swapped pair of byte flags would silently trade
     * values, and a misplaced string, array or parcelable would throw every later read out of
     * step.
     */
    public BleScale(Parcel in) {
        scaleCategory = in.readInt();
        mac = in.readString();
        algorithm = in.readInt();
        modelId = in.readString();
        // Each primitive flag travels as one byte, 1 or 0, so any nonzero byte becomes true.
        isResistanceDisrupt = in.readByte() != 0;
        isSupportWSPEight = in.readByte() != 0;
        isSupportWSPReadDeviceInfo = in.readByte() != 0;
        isSupportWSPReadSN = in.readByte() != 0;
        // Returns null when writeToParcel was given a null array, so firmwareData can stay null
        // across the round trip.
        firmwareData = in.createByteArray();
        isSupportBow = in.readByte() != 0;
        isQardioScale = in.readByte() != 0;
        longitude = in.readString();
        latitude = in.readString();
        deviceName = in.readString();
        // Uses the nested class's own loader so the system can find the concrete Parcelable type.
        // A null written by writeParcelable comes back as null.
        wspWiFIInfo = in.readParcelable(WSPWiFIInfo.class.getClassLoader());
        isReadSN = in.readByte() != 0;
        isDelayScreenOff = in.readByte() != 0;
        isStartWifiScan = in.readByte() != 0;
        isSupportVisitorResistanceAdjust = in.readByte() != 0;
        isSupportIdentifyWeight = in.readByte() != 0;
        isSupportOverwriteResistance = in.readByte() != 0;
        tryJapanRouterMode = in.readByte() != 0;
        // Read as a boxed value, so the three states null, true and false all survive, unlike the
        // byte-encoded primitive flags.
        isOpenMeasureFat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSupportUpdateUserInfoWithoutVisit = in.readByte() != 0;
        isCP30A = in.readByte() != 0;
        isSupportChangeScaleBodyAge = in.readByte() != 0;
        isUseResistanceEncrypt = in.readByte() != 0;
        isVaSupportBabyMeasure = in.readByte() != 0;
        isVaSupportBuzzer = in.readByte() != 0;
        is18888Screen = in.readByte() != 0;
        isSupportSwitchMeasureFat = in.readByte() != 0;
        isEightScaleSupportQuadMethod = in.readByte() != 0;
        isVaSupportReadBattery = in.readByte() != 0;
        isVaSupportReadScaleUserInfo = in.readByte() != 0;
        // The flag and the precision value are read as a pair, and the double is present in the
        // stream even when the flag is false.
        isSupportGravityPrecision = in.readByte() != 0;
        gravityPrecision = in.readDouble();
        wspOTAInfo = in.readParcelable(WspOTAInfo.class.getClassLoader());
        // Last item in the stream, so a new field appended to writeToParcel must be read after
        // this one here and in readFromParcel.
        newWspSupportFunction = in.readParcelable(NewWspSupportFunction.class.getClassLoader());
    }

    /**
     * Android calls createFromParcel to unmarshal a BleScale, which delegates to the Parcel
     * constructor so the read order lives in that constructor.
     */
    public static final Creator<BleScale> CREATOR = new Creator<BleScale>() {
        @Override
        public BleScale createFromParcel(Parcel in) {
            return new BleScale(in);
        }

        @Override
        public BleScale[] newArray(int size) {
            // The array comes back filled with nulls, and the framework fills its slots
            // afterwards.
            return new BleScale[size];
        }
    };

    public int getAlgorithm() {
        return algorithm;
    }

    public String getDeviceName() {
        return deviceName;
    }

    /**
     * Returns the stored array itself, not a copy. A caller that changes its bytes changes this
     * object and anything parceled from it later.
     */
    public byte[] getFirmwareData() {
        return firmwareData;
    }

    public double getGravityPrecision() {
        return gravityPrecision;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMac() {
        return mac;
    }

    public String getModelId() {
        return modelId;
    }

    public NewWspSupportFunction getNewWspSupportFunction() {
        return newWspSupportFunction;
    }

    /**
     * May return null when the value was never set or was set to null. Unboxing the result
     * straight into a boolean would then throw a NullPointerException.
     */
    public Boolean getOpenMeasureFat() {
        return isOpenMeasureFat;
    }

    public int getScaleCategory() {
        return scaleCategory;
    }

    public WspOTAInfo getWspOTAInfo() {
        return wspOTAInfo;
    }

    public WSPWiFIInfo getWspWiFIInfo() {
        return wspWiFIInfo;
    }

    /**
     * Reads the same field as isIs18888Screen, so both getters always agree.
     */
    public boolean is18888Screen() {
        return is18888Screen;
    }

    public boolean isCP30A() {
        return isCP30A;
    }

    public boolean isDelayScreenOff() {
        return isDelayScreenOff;
    }

    public boolean isEightScaleSupportQuadMethod() {
        return isEightScaleSupportQuadMethod;
    }

    /**
     * Same result as is18888Screen, and it pairs with setIs18888Screen.
     */
    public boolean isIs18888Screen() {
        return is18888Screen;
    }

    public boolean isQardioScale() {
        return isQardioScale;
    }

    public boolean isReadSN() {
        return isReadSN;
    }

    public boolean isResistanceDisrupt() {
        return isResistanceDisrupt;
    }

    public boolean isStartWifiScan() {
        return isStartWifiScan;
    }

    public boolean isSupportBow() {
        return isSupportBow;
    }

    public boolean isSupportChangeScaleBodyAge() {
        return isSupportChangeScaleBodyAge;
    }

    public boolean isSupportGravityPrecision() {
        return isSupportGravityPrecision;
    }

    public boolean isSupportIdentifyWeight() {
        return isSupportIdentifyWeight;
    }

    public boolean isSupportOverwriteResistance() {
        return isSupportOverwriteResistance;
    }

    public boolean isSupportSwitchMeasureFat() {
        return isSupportSwitchMeasureFat;
    }

    public boolean isSupportUpdateUserInfoWithoutVisit() {
        return isSupportUpdateUserInfoWithoutVisit;
    }

    public boolean isSupportVisitorResistanceAdjust() {
        return isSupportVisitorResistanceAdjust;
    }

    public boolean isSupportWSPEight() {
        return isSupportWSPEight;
    }

    public boolean isSupportWSPReadDeviceInfo() {
        return isSupportWSPReadDeviceInfo;
    }

    public boolean isSupportWSPReadSN() {
        return isSupportWSPReadSN;
    }

    public boolean isTryJapanRouterMode() {
        return tryJapanRouterMode;
    }

    public boolean isUseResistanceEncrypt() {
        return isUseResistanceEncrypt;
    }

    public boolean isVaSupportBabyMeasure() {
        return isVaSupportBabyMeasure;
    }

    public boolean isVaSupportBuzzer() {
        return isVaSupportBuzzer;
    }

    public boolean isVaSupportReadBattery() {
        return isVaSupportReadBattery;
    }

    public boolean isVaSupportReadScaleUserInfo() {
        return isVaSupportReadScaleUserInfo;
    }

    /**
     * Overwrites every field of an existing instance from a Parcel, using the same order as the
     * Parcel constructor and writeToParcel. Whatever was in the object before is replaced,
     * including nested objects, which become new instances or null. The read position must sit at
     * the start of a BleScale written by writeToParcel.
     */
    public void readFromParcel(Parcel in) {
        scaleCategory = in.readInt();
        mac = in.readString();
        algorithm = in.readInt();
        modelId = in.readString();
        isResistanceDisrupt = in.readByte() != 0;
        isSupportWSPEight = in.readByte() != 0;
        isSupportWSPReadDeviceInfo = in.readByte() != 0;
        isSupportWSPReadSN = in.readByte() != 0;
        firmwareData = in.createByteArray();
        isSupportBow = in.readByte() != 0;
        isQardioScale = in.readByte() != 0;
        longitude = in.readString();
        latitude = in.readString();
        // Name and location strings come after the four leading WSP flags, the firmware array and
        // two flags, which matches the write side.
        deviceName = in.readString();
        wspWiFIInfo = in.readParcelable(WSPWiFIInfo.class.getClassLoader());
        isReadSN = in.readByte() != 0;
        isDelayScreenOff = in.readByte() != 0;
        isStartWifiScan = in.readByte() != 0;
        isSupportVisitorResistanceAdjust = in.readByte() != 0;
        isSupportIdentifyWeight = in.readByte() != 0;
        isSupportOverwriteResistance = in.readByte() != 0;
        tryJapanRouterMode = in.readByte() != 0;
        // Boxed read that keeps null distinct from false, mirroring writeValue.
        isOpenMeasureFat = (Boolean) in.readValue(Boolean.class.getClassLoader());
        isSupportUpdateUserInfoWithoutVisit = in.readByte() != 0;
        isCP30A = in.readByte() != 0;
        isSupportChangeScaleBodyAge = in.readByte() != 0;
        isUseResistanceEncrypt = in.readByte() != 0;
        isVaSupportBabyMeasure = in.readByte() != 0;
        isVaSupportBuzzer = in.readByte() != 0;
        is18888Screen = in.readByte() != 0;
        isSupportSwitchMeasureFat = in.readByte() != 0;
        isEightScaleSupportQuadMethod = in.readByte() != 0;
        isVaSupportReadBattery = in.readByte() != 0;
        isVaSupportReadScaleUserInfo = in.readByte() != 0;
        isSupportGravityPrecision = in.readByte() != 0;
        // Read unconditionally, whatever isSupportGravityPrecision says, because writeToParcel
        // always writes the double.
        gravityPrecision = in.readDouble();
        wspOTAInfo = in.readParcelable(WspOTAInfo.class.getClassLoader());
        // Every field of the class is assigned by the time this returns.
        newWspSupportFunction = in.readParcelable(NewWspSupportFunction.class.getClassLoader());
    }

    /**
     * Writes the same field as setIs18888Screen, so calling either one gives the same state.
     */
    public void set18888Screen(boolean is18888Screen) {
        this.is18888Screen = is18888Screen;
    }

    public void setAlgorithm(int algorithm) {
        this.algorithm = algorithm;
    }

    public void setCP30A(boolean CP30A) {
        isCP30A = CP30A;
    }

    public void setDelayScreenOff(boolean delayScreenOff) {
        isDelayScreenOff = delayScreenOff;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setEightScaleSupportQuadMethod(boolean eightScaleSupportQuadMethod) {
        isEightScaleSupportQuadMethod = eightScaleSupportQuadMethod;
    }

    /**
     * Stores the caller's array reference without copying. Later changes to that array show
     * through getFirmwareData, toString and writeToParcel.
     */
    public void setFirmwareData(byte[] firmwareData) {
        this.firmwareData = firmwareData;
    }

    /**
     * Stored independently of isSupportGravityPrecision. Setting a precision does not turn the
     * flag on, and it is parceled either way.
     */
    public void setGravityPrecision(double gravityPrecision) {
        this.gravityPrecision = gravityPrecision;
    }

    /**
     * Same effect as set18888Screen.
     */
    public void setIs18888Screen(boolean is18888Screen) {
        this.is18888Screen = is18888Screen;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public void setNewWspSupportFunction(NewWspSupportFunction newWspSupportFunction) {
        this.newWspSupportFunction = newWspSupportFunction;
    }

    /**
     * Accepts null as a third state besides true and false. That null is preserved through
     * parceling because the field is written with writeValue.
     */
    public void setOpenMeasureFat(Boolean openMeasureFat) {
        isOpenMeasureFat = openMeasureFat;
    }

    public void setQardioScale(boolean qardioScale) {
        isQardioScale = qardioScale;
    }

    public void setReadSN(boolean readSN) {
        isReadSN = readSN;
    }

    public void setResistanceDisrupt(boolean resistanceDisrupt) {
        isResistanceDisrupt = resistanceDisrupt;
    }

    public void setScaleCategory(int scaleCategory) {
        this.scaleCategory = scaleCategory;
    }

    public void setStartWifiScan(boolean startWifiScan) {
        isStartWifiScan = startWifiScan;
    }

    public void setSupportBow(boolean supportBow) {
        isSupportBow = supportBow;
    }

    public void setSupportChangeScaleBodyAge(boolean supportChangeScaleBodyAge) {
        isSupportChangeScaleBodyAge = supportChangeScaleBodyAge;
    }

    /**
     * Only changes the flag. The value in gravityPrecision is left as it was.
     */
    public void setSupportGravityPrecision(boolean supportGravityPrecision) {
        isSupportGravityPrecision = supportGravityPrecision;
    }

    public void setSupportIdentifyWeight(boolean supportIdentifyWeight) {
        isSupportIdentifyWeight = supportIdentifyWeight;
    }

    public void setSupportOverwriteResistance(boolean supportOverwriteResistance) {
        isSupportOverwriteResistance = supportOverwriteResistance;
    }

    public void setSupportSwitchMeasureFat(boolean supportSwitchMeasureFat) {
        isSupportSwitchMeasureFat = supportSwitchMeasureFat;
    }

    public void setSupportUpdateUserInfoWithoutVisit(boolean supportUpdateUserInfoWithoutVisit) {
        isSupportUpdateUserInfoWithoutVisit = supportUpdateUserInfoWithoutVisit;
    }

    public void setSupportVisitorResistanceAdjust(boolean supportVisitorResistanceAdjust) {
        isSupportVisitorResistanceAdjust = supportVisitorResistanceAdjust;
    }

    /**
     * Sets the WSPEight flag, the first of the three WSP-only flags parceled right after modelId
     * and isResistanceDisrupt.
     */
    public void setSupportWSPEight(boolean isSupportEight) {
        this.isSupportWSPEight = isSupportEight;
    }

    public void setSupportWSPReadDeviceInfo(boolean supportWSPReadDeviceInfo) {
        isSupportWSPReadDeviceInfo = supportWSPReadDeviceInfo;
    }

    public void setSupportWSPReadSN(boolean supportWSPReadSN) {
        isSupportWSPReadSN = supportWSPReadSN;
    }

    public void setTryJapanRouterMode(boolean tryJapanRouterMode) {
        this.tryJapanRouterMode = tryJapanRouterMode;
    }

    public void setUseResistanceEncrypt(boolean useResistanceEncrypt) {
        isUseResistanceEncrypt = useResistanceEncrypt;
    }

    public void setVaSupportBabyMeasure(boolean vaSupportBabyMeasure) {
        isVaSupportBabyMeasure = vaSupportBabyMeasure;
    }

    public void setVaSupportBuzzer(boolean vaSupportBuzzer) {
        isVaSupportBuzzer = vaSupportBuzzer;
    }

    public void setVaSupportReadBattery(boolean vaSupportReadBattery) {
        isVaSupportReadBattery = vaSupportReadBattery;
    }

    public void setVaSupportReadScaleUserInfo(boolean vaSupportReadScaleUserInfo) {
        isVaSupportReadScaleUserInfo = vaSupportReadScaleUserInfo;
    }

    /**
     * Nested object parceled near the end, after gravityPrecision. A null value is written and
     * read back as null.
     */
    public void setWspOTAInfo(WspOTAInfo wspOTAInfo) {
        this.wspOTAInfo = wspOTAInfo;
    }

    /**
     * Nested object parceled right after deviceName. Like the OTA info, it is written and read
     * with its own class loader.
     */
    public void setWspWiFIInfo(WSPWiFIInfo wspWiFIInfo) {
        this.wspWiFIInfo = wspWiFIInfo;
    }

    @Override
    public String toString() {
        // Builds a JSON-shaped string with one key per field, in the same order as the parcel
        // layout. Strings are wrapped in quotes with no escaping, so a null mac prints as "mac":
        // "null". A null Boolean or nested object prints as a bare null. Nested objects appear
        // through their own toString. For example, firmwareData of {1, 2} prints as [1, 2] and a
        // null array prints as null.
        return "{" +
                "\"BleScale\": {" +
                "\"scaleCategory\":" + scaleCategory +
                ", \"mac\": \"" + mac + "\"" +
                ", \"algorithm\":" + algorithm +
                ", \"modelId\": \"" + modelId + "\"" +
                ", \"isResistanceDisrupt\":" + isResistanceDisrupt +
                ", \"isSupportWSPEight\":" + isSupportWSPEight +
                ", \"isSupportWSPReadDeviceInfo\":" + isSupportWSPReadDeviceInfo +
                ", \"isSupportWSPReadSN\":" + isSupportWSPReadSN +
                ", \"firmwareData\":" + Arrays.toString(firmwareData) +
                ", \"isSupportBow\":" + isSupportBow +
                ", \"isQardioScale\":" + isQardioScale +
                ", \"longitude\": \"" + longitude + "\"" +
                ", \"latitude\": \"" + latitude + "\"" +
                ", \"deviceName\": \"" + deviceName + "\"" +
                ", \"wspWiFIInfo\":" + wspWiFIInfo +
                ", \"isReadSN\":" + isReadSN +
                ", \"isDelayScreenOff\":" + isDelayScreenOff +
                ", \"isStartWifiScan\":" + isStartWifiScan +
                ", \"isSupportVisitorResistanceAdjust\":" + isSupportVisitorResistanceAdjust +
                ", \"isSupportIdentifyWeight\":" + isSupportIdentifyWeight +
                ", \"isSupportOverwriteResistance\":" + isSupportOverwriteResistance +
                ", \"tryJapanRouterMode\":" + tryJapanRouterMode +
                ", \"isOpenMeasureFat\":" + isOpenMeasureFat +
                ", \"isSupportUpdateUserInfoWithoutVisit\":" + isSupportUpdateUserInfoWithoutVisit +
                ", \"isCP30A\":" + isCP30A +
                ", \"isSupportChangeScaleBodyAge\":" + isSupportChangeScaleBodyAge +
                ", \"isUseResistanceEncrypt\":" + isUseResistanceEncrypt +
                ", \"isVaSupportBabyMeasure\":" + isVaSupportBabyMeasure +
                ", \"isVaSupportBuzzer\":" + isVaSupportBuzzer +
                ", \"is18888Screen\":" + is18888Screen +
                ", \"isSupportSwitchMeasureFat\":" + isSupportSwitchMeasureFat +
                ", \"isEightScaleSupportQuadMethod\":" + isEightScaleSupportQuadMethod +
                ", \"isVaSupportReadBattery\":" + isVaSupportReadBattery +
                ", \"isVaSupportReadScaleUserInfo\":" + isVaSupportReadScaleUserInfo +
                ", \"isSupportGravityPrecision\":" + isSupportGravityPrecision +
                ", \"gravityPrecision\":" + gravityPrecision +
                ", \"wspOTAInfo\":" + wspOTAInfo +
                ", \"newWspSupportFunction\":" + newWspSupportFunction +
                "}}";
    }

    /**
     * Returns 0 because no field written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The layout starts with the category int, then mac, algorithm and modelId. The Parcel
        // constructor and readFromParcel expect exactly this sequence.
        dest.writeInt(scaleCategory);
        dest.writeString(mac);
        dest.writeInt(algorithm);
        dest.writeString(modelId);
        // Primitive flags are encoded as a single byte, 1 for true and 0 for false, and decoded
        // with != 0 on the read side.
        dest.writeByte((byte) (isResistanceDisrupt ? 1 : 0));
        dest.writeByte((byte) (isSupportWSPEight ? 1 : 0));
        dest.writeByte((byte) (isSupportWSPReadDeviceInfo ? 1 : 0));
        dest.writeByte((byte) (isSupportWSPReadSN ? 1 : 0));
        // A null array is written as a null marker and read back as null by createByteArray, so no
        // check is needed first.
        dest.writeByteArray(firmwareData);
        dest.writeByte((byte) (isSupportBow ? 1 : 0));
        dest.writeByte((byte) (isQardioScale ? 1 : 0));
        dest.writeString(longitude);
        dest.writeString(latitude);
        dest.writeString(deviceName);
        // Writes the nested object with its class name so the reader can rebuild the right type. A
        // null reference is written as a null marker.
        dest.writeParcelable(wspWiFIInfo, flags);
        dest.writeByte((byte) (isReadSN ? 1 : 0));
        dest.writeByte((byte) (isDelayScreenOff ? 1 : 0));
        dest.writeByte((byte) (isStartWifiScan ? 1 : 0));
        dest.writeByte((byte) (isSupportVisitorResistanceAdjust ? 1 : 0));
        dest.writeByte((byte) (isSupportIdentifyWeight ? 1 : 0));
        dest.writeByte((byte) (isSupportOverwriteResistance ? 1 : 0));
        dest.writeByte((byte) (tryJapanRouterMode ? 1 : 0));
        // Uses writeValue rather than a byte because the field is a boxed Boolean that may be
        // null. A byte could not carry the null state.
        dest.writeValue(isOpenMeasureFat);
        dest.writeByte((byte) (isSupportUpdateUserInfoWithoutVisit ? 1 : 0));
        dest.writeByte((byte) (isCP30A ? 1 : 0));
        dest.writeByte((byte) (isSupportChangeScaleBodyAge ? 1 : 0));
        dest.writeByte((byte) (isUseResistanceEncrypt ? 1 : 0));
        dest.writeByte((byte) (isVaSupportBabyMeasure ? 1 : 0));
        dest.writeByte((byte) (isVaSupportBuzzer ? 1 : 0));
        dest.writeByte((byte) (is18888Screen ? 1 : 0));
        dest.writeByte((byte) (isSupportSwitchMeasureFat ? 1 : 0));
        dest.writeByte((byte) (isEightScaleSupportQuadMethod ? 1 : 0));
        dest.writeByte((byte) (isVaSupportReadBattery ? 1 : 0));
        dest.writeByte((byte) (isVaSupportReadScaleUserInfo ? 1 : 0));
        dest.writeByte((byte) (isSupportGravityPrecision ? 1 : 0));
        // Written whether or not isSupportGravityPrecision is true. A value of 0.0 from the
        // default constructor is therefore sent as 0.0.
        dest.writeDouble(gravityPrecision);
        dest.writeParcelable(wspOTAInfo, flags);
        // Last field in the stream. Appending a new field after this line also requires a read
        // after the newWspSupportFunction read in both the constructor and readFromParcel.
        dest.writeParcelable(newWspSupportFunction, flags);
    }
}
