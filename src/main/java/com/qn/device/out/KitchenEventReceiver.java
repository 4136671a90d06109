/*
 * Turns kitchen-scale broadcasts into QNBleKitchenDataListener callbacks for a single bound
 * QNBleKitchenDevice. onReceive ignores everything until setDevice supplies a device with a
 * non-empty MAC. It then forwards errors, connection changes and weight readings for that MAC. An
 * error or disconnect clears the bound device when a listener is present, so later broadcasts are
 * dropped until setDevice is called again. The constructor registers a scale-info listener that
 * keeps the unit field current; each weight reading is reported on a fresh device object carrying
 * that unit.
 */
package com.qn.device.out;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dravanex.scale.config.RealScaleInfoListener;
import com.dravanex.scale.config.RealScaleInfoManager;
import com.dravanex.scale.model.ScaleInfo;
import com.dravanex.utils.NumberUtils;
import com.qn.device.listener.QNBleKitchenDataListener;

import app.ble.log.BleLogger;

public class KitchenEventReceiver extends BroadcastReceiver {

    private QNBleKitchenDataListener listener;
    private QNBleKitchenDevice device;
    /**
     * Kitchen unit value last derived from a scale-info report; it stays 0 until a report with
     * category 101 and a known unit code arrives.
     */
    private int unit;

    /**
     * Registering the scale-info listener here means the unit field starts updating as soon as the
     * receiver exists, even before a device is set.
     */
    public KitchenEventReceiver(QNBleKitchenDataListener listener) {
        this.listener = listener;
        registerScaleInfoListener();
    }

    public void setDevice(QNBleKitchenDevice device) {
        this.device = device;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        // Both this check and the MAC check below are evaluated before the action, so no broadcast
        // is handled without a bound device.
        if (this.device == null) {
            BleLogger.logError("KitchenEventReceiver", "当前device为null");
            return;
        }
        String curMac = this.device.getMac();
        if (TextUtils.isEmpty(curMac)) {
            BleLogger.logError("KitchenEventReceiver", "当前curMac为null");
            return;
        }
        String action = intent.getAction();
        switch (action) {
            case "com.dravanex.ble.BROADCAST_ERROR":
                int errorCode = intent.getIntExtra("com.dravanex.ble.EXTRA_ERROR_CODE", 0);
                if (listener != null) {
                    // The device is cleared only after the callback has received it, and only when
                    // a listener exists; with no listener, the device stays bound.
                    listener.onBleKitchenError(device, errorCode);
                    this.device = null;
                } else {
                    BleLogger.logError("KitchenEventReceiver", "当前listener为null");
                }
                break;
            case "com.dravanex.ble.BROADCAST_CONNECTION_STATE":
                int connectionState = intent.getIntExtra("com.dravanex.ble.EXTRA_CONNECTION_STATE", 0);
                String address = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // An empty or missing address is accepted here, so a connection state without an
                // address applies to the bound device. Only a non-empty address that differs from
                // the MAC is rejected.
                if (!TextUtils.isEmpty(address) && !address.equals(curMac)) {
                    BleLogger.logError("KitchenEventReceiver", "当前address与curMac匹配不上  address: " + address + "  curMac: " + curMac);
                    return;
                }
                switch (connectionState) {
                    case 1:
                        if (listener != null) {
                            listener.onBleKitchenConnected(device);
                        } else {
                            BleLogger.logError("KitchenEventReceiver", "当前listener为null");
                        }
                        BleLogger.logInfo("KitchenEventReceiver", "蓝牙厨房秤已连接");
                        break;
                    case 2:
                        if (listener != null) {
                            listener.onBleKitchenConnecting(device);
                        } else {
                            BleLogger.logError("KitchenEventReceiver", "当前listener为null");
                        }
                        BleLogger.logInfo("KitchenEventReceiver", "蓝牙厨房秤正在连接");
                        break;
                    case 0:
                    case -1:
                        // States 0 and -1 both count as disconnected and, when a listener exists,
                        // clear the bound device after the callback.
                        if (listener != null) {
                            listener.onBleKitchenDisconnected(device);
                            this.device = null;
                        } else {
                            BleLogger.logError("KitchenEventReceiver", "当前listener为null");
                        }
                        BleLogger.logInfo("KitchenEventReceiver", "蓝牙厨房秤已断开连接");
                        break;
                }
                break;
            case "com.dravanex.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA":
                String addr = intent.getStringExtra("com.dravanex.ble.EXTRA_DEVICE_ADDRESS");
                // Stricter than the connection case: weight data must carry an address equal to
                // the bound MAC, so an empty address is rejected.
                if (TextUtils.isEmpty(addr) || !addr.equals(curMac)) {
                    BleLogger.logError("KitchenEventReceiver", "当前address与curMac匹配不上  address: " + addr + "  curMac: " + curMac);
                    return;
                }
                boolean isPeel = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_IS_WEIGHT_PEEL", false);
                double weight = intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHT", 0);
                boolean negative = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_IS_WEIGHT_NEGATIVE", false);
                boolean overload = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_IS_WEIGHT_OVERLOAD", false);
                int scaleVersion = intent.getIntExtra("com.dravanex.scale.constant.EXTRA_SCALE_VERSION", 0);
                boolean steady = intent.getBooleanExtra("com.dravanex.scale.constant.EXTRA_IS_STEADY", false);
                double radio = Double.valueOf(NumberUtils.format((float) intent.getDoubleExtra("com.dravanex.scale.constant.EXTRA_WEIGHTRADIO", 1.0)));

                // A new device object is built for each reading, so the bound device itself is
                // never changed. Its RSSI, MAC, mode ID and name are copied over, and the flags,
                // weight and the unit held at this moment are taken from the broadcast and the
                // last scale info.
                QNBleKitchenDevice qnBleKitchenDevice = new QNBleKitchenDevice();
                qnBleKitchenDevice.setBluetooth(true);
                qnBleKitchenDevice.setNegative(negative);
                qnBleKitchenDevice.setOverload(overload);
                qnBleKitchenDevice.setPeel(isPeel);
                qnBleKitchenDevice.setUnit(unit);
                qnBleKitchenDevice.setWeight(weight);
                qnBleKitchenDevice.setStable(steady);
                qnBleKitchenDevice.setRSSI(device.getRSSI());
                qnBleKitchenDevice.setMac(device.getMac());
                qnBleKitchenDevice.setModeId(device.getModeId());
                qnBleKitchenDevice.setName(device.getName());

                if (listener != null) {
                    listener.onGetBleKitchenWeight(qnBleKitchenDevice, weight);
                } else {
                    BleLogger.logError("KitchenEventReceiver", "当前listener为null");
                }
        }
    }

    private void registerScaleInfoListener() {
        RealScaleInfoListener listener = new RealScaleInfoListener() {
            @Override
            public void onScaleInfo(ScaleInfo scaleInfo) {
                // Only reports with scale category 101 update the unit; other categories return
                // early and leave it unchanged.
                if (scaleInfo.getScaleCategory() != 101) {
                    return;
                }

                // 将秤上报的单位编码转换为厨房秤单位值
                switch (scaleInfo.getScaleUnit()) {
                    case 1:
                        unit = 10;
                        break;
                    case 2:
                        unit = 11;
                        break;
                    case 3:
                        unit = 12;
                        break;
                    case 4:
                        unit = 13;
                        break;
                    case 5:
                        unit = 14;
                }
            }
        };
        // Hands the listener to the RealScaleInfoManager singleton; the unit field of this
        // receiver is updated only through it.
        RealScaleInfoManager.getInstance().setRealScaleInfoListener(listener);
    }


}
