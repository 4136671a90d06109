/*
 * Turns one raw scale reading into a list of display items and a packed JSON record (hmac), and
 * can redo that work after a resistance adjustment. convertData copies user, time, height and
 * weight from a BleScaleData and derives the public resistance pair. It then appends
 * QNScaleItemData entries chosen by the device model and by whether the reading is
 * eight-electrode, and rebuilds hmac from the raw values. setFatThreshold unpacks a
 * caller-supplied hmac, registers a ResistanceAdapter with the ResistanceAdjustManager singleton,
 * runs the adjustment and calls convertData again, so it needs an instance that convertData has
 * already filled. The object can also cross process boundaries as a Parcelable, but only part of
 * its state is carried.
 */
package com.qn.device.out;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dravanex.scale.config.ResistanceAdjust;
import com.dravanex.scale.config.ResistanceAdjustManager;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.qn.device.bean.FileData;
import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.scale.adjust.ResistanceAdapter;
import sdk.impl.core.util.AppLog;
import app.ble.log.BodyCompositionCalc;
import app.ble.log.DeviceConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class QNScaleData implements Parcelable {
    /**
     * Log tag for the debug, info and error lines in this class; it is the simple class name.
     */
    private final String tag = QNScaleData.class.getSimpleName();
    /**
     * 加密后的电阻值1（50）
     */
    private int resistance50;
    /**
     * 加密后的电阻值2（500）
     */
    private int resistance500;
    /**
     * 根据算法计算出的能在APP页面显示的数据
     */
    private List<QNScaleItemData> items = new ArrayList<>();
   
    /**
     * Raw reading kept from the last convertData call. setFatThreshold hands it to the adjustment
     * step and then converts it again. It is not written to a Parcel, so it is null on a restored
     * instance.
     */
    private BleScaleData bleScaleData;
    /**
     * 测量的用户对象
     */
    private QNUser user;
    /**
     * 测量的时间
     */
    private Date measureTime;
    /**
     * 打包后的测量数据（含阻值等），供 setFatThreshold 动态调整阻值时使用
     */
    private String hmac;
    /**
     * 测量时的身高
     */
    private double height;
    /**
     * 身高模式
     */
    private int heightMode;
    /**
     * 测量体重
     */
    private double weight;
    /**
     * 秤协议类型
     */
    @Deprecated
    private int scaleProtocolType;
    /**
     * 测量设备
     */
    private QNBleDevice device;
    /**
     * 动态调整阻值时从 hmac 中取出的上一次阻值
     */
    private int lastResistance50Adjust;
    /**
     * Paired with lastResistance50Adjust. Both stay 0 until setFatThreshold reads them from a
     * passed hmac, and convertData writes both into the last_resistance_*_adjust keys of the next
     * hmac.
     */
    private int lastResistance500Adjust;

    /**
     * Creates an empty record: items is an empty list and every other field keeps its default
     * until one of the convert methods runs.
     */
    public QNScaleData() {
    }

    /**
     * The value only comes from setScaleProtocolType or a Parcel; setFatThreshold copies it into
     * the ScaleMeasuredBean before the adjustment.
     */
    @Deprecated
    public int getScaleProtocolType() {
        return scaleProtocolType;
    }

    /**
     * 从 Parcel 恢复
     * @param parcel
     */
    public QNScaleData(Parcel parcel) {
        // Reads must follow the exact order and types used in writeToParcel, since a Parcel
        // carries no field names; swapping two reads would shift every later value.
        user = parcel.readParcelable(QNUser.class.getClassLoader());
        long time = parcel.readLong();
        // -1 is the marker writeToParcel uses for a null measureTime, so it maps back to null
        // rather than to a date 1 ms before the epoch.
        measureTime = time == -1 ? null : new Date(time);
        hmac = parcel.readString();
        height = parcel.readDouble();
        heightMode = parcel.readInt();
        weight = parcel.readDouble();
        resistance50 = parcel.readInt();
        resistance500 = parcel.readInt();
        // items, bleScaleData, device and the last adjust values are not in the Parcel. A restored
        // object therefore needs convertData before getItem or setFatThreshold have data to work
        // on.
        scaleProtocolType = parcel.readInt();
    }
    
    @Deprecated
    public void setScaleProtocolType(int scaleProtocolType) {
        this.scaleProtocolType = scaleProtocolType;
    }

    /**
     * convertData() 方法主要作用：
     * 本方法用于将蓝牙测量的秤的原始数据以及它对应的测量person转为用户端可用的测量数据QNScaleData
     *
     * @return 可用的测量数据
     */
    public QNScaleData convertData(QNBleDevice mDevice, BleScaleData inputData, QNUser person) {
        // person is cloned and the clone receives the measuring method, so the selfhood change is
        // made on this object's user; person must not be null.
        user = person.clone();
        user.setSelfhood(inputData.getMethod());//赋值测量方式
        measureTime = inputData.getMeasureTime();//赋值测量时间
        // The reference is kept so setFatThreshold can later rerun the conversion on the same
        // reading.
        bleScaleData = inputData;//获取原始测量数据

        // device may be null. In that case a default model is used below and the device-based hmac
        // keys are left out.
        device = mDevice;
        height = inputData.getHeight();//测量数据中的身高
        heightMode = inputData.getHeightMode();//身高的模式
        weight = inputData.getWeight();//测量体重
        
        //获取阻抗
        String resistance = inputData.encryptResistance(inputData.getWeight(), inputData.getResistance50(), inputData.getResistance500());
        // encryptResistance returns two numbers joined by a comma; for example "512,480" gives
        // resistance50 512 and resistance500 480. Any other part count leaves both fields at their
        // previous values, and a non-numeric part makes Integer.valueOf throw
        // NumberFormatException out of this method.
        String[] resi = resistance.split(",");
        if (resi.length == 2) {
            resistance50 = Integer.valueOf(resi[0]);
            resistance500 = Integer.valueOf(resi[1]);
        }
        // When encrypted resistance is enabled in DeviceConfig, the split result is replaced by
        // calcEncryptPublicResistance of each raw resistance at the measured weight, computed on a
        // fresh BleScaleData.
        if (DeviceConfig.isEncryptResEnabled()) {
            BleScaleData scaleData = new BleScaleData();
            resistance50 = scaleData.calcEncryptPublicResistance(weight, inputData.getResistance50());
            resistance500 = scaleData.calcEncryptPublicResistance(weight, inputData.getResistance500());
        }

        // The list is cleared first so that repeated calls, including the one from
        // setFatThreshold, rebuild it instead of appending duplicates. Weight (type 1) and BMI
        // (type 2) always come first.
        items.clear();
        QNScaleItemData qnScaleItemDataWeight = new QNScaleItemData();
        qnScaleItemDataWeight.setName("weight");
        qnScaleItemDataWeight.setType(1);
        qnScaleItemDataWeight.setValue(inputData.getWeight());
        qnScaleItemDataWeight.setValueType(0);
        items.add(qnScaleItemDataWeight);

        QNScaleItemData qnScaleItemDataBMI = new QNScaleItemData();
        qnScaleItemDataBMI.setName("BMI");
        qnScaleItemDataBMI.setType(2);
        qnScaleItemDataBMI.setValue(inputData.getBmi());
        qnScaleItemDataBMI.setValueType(0);
        items.add(qnScaleItemDataBMI);

        //测量实际涉及的Model
        FileData.ModelsBean modelBean;
        // With no device, the default model decides which items show and an error is logged;
        // otherwise the model is looked up by the device's mode id.
        if (mDevice == null) {
            modelBean = DeviceConfig.buildDefaultModel();
            AppLog.logError("QNScaleData", "\u6784\u5efa\u6d4b\u91cf\u6570\u636e\u65f6\uff0c\u5f53\u524d\u8bbe\u5907\u4e3anull");
        } else {
            modelBean = DeviceConfig.findModel(mDevice.getModeId());
        }

        // Types 3 to 17 are each added only when the model's isNeedShow returns true for that
        // number, in ascending order, so getItem returns null for hidden types.
        if (modelBean.isNeedShow(3)) {
            QNScaleItemData qnScaleItemDataBodyfat = new QNScaleItemData();
            qnScaleItemDataBodyfat.setName("body fat rate");
            qnScaleItemDataBodyfat.setType(3);
            qnScaleItemDataBodyfat.setValue(inputData.getBodyfat());
            qnScaleItemDataBodyfat.setValueType(0);
            items.add(qnScaleItemDataBodyfat);
        }

        if (modelBean.isNeedShow(4)) {
            QNScaleItemData qnScaleSubfat = new QNScaleItemData();
            qnScaleSubfat.setName("subcutaneous fat");
            qnScaleSubfat.setType(4);
            qnScaleSubfat.setValue(inputData.getSubfat());
            qnScaleSubfat.setValueType(0);
            items.add(qnScaleSubfat);
        }

        if (modelBean.isNeedShow(5)) {
            QNScaleItemData qnScaleItemDataVisfat = new QNScaleItemData();
            qnScaleItemDataVisfat.setName("visceral fat");
            qnScaleItemDataVisfat.setType(5);
            qnScaleItemDataVisfat.setValue(inputData.getVisfat());
            // Visceral fat, BMR, body type, metabolic age and heart rate use valueType 1; the
            // other fixed items in this method use 0.
            qnScaleItemDataVisfat.setValueType(1);
            items.add(qnScaleItemDataVisfat);
        }


        if (modelBean.isNeedShow(6)) {
            QNScaleItemData qnScaleItemDataWater = new QNScaleItemData();
            qnScaleItemDataWater.setName("body water rate");
            qnScaleItemDataWater.setType(6);
            qnScaleItemDataWater.setValue(inputData.getWater());
            qnScaleItemDataWater.setValueType(0);
            items.add(qnScaleItemDataWater);
        }


        if (modelBean.isNeedShow(7)) {
            QNScaleItemData qnScaleItemDataMuscle = new QNScaleItemData();
            qnScaleItemDataMuscle.setName("muscle rate");
            qnScaleItemDataMuscle.setType(7);
            qnScaleItemDataMuscle.setValue(inputData.getMuscle());
            qnScaleItemDataMuscle.setValueType(0);
            items.add(qnScaleItemDataMuscle);
        }


        if (modelBean.isNeedShow(8)) {
            QNScaleItemData qnScaleItemDataBone = new QNScaleItemData();
            qnScaleItemDataBone.setName("bone mass");
            qnScaleItemDataBone.setType(8);
            qnScaleItemDataBone.setValue(inputData.getBone());
            qnScaleItemDataBone.setValueType(0);
            items.add(qnScaleItemDataBone);
        }


        if (modelBean.isNeedShow(9)) {
            QNScaleItemData qnScaleItemDataBmr = new QNScaleItemData();
            qnScaleItemDataBmr.setName("BMR");
            qnScaleItemDataBmr.setType(9);
            qnScaleItemDataBmr.setValue(inputData.getBmr());
            qnScaleItemDataBmr.setValueType(1);
            items.add(qnScaleItemDataBmr);
        }


        if (modelBean.isNeedShow(10)) {
            QNScaleItemData qnScaleItemDataBodytype = new QNScaleItemData();
            qnScaleItemDataBodytype.setName("body type");
            qnScaleItemDataBodytype.setType(10);
            qnScaleItemDataBodytype.setValue(inputData.getBodyShape());
            qnScaleItemDataBodytype.setValueType(1);
            items.add(qnScaleItemDataBodytype);
        }

        if (modelBean.isNeedShow(11)) {
            QNScaleItemData qnScaleItemDataProtein = new QNScaleItemData();
            qnScaleItemDataProtein.setName("protein");
            qnScaleItemDataProtein.setType(11);
            qnScaleItemDataProtein.setValue(inputData.getProtein());
            qnScaleItemDataProtein.setValueType(0);
            items.add(qnScaleItemDataProtein);
        }


        if (modelBean.isNeedShow(12)) {
            QNScaleItemData qnScaleItemDataLbm = new QNScaleItemData();
            qnScaleItemDataLbm.setName("lean body weight");
            qnScaleItemDataLbm.setType(12);
            qnScaleItemDataLbm.setValue(inputData.getLbm());
            qnScaleItemDataLbm.setValueType(0);
            items.add(qnScaleItemDataLbm);
        }



        if (modelBean.isNeedShow(13)) {
            QNScaleItemData qnScaleItemDataMm = new QNScaleItemData();
            qnScaleItemDataMm.setName("muscle mass");
            qnScaleItemDataMm.setType(13);
            qnScaleItemDataMm.setValue(inputData.getMuscleMass());
            qnScaleItemDataMm.setValueType(0);
            items.add(qnScaleItemDataMm);
        }



        if (modelBean.isNeedShow(14)) {
            QNScaleItemData qnScaleItemDatabth = new QNScaleItemData();
            qnScaleItemDatabth.setName("metabolic age");
            qnScaleItemDatabth.setType(14);
            qnScaleItemDatabth.setValue(inputData.getBodyAge());
            qnScaleItemDatabth.setValueType(1);
            items.add(qnScaleItemDatabth);
        }



        if (modelBean.isNeedShow(15)) {
            QNScaleItemData qnScaleItemDatabhs = new QNScaleItemData();
            qnScaleItemDatabhs.setName("health score");
            qnScaleItemDatabhs.setType(15);
            qnScaleItemDatabhs.setValue(inputData.getScore());
            qnScaleItemDatabhs.setValueType(0);
            items.add(qnScaleItemDatabhs);
        }


        // Heart rate is added whenever the reading carries a non-negative rate, even if the model
        // hides type 16. A negative rate on a model that shows type 16 becomes 0: for example, -1
        // with type 16 shown gives value 0, and -1 with it hidden adds nothing.
        if (inputData.getHeartRate() >= 0 || modelBean.isNeedShow(16)) {
            QNScaleItemData qnScaleItemDataHeartRate = new QNScaleItemData();
            qnScaleItemDataHeartRate.setName("heart rate");
            qnScaleItemDataHeartRate.setType(16);
            qnScaleItemDataHeartRate.setValue(inputData.getHeartRate() >= 0 ? inputData.getHeartRate() : 0);
            qnScaleItemDataHeartRate.setValueType(1);
            items.add(qnScaleItemDataHeartRate);
        }


        if (modelBean.isNeedShow(17)) {
            QNScaleItemData qnScaleItemDataHeartIndex = new QNScaleItemData();
            qnScaleItemDataHeartIndex.setName("heart index");
            qnScaleItemDataHeartIndex.setType(17);
            qnScaleItemDataHeartIndex.setValue(inputData.getHeartIndex());
            qnScaleItemDataHeartIndex.setValueType(0);
            items.add(qnScaleItemDataHeartIndex);
        }



        // For type 19 with encryption on, the public resistance pair is recomputed again and no
        // item is added. With encryption off, items 33 and 34 are built by BodyCompositionCalc
        // from the user and the reading.
        if (modelBean.isNeedShow(19)) {
            if (DeviceConfig.isEncryptResEnabled()) {
                BleScaleData scaleData = new BleScaleData();
                resistance50 = scaleData.calcEncryptPublicResistance(weight, inputData.getResistance50());
                resistance500 = scaleData.calcEncryptPublicResistance(weight, inputData.getResistance500());
            } else {
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 33));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 34));
            }
        }

        // Type 32 is added for every eight-electrode reading, and for other readings only when the
        // model shows type 18.
        if (inputData.isEightData() || modelBean.isNeedShow(18)) {
            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 32));
        }

        // Eight-electrode readings add ten per-segment items: muscle as types 101 to 105 and fat
        // as 106 to 110. Types 111 to 117 then come from BodyCompositionCalc.
        if (inputData.isEightData()) {
            {
                QNScaleItemData qnScaleItemDataMuscleRH = new QNScaleItemData();
                qnScaleItemDataMuscleRH.setName("right upper limb muscle weight");
                qnScaleItemDataMuscleRH.setType(101);
                qnScaleItemDataMuscleRH.setValue(inputData.getMuscleRH());
                qnScaleItemDataMuscleRH.setValueType(0);
                items.add(qnScaleItemDataMuscleRH);

                QNScaleItemData qnScaleItemDataMuscleLH = new QNScaleItemData();
                qnScaleItemDataMuscleLH.setName("left upper limb muscle weight");
                qnScaleItemDataMuscleLH.setType(102);
                qnScaleItemDataMuscleLH.setValue(inputData.getMuscleLH());
                qnScaleItemDataMuscleLH.setValueType(0);
                items.add(qnScaleItemDataMuscleLH);

                QNScaleItemData qnScaleItemDataMuscleT = new QNScaleItemData();
                qnScaleItemDataMuscleT.setName("trunk muscle weight");
                qnScaleItemDataMuscleT.setType(103);
                qnScaleItemDataMuscleT.setValue(inputData.getMuscleT());
                qnScaleItemDataMuscleT.setValueType(0);
                items.add(qnScaleItemDataMuscleT);

                QNScaleItemData qnScaleItemDataMuscleRF = new QNScaleItemData();
                qnScaleItemDataMuscleRF.setName("lower right muscle weight");
                qnScaleItemDataMuscleRF.setType(104);
                qnScaleItemDataMuscleRF.setValue(inputData.getMuscleRF());
                qnScaleItemDataMuscleRF.setValueType(0);
                items.add(qnScaleItemDataMuscleRF);

                QNScaleItemData qnScaleItemDataMuscleLF = new QNScaleItemData();
                qnScaleItemDataMuscleLF.setName("lower left muscle weight");
                qnScaleItemDataMuscleLF.setType(105);
                qnScaleItemDataMuscleLF.setValue(inputData.getMuscleLF());
                qnScaleItemDataMuscleLF.setValueType(0);
                items.add(qnScaleItemDataMuscleLF);

                QNScaleItemData qnScaleItemDataFatRH = new QNScaleItemData();
                qnScaleItemDataFatRH.setName("right upper limb fat");
                qnScaleItemDataFatRH.setType(106);
                qnScaleItemDataFatRH.setValue(inputData.getFatRH());
                qnScaleItemDataFatRH.setValueType(0);
                items.add(qnScaleItemDataFatRH);

                QNScaleItemData qnScaleItemDataFatLH = new QNScaleItemData();
                qnScaleItemDataFatLH.setName("left upper limb fat");
                qnScaleItemDataFatLH.setType(107);
                qnScaleItemDataFatLH.setValue(inputData.getFatLH());
                qnScaleItemDataFatLH.setValueType(0);
                items.add(qnScaleItemDataFatLH);

                QNScaleItemData qnScaleItemDataFatT = new QNScaleItemData();
                qnScaleItemDataFatT.setName("trunk fat");
                qnScaleItemDataFatT.setType(108);
                qnScaleItemDataFatT.setValue(inputData.getFatT());
                qnScaleItemDataFatT.setValueType(0);
                items.add(qnScaleItemDataFatT);

                QNScaleItemData qnScaleItemDataFatRF = new QNScaleItemData();
                qnScaleItemDataFatRF.setName("right leg fat");
                qnScaleItemDataFatRF.setType(109);
                qnScaleItemDataFatRF.setValue(inputData.getFatRF());
                qnScaleItemDataFatRF.setValueType(0);
                items.add(qnScaleItemDataFatRF);

                QNScaleItemData qnScaleItemDataFatLF = new QNScaleItemData();
                qnScaleItemDataFatLF.setName("left leg fat");
                qnScaleItemDataFatLF.setType(110);
                qnScaleItemDataFatLF.setValue(inputData.getFatLF());
                qnScaleItemDataFatLF.setValueType(0);
                items.add(qnScaleItemDataFatLF);

                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 111));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 112));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 113));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 114));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 115));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 116));
                items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 117));
            }
        }

        // This group of eleven items is added for eight-electrode readings or when the model
        // enables added items. Types 22, 27, 28, 29 and 30 also pass the eight-electrode flag to
        // buildScaleItemWithMode.
        if (inputData.isEightData() || modelBean.isAddedShow()) {
            items.add(BodyCompositionCalc.buildScaleItemWithMode(user, inputData, 22, inputData.isEightData()));
            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 26));

            items.add(BodyCompositionCalc.buildScaleItemWithMode(user, inputData, 27, inputData.isEightData()));
            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 31));

            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 21));
            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 25));

            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 24));
            items.add(BodyCompositionCalc.buildScaleItem(user, inputData, 23));

            items.add(BodyCompositionCalc.buildScaleItemWithMode(user, inputData, 28, inputData.isEightData()));
            items.add(BodyCompositionCalc.buildScaleItemWithMode(user, inputData, 29, inputData.isEightData()));
            items.add(BodyCompositionCalc.buildScaleItemWithMode(user, inputData, 30, inputData.isEightData()));
        }

        //重新生成 hmac
        JSONObject responseJson = new JSONObject();
        // The pattern carries no zone, so measure_time is written in the default time zone;
        // setFatThreshold parses it back with the same pattern.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        boolean isEight = inputData.isEightData();
        
        try {
            // The adjust keys hold the reading's resistance getters, while resistance_50 and
            // resistance_500 hold the true-resistance getters. setFatThreshold later reads
            // resistance_50_adjust back as the baseline for its adapter.
            responseJson.put("resistance_50_adjust", inputData.getResistance50());
            responseJson.put("resistance_500_adjust", inputData.getResistance500());
            responseJson.put("resistance_50", inputData.getTrueResistance50());
            responseJson.put("resistance_500", inputData.getTrueResistance500());
            // These are 0 on a first conversion. After a setFatThreshold call they hold the
            // baselines taken from the hmac passed to it.
            responseJson.put("last_resistance_50_adjust", lastResistance50Adjust);
            responseJson.put("last_resistance_500_adjust", lastResistance500Adjust);
            responseJson.put("weight", this.weight);
            if (measureTime != null) {
                responseJson.put("measure_time", sdf.format(measureTime));
            }
            responseJson.put("mac", inputData.getMac());
            responseJson.put("heart_rate", inputData.getHeartRate());
            // model_id, category and user_scale_flag are written only when a device is present.
            // category is 0 for a device that supports WiFi and 1 otherwise; setFatThreshold reads
            // it to choose the eight-electrode adjustment mode.
            if (mDevice != null) {
                responseJson.put("model_id", mDevice.getModeId());
            }
            responseJson.put("eight_flag", isEight ? 1 : 0);
            if (device != null) {
                responseJson.put("category", device.isSupportWifi() ? 0 : 1);
                responseJson.put("user_scale_flag", device.isUserScale() ? 1 : 0);
            }
            // The measuring method is stored as given by the reading, the same value set as
            // selfhood on the cloned user.
            responseJson.put("method", inputData.getMethod());
            if (isEight) {
                //各个部位的20KHZ下阻抗
                responseJson.put("res20_left_arm", inputData.getResistanceLH20());
                responseJson.put("res20_left_leg", inputData.getResistanceLF20());
                responseJson.put("res20_right_arm", inputData.getResistanceRH20());
                responseJson.put("res20_right_leg", inputData.getResistanceRF20());
                responseJson.put("res20_trunk", inputData.getResistanceT20());
                //各个部位的100KHZ下阻抗
                responseJson.put("res100_left_arm", inputData.getResistanceLH100());
                responseJson.put("res100_left_leg", inputData.getResistanceLF100());
                responseJson.put("res100_right_arm", inputData.getResistanceRH100());
                responseJson.put("res100_right_leg", inputData.getResistanceRF100());
                responseJson.put("res100_trunk", inputData.getResistanceT100());
                // origin_resistances is taken from the hmac this object already holds, when that
                // hmac has the key. This way the first string built survives every later
                // reconversion, such as the one at the end of setFatThreshold.
                String hmacResistance = null;
                // The field hmac read here is the previous conversion's output, or the string
                // restored from a Parcel; a fresh object has had no hmac built yet.
                if (!TextUtils.isEmpty(YLPacker.unpack(hmac))) {
                    JSONObject hmacJson = new JSONObject(YLPacker.unpack(hmac));
                    if (hmacJson.has("origin_resistances")) {
                        hmacResistance = hmacJson.getString("origin_resistances");
                    }
                }

                // A new string is built only when no earlier one exists. It is either the
                // reading's own origin string plus the weight, or ten values ordered left arm,
                // right arm, left leg, right leg, trunk at 20 kHz and then the same at 100 kHz,
                // ending with the weight (eleven comma-separated numbers).
                if (TextUtils.isEmpty(hmacResistance)) {
                    StringBuilder originResistances = new StringBuilder();
                    if (!TextUtils.isEmpty(inputData.getOriginResistances())) {
                        originResistances.append(inputData.getOriginResistances() + "," + inputData.getWeight());
                    } else {
                        originResistances.append(inputData.getResistanceLH20() + ",");
                        originResistances.append(inputData.getResistanceRH20() + ",");
                        originResistances.append(inputData.getResistanceLF20() + ",");
                        originResistances.append(inputData.getResistanceRF20() + ",");
                        originResistances.append(inputData.getResistanceT20() + ",");

                        originResistances.append(inputData.getResistanceLH100() + ",");
                        originResistances.append(inputData.getResistanceRH100() + ",");
                        originResistances.append(inputData.getResistanceLF100() + ",");
                        originResistances.append(inputData.getResistanceRF100() + ",");
                        originResistances.append(inputData.getResistanceT100() + ",");
                        originResistances.append(inputData.getWeight());
                    }
                    responseJson.put("origin_resistances", originResistances);
                    AppLog.logInfo("Eight", "生成全新的origin_resistances");
                } else {
                    responseJson.put("origin_resistances", hmacResistance);
                    AppLog.logInfo("Eight", "延用旧有的origin_resistances");
                }
            }
            // The whole JSON text is packed into hmac, replacing the previous value; this is the
            // string getHmac returns and setFatThreshold expects back.
            hmac = YLPacker.pack(responseJson.toString());
        } catch (JSONException e) {
            // On a JSON error the items and resistances are already rebuilt, but hmac keeps its
            // previous value and the resistance debug line is skipped.
            e.printStackTrace();
            return this;
        }
        
        AppLog.logDebug(tag, "resistance50=" + resistance50 + ",resistance500=" + resistance500);
        return this;
    }

    /**
     * Rebuilds only the item list from the reading, with six fixed entries in the order weight,
     * BMI, body fat, lean body weight, muscle mass and body water, whatever the device model.
     * user, hmac, resistances and the other fields stay as they were.
     */
    public QNScaleData convertDataWithPhysiqueCalculation(BleScaleData inputData) {

        items.clear();
        QNScaleItemData qnScaleItemDataWeight = new QNScaleItemData();
        qnScaleItemDataWeight.setName("weight");
        qnScaleItemDataWeight.setType(1);
        qnScaleItemDataWeight.setValue(inputData.getWeight());
        qnScaleItemDataWeight.setValueType(0);
        items.add(qnScaleItemDataWeight);

        QNScaleItemData qnScaleItemDataBMI = new QNScaleItemData();
        qnScaleItemDataBMI.setName("BMI");
        qnScaleItemDataBMI.setType(2);
        qnScaleItemDataBMI.setValue(inputData.getBmi());
        qnScaleItemDataBMI.setValueType(0);
        items.add(qnScaleItemDataBMI);

        QNScaleItemData qnScaleItemDataBodyfat = new QNScaleItemData();
        qnScaleItemDataBodyfat.setName("body fat rate");
        qnScaleItemDataBodyfat.setType(3);
        qnScaleItemDataBodyfat.setValue(inputData.getBodyfat());
        qnScaleItemDataBodyfat.setValueType(0);
        items.add(qnScaleItemDataBodyfat);

        QNScaleItemData qnScaleItemDataLbm = new QNScaleItemData();
        qnScaleItemDataLbm.setName("lean body weight");
        qnScaleItemDataLbm.setType(12);
        qnScaleItemDataLbm.setValue(inputData.getLbm());
        qnScaleItemDataLbm.setValueType(0);
        items.add(qnScaleItemDataLbm);

        QNScaleItemData qnScaleItemDataMm = new QNScaleItemData();
        qnScaleItemDataMm.setName("muscle mass");
        qnScaleItemDataMm.setType(13);
        qnScaleItemDataMm.setValue(inputData.getMuscleMass());
        qnScaleItemDataMm.setValueType(0);
        items.add(qnScaleItemDataMm);

        QNScaleItemData qnScaleItemDataWater = new QNScaleItemData();
        qnScaleItemDataWater.setName("body water rate");
        qnScaleItemDataWater.setType(6);
        qnScaleItemDataWater.setValue(inputData.getWater());
        qnScaleItemDataWater.setValueType(0);
        items.add(qnScaleItemDataWater);

        return this;
    }

    @Override
    public int describeContents() {
        // No special objects such as file descriptors are written, so 0 is returned.
        return 0;
    }

    /**
     * 获取所有的测量值
     *
     * @return items集合
     */
    public List<QNScaleItemData> getAllItem() {
        // The live list is returned, so changes the caller makes show up in getItem and
        // getItemValue, and the next convert call clears them.
        return items;
    }

    public BleScaleData getBleScaleData() {
        return bleScaleData;
    }

    /**
     * 获取测量时的身高
     *
     * @return 身高
     */
    public double getHeight() {
        return height;
    }

    public int getHeightMode() {
        return heightMode;
    }

    public String getHmac() {
        // This is the packed JSON from the last successful convertData, or the value restored from
        // a Parcel.
        return hmac;
    }

    /**
     * 获取某个指标的对象
     *
     * @param itemKey 指标key
     * @return 指标类
     */
    public QNScaleItemData getItem(int itemKey) {
        // A linear scan returns the first item of that type, or null when neither the model nor
        // the reading led to it being added.
        for (QNScaleItemData itemData : items) {
            if (itemData.getType() == itemKey) {
                return itemData;
            }
        }
        return null;
    }

    /**
     * 获取某个指标的值
     *
     * @param type 指标
     * @return double类型的值
     */
    public Double getItemValue(int type) {
        // Returns the first matching value, or 0.0 when no item has that type, so an absent item
        // and a real zero look the same. The result is never null despite the boxed type.
        double itemValue = 0;
        for (QNScaleItemData itemData : items) {
            if (itemData.getType() == type) {
                itemValue = itemData.getValue();
                break;
            }
        }
        return itemValue;
    }

    public Date getMeasureTime() {
        return measureTime;
    }

    public QNUser getQnUser() {
        // This is the clone made in convertData, carrying the measuring method, not the object the
        // caller passed in.
        return user;
    }

    public int getResistance50() {
        // This is the derived value set by convertData, not the raw resistance from the reading.
        return resistance50;
    }

    public int getResistance500() {
        return resistance500;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * 动态调整阻值
     *
     * @param hmac      加密串
     * @param threshold 调整的阀值
     * @param callback  回调方法
     */
    public void setFatThreshold(@NonNull String hmac, @NonNull Double threshold, QNResultCallback callback) {
        // The callback is called on every path, so it must not be null. An empty hmac reports
        // ERROR_ILLEGAL_ARGUMENT and changes nothing.
        if (TextUtils.isEmpty(hmac)) {
            AppLog.logError(tag, "setFatThreshold,hmac 传入为空");
            CheckStatus statusEnum = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(statusEnum.getCode(), statusEnum.getMsg());
            return;
        }
        try {
            // The argument hmac, not this object's own field, supplies the baseline resistances. A
            // missing key or an unreadable string throws and ends in the catch at the bottom.
            JSONObject hmacJson= new JSONObject(YLPacker.unpack(hmac));
            
            // These fields are set before any other check, so they keep these values even if a
            // later step fails, and the next convertData writes them into its hmac.
            lastResistance50Adjust = hmacJson.getInt("resistance_50_adjust");
            lastResistance500Adjust = hmacJson.getInt("resistance_500_adjust");
            
            // A zero baseline for the 50 resistance is rejected before any adapter is built.
            if (lastResistance50Adjust == 0) {
                AppLog.logError(tag, "hmac 上一次传入值为0");
                CheckStatus statusEnum = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
                callback.onResult(statusEnum.getCode(), statusEnum.getMsg());
                return;
            }
            ResistanceAdapter mResistanceAdapter = new ResistanceAdapter(lastResistance50Adjust, lastResistance500Adjust, threshold);
            
            // Segment data is loaded into the adapter only when the hmac marks an eight-electrode
            // reading. If eight_flag is 0 or absent, the adapter holds just the two baselines and
            // the threshold.
            if (hmacJson.has("eight_flag")) {
                int eightFlag = hmacJson.getInt("eight_flag");
                double weight = hmacJson.getDouble("weight");
                if (eightFlag == 1) {
                    //各个部位的20KHZ下阻抗
                    double res20RightArm = hmacJson.getDouble("res20_right_arm"); //右臂
                    double res20LeftArm = hmacJson.getDouble("res20_left_arm"); // 左臂
                    double res20Trunk = hmacJson.getDouble("res20_trunk"); // 躯干
                    double res20RightLeg = hmacJson.getDouble("res20_right_leg");//右腿
                    double res20LeftLeg = hmacJson.getDouble("res20_left_leg"); // 左腿
                    //各个部位的100KHZ下阻抗
                    double res100RightArm = hmacJson.getDouble("res100_right_arm"); //右臂
                    double res100LeftArm = hmacJson.getDouble("res100_left_arm"); // 左臂
                    double res100Trunk = hmacJson.getDouble("res100_trunk"); // 躯干
                    double res100RightLeg = hmacJson.getDouble("res100_right_leg");//右腿
                    double res100LeftLeg = hmacJson.getDouble("res100_left_leg"); // 左腿

                    mResistanceAdapter.setResistanceRh20(res20RightArm);
                    mResistanceAdapter.setResistanceLh20(res20LeftArm);
                    mResistanceAdapter.setResistanceT20(res20Trunk);
                    mResistanceAdapter.setResistanceRf20(res20RightLeg);
                    mResistanceAdapter.setResistanceLf20(res20LeftLeg);

                    mResistanceAdapter.setResistanceRh100(res100RightArm);
                    mResistanceAdapter.setResistanceLh100(res100LeftArm);
                    mResistanceAdapter.setResistanceT100(res100Trunk);
                    mResistanceAdapter.setResistanceRf100(res100RightLeg);
                    mResistanceAdapter.setResistanceLf100(res100LeftLeg);

                    mResistanceAdapter.setWeight(weight);

                    try {
                        String measureTime = hmacJson.getString("measure_time");
                        // The timestamp is in seconds since the epoch, parsed in the default time
                        // zone with the pattern convertData used. If the time is missing or cannot
                        // be parsed, setTimestamp is simply not called.
                        long time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(measureTime).getTime() / 1000;
                        mResistanceAdapter.setTimestamp(time);
                    } catch (Exception e) {

                    }
                }
            }

            // The adapter is registered on the shared singleton first, because the step below
            // fetches the adjust adapter from that manager rather than using the local variable.
            ResistanceAdjustManager.getInstance().setResistanceAdapter(mResistanceAdapter);


            //--------以下为重新计算
            ScaleMeasuredBean mBleMeasuredBean = new ScaleMeasuredBean();

            mBleMeasuredBean.setScaleProtocolType(getScaleProtocolType());
            mBleMeasuredBean.setData(bleScaleData);

            // convertData must already have run on this instance: bleScaleData, user and device
            // come from that call, and device is dereferenced in toBleUser's argument list.
            QNUser qnUser = this.user;
            BleUser bleUser = qnUser.toBleUser(qnUser, device.isUserScale());
            mBleMeasuredBean.setUser(bleUser);

            int category = 0;
            //获取测量hmac
            String scaleHmac = getHmac();
            // category comes from this object's own hmac and stays 0 if it cannot be read, which
            // selects the false mode below.
            try {
                //获取hmac中的设备类别，不支持WiFi的设备为1
                JSONObject dataObject = new JSONObject(YLPacker.unpack(scaleHmac));
                category = dataObject.getInt("category");
            } catch (Exception e) {

            }
            //调整阻抗
            ResistanceAdjust mAdjustAdapter = ResistanceAdjustManager.getInstance().getAdjustAdapter();
            // Only a ResistanceAdapter triggers the recalculation. If the manager returns null or
            // another ResistanceAdjust, nothing is recomputed and the callback still reports OK.
            if (mAdjustAdapter != null) {
                if (mAdjustAdapter instanceof ResistanceAdapter) {
                    // Eight-electrode readings go through eightElectrodesAdjustResistance with
                    // true for category 1 and false otherwise; other readings call generate on the
                    // bean.
                    if (bleScaleData.isEightData()) {
                        if (category == 1) {
                            mAdjustAdapter.eightElectrodesAdjustResistance(mBleMeasuredBean, true, bleUser);
                        } else {
                            mAdjustAdapter.eightElectrodesAdjustResistance(mBleMeasuredBean, false, bleUser);
                        }
                    }
                    else {
                        mBleMeasuredBean.generate();
                    }

                    //调整完毕再次重赋值阻值以及指标
                    convertData(device, bleScaleData, user);
                    ResistanceAdjustManager.getInstance().setResistanceAdapter(null);
                }
            }
            
            CheckStatus statusEnum = CheckStatus.OK;
            callback.onResult(statusEnum.getCode(), statusEnum.getMsg());

        } catch (Exception e) {
            // Any exception, including one thrown by the adjustment or by convertData, is reported
            // as ERROR_ILLEGAL_ARGUMENT. Fields changed before the failure are not rolled back.
            AppLog.logError(tag, "hmac 传入的加密字符串有错误");
            CheckStatus statusEnum = CheckStatus.ERROR_ILLEGAL_ARGUMENT;
            callback.onResult(statusEnum.getCode(), statusEnum.getMsg());
            return;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The field order here is the contract read by the Parcel constructor; add or reorder
        // fields on both sides together.
        parcel.writeParcelable(user, flags);
        // A null time is written as -1, which the Parcel constructor turns back into null.
        parcel.writeLong(measureTime != null ? measureTime.getTime() : -1);
        parcel.writeString(hmac);
        parcel.writeDouble(height);
        parcel.writeInt(heightMode);
        parcel.writeDouble(weight);
        parcel.writeInt(resistance50);
        parcel.writeInt(resistance500);
        parcel.writeInt(scaleProtocolType);
    }

    /**
     * Standard Parcelable factory: createFromParcel delegates to the Parcel constructor.
     */
    public static final Creator<QNScaleData> CREATOR = new Creator<QNScaleData>() {

        @Override
        public QNScaleData createFromParcel(Parcel parcel) {
            return new QNScaleData(parcel);
        }

        @Override
        public QNScaleData[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable contract expects.
            return new QNScaleData[size];
        }
    };
}
