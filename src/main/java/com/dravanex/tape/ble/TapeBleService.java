/*
 * Static entry points for the tape connection: isConnected, start and stop each get
 * TapeBleServiceManager through getInstance(context) and delegate to it, so connection state lives
 * in the manager. start passes the TapeUser on to startConnect, and stop calls stopConnect.
 */
package com.dravanex.tape.ble;

import android.content.Context;
import android.content.Intent;

import com.dravanex.qnble.blemanage.profile.BleProfileService;
import com.dravanex.tape.model.TapeUser;

public class TapeBleService extends BleProfileService {
    private static final String ACTION_TAPE_BLE_DISCONNECT = "ACTION_TAPE_BLE_DISCONNECT";
    private static final String ACTION_TAPE_BLE_START_CONNECT = "ACTION_TAPE_BLE_START_CONNECT";

    private static final int JOB_ID = 10006;
    private static final String TAG = "TapeBleService";

    public static boolean isConnected(Context context) {
        return TapeBleServiceManager.getInstance(context).isConnected();
    }

    public static void start(final Context context, TapeUser user) {
        Intent startConnectIntent;
        startConnectIntent = new Intent(ACTION_TAPE_BLE_START_CONNECT);
        startConnectIntent.putExtra("com.dravanex.tape.EXTRA_TAPE_USER", user);
        TapeBleServiceManager.getInstance(context).startConnect(context, user);
    }

    public static void stop(final Context context) {
        Intent disconnectIntent;
        disconnectIntent = new Intent(ACTION_TAPE_BLE_DISCONNECT);
        TapeBleServiceManager.getInstance(context).stopConnect();
    }


}
