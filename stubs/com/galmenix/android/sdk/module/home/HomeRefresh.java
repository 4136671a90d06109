package com.galmenix.android.sdk.module.home;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for the SDK's home refresh marks (vendor code not in the first commit): remembers the
 * order ids the user left the home screen for (a purchase), whose cards need a refresh there.
 */
public class HomeRefresh {
    private static final Set<String> sOrderIds = new LinkedHashSet<>();

    public static synchronized void addOrderId(String orderId) {
        if (null != orderId && !orderId.isEmpty()) sOrderIds.add(orderId);
    }
}
