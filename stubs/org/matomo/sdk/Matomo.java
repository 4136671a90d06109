// Stand-in for the tracking SDK's entry point (org.matomo.sdk.Matomo).
// Holds the application context that trackers read their app details from.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {

    private static Matomo instance;

    private final Context context;

    private Matomo(Context context) {
        this.context = context;
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }
}
