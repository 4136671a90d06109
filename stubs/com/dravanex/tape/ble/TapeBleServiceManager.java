package com.dravanex.tape.ble;

import android.content.Context;

import com.dravanex.tape.model.TapeUser;

/**
 * Stands in for the tape-ruler SDK's connection (its jar is not in the first commit). It talks to
 * a ruler over Bluetooth, which is not done here: connecting does nothing and it is never
 * connected.
 */
public class TapeBleServiceManager {
    private static TapeBleServiceManager instance;

    public static synchronized TapeBleServiceManager getInstance(Context context) {
        if (instance == null) {
            instance = new TapeBleServiceManager();
        }
        return instance;
    }

    public void startConnect(Context context, TapeUser user) {
    }

    public void stopConnect() {
    }

    public boolean isConnected() {
        return false;
    }
}
