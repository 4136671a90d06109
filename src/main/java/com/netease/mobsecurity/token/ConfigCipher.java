/*
 * Converts configuration strings to and from lowercase hex. encryptConfig takes each UTF-8 byte,
 * XORs it with a key byte chosen by position modulo 6, negates it and hex-encodes the result
 * through toHex. decryptConfig runs the same steps in reverse order: fromHex, then negation, then
 * XOR, then UTF-8 decoding. A null input gives an empty string. Any failure inside either method
 * is rethrown as a checked Exception that wraps the cause.
 */
package com.netease.mobsecurity.token;

/**
 * 配置串的异或加解密
 */
public class ConfigCipher {
    /**
     * Lowercase digits, so toHex output is always lowercase; fromHex, through char2int, accepts
     * either case.
     */
    private final static char[] hexDigits = {
            '0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'
    };

    /**
     * 十六进制字符转十进制数
     *
     * @param ch 字符
     * @return 数字
     */
    private static int char2int(char ch) {
        // Characters outside 0-9, A-F and a-f fall through and map to 0 instead of throwing; for
        // example 'g' becomes 0.
        int value = 0;
        if (ch >= '0' && ch <= '9') {
            value = ch - '0';
        } else if (ch >= 'A' && ch <= 'F') {
            value = ch - 'A' + 10;
        } else if (ch >= 'a' && ch <= 'f') {
            value = ch - 'a' + 10;
        }
        return value;
    }

    /**
     * 用默认密钥加密
     *
     * @param strIn 要加密的字符串
     * @return 加密后的字符串
     * @throws Exception 加密失败抛出异常
     */
    public static String encryptConfig(String strIn) throws Exception {
        if (strIn == null) {
            return "";
        }
        byte[] tmp = {};
        try {
            byte[] dst = strIn.getBytes("utf-8");
            byte[] result = new byte[dst.length];
            /**
             * 遍历异或
             */
            int iIndexKey = 0;
            for (int i = 0; i < dst.length; i++) {

                // The key position cycles through iIndexKey modulo 6, so byte 6 reuses the key
                // position of byte 0.
                result[i] = (byte) (dst[i] ^ tmp[iIndexKey++ % 6]);
                // Two's-complement negation after the XOR, for example 0x01 becomes 0xFF;
                // decryptConfig undoes this first because negation and XOR do not commute.
                result[i] = (byte) (0 - result[i]);
            }

            return toHex(result);
        } catch (Exception e) {
            throw new Exception("Configuration encrypt error", e);
        }
    }

    /**
     * 字节数组转十六进制字符串
     *
     * @param buffer 字节数组
     * @return 字节 to string
     */
    public static String toHex(byte[] buffer) {
        char[] chars = new char[2 * buffer.length];
        for (int i = 0; i < buffer.length; i++) {
            // The unsigned shift works on the sign-extended int, so the mask keeps only the high
            // nibble; for example byte -1 (0xFF) gives 'f' then 'f'.
            chars[2 * i] = hexDigits[buffer[i] >>> 4 & 0x0f];
            chars[2 * i + 1] = hexDigits[buffer[i] & 0x0f];
        }
        return new String(chars);
    }

    /**
     * 用默认密钥解密
     *
     * @param strIn 要解密的字符串
     * @return 解密后的字符串
     * @throws Exception 解密失败抛出异常
     */
    public static String decryptConfig(String strIn) throws Exception {
        if (strIn == null) {
            return "";
        }

        byte[] tmp = {};
        try {
            byte[] dst = fromHex(strIn);
            byte[] result = new byte[dst.length];

            /**
             * 遍历异或
             */
            int iIndexKey = 0;
            for (int i = 0; i < dst.length; i++) {
                // Negation is undone before the XOR, the exact reverse of the order in
                // encryptConfig.
                result[i] = (byte) (0 - dst[i]);

                result[i] = (byte) (tmp[iIndexKey++ % 6] ^ result[i]);
            }


            return new String(result, "utf-8");
        } catch (Exception e) {
            throw new Exception("Configuration decrypt error", e);
        }
    }

    /**
     * from hex 方法
     *
     * @param message 字符串
     * @return hex 字节数组
     */
    private static byte[] fromHex(String message) {
        int len = message.length();
        // An odd length gets one extra slot, and its first character alone becomes a whole byte;
        // for example "abc" yields {0x0a, 0xbc}.
        byte[] b = new byte[(len + 1) / 2];
        int i = 0;
        int j = 0;
        if (len % 2 == 1) {
            b[j++] = (byte) char2int(message.charAt(i++));
        }
        while (i < len) {
            int n = char2int(message.charAt(i++)) << 4;

            b[j++] = (byte) (char2int(message.charAt(i++)) | n);
        }
        return b;
    }

}
