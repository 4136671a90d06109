package com.dravanex.scale.utils;

import android.content.Context;

import com.dravanex.qnble.scanner.ScanResult;
import com.dravanex.scale.model.WspOTAInfo;
import com.qn.device.constant.QNInfoConst;

import app.ble.log.DeviceConfig;
import app.ble.log.ScaleScanUtils;

/**
 * Stands in for the scale SDK's advertisement helpers (its jar is not in the first commit). A scale
 * is recognised by its advertised name (the vendor's names and the names the configuration allows)
 * and its model code is read as ScaleScanUtils reads it. What the vendor's scales encode in the
 * rest of their advertisement (scale type, supported functions, firmware) is shown by no file, so
 * those answers are "unknown": type 0, no support, no OTA info.
 */
public class ScaleBleUtils {

    public static boolean isQNScale(ScanResult result) {
        String name = result.getLocalName();
        return name != null && (QNInfoConst.QN_DEVICE_BLE_NAMES.contains(name) || DeviceConfig.scaleNames.contains(name));
    }

    public static String decodeInternalModel(ScanResult result) {
        return ScaleScanUtils.decodeModelCode(result);
    }

    public static int checkScaleType(ScanResult result) {
        return 0;
    }

    public static boolean checkoutBroadCastConnected(ScanResult result, Context context) {
        return false;
    }

    public static boolean is18888Screen(ScanResult result) {
        return false;
    }

    public static boolean isUseResistanceEncrypt(ScanResult result) {
        return false;
    }

    public static boolean isSupportChangeScaleBodyAge(ScanResult result) {
        return false;
    }

    public static boolean isVaSupportBabyMeasure(ScanResult result) {
        return false;
    }

    public static boolean isVaSupportBuzzer(ScanResult result) {
        return false;
    }

    public static int getWSPToTalNumber(ScanResult result) {
        return 0;
    }

    public static int getWSPRegisterNumber(ScanResult result) {
        return 0;
    }

    public static boolean getWspSupportBow(ScanResult result) {
        return false;
    }

    public static boolean isWspSupportEight(ScanResult result) {
        return false;
    }

    public static boolean isWspsupportHttps(ScanResult result) {
        return false;
    }

    public static boolean isWspSupportIdentifyWeight(ScanResult result) {
        return false;
    }

    public static boolean isWspSupportReadDeviceInfo(ScanResult result) {
        return false;
    }

    public static boolean isWspSupportReadSN(ScanResult result) {
        return false;
    }

    public static boolean isWspSupportVisitorResistanceAdjust(ScanResult result) {
        return false;
    }

    /** Null: no OTA support is known. */
    public static Boolean isWspSupportBleOTA(ScanResult result) {
        return null;
    }

    public static WspOTAInfo getWspOTAInfo(ScanResult result) {
        return null;
    }
}
