/*
 * Answers connectivity questions from the active network's NetworkInfo, and copies the device's
 * first non-loopback IPv4 address into the shared HeaderCreator and RequestHeader instances.
 */
package com.norvidor.base_utils.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.norvidor.base_utils.data.HeaderCreator;
import com.norvidor.protocal.RequestHeader;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络连接状态，以及把本机 IP 写入请求头。
 */
public class ConnectionUtils {

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network gives null, which every check below treats as
        // disconnected.
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = activeInfo(context);
        // Needs a connected state as well as the type, so a Wi-Fi network still connecting reports
        // false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isMobile(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /**
     * 取本机第一个非回环 IPv4 地址写入两种请求头；取不到时请求头保持原值。
     */
    public static void setRequestHeaderIp(Context context) {
        String ip = getLocalIpAddress();
        if (ip == null) {
            return;
        }
        HeaderCreator.getInstance().setIp(ip);
        RequestHeader.getInstance().setIp_addr(ip);
    }

    private static String getLocalIpAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // Interfaces are scanned in the order the system lists them; down and loopback
                // ones are skipped, and the first IPv4 address found wins, so IPv6-only interfaces
                // are passed over.
                if (!ni.isUp() || ni.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while listing interfaces is printed and the method returns null, leaving
            // both headers unchanged.
            e.printStackTrace();
        }
        return null;
    }
}
