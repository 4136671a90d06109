/*
 * Gathers the string keys and numbers that decoding code shares: BROADCAST_ values name events,
 * EXTRA_ values name entries carried with them, SCENE_ values name situations, and the trailing
 * numbers give state codes, timings, limits and base times. As interface fields all are public,
 * static and final, and being compile-time constants their values are copied into the code that
 * uses them, so changing one means recompiling every user. Two places agree on an event or entry
 * only if they use the same value, so values must stay distinct.
 */
package com.dravanex.scale.constant;

public interface DecoderConst {

    /**
     * Most values are this package name followed by the constant's own name, so two such keys
     * cannot clash while their names differ; the exceptions are marked below.
     */
    String BROADCAST_VA_USER_DELETE_DATA = "com.dravanex.scale.constant.BROADCAST_VA_USER_DELETE_DATA";
    String BROADCAST_VA_USER_REGISTER_DATA = "com.dravanex.scale.constant.BROADCAST_VA_USER_REGISTER_DATA";
    String BROADCAST_VA_UPDATE_USERINFO_WITHOUT_VISIT = "com.dravanex.scale.constant.BROADCAST_VA_UPDATE_USERINFO_WITHOUT_VISIT";
    String BROADCAST_VA_USER_VISIT_DATA = "com.dravanex.scale.constant.BROADCAST_VA_USER_VISIT_DATA";
    String BROADCAST_VA_READ_SCALE_USERINFO_RESULT = "com.dravanex.scale.constant.BROADCAST_VA_READ_SCALE_USERINFO_RESULT";
    /**
     * The EXTRA_ON_SYNC_USER_ keys further down share this event's ON_SYNC_USER stem.
     */
    String BROADCAST_ON_SYNC_USER_INFO_COMPLETE = "com.dravanex.scale.constant.BROADCAST_ON_SYNC_USER_INFO_COMPLETE";
    String BROADCAST_SET_SCALE_OVERTIME_RESULT = "com.dravanex.scale.constant.BROADCAST_SET_SCALE_OVERTIME_RESULT";
    String BROADCAST_SET_USER_SCALE_CONFIG_RESULT = "com.dravanex.scale.constant.BROADCAST_SET_USER_SCALE_CONFIG_RESULT";
    String BROADCAST_SET_VA_SCALE_CONFIG_RESULT = "com.dravanex.scale.constant.BROADCAST_SET_VA_SCALE_CONFIG_RESULT";
    String BROADCAST_GET_STABLE_WEIGHT = "com.dravanex.scale.constant.BROADCAST_GET_STABLE_WEIGHT";
    String BROADCAST_GET_REAL_TIME_WEIGHT = "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_WEIGHT";
    String BROADCAST_GET_USER_REGISTER_DATA = "com.dravanex.scale.constant.BROADCAST_GET_USER_REGISTER_DATA";
    String BROADCAST_GET_USER_VISIT_DATA = "com.dravanex.scale.constant.BROADCAST_GET_USER_VISIT_DATA";
    String BROADCAST_GET_BATTERY_DATA = "com.dravanex.scale.constant.BROADCAST_GET_BATTERY_DATA";
    String BROADCAST_GET_STORE_DATA = "com.dravanex.scale.constant.BROADCAST_GET_STORE_DATA";
    String BROADCAST_GET_USER_DELETE_DATA = "com.dravanex.scale.constant.BROADCAST_GET_USER_DELETE_DATA";
    String BROADCAST_GET_USER_DEFINED_DELETE_DATA = "com.dravanex.scale.constant.BROADCAST_GET_USER_DEFINED_DELETE_DATA";

    String BROADCAST_GET_SCALE_SUPPORT_UNIT_LIST = "com.dravanex.scale.constant.BROADCAST_GET_SCALE_SUPPORT_UNIT_LIST";
    String BROADCAST_GET_FOOD_SCALE_DATA = "com.dravanex.scale.constant.BROADCAST_GET_FOOD_SCALE_DATA";
    String BROADCAST_GET_OTA_PROGRESS = "com.dravanex.scale.constant.BROADCAST_GET_OTA_PROGRESS";
    /**
     * BROADCAST_FOOD_GET_SCALE and its _NEW variant are separate strings, so each needs its own
     * match; EXTRA_SCAN_RESULT_DATA and its _NEW variant follow the same split.
     */
    String BROADCAST_FOOD_GET_SCALE = "com.dravanex.scale.constant.BROADCAST_FOOD_GET_SCALE";
    String BROADCAST_FOOD_GET_SCALE_NEW = "com.dravanex.scale.constant.BROADCAST_FOOD_GET_SCALE_NEW";
    String BROADCAST_GET_REAL_TIME_DATA = "com.dravanex.scale.constant.BROADCAST_GET_REAL_TIME_DATA";
    String BROADCAST_GET_DEVICE_SUPPORT_FUNCTION = "com.dravanex.scale.constant.BROADCAST_GET_DEVICE_SUPPORT_FUNCTION";
    /**
     * Its value ends in BROADCAST_GET_IS_SUPPORT_DATA, without HEART, so a string rebuilt from the
     * constant name would not equal it; refer to the constant itself.
     */
    String BROADCAST_GET_IS_SUPPORT_HEART_DATA = "com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_DATA";
    /**
     * This value and its SUCCESS and FAIL variants are three different strings, so matching only
     * this one catches neither variant; EXTRA_WRITE_SCALE_MODEL_MAC and
     * EXTRA_WRITE_SCALE_MODEL_INTERNALMODEL share the stem.
     */
    String BROADCAST_WRITE_SCALE_MODEL = "com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL";
    String BROADCAST_WRITE_SCALE_MODEL_SUCCESS = "com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL_SUCCESS";
    String BROADCAST_WRITE_SCALE_MODEL_FAIL = "com.dravanex.scale.constant.BROADCAST_WRITE_SCALE_MODEL_FAIL";
    String BROADCAST_GET_VA_SCALE_INFO = "com.dravanex.scale.constant.BROADCAST_GET_VA_SCALE_INFO";
    String BROADCAST_FOODIET_BLE_PEEL = "com.dravanex.scale.constant.BROADCAST_FOODIET_BLE_PEEL";
    String BROADCAST_GET_SCALE_HARDWARE_VERSION = "com.dravanex.scale.constant.BROADCAST_GET_SCALE_HARDWARE_VERSION";
    String BROADCAST_GET_IS_SUPPORT_UPDATE_USERINFO_WITHOUT_VISIT = "com.dravanex.scale.constant.BROADCAST_GET_IS_SUPPORT_UPDATE_USERINFO_WITHOUT_VISIT";
    String BROADCAST_GET_SCALE_OTA_INFO = "com.dravanex.scale.constant.BROADCAST_GET_SCALE_OTA_INFO";
    String BROADCAST_GET_SN = "com.dravanex.scale.constant.BROADCAST_GET_SN";

    String BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT = "com.dravanex.scale.constant.BROADCAST_SET_NORMAL_SCALE_MEASURE_FAT_RESULT";
    /**
     * The WiFi connect status event after this one has a value ending in WIFI_CONNECT_STATUS,
     * without the BROADCAST_GET_ part of its name, while EXTRA_WIFI_CONNECT_STATUS keeps the full
     * pattern.
     */
    String BROADCAST_ON_READY_READ_WEIGHT_BODY_DATA = "com.dravanex.scale.constant.BROADCAST_ON_READY_READ_WEIGHT_BODY_DATA";
    //WiFi 连接状态
    String BROADCAST_GET_WIFI_CONNECT_STATUS = "com.dravanex.scale.constant.WIFI_CONNECT_STATUS";

    /**
     * EXTRA_ keys name entries carried with events; many share a stem with a BROADCAST_ value
     * above, such as SET_SCALE_OVERTIME_RESULT here, which is how a pair can be found by search.
     */
    String EXTRA_SET_SCALE_OVERTIME_RESULT = "com.dravanex.scale.constant.EXTRA_SET_SCALE_OVERTIME_RESULT";
    String EXTRA_SET_USER_SCALE_CONFIG_RESULT = "com.dravanex.scale.constant.EXTRA_SET_USER_SCALE_CONFIG_RESULT";

    String EXTRA_USER = "com.dravanex.scale.constant.EXTRA_USER";
    String EXTRA_ON_SYNC_USER_RESULT = "com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_RESULT";
    String EXTRA_ON_SYNC_USER_ID = "com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_ID";
    String EXTRA_ON_SYNC_USER_INDEX = "com.dravanex.scale.constant.EXTRA_ON_SYNC_USER_INDEX";
    //扩展的测量数据
    String EXTRA_MEASURED_DATA = "com.dravanex.scale.constant.EXTRA_MEASURED_DATA";
    String EXTRA_SCALE = "com.dravanex.scale.constant.EXTRA_SCALE";
    String EXTRA_IS_STEADY = "com.dravanex.scale.constant.EXTRA_IS_STEADY";
    String EXTRA_IS_STANDBY = "com.dravanex.scale.constant.EXTRA_IS_STANDBY";
    String EXTRA_WEIGHT = "com.dravanex.scale.constant.EXTRA_WEIGHT";
    String EXTRA_IS_WEIGHT_NEGATIVE = "com.dravanex.scale.constant.EXTRA_IS_WEIGHT_NEGATIVE";
    String EXTRA_IS_PREGNANT_WOMAN = "com.dravanex.scale.constant.EXTRA_IS_PREGNANT_WOMAN";
    String EXTRA_IS_HOLD_BABY = "com.dravanex.scale.constant.EXTRA_IS_HOLD_BABY";
    String EXTRA_LB_PRECISION = "com.dravanex.scale.constant.EXTRA_LB_PRECISION";
    String EXTRA_USER_VISIT_DATA = "com.dravanex.scale.constant.EXTRA_USER_VISIT_DATA";
    String EXTRA_USER_DELETE_DATA = "com.dravanex.scale.constant.EXTRA_USER_DELETE_DATA";
    String EXTRA_USER_DEFINED_DELETE_DATA = "com.dravanex.scale.constant.EXTRA_USER_DEFINED_DELETE_DATA";

    String EXTRA_VA_UPDATE_USERINFO_WITHOUT_VISIT_INDEX = "com.dravanex.scale.constant.EXTRA_VA_UPDATE_USERINFO_WITHOUT_VISIT_INDEX";
    String EXTRA_VA_UPDATE_USERINFO_WITHOUT_VISIT_RESULT = "com.dravanex.scale.constant.EXTRA_VA_UPDATE_USERINFO_WITHOUT_VISIT_RESULT";

    String EXTRA_USER_REGISTER_DATA = "com.dravanex.scale.constant.EXTRA_USER_REGISTER_DATA";
    String EXTRA_BLE_VERSION = "com.dravanex.scale.constant.EXTRA_BLE_VERSION";
    String EXTRA_SCALE_VERSION = "com.dravanex.scale.constant.EXTRA_SCALE_VERSION";
    /**
     * Unlike its neighbours the value ends in STABLE_WEIGHT with no EXTRA_ part, so it equals
     * neither the constant name pattern nor BROADCAST_GET_STABLE_WEIGHT.
     */
    String EXTRA_STABLE_WEIGHT = "com.dravanex.scale.constant.STABLE_WEIGHT";
    String EXTRA_BATTERY_DATA = "com.dravanex.scale.constant.EXTRA_BATTERY_DATA";
    String EXTRA_SCAN_RESULT_DATA = "com.dravanex.scale.constant.EXTRA_SCAN_RESULT_DATA";
    String EXTRA_SCAN_RESULT_DATA_NEW = "com.dravanex.scale.constant.EXTRA_SCAN_RESULT_DATA_NEW";
    String EXTRA_WEIGHTRADIO = "com.dravanex.scale.constant.EXTRA_WEIGHTRADIO";
    String EXTRA_SCALE_SUPPORT_UNIT_LIST = "com.dravanex.scale.constant.EXTRA_SCALE_SUPPORT_UNIT_LIST";
    /**
     * The value drops EXTRA_ and ends in FOODIET_MAX_WEIGHT.
     */
    String EXTRA_FOODIET_MAX_WEIGHT = "com.dravanex.scale.constant.FOODIET_MAX_WEIGHT";
    String EXTRA_CUR_UNIT_RATIO = "com.dravanex.scale.constant.EXTRA_CUR_UNIT_RATIO";
    String EXTRA_WEIGHT_LEFT = "com.dravanex.scale.constant.EXTRA_WEIGHT_LEFT";
    String EXTRA_OTA_PROGRESS = "com.dravanex.scale.constant.EXTRA_OTA_PROGRESS";
    String EXTRA_IS_WEIGHT_PEEL = "com.dravanex.scale.constant.EXTRA_IS_WEIGHT_PEEL";

    String EXTRA_IS_WEIGHT_OVERLOAD = "com.dravanex.scale.constant.EXTRA_IS_WEIGHT_OVERLOAD";
    String EXTRA_IS_18888_SCREEN = "com.dravanex.scale.constant.EXTRA_IS_18888_SCREEN";

    /**
     * The value drops EXTRA_ and ends in IS_SUPPORT_HEART_DATA, which still differs from the
     * BROADCAST_GET_IS_SUPPORT_HEART_DATA value, so the two cannot be confused.
     */
    String EXTRA_IS_SUPPORT_HEART_DATA = "com.dravanex.scale.constant.IS_SUPPORT_HEART_DATA";
    String EXTRA_STORE_DATAS = "com.dravanex.scale.constant.EXTRA_STORE_DATAS";
    String EXTRA_IS_SUPPORT_APP_PEEL = "com.dravanex.scale.constant.EXTRA_IS_SUPPORT_APP_PEEL";

    String EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT = "com.dravanex.scale.constant.EXTRA_SET_NORMAL_SCALE_MEASURE_FAT_RESULT";
    String EXTRA_SET_VA_SCALE_CONFIG_RESULT = "com.dravanex.scale.constant.EXTRA_SET_VA_SCALE_CONFIG_RESULT";
    String EXTRA_IS_SUPPORT_OTA = "com.dravanex.scale.constant.EXTRA_IS_SUPPORT_OTA";
    String EXTRA_IS_SUPPORT_APP_SWITCH_UNIT = "com.dravanex.scale.constant.EXTRA_IS_SUPPORT_APP_SWITCH_UNIT";
    /**
     * Also drops EXTRA_, ending in IS_SUPPORT_MICRO_MEASURE_MODE; the
     * SWITCH_MICRO_MEASURE_MODE_RESULT pair below uses the full pattern.
     */
    String EXTRA_IS_SUPPORT_MICRO_MEASURE_MODE = "com.dravanex.scale.constant.IS_SUPPORT_MICRO_MEASURE_MODE";

    String EXTRA_WRITE_SCALE_MODEL_MAC = "com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_MAC";
    String EXTRA_WRITE_SCALE_MODEL_INTERNALMODEL = "com.dravanex.scale.constant.EXTRA_WRITE_SCALE_MODEL_INTERNALMODEL";
    String EXTRA_SUPPORT_UNIT_LIST = "com.dravanex.scale.constant.EXTRA_SUPPORT_UNIT_LIST";
    String EXTRA_SCALE_HARDWARE_VERSION = "com.dravanex.scale.constant.EXTRA_SCALE_HARDWARE_VERSION";
    String EXTRA_OTA_BLE_VERSION = "com.dravanex.scale.constant.EXTRA_OTA_BLE_VERSION";
    String EXTRA_OTA_SCALE_VERSION = "com.dravanex.scale.constant.EXTRA_OTA_SCALE_VERSION";
    String EXTRA_NOT_CHECK_GPS_PERMISSION = "com.dravanex.scale.constant.EXTRA_NOT_CHECK_GPS_PERMISSION";
    String EXTRA_WIFI_CONNECT_STATUS = "com.dravanex.scale.constant.EXTRA_WIFI_CONNECT_STATUS";

    /**
     * The WSP keys come in BROADCAST_ and EXTRA_ pairs, except that the BOW_LOCATION event's entry
     * key EXTRA_WSP_BOW_LOCATION lacks the GET_ part, and EXTRA_GET_SN sits here but pairs by stem
     * with BROADCAST_GET_SN above.
     */
    String BROADCAST_GET_WSP_BOW_SN = "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_SN";
    String EXTRA_GET_WSP_BOW_SN = "com.dravanex.scale.constant.EXTRA_GET_WSP_BOW_SN";

    String BROADCAST_GET_WSP_RESET_RESULT = "com.dravanex.scale.constant.BROADCAST_GET_WSP_RESET_RESULT";
    String EXTRA_GET_WSP_RESET_RESULT = "com.dravanex.scale.constant.EXTRA_GET_WSP_RESET_RESULT";

    String BROADCAST_GET_WSP_BOW_LOCATION = "com.dravanex.scale.constant.BROADCAST_GET_WSP_BOW_LOCATION";
    String EXTRA_GET_SN = "com.dravanex.scale.constant.EXTRA_GET_SN";
    String EXTRA_WSP_BOW_LOCATION = "com.dravanex.scale.constant.EXTRA_WSP_BOW_LOCATION";

    String BROADCAST_SWITCH_MICRO_MEASURE_MODE_RESULT = "com.dravanex.scale.constant.BROADCAST_SWITCH_MICRO_MEASURE_MODE_RESULT";
    String EXTRA_SWITCH_MICRO_MEASURE_MODE_RESULT = "com.dravanex.scale.constant.EXTRA_SWITCH_MICRO_MEASURE_MODE_RESULT";

    String EXTRA_VA_READ_SCALE_USERINFO_LIST_RESULT = "com.dravanex.scale.constant.EXTRA_VA_READ_SCALE_USERINFO_LIST_RESULT";

    /**
     * SCENE_ values are bare lowercase words without the package prefix, as are the lowercase
     * EXTRA_IS_SUPPORT_ keys and the WSP_WIFI_INFO pair below, so no prefix sets them apart from
     * an equal string.
     */
    String SCENE_OVERWRITE_WHEN_CONNECT = "scene_overwrite_when_connect";
    String BROADCAST_EIGHT_RES_OVERWRITE_COMPLETE = "com.dravanex.scale.constant.BROADCAST_EIGHT_RES_OVERWRITE_COMPLETE";
    /**
     * Both entry values drop EXTRA_ and end in EIGHT_RES_OVERWRITE_COMPLETE and
     * EIGHT_RES_OVERWRITE_RESULT.
     */
    String EXTRA_EIGHT_RES_OVERWRITE_COMPLETE = "com.dravanex.scale.constant.EIGHT_RES_OVERWRITE_COMPLETE";
    String EXTRA_EIGHT_RES_OVERWRITE_RESULT = "com.dravanex.scale.constant.EIGHT_RES_OVERWRITE_RESULT";

    String SCENE_REGISTER_SCALE_USER = "scene_register_scale_user";
    String EXTRA_VA_READ_SCALE_REGISTER_INDEXES_RESULT = "com.dravanex.scale.constant.EXTRA_VA_READ_SCALE_REGISTER_INDEXES_RESULT";

    String EXTRA_IS_SUPPORT_CONTROL_FAT_MEASUREMENT = "extra_is_support_control_fat_measurement";
    String EXTRA_IS_SUPPORT_IDENTIFY_WEIGHT = "extra_is_support_identify_weight";
    String EXTRA_IS_SUPPORT_UPDATE_USERINFO_WITHOUT_VISIT = "extra_is_support_update_userinfo_without_visit";

    String EXTRA_IS_SUPPORT_SET_SCALE_OVERTIME = "com.dravanex.scale.constant.EXTRA_IS_SUPPORT_SET_SCALE_OVERTIME";

    String BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT = "com.dravanex.scale.constant.BROADCAST_UPDATE_IDENTIFY_WEIGHT_RESULT";
    String EXTRA_UPDATE_IDENTIFY_WEIGHT = "com.dravanex.scale.constant.EXTRA_UPDATE_IDENTIFY_WEIGHT";

    String BROADCAST_WSP_WIFI_INFO = "broadcast_wsp_wifi_info";
    String EXTRA_WSP_WIFI_INFO = "extra_wsp_wifi_info";

    String EXTRA_IS_STORAGE_DATA_HAS_USERINFO = "extra_is_storage_data_has_userinfo";
    /**
     * After the package prefix these two values are lowercase; Java string equality is case
     * sensitive, so an upper-case spelling would be a different key.
     */
    String BROADCAST_ACTION_END_AUTOMATION = "com.dravanex.scale.constant.broadcast_action_end_automation";
    String EXTRA_END_AUTOMATION = "com.dravanex.scale.constant.extra_end_automation";

    //设置秤超时时间
    String EXTRA_SCALE_OVERTIME = "com.dravanex.scale.constant.EXTRA_SCALE_OVERTIME";

    /**
     * Numbers from here on are plain constants, not keys; the doubles keep any arithmetic with
     * them in floating point.
     */
    double DEFAULT_DIVISION = 10.0;
    /**
     * STATE_ codes cover 5 to 11 with each value used once; STATE_START_MEASURE, the lowest, is
     * declared last, so read the values rather than the order.
     */
    int STATE_REAL_TIME = 6;
    int STATE_BODYFAT = 7;
    int STATE_HEART_RATE = 8;
    int STATE_MEASURE_COMPLETED = 9;
    int STATE_REAL_TIME_HEIGHT = 10;
    int STATE_MEASURE_FAIL = 11;
    int STATE_START_MEASURE = 5;
    /**
     * A double limit, so comparing it with an int weight promotes the int to double.
     */
    double MAX_WEIGHT = 300.0;

    /**
     * This and MEASURE_FAT_CAST_TIME are longs, 1500 and 4500, the second three times the first;
     * neither name states a unit, unlike TIME_CONNECTED_OUT_MILLS.
     */
    long DELAY_PREPARE_MEASURE_FAT = 1500;

    long MEASURE_FAT_CAST_TIME = 4500;

    /**
     * 基础时间
     */
    long BASE_TIME_2000_YEAR_SECONDS = 946684800L;
    /**
     * This base is 946684800 minus 946656000, that is 28800 seconds or 8 × 3600, eight hours less
     * than the one above, matching the EAST_EIGHT in its name.
     */
    long BASE_TIME_2000_YEAR_SECONDS_EAST_EIGHT = 946656000L;
    /**
     * Negative, so it stands apart from any zero-or-above battery value.
     */
    int NONE_BATTERY_VALUE = -1;
}
