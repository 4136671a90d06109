// Stand-in for the location SDK's client (com.baidu.location.LocationClient).
// No location service is available here: the client starts and stops, keeps its listeners and
// options, and never obtains a fix, so no listener is ever called.
package com.baidu.location;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public class LocationClient {

    private static volatile boolean agreePrivacy;

    private final Context context;
    private final CopyOnWriteArrayList<BDAbstractLocationListener> listeners = new CopyOnWriteArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private volatile boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public static void setAgreePrivacy(boolean agree) {
        agreePrivacy = agree;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void restart() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }
}
