/*
 * Constants for scale advertisements: hex-digit prefix strings for manufacturer data and scan
 * UUIDs, four unit codes, a five-second connect timeout and a weight ratio, all implicitly public
 * static final.
 */
package com.dravanex.scale.constant;

public interface BroadcastConst {

    long TIME_CONNECTED_OUT_MILLS = 5000;

    String MANUFACTURER_DATA_PREFIX = "0201060609";
    String MANUFACTURER_DATA_PREFIX_QS1 = "0201061BFF";
    String FOODFIET_MANUFACTURER_DATA_PREFIX = "7A5F";
    String OKOK_MANUFACTURER_DATA_PREFIX = "AA75";
    String FOODIET_DOUBLE_MANUFACTURER_DATA_PREFIX = "7A60";
    String MARK_QS1_PREFIX = "AABB";
    String MARK_QS1_ST_PREFIX = "AACC";

    String ADVERTISE_SCAN_DATA_UUID_PREFIX = "fefe";
    String ADVERTISE_SCAN_DATA_UUID_SUFFIX = "0000000000";

    /**
     * The four unit codes run consecutively from 0 to 3.
     */
    int UNIT_ST_BROADCAST = 0;
    int UNIT_KG_BROADCAST = 1;
    int UNIT_LB_BROADCAST = 2;
    int UNIT_JIN_BROADCAST = 3;

    double BROADCAST_WEIGHT_RATIO = 100;
}
