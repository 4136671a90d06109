/*
 * Turns scale broadcasts into callbacks on a QNScaleDataListener for a set of bound QNBleDevice
 * objects keyed by MAC. onReceive acts only when at least one device is bound and the QNUser is
 * non-null, and then dispatches on the intent action. Live weight, height-measure failure, battery
 * and connection-state broadcasts are forwarded almost directly. Measured and stored records are
 * rebuilt into BleScaleData and converted into QNScaleData or QNScaleStoreData using the bound
 * device and user. Each callback is skipped when the listener is null or the broadcast's address
 * matches no bound device.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.dravanex.scale.config.EightVisitorAdjustManager;
import com.dravanex.scale.model.BleScaleData;
import com.dravanex.scale.model.BleUser;
import com.dravanex.scale.model.ScaleMeasuredBean;
import com.qn.device.listener.QNScaleDataListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.scale.adjust.DataAdjustorAdapter;
import app.ble.log.BleLogger;

public class DataEventReceiver extends BroadcastReceiver {

    /**
     * Keyed by each device's getMac() value; every broadcast is matched to a device by looking up
     * its address extra here, so an address that is not a key is ignored or rejected.
     */
    private Map<String, QNBleDevice> devices;

    private QNUser user;
    private QNScaleDataListener listener;

    /**
     * Returns the internal map itself, so changes a caller makes to it affect which addresses
     * onReceive accepts.
     */
    public Map<String, QNBleDevice> getDevices() {
        return devices;
    }

    /**
     * A device whose MAC is already present replaces the earlier entry; a null device is ignored.
     */
    public void addDevice(QNBleDevice device) {
        if (device != null) {
            this.devices.put(device.getMac(), device);
        }
    }

    public void setUser(QNUser user) {
        this.user = user;
    }

    /**
     * Despite the annotations, a null device is tolerated and leaves the map empty, in which case
     * onReceive drops every broadcast until addDevice is called.
     */
    public DataEventReceiver(@NonNull QNBleDevice device, @NonNull QNUser user, QNScaleDataListener listener) {
        this.devices = new HashMap<>();
        if (device != null) {
            this.devices.put(device.getMac(), device);
        }
        this.user = user;
        this.listener = listener;

        // Side effect of construction: the EightVisitorAdjustManager singleton is handed an
        // adapter that wraps this receiver.
        EightVisitorAdjustManager.getInstance().setEightVisitorAdjustor(new DataAdjustorAdapter(this));
    }

    public QNUser getUser() {
        return user;
    }

    public QNScaleDataListener getListener() {
        return listener;
    }

    /**
     * Chooses the BleScaleData that is converted for a live measurement, based on the device's
     * method2 value and on whether the user's selfhood is valid.
     */
    private BleScaleData buildScaleData(QNBleDevice device, ScaleMeasuredBean data) {
        BleScaleData scaleData;
        // For method2 equal to 1, only weight, measure time, MAC, method and BMI are copied into a
        // fresh object, so every other field keeps its default.
        if (device.getMethod2() == 1) {
            scaleData = new BleScaleData();
            scaleData.setWeight(data.getData().getWeight());
            scaleData.setMeasureTime(data.getData().getMeasureTime());
            scaleData.setMac(data.getData().getMac());
            scaleData.setMethod(data.getData().getMethod());
            scaleData.setBmi(data.getData().getBmi());
            BleLogger.logInfo("DataEventReceiver", "体重秤，存储其他指标均为0");
        } else {
            // Applies only when the user's selfhood is not valid: method2 8 sets the record's
            // method to 8, and method2 12 sets it to 1, and each then calls generate(false). Any
            // other method2 value leaves the record untouched. The user field must be non-null
            // here, which onReceive guarantees.
            if (!user.isSelfhoodValid()) {
                if (device.getMethod2() == 8) {
                    data.getData().setMethod(8);
                    data.generate(false);
                } else if (device.getMethod2() == 12) {
                    data.getData().setMethod(1);
                    data.generate(false);
                }
            }
            // Returns the bean's own data object, including any changes made just above, not a
            // copy.
            scaleData = data.getData();
        }
        return scaleData;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // The device and user guards run before the action is read, so no action is handled while
        // either is missing.
        if (this.devices.isEmpty()) {
            BleLogger.logError("DataEventReceiver", "当前绑定的设备为null");
            return;
        }
        if (this.user == null) {
            BleLogger.logError("DataEventReceiver", "当前绑定的用户为null");
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT":
                // A missing weight extra arrives as 0 and is still forwarded as an unsteady
                // weight.
                double weight = intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 0);
                String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(address) != null) {
                    listener.onGetUnsteadyWeight(devices.get(address), weight);
                }
                break;
            case "com.dravanex.heightscale.ACTION_MEASURE_HEIGHT_FAIL":
                address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                if (listener != null && devices.get(address) != null) {
                    // A height-measure failure is reported as scale state 14.
                    listener.onScaleStateChange(devices.get(address), 14);
                }
                BleLogger.logInfo("DataEventReceiver", "身高一体机测量失败");
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA":
                ScaleMeasuredBean info = intent.getParcelableExtra("com.dravanex.scale.constant.EXTRA_MEASURED_DATA");
                address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                BleScaleData data = info == null ? null : info.getData();
                // A null bean, a null data object or a missing address ends handling silently.
                if (data != null && address != null) {
                    if (devices.get(address) == null) {
                        BleLogger.logError("DataEventReceiver", "获取数据的当前设备和传递绑定的设备不同:" + address + ";mCurDevice:" + String.valueOf(devices.get(address)));
                        return;
                    }

                    // The bound device for this address drives both the field selection in
                    // buildScaleData and the conversion on the next line.
                    BleScaleData scaleData = buildScaleData(devices.get(address), info);

                    QNScaleData realData = new QNScaleData().convertData(devices.get(address), scaleData, user);
                    // The protocol type is taken from the bean, not from the converted data, so it
                    // is set after conversion.
                    realData.setScaleProtocolType(info.getScaleProtocolType());
                    BleLogger.logInfo("DataEventReceiver", "获取到实时数据");

                    QNBleDevice device = devices.get(address);
                    if (listener != null) {
                        BleLogger.logInfo("DataEventReceiver", "准备发送数据 mac: " + address);
                        listener.onGetScaleData(device, realData);
                    }

                    // Logs every converted item after the listener call; this happens even when
                    // there is no listener.
                    for (QNScaleItemData item : realData.getAllItem()) {
                        BleLogger.logInfo("DataEventReceiver", "获取到测量完成数据 " + item.getName() + "  " + item.getValue());
                    }
                } else {
                    return;
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA":
                List<ScaleMeasuredBean> storedData = intent.getParcelableArrayListExtra("com.dravanex.scale.constant.EXTRA_STORE_DATAS");
                address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // Unlike the live-data case, the address is checked before the list, so a
                // stored-data broadcast from an unbound address is rejected even when its list is
                // empty.
                if (devices.get(address) == null) {
                    BleLogger.logError("DataEventReceiver", "获取存储数据的当前设备和传递绑定的设备不同:" + address + ";mCurDevice:" + String.valueOf(devices.get(address)));
                    return;
                }

                if (storedData != null && !storedData.isEmpty()) {
                    // Filtering applies only when the device's mode ID is one of the three listed
                    // strings and the first record's BLE scale version is 12, 13 or 30. Otherwise
                    // the list passes through unchanged.
                    try {
                        // 仅对指定型号和秤版本过滤存储数据
                        if (new ArrayList<String>() {
                            {
                                add("04E4");
                                add("04B9");
                                add("0509");
                            }
                        }.contains(devices.get(address).getModeId()) && (new ArrayList<Integer>() {
                            {
                                add(12);
                                add(13);
                                add(30);
                            }
                        }).contains(storedData.get(0).getBleScaleVersion())) {
                            // 存储数据须按时间从新到旧排列，否则不再处理
                            boolean isOrder = true;
                            for (int i = 0; i < storedData.size(); i++) {
                                // Each record must have a strictly later measure time than the one
                                // after it. For example, times 300, 200, 200 fail at the third
                                // entry. Any failure returns from onReceive, so none of the stored
                                // data is delivered.
                                isOrder = i - 1 >= 0 ? storedData.get(i - 1).getData().getMeasureTime().getTime() > storedData.get(i).getData().getMeasureTime().getTime() : isOrder;
                                if (!isOrder) {
                                    return;
                                }
                            }
                            // 遍历存储数据，过滤掉超过20天的
                            long curTime = System.currentTimeMillis();
                            Iterator<ScaleMeasuredBean> iterator = storedData.iterator();
                            while (iterator.hasNext()) {
                                // Twenty days is 20 × 24 × 3600 × 1000 = 1,728,000,000 ms, which
                                // still fits in an int. Records measured longer ago than this are
                                // removed from the list in place.
                                if (curTime - iterator.next().getData().getMeasureTime().getTime() > 20 * 24 * 3600 * 1000) {
                                    iterator.remove();
                                }
                            }
                        }
                    } catch (Exception e) {
                        // An exception thrown while checking or filtering is only logged.
                        // Conversion then continues with storedData in whatever state the
                        // filtering left it.
                        BleLogger.logError("DataEventReceiver", "兼容处理出错: " + e);
                    }

                    CopyOnWriteArrayList<ScaleMeasuredBean> dataCopy = new CopyOnWriteArrayList<>();
                    dataCopy.addAll(storedData);

                    List<QNScaleStoreData> storeList = new CopyOnWriteArrayList<>();
                    // Null beans and beans without data are skipped, so storeList can be shorter
                    // than the list received.
                    for (ScaleMeasuredBean scaleMeasuredBean : dataCopy) {
                        if (scaleMeasuredBean == null || scaleMeasuredBean.getData() == null) {
                            continue;
                        }
                        QNScaleStoreData scaleData = new QNScaleStoreData();
                        // Only protocol types 1 and 2 carry a user. The default index is 0xF0
                        // (240) for type 2 and 0xFF (255) for type 1. The record is marked as
                        // identified only for a positive index other than that default. For
                        // example, type 2 with index 3 is identified, but with index 240 it is
                        // not.
                        if (scaleMeasuredBean.getScaleProtocolType() == 1 || scaleMeasuredBean.getScaleProtocolType() == 2) {
                            int defaultUserIndex = scaleMeasuredBean.getScaleProtocolType() == 2 ? 0xF0 : 0xFF;
                            // This local BleUser hides the QNUser field of the same name inside
                            // the loop.
                            BleUser user = scaleMeasuredBean.getUser();
                            if (user.getUserIndex() > 0 && user.getUserIndex() != defaultUserIndex) {
                                scaleData.setUser(new QNUser().fromBleUser(user));
                                scaleData.setUserIdentified(true);
                            }
                        }
                        BleScaleData scaleData1;
                        // Uses the same method2-equals-1 field selection as buildScaleData, but
                        // the selfhood-based method rewrite is not applied to stored records.
                        if (devices.get(address).getMethod2() == 1) {
                            scaleData1 = new BleScaleData();
                            scaleData1.setWeight(scaleMeasuredBean.getData().getWeight());
                            scaleData1.setMeasureTime(scaleMeasuredBean.getData().getMeasureTime());
                            scaleData1.setMac(scaleMeasuredBean.getData().getMac());
                            scaleData1.setMethod(scaleMeasuredBean.getData().getMethod());
                            scaleData1.setBmi(scaleMeasuredBean.getData().getBmi());
                            BleLogger.logInfo("DataEventReceiver", "体重秤，存储其他指标均为0");
                        } else {
                            scaleData1 = scaleMeasuredBean.getData();
                        }
                        QNScaleStoreData result = scaleData.loadScaleData(scaleData1,
                                devices.get(address));
                        result.setScaleProtocolType(scaleMeasuredBean.getScaleProtocolType());
                        storeList.add(result);
                    }

                    // The whole converted list is delivered in a single callback, after every
                    // record has been processed.
                    if (listener != null) {
                        listener.onGetStoredScale(devices.get(address), storeList);
                    }
                    BleLogger.logInfo("DataEventReceiver", "获取到存储数据");
                } else {
                    return;
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA":
                int electric = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_BATTERY_DATA", 0);
                address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // A battery value of 0, which is also the default when the extra is missing, is
                // neither forwarded nor logged.
                if (electric != 0) {
                    if (listener != null && devices.get(address) != null) {
                        listener.onGetElectric(devices.get(address), electric);
                    }
                    BleLogger.logInfo("DataEventReceiver", "获取到电量：" + electric);
                }
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // Connection states 5 to 9 are forwarded unchanged. 20 becomes 10, 22 and 34 both
                // become 11, and 21 and 35 both become 12. Any other state is ignored.
                switch (connectionState) {
                    case 5:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 5);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤开始测量数据");
                        break;
                    case 6:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 6);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤正在测试实时体重");
                        break;
                    case 7:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 7);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤正在测试生物阻抗");
                        break;
                    case 8:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 8);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤正在测试心率");
                        break;
                    case 9:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 9);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤测量完成");
                        break;
                    case 20:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 10);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤正在设置WIFI");
                        break;
                    case 22:
                    case 34:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 11);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤设置WIFI成功");
                        break;
                    case 21:
                    case 35:
                        if (listener != null && devices.get(address) != null) {
                            listener.onScaleStateChange(devices.get(address), 12);
                        }
                        BleLogger.logInfo("DataEventReceiver", "蓝牙秤设置WIFI失败");
                        break;
                }
                break;
        }
    }
}
