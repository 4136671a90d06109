package com.dravanex.scale.utils;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for the scale SDK's byte helpers (its jar is not in the first commit). Multi-byte
 * values are read high byte first unless a method says otherwise. Command frames follow the layout
 * the decoders read back: command, total length, count (or scale type), payload, then a checksum
 * that is the low 8 bits of the sum of all preceding bytes.
 */
public class ConvertUtils {

    public static int byte2Int(byte b) {
        return b & 0xff;
    }

    public static int bytes2Int(byte high, byte low) {
        return ((high & 0xff) << 8) | (low & 0xff);
    }

    public static int twoByte2Int(byte high, byte low) {
        return bytes2Int(high, low);
    }

    public static double twoByte2Double(byte high, byte low, double ratio) {
        return bytes2Int(high, low) * ratio;
    }

    public static int[] bytes2Ints(byte[] bytes) {
        int[] ints = new int[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            ints[i] = bytes[i] & 0xff;
        }
        return ints;
    }

    /** Bit index counts from the least significant bit; the result is 0 or 1. */
    public static int getBit(byte b, int index) {
        return (b >> index) & 1;
    }

    public static byte[] listToBytes(List<Byte> list) {
        byte[] bytes = new byte[list.size()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = list.get(i);
        }
        return bytes;
    }

    /** Upper-case hex pairs separated by spaces, for example "0A FF". */
    public static String bytesToHexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                builder.append(' ');
            }
            builder.append(String.format("%02X", bytes[i] & 0xff));
        }
        return builder.toString();
    }

    public static String bytes2HexString(byte[] bytes) {
        return bytesToHexStr(bytes);
    }

    public static byte[] strToAscii(String str) {
        return str == null ? new byte[0] : str.getBytes(StandardCharsets.US_ASCII);
    }

    public static String asciiToStr(byte[] bytes) {
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /**
     * Cuts bytes into chunks of chunkSize; a shorter last chunk is padded with zeros to padSize
     * when padSize is larger than what it holds.
     */
    public static ArrayList<byte[]> splitArray(byte[] bytes, int chunkSize, int padSize) {
        ArrayList<byte[]> list = new ArrayList<>();
        for (int start = 0; start < bytes.length; start += chunkSize) {
            int len = Math.min(chunkSize, bytes.length - start);
            byte[] chunk = new byte[Math.max(len, padSize)];
            System.arraycopy(bytes, start, chunk, 0, len);
            list.add(chunk);
        }
        return list;
    }

    /** Four bytes of seconds since 1970, high byte first, as milliseconds. */
    public static long secondBytes2Utc(byte b1, byte b2, byte b3, byte b4) {
        long seconds = ((long) (b1 & 0xff) << 24) | ((b2 & 0xff) << 16) | ((b3 & 0xff) << 8) | (b4 & 0xff);
        return seconds * 1000;
    }

    public static byte[] secondUtc2Bytes(long seconds) {
        return new byte[]{(byte) (seconds >> 24), (byte) (seconds >> 16), (byte) (seconds >> 8), (byte) seconds};
    }

    /** Joins numbers (each taken as one byte) and byte arrays into one array. */
    public static byte[] objectArrayConvertToByteArray(Object... parts) {
        List<Byte> list = new ArrayList<>();
        for (Object part : parts) {
            if (part instanceof byte[]) {
                for (byte b : (byte[]) part) {
                    list.add(b);
                }
            } else if (part instanceof Number) {
                list.add(((Number) part).byteValue());
            }
        }
        return listToBytes(list);
    }

    public static byte[] cmdWithCntCheckSum(int cmd, int cnt, int... payload) {
        byte[] bytes = new byte[payload.length];
        for (int i = 0; i < payload.length; i++) {
            bytes[i] = (byte) payload[i];
        }
        return cmdWithCntCheckSum(cmd, cnt, bytes);
    }

    public static byte[] cmdWithCntCheckSum(int cmd, int cnt, byte[] payload) {
        byte[] frame = new byte[payload.length + 4];
        frame[0] = (byte) cmd;
        frame[1] = (byte) frame.length;
        frame[2] = (byte) cnt;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        int sum = 0;
        for (int i = 0; i < frame.length - 1; i++) {
            sum += frame[i];
        }
        frame[frame.length - 1] = (byte) sum;
        return frame;
    }
}
