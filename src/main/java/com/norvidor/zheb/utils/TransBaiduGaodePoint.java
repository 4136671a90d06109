/*
 * Converts LatLng points between the two map coordinate systems named in the class comment and
 * rounds each result to six decimal places. baidu_to_gaode removes fixed offsets before a polar
 * adjustment, while gaode_to_baidu applies the opposite adjustment and then adds the offsets, so
 * each mirrors the other.
 */
package com.norvidor.zheb.utils;

import com.baidu.mapapi.model.LatLng;

import java.math.BigDecimal;

/**
 * 百度坐标系换高德坐标系
 */

public class TransBaiduGaodePoint {

    /**
     * Scales the coordinates fed to the small sine and cosine corrections used by both
     * conversions.
     */
    private static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;

    /**
     * 百度转高德
     */
    public static LatLng baidu_to_gaode(LatLng point) {
        double x = point.longitude - 0.0065, y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double lat = z * Math.sin(theta);
        double lng = z * Math.cos(theta);
        // 取小数点六位 百度坐标和腾讯高德表示保留小数点六位
        lng = dataDigit(6, lng);
        lat = dataDigit(6, lat);
        return new LatLng(lat, lng);
    }

    public static double dataDigit(int digit, double number) {
        // new BigDecimal(double) keeps the exact binary value, so dataDigit(2, 1.005) gives 1.0,
        // since 1.005 is stored slightly below itself.
        BigDecimal bg = new BigDecimal(number);
        return bg.setScale(digit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 高德 => 百度
     */
    public static LatLng gaode_to_baidu(LatLng point) {
        double x = point.longitude, y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double lat = z * Math.sin(theta) + 0.006;
        double lng = z * Math.cos(theta) + 0.0065;
        // 取小数点六位 百度坐标和腾讯高德表示保留小数点六位
        lng = dataDigit(6, lng);
        lat = dataDigit(6, lat);
        return new LatLng(lat, lng);
    }

}
