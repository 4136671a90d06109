/*
 * Relays scale events for one device address to the rest of the app as local broadcasts. Every
 * public method builds an Intent with a fixed action string and puts mDeviceAddress under the
 * device-address extra along with its own payload. It then sends the Intent through
 * LocalBroadcastManager with mCtx, so delivery stays in-process and receivers tell scales apart by
 * that address. Only onGetData and onGetStoreData filter their input, and onGetData also
 * regenerates the bean and chooses which body-fat value to keep.
 */
package com.dravanex.scale.measure.ble.va;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dravanex.qnble.utils.QNBleLogger;
import com.dravanex.scale.measure.MeasurePresenter;
import com.dravanex.scale.model.BleScale;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.dravanex.scale.model.vaconfig.VaScaleUserInfo;
import com.dravanex.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.dravanex.scale.wsp.model.recieve.UserVisitResult;

import java.util.ArrayList;
import java.util.List;

public class VAMeasurePresenter extends MeasurePresenter {

    /**
     * mDeviceAddress and mCtx, used by every method below, are set by the superclass constructor,
     * so one presenter reports for one scale only.
     */
    public VAMeasurePresenter(String deviceMac, Context context) {
        super(deviceMac, context);
    }

    /**
     * 标准体脂秤硬件版本号
     */
    public void getHardwareVersion(int version) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_SCALE_HARDWARE_VERSION");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE_HARDWARE_VERSION", version);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 是否支持不经访问直接更新用户信息
     *
     * @param isSupport true 支持，false 不支持
     */
    public void getIsSupportUpdateUserInfoWithoutVisit(boolean isSupport) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_UPDATE_USERINFO_WITHOUT_VISIT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        // This flag goes under a plain key with no package prefix, unlike most keys here, so
        // receivers must read exactly this string.
        intent.putExtra("extra_is_support_update_userinfo_without_visit", isSupport);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 标准体脂秤获取秤信息
     *
     * @param version    版本号（logic）
     * @param bleversion ble版本号
     */
    public void getScaleInfo(int version, int bleversion) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_VA_SCALE_INFO");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        // The logic version and the BLE version share one broadcast under the OTA scale-version
        // and OTA BLE-version keys.
        intent.putExtra("com.dravanex.scale.constant.EXTRA_OTA_SCALE_VERSION", version);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_OTA_BLE_VERSION", bleversion);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void getSupportFunction(boolean isSupportFatMeasurement, boolean isSupportIsSupportIdentifyWeight, boolean isStorageDataHasUserinfo) {
        // The three capability flags travel in one broadcast, each under its own unprefixed key,
        // so a receiver gets them together.
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("extra_is_support_control_fat_measurement", isSupportFatMeasurement);
        intent.putExtra("extra_is_support_identify_weight", isSupportIsSupportIdentifyWeight);
        intent.putExtra("extra_is_storage_data_has_userinfo", isStorageDataHasUserinfo);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onGetData(ScaleMeasuredBean measuredBean, boolean is18888Screen, BleScale bleScale) {
        // Readings whose weight is exactly 0 are dropped before any processing, and nothing is
        // broadcast for them.
        if (measuredBean.getData().getWeight() == 0) {
            //0的不要
            QNBleLogger.innerD("过滤掉为0的那些体重数据");
            return;
        }

        // The clone records the data as the scale reported it before generate() replaces
        // measuredBean, so the body-fat check below sees the original values.
        BleScaleData oldData = (BleScaleData) measuredBean.getData().clone();
        measuredBean = measuredBean.generate();
        // generate() may yield null, and then nothing is broadcast.
        if (measuredBean != null) {
            // The reported body fat replaces the generated one unless it is 0 while resistance50
            // is positive. E.g. a reported 22.5 is kept; a reported 0 with resistance50 500 keeps
            // the computed value; a reported 0 with resistance50 0 sets body fat to 0.
            if (oldData.getBodyfat() != 0 || oldData.getResistance50() <= 0) {
                measuredBean.getData().setBodyfat(oldData.getBodyfat());
            } else {
                //保持和生成的一样
                QNBleLogger.innerD("直接使用计算得出的数据");
            }

            // The final bean, screen flag and scale go out under the real-time-data action, with
            // the same action and extras that onGetVATNData uses.
            Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
            intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
            intent.putExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA", measuredBean);
            intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_18888_SCREEN", is18888Screen);
            intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", bleScale);

            LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
        }
    }

    public void onGetIdentifyWeightResult(boolean isIsSupportIdentifyWeight) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT", isIsSupportIdentifyWeight);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onGetStoreData(List<ScaleMeasuredBean> storeMeasuredBeans, boolean is18888Screen, BleScale bleScale) {
        // A null or empty list sends nothing.
        if (storeMeasuredBeans == null || storeMeasuredBeans.isEmpty()) {
            return;
        }
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_18888_SCREEN", is18888Screen);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", bleScale);
        // The list is cast to ArrayList for the Parcelable list extra, so callers must pass an
        // ArrayList or a subclass; any other List type throws ClassCastException here.
        intent.putParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS", (ArrayList<? extends Parcelable>) storeMeasuredBeans);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onSetScaleConfigResult(boolean isSetSucc) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT", isSetSucc);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 读取秤上所有用户信息回调
     *
     * @param registerIndexes 秤内用户索引
     * @param userInfoList    秤内用户信息
     */
    public void onGetVaScaleUserInfoList(ArrayList<Integer> registerIndexes, ArrayList<VaScaleUserInfo> userInfoList) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_VA_READ_SCALE_USERINFO_RESULT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        // Indexes and user infos are sent unchanged as two separate list extras, and nothing here
        // pairs one list with the other.
        intent.putIntegerArrayListExtra("com.dravanex.scale.constant.EXTRA_VA_READ_SCALE_REGISTER_INDEXES_RESULT", registerIndexes);
        intent.putParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_VA_READ_SCALE_USERINFO_LIST_RESULT", userInfoList);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 删除用户回调
     */
    public void onDeleteUserResult(UserDefinedDeleteResult userDefinedDeleteResult) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA", userDefinedDeleteResult);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 同步用户回调
     */
    public void syncUserInfoComplete(String registerId, int bodyId, boolean isSyncUserResult) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        // The register id, body index and result flag each go under their own sync-user key in a
        // single broadcast.
        intent.putExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_ID", registerId);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_INDEX", bodyId);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_RESULT", isSyncUserResult);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 用户注册回调
     */
    public void onUserRegisterResult(UserRegisterResult userRegisterResult) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA", userRegisterResult);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onUserVisitResult(UserVisitResult userVisitResult) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_USER_VISIT_DATA", userVisitResult);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 8电阻校准编号返回数据
     */
    public void onResOverwriteComplete(String bodyId, boolean overwriteSuccess) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_EIGHT_RES_OVERWRITE_COMPLETE");
        // Here the body id string goes under the overwrite-complete key and the success flag under
        // the overwrite-result key.
        intent.putExtra("com.dravanex.scale.constant.EIGHT_RES_OVERWRITE_COMPLETE", bodyId);
        intent.putExtra("com.dravanex.scale.constant.EIGHT_RES_OVERWRITE_RESULT", overwriteSuccess);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    /**
     * 实时体重回调
     */
    public void onGetRealTimeWeight(double weight, double minWeight, boolean isHas18889Screen, BleScale scale, int minWeightAccuracy) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT");
        // A connection state of 1 is attached to every real-time weight. minWeight goes under the
        // weight-left key and minWeightAccuracy under the lb-precision key.
        intent.putExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 1);
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", weight);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_WEIGHT_LEFT", minWeight);
        // The screen flag uses the same 18888-screen key as onGetData and onGetStoreData.
        intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_18888_SCREEN", isHas18889Screen);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", scale);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_LB_PRECISION", minWeightAccuracy);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }


    /**
     * Unlike onGetData, the bean is sent as received, with no zero-weight filter, regeneration or
     * body-fat choice, although the action and extras are identical.
     */
    public void onGetVATNData(ScaleMeasuredBean bleMeasuredData, boolean is18888Screen, BleScale bleScale) {

        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA", bleMeasuredData);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_IS_18888_SCREEN", is18888Screen);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SCALE", bleScale);

        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);

    }


    public void onSetVaScaleConfigResult(boolean isSetSucc) {
        // This uses its own VA scale-config action and result key, separate from those of
        // onSetScaleConfigResult.
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_SET_VA_SCALE_CONFIG_RESULT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_SET_VA_SCALE_CONFIG_RESULT", isSetSucc);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }

    public void onUpdateUserInfoWithoutVisit(int option, boolean notifyHasFatData) {
        Intent intent = new Intent("com.dravanex.scale.constant.BROADCAST_VA_UPDATE_USERINFO_WITHOUT_VISIT");
        intent.putExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS", mDeviceAddress);
        // option is stored under the index key and notifyHasFatData under the result key, so
        // receivers read them by those names.
        intent.putExtra("com.dravanex.scale.constant.EXTRA_VA_UPDATE_USERINFO_WITHOUT_VISIT_INDEX", option);
        intent.putExtra("com.dravanex.scale.constant.EXTRA_VA_UPDATE_USERINFO_WITHOUT_VISIT_RESULT", notifyHasFatData);
        LocalBroadcastManager.getInstance(mCtx).sendBroadcast(intent);
    }
}
