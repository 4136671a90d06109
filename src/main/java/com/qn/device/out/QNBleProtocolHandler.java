/*
 * Connects raw Bluetooth LE traffic to a scale decoder. The host feeds received characteristic
 * bytes into onGetBleData, and a decoder chosen by scale category parses them. The decoder's
 * callbacks then either send reply bytes back out through the delegate's writeCharacteristicValue,
 * or pass results to a MeasurePresenter and to in-app local broadcasts. The constructor builds the
 * presenter and the decoder. prepare must then supply the service UUID, which the UUID setup, the
 * service check and every write path read. Height-scale categories use a separate callback set
 * with their own broadcast actions.
 */
package com.qn.device.out;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.common.decoder.QNBaseDecoder;
import com.dravanex.heightscale.constant.HeightScaleConstant;
import com.dravanex.heightscale.decoder.HeightScaleDecoderCallBack;
import com.dravanex.heightscale.decoder.HeightScaleCompatDecoderImpl;
import com.dravanex.heightscale.model.CompatHeightScaleConfigResult;
import com.dravanex.heightscale.model.HeightModeStatus;
import com.dravanex.scale.adapter.DefaultFatAndBmiLevelAdapter;
import com.dravanex.scale.adapter.FatAndBmiLevelAdapter;
import com.dravanex.scale.adapter.LevelAdapterManager;
import com.dravanex.scale.config.DecoderAdapterManager;
import com.dravanex.scale.constant.BleConst;
import com.dravanex.scale.decoder.ble.DoubleDecoderImpl;
import com.dravanex.scale.decoder.ble.QNDecoderCallback;
import com.dravanex.scale.decoder.ble.QNDecoderImpl;
import com.dravanex.scale.measure.MeasurePresenter;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.utils.ConvertUtils;
import com.qn.device.listener.QNBleProtocolDelegate;

import java.util.List;
import java.util.UUID;

import app.ble.log.BleLogger;

/**
 * QNBleProtocolHandler 可以处理通用情况下的QN协议包，以及对应协议的回复。
 */
public class QNBleProtocolHandler {

    private BleUser user;
    private BleScale scale;
    private QNBaseDecoder decoder;
    /**
     * readUuid and writeUuid are filled by configureUuids. bleReaderUuid and bleWriterUuid are set
     * only on the plain IBT branch, so on other services they stay null and toCharacteristicString
     * falls back to writeUuid.
     */
    private UUID readUuid;
    private UUID writeUuid;
    private UUID batteryReaderUuid;
    private QNBleDevice device;
    private QNBleProtocolDelegate delegate;
    private Context context;
    private UUID bleReaderUuid;
    private UUID bleWriterUuid;
    /**
     * Set only by prepare and null until then; isIbtService parses it, so any call that reaches
     * that check depends on prepare having run.
     */
    private String serviceUuid;
    /**
     * Copied from scale.getMac() in initDecoder and attached as the device-address extra on
     * battery, height and stable-weight broadcasts.
     */
    private String deviceAddress;
    /**
     * Created once in initDecoder; if initDecoder runs again, the existing presenter is only
     * pointed at the new address.
     */
    private MeasurePresenter measurePresenter;

    /**
     * Picks characteristics from the scale category and the service stored by prepare. Height
     * categories get their own read/write pair and no battery reader. Other scales get the battery
     * reader plus either the _1 IBT pair, when the service equals UUID_IBT_SERVICES_1, or the
     * plain IBT pair together with the separate BLE reader and writer.
     */
    private void configureUuids() {

        // 138 and 139 are the height scale categories
        if (scale.getScaleCategory() == 138 || scale.getScaleCategory() == 139) {
            readUuid = HeightScaleConstant.UUID_HEIGHT_SCALE_READ;
            writeUuid = HeightScaleConstant.UUID_HEIGHT_SCALE_WRITE;
        } else {
            batteryReaderUuid = BleConst.UUID_BATTERY_INFO_READER;
            if (isIbtService()) {
                readUuid = BleConst.UUID_IBT_READ_1;
                writeUuid = BleConst.UUID_IBT_WRITE_1;
            } else {
                readUuid = BleConst.UUID_IBT_READ;
                writeUuid = BleConst.UUID_IBT_WRITE;
                bleReaderUuid = BleConst.UUID_IBT_BLE_READER;
                bleWriterUuid = BleConst.UUID_IBT_BLE_WRITER;
            }
        }
    }

    private boolean isIbtService() {
        // UUID.fromString throws on a null or malformed string, so serviceUuid must be a valid
        // UUID here. Comparing UUID objects rather than strings also makes the match ignore hex
        // letter case.
        return BleConst.UUID_IBT_SERVICES_1.equals(UUID.fromString(serviceUuid));
    }


    /**
     * Turns the characteristic a decoder names into the characteristic that receives the bytes. A
     * null argument first defaults to fff1 on the IBT _1 service or ffe1 otherwise, and then four
     * fixed pairs apply. For example, null on a plain service becomes ffe1 and then ffe3, and ffe2
     * becomes ffe4. Anything else goes to bleWriterUuid when configureUuids set it, else to
     * writeUuid.
     */
    private String toCharacteristicString(UUID characteristicUUID) {
        String uuStr = "";
        if (characteristicUUID == null) {
            if (isIbtService()) {
                uuStr = "0000fff1-0000-1000-8000-00805f9b34fb";
            } else {
                uuStr = "0000ffe1-0000-1000-8000-00805f9b34fb";
            }
        } else {
            uuStr = characteristicUUID.toString();
        }
        // A switch on a String matches with equals, so the input must be lowercase, which is what
        // UUID.toString produces.
        switch (uuStr) {
            case "0000fff1-0000-1000-8000-00805f9b34fb":
                return "0000fff2-0000-1000-8000-00805f9b34fb";
            case "0000ffe1-0000-1000-8000-00805f9b34fb":
                return "0000ffe3-0000-1000-8000-00805f9b34fb";
            case "0000ffe2-0000-1000-8000-00805f9b34fb":
                return "0000ffe4-0000-1000-8000-00805f9b34fb";
            case "0000abf1-0000-1000-8000-00805f9b34fb":
                return "0000abf2-0000-1000-8000-00805f9b34fb";
            default:
                if (bleWriterUuid != null) return bleWriterUuid.toString();
                else return writeUuid.toString();
        }
    }

    /**
     * Stores the collaborators and builds the decoder and presenter at once. prepare still has to
     * be called with the service UUID before any write callback can resolve its target.
     */
    public QNBleProtocolHandler(BleScale scale, BleUser user, QNBleDevice device, QNBleProtocolDelegate sdk, Context context) {
        this.scale = scale;
        this.user = user;
        this.device = device;
        this.delegate = sdk;
        this.context = context;
        initDecoder();
    }

    /**
     * Category 130 gets DoubleDecoderImpl, which is also registered with the DecoderAdapterManager
     * singleton. The height categories get HeightScaleCompatDecoderImpl with
     * heightDecoderCallback, and every other category gets QNDecoderImpl. Both non-height decoders
     * share decoderCallback.
     */
    private void initDecoder() {
        deviceAddress = scale.getMac();
        if (this.measurePresenter == null) {
            this.measurePresenter = new MeasurePresenter(deviceAddress, context);
        } else {
            this.measurePresenter.setDeviceAddress(deviceAddress);
        }
        // decoderCallback and heightDecoderCallback are instance field initializers, which Java
        // runs before the constructor body, so both are already non-null when they are passed
        // here.
        if (scale.getScaleCategory() == 130) {
            decoder = new DoubleDecoderImpl(scale, user, decoderCallback);
            DecoderAdapterManager.getInstance().setDoubleDecoderAdapter((DoubleDecoderImpl) decoder);
        } else if (scale.getScaleCategory() == 138 || scale.getScaleCategory() == 139) {
            decoder = new HeightScaleCompatDecoderImpl(scale, user, heightDecoderCallback);
        } else {
            decoder = new QNDecoderImpl(scale, user, decoderCallback);
        }
    }

    /**
     * Entry point for incoming notifications. It logs the payload as hex and hands it to the
     * decoder with the characteristic parsed as a UUID, so a malformed characterUuid makes
     * UUID.fromString throw. An empty UUID string or null data is only logged and dropped, while
     * an empty array still reaches the decoder.
     */
    public void onGetBleData(String serviceUuid, String characterUuid, byte[] data) {
        if (!TextUtils.isEmpty(characterUuid) && data != null) {
            BleLogger.logInfo("QNBleProtocolHandler", ConvertUtils.bytes2HexString(data) + "----主服务id----" + serviceUuid + "---特征值UUID------" + characterUuid);
            decoder.decode(UUID.fromString(characterUuid), data);
        } else {
            BleLogger.logError("QNBleProtocolHandler", "onGetBleData 传入的参数有问题，服务特征值为空或者数据为空");
        }
    }

    /**
     * An empty service UUID is rejected with a log, and the values from any earlier prepare call
     * stay in place.
     */
    public void prepare(String serviceUuid) {
        if (TextUtils.isEmpty(serviceUuid)) {
            BleLogger.logError("QNBleProtocolHandler", "prepare 传入的参数有问题，服务特征值为空");
            return;
        }
        this.serviceUuid = serviceUuid;
        configureUuids();
    }


    /**
     * Callbacks for the non-height decoders. Its three write callbacks behave the same way:
     * resolve the target with toCharacteristicString, then pass the service, characteristic, bytes
     * and device to the delegate. When no delegate is set, they do nothing.
     */
    private QNDecoderCallback decoderCallback = new QNDecoderCallback() {
        @Override
        public void onWriteBleData(UUID uuid, byte[] bytes) {
            String characteristicString = toCharacteristicString(uuid);
            if (null != delegate) {
                BleLogger.logDebug("QNBleProtocolHandler", "onWriteBleData---------:" + ConvertUtils.bytes2HexString(bytes) + "----------" + characteristicString);
                delegate.writeCharacteristicValue(serviceUuid, characteristicString, bytes, device);
            }
        }

        @Override
        public void onWriteModelData(UUID uuid, byte[] bytes) {
            String characteristicString = toCharacteristicString(uuid);
            if (null != delegate) {
                BleLogger.logDebug("QNBleProtocolHandler", "onWriteModelData---------:" + ConvertUtils.bytes2HexString(bytes) + "----------" + characteristicString);
                delegate.writeCharacteristicValue(serviceUuid, characteristicString, bytes, device);
            }
        }

        @Override
        public void onWriteScaleData(UUID uuid, byte[] bytes) {
            String characteristicString = toCharacteristicString(uuid);
            if (null != delegate) {
                BleLogger.logDebug("QNBleProtocolHandler", "onWriteScaleData---------:" + ConvertUtils.bytes2HexString(bytes) + "----------" + characteristicString);
                delegate.writeCharacteristicValue(serviceUuid, characteristicString, bytes, device);
            }
        }

        // Publishes the scale's MAC and model name through LocalBroadcastManager, which delivers
        // only to receivers registered in this app process.
        @Override
        public void getWriteScaleModel(String scaleMac, String scaleModelName) {
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL");
            intent.putExtra("com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_MAC", scaleMac);
            intent.putExtra("com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_INTERNALMODEL", scaleModelName);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void isHeartRateScale(boolean isSupportHeart) {
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_DATA");
            intent.putExtra("com.dravanex.scale.constant.IS_SUPPORT_HEART_DATA", isSupportHeart);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        // No action; a failed model write sends no broadcast, unlike writeScaleModelSuccess below.
        @Override
        public void writeScaleModelFail() {

        }

        @Override
        public void writeScaleModelSuccess() {
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL_SUCCESS");
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void getHardwareVersion(int hardwareVersion) {

        }

        // Answers the decoder with the same service check that selected the IBT _1
        // characteristics.
        @Override
        public boolean isHoltek() {
            return isIbtService();
        }

        @Override
        public void readBattery(UUID uuid) {

        }


        @Override
        public void readSn() {

        }

        @Override
        public void onSetScaleMeasureFatResult(boolean measureFatSuc) {

        }

        @Override
        public boolean setMeasureFatMode(@Nullable Boolean measureFat) {
            return false;
        }

        @Override
        public void getScaleInfo(int status, int power) {
        }

        @Override
        public void getStableWeightData(double weightKg, int sampleData) {
        }

        @Override
        public void onEndAutomation(int type) {

        }

        @Override
        public void onGetSupportUnitList(byte[] supportUnitList) {

        }

        // A finished measurement goes straight to the presenter and is skipped only when no
        // presenter exists.
        @Override
        public void onGetData(ScaleMeasuredBean item, BleScale scale) {
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "测量完成---onGetData:---" + item.toString());
                measurePresenter.onGetData(item, scale);
            }
        }

        @Override
        public void onGetDataNoCalc(ScaleMeasuredBean item) {
        }

        @Override
        public void onGetStoreData(List<ScaleMeasuredBean> items) {
            // Stored records are forwarded with null as the presenter's second argument.
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "收到存储数据");
                measurePresenter.onGetStoreData(items, null);
            }
        }

        @Override
        public void onGetSn(String sn) {

            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "收到SN" + " " + sn);
                measurePresenter.onGetSn(sn);
            }
        }

        @Override
        public void onGetRealTimeWeight(double normalWeight, double pseudoWeight) {
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "onGetRealTimeWeight:---" + normalWeight);
                measurePresenter.onGetRealTimeWeight(normalWeight, pseudoWeight, 0, null);
            }
        }

        @Override
        public void onGetRealTimeWeight(double normalWeight, double pseudoWeight, int status) {
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "onGetRealTimeWeight:---" + normalWeight);
                measurePresenter.onGetRealTimeWeight(normalWeight, pseudoWeight, status, null);
            }
        }

        @Override
        public void onGetBatteryInfo(int power) {
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
            intent.putExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", power);
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", deviceAddress);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onNeedSetFatAndBmiLevel(UUID uuid, ScaleMeasuredBean scaleMeasuredBean) {

            ScaleMeasuredBean measuredBean = scaleMeasuredBean.generate();
            if (null != decoder) {
                FatAndBmiLevelAdapter fatAdapter = LevelAdapterManager.getInstance().getLevelAdapter();
                if (null == fatAdapter) {
                    fatAdapter = new DefaultFatAndBmiLevelAdapter();
                }
                if (null != measuredBean) {
                    BleScaleData bleScaleData = measuredBean.getData();
                    ((QNDecoderImpl) decoder).sendFatAndBmiLevel(uuid, bleScaleData.getBodyfat(), fatAdapter.getBodyfatLevel(bleScaleData), bleScaleData.getBmi(), fatAdapter.getBmiLevel(bleScaleData));
                }
            }
        }

        @Override
        public void onMeasureStateChange(int state) {
            BleLogger.logInfo("QNBleProtocolHandler", "onMeasureStateChange--newState:" + state);
            if (null != measurePresenter) {
                measurePresenter.onMeasureStateChange(state);
            }
        }
    };

    /**
     * Callbacks for HeightScaleCompatDecoderImpl. Writes take the same path as in decoderCallback,
     * while height readings and failures go out as local broadcasts tagged with deviceAddress.
     */
    private HeightScaleDecoderCallBack heightDecoderCallback = new HeightScaleDecoderCallBack() {
        @Override
        public void onWriteScaleData(UUID uuid, byte[] bytes) {
            String characteristicString = toCharacteristicString(uuid);
            if (null != delegate) {
                BleLogger.logDebug("QNBleProtocolHandler", "onWriteBleData---------:" + ConvertUtils.bytes2HexString(bytes) + "----------" + characteristicString);
                delegate.writeCharacteristicValue(serviceUuid, characteristicString, bytes, device);
            }
        }

        @Override
        public void readBattery(UUID uuid) {

        }

        @Override
        public void onMeasureStateChange(int state) {
            BleLogger.logInfo("QNBleProtocolHandler", "onMeasureStateChange--newState:" + state);
            if (null != measurePresenter) {
                measurePresenter.onMeasureStateChange(state);
            }
        }

        @Override
        public void onGetData(ScaleMeasuredBean scaleMeasuredBean, BleScale bleScale) {
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "Height测量完成---onGetData:---" + scaleMeasuredBean.toString());
                measurePresenter.onGetData(scaleMeasuredBean, bleScale);
            }

        }

        @Override
        public void onGetStoreData(List<ScaleMeasuredBean> list) {
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "收到存储数据");
                measurePresenter.onGetStoreData(list, null);
            }
        }

        @Override
        public void onGetRealTimeWeight(double normal, double baby) {

        }

        @Override
        public void onGetRealTimeWeight(double normal, HeightModeStatus status) {
            if (measurePresenter != null) {
                BleLogger.logDebug("QNBleProtocolHandler", "onGetRealTimeWeight:---" + normal);
                measurePresenter.onGetRealTimeWeight(normal, 0, 0, null);
            }
        }

        @Override
        public void getRealTimeHeight(double height, HeightModeStatus status) {
            Intent intent = new Intent("com.dravanex.heightscale.ACTION_REAL_TIME_HEIGHT");
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", deviceAddress);
            intent.putExtra("com.dravanex.heightscale.EXTRA_REAL_TIME_HEIGHT", height);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void getRealTimeHeightFail(HeightModeStatus status) {
            Intent intent = new Intent("com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL");
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", deviceAddress);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onGetBarCode(String barCode) {

        }

        @Override
        public void onSetCompatConfigResult(CompatHeightScaleConfigResult result) {

        }

        @Override
        public void onGetBatteryInfo(int power) {

            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA");
            intent.putExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", power);
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", deviceAddress);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void onGetSupportUnitList(byte[] supportUnitList) {

        }

        @Override
        public void onGetBarCodeFail() {

        }

        @Override
        public void getStableWeightData(double weight, int measureTime) {
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_STABLE_WEIGHT");
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", deviceAddress);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }

        @Override
        public void isHeartRateScale(boolean isSupportHeart) {
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_DATA");
            intent.putExtra("com.dravanex.scale.constant.IS_SUPPORT_HEART_DATA", isSupportHeart);
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
    };
}
