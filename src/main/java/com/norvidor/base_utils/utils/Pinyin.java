/*
 * Maps each character to a pinyin initial. It encodes the character as GB2312, turns the two bytes
 * into a row-column code, and finds which AREA_CODES interval holds that code. ASCII characters
 * and characters outside every interval come back unchanged.
 */
package com.norvidor.base_utils.utils;

import java.nio.charset.Charset;

/**
 * 汉字拼音首字母。按 GB2312 一级汉字的拼音排序区间查找，二级汉字与其它字符原样保留。
 */
public class Pinyin {

    /** 各声母区间在 GB2312 中的起始区位码 */
    private static final int[] AREA_CODES = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635,
            3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    /**
     * LETTERS[i] belongs to the interval from AREA_CODES[i] up to AREA_CODES[i + 1]. AREA_CODES
     * has one more entry than LETTERS, so the last interval has an upper bound and i + 1 stays in
     * range.
     */
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm', 'n',
            'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'
    };

    /** 每个汉字取拼音首字母（小写），如 "北京" -> "bj" */
    public static String getPinYinHeadChar(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            sb.append(headChar(text.charAt(i)));
        }
        return sb.toString();
    }

    private static char headChar(char c) {
        if (c < 0x80) {
            return c;
        }
        byte[] bytes = String.valueOf(c).getBytes(Charset.forName("GB2312"));
        // Characters that GB2312 cannot encode as two bytes are kept as they are.
        if (bytes.length < 2) {
            return c;
        }
        // Subtracting 0xA0 from each byte gives the row and the column. For example, bytes 0xB0
        // 0xA1 give 16 * 100 + 1 = 1601, the start of the first interval.
        int code = ((bytes[0] & 0xff) - 0xa0) * 100 + ((bytes[1] & 0xff) - 0xa0);
        for (int i = 0; i < LETTERS.length; i++) {
            if (code >= AREA_CODES[i] && code < AREA_CODES[i + 1]) {
                return LETTERS[i];
            }
        }
        return c;
    }
}
