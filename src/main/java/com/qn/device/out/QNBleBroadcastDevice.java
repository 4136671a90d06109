/*
 * Holds one advertising-only scale's reading, taken from a BLE scan result, and turns it into body
 * data for a user. buildData stores the context and sets identity fields for scale types 120
 * (fixed unit) and 121/124 (changeable unit). It then decodes weight, unit and stability from the
 * advertisement bytes and pushes the unit into the shared BleManager2 config. syncUnit sends a new
 * unit to the scale by advertising it. generateScaleData needs a stable reading and a retained
 * scanResult to compute metrics.
 */
package com.qn.device.out;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.decoder.AdvertiseStatusCallback;
import com.dravanex.scale.decoder.utils.UnitTransform;
import com.dravanex.scale.measure.broadcast.QNAdvertiseManager;
import com.dravanex.scale.model.BaseBroadcastData;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ScaleBleUtils;
import com.qn.device.constant.CheckStatus;
import com.qn.device.constant.QNUnit;
import com.qn.device.listener.QNResultCallback;

import java.util.Date;

import app.ble.config.BleManager2;
import app.ble.config.UnitConverter;
import app.ble.log.BleLog;
import app.ble.log.DeviceConfig;

/**
 * QN Ble Broadcast Device
 */
public class QNBleBroadcastDevice implements Parcelable {

    /**
     * Log tag used by every BleLog call in this class.
     */
    private final String tag = QNBleBroadcastDevice.class.getSimpleName();

    /**
     * The mac of device
     */
    private String mac;

    /**
     * Device Name，由型号查得
     */
    private String name;

    /**
     * The device type of device Id
     */
    private String modeId;

    /**
     * Bluetooth Name,设备名为null时使用广播中的名称
     */
    private String bluetoothName;

    /**
     * rssi
     */
    private int rssi;

    /**
     * 设置广播秤，true可以进行单位设置，false则只能显示
     *
     * @see QNBleBroadcastDevice#syncUnit(int, QNResultCallback)
     */
    private Boolean supportUnitChange;

    /**
     * 秤本身的单位{@code WEIGHT_UNIT_KG}{@code WEIGHT_UNIT_LB}{@code WEIGHT_UNIT_JIN} {@code WEIGHT_UNIT_ST} {@code WEIGHT_UNIT_ST_ONLY}
     */
    private int unit;

    /**
     * 体重
     */
    private double weight;

    /**
     * 数据是否已经完成稳定
     */
    private boolean complete;

    /**
     * 测量代码
     */
    private int measureCode;

    /**
     * resistanceValue
     */
    private int resistanceValue;

    // 扫描结果
    private ScanResult scanResult;

    /**
     * Only buildData sets this, and it is not parcelled. A copy rebuilt from a Parcel has no
     * context or scanResult until buildData runs again; syncUnit then uses the SDK's application
     * context.
     */
    private Context context;

    /**
     * Leaves every field at its default. supportUnitChange is therefore null, so syncUnit reports
     * ERROR_NOSUPPORT_MODIFY until buildData recognises a scale type.
     */
    public QNBleBroadcastDevice() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later value.
     */
    public QNBleBroadcastDevice(Parcel in) {
        mac = in.readString();
        name = in.readString();
        modeId = in.readString();
        bluetoothName = in.readString();
        rssi = in.readInt();
        // readValue keeps a null supportUnitChange null instead of turning it into false.
        supportUnitChange = (Boolean) in.readValue(Boolean.class.getClassLoader());
        unit = in.readInt();
        weight = in.readDouble();
        complete = in.readByte() != 0;
        measureCode = in.readInt();
    }

    public static final Creator<QNBleBroadcastDevice> CREATOR = new Creator<QNBleBroadcastDevice>() {
        @Override
        public QNBleBroadcastDevice createFromParcel(Parcel in) {
            return new QNBleBroadcastDevice(in);
        }

        @Override
        public QNBleBroadcastDevice[] newArray(int size) {
            return new QNBleBroadcastDevice[size];
        }
    };

    /**
     * Call once per advertisement, since weight, unit and stability are refreshed only through
     * this method.
     */
    public void buildData(Context context, ScanResult scanResult) {
        this.context = context;

        byte[] broadCastBytes = scanResult.getScanRecord().getBytes();
        // Identity fields are set only for types 120, 121 and 124; 120 is marked fixed-unit, 121
        // and 124 unit-changeable. Any other type leaves mac, modeId and scanResult unchanged, yet
        // its bytes are still parsed below.
        int scaleType = ScaleBleUtils.checkScaleType(scanResult);
        if (scaleType == 120) {
            applyScanResult(scanResult, false);
        } else if (scaleType == 121 || scaleType == 124) {
            applyScanResult(scanResult, true);
        }

        parseBroadcastData(broadCastBytes, scaleType);
    }

    /**
     * Keeps scanResult because generateScaleData rebuilds a QNBleDevice from it.
     */
    private void applyScanResult(ScanResult scanResult, boolean supportUnitChange) {
        this.scanResult = scanResult;
        mac = scanResult.getMac();

        modeId = ScaleBleUtils.decodeInternalModel(scanResult);
        name = DeviceConfig.findModel(modeId).getModel();
        String deviceName = scanResult.getDevice().getName();
        // Falls back to the advertised local name when the system Bluetooth name is null.
        bluetoothName = deviceName == null ? scanResult.getTruthLocalName() : deviceName;
        rssi = scanResult.getRssi();

        this.supportUnitChange = supportUnitChange;
    }

    /**
     * A null decode returns early, leaving unit, weight and complete from the previous call, or
     * their defaults on a first call.
     */
    private void parseBroadcastData(byte[] broadCastBytes, int scaleType) {
        final BaseBroadcastData data = BaseBroadcastData.buildData(broadCastBytes, scaleType);
        if (data == null) {
            return;
        }

        boolean isStable = data.isSteady();
        // Converts the scale's unit type into the app-side unit code that getUnit returns.
        unit = UnitConverter.toAppUnit(data.getUnitType());

        //实时替换秤的单位
        QNConfig config = new QNConfig();
        // Every decoded packet hands the BleManager2 singleton a new config holding only this
        // unit, so the most recently parsed broadcast sets the shared unit.
        config.setUnit(unit);
        BleManager2.getInstance().setConfig(config);

        weight = data.getWeight();

        // An unstable packet clears complete but keeps measureCode and resistanceValue from the
        // last stable one. For example, a stable packet followed by an unstable one leaves
        // complete false with the old measureCode.
        if (isStable) {
            complete = true;
            measureCode = data.getMeasureCode();
            resistanceValue = data.getResistanceValue();
        } else {
            complete = false;
        }
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getModeId() {
        return modeId;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    /**
     * RSSI 信号强度
     */
    public int getRSSI() {
        return rssi;
    }

    /**
     * 设备是否支持修改单位
     *
     * @return true 表示支持修改单位
     */
    public Boolean getSupportUnitChange() {
        return supportUnitChange;
    }

    /**
     * 秤本身的单位{@code WEIGHT_UNIT_KG}{@code #WEIGHT_UNIT_LB}{@code #WEIGHT_UNIT_JIN} {@code #WEIGHT_UNIT_ST} {@code #WEIGHT_UNIT_ST_ONLY}
     */
    public int getUnit() {
        return unit;
    }

    /**
     * 体重
     */
    public double getWeight() {
        return weight;
    }


    /**
     * 数据是否已经完成稳定
     */
    public boolean isComplete() {
        return complete;
    }

    /**
     * 测量代码
     *
     * @return 测量代码
     */
    public int getMeasureCode() {
        return measureCode;
    }

    /**
     * 修改秤的单位{@code #WEIGHT_UNIT_KG}{@code #WEIGHT_UNIT_LB}{@code #WEIGHT_UNIT_JIN} {@code #WEIGHT_UNIT_ST}
     */
    public void syncUnit(int unit, QNResultCallback callback) {
        // Only codes 0 to 3 pass. WEIGHT_UNIT_ST_ONLY (4) or any other value reports
        // ERROR_ILLEGAL_ARGUMENT without contacting the scale.
        if (unit != QNUnit.WEIGHT_UNIT_KG
                && unit != QNUnit.WEIGHT_UNIT_LB
                && unit != QNUnit.WEIGHT_UNIT_JIN
                && unit != QNUnit.WEIGHT_UNIT_ST) {
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            BleLog.logError(tag, "syncUnit()," + "unit=" + unit);
            return;
        }
        // Boolean.TRUE.equals treats a null supportUnitChange, as on a fresh or unrecognised
        // device, the same as false.
        if (!Boolean.TRUE.equals(supportUnitChange)) {
            CheckStatus status = CheckStatus.ERROR_NOSUPPORT_MODIFY;
            callback.onResult(status.getCode(), status.getMsg());
            BleLog.logError(tag, "不支持修改广播秤单位");
            return;
        }
        QNConfig config = new QNConfig();
        // The shared config holds the unit in the scale's encoding, and the advertisement below
        // reads it back from there.
        config.setUnit(UnitConverter.toScaleUnit(unit));
        BleManager2.getInstance().setConfig(config);

        // OK is reported before advertising starts. Whether advertising succeeds is only logged by
        // the callback below, never passed to the caller.
        CheckStatus status = CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        AdvertiseStatusCallback callback1 = new AdvertiseStatusCallback() {
            @Override
            public void onStartFailure() {
                BleLog.logInfo(tag, "AdvertiseStatusCallback()," + "设置失败");
            }

            @Override
            public void onStartSuccess() {
                BleLog.logInfo(tag, "AdvertiseStatusCallback()," + "设置成功");
            }
        };
        // Uses the SDK application context when buildData has not set one, as on a copy rebuilt
        // from a Parcel or made by the empty constructor.
        QNAdvertiseManager.getInstance(callback1).advertise(context != null ? context : QNBleApi.InstanceHolder.get().appContext, mac, modeId, UnitTransform.bleToBroadcast(config.getUnit()));
        BleLog.logInfo(tag, "syncUnit()," + "设置成功");
    }

    /**
     * Checks run in the order user, stability, scan result. Each failure reports its status
     * through callback and returns null; success reports OK and then returns the converted data.
     */
    public QNScaleData generateScaleData(QNUser user, QNResultCallback callback) {
        if (user == null) {
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            BleLog.logError(tag, "generateScaleData()," + "QNUser为null");
            return null;
        }
        if (!complete) {
            CheckStatus status = CheckStatus.ERROR_NOCOMPLETE_MEASURE;
            callback.onResult(status.getCode(), status.getMsg());
            BleLog.logError(tag, "generateScaleData()," + "未完成测量");
            return null;
        }
        if (scanResult == null) {
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
            BleLog.logError(tag, "generateScaleData()," + "scanResult未获取数据");
            return null;
        }

        // resistanceValue fills both 50 fields, the 500 fields get 0, the 8-electrode flag is
        // false, and the time is now.
        ScaleMeasuredBean scaleMeasuredBean = createMeasuredBean(createScaleData(weight, System.currentTimeMillis(), resistanceValue, 0, false), user.toBleUser(user, false));

        QNScaleData scaleData = new QNScaleData();

        BleScaleData bleScaleData;
        // The device rebuilt from the retained scan result decides, through getMethod2, which
        // metrics are kept.
        QNBleDevice device = new QNBleDevice().getBleDevice(this.scanResult);
        // 只测体重的秤只保留体重相关数据
        if (device.getMethod2() == 1) {
            scaleMeasuredBean.generate();

            bleScaleData = new BleScaleData();
            bleScaleData.setWeight(scaleMeasuredBean.getData().getWeight());
            bleScaleData.setMeasureTime(scaleMeasuredBean.getData().getMeasureTime());
            bleScaleData.setMac(scaleMeasuredBean.getData().getMac());
            bleScaleData.setMethod(scaleMeasuredBean.getData().getMethod());
            bleScaleData.setBmi(scaleMeasuredBean.getData().getBmi());
            BleLog.logDebug(tag, "体重秤，其他指标均为0");

        } else {
            bleScaleData = scaleMeasuredBean.generate().getData();
        }

        QNScaleData scaleData1 = scaleData.convertData(device, bleScaleData, user);

        CheckStatus status = CheckStatus.OK;
        callback.onResult(status.getCode(), status.getMsg());
        BleLog.logInfo(tag, "generateScaleData()," + "数据生成成功");
        BleLog.logDebug(tag, this.toString());
        return scaleData1;
    }


    /**
     * The same resistance is written as both the measured and the true value, and the method comes
     * from the model table keyed by modeId.
     */
    private BleScaleData createScaleData(double weightKg, long timeMillis, int resistance, int resistance2, boolean is8Electrode) {
        final BleScaleData bleScaleData = new BleScaleData();
        bleScaleData.setHasMeasured(is8Electrode);
        bleScaleData.setWeight(weightKg);
        bleScaleData.setMeasureTime(new Date(timeMillis));
        bleScaleData.setResistance50(resistance);
        bleScaleData.setResistance500(resistance2);
        bleScaleData.setTrueResistance50(resistance);
        bleScaleData.setTrueResistance500(resistance2);
        bleScaleData.setMac(mac);

        bleScaleData.setMethod(DeviceConfig.findModel(modeId).getMethod());
        return bleScaleData;

    }

    private ScaleMeasuredBean createMeasuredBean(BleScaleData bleScaleData, BleUser bleUser) {
        ScaleMeasuredBean scaleMeasuredBean = new ScaleMeasuredBean();
        scaleMeasuredBean.setData(bleScaleData);
        scaleMeasuredBean.setUser(bleUser);
        return scaleMeasuredBean;
    }

    /**
     * Includes resistanceValue, which is not parcelled; it is logged at debug level after each
     * successful generateScaleData.
     */
    @Override
    public String toString() {
        return "QNBleBroadcastDevice{"
                + ", mac='" + mac + "'"
                + ", name='" + name + "'"
                + ", modeId='" + modeId + "'"
                + ", bluetoothName='" + bluetoothName + "'"
                + ", RSSI=" + rssi
                + ", supportUnitChange=" + supportUnitChange
                + ", unit=" + unit
                + ", weight=" + weight
                + ", isComplete=" + complete
                + ", measureCode=" + measureCode
                + ", resistanceValue=" + resistanceValue
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor. resistanceValue, scanResult and context are
     * not written, so a rebuilt copy fails generateScaleData's scanResult check until buildData
     * runs again.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mac);
        dest.writeString(name);
        dest.writeString(modeId);
        dest.writeString(bluetoothName);
        dest.writeInt(rssi);
        dest.writeValue(supportUnitChange);
        dest.writeInt(unit);
        dest.writeDouble(weight);
        dest.writeByte((byte) (complete ? 1 : 0));
        dest.writeInt(measureCode);
    }
}
