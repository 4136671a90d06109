package com.norvidor.zheb.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import com.norvidor.zheb.utils.ActivityUtils;

/**
 * Opens what a link points to (a push message's or another app's): a web address in the web
 * screen, an app link (ActivityUtils.LOCAL_LINK_SCHEME) on its screen. Started with the link as
 * its data, it opens it and closes.
 */
public class WebBridgeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleUri(getIntent().getData(), this);
        finish();
    }

    /**
     * Opens uri from activity; other links are ignored.
     */
    public static void handleUri(Uri uri, Activity activity) {
        if (uri == null || activity == null) {
            return;
        }
        String link = uri.toString();
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            ActivityUtils.goToWebpage(activity, link);
        } else if (link.startsWith(ActivityUtils.LOCAL_LINK_SCHEME)) {
            ActivityUtils.startLocalActivity(activity, link);
        }
    }
}
