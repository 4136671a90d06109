/*
 * Thin wrappers over URLEncoder and URLDecoder fixed to UTF-8, in a class whose private
 * constructor throws, so it is used only through its static methods. The encoders pass exceptions
 * to the caller, while isUrlEncoded and decodeUrlEncodedString catch them.
 */
package com.norvidor.base_utils.utils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class UrlUtils {

    private UrlUtils() {
        throw new RuntimeException("can not be init");
    }

    /**
     * @return 返回是否进行过url 编码
     */
    public static boolean isUrlEncoded(String url) {
        try {
            // Counts a string as encoded when decoding changes it, so both "a%20b" and "a+b"
            // count; a malformed escape such as "%zz" throws IllegalArgumentException and gives
            // false.
            return !URLDecoder.decode(url, "UTF-8").equals(url);
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }


    /**
     * url 单次编码
     */
    public static String singleUrlEncoder(String origin) throws Exception {
        return URLEncoder.encode(origin, "UTF-8");
    }

    public static String urlEncoder(String origin) throws Exception {
        return URLEncoder.encode(origin, "UTF-8");
    }

    /**
     * url 两次编码
     */
    public static String doubleUrlEncoder(String origin) throws Exception {
        // The second pass encodes the '%' and '+' made by the first, so "a b" becomes "a+b" and
        // then "a%2Bb".
        origin = URLEncoder.encode(origin, "UTF-8");
        origin = URLEncoder.encode(origin, "UTF-8");
        return origin;
    }

    public static String urlDecoder(String url) throws UnsupportedEncodingException {
        return URLDecoder.decode(url, "UTF-8");
    }

    public static String decodeUrlEncodedString(String data) {
        try {
            return URLDecoder.decode(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only UnsupportedEncodingException is caught here; malformed input throws
        // IllegalArgumentException to the caller.
        return null;
    }

}
