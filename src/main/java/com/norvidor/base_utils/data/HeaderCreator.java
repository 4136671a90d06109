/*
 * Assembles the common fields sent with network requests, either as a fresh NewRequestHeader
 * object or as a cached string map plus OkHttp Headers built from the same values. One shared
 * instance comes from the holder class, and the device id is fetched from GlobalManager when
 * headers are first built. setTokenId and setUserId write into the cached map and drop the Headers
 * so getHeaders rebuilds them. setIp changes only the field, which reaches createHeader at once
 * and the map at the next initHeadersMap call.
 */
package com.norvidor.base_utils.data;

import android.os.Build;
import android.text.TextUtils;

import com.norvidor.base_utils.BuildConfig;
import com.norvidor.base_utils.utils.GlobalManager;
import com.norvidor.base_utils.utils.UserStateHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/**
 * 网络请求头
 */
public class HeaderCreator {
    private String tokenId = "";
    private final String softVer = "4.2.72";
    /**
     * Build version code as text; it goes only into the map, since NewRequestHeader has no field
     * for it.
     */
    private final String softVerCode = String.valueOf(BuildConfig.VERSION_CODE);
    private String userId = "0";
    private String devNo = "";
    private final static String SOURCE_TYPE = "4";
    private final static String SUB_SOURCE_TYPE = "1";

    private String ipAddress = "10.1.0.2";

    /**
     * The static field is created when this nested class first loads, so getInstance returns the
     * same instance every time.
     */
    public static class HeaderHolder {
        private final static HeaderCreator sHeaderCreator = new HeaderCreator();

        private HeaderHolder() {
        }

        public static HeaderCreator getHeaderCreator() {
            return sHeaderCreator;
        }
    }

    public static HeaderCreator getInstance() {
        return HeaderHolder.getHeaderCreator();
    }

    private final Map<String, String> mHeaderMap = new HashMap<>();
    private Headers headers;

    private HeaderCreator() {
    }

    /**
     * Asks GlobalManager only while devNo is empty, so an empty answer is retried on the next
     * build and a non-empty one is kept.
     */
    private void checkInit() {
        if (TextUtils.isEmpty(devNo)) {
            devNo = GlobalManager.getDeviceId();
        }
    }

    /**
     * Each call returns a new object filled from the current fields, so changes from the setters
     * show at once without touching the cached map.
     */
    public NewRequestHeader createHeader() {
        checkInit();
        NewRequestHeader header = new NewRequestHeader();
        header.setDev_model(GlobalManager.getDeviceName());
        header.setDev_no(devNo);
        header.setDev_ver(Build.VERSION.RELEASE);
        header.setSoft_ver(softVer);
        header.setSource_type(SOURCE_TYPE);
        header.setSub_source_type(SUB_SOURCE_TYPE);
        header.setToken_id(tokenId);
        header.setUser_id(userId);
        header.setDev_plat("ANDROID");
        header.setPush_id(UserStateHelper.getInstance().getGtClientId());
        header.setIp_addr(ipAddress);
        header.setShop_type("3");
        return header;
    }

    /**
     * Rebuilds when the map is empty or lacks source_type; setTokenId before any build leaves only
     * token_id in the map, so the first call here still fills every key.
     */
    public Map<String, String> getHeaderMap() {
        if (mHeaderMap.isEmpty() || !mHeaderMap.containsKey("source_type")) {
            initHeadersMap();
        }
        return mHeaderMap;
    }

    public Headers getHeaders() {
        if (null == headers) {
            initHeadersMap();
        }
        return headers;
    }

    public void initHeadersMap() {
        initHeadersMap(false);
    }

    /**
     * With skipDeviceInfo the map has no dev_model or dev_no, so leakKeyInfo reports true for
     * Headers built this way.
     */
    public void initHeadersMap(boolean skipDeviceInfo) {
        Map<String, String> map = null;
        try {
            map = new HashMap<>();
            if (!skipDeviceInfo) {
                checkInit();
                map.put("dev_model", GlobalManager.getDeviceName());
                map.put("dev_no", devNo);
            }
            map.put("dev_ver", Build.VERSION.RELEASE);
            map.put("source_type", SOURCE_TYPE);
            map.put("sub_source_type", SUB_SOURCE_TYPE);
            map.put("dev_plat", "ANDROID");
            map.put("push_id", UserStateHelper.getInstance().getGtClientId());
            map.put("shop_type", "3");
            map.put("soft_ver", softVer);
            map.put("soft_ver_code", softVerCode);
            map.put("ip_addr", ipAddress);
            map.put("user_id", userId);
            map.put("token_id", tokenId);
            // Headers.of throws on a null name or value, so Headers is built before the cached map
            // is replaced; the catch repeats the same entries without ip_addr.
            headers = Headers.of(map);
            mHeaderMap.clear();
            mHeaderMap.putAll(map);
        } catch (Exception e) {
            map = new HashMap<>();
            if (!skipDeviceInfo) {
                checkInit();
                map.put("dev_model", GlobalManager.getDeviceName());
                map.put("dev_no", devNo);
            }
            map.put("dev_ver", Build.VERSION.RELEASE);
            map.put("source_type", SOURCE_TYPE);
            map.put("sub_source_type", SUB_SOURCE_TYPE);
            map.put("dev_plat", "ANDROID");
            map.put("push_id", UserStateHelper.getInstance().getGtClientId());
            map.put("shop_type", "3");
            map.put("soft_ver", softVer);
            map.put("soft_ver_code", softVerCode);
            map.put("user_id", userId);
            map.put("token_id", tokenId);
            headers = Headers.of(map);
            mHeaderMap.clear();
            mHeaderMap.putAll(map);
        }
    }


    /**
     * True when no Headers exist, including after setTokenId or setUserId dropped them, or when
     * any of dev_no, dev_model, user_id or token_id in them is empty.
     */
    public boolean leakKeyInfo() {
        boolean hasLeak = true;
        if (null != headers) {
            String thisDevNo = headers.get("dev_no");
            String devModel = headers.get("dev_model");
            String userId = headers.get("user_id");
            String tokenId = headers.get("token_id");
            if (!TextUtils.isEmpty(thisDevNo) && !TextUtils.isEmpty(devModel)
                    && !TextUtils.isEmpty(userId) && !TextUtils.isEmpty(tokenId)) {
                hasLeak = false;
            }
        }
        return hasLeak;
    }


    /**
     * Only the cached map changes; the next rebuild reads the push id from UserStateHelper again.
     */
    public HeaderCreator setPushId(String push_id) {
        mHeaderMap.put("push_id", push_id);
        return this;
    }

    public HeaderCreator setTokenId(String tokenId) {
        this.tokenId = tokenId;
        mHeaderMap.put("token_id", tokenId);
        headers = null; // the next request's headers carry the new login
        return this;
    }

    public HeaderCreator setIp(String ip) {
        this.ipAddress = ip;
        return this;
    }

    public HeaderCreator setUserId(String userId) {
        this.userId = userId;
        mHeaderMap.put("user_id", userId);
        headers = null;
        return this;
    }

}
