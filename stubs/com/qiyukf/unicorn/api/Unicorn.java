// Stand-in for the customer-service SDK's entry point (com.qiyukf.unicorn.api.Unicorn).
// No customer-service server is reachable here: the SDK can be configured and initialised, but setting
// the visitor profile fails, no chat screen opens and no unread message ever arrives.
package com.qiyukf.unicorn.api;

import android.content.Context;

import com.qiyukf.nimlib.sdk.RequestCallback;

import java.util.concurrent.CopyOnWriteArrayList;

public class Unicorn {

    /** Reported to RequestCallback.onFailed: there is no customer-service session. */
    public static final int CODE_NO_SESSION = -1;

    private static Context appContext;
    private static String appKey;
    private static YSFOptions options;
    private static UnicornImageLoader imageLoader;
    private static volatile boolean initialised;
    private static final CopyOnWriteArrayList<UnreadCountChangeListener> UNREAD_LISTENERS = new CopyOnWriteArrayList<>();

    private Unicorn() {
    }

    public static synchronized boolean config(Context context, String key, YSFOptions ysfOptions,
                                              UnicornImageLoader loader) {
        appContext = context == null ? null : context.getApplicationContext();
        appKey = key;
        options = ysfOptions;
        imageLoader = loader;
        return true;
    }

    public static synchronized boolean initSdk() {
        if (appKey == null) {
            return false;
        }
        initialised = true;
        return true;
    }

    public static boolean isInit() {
        return initialised;
    }

    public static void addUnreadCountChangeListener(UnreadCountChangeListener listener, boolean add) {
        if (listener == null) {
            return;
        }
        if (add) {
            UNREAD_LISTENERS.addIfAbsent(listener);
        } else {
            UNREAD_LISTENERS.remove(listener);
        }
    }

    public static boolean setUserInfo(YSFUserInfo userInfo, RequestCallback<Void> callback) {
        if (callback != null) {
            callback.onFailed(CODE_NO_SESSION);
        }
        return false;
    }

    public static void openServiceActivity(Context context, String title, ConsultSource source) {
    }

    public static void logout() {
    }
}
