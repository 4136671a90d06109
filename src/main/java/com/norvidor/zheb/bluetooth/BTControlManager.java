/*
 * Ties one BTDevice to a BleGattLink and turns its raw notifications into BTData readings. init
 * must run before connect: it creates the link, whose callbacks send the device's start command
 * once notifications are on, parse incoming bytes through the current device and forward results
 * to the BTControlListener; it then posts onServiceConnected to the main thread. mConnectDevice is
 * shared by all link callbacks and can be replaced by setConnectDevice at any time. dispose closes
 * the link and drops the listeners and device, after which connect returns false until init runs
 * again.
 */
package com.norvidor.zheb.bluetooth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.norvidor.zheb.bluetooth.data.BTData;
import com.norvidor.zheb.bluetooth.device.BTDevice;
import com.norvidor.zheb.bluetooth.device.oximeter.OximeterDevice;

import java.util.UUID;

/**
 * Connects a measuring screen to the device its scan found and hands on the device's readings:
 * the connection is a BleGattLink, the bytes become readings through the device (BTDevice.parse).
 * init reports the manager ready through the ServiceConnectListener.
 */
public class BTControlManager {

    public interface BTControlListener {
        void onConnectChanged(boolean succeed);

        void onDataReceived(BTData btData);

        /**
         * The device's notifications are on: it can be talked to.
         */
        void onActionNotification();
    }

    public interface ServiceConnectListener {
        void onServiceConnected();
    }

    private final Context mContext;
    private BTControlListener mBTControlListener;
    private ServiceConnectListener mServiceConnectListener;
    private BleGattLink mLink;
    private BTDevice mConnectDevice;

    public BTControlManager(Context context) {
        mContext = context;
    }

    public BTControlManager addBtControlListener(BTControlListener listener) {
        mBTControlListener = listener;
        return this;
    }

    public BTControlManager addServiceConnect(ServiceConnectListener listener) {
        mServiceConnectListener = listener;
        return this;
    }

    public BTControlManager init() {
        mLink = new BleGattLink(mContext, new BleGattLink.Listener() {
            @Override
            public void onConnectChanged(boolean connected) {
                if (mBTControlListener != null) {
                    mBTControlListener.onConnectChanged(connected);
                }
            }

            @Override
            public void onNotificationReady() {
                // A device whose start command is null gets nothing written; the write goes out
                // before the listener hears that notifications are ready.
                byte[] start = mConnectDevice != null ? mConnectDevice.getStartCommand() : null;
                if (start != null) {
                    mLink.write(start);
                }
                if (mBTControlListener != null) {
                    mBTControlListener.onActionNotification();
                }
            }

            @Override
            public void onDataReceived(UUID characteristic, byte[] data) {
                // Copied to a local so the device that parses the bytes is the same one whose ID
                // is stamped on the reading.
                BTDevice device = mConnectDevice;
                BTData btData = device != null ? device.parse(characteristic, data) : null;
                // Bytes the device does not turn into a reading (null) are dropped without telling
                // the listener.
                if (btData != null) {
                    btData.setDeviceID(device.getBTDeviceID());
                    if (mBTControlListener != null) {
                        mBTControlListener.onDataReceived(btData);
                    }
                }
            }
        });
        // Posted rather than called directly, so the listener runs after init returns and the
        // caller has stored the manager.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mServiceConnectListener != null) {
                mServiceConnectListener.onServiceConnected();
            }
        });
        return this;
    }

    /**
     * Connects to device at address deviceNo; false when the link can't even be tried.
     */
    public boolean connect(BTDevice device, String deviceNo) {
        // The device is recorded even when there is no link and false is returned.
        setConnectDevice(device);
        if (mLink == null) {
            return false;
        }
        if (device instanceof OximeterDevice) {
            ((OximeterDevice) device).getOximeterHelper().setSender(data -> {
                if (mLink != null) {
                    mLink.write(data);
                }
            });
        }
        // Returns as soon as the GATT connection is requested; success arrives later through
        // onConnectChanged.
        return mLink.connect(deviceNo);
    }

    public void setConnectDevice(BTDevice device) {
        mConnectDevice = device;
    }

    public BTDevice getConnectDevice() {
        return mConnectDevice;
    }

    public void disconnect() {
        if (mLink != null) {
            mLink.disconnect();
        }
    }

    public void dispose() {
        if (mLink != null) {
            mLink.close();
            mLink = null;
        }
        mBTControlListener = null;
        mServiceConnectListener = null;
        mConnectDevice = null;
    }
}
