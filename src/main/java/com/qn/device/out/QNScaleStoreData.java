/*
 * Holds one stored weighing record and moves it between three forms. loadScaleData copies a live
 * BleScaleData reading and its device into the fields and packs the key values into an encoded
 * JSON string (hmac) through YLPacker. buildStoreData does the reverse: it unpacks such a string,
 * checks it against the caller's weight, time and MAC, and reports OK or ERROR_ILLEGAL_ARGUMENT
 * through the callback. generateScaleData then picks an algorithm from the user and device and
 * recomputes body metrics into a QNScaleData. The paths share these mutable fields, so the order
 * of calls matters.
 */
package com.qn.device.out;

import android.text.TextUtils;

import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ble.log.AlgorithmMatcher;
import app.ble.log.BleLogger;
import app.ble.log.DeviceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class QNScaleStoreData {

    private static final String TAG = "QNScaleStoreData";
    private boolean dataComplete; // 标识称重数据是否完整，完整时无需进行算法计算
    private BleScaleData scaleData; // 完整的称重数据
    /**
     * Set in loadScaleData to 0 for a Wi-Fi device and 1 otherwise, or read back from the packed
     * JSON. generateScaleData passes category == 1 to the eight-electrode calculation.
     */
    private int category = 0;
    private double weight;
    private Date measureTime;
    private String mac;

    /**
     * Resistances used for calculation and packed into hmac. They are kept apart from
     * resistance50/500, which hold only the publicly exposed values.
     */
    private int innerResistance50;
    private int innerResistance500;

    /**
     * Filled only in loadScaleData when encrypted resistance is enabled; otherwise they stay 0 and
     * their getters return 0.
     */
    private int resistance50;
    private int resistance500;

    private QNBleDevice device;

    private QNUser user;

    /**
     * Per-limb and trunk resistances. A positive resistanceLH20 alone marks the record as
     * eight-electrode.
     */
    private double resistanceLH20;
    private double resistanceRH20;
    private double resistanceLF20;
    private double resistanceRF20;
    private double resistanceT20;
    private double resistanceLH100;
    private double resistanceRH100;
    private double resistanceLF100;
    private double resistanceRF100;
    private double resistanceT100;

    private double height;
    private int heartRate;
    /**
     * The packed JSON string. It is "" if packing hit a JSONException, or whatever was passed to
     * setHmac.
     */
    private String hmac;

    private int scaleProtocolType;

    private int userScaleFlag; // 是否为用户秤，1为是，0为否

    private boolean userIdentified;

    public void setScaleProtocolType(int scaleProtocolType) {
        this.scaleProtocolType = scaleProtocolType;
    }

    public int getScaleProtocolType() {
        return scaleProtocolType;
    }

    /**
     * Zero or a negative left-hand value sends the record down the four-electrode path in both
     * packing and generateScaleData.
     */
    private boolean isEightElectrode() {
        return resistanceLH20 > 0;
    }

    /**
     * Copies one live reading into this object and returns this for chaining. device must be
     * non-null, because its MAC, Wi-Fi flag, user-scale flag and model id are read.
     */
    public QNScaleStoreData loadScaleData(BleScaleData scaleData, QNBleDevice device) {
        innerResistance50 = scaleData.getResistance50();
        innerResistance500 = scaleData.getResistance500();
        // Falls back to the true resistance when the reported one is 0. For example, resistance50
        // 0 and trueResistance50 520 give innerResistance50 520.
        if (innerResistance50 == 0) {
            innerResistance50 = scaleData.getTrueResistance50();
        }
        if (innerResistance500 == 0) {
            innerResistance500 = scaleData.getTrueResistance500();
        }
        measureTime = scaleData.getMeasureTime();
        weight = scaleData.getWeight();
        this.device = device;
        mac = device.getMac();
        heartRate = scaleData.getHeartRate();
        height = scaleData.getHeight();
        category = device.isSupportWifi() ? 0 : 1;
        userScaleFlag = device.isUserScale() ? 1 : 0;
        resistanceRH20 = scaleData.getResistanceRH20();
        resistanceLH20 = scaleData.getResistanceLH20();
        resistanceT20 = scaleData.getResistanceT20();
        resistanceRF20 = scaleData.getResistanceRF20();
        resistanceLF20 = scaleData.getResistanceLF20();
        resistanceRH100 = scaleData.getResistanceRH100();
        resistanceLH100 = scaleData.getResistanceLH100();
        resistanceT100 = scaleData.getResistanceT100();
        resistanceRF100 = scaleData.getResistanceRF100();
        resistanceLF100 = scaleData.getResistanceLF100();
        // The full reading is kept only if setDataComplete(true) was called before this method;
        // otherwise generateScaleData always recomputes.
        if (dataComplete) {
            this.scaleData = scaleData;
        }
        // Public resistances are derived from the weight and the inner resistance by a fresh
        // BleScaleData. The packed string below still carries the inner values.
        if (DeviceConfig.isEncryptResEnabled()) {
            BleScaleData d = new BleScaleData();
            resistance50 = d.calcEncryptPublicResistance(weight, innerResistance50);
            resistance500 = d.calcEncryptPublicResistance(weight, innerResistance500);
        }

        // The eight-electrode check runs after the segment fields are copied above, so it reflects
        // this reading.
        hmac = packStoreJson(weight, measureTime, mac, innerResistance50, innerResistance500, heartRate, device.getModeId(), isEightElectrode(), scaleData, userScaleFlag);
        return this;
    }

    /**
     * Builds the JSON that buildStoreData later checks. Segment resistances are added only for
     * eight-electrode readings, and category comes from the field, not a parameter. The method
     * also assigns the hmac field as a side effect and returns "" on a JSONException.
     */
    private String packStoreJson(double weight, Date measureTime, String mac, int res50, int res500, int heartRate, String modelId, boolean isEightElectrode, BleScaleData scaleData, int user_scale_flag) {
        // SimpleDateFormat uses the default time zone. buildStoreData formats with the same
        // pattern, so the time comparison matches when both run under the same zone.
        String dateFmt = "yyyy-MM-dd HH:mm:ss";
        DateFormat fmt = new SimpleDateFormat(dateFmt);
        try {
            JSONObject object = new JSONObject();
            object.put("weight", weight);
            object.put("measure_time", fmt.format(measureTime));
            object.put("mac", mac);
            object.put("resistance_50", res50);
            object.put("resistance_500", res500);
            object.put("heart_rate", heartRate);
            object.put("model_id", modelId);
            object.put("eight_flag", isEightElectrode ? 1 : 0);
            object.put("category", category);
            object.put("user_scale_flag", user_scale_flag);
            if (isEightElectrode) {
                object.put("res20_left_arm", scaleData.getResistanceLH20());
                object.put("res20_left_leg", scaleData.getResistanceLF20());
                object.put("res20_right_arm", scaleData.getResistanceRH20());
                object.put("res20_right_leg", scaleData.getResistanceRF20());
                object.put("res20_trunk", scaleData.getResistanceT20());

                object.put("res100_left_arm", scaleData.getResistanceLH100());
                object.put("res100_left_leg", scaleData.getResistanceLF100());
                object.put("res100_right_arm", scaleData.getResistanceRH100());
                object.put("res100_right_leg", scaleData.getResistanceRF100());
                object.put("res100_trunk", scaleData.getResistanceT100());
            }

            // The packed string is both stored and returned, so the assignment in loadScaleData
            // writes the same value again.
            hmac = YLPacker.pack(object.toString());
            return hmac;

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setDevice(QNBleDevice device) {
        this.device = device;
    }

    public void setDataComplete(boolean dataComplete) {
        this.dataComplete = dataComplete;
    }

    /**
     * Rebuilds a record from a packed string and the caller's values. Each handled failure reports
     * ERROR_ILLEGAL_ARGUMENT to the callback and returns null; success reports OK and returns
     * this. The checks run in order: weight, time, MAC, model id.
     */
    public QNScaleStoreData buildStoreData(double weight, Date measureTime, String mac, String hmac, QNResultCallback callback) {
        String code = YLPacker.unpack(hmac);
        try {
            JSONObject object = new JSONObject(code);
            double hWeight = object.getDouble("weight");
            Object hMeaureTime = object.get("measure_time");
            String hMac = object.getString("mac");
            int hRes50 = object.getInt("resistance_50");
            int hRes500 = object.getInt("resistance_500");
            // optInt turns a missing heart rate into 0. The other get calls throw JSONException on
            // a missing key, which lands in the catch below.
            int hHeartRate = object.optInt("heart_rate");
            String hModel_id = object.getString("model_id");

            // Tolerance is 0.5. A packed 70.2 with a passed 70.6 differs by 0.4 and passes; with
            // 70.8 it differs by 0.6 and is rejected.
            if (Math.abs(hWeight - weight) > 0.5) {
                BleLogger.logError(TAG, "体重不一致,weight=" + weight + ",hWeight=" + hWeight);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }
            String ss = "";
            // The packed time may be the formatted string that packStoreJson writes, or a number
            // of seconds. The caller's Date is rendered the same way, for example 1234567 ms
            // becomes "1234".
            if (hMeaureTime instanceof String) {
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                ss = df.format(measureTime);
            } else {
                ss = String.valueOf(measureTime.getTime() / 1000);
            }
            if (!String.valueOf(hMeaureTime).equalsIgnoreCase(ss)) {
                BleLogger.logError(TAG, "上传时间不一致,measureTime=" + ss + ",hMeaureTime=" + hMeaureTime);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            // mac must be non-null. A null here throws NullPointerException, which the
            // JSONException catch does not handle.
            if (!mac.equalsIgnoreCase(hMac)) {
                BleLogger.logError(TAG, "mac地址不一致,mac=" + mac + ",hMac=" + hMac);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            if (TextUtils.isEmpty(hModel_id)) {
                BleLogger.logError(TAG, "服务器返回设备型号为空,hModel_id=" + hModel_id);
                CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(status.getCode(), status.getMsg());
                return null;
            }

            // If eight_flag is absent it counts as 0, and the segment fields keep their current
            // values, which are 0 on a fresh object.
            int eight_flag = object.has("eight_flag") ? object.getInt("eight_flag") : 0;
            if (eight_flag == 1) {

                resistanceRH20 = object.getDouble("res20_right_arm");
                resistanceLH20 = object.getDouble("res20_left_arm");
                resistanceT20 = object.getDouble("res20_trunk");
                resistanceRF20 = object.getDouble("res20_right_leg");
                resistanceLF20 = object.getDouble("res20_left_leg");

                resistanceRH100 = object.getDouble("res100_right_arm");
                resistanceLH100 = object.getDouble("res100_left_arm");
                resistanceT100 = object.getDouble("res100_trunk");
                resistanceRF100 = object.getDouble("res100_right_leg");
                resistanceLF100 = object.getDouble("res100_left_leg");
            }

            // Weight, time and MAC come from the caller (already checked above), while resistances
            // and heart rate come from the packed data.
            this.weight = weight;
            this.measureTime = measureTime;
            this.mac = mac;
            this.innerResistance50 = hRes50;
            this.innerResistance500 = hRes500;
            this.heartRate = hHeartRate;
            category = object.has("category") ? object.getInt("category") : 0;
            userScaleFlag = object.has("user_scale_flag") ? QNUtils.getIntMaybeBoolean(object, "user_scale_flag") : 0;
            // Replaces any device set earlier with one built from the packed model id and the MAC;
            // generateScaleData reads its method from this object.
            this.device = new QNBleDevice().withModeIdAndMac(hModel_id, mac);
            CheckStatus status = CheckStatus.OK;
            callback.onResult(status.getCode(), status.getMsg());
            return this;
        } catch (JSONException e) {
            e.printStackTrace();
            BleLogger.logError(TAG, "加密字符串解析错误:" + e.getMessage());
            CheckStatus status = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(status.getCode(), status.getMsg());
        }
        return null;
    }

    public void setUserScaleFlag(int userScaleFlag) {
        this.userScaleFlag = userScaleFlag;
    }

    /**
     * Returns null when no user is set, when no algorithm matches, or when the user cannot be
     * converted. device must be set first, through loadScaleData, setDevice or buildStoreData.
     */
    public QNScaleData generateScaleData() {

        if (user == null) {
            BleLogger.logError("QNScaleData", "generateScaleData--请先设置用户资料");
            return null;
        }

        // Algorithm choice runs in order: matched value, then 0 or 10 replaced by the device
        // method, then device method 8 forces 8 and 12 forces 1, then a valid user selfhood
        // overrides all of these. Example: a match of 10 becomes the device's 12, which then
        // becomes 1.
        int method = AlgorithmMatcher.matchAlgorithm(user.getUserShape(), user.getUserGoal());

        if (method == -1) {
            BleLogger.logError("QNScaleData", "generateScaleData--用户资料中匹配算法失败");
            return null;
        }

        if (method == 0 || method == 10) {
            method = device.getMethod2();
        }

        int deviceMethod = device.getMethod2();
        if (deviceMethod == 8) {
            method = 8;
        } else if (deviceMethod == 12) {
            method = 1;
        }

        // 用户设置的算法优先
        if (user.isSelfhoodValid()) {
            method = user.getSelfhood();
        }

        // The local user shadows the field. this.user is still used for the final conversion.
        BleUser user = this.user.toBleUser(this.user, userScaleFlag == 1);
        if (user == null) {
            BleLogger.logError("QNScaleData", "generateScaleData--设置的用户资料异常");
            return null;
        }

        BleScaleData data = new BleScaleData();
        data.setWeight(weight);
        data.setResistance50(innerResistance50);
        data.setResistance500(innerResistance500);
        data.setTrueResistance50(innerResistance50);
        data.setTrueResistance500(innerResistance500);
        data.setHeartRate(heartRate);
        data.setMethod(method);
        data.setHeight(height);
        data.setMac(mac);
        data.setMeasureTime(measureTime);
        data.setResistanceRH20(resistanceRH20);
        data.setResistanceLH20(resistanceLH20);
        data.setResistanceT20(resistanceT20);
        data.setResistanceRF20(resistanceRF20);
        data.setResistanceLF20(resistanceLF20);

        data.setResistanceRH100(resistanceRH100);
        data.setResistanceLH100(resistanceLH100);
        data.setResistanceT100(resistanceT100);
        data.setResistanceRF100(resistanceRF100);
        data.setResistanceLF100(resistanceLF100);

        QNScaleData qnScaleData = new QNScaleData();
        qnScaleData.setScaleProtocolType(getScaleProtocolType());
        // A complete reading is converted as-is, skipping recalculation. Because setUser rejects
        // users once dataComplete is true, a user must be set before setDataComplete(true) to get
        // this far.
        if (dataComplete && scaleData != null) {
            return qnScaleData.convertData(device, scaleData, this.user);
        }
        // The eight-electrode calculation works on data in place, with category 1 as its flag.
        if (isEightElectrode()) {
            data.calcEightData(user, category == 1);
        } else {
            ScaleMeasuredBean bean = new ScaleMeasuredBean();
            bean.setScaleProtocolType(getScaleProtocolType());
            bean.setData(data);
            bean.setUser(user);
            bean.generate();
            // For device method 1, only weight, time, MAC, method and BMI are carried over. Every
            // other metric stays at its default in the new object.
            if (this.device.getMethod2() == 1) {
                BleScaleData h = new BleScaleData();
                h.setWeight(bean.getData().getWeight());
                h.setMeasureTime(bean.getData().getMeasureTime());
                h.setMac(bean.getData().getMac());
                h.setMethod(bean.getData().getMethod());
                h.setBmi(bean.getData().getBmi());
                data = h;

                BleLogger.logDebug("QNScaleStorageData", "体重秤，其他指标均为0");
            } else {
                data = bean.getData();
            }
        }
        return qnScaleData.convertData(device, data, this.user);
    }

    public double getHeight() {
        return height;
    }

    public String getHmac() {
        return hmac;
    }

    public String getMac() {
        return mac;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public int getResistance50() {
        return resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public double getWeight() {
        return weight;
    }

    public boolean isDataComplete() {
        return dataComplete;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setHmac(String hmac) {
        this.hmac = hmac;
    }

    public void setInnerResistance50(int innerResistance50) {
        this.innerResistance50 = innerResistance50;
    }

    public void setInnerResistance500(int innerResistance500) {
        this.innerResistance500 = innerResistance500;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setMeasureTime(Date measureTime) {
        this.measureTime = measureTime;
    }

    /**
     * Returns false and leaves user unchanged when the record is already complete.
     */
    public boolean setUser(QNUser user) {
        if(dataComplete){
            BleLogger.logError(TAG,"完整的数据无需调用setUser");
            return false;
        }
        this.user = user;
        return true;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setUserIdentified(boolean userIdentified) {
        this.userIdentified = userIdentified;
    }
}
