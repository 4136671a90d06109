/*
 * Turns bytes and UUIDs into short text, mainly for logging received data.
 */
package com.dravanex.qnble.utils;

import java.util.Locale;
import java.util.UUID;

public class TransUtil {

    /**
     * byte[] 转 16进制字符串
     *
     * @param src byte[]数据
     * @return 16进制字符串
     */
    public static String bytes2HexString(byte... src) {
        // Null or empty input returns an empty string. Otherwise each byte becomes two uppercase
        // hex digits separated by spaces, so {0x0A, 0xFF} gives "0A FF".
        if (src == null || src.length == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            sb.append(String.format("%02X", src[i]));
            if (i < src.length - 1) {
                sb.append(" ");
            }
        }
        return sb.toString();
    }

    public static String uuidClip(UUID uuid) {
        try {
            // Keeps characters 4 to 7 of the UUID's standard text form, in upper case.
            return uuid.toString().substring(4, 8).toUpperCase(Locale.US);
        }catch (Exception e){
            return uuid.toString();
        }
    }

    public static void logReceiveBroadcastData(String tag, byte[] data){
        if (data == null || data.length == 0) {
            // Appending null to the text prints the word "null" in the log.
            QNBleLogger.i(tag, "   收到: " + null);
            return;
        }
        QNBleLogger.i(tag, "   收到: " + bytes2HexString(data));
    }
}
