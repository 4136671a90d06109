package com.galmenix.android.sdk.module.medical;

import android.content.Context;

import com.galmenix.android.sdk.base.user.Caches;
import com.galmenix.android.sdk.config.HHConfig;
import com.galmenix.android.sdk.config.NetEnvironmental;

/**
 * Stand-in for the SDK's order/medical page addresses (vendor code not in the first commit): the
 * SDK's web pages (vip purchase, orders, addresses, medical records) on its service host, with
 * the product id and the user's token as parameters. The vendor's page paths are not in the first
 * commit; the paths here are this stand-in's.
 */
public class OrderUrls {
    private static String host() {
        return NetEnvironmental.isTest() ? "https://test.service-host.example/client-sdk-1/#/pages"
                : "https://sec.service-host.example/client-sdk-1/#/pages";
    }

    private static String page(String path, String token) {
        return host() + path + "?pid=" + HHConfig.getPid() + "&userToken=" + (null == token ? "" : token);
    }

    public static String getBuyVipUrl(Context context) {
        return page("/vip/buy", Caches.getUserToken(context));
    }

    public static String getVipPermissionUrl() {
        return host() + "/vip/rights";
    }

    public static String getOrderList(String token) {
        return page("/order/list", token);
    }

    public static String getOrderDetail(String orderId, String token) {
        return page("/order/detail", token) + "&orderId=" + orderId;
    }

    public static String getAddressList(String token) {
        return page("/address/list", token);
    }

    public static String medicUrl(Context context) {
        return page("/medic/list", Caches.getUserToken(context));
    }

    public static String getMedicDetailUrl(long patientUuid, long medicRecordId) {
        return page("/medic/detail", Caches.getUserToken(null))
                + "&patientUuid=" + patientUuid + "&medicRecordId=" + medicRecordId;
    }
}
