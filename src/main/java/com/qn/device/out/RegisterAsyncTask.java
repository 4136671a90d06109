/*
 * Registers one device in the background by validating the three string params, sending them
 * through DeviceRegisterClient.register, unpacking the reply with YLPacker and reading its JSON
 * code field. Code 20000 appends the MAC to the list handed in and reports OK. Code 50000, any
 * other code, an empty reply or any thrown exception reports ERROR_REGISTER_DEVICE instead. The
 * callback is invoked inside doInBackground, and the field is cleared in onPostExecute.
 */
package com.qn.device.out;

import android.text.TextUtils;

import com.qn.device.constant.CheckStatus;
import com.qn.device.listener.QNResultCallback;
import com.yl.pack.YLPacker;

import java.util.List;

import app.ble.log.BleLogger;
import app.ble.log.DeviceRegisterClient;
import app.ble.log.WeakReferenceAsyncTask;

import org.json.JSONObject;

/**
 * 注册当前设备异步线程
 *
 */
class RegisterAsyncTask extends WeakReferenceAsyncTask<String, Integer, Void, QNBleApi> {
    /**
     * 回调
     */
    private QNResultCallback callback;


    /**
     * 注册当前的多个设备的列表
     */
    private List<String> macList;


    /**
     * 构造方法
     *
     * @param outer               wr代理类
     * @param callback            回调
     * @param macList      当前注册成功的使用的mac的列表
     */
    public RegisterAsyncTask(QNBleApi outer, QNResultCallback callback, List<String> macList) {
        super(outer);
        this.callback = callback;
        // Only the reference is stored, so a successful registration adds to the very list object
        // the constructor received.
        this.macList = macList;

    }


    /**
     * 后台执行方法
     *
     * @param outer  wr代理类
     * @param params deviceId、mac及第三个注册参数
     * @return 空
     */
    @Override
    public Void doInBackground(QNBleApi outer, String... params) {
        // params must hold at least three values, in the order deviceId, mac, registration string;
        // fewer values throw here, before any emptiness check.
        final String deviceID = params[0];
        final String mac = params[1];
        final String encryptStr = params[2];
        // An empty parameter ends the task with only a log line, so the callback is never called
        // in these three cases.
        if (TextUtils.isEmpty(deviceID)) {
            BleLogger.logError("RegisterAsyncTask", "doInBackground中数据异常:" + deviceID);
            return null;
        }
        if (TextUtils.isEmpty(mac)) {
            BleLogger.logError("RegisterAsyncTask", "doInBackground中数据异常:" + mac);
            return null;
        }
        if (TextUtils.isEmpty(encryptStr)) {
            BleLogger.logError("RegisterAsyncTask", "doInBackground中数据异常:" + encryptStr);
            return null;
        }

        try {
            String decryptStr = DeviceRegisterClient.register(deviceID, mac, encryptStr);
            final String data = YLPacker.unpack(decryptStr);
            if (!TextUtils.isEmpty(data)) {
                final JSONObject object = new JSONObject(data);
                // getString throws if the code key is missing, which lands in the catch below and
                // reports a register error.
                final String serviceCode = object.getString("code");
                // 注册设备服务器状态
                if (serviceCode.equalsIgnoreCase("50000")) { // 服务器参数缺少
                    BleLogger.logError("RegisterAsyncTask", "注册设备服务器缺少参数");
                    callback.onResult(CheckStatus.ERROR_REGISTER_DEVICE.getCode(),
                            CheckStatus.ERROR_REGISTER_DEVICE.getMsg());
                } else if (serviceCode.equalsIgnoreCase("20000")) { // 注册成功
                    // Only this branch touches macList, and it does no duplicate check, so
                    // registering the same MAC twice adds it twice.
                    macList.add(mac);
                    callback.onResult(CheckStatus.OK.getCode(),
                            CheckStatus.OK.getMsg());

                } else {
                    BleLogger.logError("RegisterAsyncTask", "注册设备服务器返回异常状态:" + serviceCode);
                    callback.onResult(CheckStatus.ERROR_REGISTER_DEVICE.getCode(),
                            CheckStatus.ERROR_REGISTER_DEVICE.getMsg());
                }
            } else {
                BleLogger.logError("RegisterAsyncTask", "注册设备服务器数据返回数据为空");
                callback.onResult(CheckStatus.ERROR_REGISTER_DEVICE.getCode(),
                        CheckStatus.ERROR_REGISTER_DEVICE.getMsg());
            }
        } catch (final Exception e) {
            // Network, unpacking and JSON parsing failures all end here and are reported as the
            // same register error.
            e.printStackTrace();
            BleLogger.logError("RegisterAsyncTask", "注册设备服务器请求错误：" + e.getMessage());
            callback.onResult(CheckStatus.ERROR_REGISTER_DEVICE.getCode(),
                    CheckStatus.ERROR_REGISTER_DEVICE.getMsg());
        }
        return null;
    }


    /**
     * 前台准备方法
     *
     * @param outer wr代理类
     */
    @Override
    public void onPreExecute(QNBleApi outer) {
    }


    /**
     * 后台执行完成方法
     *
     * @param outer    wr代理类
     * @param aVoid 空
     */
    @Override
    public void onPostExecute(QNBleApi outer, Void aVoid) {
        // Dropping the reference after completion means the task no longer holds the callback once
        // it has finished.
        callback = null;
    }
}
