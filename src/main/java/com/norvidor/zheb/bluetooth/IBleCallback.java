/*
 * Callback contract for a Bluetooth screen: the device is found before connecting, then scan and
 * connection state codes, received data, notifications and changes to the local adapter state. The
 * State numbers match the same-named constants of FetalHeartScanActivity.
 */
package com.norvidor.zheb.bluetooth;

import android.bluetooth.BluetoothDevice;

import androidx.annotation.IntDef;

import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.device.BTDevice;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface IBleCallback {

    /**
     * 其他蓝牙界面调用
     */
    public void doByThirdSdk(BluetoothDevice bluetoothDevice, BTDevice btDevice, int type, byte[] data);

    public void onUnsteadyValue(float difValue);


    /**
     * 设备发现接口，连接前回调，目的判断是否是自己相关设备
     *
     * @param device
     */
    public void onBTDeviceFound(BluetoothDevice device);

    /**
     * 设备状态改变，比如开始扫描，已经连接
     *
     * @param state {@link State}
     */
    public void onBTStateChanged(@State int state);

    /**
     * 蓝牙数据接受接口
     */
    public void onBTDataReceived(BTData data);

    /**
     * 通知返回
     */
    public void onNotification();

    /**
     * 本地蓝牙接口状态改变，先于{@link #onBTStateChanged(int)}回调
     *
     * @param isBTenabled
     */
    public void onLocalBTEnabled(boolean isBTenabled);

    /**
     * Source-only retention means the IntDef is checked by lint and not enforced at runtime; note
     * that CONNECTED is 1 and TIMEOUT is 2, whatever the order of declaration.
     */
    @IntDef(value = {
            State.NOT_FOUND,
            State.SCAN_START,
            State.TIMEOUT,
            State.CONNECTED
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        int NOT_FOUND = -1;
        int SCAN_START = 0;
        //蓝牙连接耗时
        int TIMEOUT = 2;
        int CONNECTED = 1;
    }
}
