/*
 * Integer event codes reported for a scale. Codes 1 to 3 track wifi-bluetooth networking. Codes 4
 * to 15 are success and fail pairs for user register, visit, delete and info sync, and for weight
 * and config updates.
 */
package com.qn.device.constant;

/**
 * Description: scale的Event
 */
public interface QNScaleEvent {

    /**
     * These three share their names with QNScaleStatus states 10 to 12, but not their numbers.
     */
    int EVENT_WIFI_BLE_START_NETWORK = 1;// wifi蓝牙同步，开始连网
    int EVENT_WIFI_BLE_NETWORK_SUCCESS = 2;// wifi蓝牙同步，连网成功
    int EVENT_WIFI_BLE_NETWORK_FAIL = 3;// wifi蓝牙同步，连网失败

    int EVENT_REGIST_USER_SUCCESS = 4;
    int EVENT_REGIST_USER_FAIL = 5;
    int EVENT_VISIT_USER_SUCCESS = 6;
    int EVENT_VISIT_USER_FAIL = 7;
    int EVENT_DELETE_USER_SUCCESS = 8;
    int EVENT_DELETE_USER_FAIL = 9;
    int EVENT_SYNC_USER_INFO_SUCCESS = 10;
    int EVENT_SYNC_USER_INFO_FAIL = 11;

    int EVENT_UPDATE_IDENTIFY_WEIGHT_SUCCESS = 12;//更新鉴权后的scale weight成功
    int EVENT_UPDATE_IDENTIFY_WEIGHT_FAIL = 13;//更新鉴权后的scale weight失败

    int EVENT_UPDATE_SCALE_CONFIG_SUCCESS = 14;//更新秤的配置信息成功
    int EVENT_UPDATE_SCALE_CONFIG_FAIL = 15;//更新秤的配置信息失败

}
