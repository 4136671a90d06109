/*
 * Closes a Closeable and swallows any exception, so cleanup in finally blocks cannot raise a
 * second error.
 */
package com.norvidor.base_utils.utils;

import java.io.Closeable;

/**
 * 流的关闭。
 */
public class IoUtils {

    /** 关闭 closeable，忽略 null 与关闭时的异常 */
    public static void closeSilently(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
