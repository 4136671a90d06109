package com.norvidor.base_utils.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3des加密很简单, DES加密算法分为3种, 单DES, 两重DES,三重DES
 * DES的三种密钥长度为8字节（64bits）、16字节（128bits）和24字节（192bits）。当使用长度为8字节的密钥进行加密时，就使用单重Single DES这种方式；
 * 当长度为16字节时，就使用到了两重DES，但是此时实际上K3与K1相同，这种方式也就通常被称为2Key-3DES；
 * 当长度为24字节时，就达到了三重DES，这时候K1、K2、K3都是各不相同的，这种方式也就通常被称为3Key-3DES。
 * <p>
 * 当密钥依次使用K1加密、K2解密、K3加密时，就构成了3DES（Triple DES或TDEA、3TDEA，Triple Data Encryption数据加密算法）算法，即：
 * C=Ek3(Dk2(Ek1(M)))
 * <p>
 * 最安全 3TDEA > 2TDEA > DES
 */
public class DES3Utils {

    /**
     * 预设秘钥
     */
    private static final String PASSWORD_CRYPT_KEY = "REPLACE_WITH_YOUR_3DES_KEY";
    /**
     * 加密算法
     */
    private static final String Algorithm = "DESede/CBC/PKCS5Padding";

    /**
     * 返回二进制的密钥
     *
     * @param keyStr keyStr
     * @return byte[]
     * @throws UnsupportedEncodingException
     */
    public static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {
        byte[] key = new byte[24];
        // 声明一个 24 位的字节数组，默认 0。
        byte[] temp = keyStr.getBytes("UTF-8");
        // 将 String 转为字节数组。
        /*
         * 执行数组拷贝
         * System.arraycopy(a,b,c,d,e)
         * a - 源数组
         * b - 源数组中的起始位置
         * c - 目标数组
         * d - 目标数组中的起始位置
         * e - 要复制的数组元素的数量
         *
         * String转的数组，长度不是24，如果不足，按下面方式自动填充位数。
         */
        if (24 > temp.length) {
            // 如果 temp 不够24位，则拷贝 temp 数组整个长度的内容到 key 数组中
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            // 如果 temp 不少于24位，则拷贝 temp 数组24个长度的内容到 key 数组中
            System.arraycopy(temp, 0, key, 0, 24);
        }
        return key;
    }

    /**
     * 将一个字符串解密返回一个解密后的字符串
     *
     * @param data 待解密的字符串
     * @return 解密后的字符串
     */
    public static String decrypt(String data) {
        /*
         * 3DES解密
         */
        try {
            byte[] datas = data.getBytes();
            // base64 decode
            byte[] base64_data = Base64.decode(datas, Base64.DEFAULT);
            // 用密钥构造 DESedeKeySpec 对象
            DESedeKeySpec dks = new DESedeKeySpec(PASSWORD_CRYPT_KEY.getBytes("UTF-8"));
            // 创建密钥
            SecretKey securekey = SecretKeyFactory.getInstance("DESede").generateSecret(dks);
            // 3DES解密
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");  // ECB 不需要加偏移量
            cipher.init(Cipher.DECRYPT_MODE, securekey);
            byte[] plainText = cipher.doFinal(base64_data);
            String decryptStr = new String(plainText, "UTF-8");
            if (!"".equals(decryptStr)) {
                return decryptStr;
            }
        } catch (Exception e) {
            return data;
        }
        return data;
    }

    /**
     * 解密字节数组, 只是返回二进制数据，解密后的字节数组需要转一遍字符串
     *
     * @param src 待解密二进制数据
     * @return 返回二进制解密之后的数据
     */
    public static byte[] decryptMode(byte[] src) {
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(build3DesKey(PASSWORD_CRYPT_KEY), "DESede");
            //解密
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.DECRYPT_MODE, deskey, new IvParameterSpec(src, 0, 8));
            return cipher.doFinal(src, 8, src.length - 8);
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

    /**
     * 加密字节数组
     *
     * @param srcBytes 待加密二进制数据
     * @return 返回二进制加密之后的数据
     */
    public static byte[] encryptMode(byte[] srcBytes) {
        try {
            //生成密钥
            SecretKey deskey = new SecretKeySpec(build3DesKey(PASSWORD_CRYPT_KEY), "DESede");
            //加密
            Cipher cipher = Cipher.getInstance(Algorithm);
            cipher.init(Cipher.ENCRYPT_MODE, deskey);
            byte[] iv = cipher.getIV();
            byte[] encrypted = cipher.doFinal(srcBytes);
            byte[] result = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, result, 0, iv.length);
            System.arraycopy(encrypted, 0, result, iv.length, encrypted.length);
            return result;
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return null;
    }

    /**
     * 加密函数
     *
     * @param data 待加密的字符串
     * @return 加密后的字符串
     */
    public static String encryptMode(String data) {
        /*
         * 添加3DES加密
         */
        String strEncrypt = "";
        try {
            // 用密钥构造 DESedeKeySpec 对象
            DESedeKeySpec dks = new DESedeKeySpec(PASSWORD_CRYPT_KEY.getBytes("UTF-8"));
            // 创建一个密匙工厂，然后用它把 DESedeKeySpec 对象转换成一个 SecretKey 对象
            SecretKey securekey = SecretKeyFactory.getInstance("DESede").generateSecret(dks);
            // 添加3DES加密
            Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");  // ECB 不需要加偏移量
            cipher.init(Cipher.ENCRYPT_MODE, securekey);
            byte[] encryptData = cipher.doFinal(data.getBytes());
            // base64 encode
            strEncrypt = new String(Base64.encode(encryptData, Base64.DEFAULT), "UTF-8");
            // 去除 Base64 结果中的换行符
            strEncrypt = strEncrypt.replaceAll("\r", "").replaceAll("\n", "");
        } catch (Exception e) {
            return strEncrypt;
        }
        return strEncrypt;
    }
}
