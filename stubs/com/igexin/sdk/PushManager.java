// Stand-in for the push service's client (com.igexin.sdk.PushManager).
// No push service is reachable here: initialising registers nothing and no push ever arrives.
package com.igexin.sdk;

import android.content.Context;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Context context;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }
}
