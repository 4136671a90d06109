package com.galmenix.android.sdk.base.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the SDK's string helper (vendor code not in the first commit): createLinkString
 * turns a parameter map into "k1=v1&k2=v2" with the keys sorted, values URL-encoded (UTF-8) when
 * encode is true; null values are left out.
 */
public class HHStringUtils {
    public static String createLinkString(Map<String, Object> params, boolean encode) {
        if (null == params || params.isEmpty()) return "";
        ArrayList<String> keys = new ArrayList<>(params.keySet());
        Collections.sort(keys);
        StringBuilder sb = new StringBuilder();
        for (String key : keys) {
            Object value = params.get(key);
            if (null == value) continue;
            String v = String.valueOf(value);
            if (encode) {
                try {
                    v = URLEncoder.encode(v, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (sb.length() > 0) sb.append('&');
            sb.append(key).append('=').append(v);
        }
        return sb.toString();
    }
}
