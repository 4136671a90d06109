/*
 * Describes one scale found in a Bluetooth scan and carries it between Android components as a
 * Parcelable. buildDevice parses raw advertisement bytes into a ScanResult and hands it to
 * getBleDevice, which rejects unsupported, excluded or unlisted devices and then fills the
 * capability fields from the code returned by ScaleBleUtils.checkScaleType. withModeIdAndMac is a
 * second entry point that sets only the identity fields from a known model id and MAC. Both paths
 * change and return this same object, so any field the chosen path does not assign keeps its
 * earlier value. writeToParcel, the Parcel constructor and readFromParcel must all use one field
 * order.
 */
package com.qn.device.out;

import android.bluetooth.BluetoothDevice;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

import com.dravanex.qnble.scanner.ScanRecord;
import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.model.WspOTAInfo;
import com.dravanex.scale.utils.ConvertUtils;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.constant.QNDisplayModuleType;
import com.qn.device.constant.QNScreenState;

import java.util.List;

import app.ble.log.BleLogger;
import app.ble.log.DeviceConfig;
import app.ble.log.ScaleScanUtils;

/**
 * 解读扫描到的扫描信息，得到其中信息
 *
 */
public class QNBleDevice implements Parcelable {

    /**
     * Filled from ScanResult.getMac() in getBleDevice, or passed in directly through
     * withModeIdAndMac.
     */
    private String mac;
    private String name = "Scale";
    /**
     * Keeps the "0000" default until getBleDevice or withModeIdAndMac assigns a model id; name and
     * method2 are looked up from it through DeviceConfig.findModel.
     */
    private String modeId = "0000";
    private String bluetoothName;
    private int rssi;
    private boolean supportWifi;
    private boolean oneToOne;
    private boolean measurable;
    private int maxUserNum;
    private int registeredUserNum;
    private boolean supportEightElectrodes;
    private boolean supportBleOta;
    private int firmwareVer;
    private int hardwareVer;
    private int softwareVer;
    private boolean supportHttps;
    private boolean supportReadDeviceInfo;
    private boolean supportReadSN;
    private boolean supportUpdateIdentifyWeight;
    private boolean supportControlFatMeasurement;
    private boolean visitorResistanceAdjust; //游客阻抗调整
    /**
     * Keeps DEFAULT unless getBleDevice sees ScaleBleUtils.is18888Screen report true, which
     * switches it to SIMPLE.
     */
    private QNDisplayModuleType displayModuleType = QNDisplayModuleType.DEFAULT;
    private QNScreenState screenState = QNScreenState.OPEN;
    private boolean supportAdjustBodyAge; //是否支持调整电子称身体年龄
    /**
     * Derived from scaleType in the switch in getBleDevice, which only ever assigns 100, 120, 130,
     * 140 or 160; isUserScale tests this value rather than scaleType.
     */
    private int deviceType = 100; //设备类型
    private boolean supportBabyCarryingModel;//是否支持宝宝携带
    private boolean supportEncryptRes;//是否支持新的阻抗加密解密方式的标识
    private boolean supportBuzzer;//va设备是否支持蜂鸣器提示音功能的标识
    /**
     * Method value of the model that DeviceConfig.findModel returns for modeId.
     */
    private int method2;
    //表明不同的体脂秤类型
    private int scaleType;
    private boolean legacyFlag; //是否是遗留设备, true 代表是
    private boolean supportBow; // 是否支持弓步测量

    public int getScaleType() {
        return scaleType;
    }

    public QNBleDevice() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a mismatch in either method
     * would shift every later value onto the wrong field.
     */
    public QNBleDevice(Parcel source) {
        mac = source.readString();
        name = source.readString();
        modeId = source.readString();
        bluetoothName = source.readString();
        rssi = source.readInt();
        supportWifi = source.readByte() != 0;
        oneToOne = source.readByte() != 0;
        measurable = source.readByte() != 0;
        maxUserNum = source.readInt();
        registeredUserNum = source.readInt();
        supportEightElectrodes = source.readByte() != 0;
        supportBleOta = source.readByte() != 0;
        firmwareVer = source.readInt();
        hardwareVer = source.readInt();
        softwareVer = source.readInt();
        supportHttps = source.readByte() != 0;
        supportReadDeviceInfo = source.readByte() != 0;
        supportReadSN = source.readByte() != 0;
        supportUpdateIdentifyWeight = source.readByte() != 0;
        supportControlFatMeasurement = source.readByte() != 0;
        visitorResistanceAdjust = source.readByte() != 0;
        int tmpDisplayModuleType = source.readInt();
        // The writer stores an enum as its ordinal, with -1 for null; an ordinal outside the
        // enum's range would throw ArrayIndexOutOfBoundsException here.
        this.displayModuleType = tmpDisplayModuleType == -1 ? null : QNDisplayModuleType.values()[tmpDisplayModuleType];
        int tmpScreenState = source.readInt();
        this.screenState = tmpScreenState == -1 ? null : QNScreenState.values()[tmpScreenState];
        supportAdjustBodyAge = source.readByte() != 0;
        supportBabyCarryingModel = source.readByte() != 0;
        supportEncryptRes = source.readByte() != 0;
        supportBuzzer = source.readByte() != 0;
        method2 = source.readInt();
        scaleType = source.readInt();
        legacyFlag = source.readByte() != 0;
        supportBow = source.readByte() != 0;
        deviceType = source.readInt();
    }

    /**
     * Reads the screen state from byte index 3 of the first manufacturer-specific data entry. A
     * missing entry, an array of 3 or fewer bytes, or a byte outside 0 to 3 all leave the result
     * at OPEN.
     */
    private QNScreenState parseScreenState(ScanRecord scanRecord) {
        QNScreenState qnScreenState = QNScreenState.OPEN;
        SparseArray<byte[]> manufacturerSpecificData = scanRecord.getManufacturerSpecificData();
        if (manufacturerSpecificData != null && manufacturerSpecificData.size() > 0) {
            byte[] bytes = manufacturerSpecificData.valueAt(0);
            if (bytes != null && bytes.length > 3) {
                byte screenState = bytes[3];
                // Example: byte value 2 gives NEW_MODE_OPEN. Values without a case fall through
                // the switch and keep the OPEN default set above.
                switch (screenState) {
                    case 0:
                        qnScreenState = QNScreenState.OPEN;
                        break;
                    case 1:
                        qnScreenState = QNScreenState.CLOSE;
                        break;
                    case 2:
                        qnScreenState = QNScreenState.NEW_MODE_OPEN;
                        break;
                    case 3:
                        qnScreenState = QNScreenState.NEW_MODE_CLOSE;
                        break;
                }
            }
        }
        return qnScreenState;
    }

    /**
     * Entry point for a raw scan callback. It returns null when the bytes cannot be parsed or the
     * device fails the scale checks; otherwise it returns this object, filled in by getBleDevice.
     */
    public QNBleDevice buildDevice(BluetoothDevice device, int rssi, byte[] scanRecord) {
        ScanRecord record = ScanRecord.parseFromBytes(scanRecord);
        if (record == null) {
            BleLogger.logError("QNBleDevice", "buildDevice--scanRecord为null");
            return null;
        }
        BleLogger.logDebug("QNBleDevice", "buildDevice--广播数据：" + ConvertUtils.bytes2HexString(scanRecord));
        ScanResult result = new ScanResult(device, record, rssi);
        // A device passes only if one of the three scale checks matches and
        // ScaleScanUtils.canConnect also accepts it; both failure branches log the same message
        // and return null.
        if (ScaleBleUtils.isQNScale(result) || ScaleScanUtils.isHealthScaleName(result) || ScaleScanUtils.isQnHsName(result)) {
            if (!ScaleScanUtils.canConnect(result)) {
                BleLogger.logDebug("QNBleDevice", "buildDevice--scanRecord不是SDK匹配的设备");
                return null;
            }
        } else {
            BleLogger.logDebug("QNBleDevice", "buildDevice--scanRecord不是SDK匹配的设备");
            return null;
        }
        BleLogger.logDebug("QNBleDevice", "buildDevice 传入scanResult" + result);
        // getBleDevice runs the same scale checks again, so this result can still be null, for
        // example when the device is excluded or not in the allowed name list.
        return getBleDevice(result);
    }

    /**
     * Sets only the MAC, model id, names and method2, and returns this so the call can be chained.
     * scaleType stays unchanged, so a fresh instance reports 0 and every is*Scale predicate
     * returns false.
     */
    public QNBleDevice withModeIdAndMac(String modeId, String mac) {
        this.mac = mac;
        this.modeId = modeId;
        // name and bluetoothName both take the model string from the DeviceConfig entry for
        // modeId, so the Bluetooth name here is not the advertised one.
        this.name = DeviceConfig.findModel(modeId).getModel();
        this.bluetoothName = DeviceConfig.findModel(this.modeId).getModel();
        this.method2 = DeviceConfig.findModel(this.modeId).getMethod();
        return this;
    }

    /**
     * 是否是需要过滤的设备：
     * localName 为 SEB-Scale，
     * 或者 internalModel 为指定模块 && 广播名称为 QN-Scale
     */
    private boolean isExcludedDevice(ScanResult scanResult) {
        // Example: local name "QN-Scale" with an internal model in SEB_INTERNAL_MODEL_LIST is
        // excluded; the same model under any other local name is kept. The loop returns at the
        // first matching model.
        String localName = scanResult.getLocalName();
        if ("SEB-Scale".equals(localName)) {
            return true;
        }
        String internalModel = ScaleBleUtils.decodeInternalModel(scanResult);
        for (String iModel : BleConst.SEB_INTERNAL_MODEL_LIST) {
            if (iModel.equals(internalModel)) {
                return "QN-Scale".equals(localName);
            }
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getMethod2() {
        return method2;
    }

    public boolean isMeasurable() {
        return measurable;
    }

    /**
     * Filters the scan result and then fills this object's fields from it, returning this, or null
     * when the device is rejected. Identity fields are set first, and then the switch on scaleType
     * sets deviceType and the capability flags. A case leaves any field it does not name
     * unchanged, so only a fresh instance gets defaults for them.
     */
    public QNBleDevice getBleDevice(ScanResult result) {
        if (ScaleBleUtils.isQNScale(result)
                || ScaleScanUtils.isHealthScaleName(result)
                || ScaleScanUtils.isQnHsName(result)) {
            if (!ScaleScanUtils.canConnect(result)) {
                return null;
            }
        } else {
            return null;
        }

        // Exclusion runs after the scale checks, so only devices already accepted as scales are
        // tested against the exclusion rules.
        if (isExcludedDevice(result)) {
            BleLogger.logInfo("QNBleDevice", "SEB设备，需要过滤");
            return null;
        }

        // An empty DeviceConfig.scaleNames turns this filter off. Otherwise the advertised local
        // name must appear in the list exactly.
        List<String> names = DeviceConfig.scaleNames;
        if (names.size() > 0 && !names.contains(result.getLocalName())) {
            //如果设置了名称过滤，且该设备不在名称列表中，则跳过
            BleLogger.logInfo("QNBleDevice", "设备不在可连接的蓝牙名列表中 "
                    + result.getMac());
            return null;
        }
        this.mac = result.getMac();
        // Devices matched by the health-scale name check always get model id "0334"; all others
        // get the model id decoded from the advertisement.
        this.modeId = ScaleScanUtils.isHealthScaleName(result) ? "0334" : ScaleBleUtils.decodeInternalModel(result);

        // name and method2 are looked up with the model id set here, before cases 138 and 139
        // replace modeId with ScaleScanUtils.decodeModelCode.
        this.name = DeviceConfig.findModel(modeId).getModel();
        String bluetoothNameStr = result.getDevice().getName();
        // Prefers the name the Android BluetoothDevice reports and falls back to the advertised
        // local name when that is null.
        this.bluetoothName = bluetoothNameStr == null ? result.getTruthLocalName() : bluetoothNameStr;
        this.rssi = result.getRssi();

        // Example: manufacturer data whose byte at index 3 is 1 gives CLOSE.
        this.screenState = parseScreenState(result.getScanRecord());
        this.method2 = DeviceConfig.findModel(modeId).getMethod();

        // This code drives both the switch below and the is*Scale predicates, which compare the
        // stored value later.
        int scaleType = ScaleBleUtils.checkScaleType(result);
        this.scaleType = scaleType;
        this.supportEncryptRes = ScaleBleUtils.isUseResistanceEncrypt(result);
        // Only upgrades to SIMPLE. A device without this screen keeps whatever displayModuleType
        // the object already held, which is DEFAULT on a new instance.
        if (ScaleBleUtils.is18888Screen(result)) {
            this.displayModuleType = QNDisplayModuleType.SIMPLE;
        }

        // Example: scaleType 121 gives deviceType 120, no Wi-Fi and measurable; 101 gives
        // deviceType 130 and is also what isBleKitchen matches. The default label sits in the
        // middle, but Java still checks every case label first, so 131 to 133 reach their own
        // branch.
        switch (scaleType) {
            case 120:
                this.deviceType = 120;
                this.supportWifi = false;
                this.measurable = false;
                break;
            case 121:
                this.deviceType = 120;
                this.supportWifi = false;
                this.measurable = true;
                break;
            case 123:
                this.deviceType = 130;
                this.supportWifi = false;
                this.measurable = false;
                break;
            case 101:
                this.deviceType = 130;
                this.supportWifi = false;
                this.measurable = true;
                break;
            case 124:
                this.deviceType = 120;
                this.oneToOne = true;
                this.supportWifi = false;
                this.measurable = true;
                break;
            // Cases 138 and 139 differ only in supportWifi, and they do not assign measurable, so
            // it keeps its previous value.
            case 138:
                this.deviceType = 160;
                this.modeId = ScaleScanUtils.decodeModelCode(result);
                this.supportWifi = true;
                break;
            case 139:
                this.deviceType = 160;
                this.modeId = ScaleScanUtils.decodeModelCode(result);
                this.supportWifi = false;
                break;
            case 127:
                this.deviceType = 100;
                this.supportWifi = false;
                this.measurable = true;
                this.supportEightElectrodes = true;
                break;
            case 128:
            case 143:
            case 129:
                this.deviceType = 140;
                this.supportWifi = false;
                this.measurable = true;
                this.supportAdjustBodyAge = ScaleBleUtils.isSupportChangeScaleBodyAge(result);
                this.supportBabyCarryingModel = ScaleBleUtils.isVaSupportBabyMeasure(result);
                this.supportBuzzer = ScaleBleUtils.isVaSupportBuzzer(result);
                break;
            case 134:
                this.deviceType = 140;
                this.supportWifi = false;
                this.measurable = true;
                this.supportEightElectrodes = true;
                this.visitorResistanceAdjust = true;
                this.supportAdjustBodyAge = ScaleBleUtils.isSupportChangeScaleBodyAge(result);
                this.supportBabyCarryingModel = ScaleBleUtils.isVaSupportBabyMeasure(result);
                this.supportBuzzer = ScaleBleUtils.isVaSupportBuzzer(result);
                break;
            // Every unlisted code counts as deviceType 100 and measurable. Wi-Fi is on only for
            // 130, and fat-measurement control is on only when isNormalPregnantScale matches 135
            // or 142.
            default:
                this.deviceType = 100;
                this.supportWifi = scaleType == 130;
                this.measurable = true;
                // legacyFlag uses the same health-scale name check that chose the "0334" model id
                // above.
                this.legacyFlag = ScaleScanUtils.isHealthScaleName(result);
                this.supportControlFatMeasurement = this.isNormalPregnantScale();
                break;
            // Only these three codes read user counts, electrode, HTTPS, read-info, SN,
            // identify-weight, visitor-resistance and OTA capabilities from the advertisement.
            case 131:
            case 132:
            case 133:
                this.deviceType = 140;
                this.supportWifi = true;
                this.measurable = true;
                // A reported total of 0 falls back to 8. For example, 0 gives 8 and 4 stays 4. The
                // helper is called a second time to fetch the non-zero value.
                this.maxUserNum = ScaleBleUtils.getWSPToTalNumber(result) == 0 ? 8 : ScaleBleUtils.getWSPToTalNumber(result);
                this.registeredUserNum = ScaleBleUtils.getWSPRegisterNumber(result);
                this.supportBow = ScaleBleUtils.getWspSupportBow(result);
                this.supportEightElectrodes = ScaleBleUtils.isWspSupportEight(result);
                this.supportHttps = ScaleBleUtils.isWspsupportHttps(result);
                this.supportReadDeviceInfo = ScaleBleUtils.isWspSupportReadDeviceInfo(result);
                this.supportReadSN = ScaleBleUtils.isWspSupportReadSN(result);
                this.supportUpdateIdentifyWeight = ScaleBleUtils.isWspSupportIdentifyWeight(result);
                this.visitorResistanceAdjust = ScaleBleUtils.isWspSupportVisitorResistanceAdjust(result);
                // Any non-null result from isWspSupportBleOTA turns OTA support on; a null result
                // leaves the flag as it was.
                if (null != ScaleBleUtils.isWspSupportBleOTA(result)) {
                    this.supportBleOta = true;
                }
                // Version fields are set only when OTA info is present; otherwise they keep their
                // earlier values, 0 on a new instance.
                WspOTAInfo otaInfo = ScaleBleUtils.getWspOTAInfo(result);
                if (otaInfo != null) {
                    this.firmwareVer = otaInfo.getCurrent_firmware_version();
                    this.hardwareVer = otaInfo.getHardware_model();
                    this.softwareVer = otaInfo.getScaleVersion();
                }
                break;
        }
        return this;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public QNDisplayModuleType getDisplayModuleType() {
        return displayModuleType;
    }

    public int getFirmwareVer() {
        return firmwareVer;
    }

    public int getHardwareVer() {
        return hardwareVer;
    }

    public String getMac() {
        return mac;
    }

    public int getMaxUserNum() {
        return maxUserNum;
    }

    public String getModeId() {
        return modeId;
    }

    public String getName() {
        return name;
    }

    public boolean getOneToOne() {
        return oneToOne;
    }

    public int getRegisteredUserNum() {
        return registeredUserNum;
    }

    public int getRssi() {
        return rssi;
    }

    public QNScreenState getScreenState() {
        return screenState;
    }

    public int getSoftwareVer() {
        return softwareVer;
    }

    /**
     * Matches scan code 101, which getBleDevice maps to deviceType 130.
     */
    public boolean isBleKitchen() {
        return this.scaleType == 101;
    }

    /**
     * Codes 132 and 133 share the multi-user branch in getBleDevice with 131, which isOldWspScale
     * matches on its own.
     */
    public boolean isNewWspScale() {
        return this.scaleType == 132
                || this.scaleType == 133;
    }

    /**
     * getBleDevice calls this during the default branch, after scaleType has already been stored,
     * so the result reflects the current scan.
     */
    public boolean isNormalPregnantScale() {
        return this.scaleType == 135
                || this.scaleType == 142;
    }

    public boolean isOldWspScale() {
        return this.scaleType == 131;
    }

    public boolean isSupportAdjustBodyAge() {
        return supportAdjustBodyAge;
    }

    public boolean isSupportBabyCarryingModel() {
        return supportBabyCarryingModel;
    }

    public boolean isSupportBleOTA() {
        return supportBleOta;
    }

    public boolean isSupportBuzzer() {
        return supportBuzzer;
    }

    public boolean isSupportControlFatMeasurement() {
        return supportControlFatMeasurement;
    }

    public boolean isSupportEightElectrodes() {
        return supportEightElectrodes;
    }

    public boolean isSupportEncryptRes() {
        return supportEncryptRes;
    }

    public boolean isSupportHttps() {
        return supportHttps;
    }

    public boolean isSupportReadDeviceInfo() {
        return supportReadDeviceInfo;
    }

    public boolean isSupportReadSN() {
        return supportReadSN;
    }

    public boolean isSupportUpdateIdentifyWeight() {
        return supportUpdateIdentifyWeight;
    }

    public boolean isSupportWifi() {
        return supportWifi;
    }

    /**
     * True for scan codes 128, 129, 131 to 134 and 143, which are the branches in getBleDevice
     * that set deviceType 140.
     */
    public boolean isUserScale() {
        return this.deviceType == 140;
    }

    /**
     * Matches the codes whose branches in getBleDevice read the body-age, baby-carrying and buzzer
     * flags.
     */
    public boolean isVaScale() {
        return this.scaleType == 128
                || this.scaleType == 129
                || this.scaleType == 134
                || this.scaleType == 143;
    }

    public boolean isLegacyFlag() {
        return legacyFlag;
    }

    /**
     * 批量倒入数据
     */
    public void readFromParcel(Parcel source) {
        // Overwrites every field on an existing instance, using the same order as writeToParcel
        // and the Parcel constructor.
        mac = source.readString();
        name = source.readString();
        modeId = source.readString();
        bluetoothName = source.readString();
        rssi = source.readInt();
        supportWifi = source.readByte() != 0;
        oneToOne = source.readByte() != 0;
        measurable = source.readByte() != 0;
        maxUserNum = source.readInt();
        registeredUserNum = source.readInt();
        supportEightElectrodes = source.readByte() != 0;
        supportBleOta = source.readByte() != 0;
        firmwareVer = source.readInt();
        hardwareVer = source.readInt();
        softwareVer = source.readInt();
        supportHttps = source.readByte() != 0;
        supportReadDeviceInfo = source.readByte() != 0;
        supportReadSN = source.readByte() != 0;
        supportUpdateIdentifyWeight = source.readByte() != 0;
        supportControlFatMeasurement = source.readByte() != 0;
        visitorResistanceAdjust = source.readByte() != 0;
        int tmpDisplayModuleType = source.readInt();
        this.displayModuleType = tmpDisplayModuleType == -1 ? null : QNDisplayModuleType.values()[tmpDisplayModuleType];
        int tmpScreenState = source.readInt();
        this.screenState = tmpScreenState == -1 ? null : QNScreenState.values()[tmpScreenState];
        supportAdjustBodyAge = source.readByte() != 0;
        supportBabyCarryingModel = source.readByte() != 0;
        supportEncryptRes = source.readByte() != 0;
        supportBuzzer = source.readByte() != 0;
        method2 = source.readInt();
        scaleType = source.readInt();
        legacyFlag = source.readByte() != 0;
        supportBow = source.readByte() != 0;
        deviceType = source.readInt();

    }

    /**
     * These setters let callers replace values that getBleDevice read from the advertisement.
     */
    public void setMaxUserNum(int maxUserNum) {
        this.maxUserNum = maxUserNum;
    }

    public void setRegisteredUserNum(int registeredUserNum) {
        this.registeredUserNum = registeredUserNum;
    }

    public void setSupportControlFatMeasurement(boolean supportControlFatMeasurement) {
        this.supportControlFatMeasurement = supportControlFatMeasurement;
    }

    public void setSupportEightElectrodes(boolean supportEightElectrodes) {
        this.supportEightElectrodes = supportEightElectrodes;
    }

    public void setSupportReadDeviceInfo(boolean supportReadDeviceInfo) {
        this.supportReadDeviceInfo = supportReadDeviceInfo;
    }

    public void setSupportUpdateIdentifyWeight(boolean supportUpdateIdentifyWeight) {
        this.supportUpdateIdentifyWeight = supportUpdateIdentifyWeight;
    }

    public boolean isSupportVisitorResistanceAdjust() {
        return visitorResistanceAdjust;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans are written as one byte each (1 or 0), enums as ordinals with -1 for null, and
        // all other fields in their declared order. Any field added here must be added at the same
        // position in both readers.
        dest.writeString(this.mac);
        dest.writeString(this.name);
        dest.writeString(this.modeId);
        dest.writeString(this.bluetoothName);
        dest.writeInt(this.rssi);
        dest.writeByte((byte) (supportWifi ? 1 : 0));
        dest.writeByte((byte) (oneToOne ? 1 : 0));
        dest.writeByte((byte) (measurable ? 1 : 0));
        dest.writeInt(this.maxUserNum);
        dest.writeInt(this.registeredUserNum);
        dest.writeByte((byte) (supportEightElectrodes ? 1 : 0));
        dest.writeByte((byte) (supportBleOta ? 1 : 0));
        dest.writeInt(this.firmwareVer);
        dest.writeInt(this.hardwareVer);
        dest.writeInt(this.softwareVer);
        dest.writeByte((byte) (supportHttps ? 1 : 0));
        dest.writeByte((byte) (supportReadDeviceInfo ? 1 : 0));
        dest.writeByte((byte) (supportReadSN ? 1 : 0));
        dest.writeByte((byte) (supportUpdateIdentifyWeight ? 1 : 0));
        dest.writeByte((byte) (supportControlFatMeasurement ? 1 : 0));
        dest.writeByte((byte) (visitorResistanceAdjust ? 1 : 0));
        dest.writeInt(this.displayModuleType == null ? -1 : this.displayModuleType.ordinal());
        dest.writeInt(this.screenState == null ? -1 : this.screenState.ordinal());
        dest.writeByte((byte) (supportAdjustBodyAge ? 1 : 0));
        dest.writeByte((byte) (supportBabyCarryingModel ? 1 : 0));
        dest.writeByte((byte) (supportEncryptRes ? 1 : 0));
        dest.writeByte((byte) (supportBuzzer ? 1 : 0));
        dest.writeInt(method2);
        dest.writeInt(scaleType);
        dest.writeByte((byte) (legacyFlag ? 1 : 0));
        dest.writeByte((byte) (supportBow ? 1 : 0));
        dest.writeInt(deviceType);
    }

    /**
     * Android uses this to rebuild a QNBleDevice from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<QNBleDevice> CREATOR = new Parcelable.Creator<QNBleDevice>() {
        @Override
        public QNBleDevice createFromParcel(Parcel source) {
            return new QNBleDevice(source);
        }

        @Override
        public QNBleDevice[] newArray(int size) {
            return new QNBleDevice[size];
        }
    };

    public boolean isSupportBow() {
        return supportBow;
    }
}
