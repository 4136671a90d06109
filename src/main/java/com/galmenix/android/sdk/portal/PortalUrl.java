/*
 * Returns one of two fixed landing-page addresses: the test one when NetEnvironmental.isTest() is
 * true, and the production one otherwise.
 */
package com.galmenix.android.sdk.portal;

import com.galmenix.android.sdk.config.NetEnvironmental;

final public class PortalUrl {
    private static final String PORTAL_TEST = "https://test.portal.example/familyapph5/haishi/landing.html";
    private static final String PORTAL = "https://sec.portal.example/familyapph5/haishi/landing.html";

    public static String getPortalUrl() {
        if (NetEnvironmental.isTest()) {
            return PORTAL_TEST;
        } else {
            return PORTAL;
        }
    }
}
