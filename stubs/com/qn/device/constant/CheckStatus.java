package com.qn.device.constant;

/**
 * Stands in for the scale SDK's result codes (its jar is not in the first commit): the statuses
 * that QNBleApi and the device classes report through QNResultCallback, each with a code and a
 * message. OK is 0; the error codes are this stand-in's own numbering.
 */
public enum CheckStatus {
    OK(0, "OK"),
    ERROR_NOT_INIT_SDK(1, "SDK is not initialised"),
    ERROR_ILLEGAL_ARGUMENT(2, "illegal argument"),
    ERROR_MISS_DATA_LISTENER(3, "data listener is missing"),
    ERROR_MISS_DISCOVERY_LISTENER(4, "discovery listener is missing"),
    ERROR_DEVICE_TYPE(5, "unsupported device type"),
    ERROR_INVALIDATE_APP_ID(6, "invalid app id"),
    ERROR_PACKAGE_NAME(7, "package name does not match the configuration"),
    ERROR_INIT_FILE(8, "configuration file cannot be read"),
    ERROR_FIRST_DATA_FILE_URI(9, "configuration file path is invalid"),
    ERROR_BLUETOOTH_UNSUPPORTED(10, "Bluetooth is not supported"),
    ERROR_BLUETOOTH_CLOSED(11, "Bluetooth is off"),
    ERROR_LOCATION_PERMISSION(12, "location permission is missing"),
    ERROR_BLE_CONNECT_OVERTIME(13, "connection timed out"),
    ERROR_REGISTER_DEVICE(14, "device registration failed"),
    ERROR_USER_ID_EMPTY(15, "user id is empty"),
    ERROR_USER_GENDER(16, "invalid gender"),
    ERROR_USER_BIRTHDAY(17, "invalid birthday"),
    ERROR_USER_ATHLETE_TYPE(18, "invalid athlete type"),
    ERROR_USER_SHAPE_GOAL_TYPE(19, "no algorithm for this shape and goal"),
    ERROR_USER_INDEX(20, "invalid user index"),
    ERROR_USER_SECRET(21, "invalid user secret"),
    ERROR_WSP_USER_INDEX(22, "invalid scale user index"),
    ERROR_WSP_USER_SECRET(23, "invalid scale user secret"),
    ERROR_WIFI_PARAMS(24, "invalid Wi-Fi parameters"),
    ERROR_NOSUPPORT_MODIFY(25, "this device does not support the change"),
    ERROR_NOCOMPLETE_MEASURE(26, "measurement is not complete"),
    INVALIDATE_HMAC(27, "invalid hmac"),
    DATA_VALIDATION_FAILED(28, "data validation failed"),
    SHOULD_ENABLE_RES_ENCRYPT(29, "resistance encryption must be enabled");

    private final int code;
    private final String msg;

    CheckStatus(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
