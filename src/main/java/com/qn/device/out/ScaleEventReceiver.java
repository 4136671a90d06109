/*
 * Turns broadcasts from the scale Bluetooth layer into callbacks on one scale data listener.
 * Devices are registered by MAC through the constructor or addDevice, and the current user is set
 * through the constructor or setUser. onReceive drops every broadcast until at least one device
 * and a user are held. Each action picks a branch that reads the result extras and looks up the
 * device by the broadcast's MAC. Only when a listener exists and that MAC is registered does it
 * report an integer event code, or call a WSP-scale or user-scale method if the listener
 * implements that subtype. A successful user registration writes the scale's user index into the
 * shared user object before passing it on, and a support-function broadcast updates flags on the
 * stored device instead of calling the listener.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dravanex.scale.wsp.model.recieve.UserDefinedDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserDeleteResult;
import com.dravanex.scale.wsp.model.recieve.UserRegisterResult;
import com.dravanex.scale.wsp.model.recieve.UserVisitResult;
import com.qn.device.listener.QNScaleDataListener;
import com.qn.device.listener.QNUserScaleDataListener;
import com.qn.device.listener.QNWspScaleDataListener;

import java.util.HashMap;
import java.util.Map;

import app.ble.log.BleLog;

/**
 * 函数功能描述: 体脂秤event回调数据接收广播
 */
public class ScaleEventReceiver extends BroadcastReceiver {
    // 当前绑定的设备，按MAC存放
    private Map<String, QNBleDevice> devicesByMac = new HashMap<>();
    // 注册的用户数据
    private QNUser user;
    // 体脂秤数据状态变化的回调
    private QNScaleDataListener listener;

    /**
     * Registers the first device under its MAC and stores the user and listener. The listener may
     * be null, in which case every branch of onReceive only logs or updates devices and no
     * callback is made.
     */
    public ScaleEventReceiver(@NonNull QNBleDevice qnBleDevice, @NonNull QNUser user, QNScaleDataListener scaleDataListener) {
        // The parameter is annotated non-null but still checked, so a null device leaves the map
        // empty and onReceive then drops broadcasts until addDevice supplies one.
        if (qnBleDevice != null) {
            devicesByMac.put(qnBleDevice.getMac(), qnBleDevice);
        }
        this.user = user;
        this.listener = scaleDataListener;
    }

    /**
     * Lets one receiver serve several scales. A device whose MAC is already present replaces the
     * earlier entry, and a null device is ignored.
     */
    public void addDevice(QNBleDevice qnBleDevice) {
        if (qnBleDevice != null) {
            devicesByMac.put(qnBleDevice.getMac(), qnBleDevice);
        }
    }

    /**
     * Replaces the user that onReceive requires and that a successful registration updates.
     * Passing null makes onReceive drop every broadcast.
     */
    public void setUser(QNUser user) {
        this.user = user;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent carries no action or extras, so nothing is done.
        if (intent == null) {
            return;
        }

        // Both this guard and the user guard run before the action is read, so with no device or
        // no user even the support-function broadcast at the end is discarded, not only the
        // listener callbacks.
        if (devicesByMac.isEmpty()) {
            BleLog.logError("ScaleEventReceiver", "当前绑定的设备为null");
            return;
        }

        if (user == null) {
            BleLog.logError("ScaleEventReceiver", "当前绑定的用户为null");
            return;
        }

        // An action that matches no case falls through the switch and is ignored.
        String action = intent.getAction();
        switch (action) {
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE": {
                // 连接状态中的WIFI配置状态
                int state = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                // Every branch reads the device address from this same extra and resolves it
                // against devicesByMac. A MAC that was never added gives null, and the listener is
                // then not called.
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // Connection states become event codes: 20 gives 1, 22 gives 2 and 21 gives 3. The
                // extra defaults to 0 when absent, and 0 or any other state matches no case, so
                // only these three states produce a callback.
                switch (state) {
                    case 20:
                        if (listener != null && devicesByMac.get(mac) != null) {
                            listener.onScaleEventChange(devicesByMac.get(mac), 1);
                        }
                        BleLog.logInfo("ScaleEventReceiver", "蓝牙秤正在设置WIFI");
                        break;
                    case 21:
                        if (listener != null && devicesByMac.get(mac) != null) {
                            listener.onScaleEventChange(devicesByMac.get(mac), 3);
                        }
                        BleLog.logInfo("ScaleEventReceiver", "蓝牙秤设置WIFI失败");
                        break;
                    case 22:
                        if (listener != null && devicesByMac.get(mac) != null) {
                            listener.onScaleEventChange(devicesByMac.get(mac), 2);
                        }
                        BleLog.logInfo("ScaleEventReceiver", "蓝牙秤设置WIFI成功");
                        break;
                }
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE": {
                // 同步个人信息的结果
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_RESULT", false);
                // A missing result extra defaults to false, so it is reported as failure, code 11
                // rather than 10.
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                if (listener != null && devicesByMac.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 10);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 11);
                    }
                }
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_GET_SN": {
                // 公版蓝牙秤获取SN的结果广播
                String sn = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_SN");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // The SN is passed on as read and is null if the extra is absent. The log line
                // below is written whether or not the listener was called.
                if (listener != null && devicesByMac.get(mac) != null) {
                    listener.readSnComplete(devicesByMac.get(mac), sn);
                }
                BleLog.logInfo("ScaleEventReceiver", "公版蓝牙秤获取SN结果: " + sn);
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN": {
                // WSP秤获取SN的结果广播
                String sn = intent.getStringExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_BOW_SN");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                if (listener != null && devicesByMac.get(mac) != null) {
                    // Only a listener implementing the WSP subtype receives this SN. For a plain
                    // listener the broadcast is only logged.
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).wspReadSnComplete(devicesByMac.get(mac), sn);
                    }
                }
                BleLog.logInfo("ScaleEventReceiver", "WSP秤获取SN结果: " + sn);
                break;
            }

            // Both register actions carry the same parcel extra and are handled identically.
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA":
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA": {
                // 用户管理秤注册用户结果回调
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                UserRegisterResult userRegisterResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA");

                // Without the parcel there is no success flag or index to report. Returning here
                // has the same effect as break, since nothing follows the switch.
                if (userRegisterResult == null) {
                    BleLog.logInfo("ScaleEventReceiver", "用户管理秤注册用户结果: userRegisterResult对象为null");
                    return;
                }

                // Success maps to code 4 and failure to 5. This generic event is sent before any
                // subtype callback below, so the listener sees the code first.
                if (listener != null && devicesByMac.get(mac) != null) {
                    if (userRegisterResult.isSuccess()) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 4);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 5);
                    }

                    // The WSP check comes first, so a listener implementing both subtypes gets
                    // only wspRegisterUserComplete. On failure neither subtype callback runs.
                    if (listener instanceof QNWspScaleDataListener) {
                        // 如果注册成功，设置用户序号
                        if (userRegisterResult.isSuccess()) {
                            if (devicesByMac != null && user != null) {
                                // The index assigned by the scale is written into the user field's
                                // object itself, so this receiver and any other holder of that
                                // same object see the new index afterwards.
                                user.setIndex(userRegisterResult.getUserIndex());
                                ((QNWspScaleDataListener) listener).wspRegisterUserComplete(devicesByMac.get(mac), user);
                            }
                        }
                    } else if (listener instanceof QNUserScaleDataListener) {
                        // 如果注册成功，设置用户序号
                        if (userRegisterResult.isSuccess()) {
                            if (devicesByMac != null && user != null) {
                                // Same index update as the WSP branch, followed by the user-scale
                                // registration callback.
                                user.setIndex(userRegisterResult.getUserIndex());
                                ((QNUserScaleDataListener) listener).registerUserComplete(devicesByMac.get(mac), user);
                            }
                        }
                    }
                }
                BleLog.logInfo("ScaleEventReceiver", "用户管理秤注册用户结果: " + userRegisterResult.isSuccess());
                break;
            }

            // Both delete actions read the user-defined delete parcel. Success gives code 8 and
            // failure 9, the same codes the WSP delete branch below reports.
            case "com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA":
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA": {
                // 用户管理秤自定义删除用户的结果回调
                UserDefinedDeleteResult userDefinedDeleteResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // A missing parcel is logged as an error and ends handling without any callback.
                if (userDefinedDeleteResult == null) {
                    BleLog.logError("ScaleEventReceiver", "用户管理秤自定义删除用户结果: UserDefinedDeleteResult 对象为null");
                    return;
                }

                if (listener != null && devicesByMac.get(mac) != null) {
                    if (userDefinedDeleteResult.isDeleteSuccess()) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 8);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 9);
                    }
                }

                BleLog.logInfo("ScaleEventReceiver", "用户管理秤自定义删除用户结果: " + userDefinedDeleteResult.isDeleteSuccess());
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA":
            case "com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA": {
                // 用户管理秤访问用户结果
                UserVisitResult userVisitResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_VISIT_DATA");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                if (userVisitResult == null) {
                    BleLog.logError("ScaleEventReceiver", "用户管理秤访问用户结果: userVisitResult 对象为null");
                    return;
                }

                if (listener != null && devicesByMac.get(mac) != null) {
                    // Only a visit result of exactly 1 counts as success, code 6; 0 or any other
                    // value gives 7.
                    if (userVisitResult.getVisitResult() == 1) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 6);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 7);
                    }
                }

                BleLog.logInfo("ScaleEventReceiver", "用户管理秤用户访问结果: " + userVisitResult.getVisitResult());
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA": {
                // WSP秤删除用户的结果回调
                UserDeleteResult userDeleteResult = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_USER_DELETE_DATA");
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                if (userDeleteResult == null) {
                    BleLog.logError("ScaleEventReceiver", "WSP秤删除用户结果: UserDeleteResult 对象为null");
                    return;
                }

                if (listener != null && devicesByMac.get(mac) != null) {
                    // getDeleteResult 为 1 表示删除成功
                    if (userDeleteResult.getDeleteResult() == 1) {
                        // Success here is a delete result equal to 1, unlike the boolean flag in
                        // the user-defined branch, but both report through codes 8 and 9.
                        listener.onScaleEventChange(devicesByMac.get(mac), 8);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 9);
                    }
                }
                BleLog.logInfo("ScaleEventReceiver", "WSP秤删除用户结果: " + userDeleteResult.getDeleteResult());
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT": {
                // 设置用户管理秤配置的结果
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // A missing extra reads as false and gives 15; success gives 14.
                if (listener != null && devicesByMac.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 14);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 15);
                    }
                }
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT": {
                // 设置公版秤测脂的结果
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // This branch emits the same codes 14 and 15 as the user-scale config result, so
                // the code alone does not say which of the two settings was applied.
                if (listener != null && devicesByMac.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 14);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 15);
                    }
                }
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT": {
                // 设置秤识别体重的结果
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // Identify-weight results use code 12 for success and 13 for failure, and a
                // missing extra is reported as failure.
                if (listener != null && devicesByMac.get(mac) != null) {
                    if (result) {
                        listener.onScaleEventChange(devicesByMac.get(mac), 12);
                    } else {
                        listener.onScaleEventChange(devicesByMac.get(mac), 13);
                    }
                }
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION": {
                // WSP秤设置地理位置结果的回调
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_WSP_BOW_LOCATION", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                if (listener != null && devicesByMac.get(mac) != null) {
                    // Location results reach only a WSP listener. For other listeners the
                    // broadcast is only logged.
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).wspLocationSyncStatus(devicesByMac.get(mac), result);
                    }
                }
                BleLog.logInfo("ScaleEventReceiver", "WSP秤同步地理位置结果: " + result);
                break;
            }

            case "com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT": {
                // WSP秤恢复出厂设置的结果
                boolean result = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_GET_WSP_RESET_RESULT", false);
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");

                // Factory-reset results likewise reach only a WSP listener, and unlike the
                // location branch nothing is logged here.
                if (listener != null && devicesByMac.get(mac) != null) {
                    if (listener instanceof QNWspScaleDataListener) {
                        ((QNWspScaleDataListener) listener).wspRestoreFactorySettings(devicesByMac.get(mac), result);
                    }
                }
                break;
            }

            // Updates capability flags on the stored device object instead of notifying the
            // listener, so anything reading that device later sees the new values.
            case "com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION": {
                // 获取设备支持功能的结果
                String mac = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // Each flag defaults to false when its extra is absent, so a broadcast lacking one
                // clears that capability on the device.
                boolean isSupportControlFatMeasurement = intent.getBooleanExtra("extra_is_support_control_fat_measurement", false);
                boolean isSupportIdentifyWeight = intent.getBooleanExtra("extra_is_support_identify_weight", false);
                QNBleDevice tempDevice = devicesByMac.get(mac);
                // A MAC that is not in the map is skipped without a log line.
                if (tempDevice != null) {
                    tempDevice.setSupportControlFatMeasurement(isSupportControlFatMeasurement);
                    tempDevice.setSupportUpdateIdentifyWeight(isSupportIdentifyWeight);
                    BleLog.logInfo("设置 isSupportControlFatMeasurement " + isSupportControlFatMeasurement);
                    BleLog.logInfo("设置 isSupportIdentifyWeight " + isSupportIdentifyWeight);
                }
                break;
            }
        }
    }
}
