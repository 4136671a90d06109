/*
 * Integer scale states. These cover connection (0 to 3, with -1 for link loss), measurement
 * progress (5 to 9), wifi-bluetooth networking (10 to 12), kitchen tare (13) and height-scale
 * measure failure (14). No constant here uses the value 4.
 */
package com.qn.device.constant;

/**
 * Description: state
 */
public interface QNScaleStatus {

    int STATE_DISCONNECTED = 0;
    int STATE_CONNECTED = 1;
    int STATE_CONNECTING = 2;
    int STATE_DISCONNECTING = 3;

    /**
     * 设备链路丢失
     */
    int STATE_LINK_LOSS = -1;

    int STATE_START_MEASURE = 5;
    int STATE_REAL_TIME = 6;
    int STATE_BODYFAT = 7;
    int STATE_HEART_RATE = 8;
    int STATE_MEASURE_COMPLETED = 9;


    /**
     * wifi蓝牙同步，开始连网
     */
    int STATE_WIFI_BLE_START_NETWORK = 10;

    /**
     * wifi蓝牙同步，连网成功
     */
    int STATE_WIFI_BLE_NETWORK_SUCCESS = 11;

    /**
     * wifi蓝牙同步，连网失败
     */
    int STATE_WIFI_BLE_NETWORK_FAIL = 12;

    /**
     * 厨电去皮状态
     */
    int STATE_BLE_KITCHEN_PEELED = 13;

    /**
     * HeighScale 本次测量失败
     */
    int STATE_HEIGH_SCALE_MEASURE_FAIL = 14;


}
