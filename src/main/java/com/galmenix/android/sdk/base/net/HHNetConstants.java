/*
 * Builds the shared parts of every request: the base URL chosen by the test flag, common
 * parameters, and headers. params writes the common keys into the caller's map and returns that
 * same map, and commonParams joins the result into one string. getRequestHeader adds an encrypted
 * timestamp when encryption is requested.
 */
package com.galmenix.android.sdk.base.net;

import android.os.Build;
import android.text.TextUtils;

import com.galmenix.android.sdk.base.BaseConfig;
import com.galmenix.android.sdk.base.utils.HHStringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 网络请求常量
 */
public final class HHNetConstants {

    /**
     * 网络请求地址
     */
    public static String url() {
        return HHNetConfig.url(BaseConfig.isTest);
    }

    /**
     * 获取拼接后的公共参数字符串
     */
    public static String commonParams(HashMap<String, Object> params) {
        return HHStringUtils.createLinkString(params(params), true);
    }

    /**
     * 获取公共参数
     */
    public static HashMap<String, Object> params(HashMap<String, Object> params) {
        // A null map is allowed; the method creates a new one, so commonParams(null) contains only
        // the common keys.
        if (params == null) {
            params = new HashMap<>();
        }
        // Any caller keys with these names are overwritten.
        params.put("pid", BaseConfig.getPid());
        params.put("sdkProductId", BaseConfig.getPid());
        params.put("actionSource", HHNetConfig.getAppType());
        // The current time in milliseconds, so two otherwise identical requests carry different
        // parameters.
        params.put("random", String.valueOf(System.currentTimeMillis()));
        params.put("sdk_version", BaseConfig.getSdkVersion());
        String hardwareId = BaseConfig.getHardwareId();
        // The imei key is left out when the hardware id is null or empty.
        if (!TextUtils.isEmpty(hardwareId)) {
            params.put("imei", hardwareId);
        }
        params.put("os_version", Build.VERSION.SDK_INT);
        params.put("mobile_model", Build.MODEL);
        params.put("videoType", HHNetConfig.getVideoType());
        params.put("language", BaseConfig.getLanguage());
        return params;
    }


    /**
     * 获取请求头
     *
     * @param encrypt 是否需要加密
     */
    public static Map<String, String> getRequestHeader(boolean encrypt) {
        HashMap<String, String> stringStringMap = HHNetConfig.getRequestHeader();
        if (encrypt) {
            // The current time in milliseconds is encrypted; the header is skipped if encryption
            // returns empty.
            String timeStamp = System.currentTimeMillis() + "";
            String encryptString = encrypt(timeStamp);
            if (!TextUtils.isEmpty(encryptString)) {
                stringStringMap.put("encryptString", encryptString);
            }
        }
        return stringStringMap;
    }


    private static String encrypt(String timeStamp) {
        return HHSecurityInfo.getInstance().encrypt(timeStamp);
    }
}
