package com.dravanex.scale.ota;

import java.io.UnsupportedEncodingException;
import java.util.Formatter;

/**
 * description:一些字节数组的操作类
 */

public final class OTAArraysUtils {

    private OTAArraysUtils() {
    }

    /**
     * reverse a byte array
     * 翻转字节数组
     *
     * @param oldArr
     * @return
     */
    public static byte[] reverse(byte[] oldArr) {
        // A null input gives null rather than an exception.
        if (oldArr == null) {
            return null;
        }
        int length = oldArr.length;
        byte[] newArr = new byte[length];
        int point = 0;
        // Pre-decrementing length makes i start at the last index, so element 0 lands at the end.
        for (int i = --length; i >= 0; i--) {
            newArr[i] = oldArr[point++];
        }
        return newArr;
    }

    /**
     * 翻转字节数组
     *
     * @param b
     * @param start
     * @param end
     * @return
     */
    public static byte[] reverse(byte[] b, int start, int end) {
        // Swaps in place over the inclusive range start..end and returns the same array. With
        // start >= end nothing changes.
        for (int i = start, j = end; i < j; i++, j--) {
            byte tmp = b[j];
            b[j] = b[i];
            b[i] = tmp;
        }
        return b;
    }

    /**
     * convert byte[] to String
     *
     * @param bytes
     * @param charset the name of a supported {@linkplain java.nio.charset
     *                Charset </code>charset<code>}
     * @return
     * @throws UnsupportedEncodingException
     */
    public static String bytesToString(byte[] bytes, String charset)
            throws UnsupportedEncodingException {
        return new String(bytes, charset);
    }

    /**
     * convert byte[] to a readable list such as "[1, 2, 3]"
     *
     * @param bytes
     * @return
     */
    public static String bytesToString(byte[] bytes) {
        // Returns the text "null" for a null array and "[]" for an empty one, the same as
        // Arrays.toString.
        if (bytes == null) {
            return "null";
        }
        int iMax = bytes.length - 1;
        if (iMax == -1) {
            return "[]";
        }
        // Six characters per byte covers the widest entry, such as "-128, ".
        StringBuilder b = new StringBuilder(6 * bytes.length);
        b.append('[');
        b.append(bytes[0]);
        for (int i = 1; i <= iMax; i++) {
            b.append(',').append(' ');
            b.append(bytes[i]);
        }
        return b.append(']').toString();
    }

    /**
     * convert bytes to hex string
     *
     * @param arrays
     * @param separator
     * @return
     */
    public static String bytesToHexString(byte[] arrays, String separator) {
        // Null and empty input both give an empty string.
        if (arrays == null || arrays.length == 0) {
            return "";
        }
        StringBuilder buf = new StringBuilder();
        Formatter formatter = new Formatter(buf);
        formatter.format("%02X", Byte.valueOf(arrays[0]));
        for (int i = 1; i < arrays.length; i++) {
            // A null or blank separator is ignored, so {0x0A, 0xFF} with " " still gives "0AFF".
            if (separator != null && !separator.trim().isEmpty()) {
                buf.append(separator);
            }
            formatter.format("%02X", Byte.valueOf(arrays[i]));
        }
        formatter.flush();
        formatter.close();
        return buf.toString();
    }

    /**
     * reverse bytes to int, the bytes's lenght must be four.
     *
     * @param bytes
     * @param offset
     * @return
     */
    public static int bytesToInt(byte[] bytes, int offset) {
        // Only an array of exactly 4 bytes is decoded, otherwise the result is 0, so any offset
        // other than 0 goes out of bounds. Little-endian: {0x01,0,0,0} gives 1.
        if (bytes.length != 4) {
            return 0;
        }
        return bytes[offset] & 0xFF | (bytes[offset + 1] & 0xFF) << 8
                | (bytes[offset + 2] & 0xFF) << 16
                | (bytes[offset + 3] & 0xFF) << 24;
    }

    /**
     * Returns <tt>true</tt> if the two specified arrays of <tt>byte</tt>s are
     * <i>equal</i> to one another. Two arrays are considered equal if both
     * arrays contain the same number of elements, and all corresponding pairs
     * of elements in the two arrays are equal. In other words, two arrays are
     * equal if they contain the same elements in the same order. Also, two
     * array references are considered equal if both are <tt>null</tt>.
     * 
     * @param a one array to be tested for equality
     * @param a2 the other array to be tested for equality
     * @return <tt>true</tt> if the two arrays are equal
     */
    public static boolean equals(byte[] a, byte[] a2) {
        if (a == a2)
            return true;
        if (a == null || a2 == null)
            return false;

        int length = a.length;
        if (a2.length != length)
            return false;

        for (int i = 0; i < length; i++) {
            if (a[i] != a2[i]) {
                return false;
            }
        }
        return true;
    }

    /**
     * 16进制的字符串表示转成字节数组
     *
     * @param hexString
     *            16进制格式的字符串
     * @return byte[] 字节数组
     */
    public static byte[] hexToBytes(String hexString) {

        // A single digit is left-padded, so "F" becomes {0x0F}; with longer odd lengths the last
        // digit is dropped. A null string throws.
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        // hexString的长度对2取整，作为bytes的长度
        int len = hexString.length() / 2;
        byte[] bytes = new byte[len];

        for (int i = 0; i < len; i++) {
            // Values from 0x80 to 0xFF wrap to negative bytes through the cast.
            bytes[i] = (byte) Integer.parseInt(hexString.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }
}
