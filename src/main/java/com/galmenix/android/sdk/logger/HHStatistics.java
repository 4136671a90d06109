/*
 * Sends log records as network requests. send adds the shared static ext value to the caller's
 * map, then passes a LogConfig built from that map to HHNetFetch.request. LogConfig picks its URL
 * from NetEnvironmental.isTest(), turns off decryption and HTTP DNS, and expects an
 * HHModel<HHEmptyModel> response. Any Exception thrown along the way is logged, not rethrown.
 */
package com.galmenix.android.sdk.logger;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.galmenix.android.sdk.base.model.HHEmptyModel;
import com.galmenix.android.sdk.base.model.HHModel;
import com.galmenix.android.sdk.base.net.open.HHNetFetch;
import com.galmenix.android.sdk.base.net.open.SDKNetConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;
import com.orhanobut.logger.Logger;

import java.lang.reflect.Type;
import java.util.HashMap;

public class HHStatistics {
    private static final String URL_TEST = "https://test.vendor.example/familyapp";
    private static final String URL_OFFICIAL = "https://stat-log.vendor.example/common-log/logo.png";
    //附加到每条日志请求的额外信息（ext 字段）
    public static String mExtensionForLog;

    public static void send(Context context, HashMap<String, Object> params) {
        try {
            // The caller's map is changed in place. An existing ext key is overwritten, and
            // nothing is added when the map is null or the extension is null or empty.
            if (null != params && !TextUtils.isEmpty(mExtensionForLog)) {
                params.put("ext", mExtensionForLog);
            }
            HHNetFetch.request(context, new LogConfig(params), null, null);
        } catch (Exception e) {
            Logger.e(e.getMessage());
        }
    }

    public static class LogConfig extends SDKNetConfig {
        public LogConfig(HashMap<String, Object> params) {
            super(params, null);
        }

        @Override
        public String extensionUrl() {
            // This is checked on every call, so a change of environment applies to later requests.
            return NetEnvironmental.isTest() ? URL_TEST : URL_OFFICIAL;
        }

        @Override
        public String serverApiPath() {
            return "";
        }

        @Override
        public boolean decrypt() {
            return false;
        }

        @Override
        public int requestMethod() {
            return 0;
        }

        @Override
        public boolean useHttpDNS() {
            return false;
        }

        @Override
        public Type parserJsonType() {
            return new TypeToken<HHModel<HHEmptyModel>>(){}.getType();
        }
    }
}
