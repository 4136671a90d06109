/*
 * Gives each scale kind an int code, every one distinct: the four BLE_OLD codes are 1, 2, 140 and
 * 141, the others take 100, 101 and 120 to 145 apart from 126, 140 and 141, and
 * SCALE_ERROR_COMPANY is -1, below all of them.
 */
package com.dravanex.scale.constant;

/**
 * 秤的类型
 */
public interface ScaleType {
    int YOLANDA_BLE_OLD_IOT = 1;
    int YOLANDA_BLE_OLD_METAL = 2;
    int YOLANDA_BLE_OLD_WEIGHT = 140;
    int YOLANDA_BLE_OLD_COMMON = 141;

    int SCALE_BLE_DEFAULT = 100;
    int SCALE_BLE_FOODIET = 101;
    int SCALE_BLE_DOUBLE = 130;
    int SCALE_ERROR_COMPANY = -1;
    int SCALE_BROADCAST_SINGLE = 120;
    int SCALE_BROADCAST_DOUBLE = 121;
    int SCALE_BROADCAST_SINGLE_OKOK = 122;
    int SCALE_BROADCAST_SINGLE_FOODIET = 123;
    /**
     * QS1 double 广播秤
     */
    int SCALE_BROADCAST_DOUBLE_QS1 = 124;
    int SCALE_BROADCAST_DOUBLE_FOODIET = 125;

    int SCALE_BLE_EIGHT_ELECTRODES = 127;
    int SCALE_BLE_VA = 128;

    int SCALE_BLE_VA_TN = 129;

    /**
     * 微交互的双体脂秤
     */
    int SCALE_BLE_DOUBLE_WSP = 131;

    int SCALE_BLE_NEW_DOUBLE_WSP = 132;
    /**
     * 浴室版
     */
    int SCALE_BLE_NEW_DOUBLE_WSP_BATHROOM = 133;
    int SCALE_BLE_VA_EIGHT = 134;

    int SCALE_BLE_MEDISANS = 136;
    int SCALE_HEIGHT_CP30A = 137;
    int SCALE_HEIGHT_CP30B = 138;
    int SCALE_HEIGHT_CP30C = 139;
    /**
     * Declared after 139 but numbered 135; the codes are not in declaration order, so choose a new
     * code by value, not by the last line.
     */
    int SCALE_BLE_PREGNANT_27009 = 135;

    int SCALE_BLE_PREGNANT_30003 = 142;

    int SCALE_BLE_VA_27003 = 143;

    int SCALE_HEIGHT_COMPAT = 144;

    /**
     * okok health 广播秤
     */
    int SCALE_BROADCAST_SINGLE_OKOK_HEALTH = 145;
}
